/*
 * Wraps the managed form's message manager, forwarding every add and remove to it while keeping
 * its own copies of errors and information, so hasErrorMessages can answer without asking the
 * form. The local copies stay right only if callers remove a message with the same level they
 * added it at, or clear everything with removeAllMessages.
 */
package com.dravera.pas.ethip.gui.editor;

import java.util.HashMap;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;

/**
 * The messages of the EtherNet/IP form: shown in the form and remembered per key.
 * 
 */
public class EthipErrorManager {

	/**
	 * The form's own message manager; every message is shown through it.
	 */
	private IMessageManager _ethipViewMessageManager;
	/**
	 * Shadow copies keyed like the form messages, because the form message manager is not queried
	 * for existing errors.
	 */
	private HashMap<Object, String> _errorMessagesMap;
	/**
	 * Information texts by key, filled and emptied the same way as the error map.
	 */
	private HashMap<Object, String> _infoMessagesMap;
	
	/**
	 * constructor initialize all error managers
	 * @param mform
	 */
	public EthipErrorManager(IManagedForm mform) {
		// Taken once from the form, so all messages land in the header of that one form.
		this._ethipViewMessageManager = mform.getMessageManager();
		this._errorMessagesMap = new HashMap<Object, String>();
		this._infoMessagesMap = new HashMap<Object, String>();
	}
	
	/**
	 * @param key
	 * @param errorLevel
	 * @param errorText
	 */
	public void addMessage(Object key, int errorLevel, String errorText) {
		// Every level reaches the form, but only ERROR and INFORMATION are tracked locally;
		// warnings are shown but not remembered.
		this._ethipViewMessageManager.addMessage(key, errorText, null, errorLevel);
		
		if (errorLevel == IMessageProvider.ERROR) {
			this._errorMessagesMap.put(key, errorText);
		} else if (errorLevel == IMessageProvider.INFORMATION) {
			this._infoMessagesMap.put(key, errorText);
		}
	}
	
	/**
	 * @param key
	 * @param errorLevel
	 */
	public void removeMessage(Object key, int errorLevel) {
		// The form message is removed whatever the level, but a local entry is dropped only under
		// the level given here, so a wrong level leaves a stale entry.
		this._ethipViewMessageManager.removeMessage(key);
		
		if (errorLevel == IMessageProvider.ERROR) {
			this._errorMessagesMap.remove(key);
		} else if (errorLevel == IMessageProvider.INFORMATION) {
			this._infoMessagesMap.remove(key);
		}
	}

	/**
	 * removes all messages and clears messages maps
	 */
	public void removeAllMessages() {
		// The form and both maps are cleared together, which brings back in step any stale entries
		// left by removes with a wrong level.
		this._ethipViewMessageManager.removeAllMessages();
		this._errorMessagesMap.clear();
		this._infoMessagesMap.clear();
	}

	/**
	 * @return false, if no error messages are added before otherwise true
	 */
	public boolean hasErrorMessages() {
		// Reports only errors added through this manager since the last clear.
		if (this._errorMessagesMap.size() > 0) {
			return true;
		}
		return false;
	}
}
