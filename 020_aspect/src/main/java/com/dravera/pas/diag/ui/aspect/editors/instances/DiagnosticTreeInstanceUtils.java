/*
 * A singleton that turns a diagnostic item's decider configs and its project's instance tree into
 * tree wrappers for the editor. Configured instances come from configs 1..n. Potential instances
 * come from walking the instance tree for every non-folder node whose data type equals the POU
 * link's type, and any address already configured is skipped. Results are kept in a shared map
 * until releaseBuildCache clears it. The singleton also holds a reference to whichever diagnostic
 * tree viewer registered last.
 */
package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeProxy;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds the instances of a diagnostic: the configured ones (decider configs after the type's, their
 * id being the instance's logical address) and the potential ones (every other instance of the
 * diagnostic's POU in the project's instance tree). The build cache finds a diagnostic's instances
 * the first time a build step asks for them and keeps them until the build releases it. Also keeps the tree viewer of the open diagnostic editor.
 */
public class DiagnosticTreeInstanceUtils {

	private static final DiagnosticTreeInstanceUtils INSTANCE = new DiagnosticTreeInstanceUtils();

	/** the instances of each diagnostic for a build: found on first asking, kept until the build releases them */
	@SuppressWarnings("serial")
	private final Map<DiagnosticItem, Collection<DiagnosticTreeInstanceWrapper>> _buildCache = new HashMap<DiagnosticItem, Collection<DiagnosticTreeInstanceWrapper>>() {
		// Only get is overridden, so containsKey, entrySet and size see only entries that are
		// already stored. A lookup of a missing DiagnosticItem computes the entry with
		// withProjectTree true, and that computation stores the result itself. Any other key type
		// falls through to the plain map and yields null.
		@Override
		public Collection<DiagnosticTreeInstanceWrapper> get(Object key) {
			if (!containsKey(key) && key instanceof DiagnosticItem) {
				return getAllDiagnosticInstancesForDiagnostic((DiagnosticItem) key, true);
			}
			return super.get(key);
		}
	};

	/**
	 * Shared across all callers; the table composite sets it on construction and clears it on
	 * dispose.
	 */
	private DiagnosticTreeViewer _treeViewer;

	public static DiagnosticTreeInstanceUtils getInstance() {
		return INSTANCE;
	}

	private DiagnosticTreeInstanceUtils() {
	}

	/** the tree viewer of the open diagnostic editor, or null */
	public DiagnosticTreeViewer getTreeViewer() {
		return _treeViewer;
	}

	public void setTreeViewer(DiagnosticTreeViewer treeViewer) {
		_treeViewer = treeViewer;
	}

	public Map<DiagnosticItem, Collection<DiagnosticTreeInstanceWrapper>> getBuildCache() {
		return _buildCache;
	}

	/**
	 * After clearing, the next build-cache lookup recomputes from the current configs and the
	 * current instance tree.
	 */
	public void releaseBuildCache() {
		_buildCache.clear();
	}

	/** the type's own instance (its config at index 0) */
	public DiagnosticTreeInstanceWrapper getDefaultInstance(DiagnosticItem item) {
		// With no configs there is no type config, so no default wrapper exists.
		if (item.getDiagnosticInfoDeciderConfigs().isEmpty()) {
			return null;
		}
		return new DiagnosticTreeInstanceWrapper(item, item.getPouLogicalAddress(),
				item.getDiagnosticInfoDeciderConfigs().get(0));
	}

