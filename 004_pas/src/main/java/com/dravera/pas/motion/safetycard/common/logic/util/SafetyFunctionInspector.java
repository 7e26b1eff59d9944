package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;

/** Class for safety function related inspections. */
public class SafetyFunctionInspector {

	/**
	 * Extracts and returns the safe parameter with the name parameterNameInDB from the safety function.
	 * @param sf the safety function.
	 * @param paramNameInDB the name of the parameter inside the db.
	 * @return the safe parameter
	 * @throws InvalidSafeParameterException if the parameter doesn't exist
	 */
	public static SafeParameter getSafeParameter(final ParameterMapHolder sf, final String paramNameInDB) throws InvalidSafeParameterException {
		  SafeParameter parameter = null;
	      // A null holder or a null or empty name skips the lookup, so these cases end in the
	      // not-found exception below rather than a NullPointerException.
	      if (sf != null && paramNameInDB != null && !paramNameInDB.isEmpty()) {
				 EMap<String, SafeParameter> allParametersMap = SafetyFunctionInspector.getAllSafeParametersMap(sf);
				 parameter = allParametersMap.get(paramNameInDB);
		  }
	      if (parameter == null) {
	    	  String msg = "";
		  	  // The class name is used so the message names something even for holders that are
		  	  // not safety functions.
		  	  String nonBlankSFName = sf != null ? sf.getClass().getSimpleName() : "?"; // fall back to class name
		  	  if (sf instanceof SafetyFunction) {
		  		// For safety functions the configured name is preferred, with "?" when the
		  		// information or its name is missing.
		  		nonBlankSFName = (sf != null && ((Function)sf).getInformation() != null && ((Function)sf).getInformation().getName() != null) 
				  			? ((Function)sf).getInformation().getName()
				  			: "?";
		  	  }

		      String nonBlankPName = paramNameInDB != null ?  paramNameInDB : "?";
		      msg = "Parameter " + nonBlankPName + " does not exist in " + nonBlankSFName;
			  // The exception carries PARAMETER_BY_THIS_NAME_NOT_FOUND so callers can tell a
			  // missing parameter from a wrong type.
			  throw new InvalidSafeParameterException(msg, InvalidSafeParameterException.PARAM_ERROR.PARAMETER_BY_THIS_NAME_NOT_FOUND);  
		  }
		return parameter;
	}

	/**
	 * Extracts and returns the SafeInteger value from the safig parameter with the name parameterNameInDB.
	 * @param sf the safety function.
	 * @param paramNameInDB the name of the parameter inside the db.
	 * @return the SafeInteger.getValue() as String
	 * @throws InvalidSafeParameterException if the parameter doesn't exist or is not a SafeInteger
	 */
	public static String getSafeIntegerValue(final ParameterMapHolder sf, final String paramNameInDB) throws InvalidSafeParameterException {
		String value = null;
		SafeParameter parameter =  SafetyFunctionInspector.getSafeParameter(sf, paramNameInDB);
		// A missing parameter has already thrown inside getSafeParameter, so reaching the else
		// branch means the parameter exists with another type.
		if (parameter instanceof SafeInteger) {
			value = ((SafeInteger)parameter).getValue();
		} else {
			String msg = "Warning: " + paramNameInDB + " is not a SafeInteger";
			// The type mismatch is both printed to standard error and logged before throwing.
			System.err.println(msg);
			MotionLogger.logWarning(msg);
			throw new InvalidSafeParameterException(msg, InvalidSafeParameterException.PARAM_ERROR.UNEXPECTED_PARAMETER_TYPE);
		}
		return value;
	}

	/**
	 * Extracts and returns the SafeBoolean value from the safig parameter with the name parameterNameInDB.
	 * @param sf the safety function.
	 * @param paramNameInDB the name of the parameter inside the db.
	 * @return the SafeBoolean.isValue() as bool
	 * @throws InvalidSafeParameterException if the parameter doesn't exist or is not a SafeBoolean
	 */
	public static boolean getSafeBooleanValue(final ParameterMapHolder sf, final String paramNameInDB) throws InvalidSafeParameterException {
		boolean value = false;
		SafeParameter parameter =  SafetyFunctionInspector.getSafeParameter(sf, paramNameInDB);
		if (parameter instanceof SafeBoolean) {
			value = ((SafeBoolean)parameter).isValue();
		} else {
			String msg = "Warning: " + paramNameInDB + " is not a SafeBoolean";
			System.err.println(msg);
			MotionLogger.logWarning(msg);
			throw new InvalidSafeParameterException(msg, InvalidSafeParameterException.PARAM_ERROR.UNEXPECTED_PARAMETER_TYPE);
		}
		return value;
	}

