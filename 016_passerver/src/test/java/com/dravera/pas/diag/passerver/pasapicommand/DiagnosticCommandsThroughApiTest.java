/*
 * Drives the diagnostic API end to end through the XML-RPC handler in a running workspace. It
 * creates an active project and adds a program from two text files. It then names a priority and
 * creates and deletes diagnostics, checking each answer's MethodResult flag and what the project's
 * diagnostics aspect holds afterwards. Every step works on the same project model, so the steps
 * depend on the order written.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The diagnostic commands of the API answer as the API server calls them (its XML-RPC handler,
 * which finds them among the command providers of the registry), on a project with a program
 * added through the API: a priority is named, a value diagnostic on a variable of the program is
 * created and deleted again. A value or range diagnostic on a variable the program does not have, a
 * priority out of range and deleting a diagnostic twice are answered with a failure.
 */
public class DiagnosticCommandsThroughApiTest {

	/**
	 * A fresh folder per test, deleted afterwards, holds the project and the program's text files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aDiagnosticIsCreatedOnAVariableAndDeletedAgain() throws Exception {
		// Started before any platform lookup below.
		EquinoxWorkspace.start();
		// the IEC logic plug-in, started as in the program
		Platform.getBundle("com.dravera.pas.iec1131.logic").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getPath(), "Oven_Line", true, "", "");
		// The API calls below take no project argument, and the checks read this active project's
		// model.
		manager.setProjectActive(project);
		Project model = project.getModel();
		File vars = folder.newFile("Heater_vars.txt");
		// Declares one INT variable, temperature, and no pressure; the later refusals rest on
		// that.
		Files.write(vars.toPath(),
				"PROGRAM Heater\r\nVAR\r\n\ttemperature : INT;\r\nEND_VAR\r\n".getBytes(StandardCharsets.UTF_8));
		File code = folder.newFile("Heater_code.txt");
		Files.write(code.toPath(), "temperature := temperature + 1;\r\nEND_PROGRAM".getBytes(StandardCharsets.UTF_8));
		PASAPIXMLRPCHandler api = new PASAPIXMLRPCHandler(new PASAPIManager(null));
		// Adds the Heater program from the two files; the diagnostics below refer to it by name.
		Map<String, Object> result = api.PAS_addNewPOU("Heater", "ST", "PROGRAM", vars.getPath(), code.getPath());
		// The whole answer map is the failure message, so a failed assertion prints everything the
		// handler answered.
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));

		result = api.PAS_addDiagPriority(3, "Urgent");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// Priority 3 is looked up in the model and must carry the new name.
		assertEquals("Urgent", PSRModelObjectRetriever.getInstance().getPSRObject(PSRType.PRIORITY, 3, model).getName());
		result = api.PAS_addDiagPriority(16, "Later");
		// 16 is refused, and only the flag is checked.
		assertEquals(Boolean.FALSE, result.get("MethodResult"));

		// The ">" and "250" arguments become the set condition checked below, and the list names
		// the watched Heater variable.
		result = api.PAS_createDiagnostics("Overheated", "too hot", "The oven is too hot", 3, 2, 0, ">", "250", "", "",
				"", "", "", "", 0, "Heater", Collections.singletonList("temperature"), 0);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		DiagnosticItem overheated = diagnostic(model, "Overheated");
		assertNotNull(overheated);
		assertTrue(overheated.getSetCondition().getVariableLogicalAddress().toString(),
				overheated.getSetCondition().getVariableLogicalAddress().toString().contains("temperature"));
		// Uses compareTo rather than equals, because BigDecimal.equals also compares scale, so 250
		// would not equal 250.0.
		assertEquals(0, new java.math.BigDecimal("250").compareTo(overheated.getSetCondition().getValueAnal()));

		result = api.PAS_createDiagnostics("Frozen", "too cold", "The oven is too cold", 3, 2, 0, "<", "10", "", "",
				"", "", "", "", 0, "Heater", Collections.singletonList("pressure"), 0);
		// pressure is not a Heater variable, so the create is refused and nothing named Frozen is
		// stored.
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertNull(diagnostic(model, "Frozen"));
		// a range diagnostic on a variable the program does not have is refused too
		result = api.PAS_createDiagnostics("Lukewarm", "neither", "The oven is lukewarm", 3, 2, 1, "", "", ">", "20",
				"<", "40", "", "", 0, "Heater", Collections.singletonList("pressure"), 0);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertNull(diagnostic(model, "Lukewarm"));

		// Deleting removes the item from the aspect. A second delete of the same name finds
		// nothing and answers false.
		result = api.PAS_deleteDiagnostic("Overheated");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertNull(diagnostic(model, "Overheated"));
		result = api.PAS_deleteDiagnostic("Overheated");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
	}

	/**
	 * A linear search of the aspect's items by name: the first match wins, and it returns null
	 * when there is none.
	 */
	private static DiagnosticItem diagnostic(Project project, String name) {
		for (DiagnosticItem item : DiagPersistenceUtils.getDiagnosticsAspect(project).getDiagnosticItems()) {
			if (name.equals(item.getName())) {
				return item;
			}
		}
		return null;
	}
}
