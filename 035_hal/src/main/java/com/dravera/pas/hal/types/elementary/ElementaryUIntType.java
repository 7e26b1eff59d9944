/*
 * Describes UINT to the checker: constant range and width through the getters, a set of referring
 * syntax nodes, an IType link that is null until setType, and recogniseType, which calls
 * isElementaryUintType.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;
import java.math.BigInteger;
import java.util.Collection;
import java.util.HashSet;

/**
 * 16-bit unsigned integer type 0..65535.
 */
public class ElementaryUIntType extends AElementaryRangeType {
	private HashSet<Node> _typeRefs = new HashSet<Node>();
	private String _name;
	private IType _type;
	private final BigInteger _lowerBound = new BigInteger("0");
	/**
	 * 2^16 − 1; WORD and SAFEWORD carry the same bounds and width, so only the callback chosen by
	 * recogniseType tells these types apart.
	 */
	private final BigInteger _upperBound = new BigInteger("65535");
	private final int _sizeInBits = 16;

	public ElementaryUIntType() {
		setTypeName("UINT");
	}

	public void addTypeRef(Node typeRefNode) {
		_typeRefs.add(typeRefNode);
	}

	public void delTypeRef(Node typeRefNode) {
		_typeRefs.remove(typeRefNode);
	}

	/**
	 * Copies the argument into a new set; a null collection throws NullPointerException.
	 */
	public void setTypeRefs(Collection<Node> typeRefs) {
		this._typeRefs = new HashSet<Node>(typeRefs);
	}

	/**
	 * Returns the field itself, not a copy.
	 */
	public Collection<Node> getTypeRefs() {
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
		((ITypeRecogniser)recogniser).isElementaryUintType(this);
	}

	@Override
	public BigInteger getLowerBound() {
		return this._lowerBound;
	}

	@Override
	public BigInteger getUpperBound() {
		return this._upperBound;
	}

	@Override
	public int getSizeInBits() {
		return this._sizeInBits;
	}
}
