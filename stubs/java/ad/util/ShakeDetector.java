/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package ad.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** The reward video's shake detector; state 3 is "stopped". */
public class ShakeDetector implements SensorEventListener {
    public int state;

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
