package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * modifier class to update the synchronization state of the given {@link SafetyCard}
 */
public class SetSyncFlagEditorInfoModifier extends AEMFModifier {

	private final SafetyCard _safetyCard;
	private final SyncFlagType _syncFlag;

	/**
	 * Constructor
	 * @param safetyCard the {@link SafetyCard} to alter the {@link SyncFlagType}
	 * @param syncFlag the new {@link SyncFlagType} to set
	 */
	public SetSyncFlagEditorInfoModifier(SafetyCard safetyCard, SyncFlagType syncFlag) {
		_safetyCard = safetyCard;
		_syncFlag = syncFlag;
	}

	@Override
	public IStatus modify() throws ExecutionException {
		// The sync flag is stored in the card's editor data, so a card without editor data fails
		// here with a NullPointerException.
		_safetyCard.getEditorData().setSyncFlag(_syncFlag);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		return Messages.SetSyncFlagEditorInfoModifier_SetSyncFlag;
	}

	@Override
	public EObject getModifiableObject() {
		// Reports the card rather than the editor data object that is actually written.
		return _safetyCard;
	}

}
