package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Sets the CRC string of a project data container. The CRC is stored as given and never computed
 * here.
 */
public class SafetyCardDataContainerCRCModifier extends AEMFModifier
{

	private String _newCRCValue = "";
	private SafetyCardProjectDataContainer  _safetyCardProjectDataContainer = null;
		
	/** Creates a new modifier to set the CRC of a Safety Card project data container
	 * @param model The model on which the value will be set. 
	 * @param newValue Is the new value which should be set
	 * @see SafetyCardProjectDataContainer
	 * */
	public SafetyCardDataContainerCRCModifier(SafetyCardProjectDataContainer model, String newValue)
	{
		_safetyCardProjectDataContainer = model;
		_newCRCValue = newValue;
	}

	@Override
	public IStatus modify() throws ExecutionException {

		IStatus status = Status.OK_STATUS;
		
		// Only the container is checked for null, so a null CRC value is still written. A null
		// container gives CANCEL_STATUS.
		if(_safetyCardProjectDataContainer != null)
		{
			_safetyCardProjectDataContainer.setCrc(_newCRCValue);
			
		} else
		{
			status = Status.CANCEL_STATUS;
		}
		return status;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		
		return "Editing SafetyCardProjectDataContainer CRC";
	}

	@Override
	public EObject getModifiableObject() {

		return _safetyCardProjectDataContainer;
	}

}
