/*
 * Opens page diagrams for block instances, either those selected in a view or those passed in by
 * callers, and builds offscreen page edit parts with labels for wiring that crosses page breaks.
 * Selections and double-click targets go through open(). It turns a TBlockInstance into a page
 * definition plus an instance for run(PageDefinition, TBlockInstance, CompoundBlockEditPart), or
 * navigates to the block through markers. That run hides any online PmultiPfDiagramEditor for the
 * page, reshows a hidden PmultiDiagramEditor or opens or fronts one, and records which type or
 * instance the page refers to. The static openOffscreenEditPart attaches a new notation diagram to
 * a resource inside a transaction, builds its edit part with page-break and interface-name layers,
 * and detaches it again. Outputs whose wiring label had to be shortened are collected in a static
 * list shared by all instances; getConnectionIndexes exposes it.
 */
package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.markers.PmultiMarkerNavigationService;
import com.dravera.pas.pmulti.diagram.custom.printing.WiringTruncatedData;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.custom.printing.util.PmultiPrintHelper;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.utils.EditorHelper;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.BookmarkAdviceFix;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenPageAction implements IViewActionDelegate, IDoubleClickOpenEditor
{
    /**
     * Logger for user-initiated actions; entries are written through it at the level obtained from
     * the name USER_ACTION when a page is opened.
     */
    private static final Logger _logger = PlatformCorePlugin.getUserActionsLogger();
    /**
     * Static map keyed by a string and shared by every instance; init empties it and
     * removeFromCache drops one key.
     */
    static Map<String, DiagramEditPart> lastLoadedCache = new HashMap<String, DiagramEditPart>();
    /**
     * Static record of output interfaces whose wiring label was cut short, each with its crossing
     * inputs. getOutputInterfaceWiringLabel fills it; init, run(IAction) and clear() empty it.
     */
    private static List<WiringTruncatedData> wiringData = new LinkedList<WiringTruncatedData>();
    /**
     * Last selection reported by selectionChanged; run(IAction) casts it to StructuredSelection,
     * so by then it must be a non-null StructuredSelection.
     */
    private ISelection _selection;
    /**
     * Set by open to the instance whose compound block is being opened.
     */
    private TBlockInstance _blkInst;


    /**
     * Called when the delegate is attached to a view. Both static collections are emptied, which
     * affects every other instance too because they are shared.
     */
    @Override
    public void init(IViewPart view)
    {
        wiringData.clear();
        lastLoadedCache.clear();
    }


    @Override
    public void run(IAction action)
    {
        // Starting each run with an empty list keeps truncated-wiring entries from an earlier
        // action out of this one.
        wiringData.clear();
        StructuredSelection sSelection = (StructuredSelection) _selection;
        Object[] selections = sSelection.toArray();
        // Each selected element is handled on its own; open returns false and does nothing for
        // anything that is not a TBlockInstance.
        for (Object selection : selections)
        {
            open(selection);
        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection)
    {
        _selection = selection;      
    }

    
    /**
     * Passes neither an instance nor a compound block edit part. When a new or already open editor
     * is used, setTypeOrInstanceReferred therefore falls back to the page's compound block type
     * link on pages that are not top pages.
     */
    public void run(PageDefinition pageDef)
    {
        run(pageDef, null, null);
    }
    
  
    /**
     * Does nothing unless EditorHelper allows the page to be opened. pBlkInst and pBlockEP may
     * each be null; they decide which instance the page refers to, but only when no hidden
     * transactional editor is reshown.
     */
    public void run(PageDefinition pageDef, TBlockInstance pBlkInst, CompoundBlockEditPart pBlockEP)
    {
    	
    	if (EditorHelper.canOpenEditor(pageDef))
    	{
            _logger.log(Level.toLevel("USER_ACTION"), "Opening " + pageDef.getDisplayName());
    	    IEditorPart editorPart = PmultiGUIUtil.getOpenEditorWithGivenPage(pageDef.getPage());
    	    // View position carried over from the online editor, if there is one; otherwise it
    	    // stays at the origin and is applied as is.
    	    Point currentEditorPos = new Point(0, 0);
            
            // hide the dynamic pmulti diagram editor if it exists
            PmultiPfDiagramEditor onlineDiagramEditor = PmultiPfDiagramEditor.getDiagramEditor(pageDef);
            IEditorReference onlineRef = null;
            // Edit parts selected in the online editor, kept so the same blocks can be selected
            // again in the offline editor; null when there is no online editor.
            List selectedEditParts = null;
    		if(onlineDiagramEditor != null){
    			// Maintain the location of the editor before hiding it
    			currentEditorPos = onlineDiagramEditor.getCurrentLocation();
    			// The online editor is hidden rather than closed, and its reference is registered
    			// against the page definition so it can be shown again.
    			onlineRef = (IEditorReference)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getReference(onlineDiagramEditor);
        		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideEditor(onlineRef);
        		PmultiPfDiagramEditor.addHiddenEditorReference(pageDef, onlineRef);
        		selectedEditParts = onlineDiagramEditor.getDiagramGraphicalViewer().getSelectedEditParts();
    		}
           
            // show the hidden transactional diagram editor, if any, and adjust the instances
            IEditorReference ref = PmultiDiagramEditor.getHiddenEditor(pageDef);
            // A hidden offline editor for this page is shown, activated and removed from the
            // hidden registry, so it is reused instead of a second editor being opened.
            if (ref != null) {
            	PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showEditor(ref);            	
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getPart(false));
                PmultiDiagramEditor.removeHiddenEditorReference(pageDef);
                
                IWorkbenchPart part = ref.getPart(false);
                if (part instanceof PmultiDiagramEditor) {
                    PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
                    editor.setViewLocation(currentEditorPos);
                    // The instance shown by the online editor is applied to the offline one
                    // through TypeInstDropDownAction, and then the captured selection is mapped
                    // onto the offline page's edit parts.
                    if(onlineDiagramEditor != null){
                        TBlockInstance onlineInst = onlineDiagramEditor.getPep().getTypeOrInstanceReferredTBlock();
                        new TypeInstDropDownAction(onlineInst.getLink(), null, editor).run();
                        ISelection selection = PmultiMarkerNavigationService.getSelectionForBlockEditPartList(editor.getPageEditPart(), selectedEditParts);
    					editor.getDiagramGraphicalViewer().setSelection(selection);
                    }
                    // The root refresh and ruler redraw make the reshown editor repaint. Filters
                    // are then copied from the online editor; this needs onlineRef, so it happens
                    // only when an online editor was hidden above.
                    editor.getDiagramGraphicalViewer().getRootEditPart().refresh();
                    editor.redrawRulers();
                    // The filter setting are updated after reopening hidden editor with new content
                    if(onlineRef!= null)
                    updateFiltering((IEditorPart)onlineRef.getPart(false), (IEditorPart) part); 	    
                }
            } else {
            	PmultiPfDiagramEditor.getDiagramEditor(pageDef);

                // No hidden editor: open the offline editor, or bring the open one to front
            	if(editorPart == null){
	                // No editor shows this page yet, so a new one is opened. Its first selected
	                // edit part is deselected and the selection captured from the online editor is
	                // applied instead.
	                editorPart  = new OpenPageDiagram().openDiagram(pageDef);
	                if(editorPart instanceof PmultiDiagramEditor){
	                	PmultiDiagramEditor editor = (PmultiDiagramEditor) editorPart;
	                    if(!editor.getViewer().getSelectedEditParts().isEmpty()) {
	    					Object selected = editor.getViewer().getSelectedEditParts().get(0);
	    					editor.getViewer().deselect((EditPart) selected);
	    				}
	    				ISelection selection = PmultiMarkerNavigationService.getSelectionForBlockEditPartList(editor.getPageEditPart(), selectedEditParts);
	    				editor.getDiagramGraphicalViewer().setSelection(selection);
	                }
	
	                try {
	                    // The property sheet view is made visible without being activated; a
	                    // failure is only logged, and opening continues.
	                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.PropertySheet", null, IWorkbenchPage.VIEW_VISIBLE);    
	                } catch (PartInitException e) {
	            		_logger.error(e);
	                }
	            	// For a newly opened editor, the instance is assigned last, after the editor
	            	// and the property sheet are in place.
	            	setTypeOrInstanceReferred(pBlkInst, pBlockEP, editorPart);
                    
            	}
            	else{
	                // The page already has an editor. The instance is set and the selection
	                // adjusted first; openEditor with the same input then brings that editor to
	                // the front.
	                IWorkbenchWindow wbWindow = PlatformUIPlugin.getDefault().getWorkbench()
	        				.getActiveWorkbenchWindow();
	                try {
	                	setTypeOrInstanceReferred(pBlkInst, pBlockEP, editorPart);
	                	if(editorPart instanceof PmultiDiagramEditor){
	                		PmultiDiagramEditor editor = (PmultiDiagramEditor) editorPart;
	    					if(!editor.getViewer().getSelectedEditParts().isEmpty()) {
	    						Object selected = editor.getViewer().getSelectedEditParts().get(0);
	    						editor.getViewer().deselect((EditPart) selected);
	    					}
	    					ISelection selection = PmultiMarkerNavigationService.getSelectionForBlockEditPartList(editor.getPageEditPart(), selectedEditParts);
	    					editor.getDiagramGraphicalViewer().setSelection(selection);
	                	}
	        			wbWindow.getActivePage().openEditor(editorPart.getEditorInput(), "com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID");
	                } catch (PartInitException e) {
	                    PlatformCorePlugin.getLogger(OpenPageAction.class).error(e, e.fillInStackTrace());
	                }
            	}
            	// Both editor kinds get their type-instance layer refreshed; only the offline kind
            	// also gets the saved view position.
            	if(editorPart instanceof PmultiPfDiagramEditor)
            	{
            		((PmultiPfDiagramEditor) editorPart).refreshTypeInstanceLayer();
            	}
            	else {
            		((PmultiDiagramEditor) editorPart).setViewLocation(currentEditorPos);
            		((PmultiDiagramEditor) editorPart).refreshTypeInstanceLayer();
            	}
            }
    	}
    }

    /**
     * Copies the block and interface filter settings of the hidden online editor. Each non-null
     * filter is reapplied to the online editor and, when the second part is a PmultiDiagramEditor,
     * applied to it as well. No filter is applied when the first part is not a
     * PmultiPfDiagramEditor, but the offline editor's title image is refreshed in every case.
     */
    private void updateFiltering(IEditorPart onineEditorPart,IEditorPart offlineEditorDiagram)
    {
    	
        FilterBlocksAction.FilterBlocksType parentBlockFilter = null;
        FilterInterfacePointsAction.FilterInterfacePointsType parentInterfaceFilter = null;
		
        if(onineEditorPart instanceof PmultiPfDiagramEditor)
        {
        	parentBlockFilter = ((PmultiPfDiagramEditor) onineEditorPart).getFilterBlocksType();
        	parentInterfaceFilter = ((PmultiPfDiagramEditor) onineEditorPart).getFilterCPsType();
        }
		if (parentBlockFilter != null)
		{
			//filter blocks
			((PmultiPfDiagramEditor) onineEditorPart).filterBlocks(parentBlockFilter);
			
			//if offlineEditorDiagram is already opened, this would be called
			if(offlineEditorDiagram != null && offlineEditorDiagram instanceof PmultiDiagramEditor)
			{
				((PmultiDiagramEditor) offlineEditorDiagram).filterBlocks(parentBlockFilter);
			}			
		}
		if (parentInterfaceFilter != null)
		{
			//filter interfaces
			((PmultiPfDiagramEditor) onineEditorPart).filterInterfacePoints(parentInterfaceFilter);
			
			//if offlineEditorDiagram is already opened, this would be called
			if(offlineEditorDiagram != null && offlineEditorDiagram instanceof PmultiDiagramEditor)
			{
				((PmultiDiagramEditor) offlineEditorDiagram).filterInterfacePoints(parentInterfaceFilter);
			}			
		}
		((PmultiDiagramEditor) offlineEditorDiagram).refreshTitleImage();
    }
	/**
	 * Chooses the block instance link the page edit part refers to, then focuses the editor and
	 * refreshes the page edit part. First choice is the given instance, if the instance controller
	 * still finds one for its link. Next comes an instance of the given compound block, and last,
	 * on pages that are not top pages, the page's compound block type link. If no link is found,
	 * the page edit part's reference is left unchanged.
	 */
	private void setTypeOrInstanceReferred(TBlockInstance pBlkInst, CompoundBlockEditPart pBlockEP, IEditorPart editorPart) {
		Link blockInstLink = null;
		PageEditPart pageEP;
		// Both editor kinds expose a diagram edit part that is cast to PageEditPart.
		if(editorPart instanceof PmultiPfDiagramEditor){
			pageEP = (PageEditPart) (((PmultiPfDiagramEditor) editorPart).getDiagramEditPart());        
		} else {
			pageEP = (PageEditPart) (((PmultiDiagramEditor) editorPart).getDiagramEditPart());
		}
		 	                	
        if(pBlkInst != null){
        	ITInstance currentBlockInst = MultiInstanceController.getInstance(pBlkInst.getProject()).findInstance(pBlkInst.getLink());
			if(currentBlockInst != null)
			blockInstLink = pBlkInst.getLink();
        } else if(pBlockEP != null){
        	// The compound block's edit part sits two levels below the page edit part of the page
        	// that contains it; on sub pages, that page's referred instance guides the choice.
        	PageEditPart parentBlockPEP = (PageEditPart) pBlockEP.getParent().getParent();
    		Node n = (Node) pBlockEP.getModel();
    		CompoundBlock block = (CompoundBlock) n.getElement();
    		Page page = MultiModelUtils.getPageFromChild(block);
    		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(page);
    		// All instances of the compound block in the project; when there are none, no instance
    		// link is chosen here.
    		List<TBlockInstance> blkInstList = MultiInstanceController.getInstance(pasProj).findAbstractBlockInstances(block);
    		if(!blkInstList.isEmpty())
    		{
    			//if top page, only 1 instance should be referred
				if(page.isTopPage()){  						 
					blockInstLink = blkInstList.get(0).getLink();
				} else if (parentBlockPEP.getTypeOrInstanceReferredTBlock() != null){
					//for sub pages, pick the instance whose parent is the instance referred by the parent page
					for ( TBlockInstance blockInstance : blkInstList){
						// Example: the parent page refers to instance P, and the block has one
						// instance under P and one under Q. The instance whose parent link equals
						// P's link is taken; if none matches, the link stays null.
						if(blockInstance.getParent().getLink().equals(parentBlockPEP.getTypeOrInstanceReferredTBlock().getLink())){
							blockInstLink = blockInstance.getLink();
							break;
						}
					}
				}
    		}
        }
		
		// Fallback for sub pages: refer to the compound block type rather than a specific
		// instance. Top pages get no fallback.
		if(blockInstLink == null && pageEP != null  && pageEP.getPage() != null && pageEP.getPage().isTopPage() == false){
			blockInstLink = pageEP.getPage().getCbType().getLink();			
		}
    	
    	if(blockInstLink != null){
    		pageEP.setTypeOrInstanceReferred(blockInstLink);
    	}
    	// Focus and refresh run whether or not a link was set, so the page redraws in either case.
    	editorPart.setFocus();
    	pageEP.refresh();
	}

    @Override
    public void setInitializationData(IConfigurationElement config,String propertyName, Object data) throws CoreException
    {
        
    }

    /**
     * Returns false for anything but a TBlockInstance and true otherwise. An instance with no
     * abstract block but with a page opens that page with its root instance. A compound block
     * instance opens the page defined by the block's type, or does nothing when the type is null.
     * Any other block is shown through the marker navigation service.
     */
    @Override
    public boolean open(Object classObject)
    {
		if (!(classObject instanceof TBlockInstance)) {
			return false;
		}

        if(classObject instanceof TBlockInstance){
			TBlockInstance tBlockInstance = (TBlockInstance) classObject;
			AbstractBlock ab = tBlockInstance.getAbstractBlock();

			if ((ab == null) && (tBlockInstance.getPage() != null)) {
				PageDefinition pageDef = tBlockInstance.getPage().getPageDefinition();

				// The page's root instance is passed so setTypeOrInstanceReferred can refer to it,
				// provided the controller still finds an instance for its link.
				TBlockInstance rootInstance = MultiInstanceController.getInstance(pageDef.getProject()).findRootInstance(
						pageDef.getPage());

				run(pageDef, rootInstance, null); // has parentCompoundBlock = null argument since it open page editor
			} else if (ab instanceof CompoundBlock) {
				_blkInst = tBlockInstance;
				CompoundBlock cb = (CompoundBlock) _blkInst.getAbstractBlock();

				if (cb.getCbType() != null) {
					PageDefinition pDef = cb.getCbType().getWrappedObject();
					run(pDef, tBlockInstance, null); // has parentCompoundBlock = null argument since it open page editor
				}
			} else {
				// Precondition: AbstractBlock
				PmultiMarkerNavigationService.navigateTo(ab, tBlockInstance);
			}

			return true;
		}

        return true;
    }
    
    /**
     * Builds a diagram edit part for the page without opening an editor. It gets a page-breaks
     * layer and labels for wires that cross page breaks, and the annotation layers are removed. A
     * new notation diagram is added to a resource in the project's transactional editing domain,
     * turned into an edit part, and removed from the resource again. A failing transactional
     * command is logged and the method goes on.
     */
    public static DiagramEditPart openOffscreenEditPart(PageDefinition pageDef)
    {
        BookmarkAdviceFix.apply();

		PmultiDiagramEditorUtil.initializePmultiResources(pageDef, false);

        IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
        // The semantic resource is found by the page id plus .semantic under the project's source
        // URI. It is cast to IFile, so it must exist as a workspace file.
        URI semanticResourceURI = pasProj.getSrcURI(pageDef.getPage().getId() + "." + "semantic");
        IResource semanticResource = ResourcesPlugin.getWorkspace().getRoot()
                .findMember(new Path(semanticResourceURI.toPlatformString(true)));
        IFile file = (IFile) semanticResource;
        MultiDiagramEditorInput editorInput = new MultiDiagramEditorInput(file, pageDef);

        Diagram diagram = ViewService.createDiagram(editorInput.getPageDefinition().getPage(),
                "Pmulti", PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);

        // URI of the diagram resource: the semantic file's full path with the editor input's
        // isVW() value and .diagramRes appended; a new resource at that URI is created in the
        // editing domain's resource set.
        URI uri = URI.createPlatformResourceURI(
                editorInput.getFile().getFullPath().toString() + editorInput.isVW() + ".diagramRes", true);
        final Resource diagramResource = pasProj.getTransactionalEditingDomain().getResourceSet()
                .createResource(uri);
        final Resource resource = diagramResource;
        // Changes to resources of a transactional editing domain must happen in a write
        // transaction, so the diagram is added through an AbstractTransactionalCommand.
        AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(pasProj.getTransactionalEditingDomain(),
                null, null)
        {

            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
                    throws ExecutionException
            {
                resource.getContents().add(diagram);
                return CommandResult.newOKCommandResult();
            }
        };
        // temporarily attach the diagram to a resource
        try
        {
            cmd.execute(null, null);
        }
        catch (ExecutionException e1)
        {
            ExceptionLogger.logException(e1);
        }

        // The edit part is created, and layers and labels are set up, while the diagram is
        // contained in the resource; it is detached only after these steps.
        DiagramEditPart diagramEditPart = PmultiPrintHelper.createDiagramEditPart(diagram,
                PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
        PageEditPart pageEditPart = (PageEditPart) diagramEditPart;
        LayeredPane printableLayersww = (LayeredPane) diagramEditPart.getLayer(LayerConstants.PRINTABLE_LAYERS);
        PageBreaksLayer pblww = new PageBreaksLayer(pageEditPart);
        pblww.setSize(20, 20);
        // The page breaks layer is placed directly above the primary layer among the printable
        // layers.
        printableLayersww.addLayerAfter(pblww, "Page Breaks Layer", LayerConstants.PRIMARY_LAYER);
        // Add labels of the wired interfaces
        drawWiringLabels(pageEditPart, pblww, printableLayersww);
        // Annotation figure and connection layers are removed so annotations do not appear in the
        // offscreen result.
        removeAnnotations(diagramEditPart);
        

        AbstractTransactionalCommand cmdTidyup = new AbstractTransactionalCommand(pasProj.getTransactionalEditingDomain(),
                null, null)
        {

            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
                    throws ExecutionException
            {
                resource.getContents().remove(diagram);
                return CommandResult.newOKCommandResult();
            }
        };
        // detach the diagram from the resource again
        try
        {
            // The diagram is removed in a second transaction, so after return the resource no
            // longer contains it.
            cmdTidyup.execute(null, null);
        }
        catch (ExecutionException e1)
        {
            ExceptionLogger.logException(e1);
        }

        return diagramEditPart;
    }

    
    /**
     * Removes the annotation figure layer and the annotation connection layer from the annotation
     * layer's parent; nothing is removed when the annotation layer or its parent is missing.
     */
    private static void removeAnnotations(DiagramEditPart diagramEditPart)
    {
        FreeformLayer annotationLayer = (FreeformLayer) diagramEditPart
                .getLayer(PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);
        FreeformLayer connectionLayer = (FreeformLayer) diagramEditPart
                .getLayer(PmultiDiagramEditor.ANNOTATION_CONNECTION_LAYER);
        if (annotationLayer != null)
        {
            IFigure parentLayer = annotationLayer.getParent();
            if (parentLayer != null)
            {
                parentLayer.remove(annotationLayer);
                parentLayer.remove(connectionLayer);
            }

        }
    }


    /**
     * Adds wiring labels to the interface-names layer for each input and output interface of each
     * block on the page, using the breaks of pblww. The global show-page-breaks flag is forced on
     * so the breaks are computed, and is set back to its earlier value at the end.
     */
    private static void drawWiringLabels(PageEditPart editPart, PageBreaksLayer pblww, LayeredPane printableLayersww)
    {
        boolean showPageBreaks = PageBreaksLayer.isShowPageBreaks();
        PageBreaksLayer.setShowPageBreaks(true);
        pblww.refreshPageBreaks();
        DiagramRootEditPart root = (DiagramRootEditPart) editPart.getViewer().getRootEditPart();
        FreeformLayer inl = (FreeformLayer) root.getLayer("InterfaceNamesLayer");
        // The root's InterfaceNamesLayer is moved among the printable layers, just above the
        // connection layer, so the labels are part of the printable content.
        printableLayersww.addLayerAfter(inl, "InterfaceNamesLayer", LayerConstants.CONNECTION_LAYER);
        
        String inputWiringLabel, outputWiringLabel;
        // Old labels are cleared before new ones are drawn, and the page edit part's breaks are
        // refreshed so the crossing tests below use current values.
        inl.getChildren().clear();
        editPart.refreshPageBreaks();
        // Blocks are found two levels down: the page's children are containers, and their
        // AbstractBlockEditPart children are blocks. An interface whose label comes back empty
        // gets no label.
        for (Object blockContainerObject : editPart.getChildren()) {
    		if (blockContainerObject instanceof AbstractEditPart) {
				for (Object block : ((AbstractEditPart) blockContainerObject).getChildren()) {
	        		if (block instanceof AbstractBlockEditPart) {
	        			for(AbstractInterfaceEditPart blockPart : ((AbstractBlockEditPart) block).getInputInterfaces()) {
	        				inputWiringLabel = getInputInterfaceWiringLabel(editPart, blockPart, pblww);
			        		if (inputWiringLabel.length() > 0) {
			        			blockPart.setConnectableInterfaceNamesVisible(blockPart, inl, inputWiringLabel);
			        		}
	        			}
	        			for(AbstractInterfaceEditPart blockPart : ((AbstractBlockEditPart) block).getOutputInterfaces()) {
	        				outputWiringLabel = getOutputInterfaceWiringLabel(editPart, blockPart, pblww);
			        		if (outputWiringLabel.length() > 0) {
			        			blockPart.setConnectableInterfaceNamesVisible(blockPart, inl, outputWiringLabel);
			        		}
	        		} 	
	        		}
	        		
	        	}
			}
    		
    	}
        // Restores the flag read at the start, so forcing page breaks on does not leak into the
        // editors.
        PageBreaksLayer.setShowPageBreaks(showPageBreaks);
    }

	/**
	 * Builds the wiring label of an input interface from the grid positions of
	 * the outputs wired to it across a page break.
	 * 
	 * @param editPart created based on the editor being extracted
	 * @param blockPart edit part of the input interface
	 * @param pblww setting dimension of the layer
	 * @return information of interface
	 */
	private static String getInputInterfaceWiringLabel(PageEditPart editPart, AbstractInterfaceEditPart blockPart, PageBreaksLayer pblww) {
		// Concatenates, with no separator, the grid position of each output wired to this input
		// through a connection that crosses a page break. Returns an empty string when the model
		// input has no connection or no connection crosses.
		String text = "";
		if (((InputInterface) blockPart.getBlockInterface()).getConnection() != null) {
			List<ConnectionEditPart> conneditpart = blockPart.getConnections();
			for (ConnectionEditPart c : conneditpart) {
				// In these connections the input interface is the source and the output interface
				// is the target.
				OutputInterfaceEditPart out = (OutputInterfaceEditPart) c.getTarget();
				if (connectionhasBreaks(c, pblww.getXBreaks(), pblww.getYBreaks()))
					text = text + editPart.getPage().getGridPositionForInterface((out.getBlockInterface())).getString();
			}
		}
		return text;
	}

	/**
	 * Builds the wiring label of an output interface from the grid positions of
	 * the inputs wired to it across a page break.
	 * @param editPart opened PageEditPart
	 * @param blockPart edit part of the output interface
	 * @param pblww layer corresponding to a page
	 * @return the information to be displayed
	 */
	private static String getOutputInterfaceWiringLabel(PageEditPart editPart, AbstractInterfaceEditPart blockPart, PageBreaksLayer pblww) {
		// Joins with commas the grid positions of inputs wired to this output across a page break.
		// It switches to table form when more inputs cross than the position limit, when a second
		// position would go on a negated interface, or when the text would exceed the length
		// limit. The inputs are then recorded in wiringData and the kept text ends with an
		// ellipsis.
		List<InputInterfaceEditPart> inputs = new ArrayList<InputInterfaceEditPart>();
		String text = "";
		String newText = "";
		IDisplayProperties displayProps = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		int maxGridPos= displayProps.getMaxGPositionsOnWiringLabel();
		int maxTxtLengthOfWiringLabel = displayProps.getMaxGPTextLengthtForWiringLabel();
		if (((OutputInterface) blockPart.getBlockInterface()).getConnections().size() > 0) {
			List<ConnectionEditPart> conneditpart = blockPart.getConnections();
			inputs.clear();
			boolean needTable = false;
			for (ConnectionEditPart c : conneditpart) {
				if (connectionhasBreaks(c, pblww.getXBreaks(), pblww.getYBreaks())) {
					InputInterfaceEditPart infEditPart = (InputInterfaceEditPart) c.getSource();
					inputs.add(infEditPart);
					BlockInterface inputInterface = infEditPart.getBlockInterface();
					// Example: a limit of 2 positions and length 10, and three crossing inputs
					// with two-character positions. The first input gives text of length 2 and the
					// second gives length 5 with a comma. The third makes the list size 3, so
					// needTable is set and that input is skipped; the limit then becomes 5 and an
					// ellipsis is appended.
					if(inputs.size() > maxGridPos)
					{
						//there are more than the maxGridPos inputs are connected to this output interface
						//display a generic label
						needTable = true;
						continue;
					}
					if(text.length() > 0)
					{
						// A negated output keeps only its first grid position; any further
						// crossing input switches to table form.
						if (blockPart.getBlockInterface().isNegated())
						{
							//there is a negated line, display a generic label
							needTable = true;
							continue;
						}
						else
						{
							text = text + ","; //$NON-NLS-1$
						}
					}
	
					newText = text + editPart.getPage().getGridPositionForInterface(inputInterface).getString();
					// Once needTable is set, no later grid position is added to the text.
					if(needTable || newText.length() > maxTxtLengthOfWiringLabel)
					{
						needTable = true;
					}
					else
					{
						text = newText;
					}
				}
			}
			if(needTable)
			{
				//truncate at the current length so the label ends with an ellipsis
				maxTxtLengthOfWiringLabel =  text.length();
				// Every crossing input is recorded with the output edit part, including inputs
				// beyond the limit or skipped for negation.
				wiringData.add(new WiringTruncatedData((OutputInterfaceEditPart)blockPart, inputs));
			}
		}
		// Without table form the configured maximum is used. The text is never longer than that
		// maximum, so an ellipsis is added only when its length equals the maximum exactly.
		if(text.length() > 0)
		{
			text = truncatedName(text, maxTxtLengthOfWiringLabel);
		}
		return text;
	}
    /***
     * Cuts the given name to the given length and appends an ellipsis if it is not shorter than that length.
     * @param name name of the label
     * @param length maximum length of the name
     * @return text to written
     */
    public static String truncatedName(String name, int length)
    {
    	// Example: ("ABCDE", 5) gives "ABCDE" plus an ellipsis, ("ABCDE", 3) gives "ABC" plus an
    	// ellipsis, and ("AB", 5) returns "AB" unchanged. A negative length makes substring throw.
    	return name.length() >= length?name.substring(0, length)  +"\u2026" : name; //$NON-NLS-1$;
   	
    }

    /**
     * True when some x break lies strictly between the x coordinates of the source input and the
     * target output; failing that, y breaks are checked the same way. Example: an input at x 100,
     * an output at x 300 and a break at 200 give true, while a break at exactly 100 or 300 does
     * not count. Empty lists give false.
     */
    private static boolean connectionhasBreaks(ConnectionEditPart connection, List<Integer> xbreaks, List<Integer> ybreaks)
    {
        InputInterfaceEditPart in = (InputInterfaceEditPart) connection.getSource();
        OutputInterfaceEditPart out = (OutputInterfaceEditPart) connection.getTarget();
        boolean hasBreaks = false;

        // coordinates of source input
        int srcXPos = in.getLocation().x;
        int srcyPos = in.getLocation().y;

        // coordinates of output
        int tarXPos = out.getLocation().x;
        int tarYPos = out.getLocation().y;

        for (Integer x : xbreaks)
        {
            if (((srcXPos < x) && (tarXPos > x)) || ((srcXPos > x) && (tarXPos < x)))
            {
                hasBreaks = true;
                break;
            }
        }
        if (hasBreaks)
        {
            return true;
        }
        else
        {
            for (Integer x : ybreaks)
            {
                if (((srcyPos < x) && (tarYPos > x)) || ((srcyPos > x) && (tarYPos < x)))
                {
                    hasBreaks = true;
                    break;
                }
            }
        }
        return hasBreaks;
    }
    /***
     * 
     * @return List of WiringTruncatedData
     */
    public static List<WiringTruncatedData> getConnectionIndexes()
    {
        // Returns the shared static list itself, so callers see later additions and clearing.
        return wiringData;
    }

	public static void removeFromCache(String pageDef)
	{
		// Drops one entry from the shared cache; an absent key changes nothing.
		lastLoadedCache.remove(pageDef);
	}
	
	public boolean isHandled(Object classObject) {
		// Compares the exact class, so subclasses of TBlockInstance are not handled here, while
		// open accepts them through instanceof.
		if (classObject.getClass()==TBlockInstance.class)
			return true;
		return false;
	}

	/**
	 * Opens the page for a compound block edit part; setTypeOrInstanceReferred picks the instance
	 * from that block's instances.
	 */
	public void run(PageDefinition pageDef, CompoundBlockEditPart compoundBlockEditPart) {
		_logger.log(Level.toLevel("USER_ACTION"), "Opening " + pageDef.getDisplayName());
		run(pageDef, null, compoundBlockEditPart);
	}
	
	/**
	 * Empties the shared truncated-wiring list, the same list getConnectionIndexes returns.
	 */
	public static void clear(){
		getConnectionIndexes().clear();
	}
	
}
