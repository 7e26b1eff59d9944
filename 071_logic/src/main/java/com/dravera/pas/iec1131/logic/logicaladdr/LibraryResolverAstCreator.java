/*
 * Hands out, per project and POU name, an AstController whose only source is a generated program
 * declaring one instance of that POU. The project's LibraryAstResolver is created and mapped on
 * first use. Its map keeps one controller per upper-cased name, so a second request for the same
 * block, in any letter case, reuses the controller already parsed.
 */
package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

/**
 * An AstController that holds one library block in its tree, so that the instance tree of a
 * library POU can be built when the project itself does not use it: the controller parses a
 * program that declares an instance of the block, which makes the library manager insert the
 * block's element. The controllers are kept per project (LibraryAstResolver, a mapped object of
 * the project that LibraryLoader removes when the libraries change).
 */
public class LibraryResolverAstCreator {

	private static final String RESOLVER_ID = "LIBRARY_RESOLVER"; //$NON-NLS-1$

	private static final String RESOLVER_POU = "LIBRARY_RESOLVER_PRG"; //$NON-NLS-1$

	/**
	 * The controllers made for a project, by block name.
	 */
	public static class LibraryAstResolver {
		/**
		 * Keyed by the upper-cased POU name.
		 */
		private final Map<String, AstController> _controllers = new HashMap<String, AstController>();
	}

	private final AstController _astController;

	public LibraryResolverAstCreator(IPasProject project, String pouName) {
		LibraryAstResolver resolver = project.getMappedObject(LibraryAstResolver.class);
		if (resolver == null) {
			resolver = new LibraryAstResolver();
			project.mapObject(resolver);
		}
		// Upper-casing lets "Timer" and "TIMER" share one controller; pouName must not be null.
		String key = pouName.toUpperCase();
		AstController controller = resolver._controllers.get(key);
		if (controller == null) {
			controller = new AstController(RESOLVER_ID, Library.getInstance().getRootElement(),
					project.getEclipseProject());
			// The declaration part is a PROGRAM named RESOLVER_POU with a VAR block declaring
			// "instance" of type pouName, and the code part holds only END_PROGRAM; both are keyed
			// by the same program name given to update.
			Map<String, String> var = new HashMap<String, String>();
			var.put(RESOLVER_POU, "PROGRAM " + RESOLVER_POU + "\r\nVAR\r\n  instance : " + pouName //$NON-NLS-1$ //$NON-NLS-2$
					+ ";\r\nEND_VAR\r\n"); //$NON-NLS-1$
			Map<String, String> code = new HashMap<String, String>();
			code.put(RESOLVER_POU, "END_PROGRAM"); //$NON-NLS-1$
			controller.update(code, null, var, null);
			// The controller is stored only after update returns, so an exception there leaves
			// nothing cached.
			resolver._controllers.put(key, controller);
		}
		_astController = controller;
	}

	public AstController getAstController() {
		return _astController;
	}
}
