/*
 * Supplies the diagnostic list's flat rows as Integer indexes 0..n-1, n being the count in
 * DiagnosticListValuesMap. Label and detail providers then look up each row's values in that map
 * by index.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the diagnostic list: one Integer row index per diagnostic the diagnostic server
 * reports (errors, warnings and information), in the server's order. Rows have no children.
 */
public class DiagnosticListTreeContentProvider implements ITreeContentProvider {

	private static final Object[] NO_CHILDREN = new Object[0];

	@Override
	public Object[] getElements(Object inputElement) {
		// The input element is ignored, and the count is read anew on each call. For example, 3
		// diagnostics give rows 0, 1 and 2, and 0 gives an empty array.
		int numberOfDiagnostics = DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics();
		Object[] rows = new Object[numberOfDiagnostics];
		for (int i = 0; i < numberOfDiagnostics; i++) {
			rows[i] = Integer.valueOf(i);
		}
		return rows;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		return NO_CHILDREN;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return false;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
