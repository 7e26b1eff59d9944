// Stand-in for GMF runtime's org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler (GMF 1.0
// has no jar on Maven Central): a JFace action bound to a workbench page, whose subclass does the
// work in doRun and updates itself in refresh. Members its callers use only.
package org.eclipse.gmf.runtime.common.ui.action;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;

/**
 * An action of a workbench page: run hands on to doRun.
 */
public abstract class AbstractActionHandler extends Action {

	private final IWorkbenchPage workbenchPage;

	protected AbstractActionHandler(IWorkbenchPage workbenchPage) {
		this.workbenchPage = workbenchPage;
	}

	protected IWorkbenchPage getWorkbenchPage() {
		return workbenchPage;
	}

	public abstract void refresh();

	protected abstract void doRun(IProgressMonitor progressMonitor);

	@Override
	public void run() {
		doRun(new NullProgressMonitor());
	}
}
