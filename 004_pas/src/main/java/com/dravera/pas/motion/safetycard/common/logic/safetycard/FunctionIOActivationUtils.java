package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.model.SafeBooleanModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIOContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Derives whether a FunctionIO is active from its dependency map, which maps parameter names to
 * required values.
 */
public class FunctionIOActivationUtils {
  /**
   * Calculate if the input/output is to be activated or deactivated.
   * 
   * @throws ExecutionException
   * 
   */
	public static void initIOActivation(SafetyFunction function,
			FunctionIO io) throws ExecutionException {
		// collect the dependencies
		Map<String, String> map = io.getFunctionIODependencyContainer()
				.getFunctionIODependencys().map();

		// no dependencies? Keep activation state!
    if (!map.isEmpty()) {
      // Only parameters with a non-null value are checked; the IO is active only if every checked
      // one matches.
      Map<String, Boolean> resultsMap = checkAginstAllParameters(function, io);
      setActivation(io, calculateActivation(resultsMap));
    }
  }

	/**
	 * Check if the dependencies are met and assemble a map with the results.
	 * 
	 * @param function
	 *            the safety function holding the parameters
	 * @param io
	 *            the input/output
	 * @return a MAP &lt; Parametername , parameterstatus &gt;
	 */
	public static Map<String, Boolean> checkAginstAllParameters(
			SafetyFunction function, FunctionIO io) {
		// Parameters whose value resolves to null get no entry, so they cannot deactivate the IO.
		Map<String, Boolean> result = new HashMap<String, Boolean>();
		Map<String, String> parameterMap = io
				.getFunctionIODependencyContainer().getFunctionIODependencys()
				.map();

		for (Map.Entry<String, String> entrySet : parameterMap.entrySet()) {
			String key = entrySet.getKey();
			// retrieve the parameter from the parameter target data
			SafeParameter parameter = SafetyCardConfigUtil.getParameter(
					function, key);

			String newValue = SafetyCardConfigUtil.getParameterValue(parameter);
			// A null value is skipped here, which means checkMatch never receives a null newValue.
			if (newValue != null) {
				boolean match = checkMatch(entrySet.getValue(), newValue);
				result.put(key, match);
			}
		}
		return result;
	}

	/**
	 * Check, if the target data specifies the same value as the parameter
	 * 
	 * @param MapValue
	 *            the value from the dependency map
	 * 
	 * @param newValue
	 *            the new value from the parameter
	 * @return true, if successful
	 */
	private static boolean checkMatch(String MapValue, String newValue) {
		// Exact, case-sensitive string comparison. A null MapValue gives false.
		return newValue.equals(MapValue);
	}

	/**
	 * Translate value.
	 * 
	 * @param obj
	 *            the value to translate
	 * @return the translated value as a string
	 */
	private static String translateValue(Object obj) {
		return obj.toString();
	}

	/**
	 * Calculate if the IO is activated or deactivated.
	 * 
	 * @param pMap
	 *            the map of parameter - boolean status
	 * @return true - activated, false - deactivated
	 */
	public static boolean calculateActivation(Map<String, Boolean> pMap) {
		// An empty map gives true, so an IO with no evaluable dependency counts as active.
		// Example: {a=true, b=false} gives false.
		return pMap.values().stream().allMatch(b -> b);
	}

	/**
	 * Sets the activation state of the IO.
	 * 
	 * @param io
	 *            the io instance
	 * @param pActivation
	 *            true - activate, false - deactivate
	 * 
	 * @throws ExecutionException
	 */
	public static void setActivation(FunctionIO io, boolean pActivation)
			throws ExecutionException {
		final ActivationModifier mod = new ActivationModifier(io, pActivation);
		// The change is applied outside the undo stack.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(mod);
	}

