/*
 * Static helpers over a project's IEC 1131 syntax tree. They find the AST controller, find a named
 * POU by running a visitor over the tree, test nodes for error-severity diagnostics, and filter
 * instance paths by their last node. They hold no state, and lookups return null or keep going
 * rather than throw when the project has no AST.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Helpers of the IEC 1131 data services: the AST of a project, its POUs by name, errors of nodes.
 */
public final class IEC1131ServicesUtilities {

	/**
	 * Private, so the class is never instantiated.
	 */
	private IEC1131ServicesUtilities() {
	}

	/**
	 * @return the AST controller of the project, null if the project has none
	 */
	public static AstController getAstCtlrFromProject(final Project project) {
		return AstControllerFactory.getInstance().getAstController(project);
	}

	/**
	 * @return the element of the POU or type with the given name in the project's AST, null if
	 *         the project has no AST or no such POU
	 */
	public static PElem getNamedPouASElem(final Project project, final String pouName) {
		final AstController astController = getAstCtlrFromProject(project);
		// A project without an AST, or a null name, returns null before any visitor is built.
		if (astController == null || pouName == null) {
			return null;
		}
		final NamedPouGetter pouGetter = new NamedPouGetter(pouName);
		// The visitor walks the tree and keeps the matching element; getNamedPouAsElem can only
		// read it after apply has returned.
		astController.apply(pouGetter);
		return pouGetter.getNamedPouAsElem();
	}

	/**
	 * @return true if the node or a node within it has an error (warnings do not count)
	 */
	public static boolean hasErrors(final Node node) {
		// instanceof is false for null and for nodes that are not TextNode, so those count as free
		// of errors.
		return node instanceof TextNode && Utilities.containsErrorOfSeverity((TextNode) node, ErrorCodes.Severity.ERROR);
	}

	/**
	 * @return the paths whose last node has no error, in their order
	 */
	public static Collection<Collection<IITNode>> removePathsWithErrorInLastNode(final Collection<Collection<IITNode>> paths) {
		// A null input yields an empty list, never null.
		final Collection<Collection<IITNode>> validPaths = new ArrayList<Collection<IITNode>>();
		if (paths != null) {
			for (final Collection<IITNode> path : paths) {
				IITNode last = null;
				// A Collection has no accessor for its last element, so the whole path is walked
				// to reach its end.
				for (final IITNode node : path) {
					last = node;
				}
				// An empty path has no last node and is kept, as is a path whose last node's AST
				// node is not a TextNode. Example: paths [a,b] and [c], where b has an error, give
				// [[c]].
				if (last == null || !hasErrors(last.getASTNode())) {
					validPaths.add(path);
				}
			}
		}
		return validPaths;
	}
}
