/*
 * Unchecked exception with no message or cause; its type is the signal.
 */
package com.galnovo.hyperlink.exception

class AuthenticationException : RuntimeException() {

}
