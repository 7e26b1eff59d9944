/*
 * Acts as a type visitor: when the recognised type is a structure or an array, it runs
 * UpdateArrayAndSubVarRefs on the whole access expression around the current reference. The caller
 * sets the reference with setVarRef before applying the visitor to the type. Other kinds of type
 * trigger nothing.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.semantics.decorate.variable_refs.UpdateArrayAndSubVarRefs;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

/**
 * Brings a variable reference up to date after the type of its variable changed. The type is
 * recognised through this visitor: for a structure or an array, the element accesses around the
 * reference (a.b, a[i]) are linked anew to the variable.
 */
public class VariableReferenceUpdater extends TypeRecogniserAdapter {

	private final AstController _astController;
	private final DecorationManager _decorationManager;
	/**
	 * Stays set across visits until it is replaced; while null, the callbacks do nothing.
	 */
	private PVariableReference _varRef;

	public VariableReferenceUpdater(AstController astController, DecorationManager decorationManager) {
		_astController = astController;
		_decorationManager = decorationManager;
	}

	/** The reference the next recognised type belongs to. */
	public void setVarRef(PVariableReference varRef) {
		_varRef = varRef;
	}

	@Override
	public void isAStructureType(AStructureType node) {
		relinkEnclosingAccesses();
	}

	@Override
	public void isAArrayType(AArrayType node) {
		relinkEnclosingAccesses();
	}

	private void relinkEnclosingAccesses() {
		if (_varRef == null) {
			return;
		}
		// Climbs through enclosing sub-variable and array accesses; for a reference nested in a.b
		// and then [i], the climb stops at the node for the whole access.
		Node outermost = _varRef;
		while (outermost.parent() instanceof ASubVariableReference || outermost.parent() instanceof AArrayVariableReference) {
			outermost = outermost.parent();
		}
		// A reference with no enclosing access has nothing to relink, so the update visitor is not
		// run.
		if (outermost != _varRef) {
			outermost.apply(new UpdateArrayAndSubVarRefs(_astController, _decorationManager));
		}
	}
}
