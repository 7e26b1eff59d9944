package com.dravera.pas.pmulti.codegen.logicaladdress;

import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.List;
import java.util.Map;
import java.util.Stack;

public class MultiInterfaceResolver implements IGetLinkForIMInterface {

    boolean codegenerated = false;

    public Link getLink(IPasProject project, IMInterface imInterface) {
        // Only interfaces of aspect ID 5 are resolved here; for any other aspect null tells the
        // caller this resolver does not apply.
        if (imInterface.getAspectID() != 5) {
            // IMAspect.ASPECT_MULTIPROGRAM cannot be used in this plugin, so hardcoding the actual value here.
            return null;
        }

        if (imInterface instanceof ICMInterface) {
            // An ICM wrapper is unwrapped so its domain object is resolved instead.
            imInterface = ((ICMInterface) imInterface).getContainedDomainObject();
        }

        ArrayIndexVarProxy proxy = null;

        // for array link should be multiInterfacebased
        if (imInterface instanceof ArrayIndexVarProxy) {
            proxy = (ArrayIndexVarProxy) imInterface;
            // An array element access resolves its array variable; the element index is added as
            // the last link segment at the end.
            imInterface = (BlockInterfaceInstance) proxy.getArrayVar();
        }

        if (!(imInterface instanceof BlockInterfaceInstance)) {
            // currently only know how to handle block interfaces
            return null;
        }

        Stack<String> nameStack = new Stack<String>();

        BlockInterfaceInstance bii = (BlockInterfaceInstance) imInterface;
        String name = bii.getName();

        if (name == null) {
            // Unnamed interpage resource interfaces map their display name to a path, for example
            // "a.b" becomes "a/b".
            if(bii.getDisplayName() != null && bii.getDisplayName().contains("interRes")) {
                //For VNC of the Interpage Resources we need it to correspond to the simulation and not the real address
                String addr = bii.getDisplayName().replace('.' , '/');
                LinkBuilder builder = new LinkBuilder(Link.Domain.MULTI);
                builder.add(new Link(addr));
                return builder.toLink();
            }
            return null;
        }
        
        Object parent = bii.getParent();
        if (parent instanceof BlockInterfaceInstance) {
            BlockInterfaceInstance parentInstance = (BlockInterfaceInstance) parent;
            if (parentInstance.getDatatype() instanceof IfaceDataTypeArray) {
                // Element of an array interface: "Test1[" is changed to "Test1/" and the last
                // character is removed, leaving "Test1"; the array parent itself is skipped.
                name = name.replace('[', '/');
                if (name.endsWith("]")) {
                    // If this is a normal array Indexer then don't replace as that comes in the next
                    // tokens (i.e. the ArrayIndexVarProxy)
                }
                // in case of array interfaces like.. parentInterface[] e.g Test1[] as DisplayName
                // we will have to remove last char from the name as it is not valid interface.
                name = name.substring(0, name.length() - 1);
                parent = ((PBaseObject) parent).getParent();
            }
        }
        nameStack.push(name);

        // Names are pushed from the interface up to its enclosing page definition, so popping the
        // stack yields the path from the outermost element down.
        do {
            if (parent instanceof BlockInterfaceInstance) {
                nameStack.push(((BlockInterfaceInstance) parent).getName());
                parent = ((PBaseObject) parent).getParent();
            }
            else if (parent instanceof BlockInstance) {
                nameStack.push(((BlockInstance) parent).getName());
                parent = ((BlockInstance) parent).getParentInstance();
            }
        } while (parent != null && ((parent instanceof BlockInterfaceInstance) 
                || ((parent instanceof BlockInstance) 
                        && !(parent instanceof PageDefinition))));

        if (parent != null && parent instanceof PageDefinition) {
            PageDefinition bi = (PageDefinition) parent;
            nameStack.push(bi.getName());
        }

        LinkBuilder builder = new LinkBuilder(Link.Domain.MULTI);
        // Builds the link in top-down order, for example Prog/Block/Input.
        for (; !nameStack.isEmpty(); builder.addInstance(nameStack.pop()));

        if (proxy != null) {
            // The array element index comes after the array variable, for example .../Arr/3.
            builder.addInstance(proxy.getElementIndex() + "");
        }

        return builder.toLink();
    }

    public IMInterface getIMInterface(IPasProject project, Link link) {
        PmultiInterface pint = (PmultiInterface) new PmultiLinkResolverProvider().resolve(project, link);
        if (pint != null) {
            return pint.getIMInterface();
        }
        return null;
    }

    public Map<Link, IMInterface> getIMInterfaces(IPasProject project, List<IMapping> mappingsList) {
        // Bulk lookup is not provided by this resolver and always returns null.
        return null;
    }

}
