/*
 * Sets up a real workspace with an active project that holds a program Main and a function block
 * Motor, and parses both. It then instantiates every class contributed to the validator extension
 * point and checks the one found against two addresses. getErrorMessage returns null for an
 * accepted address and a message otherwise.
 */
package com.dravera.pas.iec1131.mapping.ui.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableLinkValidator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The check the mapping editor makes of a mapped IEC 61131-3 address (through the mappable link
 * validators' extension point): an address rooted in a program is accepted, one rooted in a
 * function block is refused with a message naming it.
 */
public class MappableLinkValidatorTest {

	/**
	 * The folder lives for the whole class and is removed after its tests.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void anAddressMustStartInAProgram() throws Exception {
		// The platform must be running before the project manager and the extension registry are
		// used.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		// Made active before the POUs are created and validated.
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		// Main declares speed, so the accepted address names an existing variable.
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\nEND_VAR\r\n", "speed := 1;\r\nEND_PROGRAM");
		Program motor = (Program) POUController.newPOU(pous, "Motor", POULanguage.ST, "FUNCTION_BLOCK", "", "");
		// Motor declares an input speed too, so the two addresses differ only in their root.
		POUController.savePOU(motor, "FUNCTION_BLOCK Motor\r\nVAR_INPUT\r\n\tspeed : INT;\r\nEND_VAR\r\n", "END_FUNCTION_BLOCK");
		List<POU> all = new ArrayList<POU>();
		all.add(main);
		all.add(motor);
		// Both closed POUs are parsed in one call, with the project model as the first argument.
		SyncManager.getInstance().updateWithAllClosedPOUs(project.getModel(), all);

		List<IMappableLinkValidator> validators = new ArrayList<IMappableLinkValidator>();
		// createExecutableExtension("class") instantiates the class named in each contribution's
		// class attribute.
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.dravera.pas.platform.interaspect.mapping.gui.mappableLinkValidator")) {
			validators.add((IMappableLinkValidator) element.createExecutableExtension("class"));
		}
		// Exactly one contributor is expected, so get(0) is the validator under test.
		assertEquals(1, validators.size());
		IMappableLinkValidator validator = validators.get(0);

		// The two addresses differ only in their root segment: Main:Main here against m1:Motor
		// below. Null means accepted.
		assertNull(validator.getErrorMessage(project, new Link("1131:-/Main:Main/speed:INT")));
		String error = validator.getErrorMessage(project, new Link("1131:-/m1:Motor/speed:INT"));
		assertNotNull(error);
		// The error is passed as the assertion message, so its actual text shows on failure.
		assertTrue(error, error.contains("Motor"));
	}
}