	/**
	 * Extracts and returns the user definable parameter with the name parameterNameInDB.
	 * @param sf the safety function.
	 * @param paramNameInDB the name of the parameter inside the db.
	 * @return the SafeUserDefinableParameter
	 * @throws InvalidSafeParameterException if the parameter doesn't exist or is not a SafeUserDefinableParameter
	 */
	public static SafeUserDefinableParameter getSafeUserDefinableParameter(final SafetyFunction sf, final String paramNameInDB) throws InvalidSafeParameterException {
		SafeUserDefinableParameter userDefinableParam = null;
		SafeParameter parameter =  SafetyFunctionInspector.getSafeParameter(sf, paramNameInDB);
		if (parameter instanceof SafeUserDefinableParameter) {
			userDefinableParam = (SafeUserDefinableParameter)parameter;
		} else {
			String msg = "Warning: " + paramNameInDB + " is not a SafeUserDefinableParameter";
			System.err.println(msg);
			MotionLogger.logWarning(msg);
			throw new InvalidSafeParameterException(msg, InvalidSafeParameterException.PARAM_ERROR.UNEXPECTED_PARAMETER_TYPE);
		}
		return userDefinableParam;
	}

	/**
	 * returns a map of all safe parameters of this Safety Function as an EMap&lt;String, SafeParameter&gt;,
	 * the map is empty if the Function has no parameters.
	 * @param sf the parameter map holder for which you want to get the map of all parameters
	 * @return map and its names map.get(&lt;name&gt;) is the parameter
	 */
	@SuppressWarnings("unchecked")
	public static EMap<String, SafeParameter> getAllSafeParametersMap(final ParameterMapHolder sf) {
		// A new map is filled, so changes to the returned map do not alter the holder's container.
		final EMap<String, SafeParameter> allParametersMap = new BasicEMap<>();
		if (sf != null && sf.getSafetyParametersContainer() != null) {
			allParametersMap.putAll(sf.getSafetyParametersContainer().getSafetyParameters());
		}
		return allParametersMap;
	}

	/**
	 * returns a list of all safe parameters of this Safety Function.
	 * @param sf the parameter map holder 
	 * @return list (might be empty)
	 */
	public static List<SafeParameter> getAllSafeParametersList(final ParameterMapHolder sf) {
		// Order follows the iteration order of the copied EMap.
		List<SafeParameter> paramsList = new ArrayList<>();
		if (sf != null) {
			EMap<String, SafeParameter> allParametersMap = SafetyFunctionInspector.getAllSafeParametersMap(sf);
			paramsList.addAll(allParametersMap.values());
		}
		return paramsList;
	}

	/**
	 * returns a list of all user definable safe parameters of this Safety Function.
	 * @param sf the parameter map holder 
	 * @return list (might be empty)
	 */
	public static List<SafeUserDefinableParameter> getAllSafeUserDefinableParameters(final SafetyFunction sf) {
		List<SafeUserDefinableParameter> allUserDefinables = new ArrayList<>();
		if (sf != null) {
			List<SafeParameter> allParams = SafetyFunctionInspector.getAllSafeParametersList(sf);
			for (SafeParameter sp : allParams) {
				if (sp instanceof SafeUserDefinableParameter) {
					allUserDefinables.add((SafeUserDefinableParameter)sp);
				}
			}
		}
		return allUserDefinables;
	}

	/**
	 * Identifies input(s)/output(s) of sf with the nameID matching.
	 * @param sf safety function
	 * @param nameID the nameID of the searched input(s)/output(s)
	 * @return null or FunctionIO
	 */
    public static FunctionIO getSafetyFunctionIO(final Function sf, final String nameID) {
	    FunctionIO result = null;    
	    // Assumes the IO container is present and every entry has a non-null nameID; only the
	    // first match is returned, null when none matches.
	    for (FunctionIO sfio : sf.getFunctionIOContainer().getFunctionIOs()) {
	    	if (sfio.getNameID().equals(nameID)) {
	    		result = sfio; // found
	    		break;
	    	}
	    }
	    return result;
    }
}
