/*
 * Marker resolution that wraps a QuickFixProposal of type UNDECLARED_FB and applies it, so the
 * Problems view and the text editor both create function blocks through one path.
 */
package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.iec1131.gui.quickfix.QuickFixProposal;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProposalType;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

/**
 * Quick fix of an unknown type: declares it as a function block, as the text editors' proposal of
 * the same kind does.
 */
public class QuickFixDeclareFBAction implements IMarkerResolution {

	private final String _label;

	public QuickFixDeclareFBAction(String label) {
		_label = label;
	}

	@Override
	public String getLabel() {
		return _label;
	}

	@Override
	public void run(IMarker marker) {
		// No image, context or document is needed here, because the function block path reads
		// everything from the marker.
		new QuickFixProposal(_label, null, marker, QuickFixProposalType.UNDECLARED_FB, null).apply(null);
	}
}
