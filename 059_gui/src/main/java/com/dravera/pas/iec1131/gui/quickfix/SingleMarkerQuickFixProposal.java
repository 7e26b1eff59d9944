/*
 * A graphical-editor quick-fix proposal that carries one problem marker and the kind of fix it
 * stands for. Text and image go to the superclass, while marker and type are fixed at
 * construction.
 */
package com.dravera.pas.iec1131.gui.quickfix;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;

public class SingleMarkerQuickFixProposal extends GraphicalEditorQuickFixProposal {

    private final IMarker _marker;
    private final QuickFixProposalType _type;

    public SingleMarkerQuickFixProposal(String text, Image image, IMarker marker, QuickFixProposalType type) {
        super(text, image);
        this._marker = marker;
        this._type = type;
    }

    public IMarker getMarker() {
        return _marker;
    }

    public QuickFixProposalType getType() {
        return _type;
    }
}
