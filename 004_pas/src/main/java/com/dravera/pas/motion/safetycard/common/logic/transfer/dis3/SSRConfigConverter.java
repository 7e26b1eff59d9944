/*
 * Maps the SSR safety function's eight safe parameters to and from its DIS transfer configuration.
 * doExport reads each value from the safety function's parameter map by name, turns it into a
 * string and writes it to the config. doImport reads the same eight fields back and stores them
 * under the same names. Delay time, tolerance activation and constant monitoring live on the
 * config itself. Speed limits and the three tolerance values live on its single SSRAxis node,
 * which both directions look up by class.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRConfig;

import java.util.Map;

/**
 * Safety function config converter class for import and export the safety function SSR into/out of DIS
 * configuration.
 */
public class SSRConfigConverter extends ASafetyFunctionConfigConverter {

   /**
    * Creates new instance.
    * 
    * @param sf
    *           DIS safety function
    * @param fc
    *           DIS import/export safety function configuration
    */
   public SSRConfigConverter(SafetyFunction sf, SSRConfig fc) {
      // The constructor accepts only an SSRConfig, which is what lets both transfer directions
      // cast getFunctionConfig() back to SSRConfig.
      super(sf, fc);
   }

   @Override
   public void doExport() throws SafetyLoopException {
      // This cast relies on getFunctionConfig() returning the SSRConfig handed to the constructor.
      SSRConfig fc = (SSRConfig)getFunctionConfig();
      // All lookups below index this map by the parameter's name string, taken from
      // SafetyParameterNames.
      Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

      // Function-wide settings are written to the config node itself, not to the axis.
      fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SSR_DELAY_TIME.getParamName())));
      fc.setTol_active(safeVal2Str(spm.get(SafetyParameterNames.SSR_TOL_ACTIVE.getParamName())));
      fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SSR_CONST_MON.getParamName())));
      // The axis node is fetched by its concrete class, so the speed and tolerance values below
      // land on the SSR-specific axis type.
      SSRAxis axis = getSingleAxisNode(SSRAxis.class);

      // The five axis values are written here and read back in doImport under the same SSR_*
      // names, which keeps export and import symmetric.
      axis.setSpeed_min(safeVal2Str(spm.get(SafetyParameterNames.SSR_SPEED_MIN.getParamName())));
      axis.setSpeed_max(safeVal2Str(spm.get(SafetyParameterNames.SSR_SPEED_MAX.getParamName())));
      axis.setTol_period(safeVal2Str(spm.get(SafetyParameterNames.SSR_TOL_PERIOD.getParamName())));
      axis.setTol_time(safeVal2Str(spm.get(SafetyParameterNames.SSR_TOL_TIME.getParamName())));
      axis.setTol_value(safeVal2Str(spm.get(SafetyParameterNames.SSR_TOL_VALUE.getParamName())));
   }

   @Override
   protected void doImport() throws SafetyLoopException {
      // Import reverses export: config strings are read and stored back into the safety function's
      // safe parameters.
      SSRConfig fc = (SSRConfig)getFunctionConfig();
      Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();

      // Each parameter name must match the one used in doExport, or a value would not round-trip.
      setSafeParam(paramMap, SafetyParameterNames.SSR_DELAY_TIME.getParamName(), fc.getDelay_time());
      setSafeParam(paramMap, SafetyParameterNames.SSR_TOL_ACTIVE.getParamName(), fc.getTol_active());
      setSafeParam(paramMap, SafetyParameterNames.SSR_CONST_MON.getParamName(), fc.getConst_mon());

      // The same single SSRAxis node as in export supplies the axis-level strings.
      SSRAxis axis = getSingleAxisNode(SSRAxis.class);
      setSafeParam(paramMap, SafetyParameterNames.SSR_SPEED_MAX.getParamName(), axis.getSpeed_max());
      setSafeParam(paramMap, SafetyParameterNames.SSR_SPEED_MIN.getParamName(), axis.getSpeed_min());
      setSafeParam(paramMap, SafetyParameterNames.SSR_TOL_PERIOD.getParamName(), axis.getTol_period());
      setSafeParam(paramMap, SafetyParameterNames.SSR_TOL_TIME.getParamName(), axis.getTol_time());
      setSafeParam(paramMap, SafetyParameterNames.SSR_TOL_VALUE.getParamName(), axis.getTol_value());
   }

   /**
    * {@inheritDoc}
    * 
    */
   @Override
   protected Axis createFunctionConfigSpecificAxisNodeInstance() {
      // Creates a fresh SSR-specific axis node through the transfer model's factory singleton, so
      // the axis type matches the SSRAxis class that getSingleAxisNode asks for.
      return Dis3transferFactory.eINSTANCE.createSSRAxis();
   }

}
