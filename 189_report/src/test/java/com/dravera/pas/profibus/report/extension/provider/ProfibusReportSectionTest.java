/*
 * Checks end to end that the PROFIBUS project report section lists a controller and its modules.
 * The test starts a workspace, creates and activates a project, and adds a controller device and
 * two modules through the editor's helpers. It then drives the report's scripted data set by hand.
 * Dynamic proxies stand in for the report engine's objects and answer only the few methods the
 * handler calls, returning null for everything else. The steps must run in this order: start, then
 * project creation, then the controller, then the modules.
 */
package com.dravera.pas.profibus.report.extension.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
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
import java.lang.reflect.InvocationHandler;
import java.nio.file.Files;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The PROFIBUS section of the project report answers for the configuration: the report provider
 * registered for the project report gives its design, whose scripted data set's handler (run as
 * the report engine runs it, for the whole project) gives one row for the controller, naming the
 * device and its configured modules.
 */
public class ProfibusReportSectionTest {

	/**
	 * The rule is class-level, so the install and project folders last for the whole class. start
	 * also records the install area in a system property.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theReportSectionListsTheModulesOfTheController() throws Exception {
		start(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project name must match the first segment of the device resource URI built by
		// addController, so the two change together.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		ProfibusConfiguration configuration = addController(project);
		// as the PROFIBUS editor adds them
		ProfibusEditUtil.addModule(configuration, null, "IWA4", 4, 1, -1);
		ProfibusEditUtil.addModule(configuration, null, "OW", 1, 1, -1);
		// This runs once, after both modules exist, so it sees the complete module list.
		ProfibusEditUtil.updateContainerIDs(configuration);

		List<String> rows = reportRows(project, ReportProvider.class);

		// One row is expected because the project has one controller. The row is a single string
		// that holds the device name and the module names.
		assertEquals(1, rows.size());
		String row = rows.get(0);
		assertTrue(row, row.contains("PNOZ_1"));
		assertTrue(row, row.contains("IWA4"));
		// The second module's name is read from the model instead of being written out, so this
		// assertion follows whatever name the configuration gives it.
		assertTrue(row, row.contains(configuration.getModules().get(1).getName()));
	}

	/**
	 * The rows of the project report section of the given provider, as the report engine gets them:
	 * the provider registered for the project report gives its design; the handler class its
	 * scripted data set names is made, opened with the project in the report context and fetched
	 * until it has no more rows.
	 */
	static List<String> reportRows(IPasProject project, Class<?> providerClass) throws Exception {
		// Every report provider extension is scanned. The one whose reportProviderClass attribute
		// equals the given class name is created, and a later match would replace an earlier one.
		IReportProvider provider = null;
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("com.dravera.pas.platform.report.core.reportProvider")) {
			if (providerClass.getName().equals(element.getAttribute("reportProviderClass"))) {
				provider = (IReportProvider) element.createExecutableExtension("reportProviderClass");
			}
		}
		URL design = provider.getReportURL(project);
		// The design is read as UTF-8 text, and the handler class name is taken from the first
		// eventHandlerClass property found in it.
		Matcher handler = Pattern.compile("<property name=\"eventHandlerClass\">([^<]+)</property>")
				.matcher(IOUtils.toString(design, StandardCharsets.UTF_8));
		assertTrue(design.toString(), handler.find());
		// The handler is created by reflection with its no-argument constructor, so it must have
		// one.
		ScriptedDataSetEventAdapter dataSet = (ScriptedDataSetEventAdapter) Class.forName(handler.group(1)).getDeclaredConstructor().newInstance();
		// The render option proxy answers getOption("PRINT_REPORT") with "NO" and every other call
		// with null.
		final IRenderOption renderOption = (IRenderOption) Proxy.newProxyInstance(ProfibusReportSectionTest.class.getClassLoader(), new Class<?>[] { IRenderOption.class },
				(proxy, method, args) -> method.getName().equals("getOption") && "PRINT_REPORT".equals(args[0]) ? "NO" : null);
		// The project is passed under the pasProject key of the application context, and no other
		// context entries are supplied.
		final java.util.Map<String, Object> appContext = Collections.<String, Object>singletonMap("pasProject", project);
		IReportContext context = (IReportContext) Proxy.newProxyInstance(ProfibusReportSectionTest.class.getClassLoader(), new Class<?>[] { IReportContext.class },
				(proxy, method, args) -> method.getName().equals("getRenderOption") ? renderOption : method.getName().equals("getAppContext") ? appContext : null);
		final List<String> rows = new ArrayList<String>();
		// The row proxy records only values written to column 1, so rows holds one string per
		// fetched row and other columns are ignored.
		IUpdatableDataSetRow row = (IUpdatableDataSetRow) Proxy.newProxyInstance(ProfibusReportSectionTest.class.getClassLoader(), new Class<?>[] { IUpdatableDataSetRow.class },
				(proxy, method, args) -> {
					if (method.getName().equals("setColumnValue") && Integer.valueOf(1).equals(args[0])) {
						rows.add((String) args[1]);
					}
					return null;
				});
		// beforeOpen must run first so the handler holds the context before fetch. fetch is then
		// called until it returns false.
		dataSet.beforeOpen(null, context);
		while (dataSet.fetch(null, row)) {
			// each fetch hands out one row
		}
		return rows;
	}

	/**
	 * A controller PNOZ_1 of the product's controller description, which gets its PROFIBUS
	 * configuration as a new device gets its configurations.
	 */
	private static ProfibusConfiguration addController(IPasProject project) throws Exception {
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// The resource path begins with the project name, so the device file is placed in the
		// project's src folder.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Packing_Line/src/PNOZ_1.device", true));
		final Device device = DeviceFactory.eINSTANCE.createDevice();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				device.setName("PNOZ_1");
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
			}
		});
		deviceResource.save(null);
		DeviceServiceUtils.createDeviceConfigurations(project, device);
		return ProfibusDomainLogic.getProfibusConfiguration(device);
	}

	/**
	 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
	 * product's controller description, and the PROFIBUS module catalogue's plug-in, which the
	 * product starts as a bundle.
	 */
	private static void start(File install) throws Exception {
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The description is copied from the product sources by a path relative to the working
		// directory, so the test must run from a directory next to product.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		final Plugin plugin = new com.dravera.pas.profibus.resources.Activator();
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(ProfibusReportSectionTest.class.getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				if (method.getName().equals("getEntry"))
					return plugin.getClass().getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return com.dravera.pas.profibus.resources.Activator.PLUGIN_ID;
				return null;
			});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(ProfibusReportSectionTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		plugin.start(context);
	}
}
