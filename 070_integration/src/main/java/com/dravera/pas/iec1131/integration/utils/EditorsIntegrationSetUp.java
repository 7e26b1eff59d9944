/*
 * Builds and fills IEC 1131 model elements in a project for end-to-end tests: global variables,
 * POUs and type definitions. The addNewPOU variants create a Program, give it a name, a type, a
 * language, a protection property and source file locations, add it to a container and then set up
 * its ICM info. The populate methods write text into the element's source files, push the same
 * text into the AST through the SyncManager singleton, and save. For POUs the order is write, AST
 * update, problem markers, then savePOU, which also renames and notifies.
 */
package com.dravera.pas.iec1131.integration.utils;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.Date;
import java.util.HashMap;

/**
 * End to End test utilities
 *
 */
public class EditorsIntegrationSetUp {

	/**
	 * Returns the global variables of the project, creating them if missing
	 */
	public static GlobalVariables addNewGlobalVariables(final Project project, final String globalVarFileLocation) {
		// Get global variables - here there is an assumption that if global variables are null then create it
		GlobalVariables globalVars = (GlobalVariables) project.getChild(GlobalVariables.class);

		// Existing global variables are returned untouched, so globalVarFileLocation only takes
		// effect when a new element is created.
		if (globalVars == null) {
			globalVars = ProgFactory.eINSTANCE.createGlobalVariables();
			globalVars.setCreationDate(new Date());
			globalVars.setLastModificationDate(new Date());
			globalVars.setName("Global Variables");
			globalVars.setSourceFileLocation(globalVarFileLocation);

			IEC1131TEDUtils.addToProject(project, globalVars);
		}
		return globalVars;
	}

	public static Program addNewPOU(final Project project, final String pouName, final String programType,
			final String pouVarFileLocation, final String pouCodeFileLocation, final String language) {
		IEC1131Container pous = null;
		Program pou = null;
		// The check ignores case, so "type_literal" also selects the type-definition container and
		// factory instead of the POU container.
		if (programType.equalsIgnoreCase("TYPE_LITERAL")) {
			// Not a POU but a Typedefinition
			pous = (IEC1131Container) project.getChild(TypeContainer.class);
			pou = (Program) ProgFactory.eINSTANCE.createTypeDefinitions();
		} else {
			pous = (IEC1131Container) project.getChild(POUContainer.class);
			pou = ProgFactory.eINSTANCE.createProgram();
		}
		pou.setName(pouName);
		final ProgramType pouProgType = ProgramType.getByName(programType);
		// The type is checked after the element is built but before it is added to the model, so
		// an unknown type name throws and leaves the container unchanged.
		if (pouProgType == null) {
			throw new RuntimeException("Invalid POU Type Specified");
		}
		pou.setType(pouProgType);
		// Only "IL" (any case) gives IL; every other value, including "LD", gives ST, and a null
		// language throws a NullPointerException.
		if (language.equalsIgnoreCase("IL")) {
			pou.setLanguage(POULanguage.IL);
		} else {
			pou.setLanguage(POULanguage.ST);
		}

		POUController.createPOUProtectionProperty(pou, ProtectionStatus.NONE);

		pou.setSourceFileLocation(pouCodeFileLocation);
		pou.setVarFileLocation(pouVarFileLocation);

		IEC1131TEDUtils.addPOUToModel(pou, pous);

		setUpICM(pou);

		return pou;
	}

	public static Program addNewPOUDDT(final Project project, final String pouName, final String programType,
			final String pouVarFileLocation, final String pouCodeFileLocation, final String language) {
		final POUContainer pous = (POUContainer) project.getChild(POUContainer.class);
		final Program pou = ProgFactory.eINSTANCE.createProgram();
		pou.setName(pouName);
		final ProgramType pouProgType = ProgramType.getByName(programType);
		if (pouProgType == null) {
			throw new RuntimeException("Invalid POU Type Specified");
		}
		pou.setType(pouProgType);
		if (language.equalsIgnoreCase("IL")) {
			pou.setLanguage(POULanguage.IL);
		} else {
			pou.setLanguage(POULanguage.ST);
		}

		POUController.createPOUProtectionProperty(pou, ProtectionStatus.NONE);

		// The location parameters are ignored here; the file names come from the element id, so an
		// id of "P1" gives "P1_CODE_SECTION.pou" and "P1_VAR_SECTION.pou".
		pou.setSourceFileLocation(pou.getId() + "_CODE_SECTION.pou");
		pou.setVarFileLocation(pou.getId() + "_VAR_SECTION.pou");

		IEC1131TEDUtils.addPOUToModel(pou, pous);

		// Set up the ICM info
		setUpICM(pou);

		return pou;

	}

	/**
	 * Shared last step of every addNewPOU variant, run only after the POU has been added to its
	 * container.
	 */
	private static void setUpICM(final Program pou) {
		IEC1131TEDUtils.setUpICMInfoPOU(pou);

	}

