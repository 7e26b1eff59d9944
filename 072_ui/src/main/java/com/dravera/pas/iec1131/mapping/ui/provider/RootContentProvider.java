/*
 * Supplies the tree for a project's mapping viewer. A project node expands into one node per
 * global-variable container plus one applications node, and the applications node expands into POU
 * containers and multi-programs. Global variables expand into their members or array elements.
 * getElements and hasChildren both go through getChildren, so every structural decision is made
 * there, and getParent walks the same steps in reverse. The project stored by inputChanged is the
 * one queried when a global-variables node is expanded, so the input must be set before such a
 * node is opened.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.iec1131.mapping.ui.POUsWrapper;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.interaspect.services.util.ArrayHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class RootContentProvider implements ITreeContentProvider
{

    /**
     * Project stored by inputChanged and cleared when an old input is replaced; only the
     * global-variables branch of getChildren reads it.
     */
    private Project  _project;

    /**
     * {@inheritDoc}
     *
     * @see IContentProvider#inputChanged(Viewer, Object, Object)
     */
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
        // Looked up only for a non-null input; the value is then overwritten by the branches below.
        if (newInput != null)
            _project = (PlatformLogicPlugin.getProjectManager().getPasProject((EObject) newInput)).getModel();

        if (oldInput != null)
        {
            // The assertion expects the stored project to be the previous input; with assertions
            // disabled, the field is simply reset.
            assert (_project == oldInput);

            // Clearing before storing the new input means a null new input leaves no project
            // recorded.
            _project = null;
        }

        if (newInput != null)
        {
            _project = (Project) newInput;
        }

    }

    /**
     * {@inheritDoc}
     *
     * @see ITreeContentProvider#getChildren(Object)
     */
    public Object[] getChildren(final Object o)
    {

        // The project node is the root; its child wrappers are built fresh on every call, each
        // holding the given node as its parent.
        if (o != null && o instanceof ProjectNodeWrapper)
        {
            ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper) o;
            Project project = nodeWrapper.getProject();

            List<Object> objects = new ArrayList<Object>();

            for (PBaseObject po : project.getChildren())
            {
                if (po instanceof GlobalVariables)
                {
                    // One node per GlobalVariables child, in the project's child order.
                    objects.add(new GlobalVarNodeWrapper(po, o));
                }
            }

            // add special node
            objects.add(new AppsWrapper(project, o));

            // finally return the objects
            return objects.toArray();
        }
        else if (o instanceof AppsWrapper)
        {

            List<Object> objects = new ArrayList<Object>();
            AppsWrapper appsWrapper =  (AppsWrapper) o;
            Project p = appsWrapper.getProject();

            // Only POU containers and multi-programs are listed under the applications node; other
            // children are skipped, so a project with neither gives an empty array and hasChildren
            // reports false.
            for (PBaseObject po : p.getChildren())
            {
                if (po instanceof POUContainer)
                {
                    POUContainer pouContainer = (POUContainer) po;
                    objects.add(new POUsWrapper(pouContainer, appsWrapper));
                }
                else if (po instanceof PasMultiProgram)
                {
                    PasMultiProgram pasMultiProgram = (PasMultiProgram) po;
                    objects.add(new MultiWrapper(pasMultiProgram, appsWrapper));
                }
            }

            return objects.toArray();

        }
        else if (o instanceof GlobalVarNodeWrapper)
        {

            // The service is looked up by its interface class name on each call. The interfaces
            // come from the stored project, not from the GlobalVariables object the node holds.
            IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
            List< ? > iMInterfaces = service.getLocatedGlobalIMInterfaces(_project);
            return iMInterfaces.toArray();

        }
        // An array...
        else if (o instanceof ArrayRangeWrapper)
        {
            ArrayRangeWrapper wrapper = (ArrayRangeWrapper) o;
            // Array ranges under non-global variables give no children, which matches getParent
            // returning null for them.
            if (!isGlobal(wrapper.getArrayVar()))
            {
                return null;
            }

            return ArrayHelper.getSubVariables(wrapper).toArray();
        }
        else if (o instanceof IEC1131DomainObject)
        {

            IEC1131DomainObject domainObject = (IEC1131DomainObject) o;

            // Non-global domain objects are leaves in this tree.
            if (!domainObject.isGlobal())
                return null;

            AIfaceDataType datatype = domainObject.getDatatype();

            // Plain arrays and derived types of array type are both expanded through index proxies
            // from the factory.
            if ( (datatype instanceof IfaceDataTypeArray) || DatatypeUtilities.isDDTOfTypeArray(datatype))
            {
                List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getSubVariables(domainObject, true);
                return proxies.toArray();
            }
            else
            {
                List< ? > subVariables = domainObject.getSubVariables();

                // A variable whose member list is null or empty falls through to the null return,
                // which hasChildren reads as a leaf.
                if (subVariables != null && !subVariables.isEmpty())
                {
                    return subVariables.toArray();
                }
            }

        }

        // Null rather than an empty array signals no children; hasChildren checks for both.
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @see ITreeContentProvider#getElements(Object)
     */
    public Object[] getElements(final Object input)
    {
        // Top-level elements are the input's children, found through the same type dispatch as any
        // other node.
        return getChildren(input);
    }

    /**
     * {@inheritDoc}
     *
     * @see ITreeContentProvider#hasChildren(Object)
     */
    public boolean hasChildren(final Object element)
    {
        // The whole child array is built just to test for children, so checking a global-variables
        // node calls the data service each time.
        Object[] children = getChildren(element);
        return children == null ? false : children.length > 0;

    }

    /**
     * {@inheritDoc}
     *
     * @see IContentProvider#dispose()
     */
    public void dispose()
    {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     *
     * @see ITreeContentProvider#getParent(Object)
     */
    public Object getParent(final Object element)
    {
        // Wrapper nodes return the parent they were created with in getChildren.
        if (element instanceof GlobalVarNodeWrapper)
            return ((GlobalVarNodeWrapper) element).getParent();
        if (element instanceof AppsWrapper)
            return ((AppsWrapper) element).getParent();
        if (element instanceof POUsWrapper)
        {
            final POUsWrapper pouWrapper = (POUsWrapper) element;

            return pouWrapper.getParent();
        }
        if (element instanceof MultiWrapper)
        {
            final MultiWrapper multiWrapper =  (MultiWrapper) element;
            return multiWrapper.getParent();
        }
        else if (element instanceof ArrayRangeWrapper)
        {
            IMAbstractVariable arrayVar = ((ArrayRangeWrapper) element).getArrayVar();
            // An array range's parent is its array variable only when that variable is global, the
            // same rule getChildren applies.
            return isGlobal(arrayVar) ? arrayVar : null;
        }
        else if (element instanceof IEC1131DomainObject)
        {
            IEC1131DomainObject domainObject = (IEC1131DomainObject) element;

            if (!domainObject.isGlobal())
                return null;

            // The shared mapping utility is asked first, with this provider passed in.
            Object parent = MappingUtilities.getParent(this, domainObject);
            if (parent != null)
                return parent;

            // Fallback: the link minus its last segment names the enclosing instance. If that is
            // VAR_GLOBAL (in any letter case), the parent is a new global-variables node for the
            // project's first GlobalVariables child, placed under a new project node.
            String globalNodeName = domainObject.getLink().removeTail().getInstance();
            if (globalNodeName.equalsIgnoreCase("VAR_GLOBAL"))
            {
                Project project = domainObject.getProject();
                for (PBaseObject pBaseObject : project.getChildren())
                {
                    if (pBaseObject instanceof GlobalVariables)
                    {
                        ProjectNodeWrapper projectNodeWrapper = new ProjectNodeWrapper(project);
                        return new GlobalVarNodeWrapper(pBaseObject, projectNodeWrapper);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Domain objects answer directly. Any other variable is judged by its link with the head
     * segment removed.
     */
    private boolean isGlobal(IMAbstractVariable arrayVar)
    {
        if (arrayVar instanceof IEC1131DomainObject)
            return ((IEC1131DomainObject) arrayVar).isGlobal();
        else
            return LogicUtils.isLinkToGlobalVar(arrayVar.getLink().removeHead());
    }
}
