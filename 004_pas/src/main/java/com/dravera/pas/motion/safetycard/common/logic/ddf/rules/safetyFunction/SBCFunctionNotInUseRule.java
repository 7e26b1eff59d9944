package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.safetyFunction;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IFunctionRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.List;

/**
 * This rule checks whether the given SBC function is referenced as brake by
 * any step of the SBT functions assigned to the same axis. Optionally only
 * enabled steps are considered.
 */
public class SBCFunctionNotInUseRule implements
		IFunctionRule<com.dravera.pas.motion.safetycard.common.model.dis.Function> {

	private SafetyCard _safetyCard;
	private String _errorMessage;
	/** specify if the enabled state of the SBT steps should be ignored */
	private boolean _ignoreEnabledState = true;

	/**
	 * public non default constructor, need a handle to a {@link SafetyCard} to
	 * work
	 * 
	 * @param card
	 */
	public SBCFunctionNotInUseRule(SafetyCard card) {
		_safetyCard = card;
	}

	/**
	 * public non default constructor, need a handle to a {@link SafetyCard} to
	 * work
	 * 
	 * @param doNotIgnoreEnabledState
	 *            if this parameter is set to false all SBT steps are checked.
	 *            If not all SBT steps where their enabled parameter is set to
	 *            false will be ignored.
	 * @param card
	 */
	public SBCFunctionNotInUseRule(SafetyCard card, boolean doNotIgnoreEnabledState) {
		_safetyCard = card;
		// Inverted on purpose: passing true means the enabled state is honoured and disabled steps
		// are skipped.
		_ignoreEnabledState = !doNotIgnoreEnabledState;
	}

	@Override
	public String getErrorMessage() {
		return _errorMessage;
	}

	@Override
	public boolean checkRule(com.dravera.pas.motion.safetycard.common.model.dis.Function value) {
		_errorMessage = null;

		// Anything other than an SBC safety function passes without inspection.
		if ((value instanceof SafetyFunction)
				&& (((SafetyFunction) value).getSafetyFunctionType() == SafetyFunctionType.SBC)) {

			SafetyFunction sbc = (SafetyFunction) value;
			int sbcAxisID = sbc.getAxisID();

			// Only SBT functions on the same axis as the SBC are looked at.
			List<SafetyFunction> functions = ModelUtil.filterSafetyFunctions(
					_safetyCard.getFunctionsContainer().getFunctions(),
					SafetyFunctionType.SBT, sbcAxisID);

			// One unreadable parameter on any SBT aborts the whole search and is only logged, so
			// the rule then passes unless a match was already found.
			try {
				// get the parameter which shows to which brake the sbc with the
				// check is assigned
				String sbcPosition = SafetyFunctionInspector
						.getSafeIntegerValue(sbc,
								SafetyParameterNames.SBC_ID.getParamName());

				// check if the brake parameter of a sbt is set to the position
				loop1: for (SafetyFunction f : functions) {

					for (Params2Check params : getParametersToCheck()) {

						// first check if the step is enabled or not
						boolean enabled = _ignoreEnabledState ? true
								: SafetyFunctionInspector.getSafeBooleanValue(f,
										params._enableParam.getParamName());
						if (enabled) {
							String paramName = params._brakeParam
									.getParamName();
							String safeIntegerValue = SafetyFunctionInspector
									.getSafeIntegerValue(f, paramName);
							// Brake assignments are compared as the strings returned by the
							// inspector, not as numbers.
							if (safeIntegerValue.equals(sbcPosition)) {
								_errorMessage = ResourceStringFormatter
										.formatResource(
												Messages.Rule_InUse_Error, f
														.getInformation()
														.getName());
								// The first referencing SBT names the error; the labelled break
								// leaves both loops.
								break loop1;
							}
						}
					}
				}
			} catch (InvalidSafeParameterException e) {
				MotionLogger.logError(e);
			}
		}

		// The message is reset at the start of each call, so only a hit in this call
		// returns false.
		boolean ok = (getErrorMessage() == null);

		return ok;
	}

	/**
	 * A new array on each call covering steps 1 to 4; each brake parameter is paired with the
	 * enable parameter of the same step.
	 */
	private static Params2Check[] getParametersToCheck() {
		return new Params2Check[] {
				new Params2Check(SafetyParameterNames.SBT_STEP1_BRAKE,
						SafetyParameterNames.SBT_STEP1_ENABLE),
				new Params2Check(SafetyParameterNames.SBT_STEP2_BRAKE,
						SafetyParameterNames.SBT_STEP2_ENABLE),
				new Params2Check(SafetyParameterNames.SBT_STEP3_BRAKE,
						SafetyParameterNames.SBT_STEP3_ENABLE),
				new Params2Check(SafetyParameterNames.SBT_STEP4_BRAKE,
						SafetyParameterNames.SBT_STEP4_ENABLE) };
	}

}
