/*
 * Works in two passes. Applied to an AST as a depth-first adapter, defaultIn collects the
 * non-library POU and function elements in the order met; getCallTree then builds a fresh tree
 * from them. For each POU, a second walk of that POU finds its calls, PouFromCallGetter resolves
 * each call to its POU, and the called POU is expanded recursively. The POUs on the current branch
 * decide recursion, and the calls found per POU are cached across expansions and across calls of
 * getCallTree.
 */
package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the call tree of the POUs it is applied to (the whole AST, or one POU): under the root,
 * each POU (not the library elements), and under a POU each call it makes, with the calls of the
 * called POU below that. A call of a POU already on the path is marked recursive and not expanded.
 */
public class CallTreeFromBuilder extends DepthFirstAdapter {
	private final AstController _astController;
	private final String _rootName;
	/**
	 * Insertion-ordered set: each POU appears once, in AST order.
	 */
	private final Set<PElem> _pous = new LinkedHashSet<PElem>();
	/**
	 * Cache for callsOf; it is never cleared, so it reflects the AST as it was when each POU was
	 * first scanned.
	 */
	private final Map<PElem, List<TextNode>> _calls = new HashMap<PElem, List<TextNode>>();

	public CallTreeFromBuilder(AstController astController) {
		this(astController, "root");
	}

	public CallTreeFromBuilder(AstController astController, String rootName) {
		_astController = astController;
		_rootName = rootName;
	}

	@Override
	public void defaultIn(Node node) {
		// Library elements are left out only as top-level entries; callsOf and expand do not check
		// for them.
		if ((node instanceof APouElem || node instanceof AFunctionElem)
				&& !Utilities.isLibraryElement((TextNode) node, _astController.getAstRoot())) {
			_pous.add((PElem) node);
		}
	}

	/**
	 * The call tree of the POUs met, null when none was met.
	 */
	public ICallTreeNode getCallTree() {
		// The root stands for the AST root; each call builds a new tree from the collected POUs.
		CallTreeNode root = new CallTreeNode(_astController.getAstRoot(), _rootName, false);
		for (PElem pou : _pous) {
			CallTreeNode pouNode = new CallTreeNode(pou, nameOf(pou), false);
			root.addChild(pouNode);
			// The path starts with the POU itself, so a POU that calls itself is marked recursive
			// at once.
			List<PElem> path = new ArrayList<PElem>();
			path.add(pou);
			expand(pouNode, pou, path);
		}
		return root;
	}

	private void expand(CallTreeNode parent, PElem pou, List<PElem> path) {
		PouFromCallGetter getter = new PouFromCallGetter();
		for (TextNode call : callsOf(pou)) {
			// One getter serves all calls of this POU, so it is reset before each call.
			getter.reset();
			call.apply(getter);
			PElem called = getter.getPou();
			// Only POUs on the current branch count, so a POU called from two branches is expanded
			// under both; e.g. if A calls B and B calls A, the tree is A, B, A, with the last A
			// marked recursive and not expanded.
			boolean recursive = called != null && path.contains(called);
			// An unresolved call gets a node with a null name and no children.
			CallTreeNode child = new CallTreeNode(call, called == null ? null : nameOf(called), recursive);
			parent.addChild(child);
			if (called != null && !recursive) {
				path.add(called);
				expand(child, called, path);
				// Removing the called POU after its subtree restores the path for the next sibling
				// calls.
				path.remove(path.size() - 1);
			}
		}
	}

	private static String nameOf(PElem pou) {
		PouNameGetter nameGetter = new PouNameGetter();
		pou.apply(nameGetter);
		return nameGetter.getName();
	}

	/**
	 * The calls a POU makes, in the order written.
	 */
	private List<TextNode> callsOf(PElem pou) {
		List<TextNode> calls = _calls.get(pou);
		if (calls == null) {
			final List<TextNode> found = new ArrayList<TextNode>();
			pou.apply(new DepthFirstAdapter() {
				@Override
				public void defaultIn(Node node) {
					// ST, IL and LD call nodes are collected on entry, so an outer call comes
					// before the calls in its arguments.
					if (node instanceof AFunctionExpression || node instanceof AFbInvocationStatement
							|| node instanceof AFunctionIlOperation || node instanceof AFormalFuncCallIlOperation
							|| node instanceof ACalIlOperation || node instanceof ACalcIlOperation
							|| node instanceof ACalcnIlOperation || node instanceof ANonFormalCalIlOperation
							|| node instanceof ACalLDNode || node instanceof AFuncLDNode) {
						found.add((TextNode) node);
					}
				}
			});
			calls = found;
			_calls.put(pou, calls);
		}
		return calls;
	}
}
