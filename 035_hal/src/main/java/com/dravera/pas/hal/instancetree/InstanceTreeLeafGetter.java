/*
 * Walks an instance tree as a visitor and collects each childless node, whether array element or
 * plain node, into a sorted map keyed by its instance path, with bracketed indices rewritten as
 * dot-separated segments. Nodes that have children are passed on to the base visitor's handling
 * instead.
 */
package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;

import java.util.TreeMap;

public class InstanceTreeLeafGetter extends InstanceTreeVisitor
{
    private final TreeMap<String, IInstanceTreeNode> _leafNodesMap = new TreeMap<String, IInstanceTreeNode>();

    @Override
    public void caseInstTreeArrayNode(InstanceTreeArrayNode node)
    {
        // A null child list, not an empty one, marks a leaf here.
        if (node.getChildren() == null)
        {
            // this is a leaf node
            addToLeafNodesMap(node);
        }
        else
            // this is an intermediate node
            super.caseInstTreeArrayNode(node);
    }

    @Override
    public void caseInstTreeNode(InstanceTreeNodeInformation platformNode)
    {
        if (platformNode.getChildren() == null)
        {
            // this is a leaf node
            addToLeafNodesMap(platformNode);
        }
        else
            // this is an intermediate node
            super.caseInstTreeNode(platformNode);
    }

    private void addToLeafNodesMap(IInstanceTreeNode node)
    {
        // The path is taken relative to the topmost ancestor that getRoot reaches through parent
        // links.
        String key = changeBracketsToDots(node.getInstancePath(getRoot(node)));

        // Two leaves with the same key leave only the later one in the map.
        _leafNodesMap.put(key, node);
    }

    private String changeBracketsToDots(String input)
    {
        // "][" is replaced first so that adjacent indices give one dot: "x[1][2]" becomes
        // "x[1.2]", then "x.1.2]", then "x.1.2", and "x[1,2]" also ends as "x.1.2".
        return input.replaceAll("\\]\\[", ".").replaceAll("\\[", ".").replaceAll("\\]", "").replaceAll(",", ".");
    }

    private IInstanceTreeNode getRoot(IInstanceTreeNode node)
    {
        if (node.getParent() != null)
            return getRoot(node.getParent());

        return node;
    }

    public TreeMap<String, IInstanceTreeNode> getLeafNodesMap()
    {
        return _leafNodesMap;
    }
}
