/*
 * Lazily created service that fetches question options for a set of qids from the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.QuestionOptionRepository;
import com.jz.jooq.media.tables.pojos.QuestionOption;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class QuestionOptionService {
    @Autowired
    private QuestionOptionRepository questionOptionRepository;

    /**
     * Returns a map of String keys to String values for the qids, built entirely by the
     * repository. Use getQuestionOptions when the full option records are needed.
     */
    public Map<String, String> getQuestionRightOption(Collection<String> qids) {
        return questionOptionRepository.getQuestionRightOption(qids);
    }

    /**
     * Returns every matching option record rather than a reduced map.
     */
    public List<QuestionOption> getQuestionOptions(Collection<String> qids) {
        return questionOptionRepository.getQuestionOptions(qids);
    }
}
