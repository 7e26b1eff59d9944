/*
 * Creates a POU from full source text given in Contents, with the language in Language and the
 * target folder in Folder. The text is split into a variable section and a code section and parsed
 * into a shared AST under the temporary id POU1; if the POU name found there is already in the
 * project, the command stops before creating anything. Otherwise it delegates to the addPOU
 * command to create an empty PROGRAM under a time-based temporary name, fills it through
 * PAS_putPOU.putPOU, and checks its AST node for a name error. On success it returns the var and
 * code text read back from the stored files.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.osgi.util.NLS;

/**
 * Implementation of the create POU command.
 *
 */
public class PAS_createPou extends BasePASAPICommand {

	/**
	 * Declares the command's namespace.
	 *
	 * @return name of command
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPou"; //$NON-NLS-1$
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/**
	 * Splits contents into sections and loads them into astController under id. Section 0 is the
	 * variable part and section 1 the code part; fewer than two sections, or an empty code
	 * section, throws PASException with the invalid-contents message. The code goes into the IL or
	 * ST map according to parserType, the other map stays empty, and both are passed to update
	 * together with the variable map. The sections are returned so the caller can reuse them when
	 * filling the POU.
	 */
	private ArrayList<String> getSectionsAndLoadPOU(final String contents, final String id, final ParserType parserType, AstController astController) throws PASException{

		// This  is  logging  code   ;)
		System.out.println("-------------------------------------"); //$NON-NLS-1$
		System.out.println(new StringBuilder("contents : ").append(contents).append(" ID :").append(id).toString()); //$NON-NLS-1$ //$NON-NLS-2$
		System.out.println("-------------------------------------"); //$NON-NLS-1$

		PouSplitter splitter = new PouSplitter();
		ArrayList<String> sections = splitter.splitPOU(contents);

		Map<String, String> ILSources = new HashMap<>();
		Map<String, String> STSources = new HashMap<>();

		if (sections.size() > 1 && sections.get(1).length() > 0) {
			if (parserType.equals(ParserType.IL)) {
				ILSources.put(new StringBuilder().append(id).toString(), sections.get(1));
			} else if (parserType.equals(ParserType.ST)) {
				STSources.put(new StringBuilder().append(id).toString(), sections.get(1));
			}

			Map<String, String> VARSources = new HashMap<>();
			VARSources.put(new StringBuilder().append(id).toString(), sections.get(0));
			astController.update(STSources, ILSources, VARSources, null);

		} else {
			throw new PASException(ResourceMessages.PASAPI_InvalidPOUContents);
		}

		return sections;
	}

	/**
	 * Starts execution of the command.
	 * <p>
	 * Return value is a hash-map:
	 * <ul>
	 * <li> "MethodResult" (Boolean) command successful (true) or not (false) </li>
	 * <li> "MethodMessage" (String) an error message </li>
	 * <li> "var" (String) the variable section</li>
	 * <li> "code" (String) the source code section</li>
	 * </ul>
	 */
	@SuppressWarnings("nls")
	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> result = new HashMap<>();
		Activator.getLogger().debug("PAS_createPou::startCommand() - Start."); //$NON-NLS-1$

		String contents = (String) getParamData().get("Contents");	 //$NON-NLS-1$
		String languageStr = (String) getParamData().get("Language"); //$NON-NLS-1$
		String folderStr = (String) getParamData().get("Folder"); //$NON-NLS-1$

