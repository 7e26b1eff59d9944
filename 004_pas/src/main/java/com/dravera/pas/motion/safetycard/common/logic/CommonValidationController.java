package com.dravera.pas.motion.safetycard.common.logic;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * Base for controllers that validate one EMF object, given at construction, and own the observers
 * they register on it.
 */
public abstract class CommonValidationController<T extends EObject>
{
	protected T _eobject;
	
	public CommonValidationController(T eobject)
	{
		_eobject = eobject;
	}
	
	/**
	 * Validates the model object.
	 */
	protected abstract void validate(Notification n);
	
	/**
	 * Removes the observers from the model objects observed by the controller.
	 */
	protected abstract void removeObservers();
	
	/**
	 * Returns the object passed to the constructor.
	 */
	protected T getEObject()
	{
		return _eobject;
	}
	
}
