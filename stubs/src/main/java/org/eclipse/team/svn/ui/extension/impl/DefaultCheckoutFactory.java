/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.extension.impl;

import java.util.HashMap;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.team.svn.core.connector.SVNDepth;
import org.eclipse.team.svn.core.operation.IActionOperation;
import org.eclipse.team.svn.ui.action.remote.CheckoutAction;
import org.eclipse.team.svn.core.resource.IRepositoryResource;

/**
 * Makes the operation that checks repository folders out.
 */
public class DefaultCheckoutFactory {

	@SuppressWarnings("rawtypes")
	public IActionOperation getCheckoutOperation(Shell shell, IRepositoryResource[] remote, HashMap checkoutMap,
			boolean respectHierarchy, String location, SVNDepth recurseDepth, boolean ignoreExternals) {
		return CheckoutAction.getCheckoutOperation(shell, remote, checkoutMap, respectHierarchy, location, recurseDepth,
				ignoreExternals, true);
	}
}
