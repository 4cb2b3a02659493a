/*
 * Another name for LocationCallback, so the two types are interchangeable.
 */
package app.location

typealias OnLocationListener = LocationCallback
