/*
 * Lazily created service that reads and creates upload video scores keyed by wid through the
 * repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.UploadVideoScoreRepository;
import com.jz.jooq.media.tables.pojos.UploadVideoScore;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class UploadVideoScoreService {

    @Autowired
    private UploadVideoScoreRepository uploadVideoScoreRepository;

    /**
     * Batch read that returns the score records for many wids in one repository call.
     */
    public List<UploadVideoScore> mutiGetVideoScores(Collection<String> wids) {
        return uploadVideoScoreRepository.mutiGetVideoScores(wids);
    }

    /**
     * Records the score together with the school id, teacher id and remark. Nothing is returned,
     * so a failure shows up only as a thrown exception.
     */
    public void createScore(String wid, String schoolId, String teacherId, int score, String remark) {
        uploadVideoScoreRepository.createScore(wid, schoolId, teacherId, score, remark);
    }

    /**
     * Single-wid read of the record that createScore writes.
     */
    public UploadVideoScore getVideoScore(String wid) {
        return uploadVideoScoreRepository.getVideoScore(wid);
    }
}
