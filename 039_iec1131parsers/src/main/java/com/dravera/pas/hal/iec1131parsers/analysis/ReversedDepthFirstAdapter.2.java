package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AVarEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Walks the tree depth first, visiting the children of each node in reverse order;
// setting _stopVisiting ends the walk early.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{

    /**
     * Once set to true, every case method below skips all of its remaining children, but the
     * current node's in and out hooks still run. Nothing in this class sets it back to false, so a
     * walk that was stopped stays stopped until a subclass clears the flag.
     */
    protected boolean _stopVisiting = false;

    /**
     * Visits only the end-function token. The flag is checked before descending, so
     * outAFunctionEndPou runs even when the child is skipped.
     */
    @Override
    public void caseAFunctionEndPou(AFunctionEndPou node)
    {
        // The in hook runs even if _stopVisiting is already true. A subclass that needs to do
        // nothing once stopped must check the flag itself.
        inAFunctionEndPou(node);
        if(node.getTkEndFunction() != null && !_stopVisiting)
        {
            node.getTkEndFunction().apply(this);
        }
        outAFunctionEndPou(node);
    }

    /**
     * Default entry hook for ATypeEndPou. It delegates to defaultIn, so a subclass can override
     * either this method or defaultIn for every node type at once.
     */
    public void inATypeEndPou(ATypeEndPou node)
    {
        defaultIn(node);
    }

    public void outATypeEndPou(ATypeEndPou node)
    {
        defaultOut(node);
    }

    /**
     * A null end-type token is skipped rather than visited, so an absent optional child never
     * throws here.
     */
    @Override
    public void caseATypeEndPou(ATypeEndPou node)
    {
        inATypeEndPou(node);
        if(node.getTkEndType() != null && !_stopVisiting)
        {
            node.getTkEndType().apply(this);
        }
        outATypeEndPou(node);
    }

    public void inAVarEndPou(AVarEndPou node)
    {
        defaultIn(node);
    }

    public void outAVarEndPou(AVarEndPou node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as the other end-POU cases: in hook, at most one child, then out hook, whether or
     * not the child was visited.
     */
    @Override
    public void caseAVarEndPou(AVarEndPou node)
    {
        inAVarEndPou(node);
        if(node.getTkEndVar() != null && !_stopVisiting)
        {
            node.getTkEndVar().apply(this);
        }
        outAVarEndPou(node);
    }

    public void inATextSyntaxError(ATextSyntaxError node)
    {
        defaultIn(node);
    }

    public void outATextSyntaxError(ATextSyntaxError node)
    {
        defaultOut(node);
    }

    /**
     * Visiting order is posId first, then the params from last to first, then code. A subclass
     * that collects params into a list receives them in reverse of the node's own order.
     */
    @Override
    public void caseATextSyntaxError(ATextSyntaxError node)
    {
        inATextSyntaxError(node);
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
        }
        {
            // Iterates over a copy, so reversing never reorders the node's own params list. It
            // also keeps the loop clear of any changes a visitor makes to that list while it is
            // running.
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getParams());
            // Only the copy is reversed. For params [a, b, c], the visiting order is c, b, a.
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                // Checked before every element. If a visitor sets _stopVisiting while handling one
                // param, the params after it are not visited.
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // Skipped if any earlier child or param set the flag, even though the out hook below still
        // runs.
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        outATextSyntaxError(node);
    }

    public void inAGraphSyntaxError(AGraphSyntaxError node)
    {
        defaultIn(node);
    }

    public void outAGraphSyntaxError(AGraphSyntaxError node)
    {
        defaultOut(node);
    }

    /**
     * Visits posId and then code. Unlike the text variant, this node has no parameter list to
     * walk.
     */
    @Override
    public void caseAGraphSyntaxError(AGraphSyntaxError node)
    {
        inAGraphSyntaxError(node);
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
        }
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        outAGraphSyntaxError(node);
    }

    public void inAComment(AComment node)
    {
        defaultIn(node);
    }

    public void outAComment(AComment node)
    {
        defaultOut(node);
    }

    /**
     * Only the comment's text child is visited. Null text is tolerated.
     */
    @Override
    public void caseAComment(AComment node)
    {
        inAComment(node);
        if(node.getText() != null && !_stopVisiting)
        {
            node.getText().apply(this);
        }
        outAComment(node);
    }

    public void inAPragma(APragma node)
    {
        defaultIn(node);
    }

    public void outAPragma(APragma node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPragma(APragma node)
    {
        inAPragma(node);
        if(node.getText() != null && !_stopVisiting)
        {
            node.getText().apply(this);
        }
        outAPragma(node);
    }

    public void inATypeBlock(ATypeBlock node)
    {
        defaultIn(node);
    }

    public void outATypeBlock(ATypeBlock node)
    {
        defaultOut(node);
    }

    /**
     * Type declarations are visited from last to first. An empty list visits nothing, and the in
     * and out hooks still run.
     */
    @Override
    public void caseATypeBlock(ATypeBlock node)
    {
        inATypeBlock(node);
        {
            // Copied so the reverse below leaves node.getTypeDecl() in its parsed order for other
            // users of the tree.
            List<PTypeDecl> copy = new ArrayList<PTypeDecl>(node.getTypeDecl());
            Collections.reverse(copy);
            for(PTypeDecl e : copy)
            {
                // Stopping the walk inside one declaration skips every declaration before it in
                // source order, because the list runs backwards.
                if(_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outATypeBlock(node);
    }

    public void inAStringTypeDecl(AStringTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAStringTypeDecl(AStringTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * Each *TypeDecl case wraps exactly one child. A null child or a set flag means only the in
     * and out hooks run.
     */
    @Override
    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        inAStringTypeDecl(node);
        if(node.getStringType() != null && !_stopVisiting)
        {
            node.getStringType().apply(this);
        }
        outAStringTypeDecl(node);
    }

    public void inAStructureTypeDecl(AStructureTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAStructureTypeDecl(AStructureTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructureTypeDecl(AStructureTypeDecl node)
    {
        inAStructureTypeDecl(node);
        if(node.getStructureType() != null && !_stopVisiting)
        {
            node.getStructureType().apply(this);
        }
        outAStructureTypeDecl(node);
    }

    public void inAArrayTypeDecl(AArrayTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAArrayTypeDecl(AArrayTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayTypeDecl(AArrayTypeDecl node)
    {
        inAArrayTypeDecl(node);
        if(node.getArrayType() != null && !_stopVisiting)
        {
            node.getArrayType().apply(this);
        }
        outAArrayTypeDecl(node);
    }

    public void inASimpleTypeDecl(ASimpleTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASimpleTypeDecl(ASimpleTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * The simple-type child is dispatched through apply, which reaches one of the per-type cases
     * further down.
     */
    @Override
    public void caseASimpleTypeDecl(ASimpleTypeDecl node)
    {
        inASimpleTypeDecl(node);
        if(node.getSimpleType() != null && !_stopVisiting)
        {
            node.getSimpleType().apply(this);
        }
        outASimpleTypeDecl(node);
    }

    public void inASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        defaultIn(node);
    }

    public void outASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrangeTypeDecl(ASubrangeTypeDecl node)
    {
        inASubrangeTypeDecl(node);
        if(node.getSubrangeType() != null && !_stopVisiting)
        {
            node.getSubrangeType().apply(this);
        }
        outASubrangeTypeDecl(node);
    }

    public void inAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
    {
        inAEnumeratedTypeDecl(node);
        if(node.getEnumeratedType() != null && !_stopVisiting)
        {
            node.getEnumeratedType().apply(this);
        }
        outAEnumeratedTypeDecl(node);
    }

    public void inAUserTypeDecl(AUserTypeDecl node)
    {
        defaultIn(node);
    }

    public void outAUserTypeDecl(AUserTypeDecl node)
    {
        defaultOut(node);
    }

    /**
     * The wrapped user type is handled by caseAUserType below.
     */
    @Override
    public void caseAUserTypeDecl(AUserTypeDecl node)
    {
        inAUserTypeDecl(node);
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        outAUserTypeDecl(node);
    }

    public void inAUserType(AUserType node)
    {
        defaultIn(node);
    }

    public void outAUserType(AUserType node)
    {
        defaultOut(node);
    }

    /**
     * Visiting order is initialValue, then userType, then name. A visitor that needs the name
     * before the initial value has to store state and resolve it in outAUserType.
     */
    @Override
    public void caseAUserType(AUserType node)
    {
        inAUserType(node);
        // The initial value is optional. A null one is skipped and the remaining children are
        // still visited.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUserType(node);
    }

    public void inABoolSimpleType(ABoolSimpleType node)
    {
        defaultIn(node);
    }

    public void outABoolSimpleType(ABoolSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Every simple-type case follows this pattern: initial value first, then name, then the out
     * hook. The name is therefore not yet visited when the initial value's hooks fire.
     */
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node)
    {
        inABoolSimpleType(node);
        // Null when no initial value is given, so only the name is visited.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outABoolSimpleType(node);
    }

    public void inAByteSimpleType(AByteSimpleType node)
    {
        defaultIn(node);
    }

    public void outAByteSimpleType(AByteSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Same initial-value-then-name order as caseABoolSimpleType.
     */
    @Override
    public void caseAByteSimpleType(AByteSimpleType node)
    {
        inAByteSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAByteSimpleType(node);
    }

    public void inAWordSimpleType(AWordSimpleType node)
    {
        defaultIn(node);
    }

    public void outAWordSimpleType(AWordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordSimpleType(AWordSimpleType node)
    {
        inAWordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAWordSimpleType(node);
    }

    public void inADwordSimpleType(ADwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outADwordSimpleType(ADwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordSimpleType(ADwordSimpleType node)
    {
        inADwordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADwordSimpleType(node);
    }

    public void inALwordSimpleType(ALwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outALwordSimpleType(ALwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordSimpleType(ALwordSimpleType node)
    {
        inALwordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALwordSimpleType(node);
    }

    public void inAIntSimpleType(AIntSimpleType node)
    {
        defaultIn(node);
    }

    public void outAIntSimpleType(AIntSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The integer simple types share the same two-child order. Changing one of them without the
     * others would make visitors see different orders per type.
     */
    @Override
    public void caseAIntSimpleType(AIntSimpleType node)
    {
        inAIntSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAIntSimpleType(node);
    }

    public void inASintSimpleType(ASintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASintSimpleType(ASintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintSimpleType(ASintSimpleType node)
    {
        inASintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASintSimpleType(node);
    }

    public void inADintSimpleType(ADintSimpleType node)
    {
        defaultIn(node);
    }

    public void outADintSimpleType(ADintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintSimpleType(ADintSimpleType node)
    {
        inADintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADintSimpleType(node);
    }

    public void inALintSimpleType(ALintSimpleType node)
    {
        defaultIn(node);
    }

    public void outALintSimpleType(ALintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintSimpleType(ALintSimpleType node)
    {
        inALintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALintSimpleType(node);
    }

    public void inAUsintSimpleType(AUsintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUsintSimpleType(AUsintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintSimpleType(AUsintSimpleType node)
    {
        inAUsintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUsintSimpleType(node);
    }

    public void inAUintSimpleType(AUintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUintSimpleType(AUintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintSimpleType(AUintSimpleType node)
    {
        inAUintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUintSimpleType(node);
    }

    public void inAUdintSimpleType(AUdintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUdintSimpleType(AUdintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintSimpleType(AUdintSimpleType node)
    {
        inAUdintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUdintSimpleType(node);
    }

    public void inAUlintSimpleType(AUlintSimpleType node)
    {
        defaultIn(node);
    }

    public void outAUlintSimpleType(AUlintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintSimpleType(AUlintSimpleType node)
    {
        inAUlintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUlintSimpleType(node);
    }

    public void inARealSimpleType(ARealSimpleType node)
    {
        defaultIn(node);
    }

    public void outARealSimpleType(ARealSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The real types follow the same order as the integer types.
     */
    @Override
    public void caseARealSimpleType(ARealSimpleType node)
    {
        inARealSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outARealSimpleType(node);
    }

    public void inALrealSimpleType(ALrealSimpleType node)
    {
        defaultIn(node);
    }

    public void outALrealSimpleType(ALrealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealSimpleType(ALrealSimpleType node)
    {
        inALrealSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALrealSimpleType(node);
    }

    public void inADateSimpleType(ADateSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateSimpleType(ADateSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The date and time types also visit the initial value before the name.
     */
    @Override
    public void caseADateSimpleType(ADateSimpleType node)
    {
        inADateSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADateSimpleType(node);
    }

    public void inATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultIn(node);
    }

    public void outATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        inATimeOfDaySimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outATimeOfDaySimpleType(node);
    }

    public void inADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        inADateAndTimeSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADateAndTimeSimpleType(node);
    }

    public void inATimeSimpleType(ATimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outATimeSimpleType(ATimeSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * If the flag is set while visiting the initial value, the name is skipped but
     * outATimeSimpleType still runs.
     */
    @Override
    public void caseATimeSimpleType(ATimeSimpleType node)
    {
        inATimeSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outATimeSimpleType(node);
    }

    public void inAFixedSimpleType(AFixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outAFixedSimpleType(AFixedSimpleType node)
    {
        defaultOut(node);
    }

}
