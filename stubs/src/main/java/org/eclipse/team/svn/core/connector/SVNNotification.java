/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.connector;

/**
 * What a Subversion operation reported about one item.
 */
public class SVNNotification {

	/**
	 * The action performed on an item.
	 */
	public enum PerformedAction {
		/** An update added the item to the working copy. */
		UPDATE_ADD,
		/** An update changed the item in the working copy. */
		UPDATE_UPDATE
	}
}
