/*
 * Opens the password update dialog for the safety card selected in the project manager tree,
 * passing in the card and the dialog's title, info and label texts.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.passwords.UpdatePasswordDialog;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Handler to update password for {@link SafetyCard}
 */
public class UpdatePasswordHandler {
	
	
	/**
	 * Opens the update password dialog for the safety card selected in the project manager.
	 */
	@Execute
	public void execute() {
		TreeItem item = ProjectManagerTreeUtils.getSelectedTreeItem();
		// Nothing happens when no item is selected or when its data is not a SafetyCard, including
		// null data.
		if(item != null && item.getData() instanceof SafetyCard){
			SafetyCard card = (SafetyCard) item.getData();
			UpdatePasswordDialog dialog = new UpdatePasswordDialog(GUIUtils.getActiveShell(), card, Messages.PWDChange_Title, Messages.PWDChange_UpdateInfo, Messages.UpdatePassword);
			// The error message is set to null before the dialog opens.
			dialog.setErrorMessage(null);
			dialog.open();
		}
		
	}
	
}
