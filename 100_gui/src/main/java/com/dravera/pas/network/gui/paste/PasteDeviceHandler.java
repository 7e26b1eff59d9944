/*
 * Pastes devices for a command. It first warns about unsaved editor changes, then hands the event
 * to DevicePasteHandler, then revalidates network markers for each pasted device against the
 * active project.
 */
package com.dravera.pas.network.gui.paste;

import com.dravera.pas.device.gui.cnf.DevicePasteHandler;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.NetworkMarkerUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler class for pasting and renaming Device while copy pasting.
 */
public class PasteDeviceHandler extends AbstractHandler {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		/* Check for Unsaved changes dialog */
		boolean result = EditorLinkUtil.forUnSavedChangesWarn(
				PASMessages.DefaultDialogHeader_TITLE,
				PASMessages.GeneralUnSavedChangesDialog);
		// If the unsaved-changes warning returns false, the command stops before anything is
		// pasted.
		if (!result)
			return null;
		DevicePasteHandler pasteDeviceHandler = new DevicePasteHandler();
		/* Executes the paste command. */
		List<IPasDevice> pasDeviceList = pasteDeviceHandler.executePasteEvent(event);

		/* Validating for network markers */
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		for (IPasDevice device : pasDeviceList) {
			// Null entries in the pasted list are skipped. Each other entry is cast to Device, so
			// it must be a Device instance.
			if (device != null)
				NetworkMarkerUtil.validateNetworkMarkersForDevice((Device) device,
						activeProject);
		}

		// The command returns null on both the cancelled path and the completed path.
		return null;
	}

}
