/*
 * Builds a tree of named LNS nodes, each holding a descriptor number, array range infos, a
 * pouInstance flag and children keyed by name in a TreeMap. The children map and the range list
 * are created on first use, and getChildren exposes the children as a name-ordered snapshot.
 */
package com.dravera.ssp.compiler.backend.model.pouData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsArrayInfo;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PouLnsNode implements IPouLnsNode {

	private static final long serialVersionUID = -4697757134284913503L;
	/**
	 * Stays null until setDescriptorNumber is called.
	 */
	private Long descriptorNumber = null;
	private String name;
	private ArrayList<IPouLnsArrayInfo> arrayInfoList;
	private TreeMap<String, IPouLnsNode> children;
	private boolean pouInstance = false;

	public PouLnsNode(final String name) {
		this.name = name.intern();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Long getDescriptorNumber() {
		return this.descriptorNumber;
	}

	public void setDescriptorNumber(final long descriptorNumber) {
		this.descriptorNumber = descriptorNumber;
	}

	@Override
	public List<IPouLnsArrayInfo> getArrayInfoList() {
		// Returns null until addRange has been called at least once.
		return arrayInfoList;
	}

	@Override
	public List<IPouLnsNode> getChildren() {
		// Returns a new unmodifiable list ordered by name, so later changes to the children map
		// are not reflected in it; with no children it is empty, never null.
		final ArrayList<IPouLnsNode> childList = new ArrayList<IPouLnsNode>();

		if (children != null && !children.isEmpty()) {
			final ArrayList<String> keys = new ArrayList<String>(
					children.keySet());
			Collections.sort(keys);

			for (final String key : keys) {
				childList.add(children.get(key));
			}
		}

		return Collections.unmodifiableList(childList);
	}

	/**
	 * Returns the live map, created if needed, so entries put here show up in later getChildren
	 * results.
	 */
	public Map<String, IPouLnsNode> getChildrenMap() {
		if (children == null) {
			children = new TreeMap<String, IPouLnsNode>();
		}

		return children;
	}

	public void addChild(final IPouLnsNode node) {
		if (children == null) {
			children = new TreeMap<String, IPouLnsNode>();
		}

		// A child whose name matches an existing one replaces it.
		children.put(node.getName().intern(), node);
	}

	public void addRange(final IPouLnsArrayInfo info) {
		if (arrayInfoList == null) {
			arrayInfoList = new ArrayList<IPouLnsArrayInfo>();
		}
		arrayInfoList.add(info);
	}

	public void setPouInstance(boolean pouInstance) {
		this.pouInstance = pouInstance;
	}

	@Override
	public boolean isPouInstance() {
		return pouInstance;
	}

}
