/*
 * Carries only the name UNDEFINED_ACCUMULATOR and, in recogniseType, hands itself to the
 * recogniser's isAUndefinedAccumulatorType callback; it holds no bounds, width or referring nodes.
 */
package com.dravera.pas.hal.types.other;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

/**
 * Type of the IL accumulator where no instruction has loaded it yet.
 */
public class UndefinedAccumulatorType extends AType {

	private String _name;

	public UndefinedAccumulatorType() {
		setTypeName("UNDEFINED_ACCUMULATOR");
	}

	public String getTypeName() {
		return _name;
	}

	public void setTypeName(String name) {
		this._name = name;
	}

	/**
	 * The cast throws ClassCastException for a recogniser that is not an ITypeRecogniser.
	 */
	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isAUndefinedAccumulatorType(this);
	}
}
