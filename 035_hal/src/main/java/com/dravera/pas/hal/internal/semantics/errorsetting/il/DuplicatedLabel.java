package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;

/*Checks labels of an IL-program body.If the same label occurs more then one 
 error will be set.
 This visitor is used by LD too.
 */
public class DuplicatedLabel extends ADuplicateLabel
  {
    public DuplicatedLabel(AstController astCtrler)
      {
        super(astCtrler);
        }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
      {
        // LD diagram bodies are checked the same way as IL bodies, so both report
        // IL_DUPLICATED_LABEL.
        checkLabels(getLabelCollector().getLabelsFor(node));
        }

    @Override
    public void caseAIlInstructionsBody(AIlInstructionsBody node)
      {
        checkLabels(getLabelCollector().getLabelsFor(node));
        }

    @Override
    public ErrorCodes getErrorCode()
      {
        return ErrorCodes.IL_DUPLICATED_LABEL;
        }

    }
