/*
 * When the walk leaves a subrange specification, finds its base type with a
 * SubrangeSpecInitVisitor. If that base is a range type, it walks the subrange bounds with a
 * SubrangeLiteralTypeResolver built around the base. The resolver also receives this visitor.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**
 * AST Visitor that gives the bounds of a subrange (<code>INT(0..100)</code>) the base type of the
 * subrange when they fit it, else their own default type.
 *
 * @see DecorationUpdater
 */
public class UpdateSubrangeDeclaration extends DecorationUpdater {

	/**
	 * Taken from the AstController once, so each specification's base lookup uses the same
	 * library.
	 */
	final LibraryManager _libMgr;

	public UpdateSubrangeDeclaration(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
		_libMgr = astController.getLibManager();
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void defaultOut(Node node) {
		// Specifications without a subrange part are skipped, so only bounded declarations are
		// touched.
		if (node instanceof PSubrangeSpecInit && ((PSubrangeSpecInit) node).getSubrange() != null) {
			SubrangeSpecInitVisitor visitor = new SubrangeSpecInitVisitor(_libMgr);
			node.apply(visitor);
			// A base that is missing or is not a range type leaves the bound literals exactly as
			// they were.
			if (visitor.getType() instanceof AElementaryRangeType) {
				((PSubrangeSpecInit) node).getSubrange().apply(
						new SubrangeLiteralTypeResolver(this, (AElementaryRangeType) visitor.getType()));
			}
		}
	}
}
