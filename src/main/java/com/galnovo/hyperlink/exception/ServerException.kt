/*
 * Unchecked exception for server failures. Its code stays 0 except through the message-and-code
 * constructor, and only this module can reassign it.
 */
package com.galnovo.hyperlink.exception

/**
 * Custom Exception for server errors.
 */
class ServerException : RuntimeException {
    var code: Int = 0
        internal set

    constructor()

    constructor(message: String) : super(message) {}

    constructor(message: String, cause: Throwable) : super(message, cause) {}

    constructor(message: String, code: Int) : super(message) {
        this.code = code
    }

    constructor(cause: Throwable) : super(cause) {}
}
