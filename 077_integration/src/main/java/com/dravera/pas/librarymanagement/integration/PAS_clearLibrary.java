/*
 * Handles an API command that empties a library. It reads a library ID from the command
 * parameters, looks the library up through the shared library manager, and removes every element
 * one at a time. The outcome is reported as a map with a Boolean under "MethodResult" and a text
 * under "MethodMessage". Only startCommand does any work; the inspect and stop hooks return null.
 */
package com.dravera.pas.librarymanagement.integration;

import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class PAS_clearLibrary extends BasePASAPICommand {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.
	 * BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.clearLibrary";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.
	 * BasePASAPICommand#inspectCommand(java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.
	 * BasePASAPICommand#startCommand()
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_clearLibrary :: startCommand () method.");
		// The raw HashMap fits the class-wide rawtypes suppression; every path below fills both
		// result keys.
		Map<String, Object> result = new HashMap();

		// get Library ID
		String libaryID = (String) getParamData().get("Library");

		ILibraryManager libMgr = LibraryManagement.getDefault().getLibraryManager();

		// tries to get library
		Library library = libMgr.getLibraryById(libaryID);
		// An unknown ID is reported rather than thrown: the else branch returns false with the
		// requested ID appended to the message.
		if (library != null) {
			try {
				// clear library; iterate over a copy while removing.
				List<LibraryElement> args = new ArrayList<LibraryElement>(library.getElements());
				if (args != null) {
					for (LibraryElement x : args) {
						library.removeElement(x);
					}
				}
				// Success still carries an empty message, so callers always find both keys.
				result.put("MethodResult", Boolean.TRUE);
				result.put("MethodMessage", "");
			} catch (Exception e) {
				// If a removal fails partway, elements already removed stay removed; the caller
				// only sees false and the exception text.
				ExceptionLogger.logException(e);
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", e.toString());
			}
		} else {
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "Couldn't find library with ID:" + libaryID);
		}

		Activator.getLogger().debug("PAS_clearLibrary::startCommand() - Finish.");
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.
	 * BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Stopping needs no cleanup here and returns null, as inspectCommand does.
		return null;
	}

}
