/*
 * Lazily created service that exposes the list of Level records held by the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.LevelRepository;
import com.jz.jooq.media.tables.pojos.Level;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class LevelService {

    @Autowired
    private LevelRepository levelRepository;

    /**
     * Applies no filter or paging, and returns the list exactly as the repository gives it.
     */
    public List<Level> find() {
        return levelRepository.find();
    }
}
