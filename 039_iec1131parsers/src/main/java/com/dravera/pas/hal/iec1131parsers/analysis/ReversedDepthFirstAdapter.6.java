package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Walks the syntax tree depth-first, visiting the children of each node in reverse order.
public class ReversedDepthFirstAdapter extends AnalysisAdapter {
    // Once set, no further children are visited.
    protected boolean _stopVisiting = false;

    @Override
    public void caseAArrayInitElem(AArrayInitElem node) {
        inAArrayInitElem(node);
        {
            // The elements are visited last to first. The list is copied before reversing so the
            // node's own list keeps its order. The loop also runs over this snapshot, so elements
            // a handler adds to or removes from the node during the walk do not change which
            // elements are visited here.
            List<PArrayInitElemValue> copy = new ArrayList<PArrayInitElemValue>(node.getArrayInitElemValue());
            Collections.reverse(copy);
            for (PArrayInitElemValue e : copy) {
                // The flag is checked before each element rather than once. If a handler sets it
                // while one element is being visited, every element still left in the reversed
                // list is skipped.
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // The out-hook runs even when visiting stopped part way through the children. Out handlers
        // must therefore cope with a node whose children were only partly visited.
        outAArrayInitElem(node);
    }

    /**
     * This in-hook and the matching out-hook only forward to defaultIn and defaultOut. Override
     * them to act on this node type before or after its children; the same pattern repeats for
     * every node type below.
     */
    public void inAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
        inAConstantArrayInitElemValue(node);
        // A null child is skipped. The stop flag is tested again before every child, so setting it
        // in one child's handler also skips the remaining siblings of that node.
        if (node.getConstant() != null && !_stopVisiting) {
            node.getConstant().apply(this);
        }
        // Repeat is visited after the constant it belongs to, so a repeat handler sees the
        // constant already walked.
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAConstantArrayInitElemValue(node);
    }

    public void inAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
        inAEnumArrayInitElemValue(node);
        // Order here is the enumerated value reference, then repeat.
        if (node.getEnumeratedValueRef() != null && !_stopVisiting) {
            node.getEnumeratedValueRef().apply(this);
        }
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAEnumArrayInitElemValue(node);
    }

    public void inAArrayInitElemValue(AArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAArrayInitElemValue(AArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAArrayInitElemValue(AArrayInitElemValue node) {
        inAArrayInitElemValue(node);
        // The nested element list is walked completely, in its own reversed order, before repeat
        // is visited.
        if (node.getArrayInitElem() != null && !_stopVisiting) {
            node.getArrayInitElem().apply(this);
        }
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAArrayInitElemValue(node);
    }

    public void inAStructArrayInitElemValue(AStructArrayInitElemValue node) {
        defaultIn(node);
    }

    public void outAStructArrayInitElemValue(AStructArrayInitElemValue node) {
        defaultOut(node);
    }

    @Override
    public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
        inAStructArrayInitElemValue(node);
        {
            // Struct element inits are visited last to first over a snapshot copy, so the node's
            // list is neither reordered nor affected by changes made during the walk.
            List<PStructElemInit> copy = new ArrayList<PStructElemInit>(node.getStructElemInit());
            Collections.reverse(copy);
            for (PStructElemInit e : copy) {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Repeat comes only after all struct element inits, and is skipped if any of them set the
        // stop flag.
        if (node.getRepeat() != null && !_stopVisiting) {
            node.getRepeat().apply(this);
        }
        outAStructArrayInitElemValue(node);
    }

    public void inAStructureType(AStructureType node) {
        defaultIn(node);
    }

    public void outAStructureType(AStructureType node) {
        defaultOut(node);
    }

    @Override
    public void caseAStructureType(AStructureType node) {
        inAStructureType(node);
        {
            // Declarations are visited last to first over a copy, leaving the node's list in its
            // original order.
            List<PStructElementDeclaration> copy = new ArrayList<PStructElementDeclaration>(node.getStructElementDeclaration());
            Collections.reverse(copy);
            for (PStructElementDeclaration e : copy) {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // Name is visited after every declaration, so a handler on the name runs once all the
        // declarations have been walked.
        if (node.getName() != null && !_stopVisiting) {
            node.getName().apply(this);
        }
        outAStructureType(node);
    }

    public void inASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        inASimpleStructElementDeclaration(node);
        // Struct element declarations of each kind have a single child, which is visited only when
        // present and visiting has not stopped.
        if (node.getSimpleType() != null && !_stopVisiting) {
            node.getSimpleType().apply(this);
        }
        outASimpleStructElementDeclaration(node);
    }

    public void inASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
        inASubrangeStructElementDeclaration(node);
        if (node.getSubrangeType() != null && !_stopVisiting) {
            node.getSubrangeType().apply(this);
        }
        outASubrangeStructElementDeclaration(node);
    }

    public void inAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
        inAEnumStructElementDeclaration(node);
        if (node.getEnumeratedType() != null && !_stopVisiting) {
            node.getEnumeratedType().apply(this);
        }
        outAEnumStructElementDeclaration(node);
    }

    public void inAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        inAArrayStructElementDeclaration(node);
        if (node.getArrayType() != null && !_stopVisiting) {
            node.getArrayType().apply(this);
        }
        outAArrayStructElementDeclaration(node);
    }

    public void inAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
        inAUserTypeStructElementDeclaration(node);
        if (node.getUserType() != null && !_stopVisiting) {
            node.getUserType().apply(this);
        }
        outAUserTypeStructElementDeclaration(node);
    }

