/*
 * Narrows the shared block visitor for live validation. A block instance is validated only if its
 * block lies on the visitor's own page, and both the missing-dependency check and the descent into
 * contained component blocks are switched off.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

/**
 * The visitor of the live validation of a page (while it is edited): only the page's own blocks
 * are validated; the pages of the component blocks on it and the missing dependencies are left to
 * the complete validation of the build.
 */
public class UnconnectBlockVisitor extends AbstractBlockVisitor {

	public UnconnectBlockVisitor(Page page, IPasProject pasPrj) {
		super(page, pasPrj);
	}

	@Override
	public boolean shouldValidateBlock(TBlockInstance blockInstance) {
		// Null instances and instances without a block are skipped; the page is compared by
		// identity (==), not by equality.
		return blockInstance != null && blockInstance.getAbstractBlock() != null
				&& blockInstance.getAbstractBlock().getPage() == getPage();
	}

	@Override
	public boolean shouldCheckForMissingDependencies() {
		return false;
	}

	@Override
	public boolean shouldCheckContainedComponentBlocks() {
		return false;
	}
}
