/*
 * Error setter that visits each POU element of the AST and raises or clears the not-reviewed
 * compliance error on programs. It maps the node to the model POU through its project, compares
 * the program's review date with its last modification, and reports through ComplianceRuleCheck
 * only when the rule is active.
 */
package com.dravera.pas.iec1131.gui.compliance;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ComplianceRuleCheck;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Date;
import java.util.Optional;

/**
 * Compliance rule CODE_REVIEW: a program of the project has been reviewed (it has a review date)
 * and not changed since (its last modification is not later than the review). Parameter: POU name.
 * Set by the activator as the error setter of {@link ErrorType#NotReviewed}; the review dates live
 * in the IEC model, which the HAL does not know.
 */
public class NotReviewedChecker extends ErrorSetter {

	public NotReviewedChecker(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		PPou pou = node.getPou();
		// Elements without a POU, nodes outside a project and POUs that are not programs are
		// skipped, so no error is set or cleared for them.
		if (pou == null) {
			return;
		}
		Optional<IPasProject> project = Utilities.getIPasProjectForTextNode(node);
		if (!project.isPresent()) {
			return;
		}
		POU modelPou = ProjectNavigation.getPOUByID(project.get().getModel(), node.getId());
		if (!(modelPou instanceof Program)) {
			return;
		}
		Date reviewDate = ((Program) modelPou).getReviewDate();
		Date modified = modelPou.getLastModificationDate();
		// A program never reviewed counts as not reviewed. With a review at time 10 and a change
		// at time 12, before returns true, so it also counts. With no modification date, a
		// reviewed program passes.
		boolean notReviewed = reviewDate == null || (modified != null && reviewDate.before(modified));
		// The error is anchored on the POU's name token. When there is none, it falls back to the
		// whole POU node, with an empty name parameter.
		TextNode errorNode = pou.getName() != null ? pou.getName() : pou;
		String name = pou.getName() != null ? pou.getName().getText() : "";
		boolean active = ComplianceRuleCheck.isActive(_astCtrler, ErrorType.NotReviewed);
		// This is called for every program with the combined condition, so the rule being inactive
		// or the program being reviewed both pass false.
		ComplianceRuleCheck.setError(_astCtrler, ErrorType.NotReviewed, errorNode, ErrorCodes.CRULE_NOT_REVIEWED,
				active && notReviewed, name);
	}
}
