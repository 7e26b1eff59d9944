package com.dravera.pas.modbus.mapping;

import com.dravera.pas.modbus.logic.logicaladdress.ModbusNameSpaceUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * This class is the ICM provider for Modbus comp
 */
public class ModbusICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {

    /**
     * @param inetrface Get the Namespace Name
     * @return the Namespace Name
     */
    @Override
    public String getGeneralNamespaceName(IMInterface inetrface) {
        // The namespace name is worked out by the shared Modbus utility, so this provider and
        // other callers of that utility give the same result.
        return ModbusNameSpaceUtils.getGeneralNamespaceName(inetrface);
    }

    /**
     * This method is checks for AspectID of Modbus if present returns true.
     * @param operation Operation which should be provided
     *
     * @return true if the {@link IOperation} can be provided by this
     *         {@link IProvider}.
     */
    @Override
    public boolean provides(IOperation operation) {

        // Any other operation type is declined, so the service framework can ask other providers
        // for it.
        if (operation instanceof GetGeneralNamespaceNameOperation) {
            IMInterface intrface = ((GetGeneralNamespaceNameOperation) operation).getIMInterface();
            // 9 is the aspect ID of Modbus
            if (intrface.getAspectID() == 9) {
                return true;
            }
        }
        return false;
    }
}
