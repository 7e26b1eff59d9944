/*
 * Converts the SLP_M safety function's parameters between its safe parameters and its transfer
 * config, in the SLP layout with hysteresis added. The config holds constant monitoring, delay
 * time and hysteresis-active. The single axis node holds minimum and maximum position, the
 * hysteresis value and the safe-range setting. Export turns each map entry into a string with
 * safeVal2Str and stores it, and import passes each stored string to setSafeParam under the
 * matching SafetyParameterNames entry.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MConfig;

import java.util.Map;

public class SLP_MConfigConverter extends ASafetyFunctionConfigConverter{

	public SLP_MConfigConverter(SafetyFunction sf, SLP_MConfig fc) {
		super(sf,fc);
	}
	
	/**
	 * Declared public while doImport stays protected, so callers outside the package and the class
	 * hierarchy can run the export directly.
	 */
	@Override
	public void doExport() throws SafetyLoopException {
		SLP_MConfig fc = (SLP_MConfig) this.getFunctionConfig();
	
		// Each lookup is by parameter name; a name the map lacks passes null to safeVal2Str.
		Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
		fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SLP_M_CONST_MON.getParamName())));
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SLP_M_DELAY_TIME.getParamName())));
		fc.setHyst_active(safeVal2Str(spm.get(SafetyParameterNames.SLP_M_HYST_ACTIVE.getParamName())));
		
		SLP_MAxis axis = getSingleAxisNode(SLP_MAxis.class);
		axis.setPos_min(safeVal2Str(spm.get(SafetyParameterNames.SLP_M_POS_MIN.getParamName())));
		axis.setPos_max(safeVal2Str(spm.get(SafetyParameterNames.SLP_M_POS_MAX.getParamName())));
		axis.setHyst_value(safeVal2Str(spm.get(SafetyParameterNames.SLP_M_HYST_VALUE.getParamName())));
		// SLP_M_SAFE_RANGE is stored in range_invert, and the last call in doImport reads it back
		// under the same name.
		axis.setRange_invert(safeVal2Str(spm.get(SafetyParameterNames.SLP_M_SAFE_RANGE.getParamName())));		
	}
	
	@Override
	protected void doImport() throws SafetyLoopException{
		SLP_MConfig fc = (SLP_MConfig) this.getFunctionConfig();
		
		Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();
		
		// Import writes all seven names that export reads, though in a different order. Keep the
		// two lists matched when adding a field.
		setSafeParam(paramMap, SafetyParameterNames.SLP_M_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(paramMap, SafetyParameterNames.SLP_M_HYST_ACTIVE.getParamName(), fc.getHyst_active());
		setSafeParam(paramMap, SafetyParameterNames.SLP_M_CONST_MON.getParamName(), fc.getConst_mon());
		
		SLP_MAxis axis = getSingleAxisNode(SLP_MAxis.class);
		setSafeParam(paramMap, SafetyParameterNames.SLP_M_POS_MAX.getParamName(), axis.getPos_max());
		setSafeParam(paramMap, SafetyParameterNames.SLP_M_POS_MIN.getParamName(), axis.getPos_min());
		setSafeParam(paramMap, SafetyParameterNames.SLP_M_HYST_VALUE.getParamName(), axis.getHyst_value());
		setSafeParam(paramMap, SafetyParameterNames.SLP_M_SAFE_RANGE.getParamName(), axis.getRange_invert());
	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		// Supplies an SLP_M-specific axis node from the factory singleton, matching the SLP_MAxis
		// type that both directions request from getSingleAxisNode.
		return Dis3transferFactory.eINSTANCE.createSLP_MAxis();
	}
}
