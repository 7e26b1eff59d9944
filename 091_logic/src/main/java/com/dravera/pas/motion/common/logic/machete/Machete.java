package com.dravera.pas.motion.common.logic.machete;

/**
 * Executor of Machete Task. Handles the Machete Reception and Sending.
 */
public interface Machete extends Runnable {
    /**
     * Set the Timeout of the machete server.
     * 
     * @param timeout
     */
    public abstract void setTimeout(int timeout);

    /**
     * Broadcast the network for machete devices. Results will be send to the
     * MacheteEvent.
     * 
     * @see MacheteEvent
     */
    public abstract void scanForDevices();

    /**
     * Configure a machete device. Set the data in actualObject. Return value
     * will be send to MacheteEvent.
     * 
     * @param actualObject
     *            the new values
     * @return true once the configuration task is started
     * @see MacheteEvent
     */
    public abstract boolean configureDevice(MacheteData actualObject);

    /**
     * Send a Ping Packet to the given Machete Device.
     * 
     * @param data
     *            The Target.
     */
    public abstract void sendPing(MacheteData data);

    /**
     * Set the Network Interface Card. Important to broadcast on that device.
     * 
     * @param nicAddress
     *            the address string
     */
    public abstract void setNICaddress(String nicAddress);
}
