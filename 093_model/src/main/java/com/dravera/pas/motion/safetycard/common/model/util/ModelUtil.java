package com.dravera.pas.motion.safetycard.common.model.util;

import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Custom utility class for basic operations on the model.
 */
public class ModelUtil {

    /**
     * Filters a list of given functions by a specific safety function type
     * 
     * @param functions
     *            functions that should be filtered
     * @param type
     *            the type of functions that will be included
     * @return list with filtered functions
     */
    public static List<SafetyFunction> filterFunctions(List<Function> functions, SafetyFunctionType type) {
        // Wraps the single type in a list so both overloads share one filtering path.
        ArrayList<SafetyFunctionType> types = new ArrayList<>();
        types.add(type);
        return filterFunctions(functions, types);
    }

    /**
     * Filters a list of given functions by a specific safety function types
     * 
     * @param functions
     *            functions that should be filtered
     * @param types
     *            the types of functions that will be included
     * @return list with filtered functions
     */
    public static List<SafetyFunction> filterFunctions(List<Function> functions, List<SafetyFunctionType> types) {
        // Functions that are not SafetyFunction are dropped before the type test; an empty types
        // list yields an empty result.
        List<SafetyFunction> result = functions.stream()//
                .filter(func -> func instanceof SafetyFunction)//
                .map(SafetyFunction.class::cast)//
                .filter(x -> types.contains(x.getSafetyFunctionType()))//
                .collect(Collectors.toList());
        return result;
    }

    /**
     * filters the list of functions by a specific type and axis id
     * @param functions the set of functions that will be filtered
     * @param type the function type that will be filtered for
     * @param axisID the axis id that will be filtered for
     * @return the list of all functions matching the parameter criteria
     */
	public static List<SafetyFunction> filterSafetyFunctions(List<Function> functions, SafetyFunctionType type, int axisID) {
		
		// Unlike filterFunctions, this returns an unmodifiable list from toList(), and types are
		// compared by identity, which is exact for enum constants.
		List<SafetyFunction> result = functions.stream()
										.filter(f -> f instanceof SafetyFunction)
										.map(f -> (SafetyFunction)f)
										.filter(sf -> type == sf.getSafetyFunctionType() && sf.getAxisID() == axisID)
										.toList();
		return result;
	}
	
	/**
	 * Gets the name of the function type for displaying.
	 * Safety functions use their safety function type,
	 * logical functions their logical function type.
	 * @param function the function to get the type for
	 * @return String based name of the function type
	 */
	public static String getFunctionTypeName(Function function) {
	      // Stays null for any function that is neither a SafetyFunction nor a LogicalFunction.
	      Enumerator functiontype = null;
          if (function instanceof SafetyFunction){
              functiontype = ((SafetyFunction) function).getSafetyFunctionType();
          }
          else if (function instanceof LogicalFunction) {
              functiontype = ((LogicalFunction) function).getLogicalFunctionType();
          }
          
          // Throws NullPointerException when no type was found above, or when the found type is
          // itself null.
          return functiontype.getName();
	}
}
