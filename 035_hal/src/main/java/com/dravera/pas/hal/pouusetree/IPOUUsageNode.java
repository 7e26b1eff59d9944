/*
 * Describes a node of a POU usage graph, with children for what the node uses and parents for the
 * nodes using it. apply walks downward from a node and applyUp walks upward, both driving a
 * POUUsageTreeVisitor.
 */
package com.dravera.pas.hal.pouusetree;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;

import java.util.List;

/**
 * A node of the POU use tree: a POU or data type, with the POUs and types it uses as children and
 * those using it as parents.
 */
public interface IPOUUsageNode {

	/**
	 * The tree node the node stands for (the POU's element, or the AST root for the tree's root).
	 */
	Node getASTNode();

	String getNodeName();

	/**
	 * The nodes this node uses, in the order added.
	 */
	List<IPOUUsageNode> getChildren();

	/**
	 * The nodes using this node; null for the root of the tree.
	 */
	List<IPOUUsageNode> getParents();

	/**
	 * True when the node uses itself, directly or through other nodes.
	 */
	boolean isRecursive();

	void removeChild(IPOUUsageNode child);

	void removeParent(IPOUUsageNode parent);

	/**
	 * Walks down from this node through the nodes it uses, with the visitor.
	 */
	void apply(POUUsageTreeVisitor visitor);

	/**
	 * Walks up the tree from this node, through the POUs that use it, with the visitor.
	 */
	void applyUp(POUUsageTreeVisitor visitor);
}
