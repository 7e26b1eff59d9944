package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeGeneratorVisitor;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeTypeGetter;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeTypeGetter.TreeType;
import com.dravera.pas.hal.internal.instancetree.TreeBuilder;
import com.dravera.pas.hal.internal.instancetree.TreeFilter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Runs the generator visitor over the whole AST in both constructors, so creating an instance is
 * costly.
 */
public class InstanceTreeGenerator implements IInstanceTree
{
    private static final Logger logger = Logger.getLogger(InstanceTreeGenerator.class);

    /**
     * Parameters of the instance tree to generate.
     * Otherwise, <code>null</code>.
     */
    private InstanceTreeParameters _params;

    private InstanceTreeGeneratorVisitor _visitor = null;

    private AstController _astController;

    private PAspect _rootNode;

    /**
     * Constructor for instance tree generator.
     * If used to get a singular instance tree from, put the necessary information in the instance tree parameters and then get them with instance tree getter.
     *
     * @param treeParams
     *            Parameters for the instance tree
     * @param astController
     *            AST manager for getting "global" information about the AST.
     */
    public InstanceTreeGenerator(InstanceTreeParameters treeParams, AstController astController)
    {
        _astController = astController;
        _params = treeParams;
        // The visitor must be applied before any tree is built, as TreeBuilder and TreeFilter read
        // from it.
        _visitor = new InstanceTreeGeneratorVisitor(_astController);

        _astController.apply(_visitor);
    }

    /**
     * Constructor for instance tree generator.
     * Used to get instance trees of single nodes.
     *
     * @param astController
     *            AST manager for getting "global" information about the AST.
     */
    public InstanceTreeGenerator(AstController astController)
    {
        _astController = astController;
        _visitor = new InstanceTreeGeneratorVisitor(_astController);

        _astController.apply(_visitor);
    }

    // ======================= Getters ====================================================

    /**
     * Returns an instance tree of the given type.
     *
     * @return An instance tree (either Project- or StructTree) or null
     */
    @Override
    public IInstanceTreeNode getInstanceTree()
    {
        // Instances made with the single-argument constructor have no parameters and always return
        // null here.
        if (_params == null)
            return null;

        IInstanceTreeNode tree = null;
        try
        {
            switch (_params.getTreeType())
            {
                case PROJECT:
                    TreeBuilder builder = new TreeBuilder(_visitor);

                    // the controller hands the root aspect back via giveRootNode()
                    _astController.getAspect(this);

                    tree = builder.buildProjectTree(_rootNode, _params.getTreeName());

                    break;
                case STRUCT:
                    tree = new TreeBuilder(_visitor).buildStructTree(_params.getTreeName(), false);
                    break;
                default:
                    if (logger.isDebugEnabled())
                    {
                        logger.debug("getInstanceTree() - Error in InstanceTreeVisitor.getInstanceTree() - incorrect usage");
                    }
            }
        }
        catch (NullPointerException e)
        {
            ExceptionLogger.logException(e);

            if (logger.isDebugEnabled())
            {
                logger.debug("getInstanceTree() - EPF Error in InstanceTreeVisitor.getInstanceTree(). Incorrect params supplied");
            }
            
            logger.error("getInstanceTree()", e);
            
            e.printStackTrace();
        }

        return tree;
    }

