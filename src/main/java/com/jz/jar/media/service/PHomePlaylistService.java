/*
 * Lazily created service that pages through PhomePlaylist records and counts them, delegating both
 * to the repository.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.PHomePlaylistRepository;
import com.jz.jooq.media.tables.pojos.PhomePlaylist;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service

public class PHomePlaylistService {

    @Autowired
    private PHomePlaylistRepository phomePlaylistRepository;

    /**
     * The service passes start and size through unchanged, so the caller does the paging
     * arithmetic. Use countPlaylist to learn how many records can be paged.
     */
    public List<PhomePlaylist> findPlaylist(int start, int size) {
        return phomePlaylistRepository.findPlaylist(start, size);
    }

    /**
     * Gives the total that the findPlaylist pages are drawn from.
     */
    public int countPlaylist() {
        return phomePlaylistRepository.countPlaylist();
    }
}
