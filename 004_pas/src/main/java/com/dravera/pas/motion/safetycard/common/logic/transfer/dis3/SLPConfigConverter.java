/*
 * Moves the SLP safety function's position-limit parameters between its safe parameters and its
 * transfer config. Delay time and constant monitoring sit on the config. Minimum position, maximum
 * position and the safe-range setting sit on the single axis node. doExport fills these fields
 * with strings from the name-keyed parameter map, and doImport writes each field back through
 * setSafeParam under the same name.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPConfig;

import java.util.Map;

public class SLPConfigConverter extends ASafetyFunctionConfigConverter{

	public SLPConfigConverter(SafetyFunction sf, SLPConfig fc) {
		super(sf,fc);
	}
	
	/**
	 * Declared public while doImport stays protected, so code outside the package and the class
	 * hierarchy can call it directly.
	 */
	@Override
	public void doExport() throws SafetyLoopException {
		SLPConfig fc = (SLPConfig) this.getFunctionConfig();
	
		Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SLP_DELAY_TIME.getParamName())));
		fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SLP_CONST_MON.getParamName())));
		
		SLPAxis axis = getSingleAxisNode(SLPAxis.class);
		axis.setPos_min(safeVal2Str(spm.get(SafetyParameterNames.SLP_POS_MIN.getParamName())));
		axis.setPos_max(safeVal2Str(spm.get(SafetyParameterNames.SLP_POS_MAX.getParamName())));
		// SLP_SAFE_RANGE is stored in the axis field range_invert. This line and the matching
		// import line define that pairing.
		axis.setRange_invert(safeVal2Str(spm.get(SafetyParameterNames.SLP_SAFE_RANGE.getParamName())));		
	}
	
	@Override
	protected void doImport() throws SafetyLoopException{
		SLPConfig fc = (SLPConfig) this.getFunctionConfig();
		
		Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();
		
		setSafeParam(paramMap, SafetyParameterNames.SLP_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(paramMap, SafetyParameterNames.SLP_CONST_MON.getParamName(), fc.getConst_mon());
		
		SLPAxis axis = getSingleAxisNode(SLPAxis.class);
		// Maximum is written before minimum here, the reverse of export. Each call names its own
		// parameter.
		setSafeParam(paramMap, SafetyParameterNames.SLP_POS_MAX.getParamName(), axis.getPos_max());
		setSafeParam(paramMap, SafetyParameterNames.SLP_POS_MIN.getParamName(), axis.getPos_min());
		setSafeParam(paramMap, SafetyParameterNames.SLP_SAFE_RANGE.getParamName(), axis.getRange_invert());
	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		return Dis3transferFactory.eINSTANCE.createSLPAxis();
	}	
}
