/*
 * Checks, in a started workspace with a real project, that a controller's input and output modules
 * reach the mapping editor through the provider and filter services. The test builds two I/O
 * modules outside any transaction, each with one structure holding one boolean variable.
 * addController then attaches the modules to a controller in one recorded command. After that the
 * provider registered for the device aspect is asked for input and output variables, and the IO_IO
 * filters of each side are tried on both modules.
 */
package com.dravera.pas.hwconfig.mapping.ui.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerService;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointsProviderService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The I/O of a controller's hardware configuration is offered to the mapping editor: the I/O
 * points provider the mapping service finds for the device aspect lists the input points'
 * variables as inputs and the output points' as outputs, and in an I/O to I/O mapping the left
 * tree (the sources) keeps the input module and its input, the right tree the output module.
 */
public class HwconfigIOPointsProviderTest {

	/**
	 * Shared by every test of the class and removed after the last one.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/** Device ids: high byte the module family, low byte 0x01 inputs, 0x02 outputs. */
	private static final int FS_DIGITAL_INPUTS = 0x0C01;

	private static final int ST_DIGITAL_OUTPUTS = 0x0102;

	@Test
	public void theIOPointsAreOfferedToTheMapping() throws Exception {
		// getRoot plus mkdirs is used instead of newFolder, so the directories are created here
		// and not by the rule.
		File install = new File(folder.getRoot(), "install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/empty.ddf.xml").toPath(), new File(devices, "empty.ddf.xml").toPath());
		// The install area must be set before the workspace starts.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The name must match the /Filling_Line/ prefix of the resource URIs in addController.
		IPasProject project = manager.createProject(new File(folder.getRoot(), "projects").getAbsolutePath(), "Filling_Line", true, "", "");
		manager.setProjectActive(project);

		// The input module sits at slot 1 and the output module at slot 2.
		final IOModule inputModule = module(1, FS_DIGITAL_INPUTS);
		final Input input = HwconfigFactory.eINSTANCE.createInput();
		inputModule.getInputs().add(input);
		final HwconfigIMVariable inputBit = variable("I0", true);
		Structure inputStructure = structure(input, "I0");
		// The input bit goes into the structure's pii list and the output bit into the pio list;
		// the provider separates them by this.
		inputStructure.getProcessImageAny().getPii().add(inputBit);
		final IOModule outputModule = module(2, ST_DIGITAL_OUTPUTS);
		final Output output = HwconfigFactory.eINSTANCE.createOutput();
		outputModule.getOutputs().add(output);
		final HwconfigIMVariable outputBit = variable("O0", false);
		Structure outputStructure = structure(output, "O0");
		outputStructure.getProcessImageAny().getPio().add(outputBit);
		// The modules become part of the model only here, inside addController's command.
		addController(project, "PNOZ_1", inputModule, outputModule);

		IIOPointsProvider provider = IOPointsProviderService.getInstance().getIOPointsProvider(AspectId.DEVICE_ASPECT_ID);
		// The service must hand back this bundle's provider for the device aspect, the same aspect
		// id the variables carry.
		assertTrue(provider instanceof HwconfigIOPointsProvider);
		List<IMAbstractVariable> inputs = provider.getInputIOVariables(project);
		assertTrue(inputs.contains(inputBit));
		// The structure itself counts as an input variable, as well as the bit it holds.
		assertTrue(inputs.contains(inputStructure));
		assertFalse(inputs.contains(outputBit));
		List<IMAbstractVariable> outputs = provider.getOutputIOVariables(project);
		assertTrue(outputs.contains(outputBit));
		assertFalse(outputs.contains(inputBit));

		// LEFT is the source side of an I/O to I/O mapping and RIGHT the target side.
		List<AbstractMappingCommonViewerFilter> sources = MappingCommonViewerService.getInstance().getFilters(MappingType.IO_IO, MappingSide.LEFT);
		assertTrue(shown(sources, inputModule));
		// This negative check also proves the left side has at least one filter, since an empty
		// list shows every element.
		assertFalse(shown(sources, outputModule));
		List<AbstractMappingCommonViewerFilter> sinks = MappingCommonViewerService.getInstance().getFilters(MappingType.IO_IO, MappingSide.RIGHT);
		assertTrue(shown(sinks, outputModule));
		assertFalse(shown(sinks, inputModule));
	}

	/**
	 * An element is shown only if every filter selects it. The viewer and parent are passed as
	 * null, so the filters must decide by the element alone.
	 */
	private static boolean shown(List<AbstractMappingCommonViewerFilter> filters, Object element) {
		for (AbstractMappingCommonViewerFilter filter : filters) {
			if (!filter.select(null, null, element)) {
				return false;
			}
		}
		return true;
	}

	private static IOModule module(int slot, int deviceId) {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		// Slot, logical position and slid all get the slot's value; slot 2, for example, gives
		// slid "2" and the name "Module 2".
		module.setSlotNumber(slot);
		module.setLogicalPosition(slot);
		module.setSlid(String.valueOf(slot));
		ModuleMetaData metaData = HwconfigFactory.eINSTANCE.createModuleMetaData();
		metaData.setDeviceId(deviceId);
		metaData.setModuleName("Module " + slot);
		module.setMetaData(metaData);
		return module;
	}

	private static Structure structure(IOPoint point, String name) {
		Structure structure = HwconfigFactory.eINSTANCE.createStructure();
		// A random id keeps structures with the same name apart.
		structure.setId(UUID.randomUUID().toString());
		structure.setName(name);
		ProcessImage processImage = HwconfigFactory.eINSTANCE.createProcessImage();
		// The empty process image is attached here, so the caller can add the variable to its pii
		// or pio list.
		structure.setProcessImageAny(processImage);
		point.getStructures().add(structure);
		return structure;
	}

	/** A process image bit as the hardware configuration has it: of the device aspect. */
	private static HwconfigIMVariable variable(String name, boolean input) {
		HwconfigIMVariable variable = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		variable.setId(UUID.randomUUID().toString());
		variable.setName(name);
		variable.setAspectID(AspectId.DEVICE_ASPECT_ID);
		variable.setInput(input);
		// Output is always the opposite of input, so each variable is exactly one of the two.
		variable.setOutput(!input);
		variable.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		return variable;
	}

	/**
	 * Builds a controller with one module row holding the given modules in order, with no head
	 * module. The device and hardware device resources are named after the controller.
	 */
	private static void addController(IPasProject project, final String name, final IOModule... modules) throws Exception {
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Filling_Line/src/" + name + ".device", true));
		final Resource hardwareResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Filling_Line/src/" + name + ".hwconfig_semantic", true));
		// All changes are made in one recorded command on the domain's stack, because the
		// transactional domain refuses changes outside a write transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName(name);
				// The order number of the copied empty description.
				device.setOrderNo("999999");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
				hardwareDevice.setName(name);
				device.getDeviceConfigContainer().getChildrenLink().add(hardwareDevice);
				hardwareDevice.setParentLink(device.getDeviceConfigContainer());
				hardwareResource.getContents().add(hardwareDevice);
				ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
				hardwareDevice.getDeviceParts().add(row);
				// The modules keep the order they were given in, so the input module comes first.
				for (IOModule module : modules) {
					row.getModules().add(module);
				}
			}
		});
	}
}
