/*
 * Lists the quiz question rows that belong to one qzid.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.QuizQuestion;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuizQuestionRepository extends MediaBaseRepository {
	private static final QuizQuestion QQ = Tables.QUIZ_QUESTION; 

    public List<com.jz.jooq.media.tables.pojos.QuizQuestion> getQuestionForQuiz(String qzid) {
        // Row order is not specified. Callers needing a fixed question order must sort the result
        // themselves.
        return this.mediaCtx.selectFrom(QQ).where(QQ.QZID.eq(qzid)).fetchInto(com.jz.jooq.media.tables.pojos.QuizQuestion.class);
    }
}
