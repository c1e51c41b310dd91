/*
 * Maps each kind of added network item to the EntityType it is stored as, and gives it a numeric
 * id from its declared position. Several entries share an entity type, so entityType alone cannot
 * tell them apart: FAT_BOX, VIRTUAL_FAT and AUTO_FAT all give FAT, and MISSING_ROAD and CAMERA
 * both give ROAD.
 */
package com.dravibex.fiverse.core.enums

enum class AddNwLayerType {
    MISSING_ROAD {
        override val entityType: EntityType
            get() = EntityType.ROAD
    },
    BUILDING {
        override val entityType: EntityType
            get() = EntityType.BUILDING
    },
    FAT_BOX {
        override val entityType: EntityType
            get() = EntityType.FAT
    },
    TENTATIVE_ODF {
        override val entityType: EntityType
            get() = EntityType.TENTATIVE_ODF
    },
    POLE {
        override val entityType: EntityType
            get() = EntityType.POLE
    },
    MARKER {
        override val entityType: EntityType
            get() = EntityType.ROAD_MARKER
    },
    LANE_SURVEY {
        override val entityType: EntityType
            get() = EntityType.LANE_SURVEY
    },
    OTB {
        override val entityType: EntityType
            get() = EntityType.OTB
    },
    MANHOLE {
        override val entityType: EntityType
            get() = EntityType.MANHOLE
    },
    HANDHOLE {
        override val entityType: EntityType
            get() = EntityType.HANDHOLE
    },
    ROAD_CLOSURE {
        override val entityType: EntityType
            get() = EntityType.ROAD_CLOSURE
    },
    HOUSE_PIN {
        override val entityType: EntityType
            get() = EntityType.HOUSE_PIN
    },
    /**
     * VIRTUAL_FAT and AUTO_FAT differ from FAT_BOX only by id: 3, 13 and 14.
     */
    VIRTUAL_FAT {
        override val entityType: EntityType
            get() = EntityType.FAT
    },
    AUTO_FAT {
        override val entityType: EntityType
            get() = EntityType.FAT
    },
    /**
     * Id 15, sharing ROAD with MISSING_ROAD, which has id 1.
     */
    CAMERA {
        override val entityType: EntityType
            get() = EntityType.ROAD
    };

    abstract val entityType: EntityType

    // Entity type id that the image and form screens pass as "entityTypeId": the position in
    // this list, from 1 (building 2, tentative ODF 4, pole 5, manhole 9, handhole 10, road
    // closure 11).
    val id: Int
        get() = ordinal + 1
    /**
     * Same value as id, so inserting or reordering entries shifts both: an entry added before
     * BUILDING would move BUILDING from 2 to 3.
     */
    val entityId: Int
        get() = id
}
