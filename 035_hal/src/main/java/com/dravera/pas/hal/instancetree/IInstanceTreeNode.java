package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.io.PrintStream;
import java.util.List;

public interface IInstanceTreeNode extends IVisitable
{

    List<IInstanceTreeNode> getChildren();

    void debugOutput(PrintStream out, String prefix);

    /**
     * Returns the AST node that this instance tree node is representing.
     *
     * @return the AST node
     */
    Node getASTNode();

    /**
     * Sets the AST node that this instance tree node represents.
     *
     * @param node
     *            - the node to set
     */
    void setASTNode(Node node);

    /**
     * Convenience method which delegates the method call to the corresponding data/instance tree node.
     *
     * @return the node name.
     */
    public String getNodeName();

    /**
     * Convenience method which delegates the method call to the corresponding data/instance tree node.
     *
     * @return the data type.
     */
    public String getDataType();

    /**
     * Convenience method which delegates the method call to the data type part of the corresponding data/instance tree node.
     *
     * @return the base type.
     */
    public String getBaseType();

    /**
     * Convenience method which delegates the method call to the data type part of the corresponding data/instance tree node.
     *
     * @return the IType.
     * @see com.dravera.pas.hal.iec1131parsers.extensions.IType
     */
    public IType getIType();

    /**
     * Determines whether this node acts as a folder node.
     *
     * @return true, if this node acts as a folder node, false otherwise
     */
    public boolean isFolderNode();

    /**
     * Convenience method which delegates the method call to the corresponding data/instance tree node.
     *
     * @return the instance path as string.
     */
    String getInstancePath(IInstanceTreeNode rootNode);

    /**
     * Convenience method which adds another instance tree node to the list of its children.
     *
     * @param newChildNode
     *            the new child node to be added (appended in the end)
     */
    void addChild(IInstanceTreeNode newChildNode);

    /**
     * Convenience method which removes the given instance tree node from the list of its children.
     *
     * @param childNode
     *            the child node to be removed
     */
    void removeChild(IInstanceTreeNode childNode);

    IInstanceTreeNode getParent();

    void setParent(IInstanceTreeNode parent);

    /**
     * Returns the token index.
     *
     * @return the token index
     */
    int getTokenIndex();
}
