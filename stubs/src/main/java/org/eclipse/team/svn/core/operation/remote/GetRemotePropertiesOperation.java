/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.operation.remote;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.team.svn.core.connector.SVNRevision;
import org.eclipse.team.svn.core.operation.AbstractActionOperation;
import org.eclipse.team.svn.core.resource.IRepositoryResource;
import org.eclipse.team.svn.core.svnstorage.SVNKitSetup;
import org.tmatesoft.svn.core.SVNNodeKind;
import org.tmatesoft.svn.core.SVNProperties;
import org.tmatesoft.svn.core.SVNPropertyValue;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.wc.SVNClientManager;

/**
 * Reads the Subversion properties of a repository resource.
 */
public class GetRemotePropertiesOperation extends AbstractActionOperation {

	private final IRepositoryResource _resource;
	private final Map<String, String> _properties = new HashMap<String, String>();

	public GetRemotePropertiesOperation(IRepositoryResource resource) {
		super("Operation_GetRemoteProperties"); //$NON-NLS-1$
		_resource = resource;
	}

	@Override
	protected void runImpl(IProgressMonitor monitor) throws Exception {
		SVNKitSetup.ensure();
		SVNRepository repository = SVNClientManager.newInstance().createRepository(SVNURL.parseURIEncoded(_resource.getUrl()), true);
		try {
			SVNRevision revision = _resource.getSelectedRevision();
			long number = revision instanceof SVNRevision.Number ? ((SVNRevision.Number) revision).getNumber() : -1;
			SVNProperties properties = new SVNProperties();
			SVNNodeKind kind = repository.checkPath("", number); //$NON-NLS-1$
			if (kind == SVNNodeKind.DIR) {
				repository.getDir("", number, properties, (java.util.Collection<?>) null); //$NON-NLS-1$
			} else if (kind == SVNNodeKind.FILE) {
				repository.getFile("", number, properties, null); //$NON-NLS-1$
			} else {
				throw new IllegalStateException(_resource.getUrl() + " does not exist"); //$NON-NLS-1$
			}
			for (Object name : properties.nameSet()) {
				SVNPropertyValue value = properties.getSVNPropertyValue((String) name);
				_properties.put((String) name, SVNPropertyValue.getPropertyAsString(value));
			}
		} finally {
			repository.closeSession();
		}
	}

	public Map<String, String> getProperties() {
		return _properties;
	}
}
