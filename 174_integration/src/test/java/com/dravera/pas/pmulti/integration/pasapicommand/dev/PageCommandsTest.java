/*
 * Runs the pmulti API commands the way the server does: it picks each command from this bundle's
 * provider by name, fills its parameter map and reads MethodResult from the returned map. The
 * first test builds a page with a rail input wired to block Stop1. It renames the block and checks
 * the wire, write-protects the page through its root instance link, and adds a component type with
 * an input point. The second test asks for a mapping onto a program that the new project does not
 * have.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.pmulti.integration.PmultiPASAPICommandsProvider;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The API commands on a pmulti page, as the API server runs them (taken from this bundle's command
 * provider): a block renamed keeps its wire, the page is write protected by the name given, and a
 * new component type gets an input point.
 */
public class PageCommandsTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aBlockIsRenamedThePageProtectedAndATypeGetsAPoint() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// Each test uses its own subfolder name of the shared temporary folder, since newFolder
		// throws on a name already taken.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		Page page = addProgram(project, "Main");
		// Found by name; get() throws NoSuchElementException if addProgram placed no Stop1.
		FunctionBlock block = (FunctionBlock) page.getBlocks().stream().filter(b -> "Stop1".equals(b.getName())).findFirst().get();

		Map<String, Object> rename = new HashMap<String, Object>();
		// The command takes the model object itself under PObject, not its name or link.
		rename.put("PObject", block);
		rename.put("newName", "Stop2");
		Map<String, Object> result = run("renameMultiObject", rename);
		assertEquals(Boolean.TRUE, result.get("MethodResult"));
		assertEquals("Stop2", block.getName());
		// The wire's ends are address texts: the rail output stays Start, and the input end now
		// carries the new block name, Stop2.IN, so the rename rewrote it.
		Connection wire = page.getConnections().get(0);
		assertEquals("Start", wire.getLeft());
		assertEquals("Stop2.IN", wire.getRight());

		// a name that is no IEC 61131-3 identifier is refused and changes nothing
		rename.put("newName", "2Stop");
		assertEquals(Boolean.FALSE, run("renameMultiObject", rename).get("MethodResult"));
		assertEquals("Stop2", block.getName());

		Map<String, Object> protect = new HashMap<String, Object>();
		// The program is named by the string form of the root instance's link for this page.
		protect.put("ProgramPath", MultiInstanceController.getInstance(project).findRootInstance(page).getLink().toString());
		protect.put("ProtectionType", "write");
		protect.put("ProtectedBy", "Inspector");
		result = run("setMultiProgramProtection", protect);
		// The whole result map is the failure message, so a refusal shows its other entries.
		assertEquals(result.toString(), Boolean.TRUE, result.get("MethodResult"));
		assertNotNull(page.getMultiProtectionProperty());
		assertEquals(ProtectionStatus.WRITE, page.getMultiProtectionProperty().getProtectionStatus());
		assertEquals("Inspector", page.getMultiProtectionProperty().getProtectedBy());
		assertNotNull(page.getMultiProtectionProperty().getProtectedOnDate());

		// a component type gets an input point in its first row
		Map<String, Object> type = new HashMap<String, Object>();
		type.put("cbTypeName", "Door");
		assertEquals(Boolean.TRUE, run("createCBType", type).get("MethodResult"));
		Map<String, Object> point = new HashMap<String, Object>();
		point.put("cbTypeName", "Door");
		point.put("ladderPointName", "Open");
		// Category and safety type go in as their enum literal strings; isInput and ladderIndex go
		// in as text.
		point.put("category", InterfaceCategory.CONNECTION_POINTS.getLiteral());
		point.put("dataType", "BOOL");
		point.put("safetyType", Safetytype.STANDARD.getLiteral());
		point.put("isInput", "true");
		point.put("ladderIndex", "0");
		assertEquals(Boolean.TRUE, run("createLadderPoint", point).get("MethodResult"));
		Page typePage = MultiModelUtils.getCBTypePageByName("Door", project);
		// The cast fails the test if the container holds anything but an InputMulti.
		InputMulti open = (InputMulti) typePage.getInputContainer(0).getBlock();
		assertEquals("Open", open.getName());
		// The point's output interface takes the point's name and the given safety type.
		assertEquals("Open", open.getOutput().getName());
		assertEquals(Safetytype.STANDARD, open.getOutput().getSafetytype());
	}

	@Test
	public void aMappingToAProgramThatIsNotThereFindsNothing() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("mapping").getAbsolutePath(), "Mixer", true, "", "");
		manager.setProjectActive(project);

		Map<String, Object> mapping = new HashMap<String, Object>();
		mapping.put("DeviceName", "PNOZ");
		mapping.put("SlotNo", 0);
		mapping.put("IONo", 1);
		mapping.put("ProgramPath", "Main:Main");
		mapping.put("BlockName", "Stop1");
		mapping.put("InterfaceName", "IN");
		Map<String, Object> result = run("createPMultiMappingWithName", mapping);
		// The fresh project has no page, so the program path finds nothing and the command answers
		// with no MethodResult at all rather than FALSE.
		assertNull(result.get("MethodResult"));
	}

	private static Map<String, Object> run(String command, Map<String, Object> parameters) {
		for (IPASAPICommand apiCommand : new PmultiPASAPICommandsProvider().getPASAPICommand()) {
			// Matches the command whose namespace ends with a dot followed by the name, for
			// example a namespace ending in .renameMultiObject for renameMultiObject; the first
			// match in the provider's order is used.
			if (apiCommand.getCommandNamespace().endsWith("." + command)) {
				// The command is initialised with the parameter map and null as the second
				// argument, then run once; the provider is created anew on every call.
				apiCommand.initialise(parameters, null);
				return apiCommand.startCommand();
			}
		}
		// A name that no command carries fails the test here.
		throw new AssertionError("no command " + command);
	}

	/** The project's pmulti program with one page: a rail input wired to a block's input (blocks with ids, as placed). */
	private static Page addProgram(IPasProject project, final String pageName) {
		final PmultiFactory factory = PmultiFactory.eINSTANCE;
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final com.dravera.pas.platform.model.Project model = project.getModel();
		final PasMultiProgram program = (PasMultiProgram) model.getChild(PasMultiProgram.class);
		// A one-element array lets the anonymous command hand the created page back out.
		final Page[] page = new Page[1];
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				PageDefinition pageDefinition = factory.createPageDefinition();
				pageDefinition.setName(pageName);
				program.getProgramsContainer().getPageDefinitions().add(pageDefinition);
				page[0] = pageDefinition.getPage();

				InputMulti rail = factory.createInputMulti();
				rail.setName("Start");
				rail.setId(EcoreUtil.generateUUID());
				OutputInterface start = factory.createOutputInterface();
				// Rail output and rail point refer to each other: the interface gets its block and
				// the rail gets its output.
				init(start, "Start");
				start.setBlock(rail);
				rail.setOutput(start);
				// Row 0 of the page's input containers holds the rail.
				page[0].getInputContainer(0).setBlock(rail);

				// a library block: its interfaces as the types controller of the project gives them
				final EList<InputInterface> inputs = new BasicEList<InputInterface>();
				// Overriding getInputInterfaces gives the block a plain list, which the test fills
				// with IN.
				FunctionBlock stop = new FunctionBlockImpl() {
					@Override
					public EList<InputInterface> getInputInterfaces() {
						return inputs;
					}
				};
				stop.setName("Stop1");
				stop.setId(EcoreUtil.generateUUID());
				InputInterface in = factory.createInputInterface();
				init(in, "IN");
				in.setBlock(stop);
				stop.getInputInterfaces().add(in);
				GridPosition position = factory.createGridPosition();
				position.setX(2);
				position.setY(1);
				// Grid position x 2, y 1 of the page holds Stop1.
				page[0].getBlockContainer(position).setBlock(stop);

				Connection connection = factory.createConnection();
				// Both ends are stored as the interfaces' address names.
				connection.setLeft(start.getAddressName());
				connection.setRight(in.getAddressName());
				page[0].addConnection(connection);
			}
		});
		return page[0];
	}

	/**
	 * Every interface here is a standard BOOL connection point; its datatype object is looked up
	 * from the same BOOL text as its type name.
	 */
	private static void init(BlockInterface iface, String name) {
		iface.setName(name);
		iface.setCategory(InterfaceCategory.CONNECTION_POINTS);
		iface.setType("BOOL");
		iface.setSafetytype(Safetytype.STANDARD);
		iface.setDatatype(DatatypeUtilities.getDatatypeForString("BOOL"));
	}
}
