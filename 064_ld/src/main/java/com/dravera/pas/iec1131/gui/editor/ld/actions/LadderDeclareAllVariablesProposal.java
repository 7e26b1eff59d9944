package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.GraphicalEditorQuickFixProposal;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;

/**
 * This proposal is used to create a quick fix for adding all missing
 * variable declarations for undeclared variables at once.	
 */
public class LadderDeclareAllVariablesProposal extends GraphicalEditorQuickFixProposal {
	
	/**
	 * The markers are kept as the collection passed in, so later changes to that collection show
	 * through getMarkers().
	 */
	private final Collection<IMarker> _markers;
	
	public LadderDeclareAllVariablesProposal(Image image, Collection<IMarker> unknownIdentifierMarkers) {
		super(ResourceMessages.QUICKFIXDIALOG_DECLARE_ALL_VARIABLES, image);
		_markers = unknownIdentifierMarkers;
	}

	public Collection<IMarker> getMarkers() {
		return _markers;
	}
}
