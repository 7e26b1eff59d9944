/*
 * One test drives PASAPI, the object the server serves, against a fresh active project. It checks
 * the files the commands leave under the project's src folder: the POU container and the program's
 * folder for programs, and the data type container and each type's folder for data types. Failure
 * cases are checked through MethodResult and through the content or the start of MethodMessage.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPI;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API object the server serves creates a program, whose container file then refers to the
 * program's own file under the program's name (what a restart reads); a program of a name that
 * exists is answered with a message, one whose code starts with a variable named VAR... is created. It creates a structure and a simple data type from their
 * TYPE text, each in its own folder with its text; a structure without the ';' after END_STRUCT
 * is answered with its syntax error.
 */
public class PouAndDataTypeThroughApiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void programsAndDataTypesAreCreatedAndStoredUnderTheirNames() throws Exception {
		EquinoxWorkspace.start();
		Platform.getBundle("com.dravera.pas.iec1131.logic").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getPath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		// Expected files are looked up in the file system below this folder.
		File src = project.getFolder("src").getLocation().toFile();
		PASAPI api = new PASAPI(new PASAPIManager(null));

		Map<String, Object> result = api.createPOU("PROGRAM Conveyor\nVAR\n  speed : INT;\nEND_VAR\nspeed := speed + 1;\nEND_PROGRAM", "ST");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// The container refers to the program's model file by a path made of "P$" and the
		// program's name.
		String pous = read(new File(src, "-IEC61131P/.poucontainerxmi"));
		assertTrue(pous, pous.contains("href=\"P$Conveyor/.pouxmi#"));
		// The program's own text file must exist in that folder.
		assertTrue(new File(src, "-IEC61131P/P$Conveyor/VS.pou").isFile());

		// The name Conveyor is used a second time; the project must still hold a single POU
		// afterwards.
		result = api.createPOU("PROGRAM Conveyor\nVAR\n  speed : INT;\nEND_VAR\nspeed := 0;\nEND_PROGRAM", "ST");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertTrue(result.toString(), result.get("MethodMessage").toString().contains("Conveyor"));
		assertEquals(1, ((List<?>) api.listAllPOUsInOpenProject().get("POUs")).size());

		// variant starts with the letters VAR, and the program must still be created.
		result = api.createPOU("PROGRAM Valve\nVAR\n  variant : INT;\nEND_VAR\nvariant := 1;\nEND_PROGRAM", "ST");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));

		String motorData = "TYPE MotorData : STRUCT speed : INT; running : BOOL; END_STRUCT; END_TYPE";
		result = api.createDerivedDataType(motorData);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertNotNull(ProjectNavigation.getTypeDefinitionByName(project.getModel(), "MotorData"));
		// TS.pou holds the TYPE text exactly as it was passed.
		assertEquals(motorData, read(new File(src, "-IEC61131D/D$MotorData/TS.pou")));
		result = api.createDerivedDataType("TYPE Level : INT; END_TYPE");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		String types = read(new File(src, "-IEC61131D/.dtcontainerxmi"));
		// Level gets its own "D$" entry in the data type container.
		assertTrue(types, types.contains("href=\"D$Level/.dtxmi#"));

		// With no ';' after END_STRUCT, the call fails and its message starts with "Syntax Error".
		result = api.createDerivedDataType("TYPE Pressure : STRUCT bar : REAL; END_STRUCT END_TYPE");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertTrue(result.toString(), result.get("MethodMessage").toString().startsWith("Syntax Error"));
	}

	/**
	 * Reads the whole file as UTF-8 text.
	 */
	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
