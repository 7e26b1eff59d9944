/*
 * Decides for each POU whether its first section holds a comment on or before the line of its
 * first declaration. The result goes to ComplianceRuleCheck.setError on the POU name, and an error
 * is set only while rule HEADER_COMMENT is active.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Compliance rule HEADER_COMMENT: a POU starts with a header comment, i.e. its first section holds
 * a comment before its first declaration (or any comment when it declares nothing). Parameter:
 * POU name.
 */
public class MissingHeaderComment extends ErrorSetter {

	public MissingHeaderComment(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		PPou pou = node.getPou();
		if (pou == null) {
			return;
		}
		boolean hasHeader = false;
		List<PSection> sections = PouSections.of(node);
		// A POU without sections has no header and is reported.
		if (!sections.isEmpty()) {
			PSection first = sections.get(0);
			List<PVariable> variables = ComplianceRuleCheck.variables(first);
			// With no declarations the limit is Integer.MAX_VALUE, so any comment in the section
			// counts.
			int firstDeclLine = variables.isEmpty() ? Integer.MAX_VALUE : variables.get(0).getLine();
			for (PComment comment : ComplianceRuleCheck.comments(first)) {
				if (comment.getLine() <= firstDeclLine) {
					hasHeader = true;
					break;
				}
			}
		}
		boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.MissingHeaderComment);
		ComplianceRuleCheck.setError(_astCtrler, ErrorType.MissingHeaderComment, PouSections.errorNode(pou),
				ErrorCodes.CRULE_MISSING_HEADER_COMMENT, active && !hasHeader, PouSections.name(pou));
	}
}
