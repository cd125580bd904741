/*
 * Records task plays keyed by task key, student, playlist and video, and checks or lists them. A
 * repeat save of the same key leaves the first record unchanged.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.TaskPlayHistory;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class TaskPlayHistoryRepository extends MediaBaseRepository {

    private static final TaskPlayHistory TPH = Tables.TASK_PLAY_HISTORY;

    public void save(String tk, String suid, String pid, String wid) {
        // A duplicate key is dropped silently, so the first create time stays. The test saves the
        // same four values twice, and findPlayHistories then returns one row.
        mediaCtx.insertInto(TPH, TPH.TK, TPH.SUID, TPH.PID, TPH.WID, TPH.CREATE_TIME)
                .values(tk, suid, pid, wid, System.currentTimeMillis())
                .onDuplicateKeyIgnore()
                .execute();
    }

    /**
     * All four values must match. The same key with wid w2 instead of w1 gives false.
     */
    public boolean isExist(String tk, String suid, String pid, String wid) {
        return mediaCtx.fetchExists(TPH, TPH.TK.eq(tk).and(TPH.SUID.eq(suid)).and(TPH.PID.eq(pid)).and(TPH.WID.eq(wid)));
    }

    /**
     * Rows must match the task key and the student, and their pid must be one of the given ids.
     * Ids with no plays simply contribute nothing.
     */
    public List<com.jz.jooq.media.tables.pojos.TaskPlayHistory> findPlayHistories(String tk, String suid, Collection<String> pidArray) {
        return mediaCtx.selectFrom(TPH)
                .where(TPH.TK.eq(tk).and(TPH.SUID.eq(suid)).and(TPH.PID.in(pidArray)))
                .fetchInto(com.jz.jooq.media.tables.pojos.TaskPlayHistory.class);
    }
}
