/*
 * Collects the interface model objects found under an EMF object into a new list that the caller
 * owns. getAllIMInterfacesFrom adds the object itself first and then appends what
 * getAllIMInterfacesExcludingSelfFrom finds by walking the whole containment tree.
 */
package com.dravera.pas.hwconfig.model.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * The interface model objects (process image variables, structures) within a part of a
 * hardware configuration.
 */
public final class HwconfigIMModelUtils {

	private HwconfigIMModelUtils() {
	}

	/**
	 * The object itself when it is an interface model object, then all such objects it holds, in
	 * containment order.
	 */
	public static List<IMInterface> getAllIMInterfacesFrom(EObject object) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		// A null object gives an empty, modifiable list rather than null.
		if (object == null) {
			return result;
		}
		if (object instanceof IMInterface) {
			result.add((IMInterface) object);
		}
		result.addAll(getAllIMInterfacesExcludingSelfFrom(object));
		return result;
	}

	/**
	 * All interface model objects the object holds, in containment order, not the object itself.
	 */
	public static List<IMInterface> getAllIMInterfacesExcludingSelfFrom(EObject object) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		if (object == null) {
			return result;
		}
		// eAllContents visits every descendant depth first in containment order, not only direct
		// children, so nested structures and variables are found too. The object itself is not
		// visited.
		for (Iterator<EObject> contents = object.eAllContents(); contents.hasNext();) {
			EObject content = contents.next();
			if (content instanceof IMInterface) {
				result.add((IMInterface) content);
			}
		}
		return result;
	}
}
