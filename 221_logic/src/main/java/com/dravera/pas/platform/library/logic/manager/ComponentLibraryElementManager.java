/*
 * Builds one library element per component and sends each to the system library through
 * LibrariesManager, which copies and saves it. The public method starts a recursive walk whose
 * map, keyed by object identity, records the element already built for each object in this call.
 * Each component's dependencies are handled depth first, so every dependency reaches the library
 * before the element that refers to it.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Turns components of a project into component library elements and adds them to the system
 * library. A library element holds a copy of the component; the components it depends on become
 * library elements of their own, added before it and named in a dependence child.
 */
public class ComponentLibraryElementManager {

	/**
	 * Adds the object, and the components it depends on, to the system library.
	 *
	 * @param object the component (or other object) to add
	 */
	public void addToSystemLibrary(PBaseObject object) {
		if (object != null) {
			// The map lives only for this call, so a second call builds new elements, and the
			// system library then spots the duplicates by id.
			addToSystemLibrary(object, new IdentityHashMap<PBaseObject, LibraryElement>());
		}
	}

	private LibraryElement addToSystemLibrary(PBaseObject object, Map<PBaseObject, LibraryElement> added) {
		// A component reached twice, through two dependents or through a cycle, gets the one
		// element built for it first.
		LibraryElement element = added.get(object);
		if (element != null) {
			return element;
		}
		element = createLibraryElement(object);
		// Recorded before recursing, so in a cycle A → B → A the inner visit to A returns A's
		// element instead of recursing forever.
		added.put(object, element);

		if (object instanceof Component) {
			Component[] dependencies = ((Component) object).getDependencies();
			if (dependencies != null && dependencies.length > 0) {
				LibElementDependence dependence = PlatformLibFactory.eINSTANCE.createLibElementDependence();
				for (Component dependency : dependencies) {
					// Null entries and a component listing itself are skipped; every other
					// dependency is added first, and its element is what the dependence refers to.
					if (dependency != null && dependency != object) {
						dependence.getDependencies().add(addToSystemLibrary(dependency, added));
					}
				}
				element.getChildren().add(dependence);
			}
		}
		// Only reached after all dependencies were added, so the library can point this element's
		// dependence at its own copies of them.
		LibrariesManager.getInstance().addToLibrary(element);
		return element;
	}

	private LibraryElement createLibraryElement(PBaseObject object) {
		ComponentLibElement element = PlatformLibFactory.eINSTANCE.createComponentLibElement();
		element.setId(object.getId());
		if (object instanceof PObject) {
			element.setName(((PObject) object).getName());
		}
		// The element holds a copy, so the project's component is not moved out of its project.
		element.getChildren().add(EcoreUtil.copy(object));
		return element;
	}
}
