/*
 * Gathers an object and everything below it by a depth-first walk over getChildren.
 */
package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers for the resources of the IEC 61131-3 model objects.
 */
public final class IEC1131ModelResourceUtil {

	private IEC1131ModelResourceUtil() {
	}

	/**
	 * @return the object and all objects below it (whose resources move with its folder)
	 */
	public static Set<PBaseObject> getDescendents(PBaseObject object) {
		// A LinkedHashSet keeps the objects in the order they are first reached, with the start
		// object first, and holds each one once.
		Set<PBaseObject> descendents = new LinkedHashSet<PBaseObject>();
		collect(object, descendents);
		return descendents;
	}

	private static void collect(PBaseObject object, Set<PBaseObject> descendents) {
		// The walk stops at a null object, at one already gathered (which ends any cycle), and at
		// a null child list.
		if (object == null || !descendents.add(object) || object.getChildren() == null) {
			return;
		}
		for (PBaseObject child : object.getChildren()) {
			collect(child, descendents);
		}
	}
}
