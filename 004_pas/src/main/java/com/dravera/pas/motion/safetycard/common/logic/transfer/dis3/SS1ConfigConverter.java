/*
 * Copies the SS1 safety function's parameters between the DIS safe-parameter map and an SS1Config
 * plus its single SS1Axis, in both directions. Values come from and go to the map returned by
 * getAllSafetyFunctionSafeParametersMap. A second map, taken from the function's own
 * safety-parameter container, is used only to test whether the optional brake-override and SIL3
 * STO keys exist. When a key is absent, its field is skipped on both export and import. The
 * ramp-monitoring axis value is exported through convertToString, which logs a warning when
 * conversion yields null.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Config;

import java.util.Map;

/**
 * Converter class that writes data from SafetyCard's DIS data model to an
 * instance of SS1Config.
 */
public class SS1ConfigConverter extends ASafetyFunctionConfigConverter {

	public SS1ConfigConverter(final SafetyFunction intSS1, final SS1Config extSS1) {
		super(intSS1, extSS1);

	}

	@Override
	protected void doExport() throws SafetyLoopException {
		final SS1Config external = (SS1Config) getFunctionConfig();
		final Map<String, SafeParameter> parameterMap = getAllSafetyFunctionSafeParametersMap();
		// Kept in a local because the same enum is used twice below, once for the presence check
		// and once for the lookup.
		final SafetyParameterNames brakeOverridePar = SafetyParameterNames.SS1_BRAKE_OVERRIDE;
		// sParMap serves only for containsParamKey checks. The values themselves are still read
		// from parameterMap.
		final Map<String, SafeParameter> sParMap = getSafetyFunction().getSafetyParametersContainer()
			.getSafetyParameters().map();

		external.setAuto_sto(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_AUTO_STO.getParamName())));
		external.setDelay_time(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_DELAY_TIME.getParamName())));
		external.setEmrg_time(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_EMRG_TIME.getParamName())));
		external.setRamp_ctrl(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_RAMP_CTRL.getParamName())));
		external.setStandstill_thr(
			safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_STANDSTILL_THR.getParamName())));

		// If the function has no brake-override key, the setter is not called and brake_override
		// keeps whatever it already held.
		if (SafetyCardConfigUtil.containsParamKey(sParMap, brakeOverridePar)) {
			external.setBrake_override(safeVal2Str(parameterMap.get(brakeOverridePar.getParamName())));
		}

		// Like brake override, this check looks at sParMap, as doImport does for the same key.
		if (SafetyCardConfigUtil.containsParamKey(sParMap, SafetyParameterNames.SS1_USE_SIL3STO)) {
			external.setUse_sil3sto(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_USE_SIL3STO.getParamName())));
		}

		external.setUse_stoact(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_USE_STOACT.getParamName())));
		external.setCtrl_fallback(
			safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_CTRL_FALLBACK.getParamName())));

		// Four values belong to the axis node rather than the config. ramp_mon alone goes through
		// convertToString, so a missing value is logged instead of passing silently.
		final SS1Axis axis = getSingleAxisNode(SS1Axis.class);
		axis.setDec_ramp(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_DEC_RAMP.getParamName())));
		axis.setEmrg_ramp(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_EMRG_RAMP.getParamName())));
		axis.setPos_err(safeVal2Str(parameterMap.get(SafetyParameterNames.SS1_POS_ERR.getParamName())));
		// Produces the same string as safeVal2Str would. The only addition is the warning log when
		// the result is null.
		axis.setRamp_mon(convertToString(SafetyParameterNames.SS1_RAMP_MON, parameterMap));
	}

	/**
	 * Returns the parameter represented by safetyParamNameEnum as String. Returns
	 * null if the parameter could not be found in the provided parameterMap.
	 * 
	 * @param safetyParamNameEnum
	 *        {@link SafetyParameterNames}
	 * @param parameterMap
	 *        The map containing all parameters of the current safety function.
	 * @return The parameter as String or <code>null</code>.
	 * @throws SafetyLoopException
	 *         see {@link SafetyLoopException}
	 */
	private String convertToString(final SafetyParameterNames safetyParamNameEnum,
		final Map<String, SafeParameter> parameterMap) throws SafetyLoopException {

		// The initial null is always overwritten by the safeVal2Str result two lines below.
		String paramAsString = null;
		final String parameterName = safetyParamNameEnum.getParamName();
		final SafeParameter safeParam = parameterMap.get(parameterName);
		paramAsString = safeVal2Str(safeParam);

		// The warning does not stop the export. The null is still returned, so ramp_mon on the
		// axis is set to null.
		if (paramAsString == null) {
			MotionLogger
				.logWarning("Failed to convert parameter to valid String."
					+ " SafeParameter named " + parameterName + " not found.");
		}
		return paramAsString;
	}

	@Override
	protected void doImport() throws SafetyLoopException {
		// Writes back the same keys that doExport reads, with the same two presence checks against
		// the function's own parameter container.
		final SS1Config fc = (SS1Config) getFunctionConfig();
		final Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();
		final SafetyParameterNames brakeOverridePar = SafetyParameterNames.SS1_BRAKE_OVERRIDE;
		final Map<String, SafeParameter> sParMap = getSafetyFunction().getSafetyParametersContainer()
			.getSafetyParameters().map();

		setSafeParam(paramMap, SafetyParameterNames.SS1_AUTO_STO.getParamName(), fc.getAuto_sto());
		setSafeParam(paramMap, SafetyParameterNames.SS1_DELAY_TIME.getParamName(), fc.getDelay_time());
		setSafeParam(paramMap, SafetyParameterNames.SS1_EMRG_TIME.getParamName(), fc.getEmrg_time());
		setSafeParam(paramMap, SafetyParameterNames.SS1_RAMP_CTRL.getParamName(), fc.getRamp_ctrl());

		// Mirrors the export rule: without the brake-override key in sParMap, the config's value
		// is not written into the map.
		if (SafetyCardConfigUtil.containsParamKey(sParMap, brakeOverridePar)) {
			setSafeParam(paramMap, brakeOverridePar.getParamName(), fc.getBrake_override());
		}

		// Here standstill_thr is written after brake_override, while doExport sets it before. Each
		// call targets its own key.
		setSafeParam(paramMap, SafetyParameterNames.SS1_STANDSTILL_THR.getParamName(), fc.getStandstill_thr());

		if (SafetyCardConfigUtil.containsParamKey(sParMap, SafetyParameterNames.SS1_USE_SIL3STO)) {
			setSafeParam(paramMap, SafetyParameterNames.SS1_USE_SIL3STO.getParamName(), fc.getUse_sil3sto());
		}

		setSafeParam(paramMap, SafetyParameterNames.SS1_USE_STOACT.getParamName(), fc.getUse_stoact());
		setSafeParam(paramMap, SafetyParameterNames.SS1_CTRL_FALLBACK.getParamName(), fc.getCtrl_fallback());

		final SS1Axis axis = getSingleAxisNode(SS1Axis.class);
		setSafeParam(paramMap, SafetyParameterNames.SS1_DEC_RAMP.getParamName(), axis.getDec_ramp());
		setSafeParam(paramMap, SafetyParameterNames.SS1_EMRG_RAMP.getParamName(), axis.getEmrg_ramp());
		setSafeParam(paramMap, SafetyParameterNames.SS1_POS_ERR.getParamName(), axis.getPos_err());
		// ramp_mon is imported directly with setSafeParam. The warning path used on export does
		// not apply here.
		setSafeParam(paramMap, SafetyParameterNames.SS1_RAMP_MON.getParamName(), axis.getRamp_mon());
	}

	@Override
	protected Axis createFunctionConfigSpecificAxisNodeInstance() {
		return Dis3transferFactory.eINSTANCE.createSS1Axis();
	}

}
