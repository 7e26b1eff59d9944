package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElementSFC;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitor to record the source elements that can be associated with active
 * powerflow variable references and create instances of classes that derive
 * from <code>ASourceElement</code>, which will be used to set the appropriate
 * colour on the screen.
 */
public class GenerateSourceElementsVisitorSFC extends AGenerateSourceElementsVisitorGraphical
{
  /** a reference to the list being constructed. */
  private List<ASourceElementSFC> _aSourceElementsSFC = new ArrayList<ASourceElementSFC>();

  protected void addActiveSourceElement(TextNode pNode)
  {
    this._aSourceElementsSFC.add(new ActiveSourceElementSFC(Utilities.reverseUpToContainingVarRef(pNode)));
  }

  /**
   * Looks two levels up, so pNode must have a parent and a grandparent.
   */
  protected void addComplexActiveSourceElement(TextNode pNode)
  {
    // Chk if part of a SFC step or jump element
    if (!(pNode.parent().parent() instanceof AStepSfcNode)
        && !(pNode.parent().parent() instanceof AJumpSfcNode))
    {
      // References that belong directly to a step or jump element are never coloured as complex
      // elements.
      this._aSourceElementsSFC.add(new ComplexActiveSourceElementSFC(Utilities.reverseUpToContainingVarRef(pNode)));
    }
  }

  public List<ASourceElementSFC> getSourceElements()
  {
    return _aSourceElementsSFC;
  }
}
