package com.dravera.pas.platform.license.logic;

/**
 * A bean class holding information about the active PAS unit account.
 * 
 */
public class PASUnitAccountInformationBean
{
	/**
	 * Number of PAS unit accounts available
	 */
	private int _numberOfAccounts;

	/**
	 * The active PAS unit account
	 */
	private PASUnitAccount _account;

	public PASUnitAccount getAccount()
	{
		return _account;
	}

	/**
	 * May be null when no account is available.
	 */
	public void setAccount(PASUnitAccount account)
	{
		this._account = account;
	}

	public int getNumberOfAccounts()
	{
		return _numberOfAccounts;
	}

	/**
	 * Stays 0 when no account list was fetched.
	 */
	public void setNumberOfAccounts(int ofAccounts)
	{
		this._numberOfAccounts = ofAccounts;
	}

}
