/*
 * Gives MULTI-domain answers for the variable selector: which variable links a type offers for
 * diagnostics, how a type-level variable maps to an instance or hardware-point variable, which
 * tree the inspector shows for a variable, and the runtime path under which a condition variable
 * is deployed. Links are resolved through PmultiLinkResolverProvider, and block or interface
 * instances through MultiInstanceController. Both tree builders return a detached anchor holding a
 * project, application and POU folder chain, with a MULTI root under the application folder.
 * getFiltersForAvailableDiagnosticVariables reuses getVariablesForDiag to build its viewer filter.
 */
package com.dravera.pas.pmulti.logic.locationInfo;

import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentPITNodeFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.DiagnosticUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The link-based methods return null, or an empty list, when the given link is not in the MULTI
 * domain. getDeployedPathForDiag also handles an IEC 1131 condition variable of a MULTI program.
 */
public class MultiVariableSelector implements IVariableSelector
{

    /**
     * Gathers every diagnosable link of a MULTI type. When a variable is selected, the list
     * shrinks to the first link that starts with it. If nothing matches, the full list comes back.
     * Example: links a/x and a/y with selection a/y give just a/y.
     */
    @Override
    public List<Link> getVariablesForDiag(IPasProject project, Link object, Optional<Link> selectedVariable)
    {
        List<Link> multiLinks = new ArrayList<>();
        if (object.getDomain() == Link.Domain.MULTI)
        {
            addInterfaces(project, object, multiLinks);
        }
        if (selectedVariable.isPresent())
        {
            Link selectedVarInstance = selectedVariable.get();
            for (Link l : multiLinks)
            {
                // The original link is what gets returned. The copy with its tail types removed is
                // used only for matching, so a selection without type information can still match
                // links that carry types.
                Link linkBackup = l;
                if (!selectedVarInstance.hasType())
                {
                    l = l.removeTailTypes();
                }
                if (l.startsWith(selectedVarInstance))
                {
                    // The break right after the clear keeps the for-each from iterating the
                    // changed list, which would throw ConcurrentModificationException.
                    multiLinks.clear();
                    multiLinks.add(linkBackup);
                    break;
                }
            }
        }
        return multiLinks;
    }

    /**
     * Turns a type-level variable link into the link used for a given instance. The link is
     * returned unchanged if it already lies under the instance path, or if its first two elements
     * resolve to a page definition. Otherwise the instance path is joined to the link's tail.
     */
    @Override
    public Link getDefaultPIInstanceVariable(IPasProject project, Link typeVarLink, Link instanceLink)
    {
        if (typeVarLink.getDomain() == Link.Domain.MULTI)
        {
            if (typeVarLink.toString().startsWith(instanceLink.toString()))
            {
                return typeVarLink;
            }

            if (typeVarLink.isCompound())
            {
                // For a compound link, only the second domain part is kept, so such a link needs
                // at least two parts.
                Link[] links = typeVarLink.splitByDomain();
                typeVarLink = links[1];
            }
            int numOfParts = typeVarLink.getElements().length;
            Link topPart = typeVarLink;
            // Trims the link to its first two elements. For example, a five-element link loses
            // three tails; with two or fewer elements the loop does not run.
            int iterations = numOfParts - 2;
            for (int i = 0; i < iterations; i++)
            {
                topPart = topPart.removeTail();
            }
            PmultiLinkResolverProvider provider = new PmultiLinkResolverProvider();
            LinkResult res = provider.resolve(project, topPart);
            if ((res.getInterface() != null) && (res.getInterface() instanceof PageDefinition))
            {
                return typeVarLink;
            }
            else
            {
                // Example: instance link Ctrl.prog and a tail v give the new link Ctrl.prog/v.
                Link varPart = typeVarLink.getTail();
                StringBuilder builder = new StringBuilder();
                builder.append(instanceLink.toString());
                builder.append("/");
                builder.append(varPart.toString());

                return new Link(builder.toString());
            }
        }
        return null;

    }

    /**
     * Each interface that DiagnosticUtils reports for the type is expanded into concrete variable
     * links and appended to the caller's list.
     */
    private void addInterfaces(IPasProject project, Link object, List<Link> multiLinks)
    {
        List<BlockInterface> bInterfaces = DiagnosticUtils.getInterfacesForDiagnostics(object, project);
        for (BlockInterface bInterface : bInterfaces)
        {
            addInterfaceLinks(multiLinks, bInterface);
        }
    }

