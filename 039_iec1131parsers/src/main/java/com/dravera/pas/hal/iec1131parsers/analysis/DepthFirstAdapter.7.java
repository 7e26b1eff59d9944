package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;

/**
 * Walks the parse tree depth first. Each case method calls the node's in hook, applies this
 * visitor to every non-null child in a fixed order, then calls the out hook. Every in and out hook
 * here only forwards to defaultIn or defaultOut. A subclass can therefore override those two to
 * act on all node kinds at once, or override a single hook to act on one kind.
 */
public class DepthFirstAdapter extends AnalysisAdapter {
    /**
     * Set this to true from any hook to cut the walk short. It is checked before each child, so no
     * further children are entered. The out hook of every node already entered still runs as the
     * recursion unwinds. Nothing in this class clears the flag, so an instance stays stopped once
     * it is set.
     */
    protected boolean _stopVisiting = false;

  public void outAHexNumericLiteral(AHexNumericLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAHexNumericLiteral(AHexNumericLiteral node)
  {
    inAHexNumericLiteral(node);
    // The qualified value is visited before the qualifier and the value. A subclass relying on
    // token order sees them in this order.
    if(node.getQualifiedValue() != null && !_stopVisiting)
    {
      node.getQualifiedValue().apply(this);
    }
    if(node.getQualifier() != null && !_stopVisiting)
    {
      node.getQualifier().apply(this);
    }
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    outAHexNumericLiteral(node);
  }

  public void inARealNumericLiteral(ARealNumericLiteral node)
  {
    defaultIn(node);
  }

  public void outARealNumericLiteral(ARealNumericLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseARealNumericLiteral(ARealNumericLiteral node)
  {
    inARealNumericLiteral(node);
    // The getRealLitForPp child is visited before the qualifier, sign, integral, fraction and
    // exponent children. A hook on those parts runs after the hook on that child, and an override
    // that collects tokens sees them in this order.
    if(node.getRealLitForPp() != null && !_stopVisiting)
    {
      node.getRealLitForPp().apply(this);
    }
    if(node.getQualifier() != null && !_stopVisiting)
    {
      node.getQualifier().apply(this);
    }
    if(node.getSign() != null && !_stopVisiting)
    {
      node.getSign().apply(this);
    }
    if(node.getIntegral() != null && !_stopVisiting)
    {
      node.getIntegral().apply(this);
    }
    if(node.getFraction() != null && !_stopVisiting)
    {
      node.getFraction().apply(this);
    }
    if(node.getExponent() != null && !_stopVisiting)
    {
      node.getExponent().apply(this);
    }
    outARealNumericLiteral(node);
  }

  public void inAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    defaultIn(node);
  }

  public void outAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAFixedNumericLiteral(AFixedNumericLiteral node)
  {
    inAFixedNumericLiteral(node);
    // The order matches the real literal case, except that there is no exponent child.
    if(node.getFixedLitForPp() != null && !_stopVisiting)
    {
      node.getFixedLitForPp().apply(this);
    }
    if(node.getQualifier() != null && !_stopVisiting)
    {
      node.getQualifier().apply(this);
    }
    if(node.getSign() != null && !_stopVisiting)
    {
      node.getSign().apply(this);
    }
    if(node.getIntegral() != null && !_stopVisiting)
    {
      node.getIntegral().apply(this);
    }
    if(node.getFraction() != null && !_stopVisiting)
    {
      node.getFraction().apply(this);
    }
    outAFixedNumericLiteral(node);
  }

  public void inAQualRealPpToken(AQualRealPpToken node)
  {
    defaultIn(node);
  }

  public void outAQualRealPpToken(AQualRealPpToken node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAQualRealPpToken(AQualRealPpToken node)
  {
    inAQualRealPpToken(node);
    if(node.getTkRealQualifiedLiteral() != null && !_stopVisiting)
    {
      node.getTkRealQualifiedLiteral().apply(this);
    }
    outAQualRealPpToken(node);
  }

  public void inANoqualRealPpToken(ANoqualRealPpToken node)
  {
    defaultIn(node);
  }

  public void outANoqualRealPpToken(ANoqualRealPpToken node)
  {
    defaultOut(node);
  }

  @Override
  public void caseANoqualRealPpToken(ANoqualRealPpToken node)
  {
    inANoqualRealPpToken(node);
    if(node.getTkRealLiteral() != null && !_stopVisiting)
    {
      node.getTkRealLiteral().apply(this);
    }
    outANoqualRealPpToken(node);
  }

  public void inASimpleDefaultAssignment(ASimpleDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outASimpleDefaultAssignment(ASimpleDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node)
  {
    inASimpleDefaultAssignment(node);
    // The constant is the only child. When it is null, in and out run back to back.
    if(node.getConstant() != null && !_stopVisiting)
    {
      node.getConstant().apply(this);
    }
    outASimpleDefaultAssignment(node);
  }

  public void inAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node)
  {
    inAEnumeratedDefaultAssignment(node);
    if(node.getEnumeratedValueRef() != null && !_stopVisiting)
    {
      node.getEnumeratedValueRef().apply(this);
    }
    outAEnumeratedDefaultAssignment(node);
  }

  public void inAStructDefaultAssignment(AStructDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outAStructDefaultAssignment(AStructDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAStructDefaultAssignment(AStructDefaultAssignment node)
  {
    inAStructDefaultAssignment(node);
    // The list is not tested against the flag here; the loop condition is, so when stopped no
    // element is applied. An absent or empty list still reaches the out hook below.
    if(node.getStructElemInit() != null
        && !node.getStructElemInit().isEmpty())
    {
      // Iterate over a copy of the list.
      PStructElemInit[] mnd_copy = node.getStructElemInit()
      .toArray(new PStructElemInit[node.getStructElemInit().size()]);
      // The loop runs over the array snapshot, so a hook may replace or remove entries of the
      // node's list without disturbing iteration. Elements added during the walk are not visited,
      // and elements removed during it still are. The flag is rechecked per element: with three
      // entries and the flag set while the first is visited, the second and third are skipped.
      for(int i = 0;
          i < mnd_copy.length  && !_stopVisiting;  i++)
      {
        mnd_copy[i].apply(this);
      }
    }
    outAStructDefaultAssignment(node);
  }

	public void inAArrayDefaultAssignment(AArrayDefaultAssignment node)
  {
    defaultIn(node);
  }

  public void outAArrayDefaultAssignment(AArrayDefaultAssignment node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node)
  {
    inAArrayDefaultAssignment(node);
    // This child is a single node, not a list, so there is no snapshot. It is skipped when null or
    // when the walk has been stopped.
    if(node.getArrayInitElem() != null
      && !_stopVisiting)
    {
      node.getArrayInitElem().apply(this);
    }

    outAArrayDefaultAssignment(node);
  }

  public void inALiteralStructElemInit(ALiteralStructElemInit node)
  {
    defaultIn(node);
  }

  public void outALiteralStructElemInit(ALiteralStructElemInit node)
  {
    defaultOut(node);
  }

  @Override
  public void caseALiteralStructElemInit(ALiteralStructElemInit node)
  {
    inALiteralStructElemInit(node);
    // The literal, enum, array and variable struct element forms all visit element, parameter name
    // and initial value in that order. They differ only in node type, so a subclass tells them
    // apart by which hook fires.
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    outALiteralStructElemInit(node);
  }

  public void inAEnumStructElemInit(AEnumStructElemInit node)
  {
    defaultIn(node);
  }

  public void outAEnumStructElemInit(AEnumStructElemInit node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAEnumStructElemInit(AEnumStructElemInit node)
  {
    inAEnumStructElemInit(node);
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    outAEnumStructElemInit(node);
  }

  public void inAArrayStructElemInit(AArrayStructElemInit node)
  {
    defaultIn(node);
  }

  public void outAArrayStructElemInit(AArrayStructElemInit node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAArrayStructElemInit(AArrayStructElemInit node)
  {
    inAArrayStructElemInit(node);
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    outAArrayStructElemInit(node);
  }

  public void inAVarStructElemInit(AVarStructElemInit node)
  {
    defaultIn(node);
  }

  public void outAVarStructElemInit(AVarStructElemInit node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAVarStructElemInit(AVarStructElemInit node)
  {
    inAVarStructElemInit(node);
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    if(node.getInitialValue() != null && !_stopVisiting)
    {
      node.getInitialValue().apply(this);
    }
    outAVarStructElemInit(node);
  }

  public void inAStructElemInit(AStructElemInit node)
  {
    defaultIn(node);
  }

  public void outAStructElemInit(AStructElemInit node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAStructElemInit(AStructElemInit node)
  {
    inAStructElemInit(node);
    if(node.getElement() != null && !_stopVisiting)
    {
      node.getElement().apply(this);
    }
    if(node.getParamName() != null && !_stopVisiting)
    {
      node.getParamName().apply(this);
    }
    // This form has no initial value child. Its sub-struct list is visited after the element and
    // parameter name, so hooks for nested entries run before the out hook of this one.
    if(node.getSubStruct() != null
        && !node.getSubStruct().isEmpty())
    {
      // Iterate over a copy of the list.
      PStructElemInit[] mnd_copy = node.getSubStruct()
      .toArray(new PStructElemInit[node.getSubStruct().size()]);
      // Nested struct inits come back through this same method for each level. The per-element
      // flag check therefore stops the walk at any depth, and each enclosing node still gets its
      // out hook.
      for(int i = 0;
          i < mnd_copy.length  && !_stopVisiting;  i++)
      {
        mnd_copy[i].apply(this);
      }
    }
    outAStructElemInit(node);
  }

  public void inAStructElemRef(AStructElemRef node)
  {
    defaultIn(node);
  }

  public void outAStructElemRef(AStructElemRef node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAStructElemRef(AStructElemRef node)
  {
    inAStructElemRef(node);
    // Only the name child is visited. When it is null the node still gets both hooks.
    if(node.getName() != null && !_stopVisiting)
    {
      node.getName().apply(this);
    }
    outAStructElemRef(node);
  }

  public void inABoolLiteral(ABoolLiteral node)
  {
    defaultIn(node);
  }

  public void outABoolLiteral(ABoolLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseABoolLiteral(ABoolLiteral node)
  {
    inABoolLiteral(node);
    if(node.getValue() != null && !_stopVisiting)
    {
      node.getValue().apply(this);
    }
    outABoolLiteral(node);
  }

  public void inATvalueBoolLiteral(ATvalueBoolLiteral node)
  {
    defaultIn(node);
  }

  public void outATvalueBoolLiteral(ATvalueBoolLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
  {
    // This node has no children. Its out hook follows the in hook directly, and the flag has no
    // effect between them.
    inATvalueBoolLiteral(node);
    outATvalueBoolLiteral(node);
  }

  public void inAFvalueBoolLiteral(AFvalueBoolLiteral node)
  {
    defaultIn(node);
  }

  public void outAFvalueBoolLiteral(AFvalueBoolLiteral node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
  {
    // Like the node above, this has no children to visit.
    inAFvalueBoolLiteral(node);
    outAFvalueBoolLiteral(node);
  }

  public void inARealQualifier(ARealQualifier node)
  {
    defaultIn(node);
  }

  public void outARealQualifier(ARealQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseARealQualifier(ARealQualifier node)
  {
    inARealQualifier(node);
    // Each qualifier case applies just its one keyword child. Overriding one qualifier's hooks
    // leaves the other qualifiers on the default path.
    if(node.getReal() != null && !_stopVisiting)
    {
      node.getReal().apply(this);
    }
    outARealQualifier(node);
  }

  public void inALrealQualifier(ALrealQualifier node)
  {
    defaultIn(node);
  }

  public void outALrealQualifier(ALrealQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseALrealQualifier(ALrealQualifier node)
  {
    inALrealQualifier(node);
    if(node.getLreal() != null && !_stopVisiting)
    {
      node.getLreal().apply(this);
    }
    outALrealQualifier(node);
  }

  public void inAFixedQualifier(AFixedQualifier node)
  {
    defaultIn(node);
  }

  public void outAFixedQualifier(AFixedQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAFixedQualifier(AFixedQualifier node)
  {
    inAFixedQualifier(node);
    if(node.getFixed() != null && !_stopVisiting)
    {
      node.getFixed().apply(this);
    }
    outAFixedQualifier(node);
  }

  public void inALfixedQualifier(ALfixedQualifier node)
  {
    defaultIn(node);
  }

  public void outALfixedQualifier(ALfixedQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseALfixedQualifier(ALfixedQualifier node)
  {
    inALfixedQualifier(node);
    if(node.getLfixed() != null && !_stopVisiting)
    {
      node.getLfixed().apply(this);
    }
    outALfixedQualifier(node);
  }

  public void inAIntQualifier(AIntQualifier node)
  {
    defaultIn(node);
  }

  public void outAIntQualifier(AIntQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAIntQualifier(AIntQualifier node)
  {
    inAIntQualifier(node);
    if(node.getInt() != null && !_stopVisiting)
    {
      node.getInt().apply(this);
    }
    outAIntQualifier(node);
  }

  public void inASintQualifier(ASintQualifier node)
  {
    defaultIn(node);
  }

  public void outASintQualifier(ASintQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASintQualifier(ASintQualifier node)
  {
    inASintQualifier(node);
    if(node.getSint() != null && !_stopVisiting)
    {
      node.getSint().apply(this);
    }
    outASintQualifier(node);
  }

  public void inADintQualifier(ADintQualifier node)
  {
    defaultIn(node);
  }

  public void outADintQualifier(ADintQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADintQualifier(ADintQualifier node)
  {
    inADintQualifier(node);
    if(node.getDint() != null && !_stopVisiting)
    {
      node.getDint().apply(this);
    }
    outADintQualifier(node);
  }

  public void inALintQualifier(ALintQualifier node)
  {
    defaultIn(node);
  }

  public void outALintQualifier(ALintQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseALintQualifier(ALintQualifier node)
  {
    inALintQualifier(node);
    if(node.getLint() != null && !_stopVisiting)
    {
      node.getLint().apply(this);
    }
    outALintQualifier(node);
  }

  public void inAUsintQualifier(AUsintQualifier node)
  {
    defaultIn(node);
  }

  public void outAUsintQualifier(AUsintQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAUsintQualifier(AUsintQualifier node)
  {
    inAUsintQualifier(node);
    if(node.getUsint() != null && !_stopVisiting)
    {
      node.getUsint().apply(this);
    }
    outAUsintQualifier(node);
  }

  public void inAUintQualifier(AUintQualifier node)
  {
    defaultIn(node);
  }

  public void outAUintQualifier(AUintQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAUintQualifier(AUintQualifier node)
  {
    inAUintQualifier(node);
    if(node.getUint() != null && !_stopVisiting)
    {
      node.getUint().apply(this);
    }
    outAUintQualifier(node);
  }

  public void inAUdintQualifier(AUdintQualifier node)
  {
    defaultIn(node);
  }

  public void outAUdintQualifier(AUdintQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAUdintQualifier(AUdintQualifier node)
  {
    inAUdintQualifier(node);
    if(node.getUdint() != null && !_stopVisiting)
    {
      node.getUdint().apply(this);
    }
    outAUdintQualifier(node);
  }

  public void inAUlintQualifier(AUlintQualifier node)
  {
    defaultIn(node);
  }

  public void outAUlintQualifier(AUlintQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAUlintQualifier(AUlintQualifier node)
  {
    inAUlintQualifier(node);
    if(node.getUlint() != null && !_stopVisiting)
    {
      node.getUlint().apply(this);
    }
    outAUlintQualifier(node);
  }

  public void inAByteQualifier(AByteQualifier node)
  {
    defaultIn(node);
  }

  public void outAByteQualifier(AByteQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAByteQualifier(AByteQualifier node)
  {
    inAByteQualifier(node);
    if(node.getByte() != null && !_stopVisiting)
    {
      node.getByte().apply(this);
    }
    outAByteQualifier(node);
  }

  public void inAWordQualifier(AWordQualifier node)
  {
    defaultIn(node);
  }

  public void outAWordQualifier(AWordQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAWordQualifier(AWordQualifier node)
  {
    inAWordQualifier(node);
    if(node.getWord() != null && !_stopVisiting)
    {
      node.getWord().apply(this);
    }
    outAWordQualifier(node);
  }

  public void inADwordQualifier(ADwordQualifier node)
  {
    defaultIn(node);
  }

  public void outADwordQualifier(ADwordQualifier node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADwordQualifier(ADwordQualifier node)
  {
    inADwordQualifier(node);
    if(node.getDword() != null && !_stopVisiting)
    {
      node.getDword().apply(this);
    }
    outADwordQualifier(node);
  }

  public void inALwordQualifier(ALwordQualifier node)
  {
    defaultIn(node);
  }

  public void outALwordQualifier(ALwordQualifier node)
  {
    defaultOut(node);
  }

}
