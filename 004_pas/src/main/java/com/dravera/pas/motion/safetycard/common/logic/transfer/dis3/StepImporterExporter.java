package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Step;

import java.util.Map;

/** This class is responsible for the import and export of the step elements from and into the DIS */
public class StepImporterExporter {

   /** index of the brake parameter name */
   protected static final int BRAKE_INDEX = 0;

   /** index of the current parameter name */
   protected static final int CURRENT_INDEX = 1;

   /** index of the duration parameter name */
   protected static final int DURATION_INDEX = 2;

   /** index of the enable parameter name */
   protected static final int ENABLE_INDEX = 3;

   /** index of the number parameter name */
   protected static final int NUMBER_INDEX = 4;

   /** importing the step elements into the given parameter map
    * 
    * @param step
    *           the step from the DIS config
    * @param params
    *           SafetyParameterNames array of the step parameters
    * @param paramMap
    *           the parameter map for storing the data
    * @throws SafetyLoopException
    *            for failure to set the safe parameter */

   protected static void importSteps(Step step, SafetyParameterNames[] params, Map<String, SafeParameter> paramMap)
         throws SafetyLoopException {
      // Only one step is handled per call, despite the plural name; the params array must hold the
      // step's names at the index constants.
      importStep(step, paramMap, params);
   }

   /**
    * Copies brake, current, duration and enable from the step into the map. NUMBER_INDEX is never
    * read here, so the step number is not imported; params needs at least four entries, or an
    * ArrayIndexOutOfBoundsException is thrown.
    */
   private static void importStep(Step step, Map<String, SafeParameter> paramMap, SafetyParameterNames[] params)
         throws SafetyLoopException {

      String brake = step.getBrake();
      DIS3TransferModelUtil.setSafeParam(paramMap, params[BRAKE_INDEX].getParamName(), brake);
      String current = step.getCurrent();
      DIS3TransferModelUtil.setSafeParam(paramMap, params[CURRENT_INDEX].getParamName(), current);
      String duration = step.getDuration();
      DIS3TransferModelUtil.setSafeParam(paramMap, params[DURATION_INDEX].getParamName(), duration);
      String enable = step.getEnable();
      DIS3TransferModelUtil.setSafeParam(paramMap, params[ENABLE_INDEX].getParamName(), enable);

   }

   /** exporting the step parameters into the Axis part of DIS Model
    * @param axis
    *           the AxisModel element from the DIS config
    * @param number
    *           which is used by the create step method
    * @param paramMap
    *           the parameter map
    * @param params
    *           the SafetyParameterNames array of the step parameters
    * @return returns the created Step instance
    * @throws SafetyLoopException
    *            for failure to get the parameter values */
   protected static Step exportStep(Axis axis, int number, Map<String, SafeParameter> paramMap,
         SafetyParameterNames[] params) throws SafetyLoopException {

      // Resolves the parameter names at indices 0 to 3 of params; the step number comes from the
      // number argument, not from params.
      String brake = params[BRAKE_INDEX].getParamName();
      String current = params[CURRENT_INDEX].getParamName();
      String duration = params[DURATION_INDEX].getParamName();
      String enable = params[ENABLE_INDEX].getParamName();
      return createStep(paramMap, axis, number, brake, current, duration, enable);
   }

   /** creating the step instance and filling it with parameter values and adding it to the axis elements
    * @param spm
    *           the parameter map
    * @param axis
    *           the AxisModel element from the DIS config
    * @param number
    *           indicate the step number
    * @param brake
    *           the brake parameter name
    * @param current
    *           the current parameter name
    * @param duration
    *           the duration parameter name
    * @param enable
    *           the enable parameter name
    * @return returns the created Step instance
    * @throws SafetyLoopException
    *            for failure to get the parameter values */

   protected static Step createStep(Map<String, SafeParameter> spm, Axis axis, int number, String brake, String current,
         String duration, String enable) throws SafetyLoopException {

      // The number is stored as its decimal string, for example 3 becomes "3".
      Step step = Dis3transferFactory.eINSTANCE.createStep();
      step.setNum(String.valueOf(number));

      step.setBrake(DIS3TransferModelUtil.safeParameterValue2String(spm.get(brake)));
      step.setCurrent(DIS3TransferModelUtil.safeParameterValue2String(spm.get(current)));
      step.setDuration(DIS3TransferModelUtil.safeParameterValue2String(spm.get(duration)));
      step.setEnable(DIS3TransferModelUtil.safeParameterValue2String(spm.get(enable)));

      // The new step is added to the axis's step list as a side effect, so each call adds one more
      // entry; calling twice with the same number gives duplicate steps.
      axis.getStep().add(step);

      return step;
   }
}
