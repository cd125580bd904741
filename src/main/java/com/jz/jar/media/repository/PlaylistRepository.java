/*
 * Reads playlist rows. The getOnlinePlaylist forms keep only STATUS "online", while getPlaylist
 * pages over every status. getPlaylistToVideoCount turns the VIDEO_CNT column into a pid-keyed
 * map.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.enums.DbField;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Playlist;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Record2;
import org.jooq.Result;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class PlaylistRepository extends MediaBaseRepository {
	private static final Playlist PL = Tables.PLAYLIST;

	/**
	 * 根据pid获取专辑
	 * @param pid
	 * @return
	 */
	public com.jz.jooq.media.tables.pojos.Playlist getOnlinePlaylist(String pid) {
		// Fetches every online row for the pid and keeps the first. The result is null when the
		// playlist is missing or not online.
		List<com.jz.jooq.media.tables.pojos.Playlist> playlists = mediaCtx.selectFrom(PL)
				.where(PL.PID.eq(pid).and(PL.STATUS.eq(DbField.online.name())))
				.fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
		return ArrayMapTools.isNotEmpty(playlists) ? playlists.get(0) : null;
	}

	/**
	 * 根据pid获取专辑
	 * @param pids
	 * @return
	 */
	public List<com.jz.jooq.media.tables.pojos.Playlist> getOnlinePlaylist(Collection<String> pids) {
		// Offline pids are silently omitted, so the result can be shorter than the input.
		return mediaCtx.selectFrom(PL).where(PL.PID.in(pids).and(PL.STATUS.eq(DbField.online.name())))
				.fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
	}

	public List<com.jz.jooq.media.tables.pojos.Playlist> getPlaylist(int start, int size) {
		// Newest LAST_UPDATE first. start is an offset, so start=0 and size=20 give the 20 most
		// recently updated playlists.
		return mediaCtx.selectFrom(PL).orderBy(PL.LAST_UPDATE.desc()).limit(start, size)
				.fetchInto(com.jz.jooq.media.tables.pojos.Playlist.class);
	}

	/***
	 * 获取专辑的视频数量
	 * 
	 * @param pids
	 * @return
	 */
	public Map<String, Integer> getPlaylistToVideoCount(Collection<String> pids) {
		Result<Record2<String, Integer>> result = mediaCtx.select(PL.PID, PL.VIDEO_CNT).from(PL)
				.where(PL.PID.in(pids)).fetch();
		// An empty result yields a new empty map rather than null.
		if (null == result || result.isEmpty()) {
			return Maps.newHashMap();
		}
		Map<String, Integer> pid2VideoCount = Maps.newHashMap();
		// Pids missing from the table get no key, and a null VIDEO_CNT is stored as a null value.
		result.forEach(it -> {
			pid2VideoCount.put(it.value1(), it.value2());
		});
		return pid2VideoCount;
	}
}
