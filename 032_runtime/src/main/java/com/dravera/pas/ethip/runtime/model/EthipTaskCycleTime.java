package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A single location where the cycle times for an Ethernet/IP device are
 * stored
 * 
 */
public interface EthipTaskCycleTime extends EObject
{

   // ----- Selections/Queries -------------------------------------

   /**
    * Gets the ethip cycle time.
    * 
    * @return the EtherNet/IP cycle time in microseconds, from DDF, task cycle time
    */
   public long getEthipCycleTime();
   
   /**
    * Gets the minimum ethip task cycle time.
    * 
    * @return the minimum Task Cycle Time on the EtherNet/IP protocol
    */
   public long getEthipTaskCycleTimeMin();

   /**
    * Sets the minimum task cycle time.
    * 
    * @param newValue
    *           the the minimum task cycle time
    */
   public void setEthipTaskCycleTimeMin(long newValue);

   /**
    * Gets the RPI.
    * 
    * @return the RPI
    */
   public long getEthipTaskRPI();

   /**
    * Sets the rpi.
    * 
    * @param newValue
    *           the new RPI
    */
   public void setEthipTaskRPI(long newValue);

}
