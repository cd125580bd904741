/*
 * Lists the month play setting rows that belong to one lid.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.MonthPlaySetting;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class MonthPlaySettingRepository extends MediaBaseRepository {
	private static final MonthPlaySetting MPS = Tables.MONTH_PLAY_SETTING; 

    public List<com.jz.jooq.media.tables.pojos.MonthPlaySetting> findSettingForLid(String lid) {
        // Returns an empty list, not null, when the lid has no settings.
        return this.mediaCtx.selectFrom(MPS).where(MPS.LID.eq(lid)).fetchInto(com.jz.jooq.media.tables.pojos.MonthPlaySetting.class);
    }
}
