/*
 * Runs HwconfigBuildProvider against a started platform and a real project, and checks the module
 * bus runtime entity and documents it produces. Once per class, the platform is started with an
 * install area holding the product's controller description, and an active project named
 * Press_Line is made. Both tests share that project, so each adds its controller under its own
 * name. A test adds the controller's device and hardware configuration files with addController,
 * makes a runtime device of the same name with runtimeDevice, then calls buildRuntimeModel and
 * buildXmlModels. The main test calls preBuild first and, before building the documents, sets the
 * device ids and converter map they need.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.config.mbus.adress.RIOMBUSADRESSCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.RIOMBUSFSCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.RIOMBUSSTCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.st.STChannelDefault;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A build writes the module bus part of a controller's runtime configuration: for a controller
 * whose hardware configuration holds a head module, a failsafe input module (two inputs on the
 * clocks T0 and T1), a failsafe output module (one output with its switch-on test) and a standard
 * analogue input module (one channel with both limits monitored), the build provider adds the
 * module bus entity with the three I/O modules and its two tasks, and writes the module bus
 * documents from it. A controller with no I/O module gets no module bus entity and no documents.
 */
public class HwconfigBuildProviderTest {

	/**
	 * A class rule, so one folder serves both tests and is removed after the last one. It holds
	 * the install area and the projects folder.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared by both tests and never reset, so a controller added by one test stays in the project
	 * during the other.
	 */
	private static IPasProject project;

