/*
 * Polls the active PAS unit account every four seconds and, when it differs from the account seen
 * on the last poll, delivers it to each attached observer on the SWT UI thread. The loop keeps
 * running while at least one observer is attached; with none attached at start, run returns at
 * once.
 */
package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Display;

/**
 * The purpose of this thread is to get continuous updates on the status of all PAS units. Other
 * components in the IDE can attach themselves to this thread to be notified about a change in the
 * PAS units.
 * 
 */
public class PASUnitAccountPollingRunnable implements Runnable
{
	private PASUnitAccount _currentlyActiveAccount;
	/**
	 * Milliseconds slept before each poll.
	 */
	private final long POLLING_INTERVAL = 4000;
	private ArrayList<IPASAccountObserver> _observers = new ArrayList<IPASAccountObserver>();

	@Override
	public void run()
	{
		while (_observers.size() > 0)
		{
			try
			{
				Thread.sleep(POLLING_INTERVAL);
			}
			catch (InterruptedException e)
			{
				// An interrupted sleep is logged, and polling carries on.
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			PASunitsAccountManager accountManager = PASunitsAccountManager
							.getInstance();
			PASUnitAccountInformationBean bean = accountManager
							.getActivePASUnitAccountInformation();

			// Final so the posted Runnable delivers this poll's account even after the field
			// changes.
			final PASUnitAccount pasunitAccount = bean.getAccount();
			if (isCurrentAccounteDifferent(_currentlyActiveAccount,
							pasunitAccount))
			{
				System.err
								.println("In polling thread. License is Different!!!!!!!!!!!!!!!!!!!!!!");
				Display.getDefault().asyncExec(new Runnable()
				{

					@Override
					public void run()
					{
						for (IPASAccountObserver observer : _observers)
						{
							observer.update(pasunitAccount);
						}
					}
				});
			}

			// Stored after every poll, so each comparison is only against the previous poll.
			_currentlyActiveAccount = pasunitAccount;
		}

	}

	public void attachObserver(IPASAccountObserver observer)
	{
		_observers.add(observer);
	}

	public void dettachObserver(IPASAccountObserver observer)
	{
		_observers.remove(observer);
	}

	/**
	 * Null against non-null counts as a change and both null does not; two accounts also differ
	 * when their unique ID, name or balance differ. Example: same ID and name with balances 10 and
	 * 9 gives true.
	 */
	private boolean isCurrentAccounteDifferent(
					PASUnitAccount currentAccount, PASUnitAccount account)
	{
		boolean isDifferent = false;
		boolean isCurrentNull = currentAccount == null;
		boolean isAccountNull = account == null;
		isDifferent = currentAccount != null && currentAccount.equals(account);

		if (!isDifferent)
		{
			isDifferent = isCurrentNull ^ isAccountNull;
		}

		if (!isDifferent && !isCurrentNull && !isAccountNull)
		{
			isDifferent = !currentAccount.getUniqueID().equals(
							account.getUniqueID())
							|| !currentAccount.getName()
											.equals(account.getName())
							|| currentAccount.getBalance() != account
											.getBalance();
		}

		return isDifferent;
	}
}
