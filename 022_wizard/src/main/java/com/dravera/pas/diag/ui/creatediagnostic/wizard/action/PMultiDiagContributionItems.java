/*
 * Contributes the PMulti diagram's diagnostic menu entries and offers static queries that other
 * diagnostic actions use to inspect the active diagram. getContributionItems builds three actions
 * once and wraps them in new contribution items on each call. Editor lookups store the active page
 * and diagram edit parts in the static fields _pep and _dep. getCurrentEditor,
 * getSelectedEditParts, diagnosticsExistForPageOnly and checkSelectedIsInterfaceOrEditor read
 * those fields, so their results depend on which lookup ran last. diagnosticsExist checks either
 * all blocks on a page or only the selected ones, going down into compound block instances, and
 * also matches page-level diagnostics by logical address.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticFilterUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticInstanceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowPulldownDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;

public class PMultiDiagContributionItems extends CompoundContributionItem implements IWorkbenchWindowPulldownDelegate
{
    /**
     * Created on the first getContributionItems call and reused afterwards; indexes 0 to 2 hold
     * the create, delete and add-from-existing actions.
     */
    private Action[] actions;
    /**
     * Shared static state: the diagram edit part found by the last lookup. It is null after
     * getPMultiEditor finds no usable selection.
     */
    private static DiagramEditPart _dep=null;
    /**
     * Shared static state: the active page edit part found by the last lookup. getMenu refreshes
     * it, and diagnosticsExistForPageOnly dereferences it.
     */
    private static PageEditPart _pep=null;
    @Override
    protected IContributionItem[] getContributionItems()
    {   
        if(actions==null)
            createDiagActions();
        IContributionItem item1 = new ActionContributionItem(actions[0]);
        IContributionItem item3 = new ActionContributionItem(actions[1]);
        IContributionItem item4 = new ActionContributionItem(actions[2]);
        // Menu order differs from array order: create (index 0), then add-from-existing (index 2),
        // then delete (index 1).
        IContributionItem[] contibutions = {item1,item4,item3};
        return contibutions;
    }
    
    private void createDiagActions()
    {
        actions =new Action[3]; 
        actions[0]=new CreateDiagnosticAction();
        actions[1]=new DeleteDiagnosticAction();
        actions[2]=new AddFromExistingDiagnosticAction();
    }
    
    @Override
    public void update(String id)
    {
        super.update(id);
    }
    
    /**
     * Enabled only when the active PAS project grants the edit feature and getPMultiEditor finds
     * an active page editor with a non-empty selection.
     */
    public boolean isEnabled()
    {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        IAuthenticationService authenticationService = 
            (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);

        boolean isFeatureAllowed=
            authenticationService.evaluateFeatureExpression(project, "EDIT_FS_ST_PROJECT", false);
      
        if(isFeatureAllowed&&isPMultiEditor())
        {
            return true; 
        }else
        {
            return false;
        }
    }
    
    public boolean isVisible()
    {
       Project project=PlatformLogicPlugin.getProjectManager().getActiveProject();
        if(project==null)
            return false;
        // Rejects an active page whose PAS project is not active. The final decision then comes
        // from isPMultiEditor, which also requires a selection.
        if(PMultiDiagContributionItems.createPMultiEditor()==null)
            return false;
       // isPMultiEditor calls getPMultiEditor, which clears _pep and _dep before its own lookup,
       // so the fields set by the line above are replaced.
       return isPMultiEditor();
    }
    
    
    public void selectionChanged(IAction action, ISelection selection)
    {
    }

    public Menu getMenu(Control parent)
    {

        // Opening the pulldown refreshes _pep from the active editor; the method itself returns no
        // menu.
        _pep=PMultiDiagContributionItems.createPMultiEditor();
       return null;
    }

    public void init(IWorkbenchWindow window)
    {
    }

    public void run(IAction action)
    {
    }


    /**
     * is there diagnostic on Diagram only or not
     * @return true-if there are diagnostic
     */
    public static boolean diagnosticsExistForPageOnly() 
    {
        // Requires _pep to be set by an earlier lookup. It checks only diagnostics tied to the
        // page's own logical address, not those on its blocks.
        Link underlyingPageLink = _pep.getPage().getPageDefinition().getLink();
        return checkTopLevelForDiagnostics(underlyingPageLink);
    }
    
    
    /**
     * Returns true when getPMultiEditor finds a page editor; as a side effect it resets _pep and
     * _dep.
     */
    private boolean isPMultiEditor()
    {
        if(PMultiDiagContributionItems.getPMultiEditor()!=null)   
            return true;
        else 
            return false;
    }
    
    /**
     * Looks at the active editor without regard to the selection. It sets _dep for any diagram
     * editor and sets _pep only when that edit part is an active PageEditPart. It returns null if
     * the page's PAS project is not active, and otherwise returns _pep as it stands after these
     * steps.
     */
    private static PageEditPart createPMultiEditor()
    {
        
        IEditorPart editor = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getActivePage().getActiveEditor();
        
        if (editor instanceof DiagramEditor)
        {
            DiagramEditor pmultiEditor = (DiagramEditor) editor;
            _dep = pmultiEditor.getDiagramEditPart();
            if (_dep instanceof PageEditPart)
            {
                    if(_dep.isActive())
                    {
                        _pep=(PageEditPart)_dep;
                        
                        Page page=(Page)((Diagram)_pep.getModel()).getElement();
                        IPasProject pasProject  =PlatformLogicPlugin.getProjectManager().getPasProject(page);
                        if(!pasProject.isActive())
                        {
                            return null;
                        }
                    }   
            }
        }
        return _pep;  
    }

    /**
     * Returns the cached _pep without a new lookup, so it reflects whichever lookup ran last.
     */
    public static PageEditPart getCurrentEditor()
    {
    	return _pep;
    }
    
    
    /**
     * Clears _pep and _dep first, so a null result leaves both fields null. A page edit part is
     * returned only when an editor is open and the workbench selection is a non-empty structured
     * selection. For example, an empty or non-structured selection yields null even with a diagram
     * open.
     */
    public static PageEditPart getPMultiEditor()
    {
        _pep=null;
        _dep=null;
        
        // Each link of the workbench chain is null-checked so that no missing window, page or
        // editor is dereferenced below.
        if (PlatformUI.getWorkbench() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null
                && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() != null)
        {
            IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
            ISelection selection =PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection();
            
            boolean somethingSelected=false;
            if(selection instanceof IStructuredSelection){
                IStructuredSelection structuredSelection=(IStructuredSelection)selection;
            if(!structuredSelection.isEmpty())
                somethingSelected=true;
            }
            
            if(somethingSelected)
            {
                if (editor instanceof DiagramEditor)
                {
                    DiagramEditor pmultiEditor = (DiagramEditor) editor;
                    _dep = pmultiEditor.getDiagramEditPart();
                    if (_dep instanceof PageEditPart)
                    {
                        
                            if(_dep.isActive())
                            {
                                _pep=(PageEditPart)_dep;
                                
                            }      
                    }
                    // For a diagram editor whose edit part is inactive or not a PageEditPart, this
                    // returns null while _dep stays set.
                    return _pep;
                }
            }
           
        }
        return null;
    }

    /**
     * Runs a lookup only when _dep is null; otherwise the cached _dep is used as is. When no
     * diagram is found, the result is an empty list.
     */
    public static List getSelectedEditParts()
    {
        if(_dep==null)
            getPMultiEditor();
        return _dep==null?Collections.emptyList():_dep.getViewer().getSelectedEditParts();
    }

    /**
     *  Checks to see whether any diagnostics exist on the selected PMulti diagram
     * @return true - At the least one diagnostic exists
     *         false - no diagnostic exists in the PMulti diagram
     */
    public static boolean diagnosticsExist(boolean showAllPageDiagnostics, PageEditPart pep)
    {
    	
    
    	
    	// A null page edit part leaves nothing to inspect, so the answer is false.
    	if(pep==null)
    		return false;
    	// Whole-page mode. Any block with a connected diagnostic, an aspect POU with diagnostics,
    	// or a non-empty BlockHelper function type returns true at once. Only after all blocks are
    	// checked is the page's own link tested.
    	if (showAllPageDiagnostics && pep.getModel()!=null)
        {
            Page page=(Page)((Diagram)pep.getModel()).getElement();
            for (Iterator iterator = page.getBlocks().iterator(); iterator.hasNext();)
            {
                AbstractBlock ab = (AbstractBlock) iterator.next();
                if(diagnosticExists(ab))
                    return true;
         
                if(has1131Diagnostics(ab)) {
                	return true;
                }
                
                String progName=null;
    			progName = BlockHelper.getFunctionType(ab);
    			if(progName!=null && progName.length()>0) {
    				return true;
    			}
            }
            
            return checkTopLevelForDiagnostics(pep.getPage().getPageDefinition().getLink());
        }else
        {
          
            // Selection mode ignores the page link and the function type. Only selected nodes
            // whose element is an AbstractBlock are tested.
            List selectedBlocks = pep.getViewer().getSelectedEditParts();
            for (int i = 0; i < selectedBlocks.size(); i++)
            {
                // Selected edit parts whose model is not a Node are skipped.
                Object model = ((AbstractEditPart)selectedBlocks.get(i)).getModel();
                Object obj = model instanceof Node ? ((Node) model).getElement() : null;    
                if (obj instanceof AbstractBlock)
                {
                    if(diagnosticExists((AbstractBlock)obj))
                        return true;
                    if(has1131Diagnostics((AbstractBlock)obj)) {
                    	return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Only aspect blocks are considered. Their POU counts when at least one diagnostic is
     * connected to it; a null POU or a null collection counts as none.
     */
    private static boolean has1131Diagnostics(AbstractBlock ab) {
    	if(ab instanceof AspectBlock) {
    		AspectBlock aspect = (AspectBlock) ab;
    		 IMInterface prog = aspect.getPOU();
    		 if(prog!=null) {
    			Collection<DiagnosticItem> connectedDiags =
    					DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(prog);
    					if (connectedDiags!=null && !connectedDiags.isEmpty()) {
    						return true;
    					}
    		 }
    	}
    	return false;
	}

	/**
	 * Compares each item's POU logical address with the page link using equals. Items without an
	 * address are skipped, and an exception from one item is logged so the loop moves on to the
	 * next.
	 */
	private static boolean checkTopLevelForDiagnostics(Link pageLink)
    {
    	List<DiagnosticItem> diagItems = DiagPersistenceUtils.getDiagnosticsAspect().getDiagnosticItems();

    	// Exit if there are no diagnostics
    	if (diagItems.size() == 0) {
    		return false;
    	}

    	// Check the diagnostic items to see if any apply to the current page
    	for (DiagnosticItem diagItem : diagItems) {

    		try {
    			// Skip items without a POU logical address
    			if (diagItem.getPouLogicalAddress() != null) {
	    			if (diagItem.getPouLogicalAddress().equals(pageLink)) {
	    				return true;
	    			}
    			}
    		}
    		catch (Exception ex) {
    			ExceptionLogger.logException(ex);
    		}
    	}
    	return false;	
    }

    /**
     * A block with instances is judged by its first instance only, and a block without instances
     * by its ladder-block diagnostics. If that finds nothing, the block's compound contents are
     * searched next.
     */
    private static boolean diagnosticExists(AbstractBlock ab)
    {
        if(ab.getBlockInstances().size()>0)
        {
            // get the TBlockInstance and check the interface
            if(!ab.getBlockInstances().isEmpty()){
        	TBlockInstance bi=(TBlockInstance)ab.getBlockInstances().get(0);
        	if(diagnosticExists(bi))
        	    return true;
           }
        }
        else
        {
           List ladderDiagnostics=DiagnosticFilterUtils.getInstance().getLadderBlockDiagnostics(ab);
           if(ladderDiagnostics.isEmpty()==false)
               return true;  
        }
        
       return compoundDiagnosticExists(ab);
    }
    
    /**
     * Searches a compound block's instances and their direct children. It recurses into any child
     * whose block is itself compound, so a diagnostic on an instance nested inside further
     * compound blocks is still found. A block that is not compound gives false.
     */
    private static boolean compoundDiagnosticExists(AbstractBlock ab)
    {
        if(ab instanceof CompoundBlock) 
        {
            CompoundBlock cb=(CompoundBlock)ab;
            
            for (Iterator iterator = cb.getBlockInstances().iterator(); iterator.hasNext();)
            {
                TBlockInstance bi = (TBlockInstance) iterator.next();
                if(diagnosticExists(bi))
                    return true;
                for (Iterator iterator1 = bi.getBlockInstances().iterator(); iterator1.hasNext();)
                {
                    TBlockInstance childBI = (TBlockInstance) iterator1.next();
                    if(diagnosticExists(childBI))
                        return true;
                    
                    if(childBI.getAbstractBlock() instanceof CompoundBlock)
                    {
                        if(compoundDiagnosticExists(childBI.getAbstractBlock()))
                            return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * 
     * checks whether diagnostics are connected to the domain object of the block instance
     * @param bi instance of block
     * @return true if diagnostic exists otherwise false
     */
    private static boolean diagnosticExists(TBlockInstance bi)
    {
    	
    	// Any diagnostic connected to the instance's domain object counts.
    	if( DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(bi.getDomainObject()).size()>0)
    		return true; 
	    	return false;
    }
    
    /**
     * Tells whether the current selection can take a diagnostic. A diagram outside the active
     * project gives false, two or more selected parts give false, and none gives true. For exactly
     * one part, an interface or ladder input or output part is passed to
     * DiagnosticInstanceUtils.diagnosticIsAllowed, and any other kind of part is rejected.
     */
    public static boolean checkSelectedIsInterfaceOrEditor()  {
		
		List list = PMultiDiagContributionItems.getSelectedEditParts();
		
		// Reads _dep after refreshing the selection. An empty selection leaves _dep null, which
		// means no selection and is allowed.
		if (_dep == null)
			return true;
		EObject element = ((Diagram) _dep.getModel()).getElement();
		if (!PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(element))
		{
			return false;
		}
		
        if(list.size()>1)
                return false;
        else if(list.size()==1)       {
                    // Check if its an interface or Editor
                    if(list.get(0) instanceof AbstractInterfaceEditPart || list.get(0) instanceof InputMultiEditPart  || list.get(0) instanceof OutputMultiEditPart)
                    {
                    	BlockInterface bInterface=null;
                    	// For a ladder input block the first output interface is checked, and for
                    	// a ladder output block the first input interface. Each list must hold at
                    	// least one entry.
                    	if(list.get(0) instanceof InputMultiEditPart) { // Ladder Input Block Interface
                    		AbstractBlockEditPart aiep = (AbstractBlockEditPart)list.get(0);
                    		AbstractLadderBlock lBlock =(AbstractLadderBlock) ((Node)aiep.getModel()).getElement();
                    		bInterface=(BlockInterface)lBlock.getOutputInterfaces().get(0);
                    	} else if(list.get(0) instanceof OutputMultiEditPart) { // Ladder Output Block Interface
                    		AbstractBlockEditPart aiep = (AbstractBlockEditPart)list.get(0);
                    		AbstractLadderBlock lBlock =(AbstractLadderBlock) ((Node)aiep.getModel()).getElement();
                    		bInterface=(BlockInterface)lBlock.getInputInterfaces().get(0);
                    	} else { // Block interface
                    		AbstractInterfaceEditPart aiep = (AbstractInterfaceEditPart)list.get(0);
                    	    bInterface=(BlockInterface)((Node)aiep.getModel()).getElement();
                    	}
                    	
                        return DiagnosticInstanceUtils.diagnosticIsAllowed(bInterface);
                    }
                    else
                        return false;
            }
          // Reached with zero selected edit parts in a diagram of the active project, which is
          // accepted.
          return true;
    }
    /**
     * 
     * @return if abstract Block is Selected or not
     */
    public static boolean isAbstractBlockEditPartSelected(){
    
        // Only the first selected part is checked; an empty selection gives false.
        List l=PMultiDiagContributionItems.getSelectedEditParts();
        if (l.isEmpty()==false&&l.get(0) instanceof AbstractBlockEditPart) 
            return true;
        else 
            return false;
    }
}
