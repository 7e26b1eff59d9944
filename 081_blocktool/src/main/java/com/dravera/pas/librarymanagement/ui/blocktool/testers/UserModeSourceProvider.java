/*
 * Publishes the current library management mode, as its enum constant name, under one source
 * variable so that UI expressions can test it. The mode is read anew on each getCurrentState call,
 * and nothing in this class fires a change event.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.testers;

import com.dravera.pas.librarymanagement.LibraryManagement;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;

public class UserModeSourceProvider extends AbstractSourceProvider {

	private static final String USER_MODE = "com.dravera.pas.librarymanagement.ui.blocktool.userMode";
	
	public void dispose() {
	}

	public Map getCurrentState() {
		Map<String,Object> state = new HashMap<>();
		state.put(USER_MODE, LibraryManagement.getDefault().getLibraryManagementMode().name());
		return state;
	}

	public String[] getProvidedSourceNames() {
		return new String[]{USER_MODE};
	}

}
