/*
 * Drives the PROFIBUS automap API command from start to finish. Each test starts a project in the
 * shared temporary folder and adds a controller with one input and one output I/O module. It then
 * runs the command with the same parameter map a script would send. The command is found by its id
 * on a PASAPIManager and reused, so every run re-initialises it before startCommand. Results are
 * checked both in the answer's MethodResult and in the controller's PROFIBUS configuration, which
 * the command changes in place.
 */
package com.dravera.pas.profibus.automap.integration;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.automap.io2profibus.AutomapTestProject;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API's PROFIBUS automap command, as a script calls it through the API server, maps the I/O
 * modules it names and flags of a controller of the active project to PROFIBUS and answers for
 * it; module and flag lists that do not pair are refused and leave the configuration as it was.
 */
public class ProfibusAutomapApiCommandTest {

	/**
	 * One folder serves the whole class, and both tests start their project in its root.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void automapCommandMapsTheFlaggedModulesOfTheDevice() throws Exception {
		AutomapTestProject.start(folder.getRoot());
		// a 4 DI and a 4 DO standard module: device id, product class, inputs, outputs
		Device device = AutomapTestProject.addController("PNOZ_3", new int[][] { { 0x0101, 312400, 4, 0 }, { 0x0102, 312405, 0, 4 } });
		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration(device);
		// Built without a server argument; the tests use it only to find the command and to
		// initialise it.
		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand command = apiManager.findCommand("pas.server.api.offline.dynamic.profibus.automap");

		// Two names but one flag: the lists do not pair, so the answer is FALSE and the next check
		// shows that nothing was mapped.
		Map<String, Object> result = run(command, apiManager, Arrays.asList("PSSu E S 4DI", "PSSu E S 4DO"), Arrays.asList(true));
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals(0, configuration.getModules().size());

		// only the flagged input module is mapped: one PROFIBUS module the master reads
		result = run(command, apiManager, Arrays.asList("PSSu E S 4DI", "PSSu E S 4DO"), Arrays.asList(true, false));
		assertEquals(Boolean.TRUE, result.get("MethodResult"));
		assertEquals(1, configuration.getModules().size());
		assertEquals("8OX", configuration.getModules().get(0).getName());
	}

	@Test
	public void automapCommandPairsEachFlagWithTheNameAtItsPosition() throws Exception {
		AutomapTestProject.start(folder.getRoot());
		Device device = AutomapTestProject.addController("PNOZ_4", new int[][] { { 0x0101, 312400, 4, 0 }, { 0x0102, 312405, 0, 4 } });
		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration(device);
		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand command = apiManager.findCommand("pas.server.api.offline.dynamic.profibus.automap");

		// the names in another order than the modules of the device: still only the input module
		Map<String, Object> result = run(command, apiManager, "PNOZ_4", Arrays.asList("PSSu E S 4DO", "PSSu E S 4DI"), Arrays.asList(false, true));
		assertEquals(Boolean.TRUE, result.get("MethodResult"));
		assertEquals(1, configuration.getModules().size());
		assertEquals("8OX", configuration.getModules().get(0).getName());
	}

	private static Map<String, Object> run(IPASAPICommand command, PASAPIManager apiManager, java.util.List<String> modules, java.util.List<Boolean> flags) {
		return run(command, apiManager, "PNOZ_3", modules, flags);
	}

	/**
	 * The lists are copied into ArrayLists, so the command gets modifiable lists rather than the
	 * fixed-size views of Arrays.asList.
	 */
	private static Map<String, Object> run(IPASAPICommand command, PASAPIManager apiManager, String name, java.util.List<String> modules, java.util.List<Boolean> flags) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Name", name);
		parameters.put("WithCompression", Boolean.FALSE);
		parameters.put("WithStatus", Boolean.FALSE);
		parameters.put("IoModules", new ArrayList<String>(modules));
		parameters.put("Flags", new ArrayList<Boolean>(flags));
		// initialise must come before startCommand on every run, because the same command object
		// is reused between runs.
		command.initialise(parameters, apiManager);
		return command.startCommand();
	}
}
