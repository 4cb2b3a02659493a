package models

// Other names of the forecast reply models, as weather.kt imports them.
typealias WeatherForecast = app.weather.WeatherForecast
typealias ForecastItem = app.weather.ForecastItem
