/*
 * Supplies, on each get, the line of the rung containing the node by walking up its parents to the
 * nearest PLDRung, falling back to the node's own line.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.function.Supplier;

/**
 * The line a suppression pragma is looked up at for a node of a graphical POU: the line of the
 * rung (network) the node belongs to, since a pragma there stands for the whole rung; the node's
 * own line when it is in no rung.
 */
public class ErrorByRungLineSupplier implements Supplier<Integer> {

	private final TextNode _node;

	public ErrorByRungLineSupplier(TextNode node) {
		_node = node;
	}

	@Override
	public Integer get() {
		Node current = _node;
		while (current != null && !(current instanceof PLDRung)) {
			current = current.parent();
		}
		TextNode lineNode = current instanceof PLDRung ? (TextNode) current : _node;
		return Integer.valueOf(lineNode.getLine());
	}
}
