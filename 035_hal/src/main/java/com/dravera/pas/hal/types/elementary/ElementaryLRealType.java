/*
 * Represents the LREAL type. It records which parse-tree nodes refer to it, holds a name and an
 * attached IType, and gives its value range as BigDecimal bounds. Recognisers visit it by calling
 * recogniseType, which calls back the LREAL-specific method with this object.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import com.dravera.pas.hal.types.AType;
import java.util.Collection;
import java.util.HashSet;

/**
 * The elementary type LREAL.
 */
public class ElementaryLRealType extends AType {
	private HashSet<Node> _typeRefs = new HashSet<Node>();
	private String _name;
	private IType _type;

	public ElementaryLRealType() {
		setTypeName("LREAL");
	}

	public void addTypeRef(Node typeRefNode) {
		_typeRefs.add(typeRefNode);
	}

	public void delTypeRef(Node typeRefNode) {
		_typeRefs.remove(typeRefNode);
	}

	public void setTypeRefs(Collection<Node> typeRefs) {
		// Copies the argument into a new set, so later changes to the argument do not reach this
		// type; a null argument throws NullPointerException.
		this._typeRefs = new HashSet<Node>(typeRefs);
	}

	public Collection<Node> getTypeRefs() {
		// Returns the live set rather than a copy, so changes made through it alter this type's
		// references.
		return this._typeRefs;
	}

	public String getTypeName() {
		return _name;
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

	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isElementaryLrealType(this);
	}

	/** The smallest value of the type: the negative of the greatest finite 64-bit IEEE 754 number. */
	public java.math.BigDecimal getLowerBound() {
		// BigDecimal(double) keeps the exact binary value, a 309-digit integer, and a new object
		// is built on every call.
		return new java.math.BigDecimal(Double.MAX_VALUE).negate();
	}

	/** The greatest finite value of the type (64-bit IEEE 754). */
	public java.math.BigDecimal getUpperBound() {
		return new java.math.BigDecimal(Double.MAX_VALUE);
	}
}
