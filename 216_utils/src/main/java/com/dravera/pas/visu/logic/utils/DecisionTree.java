/*
 * Builds the tree top-down: createRoot comes first, then each addYesNode or addNoNode call finds
 * its parent by id through a depth-first search from the root and hangs a new node on that side,
 * so a parent must exist before its children. A missing root or an unknown parent id throws
 * IllegalArgumentException, and adding to a side that is already filled drops the old subtree.
 */
package com.dravera.pas.visu.logic.utils;

/**
 * A binary decision tree the visualisation reads from the exported namespace graph: each node
 * holds an id and a label (a node type to test, or the leaf answer "true"/"false"); its yes and no
 * children are the next questions. Written as JSON by Gson, so the fields are the document.
 */
public class DecisionTree {

	/**
	 * One node of the tree.
	 */
	public static class Node {
		private final int id;
		private final String label;
		private Node yes;
		private Node no;

		Node(int _id, String _label) {
			id = _id;
			label = _label;
		}

		public int getId() {
			return id;
		}

		public String getLabel() {
			return label;
		}

		public Node getYes() {
			return yes;
		}

		public Node getNo() {
			return no;
		}

		Node find(int _id) {
			if (id == _id) {
				return this;
			}
			// The yes branch is searched before the no branch, so with a repeated id the first
			// node in pre-order wins: for root 1 with yes 2 and no 2, find(2) returns the yes
			// node.
			Node found = yes == null ? null : yes.find(_id);
			if (found == null && no != null) {
				found = no.find(_id);
			}
			return found;
		}
	}

	private Node root;

	public Node getRoot() {
		return root;
	}

	/**
	 * Starts the tree; a tree made before is dropped.
	 */
	public void createRoot(int _id, String _label) {
		root = new Node(_id, _label);
	}

	/**
	 * Adds the node followed when the node with the parent id answers yes.
	 */
	public void addYesNode(int _parentId, int _id, String _label) {
		findNode(_parentId).yes = new Node(_id, _label);
	}

	/**
	 * Adds the node followed when the node with the parent id answers no.
	 */
	public void addNoNode(int _parentId, int _id, String _label) {
		findNode(_parentId).no = new Node(_id, _label);
	}

	private Node findNode(int _id) {
		Node node = root == null ? null : root.find(_id);
		if (node == null) {
			throw new IllegalArgumentException("no node with id " + _id);
		}
		return node;
	}
}
