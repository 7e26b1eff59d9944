/*
 * Exercises the page model end to end through the factory. Blocks are placed into a page's cells,
 * and wires are matched to interfaces by address. A page definition is saved to XMI and loaded
 * again in memory, and blocks are moved between cells. Each test starts from a fresh page
 * definition, whose getPage gives a page named after it. The helpers build grid positions and a
 * resource set that reads and writes the pmulti extension.
 */
package com.dravera.pas.pmulti.pmultiModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * A program page as the configurator builds it: blocks placed through the page's cells, wired,
 * saved and read back, then moved.
 */
public class PageModelTest {

	/**
	 * Every model object in these tests comes from this one factory.
	 */
	private static final PmultiFactory FACTORY = PmultiFactory.eINSTANCE;

	@Test
	public void pageWithWiredBlocksIsSavedReadBackAndMoved() throws Exception {
		PageDefinition pageDefinition = FACTORY.createPageDefinition();
		pageDefinition.setName("Main");
		Page page = pageDefinition.getPage();
		// The page takes its name from the page definition named just before.
		assertEquals("Main", page.getName());

		// An input point on row 0 wired to an output point on row 1, and a block in cell 1:2.
		InputMulti input = FACTORY.createInputMulti();
		input.setName("I1");
		OutputInterface start = FACTORY.createOutputInterface();
		start.setName("Start");
		start.setBlock(input);
		// Block and interface are linked in both directions before placing, because the asserts
		// later read each one from the other.
		input.setOutput(start);
		// Input points go into the input cells, which are addressed by row alone.
		page.getInputContainer(0).setBlock(input);

		OutputMulti output = FACTORY.createOutputMulti();
		output.setName("Q1");
		InputInterface lamp = FACTORY.createInputInterface();
		lamp.setName("Lamp");
		lamp.setBlock(output);
		output.setInput(lamp);
		page.getOutputContainer(1).setBlock(output);

		Connection connection = FACTORY.createConnection();
		// A wire stores only two address strings: left from the output interface, right from the
		// input interface. The interfaces are found again by these names.
		connection.setLeft(start.getAddressName());
		connection.setRight(lamp.getAddressName());
		page.addConnection(connection);

		// Saved to a stream: a file URI would make the blocks ask the workspace for their project.
		URI uri = URI.createURI("memory:/Main.pmulti");
		// The memory URI only names the resource; the bytes go to a stream.
		Resource resource = newResourceSet().createResource(uri);
		resource.getContents().add(pageDefinition);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, Collections.emptyMap());

		Resource loaded = newResourceSet().createResource(uri);
		// A second, fresh resource set means the asserts check objects rebuilt from the bytes, not
		// the ones saved.
		loaded.load(new ByteArrayInputStream(out.toByteArray()), Collections.emptyMap());
		Page readPage = ((PageDefinition) loaded.getContents().get(0)).getPage();
		assertEquals("Main", readPage.getName());
		// Two blocks: the input point and the output point.
		assertEquals(2, readPage.getBlocks().size());

		AbstractBlock readInput = readPage.getInput(0);
		AbstractBlock readOutput = readPage.getOutput(1);
		assertEquals("I1", readInput.getName());
		assertEquals("Q1", readOutput.getName());
		// A block read back still refers to the page it was loaded into.
		assertSame(readPage, readInput.getPage());

		// The wire finds both ends on the page read back.
		Connection readConnection = readPage.getConnections().get(0);
		// The stored addresses resolve against the reloaded page, so the ends are the reloaded
		// blocks' interfaces.
		assertSame(((InputMulti) readInput).getOutput(), readConnection.getOutputInterface());
		assertSame(((OutputMulti) readOutput).getInput(), readConnection.getInputInterface());
		// Lookup is by address and side: "Lamp" as an input end finds the wire, and as an output
		// end finds nothing.
		assertEquals(Collections.singletonList(readConnection), readPage.getConnectionsForInterface("Lamp", true));
		assertTrue(readPage.getConnectionsForInterface("Lamp", false).isEmpty());

