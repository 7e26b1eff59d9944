package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.geometry.Insets;

/**
 * This specifies whether the position of the node is top aligned or centred
 */
public enum OffsetFromTop {
    /**
     * This specifies the offset from the top for ladder nodes placed with a top offset.
     */
    LADDER_NODE_WITH_TOP_OFFSET(new Insets(20, 2, 4, 2)),
    /**
     * This specifies the offset for ladder nodes placed without a top offset.
     */
    LADDER_NODE_WITHOUT_TOP_OFFSET(new Insets(0, 2, 4, 2)),
    /**
     * Insets are top, left, bottom, right: 10 pixels above and below centre an interface node.
     */
    INTERFACE_NODE_CENTRED_OFFSET(new Insets(10, 2, 10, 2)),
    /**
     * Interface nodes without centring keep only the 2 pixel side gaps.
     */
    INTERFACE_NODE_DEFAULT_OFFSET(new Insets(0,2,0,2));

    /**
     * Set once in the constructor; each constant returns the same Insets object, so callers that
     * change it change it for all users.
     */
    private Insets insets;
    private OffsetFromTop(Insets insets) {
        this.insets = insets;
    }

    public Insets getInsets() {
        return insets;
    }
}
