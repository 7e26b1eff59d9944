package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import java.util.LinkedList;

/*****************************************************************************/
/** Data class, which represents a node in the instance tree. */
public class TreeNode<T extends INodeData> implements Cloneable
{

  private LinkedList<TreeNode<T>> children = new LinkedList<>();

  private TreeNode<T> parent = null;

  private T data = null;

  /*****************************************************************************/
  /**
   * Constructor with argument for deep copying.
   *
   * @param copyNode the copy node.
   */
  public TreeNode(TreeNode<T> copyNode, boolean deepCopy)
  {
    // The copy keeps the parent and the data of the source but is not added to the parent's child
    // list.
    this.parent = copyNode.parent;
    this.data = copyNode.data;
    if (deepCopy)
    {
      // Deep-copied children keep the source's child as parent, not this copy.
      this.children = this.copyChildren(copyNode.getNodes());
    }
    else
    {
      // A shallow copy shares the child nodes, so their parent still points to the source node.
      this.children.addAll(copyNode.getNodes());
    }
  }

  /*****************************************************************************/
  /**
   * Recursive copy of the children.
   *
   * @param list list of children to be copied.
   * @return list of copied nodes.
   */
  private LinkedList<TreeNode<T>> copyChildren(LinkedList<TreeNode<T>> list)
  {
    LinkedList<TreeNode<T>> res = new LinkedList<>();
    for (TreeNode<T> node : list)
    {
      res.add(new TreeNode<T>(node, true));
    }
    return res;
  }

  /*****************************************************************************/
  /** Contructor with out parameter. */
  public TreeNode()
  {
    // Nothing to do here
  }

  /*****************************************************************************/
  /**
   * Constructor with encapsulated data.
   *
   * @param dataNode the node data.
   */
  public TreeNode(T dataNode)
  {
    this.data = dataNode;
  }

  /*****************************************************************************/
  /**
   * Getter for the parent node.
   *
   * @return the parent node.
   */
  public TreeNode<T> getParentNode()
  {
    return this.parent;
  }

  /*************************************************************************/
  /**
   * Adds a child node to the current instance.
   *
   * @param child child node.
   */
  public void addChild(TreeNode<T> child)
  {
    // Add the child to the current node
    this.children.add(child);
    // Set the parent to the current node
    child.parent = this;
  }

  /*************************************************************************/
  /**
   * Getter for the node at the position i.
   *
   * @param i the index of the instance.
   * @return the child node on position i.
   */
  public TreeNode<T> getNode(int i)
  {
    return this.children.get(i);
  }

  /*************************************************************************/
  /**
   * Getter for the child nodes.
   *
   * @return the child nodes.
   */
  public LinkedList<TreeNode<T>> getNodes()
  {
    return this.children;
  }

  /*************************************************************************/
  /**
   * Sets the node data.
   *
   * @param dataNode the data node.
   */
  public void setData(T dataNode)
  {
    this.data = dataNode;
  }

  /*************************************************************************/
  /**
   * Getter for the node data.
   *
   * @return the node data.
   */
  public T getNodeData()
  {
    return this.data;
  }

  /*****************************************************************************/
  /** Removes this node instance from its parent node. */
  public void remove()
  {
    if (this.parent != null)
    {
      this.parent.removeChild(this);
      this.parent = null;
    }
  }

  /*****************************************************************************/
  /**
   * Removes the given node from the child nodes.
   *
   * @param child the child node, which should be removed.
   */
  private void removeChild(TreeNode<T> child)
  {
    // Removal uses equals on the list; TreeNode does not override it here, so this matches by
    // identity.
    if (this.children.contains(child))
    {
      this.children.remove(child);
    }
  }

  /*****************************************************************************/
  /**
   * Replaces this node with the given new node.
   *
   * @param newNode the new node, which should be replaces this instance.
   */
  public void replaceBy(TreeNode<T> newNode)
  {
    // Without a parent nothing is replaced and this node stays as it is.
    if (this.parent != null)
    {
      this.parent.replaceChild(this, newNode);
      // The new node's parent is not set here; callers that walk upward from it must set it
      // themselves.
      this.parent = null;
    }
  }

  /*****************************************************************************/
  /**
   * Replaces the child node with a new node.
   *
   * @param oldChild old child node.
   * @param newChild new child node to be used.
   */
  private void replaceChild(TreeNode<T> oldChild, TreeNode<T> newChild)
  {
    int index = this.children.indexOf(oldChild);
    if (index != -1)
    {
      // Removing and re-adding at the same index keeps the sibling order unchanged.
      this.children.remove(index);
      this.children.add(index, newChild);
    }
  }

  /*****************************************************************************/
  /**
   * Creates a deep copy of this object.
   *
   * @return deep copy of the object.
   */
  @SuppressWarnings("unchecked")
  @Override
  public TreeNode<T> clone() throws CloneNotSupportedException
  {
    TreeNode<T> res = null;
    try
    {
      // Call ancestor clone
      res = (TreeNode<T>) super.clone();
      // Assign a deep copy of the node data
      res.data = (T) this.data.clone();

      // Assign a deep copy of the child nodes
      LinkedList<TreeNode<T>> list = new LinkedList<>();
      for (TreeNode<T> child : this.children)
      {
        list.add(child.clone());
      }
      res.children = list;
    }
    catch (CloneNotSupportedException e)
    {
      // On failure the exception is only printed and null is returned, so callers must check for
      // null.
      e.printStackTrace();
    }
    return res;
  }

  /*************************************************************************/
  /** {@inheritDoc} */
  @Override
  public String toString()
  {
    final StringBuilder builder = new StringBuilder();
    builder.append("TreeNode [childNodes="); //$NON-NLS-1$
    builder.append(this.children);
    builder.append(", parentNode="); //$NON-NLS-1$
    if (this.parent != null)
    {
      // Only the parent's type name is printed, which avoids recursing from child to parent and
      // back forever.
      builder.append(this.parent.data.getTypeName());
    }
    else
    {
      builder.append("none");
    }
    builder.append(", nodeData="); //$NON-NLS-1$
    builder.append(this.data);
    builder.append("]"); //$NON-NLS-1$
    return builder.toString();
  }

}
