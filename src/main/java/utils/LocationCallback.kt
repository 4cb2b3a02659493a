/*
 * Lets the utils package refer to app.location.LocationCallback by this name.
 */
package utils

typealias LocationCallback = app.location.LocationCallback
