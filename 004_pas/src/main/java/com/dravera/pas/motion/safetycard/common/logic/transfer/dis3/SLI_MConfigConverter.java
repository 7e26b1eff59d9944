/*
 * Converts the SLI_M safety function's safe parameters to and from its transfer config, in the SLI
 * layout with hysteresis added. The config holds the delay time and hysteresis-active. The single
 * axis node holds the positive and negative increments and the hysteresis value. Export reads each
 * parameter from the name-keyed map and stores its safeVal2Str string, and import hands each
 * stored string back to setSafeParam under the same name.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MConfig;

import java.util.Map;

public class SLI_MConfigConverter extends ASafetyFunctionConfigConverter {
		
	public SLI_MConfigConverter(SafetyFunction sf, SLI_MConfig fc) {
		super(sf,fc);		
	}

	@Override
	protected void doExport() throws SafetyLoopException {		
		SLI_MConfig fc = (SLI_MConfig) this.getFunctionConfig();
		Map<String,SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SLI_M_DELAY_TIME.getParamName())));
		fc.setHyst_active(safeVal2Str(spm.get(SafetyParameterNames.SLI_M_HYST_ACTIVE.getParamName())));
		
		// getSingleAxisNode takes the axis class as its argument, and its result is assigned to
		// SLI_MAxis with no cast. The config-level fields are already set at this point.
		SLI_MAxis axis = getSingleAxisNode(SLI_MAxis.class);
		axis.setPos_incr(safeVal2Str(spm.get(SafetyParameterNames.SLI_M_INCREMENT_POS.getParamName())));
		axis.setNeg_incr(safeVal2Str(spm.get(SafetyParameterNames.SLI_M_INCREMENT_NEG.getParamName())));
		axis.setHyst_value(safeVal2Str(spm.get(SafetyParameterNames.SLI_M_HYST_VALUE.getParamName())));
	}
	
	@Override
	protected void doImport() throws SafetyLoopException {
		SLI_MConfig fc = (SLI_MConfig) this.getFunctionConfig();
		Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
		
		setSafeParam(spm, SafetyParameterNames.SLI_M_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(spm, SafetyParameterNames.SLI_M_HYST_ACTIVE.getParamName(), fc.getHyst_active());
		
		// Import uses the same five parameter names as export, each paired with the same field, so
		// a field added to one method needs its twin in the other.
		SLI_MAxis axis = getSingleAxisNode(SLI_MAxis.class);
		setSafeParam(spm, SafetyParameterNames.SLI_M_INCREMENT_POS.getParamName(), axis.getPos_incr());
		setSafeParam(spm, SafetyParameterNames.SLI_M_INCREMENT_NEG.getParamName(), axis.getNeg_incr());
		setSafeParam(spm, SafetyParameterNames.SLI_M_HYST_VALUE.getParamName(), axis.getHyst_value());
	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		// Supplies the SLI_M axis type from the factory singleton, matching the class both
		// directions pass to getSingleAxisNode.
		return Dis3transferFactory.eINSTANCE.createSLI_MAxis();
	}
}
