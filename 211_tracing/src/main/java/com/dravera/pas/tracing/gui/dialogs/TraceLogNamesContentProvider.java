/*
 * Feeds a table from a fixed list of trace log names given at construction; the viewer's input is
 * ignored, so changing it never changes the rows.
 */
package com.dravera.pas.tracing.gui.dialogs;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the trace log names table: the names it was made with.
 */
public class TraceLogNamesContentProvider implements IStructuredContentProvider {

	private final List<String> _traceLogNames;

	public TraceLogNamesContentProvider(final List<String> traceLogNames) {
		_traceLogNames = traceLogNames;
	}

	@Override
	public Object[] getElements(final Object inputElement) {
		// Builds a new array on each call from the list held; a null list throws
		// NullPointerException here.
		return _traceLogNames.toArray();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}
}
