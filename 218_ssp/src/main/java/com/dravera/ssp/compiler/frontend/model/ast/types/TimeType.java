package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

/**
 * This class represents the IEC 61131-3 time type.
 */
public class TimeType extends ElementaryType {

	private static final long serialVersionUID = 3176539023259435747L;

	/**
	 * Constructor
	 * @param usedQualifier
	 */
	public TimeType(ETypes usedQualifier) {
		super(usedQualifier);
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseTimeType(this);
	}

	@Override
	public String toString() {
		String result = "[TimeType]\n" + this.getClass().toString() + "\n" 
		+ "Name: " + getTypeName() + "\n"
		+ describeLocation();
		return result;
	}
	
	@Override
	public boolean isTime() {
		return true;
	}

	/**
	 * The other type matches if it is a time type with the same type qualifier.
	 */
	@Override
	public boolean matches(IType otherType) {
		// Both the class and the exact qualifier must agree for two time types to match.
		return (otherType instanceof TimeType) &&
				(otherType.getTypeQualifier() == getTypeQualifier());
	}
}
