package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * An implementation returns null to accept a proposed link and a non-null error message to reject
 * it.
 */
public interface IMappableLinkValidator {
    /**
     * Check if a proposed unresolved link exists between two end points. If
     * such a link is invalid a string with an error message will be returned.
     * Valid links will cause the method to return null.
     *
     * @param pasProject The current pas project
     * @param proposedLink The link to check
     * @return An error message else null for a valid link
     */
    public String getErrorMessage(IPasProject pasProject, Link proposedLink);
}
