/*
 * Decides whether an IEC 1131 link refers to something deployed. A global-variable link that
 * resolves to an IEC 1131 domain object counts as deployed when any program interface of the
 * instance it names is deployed. Other IEC 1131 links, and global-variable links that resolve to
 * other interfaces, are judged by the deployment state of their first two elements.
 */
package com.dravera.pas.iec1131.logic.deployment;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IDeploymentProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.List;

public class IEC1131DeploymentProvider implements IDeploymentProvider {

	@Override
	public boolean isDeployed(IPasProject pasProject, IMappingRegistry registry, Link link) {	
		// Links of other domains are never deployed from this provider's view.
		if (link.getDomain() != getDomain()){
			return false;
		} 
		// global variable?
		if (LogicUtils.isLinkToGlobalVar(link)){
			// an unresolvable global variable is not deployed
			IMInterface iface = registry.getResolvedLink(link);
			if (iface == null){
				return false;
			}
			if (iface instanceof IEC1131DomainObject){
				// Keeps the first element and the third and drops the second; for example, A/B/C/D
				// becomes A/C. The instance of that link names the program whose interfaces are
				// checked.
				Link globalLink = new LinkBuilder(link.getHead()).add(link.removeHead().removeHead().getHead()).toLink();
				IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());  
				String prog = globalLink.getInstance();
				List<IMInterface>  programIfaces = service.getProgramInterfaces(pasProject.getModel(), prog);
				for(IMInterface programIface:programIfaces){
					// One deployed program interface is enough; the search stops there.
					if (DeploymentUtilities.isDeployed(pasProject, programIface.getLink())){
						return true;
					}
				}
				return false;
			}
		}
		// remove the last element (the variable name or program output) this link to a program of link to a input parameter
		Link headLink = new LinkBuilder(link.getHead()).add(link.removeHead().getHead()).toLink();
		return DeploymentUtilities.isDeployed(pasProject, headLink );
	}

	@Override
	public Link.Domain getDomain() {
		return Link.Domain.IEC1131;
	}

}
