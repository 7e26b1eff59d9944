/*
 * Runs the EtherNet/IP edit checks against a real, active project: an empty configuration is first
 * attached to a resource through the project's transactional command stack. Each validation call
 * is made before the edit it guards, as the editor does. Refused changes are recognised by their
 * error message or by an invalid result. The saved file is then read into a fresh resource set, so
 * the last assertions see only what was written to disk.
 */
package com.dravera.pas.ethip.gui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.provider.EthipItemProviderAdapterFactory;
import com.dravera.pas.ethip.model.useage.util.BaseEthipValidator;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;

import java.util.Collections;

import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The EtherNet/IP editor checks each change before it runs it as a command of the configuration's
 * editing domain: a module for which the scanner output assembly has no bytes left, a taken
 * instance number and a cycle time that is no number are refused with the editor's messages; the
 * configuration that the accepted commands built is saved and opens again as it was.
 */
public class EthipEditorChecksTest {

	/**
	 * A class rule, so one temporary folder serves the whole class and holds the project
	 * directory.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void refusedChangesAreNotMadeAndTheConfigurationSavesAndOpens() throws Exception {
		// InstallArea.set has to run before the platform starts, because the osgi.install.area
		// property it sets is read at start-up.
		InstallArea.set();
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		// in the program the plug-in registers the item providers that the commands ask
		((ComposedAdapterFactory) ((AdapterFactoryEditingDomain) domain).getAdapterFactory())
				.addAdapterFactory(new EthipItemProviderAdapterFactory());
		URI uri = URI.createPlatformResourceURI("/Press_Line/src/device.ethip", true);
		final Resource resource = domain.getResourceSet().createResource(uri);
		final EthipConfiguration configuration = EthipFactory.eINSTANCE.createEthipConfiguration();
		// Changes to a resource of a transactional editing domain must happen inside a write
		// transaction, so the configuration is attached through a RecordingCommand on the domain's
		// command stack.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				resource.getContents().add(configuration);
			}
		});

		// The empty configuration has no assembly yet, so instance number 100 is free and the
		// check passes before the add.
		StInputAssembly assembly = EthipModelInitializer.createStInputAssembly(100);
		assertTrue(EthipValidationUtils.isValidResult(EthipValidationUtils.canAddAssemby(configuration, assembly)));
		EthipEditUtil.addStInputAssembly(configuration, assembly);
		// a second scanner output assembly under the same instance number is refused
		StInputAssembly second = EthipModelInitializer.createStInputAssembly(100);
		assertEquals("The instance number 100 is already used by another assembly.",
				EthipValidationUtils.getFirstMessage(EthipValidationUtils.canAddAssemby(configuration, second), BaseEthipValidator.Severity.error));

		// 504 bytes after the run/idle header: 15 arrays of 16 words leave 24 bytes
		assertTrue(EthipValidationUtils.isValidResult(EthipValidationUtils.canAddModuleToAssembly(assembly, "IWA16")));
		// 15 IWA16 modules at 32 bytes each take 480 of the 504 bytes, which leaves the 24 that
		// the next assertion reads.
		EthipEditUtil.addModule(configuration, assembly, "IWA16", 15);
		assertEquals(24, assembly.getBytesRemaining());
		// A sixteenth IWA16 would need 32 bytes but only 24 are left, so the check returns the
		// error that names both numbers.
		assertEquals("The module IWA16 needs 32 bytes, the assembly 100 has 24 bytes left.", EthipValidationUtils
				.getFirstMessage(EthipValidationUtils.canAddModuleToAssembly(assembly, "IWA16"), BaseEthipValidator.Severity.error));
		// IWA12 takes exactly the remaining 24 bytes, so afterwards the assembly has 0 left and
		// even the IW module is refused.
		assertTrue(EthipValidationUtils.isValidResult(EthipValidationUtils.canAddModuleToAssembly(assembly, "IWA12")));
		EthipEditUtil.addModule(configuration, assembly, "IWA12", 1);
		assertEquals(0, assembly.getBytesRemaining());
		assertFalse(EthipValidationUtils.isValidResult(EthipValidationUtils.canAddModuleToAssembly(assembly, "IW")));

		// The cycle time text is checked as the editor field gives it: digits mixed with letters
		// are invalid, while "auto" passes.
		assertFalse(EthipValidationUtils.isValidResult(EthipValidationUtils.canSetCycleTime(configuration, "12x")));
		assertTrue(EthipValidationUtils.isValidResult(EthipValidationUtils.canSetCycleTime(configuration, "auto")));
		// A fixed time is set and automatic calculation is switched off, so after reopening
		// getCycletime gives "20" rather than Auto.
		EthipEditUtil.setCycleTime(configuration, 20);
		EthipEditUtil.setAutoCycleTime(configuration, false);
		resource.save(Collections.emptyMap());

		// A separate resource set, with XMI registered for every extension, reads the file without
		// the domain's loaded objects.
		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		EthipConfiguration opened = (EthipConfiguration) other.getResource(uri, true).getContents().get(0);
		assertEquals(1, opened.getStInputAssemblyList().size());
		StInputAssembly openedAssembly = opened.getStInputAssemblyList().get(0);
		assertEquals(100, openedAssembly.getInstanceNbr());
		assertEquals(16, openedAssembly.getInputModuleList().size());
		assertEquals("IWA12", openedAssembly.getInputModuleList().get(15).getModuleName());
		assertEquals(0, openedAssembly.getBytesRemaining());
		assertEquals("20", opened.getCycletime());
	}
}
