/*
 * Gives a two level tree. A program has its programs container as its single child, and a
 * container has the programs that the project's MultiInstanceController lists. Any other element
 * is a leaf, and no element reports a parent.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The pages of a project's PASmulti program in the project view: its programs container, and below
 * it the root instances of the instance tree, one a page; a double click opens the page
 * (OpenPageAction). Copy of a page and Paste into the programs container are the project view's
 * clipboard handlers.
 */
public class MultiProjectTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getChildren(Object parentElement) {
		// A program without a programs container has no children.
		if (parentElement instanceof PasMultiProgram && ((PasMultiProgram) parentElement).getProgramsContainer() != null) {
			return new Object[] { ((PasMultiProgram) parentElement).getProgramsContainer() };
		}
		if (parentElement instanceof ProgramsContainer) {
			// The children are read from the controller on every call, not from the container's
			// own contents.
			return MultiInstanceController.getInstance(((ProgramsContainer) parentElement).getProject()).getPrograms().toArray();
		}
		return new Object[0];
	}

	@Override
	public boolean hasChildren(Object element) {
		// Answered by building the children, so for a container each check asks the controller
		// again.
		return getChildren(element).length > 0;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The viewer's input is treated like a parent, so its children become the top level
		// elements.
		return getChildren(inputElement);
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
