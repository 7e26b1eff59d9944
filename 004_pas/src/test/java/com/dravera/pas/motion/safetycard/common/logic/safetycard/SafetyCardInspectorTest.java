/*
 * Checks that SafetyCardInspector.getAllRelatedConnections, starting from a card output, returns
 * each connection of a logical function exactly once when that function's output is also wired
 * back to its own input. The helpers add IOs to the function and register connections in the
 * card's connection container. The test then compares the inspector's result with a set holding
 * the card-output connection and the self-loop.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The lookups over the connections of a safety card.
 */
public class SafetyCardInspectorTest {

	/**
	 * Sets the ID and IO type, adds the IO to the function's IO container and returns it so it can
	 * be passed to connect. The container must be set on the function first.
	 */
	private static FunctionIO addIO(LogicalFunction function, String id, IOType type) {
		FunctionIO io = DisFactory.eINSTANCE.createFunctionIO();
		io.setId(id);
		io.setIoType(type);
		function.getFunctionIOContainer().getFunctionIOs().add(io);
		return io;
	}

	/**
	 * The second end is filled in only when otherFunctionIO is non-null, and it always uses the
	 * same function, so every connection built here stays inside one function. The card IO may be
	 * null for a function-to-function link.
	 */
	private static Connection connect(SafetyCard card, LogicalFunction function, FunctionIO functionIO, FunctionIO otherFunctionIO, SafetyCardIO cardIO) {
		Connection connection = DisFactory.eINSTANCE.createConnection();
		connection.setFunction(function);
		connection.setFunctionIO(functionIO);
		if (otherFunctionIO != null) {
			connection.setOtherFunction(function);
			connection.setOtherFunctionIO(otherFunctionIO);
		}
		connection.setSafetyCardIO(cardIO);
		card.getConnectionsContainer().getConnections().add(connection);
		return connection;
	}

	@Test
	public void aLogicalFunctionFedByItsOwnOutputGivesItsConnectionsOnce() {
		SafetyCard card = Dis3Factory.eINSTANCE.createDIS3SafetyCard();
		card.setFunctionsContainer(DisFactory.eINSTANCE.createFunctionContainer());
		card.setConnectionsContainer(DisFactory.eINSTANCE.createConnectionsContainer());
		LogicalFunction function = DisFactory.eINSTANCE.createLogicalFunction();
		function.setFunctionIOContainer(DisFactory.eINSTANCE.createFunctionIOContainer());
		card.getFunctionsContainer().getFunctions().add(function);
		FunctionIO output = addIO(function, "out", IOType.OUTPUT);
		FunctionIO input = addIO(function, "in", IOType.INPUT);
		SafetyCardIO cardOutput = DisFactory.eINSTANCE.createSafetyCardIO();
		// This card IO is referenced only by the first connection and is not placed in any
		// container of the card.
		cardOutput.setIoType(IOType.OUTPUT);

		// HashSet equality compares content regardless of order and accepts only another Set. The
		// inspector must therefore return a Set holding exactly these two connections, including
		// the looped one, which names no card IO.
		Set<Connection> expected = new HashSet<Connection>();
		expected.add(connect(card, function, output, null, cardOutput));
		// the function's output wired back to its own input
		expected.add(connect(card, function, output, input, null));

		assertEquals(expected, SafetyCardInspector.getAllRelatedConnections(card, cardOutput));
	}
}
