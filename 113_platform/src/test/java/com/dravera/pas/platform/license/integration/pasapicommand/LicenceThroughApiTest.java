/*
 * Starts an Equinox workspace, then creates and activates a fresh project in a class-wide
 * temporary folder. It gives the project's licence catalogue one item costing 10 PASunits. It then
 * looks up the licence command by namespace through PASAPIManager, runs it with "LicenseValue" set
 * to true, and checks for a negative result, a message naming cost 10 and credit 0, and a project
 * that is still unlicensed.
 */
package com.dravera.pas.platform.license.integration.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.commands.AddChargeableItemCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.util.Collections;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Licensing a project through the API's licence command keeps to the licence rule: a project whose
 * items cost more PASunits than it holds is refused and stays unlicensed.
 */
public class LicenceThroughApiTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void projectThatCostsMoreThanItHoldsIsNotLicensed() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		LicenseManager licenseManager = LicenseManager.getInstance(project);
		ChargeableItem item = CostFactory.eINSTANCE.createChargeableItem();
		PASunit cost = CostFactory.eINSTANCE.createPASunit();
		cost.setAmount(10);
		item.setCost(cost);
		// After this the catalogue costs 10, and the new project's credit is 0, which is what the
		// expected message relies on.
		new AddChargeableItemCommand(licenseManager.getProjectLicense().getCatalogue(), project.getTransactionalEditingDomain(),
				item).execute(null, null);

		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand command = apiManager.findCommand("pas.server.api.offine.license");
		// The parameters are handed over before startCommand runs. TRUE asks for a grant, so the
		// cost check is reached.
		command.initialise(Collections.<String, Object> singletonMap("LicenseValue", Boolean.TRUE), apiManager);
		Map<String, Object> result = command.startCommand();

		// Passing result.toString() as the assertion message shows the whole result map if the
		// value is not false.
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		assertEquals("The project cannot be licensed: it costs 10 PASunits and holds 0.", result.get("MethodMessage"));
		// The flag is still false because the refusal returned before setLicense was called.
		assertFalse(licenseManager.getProjectLicense().isIsLicensed());
	}
}
