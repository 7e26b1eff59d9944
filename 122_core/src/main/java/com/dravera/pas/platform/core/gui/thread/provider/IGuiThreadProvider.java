/*
 * Interface with one method that returns an SWT display, implemented by the contribution to the
 * GUI thread provider extension point.
 */
package com.dravera.pas.platform.core.gui.thread.provider;

import org.eclipse.swt.widgets.Display;

/**
 * Hands out the display whose thread runs the user interface. The user interface plug-in
 * contributes the implementation, so the core does not depend on the workbench to find it.
 */
public interface IGuiThreadProvider {

	public Display getGuiThread();
}
