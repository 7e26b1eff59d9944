/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.svnstorage;

import org.eclipse.team.svn.core.connector.SVNConnectorException;
import org.eclipse.team.svn.core.connector.SVNRevision;
import org.eclipse.team.svn.core.resource.IRepositoryFile;
import org.eclipse.team.svn.core.resource.IRepositoryLocation;
import org.eclipse.team.svn.core.resource.IRepositoryRoot;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNNodeKind;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.wc.SVNClientManager;

/**
 * A file or folder of a repository at a revision, read through SVNKit.
 */
public class SVNRepositoryResource implements IRepositoryFile, IRepositoryRoot {

	private final IRepositoryLocation _location;
	private final String _url;
	private final SVNRevision _selectedRevision;
	private SVNRevision _pegRevision = SVNRevision.HEAD;

	public SVNRepositoryResource(IRepositoryLocation location, String url, SVNRevision selectedRevision) {
		_location = location;
		_url = url;
		_selectedRevision = selectedRevision == null ? SVNRevision.HEAD : selectedRevision;
	}

	public String getUrl() {
		return _url;
	}

	public IRepositoryLocation getRepositoryLocation() {
		return _location;
	}

	public SVNRevision getSelectedRevision() {
		return _selectedRevision;
	}

	public SVNRevision getPegRevision() {
		return _pegRevision;
	}

	public void setPegRevision(SVNRevision pegRevision) {
		_pegRevision = pegRevision == null ? SVNRevision.HEAD : pegRevision;
	}

	/** The revision number to read at, -1 for the head. */
	long revisionNumber() {
		return _selectedRevision instanceof SVNRevision.Number ? ((SVNRevision.Number) _selectedRevision).getNumber() : -1;
	}

	/** Opens the repository at this resource's URL. */
	SVNRepository open() throws SVNException {
		SVNKitSetup.ensure();
		SVNRepository repository = SVNClientManager.newInstance().createRepository(SVNURL.parseURIEncoded(_url), true);
		return repository;
	}

	public boolean exists() throws SVNConnectorException {
		try {
			SVNRepository repository = open();
			try {
				return repository.checkPath("", revisionNumber()) != SVNNodeKind.NONE; //$NON-NLS-1$
			} finally {
				repository.closeSession();
			}
		} catch (SVNException e) {
			throw new SVNConnectorException(e.getMessage(), e);
		}
	}

	@Override
	public String toString() {
		return _url + "@" + _selectedRevision; //$NON-NLS-1$
	}
}
