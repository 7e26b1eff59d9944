/*
 * Exercises ResourceUtils_1_3 and CrcAccessor_1_3 end to end on one shared set of models. An
 * engineering tool export with ids, an equipment id and a location is stamped with its CRC, saved
 * into a temporary exchange folder and loaded back, and the loaded copy is checked against the
 * stored CRC. The second half writes a network editor answer by hand into the folder from
 * getPASconnectExportFolder and reads it with loadPNEExportModel, checking PDO elements, mappings
 * and heartbeat consumers.
 */
package com.dravera.common.engtoolexport_1_3.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.common.engtoolexport.common_1_3.CommonFactory;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.DataType_1_3;
import com.dravera.common.engtoolexport.common_1_3.FileSource_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.ToolType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3;
import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl;
import com.dravera.common.engtoolexport_1_3.logic.crc.CrcAccessorFactory_1_3;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The 1.3 exchange: the engineering tool export with variable ids and location information is
 * built and stamped with its interface CRC as the export does it, saved and read back; the network
 * editor's answer is read back from its output folder with its PDO elements and mappings.
 */
public class ResourceUtils_1_3Test {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void exportIsSavedAndLoadedBackWithItsInterfaceCrc() throws Exception {
		EngToolExport_1_3 export = EngtoolexportFactory.eINSTANCE.createEngToolExport_1_3();
		export.setExportDate("2024-05-02 10:11:12.131");
		FileSource_1_3 fileSource = CommonFactory.eINSTANCE.createFileSource_1_3();
		export.setFileSource(fileSource);
		fileSource.setToolType(ToolType_1_3.PAS4000);
		fileSource.setToolVersion("1.20.0");
		EngToolProject_1_3 project = EngtoolexportFactory.eINSTANCE.createEngToolProject_1_3();
		export.setEngToolProject(project);
		project.setName("Line1");
		Device_1_3 device = EngtoolexportFactory.eINSTANCE.createDevice_1_3();
		project.getDeviceList().add(device);
		device.setName("PSS_1");
		device.setIpAddress("192.168.0.10");
		device.setSid(7);
		// The heartbeat cycle time is given as 20 times 1000 and is read back as 20000 below.
		device.setFsHbCycleTime(20 * 1000);
		device.setEquipmentId("EQ-4711");
		device.setLocationDesc("hall 3");
		// The ids v1 and v2 enter the CRC through update, and the id change further down relies on
		// that.
		device.getVariableList().add(variable("v1", "EStop", DataType_1_3.getByName("SAFEBOOL"), DataDirection_1_3.INPUT, SafetyType_1_3.FS));
		device.getVariableList().add(variable("v2", "Torque", DataType_1_3.getByName("SAFEFIXED"), DataDirection_1_3.OUTPUT, SafetyType_1_3.FS));
		String crc = CrcAccessorFactory_1_3.INSTANCE.getCrcAccessor().generateProjectInterfaceCrc(export);
		// Stored after computing; the stored CRC is a field that generateProjectInterfaceCrc
		// skips, so storing it does not alter a later recomputation.
		export.getEngToolProject().setProjectInterfaceCrc(crc);

		File exchange = tmp.newFolder("exchange");
		// save writes Line1.XMI, named after the project, into the exchange folder.
		ResourceUtils_1_3.INSTANCE.save(exchange.getAbsolutePath(), export);
		File file = new File(exchange, "Line1.XMI");
		assertTrue(file.isFile());

		EngToolExport_1_3 loaded = ResourceUtils_1_3.INSTANCE.loadEngToolExportModel(file.getAbsolutePath());
		Device_1_3 loadedDevice = loaded.getEngToolProject().getDeviceList().get(0);
		assertEquals(20000, loadedDevice.getFsHbCycleTime());
		assertEquals("EQ-4711", loadedDevice.getEquipmentId());
		Variable_1_3 torque = loadedDevice.getVariableList().get(1);
		assertEquals("v2", torque.getId());
		// The Usr_prg namespace built by the helper, PSS_1.Prg.Torque, must survive the round trip
		// unchanged.
		assertEquals("PSS_1.Prg.Torque", torque.getUsr_prgNamespace());
		assertSame(DataType_1_3.SAFEFIXED, torque.getDataType());
		assertSame(DataDirection_1_3.OUTPUT, torque.getDataDirection());
		// the check before a build: the CRC of the project as it is now against the stored one
		assertEquals(crc, loaded.getEngToolProject().getProjectInterfaceCrc());
		// Recomputing on the loaded model gives the same CRC, so saving and loading alter none of
		// the fields the CRC covers; the next lines show that changing only a variable id does
		// alter it.
		assertEquals(crc, CrcAccessorFactory_1_3.INSTANCE.getCrcAccessor().generateProjectInterfaceCrc(loaded));
		torque.setId("v3");
		assertNotEquals(crc, CrcAccessorFactory_1_3.INSTANCE.getCrcAccessor().generateProjectInterfaceCrc(loaded));

