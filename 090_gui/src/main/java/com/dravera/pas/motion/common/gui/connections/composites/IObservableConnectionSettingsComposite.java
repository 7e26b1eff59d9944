package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.util.Observer;

/**
 * Interface which forces implementors to implement the Observer pattern but also to provide notification method whenever interface contents 
 * does not currently correspond to a proper state, or gives the status of its contents.
 */
public interface IObservableConnectionSettingsComposite
{
	//++++ PUBLIC FIELDS +++//

	public static final String NO_ERROR_UPDATE = "";

	//+++ PUBLIC METHODS +++//

	/**
	 * Returns the upper model objects of the settings cached by this composite, i.e. here ConnectionSettings (type)
	 * object.
	 * @return ConnectionSettings The upper model objects of the settings cached by this composite
	 */
	public ConnectionSettings getConnectionsDetails();	
	
	/**
	 * Returns true in case this composites has enough information and is ready for some use in a parent, false otherwise
	 * @return true in case this composites has enough information and is ready for some use in a parent, false otherwise
	 */
	public boolean isCompositeComplete();
	
	/**
	 * Used to notify the observer of our current validation state/message.
	 */
	public void notifyObserverOfValidationState();
	
	/**
	 * Returns a string representing a possible validation error in this composite request
	 * @return a string representing a possible validation error in this composite request
	 */
	public String getValidationErrorInComposite();
	
	/**
	 * Sets the given Observer as an attribute of this composite, to be notified of state change on 
	 * the contents of this composite, e.g. selection update, button push...
	 * @param newObserver Observer, i.e. a wizard page 
	 */
	public void setObserver(Observer newObserver);
	
	/**
	 * Notifies the observer of this composite with the given data
	 * @param data the data passed to the observer
	 */
	public void notifyObserver(Object data);

}
