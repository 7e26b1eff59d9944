/*
 * Builds a project with one pmulti program page in a started workspace and exports it with
 * ProjectExporter. It then checks the returned migration template, reads the written file back as
 * XMI and recomputes the checksum with MigrationCrcSwitch. addProgram fills the page inside a
 * recorded command on the project's editing domain. doExport turns the project model into an
 * MProject and writes it to the export folder, and read loads that file again. The recomputation
 * must run with the info element removed. A final change to the block's x position must then
 * change the checksum.
 */
package com.dravera.pas.pmulti.migration.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import com.dravera.pas.pmulti.migration.util.MigrationCrcSwitch;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.impl.SensorBlockImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A project's pmulti program is exported to the migration template, the file the import of an
 * older project reads: the program page with its (sensor) block and wire are in the template, the template
 * carries the checksum of its content, and the file read back keeps it and gives the same checksum
 * again (what the import compares), while a moved block gives another.
 */
public class ProjectExportTest {

	/**
	 * As a class rule, the folder is created once for the class and deleted after all its tests.
	 * The projects and export folders made under it are deleted with it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aPmultiProgramIsExportedToTheMigrationTemplate() throws Exception {
		EquinoxWorkspace.start();
		// the migration plug-in (its checksum's debug switch) starts with the program's user interface
		Platform.getBundle("com.dravera.pas.pmulti.migration").start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// The project name Press_Line is also the base name of the exported file that is checked
		// below.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		addProgram(project, "Main");

		File exportFolder = folder.newFolder("export");
		// doExport both returns the template and writes it to disk. The assertions first check the
		// returned object and then the file.
		MProject template = new ProjectExporter(exportFolder.getAbsolutePath()).doExport(project.getModel());

		assertEquals(1, template.getPrograms().size());
		MProgram program = template.getPrograms().get(0);
		assertEquals("Main", program.getName());
		assertEquals(1, program.getBlocks().size());
		MBlock block = program.getBlocks().get(0);
		assertEquals("Stop1", block.getName());
		// The x of 2 comes from the grid position set in addProgram. The y of 1 set there is not
		// checked.
		assertEquals(2, block.getX());
		assertEquals(1, block.getInputs().size());
		assertEquals("IN", block.getInputs().get(0).getName());
		assertEquals(1, program.getConnections().size());
		MConnection wire = program.getConnections().get(0);
		// The expected sides are the address names set in addProgram: Start from the rail's
		// output, and Stop1.IN, the block name and input name joined by a dot.
		assertEquals("Start", wire.getLeftSide());
		assertEquals("Stop1.IN", wire.getRightSide());
		String crc = template.getInfo().getCrc();
		assertFalse(crc.isEmpty());

		File file = new File(exportFolder, "Press_Line.migration");
		assertTrue(file.exists());
		MProject readBack = read(file);
		assertEquals("Main", readBack.getPrograms().get(0).getName());
		assertEquals(crc, readBack.getInfo().getCrc());
		// the checksum covers the content without the info that carries it
		readBack.setInfo(null);
		// The stored crc is compared as a string with the freshly computed value, which shows that
		// the round trip through the file kept everything the checksum covers.
		assertEquals(crc, new MigrationCrcSwitch(readBack).getCrc().toString());

		// Moving the block from x 2 to x 3 must give a different checksum, so block position is
		// part of what it covers.
		readBack.getPrograms().get(0).getBlocks().get(0).setX(3);
		assertNotEquals(crc, new MigrationCrcSwitch(readBack).getCrc().toString());
	}

	/** The project's pmulti program with one page: a rail input wired to a block's input. */
	private static SensorBlock addProgram(IPasProject project, final String pageName) {
		final PmultiFactory factory = PmultiFactory.eINSTANCE;
		final PilzBlockType type = factory.createPilzBlockType();
		type.setName("FS_EmergencyStop");
		type.setTypeId("FS_EmergencyStop");
		type.setVersionNumber("1.1.0");
		type.setSafetyType(Safetytype.SAFE);
		// The anonymous block's interface getters return these plain lists. An interface added
		// through getInputInterfaces therefore lands in inputs and nowhere else.
		final EList<InputInterface> inputs = new BasicEList<InputInterface>();
		final EList<OutputInterface> outputs = new BasicEList<OutputInterface>();
		// a sensor block of the library, its type as the types controller of the project resolves it
		final SensorBlock timer = new SensorBlockImpl() {
			@Override
			public BlockType getType() {
				return type;
			}

			@Override
			public EList<InputInterface> getInputInterfaces() {
				return inputs;
			}

			@Override
			public EList<OutputInterface> getOutputInterfaces() {
				return outputs;
			}
		};
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final com.dravera.pas.platform.model.Project model = project.getModel();
		// The program is fetched once, outside the command, and used when the command stack runs
		// doExecute.
		final PasMultiProgram program = (PasMultiProgram) model.getChild(PasMultiProgram.class);
		// The changes are wrapped in a RecordingCommand because a transactional editing domain
		// only allows model writes inside a write transaction. execute runs doExecute immediately.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				PageDefinition pageDefinition = factory.createPageDefinition();
				pageDefinition.setName(pageName);
				program.getProgramsContainer().getPageDefinitions().add(pageDefinition);
				// The page is read only after the definition has been added to the program's
				// container. It then supplies the input and block containers used below.
				Page page = pageDefinition.getPage();

				InputMulti rail = factory.createInputMulti();
				rail.setName("Start");
				OutputInterface start = factory.createOutputInterface();
				init(start, "Start");
				// The output interface and the rail refer to each other: the interface names the
				// rail as its block, and the rail names the interface as its output.
				start.setBlock(rail);
				rail.setOutput(start);
				// The rail is placed in input container 0 of the page.
				page.getInputContainer(0).setBlock(rail);

				timer.setName("Stop1");
				// The type ID is copied from the type object, so the block gives FS_EmergencyStop
				// both by ID and through getType.
				timer.setTypeId(type.getTypeId());
				InputInterface in = factory.createInputInterface();
				init(in, "IN");
				in.setBlock(timer);
				timer.getInputInterfaces().add(in);
				GridPosition position = factory.createGridPosition();
				position.setX(2);
				position.setY(1);
				// Placing the block at grid position x 2, y 1 yields the x of 2 that the test
				// expects in the template.
				page.getBlockContainer(position).setBlock(timer);

				Connection connection = factory.createConnection();
				// The connection stores the two address names as its left and right sides. The
				// template's wire reports them back as its left and right sides.
				connection.setLeft(start.getAddressName());
				connection.setRight(in.getAddressName());
				page.addConnection(connection);
			}
		});
		return timer;
	}

	private static void init(com.dravera.pas.pmulti.pmultiModel.BlockInterface iface, String name) {
		iface.setName(name);
		iface.setCategory(InterfaceCategory.CONNECTION_POINTS);
		// Both interfaces get the same category, type and standard safety type; only their names
		// differ.
		iface.setType("BOOL");
		iface.setSafetytype(Safetytype.STANDARD);
		// The datatype is looked up from the same BOOL string that setType stores, so the two
		// fields agree.
		iface.setDatatype(DatatypeUtilities.getDatatypeForString("BOOL"));
	}

	private static MProject read(File file) throws Exception {
		// Accessing eINSTANCE makes sure the migration package is initialised and registered
		// before parsing, so the XMI loader can resolve the model's classes.
		MigrationPackage.eINSTANCE.eClass();
		ResourceSet resourceSet = new ResourceSetImpl();
		// Files ending in .migration are read with the XMI resource factory, and only in this
		// resource set.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("migration", new XMIResourceFactoryImpl());
		// Passing true loads the file immediately. A missing or unreadable file makes this call
		// throw.
		Resource resource = resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		// The first content element is taken as the template's root and cast to MProject.
		return (MProject) resource.getContents().get(0);
	}
}
