/*
 * Answers GMF provider requests for the general namespace name of interface-model objects whose
 * aspect ID is 4. A name is built recursively: an array element proxy takes the name of its array
 * variable and appends its index in brackets, and any other interface returns its own interface
 * name. The logger is created lazily on first request and then cached in a static field.
 */
package com.dravera.pas.iec1131.logic.icm.namespace;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Provides general ICM namespace names; array element proxies get their index
 * appended to the name of the array variable.
 *
 */
public class IEC1131ICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {

  private static Logger logger = null;
  /**
   * Creates the logger through PlatformCorePlugin on the first call and returns the same instance
   * on every later call.
   */
  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(IEC1131ICMNamespaceProvider.class);
    }
    return logger;
  }

  @Override
  public boolean provides(IOperation operation) {
    // Claims only GetGeneralNamespaceNameOperation requests whose interface reports aspect ID 4;
    // any other operation type or aspect is left to other providers.
    if ((operation instanceof GetGeneralNamespaceNameOperation)
        && (((GetGeneralNamespaceNameOperation) operation).getIMInterface()
            .getAspectID() == 4)) {
      return true;
    }
    return false;
  }

  @Override
  public String getGeneralNamespaceName(IMInterface icmInterface) {
    if (icmInterface instanceof ArrayIndexVarProxy) {
      StringBuilder strBuffer = new StringBuilder();
      // The recursive call handles nested proxies: an element proxy of index 2 whose array
      // variable is itself an element proxy of index 1 on "Arr" yields "Arr[1][2]".
      strBuffer.append(getGeneralNamespaceName((((ArrayIndexVarProxy) icmInterface).getArrayVar())));
      strBuffer.append("[" + ((ArrayIndexVarProxy) icmInterface).getElementIndex() + "]");
      return strBuffer.toString();
    }
    return icmInterface.getInterfaceName();
  }

}
