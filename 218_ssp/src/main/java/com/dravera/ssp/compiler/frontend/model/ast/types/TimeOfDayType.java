package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * This class represents the IEC 61131-3 time of day type.
 */
public class TimeOfDayType extends ElementaryType {

	private static final long serialVersionUID = -8516273921342408233L;

	/**
	 * Constructor
	 * @param usedQualifier
	 */
	public TimeOfDayType(ETypes usedQualifier) {
		super(usedQualifier);
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseTimeOfDayType(this);
	}

	@Override
	public String toString() {
		String result = "[TimeOfDayType]\n" + this.getClass().toString() + "\n" 
		+ "Name: " + getTypeName() + "\n"
		+ describeLocation();
		return result;
	}
	
	@Override
	public boolean isAnyDate() {
		return true;
	}

	/**
	 * The other type matches if it is a time of day type with the same type qualifier.
	 */
	@Override
	public boolean matches(IType otherType) {
		// The exact qualifier must match as well as the class, so two time-of-day qualifiers do
		// not match each other.
		return (otherType instanceof TimeOfDayType) &&
				(otherType.getTypeQualifier() == getTypeQualifier());
	}
}
