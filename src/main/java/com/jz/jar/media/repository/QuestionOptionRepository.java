/*
 * Reads question options by qid. It either builds a qid-to-correct-oid map or returns the full
 * option rows.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.QuestionOption;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class QuestionOptionRepository extends MediaBaseRepository {
	private static final QuestionOption QO = Tables.QUESTION_OPTION;

	public Map<String, String> getQuestionRightOption(Collection<String> qids) {
		// Only options flagged IS_RIGHT = 1 are selected, and only qid and oid are loaded.
		List<com.jz.jooq.media.tables.pojos.QuestionOption> options = mediaCtx
				.select(QO.QID, QO.OID).from(QO).where(QO.QID.in(qids).and(QO.IS_RIGHT.eq(1)))
				.fetchInto(com.jz.jooq.media.tables.pojos.QuestionOption.class);
		if (ArrayMapTools.isEmpty(options)) {
			return Maps.newHashMap();
		}
		// toMap throws IllegalStateException if two right options share a qid, and it throws
		// NullPointerException on a null oid.
		return options.stream().collect(Collectors.toMap(it -> it.getQid(), it -> it.getOid()));
	}

	public List<com.jz.jooq.media.tables.pojos.QuestionOption> getQuestionOptions(Collection<String> qids) {
		return mediaCtx.selectFrom(QO).where(QO.QID.in(qids))
				.fetchInto(com.jz.jooq.media.tables.pojos.QuestionOption.class);
	}

}
