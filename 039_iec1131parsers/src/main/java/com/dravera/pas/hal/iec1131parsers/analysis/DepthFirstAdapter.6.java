package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

// Depth-first visitor: each case method calls its in-hook, visits the child nodes in order
// while visiting has not been stopped, and then calls its out-hook.
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once a hook sets this flag, every case method still running skips its remaining children but
     * still calls its own out-hook. Each in-hook already called therefore gets its matching
     * out-hook as the recursion unwinds. These methods only read the flag, so a stopped visitor
     * stays stopped for any later apply call until something sets it back to false.
     */
    protected boolean _stopVisiting = false;

    /**
     * Visits the subranges in list order between the in- and out-hooks. Overriding this method
     * replaces the whole traversal for this node type, including the stop checks.
     */
    @Override
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        inASafeTimeArraySpecification(node);
        // A null list and an empty list both skip the loop. The in- and out-hooks run either way,
        // so a specification with zero subranges still produces one in/out pair.
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            // The list is copied into an array before any child is visited. If a hook replaces or
            // removes nodes in this list during the loop, the iteration is not disturbed; it works
            // on the children present when it began. With three subranges, if the second one's
            // hook removes the third from the list, the third is still visited from the copy.
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            // The stop flag is checked before every element. With subranges [a, b, c] and a hook
            // on b setting it, c is skipped while outASafeTimeArraySpecification still runs.
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        // Runs even after visiting has stopped, keeping in- and out-hooks paired.
        outASafeTimeArraySpecification(node);
    }

    /**
     * Hook for subclasses, called before the node's children; by default it passes the node to
     * defaultIn. Override this rather than the case method to act on one node type without
     * changing traversal.
     */
    public void inASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    /**
     * Called after the children, even when visiting stopped part way through; by default it passes
     * the node to defaultOut.
     */
    public void outASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        inASafeTimeOfDayArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outASafeTimeOfDayArraySpecification(node);
    }

    public void inASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        inASafeDateArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outASafeDateArraySpecification(node);
    }

    public void inASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        inASafeDateAndTimeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outASafeDateAndTimeArraySpecification(node);
    }

    public void inASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        inASafeWordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outASafeWordArraySpecification(node);
    }

    public void inASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        inASafeDwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outASafeDwordArraySpecification(node);
    }

    public void inASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        inASafeLwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0)
        {
            PSubrange temp[] = new PSubrange[node.getSubranges().size()];
            temp = (PSubrange[]) node.getSubranges().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outASafeLwordArraySpecification(node);
    }

    public void inAArrayInitElem(AArrayInitElem node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElem(AArrayInitElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayInitElem(AArrayInitElem node)
    {
        inAArrayInitElem(node);
        // Each value is visited with this same visitor, so nested values recurse through the case
        // methods. A stop set at any depth also ends this loop at its next check.
        if(node.getArrayInitElemValue() != null && node.getArrayInitElemValue().size() > 0)
        {
            PArrayInitElemValue temp[] = new PArrayInitElemValue[node.getArrayInitElemValue().size()];
            temp = (PArrayInitElemValue[]) node.getArrayInitElemValue().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAArrayInitElem(node);
    }

    public void inAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node)
    {
        inAConstantArrayInitElemValue(node);
        // The repeat count, when present, is visited before the constant it repeats. Either child
        // may be absent, and each is skipped if null.
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        if(node.getConstant() != null && !_stopVisiting)
        {
            node.getConstant().apply(this);
        }
        outAConstantArrayInitElemValue(node);
    }

    public void inAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
    {
        inAEnumArrayInitElemValue(node);
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        if(node.getEnumeratedValueRef() != null && !_stopVisiting)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumArrayInitElemValue(node);
    }

    public void inAArrayInitElemValue(AArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElemValue(AArrayInitElemValue node)
    {
        defaultOut(node);
    }

    /**
     * The repeat count comes before the nested init elem, so hooks see the count first.
     */
    @Override
    public void caseAArrayInitElemValue(AArrayInitElemValue node)
    {
        inAArrayInitElemValue(node);
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        if(node.getArrayInitElem() != null && !_stopVisiting)
        {
            node.getArrayInitElem().apply(this);
        }
        outAArrayInitElemValue(node);
    }

    public void inAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        defaultIn(node);
    }

    public void outAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node)
    {
        inAStructArrayInitElemValue(node);
        if(node.getRepeat() != null && !_stopVisiting)
        {
            node.getRepeat().apply(this);
        }
        // Unlike the single-child checks, this condition does not test the stop flag; the loop
        // condition does. A stopped visitor enters here but visits no element.
        if(node.getStructElemInit() != null && node.getStructElemInit().size() > 0)
        {
            PStructElemInit temp[] = new PStructElemInit[node.getStructElemInit().size()];
            temp = (PStructElemInit[]) node.getStructElemInit().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAStructArrayInitElemValue(node);
    }

    public void inAStructureType(AStructureType node)
    {
        defaultIn(node);
    }

    public void outAStructureType(AStructureType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructureType(AStructureType node)
    {
        inAStructureType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // The name is visited first, then the element declarations in list order. A null or empty
        // declaration list still gets the in- and out-hooks.
        if(node.getStructElementDeclaration() != null && node.getStructElementDeclaration().size() > 0)
        {
            PStructElementDeclaration temp[] = new PStructElementDeclaration[node.getStructElementDeclaration().size()];
            temp = (PStructElementDeclaration[]) node.getStructElementDeclaration().toArray(temp);
            for (int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAStructureType(node);
    }

    public void inASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        inASimpleStructElementDeclaration(node);
        // Single-child declaration: the in- and out-hooks bracket at most one visited child.
        if(node.getSimpleType() != null && !_stopVisiting)
        {
            node.getSimpleType().apply(this);
        }
        outASimpleStructElementDeclaration(node);
    }

    public void inASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
    {
        inASubrangeStructElementDeclaration(node);
        if(node.getSubrangeType() != null && !_stopVisiting)
        {
            node.getSubrangeType().apply(this);
        }
        outASubrangeStructElementDeclaration(node);
    }

    public void inAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
    {
        inAEnumStructElementDeclaration(node);
        if(node.getEnumeratedType() != null && !_stopVisiting)
        {
            node.getEnumeratedType().apply(this);
        }
        outAEnumStructElementDeclaration(node);
    }

    public void inAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        inAArrayStructElementDeclaration(node);
        if(node.getArrayType() != null && !_stopVisiting)
        {
            node.getArrayType().apply(this);
        }
        outAArrayStructElementDeclaration(node);
    }

    public void inAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        inAUserTypeStructElementDeclaration(node);
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        outAUserTypeStructElementDeclaration(node);
    }

    public void inAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        defaultIn(node);
    }

    public void outAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
    {
        inAStringStructElementDeclaration(node);
        if(node.getStringType() != null && !_stopVisiting)
        {
            node.getStringType().apply(this);
        }
        outAStringStructElementDeclaration(node);
    }

    public void inAStringType(AStringType node)
    {
        defaultIn(node);
    }

    public void outAStringType(AStringType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringType(AStringType node)
    {
        // Name, default length and initial value are visited in that order, each only if present.
        // A string type without a length or initial value still gets both hooks.
        inAStringType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getDefaultLen() != null && !_stopVisiting)
        {
            node.getDefaultLen().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outAStringType(node);
    }

    public void inAWideStringType(AWideStringType node)
    {
        defaultIn(node);
    }

    public void outAWideStringType(AWideStringType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringType(AWideStringType node)
    {
        inAWideStringType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getDefaultLen() != null && !_stopVisiting)
        {
            node.getDefaultLen().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outAWideStringType(node);
    }

    public void inAStringConstant(AStringConstant node)
    {
        defaultIn(node);
    }

    public void outAStringConstant(AStringConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringConstant(AStringConstant node)
    {
        inAStringConstant(node);
        if(node.getString() != null && !_stopVisiting)
        {
            node.getString().apply(this);
        }
        outAStringConstant(node);
    }

    public void inAWideStringConstant(AWideStringConstant node)
    {
        defaultIn(node);
    }

    public void outAWideStringConstant(AWideStringConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringConstant(AWideStringConstant node)
    {
        inAWideStringConstant(node);
        if(node.getString() != null && !_stopVisiting)
        {
            node.getString().apply(this);
        }
        outAWideStringConstant(node);
    }

    public void inANumericConstant(ANumericConstant node)
    {
        defaultIn(node);
    }

    public void outANumericConstant(ANumericConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseANumericConstant(ANumericConstant node)
    {
        inANumericConstant(node);
        if(node.getNumeric() != null && !_stopVisiting)
        {
            node.getNumeric().apply(this);
        }
        outANumericConstant(node);
    }

    public void inABooleanConstant(ABooleanConstant node)
    {
        defaultIn(node);
    }

    public void outABooleanConstant(ABooleanConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABooleanConstant(ABooleanConstant node)
    {
        inABooleanConstant(node);
        if(node.getBool() != null && !_stopVisiting)
        {
            node.getBool().apply(this);
        }
        outABooleanConstant(node);
    }

    public void inATimeConstant(ATimeConstant node)
    {
        defaultIn(node);
    }

    public void outATimeConstant(ATimeConstant node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeConstant(ATimeConstant node)
    {
        inATimeConstant(node);
        if(node.getTime() != null && !_stopVisiting)
        {
            node.getTime().apply(this);
        }
        outATimeConstant(node);
    }

    public void inASignedNumericLiteral(ASignedNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outASignedNumericLiteral(ASignedNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASignedNumericLiteral(ASignedNumericLiteral node)
    {
        inASignedNumericLiteral(node);
        // Children are visited in this fixed order: qualified value, sign, qualifier, then value,
        // each only if present. Reordering these blocks changes the order in which any subclass
        // sees their hooks.
        if(node.getQualifiedValue() != null && !_stopVisiting)
        {
            node.getQualifiedValue().apply(this);
        }
        if(node.getSign() != null && !_stopVisiting)
        {
            node.getSign().apply(this);
        }
        if(node.getQualifier() != null && !_stopVisiting)
        {
            node.getQualifier().apply(this);
        }
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outASignedNumericLiteral(node);
    }

    public void inABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        defaultOut(node);
    }

    /**
     * Same order as the signed literal, qualified value, qualifier, then value, but with no sign
     * child.
     */
    @Override
    public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
    {
        inABinaryNumericLiteral(node);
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
        outABinaryNumericLiteral(node);
    }

    public void inAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        defaultIn(node);
    }

    public void outAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
    {
        inAOctalNumericLiteral(node);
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
        outAOctalNumericLiteral(node);
    }

    public void inAHexNumericLiteral(AHexNumericLiteral node)
    {
        // Called before a hex literal's children; by default it passes the node to defaultIn.
        defaultIn(node);
    }

}
