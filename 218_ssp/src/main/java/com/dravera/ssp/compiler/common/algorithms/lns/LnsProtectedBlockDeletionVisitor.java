package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Iterator;

/**
 * Iterates over the POU nodes and deletes the children of POUs that are
 * READ_WRITE_PROTECTED or SEALED, except for I/O mapped children.
 */
public class LnsProtectedBlockDeletionVisitor extends ALnsVisitor {

	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {
		prunePouChildren(node);
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Only READ_WRITE_PROTECTED and SEALED POUs are pruned. Direct children that are I/O by symbol
	 * class or location are always kept. Under SEALED, nested POUs are removed whole. Under
	 * READ_WRITE_PROTECTED, nested POUs are kept and only their non-I/O descendants are stripped.
	 */
	private void prunePouChildren(ALnsNode pouNode) {
		if (pouNode.getProtectionState() != EProtectionState.READ_WRITE_PROTECTED
				&& pouNode.getProtectionState() != EProtectionState.SEALED) {
			return;
		}

		// Removal goes through the iterator so the child list can be changed while it is being
		// walked.
		Iterator<ALnsNode> iterator = (Iterator<ALnsNode>) (Iterator) pouNode.getChildNodes().iterator();
		while (iterator.hasNext()) {
			ALnsNode child = iterator.next();
			SymbolClassEnum symClass = child.getSymbolClass();
			LocationTypeEnum locClass = child.getIOLocationClass();

			// if this is the destination of I/O mapping, then we must keep it,
			// regardless of whether the POU is READ_WRITE_PROTECTED
			if (symClass == SymbolClassEnum.INPUT || symClass == SymbolClassEnum.OUTPUT
					|| locClass == LocationTypeEnum.INPUT_LOCATION || locClass == LocationTypeEnum.OUTPUT_LOCATION) {
				continue;
			}

			if (child instanceof LnsPouNode) {
				if (pouNode.getProtectionState() == EProtectionState.SEALED) {
					iterator.remove();
				} else {
					pruneRecursively(child);
				}
			} else {
				iterator.remove();
			}
		}
	}

	/**
	 * Nested POU nodes themselves are never removed here. Only non-POU descendants that are
	 * neither INPUT/OUTPUT symbols nor INPUT/OUTPUT locations are deleted, at any depth.
	 */
	private void pruneRecursively(ALnsNode nextRoot) {
		Iterator<ALnsNode> iterator = (Iterator<ALnsNode>) (Iterator) nextRoot.getChildNodes().iterator();
		while (iterator.hasNext()) {
			ALnsNode child = iterator.next();
			if (child instanceof LnsPouNode) {
				pruneRecursively(child);
			} else {
				SymbolClassEnum symClass = child.getSymbolClass();
				LocationTypeEnum locClass = child.getIOLocationClass();

				// if this is the destination of I/O mapping, then we keep it
				if (symClass != SymbolClassEnum.INPUT && symClass != SymbolClassEnum.OUTPUT
						&& locClass != LocationTypeEnum.INPUT_LOCATION && locClass != LocationTypeEnum.OUTPUT_LOCATION) {
					iterator.remove();
				}
			}
		}
	}

}
