/*
 * Builds a one-rung ladder diagram in memory, saves it through the platform's LD XMI resource into
 * a new project, and loads it back from the same URI. The assertions then follow the loaded
 * connections from the power rail to the ground rail, checking that ids, variable names and links
 * in both directions survive. The workspace has to run before the project is made and the platform
 * URI resolved.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.core.xmi.impl.LDXMIResourceImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Collections;
import java.util.List;

import com.dravera.pas.testsupport.EquinoxWorkspace;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A ladder diagram (one rung: power rail, contact, coil, ground rail) saved as XMI and loaded
 * again keeps its rungs, nodes, variable names, ids and connections.
 */
public class LadderModelXmiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void rungIsSavedAndLoadedWithItsConnections() throws Exception {
		// the platform first: EMF finds the workspace for platform:/resource/ when it is there
		EquinoxWorkspace.start();
		LadderDiagram diagram = LadderCreationFactory.createLadderDiagram();
		Rung rung = LadderCreationFactory.createRung();
		diagram.getRungs().add(rung);
		PowerRail powerRail = LadderCreationFactory.createPowerRail();
		NormalContact contact = LadderCreationFactory.createNormalContact("start");
		NormalCoil coil = LadderCreationFactory.createNormalCoil("motor");
		GroundRail groundRail = LadderCreationFactory.createGroundRail();
		rung.setPowerRail(powerRail);
		// Each call links two nodes through socket index 0, building the chain power rail,
		// contact, coil, ground rail.
		LadderModelUtil.connectOut(powerRail, 0, contact, 0);
		LadderModelUtil.connectOut(contact, 0, coil, 0);
		LadderModelUtil.connectOut(coil, 0, groundRail, 0);
		// Before anything is written, the rung is already listed by getRungsExcludingComments and
		// knows its parent.
		assertSame(rung, diagram.getRungsExcludingComments().get(0));
		assertSame(diagram, rung.getParent());

		// a file of a project as the program makes it, whose checksums the platform's save keeps
		PlatformLogicPlugin.getProjectManager().createProject(folder.newFolder("projects").getAbsolutePath(), "LadderProject", true, "", "");
		URI uri = URI.createPlatformResourceURI("LadderProject/src/Main.ld", true);
		Resource out = new LDXMIResourceImpl(uri);
		// the nodes of a rung are roots of the resource beside the diagram, as the editor adds them
		out.getContents().add(diagram);
		out.getContents().add(contact);
		out.getContents().add(coil);
		out.getContents().add(groundRail);
		out.save(Collections.emptyMap());

		// A fresh resource on the same URI, so the loaded objects are new instances linked to the
		// originals only through the file.
		Resource in = new LDXMIResourceImpl(uri);
		in.load(Collections.emptyMap());
		LadderDiagram loaded = (LadderDiagram) in.getContents().get(0);
		assertEquals(1, loaded.getRungsExcludingComments().size());
		Rung loadedRung = loaded.getRungsExcludingComments().get(0);
		// Ids survive the round trip, so loaded objects can be matched to the originals by id.
		assertEquals(rung.getId(), loadedRung.getId());
		List<INode> afterRail = LadderModelUtil.getOutputNodes(loadedRung.getPowerRail());
		assertEquals(1, afterRail.size());
		NormalContact loadedContact = (NormalContact) afterRail.get(0);
		assertEquals("start", loadedContact.getVarName().getName());
		assertEquals(contact.getId(), loadedContact.getId());
		NormalCoil loadedCoil = (NormalCoil) LadderModelUtil.getOutputNodes(loadedContact).get(0);
		assertEquals("motor", loadedCoil.getVarName().getName());
		// The coil's input leads back to the very same loaded contact object, so connections come
		// back in both directions.
		assertSame(loadedContact, LadderModelUtil.getInputNodes(loadedCoil).get(0));
		assertTrue(LadderModelUtil.getOutputNodes(loadedCoil).get(0) instanceof GroundRail);
	}
}
