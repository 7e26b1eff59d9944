/*
 * Keeps the command-line file arguments until openFiles is called, then hands them once to the
 * supported-file handler and drops them, so later calls do nothing; handleEvent ignores its
 * events.
 */
package com.dravera.pas.motion.common.gui;

import com.dravera.pas.motion.common.gui.handler.MotionSupportedFileExtensionHelper;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class OpenDocumentEventProcessor implements Listener {
	
	private  String[] _args = null;
	public OpenDocumentEventProcessor(String[] args){
		setArguments(args);
	}
	private void setArguments(String[] args) {
		_args = args;
	}

	public void handleEvent(Event event) {
	}

	public void openFiles() {
		if (_args != null) {
			MotionSupportedFileExtensionHelper.handleFileArguments(_args);
			_args = null;
		}
	}
}
