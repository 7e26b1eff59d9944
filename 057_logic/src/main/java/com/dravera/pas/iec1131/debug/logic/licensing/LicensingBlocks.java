/*
 * Reports, as BlockInfo entries, the licensed library blocks used by the programs deployed in the
 * active project's IEC1131 domain. For each deployed leaf link, it treats the link's type as a
 * program name and asks LicensingUtils for the instance paths of every licensed library type that
 * program depends on. It then converts each path from instance-path form to the generated
 * namespace name and lets LicensingUtils add the entry. The library-element map and the AST
 * controller are built once per call and shared across all programs.
 */
package com.dravera.pas.iec1131.debug.logic.licensing;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.services.core.logic.beans.info.BlockInfo;
import com.dravera.pas.services.core.logic.interfaces.IBlockInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class LicensingBlocks extends AbstractProvider implements IBlockInfo {

	@Override
	public boolean provides(IOperation operation) {
		// Claims only operations that are IBlockInfo instances and refuses every other operation.
		if (operation instanceof IBlockInfo)
			return true;
		else
			return false;
	}

	@Override
	public List<BlockInfo> getBlocksUsed() {
		return getLicencingInfo();
	}

	/**
	 * get a list of Licensing info for the RTP blocks used in a project.
	 */
	private List<BlockInfo> getLicencingInfo() {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		List<Link> links = DeploymentUtilities.getDeployedLeafLinks(pasProject, Domain.IEC1131);

		Map<String, LibraryElement> libraryElementsMap = LicensingUtils.populateLibElementMap(pasProject);
		List<BlockInfo> blockList = new ArrayList<BlockInfo>();
		AstController astCtler = AstControllerFactory.getInstance().getAstController(pasProject.getModel());

		for(Link progLink : links)
		{
			String progName = progLink.getType();

			Map<String,Collection<String>> iec1131Paths = LicensingUtils.getPathsFor1131Type(libraryElementsMap, astCtler, progName);
			for (String libType : iec1131Paths.keySet())
			{
				for (String iecPath : iec1131Paths.get(libType))
				{
					// A fresh resolver is made for each path. The instance path must first become
					// a Link, because the link resolver service renders Links, not strings, in the
					// generated namespace name format.
					IEC1131DomainResolver resolver = new IEC1131DomainResolver();
					Link libBlockLink = resolver.getLinkFromDisplayableFormat(pasProject, DisplayFormat.INSTANCE_PATH, iecPath);
					String path = LinkResolverService.getInstance().getDisplayableFormat(pasProject, DisplayFormat.GEN_NAMESPACE_NAME, libBlockLink);
					LicensingUtils.createBlockInfo(pasProject, libraryElementsMap, blockList, libType, path.toString() );
				}
			}
		}

		return blockList;
	}
}
