/*
 * Reads a device's module bus documents back into a module bus entity on the shadow device, then
 * checks it against what the build made and what the project configures. transformXMLtoRuntime
 * builds that entity from the generic document's failsafe flows, then the address document's
 * module numbers, then the failsafe document's sizes, clocks and tests. dump turns an entity's
 * safety relevant content into text: RTcompare requires equal texts for the built and read-back
 * entities, and getCrc hashes the read-back text into the checksum. EngCompare separately checks
 * the read-back module numbers, slot by slot, against the I/O modules of the device's hardware
 * configuration.
 */
package com.dravera.pas.hwconfig.safetyloop;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder.HardwareRuntimeBuilder;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildInterface;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.rio.config.mbus.adress.RIOMBUSADRESSCONTENT;
import com.dravera.ssp.xmlmodel.rio.config.mbus.fs.RIOMBUSFSCONTENT;
import com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * The module bus part of the safety loop: the module bus documents of a device (its generic
 * configuration with the flows, its failsafe configuration and its address configuration) are
 * read back into a module bus entity of the shadow device, whose failsafe part must equal that of
 * the entity the build made from the hardware configuration, and whose modules must be those of
 * the hardware configuration. The failsafe part gives the module bus's checksum.
 */
public class ReverseBuilder implements IReverseBuildInterface {

	/**
	 * All three types are compared without regard to case by isType.
	 */
	private static final String GENERIC_DOC_TYPE = "ssp.platform.sw_domain::rio.generic.config.v1"; //$NON-NLS-1$

	private static final String FS_DOC_TYPE = "ssp.platform.sw_domain::rio.mbus.fs.config.v1"; //$NON-NLS-1$

	private static final String ADR_DOC_TYPE = "ssp.platform.sw_domain::rio.mbus.adr.config.v1"; //$NON-NLS-1$

	/**
	 * Runs three passes in a fixed order. The generic document comes first, since it makes the
	 * entity, and the address document next, since it makes the modules. The failsafe document
	 * comes last, since it puts its values on the first failsafe module; if that module did not
	 * exist yet, a new module with number 0 would take its place.
	 */
	@Override
	public void transformXMLtoRuntime(BuildContext<?> buildContext, ArrayList<SSPDocumentType> docs,
			PilzDevice shadowDevice) throws SafetyLoopException {
		// the module bus documents are named after the entity: "prj::p.config_doc_rts:plc_a.mymbus" (+ ".fs" ...)
		String genericName = ":" + (shadowDevice.getDeviceName() + "." + HardwareRuntimeBuilder.INSTANCE_NAME).toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
		IOSystemEntity entity = null;
		for (SSPDocumentType doc : docs) {
			String name = doc.getDocumentHeader().getDocumentName();
			if (isType(doc, GENERIC_DOC_TYPE) && name.endsWith(genericName)) {
				entity = createEntity(shadowDevice);
				readDataFlow(entity, ((RioGenericConfiguration) content(doc)).getDataFlow());
			}
		}
		// Without a matching generic document the shadow device gets no entity, and the address
		// and failsafe documents are not read.
		if (entity == null) {
			return;
		}
		for (SSPDocumentType doc : docs) {
			String name = doc.getDocumentHeader().getDocumentName();
			// The address and failsafe documents carry the entity's name plus .adr or .fs.
			if (isType(doc, ADR_DOC_TYPE) && name.endsWith(genericName + ".adr")) { //$NON-NLS-1$
				readModules(entity, (RIOMBUSADRESSCONTENT) content(doc));
			}
		}
		for (SSPDocumentType doc : docs) {
			String name = doc.getDocumentHeader().getDocumentName();
			if (isType(doc, FS_DOC_TYPE) && name.endsWith(genericName + ".fs")) { //$NON-NLS-1$
				readFailsafeConfiguration(entity, (RIOMBUSFSCONTENT) content(doc));
			}
		}
	}

	private static boolean isType(SSPDocumentType doc, String type) {
		// The expected type is on the left, and case alone never makes a document type differ.
		return type.equalsIgnoreCase(doc.getDocumentHeader().getDocumentType().getSSPIDName());
	}

