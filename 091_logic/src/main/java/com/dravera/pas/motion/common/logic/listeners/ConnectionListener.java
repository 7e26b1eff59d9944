package com.dravera.pas.motion.common.logic.listeners;

import com.dravera.pas.motion.common.logic.terminal.ConnectionState;

/**
 * Interface for classes listening on a motion device and updating statuses
 */
public interface ConnectionListener
{

   /**
    * Method passing the new status while listening to the device.
    * 
    * @param status
    *           {@link ConnectionState} to state the driver and / or connection state for decorators
    *           and others
    */
   public void setStatus(ConnectionState status);
}
