/*
 * Writes one feedback row per save call and stamps CREATE_TIME with the current epoch milliseconds
 * taken at insert time.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Feedback;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class FeedbackRepository extends MediaBaseRepository {
	private static final Feedback FB = Tables.FEEDBACK; 

    public void save(String sid, String uid, String suid, String content) {
    	// The column list and the values list are matched by position, so the two must be
    	// reordered together.
    	this.mediaCtx.insertInto(FB, FB.SID, FB.UID, FB.SUID, FB.CONTENT, FB.CREATE_TIME).values(sid, uid, suid, content, System.currentTimeMillis()).execute();
    }
}
