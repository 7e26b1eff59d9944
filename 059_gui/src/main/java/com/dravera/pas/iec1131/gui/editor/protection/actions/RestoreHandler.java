/*
 * Restores POUs from a backup file into the POU container selected in the project view. isEnabled
 * caches the selected container. It enables the command only for a single selected container in
 * the active project whose user passes the EDIT_FS_ST_PROJECT feature check. execute asks for a
 * backup file and hands it, with the cached container, to FileBackup. Because execute uses the
 * container stored during isEnabled, the enablement check must have run on a container selection
 * before execution.
 */
package com.dravera.pas.iec1131.gui.editor.protection.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class RestoreHandler extends AbstractHandler {

	/**
	 * Updated only when the current selection is a POUContainer. Otherwise it keeps the last
	 * container seen, and the command is disabled.
	 */
	private POUContainer _selection;


	private static Logger logger = null;

	/** This method returns the logger field **/
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(RestoreHandler.class); //$NON-NLS-1$
		}

		return logger;
	}

	/**
	 * Worked out when the handler is created and used as the dialog's start folder when no last
	 * backup location is stored.
	 */
	public final String ROOT = ProjectDirectoryPreferences.getFactoryDefaultBackupLocation();


	@Override
	public boolean isEnabled() {

		//only active if a single element is selected
		StructuredSelection selection = (StructuredSelection) ProjectViewManager
		.getCommonViewer().getSelection();
		
		// The container is cached before the size check, so a multi-selection still updates the
		// cache while disabling the command.
		if (selection instanceof TreeSelection) {
			TreeSelection treeselection = (TreeSelection)selection;	
			Object obj = treeselection.getFirstElement();		
			if(obj instanceof POUContainer){
				_selection = (POUContainer)obj;
			}
		}
		
		// More than one selected element always disables the command.
		if (selection.size() > 1) {
			return false;
		}

		return validateAction(selection);
	}

	private boolean validateAction(StructuredSelection sselection) {
		// Reads the viewer's selection again and caches its first element whenever it is a
		// container.
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Object sel = selection.getFirstElement();
		if (sel instanceof POUContainer){
			_selection = (POUContainer)sel;
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
			boolean isEnable = authenticationService.evaluateFeatureExpression(_selection, "EDIT_FS_ST_PROJECT", false);
			// The feature permission and active-project membership are both required; failing
			// either disables the command.
			if (PermissionsUtils.isInActiveProject(_selection) && isEnable) {
				return true;
			}
			return false;
		}
		// Selections that are not containers disable the command.
		return false;
	}


	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				new StringBuilder().append("Restoring the POUs").toString());

		// Without a display on this thread, nothing is shown and null is returned.
		if (Display.getCurrent() != null) {
			Shell shell = Display.getCurrent().getActiveShell();
			FileDialog fd = new FileDialog(shell, SWT.OPEN);
			ProjectDirectoryPreferences.initPreferences(PlatformUI.getPreferenceStore());
			// An empty stored path means no earlier location is known, so the factory default
			// backup folder is used instead.
			String lastPath = PlatformUIPlugin.getDefault().getPreferenceStore().getString("LastPouBackupLocation");
			if (lastPath.isEmpty()) {
				fd.setFilterPath(ROOT);
			}else {			
			fd.setFilterPath(lastPath);
			}
			// Only files whose names end in pou_backup.xml are listed.
			String[] filterExt = { "*pou_backup.xml" };
			fd.setFilterExtensions(filterExt);

			String selected = fd.open();
			// A null result means the user cancelled the dialog, so nothing is restored.
			if (selected == null)
				return null;

			FileBackup backup = new FileBackup();
			// Restores into the container cached during enablement; the returned string carries
			// any error text.
			String errormessage = backup.readFromFile(_selection, selected);
			// A message that is non-blank after trimming is shown as an error and makes the method
			// return true; a successful restore returns null.
			if (!errormessage.trim().isEmpty()){
				GUIUtilities.showMessageDialog(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), errormessage ,
						SWT.ICON_ERROR, new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });	
						return true;
					}
		}

		return null ;
	}


}
