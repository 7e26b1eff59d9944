/*
 * Drives the library commands of the API in one ordered scenario. The setup provides a clean
 * storage area, an Equinox workspace, the IEC logic bundle and an active project holding one
 * structured-text function block. Each command is then looked up by its namespace and run with a
 * parameter map. Each step feeds the next: the export returns the zip path that the add uses, the
 * add fills the library that the clear empties, and the failing add in between reuses that path
 * with only the library id changed.
 */
package com.dravera.pas.librarymanagement.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The library commands of the API, found as the API server finds them (the command providers of
 * the registry): a POU of the active project is exported to a library element file, the file is
 * added to the program's library, and the library is cleared; a library that does not exist is
 * answered with a failure that names it.
 */
public class LibraryCommandsThroughApiTest {

	/**
	 * Id of the library that both the add and the clear commands address.
	 */
	private static final String LIBRARY = "com.dravera.pas.library";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aPouIsExportedAddedToTheLibraryAndTheLibraryCleared() throws Exception {
		// the library of an earlier run goes: the program keeps it in its configuration area, which
		// is the framework storage in target/
		FileUtils.deleteDirectory(new File("target/osgi-storage/com.dravera.pas.librarymanagement"));
		EquinoxWorkspace.start();
		// the language of the texts comes from the installation's config.ini, which a test does
		// not have; English is what such a file would name
		System.setProperty("osgi.nl", "en");
		// the IEC logic plug-in, started as in the program, gives the library its IEC content adapter
		Platform.getBundle("com.dravera.pas.iec1131.logic").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getPath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		// The POU is created as an ST function block and cast to Program, the type whose project
		// the sync step below asks for.
		Program scale = (Program) POUController.newPOU(pous, "Scale", POULanguage.ST, "FUNCTION_BLOCK", "", "");
		// Declaration and body are saved as separate strings with CRLF line ends;
		// END_FUNCTION_BLOCK closes the block at the end of the body string.
		POUController.savePOU(scale, "FUNCTION_BLOCK Scale\r\nVAR_INPUT\r\n\tinValue : INT;\r\nEND_VAR\r\n"
				+ "VAR_OUTPUT\r\n\toutValue : INT;\r\nEND_VAR\r\n", "outValue := inValue * 2;\r\nEND_FUNCTION_BLOCK");
		// Runs before any command, so the export works on the project after the saved POU has been
		// passed to the sync manager.
		SyncManager.getInstance().updateWithAllClosedPOUs(scale.getProject(), Collections.<POU> singletonList(scale));
		// The manager is used only to look up commands and is handed to each command when it is
		// initialised.
		PASAPIManager apiManager = new PASAPIManager(null);

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("pouName", "Scale");
		// csMode is passed as the string false, not as a Boolean.
		parameters.put("csMode", "false");
		parameters.put("ElementPath", folder.getRoot().getPath() + "/export");
		Map<String, Object> result = run(apiManager, "pas.server.api.offline.exportLibElement", parameters);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// The result map returns the written file as an IPath under the same key the parameter
		// used; the file is expected to be named Scale-1-0-0.zip.
		IPath elementFile = (IPath) result.get("ElementPath");
		assertEquals("Scale-1-0-0.zip", elementFile.lastSegment());
		assertTrue(elementFile.toFile().isFile());

		Library library = LibraryManagement.getDefault().getLibraryManager().getLibraryById(LIBRARY);
		parameters.clear();
		parameters.put("Library", LIBRARY);
		// The add takes the element file as an OS path string.
		parameters.put("ElementPath", elementFile.toOSString());
		result = run(apiManager, "pas.server.api.offline.addElement", parameters);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertEquals(1, library.getElementById("Scale").size());
		assertEquals("AcmeTest", library.getElementById("Scale").get(0).getManufacturerName());

		// ElementPath stays in the map, so this call differs from the successful add only in the
		// library id.
		parameters.put("Library", "no.such.library");
		result = run(apiManager, "pas.server.api.offline.addElement", parameters);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		// The message joins the id straight after the colon, with no space.
		assertEquals("Couldn't find library with ID:no.such.library", result.get("MethodMessage"));

		parameters.clear();
		parameters.put("Library", LIBRARY);
		result = run(apiManager, "pas.server.api.offline.clearLibrary", parameters);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertEquals(0, library.getElements().size());
	}

	/**
	 * Looks a command up by namespace and initialises it with a copy of the parameters, so the
	 * test can clear and refill its own map between calls. It returns the command's result map,
	 * with keys such as MethodResult, MethodMessage and ElementPath.
	 */
	private static Map<String, Object> run(PASAPIManager apiManager, String namespace, Map<String, Object> parameters) {
		IPASAPICommand command = apiManager.findCommand(namespace);
		command.initialise(new HashMap<String, Object>(parameters), apiManager);
		return command.startCommand();
	}
}
