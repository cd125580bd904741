/*
 * Lazily created service for playlist lookups, fetched singly or in batches, and for per-playlist
 * video counts. The lookups carry the project's Redis hash cache annotations, while the method
 * bodies call the repository directly.
 */
package com.jz.jar.media.service;

import com.jz.common.redis.auto.cache.annotation.definition.THashCache;
import com.jz.common.redis.auto.cache.annotation.types.hash.THash;
import com.jz.jar.media.repository.PlaylistRepository;
import com.jz.jooq.media.tables.pojos.Playlist;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Configures the hash cache for this class with Playlist as the cached type, "playlist:" as the
 * key prefix and pid as the key field.
 */
@Lazy
@Service
@THashCache(
        clazz = Playlist.class,
        keyPrefix = "playlist:",
        keyFieldName = "pid"
)
public class PlaylistService {

    @Autowired
    private PlaylistRepository playlistRepository;

    /**
     * keyArgsIndex 0 points the annotation at the first argument, which here is the single pid.
     */
    @THash(keyArgsIndex = 0)
    public Playlist getOnlinePlaylist(String pid) {
        return playlistRepository.getOnlinePlaylist(pid);
    }

    /**
     * Uses the same annotation on the batch overload, where argument 0 is the collection of pids.
     */
    @THash(keyArgsIndex = 0)
    public List<Playlist> getOnlinePlaylist(Collection<String> pids) {
        return playlistRepository.getOnlinePlaylist(pids);
    }

    /**
     * Has no cache annotation, so every call goes to the repository.
     */
    public Map<String, Integer> getPlaylistToVideoCount(Collection<String> pids) {
        return playlistRepository.getPlaylistToVideoCount(pids);
    }
}
