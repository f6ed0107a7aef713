/*
 * Unchecked exception pairing a message with a response body, which stays empty when only a
 * message is given.
 */
package com.galnovo.hyperlink.exception

/**
 * Exception to store data of response
 */
class ServerError : RuntimeException {

    constructor(message: String) : super(message) {
        this.errorBody = ""
    }

    constructor(message: String, errorBody: String) : super(message) {
        this.errorBody = errorBody
    }

    val errorBody: String

}
