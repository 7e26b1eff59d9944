/*
 * Names the generic type ANY_NUM and, in recogniseType, passes itself to the recogniser's
 * isGenericAny_Num method; it keeps no referring nodes or IType link.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

/**
 * Generic type named ANY_NUM; it has no bounds or size, only a name and a recogniser dispatch.
 */
public class GenericAny_Num extends AType {

	private String _name;

	public GenericAny_Num() {
		setTypeName("ANY_NUM");
	}

	public String getTypeName() {
		return _name;
	}

	/**
	 * Fails with ClassCastException if the recogniser is not an ITypeRecogniser.
	 */
	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isGenericAny_Num(this);
	}

	@Override
	public void setTypeName(String name) {
		this._name = name;
	}

}
