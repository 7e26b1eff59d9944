package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.LinkedList;

/**
 * Provides node-specific and project instance trees and filters them.
 * Is instance specific.
 */
public class InstanceTreeProxy
{
    /**
     * The cached project instance tree.
     * Nothing synchronized here!
     */
    private IInstanceTreeNode _tree;

    /**
     * Instance of the generator.
     */
    private InstanceTreeGenerator _generator;

    /**
     * Controller for getting "global" information about the AST.
     */
    private final AstController _astController;

    /**
     * Constructor of <code>InstanceTreeProxy</code>.
     *
     * @param astController
     */
    public InstanceTreeProxy(final AstController astController)
    {
        _astController = astController;
    }

    /**
     * Generates and returns an instance tree representation with the given root node.
     * If the root node is a POU, the instance tree of the POU declaration will be returned.
     *
     * @param rootNode
     *            - The root node - of its type - of the instance tree to create
     * @param addGlobalVar
     *            - Flag is used if Global_Variables should be added.
     *
     * @return
     *         An instance tree representation with the given root node
     */
    public IInstanceTreeNode getInstanceTree(final Node rootNode, final boolean addGlobalVar)
    {

        // A new generator is made on every call while no project tree is cached, rerunning the AST
        // visitor each time.
        if (_tree == null)
            _generator = new InstanceTreeGenerator(_astController);
        return _generator.getInstanceTreeFrom(rootNode, addGlobalVar);
    }

    /**
     * Returns an instance tree with the given root node using the existing generator.
     *
     * @see InstanceTreeProxy#getInstanceTree(com.dravera.pas.hal.iec1131parsers.node.Node, boolean)
     * @param rootNode
     * @param addGlobalVar
     * @return the instance tree
     */
    public IInstanceTreeNode getInstanceTreeFrom(final Node rootNode, final boolean addGlobalVar)
    {
        // Needs a generator from an earlier getInstanceTree call, otherwise throws a
        // NullPointerException.
        return _generator.getInstanceTreeFrom(rootNode, addGlobalVar);
    }

    /**
     * Returns the instance tree of the type with the given name from the library manager.
     *
     * @param pouName
     * @param addGlobalVar
     * @return the instance tree, or null if no such type exists
     */
    public IInstanceTreeNode getPreloadedPouInstTree(final String pouName, final boolean addGlobalVar)
    {
        IInstanceTreeNode tree = null;

        if (pouName == null)
            return tree;

        IType toInstanciate = _astController.getLibManager().getTypeFromLibraryByName(pouName);

        if (toInstanciate == null)
            return tree;
        else
            return new InstanceTreeGenerator(_astController).getInstanceTreeFrom((Node) toInstanciate, addGlobalVar);
    }

    /**
     * Returns the global instance tree for the given project.
     */
    public IInstanceTreeNode getInstanceTree(final String programName)
    {
        // The project tree is built once and cached until clearInstanceTree; later calls ignore
        // programName.
        if (_tree == null)
        {
            InstanceTreeParameters treeParams = new InstanceTreeParameters();
            treeParams.setTreeType(InstanceTreeParameters.TreeType.PROJECT);
            treeParams.setTreeName(programName);

            _generator = new InstanceTreeGenerator(treeParams, _astController);

            // Get instance tree
            _tree = _generator.getInstanceTree();
        }
        return _tree;
    }

    /**
     * This method filters an instance tree (filters on data type).
     *
     * @param masterInstanceTree
     *            (to be filtered) instance tree node (pou instance transformed already)
     * @param selectedDataType
     * @return the filtered instance tree
     */
    public IInstanceTreeNode filter(final IInstanceTreeNode masterInstanceTree, final String selectedDataType)
    {
        // Without a generator from an earlier call, filtering returns null.
        if (_generator == null || masterInstanceTree == null || selectedDataType == null)
            return null;

        InstanceTreeParameters params = new InstanceTreeParameters();
        params.setFilterDatatype(selectedDataType);

        return _generator.filter(masterInstanceTree, params, false);
    }

    /**
     * This method filters an instance tree (filters on node).
     *
     * @param masterInstanceTree
     *            - The instance tree
     * @param filterNode
     *            - The filter node
     *
     * @return an instance tree node (pou instance transformed already)
     */
    public IInstanceTreeNode filter(final IInstanceTreeNode masterInstanceTree, final TextNode filterNode)
    {
        if (_generator == null || masterInstanceTree == null || filterNode == null)
            return null;

        InstanceTreeParameters params = new InstanceTreeParameters();
        params.setFilterNode(filterNode);

        return _generator.filter(masterInstanceTree, params, false);
    }

    /**
     * This method filters an instance tree (filters on node).
     *
     * @param masterInstanceTree
     *            - The to be filtered instance tree
     * @param filterNode
     *            - Node to filter on whose name corresponds to platformNodeName
     * @param platformNodeName
     * @return the filtered instance tree
     */
    public IInstanceTreeNode filter(final IInstanceTreeNode masterInstanceTree, final TextNode filterNode, final String platformNodeName)
    {
        if (_generator == null || masterInstanceTree == null || filterNode == null)
            return null;

        InstanceTreeParameters params = new InstanceTreeParameters();
        params.setFilterNode(filterNode);
        params.setNodeName(platformNodeName);

        if (filterNode instanceof PVariable)
        {
            PVariable pVariable = (PVariable) filterNode;

            int tokenIndex = 0;
            // With several names in one declaration, the token index picks the one equal to
            // platformNodeName ignoring case; the last match wins, and with no match it stays at
            // zero.
            if (pVariable.getVarNames().size() > 1)
            {
                LinkedList<TTkIdentifier> varNames = pVariable.getVarNames();
                for (TTkIdentifier tTkIdentifier : varNames)
                {
                    if (tTkIdentifier.getText().equalsIgnoreCase(platformNodeName))
                    {
                        params.setTokenIndex(tokenIndex);
                    }
                    ++tokenIndex;
                }
            }
        }

        return _generator.filter(masterInstanceTree, params, false);
    }

    /**
     * Sets the instance tree to <code>null</code>.
     */
    public void clearInstanceTree()
    {
        _tree = null;
    }
}
