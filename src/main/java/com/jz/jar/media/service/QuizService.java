/*
 * Lazily created service for quiz lookups, by qzid or by lid and week.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuizRepository;
import com.jz.jooq.media.tables.pojos.Quiz;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuizService {

    @Autowired
    private QuizRepository quizRepository;

    /**
     * The online variant of the lookup. getQuiz below takes the same qzid but calls a different
     * repository method.
     */
    public Quiz getOnlineQuiz(String qzid) {
        return quizRepository.getOnlineQuiz(qzid);
    }

    public Quiz getQuiz(String qzid) {
        return quizRepository.getQuiz(qzid);
    }

    /**
     * Returns a quiz id String, not a Quiz record. A caller that needs the record passes the id to
     * one of the methods above.
     */
    public String getOnlineQuizForLidAndWeek(String lid, int week) {
        return quizRepository.getOnlineQuizForLidAndWeek(lid, week);
    }

}
