/*
 * Opens, finds, refreshes and closes workbench editors for POUs, and keeps each POU's source
 * resource, syntax tree, problem markers and editor title images in step with what the user edits.
 * setUpEditorInput picks an input and editor id from the POU's kind, and openEditor shows that
 * input on the active page. getCurrentEditorRef scans the open editors for the one that shows a
 * given POU, and most other methods build on that lookup: dirty checks, closing, saving, and
 * deciding whether the syntax tree must be updated. The refresh methods write sources through
 * POUController, push them through SyncManager, and then refresh markers and titles. The refresh
 * methods are static synchronized, so they serialize on the class lock.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compare.CompareItemsCollection;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public class EditorController {
	/**
	 * Created on the first call to getLogger rather than at class load.
	 */
	private static Logger logger = null;

	/**
	 * Returns the shared logger and builds it from PlatformCorePlugin the first time it is asked
	 * for.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(EditorController.class);
		}
		return logger;
	}

	/**
	 * A PartInitException is logged and printed but not rethrown, so callers cannot tell whether
	 * the editor opened.
	 */
	public static void openEditor(IEditorInput editorInput, String editorID) {
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(editorInput, editorID);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	/**
	 * Only the first key of the map built by setUpEditorInput is used, so the POU must be of a
	 * kind that produces an entry there.
	 */
	public static void openEditor(POU pou) {
		try {
			HashMap<IEditorInput, String> setUpEditorInput = setUpEditorInput(pou);
			Set<IEditorInput> editorInputSet = setUpEditorInput.keySet();
			IEditorInput editorInput = editorInputSet.iterator().next();
			String editorID = setUpEditorInput.get(editorInput);

			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(editorInput, editorID);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	/**
	 * Maps the POU's kind to an input: TypeDefinitions get a single input on the type section,
	 * Programs get a split input with a variable half and a code half, and GlobalVariables get a
	 * single input on the global section. The GlobalVariables test is a separate if rather than an
	 * else-if. Any other kind yields an empty map.
	 */
	public static HashMap<IEditorInput, String> setUpEditorInput(POU pou) {
		HashMap<IEditorInput, String> info = new HashMap<IEditorInput, String>();
		IEditorInput edInput = null;
		if (pou instanceof TypeDefinitions) {
			String editorId = EditorClassNames.TYPE_EDITOR;
			edInput = new POUEditorInput(pou);
			((POUEditorInput) edInput).setFile(SourceFileUtils.getEditorFile(pou, EditorSections.TYPE_SECTION));
			((POUEditorInput) edInput).setType(pou.getObjectType());
			((POUEditorInput) edInput).setEditorClassName(EditorClassNames.TYPE_EDITOR);
			info.put(edInput, editorId);

		} else if (pou instanceof Program) {
			String editorId = EditorClassNames.SPLIT_EDITOR;
			// getCurrentEditorRef later reads the second input of a split editor and casts it to
			// POUEditorInput to learn which POU the editor shows.
			SplitEditorInputHelper helper = new SplitEditorInputHelper(newTopEditorInput(pou), newBottomEditorInput(pou));
			edInput = new SplitEditorInput(helper);
			info.put(edInput, editorId);
		}
		if (pou instanceof GlobalVariables) {
			String editorId = EditorClassNames.GLOBAL_EDITOR;
			edInput = new POUEditorInput(pou);
			((POUEditorInput) edInput).setFile(SourceFileUtils.getEditorFile(pou, EditorSections.GLOBAL_SECTION));
			((POUEditorInput) edInput).setType(pou.getObjectType());
			((POUEditorInput) edInput).setEditorClassName(EditorClassNames.GLOBAL_EDITOR);
			info.put(edInput, editorId);
		}
		return info;
	}
	
	/**
	 * The variable half's type string is the VAR_SECTION name, not the POU's object type as in the
	 * single-section inputs.
	 */
	private static POUEditorInput newTopEditorInput(POU pou) {
		POUEditorInput varInput = new POUEditorInput(pou);
		varInput.setFile(SourceFileUtils.getEditorFile(pou, EditorSections.VAR_SECTION));
		varInput.setEditorClassName(EditorClassNames.VAR_EDITOR);
		varInput.setType(EditorSections.VAR_SECTION.toString());
		return varInput;
	}
			
	/**
	 * Casts to Program, so it is only valid for programs. The file is always the code section,
	 * while the type literal and editor class follow the program's language. A language other than
	 * ST, IL, LD or SFC leaves both unset.
	 */
	private static POUEditorInput newBottomEditorInput(POU pou) {
		POUEditorInput bottomInput = new POUEditorInput(pou);
		bottomInput.setFile(SourceFileUtils.getEditorFile(pou, EditorSections.CODE_SECTION));
		if(((Program) pou).getLanguage().equals(POULanguage.ST)){
			bottomInput.setType(POULanguage.ST.getLiteral());
			bottomInput.setEditorClassName(EditorClassNames.ST_EDITOR);
		}
		else if(((Program) pou).getLanguage().equals(POULanguage.IL)){
			bottomInput.setType(POULanguage.IL.getLiteral());
			bottomInput.setEditorClassName(EditorClassNames.IL_EDITOR);
		}
		else if(((Program) pou).getLanguage().equals(POULanguage.LD)){
			bottomInput.setType(POULanguage.LD.getLiteral());
			bottomInput.setEditorClassName(EditorClassNames.LD_EDITOR);
		}
		else if(((Program) pou).getLanguage().equals(POULanguage.SFC)){
			bottomInput.setType(POULanguage.SFC.getLiteral());
			bottomInput.setEditorClassName(EditorClassNames.SFC_EDITOR);
		}		
		return bottomInput;
	}

	/**
	 * Prefers the active window. If none is active, for example when no window has focus, it falls
	 * back to the first workbench window. It returns null when the workbench is not running, when
	 * there is no window or page, or when no editor matches. A match needs the same IPasProject
	 * instance, compared by reference, and an equal POU id.
	 */
	public static IEditorReference getCurrentEditorRef(POU pou) {
		IWorkbenchWindow win = null;
		if (PlatformUI.isWorkbenchRunning()) {
			win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (win == null) {
				IWorkbenchWindow[] wins = PlatformUI.getWorkbench()
						.getWorkbenchWindows();
				if (wins != null && wins.length > 0)
					win = wins[0];
			}
		}
		IWorkbenchPage benchPage;

		if (win != null) {
			benchPage = win.getActivePage();
			if (benchPage != null) {
				IEditorReference[] editorRefs = benchPage
						.getEditorReferences();
				for (IEditorReference editorRef : editorRefs) {
					if (editorRef.getId().equals(
							EditorClassNames.SPLIT_EDITOR)) {
						try {
							// getEditorInput can throw PartInitException, for example when a
							// not-yet-restored editor cannot be restored. That failure is logged
							// and the scan moves on to the next reference.
							SplitEditorInput currentEditorInput = (SplitEditorInput) editorRef
									.getEditorInput();
							IEditorInput[] currentInputs = currentEditorInput
									.getEditorInputs();
							POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
							POU editorsPou = thisBottomEditorInput.getPOU();
							IPasProject editorsProject = PlatformLogicPlugin.getProjectManager().getPasProject(editorsPou);
							// Split editors whose code half carries no POU are skipped.
							if (null == editorsPou) {
								continue;
							}
							// The projects are compared by identity, so they match only when the
							// project manager returns the same instance for both POUs.
							if (editorsProject != PlatformLogicPlugin.getProjectManager().getPasProject(pou)) {
								continue;
							}
							if (!editorsPou.getId().equals(pou.getId())) {
								continue;
							}
							return editorRef;
						} catch (PartInitException e) {
							ExceptionLogger.logException(e);
							e.printStackTrace();
						}
					} else if (editorRef.getId().equals(
							EditorClassNames.TYPE_EDITOR) || editorRef.getId().equals(EditorClassNames.GLOBAL_EDITOR)) {

						try {
							POUEditorInput currentEditorInput = (POUEditorInput) editorRef
									.getEditorInput();
							POU editorsPou = currentEditorInput.getPOU();
							IPasProject editorsProject = PlatformLogicPlugin.getProjectManager().getPasProject(editorsPou);
							if (editorsProject != PlatformLogicPlugin.getProjectManager().getPasProject(pou)) {
								continue;
							}
							if (!editorsPou.getId().equals(pou.getId())) {
								continue;
							}
							return editorRef;
						} catch (PartInitException e) {
							ExceptionLogger.logException(e);
							getLogger().error(e, e.fillInStackTrace());
							e.printStackTrace();
						}

					}
				}
			}
		}
		return null;
	}

/**
 * Returns false whenever the workbench is not running.
 */
public static boolean isDirty(POU pou) {
		if (PlatformUI.isWorkbenchRunning()) {
			IEditorReference reference = getCurrentEditorRef(pou);
			
			if (reference != null) {
				IEditorPart editorPart = reference.getEditor(false);
				// getEditor(false) does not restore the editor, so for an editor that has not been
				// materialized it falls back to the reference's own dirty flag.
				return editorPart != null ? editorPart.isDirty() : reference.isDirty();
			} else {
				// With no dedicated editor open, a compare editor can still hold unsaved edits to
				// this POU. It counts only if it is the active editor and has the POU on its left
				// or right side.
				IEditorPart activeEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				
				if (activeEditor instanceof CompareEditor) {
					CompareEditor editor = (CompareEditor) activeEditor;
					CompareEditorInput editorInput = (CompareEditorInput) editor.getEditorInput();
					CompareItemsCollection items = (CompareItemsCollection) editorInput.getAdapter(CompareItemsCollection.class);
					
					if (items != null && !items.isEmpty()) {
						POU pou1 = items.getLeftPOU();
						POU pou2 = items.getRightPOU();
						
						if (pou1.equals(pou) || pou2.equals(pou)) {
							return editor.isDirty();
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * @param pou
	 * @param varSourceCode
	 * @param codeSourceCode
	 * @param isdirty
	 * 
	 *         sync the pou, File, and AST.
	 */
	public static synchronized void refreshEditor(POU pou,
			String varSourceCode, String codeSourceCode, boolean isdirty) {
		// Delegates to populateFileAndHal and passes on the var and code sources but not the
		// isdirty flag.
		populateFileAndHal(pou, varSourceCode, codeSourceCode);
	}

	/**
	 * Always writes the sources into the POU's resource. The syntax tree and markers are updated
	 * from the strings only when no editor is open for the POU. The single map entry uses the
	 * variable source as key and the code source as value, for example "VAR x:INT; END_VAR" mapped
	 * to "x := 1;".
	 */
	private static synchronized void populateFileAndHal(POU pou, String varSourceCode,
			String codeSourceCode) {
		try {
			SyncManager manager = SyncManager.getInstance();
			POUController.setProgramResource(pou, varSourceCode,
					codeSourceCode);
			HashMap<String, String> varCode = new HashMap<String, String>();
			varCode.put(varSourceCode, codeSourceCode);
			IEditorReference reference = getCurrentEditorRef(pou);
			if (reference == null) {
				manager.updateWithASTWithStrings(pou, varCode);
				
				updateProblemMarkers(pou.getProject());
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			BusyIndicator.showFree();
			e.printStackTrace();
		}

	}

	/**
	 * Unlike populateFileAndHal, this always updates the syntax tree, whether or not an editor is
	 * open, and then the markers.
	 */
	private static synchronized void updatePouAndAstAndMarkers(POU pou, String varSourceCode,
			String codeSourceCode) {
		try {
			SyncManager manager = SyncManager.getInstance();
			POUController.setProgramResource(pou, varSourceCode,
					codeSourceCode);
			HashMap<String, String> varCode = new HashMap<String, String>();
			varCode.put(varSourceCode, codeSourceCode);
			// updateWithASTWithStrings receives the var and code strings directly; the varCode map
			// built above is not passed to it.
			manager.updateWithASTWithStrings(pou, varSourceCode, codeSourceCode);
			
			// Must follow the syntax tree update, because updateProblemMarkers reads its errors
			// from the project's AstController.
			updateProblemMarkers(pou.getProject());
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			BusyIndicator.showFree();
			e.printStackTrace();
		}

	}
	

	/**
	 * @param pou
	 * @param newTypeDocument
	 * @param isdirty
	 * 
	 *            for sync and update marker of each POU
	 */
	public static synchronized void refreshTypeEditor(POU pou,
			IDocument newTypeDocument, boolean isdirty) {
		// The editor reference is looked up before the update. The type text is passed as the
		// variable source with an empty code source. After the busy indicator is released, an open
		// editor is saved with a null progress monitor.
		try {
			IEditorReference editorRef = getCurrentEditorRef(pou);
			updatePouAndAstAndMarkers(pou, newTypeDocument.get(), "");
			BusyIndicator.showFree();
			if(editorRef != null){
				editorRef.getEditor(false).doSave(null);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	public static synchronized void refreshEditor(POU pou,
			IDocument varDocument, IDocument codeDocument, boolean isdirty) {
		// Same sequence as refreshTypeEditor, with the variable and code documents supplying the
		// two sources.
		try {
			IEditorReference editorRef = getCurrentEditorRef(pou);
			updatePouAndAstAndMarkers(pou, varDocument.get(), codeDocument.get());
			BusyIndicator.showFree();
			if(editorRef != null){
				editorRef.getEditor(false).doSave(null);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}
	
	public static synchronized void refreshLadderEditor(POU pou, IDocument lineDocument, IDocument rightDocument, boolean isdirty) {
		// The line document is passed as the variable source and the right document as the code
		// source. The steps then run as in the other document-based refreshes.
		try {
			IEditorReference editorRef = getCurrentEditorRef(pou);
			updatePouAndAstAndMarkers(pou, lineDocument.get(), rightDocument.get());
			BusyIndicator.showFree();
			if(editorRef != null){
				editorRef.getEditor(false).doSave(null);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
	}

	public static void selectText(ASourceEditor editor, int line) {
		try {
			IDocument doc = editor.getDocument();
			int lineOffset = doc.getLineOffset(line - 1);
			editor.selectAndReveal(lineOffset, 0);
			editor.setFocus();
		} catch (BadLocationException badLocationException) {
			ExceptionLogger.logException(badLocationException);
			getLogger().error(badLocationException,
					badLocationException.fillInStackTrace());
			badLocationException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			ExceptionLogger.logException(illegalArgumentException);
			getLogger().error(illegalArgumentException,
					illegalArgumentException.fillInStackTrace());
			illegalArgumentException.printStackTrace();
		}

	}

	/**
	 * The offset goes to the editor unchecked, and the caret lands there with nothing selected.
	 */
	public static void setCursorToOffset(ASourceEditor editor, int offset) {
		editor.selectAndReveal(offset, 0);
		editor.setFocus();
	}

	
	/**
	 * Assumes the active editor is an ASourceEditor and moves the caret to the node's line.
	 * Nothing happens when there is no active window.
	 */
	public static void selectNodeInActiveEditor(TextNode textNode) {
		IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if(win != null){
			ASourceEditor editor = (ASourceEditor)win.getActivePage().getActiveEditor();
			int line = textNode.getLine();
			EditorController.selectText(editor, line);
		}
	}
	
	/**
	 * select the code in the given node in an active split editor
	 * @param editors 
	 * @param textNode 
	 * @param onPartsEditors if true the variable or type editor will be selected, the code editor otherwise
	 */
	public static void selectNodeInActiveSplitEditor(List<IEditorPart> editors, TextNode textNode, boolean onPartsEditors) {
		// Only the first editor whose site id is in the target group, compared ignoring case,
		// receives the selection; the loop then returns. If none matches, nothing is selected.
		Assert.isNotNull(editors);
		for(IEditorPart editor: editors){
			
			SelectInEditor selectIn = getSelectionAdapter(editor);
			
			if(!onPartsEditors){
				//select in the code editor (ST, IL, LD or SFC).
				if(editor.getEditorSite().getId().equalsIgnoreCase(EditorClassNames.ST_EDITOR) 
					|| editor.getEditorSite().getId().equalsIgnoreCase(EditorClassNames.IL_EDITOR)
					|| editor.getEditorSite().getId().equalsIgnoreCase(EditorClassNames.LD_EDITOR)
					|| editor.getEditorSite().getId().equalsIgnoreCase(EditorClassNames.SFC_EDITOR)){
					selectIn.select(textNode);
					
					return;
				}
			}else{
				//select in the variable or type editor.
				String editorId = editor.getEditorSite().getId();
				if(editorId.equalsIgnoreCase(EditorClassNames.VAR_EDITOR) || editorId.equalsIgnoreCase(EditorClassNames.TYPE_EDITOR)){
					selectIn.select(textNode);
					return;
				}
			}
		}
	}

	/*
	 * a workaround to get the selection adapter for those editor, that can only be selected like a normal code editor,
	 * like IL, ST editors.
	 */
	private static SelectInEditor getSelectionAdapter(IEditorPart editor) {
		// A final copy, so the anonymous class below can capture it.
		final IEditorPart editor1 = editor;
		// The editor's own adapter wins. Otherwise a plain ASourceEditor gets a fallback that
		// selects by line, and any other editor yields null.
		SelectInEditor selectInEditor = (SelectInEditor) editor.getAdapter(SelectInEditor.class);
		
		if(null == selectInEditor){
			if(editor instanceof ASourceEditor){
				return new SelectInEditor(){

					@Override
					public void select(TextNode node) {
						EditorController.selectText((ASourceEditor)editor1, node.getLine());
					}
					
				};
			}
		}
		return selectInEditor;
	}

	/**
	 * check the safety type of given POUs and update the editor title
	 * @param allPOUs
	 * @param project 
	 * @param pous
	 */
	private static void updateSafetyType(Collection<PElem> allPOUs, Project project, Collection<POU> pous) {
			// Only the POUs that LogicUtils reports as impacted get their title images refreshed.
			Set<POU> impactedPOUs = LogicUtils.getAndUpdateSafetyTypeForPOUs(allPOUs, project, pous);
			updateTitleImage(impactedPOUs);
	}

	/**
	 * update the icon in the Editortitle of each given pou for which an open editor exists.
	 * @param pous
	 */
	public static void updateTitleImage(Collection<POU> pous) {
		// Skipped when the workbench is not running. Otherwise the refresher is applied to each
		// POU as a consumer.
		if (PlatformUI.isWorkbenchRunning()) {
			POUTitleImageRefresher imageRefresher = new POUTitleImageRefresher();
			pous.forEach(imageRefresher);
		}
	}

	/**
	 * set the new problem marker for POU with errors.
	 * 
	 * @param project
	 */
	public static void updateProblemMarkers(Project project) {
		// Errors are keyed by POU id. Ids that no longer resolve to a POU in the project are
		// dropped. When there are no errors at all, it returns without touching any markers or
		// titles.
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		
		Map<String, ArrayList<TextError>> affectedErrors = astController.getEffectedErrors();
		
		if(null == affectedErrors || affectedErrors.isEmpty()){
			return;
		}
		
		//get the POUs for the stored errors.
		HashSet<POU> errorSet = new HashSet<POU>();
		for(String pouId: affectedErrors.keySet()){
			POU affectedPOU = ProjectNavigation.getPOUByID(project, pouId);
			if(null != affectedPOU){
				errorSet.add(affectedPOU);
			}
		}
		
		updateProblemMarkers(errorSet);
	}

	public static void updateProblemMarkers(Collection<POU> pous) {
		// Markers are updated one POU at a time, and then the title images of the same POUs are
		// refreshed.
		pous.forEach(pou -> MarkerManagerUtil.updateMarkers(pou));
		
		updateTitleImage(pous);
	}

	/**
	 * Does nothing for a null or empty collection. The project is taken from the first POU, so all
	 * POUs are expected to belong to the same project.
	 */
	public static void updateSafetyType(Collection<POU> impactedPOUs) {
		if(null == impactedPOUs || impactedPOUs.isEmpty()){
			return ;
		}
		Project project = impactedPOUs.iterator().next().getProject();
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
		Collection<PElem> elems = new ArrayList<>();
		for(POU pou: impactedPOUs){
			// Each POU is matched to its syntax tree element by id. Whatever getElemById returns
			// is added as is.
			PElem elem = astCntrl.getElemById(pou.getId());
			elems.add(elem);
		}
		updateSafetyType(elems, project, impactedPOUs);
	}

	/**
	 * Closes without saving, so unsaved edits are discarded. It returns true only when the editor
	 * part was already materialized and closed. A reference whose editor was never restored stays
	 * open, and false is returned.
	 */
	public static boolean closeEditorForPOUIfCurrentlyOpen(Program pou) {
		boolean ret = false;
		
		IEditorReference editorRef = getCurrentEditorRef(pou);
		if(null != editorRef){
			IEditorPart editor = editorRef.getEditor(false); 
			if(null != editor){
				editorRef.getPage().closeEditor(editor, false); //do not save.
				ret = true;
			}
		}
		
		return ret;
	}

	
	/**
	 * This method checks if the outline view is currently in use by any loaded editor.
	 * If not the outline view (if opened) gets closed as there is no need to display it.
	 */
	public static void hideOutlineViewIfApplicable() {
		// Only editors that are already materialized count, because getPart(false) returns null
		// for the others. The first one that adapts to IContentOutlinePage keeps the outline view
		// open.
		boolean usesOutlineView = false;

        IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        IEditorReference[] editorRefs = activePage.getEditorReferences();
        for (IEditorReference editorRef : editorRefs) {
        	IWorkbenchPart editorPart = editorRef.getPart(false);
        	if (editorPart == null) {
        		continue;
        	}

        	Object contentOutlinePageContribution = editorPart.getAdapter(IContentOutlinePage.class);

        	if(contentOutlinePageContribution != null) {
        		usesOutlineView = true;
        		break;
        	}
        }

        if(!usesOutlineView) {
        	// The outline view is looked up on the active page by the workbench's standard content
        	// outline id and hidden only if it is currently shown there.
        	IViewPart outlineView = activePage.findView("org.eclipse.ui.views.ContentOutline");

        	if(outlineView != null) {
        		activePage.hideView(outlineView);
        	}
        }
	}

}
