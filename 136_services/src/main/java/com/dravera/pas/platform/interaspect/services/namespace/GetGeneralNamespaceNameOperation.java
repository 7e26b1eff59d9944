/*
 * GMF service operation that carries either an IMInterface or an ArrayIndexVarProxy; each
 * constructor sets only its own field. When executed, it treats the provider as an
 * IICMNamespaceProvider and asks it for the general namespace name of the carried object.
 */
package com.dravera.pas.platform.interaspect.services.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class GetGeneralNamespaceNameOperation implements IOperation {

  private IMInterface _imInterface;

  private ArrayIndexVarProxy _proxy;

  /**
   * Return the ICMInterface, or null if this operation was created for a Proxy.
   * 
   * @return the ICMInterface
   */
  public IMInterface getIMInterface() {
    return _imInterface;
  }

  public GetGeneralNamespaceNameOperation(IMInterface imInterface) {
    _imInterface = imInterface;
  }

  public GetGeneralNamespaceNameOperation(ArrayIndexVarProxy imInterface) {

    _proxy = imInterface;
  }

  /**
   * {@inheritDoc}
   */
  public Object execute(IProvider provider) {
    // The IMInterface is used when present; otherwise the proxy is passed, cast to IMInterface.
    return ((IICMNamespaceProvider) provider).getGeneralNamespaceName(
        getIMInterface() != null ? getIMInterface() : (IMInterface) _proxy);
  }

}
