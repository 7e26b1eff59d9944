/*
 * Standalone main that the configuration test runs in its own JVM. It starts the runtime, loads
 * the card descriptions and opens a display, because the cut uses the clipboard. It then makes a
 * two-axis card at the highest known firmware for order number 680120 and runs the cut modifier on
 * all of its SS1 blocks. The counts before and after and whether the cut warned go to standard
 * output as prefixed lines, which the parent test collects. System.exit ends the JVM so it can't
 * wait on leftover threads.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.model.CutBlockModifier;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.testsupport.EquinoxValidation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Runs on a display (a cut puts the blocks on the clipboard): cuts both axes' SS1 blocks of a
 * two-axis card as Edit > Cut of the card editor does and prints how many SS1 blocks the card
 * keeps and whether the cut warned.
 */
public class CutBlocksProbe {

	private static final String PREFIX = "[cut] ";

	public static void main(String[] args) throws Exception {
		EquinoxValidation.startWithWorkspaceAndRegistry();
		// The resource URL is turned into a File, which works only when the resources lie as plain
		// files on the class path.
		DataDefinitionFunctionController.getInstance()
				.loadData(new File(CutBlocksProbe.class.getResource("/devices").toURI()));
		Display display = new Display();
		String firmware = DataDefinitionFunctionController.getHighestKnownFirmwareVersion("680120");
		SafetyCard card = SafetyCardConfigUtil.createNewSafetyCardInstance("680120", "", "SX6: 680120", firmware,
				new ArrayList<>(), PasswordLevel.FULL, "1", 2);
		// stops returns an unmodifiable list, so the modifier gets a mutable copy that is
		// independent of the card's container.
		List<Block> stops = new ArrayList<>(stops(card));
		System.out.println(PREFIX + "before: " + stops.size());
		CutBlockModifier cut = new CutBlockModifier(card, stops);
		EMFResourceModifier.modifyWithoutUndoRedoSupport(cut);
		// Counted again from the card after the cut; the test expects one SS1 to remain.
		System.out.println(PREFIX + "after: " + stops(card).size());
		// The warning is read as a non-null error message from the modifier.
		System.out.println(PREFIX + "warned: " + (cut.getErrorMessage() != null));
		display.dispose();
		System.exit(0);
	}

	private static List<SafetyFunction> stops(SafetyCard card) {
		// Keeps only the SS1 safety functions, in container order; toList returns an unmodifiable
		// list.
		return card.getFunctionsContainer().getFunctions().stream()
				.filter(f -> f instanceof SafetyFunction sf && sf.getSafetyFunctionType() == SafetyFunctionType.SS1)
				.map(f -> (SafetyFunction) f).toList();
	}
}
