/*
 * Turns sensor readings into shake callbacks: each event's first three values are divided by Earth
 * gravity, combined into one magnitude in g, and the listener set through setListener is called
 * when that magnitude exceeds 2.3. Events that arrive while no listener is set are dropped, and
 * any exception thrown while handling an event goes to the catch block.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import h5.a_2
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    interface ShakeListener {
        fun onShake()
    }

    private var listener: ShakeListener? = null

    fun setListener(listener: ShakeListener?) {
        if (a_2.d(this)) return
        try {
            this.listener = listener
        } catch (e: Throwable) {
            a_2.b(e, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // ignore
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (a_2.d(this)) return
        try {
            listener?.run {
                // Destructuring reads only the first three values; an array shorter than three
                // throws, which the catch block below receives.
                val (x, y, z) = event.values
                val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()
                // At rest with (0, 0, 9.81) this is 1.0 g; with (20, 0, 9.81) it is about 2.27 g.
                val gForce = sqrt(gX*gX + gY*gY + gZ*gZ)

                // Strictly greater, so exactly 2.3 g does not fire.
                if (gForce > 2.3) {
                    onShake()
                }
            }
        } catch (e: Throwable) {
            a_2.b(e, this)
        }
    }

    companion object
}
