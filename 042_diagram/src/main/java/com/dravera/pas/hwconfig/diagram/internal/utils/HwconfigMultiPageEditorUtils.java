/*
 * Static helper that gets the multi-page editor input for a device from HwconfigGMFEditorUtils and
 * asks the active workbench page to open it under HwconfigMultiPageEditor.ID.
 */
package com.dravera.pas.hwconfig.diagram.internal.utils;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the hardware configuration multi-page editor.
 */
public final class HwconfigMultiPageEditorUtils {

	private HwconfigMultiPageEditorUtils() {
	}

	/**
	 * Opens the multi-page editor on the hardware device of the project (or brings the open one to
	 * the front) in the active page.
	 * 
	 * @param activate whether the editor becomes the active part
	 * @return whether the editor is open
	 */
	public static boolean openMultiPageEditor(IPasProject pasProject, HardwareDevice hardwareDevice, boolean activate) {
		// Missing arguments, or a workbench that is not running, give false before any UI is
		// touched.
		if (pasProject == null || hardwareDevice == null || !PlatformUI.isWorkbenchRunning()) {
			return false;
		}
		IEditorInput input = HwconfigGMFEditorUtils.getHwconfigMultiPageEditorInput(hardwareDevice);
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		// No input for the device, or no active page (for example with no active window), also
		// gives false.
		if (input == null || page == null) {
			return false;
		}
		try {
			// The workbench page reuses an editor already open on an equal input, which is how an
			// open editor is brought to the front.
			return page.openEditor(input, HwconfigMultiPageEditor.ID, activate) != null;
		} catch (PartInitException e) {
			// Open failures are logged and reported as false, not thrown.
			ExceptionLogger.logException(e);
			return false;
		}
	}
}
