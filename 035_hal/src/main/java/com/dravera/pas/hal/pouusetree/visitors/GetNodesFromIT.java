/*
 * An instance-tree visitor that adds type dependencies to the use tree being built. For each
 * variable whose type is declared in a non-library types element other than the variable's own
 * element, the element declaring the variable gets that types element as a child. It shares the
 * builder's usageNodesByText with GetNodesFromCT, so an owner already met in the call tree reuses
 * its node.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.hal.internal.pouusetree.POUUsageNode;

/**
 * Puts the data types (DDTs) the variables of an instance tree are declared with into a POU use
 * tree, under the POU declaring the variable.
 */
public class GetNodesFromIT extends ITVisitor {
	private final POUUseTreeBuilder _builder;
	private final AstController _astController;
	private final POUUsageNode _root;

	public GetNodesFromIT(POUUseTreeBuilder builder, AstController astController, POUUsageNode root) {
		_builder = builder;
		_astController = astController;
		_root = root;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		if (!(node.getASTNode() instanceof PVariable)) {
			return;
		}
		PVariable variable = (PVariable) node.getASTNode();
		IType type = variable.getType();
		// Variables with no type, or with a type that has no declaring node, add nothing.
		if (type == null || type.getNode() == null) {
			return;
		}
		PElem typeElem = Utilities.getContainingElem(type.getNode());
		PElem owner = Utilities.getContainingElem(variable);
		if (!(typeElem instanceof ATypesElem) || owner == null || owner == typeElem
				|| Utilities.isLibraryElement(typeElem, _astController.getAstRoot())) {
			return;
		}
		POUUsageNode ownerNode = GetNodesFromCT.nodeFor(_builder, owner);
		// An owner node with no parents list is attached under the root so it can be reached from
		// there; the root itself is never made its own child.
		if (ownerNode.getParents() == null && ownerNode != _root) {
			_root.addChild(ownerNode);
		}
		// A types element gets a single node, labelled with the type name of the first variable
		// that finds it, and that node is reused for every later variable.
		POUUsageNode typeNode = _builder.usageNodesByText.get(typeElem) == null
				? newTypeNode(typeElem, type) : (POUUsageNode) _builder.usageNodesByText.get(typeElem);
		ownerNode.addChild(typeNode);
	}

	private POUUsageNode newTypeNode(PElem typeElem, IType type) {
		POUUsageNode typeNode = new POUUsageNode(typeElem, type.getTypeName());
		_builder.usageNodesByText.put(typeElem, typeNode);
		return typeNode;
	}
}
