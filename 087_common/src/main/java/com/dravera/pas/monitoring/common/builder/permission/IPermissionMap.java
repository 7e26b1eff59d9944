package com.dravera.pas.monitoring.common.builder.permission;

import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;

/**
 * Provides the permission required for a variable of an application.
 */
public interface IPermissionMap {

    /**
     * @param applicationName The name of the application for which the user wants to assign permissions.
     * @param varDecs         The variable to which the user wants to assign permissions.
     * @param blockInterface  The ioInterface which the varDecs are from.
     * @return the required permission to change the variable.
     */
    IPermission getPermission(String applicationName, VariableDeclaration varDecs, BlockInterfaceType blockInterface);
}
