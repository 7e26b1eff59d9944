/*
 * Maps the SLS safety function's speed-limit parameters between its safe parameters and its
 * transfer config. Delay time, constant monitoring and tolerance-active sit on the config. Speed
 * threshold, tolerance period, tolerance time and tolerance value sit on the single axis node.
 * doExport reads each value from the name-keyed parameter map and stores its safeVal2Str string,
 * and doImport passes each stored string back to setSafeParam.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSConfig;

import java.util.Map;

public class SLSConfigConverter extends ASafetyFunctionConfigConverter{

	public SLSConfigConverter(SafetyFunction sf,
			SLSConfig fc) {
		super(sf, fc);
	}

	@Override
	protected void doExport() throws SafetyLoopException {
		// The cast works only if getFunctionConfig returns the SLSConfig given to the constructor;
		// otherwise it throws ClassCastException.
		SLSConfig fc = (SLSConfig) getFunctionConfig();
		Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
				
		// A name missing from the map makes get return null, leaving safeVal2Str to decide the
		// stored string.
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SLS_DELAY_TIME.getParamName())));
		fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SLS_CONST_MON.getParamName())));
		fc.setTol_active(safeVal2Str(spm.get(SafetyParameterNames.SLS_TOL_ACTIVE.getParamName())));
		
		// getSingleAxisNode is typed by its class argument, so its result is assigned to SLSAxis
		// with no cast.
		SLSAxis axis = getSingleAxisNode(SLSAxis.class);
		axis.setSpeed_thr(safeVal2Str(spm.get(SafetyParameterNames.SLS_SPEED_THR.getParamName())));
		axis.setTol_period(safeVal2Str(spm.get(SafetyParameterNames.SLS_TOL_PERIOD.getParamName())));
		axis.setTol_time(safeVal2Str(spm.get(SafetyParameterNames.SLS_TOL_TIME.getParamName())));
		axis.setTol_value(safeVal2Str(spm.get(SafetyParameterNames.SLS_TOL_VALUE.getParamName())));
	}

	@Override
	protected void doImport() throws SafetyLoopException {
		SLSConfig fc = (SLSConfig) getFunctionConfig();
		
		Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();
	
		// Import starts with tolerance-active, reversing export's order for the config fields.
		// Both methods still cover the same seven names, and must keep doing so when fields
		// change.
		setSafeParam(paramMap, SafetyParameterNames.SLS_TOL_ACTIVE.getParamName(), fc.getTol_active());
		setSafeParam(paramMap, SafetyParameterNames.SLS_CONST_MON.getParamName(), fc.getConst_mon());
		setSafeParam(paramMap, SafetyParameterNames.SLS_DELAY_TIME.getParamName(), fc.getDelay_time());
		
		SLSAxis axis = getSingleAxisNode(SLSAxis.class);
		setSafeParam(paramMap, SafetyParameterNames.SLS_SPEED_THR.getParamName(), axis.getSpeed_thr());
		setSafeParam(paramMap, SafetyParameterNames.SLS_TOL_PERIOD.getParamName(), axis.getTol_period());
		setSafeParam(paramMap, SafetyParameterNames.SLS_TOL_TIME.getParamName(), axis.getTol_time());
		setSafeParam(paramMap, SafetyParameterNames.SLS_TOL_VALUE.getParamName(), axis.getTol_value());
	}
	
	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {	
		return Dis3transferFactory.eINSTANCE.createSLSAxis();
	}

}
