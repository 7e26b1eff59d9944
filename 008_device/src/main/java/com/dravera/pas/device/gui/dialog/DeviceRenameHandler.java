/*
 * Command handler that renames the Device selected first in the project view. It first asks about
 * unsaved editor changes, then opens the rename dialog through RenameDeviceHelper. Only if the
 * helper reports the dialog as handled does it revalidate the device configuration, send a
 * version-change notification, drop cached SLID index entries under both the old and the new name,
 * and refresh the GUI.
 */
package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.gui.actions.device.RenameDeviceHelper;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DeviceRenameHandler extends AbstractHandler
{
	public static Logger getLogger()
   {
   	return PlatformCorePlugin.getLogger(DeviceRenameHandler.class);
   }
   
	@Override
	public Object execute(ExecutionEvent a_executionEvent) throws ExecutionException 
	{
		// Expects the first element of the project view selection to be a Device; any other
		// element type fails the cast.
		StructuredSelection l_selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Device l_deviceToRename = (Device) l_selection.getFirstElement();
	
		renameDeviceUI(l_deviceToRename);
		
		// The renamed device is returned as the command result.
		return l_deviceToRename;
	}

	private void renameDeviceUI(Device a_deviceToRename)
	{
		// A false result (the user declined the unsaved-changes warning) ends the rename before
		// any dialog opens.
		boolean l_rslt = EditorLinkUtil.forUnSavedChangesWarn( PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog );
		if( false == l_rslt )
		{
			return;
		}
		
		Shell l_shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		
		RenameDeviceHelper l_deviceRenameHelper = new RenameDeviceHelper();
		// The old name is read before the dialog runs, because the cache entry for it has to be
		// invalidated afterwards.
		String l_oldDeviceName = a_deviceToRename.getName();
		
		IPasProject l_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject( a_deviceToRename );
		// The project's model is handed to the dialog together with the device; the final argument
		// is passed as false.
		l_deviceRenameHelper.openRenameDialog( l_shell, a_deviceToRename, l_pasProject.getModel(), false );

		// When the helper does not report the dialog as handled, none of the follow-up steps below
		// run.
		if( false == l_deviceRenameHelper.isHandled() )
		{
			return;
		}
		
		// ensure that changes are applied
		DeviceConfigService l_dcs = DeviceConfigService.getInstance();
		// No extra option is given, so validation uses the project and the device's config
		// container alone.
		l_dcs.validatePasDevice(l_pasProject, a_deviceToRename.getDeviceConfigContainer(), Optional.empty() );
		
		DeviceController.sendDeviceVersionChangeNotification( a_deviceToRename );
		
		// clear device to SLID mapping cache for the old and the new name
		SLIDToIndexCache.getInstance().invalidateCache(l_pasProject.getName(), l_oldDeviceName );
		SLIDToIndexCache.getInstance().invalidateCache(l_pasProject.getName(), l_deviceRenameHelper.getNewName() );
		
		// Refresh the GUI for rename device 
		DeviceController.refreshGUIPostDeviceChange(a_deviceToRename, true);
	}
}
