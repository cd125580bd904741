/*
 * Stores and reads scores given to uploaded videos, keyed by wid. It offers a batch read over many
 * wids, a single read, and an insert that never replaces an existing score.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.UploadVideoScore;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class UploadVideoScoreRepository extends MediaBaseRepository {

    private static final UploadVideoScore UVS = Tables.UPLOAD_VIDEO_SCORE;

    /**
     * Only wids that have a score appear in the result; the others are simply missing from the
     * list.
     */
    public List<com.jz.jooq.media.tables.pojos.UploadVideoScore> mutiGetVideoScores(Collection<String> wids) {
        return mediaCtx.selectFrom(UVS)
                .where(UVS.WID.in(wids))
                .fetchInto(com.jz.jooq.media.tables.pojos.UploadVideoScore.class);
    }

    /**
     * Because of onDuplicateKeyIgnore, a second score for a key that already exists is silently
     * dropped, so the first score and remark stay. Create time is taken at insert.
     */
    public void createScore(String wid, String schoolId, String teacherId, int score, String remark) {
        mediaCtx.insertInto(UVS, UVS.WID, UVS.SCHOOL_ID, UVS.TEACHER_ID, UVS.SCORE, UVS.REMARK, UVS.CREATE_TIME)
                .values(wid, schoolId, teacherId, score, remark, System.currentTimeMillis())
                .onDuplicateKeyIgnore()
                .execute();
    }

    /**
     * fetchAnyInto yields the first matching row, or null when the wid has no score.
     */
    public com.jz.jooq.media.tables.pojos.UploadVideoScore getVideoScore(String wid) {
        return mediaCtx.selectFrom(UVS)
                .where(UVS.WID.eq(wid))
                .fetchAnyInto(com.jz.jooq.media.tables.pojos.UploadVideoScore.class);
    }
}
