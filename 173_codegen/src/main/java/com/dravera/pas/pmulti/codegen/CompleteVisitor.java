/*
 * Turns on every check of the base block visitor for a page: each hook below answers true
 * unconditionally, so all block instances are validated, component blocks are descended into and
 * missing dependencies are looked for.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

/**
 * The visitor of a complete validation of a page: every block instance is validated, contained
 * component blocks are descended into and missing dependencies are checked.
 */
public class CompleteVisitor extends AbstractBlockVisitor {

	/**
	 * @param pPage the page that is visited
	 * @param pasPrj the project of the page
	 */
	public CompleteVisitor(Page pPage, IPasProject pasPrj) {
		super(pPage, pasPrj);
	}

	@Override
	public boolean shouldValidateBlock(TBlockInstance blockInstance) {
		// Answers true whatever the instance, null included.
		return true;
	}

	@Override
	public boolean shouldCheckForMissingDependencies() {
		return true;
	}

	@Override
	public boolean shouldCheckContainedComponentBlocks() {
		return true;
	}

}
