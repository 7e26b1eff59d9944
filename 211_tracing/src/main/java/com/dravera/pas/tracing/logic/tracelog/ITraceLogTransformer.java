/*
 * Declares the single step from a device's CSV trace log to a viewer's file, with a checked
 * exception for a log that cannot be read or written.
 */
package com.dravera.pas.tracing.logic.tracelog;

import java.io.File;

/**
 * Turns a trace log uploaded from a device (CSV) into the form of a viewer.
 */
public interface ITraceLogTransformer {

	/**
	 * A log that could not be read or written.
	 */
	class TransformException extends Exception {

		private static final long serialVersionUID = 1L;

		public TransformException(final String message, final Throwable cause) {
			super(message, cause);
		}
	}

	/**
	 * @return the file written beside the log
	 */
	File transform(File log) throws TransformException;
}
