/*
 * Runs the online tracing API commands end to end. The class setup starts a workspace and the
 * runtime of StandInRuntime on a temporary folder, then builds a project with device PLC_1, a
 * program Main deployed on task Cyclic, and the rule Run_Watch on Main's speed variable. The test
 * calls commands by namespace through run, which always targets the ST resource. The online steps
 * must go in order, since listing and switching need the downloaded configuration and the upload
 * needs the rule's log folder.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.testsupport.StandInRuntime;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.ResourcesPlugin;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;

/**
 * The online tracing commands of the API, found as the API server finds them, against the
 * controller stand-in behind the runtime's tool adapter: a rule on a deployed program's variable
 * is downloaded to the controller's ST resource, listed, switched on, and its trace log uploaded
 * into the project's upload folder; a controller that is not on the network fails the command.
 */
public class OnlineTracingThroughApiTest {

	/**
	 * One temporary folder for the whole class, holding the install area, runtime and projects.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static IPasProject project;

	private static File controller;

	private static PASAPIManager apiManager;

	@BeforeClass
	public static void startWithADeployedRule() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		for (Bundle bundle : ResourcesPlugin.getPlugin().getBundle().getBundleContext().getBundles()) {
			if (bundle.getSymbolicName().equals(TRModelPlugin.PLUGIN_ID)) {
				bundle.start();
			}
		}
		// The device folder is made before the runtime starts on its parent folder; the test later
		// reads and writes files below it.
		File runtime = folder.newFolder("runtime");
		controller = new File(runtime, "devices/PLC_1");
		controller.mkdirs();
		StandInRuntime.start(runtime);

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		// Adds the device PLC_1, the name the commands below use.
		PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312000", "PLC_1", 0,
				"127.0.0.1", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		// Main declares speed and running, with running true while speed is above 0, and it is
		// synchronised before any rule refers to those variables.
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		DeploymentController deployment = DeploymentController.getInstance(project);
		// The task is renamed to Cyclic before getOrCreateTask, and Main is deployed on it; the
		// downloaded configuration's Location.Task is checked against this name.
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		task = deployment.getOrCreateTask(task);
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));

		// Variable links are built from Main's link plus the variable's name and type.
		Link running = new LinkBuilder(main.getLink()).add("running", "BOOL").toLink();
		Link speed = new LinkBuilder(main.getLink()).add("speed", "INT").toLink();
		TRController trController = TRModelPlugin.getDefault().getTRController(project);
		assertFalse(trController.createTraceRule("Run_Watch").hasError());
		TraceRule rule = trController.getTraceRuleByName("Run_Watch").get();
		trController.addTraceVariables(Arrays.asList(speed), "Run_Watch");
		// The rule starts when running equals TRUE.
		trController.setStartTrCondition(rule, false, ComplexCompareOp.NONE, running, false, "TRUE",
				CompareOperator.EQ, null, null, null, null);
		// it stops when the start condition no longer holds
		trController.setNotOfStartCondition(rule.getStopCondition(), true);
		// The manager serves findCommand and is passed to each command's initialise.
		apiManager = new PASAPIManager(null);
	}

	@AfterClass
	public static void disconnect() {
		TooladapterServiceProvider.getInstance().stopServerLeaveRuntime();
	}

	/**
	 * Copies the extra parameters into a new map, so an immutable map can be passed. It then adds
	 * the device name and IsFSResource false, so every call targets the ST resource. The result
	 * map is read for MethodResult and, on failure, MethodMessage.
	 */
	private static Map<String, Object> run(String namespace, String deviceName, Map<String, Object> more) {
		IPASAPICommand command = apiManager.findCommand(namespace);
		Map<String, Object> parameters = new HashMap<String, Object>(more);
		parameters.put("DeviceName", deviceName);
		parameters.put("IsFSResource", Boolean.FALSE);
		command.initialise(parameters, apiManager);
		return command.startCommand();
	}

	/**
	 * Device PLC_1 and no extra parameters.
	 */
	private static Map<String, Object> run(String namespace) {
		return run(namespace, "PLC_1", Collections.<String, Object> emptyMap());
	}