		ArrayList<String> sections = null;
		// getOrCreateAstController is keyed by a fixed id over the library root, so every run of
		// this command works with the same controller and the same POU1 entry.
		AstController astController = AstControllerFactory.getInstance().getOrCreateAstController("astId", Library.getInstance().getRootElement()); //$NON-NLS-1$
		try {
			// Only "il", in any letter case, selects the IL parser; every other Language value,
			// e.g. "ST" or "st", is parsed as ST.
			sections = getSectionsAndLoadPOU(contents, "POU1", languageStr.equalsIgnoreCase("il") ? ParserType.IL : ParserType.ST, astController) ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch (PASException e) {
			// A split or parse failure returns at once with the exception message, before any POU
			// is created.
			result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			result.put("MethodMessage", e.getMessage()); //$NON-NLS-1$
			return result;
		}

		// A POU of the name the contents give is refused before the POU is made under its temporary
		// name, which would then be renamed onto the existing POU's folder.
		PElem parsedPou = astController.getElemById("POU1"); //$NON-NLS-1$
		// If no element was produced under POU1, the name clash check is skipped and creation goes
		// ahead.
		if (parsedPou != null) {
			PouNameGetter parsedName = new PouNameGetter();
			parsedPou.apply(parsedName);
			// A POU with the parsed name already in the project aborts the command before the
			// temporary POU is made.
			if (parsedName.getName() != null && ProjectNavigation.getPOUByName(parsedName.getName()) != null) {
				result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
				result.put("MethodMessage", NLS.bind(ResourceMessages.MSG_VALIDATE_ALREADY_IN_PROJECT, new Object[]{"POU", parsedName.getName()})); //$NON-NLS-1$ //$NON-NLS-2$
				return result;
			}
		}

		//Creating new POU
		Map<String, Object> paramData = null;
		// Creation is delegated to the registered addPOU command, so its own validation and result
		// map are reused here.
		IPASAPICommand command = getPASAPIManager().findCommand("pas.server.api.project.addPOU"); //$NON-NLS-1$
		// The temporary name is "POU" followed by the current time in milliseconds, which keeps it
		// apart from ordinary POU names.
		String TEMP_POU_NAME = new StringBuilder("POU").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
		paramData = createParams(TEMP_POU_NAME, languageStr, folderStr);

		// The delegate must be initialised with its parameters before startCommand; its result map
		// replaces this command's result, so an addPOU failure is returned unchanged.
		command.initialise(paramData, getPASAPIManager());
		result = command.startCommand();
		if (result.get("MethodResult").equals(Boolean.FALSE)) { //$NON-NLS-1$
			return result;
		}

		// The POU is looked up again by its temporary name to get the model object that addPOU
		// created.
		Program pou = ProjectNavigation.getPOUByName(TEMP_POU_NAME);
		if (pou == null) {
			result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			result.put("MethodMessage","PAS_putPOU :: the POU does not exist"); //$NON-NLS-1$ //$NON-NLS-2$
			return result;
		}

		//Filling the POU with code
		PAS_putPOU.putPOU(pou, sections.get(0), sections.get(1));

		// Global variable blocks skip the AST name check below.
		if (!(pou instanceof GlobalVariablesImpl)) {
			AccessHalUtility util = AccessHalUtility.getInstance();
			PElem astNode = util.getCorrrectAstNode(pou);
			if (astNode != null) {
				boolean update = true;
				// update becomes whatever hasNameError reports for the POU's AST node after the
				// code was put; when it is true, the node's name is reported as already in the
				// project.
				update = LogicUtils.hasNameError(astNode, pou);

				if (update) {
					PouNameGetter nameVisitor = new PouNameGetter();
					astNode.apply(nameVisitor);
					result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
					String expectedError = ResourceMessages.MSG_VALIDATE_ALREADY_IN_PROJECT;
					expectedError = NLS.bind(expectedError, new Object[]{"POU", nameVisitor.getName()}); //$NON-NLS-1$
					result.put("MethodMessage", expectedError); //$NON-NLS-1$
					return result;
				}
			}
		}

		//Returning the results
		result.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$ 
		// The var and code values are read back from the POU's files rather than taken from the
		// input, so they show what was actually stored.
		IFile file = pou.getFolder().getFile(pou.getVarFileLocation());
		result.put("var",HalPouSourceUtils.loadFileContents(pou.getId(), EditorSections.VAR_SECTION.name(), file, new StringBuffer())); //$NON-NLS-1$
		IFile codefile = pou.getFolder().getFile(pou.getSourceFileLocation());
		result.put("code",HalPouSourceUtils.loadFileContents(pou.getId(), EditorSections.CODE_SECTION.name(), codefile, new StringBuffer())); //$NON-NLS-1$
		Activator.getLogger().debug("PAS_creatPeOU::startCommand() - Finish."); //$NON-NLS-1$

		return result;
	}

	/**
	 * Builds the parameter map for addPOU: the type is always PROGRAM with an empty comment and
	 * return type, while language and folder pass through unchanged.
	 */
	@SuppressWarnings("nls")
	private Map<String, Object> createParams(String POUName, String language, String folder) {
		final Map<String, Object> paramData = new HashMap<>();
		paramData.put("Name", POUName);
		paramData.put("Language", language);
		paramData.put("POUType", "PROGRAM");
		paramData.put("Comment",""); //$NON-NLS-1$
		paramData.put("Folder",folder); //$NON-NLS-1$
		paramData.put("ReturnType", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return paramData;
	}

}
