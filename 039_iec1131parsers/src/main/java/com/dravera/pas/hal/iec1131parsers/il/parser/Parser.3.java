package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.il.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Table-driven parser for IL source. Each create method builds one syntax tree node from the node
 * groups of the symbols being reduced and returns it as a one-element list. Every group read with
 * get(0) must be non-empty and hold the type it is cast to, or the cast or index fails.
 */
public class Parser
{
    protected ArrayList nodes;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);
    private Lexer lexer;
    final ListIterator emptyIterator = new LinkedList().listIterator();
    /**
     * The four action codes are 0 to 3, so each can be stored as a plain int in actionTable.
     */
    static final int ACTION_SHIFT = 0;
    static final int ACTION_REDUCE = 1;
    static final int ACTION_ACCEPT = 2;
    static final int ACTION_ERROR = 3;
    /**
     * Defaults to IL. isVarFunctionStart can only return true once this is VAR.
     */
    private ParserType parserType = ParserType.IL;
    /**
     * Starts as null, so isVarFunctionStart is false until a token has been recorded here.
     */
    private Token lastToken = null;
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;
    static int[] errors;
    
    // In VAR mode, a function start followed by a conversion identifier or an arithmetic operator
    private boolean isVarFunctionStart() throws LexerException, IOException
    {
    	if (parserType.equals(ParserType.VAR)
    			 && lastToken != null
    			 && lastToken instanceof TTkStartFunction
    			 && (lexer.peek() instanceof TTkConvIdentifier 
    	    			 || lexer.peek() instanceof TTkAdd
    	    			 || lexer.peek() instanceof TTkMul
    	    			 || lexer.peek() instanceof TTkMod
    	    			 || lexer.peek() instanceof TTkSub
    	    			 || lexer.peek() instanceof TTkDiv
    	    			 )) return true;
    	else
    		return false;
    }
	
    /**
     * Wraps the single element of the reduced group in an AAspect. Its end list is always null, so
     * the end-position block below never runs.
     */
    ArrayList createAspectList()
    {
        ArrayList result = new ArrayList();

        {
            ArrayList endNodes = (ArrayList) this.currentStateNodes();

            LinkedList elems = null;

            {
                // A non-null element becomes a one-element list. The list is created lazily, so
                // elems stays null until something is added.
                PElem pElem = (PElem) (((ArrayList) endNodes).get(0));

                if (pElem != null)
                {
                    if (elems == null)
                    {
                        elems = new LinkedList();
                    }
                    elems.add(pElem);
                }
            }

            LinkedList endElems = null;

            PAspect pAspect = new AAspect(
                elems,
                endElems);

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AAspect) pAspect).setPos(((TextNode)((LinkedList) elems).get(0)).getPos());
                ((AAspect) pAspect).setLine(((TextNode)((LinkedList) elems).get(0)).getLine());
            }

            if (endElems != null && ((LinkedList) endElems).size() > 0)
            {
                ((AAspect) pAspect).setPosEnd(((TextNode)((LinkedList) endElems).get(((LinkedList) endElems).size()-1)).getPosEnd());
                ((AAspect) pAspect).setLineEnd(((TextNode)((LinkedList) endElems).get(((LinkedList) endElems).size()-1)).getLineEnd());
            }

            // A group whose first entry is not a LinkedList is a single node. Its span overrides
            // the one taken from elems, though here both come from the same node.
            if (!(((ArrayList) endNodes).get(0) instanceof LinkedList)) 
            {
                pAspect.setPos(((TextNode)((ArrayList) endNodes).get(0)).getPos());
                pAspect.setLine(((TextNode)((ArrayList) endNodes).get(0)).getLine());
            }

            if (!(((ArrayList) endNodes).get(0) instanceof LinkedList))
            {
                pAspect.setPosEnd(((TextNode)((ArrayList) endNodes).get(0)).getPosEnd());
                pAspect.setLineEnd(((TextNode)((ArrayList) endNodes).get(0)).getLineEnd());
            }

            result.add(pAspect);
        }

        return result;
    }

    /**
     * Like createAspectList, but the aspect's start comes from the body group and its end from the
     * end group.
     */
    ArrayList createPositionedAspectList()
    {
        ArrayList result = new ArrayList();
        {
            // endNodes is fetched before bodyNodes. Swapping these calls swaps which group gives
            // the element and the start, and which gives the end.
            ArrayList endNodes = (ArrayList) this.currentStateNodes();

            ArrayList bodyNodes = (ArrayList) this.currentStateNodes();

            LinkedList elems = null;

            {
                PElem pElem = (PElem) (((ArrayList) bodyNodes).get(0));

                if (pElem != null)
                {
                    if (elems == null)
                    {
                        elems = new LinkedList();
                    }
                    elems.add(pElem);
                }
            }

            LinkedList endElems = null;

            PAspect pAspect = new AAspect(
                elems,
                endElems);

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AAspect) pAspect).setPos(((TextNode)((LinkedList) elems).get(0)).getPos());
                ((AAspect) pAspect).setLine(((TextNode)((LinkedList) elems).get(0)).getLine());
            }

            if (endElems != null && ((LinkedList) endElems).size() > 0)
            {
                ((AAspect) pAspect).setPosEnd(((TextNode)((LinkedList) endElems).get(((LinkedList) endElems).size()-1)).getPosEnd());
                ((AAspect) pAspect).setLineEnd(((TextNode)((LinkedList) endElems).get(((LinkedList) endElems).size()-1)).getLineEnd());
            }

            if (!(((ArrayList) bodyNodes).get(0) instanceof LinkedList)) {
                pAspect.setPos(((TextNode)((ArrayList) bodyNodes).get(0)).getPos());
                pAspect.setLine(((TextNode)((ArrayList) bodyNodes).get(0)).getLine());
            }

            if (!(((ArrayList) endNodes).get(0) instanceof LinkedList)) {
                pAspect.setPosEnd(((TextNode)((ArrayList) endNodes).get(0)).getPosEnd());
                pAspect.setLineEnd(((TextNode)((ArrayList) endNodes).get(0)).getLineEnd());
            }

            result.add(pAspect);
        }

        return result;
    }

    /**
     * Builds a function element. The body and the END_FUNCTION token become a code section that
     * has no declaration lists. The span flows from token to end node to code section to element.
     */
    ArrayList createFunctionEndElemList()
    {
        ArrayList result = new ArrayList();
        {
            // The end token's group is fetched first and the body's second. The order must match
            // the casts below.
            ArrayList endNodes = (ArrayList) this.currentStateNodes();

            ArrayList bodyNodes = (ArrayList) this.currentStateNodes();

            List declsA = null;

            List declsB = null;

            List declsC = null;

            PBody pBody = (PBody) (((ArrayList) bodyNodes).get(0));

            // The cast fails unless the end group holds the END_FUNCTION token.
            TTkEndFunction TkEndFunction = (TTkEndFunction) (((ArrayList) endNodes).get(0));

            AFunctionEndPou functionendpou = new AFunctionEndPou(TkEndFunction);
            ((AFunctionEndPou) functionendpou).setPos(TkEndFunction.getPos());
            ((AFunctionEndPou) functionendpou).setLine(TkEndFunction.getLine());
            ((AFunctionEndPou) functionendpou).setPosEnd(TkEndFunction.getPosEnd());
            ((AFunctionEndPou) functionendpou).setLineEnd(TkEndFunction.getLineEnd());


            ACodeSection pCodeSection = new ACodeSection(
                pBody,
                declsA,
                declsB,
                declsC,
                functionendpou);

            ((ACodeSection) pCodeSection).setPos(pBody.getPos());
            ((ACodeSection) pCodeSection).setLine(pBody.getLine());
            ((ACodeSection) pCodeSection).setPosEnd(functionendpou.getPosEnd());
            ((ACodeSection) pCodeSection).setLineEnd(functionendpou.getLineEnd());


            // The first argument is null, so the element carries only the code section.
            PElem pElem = new AFunctionElem(
                null,
                pCodeSection);

            ((AFunctionElem) pElem).setPos(pCodeSection.getPos());
            ((AFunctionElem) pElem).setLine(pCodeSection.getLine());
            ((AFunctionElem) pElem).setPosEnd(pCodeSection.getPosEnd());
            ((AFunctionElem) pElem).setLineEnd(pCodeSection.getLineEnd());

            // These overrides replace the span copied from the code section whenever the body or
            // end group holds a single node rather than a list.
            if (!(((ArrayList) bodyNodes).get(0) instanceof LinkedList)) {
                pElem.setPos(((TextNode)((ArrayList) bodyNodes).get(0)).getPos());
                pElem.setLine(((TextNode)((ArrayList) bodyNodes).get(0)).getLine());
            }

            if (!(((ArrayList) endNodes).get(0) instanceof LinkedList)) {
                pElem.setPosEnd(((TextNode)((ArrayList) endNodes).get(0)).getPosEnd());
                pElem.setLineEnd(((TextNode)((ArrayList) endNodes).get(0)).getLineEnd());
            }

            result.add(pElem);
        }
        return result;
    }

    /**
     * Same shape as createFunctionEndElemList, but for END_PROGRAM. The code section is wrapped in
     * a program POU and then in a POU element.
     */
    ArrayList createProgramEndElemList()
    {
        ArrayList result = new ArrayList();
        {
            // The end group is fetched before the body group, in the same order as the other
            // end-element builders.
            ArrayList endNodes = (ArrayList) this.currentStateNodes();

            ArrayList bodyNodes = (ArrayList) this.currentStateNodes();

            List declsA = null;

            List declsB = null;

            List declsC = null;

            PBody pBody = (PBody) (((ArrayList) bodyNodes).get(0));

            TTkEndProgram TkEndProgram = (TTkEndProgram) (((ArrayList) endNodes).get(0));

            AProgramEndPou programendpou = new AProgramEndPou(TkEndProgram);
            ((AProgramEndPou) programendpou).setPos(TkEndProgram.getPos());
            ((AProgramEndPou) programendpou).setLine(TkEndProgram.getLine());
            ((AProgramEndPou) programendpou).setPosEnd(TkEndProgram.getPosEnd());
            ((AProgramEndPou) programendpou).setLineEnd(TkEndProgram.getLineEnd());


            ACodeSection pCodeSection = new ACodeSection(
                pBody,
                declsA,
                declsB,
                declsC,
                programendpou);

            ((ACodeSection) pCodeSection).setPos(pBody.getPos());
            ((ACodeSection) pCodeSection).setLine(pBody.getLine());
            ((ACodeSection) pCodeSection).setPosEnd(programendpou.getPosEnd());
            ((ACodeSection) pCodeSection).setLineEnd(programendpou.getLineEnd());


            AProgramPou pPou = new AProgramPou(
                null,
                pCodeSection);

            ((AProgramPou) pPou).setPos(pCodeSection.getPos());
            ((AProgramPou) pPou).setLine(pCodeSection.getLine());
            ((AProgramPou) pPou).setPosEnd(pCodeSection.getPosEnd());
            ((AProgramPou) pPou).setLineEnd(pCodeSection.getLineEnd());


            PElem pElem = new APouElem(pPou);

            ((APouElem) pElem).setPos(pPou.getPos());
            ((APouElem) pElem).setLine(pPou.getLine());
            ((APouElem) pElem).setPosEnd(pPou.getPosEnd());
            ((APouElem) pElem).setLineEnd(pPou.getLineEnd());

            if (!(((ArrayList) bodyNodes).get(0) instanceof LinkedList)) {
                pElem.setPos(((TextNode)((ArrayList) bodyNodes).get(0)).getPos());
                pElem.setLine(((TextNode)((ArrayList) bodyNodes).get(0)).getLine());
            }

            if (!(((ArrayList) endNodes).get(0) instanceof LinkedList)) {
                pElem.setPosEnd(((TextNode)((ArrayList) endNodes).get(0)).getPosEnd());
                pElem.setLineEnd(((TextNode)((ArrayList) endNodes).get(0)).getLineEnd());
            }

            result.add(pElem);
        }
        return result;
    }

    /**
     * Same shape as createProgramEndElemList, but for the function block end token. The result is
     * a function-block POU inside a POU element.
     */
    ArrayList createFbEndElemList()
    {
        ArrayList result = new ArrayList();
        {
            ArrayList endNodes = (ArrayList) this.currentStateNodes();

            ArrayList bodyNodes = (ArrayList) this.currentStateNodes();

            List declsA = null;

            List declsB = null;

            List declsC = null;

            PBody pBody = (PBody) (((ArrayList) bodyNodes).get(0));

            TTkEndFb TkEndFb = (TTkEndFb) (((ArrayList) endNodes).get(0));

            AFbEndPou fbendpou = new AFbEndPou(TkEndFb);
            ((AFbEndPou) fbendpou).setPos(TkEndFb.getPos());
            ((AFbEndPou) fbendpou).setLine(TkEndFb.getLine());
            ((AFbEndPou) fbendpou).setPosEnd(TkEndFb.getPosEnd());
            ((AFbEndPou) fbendpou).setLineEnd(TkEndFb.getLineEnd());


            ACodeSection pCodeSection = new ACodeSection(
                pBody,
                declsA,
                declsB,
                declsC,
                fbendpou);

            ((ACodeSection) pCodeSection).setPos(pBody.getPos());
            ((ACodeSection) pCodeSection).setLine(pBody.getLine());
            ((ACodeSection) pCodeSection).setPosEnd(fbendpou.getPosEnd());
            ((ACodeSection) pCodeSection).setLineEnd(fbendpou.getLineEnd());


            AFunctionblockPou pPou = new AFunctionblockPou(
                null,
                pCodeSection);

            ((AFunctionblockPou) pPou).setPos(pCodeSection.getPos());
            ((AFunctionblockPou) pPou).setLine(pCodeSection.getLine());
            ((AFunctionblockPou) pPou).setPosEnd(pCodeSection.getPosEnd());
            ((AFunctionblockPou) pPou).setLineEnd(pCodeSection.getLineEnd());


            PElem pElem = new APouElem(pPou);

            ((APouElem) pElem).setPos(pPou.getPos());
            ((APouElem) pElem).setLine(pPou.getLine());
            ((APouElem) pElem).setPosEnd(pPou.getPosEnd());
            ((APouElem) pElem).setLineEnd(pPou.getLineEnd());

            if (!(((ArrayList) bodyNodes).get(0) instanceof LinkedList)) {
                pElem.setPos(((TextNode)((ArrayList) bodyNodes).get(0)).getPos());
                pElem.setLine(((TextNode)((ArrayList) bodyNodes).get(0)).getLine());
            }

            if (!(((ArrayList) endNodes).get(0) instanceof LinkedList)) {
                pElem.setPosEnd(((TextNode)((ArrayList) endNodes).get(0)).getPosEnd());
                pElem.setLineEnd(((TextNode)((ArrayList) endNodes).get(0)).getLineEnd());
            }

            result.add(pElem);
        }
        return result;
    }


    /**
     * Wraps an instruction list as a body and copies the list's span. The override below reapplies
     * the same span from the same node, unless the group's first entry is a LinkedList.
     */
    ArrayList createIlInstructionsBodyList()
    {
        ArrayList result = new ArrayList();
        {
            ArrayList nodeList = (ArrayList) this.currentStateNodes();

            PIlInstructionList pIlInstructionList = (PIlInstructionList) (((ArrayList) nodeList).get(0));

            PBody pBody = new AIlInstructionsBody(
                pIlInstructionList);

            ((AIlInstructionsBody) pBody).setPos(pIlInstructionList.getPos());
            ((AIlInstructionsBody) pBody).setLine(pIlInstructionList.getLine());
            ((AIlInstructionsBody) pBody).setPosEnd(pIlInstructionList.getPosEnd());
            ((AIlInstructionsBody) pBody).setLineEnd(pIlInstructionList.getLineEnd());

            if (!(((ArrayList) nodeList).get(0) instanceof LinkedList)) {
                pBody.setPos(((TextNode)((ArrayList) nodeList).get(0)).getPos());
                pBody.setLine(((TextNode)((ArrayList) nodeList).get(0)).getLine());
            }

            if (!(((ArrayList) nodeList).get(0) instanceof LinkedList)) {
                pBody.setPosEnd(((TextNode)((ArrayList) nodeList).get(0)).getPosEnd());
                pBody.setLineEnd(((TextNode)((ArrayList) nodeList).get(0)).getLineEnd());
            }

            result.add(pBody);
        }

        return result;
    }

    /**
     * Builds an instruction list with no instructions. elems stays null, so neither position block
     * runs, and the node keeps its default position.
     */
    ArrayList createEmptyIlInstructionListList()
    {
        ArrayList result = new ArrayList();
        {
            LinkedList elems = null;

            AIlInstructionList pIlInstructionList = new AIlInstructionList(
                elems,
                null,
                null);

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPos(((TextNode)((LinkedList) elems).get(0)).getPos());
                ((AIlInstructionList) pIlInstructionList).setLine(((TextNode)((LinkedList) elems).get(0)).getLine());
            }

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPosEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getPosEnd());
                ((AIlInstructionList) pIlInstructionList).setLineEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getLineEnd());
            }

            result.add(pIlInstructionList);
        }

        return result;
    }

    /**
     * Builds an instruction list with no elements. Its span can only come from the reduced group,
     * and only when that group's first entry is a single node and not a LinkedList.
     */
    ArrayList createIlInstructionListFromNodes()
    {
        ArrayList result = new ArrayList();
        {
            ArrayList nodeList = (ArrayList) this.currentStateNodes();

            LinkedList elems = null;

            PIlInstructionList pIlInstructionList = new AIlInstructionList(
                elems,
                null,
                null);

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPos(((TextNode)((LinkedList) elems).get(0)).getPos());
                ((AIlInstructionList) pIlInstructionList).setLine(((TextNode)((LinkedList) elems).get(0)).getLine());
            }

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPosEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getPosEnd());
                ((AIlInstructionList) pIlInstructionList).setLineEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getLineEnd());
            }

            if (!(((ArrayList) nodeList).get(0) instanceof LinkedList)) {
                pIlInstructionList.setPos(((TextNode)((ArrayList) nodeList).get(0)).getPos());
                pIlInstructionList.setLine(((TextNode)((ArrayList) nodeList).get(0)).getLine());
            }

            if (!(((ArrayList) nodeList).get(0) instanceof LinkedList)) {
                pIlInstructionList.setPosEnd(((TextNode)((ArrayList) nodeList).get(0)).getPosEnd());
                pIlInstructionList.setLineEnd(((TextNode)((ArrayList) nodeList).get(0)).getLineEnd());
            }


            result.add(pIlInstructionList);
        }

        return result;
    }

    /**
     * Turns the reduced LinkedList of instructions into an instruction list node. The list is
     * assigned straight to elems and is not copied, so later changes to it show in the node.
     */
    ArrayList createIlInstructionListFromList()
    {
        ArrayList result = new ArrayList();
        {
            ArrayList nodeList = (ArrayList) this.currentStateNodes();

            LinkedList elems = null;

            PIlInstruction pIlInstruction = null;

            // The cast fails unless the group's first entry is a LinkedList, or null. A null entry
            // leaves elems null and the node without elements.
            LinkedList p1 = (LinkedList) (((ArrayList) nodeList).get(0));

            if (p1 != null)
            {
                if (elems == null)
                {
                    elems = p1;
                }
                else
                {
                    elems.addAll(p1);
                }
            }

            PIlInstructionList pIlInstructionList = new AIlInstructionList(
                elems,
                null,
                null);

            // The span runs from the first instruction's start to the last instruction's end. For
            // example, three instructions at 5..9, 10..20 and 21..30 give 5..30. An empty list
            // leaves the span unset.
            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPos(((TextNode)((LinkedList) elems).get(0)).getPos());
                ((AIlInstructionList) pIlInstructionList).setLine(((TextNode)((LinkedList) elems).get(0)).getLine());
            }

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPosEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getPosEnd());
                ((AIlInstructionList) pIlInstructionList).setLineEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getLineEnd());
            }

            // This entry is a LinkedList here, so these overrides only apply if the group holds a
            // single node instead.
            if (!(((ArrayList) nodeList).get(0) instanceof LinkedList)) {
                pIlInstructionList.setPos(((TextNode)((ArrayList) nodeList).get(0)).getPos());
                pIlInstructionList.setLine(((TextNode)((ArrayList) nodeList).get(0)).getLine());
            }

            if (!(((ArrayList) nodeList).get(0) instanceof LinkedList)) {
                pIlInstructionList.setPosEnd(((TextNode)((ArrayList) nodeList).get(0)).getPosEnd());
                pIlInstructionList.setLineEnd(((TextNode)((ArrayList) nodeList).get(0)).getLineEnd());
            }

            result.add(pIlInstructionList);
        }

        return result;
    }

    /**
     * The instructions are taken from the end group, which is fetched first. The body group only
     * supplies the start position, and only when its first entry is a single node.
     */
    ArrayList createIlInstructionListMerged()
    {
        ArrayList result = new ArrayList();
        {
            ArrayList endNodes = (ArrayList) this.currentStateNodes();

            ArrayList bodyNodes = (ArrayList) this.currentStateNodes();

            LinkedList elems = null;

            PIlInstruction pIlInstruction = null;

            // elems is null at this point, so the end group's list is used directly and is not
            // copied. The addAll branch is not reached.
            LinkedList p1 = (LinkedList) (((ArrayList) endNodes).get(0));

            if (p1 != null)
            {
                if (elems == null)
                {
                    elems = p1;
                }
                else
                {
                    elems.addAll(p1);
                }
            }

            PIlInstructionList pIlInstructionList = new AIlInstructionList(
                elems,
                null,
                null);

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPos(((TextNode)((LinkedList) elems).get(0)).getPos());
                ((AIlInstructionList) pIlInstructionList).setLine(((TextNode)((LinkedList) elems).get(0)).getLine());
            }

            if (elems != null && ((LinkedList) elems).size() > 0)
            {
                ((AIlInstructionList) pIlInstructionList).setPosEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getPosEnd());
                ((AIlInstructionList) pIlInstructionList).setLineEnd(((TextNode)((LinkedList) elems).get(((LinkedList) elems).size()-1)).getLineEnd());
            }

            // The start comes from the body group and the end from the end group. Each is applied
            // only if that group's first entry is not a LinkedList.
            if (!(((ArrayList) bodyNodes).get(0) instanceof LinkedList)) {
                pIlInstructionList.setPos(((TextNode)((ArrayList) bodyNodes).get(0)).getPos());
                pIlInstructionList.setLine(((TextNode)((ArrayList) bodyNodes).get(0)).getLine());
            }

            if (!(((ArrayList) endNodes).get(0) instanceof LinkedList)) {
                pIlInstructionList.setPosEnd(((TextNode)((ArrayList) endNodes).get(0)).getPosEnd());
                pIlInstructionList.setLineEnd(((TextNode)((ArrayList) endNodes).get(0)).getLineEnd());
            }

            result.add(pIlInstructionList);
        }

        return result;
    }

    /**
     * Builds "label: operation". The four groups are fetched from the last symbol back to the
     * label identifier, and this order must be kept so that each cast below gets its own group.
     */
    ArrayList createLabelledIlInstructionList()
    {
        ArrayList result = new ArrayList();
        {
            ArrayList lastNodes = (ArrayList) this.currentStateNodes();

            ArrayList operationNodes = (ArrayList) this.currentStateNodes();

            ArrayList colonNodes = (ArrayList) this.currentStateNodes();

            ArrayList identifierNodes = (ArrayList) this.currentStateNodes();

            // The cast fails unless the first fetched-last group holds an identifier token. That
            // token becomes the jump target.
            TTkIdentifier TkIdentifier = (TTkIdentifier) (((ArrayList) identifierNodes).get(0));

            AJumpTarget jumptarget = new AJumpTarget(TkIdentifier);
            ((AJumpTarget) jumptarget).setPos(TkIdentifier.getPos());
            ((AJumpTarget) jumptarget).setLine(TkIdentifier.getLine());
            ((AJumpTarget) jumptarget).setPosEnd(TkIdentifier.getPosEnd());
            ((AJumpTarget) jumptarget).setLineEnd(TkIdentifier.getLineEnd());


            PIlOperation pIlOperation = (PIlOperation) (((ArrayList) operationNodes).get(0));

            PIlInstruction pIlInstruction = new ALabelledIlInstruction(
                jumptarget,
                pIlOperation);

            ((ALabelledIlInstruction) pIlInstruction).setPos(jumptarget.getPos());
            ((ALabelledIlInstruction) pIlInstruction).setLine(jumptarget.getLine());
            ((ALabelledIlInstruction) pIlInstruction).setPosEnd(pIlOperation.getPosEnd());
            ((ALabelledIlInstruction) pIlInstruction).setLineEnd(pIlOperation.getLineEnd());

            if (!(((ArrayList) identifierNodes).get(0) instanceof LinkedList)) {
                pIlInstruction.setPos(((TextNode)((ArrayList) identifierNodes).get(0)).getPos());
                pIlInstruction.setLine(((TextNode)((ArrayList) identifierNodes).get(0)).getLine());
            }

            // If the last group holds a single node, its end replaces the operation's end.
            if (!(((ArrayList) lastNodes).get(0) instanceof LinkedList)) {
                pIlInstruction.setPosEnd(((TextNode)((ArrayList) lastNodes).get(0)).getPosEnd());
                pIlInstruction.setLineEnd(((TextNode)((ArrayList) lastNodes).get(0)).getLineEnd());
            }


            result.add(pIlInstruction);
        }

        return result;
    }

    /**
     * Builds a label with no operation. The groups are fetched last-first: the end, then the
     * colon, then the identifier.
     */
    ArrayList createLabelOnlyIlInstructionList()
    {
        ArrayList result = new ArrayList();
        {
            ArrayList lastNodes = (ArrayList) this.currentStateNodes();

            ArrayList colonNodes = (ArrayList) this.currentStateNodes();

            ArrayList identifierNodes = (ArrayList) this.currentStateNodes();

            TTkIdentifier TkIdentifier = (TTkIdentifier) (((ArrayList) identifierNodes).get(0));

            AJumpTarget jumptarget = new AJumpTarget(TkIdentifier);
            ((AJumpTarget) jumptarget).setPos(TkIdentifier.getPos());
            ((AJumpTarget) jumptarget).setLine(TkIdentifier.getLine());
            ((AJumpTarget) jumptarget).setPosEnd(TkIdentifier.getPosEnd());
            ((AJumpTarget) jumptarget).setLineEnd(TkIdentifier.getLineEnd());


            // The operation is null, so the instruction's initial span is the label's own span.
            PIlInstruction pIlInstruction = new ALabelledIlInstruction(
                jumptarget,
                null);

            ((ALabelledIlInstruction) pIlInstruction).setPos(jumptarget.getPos());
            ((ALabelledIlInstruction) pIlInstruction).setLine(jumptarget.getLine());
            ((ALabelledIlInstruction) pIlInstruction).setPosEnd(jumptarget.getPosEnd());
            ((ALabelledIlInstruction) pIlInstruction).setLineEnd(jumptarget.getLineEnd());

            if (!(((ArrayList) identifierNodes).get(0) instanceof LinkedList)) {
                pIlInstruction.setPos(((TextNode)((ArrayList) identifierNodes).get(0)).getPos());
                pIlInstruction.setLine(((TextNode)((ArrayList) identifierNodes).get(0)).getLine());
            }

            // If the last group holds a single node, the instruction's end extends to that node's
            // end, for example past the colon.
            if (!(((ArrayList) lastNodes).get(0) instanceof LinkedList)) {
                pIlInstruction.setPosEnd(((TextNode)((ArrayList) lastNodes).get(0)).getPosEnd());
                pIlInstruction.setLineEnd(((TextNode)((ArrayList) lastNodes).get(0)).getLineEnd());
            }


            result.add(pIlInstruction);
        }

        return result;
    }

}
