package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Type class of a data type; each check tells whether it belongs to the named class.
 */
public interface ITypeClass {

	/**
	 * Each check answers true for its own class and for every class derived from it.
	 */
	public boolean isAnyBit();

	// ANY_DATE = (DATE_AND_TIME | DATE | TIME_OF_DAY)
	public boolean isAnyDate();

	public boolean isAnyDerived();

	// ANY_ELEMENTARY = (ANY_BIT | ANY_DATE | ANY_MAGNITUDE | ANY_STRING)
	public boolean isAnyElementary();

	public boolean isAnyEnum();

	public boolean isAnyInt();
	
	public boolean isAnyFixed();

	// ANY_MAGNITUDE = (ANY_NUM | TIME)
	public boolean isAnyMagnitude();
	
	// ANY_NUM = (ANY_INT | ANY_REAL | ANY_FIXED)
	public boolean isAnyNum();

	public boolean isAnyReal();

	public boolean isAnyString();
	
	/**
	 * Time extends AnyMagnitude, so isTime also implies isAnyMagnitude and isAnyElementary.
	 */
	public boolean isTime();

	public boolean isDateAndTime();
	
	public boolean isTimeOfDay();
	
	public boolean isDate();
	
	/**
	 * True only for ClassUndefined; it does not imply any other check.
	 */
	public boolean isUndefined();
	
}
