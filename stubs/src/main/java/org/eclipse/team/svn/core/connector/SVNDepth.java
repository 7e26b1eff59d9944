/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.connector;

/**
 * How deep an operation reaches into a folder.
 */
public enum SVNDepth {
	EMPTY(org.tmatesoft.svn.core.SVNDepth.EMPTY), FILES(org.tmatesoft.svn.core.SVNDepth.FILES), IMMEDIATES(
			org.tmatesoft.svn.core.SVNDepth.IMMEDIATES), INFINITY(org.tmatesoft.svn.core.SVNDepth.INFINITY);

	private final org.tmatesoft.svn.core.SVNDepth _depth;

	private SVNDepth(org.tmatesoft.svn.core.SVNDepth depth) {
		_depth = depth;
	}

	/** The depth as SVNKit takes it. */
	public org.tmatesoft.svn.core.SVNDepth toSVNKit() {
		return _depth;
	}
}
