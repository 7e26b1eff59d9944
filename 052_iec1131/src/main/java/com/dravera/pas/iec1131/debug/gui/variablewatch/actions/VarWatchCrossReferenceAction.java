/*
 * Context action in the watch list view that opens a cross-reference search for one selected
 * watched variable. run builds a CrossReferenceBean from the variable's link and passes it to
 * CrossReferenceController. A two-element link is searched as a programming block, and any other
 * link as an IEC 1131 variable. isEnabled works out the enabled state from the view's selection
 * each time it is queried. A private wrapper supplies the ILinkable source the bean needs.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.crossreference.CrossReferenceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * this class implements a cross reference action on the watched variable
 *
 */
public class VarWatchCrossReferenceAction extends Action {
    
    private WatchListView      _view        ;

    /**
     * Both isEnabled and run overwrite this, each from a different view selection getter, so it
     * carries nothing from one call to the next.
     */
    private List<WatchedVariable>     _selectedVar;
    
    private static Logger _logger = PlatformCorePlugin.getUserActionsLogger();
    

    public VarWatchCrossReferenceAction(WatchListView view){
        super(ResourceMessages.CrossReference_LABEL);
        setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.references"));
        // This has no lasting effect on enablement because isEnabled is overridden below.
        setEnabled(true);
        _view = view;

    }
    
    
    public void run(){
    	super.run();
        _selectedVar = _view.getSelectedWatchedVariables();
        WatchedVariable var=null;
        // Nothing happens unless exactly one variable is selected. A null link ends the action
        // right after logging.
        if (_selectedVar!=null && _selectedVar.size()==1){
        	var = _selectedVar.get(0);
        	_logger.log(Level.toLevel("UserActionLogger"),"Show cross reference button is clicked on "+var.getLink());
		    Link link = var.getLink();
		    // The tail element's type is used only in the variable branch, where it is appended to
		    // the display name.
		    String type = link != null ? link.getTail().getType() : null;
		    IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(var);
            LinkResolverService service = LinkResolverService.getInstance();
		    
		    if(link != null)
		    {
	    	
		    	// A link of exactly two elements is treated as a POU. The display name comes from
		    	// the full link, then the link is replaced by its partial POU link, so the wrapper
		    	// and the search target both use that shorter link.
		    	if(link.getElementsAsList().size()== 2)
	    		{
		    		String name = service.getDisplayableFormat(project,ILinkResolver.DisplayFormat.INSTANCE_PATH,link);
	            	link = CrossReferenceUtils.getPartialLinkForPou(link);
                    final CrossReferenceBean bean = new CrossReferenceBean(new WatchedVariableLinkableWrapper(link), link,
                            ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, project, name);
                    CrossReferenceController.runCrossReference(bean);
		    		
	    		}
		        
		    	else
		    	{
		    		// Here the wrapper keeps the full link, and only the search target is the
		    		// partial variable link. The label reads as the instance path, a comma, then
		    		// the type.
		    		Link varlink =CrossReferenceUtils.getPartialLinkForVar(project,link);
		    		String name = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
		            name = name+", "+type;
		            final CrossReferenceBean bean = new CrossReferenceBean(new WatchedVariableLinkableWrapper(link), varlink,
		                    ICrossReferenceDataService.CrossReferenceTargetIdentifier.IEC1131_VAR, project, name);
		            CrossReferenceController.runCrossReference(bean);
		            
		    	}
            
		    }
	      }
    }

    /**
     * Enabled when the first element of getVarSelection is a WatchedVariable; for this list type,
     * that only requires it to be non-null.
     */
    public boolean isEnabled(){
    	
        _selectedVar = _view.getVarSelection();
        
        if(_selectedVar != null && _selectedVar.get(0) instanceof WatchedVariable)
        {
            return true;	
        }
        else{
        	return false;
        }
        	
    }
        
    
    /**
     * Gives the bean an ILinkable source that just returns the link fixed at construction.
     */
    private class WatchedVariableLinkableWrapper implements ILinkable
    {

        Link _link;
        
        public WatchedVariableLinkableWrapper (Link link)
        {
            _link = link;
        }
        
        public Link getLink()
        {
            return _link;
        }
            
    }
}
