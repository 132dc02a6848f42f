/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package ad.sensor;

import android.hardware.SensorManager;

import ad.util.ShakeDetector;

/** The shake sensor of the reward video: its detector and the manager it is registered with. */
public class ShakeSensor {
    public ShakeDetector detector;
    public SensorManager sensorManager;
}
