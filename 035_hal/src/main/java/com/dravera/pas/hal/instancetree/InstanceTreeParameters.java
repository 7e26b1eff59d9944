package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Information about an instance tree supplied to the instance tree generator for generation and filtering purposes.
 *
 */
public class InstanceTreeParameters
{
    /**
     * The control aspect item name corresponding to the root of every project tree.
     */
    public static final String CONTROL_ASPECT_ITEM_NAME = "Control Aspect";

    public enum TreeType
    {
        PROJECT,
        STRUCT;
    }

    private String _treeName = "";

    private TreeType _treeType = null;

    private int _tokenIndex = 0;

    private String _nodeName = "";

    /**
     * Node to search for.
     */
    private TextNode _filterNode = null;

    private String _filterDatatype = "";

    private String _filterInstancePath = "";

    /**
     * Default constructor.
     */
    public InstanceTreeParameters()
    {
    }

    /**
     * Constructor of <code>InstanceTreeParameters</code>.
     *
     * @param treeType
     *            the type of the instance tree.
     * @see TreeType
     */
    public InstanceTreeParameters(final TreeType treeType)
    {
        _treeType = treeType;
    }

    /**
     * Copy constructor; the filter node is shared with the source, not copied.
     */
    public InstanceTreeParameters(final InstanceTreeParameters instTreeParams)
    {
        _treeName = instTreeParams.getTreeName();
        _treeType = instTreeParams.getTreeType();
        _tokenIndex = instTreeParams.getTokenIndex();
        _nodeName = instTreeParams.getNodeName();
        _filterNode = instTreeParams.getFilterNode();
        _filterDatatype = instTreeParams.getFilterDatatype();
        _filterInstancePath = instTreeParams.getFilterInstancePath();
    }

    /**
     * Set the name of the tree (usually the program name).
     *
     * @param treeName
     */
    public void setTreeName(final String treeName)
    {
        _treeName = treeName;
    }

    /**
     * Get the name of the tree (usually the program name).
     *
     * @return String
     */
    public String getTreeName()
    {
        return _treeName;
    }

    /**
     * Sets the type of the instance tree.
     *
     * @param treeType
     *            the treeType to set.
     */
    public void setTreeType(final TreeType treeType)
    {
        _treeType = treeType;
    }

    /**
     * Returns the type of the instance tree.
     *
     * @return the type of the instance tree
     */
    public TreeType getTreeType()
    {
        return _treeType;
    }

    /**
     * Sets the filter Node.
     *
     * @param filterNode
     *            the filterNode to set.
     */
    public void setFilterNode(final TextNode filterNode)
    {
        _filterNode = filterNode;
        // Setting a filter node resets token index and node name, so set those afterwards.
        _tokenIndex = 0;
        _nodeName = "";
    }

    /**
     * Returns the filter node.
     *
     * @return the filterNode.
     */
    public TextNode getFilterNode()
    {
        return _filterNode;
    }

    /**
     * Sets the node (token) index.
     *
     * @param tokenIndex
     *            the token index
     */
    public void setTokenIndex(final int tokenIndex)
    {
        _tokenIndex = tokenIndex;
    }

    /**
     * Returns the node (token) index.
     *
     * @return the token index
     */
    public int getTokenIndex()
    {
        return _tokenIndex;
    }

    /**
     * Sets the filter datatype.
     *
     * @param filterDatatype
     *            the filterDatatype to set.
     */
    public void setFilterDatatype(final String filterDatatype)
    {
        _filterDatatype = filterDatatype;
    }

    /**
     * Returns the filter datatype.
     *
     * @return the _filterDatatype.
     */
    public String getFilterDatatype()
    {
        return _filterDatatype;
    }

    /**
     * Returns the instance path to search for.
     *
     * @return the instance path to search for
     */
    public String getFilterInstancePath()
    {
        return _filterInstancePath;
    }

    /**
     * Sets the instance path to search for.
     *
     * @param filterInstancePath
     *            the instance path to search for
     */
    public void setFilterInstancePath(final String filterInstancePath)
    {
        _filterInstancePath = filterInstancePath;
    }

    /**
     * Returns node name.
     *
     * @return the node name
     */
    public String getNodeName()
    {
        return _nodeName;
    }

    /**
     * Sets node name.
     *
     * @param nodeName
     */
    public void setNodeName(final String nodeName)
    {
        _nodeName = nodeName;
    }
}