    /**
     * Finds the hardware-point variable that a MULTI link maps to. A link that does not resolve,
     * or whose block interface is not a hardware point, yields null.
     */
    @Override
    public Link getMappablePIVariableFrom(IPasProject project, Link variable)
    {
        if (variable.getDomain() == Link.Domain.MULTI)
        {
            PmultiLinkResolverProvider linkResolver = new PmultiLinkResolverProvider();
            IMInterface pinterface = linkResolver.resolve(project, variable).getInterface();
            BlockInterface bi = null;
            if (pinterface != null)
            {
                if (pinterface instanceof MultiDomainObject)
                {
                    // A domain object is looked up first as an interface instance. If no instance
                    // exists, the link is resolved again and used only if it yields a
                    // BlockInterface.
                    TInterfaceInstance ii = MultiInstanceController.getInstance(project).findInterfaceInstance(variable);
                    if (ii != null)
                    {
                        bi = ii.getBlockInterface();
                    }
                    else
                    {
                        IMInterface result = new PmultiLinkResolverProvider().resolve(project, variable).getInterface();
                        if (result instanceof BlockInterface)
                        {
                            bi = (BlockInterface) result;
                        }
                    }
                }
                else if (pinterface instanceof BlockInterface)
                {
                    bi = (BlockInterface) pinterface;
                }
            }
            if ((bi != null) && bi.getCategory() == InterfaceCategory.HARDWARE_POINTS)
            {
                if (((IMAbstractVariable) pinterface).isInput())
                {
                    // A member of a complex variable retries with its parent link, climbing until
                    // a standalone input or an output is reached.
                    if (bi.isPartOfComplexVariable())
                    {
                        // direct case
                        // cbType[Hwar]/input/E1[input]/E1
                        return getMappablePIVariableFrom(project, variable.removeTail());
                    }
                    else
                    {
                        // Standalone inputs and all outputs return the resolved interface's own
                        // link, not the one passed in.
                        return pinterface.getLink();
                    }
                }
                else
                {
                    return pinterface.getLink();
                }

            }
        }
        return null;
    }

    /**
     * Builds the inspector tree for a type variable. The resolved domain block's instance tree, or
     * the component type's page tree, is hung under a new MULTI root. Any other interface,
     * including an unresolved one, gets only the folder skeleton. The anchor is always returned
     * for MULTI links.
     */
    @Override
    public IPlatformInstanceTreeNode getModelForTypePIVar(IPasProject project, Link object)
    {
        if (object.getDomain() == Link.Domain.MULTI)
        {
            PmultiLinkResolverProvider linkResolver = new PmultiLinkResolverProvider();
            IMInterface pinterface = linkResolver.resolve(project, object).getInterface();
            String projectName = project.getName();
            IPlatformInstanceTreeNode anchor = DeviceIndependentPITNodeFactory.createProjectFolderNode(project.getName()); // this
                                                                                                                           // will
                                                                                                                           // not
                                                                                                                           // be
                                                                                                                           // displayed
            IPlatformInstanceTreeNode root = DeviceIndependentPITNodeFactory.createProjectFolderNode(projectName);
            anchor.addChild(root);

            IPlatformInstanceTreeNode appNode = DeviceIndependentPITNodeFactory.createApplicationFolderNode();
            root.addChild(appNode);

            IPlatformInstanceTreeNode pouFolder = DeviceIndependentPITNodeFactory.createPOUsFolderNode();
            appNode.addChild(pouFolder);

            if (pinterface instanceof MultiDomainBlock)
            {
                MultiDomainBlock mdBlock = (MultiDomainBlock) pinterface;
                TBlockInstance blockInst = MultiInstanceController.getInstance(mdBlock.getProject())
                        .findBlockInstance(mdBlock.getLink());
                IPlatformInstanceTreeNode instanceTree = MultiInstanceTreeHelper.getInstanceTree(blockInst, false);
                IPlatformInstanceTreeNode multiRoot = createMultiRoot();
                appNode.addChild(multiRoot);
                // The parent pointer is set explicitly alongside addChild; the component-type
                // branch does the same.
                instanceTree.setParent(multiRoot);

                multiRoot.addChild(instanceTree);
            }
            else if (pinterface instanceof ComponentBlockType)
            {
                ComponentBlockType cbType = (ComponentBlockType) pinterface;
                // The component type's node starts without children. The children of the page's
                // instance tree are added to it and re-parented to point at this node.
                IPlatformInstanceTreeNode instanceTree = cbType.getInstanceTreeNodeNoChildren();
                IPlatformInstanceTreeNode it = (IPlatformInstanceTreeNode) cbType.getWrappedObject().getPage()
                        .getInstanceTree();
                // A null child collection leaves the node with no children.
                if (it.getChildren() != null)
                {
                    instanceTree.addChildren(it.getChildren());
                    for (IPlatformInstanceTreeNode type : it.getChildren())
                    {
                        type.setParent(instanceTree);
                    }
                }
                IPlatformInstanceTreeNode multiRoot = createMultiRoot();
                appNode.addChild(multiRoot);
                instanceTree.setParent(multiRoot);

                multiRoot.addChild(instanceTree);
            }

            return anchor;
        }
        return null;

    }

