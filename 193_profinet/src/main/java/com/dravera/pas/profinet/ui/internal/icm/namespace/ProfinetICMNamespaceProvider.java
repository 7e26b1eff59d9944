/*
 * Answers requests for the general namespace name of an interface on behalf of a platform
 * namespace service. provides claims a request only when it is a GetGeneralNamespaceNameOperation
 * whose interface has aspect id 14. getGeneralNamespaceName then looks up the interface's owning
 * project and asks the link resolver for the name.
 */
package com.dravera.pas.profinet.ui.internal.icm.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * 
 * Profinet specific implementation of {@link IICMNamespaceProvider} which gives
 * the general namespace name of Profinet interfaces.
 * 
 */
public class ProfinetICMNamespaceProvider extends AbstractProvider implements
		IICMNamespaceProvider {

	/**
	 * Returns true only when both checks pass. Any other operation type is declined before its
	 * interface is read, so the cast below is reached only for namespace-name requests.
	 */
	public boolean provides(IOperation operation) {

		if (!(operation instanceof GetGeneralNamespaceNameOperation)) {
			return false;
		}

		GetGeneralNamespaceNameOperation getNamespaceNameOp = (GetGeneralNamespaceNameOperation) operation;

		// 14 is the aspect id of Profinet interfaces
		int aspectId = getNamespaceNameOp.getIMInterface().getAspectID();
		if (aspectId == 14) {
			return true;
		}
		return false;

	}

	public String getGeneralNamespaceName(IMInterface interfaceGiven) {

		// The owning project is looked up first and passed, with the interface's link, to the
		// resolver under the GEN_NAMESPACE_NAME display format. Whatever the resolver returns,
		// null included, is handed back unchanged.
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
				.getPasProject(interfaceGiven);
		String generalNsName = LinkResolverService.getInstance()
				.getDisplayableFormat(pasProj,
						ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME,
						interfaceGiven.getLink());
		return generalNsName;

	}

}
