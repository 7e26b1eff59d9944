/*
 * Turns a viewer input that must be a List of GenericTraceOperationResult into the row array; any
 * other input type causes a ClassCastException on the cast.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TraceOpResultTableContentProvider implements IStructuredContentProvider {
	@Override
	public Object[] getElements(Object inputElement) {
		@SuppressWarnings("unchecked")
		List<GenericTraceOperationResult> listResult = (List<GenericTraceOperationResult>)inputElement;
		return listResult.toArray();
	}

	/**
	 * Holds no state, so there is nothing to release or react to when the input changes.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
