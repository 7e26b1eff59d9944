/*
 * Describes the 32-bit SAFEFIXED elementary type. Its bounds and width are the same as FIXED, but
 * it has its own name and recogniser method, so the two stay distinct types. It also keeps a
 * changeable name, an assigned IType and the set of AST nodes that reference it.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;

public class ElementarySafeFixedType extends AElementaryFixedType {
	private HashSet<Node> _typeRefs = new HashSet<Node>();
	private String _name;
	private IType _type;
	private final BigDecimal _lowerBound;
	private final BigDecimal _upperBound;
	private final int _sizeInBits = 32;
	
	public void addTypeRef(Node typeRefNode) {
		_typeRefs.add(typeRefNode);		
	}
	
	public void delTypeRef(Node typeRefNode) {
		_typeRefs.remove(typeRefNode);
	}

	public void setTypeRefs(Collection<Node> typeRefs) {
		this._typeRefs = new HashSet<Node>(typeRefs);
	}

	/**
	 * Returns the live set, so changes a caller makes are seen by this type; setTypeRefs copies
	 * instead of sharing.
	 */
	public Collection<Node> getTypeRefs() {
		return this._typeRefs;
	}

	public String getTypeName() {
		return _name;
	}
	
	public ElementarySafeFixedType() {
		setTypeName("SAFEFIXED");
		_lowerBound = new BigDecimal("-32768");
		// The upper bound is 32768 minus 2^-16, the same as FIXED.
		_upperBound = new BigDecimal("32767.9999847412109375");
	}
	
	public void setTypeName(String name) {
		this._name = name;
		
	}

	public IType getType() {
		return _type;
	}

	public void setType(IType type) {
		this._type = type;		
	}

	/**
	 * Calls the SAFEFIXED-specific recogniser method; the cast fails if the recogniser does not
	 * implement ITypeRecogniser.
	 */
	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isElementarySafeFixedType(this);
	}

	@Override
	public BigDecimal getLowerBound() {
		return this._lowerBound;
	}

	@Override
	public BigDecimal getUpperBound() {
		return this._upperBound;
	}
	
	@Override
	public int getSizeInBits() {
		return this._sizeInBits;
	}

}
