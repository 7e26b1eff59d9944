/*
 * Tests the wire rules of ConnectionValidationManager and the generic type handling of
 * ConnectionOutputTypeUpdater on blocks built by hand on one page. A workspace and an active
 * project are opened once for the whole class. Each test makes function blocks in separate
 * columns, gives them interfaces with a data type and a safety type, and asks the shared manager
 * about pairs of them. The third test also puts a real wire on the page, commits the type change,
 * then removes the wire and commits again to watch the types fall back.
 */
package com.dravera.pas.pmulti.logic.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager.ConnecionValidationResult;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.impl.FunctionBlockImpl;
import com.dravera.pas.testsupport.EquinoxWorkspace;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules a wire between two blocks of a pmulti page must pass, as the editor asks them before it
 * draws the wire: a standard output wired to a safe input is asked to be confirmed, REAL never feeds
 * a safe input, a lossy conversion and an output outside an input's ANY type are refused; a
 * generic (ANY) input takes the type of the output wired to it, and so do the block's outputs of
 * the same ANY type, until the wire is removed.
 */
public class ConnectionRulesTest {

	/** Made per test, after the workspace is open: EMF finds the workspace when it first loads. */
	private final PmultiFactory factory = PmultiFactory.eINSTANCE;

	/**
	 * A fresh page for each test instance; every block of that test is placed on it.
	 */
	private final Page page = factory.createPageDefinition().getPage();

	private final ConnectionValidationManager manager = ConnectionValidationManager.getSoleInstance();

	/**
	 * As a class rule, the folder lives for all tests and is deleted after the last one, so the
	 * project made in it lasts for the whole class.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The safety check of a type asks the library of the active project for its predefined
	 * structures: the pages belong to a project the program made.
	 */
	@BeforeClass
	public static void startWorkspace() throws Exception {
		// Started once for the class; creating the project below needs the workspace running.
		EquinoxWorkspace.start();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(folder.newFolder("projects").getAbsolutePath(), "Press_Line", true, "", "");
		manager.setProjectActive(project);
	}

	@Test
	public void safetyOfTheEndsDecidesWhetherAWireIsAllowed() {
		// The blocks sit in columns 0, 1 and 2, so each gets its own place on the page.
		OutputInterface stdInt = output(block("Source", 0), "OUT", "INT", Safetytype.STANDARD);
		OutputInterface stdReal = output(block("Analog", 1), "OUT", "REAL", Safetytype.STANDARD);
		FunctionBlock target = block("Target", 2);
		InputInterface safeInt = input(target, "IN", "INT", Safetytype.SAFE);
		InputInterface safeReal = input(target, "X", "REAL", Safetytype.SAFE);
		InputInterface stdIn = input(target, "Y", "INT", Safetytype.STANDARD);

		// Allowed but flagged: the result is true, yet the user must confirm before the wire is
		// drawn.
		ConnecionValidationResult toSafe = manager.isConnectionValid(stdInt, safeInt);
		assertTrue(toSafe.getResult());
		assertTrue(toSafe.doesUserNeedToConfirmDecision());
		assertEquals(PASmultiLogicMessages.ConfirmWireStandardOutputToSafe, toSafe.getMessage());

		// The same pair of safety types with REAL is refused outright, so the data type decides
		// here, not only the safety.
		ConnecionValidationResult realToSafe = manager.isConnectionValid(stdReal, safeReal);
		assertFalse(realToSafe.getResult());
		assertEquals(PASmultiLogicMessages.REAL_TO_SAFE_CONNECTION_INVALID, realToSafe.getMessage());

		// Standard to standard with the same type needs no confirmation.
		ConnecionValidationResult plain = manager.isConnectionValid(stdInt, stdIn);
		assertTrue(plain.getResult());
		assertFalse(plain.doesUserNeedToConfirmDecision());
	}

	@Test
	public void lossyAndOutOfRangeTypesAreRefused() {
		OutputInterface dint = output(block("Counter", 0), "OUT", "DINT", Safetytype.STANDARD);
		OutputInterface bool = output(block("Switch", 1), "OUT", "BOOL", Safetytype.STANDARD);
		FunctionBlock target = block("Target", 2);
		InputInterface intIn = input(target, "IN", "INT", Safetytype.STANDARD);
		InputInterface anyNum = input(target, "N", "ANY_NUM", Safetytype.STANDARD);

		// DINT is wider than INT, so the wire is refused and carries the loss message.
		ConnecionValidationResult lossy = manager.isConnectionValid(dint, intIn);
		assertFalse(lossy.getResult());
		assertEquals(PASmultiLogicMessages.ConfirmWithLoss, lossy.getMessage());

		// BOOL is not one of the ANY_NUM types, so the generic input refuses it; the message is
		// not checked.
		ConnecionValidationResult notANumber = manager.isConnectionValid(bool, anyNum);
		assertFalse(notANumber.getResult());

		// DINT is within ANY_NUM, so the same input accepts it.
		assertTrue(manager.isConnectionValid(dint, anyNum).getResult());
	}

