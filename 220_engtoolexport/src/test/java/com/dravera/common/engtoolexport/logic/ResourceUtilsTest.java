/*
 * Runs the unsuffixed exchange model through one round trip. The test builds an engineering tool
 * export, stamps it with the CRC from CrcAccessorFactory, saves it with ResourceUtils and reads it
 * back. It then writes a network editor answer by hand into the output folder and loads that. The
 * single method shares its models across both halves, so the answer's mapping copies a variable
 * from the saved device and its original tool info carries the same CRC.
 */
package com.dravera.common.engtoolexport.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.common.engtoolexport.common.BaseDevice;
import com.dravera.common.engtoolexport.common.CommonFactory;
import com.dravera.common.engtoolexport.common.DataDirection;
import com.dravera.common.engtoolexport.common.DataType;
import com.dravera.common.engtoolexport.common.FileSource;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.ToolType;
import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.engtoolexport.Device;
import com.dravera.common.engtoolexport.engtoolexport.EngToolExport;
import com.dravera.common.engtoolexport.engtoolexport.EngToolProject;
import com.dravera.common.engtoolexport.engtoolexport.EngtoolexportFactory;
import com.dravera.common.engtoolexport.logic.crc.CrcAccessorFactory;
import com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.OriginalToolInfo;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PdoDirection;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport.ShbProducer;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;
import com.dravera.common.engtoolexport.pneexport.impl.MappingImpl;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The 1.2 exchange: the engineering tool export is built and stamped with its interface CRC as the
 * export does it, saved and read back; the network editor's answer is read back from its output
 * folder with its mappings and PDOs.
 */
public class ResourceUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void exportIsSavedAndLoadedBackWithItsInterfaceCrc() throws Exception {
		EngToolExport export = EngtoolexportFactory.eINSTANCE.createEngToolExport();
		export.setExportDate("2024-05-02 10:11:12.131");
		FileSource fileSource = CommonFactory.eINSTANCE.createFileSource();
		export.setFileSource(fileSource);
		fileSource.setToolType(ToolType.PAS4000);
		fileSource.setToolVersion("1.20.0");
		EngToolProject project = EngtoolexportFactory.eINSTANCE.createEngToolProject();
		export.setEngToolProject(project);
		project.setName("Line1");
		project.setComment("press line");
		Device device = EngtoolexportFactory.eINSTANCE.createDevice();
		project.getDeviceList().add(device);
		device.setName("PSS_1");
		device.setIpAddress("192.168.0.10");
		device.setSid(7);
		device.setOrderNumber("312070");
		// Device fields outside the variables, the device cycle time and the internal
		// communication flag, are set so that their round trip can be asserted below.
		device.setSnpDeviceCycleTime(4000L);
		device.setHasInternalCommunications(true);
		// getByName looks up the data type literal by its name; the assertions below expect the
		// very same literal after loading.
		device.getVariableList().add(variable("EStop", DataType.getByName("SAFEBOOL"), DataDirection.INPUT, SafetyType.FS, 10));
		device.getVariableList().add(variable("Speed", DataType.getByName("INT"), DataDirection.OUTPUT, SafetyType.ST, 20));
		// The CRC is taken first and then stored in the project, so the saved project carries the
		// CRC of its own interface.
		String crc = CrcAccessorFactory.INSTANCE.getCrcAccessor().generateProjectInterfaceCrc(export);
		project.setProjectInterfaceCrc(crc);

		File exchange = tmp.newFolder("exchange");
		// save names the file after the project, which is why the file is looked up as Line1.XMI
		// in the exchange folder.
		ResourceUtils.INSTANCE.save(exchange.getAbsolutePath(), export);
		File file = new File(exchange, "Line1.XMI");
		assertTrue(file.isFile());

		EngToolExport loaded = ResourceUtils.INSTANCE.loadEngToolExportModel(file.getAbsolutePath());
		assertEquals(ToolType.PAS4000, loaded.getFileSource().getToolType());
		Device loadedDevice = loaded.getEngToolProject().getDeviceList().get(0);
		assertEquals("PSS_1", loadedDevice.getName());
		assertEquals(7, loadedDevice.getSid());
		assertEquals(4000L, loadedDevice.getSnpDeviceCycleTime());
		assertTrue(loadedDevice.isHasInternalCommunications());
		Variable eStop = loadedDevice.getVariableList().get(0);
		assertSame(DataType.SAFEBOOL, eStop.getDataType());
		assertSame(DataDirection.INPUT, eStop.getDataDirection());
		assertSame(SafetyType.FS, eStop.getSafetyType());
		// The helper stores 10 times 1000, so the loaded cycle time must be 10000.
		assertEquals(10000L, eStop.getCycleTime());
		assertSame(DataDirection.OUTPUT, loadedDevice.getVariableList().get(1).getDataDirection());
		// the check before a build: the CRC of the project as it is now against the stored one
		assertEquals(crc, loaded.getEngToolProject().getProjectInterfaceCrc());
		// Changing only the export date leaves the CRC as it was, while flipping one variable's
		// data direction changes it; these are the two sides of the check before a build.
		loaded.setExportDate("2024-05-03 08:00:00.000");
		assertEquals(crc, CrcAccessorFactory.INSTANCE.getCrcAccessor().generateProjectInterfaceCrc(loaded));
		eStop.setDataDirection(DataDirection.OUTPUT);
		assertNotEquals(crc, CrcAccessorFactory.INSTANCE.getCrcAccessor().generateProjectInterfaceCrc(loaded));

