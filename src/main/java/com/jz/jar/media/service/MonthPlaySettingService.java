/*
 * Lazily created service that forwards monthly play setting lookups for a lid to the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.MonthPlaySettingRepository;
import com.jz.jooq.media.tables.pojos.MonthPlaySetting;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class MonthPlaySettingService {
    @Autowired
    private MonthPlaySettingRepository monthPlaySettingRepository;

    /**
     * The service adds no filtering or sorting, so the order of the list is whatever the
     * repository returns.
     */
    public List<MonthPlaySetting> findSettingForLid(String lid) {
        return monthPlaySettingRepository.findSettingForLid(lid);
    }
}