	@Test
	public void aGenericInputTakesTheTypeOfItsWireUntilTheWireIsRemoved() {
		OutputInterface source = output(block("Source", 0), "OUT", "INT", Safetytype.STANDARD);
		FunctionBlock adder = block("Add", 1);
		InputInterface in1 = input(adder, "IN1", "ANY_NUM", Safetytype.STANDARD);
		// The return value is dropped here; IN2 is read back by index two lines below.
		input(adder, "IN2", "ANY_NUM", Safetytype.STANDARD);
		OutputInterface sum = output(adder, "OUT", "ANY_NUM", Safetytype.STANDARD);
		OutputInterface real = output(block("Analog", 2), "OUT", "REAL", Safetytype.STANDARD);
		// Index 1 is IN2, because the helper adds inputs in the order it is called.
		InputInterface in2 = adder.getInputInterfaces().get(1);

		// The wire goes onto the page first. Committing with true then gives IN1 the output's INT,
		// and with it every interface of the adder that shares the ANY_NUM type, IN2 and OUT
		// included.
		Connection wire = wire(source, in1);
		new ConnectionOutputTypeUpdater(in1, source, true).commit();
		assertEquals("INT", DatatypeUtilities.getStringForDatatype(in1.getDatatype()));
		assertEquals("INT", DatatypeUtilities.getStringForDatatype(in2.getDatatype()));
		assertEquals("INT", DatatypeUtilities.getStringForDatatype(sum.getDatatype()));

		// the second input of the same ANY type is now INT: a REAL output does not fit it
		assertTrue(new ConnectionOutputTypeUpdater(in2, real, true).willResultInMismatchAnyConnection());

		// Removing the wire alone does not reset the types; the second commit, with false, does.
		// It puts IN1 and OUT back to ANY_NUM, after which a REAL output fits IN2 again.
		page.getConnections().remove(wire);
		new ConnectionOutputTypeUpdater(in1, source, false).commit();
		assertEquals("ANY_NUM", DatatypeUtilities.getStringForDatatype(in1.getDatatype()));
		assertEquals("ANY_NUM", DatatypeUtilities.getStringForDatatype(sum.getDatatype()));
		assertFalse(new ConnectionOutputTypeUpdater(in2, real, true).willResultInMismatchAnyConnection());
	}

	/** A function block in column x of the page; its interfaces are the ones the test gives it. */
	private FunctionBlock block(String name, int x) {
		// Plain lists owned by the test, so the interfaces that the helpers add live only here.
		final EList<InputInterface> inputs = new BasicEList<InputInterface>();
		final EList<OutputInterface> outputs = new BasicEList<OutputInterface>();
		// An anonymous subclass, so the block returns these lists instead of its own.
		FunctionBlock block = new FunctionBlockImpl() {
			@Override
			public EList<InputInterface> getInputInterfaces() {
				return inputs;
			}

			@Override
			public EList<OutputInterface> getOutputInterfaces() {
				return outputs;
			}
		};
		block.setName(name);
		GridPosition position = factory.createGridPosition();
		position.setX(x);
		position.setY(0);
		// The block goes into the page's container at column x, row 0. The tests pass distinct
		// columns.
		page.getBlockContainer(position).setBlock(block);
		return block;
	}

	private InputInterface input(FunctionBlock block, String name, String type, Safetytype safety) {
		InputInterface input = factory.createInputInterface();
		init(input, block, name, type, safety);
		// Added after init, so the interface already points back to its block.
		block.getInputInterfaces().add(input);
		return input;
	}

	private OutputInterface output(FunctionBlock block, String name, String type, Safetytype safety) {
		OutputInterface output = factory.createOutputInterface();
		init(output, block, name, type, safety);
		block.getOutputInterfaces().add(output);
		return output;
	}

	private void init(com.dravera.pas.pmulti.pmultiModel.BlockInterface iface, FunctionBlock block, String name,
			String type, Safetytype safety) {
		iface.setName(name);
		// Sets the back link to the block, in addition to the block's list holding the interface.
		iface.setBlock(block);
		iface.setCategory(InterfaceCategory.CONNECTION_POINTS);
		iface.setType(type);
		iface.setSafetytype(safety);
		// The data type is built from the same text as the type, e.g. "ANY_NUM". It is then marked
		// safe only for SAFE interfaces, so safety is recorded both on the interface and on its
		// data type.
		iface.setDatatype(DatatypeUtilities.getDatatypeForString(type));
		iface.getDatatype().setSafe(safety == Safetytype.SAFE);
	}

	private Connection wire(OutputInterface from, InputInterface to) {
		Connection connection = factory.createConnection();
		// The left end is the output's address and the right end is the input's, the same sides
		// that PMultiRenameCommand rewrites.
		connection.setLeft(from.getAddressName());
		connection.setRight(to.getAddressName());
		// Added through addConnection; the third test later removes it directly from
		// getConnections.
		page.addConnection(connection);
		return connection;
	}
}
