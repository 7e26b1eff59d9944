/*
 * Visits an instance tree and checks its leaves only: each leaf whose node is a typed reference
 * has its type resolved through user-defined types to an elementary one, and the result stays safe
 * while every such name starts with SAFE, in any case.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Tells whether all elementary elements of an instance tree (of a structure) are of safety types
 * (SAFEBOOL, SAFEINT, ...).
 */
public class ITVisitorSafeChecker extends ITVisitor {
	private final AstController _astController;
	private boolean _safe = true;
	private boolean _leafSeen;

	public ITVisitorSafeChecker(AstController astController) {
		_astController = astController;
	}

	/**
	 * True when there was at least one element and all were of safety types.
	 */
	public boolean isSafe() {
		// Example: leaves SAFEBOOL and INT give false; a tree with no typed leaf gives false too.
		return _safe && _leafSeen;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		if (node.getChildren() != null && !node.getChildren().isEmpty()) {
			return;
		}
		if (node.getASTNode() instanceof ITypeReference && ((ITypeReference) node.getASTNode()).getType() != null) {
			IType type = ((ITypeReference) node.getASTNode()).getType();
			UserDefinedResolver resolver = new UserDefinedResolver(_astController);
			type.recogniseType(resolver);
			// When the resolver finds no elementary type the type itself is tested.
			IType elementary = resolver.getElementaryIType() != null ? resolver.getElementaryIType() : type;
			_leafSeen = true;
			_safe &= elementary.getTypeName() != null && elementary.getTypeName().toUpperCase().startsWith("SAFE");
		}
	}
}
