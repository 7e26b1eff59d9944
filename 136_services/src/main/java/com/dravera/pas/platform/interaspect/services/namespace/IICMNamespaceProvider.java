package com.dravera.pas.platform.interaspect.services.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * Contract for contributors to the ICMNamespaceService extension point. At most one provider may
 * answer per interface.
 */
public interface IICMNamespaceProvider {

  /**
   * Retrieve a name for the ICMNamespace.
   * 
   * This method does not change the attribute directly!!!!
   * 
   * @param icmInterface
   * @return the general namespace name
   */
  String getGeneralNamespaceName(IMInterface icmInterface);
}