	public static Program addNewPOUWithTask(final Project project, final String pouName, final String programType,
			final String pouVarFileLocation, final String pouCodeFileLocation, final String language) {
		final POUContainer pous = (POUContainer) project.getChild(POUContainer.class);

		final Program pou = ProgFactory.eINSTANCE.createProgram();

		POUController.createPOUProtectionProperty(pou, ProtectionStatus.NONE);

		pou.setName(pouName);
		// Unlike addNewPOU, the type returned by getByName is passed on without a null check.
		pou.setType(ProgramType.getByName(programType));
		if (language.equalsIgnoreCase("IL")) {
			pou.setLanguage(POULanguage.IL);
		} else {
			pou.setLanguage(POULanguage.ST);
		}

		// As in addNewPOUDDT, both file names are derived from the element id and the location
		// parameters are not used.
		pou.setSourceFileLocation(pou.getId() + "_CODE_SECTION.pou");
		pou.setVarFileLocation(pou.getId() + "_VAR_SECTION.pou");

		IEC1131TEDUtils.addPOUToModel(pou, pous);

		// Set up the ICM info
		setUpICM(pou);

		return pou;
	}

	/*
	 * project, pouname, type, var_filename, code_filename, code_type
	 */
	public static Program addNewPOUWithTaskDDT(final Project project, final String pouName, final String programType,
			final String pouVarFileLocation, final String pouCodeFileLocation, final String language) {

		final POUContainer pous = (POUContainer) project.getChild(POUContainer.class);
		final Program pou = ProgFactory.eINSTANCE.createProgram();
		POUController.createPOUProtectionProperty(pou, ProtectionStatus.NONE);
		pou.setName(pouName);
		pou.setType(ProgramType.getByName(programType));
		if (language.equalsIgnoreCase("IL")) {
			pou.setLanguage(POULanguage.IL);
		} else {
			pou.setLanguage(POULanguage.ST);
		}
		// This variant keeps the caller's file locations, unlike addNewPOUWithTask.
		pou.setSourceFileLocation(pouCodeFileLocation);
		pou.setVarFileLocation(pouVarFileLocation);

		IEC1131TEDUtils.addPOUToModel(pou, pous);
		setUpICM(pou);

		return pou;
	}

	/**
	 * Writes the var and code content to the POU's source files, updates the AST
	 * with the strings (for LD the code is taken as XMI from the ladder model),
	 * updates the problem markers and saves the POU.
	 */
	public static void populateInterfaceModelFromPOU(final Program pou, final String pouVarContent,
			final String pouCodeContent) {
		// The map holds one entry, keyed by the var text with the code text as its value; a null
		// var text is allowed as a HashMap key.
		final HashMap<String, String> varCode = new HashMap<String, String>();
		varCode.put(pouVarContent, pouCodeContent);

		// A null section is not written, so that file keeps its earlier content.
		if (pouVarContent != null) {
			SourceFileUtils.writeToFile(pou, EditorSections.VAR_SECTION, pouVarContent);
		}
		if (pouCodeContent != null) {
			SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, pouCodeContent);
		}

		// For LD the ladder model is read after the files are written, and its XMI replaces the
		// raw code under the same key, so the AST gets XMI instead of the given text.
		if (pou.getLanguage() == POULanguage.LD) {
			final LadderDiagram ldModel = SourceFileUtils.getLadderDiagramModel(pou);
			if (ldModel != null) {
				final String codeContent = LadderModelUtils.getLadderDiagramAsXMIString(ldModel);
				varCode.put(pouVarContent, codeContent);
			}
		}

		updateASTWithStrings(pou, varCode);

		// Update markers.
		final ProblemMarkerUtils pmu = new ProblemMarkerUtils();
		// Markers are refreshed after the AST update and before the save.
		pmu.updateProblemMarkers(pou.getProject(), pou);

		savePOU(pou);
	}

	public static void savePOU(final Program pou) {
		// The display name is taken before ensureCorrectName can change it, so notifyOfSave
		// receives the old name, the AST name and the current name.
		final String pouNameBeforeSave = pou.getDisplayName();

		final String astName = LogicUtils.ensureCorrectName(pou);

		LogicUtils.updateSafetyTypeForPOU(pou);

		LogicUtils.updateProgramType(pou);

		LogicUtils.notifyLibraryOfUsedElements(new POU[] { pou });

		// The resource is saved before listeners are notified, so notifyOfSave runs only once the
		// save call has returned.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);

		final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
		LogicUtils.notifyOfSave(project, pouNameBeforeSave, astName, pou.getDisplayName());
	}

	public static void populateInterfaceModelFromGlobalVars(final GlobalVariables globals,
			final String globalsContent) {

		final HashMap<String, String> varCode = new HashMap<String, String>();
		// Global variables have no code part, so the var text is paired with an empty string.
		varCode.put(globalsContent, "");

		// write to global section
		SourceFileUtils.writeToFile(globals, EditorSections.GLOBAL_SECTION, globalsContent);

		final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		// Here the whole project manager is saved before the AST update, the reverse of the POU
		// path, where savePOU runs last.
		pManager.save();

		updateASTWithStrings(globals, varCode);

	}

	public static void populateInterfaceModelFromTypeDefinitions(final TypeDefinitions types,
			final String typeContent) {
		final HashMap<String, String> varCode = new HashMap<String, String>();
		// Type definitions, like global variables, use the content as the key and an empty code
		// string.
		varCode.put(typeContent, "");

		// write to type section
		SourceFileUtils.writeToFile(types, EditorSections.TYPE_SECTION, typeContent);

		final IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		// As with global variables, the project is saved before the AST is updated.
		pManager.save();

		updateASTWithStrings(types, varCode);
	}

	/**
	 * Each key is read as var text and its value as code text; the populate methods always pass a
	 * single entry.
	 */
	public static void updateASTWithStrings(final POU pou, final HashMap<String, String> varCode) {

		final SyncManager syncManager = SyncManager.getInstance();

		syncManager.updateWithASTWithStrings(pou, varCode);
	}
}
