/*
 * Two source kinds, AW and FIVERSE, with no data attached.
 */
package com.dravibex.fiverse.core.enums

enum class SourceType {
    AW,
    FIVERSE
}
