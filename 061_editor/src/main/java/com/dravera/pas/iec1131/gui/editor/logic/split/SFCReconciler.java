package com.dravera.pas.iec1131.gui.editor.logic.split;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfoUtils;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcDepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SfcElementFromIdableChildrenCollector;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Reconciler class for SFC editors. 
 *
 */
public class SFCReconciler extends Reconciler {
	
	private VariableTextEditor _variableEditor;
	
	private SFCEditor _sfcEditor;
	
	private POU _pou;
	
	public SFCReconciler(VariableTextEditor variableEditor, SFCEditor sfcEditor, POU pou) {
		super(pou, variableEditor);
		_variableEditor = variableEditor;
		_sfcEditor = sfcEditor;
		_pou = pou;
	}
	
	/**
	 * Called when the editor is opened.
	 */
	public void initialReconcile() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		if (pasProject.isActive()) {
			fancify(_pou, _variableEditor, true);
			_variableEditor.updateVerticalRuler();
			if(_sfcEditor.getOverviewRulerHandler() != null){
				IProblemMarkerListener pml = (IProblemMarkerListener) _sfcEditor.getOverviewRulerHandler();
				IMarker[] currentMarkers = _sfcEditor.getProblemMarkersOnly();
				if(currentMarkers != null && currentMarkers.length > 0){
					Set<IMarker> markersSet = new HashSet<IMarker>(Arrays.asList(currentMarkers));
					pml.markersUpdated(markersSet);
				}
				
			}
		}
	}
	
	public void reconcile(IRegion partition) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		if (pasProject.isActive()) {
			sendSourcesToAST();
			//Remove previous problem markers and update new ones 
			updateProblemMarkers(_pou.getProject());
			//Update any other editor in memory that got affected because of this change,
			//then this editor.
			
			SplitEditorUtils.fancifyEffectedEditors(AstControllerFactory.getInstance().getAstController(_pou.getProject()), _pou);
			
			fancify(_pou, _variableEditor, true);
		}
	}
	
	
	/*
	 * Sends the variable and code sections of the open editors to the AST.
	 */
	private void sendSourcesToAST(){
    	if(_pou != null){
    		Sources sources = new Sources();
    		
    		String varSection = SourceFileUtils.getOpenEditorSources(_variableEditor);
    		String codeSection = _sfcEditor.getCurrentModelAsText();
    		
    		AccessHalUtility.addPOUToSources(_pou, varSection, codeSection, sources);
	    		
	        // The AST is taken from SyncManager.getAstInterface here, not AstControllerFactory as
	        // in LadderReconciler.
	        SyncManager.getInstance().update(SyncManager.getAstInterface(_pou.getProject()), sources);
    	}
    }
	
	
	@Override
	public void fancify(POU pou,A1131TextEditor myEditor, boolean updateFolding) {
		//Apply fancy to the text editor coloring
		if(myEditor != null){
    		super.fancify(pou,myEditor, updateFolding);
		}
		
		
		// For an inactive project, empty maps clear all colouring and error info and refresh every
		// part.
		if(!PlatformLogicPlugin.getProjectManager().getPasProject(pou).isActive()){
			//Project not active: clear the colouring and error info
			fancify(new HashMap<String,List<ColoringInfo>>(), new HashMap<>());
			return;
		}
		
		//Calculate the state elements to reset or refresh
		Map<String, List<DecoratingVarsInfo>> newFancifyInfo = ColoringInfoUtils.sfcFancify(pou);
		Map<String, List<ColoringInfo>> colouringMap = ColoringInfoUtils.getAllInfoForFullSfcRefresh(newFancifyInfo,pou);
		
		//collect for error markers.
		Map<String, List<Map<String, Object>>> errorInfo = ColoringInfoUtils.getErrorInfoSfcPOU(pou);
		// Colouring is always fully rebuilt from the current POU; there is no delta as in the
		// ladder reconciler.
		fancify(colouringMap, errorInfo);
	}
	
	/**
	 * Function to implement the fancify.
	 * If the colouringMap and errorInfoMap are not empty, fancify only those findings that are referenced in the colouringMap and errorInfoMap.
	 * Otherwise all edit parts are refreshed.
	 * 
	 * @param colouringMap The colouring information by element id.
	 * @param errorInfoMap The error information by element id.
	 */
	private void fancify(Map<String, List<ColoringInfo>> colouringMap, Map<String, List<Map<String, Object>>> errorInfoMap) {
		// If either map is empty, everything is refreshed, so elements coloured before are cleared
		// too.
		if(colouringMap.isEmpty() || errorInfoMap.isEmpty()){
			_sfcEditor.setColoringAndErrorInfo(colouringMap,errorInfoMap);
			refreshAllEditParts();
		}else {
			Collection<String> sfcElementsIdList = new HashSet<>();	
			// Ids are taken from the editor's maps before new info is set, so elements losing
			// colour or errors are refreshed as well.
			sfcElementsIdList.addAll(_sfcEditor.getColoringMap().keySet());
			sfcElementsIdList.addAll(_sfcEditor.getErrorMap().keySet());
			
			colouringMap.keySet().stream().filter(key -> !sfcElementsIdList.contains(key)).forEach(id -> sfcElementsIdList.add(id));
			errorInfoMap.keySet().stream().filter(key -> !sfcElementsIdList.contains(key)).forEach(id -> sfcElementsIdList.add(id));
			
			Collection<IWithID> sfcElements = getSFCDiagramChildren(sfcElementsIdList);
			// The new info is set before the refresh is queued, so edit parts read the new maps.
			_sfcEditor.setColoringAndErrorInfo(colouringMap,errorInfoMap);
			refreshEditParts(new HashSet<IWithID>(sfcElements));
		}
	}
	
	/**
	 * Returns the children that associated with given IDs in sfcDiagram.
	 * @param ids The IDs of the elements to collect.
	 * @return The elements of the diagram with the given IDs.
	 */
	private Collection<IWithID> getSFCDiagramChildren(Collection<String> ids) {
		SfcElementFromIdableChildrenCollector<IWithID> childCollector = new SfcElementFromIdableChildrenCollector(ids);
		SfcDepthFirstIterator iter = new SfcDepthFirstIterator(_sfcEditor.getEditorContents(),false);
		iter.visitOnce(childCollector);
		return childCollector.getElements();
	}
	

	/**
	 * Performs a refresh on the provided editParts alone.
	 * @param sfcDiagramChildren The edit parts to be refreshed
	 */
	private void refreshEditParts(Collection<IWithID> sfcDiagramChildren) {
		if (PlatformUI.isWorkbenchRunning()) {
			Display display = Display.getDefault();
			display.asyncExec(() -> {
				GraphicalViewer viewer = (GraphicalViewer) _sfcEditor.getSelectionProvider();
				
				if(sfcDiagramChildren != null){
					sfcDiagramChildren.forEach(r -> { 
						// Nothing is refreshed while the editor has no DAO.
						if(_sfcEditor.getDao() != null){
							Optional<EditPart> part = SFCUIUtilities.getEditPartRelatedToID(r.getId(),_sfcEditor.getEditorContents(),viewer);
							if (part.isPresent()) {
								part.get().refresh();
							}
						}
					});
				}
			});
		}
	}
	
	/**
	 * Performs a complete refresh on the editor
	 * 
	 */
	private void refreshAllEditParts() {
		EditPart root = _sfcEditor.getGraphicalViewer().getRootEditPart();
		Display display = Display.getDefault();
		// Runs on the UI thread with no workbench check, unlike refreshEditParts.
		display.asyncExec(() ->refresh(root.getChildren()));
	}
	
	/*
	 * Refreshes the given edit parts and, recursively, their children.
	 */
	private void refresh(List children) {
		Iterator childIterator = children.iterator();
		while(childIterator.hasNext()) {
			// Each child must be an AbstractEditPart, or the cast fails.
			EditPart part = (AbstractEditPart) childIterator.next();
			part.refresh();
			refresh(part.getChildren());
		}
	}
}
