/*
 * Lists online topics, meaning rows whose status column is the integer 1, sorted ascending by
 * their seq column.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Topic;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class TopicRepository extends MediaBaseRepository {

    private static final Topic TC = Tables.TOPIC;

    public List<com.jz.jooq.media.tables.pojos.Topic> findOnline() {
        // Status is compared as a number here, unlike the string online status used for quizzes.
        return mediaCtx.selectFrom(TC)
                .where(TC.STATUS.eq(1))
                .orderBy(TC.SEQ.asc())
                .fetchInto(com.jz.jooq.media.tables.pojos.Topic.class);
    }
}
