/*
 * Context-menu action that removes every connection of a selected I/O point or interface and then
 * refreshes the diagram. selectionChanged stores the first selected element in the inherited
 * _selectedObj field. It disables the action unless the user is authorised, no variable watch
 * editor is open, the element is an input, output or interface edit part in an active project
 * outside connection, parameter and type editors, and the point has mappings other than dummy
 * PASconnect ones. run offers to save, removes the connections, saves a dirty editor, redraws the
 * parent block's interfaces and revalidates the current page.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class IOPointUnMappingAction extends IOPointMappingAction {
	
	public static Logger getLogger(){
	  if(logger == null) {
		  logger = PlatformCorePlugin.getLogger(IOPointUnMappingAction.class);
	  }
	  return logger;
	}
	
	/**
	 * Removes all connections on the domain object behind the edit part's interface instance, then
	 * saves only if that left the editor dirty. The parent block's interfaces are redrawn right
	 * after that save, and the current page is live-validated whether or not anything changed. A
	 * null edit part does nothing.
	 */
	private void removeMapping(EditPart pBlockEP) {
		if (pBlockEP == null)
			return;
		
		TInterfaceInstance blockInterface = 
			PmultiGUIUtil.getInterfaceInstance(pBlockEP);
		PmultiInterfaceModelController.getInstance().removeAllConnections(
			blockInterface.getDomainObject());
	
		if (PmultiDiagramEditor.getCurrent().isDirty()) {
			PmultiDiagramEditor.getCurrent().doSave(new NullProgressMonitor());
			if (pBlockEP.getParent() instanceof AbstractBlockEditPart) {
				((AbstractBlockEditPart)pBlockEP.getParent()).redrawInterfaces();
			}
		}
		
		// Validation runs only when the page edit part's model is a notation View whose element is
		// a Page.
		PageEditPart pep = PageEditPart.getCurrent();
		if(pep.getModel()!=null && pep.getModel() instanceof View){
			EObject obj = ((View)pep.getModel()).getElement();
	    	if(obj instanceof Page && obj != null){
	    		Page page = (Page)((View)pep.getModel()).getElement();
				MultiLiveValidator.getSoleInstance().performLiveValidation(page);
	    	}   	
		}
	}

	public void run(IAction action) {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
			"Removing IO Mapping of " + _selectedObj);  //$NON-NLS-1$
		
		// A true result from the save dialog stops the action before any mapping is removed.
		if (PmultiGUIUtil.showSaveDialog())
			return;
		
		removeMapping((EditPart)_selectedObj);
		// Redraws the parent block's interfaces once more, including the case where removeMapping
		// found nothing to save and skipped its own redraw.
		if ((_selectedObj instanceof EditPart)
			&& (((EditPart)_selectedObj).getParent() instanceof AbstractBlockEditPart)) {
			((AbstractBlockEditPart)((EditPart)_selectedObj).getParent()).redrawInterfaces();
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		if(MultiUtils.isUserAuthorised()){
			/**
			 * Disable the menu item, when Variable Watch window is active.
			 */
			if (PmultiPfDiagramEditor.getCurrent() != null) {
				action.setEnabled(false);
			} else { 
				if (selection instanceof IStructuredSelection) {
					_selectedObj = ((IStructuredSelection)selection).getFirstElement();
			
					// When every check in this branch passes, setEnabled is not called, so the
					// action keeps whatever enabled state it already had.
					if ((_selectedObj instanceof InputMultiEditPart)||(_selectedObj instanceof OutputMultiEditPart) || (_selectedObj instanceof AbstractInterfaceEditPart)) {
						if (!isActiveProject()){
							action.setEnabled(false);
						} else if (isConnectionOrParameterBlock() || isTypeEditor()) {
							action.setEnabled(false);
						} else {
							if (_selectedObj instanceof EditPart) {
								if (!isConnected((EditPart) _selectedObj)) {
									action.setEnabled(false);
								}
							}
						}
					} else {
						action.setEnabled(false);
					}
				} else {
					action.setEnabled(false);
				}
			}
		} else {
			action.setEnabled(false);
		}
	}

	/* Checks whether the selected shape belongs to a page opened in a type editor. */
	private boolean isTypeEditor(){
		PageEditPart pep;
		if(_selectedObj instanceof ShapeNodeEditPart){
			ShapeNodeEditPart ep = (ShapeNodeEditPart) _selectedObj;
			// Relies on the root contents of a shape edit part being a PageEditPart; the cast
			// fails for any other root contents.
			pep = (PageEditPart) ep.getRoot().getContents();
			return pep.isTypeEditor();
		}
		return false;
	}

	/**
	 * A point counts as connected when it is mapped at some level and its mappings are not all
	 * dummy PASconnect ones; a point without an interface instance is not connected.
	 */
	private boolean isConnected(EditPart pBlockEP) {
		TInterfaceInstance imInterface = 
			PmultiGUIUtil.getInterfaceInstance(pBlockEP);
		
		if (imInterface == null) {
			return  false;
		}
		
		if(((StructUtils.isMappedAtAnyLevel(imInterface.getMultiDomainObject()))
			&&(! isOnlyMappedToDummyPasConnect(imInterface)))) {
		
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Reads the connections of the interface's domain object and leaves it to PASconnectUtils to
	 * decide whether all of them are dummy mappings; a null interface gives false.
	 */
	private boolean isOnlyMappedToDummyPasConnect(TInterfaceInstance imInterface) {
	    if (imInterface != null) {
	        List<BaseMapping> mappings;
	        mappings = StructUtils.getConnections(imInterface.getMultiDomainObject());
	        return PASconnectUtils.isOnlyDummyPasConnectMappings(mappings);
	    } else {
	        return false;
	    }
	}
}
