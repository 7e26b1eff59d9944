/*
 * Implements the workbench early-startup hook with an empty body.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.custom.providers.copyandpaste;

import org.eclipse.ui.IStartup;

public class Startup implements IStartup {
	@Override
    public void earlyStartup() {
	}
}
