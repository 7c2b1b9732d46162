/*
 * Writes DownloadInfo objects into ObjectBox. DownloadInfo_ supplies the nested Factory that
 * creates a cursor for each transaction. put reads every value through the entity's getters,
 * leaves out null strings and a null date, and passes the rest to the native collect call. It then
 * stores the returned id back through setId.
 */
package com.welmenix.solnenia.videoview.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    /** Internal usage only. */
    @Internal
    static final class Factory implements CursorFactory<DownloadInfo> {
        @Override
        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;

    /**
     * Column ids are copied from DownloadInfo_ so they always agree with the entity info and the
     * model.
     */
    private static final int __ID_videoId = DownloadInfo_.videoId.id;
    private static final int __ID_title = DownloadInfo_.title.id;
    private static final int __ID_start = DownloadInfo_.start.id;
    private static final int __ID_end = DownloadInfo_.end.id;
    private static final int __ID_status = DownloadInfo_.status.id;
    private static final int __ID_createTime = DownloadInfo_.createTime.id;
    private static final int __ID_definition = DownloadInfo_.definition.id;

    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
    * Puts an object into its ObjectBox instance.
    */
    @Override
    public final long put(DownloadInfo entity) {
        String videoId = entity.getVideoId();

        // A null value turns into property id 0 for its slot, so videoId, title and createTime are
        // simply not written when null.
        int __id1 = videoId != null ? __ID_videoId : 0;

        String title = entity.getTitle();

        int __id2 = title != null ? __ID_title : 0;

        Date createTime = entity.getCreateTime();

        int __id6 = createTime != null ? __ID_createTime : 0;

        // start and end fill long slots; status and definition fill int slots; createTime is
        // stored as its epoch millis from getTime, and as 0 when its id is 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, videoId, __id2, title, 0, null, 0, null, __ID_start, entity.getStart(), __ID_end, entity.getEnd(), __id6, __id6 != 0 ? createTime.getTime() : 0, __ID_status, entity.getStatus(), __ID_definition, entity.getDefinition(), 0, 0, 0, 0, 0, 0);
        // The store's id is written back so the same object is updated, not added again, on its
        // next put.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
