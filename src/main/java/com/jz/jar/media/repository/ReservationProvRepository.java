/*
 * Records a count per province and user, replacing the count when the pair already exists.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.ReservationProv;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class ReservationProvRepository extends MediaBaseRepository {

    private static final ReservationProv RP = Tables.RESERVATION_PROV;

    public void saveProv(String prov, String uid, int cnt) {
        // On a duplicate key only cnt is overwritten, not added to, and create_time keeps its
        // first value. Saving 1 and then 3 leaves 3.
        mediaCtx.insertInto(RP, RP.PROV, RP.UID, RP.CNT, RP.CREATE_TIME)
                .values(prov, uid, cnt, System.currentTimeMillis())
                .onDuplicateKeyUpdate()
                .set(RP.CNT, cnt)
                .execute();
    }
}
