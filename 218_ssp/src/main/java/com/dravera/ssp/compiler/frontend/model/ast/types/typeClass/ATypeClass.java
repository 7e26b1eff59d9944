/*
 * Supplies the false default for every ITypeClass check, so each type class overrides only the
 * checks it answers true to. A subclass keeps its parents' true answers, so an AnyNum subclass
 * also reports isAnyMagnitude and isAnyElementary.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.typeClass;

/**
 * Base of all type classes; every check answers false unless a subclass overrides it.
 */
public abstract class ATypeClass implements ITypeClass {

	@Override
	public boolean isAnyBit() {
		return false;
	}

	@Override
	public boolean isAnyDate() {
		return false;
	}

	@Override
	public boolean isAnyDerived() {
		return false;
	}

	@Override
	public boolean isAnyElementary() {
		return false;
	}

	@Override
	public boolean isAnyEnum() {
		return false;
	}

	@Override
	public boolean isAnyInt() {
		return false;
	}

	@Override
	public boolean isAnyMagnitude() {
		return false;
	}
	
	@Override
	public boolean isAnyNum() {
		return false;
	}

	@Override
	public boolean isAnyReal() {
		return false;
	}

	@Override
	public boolean isAnyString() {
		return false;
	}

	/**
	 * The single-type checks default to false as well, so AnyDate answers false to isDate while
	 * Date answers true.
	 */
	@Override
	public boolean isTime() {
		return false;
	}
	@Override
	public boolean isDate() {
		return false;
	}
	@Override
	public boolean isDateAndTime() {
		return false;
	}
	@Override
	public boolean isTimeOfDay() {
		return false;
	}
	@Override
	public boolean isUndefined() {
		return false;
	}
	
	@Override
	public boolean isAnyFixed() {
		return false;
	}

}
