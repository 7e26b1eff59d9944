package com.dravera.pas.hal.iec1131parsers.analysis;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PPragma;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>This class implements the Adapter Design Pattern and
 * offers predefined methods in a depth first manner for
 * translating an abstract syntax tree.</p>
 * Each in- or out-method can be overridden by subclasses
 * to specify the behaviour at the various nodes of the tree.
 * 
 * Additionally, with this class one can iterate over the lists
 * of children in reversed order.
 * 
 */    
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{

    /*
     * does not visit the rest of parent/child node, if stop is set to true
     */
    protected boolean _stopVisiting = false;


    /**
     * Every inX hook runs before that node's children and every outX hook after them, so
     * overriding one pair sees the whole subtree between its two calls.
     */
    public void inStart(Start node){defaultIn(node);}
    public void outStart(Start node){defaultOut(node);}
    /**
     * The default hooks do nothing. Every inX and outX delegates here, so overriding these two
     * reaches every node type at once.
     */
    public void defaultIn(Node node){}
    public void defaultOut(Node node){}
    
    /**
     * Children are visited back to front, so the EOF token comes before the aspect. This method
     * never checks _stopVisiting: both children and outStart always run, and only the deeper
     * levels skip work once the flag is set.
     */
    @Override
    public void caseStart(Start node)
    {
        inStart(node);
        node.getEOF().apply(this);
        node.getPAspect().apply(this);
        outStart(node);
    }

    public void inAAspect(AAspect node){defaultIn(node);}
    public void outAAspect(AAspect node){defaultOut(node);}
    /**
     * The whole libelem list is visited before the elem list, each back to front. For libelem [a,
     * b, c] the order is c, b, a, then the elem list from its last entry.
     */
    @Override
    public void caseAAspect(AAspect node)
    {
        inAAspect(node);
        {
            // The list is copied before it is reversed. Reversing in place would reorder the
            // tree's own child list. The copy also keeps the loop working if a visitor adds or
            // removes siblings during apply.
            List<PElem> copy = new ArrayList<PElem>(node.getLibelem());
            Collections.reverse(copy);
            for(PElem e : copy){
                // Once _stopVisiting is true the rest of this list is skipped. Every later list
                // and optional child in this method is skipped too, because each checks the flag
                // first. outAAspect still runs, so out hooks fire all the way back up to the root.
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getElem());
            Collections.reverse(copy);
            for(PElem e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outAAspect(node);
    }

    public void inATypesElem(ATypesElem node){defaultIn(node);}
    public void outATypesElem(ATypesElem node){defaultOut(node);}
    @Override
    public void caseATypesElem(ATypesElem node)
    {
        inATypesElem(node);
        // Single children may be null and are then skipped without a call. The flag is checked
        // here because a sibling visited earlier may have set it.
        if(node.getTypeSection() != null && !_stopVisiting)
        {
            node.getTypeSection().apply(this);
        }
        outATypesElem(node);
    }

    public void inAPouElem(APouElem node){defaultIn(node);}
    public void outAPouElem(APouElem node){defaultOut(node);}
    @Override
    public void caseAPouElem(APouElem node)
    {
        inAPouElem(node);
        if(node.getPou() != null && !_stopVisiting)
        {
            node.getPou().apply(this);
        }
        outAPouElem(node);
    }

    public void inAFunctionElem(AFunctionElem node){defaultIn(node);}
    public void outAFunctionElem(AFunctionElem node){defaultOut(node);}
    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        // The code section is visited before the var section, the reverse of their order in the
        // source text.
        inAFunctionElem(node);
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAFunctionElem(node);
    }

    public void inAGlobalDeclarationsElem(AGlobalDeclarationsElem node){defaultIn(node);}
    public void outAGlobalDeclarationsElem(AGlobalDeclarationsElem node){defaultOut(node);}
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        inAGlobalDeclarationsElem(node);
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAGlobalDeclarationsElem(node);
    }

    public void inAUnrecognisedElem(AUnrecognisedElem node){defaultIn(node);}
    public void outAUnrecognisedElem(AUnrecognisedElem node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        // The order is type section, code section, var section, then the text nodes.
        inAUnrecognisedElem(node);
        if(node.getTypeSection() != null && !_stopVisiting)
        {
            node.getTypeSection().apply(this);
        }
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        // Text nodes are the only list here that is null-checked. They are walked front to back,
        // not reversed. Subclasses that rely on reverse order get these in source order.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            // The array is a snapshot, so changes to the list made by a visitor do not affect this
            // loop.
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedElem(node);
    }

    public void inAProgramPou(AProgramPou node){defaultIn(node);}
    public void outAProgramPou(AProgramPou node){defaultOut(node);}
    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        inAProgramPou(node);
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAProgramPou(node);
    }

    public void inAFunctionblockPou(AFunctionblockPou node){defaultIn(node);}
    public void outAFunctionblockPou(AFunctionblockPou node){defaultOut(node);}
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        inAFunctionblockPou(node);
        if(node.getCodeSection() != null && !_stopVisiting)
        {
            node.getCodeSection().apply(this);
        }
        if(node.getVarSection() != null && !_stopVisiting)
        {
            node.getVarSection().apply(this);
        }
        outAFunctionblockPou(node);
    }

    public void inAVarSection(AVarSection node){defaultIn(node);}
    public void outAVarSection(AVarSection node){defaultOut(node);}
    @Override
    public void caseAVarSection(AVarSection node)
    {
        inAVarSection(node);
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            Collections.reverse(copy);
            for(PVariables e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAVarSection(node);
    }

    public void inAGlobalVarSection(AGlobalVarSection node){defaultIn(node);}
    public void outAGlobalVarSection(AGlobalVarSection node){defaultOut(node);}
    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
        inAGlobalVarSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            Collections.reverse(copy);
            for(PVariables e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outAGlobalVarSection(node);
    }

    public void inAFunctionVarSection(AFunctionVarSection node){defaultIn(node);}
    public void outAFunctionVarSection(AFunctionVarSection node){defaultOut(node);}
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        inAFunctionVarSection(node);
        {
            List<PVariables> copy = new ArrayList<PVariables>(node.getVariables());
            Collections.reverse(copy);
            for(PVariables e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        if(node.getReturnVariable() != null && !_stopVisiting)
        {
            node.getReturnVariable().apply(this);
        }
        outAFunctionVarSection(node);
    }

    public void inACodeSection(ACodeSection node){defaultIn(node);}
    public void outACodeSection(ACodeSection node){defaultOut(node);}
    /**
     * The end-of-POU node is visited first and the body last, so a visitor meets the closing token
     * before any statement.
     */
    @Override
    public void caseACodeSection(ACodeSection node)
    {
        inACodeSection(node);
        // The end node may be null and is then skipped. The lists that follow are still walked
        // unless the flag is set.
        if(node.getEndPou() != null && !_stopVisiting)
        {
            node.getEndPou().apply(this);
        }
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        if(node.getBody() != null && !_stopVisiting)
        {
            node.getBody().apply(this);
        }
        outACodeSection(node);
    }

    public void inATypeSection(ATypeSection node){defaultIn(node);}
    public void outATypeSection(ATypeSection node){defaultOut(node);}
    @Override
    public void caseATypeSection(ATypeSection node)
    {
        inATypeSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PTypeBlock> copy = new ArrayList<PTypeBlock>(node.getTypes());
            Collections.reverse(copy);
            for(PTypeBlock e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outATypeSection(node);
    }

    public void inAUnrecognisedVarSection(AUnrecognisedVarSection node){defaultIn(node);}
    public void outAUnrecognisedVarSection(AUnrecognisedVarSection node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        inAUnrecognisedVarSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        // Text nodes are walked front to back, not reversed like the lists above them.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedVarSection(node);
    }

    public void inAUnrecognisedCodeSection(AUnrecognisedCodeSection node){defaultIn(node);}
    public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        inAUnrecognisedCodeSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        // Text nodes are walked front to back, not reversed like the lists above them.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedCodeSection(node);
    }

    public void inAUnrecognisedTypeSection(AUnrecognisedTypeSection node){defaultIn(node);}
    public void outAUnrecognisedTypeSection(AUnrecognisedTypeSection node){defaultOut(node);}
    @Override
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        inAUnrecognisedTypeSection(node);
        {
            List<PSyntaxError> copy = new ArrayList<PSyntaxError>(node.getSyntaxError());
            Collections.reverse(copy);
            for(PSyntaxError e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PPragma> copy = new ArrayList<PPragma>(node.getPragma());
            Collections.reverse(copy);
            for(PPragma e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        {
            List<PComment> copy = new ArrayList<PComment>(node.getComment());
            Collections.reverse(copy);
            for(PComment e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        // Text nodes are walked front to back, not reversed like the lists above them.
        if(node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] copy = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < copy.length; i++){
                if(_stopVisiting) break;copy[i].apply(this);
            }
        }
        outAUnrecognisedTypeSection(node);
    }

    public void inAStatementsBody(AStatementsBody node){defaultIn(node);}
    public void outAStatementsBody(AStatementsBody node){defaultOut(node);}
    @Override
    public void caseAStatementsBody(AStatementsBody node)
    {
        inAStatementsBody(node);
        {
            // Statements are visited from the last to the first, so for [s1, s2, s3] the order is
            // s3, s2, s1.
            List<PStatement> copy = new ArrayList<PStatement>(node.getStatements());
            Collections.reverse(copy);
            for(PStatement e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outAStatementsBody(node);
    }

    public void inAIlInstructionsBody(AIlInstructionsBody node){defaultIn(node);}
    public void outAIlInstructionsBody(AIlInstructionsBody node){defaultOut(node);}
    @Override
    public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
        inAIlInstructionsBody(node);
        // The IL instruction list is a single child, not a list, so its own case method decides
        // the order of the instructions.
        if(node.getIlInstructionList() != null && !_stopVisiting)
        {
            node.getIlInstructionList().apply(this);
        }
        outAIlInstructionsBody(node);
    }

    public void inALDDiagramBody(ALDDiagramBody node){defaultIn(node);}
    public void outALDDiagramBody(ALDDiagramBody node){defaultOut(node);}
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
        inALDDiagramBody(node);
        {
            // Rungs are visited from the last to the first.
            List<PLDRung> copy = new ArrayList<PLDRung>(node.getRungs());
            Collections.reverse(copy);
            for(PLDRung e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outALDDiagramBody(node);
    }

    public void inASfcDiagramBody(ASfcDiagramBody node){defaultIn(node);}
    public void outASfcDiagramBody(ASfcDiagramBody node){defaultOut(node);}
    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody node)
    {
        inASfcDiagramBody(node);
        {
            // SFC nodes are visited from the last to the first, not in any order given by their
            // transitions.
            List<PSfcNode> copy = new ArrayList<PSfcNode>(node.getSfcNodes());
            Collections.reverse(copy);
            for(PSfcNode e : copy){
                if(_stopVisiting) break;e.apply(this);
            }
        }
        outASfcDiagramBody(node);
    }

    public void inAProgramEndPou(AProgramEndPou node){defaultIn(node);}
    public void outAProgramEndPou(AProgramEndPou node){defaultOut(node);}
    @Override
    public void caseAProgramEndPou(AProgramEndPou node)
    {
        inAProgramEndPou(node);
        // The end token is optional and is skipped when null.
        if(node.getTkEndProgram() != null && !_stopVisiting)
        {
            node.getTkEndProgram().apply(this);
        }
        outAProgramEndPou(node);
    }

    public void inAFbEndPou(AFbEndPou node){defaultIn(node);}
    public void outAFbEndPou(AFbEndPou node){defaultOut(node);}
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

    /**
     * No case method in this class calls these two hooks, so overriding them here has no effect on
     * this traversal.
     */
    public void inAFunctionEndPou(AFunctionEndPou node){defaultIn(node);}
    public void outAFunctionEndPou(AFunctionEndPou node){defaultOut(node);}

}
