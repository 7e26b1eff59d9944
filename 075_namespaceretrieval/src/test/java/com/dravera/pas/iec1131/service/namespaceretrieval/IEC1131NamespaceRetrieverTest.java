/*
 * Builds a project end to end in a started Equinox workspace and checks the IEC 61131 namespace
 * leaves that the retrieval service reports for it. A device description is copied into a
 * temporary install area, a project with one device is created, and an ST program with two
 * variables is saved, synced and deployed to a new task on that device. The namespace graph for
 * the IEC61131 domain and the UA server type is then walked with a collecting visitor. The sorted
 * first namespace of each leaf must equal the two expected paths.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The namespace the OPC servers and the visualisation ask for: a project with a controller whose
 * standard task runs the ST program Main; the namespace retrieval service lists Main's variables
 * under the device, its resource and task, with the namespaces the program's variables have.
 */
public class IEC1131NamespaceRetrieverTest {

	/**
	 * One temporary folder serves the whole class, holding both the install area and the project
	 * directory; JUnit creates it before the tests and deletes it after them.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theVariablesOfADeployedProgramAreListed() throws Exception {
		// the program reads the device descriptions from PASConfig/devices of its install area
		File install = folder.newFolder("install");
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		// The source is a relative path, so the test has to run with the module directory as its
		// working directory; Files.copy throws if the source file is absent.
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		// Set before EquinoxWorkspace.start so that the started platform sees the install area
		// holding the copied description; the property takes a URI string, hence toURI.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		// The device name PLC_1 must match the name passed to generateNewDefaultTask below, or the
		// task is made for another device.
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");

		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		// Declaration and body are saved separately; the variables speed and running declared here
		// are the two leaves the final assertion expects.
		POUController.savePOU(main, "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\trunning : BOOL;\r\nEND_VAR\r\n",
				"running := speed > 0;\r\nEND_PROGRAM");
		// Main is handed to the sync manager as the only closed POU of its project.
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));

		// Main deployed on the standard resource of PLC_1, as the deployment editor does it
		DeploymentController deployment = DeploymentController.getInstance(project);
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		// getOrCreateTask may return a different object than the renamed task, so the variable is
		// reassigned and the returned task is the one deployed.
		task = deployment.getOrCreateTask(task);
		// findNode looks Main up by its link; a null result means Main is not offered for
		// deployment, which the assertion reports.
		DeployableItemNode node = deployment.findNode(main.getLink());
		assertNotNull("Main is deployable", node);
		deployment.addDeployment(deployment.createSingleDeployment(node, task));

		GraphWithRoot<INSVertex, ANSEdge> graph = NamespaceRetrievalService.generateNamespaceGraph(project,
				Collections.singletonList(NSDomain.IEC61131), IOPCDevice.OPCType.UA);
		// The resolvers are keyed by domain and passed to the notifier so that each leaf is
		// resolved by the resolver of its domain.
		Map<NSDomain, INamespaceInfoResolver> resolvers = NamespaceRetrievalService.getNamespaceResolvers(graph);
		List<String> leaves = new ArrayList<String>();
		INSLeafVisitor collector = (prj, path, leaf, resolver) -> {
			// Only the first namespace the resolver returns for a leaf is recorded, and the
			// visitor returns true for every leaf.
			leaves.add(resolver.getNamespaces(path, leaf).getFirst());
			return true;
		};
		new NSLeafVertexNotifier(project, graph, collector, resolvers).apply(graph.getRootVertex());
		// Sorting makes the check independent of traversal order; the expected list is in the same
		// order, running before speed.
		Collections.sort(leaves);
		assertEquals(List.of("prj::Press_Line.user_prg:app:IEC61131:Main.running",
				"prj::Press_Line.user_prg:app:IEC61131:Main.speed"), leaves);
	}
}
