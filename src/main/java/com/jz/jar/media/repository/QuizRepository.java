/*
 * Reads quiz rows from the media database through the inherited jOOQ context, either by quiz id or
 * by a lid and week pair. Each lookup fetches a list and returns only its first element, or null
 * when nothing matches.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.enums.DbField;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Quiz;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuizRepository extends MediaBaseRepository {

    private static final Quiz QZ = Tables.QUIZ;

    /**
     * Only a row whose status equals the online enum's name qualifies, so an existing quiz that is
     * not online yields null here but not from getQuiz.
     */
    public com.jz.jooq.media.tables.pojos.Quiz getOnlineQuiz(String qzid) {
        List<com.jz.jooq.media.tables.pojos.Quiz> quizs = mediaCtx.selectFrom(QZ)
                .where(QZ.QZID.eq(qzid).and(QZ.STATUS.eq(DbField.online.name())))
                .fetchInto(com.jz.jooq.media.tables.pojos.Quiz.class);
        return ArrayMapTools.isEmpty(quizs)?null:quizs.get(0);
    }

    public com.jz.jooq.media.tables.pojos.Quiz getQuiz(String qzid) {
        List<com.jz.jooq.media.tables.pojos.Quiz> quizs = mediaCtx.selectFrom(QZ)
                .where(QZ.QZID.eq(qzid))
                .fetchInto(com.jz.jooq.media.tables.pojos.Quiz.class);
        return ArrayMapTools.isEmpty(quizs)?null:quizs.get(0);
    }

    /**
     * Returns just the quiz id, not the row. If several online quizzes share the same lid and
     * week, whichever the database returns first wins, because no ordering is applied.
     */
    public String getOnlineQuizForLidAndWeek(String lid, int week) {
        List<String> qzids = mediaCtx.select(QZ.QZID).from(QZ)
                .where(QZ.LID.eq(lid).and(QZ.WEEK.eq(week))
                        .and(QZ.STATUS.eq(DbField.online.name())))
                .fetchInto(String.class);
        return ArrayMapTools.isNotEmpty(qzids)?qzids.get(0):null;
    }
}
