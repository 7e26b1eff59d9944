/*
 * Toggles the display of page breaks in the active pmulti diagram editor. When the editor becomes
 * active, setActiveEditor copies the flag kept by PageBreaksLayer into the action's checked state.
 * run copies that checked state back into the flag. It then looks up the editor's page-break layer
 * and page edit part and redraws both. selectionChanged does nothing.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * This class implements a simple action delegate for showing the page breaks in a GMF diagram.
 *
 */
public class PrintPreviewActionDelegate implements IEditorActionDelegate {
	/**
	 * Logger
	 */
	private static Logger logger = null;
	
	/**
	 * Creates the logger on the first call and returns the same instance after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PrintPreviewActionDelegate.class);
		}
		return logger;
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction, org.eclipse.ui.IEditorPart)
	 */
	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		action.setChecked(PageBreaksLayer.isShowPageBreaks());
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(IAction action) {
PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Showing page breaks");
		// The flag is updated even when no diagram editor is open; the refresh below runs only
		// when an editor and its page edit part are both found.
		PageBreaksLayer.setShowPageBreaks(action.isChecked());

		// refresh the page breaks layer and the page
		PmultiDiagramEditor pmde;
		PageEditPart pep;		
		// Because && short-circuits, getMultiPageEditPart is called only after an editor has been
		// found, and pep is assigned only in that case.
		if( (pmde = PmultiGUIUtil.getPmultiDiagramEditor())!=null && (pep = PmultiGUIUtil.getMultiPageEditPart(pmde))!=null ){
		    DiagramRootEditPart root = (DiagramRootEditPart)pmde.getDiagramGraphicalViewer().getRootEditPart();
		    // Layers are looked up by name, so these strings must match the names the layers were
		    // registered under, and the casts assume those types.
		    LayeredPane printableLayers = (LayeredPane)root.getLayer("Printable Layers");
			PageBreaksLayer pbl = (PageBreaksLayer)printableLayers.getLayer("Page Breaks Layer");
	
			pbl.refreshPageBreaks();
			// Repainting the whole printable pane makes the page breaks rebuilt by the layer show
			// on screen.
			printableLayers.repaint();
				
			// The page edit part is refreshed first, and then its own page-break display.
			pep.refresh();
			pep.refreshPageBreaks();
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
