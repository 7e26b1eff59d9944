/*
 * Wraps the message and the throwable in an ERROR status of the core plug-in and passes it to the
 * plug-in's log. When the platform is not running, or the plug-in has no default instance, it
 * prints to standard error instead.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Reports errors to the error log of the running platform, which the user sees in the error log
 * view and which ends up in the workspace .log file. Without a running platform the report goes
 * to the standard error stream instead.
 */
public class ConsoleLogger {

	private ConsoleLogger() {
	}

	public static void logError(Throwable throwable) {
		String message = throwable.getMessage();
		// A throwable without a message is reported by its class name, so the log entry always has
		// some text.
		logError(message == null ? throwable.getClass().getName() : message, throwable);
	}

	public static void logError(String message, Throwable throwable) {
		IStatus status = new Status(IStatus.ERROR, PlatformCorePlugin.PLUGIN_ID, message, throwable);
		ILog log = null;
		if (Platform.isRunning() && PlatformCorePlugin.getDefault() != null) {
			log = PlatformCorePlugin.getDefault().getLog();
		}
		if (log != null) {
			log.log(status);
		} else {
			System.err.println(message);
			if (throwable != null) {
				throwable.printStackTrace();
			}
		}
	}
}
