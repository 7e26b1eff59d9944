/*
 * buildRuntimeModel is the single entry point. It fills the entity's identity and links its device
 * application to per-channel ids. It then turns every IOModule of the hardware device into a
 * runtime module through createModule and createChannel, and finally runs addDataFlows once per
 * kind. addDataFlows walks the hardware modules a second time and hands each process-image
 * variable to addElement, so the data flows are read from the hardware model, not from the runtime
 * modules just built. The counters inputNumber and outputNumber are the only state kept between
 * calls.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.HwconfigSchedulingStrategy;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeBasicTypesUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches.AnalogControlSwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches.AnalogPIISwitch;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.switches.AnalogStatusSwitch;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeChannel;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Builds the module bus entity of a device from its hardware configuration: the entity with its
 * scheduling strategy, its standard task (first) and failsafe task (second), one runtime module
 * per I/O module with its data sizes, the defaults of its analogue channels and the tests of its
 * failsafe points, and the productions (inputs) and consumptions (outputs) through which the
 * modules' process image reaches the program.
 */
public class HardwareRuntimeBuilder {

	/**
	 * Every entity built here carries this instance name, whatever its kind.
	 */
	public static final String INSTANCE_NAME = "mymbus"; //$NON-NLS-1$

	/**
	 * A physical channel id is the entity's logical id, a dot and the suffix at the channel's
	 * position, so at most two channels get a physical id.
	 */
	private static final String[] CHANNEL_SUFFIXES = new String[] { "channel_a", "channel_b" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Set as the valid time of every production built here; consumptions get no valid time.
	 */
	private static final long MAX_VALID_TIME = 0x0ffffffffL;

	/** The failsafe digital inputs and outputs are numbered through all modules. */
	private int inputNumber;

	/**
	 * The output counterpart of inputNumber. Nothing resets either counter, so a second
	 * buildRuntimeModel call on the same instance continues the numbering where the first stopped,
	 * while a new builder starts at 0.
	 */
	private int outputNumber;

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(HardwareRuntimeBuilder.class);
	}

	/**
	 * The logical id is set before the device application is read, because the physical channel
	 * ids are built from it. Both tasks are created before addDataFlows, which attaches its
	 * productions and consumptions to them.
	 */
	public IOSystemEntity buildRuntimeModel(PilzDevice pilzDevice, HardwareDevice hardwareDevice,
			SystemEntityType fsOrSt, IPasProject project) {
		String projectName = project.getModel().getName();
		IOSystemEntity entity = RuntimeFactory.eINSTANCE.createIOSystemEntity();
		entity.setParentDevice(pilzDevice);
		entity.setEntityName(SystemEntityNames.MODULEBUS_ENTITY);
		entity.setInstanceName(INSTANCE_NAME);
		entity.setSystemEntityType(fsOrSt);
		// A standard entity runs on one channel; any other kind runs on all of the device's
		// channels.
		entity.setNumberOfChannelsEntityRunsOn(fsOrSt == SystemEntityType.ST ? 1 : pilzDevice.getNumberOfChannels());
		entity.setDeviceType(HwconfigRuntimeGeneralUtil.getHardwareDeviceTypeCreationOption(hardwareDevice));
		entity.setSchedulingStrategy(new HwconfigSchedulingStrategy());
		entity.setLogicalId(HwconfigRuntimeNamingUtil.getLogicalId(projectName, entity));
		RuntimeUtils.setSystemEntityBootComGroupOrder(entity);

		// When no device application is found (null), no channel ids or application types are set,
		// and the rest of the build goes on unchanged.
		DeviceApplication deviceApplication = RuntimeUtils.getDeviceApplication(project, entity);
		if (deviceApplication != null) {
			entity.setDeviceApplication(deviceApplication);
			deviceApplication.setDeviceApplicationDocumentName(
					HwconfigRuntimeNamingUtil.getDeviceApplicationDocName(projectName, entity));
			// the channels' application types: the entity's names per channel in the device description
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
			// The device description is looked up by the order number as text and by the firmware
			// release cycle number cast to int.
			String[] channelNames = ddfService.getChannelNamessOnEntity(String.valueOf(pilzDevice.getDeviceOrderNumber()),
					(int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber(), entity.getEntityName());
			// The loop is bounded both by the channel list and by the suffix array, so with three
			// channel entries only the first two are filled.
			for (int i = 0; i < deviceApplication.getChannelInformation().size() && i < CHANNEL_SUFFIXES.length; i++) {
				deviceApplication.getChannelInformation().get(i)
						.setPhysicalId(entity.getLogicalId() + "." + CHANNEL_SUFFIXES[i]); //$NON-NLS-1$
				// A null result or a shorter name array leaves the remaining channels' application
				// type unset; for example, one name for two channels sets only channel 0.
				if (channelNames != null && i < channelNames.length) {
					deviceApplication.getChannelInformation().get(i).setDeviceApplicationTypeId(channelNames[i]);
				}
			}
		}

		Task stTask = createTask(entity, Fsst.ST);
		Task fsTask = createTask(entity, Fsst.FS);

		// Only IOModule instances become runtime modules, and the entity's module list keeps the
		// hardware device's order.
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (module instanceof IOModule) {
				entity.getModules().add(createModule((IOModule) module));
			}
		}

		// Each call builds its own production and consumption, for the standard and the failsafe
		// task respectively.
		addDataFlows(project, projectName, entity, hardwareDevice, stTask, Fsst.ST);
		addDataFlows(project, projectName, entity, hardwareDevice, fsTask, Fsst.FS);
		getLogger().trace("Module bus entity of " + pilzDevice.getDeviceName() + ": " + entity.getModules().size() //$NON-NLS-1$
				+ " I/O modules"); //$NON-NLS-1$
		return entity;
	}

