/*
 * Builds the deployment tree lazily. The root node's domain object is the project's pmulti
 * program, and getChildren() asks MultiInstanceController for each page definition's root instance
 * and then for each block instance's child instances. Each child keeps its parent and reuses the
 * parent's project. The children array is computed on first request and never rebuilt.
 * Deployability, safety, image and link are derived from the wrapped block instance, with fixed
 * answers for the program root.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Tree node for pmulti deployment: the root wraps the project's pmulti program, its children wrap
 * the root block instances of the program pages, and their children the block instances below
 * them. Every block instance can be deployed; one without child blocks is a leaf.
 */
public class PasMultiDeploymentNode extends DeployableItemNode {

	/**
	 * Either the PasMultiProgram (root) or a TBlockInstance, and every override branches on which;
	 * the provider creates a root only when the program lookup is non-null.
	 */
	private final Object _domainObject;

	private final PasMultiDeploymentNode _parent;

	private final String _name;

	/**
	 * Null until the first getChildren call; after that the same array is returned, even if the
	 * model has changed.
	 */
	private PasMultiDeploymentNode[] _children;

	/**
	 * Creates the root node of the project's pmulti program.
	 */
	public PasMultiDeploymentNode(IPasProject project) {
		super(project);
		_domainObject = MultiModelUtils.getPasMultiProgramFromProject(project.getModel());
		_parent = null;
		_name = "PASmulti"; //$NON-NLS-1$
	}

	private PasMultiDeploymentNode(PasMultiDeploymentNode parent, TBlockInstance instance, String name) {
		// Children take the parent's project instead of looking it up from the instance.
		super(parent.getPasProject());
		_domainObject = instance;
		_parent = parent;
		_name = name;
	}

	@Override
	public DeployableItemNode[] getChildren() {
		// Children are built once and cached, as for the IEC 61131 programs.
		if (_children == null) {
			List<PasMultiDeploymentNode> children = new ArrayList<PasMultiDeploymentNode>();
			if (_domainObject instanceof PasMultiProgram) {
				PasMultiProgram program = (PasMultiProgram) _domainObject;
				// A program without a programs container gets an empty child array, which is
				// cached like any other.
				if (program.getProgramsContainer() != null) {
					for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
						TBlockInstance root = MultiInstanceController.getInstance(pageDef.getProject())
								.findRootInstance(pageDef.getPage());
						// Page definitions with no root instance are left out of the tree.
						if (root != null) {
							// Page nodes are named after the page definition, block nodes after
							// their block name.
							children.add(new PasMultiDeploymentNode(this, root, pageDef.getName()));
						}
					}
				}
			} else if (_domainObject instanceof TBlockInstance) {
				TBlockInstance instance = (TBlockInstance) _domainObject;
				for (TBlockInstance child : MultiInstanceController.getInstance(instance.getProject())
						.findAllChildBlockInstances(instance)) {
					children.add(new PasMultiDeploymentNode(this, child, child.getBlockName()));
				}
			}
			_children = children.toArray(new PasMultiDeploymentNode[children.size()]);
		}
		return _children;
	}

	@Override
	public DeployableItemNode getParent() {
		return _parent;
	}

	@Override
	public boolean isDeployable() {
		// Only block instance nodes, pages' root instances included, are deployable; the program
		// root is not.
		return _domainObject instanceof TBlockInstance;
	}

	@Override
	public boolean isLeaf() {
		// The root is never a leaf, even with no pages; asking builds the child array if it does
		// not exist yet.
		return _domainObject instanceof TBlockInstance && getChildren().length == 0;
	}

	@Override
	public boolean isFS() {
		if (_domainObject instanceof TBlockInstance) {
			TBlockInstance instance = (TBlockInstance) _domainObject;
			AbstractBlock block = instance.getAbstractBlock();
			if (block != null) {
				// Any safety type other than STANDARD makes this true: an instance with a block
				// takes the block's safety, one without takes its page definition's, and it is
				// false if neither exists.
				return block.getSafetytype() != Safetytype.STANDARD;
			}
			PageDefinition pageDef = instance.getPage() == null ? null : instance.getPage().getPageDefinition();
			return pageDef != null && pageDef.getSafetytype() != Safetytype.STANDARD;
		}
		return false;
	}

	@Override
	public String getName() {
		// A null name is shown as the text null instead of failing.
		return _name == null ? "null" : _name; //$NON-NLS-1$
	}

	@Override
	public Image getImage() {
		// a page or block instance's image as the instance tree gives it, a page's for the program and
		// for a deleted page's instance, which has neither a block nor a page definition (the deployment
		// editor decorates it, so it is never null)
		if (_domainObject instanceof TBlockInstance && (((TBlockInstance) _domainObject).getAbstractBlock() != null
				|| ((TBlockInstance) _domainObject).getPageDefinition() != null)) {
			return MultiInstanceTreeHelper.getInstanceTreeNodeNoChildrenNoInterfaces((TBlockInstance) _domainObject).getImage();
		}
		return ExtendedImageRegistry.getInstance().getImage(PmultiEditPlugin.INSTANCE.getImage("full/obj16/Worksheet")); //$NON-NLS-1$
	}

	@Override
	public Link getLink() {
		if (_domainObject instanceof TBlockInstance) {
			return ((TBlockInstance) _domainObject).getLink();
		}
		// The program root gets a new link that carries only the MULTI domain.
		return new Link(Link.Domain.MULTI);
	}

	/**
	 * @return the pmulti program of the root node, the block instance of every other node
	 */
	public Object getDomainObject() {
		return _domainObject;
	}

}
