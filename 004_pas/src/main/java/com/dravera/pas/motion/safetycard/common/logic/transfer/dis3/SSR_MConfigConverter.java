/*
 * Maps the SSR_M safety function's ten safe parameters to and from its DIS transfer configuration.
 * doExport looks up each value by name in the safety function's parameter map, turns it into a
 * string and writes it into the config. doImport reads the same ten fields and stores them back
 * under the same names. Compared with SSR, it adds a hysteresis switch on the config and a
 * hysteresis value on the axis. Delay time, hysteresis and tolerance activation and constant
 * monitoring stay on the config. Speed limits, the hysteresis value and the tolerance values go on
 * its single SSR_MAxis node.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MConfig;

import java.util.Map;

/** Safety function config converter class for import and export the safety function SSR_M into/out of DIS
 * configuration. */
public class SSR_MConfigConverter extends ASafetyFunctionConfigConverter {

   /** Creates new instance.
    * @param sf DIS safety function
    * @param fc DIS import/export safety function configuration */
   public SSR_MConfigConverter(SafetyFunction sf, SSR_MConfig fc) {
      // Only an SSR_MConfig is accepted here, which is what both transfer directions depend on
      // when they cast the function config.
      super(sf, fc);
   }

   @Override
   public void doExport() throws SafetyLoopException {
      // The cast holds because getFunctionConfig() is expected to return the SSR_MConfig given to
      // the constructor.
      SSR_MConfig fc = (SSR_MConfig)getFunctionConfig();
      // Keys are parameter name strings, so each SSR_M_* constant's getParamName() selects one
      // safe parameter.
      Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

      fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_DELAY_TIME.getParamName())));
      // The hysteresis activation flag is a function-wide setting, so it sits on the config beside
      // the tolerance flag rather than on the axis.
      fc.setHyst_active(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_HYST_ACTIVE.getParamName())));
      fc.setTol_active(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_TOL_ACTIVE.getParamName())));
      fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_CONST_MON.getParamName())));


      // The axis node is looked up by its concrete SSR_MAxis class, which carries the hysteresis
      // value that the plain SSR axis lacks.
      SSR_MAxis axis = getSingleAxisNode(SSR_MAxis.class);
      axis.setTol_period(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_TOL_PERIOD.getParamName())));
      axis.setSpeed_min(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_SPEED_MIN.getParamName())));
      axis.setSpeed_max(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_SPEED_MAX.getParamName())));
      // The hysteresis value is written next to the speed limits and is read back in doImport
      // under the same SSR_M_HYST_VALUE name.
      axis.setHyst_value(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_HYST_VALUE.getParamName())));
      axis.setTol_time(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_TOL_TIME.getParamName())));
      axis.setTol_value(safeVal2Str(spm.get(SafetyParameterNames.SSR_M_TOL_VALUE.getParamName())));
   }

   @Override
   protected void doImport() throws SafetyLoopException {
      // Import mirrors export: every string on the config and its axis goes back into the safety
      // function's safe parameters.
      SSR_MConfig fc = (SSR_MConfig)getFunctionConfig();
      Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();

      // The ten names used here are the same set as in doExport, which is what lets a value
      // survive an export followed by an import.
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_DELAY_TIME.getParamName(), fc.getDelay_time());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_TOL_ACTIVE.getParamName(), fc.getTol_active());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_HYST_ACTIVE.getParamName(), fc.getHyst_active());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_CONST_MON.getParamName(), fc.getConst_mon());

      // The same single SSR_MAxis node read here is the one that export filled.
      SSR_MAxis axis = getSingleAxisNode(SSR_MAxis.class);
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_HYST_VALUE.getParamName(), axis.getHyst_value());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_SPEED_MAX.getParamName(), axis.getSpeed_max());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_SPEED_MIN.getParamName(), axis.getSpeed_min());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_TOL_PERIOD.getParamName(), axis.getTol_period());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_TOL_TIME.getParamName(), axis.getTol_time());
      setSafeParam(paramMap, SafetyParameterNames.SSR_M_TOL_VALUE.getParamName(), axis.getTol_value());
   }

   /** {@inheritDoc} */
   @Override
   protected Axis createFunctionConfigSpecificAxisNodeInstance() {
      // Creates a new SSR_MAxis through the factory singleton, so the axis node has the type that
      // getSingleAxisNode(SSR_MAxis.class) asks for.
      return Dis3transferFactory.eINSTANCE.createSSR_MAxis();
   }


}
