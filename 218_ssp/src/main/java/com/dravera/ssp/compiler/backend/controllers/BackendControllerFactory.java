/*
 * Maps a compiler ID to the backend controller that handles it: COMP1 yields Backend, COMP2 yields
 * Backend2, and any other ID raises a CompilerInterfaceException that names the ID.
 */
package com.dravera.ssp.compiler.backend.controllers;

import com.dravera.ssp.compiler.backend.interfaces.IBackendControllerFactory;
import com.dravera.ssp.compiler.backend.interfaces.ICompilerBackend;
import com.dravera.ssp.compiler.backend2.controller.Backend2;
import com.dravera.ssp.compiler.common.errors.CompilerInterfaceException;
import com.dravera.ssp.compiler.constants.CompilerID;

public class BackendControllerFactory implements IBackendControllerFactory {

	@Override
	public ICompilerBackend createBackendController(CompilerID id) {
		ICompilerBackend backendController;
		// A null id throws NullPointerException at this switch, before the default branch can
		// build its message.
		switch (id) {
		case COMP1:
			backendController = new Backend();
			break;
		case COMP2:
			backendController = new Backend2();
			break;
		default:
			throw new CompilerInterfaceException(
					String.format("[Error] '%s' is an invalid compiler ID, backend controller not instantiated", id.toString()));
		}
		return backendController;
	}

}