	/**
	 * The timeout of 180000 ms (3 minutes) bounds the online round trips, including the one that
	 * ends in eRESULT_TIMEOUT.
	 */
	@Test(timeout = 180000)
	public void aRuleIsDownloadedSwitchedOnAndItsLogUploaded() throws Exception {
		Map<String, Object> result = run("pas.server.api.online.trace.download.config");
		// The result map is the assertion message, so a failure shows the command's whole answer.
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// the controller holds the rule's configuration, on the program's task
		JSONObject downloaded = new JSONObject(new String(
				Files.readAllBytes(new File(controller, "tracing/ST/TraceConfiguration.json").toPath()),
				StandardCharsets.UTF_8)).getJSONArray("Tracing Rules").getJSONObject(0);
		// The configuration lies in tracing/ST/TraceConfiguration.json of the device folder, and
		// the first entry of Tracing Rules is the one rule.
		assertEquals("Run_Watch", downloaded.getString("RuleName"));
		assertEquals("Cyclic", downloaded.getJSONObject("Location").getString("Task"));

		result = run("pas.server.api.online.list.trace.rules.status");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// Each entry is the rule name and the status joined by a colon; SWITCHED_OFF matches the
		// TRACE_RULE_STATUS of a rule that is activated but not switched on.
		assertArrayEquals(new String[] { "Run_Watch:SWITCHED_OFF" }, (String[]) result.get("StatusList"));

		result = run("pas.server.api.online.trace.switch.on.config");
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		result = run("pas.server.api.online.list.trace.rules.status");
		// The same listing after switch.on reports SWITCHED_ON.
		assertArrayEquals(new String[] { "Run_Watch:SWITCHED_ON" }, (String[]) result.get("StatusList"));

		// the rule wrote two logs on the controller; the upload takes the one in the time range
		File logs = new File(controller, "tracing/ST/logs/Run_Watch");
		// Logs are written straight into the rule's log folder on the device, named by their write
		// time in LOG_TIME_FORMAT. The folder must already exist here, made by the steps above.
		Files.write(new File(logs, "2026-12-01_10-00-00-000.csv").toPath(), "speed\n1\n2\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(logs, "2026-12-02_10-00-00-000.csv").toPath(), "speed\n3\n".getBytes(StandardCharsets.UTF_8));
		File root = folder.newFolder("uploads");
		Map<String, Object> upload = new HashMap<String, Object>();
		upload.put("LocalRootDestDir", root.getPath());
		upload.put("TraceRuleNames", Arrays.asList("Run_Watch"));
		// Only a start time is given, in LOG_TIME_FORMAT, so the earlier log falls before it and
		// is not uploaded.
		upload.put("TraceStartDate", "2026-12-02_00-00-00-000");
		result = run("pas.server.api.online.resource.traces.upload.selected", "PLC_1", upload);
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		// ParentDirectory names the upload folder under the root, and the rule folder inside it
		// has the device_ST_rule form that getRuleDirName builds.
		File uploaded = new File(root, result.get("ParentDirectory") + "/PLC_1_ST_Run_Watch");
		assertArrayEquals(new String[] { "2026-12-02_10-00-00-000.csv" }, uploaded.list());
		// The file arrives byte for byte as written, not transformed to the scope format.
		assertEquals("speed\n3\n", new String(Files.readAllBytes(new File(uploaded, "2026-12-02_10-00-00-000.csv").toPath()),
				StandardCharsets.UTF_8));

		// a controller that is not on the network
		result = run("pas.server.api.online.list.trace.rules.status", "PLC_9", Collections.<String, Object> emptyMap());
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		// The failure shows as the STATUS name eRESULT_TIMEOUT in MethodMessage.
		assertTrue(result.toString(), String.valueOf(result.get("MethodMessage")).contains("eRESULT_TIMEOUT"));
	}
	@Test
	public void aConditionWhoseSecondVariableIsUnknownIsRefused() {
		// The variable as the API user writes it, in the USER_PRG display format.
		String running = LinkResolverService.getInstance().getDisplayableFormat(project, ILinkResolver.DisplayFormat.USER_PRG,
				new Link("1131:-/Main:Program/running:BOOL"));
		Map<String, Object> condition = new HashMap<String, Object>();
		condition.put("TracingRuleName", "Run_Watch");
		condition.put("IsStartCondition", Boolean.TRUE);
		condition.put("NotCondition", Boolean.FALSE);
		condition.put("FirstComparisonLeft", running);
		condition.put("FirstComparisonRight", "TRUE");
		condition.put("FirstRightIsVar", Boolean.FALSE);
		condition.put("FirstComparisonOperator", "EQ");
		condition.put("ComplexOperator", "AND");
		// The second comparison names missing, a variable Main does not declare, while the first
		// comparison is valid.
		condition.put("SecondComparisonLeft", running.replace("running", "missing"));
		condition.put("SecondComparisonRight", "1");
		condition.put("SecondRightIsVar", Boolean.FALSE);
		condition.put("SecondComparisonOperator", "GT");
		Map<String, Object> result = run("pas.server.api.offline.setTracingRuleCondition", "PLC_1", condition);
		// The command refuses the condition and names the unknown variable in its message.
		assertEquals(result.toString(), Boolean.FALSE, result.get("MethodResult"));
		assertTrue(result.toString(), String.valueOf(result.get("MethodMessage")).contains("missing"));
	}
}
