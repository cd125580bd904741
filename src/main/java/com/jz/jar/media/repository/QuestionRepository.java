/*
 * Loads question rows by qid, either regardless of status or only those whose STATUS is "online".
 */
package com.jz.jar.media.repository;

import com.jz.jar.media.enums.DbField;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Question;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuestionRepository extends MediaBaseRepository {
	private static final Question QT = Tables.QUESTION;

	public List<com.jz.jooq.media.tables.pojos.Question> getQuestions(Collection<String> qids) {
		// Returns rows of every status. Qids with no row are just absent.
		return this.mediaCtx.selectFrom(QT).where(QT.QID.in(qids))
				.fetchInto(com.jz.jooq.media.tables.pojos.Question.class);
	}

	public List<com.jz.jooq.media.tables.pojos.Question> getOnlineQuestions(Collection<String> qids) {
		// Same lookup, but drops questions whose status is not "online", so the list can be
		// shorter than qids.
		return this.mediaCtx.selectFrom(QT)
				.where(QT.QID.in(qids).and(QT.STATUS.eq(DbField.online.name())))
				.fetchInto(com.jz.jooq.media.tables.pojos.Question.class);
	}
}
