/*
 * Stand-in for org.eclipse.ui.internal.ide.model.WorkbenchAdapterBuilder of the Eclipse 3.x IDE
 * application, which later platform releases replaced by IDE.registerAdapters().
 */
package org.eclipse.ui.internal.ide.model;

import org.eclipse.ui.ide.IDE;

/**
 * Registers the adapters of the workbench model types (workspace, projects, folders, files,
 * markers) that views such as navigators and property sheets need.
 */
public final class WorkbenchAdapterBuilder {

	private WorkbenchAdapterBuilder() {
	}

	/**
	 * Registers the adapters; the workbench advisor calls this once at start.
	 */
	public static void registerAdapters() {
		IDE.registerAdapters();
	}
}
