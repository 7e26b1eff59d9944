package com.dravera.pas.profibus.automap.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline command provider class.
 * 
 */
public class PASAPICommandProvider implements IPASAPICommandProvider
{

  /**
   * Returns a list of offline command.
   * 
   * @return Returns a list of offline command.
   */
  @Override
public List<IPASAPICommand> getPASAPICommand()
  {
    // Builds a new list on every call holding one new command instance, so callers never share
    // command objects between calls.
    List<IPASAPICommand> commandList = new ArrayList<>();
    commandList.add(new PAS_Dynamic_ProfibusAutomap());
    return commandList;
  }
}
