/*
 * Lets the utils package use app.location.LocationTracker under the name LocationRepository.
 */
package utils

typealias LocationRepository = app.location.LocationTracker
