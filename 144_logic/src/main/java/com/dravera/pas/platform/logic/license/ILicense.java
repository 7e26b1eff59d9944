package com.dravera.pas.platform.logic.license;

/**
 * The licensing of a project.
 */
public interface ILicense {

	/**
	 * Why a project cannot be licensed.
	 */
	public static enum LicenseError {
		/** the account has not enough units for the project */
		INSUFFICIENT_FUNDS,
		/** the project must be built before it can be licensed */
		BUILD_REQUIRED
	}
}
