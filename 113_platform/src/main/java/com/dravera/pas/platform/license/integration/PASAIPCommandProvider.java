/*
 * Builds one list of eleven API command objects, a license setter plus deployment, task and
 * UDP-buffer commands, when the provider is constructed, and returns that same list from its
 * getter.
 */
package com.dravera.pas.platform.license.integration;

import com.dravera.pas.platform.deployment2.logic.integration.PAS_createTask;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_deleteAllResourceAssignments;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_deleteTask;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_deploy;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_deploymentIncludeExclude;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_getTaskProperties;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_removeDeployment;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_setReceiveUdpBufferSize;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_setSendUdpBufferSize;
import com.dravera.pas.platform.deployment2.logic.integration.PAS_setTaskProperties;
import com.dravera.pas.platform.license.integration.pasapicommand.PAS_setLicense;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAIPCommandProvider implements IPASAPICommandProvider {

    /**
     * Filled once in the constructor and never reassigned afterwards, so it is non-null from
     * construction onward.
     */
    private List<IPASAPICommand> _registeredCommands = null;

    /**
     * Each provider instance creates its own new command objects; the list keeps them in the order
     * they are added here.
     */
    public PASAIPCommandProvider() {
        _registeredCommands = new ArrayList<IPASAPICommand>();
        _registeredCommands.add(new PAS_setLicense());
        _registeredCommands.add(new PAS_deploy());
        _registeredCommands.add(new PAS_deleteTask());
        _registeredCommands.add(new PAS_createTask());
        _registeredCommands.add(new PAS_setTaskProperties());
        _registeredCommands.add(new PAS_getTaskProperties());
        _registeredCommands.add(new PAS_removeDeployment());
        _registeredCommands.add(new PAS_deploymentIncludeExclude());
        _registeredCommands.add(new PAS_setSendUdpBufferSize());
        _registeredCommands.add(new PAS_setReceiveUdpBufferSize());
        _registeredCommands.add(new PAS_deleteAllResourceAssignments());
    }


    /**
     * Returns the internal list itself rather than a copy, so any change a caller makes to it is
     * seen by every later caller of this method.
     */
    public List<IPASAPICommand> getPASAPICommand() {
        return _registeredCommands;
    }
}
