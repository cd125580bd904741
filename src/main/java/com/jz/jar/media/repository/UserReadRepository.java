/*
 * Keeps the last read time per user in epoch milliseconds, written by an upsert and read back with
 * 0 as the default.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.UserRead;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class UserReadRepository extends MediaBaseRepository {

    private static final UserRead UR = Tables.USER_READ;

    public void refreshReadTime(String uid) {
        long timeMillis = System.currentTimeMillis();
        // Keyed by uid, so a repeat call moves the stored time forward to the current one.
        mediaCtx.insertInto(UR, UR.UID, UR.READ_TIME)
                .values(uid, timeMillis)
                .onDuplicateKeyUpdate()
                .set(UR.READ_TIME, timeMillis)
                .execute();
    }

    public long getReadTime(String uid) {
        // fetchOptional is empty when the user has no row, which becomes 0. It throws if more than
        // one row matches.
        return mediaCtx.select(UR.READ_TIME)
                .from(UR)
                .where(UR.UID.eq(uid))
                .fetchOptional(UR.READ_TIME)
                .orElse(0L);
    }
}
