package com.dravera.pas.iec1131.gui.editor.logic.split;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfoUtils;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.LDBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.ICleanupIDManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.RungFromIdableChildrenCollector;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Reconciler class for LD editors. 
 *
 */
public class LadderReconciler extends Reconciler {
	
	private VariableTextEditor _variableEditor;
	
	private LadderEditor _ladderEditor;
	
	/**
	 * Fancify info from the last pass, keyed by element id; the next pass colours only entries
	 * that are new or no longer equal.
	 */
	private Map<String,DecoratingVarsInfo> _previousFancifyInfo = new HashMap<String,DecoratingVarsInfo>();
	
	/**
	 * Set while a full ladder refresh is queued on the UI thread; incremental passes return early
	 * until the queued refresh clears it.
	 */
	private boolean _refreshInProgress;
	
	/**
	 * HAL errors from the last pass; errors missing from the next list get their warning or error
	 * underline cleared.
	 */
	private List<TextError> _previousErrors = new ArrayList<TextError>();
	
	private ICleanupIDManager _cleanupIDManager = null;
	
	public LadderReconciler(VariableTextEditor variableEditor, LadderEditor ladderEditor, POU pou) {
		super(pou, variableEditor);
		_variableEditor = variableEditor;
		_ladderEditor = ladderEditor;
		// Id cleanup before each reconcile goes through this manager, built once per reconciler
		// for this POU.
		_cleanupIDManager = new LDBlockInterfaceVisibilityProvider(getPou());
	}
	
