/*
 * Static helpers that keep the project tree, the property sheet and the tracing rule editors in
 * step with a trace rule. setPropertySelection selects a rule in the common viewer and passes that
 * selection to the active tabbed property sheet. getRightEditorAndUpdateTitle walks the open
 * editors and retitles those whose input holds a rule with the same id. openTracingRuleEditor maps
 * a tracing object back to its rule by id, opens the editor on it and selects the object. Edit
 * rights are decided by TraceLogicUtils.
 */
package com.dravera.pas.tracing.gui.ui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.gui.editor.TracingRulesEditor;
import com.dravera.pas.tracing.gui.editor.TracingRulesEditorInput;
import com.dravera.pas.tracing.logic.TraceLogicUtils;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelUtil;

import java.util.Optional;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Collection of Helper functions for the tracing GUI
 * 
 */
public class TracingRulesUtils {

    /**
     * The tree selection changes only when its first element is not already the rule, which avoids
     * a needless reselect and refresh. In both cases the property sheet is told about the
     * resulting selection.
     */
    public static void setPropertySelection(TraceRule rule, IWorkbenchPart part) {
	ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
	// This cast requires the common viewer to return a structured selection. An empty selection
	// gives a null first element and takes the reselect branch.
	Object input = ((IStructuredSelection) selection).getFirstElement();
	if (input == null || !input.equals(rule)) {
	    StructuredSelection sel = new StructuredSelection(rule);
	    ProjectViewManager.getCommonViewer().setSelection(sel, true);
	    ProjectViewManager.getCommonViewer().refresh();
	    // Replacing the local selection makes the property sheet below receive the rule rather
	    // than the element selected before.
	    selection = sel;
	}

	TabbedPropertySheetPage propertyPage = EditorLinkUtil.getActivePropertySheet();
	// If no tabbed property sheet is active, only the tree selection changes.
	if (propertyPage != null) {
	    propertyPage.selectionChanged(part, selection);
	}
    }

    /**
     * Refreshes the title of every open TracingRulesEditor showing the given object
     * @param baseObject PBaseObject to be updated 
     */
    public static void getRightEditorAndUpdateTitle(PBaseObject baseObject) {

	IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	if (win != null) {
	    IWorkbenchPage benchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	    try {
		if (benchPage != null) {
		    IEditorReference[] editorRefs = benchPage.getEditorReferences();
		    for (int i = 0; i < editorRefs.length; i++) {
			IEditorReference reference = editorRefs[i];
			// Passing true asks the workbench to restore the editor part if it has not been
			// created yet.
			IEditorPart edPart = (IEditorPart) reference.getPart(true);
			// getEditorInput can throw PartInitException. Because the catch sits outside the loop,
			// such an exception ends the walk over the remaining editors.
			IEditorInput editorInput = reference.getEditorInput();
			if (editorInput instanceof TracingRulesEditorInput) {
			    TracingRulesEditorInput tracingsRuleEditorInput = (TracingRulesEditorInput) editorInput;
			    refreshEditorTitle(tracingsRuleEditorInput, baseObject, edPart, reference);
			}
		    }

		}
	    } catch (PartInitException e) {
		ExceptionLogger.logException(e);
		e.printStackTrace();
	    }

	}

    }

    /**
     * Update title of editor to display new name of the current tracerule
     */
    private static void refreshEditorTitle(TracingRulesEditorInput editorInput, PBaseObject baseObject,
	    final IEditorPart edPart, IEditorReference reference) {
	// Editors are matched by id, so the editor's rule and the given object need not be the same
	// instance.
	if (editorInput.getTraceRule().getId().equals(baseObject.getId())) {
	    Display display = edPart.getSite().getShell().getDisplay();
	    // syncExec runs the title refresh on the UI thread and blocks the caller until it
	    // finishes, so this can be called from a non-UI thread.
	    display.syncExec(new Runnable() {

		@Override
		public void run() {

		    // Relies on any editor holding a TracingRulesEditorInput being a TracingRulesEditor.
		    TracingRulesEditor traceRuleEd = (TracingRulesEditor) edPart;
		    traceRuleEd.refreshPageTitle();
		}
	    });
	}
    }

    /**
     * Editing is allowed only when the user holds online privileges on the project.
     */
    public static boolean canEdit(IPasProject pasProject) {
	return TraceLogicUtils.userHasOnlinePrivileges(pasProject);
    }

    public static void openTracingRuleEditor(IPasProject project, IWorkbenchPage page, TRObject trObject) {
        // The tracing object is mapped back to a trace rule by id within the project model. If no
        // rule has that id, nothing is opened and no error is shown.
        Optional<TraceRule> rule = TRModelUtil.getTraceRuleForId(project.getModel(), trObject.getId());
        if (rule.isPresent()) {
            TracingRulesEditorInput input = new TracingRulesEditorInput(rule.get());
            try {
                // The string must match the editor id registered for the tracing rules editor, or
                // the open fails with PartInitException.
                IEditorPart editor = page.openEditor(input, "com.dravera.pas.tracing.gui.editor");
                // Once the editor is open, it is asked to select the given tracing object so that
                // object is shown within the rule.
                if (editor instanceof TracingRulesEditor) {
                    ((TracingRulesEditor) editor).select(trObject);
                }
            } catch (PartInitException e) {
                ExceptionLogger.logException((Exception) e);
            }
        }
    }
}
