package com.galnovo.hyperlink.util.imagepicker

import java.io.File

object FileUtils {

    /**
     * The name a picked photo is uploaded under, e.g. "profile_1600000000000.png" for "x.png".
     * A file without an extension is named as a jpg.
     */
    fun getBucketFileName(file: File): String =
        "profile_${System.currentTimeMillis()}.${file.extension.ifEmpty { "jpg" }}"
}
