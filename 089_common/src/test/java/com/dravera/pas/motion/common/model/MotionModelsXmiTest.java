/*
 * Builds a linked object graph from three model packages in memory, writes it as five roots of one
 * XMI resource and reads it back through a second, unrelated resource set. The drive is a root of
 * its own while the project, the module and a network node point at it. The assertions therefore
 * check both the attribute values and that every reference lands on the single loaded drive. Two
 * features set before saving come back empty or at their default after loading, and the assertions
 * pin that as well.
 */
package com.dravera.pas.motion.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasicControllerConfiguration;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationFactory;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.GeneralSettings;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelFactory;
import com.dravera.pas.motion.common.properties.propertiesmodel.SerialProperties;

/**
 * Builds one model of each kind this folder defines (a motion project with a drive, its network
 * and module, an interface device; the device's connection properties; a basic controller
 * configuration), saves them to one XMI file and reads them back in a fresh resource set.
 */
public class MotionModelsXmiTest {

	/**
	 * Fills each kind of feature once (plain attributes, enumerations, a list of enumeration
	 * literals, string maps, nested objects and references), so a feature dropped from the
	 * serialization fails one assertion below.
	 */
	@Test
	public void savesAndLoadsEachModel() throws Exception {
		ConfigurationModelFactory f = ConfigurationModelFactory.eINSTANCE;

		MotionDevice drive = f.createMotionDevice();
		drive.setName("Axis 1");
		drive.setDeviceType(DeviceType.PMCPROTEGOD);
		// The value set here differs from the one expected after loading, so the later assertion
		// shows that the mode was not written.
		drive.setCommunicationMode(CommMode.CONNECTED);
		// Connectors is a list of enumeration literals; after loading only its first entry is
		// compared.
		drive.getConnectors().add(Connector.X5);
		DriveMotionCapability dmc = f.createDriveMotionCapability();
		dmc.setSerialNumber("123456");
		FirmwareVersion fw = f.createFirmwareVersion();
		fw.setMainversion("3");
		fw.setSubversion("7");
		dmc.setFirmwareVersion(fw);
		DriveParameter parameter = f.createDriveParameter();
		parameter.setCommandText("VBUS");
		parameter.setCommandValue("560");
		parameter.setSaveType(DriveParamaterSaveType.COMMENT);
		dmc.getDriveParameters().add(parameter);
		MotionTask task = f.createMotionTask();
		task.setNumber(4);
		task.setOrderString("ORDER 1 2");
		dmc.getMotionTasks().add(task);
		// Both maps are read back by key, so the key and the value must each survive the round
		// trip.
		dmc.getDriveCapabilities().put("MAX_AXES", "2");
		dmc.getMonitoredAsciiParameters().put("VEL", "0");
		// An empty error log is still attached, so its absence after loading comes from the
		// serialization and not from the setup.
		dmc.setErrorLog(f.createErrorLog());
		DIS3OnlineData dis = f.createDIS3OnlineData();
		dis.setArtNo("A-1");
		dis.setStatus("OK");
		// The loaded value is cast back to DIS3OnlineData further down, so the object must keep
		// its concrete class through saving and loading.
		dmc.setSafetyCardOnlineData(dis);
		drive.setDriveMotionCapability(dmc);
		CommunicationCapability comm = f.createCommunicationCapability();
		comm.setSerialCapable(true);
		drive.setCommunicationCapability(comm);

		// Connection properties come from a separate package factory; the serial settings hang
		// below them, giving a three-level path from the drive down to the flow control literal.
		ConnectionProperties properties = PropertiesModelFactory.eINSTANCE.createConnectionProperties();
		properties.setIpAddress("127.0.0.1");
		properties.setEthernetPort(4000);
		SerialProperties serial = PropertiesModelFactory.eINSTANCE.createSerialProperties();
		serial.setSerialPort("COM2");
		// This literal differs from the one the RS-232 settings use below, so a mix-up between the
		// two flow control features would show.
		serial.setFlowControl(FlowControl.XONXOFF);
		properties.setSerial(serial);
		drive.setConnectionProperties(properties);

		// After loading, the assertions expect the module to still list the drive, even though the
		// drive is also added as a root of the resource.
		MotionDeviceModule module = f.createMotionDeviceModule();
		module.setModuleName("Module A");
		module.getDevices().add(drive);

		PMC project = f.createPMC();
		project.setId(7);
		project.setAuthor("tester");
		// 86400000 ms is 24 * 60 * 60 * 1000, one day after the epoch; after loading, the date is
		// compared with the same millisecond value.
		project.setCreationdate(new Date(86400000L));
		project.getMotionDevices().add(drive);
		project.getModules().add(module);
		NetworksContainer networks = f.createNetworksContainer();
		// The two nodes are linked in both directions: the child is in the root's list and names
		// the root as its parent. After loading, the parent link must point at the very root that
		// was read back.
		NetworkNode root = f.createNetworkNode();
		NetworkNode child = f.createNetworkNode();
		// The child node refers to the drive rather than holding a copy of it; this is checked by
		// identity after loading.
		child.setDevice(drive);
		child.setParent(root);
		root.getChildNetworkNodes().add(child);
		networks.getNetworks().add(root);
		project.setNetworksContainer(networks);

		// The interface device keeps an ordered list of connection settings of two concrete kinds;
		// after loading they are read back by index and each is cast to its kind.
		InterfaceDevice iface = f.createInterfaceDevice();
		iface.setName("USB adapter");
		RS232ConnectionSettings rs232 = f.createRS232ConnectionSettings();
		rs232.setName("serial");
		rs232.setBaudRate(38400);
		rs232.setFlowControl(FlowControl.RTSCTS);
		EthernetConnectionSettings ethernet = f.createEthernetConnectionSettings();
		ethernet.setHost("localhost");
		ethernet.setPort(502);
		// Only the Ethernet settings are marked favourite; the RS-232 settings leave the flag
		// unset, and the assertion after loading expects false for them.
		ethernet.setFavourite(true);
		iface.getConnectionSettings().add(rs232);
		iface.getConnectionSettings().add(ethernet);

		// The controller configuration comes from a third factory, so one resource holds roots of
		// several packages.
		BasicControllerConfiguration controller = BasiccontrollerconfigurationFactory.eINSTANCE.createBasicControllerConfiguration();
		GeneralSettings general = BasiccontrollerconfigurationFactory.eINSTANCE.createGeneralSettings();
		general.setNumberOfChannels("8");
		general.setStartupDelay(3);
		controller.setGeneralSettings(general);
		controller.setLangID(2);

		// The .xmi suffix matches the extension that newResourceSet registers; the file is removed
		// when the JVM exits.
		File file = File.createTempFile("motionmodels", ".xmi");
		file.deleteOnExit();
		URI uri = URI.createFileURI(file.getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		// The order of adding fixes the root indexes 0 to 4 that the reads after loading rely on.
		out.getContents().add(project);
		out.getContents().add(drive);
		out.getContents().add(module);
		out.getContents().add(iface);
		out.getContents().add(controller);
		// null means the default save options.
		out.save(null);

		// A fresh resource set holds none of the first set's objects, so everything below is read
		// from the file; true makes getResource load the file at once.
		Resource in = newResourceSet().getResource(uri, true);
		assertEquals(5, in.getContents().size());
		PMC p = (PMC) in.getContents().get(0);
		MotionDevice d = (MotionDevice) in.getContents().get(1);
		// Proves that the loaded drive is a new object and not the one built in memory.
		assertNotSame(drive, d);
		assertEquals(7, p.getId());
		assertEquals("tester", p.getAuthor());
		assertEquals(new Date(86400000L), p.getCreationdate());
		// Identity, not equality: the project's reference must resolve to the root at index 1, not
		// to a second copy of the drive.
		assertSame(d, p.getMotionDevices().get(0));
		assertSame(in.getContents().get(2), p.getModules().get(0));
		assertSame(d, ((MotionDeviceModule) in.getContents().get(2)).getDevices().get(0));
		NetworkNode r = p.getNetworksContainer().getNetworks().get(0);
		NetworkNode c = r.getChildNetworkNodes().get(0);
		assertSame(r, c.getParent());
		assertSame(d, c.getDevice());

		assertEquals("Axis 1", d.getName());
		assertEquals(DeviceType.PMCPROTEGOD, d.getDeviceType());
		// the communication mode is transient: it comes back as the default
		assertEquals(CommMode.DISCONNECTED, d.getCommunicationMode());
		assertEquals(Connector.X5, d.getConnectors().get(0));
		assertTrue(d.getCommunicationCapability().isSerialCapable());
		DriveMotionCapability cap = d.getDriveMotionCapability();
		assertEquals("123456", cap.getSerialNumber());
		assertEquals("7", cap.getFirmwareVersion().getSubversion());
		assertEquals(DriveParamaterSaveType.COMMENT, cap.getDriveParameters().get(0).getSaveType());
		assertEquals("560", cap.getDriveParameters().get(0).getCommandValue());
		assertEquals("ORDER 1 2", cap.getMotionTasks().get(0).getOrderString());
		assertEquals(4, cap.getMotionTasks().get(0).getNumber());
		assertEquals("2", cap.getDriveCapabilities().get("MAX_AXES"));
		assertEquals("0", cap.getMonitoredAsciiParameters().get("VEL"));
		// The number of axes is never set above; the value read back is compared with 1.
		assertEquals(1, cap.getNumberOfAxis());
		// the error log is transient and not written
		assertNull(cap.getErrorLog());
		DIS3OnlineData dis3 = (DIS3OnlineData) cap.getSafetyCardOnlineData();
		assertEquals("A-1", dis3.getArtNo());
		assertEquals("OK", dis3.getStatus());
		assertEquals("127.0.0.1", d.getConnectionProperties().getIpAddress());
		assertEquals(4000, d.getConnectionProperties().getEthernetPort());
		// The literal chosen above is found again three levels below the loaded drive.
		assertEquals(FlowControl.XONXOFF, d.getConnectionProperties().getSerial().getFlowControl());

		InterfaceDevice i = (InterfaceDevice) in.getContents().get(3);
		assertEquals("USB adapter", i.getName());
		RS232ConnectionSettings s = (RS232ConnectionSettings) i.getConnectionSettings().get(0);
		assertEquals("serial", s.getName());
		assertEquals(38400, s.getBaudRate());
		assertEquals(FlowControl.RTSCTS, s.getFlowControl());
		// The favourite flag was never set on these settings, so its default value comes back.
		assertFalse(s.isFavourite());
		EthernetConnectionSettings e = (EthernetConnectionSettings) i.getConnectionSettings().get(1);
		assertEquals("localhost", e.getHost());
		assertEquals(502, e.getPort());
		assertTrue(e.isFavourite());

		BasicControllerConfiguration b = (BasicControllerConfiguration) in.getContents().get(4);
		assertEquals(2, b.getLangID());
		assertEquals("8", b.getGeneralSettings().getNumberOfChannels());
		// The expected value is boxed, so it is compared as an object with the delay that was read
		// back.
		assertEquals(Integer.valueOf(3), b.getGeneralSettings().getStartupDelay());
	}

	/**
	 * Each call gives an independent set that maps the xmi extension to the XMI factory, so
	 * writing and reading use the same format without any global registration.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		return set;
	}
}
