/*
 * Builds a started workspace with one active project holding a single structured-text program,
 * then checks through the delegating aspect controller two things. The program must be the only
 * candidate domain object of the project's POU container. Its write protection must be reported
 * only after the IEC 61131-3 facade has protected it.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.protection.ProtectionContext1131;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The IEC 61131-3 aspect as the pmulti model reaches it through the aspect controllers' extension
 * point: the project's programs are the candidates for aspect blocks, and a program that was write
 * protected is reported as such.
 */
public class AspectControllerTest {

	/**
	 * One temporary folder serves the whole class and is deleted after its last test; the project
	 * is created in a subfolder of it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theProjectsProgramsAreAspectsAndTheirWriteProtectionIsSeen() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project is created under the temporary folder and made active before its model is
		// read, so the POU container read next belongs to it.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program motor = (Program) POUController.newPOU(pous, "Motor", POULanguage.ST, "PROGRAM", "", "");
		// Declaration and body are saved separately with CRLF line breaks, giving Motor one INT
		// variable.
		POUController.savePOU(motor, "PROGRAM Motor\r\nVAR\r\n\tspeed : INT;\r\nEND_VAR\r\n", "speed := 1;\r\nEND_PROGRAM");

		DelegatingAspectController aspects = DelegatingAspectController.getDefault();
		Set<PObject> candidates = aspects.getPossibleDomainObjects(pous);
		assertEquals(Collections.singleton(motor), candidates);
		assertFalse(aspects.isDomainObjectWriteProtected(motor));

		// Protects just Motor, recording Inspector and the current time as who and when; the
		// assertion above shows that the state must change here.
		IEC1131MultiFacade.getInstance(project).performWriteProtection(new HashSet<POU>(Collections.singleton(motor)),
				"Inspector", new Date(), new ProtectionContext1131());
		assertTrue(aspects.isDomainObjectWriteProtected(motor));
	}
}