	/**
	 * The platform must be running before the project manager is fetched, so the start comes
	 * first.
	 */
	@BeforeClass
	public static void startWithAProject() throws Exception {
		startWithModuleBusController(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		// The project is made active right after it is created; both tests then build on it
		// through a BuildContext.
		manager.setProjectActive(project);
	}

	/** The controller in the runtime model of the project, as the build system makes it. */
	private static PilzDevice runtimeDevice(NetworkRuntime network, String name) {
		// A device of the build system's network runtime, not of the project; it is given the same
		// name as the controller each test adds to the project.
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName(name);
		// Uses the same order number, release cycle number 1 and address as the project device
		// made in addController.
		device.setDeviceOrderNumber(312000);
		device.setNumberOfChannels(2);
		device.setIpAddress("127.0.0.1");
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		return device;
	}

	@Test
	public void aControllerWithoutIOModulesGetsNoModuleBus() throws Exception {
		// The row holds only a head module, so the configuration has no I/O module.
		HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
		ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
		row.getModules().add(HwconfigFactory.eINSTANCE.createHeadModule());
		hardwareDevice.getDeviceParts().add(row);
		addController(project, "PLC_2", hardwareDevice);
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = runtimeDevice(network, "PLC_2");

		HwconfigBuildProvider provider = new HwconfigBuildProvider();
		BuildContext<Object> context = new BuildContext<Object>(project);
		// The step still succeeds; it just adds no module bus entity.
		assertTrue(provider.buildRuntimeModel(context, network, null));
		assertNull(device.getSystemEntity(IOSystemEntity.class));
		// Without an entity the device gets no documents at all.
		assertTrue(provider.buildXmlModels(context, device, null).isEmpty());
	}

	@Test
	public void theBuildWritesTheModuleBusConfigurationOfTheDevice() throws Exception {
		addController(project, "PLC_1", createHardwareDevice());
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = runtimeDevice(network, "PLC_1");

		HwconfigBuildProvider provider = new HwconfigBuildProvider();
		BuildContext<Object> context = new BuildContext<Object>(project);
		// the checks before the build: the configuration is valid
		provider.preBuild(context, network, null);
		assertTrue(provider.buildRuntimeModel(context, network, null));

		IOSystemEntity entity = device.getSystemEntity(IOSystemEntity.class);
		assertNotNull("the controller gets its module bus entity", entity);
		assertEquals("ssp.platform.entity::rio:mbus", entity.getEntityName());
		// Counts the three I/O modules; the head module is not one of them.
		assertEquals(3, entity.getModules().size());
		assertEquals(2, entity.getTasks().size());
		// The standard task comes first and the failsafe task second.
		Task stTask = (Task) entity.getTasks().get(0);
		Task fsTask = (Task) entity.getTasks().get(1);
		// the limits of the device description, the head module's oversampling
		assertEquals(50000, stTask.getMaximalCycleTime());
		assertEquals(2000, fsTask.getMinimalCycleTime());
		// 4 is the head module's standard oversampling divisor, set in createHardwareDevice.
		assertEquals(4, stTask.getOversamplingRate());
		// the failsafe inputs are produced, the failsafe output consumed, by the failsafe task
		assertEquals(2, fsTask.getProductions().get(0).getElements().size());
		assertEquals(1, fsTask.getConsumptions().get(0).getElements().size());
		// The one element of the standard production is the analogue channel AI0.
		assertEquals(1, stTask.getProductions().get(0).getElements().size());

		// the ids of the device's diagnostic runtime and project server, which their build steps give it
		device.setDiagnosticRtId("prj::press_line.entity:plc_1.mydrt");
		device.setProjectServerId("prj::press_line.entity:plc_1.myps");
		// the build manager's set-up of the device's document converter map
		DocumentConverterMapUtil.createInstance("PLC_1").initialise("PLC_1");
		List<SSPDocumentType> documents = provider.buildXmlModels(context, device, null);
		// Keys the document contents by document name, so each check below can fetch its document
		// by prefix and suffix.
		Map<String, Object> contents = new HashMap<String, Object>();
		for (SSPDocumentType document : documents) {
			contents.put(DocumentUtils.getDocumentName(document), document.getDocumentContent().getDocumentContentAny().getAny());
		}
		// st, fs, diag, device application, generic, address and, with an analogue module, parameter
		assertEquals(7, documents.size());
		// The prefix holds the project and device names in lower case and the instance name; the
		// suffixes .fs, .st and .adr pick the documents.
		String prefix = "prj::press_line.config_doc_rts:plc_1.mymbus";

		RIOMBUSFSCONTENT fs = (RIOMBUSFSCONTENT) contents.get(prefix + ".fs");
		assertNotNull(fs);
		// All three I/O modules are counted, not only the two failsafe ones.
		assertEquals(3, fs.getU8NoModules().getValue());
		// The 2 failsafe inputs fit in 1 byte, and so does the 1 failsafe output.
		assertEquals(1, fs.getU8NoInputBytes().getValue());
		assertEquals(1, fs.getU8NoOutputBytes().getValue());
		assertEquals(2, fs.getTInputClockPulse().getTInput().size());
		// The clocks keep the order in which the inputs were added: T0 for I0, then T1 for I1.
		assertEquals(TestPulseType.TESTPULSE_T0.getValue(), fs.getTInputClockPulse().getTInput().get(0).getU8Clock().getValue());
		assertEquals(TestPulseType.TESTPULSE_T1.getValue(), fs.getTInputClockPulse().getTInput().get(1).getU8Clock().getValue());
		assertEquals(1, fs.getTOutputTests().getTOutput().size());
		// 1 because the output's switch-on test was set; the switch-off test was never set, so it
		// is 0.
		assertEquals(1, fs.getTOutputTests().getTOutput().get(0).getBoActivationTest().getValue());
		assertEquals(0, fs.getTOutputTests().getTOutput().get(0).getBoDeactivationTest().getValue());
		// The only analogue module is a standard one, so its defaults go to the .st document
		// instead.
		assertTrue("no failsafe analogue module", fs.getTAnalogueDefaults().getAtModule().isEmpty());

		RIOMBUSSTCONTENT st = (RIOMBUSSTCONTENT) contents.get(prefix + ".st");
		assertNotNull(st);
		assertEquals(1, st.getTAnalogueDefaults().getAtModule().size());
		// The module number is the analogue module's catalogue device id from its metadata.
		assertEquals(0x0201, st.getTAnalogueDefaults().getAtModule().get(0).getU16ModuleNumber().getValue());
		STChannelDefault channel = st.getTAnalogueDefaults().getAtModule().get(0).getAtChannel().get(0);
		// the status of the ES 2AI U channel: limit 1 (4) and limit 2 (8) monitored
		assertEquals(12, channel.getAtStatus().get(0).getU8Data().getValue());
		// its input value, an INT
		assertEquals(1, channel.getAtPII().size());
		// The INT value fills S16Data and leaves U8Data null.
		assertNotNull(channel.getAtPII().get(0).getS16Data());
		assertFalse(channel.getAtPII().get(0).getU8Data() != null);

		RIOMBUSADRESSCONTENT address = (RIOMBUSADRESSCONTENT) contents.get(prefix + ".adr");
		assertNotNull(address);
		// One reference number per I/O module in slot order, starting with the input module's
		// device id 0x0C01.
		assertEquals(3, address.getAu16ReferenceModuleNumber().size());
		assertEquals(0x0C01, address.getAu16ReferenceModuleNumber().get(0).getValue());
	}

	/**
	 * The input flag decides the variable's direction and, in addPoint, the process image list it
	 * goes into.
	 */
	private static HwconfigIMVariable variable(String name, String type, boolean input) {
		HwconfigIMVariable variable = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		variable.setName(name);
		variable.setInput(input);
		// The type comes from its name; the failsafe points use SAFEBOOL and the analogue channel
		// uses INT.
		variable.setDatatype(DatatypeUtilities.getDatatypeForString(type));
		return variable;
	}

	/**
	 * Each point gets one Structure named after it, holding a ProcessImage with the single
	 * variable.
	 */
	private static void addPoint(IOPoint point, String name, HwconfigIMVariable variable) {
		Structure structure = HwconfigFactory.eINSTANCE.createStructure();
		structure.setName(name);
		ProcessImage processImage = HwconfigFactory.eINSTANCE.createProcessImage();
		if (variable.isInput()) {
			processImage.getPii().add(variable);
		} else {
			processImage.getPio().add(variable);
		}
		structure.setProcessImageAny(processImage);
		point.getStructures().add(structure);
	}

	/**
	 * Slot and logical position share one value; the device id becomes the module number checked
	 * in the st and address documents.
	 */
	private static IOModule module(int position, int deviceId, String orderNumber, ModuleType type) {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		module.setSlotNumber(position);
		module.setLogicalPosition(position);
		ModuleMetaData metaData = HwconfigFactory.eINSTANCE.createModuleMetaData();
		metaData.setDeviceId(deviceId);
		metaData.setOrderNumber(orderNumber);
		metaData.setModuleType(type);
		module.setMetaData(metaData);
		return module;
	}

	/** The hardware configuration of the controller, as the editor makes it. */
	private static HardwareDevice createHardwareDevice() {
		// Places the head module at logical position 0, then the input, output and analogue
		// modules in slots 1 to 3.
		HwconfigFactory factory = HwconfigFactory.eINSTANCE;
		HardwareDevice hardwareDevice = factory.createHardwareDevice();
		hardwareDevice.setName("PLC_1");
		ModuleContainer row = factory.createModuleContainer();
		hardwareDevice.getDeviceParts().add(row);
		HeadModule head = factory.createHeadModule();
		head.setLogicalPosition(0);
		// Only the standard divisor 4 is checked, as the standard task's oversampling rate.
		head.setStOverSamplingDivisor(4);
		head.setFsOverSamplingDivisor(2);
		row.getModules().add(head);

		IOModule inputs = module(1, 0x0C01, "312200", ModuleType.FS_DIG);
		// One clock per input, in the order the fs document must report them.
		TestPulseType[] clocks = { TestPulseType.TESTPULSE_T0, TestPulseType.TESTPULSE_T1 };
		for (int i = 0; i < 2; i++) {
			Input input = factory.createInput();
			input.setTestPulse(clocks[i]);
			addPoint(input, "I" + i, variable("I" + i, "SAFEBOOL", true));
			inputs.getInputs().add(input);
		}
		row.getModules().add(inputs);

		IOModule outputs = module(2, 0x0C02, "312215", ModuleType.FS_DIG);
		Output output = factory.createOutput();
		// Sets only the switch-on test; the test expects the activation flag 1 and the
		// deactivation flag 0.
		output.setOnTest(true);
		addPoint(output, "O0", variable("O0", "SAFEBOOL", false));
		outputs.getOutputs().add(output);
		row.getModules().add(outputs);

		IOModule analogue = module(3, 0x0201, "312440", ModuleType.ST_ANA);
		Input channel = factory.createInput();
		// Both limits are monitored; the test expects the channel's status byte to be 12.
		channel.setLimit1Monitoring(true);
		channel.setLimit2Monitoring(true);
		addPoint(channel, "AI0", variable("AI0", "INT", true));
		analogue.getInputs().add(channel);
		row.getModules().add(analogue);
		return hardwareDevice;
	}

	/** A controller with its hardware configuration, each in a file of the project. */
	private static void addController(IPasProject project, final String name, final HardwareDevice hardwareDevice)
			throws Exception {
		// Changes to the project's resources run inside a RecordingCommand on the editing domain's
		// command stack, which gives them the write transaction a TransactionalEditingDomain
		// requires.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// Both files sit under /Press_Line/src, so the project must be named Press_Line, as in
		// startWithAProject.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/" + name + ".device", true));
		final Resource configurationResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Press_Line/src/" + name + ".hwconfig_semantic", true));
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName(name);
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				// Both ends of each containment are set by hand: the device under the container,
				// and the hardware configuration under the device's config container.
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				device.getDeviceConfigContainer().getChildrenLink().add(hardwareDevice);
				hardwareDevice.setParentLink(device.getDeviceConfigContainer());
				// The hardware configuration is the root of its own resource, apart from the
				// device file.
				configurationResource.getContents().add(hardwareDevice);
			}
		});
		// Saved after the command has run, with default options.
		deviceResource.save(null);
		configurationResource.save(null);
	}

	/**
	 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
	 * product's controller description (its module bus part names its cycle time limits, channels
	 * and the converters of its documents).
	 */
	private static void startWithModuleBusController(File install) throws Exception {
		File devices = new File(install, "PASConfig/devices");
		// mkdirs makes the whole PASConfig/devices path under the install area.
		devices.mkdirs();
		// A relative path, so the test must run from a working directory next to the product
		// folder.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(), new File(devices, "controller.ddf.xml").toPath());
		// Set before the start, so the platform reads its install area, and the copied
		// description, from this folder.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
	}
}
