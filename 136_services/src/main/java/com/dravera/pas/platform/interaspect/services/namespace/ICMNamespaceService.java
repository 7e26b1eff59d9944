/*
 * Singleton GMF Service that loads its providers from the "icmNamespaceProvider" extension point
 * of the services plugin and dispatches namespace-name requests to them, falling back to the
 * interface's display name when none answers.
 */
package com.dravera.pas.platform.interaspect.services.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class ICMNamespaceService extends Service implements IICMNamespaceProvider {

  private static final ICMNamespaceService instance = new ICMNamespaceService();


  private ICMNamespaceService() {
    super(true, false);
    configureProviders("com.dravera.pas.platform.interaspect.services", "icmNamespaceProvider");
  }

  public static ICMNamespaceService getInstance() {
    return instance;
  }

  /**
   * {@inheritDoc}
   */
  public String getGeneralNamespaceName(IMInterface icmInterface) {
    // The FORWARD strategy runs the operation against the configured providers and collects their
    // answers in a list.
    List<?> results = execute(ExecutionStrategy.FORWARD,
        new GetGeneralNamespaceNameOperation(icmInterface));

    // With no provider answer, the interface's own display name is the result.
    if (results.isEmpty()) {
      return icmInterface.getDisplayName();
    } else if (results.size() > 1) {
      // More than one answer is rejected, so at most one provider may respond for a given
      // interface.
      throw new UnsupportedOperationException("Should only have one result!!!");
    } else {
      return (String) results.get(0);
    }

  }

}
