/*
 * Walks a tree depth-first and reverses the initialisation case of StructElemRefReplacer. Each
 * parameter reference under an initialisation becomes a structure element reference again,
 * carrying the same name token, position and id. It is first taken out of the decoration manager's
 * changed references and unregistered from its declaration.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;

/**
 * Undoes {@link StructElemRefReplacer} in an initialisation: each parameter name becomes a
 * structure element reference again, so that the initialisation can be decorated anew.
 */
public class UndoForStructElemRefReplacer extends DepthFirstAdapter {
	private final DecorationManager _decorationManager;

	public UndoForStructElemRefReplacer(DecorationManager decorationManager) {
		_decorationManager = decorationManager;
	}

	@Override
	public void outAParamVariableReference(AParamVariableReference node) {
		// Parameter references elsewhere, such as formal call parameters, are left alone.
		if (!(node.parent() instanceof PStructElemInit) || node.getName() == null) {
			return;
		}
		PStructElemInit init = (PStructElemInit) node.parent();
		// The reference is leaving the tree, so it is taken out of the changed references and
		// unregistered from its declaration, so that neither still points at a detached node.
		_decorationManager.getChangedVarRefs().remove(node);
		if (node.getVariable() != null) {
			node.getVariable().delVariableRef(node);
		}
		AStructElemRef element = new AStructElemRef();
		// The name token is moved over as it is, not copied, because the parameter reference is
		// detached right after.
		element.setName(node.getName());
		StructElemRefReplacer.copyPosition(node, element);
		element.setId(node.getId());
		init.setParamName(null);
		init.setElement(element);
	}
}
