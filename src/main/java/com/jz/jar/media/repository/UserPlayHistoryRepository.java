/*
 * Tracks the last play position per user and pid. save upserts the current wid, play length and
 * next wid. The reads page the history newest first, fetch single or batched entries, or list
 * distinct pids. Deletion works either per pid or by trimming the oldest rows; trimming runs raw
 * SQL through mediaJdbcTemplate as a DELETE with ORDER BY and LIMIT. Every save stamps
 * CREATE_TIME, which drives both the ordering and the trimming.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.UserPlayHistory;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class UserPlayHistoryRepository extends MediaBaseRepository {

    private static final UserPlayHistory UPH = Tables.USER_PLAY_HISTORY;

    /**
     * On an existing uid and pid key the row is overwritten, not accumulated. The latest wid and
     * play length replace the old ones and CREATE_TIME is refreshed, so replaying a pid moves it
     * to the front of getPlayHistory.
     */
    public void save(String uid, String pid, String wid, int playLength, String nextWid) {
        long timeMillis = System.currentTimeMillis();
        mediaCtx.insertInto(UPH, UPH.UID, UPH.PID, UPH.WID, UPH.PLAY_LENGTH, UPH.NEXT_WID, UPH.CREATE_TIME)
                .values(uid, pid, wid, playLength, nextWid, timeMillis)
                .onDuplicateKeyUpdate()
                .set(UPH.WID, wid)
                .set(UPH.PLAY_LENGTH, playLength)
                .set(UPH.NEXT_WID, nextWid)
                .set(UPH.CREATE_TIME, timeMillis)
                .execute();
    }

    public int countPlayHistory(String uid) {
        return mediaCtx.fetchCount(UPH, UPH.UID.eq(uid));
    }

    /**
     * start is the number of rows skipped and size is the most rows returned.
     */
    public List<com.jz.jooq.media.tables.pojos.UserPlayHistory> getPlayHistory(String uid, int start, int size) {
        return mediaCtx.selectFrom(UPH)
                .where(UPH.UID.eq(uid))
                .orderBy(UPH.CREATE_TIME.desc())
                .limit(start, size)
                .fetchInto(com.jz.jooq.media.tables.pojos.UserPlayHistory.class);
    }

    public void deleteHistory(String uid, String pid) {
        mediaCtx.deleteFrom(UPH)
                .where(UPH.UID.eq(uid).and(UPH.PID.eq(pid)))
                .execute();
    }

    // Removes the user's cnt oldest history entries
    public void deleteHistory(String uid, int cnt) {
        // Sorting by create_time ascending before the limit is what picks the oldest rows. With 12
        // rows and cnt 5, the 7 most recently saved remain. The schema and table are named
        // literally, not taken from UPH.
        String sql = "DELETE FROM `media`.`user_play_history` WHERE uid = ? ORDER BY `create_time` ASC LIMIT ?";
        mediaJdbcTemplate.update(sql, uid, cnt);
    }

    public com.jz.jooq.media.tables.pojos.UserPlayHistory getHistory(String uid, String pid) {
        List<com.jz.jooq.media.tables.pojos.UserPlayHistory> histories = mediaCtx.selectFrom(UPH)
                .where(UPH.UID.eq(uid).and(UPH.PID.eq(pid)))
                .fetchInto(com.jz.jooq.media.tables.pojos.UserPlayHistory.class);
        return ArrayMapTools.isNotEmpty(histories)?histories.get(0):null;
    }

    /**
     * Pids without a history row are absent from the result.
     */
    public List<com.jz.jooq.media.tables.pojos.UserPlayHistory> getHistories(String uid, Collection<String> pidArray) {
        return mediaCtx.selectFrom(UPH)
                .where(UPH.UID.eq(uid).and(UPH.PID.in(pidArray)))
                .fetchInto(com.jz.jooq.media.tables.pojos.UserPlayHistory.class);
    }

    /**
     * selectDistinct keeps each pid once in the result, and the list is empty when the user has no
     * history.
     */
    public List<String> getHistoryPids(String uid) {
        return mediaCtx.selectDistinct(UPH.PID)
                .from(UPH)
                .where(UPH.UID.eq(uid))
                .fetchInto(String.class);
    }
}
