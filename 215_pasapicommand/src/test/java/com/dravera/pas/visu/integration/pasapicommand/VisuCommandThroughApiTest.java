/*
 * Starts the workspace, finds the visu mode command through a PASAPIManager and runs one command
 * instance three times. Before each run the command gets a fresh parameter map. True and false
 * must each report MethodResult true and leave isVisuMode matching. A map without visuMode must
 * report false and leave the mode false.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.visu.logic.Preferences;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The API's visualisation command, found as the API server finds it (the command providers of the
 * registry), sets the visu mode that the visualisation builder reads; without its parameter it
 * answers that it failed and leaves the mode as it was.
 */
public class VisuCommandThroughApiTest {

	@Test
	public void toggleVisuModeSetsTheModeTheBuilderReads() throws Exception {
		EquinoxWorkspace.start();
		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand command = apiManager.findCommand("pas.server.api.offline.togglevisumode");

		Map<String, Object> result = run(command, apiManager, Boolean.TRUE);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertTrue(Preferences.isVisuMode());

		result = run(command, apiManager, Boolean.FALSE);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertFalse(Preferences.isVisuMode());

		// Runs after the false step, so an unchanged mode reads false; it cannot tell "left alone"
		// from the default unless a value was set just before.
		result = run(command, apiManager, null);
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		assertFalse(Preferences.isVisuMode());
	}

	private static Map<String, Object> run(IPASAPICommand command, PASAPIManager apiManager, Boolean visuMode) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// A null omits the key instead of mapping it to null, which drives the missing-parameter
		// path.
		if (visuMode != null) {
			parameters.put("visuMode", visuMode);
		}
		// The same command is initialised again before every start, since it is reused across
		// runs.
		command.initialise(parameters, apiManager);
		return command.startCommand();
	}
}
