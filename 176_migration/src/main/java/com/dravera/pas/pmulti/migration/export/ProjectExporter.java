/*
 * Fills in the model-specific hooks of AbstractProjectExporter for the current pmulti model: where
 * a block sits on its page's grid, which blocks form the left and right ladder, and how a block
 * instance's sequence number is recorded in the migration program. Each hook only reads the pmulti
 * model, and the sequence number hook appends its result to the given program.
 */
package com.dravera.pas.pmulti.migration.export;

import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.List;

/**
 * Exports a project of the current pmulti model to the migration template.
 */
public class ProjectExporter extends AbstractProjectExporter {

	/**
	 * @param exportPath the folder the template file is written to
	 */
	public ProjectExporter(String exportPath) {
		super(exportPath);
	}

	@Override
	protected GridPosition getGridPosition(AbstractBlock block) {
		// The position is asked of the block's own page, so the block must already belong to a
		// page.
		return block.getPage().getGridPositionForBlock(block);
	}

	@Override
	protected List<? extends AbstractBlock> getLadderBlocks(Page page, boolean isLeftLadderPoint) {
		// The left ladder point takes the page's input blocks and the right one its output blocks.
		return isLeftLadderPoint ? page.getInputBlocks() : page.getOutputBlocks();
	}

	/**
	 * A block instance with an execution sequence number gets an expected sequence number entry
	 * with its instance path, end block flag and the inter-resource and loop-back flags of its
	 * interfaces.
	 */
	@Override
	protected void exportSequenceNumber(MProgram program, TBlockInstance instance) {
		String executionSeqNum = instance.getExecutionSeqNum();
		// A null or empty sequence number adds no entry, so the program only lists instances that
		// carry one.
		if (executionSeqNum == null || executionSeqNum.isEmpty()) {
			return;
		}
		MExpectedSeqNum exSeq = MigrationFactory.eINSTANCE.createMExpectedSeqNum();
		exSeq.setExeSeqNum(executionSeqNum);
		exSeq.setInstancePath(instance.getInstancePathAsString());
		exSeq.setEndBlock(instance.isEndBlock());
		// One decoration per interface instance, in the order the instance returns them,
		// identified by the interface name.
		for (TInterfaceInstance ifaceInstance : instance.getInterfaceInstances()) {
			MInterfaceDecoration decoration = MigrationFactory.eINSTANCE.createMInterfaceDecoration();
			decoration.setPath(ifaceInstance.getName());
			decoration.setInterRes(ifaceInstance.isInterResource());
			decoration.setLoopBack(ifaceInstance.isLoopBackBreak());
			exSeq.getInterfaces().add(decoration);
		}
		// The entry is appended only after all its decorations are attached.
		program.getExpectedSeqNums().add(exSeq);
	}

}
