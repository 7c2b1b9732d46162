/*
 * Describes the DownloadInfo entity to ObjectBox: its name, entity id 2, eight properties (id,
 * video id, title, start, end, status, creation time and definition) and an id reader. The static
 * Property constants can be used to build queries. DownloadInfoCursor takes its column ids from
 * here, and the store creates cursors through __CURSOR_FACTORY. Every id must match the model in
 * MyObjectBox.
 */
package com.welmenix.solnenia.videoview.download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DownloadInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadInfo_ implements EntityInfo<DownloadInfo> {

    public static final String __DB_NAME = "DownloadInfo";

    /**
     * Entity id 2 is the value given to entity.id in MyObjectBox.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DownloadInfo";

    public static final Class<DownloadInfo> __ENTITY_CLASS = DownloadInfo.class;

    public static final CursorFactory<DownloadInfo> __CURSOR_FACTORY = new DownloadInfoCursor.Factory();

    @Internal
    static final DownloadInfoIdGetter __ID_GETTER = new DownloadInfoIdGetter();

    public final static DownloadInfo_ __INSTANCE = new DownloadInfo_();

    /**
     * Ordinals run 0 to 7 and property ids 1 to 8, the same ids that the model assigns in
     * MyObjectBox.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    public final static Property videoId = new Property(1, 2, String.class, "videoId");

    public final static Property title = new Property(2, 3, String.class, "title");

    public final static Property start = new Property(3, 4, long.class, "start");

    public final static Property end = new Property(4, 5, long.class, "end");

    public final static Property status = new Property(5, 6, int.class, "status");

    /**
     * createTime is typed Date here; the cursor stores it as a long millisecond value.
     */
    public final static Property createTime = new Property(6, 7, Date.class, "createTime");

    public final static Property definition = new Property(7, 8, int.class, "definition");

    /**
     * Array order must follow the ordinals so index and property agree.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            title,
            start,
            end,
            status,
            createTime,
            definition
    };

    public final static Property __ID_PROPERTY = id;

    /**
     * These overrides return literals that duplicate the static constants above; both must change
     * together.
     */
    @Override
    public String getDbName() {
        return "DownloadInfo";
    }

    @Override
    public Class<DownloadInfo> getEntityClass() {
        return DownloadInfo.class;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public String getEntityName() {
        return "DownloadInfo";
    }

    @Override
    public IdGetter<DownloadInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DownloadInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Unlike the VideoPosition getter, this reads the id through getId() rather than a field.
     */
    @Internal
    static final class DownloadInfoIdGetter implements IdGetter<DownloadInfo> {
        @Override
        public long getId(DownloadInfo object) {
            return object.getId();
        }
    }
}
