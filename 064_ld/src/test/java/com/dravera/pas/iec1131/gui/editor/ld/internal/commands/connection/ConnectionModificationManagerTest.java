/*
 * Checks the connection rules that a ConnectionModificationManager applies to a two-row rung. Each
 * test builds a manager over the rung and generates its graph, then asks whether a connection may
 * be created or deleted. Creating a connection changes the model nodes' outputs. Deletion queries
 * return the graph edges that would be removed, or null when the deletion is refused. After a
 * connection is created, a fresh manager is built so that the next checks see the changed rung.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the ladder editor's connection tool checks a connection with, on the rung's power flow
 * graph (it must stay a series-parallel network from the power rail to the ground rail). The rung
 * has two rows: power rail - a - c1 - ground rail and power rail - b - c2 - ground rail.
 */
public class ConnectionModificationManagerTest {

	/**
	 * JUnit creates a new test object for each test method, so these nodes and their connections
	 * start fresh in every test and never carry over between tests.
	 */
	private final Rung rung = LadderCreationFactory.createRung();
	private final PowerRail pr = LadderCreationFactory.createPowerRail();
	private final GroundRail gr = LadderCreationFactory.createGroundRail();
	private final INode a = LadderCreationFactory.createNormalContact("a");
	private final INode b = LadderCreationFactory.createNormalContact("b");
	private final INode c1 = LadderCreationFactory.createNormalCoil("c1");
	private final INode c2 = LadderCreationFactory.createNormalCoil("c2");

	/**
	 * Runs before every test: a and b both start from pr, c1 and c2 both end at gr, and each row
	 * is linked in series through its contact and coil.
	 */
	@Before
	public void twoRows() {
		rung.setPowerRail(pr);
		LadderModelUtil.connectPowerSlot(pr, a);
		LadderModelUtil.connectPowerSlot(a, c1);
		LadderModelUtil.connectPowerSlot(c1, gr);
		LadderModelUtil.connectPowerSlot(pr, b);
		LadderModelUtil.connectPowerSlot(b, c2);
		LadderModelUtil.connectPowerSlot(c2, gr);
	}

	/**
	 * Always calls generateGraph before returning the manager, so every check works on a graph of
	 * the rung as it stands at that moment.
	 */
	private ConnectionModificationManager manager() {
		ConnectionModificationManager manager = new ConnectionModificationManager(rung);
		manager.generateGraph();
		return manager;
	}

	@Test
	public void aVerticalConnectionJoinsBothRowsAndCanBeDeletedAgain() {
		ConnectionModificationManager manager = manager();
		assertTrue(manager.isValidConnectionCreation(a, c2));
		manager.createNewConnections(a, c2);
		// a vertical line between the rows: both contacts lead to both coils
		assertEquals(new HashSet<Object>(Arrays.asList(c1, c2)), new HashSet<Object>(LadderModelUtil.getOutputNodes(a)));
		assertEquals(new HashSet<Object>(Arrays.asList(c1, c2)), new HashSet<Object>(LadderModelUtil.getOutputNodes(b)));

		// Built again so that its graph contains the connection that was just created.
		manager = manager();
		// the line exists now: it cannot be drawn twice; deleting it takes both crossings away
		assertFalse(manager.isValidConnectionCreation(a, c2));
		Collection<EEdge> deleted = manager.isValidConnectionDeletion(a, c2);
		// Two edges go: a to c2 and, through the same vertical line, b to c1. Their targets are
		// the set {c2, c1} checked below.
		assertEquals(2, deleted.size());
		assertEquals(new HashSet<Object>(Arrays.asList(c2, c1)), targetsOf(manager, deleted));
	}

	@Test
	public void connectionsThatWouldBreakTheNetworkAreRefused() {
		ConnectionModificationManager manager = manager();
		// from a coil back to a contact of the other row
		assertFalse(manager.isValidConnectionCreation(c1, b));
		// b would lose its only input
		assertNull(manager.isValidConnectionDeletion(pr, b));
		// a row's own horizontal link
		assertNull(manager.isValidConnectionDeletion(a, c1));
	}

	/**
	 * Maps graph edges back to the model objects they end at, through the manager's own graph, so
	 * they can be compared with c1 and c2. A set ignores order and repeats.
	 */
	private static HashSet<Object> targetsOf(ConnectionModificationManager manager, Collection<EEdge> edges) {
		HashSet<Object> targets = new HashSet<Object>();
		for (EEdge e : edges) {
			targets.add(manager.getGraph().getDest(e).getEObject());
		}
		return targets;
	}
}
