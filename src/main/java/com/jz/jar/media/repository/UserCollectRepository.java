/*
 * Manages the pids a user has collected. save upserts a uid and pid pair, and the reads list them
 * newest first, whole or paged. Other methods check or delete single pairs, or filter a batch down
 * to those already collected. countCollect and the paged getCollect share the same uid filter, so
 * one gives the page total and the other fetches pages.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.UserCollect;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class UserCollectRepository extends MediaBaseRepository {

    private static final UserCollect UC = Tables.USER_COLLECT;

    /**
     * Collecting a pid that is already collected does not add a duplicate. It refreshes
     * CREATE_TIME instead, which moves the pid to the top of the newest-first lists.
     */
    public void save(String uid, String pid) {
        long timeMillis = System.currentTimeMillis();
        mediaCtx.insertInto(UC, UC.UID, UC.PID, UC.CREATE_TIME)
                .values(uid, pid, timeMillis)
                .onDuplicateKeyUpdate()
                .set(UC.CREATE_TIME, timeMillis)
                .execute();
    }

    public List<com.jz.jooq.media.tables.pojos.UserCollect> getCollect(String uid) {
        return mediaCtx.selectFrom(UC)
                .where(UC.UID.eq(uid))
                .orderBy(UC.CREATE_TIME.desc())
                .fetchInto(com.jz.jooq.media.tables.pojos.UserCollect.class);
    }

    public int countCollect(String uid) {
        return mediaCtx.fetchCount(UC, UC.UID.eq(uid));
    }

    /**
     * limit(start, size) treats start as a row offset. For example, start 20 with size 10 returns
     * the 21st to 30th newest entries.
     */
    public List<com.jz.jooq.media.tables.pojos.UserCollect> getCollect(String uid, int start, int size) {
        return mediaCtx.selectFrom(UC)
                .where(UC.UID.eq(uid))
                .orderBy(UC.CREATE_TIME.desc())
                .limit(start, size)
                .fetchInto(com.jz.jooq.media.tables.pojos.UserCollect.class);
    }

    public boolean isCollect(String uid, String pid) {
        return mediaCtx.fetchExists(UC, UC.UID.eq(uid).and(UC.PID.eq(pid)));
    }

    public void deleteCollect(String uid, String pid) {
        mediaCtx.deleteFrom(UC)
                .where(UC.UID.eq(uid).and(UC.PID.eq(pid)))
                .execute();
    }

    /**
     * Returns the subset of pids the user has collected, so many items can be marked with one
     * query instead of calling isCollect for each pid.
     */
    public List<String> getExistCollect(String uid, Collection<String> pids) {
        return mediaCtx.select(UC.PID)
                .from(UC)
                .where(UC.UID.eq(uid).and(UC.PID.in(pids)))
                .fetchInto(String.class);
    }
}
