/*
 * Pastes safety function blocks from the GEF clipboard into the safety card shown in the active
 * editor. execute first checks that clipboard data, blocks and a destination card exist, and that
 * the source and destination cards share order number and axis count. It then picks one of two
 * paths from the current selection. One path fills empty placeholder blocks through a modifier run
 * with the editor's undo context. The other copies parameters from one clipboard function onto one
 * selected function of the same type. The handler passes itself to the modifier as a callback, so
 * the modifier can ask the user for a new function name through a validated dialog.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.composites.notification.TitleArea;
import com.dravera.pas.motion.common.gui.properties.PropertyEditDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.propertyTesters.Util;
import com.dravera.pas.motion.safetycard.common.logic.model.CutCopyPasteBlocksClipboardObject;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionParameterSwapper;
import com.dravera.pas.motion.safetycard.common.logic.validation.PasteCopiedSafetyFunctionNameValidator;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.gef.ui.actions.Clipboard;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;

/**
 * Paste Handler impl
 */
public class PasteBlockHandler implements IPasteSafetyFunctionModifierUICallback {

	/**
	 * Execute the handler.
	 */
	@Execute
	public void execute() {

		// Both stay null unless the clipboard holds a CutCopyPasteBlocksClipboardObject; the
		// checks and log messages further down rely on that.
		CutCopyPasteBlocksClipboardObject cutCopyPasteBlockClipboardObject = null;
		List<Block> functionsInClipboard = null;
		Clipboard clipboard = Clipboard.getDefault();
		Object clipboardContents = clipboard.getContents();
		CutCopyPasteBlocksClipboardObject clipboardObject;
		// The assignment inside the condition only casts the contents; the equality always holds
		// once instanceof has passed.
		if (clipboardContents instanceof CutCopyPasteBlocksClipboardObject
				&& (clipboardObject = (CutCopyPasteBlocksClipboardObject) clipboardContents) == clipboardContents) {
			cutCopyPasteBlockClipboardObject = clipboardObject;
			functionsInClipboard = cutCopyPasteBlockClipboardObject.getBlocks();
		}

		// get destination Safety Card
		SafetyCard destinationSafetyCard = Util.getSelectedSafetyCardFromActiveEditor();

		// The size check runs only after the clipboard object is known to be non-null, and an
		// empty block list falls through to the logging branch below.
		if (cutCopyPasteBlockClipboardObject != null && functionsInClipboard.size() > 0 && destinationSafetyCard != null) {

			// get source Safety Card
			SafetyCard sourceSafetyCard = cutCopyPasteBlockClipboardObject.getSafetyCard();

			// verify type and axis count of source and destination cards
			boolean equalType = SafetyCardConfigUtil.isEqualOrderNumer(sourceSafetyCard, destinationSafetyCard);
			boolean equalAxisCount = SafetyCardConfigUtil.isEqualAxisCount(sourceSafetyCard, destinationSafetyCard);

			// A mismatch in either the card type or the axis count shows a warning and returns
			// with the model unchanged.
			if (!equalType || !equalAxisCount) {
				MotionMessageBox.showMessage(Messages.SafetyFunction_Paste_IncompatibleSource_Message, SWT.ICON_WARNING);
				return;
			}

			List<PlaceHolderBlock> selectedEmptyBlocks = GEFUtil.getSelectedSafetyFunctionPlaceholderBlocks();
			List<PlaceHolderBlock> allEmptyBlocks = GEFUtil.getAllEmptySafetyFunctionPlaceholderBlocks(true);
			// These lists decide the path: exactly one selected function block together with
			// exactly one clipboard block leads to the overwrite. Anything else, for example no
			// selected blocks, or one selected block with two clipboard blocks, goes to
			// placeholder filling.
			List<Block> blocks = GEFUtil.getSelectedSafetyFunctionBlocks();
			
			/*
			 *  check if we overwrite an existing safety function
			 */
			if (blocks == null || !(blocks.size() == 1 && functionsInClipboard.size() == 1)) {

				/*
				 * scenario 1: paste multiple blocks and place in place holders
				 */
				doPasteSafetyFunctions(functionsInClipboard, destinationSafetyCard, selectedEmptyBlocks, allEmptyBlocks);

			} else {

				/*
				 * scenario 2: overwrite parameters at existing safety function
				 */
				if (blocks.get(0) instanceof Function && functionsInClipboard.get(0) instanceof Function) {

					// If either of the two single blocks is not a Function, nothing is pasted and
					// no message is shown.
					Function pasteTarget = (Function) blocks.get(0);
					Function safetyFunctionInClipboard = (Function) functionsInClipboard.get(0);

					// copy parameters
					doOverwrite(pasteTarget, safetyFunctionInClipboard);

				}

			}

		} else {
			// The checks run in this order, so a missing destination card is reported even when
			// the clipboard is also empty or incompatible.
			if (destinationSafetyCard == null) {
				MotionLogger.logWarning("Paste action cancelled. Could not detect correct SafetyCard to paste to."); //$NON-NLS-1$
			} else if (cutCopyPasteBlockClipboardObject == null) { // error case
				MotionLogger.logWarning("Paste action cancelled. There is no compatible data to paste.."); //$NON-NLS-1$
			} else if (functionsInClipboard == null || functionsInClipboard.size() == 0) {
				MotionLogger.logWarning("Paste action cancelled. There is  nothing to paste.."); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Copies the parameters of the source function to the target function after
	 * the user confirmed the overwrite.
	 *  
	 * @param functionTarget the Safety Function that will receive the parameters 
	 * @param functionSource the Safety Function from clipboard with valid parameters
	 */
	private void doOverwrite(Function functionTarget, Function functionSource) {		
		// Blocks that are Functions but not SafetyFunctions are ignored without any message.
		if (functionTarget instanceof SafetyFunction && functionSource instanceof SafetyFunction) {

			SafetyFunction safetyFunctionTarget = (SafetyFunction) functionTarget;
			SafetyFunction  safetyFunctionSource = (SafetyFunction) functionSource;
			
			// Parameters are copied only between safety functions of the same type; a different
			// type only shows a warning in the IO component title area.
			if ( safetyFunctionTarget.getSafetyFunctionType() == safetyFunctionSource.getSafetyFunctionType()) {
				try {
					// The user must confirm the overwrite; answering no leaves the target
					// unchanged.
					boolean ok = MotionMessageBox.showQuestionMessage(Messages.SafetyFunction_Overwrite_Warning_Message);
					if (ok) {
						SafetyFunctionParameterSwapper.copyParameters(safetyFunctionTarget,safetyFunctionSource);	
					}					
				} catch (Exception e) {
					// Any failure while asking or copying is wrapped with the paste error message
					// as its text and logged, not rethrown.
					MotionLogger.logError(new Exception(Messages.SafetyFunction_Paste_Error, e));
				}
			} else  {
				// display warning!
	    		IOComponent ioComponent = GEFUtil.getIOComponent();
			   	ioComponent.getTitleArea().displayWarning(Messages.SafetyFunction_Paste_Incompatible_Warning);
			}
		}
	}

	/**
	 * will paste the copied blocks to the position of the current selected
	 * place holders. The clipboard is not flushed, so you can paste more than
	 * once.
	 */
	private void doPasteSafetyFunctions(List<Block> blocks, SafetyCard safetyCard,
			List<PlaceHolderBlock> selectedEmptyBlocks, List<PlaceHolderBlock> allEmptyBlocks) {

		// The modifier gets this handler as its callback, so during the paste it can call
		// getNewFunctionName to ask the user for a name.
		PasteMultipleSafetyFunctionBlocksModifier pasteModifier = new PasteMultipleSafetyFunctionBlocksModifier(
				safetyCard, selectedEmptyBlocks, allEmptyBlocks, blocks, this);
		// Running the modifier with the undo context of the editor showing this card ties the
		// paste to that editor's undo history.
		modifyResource(pasteModifier, safetyCard);
		// The warning is read only after the modification has run; null means there is nothing to
		// show.
		String warningMessage = pasteModifier.getWarningMessage();
		if (warningMessage != null) {
			displayWarningMessage(warningMessage);
		}
	}

	/**
	 * A missing IO component or title area drops the message without any error.
	 */
	private void displayWarningMessage(String warningMessage) {
		IOComponent ioComp = GEFUtil.getIOComponent();
		if (ioComp != null) {
			TitleArea titleArea = ioComp.getTitleArea();
			if (titleArea != null) {
				titleArea.displayWarning(warningMessage);
			}
		}
	}

	private void modifyResource(IEMFModifier pasteModifier, SafetyCard safetyCard) {
		try {
			IUndoContext undoContext = GUIUtils.getUndoContextForEditor(safetyCard);
			EMFResourceModifier.modify(pasteModifier, undoContext);
		} catch (ExecutionException e) {
			// A failed modification is only logged; doPasteSafetyFunctions still reads and shows
			// any warning the modifier set.
			MotionLogger.logError(e);
		}
	}

	@Override
	public String getNewFunctionName(SafetyCard safetyCard, Function safetyFunction) {
		// The message names the function being pasted, and the input starts with that same name so
		// the user can edit it.
		String dlgMsg = ResourceStringFormatter.formatResource(Messages.SafetyFunction_Paste_NewNameMessage,
				safetyFunction.getInformation().getName());
		PropertyEditDialog inputDialog = new PropertyEditDialog(GUIUtils.getActiveShell(), dlgMsg);
		inputDialog.setResult(safetyFunction.getInformation().getName());
		// The validator is built from the destination card and the pasted function to check the
		// entered name.
		inputDialog.setValidator(new PasteCopiedSafetyFunctionNameValidator(safetyCard, safetyFunction));
		int dialogResult = inputDialog.open();
		// Only OK returns the entered name; cancelling or closing the dialog returns null to the
		// modifier.
		if (dialogResult == Window.OK) {
			return inputDialog.getResult();
		}
		return null;
	}

}
