package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeArrayNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection of instance tree utilities for HAL.
 *
 */
public class HALInstanceTreeUtils
{
    /**
     * This adds all array nodes (expanded and collapsed ones) to the instance tree and the platform instance tree.
     *
     * It fills out the instance tree information of the array, so the file does not need to be reparsed.
     * Root, level and children nodes are filled per step, by this, only nodes shown in the tree will also be added to instance and graphical tree.
     *
     * @param treeArrayRootNode
     */
    public static void addExpandedArrayNodes(IPlatformInstanceTreeNode treeArrayRootNode)
    {
        // The platform node must wrap an instance tree node; any other node type fails with a
        // ClassCastException here.
        IInstanceTreeNode instTree = (IInstanceTreeNode) treeArrayRootNode.getNode();

        // Only array-typed nodes get expanded; anything else leaves both trees untouched.
        if (!(instTree.getIType() instanceof AArrayType))
        {
            return;
        }

        NameAndTypeGetter visitor = new NameAndTypeGetter();

        // start parsing of nested array dimensions
        instTree.getASTNode().apply(visitor);

        // all dimension information
        ArrayList<Integer> arrayBounds = visitor.getArrayBounds();

        // The base dimension is built first, since the loop below copies the children it creates.
        buildBaseDimension(arrayBounds, treeArrayRootNode);

        // NOTE for the following loops: Indices here start with index one, since index zero of instTree is the first tree entry, which arrayBounds doesn't know of.

        // the last dimension will always become nested in the others.
        int dimension = arrayBounds.size() - 3;

        // the own index of the current (outer) loop in the arrayBounds
        int rootIterationDimension = arrayBounds.size() / 2;
        // Bounds are stored as lower/upper pairs, so each pass consumes two entries, walking from
        // the second-last dimension down to the first. For bounds [1,2,0,3] dimension starts at 1,
        // so the loop runs once for the pair at indices 0 and 1.
        while (dimension >= 1)
        {
            // array bounds indexing is per upper/lower entry.
            // "- 1" since we start with the first higher dimension, the first lower dimension is covered from previously.
            rootIterationDimension--;

            int upper = arrayBounds.get(dimension--);
            int lower = arrayBounds.get(dimension--);

            // Children are read fresh on each pass, so a dimension multiplies every node added by
            // the previous pass as well as the base row.
            List<IInstanceTreeNode> children = instTree.getChildren();
            List<IInstanceTreeArrayNode> flatList = new ArrayList<IInstanceTreeArrayNode>();

            // add new array nodes for all index levels, on all previously existing nested leaf nodes/arrays
            if (children != null)
            {
                // collapsed nodes at the bottom
                for (int i = lower + 1; i <= upper; i++)
                {
                    // Every existing child is cast to InstanceTreeArrayNode; a non-array child
                    // here fails with a ClassCastException.
                    for (IInstanceTreeNode rootNode : children)
                    {
                        // create new node with the same dimension as the old ones. Else the new one's dimension will be too low.
                        InstanceTreeArrayNode node = (InstanceTreeArrayNode) rootNode;
                        List<Integer> rootChildIndex = node.getArrayIndex();

                        List<Integer> newIndex = new ArrayList<Integer>(rootChildIndex);

                        // Starting at lower + 1 keeps the existing children as the lower-index
                        // copies; only the remaining indices of this dimension are added. Example:
                        // bounds 1..3 add copies with index 2 and 3.
                        newIndex.set(rootIterationDimension - 1, i);
                        flatList.add(new InstanceTreeArrayNode(node, newIndex));
                    }
                }
            }

            // Nodes are collected first and added afterwards so the child list is not modified
            // while being iterated.
            for (IInstanceTreeArrayNode arrayNode : flatList)
            {
                instTree.addChild(arrayNode);

                IPlatformInstanceTreeNode elementNode = new PlatformInstanceTreeNode(arrayNode);
                elementNode.setName(arrayNode.getNodeName());
                elementNode.setLabel(arrayNode.getNodeName());
                elementNode.setImage(treeArrayRootNode.getImage());
                elementNode.setParent(treeArrayRootNode);

                treeArrayRootNode.getChildren().add(elementNode);
            }
        }
    }

    /**
     * Adds a row/column according to the first dimension (if there are more). All nested arrays existent and
     * to be created will be nested in this dimension. It is now at the base of all.
     *
     * @param arrayBounds
     *            - All array dimension information
     * @param platformRoot
     *            - The platform tree node whose instance tree node gets the array children nodes
     */
    private static void buildBaseDimension(ArrayList<Integer> arrayBounds, IPlatformInstanceTreeNode platformRoot)
    {
        // If arrayBounds is empty, dimensions is forced to one and the get calls below fail with
        // an IndexOutOfBoundsException.
        IInstanceTreeNode arrayBase = (IInstanceTreeNode) platformRoot.getNode();

        // size of one row consists of the entries for only one dimension (one lower and one upper entry)
        int dimensions = arrayBounds.size() / 2;

        // we will need one singular dimension which has everything else nested in it.
        if (dimensions == 0)
        {
            dimensions++;
        }

        // the starting indices of each dimension (base row/first cell: all dimensions have the lowest index), then incrementing
        ArrayList<Integer> firstRowIndex = new ArrayList<Integer>();

        // add the lower bound of each dimension
        for (int i = 0; i < dimensions; i++)
        {
            // take the lower bound of the dimension. Skipping every second, since it only needs lower/upper values.
            firstRowIndex.add(arrayBounds.get(i * 2));
        }

        // incrementing value for the last dimension, the only one iterated, everything else beneath builds on that.
        int lowest = arrayBounds.get(arrayBounds.size() - 2);
        int highest = arrayBounds.get(arrayBounds.size() - 1);

        // One child per index of the last dimension; the other dimensions stay at their lower
        // bound. Example: bounds [0,1,5,7] give indices [0,5], [0,6], [0,7].
        for (int i = lowest; i <= highest; i++)
        {
            List<Integer> indices = new ArrayList<Integer>(firstRowIndex);
            indices.set(indices.size() - 1, i);

            InstanceTreeArrayNode arrayNode = new InstanceTreeArrayNode(arrayBase, indices);

            arrayBase.addChild(arrayNode);

            IPlatformInstanceTreeNode elementNode = new PlatformInstanceTreeNode(arrayNode);
            elementNode.setName(arrayNode.getNodeName());
            elementNode.setLabel(arrayNode.getNodeName());
            elementNode.setImage(platformRoot.getImage());
            elementNode.setParent(platformRoot);

            platformRoot.getChildren().add(elementNode);
        }
    }

}
