/*
 * Wraps a PasconnectInterfaceCompareObjectProvider as a node of the Eclipse structure compare
 * tree. The name and the id are computed once in the constructor by InternalMatchingLabelProvider.
 * equals and hashCode use only the id, so the differencer pairs a left and a right node that have
 * the same id. getChildren builds the levels on demand: an open project has one root diff node,
 * the root has one category per domain that has variables, a category holds the variables of its
 * domain, and each variable holds three sub nodes. The compare configuration is passed down to
 * every child, because at category level it decides whether only SAFE variables are listed.
 */
package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceBaseLabelProvider;
import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.swt.graphics.Image;

/**
 * The class for the IStructureComparator which is wrapping the PasconnectInterfaceCompareObjectProvider. Two nodes are
 * equal if their node ids are equal. The method getChildren defines the tree structure in the structured compare.
 *
 */
public class PasconnectInterfaceCompareNode
		implements IStructureComparator, ITypedElement, IPasObjectProvider {

	/**
	 * The wrapped provider, whose model object decides which children are built.
	 */
	private PasconnectInterfaceCompareObjectProvider _node;
	/**
	 * equals and hashCode call methods on _nodeId, so the id must not be null.
	 */
	private String _nodeName, _nodeId;
	private Image _nodeImage;
	/**
	 * Handed to every child node and read at category level to filter variables.
	 */
	private CompareConfiguration _configuration;

	/**
	 * The constructor.
	 *
	 * @param configuration
	 *            the compare configuration
	 * @param pasObject
	 *            the selected PAS object
	 * @param value
	 *            the value
	 */
	public PasconnectInterfaceCompareNode(CompareConfiguration configuration, Object pasObject, String value) {
		// Wraps the model object and its value in a new provider.
		this(configuration, new PasconnectInterfaceCompareObjectProvider(pasObject, value));
	}

	public PasconnectInterfaceCompareNode(CompareConfiguration configuration, PasconnectInterfaceCompareObjectProvider node) {
		this._node = node;
		// A null name becomes "", so getName never returns null.
		this._nodeName = InternalMatchingLabelProvider.getInstance().getText(node);
		this._nodeName = ((this._nodeName == null) ? "" : this._nodeName); //$NON-NLS-1$
		this._nodeId = InternalMatchingLabelProvider.getInstance().getNodeIdText(node);
		this._configuration = configuration;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.compare.structuremergeviewer.IStructureComparator#getChildren()
	 */
	@Override
	public Object[] getChildren() {
		// New wrapper nodes are built on every call; they still equal earlier ones because
		// equality uses the id.
		List<PasconnectInterfaceCompareNode> children = new ArrayList<>();
		for (PasconnectInterfaceCompareObjectProvider child : getInnerTreeChildren()) {
			children.add(new PasconnectInterfaceCompareNode(this._configuration, child));
		}

		return children.toArray();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Only ids are compared, so two nodes with the same id are equal even when their names
		// differ.
		if (obj instanceof PasconnectInterfaceCompareNode) {
			if (this._nodeId.equals(((PasconnectInterfaceCompareNode) obj)._nodeId)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Matches equals, so equal nodes hash alike.
		return this._nodeId.hashCode();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.compare.ITypedElement#getName()
	 */
	@Override
	public String getName() {
		return this._nodeName;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.compare.ITypedElement#getImage()
	 */
	@Override
	public Image getImage() {
		return this._nodeImage;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.compare.ITypedElement#getType()
	 */
	@Override
	public String getType() {
		return "???"; //$NON-NLS-1$
	}

	public PasconnectInterfaceCompareObjectProvider getNode() {
		return this._node;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.gui.providers.IPasObjectProvider#getPasObject()
	 */
	@Override
	public Object getPasObject() {
		return this.getNode().getPasObject();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.gui.providers.IPasObjectProvider#compareTo(com.dravera.pas.platform.gui.providers.IPasObjectProvider)
	 */
	@Override
	public int compareTo(IPasObjectProvider o) {
		// Delegates to the wrapped provider.
		return this.getNode().compareTo(o);
	}

	/**
	 * Children depend on the type of the model object; any type not handled here, including sub
	 * nodes, gets an empty list and becomes a leaf.
	 */
	private Collection<PasconnectInterfaceCompareObjectProvider> getInnerTreeChildren() {
		// Reused as the label for the root node and for each sub node.
		String nodeName = null;
		Collection<PasconnectInterfaceCompareObjectProvider> iec1131Children = new ArrayList<>();
		Collection<PasconnectInterfaceCompareObjectProvider> multiChildren = new ArrayList<>();
		Collection<PasconnectInterfaceCompareObjectProvider> children = new ArrayList<>();

		Object parent = this._node.getPasObject();

		// Project level: one root diff node named as the project name, a dot, then the node label,
		// for example "P1." followed by the label for project P1.
		if (ProjectManager.isOpenIPasProject(parent)) {
			final IPasProject project = (IPasProject) parent;
			nodeName = project.getName() + "." + PasconnectInterfaceMessages.PasconnectInterface_NodeLabel; //$NON-NLS-1$
			final PasconnectInterfaceEditorDiffNode projectDiffNode = new PasconnectInterfaceEditorDiffNode(nodeName, project);

			PasconnectInterfaceCompareObjectProvider o = new PasconnectInterfaceCompareObjectProvider(projectDiffNode);
			children.add(o);
		} else if (parent instanceof PasconnectInterfaceEditorDiffNode) {
			final PasconnectInterfaceEditorDiffNode node = (PasconnectInterfaceEditorDiffNode) parent;
			final IPasProject project = node.getProject();

			// A project that is not a PASconnect sub project gives the root node no children.
			if (PASconnectUtils.isPASconnectSubProject(project)) {
				final PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(project);
				// The variables are sorted by domain only to find out which categories have any;
				// variables of other domains are ignored.
				for (PasconnectInterfaceVar var : controller.getPasconnectInterfaceContainer().getVariables()) {
					if (var.getLink().getDomain().equals(Link.Domain.MULTI)) {
						multiChildren.add(new PasconnectInterfaceCompareObjectProvider(var));
					}
					if (var.getLink().getDomain().equals(Link.Domain.IEC1131)) {
						iec1131Children.add(new PasconnectInterfaceCompareObjectProvider(var));
					}
				}

				// MULTI comes before IEC1131, and a category is added only if at least one
				// variable has its domain.
				if (!multiChildren.isEmpty()) {
					children.add(new PasconnectInterfaceCompareObjectProvider(new PasconnectInterfaceEditorCategoryNode(project, Link.Domain.MULTI)));
				}
				if (!iec1131Children.isEmpty()) {
					children.add(new PasconnectInterfaceCompareObjectProvider(new PasconnectInterfaceEditorCategoryNode(project, Link.Domain.IEC1131)));
				}
			}
		} else if (parent instanceof PasconnectInterfaceEditorCategoryNode) {
			final PasconnectInterfaceEditorCategoryNode categoryNode = (PasconnectInterfaceEditorCategoryNode) parent;
			final IPasProject project = categoryNode.getProject();
			final PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(project);
			// Category level: each variable of the category's domain whose link resolves is
			// listed, and variables whose link does not resolve are skipped.
			for (PasconnectInterfaceVar var : controller.getPasconnectInterfaceContainer().getVariables()) {
				if (var.getLink().getDomain().equals(categoryNode.getDomain())) {
					final IMAbstractVariable link = controller.resolveLink(var.getLink());
					if (link != null) {
						// In an FS comparison only variables whose resolved variable is SAFE are
						// kept, so a category can show no children even though it was created.
						if (!CompareActionRegistry.isFSComparison(this._configuration)
								|| (link.getSafetytype().equals(Safetytype.SAFE))) {
							children.add(new PasconnectInterfaceCompareObjectProvider(var));
						}
					}
				}
			}
		} else if (parent instanceof PasconnectInterfaceVar) {
			// Variable level: three sub nodes in a fixed order (data type, direction, mapped
			// externally), each with a column label as name and a value computed from the link.
			final PasconnectInterfaceVar var = (PasconnectInterfaceVar) parent;
			final Link link = var.getLink();
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(var);
			final PasconnectInterfaceBaseLabelProvider labelProvider = new PasconnectInterfaceBaseLabelProvider(pasProject);
			PasconnectInterfaceEditorDiffSubNode diffSubNode = null;

			nodeName = PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_DataType;
			diffSubNode = new PasconnectInterfaceEditorDiffSubNode(nodeName, labelProvider.getDataTypeLabel(link), var);
			children.add(new PasconnectInterfaceCompareObjectProvider(diffSubNode));

			nodeName = PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_Direction;
			diffSubNode = new PasconnectInterfaceEditorDiffSubNode(nodeName, labelProvider.getDirectionLabel(link), var);
			children.add(new PasconnectInterfaceCompareObjectProvider(diffSubNode));

			nodeName = PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_MappedExternally;
			diffSubNode = new PasconnectInterfaceEditorDiffSubNode(nodeName, labelProvider.getMappedExternallyLabel(link), var);
			children.add(new PasconnectInterfaceCompareObjectProvider(diffSubNode));
		}

		// Empty for model objects that match no branch.
		return children;
	}
}
