/*
 * Runs every test against one project, made once by startWithAProject inside a temporary folder.
 * Rules, programs and the device that one test makes stay in the project for the others, so each
 * test uses rule names of its own and builds a fresh TRController over the shared project. Setup
 * order matters: the device descriptions and install area are in place before the workspace
 * starts, and the tracing model bundle is started before the project is created and activated.
 */
package com.dravera.pas.tracing.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.tracing.control.configurations.TRConfigurationWriter;
import com.dravera.pas.tracing.control.errorhandling.TRControlResult;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.control.errorhandling.TRReconcileTrigger;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TraceRule;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;

/**
 * The tracing rules of a project as the tracing rules editor and the PAS API make them through
 * the project's tracing controller: a rule made on a variable with its start condition and
 * settings is stored in its own file and read back from it; names are unique in any letter case
 * and the rule's folder follows its name. The configuration a download carries (the rule on a
 * deployed program's variable, its device and task) is written and imported back into the rule.
 * A rule on a variable of a program deployed nowhere is marked "not deployed" when the project's
 * rules are checked (as on its activation).
 */
public class TraceRuleTest {

	/**
	 * Created before startWithAProject runs and deleted after the last test, it holds the install
	 * area, the projects folder and the written configuration.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set once by the setup and shared by all tests; it is also the active project.
	 */
	private static IPasProject project;

	/**
	 * The speed variable of Main in textual link form, typed INT; aRuleOnAVariableIsSavedAndLoaded
	 * uses it as a plain link without creating that program itself.
	 */
	private static final Link SPEED = new Link("1131:-/Main:Program/speed:INT");

	@BeforeClass
	public static void startWithAProject() throws Exception {
		// the program reads the device descriptions from PASConfig/devices of its install area
		File install = folder.newFolder("install");
		// Created before the copy, because Files.copy does not create missing parent directories.
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The source path is relative, so the test must run with its module folder as the working
		// directory.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		// Must be set before the workspace starts, so the install area just filled is the one
		// read.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		// the tracing model's plug-in, which keeps the projects' tracing controllers, as the product starts it
		for (Bundle bundle : ResourcesPlugin.getPlugin().getBundle().getBundleContext().getBundles()) {
			// Every installed bundle is scanned, and only the one whose symbolic name equals the
			// tracing model's plug-in id is started, before any project exists.
			if (bundle.getSymbolicName().equals(TRModelPlugin.PLUGIN_ID)) {
				bundle.start();
			}
		}
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
	}

	private static IFolder rulesFolder() {
		// Each rule is expected in a sub-folder of this one, named with the R$ prefix and the rule
		// name, holding a .trace_rule file.
		return project.getFolder("src").getFolder("-TRACINGRULES");
	}

	@Test
	public void aRuleOnAVariableIsSavedAndLoaded() throws Exception {
		TRController controller = new TRController(project);
		// hasError false is the success check used throughout; the rule file must exist right
		// after creation, before any setter runs.
		assertFalse(controller.createTraceRule("Speed_Watch").hasError());
		assertTrue(rulesFolder().getFolder("R$Speed_Watch").getFile(".trace_rule").exists());

		// the same variable twice, once with another type qualifier: it is traced once
		assertFalse(controller.addTraceVariables(Arrays.asList(SPEED, new Link("1131:-/Main:Program/speed:DINT")),
				"Speed_Watch").hasError());
		// Looked up in lower case: the rule created as Speed_Watch is found as speed_watch, so
		// lookup by name ignores letter case.
		TraceRule rule = controller.getTraceRuleByName("speed_watch").get();
		// SPEED becomes the left operand of the first start comparison, "100" its right operand
		// and GT its operator; the asserts after reloading read all three back.
		controller.setStartTrCondition(rule, false, ComplexCompareOp.NONE, SPEED, false, "100", CompareOperator.GT,
				null, null, null, null);
		// Each of these setters stores a value that the reload must give back unchanged: 50,
		// RESERVED and 10.
		controller.setTRPreTraceTimeValue(rule, 50);
		controller.setTRStorageOptionType(rule, StorageOptionType.RESERVED);
		controller.setTRReservedAmount(rule, 10);

		// read back from its file
		rule.eResource().unload();
		// Unloading the resource makes this lookup read the file again: assertNotSame shows a new
		// object came back, and eIsProxy false shows it was resolved rather than left as a proxy.
		TraceRule loaded = controller.getTraceRuleByName("Speed_Watch").get();
		assertNotSame(rule, loaded);
		assertFalse(loaded.eIsProxy());
		// Two links were added but only one variable is kept, because the DINT link names the same
		// variable.
		assertEquals(1, loaded.getTrVariables().size());
		assertEquals(SPEED, loaded.getTrVariables().get(0).getVarLink());
		TRComparison first = loaded.getStartCondition().getFirstTRComparison();
		// The left operand holds the variable as the link's text, not as a link object.
		assertEquals(SPEED.toString(), first.getLeftHandOperand().getOperand());
		assertEquals("100", first.getRightHandOperand().getOperand());
		assertEquals(CompareOperator.GT, first.getCompareOperator());
		assertEquals(ComplexCompareOp.NONE, loaded.getStartCondition().getComplexCompare());
		assertEquals(50, loaded.getPreTracingTime());
		assertEquals(StorageOptionType.RESERVED, loaded.getStorageOption());
		assertEquals(10, loaded.getReservedAmount());
	}

