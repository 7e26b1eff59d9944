/*
 * Gives the API server the four UAI commands in this package: browse, export, run by plain id and
 * run by MD5 id. It builds a fresh list on each call.
 */
package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider{

	
    @Override
    public List<IPASAPICommand> getPASAPICommand() {
        // A new list per call, so a caller that changes it does not affect later calls.
        List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
        commandList.add(new PAS_browseUAIData());
        commandList.add(new PAS_exportUAIData());
        commandList.add(new PAS_runUAICommand());
        commandList.add(new PAS_runMD5UAICommand());
        return commandList;
    }

}
