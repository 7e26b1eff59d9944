/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core;

import org.tmatesoft.svn.core.wc.SVNStatus;
import org.tmatesoft.svn.core.wc.SVNStatusType;

/**
 * Chooses working copy items by their Subversion state.
 */
public interface IStateFilter {

	/** Items scheduled for addition. */
	IStateFilter SF_ADDED = status -> status.getNodeStatus() == SVNStatusType.STATUS_ADDED;

	/** Items Subversion ignores (svn:ignore and the global ignores). */
	IStateFilter SF_IGNORED = status -> status.getNodeStatus() == SVNStatusType.STATUS_IGNORED;

	/** Items in a tree conflict. */
	IStateFilter SF_TREE_CONFLICTING = status -> status.getTreeConflict() != null;

	/**
	 * Subversive's filters test a resource's state and mask, not an SVNKit status.
	 */
	boolean accept(SVNStatus status);
}
