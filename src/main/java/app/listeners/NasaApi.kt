package app.listeners

import app.geo.EvChargingStation
import app.images.WebcamModelMain
import app.model.ApodModel
import app.weather.WeatherForecast
import epic.model.EpicModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import satellite.SatelliteModel

/*This interface contains the Rest Apis used by this application*/

interface NasaApi {

    //nasa apod (astronomy picture of the day)
    @GET("https://api.nasa.gov/planetary/apod?")
    fun getApod(
        @Query("api_key") api_key: String?
    ): Call<ApodModel>

    //nasa epic (earth polychromatic imaging camera)
    @GET("https://api.nasa.gov/EPIC/api/natural/images?")
    fun getEpic(
        @Query("api_key") api_key: String?
    ): Call<List<EpicModel>>

    //satellites above a fixed location, by category code
    @GET("https://api.n2yo.com/rest/v1/satellite/above/33.5222455/73.1539248/0/90/{code}?")
    fun getSattellite(
        @Path("code") code: String,
        @Query("apiKey") api_key: String?
    ): Call<SatelliteModel>

    //weather forecast
    @GET("https://api.openweathermap.org/data/2.5/forecast?")
    fun getForecast(
        @Query("lat") lat: Double,
        @Query("lon") lng: Double,
        @Query("appid") api_key: String
    ): Call<WeatherForecast>

    //earth cams using windy api
    @GET("https://api.windy.com/api/webcams/v2/list/country={country_code}/limit=100?")
    fun getWebCams(
        @Path("country_code") code: String,
        @Query("key") api_key: String,
        @Query("show") show: String
    ): Call<WebcamModelMain>

    //nearby places of the given categories
    @GET("https://api.foursquare.com/v3/places/search")
    fun getNearByPlaces(
        @Header("Authorization") api_key: String,
        @Query("client_id") clientId: String?,
        @Query("client_secret") clientSecret: String?,
        @Query("v") v: String?,
        @Query("radius") radius: Int,
        @Query("ll") latLan: String?,
        @Query("limit") limit: Int,
        @Query("categories") categories: String?
    ): Call<EvChargingStation>

    //nearby chargers
    @GET("https://api.foursquare.com/v3/places/search?")
    fun getEvStation(
        @Header("Authorization") api_key: String,
        @Query("client_id") clientId: String?,
        @Query("client_secret") clientSecret: String?,
        @Query("v") v: String?,
        @Query("radius") radius: Int,
        @Query("ll") latLan: String?,
        @Query("categories") categories: Int,
        @Query("limit") limit: Int
    ): Call<EvChargingStation>
}