	@Test
	public void namesAreUniqueAndTheFolderFollowsTheName() throws Exception {
		TRController controller = new TRController(project);
		assertFalse(controller.createTraceRule("Door").hasError());
		// The same name in other letter case is rejected with the already-exists code, leaving no
		// folder and only one rule that matches door ignoring case.
		TRControlResult again = controller.createTraceRule("DOOR");
		assertEquals(TRErrorCode.ERROR_TRACERULE_ALREADY_EXISTS, again.getErrorCode());
		assertFalse("a rejected rule leaves no file", rulesFolder().getFolder("R$DOOR").exists());
		assertEquals(1, controller.getAllTraceRules().stream().filter(r -> r.getName().equalsIgnoreCase("door")).count());
		// For the taken name Door the suggested name is Door_1.
		assertEquals("Door_1", controller.generateTraceNameIfClash("Door"));

		TraceRule door = controller.getTraceRuleByName("Door").get();
		// Renaming moves the file: R$Gate holds it afterwards, R$Door is gone, and the old name no
		// longer counts as existing.
		controller.setTRName(door, "Gate");
		assertTrue(rulesFolder().getFolder("R$Gate").getFile(".trace_rule").exists());
		assertFalse(rulesFolder().getFolder("R$Door").exists());
		assertFalse(controller.verifyTraceRuleExists("Door"));

		// Deleting returns true and removes both the folder and the name.
		assertTrue(controller.deleteTraceRule(controller.getTraceRuleByName("Gate").get()));
		assertFalse(rulesFolder().getFolder("R$Gate").exists());
		assertFalse(controller.verifyTraceRuleExists("Gate"));
	}
	@Test
	public void theConfigurationOfARuleIsWrittenAndImportedBack() throws Exception {
		// Main deployed on the standard resource of PLC_1, as the deployment editor does it
		PASServicePlugin.getPASService(ICreateEngDevice.class).createSSPDevice(project, "312000", "PLC_1", 0,
				"127.0.0.1", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		// The declaration gives speed the type INT and running the type BOOL, the types the links
		// built below carry.
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
		// Run after saving and before any link into Main is used, as
		// aVariableOfAProgramNotDeployedIsMarked also does for Aux.
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		DeploymentController deployment = DeploymentController.getInstance(project);
		// A default task for PLC_1, renamed Cyclic before getOrCreateTask so the written location
		// names that task; the returned task replaces the local one.
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		task = deployment.getOrCreateTask(task);
		// Deploying Main on that task is what gives the rule the PLC_1 and Cyclic location
		// asserted in the written JSON.
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));

