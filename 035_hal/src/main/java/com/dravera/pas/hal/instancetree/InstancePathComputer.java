package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;

import java.util.LinkedList;
import java.util.List;

/**
 *
 * @see com.dravera.pas.hal.instancetree.IInstancePathComputer
 *
 */
public class InstancePathComputer implements IInstancePathComputer
{
    private static final String REPLACEMENT = "";
    private static final String SPACE = " ";

    private IInstanceTreeNode _instanceTreeRoot = null;
    /**
     * Shared between recursive calls and reset at the start of each path computation.
     */
    private boolean _wasArrayNode = false;

    public InstancePathComputer()
    {
        super();
    }

    @Override
    public void setInstanceTreeRoot(IInstanceTreeNode rootNode)
    {
        _instanceTreeRoot = rootNode;
    }

    @Override
    public List<String> getInstancePath(IInstanceTreeNode node)
    {
        _wasArrayNode = false;
        return getInstancePathRecursively(node, new LinkedList<String>());
    }

    /**
     * Returns the instance path associated with given node.
     * The first elements in the list are those closest to the root element.
     * Ex: Global.x.y
     * 
     * @param node
     *            - The node for which the instance path is to be parsed
     * @param path
     *            - The list of instance paths associated with given node recursively The first elements in the list are those closest to the root element.
     *            
     * @return The list of instance paths associated with given node The first elements in the list are those closest to the root element
     */
    private List<String> getInstancePathRecursively(IInstanceTreeNode node, LinkedList<String> path)
    {
        String nodeName = "";

        if (node instanceof InstanceTreeArrayNode)
        {
            // List.toString gives "[1, 2]"; removing spaces yields "[1,2]".
            nodeName = ((InstanceTreeArrayNode) node).getArrayIndex().toString().replace(SPACE, REPLACEMENT);

            if (!_wasArrayNode)
            {
                path.push(nodeName);
            }
            else
            {
                // The child that was just pushed is an array index, so it is merged onto this name
                // (e.g. "x" + "[1]" gives "x[1]") instead of becoming its own element.
                String subNodeName = path.pollFirst();
                path.push(nodeName + subNodeName);
            }

            _wasArrayNode = true;
        }
        else
        {
            nodeName = node.getNodeName();

            if (!_wasArrayNode)
            {
                path.push(nodeName);
            }
            else
            {
                String subNodeName = path.pollFirst();
                path.push(nodeName + subNodeName);
            }

            _wasArrayNode = false;
        }

        // Walking stops at the configured root or at the topmost node when the root is not an
        // ancestor.
        if (node.getParent() == null || node.equals(_instanceTreeRoot))
        {
            return path;
        }
        else
        {
            return getInstancePathRecursively(node.getParent(), path);
        }
    }
}
