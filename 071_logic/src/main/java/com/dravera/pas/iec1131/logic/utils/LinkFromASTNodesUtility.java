/*
 * Turns AST nodes for variable references and declarations into Link paths in the platform
 * instance tree. The list methods search the tree with a PITVisitorNodeFinderBasedAstNode and an
 * ErrorFilter, then build one Link per found node. getLinkForVarReference builds each Link: it
 * either appends the reference's own link to the instance's link or, for an external variable,
 * starts from the matching global declaration found from the tree root. The overloads without a
 * tree argument read the tree from DebugInstanceTreeProxy. A null result means the search could
 * not run or gave no node list; an empty list means nothing resolved.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefLinkGetter;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LinkFromASTNodesUtility {

	/**
	 * Returns null when there is no debug tree, ast has no containing element, or the finder
	 * yields no node list; otherwise it returns a list that may be empty, because instances whose
	 * Link cannot be built are skipped.
	 */
	public static ArrayList<Link> getLinksForVarRef(TextNode ast) {
		IPlatformInstanceTreeNode itRoot = DebugInstanceTreeProxy.getInstance().getInstanceTree();
		ArrayList<Link> iPaths = new ArrayList<Link>();
		PElem pou = Utilities.getContainingElem(ast);
		if (pou != null && itRoot != null) {
			List<IPITFilter> filters = new ArrayList<IPITFilter>();
			filters.add(new ErrorFilter());
			// The search key is the containing element rather than ast itself; the variable part
			// of each Link is added per found node by getLinkForVarReference with getLinkAsPart
			// true, so ast may be any node inside a reference.
			PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(pou, false, filters);
			itRoot.apply(nodeFinder);
			if (nodeFinder.getFoundNodeList() != null) {
				for (IPlatformInstanceTreeNode pitNode : nodeFinder.getFoundNodeList()) {
					Link link = getLinkForVarReference(pitNode, ast, true);
					if (link != null)
						iPaths.add(link);
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
		return iPaths;
	}

	/**
	 * Same search as above but rooted at the given node, which is dereferenced without a null
	 * check.
	 */
	public static List<Link> getLinksForVarRef(IPlatformInstanceTreeNode instanceTreeNode, TextNode ast) {
		ArrayList<Link> iPaths = new ArrayList<Link>();
		PElem pou = Utilities.getContainingElem(ast);
		if (pou != null) {
			List<IPITFilter> filters = new ArrayList<IPITFilter>();
			filters.add(new ErrorFilter());
			PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(pou, false, filters);
			instanceTreeNode.apply(nodeFinder);
			if (nodeFinder.getFoundNodeList() != null) {
				for (IPlatformInstanceTreeNode pitNode : nodeFinder.getFoundNodeList()) {
					Link link = getLinkForVarReference(pitNode, ast, true);
					if (link != null)
						iPaths.add(link);
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
		return iPaths;
	}

	/**
	 * Builds the Link of one variable reference within instance pouRoot. With getLinkAsPart true,
	 * ast is first widened to its enclosing reference; otherwise it must already be a
	 * PVariableReference or AStructElemRef, or null is returned.
	 */
	public static Link getLinkForVarReference(IPlatformInstanceTreeNode pouRoot, TextNode ast, boolean getLinkAsPart) {
		if (getLinkAsPart) {
			ast = Utilities.reverseUpToContainingVarRef(ast);
		}
		if (!((ast instanceof PVariableReference) || (ast instanceof AStructElemRef))) {
			return null;
		}
		VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
		ast.apply(roleVisitor);
		// A non-null external declaration means the reference names a global, so its Link is built
		// from the global's instance rather than from pouRoot.
		PExternalVariable exnode = roleVisitor.getExternalVariableDecl();
		Link linkForVarRef = getLinkForVarRef(ast);
		if (linkForVarRef == null)
			return null;
		if (exnode == null) {
			LinkBuilder lb = new LinkBuilder(pouRoot.getLink());
			// Local case: the reference link, after two removeHead calls, is concatenated onto
			// pouRoot's link.
			Link link = lb.concatenateLink(linkForVarRef.removeHead().removeHead(), true).toLink();
			return link;
		} else {
			TextNode gnode = exnode.getGlobalDecl();
			PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(gnode, false, null);
			// The global declaration is searched from the tree root above pouRoot, with no
			// filters, so its instance is found anywhere in the tree.
			IPlatformInstanceTreeNode topRoot = PITUtils.reverseUpToRootNode(pouRoot);
			topRoot.apply(nodeFinder);
			LinkBuilder lb = new LinkBuilder();
			if (nodeFinder.getFoundNodeList() != null && !nodeFinder.getFoundNodeList().isEmpty()) {
				Link globalNodeLink = extractCorrectGlobalNodeLink(nodeFinder.getFoundNodeList(), ast);
				if (globalNodeLink == null)
					return null;
				lb.add(globalNodeLink);
				// If the reference link names the same instance and type as the global node,
				// ignoring case, the global link is returned alone; otherwise the reference link
				// is combined onto it.
				if (linkForVarRef.getInstance().equalsIgnoreCase(lb.toLink().getInstance())
						&& linkForVarRef.getType().equalsIgnoreCase(lb.toLink().getType())) {
					return lb.toLink();
				} else {
					return lb.combineLink(linkForVarRef).toLink();
				}
			}
			// No instance of the global declaration was found.
			return null;
		}

	}

	/**
	 * A single candidate is taken directly. With several, GlobalLinkFromVarRefExtractor reads the
	 * wanted instance name and type from the reference, and the first node in set iteration order
	 * whose link matches both, ignoring case, is chosen; null if none matches.
	 */
	private static Link extractCorrectGlobalNodeLink(Set<IPlatformInstanceTreeNode> foundNodeList,
			TextNode nodeOfInterest) {
		if (foundNodeList.size() == 1) {
			return foundNodeList.iterator().next().getLink();
		}
		GlobalLinkFromVarRefExtractor adapter = new GlobalLinkFromVarRefExtractor();
		nodeOfInterest.apply(adapter);
		Link globLinkOfInterest = adapter.getGlobalLinkOfInterest();
		String globInstanceName = globLinkOfInterest.getInstance();
		String globInstanceType = globLinkOfInterest.getType();
		for (Iterator iterator = foundNodeList.iterator(); iterator.hasNext();) {
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) iterator.next();
			Link currentLink = node.getLink();
			if (globInstanceName.equalsIgnoreCase(currentLink.getInstance())
					&& globInstanceType.equalsIgnoreCase(currentLink.getType())) {
				return currentLink;
			}
		}
		return null;
	}

	/**
	 * For a node that is already a variable reference; it is not widened.
	 */
	public static Link getLinkForVarReference(IPlatformInstanceTreeNode pouRoot, TextNode ast) {
		return getLinkForVarReference(pouRoot, ast, false);
	}

	/**
	 * Link of the reference alone, without instance context: the getter is reset with ast but run
	 * over the enclosing reference, so ast may be any node inside it.
	 */
	public static Link getLinkForVarRef(TextNode ast) {
		VariableRefLinkGetter linkGetter = new VariableRefLinkGetter();
		linkGetter.reset(ast);
		Utilities.reverseUpToContainingVarRef(ast).apply(linkGetter);
		return linkGetter.getLink();
	}

	/**
	 * Same as the overload below, on the debug instance tree.
	 */
	public static ArrayList<Link> getLinksForVariable(TextNode ast, String varName) {
		IPlatformInstanceTreeNode itRoot = DebugInstanceTreeProxy.getInstance().getInstanceTree();
		return getLinksForVariable(itRoot, ast, varName);
	}

	/**
	 * Returns null when itRoot is null, the external variable has no global declaration, or the
	 * finder yields no list.
	 */
	public static ArrayList<Link> getLinksForVariable(IPlatformInstanceTreeNode itRoot, TextNode ast, String varName) {
		if (itRoot != null) {
			VarContextGetter roleVisitor = new VarContextGetter();
			// The context is read from the parent. An external variable is replaced by its global
			// declaration so that the global's instances are searched; ast must then be a
			// PExternalVariable for the cast to succeed.
			ast.parent().apply(roleVisitor);
			if (roleVisitor.getVariableContext() == VarContextGetter.VariableContext.EXTERNAL_VAR) {
				ast = ((PExternalVariable) ast).getGlobalDecl();
			}
			if (ast != null) {
				List<IPITFilter> filters = new ArrayList<IPITFilter>();
				filters.add(new ErrorFilter());
				PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(ast, false, filters);
				itRoot.apply(nodeFinder);
				if (nodeFinder.getFoundNodeList() != null) {
					ArrayList<Link> iPaths = new ArrayList<Link>(nodeFinder.getFoundNodeList().size());
					for (IPlatformInstanceTreeNode pitnode : nodeFinder.getFoundNodeList()) {
						// A declaration may list several names (see getVarNames), so found nodes
						// are kept only when named varName, ignoring case.
						if (pitnode.getName().equalsIgnoreCase(varName))
							iPaths.add(pitnode.getLink());
					}
					return iPaths;
				}
			}
		}
		return null;
	}
}
