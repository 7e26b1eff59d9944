/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.resource;

/**
 * A file in a repository.
 */
public interface IRepositoryFile extends IRepositoryResource {
}
