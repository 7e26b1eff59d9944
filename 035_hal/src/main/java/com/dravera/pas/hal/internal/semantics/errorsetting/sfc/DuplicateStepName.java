/*
 * Applies the duplicate-label check from ADuplicateLabel to SFC diagram bodies. The labels the
 * inherited collector gathers for each SFC body are checked for repeats, which are reported as
 * SFC_DUPLICATE_STEP_NAME.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.sfc;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ADuplicateLabel;

public class DuplicateStepName extends ADuplicateLabel {
	public DuplicateStepName(AstController astCtrler){
		super(astCtrler);
	}

	@Override public void caseASfcDiagramBody(ASfcDiagramBody node) {
		// check only the SFC language elements
		checkLabels(getLabelCollector().getLabelsFor(node));
	}

	@Override
	public ErrorCodes getErrorCode() {
		return ErrorCodes.SFC_DUPLICATE_STEP_NAME;
	}
}
