/*
 * Bundles a safety card with a list of blocks as one clipboard payload; CutBlockModifier builds it
 * from the blocks it removes. The list is kept as passed, not copied, so later changes to it by
 * the caller show through getBlocks.
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.List;

/**
 * Clipboard object that is put into the application wide clipboard when blocks
 * in the safety card diagram are cut or copied
 */
public class CutCopyPasteBlocksClipboardObject {

	private final SafetyCard _safetyCard;
	private final List<Block> _blocks;

	public CutCopyPasteBlocksClipboardObject(SafetyCard safetyCard, List<Block> blocks) {
		_safetyCard = safetyCard;
		_blocks = blocks;
	}

	public SafetyCard getSafetyCard() {
		return _safetyCard;
	}

	public List<Block> getBlocks() {
		return _blocks;
	}

}
