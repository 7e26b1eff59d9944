/*
 * Represents the generic ANY_FIXEDPOINT type, which carries only a name and has no bounds or
 * references; recogniseType casts to ITypeRecogniser and calls its matching method.
 */
package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

public class GenericAny_FixedPoint extends AType{

	private String _name;
	
	public GenericAny_FixedPoint() {
		setTypeName("ANY_FIXEDPOINT");
	}
	
	public String getTypeName() {
		return _name;
	}

	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isGenericAny_FixedPoint(this);
	}

	@Override
	public void setTypeName(String name) {
		this._name = name;		
	}

}
