/*
 * Opens a transfer dialog on the active shell and blocks until it closes. It returns the
 * controller's transfer data only when the user confirmed with OK. Both single-file overloads
 * always import, with or without a target card, while the mode-and-card overload starts with an
 * empty file list.
 */
package com.dravera.pas.motion.safetycard.common.gui.transfer;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.transfer.DISTransferData;
import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController.TransferMode;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;

public class TransferDialogLauncher {

	private TransferDialog _td;

	public void launch(String importFile) {
		List<String>importFiles = new ArrayList<String>();
		importFiles.add(importFile);
		launch(TransferMode.IMPORT, null, importFiles);
	}

	public void launch(String importFile, SafetyCard targetConfig) {
		List<String>importFiles = new ArrayList<String>();
		importFiles.add(importFile);
		launch(TransferMode.IMPORT, targetConfig, importFiles);
	}

	public DISTransferData launch(TransferMode mode, SafetyCard safetycard) {
		return launch(mode, safetycard, new ArrayList<String>());
	}
	
	private DISTransferData launch(TransferMode mode, SafetyCard card, List<String> files) {
		DISTransferData data = null;
		_td = new TransferDialog(GUIUtils.getActiveShell(), mode, card, files);

		int open = _td.open();
		
		// Cancelling or closing the window gives null, so callers of the public overload must
		// check for it; the import overloads drop the result.
		if (open == Dialog.OK)
			data = _td.getController().getTransferData();
		return data;
	}
}
