/*
 * Writes VideoPosition objects into ObjectBox. VideoPosition_ hands out the nested Factory, and
 * the store uses it to create a cursor per transaction. put reads the entity's public fields,
 * passes them to the native collect call and copies the returned id back into the object.
 */
package com.welmenix.solnenia.videoview;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class VideoPositionCursor extends Cursor<VideoPosition> {
    /** Internal usage only. */
    @Internal
    static final class Factory implements CursorFactory<VideoPosition> {
        @Override
        public Cursor<VideoPosition> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideoPositionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final VideoPosition_.VideoPositionIdGetter ID_GETTER = VideoPosition_.__ID_GETTER;

    /**
     * Property ids are read from VideoPosition_ once, so the column numbers stay in step with the
     * entity info.
     */
    private static final int __ID_videoId = VideoPosition_.videoId.id;
    private static final int __ID_position = VideoPosition_.position.id;

    public VideoPositionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoPosition_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoPosition entity) {
        return ID_GETTER.getId(entity);
    }

    /**
    * Puts an object into its ObjectBox instance.
    */
    @Override
    public final long put(VideoPosition entity) {
        String videoId = entity.videoId;

        // A null videoId is passed with property id 0, which leaves that string out of the write.
        int __id1 = videoId != null ? __ID_videoId : 0;

        // Unused string and number slots are filled with 0 and null; position goes in a number
        // slot under its own property id.
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, videoId, 0, null, 0, null, 0, null, __ID_position, entity.position, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The object gets the id the store used, so a later put of the same object updates that
        // record.
        entity.id = __assignedId;

        return __assignedId;
    }
}