		// the network editor's answer, written into its output folder
		PneExport pne = PneexportFactory.eINSTANCE.createPneExport();
		pne.setFileChecksum("0x1A2B3C4D");
		OriginalToolInfo original = PneexportFactory.eINSTANCE.createOriginalToolInfo();
		original.setProjectName("Line1");
		original.setProjectInterfaceCrc(crc);
		pne.setOriginalToolInfo(original);
		PneProject pneProject = PneexportFactory.eINSTANCE.createPneProject();
		pne.setPneProject(pneProject);
		Mapping mapping = PneexportFactory.eINSTANCE.createMapping();
		// A copy is needed because the mapping contains its local variable (the loaded variable's
		// container is the mapping), and adding the device's own variable would take it out of the
		// device.
		mapping.setLocalVariable(EcoreUtil.copy(device.getVariableList().get(0)));
		mapping.setRemoteVariable(variable("Gate", DataType.SAFEBOOL, DataDirection.OUTPUT, SafetyType.FS, 10));
		// Only the remote variable's namespace is changed after the helper has filled it, which
		// tells it apart from the local one when read back.
		mapping.getRemoteVariable().setExecNamespace("Cell2.PSS_9.Gate");
		pneProject.getMappingList().add(mapping);
		SnpDevice snpDevice = PneexportFactory.eINSTANCE.createSnpDevice();
		// The answer identifies the device through a separate base device that carries only its
		// name and sid; sid 7 is what the loader must return.
		BaseDevice engToolDevice = CommonFactory.eINSTANCE.createBaseDevice();
		engToolDevice.setName("PSS_1");
		engToolDevice.setSid(7);
		snpDevice.setEngToolDevice(engToolDevice);
		Pdo pdo = PneexportFactory.eINSTANCE.createPdo();
		pdo.setPid(301);
		pdo.setPdoDirection(PdoDirection.RECEIVE);
		pdo.setSafetyType(SafetyType.FS);
		pdo.setCycleTime(20000L);
		pdo.setRemoteSid(9);
		// The PDO lists the mapping's local variable by reference, not as a copy; after loading,
		// it must still resolve to the object the mapping contains.
		pdo.getVariableList().add(mapping.getLocalVariable());
		snpDevice.getPdoList().add(pdo);
		HeartbeatConfiguration heartbeats = PneexportFactory.eINSTANCE.createHeartbeatConfiguration();
		ShbProducer producer = PneexportFactory.eINSTANCE.createShbProducer();
		producer.setPid(900);
		producer.setCycleTime(50000L);
		heartbeats.setShbProducer(producer);
		snpDevice.setHeartbeatConfiguration(heartbeats);
		pneProject.getSnpDeviceList().add(snpDevice);
		// getPASconnectExportFolder only computes the path, so mkdirs must create the folder and
		// return true here.
		File output = ResourceUtils.INSTANCE.getPASconnectExportFolder(exchange);
		assertTrue(output.mkdirs());
		File pneFile = new File(output, "Line1.XMI");
		// Written directly with a plain XMI resource and default options, outside ResourceUtils,
		// so only the loading side of ResourceUtils is exercised for the answer.
		Resource written = new XMIResourceImpl(URI.createFileURI(pneFile.getAbsolutePath()));
		written.getContents().add(pne);
		written.save(null);

		PneExport loadedPne = ResourceUtils.INSTANCE.loadPNEExportModel(pneFile.getAbsolutePath());
		assertEquals(crc, loadedPne.getOriginalToolInfo().getProjectInterfaceCrc());
		SnpDevice loadedSnp = loadedPne.getPneProject().getSnpDeviceList().get(0);
		assertEquals(7, loadedSnp.getEngToolDevice().getSid());
		Pdo loadedPdo = loadedSnp.getPdoList().get(0);
		assertSame(PdoDirection.RECEIVE, loadedPdo.getPdoDirection());
		assertEquals(20000L, loadedPdo.getCycleTime());
		// The cast to MappingImpl and the assertSame below show that the PDO's variable lives
		// inside the first mapping, not inside the PDO.
		MappingImpl container = (MappingImpl) loadedPdo.getVariableList().get(0).eContainer();
		assertEquals("Cell2.PSS_9.Gate", container.getRemoteVariable().getExecNamespace());
		assertSame(container, loadedPne.getPneProject().getMappingList().get(0));
		assertEquals(50000L, loadedSnp.getHeartbeatConfiguration().getShbProducer().getCycleTime());
	}

	/**
	 * Fills every string field from the name, with the parent PSS_1 throughout, and takes the
	 * cycle time in units a thousand times larger than the stored value.
	 */
	private static Variable variable(String name, DataType dataType, DataDirection direction, SafetyType safetyType, long cycleTime) {
		Variable variable = CommonFactory.eINSTANCE.createVariable();
		variable.setName(name);
		variable.setParentName("PSS_1");
		variable.setEngLogicalAddress("pss_1.gvl." + name.toLowerCase());
		variable.setRuntimeLogicalAddress("rt.pss_1." + name.toLowerCase());
		variable.setExecNamespace("Line1.PSS_1." + name);
		variable.setUserNamespace("PSS_1." + name);
		variable.setDataType(dataType);
		variable.setDataDirection(direction);
		variable.setSafetyType(safetyType);
		// A cycleTime of 10 becomes 10000 here, computed in long.
		variable.setCycleTime(cycleTime * 1000L);
		return variable;
	}
}
