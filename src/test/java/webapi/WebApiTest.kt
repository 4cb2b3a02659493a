package webapi

import app.location.ApiClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The local server's answers through the app's Retrofit service: the rules the web screens rest on. */
class WebApiTest {
    private val api = ApiClient.retrofitService

    @Test
    fun satellitesAboveAreFilteredByCategoryAndRadius() {
        val amateur = api.getSattellite("18", "key").execute().body()!!
        assertEquals("Amateur radio", amateur.info!!.category)
        // SO-50 is on the far side of the Earth from the fixed observer, outside the 90 degrees.
        assertEquals(listOf(25544, 7530, 14781, 24278), amateur.above.map { it.satid })
        assertEquals(listOf("STARLINK-1007"), api.getSattellite("52", "key").execute().body()!!.above.map { it.satname })
        assertTrue(api.getSattellite("44", "key").execute().body()!!.above.isEmpty())
    }

    @Test
    fun placesAreWithinRadiusNearestFirstAndLimited() {
        val london = "51.5074,-0.1278"
        val ev = api.getEvStation("auth", "id", "secret", "20201114", 100000, london, 19006, 50).execute().body()!!
        val distances = ev.results.map { it.distance!! }
        assertEquals(listOf("Pod Point Charing Cross", "Tesla Supercharger Park Lane", "ChargePlace Battersea", "Ionity Cobham", "Shell Recharge Reading"), ev.results.map { it.name })
        assertEquals(distances.sorted(), distances)
        assertTrue(distances.last() in 70000..100000)
        // The restaurant 20 km out is left out of a 20000 m search; a limit of 1 keeps the nearest.
        val food = api.getNearByPlaces("auth", "id", "secret", "20201114", 20000, london, 20, "13065").execute().body()!!
        assertEquals(listOf("The Ivy", "Dishoom Covent Garden"), food.results.map { it.name })
        assertEquals("1-5 West St", food.results[0].location!!.address)
        assertEquals(listOf("The Ivy"), api.getNearByPlaces("auth", "id", "secret", "20201114", 20000, london, 1, "13065").execute().body()!!.results.map { it.name })
        assertFalse(api.getEvStation("", "id", "secret", "20201114", 100000, london, 19006, 50).execute().isSuccessful)
    }

    @Test
    fun webcamsOfACountryAndOfAnUnknownOne() {
        val gb = api.getWebCams("GB", "key", "webcams:image,player").execute().body()!!.result!!.webcams!!
        assertEquals(listOf("London: Tower Bridge", "Edinburgh: Castle"), gb.map { it.title })
        assertTrue(gb[0].player!!.day!!.embed!!.startsWith(server.baseUrl()))
        assertTrue(api.getWebCams("ZZ", "key", "webcams:image,player").execute().body()!!.result!!.webcams!!.isEmpty())
    }

    @Test
    fun builtImageUrlsFollowTheSetting() {
        val flag = "https://www.travel-advisory.info/_resources/flags/h100/gb.png"
        assertEquals(server.baseUrl() + "www.travel-advisory.info/_resources/flags/h100/gb.png", ApiClient.url(flag))
        System.clearProperty(ApiClient.BASE_PROPERTY)
        try {
            assertEquals(flag, ApiClient.url(flag))
        } finally {
            System.setProperty(ApiClient.BASE_PROPERTY, server.baseUrl())
        }
    }

    companion object {
        lateinit var server: LocalApiServer

        @BeforeClass @JvmStatic
        fun start() {
            server = LocalApiServer.startForApp()
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            System.clearProperty(ApiClient.BASE_PROPERTY)
        }
    }
}
