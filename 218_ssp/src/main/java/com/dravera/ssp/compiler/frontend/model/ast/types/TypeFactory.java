package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;

/**
 * This class represents a factory to build elementary types.
 */
public class TypeFactory {

	private TypeFactory() {
		// private constructor
	}

	/**
	 * Factory method for elementary type creation.
	 * @param typeQualifier Qualifier of new elementary type
	 * @return The created type or null for a qualifier without elementary type class
	 */
	public static IType createElementaryType(ETypes typeQualifier) {
		IType result = null;
		// Qualifiers without a type class give null, as do classes matched by none of the checks
		// below.
		if (typeQualifier._typeClass == null) {
			result = null;
		} else if (typeQualifier._typeClass.isAnyInt()) {
			result = new IntegralType(typeQualifier);
		} else if (typeQualifier._typeClass.isAnyReal()) {
			result = new RealType(typeQualifier);
		} else if  (typeQualifier._typeClass.isAnyFixed()) {
			result = new FixedPointType(typeQualifier);
		} else if (typeQualifier._typeClass.isAnyBit()) {
			result = new BitType(typeQualifier);
		} else if (typeQualifier._typeClass.isTime()){
			result = new TimeType(typeQualifier);
		} else if (typeQualifier._typeClass.isDate()){
			result = new DateType(typeQualifier);
		} else if (typeQualifier._typeClass.isTimeOfDay()){
			result = new TimeOfDayType(typeQualifier);
		} else if (typeQualifier._typeClass.isDateAndTime()){
			result = new DateAndTimeType(typeQualifier);
		} else if (typeQualifier._typeClass.isUndefined()) {
			result = new UndefinedType(typeQualifier);
		}
		
		return result;
	}
}
