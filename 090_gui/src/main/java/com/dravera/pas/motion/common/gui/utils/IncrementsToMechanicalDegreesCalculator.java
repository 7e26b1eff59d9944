package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This utility is needed for Operating Mode Velocity Limits and Supervision Target Positions to
 * convert from internal drive representation (value in Increments) to user valid representation (value in Mechanical Degrees).
 * Formula used: ValueInMechanicalDegrees = 360 x (ValueInIncrements / 1048576)
 */
public class IncrementsToMechanicalDegreesCalculator {

	/**
	 * Empty string marks "no value"; the integer getter maps it to 0.
	 */
	private static final String DEFAULT_VAL = "";

	private String _valueConvertedToMechanicalDegrees = DEFAULT_VAL;
	
	public IncrementsToMechanicalDegreesCalculator() {
		super();
	}

	/**
	 * ValueInMechanicalDegrees = 360 x (ValueInIncrements / 1048576)
	 * @param valueInIncrementsStr
	 */
	public void convert(String valueInIncrementsStr) {
		if ((valueInIncrementsStr == null) || (valueInIncrementsStr.isEmpty())){
			_valueConvertedToMechanicalDegrees = DEFAULT_VAL;
		} else {
			//special treatment for zero to ensure true conversion.
			if (!valueInIncrementsStr.equals("0")){
				// Throws NumberFormatException on non-numeric input; the caller gets it, nothing
				// is caught here.
				double valInIncrements = Double.parseDouble(valueInIncrementsStr);
				// Example: 262144 increments gives 360 x 0.25 = 90.0 degrees; 1048576 increments
				// is one full turn.
				double result = 360.0 * (valInIncrements / 1048576.0);
				_valueConvertedToMechanicalDegrees = Double.toString(result);
			} else {
				// Plain "0" is kept as-is instead of going through Double.toString, which would
				// yield "0.0".
				_valueConvertedToMechanicalDegrees ="0";
			}
		}
	}

	
	public String getValueInMechDegs() {
		return _valueConvertedToMechanicalDegrees;
	}
	
	/**
	 * Returns 0 when no value is set or the stored text does not parse; the parse failure is
	 * logged as a warning.
	 */
	public int getValueInMechDegsAsInteger(){
		int valueAsInteger = 0;

		try {
			if ((_valueConvertedToMechanicalDegrees == null) || (_valueConvertedToMechanicalDegrees.isEmpty())){
				//no op
			} else {
				Double d = new Double(_valueConvertedToMechanicalDegrees);
				// Math.round rounds half up, so 89.5 becomes 90 and -89.5 becomes -89.
				d = (double) Math.round(d); //round to no decimals
				valueAsInteger = d.intValue();
			}
		} catch (NumberFormatException ex) {
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui", ex.getMessage(), ex));
			valueAsInteger = 0;
		}
		return valueAsInteger;
	}
}
