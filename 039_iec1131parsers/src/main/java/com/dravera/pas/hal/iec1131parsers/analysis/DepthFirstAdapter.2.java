package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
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
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Walks a syntax tree depth first, calling entry and exit hooks around each node.
 * Visiting stops early once _stopVisiting is set.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Checked before each child is visited, but never before the in and out hooks. Once a hook
     * sets it, every node already entered still gets its out call, and all remaining children are
     * skipped. Nothing in this class clears it, so the flag stays set for later walks by the same
     * adapter unless a subclass resets it.
     */
    protected boolean _stopVisiting = false;
    
    /**
     * Entry hook, which by default forwards to defaultIn. A subclass that overrides only defaultIn
     * therefore sees every node type, while overriding this method replaces that call for SFC
     * diagram bodies only.
     */
    public void inASfcDiagramBody(ASfcDiagramBody node)
    {
        defaultIn(node);
    }
    
    /**
     * Exit hook, called after the children even when visiting was stopped partway.
     */
    public void outASfcDiagramBody(ASfcDiagramBody node)
    {
        defaultOut(node);
    }
    
    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node)
    {
        inASfcDiagramBody(node);
        // A null or empty list skips the copy entirely, and the body then gets only its in and out
        // calls.
        if(node.getSfcNodes() != null && node.getSfcNodes().size() > 0)
        {
            // The children are copied into an array before the loop. Hooks that add or remove SFC
            // nodes from this body during the walk therefore do not disturb the iteration; only
            // the nodes present at this point are visited.
            PSfcNode nodes[] = node.getSfcNodes().toArray(new PSfcNode[node.getSfcNodes().size()]);
            // The stop flag is tested before every element, so a hook can end the walk between two
            // siblings. The rest of the array is skipped, but outASfcDiagramBody still runs.
            for(int i = 0; i < nodes.length && !_stopVisiting; i++)
            {
                nodes[i].apply(this);
            }
        }
        // Runs whether or not visiting was stopped, which keeps in and out calls paired for every
        // node that was entered.
        outASfcDiagramBody(node);
    }
    
    public void inAProgramEndPou(AProgramEndPou node)
    {
        defaultIn(node);
    }
    
    public void outAProgramEndPou(AProgramEndPou node)
    {
        defaultOut(node);
    }
    
    @Override
    public void caseAProgramEndPou(AProgramEndPou node)
    {
        inAProgramEndPou(node);
        // Only the closing keyword token is visited, and a missing token leaves just the in and
        // out calls. The other end-of-POU cases work the same way.
        if(node.getTkEndProgram() != null && !_stopVisiting)
        {
            node.getTkEndProgram().apply(this);
        }
        outAProgramEndPou(node);
    }
    
    public void inAFbEndPou(AFbEndPou node)
    {
        defaultIn(node);
    }
    
    public void outAFbEndPou(AFbEndPou node)
    {
        defaultOut(node);
    }
    
    @Override
    public void caseAFbEndPou(AFbEndPou node)
    {
        inAFbEndPou(node);
        if(node.getTkEndFb() != null && !_stopVisiting)
        {
            node.getTkEndFb().apply(this);
        }
        outAFbEndPou(node);
    }
    
    public void inAFunctionEndPou(AFunctionEndPou node)
    {
        defaultIn(node);
    }
    
    public void outAFunctionEndPou(AFunctionEndPou node)
    {
        defaultOut(node);
    }
    
    @Override
    public void caseAFunctionEndPou(AFunctionEndPou node)
    {
        inAFunctionEndPou(node);
        if(node.getTkEndFunction() != null && !_stopVisiting)
        {
            node.getTkEndFunction().apply(this);
        }
        outAFunctionEndPou(node);
    }
    
    public void inATypeEndPou(ATypeEndPou node)
    {
        defaultIn(node);
    }
    
    public void outATypeEndPou(ATypeEndPou node)
    {
        defaultOut(node);
    }
    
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
    
    @Override
    public void caseATextSyntaxError(ATextSyntaxError node)
    {
        inATextSyntaxError(node);
        // Children are visited in a fixed order: code, then the parameter identifiers, then the
        // position id. A subclass that records tokens as they arrive sees them in that order.
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        // This test does not check the stop flag; the loop condition does. A stop set while
        // visiting the code still takes the snapshot but visits none of the parameters.
        if(node.getParams() != null && node.getParams().size() > 0)
        {
            // The parameter list is copied before the loop for the same reason as the SFC nodes,
            // so changes made by hooks during the walk do not affect which identifiers are
            // visited.
            TTkIdentifier identifiers[] = node.getParams().toArray(new TTkIdentifier[node.getParams().size()]);
            for(int i = 0; i < identifiers.length && !_stopVisiting; i++)
            {
                identifiers[i].apply(this);
            }
        }
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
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
    
    @Override
    public void caseAGraphSyntaxError(AGraphSyntaxError node)
    {
        inAGraphSyntaxError(node);
        // Same order as for text errors, without parameters: code first, then the position id.
        if(node.getCode() != null && !_stopVisiting)
        {
            node.getCode().apply(this);
        }
        if(node.getPosId() != null && !_stopVisiting)
        {
            node.getPosId().apply(this);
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
    
    @Override
    public void caseATypeBlock(ATypeBlock node)
    {
        inATypeBlock(node);
        if(node.getTypeDecl() != null && node.getTypeDecl().size() > 0)
        {
            // The declarations are copied before the loop, as in caseASfcDiagramBody; a null or
            // empty list visits nothing.
            PTypeDecl decls[] = node.getTypeDecl().toArray(new PTypeDecl[node.getTypeDecl().size()]);
            // Stopping in the middle of a type block skips the remaining declarations but still
            // calls outATypeBlock.
            for(int i = 0; i < decls.length && !_stopVisiting; i++)
            {
                decls[i].apply(this);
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
    
    @Override
    public void caseAStringTypeDecl(AStringTypeDecl node)
    {
        inAStringTypeDecl(node);
        // Each type declaration wraps exactly one type node. The case visits it unless it is null
        // or visiting has stopped, and calls the in and out hooks either way.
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
    
    @Override
    public void caseAUserType(AUserType node)
    {
        inAUserType(node);
        // Visits the declared name, then the referenced user type, then the initial value. Any of
        // them may be null and is then skipped.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseABoolSimpleType(ABoolSimpleType node)
    {
        inABoolSimpleType(node);
        // The simple type cases all follow this pattern: name first, then the optional initial
        // value. Each is skipped when it is null or when visiting has stopped.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseAByteSimpleType(AByteSimpleType node)
    {
        inAByteSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseAIntSimpleType(AIntSimpleType node)
    {
        inAIntSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseARealSimpleType(ARealSimpleType node)
    {
        inARealSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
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
    
    @Override
    public void caseADateSimpleType(ADateSimpleType node)
    {
        inADateSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outADateSimpleType(node);
    }
    
    public void inATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultIn(node);
    }
    
}
