/*
 * Stores one quiz score per student and week, inserting a new row or overwriting the existing one,
 * and reads it back by the same pair.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.QuizStudentScore;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuizStudentScoreRepository extends MediaBaseRepository {

    private static final QuizStudentScore QSS = Tables.QUIZ_STUDENT_SCORE;

    public void saveStudentScore(String suid, int week, String qzid, int score, int totalScore) {
        // The time is read once, so the insert branch and the update branch write the same value.
        long timeMillis = System.currentTimeMillis();
        // On a duplicate key the quiz id, score, total and time are all replaced, so the last save
        // wins. QuizTest saves z1 with 6/10 and then z2 with 9/12 for the same student and week,
        // and ends with a single row holding z2, 9 and 12.
        mediaCtx.insertInto(QSS, QSS.SUID, QSS.WEEK, QSS.QZID, QSS.SCORE, QSS.TOTAL_SCORE, QSS.CREATE_TIME)
                .values(suid, week, qzid, score, totalScore, timeMillis)
                .onDuplicateKeyUpdate()
                .set(QSS.QZID, qzid)
                .set(QSS.SCORE, score)
                .set(QSS.TOTAL_SCORE, totalScore)
                .set(QSS.CREATE_TIME, timeMillis)
                .execute();
    }

    /**
     * fetchAnyInto returns null when nothing matches, so callers must handle a week with no score.
     */
    public com.jz.jooq.media.tables.pojos.QuizStudentScore getStudentScore(String suid, int week) {
        return mediaCtx.selectFrom(QSS)
                .where(QSS.SUID.eq(suid).and(QSS.WEEK.eq(week)))
                .fetchAnyInto(com.jz.jooq.media.tables.pojos.QuizStudentScore.class);
    }
}
