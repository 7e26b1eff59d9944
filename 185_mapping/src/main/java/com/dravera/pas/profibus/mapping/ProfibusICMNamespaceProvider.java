/*
 * Provides namespace names for the Profibus aspect. provides accepts only general-namespace-name
 * operations whose interface has aspect id 12. For those interfaces, the namespace name is simply
 * the interface's own name.
 */
package com.dravera.pas.profibus.mapping;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class ProfibusICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {

  @Override
  public String getGeneralNamespaceName(IMInterface imInterface) {
    // Both assertions fail fast, so a null interface or an empty name never becomes a namespace
    // name.
    Assert.isNotNull(imInterface, "The interface should always resolve.");
    Assert.isTrue(!imInterface.getInterfaceName().isEmpty(), "The name of this interface should not be empty.");
    return imInterface.getInterfaceName();
  }

  @Override
  public boolean provides(IOperation operation) {
    // 12 is the aspect id of the Profibus DP aspect
    if ((operation instanceof GetGeneralNamespaceNameOperation)
        && (((GetGeneralNamespaceNameOperation) operation).getIMInterface().getAspectID() == 12)) {
      return true;
    }
    else {
      return false;
    }
  }

}
