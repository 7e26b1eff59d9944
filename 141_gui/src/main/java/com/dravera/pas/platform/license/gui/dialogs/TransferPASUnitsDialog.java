/*
 * Moves units from a chosen license account into the project that was active when the dialog was
 * created. The dialog area lists all accounts in a combo, preselects the active one, and prefills
 * the amount with the project's outstanding balance. The text and combo listeners keep
 * _unitsToTransfer and _availableUnits current and call verifyTransferStatus, which completes the
 * page only for a selected account with a non-zero amount no larger than its balance. okPressed
 * stores the account name on the project and runs TransferUnitsRunnable in a progress dialog. That
 * runnable transfers on its own thread, then closes the dialog through superOkPressed or shows an
 * error.
 */
package com.dravera.pas.platform.license.gui.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.gui.util.LicenseGUIUtils;
import com.dravera.pas.platform.license.gui.views.PASUnitAccountView;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.PASUnitAccount;
import com.dravera.pas.platform.license.logic.PASUnitAccountInformationBean;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.dravera.pas.platform.license.logic.helpers.PASunitTransferHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TransferPASUnitsDialog extends PilzTitleAreaDialog
{

	/**
	 * Singleton taken in the constructor and handed to the transfer helper.
	 */
	private PASunitsAccountManager _accountManager = null;

	/**
	 * Requested amount, kept in step with the text field; empty or unparsable text leaves it at 0.
	 */
	private long _unitsToTransfer = 0;

	/**
	 * Balance of the selected account; 0 when nothing is selected.
	 */
	private long _availableUnits = 0;

	private Combo _licenseAccountCombo = null;

	private Text _unitsToTransferText, _availableUnitsText;
	
	/**
	 * Project captured at construction; it supplies cost and credit for the prefill and receives
	 * the last-transfer property.
	 */
	private IPasProject pasProject=null;

	/**
	 * Filled in the same loop that adds the combo items, so a combo index maps directly to an
	 * account in this list.
	 */
	private List<PASUnitAccount> _pasUnitAccounts;

	/**
	 * Written by the transfer thread with the helper's result.
	 */
	private boolean _isTransfered;


	public TransferPASUnitsDialog(Shell parent)
	{
		super(parent, Messages.PostPASUnitsDialog_Heading_LABEL);
		pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		_accountManager = PASunitsAccountManager.getInstance();
		
	}

	@Override
	protected void okPressed()
	{
		if (!_unitsToTransferText.getText().trim().equals(""))
		{
			// The amount is re-read from the text at OK time; empty text means 0.
			_unitsToTransfer = new Long(_unitsToTransferText.getText().trim());
		} else
		{
			_unitsToTransfer = 0;
		}
		int selectedIndex = _licenseAccountCombo.getSelectionIndex();
		PASUnitAccount selectedPASUnitAccount = _pasUnitAccounts.get(selectedIndex);
		/**
		 * Set descriptive name of license account which has been used for PASUnits transfer
		 */
		String serialNumber = selectedPASUnitAccount.getDescriptiveName();
		
		/*
		 * Internationalise the descriptive name
		 */

		serialNumber =new LicenseGUIUtils().internationaliseDescription(serialNumber);
		
		// Stored before the transfer starts, whatever its outcome.
		pasProject.setProperty(IPasProject.Prop.LAST_TRANSFER_SERIAL_NUMBER, serialNumber);

		ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		progressMonitorDialog.setOpenOnRun(true);
		try
		{
			// With fork false the runnable runs on the UI thread, and with cancelable false it
			// cannot be cancelled; the runnable, not this method, closes the dialog on success.
			progressMonitorDialog.run(false, false, new TransferUnitsRunnable(selectedPASUnitAccount));
			PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();
			
			//Refresh contributed views.
			PASUnitAccountView accountView = (PASUnitAccountView) ViewUtils
					.getEditorByInstanceOf(PASUnitAccountView.class);
			if (accountView != null)
			{
				accountView.update(null);
			}

		} catch (InvocationTargetException e)
		{
			// Any exception thrown inside the runnable arrives wrapped in
			// InvocationTargetException and is passed on by the logger.
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Lets the inner runnable close the dialog through the base okPressed, avoiding this class's
	 * override, which would start another transfer.
	 */
	private void superOkPressed()
	{
		super.okPressed();
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, OK, Messages.PostPASUnitsDialog_Button_CAPTION, true);
		createButton(parent, CANCEL, Messages.PostPASUnitsDialog_Button_Cancel_CAPTION, false);
		// JFace builds the buttons after the dialog area, so the prefilled amount and preselected
		// account already exist and can be checked once here.
		verifyTransferStatus();
	}

	@Override
	protected Control createPilzDialogArea(Composite parent)
	{
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 150;
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		Label licenseAccountLabel = new Label(mainPanel, SWT.NONE);
		licenseAccountLabel.setText(Messages.PostPASUnitsDialog_SelectLicenseAccount_LABEL);
		_licenseAccountCombo = new Combo(mainPanel, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		_licenseAccountCombo.addSelectionListener(new AccountComboListener());
		_licenseAccountCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label unitsAvailableLabel = new Label(mainPanel, SWT.NONE);
		unitsAvailableLabel.setText(Messages.PostPASUnitsDialog_AvailablePASUnits_LABEL);
		_availableUnitsText = new Text(mainPanel, SWT.READ_ONLY | SWT.BORDER);
		_availableUnitsText.setText("0");
		_availableUnitsText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label unitsToTransferLabel = new Label(mainPanel, SWT.NONE);
		unitsToTransferLabel.setText(Messages.PostPASUnitsDialog_NumberOfUnitsToTransfer_LABEL);
		_unitsToTransferText = new Text(mainPanel, SWT.BORDER);
		// Five characters cap the amount at 99999.
		_unitsToTransferText.setTextLimit(5);
		_unitsToTransferText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		long currentProjectValue = LicenseManager.getInstance(pasProject).getCostManager().getProjectCost();
		long currentProjectCredit = LicenseManager.getInstance(pasProject).getProjectLicense().getProjectCredit().getAmount();
		// Outstanding balance is cost minus credit, floored at 0: cost 120 and credit 50 gives 70,
		// while credit 200 gives 0; equal values give 0 as well.
		long outstandBalance =( currentProjectCredit > currentProjectValue) ? 0 : currentProjectValue - currentProjectCredit;
		_unitsToTransferText.setText(String.valueOf(outstandBalance));
		// Added after the prefill so setText does not fire it; _unitsToTransfer is read from the
		// text further down instead.
		_unitsToTransferText.addModifyListener(new PASUnitsTextListener());

		int comboIndex = 0;
		PASUnitAccountInformationBean bean = _accountManager.getActivePASUnitAccountInformation();
		PASUnitAccount activeAccount = bean.getAccount();
		_pasUnitAccounts = _accountManager.getAllPASUnitAccounts(true);
		for (Iterator<PASUnitAccount> iterator = _pasUnitAccounts.iterator(); iterator.hasNext();)
		{
			PASUnitAccount account = iterator.next();
			String name = account.getDescriptiveName();
			
			name= new LicenseGUIUtils().internationaliseDescription(name);
			
			_licenseAccountCombo.add(name);
			// The active account is matched by unique ID, ignoring case; with no match the combo
			// stays unselected and the available units stay 0.
			if (activeAccount != null && activeAccount.getUniqueID().equalsIgnoreCase(account.getUniqueID()))
			{
				_licenseAccountCombo.select(comboIndex);
				_availableUnits = activeAccount.getBalance();
				_availableUnitsText.setText(Long.toString(_availableUnits));
			}
			comboIndex++;
		}
		_unitsToTransferText.setFocus();
		_unitsToTransferText.selectAll();

		if (!_unitsToTransferText.getText().isEmpty())
		{
			// The prefill is always a non-negative decimal string, so this parse does not fail.
			_unitsToTransfer = Long.valueOf(_unitsToTransferText.getText());
		}

		return mainPanel;
	}

	private void verifyTransferStatus()
	{
		// The page is reset each time, and only the last branch completes it.
		setPageComplete(false);
		// Checks run in order: nothing given, then missing account, then zero amount, then
		// balance; for example, available 40 and requested 70 gives the insufficient-funds error.
		if (_unitsToTransfer == 0 && _licenseAccountCombo.getSelectionIndex() < 0)
		{
			setMessage(Messages.PostPASUnitsDialog_EnterTransferDetails_MESSAGE, IMessageProvider.INFORMATION);
		} else if (_licenseAccountCombo.getSelectionIndex() < 0)
		{
			setErrorMessage(Messages.PostPASUnitsDialog_SpecifyLicenseAccout_MESSAGE);
		} else if (_unitsToTransfer == 0)
		{
			setErrorMessage(Messages.PostPASUnitsDialog_SpecifyUnitsToTransfer_MESSAGE);
		} else if (_availableUnits < _unitsToTransfer)
		{
			setErrorMessage(Messages.PostPASUnitsDialog_InsufficientFunds_MESSAGE);
		} else
		{
			setMessage(Messages.PostPASUnitsDialog_ClickTransferToContinue_MESSAGE);
			setPageComplete(true);
		}
	}

	class PASUnitsTextListener implements ModifyListener
	{

		@Override
		public void modifyText(ModifyEvent e)
		{
			// Any non-digit, including a minus sign or decimal point, rejects the text; empty text
			// passes this loop and becomes 0 below.
			boolean isValidDigit = true;
			String value = _unitsToTransferText.getText().trim();
			char[] chars = value.toCharArray();
			for (int i = 0; i < chars.length; i++)
			{
				if (!Character.isDigit(chars[i]))
				{
					isValidDigit = false;
					break;
				}
			}
			if (!isValidDigit)
			{
				setPageComplete(false);
				setErrorMessage(Messages.PostPASUnitsDialog_InvalidCharacterEntered_MESSAGE);
				return;
			} else
			{
				setErrorMessage(null);
			}

			if (!_unitsToTransferText.getText().trim().equals(""))
			{
				try
				{
					_unitsToTransfer = new Long(_unitsToTransferText.getText().trim());
				} catch (NumberFormatException nfe)
				{
					// On a parse failure the amount falls back to 0, so verifyTransferStatus
					// reports the missing amount.
					ExceptionLogger.logException(nfe);
					setErrorMessage("Please enter a numeric value!");
					_unitsToTransfer = 0;
				}
			} else
			{
				_unitsToTransfer = 0;
			}
			verifyTransferStatus();
		}

	}

	class AccountComboListener implements SelectionListener
	{

		@Override
		public void widgetDefaultSelected(SelectionEvent e)
		{
		}

		@Override
		public void widgetSelected(SelectionEvent e)
		{
			int index = _licenseAccountCombo.getSelectionIndex();
			// -1 means no item is selected, so the available balance shows 0.
			if (index == -1)
			{
				_availableUnits = 0;
			} else
			{
				PASUnitAccount selectedPASUnitAccount = _pasUnitAccounts.get(index);
				_availableUnits = selectedPASUnitAccount.getBalance();
			}
			_availableUnitsText.setText(Long.toString(_availableUnits));
			verifyTransferStatus();
		}

	}

	@Override
	protected String getCompleteMessage()
	{
		// Same text that verifyTransferStatus shows in its success branch.
		return Messages.PostPASUnitsDialog_ClickTransferToContinue_MESSAGE;
	}

	class TransferUnitsRunnable implements IRunnableWithProgress
	{

		private PASUnitAccount _selectedPASUnitAccount;

		private TransferUnitsRunnable(PASUnitAccount selectedPASUnitAccount)
		{
			_selectedPASUnitAccount=selectedPASUnitAccount;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
		{
			monitor.setTaskName(Messages.TRANSFERRING_PASUNITS_PROGRESS_DIALOG_MESSAGE);
			// 100 work units, matching the 100 iterations of the loop below.
			monitor.beginTask(Messages.TRANSFERRING_PASUNITS_PROGRESS_DIALOG_MESSAGE, 100);
			Thread transferThread = new Thread(new Runnable()
			{

				
				@Override
				public void run()
				{
					PASunitTransferHelper helper = new PASunitTransferHelper(_accountManager);
					// The helper gets the requested amount and the chosen account; its boolean
					// result decides which UI update runs.
					_isTransfered=helper.performTransfer(_unitsToTransfer, _selectedPASUnitAccount);	
					if(!_isTransfered)
					{
						// This code runs off the UI thread, so widget updates must go through the
						// Display.
						Display.getDefault().syncExec(new Runnable()
						{

							@Override
							public void run()
							{
								setErrorMessage(Messages.TRANSFERRING_PASUNITS_ERROR_MESSAGE);
							}
						});
					}else
					{
						Display.getDefault().syncExec(new Runnable()
						{

							@Override
							public void run()
							{
								
								// Closes the dialog only after a successful transfer.
								superOkPressed();
							}
						});						
					}
				}
			});
			transferThread.start();
			// 100 steps of 20 ms give about 2 s of progress, however long the transfer takes; an
			// interrupted sleep propagates InterruptedException to okPressed, which logs it.
			int counter = 100;
			while (counter > 0)
			{
				counter--;
				monitor.worked(1);	
				
				Thread.sleep(20);
			}
		}	
	}
}
