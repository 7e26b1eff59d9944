/*
 * Finds where the content of an idable node lies in the source text. Each case method picks the
 * child that holds the content of its idable variant and applies the shared TextPositionGetter to
 * it. That getter copies the child's start and end position and line into a single TextPosition,
 * which getIdableContentPosition hands out. The case methods do not descend further, and each
 * later visit overwrites the position, so the result reflects the last idable reached.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANameIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;

/**
 * This visitor class returns the text position of the content of an {@code AIdable} element.
 */

public class IdableTextPositionGetter extends DepthFirstAdapter {
  /**
   * Created once per visitor, so every case method writes into the same TextPosition.
   */
  private final TextPositionGetter _txtPosGetter;

  public IdableTextPositionGetter() {
    _txtPosGetter = new TextPositionGetter(this);
  }

  public void caseAExpIdable(final AExpIdable node) {
    node.getExpression().apply(_txtPosGetter);
  }

  public void caseAFuncRefIdable(final AFuncRefIdable node) {
    node.getFunctionRef().apply(_txtPosGetter);
  }

  public void caseALabelIdable(final ALabelIdable node) {
    node.getJumpTarget().apply(_txtPosGetter);
  }

  public void caseALabelRefIdable(final ALabelRefIdable node) {
    node.getInstance().apply(_txtPosGetter);
  }

  public void caseANameIdable(final ANameIdable node) {
    node.getTkIdentifier().apply(_txtPosGetter);
  }

  public void caseAOperandIdable(final AOperandIdable node) {
    node.getOperand().apply(_txtPosGetter);
  }

  public void caseASfcActionCallIdable(final ASfcActionCallIdable node) {
    node.getStatement().apply(_txtPosGetter);
  }

  public void caseATypeRefIdable(final ATypeRefIdable node) {
    node.getTypeReference().apply(_txtPosGetter);
  }

  public void caseAVarRefIdable(final AVarRefIdable node) {
    node.getVariableReference().apply(_txtPosGetter);
  }

  /**
   * Returns the same TextPosition object on each call, so a value a caller holds changes when this
   * visitor is applied again.
   */
  public TextPosition getIdableContentPosition() {
    return _txtPosGetter.getTextPosition();
  }
}
