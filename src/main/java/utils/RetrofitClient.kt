package utils

// The forecast screen's name for the app's one Retrofit service holder.
typealias RetrofitClient = app.location.ApiClient
