package com.dravera.pas.pmulti.logic.licensing;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.debug.logic.licensing.LicensingUtils;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.logic.utils.PMultiDeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Support for finding required licenses in ProtectMULTI.
 *
 */
public class LicensingBlocks extends AbstractProvider implements IBlockInfo {

	/**
	 * Provides the capability to get the license information
	 */
	@Override
	public boolean provides(final IOperation operation) {
		// Any request made through the IBlockInfo interface is accepted, whatever project state it
		// refers to.
		if (operation instanceof IBlockInfo) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the set of BlockInfo's used on the whole project in ProtectMULTI
	 */
	@Override
	public List<BlockInfo> getBlocksUsed() {
		List<BlockInfo> blocks = getLicencingInfo();
		return blocks;
	}

	/**
	 * Returns the set of BlockInfo's used on the whole project in
	 * ProtectMULTI by checking it's programs
	 *
	 * @return
	 *         A list of blocks used in the project
	 */
	private List<BlockInfo> getLicencingInfo() {
		// Only the active project is inspected, so the result follows whichever project is active
		// when this is called.
		IPasProject pasProject = PlatformUIPlugin.getProjectManager().getActivePasProject();
		return getNewLicencingInfoLinks(pasProject);
	}

	/**
	 * Gets the libraries from the deployed blocks and provides them as BlockInfo
	 *
	 * @param pasProject
	 *            - the project containing the blocks
	 * @return
	 *         BlockInfo list
	 */
	private List<BlockInfo> getNewLicencingInfoLinks(IPasProject pasProject) {
		// Library elements are keyed by type id. A block counts as licensed here only if its type
		// id, or the type of a nested POU, is in this map.
		Map<String, LibraryElement> libraryElementsMap = LicensingUtils.populateLibElementMap(pasProject);

		List<BlockInfo> blockList = new ArrayList<BlockInfo>();

		List<TBlockInstance> blocks = PMultiDeploymentUtils.getDeployedBlockInstances(pasProject);

		// This cache lives only for one call. It keeps library types loaded in the same scan from
		// creating a second controller.
		Map<String, AstController> libBlockAstControllerMap = new HashMap<String, AstController>();
		// With no deployed blocks, an empty list is returned, never null.
		if (blocks != null && !blocks.isEmpty()) {
			for (TBlockInstance block : blocks) {
				// Blocks without an abstract block add nothing to the result.
				if (block.getAbstractBlock() != null) {
					String nodeType = block.getAbstractBlock().getTypeId();
					if (libraryElementsMap.containsKey(nodeType)) {
						String linkNameSpace = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, block.getLink());
						LicensingUtils.createBlockInfo(pasProject, libraryElementsMap, blockList, nodeType, linkNameSpace);
					} else
					/*
					 * Following if will check whether the block is AspectBlock or not if the block is AspectBlock than first extract the Pou's of that Aspect block and iterate across each Pou to
					 * check whether that Pou is a library Block or not. In this case the actual link of the Pou Will change and thus it will check and extract the path of the Pou.
					 */
					if (block.getAbstractBlock() instanceof AspectBlock) {
						// An aspect block is not a library type itself, so each nested POU is
						// checked. Its link is the block link with the POU part appended, and that
						// combined link gives the reported path.
						List<String> pouList = TypesController.getInstance(pasProject.getEclipseProject()).getNestedPous(block.getAbstractBlock().getTypeId());
						for (String pouAndType : pouList) {
							Link libPart = new Link(pouAndType);
							if (libraryElementsMap.containsKey(libPart.getType())) {
								LinkBuilder lb = new LinkBuilder(block.getLink()).add(libPart);
								String path = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, lb.toLink());
								LicensingUtils.createBlockInfo(pasProject, libraryElementsMap, blockList, libPart.getType(), path.toString());
							}
						}
					} else {
						String linkNameSpace = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, block.getLink());
						// The project model controller is tried first. A separate controller over
						// the library root is built only when the project model does not know the
						// type.
						AstController astCtler = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
						AstController astCtler2 = null;
						if (astCtler.getLibElemByName(nodeType) == null) {
							if (libBlockAstControllerMap.get(nodeType) == null) {
								astCtler2 = new AstController("DummyForLicence", Library.getInstance().getRootElement(), pasProject.getEclipseProject());
								// This is called to load the type into the new controller. Its
								// return value is not needed.
								astCtler2.getLibManager().getTypeFromLibraryByName(nodeType);
								libBlockAstControllerMap.put(nodeType, astCtler2);
							} else {
								astCtler2 = libBlockAstControllerMap.get(nodeType);
							}
						} else {
							astCtler2 = astCtler;
						}

						Map<String, Collection<String>> iec1131Paths = LicensingUtils.getPathsFor1131Type(libraryElementsMap, astCtler2, nodeType);
						for (String libType : iec1131Paths.keySet()) {
							for (String iecPath : iec1131Paths.get(libType)) {
								// The path keeps everything from the first dot of iecPath onward.
								// For example, linkNameSpace "Prog.B1" and iecPath "T.x.y" give
								// "Prog.B1.x.y". So every iecPath needs at least one dot.
								String path = new StringBuilder(String.valueOf(linkNameSpace)).append(iecPath.substring(iecPath.indexOf("."))).toString();
								LicensingUtils.createBlockInfo(pasProject, libraryElementsMap, blockList, libType, path.toString());
							}
						}

					}
				}
			}
			return blockList;
		} else {
			return blockList; // if no blocks are used
		}
	}

}
