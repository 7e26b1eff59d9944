/*
 * Editor action that opens the POU named by the action's "TEXT" attribute, as used for going to a
 * declaration. The attributes map must be set through setActionAttributes before run or isEnabled
 * is called. Running looks the name up in the active project and opens the found program's editor,
 * doing nothing when none is found. Enablement is turned off when no program has that name, when
 * it is in a library or hidden, or when it is already the POU of the active split editor.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the editor of the POU whose name is given by the action's text.
 */

public class GoToDeclarationAction extends Action implements IEditorAction, IEditorActionDelegate {

    /**
     * Holds the action's attributes; the "TEXT" entry is the POU name looked up by both run and
     * isEnabled.
     */
    private Map<String, Object> _actionAttributes = null;
    private IEditorPart _targetEditor;

    public GoToDeclarationAction() {
        super( ResourceMessages.GoToDeclaration_LABEL);
    }

    @Override
    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
        _targetEditor = targetEditor;
    }

    @Override
    public void run(IAction action) {
        setupValues();
    }

    @Override
    public void run() {
        setupValues();
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
    }

    @Override
    public void setActionAttributes(Map<String, Object> actionAttributes) {
        _actionAttributes = actionAttributes;
    }

    private void setupValues() {
        final String name = _actionAttributes.get("TEXT").toString();

        IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
        Project project = pManager.getActiveProject();
        // The lookup is limited to the active project, while isEnabled uses the overload without a
        // project.
        final Program program = ProjectNavigation.getPOUByName(project, name);

        if (program != null) {
            EditorHelper.openEditor(program);
        }
    }

    public Map getActionAttributes() {
        return _actionAttributes;
    }

    @Override
    public boolean isEnabled() {
        // Recomputes the enabled flag on every query and stores it with setEnabled before
        // reporting it through the superclass.
        String name = _actionAttributes.get("TEXT").toString();
        Program program = ProjectNavigation.getPOUByName(name);
        if (program == null) {
            setEnabled(false);
            return super.isEnabled();
        }
        IEditorPart page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
        POU currentPOU = null;
        IEditorInput editorInput = page.getEditorInput();
        if (editorInput instanceof SplitEditorInput) {
            SplitEditorInput edInput = (SplitEditorInput) editorInput;
            // For a split editor the first input gives the POU being edited, which is compared
            // with the target below so the action never reopens the same POU.
            POUEditorInput pouEdInput = (POUEditorInput) edInput.getEditorInputs()[0];
            currentPOU = pouEdInput.getPOU();
        }
        // Library and hidden programs are not opened from here, even when the name matches.
        if (program.isInLibrary() || program.isHidden()) {
            setEnabled(false);
        } else if (currentPOU != null && currentPOU.equals(program)) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
        return super.isEnabled();
    }
}
