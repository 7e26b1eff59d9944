/*
 * Shared by the system and project library managers. find walks a library's whole tree and matches
 * by identity, or by exact class plus id (name when no id is set). add uses find to refuse
 * duplicates. It then copies the element and points the copy's dependence references at the
 * matching elements already in the library. This is why callers must add dependencies before the
 * elements that use them.
 */
package com.dravera.pas.platform.library.logic.manager;

import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Common handling of the elements of a library: finding an element that a library already holds
 * and putting a copy of an element into a library.
 */
final class LibraryContents {

	private LibraryContents() {
	}

	/**
	 * Returns the element of the library that stands for the given element: the element itself, or
	 * one of the same class with the same id (or, where no id is set, the same name), or null.
	 */
	static LibraryElement find(Library library, LibraryElement element) {
		if (library == null || element == null) {
			return null;
		}
		// eAllContents visits contents at every depth in tree order, so an element nested below
		// the library's direct children is found too.
		for (Iterator<EObject> contents = library.eAllContents(); contents.hasNext();) {
			EObject content = contents.next();
			if (content == element) {
				return element;
			}
			// The classes must be equal, so a subclass element with the same id does not match.
			if (content instanceof LibraryElement && content.eClass() == element.eClass()
					&& isSame((LibraryElement) content, element)) {
				return (LibraryElement) content;
			}
		}
		return null;
	}

	/**
	 * With an id, the id alone decides: "sensor" matches "sensor" whatever the names. Without one,
	 * only an element that also lacks an id and has the same non-null name matches; two null names
	 * never match.
	 */
	private static boolean isSame(LibraryElement present, LibraryElement element) {
		if (element.getId() != null) {
			return element.getId().equals(present.getId());
		}
		return present.getId() == null && element.getName() != null && element.getName().equals(present.getName());
	}

	/**
	 * Puts a copy of the element into the library unless the library already holds it. The
	 * dependencies of the copy are pointed at the elements of the library that stand for them, so
	 * dependencies added first are referred to inside the library.
	 *
	 * @return the element of the library: the new copy, or the one that was already there
	 */
	static LibraryElement add(Library library, LibraryElement element) {
		LibraryElement present = find(library, element);
		if (present != null) {
			return present;
		}
		// The copy takes the element's contained children with it, but references to objects
		// outside it, such as dependencies, still point at the originals.
		LibraryElement copy = EcoreUtil.copy(element);
		for (Object child : copy.getAllChildren(LibElementDependence.class)) {
			EList<LibraryElement> dependencies = ((LibElementDependence) child).getDependencies();
			for (int i = 0; i < dependencies.size(); i++) {
				// A dependency with no match in the library is left pointing at the element
				// outside it.
				LibraryElement inLibrary = find(library, dependencies.get(i));
				if (inLibrary != null && inLibrary != dependencies.get(i)) {
					dependencies.set(i, inLibrary);
				}
			}
		}
		EList<PBaseObject> children = library.getChildren();
		// Appended last, so find can return this copy for later additions.
		children.add(copy);
		return copy;
	}
}
