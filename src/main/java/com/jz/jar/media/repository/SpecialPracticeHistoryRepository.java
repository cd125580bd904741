/*
 * Keeps one history row per suid and pid pair. refreshHistory upserts that row as videos are
 * played, accumulating the play count. The reads select only the target and play counts, plus pid
 * in the batch form, so the other fields on the returned objects stay unset.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.SpecialPracticeHistory;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class SpecialPracticeHistoryRepository extends MediaBaseRepository {

    private static final SpecialPracticeHistory SPH = Tables.SPECIAL_PRACTICE_HISTORY;

    /**
     * Upsert on the table's unique key. A new row starts with PLAY_CNT equal to addVideoCnt; on an
     * existing row the value is added, so a stored 3 with addVideoCnt 2 becomes 5. Target count,
     * next wid and last time are overwritten, and both branches use the same timestamp.
     */
    public void refreshHistory(String suid, String pid, int targetCnt, int addVideoCnt, String nextWid) {
        long timeMillis = System.currentTimeMillis();
        mediaCtx.insertInto(SPH, SPH.SUID, SPH.PID, SPH.TARGET_CNT, SPH.PLAY_CNT, SPH.NEXT_WID, SPH.LAST_TIME)
                .values(suid, pid, targetCnt, addVideoCnt, nextWid, timeMillis)
                .onDuplicateKeyUpdate()
                .set(SPH.TARGET_CNT, targetCnt)
                .set(SPH.PLAY_CNT, SPH.PLAY_CNT.add(addVideoCnt))
                .set(SPH.NEXT_WID, nextWid)
                .set(SPH.LAST_TIME, timeMillis)
                .execute();
    }

    /**
     * Pid is selected so callers can match each result to its playlist. Pids with no history
     * simply have no entry in the list.
     */
    public List<com.jz.jooq.media.tables.pojos.SpecialPracticeHistory> getHistoryForPlaylist(String suid, Collection<String> pidArray) {
        return mediaCtx.select(SPH.PID, SPH.TARGET_CNT, SPH.PLAY_CNT)
                .from(SPH)
                .where(SPH.SUID.eq(suid).and(SPH.PID.in(pidArray)))
                .fetchInto(com.jz.jooq.media.tables.pojos.SpecialPracticeHistory.class);
    }

    /**
     * Pid is not selected, so the returned object carries only the two counts. Null when the pair
     * has no row.
     */
    public com.jz.jooq.media.tables.pojos.SpecialPracticeHistory getHistoryForPlaylist(String suid, String pid) {
        List<com.jz.jooq.media.tables.pojos.SpecialPracticeHistory> histories = mediaCtx.select(SPH.TARGET_CNT, SPH.PLAY_CNT)
                .from(SPH)
                .where(SPH.SUID.eq(suid).and(SPH.PID.eq(pid)))
                .fetchInto(com.jz.jooq.media.tables.pojos.SpecialPracticeHistory.class);
        return ArrayMapTools.isNotEmpty(histories)?histories.get(0):null;
    }
}