    public void inAStringStructElementDeclaration(AStringStructElementDeclaration node) {
        defaultIn(node);
    }

    public void outAStringStructElementDeclaration(AStringStructElementDeclaration node) {
        defaultOut(node);
    }

    @Override
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node) {
        inAStringStructElementDeclaration(node);
        if (node.getStringType() != null && !_stopVisiting) {
            node.getStringType().apply(this);
        }
        outAStringStructElementDeclaration(node);
    }

    public void inAStringType(AStringType node) {
        defaultIn(node);
    }

    public void outAStringType(AStringType node) {
        defaultOut(node);
    }

    @Override
    public void caseAStringType(AStringType node) {
        inAStringType(node);
        // Order here is initial value, then default length, then name, so the name is always
        // reached last.
        if (node.getInitialValue() != null && !_stopVisiting) {
            node.getInitialValue().apply(this);
        }
        if (node.getDefaultLen() != null && !_stopVisiting) {
            node.getDefaultLen().apply(this);
        }
        if (node.getName() != null && !_stopVisiting) {
            node.getName().apply(this);
        }
        outAStringType(node);
    }

    public void inAWideStringType(AWideStringType node) {
        defaultIn(node);
    }

    public void outAWideStringType(AWideStringType node) {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node) {
        inAWideStringType(node);
        // Same order as the narrow string type: initial value, default length, then name.
        if (node.getInitialValue() != null && !_stopVisiting) {
            node.getInitialValue().apply(this);
        }
        if (node.getDefaultLen() != null && !_stopVisiting) {
            node.getDefaultLen().apply(this);
        }
        if (node.getName() != null && !_stopVisiting) {
            node.getName().apply(this);
        }
        outAWideStringType(node);
    }

    public void inAStringConstant(AStringConstant node) {
        defaultIn(node);
    }

    public void outAStringConstant(AStringConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseAStringConstant(AStringConstant node) {
        inAStringConstant(node);
        // Constant nodes wrap a single token or literal child, which is skipped when null.
        if (node.getString() != null && !_stopVisiting) {
            node.getString().apply(this);
        }
        outAStringConstant(node);
    }

    public void inAWideStringConstant(AWideStringConstant node) {
        defaultIn(node);
    }

    public void outAWideStringConstant(AWideStringConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node) {
        inAWideStringConstant(node);
        if (node.getString() != null && !_stopVisiting) {
            node.getString().apply(this);
        }
        outAWideStringConstant(node);
    }

    public void inANumericConstant(ANumericConstant node) {
        defaultIn(node);
    }

    public void outANumericConstant(ANumericConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node) {
        inANumericConstant(node);
        if (node.getNumeric() != null && !_stopVisiting) {
            node.getNumeric().apply(this);
        }
        outANumericConstant(node);
    }

    public void inABooleanConstant(ABooleanConstant node) {
        defaultIn(node);
    }

    public void outABooleanConstant(ABooleanConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node) {
        inABooleanConstant(node);
        if (node.getBool() != null && !_stopVisiting) {
            node.getBool().apply(this);
        }
        outABooleanConstant(node);
    }

    public void inATimeConstant(ATimeConstant node) {
        defaultIn(node);
    }

    public void outATimeConstant(ATimeConstant node) {
        defaultOut(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node) {
        inATimeConstant(node);
        if (node.getTime() != null && !_stopVisiting) {
            node.getTime().apply(this);
        }
        outATimeConstant(node);
    }

    public void inASignedNumericLiteral(ASignedNumericLiteral node) {
        defaultIn(node);
    }

    public void outASignedNumericLiteral(ASignedNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
        inASignedNumericLiteral(node);
        // Order here is value, qualifier, sign, then qualified value. A handler that needs the
        // sign before the value must not rely on visit order.
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getSign() != null && !_stopVisiting) {
            node.getSign().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outASignedNumericLiteral(node);
    }

    public void inABinaryNumericLiteral(ABinaryNumericLiteral node) {
        defaultIn(node);
    }

    public void outABinaryNumericLiteral(ABinaryNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
        inABinaryNumericLiteral(node);
        // Order here is value, qualifier, then qualified value; the binary, octal and hex literals
        // share this order.
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outABinaryNumericLiteral(node);
    }

    public void inAOctalNumericLiteral(AOctalNumericLiteral node) {
        defaultIn(node);
    }

    public void outAOctalNumericLiteral(AOctalNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
        inAOctalNumericLiteral(node);
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outAOctalNumericLiteral(node);
    }

    public void inAHexNumericLiteral(AHexNumericLiteral node) {
        defaultIn(node);
    }

    public void outAHexNumericLiteral(AHexNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseAHexNumericLiteral(AHexNumericLiteral node) {
        inAHexNumericLiteral(node);
        if (node.getValue() != null && !_stopVisiting) {
            node.getValue().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getQualifiedValue() != null && !_stopVisiting) {
            node.getQualifiedValue().apply(this);
        }
        outAHexNumericLiteral(node);
    }

    public void inARealNumericLiteral(ARealNumericLiteral node) {
        defaultIn(node);
    }

    public void outARealNumericLiteral(ARealNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseARealNumericLiteral(ARealNumericLiteral node) {
        inARealNumericLiteral(node);
        // Order here is exponent, fraction, integral part, sign, qualifier, then the literal kept
        // for the pp token. A handler on the sign therefore runs after the digits it applies to.
        if (node.getExponent() != null && !_stopVisiting) {
            node.getExponent().apply(this);
        }
        if (node.getFraction() != null && !_stopVisiting) {
            node.getFraction().apply(this);
        }
        if (node.getIntegral() != null && !_stopVisiting) {
            node.getIntegral().apply(this);
        }
        if (node.getSign() != null && !_stopVisiting) {
            node.getSign().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getRealLitForPp() != null && !_stopVisiting) {
            node.getRealLitForPp().apply(this);
        }
        outARealNumericLiteral(node);
    }

    public void inAFixedNumericLiteral(AFixedNumericLiteral node) {
        defaultIn(node);
    }

    public void outAFixedNumericLiteral(AFixedNumericLiteral node) {
        defaultOut(node);
    }

    @Override
    public void caseAFixedNumericLiteral(AFixedNumericLiteral node) {
        inAFixedNumericLiteral(node);
        // Same order as the real literal without the exponent: fraction, integral part, sign,
        // qualifier, then the fixed literal kept for the pp token.
        if (node.getFraction() != null && !_stopVisiting) {
            node.getFraction().apply(this);
        }
        if (node.getIntegral() != null && !_stopVisiting) {
            node.getIntegral().apply(this);
        }
        if (node.getSign() != null && !_stopVisiting) {
            node.getSign().apply(this);
        }
        if (node.getQualifier() != null && !_stopVisiting) {
            node.getQualifier().apply(this);
        }
        if (node.getFixedLitForPp() != null && !_stopVisiting) {
            node.getFixedLitForPp().apply(this);
        }
        outAFixedNumericLiteral(node);
    }

    public void inAQualRealPpToken(AQualRealPpToken node) {
        defaultIn(node);
    }

    public void outAQualRealPpToken(AQualRealPpToken node) {
        defaultOut(node);
    }

    @Override
    public void caseAQualRealPpToken(AQualRealPpToken node) {
        inAQualRealPpToken(node);
        // Each pp token wraps one literal token, visited only when present.
        if (node.getTkRealQualifiedLiteral() != null && !_stopVisiting) {
            node.getTkRealQualifiedLiteral().apply(this);
        }
        outAQualRealPpToken(node);
    }

    public void inANoqualRealPpToken(ANoqualRealPpToken node) {
        defaultIn(node);
    }

    public void outANoqualRealPpToken(ANoqualRealPpToken node) {
        defaultOut(node);
    }

    @Override
    public void caseANoqualRealPpToken(ANoqualRealPpToken node) {
        inANoqualRealPpToken(node);
        if (node.getTkRealLiteral() != null && !_stopVisiting) {
            node.getTkRealLiteral().apply(this);
        }
        outANoqualRealPpToken(node);
    }

    public void inASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
        defaultIn(node);
    }

    public void outASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
        defaultOut(node);
    }

    @Override
    public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
        inASimpleDefaultAssignment(node);
        // A simple default assignment has a single constant child, visited only when present.
        if (node.getConstant() != null && !_stopVisiting) {
            node.getConstant().apply(this);
        }
        outASimpleDefaultAssignment(node);
    }

    public void inAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node) {
        defaultIn(node);
    }

    public void outAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node) {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedDefaultAssignment(AEnumeratedDefaultAssignment node) {
        inAEnumeratedDefaultAssignment(node);
        if (node.getEnumeratedValueRef() != null && !_stopVisiting) {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumeratedDefaultAssignment(node);
    }

    public void inAStructDefaultAssignment(AStructDefaultAssignment node) {
        defaultIn(node);
    }

    public void outAStructDefaultAssignment(AStructDefaultAssignment node) {
        defaultOut(node);
    }

    @Override
    public void caseAStructDefaultAssignment(AStructDefaultAssignment node) {
        inAStructDefaultAssignment(node);
        {
            // Struct element inits are visited last to first over a snapshot copy. An empty list
            // visits nothing, but the in- and out-hooks still run.
            List<PStructElemInit> copy = new ArrayList<PStructElemInit>(node.getStructElemInit());
            Collections.reverse(copy);
            for (PStructElemInit e : copy) {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outAStructDefaultAssignment(node);
    }

    public void inAArrayDefaultAssignment(AArrayDefaultAssignment node) {
        defaultIn(node);
    }

    public void outAArrayDefaultAssignment(AArrayDefaultAssignment node) {
        defaultOut(node);
    }

}
