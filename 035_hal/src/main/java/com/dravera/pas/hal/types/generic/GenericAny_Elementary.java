/*
 * Names the generic type ANY_ELEMENTARY and, in recogniseType, passes itself to the recogniser's
 * isGenericAny_Elementary method; it keeps no referring nodes or IType link.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

/**
 * Generic type named ANY_ELEMENTARY; it has no bounds or size, only a name and a recogniser dispatch.
 */
public class GenericAny_Elementary extends AType {

	private String _name;

	public GenericAny_Elementary() {
		setTypeName("ANY_ELEMENTARY");
	}

	public String getTypeName() {
		return _name;
	}

	/**
	 * Fails with ClassCastException if the recogniser is not an ITypeRecogniser.
	 */
	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isGenericAny_Elementary(this);
	}

	@Override
	public void setTypeName(String name) {
		this._name = name;
	}

}
