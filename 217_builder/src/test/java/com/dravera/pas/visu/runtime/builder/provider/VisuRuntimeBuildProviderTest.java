/*
 * Drives the visualisation build provider against one shared project, created once before all
 * tests on a platform whose install area carries a controller description patched with a
 * visualisation system part. Each test adds its controllers to that project as saved device and
 * visualisation files, builds a fresh runtime network of same-named devices, and calls the
 * provider in the order preBuild, buildRuntimeModel, converter-map initialisation, buildXmlModels.
 * Because the project gathers controllers across tests, every test uses its own device names and
 * temporary folder names. The export test instead deploys an ST program and switches the export
 * format through the API command before each export.
 */
package com.dravera.pas.visu.runtime.builder.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.iec1131.logic.internal.AstLoadJob;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.dravera.pas.visu.logic.markers.VisuMarkers;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl;
import com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.vis.config.VisConfig;
import com.dravera.ssp.xmlmodel.v1.vis.file.VisFile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A build writes the visualisation part of a controller's runtime configuration: for a controller
 * with a visualisation program (its html folder and settings), the build provider adds the
 * visualisation entity, hands it the project's devices, and writes its documents: the namespace,
 * the OPC base, the zipped program, the configuration naming those three, and the device
 * application. A controller without a visualisation gets none; a program without index.html, or
 * on a device marked as unable to run it, fails the build with a build result. The namespace
 * export the build starts lists the variables of a deployed ST program, in the format the API's
 * visualisation command chooses.
 */
public class VisuRuntimeBuildProviderTest {

	/**
	 * Class-level, so the install area and project folders last for all tests and are deleted once
	 * afterwards; newFolder refuses a name that already exists, which is why every folder name
	 * differs.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared by all tests; controllers added by one test stay in it for the others, so no two
	 * tests may use the same device name.
	 */
	private static IPasProject project;

	@BeforeClass
	public static void startWithAProject() throws Exception {
		// Must run first: it sets the install area and starts the workspace the project manager
		// creates the project in.
		startWithVisuController(folder.newFolder("install"));
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project name reappears in every expected id, both as Visu_Line and in lower case as
		// visu_line.
		project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Visu_Line", true, "", "");
		manager.setProjectActive(project);
		// the IEC 61131-3 sources of the project loaded, as the program loads them with a project
		new AstLoadJob(project.getModel()).run(new NullProgressMonitor());
	}

