/*
 * Gives a JFace table viewer the trace rule variables of the list passed at construction, whatever
 * the viewer's input is.
 */
package com.dravera.pas.tracing.gui.editor;

import com.dravera.pas.tracing.model.TRVariable;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the trace rule's variable table: the rule's variables in the order given.
 */
public class VariableTableContentProvider implements IStructuredContentProvider {

	private final List<TRVariable> _trVariables;

	public VariableTableContentProvider(final List<TRVariable> trVariables) {
		_trVariables = trVariables;
	}

	@Override
	public Object[] getElements(final Object inputElement) {
		// A new array is made on each call, so the table sees later changes to the list only when
		// it is refreshed.
		return _trVariables.toArray();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}
}
