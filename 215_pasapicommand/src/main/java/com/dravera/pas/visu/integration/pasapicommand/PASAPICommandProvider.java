/*
 * Builds its list of API commands once, in the constructor, and returns that same list on every
 * request; the list holds one command, which sets the visu mode.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider
{

  private List<IPASAPICommand> _registeredCommands = null;

  public PASAPICommandProvider()
  {
    _registeredCommands = new ArrayList<IPASAPICommand>();
    _registeredCommands.add(new PAS_toggleVisuMode());
  }

  @Override
  public List<IPASAPICommand> getPASAPICommand()
  {
    // Returns the stored list itself, so changes a caller makes to it also change this provider's
    // commands.
    return _registeredCommands;
  }

}
