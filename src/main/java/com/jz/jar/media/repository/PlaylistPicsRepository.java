/*
 * Loads picture rows for one pid or for a set of pids.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.PlaylistPics;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class PlaylistPicsRepository extends MediaBaseRepository {
	private static final PlaylistPics PP = Tables.PLAYLIST_PICS; 

	/**
	 * 根据pid获取专辑图片
	 * @param pid
	 * @return
	 */
    public List<com.jz.jooq.media.tables.pojos.PlaylistPics> getPics(String pid) {
        // Single-pid form. The result may hold several pictures, and their order is unspecified.
        return mediaCtx.selectFrom(PP).where(PP.PID.eq(pid)).fetchInto(com.jz.jooq.media.tables.pojos.PlaylistPics.class);
    }

    /**
     * 根据pid获取专辑图片
     * @param pids
     * @return
     */
    public List<com.jz.jooq.media.tables.pojos.PlaylistPics> getPics(Collection<String> pids) {
        // Bulk form. Rows for all the given pids come back in one flat list, so callers group by
        // pid themselves.
        return this.mediaCtx.selectFrom(PP).where(PP.PID.in(pids)).fetchInto(com.jz.jooq.media.tables.pojos.PlaylistPics.class);
    }
}
