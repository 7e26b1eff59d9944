/*
 * Drives the library element chain in a running Equinox workspace, from a POU saved in one project
 * to a library POU used by another. The @BeforeClass method clears the stored library and starts
 * the platform once for the whole class. Each test then creates its projects under its own
 * temporary folder. The library storage is cleared only before start, so tests in one run share
 * the library. One test covers the full round trip, one covers only the import model's version
 * check, and one covers only the export precondition for external variables.
 */
package com.dravera.pas.librarymanagement.ui.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.IDependencyProvider;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.ui.dialogs.ImportElementDialog;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.librarymanagement.ui.export.model.ExportResult;
import com.dravera.pas.librarymanagement.ui.export.utils.ExtensionPointUtils;
import com.dravera.pas.librarymanagement.ui.model.ImportLibraryElementsModel;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A function block of one project is exported to a library element file the way the export
 * handler and its wizard do it (checked for export, written by the export model with the exporters
 * of the program), the file is imported the way the import handler and its dialog do it (loaded,
 * checked against the import constraints, added to the library), and a program of a second
 * project that calls the block, saved as the editor saves it, brings the element into that
 * project's library and parses without errors.
 */
public class ExportImportLibraryElementTest {

	/**
	 * The block's structured text comes in two parts, because savePOU takes the declaration and
	 * the body separately; lines are separated by CRLF.
	 */
	private static final String DECLARATION = "FUNCTION_BLOCK Scale\r\nVAR_INPUT\r\n\tinValue : INT;\r\nEND_VAR\r\n"
			+ "VAR_OUTPUT\r\n\toutValue : INT;\r\nEND_VAR\r\n";
	private static final String BODY = "outValue := inValue * 2;\r\nEND_FUNCTION_BLOCK";
	/**
	 * Main declares an instance of Scale, which the target project does not define itself, so it
	 * resolves only once the imported element is in that project.
	 */
	private static final String MAIN_DECLARATION = "PROGRAM Main\r\nVAR\r\n\tscaler : Scale;\r\n\tresult : INT;\r\nEND_VAR\r\n";
	/**
	 * Calls the block with 21; the result would be 42, but the test checks only that the program
	 * parses, not values.
	 */
	private static final String MAIN_BODY = "scaler(inValue := 21);\r\nresult := scaler.outValue;\r\nEND_PROGRAM";

	/**
	 * A new folder for each test, so every test can call newFolder("projects") without a clash.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs once before all tests; the stored library is deleted before the platform starts, so
	 * nothing from an earlier run is loaded.
	 */
	@BeforeClass
	public static void startPlatform() throws Exception {
		// the library of an earlier run goes: the program keeps it in its configuration area, which
		// is the framework storage in target/
		FileUtils.deleteDirectory(new File("target/osgi-storage/com.dravera.pas.librarymanagement"));
		// Everything below, the project manager included, needs the started framework and
		// workspace.
		EquinoxWorkspace.start();
		// the language of the texts comes from the installation's config.ini, which a test does
		// not have; English is what such a file would name
		System.setProperty("osgi.nl", "en");
		// the IEC logic plug-in, started as in the program, gives the library its IEC content adapter
		Platform.getBundle("com.dravera.pas.iec1131.logic").start();
	}

