package com.dravera.pas.hal.types.generic;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;

/**
 * Represents the generic ANY_POINT type, which has only a changeable name; recogniseType sends it
 * to the recogniser's ANY_POINT method through an ITypeRecogniser cast.
 */
public class GenericAny_Point extends AType {
	private String _name;
	
	public GenericAny_Point() {
		setTypeName("ANY_POINT");
	}
	
	public String getTypeName() {
		return _name;
	}

	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isGenericAny_Point(this);
	}

	@Override
	public void setTypeName(String name) {
		this._name = name;		
	}

}
