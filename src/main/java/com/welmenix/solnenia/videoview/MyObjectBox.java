/*
 * Builds the ObjectBox store configuration for the two persisted entities, DownloadInfo and
 * VideoPosition. builder() pairs the serialized model from getModel with each entity's generated
 * info class. The entity and property ids written here must match the ids in DownloadInfo_ and
 * VideoPosition_; a mismatch breaks the mapping between objects and stored data.
 */
package com.welmenix.solnenia.videoview;

import com.welmenix.solnenia.videoview.download.DownloadInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Callers finish this builder (for example with a context and build) to open the store; both
     * entity infos must be registered or that entity cannot be boxed.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DownloadInfo_.__INSTANCE);
        builder.entity(VideoPosition_.__INSTANCE);
        return builder;
    }

    /**
     * The last-entity pair repeats DownloadInfo's id pair, and each entity's last-property pair
     * repeats its highest property's pair. Adding an entity or property means raising these to the
     * new highest ids.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        //指定lastEntityId
        modelBuilder.lastEntityId(2, 784494896369872541L);
        //指定lastIndexId
        modelBuilder.lastIndexId(0, 0);
        //指定lastRelationId
        modelBuilder.lastRelationId(0, 0);

        ModelBuilder.EntityBuilder entity = modelBuilder.entity("DownloadInfo");
        //实体id信息
        entity.id(2, 784494896369872541L).lastPropertyId(8, 8026355621140449886L);
        //实体类信息
        entity.flags(1);
        //每个字段的信息，包括字段名，字段类型，字段唯一id等
        entity.property("id", 6).id(1, 3941442315229974788L).flags(5);
        // Property ids 1 to 8 here equal the ids in the DownloadInfo_ Property constants, and the
        // order matches their ordinals.
        entity.property("videoId", 9).id(2, 8571322352490782425L);
        entity.property("title", 9).id(3, 6161739521540342729L);
        entity.property("start", 6).id(4, 5841394733666973017L).flags(4);
        entity.property("end", 6).id(5, 1463755345971326574L).flags(4);
        entity.property("status", 5).id(6, 8736129282717743663L).flags(4);
        entity.property("createTime", 10).id(7, 7923012287926124342L);
        entity.property("definition", 5).id(8, 8026355621140449886L).flags(4);
        entity.entityDone();

        // VideoPosition has entity id 1, the value VideoPosition_ returns from getEntityId; its
        // three property ids match that class.
        ModelBuilder.EntityBuilder entity2 = modelBuilder.entity("VideoPosition");
        //实体id信息
        entity2.id(1, 4715491107792244848L).lastPropertyId(3, 191709996147832910L);
        //实体类信息
        entity2.flags(1);
        //每个字段的信息，包括字段名，字段类型，字段唯一id等
        entity2.property("id", 6).id(1, 5305264974449690803L).flags(5);
        entity2.property("videoId", 9).id(2, 8314307228983403728L);
        entity2.property("position", 5).id(3, 191709996147832910L).flags(4);
        entity2.entityDone();

        return modelBuilder.build();
    }
}
