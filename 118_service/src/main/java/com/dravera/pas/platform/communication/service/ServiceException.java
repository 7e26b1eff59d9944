/*
 * Checked exception that carries the text of a failed or rejected service request, optionally with
 * its cause.
 */
package com.dravera.pas.platform.communication.service;

/**
 * Thrown when a service rejects a request or cannot be reached.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
