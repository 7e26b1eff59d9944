package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.PilzReservedTypes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.DataValidator;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.gui.validation.ANameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.IPBaseObjectFinder;
import com.dravera.pas.platform.model.visitors.PBaseObjectByIdFinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Class which holds validators concerning object Names in the tree
 * 
 */
public class A61131NameValidation extends ANameValidation {

	private static Logger logger = null;
	/** Max size of a POU name. */
	public final static int POU_NAME_MAX_LENGTH = 55;
	/** Max size of a VARIABLE name. */
	public final static int VARIABLE_NAME_LENGTH = 255;
	/** Max size of a path name. */
	public final static int FOLDER_PATH_NAME_LENGTH = 244;

	/**
	 * Lazy loading of the logger
	 * 
	 * @return logger
	 */
	public static Logger getLogger() {
		// The logger is created on first use. This is not synchronized, so concurrent first calls
		// may each create one.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(A61131NameValidation.class);
		}
		return logger;
	}

	/**
	 * Check if Name is compliant with IEC1131 rules.
	 * 
	 * @param identifier
	 *            Name
	 * @return true if OK, false else
	 */
	public boolean isName1131RuleCompliant(String identifier) {

		String error = NamingObjectsValidator.isName1131RuleCompliant(identifier);

		if (error != null) {
			setErrorText(error);
			return false;
		}
		return true;
	}

	/**
	 * Check if Name is compliant with IEC1131 syntax rules.
	 * 
	 * @param identifier
	 *            name
	 * @return true if OK, false else
	 */
	public boolean isName1131SyntaxCompliant(String identifier) {

		String error = NamingObjectsValidator.isName1131SyntaxCompliant(identifier);

		if (error != null) {
			setErrorText(error);
			return false;
		}
		return true;
	}

	/**
	 * Check all name rules for a new POU object name.
	 *
	 * @param objectCopy
	 *            The POU for which to validate a name.
	 * @param name
	 *            The actual name to validate.
	 * @return <code>true</code> in case the name is valid and <code>false</code>
	 *         otherwise.
	 */
	public boolean isValid(PObject objectCopy, String name) {
		return isValid((PBaseObject) objectCopy, name);
	}

	@Override
	public boolean isValid(PBaseObject objectCopy, String name) {

		final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null) {
			// The copy is looked up by id in the active project. This lets an edited copy that is
			// not a POU itself still be validated as one when the project node with the same id is
			// a POU.
			IPBaseObjectFinder<PBaseObject> childByTypeAndIdFinder = (IPBaseObjectFinder) new PBaseObjectByIdFinder(objectCopy.getId());
			project.accept(childByTypeAndIdFinder);
			PBaseObject matchingNode = childByTypeAndIdFinder.getResult();
			// Folders are tested before POUs, so a POUContainerFolder never reaches the POU path
			// check. Any object that matches neither case falls through and is accepted.
			if (objectCopy instanceof POUContainerFolder) {
				return isFolderValid(name, (PObject) objectCopy.getParent());
			} else if (objectCopy instanceof POU || matchingNode instanceof POU) {
				// matchingNode is only dereferenced here when objectCopy is not itself a POU, and
				// in that branch the instanceof test has already ruled out null.
				return isPathAndNameValid(name, objectCopy instanceof POU ? objectCopy.getParent() : matchingNode.getParent());
			}

		}
		// Without an active project nothing can be compared, so every name passes.
		return true;
	}

	/***
	 * Validate the folder name is compliant with allowed length in the file
	 * system and other naming conditions.
	 * 
	 * @param name
	 * @param parentObject
	 * @return true if the folder name is valid, false else
	 */
	public boolean isFolderValid(String name, PObject parentObject) {
		if (name == null || name.length() == 0) {
			setErrorText(NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled, PilzTitleAreaDialog.MSG_NAME));
			return false;
		}
		if (!DataValidator.isValid(name)) {
			setErrorText(NLS.bind(PASMessages.Generic_MESSAGE_ValidCharacters, PASMessages.NewDialog_MESSAGE_Name));
			return false;
		}
		// The limit is taken on the raw file system location. For example, a parent path of 200
		// characters leaves at most 44 characters for the folder name under the 244 limit.
		int parentPathLength = parentObject.getFolder().getRawLocation().toString().length();
		if (parentPathLength + name.length() > FOLDER_PATH_NAME_LENGTH) {
			String errorMsg = NLS.bind(MSG_VALIDATE_SYSTEM_PATH_LENGTH, Integer.valueOf(FOLDER_PATH_NAME_LENGTH));
			setErrorText(errorMsg);
			return false;
		}

		// check for name already existing within the current folder level
		if (!isNameUniqueAtFolderLevel(name, parentObject)) {
			setErrorText(NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExist, name));
			return false;
		}
		// These two folder names are rejected regardless of case.
		if (name.equalsIgnoreCase(ResourceMessages.POUProtection_WriteProtectedFolder)
				|| name.equalsIgnoreCase(ResourceMessages.POUFolder_PSS)) {
			String writeProtected = ResourceMessages.POUProtection_WriteProtectedFolder;
			String pss = ResourceMessages.POUFolder_PSS;
			String message = NLS.bind(ResourceMessages.MSG_ERROR_FOLDER_ERROR, writeProtected, pss);
			setErrorText(message);
			return false;
		}
		return true;
	}

	/**
	 * Validate that the new name is unique within the new parent container
	 * hierarchy
	 *
	 * @param name
	 * @param parentObject
	 * @return true if no sibling container has the same name, false else
	 */
	public static boolean isNameUniqueAtFolderLevel(String name, PObject parentObject) {
		if (parentObject == null) {
			// no folder structure
			return true;
		}
		PObject pobj = null;
		for (Object obj : parentObject.getChildren()) {
			if (obj instanceof IEC1131Container) {
				pobj = (PObject) obj;
				// The comparison ignores case, so "Main" and "MAIN" count as the same name.
				// Children that are not IEC1131Container are skipped.
				if (pobj.getName().compareToIgnoreCase(name) == 0) {
					return false;
				}
			}
		}
		return true;
	}

	/***
	 * Check all name rules for POUs or, if isVariable is set, for Variables.
	 * 
	 * @param pouName
	 * @param isVariable
	 * @return true if the name is valid, false else
	 */
	public boolean isValid(String pouName, boolean isVariable) {
		String thePouName = pouName;
		// Empty
		if (isTextNullOrEmpty(thePouName)) {
			setErrorText(ResourceMessages.MSG_VALIDATE_NAME_FILLED);
			return false;
		}
		// IEC1131 Rule Compliant
		if (!isName1131RuleCompliant(thePouName)) {
			return false;
		}
		if (!isName1131SyntaxCompliant(thePouName)) {
			return false;
		}
		// POU-only checks run here. Variables skip the 55-character, prefix, uniqueness, library,
		// reserved type and keyword checks.
		if (!isVariable) {
			// Max 55 char
			if (thePouName.length() > POU_NAME_MAX_LENGTH) {
				String errorMsg = NLS.bind(ResourceMessages.MSG_VALIDATE_POU_NAME_GREATER, POU_NAME_MAX_LENGTH);
				setErrorText(errorMsg);
				return false;
			}
			// The length guard keeps substring(0, 3) from throwing on names shorter than three
			// characters. Names such as "pssX" are rejected too.
			if (thePouName.length() > 2 && thePouName.substring(0, 3).equalsIgnoreCase("PSS")) {
				setErrorText(ResourceMessages.NAMING_VALIDATE_STARTS_WITH_PSS);
				return false;
			}
			// POU name unique in the project
			if (!isPouNameUniqueInProject(thePouName)) {
				return false;
			}
			if (isPouNameInLibrary(thePouName)) {
				return false;
			}
			if (isPilzReservedTypes(thePouName)) {
				return false;
			}
			if (isReservedCompilerKeyword(thePouName)) {
				return false;
			}
		}


		// This runs for POUs as well, but only variables can still reach it with more than 55
		// characters. Both limits reuse the POU length message.
		if (thePouName.length() > VARIABLE_NAME_LENGTH) {
			String errorMsg = NLS.bind(ResourceMessages.MSG_VALIDATE_POU_NAME_GREATER, VARIABLE_NAME_LENGTH);
			setErrorText(errorMsg);
			return false;
		}

		// Success clears any error text left by an earlier failed call.
		setErrorText(null);
		return true;
	}

	/***
	 * Check if Pou Name is included in the Pilz Reseved Types
	 *
	 *
	 */
	private boolean isPilzReservedTypes(String thePouName) {
		for (PilzReservedTypes reserved : PilzReservedTypes.values()) {
			if (thePouName.equalsIgnoreCase(reserved.name())) {
				setErrorText(NLS.bind(ResourceMessages.NAMING_VALIDATE_SYNTAX, thePouName));
				return true;
			}
		}
		return false;
	}

	/***
	 * Check if the IEC code is compliant with the VAR parser. (E.g. containing
	 * reserved words will throw an errors)
	 */
	public boolean isReservedCompilerKeyword(String thePouName) {
		// The name is wrapped as a program header and parsed with the VAR parser. A reserved word
		// in place of the name yields a syntax error node in the tree.
		Start n = null;
		String src = "PROGRAM " + thePouName;

		// This map is filled but never handed to the parser.
		Map<String, String> VARSources = new HashMap<String, String>();
		VARSources.put(thePouName, src);
		ParserFactory factory = new ParserFactory();
		n = factory.Parse(ParserType.VAR, src);
		HasErrorVisitor errVis = new HasErrorVisitor();
		n.apply(errVis);
		if (errVis.hasError()) {
			setErrorText(NLS.bind(ResourceMessages.NAMING_VALIDATE_SYNTAX, thePouName));
			return true;
		}
		n = null;
		return false;
	}

	/**
	 * Records whether the parse tree holds at least one text syntax error node. The flag is never
	 * reset, so each parse needs a new instance.
	 */
	private class HasErrorVisitor extends DepthFirstAdapter {
		private boolean _hasError = false;

		public void caseATextSyntaxError(ATextSyntaxError node) {
			_hasError = true;
		}

		public boolean hasError() {
			return _hasError;
		}
	}

	/**
	 * Check if the POU Name is not compliant to a library element in DDT or POU
	 * Libraries
	 * 
	 * @param name
	 * 
	 */
	public boolean isPouNameInLibrary(String name) {
		boolean matchFound = false;
		// Lookups come in three stages: the project's library elements, the default system
		// library, and finally library POUs and data types. Each stage runs only while no match
		// has been found yet.
		AstController astController = AstControllerFactory.getInstance()
				.getAstController(PlatformLogicPlugin.getProjectManager().getActiveProject());
		if (astController != null) {
			matchFound = (astController.getLibElemByName(name) != null);
		}
		// System Libraries
		Predicate<? super LibraryElement> libElemIdMatcherPredicate = e -> name.equalsIgnoreCase(e.getId());
		Library systemLibrary = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();

		if (!matchFound && systemLibrary != null) {

			List<LibraryElement> libraryElements = systemLibrary.getElements();

			matchFound = libraryElements.parallelStream().anyMatch(libElemIdMatcherPredicate);
			if (matchFound) {
				setErrorText(ResourceMessages.MSG_LIB_NAME_CLASH_DETECTED);
			}

		}

		// POUs and data types available from libraries
		if (!matchFound) {
			LibElement element = com.dravera.pas.platform.library.proxy.Library.getInstance().getRootElement();
			AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(
					Objects.isNull(astController) ? new AstController(element) : astController);
			List<String> allAvailableDDTs = dtGetter.getAllAvailableLibraryPOUsDTs();
			for (String type : allAvailableDDTs) {
				if (name.equalsIgnoreCase(type)) {
					matchFound = true;
				}
			}
		}

		// The same message may already have been set by the system library stage. Setting it again
		// is harmless.
		if (matchFound) {
			setErrorText(ResourceMessages.MSG_LIB_NAME_CLASH_DETECTED);
		}

		return matchFound;
	}

	@Override
	public boolean isValid(String name) {
		return isValid(name, false);
	}

	@Override
	public boolean isNameUniqueAtProjectLevel(PBaseObject pastedObject) {
		// POU name uniqueness is checked by isValid through isPouNameUniqueInProject.
		return true;
	}

	/***
	 * Check if the POU/DDT Name is already defined globally in the project
	 * 
	 * @param name
	 * @return true if the name is not yet used in the project, false else
	 */
	private boolean isPouNameUniqueInProject(String name) {
		Program pouOrType = ProjectNavigation.getPOUOrTypeFromName(name);
		if (pouOrType != null) {
			// The message names the existing kind, data type or POU, depending on whether the
			// clash is a type definition.
			String placeHolder = (pouOrType instanceof TypeDefinitionsImpl) ? ResourceMessages.DDT_PlaceHolder
					: ResourceMessages.POU_PlaceHolder;
			String errorMsg = NLS.bind(ResourceMessages.MSG_VALIDATE_ALREADY_IN_PROJECT, placeHolder, name);
			setErrorText(errorMsg);
			return false;
		}
		return true;
	}
}
