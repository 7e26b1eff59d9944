package com.dravera.pas.motion.common.logic.machete;

/**
 * Event interface for callback.
 */
public interface MacheteEvent {
    /**
     * Will be called with type dependent on the MacheteTask.
     * In case of MacheteQuery (scanForDevices) input will be:
     * ArrayList&lt;MacheteData&gt;
     * In case of MacheteConfig (configureDevice) it will be a Boolean.
     * @param data
     */
    public void signalMacheteEvent(Object data);
}
