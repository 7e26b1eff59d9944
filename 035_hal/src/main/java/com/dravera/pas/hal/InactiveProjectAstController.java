/*
 * Adds nothing to AstController except the constructor, which always passes false as the fourth
 * argument and forwards the other three unchanged.
 */
package com.dravera.pas.hal;

import com.dravera.pas.platform.library.proxy.ILibElement;

import org.eclipse.core.resources.IProject;

/**
 * The AST of a project that is not the active one, built from its saved sources for look-ups
 * (interfaces, globals, compares). It sets the syntax errors only: no checks run on it, and it is
 * replaced by a full controller when the project becomes active.
 */
public class InactiveProjectAstController extends AstController {

	public InactiveProjectAstController(String id, ILibElement libraryRoot, IProject project) {
		super(id, libraryRoot, project, false);
	}
}
