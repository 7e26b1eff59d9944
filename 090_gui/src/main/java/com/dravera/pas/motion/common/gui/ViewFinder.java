/*
 * Looks up an open workbench view by id, first in the active page of the active window, then in
 * every page of every window.
 */
package com.dravera.pas.motion.common.gui;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Finds an open view of the workbench by its id.
 */
public final class ViewFinder {

	/**
	 * No instances are made; only the static lookup is used.
	 */
	private ViewFinder() {
	}

	/**
	 * @return the view of the id in a page of a workbench window, the active window first, or null
	 *         when none is open
	 */
	public static IViewPart findView(String viewId) {
		// getWorkbench fails when no workbench is running, so in that case the lookup answers null
		// instead.
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow active = workbench.getActiveWorkbenchWindow();
		// Either of these may be null, for example while no window is active.
		if (active != null && active.getActivePage() != null) {
			IViewPart view = active.getActivePage().findView(viewId);
			if (view != null) {
				return view;
			}
		}
		// The active page is searched again in this loop, which repeats one lookup but does not
		// change the result.
		for (IWorkbenchWindow window : workbench.getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				IViewPart view = page.findView(viewId);
				if (view != null) {
					return view;
				}
			}
		}
		return null;
	}
}