	/**
	 * The task name is the entity name, a dot and the kind's name in lower case; the task id comes
	 * from the naming utility per kind.
	 */
	private Task createTask(IOSystemEntity entity, Fsst fsst) {
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setParentEntity(entity);
		task.setTaskName(entity.getEntityName() + "." + fsst.getName().toLowerCase()); //$NON-NLS-1$
		task.setFsst(fsst);
		task.setTaskPriority(0xffff);
		task.setTaskId(HwconfigRuntimeNamingUtil.getTaskId(fsst));
		entity.getTasks().add(task);
		return task;
	}

	/**
	 * Without metadata, the module number and order number stay unset and the kind stays null,
	 * which makes the module non-analogue. Bit counts are then summed over every structure of
	 * every I/O point, and channels and failsafe tests are added according to the kind.
	 */
	private IORuntimeModule createModule(IOModule module) {
		IORuntimeModule runtimeModule = RuntimeFactory.eINSTANCE.createIORuntimeModule();
		runtimeModule.setSlotNumber(module.getSlotNumber());
		ModuleType moduleType = null;
		if (module.getMetaData() != null) {
			runtimeModule.setModuleNumber(module.getMetaData().getDeviceId());
			runtimeModule.setOrderNumber(module.getMetaData().getOrderNumber());
			moduleType = module.getMetaData().getModuleType();
		}
		runtimeModule.setFsst(HwconfigRuntimeGeneralUtil.isFailsafe(moduleType) ? Fsst.FS : Fsst.ST);
		runtimeModule.setAnalogue(moduleType == ModuleType.FS_ANA || moduleType == ModuleType.ST_ANA);
		runtimeModule.setFcu(HwconfigRuntimeGeneralUtil.isFCUModule(module));
		runtimeModule.setPvm(HwconfigRuntimeGeneralUtil.isPVMModule(module));

		int digitalInputBits = 0;
		int digitalOutputBits = 0;
		int analogueInputBits = 0;
		int analogueOutputBits = 0;
		// A variable of bit size 1 counts as one digital bit, and any other size adds its bits to
		// the analogue total. For example, input variables of sizes 1, 1 and 16 give 2 digital
		// input bits and 16 analogue input bits.
		for (IOPoint ioPoint : HwconfigModelUtils.getIOPoints(module)) {
			for (Structure structure : ioPoint.getStructures()) {
				// A structure without a process image contributes neither bits nor channel data.
				if (structure.getProcessImageAny() == null) {
					continue;
				}
				for (HwconfigIMVariable variable : structure.getProcessImageAny().getPii()) {
					int bits = HwconfigRuntimeBasicTypesUtil.getBitSize(variable);
					if (bits == 1) {
						digitalInputBits++;
					} else {
						analogueInputBits += bits;
					}
				}
				for (HwconfigIMVariable variable : structure.getProcessImageAny().getPio()) {
					int bits = HwconfigRuntimeBasicTypesUtil.getBitSize(variable);
					if (bits == 1) {
						digitalOutputBits++;
					} else {
						analogueOutputBits += bits;
					}
				}
			}
			// One channel per I/O point, and only for analogue or FCU modules; the failsafe and
			// standard document builders skip modules without channels when writing defaults.
			if (runtimeModule.isAnalogue() || runtimeModule.isFcu()) {
				runtimeModule.getChannels().add(createChannel(module, ioPoint));
			}
		}
		runtimeModule.setDigitalInputBits(digitalInputBits);
		runtimeModule.setDigitalOutputBits(digitalOutputBits);
		// Integer division turns the analogue totals into bytes: 32 bits give 4 bytes, and 12 bits
		// give 1, with the remaining 4 bits dropped.
		runtimeModule.setAnalogueInputBytes(analogueInputBits / 8);
		runtimeModule.setAnalogueOutputBytes(analogueOutputBits / 8);

		// Tests are kept only for failsafe digital modules. Each input and output takes the next
		// number from the shared counters, so if a first module has 4 inputs numbered 0 to 3, the
		// next module's first input is 4.
		if (runtimeModule.getFsst() == Fsst.FS && !runtimeModule.isAnalogue()) {
			for (com.dravera.pas.hwconfig.model.Input input : module.getInputs()) {
				Input clock = RuntimeFactory.eINSTANCE.createInput();
				clock.setNoOfInput(inputNumber++);
				// Without a test pulse, the clock is 0.
				clock.setClock(input.getTestPulse() == null ? 0 : input.getTestPulse().getValue());
				runtimeModule.getInputs().add(clock);
			}
			for (com.dravera.pas.hwconfig.model.Output output : module.getOutputs()) {
				Output tests = RuntimeFactory.eINSTANCE.createOutput();
				tests.setNoOfOutput(outputNumber++);
				tests.setDeactivationTest(output.isOffTest());
				tests.setActivationTest(output.isOnTest());
				runtimeModule.getOutputs().add(tests);
			}
		}
		return runtimeModule;
	}

