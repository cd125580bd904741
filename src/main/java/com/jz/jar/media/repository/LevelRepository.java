/*
 * Lists every level row from the media database, converted to pojos.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Level;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class LevelRepository extends MediaBaseRepository {
	private static final Level LE = Tables.LEVEL; 

    public List<com.jz.jooq.media.tables.pojos.Level> find() {
        // Sorted by ascending MIN_AGE, so callers receive the lowest minimum age first.
        return this.mediaCtx.selectFrom(LE).orderBy(LE.MIN_AGE.asc()).fetchInto(com.jz.jooq.media.tables.pojos.Level.class);
    }
}
