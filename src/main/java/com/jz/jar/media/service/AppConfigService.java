/*
 * Lazily created Spring service that passes app configuration lookups straight to the repository
 * and adds no logic of its own.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.AppConfigRepository;
import com.jz.jooq.media.tables.pojos.AppConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class AppConfigService {

    @Autowired
    private AppConfigRepository appConfigRepository;

    /**
     * Looks up one record by the app and platform pair.
     */
    public AppConfig getConfigInfo(String app, String platform) {
        return appConfigRepository.getConfigInfo(app, platform);
    }
}