	/**
	 * Called when the editor is opened.
	 */
	public void initialReconcile() {
		// Nothing is reconciled or coloured for a project that is not active.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		if (pasProject.isActive()) {
			fancify(getPou(), _variableEditor, true);
			_variableEditor.updateVerticalRuler();
			if(_ladderEditor.getOverviewRulerHandler() != null){
				// The handler is only used through IProblemMarkerListener, so it must implement
				// it; an empty or null marker array sends no update.
				IProblemMarkerListener pml = (IProblemMarkerListener) _ladderEditor.getOverviewRulerHandler();
				IMarker[] currentMarkers = _ladderEditor.getProblemMarkersOnly();
				if(currentMarkers != null && currentMarkers.length > 0){
					Set<IMarker> markersSet = new HashSet<IMarker>(Arrays.asList(currentMarkers));
					pml.markersUpdated(markersSet);
				}
			}
		}
	}


	/**
	 * Cleans up the ladder IDs, sends the sources to the AST, updates the problem markers
	 * and refreshes the colouring of this and the affected editors.
	 */
	public void reconcile(IRegion partition) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_project);
		if (pasProject.isActive()) {
			// The ladder model comes from casting the POU to Program, so an LD reconciler must be
			// given a Program.
			POU pou = getPou();

			//Clean up our IDs for this model first
			LadderDiagram ldModel = SourceFileUtils.getLadderDiagramModel((Program) pou);
			if(ldModel != null) {
				TransactionalEditingDomain editingDomain = pasProject.getTransactionalEditingDomain();
				// Ids are fixed before the model is turned into text, so the AST and the colouring
				// keys see the same ids.
				LadderModelUtil.checkUpdateLadderIds(ldModel, editingDomain, _cleanupIDManager);
			}
			
			// The AST is updated before markers and colouring are read, so both reflect this edit
			// and not the last one.
			sendSourcesToAST(pou);
			
			//Remove previous problem markers and update new ones 
			updateProblemMarkers(_project);
			
			//Update any other editor in memory that got affected because of this change,
			//then this editor.
			
			SplitEditorUtils.fancifyEffectedEditors(AstControllerFactory.getInstance().getAstController(_project), pou);
			
			// This editor is fancified after the others so its colouring uses the final error
			// state.
			fancify(pou, _variableEditor, true);
			
		}
	}


	/**
	 * Return the difference in the fancify info. 
	 * @param newFancifyInfo The fancify (Coloring info) information.
	 * @return The modified fancify (Coloring) information.
	 */
	private Map<String,DecoratingVarsInfo> getDeltaFancifyInfo(Map<String,DecoratingVarsInfo> newFancifyInfo) {
		// An empty map is returned for null input, so callers never get null.
		Map<String,DecoratingVarsInfo> delta = new HashMap<String, DecoratingVarsInfo>();
		
		if(newFancifyInfo != null){
			Set<String> newKeys = newFancifyInfo.keySet();
			
			for(String key : newKeys){
				DecoratingVarsInfo newDecInfo = newFancifyInfo.get(key);
				
				// A key missing before is always part of the delta.
				if(_previousFancifyInfo.get(key) == null){
					delta.put(key, newDecInfo);
					//Only interested in fancifies that added-in new coloring info.
					continue;
				}
				
				DecoratingVarsInfo oldDecInfo = _previousFancifyInfo.get(key);
				
				// Changed entries take the new value; equal entries are left out because their
				// colouring is already shown.
				if(!(newDecInfo.equals(oldDecInfo))){
					//just adding in the latest coloring info for highest fidelity (in our delta set)
					delta.put(key, newDecInfo);
				}
				
			}
			
			return delta;
		}
		
		return delta;
	}
	
	/**
	 * Refresh the GEF editor.
	 */
	private void refreshLadderEditor() {
		if (PlatformUI.isWorkbenchRunning()) {
			// The flag is cleared only after the UI-thread refresh runs, so fancify calls until
			// then stop at the _refreshInProgress check.
			Display.getDefault().asyncExec(() -> {
				_ladderEditor.refreshEditor();
				_refreshInProgress = false;
			});
		}
	}
	
	 /**
     * Applies the fancify colours to the ladder. 
     * Re-writing the main fancify functionality defined in the Reconciler superclass.
     * @param pou The pou to fancify.
     * @param myEditor The A1131 Text Editor.
     * @param updateFolding Whether the folding of the text editor is updated.
     */
	@Override
	public void fancify(POU pou, A1131TextEditor myEditor, boolean updateFolding) {
		
		//Fancify the A1131 Text editor.
		if(myEditor != null){
    		// The text side is fancified in any case; a null editor skips only this part.
    		super.fancify(pou, myEditor, updateFolding);
		}
		
		//Fancify the LD itself
		Map<String,DecoratingVarsInfo> newFancifyInfo = ColoringInfoUtils.graphicalLangFancify(pou);
		
		// In an inactive project, an empty map resets the stored state and clears the ladder
		// colouring.
		if(!PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()){
			//No point executing rest of this if not in an active project.
			fancify(pou, new HashMap<String,ColoringInfo>());
			return;
		}
		
		// With no stored info and no stored errors, the whole ladder is coloured from scratch
		// instead of by delta.
		if((_previousFancifyInfo.isEmpty() && _previousErrors.isEmpty())){
			_refreshInProgress = true;
			//First time fancify(after initial population or true state),full coloring refresh of graph editor
			setPreviousData(pou, newFancifyInfo);  //important to set the values
			Map<String,ColoringInfo> colouringMap = ColoringInfoUtils.getAllInfoForFullRefresh(newFancifyInfo,pou);
			_ladderEditor.setColoringInfo(colouringMap);
			refreshLadderEditor();
		} else if(_refreshInProgress){
			return;
		}
		
		// After a first full refresh this is false, so the same call does not also run the delta
		// path.
		if(!_refreshInProgress){
			_refreshInProgress = true;
		
			//clear out the internal data (fast op), we will refresh the entire ladder again after we
			//adjust colouring info (set up reference)
	
			fancify(pou, new HashMap<String,ColoringInfo>());
			
			// The copy is made after the reset above, so the delta is applied to the colouring map
			// already shown.
			Map<String, ColoringInfo> colouringMap = getExistingColoringMapCopy();
			
			//Adds in ANY new info (in fact adds in ALL of the new info)
			//colouringMap works as reference for future calls to this
			
			Map<String,DecoratingVarsInfo> fancifyDelta = getDeltaFancifyInfo(newFancifyInfo);
			
			//some housekeeping on old info we need to remove errors.
			//add in new errors.
			ColoringInfoUtils.addColouringInfoForFancify(fancifyDelta, colouringMap);
			
			// The cast holds only while collectHALErrors returns an ArrayList.
			ArrayList<TextError> latestErrorList = (ArrayList<TextError>) ColoringInfoUtils.collectHALErrors(pou);
		
			ArrayList<TextError> removedErrors = getRemovedErrors(latestErrorList);
			
			// Cleared underlines go in before the new errors are added, so an id still in error
			// keeps its underline.
			addColouringInfoForRemovedErrors(removedErrors,newFancifyInfo, colouringMap);
			
			ColoringInfoUtils.addColouringInfo(latestErrorList, newFancifyInfo, colouringMap);
			
			// The baseline is saved before the map is applied, so the next delta is measured from
			// this pass.
			setPreviousData(pou, newFancifyInfo);
			
			//NOTE, for a fully clean LD, this reduces down to a reset. That is important!
			if(!colouringMap.isEmpty()) {
				// An empty map would reset the stored state again, so it is applied only when not
				// empty.
				fancify(pou, colouringMap);
			}
			
			_refreshInProgress = false;
		}
	}
	
	private Collection<Rung> getRungs(Collection<String> rungIds) {
		// Raw generic type: keys are element ids, and the collector gives the rungs holding those
		// elements.
		RungFromIdableChildrenCollector<IWithID> rungCollector = new RungFromIdableChildrenCollector(rungIds);
		depthFirstIterate(rungCollector);
		return rungCollector.getRungs();
	}
	
	private void depthFirstIterate(RungFromIdableChildrenCollector<?> rungCollector) {
		DepthFirstIterator iter = new DepthFirstIterator(_ladderEditor.getEditorContents());
		iter.visitOnce(rungCollector);
	}
	
	/*
	 * Returns a copy of the current colouring map.
	 * @return A copy of the current colouring map.
	 */
	private Map<String,ColoringInfo> getExistingColoringMapCopy(){
		// A copy, so the delta changes do not touch the editor's map before setColoringInfo.
		Map<String,ColoringInfo> colouringMap = new HashMap<String, ColoringInfo>();
		Map<String,ColoringInfo> existingColoringMap = _ladderEditor.getColoringMap();
		if(existingColoringMap != null) {
			colouringMap.putAll(existingColoringMap);
		}
		return colouringMap;
	}
	

	/**
	 * Function to implement the fancify.
	 * If the colouringMap is not empty, refresh only the rungs referenced in the colouringMap.
	 * If the colouringMap is empty, reset and refresh all rungs and comments. 
	 * @param pou The pou to Fancify.
	 * @param colouringMap A Map of colouring information by element id.
	 */
	private void fancify(POU pou, Map<String, ColoringInfo> colouringMap) {
		// Empty means full reset: the stored state is cleared and every rung and comment is
		// refreshed.
		if(colouringMap.isEmpty()){
			reset(); //reset our knowledge
			EList<PLadderDiagramElement> rungsAndComments = _ladderEditor.getEditorContents().getRungs();
			refreshEditParts(new HashSet<PLadderDiagramElement>(rungsAndComments));
		}else {
			//Refresh only the rungs containing the elements referenced by the colouring info.
			Collection<String> rungIdList = colouringMap.keySet();
			Collection<Rung> rungs = getRungs(rungIdList);
			refreshEditParts(new HashSet<PLadderDiagramElement>(rungs));
		}
			
		// The map is set on the calling thread; the edit-part refresh is queued, so the parts read
		// the new map when it runs.
		_ladderEditor.setColoringInfo(colouringMap); 
	}
	

	/**
	 * Resets the previous findings 
	 */
	private void reset() {
		// These maps handle the diff recon
		_previousFancifyInfo = new HashMap<String, DecoratingVarsInfo>();
		// New instances are assigned, so lists already handed out keep their contents.
		_previousErrors = new ArrayList<TextError>();	
	}

	
	/*
	 * Compares the previous error list with the current error list and identifies the removed errors.
	 * 
	 * @param newErrorList The latest Error list.
	 * @return The list of errors that has been removed from previous error list.
	 */
	private ArrayList<TextError> getRemovedErrors(List<TextError> newErrorList){
		// Errors are compared with equals; a previous error with no equal in the new list counts
		// as removed.
		ArrayList<TextError> errDelta = new ArrayList<TextError>();
		
		boolean found = false;
		
		// A null new list counts every previous error as removed; an empty list does the same
		// through the loop.
		if(newErrorList != null){
			if(_previousErrors != null){
					
				for(TextError beforeTextErr : _previousErrors){
				
					found = false;
				
					Iterator<TextError> currentErrIt = newErrorList.iterator();
				
					while(currentErrIt.hasNext()){
					
						if(beforeTextErr.equals(currentErrIt.next())){
							//we can skip since we are only interested in errors that have been removed (gone away)
							found = true;
							break;
						}
					}
					if(!found){
						//the error associated with this does not exist in new error list
						//has been removed (so we need to act on it).
						errDelta.add(beforeTextErr);
					}
				}
			
				return errDelta;
			}
			
		} else {
			// _previousErrors is always set, so addAll does not get null here.
			errDelta.addAll(_previousErrors);
		}
		
		return errDelta;
	}


	/*
	 * Sets the previous data.
	 * @param pou The pou whose errors are stored.
	 * @param newFancifyInfo The fancify information to store.
	 */
	private void setPreviousData(POU pou,
			Map<String, DecoratingVarsInfo> newFancifyInfo) {
		// Cleared in place, so the stored maps keep their identity.
		_previousFancifyInfo.clear();
		_previousErrors.clear();
		if(newFancifyInfo != null){
			_previousFancifyInfo.putAll(newFancifyInfo);
		}
		_previousErrors.addAll(ColoringInfoUtils.collectHALErrors(pou));
	}

	 /* We need to augment an existing "previous" fancify information object with colouring information
	 * for where errors have been removed.
	 * Updates colouringMap.
	 */
	private void addColouringInfoForRemovedErrors(ArrayList<TextError> removedErrs, Map<String, DecoratingVarsInfo> newFancifyInfo, Map<String,ColoringInfo> colouringMap) {
		
		for(TextError err : removedErrs){
			ColoringInfo cInfo = null;
			// Only errors carrying a position id can be found in the colouring map; others are
			// skipped.
			if(err instanceof IdableTextError){
				cInfo = ColoringInfoUtils.getColoringFromFancify(newFancifyInfo,((IdableTextError)err).getPositionID());
			
				// Only a warning or error underline is cleared; other underline colours on the
				// element stay.
				if(cInfo.getUnderlineColor() != null && 
						(cInfo.getUnderlineColor().equals(SWTConstants.WARNING_COLOR) || cInfo.getUnderlineColor().equals(SWTConstants.ERROR_COLOR))
				) {
					//when an error goes away we set the underline to null
					cInfo.setUnderlineColor(null);
				}
				colouringMap.put(((IdableTextError)err).getPositionID(), cInfo);
				
			}
		}
	}
	
	
	/**
	 * Perform a refresh on the parts for the given elements.
	 * @param rungsAndComments The ladder elements to refresh.
	 */
	private void refreshEditParts(HashSet<PLadderDiagramElement> rungsAndComments) {
		// Nothing is refreshed without a running workbench; GEF parts are refreshed on the UI
		// thread.
		if (PlatformUI.isWorkbenchRunning()) {
			Display display = Display.getDefault();
			display.asyncExec(() -> {
				GraphicalViewer viewer = (GraphicalViewer) _ladderEditor.getSelectionProvider();
				
				if(rungsAndComments != null){
					rungsAndComments.forEach(r -> { 
						EditPart part = GEFUtils.findEditPart(viewer, r);
						if (part != null) {
							part.refresh();
						}
					});
				}
			});
		}
	}

	/*
	 * Sends the variable and code sections of the open editors to the AST.
	 */
	private void sendSourcesToAST(POU pou) {
		if(pou != null) {
			// Only this POU's variable and code sections go into the update.
			Sources sources = new Sources(); //Only interested in updating the refreshed part.
	
	    	String varSection = SourceFileUtils.getOpenEditorSources(_variableEditor);
	    	String codeSection = _ladderEditor.getCurrentModelAsText();
	
	    	AccessHalUtility.addPOUToSources(pou, varSection, codeSection, sources);
	    	SyncManager.getInstance().update(AstControllerFactory.getInstance().getAstController(_project), sources);
    	}
    }


	/**
	 * Return a reference to the variable text editor.
	 * @return The variable text editor.
	 */
	public VariableTextEditor getVariableEditor() {
		return _variableEditor;
	}
		
	
}
