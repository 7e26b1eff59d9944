package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;

/**
 * Path node class for creating network tree.
 * 
 */
public class PathNode {

	// Constants
	private static final String PATH_CHAR = "->"; //$NON-NLS-1$

	private PathNode _next;
	private int _value = 0;
	private ProxyNode _proxyModel;
	private ProxyNode _same;

	/**
	 * Constructor with ProxyNode as argument.
	 * 
	 * @param model
	 */
	public PathNode(ProxyNode model) {
		setProxyModel(model);
	}

	/**
	 * Marks this node as same as the given one.
	 * 
	 * @param proxyModel
	 *            the reference node
	 */
	public void setSame(ProxyNode proxyModel) {
		_same = proxyModel;
	}

	/**
	 * Returns maximum route value until the given path node is reached, or -1
	 * if it is not reached.
	 * 
	 * @param end
	 * @return
	 */
	public int getMaxPathValue(PathNode end) {
		// The value of the end node itself is not counted, because the loop stops as soon as it
		// reaches the end.
		int max = 0;
		PathNode current;
		// Matching uses equals, so a node marked as same also counts as reaching the end.
		for (current = this; !current.equals(end); current = current.getNext()) {
			max = Math.max(max, current.getValue());
			if ((current.getNext()) == null) {
				return -1;
			}
		}
		return max;
	}

	/**
	 * Returns a path node from this path which is immediately before this.
	 * 
	 * @param toThisWithoutThis
	 *            pathNode
	 * @return
	 */
	public PathNode getUntilReach(PathNode toThisWithoutThis) {
		PathNode current = this;
		// If this node's next is already null, this throws before the null check inside the loop
		// can run.
		while (!current.getNext().equals(toThisWithoutThis)) {
			// The search gives up when fewer than two nodes remain after the current one.
			if ((current.getNext() == null) || (current.getNext().getNext() == null)) {
				return null;
			}
			current = current.getNext();
		}
		return current;
	}

	/**
	 * Finds the path node equal to the given one.
	 * 
	 * @param thisNode
	 *            path node
	 * @return
	 */
	public PathNode findThis(PathNode thisNode) {
		PathNode current = this;
		while (true) {
			if (current.equals(thisNode)) {
				return current;
			} else {
				current = current.getNext();
				if (current == null) {
					return null;
				}
			}
		}
	}

	/**
	 * Returns end of this path node.
	 * 
	 * @return
	 */
	public PathNode getEnd() {
		PathNode current = this;
		while (true) {
			if (current.getNext() == null) {
				// model could be null in the end of paths
				return current;
			}
			current = current.getNext();
		}
	}

	/**
	 * Return path node as formatted string.
	 * 
	 * @return
	 */
	private String print() {
		StringBuilder sb = new StringBuilder();
		if (getProxyModel() != null) {
			sb.append(getProxyModel().toString());
		} else {
			// A node without a model is printed as "[R]", which is how the root of a path is
			// shown.
			sb.append("[R]");
		}
		PathNode current = this;
		while (true) {
			if (current.getNext() == null) {
				// model could be null in the end of paths
				break;
			}
			// Each step is printed as the value of the current node followed by the next model,
			// for example "A:0->B:66".
			sb.append(":").append(current.getValue());
			sb.append(PATH_CHAR);
			sb.append(current.getNext().getProxyModel());
			current = current.getNext();
		}
		sb.append(":").append(current.getValue());
		return sb.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return print();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash uses only the proxy model, while equals also treats a node marked as same as
		// equal. Such nodes can compare equal yet hash differently.
		result = prime * result + ((getProxyModel() == null) ? 0 : getProxyModel().hashCode());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		PathNode other = (PathNode) obj;
		if (!comparePM(getProxyModel(), other.getProxyModel())) {
			// A node that was split off onto an or-branch also matches its sibling output through
			// _same. Only one side's _same is checked: this side's when it is set, otherwise the
			// other side's.
			if (null != _same) {
				return comparePM(_same, other.getProxyModel());
			}
			if (null != other._same) {
				return comparePM(getProxyModel(), other._same);
			}
			return false;
		}
		return true;
	}

	/**
	 * Compare ProxyModels.
	 * 
	 * @param thisNode
	 * @param otherNode
	 * @return
	 */
	private boolean comparePM(ProxyNode thisNode, ProxyNode otherNode) {
		if (thisNode == null) {
			if (otherNode != null) {
				return false;
			}
		} else if (!thisNode.equals(otherNode)) {
			return false;
		}
		return true;
	}

	/**
	 * @return the next
	 */
	public PathNode getNext() {
		return _next;
	}

	/**
	 * @param next
	 *            the next to set
	 */
	public void setNext(PathNode next) {
		_next = next;
	}

	/**
	 * @return the value
	 */
	public int getValue() {
		return _value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(int value) {
		_value = value;
	}

	/**
	 * @return the proxyModel
	 */
	public ProxyNode getProxyModel() {
		return _proxyModel;
	}

	/**
	 * @param proxyModel
	 *            the proxyModel to set
	 */
	public void setProxyModel(ProxyNode proxyModel) {
		_proxyModel = proxyModel;
	}

}
