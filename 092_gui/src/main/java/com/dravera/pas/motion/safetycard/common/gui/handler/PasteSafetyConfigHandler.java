/*
 * Pastes a copied safety card configuration onto the safety card selected in the project manager
 * tree. execute reads the copied configurations, resolves the selection through
 * getDestinationObject and passes both cards to overwriteConfiguration. overwriteConfiguration
 * checks that the two cards are compatible, asks the user to confirm when the workbench is
 * running, and then overrides the destination's configuration and refreshes its editor. An
 * ExecutionException from that step is logged and reported in an error box.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.gui.utils.ProjectManagerTreeUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardClipboardUtil;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Handler to paste Safety Configuration.
 */
public class PasteSafetyConfigHandler extends AbstractHandler {

	/**
	 * Constructor 
	 */
	public PasteSafetyConfigHandler() { //default constructor
	}

	@Override
	public Object execute(ExecutionEvent event) {
		try {
			List<SafetyCard> configs = SafetyCardClipboardUtil.getCopiedSafetyConfigurations();
			
			Object destinationobject = getDestinationObject();
			// The paste runs only when exactly one configuration was copied and the selected tree
			// item holds a SafetyCard. A null list, an empty list, several copied cards or any
			// other selection does nothing and shows no message.
			if(destinationobject != null && configs != null && configs.size() == 1 && destinationobject instanceof SafetyCard) {
				SafetyCard source = configs.get(0);
				SafetyCard destinationCard=(SafetyCard)destinationobject;
				overwriteConfiguration(source, destinationCard);
				// The tree is refreshed whenever overwriteConfiguration returns normally,
				// including when the user declined or an incompatibility warning was shown.
				GUIUtils.refreshProjectManagerTree();
			}
			
		} catch (ExecutionException e) {
			// The handler returns null whether or not this error path was taken.
			MotionLogger.logError(e);
		    MotionMessageBox.showMessage(Messages.PasteSafetyConfig_ErrorOverwrite, SWT.ICON_ERROR);
		}
		
		return null;
	}

	/**
	 * @return returns the selected object in the project manager tree.
	 */
	private Object getDestinationObject() {
		
		// With no selected tree item the method returns null. Otherwise it returns whatever data
		// object is attached to the item, so the caller must check its type.
		TreeItem selectedTreeItem = ProjectManagerTreeUtils.getSelectedTreeItem();
		Object destinationObject = null;
		if (selectedTreeItem != null) {
			destinationObject = selectedTreeItem.getData();
		}
		return destinationObject;
	}

	/**
	 * Overwrites the configuration of the destination card with the source card, if both are compatible
	 * and the user confirms; otherwise a warning is shown.
	 * @param sourceCard 
	 * @param destinationCard
	 */
	protected void overwriteConfiguration(SafetyCard sourceCard, SafetyCard destinationCard) throws ExecutionException {
		
		boolean validType = SafetyCardConfigUtil.isEqualOrderNumer(sourceCard, destinationCard);
		boolean equalAxisCount = SafetyCardConfigUtil.isEqualAxisCount(sourceCard, destinationCard);
		// Both checks must pass: the cards need the same order number and the same axis count.
		if(validType && equalAxisCount){
		
		    String warningMessage = Messages.PasteSafetyConfig_Overwrite_WrnMessage;
			
	        // This defaults to true, so when no workbench is running no question is asked and the
	        // overwrite goes ahead unconfirmed.
	        boolean overwriteAccepted = true;
	        if(PlatformUI.isWorkbenchRunning()){
	            overwriteAccepted = MotionMessageBox.showQuestionMessageWithLargeWarningIcon(warningMessage);
	        }
	        
			if(overwriteAccepted){
				SafetyCardUIUtils.overrideConfigRefreshEditor(sourceCard, destinationCard, true, false);
			}
		}else{
			//display warning message.
			String pasteWarningMessage = Messages.PasteSafetyConfig_IncompatibleType_WrnMessage;
			// If the axis counts differ, the axis-count message replaces the type message, even
			// when the order numbers also differ; the type message appears only when the axis
			// counts match but the order numbers do not.
			if(!equalAxisCount){
				pasteWarningMessage = Messages.PasteSafetyConfig_IncompatibleAxisCount_Message;
			}
			MotionMessageBox.showMessage(pasteWarningMessage, SWT.ICON_WARNING);
		}
	}
}
