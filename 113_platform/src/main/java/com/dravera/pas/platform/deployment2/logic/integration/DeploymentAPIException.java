/*
 * Checked exception for deployment API failures whose message becomes the user-facing error text.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

public class DeploymentAPIException extends Exception {

	private static final long	serialVersionUID	= -5403690191501645730L;

	public DeploymentAPIException(String msg) {
		super(msg);
	}

	public DeploymentAPIException(Throwable e) {
		super(e.getMessage(), e);
	}

}
