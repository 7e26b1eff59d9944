package com.dravera.pas.platform.license.logic.helpers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.PASUnitAccount;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.dravera.pas.platform.license.logic.PASunitsTransferLogger;
import com.dravera.pas.platform.license.logic.commands.SetTransferAmountCommand;
import com.dravera.pas.platform.license.logic.external.WibuException;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.PlatformUI;

/**
 * Helper for transferring PASunits from an account to the active project
 * 
 */
public class PASunitTransferHelper {

	private PASunitsAccountManager _licenseHandler = null;

	private static Logger _logger = null;

	private static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin
					.getLogger(PASunitTransferHelper.class);
		}

		return _logger;
	}

	/**
	 * Constructor for PASUnit Transfer
	 * 
	 * @param licenseHandler
	 */
	public PASunitTransferHelper(PASunitsAccountManager licenseHandler) {
		this._licenseHandler = licenseHandler;
	}

	/**
	 * Validates if a transfer is allowed or not
	 * 
	 * @param projectCost
	 * @return true if the default account covers the project cost
	 */
	public boolean allowTransfer(PASunit projectCost) {

		boolean allowTransfer = false;

		// Always true, so only the cost check decides the result.
		boolean isProjectSaved = true;

		String activeAccountID = PlatformUI.getPreferenceStore().getString(
				"DEFAULT_PAS_UNIT_ACCOUNT");
		// An empty preference falls back to account ID "-1".
		if (activeAccountID.isEmpty()) {
			activeAccountID = "-1";
		}

		String uniqueID = activeAccountID;
		PASunit pasUnitsOnLicense = _licenseHandler
				.getPASunitForProduct(uniqueID);

		boolean coversCosts = false;

		// With no units for the account, coversCosts stays false and the transfer is refused.
		if (pasUnitsOnLicense != null)
			coversCosts = doPASunitsCoverProjectCost(pasUnitsOnLicense,
					projectCost);

		allowTransfer = (coversCosts & isProjectSaved);

		return allowTransfer;
	}

	/**
	 * Compares costs of the project and available PASunits on account
	 * 
	 * @param pasUnitsOnLicense
	 * @param projectCost
	 * @return true if there is enough funds to execute transfer
	 */
	private boolean doPASunitsCoverProjectCost(PASunit pasUnitsOnLicense,
			PASunit projectCost) {

		boolean coversCosts = false;

		long amount = pasUnitsOnLicense.getAmount();
		long projectCostAmount = projectCost.getAmount();

		// Equal amounts count as covered: 100 available against a cost of 100 allows it.
		coversCosts = amount >= projectCostAmount;

		return coversCosts;
	}

	/**
	 * Concrete transfer of PASunits from the account to the active project
	 * 
	 * @param unitsToTransfer
	 * @param pasUnitAccount
	 * @return true if the transfer is concluded
	 */
	public boolean performTransfer(long unitsToTransfer,
			PASUnitAccount pasUnitAccount) {

		// Resolve target Project to transfer credits to
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();

		// Resolve old project credit
		@SuppressWarnings("deprecation")
		PASunit currentProjectCredit = LicenseManager.getInstance(pasProject)
				.getProjectLicense().getProjectCredit();

		// Add transfered PASUnits to available transfer credits
		Long newProjectCredit = currentProjectCredit.getAmount()
				+ unitsToTransfer;

		PASunit newUnit = CostFactory.eINSTANCE.createPASunit();
		newUnit.setAmount(newProjectCredit);

		// The account is debited before the project is credited; if the project update fails
		// afterwards, the debit stays.
		boolean succeeded = decremementPASUnitAccount(unitsToTransfer,
				pasUnitAccount);

		if (succeeded) {
			TransactionalEditingDomain domain = PlatformTransactionUtils
					.getWorkspaceEditingDomain();

			try {
				SetTransferAmountCommand command = new SetTransferAmountCommand(
						currentProjectCredit, domain, newProjectCredit);
				command.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException myExecutionException) {
				
				ExceptionLogger.logException(myExecutionException);
				getLogger().error("SetSemanticCommand failed",
						myExecutionException);
			}

			@SuppressWarnings("deprecation")
			PASunit projectCredit = LicenseManager.getInstance(pasProject)
					.getProjectLicense().getProjectCredit();
			// Compares a long with a Long through unboxing, so this is a numeric comparison; a
			// mismatch means the command did not apply, and false is returned without logging.
			if (projectCredit.getAmount() == newProjectCredit) {

				PASunit pasUnitsTransferred = CostFactory.eINSTANCE
						.createPASunit();
				pasUnitsTransferred.setAmount(unitsToTransfer);

				// The account serial number is recorded as the transfer source.
				String licenseKey = String.valueOf(pasUnitAccount
						.getSerialNumber());

				PASunitsTransferLogger.instance().savePASunitTransfer(
						licenseKey, pasProject.getName(), pasUnitsTransferred);

				PersistenceUtils.saveLicenseResource(pasProject);

				return true;

			}

		}

		return false;
	}

	/**
	 * Decrements the given PASUnitAccount by the given amount
	 * 
	 * @param newProjectCredit
	 * @param pasUnitAccount
	 * @return true if the account was decremented
	 */
	private boolean decremementPASUnitAccount(long newProjectCredit,
			PASUnitAccount pasUnitAccount) {

		try {
			PASunit newUnit = CostFactory.eINSTANCE.createPASunit();
			newUnit.setAmount(newProjectCredit);
			// Only a WibuException is caught; other exceptions propagate to performTransfer.
			_licenseHandler.decrementPASunit(newUnit, pasUnitAccount);
			return true;
		} catch (WibuException wibuException) {
			ExceptionLogger.logException(wibuException);
			wibuException.printStackTrace();

			getLogger().error(
					"TransferPASUnits: Failure to modify account",
					wibuException);

		}

		return false;
	}
}
