/*
 * Shows and hides selection feedback for a block. When selection changes, it turns the host
 * figure's highlight on or off if the figure can show one and highlighting was asked for in the
 * constructor. It then refreshes the surrounding UI for the selection. If exactly one motion edit
 * part is selected, its model goes to the property sheet and its title area message is refreshed.
 * If none or several are selected, the IO editor is validated instead.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editpolicies;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.figures.ISelectableFigure;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.editpolicies.SelectionEditPolicy;
import org.eclipse.swt.widgets.Display;

/**
 * This class is responsible to handle the block selection    
 * 
 */
public class BlockSelectionEditPolicy extends SelectionEditPolicy {
	/** Indicates whether the selected blocks should be highlighted or not */
	boolean _showHighlightedOnSelection;
	
	/**
	 * Creates an instance of this class
	 * @param showHighlight <code>true</code> if the selected blocks should be highlighted
	 */
	public BlockSelectionEditPolicy(final boolean showHighlight) {
		_showHighlightedOnSelection = showHighlight;
	}
	
	@Override
	protected void hideSelection() {
		final IFigure figure = getHostFigure();
		if (figure instanceof ISelectableFigure && _showHighlightedOnSelection) {
			((ISelectableFigure) figure).hideSelection();
		}

		// The host is losing selection, so the host's own model is filtered out (compared by
		// reference). The single-part path then runs only when exactly one other part stays
		// selected.
		final List<AMotionEditPart> functionBlocks = GEFUtil.getSelectedEditParts().stream().filter(sc -> sc instanceof AMotionEditPart && sc.getModel() != getHost().getModel())
				.map(sc -> (AMotionEditPart) sc).collect(Collectors.toList());
	
		updatePartComponents(functionBlocks);
	}

	@Override
	protected void showSelection() {
		final IFigure figure = getHostFigure();
		if (figure instanceof ISelectableFigure && _showHighlightedOnSelection) {
			((ISelectableFigure) figure).showSelection();
		}
		
		updatePartComponents(GEFUtil.getSelectedMotionEditPart());
	}
	
	private void updateTitleArea(final AMotionEditPart part){
		// The message is set later on the UI thread. Display.getCurrent() is non-null only when
		// called from a UI thread, so this must run there.
		Display.getCurrent().asyncExec(() -> part.displayTitleAreaMessage(part.getTitleAreaDefaultMessage()));
	}
	
	private void updatePartComponents(final List<AMotionEditPart> selectedFunctionBlocks) {
		// Example: selecting one block updates the property sheet and that block's title;
		// selecting two, or clearing the selection, validates the IO editor instead.
		if(selectedFunctionBlocks.size() == 1) {
			final AMotionEditPart aMotionNodeEditPart = selectedFunctionBlocks.get(0);
			final Object model = aMotionNodeEditPart.getModel();
			if(model instanceof EObject) {
				GUIUtils.updatePropertySheet((EObject) model);
			}
			
			updateTitleArea(aMotionNodeEditPart);
		}
		else {
			displayValidationMessage();
		}
	}

	private static void displayValidationMessage() {
		final IOComponent ioComponent = GEFUtil.getIOComponent();
		
		// Without an IO component, the selection change leaves validation untouched.
		if(ioComponent != null) {
			ioComponent.validateIOEditor();
		}
	}
}
