/*
 * On an event, disposes the build results shell and then opens the monitor's analysis folder
 * through the desktop's default handler. The shell is disposed first, so it closes even when the
 * folder cannot be opened; such failures are logged.
 */
package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

class OpenStatsFolderListener implements Listener {
	private final BuildPerformanceMonitor monitor;
	private final Shell buildResults;

	OpenStatsFolderListener(BuildPerformanceMonitor monitor, Shell buildResults) {
		this.monitor = monitor;
		this.buildResults = buildResults;
	}

	public void handleEvent(Event event) {
		try {
			buildResults.dispose();
			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().open(new File(monitor._buildStatsFile.toString()));
			}

		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}
}
