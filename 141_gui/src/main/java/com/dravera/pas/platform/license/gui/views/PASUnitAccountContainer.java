/*
 * Gathers PASUnitAccount objects into one list, filled singly or in bulk, and hands that same list
 * back to callers.
 */
package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.license.logic.PASUnitAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Convenience class to allow iteration through the LicenseAccount objects
 * 
 *
 */
public class PASUnitAccountContainer {
	
	List<PASUnitAccount> _licenseAccounts = new ArrayList<PASUnitAccount>();
	
	public void addLicenseAccount(PASUnitAccount account) {
		_licenseAccounts.add(account);
	}
	
	public void addLicenseAccounts(List<PASUnitAccount> accounts) {
		// The accounts are appended in order and duplicates are kept.
		_licenseAccounts.addAll(accounts);
	}
	
	/**
	 * Returns the live list, not a copy, so a caller's changes alter this container.
	 */
	public List<PASUnitAccount> getLicenseAccounts() {
		return _licenseAccounts;	
	}
}
