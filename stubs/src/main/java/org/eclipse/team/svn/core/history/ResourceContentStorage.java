/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.history;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.team.svn.core.connector.SVNRevision;
import org.eclipse.team.svn.core.resource.IRepositoryFile;
import org.eclipse.team.svn.core.svnstorage.SVNKitSetup;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.wc.SVNClientManager;

/**
 * The contents of a repository file at its revision, fetched through SVNKit.
 */
public class ResourceContentStorage {

	private final IRepositoryFile _file;
	private byte[] _contents = new byte[0];

	public ResourceContentStorage(IRepositoryFile file) {
		_file = file;
	}

	public void fetchContents(IProgressMonitor monitor) {
		SVNKitSetup.ensure();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			SVNClientManager.newInstance().getWCClient().doGetFileContents(SVNURL.parseURIEncoded(_file.getUrl()),
					toSVNKit(_file.getPegRevision()), toSVNKit(_file.getSelectedRevision()), false, out);
		} catch (SVNException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		_contents = out.toByteArray();
	}

	private static org.tmatesoft.svn.core.wc.SVNRevision toSVNKit(SVNRevision revision) {
		return revision == null ? org.tmatesoft.svn.core.wc.SVNRevision.HEAD : revision.toSVNKit();
	}

	public InputStream getContents() {
		return new ByteArrayInputStream(_contents);
	}
}
