/*
 * Reads media video rows by wid, singly or in bulk, and writes a whole record as an upsert.
 */
package com.jz.jar.media.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.MediaVideo;
import com.jz.jooq.media.tables.records.MediaVideoRecord;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class MediaVideoRepository extends MediaBaseRepository {
	private static final MediaVideo VIDEO = Tables.MEDIA_VIDEO; 

    public com.jz.jooq.media.tables.pojos.MediaVideo getVideo(String wid) {
        // Fetches every row for the wid and keeps the first. The call returns null when nothing
        // matches instead of throwing.
        List<com.jz.jooq.media.tables.pojos.MediaVideo> videos = this.mediaCtx.selectFrom(VIDEO).where(VIDEO.WID.eq(wid)).fetchInto(com.jz.jooq.media.tables.pojos.MediaVideo.class);
        return ArrayMapTools.isNotEmpty(videos) ? videos.get(0) : null;
    }

    public List<com.jz.jooq.media.tables.pojos.MediaVideo> findVideos(Collection<String> wids) {
        // Result order is not specified, and wids with no row are simply absent from the list.
        return this.mediaCtx.selectFrom(VIDEO).where(VIDEO.WID.in(wids)).fetchInto(com.jz.jooq.media.tables.pojos.MediaVideo.class);
    }

    public void saveOrUpdateVideo(MediaVideoRecord mediaVideoRecord) {
        // Inserts the record. On a primary or unique key clash, the existing row is updated with
        // the same record's field values, so one call both creates and overwrites.
        this.mediaCtx.insertInto(VIDEO).set(mediaVideoRecord).onDuplicateKeyUpdate().set(mediaVideoRecord).execute();
    }
}
