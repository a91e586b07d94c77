/*
 * Contract for attaching and detaching Android SensorEventListener objects by sensor type code,
 * with teardown from IManager.
 */
package com.sf.manager.input;

import android.hardware.SensorEventListener;

import com.sf.manager.IManager;

public interface ISensorInputManager extends IManager{

    public void registerSensor(int sensor_type,SensorEventListener sel);

    public void unregisterSensor(int sensor_type);

    public void unregisterListener(SensorEventListener eventListener);


}
