/*
 * Plain holder for a copied block and its position, with no checks: both fields stay null until
 * set, so readers must cope with either one missing.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;

/**
 * A copied block with the place it was copied from: its grid position, or (-1, row) for an input
 * variable and (-2, row) for an output variable.
 */
public class BlockInformation {

	private AbstractBlock block;

	private GridPosition pos;

	public AbstractBlock get_block() {
		return block;
	}

	public void set_block(AbstractBlock block) {
		this.block = block;
	}

	public GridPosition get_pos() {
		return pos;
	}

	public void set_pos(GridPosition pos) {
		this.pos = pos;
	}
}
