/*
 * Lazily created service that records a user's daily sign and counts signed days through the
 * repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.UserSignRepository;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class UserSignService {
    /**
     * Can be shared across calls because DateTimeFormatter instances are immutable.
     */
    private static final DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Autowired
    private UserSignRepository userSignRepository;

    /**
     * Stamps the sign with today's date in the system default zone, formatted as yyyyMMdd. Signs
     * made on the same day therefore carry the same date string.
     */
    public void todaySign(String uid, String suid) {
        userSignRepository.save(uid, suid, format.format(LocalDate.now()));
    }

    public int countDays(String uid, String suid) {
        return userSignRepository.countDays(uid, suid);
    }

    /**
     * Batch form of countDays: one uid with many suids, returning the repository's map of String
     * keys to Integer counts.
     */
    public Map<String, Integer> getCountDays(String uid, Collection<String> suidArray) {
        return userSignRepository.getCountDays(uid, suidArray);
    }
}
