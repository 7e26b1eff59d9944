/*
 * Runs one end-to-end check of a new project's pmulti program as seen through the instance tree
 * service and the deployment controller. The test opens the workspace, makes and activates a
 * project, and adds one program page holding a safe sensor block in a recorded transaction. It
 * then walks the instance tree for the page and its block, and the fresh deployment roots for the
 * pmulti node, its page and the block. containsBlock searches the tree depth-first, and addProgram
 * builds the page.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.gui.internal.custom.handlers.MigrationHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.deployment2.PasMultiDeploymentNode;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.SensorBlockImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The pmulti program of a project as the other parts of the program see it through this bundle's
 * registrations: the instance tree service shows the program page with its block under the pmulti
 * root, and the deployment editor gets the page and its block as items to deploy.
 */
public class MultiProgramTreesTest {

	/**
	 * As a class rule, the folder and the project made in it are deleted after the test class
	 * ends.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theProgramPageAndItsBlockAreInTheInstanceTreeAndTheDeploymentItems() throws Exception {
		// The workspace is started inside the test, before the project is created.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Filling_Line", true, "", "");
		manager.setProjectActive(project);
		// the new project holds its pmulti program; while it is empty the project holds no PAS Multi programs
		assertNotNull(project.getModel().getChild(PasMultiProgram.class));
		assertFalse(MigrationHelper.checkForMulti(project));
		// The page is added only after the checks above, which need the program still empty.
		addProgram(project, "Main");

		IInstanceTreeService service = PASServicePlugin.getPASService(IInstanceTreeService.class);
		// The service registered for the interface must be MultiInstanceTreeService; otherwise the
		// tree below would not be the pmulti one.
		assertTrue(service instanceof MultiInstanceTreeService);
		IPlatformInstanceTreeNode root = service.getRoot(project);
		// The root is recognized as the pmulti root by its link's domain.
		assertEquals(Link.Domain.MULTI, root.getLink().getDomain());
		List<IPlatformInstanceTreeNode> pages = root.getChildren();
		// Exactly one child: the page added by addProgram.
		assertEquals(1, pages.size());
		// Each page node holds a TBlockInstance whose block name is the page's name.
		assertEquals("Main", ((TBlockInstance) pages.get(0).getNode()).getBlockName());
		// The block may sit at any depth below the page, so the whole subtree is searched.
		assertTrue(containsBlock(pages.get(0), "Stop1"));

		PasMultiDeploymentNode multi = null;
		// The last pmulti node among the fresh roots is kept; the assertion below requires that
		// one exists.
		for (DeployableItemNode node : DeploymentController.getInstance(project).getFreshDeploymentRootNodes()) {
			if (node instanceof PasMultiDeploymentNode) {
				multi = (PasMultiDeploymentNode) node;
			}
		}
		assertNotNull(multi);
		// The pmulti root itself cannot be deployed; its page can.
		assertFalse(multi.isDeployable());
		// The first child is taken without a size check; with one page, it is Main.
		DeployableItemNode page = multi.getChildren()[0];
		assertEquals("Main", page.getName());
		assertTrue(page.isDeployable());
		boolean blockFound = false;
		for (DeployableItemNode block : page.getChildren()) {
			if ("Stop1".equals(block.getName())) {
				blockFound = true;
				// The block is a leaf, and isFS holds for it; its block type was made SAFE in
				// addProgram.
				assertTrue(block.isLeaf());
				assertTrue(block.isFS());
				// The deployment item carries the same link as its block instance, so both views
				// refer to the block the same way.
				assertEquals(((TBlockInstance) ((PasMultiDeploymentNode) block).getDomainObject()).getLink(), block.getLink());
			}
		}
		assertTrue(blockFound);
	}

	private static boolean containsBlock(IPlatformInstanceTreeNode node, String blockName) {
		// Depth-first: the node itself first, then each child in turn, stopping at the first
		// match.
		if (node.getNode() instanceof TBlockInstance && blockName.equals(((TBlockInstance) node.getNode()).getBlockName())) {
			return true;
		}
		// A null child list ends that branch.
		if (node.getChildren() != null) {
			for (IPlatformInstanceTreeNode child : node.getChildren()) {
				if (containsBlock(child, blockName)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The project's pmulti program with one page and a safe sensor block of the library on it. */
	private static void addProgram(IPasProject project, final String pageName) {
		final PmultiFactory factory = PmultiFactory.eINSTANCE;
		// The type is made but never added to any model; the block reaches it only through its
		// overridden getType.
		final PilzBlockType type = factory.createPilzBlockType();
		type.setName("FS_EmergencyStop");
		type.setTypeId("FS_EmergencyStop");
		type.setVersionNumber("1.1.0");
		type.setSafetyType(Safetytype.SAFE);
		// Plain lists, so the block starts with no interfaces and none are added.
		final EList<InputInterface> inputs = new BasicEList<InputInterface>();
		final EList<OutputInterface> outputs = new BasicEList<OutputInterface>();
		// its type as the types controller of the project resolves it
		final SensorBlock block = new SensorBlockImpl() {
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
		// All model changes go through the project's editing domain and its command stack.
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final com.dravera.pas.platform.model.Project model = project.getModel();
		final PasMultiProgram program = (PasMultiProgram) model.getChild(PasMultiProgram.class);
		// A RecordingCommand runs doExecute in a write transaction on this domain, which EMF
		// transactions require for changing the model.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				// The definition comes with its page, which is read only after the definition has
				// been added to the programs container.
				PageDefinition pageDefinition = factory.createPageDefinition();
				pageDefinition.setName(pageName);
				program.getProgramsContainer().getPageDefinitions().add(pageDefinition);
				Page page = pageDefinition.getPage();
				block.setName("Stop1");
				// The block also stores its type's id, alongside the overridden getType.
				block.setTypeId(type.getTypeId());
				GridPosition position = factory.createGridPosition();
				position.setX(1);
				position.setY(0);
				// The block is placed at column 1, row 0 of the new page.
				page.getBlockContainer(position).setBlock(block);
			}
		});
	}
}
