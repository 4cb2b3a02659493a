// Compile piece for the copy of Okio's internals in app/bytes: tells the "getsockname failed" AssertionError that
// closing a socket throws on some Android versions.
package app.net

val AssertionError.isAndroidGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") == true
