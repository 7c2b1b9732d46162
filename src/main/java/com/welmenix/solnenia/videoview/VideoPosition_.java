/*
 * Describes the VideoPosition entity to ObjectBox: its name, entity id 1, its three properties and
 * how to read an object's id. The static Property constants also serve in queries. The cursor
 * factory and id getter defined here are what VideoPositionCursor and the store use to read and
 * write objects. Names and ids here must match the model in MyObjectBox.
 */
package com.welmenix.solnenia.videoview;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VideoPosition". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VideoPosition_ implements EntityInfo<VideoPosition> {

    public static final String __DB_NAME = "VideoPosition";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "VideoPosition";

    public static final Class<VideoPosition> __ENTITY_CLASS = VideoPosition.class;

    public static final CursorFactory<VideoPosition> __CURSOR_FACTORY = new VideoPositionCursor.Factory();

    /**
     * Reads the id straight from the entity's public id field.
     */
    @Internal
    static final VideoPositionIdGetter __ID_GETTER = new VideoPositionIdGetter();

    public final static VideoPosition_ __INSTANCE = new VideoPosition_();

    /**
     * Each Property takes its ordinal first, then its model property id; the ids 1 to 3 equal
     * those in MyObjectBox.
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    public final static Property videoId = new Property(1, 2, String.class, "videoId");

    public final static Property position = new Property(2, 3, int.class, "position");

    /**
     * Array order follows the ordinals 0 to 2.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            position
    };

    public final static Property __ID_PROPERTY = id;

    /**
     * The overrides repeat the static constants as literals, so a rename or id change must touch
     * both.
     */
    @Override
    public String getDbName() {
        return "VideoPosition";
    }

    @Override
    public Class<VideoPosition> getEntityClass() {
        return VideoPosition.class;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getEntityName() {
        return "VideoPosition";
    }

    @Override
    public IdGetter<VideoPosition> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<VideoPosition> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    static final class VideoPositionIdGetter implements IdGetter<VideoPosition> {
        @Override
        public long getId(VideoPosition object) {
            return object.id;
        }
    }
}
