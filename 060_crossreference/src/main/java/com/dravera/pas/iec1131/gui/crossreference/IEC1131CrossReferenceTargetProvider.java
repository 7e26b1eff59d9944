/*
 * Builds the cross-reference request for an object selected in the UI when that object is an
 * interface-model element whose aspect ID is 4. The project comes from the object itself when it
 * is an EObject, otherwise from the active project; the display name is the link in instance-path
 * format, and the search link is reduced to just the type of the link's last element.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTargetService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class IEC1131CrossReferenceTargetProvider implements ICrossReferenceTargetService
{

    public CrossReferenceBean getCrossReferenceTargetInfo(Object selectedObject)
    {
        CrossReferenceBean bean = null;

        if (selectedObject != null && selectedObject instanceof IMInterface)
        {
            // Objects that are not IMInterface instances, or that carry any other aspect ID, leave
            // the bean null.
            if (((IMInterface) selectedObject).getAspectID() == 4)
            {
                IPasProject project = null;
                if (selectedObject instanceof EObject)
                {
                    project = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) selectedObject);
                } else
                {
                    project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
                }
                
                IMInterface interface1 = (IMInterface) selectedObject;
                LinkResolverService service = LinkResolverService.getInstance();
                String name = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH,
                        interface1.getLink());
                bean = new CrossReferenceBean(interface1, getPartialLinkForVar(((IMInterface) selectedObject)
                        .getLink()), ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK,
                        project, name);
            }
        }
        return bean;
    }
    
    /**
     * For a link whose last element has type T, the result is a new link built from the text ":T",
     * dropping every element name; an empty element list makes the index -1 and the get call
     * fails.
     */
    private Link getPartialLinkForVar(Link link)
    {
        List<Link> listLink = link.getElementsAsList();
        int length = listLink.size();
        
        // Get last element
        String typeOfParent = listLink.get(length-1).getType();
        
        // Append ":" before elementType
        String partial = new StringBuilder(":").append(typeOfParent).toString();
        
        return new Link(partial);
        
    }

}
