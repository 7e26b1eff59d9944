/*
 * Turns on ID attributes and installs a HashMap as the intrinsic ID map when constructed.
 * setNewIds copies the given old-to-new ID map and empties the cache. getEObjectByID first tries
 * the ID as given and, only when that finds nothing, tries again with the new ID recorded for it.
 */
package com.dravera.pas.platform.core.xmi.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Resource of a ladder diagram. The diagram's nodes carry ID attributes; they are looked up
 * through the resource's intrinsic ID map, which caches each ID once found. When the IDs are
 * renumbered, the cache is cleared, and the map from old to new IDs is kept so references that
 * still use an old ID resolve to the renumbered node.
 */
public class LDXMIResourceImpl extends PlatformXMIResourceImpl {

	private Map<String, String> newIds = new HashMap<String, String>();

	public LDXMIResourceImpl(URI uri) {
		super(uri);
		setIntrinsicIDToEObjectMap(new HashMap<String, EObject>());
	}

	@Override
	protected boolean useIDAttributes() {
		return true;
	}

	/**
	 * Forgets the cached ID lookups, for example before IDs are changed.
	 */
	public void clearIntrinsicIdToEObjectMap() {
		Map<String, EObject> map = getIntrinsicIDToEObjectMap();
		if (map != null) {
			map.clear();
		}
	}

	/**
	 * @param oldToNewIds
	 *            the IDs before renumbering, each mapped to the ID it was changed to
	 */
	public void setNewIds(Map<String, String> oldToNewIds) {
		// The map is copied, so later changes by the caller do not affect lookups. A null map
		// means no renumbering.
		newIds = oldToNewIds == null ? new HashMap<String, String>() : new HashMap<String, String>(oldToNewIds);
		clearIntrinsicIdToEObjectMap();
	}

	@Override
	protected EObject getEObjectByID(String id) {
		EObject eObject = super.getEObjectByID(id);
		// Example: with "n1" mapped to "n7", a lookup of "n1" after renumbering finds no node
		// under "n1" and returns the node now called "n7".
		if (eObject == null && id != null && newIds.containsKey(id)) {
			eObject = super.getEObjectByID(newIds.get(id));
		}
		return eObject;
	}
}
