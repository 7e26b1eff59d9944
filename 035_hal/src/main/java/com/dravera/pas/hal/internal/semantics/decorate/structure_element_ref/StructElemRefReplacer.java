/*
 * Rewrites the tree in place. It replaces a structure element reference with a new variable
 * reference of the same text, position and id: a plain variable reference in the foreign-POU slot
 * of a dotted access, or a parameter reference in an initialisation. It keeps the new reference
 * for the caller.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Turns a structure element reference that in fact names a variable of a function block into a
 * variable reference: the field of <code>fb.x</code> becomes its foreign POU variable, the element
 * of an initialisation <code>(x := ...)</code> its parameter name. Apply it to the element
 * reference; {@link #getNewVarRef()} gives the reference put in its place.
 */
public class StructElemRefReplacer extends AnalysisAdapter {
	/**
	 * Stays null when the element has no name or its parent is neither a dotted access nor an
	 * initialisation.
	 */
	private PVariableReference _newVarRef;

	public PVariableReference getNewVarRef() {
		return _newVarRef;
	}

	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		if (node.getName() == null) {
			return;
		}
		// A fresh token with the same text, line and position is built rather than moving the
		// element's own token into the new reference.
		TTkIdentifier name = new TTkIdentifier(node.getName().getText(), node.getName().getLine(), node.getName().getPos());
		if (node.parent() instanceof ASubVariableReference) {
			ASubVariableReference sub = (ASubVariableReference) node.parent();
			AVariableReference ref = new AVariableReference(name, null, null);
			copyPosition(node, ref);
			// The field slot is emptied, so the dotted access holds only the new reference; code
			// that checks getField after this finds null.
			sub.setField(null);
			sub.setForeignPouVar(ref);
			_newVarRef = ref;
		} else if (node.parent() instanceof PStructElemInit) {
			PStructElemInit init = (PStructElemInit) node.parent();
			AParamVariableReference ref = new AParamVariableReference(name);
			copyPosition(node, ref);
			init.setElement(null);
			init.setParamName(ref);
			_newVarRef = ref;
		}
		// The id is carried over, so the new reference is matched to the same element as the
		// reference it replaces.
		if (_newVarRef != null) {
			_newVarRef.setId(node.getId());
		}
	}

	/**
	 * Copies start and end line and column; also used by the undo visitor to put the element
	 * reference back at the same place.
	 */
	static void copyPosition(TextNode from, TextNode to) {
		to.setLine(from.getLine());
		to.setLineEnd(from.getLineEnd());
		to.setPos(from.getPos());
		to.setPosEnd(from.getPosEnd());
	}
}
