/*
 * A workbench action that opens the add-variable dialog for the active project, but only when that
 * project has at least one deployment target. With no targets, or a null target list, it shows an
 * error box instead. The logger is created on the first getLogger call and then reused from the
 * static field.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class AddVariable extends Action  
{
    private static Logger logger = null;

    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(AddVariable.class);
        }
        return logger;
    }
    
    /**
     *Creates a new instance of AddVariable.
     */
    public AddVariable()
    {
        // The label is the add-variable text followed by the dots text.
        super(ResourceMessages.AddVariable_LABEL + ResourceMessages.DOTs_LABEL);
        setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
                .getDescriptor("icon.addvar"));
        setToolTipText(ResourceMessages.AddVariable_TOOLTIP);
    }

    /**
     * Must run on the SWT UI thread: Display.getCurrent returns null on any other thread, and the
     * dialog needs its active shell.
     */
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Adding variable to watch list");
        super.run();     
        
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        final List<AbstractDeploymentTarget> deployments = DeploymentUtilities.getAllDeploymentTargets(pasProject);
        
        final AddVariableDialog _watchDialog;
        
        // Deployment targets gate the dialog; a null list is treated the same as an empty one.
        if ((deployments != null) && (deployments.size() > 0))
        {	
        	_watchDialog = new AddVariableDialog(Display.getCurrent().getActiveShell(),pasProject);
            _watchDialog.open();
        }
        else
        {
        	GUIUtilities.showErrorBox(ResourceMessages.MSGBOX_TITLE_VWatchError, ResourceMessages.MSG_NoVariablestoWatch);
        }
    }
}