	@Test
	public void theBuildWritesTheVisualisationOfTheDevice() throws Exception {
		File program = folder.newFolder("panel");
		new File(program, "html").mkdirs();
		// html/index.html and db.cfg are expected in the archive and notes.txt is expected to be
		// left out, as the entry count of 2 below checks.
		Files.write(new File(program, "html/index.html").toPath(), "<html>panel</html>".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(program, "db.cfg").toPath(), "db".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(program, "notes.txt").toPath(), "not downloaded".getBytes(StandardCharsets.UTF_8));
		addController("PLC_1", visuResource("Panel", program));
		// A controller without a visualisation: it must get no entity, yet its runtime device is
		// still among those the entity reads.
		addController("PLC_9", null);
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		// The runtime devices carry the names of the controllers added above; the assertions rely
		// on that match.
		PilzDevice device = runtimeDevice(network, "PLC_1");
		PilzDevice other = runtimeDevice(network, "PLC_9");

		VisuRuntimeBuildProvider provider = new VisuRuntimeBuildProvider();
		BuildContext<Object> context = new BuildContext<Object>(project);
		// preBuild alone must already create the entity with its name and ids; channel index 0 is
		// channel a.
		provider.preBuild(context, network, null);
		assertNull("no visualisation, no entity", other.getSystemEntity(VisuEntity.class));
		VisuEntity entity = device.getSystemEntity(VisuEntity.class);
		assertNotNull("the controller gets its visualisation entity", entity);
		assertEquals("ssp.platform.entity::vis", entity.getEntityName());
		assertEquals("prj::Visu_Line.entity:PLC_1.myvisu", entity.getLogicalId());
		assertEquals("prj::Visu_Line.entity:PLC_1.myvisu.channel_a", entity.getPhysicalId(0));

		assertTrue(provider.buildRuntimeModel(context, network, null));
		// The 2 is the number of runtime devices in this network, PLC_1 and PLC_9.
		assertEquals("the visualisation reads every device of the project", 2, entity.getDevices().size());

		// the ids of the device's diagnostic runtime and project server, which their build steps give it
		device.setDiagnosticRtId("prj::visu_line.entity:plc_1.mydrt");
		// These ids are lower case, as is the device application document name expected below,
		// unlike the other document names.
		device.setProjectServerId("prj::visu_line.entity:plc_1.myps");
		// The converter map of PLC_1 is initialised before its documents are built;
		// assertBuildFails does the same for its device.
		DocumentConverterMapUtil.createInstance("PLC_1").initialise("PLC_1");
		// A device without a visualisation entity yields an empty list, not null and not an
		// exception.
		assertTrue(provider.buildXmlModels(context, other, null).isEmpty());
		List<SSPDocumentType> documents = provider.buildXmlModels(context, device, null);
		Map<String, Object> contents = new HashMap<String, Object>();
		List<String> names = new ArrayList<String>();
		// The contents are keyed by document name so each one can be fetched below, while names
		// keeps the order for the sequence check.
		for (SSPDocumentType document : documents) {
			names.add(DocumentUtils.getDocumentName(document));
			contents.put(DocumentUtils.getDocumentName(document), document.getDocumentContent().getDocumentContentAny().getAny());
		}
		String prefix = "prj::Visu_Line.config_doc_rts:PLC_1.myvisu";
		// The expected order is the namespace (.gns), the OPC base (.base), the archive named
		// after the program plus _zip, the configuration under the bare prefix, and then the
		// device application.
		assertEquals(List.of(prefix + ".gns", prefix + ".base", prefix + ".Panel_zip", prefix,
				"prj::visu_line.config_doc_rts:plc_1.myvisu.deviceapplication"), names);

		// the zipped program: its html folder and settings, nothing else
		StringBuilder hex = new StringBuilder();
		for (StringDC line : ((VisFile) contents.get(prefix + ".Panel_zip")).getFileContent()) {
			// The archive is stored as lines of hex text; newlines are stripped so the lines join
			// into one hex number.
			hex.append(line.getValue().replace("\n", ""));
		}
		// The leading "01" keeps any leading zero bytes of the archive, which BigInteger would
		// otherwise drop; the stream below starts at offset 1 to skip that byte. Example: hex 0050
		// becomes 010050, giving bytes 01 00 50, and the stream reads 00 50.
		byte[] zip = new BigInteger("01" + hex, 16).toByteArray();
		Map<String, String> entries = new HashMap<String, String>();
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip, 1, zip.length - 1))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				in.transferTo(data);
				// Backslashes become slashes, so the expected names hold whichever separator the
				// archive entries use.
				entries.put(entry.getName().replace('\\', '/'), data.toString(StandardCharsets.UTF_8));
			}
		}
		assertEquals("<html>panel</html>", entries.get("html/index.html"));
		assertEquals("db", entries.get("db.cfg"));
		// Exactly two entries: notes.txt is the file expected to be left out.
		assertEquals(2, entries.size());

		// the configuration names the OPC base, the namespace and the program, in that order
		VisConfig config = (VisConfig) contents.get(prefix);
		// The first two ids are checked only by count; the program archive's id is checked by
		// name.
		assertEquals(3, config.getTDocList().getTDocumentID().size());
		// Index 2 is the third id.
		assertEquals(prefix + ".Panel_zip", config.getTDocList().getTDocumentID().get(2).getSSPIDName().getValue());
	}

	@Test
	public void aProgramTheDeviceCannotRunFailsTheBuild() throws Exception {
		// no html/index.html
		File program = folder.newFolder("empty");
		// The program folder has no files at all.
		addController("PLC_2", visuResource("Empty", program));
		// The build must stop and leave an error marker whose message mentions index.html.
		assertBuildFails("PLC_2", "index.html");

		// a device marked as unable to run the visualisation
		File panel = folder.newFolder("panel3");
		new File(panel, "html").mkdirs();
		Files.write(new File(panel, "html/index.html").toPath(), "<html/>".getBytes(StandardCharsets.UTF_8));
		VisuResource resource = visuResource("Panel3", panel);
		addController("PLC_3", resource);
		// Resolves the workspace file that addController saved from the resource's platform URI,
		// so the marker sits on the .visu file.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.eResource().getURI().toPlatformString(true)));
		IMarker marker = file.createMarker(VisuMarkers.VISU_MARKER);
		// The marker is tied to this visualisation through its id; findVisuMarkers must then see
		// exactly one marker.
		marker.setAttribute(VisuMarkers.ELEMENT_ID, resource.getId());
		assertEquals(1, VisuMarkers.findVisuMarkers(resource).size());
		// The expected message names the device, so it cannot be mistaken for the marker left by
		// the index.html case.
		assertBuildFails("PLC_3", "PLC_3 does not support");
	}

	@Test
	public void theNamespaceExportListsTheVariablesOfADeployedProgram() throws Exception {
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		createEngDevice.createSSPDevice(project, "312000", "PLC_5", 0, "127.0.0.1", "", "0.0.0.0", "255.255.255.0");
		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		// Declares the two variables speed and running, whose names the export must end with after
		// Main.
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		// Main deployed on the standard resource of PLC_5, as the deployment editor does it
		DeploymentController deployment = DeploymentController.getInstance(project);
		Task task = deployment.getOrCreateTask(deployment.generateNewDefaultTask("PLC_5", false));
		// Main is deployed on a default task of PLC_5, so the export has a deployed program to
		// list.
		deployment.addDeployment(deployment.createSingleDeployment(deployment.findNode(main.getLink()), task));
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		// PLC_5 is the only runtime device, and both exports must name it as their first device.
		runtimeDevice(network, "PLC_5");

		// the namespace export the build starts after the documents, in both formats, the format
		// chosen through the API's visualisation command
		File export = folder.newFile("fqvnexport.txt");
		// With visualisation mode on, the export is expected to be a flat variable list; with it
		// off (below) it is the graph with its decision tree.
		toggleVisuMode(true);
		// The exporter writes a zip to the given path even though the name ends in .txt;
		// zipEntryText reads it back.
		new NamespaceItemsExporter(project, network, export.getPath()).run();
		JSONObject variables = new JSONObject(zipEntryText(export));
		List<String> fqvns = new ArrayList<String>();
		for (int i = 0; i < variables.getJSONArray("variables").length(); i++) {
			fqvns.add(variables.getJSONArray("variables").getJSONObject(i).getString("fqvn"));
		}
		// Only the endings are checked, and the whole list is the failure message.
		assertTrue(fqvns.toString(), fqvns.stream().anyMatch(f -> f.endsWith("Main.speed")));
		assertTrue(fqvns.toString(), fqvns.stream().anyMatch(f -> f.endsWith("Main.running")));
		assertEquals("PLC_5", variables.getJSONArray("devices").getJSONObject(0).getString("name"));

		toggleVisuMode(false);
		new NamespaceItemsExporter(project, network, export.getPath()).run();
		String graphText = zipEntryText(export);
		JSONObject graph = new JSONObject(graphText);
		// Checked as raw text, since the variable name may sit anywhere in the graph.
		assertTrue(graphText.contains("\"speed\""));
		// The graph's decision tree must start at a node labelled fsresource, in the DecisionTree
		// form with root and label.
		assertEquals("fsresource", graph.getJSONObject("decisionTree").getJSONObject("root").getString("label"));
		assertEquals("PLC_5", graph.getJSONArray("devices").getJSONObject(0).getString("name"));
	}

	private static void toggleVisuMode(boolean visuMode) {
		PASAPIManager apiManager = new PASAPIManager(null);
		IPASAPICommand command = apiManager.findCommand("pas.server.api.offline.togglevisumode");
		// The command takes the flag under the key visuMode and this manager as its context.
		command.initialise(Collections.<String, Object> singletonMap("visuMode", visuMode), apiManager);
		// The switch counts only if MethodResult is exactly TRUE.
		assertEquals(Boolean.TRUE, command.startCommand().get("MethodResult"));
	}

	private static String zipEntryText(File zip) throws Exception {
		try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
			// The first entry must carry the zip file's own name; only that entry's text is
			// returned, decoded as UTF-8.
			assertEquals(zip.getName(), in.getNextEntry().getName());
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static void assertBuildFails(String name, String message) throws Exception {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = runtimeDevice(network, name);
		VisuRuntimeBuildProvider provider = new VisuRuntimeBuildProvider();
		BuildContext<Object> context = new BuildContext<Object>(project);
		provider.preBuild(context, network, null);
		// This is the same call order as the full build; the result of buildRuntimeModel is not
		// checked, because the failure is expected in the document step.
		provider.buildRuntimeModel(context, network, null);
		DocumentConverterMapUtil.createInstance(name).initialise(name);
		try {
			provider.buildXmlModels(context, device, null);
			fail("the build goes on");
		} catch (RuntimeException e) {
			// the build stops
		}
		boolean reported = false;
		// Looks at every platform marker in the whole project, including markers left by earlier
		// builds, and passes if any error marker's message contains the text.
		for (IMarker marker : project.getEclipseProject().findMarkers(PlatformMarkerUtil.PLATFORM_MARKER_TYPE, true, IResource.DEPTH_INFINITE)) {
			// The |= keeps true once a match is found; a marker without a message reads as "" and
			// one without a severity reads as -1, so neither matches.
			reported |= marker.getAttribute(IMarker.MESSAGE, "").contains(message)
					&& marker.getAttribute(IMarker.SEVERITY, -1) == IMarker.SEVERITY_ERROR;
		}
		assertTrue("a build result tells " + message, reported);
	}

	/** The visualisation of a device with its program, as the visualisation editor makes it. */
	private static VisuResource visuResource(String name, File programFolder) {
		VisuResource resource = new VisuResourceImpl();
		// The id gets a visu_ prefix; the marker test ties its marker to this id through getId.
		resource.setId("visu_" + name);
		VisuProgram program = new VisuProgramImpl();
		program.setProgramName(name);
		// The build is expected to read the program's files from this absolute folder path.
		program.setProgramPath(programFolder.getAbsolutePath());
		resource.getChildren().add(program);
		return resource;
	}

	/** The controller in the runtime model of the project, as the build system makes it. */
	private static PilzDevice runtimeDevice(NetworkRuntime network, String name) {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName(name);
		// The order number and release cycle are the same as those of the project controller that
		// addController makes.
		device.setDeviceOrderNumber(312000);
		device.setNumberOfChannels(2);
		device.setIpAddress("127.0.0.1");
		device.setEngineeringDefinitionExists(true);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(1);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		return device;
	}

	/** A controller with its visualisation (if any), each in a file of the project. */
	private static void addController(final String name, final VisuResource visu) throws Exception {
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project.getModel());
		// Each controller and its visualisation get their own files under /Visu_Line/src, named
		// after the controller, so calls with new names don't clash.
		final Resource deviceResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Visu_Line/src/" + name + ".device", true));
		final Resource visuResource = domain.getResourceSet().createResource(URI.createPlatformResourceURI("/Visu_Line/src/" + name + ".visu", true));
		// Model changes go through the editing domain's command stack, since a transactional
		// domain allows changes only inside a write transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				Device device = DeviceFactory.eINSTANCE.createDevice();
				device.setName(name);
				device.setOrderNo("312000");
				device.setReleaseCycleNumber(1);
				device.setIpAddress("127.0.0.1");
				device.setGatewayAddress("127.0.0.1");
				device.setSubnetMask("255.0.0.0");
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				container.getChildrenLink().add(device);
				// Both sides of the parent link are set: the container's child list and the
				// device's parent reference.
				device.setParentLink(container);
				deviceResource.getContents().add(device);
				if (visu != null) {
					device.getDeviceConfigContainer().getChildrenLink().add(visu);
					visu.setParentLink(device.getDeviceConfigContainer());
					visuResource.getContents().add(visu);
				}
			}
		});
		// The files are saved after the command so that they exist in the workspace; the .visu
		// file is saved only when there is a visualisation, so PLC_9 has none.
		deviceResource.save(null);
		if (visu != null) {
			visuResource.save(null);
		}
	}

	/**
	 * Starts the platform as the mapping plug-in's tests do, with an install area holding the
	 * product's controller description with a visualisation part that names the converters of its
	 * documents (the device description service checks each file's checksum).
	 */
	private static void startWithVisuController(File install) throws Exception {
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The path is relative to the working directory, so the test must run from the module
		// folder with the product module beside it.
		String ddf = new String(Files.readAllBytes(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath()), StandardCharsets.UTF_8);
		// The test's visualisation system part is inserted before the first system part; if that
		// text is missing, indexOf gives -1 and substring throws.
		int at = ddf.indexOf("      <SystemPart id=");
		ddf = ddf.substring(0, at) + new String(Files.readAllBytes(new File("src/test/resources/vis-systempart.xml").toPath()), StandardCharsets.UTF_8)
				+ ddf.substring(at);
		// Every checksum element is emptied, so the hash is taken over the text with empty
		// checksums and then written into each of them.
		ddf = ddf.replaceAll("<CheckSum>[0-9a-f]*</CheckSum>", "<CheckSum></CheckSum>");
		// Signum 1 makes the digest read as a positive number, printed in lower-case hex to match
		// the [0-9a-f] pattern above.
		String checksum = new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(ddf.getBytes())).toString(16);
		// replace fills every empty checksum element, not only the first one.
		ddf = ddf.replace("<CheckSum></CheckSum>", "<CheckSum>" + checksum + "</CheckSum>");
		Files.write(new File(devices, "controller.ddf.xml").toPath(), ddf.getBytes(StandardCharsets.UTF_8));
		// Set before the workspace starts, so the platform finds the patched description in this
		// install area.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
	}
}
