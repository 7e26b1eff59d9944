/*
 * A single test takes a configuration through its life. It creates a project, puts an empty
 * configuration into a new resource of the project's editing domain and saves it. It then fills
 * every input byte through ProfibusEditUtil, tries one module too many, saves again, and reads the
 * file back through a separate resource set.
 */
package com.dravera.pas.profibus.editutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.integration.ProfibusTestPlatform;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profibus.logic.utils.MaxByteExceededException;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Modules are added to a PROFIBUS configuration of a project as the editor, the PROFIsafe page and
 * the API commands add them: as commands on the project's editing domain. A module past the last
 * input byte is refused, and the refused addition leaves the configuration as it was; the saved
 * configuration opens again with its modules.
 */
public class ProfibusEditUtilTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void moduleThatExceedsTheInputBytesIsRefusedAndTheConfigurationSavesAndOpens() throws Exception {
		// Starts the platform once per JVM; later calls return at once.
		ProfibusTestPlatform.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		URI uri = URI.createPlatformResourceURI("/Press_Line/src/.profibus", true);
		final Resource resource = domain.getResourceSet().createResource(uri);
		final ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		// The resource belongs to the transactional domain, so even adding the root object must
		// run inside a recording command.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				resource.getContents().add(configuration);
			}
		});
		resource.save(Collections.emptyMap());

		// No failsafe module and a start byte of -1: a top-level IWA4 module with an array size of
		// 4.
		ProfibusEditUtil.addModule(configuration, null, "IWA4", 4, 1, -1);
		// 59 single-element modules; together with the IWA4 they make 60 modules and use up every
		// input byte, as the next checks show.
		ProfibusEditUtil.addModule(configuration, null, "ID", 1, 59, -1);
		ProfibusEditUtil.updateContainerIDs(configuration);
		assertEquals(60, configuration.getModules().size());
		assertEquals(0, configuration.getInputBytesRemaining());

		try {
			// Any further input module must now throw MaxByteExceededException, which execute
			// rethrows after the rollback.
			ProfibusEditUtil.addModule(configuration, null, "IB", 1, 1, -1);
			fail("a module past the last input byte was taken");
		} catch (MaxByteExceededException e) {
			// refused: the addition is rolled back
		}
		assertEquals(60, configuration.getModules().size());
		assertEquals(0, configuration.getInputBytesRemaining());
		assertTrue(configuration.getValidBits().size() > 0);
		resource.save(Collections.emptyMap());

		ResourceSetImpl other = new ResourceSetImpl();
		// A fresh resource set that uses the XMI factory for every extension reads the saved file
		// without the project's domain.
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		ProfibusConfiguration opened = (ProfibusConfiguration) other.getResource(uri, true).getContents().get(0);
		assertEquals(60, opened.getModules().size());
		assertEquals("IWA4", opened.getModules().get(0).getName());
		// Container IDs number the modules from 0 by position, so the 60th module carries 59.
		assertEquals(59, opened.getModules().get(59).getContainerID());
		assertEquals(0, opened.getInputBytesRemaining());
	}
}
