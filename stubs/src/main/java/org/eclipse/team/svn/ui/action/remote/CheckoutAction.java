/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.action.remote;

import java.io.File;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.team.svn.core.SVNMessages;
import org.eclipse.team.svn.core.connector.SVNDepth;
import org.eclipse.team.svn.core.operation.AbstractActionOperation;
import org.eclipse.team.svn.core.operation.IActionOperation;
import org.eclipse.team.svn.core.resource.IRepositoryResource;
import org.eclipse.team.svn.core.svnstorage.SVNKitSetup;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNUpdateClient;

/**
 * Checks repository folders out.
 */
public class CheckoutAction {

	private CheckoutAction() {
	}

	/**
	 * The operation that checks out each named repository folder into the location, in a folder
	 * of its name.
	 */
	public static IActionOperation getCheckoutOperation(Shell shell, IRepositoryResource[] resources,
			final Map<?, ?> names2Resources, boolean respectHierarchy, final String location, final SVNDepth depth,
			final boolean ignoreExternals, boolean checkoutAsFolder) {
		// The shell, resources, respectHierarchy and checkoutAsFolder arguments are ignored here,
		// and each map entry is checked out straight into location under its key; in Subversive
		// these arguments decide how the checkout is laid out.
		return new AbstractActionOperation(SVNMessages.Operation_CheckOut) {
			@Override
			protected void runImpl(IProgressMonitor monitor) throws Exception {
				SVNKitSetup.ensure();
				SVNUpdateClient client = SVNClientManager.newInstance().getUpdateClient();
				client.setIgnoreExternals(ignoreExternals);
				for (Map.Entry<?, ?> entry : names2Resources.entrySet()) {
					IRepositoryResource resource = (IRepositoryResource) entry.getValue();
					File destination = new File(location, (String) entry.getKey());
					client.doCheckout(SVNURL.parseURIEncoded(resource.getUrl()), destination,
							resource.getPegRevision().toSVNKit(), resource.getSelectedRevision().toSVNKit(),
							(depth == null ? SVNDepth.INFINITY : depth).toSVNKit(), false);
				}
			}
		};
	}
}
