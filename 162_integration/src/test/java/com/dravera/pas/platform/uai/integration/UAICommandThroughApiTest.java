/*
 * Looks the UAI command up in the API manager by its id, fills the parameter map it reads,
 * initialises it and starts it. It then parses the returned XML text to check the first group and
 * the first element.
 */
package com.dravera.pas.platform.uai.integration;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.testsupport.StandInRuntime;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;


/**
 * The API's UAI command, found as the API server finds it (the command providers of the
 * registry), sends the root command of a device through the runtime of this PC and answers with
 * the device's UAI data; no controller answers here, so the data says it could not be reached.
 */
public class UAICommandThroughApiTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startWithTheRuntimeStandIn() throws Exception {
		EquinoxWorkspace.start();
		// the runtime of this PC: its tool adapter process is the stand-in (no controllers behind it)
		File runtime = folder.newFolder("runtime");
		StandInRuntime.start(runtime);
	}

	@AfterClass
	public static void disconnect() {
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}


	@Test
	public void theRootCommandOfADeviceAnswersWithItsUAIData() throws Exception {
		// The manager is built with a null argument; it is used only to find the command and to
		// pass to initialise.
		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand command = apiManager.findCommand("pas.server.api.uai.runMD5UAICommand");
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("commandName", "Root command");
		parameters.put("commandId", UAIConstants.rootCommandId);
		// The destination is the device's root entity, built from the fixed prefix and suffix
		// around the device name PLC_1.
		parameters.put("entityId", UAIConstants.rootCommandPrefix + "PLC_1" + UAIConstants.rootCommandSuffix);
		parameters.put("commandParams", "");
		// The kind is passed as an Integer, not as text.
		parameters.put("active", Integer.valueOf(0));
		// The parameters are handed over before startCommand runs the command.
		command.initialise(parameters, apiManager);
		Map<String, Object> result = command.startCommand();

		// The whole result map is the failure message, so a failed run shows its contents.
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertEquals("Run MD5 UAI command succeeded", result.get("MethodMessage"));
		Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(((String) result.get("commandResult")).getBytes(StandardCharsets.ISO_8859_1)));
		assertEquals("universal_access_response", answer.getDocumentElement().getNodeName());
		// The first group is the answer of the root command; its name matches the commandName
		// parameter.
		Element group = (Element) answer.getElementsByTagName("group").item(0);
		assertEquals("Root command", group.getAttribute("name"));
		Element communication = (Element) group.getElementsByTagName("element").item(0);
		assertEquals("Communication", communication.getAttribute("name"));
		// Communication reads unreachable because no controller answers behind the runtime.
		assertEquals("unreachable", communication.getTextContent());
	}
}
