/*
 * Lazily created service that saves and reads student quiz scores through the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuizStudentScoreRepository;
import com.jz.jooq.media.tables.pojos.QuizStudentScore;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuizStudentScoreService {
    @Autowired
    private QuizStudentScoreRepository quizStudentScoreRepository;

    /**
     * Writes both the score and the total it is measured against for one student, week and quiz.
     * Nothing is returned.
     */
    public void saveStudentScore(String suid, int week, String qzid, int score, int totalScore) {
        quizStudentScoreRepository.saveStudentScore(suid, week, qzid, score, totalScore);
    }

    /**
     * The lookup takes only suid and week, with no qzid. It returns the single record the
     * repository finds for that pair.
     */
    public QuizStudentScore getStudentScore(String suid, int week) {
        return quizStudentScoreRepository.getStudentScore(suid, week);
    }
}