	/**
	 * Collects the IOs whose activation state changes if the parameter gets the new value.
	 * 
	 * @param pIos
	 *            the IOs to check
	 * @param pParameter
	 *            the parameter name
	 * @param pNewValue
	 *            the new parameter value
	 * @return the affected IOs
	 */
	public static List<FunctionIO> getAffectedIO(List<FunctionIO> pIos,
			String pParameter, Object pNewValue) {
		// The function prefix is stripped so the name matches the keys of the dependency map.
		pParameter = SafetyCardConfigUtil.stripPrameterFunctionName(pParameter);
		List<FunctionIO> result = new ArrayList<FunctionIO>();
		for (FunctionIO io : pIos) {
			boolean willActivationChange = willActivationChange(io, pParameter,
					pNewValue);
			if (willActivationChange) {
				result.add(io);
			}
		}
		return result;
	}

	/**
	 * Detect dependent I/O's of {@link SafetyFunction} based on provided safetyParameterName
	 * 
	 * @param pSafetyFunction
	 * @param pSafetyParameterName
	 * @return dependent {@link FunctionIO}s
	 */
	public static List<FunctionIO> detectDependentIOs(SafetyFunction pSafetyFunction,SafetyParameterNames pSafetyParameterName) {

		List<FunctionIO> result = new ArrayList<FunctionIO>();
		final FunctionIOContainer functionIOContainer = pSafetyFunction.getFunctionIOContainer();
		final EList<FunctionIO> functionIOs = functionIOContainer.getFunctionIOs();

		for (FunctionIO functionIO : functionIOs) {
			final EMap<String, String> functionIODependencys = functionIO.getFunctionIODependencyContainer().getFunctionIODependencys();
			if (!functionIODependencys.isEmpty()) {
				// The same stripping as in getAffectedIO keeps this lookup consistent with the map
				// keys.
				final String paramName = SafetyCardConfigUtil.stripPrameterFunctionName(pSafetyParameterName.getParamName());
				final String string = functionIODependencys.get(paramName);
				// Only dependencies with a non-empty required value count as dependent IOs.
				if (string != null) {
					if (!string.isEmpty()) {
						result.add(functionIO);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Will the activation state of an IO change if the parameter changes to the
	 * set value?
	 * 
	 * @param pIo
	 *            the IO
	 * @param pParameter
	 *            the parameter
	 * @param pNewValue
	 *            the value
	 * @return true, if the activation state changes, false otherwise.
	 */
	public static boolean willActivationChange(FunctionIO pIo,
			String pParameter, Object pNewValue) {
		Map<String, String> parameterMap = pIo.getFunctionIODependencyContainer().getFunctionIODependencys().map();
		Map<String, Boolean> tempMap = new HashMap<String, Boolean>();
		boolean result = false;
		for (Map.Entry<String, String> entry : parameterMap.entrySet()) {
			String value = SafetyCardConfigUtil.getParameterValue(SafetyCardConfigUtil.getParameterMapHolder(pIo), entry.getKey());
			if (value != null) {
				tempMap.put(entry.getKey(), checkMatch(entry.getValue(), value));
			}
		}
		if (parameterMap.containsKey(pParameter)) {
			// The entry for pParameter is overwritten with the match against the new value; the
			// other dependencies keep the match of their current values.
			tempMap.put(pParameter,checkMatch(parameterMap.get(pParameter),translateValue(pNewValue)));
			// XOR with the current state: true only when the computed activation differs from
			// isActive(). For example, computed true while the IO is inactive gives true.
			// Parameters the IO does not depend on always give false.
			result = calculateActivation(tempMap) ^ pIo.isActive();
		}

		return result;
	}

	public static void updateSafetyFunctionParameter(SafetyParameterNames safeParameterName, SafetyFunction function, Object value, IUndoContext undoContext) throws ExecutionException {
    final SafeParameterWithIORelationModifier modifier = new SafeParameterWithIORelationModifier(safeParameterName, function, value);
    // Unlike setActivation, this goes through the undo context, so parameter edits can be undone.
    EMFResourceModifier.modify(modifier, undoContext);
  }
	
	public static void updateSafeParameter(SafeParameter parameter, Object newValue, IUndoContext undoContext) throws ExecutionException, InvalidSafeParameterException {
    // The casts throw ClassCastException unless the parameter is a SafeBoolean and the value is a
    // Boolean.
    final SafeBooleanModifier modifier = new SafeBooleanModifier((SafeBoolean)parameter, (Boolean)newValue);
    EMFResourceModifier.modify(modifier, undoContext);
  }
}
