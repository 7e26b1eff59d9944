/*
 * Handles the create-device command. It walks from the selected project-tree item up to its root,
 * and only when that root holds a PMC does it run CreateNewDeviceWizard for the matching project.
 * After a finished wizard it refreshes and expands the tree. If the wizard's connect checkbox
 * status is non-null and true, it then connects the new device using settings chosen by
 * GetChoosedConnectionHelper. In every other case it shows the project tree view and warns that no
 * project is selected.
 */
package com.dravera.pas.motion.common.application.gui.handlers;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.connections.connecter.DeviceConnecter;
import com.dravera.pas.motion.common.gui.handler.connect.GetChoosedConnectionHelper;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.gui.wizard.CreateNewDeviceWizard;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.TreeItem;

public class CreateNewDeviceHandler extends AbstractHandler
{
	/**
	 * Replaced by createNewDevice on each run so that execute can read the finished wizard's
	 * device and checkbox status after the dialog closes.
	 */
	private CreateNewDeviceWizard _wizard;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		boolean isProjectSelectedFromTree = false;
		TreeItem selectedTreeItem = ProjectManagerTreeUtils.getSelectedTreeItem();
		if (selectedTreeItem != null)
		{
			TreeItem pmcTreeItem = ProjectManagerTreeUtils.getRootTreeItem(selectedTreeItem);
			if (pmcTreeItem != null)
			{
				Object objectPMC = pmcTreeItem.getData();
				if (objectPMC instanceof PMC)
				{
					isProjectSelectedFromTree = true;
					PMC pmc = (PMC)objectPMC;
					boolean isDeviceCreated = createNewDevice(pmc);
					// The status is a boxed Boolean that may be null, and the next line unboxes
					// it, so the null check must come first to avoid a NullPointerException.
					if(isDeviceCreated && _wizard.getConnectionOptionsPageConnectToDeviceCheckboxStatus() != null)
					{
						boolean connectToDevice = _wizard.getConnectionOptionsPageConnectToDeviceCheckboxStatus();
						if(connectToDevice)
						{
							MotionDevice device = _wizard.getDevice();
							GetChoosedConnectionHelper chosenConnectionSettings = new GetChoosedConnectionHelper();
							ConnectionSettings connectionSettings = chosenConnectionSettings.getChosenConnectionSettings(device);
							DeviceConnecter.connect(device, connectionSettings);
						}
					}
				}
			}
		}
		// Reached with no selection, with no root item, or when the root's data is not a PMC; a
		// cancelled wizard does not land here because the flag is already set.
		if (!isProjectSelectedFromTree)
		{
			GUIUtils.showView("com.dravera.pas.motion.common.gui.projecttree.view"); //$NON-NLS-1$
			MessageDialog.openWarning(GUIUtils.getActiveShell(), Messages.Error_Application,
					Messages.Error_No_Project_Selected);
		}
		return null;
	}
	
	private boolean createNewDevice(PMC selectedTreeObject)
	{
		boolean isDeviceCreated = false;
		
		MotionProject project = MotionProjectManager.getInstance().getProject(selectedTreeObject);
		_wizard = new CreateNewDeviceWizard(project);
		WizardDialog wizardDialog = new WizardDialog(GUIUtils.getActiveShell(), _wizard);
		int returnCode = wizardDialog.open();
		// Only OK counts as created; Cancel or closing the dialog leaves the tree untouched.
		isDeviceCreated = (returnCode == Window.OK);
		if (isDeviceCreated)
		{
			GUIUtils.refreshProjectManagerTree();
			GUIUtils.expandCommonNavigatorNode(selectedTreeObject);
		}
		
		return isDeviceCreated;
	}



}
