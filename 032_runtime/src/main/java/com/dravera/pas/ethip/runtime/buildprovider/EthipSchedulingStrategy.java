/*
 * Works out and reports the EtherNet/IP scheduling values for the build. Task cycle times are kept
 * in microseconds and divided by the microseconds-per-millisecond factor only for the text of
 * markers and messages. The initial data-node timing, the consumption grace time and the
 * production valid time are derived from the cycle time of a task, or from the first parent task.
 * The default task time comes from the device description data. Production-rate listing and
 * valid-time recalculation do nothing here, and the valid-time query throws.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class EthipSchedulingStrategy extends PObjectImpl implements
      ISchedulingStrategy
{

   // ----- Selections/Queries -------------------------------------

   private static Logger getLogger()
   {
      // The logger is fetched from the platform plugin on every call rather than kept in a field.
      return PlatformCorePlugin.getLogger(EthipSchedulingStrategy.class);
   }

   private static void logTrace(String message)
   {
      // Trace output is written only when trace is enabled, but the message has already been built
      // by the caller.
      if (getLogger().isTraceEnabled())
      {
         getLogger().trace(message);
      }
   }

   @Override
   public void applyTaskCycleTimeStrategy(SSPSystemEntity entity2apply, long cycleTime)
   {
      // The device name is read once because every task in the loop belongs to the same entity.
      String deviceName = entity2apply.getParentDevice().getDeviceName();
      for (Task t : entity2apply.getTasks())
      {
         // Null entries in the task list are skipped, so they produce no marker.
         if (t != null)
         {
            // Integer division truncates toward zero: if the factor is 1000, a cycle time of 2500
            // microseconds is shown as 2.
            long taskCycleTimeToBuild = t.getCycleTime() / EthipDDFUtils.getMicroSecondsInAMilliSecond();
            String message = NLS.bind(Messages.EthipBuilder_CycleTime, deviceName, String.valueOf(taskCycleTimeToBuild));
            // One info-level build results marker is created for each non-null task.
            PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, message, null, BuildManager.isBuildRunning());
            logTrace(message);
         }
      }
   }

   /**
    * A new empty list is returned on every call, so callers get no rates and may change the list
    * freely.
    */
   @Override
   public EList<Long> returnAllProductionRates(SSPSystemEntity entity)
   {
      //no operation required
      return new BasicEList<Long>();
   }
   

   @Override
   public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> rates) 
   {

      // Every variable is assigned below, so the null initial values are never used.
      String message = null, modelName = null, cycleTimeToBuild = null, minCycTime = null, maxCycTime = null;

      modelName = task.getParentEntity().getParentDevice().getDeviceName();
      cycleTimeToBuild = String.valueOf(task.getCycleTime() / EthipDDFUtils.getMicroSecondsInAMilliSecond());
      minCycTime = String.valueOf(task.getMinimalCycleTime() / EthipDDFUtils.getMicroSecondsInAMilliSecond());
      maxCycTime = String.valueOf(task.getMaximalCycleTime() / EthipDDFUtils.getMicroSecondsInAMilliSecond());

      // NLS.bind fills {0} with the device name, {1} with the cycle time to build, {2} with the
      // minimum and {3} with the maximum, all truncated to milliseconds.
      message = NLS.bind(Messages.EthipBuilder_CycleTime_Build_Min, new String[]
      { modelName, cycleTimeToBuild, minCycTime, maxCycTime });

      logTrace(message);

      return message;
   }

   @Override
   public String getGreaterThanMax(Task task, long taskCycleTimeValue) 
   {

      String message = null, modelName = null, minCycTime = null, maxCycTime = null, cycleTimeToBuild = null;

      modelName = task.getParentEntity().getParentDevice().getDeviceName();
      // The cycle time to build is the passed value, not the task's own cycle time, which goes
      // into the fifth placeholder.
      cycleTimeToBuild = String.valueOf(taskCycleTimeValue / EthipDDFUtils.getMicroSecondsInAMilliSecond());
      minCycTime = String.valueOf(task.getMinimalCycleTime() / EthipDDFUtils.getMicroSecondsInAMilliSecond());
      maxCycTime = String.valueOf(task.getMaximalCycleTime() / EthipDDFUtils.getMicroSecondsInAMilliSecond());

      // A fifth argument {4} carries the task's current cycle time, so this message needs one more
      // placeholder than the minimum message.
      message = NLS.bind(Messages.EthipBuilder_CycleTime_Build_Max, new String[]
      { modelName, cycleTimeToBuild, minCycTime, maxCycTime,
            String.valueOf(task.getCycleTime() / EthipDDFUtils.getMicroSecondsInAMilliSecond()) });

      logTrace(message);

      return message;
   }

   @Override
   public DataNode determineInitialDataNodeTiming(Task task, DataFlowNode parentNode)
   {
      //return timing for this DataNode generated by this task, using the
      // task's cycle time and whether it is fixed
      long timing = task.getCycleTime();
      boolean fixedTiming = task.isFixedCycleTime();

      logTrace(String.format("Initial timing for task '%s', is fixed='%s' and cycleTime = '%s' microseconds.",
            task.getTaskName(), fixedTiming, timing));
      // The node takes the raw cycle time in microseconds together with the task's fixed-cycle
      // flag.
      return new DataNode(fixedTiming, timing);
   }

   @Override
   public void determineConsumptionGraceTime(Consumption scope2Grace)
   {
      // A consumption that does not take part in scheduling keeps whatever grace time it already
      // has.
      if (scope2Grace.isSchedulingParticipant())
      {
         // todo: find out what kind of timeout is picked up
         // by the device
         long timeout = scope2Grace.getParentTasks().get(0).getCycleTime() + EthipDDFUtils.getMicroSecondsInAMilliSecond();
         // Grace time is the first parent task's cycle time plus one millisecond in microseconds:
         // 4000 + 1000 = 5000 if the factor is 1000. An empty parent task list makes get(0) throw.
         scope2Grace.setGraceTime(timeout);
         logTrace(String.format("Grace time for '%s' set at '%s' microseconds.", scope2Grace.getConsumptionName(),
               timeout));
      }
   }

   @Override
   public boolean determineProductionValidTime(Production scope2Valid, long validTimeHint)
   {
      // calculate the 'valid time' in system ticks for the production
      logTrace("Ethip System Production Name: " + scope2Valid.getProductionName());
      long validTime = 0;
      boolean valueExists = false;
      // The multiplier scales the first parent task's cycle time before the conversion to ticks.
      long multiplier = scope2Valid.getCycleMultiplier(); 
      // valid time is the task cycle time times multiplier * 2,
      // expressed in system cycle ticks
      validTime = (scope2Valid.getParentTasks().get(0).getCycleTime() * multiplier * 2) / 
            (scope2Valid.getParentTasks().get(0).getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime());

      // Example: a cycle time of 4000, a multiplier of 3 and a tick time of 500 give 4000*3*2/500
      // = 48 ticks. The integer division truncates, and a tick time of zero throws
      // ArithmeticException.
      scope2Valid.setValidTime(validTime);

      logTrace(String.format("Valid time in system ticks set as '%s' microseconds.", validTime));

      // Always returns false, because valueExists is never changed after it is set.
      return valueExists;
   }

   @Override
   public long queryProductionValidTime(Production scope2Valid)
   {
      // Any call throws IllegalStateException, so callers must not reach this method.
      throw new IllegalStateException("This has no callers!");
   }
   
   /**
    * Recalculation leaves the production unchanged.
    */
   @Override
   public void recalculateProductionValidTime(Production productionToRecalculate)
   {
      // intentionally empty
   }
   

   @Override
   public long getDefaultTaskTime(Task task)
   {
      // The device supplies the order number and firmware release cycle number that select the
      // default value.
      PilzDevice devicePl = task.getParentEntity().getParentDevice();
      // default cycle time from the DDF, converted from milliseconds to microseconds
      long cycletime = 
            EthipDDFUtils.getEthipEntityCycletimeDefault(String.valueOf(devicePl.getDeviceOrderNumber()),
                                                         (int) devicePl.getFirmwareInformation().getReleaseCycleNumber())
                                                         * EthipDDFUtils.getMicroSecondsInAMilliSecond();

      logTrace(String.format("The Ethernet/IP default task time is '%s' .", cycletime));
      // The result is in microseconds; the release cycle number is cast to int before the lookup.
      return cycletime;
   }

}
