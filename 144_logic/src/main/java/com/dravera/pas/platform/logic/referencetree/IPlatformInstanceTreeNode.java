/*
 * Describes a tree node linked to its parent and children, with a label, name, image, mappings and
 * an optional Link around a domain object. Being Comparable lets sibling lists be sorted. apply
 * and applyUp hand the node to a PlatformInstanceTreeVisitor, whose visit and casePITTraverseUp do
 * the actual walking down and up.
 */
package com.dravera.pas.platform.logic.referencetree;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * A node of the platform instance tree: it wraps an inner object of a domain (an AST node, a
 * device, ...), knows its parent and children and takes visitors both downwards and upwards.
 */
public interface IPlatformInstanceTreeNode extends Comparable<IPlatformInstanceTreeNode> {

	/**
	 * PlatformInstanceTreeVisitor.visit copies this list before walking it and skips null entries,
	 * so the list may hold nulls and may change during a walk.
	 */
	public List<IPlatformInstanceTreeNode> getChildren();

	public void addChild(IPlatformInstanceTreeNode child);

	public void addChild(int index, IPlatformInstanceTreeNode child);

	public void addChildren(List<IPlatformInstanceTreeNode> children);

	public void removeChild(IPlatformInstanceTreeNode child);

	public void removeAllChildren();

	/**
	 * A null parent marks the root; casePITTraverseUp ends its upward walk there.
	 */
	public IPlatformInstanceTreeNode getParent();

	public void setParent(IPlatformInstanceTreeNode parent);

	public List<String> getMappings();

	/**
	 * Visits this node and, through the visitor, the nodes below it.
	 */
	public void apply(PlatformInstanceTreeVisitor visitor);

	/**
	 * Visits this node and, through the visitor, its ancestors.
	 */
	public void applyUp(PlatformInstanceTreeVisitor visitor);

	public Image getImage();

	public void setImage(Image image);

	public String getLabel();

	public void setLabel(String label);

	public String getName();

	public void setName(String name);

	/**
	 * @return the wrapped object of the domain
	 */
	public Object getNode();

	/**
	 * @return the logical address of the node, or null
	 */
	public Link getLink();
}
