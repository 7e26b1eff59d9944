/*
 * Decides which inspector tree nodes stay visible while diagnostic variables are picked. Nodes
 * without a link, or outside the MULTI domain, are always shown. A MULTI interface-instance node
 * is hidden when its block interface is a non-interface connection point or has an any-type
 * datatype. An IEC 1131 node in the MULTI domain is shown only when it is an allowed link or a
 * prefix of one.
 */
package com.dravera.pas.pmulti.logic.locationInfo;

import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/** 
 * The filter applied for the elements of selection on the inspector tree
 * for an MULTI itemtype variable
 */
public class MultiVariableForDiagnosticsViewerFilter extends ViewerFilter
{
    /**
     * Allowed links for IEC 1131 nodes, stored by reference rather than copied.
     */
    private List<Link> _allowedLinks;


    public MultiVariableForDiagnosticsViewerFilter(List<Link> allowedLinks)
    {
        _allowedLinks = allowedLinks;
    }


    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element)
    {
        if (element instanceof IPlatformInstanceTreeNode)
        {
            IPlatformInstanceTreeNode node = ((IPlatformInstanceTreeNode) element);
            Link elementLink = node.getLink();
            if ((elementLink != null) && elementLink.getDomain() == Link.Domain.MULTI)
            {
                if (element instanceof MultiInstanceTreeNode)
                {
                    Object innerNode = ((MultiInstanceTreeNode) element).getNode();
                    if (innerNode instanceof TInterfaceInstance)
                    {
                        BlockInterface blockInterface = ((TInterfaceInstance) innerNode).getBlockInterface();
                        // Either check alone hides the node; instance nodes that pass both fall
                        // through to the final true.
                        if (blockInterface.getCategory() == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)
                        {
                            return false;
                        }
                        if (DatatypeUtilities.isAnyType(blockInterface.getDatatype()))
                        {
                            return false;
                        }
                    }
                }
                else if (element instanceof IEC1131InstanceTreeNode)
                {
                    boolean showNode = false;

                    // Prefix match: a node stays when some allowed link starts with its link, so
                    // folders leading to an allowed variable stay visible. An empty list hides
                    // every such node.
                    for (Link allowedLink : _allowedLinks)
                    {
                        if (allowedLink.startsWith(elementLink))
                        {
                            showNode = true;
                            break;
                        }
                    }

                    return showNode;
                }
            }
        }
        // Anything not rejected above is shown, including MULTI nodes that are neither kind
        // checked here.
        return true;
    }
}
