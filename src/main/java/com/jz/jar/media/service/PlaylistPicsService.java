/*
 * Fetches playlist pictures from the repository for one pid or for many. It can also group a batch
 * of pictures by pid into a map of lists, using the batch fetch as its source.
 */
package com.jz.jar.media.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.repository.PlaylistPicsRepository;
import com.jz.jooq.media.tables.pojos.PlaylistPics;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class PlaylistPicsService {

    @Autowired
    private PlaylistPicsRepository playlistPicsRepository;

    public List<PlaylistPics> getPics(String pid) {
        return playlistPicsRepository.getPics(pid);
    }

    public List<PlaylistPics> getPics(Collection<String> pids) {
        return playlistPicsRepository.getPics(pids);
    }
    /**
     * Groups the batch result by pid, and a pid with no pictures gets no key at all. For example,
     * pictures for p1, p2, p1 give {p1: [first, third], p2: [second]}. Order inside each list
     * follows the repository's order.
     */
    public Map<String, List<PlaylistPics>> getPicsHas(Collection<String> pids) {
        List<PlaylistPics> pics = getPics(pids);
        // When ArrayMapTools reports the list empty, the method returns a new, mutable empty map
        // instead of null.
        if (ArrayMapTools.isEmpty(pics)) {
            return Maps.newHashMap();
        }

        Map<String, List<PlaylistPics>> has = Maps.newHashMap();
        pics.forEach(it -> {
            // The first picture seen for a pid creates that pid's list, and every later picture
            // for the same pid is appended to it.
            if (!has.containsKey(it.getPid())) {
                has.put(it.getPid(), Lists.newArrayList());
            }
            has.get(it.getPid()).add(it);
        });

        return has;
    }
}
