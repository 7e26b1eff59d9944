/*
 * Wraps a form's message manager and mirrors each ERROR and INFORMATION message into a map under
 * the same key, so the editor can ask whether any error is still showing. Messages of other levels
 * appear in the form but are not tracked.
 */
package com.dravera.pas.profibus.model.presentation;

import java.util.HashMap;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;

public class ProfibusErrorManager {
    HashMap<Object, String> errorMessagesMap;
    HashMap<Object, String> infoMessagesMap;
    private IMessageManager profibusViewMessageManager = null;

    public ProfibusErrorManager(IManagedForm mform) {
	profibusViewMessageManager = mform.getMessageManager();
	errorMessagesMap = new HashMap<Object, String>();
	infoMessagesMap = new HashMap<Object, String>();
    }

    /**
     * Reusing a key replaces the earlier text both in the form and in the map for that level.
     */
    public void addMessage(Object key, int errorLevel, String errorText) {
	profibusViewMessageManager.addMessage(key, errorText, null, errorLevel);
	if (errorLevel == IMessageProvider.ERROR) {
	    errorMessagesMap.put(key, errorText);
	} else if (errorLevel == IMessageProvider.INFORMATION) {
	    infoMessagesMap.put(key, errorText);
	}
    }

    /**
     * errorLevel must match the level used when the message was added; otherwise the form message
     * goes but the map entry stays and hasErrorMessages keeps returning true.
     */
    public void removeMessage(Object key, int errorLevel) {
	profibusViewMessageManager.removeMessage(key);
	if (errorLevel == IMessageProvider.ERROR) {
	    errorMessagesMap.remove(key);
	} else if (errorLevel == IMessageProvider.INFORMATION) {
	    infoMessagesMap.remove(key);
	}
    }

    public void removeAllMessages() {
	profibusViewMessageManager.removeAllMessages();
	errorMessagesMap.clear();
	infoMessagesMap.clear();
    }

    /**
     * True while at least one ERROR key remains; information messages never count.
     */
    public boolean hasErrorMessages() {
	if (errorMessagesMap.size() > 0) {
	    return true;
	}
	return false;
    }
}
