/*
 * Runs, as a separate program, the whole flow behind a controller's wiring test configuration and
 * prints each observed result as a prefixed line for the test to compare. It starts a workspace
 * and a display, creates a project, and builds a controller whose hardware configuration holds one
 * input module and one output module, each with one BOOL point. It then runs the configuration
 * command on that device's I/O structure and inspects the resulting page, mappings, deployments
 * and watch lists. Next it places and wires an extra output block in the page's diagram. Last, it
 * backs the page up, clears all page definitions and restores them from the backup. Each step
 * reads the model state the previous step left behind, so the order cannot change.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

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
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platfrom.interaspect.mapping.rules.connect.ModulebusToVariableValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.controller.DataTypeValidationController;
import com.dravera.pas.pmulti.diagram.backup.BackupMulti;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateConnectionCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateForceMonitoringConfigurationCommand;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramUpdater;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.testsupport.EquinoxPreferences;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.FrameworkUtil;

/**
 * Makes the wiring test configuration of a controller as the "Create wiring test configuration"
 * menu does for a selected device (the I/O structure of the named devices, then the command the
 * handler runs), places an output variable in the page's diagram and wires the input variable to
 * it, backs the page up, deletes it and restores it. The watch list takes the device's image, so
 * the probe runs on a display. Prints what it finds, each line with the prefix "[wiring] ".
 */
public class WiringConfigurationProbe {

	/** Device ids: high byte the module family, low byte 0x01 inputs, 0x02 outputs. */
	private static final int FS_DIGITAL_INPUTS = 0x0C01;

	/**
	 * Device id of the output module; module() stores it in the module's metadata, as it does
	 * FS_DIGITAL_INPUTS for the input module.
	 */
	private static final int ST_DIGITAL_OUTPUTS = 0x0102;

	/**
	 * Any failure, errors included, is printed as a prefixed "failed:" line instead of being
	 * thrown. System.exit(0) in finally ends the VM even while platform or display threads are
	 * still running, so the caller always sees a normal exit and judges only the printed lines.
	 */
	public static void main(String[] args) throws Exception {
		try {
			// args[0] is the folder the project is created in, and args[1] is the folder the
			// backup file is written to.
			probe(args[0], args[1]);
		} catch (Throwable t) {
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			System.exit(0);
		}
	}

