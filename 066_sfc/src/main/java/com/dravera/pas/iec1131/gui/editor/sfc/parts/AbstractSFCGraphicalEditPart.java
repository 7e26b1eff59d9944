package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.figures.RoundedRectangleBorder;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIConstants;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.SharedCursors;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.handles.MoveHandle;

public abstract class AbstractSFCGraphicalEditPart extends AbstractGraphicalEditPart {

	/**
	 * Cached result of the diagram lookup; null means not yet computed.
	 */
	private Boolean _isPfEditPart;
	
	/*
	 * Convenience method to check whether edit part is part of a PF diagram or not
	 */
	protected boolean isPfEditPart() {
		// The lookup runs once, on first call, and needs the part to be attached under an SFC
		// diagram part.
		if (_isPfEditPart == null) {
			SFCDiagramEditPart sfcDiagramEditPart = SFCUIUtilities.reverseUpToRoot(this);
			if (sfcDiagramEditPart == null) {
				// Parts not under an SFC diagram part cannot tell whether they belong to a PF
				// diagram.
				throw new IllegalArgumentException("Unsupported Edit part type: " + getClass().getSimpleName());
			}
			_isPfEditPart = sfcDiagramEditPart.isPfEditPart(); 
		}
		return _isPfEditPart;
	}
		
	/**
	 * Selection policy showing a rounded move handle with an arrow cursor while disallowing
	 * dragging.
	 */
	protected final NonResizableEditPolicy getDefaultSFCSelectionPolicy() {
		NonResizableEditPolicy selectionPolicy = new NonResizableEditPolicy() {
			
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.gef.editpolicies.NonResizableEditPolicy#createSelectionHandles()
			 */
			protected List createSelectionHandles() {
				MoveHandle moveHandle = new MoveHandle((GraphicalEditPart) getHost());
				moveHandle.setCursor(SharedCursors.ARROW);
				moveHandle.setForegroundColor(SFCUIConstants.DEFAULT_ELEMENT_SELECTION_COLOR);
				moveHandle.setBorder(new RoundedRectangleBorder(5, 5));
				return Collections.singletonList((Object) moveHandle);
			}
		};
		// Drag is switched off, so selection never produces move requests for SFC elements.
		selectionPolicy.setDragAllowed(false);
		return selectionPolicy;
	}
	
	/**
	 * Updates the Edit Part with the color coding and the error navigation annotations if this edit part is a field
	 * in the POU model, otherwise (a PF edit part), updates the Edit Part with the fancy information retrieved by visiting
	 * the POU models that reference the PF model of this Edit Part.
	 */
	protected void decoratePartInEditor() {

		// PF parts take their colouring from the diagram's PF fancify info and get an empty error
		// map.
		if (isPfEditPart()) {
			SFCDiagramEditPart dEditPart = (SFCDiagramEditPart) getViewer().getContents();
			if (dEditPart.getPfFancifyInfo() != null) {
				decorateAndFancify(dEditPart.getPfFancifyInfo(), new HashMap<String, List<Map<String,Object>>>());
			}
		}
		else {
			Map<String, List<ColoringInfo>> allColoringInfo;
			Map<String, List<Map<String, Object>>> errorInfo;
			
			SFCEditor sfcEditor = (SFCEditor) ((DefaultEditDomain) getViewer().getEditDomain()).getEditorPart();
			// The editor and both of its maps must be present; otherwise the part is left
			// undecorated.
			if (sfcEditor != null) {
				
				allColoringInfo= sfcEditor.getColoringMap();
				errorInfo 	   = sfcEditor.getErrorMap();				

				if (allColoringInfo != null && errorInfo != null) {
					decorateAndFancify(allColoringInfo, errorInfo);
				}
			}
		}
	}	
	
	/**
	 * This method has to be overriden in the Edit Parts in order to decorated the Edit Part with the 
	 * fancy annotations, whether the fancy information retrieved corresponds to the information associated to the fields of a 
	 * POU model or a PF model.
	 * 
	 * @param allColoringInfo the map containing the text coloring information to decorate the text
	 * with the respective colors 
	 * @param errorMap the map containing the error annotations applied to the fields of the model (POU or PF)
	 */
	public abstract void decorateAndFancify(Map<String, List<ColoringInfo>> allColoringInfo, 
			Map<String,List<Map<String, Object>>> errorMap);

}
