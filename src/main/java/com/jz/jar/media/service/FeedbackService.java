/*
 * Lazily created service whose single method passes a feedback entry to the repository to be
 * saved.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.FeedbackRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class FeedbackService {

    @Autowired
    private FeedbackRepository feedbackRepository;

    /**
     * The method is void, so a caller learns of a failed save only if the repository throws.
     */
    public void save(String sid, String uid, String suid, String content) {
        feedbackRepository.save(sid, uid, suid, content);
    }
}
