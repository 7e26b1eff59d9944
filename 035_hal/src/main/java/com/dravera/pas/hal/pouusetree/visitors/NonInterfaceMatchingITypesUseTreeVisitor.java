/*
 * A use-tree visitor that finds the elements declaring a local variable of one of the given types
 * that is not also among the element's interface variables. Each element is recorded once, in
 * first-found order.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds, in the POU it is applied to and the POUs it uses, the declarations of variables of the
 * given types that are no interface variables (locals, temporaries, globals of the POU).
 */
public class NonInterfaceMatchingITypesUseTreeVisitor extends POUUsageTreeVisitor {
	private final Set<IType> _types;
	private final Set<PElem> _matchingElems = new LinkedHashSet<PElem>();

	public NonInterfaceMatchingITypesUseTreeVisitor(Set<IType> types) {
		_types = types;
	}

	/**
	 * The variable declarations found (each is a PElem's node; the caller asks for the name of the
	 * element holding it).
	 */
	public Collection<PElem> getMatchingElems() {
		return _matchingElems;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		Node astNode = node.getASTNode();
		if (!(astNode instanceof PElem) || !(((PElem) astNode).getAstControllerFor() instanceof AstController)) {
			return;
		}
		PElem elem = (PElem) astNode;
		AstController astController = (AstController) elem.getAstControllerFor();
		// Locals come grouped in lists under string keys; only the lists are read here.
		HashMap<String, ArrayList<PVariable>> locals = astController.getVariableDeclCollectorProxy().getLocalsFor(elem);
		ArrayList<PVariable> interfaceVars = astController.getVariableDeclCollectorProxy().getInterfaceVarsFor(elem);
		// An element without locals matches nothing. A null interface list excludes no variable.
		if (locals == null) {
			return;
		}
		for (ArrayList<PVariable> vars : locals.values()) {
			for (PVariable var : vars) {
				// Type membership goes by the set's equality on IType; an element with several
				// matching variables is still recorded once.
				if (_types.contains(var.getType()) && (interfaceVars == null || !interfaceVars.contains(var))) {
					_matchingElems.add(elem);
				}
			}
		}
	}
}
