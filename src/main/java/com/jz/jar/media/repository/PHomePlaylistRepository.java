/*
 * Pages through the home playlist table in ascending seq order and counts all of its rows, so a
 * caller can show one page along with the total.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.PhomePlaylist;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class PHomePlaylistRepository extends MediaBaseRepository {

    private static final PhomePlaylist PHP = Tables.PHOME_PLAYLIST;

    /**
     * start is a row offset, not a page number. With seq values 1, 2 and 3, limit(1, 2) skips one
     * row and returns the rows with seq 2 and 3.
     */
    public List<com.jz.jooq.media.tables.pojos.PhomePlaylist> findPlaylist(int start, int size) {
        return mediaCtx.selectFrom(PHP)
                .orderBy(PHP.SEQ.asc())
                .limit(start, size)
                .fetchInto(com.jz.jooq.media.tables.pojos.PhomePlaylist.class);
    }

    public int countPlaylist() {
        return mediaCtx.fetchCount(PHP);
    }
}
