/*
 * Opens the trace rule editor for TraceRule objects. It can be reached three ways: as a command on
 * the current selection, by double-click through open and isHandled, and as an action delegate
 * whose run uses the selection stored by selectionChanged. Every path ends in openTraceRuleEditor,
 * which opens one editor per rule and then points the property selection of the page's active
 * editor at the rule. Selected elements that are not trace rules are ignored.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.tracing.gui.editor.TracingRulesEditorInput;
import com.dravera.pas.tracing.gui.ui.TracingRulesUtils;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * The class TracingRulesHandler handles events on selected traceRules
 * to open the Editor with the graphic elements.
 * 
 * 
 */
public class TracingRulesHandler extends AbstractHandler
	implements IDoubleClickOpenEditor, IActionDelegate {

    /**
     * Written only by selectionChanged and read by run; it is null when the last selection was not
     * structured.
     */
    private IStructuredSelection _selection;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The checked variant throws an ExecutionException when there is no current selection.
		ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			Object[] selections = structuredSelection.toArray();

			for (Object o : selections) {
				if (o instanceof TraceRule) {
					TraceRule rule = (TraceRule) o;
					IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
					openTraceRuleEditor(window, rule);
				}
			}
		}
		return null;
	}


    private void openTraceRuleEditor(IWorkbenchWindow window, TraceRule rule) {
		IWorkbenchPage page = window.getActivePage();
		// If there is no active page in the given window, nothing is opened and no error is
		// logged.
		if (page != null) {
			IEditorInput editorInput = new TracingRulesEditorInput(rule);
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, "com.dravera.pas.tracing.gui.editor");
				// This relies on the editor just opened being the active editor of the page when
				// the property selection is set.
				TracingRulesUtils.setPropertySelection(rule, page.getActiveEditor());
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Has no configuration to read, so the data passed in is ignored.
	 */
	public void setInitializationData(IConfigurationElement configurationElement, String propertyName, Object data)
			throws CoreException {
		// nothing to initialize
	}

	@Override
	public boolean open(Object classObject) {
		// Returning true tells the double-click caller that the object was handled and an editor
		// was requested.
		if (classObject instanceof TraceRule) {
			TraceRule rule = (TraceRule) classObject;
			IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			openTraceRuleEditor(activeWorkbenchWindow, rule);
			return true;
		}
		return false;
	}

	@Override
	public boolean isHandled(Object classObject) {
		// The decision is made by type only; any TraceRule counts as handled.
		if (classObject instanceof TraceRule) {
			return true;
		}
		return false;
	}

    @Override
    public void run(IAction action)
    {
        if(_selection != null)
        {
            Object[] selections = _selection.toArray();
            // Each element goes through open, which ignores anything that is not a TraceRule.
            for(int i = 0; i < selections.length; i++)
            {
                open(selections[i]);
            }
        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection)
    {
        if(selection instanceof IStructuredSelection)
        {
            _selection = (IStructuredSelection)selection;
        }
        else
        {
            // Clearing the field makes run do nothing until a structured selection arrives.
            _selection = null;
        }
    }
}
