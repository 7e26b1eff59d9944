/*
 * Round-trips one linked object graph through an XMI file and checks that attributes and cross
 * references survive. The objects come from four factories and are linked in memory, then listed
 * as roots of one resource and saved. A second, separate resource set loads the file, so every
 * assertSame compares loaded objects with each other, never with the originals. The last checks
 * walk from the consumed element through its connection strategy to the produced element.
 */
package com.dravera.pas.sspbuildsystem.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSFactory;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

import java.io.File;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds the runtime model of a small network build (one device with an end point entity whose
 * task consumes what it produces, a data broker mapping the two, the document distribution list,
 * the device manager with its groups, the project server with a binary document description)
 * and saves it as XMI; after loading it back, the default connection strategy of the consumed
 * element finds the produced element through the loaded data broker.
 */
public class RuntimeModelXmiTest {

	/**
	 * JUnit creates a fresh directory for each test and deletes it afterwards, so the XMI file
	 * never outlives the run.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void runtimeAndDataBrokerModelsSaveToXmiAndLoadBack() throws Exception {
		ModelFactory factory = ModelFactory.eINSTANCE;
		DBFactory dbFactory = DBFactory.eINSTANCE;

		NetworkRuntime runtime = factory.createNetworkRuntime();
		runtime.setBaseCycleTime(5000);
		runtime.setProjectBuildTime(BigInteger.valueOf(1_700_000_000_000L));
		PilzDevice device = factory.createPilzDevice();
		device.setDeviceName("Controller1");
		device.setIpAddress("192.0.2.10");
		device.setSafeID(17);
		device.setSafetyNetpOptimisation(SafetyNetpOptimisationType.LOWER_LOAD);
		SntpConfiguration sntp = factory.createSntpConfiguration();
		sntp.setSntpClientEnabled(1);
		device.setSntpConfiguration(sntp);
		PilzRTFirmwareInformation firmware = factory.createPilzRTFirmwareInformation();
		firmware.setFirwareVersion("2.1.0");
		device.setFirmwareInformation(firmware);
		// Both ends of the device-runtime link are set by hand, so the test does not depend on
		// either setter updating the other; the parent check after loading covers this reference.
		device.setParentNetworkRuntime(runtime);
		runtime.getDevices().add(device);
		DocumentDistributionList ddl = factory.createDocumentDistributionList();
		DDLStep step = factory.createDDLStep();
		// The step only refers to the device, so after loading it must resolve to the same device
		// object that the runtime lists.
		step.getDevices().add(device);
		ddl.getSteps().add(step);
		runtime.setDocumentDistributionList(ddl);

		SSPEndPointSystemEntity entity = factory.createSSPEndPointSystemEntity();
		entity.setEntityName("Logic");
		entity.setSystemEntityType(SystemEntityType.FSST);
		entity.setParentDevice(device);
		ILNSService lns = factory.createILNSService();
		lns.setConfigID("lns-1");
		entity.getServices().add(lns);
		DeviceApplication application = factory.createDeviceApplication();
		ChannelInformation channel = factory.createChannelInformation();
		// Channel id 0 is paired with physical id CH-A, which the loaded entity is later expected
		// to return for getPhysicalId(0).
		channel.setChannelId(0);
		channel.setPhysicalId("CH-A");
		application.getChannelInformation().add(channel);
		entity.setDeviceApplication(application);
		device.getSystemEntities().add(entity);

		Task task = factory.createTask();
		task.setTaskName("Main");
		task.setFsst(Fsst.FS);
		task.setParentEntity(entity);
		entity.getTasks().add(task);
		Production production = factory.createProduction();
		production.setProductionName("Out");
		Element produced = factory.createElement();
		produced.setElementName("Start");
		produced.setFsst(Fsst.FS);
		produced.setParentDataFlowNode(production);
		production.getElements().add(produced);
		Consumption consumption = factory.createConsumption();
		consumption.setConsumptionName("In");
		consumption.getParentTasks().add(task);
		Element consumed = factory.createElement();
		consumed.setElementName("StartIn");
		consumed.setInvalidityReaction(InvalidityReaction.WORK_WITH_DEFAULT_VALUE);
		consumed.setParentDataFlowNode(consumption);
		DefaultElementConnectionStrategy strategy = factory.createDefaultElementConnectionStrategy();
		consumed.setElementConnectionStrategy(strategy);
		// The strategy is given its source element explicitly; after loading it must point back to
		// the loaded consumed element.
		strategy.setSourceElement(consumed);
		consumption.getElements().add(consumed);
		task.getProductions().add(production);
		task.getConsumptions().add(consumption);

		DataBroker broker = dbFactory.createDataBroker();
		broker.setEntityName("DataBroker");
		broker.setParentDevice(device);
		// The broker lists the same consumption and production the task owns, so the loaded broker
		// and task must share these objects.
		broker.getConsumptions().add(consumption);
		broker.getProductions().add(production);
		ConsumptionProductionDependency dependency = dbFactory.createConsumptionProductionDependency();
		dependency.setConsumption(consumption);
		dependency.getProductions().add(production);
		broker.getConsumptionProductionDependencies().add(dependency);
		ConsumptionMapping mapping = dbFactory.createConsumptionMapping();
		mapping.setConsumption(consumption);
		ConsumptionMappingElement mappingElement = dbFactory.createConsumptionMappingElement();
		// Index 0 is the only element of the consumption, StartIn, and the production element
		// index 0 below is Start; this pairing is the path the connection strategy is expected to
		// follow.
		mappingElement.setConsumptionElementIndex(0);
		// Nothing sets the flag on the consumed element itself, yet the final assertion expects
		// that element to report true.
		mappingElement.setPartOfAgree(true);
		ConsumptionMappingElementProductionElement source = dbFactory.createConsumptionMappingElementProductionElement();
		source.setProductionElementIndex(0);
		source.setProduction(production);
		mappingElement.getProductionElements().add(source);
		mapping.getConsumptionMappingElements().add(mappingElement);
		broker.getConsumptionMappings().add(mapping);
		// The getter used after loading is cast to DataBroker, so the device's broker property is
		// declared with a more general type.
		device.setDataBroker(broker);

		DeviceManager deviceManager = DMFactory.eINSTANCE.createDeviceManager();
		deviceManager.setEntityName("DeviceManager");
		deviceManager.setParentDevice(device);
		deviceManager.setProjectKey("key-1");
		// The task list refers to the entity's task, so the loaded manager must return that same
		// loaded task.
		deviceManager.getTaskList().add(task);
		DeviceManagerGroup bootupGroup = DMFactory.eINSTANCE.createDeviceManagerGroup();
		bootupGroup.setGroupName("Bootup");
		// The order entity then broker is kept, because the loaded group is compared with a list
		// in that order.
		bootupGroup.getSystemEntities().add(entity);
		bootupGroup.getSystemEntities().add(broker);
		deviceManager.getBootupGroup().add(bootupGroup);
		DeviceManagerGroup communicationGroup = DMFactory.eINSTANCE.createDeviceManagerGroup();
		communicationGroup.setGroupName("Communication");
		communicationGroup.getSystemEntities().add(entity);
		deviceManager.getCommunicationGroup().add(communicationGroup);
		// Unlike channel, no channel id is set here, yet the loaded manager is still expected to
		// return DM-A for getPhysicalId(0).
		ChannelInformation managerChannel = factory.createChannelInformation();
		managerChannel.setPhysicalId("DM-A");
		deviceManager.getChannelInformation().add(managerChannel);
		device.setDeviceManager(deviceManager);

		ProjectServer projectServer = PSFactory.eINSTANCE.createProjectServer();
		projectServer.setEntityName("ProjectServer");
		projectServer.setParentDevice(device);
		projectServer.setProjectServerConfigDocumentName("ps_config");
		// The project server has no channel of its own and shares the entity's application, so its
		// getPhysicalId(0) is expected to return CH-A as well.
		projectServer.setDeviceApplication(application);
		DocumentDescription description = PSFactory.eINSTANCE.createDocumentDescription();
		description.setDocumentName("rpl_pou_code");
		description.setStorageType("remanent");
		// Any object is accepted here, and the loaded description is expected to return null, so
		// this value does not come back through XMI.
		description.setDocumentModel(new Object());
		DocumentDescriptionChId chId = PSFactory.eINSTANCE.createDocumentDescriptionChId();
		chId.setChannelId(1);
		chId.setFsst(Fsst.FS);
		chId.setSppIdMd5(new byte[] { 1, 2, (byte) 0xfe });
		chId.setProjectServerReferenceAlgorithm(TimeUnit.SECONDS);
		description.getSspChids().add(chId);
		projectServer.getDocumentDescriptions().add(description);
		// Added after the entity, so the project server sits at index 1 of the loaded system
		// entities, while the broker and manager are reached only through their own device
		// properties.
		device.getSystemEntities().add(projectServer);

		// The runtime model refers across its objects without containing them, so each one is
		// a root of the resource.
		URI uri = URI.createFileURI(new File(folder.getRoot(), "runtime.xmi").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		// The runtime must stay first, because loading reads contents index 0 as the runtime.
		out.getContents().addAll(List.<EObject>of(runtime, device, ddl, step, firmware, entity, application, channel,
				task, production, produced, consumption, consumed, broker, managerChannel, deviceManager, projectServer,
				description));
		// No save options are passed, so the resource's defaults apply.
		out.save(null);

		// A new resource set makes the file the only source of the loaded objects, with no link to
		// the objects built above.
		Resource in = newResourceSet().getResource(uri, true);
		NetworkRuntime loadedRuntime = (NetworkRuntime) in.getContents().get(0);
		assertEquals(5000, loadedRuntime.getBaseCycleTime());
		assertEquals(BigInteger.valueOf(1_700_000_000_000L), loadedRuntime.getProjectBuildTime());
		PilzDevice loadedDevice = loadedRuntime.getDevices().get(0);
		assertEquals("Controller1", loadedDevice.getDeviceName());
		assertEquals(17, loadedDevice.getSafeID());
		assertEquals(SafetyNetpOptimisationType.LOWER_LOAD, loadedDevice.getSafetyNetpOptimisation());
		assertEquals(1, loadedDevice.getSntpConfiguration().getSntpClientEnabled());
		assertEquals("2.1.0", loadedDevice.getFirmwareInformation().getFirwareVersion());
		assertSame(loadedRuntime, loadedDevice.getParentNetworkRuntime());
		assertSame(loadedDevice, loadedRuntime.getDocumentDistributionList().getSteps().get(0).getDevices().get(0));

		SSPEndPointSystemEntity loadedEntity = (SSPEndPointSystemEntity) loadedDevice.getSystemEntities().get(0);
		assertEquals("Logic", loadedEntity.getEntityName());
		assertEquals(SystemEntityType.FSST, loadedEntity.getSystemEntityType());
		assertEquals("lns-1", ((ILNSService) loadedEntity.getServices().get(0)).getConfigID());
		assertEquals("CH-A", loadedEntity.getPhysicalId(0));
		Task loadedTask = loadedEntity.getTasks().get(0);
		assertEquals(Fsst.FS, loadedTask.getFsst());
		Consumption loadedConsumption = loadedTask.getConsumptions().get(0);
		Element loadedConsumed = loadedConsumption.getElements().get(0);
		assertEquals(InvalidityReaction.WORK_WITH_DEFAULT_VALUE, loadedConsumed.getInvalidityReaction());
		Element loadedProduced = loadedTask.getProductions().get(0).getElementFromIndex(0);
		assertEquals("Start", loadedProduced.getElementName());

		DataBroker loadedBroker = (DataBroker) loadedDevice.getDataBroker();
		assertEquals("DataBroker", loadedBroker.getEntityName());
		assertSame(loadedConsumption, loadedBroker.getConsumptionProductionDependencies().get(0).getConsumption());
		assertTrue(loadedBroker.getConsumptionMappings().get(0).getConsumptionMappingElements().get(0).isPartOfAgree());

		DeviceManager loadedManager = (DeviceManager) loadedDevice.getDeviceManager();
		assertEquals("key-1", loadedManager.getProjectKey());
		assertEquals("DM-A", loadedManager.getPhysicalId(0));
		assertSame(loadedTask, loadedManager.getTaskList().get(0));
		assertEquals("Bootup", loadedManager.getBootupGroup().get(0).getGroupName());
		assertEquals(List.of(loadedEntity, loadedBroker), loadedManager.getBootupGroup().get(0).getSystemEntities());
		assertEquals(List.of(loadedEntity), loadedManager.getCommunicationGroup().get(0).getSystemEntities());
		ProjectServer loadedServer = (ProjectServer) loadedDevice.getSystemEntities().get(1);
		assertEquals("ps_config", loadedServer.getProjectServerConfigDocumentName());
		assertEquals("CH-A", loadedServer.getPhysicalId(0));
		DocumentDescription loadedDescription = loadedServer.getDocumentDescriptions().get(0);
		assertEquals("rpl_pou_code", loadedDescription.getDocumentName());
		assertEquals("remanent", loadedDescription.getStorageType());
		// The document model is only held while building
		assertNull(loadedDescription.getDocumentModel());
		DocumentDescriptionChId loadedChId = loadedDescription.getSspChids().get(0);
		assertEquals(1, loadedChId.getChannelId());
		assertEquals(Fsst.FS, loadedChId.getFsst());
		// Compares array contents, because the loaded array is a different instance.
		assertArrayEquals(new byte[] { 1, 2, (byte) 0xfe }, loadedChId.getSppIdMd5());
		assertEquals(TimeUnit.SECONDS, loadedChId.getProjectServerReferenceAlgorithm());

		// The connection strategy follows the loaded broker mapping from the consumed element to
		// the produced one.
		IElementConnectionStrategy loadedStrategy = loadedConsumed.getElementConnectionStrategy();
		assertSame(loadedConsumed, loadedStrategy.getSourceElement());
		// The strategy must report next elements before listing them, and the list must hold
		// exactly the loaded produced element.
		assertTrue(loadedStrategy.hasNextElements());
		assertEquals(List.of(loadedProduced), loadedStrategy.getNextElements());
		assertTrue(loadedConsumed.isPartOfAgree());
	}

	/**
	 * Each call returns an independent set, which keeps saving and loading apart.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The wildcard key makes the XMI factory handle every file extension in this set,
		// including the .xmi file used here.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}
}