	/**
	 * Returned untyped; each caller casts it to the content class its document type implies.
	 */
	private static Object content(SSPDocumentType doc) {
		return doc.getDocumentContent().getDocumentContentAny().getAny();
	}

	/**
	 * Only a failsafe task is made, because dump writes no flow that is not FS; the build's
	 * standard task therefore needs no counterpart.
	 */
	private IOSystemEntity createEntity(PilzDevice shadowDevice) {
		IOSystemEntity entity = RuntimeFactory.eINSTANCE.createIOSystemEntity();
		entity.setEntityName(SystemEntityNames.MODULEBUS_ENTITY);
		entity.setInstanceName(HardwareRuntimeBuilder.INSTANCE_NAME);
		entity.setParentDevice(shadowDevice);
		// The entity is linked to the shadow device from both sides.
		shadowDevice.getSystemEntities().add(entity);
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setParentEntity(entity);
		task.setFsst(Fsst.FS);
		task.setTaskName(entity.getEntityName() + ".fs"); //$NON-NLS-1$
		entity.getTasks().add(task);
		return entity;
	}

	/** The failsafe productions and consumptions of the generic configuration, with their elements. */
	private void readDataFlow(IOSystemEntity entity, SSPDataflowBlockDC dataFlow) {
		// Index 0 is the failsafe task that createEntity made, and it is the only task.
		Task task = entity.getTasks().get(0);
		for (SSPProductionDC productionDC : dataFlow.getProductionList().getProduction()) {
			// Flows marked anything other than fs are skipped, so only the failsafe data flow is
			// read back.
			if (Fsst.FS != fsst(productionDC.getFsst())) {
				continue;
			}
			Production production = ModelFactory.eINSTANCE.createProduction();
			production.setFsst(Fsst.FS);
			production.setProductionName(productionDC.getTProductionID().getSSPIDName().getValue());
			production.setValidTime(productionDC.getDefaultValidTime().getValue());
			for (SSPProductionDC.ListOfElements.Element elementDC : productionDC.getListOfElements().getElement()) {
				// The type is the enum constant's name, and dump later strips a leading SAFE from
				// it.
				addElement(production, elementDC.getName().getValue(), elementDC.getType().getValue().name(),
						elementDC.getIndex().getValue(), elementDC.getFsst());
			}
			// Each flow is linked to its task from both sides.
			production.getParentTasks().add(task);
			task.getProductions().add(production);
		}
		for (SSPConsumptionDC consumptionDC : dataFlow.getConsumptionList().getConsumption()) {
			if (Fsst.FS != fsst(consumptionDC.getFsst())) {
				continue;
			}
			Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
			consumption.setFsst(Fsst.FS);
			consumption.setConsumptionName(consumptionDC.getTConsumptionID().getSSPIDName().getValue());
			for (SSPConsumptionDC.ListOfElements.Element elementDC : consumptionDC.getListOfElements().getElement()) {
				addElement(consumption, elementDC.getName().getValue(), elementDC.getType().getValue().name(),
						elementDC.getIndex().getValue(), elementDC.getFsst());
			}
			consumption.getParentTasks().add(task);
			task.getConsumptions().add(consumption);
		}
	}

	private static Fsst fsst(String value) {
		// Looked up by the lowercased name, so "FS" and "fs" in a document give the same literal.
		return Fsst.getByName(value.toLowerCase());
	}

	private void addElement(DataFlowNode node, String name, String type, long index, String fsst) {
		Element element = ModelFactory.eINSTANCE.createElement();
		element.setElementName(name);
		element.setType(type);
		// The document's index is a long; the cast keeps only its low 32 bits.
		element.setIndex((int) index);
		element.setFsst(fsst(fsst));
		element.setParentDataFlowNode(node);
		node.getElements().add(element);
	}

