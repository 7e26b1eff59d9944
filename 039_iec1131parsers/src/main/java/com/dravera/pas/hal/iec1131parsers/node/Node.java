/*
 * Base of the tree's parent bookkeeping: each node keeps one parent link and an id, and subclasses
 * implement removeChild and replaceChild so a parent can give up or swap a child. The helpers
 * print children as concatenated text and deep-clone single nodes or lists. The tree's controller
 * is found by climbing to the root.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Base of every tree element: it knows its parent and can clone, print, remove and replace its
 * children.
 */
@SuppressWarnings("nls")
public abstract class Node implements Switchable, Cloneable
{
    /**
     * Set by the parent's setters; null for a root or a detached node.
     */
    private Node parent;
    /**
     * The id the program gives the element this node stands for (a POU, a diagram, ...); null
     * until set.
     */
    private String id;

    @Override
    public abstract Object clone();

    public Node parent()
    {
        return this.parent;
    }

    /**
     * Package-private form used by the child setters; it changes only this link, not any parent's
     * child fields.
     */
    void parent(@SuppressWarnings("hiding") Node parent)
    {
        this.parent = parent;
    }

    public Node getParent()
    {
        return this.parent;
    }

    /**
     * Like parent(Node), this changes only this link; neither the old nor the new parent's child
     * fields are updated.
     */
    public void setParent(@SuppressWarnings("hiding") Node parent)
    {
        this.parent = parent;
    }

    public String getId()
    {
        return this.id;
    }

    public void setId(@SuppressWarnings("hiding") String id)
    {
        this.id = id;
    }

    /**
     * The controller of the tree this node is in, found at the tree's root; null for a node that
     * is in no tree with a controller.
     */
    public IAstController getAstControllerFor()
    {
        Node root = this;
        // Climbs the parent links to the root; a tree whose root is not a Start yields null.
        while(root.parent != null)
        {
            root = root.parent;
        }
        return root instanceof Start ? ((Start) root).getAstController() : null;
    }

    abstract void removeChild(Node child);
    abstract void replaceChild(Node oldChild, Node newChild);

    /**
     * Puts the given node in this node's place under this node's parent.
     */
    public void replaceBy(Node node)
    {
        // Requires a parent; on a root this throws NullPointerException. The parent's replaceChild
        // releases this node and attaches the given one, or leaves the slot empty when node is
        // null.
        this.parent.replaceChild(this, node);
    }

    protected String toString(Node node)
    {
        if(node != null)
        {
            return node.toString();
        }

        return "";
    }

    protected String nodeToString(Node node)
    {
        return toString(node);
    }

    /**
     * Elements are appended in iteration order with no separator; StringBuffer.append(Object)
     * writes a null element as "null", while a null list gives an empty string.
     */
    protected String toString(Collection<?> list)
    {
        if(list == null)
        {
            return "";
        }
        StringBuffer s = new StringBuffer();

        for(Object e : list)
        {
            s.append(e);
        }

        return s.toString();
    }

    protected String listToString(Collection<?> list)
    {
        return toString(list);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Node> T cloneNode(T node)
    {
        if(node != null)
        {
            return (T) node.clone();
        }

        return null;
    }

    /**
     * A null list yields null rather than an empty list, so an absent list stays absent in the
     * copy; every element is cloned, so the copy shares no nodes with the original.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Node> List<T> cloneList(Collection<T> list)
    {
        if(list == null)
        {
            return null;
        }
        List<T> clone = new LinkedList<T>();

        for(T n : list)
        {
            clone.add((T) n.clone());
        }

        return clone;
    }
}
