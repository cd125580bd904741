/*
 * Lazily created service that lists the QuizQuestion records linked to one quiz id.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuizQuestionRepository;
import com.jz.jooq.media.tables.pojos.QuizQuestion;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuizQuestionService {

    @Autowired
    private QuizQuestionRepository quizQuestionRepository;

    /**
     * Passes the qzid to the repository in one call and returns the list it gives back.
     */
    public List<QuizQuestion> getQuestionForQuiz(String qzid) {
        return quizQuestionRepository.getQuestionForQuiz(qzid);
    }
}
