/*
 * Lazily created service that forwards daily playlist setting queries to the repository without
 * changing them. Each query is keyed by a day string and a lid.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.DayPlaySettingRepository;
import com.jz.jooq.media.tables.pojos.DayPlaySetting;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class DayPlaySettingService {
    @Autowired
    private DayPlaySettingRepository dayPlaySettingRepository;

    public List<DayPlaySetting> getTodayTaskPlaylist(String today, String lid) {
        return dayPlaySettingRepository.getTodayTaskPlaylist(today, lid);
    }

    /**
     * Yes-or-no check for one pid on the given day and lid. The repository decides the answer
     * entirely.
     */
    public boolean isTodayTaskPlaylist(String today, String lid, String pid) {
        return dayPlaySettingRepository.isTodayTaskPlaylist(today, lid, pid);
    }

    /**
     * Takes many days in one call and returns the repository's map of String keys to Integer
     * counts.
     */
    public Map<String, Integer> getEverdayPlaylistCount(Collection<String> days, String lid) {
        return dayPlaySettingRepository.getEverdayPlaylistCount(days, lid);
    }
}
