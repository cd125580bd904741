/*
 * Lazily created service that updates and reads a user's read time through the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.UserReadRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class UserReadService {

    @Autowired
    private UserReadRepository userReadRepository;

    /**
     * Takes only the uid, so the new value is chosen inside the repository.
     */
    public void refreshReadTime(String uid) {
        userReadRepository.refreshReadTime(uid);
    }

    /**
     * Returns the long read time for the uid as the repository holds it, which is the value
     * refreshReadTime updates.
     */
    public long getReadTime(String uid) {
        return userReadRepository.getReadTime(uid);
    }
}
