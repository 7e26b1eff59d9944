/*
 * Adds a checkbox to the Save As dialog and, after the save, decides which of the two projects
 * keeps the PASunit credit. The checkbox writes a static flag that runHandlerContribution reads.
 * When the flag is set, the active project's credit is zeroed, the transfer is logged, both
 * projects are marked unlicensed, the active project's license XML is rebuilt and the GUI is
 * refreshed. When it is clear, the saved copy loses its credit and license instead. The flag is
 * reset after each handled save, so the next dialog starts unchecked.
 */
package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.gui.ISaveAsDialogContribution;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.gui.views.AccountView;
import com.dravera.pas.platform.license.gui.views.inputs.AccountViewInput;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.PASunitsTransferLogger;
import com.dravera.pas.platform.license.logic.builders.LicenseBuilderHelper;
import com.dravera.pas.platform.license.logic.commands.SetTransferAmountCommand;
import com.dravera.pas.platform.license.report.logic.LicenseReportManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Adds an option to the Save As dialog to transfer the PASunits to the saved
 * project.
 */
public class SaveAsDialogContribution implements ISaveAsDialogContribution {
	/**
	 * Static, so the choice made in the dialog is still visible to runHandlerContribution and to
	 * later dialogs until it is reset.
	 */
	private static boolean transferPASunitsOnSave = false;
	private static Logger logger = null;

	/**
	 * Optimisation so logger is only made once.
	 * 
	 * @return logger instance for this class.
	 */
	public static Logger getLogger() {
		// The logger is created lazily on first use and reused afterwards.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SaveAsDialogContribution.class);
		}
		return logger;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.ISaveAsDialogContribution#addGUIContribution
	 * (org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void addGUIContribution(Composite dialogComposite) {
		Button _movePasUnitsCheck = new Button(dialogComposite, SWT.CHECK);
		_movePasUnitsCheck.setText(Messages.MovePasUnits_LABEL);
		// Starts from the shared flag, which is false again after every handled save.
		_movePasUnitsCheck.setSelection(transferPASunitsOnSave);
		GridData data = new GridData();
		data.horizontalSpan = 2;
		_movePasUnitsCheck.setLayoutData(data);
		_movePasUnitsCheck.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				SaveAsDialogContribution.transferPASunitsOnSave = ((Button) e.getSource()).getSelection();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.ISaveAsDialogContribution#runHandlerContribution
	 * (com.dravera.pas.platform.logic.resources.IPasProject,
	 * com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void runHandlerContribution(IPasProject activeProject, IPasProject savedProject) {
		// With no saved project nothing happens, and the flag is not reset either.
		if (savedProject != null) {
			if (SaveAsDialogContribution.transferPASunitsOnSave == true) {
				getLogger().warn("Modifing active projects PASunit value as PASunits are to be transferred to the saved project."); //$NON-NLS-1$
				// The active project is cleared before the transfer is logged. The logged amount
				// is read from the saved copy, which still holds the credit.
				clearPASunitValue(activeProject);
				logTranserOfPASunits(activeProject, savedProject);
				// Both projects end up unlicensed whichever branch runs, and the saved copy always
				// loses its license certificates.
				LicenseManager.getInstance(activeProject).setLicense(false);
				LicenseBuilderHelper builderHelper = new LicenseBuilderHelper();
				builderHelper.buildXMLDocument(activeProject);
				LicenseManager.getInstance(savedProject).setLicense(false);
				LicenseReportManager.getLicenseManger().removeLicenseCertificates(savedProject);
				updateGUI(activeProject);

			}
			else {
				getLogger().warn("Modifing saved projects PASunit value as PASunits are not to be transferred to the saved project."); //$NON-NLS-1$
				// Without a transfer, the credit stays with the active project and the saved copy
				// starts with none.
				clearPASunitValue(savedProject);
				LicenseManager.getInstance(savedProject).setLicense(false);
				LicenseReportManager.getLicenseManger().removeLicenseCertificates(savedProject);
			}
			/*
			 * Reset the value so if the Save As is done again, the PASunits are not transfered
			 */
			SaveAsDialogContribution.transferPASunitsOnSave = false;

		}
	}

	/*
	 * It is possible that issue could go though ExecutionException to some
	 * other place in the function. Additional error logging is done to warn
	 * user of error
	 */
	private IStatus clearPASunitValue(IPasProject pasProject) {
		// Starts as an error status, so a thrown ExecutionException still returns an error result
		// instead of null.
		IStatus result = CommandResult.newErrorCommandResult("Command not executed").getStatus(); //$NON-NLS-1$
		PASunit units = LicenseManager.getInstance(pasProject).getProjectLicense().getProjectCredit();
		TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		try {
			// Sets the transfer amount of the project's credit to 0 through the project's
			// transactional editing domain.
			SetTransferAmountCommand command = new SetTransferAmountCommand(units, domain, 0L);
			result = command.execute(new NullProgressMonitor(), null);

		}
		catch (ExecutionException myExecutionException) {
			ExceptionLogger.logException(myExecutionException);
			getLogger().error("Error updating PASunits in saved project.", myExecutionException); //$NON-NLS-1$
		}
		return result;

	}

	private void activateProject(IPasProject pasProject) {
		// Failures are only logged and never rethrown, so the caller carries on after both a
		// PASException and any RuntimeException.
		try {
			PlatformLogicPlugin.getProjectManager().activateProject(pasProject);
		}
		catch (PASException pasException) {
			ExceptionLogger.logException(pasException);
			getLogger().error("pasException: Error activating project to set PASunits in saved project.", pasException); //$NON-NLS-1$

		}

		catch (RuntimeException runtimeException) {
			ExceptionLogger.logException(runtimeException);
			getLogger().error("RuntimeException: Error activating project to set PASunits in saved project.", runtimeException); //$NON-NLS-1$

		}

	}

	/**
	 * Stores the data about PASunits moved between projects
	 * 
	 * @param sourcePASProject
	 * @param destinationPASProject
	 */
	private void logTranserOfPASunits(IPasProject sourcePASProject, IPasProject destinationPASProject) {

		// Reads the credit from the destination project, because the source's credit has already
		// been set to 0 by the time this runs.
		PASunit saveAmountTransferred = LicenseManager.getInstance(destinationPASProject).getProjectLicense().getProjectCredit();
		PASunitsTransferLogger.instance().savePASunitTransfer(sourcePASProject.getName(), destinationPASProject.getName(), saveAmountTransferred);

	}

	/**
	 * Updates the GUI on the active project after the saving of the project so
	 * that the new licenseStatus is updated.
	 */
	private void updateGUI(final IPasProject pasProject) {
		Display display = PlatformUI.getWorkbench().getDisplay();
		Runnable redraw = new Runnable() {

			@Override
			public void run() {

				// Notifies the active project's license observers first, so widgets that watch the
				// license redraw with the new state.
				LicenseManager.getInstance(pasProject).getObservable().notifyObservers();

				/*
				 * Updates the account view on the active page.
				 */
				AccountView accountView = (AccountView) (Object) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findEditor(AccountViewInput.getInstance());
				if (accountView != null) {
					accountView.updateView();
				}
				else {
					// Logged as an error even when the account view is simply not open.
					SaveAsDialogContribution.getLogger().error("SaveAsDialog: Error updating active License Calculation view"); //$NON-NLS-1$
				}
				PlatformLogicPlugin.getProjectManager().getStatusBarUpdater().updateContributingStatusBarWidgets();

			}
		};
		// syncExec blocks the calling thread until the UI thread has run the refresh, so the
		// handler returns only after the GUI is updated.
		display.syncExec(redraw);
	}

}
