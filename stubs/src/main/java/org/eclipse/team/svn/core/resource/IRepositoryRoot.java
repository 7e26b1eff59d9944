/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.resource;

/**
 * The root folder of a repository.
 */
public interface IRepositoryRoot extends IRepositoryResource {
}