    /**
     * Creates the top MULTI node, labelled from the message bundle. An icon is fetched only when
     * the workbench is running and the calling thread owns a display, since SWT images need one.
     * Otherwise, or when no program model exists, the node has a null image.
     */
    protected IPlatformInstanceTreeNode createMultiRoot()
    {
        PasMultiProgram pasMultiProgram = MultiModelUtils.getPasMultiProgram();
        Image image = null;
        if (pasMultiProgram != null)
        {
            IItemLabelProvider o = (IItemLabelProvider) new PmultiItemProviderAdapterFactory()
                    .createAdapter(pasMultiProgram);
            if (PlatformUI.isWorkbenchRunning() && (Display.getCurrent() != null))
            {
                image = ExtendedImageRegistry.getInstance().getImage(o.getImage(pasMultiProgram));
            }
        }
        MultiInstanceTreeNode root = new MultiInstanceTreeNode(null, PASmultiLogicMessages.PASMULTI_GUI_LABEL, "PAS Multi",
                image);
        return root;
    }

    /**
     * Builds the inspector tree for an instance variable. A domain block is placed under its chain
     * of ancestor blocks. Any other interface takes its root node from the instance-tree service.
     * Unlike the type variant, the anchor is created with a different name.
     */
    @Override
    public IPlatformInstanceTreeNode getModelForInstancePIVar(IPasProject project, Link object)
    {
        if (object.getDomain() == Link.Domain.MULTI)
        {
            PmultiLinkResolverProvider linkResolver = new PmultiLinkResolverProvider();
            IMInterface pinterface = linkResolver.resolve(project, object).getInterface();
            String projectName = project.getName();
            IPlatformInstanceTreeNode anchor = DeviceIndependentPITNodeFactory.createProjectFolderNode("");
            IPlatformInstanceTreeNode root = DeviceIndependentPITNodeFactory.createProjectFolderNode(projectName);
            anchor.addChild(root);
            IPlatformInstanceTreeNode appNode = DeviceIndependentPITNodeFactory.createApplicationFolderNode();
            root.addChild(appNode);

            IPlatformInstanceTreeNode pouFolder = DeviceIndependentPITNodeFactory.createPOUsFolderNode();
            appNode.addChild(pouFolder);

            if (pinterface instanceof MultiDomainBlock)
            {
                addMultiNodes(pinterface, appNode);
            }
            else
            {
                // This also covers an unresolved link: the service then gets a null interface.
                IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin
                        .getPASService(IInstanceTreeService.class.getName());
                IPlatformInstanceTreeNode multiRoot = service.getRoot(pinterface);
                appNode.addChild(multiRoot);
            }
            return anchor;
        }
        return null;
    }

    /**
     * Wraps the block's instance tree in its ancestor chain, then hangs the outermost node under a
     * new MULTI root.
     */
    private void addMultiNodes(IMInterface pinterface, IPlatformInstanceTreeNode appNode)
    {
        MultiDomainBlock mdBlock = (MultiDomainBlock) pinterface;
        TBlockInstance blockInst = MultiInstanceController.getInstance(mdBlock.getProject()).findBlockInstance(mdBlock.getLink());
        IPlatformInstanceTreeNode instanceTree = MultiInstanceTreeHelper.getInstanceTree(blockInst, false);

        // The returned node is the outermost ancestor, or the instance tree itself when the block
        // has no parent.
        IPlatformInstanceTreeNode parent = addParent(instanceTree, blockInst);
        IPlatformInstanceTreeNode multiRoot = createMultiRoot();
        appNode.addChild(multiRoot);
        parent.setParent(multiRoot);
        multiRoot.addChild(parent);
    }

