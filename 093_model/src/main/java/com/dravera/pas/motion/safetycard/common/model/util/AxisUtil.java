package com.dravera.pas.motion.safetycard.common.model.util;

/**
 * Class with utility methods for axis based operations.
 */
public class AxisUtil {

    /**
     * Adds a suffix with the id of the axis to a given string
     * 
     * @param name
     *            the string that will be extended with an axis suffix.
     * @param axisId
     *            the axis id
     * @return The element specific string with an included axis suffix.
     */
    public static String addAxisReferenceSuffixToString(String name, int axisId) {
        // The result is the name, a '#' and the decimal axis id, e.g. name "SLS" with axisId 2
        // gives "SLS#2"; a null name becomes "null#2".
        String toReturn = "%s#%d".formatted(name, axisId);
        return toReturn;
    }
}
