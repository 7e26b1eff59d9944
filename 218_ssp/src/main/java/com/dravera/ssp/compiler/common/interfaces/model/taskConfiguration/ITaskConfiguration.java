package com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public interface ITaskConfiguration extends Serializable
{

   /**
    * @return the taskName
    */
   String getTaskName();


   /**
    * @return the priority
    */
   int getPriority();


   /**
    * @return the intervalTime
    */
   long getIntervalTime();


   /**
    * @return the watchDogTime
    */
   long getWatchDogTime();
   
   
   /**
    * @return the watchdogCounter
    */
   int getWatchdogCounter();


   /**
    * @return the programPouName
    */
   String getProgramPouName();


   /**
    * @return the programInstanceName
    */
   String getProgramInstanceName();


   /**
    * In following code example is 'var1' an accessed consumption:
    * 
    * program program1
    * use consumptions: var1:in, var2:in;
    * use productions: var3:out;
    * end_use
    * 
    * @return the accessedConsumptions
    */
   ArrayList<String> getAccessedConsumptions();


   /**
    * In following code example is 'var3' an accessed production:
    * 
    * program program1
    * use consumptions: var1:in, var2:in;
    * use productions: var3:out;
    * end_use
    * 
    * @return the accessedProductions
    */
   ArrayList<String> getAccessedProductions();


   /**
    * A task can have an edge listener on any consumption.
    * 
    * In following code example only 'var1' can have an edge listener attached:
    * 
    * program program1
    * use consumptions: var1:in:NV:pin46 edge pos, var2:in:NV;
    * use productions: var3:out;
    * end_use
    * 
    * @return Null if no edge listener is configured
    */
   IInterruptRecord getInterruptInformation();


   /**
    * The key represents the accessed production variable name and the value the accessed production resource name.
    * 
    * @return the accessedProductionMap
    */
   Map<String, String> getAccessedProductionMap();


   /**
    * The key represents the accessed consumption variable name and the value the accessed consumption resource name.
    * 
    * @return the Map<String, String> accessedConsumptionMap
    */
   Map<String, String> getAccessedConsumptionMap();


   /**
    * No "starts by 1" rule is stated here, unlike the event task numbers in
    * ITaskConfigurationTable, so do not assume the same base.
    */
   int getTaskNumber();

}
