/*
 * Opens the trace viewer dialog from the project tree. The dialog is filtered by a trace rule when
 * the first selected element is one, and is unfiltered with a null rule for any other selection.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.tracing.gui.dialogs.TraceViewerDialog;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * This handler opens the {@link TraceViewerDialog} for the selected
 * {@link TraceRule}.
 *
 */
public class OpenTraceLogHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		final IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		if (selection != null) {
			TraceRule ruleToFilterBy = null;
			// Only the first element decides the filter, so any further selected rules are
			// ignored.
			if (selection.getFirstElement() instanceof TraceRule) {
				ruleToFilterBy = ((TraceRule) selection.getFirstElement());
			}
			// The dialog is parented to the shell that is active on the default display.
			TraceViewerDialog dialog = new TraceViewerDialog(Display.getDefault().getActiveShell(),
					ruleToFilterBy);
			dialog.open();
		}
		return null;
	}
}
