// Stand-in for org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The element types known by id: those the diagram plug-ins register.
 */
public class ElementTypeRegistry {

	private static final ElementTypeRegistry INSTANCE = new ElementTypeRegistry();

	/**
	 * Only types passed to register are known here; GMF's registry also loads those declared on
	 * its element types extension point.
	 */
	private final Map<String, IElementType> types = new LinkedHashMap<String, IElementType>();

	public static ElementTypeRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized void register(IElementType type) {
		types.put(type.getId(), type);
	}

	/**
	 * @return the element type of the id, or null
	 */
	public synchronized IElementType getType(String id) {
		return types.get(id);
	}

	/**
	 * @return the element type whose model class is the element's class, else the one of its
	 *         nearest super class; null if none
	 */
	public synchronized IElementType getElementType(EObject element) {
		if (element == null) {
			return null;
		}
		IElementType best = null;
		int bestDistance = Integer.MAX_VALUE;
		for (IElementType type : types.values()) {
			EClass eClass = type.getEClass();
			if (eClass == null || !eClass.isSuperTypeOf(element.eClass())) {
				continue;
			}
			int distance = eClass == element.eClass() ? 0 : element.eClass().getEAllSuperTypes().size() - eClass.getEAllSuperTypes().size();
			if (distance < bestDistance) {
				best = type;
				bestDistance = distance;
			}
		}
		return best;
	}
}