	/** The defaults of an analogue channel, as the module kind's switches give them. */
	private IORuntimeChannel createChannel(IOModule module, IOPoint ioPoint) {
		// Status, input and control defaults come from three switches that dispatch on the module
		// for this I/O point; a null switch result adds nothing through addAll.
		IORuntimeChannel channel = RuntimeFactory.eINSTANCE.createIORuntimeChannel();
		addAll(channel.getStatus(), new AnalogStatusSwitch(ioPoint).doSwitch(module));
		addAll(channel.getPii(), new AnalogPIISwitch(ioPoint).doSwitch(module));
		addAll(channel.getControl(), new AnalogControlSwitch(ioPoint).doSwitch(module));
		// Output data are numbered from 0 across all structures of the point, not per structure,
		// so two structures with two output variables each give numbers 0 to 3. Each entry is
		// initialised for its variable's datatype name.
		int index = 0;
		for (Structure structure : ioPoint.getStructures()) {
			if (structure.getProcessImageAny() == null) {
				continue;
			}
			for (HwconfigIMVariable variable : structure.getProcessImageAny().getPio()) {
				AnalogueDataUnion data = RuntimeFactory.eINSTANCE.createAnalogueDataUnion();
				data.setU8NoOfData(index++);
				HwconfigRuntimeBasicTypesUtil.initialiseCorrectType(data,
						DatatypeUtilities.getStringForDatatype(variable.getDatatype()));
				channel.getPio().add(data);
			}
		}
		return channel;
	}

	/**
	 * A null list leaves the target unchanged.
	 */
	private static void addAll(EList<AnalogueDataUnion> target, List<AnalogueDataUnion> values) {
		if (values != null) {
			target.addAll(values);
		}
	}

