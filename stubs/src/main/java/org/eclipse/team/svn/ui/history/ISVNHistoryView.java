/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.history;

import org.eclipse.team.svn.core.resource.IRepositoryResource;

/**
 * A history page showing the revisions of a repository resource.
 */
public interface ISVNHistoryView {

	IRepositoryResource getRepositoryResource();
}
