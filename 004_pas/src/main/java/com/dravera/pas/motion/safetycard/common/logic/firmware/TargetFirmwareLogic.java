package com.dravera.pas.motion.safetycard.common.logic.firmware;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FirmwareVersion;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.SafetyCardFirmwareVersionModifier;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.ArrayList;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;

/**
 * This logic provides methods to set up a new firmware version on a safety card.
 *
 */
public class TargetFirmwareLogic
{
	
	/**
	 * The safety card of that the firmware version shall be set.
	 */
	private final SafetyCard _safetyCard;

	/**
	 * Creates a logic that provides methods for handling of a target firmware
	 * version for the specified safety card.
	 */
	public TargetFirmwareLogic(SafetyCard safetyCard)
	{
		_safetyCard = safetyCard;
	}
	
	/**
	 * Updates the target firmware version of the specified safety card to a new
	 * firmware version. The version is only set if all functions of the safety
	 * card are supported by the target firmware version.
	 * 
	 * @param targetVersion The new target firmware version.
	 * @param undoContext IUndoContext
	 * @return Returns a result data object that describes if the target
	 *         firmware version is compatible.
	 * @throws ExecutionException Thrown if setting the new version fails.
	 */
	public TargetFWCompatibilityResult setNewTargetFirmwareVersion(FirmwareVersion targetVersion, IUndoContext undoContext)
			throws ExecutionException
	{
		// Compatibility check
		TargetFWCompatibilityResult compatibilityResult = checkFWCompatibility(targetVersion);

		// The firmware version is written only when no problems were found. An incompatible
		// version leaves the card unchanged.
		if (compatibilityResult.isCompatible())
		{
			// Set new version
			SafetyCardFirmwareVersionModifier partialModifier = new SafetyCardFirmwareVersionModifier(_safetyCard, targetVersion);
			// This change is recorded in the given undo context so the user can undo it.
			EMFResourceModifier.modify(partialModifier, undoContext);
		}
		return compatibilityResult;
	}

	/**
	 * Checks the fw compatibility of the target fw version with the safety
	 * functions used on the safety card.
	 * 
	 * @param targetVersion The new target firmware version.
	 * @return Returns a result data object that describes if the firmware
	 *         logic is compatible or not.
	 */
	protected TargetFWCompatibilityResult checkFWCompatibility(FirmwareVersion targetVersion)
	{
		DataDefinitionFunctionController ddf = DataDefinitionFunctionController.getInstance();

		ArrayList<TargetFWChangeResultProblemItem> problemItemsList = new ArrayList<>();
		
		String orderNumber = _safetyCard.getInformation().getOrderNumber();
		final String targetVersionString = targetVersion.toString();

		// An unsupported version stops the check right away with a single problem, so the
		// functions are not checked against it.
		if(!DataDefinitionFunctionController.isSupportedFirmwareVersion(_safetyCard.getInformation().getOrderNumber(), targetVersionString))
		{
			String msg = ResourceStringFormatter.formatResource(
					Messages.TargetFirmwareLogic_FirmwareVersionNotSupported,
					targetVersionString);
			// The problem points at the card itself with an empty goto string, since no particular
			// editor tab is involved.
			problemItemsList.add(new TargetFWChangeResultProblemItem(msg, _safetyCard, "")); //$NON-NLS-1$
			return new TargetFWCompatibilityResult(false, problemItemsList);
		}

		// Check if functions that are available on the current firmware version are also supported on the new firmware version.
		for(Function f : _safetyCard.getFunctionsContainer().getFunctions())
		{
			// A function type that has no definition for this order number and target version
			// counts as unsupported.
			com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Function ddfFunction = ddf.getFunction( orderNumber, targetVersionString, f.getFunctionType().getLiteral());
			if(ddfFunction == null)
			{
				// Each unsupported function becomes its own problem, which points to the safety
				// functions editor tab for navigation.
				problemItemsList.add(new TargetFWChangeResultProblemItem(ResourceStringFormatter.formatResource(Messages.TargetFirmwareLogic_FunctionTypeNotSupported, f.getInformation().getName()), f, EditorTabNameUtil.SAFETYFUNCTIONS_IO_CONNECTION_EDITOR_TAB_NAME));
			}
		}
		
		
		// Compatible only if no problems were found
		return new TargetFWCompatibilityResult(problemItemsList.size() == 0, problemItemsList);
	}
}
