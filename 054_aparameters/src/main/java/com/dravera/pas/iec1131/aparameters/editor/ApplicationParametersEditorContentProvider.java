/*
 * Feeds the application parameters editor's tree from the model. At the top level, the root
 * container lists all its groups first and then the parameters that belong to no group, and a
 * group's children are its parameters. getParent walks back through the EMF container, so a
 * grouped parameter returns its group and a group returns the root container.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The application parameters editor's tree: the root container gives its groups, then the
 * parameters outside any group; a group gives its parameters.
 */
public class ApplicationParametersEditorContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// Any other input yields an empty array rather than null, so the tree simply shows
		// nothing.
		if (inputElement instanceof APRootContainer) {
			APRootContainer root = (APRootContainer) inputElement;
			List<Object> elements = new ArrayList<Object>(root.getGroups());
			elements.addAll(root.getParameters());
			return elements.toArray();
		}
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof APGroup) {
			return ((APGroup) parentElement).getParameters().toArray();
		}
		// The root and parameters fall through to here; a parameter gets the empty array from
		// getElements, which makes it a leaf.
		return getElements(parentElement);
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof APGroup || element instanceof ApplicationParameter) {
			return ((org.eclipse.emf.ecore.EObject) element).eContainer();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// The full child array is built on every call just to test its length.
		return getChildren(element).length > 0;
	}

	/**
	 * The provider keeps no state of its own, so there is nothing to release or to update when the
	 * input changes.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
