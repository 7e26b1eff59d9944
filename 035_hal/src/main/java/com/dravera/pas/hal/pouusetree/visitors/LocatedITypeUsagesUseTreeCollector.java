/*
 * A use-tree visitor that collects the types of the located variables of each node's element. For
 * every element managed by an AstController, it asks that controller's variable declaration proxy
 * for the element's located variables. The set is kept across walks, and each type is held once.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Collects the types of the located variables (declared AT an address) of the POU it is applied
 * to and of the POUs it uses.
 */
public class LocatedITypeUsagesUseTreeCollector extends POUUsageTreeVisitor {
	private final Set<IType> _locatedTypeUsages = new HashSet<IType>();

	public Set<IType> getLocatedTypeUsages() {
		// Returns the live set, which keeps growing with each walk of this instance.
		return _locatedTypeUsages;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		Node astNode = node.getASTNode();
		// Nodes without an element, or whose element reports no AstController, are skipped.
		if (!(astNode instanceof PElem) || !(((PElem) astNode).getAstControllerFor() instanceof AstController)) {
			return;
		}
		AstController astController = (AstController) ((PElem) astNode).getAstControllerFor();
		ArrayList<PVariable> locatedVars = astController.getVariableDeclCollectorProxy()
				.getLocatedVarListForPou((PElem) astNode);
		if (locatedVars != null) {
			for (PVariable var : locatedVars) {
				// Variables without a type are skipped, so the set never gains a null.
				if (var.getType() != null) {
					_locatedTypeUsages.add(var.getType());
				}
			}
		}
	}
}
