/*
 * Each test starts an Equinox workspace, starts the IEC logic bundle, creates a project in a
 * temporary folder and makes it active, because the commands act on the active project. Calls go
 * through PASAPIXMLRPCHandler built on a PASAPIManager with null, and through
 * PASDynamicAPIXMLRPCHandler to create the data type. Results are read back from the document of
 * the program's variable section or the data type's type section.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.PASDynamicAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The IEC 61131 commands of the API answer as the API server calls them (its XML-RPC handler,
 * which finds them among the command providers of the registry): a program is added from a
 * variable and a code file, and the type of one of its variables is changed, which the program's
 * variable section then declares, with the initial value it had; a variable the program does not
 * have is answered with a failure. An element is added to a structure data type and deleted again;
 * deleting it twice is answered with a failure.
 */
public class IecCommandsThroughApiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aProgramIsAddedAndTheTypeOfItsVariableChanged() throws Exception {
		EquinoxWorkspace.start();
		// the IEC logic plug-in, started as in the program
		Platform.getBundle("com.dravera.pas.iec1131.logic").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getPath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		File vars = folder.newFile("Main_vars.txt");
		// Declares count without and limit with an initial value, so both type changes below can
		// be checked; the lines end in CRLF.
		Files.write(vars.toPath(), "PROGRAM Main\r\nVAR\r\n\tcount : INT;\r\n\tlimit : INT := 5;\r\nEND_VAR\r\n".getBytes(StandardCharsets.UTF_8));
		File code = folder.newFile("Main_code.txt");
		Files.write(code.toPath(), "count := count + 1;\r\nEND_PROGRAM".getBytes(StandardCharsets.UTF_8));
		PASAPIXMLRPCHandler api = new PASAPIXMLRPCHandler(new PASAPIManager(null));

		// The POU is added from the two files written above.
		Map<String, Object> result = api.PAS_addNewPOU("Main", "ST", "PROGRAM", vars.getPath(), code.getPath());
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// main is read once; the checks below read its variable section again after each change,
		// so they see the rewritten text.
		Program main = ProjectNavigation.getPOUByName(project.getModel(), "Main");
		assertTrue(varSection(main), varSection(main).contains("count : INT;"));

		result = api.PAS_changeVariableType("Main", "count", "DINT");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// The rewritten declaration has a space before the semicolon, so the check looks for
		// "count : DINT ;" and not the original spelling.
		assertTrue(varSection(main), varSection(main).contains("count : DINT ;"));

		// an initial value stays with the new type
		result = api.PAS_changeVariableType("Main", "limit", "DINT");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// limit keeps ":= 5", and this line has no space before the semicolon.
		assertTrue(varSection(main), varSection(main).contains("limit : DINT := 5;"));

		// speed is not declared in Main, so the command fails and the section must not gain it.
		result = api.PAS_changeVariableType("Main", "speed", "DINT");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertFalse(varSection(main), varSection(main).contains("speed"));
	}

	@Test
	public void anElementIsAddedToADataTypeAndDeletedAgain() throws Exception {
		EquinoxWorkspace.start();
		Platform.getBundle("com.dravera.pas.iec1131.logic").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getPath(), "Mixer_Line", true, "", "");
		manager.setProjectActive(project);
		PASAPIManager apiManager = new PASAPIManager(null);
		PASAPIXMLRPCHandler api = new PASAPIXMLRPCHandler(apiManager);

		// Creates the structure type Motor in the active project through the dynamic handler, with
		// null as the first and last arguments.
		Map<String, Object> result = new PASDynamicAPIXMLRPCHandler(apiManager).PAS_Dynamic_createTypeDefinitions(null, "Motor", "STRUCT", null);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		TypeDefinitions motor = ProjectNavigation.getTypeDefinitionByName(project.getModel(), "Motor");

		result = api.PAS_addType("Motor", "speed", "INT", "5");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// Matches the line PAS_addType builds from these parameters, with the tab and line break
		// left out.
		assertTrue(typeSection(motor), typeSection(motor).contains("speed : INT := 5;"));

		result = api.PAS_deleteType("Motor", "speed");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// After the delete, no text in the section may contain "speed", not even inside another
		// declaration.
		assertFalse(typeSection(motor), typeSection(motor).contains("speed"));

		// The second delete finds no line for speed and fails.
		result = api.PAS_deleteType("Motor", "speed");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
	}

	/**
	 * Both helpers return the current text of one editor section's document.
	 */
	private static String typeSection(TypeDefinitions type) {
		return SourceFileUtils.getDocumentsForEditorSection(type, EditorSections.TYPE_SECTION).get();
	}

	private static String varSection(Program pou) {
		return SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION).get();
	}
}
