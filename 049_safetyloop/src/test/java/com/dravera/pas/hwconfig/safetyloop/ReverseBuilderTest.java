/*
 * Builds one device and its module bus entity in code, has the document builders write the three
 * documents for that entity, and feeds them to ReverseBuilder to fill a fresh device with the same
 * name and channel count. RTcompare then checks the built device against each read-back device.
 * The entity is edited in place between rounds, so each later set of documents comes from the
 * changed entity, while the built device still refers to that same entity object.
 */
package com.dravera.pas.hwconfig.safetyloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder.HardwareRuntimeBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusAdressDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioConfigMbusFsDocBuilder;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs.RioGenericRuntimeConfDocumentBuilder;
import com.dravera.pas.hwconfig.runtime.model.IORuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The module bus part of the safety loop: the generic, failsafe and address documents that the
 * build writes for the module bus entity of PLC_A (a failsafe output module in slot 1, a failsafe
 * input module in slot 2, then the other way round) are read back into a module bus entity of the
 * shadow device, which holds the failsafe production the data broker compares and matches the
 * entity as built; a changed input clock stops the loop.
 */
public class ReverseBuilderTest {

	@Test
	public void theModuleBusDocumentsReadBackAndCompareWithTheBuiltEntity() throws Exception {
		// The reference device for every RTcompare below; it owns the entity, so it sees each
		// later edit of that entity.
		PilzDevice built = device();
		IOSystemEntity entity = entity(built);
		ArrayList<SSPDocumentType> documents = documents(entity);
		ReverseBuilder builder = new ReverseBuilder();

		// Holds no entity until transformXMLtoRuntime adds the one read from the documents.
		PilzDevice readBack = device();
		builder.transformXMLtoRuntime(null, documents, readBack);
		// The read-back entity's first task must hold exactly one production, the failsafe one the
		// built entity carries; the built standard task has none.
		Task task = readBack.getSystemEntity(IOSystemEntity.class).getTasks().get(0);
		assertEquals(1, task.getProductions().size());
		assertEquals("prj::p.entity:plc_a.mymbus.production:fs", task.getProductions().get(0).getProductionName());
		assertEquals(Fsst.FS, task.getProductions().get(0).getFsst());
		assertTrue(builder.RTcompare(null, built, readBack));
		assertFalse(builder.getCrc(null, readBack).isZeroed());
		// the input module in slot 1: its documents compare equal too
		entity.getModules().move(1, 0);
		PilzDevice inputFirst = device();
		builder.transformXMLtoRuntime(null, documents(entity), inputFirst);
		assertTrue(builder.RTcompare(null, built, inputFirst));

		// the documents of a module whose input runs on another clock: the loop stops
		entity.getModules().get(0).getInputs().get(0).setClock(2);
		PilzDevice changed = device();
		builder.transformXMLtoRuntime(null, documents(entity), changed);
		// Reset to 1 before the compare so the built device, which shares this entity, keeps clock
		// 1 against the read-back clock 2; without the reset both sides would carry clock 2.
		entity.getModules().get(0).getInputs().get(0).setClock(1);
		// RTcompare reports a mismatch by throwing SafetyLoopException, so reaching fail means the
		// changed clock went unnoticed; the message must also name the device.
		try {
			builder.RTcompare(null, built, changed);
			fail("a changed input clock passed the safety loop");
		} catch (SafetyLoopException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("PLC_A"));
		}
	}

	/**
	 * Every round makes its devices with this helper, so name and channel count always match
	 * between built and read-back devices.
	 */
	private static PilzDevice device() {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PLC_A");
		device.setNumberOfChannels(2);
		return device;
	}

	/** The module bus entity as the build makes it: a standard and a failsafe task, a PSSu E F 4DO 0.5 and a PSSu E F 4DI. */
	private static IOSystemEntity entity(PilzDevice device) {
		IOSystemEntity entity = RuntimeFactory.eINSTANCE.createIOSystemEntity();
		entity.setParentDevice(device);
		entity.setEntityName(SystemEntityNames.MODULEBUS_ENTITY);
		entity.setInstanceName(HardwareRuntimeBuilder.INSTANCE_NAME);
		entity.setNumberOfChannelsEntityRunsOn(2);
		device.getSystemEntities().add(entity);
		Task stTask = task(entity, Fsst.ST);
		Task fsTask = task(entity, Fsst.FS);
		// The standard task stays empty; only the failsafe task receives a production below.
		assertTrue(stTask.getProductions().isEmpty());

		// Slot 1 holds the output module with four digital output bits and one output; slot 2
		// holds the input module with four digital input bits and one input on clock 1.
		IORuntimeModule outputModule = module(entity, 1, 3586, "312210");
		outputModule.setDigitalOutputBits(4);
		outputModule.getOutputs().add(RuntimeFactory.eINSTANCE.createOutput());
		IORuntimeModule module = module(entity, 2, 3585, "312200");
		module.setDigitalInputBits(4);
		Input input = RuntimeFactory.eINSTANCE.createInput();
		input.setClock(1);
		module.getInputs().add(input);

		// The production is linked both ways, to fsTask through getParentTasks and from fsTask
		// through getProductions, and carries one failsafe SAFEBOOL element whose name addresses
		// input 0 of module 2.
		Production production = ModelFactory.eINSTANCE.createProduction();
		production.setFsst(Fsst.FS);
		production.setProductionName("prj::p.entity:plc_a.mymbus.production:fs");
		production.setValidTime(0xffffffffL);
		Element element = ModelFactory.eINSTANCE.createElement();
		element.setElementName("prj::p.address:plc_a.mymbus.production:fs.module:2.i:0");
		element.setType("SAFEBOOL");
		element.setFsst(Fsst.FS);
		element.setInvalidityReaction(InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO);
		production.getElements().add(element);
		production.getParentTasks().add(fsTask);
		fsTask.getProductions().add(production);
		return entity;
	}

	private static IORuntimeModule module(IOSystemEntity entity, int slot, int moduleNumber, String orderNumber) {
		IORuntimeModule module = RuntimeFactory.eINSTANCE.createIORuntimeModule();
		module.setSlotNumber(slot);
		module.setModuleNumber(moduleNumber);
		module.setOrderNumber(orderNumber);
		module.setFsst(Fsst.FS);
		entity.getModules().add(module);
		return module;
	}

	private static Task task(IOSystemEntity entity, Fsst fsst) {
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setParentEntity(entity);
		task.setFsst(fsst);
		task.setCycleTime(10000);
		entity.getTasks().add(task);
		return task;
	}

	/** The module bus documents that the build writes for the entity. */
	private static ArrayList<SSPDocumentType> documents(IOSystemEntity entity) {
		// Each document is built from the same entity with the same trailing arguments "p" and
		// "1.0"; the address document comes from createSSPDocumentTypeMixed rather than
		// createSSPDocumentType.
		ArrayList<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
		documents.add(new RioGenericRuntimeConfDocumentBuilder()
				.createSSPDocumentType("ssp.platform.sw_domain::rio.generic.config.v1", entity, "p", "1.0"));
		documents.add(new RioConfigMbusFsDocBuilder()
				.createSSPDocumentType("ssp.platform.sw_domain::rio.mbus.fs.config.v1", entity, "p", "1.0"));
		documents.add(new RioConfigMbusAdressDocumentBuilder()
				.createSSPDocumentTypeMixed("ssp.platform.sw_domain::rio.mbus.adr.config.v1", entity, "p", "1.0"));
		return documents;
	}
}