    /**
     * Recursively wraps the tree in one childless, interface-free node per ancestor block
     * instance, and returns the outermost node. Example: block C inside B inside A yields A > B >
     * C's tree. The recursion stops at a null instance, a missing abstract block, or an instance
     * with no parent.
     */
    private IPlatformInstanceTreeNode addParent(IPlatformInstanceTreeNode instanceTree, TBlockInstance blockInst)
    {
        IPlatformInstanceTreeNode parent = instanceTree;
        if ((blockInst != null) && (blockInst.getAbstractBlock() != null) && (blockInst.getParent() != null))
        {
            TBlockInstance parentTblockInstance = blockInst.getParent();
            parent = MultiInstanceTreeHelper.getInstanceTreeNodeNoChildrenNoInterfaces(parentTblockInstance);
            parent.addChild(instanceTree);
            instanceTree.setParent(parent);
            parent = addParent(parent, parentTblockInstance);
        }
        return parent;
    }

    /**
     * Adds to list <code>multiLinks</code> the links of given BlockInterface <code>bInterface</code>
     *
     * @param multiLinks
     *            A list to receive the above mentioned variables
     * @param bInterface
     *            The source BlockInterface
     */
    private void addInterfaceLinks(List<Link> multiLinks, BlockInterface bInterface)
    {
        // If the interface is of type array of IEC 61131-3 standard elements or DDTs
        if (StructUtils.isAnonymousOrDDTArray(bInterface.getDatatype()))
        {
            // get its array elements (IMVar[index])
            List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(bInterface, false);
            // Each array element proxy adds its own link; the link of the array itself is not
            // added.
            for (IMAbstractVariable proxy : proxies)
            {
                multiLinks.add(proxy.getLink());
            }
            // An array returns here, so its sub-interfaces are never examined.
            return;
        }
        // if the interface is a IEC 61131-3 DDT or a DDT
        // get a subvariable
        if (!bInterface.getSubInterfaces().isEmpty())
        {
            // Only one level is expanded. Array members recurse, while other members are added as
            // they are, even if they have sub-interfaces of their own.
            for (BlockInterface subVarBii : bInterface.getSubInterfaces())
            {
                // we call recursively this method with the sub interfaces
                // to consider also the inner arrays
                if (StructUtils.isArray(subVarBii.getType()))
                {
                    addInterfaceLinks(multiLinks, subVarBii);
                }
                else
                {
                    multiLinks.add(subVarBii.getLink());
                }
            }
            return;
        }
        // otherwise get the interface
        multiLinks.add(bInterface.getLink());
    }

