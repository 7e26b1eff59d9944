/*
 * Opens the current build's log file with the desktop's default application when the event fires,
 * building the path from the monitor's folder and file name fields. It does nothing when Desktop
 * is unsupported and logs any failure to open.
 */
package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

class OpenLogFileListener implements Listener {
	private final BuildPerformanceMonitor monitor;

	OpenLogFileListener(BuildPerformanceMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void handleEvent(Event event) {
		try {
			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().open(new File(monitor._buildStatsFile + "\\" + monitor._fileName+".log"));
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}

	}
}
