/*
 * Lazily created service that updates and reads special practice history per suid and pid through
 * the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.SpecialPracticeHistoryRepository;
import com.jz.jooq.media.tables.pojos.SpecialPracticeHistory;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class SpecialPracticeHistoryService {
    @Autowired
    private SpecialPracticeHistoryRepository specialPracticeHistoryRepository;

    /**
     * Hands the target count, the number of videos to add and the next wid to the repository in
     * one call. How the stored history changes is decided there.
     */
    public void refreshHistory(String suid, String pid, int targetCnt, int addVideoCnt, String nextWid) {
        specialPracticeHistoryRepository.refreshHistory(suid, pid, targetCnt, addVideoCnt, nextWid);
    }

    /**
     * Batch overload that returns the history rows for one suid across many pids.
     */
    public List<SpecialPracticeHistory> getHistoryForPlaylist(String suid, Collection<String> pidArray) {
        return specialPracticeHistoryRepository.getHistoryForPlaylist(suid, pidArray);
    }

    /**
     * Single-pid overload that returns one record rather than a list.
     */
    public SpecialPracticeHistory getHistoryForPlaylist(String suid, String pid) {
        return specialPracticeHistoryRepository.getHistoryForPlaylist(suid, pid);
    }
}
