/*
 * Lazily created service that loads question records for a set of qids, either without a filter or
 * restricted to online ones.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuestionRepository;
import com.jz.jooq.media.tables.pojos.Question;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuestionService {

    @Autowired
    private QuestionRepository questionRepository;

    /**
     * Applies no online filter, unlike getOnlineQuestions below. Both methods take the same qid
     * collection.
     */
    public List<Question> getQuestions(Collection<String> qids) {
        return questionRepository.getQuestions(qids);
    }

    public List<Question> getOnlineQuestions(Collection<String> qids) {
        return questionRepository.getOnlineQuestions(qids);
    }
}