    /**
     * @see com.dravera.pas.services.core.logic.interfaces.IVariableSelector#getDeployedPathForDiag(String, BuildContext, Link,
     *      Link)
     */
    @Override
    public String getDeployedPathForDiag(String pProgramName, BuildContext buildContext, Link programInstanceLink,
            Link conditionVarLink)
    {
        // Builds the runtime instance path of a condition variable, or returns null. A MULTI
        // condition is rebuilt under the program instance link and converted with the RTP
        // instance-path format. An IEC 1131 condition of a MULTI program is rebuilt from the
        // resolved interface name. A result that contains a dot is dropped when its first
        // dot-separated part differs, ignoring case, from pProgramName.
        String runtimeVar = null;

        if (conditionVarLink.getDomain().equals(Link.Domain.MULTI))
        {
            String type = programInstanceLink.getType();
            String conditionInstanceLinkPath = "";
            Link arrayIndexLink = null;

            // The variable can be either owned by a component block type
            if (conditionVarLink.contains(new Link(null, type)))
            {
                // e.g. programInstanceLink = Controller2.program2
                // conditionVarLink = program2/ComponentType2/x2/y
                // runtime variable = Controller2.program2.x2.y

                StringBuffer conditionInstanceLinkPathBuff = new StringBuffer(programInstanceLink.toString());
                // Elements up to and including the first one typed like the program instance are
                // skipped; every later element is appended after a slash. If no element has that
                // type, the path stays the bare program instance link.
                boolean typeFound = false;

                // remove the array index
                if (conditionVarLink.isArrayElement())
                {
                    // The index element is cut off before the path is built, and added back as
                    // [index] after the runtime format is resolved.
                    arrayIndexLink = conditionVarLink.getTail();
                    conditionVarLink = conditionVarLink.removeTail();
                }

                // construct the condition instance link string
                List<Link> links = conditionVarLink.getElementsAsList();
                for (Link conditionLink : links)
                {
                    if (typeFound)
                    {
                        conditionInstanceLinkPathBuff.append(new StringBuilder(String.valueOf('/')) //$NON-NLS-1$
                                .append(conditionLink.toString()).toString());
                    }
                    else if (conditionLink.getType().equals(type))
                    {
                        typeFound = true;
                    }
                }
                conditionInstanceLinkPath = conditionInstanceLinkPathBuff.toString();
            }

            // or the program itself
            else
            {
                // construct the condition instance link string
                // programInstanceLink = Controller2.program2
                // conditionVarLink = program2/var1 or program2/var1[index]
                // runtime variable= Controller2.program2.var1 or Controller2.program2.var1[index]
                conditionInstanceLinkPath = new StringBuilder(programInstanceLink.toString()).append('/')
                        .append(conditionVarLink.removeHead().removeHead()).toString();
            }

            // get the instance path of the variable on the runtime
            runtimeVar = LinkResolverService.getInstance().getDisplayableFormat(buildContext.getProject(),
                    ILinkResolver.DisplayFormat.RTP_INSTANCE_PATH, new Link(conditionInstanceLinkPath));

            // Example: index 3 turns Controller2.program2.arr into Controller2.program2.arr[3].
            if (arrayIndexLink != null)
            {
                runtimeVar += "[" + arrayIndexLink.getInstance() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        else if (programInstanceLink.getDomain().equals(Link.Domain.MULTI) && conditionVarLink.getDomain().equals(Link.Domain.IEC1131))
        {
            LinkResult linkResult = LinkResolverService.getInstance().resolve(buildContext.getProject(), programInstanceLink);
            String varIn1131 = "";

            // When the program link resolves to nothing, or into IEC 1131, and is compound, the
            // resolver is called instead on the MULTI part joined to the IEC part without its
            // tail. The IEC elements from the third onward become a dotted suffix; for example,
            // IEC elements a, b, c, d give .c.d.
            if (((linkResult.getInterface() == null) || linkResult.getInterface().getLink().getDomain().equals(Link.Domain.IEC1131))
                    && programInstanceLink.isCompound())
            {
                Link[] links = programInstanceLink.splitByDomain();
                Link multiLink = new Link(links[0].toString() + '/' + links[1].removeTail());
                linkResult = LinkResolverService.getInstance().resolve(buildContext.getProject(), multiLink);
                Link[] elements = links[1].getElements();
                for (int i = 2; i < elements.length; i++)
                {
                    varIn1131 += "." + elements[i].getInstance(); //$NON-NLS-1$
                }
            }
            // If no interface is found even then, runtimeVar stays null.
            if (linkResult.getInterface() != null)
            {
                // The first two elements of the condition link are dropped. Each remaining element
                // becomes a .name segment, except that the last one of an array element becomes
                // [index]. Example: x, y, 2 for an array element give .x.y[2].
                Link varLink = conditionVarLink.removeHead().removeHead();
                Link[] varElements = varLink.getElements();
                StringBuffer varStr = new StringBuffer();
                for (int i = 0; i < varElements.length; i++)
                {
                    Link element = varElements[i];
                    if (conditionVarLink.isArrayElement() && (i == varElements.length - 1))
                    {
                        varStr.append("[" + element.getInstance() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    else
                    {
                        varStr.append("."); //$NON-NLS-1$
                        varStr.append(element.getInstance());
                    }
                }

                String interfaceName = linkResult.getInterface().getInterfaceName();
                // Example: interface name Prog, suffix .c and segments .x.y[2] give Prog.c.x.y[2].
                runtimeVar = interfaceName + varIn1131 + varStr;
            }
        }

        // check if the current variable is valid for the checked program
        if ((runtimeVar != null) && (runtimeVar.indexOf(".") != -1)) //$NON-NLS-1$
        {
            // Example: Controller2.program2.x2 is kept only when pProgramName equals Controller2,
            // ignoring case. A result without any dot is returned without this check.
            String variablesRuntimeProg = runtimeVar.substring(0, runtimeVar.indexOf(".")); //$NON-NLS-1$
            if (!variablesRuntimeProg.equalsIgnoreCase(pProgramName))
            {
                // do not consider this variable
                runtimeVar = null;
            }
        }

        return runtimeVar;

    }

    @Override
    public Collection<ViewerFilter> getFiltersForAvailableDiagnosticVariables(IPasProject pasProject, Link rootType)
    {
        // An empty selection makes getVariablesForDiag return every diagnosable link of the root
        // type, and that list becomes the filter's allowed set.
        List<Link> allowedLinks = this.getVariablesForDiag(pasProject, rootType, Optional.empty());

        return Collections.singleton(new MultiVariableForDiagnosticsViewerFilter(allowedLinks));
    }
}
