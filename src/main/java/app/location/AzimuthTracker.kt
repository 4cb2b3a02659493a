/*
 * onSensorChanged keeps the latest accelerometer and magnetic vectors in gravity and geomagnetic.
 * Once each sensor has reported at least once, every event from either sensor rebuilds the
 * rotation matrix and orientation and calls the azimuth and axis listeners. Listeners should be
 * set with setListener before start, because events that arrive with null listeners only update
 * the stored vectors. stop unregisters both sensors at once.
 */
package app.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Reads the accelerometer and the magnetic field sensor between start() and stop(). From both it
 * reports the azimuth (degrees 0-360, 0 = magnetic north) and the pitch and roll (degrees); each
 * magnetic field event is also handed on as its x, y, z in µT.
 */
class AzimuthTracker(context: Context) : SensorEventListener {

    /**
     * Receives the azimuth in the range 0 up to, but not including, 360.
     */
    interface AzimuthListener {
        fun onNewAzimuth(azimuth: Float)
    }

    /**
     * x is the pitch and y is the roll, both in degrees.
     */
    interface AxisListener {
        fun axis(x: Float, y: Float)
    }

    interface MagneticFieldListener {
        fun magneticField(x: Float, y: Float, z: Float)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Copies of the last readings, because the framework may reuse the event's values array.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * Orientation is withheld until both sensors have delivered a reading.
     */
    private var hasGravity = false
    private var hasGeomagnetic = false
    private var azimuthListener: AzimuthListener? = null
    private var axisListener: AxisListener? = null
    private var magneticFieldListener: MagneticFieldListener? = null

    fun setListener(azimuth: AzimuthListener, axis: AxisListener, magneticField: MagneticFieldListener) {
        azimuthListener = azimuth
        axisListener = axis
        magneticFieldListener = magneticField
    }

    fun start() {
        // A missing sensor is skipped silently. Without an accelerometer, magnetic values are
        // still reported, but orientation never is.
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    fun stop() {
        // The vectors and flags are kept, so after a restart the first event can combine a fresh
        // reading with an old one.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3)
            hasGravity = true
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3)
            hasGeomagnetic = true
            // Raw magnetic values are handed on before, and regardless of, the orientation step.
            magneticFieldListener?.magneticField(geomagnetic[0], geomagnetic[1], geomagnetic[2])
        }
        val rotation = FloatArray(9)
        // getRotationMatrix returns false for degenerate readings such as free fall, and then this
        // event reports nothing further.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotation, orientation)
            // orientation[0] is in radians from -π to π. For example, -0.5 rad gives -28.6°, which
            // +360 and %360 turn into 331.4, and 1.0 rad gives 57.3.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()) + 360) % 360
            azimuthListener?.onNewAzimuth(azimuth.toFloat())
            axisListener?.axis(
                Math.toDegrees(orientation[1].toDouble()).toFloat(),
                Math.toDegrees(orientation[2].toDouble()).toFloat()
            )
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
