/*
 * Lazily created service that returns the online Topic records from the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.TopicRepository;
import com.jz.jooq.media.tables.pojos.Topic;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class TopicService {

    @Autowired
    private TopicRepository topicRepository;

    /**
     * Takes no arguments, and the list it returns comes straight from the repository.
     */
    public List<Topic> findOnline() {
        return topicRepository.findOnline();
    }

}
