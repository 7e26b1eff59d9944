/*
 * Checks the application parameter path end to end in a running workspace, with a static project
 * and controller shared by both tests. Once for the class, project Press_Line gets an ST program
 * Main with an INT variable speed, the compiler's view is synced, and speed is added as a
 * parameter into group Motors through the controller. One test saves, closes and reopens the
 * project, then walks the editor's content and label providers over the reopened parameters. The
 * other test finds the project report provider, pulls the text handler class out of its design,
 * and runs that handler with proxy report objects that collect the rendered text.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.report.ReportProvider;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.core.runtime.IConfigurationElement;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The application parameters editor: a parameter added (as the Add Application Parameter
 * dialog's OK adds it, into a group), saved with the project and the project reopened, shows in
 * the editor's tree (its content and label providers on the reopened project's parameters): the
 * group, and in it the parameter with its variable and data type. The project report's
 * application parameters section lists it too.
 */
public class ApplicationParametersEditorContentTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static IPasProject project;

	private static APController controller;

	/**
	 * A project with the program Main, whose variable speed is added as an application parameter
	 * into the group Motors, as the Add Application Parameter dialog's OK adds it.
	 */
	@BeforeClass
	public static void projectWithAParameter() throws Exception {
		EquinoxWorkspace.start();
		// the application parameters' model plug-in, started as in the program (a UI plug-in, which
		// the test's platform leaves stopped)
		Platform.getBundle("com.dravera.pas.iec1131.aparameters.model").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.activateProject(project);
		// The POU container is found among the model's children by class. The new program is saved
		// with declaration and body text using CRLF line ends, then handed to SyncManager so the
		// compiled model knows speed before a link to it is built.
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\nspeed : INT;\r\nEND_VAR\r\n", "speed := speed + 1;\r\nEND_PROGRAM");
		SyncManager.getInstance().updateWithAllClosedPOUs(project.getModel(), Arrays.<POU> asList(main));

		controller = APModelPlugin.getDefault().getAPController(project);
		controller.getModelRootContainer();
		Link speed = new LinkBuilder(Link.Domain.IEC1131).add("Main", "Main").add("speed", "INT").toLink();
		// The link names program Main and its variable speed of type INT, and the group is given
		// by name. Each result is checked on its own, so a failure prints the result that failed.
		Collection<APControlResult> results = controller.createApplicationParameters(Collections.singleton(speed), "Motors");
		for (APControlResult result : results) {
			assertFalse(String.valueOf(result), result.hasError());
		}
		// Exactly one parameter must exist afterwards; if not, the message prints all the results.
		assertEquals(String.valueOf(results), 1, controller.getModelRootContainer().getAllParameters().size());
	}

	@Test
	public void aParameterAddedSavedAndReopenedShowsInTheEditor() throws Exception {
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The manager's save writes the parameter out before the close below drops it from memory.
		manager.save();

		// closed (which drops the project's parameters from memory) and opened again as the project
		// view's Open does
		manager.closeProject(project);
		project.open();
		manager.activateProject(project);
		// open is called on the same project object, so reopened and project are one instance.
		IPasProject reopened = project;
		// the project view lists the reopened project's top nodes, which loads them
		for (Object child : reopened.getModel().getChildren()) {
			assertFalse(String.valueOf(child), ((EObject) child).eIsProxy());
		}
		// A different controller shows that the parameters now come from what was saved and are
		// not the controller's objects from before the close.
		assertNotSame(controller, APModelPlugin.getDefault().getAPController(reopened));

		ApplicationParametersEditorContentProvider content = new ApplicationParametersEditorContentProvider();
		// The reopened root holds one group and no ungrouped parameter, so the top level has
		// exactly one element.
		Object[] elements = content.getElements(APModelPlugin.getDefault().getAPController(reopened).getModelRootContainer());
		assertEquals(1, elements.length);
		APGroup group = (APGroup) elements[0];
		assertEquals("Motors", group.getName());
		assertTrue(content.hasChildren(group));
		Object[] parameters = content.getChildren(group);
		assertEquals(1, parameters.length);
		ApplicationParametersEditorLabelProvider labels = new ApplicationParametersEditorLabelProvider(reopened);
		// Column 0 is checked only by its ending, so any prefix before the variable name passes;
		// column 1 must be the data type.
		assertTrue(labels.getColumnText(parameters[0], 0), labels.getColumnText(parameters[0], 0).endsWith("speed"));
		assertEquals("INT", labels.getColumnText(parameters[0], 1));
		// getParent goes through the EMF container, so the parameter must sit inside the very
		// group object returned above.
		assertEquals(group, content.getParent((ApplicationParameter) parameters[0]));
	}

	/**
	 * The application parameters section of the project report: the report provider registered for
	 * the project report gives its design (a project with parameters has one), whose text item's
	 * handler, run as the report engine runs it, renders the group and the parameter.
	 */
	@Test
	public void theProjectReportListsTheParameter() throws Exception {
		// Scans the reportProvider extension point for registrations naming ReportProvider and
		// builds that class from each; if several match, the last one is kept.
		IReportProvider provider = null;
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.dravera.pas.platform.report.core.reportProvider")) {
			if (ReportProvider.class.getName().equals(element.getAttribute("reportProviderClass"))) {
				provider = (IReportProvider) element.createExecutableExtension("reportProviderClass");
			}
		}
		// The design URL is asked for the class-level project, which has parameters and therefore
		// a design.
		URL design = provider.getReportURL(project);
		// The regex takes the first eventHandlerClass property in the design text, and that class
		// is then loaded by name and built with its no-argument constructor.
		Matcher handler = Pattern.compile("<property name=\"eventHandlerClass\">([^<]+)</property>")
				.matcher(IOUtils.toString(design, StandardCharsets.UTF_8));
		assertTrue(design.toString(), handler.find());
		ITextItemEventHandler text = (ITextItemEventHandler) Class.forName(handler.group(1)).getDeclaredConstructor().newInstance();
		final StringBuilder html = new StringBuilder();
		// A dynamic proxy appends every setText argument to html and returns null from every other
		// method.
		ITextItemInstance item = (ITextItemInstance) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ITextItemInstance.class },
				(proxy, method, args) -> {
					if (method.getName().equals("setText")) {
						html.append(args[0]);
					}
					return null;
				});
		// The context proxy offers the project under the key pasProject through getAppContext and
		// returns null for every other call.
		final Map<String, Object> appContext = Collections.<String, Object>singletonMap("pasProject", project);
		IReportContext context = (IReportContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IReportContext.class },
				(proxy, method, args) -> method.getName().equals("getAppContext") ? appContext : null);
		text.onRender(item, context);

		// The rendered text must contain both the group name and the variable name; their order
		// and the surrounding markup are not checked.
		assertTrue(html.toString(), html.indexOf("Motors") >= 0);
		assertTrue(html.toString(), html.indexOf("speed") >= 0);
	}
}
