/*
 * Runs the diagnostic build step against a prepared installation and project and checks what it
 * produces. It copies device descriptions and diagnostic data from the product tree into a
 * temporary install area, starts the workspace, and creates a project with one diagnostic and a
 * saved controller device. It then builds by hand a runtime network of that controller plus a PC
 * with the tool running. buildRuntimeModel runs first and attaches the system entities that
 * phaseTwoXmlModelCreation later turns into documents, which are checked by name and content for
 * each device. postBuild ends the run on the same network.
 */
package com.dravera.pas.diag.runtime.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticParameter;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.drt.data.DRTDATA;
import com.dravera.ssp.xmlmodel.dsv.config.drttable.DSVTableDRT;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The diagnostic build step: for a controller of the product's description in a project with a
 * diagnostic, the build gives the device its diagnostic runtime entity with its device application
 * and logical id, and the device the id of its diagnostic runtime; the PC the tool runs on hosts
 * the diagnostic server. The build then writes the controller's diagnostic runtime documents and
 * the PC's server documents, with the converters the product's device descriptions name and the
 * product's diagnostic data.
 */
public class DiagBuildTest {

	/**
	 * A class rule: one temporary folder for the whole class, removed when the class finishes.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Keys each document by its name and keeps its root content object; if two documents share a
	 * name, the later one wins.
	 */
	private static Map<String, Object> contents(Collection<SSPDocumentType> documents) {
		Map<String, Object> contents = new HashMap<String, Object>();
		for (SSPDocumentType document : documents) {
			contents.put(DocumentUtils.getDocumentName(document), document.getDocumentContent().getDocumentContentAny().getAny());
		}
		return contents;
	}

	@Test
	public void theBuildGivesTheDeviceItsDiagnosticRuntime() throws Exception {
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		// mkdirs also creates PASConfig, which the diagnostics copy below needs as a parent.
		devices.mkdirs();
		// The source paths are relative to the working directory, so the test expects to start in
		// its module folder beside product.
		for (String description : new String[] { "controller.ddf.xml", "pc.ddf.xml" }) {
			Files.copy(new File("../product/src/product/PASConfig/devices/" + description).toPath(),
					new File(devices, description).toPath());
		}
		// the product's diagnostic data (system texts, event log, action packs, the server's name service)
		final Path diagnostics = Paths.get("../product/src/product/PASConfig/diagnostics");
		// Files.walk yields the root first and each folder before its contents, so every directory
		// is copied as an empty directory before the files inside it. The root itself relativizes
		// to "" and becomes PASConfig/diagnostics.
		for (Path data : Files.walk(diagnostics).toArray(Path[]::new)) {
			Files.copy(data, new File(install, "PASConfig/diagnostics/" + diagnostics.relativize(data)).toPath());
		}
		// Set before EquinoxWorkspace.start so that the started platform takes this folder as its
		// install area.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);

		DiagnosticID did = DiagnosticFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart('C');
		did.setClassPart("1");
		did.setNumberPart("1");
		// One diagnostic on a function block link, with id parts C, 1 and 1, so the project has a
		// diagnostic to build.
		new CreateDiagnosticController(project.getModel()).createDiagnostic(CreateDiagnosticParameter.create()
				.setDiagnosticName("Door_Open").setDid(did).setMessageText("Door open")
				.setLogicalAddressLink(new Link("1131:-/Door_FB:FunctionBlock")).setAuthor("tester"));

		// the project's controller
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// The device's own resource under the project's src folder; it is saved after the command
		// so that it exists on disk.
		final Resource deviceResource = project.getTransactionalEditingDomain().getResourceSet()
				.createResource(URI.createPlatformResourceURI("/Press_Line/src/PNOZ_1.device", true));
		// Model changes inside the transactional editing domain go through a recording command on
		// its command stack.
		project.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(project.getTransactionalEditingDomain()) {
			@Override
			protected void doExecute() {
				Device controller = DeviceFactory.eINSTANCE.createDevice();
				controller.setName("PNOZ_1");
				controller.setOrderNo("312000");
				controller.setReleaseCycleNumber(1);
				controller.setIpAddress("127.0.0.2");
				controller.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				// Links both ways, container to child and child to parent, and then adds the
				// device to its resource as a root.
				container.getChildrenLink().add(controller);
				controller.setParentLink(container);
				deviceResource.getContents().add(controller);
			}
		});
		deviceResource.save(null);

