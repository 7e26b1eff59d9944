/*
 * Stand-in for the GMF runtime's org.eclipse.gmf.runtime.common.ui.util.PartListenerAdapter (not
 * served by Maven Central): a part listener whose methods do nothing, for subclasses to override
 * those they need.
 */
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class PartListenerAdapter implements IPartListener {

	public void partActivated(IWorkbenchPart part) {
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
	}
}
