/*
 * Every logging method formats the throwable through describe and also passes the throwable
 * itself, so log4j prints its stack trace. The logger is fetched from PlatformCorePlugin on first
 * use and then reused by all methods.
 */
package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

/**
 * Central place where exceptions are recorded. Every method writes to the log4j logger of this
 * class, so all exception traces of the application can be found under one logger name:
 * <ul>
 * <li>logException: an exception that was caught; logged as an error with its trace.</li>
 * <li>handledException: an expected, harmless exception; logged at debug level with the reason
 * why it could be ignored.</li>
 * <li>unhandledException: an exception nobody could handle, for example one reported to the
 * status handler; logged as fatal.</li>
 * <li>rethrow: passes a (possibly checked) exception on as an unchecked one.</li>
 * </ul>
 */
public class ExceptionLogger {

	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ExceptionLogger.class);
		}
		return logger;
	}

	private ExceptionLogger() {
	}

	/**
	 * Records a caught exception as an error, with its stack trace.
	 */
	public static void logException(Throwable throwable) {
		getLogger().error(describe(throwable), throwable);
	}

	/**
	 * Records a caught exception that needs an explanation of its own, as an error.
	 */
	public static void logCustomException(String message, Throwable throwable) {
		// The message is put directly in front of the description with no separator. Callers end
		// it with their own punctuation, for example "Saving failed: " followed by
		// "java.io.IOException: disk full".
		getLogger().error(message + describe(throwable), throwable);
	}

	/**
	 * Records an exception that the caller expected and dealt with; reason says why it does no
	 * harm. It goes to the debug level only, so normal logs are not filled with it.
	 */
	public static void handledException(String reason, Throwable throwable) {
		// The check avoids building the message string when debug output is off.
		if (getLogger().isDebugEnabled()) {
			getLogger().debug("Handled exception (" + reason + "): " + describe(throwable), throwable);
		}
	}

	/**
	 * Records an exception that reached the top without being handled.
	 */
	public static void unhandledException(Throwable throwable) {
		getLogger().fatal("Unhandled exception: " + describe(throwable), throwable);
	}

	/**
	 * Throws the given exception on as an unchecked one: runtime exceptions and errors as they
	 * are, anything else wrapped in a RuntimeException. It never returns normally.
	 */
	public static void rethrow(Throwable throwable) {
		if (throwable instanceof RuntimeException) {
			throw (RuntimeException) throwable;
		}
		if (throwable instanceof Error) {
			throw (Error) throwable;
		}
		// A checked exception is wrapped, so its type survives only as the cause.
		throw new RuntimeException(throwable);
	}

	private static String describe(Throwable throwable) {
		// A null throwable is described as the text "null", so logging calls made with null still
		// produce an entry.
		if (throwable == null) {
			return "null";
		}
		String message = throwable.getMessage();
		// For example, an IOException with the message "disk full" gives "java.io.IOException:
		// disk full"; one without a message gives just the class name.
		return message == null ? throwable.getClass().getName() : throwable.getClass().getName() + ": " + message;
	}
}