	/** The modules the module bus expects, slot after slot, by their module numbers. */
	private void readModules(IOSystemEntity entity, RIOMBUSADRESSCONTENT content) {
		for (INT16UFS moduleNumber : content.getAu16ReferenceModuleNumber()) {
			IORuntimeModule module = RuntimeFactory.eINSTANCE.createIORuntimeModule();
			// Slots count from 1 in document order, so the third number read gets slot 3.
			module.setSlotNumber(entity.getModules().size() + 1);
			module.setModuleNumber(moduleNumber.getValue());
			// The failsafe or standard marking comes from the module number alone; dump adds up
			// sizes only over FS modules.
			module.setFsst(HwconfigDeviceIDUtils.isFSModule(moduleNumber.getValue()) ? Fsst.FS : Fsst.ST);
			entity.getModules().add(module);
		}
	}

	/**
	 * The failsafe process image sizes, input clocks and output tests of the module bus. The
	 * document gives them for the whole module bus, so they are kept on its first failsafe module.
	 */
	private void readFailsafeConfiguration(IOSystemEntity entity, RIOMBUSFSCONTENT content) {
		IORuntimeModule holder = null;
		for (IORuntimeModule module : entity.getModules()) {
			if (module.getFsst() == Fsst.FS) {
				holder = module;
				break;
			}
		}
		// If no failsafe module was read, a new FS module is appended as the holder. Its module
		// number stays 0, so dump and EngCompare list no slot for it.
		if (holder == null) {
			holder = RuntimeFactory.eINSTANCE.createIORuntimeModule();
			holder.setFsst(Fsst.FS);
			entity.getModules().add(holder);
		}
		// Turns bytes back into bits. 1 byte gives 8 bits, which dump rounds to (8 + 7) / 8 = 1
		// byte, the same result a built total of 2 bits gives with (2 + 7) / 8 = 1.
		holder.setDigitalInputBits(content.getU8NoInputBytes().getValue() * 8);
		holder.setDigitalOutputBits(content.getU8NoOutputBytes().getValue() * 8);
		// The PVM produce bytes are counted as analogue input bytes, so the comparison sees only
		// their sum.
		holder.setAnalogueInputBytes(content.getU16NoAnalogueInputBytes().getValue() + content.getU16NoPvmProduceBytes().getValue());
		holder.setAnalogueOutputBytes(content.getU16NoAnalogueOutputBytes().getValue());
		// Clocks and tests are appended in document order, and dump writes them in the same order.
		for (com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Input clock : content.getTInputClockPulse().getTInput()) {
			Input input = RuntimeFactory.eINSTANCE.createInput();
			input.setNoOfInput(clock.getU8NoOfInput().getValue());
			input.setClock(clock.getU8Clock().getValue());
			holder.getInputs().add(input);
		}
		for (com.dravera.ssp.xmlmodel.rio.config.mbus.fs.Output test : content.getTOutputTests().getTOutput()) {
			Output output = RuntimeFactory.eINSTANCE.createOutput();
			output.setNoOfOutput(test.getU8NoOfOutput().getValue());
			// Any non-zero byte counts as a set test.
			output.setDeactivationTest(test.getBoDeactivationTest().getValue() != 0);
			output.setActivationTest(test.getBoActivationTest().getValue() != 0);
			holder.getOutputs().add(output);
		}
	}

