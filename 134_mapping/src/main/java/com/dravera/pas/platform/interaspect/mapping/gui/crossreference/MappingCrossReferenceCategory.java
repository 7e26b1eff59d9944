/*
 * Wraps one cross-reference result for the mapping domain as a displayable category. It supplies a
 * fixed icon, a label and a medium-high priority, returns the data it was built with, and lazily
 * creates a table renderer over that same data.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.crossreference;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

public class MappingCrossReferenceCategory implements ICrossReferenceCategory {

    private IPasProject _project;
    private Link _passedLink;
    private ICrossReferenceResultData _data;
    ICrossReferenceTableRenderer _renderer;

    public IPasProject getProject() {
        return _project;
    }

    public Link getPassedLink() {
        return _passedLink;
    }

    @Override
    public ICrossReferenceService.Priority getPriority() {
        return ICrossReferenceService.Priority.MEDIUM_HIGH;
    }

    public MappingCrossReferenceCategory( ICrossReferenceResultData data ) {
        _data = data;
    }

    @Override
    public Image getImage() {
        // The icon is looked up by its plugin-relative path in the activator's image registry, not
        // created per call.
        return Activator.getDefault().getImageFromRegistry( "/icons/full/mapping.png" );
    }

    @Override
    public String getText() {
        String text = PluginTexts.MappingNodeName_ProjectTree;
        return text;
    }

    @Override
    public ICrossReferenceResultData getData() {
        return _data;
    }

    /**
     * The renderer is built from getData() on the first call and cached in _renderer. The
     * requested type is never consulted, so every later call returns that same table renderer.
     */
    public ICrossReferenceUIRenderer getRenderer( ICrossReferenceUIRenderer.RendererType type ) {
        if ( _renderer == null )
            _renderer = new MappingCrossReferenceTableRenderer( getData() );
        return _renderer;
    }

}
