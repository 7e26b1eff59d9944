/*
 * Builds a project whose pmulti program holds one page with a function block of no type, saves it,
 * and runs the complete validator twice: first on that page alone, then on the whole program.
 * After each run exactly one typeless-block marker must sit on the page's file. Finding one marker
 * after the second run shows that the run removed the first run's marker before it added its own,
 * instead of adding a duplicate.
 */
package com.dravera.pas.pmulti.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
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
 * The complete validation of a project's pmulti program through the validation service this
 * bundle registers, as a changed data type or POU revalidates the pages that use it: a block of
 * no type is marked on its page's file, again after each complete validation.
 */
public class MultiConstraintValidationTest {

	/**
	 * The marker type is looked up without subtypes and only on the page's file itself, as the
	 * constraint base class deletes it.
	 */
	private static final String TYPELESS_BLOCK_MARKER = "com.dravera.pas.pmulti.diagram.typelessblock";

	/**
	 * A class rule, so one temporary folder serves the whole class.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theCompleteValidationMarksABlockOfNoTypeAgain() throws Exception {
		// The workspace must be running before the project manager is used.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
		Page page = addProgram(project, "Main");
		// This is the same file the constraint base class resolves from the page's resource and
		// writes its markers to.
		IFile file = WorkspaceSynchronizer.getFile(page.eResource());

		// the page is deployed nowhere, so its faults are marked but do not fail it
		assertTrue(new CompleteValidator(project).arePagesVaild(Collections.<Object> singleton(page)));
		// Exactly one marker after the first run.
		assertEquals(1, file.findMarkers(TYPELESS_BLOCK_MARKER, false, IResource.DEPTH_ZERO).length);
		// the complete validation clears the former run's markers and marks the block again
		assertTrue(new CompleteValidator(project).isMultiValid());
		IMarker[] markers = file.findMarkers(TYPELESS_BLOCK_MARKER, false, IResource.DEPTH_ZERO);
		assertEquals(1, markers.length);
		// The marker's location is the block's name, which addProgram sets to Blk.
		assertEquals("Blk", markers[0].getAttribute(IMarker.LOCATION));
	}

	/** The project's pmulti program with one page holding a block of no type, saved to its file. */
	private static Page addProgram(IPasProject project, final String pageName) throws Exception {
		final PmultiFactory factory = PmultiFactory.eINSTANCE;
		final EList<InputInterface> inputs = new BasicEList<InputInterface>();
		final EList<OutputInterface> outputs = new BasicEList<OutputInterface>();
		// The function block's interface getters return fixed empty lists, so the block has
		// neither inputs nor outputs, and it is given no type at all.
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
		final PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
		final PageDefinition pageDefinition = factory.createPageDefinition();
		// All changes run in one recording command on the project's domain, since the
		// transactional model accepts writes only inside a command.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				pageDefinition.setName(pageName);
				// The definition is added to the program first, and then its page's block
				// container at grid position x 1, y 0 receives the block.
				program.getProgramsContainer().getPageDefinitions().add(pageDefinition);
				block.setName("Blk");
				GridPosition position = factory.createGridPosition();
				position.setX(1);
				position.setY(0);
				pageDefinition.getPage().getBlockContainer(position).setBlock(block);
			}
		});
		// The program's resource is saved before any validation runs, because the marker helpers
		// skip a file that does not exist.
		program.eResource().save(Collections.emptyMap());
		return pageDefinition.getPage();
	}
}
