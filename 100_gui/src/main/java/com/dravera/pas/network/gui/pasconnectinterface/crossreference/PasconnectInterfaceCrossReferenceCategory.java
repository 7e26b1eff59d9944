/*
 * Wraps one cross-reference result data object as a category node in the cross-reference results,
 * giving it the pasConnect interface icon and label and a low priority. Its table renderer is
 * built from that same data the first time one is requested and is then reused.
 */
package com.dravera.pas.network.gui.pasconnectinterface.crossreference;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceImageUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

public class PasconnectInterfaceCrossReferenceCategory implements ICrossReferenceCategory {

	private ICrossReferenceResultData _data;
	
	private Link _passedLink;
	private IPasProject _project;
	
	/**
	 * Stays null until the first getRenderer call, then holds the one renderer this category hands
	 * out.
	 */
	ICrossReferenceTableRenderer _renderer;
	
	
	public IPasProject getProject() {
		return _project;
	}

	public Link getPassedLink() {
		return _passedLink;
	}

	public PasconnectInterfaceCrossReferenceCategory(ICrossReferenceResultData data) {
		_data= data;
	}
	
	
	@Override
	public Image getImage() {
		return PasconnectInterfaceImageUtils.getPasconnectInterfaceImage();
	}

	@Override
	public String getText() {
		return PasconnectInterfaceMessages.PasconnectInterface_NodeLabel;
	}

	/**
	 * Gets the Priority
	 * 
	 * @return - the Priority
	 */
	@Override
	public ICrossReferenceService.Priority getPriority() {
	    // LOW is returned regardless of the data held.
	    return ICrossReferenceService.Priority.LOW;
	}
	
	
	/**
	 * Gets the data.
	 * 
	 * @return - the data passed to this category.
	 */
	public ICrossReferenceResultData getData() {
	    return _data;
	}
	
	/**
     * The default renderer for this is a table viewer with simple cross reference links
     * 
     * @param rendererType
     * @return the renderer
     */
	@Override
	public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType rendererType) {
	    // The rendererType argument is ignored, so every renderer type gets the same table
	    // renderer, built over the data given to the constructor.
	    if (_renderer == null) {
	    	_renderer = new PasconnectInterfaceCrossReferenceTableRenderer(getData());
        }
        return _renderer;
    }

}
