/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.connector;

/**
 * A failure of the Subversion client.
 */
public class SVNConnectorException extends Exception {

	private static final long serialVersionUID = 1L;

	public SVNConnectorException(String message, Throwable cause) {
		super(message, cause);
	}
}
