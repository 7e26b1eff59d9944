/*
 * Builds the project-wide pmulti tree, and through createMultiRoot it also makes the pmulti root
 * node for every other strategy in this package. getRoot resolves the project, reads its
 * PasMultiProgram and adds the page tree of each page definition's root block instance, in page
 * definition order.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * The pmulti instance tree of a project (the active project when none is given): under the
 * pmulti root one tree per program page.
 */
public class ProjectOrganizerStrategy implements IInstanceTreeOrganizerStrategy<Object> {

	private final Object _context;

	public ProjectOrganizerStrategy() {
		this(null);
	}

	/**
	 * @param context a PasProject, a Project or null for the active project
	 */
	public ProjectOrganizerStrategy(Object context) {
		_context = context;
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		IPlatformInstanceTreeNode root = createMultiRoot();
		PasMultiProgram program = MultiModelUtils.getPasMultiProgramFromProject(getProject());
		// A project without a pmulti program or programs container gives the bare root. A page
		// whose root instance or page tree is missing is skipped rather than added as null.
		if (program != null && program.getProgramsContainer() != null) {
			for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
				TBlockInstance pageInstance = MultiInstanceController.getInstance(pageDef.getProject())
						.findRootInstance(pageDef.getPage());
				if (pageInstance != null) {
					IPlatformInstanceTreeNode pageTree = MultiInstanceTreeHelper.getInstanceTreeForPage(pageInstance);
					if (pageTree != null) {
						root.addChild(pageTree);
					}
				}
			}
		}
		return root;
	}

	/**
	 * @return a new, empty root node of a pmulti instance tree
	 */
	public IPlatformInstanceTreeNode createMultiRoot() {
		return new MultiRootNode();
	}

	private Project getProject() {
		if (_context instanceof IPasProject) {
			return ((IPasProject) _context).getModel();
		}
		if (_context instanceof Project) {
			return (Project) _context;
		}
		// Any context that is neither an IPasProject nor a Project, not just null, falls back to
		// the active project.
		return PlatformLogicPlugin.getProjectManager().getActiveProject();
	}

	/**
	 * The root node of a pmulti instance tree; its (empty) child list is there from the start, as the
	 * instance tree's users read it.
	 */
	private static class MultiRootNode extends PlatformInstanceTreeNode {

		MultiRootNode() {
			// The root wraps no model object; its name and label both come from the localized root
			// text.
			super(null);
			_name = PASmultiLogicMessages.INSTANCE_TREE_MULTI_ROOT;
			_label = PASmultiLogicMessages.INSTANCE_TREE_MULTI_ROOT;
			// A link in the MULTI domain identifies the root, and the getLink override below
			// returns this field directly.
			_link = new Link(Link.Domain.MULTI);
			_children = new java.util.ArrayList<IPlatformInstanceTreeNode>();
		}

		@Override
		public Link getLink() {
			return _link;
		}
	}
}
