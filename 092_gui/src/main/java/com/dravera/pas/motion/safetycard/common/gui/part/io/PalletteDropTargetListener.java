package com.dravera.pas.motion.safetycard.common.gui.part.io;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;

/**
 * 
 *          A DropTargetListener for dragging and dropping between GEF-GraphicEditorParts.
 *
 */
public class PalletteDropTargetListener extends TemplateTransferDropTargetListener
{
	
	/**
	 * Constructs a TemplateTransferDropTargetListener for the given EditPartViewer.
	 * @param viewer the EditPartViewer
	 */
	public PalletteDropTargetListener(EditPartViewer viewer)
	{
		// Dropping is allowed only when the target edit part returns an executable command for the
		// drop.
		super(viewer);
		
		//define when the dropping should be enabled
		setEnablementDeterminedByCommand(true);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.gef.dnd.TemplateTransferDropTargetListener#updateTargetEditPart()
	 */
	@Override
	protected void updateTargetEditPart()
	{		
		super.updateTargetEditPart();
	}
}
