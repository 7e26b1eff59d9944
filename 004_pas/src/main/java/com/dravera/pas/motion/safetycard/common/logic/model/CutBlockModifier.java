/*
 * Cuts selected diagram blocks from a safety card but holds back any safety function whose removal
 * the instance-count rule for its type refuses. modify checks each block, puts the permitted ones
 * on the GEF clipboard, removes them through Util.removeBlocks, and records the refused types as
 * an error message. It always returns OK, so callers read getErrorMessage after modify.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsNumberOfInstancesAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ui.actions.Clipboard;

public class CutBlockModifier extends AEMFModifier {

	private final SafetyCard _safetyCard;
	private final List<Block> _blocks;
	/**
	 * Null when every block was cut; otherwise holds the refusal text from the last modify call.
	 */
	public String _errorMessage;

	public CutBlockModifier(SafetyCard safetyCard, List<Block> safetyFunctionList) {
		_safetyCard = safetyCard;
		_blocks = safetyFunctionList;
	}

	@Override
	public IStatus modify() throws ExecutionException {

		List<Block> blocksPerittedToCut = new ArrayList<>();
		StringBuilder blocksNotPermittedForDelete_ErrorMessage = new StringBuilder();
		for (Block block : _blocks) {
			String typeNotPermitted = getMinInstancesValidationError(block);
			if (typeNotPermitted == null) {
				blocksPerittedToCut.add(block);
			} else {
				blocksNotPermittedForDelete_ErrorMessage.append(typeNotPermitted + " ");
			}
		}

		// With no permitted block, the clipboard and the card are left untouched.
		if (blocksPerittedToCut.size() > 0) {
			performCut(blocksPerittedToCut);
		}
		updateErrorMessage(blocksNotPermittedForDelete_ErrorMessage);
		return Status.OK_STATUS;
	}

	private void performCut(List<Block> blocksPerittedToCut) {

		setClipboardContents(blocksPerittedToCut);

		Util.removeBlocks(_safetyCard, blocksPerittedToCut);

	}

	private void setClipboardContents(List<Block> contents) {
		CutCopyPasteBlocksClipboardObject clipboardObject = new CutCopyPasteBlocksClipboardObject(_safetyCard,
				contents);
		Clipboard clipboard = Clipboard.getDefault();
		clipboard.setContents(clipboardObject);
	}

	private void updateErrorMessage(StringBuilder blockNamesNotPermitted) {
		if (blockNamesNotPermitted.length() > 0) {
			// Each refused type literal is followed by a space, so refusals of types A and B give
			// the CuttingError text, then "A B ".
			_errorMessage = Messages.CuttingError + " " + blockNamesNotPermitted;
		} else {
			_errorMessage = null;
		}
	}

	private String getMinInstancesValidationError(Block block) {
		String error = null;
		// Blocks that are not safety functions are never refused.
		if (block instanceof SafetyFunction) {
			SafetyFunction function = ((SafetyFunction) block);
			SafetyFunctionType type = function.getSafetyFunctionType();
			// A non-numeric order number throws NumberFormatException out of modify.
			int orderNumber = Integer.parseInt(_safetyCard.getInformation().getOrderNumber());
			String firmwareVersion = _safetyCard.getInformation().getVersion();
			IsNumberOfInstancesAllowedRule rule = new IsNumberOfInstancesAllowedRule(_safetyCard, orderNumber,
					firmwareVersion, type.getLiteral());
			int noOfCurrentInstances = FunctionSupportManager.getNoInstancesOnSafetyCard(_safetyCard, type);
			// Take 3 functions of one type on the card with two of them selected. The first is
			// checked against 3 - 0 - 1 = 2 remaining and the second against 3 - 1 - 1 = 1. Each
			// check thus treats the selected blocks of that type listed before it as gone.
			int newNumberOfInstances = noOfCurrentInstances - countEarlierBlocksOfType(block, type) - 1;
			boolean isAllowed = rule.checkRule(newNumberOfInstances);
			if (!isAllowed) {
				error = type.getLiteral();
			}
		}
		return error;
	}

	private int countEarlierBlocksOfType(Block block, SafetyFunctionType type) {
		int count = 0;
		for (Block other : _blocks) {
			// Identity comparison: counting stops at the block being checked, so only blocks
			// earlier in the list are counted.
			if (other == block) {
				break;
			}
			if (other instanceof SafetyFunction && ((SafetyFunction) other).getSafetyFunctionType() == type) {
				count++;
			}
		}
		return count;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return "Cut Block";
	}

	@Override
	public EObject getModifiableObject() {
		return _safetyCard;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

}