	/**
	 * The production of the modules' inputs and the consumption of their outputs of one kind
	 * (failsafe or standard): one element per variable of their process images, named by its
	 * module slot and position, at the variable's logical address, exchanged every cycle of the
	 * task (cycle multiplier 1). A flow without elements is left out.
	 */
	private void addDataFlows(IPasProject project, String projectName, IOSystemEntity entity,
			HardwareDevice hardwareDevice, Task task, Fsst fsst) {
		// Both nodes carry the kind and a name derived from project, entity and kind.
		Production production = ModelFactory.eINSTANCE.createProduction();
		production.setFsst(fsst);
		production.setProductionName(HwconfigRuntimeNamingUtil.getProductionName(projectName, entity, fsst));
		production.setConsistencyRangeName(HwconfigRuntimeNamingUtil.getConsistencyRangeName(fsst));
		production.setValidTime(MAX_VALID_TIME);
		Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
		consumption.setFsst(fsst);
		consumption.setConsumptionName(HwconfigRuntimeNamingUtil.getConsumptionName(projectName, entity, fsst));

		// Only modules with metadata whose failsafe flag matches the requested kind are walked, so
		// a module without metadata belongs to no data flow even though it got a runtime module.
		for (Module module : hardwareDevice.getLogicalModules()) {
			if (!(module instanceof IOModule) || module.getMetaData() == null
					|| HwconfigRuntimeGeneralUtil.isFailsafe(module.getMetaData().getModuleType()) != (fsst == Fsst.FS)) {
				continue;
			}
			// The position counter is shared by inputs and outputs and restarts with each module.
			// A point with two input variables and one output variable gives positions 0 and 1 to
			// the production elements and 2 to the consumption element.
			int position = 0;
			for (IOPoint ioPoint : HwconfigModelUtils.getIOPoints(module)) {
				for (Structure structure : ioPoint.getStructures()) {
					if (structure.getProcessImageAny() == null) {
						continue;
					}
					for (HwconfigIMVariable variable : structure.getProcessImageAny().getPii()) {
						addElement(project, projectName, entity, production, module, variable, "i", position++, fsst); //$NON-NLS-1$
					}
					for (HwconfigIMVariable variable : structure.getProcessImageAny().getPio()) {
						addElement(project, projectName, entity, consumption, module, variable, "o", position++, fsst); //$NON-NLS-1$
					}
				}
			}
		}
		// An empty node is neither scheduled nor attached, so a device without standard modules
		// gets a standard task without flows.
		if (!production.getElements().isEmpty()) {
			production.setSchedulingParticipant(true);
			production.setMinCycleMutiplier(1);
			production.setMaxCycleMultiplier(1);
			production.getParentTasks().add(task);
			task.getProductions().add(production);
		}
		if (!consumption.getElements().isEmpty()) {
			consumption.setSchedulingParticipant(true);
			consumption.setMinCycleMutiplier(1);
			consumption.setMaxCycleMultiplier(1);
			consumption.getParentTasks().add(task);
			task.getConsumptions().add(consumption);
			// The link between production and consumption is recorded on both sides, and only when
			// both have elements.
			if (!production.getElements().isEmpty()) {
				production.getDependees().add(consumption);
				consumption.getDependents().add(production);
			}
		}
	}

	/**
	 * The element's index is its place in the node's list, read after adding it. It therefore
	 * counts on across modules within one node, while the position used in the name restarts per
	 * module.
	 */
	private void addElement(IPasProject project, String projectName, IOSystemEntity entity, DataFlowNode node,
			Module module, HwconfigIMVariable variable, String direction, int position, Fsst fsst) {
		Element element = ModelFactory.eINSTANCE.createElement();
		String type = DatatypeUtilities.getStringForDatatype(variable.getDatatype());
		element.setElementName(HwconfigRuntimeNamingUtil.getElementName(projectName, entity, node, module.getSlotNumber(),
				direction, position));
		element.setType(type);
		element.setFsst(fsst);
		element.setParentDataFlowNode(node);
		element.setElementIMVariable(variable);
		// A variable without a link gets no logical address, but the element is still added.
		Link link = GetLinkForIMInterfaceService.getInstance().getLink(project, variable);
		if (link != null) {
			element.setLogicalAddress(link.toString());
		}
		element.setDefinesOffset(false);
		element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
		node.getElements().add(element);
		element.setIndex(node.getElements().indexOf(element));
	}
}
