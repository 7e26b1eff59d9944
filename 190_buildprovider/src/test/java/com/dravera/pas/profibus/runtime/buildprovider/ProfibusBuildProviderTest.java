/*
 * Runs a build of the PROFIBUS provider against a real project and checks the runtime model and
 * XML documents it produces. The setup matches the report test: the platform starts with the
 * product's controller description, and a controller and two modules are added through the editor
 * helpers. A separate build-system runtime model is then built by hand for the same device name.
 * The provider is driven in the order the build calls it: preBuild, then buildRuntimeModel, then
 * buildXmlModels, which runs after the ids and converter map that other build steps would supply
 * have been set.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
 * A build writes the PROFIBUS part of a controller's runtime configuration: for a controller of
 * the product's description (a PROFIBUS DP slave part) whose PROFIBUS configuration holds an IWA4
 * and an OW module, the build's pre-build step hooks the PROFIBUS runtime entity into the device
 * and the build provider gives it the modules with their configuration octets, a standard task
 * with the description's cycle time limits, the production (4 input words and the valid bit,
 * which every input points at) and the consumption (the output word); its I/O, generic and device
 * application documents are written.
 */
public class ProfibusBuildProviderTest {

	/**
	 * The folder is shared by the class, JUnit removes it after all tests run, and start copies
	 * files into it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theBuildWritesTheProfibusRuntimeConfigurationOfTheDevice() throws Exception {
		start(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Packing_Line", true, "", "");
		manager.setProjectActive(project);
		ProfibusConfiguration configuration = addController(project);
		// as the PROFIBUS editor adds them
		ProfibusEditUtil.addModule(configuration, null, "IWA4", 4, 1, -1);
		ProfibusEditUtil.addModule(configuration, null, "OW", 1, 1, -1);
		ProfibusEditUtil.updateContainerIDs(configuration);

		// the runtime model of the project: the controller, as the build system makes it
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		// These values repeat the ones addController sets on the project device: the name, the
		// order number and release cycle number 1.
		device.setDeviceName("PNOZ_1");
		device.setDeviceOrderNumber(312000);
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		// The device is linked both ways: it is added to the network's device list and given the
		// network as its parent.
		device.setParentNetworkRuntime(network);

		ProfibusBuildProvider provider = new ProfibusBuildProvider();
		// A fresh build context for the project, and the same context is passed to all three build
		// calls.
		BuildContext<Object> context = new BuildContext<Object>(project);
		// buildRuntimeModel is asserted to return true, and the PROFIBUS entity is then looked up
		// on the device by its class.
		provider.preBuild(context, network, null);
		assertTrue(provider.buildRuntimeModel(context, network, null));

		ProfibusRuntimeConfiguration runtime = (ProfibusRuntimeConfiguration) device.getSystemEntity(ProfibusRuntimeConfiguration.class);
		assertNotNull("the controller gets its PROFIBUS entity", runtime);
		assertEquals("ssp.platform.entity::rio.dps.st", runtime.getEntityName());
		assertEquals("ssp.platform.entity::rio.dps.st.a", runtime.getDeviceApplication().getChannelInformation().get(0).getDeviceApplicationTypeId());
		// Modules keep the order they were added in: IWA4 at index 0 and OW at index 1.
		assertEquals(2, runtime.getModules().size());
		assertEquals("IWA4", runtime.getModules().get(0).getSlaveModuleName());
		assertEquals("OW", runtime.getModules().get(1).getSlaveModuleName());
		assertNotNull(runtime.getDiagnostics());
		assertEquals(1, runtime.getRioGenericConfiguration().getDocumentTranslationList().size());
		// one standard task within the description's PROFIBUS cycle times, not fixed while calculated
		Task task = runtime.getTasks().get(0);
		assertEquals(Fsst.ST, task.getFsst());
		// These limits are the values expected from the controller description, asserted as plain
		// numbers.
		assertEquals(2000, task.getMinimalCycleTime());
		assertEquals(100000, task.getMaximalCycleTime());
		// the inputs and their valid bit produced, the output consumed
		Production production = task.getProductions().get(0);
		// There are five production elements: the four input words, then the BOOL valid bit as the
		// last one, at index 4.
		assertEquals(5, production.getElements().size());
		assertEquals("BOOL", production.getElements().get(4).getType());
		// Only element 0 is checked for pointing at the valid bit, and it stands for all the
		// inputs.
		assertEquals(production.getElements().get(4), production.getElements().get(0).getValidBit());
		assertEquals(10, production.getMaxCycleMultiplier());
		// The single consumption element is the OW module's output word.
		assertEquals(1, task.getConsumptions().get(0).getElements().size());
		assertEquals("WORD", task.getConsumptions().get(0).getElements().get(0).getType());

		// the ids of the device's diagnostic runtime and project server, which their build steps give it
		device.setDiagnosticRtId("prj::packing_line.entity:pnoz_1.mydrt");
		// Both ids are derived from the lower-cased project and device names, and both must be set
		// before buildXmlModels is called.
		device.setProjectServerId("prj::packing_line.entity:pnoz_1.myps");
		// the build manager's set-up of the device's document converter map
		DocumentConverterMapUtil.createInstance("PNOZ_1").initialise("PNOZ_1");
		List<String> types = new ArrayList<String>();
		// Each returned document is reduced to its type string, so the assertions check which
		// types are present and not their order.
		for (SSPDocumentType document : provider.buildXmlModels(context, device, null)) {
			types.add(DocumentUtils.getDocumentType(document));
		}
		// The list's text is the failure message, so a wrong count shows which types came back.
		assertEquals(types.toString(), 3, types.size());
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.dpslave.config"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::rio.generic.config.v1"));
		assertTrue(types.toString(), types.contains("ssp.platform.sw_domain::sfw.dab.config.v1"));
	}

	/**
	 * A controller PNOZ_1 of the product's controller description, which gets its PROFIBUS
	 * configuration as a new device gets its configurations.
	 */
	private static ProfibusConfiguration addController(IPasProject project) throws Exception {
		// The device changes run in a RecordingCommand because the project's resources are changed
		// through the transactional editing domain. The resource is saved before the device
		// configurations are created.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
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
		// This creates the configurations of the new device, among them the PROFIBUS configuration
		// returned next.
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
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// The install area must be set before EquinoxWorkspace.start, because the platform reads
		// it at start-up to find the copied description under PASConfig/devices.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		// The Activator is started outside OSGi with proxies. The bundle answers getEntry from the
		// plug-in's class path and getSymbolicName with its plug-in id. The context answers only
		// the argument-less getBundle, and every other call returns null.
		final Plugin plugin = new com.dravera.pas.profibus.resources.Activator();
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(ProfibusBuildProviderTest.class.getClassLoader(), new Class<?>[] { Bundle.class },
			(InvocationHandler) (proxy, method, args) -> {
				if (method.getName().equals("getEntry"))
					return plugin.getClass().getResource((String) args[0]);
				if (method.getName().equals("getSymbolicName"))
					return com.dravera.pas.profibus.resources.Activator.PLUGIN_ID;
				return null;
			});
		BundleContext context = (BundleContext) Proxy.newProxyInstance(ProfibusBuildProviderTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
			(InvocationHandler) (proxy, method, args) -> method.getName().equals("getBundle") && args == null ? bundle : null);
		plugin.start(context);
	}
}