	@Test
	public void aFunctionBlockIsExportedAndImportedIntoAnotherProject() throws Exception {
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		String projects = folder.newFolder("projects").getPath();
		IPasProject source = manager.createProject(projects, "Source", true, "", "");
		manager.setProjectActive(source);
		POUContainer pous = (POUContainer) source.getModel().getChild(POUContainer.class);
		Program scale = (Program) POUController.newPOU(pous, "Scale", POULanguage.ST, "FUNCTION_BLOCK", "", "");
		POUController.savePOU(scale, DECLARATION, BODY);
		// Brings the just-saved text into the sync manager before the export checks run on the
		// POU.
		SyncManager.getInstance().updateWithAllClosedPOUs(scale.getProject(), Collections.<POU> singletonList(scale));

		// the export handler's checks
		List<ILibraryElementExporter> exporters = ExtensionPointUtils.getAllLibraryElementExporters();
		// The test uses exporters.get(0), so a second registered exporter fails here rather than
		// letting the wrong one be checked.
		assertEquals(1, exporters.size());
		// The exporter's error message is the assertion message, shown only when validation fails.
		assertTrue(exporters.get(0).validate(scale).getErrorMessage(), exporters.get(0).validate(scale).isOK());
		// OK is the status the export handler needs before it opens the wizard; the last test
		// shows the other case.
		assertEquals(IDependencyProvider.ExportStatus.OK, LibraryElementDependencyUtils.areExportConditionsMet(scale));

		// the wizard's model, filled as its pages do for a standard user, and its finish
		ExportLibraryElementModel model = new ExportLibraryElementModel(scale);
		model.setCSMode(false);
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		// The checksum, firmware, editors and PAS version below come from the model, which derives
		// them from the POU; the checksum is checked again in the target project.
		element.setType(scale.getDisplayName());
		element.setElementName(scale.getDisplayName());
		element.setElementType(model.getElementType());
		element.setToolInterfaceName("Scaling block");
		element.setDescription("Scaling block");
		// Version 1.2 with type Scale gives the expected file name Scale-1-2.zip below.
		element.setVersion("1.2");
		element.setManufacturerName("Acme");
		element.setFsChecksum(model.getDisplayChecksum());
		element.setMinFirmwareVersion(model.getMinFirmwareVersion());
		element.setUsedEditors(model.getUsedEditors());
		element.setMinPASVersion(model.getMinPASVersion());
		model.setLibraryElement(element);
		// One attach point per block variable, with the point type the model chose; for Scale this
		// ends up as inValue/InConnectionPoint and outValue/OutPoint.
		for (ExportLibraryElementModel.Variable var : model.getVars()) {
			model.createAttachPoint(element, var, var.pointType);
		}
		IPath exportFolder = Path.fromOSString(folder.newFolder("export").getPath());
		ExportResult result = model.writeElement(exportFolder);
		assertTrue(result.isSuccessful());
		IPath elementFile = exportFolder.append("Scale-1-2.zip");
		assertTrue(elementFile.toFile().isFile());

		// the import handler and its dialog
		LibraryElement loaded = ImportElementDialog.loadLibraryElement(elementFile);
		assertNotNull(loaded);
		assertEquals("Scaling block", loaded.getToolInterfaceName());
		ImportLibraryElementsModel importModel = new ImportLibraryElementsModel();
		importModel.addElementsToImportList(Collections.singletonList(loaded));
		// On failure, the assertion message is the import model's status text for the element.
		assertTrue(importModel.getStatusText(loaded), importModel.isImportable(loaded));
		Library library = importModel.importElements(importModel.getElements());
		ImportElementDialog.cleanup();
		// getElementById returns a list, so size 1 also rules out a duplicate import.
		assertEquals(1, library.getElementById(loaded.getId()).size());

		// another project uses it: a program of it calls the block, is saved and parsed as the
		// editor does it, and the block comes into the project library with a library POU
		IPasProject target = manager.createProject(projects, "Target", true, "", "");
		manager.setProjectActive(target);
		POUContainer targetPous = (POUContainer) target.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(targetPous, "Main", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(main, MAIN_DECLARATION, MAIN_BODY);
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		// The step that is expected to bring the used block into the target project's library.
		LogicUtils.notifyLibraryOfUsedElements(main);

		Library targetLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(target.getEclipseProject());
		// Looked up by the id of the loaded element, so the id must be kept through import and
		// use.
		List<LibraryElement> imported = targetLibrary.getElementById(loaded.getId());
		assertEquals(1, imported.size());
		LibraryElement inTarget = imported.get(0);
		assertEquals("1.2", inTarget.getVersion());
		assertEquals(model.getDisplayChecksum(), inTarget.getFsChecksum());
		List<String> points = new ArrayList<String>();
		for (AttachPoint point : inTarget.getAttachPoints()) {
			points.add(point.getVarName() + ":" + point.getVarType() + ":" + point.getPointType().getName());
		}
		// Order, names, types and point types must all match the attach points built before the
		// export.
		assertEquals("[inValue:INT:InConnectionPoint, outValue:INT:OutPoint]", points.toString());
		List<String> content = new ArrayList<String>();
		for (EObject object : inTarget.getContent()) {
			// Assumes every content object is a Program.
			content.add(((Program) object).getName());
		}
		assertEquals("[Scale]", content.toString());
		Program libraryPou = ProjectNavigation.getPOUByName(target.getModel(), "Scale");
		// The Scale found in the target model is the library copy, not a project POU.
		assertTrue(libraryPou.isInLibrary());

		AstController targetAst = AstControllerFactory.getInstance().getAstController(main.getProject());
		PElem mainElem = targetAst.getElemById(main.getId());
		// On failure, the message prints the error list; zero errors means Main resolved Scale.
		assertEquals(String.valueOf(targetAst.collectErrors(mainElem).getError()), 0,
				targetAst.collectErrors(mainElem).getError().size());
	}

	/**
	 * Builds the element in memory only, with no file, to check the version rule alone: 1.5.0 is
	 * below 2.1.0.
	 */
	@Test
	public void anElementForAnOlderProgramVersionIsImportable() throws Exception {
		// the program is 2.1.0; an element that needs 1.5.0 or later fits it
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setId("OLD_SCALE");
		element.setType("OldScale");
		element.setElementName("OldScale");
		element.setVersion("1.0");
		element.setMinPASVersion("1.5.0");
		ImportLibraryElementsModel importModel = new ImportLibraryElementsModel();
		importModel.addElementsToImportList(Collections.singletonList(element));
		assertTrue(importModel.getStatusText(element), importModel.isImportable(element));
	}

	@Test
	public void aPouWithExternalVariablesIsNotExported() throws Exception {
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getPath(), "Valves", true, "", "");
		manager.setProjectActive(project);
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program valve = (Program) POUController.newPOU(pous, "Valve", POULanguage.ST, "FUNCTION_BLOCK", "", "");
		// The VAR_EXTERNAL section with gOpen is what makes the export check fail; the body only
		// writes the input into it.
		POUController.savePOU(valve, "FUNCTION_BLOCK Valve\r\nVAR_INPUT\r\n\topen : BOOL;\r\nEND_VAR\r\n"
				+ "VAR_EXTERNAL\r\n\tgOpen : BOOL;\r\nEND_VAR\r\n", "gOpen := open;\r\nEND_FUNCTION_BLOCK");
		// Synced before the check, as in the round trip test.
		SyncManager.getInstance().updateWithAllClosedPOUs(valve.getProject(), Collections.<POU> singletonList(valve));

		// what the export handler shows as "contains external variables" instead of opening the wizard
		assertEquals(IDependencyProvider.ExportStatus.CONTAINS_EXTERNAL_VARS, LibraryElementDependencyUtils.areExportConditionsMet(valve));
	}
}
