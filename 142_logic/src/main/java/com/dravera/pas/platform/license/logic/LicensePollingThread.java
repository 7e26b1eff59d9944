/*
 * Runs one background thread that blocks on license events and, for each event, hands the active
 * PAS unit account to every attached observer on the SWT UI thread. The loop runs only while
 * observers are attached and fewer than two retries have been counted; an event of 0 ends it.
 * Observers must be attached before the thread starts, or run returns at once.
 */
package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.logic.external.IPASunitHandler;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

/**
 * The purpose of this thread is to get continuous updates on the status of all PAS units. Other
 * components in the IDE can attach themselves to this thread to be notified about a change in the
 * PAS units.
 * 
 */
public class LicensePollingThread extends Thread
{
	/**
	 * The same list is iterated on the UI thread by the posted updates.
	 */
	private ArrayList<IPASAccountObserver> _observers;
	/**
	 * The loop stops once this reaches 2; only handleErrorFromLicense raises it.
	 */
	private int _retryAttempts = 0;
	private static LicensePollingThread _instance;

	private LicensePollingThread()
	{
		_observers = new ArrayList<IPASAccountObserver>();
		setName("License Polling Thread");
	}

	/**
	 * Lazily creates the single instance; as a Thread, it can be started only once.
	 */
	public static LicensePollingThread getInstance()
	{
		if (_instance == null)
		{
			_instance = new LicensePollingThread();
		}
		return _instance;
	}

	@Override
	public void run()
	{
		while (_observers.size() > 0 && _retryAttempts < 2)
		{
			PASunitsAccountManager accountManager = PASunitsAccountManager
					.getInstance();
			if (accountManager == null)
			{
				continue;
			}
			// Blocks until the handler reports an event; -1, returned when there is no handler, is
			// not treated as an error.
			int event = accountManager.waitForEvent();
			// an event of 0 signals an error from the license
			if (event == 0)
			{
				String errorMessage = "Error waiting for response from License. License Thread terminated.";
				System.err.println(errorMessage);
				PlatformCorePlugin.getLogger(LicensePollingThread.class).error(
								errorMessage);
				break;

			}
			// Observers are called on the UI thread, so they may touch widgets; the account is
			// read there at delivery time, not when the event arrived.
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					PASunitsAccountManager accountManager = PASunitsAccountManager
							.getInstance();
					if (accountManager != null)
					{
						PASUnitAccountInformationBean infoBean = null;
						infoBean = accountManager
								.getActivePASUnitAccountInformation();
						PASUnitAccount pasunitAccount = infoBean.getAccount();
						for (IPASAccountObserver observer : _observers)
						{
							observer.update(pasunitAccount);
						}
					}
				}
			});
		}

	}

	/**
	 * Asks the handler to validate the licenses, waits 5 seconds, then counts one retry.
	 */
	private void handleErrorFromLicense()
	{
		validateLicenses();
		try
		{
			sleep(5000);
		}
		catch (InterruptedException e)
		{
			// An interrupted sleep is logged, and the retry is still counted.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			PlatformCorePlugin
					.getLogger(LicensePollingThread.class)
					.error("Error waiting for response from License. "
							+ e.getMessage());
		}
		_retryAttempts++;
	}

	private void validateLicenses()
	{
		PlatformCorePlugin.getLogger(LicensePollingThread.class).info(
				"Validating License. Attempting to fix issues...");
		IPASunitHandler handler = PASunitsAccountManager.getInstance()
				.getPASUnitHandler();
		handler.validateLicenses();
		PlatformCorePlugin.getLogger(LicensePollingThread.class).info(
				"Validating License complete.");

	}

	public void attachObserver(IPASAccountObserver observer)
	{
		_observers.add(observer);
	}

	public void dettachObserver(IPASAccountObserver observer)
	{
		_observers.remove(observer);
	}

	public ArrayList<IPASAccountObserver> getObservers()
	{
		// Returns the live list, not a copy.
		return _observers;
	}

}
