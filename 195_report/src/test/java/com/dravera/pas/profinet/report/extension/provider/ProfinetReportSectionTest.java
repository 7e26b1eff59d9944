/*
 * Drives the PROFINET section of the project report the way the report engine would, for a project
 * holding controller PNOZ_1 with two modules. The platform start comes first, since project
 * creation and the extension registry need the running workspace. addController must run before
 * the modules are added, because it creates the configuration they go into. reportRows then finds
 * the provider by class name, reads the handler class out of its design and runs beforeOpen and
 * fetch on it. Dynamic proxies take the place of the engine's context, render option and row.
 */
package com.dravera.pas.profinet.report.extension.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.useage.util.ProfinetEditLogicUtil;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.commons.io.IOUtils;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import java.io.File;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The PROFINET section of the project report answers for the configuration: the report provider
 * registered for the project report gives its design, whose scripted data set's handler (run as
 * the report engine runs it, for the whole project) gives one row for the controller, naming the
 * device and its configured virtual modules.
 */
public class ProfinetReportSectionTest {

	/**
	 * Static, so one folder serves the whole class; newFolder fails when a folder of that name
	 * already exists, so each name can be used only once.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theReportSectionListsTheModulesOfTheController() throws Exception {
		startWithProfinetController(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The name must be Packing_Line, the first segment of the platform URIs that addController
		// creates its files under.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		ProfinetConfiguration configuration = addController(project);
		// as the PROFINET editor adds them
		ProfinetEditUtil.addModule(configuration, "IW", 1);
		ProfinetEditUtil.addModule(configuration, "OBA4", 1);

		List<String> rows = reportRows(project, ReportProvider.class);

		assertEquals(1, rows.size());
		String row = rows.get(0);
		// The row is the assertion message, so a failure shows its whole text. '>IW<' matches the
		// name only as the complete text between a '>' and a '<', so a longer name containing IW
		// does not pass.
		assertTrue(row, row.contains("PNOZ_1"));
		assertTrue(row, row.contains(">IW<"));
		assertTrue(row, row.contains(">OBA4<"));
	}

	/**
	 * The rows of the project report section of the given provider, as the report engine gets them:
	 * the provider registered for the project report gives its design; the handler class its
	 * scripted data set names is made, opened with the project in the report context and fetched
	 * until it has no more rows.
	 */
	static List<String> reportRows(IPasProject project, Class<?> providerClass) throws Exception {
		// Stays null when no registered element names providerClass, and getReportURL then throws
		// NullPointerException; when several elements match, the last one wins.
		IReportProvider provider = null;
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.dravera.pas.platform.report.core.reportProvider")) {
			if (providerClass.getName().equals(element.getAttribute("reportProviderClass"))) {
				provider = (IReportProvider) element.createExecutableExtension("reportProviderClass");
			}
		}
		URL design = provider.getReportURL(project);
		// Takes the first eventHandlerClass property of the design, read as UTF-8: the class name
		// is everything up to the next '<'.
		Matcher handler = Pattern.compile("<property name=\"eventHandlerClass\">([^<]+)</property>")
				.matcher(IOUtils.toString(design, StandardCharsets.UTF_8));
		assertTrue(design.toString(), handler.find());
		// Made through its no-argument constructor; the class must load through this test's class
		// loader and extend ScriptedDataSetEventAdapter, or the cast fails.
		ScriptedDataSetEventAdapter dataSet = (ScriptedDataSetEventAdapter) Class.forName(handler.group(1)).getDeclaredConstructor().newInstance();
		// Answers "NO" only to getOption("PRINT_REPORT") and null to every other call, so a method
		// with a primitive return type would fail when null is unboxed.
		final IRenderOption renderOption = (IRenderOption) Proxy.newProxyInstance(ProfinetReportSectionTest.class.getClassLoader(), new Class<?>[] { IRenderOption.class },
				(proxy, method, args) -> method.getName().equals("getOption") && "PRINT_REPORT".equals(args[0]) ? "NO" : null);
		// The handler looks the project up under the key pasProject.
		final java.util.Map<String, Object> appContext = Collections.<String, Object>singletonMap("pasProject", project);
		IReportContext context = (IReportContext) Proxy.newProxyInstance(ProfinetReportSectionTest.class.getClassLoader(), new Class<?>[] { IReportContext.class },
				(proxy, method, args) -> method.getName().equals("getRenderOption") ? renderOption : method.getName().equals("getAppContext") ? appContext : null);
		final List<String> rows = new ArrayList<String>();
		// Keeps the value set for column 1 of each row, cast to String; values set for other
		// columns are dropped.
		IUpdatableDataSetRow row = (IUpdatableDataSetRow) Proxy.newProxyInstance(ProfinetReportSectionTest.class.getClassLoader(), new Class<?>[] { IUpdatableDataSetRow.class },
				(proxy, method, args) -> {
					if (method.getName().equals("setColumnValue") && Integer.valueOf(1).equals(args[0])) {
						rows.add((String) args[1]);
					}
					return null;
				});
		// The data set argument is null, so the handler gets the project only from the context;
		// beforeOpen must come before fetch, as the engine calls them.
		dataSet.beforeOpen(null, context);
		// fetch fills one row per call and returns false when none are left, which ends the loop.
		while (dataSet.fetch(null, row)) {
			// each fetch hands out one row
		}
		return rows;
	}

	/**
	 * A controller PNOZ_1 of the product's controller description, with its PROFINET
	 * configuration in a file of the project, initialised as the device configuration provider
	 * initialises it.
	 */
	private static ProfinetConfiguration addController(IPasProject project) throws Exception {
		// Changes to the project's model must run on this domain's command stack, hence the
		// RecordingCommand below.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.profinet", true));
		final ProfinetConfiguration configuration = ProfinetFactory.eINSTANCE.createProfinetConfiguration();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName("PNOZ_1");
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				// Parent and child links are set in both directions, and the device then gets its
				// own resource, so it is saved in the .device file.
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				// Initialised from the device before it joins the device's config container.
				ProfinetEditLogicUtil.initProfinetConfiguration(configuration, device);
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configurationResource.getContents().add(configuration);
			}
		});
		// Saved only after the command has run, so the files hold the finished device and
		// configuration.
		deviceResource.save(null);
		configurationResource.save(null);
		return configuration;
	}

	/**
	 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
	 * product's controller description, which has a PROFINET IO device part (the device description
	 * service reads PASConfig/devices and checks each file's checksum).
	 */
	private static void startWithProfinetController(File install) throws Exception {
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The relative source path only resolves when the test runs from its own project folder
		// beside the product project; Files.copy fails if the target file already exists.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// Set before the platform starts, which is when the install area is read.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
	}
}
