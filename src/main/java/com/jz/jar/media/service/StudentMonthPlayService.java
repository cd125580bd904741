/*
 * Lazily created service that reads and saves a student's monthly play data through the
 * repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.StudentMonthPlayRepository;
import com.jz.jooq.media.tables.pojos.StudentMonthPlay;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class StudentMonthPlayService {
    @Autowired
    private StudentMonthPlayRepository studentMonthPlayRepository;

    /**
     * Looks up records by the month string and spuid, and returns the list as the repository gives
     * it.
     */
    public List<StudentMonthPlay> getStudentPlayForMonth(String month, String spuid) {
        return studentMonthPlayRepository.getStudentPlayForMonth(month, spuid);
    }

    /**
     * Passes seconds and the topic list to the repository along with the month and spuid. How they
     * are stored is decided there.
     */
    public void saveMonthPlay(String month, String spuid, int seconds, List<String> topics) {
        studentMonthPlayRepository.saveMonthPlay(month, spuid, seconds, topics);
    }
}
