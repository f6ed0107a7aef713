/*
 * Defines two integer status constants: SUCCESS as 1 and NO_DATA as 2.
 */
package com.galnovo.hyperlink.data

object StatusCode {
    const val NO_DATA = 2
    const val SUCCESS = 1
}
