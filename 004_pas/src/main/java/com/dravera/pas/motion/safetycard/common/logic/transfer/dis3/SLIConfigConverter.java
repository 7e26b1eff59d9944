/*
 * Maps the SLI safety function's three safe parameters to and from its transfer config. The delay
 * time sits on the config itself, and the positive and negative increments sit on its single axis
 * node. doExport looks each parameter up by its SafetyParameterNames name and stores the string
 * that safeVal2Str returns. doImport sends the same three values back through setSafeParam under
 * the same names.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIConfig;

import java.util.Map;

public class SLIConfigConverter extends ASafetyFunctionConfigConverter {
		
	public SLIConfigConverter(SafetyFunction sf,
			SLIConfig fc) {
		super(sf,fc);		
	}

	@Override
	protected void doExport() throws SafetyLoopException {		
		// The cast assumes getFunctionConfig returns the SLIConfig passed to the constructor; any
		// other type throws ClassCastException.
		SLIConfig fc = (SLIConfig) this.getFunctionConfig();
		Map<String,SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
		// If the map has no entry for a name, get returns null, so safeVal2Str decides what a
		// missing parameter becomes.
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SLI_DELAY_TIME.getParamName())));
		
		SLIAxis axis = getSingleAxisNode(SLIAxis.class);
		axis.setPos_incr(safeVal2Str(spm.get(SafetyParameterNames.SLI_INCREMENT_POS.getParamName())));
		axis.setNeg_incr(safeVal2Str(spm.get(SafetyParameterNames.SLI_INCREMENT_NEG.getParamName())));	
	}
	
	@Override
	protected void doImport() throws SafetyLoopException {
		SLIConfig fc = (SLIConfig) this.getFunctionConfig();
		Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
		
		setSafeParam(spm, SafetyParameterNames.SLI_DELAY_TIME.getParamName(), fc.getDelay_time());
		SLIAxis axis = getSingleAxisNode(SLIAxis.class);
		setSafeParam(spm, SafetyParameterNames.SLI_INCREMENT_POS.getParamName(), axis.getPos_incr());
		setSafeParam(spm, SafetyParameterNames.SLI_INCREMENT_NEG.getParamName(), axis.getNeg_incr());
	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		return Dis3transferFactory.eINSTANCE.createSLIAxis();
	}
}