	/**
	 * The safety relevant part of a module bus entity as text: its failsafe flows with their
	 * elements, the module numbers of its slots and, over its failsafe modules, the sizes of the
	 * failsafe process image, the input clocks and then the output tests (the failsafe document
	 * lists each for the whole module bus). Empty without an entity.
	 */
	static String dump(IOSystemEntity entity) {
		StringBuilder text = new StringBuilder();
		// Null gives the empty text, which RTcompare then compares against the built entity's
		// text.
		if (entity == null) {
			return ""; //$NON-NLS-1$
		}
		// The text lists flows first, task by task, then one line per numbered module, then the
		// summed sizes, then all clocks, then all tests.
		for (Task task : entity.getTasks()) {
			for (Production production : task.getProductions()) {
				dumpFlow(text, "production", production); //$NON-NLS-1$
			}
			for (Consumption consumption : task.getConsumptions()) {
				dumpFlow(text, "consumption", consumption); //$NON-NLS-1$
			}
		}
		int inputBits = 0;
		int outputBits = 0;
		int analogueInputBytes = 0;
		int analogueOutputBytes = 0;
		StringBuilder clocks = new StringBuilder();
		StringBuilder tests = new StringBuilder();
		for (IORuntimeModule module : entity.getModules()) {
			// A module number of 0, as on a holder module made in readFailsafeConfiguration, gets
			// no module line.
			if (module.getModuleNumber() != 0) {
				text.append("module ").append(module.getModuleNumber()).append('\n'); //$NON-NLS-1$
			}
			// Standard modules add only their module line.
			if (module.getFsst() != Fsst.FS) {
				continue;
			}
			inputBits += module.getDigitalInputBits();
			outputBits += module.getDigitalOutputBits();
			analogueInputBytes += module.getAnalogueInputBytes();
			analogueOutputBytes += module.getAnalogueOutputBytes();
			for (Input input : module.getInputs()) {
				clocks.append("input ").append(input.getNoOfInput()).append(" clock ").append(input.getClock()).append('\n'); //$NON-NLS-1$ //$NON-NLS-2$
			}
			for (Output output : module.getOutputs()) {
				tests.append("output ").append(output.getNoOfOutput()).append(" off test ").append(output.isDeactivationTest()) //$NON-NLS-1$ //$NON-NLS-2$
						.append(" on test ").append(output.isActivationTest()).append('\n'); //$NON-NLS-1$
			}
		}
		// Bits are rounded up to whole bytes, so 9 bits give (9 + 7) / 8 = 2.
		text.append("fs input bytes ").append((inputBits + 7) / 8).append(" output bytes ").append((outputBits + 7) / 8) //$NON-NLS-1$ //$NON-NLS-2$
				.append(" analogue input bytes ").append(analogueInputBytes).append(" analogue output bytes ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(analogueOutputBytes).append('\n').append(clocks).append(tests);
		return text.toString();
	}

	private static void dumpFlow(StringBuilder text, String kind, DataFlowNode node) {
		if (node.getFsst() != Fsst.FS) {
			return;
		}
		// The kind string decides the cast, so "production" must only be passed with a Production.
		String name = kind.equals("production") ? ((Production) node).getProductionName() : ((Consumption) node).getConsumptionName(); //$NON-NLS-1$
		// Names and element names are lowercased, so case alone never makes the built and
		// read-back texts differ.
		text.append(kind).append(' ').append(name.toLowerCase()).append('\n');
		for (Element element : node.getElements()) {
			// The type passes through plainType before getSSPDataType, so SAFEBOOL and BOOL both
			// enter as BOOL.
			text.append("  element ").append(element.getIndex()).append(' ').append(element.getElementName().toLowerCase()) //$NON-NLS-1$
					.append(' ').append(DatatypeUtilities.getSSPDataType(plainType(element.getType()))).append('\n');
		}
	}

	/** The type without SAFE: the documents tell a safe element by its fsst. */
	private static String plainType(String type) {
		// Drops the first four characters: SAFEINT gives INT, while INT stays as it is.
		return type.startsWith("SAFE") ? type.substring(4) : type; //$NON-NLS-1$
	}

	/** The first four bytes of the MD5 of the shadow module bus's safety relevant part. */
	@Override
	public FSChecksums getCrc(BuildContext<?> buildContext, PilzDevice shadowDevice) {
		IOSystemEntity entity = shadowDevice.getSystemEntity(IOSystemEntity.class);
		// No entity means no module bus, so the fixed zeroed checksums are returned.
		if (entity == null) {
			return FSChecksums.ZEROED_IMMUTABLE;
		}
		try {
			// MD5 is one of the digests every Java platform must provide, so the exception below
			// is not expected in practice.
			byte[] md5 = MessageDigest.getInstance("MD5").digest(dump(entity).getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
			// ByteBuffer reads big-endian by default, so the first digest byte becomes the top
			// byte of the int.
			return new FSChecksums(ByteBuffer.wrap(md5, 0, 4).getInt(), 0);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Compares the dump texts of the built and the read-back entity; it either returns true or
	 * throws, never returning false.
	 */
	@Override
	public boolean RTcompare(BuildContext<?> buildContext, PilzDevice originalDevice, PilzDevice shadowDevice)
			throws SafetyLoopException {
		IOSystemEntity original = originalDevice.getSystemEntity(IOSystemEntity.class);
		// A device the build gave no module bus entity has nothing to compare.
		if (original == null) {
			return true;
		}
		String built = dump(original);
		// A missing shadow device or entity dumps as empty text, which never equals the built
		// text, since that always holds the sizes line.
		String readBack = dump(shadowDevice == null ? null : shadowDevice.getSystemEntity(IOSystemEntity.class));
		if (!built.equals(readBack)) {
			String message = "Module bus safety comparison failed for device " + originalDevice.getDeviceName(); //$NON-NLS-1$
			// Both texts go to the log before the throw, so a mismatch can be traced line by line.
			PlatformCorePlugin.getLogger(ReverseBuilder.class).error(message + ":\nBuilt:\n" + built + "\nRead back:\n" + readBack); //$NON-NLS-1$ //$NON-NLS-2$
			throw new SafetyLoopException(message);
		}
		return true;
	}

	/** The module bus is compared on the runtime model; the shadow project gets no hardware configuration. */
	@Override
	public void transformRuntimeToEng(BuildContext<?> buildContext, PilzDevice shadowDevice, Project shadowProject) {
	}

	/**
	 * The modules read back from the module bus documents are those of the device's hardware
	 * configuration in the project, slot after slot, by their catalogue identifiers (the module
	 * numbers read back give theirs through the catalogue).
	 */
	@Override
	public void EngCompare(BuildContext<?> buildContext, Project shadowProject, PilzDevice originalDevice,
			PilzDevice shadowDevice) throws SafetyLoopException {
		// Nothing was read back, so there are no modules to check.
		IOSystemEntity readBack = shadowDevice.getSystemEntity(IOSystemEntity.class);
		if (readBack == null) {
			return;
		}
		HardwareDevice hardwareDevice = null;
		// The hardware configuration comes from the build's own project, not from the shadow
		// project, which gets none.
		Project project = buildContext.getProject().getModel();
		for (ChildSideOfReference each : DeviceModelUtils.getDevicesFromProject(project)) {
			Device device = (Device) each;
			// Device names are matched without regard to case.
			if (device.getName().equalsIgnoreCase(originalDevice.getDeviceName())) {
				hardwareDevice = DeviceServiceUtils.getConfigurationOnDevice(device, HardwareDevice.class);
			}
		}
		if (hardwareDevice == null) {
			// A read-back module bus with no configuration to match is an error, not a pass.
			throw new SafetyLoopException("No hardware configuration found for " + originalDevice.getDeviceName()); //$NON-NLS-1$
		}
		// The same switch maps the configured modules and the read-back numbers, so both lists
		// come out in one form.
		HwconfigIdModuleSwitch ids = new HwconfigIdModuleSwitch();
		StringBuilder configured = new StringBuilder();
		for (Module module : hardwareDevice.getLogicalModules()) {
			// Only I/O modules count, so the head module is not listed.
			if (module instanceof IOModule) {
				configured.append(ids.doSwitch(module)).append('\n');
			}
		}
		StringBuilder read = new StringBuilder();
		for (IORuntimeModule module : readBack.getModules()) {
			// Number 0 marks a holder module made when no failsafe module was read; it has no slot
			// to compare.
			if (module.getModuleNumber() != 0) {
				read.append(ids.doSwitch(module.getModuleNumber())).append('\n');
			}
		}
		// Order matters: the same modules in different slots fail the check.
		if (!configured.toString().equals(read.toString())) {
			throw new SafetyLoopException("Module bus modules of device " + originalDevice.getDeviceName() //$NON-NLS-1$
					+ " differ from its hardware configuration: " + configured.toString().trim().replace('\n', ',') //$NON-NLS-1$
					+ " vs " + read.toString().trim().replace('\n', ',')); //$NON-NLS-1$
		}
	}
}
