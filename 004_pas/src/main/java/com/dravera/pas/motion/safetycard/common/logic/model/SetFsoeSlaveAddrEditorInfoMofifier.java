/*
 * Stores the FSoE slave address info text in the editor data of a safety card as an undoable edit.
 * The text is captured at construction and written through the card's editor data only when
 * modify() runs.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Modifier to set the FSoE slave addr editor info to the editor model
 *
 */
public class SetFsoeSlaveAddrEditorInfoMofifier extends AEMFModifier 
{

	private SafetyCard _safetyCard;
	private String _fsoeSlaveAddrInfo;
	
	public SetFsoeSlaveAddrEditorInfoMofifier(SafetyCard safetyCard, String fsoeSlaveAddr) 
	{
		_safetyCard = safetyCard;
		_fsoeSlaveAddrInfo = fsoeSlaveAddr;
	}
	
	@Override
	public IStatus modify() throws ExecutionException 
	{
		// The editor data is reached through the card at modify time, so the card must already
		// hold an editor data object by then. The text is stored as given.
		_safetyCard.getEditorData().setFsoeSlaveAddrInfo(_fsoeSlaveAddrInfo);
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() 
	{
		// The undo label comes from the localized Messages bundle.
		return Messages.SetFsoeSlaveAddrEditorInfoMofifier_UndoMessage;
	}

	@Override
	public EObject getModifiableObject() 
	{
		return _safetyCard;
	}

}
