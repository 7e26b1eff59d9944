/*
 * Supplies the server's API layer with the pmulti command set by implementing the provider
 * interface. Each call to getPASAPICommand builds a fresh list and creates every command object
 * anew, so no command instance is shared between two returned lists. The list mixes commands from
 * the pasapicommand package with commands from its dev subpackage in one fixed insertion order.
 * The provider itself holds no state, so calls need no particular order.
 */
package com.dravera.pas.pmulti.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_addPasMultiDiagProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_addPasMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_createPMultiMapping;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_createPMultiMappingWithName;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_forceMonitor;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_saveAllResources;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_addBlockToMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createAndSet1131Block;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createBlockIO;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createCBType;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createLadderPoint;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createPasMultiConnection;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createPasMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_deleteBlockFromMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_deleteBlockTypeFromMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_deletePasMultiConnection;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_makeBlockIndependentMulti;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_moveBlocksToNewCB;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_pmultiUpdateRowsAndColumns;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_renameMulti;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_setMultiProgramProtection;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_updateComponentInterfaceCategoryDataType;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_wireToLadder;

import java.util.ArrayList;
import java.util.List;

/**
 * Service to register the PASSERVER API Commands
 */
public class PmultiPASAPICommandsProvider implements IPASAPICommandProvider {

  /**
   * Returns 23 commands. A new command class must be both imported and appended with its own add
   * call here, or it is never handed to the caller.
   */
  @Override
  @SuppressWarnings("nls")
  public List<IPASAPICommand> getPASAPICommand() {
    // A new ArrayList is built on every call, so a caller can change its result without affecting
    // the list returned by later calls.
    List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
    // Main-package entries (addPasMultiProgram, the two mapping commands, saveAllResources,
    // addPasMultiDiagProgram, forceMonitor) are interleaved with dev-subpackage commands rather
    // than grouped by package.
    commandList.add(new PAS_addPasMultiProgram());
    commandList.add(new PAS_createPMultiMapping());
    commandList.add(new PAS_createPMultiMappingWithName());
    commandList.add(new PAS_saveAllResources());
    commandList.add(new PAS_createPasMultiProgram());
    commandList.add(new PAS_addBlockToMultiProgram());
    commandList.add(new PAS_deleteBlockFromMultiProgram());
    commandList.add(new PAS_createPasMultiConnection());
    commandList.add(new PAS_deletePasMultiConnection());
    commandList.add(new PAS_createAndSet1131Block());
    commandList.add(new PAS_wireToLadder());
    commandList.add(new PAS_updateComponentInterfaceCategoryDataType());
    commandList.add(new PAS_createBlockIO());
    commandList.add(new PAS_pmultiUpdateRowsAndColumns());
    commandList.add(new PAS_addPasMultiDiagProgram());
    commandList.add(new PAS_renameMulti());
    commandList.add(new PAS_deleteBlockTypeFromMultiProgram());
    commandList.add(new PAS_moveBlocksToNewCB());
    commandList.add(new PAS_createCBType());
    commandList.add(new PAS_createLadderPoint());
    commandList.add(new PAS_forceMonitor());
    commandList.add(new PAS_setMultiProgramProtection());
    // This is the last entry, and ArrayList keeps insertion order, so a command added after this
    // line is returned last.
    commandList.add(new PAS_makeBlockIndependentMulti());
    return commandList;
  }

}
