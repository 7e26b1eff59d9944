package com.dravera.pas.platform.license.logic.external;

import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.PASUnitAccount;

import java.util.List;

public interface IPASunitHandler {
	/**
	 * Preference key under which LAN license support is stored.
	 */
	public static final String LAN_LICENSE_PREFERENCE = "LAN_LICENSE_PREFERENCE";

	/**
	 * Will search for the right key related to the amount of PAS units.
	 */
	public abstract void decrementPASunit(
			PASunit pasUnit, PASUnitAccount pasUnitAccount)
			throws WibuException;

	public abstract PASunit getPASunitForProduct(String productArticleNumber);

	public abstract List<PASUnitAccount> getAllPASUnitAccounts(
			boolean onlyLicensedOnes);

	/**
	 * Waits for an event to happen and then continues the application
	 * 
	 * @return: the event code if different than 0
	 */
	public abstract int waitForEvent();

	/**
	 * creates a disk activated License for the connected machine
	 */
	public abstract void createDiskLicense(boolean executeNow);

	public abstract void setLANSupport(boolean support);
	
	/**
	 * Checks the licenses currently known to the handler.
	 */
	public void validateLicenses();

}
