package com.dravera.pas.iec1131.gui.editor.sfc.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.GraphicalEditorQuickFixProposal;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;

/**
 * Proposal for the action which enables declaring all variables of the current module
 *
 */
public class SfcDeclareAllVariablesProposal extends GraphicalEditorQuickFixProposal {

    /**
     * The collection is stored as given and not copied, so later changes by its owner show up
     * through getMarkers.
     */
    private final Collection<IMarker> _markers;

    /**
     * Constructor to initiate the DeclareAllVariables action
     *
     * @param image
     *            the image of this proposal
     * @param markers
     *            the {@link IMarker}s this proposal refers to
     */
    public SfcDeclareAllVariablesProposal(Image image, Collection<IMarker> markers) {
        super(ResourceMessages.QUICKFIXDIALOG_DECLARE_ALL_VARIABLES, image);
        _markers = markers;
    }

    /**
     * @return collection of the markers of the variables which should be declared
     */
    public Collection<IMarker> getMarkers() {
        // This returns the same collection passed to the constructor, possibly null, so callers
        // should not change it unless they mean to affect this proposal.
        return _markers;
    }
}
