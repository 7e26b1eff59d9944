/*
 * Contract for a yes/no validation check, plus the kinds of input value such a check may expect.
 */
package com.dravera.pas.motion.unitwizard.logic;

public interface IValidate {
	
	public boolean validate();
	
	public enum ValidationType {
		
		NONE, INTEGER, DOUBLE
}

}
