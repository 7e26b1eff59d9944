/*
 * Starts a platform workspace with one active project and checks the copy and paste handlers. The
 * copy handler must put a selected rule on the project manager's clipboard, and the paste handler,
 * run on the root container, must add a renamed copy. The handlers get their selection only
 * through an ExecutionEvent built by onSelection. The class setup must run first: it prepares the
 * install area, starts the workspace and the tracing model bundle, then creates the project every
 * step uses.
 */
package com.dravera.pas.tracing.gui.copynpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISources;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;

/**
 * A tracing rule copied and pasted in the project view (the copy and paste commands' handlers on
 * the view's selection): the copy goes to the project's clipboard; pasted on the tracing rules
 * node it becomes a rule of its own with the next free name, its own file and ids, and the
 * variables and settings of the copied rule.
 */
public class TraceRuleCopyPasteTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static IPasProject project;

	@BeforeClass
	public static void startWithAProject() throws Exception {
		// The controller's device description is copied into a temporary install area, and the
		// property is set before the workspace starts. The source path is relative to the test's
		// working folder.
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		// The tracing model bundle is started explicitly before the test asks TRModelPlugin for a
		// controller.
		for (Bundle bundle : ResourcesPlugin.getPlugin().getBundle().getBundleContext().getBundles()) {
			if (bundle.getSymbolicName().equals(TRModelPlugin.PLUGIN_ID)) {
				bundle.start();
			}
		}
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
	}

	/**
	 * Puts the objects into an evaluation context under the current-selection variable, where the
	 * handlers read it; the event has no parameters, command or trigger.
	 */
	private static ExecutionEvent onSelection(Object... selected) {
		EvaluationContext context = new EvaluationContext(null, new Object());
		context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(selected));
		return new ExecutionEvent(null, Collections.emptyMap(), null, context);
	}

	@Test
	public void aCopiedRuleIsPastedUnderTheNextFreeName() throws Exception {
		TRController controller = TRModelPlugin.getDefault().getTRController(project);
		assertFalse(controller.createTraceRule("Speed_Watch").hasError());
		Link speed = new Link("1131:-/Main:Program/speed:INT");
		controller.addTraceVariables(Arrays.asList(speed), "Speed_Watch");
		TraceRule rule = controller.getTraceRuleByName("Speed_Watch").get();
		// These are values the copy must carry over, and they are checked on the pasted rule
		// below.
		controller.setTRPreTraceTimeValue(rule, 50);
		controller.setTRStorageOptionType(rule, StorageOptionType.RESERVED);

		new TraceRuleCopyHandler().execute(onSelection(rule));
		// The clipboard holds exactly the copied rule object, in a one-element list.
		assertEquals(Collections.singletonList(rule), PlatformLogicPlugin.getProjectManager().getClipboard());

		TRRootContainer root = controller.getModelRootContainer();
		new TraceRulePasteHandler().execute(onSelection(root));
		// The first paste takes the name with _1 appended, since Speed_Watch is taken.
		TraceRule pasted = controller.getTraceRuleByName("Speed_Watch_1").get();
		IFolder rules = project.getFolder("src").getFolder("-TRACINGRULES");
		// Each rule is kept in its own R$<name> folder under src/-TRACINGRULES, holding a
		// .trace_rule file.
		assertTrue(rules.getFolder("R$Speed_Watch_1").getFile(".trace_rule").exists());
		assertSame(root, pasted.getParent());
		assertNotEquals(rule.getId(), pasted.getId());
		assertEquals(1, pasted.getTrVariables().size());
		assertEquals(speed, pasted.getTrVariables().get(0).getVarLink());
		assertEquals(50, pasted.getPreTracingTime());
		assertEquals(StorageOptionType.RESERVED, pasted.getStorageOption());
		// the copied rule is unchanged
		assertEquals("Speed_Watch", rule.getName());
		assertTrue(rules.getFolder("R$Speed_Watch").getFile(".trace_rule").exists());

		// pasted again: the next free name, read back from its file
		new TraceRulePasteHandler().execute(onSelection(root));
		TraceRule second = controller.getTraceRuleByName("Speed_Watch_2").get();
		// Unloading the rule's resource drops it from memory, so the next lookup must read
		// Speed_Watch_2 from its file.
		second.eResource().unload();
		TraceRule loaded = controller.getTraceRuleByName("Speed_Watch_2").get();
		assertEquals(speed, loaded.getTrVariables().get(0).getVarLink());
		// The original plus two pastes.
		assertEquals(3, controller.getAllTraceRules().size());
	}
}
