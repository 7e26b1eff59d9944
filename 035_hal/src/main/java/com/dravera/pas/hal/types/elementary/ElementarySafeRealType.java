/*
 * Represents SAFEREAL and, unlike REAL, declares no bounds or width. It keeps the referring-node
 * set, a name and an attached IType. recogniseType hands this object to the recogniser's SAFEREAL
 * callback.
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
 * Safety counterpart of REAL: same values, recognised through its own recogniser callback.
 */
public class ElementarySafeRealType extends AType {
	private HashSet<Node> _typeRefs = new HashSet<Node>();
	private String _name;
	private IType _type;

	public ElementarySafeRealType() {
		// The name is a default; setTypeName may replace it at any time.
		setTypeName("SAFEREAL");
	}

	public void addTypeRef(Node typeRefNode) {
		_typeRefs.add(typeRefNode);
	}

	public void delTypeRef(Node typeRefNode) {
		_typeRefs.remove(typeRefNode);
	}

	public void setTypeRefs(Collection<Node> typeRefs) {
		// A null argument throws NullPointerException; an empty one leaves no references.
		this._typeRefs = new HashSet<Node>(typeRefs);
	}

	public Collection<Node> getTypeRefs() {
		// Callers get the live set rather than a copy.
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

	/**
	 * The cast requires an ITypeRecogniser and throws ClassCastException for any other recogniser.
	 */
	public void recogniseType(IASTTypesRecogniser recogniser) {
		((ITypeRecogniser)recogniser).isElementarySafeRealType(this);
	}
}
