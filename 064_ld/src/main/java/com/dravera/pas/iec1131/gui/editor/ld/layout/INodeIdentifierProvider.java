package com.dravera.pas.iec1131.gui.editor.ld.layout;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.platform.logic.util.Pair;

import org.eclipse.gef.EditPart;

/**
 * Interface for providers that provide the identifiers for
 * the nodes of the LD model when they are rendered.
 */
public interface INodeIdentifierProvider {
    /**
     * Determines if the identifier for the given edit part should
     * be visible or not.
     *
     * @param editPart The edit part in question
     * @return true if it should be visible, false if it should remain hidden.
     */
    boolean shouldIdentifierBeVisible(EditPart editPart);

    /**
     * Gets the identifier string for the given {@link INode} model object.
     *
     * @param node Node for which the identifier is to be obtained.
     * @return Identifier for the node.
     */
    String getIdentifierLabel(INode node);

    /**
     * Get the offset distances (horizontal : first, vertical : second) from the location of the object
     * to which the link (EditPart) should be tethered.
     *
     * @param editPart The edit part in question
     * @return offset data
     */
    Pair<Integer> getOffsets(EditPart editPart);

    /**
     * Dispose the provider
     */
    void dispose();
}
