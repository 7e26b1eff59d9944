/*
 * Sets one attribute of any EMF object as an undoable edit. The attribute is chosen by its numeric
 * feature ID instead of a typed setter, so the modifier works with any model class. The feature is
 * resolved and written only inside modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Allows EMF modifications with a given EMF feature ID.
 *
 */
public class SafetyCardParameterModifier extends AEMFModifier
{

	/**
	 * This ID is resolved against the EClass of the model at modify time, so it must be a valid
	 * feature ID for that class.
	 */
	private int _emfFeatureID;
	private Object _newValue = null;
	private EObject _modelToModify = null;
		
	public SafetyCardParameterModifier(int featureID, Object newValue, EObject model)
	{
		_emfFeatureID = featureID;
		_newValue = newValue;
		_modelToModify = model;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// The status starts as CANCEL. A null model or a null value therefore returns without
		// writing, which also means this modifier cannot set a feature to null.
		IStatus status = Status.CANCEL_STATUS;
		
		if(_modelToModify != null && _newValue != null)
		{
			// The feature is looked up by ID in the object's EClass. The stored value must match
			// that feature's type for eSet to accept it.
			EStructuralFeature eFeature = _modelToModify.eClass().getEStructuralFeature(_emfFeatureID);			
			_modelToModify.eSet(eFeature, _newValue);
			status = Status.OK_STATUS;
		}
		
		return status;
	}

	@Override
	public String getDescriptionForUndoableStack()
	{		
		return "Editing value by emf feature id";
	}

	@Override
	public EObject getModifiableObject()
	{
		return _modelToModify;
	}

}
