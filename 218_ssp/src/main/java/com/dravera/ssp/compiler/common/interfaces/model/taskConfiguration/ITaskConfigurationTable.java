package com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This object is a simplified model of the module "Task Configuration".
 */
public interface ITaskConfigurationTable extends Serializable
{

   /**
    * @return the taskConfigurations
    */
   ArrayList<ITaskConfiguration> getTaskConfigurations();


   /**
    * The task number starts by 1!
    * 
    * @return the taskNumberForBeforeResetEvent
    */
   int getTaskNumberForBeforeResetEvent();


   /**
    * The task number starts by 1!
    * 
    * @return the taskNumberForShutdownEvent
    */
   int getTaskNumberForShutdownEvent();


   /**
    * The task number starts by 1!
    * 
    * @return the taskNumberForAfterResetEvent
    */
   int getTaskNumberForAfterResetEvent();


   /**
    * The task number starts by 1!
    * 
    * @return the taskNumberForStartEvent
    */
   int getTaskNumberForStartEvent();


   /**
    * The task number starts by 1!
    * 
    * @return the taskNumberForStopEvent
    */
   int getTaskNumberForStopEvent();


   /**
    * @return the taskNumberForOutOfBoundsEvent
    */
   int getTaskNumberForOutOfBoundsEvent();


   /**
    * @return the taskNumberForDivByZeroEvent
    */
   int getTaskNumberForDivByZeroEvent();

}
