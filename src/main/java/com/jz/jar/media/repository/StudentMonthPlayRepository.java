/*
 * Adds played seconds per month, student and topic, and reads back one student's rows for a month.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.StudentMonthPlay;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class StudentMonthPlayRepository extends MediaBaseRepository {

    private static final StudentMonthPlay SMP = Tables.STUDENT_MONTH_PLAY;

    // Adds the seconds to each topic's play time of the month
    public void saveMonthPlay(String month, String spuid, int seconds, List<String> topics) {
        // One upsert runs per topic. On conflict the stored seconds grow by the given amount, so
        // 60 and then 30 for c1 gives 90. An empty topic list writes nothing.
        topics.forEach(cid -> mediaCtx.insertInto(SMP, SMP.MONTH, SMP.SPUID, SMP.CID, SMP.SECONDS)
                .values(month, spuid, cid, seconds)
                .onDuplicateKeyUpdate()
                .set(SMP.SECONDS, SMP.SECONDS.add(seconds))
                .execute());
    }

    /**
     * Only the given month is returned. In the test, the 500 seconds loaded for an earlier month
     * never appear.
     */
    public List<com.jz.jooq.media.tables.pojos.StudentMonthPlay> getStudentPlayForMonth(String month, String spuid) {
        return mediaCtx.selectFrom(SMP)
                .where(SMP.MONTH.eq(month).and(SMP.SPUID.eq(spuid)))
                .fetchInto(com.jz.jooq.media.tables.pojos.StudentMonthPlay.class);
    }
}
