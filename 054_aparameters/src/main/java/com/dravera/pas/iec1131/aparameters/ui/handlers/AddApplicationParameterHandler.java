/*
 * Opens the Add Application Parameter dialog with no preselected links, for the project adapted
 * from the active editor's input and the target group named by the command parameter.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.dialog.AddAPDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

    public class AddApplicationParameterHandler extends AbstractHandler {

        @Override
        public Object execute(ExecutionEvent event) throws ExecutionException {
            IEditorInput input = HandlerUtil.getActiveEditorInputChecked(event);
            IPasProject pasProject = (IPasProject) input.getAdapter(IPasProject.class);
            
            // Nothing opens if the editor input does not adapt to a project or if dirty-editor
            // handling returns false.
            if ((pasProject != null) && ApplicationParameterUtils.handleDirtyIEC1131Editors(event)) {
                String targetGroup = (String) event.getParameter(AbstractAddApplicationParametersHandler.TARGET_GROUP_CMD_PARAMETER_ID);

                AddAPDialog addAPDialog = new AddAPDialog(HandlerUtil.getActiveShellChecked(event), pasProject, targetGroup);
                addAPDialog.open();
            }
            return null;
        }
    }
