package com.dravera.pas.modbus.ui.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditorUtil;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.modbus.ui.provider.ModbusDeviceConfigProvider;
import com.dravera.pas.modbus.ui.util.ModbusUIUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.testsupport.DisplayProbe;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.editor.FormPage;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Modbus editor's job on a controller that offers Modbus/TCP: connections are added through
 * the editor's add button command, the one past the controller's maximum is refused, the
 * editor's name check refuses a name another connection has, and the configuration the editor
 * saves opens again in the editor with its connections; before it has its Modbus configuration the
 * controller counts as not using Modbus. The name check that the connection name field runs also
 * refuses such a name when it is asked without an event; it needs a display, so it runs in a JVM of
 * its own (on the display of DISPLAY, else an Xvfb that the test starts).
 */
public class ModbusEditorJobTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/** The product's controller description, whose Modbus/TCP system part takes two connections. */
	static void copyController(File install) throws Exception {
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
	}

	@Test
	public void connectionsAreAddedToTheLimitCheckedSavedAndOpenedAgain() throws Exception {
		File install = folder.newFolder("install");
		copyController(install);
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		final IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.device", true));
		final Device device = DeviceFactory.eINSTANCE.createDevice();
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				device.setName("PNOZ_1");
				device.setOrderNo("312000");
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
		// a controller without a Modbus configuration does not use Modbus
		assertFalse(new ModbusDeviceConfigProvider().isProtocolUsedViaConfiguration(device.getDeviceConfigContainer(),
				IDDFService.SupportedExternalProtocols.MODBUS_PROTOCOL));
		// the configurations a new device gets: a controller that offers Modbus gets a Modbus one
		DeviceServiceUtils.createDeviceConfigurations(project, device);
		final ModbusConfiguration configuration = (ModbusConfiguration) device.getDeviceConfigContainer().getChildrenLink().get(0);
		Resource configurationResource = configuration.eResource();
		assertTrue(ModbusUtils.deviceSupportsModbus(ModbusUtils.getDevice(configuration)));

		// the editor's "Add Modbus/TCP Client" button, three times: the controller takes two
		Connection first = ModbusUICommandController.addModbusClientConnection(configuration);
		Connection second = ModbusUICommandController.addModbusClientConnection(configuration);
		assertNotNull(second);
		assertFalse(first.getConnectionName().equals(second.getConnectionName()));
		assertFalse(ModbusUIUtils.okToAddConnection(configuration));
		assertNull(ModbusUICommandController.addModbusClientConnection(configuration));
		assertEquals(2, configuration.getConnections().size());

		// the connection name field's check: the first connection's name is refused for the second
		assertFalse(ModbusGUIValidator.isConnectionNameUnique(configuration.getConnections(), second, first.getName().toUpperCase()));
		assertTrue(ModbusGUIValidator.isConnectionNameUnique(configuration.getConnections(), second, "Press_Client"));
		ModbusUICommandController.updateConnectionName(second, "Press_Client");
		ModbusUICommandController.updateConnectionPartnerPort(second, 1502);

		// saved as the editor's save job saves, opened as the editor opens its input
		ModbusUtils.saveConfiguration(configuration);
		configurationResource.unload();
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(configurationResource.getURI().toPlatformString(true)));
		assertTrue(file.getLocation().toFile().isFile());
		ModbusConfiguration opened = ModbusFormEditorUtil.getModbusConfiguration(file);
		assertEquals(2, opened.getConnections().size());
		ModbusConnection openedSecond = (ModbusConnection) opened.getConnections().get(1);
		assertEquals("Press_Client", openedSecond.getConnectionName());
		assertEquals(1502, openedSecond.getPartnerPort());
		assertEquals("PNOZ_1", ModbusUtils.getDevice(opened).getName());
	}

	@Test
	public void theNameCheckWithoutAnEventRefusesANameAnotherConnectionHas() throws Exception {
		assertEquals(List.of("accepted: false"), DisplayProbe.run(NameCheckProbe.class, NameCheckProbe.PREFIX, 60_000, Map.of()));
	}

	/** Asks the connection name check of the editor's form, without an event, for the first connection's name on the second. */
	public static class NameCheckProbe {

		static final String PREFIX = "[name check] ";

		public static void main(String[] args) {
			Display display = new Display();
			Shell shell = new Shell(display);
			shell.open();
			shell.forceActive();
			for (long end = System.currentTimeMillis() + 10_000; display.getActiveShell() == null && System.currentTimeMillis() < end;) {
				display.readAndDispatch();
			}
			ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
			for (String name : new String[] { "Client_1", "Client_2" }) {
				ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
				connection.setName(name);
				configuration.getConnections().add(connection);
			}
			new DeviceGUIPlugin();
			FormPage page = new FormPage(new ModbusFormEditor() {
				@Override
				public ModbusConfiguration getModbusConfiguration() {
					return configuration;
				}
			}, "connections", "Connections");
			IMessageManager messages = (IMessageManager) Proxy.newProxyInstance(IMessageManager.class.getClassLoader(),
					new Class<?>[] { IMessageManager.class }, (proxy, method, a) -> null);
			IManagedForm form = (IManagedForm) Proxy.newProxyInstance(IManagedForm.class.getClassLoader(), new Class<?>[] { IManagedForm.class },
					(proxy, method, a) -> "getContainer".equals(method.getName()) ? page
							: "getInput".equals(method.getName()) ? configuration.getConnections().get(1)
							: "getMessageManager".equals(method.getName()) ? messages : null);
			try {
				System.out.println(PREFIX + "accepted: " + ModbusGUIValidator.validateConnectionName(form, new ModbusErrorManager(form), "Client_1", null));
			} catch (RuntimeException e) {
				System.out.println(PREFIX + "failed: " + e);
			}
			display.dispose();
		}
	}
}
