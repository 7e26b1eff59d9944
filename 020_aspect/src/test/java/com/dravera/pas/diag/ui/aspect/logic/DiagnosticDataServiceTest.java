/*
 * Builds a project with two structured-text programs. It gives one of them a diagnostic whose set
 * condition watches its temperature variable, then asks the registered diagnostic data service
 * which variables carry diagnostics. The framework, the IEC logic plug-in and an active project
 * must all exist before the variable selector and the diagnostic controller are used.
 */
package com.dravera.pas.diag.ui.aspect.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The IEC editors' colouring asks the registered diagnostic data service for the variables of a
 * POU that diagnostics are set on: a program whose variable a diagnostic's set condition uses
 * gets that variable, a program without diagnostics none.
 */
public class DiagnosticDataServiceTest {

	/**
	 * Static, as JUnit requires for a ClassRule. The folder lives for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theVariableOfADiagnosticIsListedForItsPOU() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		// The install area is set as a system property before the workspace starts. It holds the
		// controller device description copied just above.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		// the IEC logic plug-in, started as in the program
		Platform.getBundle("com.dravera.pas.iec1131.logic").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Oven_Line", true, "", "");
		manager.setProjectActive(project);
		Project model = project.getModel();
		POUContainer pous = (POUContainer) model.getChild(POUContainer.class);
		// The arguments are the container, name, language, "PROGRAM", an empty string, the
		// declaration text and the body. Both programs use CRLF line ends.
		POU heater = POUController.newPOU(pous, "Heater", POULanguage.ST, "PROGRAM", "",
				"PROGRAM Heater\r\nVAR\r\n\ttemperature : INT;\r\n\tpower : INT;\r\nEND_VAR\r\n",
				"power := temperature;\r\nEND_PROGRAM");
		// Mixer gets no diagnostic. It is the case that must give an empty collection.
		POU mixer = POUController.newPOU(pous, "Mixer", POULanguage.ST, "PROGRAM", "",
				"PROGRAM Mixer\r\nVAR\r\n\tspeed : INT;\r\nEND_VAR\r\n", "speed := speed + 1;\r\nEND_PROGRAM");

		// the variable as the diagnostic's condition page offers it
		IVariableSelector selector = PASServicePlugin.getPASService(IVariableSelector.class);
		Link temperature = null;
		// The link is picked from the variables the selector offers for the diagnostic, matched by
		// "temperature" in its text. If no link matches it stays null, and the assertTrue below
		// fails.
		for (Link variable : selector.getVariablesForDiag(project, heater.getLink(), Optional.<Link> empty())) {
			if (variable.toString().contains("temperature")) {
				temperature = variable;
			}
		}
		Condition condition = DiagnosticFactory.eINSTANCE.createCondition();
		condition.setConditionType(ConditionType.get(0));
		condition.setVariableLogicalAddress(temperature);
		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart('C');
		did.setClassPart("1");
		did.setNumberPart("1");
		// setPou ties the diagnostic to Heater, and setSetCondition carries the temperature link.
		// This pairing is what the service is expected to report for Heater. Priority 3 and scope
		// 1 are handed over as EcoreUtil copies.
		new CreateDiagnosticController(model).createDiagnostic(CreateDiagnosticParameter.create()
				.setDiagnosticName("Overheated").setDid(did).setMessageText("too hot")
				.setPriority(EcoreUtil.copy(PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, 3, model)))
				.setScope(EcoreUtil.copy(PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.SCOPE, 1, model)))
				.setPou(heater).setSetCondition(condition).setAuthor("tester"));

		// as the editors' colouring asks for it
		IDiagnosticDataService service = (IDiagnosticDataService) PASServicePlugin
				.getPASService(IDiagnosticDataService.class.getName());
		assertTrue(temperature != null);
		// The result is copied into an ArrayList so that List equality compares the elements
		// alone. Exactly one element is allowed, so power or a duplicate temperature fails the
		// check.
		assertEquals(Collections.singletonList(temperature), new ArrayList<Link>(service.collectVaribalesWithDiagnosticsForPOU(heater)));
		List<Link> none = new ArrayList<Link>(service.collectVaribalesWithDiagnosticsForPOU(mixer));
		assertEquals(Collections.emptyList(), none);
	}
}
