/*
 * Eclipse bundle activator that records itself as the shared instance when constructed, starts
 * MemoryWatch (and the dump server when asked) on start, and clears the instance and stops
 * MemoryWatch on stop. Its static getters hand out log4j loggers. The general getters first call
 * initLogging, which configures logging once per JVM from system properties and then prints the
 * resulting logger setup to standard output. The fixed-name getters go straight to LogManager
 * without initLogging, so they rely on some earlier call having configured logging.
 */
package com.dravera.pas.platform.core;

import com.dravera.pas.platform.core.dumpthreads.DumpServer;
import com.dravera.pas.platform.core.logging.LogConstants;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.MemoryWatch;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class PlatformCorePlugin extends Plugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.dravera.pas.platform.core";

    // The shared instance
    private static PlatformCorePlugin plugin;

    private static final String DUMP_SERVER = "dumpServer";

    /**
     * The constructor
     */
    public PlatformCorePlugin() {
    	// Eclipse creates the activator, so getDefault returns null until this runs and again
    	// after stop.
    	plugin = this;
    }

    public static Logger getLogger(final String loggerName) {
    	initLogging();
    	return Logger.getLogger(loggerName);
    }

    public static Logger getLogger(@SuppressWarnings("rawtypes") final Class clazz) {
    	initLogging();
    	return Logger.getLogger(clazz);
    }

    /**
     * Unlike getLogger, this and the three getters below do not call initLogging first.
     */
    public static Logger getUserActionsLogger() {
    	return LogManager.getLogger("UserActionLogger");
    }

    public static Logger getCRCLogger() {
    	return LogManager.getLogger("com.dravera.pas.sspbuildsystem.safetylooplogic.ReverseBuildManager");
    }

    public static Logger getCOMLogger() {
    	return LogManager.getLogger("COMLogLogger");
    }

    public static Logger getLibImportLogger() {
    	return LogManager.getLogger("LibImportLogger");
    }

    /**
     * @deprecated Use getLogger(String) or getLogger(Class) instead.
     */
    @Deprecated
    public static Logger getLoggerNamed(final String loggerName) {
    	initLogging();
    	return Logger.getLogger(loggerName);
    }

    private static boolean _loggingInitialised = false;

    /**
     * Set up logging. If the Eclipse platform is running, the log4j2 configuration file is set to
     * LogConstants.LOGGING_PROPS_URL; otherwise the default console configuration (BasicConfigurator) is used.
     *
     * This method may be run more than once without adverse effects.
     */
    public static void initLogging() {
    	if (_loggingInitialised) {
    		return;
    	}

        try {
        	// The flag is set before any work so that the getLogger call in the finally block,
        	// which calls initLogging again, returns at once instead of recursing. It also means a
        	// failure part way through is never retried.
        	_loggingInitialised = true;

            // Ensure that the directory used by the log4j2 file-appender is available
        	System.setProperty("log4j.logpath", FileDirectoryManager.getUserDataDirectory());
        	System.setProperty("log4j1.compatibility", "true");
        	System.out.println("Logging directory (log4j.logpath) set to: " + FileDirectoryManager.getUserDataDirectory());

        	// An existing log4j2.configurationFile wins, and the method returns early. The finally
        	// block still writes the session banner, but the logger dump is skipped.
        	String prop = System.getProperty("log4j2.configurationFile");
        	if (prop != null) {
        		System.out.println("Logging: log4j configuration already set to " + prop);
        		return;
        	}

        	boolean runningPlatform = false;

    		try {
    			// The class check lets this run outside Eclipse. A missing class leaves
    			// runningPlatform false and drops to the console fallback.
    			Class.forName("org.eclipse.core.runtime.Platform");
    			runningPlatform = Platform.isRunning();
    		} catch (ClassNotFoundException e) {
    			ExceptionLogger.logException(e);
    			System.out.println("Logging: No eclipse Platform class available");
    		}

    		if (!runningPlatform) {
        		System.out.println("Logging: Eclipse platform not running. Using default console configurator (BasicConfigurator) instead");
                // adds a default console appender to the root logger
                BasicConfigurator.configure();
    		} else {
            	System.setProperty("log4j2.configurationFile", LogConstants.LOGGING_PROPS_URL);
        		System.out.println("Logging: PAS.log will be found in " + LogConstants.LOGGING_PROPS_URL);
            }
            // Runs only on the two branches that chose a configuration, after the configuration
            // property is set.
            printLog4jConfiguration();
        } finally {
        	// The banner is written whether configuration succeeded, returned early or threw.
        	Logger logger = PlatformCorePlugin.getLogger(PlatformCorePlugin.class);
        	logger.debug("\n---------------------------------------------------------------------------------------------");
        	logger.debug("\n                         New log session started");
        	logger.debug("\n---------------------------------------------------------------------------------------------\n");
        }

    }

    private static void printLog4jConfiguration() {
        Logger root = LogManager.getRootLogger();

        System.out.println("\n\nLogging configuration:");
        System.out.print("\t" + loggertoString(root, "\t"));

        // The root logger is printed first because getCurrentLoggers yields only the other
        // existing loggers.
        Enumeration<Logger> loggers = LogManager.getCurrentLoggers();
        while (loggers.hasMoreElements()) {
            Logger next = (Logger) loggers.nextElement();
            System.out.print("\t" + loggertoString(next, "\t"));
        }
    }

    /**
     * Builds "name: LEVEL" followed by one indented line per appender. For example, a logger "a.b"
     * at DEBUG with one appender "file" of class FileAppender and indent "\t" gives "a.b:
     * DEBUG\n\t\tfile(FileAppender)\n". A logger that inherits its level prints "No Level for
     * Logger".
     */
    private static String loggertoString(Logger logger, String indent) {
        StringBuffer buf = new StringBuffer("");
        if (logger.getName() != null) {
            buf.append(logger.getName());
        } else {
            buf.append("No Name for Logger");
        }
        buf.append(": ");

        if (logger.getLevel() != null) {
            buf.append(logger.getLevel().toString());
        } else {
            buf.append("No Level for Logger");
        }
        buf.append("\n");

        Enumeration<Appender> appenders = logger.getAllAppenders();
        while (appenders.hasMoreElements()) {
            Appender app = (Appender) appenders.nextElement();
            buf.append(indent);
            buf.append("\t");
            buf.append(appenderToString(app));
            buf.append("\n");
        }
        return buf.toString();
    }

    private static String appenderToString(Appender app) {
        StringBuffer buf = new StringBuffer("");
        if (app.getName() != null) {
            buf.append(app.getName());
        } else {
            buf.append("No Name Appender");
        }
        buf.append("(");
        buf.append(app.getClass().getSimpleName());
        buf.append(")");
        return buf.toString();
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static PlatformCorePlugin getDefault() {
		return plugin;
	}


    @Override
	public void start(final BundleContext context) throws Exception {
        super.start(context);
		MemoryWatch.start();

		// Any value of the dumpServer property, even an empty one, starts the dump server; only
		// its absence skips it.
		if (System.getProperty(DUMP_SERVER) != null) {
	        DumpServer.start();
		}
    }

    @Override
	public void stop(final BundleContext context) throws Exception {
        // Clearing the shared instance makes getDefault return null from here on.
        plugin = null;
		MemoryWatch.stop();
    }

	/**
	 * Include this stack trace in the log.
	 *
	 * @param log
	 * @param e
	 */
    public static final void logStackTrace(final Logger log, final Throwable e) {
        String stackTrace = null;
        try {
            ByteArrayOutputStream ostr = new ByteArrayOutputStream();
            // printStackTrace writes through println, so the auto-flushing PrintWriter has pushed
            // all text into the byte stream before toString reads it.
            e.printStackTrace(new PrintWriter(ostr, true));
            stackTrace = ostr.toString();
            // The trace text goes in the message, and the throwable is passed as well.
            log.error(stackTrace, e);

        } catch (Exception f) {
        	ExceptionLogger.logException(f);
        	// The fallback still logs the original throwable, just without the rendered text.
        	log.error("Failed to get stack trace to add to log", e);
        }
    }
}