    /**
     * Returns (must be called on roots only, pou decl, pous, types, pou impl) an instance tree from the given root.
     *
     * @param rootNode
     *            The will be root node of the instance tree
     * @param addGlobalVar
     *            True, if the global variables should be added
     * @return Instance tree or null, if it could not be created
     */
    public IInstanceTreeNode getInstanceTreeFrom(Node rootNode, boolean addGlobalVar)
    {
        IInstanceTreeNode result = null;
        TreeBuilder builder = new TreeBuilder(_visitor);

        try
        {
            InstanceTreeTypeGetter getter = new InstanceTreeTypeGetter(_visitor);
            rootNode.apply(getter);
            String dataTypeName = getter.getNodeName();
            TreeType type = getter.getTreeType();

            // call appropriate concrete method
            if (type == TreeType.POU)
            {
                result = builder.buildPOUTree(getter.getNodeId(), dataTypeName, addGlobalVar);
            }
            else if (type == TreeType.STRUCT)
            {
                result = builder.buildStructTree(dataTypeName, addGlobalVar);
            }
            else if (type == TreeType.ARRAY)
            {
                result = builder.buildArrayTree(dataTypeName, rootNode, addGlobalVar);
            }
            else
            {
                result = builder.buildTreeFromNode(rootNode, addGlobalVar);
            }
        }
        catch (NullPointerException e)
        {
            ExceptionLogger.logException(e);
            if (logger.isDebugEnabled())
            {
                logger.debug("Error in InstanceTreeVisitor.getInstanceTreeFrom() - NPE");
            }
            logger.error("getInstanceTreeFrom()", e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Filters the given instance tree according to the given parameters.
     * <p>
     * <b>Note!</b> The instance Tree Parameters have to be set!
     * </p>
     *
     * @param masterInstTree
     *            to be filtered instance tree node (pou instance transformed already)
     *            (may be <code>null</code>)
     * @param params
     *            an instance specific filter
     * @param addGlobalVar
     *            True, if the global variables should be added
     * @return
     *         Filtered instance tree, or null if it has no children
     */
    public IInstanceTreeNode filter(IInstanceTreeNode masterInstTree, InstanceTreeParameters params, boolean addGlobalVar)
    {
        if (masterInstTree == null)
            return null;

        TreeFilter instanceFilter = new TreeFilter(_visitor, addGlobalVar);

        IInstanceTreeNode filteredTree = null;

        // Only one filter applies, in priority order data type, instance path, node; with none set
        // the tree is returned unfiltered.
        if (!params.getFilterDatatype().isEmpty())
            filteredTree = instanceFilter.filterOnDataType(masterInstTree, params.getFilterDatatype());
        else if (!params.getFilterInstancePath().isEmpty())
            filteredTree = instanceFilter.filterOnInstancePath(masterInstTree, params.getFilterInstancePath());
        else if (params.getFilterNode() != null)
            filteredTree = instanceFilter.filterOnNode(masterInstTree, params.getFilterNode(), params.getTokenIndex());
        else
            return masterInstTree;

        // An empty filter result is reported as null rather than as an empty node.
        if (filteredTree.getChildren() != null && filteredTree.getChildren().size() != 0)
            return filteredTree;

        return null;
    }

    // ============================ Search Methods ===============================
    /**
     * The instanceTree and the instance path (the string separated by dots) have equal strings traversing from the root node.
     *
     * @param instanceTree
     * @param prefix
     * @param fullname
     * @return IInstanceTreeNode, or null
     */
    public static IInstanceTreeNode findNode(IInstanceTreeNode instanceTree, String prefix, String fullname)
    {
        // Both strings are lowercased so matching ignores case; node names are lowercased as they
        // are compared.
        return findNode2(instanceTree, prefix.toLowerCase(), fullname.toLowerCase());

    }

    /**
     * Does a search using the lowercase strings.
     * Traverses through the tree, each time adding to the search string some part of the node, e.g. first traverse Data to root node data as prefix.
     * Then (if it exists) Data.MyClass and so on.
     *
     * @param instanceTree
     *            IInstanceTreeNode (ArrayNode, if array)
     * @param prefix
     *            lowercase string of nodes to parents
     * @param fullname
     *            lowercase string containing current node as suffix. Should not contain brackets.
     * @return the found node, or null
     */
    private static IInstanceTreeNode findNode2(IInstanceTreeNode instanceTree, String prefix, String fullname)
    {
        List<IInstanceTreeNode> children = instanceTree.getChildren();

        if (children == null)
            return null;

        for (IInstanceTreeNode child : children)
        {
            // "contains Node" tells whether the child name follows the current prefix in the full name.
            if (containsNode(prefix, fullname, child.getNodeName()))
            {
                // The prefix grows one dot-separated segment per level, so fullname must start
                // with the initial prefix and a dot.
                String newPrefix = prefix + "." + child.getNodeName().toLowerCase();

                // exact match found
                if (fullname.equals(newPrefix))
                    return child;
                if (child.getChildren() == null)
                    continue;

                IInstanceTreeNode result = findNode2(child, newPrefix, fullname);
                if (result != null)
                    return result;
            }
        }

        return null;
    }

    /**
     * Checks whether the node name follows the prefix (separated by a dot) in the full name and is followed
     * by a dot or the end of the full name. Operates only on lowercase strings. All dots
     * have to be set in fullname.
     *
     * @param prefix
     * @param fullname
     * @param nodeName
     * @return true, if the node name follows the prefix in the full name
     */
    private static boolean containsNode(String prefix, String fullname, String nodeName)
    {
        // length of string to check against.
        int full = fullname.length();
        int prefLength = prefix.length();
        int lengthChild = nodeName.length();

        // total length of prefix with current node
        int length = prefLength + lengthChild + 1;

        // check length and whether a dot follows in case the full name is longer
        if (length > full)
            return false;
        // Requiring a dot after the name stops "ab" from matching the segment "abc". Example:
        // prefix "g", name "ab", fullname "g.ab.c": length 4 and charAt(4) is '.'.
        if (length < full && fullname.charAt(length) != '.')
            return false;

        // compare the node name with the part of the full name behind the prefix
        for (int i = 0; i < lengthChild; i++)
        {
            if (Character.toLowerCase(nodeName.charAt(i)) != fullname.charAt(i + prefLength + 1))
                return false;
        }

        return true;
    }

    /**
     * The instanceTree and the instance path (string separated by dots) have equal strings traversing from the root node.
     * The found node is returned wrapped in a new node without its children.
     *
     * @param instanceTree
     * @param prefix
     * @param fullname
     * @return InstanceTreeNodeInformation, or null
     */
    public static IInstanceTreeNode findNodeWithoutChildren(IInstanceTreeNode instanceTree, String prefix, String fullname)
    {
        IInstanceTreeNode foundNode = findNode(instanceTree, prefix, fullname);

        if (foundNode != null)
            return new InstanceTreeNodeInformation(foundNode);

        return null;
    }

    /**
     * Returns a IInstanceTreeNode which holds the global variables and nothing else.
     *
     * @param platformRoot
     * @return the node holding the global variables, or null if platformRoot is null
     */
    public static IInstanceTreeNode getGlobalVariables(IInstanceTreeNode platformRoot)
    {
        if (platformRoot == null)
            return platformRoot;

        // The returned node is a new wrapper; matching children are shared with the original tree,
        // not copied.
        IInstanceTreeNode root = new InstanceTreeNodeInformation(platformRoot);

        // Search for global variables among the children of the given node
        List<IInstanceTreeNode> children = platformRoot.getChildren();
        if (children == null)
            return root;

        for (IInstanceTreeNode child : children)
            if (child.getASTNode().parent() instanceof AGlobalVariables)
                root.addChild(child);

        return root;
    }

    /**
     * Callback through which the AST controller delivers the root aspect during getAspect.
     */
    public void giveRootNode(PAspect rootNode)
    {
        _rootNode = rootNode;
    }

}
