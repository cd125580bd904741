/*
 * Reads the app configuration row for one app and platform pair from the media database through
 * the inherited mediaCtx.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.AppConfig;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class AppConfigRepository extends MediaBaseRepository {
    private static final AppConfig AC = Tables.APP_CONFIG;

    public com.jz.jooq.media.tables.pojos.AppConfig getConfigInfo(String app, String platform) {
        // fetchAnyInto returns null when no row matches. If several rows share the app and
        // platform, the query does not fix which one comes back.
        return this.mediaCtx.selectFrom(AC).where(AC.APP.eq(app).and(AC.PLATFORM.eq(platform))).fetchAnyInto(com.jz.jooq.media.tables.pojos.AppConfig.class);
    }
}
