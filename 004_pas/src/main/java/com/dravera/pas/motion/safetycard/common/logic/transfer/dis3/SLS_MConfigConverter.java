/*
 * Converts the SLS_M safety function's parameters between its safe parameters and its transfer
 * config, using the SLS fields plus hysteresis. The config holds delay time, hysteresis-active,
 * constant monitoring and tolerance-active. The single axis node holds the hysteresis value,
 * tolerance period, tolerance time, tolerance value and speed threshold. doExport fills these nine
 * fields with safeVal2Str strings taken from the name-keyed parameter map, and doImport writes
 * each one back with setSafeParam under the same name.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MConfig;

import java.util.Map;

public class SLS_MConfigConverter extends ASafetyFunctionConfigConverter{

	public SLS_MConfigConverter(SafetyFunction sf,
			SLS_MConfig fc) {
		super(sf, fc);
	}

	@Override
	protected void doExport() throws SafetyLoopException {
		// The cast assumes getFunctionConfig returns the SLS_MConfig passed to the constructor;
		// any other type throws ClassCastException.
		SLS_MConfig fc = (SLS_MConfig) getFunctionConfig();
		Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
		
		// A name missing from the map makes get return null, so safeVal2Str's handling of null
		// decides the stored value.
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_DELAY_TIME.getParamName())));
		fc.setHyst_active(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_HYST_ACTIVE.getParamName())));
		fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_CONST_MON.getParamName())));
		fc.setTol_active(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_TOL_ACTIVE.getParamName())));
		
		// The class argument types the result, so the five axis setters below act on an SLS_MAxis
		// without a cast.
		SLS_MAxis axis = getSingleAxisNode(SLS_MAxis.class);
		axis.setHyst_value(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_HYST_VALUE.getParamName())));
		axis.setTol_period(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_TOL_PERIOD.getParamName())));
		axis.setTol_time(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_TOL_TIME.getParamName())));
		axis.setTol_value(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_TOL_VALUE.getParamName())));
		axis.setSpeed_thr(safeVal2Str(spm.get(SafetyParameterNames.SLS_M_SPEED_THR.getParamName())));
	}

	@Override
	protected void doImport() throws SafetyLoopException {
		SLS_MConfig fc = (SLS_MConfig) getFunctionConfig();
		
		Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();
		
		// The four config-level names match export's, so each config field round-trips under one
		// parameter name.
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_HYST_ACTIVE.getParamName(), fc.getHyst_active());
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_CONST_MON.getParamName(), fc.getConst_mon());
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_TOL_ACTIVE.getParamName(), fc.getTol_active());
		
		SLS_MAxis axis = getSingleAxisNode(SLS_MAxis.class);
		// Axis fields are imported in a different order than they are exported, but both methods
		// cover the same five axis names. A field added to one method needs its twin in the other.
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_TOL_PERIOD.getParamName(), axis.getTol_period());
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_SPEED_THR.getParamName(), axis.getSpeed_thr());
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_TOL_TIME.getParamName(), axis.getTol_time());
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_TOL_VALUE.getParamName(), axis.getTol_value());
		setSafeParam(paramMap, SafetyParameterNames.SLS_M_HYST_VALUE.getParamName(), axis.getHyst_value());
	}
	
	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {	
		// Supplies the SLS_M axis type from the factory singleton, matching the class both
		// directions pass to getSingleAxisNode.
		return Dis3transferFactory.eINSTANCE.createSLS_MAxis();
	}

}
