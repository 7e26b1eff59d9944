/*
 * Collects the messages of one operation and drops repeats by key: the first message for a key is
 * kept, logged at info level and shown if asked, while a later message with a key already seen is
 * dropped entirely.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The messages of one paste: each message key is told once (logged, and shown in a dialog where a
 * workbench runs); the same key again is not repeated.
 */
public class RecordedMessages {

	/**
	 * Keys seen so far; add returning false for a known key is what suppresses a repeat.
	 */
	private final Set<String> _keys = new LinkedHashSet<String>();

	private final List<String> _messages = new ArrayList<String>();

	public static RecordedMessages create() {
		return new RecordedMessages();
	}

	private RecordedMessages() {
	}

	public void recordAndDisplayMessage(String message, String key, boolean display) {
		if (!_keys.add(key)) {
			return;
		}
		_messages.add(message);
		Activator.getLogger().info(message);
		// Display.getCurrent is null off the UI thread or without a workbench, so there the
		// message is only logged.
		if (display && Display.getCurrent() != null) {
			MessageDialog.openInformation(Display.getCurrent().getActiveShell(), AspectMessages.Dialog_Title, message);
		}
	}

	/** the messages recorded so far */
	public List<String> getMessages() {
		return _messages;
	}
}
