package com.dravera.pas.motion.common.logic.logging;

import com.dravera.pas.motion.common.logic.Activator;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Class is just a static proxy class for method logging.
 */
public class MotionLogger {
    /**
     * Uses this bundle's log while the activator and its bundle exist, otherwise the core runtime
     * bundle's log, so logging still works before activation or after shutdown.
     */
    public static ILog getLog() {
        ILog log;

        if ((Activator.getDefault() != null) && (Activator.getDefault().getBundle() != null)) {
            log = Activator.getDefault().getLog();
        } else {
            log = Platform.getLog(Platform.getBundle("org.eclipse.core.runtime"));
        }
        return log;
    }

    /**
     * @param warning
     *            the Warning to log
     */
    public static void logWarning(String warning) {
        // Warnings always carry this bundle's ID, unlike logError and logInfo, which take the
        // caller's plugin ID.
        getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", warning));
    }

    /**
     * Log an Error with Exception
     * 
     * @param msg
     *            Error message
     * @param pluginID
     *            PluginID of bundle
     * @param e
     *            The Exception
     */
    public static void logError(String msg, String pluginID, Exception e) {
        getLog().log(new Status(IStatus.ERROR, pluginID, msg, e));
    }

    /**
     * Log an Error with Exception
     * 
     * @param e
     *            The Exception
     */
    public static void logError(Exception e) {
        // The status message is the exception's own message, which may be null.
        getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
    }

    /**
     * Log an Info
     * 
     * @param msg
     *            Information message
     * @param pluginID
     *            PluginID of bundle
     */
    public static void logInfo(String msg, String pluginID) {
        getLog().log(new Status(IStatus.INFO, pluginID, msg));
    }

    /**
     * Log an Error
     * 
     * @param msg
     *            Error message
     * @param pluginID
     *            PluginID of bundle
     */
    public static void logError(String msg, String pluginID) {
        getLog().log(new Status(IStatus.ERROR, pluginID, msg));
    }

    /**
     * Log an unhandled switch case warning.
     * 
     * @param switchCaseValue
     *            The case value which has not be handled.
     * @param pluginID
     *            PluginID of bundle
     * @param clazz
     *            the class this log message belongs to
     */
    public static void logUnhandledSwitchCase(Object switchCaseValue, String pluginID, Class<?> clazz) {
        String s;
        // A null case value is written as a placeholder so the format call still gets a string.
        if (switchCaseValue == null) {
            s = "[null]'";
        } else {
            s = switchCaseValue.toString();
        }

        getLog().log(
                new Status(IStatus.WARNING, pluginID, String.format("Unhandled switch case '%s' in '%s'", s, clazz
                        .toString())));
    }

    /**
     * Return the path to the log file of the workspace.
     * 
     * @return log file path
     */
    public static String getLogLocation() {
        // Builds the path of the workspace log file inside the workspace root's .metadata folder;
        // it requires an open workspace.
        return ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString() + File.separator + ".metadata"
                + File.separator + ".log";

    }
}
