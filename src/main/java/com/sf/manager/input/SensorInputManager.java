/*
 * Registers Android sensor listeners through the system SensorManager, obtained from the main
 * manager's application, and keeps at most one listener per sensor type in a map. registerSensor
 * first undoes any listener already held for that type, then registers the new one at normal delay
 * and records it. unregisterSensor removes the listener from both the system and the map. destroy
 * unregisters every stored listener from all its sensors and empties the map.
 */
package com.sf.manager.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.sf.manager.IAbstractManager;

import java.util.HashMap;

public class SensorInputManager implements ISensorInputManager {

    protected IAbstractManager main_manager;
    /**
     * At most one listener per sensor type, so unregisterSensor knows which one to remove.
     */
    protected HashMap<Integer, SensorEventListener> hm_sensor;
    
    public SensorInputManager(IAbstractManager main_manager) {
        this.main_manager = main_manager;
        init();
    }

    private void init() {
        hm_sensor = new HashMap<Integer, SensorEventListener>();
    }


    public void destroy() {
        for (SensorEventListener listener : hm_sensor.values()) {
            unregisterListener(listener);
        }
        hm_sensor.clear();
    }


    public void registerSensor(int type, SensorEventListener listener) {
        // 先卸载原有的事件
        unregisterSensor(type);
        
        SensorManager mSensorManager = (SensorManager) main_manager.getMain_app().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(type);
        // If the device has no default sensor of this type, nothing is registered or stored and no
        // error is reported.
        if(sensor != null) {
            mSensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            setSensorEventListener(type, listener);
        }
    }


    public void unregisterSensor(int type) {
        SensorManager mSensorManager = (SensorManager) main_manager.getMain_app().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(type);
        // When there is no default sensor the map entry is left as it is. registerSensor never
        // stores an entry in that case, so there is nothing to remove.
        if(sensor != null) {
            SensorEventListener eventListener = getSensorEventListener(type);
            if(eventListener != null) {
                mSensorManager.unregisterListener(eventListener, sensor);
            }
            
            removeSensorEventListener(type);
        }
    }


    public void unregisterListener(SensorEventListener listener) {
        SensorManager mSensorManager = (SensorManager) main_manager.getMain_app().getSystemService(Context.SENSOR_SERVICE);
        // Unregisters the listener from every sensor but does not touch hm_sensor.
        mSensorManager.unregisterListener(listener);
    }
    
    protected SensorEventListener getSensorEventListener(int type) {
        return hm_sensor.get(type);
    }
    
    
    protected void setSensorEventListener(int type, SensorEventListener listener) {
        hm_sensor.put(type, listener);
    }
    
    protected void removeSensorEventListener(int type) {
        hm_sensor.remove(type);
    }
    
}
