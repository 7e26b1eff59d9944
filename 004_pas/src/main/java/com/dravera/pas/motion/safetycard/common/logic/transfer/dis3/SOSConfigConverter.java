/*
 * Copies the SOS safety function's parameters between the DIS safe-parameter map and an SOSConfig
 * transfer object, in both directions. doExport looks up each named SafeParameter, turns it into a
 * string with safeVal2Str and writes it to three function-level fields and to the position window
 * on the single SOSAxis node. doImport walks the same four parameter names and passes the config
 * and axis values back through setSafeParam. The axis is requested as SOSAxis, the same type the
 * factory override creates.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSConfig;

import java.util.Map;

/**
 * Converter class that writes data from SafetyCard's DIS data model to an
 * instance of SOSConfig.
 */
public class SOSConfigConverter extends ASafetyFunctionConfigConverter {

	public SOSConfigConverter(final SafetyFunction sf, final SOSConfig fc) {
		super(sf, fc);

	}

	@Override
	protected void doExport() throws SafetyLoopException {
		// The constructor takes an SOSConfig, and this cast expects getFunctionConfig to hand that
		// type back.
		final SOSConfig fc = (SOSConfig) getFunctionConfig();
		final Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

		fc.setAuto_sos(safeVal2Str(spm.get(SafetyParameterNames.SOS_AUTO_SOS.getParamName())));
		fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SOS_DELAY_TIME.getParamName())));
		fc.setStandstill_thr(safeVal2Str(spm.get(SafetyParameterNames.SOS_STANDSTILL_THR.getParamName())));

		// pos_win belongs to the axis node, not the config, so it is written only after the single
		// SOSAxis has been fetched.
		final SOSAxis axis = getSingleAxisNode(SOSAxis.class);
		axis.setPos_win(safeVal2Str(spm.get(SafetyParameterNames.SOS_POS_WIN.getParamName())));
	}

	@Override
	protected void doImport() throws SafetyLoopException {
		final SOSConfig fc = (SOSConfig) getFunctionConfig();
		final Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();



		setSafeParam(paramMap, SafetyParameterNames.SOS_AUTO_SOS.getParamName(), fc.getAuto_sos());
		setSafeParam(paramMap, SafetyParameterNames.SOS_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(paramMap, SafetyParameterNames.SOS_STANDSTILL_THR.getParamName(), fc.getStandstill_thr());

		final SOSAxis axis = getSingleAxisNode(SOSAxis.class);
		setSafeParam(paramMap, SafetyParameterNames.SOS_POS_WIN.getParamName(), axis.getPos_win());

	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		// Builds an empty SOSAxis from the factory singleton; this is the type doExport and
		// doImport ask getSingleAxisNode for.
		return Dis3transferFactory.eINSTANCE.createSOSAxis();
	}

}
