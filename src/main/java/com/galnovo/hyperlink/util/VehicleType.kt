/*
 * Vehicle categories, each tied to its exact display text, with a lookup from that text.
 */
package com.galnovo.hyperlink.util

enum class VehicleType(val type: String) {
    TWO_WHEELER("TWO WHEELER"),
    THREE_WHEELER("THREE WHEELER"),
    LMV("LMV"),
    HGV("HGV");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or unknown text, such as "two wheeler", falls
         * back to TWO_WHEELER.
         */
        fun getFromTypeValue(rawValue: String?): VehicleType = when (rawValue) {
            TWO_WHEELER.type -> TWO_WHEELER
            THREE_WHEELER.type -> THREE_WHEELER
            LMV.type -> LMV
            HGV.type -> HGV
            else -> TWO_WHEELER
        }
    }
}
