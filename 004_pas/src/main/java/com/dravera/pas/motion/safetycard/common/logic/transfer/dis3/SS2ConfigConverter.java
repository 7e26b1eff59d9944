/*
 * Copies the SS2 safety function's parameters between the DIS safe-parameter map and an SS2Config,
 * in both directions. doExport converts each looked-up SafeParameter with safeVal2Str and writes
 * four values to the config and four to the single SS2Axis node: deceleration ramp, position
 * error, position window and ramp monitoring. doImport passes the same eight values back through
 * setSafeParam under the same SS2 parameter names. No key is optional here, so every parameter is
 * exchanged whether or not it exists in the map.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Config;

import java.util.Map;

/**
 * Converter class that writes data from SafetyCard's DIS data model to an
 * instance of SS2Config.
 */
public class SS2ConfigConverter extends ASafetyFunctionConfigConverter {

	public SS2ConfigConverter(final SafetyFunction sf, final SS2Config fc) {
		super(sf, fc);

	}

	@Override
	protected void doExport() throws SafetyLoopException {
		// The constructor takes an SS2Config, and this cast expects getFunctionConfig to return
		// it.
		final SS2Config fc = (SS2Config) getFunctionConfig();
		final Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

		fc.setAuto_sos(safeVal2Str(spm.get(SafetyParameterNames.SS2_AUTO_SOS.getParamName())));
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SS2_DELAY_TIME.getParamName())));
		fc.setRamp_ctrl(safeVal2Str(spm.get(SafetyParameterNames.SS2_RAMP_CTRL.getParamName())));
		fc.setStandstill_thr(safeVal2Str(spm.get(SafetyParameterNames.SS2_STANDSTILL_THR.getParamName())));

		// These four values are per-axis, so they are written to the single SS2Axis node rather
		// than to the config.
		final SS2Axis axis = getSingleAxisNode(SS2Axis.class);
		axis.setDec_ramp(safeVal2Str(spm.get(SafetyParameterNames.SS2_DEC_RAMP.getParamName())));
		axis.setPos_err(safeVal2Str(spm.get(SafetyParameterNames.SS2_POS_ERR.getParamName())));
		axis.setPos_win(safeVal2Str(spm.get(SafetyParameterNames.SS2_POS_WIN.getParamName())));
		axis.setRamp_mon(safeVal2Str(spm.get(SafetyParameterNames.SS2_RAMP_MON.getParamName())));

	}

	@Override
	protected void doImport() throws SafetyLoopException {
		final SS2Config fc = (SS2Config) getFunctionConfig();
		final Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();

		setSafeParam(paramMap, SafetyParameterNames.SS2_AUTO_SOS.getParamName(), fc.getAuto_sos());
		setSafeParam(paramMap, SafetyParameterNames.SS2_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(paramMap, SafetyParameterNames.SS2_RAMP_CTRL.getParamName(), fc.getRamp_ctrl());
		setSafeParam(paramMap, SafetyParameterNames.SS2_STANDSTILL_THR.getParamName(), fc.getStandstill_thr());

		// Covers the same four axis keys as doExport but in a different sequence: ramp_mon comes
		// first and dec_ramp last. Each call writes its own key.
		final SS2Axis axis = getSingleAxisNode(SS2Axis.class);
		setSafeParam(paramMap, SafetyParameterNames.SS2_RAMP_MON.getParamName(), axis.getRamp_mon());
		setSafeParam(paramMap, SafetyParameterNames.SS2_POS_ERR.getParamName(), axis.getPos_err());
		setSafeParam(paramMap, SafetyParameterNames.SS2_POS_WIN.getParamName(), axis.getPos_win());
		setSafeParam(paramMap, SafetyParameterNames.SS2_DEC_RAMP.getParamName(), axis.getDec_ramp());
	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		// Creates an empty SS2Axis from the factory singleton, the type doExport and doImport
		// request from getSingleAxisNode.
		return Dis3transferFactory.eINSTANCE.createSS2Axis();
	}

}
