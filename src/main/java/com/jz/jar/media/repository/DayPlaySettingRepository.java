/*
 * Reads the daily playlist settings for one level id. It can return the full rows for a single
 * day, test whether one playlist is set for a day, or count rows per day over many days. All three
 * queries filter on the day and lid columns together.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.DayPlaySetting;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Record2;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class DayPlaySettingRepository extends MediaBaseRepository {

    private static final DayPlaySetting DPS = Tables.DAY_PLAY_SETTING;

    public List<com.jz.jooq.media.tables.pojos.DayPlaySetting> getTodayTaskPlaylist(String today, String lid) {
        return mediaCtx.selectFrom(DPS)
                .where(DPS.DAY.eq(today).and(DPS.LID.eq(lid)))
                .fetchInto(com.jz.jooq.media.tables.pojos.DayPlaySetting.class);
    }

    /**
     * fetchExists runs an EXISTS query, so only a boolean comes back and no rows are mapped. A
     * match needs day, lid and pid all equal.
     */
    public boolean isTodayTaskPlaylist(String today, String lid, String pid) {
        return mediaCtx.fetchExists(DPS, DPS.DAY.eq(today).and(DPS.LID.eq(lid)).and(DPS.PID.eq(pid)));
    }

    /**
     * 每天的任务专辑数量,key是day
     */
    public Map<String, Integer> getEverdayPlaylistCount(Collection<String> days, String lid) {
        // Days with no rows are absent from the map rather than mapped to 0. The test asks for
        // three days and gets two keys. A day listed twice in the input still yields one entry,
        // because rows are grouped by the column.
        return mediaCtx.select(DPS.DAY, DSL.count())
                .from(DPS)
                .where(DPS.DAY.in(days).and(DPS.LID.eq(lid)))
                .groupBy(DPS.DAY)
                .fetchMap(Record2::value1, Record2::value2);
    }
}
