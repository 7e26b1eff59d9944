package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.constants.EProtectionState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *
 * This class stores a node of the LNS of instances.
 *
 */
public class InstanceTableLnsNode implements IInstanceTableLnsNode {


	/**
	 * Serialized as part of the instance table; keep the ID in step with field changes.
	 */
	private static final long serialVersionUID = 4781824379774815553L;

	/**
	 * The name of the node
	 */
	private String name;
	/**
	 * TreeMap of the instance table nodes
	 * (Store all children and sort with TreeMap (red-black tree))
	 */
	private TreeMap<String, IInstanceTableLnsNode> children;

	/**
	 * The instance number of this node (if present)
	 */
	private Long instanceNumber = null;

	/**
	 * The protection state of this instance node
	 */
	private final EProtectionState protectionState;



	public InstanceTableLnsNode(final String name, final EProtectionState protectionState) {
		super();
		// A null name throws here; names are interned so identical node names share one string.
		this.name = name.intern();
		this.protectionState = protectionState;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Adds a new child to this node
	 * @param child The child instance node/element
	 */
	public void addChild(final IInstanceTableLnsNode child) {
		if (children == null) {
			children = new TreeMap<String, IInstanceTableLnsNode>();
		}
		// The child's name is read at insertion time; renaming a child afterwards would leave it
		// under its old key.
		children.put(child.getName().intern(), child);
	}

	@Override
	public Long getInstanceNumber() {
		return instanceNumber;
	}

	/**
	 * Sets the instance number of this node
	 * @param instanceNumber The instance number
	 */
	public void setInstanceNumber(final long instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

	/**
	 * Gets the children of this node
	 * @return Child nodes
	 */
	@Override
	public List<IInstanceTableLnsNode> getChildren() {
		// A fresh list is returned on every call, so changes to it do not affect the node; it is
		// empty, never null, when there are no children.
		final ArrayList<IInstanceTableLnsNode> result = new ArrayList<IInstanceTableLnsNode>();
		if (children != null && !children.isEmpty()) {
			final ArrayList<String> sortedKeys = new ArrayList<String>(children.keySet());
			// The TreeMap already iterates in natural key order, so this sort keeps the same
			// ordering (case-sensitive String comparison).
			Collections.sort(sortedKeys);
			for (final String key : sortedKeys) {
				result.add(children.get(key));
			}
		}
		return result;
	}

	/**
	 * Gets the map of child nodes by name, creating it if needed.
	 * @return The children map
	 */
	public Map<String, IInstanceTableLnsNode> getChildrenMap() {
		// Unlike getChildren, this returns the backing map, so callers can add or remove children
		// directly.
		if (children == null) {
			children = new TreeMap<String, IInstanceTableLnsNode>();
		}
		return children;
	}

	/**
	 * Gets the protection state of this instance LNS node.
	 * @return The state of the protection for this instance.
	 */
	public EProtectionState getProtectionState() {
		return protectionState;
	}

}
