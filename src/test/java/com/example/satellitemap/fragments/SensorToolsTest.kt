package com.example.satellitemap.fragments

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Compass, level and magnetic field screens fed through the sensor manager, as a device feeds them. */
@RunWith(RobolectricTestRunner::class)
class SensorToolsTest {
    private val sensorManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private lateinit var accelerometer: Sensor
    private lateinit var magnetometer: Sensor

    @Before
    fun addSensors() {
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensorManager).addSensor(accelerometer)
        shadowOf(sensorManager).addSensor(magnetometer)
    }

    private fun send(sensor: Sensor, vararg values: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build()
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <F : androidx.fragment.app.Fragment> open(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun levelBubbleFollowsPitchAndRoll() {
        val level = open(DigitalLevel())
        // Top edge raised by 30 degrees: pitch -30, roll 0.
        send(accelerometer, 0f, 9.81f * 0.5f, 9.81f * 0.8660254f)
        send(magnetometer, 0f, 22f, -42f)
        assertEquals(-3.0f, level.binding.levelView.x, 0.01f)
        assertEquals(0.0f, level.binding.levelView.y, 0.01f)
    }
}
