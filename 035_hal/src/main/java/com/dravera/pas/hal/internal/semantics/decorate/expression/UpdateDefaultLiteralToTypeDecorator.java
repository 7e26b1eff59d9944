/*
 * Sets the type of each boolean, numeric, string, time and wide-string constant to the default
 * type its literal implies, as found by DefaultConstantTypeResolver. Each case lets the superclass
 * visit the constant first and only then stores the type on it.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.DefaultConstantTypeResolver;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

/* Updates a constant with context from the literal itself, that is, the default constant type. */
public class UpdateDefaultLiteralToTypeDecorator extends DecorationUpdater {

	/**
	 * One resolver serves every constant, so each case resets it before use. This initializer runs
	 * after the superclass constructor returns, so it reads _astController as that constructor
	 * left it.
	 */
	DefaultConstantTypeResolver defaultResolver = new DefaultConstantTypeResolver(_astController.getLibManager());

	public UpdateDefaultLiteralToTypeDecorator(final AstController astController,
			final DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	//// Constants ////
	@Override
	public void caseABooleanConstant(final ABooleanConstant node) {
		final PConstant parentConstant = (PConstant) node;
		// The superclass handling runs before the type is set, so anything it does with the
		// constant sees the type from before this step.
		super.caseABooleanConstant(node);

		// The resolver is shared, so it is reset before each constant so that state from the
		// previous constant does not feed into this one.
		defaultResolver.reset();
		parentConstant.apply(defaultResolver);
		parentConstant.setType(defaultResolver.getType());
	}

	@Override
	public void caseANumericConstant(final ANumericConstant node) {
		final PConstant parentConstant = (PConstant) node;
		super.caseANumericConstant(node);

		defaultResolver.reset();
		parentConstant.apply(defaultResolver);
		parentConstant.setType(defaultResolver.getType());
	}

	@Override
	public void caseAStringConstant(final AStringConstant node) {
		final PConstant parentConstant = (PConstant) node;
		super.caseAStringConstant(node);

		defaultResolver.reset();
		parentConstant.apply(defaultResolver);
		parentConstant.setType(defaultResolver.getType());
	}

	@Override
	public void caseATimeConstant(final ATimeConstant node) {
		final PConstant parentConstant = (PConstant) node;
		super.caseATimeConstant(node);

		defaultResolver.reset();
		parentConstant.apply(defaultResolver);
		parentConstant.setType(defaultResolver.getType());
	}

	@Override
	public void caseAWideStringConstant(final AWideStringConstant node) {
		final PConstant parentConstant = (PConstant) node;
		super.caseAWideStringConstant(node);

		defaultResolver.reset();
		parentConstant.apply(defaultResolver);
		parentConstant.setType(defaultResolver.getType());
	}
}
