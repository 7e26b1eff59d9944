/*
 * Opens the online trace rules editor for the trace rule container of the active project. If an
 * editor for the same project is already open, that editor is reused. execute builds a fresh
 * editor input, and openEditor searches the open editor references of the active page with
 * EditorPredicate, which matches on editor id and project. On a match, the existing editor gets
 * the new input and is activated; otherwise a new editor is opened. The command is enabled only
 * when there is an active project and the user has online privileges.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.editor.online.OnlineTracingRulesEditor;
import com.dravera.pas.tracing.gui.editor.online.OnlineTracingRulesEditorInput;
import com.dravera.pas.tracing.logic.TraceLogicUtils;
import com.dravera.pas.tracing.model.TRRootContainer;

import java.util.Arrays;
import java.util.Optional;
import java.util.function.Predicate;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * A handler for the position of the trace rule display in online mode in the context menu of a selected
 * {@link IPasProject}.
 * 
 * 
 */
public class TargetOnlineTracingRulesHandler
    extends AbstractHandler
{

    /**
     * A helper class for determining if an editor for the given input is already open.
     * 
     * 
     */
    private class EditorPredicate
        implements Predicate<IEditorReference>
    {

        /**
         * The input whose project a candidate editor must match.
         */
        private final OnlineTracingRulesEditorInput _input;

        public EditorPredicate(final OnlineTracingRulesEditorInput input)
        {
            _input = input;
        }

        @Override
        public boolean test(IEditorReference t)
        {
            // This id must be the same as the one passed to page.openEditor below, or an open
            // editor would never be found again and a duplicate would be opened.
            if(t.getId().equals("com.dravera.pas.tracing.gui.online.editor"))
            {
                // The editor is restored here if necessary (true), so that the getEditorInput call
                // reaches an instantiated editor.
                OnlineTracingRulesEditorInput editorInput =
                    (OnlineTracingRulesEditorInput)t.getEditor(true).getEditorInput();
                // Matching by project means at most one online editor per project is reused, even
                // if the container inside the inputs differs.
                return editorInput.getProject().equals(_input.getProject());
            }
            return false;
        }

    }


    @Override
    public Object execute(ExecutionEvent event)
        throws ExecutionException
    {

        // The container is looked up by its class among the children of the active project and
        // cast without a check.
        final TRRootContainer container =
            (TRRootContainer)PlatformLogicPlugin.getProjectManager().getActiveProject().getChild(TRRootContainer.class);
        final OnlineTracingRulesEditorInput editorInput = new OnlineTracingRulesEditorInput(container);
        openEditor(editorInput);
        return null;
    }


    protected void openEditor(final OnlineTracingRulesEditorInput editorInput)
    {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage page = window.getActivePage();

        // With no active page, nothing is opened and the command simply returns.
        if(page != null)
        {
            try
            {
                // findFirst takes the first matching reference in the order the page reports them.
                Optional<IEditorReference> openEditor =
                    Arrays.stream(page.getEditorReferences()).filter(new EditorPredicate(editorInput)).findFirst();

                if(openEditor.isPresent())
                {
                    OnlineTracingRulesEditor editor = (OnlineTracingRulesEditor)openEditor.get().getEditor(true);
                    // The fresh input replaces the old one before activation, so the reused editor
                    // shows the container that was just looked up.
                    editor.updateEditorInput(editorInput);
                    // getPart(true) restores the part if needed, so activation works on an editor
                    // that was not instantiated yet.
                    page.activate(openEditor.get().getPart(true));
                }
                else
                {
                    page.openEditor(editorInput, "com.dravera.pas.tracing.gui.online.editor");
                }
            }
            catch(PartInitException e)
            {
                // A failure to open the editor is logged and not rethrown, so execute still
                // returns null.
                ExceptionLogger.logException(e);
            }
        }

    }

    @Override
    public boolean isEnabled()
    {
        final IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        if(project == null || !TraceLogicUtils.userHasOnlinePrivileges(project))
        {
            return false;
        }
        return true;
    }

}
