/*
 * Static helpers and per-build state for the pmulti checks. Two block sets are emptied by their
 * clear methods. A filter passes checksum-reading block instances on to MultiFlatteningConverter.
 * A deployment check walks a block instance's siblings and reports to the visitor every undeployed
 * one that it feeds.
 */
package com.dravera.pas.pmulti.codegen.utils;

import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Helpers of the pmulti build checks.
 */
public class CodeGenUtils {

	/** The type id of the library block that reads the failsafe checksum of the project. */
	private static final String FS_CHECKSUM_BLOCK_TYPE = "PssGetChecksumFsProject"; //$NON-NLS-1$

	/** The blocks checked for STL in the current build. */
	private static final Set<AbstractBlock> _blocksValidatedForSTL = new HashSet<AbstractBlock>();

	/** The blocks checked for REAL in the current build. */
	private static final Set<AbstractBlock> _blocksValidatedForReal = new HashSet<AbstractBlock>();

	private CodeGenUtils() {
	}

	public static void clearBlocksValidatedForSTLMap() {
		_blocksValidatedForSTL.clear();
	}

	public static void clearBlocksValidatedForRealMap() {
		_blocksValidatedForReal.clear();
	}

	/**
	 * Records a block instance whose block reads the failsafe checksum of the project.
	 */
	public static void updateFsCrcChecksumCache(TBlockInstance blockInstance) {
		AbstractBlock block = blockInstance.getAbstractBlock();
		// The type id is compared ignoring case, so "pssgetchecksumfsproject" also counts; a block
		// instance with no block is skipped.
		if (block != null && FS_CHECKSUM_BLOCK_TYPE.equalsIgnoreCase(block.getTypeId())) {
			MultiFlatteningConverter.addFsCrcBlockInstance(blockInstance);
		}
	}

	/**
	 * The blocks a deployed valid splitter block feeds must be deployed too: each input of a
	 * sibling block instance wired to one of the splitter's outputs while that block instance is
	 * not deployed is reported to the visitor.
	 *
	 * @return true if every block instance wired to the splitter's outputs is deployed
	 */
	public static boolean verifyValidBlockDeployment(TBlockInstance blockInstance, CompleteVisitor visitor) {
		boolean valid = true;
		TBlockInstance parent = blockInstance.getParent();
		// A root instance has no siblings to check, so it passes.
		if (parent == null) {
			return true;
		}
		for (TBlockInstance sibling : MultiInstanceController.getInstance(blockInstance.getProject())
				.findAllChildBlockInstances(parent)) {
			// The instance itself and deployed siblings need no check; only undeployed siblings
			// can break the rule.
			if (sibling == blockInstance || DeploymentUtils.isDeployed(sibling)) {
				continue;
			}
			for (TInterfaceInstance ii : sibling.getInterfaceInstances()) {
				if (ii.getBlockInterface() instanceof InputInterface) {
					// Each input's source is found anew, which rescans all siblings for every
					// input, so the cost grows with the square of the sibling count.
					CGInterface source = new CGInterface(ii).getDirectlyConnectedOutputInterface();
					if (source != null && source.getTransientInstance().getBlock() == blockInstance) {
						visitor.handleBlocksConnectedToUnDeployedBlock(ii, sibling.getAbstractBlock(),
								(InputInterface) ii.getBlockInterface());
						// The loop keeps going after a hit, so every offending input is reported,
						// not just the first.
						valid = false;
					}
				}
			}
		}
		return valid;
	}

}
