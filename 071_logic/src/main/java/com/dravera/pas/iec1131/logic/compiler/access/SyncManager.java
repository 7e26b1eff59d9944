package com.dravera.pas.iec1131.logic.compiler.access;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

/**
 * Single shared entry point that pushes POU sources into the project's AST controller and then
 * tells registered listeners to resync.
 */
public class SyncManager {

	private static Logger logger = null;
	/**
	 * Listeners are held in a static set, so every registration outlives any one instance and is
	 * notified by every update; a listener added twice is stored once.
	 */
	private static Set<ISyncManagerListener> _listeners = new HashSet<ISyncManagerListener>();
	private static SyncManager _sManager;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(SyncManager.class);

		return logger;
	}

	private SyncManager() {
	}

	/**
	 * Lazy creation is not synchronized, so two threads calling this at the same time can each
	 * build a separate instance.
	 */
	public static SyncManager getInstance() {
		if (_sManager == null)
			_sManager = new SyncManager();
		return _sManager;
	}

	/**
	 * Returns the AST controller of the given project (or of the active project if none is given),
	 * creating it if it does not exist yet.
	 * 
	 * @param project
	 * @return
	 */
	@Deprecated
	public static AstController getAstInterface(Project project) {
		// A null project falls back to the active project; if there is none either, the result is
		// null and callers that dereference it will throw.
		if (project == null)
			project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null) {
			AstController ast = AstControllerFactory.getInstance().getAstController(project);
			// Creates the controller on first use, rooted at the library's root element, so later
			// calls on the same project get the same controller.
			if (ast == null) {
				LibElement element = Library.getInstance().getRootElement();
				return AstControllerFactory.getInstance().createAstController(project, element);
			} else
				return ast;
		} else
			return null;
	}

	/**
	 * Function To Update AST With The Closed POU (given as input) AND NO Open Editors
	 * 
	 * @param project
	 * @param pou
	 */
	public void updateASTWithClosedPOU(Project project, POU pou) {
		// An empty editor list is passed instead of null because updateAndSyncWithAST iterates the
		// editors without a null check.
		List<IEditorPart> openedEditors = new ArrayList<IEditorPart>();
		List<POU> closedPOUs = new ArrayList<POU>();
		closedPOUs.add(pou);

		updateAndSyncWithAST(project, closedPOUs, openedEditors);
	}

	/**
	 * Functions checks whether this POU is opened in any of the editors or not. If it is opened in any of the editor, then it is replaced with the string containing codes in
	 * the editor. Else the input POU is updated in the AST
	 * 
	 * @param project
	 * @param pou
	 */
	public void updateWithEitherClosedOrOpened(Project project, POU pou) {
		// A null reference means no editor holds this POU, so the stored model is used rather than
		// editor text.
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		// Means that POU is closed
		if (ref == null)
			updateASTWithClosedPOU(project, pou);
		else {
			// POU is opened. Update the AST with the contents of its editors
			EditorCollection editorCollection = (EditorCollection) ref.getEditor(false).getAdapter(EditorCollection.class);
			// All parts of the collection are sent, so both the variable section and the code
			// section come from the editor contents.
			List<IEditorPart> editors = editorCollection.getEditorParts();
			updateWithAllOpenEditors(project, editors);
		}
	}

	/**
	 * Function To Update AST With All Closed POUs AND No Open Editors
	 * 
	 * @param project
	 * @param closedPOUs
	 */
	public void updateWithAllClosedPOUs(Project project, List<POU> closedPOUs) {
		ArrayList<IEditorPart> openedEditors = new ArrayList<IEditorPart>();
		updateAndSyncWithAST(project, closedPOUs, openedEditors);
	}

	/**
	 * Function To Update AST With All Opened Editors AND No Closed POUs
	 * 
	 * @param project
	 * @param editors
	 */
	public void updateWithAllOpenEditors(Project project, List<IEditorPart> editors) {
		// Closed POUs may be null here, but the editor list must not be null.
		updateAndSyncWithAST(project, null, editors);
	}

	/**
	 *  Function To Update AST With All ClosedPOUs And Open Editors - The source for each POU And Category will be added to the sources through addPOUToSources(). - After collecting all the sources, whole bunch of sources is updated
	 * to AST
	 * 
	 * @param project
	 * @param closedPOUs
	 * @param editors
	 */
	public void updateAndSyncWithAST(Project project, List<POU> closedPOUs, List<IEditorPart> editors) {
		/* Returning Immediately If No Open Editors And No input POUs */
		if (!(closedPOUs == null || closedPOUs.isEmpty()) || !editors.isEmpty()) {
			// Closed POUs come first and then editor sections; only the sources gathered here are
			// sent in a single update.
			Sources sources = new Sources();
			/* Adding All POUs To The Sources To Be Updated */
			if (closedPOUs != null)
				for (POU pou : closedPOUs) {
					// Library POUs are skipped so that closed-POU updates never resubmit library
					// sources.
					if (!pou.isInLibrary()) {
						AccessHalUtility.addPOUToSources(pou, sources);
					}
				}
			/* Cycling Across The Opened Editors */
			for (IEditorPart editor : editors) {
				if (editor instanceof ASourceEditor) {
					POU pou = (POU) ((ASourceEditor) editor).getPOU();
					String section = SourceFileUtils.getOpenEditorSources((ASourceEditor) editor);
					// An editor whose id matches the code section supplies only the code text; any
					// other editor supplies only the variable text, and the missing half is passed
					// as null.
					if (((ASourceEditor) editor).getPouHalId().equalsIgnoreCase(EditorSections.CODE_SECTION.name()))
						AccessHalUtility.addPOUToSources(pou, null, section, sources);
					else
						AccessHalUtility.addPOUToSources(pou, section, null, sources);
				}
			}

			AstController astController = getAstInterface(project);
			update(astController, sources);
		}
	}

	/**
	 * Updates the AST with the variable section (first key) and code section (first value) of the given map
	 * 
	 * @param pou
	 * @param varCode
	 */
	public void updateWithASTWithStrings(POU pou, HashMap<String, String> varCode) {
		// Only the first entry in iteration order is used; with a HashMap and more than one entry,
		// which pair wins is not defined. An empty map throws ArrayIndexOutOfBoundsException.
		String varSection = (String) varCode.keySet().toArray()[0];
		String codeSection = (String) varCode.values().toArray()[0];
		updateWithASTWithStrings(pou, varSection, codeSection);
	}

	/**
	 * Calls All SyncManagerListener.syncWithAST() Methods
	 */
	public void notifySyncManagerListeners() {

		for (ISyncManagerListener listener : _listeners) {
			listener.syncWithAST();
		}
	}

	/**
	 * Updates the AST with the given variable and code sections of the POU. LD and SFC code sections are converted to text first.
	 * 
	 * @param pou
	 * @param varSection
	 * @param codeSection
	 */
	public void updateWithASTWithStrings(POU pou, String varSection, String codeSection) {
		AstController astController = getAstInterface(pou.getProject());
		Sources sources = new Sources();

		// Only Programs in LD or SFC are converted: their code section arrives as diagram XMI and
		// is turned into text before being sent to the AST. Other languages are passed unchanged.
		if (pou instanceof Program) {
			String newCodeSection = null;
			POULanguage pouLanguage = ((Program) pou).getLanguage();

			if (pouLanguage != null) {
				ProgramType pt = ((Program) pou).getType();
				switch (pouLanguage) {
				case LD:
					newCodeSection = SourceFileUtils.getCurrentModelAsText(pt, HalPouSourceUtils.getLadderDiagramFromXMIString(codeSection));
					codeSection = newCodeSection;
					break;
				case SFC:
					newCodeSection = SourceFileUtils.getCurrentModelAsText(pt, HalPouSourceUtils.getSFCDiagramFromXMIString(codeSection));
					codeSection = newCodeSection;
					break;
				case FBD:
				case IL:
				case ST:
				default:
					break;
				}
			}
		}

		AccessHalUtility.addPOUToSources(pou, varSection, codeSection, sources);
		update(astController, sources);
	}

	/**
	 * Updates the AST with the given sources and notifies the listeners
	 * 
	 * @param astController
	 * @param sources
	 */
	public synchronized void update(AstController astController, Sources sources) {
		// Synchronized so that concurrent updates reach the controller one at a time. Listeners
		// are notified even when the update throws, and the exception still propagates afterwards.
		try {
			astController.update(sources);
		} finally {
			notifySyncManagerListeners();
		}
	}

	/**
	 * Prints the given sources and the elements of the AST to standard output.
	 */
	private void printSources(AstController astController, HashMap<String, String> stSources, HashMap<String, String> ilSources, HashMap<String, String> ldSources, HashMap<String, String> varSources, HashMap<String, String> typeSources) {

		Set<String> _varSrcIDset = varSources.keySet();
		for (String varID : _varSrcIDset) {
			System.out.println("Variable ID = " + varID);
			System.out.println(varSources.get(varID));
			System.out.println("--------------------- ");
		}

		Set<String> _srcSTIDset = stSources.keySet();
		for (String srcID : _srcSTIDset) {
			System.out.println("Source ST ID = " + srcID);
			System.out.println(stSources.get(srcID));
			System.out.println("--------------------- ");
		}

		Set<String> _srcILIDset = ilSources.keySet();
		for (String srcID : _srcILIDset) {
			System.out.println("Source IL ID = " + srcID);
			System.out.println(ilSources.get(srcID));
			System.out.println("--------------------- ");
		}

		Set<String> _srcLDIDset = ldSources.keySet();
		for (String srcID : _srcLDIDset) {
			System.out.println("Source IL ID = " + srcID);
			System.out.println(ldSources.get(srcID));
			System.out.println("--------------------- ");
		}

		Set<String> _srcTypeIDset = typeSources.keySet();
		for (String srcID : _srcTypeIDset) {
			System.out.println("Source TYPE ID = " + srcID);
			System.out.println(typeSources.get(srcID));
		}

		System.out.println("<--------- My elements after an update --------> ");
		LinkedList<PElem> linkedList = astController.getElem();
		for (PElem elem : linkedList) {
			System.out.print("HAL Elem id = " + elem.getId());
			System.out.println(":   HAL Elem = " + elem);
		}
	}

	/**
	 * Function To Delete POUs From AST.
	 * 
	 * @param project
	 * @param pouIDs
	 */
	public void deleteFromAST(Project project, List<String> pouIDs) {
		// Deletion failures are logged and swallowed, including the NullPointerException raised
		// when no project and no active project exist.
		AstController astController;
		try {
			astController = getAstInterface(project);
			astController.delete(pouIDs, true);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e,e.fillInStackTrace());
		}
	}

	/**
	 * Function To Delete POU From AST.
	 * 
	 * @param project
	 * @param pouID
	 */
	public void deleteFromAST(Project project, String pouID) {
		AstController astController;
		try {
			astController = getAstInterface(project);
			astController.delete(pouID);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e,e.fillInStackTrace());
		}
	}

	/**
	 * Method to register a SyncManagerListener
	 * 
	 * @param listener
	 */
	public void addListener(ISyncManagerListener listener) {
		_listeners.add(listener);

	}

	/**
	 * Method to un register a SyncManagerListener
	 * 
	 * @param listener
	 */
	public void removeListener(ISyncManagerListener listener) {
		_listeners.remove(listener);
	}

}
