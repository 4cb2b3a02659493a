/*
 * Lets the location package refer to app.location.LocationCallback by this name.
 */
package location

typealias LocationCallback = app.location.LocationCallback