	/**
	 * Every print below adds one line whose position the test checks, so a new print shifts the
	 * expected indexes.
	 */
	private static void probe(String projectsFolder, String backupFolder) throws Exception {
		// The workspace starts first. The Display is created on this thread, which makes it the
		// user interface thread for the rest of the run.
		EquinoxWorkspace.start();
		Display display = new Display();
		EquinoxPreferences.useForUserInterface(PlatformUI.PLUGIN_ID);
		// the plug-ins of the user interface the job uses, started as in the program: images, the
		// application parameters and IEC logic (their controllers the deployment checks ask for)
		FrameworkUtil.getBundle(com.dravera.pas.platform.gui.PlatformUIPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.aparameters.model.APModelPlugin.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.iec1131.logic.Activator.class).start();
		FrameworkUtil.getBundle(com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin.class).start();

		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project is created in the given folder and made the active one before any device is
		// added to it.
		IPasProject project = manager.createProject(projectsFolder, "Filling_Line", true, "", "");
		manager.activateProject(project);

		// The input module goes in slot 1, with one point at clamp I0 whose structure gets a BOOL
		// bit in the input process image (getPii). Slot and clamp give the variable names the test
		// expects; for example, slot 1 and clamp I0 become Slot1_I0.
		IOModule inputModule = module(1, FS_DIGITAL_INPUTS);
		Input input = HwconfigFactory.eINSTANCE.createInput();
		inputModule.getInputs().add(input);
		Structure inputPoint = structure(input, "I0", true);
		inputPoint.getProcessImageAny().getPii().add(variable("I0", true));
		// The output module goes in slot 2, with clamp O0 and a bit in the output process image
		// (getPio), which the test expects as Slot2_O0.
		IOModule outputModule = module(2, ST_DIGITAL_OUTPUTS);
		Output output = HwconfigFactory.eINSTANCE.createOutput();
		outputModule.getOutputs().add(output);
		Structure outputPoint = structure(output, "O0", false);
		outputPoint.getProcessImageAny().getPio().add(variable("O0", false));
		// Both modules are saved into the controller's files before the command runs, because the
		// I/O structure below is requested by that device name.
		addController(project, "PNOZ_1", inputModule, outputModule);

		// as the handler does for a selected device: it checks that the project holds no watch lists
		// yet (which loads them), then takes the I/O structure of the device
		print("watch lists before: " + VariableWatchLogicControl.getInstance().getLists().size());
		// Only the one controller is asked for; the result is keyed by String, as its map type
		// shows, and is given unchanged to the command.
		Map<String, Set<IOPointProviderBean>> ioDevices = PmultiInterfaceModelController.getInstance()
				.getIOStructVariables(Collections.singletonList("PNOZ_1"));
		CreateForceMonitoringConfigurationCommand command = new CreateForceMonitoringConfigurationCommand(project, ioDevices);
		try {
			// The null second argument is the adaptable info that GMF commands accept; none is
			// given here.
			command.execute(new NullProgressMonitor(), null);
		} finally {
			// Link and page-change notification are switched on again in finally, so the diagram
			// and restore steps below run with them on even if execute throws.
			MultiModelUtils.turnOnLinkNotification();
			MultiModelUtils.turnOnPageChangeNotification();
		}
		CommandResult result = command.getCommandResult();
		StringBuilder made = new StringBuilder();
		// The return value is printed as a list: page definitions by name and anything else by
		// toString, while a value that is not a list leaves only the severity. For example,
		// severity 0 and one definition named after the device give "result: 0 " followed by the
		// device name.
		if (result.getReturnValue() instanceof java.util.List) {
			for (Object o : (java.util.List<?>) result.getReturnValue()) {
				made.append(' ').append(o instanceof PageDefinition ? ((PageDefinition) o).getName() : o);
			}
		}
		print("result: " + result.getStatus().getSeverity() + made);

		// The program is looked up from the project model after the command, so its page
		// definitions include the ones the command added.
		PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
		for (PageDefinition definition : program.getProgramsContainer().getPageDefinitions()) {
			print("page: " + definition.getName() + " in " + definition.getPage().eResource().getURI().lastSegment());
		}
		// From here on, the first page definition is taken as the configuration page, and the
		// first input and output containers are taken as holding the mapped variables.
		PageDefinition pageDefinition = program.getProgramsContainer().getPageDefinitions().get(0);
		Page page = pageDefinition.getPage();
		InputMulti inputVariable = (InputMulti) page.getInputContainers().get(0).getBlock();
		OutputMulti outputVariable = (OutputMulti) page.getOutputContainers().get(0).getBlock();
		print("variables: " + inputVariable.getName() + " " + outputVariable.getName());
		// Both points are checked in two ways: whether the project's mapper has each point's link
		// mapped, and whether the direction and data-type rules accept pairing it with its page
		// variable (see valid).
		print("mapped: " + MapperFactory.getMapper(project).isMapped(inputPoint.getLink()) + " "
				+ MapperFactory.getMapper(project).isMapped(outputPoint.getLink()) + ", valid: " + valid(project, pageDefinition, inputVariable, inputPoint)
				+ " " + valid(project, pageDefinition, outputVariable, outputPoint));
		print("deployments: " + DeploymentController.getInstance(project).getAllDeployments().size());
		// Each watch list is printed with the links of its variables, in the list's own order.
		for (WatchList list : VariableWatchLogicControl.getInstance().getLists()) {
			StringBuilder watched = new StringBuilder();
			for (WatchedVariable variable : list.getVariables()) {
				watched.append(' ').append(variable.getLink());
			}
			print("watch list: " + list.getListName() + watched);
		}

		// in the page's diagram: a further output variable, wired to the input variable
		Diagram diagram = PmultiDiagramUpdater.createDiagram(page);
		// Every change to the page from here on goes through the editing domain that holds the
		// page.
		TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(page);
		// The new block goes into the page's second output container (index 1), beside the
		// variable the configuration placed at index 0; after the restore, the name is read again
		// at the same index.
		CreateBlockCommand place = new CreateBlockCommand(domain, page.getOutputContainers().get(1), PmultiElementTypes.OutputMulti_2003,
				Safetytype.STANDARD, InterfaceCategory.CONNECTION_POINTS);
		place.execute(new NullProgressMonitor(), null);
		OutputMulti lamp = (OutputMulti) place.getCreatedBlock();
		// The wire runs from the input variable's output interface to the new block's input
		// interface.
		CreateConnectionCommand wire = new CreateConnectionCommand(domain, inputVariable.getOutput(), lamp.getInput(), page);
		wire.execute(new NullProgressMonitor(), null);
		// Severity 0 means the connection command finished without problems; the block's name
		// comes from the create command.
		print("wired: " + wire.getCommandResult().getStatus().getSeverity() + " " + lamp.getName());
		// as the page's edit part does when the page changes
		PmultiDiagramUpdater.synchronize(diagram);
		// Each edge is named by the address names of its two ends. The test expects the output
		// block as the source and the input variable as the target, which is the reverse of the
		// direction in which it was wired.
		for (Object edge : diagram.getEdges()) {
			print("edge: " + name(((Edge) edge).getSource().getElement()) + " > " + name(((Edge) edge).getTarget().getElement()));
		}

		// backed up, deleted and restored
		File backup = new BackupMulti().writeToFileForBackup(page, null, null, null, backupFolder);
		// The backup gets the page and the backup folder, with the three nulls passed as they
		// stand; the file it returns is the one the restore reads below.
		print("backup: " + (backup == null ? null : backup.getName()));
		// A final copy, so the anonymous command below can use the program.
		final PasMultiProgram multiProgram = program;
		// Clearing every page definition in a recording command on the domain's stack deletes the
		// page, so the restore has to rebuild it completely.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				multiProgram.getProgramsContainer().getPageDefinitions().clear();
			}
		});
		// The restore's return value is printed as it is; the test expects it to print null.
		print("restore: " + new BackupMulti().readFromFile(backup.getAbsolutePath(), project, null));
		// The same program object is read again, which shows that the restore put the page back
		// into the existing container.
		for (PageDefinition definition : program.getProgramsContainer().getPageDefinitions()) {
			Page restored = definition.getPage();
			print("restored: " + definition.getName() + " " + restored.getOutputContainers().get(1).getBlock().getName());
			// Each restored connection is printed by its left and right ends, so the wire made
			// earlier can be found by name.
			for (Connection connection : restored.getConnections()) {
				print("restored wire: " + connection.getLeft() + " > " + connection.getRight());
			}
		}
		display.dispose();
	}

	/** The mapping rules on direction and data type for a page variable and its I/O point, as the mapping's marker takes them. */
	private static boolean valid(IPasProject project, PageDefinition page, AbstractBlock variable, Structure point) {
		// Finds the variable's block instance among the instances of the page's instance; its
		// first interface instance holds the interface-model variable that both rules compare with
		// the point. Both rules must accept the pairing, and a variable without an instance gives
		// false.
		for (TBlockInstance block : ((TBlockInstance) MultiInstanceController.getInstance(project).findInstance(page.getLink())).getBlockInstances()) {
			if (block.getAbstractBlock() == variable) {
				Object domainObject = ((TInterfaceInstance<?>) block.getInterfaceInstances().get(0)).getDomainObject();
				IMAbstractVariable pageVariable = (IMAbstractVariable) domainObject;
				return new ModulebusToVariableValidator().validate(pageVariable, point).isResult()
						&& new DataTypeValidationController().validate(pageVariable, point).isResult();
			}
		}
		return false;
	}

	private static String name(Object element) {
		// Interface ends are named by their address name, and any other element, null included, by
		// String.valueOf.
		return element instanceof com.dravera.pas.pmulti.pmultiModel.BlockInterface
				? ((com.dravera.pas.pmulti.pmultiModel.BlockInterface) element).getAddressName() : String.valueOf(element);
	}

	/**
	 * The prefix lets the test pick these lines out of all the output of the process.
	 */
	private static void print(String line) {
		System.out.println("[wiring] " + line);
	}

	/**
	 * Slot number, logical position and slid all take the slot value; for example, slot 2 sets
	 * each to 2, with slid as "2". The metadata gets the device id and a "Module <slot>" name.
	 */
	private static IOModule module(int slot, int deviceId) {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		module.setSlotNumber(slot);
		module.setLogicalPosition(slot);
		module.setSlid(String.valueOf(slot));
		ModuleMetaData metaData = HwconfigFactory.eINSTANCE.createModuleMetaData();
		metaData.setDeviceId(deviceId);
		metaData.setModuleName("Module " + slot);
		module.setMetaData(metaData);
		return module;
	}

	/** The point's BOOL structure at its clamp, the variable the mapping maps. */
	private static Structure structure(IOPoint point, String clamp, boolean input) {
		// The clamp is set on the point itself and also used as the structure's name; the input
		// and output flags are always opposites. Each structure gets a random id.
		point.setClamp(clamp);
		Structure structure = HwconfigFactory.eINSTANCE.createStructure();
		structure.setId(UUID.randomUUID().toString());
		structure.setName(clamp);
		structure.setAspectID(AspectId.DEVICE_ASPECT_ID);
		structure.setInput(input);
		structure.setOutput(!input);
		structure.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		ProcessImage processImage = HwconfigFactory.eINSTANCE.createProcessImage();
		structure.setProcessImageAny(processImage);
		point.getStructures().add(structure);
		return structure;
	}

	/** A process image bit as the hardware configuration has it: of the device aspect. */
	private static HwconfigIMVariable variable(String name, boolean input) {
		// Each call draws a fresh random id, so the input bit and the output bit get distinct ids.
		HwconfigIMVariable variable = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		variable.setId(UUID.randomUUID().toString());
		variable.setName(name);
		variable.setAspectID(AspectId.DEVICE_ASPECT_ID);
		variable.setInput(input);
		variable.setOutput(!input);
		variable.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		return variable;
	}

	/** A controller with a hardware configuration of the given modules, as the device editor has it. */
	private static void addController(IPasProject project, final String name, final IOModule... modules) throws Exception {
		// The device and its hardware device go into two new resources under the project's src
		// folder, named after the controller. The resources are created before the command so the
		// command can fill them.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Filling_Line/src/" + name + ".device", true));
		final Resource hardwareResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Filling_Line/src/" + name + ".hwconfig_semantic", true));
		// All model changes run in one recording command on the project's domain.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName(name);
				device.setOrderNo("312000");
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("0.0.0.0");
				device.setSubnetMask("255.255.255.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				// The device is linked to its container both ways, through the child list and the
				// parent link; the same is done for the hardware device below.
				container.getChildrenLink().add(device);
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
				hardwareDevice.setName(name);
				device.getDeviceConfigContainer().getChildrenLink().add(hardwareDevice);
				hardwareDevice.setParentLink(device.getDeviceConfigContainer());
				hardwareResource.getContents().add(hardwareDevice);
				// All modules go into one module container in the order they are passed in, here
				// slot 1 and then slot 2.
				ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
				hardwareDevice.getDeviceParts().add(row);
				for (IOModule module : modules) {
					row.getModules().add(module);
				}
			}
		});
		// Both resources are saved so that the device and hardware files exist on disk before the
		// command looks the device up.
		deviceResource.save(null);
		hardwareResource.save(null);
	}
}
