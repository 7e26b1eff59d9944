/*
 * Moves one project's whole credit to another project. It reads the source project's credit
 * amount, then passes 0 to SetTransferAmountCommand on the workspace editing domain. Next it
 * activates the target project and passes the same amount as the target credit's new value.
 * Finally it logs the transfer with PASunitsTransferLogger and saves the target's license
 * resource. Every failure is logged through ExceptionLogger and not rethrown. Because the source
 * is set to zero first, a failure after that point leaves the source at zero.
 */
package com.dravera.pas.platform.license.logic.helpers;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.PASunitsTransferLogger;
import com.dravera.pas.platform.license.logic.commands.SetTransferAmountCommand;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Performs inter project transfers of the project credit from one project to
 * another.
 * 
 */
public class InterProjectTransferHelper {

	/**
	 * Source and target are fixed at construction, so one helper serves one direction of one
	 * transfer.
	 */
	final IPasProject _fromProject;
	final IPasProject _toProject;

	public InterProjectTransferHelper(IPasProject fromProject,
			IPasProject toProject) {
		super();
		this._fromProject = fromProject;
		this._toProject = toProject;
	}// Constructor

	/**
	 * Clears the credit of the source project, sets it on the target project,
	 * logs the transfer and saves the license resource of the target project.
	 */
	public void transferToProject() {
		@SuppressWarnings("deprecation")
		PASunit units = LicenseManager.getInstance(_fromProject)
				.getProjectLicense().getProjectCredit();
		// The amount is read before the zeroing command runs, so the value moved to the target is
		// the credit from before the transfer.
		long transferValue = units.getAmount();

		TransactionalEditingDomain domain = PlatformTransactionUtils
				.getWorkspaceEditingDomain();

		// Remove PASUnits from current Open Project
		SetTransferAmountCommand command = new SetTransferAmountCommand(units,
				domain, (long) 0);
		try {
			// If zeroing fails, the exception is only logged and the steps for the target still
			// run.
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException myExecutionException) {
			
			ExceptionLogger.logException(myExecutionException);
		}

		try {

			// Activate Target Project
			PlatformLogicPlugin.getProjectManager().activateProject(_toProject);

			@SuppressWarnings("deprecation")
			PASunit unitsNew = LicenseManager.getInstance(_toProject)
					.getProjectLicense().getProjectCredit();
			SetTransferAmountCommand command2 = new SetTransferAmountCommand(
					unitsNew, domain, transferValue);
			command2.execute(new NullProgressMonitor(), null);

			// A fresh PASunit carries the moved amount for the transfer log, apart from either
			// project's credit object.
			PASunit pasUnitsTransferred = CostFactory.eINSTANCE
					.createPASunit();
			pasUnitsTransferred.setAmount(transferValue);

			PASunitsTransferLogger.instance().savePASunitTransfer(_fromProject,
					_toProject, pasUnitsTransferred);

			PersistenceUtils.saveLicenseResource(_toProject);

		} catch (PASException myException) {

			ExceptionLogger.logException(myException);

			// Each catch only logs and ends the method, the same way the ExecutionException branch
			// does, so callers get no sign that the transfer failed.
			return;

		} catch (RuntimeException myException) {
			ExceptionLogger.logException(myException);

			return;
		} catch (ExecutionException myException) {
			ExceptionLogger.logException(myException);
		}
	}
}
