/*
 * Builds a project whose pmulti program has one page with a typeless block named Blk, saves it to
 * disk, then drives the validator and the link resolver on it. The first test runs the type check
 * of one page and expects one error marker naming the block. It then runs a complete validation
 * and expects no such marker and a valid result mapped on the project. The second test resolves
 * the block's link and expects the block's transient instance.
 */
package com.dravera.pas.pmulti.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The check of a pmulti program before its code is generated: a block whose type the library does
 * not have is marked on its page's file, and the complete validation of the project clears the
 * markers of the former run first and records its result on the project. A pmulti link resolves,
 * through the code generation service this bundle registers, to the block's instance.
 */
public class PageValidationTest {

	/**
	 * Marker type searched on the page's file; findMarkers below does not include subtypes of it.
	 */
	private static final String TYPELESS_BLOCK_MARKER = "com.dravera.pas.pmulti.diagram.typelessblock";

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aBlockWithoutTypeIsMarkedUntilTheNextValidation() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		// Each test needs its own subfolder name, because TemporaryFolder.newFolder throws when
		// that folder already exists in the shared class folder.
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		Page page = addProgram(project, "Press_Line", "Main");
		// The page's file comes from its EMF resource; it exists only because addProgram saved the
		// program.
		IFile file = WorkspaceSynchronizer.getFile(page.eResource());
		assertTrue(file.exists());

		// Runs only the type check for this page, with a visitor that has every check turned on.
		new MultiBlocksValidator().validateTypeData(page, new CompleteVisitor(page, project));

		// Depth zero limits the search to markers on the file itself.
		IMarker[] markers = file.findMarkers(TYPELESS_BLOCK_MARKER, false, IResource.DEPTH_ZERO);
		assertEquals(1, markers.length);
		assertEquals("Blk", markers[0].getAttribute(IMarker.LOCATION));
		// The default of -1 makes a marker without a severity fail this check instead of throwing.
		assertEquals(IMarker.SEVERITY_ERROR, markers[0].getAttribute(IMarker.SEVERITY, -1));
		assertTrue(((String) markers[0].getAttribute(IMarker.MESSAGE)).contains("Blk"));

		// The test expects the complete run to report the project valid and to leave no marker of
		// this type, although the page still holds the typeless block.
		assertTrue(new CompleteValidator(project).isMultiValid());
		assertEquals(0, file.findMarkers(TYPELESS_BLOCK_MARKER, false, IResource.DEPTH_ZERO).length);
		// The result is found on the project by its class.
		assertTrue(((MultiBuildValidationResult) project.getMappedObject(MultiBuildValidationResult.class)).isValid());
	}

	@Test
	public void aPmultiLinkResolvesToItsBlockInstance() throws Exception {
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects2").getAbsolutePath(), "Filling_Line", true, "", "");
		manager.setProjectActive(project);
		Page page = addProgram(project, "Filling_Line", "Main");
		// The only block on the page, placed there by addProgram.
		AbstractBlock block = page.getBlocks().get(0);

		LinkResult result = LinkResolverService.getInstance().resolve(project, block.getLink());

		assertNull(result.getError());
		assertTrue(result.getInterface() instanceof MultiDomainBlock);
		TBlockInstance instance = ((MultiDomainBlock) result.getInterface()).getInstance();
		assertSame(block, instance.getAbstractBlock());
		// The instance path joins the page name and the block name with a dot.
		assertEquals("Main.Blk", instance.getInstancePathAsString());
		// no runtime program was generated for it yet
		assertNull(new MultiCodeGenService().getFqvnForInstance(instance));
	}

	/** The project's pmulti program with one page holding a block of no type, saved to its file. */
	private static Page addProgram(IPasProject project, String projectName, final String pageName) throws Exception {
		final PmultiFactory factory = PmultiFactory.eINSTANCE;
		final EList<InputInterface> inputs = new BasicEList<InputInterface>();
		final EList<OutputInterface> outputs = new BasicEList<OutputInterface>();
		// The overrides hand out fixed empty lists instead of FunctionBlockImpl's own, so the
		// block has no inputs or outputs.
		final FunctionBlock block = new FunctionBlockImpl() {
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
		final PasMultiProgram program = (PasMultiProgram) model.getChild(PasMultiProgram.class);
		final PageDefinition pageDefinition = factory.createPageDefinition();
		// Model changes run as a RecordingCommand on the project's transactional editing domain,
		// which accepts writes only inside a transaction.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				pageDefinition.setName(pageName);
				program.getProgramsContainer().getPageDefinitions().add(pageDefinition);
				block.setName("Blk");
				GridPosition position = factory.createGridPosition();
				position.setX(1);
				// Grid position x 1, y 0 of the page holds the block.
				position.setY(0);
				pageDefinition.getPage().getBlockContainer(position).setBlock(block);
			}
		});
		// Saving writes the program's resource, so the page's file exists on disk.
		program.eResource().save(Collections.emptyMap());
		return pageDefinition.getPage();
	}
}
