/*
 * Queries rows that link a pid to an lid and a cid. Some queries join the playlist table and keep
 * only rows whose playlist STATUS equals "online". getOnlinePlaylistTable and
 * getOnlinePlaylistCondition are shared by the count, paging and top-watched queries, so changing
 * either changes all three consistently. The special queries filter on IS_SPECIAL = 1 without
 * checking playlist status. Several methods reshape rows into maps keyed by cid or pid.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.media.enums.DbField;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Playlist;
import com.jz.jooq.media.tables.PlaylistRelation;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.TableOnConditionStep;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class PlaylistRelationRepository extends MediaBaseRepository {
	private static final PlaylistRelation PR = Tables.PLAYLIST_RELATION;
	private static final Playlist PL = Tables.PLAYLIST;

	/**
	 * 获取所有lid与cid的组合
	 * @return
	 */
	public List<com.jz.jooq.media.tables.pojos.PlaylistRelation> findLevelTopics() {
		// Grouping on both columns yields each lid and cid pair once. The returned pojos have only
		// lid and cid filled in.
		return mediaCtx.select(PR.LID, PR.CID).from(PR).groupBy(PR.LID, PR.CID)
				.fetchInto(com.jz.jooq.media.tables.pojos.PlaylistRelation.class);
	}

	/**
	 * 根据pid获取专题
	 * @param pid
	 * @return
	 */
	public List<String> getTopicsForPlaylist(String pid) {
		// Distinct, because a pid can be linked to the same cid under several lids.
		return mediaCtx.selectDistinct(PR.CID).from(PR).where(PR.PID.eq(pid))
				.fetchInto(String.class);
	}

	/**
	 * Inner join on pid, so relation rows without a matching playlist are dropped.
	 */
	private TableOnConditionStep getOnlinePlaylistTable() {
		return PR.join(PL).on(PR.PID.eq(PL.PID));
	}

	/**
	 * Status is compared with the enum constant's name, the string "online".
	 */
	private Condition getOnlinePlaylistCondition(String lid, Collection<String> cidArray) {
		return PR.LID.eq(lid).and(PR.CID.in(cidArray)).and(PL.STATUS.eq(DbField.online.name()));
	}

	/**
	 * 获取发布的专辑数量
	 * @param lid
	 * @param cidArray
	 * @return
	 */
	public int countPlaylistForLevelAndTopic(String lid, Collection<String> cidArray) {
		// countDistinct on pid, so a playlist linked to several of the given cids is counted once.
		return mediaCtx.select(DSL.countDistinct(PR.PID)).from(getOnlinePlaylistTable())
				.where(getOnlinePlaylistCondition(lid, cidArray)).fetchAnyInto(int.class);
	}

	/**
	 * 查询已发布的专辑
	 * @param lid
	 * @param cidArray
	 * @param start
	 * @param size
	 * @return
	 */
	public List<String> findPlaylistForLevelAndTopic(String lid, Collection<String> cidArray, int start, int size) {
		// Ordering by pid gives stable pages. limit(start, size) treats start as an offset, so
		// start=20 and size=10 return the 21st to 30th pids.
		return mediaCtx.selectDistinct(PR.PID).from(getOnlinePlaylistTable())
				.where(getOnlinePlaylistCondition(lid, cidArray)).orderBy(PR.PID.asc())
				.limit(start, size).fetchInto(String.class);
	}
	
	/**
	 * 特殊课程的专题
	 * @param lid
	 * @return
	 */
	public List<String> getSpecialTopics(String lid) {
		return mediaCtx.selectDistinct(PR.CID).from(PR)
				.where(PR.LID.eq(lid).and(PR.IS_SPECIAL.eq(1))).fetchInto(String.class);
	}
	
	/**
	 * 是否特殊课程
	 * @param lid
	 * @param pid
	 * @return
	 */
	public boolean isSpecial(String lid, String pid) {
		// True when at least one matching row exists.
		return mediaCtx.fetchExists(PR, PR.LID.eq(lid).and(PR.PID.eq(pid)).and(PR.IS_SPECIAL.eq(1)));
	}
	
	public int countSpecialPlaylist(String lid,String cid) {
		// Counts matching relation rows, not distinct pids.
		return mediaCtx.fetchCount(PR,PR.LID.eq(lid).and(PR.CID.eq(cid)).and(PR.IS_SPECIAL.eq(1)));
	}
	
	public Map<String,List<String>> findSpecialTopicToPids(String lid){
		// Sorted by SPECIAL_TIME ascending, so each cid's list keeps pids in that order.
		List<com.jz.jooq.media.tables.pojos.PlaylistRelation> relations = mediaCtx.select(PR.CID,PR.PID).from(PR).where(PR.LID.eq(lid).and(PR.IS_SPECIAL.eq(1))).orderBy(PR.SPECIAL_TIME.asc()).fetchInto(com.jz.jooq.media.tables.pojos.PlaylistRelation.class);
		// Returns null, not an empty map, when the lid has no special rows, so callers must check
		// for null.
		if(ArrayMapTools.isEmpty(relations)) {
			return null;
		}
		Map<String,List<String>> topicToPids = Maps.newHashMap();
		relations.forEach(it->{
			if(!topicToPids.containsKey(it.getCid())) {
				topicToPids.put(it.getCid(), Lists.newArrayList());
			}
			topicToPids.get(it.getCid()).add(it.getPid());
			
		});
		return topicToPids;
	}

	/**
	 * 查询专辑所在专题
	 * @param lid
	 * @param pidArray
	 * @return
	 */
	public List<String> findPlaylistTopic(String lid,Collection<String> pidArray) {
		return mediaCtx.selectDistinct(PR.CID).from(PR).where(PR.PID.in(pidArray).and(PR.LID.eq(lid)))
				.fetchInto(String.class);
	}

	/**
	 * 获取专题下播放最多的N个专辑,key是cid
	 * @param lid
	 * @param cidArray
	 * @param cnt
	 * @return
	 */
	public Map<String,Collection<String>> findMaxWatchCntPlaylistForCids(String lid, Collection<String> cidArray,int cnt) {
		// Rows come sorted by WATCH_CNT descending across all given cids, and the per-cid lists
		// below inherit that order.
		List<com.jz.jooq.media.tables.pojos.PlaylistRelation> relations = mediaCtx.select(PR.PID,PR.CID).from(getOnlinePlaylistTable()).where(getOnlinePlaylistCondition(lid, cidArray)).orderBy(PR.WATCH_CNT.desc()).fetchInto(com.jz.jooq.media.tables.pojos.PlaylistRelation.class);
		if(ArrayMapTools.isEmpty(relations)) {
			return Maps.newHashMap();
		}
		// A cid gets a key only if it has at least one online row.
		Map<String,Collection<String>> has = Maps.newHashMap();
		relations.forEach(it->{
			if(!has.containsKey(it.getCid())) {
				has.put(it.getCid(), Lists.newArrayList());
			}
			// Keeps the first cnt pids per cid, which are its most watched. With cnt=2 and rows
			// for c1 watched 9, 7 and 5, c1 maps to the first two.
			if(has.get(it.getCid()).size()<cnt) {
				has.get(it.getCid()).add(it.getPid());
			}
		});
		return has;
	}
	
	/**
	 * 获取专辑所在专题
	 * @param lid
	 * @param pidArray
	 * @return
	 */
	public Map<String,String> findPlaylistTopicForPidAndLevel(String lid,Collection<String> pidArray) {
		List<com.jz.jooq.media.tables.pojos.PlaylistRelation> relations = mediaCtx.select(PR.PID,PR.CID).from(PR).where(PR.PID.in(pidArray).and(PR.LID.eq(lid)))
				.fetchInto(com.jz.jooq.media.tables.pojos.PlaylistRelation.class);
		if(ArrayMapTools.isEmpty(relations)) {
			return Maps.newHashMap();
		}
		Map<String,String> has = Maps.newHashMap();
		// A later row overwrites an earlier one. If a pid is linked to several cids under the lid,
		// the kept cid depends on the unordered row order.
		relations.forEach(it->{
			has.put(it.getPid(), it.getCid());
		});
		return has;
	}

}
