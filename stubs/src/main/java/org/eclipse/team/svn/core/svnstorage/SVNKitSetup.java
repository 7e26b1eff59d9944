/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.svnstorage;

import org.tmatesoft.svn.core.internal.io.dav.DAVRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.fs.FSRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.svn.SVNRepositoryFactoryImpl;

/**
 * Makes SVNKit know the repository access methods: file://, http(s):// and svn://.
 */
public final class SVNKitSetup {

	private static boolean _done;

	private SVNKitSetup() {
	}

	public static synchronized void ensure() {
		if (!_done) {
			FSRepositoryFactory.setup();
			DAVRepositoryFactory.setup();
			SVNRepositoryFactoryImpl.setup();
			_done = true;
		}
	}
}
