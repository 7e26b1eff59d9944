/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.osgi.util.NLS;

/**
 * A node of the marker tree that groups the markers of one category, shown as
 * "name (count items)".
 */
public class MarkerCategory extends MarkerNode {

	private final String name;

	private final ConcreteMarker[] children;

	public MarkerCategory(String name, ConcreteMarker[] children) {
		this.name = name;
		this.children = children;
		for (ConcreteMarker child : children) {
			child.setCategory(this);
		}
	}

	public String getName() {
		return name;
	}

	@Override
	public MarkerNode[] getChildren() {
		return children.clone();
	}

	@Override
	public MarkerNode getParent() {
		return null;
	}

	@Override
	public boolean isConcrete() {
		return false;
	}

	@Override
	public String getDescription() {
		return NLS.bind(MarkerMessages.Category_Label, name, Integer.valueOf(children.length));
	}

	@Override
	public ConcreteMarker getConcreteRepresentative() {
		return children.length == 0 ? null : children[0];
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MarkerCategory && name.equals(((MarkerCategory) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
