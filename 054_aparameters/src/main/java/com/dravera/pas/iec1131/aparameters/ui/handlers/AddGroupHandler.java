/*
 * Resolves the active shell and the project adapted from the active editor's input, then opens the
 * group dialog on them. The checked HandlerUtil lookups throw ExecutionException when there is no
 * active shell or editor input.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.dialog.AddGroupDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Opens a dialog for adding a new Application Parameter Group.
 */
public class AddGroupHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        Shell shell = HandlerUtil.getActiveShellChecked(event);

        IEditorInput input = HandlerUtil.getActiveEditorInputChecked(event);
        IPasProject pasProject = (IPasProject) input.getAdapter(IPasProject.class);
        AddGroupDialog addTargetDialog = new AddGroupDialog(shell, pasProject);
        addTargetDialog.open();

        return null;
    }
}
