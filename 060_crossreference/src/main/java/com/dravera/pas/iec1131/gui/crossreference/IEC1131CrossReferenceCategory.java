/*
 * Wraps one cross-reference result set as a category for the results view, supplying its label,
 * icon, priority and a table renderer. The project is read from the result data's request details
 * when the category is built, and the renderer is created lazily from that project and data.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.iec1131.gui.crossreference.logic.IEC1131VariableCrossReferenceResultData;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.graphics.Image;

/**
 * A Class that provides the functions of a cross reference category.
 */

public class IEC1131CrossReferenceCategory implements ICrossReferenceCategory
{
    private IPasProject _project;
    
    ICrossReferenceResultData _data;
    
    /**
     * Cached after the first getRenderer call for variable data, so later calls return the same
     * instance.
     */
    ICrossReferenceTableRenderer _renderer;
    /**
     * Different Types of results available
     */
    public enum ResultType
    {
        BLOCK,
        VARIABLE
    };
    
    public IPasProject getProject()
    {
        return _project;
    }

    public IEC1131CrossReferenceCategory(ICrossReferenceResultData data)
    {
        _data = data;
        _project = _data.getCrossReferenceRequestDetails().getProject();
    }

    public Image getImage()
    {
        return com.dravera.pas.iec1131.logic.Activator.getDefault().getImageRegistry().get("images.POUContainer.gif");
    }

    public String getText()
    {
        // Only variable result data gets the POUs folder label; any other data gets an empty
        // string.
        if(_data instanceof IEC1131VariableCrossReferenceResultData)
        {
            return ResourceMessages.POUS_FOLDER;
        }
        else
            return "";
    }

    public ICrossReferenceResultData getData()
    {
        return _data;
    }

    /**
     * The requested renderer type is ignored; for data that is not variable result data the field
     * stays null and null is returned.
     */
    public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType ui)
    {
        if (_renderer == null && _data instanceof IEC1131VariableCrossReferenceResultData)
        {
            _renderer = new IEC1131VariableCrossReferenceTableRenderer(_project, getData());
        }
        return _renderer;
    }

    public ICrossReferenceService.Priority getPriority()
    {
        return ICrossReferenceService.Priority.HIGHEST;
    }

}
