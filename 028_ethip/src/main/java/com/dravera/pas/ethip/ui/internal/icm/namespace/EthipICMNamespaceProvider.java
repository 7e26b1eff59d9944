/*
 * Answers GMF service requests for the general namespace name of IM interfaces with aspect ID 13,
 * the same ID EthipPreSaveValidation passes to presync. The name returned is the interface name of
 * the ICM interface that belongs to the given IM interface.
 */
package com.dravera.pas.ethip.ui.internal.icm.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class EthipICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {

	@Override
	public boolean provides(IOperation operation) {
		// Only GetGeneralNamespaceNameOperation requests whose IM interface has aspect ID 13 are
		// claimed; everything else is left to other providers.
		if(operation instanceof GetGeneralNamespaceNameOperation &&
				(((GetGeneralNamespaceNameOperation)operation).getIMInterface().getAspectID()==13))
			return true;
		else
			return false;
	}

	@Override
	public String getGeneralNamespaceName(IMInterface imInterface) {
		// The ICM interface is found through the services helper, and its interface name becomes
		// the namespace name.
		ICMInterface icmInterface = IAMServicesControllerHelper.getICMInterface(imInterface);
		return icmInterface.getInterfaceName();
	}
}
