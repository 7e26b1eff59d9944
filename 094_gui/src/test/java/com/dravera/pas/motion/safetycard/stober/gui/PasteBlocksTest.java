/*
 * Runs the multi-block paste modifier directly on a new one-axis card, with two SUM blocks as the
 * clipboard content and four empty cells of column 1 as the paste targets, then reads back where
 * every logical function of the card sits. The OSGi runtime and the card descriptions must be
 * loaded before the card is made, because the card factory and the firmware lookup read them. The
 * modifier runs as a single model change with no undo entry. The test expects the blocks in rows 0
 * and 1 of column 1, in the order they were copied.
 */
package com.dravera.pas.motion.safetycard.stober.gui;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.handler.PasteMultipleSafetyFunctionBlocksModifier;
import com.dravera.pas.motion.safetycard.common.gui.io.FunctionPlaceholderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.LogicalFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Paste Block of the card editor's diagram with two copied SUM blocks while a block, and no empty
 * cell, is selected: both blocks go to the free cells of the logic column.
 */
public class PasteBlocksTest {

	@Test
	public void pastesTwoBlocksWhileNoEmptyCellIsSelected() throws Exception {
		// Starts the OSGi runtime with a workspace and extension registry first; everything below
		// runs inside it.
		EquinoxValidation.startWithWorkspaceAndRegistry();
		// The description loader takes a directory, so the single bundled resource is copied into
		// a fresh temp directory under its own file name.
		File devices = Files.createTempDirectory("devices").toFile();
		try (InputStream in = PasteBlocksTest.class.getResourceAsStream("/devices/safetycards.xml")) {
			Files.copy(in, new File(devices, "safetycards.xml").toPath());
		}
		DataDefinitionFunctionController.getInstance().loadData(devices);
		// A one-axis card with the full password level at the highest firmware the loaded
		// descriptions know for order number 680110.
		SafetyCard card = SafetyCardConfigUtil.createNewSafetyCardInstance("680110", "", "SE6: 680110",
				DataDefinitionFunctionController.getHighestKnownFirmwareVersion("680110"), new ArrayList<>(),
				PasswordLevel.FULL, "1", 1);
		// The copies already sit in column 1, rows 0 and 1, which are the same cells the paste is
		// expected to fill.
		List<Block> copied = List.of(sum(card, 0), sum(card, 1));
		List<PlaceHolderBlock> emptyCells = new ArrayList<>();
		// Rows 0 to 3 of column 1 are offered as free cells; the remaining four constructor
		// arguments are zero.
		for (int row = 0; row < 4; row++) {
			emptyCells.add(new FunctionPlaceholderBlock(row, 1, 0, 0, 0, 0));
		}

		// The empty list and the null are what this case passes for the modifier's other
		// arguments; only the free cells and the copied blocks carry data here.
		EMFResourceModifier.modifyWithoutUndoRedoSupport(
				new PasteMultipleSafetyFunctionBlocksModifier(card, new ArrayList<>(), emptyCells, copied, null));

		List<String> pasted = new ArrayList<>();
		// Only logical functions are collected, so other blocks the new card holds don't enter the
		// list; the order is that of the functions container.
		card.getFunctionsContainer().getFunctions().stream().filter(f -> f instanceof LogicalFunction)
				.forEach(f -> pasted.add(f.getLocation().getX() + "/" + f.getLocation().getY()));
		// Exactly two entries: a third would mean a block was doubled, and any other cell would
		// mean the free cells were filled differently.
		assertEquals(List.of("1/0", "1/1"), pasted);
	}

	/** A SUM block of the logic column, as the clipboard holds it. */
	private static Block sum(SafetyCard card, int row) {
		// The factory builds a SUM block for this card; afterwards only its location changes, to
		// column 1 and the given row.
		LogicalFunction sum = (LogicalFunction) new LogicalFunctionFactory(card, LogicalFunctionType.SUM).getNewObject();
		Location location = DiagramFactory.eINSTANCE.createLocation();
		location.setX(1);
		location.setY(row);
		sum.setLocation(location);
		return sum;
	}
}
