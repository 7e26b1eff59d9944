/*
 * Opens the POU behind an aspect block in its domain editor and then shows the property sheet
 * view, both from a menu selection and as a double-click handler. selectionChanged fills
 * selectedABs from the current selection. run opens only the first entry, and only if it is an
 * aspect block with a POU.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenPOUAction implements IActionDelegate, IDoubleClickOpenEditor {
	/**
	 * Rebuilt on every selection change; run reads only its first entry.
	 */
	List<PBaseObject> selectedABs = new ArrayList<PBaseObject>();
	
	public void run(IAction action) {
		PBaseObject block = selectedABs.get(0);
		if (block instanceof AspectBlock && isOpenAllowed((AspectBlock)block)) {
			AspectBlock ab = (AspectBlock) block;
			open(ab.getPOU());
		}
	}

	
	/**
	 * A null POU does nothing; if the property sheet cannot be shown, the error is logged after
	 * the domain editor has already been opened.
	 */
	public void open(POU pou){
		if(pou!=null){
			DelegatingAspectController.getDefault().openDomainEditor(pou);
						
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().
					getActivePage().showView("com.dravera.pas.PropertySheet", //$NON-NLS-1$
						null, IWorkbenchPage.VIEW_VISIBLE);
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(OpenPageAction.class).error(e, e.fillInStackTrace());
			}
			
			return;
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		selectedABs.clear();
		if (selection instanceof IStructuredSelection) {
			Iterator<?> selBlocks = ((IStructuredSelection)selection).iterator();

			while (selBlocks.hasNext()) {
				Object selObject = selBlocks.next();
				
				PBaseObject ab;
				// An aspect block edit part with a disabled shape, or whose block has no POU,
				// disables the action and stops the scan. Other PBaseObject selections are
				// collected without the POU check, which run applies later.
				if (selObject instanceof AspectBlockEditPart) {
					AspectBlockEditPart aspectEP = (AspectBlockEditPart)selObject;
					if(!aspectEP.getPrimaryShape().isEnabled()){
		      			action.setEnabled(false);  
		      			return;
		      		}
					Node node = (Node) ((AspectBlockEditPart) selObject).getModel();
					ab = (PBaseObject)node.getElement();
					
					if (!isOpenAllowed((AspectBlock)ab)) {
						selectedABs.clear();
						action.setEnabled(false);
						return;
					}
					selectedABs.add(ab);
				} else if (selObject instanceof PBaseObject) {  
					selectedABs.add((PBaseObject)selObject);
				}
			}
		}
	}
	
	
	private boolean isOpenAllowed(AspectBlock ab){
		if((ab).getPOU()!=null)
			return true;
		return false;
		
	}
	
	public boolean open(Object classObject) {
		if (classObject instanceof AspectBlock && isOpenAllowed((AspectBlock)classObject)) {
			open(((AspectBlock)classObject).getPOU());
			return true;
		}
		else {
			return false;
		}
	}
	
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {}

	 /**
	  * Any two OpenPOUAction instances compare equal, regardless of the blocks each has collected.
	  */
	 public boolean equals(Object obj) {
         return obj instanceof OpenPOUAction;
     }
	 /**
	  * Claims every aspect block, including those without a POU, for which open(Object) then
	  * returns false.
	  */
	 public boolean isHandled(Object classObject) {
		 return classObject instanceof AspectBlock;
	 }
}
