/*
 * Loads every name and value pair from the system config table in one unfiltered query, mapping
 * only those two columns into config objects.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.SysConfig;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class SysConfigRepository extends MediaBaseRepository {

    private static final SysConfig SC = Tables.SYS_CONFIG;

    /**
     * No ordering is applied, so callers cannot rely on the row order.
     */
    public List<com.jz.jooq.media.tables.pojos.SysConfig> findAllConfig() {

        return mediaCtx.select(SC.NAME, SC.VAL)
                .from(SC)
                .fetchInto(com.jz.jooq.media.tables.pojos.SysConfig.class);
    }
}