		// the network editor's answer, written into its output folder
		PneExport_1_3 pne = PneexportFactory.eINSTANCE.createPneExport_1_3();
		pne.setSchemaVersion("2.0.0");
		pne.setFileChecksum("0x1A2B3C4D");
		OriginalToolInfo_1_3 original = PneexportFactory.eINSTANCE.createOriginalToolInfo_1_3();
		original.setProjectName("Line1");
		original.setProjectInterfaceCrc(crc);
		pne.setOriginalToolInfo(original);
		PneProject_1_3 pneProject = PneexportFactory.eINSTANCE.createPneProject_1_3();
		pneProject.setName("Cell");
		// Location info and the project location are set so that isLocationInfo can be asserted
		// after loading.
		pneProject.setLocationInfo(true);
		pneProject.setPasConnectProjectLocation("/projects/cell");
		pne.setPneProject(pneProject);
		Mapping_1_3 mapping = PneexportFactory.eINSTANCE.createMapping_1_3();
		// A copy is needed because the mapping contains its local variable (the loaded variable's
		// container is the mapping), and adding the device's own variable would take it out of the
		// device.
		mapping.setLocalVariable(EcoreUtil.copy(device.getVariableList().get(0)));
		mapping.setRemoteVariable(variable("r1", "Gate", DataType_1_3.SAFEBOOL, DataDirection_1_3.OUTPUT, SafetyType_1_3.FS));
		pneProject.getMappingList().add(mapping);
		SnpDevice_1_3 snpDevice = PneexportFactory.eINSTANCE.createSnpDevice_1_3();
		// The answer gets its own copy of the device, variables included, so building it takes
		// nothing out of the export's model.
		snpDevice.setEngToolDevice(EcoreUtil.copy(device));
		Pdo_1_3 pdo = PneexportFactory.eINSTANCE.createPdo_1_3();
		pdo.setPid(301);
		pdo.setPdoDirection(PdoDirection_1_3.SEND);
		pdo.setRemoteDeviceName("PSS_9");
		pdo.setRemoteEquipmentID("EQ-0815");
		ConnectedLocalVarsList_1_3 element = PneexportFactory.eINSTANCE.createConnectedLocalVarsList_1_3();
		// The PDO element lists the mapping's local variable itself; after loading, the assertions
		// expect it to resolve to the same object that the mapping contains.
		element.getVariables().add(mapping.getLocalVariable());
		pdo.getElementList().add(element);
		snpDevice.getPdoList().add(pdo);
		// The heartbeat configuration has to be set first, because the consumer list is reached
		// through it on the next lines.
		snpDevice.setHeartbeatConfiguration(PneexportFactory.eINSTANCE.createHeartbeatConfiguration_1_3());
		ShbConsumer_1_3 consumer = PneexportFactory.eINSTANCE.createShbConsumer_1_3();
		consumer.setPid(910);
		// A negative timeout is stored as given and must come back as -1000.
		consumer.setTimeOut(-1000L);
		snpDevice.getHeartbeatConfiguration().getShbConsumerList().add(consumer);
		pneProject.getSnpDeviceList().add(snpDevice);
		// The folder is only computed by getPASconnectExportFolder, so mkdirs has to create it and
		// return true.
		File output = ResourceUtils_1_3.INSTANCE.getPASconnectExportFolder(exchange);
		assertTrue(output.mkdirs());
		File pneFile = new File(output, "Line1.XMI");
		// Written with a plain XMI resource and default options, because the only save in
		// ResourceUtils_1_3 takes an engineering tool export.
		Resource written = new XMIResourceImpl(URI.createFileURI(pneFile.getAbsolutePath()));
		written.getContents().add(pne);
		written.save(null);

		// loadPNEExportModel accepts the file because its root is a PneExport_1_3 and the format's
		// packages are registered in its resource set.
		PneExport_1_3 loadedPne = ResourceUtils_1_3.INSTANCE.loadPNEExportModel(pneFile.getAbsolutePath());
		assertEquals("2.0.0", loadedPne.getSchemaVersion());
		assertEquals(crc, loadedPne.getOriginalToolInfo().getProjectInterfaceCrc());
		assertTrue(loadedPne.getPneProject().isLocationInfo());
		SnpDevice_1_3 loadedSnp = loadedPne.getPneProject().getSnpDeviceList().get(0);
		assertEquals("PSS_1", loadedSnp.getEngToolDevice().getName());
		Pdo_1_3 loadedPdo = loadedSnp.getPdoList().get(0);
		assertSame(PdoDirection_1_3.SEND, loadedPdo.getPdoDirection());
		assertEquals("EQ-0815", loadedPdo.getRemoteEquipmentID());
		Variable_1_3 local = loadedPdo.getElementList().get(0).getVariables().get(0);
		// The local variable's container is the mapping, not the PDO element, so the element holds
		// a reference while the mapping owns the variable.
		Mapping_1_3 container = (Mapping_1_3Impl) local.eContainer();
		assertSame(local, container.getLocalVariable());
		assertEquals("r1", container.getRemoteVariable().getId());
		assertEquals(-1000L, loadedSnp.getHeartbeatConfiguration().getShbConsumerList().get(0).getTimeOut());
	}

	/**
	 * Builds a variable whose namespaces and addresses all derive from the name under the parent
	 * PSS_1, with a fixed cycle time; the id is a separate argument so that it can be changed on
	 * its own.
	 */
	private static Variable_1_3 variable(String id, String name, DataType_1_3 dataType, DataDirection_1_3 direction, SafetyType_1_3 safetyType) {
		Variable_1_3 variable = CommonFactory.eINSTANCE.createVariable_1_3();
		variable.setId(id);
		variable.setName(name);
		variable.setParentName("PSS_1");
		variable.setEngLogicalAddress("pss_1.gvl." + name.toLowerCase());
		variable.setRuntimeLogicalAddress("rt.pss_1." + name.toLowerCase());
		variable.setExecNamespace("Line1.PSS_1." + name);
		variable.setUserNamespace("PSS_1." + name);
		variable.setUsr_prgNamespace("PSS_1.Prg." + name);
		variable.setDataType(dataType);
		variable.setDataDirection(direction);
		variable.setSafetyType(safetyType);
		// Fixed at 10 times 1000, that is 10000, for every variable.
		variable.setCycleTime(10 * 1000L);
		return variable;
	}
}
