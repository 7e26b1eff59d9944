/*
 * Turns off the execution-order display for the page shown in the current multi editor. run finds
 * a current editor of either of two editor kinds whose diagram edit part is a PageEditPart, then
 * logs the user action. It shows an information dialog and stops when the page's project is not
 * active. Otherwise it clears the inter-resource interface filters, writes "FALSE" under the
 * "SHOWEXEORDER" preference key and refreshes the multi editors. isEnabled repeats the
 * active-project check, but only through PmultiGUIUtil's editor lookup, and returns true whenever
 * no page edit part is found.
 */
package com.dravera.pas.pmulti.diagram.custom.converter.il.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.apache.log4j.Level;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Hides the execution order in the multi editors.
 * 
 */

public class ClearExecutionOrderActionDelegate extends ExecutionOrderActionDelegate{

	public ClearExecutionOrderActionDelegate(String text) {
		super(text);
	}

	@Override
	public void run() {
		DiagramDocumentEditor pmde;
		// The assignment inside the condition leaves pmde holding whichever editor passed. The
		// PmultiPfDiagramEditor is consulted only when the PmultiDiagramEditor is missing or has
		// no diagram edit part.
		if (((pmde = PmultiDiagramEditor.getCurrent()) != null && pmde.getDiagramEditPart()!=null) ||
			  ((pmde = PmultiPfDiagramEditor.getCurrent()) != null && pmde.getDiagramEditPart()!=null)) {
			DiagramEditPart diagramEP;
			diagramEP = (DiagramEditPart)pmde.getDiagramEditPart();
			if(diagramEP != null &&
				diagramEP instanceof PageEditPart){
				PageEditPart pep = (PageEditPart)diagramEP; 
	
				Page page = (Page)pep.getNotationView().getElement();
	
				// The log entry is written before the active-project check, so refused attempts
				// are logged too.
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Hiding the execution order for " + page);
	
				if(!page.getProject().isActive())
				{
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
					                              PASmultiMessages.ExecutionOrder_Title, 
					                              PASmultiMessages.ExecutionOrder_Project_Must_Be_Active
					                              );
					return;
				}else{
					// Filters are cleared only on the active-project path, since the inactive
					// branch has already returned.
					PmultiGUIUtil.clearInterResourceInterfaceFilters();
				}
				// The superclass run writes "TRUE" under the same key. The value is written before
				// refreshMultiEditors is called.
				PlatformUI.getPreferenceStore().putValue("SHOWEXEORDER", "FALSE");
				PmultiGUIUtil.refreshMultiEditors();
			}
			
		}
	}

	@Override
	public boolean isEnabled() {
		PmultiDiagramEditor pmde;
		// When no editor or page edit part is found, the action stays enabled and run simply does
		// nothing.
		if (((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null) &&
			  (PmultiGUIUtil.getMultiPageEditPart(pmde) != null)) {
			DiagramEditPart diagramEP = pmde.getDiagramEditPart();
			if(diagramEP != null &&
					diagramEP instanceof PageEditPart){
				PageEditPart pep = (PageEditPart)diagramEP;
		
				Page page = (Page)pep.getNotationView().getElement();
				
				return page.getProject().isActive();
			}else{
				return true;
			}
		}
	
		return true;
	}

}
