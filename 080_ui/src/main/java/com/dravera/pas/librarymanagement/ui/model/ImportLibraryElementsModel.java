/*
 * Gathers the library elements picked for import and keeps a ConstrainedElementSet over all of
 * them, rebuilt whenever elements are added. Because of that, each element's status is judged
 * against the whole list. The dialog asks isImportable and getStatusText for each element.
 * importElements then adds the chosen ones to the default system library in dependency order.
 */
package com.dravera.pas.librarymanagement.ui.model;

import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.ImportUtils;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.constraints.ConstrainedElementSet;
import com.dravera.pas.librarymanagement.constraints.DependenciesSatisfiedConstraint;
import com.dravera.pas.librarymanagement.constraints.IElementSetConstraint;
import com.dravera.pas.librarymanagement.constraints.PASVersionConstraint;
import com.dravera.pas.librarymanagement.constraints.UniquenessConstraint;
import com.dravera.pas.librarymanagement.constraints.UserDefinedCategoryConstraint;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The library elements picked for an import, checked against the import constraints (their
 * dependencies, uniqueness in the library, PAS version, category); the import adds the chosen ones
 * to the library.
 */
public class ImportLibraryElementsModel {

	/**
	 * Only grows: elements are appended, never removed, and duplicates are kept.
	 */
	private final List<LibraryElement> elements = new ArrayList<LibraryElement>();

	/**
	 * Null until the first add. While it is null, every element counts as importable and has
	 * status OK.
	 */
	private ConstrainedElementSet constraintSet;

	/**
	 * Adds loaded elements to the import and checks all elements of the import again.
	 * 
	 * @param elementList
	 *            loaded library elements
	 */
	public void addElementsToImportList(List<LibraryElement> elementList) {
		elements.addAll(elementList);
		// The whole list is checked again, so an element's status may change when other elements
		// are added.
		constraintSet = ImportUtils.refreshConstraintSet(elements);
	}

	/**
	 * @return the elements of the import
	 */
	public List<LibraryElement> getElements() {
		// Returns the live list, not a copy.
		return elements;
	}

	/**
	 * @param element
	 *            element of the import
	 * @return true if the element passes every import constraint
	 */
	public boolean isImportable(LibraryElement element) {
		return constraintSet == null || constraintSet.isElementConstraintsPassed(element);
	}

	/**
	 * @param element
	 *            element of the import
	 * @return what the import constraints say about the element
	 */
	public String getStatusText(LibraryElement element) {
		List<IElementSetConstraint> violations = constraintSet == null ? null : constraintSet.getElementConstraints(element);
		// A null result and an empty list of violations both read as OK.
		if (violations == null || violations.isEmpty()) {
			return PluginTexts.ImportElement_STATUS_OK;
		}
		StringBuilder text = new StringBuilder();
		for (IElementSetConstraint violation : violations) {
			// The separator goes only between entries: two violations, such as uniqueness and PAS
			// version, give "uniqueness text; PAS version text".
			if (text.length() > 0) {
				text.append("; "); //$NON-NLS-1$
			}
			text.append(getConstraintText(violation));
		}
		return text.toString();
	}

	private String getConstraintText(IElementSetConstraint constraint) {
		if (constraint instanceof DependenciesSatisfiedConstraint) {
			return PluginTexts.ImportElement_STATUS_DependenciesSatisfiedConstraint;
		} else if (constraint instanceof UniquenessConstraint) {
			return PluginTexts.ImportElement_STATUS_UniquenessConstraint;
		} else if (constraint instanceof PASVersionConstraint) {
			return PluginTexts.ImportElement_STATUS_PASVersionConstraint;
		} else if (constraint instanceof UserDefinedCategoryConstraint) {
			return PluginTexts.ImportElement_STATUS_UserDefinedCategoryConstraint;
		}
		// a contributed constraint
		return constraint.getClass().getSimpleName();
	}

	/**
	 * Adds the given elements of the import to the library, each after the elements it depends
	 * on. An element of the same id in the library is replaced.
	 * 
	 * @param selectedElements
	 *            the elements to import
	 * @return the library the elements were added to
	 */
	public Library importElements(Collection<LibraryElement> selectedElements) {
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		Library library = manager.getDefaultSystemLibrary();
		// The sort works on a copy, so the caller's collection stays unchanged. In the loop, each
		// element comes after the elements it depends on.
		List<LibraryElement> sorted = LibraryElementDependencyUtils
				.sortLibraryElementsToResolveDependencies(new ArrayList<LibraryElement>(selectedElements));
		for (LibraryElement element : sorted) {
			manager.addLibraryElement(library, element);
		}
		return library;
	}
}
