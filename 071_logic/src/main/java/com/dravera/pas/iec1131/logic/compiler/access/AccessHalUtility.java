/*
 * Connects the project's POU model with the parsed AST held by per-project AST controllers. POUs
 * are turned into keyed source texts, with ladder and SFC programs first rendered to text, and fed
 * to a controller's update. Elements and their var, code, global or type sections are then found
 * by POU id, or by name for library function blocks and programs. Controllers come from
 * AstControllerFactory by project, using the active project when a POU has none, and some paths
 * create one with the library root element. Helpers also collect GUI errors for a node, map safety
 * status into model form and read files into strings.
 */
package com.dravera.pas.iec1131.logic.compiler.access;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.GUIErrorVisitor;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter.SAFESTATUS;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.SFCSourceGenerator;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class AccessHalUtility {

	/**
	 * Created on the first getLogger call rather than when the class loads.
	 */
	private static Logger logger = null;

	/**
	 * @return plugin logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(AccessHalUtility.class);
		}
		return logger;
	}

	/**
	 * Used for an empty or whitespace-only global variables section, so the VAR parser receives a
	 * declaration block instead of blank text.
	 */
	private static final String VAR_GLOBAL_PLACEHOLDER = "VAR_GLOBAL\nEND_VAR";
	/**
	 * Shared instance; the class has no instance fields, so every caller of getInstance works with
	 * the same stateless object.
	 */
	private static AccessHalUtility _sUtility;

	public static AccessHalUtility getInstance() {
		if (_sUtility == null) {
			_sUtility = new AccessHalUtility();
		}
		return _sUtility;
	}

	/**
	 * @param pElem
	 *            AST element to look into
	 * @param section
	 *            section of interest
	 * @return the matching section of the element, or null
	 */
	public PSection getCorrectAstSection(PElem pElem, EditorSections section) {
		PSection node = null;
		// A null element or an element type not tested below falls through every branch and yields
		// null. For POU, function and unrecognised elements a section other than code or var also
		// yields null; for example, GLOBAL_SECTION on an APouElem returns null.
		if (pElem instanceof APouElem) {
			APouElem apouElem = (APouElem) pElem;
			if (section.equals(EditorSections.CODE_SECTION))
				node = apouElem.getPou().getCodeSection();
			else if (section.equals(EditorSections.VAR_SECTION))
				node = apouElem.getPou().getVarSection();
		} else if (pElem instanceof AFunctionElem) {
			AFunctionElem apouElem = (AFunctionElem) pElem;
			if (section.equals(EditorSections.CODE_SECTION))
				node = apouElem.getCodeSection();
			else if (section.equals(EditorSections.VAR_SECTION))
				node = apouElem.getVarSection();
		} else if (pElem instanceof AGlobalDeclarationsElem) {
			AGlobalDeclarationsElem elem = (AGlobalDeclarationsElem) pElem;
			// The requested section is ignored here: a global declarations element always answers
			// with its var section.
			node = elem.getVarSection();
		} else if (pElem instanceof ATypesElem) {
			ATypesElem elem = (ATypesElem) pElem;
			// Likewise a types element always answers with its type section, whatever was asked.
			node = elem.getTypeSection();
		} 
		else if(pElem instanceof AUnrecognisedElem) {
			AUnrecognisedElem unrecogElem = (AUnrecognisedElem) pElem;
			if (section.equals(EditorSections.CODE_SECTION))
				node = unrecogElem.getCodeSection();
			else if (section.equals(EditorSections.VAR_SECTION))
				node = unrecogElem.getVarSection();
		}
		
		return node;
	}
	
	public PSection getCorrrectAstSection(POU pou, EditorSections section) {
		// Defaults to consulting library elements first.
		return getCorrrectAstSection(pou, section, true);
	}
	
	public PSection getCorrrectAstSection(POU pou, EditorSections section, boolean caresAboutlibrary) {
		Project project = pou.getProject();
		// A POU not attached to a project is resolved against the active project.
		if (project==null) project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		
		AstController controller = AstControllerFactory.getInstance().getAstController(project);
		// library function blocks and programs are looked up by name among the library elements
		if (controller.getAstRoot().getLibelem() != null && caresAboutlibrary) {
			if (controller.getLibManager().getAllLibFBs().contains(pou.getName())) {
				for (PElem libElem : controller.getAstRoot().getLibelem()) {
					String libName = null;
					PSection varSection = null;
					if (libElem instanceof APouElem) {
						if (((APouElem) libElem).getPou() instanceof AFunctionblockPou) {
							libName = ((AFunctionblockPou) ((APouElem) libElem).getPou()).getName().getText();

							// Names are compared case-insensitively. The var section is returned
							// even when the code section was requested, so library POUs never
							// yield their code here.
							if (pou.getName().equalsIgnoreCase(libName)) {
								varSection = ((AFunctionblockPou) ((APouElem) libElem).getPou()).getVarSection();
								return varSection;
							}

						} else if (((APouElem) libElem).getPou() instanceof AProgramPou) {
							libName = ((AProgramPou) ((APouElem) libElem).getPou()).getName().getText();

							if (pou.getName().equalsIgnoreCase(libName)) {
								varSection = ((AProgramPou) ((APouElem) libElem).getPou()).getVarSection();
								return varSection;
							}

						}
					}
				}
			}
		}
		
		// Reached for non-library POUs, when library lookup is off, or when the name was listed
		// but no library function block or program matched it.
		PElem pElem = controller.getElemById(pou.getId());
		PSection node = getCorrectAstSection(pElem, section);
		return node;
	}

	

	/**
	 * Parses the given POU into the given AST controller.
	 * 
	 * @param pou
	 * @param astController
	 */
	public static void parseSinglePOU(POU pou, AstController astController) {
		// The controller is updated with a Sources object holding only this POU's texts.
		Sources sources = new Sources();
		addPOUToSources(pou, sources);
		astController.update(sources);
	}

	public static void addPOUToSources(POU pou, Sources sources) {
		// Chooses where the source text comes from. Ladder programs render their diagram model to
		// text, SFC programs generate text from the SFC diagram, and other programs use the
		// editor's var and code sections.
		if(pou instanceof Program) {
			if(((Program) pou).getLanguage() == POULanguage.LD) {
				ProgramType pt = ((Program) pou).getType();
				
				addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION),
						SourceFileUtils.getCurrentModelAsText(pt, SourceFileUtils.getLadderDiagramModel((Program) pou)),	
						sources);
			} else {
				if(((Program) pou).getLanguage() == POULanguage.SFC) {
					ProgramType pt = ((Program) pou).getType();
					SFCDiagram sfcModel = SourceFileUtils.getSfcDiagramModel(pou);
					SFCSourceGenerator sfcTextGen = new SFCSourceGenerator();
					String codeSection = sfcTextGen.generateSFCSource(sfcModel, pt);
					addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION), codeSection, sources);
				}
				else if (pou instanceof TypeDefinitions) {
					// Type definitions contribute only their type section; no code text is passed.
					addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.TYPE_SECTION), null, sources);
				} else {
					addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION),
							SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION), sources);
				}
			} 
		} else if(pou instanceof GlobalVariables) {
			// Global variables contribute only the global section.
			addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.GLOBAL_SECTION), null, sources);
		}
		 else {
			// Any other POU contributes only its var section.
			addPOUToSources(pou, SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION), null, sources);
		}
	}

	/**
	 * Adds the given sections of the POU to the source object.
	 * 
	 * @param pou
	 * @param varSection
	 *            declaration section of the POU
	 * @param codeSection
	 * @param sources
	 */
	public static void addPOUToSources(POU pou, String varSection, String codeSection, Sources sources) {
		// A null POU adds nothing.
		if(pou != null) {
			if (pou instanceof TypeDefinitions) {
				// Keyed by the bare POU id and parsed with the TYPE parser.
				sources.addSource(pou.getId(), ParserType.TYPE, varSection);
			} else if(pou instanceof Program) {
									
				Program program = (Program) pou;

				if (varSection != null) {
					// Var and code get separate keys so both parts of one program are kept as two
					// sources; for a POU with id "P1" the keys are "P1_VAR_SECTION" and
					// "P1_CODE_SECTION".
					sources.addSource(pou.getId() + "_" + EditorSections.VAR_SECTION.name(), ParserType.VAR, varSection);
				}

				if (codeSection != null) {
					// The code parser follows the program's language; getParserType returns null
					// for any language other than IL, SFC, ST and LD.
					sources.addSource(pou.getId() + "_" + EditorSections.CODE_SECTION.name(), AccessHalUtility.getParserType(program.getLanguage()),
							codeSection);
				}
			} else if(pou instanceof GlobalVariables) {
				if(varSection != null) {
					// Empty or blank text is swapped for the placeholder; a null section adds
					// nothing.
					if(varSection.trim().isEmpty()) {
						sources.addSource(pou.getId(), ParserType.VAR, VAR_GLOBAL_PLACEHOLDER);
					} else {
						sources.addSource(pou.getId(), ParserType.VAR, varSection);
					}
				}
			} else {
				if(varSection != null) {
					// Remaining POU kinds are parsed with the TYPE parser under the bare id.
					sources.addSource(pou.getId(), ParserType.TYPE,varSection);
				}
			}
		}
	}

	public static ParserType getParserType(POULanguage language) {
		// A null language throws NullPointerException at this switch.
		switch (language) {
		case IL:
			return ParserType.IL;
		case SFC:
			return ParserType.SFC;
		case ST:
			return ParserType.ST;
		case LD:
			return ParserType.LD;
		default:
			break;
		}
		return null;
	}

	/**
	 * Reads the given file and returns its content.<br/>
	 * 
	 * @param inFileName
	 *            name of the file to read
	 * @return The content of the given file<br/>
	 *         Returns null if the given name is null.<br/>
	 *         Returns null if exceptions occur when reading content of the
	 *         given file.<br/>
	 */
	@SuppressWarnings("resource")
	public static String readFileIntoString(String inFileName) {

		// Stays null when any exception occurs, including a null file name, which FileReader
		// rejects.
		String retString = null;

		String fileName = inFileName;
		try {
			StringBuffer fileData = new StringBuffer(1000);
			// FileReader decodes with the platform default charset.
			BufferedReader reader = new BufferedReader(new FileReader(fileName));
			char[] buf = new char[1024];
			int numRead = 0;
			// Reads in chunks of up to 1024 characters, appending only the count actually read,
			// until read returns -1 at end of file.
			while ((numRead = reader.read(buf)) != -1) {
				fileData.append(buf, 0, numRead);
			}
			reader.close();
			retString = fileData.toString();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return retString;
	}
	
	public PSection getCorrrectAstSection(POU pou, String sectionString) {
		// A null controller makes the overload derive one from the POU's project.
		return getCorrrectAstSection( pou,  sectionString, null);
	}
	
	public PSection getCorrrectAstSection(POU pou, String sectionString, AstController controller) {
		if(controller == null) {
			// Creates a controller for the project if none exists yet.
			controller = getAstControllerForPOU(pou);
		}
		
		// With no controller, which happens only when none was passed and the POU is null, the
		// result is null.
		if(controller != null) {
			PElem pElem = controller.getElemById(pou.getId());
			EditorSections section = null;

			// The string is matched case-insensitively against the enum names, so "code_section"
			// selects CODE_SECTION; a string matching none leaves section null.
			if (sectionString.equalsIgnoreCase(EditorSections.CODE_SECTION.name())) {
				section = EditorSections.CODE_SECTION;
			} else if (sectionString.equalsIgnoreCase(EditorSections.VAR_SECTION.name())) {
				section = EditorSections.VAR_SECTION;
			} else if (sectionString.equalsIgnoreCase(EditorSections.GLOBAL_SECTION.name())) {
				section = EditorSections.GLOBAL_SECTION;
			} else if (sectionString.equalsIgnoreCase(EditorSections.TYPE_SECTION.name())) {
				section = EditorSections.TYPE_SECTION;
			}
			PSection node = getCorrectAstSection(pElem, section);
			return node;
		}
		return null;
	}
	
	public AstController getAstControllerForPOU(POU pou) {
		if(pou != null) {
			Project project = pou.getProject();
			// Same active-project fallback as the section lookups.
			if (project==null) project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			return getASTController(project);
		} else {
			return null;
		}
	}
	
	public PElem getCorrrectAstNode(POU pou) {
		PElem pElem = null;
		if(pou != null) {
			// Unlike getAstControllerForPOU, this uses the POU's own project with no
			// active-project fallback and creates no controller.
			AstController controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
			
			if(controller != null) {
				pElem = controller.getElemById(pou.getId());
				
				if (pElem==null){
					// An id miss falls back to a library element with the POU's name.
					pElem = controller.getLibElemByName(pou.getName());
				}
			}
		}
		return pElem;
	}
	
	public Set<PElem> getCorrrectAstNodes(Set<? extends POU> pous) {
		Set<PElem> pElems = new HashSet<PElem>();
		// Null POUs and POUs with no AST element are skipped; the set keeps each element once even
		// if several POUs resolve to it.
		for(POU pou : pous) {
			if(pou != null) {
				PElem elem = getCorrrectAstNode(pou);
				if(elem != null) {
					pElems.add(elem);
				}
			}
		}
		return pElems;
	}
	
	@Deprecated
	public PElem getCorrrectAstNode(Project project, String id) {
		AstController controller = getASTController(project);
		PElem pElem = controller.getElemById(id);
		return pElem;
	}
	
	/**
	 * Returns the AST controller of the project, creating one if none exists.
	 * 
	 * @param project
	 * @return
	 */
	@Deprecated
	public AstController getASTController(Project project) {
		AstController ast =  AstControllerFactory.getInstance().getAstController(project);
		// A missing controller is created for the project, seeded with the library's root element.
		if(ast == null) { 
			LibElement element = Library.getInstance().getRootElement();
			ast = AstControllerFactory.getInstance().createAstController(project, element);
		}
		return ast; 
	}
	
	/**
	 * Adds all non-library POUs of the project that are not yet in the AST.
	 * 
	 * @param project_p
	 * @param astCntrl
	 * @return
	 */
	@Deprecated
	public static synchronized AstController getAstOfSavedSrcsFromProject(IPasProject project_p, AstController astCntrl) {

		if (project_p == null) {
			// Logs and throws IllegalArgumentException, so nothing below runs for a null project.
			loggAndThrowException(new IllegalArgumentException("AccessHalUtilities.getAstOfSavedSrcsOfActiveProject() received NULL instead of project_p ... "));
		}

		ArrayList<POU> pous = new ArrayList<POU>();
		// Collects every non-library POU found anywhere under the project model.
		getHalSourceObjects(pous, project_p.getModel());

		// The semantic-error setting is toggled before the updates and toggled back afterwards;
		// the two toggles must stay paired or the controller is left in the other mode.
		astCntrl.toggleSemanticErrorSetting();
		if (pous != null) {
			for (POU pou : pous) {
				// Only POUs whose id is not yet in the AST are parsed, each with its own Sources
				// and update call.
				if (astCntrl.getElemById(pou.getId()) == null){
					Sources s = new Sources();
					AccessHalUtility.addPOUToSources(pou, s);

					astCntrl.update(s);
				}
			}
		}

		astCntrl.toggleSemanticErrorSetting();
		return astCntrl;
	}
	
	public AstController getASTControllerForFancification(POU pou) {

		AstController controller = SyncManager.getInstance().getAstInterface(pou.getProject());

		// If the shared controller's root holds no elements, a new controller built here with its
		// semantic-error setting toggled and filled only with this POU is returned instead.
		if (controller.getAstRoot().getElem() == null) {
			controller = new AstController();
			controller.toggleSemanticErrorSetting();
			AccessHalUtility.parseSinglePOU(pou, controller);
		}

		return controller;
	}

	public ArrayList<HalTextErrorGUI> getLatestErrors(TextNode astNode, Project project) {
		return getLatestErrors(astNode, project, true);
	}
	
	public ArrayList<HalTextErrorGUI> getLatestErrors(TextNode astNode, Project project, boolean includseErrorForCodeSection) {
		ArrayList<HalTextErrorGUI> halErrors = new ArrayList<>();
		
		GUIErrorVisitor visitor = new GUIErrorVisitor();
		// A null node yields an empty list.
		if(astNode != null) {
			// Errors come from the project's controller, optionally including code-section errors,
			// and the visitor extracts the text errors from them.
			HalErrorListGUI errors = AstControllerFactory.getInstance().getAstController(project).collectErrors(astNode, includseErrorForCodeSection);
			errors.accept(visitor);
			halErrors.addAll(visitor.get_TextErrors());
		}
		return halErrors;
	}
	
	public static Map<POU, Safetytype> convertStatusMapTo1131Format(Map<PElem, SAFESTATUS> pouStatusMap, AstController astController, Project project) {
		Map<POU, Safetytype> POUtoSafetyStatusMap = new HashMap<POU, Safetytype>();
		POU pou;
		// Elements without an id, or whose id matches no POU in the project, are left out of the
		// result.
		for (PElem impactedPElem : pouStatusMap.keySet()) {
			if(impactedPElem.getId() != null) {
				pou = ProjectNavigation.getPOUByID(project, impactedPElem.getId());
				if(pou != null) {
					POUtoSafetyStatusMap.put(pou, convertStatus(pouStatusMap.get(impactedPElem)));
				}
			}
		}
		return POUtoSafetyStatusMap;
	}
	
	public static Safetytype convertStatus(SAFESTATUS s) {
		// SAFE and SAFEANDSTANDARD map to their model equivalents; null or any other status gives
		// STANDARD.
		Safetytype type = Safetytype.STANDARD;
		if(s != null) {
			if(s.equals(SAFESTATUS.SAFE)) type = Safetytype.SAFE;
			else if(s.equals(SAFESTATUS.SAFEANDSTANDARD)) type = Safetytype.SAFEANDSTANDARD;
		}
		return type;
	}
	
	public PElem getCorrrectAstNodeBasedOnPOUName(POU pou) {
		PElem pElem = null;
		
		if (pou != null && pou.getName() != null) { 
			
			AstController controller = getAstControllerForPOU(pou);

			if(controller != null) {

				// The visitor walks the whole AST from the root looking for a POU with this name;
				// the result is null if none is found.
				NamedPouGetter npg = new NamedPouGetter(pou.getName());

				controller.getAstRoot().apply(npg);

				pElem = npg.getNamedPouAsElem();

			}
		}
		
		return pElem;
	}
	
	/**
	 * Logs exceptionMessage at error level via {@link AccessHalUtility#getLogger()}<br/>
	 * And then throws given exception_p
	 * 
	 * @param exception_p {@link RuntimeException}
	 */
	private static void loggAndThrowException(RuntimeException exception_p) {
		// Prints the stack trace and logs the exception before rethrowing it to the caller.
		exception_p.printStackTrace();
		getLogger().error(exception_p.getMessage(), exception_p);
		throw exception_p;
	}
	
	private static void getHalSourceObjects(Collection<POU> results, PBaseObject project) {
		List<?> list = project.getChildren();
		// A node with no children ends this branch of the recursion.
		if (list == null || list.size() == 0)
			return;
		int size = list.size();
		for (int i = 0; i < size; ++i) {
			PBaseObject obj = (PBaseObject) list.get(i);
			// Non-POU nodes such as folders are descended into; POUs are not, so nothing nested
			// under a POU is collected.
			if (!(obj instanceof POU)) {
				getHalSourceObjects(results, obj);
			}
			else if (!((POU) obj).isInLibrary()) {
				results.add((POU) obj);
			}
		}
	}

	public TextNode getTypeFromForProgramImpl(Program program) {
		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(program.getProject());
		
		TextNode type = null;
		// Looks up the program's upper-cased name among user-defined types and takes the node of
		// the first entry; a program named "Motor" is looked up as "MOTOR".
		if(astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes() != null &&
				astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(program.getName().toUpperCase()) != null &&
				astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(program.getName().toUpperCase()).get(0) != null) {
			type = astCtrlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(program.getName().toUpperCase()).get(0).getNode();
		}
		// Without a matching type, the first function definition under the same upper-cased name
		// is used; if neither exists the result is null.
		if(type == null) {
			if(astCtrlr.getFuncCollectorProxy().getAllFunctionDefinitions().get(program.getName().toUpperCase()) != null) {
				type = (TextNode) astCtrlr.getFuncCollectorProxy().getAllFunctionDefinitions().get(program.getName().toUpperCase()).get(0);
			}
		}
		
		return type;
		
	}
	
	
	
	
}
