/*
 * Finds the logical-address links for an IEC 1131 syntax node that is either a variable
 * declaration or part of a reference to a variable. It resolves them through the tracing instance
 * tree. The map-based getLinks pulls the name and node out of "TEXT" and "NODE" and delegates to
 * the node-based one. That method returns null when the node or name is missing, when the node
 * carries an error-severity problem, when the declared variable is a TEMP or IN_OUT variable, or
 * when the node is neither kind. Declarations resolve against the instance tree of the
 * constructor's project; references resolve against the tree of the project found from the node
 * itself.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.gui.editor.actions.TracingIEC1131InstanceTreeOrganiser;

import java.util.List;
import java.util.Map;

public class TracingRuleInstanceTreeVariableFinder {
	/**
	 * Used only to build the instance tree for the declaration case; references look up their
	 * project from the node.
	 */
	private IPasProject _project = null;

	public TracingRuleInstanceTreeVariableFinder(final IPasProject project) {
		_project = project;
	}

	/**
	 * Get the LogicalAddress
	 *
	 * @param attributeMap , with this Map, we will get the TextNode, for which
	 *                     we get the logic address.
	 * @return all link addresses of the attribute Map.
	 */
	public List<Link> getLinks(final Map<String, Object> attributeMap) {
		// The map must hold a "TEXT" entry, since toString is called on it; a missing "NODE" entry
		// just leads to a null result.
		final String name = attributeMap.get("TEXT").toString();
		final TextNode node = (TextNode) attributeMap.get("NODE");

		return getLinks(node, name);
	}

	/**
	 * Get the LogicalAddress
	 *
	 * @param nodeOfInterest , We will get all the logic address of this node.
	 * @param variableName   , this is the node name.
	 * @return all link addresses with this node and node name.
	 */
	public List<Link> getLinks(final TextNode nodeOfInterest, final String variableName) {

		/*
		 * If the node contains errors, we do not compute any logical addresses for
		 * it.
		 */

		if (nodeOfInterest == null || Utilities.containsErrorOfSeverity(nodeOfInterest, ErrorCodes.Severity.ERROR)
				|| variableName == null) {
			// Callers get null, not an empty list, when there is nothing to resolve.
			return null;
		}

		// Variable
		else if (nodeOfInterest instanceof PVariable || nodeOfInterest instanceof PExternalVariable) {
			// A declaration outside the wanted contexts falls through to the final null.
			if (isVarOfInterest(nodeOfInterest)) {
				return LinkFromASTNodesUtility.getLinksForVariable(getInstanceTree(), nodeOfInterest, variableName);
			}
		}
		// VariableReference
		else if (Utilities.reverseUpToContainingVarRef(nodeOfInterest) instanceof PVariableReference) {
			final VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
			// The visitor finds the declaration that the reference points to, so the context
			// filter below applies to the referenced variable and not to the reference.
			Utilities.reverseUpToContainingVarRef(nodeOfInterest).apply(roleVisitor);

			if (isVarOfInterest(roleVisitor.getVariableDecl())) {
				return getVariableReferenceLinks(nodeOfInterest);
			}
		}

		return null;
	}

	private List<Link> getVariableReferenceLinks(final TextNode node) {
		// The walk stops at an array access, so the reference found may be the array part rather
		// than the whole expression.
		PVariableReference parentNode = (PVariableReference) Utilities.reverseUpToContainingVarRefStopAtArray(node);
		if (null != parentNode) {
			if (parentNode instanceof ASubVariableReference) {
				// A sub-variable reference is unwrapped to its inner reference before the variable
				// check.
				parentNode = ((ASubVariableReference) parentNode).getVariableReference();
			}
			if (null != parentNode.getVariable()) {
				// Optional.get is called without a presence check, so the node must belong to a
				// project.
				final IPasProject pasProject = (IPasProject) Utilities.getIPasProjectForTextNode(node).get();
				final IPlatformInstanceTreeNode tracingITTree = new TracingIEC1131InstanceTreeOrganiser()
						.getInstanceTree(pasProject);
				return LinkFromASTNodesUtility.getLinksForVarRef(tracingITTree, node);
			}
		}
		return null;
	}

	private boolean isVarOfInterest(final TextNode textNode) {
		if (textNode instanceof PVariable || textNode instanceof PExternalVariable) {
			final VarContextGetter varContectGetter = new VarContextGetter();
			// The context is read from the parent of the declaration, that is, from the block the
			// variable is declared in.
			textNode.parent().apply(varContectGetter);

			// A variable in a TEMP or IN_OUT block gets no links, while other contexts, such as a
			// plain local or global variable, pass this check.
			if (!varContectGetter.getVariableContext().equals(VarContextGetter.VariableContext.TEMP_VAR)
					&& !varContectGetter.getVariableContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)) {
				return true;
			}
		}
		return false;
	}

	private IPlatformInstanceTreeNode getInstanceTree() {
		// A new instance tree is built on every call, nothing is cached.
		return new TracingIEC1131InstanceTreeOrganiser().getInstanceTree(_project);
	}
}
