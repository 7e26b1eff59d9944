package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Opens the PMulti Rename Dialog.
 */

public class PMultiRenameHandler extends AbstractHandler {
	/**
	 * Logger instance for this class.
	 */
	private static Logger logger = null;

	/**
	 * Gets the logger instance dedicated to this class.
	 * @return The logger instance dedicated to this class.
	 */
	public static Logger getLogger() {
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(PMultiRenameHandler.class);
		}
		return logger;

	}
	
	/* 
	 * If Component Interface, Variable, Constant etc are selected, check whether the corresponding page is protected (It so not use this handler)
	 * (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
    // The selection is read from the project view's viewer, so the enabled state follows that
    // viewer only.
    IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
    Object sel = selection.getFirstElement();
    
	// Base enablement is reset to true on every call so an earlier false cannot stick. The checks
	// below return false directly instead.
	setBaseEnabled(true);
	if (sel instanceof TBlockInstance) 
	{
		Page page;
		AbstractBlock selectedPObject = ((TBlockInstance)sel).getAbstractBlock();
		// Don't work on block instances of blocks outside of pages (eg hardware blcks)
		if(selectedPObject!=null && selectedPObject.getPage()==null)
		{
			return false;
		}
		// Without an abstract block, the instance's own page is used for the protection check.
		if (selectedPObject == null){
	        page = ((TBlockInstance)sel).getPage();
		} else {
	        page = selectedPObject.getPage();
		}

		// A protected page disables renaming. Every other selection falls through to the default
		// enablement.
		if (MultiModelUtils.checkProtection(page))			
	        return false;		
	} else if (sel instanceof ComponentBlockType) 
	{
		Page page= ((ComponentBlockType) sel).getWrappedObject().getPage();
		if (MultiModelUtils.checkProtection(page))			
	        return false;				
	} 

	return super.isEnabled();
 }
	/**
	 * The object to rename is resolved here. A block instance maps to its abstract block, or
	 * failing that to its page's definition.
	 */
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		final IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
	    Object sel = selection.getFirstElement();
	    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Renaming "+sel);
	    PObject selectedPObject = null;
	    if (sel instanceof TBlockInstance) {
			selectedPObject = ((TBlockInstance)sel).getAbstractBlock();
			if (selectedPObject == null && ((TBlockInstance)sel).getPage() != null){
				selectedPObject = ((TBlockInstance)sel).getPage().getPageDefinition();	
			}
		}
	    // This check runs after the TBlockInstance branch, so a TBlockInstance that is also a
	    // PObject replaces the block resolved above.
	    if (sel instanceof PObject){
	    	selectedPObject = (PObject) sel;
	    }
	    // When nothing resolves, the command does nothing and returns null.
	    if (selectedPObject != null) {
	      RefactorPMultiRenameAction action = new RefactorPMultiRenameAction();
	      action.run(selectedPObject);
	    }
	    
	    return null;
	}
	    
}
