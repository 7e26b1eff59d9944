/*
 * Interface a provider implements to hand its list of commands to PASAPIManager, which files each
 * command under its namespace.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import java.util.List;

/**
 * Contributes PAS API commands through the extension point
 * com.dravera.pas.platform.passerver.pasapicommandprovider (attribute "class").
 */
public interface IPASAPICommandProvider {

	List<IPASAPICommand> getPASAPICommand();
}
