/*
 * Copies the SOS_M safety function's parameters between the DIS safe-parameter map and an
 * SOS_MConfig transfer object, in both directions. doExport looks up each named SafeParameter,
 * converts it with safeVal2Str and writes four values to the config and two to the single
 * SOS_MAxis node. doImport uses the same six SOS_M parameter names and hands each config or axis
 * value to setSafeParam. Unlike SOS, this function also carries hysteresis settings: the on/off
 * flag sits on the config and the hysteresis value sits on the axis.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MConfig;

import java.util.Map;

/**
 * Converter class that writes data from SafetyCard's DIS data model to an
 * instance of SOS_MConfig.
 */
public class SOS_MConfigConverter extends ASafetyFunctionConfigConverter {

	public SOS_MConfigConverter(final SafetyFunction sf, final SOS_MConfig fc) {
		super(sf, fc);

	}

	@Override
	protected void doExport() throws SafetyLoopException {
		// The constructor takes an SOS_MConfig, and this cast expects getFunctionConfig to return
		// it.
		final SOS_MConfig fc = (SOS_MConfig) getFunctionConfig();
		final Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

		fc.setAuto_sos(safeVal2Str(spm.get(SafetyParameterNames.SOS_M_AUTO_SOS.getParamName())));
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SOS_M_DELAY_TIME.getParamName())));
		fc.setHyst_active(safeVal2Str(spm.get(SafetyParameterNames.SOS_M_HYST_ACTIVE.getParamName())));
		fc.setStandstill_thr(safeVal2Str(spm.get(SafetyParameterNames.SOS_M_STANDSTILL_THR.getParamName())));

		// hyst_value and pos_win are per-axis fields, so they go on the fetched SOS_MAxis.
		// hyst_active stays on the config above.
		final SOS_MAxis axis = getSingleAxisNode(SOS_MAxis.class);
		axis.setHyst_value(safeVal2Str(spm.get(SafetyParameterNames.SOS_M_HYST_VALUE.getParamName())));
		axis.setPos_win(safeVal2Str(spm.get(SafetyParameterNames.SOS_M_POS_WIN.getParamName())));
	}

	@Override
	protected void doImport() throws SafetyLoopException {
		final SOS_MConfig fc = (SOS_MConfig) getFunctionConfig();
		final Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();



		// Import writes back the same six keys that export reads, using the same split between
		// config-level and axis-level fields.
		setSafeParam(paramMap, SafetyParameterNames.SOS_M_AUTO_SOS.getParamName(), fc.getAuto_sos());
		setSafeParam(paramMap, SafetyParameterNames.SOS_M_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(paramMap, SafetyParameterNames.SOS_M_HYST_ACTIVE.getParamName(), fc.getHyst_active());
		setSafeParam(paramMap, SafetyParameterNames.SOS_M_STANDSTILL_THR.getParamName(), fc.getStandstill_thr());

		final SOS_MAxis axis = getSingleAxisNode(SOS_MAxis.class);
		setSafeParam(paramMap, SafetyParameterNames.SOS_M_HYST_VALUE.getParamName(), axis.getHyst_value());
		setSafeParam(paramMap, SafetyParameterNames.SOS_M_POS_WIN.getParamName(), axis.getPos_win());
	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		// Creates an empty SOS_MAxis through the factory singleton, matching the class passed to
		// getSingleAxisNode.
		return Dis3transferFactory.eINSTANCE.createSOS_MAxis();
	}

}