		// A ladder block moved to another row keeps its wire.
		readPage.moveLadderBlock(readOutput, 4);
		// Moving a ladder block empties its old row cell. The wire still resolves, because its
		// address holds the interface name and no row.
		assertNull(readPage.getOutput(1));
		assertSame(readOutput, readPage.getOutputContainer(4).getBlock());
		assertSame(((OutputMulti) readOutput).getInput(), readConnection.getInputInterface());
	}

	@Test
	public void aConnectionWhoseBlockIsGoneFindsNoInterface() {
		// Here the addresses are written directly. "Lamp" names no interface on this page, so the
		// right end stays unresolved.
		Page page = FACTORY.createPageDefinition().getPage();
		InputMulti input = FACTORY.createInputMulti();
		OutputInterface start = FACTORY.createOutputInterface();
		start.setName("Start");
		start.setBlock(input);
		input.setOutput(start);
		page.getInputContainer(0).setBlock(input);

		Connection connection = FACTORY.createConnection();
		connection.setLeft("Start");
		connection.setRight("Lamp");
		page.addConnection(connection);

		assertSame(start, connection.getOutputInterface());
		assertNull(connection.getInputInterface());

		// Emptying the cell removes the block from the page, and with it the interface that the
		// left end named.
		page.getInputContainer(0).setBlock(null);
		assertNull(connection.getOutputInterface());
		assertTrue(page.getBlocks().isEmpty());
	}

	@Test
	public void movedBlockLeavesItsCellForTheNewOne() {
		Page page = FACTORY.createPageDefinition().getPage();
		FunctionBlock block = FACTORY.createFunctionBlock();
		// position(x, y) is column x, row y, so this is column 1, row 2.
		page.getBlockContainer(position(1, 2)).setBlock(block);

		page.moveBlock(block, position(3, 0));

		assertNull(page.getBlockContainer(position(1, 2)).getBlock());
		assertSame(block, page.getBlockContainer(position(3, 0)).getBlock());
		// The string form of a position is column, a colon, then row.
		assertEquals("3:0", page.getGridPositionForBlock(block).getString());
		assertSame(page, block.getPage());
		assertEquals(1, page.getBlocks().size());
	}

	@Test
	public void insertedRowsMoveTheBlocksBelowDown() {
		Page page = FACTORY.createPageDefinition().getPage();
		// The starting row count is read rather than assumed, so the test holds for whatever size
		// a new page has.
		int rows = page.getRows();
		FunctionBlock top = FACTORY.createFunctionBlock();
		FunctionBlock below = FACTORY.createFunctionBlock();
		page.getBlockContainer(position(0, 0)).setBlock(top);
		page.getBlockContainer(position(0, 1)).setBlock(below);

		// Two rows are inserted before row 1. The block on row 0 stays, and the block on row 1
		// lands on row 3.
		com.dravera.pas.pmulti.pmultiModel.util.RowsAndColumnsUtils.addRowsAndColumns(page, new org.eclipse.swt.graphics.Point(0, 1), 2, 0);

		assertEquals(rows + 2, page.getRows());
		assertEquals(rows + 2, page.getInputContainers().size());
		// Growing the page grows its cells as well: one input cell per row, and rows times columns
		// function-block cells.
		assertEquals((rows + 2) * page.getColumns(), page.getFunctionBlockContainers().size());
		assertSame(top, page.getBlock(position(0, 0)));
		assertNull(page.getBlock(position(0, 1)));
		assertSame(below, page.getBlock(position(0, 3)));
		assertNotNull(page.getContainerByBlock(below));
		assertEquals(3, page.getContainerByBlock(below).getRow());
	}

	@Test
	public void aNewConnectionOfAnInputReplacesTheOldOne() {
		Page page = FACTORY.createPageDefinition().getPage();
		OutputMulti output = FACTORY.createOutputMulti();
		InputInterface lamp = FACTORY.createInputInterface();
		lamp.setName("Lamp");
		lamp.setBlock(output);
		output.setInput(lamp);
		page.getOutputContainer(0).setBlock(output);
		Connection first = FACTORY.createConnection();
		first.setLeft("Start");
		// A connection with only its left end set is enough to be attached to an input interface.
		page.addConnection(first);
		Connection second = FACTORY.createConnection();
		second.setLeft("Stop");
		page.addConnection(second);

		lamp.setConnection(first);
		// An input interface holds one connection. Setting a second replaces the first, and null
		// clears it.
		lamp.setConnection(second);
		assertSame(second, lamp.getConnection());

		lamp.setConnection(null);
		assertNull(lamp.getConnection());
	}

	@Test
	public void outputCellsMoveToTheNewLastColumn() {
		Page page = FACTORY.createPageDefinition().getPage();
		// Output cells sit at x equal to the column count, and they follow that count when the
		// page is resized.
		assertEquals(page.getColumns(), page.getOutputContainer(0).getGridPosition().getX());

		page.setColumns(page.getColumns() + 2);
		page.setRows(page.getRows() + 1);

		assertEquals(page.getColumns(), page.getOutputContainer(0).getGridPosition().getX());
	}

	/**
	 * Column x, row y, matching the Point(x, y) passed to RowsAndColumnsUtils.
	 */
	private static GridPosition position(int x, int y) {
		GridPosition gp = FACTORY.createGridPosition();
		gp.setX(x);
		gp.setY(y);
		return gp;
	}

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Maps the pmulti extension to XMI and registers the package, so the memory URI gets a
		// resource and its content can be parsed back.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("pmulti", new XMIResourceFactoryImpl());
		resourceSet.getPackageRegistry().put(PmultiPackage.eNS_URI, PmultiPackage.eINSTANCE);
		return resourceSet;
	}
}
