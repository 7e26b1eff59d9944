/*
 * Starts the runtime once in a temporary install area and then calls the account manager and the
 * licence manager with nothing for them to find. The accounts are asked first, then a charge is
 * tried with an account that only has a serial number, then the telephone activation calls run
 * with a well-formed code; each step checks the empty or refusing answer.
 */
package com.dravera.pas.platform.license.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.external.WibuException;
import com.dravera.pas.testsupport.EquinoxInstallArea;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The licence logic on a machine without any licence (no CodeMeter box, no licence entry): it
 * finds no PASunit account and no active account, gives no units for an account id, refuses to
 * charge units to an account, refuses a telephone activation and gives no installation id for
 * one.
 */
public class NoLicenceTest {

	@ClassRule
	public static TemporaryFolder installArea = new TemporaryFolder();

	/**
	 * Runs once for the class, inside the class rule's folder, before any test uses the managers.
	 */
	@BeforeClass
	public static void startRuntime() throws Exception {
		// an installation without runconfig.ini: the default firm codes apply
		EquinoxInstallArea.start(installArea.getRoot());
	}

	@Test
	public void withoutLicenceNothingIsFoundAndEveryChargeOrActivationIsRefused() throws Exception {
		PASunitsAccountManager accounts = PASunitsAccountManager.getInstance();

		assertTrue(accounts.getAllPASUnitAccounts(true).isEmpty());
		PASUnitAccountInformationBean active = accounts.getActivePASUnitAccountInformation();
		assertNull(active.getAccount());
		assertEquals(0, active.getNumberOfAccounts());
		// The id is built the way accounts build theirs; no account exists, so no units come back
		// for it.
		String accountId = PASUnitAccount.generateUniqueID(1234L, "2024-01-01 00:00:00", 5000080L, 4000L);
		assertNull(accounts.getPASunitForProduct(accountId));

		// transferring units to a project charges them to the account: refused
		PASUnitAccount account = new PASUnitAccount();
		account.setSerialNumber(1234L);
		PASunit units = CostFactory.eINSTANCE.createPASunit();
		units.setAmount(100L);
		try {
			// Reaching the next line would mean the charge went through; the exception's message
			// is checked word for word.
			accounts.decrementPASunit(units, account);
			fail("units were charged without a licence");
		} catch (WibuException refused) {
			assertEquals("Could not find CmBoxInfo to match License.", refused.getMessage());
		}

		assertFalse(LicenseManager.activateTelephoneLicense("AAAAA-BBBBB-CCCCC-DDDDD-EEEEE"));
		assertNull(LicenseManager.generateInstallationIDForTelephoneActivation("AAAAA-BBBBB-CCCCC-DDDDD-EEEEE"));
	}
}
