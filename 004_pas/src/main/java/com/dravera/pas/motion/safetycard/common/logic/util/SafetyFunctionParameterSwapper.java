package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeBooleanModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeIntegerModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.EMap;

/**
 * Class for copy/paste of the parameter values of a safety function onto another one.
 * 
 *
 */
public class SafetyFunctionParameterSwapper {

	/**
	 * Copies the safety and tolerance parameter values from the safety function safetyFunctionSource onto the safety
	 * function safetyFunctionTarget.
	 * 
	 * @param safetyFunctionTarget
	 *            target safety function where you copy the parameters to (mandatory)
	 * @param safetyFunctionSource
	 *            source safety function from which you fetch the parameter values (mandatory)
	 * @throws Exception
	 *             if target and source have different safety function types
	 */
	public static void copyParameters(final SafetyFunction safetyFunctionTarget, final SafetyFunction safetyFunctionSource) throws Exception {

		// Parameters are copied only between functions of the same type, so the keys in both
		// containers are expected to describe the same parameters.
		if (safetyFunctionTarget.getSafetyFunctionType() == safetyFunctionSource.getSafetyFunctionType()) {
			final SafetyParametersContainer targetContainer = safetyFunctionTarget.getSafetyParametersContainer();
			final SafetyParametersContainer sourceContainer = safetyFunctionSource.getSafetyParametersContainer();
			// Safety parameters are copied before tolerance parameters; an ExecutionException
			// during the first copy leaves the tolerance values untouched.
			transferFromSourceToTargetContainer(sourceContainer, targetContainer);

			final SafetyParametersContainer tolContainerTarget = safetyFunctionTarget.getToleranceParametersContainer();
			final SafetyParametersContainer tolContainerSource = safetyFunctionSource.getToleranceParametersContainer();
			transferFromSourceToTargetContainer(tolContainerSource, tolContainerTarget);
		} else {
			throw new Exception(Messages.SafetyParameter_CopyError);
		}

	}

	/**
	 * Copies the parameter values from the source container onto the target container for all those safety parameters
	 * that exist in the target container.
	 */
	private static void transferFromSourceToTargetContainer(final SafetyParametersContainer sourceContainer, final SafetyParametersContainer targetContainer)
			throws ExecutionException {
		// Iteration runs over the target's keys, so parameters only present on the source are
		// ignored and target parameters missing from the source stay unchanged.
		if ((targetContainer != null) && (targetContainer.getSafetyParameters() != null)) {
			final EMap<String, SafeParameter> parameters = targetContainer.getSafetyParameters();
			// The source container is assumed non-null whenever the target container exists.
			final EMap<String, SafeParameter> safeParametersOnSourceSafetyFunction = sourceContainer.getSafetyParameters();
			for (Iterator<Map.Entry<String, SafeParameter>> iterator = parameters.iterator(); iterator.hasNext();) {
				Map.Entry<String, SafeParameter> entry = iterator.next();
				String key = entry.getKey();
				SafeParameter pTarget = entry.getValue();
				SafeParameter pSource = safeParametersOnSourceSafetyFunction.get(key);
				SafetyFunctionParameterSwapper.transferParameterValueFromSourceToTarget(pSource, pTarget);
			}
		}
	}

	/**
	 * Copies the parameter value from the source parameter to the target parameter.
	 * 
	 * @throws ExecutionException
	 *             if the modification fails
	 */
	private static void transferParameterValueFromSourceToTarget(final SafeParameter paramSource, final SafeParameter paramTarget)
			throws ExecutionException {
		if (paramSource != null) {
			if (paramSource instanceof SafeInteger) {
				SafeInteger sourceInteger = (SafeInteger) paramSource;
				// The target is cast to the source's type, so a key whose types differ between the
				// two functions throws ClassCastException.
				SafeInteger targetParam = (SafeInteger) paramTarget;
				SafeIntegerModifier modifier = new SafeIntegerModifier(targetParam, sourceInteger.getValue());
				// Changes go through EMFResourceModifier with a modifier object instead of direct
				// setters; each parameter is a separate modification.
				EMFResourceModifier.modify(modifier, null);
			} else if (paramSource instanceof SafeBoolean) {
				SafeBoolean sourceBoolean = (SafeBoolean) paramSource;
				SafeBoolean targetParam = (SafeBoolean) paramTarget;
				// Parameter types other than SafeInteger and SafeBoolean are not copied.
				SafeBooleanModifier modi = new SafeBooleanModifier(targetParam, sourceBoolean.isValue());
				EMFResourceModifier.modify(modi, null);
			}
		}
	}
}
