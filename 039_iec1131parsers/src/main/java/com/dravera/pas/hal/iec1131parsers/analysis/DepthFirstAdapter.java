package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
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
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

// Walks the syntax tree depth first; setting _stopVisiting ends the walk over child lists early.
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once true, nothing in this class sets the flag back to false. Every remaining optional child
     * and child list in the walk is skipped, and a reused adapter stays stopped. The flag is only
     * tested between children, and out-hooks are never guarded, so every node whose in-hook ran
     * still gets its out-hook.
     */
    protected boolean _stopVisiting = false;

    public void inStart(Start node)
    {
        defaultIn(node);
    }

    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Every in-hook that is not overridden ends up here, so overriding this one method reaches all
     * node types at once. A subclass that overrides a specific in-hook bypasses this unless it
     * calls it itself.
     */
    public void defaultIn(Node node)
    {
        // Do nothing
    }

    /**
     * Same rule as defaultIn, for the out-hooks: overriding this covers every node type whose
     * out-hook is not overridden.
     */
    public void defaultOut(Node node)
    {
        // Do nothing
    }

    @Override
    public void caseStart(Start node)
    {
        // Unlike the other case methods, this one neither tests the stop flag nor null-checks its
        // children. Both the aspect and the EOF token must be non-null, and both are applied even
        // if the flag was already set before the walk began.
        inStart(node);
        node.getPAspect().apply(this);
        node.getEOF().apply(this);
        // Runs even when the walk was stopped early, so a subclass can rely on it for final work
        // after every walk.
        outStart(node);
    }

    public void inAAspect(AAspect node)
    {
        defaultIn(node);
    }

    public void outAAspect(AAspect node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAAspect(AAspect node)
    {
        inAAspect(node);
        if (node.getElem() != null && node.getElem().size() > 0)
        {
            // The list is copied into an array before visiting. A visitor that adds, removes or
            // replaces children of this node during the loop therefore does not disturb the
            // iteration. The walk sees the children as they were when the loop started: newly
            // added ones are not visited, and removed ones still are.
            PElem[] temp = node.getElem().toArray(new PElem[node.getElem().size()]);
            // The flag is tested before each child, so a child that sets it keeps its later
            // siblings and every later list from being visited. A null or empty list goes straight
            // on to the next step.
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        // Library elements come only after all ordinary elements, so a stop raised among the
        // ordinary elements also skips every library element.
        if (node.getLibelem() != null && node.getLibelem().size() > 0)
        {
            PElem[] temp = node.getLibelem().toArray(new PElem[node.getLibelem().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAAspect(node);
    }

    public void inATypesElem(ATypesElem node)
    {
        defaultIn(node);
    }

    public void outATypesElem(ATypesElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypesElem(ATypesElem node)
    {
        inATypesElem(node);
        // A null optional child is skipped, and the stop flag is checked just as in the list
        // loops, so a stop raised earlier keeps this subtree from being entered.
        if (node.getTypeSection() != null && !_stopVisiting) {

            node.getTypeSection().apply(this);
        }
        outATypesElem(node);
    }

    public void inAPouElem(APouElem node)
    {
        defaultIn(node);
    }

    public void outAPouElem(APouElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAPouElem(APouElem node)
    {
        inAPouElem(node);
        if (node.getPou() != null && !_stopVisiting) {

            node.getPou().apply(this);
        }
        outAPouElem(node);
    }

    public void inAFunctionElem(AFunctionElem node)
    {
        defaultIn(node);
    }

    public void outAFunctionElem(AFunctionElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
        inAFunctionElem(node);
        // Declarations are visited before code, so a visitor collecting variables has them by the
        // time it reaches the code section. Reordering these two blocks would change what such
        // visitors see.
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        outAFunctionElem(node);
    }

    public void inAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        defaultIn(node);
    }

    public void outAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
        inAGlobalDeclarationsElem(node);
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        outAGlobalDeclarationsElem(node);
    }

    public void inAUnrecognisedElem(AUnrecognisedElem node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedElem(AUnrecognisedElem node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
        inAUnrecognisedElem(node);
        // Children are visited by kind, not by position: var, code and type sections first, then
        // the text nodes.
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        if (node.getTypeSection() != null && !_stopVisiting) {

            node.getTypeSection().apply(this);
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedElem(node);
    }

    public void inAProgramPou(AProgramPou node)
    {
        defaultIn(node);
    }

    public void outAProgramPou(AProgramPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAProgramPou(AProgramPou node)
    {
        inAProgramPou(node);
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        outAProgramPou(node);
    }

    public void inAFunctionblockPou(AFunctionblockPou node)
    {
        defaultIn(node);
    }

    public void outAFunctionblockPou(AFunctionblockPou node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        inAFunctionblockPou(node);
        if (node.getVarSection() != null && !_stopVisiting) {

            node.getVarSection().apply(this);
        }
        if (node.getCodeSection() != null && !_stopVisiting) {

            node.getCodeSection().apply(this);
        }
        outAFunctionblockPou(node);
    }

    public void inAVarSection(AVarSection node)
    {
        defaultIn(node);
    }

    public void outAVarSection(AVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarSection(AVarSection node)
    {
        inAVarSection(node);
        if (node.getName() != null && !_stopVisiting) {

            node.getName().apply(this);
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getVariables() != null && node.getVariables().size() > 0)
        {
            PVariables[] temp = node.getVariables().toArray(new PVariables[node.getVariables().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAVarSection(node);
    }

    public void inAGlobalVarSection(AGlobalVarSection node)
    {
        defaultIn(node);
    }

    public void outAGlobalVarSection(AGlobalVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
        inAGlobalVarSection(node);
        if (node.getVariables() != null && node.getVariables().size() > 0)
        {
            PVariables[] temp = node.getVariables().toArray(new PVariables[node.getVariables().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAGlobalVarSection(node);
    }

    public void inAFunctionVarSection(AFunctionVarSection node)
    {
        defaultIn(node);
    }

    public void outAFunctionVarSection(AFunctionVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        inAFunctionVarSection(node);
        // The return variable is visited before every list in the section, so it is seen ahead of
        // the declared variables.
        if (node.getReturnVariable() != null && !_stopVisiting) {

            node.getReturnVariable().apply(this);
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getVariables() != null && node.getVariables().size() > 0)
        {
            PVariables[] temp = node.getVariables().toArray(new PVariables[node.getVariables().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAFunctionVarSection(node);
    }

    public void inACodeSection(ACodeSection node)
    {
        defaultIn(node);
    }

    public void outACodeSection(ACodeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseACodeSection(ACodeSection node)
    {
        inACodeSection(node);
        if (node.getBody() != null && !_stopVisiting) {

            node.getBody().apply(this);
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        // Tested after all the lists, so a stop raised anywhere in the body or the lists also
        // skips the end token.
        if (node.getEndPou() != null && !_stopVisiting) {

            node.getEndPou().apply(this);
        }
        outACodeSection(node);
    }

    public void inATypeSection(ATypeSection node)
    {
        defaultIn(node);
    }

    public void outATypeSection(ATypeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeSection(ATypeSection node)
    {
        inATypeSection(node);
        if (node.getTypes() != null && node.getTypes().size() > 0)
        {
            PTypeBlock[] temp = node.getTypes().toArray(new PTypeBlock[node.getTypes().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outATypeSection(node);
    }

    public void inAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        inAUnrecognisedVarSection(node);
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedVarSection(node);
    }

    public void inAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node)
    {
        inAUnrecognisedCodeSection(node);
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedCodeSection(node);
    }

    public void inAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        defaultIn(node);
    }

    public void outAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
        inAUnrecognisedTypeSection(node);
        if (node.getComment() != null && node.getComment().size() > 0)
        {
            PComment[] temp = node.getComment().toArray(new PComment[node.getComment().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getPragma() != null && node.getPragma().size() > 0)
        {
            PPragma[] temp = node.getPragma().toArray(new PPragma[node.getPragma().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getSyntaxError() != null && node.getSyntaxError().size() > 0)
        {
            PSyntaxError[] temp = node.getSyntaxError().toArray(new PSyntaxError[node.getSyntaxError().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        if (node.getTextNode() != null && node.getTextNode().size() > 0)
        {
            TextNode[] temp = node.getTextNode().toArray(new TextNode[node.getTextNode().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAUnrecognisedTypeSection(node);
    }

    public void inAStatementsBody(AStatementsBody node)
    {
        defaultIn(node);
    }

    public void outAStatementsBody(AStatementsBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStatementsBody(AStatementsBody node)
    {
        inAStatementsBody(node);
        if (node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement[] temp = node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outAStatementsBody(node);
    }

    public void inAIlInstructionsBody(AIlInstructionsBody node)
    {
        defaultIn(node);
    }

    public void outAIlInstructionsBody(AIlInstructionsBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIlInstructionsBody(AIlInstructionsBody node)
    {
        inAIlInstructionsBody(node);
        // The instruction list is a single optional child, not a list, so it is guarded like one.
        // Stopping is decided inside its own case method.
        if (node.getIlInstructionList() != null && !_stopVisiting) {

            node.getIlInstructionList().apply(this);
        }
        outAIlInstructionsBody(node);
    }

    public void inALDDiagramBody(ALDDiagramBody node)
    {
        defaultIn(node);
    }

    public void outALDDiagramBody(ALDDiagramBody node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
        inALDDiagramBody(node);
        // Rungs are visited in list order, with the same array copy and per-rung stop test as the
        // other lists.
        if (node.getRungs() != null && node.getRungs().size() > 0)
        {
            PLDRung[] temp = node.getRungs().toArray(new PLDRung[node.getRungs().size()]);
            for (int i = 0; i < temp.length && !_stopVisiting; i++) {

                temp[i].apply(this);
            }
        }
        outALDDiagramBody(node);
    }

}
