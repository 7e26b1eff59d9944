/*
 * Wraps a managed form's IMessageManager, so messages shown in the form header are also recorded
 * per key. Separate maps are kept for error-level and information-level messages, which lets
 * callers ask whether any error is still pending.
 */
package com.dravera.pas.profisafe.ui.view;

import java.util.HashMap;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;

public class ProfibusErrorManager {

	private IMessageManager profibusViewMessageManager;

	HashMap<Object,String> errorMessagesMap;
	HashMap<Object,String> infoMessagesMap;

	public ProfibusErrorManager(IManagedForm mform)
	{
		this.profibusViewMessageManager = mform.getMessageManager();

		errorMessagesMap = new HashMap<Object,String>();
		infoMessagesMap = new HashMap<Object,String>();
	}

	/**
	 * Warning and other levels are shown in the form but not recorded, so they never affect
	 * hasErrorMessages. Adding the same key again replaces the stored text.
	 */
	public void addMessage(Object key, int errorLevel, String errorText){
		profibusViewMessageManager.addMessage(key, errorText, null, errorLevel);

		if (errorLevel == IMessageProvider.ERROR) {
			errorMessagesMap.put(key, errorText);
		}
		else if(errorLevel == IMessageProvider.INFORMATION) {
			infoMessagesMap.put(key, errorText);
		}	
	}


	/**
	 * errorLevel must match the level used when the message was added. Otherwise the message
	 * leaves the form, but its map entry stays, and hasErrorMessages can keep returning true.
	 */
	public void removeMessage(Object key, int errorLevel){
		profibusViewMessageManager.removeMessage(key);
		if (errorLevel == IMessageProvider.ERROR) {
			errorMessagesMap.remove(key);
		}
		else if(errorLevel == IMessageProvider.INFORMATION) {
			infoMessagesMap.remove(key);
		}	
	}

	public void removeAllMessages(){
		profibusViewMessageManager.removeAllMessages();
		errorMessagesMap.clear();
		infoMessagesMap.clear();
	}

	/**
	 * Returns true while at least one error-level key has been added and not yet removed.
	 */
	public boolean hasErrorMessages() {
		if (errorMessagesMap.size() > 0) {
			return true;
		}
		else {
			return false;
		}

	}

}
