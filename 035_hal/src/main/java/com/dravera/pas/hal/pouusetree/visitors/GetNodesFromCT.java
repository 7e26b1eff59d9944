/*
 * A call-tree visitor that mirrors a call tree into the POU use tree being built. A stack follows
 * the call nesting: each call tree node pushes the use node its own calls will hang under, and
 * outCallTreeNode pops it. nodeFor gives one shared use node per element through the builder's
 * usageNodesByText map, which GetNodesFromIT uses too.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.pouusetree.POUUsageNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Puts the calls of a call tree into a POU use tree: each POU under the use tree's root, each
 * called POU under the POU calling it (one node per POU, shared by all its users).
 */
public class GetNodesFromCT extends CallTreeVisitor {
	private final POUUseTreeBuilder _builder;
	private final PAspect _astRoot;
	private final POUUsageNode _root;
	/**
	 * The top is the use node that the current call tree node's children attach to; each
	 * in-callback pushes exactly once, so the pushes and pops stay paired.
	 */
	private final Deque<POUUsageNode> _stack = new ArrayDeque<POUUsageNode>();

	public GetNodesFromCT(POUUseTreeBuilder builder, PAspect astRoot, POUUsageNode root) {
		_builder = builder;
		_astRoot = astRoot;
		_root = root;
	}

	@Override
	public void inCallTreeNode(ICallTreeNode node) {
		Node astNode = node.getASTNode();
		// The AST root stands for the use tree's root.
		if (astNode == _astRoot) {
			_stack.push(_root);
			return;
		}
		PElem elem;
		if (astNode instanceof PElem) {
			elem = (PElem) astNode;
		} else {
			// A node that is not an element is resolved to the POU it calls.
			PouFromCallGetter getter = new PouFromCallGetter();
			astNode.apply(getter);
			elem = getter.getPou();
		}
		POUUsageNode parent = _stack.isEmpty() ? _root : _stack.peek();
		if (elem == null) {
			// When no POU is found, the parent is pushed again, so the calls below still attach to
			// it and the pop in outCallTreeNode stays balanced.
			_stack.push(parent);
			return;
		}
		POUUsageNode usage = nodeFor(_builder, elem);
		if (node.isRecursive()) {
			// Recursion is only ever set and never cleared, so a POU marked recursive at any one
			// call stays marked.
			usage.setRecursive(true);
		}
		parent.addChild(usage);
		_stack.push(usage);
	}

	@Override
	public void outCallTreeNode(ICallTreeNode node) {
		if (!_stack.isEmpty()) {
			_stack.pop();
		}
	}

	/**
	 * The node of the POU element in the use tree being built, made on first request.
	 */
	static POUUsageNode nodeFor(POUUseTreeBuilder builder, PElem elem) {
		IPOUUsageNode usage = builder.usageNodesByText.get(elem);
		if (usage == null) {
			PouNameGetter nameGetter = new PouNameGetter();
			elem.apply(nameGetter);
			// The POU's name is the label, with the element id used when no name is found.
			usage = new POUUsageNode(elem, nameGetter.getName() != null ? nameGetter.getName() : elem.getId());
			builder.usageNodesByText.put(elem, usage);
		}
		return (POUUsageNode) usage;
	}
}
