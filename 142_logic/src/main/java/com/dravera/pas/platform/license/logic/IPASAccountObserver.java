package com.dravera.pas.platform.license.logic;

/**
 * Observer can attach themselves to this observer so when changes to the PASunit accounts
 * occur on the PC they will be notified.
 * 
 */
public interface IPASAccountObserver 
{
	/**
	 * Called with the account found active at the time of the event. It may be null when no
	 * PASunit account is present.
	 */
	public void update(PASUnitAccount activeAccount);
}