		// the runtime model of the project: the controller, as the build system makes it
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		network.setSystemCycleTickTime(1000);
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PNOZ_1");
		device.setDeviceOrderNumber(312000);
		device.setIpAddress("127.0.0.2");
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		device.setParentNetworkRuntime(network);
		// the PC the tool runs on, as the network build step adds it: it hosts the diagnostic server
		PilzDevice pc = ModelFactory.eINSTANCE.createPilzDevice();
		pc.setDeviceName("PAS_PC");
		pc.setDeviceOrderNumber(0);
		pc.setIpAddress("127.0.0.1");
		// Marks the PC as the machine the tool runs on. The asserts below expect the server entity
		// on it and not on the controller.
		pc.setToolRunning(true);
		PilzRTFirmwareInformation pcFirmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		pcFirmware.setReleaseCycleNumber(6);
		pc.setFirmwareInformation(pcFirmware);
		network.getDevices().add(pc);
		pc.setParentNetworkRuntime(network);

		DiagBuild build = new DiagBuild();
		BuildContext<Object> context = new BuildContext<Object>(project);
		// Phase one attaches the system entities to the devices; the documents are made later from
		// them.
		build.buildRuntimeModel(context, network, null);
		DiagnosticRuntimeEntity drt = device.getSystemEntity(DiagnosticRuntimeEntity.class);
		assertNotNull("the controller gets its diagnostic runtime", drt);
		// The expected id holds the device name in lower case.
		assertEquals("pss4000.net::pnoz_1.drt", drt.getLogicalId());
		// The device keeps the same id as its drt entity.
		assertEquals(drt.getLogicalId(), device.getDiagnosticRtId());
		assertEquals("ssp.platform.entity::drt", drt.getDeviceApplication().getChannelInformation().get(0).getDeviceApplicationTypeId());
		assertTrue(device.getSystemEntities().contains(drt));
		assertNull("a controller is no diagnostic server", device.getSystemEntity(DiagnosticServerEntity.class));
		assertNotNull("the PC hosts the diagnostic server", pc.getSystemEntity(DiagnosticServerEntity.class));

		// the documents, each with the converter its device's description names; the build manager
		// holds the network being built
		Field built = BuildManager.class.getDeclaredField("_network");
		built.setAccessible(true);
		built.set(null, network);
		for (PilzDevice each : network.getDevices()) {
			// the ids the project server and device manager build steps give each device
			each.setDeviceManager(DMFactory.eINSTANCE.createDeviceManager());
			// Ids use the device name in lower case: PAS_PC gives ...pas_pc.sfw.dm and
			// prj::press_line.entity:pas_pc.myps.
			each.getDeviceManager().setLogicalId("pss4000.net::" + each.getDeviceName().toLowerCase() + ".sfw.dm");
			each.setProjectServerId("prj::press_line.entity:" + each.getDeviceName().toLowerCase() + ".myps");
			// Each device gets its converter map, made and initialised under its name, before
			// phase two looks up converters.
			DocumentConverterMapUtil.createInstance(each.getDeviceName()).initialise(each.getDeviceName());
		}
		// Phase two for the controller alone returns only that device's documents.
		Map<String, Object> controllerDocuments = contents(build.phaseTwoXmlModelCreation(context, device));
		// device application, configuration and data of the diagnostic runtime
		assertEquals(controllerDocuments.keySet().toString(), 3, controllerDocuments.size());
		// Document names keep the original case, Press_Line and PNOZ_1, unlike the lower-case
		// logical ids.
		DRTDATA data = (DRTDATA) controllerDocuments.get("prj::Press_Line.config_doc_rts.PNOZ_1.mydiagnosticrt.data");
		assertNotNull(controllerDocuments.keySet().toString(), data);
		Map<String, Object> serverDocuments = contents(build.phaseTwoXmlModelCreation(context, pc));
		// its own diagnostic runtime documents, the server's device application and its 15 documents
		assertEquals(serverDocuments.keySet().toString(), 19, serverDocuments.size());
		String server = "prj::Press_Line.config_doc_rts.PAS_PC.myDsrv";
		// the server knows the diagnostic runtimes of the controller and of the PC
		DSVTableDRT runtimes = (DSVTableDRT) serverDocuments.get(server + ".drttable");
		// Two entries, one per device with a drt, and the controller's entry comes first.
		assertEquals(2, runtimes.getDRT().size());
		assertEquals("pss4000.net::pnoz_1.drt", runtimes.getDRT().get(0).getSSPIDName().getValue());
		// the project's 15 priorities
		assertEquals(15, ((DSVPrioList) serverDocuments.get(server + ".prioritylist")).getPrio().size());
		// the name service tree of the server is rooted at the project
		LNSVARACCESSTREECONTENT names = (LNSVARACCESSTREECONTENT) serverDocuments.get(server + ".lns");
		// The first entry of the root node's name list.
		assertEquals("prj::Press_Line", names.getTVarAccessRootNode().getTNodeNameList().getTNodeNameListEntry().get(0)
				.getSzNodeName().getValue());

		// Runs last, on the same network, after both phase-two calls.
		build.postBuild(network);
	}
}
