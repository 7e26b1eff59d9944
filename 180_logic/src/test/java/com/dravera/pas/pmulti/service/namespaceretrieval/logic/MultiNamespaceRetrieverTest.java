/*
 * Builds a real project in a temporary install area and adds a controller and a one-page pmulti
 * program. It deploys the page's root instance to a new task and registers a hand-made set of
 * generated programs, one ST and one FS. It then walks the MULTI namespace graph with a visitor
 * that records each leaf's first namespace and its supported OPC services. Setup must run in this
 * order: the install area before the platform starts, the project active before the device is
 * created, and the program and deployment before the graph is generated.
 */
package com.dravera.pas.pmulti.service.namespaceretrieval.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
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
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService.OpcServicesSupported;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The namespace the OPC servers and the visualisation ask for, of a pmulti program: a project with a
 * controller whose standard task runs the page Main (a rail input and a rail output). The namespace
 * retrieval service lists under device, resource and task the interfaces whose generated program is
 * standard code; the output, generated into failsafe code, is not in the standard resource's part.
 */
public class MultiNamespaceRetrieverTest {

	/**
	 * One temporary folder for the whole class. It holds both the install area and the project
	 * folder.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theStandardInterfacesOfADeployedPageAreListed() throws Exception {
		// the program reads the device descriptions from PASConfig/devices of its install area
		File install = folder.newFolder("install");
		// The platform looks for device descriptions here. The folder must exist before the
		// description file is copied into it.
		File devices = new File(install, "PASConfig/devices");
		devices.mkdirs();
		Files.copy(new File("../product/src/product/PASConfig/devices/controller.ddf.xml").toPath(),
				new File(devices, "controller.ddf.xml").toPath());
		// Set before EquinoxWorkspace.start, so the started platform reads the copied description
		// rather than any default location.
		System.setProperty("osgi.install.area", install.toURI().toString());
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project must be made active before the device service and the deployment controller
		// use it.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		ICreateEngDevice createEngDevice = PASServicePlugin.getPASService(ICreateEngDevice.class);
		createEngDevice.createSSPDevice(project, "312000", "PLC_1", 0, "192.168.0.10", "", "0.0.0.0", "255.255.255.0");
		// addProgram gives both interfaces the standard connection point settings. Which one is
		// listed later depends only on the generated program kinds registered below.
		Page page = addProgram(project, "Main");

		// the page deployed on the standard resource of PLC_1, as the deployment editor does it
		DeploymentController deployment = DeploymentController.getInstance(project);
		Task task = deployment.generateNewDefaultTask("PLC_1", false);
		task.setName("Cyclic");
		// The task is replaced by what getOrCreateTask returns, so the deployment below refers to
		// the task the controller keeps.
		task = deployment.getOrCreateTask(task);
		// Deployment nodes are looked up by the link of the page's root block instance, not by the
		// page itself.
		TBlockInstance root = MultiInstanceController.getInstance(project).findRootInstance(page);
		DeployableItemNode node = deployment.findNode(root.getLink());
		assertNotNull("Main is deployable", node);
		deployment.addDeployment(deployment.createSingleDeployment(node, task));

		// the last build's generated programs, by the instance paths they were generated for
		POUCodeContainer generated = new POUCodeContainer();
		// The key matches the page name, block name and interface name set in addProgram. ST marks
		// the Start interface's program as standard code, which is why it appears in the expected
		// leaf.
		generated.getObjectToProgramMap().put("Main.Start.Start", new CGProgramInfo(ICodeGenConverter.ICodeGenConverterType.ST));
		// FS marks the Lamp interface's program as failsafe code. The assertion below expects no
		// leaf for it.
		generated.getObjectToProgramMap().put("Main.Lamp.Lamp", new CGProgramInfo(ICodeGenConverter.ICodeGenConverterType.FS));
		GeneratedPOUProvider pous = new GeneratedPOUProvider();
		pous.getPOUContainers().add(generated);
		// Registered on the project before the graph is generated, so the retrieval can see the
		// generated programs.
		project.mapObject(pous);

		// Only the MULTI domain is requested, for OPC UA. Other domains contribute no leaves.
		GraphWithRoot<INSVertex, ANSEdge> graph = NamespaceRetrievalService.generateNamespaceGraph(project,
				Collections.singletonList(NSDomain.MULTI), IOPCDevice.OPCType.UA);
		Map<NSDomain, INamespaceInfoResolver> resolvers = NamespaceRetrievalService.getNamespaceResolvers(graph);
		List<String> leaves = new ArrayList<String>();
		// Records each leaf as its first namespace, a space, then its supported services. Returns
		// true for every leaf.
		INSLeafVisitor collector = (prj, path, leaf, resolver) -> {
			leaves.add(resolver.getNamespaces(path, leaf).getFirst() + " " + resolver.getServicesSupported(path, leaf));
			return true;
		};
		// Walks from the root vertex, calling the collector for each leaf it reaches.
		new NSLeafVertexNotifier(project, graph, collector, resolvers).apply(graph.getRootVertex());
		// a standard connection point may be written by the OPC client
		assertEquals(List.of("prj::Press_Line.user_prg:app:Main.Start.Start " + OpcServicesSupported.CONTROL_ST), leaves);
	}

	/** The project's pmulti program with one page: a rail input and a rail output. */
	private static Page addProgram(IPasProject project, final String pageName) {
		final PmultiFactory factory = PmultiFactory.eINSTANCE;
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final com.dravera.pas.platform.model.Project model = project.getModel();
		// The pmulti program is already a child of the new project model. The cast assumes
		// getChild returns it.
		final PasMultiProgram program = (PasMultiProgram) model.getChild(PasMultiProgram.class);
		// A one-element array, because the anonymous command cannot assign a captured local
		// variable.
		final Page[] page = new Page[1];
		// The changes go through the editing domain's command stack as one RecordingCommand, as a
		// transactional editing domain requires for model writes.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				PageDefinition pageDefinition = factory.createPageDefinition();
				pageDefinition.setName(pageName);
				program.getProgramsContainer().getPageDefinitions().add(pageDefinition);
				// The page is taken from the definition only after the definition is added to the
				// program.
				page[0] = pageDefinition.getPage();

				InputMulti rail = factory.createInputMulti();
				rail.setName("Start");
				rail.setTypeId("InputMulti");
				// The input rail block carries an output interface, because it delivers the signal
				// into the page.
				OutputInterface start = factory.createOutputInterface();
				init(start, "Start");
				start.setBlock(rail);
				// Block and interface are linked in both directions.
				rail.setOutput(start);
				// Placed in the page's first input container. The output rail goes into the first
				// output container.
				page[0].getInputContainer(0).setBlock(rail);

				OutputMulti lamp = factory.createOutputMulti();
				lamp.setName("Lamp");
				lamp.setTypeId("OutputMulti");
				InputInterface in = factory.createInputInterface();
				init(in, "Lamp");
				in.setBlock(lamp);
				lamp.setInput(in);
				page[0].getOutputContainer(0).setBlock(lamp);
			}
		});
		return page[0];
	}

	/**
	 * Every interface is a standard BOOL connection point. BlockInterfaceTypeRetriever would give
	 * ST_O_CONNECTION_POINT_NAME for Start (an OutputInterface) and ST_I_CONNECTION_POINT_NAME for
	 * Lamp.
	 */
	private static void init(BlockInterface iface, String name) {
		iface.setName(name);
		iface.setCategory(InterfaceCategory.CONNECTION_POINTS);
		iface.setType("BOOL");
		iface.setSafetytype(Safetytype.STANDARD);
		iface.setDatatype(DatatypeUtilities.getDatatypeForString("BOOL"));
	}
}
