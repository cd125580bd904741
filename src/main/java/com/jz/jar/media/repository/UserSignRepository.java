/*
 * Records one sign-in per user, student and day, and counts the days signed for one student or for
 * several.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.UserSign;

import java.util.Collection;
import java.util.Map;

import org.jooq.Record2;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class UserSignRepository extends MediaBaseRepository {

    private static final UserSign US = Tables.USER_SIGN;

    public void save(String uid, String suid, String day) {
        // A second sign-in for the same uid, suid and day is ignored, so the count equals distinct
        // days. In the test, two calls on one day raise su1 from 1 to 2.
        mediaCtx.insertInto(US, US.UID, US.SUID, US.DAY)
                .values(uid, suid, day)
                .onDuplicateKeyIgnore()
                .execute();
    }

    public int countDays(String uid, String suid) {
        return mediaCtx.fetchCount(US, US.UID.eq(uid).and(US.SUID.eq(suid)));
    }

    /**
     * 签到天数,key是suid
     */
    public Map<String, Integer> getCountDays(String uid, Collection<String> suidArray) {
        // Students with no rows for this uid are left out instead of mapped to 0. su3 signed only
        // under u2, so it is missing from the u1 result.
        return mediaCtx.select(US.SUID, DSL.count())
                .from(US)
                .where(US.UID.eq(uid).and(US.SUID.in(suidArray)))
                .groupBy(US.SUID)
                .fetchMap(Record2::value1, Record2::value2);
    }
}