		// Built from Main's own link plus the variable name and type, so they match what the
		// program declares.
		Link running = new LinkBuilder(main.getLink()).add("running", "BOOL").toLink();
		Link speed = new LinkBuilder(main.getLink()).add("speed", "INT").toLink();
		TRController controller = new TRController(project);
		assertFalse(controller.createTraceRule("Run_Watch").hasError());
		TraceRule rule = controller.getTraceRuleByName("Run_Watch").get();
		// speed is the traced variable, while running is the variable the start condition watches:
		// running EQ TRUE.
		controller.addTraceVariables(Arrays.asList(speed), "Run_Watch");
		controller.setStartTrCondition(rule, false, ComplexCompareOp.NONE, running, false, "TRUE", CompareOperator.EQ,
				null, null, null, null);
		// it stops when the start condition no longer holds
		controller.setNotOfStartCondition(rule.getStopCondition(), true);
		// RESERVED with 20, checked both in the written JSON and after the import.
		controller.setTRStorageOptionType(rule, StorageOptionType.RESERVED);
		controller.setTRReservedAmount(rule, 20);

		// the configuration a download carries, read back as an import does it
		File dir = folder.newFolder("config");
		// Writes TraceConfiguration.json into dir and also returns the text, which is parsed from
		// the return value here.
		String json = new TRConfigurationWriter(project).tracingRulesToJson(Arrays.asList(rule), dir.getPath());
		assertTrue(new File(dir, "TraceConfiguration.json").exists());
		// The first entry of the Tracing Rules array is this rule, the only one passed in.
		JSONObject written = new JSONObject(json).getJSONArray("Tracing Rules").getJSONObject(0);
		assertEquals("PLC_1", written.getJSONObject("Location").getString("Device"));
		assertEquals("Cyclic", written.getJSONObject("Location").getString("Task"));
		assertEquals("RESERVED", written.getString("StorageOptionType"));

		// Deleted first, so the rule found after the import must come from the configuration and
		// not from the old object.
		controller.deleteTraceRule(rule);
		// One result per imported rule; the first must report the import as OK.
		List<TRControlResult> results = controller.importTraceConfiguration(dir.getPath());
		assertEquals(TRErrorCode.IMPORT_TRACE_RULE_OK, results.get(0).getErrorCode());
		TraceRule imported = controller.getTraceRuleByName("Run_Watch").get();
		assertEquals(speed, imported.getTrVariables().get(0).getVarLink());
		assertEquals(running.toString(), imported.getStartCondition().getFirstTRComparison().getLeftHandOperand().getOperand());
		assertEquals(CompareOperator.EQ, imported.getStartCondition().getFirstTRComparison().getCompareOperator());
		assertEquals(StorageOptionType.RESERVED, imported.getStorageOption());
		assertEquals(20, imported.getReservedAmount());
		// the stop condition travels as the start condition negated: running = FALSE
		TRComparison stop = imported.getStopCondition().getFirstTRComparison();
		assertEquals(running.toString(), stop.getLeftHandOperand().getOperand());
		// TRUE negated gives FALSE, while the left operand stays the text of running.
		assertEquals("FALSE", stop.getRightHandOperand().getOperand());
	}

	@Test
	public void aVariableOfAProgramNotDeployedIsMarked() throws Exception {
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		// Aux is made and saved but never deployed, unlike Main, so its variable has no device or
		// task.
		Program aux = (Program) POUController.newPOU(pous, "Aux", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(aux, "PROGRAM Aux\r\nVAR\r\n\tlevel : INT;\r\nEND_VAR\r\n", "level := level + 1;\r\nEND_PROGRAM");
		SyncManager.getInstance().updateWithAllClosedPOUs(aux.getProject(), Collections.<POU> singletonList(aux));
		TRController controller = new TRController(project);
		assertFalse(controller.createTraceRule("Level_Watch").hasError());
		controller.addTraceVariables(Arrays.asList(new LinkBuilder(aux.getLink()).add("level", "INT").toLink()), "Level_Watch");
		TraceRule rule = controller.getTraceRuleByName("Level_Watch").get();

		// the rules are checked as the project's activation has them checked
		new TRReconcileTrigger().handleEvent(new PasEvent("com.dravera.pas.platform.logic.project.activate", project));
		// Messages are collected first, so a failing assert prints all of them through
		// String.valueOf.
		List<String> messages = new java.util.ArrayList<>();
		// Only the markers of this rule are read, so markers left by other rules in the shared
		// project do not count.
		for (IMarker marker : TRMarkerUtil.getMarkers(project, rule)) {
			messages.add(marker.getAttribute(IMarker.MESSAGE, ""));
		}
		// contains, not equals: other markers may sit on the rule as well.
		assertTrue(String.valueOf(messages), messages.contains("The variable is not deployed."));
	}
}
