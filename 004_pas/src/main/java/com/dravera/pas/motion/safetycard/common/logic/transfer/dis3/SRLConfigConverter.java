/*
 * Copies the SRL safety function's only parameter, reset_action, between the DIS safe-parameter
 * map and an SRLConfig. The function config has no axis node. For that reason the axis-related
 * overrides do nothing or return null, and ensureValidAxisCount rejects any config that carries an
 * axis. doExport and doImport each touch just the one key and never ask for an axis.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLConfig;

import java.util.Map;

/**
 * Converter class that writes data from SafetyCard's DIS data model to an
 * instance of SRLConfig.
 * 
 */
public class SRLConfigConverter extends ASafetyFunctionConfigConverter {

	public SRLConfigConverter(final SafetyFunction sf, final SRLConfig fc) {
		super(sf, fc);

	}

	@Override
	public void doExport() throws SafetyLoopException {
		final SRLConfig fc = (SRLConfig) getFunctionConfig();
		final Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

		// Only one value is exported. No axis fields exist for SRL.
		fc.setReset_action(safeVal2Str(spm.get(SafetyParameterNames.SRL_RESET_ACTION.getParamName())));

	}

	@Override
	protected void doImport() throws SafetyLoopException {
		final SRLConfig fc = (SRLConfig) getFunctionConfig();
		final Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();

		setSafeParam(paramMap, SafetyParameterNames.SRL_RESET_ACTION.getParamName(), fc.getReset_action());

	}

	/**
	 * No axis node exists, so there is no axis ID to write.
	 */
	@Override
	protected void exportAxisID() throws SafetyLoopException {
		// nothing to do, no axis node present in function configuration

	}

	/**
	 * Returns null because SRL has no axis. doExport and doImport here never call it, so nothing
	 * dereferences the result.
	 */
	@Override
	protected <T extends Axis> T getSingleAxisNode(final Class<T> clazz) throws SafetyLoopException {
		// no axis node present in function configuration
		return null;
	}

	@Override
	protected void ensureValidAxisCount() throws SafetyLoopException {
		// SRL requires exactly zero axis nodes. A config holding even one axis (size 1) raises the
		// illegal-axis-count SafetyLoopException.
		if (getFunctionConfig().getAxis().size() != 0) {
			throw new SafetyLoopException(
				Messages.ASafetyFunctionConfigConverter_IllegalAxisCountForSafetyFunction_SafetyLoopException);
		}

	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		// no axis node present in function configuration
		return null;
	}

}
