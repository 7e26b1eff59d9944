/*
 * Runs against a started workspace. It creates or reuses a project, saves an empty resource at a
 * POU file path, and then opens that file with two separate model loaders, each in its own
 * transactional editing domain. The first loader's diagram must hold three children before
 * teardown. The second loader reads only what was saved and must find the initial step, its action
 * qualifier, the transition and the jump linked in order, and the same jump id.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Qualifier;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Transition;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.platform.core.xmi.impl.SFCXMIFactoryImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.Test;

/**
 * The SFC editor's model loader gives a POU file without contents its default chart (initial step with
 * an N action, TRUE transition, jump back) and writes it; a second loader reads the chart back
 * with its names, qualifier and links.
 */
public class SfcModelLoaderTest {

	@Test
	public void defaultChartIsWrittenAndReadBack() throws Exception {
		EquinoxWorkspace.start();
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("SfcProject");
		// Creating the project only when it is missing lets the test run again in the same
		// workspace without failing on create.
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		IFile file = project.getFile("Sequence.pou");
		// the code section file of a new POU: a platform XMI file without contents
		new SFCXMIFactoryImpl().createResource(URI.createPlatformResourceURI(file.getFullPath().toString(), true))
				.save(SfcModelUtil.getSaveOptions());

		SfcModelLoader writer = new SfcModelLoader(TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(), file, () -> true);
		SFCDiagram written = writer.getSFCDiagram();
		assertEquals(3, written.getChildren().size());
		// Teardown before the second loader opens the file, so the read below sees only the saved
		// state and nothing held in the first editing domain.
		writer.teardown();

		SfcModelLoader reader = new SfcModelLoader(TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(), file, () -> true);
		SFCDiagram read = reader.getSFCDiagram();
		// The default chart has a single step, so the first step returned must be the initial one.
		Step initial = SfcModelUtil.getAllSteps(read).iterator().next();
		assertTrue(initial.getInitial());
		assertEquals("Initial", initial.getAssignment().getName());
		assertEquals(Qualifier.N, initial.getActions().get(0).getQualifier());
		Transition transition = (Transition) initial.getOutput();
		assertEquals("TRUE", transition.getAssignment().getName());
		// assertSame checks object identity: the transition's input must be the very step instance
		// read from this resource, not an equal copy.
		assertSame(initial, transition.getInput());
		Jump jump = (Jump) transition.getOutput();
		assertEquals("Initial", jump.getAssignment().getName());
		// The written child at index 2 is the jump, so its id must survive the save and reload
		// unchanged.
		assertEquals(written.getChildren().get(2).getId(), jump.getId());
	}
}
