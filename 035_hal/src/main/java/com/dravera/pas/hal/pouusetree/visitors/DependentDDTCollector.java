/*
 * A use-tree visitor that gathers what a POU depends on, starting from one node. It collects every
 * used POU element below that node, library ones only when includeLibPOUs is set, plus the
 * non-library element of each type that the visited elements' variables use. casePOUUsageNode
 * recognises the outermost call as the start, clears earlier results and resets the start
 * afterwards. Because of that reset, one instance can be reused for several walks.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Walks the POU use tree down from a node and collects the elements the POU depends on: the
 * elements of the project's data types (DDTs, a library's are left out) that it and the POUs it uses declare variables of, and the
 * used POUs themselves, a library's only when asked for. The start node's own element is not collected.
 */
public class DependentDDTCollector extends POUUsageTreeVisitor {

	private final boolean _includeLibPOUs;
	private final Set<PElem> _found = new LinkedHashSet<PElem>();
	private IPOUUsageNode _start;

	public DependentDDTCollector(boolean includeLibPOUs) {
		_includeLibPOUs = includeLibPOUs;
	}

	@Override
	public void casePOUUsageNode(IPOUUsageNode node) {
		// The outermost call is the start, and nested calls take the else branch. Setting _start
		// back to null after the walk lets the next apply begin anew.
		if (_start == null) {
			_start = node;
			_found.clear();
			super.casePOUUsageNode(node);
			_start = null;
		} else {
			super.casePOUUsageNode(node);
		}
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		Node astNode = node.getASTNode();
		if (!(astNode instanceof TextNode)) {
			return;
		}
		// Nodes that are not TextNodes are skipped; a node inside an element is mapped to the
		// element holding it.
		PElem elem = astNode instanceof PElem ? (PElem) astNode : Utilities.getContainingElem((TextNode) astNode);
		if (elem == null) {
			return;
		}
		// The start's own element is not collected, but its types still are, so the DDTs of the
		// POU itself are found.
		if (node != _start && (_includeLibPOUs || !Utilities.isLibraryElement(elem, elem.getAstControllerFor()))) {
			_found.add(elem);
		}
		POUDependentTypesCollector types = new POUDependentTypesCollector();
		elem.apply(types);
		// null when the POU uses no type
		if (types.getTypes() == null) {
			return;
		}
		for (IType type : types.getTypes()) {
			if (type.getNode() != null) {
				PElem typeElem = Utilities.getContainingElem(type.getNode());
				// Types declared in the same element are skipped, and so are library types
				// regardless of the flag. The LinkedHashSet keeps first-found order and drops
				// duplicates, e.g. a DDT used by two POUs is listed once.
				if (typeElem != null && typeElem != elem && !Utilities.isLibraryElement(typeElem, typeElem.getAstControllerFor())) {
					_found.add(typeElem);
				}
			}
		}
	}

	/** The elements found by the last walk. */
	public Set<PElem> getDependentDDTsAndFunctions() {
		// Returns a copy, so the next walk, which clears _found, does not change a set already
		// handed out.
		return new LinkedHashSet<PElem>(_found);
	}
}
