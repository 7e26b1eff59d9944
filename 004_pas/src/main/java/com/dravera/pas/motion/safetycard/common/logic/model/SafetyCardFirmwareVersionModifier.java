/*
 * Records a firmware version in the information block of a safety card as an undoable edit. The
 * FirmwareVersion is captured at construction and stored as text when modify() runs.
 * getModifiableObject() reports the card itself, not its information object.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FirmwareVersion;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafetyCardFirmwareVersionModifier extends AEMFModifier 
{

	private SafetyCard _safetyCard;
	private FirmwareVersion _firmwareVersion;
	
	public SafetyCardFirmwareVersionModifier(SafetyCard safetyCard, FirmwareVersion firmwareVersion)
	{
		_safetyCard = safetyCard;
		_firmwareVersion = firmwareVersion;
	}
	
	@Override
	public IStatus modify() throws ExecutionException 
	{
		// A null version clears the stored version to an empty string instead of keeping the old
		// value. Otherwise the text form from toString() is stored. Both branches return
		// OK_STATUS.
		if (_firmwareVersion != null)
			_safetyCard.getInformation().setVersion(_firmwareVersion.toString());
		else
			_safetyCard.getInformation().setVersion("");
			
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() 
	{
		// The undo label comes from the localized Messages bundle, not from a literal.
		return Messages.SafetyCardFirmwareVersionModifier_UndoStackDescription;
	}

	@Override
	public EObject getModifiableObject() 
	{
		return _safetyCard;
	}

}
