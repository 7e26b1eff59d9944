package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.external.IPASunitHandler;
import com.dravera.pas.platform.license.logic.external.PASunitFactory;
import com.dravera.pas.platform.license.logic.external.WibuException;

import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

/**
 * Class that provides support for identifying PASunit accounts on the PC. The available PASunit
 * accounts on the PC can be identified together with its capabilities or the available credit on
 * the account.
 * 
 */
public class PASunitsAccountManager
{
	public static final String ACTIVE_LICENSE_ACCOUNT = "DEFAULT_PAS_UNIT_ACCOUNT";

	/**
	 * The handler which deals with lower level communication with the PASunit
	 */
	private IPASunitHandler _pasUnitHandler;

	/**
	 * Stores the last active account
	 */
	private PASUnitAccount _lastActiveAccount;

	private static PASunitsAccountManager _instance;

	public IPASunitHandler getPASUnitHandler()
	{
		if (_pasUnitHandler == null)
		{
			_pasUnitHandler = PASunitFactory.createPASunitHandler();
		}
		return _pasUnitHandler;
	}

	public static PASunitsAccountManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new PASunitsAccountManager();
		}
		return _instance;
	}

	public List<PASUnitAccount> getPASUnitAccounts(
					boolean includeTimeIntensiveData)
	{
		return getPASUnitHandler().getAllPASUnitAccounts(
						includeTimeIntensiveData);
	}

	/**
	 * Return information about the active account once it has been found.
	 * 
	 * @return the active account and the number of available accounts
	 */
	public synchronized PASUnitAccountInformationBean getActivePASUnitAccountInformation()
	{
		PASUnitAccountInformationBean accountInformationbean = new PASUnitAccountInformationBean();
		PASUnitAccount activePasUnitAccount = null;
		boolean accountFound = false;
		String activePASUnitAccount = null;
		if (PlatformUI.isWorkbenchRunning())
		{
			IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
			activePASUnitAccount = preferenceStore.getString(ACTIVE_LICENSE_ACCOUNT);
		}
		List<PASUnitAccount> accounts = null;

		if (activePASUnitAccount != null && !activePASUnitAccount.isEmpty())
		{
			accounts = getPASUnitAccounts(false);

			for (PASUnitAccount account : accounts)
			{
				String uniqueID = account.getUniqueID();
				if (uniqueID.equals(activePASUnitAccount))
				{
					activePasUnitAccount = account;
					_lastActiveAccount = activePasUnitAccount;
					accountFound = true;
					break;
				}
			}
		}

		// Either noActive PASUnitAccount could be found or no PAS-Unit account could be found
		// that matches active PAS-Unit account
		if (activePASUnitAccount == null || activePASUnitAccount.isEmpty()
				|| accountFound == false)
		{
			accounts = getPASUnitAccounts(false);

			// Fall back to the first account
			if (activePasUnitAccount == null && accounts != null
							&& accounts.size() > 0)
			{
				activePasUnitAccount = accounts.get(0);
			}
			if (accounts != null && accounts.size() > 0
					&& PlatformUI.isWorkbenchRunning())
			{
				PlatformUI.getPreferenceStore().setValue(
						ACTIVE_LICENSE_ACCOUNT,
								activePasUnitAccount.getUniqueID());
			}
		}
		accountInformationbean.setAccount(activePasUnitAccount);
		if (accounts != null)
		{
			accountInformationbean.setNumberOfAccounts(accounts.size());
		}

		return accountInformationbean;

	}

	/**
	 * Decrements the PASunit credit of the given account.
	 * 
	 * @param pasunit
	 *            The PASunit value to subtract.
	 * @param account
	 *            The account to decrement.
	 */
	public void decrementPASunit(PASunit pasunit, PASUnitAccount account) throws WibuException
	{
		getPASUnitHandler().decrementPASunit(pasunit, account);
	}

	public List<PASUnitAccount> getAllPASUnitAccounts(
					boolean includeTimeIntensiveData)
	{
		return getPASUnitHandler().getAllPASUnitAccounts(
						includeTimeIntensiveData);
	}

	/**
	 * With an empty or null ID, this only stores the first account as default and returns null.
	 */
	public PASunit getPASunitForProduct(String uniqueID)
	{
		PASunit pasunit = null;
		if (uniqueID == null || uniqueID.equals(""))
		{
			// No unique id given: store the first available account as the default
			List<PASUnitAccount> connectedUSBKeys = getAllPASUnitAccounts(false);
			if (connectedUSBKeys != null && connectedUSBKeys.size() > 0)
			{
				String defaultAccount = connectedUSBKeys.get(0).getUniqueID();
				PlatformUI.getPreferenceStore().setValue(
						ACTIVE_LICENSE_ACCOUNT,
								defaultAccount);
			}

		}
		else
		{
			pasunit = getPASUnitHandler().getPASunitForProduct(uniqueID);
		}

		return pasunit;
	}

	/**
	 * Wait till an event occurs on the PASUnits.
	 * @return the event reported by the handler, or -1 if there is no handler.
	 */
	public int waitForEvent()
	{
		// -1 means no handler. Callers treat 0 as an error.
		int event = -1;
		IPASunitHandler handler = getPASUnitHandler();
		if(handler != null)
		{
			event = handler.waitForEvent();
		}
		return event;
	}
}
