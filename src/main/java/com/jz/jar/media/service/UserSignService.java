package com.jz.jar.media.service;

import com.jz.jar.media.repository.UserSignRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class UserSignService {
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

    @Autowired
    private UserSignRepository userSignRepository;

    public void todaySign(String uid, String suid) {
        Calendar calendar = Calendar.getInstance();
        userSignRepository.save(uid, suid, format.format(calendar.getTime()));
    }

    public int countDays(String uid, String suid) {
        return userSignRepository.countDays(uid, suid);
    }

    public Map<String, Integer> getCountDays(String uid, Collection<String> suidArray) {
        return userSignRepository.getCountDays(uid, suidArray);
    }
}
