package com.galnovo.hyperlink.exception

/**
 * Thrown by the app's own checks (such as Validator); the message is meant to be shown to the user.
 */
class ApplicationException(message: String) : RuntimeException(message)