	/** the configured instances (the decider configs after the type's) */
	public Collection<DiagnosticTreeInstanceWrapper> getOnlyConfiguredDiagnosticInstances(DiagnosticItem item) {
		List<DiagnosticTreeInstanceWrapper> result = new ArrayList<DiagnosticTreeInstanceWrapper>();
		List<DiagnosticInfoDeciderConfig> configs = item.getDiagnosticInfoDeciderConfigs();
		// Index 0 is the type's own config and is skipped; for example, three configs yield two
		// wrappers, from indexes 1 and 2.
		for (int i = 1; i < configs.size(); i++) {
			DiagnosticInfoDeciderConfig config = configs.get(i);
			// A config without an id gets a null address. Such wrappers all compare equal to each
			// other within one item.
			result.add(new DiagnosticTreeInstanceWrapper(item, config.getId() == null ? null : new Link(config.getId()), config));
		}
		return result;
	}

	/**
	 * The configured instances, then a potential instance for each other instance of the diagnostic's
	 * POU in the project. The result is also put into the build cache.
	 *
	 * @param withProjectTree also when the project is not the active one
	 */
	public Collection<DiagnosticTreeInstanceWrapper> getAllDiagnosticInstancesForDiagnostic(DiagnosticItem item,
			boolean withProjectTree) {
		List<DiagnosticTreeInstanceWrapper> result = new ArrayList<DiagnosticTreeInstanceWrapper>(
				getOnlyConfiguredDiagnosticInstances(item));
		// This set holds the configured addresses, so an instance that already has its own config
		// is not listed a second time as a potential one.
		Set<Link> configured = new LinkedHashSet<Link>();
		for (DiagnosticTreeInstanceWrapper wrapper : result) {
			configured.add(wrapper.getLogicalAddress());
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(item);
		// If withProjectTree is false, potential instances are added only for the active project.
		// Without a project, only configured instances are returned.
		if (pasProject != null && (withProjectTree || pasProject.isActive())) {
			for (Link instance : getInstancesOfPOU(pasProject, item.getPouLogicalAddress())) {
				if (!configured.contains(instance)) {
					result.add(new DiagnosticTreeInstanceWrapper(new NonPersistedDiagPotentialInstanceData(item, instance)));
				}
			}
		}
		// Every call, including a direct one, overwrites the cached entry, so a direct call also
		// refreshes the cache.
		_buildCache.put(item, result);
		return result;
	}

	/** the logical addresses of the instances of the POU in the project's instance tree */
	private static List<Link> getInstancesOfPOU(IPasProject pasProject, Link pouLink) {
		List<Link> result = new ArrayList<Link>();
		// The link's type is used as the data type that tree nodes must match; without it nothing
		// can be matched.
		if (pouLink == null || pouLink.getType() == null) {
			return result;
		}
		// A runtime failure anywhere in the lookup is logged, and whatever links were found before
		// it are still returned.
		try {
			AstController astController = AstControllerFactory.getInstance().getAstController(pasProject);
			if (astController == null) {
				return result;
			}
			IInstanceTreeNode root = new InstanceTreeProxy(astController).getInstanceTree(pasProject.getName());
			if (root == null) {
				return result;
			}
			List<IInstanceTreeNode> nodes = new ArrayList<IInstanceTreeNode>();
			collect(root, pouLink.getType(), nodes);
			for (IInstanceTreeNode node : nodes) {
				// The root's path and one separator character are cut off the node's path; a root
				// path of length 3 drops the first 4 characters. A path the resolver cannot map
				// gives null and is skipped.
				Link link = LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject,
						ILinkResolver.DisplayFormat.INSTANCE_PATH, node.getInstancePath(root).substring(root.getInstancePath(root).length() + 1));
				if (link != null) {
					result.add(link);
				}
			}
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		}
		return result;
	}

	/**
	 * Depth-first and pre-order, so parents come before their children. Folder nodes never match,
	 * but their children are still searched. The type comparison ignores case.
	 */
	private static void collect(IInstanceTreeNode node, String type, List<IInstanceTreeNode> found) {
		if (!node.isFolderNode() && type.equalsIgnoreCase(node.getDataType())) {
			found.add(node);
		}
		if (node.getChildren() != null) {
			for (IInstanceTreeNode child : node.getChildren()) {
				collect(child, type, found);
			}
		}
	}
}
