package com.dravera.pas.tracing.logic.resourcemapping;

import com.dravera.pas.platform.interaspect.interfaceModel.ADeletedPBaseObject;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;

import org.eclipse.swt.graphics.Image;

/**
 * A proxy class that represents a tracing rules resource that has been deleted
 * or renamed or moved.
 */
public class TRDeletedPBaseObject extends ADeletedPBaseObject {
    /**
     * Declares a fixed serialization version for this deleted-object proxy.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor which expects the identifier of the deleted resource.
     */
    public TRDeletedPBaseObject(String id) {
        // The id is the folder path of the missing resource, so every file from one deleted folder
        // maps to a single proxy.
        super(id);
    }

    @Override
    protected Image getImage() {
        // A deleted rule keeps the tracing rules icon so it remains recognizable in listings.
        return TracingRulesPlugin.getImage(TracingRulesPlugin.Images.TRACING_RULES_KEY);
    }

}
