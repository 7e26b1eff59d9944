package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility methods for obtaining information from the ITree.
 */
public class InstanceTreeUtils {
	/**
	 * @param l
	 *            A typed link.
	 * @return A String List of the agree mappings followed by the var-to-var
	 *         mappings of the link; mappings that are in error are skipped.
	 */
	public static List<String> getMappings(Link l) {
		// A null link yields an empty, modifiable list rather than null; agree entries always come
		// before var-to-var entries.
		List<String> mappings = new ArrayList<>();
		if (l != null) {
			mappings.addAll(getAgreeMappings(l));
			mappings.addAll(getVarToVarMappings(l));
		}
		return mappings;
	}

	/**
	 * Returns a string list of agree mappings: for each agree mapping not in
	 * error, the IO point entry and the fs or st data source entry.
	 * 
	 * @param typedLink
	 *            A typed link.
	 *            <p>
	 *            The TypedLink parameter is the reference input to build the list
	 *            of agree mappings to return.
	 *            </p>
	 * @return A list of agree mappings.
	 */
	private static List<String> getAgreeMappings(Link typedLink) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		List<BaseMapping> baseMappings = MapperFactory.getMapper(pasProject).getMappings(typedLink);
		// Capacity is twice the mapping count since each kept agree mapping adds an IO point line
		// and a data source line, e.g. 3 mappings reserve 6 slots.
		List<String> result = new ArrayList<>(baseMappings.size() * 2); // each agree mapping adds two entries
		for (BaseMapping baseMapping : baseMappings) {
			// Only agree mappings without an error marker contribute; other mapping kinds and
			// marked ones are skipped.
			if (baseMapping instanceof AgreeMapping && !MappingMarkerUtil.isInError(pasProject, baseMapping)) {
				AgreeMapping agreeMapping = (AgreeMapping) baseMapping;
				String fsOutInstancePath = getInstancePath(pasProject, agreeMapping.getFsOut());
				String mapping = ResourceMessages.INST_TREE_MAPPING_AGREE_IO_POINT + ' ' + fsOutInstancePath;
				result.add(NamingObjectsUtil.displayTheSameNameProjectInLocationInfo(pasProject, mapping));

				Link standard = agreeMapping.getStandard();
				// When the queried link is the standard side, the other end to show is the safe
				// side; otherwise the standard side is the other end.
				if (typedLink.equals(standard)) {
					// the fs source link to inst tree var
					String safeInstancePath = getInstancePath(pasProject, agreeMapping.getSafe());
					mapping = ResourceMessages.INST_TREE_MAPPING_AGREE_FS_DATA_SOURCE + ' ' + safeInstancePath;
				} else {
					// the st source link to inst tree var
					String standardInstancePath = getInstancePath(pasProject, standard);
					mapping = ResourceMessages.INST_TREE_MAPPING_AGREE_ST_DATA_SOURCE + ' ' + standardInstancePath;
				}
				result.add(NamingObjectsUtil.displayTheSameNameProjectInLocationInfo(pasProject, mapping));
			}
		}
		return result;
	}

	/**
	 * @param pasProject
	 * @param link
	 * @return The instance path of the {@code link}
	 */
	private static String getInstancePath(IPasProject pasProject, Link link) {
		// All paths in this class use the same display format, so entries from both mapping kinds
		// read alike.
		return LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.USER_PRG, link);
	}

	/**
	 * @param typedLink
	 * @return var-to-var mappings
	 */
	private static List<String> getVarToVarMappings(Link typedLink) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Links marked in error are dropped below, so the result can be shorter than the connected
		// link count.
		Collection<Link> connectedLinks = MapperFactory.getMapper(pasProject).getConnectedLinks(typedLink, false);
		List<String> result = new ArrayList<>(connectedLinks.size());
		for (Link connectedLink : connectedLinks) {
			if (!MappingMarkerUtil.isInError(pasProject, connectedLink)) {
				String instancePath = getInstancePath(pasProject, connectedLink);
				instancePath = NamingObjectsUtil.displayTheSameNameProjectInLocationInfo(pasProject, instancePath);
				result.add(instancePath);
			}
		}
		return result;
	}

	/**
	 * @return the DataLink of the path
	 */
	public static Link itPathToLink(Collection<PlatformInstanceTreeNode> path) {
		LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
		for (PlatformInstanceTreeNode node : path) {
			// Every node in the path must wrap an IITNode, or the cast fails.
			Node astNode = ((IITNode) node.getNode()).getASTNode();
			// aspect nodes and array group nodes are not part of the link
			if (!((Object) astNode instanceof AAspect)) {
				if (!(node instanceof IEC1131ArrayGroupTreeNode)) {
					Link link = LogicUtils.buildInstanceTypePartOfLink((IITNode) node.getNode());
					builder.add(link);
				}
			}
		}
		// Nodes are added in iteration order, so the path must run from root to leaf for the link
		// to match.
		return builder.toLink();
	}

	/**
	 * @return TextNode
	 */
	public static TextNode getNewAstNodeForStaleIT(TextNode astNode, AstController astCtrlr,
			IPlatformInstanceTreeNode lastTree) {
		PITVisitorNodeFinderBasedAstNode nodeFinder = new PITVisitorNodeFinderBasedAstNode(astNode, true);
		lastTree.apply(nodeFinder);
		// Only the first found node is used; further matches are ignored.
		if (nodeFinder.getFoundNodeList() != null) {
			Link linkToAstNode = ((IPlatformInstanceTreeNode) nodeFinder.getFoundNodeList().iterator().next()).getLink();
			if (linkToAstNode != null) {
				// The head segment is removed before resolving, so the path lookup starts below
				// the first link segment.
				ArrayDeque<IITNode> linkpath = (ArrayDeque) LogicUtils.getPath(linkToAstNode.removeHead(), astCtrlr);
				if (linkpath != null && !linkpath.isEmpty()) {
					TextNode matchedNode = (TextNode) linkpath.getLast().getASTNode();
					// if your original start node was a type node then send back the
					// PVariable's TYPE node (not the PVariable decl node)
					if (astNode instanceof IType && matchedNode instanceof PVariable) {
						return ((PVariable) matchedNode).getType().getNode();
					}
					return (TextNode) linkpath.getLast().getASTNode();
				}
			}
		}
		// Null is returned when no node is found, the node has no link, or the path cannot be
		// resolved.
		return null;
	}

	/**
     * @return root of the PIT
     */
	public static IPlatformInstanceTreeNode getRootFor(IPlatformInstanceTreeNode node) {
		// Must not be called with null; a node without parent is returned as its own root.
		IPlatformInstanceTreeNode retNode = node;
		while (retNode.getParent() != null) {
			retNode = retNode.getParent();
		}
		return retNode;
	}

}
