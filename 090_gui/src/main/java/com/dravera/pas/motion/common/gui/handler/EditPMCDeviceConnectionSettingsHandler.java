package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.connections.dialogs.EditDeviceConnectionInformationDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.PropertyTesterUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IEditorPart;

/**
 * Action handler to edit the connection properties for currently selected
 * device.
 * 
 *
 */
public class EditPMCDeviceConnectionSettingsHandler extends AbstractHandler implements IHandler {

	/**
	 * Launch edit connection information dialog with first selected device in
	 * project tree.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The logged text is the same one the disconnect handler writes.
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", "Disconnect from Device"));
		MotionDevice selectedMotionDevice = PropertyTesterUtils.getFirstSelectedDeviceFromProjectTree();
		// The wrapper is built even when no device is selected; the null check below covers only
		// the wrapper.
		MotionDeviceWrapper deviceWrapper = new MotionDeviceWrapper(selectedMotionDevice);
		launchEditConnectionSettings(deviceWrapper);
		return null;
	}

	/**
	 * Show the EditConnection dialog for the provided MotionDeviceWrapper.
	 * 
	 * @param deviceWrapper
	 *            to be used for the dialog.
	 * @return The return code from the opened dialog
	 */
	public static int launchEditConnectionSettings(MotionDeviceWrapper deviceWrapper) {
		// CANCEL is returned when the dialog is not opened, whether there was no wrapper or the
		// user declined to save.
		int result = Window.CANCEL;
		if (null != deviceWrapper) {
			MotionDevice device = deviceWrapper.getDevice();
			if (canOpenConnectionDialog(device)) {
				result = new EditDeviceConnectionInformationDialog(GUIUtils.getActiveShell(), deviceWrapper).open();
			}
		}
		return result;
	}

	/**
	 * Indicates if the connection dialog can be opened (the editor of the device
	 * must be saved).
	 * 
	 * @param device
	 *            to be checked
	 * @return <code>true</code> if the dialog can be opened, otherwise
	 *         <code>false</code>
	 */
	private static boolean canOpenConnectionDialog(MotionDevice device) {
		// A dirty device editor must be saved first; the dialog opens only if the save prompt
		// reports success.
		boolean saved = !GUIUtils.isDeviceEditorDirty(device);
		if (!saved) {
			IEditorPart part = GUIUtils.getIEditorPartForEObject(device);
			saved = GUIUtils.promptToSaveEditor(part, device.getName());
		}

		return saved;
	}

}
