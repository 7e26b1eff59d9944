/*
 * A decoration pass that resolves enumerated value references, searching the user-defined types
 * the controller collects. A reference with a type prefix looks only in types of that name. A bare
 * reference takes the first enumerated type, in map order, that holds the value. Every visited
 * reference with a name is linked, resolved or not, and recorded as changed in the manager.
 */
package com.dravera.pas.hal.internal.semantics.decorate.enumerated_values;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValueRef;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.Map;

/**
 * AST Visitor that links each reference to an enumerated value (RED, or COLOR#RED) to the value's
 * declaration: in the named enumerated type, else in the first enumerated type of the project
 * that declares a value of that name.
 *
 * @see DecorationUpdater
 */
public class UpdateEnumRefs extends DecorationUpdater {

	public UpdateEnumRefs(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	/**
	 * Empty, so the walk does not descend into unrecognised elements.
	 */
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void defaultOut(Node node) {
		// defaultOut runs on leaving each node, so a reference's subtree has been walked before it
		// is resolved.
		if (!(node instanceof PEnumeratedValueRef)) {
			return;
		}
		PEnumeratedValueRef ref = (PEnumeratedValueRef) node;
		if (ref.getName() == null) {
			return;
		}
		String value = ref.getName().getText();
		PEnumeratedValue found = null;
		Map<String, ArrayList<IType>> types = _astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
		if (ref.getTypeRef() != null && ref.getTypeRef().getName() != null) {
			// The lookup key is upper-cased, so color#RED and COLOR#RED reach the same list.
			ArrayList<IType> named = types.get(ref.getTypeRef().getName().getText().toUpperCase());
			if (named != null) {
				for (IType type : named) {
					found = find(type, value);
					if (found != null) {
						break;
					}
				}
			}
		} else {
			// When several types declare the same value name, the one found first in the map's
			// iteration order wins.
			for (ArrayList<IType> list : types.values()) {
				for (IType type : list) {
					found = find(type, value);
					if (found != null) {
						break;
					}
				}
				if (found != null) {
					break;
				}
			}
		}
		// found may be null, which replaces any earlier link with null when no declaration
		// matches.
		ref.setEnumValueDecl(found);
		_decorationManager.getChangedEnumValueRefs().add(ref);
	}

	private static PEnumeratedValue find(IType type, String value) {
		if (type instanceof PEnumeratedType && ((PEnumeratedType) type).getEnumValues() != null) {
			for (PEnumeratedValue candidate : ((PEnumeratedType) type).getEnumValues()) {
				// Value names match without regard to case. Types that are not enumerated, or have
				// no values, yield null.
				if (candidate.getEnumValue() != null && candidate.getEnumValue().getText().equalsIgnoreCase(value)) {
					return candidate;
				}
			}
		}
		return null;
	}
}
