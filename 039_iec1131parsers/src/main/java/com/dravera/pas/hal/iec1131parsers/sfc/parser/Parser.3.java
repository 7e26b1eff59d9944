package com.dravera.pas.hal.iec1131parsers.sfc.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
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
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Table-driven parser for SFC text; each build method turns the values of one grammar rule into
 * AST nodes and returns them in a one-element list.
 */
public class Parser
{
    protected ArrayList elements;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);
    private Lexer lexer;
    /**
     * Parse-state stack, pushed and popped through a list iterator.
     */
    final ListIterator stateIterator = new LinkedList().listIterator();
    final static int KIND_TERMINAL = 0;
    final static int KIND_TOKEN = 1;
    final static int KIND_NON_TERMINAL = 2;
    final static int KIND_PRODUCTION = 3;
    private ParserType parserType = ParserType.SFC;
    private Token previousToken = null;
    /**
     * Indexed by parser state; shared by every instance because they are static.
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;

    /**
     * True only for the VAR parser type, right after a TTkStartFunction token, when the next token
     * is a conversion identifier or one of the operators add, sub, mul, div or mod. The
     * previous-token null check makes the first token of the input always yield false.
     */
    private boolean isVarFunctionOperatorStart() throws LexerException, IOException
    {
        // lexer.peek() is called once per alternative; this relies on peek returning the same
        // token each time without advancing.
        return parserType.equals(ParserType.VAR) && previousToken != null && previousToken instanceof TTkStartFunction &&                
              (lexer.peek() instanceof TTkConvIdentifier || lexer.peek() instanceof TTkAdd 
              || lexer.peek() instanceof TTkMul|| lexer.peek() instanceof TTkMod 
              || lexer.peek() instanceof TTkSub || lexer.peek() instanceof TTkDiv);
    }

   /**
    * Wraps the single value of the rule in an AAspect node. A null value gives an aspect with a
    * null list and no position from the list.
    */
   ArrayList buildAspect() 
    {
        ArrayList aspectList = new ArrayList();
        // This is the only value of the rule, so exactly one currentValues() call is made.
        ArrayList start = this.currentValues();
        LinkedList tempList;
        LinkedList aspectcall;
        PAspect pAspect;
        PElem idOrError = null;
        tempList = null;
        aspectcall = null;
        idOrError = (PElem) start.get(0);
        if(idOrError != null) 
        {
            if(tempList == null) 
            {
                tempList = new LinkedList();
            }
            tempList.add(idOrError);
        }
        pAspect = new AAspect(tempList, aspectcall);
        if(tempList != null && tempList.size() > 0) 
        {
            // set min pos and line
            pAspect.setPos(((TextNode) tempList.get(0)).getPos());
            pAspect.setLine(((TextNode) tempList.get(0)).getLine());
        }

        if(aspectcall != null && aspectcall.size() > 0) 
        {
            // set max end pos and line
            pAspect.setPosEnd(((TextNode) aspectcall.get(aspectcall.size() - 1)).getPosEnd());
            pAspect.setLineEnd(((TextNode) aspectcall.get(aspectcall.size() - 1)).getLineEnd());
        }
        // A value that is a single text node, not a list, overrides the position taken from the
        // list above, so its span wins.
        if(!(start.get(0) instanceof LinkedList)) 
        {
            // set min pos and line of AAspect node
            pAspect.setPos(((TextNode) start.get(0)).getPos());
            pAspect.setLine(((TextNode) start.get(0)).getLine());
        }
        if(!(start.get(0) instanceof LinkedList)) 
        {
            pAspect.setPosEnd(((TextNode) start.get(0)).getPosEnd());
            pAspect.setLineEnd(((TextNode) start.get(0)).getLineEnd());
        }
        aspectList.add(pAspect);
        return aspectList;
    }


    /**
     * Builds function element -> code section -> function end POU from the rule values. The
     * declaration lists are always null in this grammar.
     */
    ArrayList buildFunctionElem() 
    {
        ArrayList functionElemList = new ArrayList();
        // Both calls take one value each, so the order matters: the first returns the END_FUNCTION
        // token and the second the body. Swapping them breaks the casts below.
        ArrayList start = this.currentValues();
        ArrayList codeContentList = this.currentValues();
        List glob_var_decls = null;
        List import_decls = null;
        List var_decls = null;
        PElem pCE;
        PBody body;
        ACodeSection codeSec;
        AFunctionEndPou function;
        PElem functionElem;
        TTkEndFunction endFunciton;
        body = (PBody) codeContentList.get(0);
        endFunciton = (TTkEndFunction) start.get(0);
        // create new ast-node for the code endfunction
        function = new AFunctionEndPou(endFunciton);
        // The end node spans exactly its keyword token.
        function.setPos(endFunciton.getPos());
        function.setLine(endFunciton.getLine());
        // end pos and line
        function.setPosEnd(endFunciton.getPosEnd());
        function.setLineEnd(endFunciton.getLineEnd());
        //make new node
        codeSec = new ACodeSection(body, glob_var_decls, import_decls, var_decls, function);
        // set min pos and line
        codeSec.setPos(body.getPos()); 
        codeSec.setLine(body.getLine());
        // set max end pos and line
        codeSec.setPosEnd(function.getPosEnd());
        codeSec.setLineEnd(function.getLineEnd());
        //make new node
        functionElem = new AFunctionElem(null, codeSec);

        // set min pos and line
        functionElem.setPos(codeSec.getPos());
        functionElem.setLine(codeSec.getLine());

        // set max end pos and line
        functionElem.setPosEnd(codeSec.getPosEnd());
        functionElem.setLineEnd(codeSec.getLineEnd());
        // set min pos and line of the function element node
        if(!(codeContentList.get(0) instanceof LinkedList))
        {
            functionElem.setPos(((TextNode) codeContentList.get(0)).getPos());
            functionElem.setLine(((TextNode) codeContentList.get(0)).getLine());
        }
        if(!(start.get(0) instanceof LinkedList))
        {
            functionElem.setPosEnd(((TextNode) start.get(0)).getPosEnd());
            functionElem.setLineEnd(((TextNode) start.get(0)).getLineEnd());            
        }
        pCE = functionElem;
        functionElemList.add(pCE);
        return functionElemList;

    }

    /**
     * Same shape as buildFunctionElem, with an extra APouElem wrapper around the program POU.
     */
    ArrayList buildProgramElem() 
    {
        ArrayList ProgramElemList = new ArrayList();
        // First call yields END_PROGRAM, second the body; keep this order.
        ArrayList start = this.currentValues();
        ArrayList codeContentList = this.currentValues();
        List glob_var_decls = null;
        List import_decls = null;
        List var_decls = null;
        PElem pCE;
        PBody body;
        ACodeSection codeSec;
        AProgramEndPou program;
        PElem ProgramElem;
        TTkEndProgram endProgram;
        AProgramPou pAProgramPou;
        body = (PBody) codeContentList.get(0);
        endProgram = (TTkEndProgram) start.get(0);
        // create new ast-node for the code endprogram
        program = new AProgramEndPou(endProgram);
        program.setPos(endProgram.getPos());
        program.setLine(endProgram.getLine());
        // end pos and line
        program.setPosEnd(endProgram.getPosEnd());
        program.setLineEnd(endProgram.getLineEnd());
        //make new node
        codeSec = new ACodeSection(body, glob_var_decls, import_decls, var_decls, program);
        // set min pos and line
        codeSec.setPos(body.getPos()); 
        codeSec.setLine(body.getLine());
        // set max end pos and line
        codeSec.setPosEnd(program.getPosEnd());
        codeSec.setLineEnd(program.getLineEnd());
        //make new node
        pAProgramPou = new AProgramPou(null, codeSec);

        // set min pos and line
        pAProgramPou.setPos(codeSec.getPos());
        pAProgramPou.setLine(codeSec.getLine());

        // set max end pos and line
        pAProgramPou.setPosEnd(codeSec.getPosEnd());
        pAProgramPou.setLineEnd(codeSec.getLineEnd());
        // The wrapper copies the POU span first, then the checks below may narrow or widen it to
        // the raw values.
        ProgramElem = new APouElem(pAProgramPou);
        ((APouElem)ProgramElem).setPos(pAProgramPou.getPos());
        ((APouElem)ProgramElem).setLine(pAProgramPou.getLine());
        ((APouElem)ProgramElem).setPosEnd(pAProgramPou.getPosEnd());
        ((APouElem)ProgramElem).setLineEnd(pAProgramPou.getLineEnd());

        // set min pos and line of the program element node
        if(!(codeContentList.get(0) instanceof LinkedList))
        {
            ProgramElem.setPos(((TextNode) codeContentList.get(0)).getPos());
            ProgramElem.setLine(((TextNode) codeContentList.get(0)).getLine());
        }
        if(!(start.get(0) instanceof LinkedList))        
        {
            ProgramElem.setPosEnd(((TextNode) start.get(0)).getPosEnd());
            ProgramElem.setLineEnd(((TextNode) start.get(0)).getLineEnd());            
        }
                
        pCE = ProgramElem;
        ProgramElemList.add(pCE);
        return ProgramElemList;

    }


    /**
     * Same as buildProgramElem, but for a function block ending in END_FUNCTION_BLOCK.
     */
    ArrayList buildFunctionBlockElem() 
    {
        ArrayList FBDElemList = new ArrayList();
        // First call yields the end token, second the body; the casts depend on this order.
        ArrayList start = this.currentValues();
        ArrayList codeContentList = this.currentValues();
        List glob_var_decls = null;
        List import_decls = null;
        List var_decls = null;
        PElem pCE;
        PBody body;
        ACodeSection codeSec;
        AFbEndPou functionBlock;
        TTkEndFb endFb;
        PElem FBDElem;
        AFunctionblockPou pAFunctionblockPou;
        body = (PBody) codeContentList.get(0);
        endFb = (TTkEndFb) start.get(0);
        // create new ast-node for the code end function block
        functionBlock = new AFbEndPou(endFb);
        functionBlock.setPos(endFb.getPos());
        functionBlock.setLine(endFb.getLine());
        // end pos and line
        functionBlock.setPosEnd(endFb.getPosEnd());
        functionBlock.setLineEnd(endFb.getLineEnd());
        //make new node
        codeSec = new ACodeSection(body, glob_var_decls, import_decls, var_decls, functionBlock);
        // set min pos and line
        codeSec.setPos(body.getPos()); 
        codeSec.setLine(body.getLine());
        // set max end pos and line
        codeSec.setPosEnd(functionBlock.getPosEnd());
        codeSec.setLineEnd(functionBlock.getLineEnd());
        //make new node
        pAFunctionblockPou = new AFunctionblockPou(null, codeSec);

        // set min pos and line
        pAFunctionblockPou.setPos(codeSec.getPos());
        pAFunctionblockPou.setLine(codeSec.getLine());

        // set max end pos and line
        pAFunctionblockPou.setPosEnd(codeSec.getPosEnd());
        pAFunctionblockPou.setLineEnd(codeSec.getLineEnd());
        FBDElem = new APouElem(pAFunctionblockPou);
        ((APouElem)FBDElem).setPos(pAFunctionblockPou.getPos());
        ((APouElem)FBDElem).setLine(pAFunctionblockPou.getLine());
        ((APouElem)FBDElem).setPosEnd(pAFunctionblockPou.getPosEnd());
        ((APouElem)FBDElem).setLineEnd(pAFunctionblockPou.getLineEnd());

        // set min pos and line of the function block element node
        if(!(codeContentList.get(0) instanceof LinkedList))
        {
            FBDElem.setPos(((TextNode) codeContentList.get(0)).getPos());
            FBDElem.setLine(((TextNode) codeContentList.get(0)).getLine());
        }
        if(!(start.get(0) instanceof LinkedList))
        {
            FBDElem.setPosEnd(((TextNode) start.get(0)).getPosEnd());
            FBDElem.setLineEnd(((TextNode) start.get(0)).getLineEnd());            
        }
                
        pCE = FBDElem;
        FBDElemList.add(pCE);
        return FBDElemList;

    }

    /**
     * Body for a diagram with no nodes. The list is null, so neither position block runs and the
     * body keeps default positions.
     */
    ArrayList buildEmptySfcBody() 
    {
        ArrayList sfcBodyList = new ArrayList();
        LinkedList tempList;
        PBody pBody;
        tempList = null;
        pBody = new ASfcDiagramBody(tempList);
        if(tempList != null && tempList.size() > 0) 
        {
            // set min pos and line
            pBody.setPos(((TextNode) tempList.get(0)).getPos());
            pBody.setLine(((TextNode) tempList.get(0)).getLine());
        }

        if(tempList != null && tempList.size() > 0) 
        {
            // set max end pos and line
            pBody.setPosEnd(((TextNode) tempList.get(tempList.size() - 1)).getPosEnd());
            pBody.setLineEnd(((TextNode) tempList.get(tempList.size() - 1)).getLineEnd());
        }
        sfcBodyList.add(pBody);
        return sfcBodyList;
    }

    /**
     * Body for a non-empty diagram. Its span runs from the first node's start to the last node's
     * end.
     */
    ArrayList buildSfcBody() 
    {
        ArrayList sfcBodyList = new ArrayList();
        ArrayList start = this.currentValues();
        LinkedList sfcNodeList = null;
        PBody pBody;
        PSfcNode idOrError = null;
        LinkedList tempList = null;
        // sfcNodeList
        tempList = (LinkedList) start.get(0);
        if(tempList != null) 
        {
            // sfcNodeList is still null here, so the value list is used as is. Later changes to it
            // also change the body's node list.
            if(sfcNodeList == null) 
            {
                sfcNodeList = tempList;
            }
            else 
            {
                sfcNodeList.addAll(tempList);
            }
        }
        pBody = new ASfcDiagramBody(sfcNodeList);
        if(sfcNodeList != null && sfcNodeList.size() > 0) 
        {
            // set min pos and line
            pBody.setPos(((TextNode) sfcNodeList.get(0)).getPos());
            pBody.setLine(((TextNode) sfcNodeList.get(0)).getLine());
        }

        if(sfcNodeList != null && sfcNodeList.size() > 0) 
        {
            // set max end pos and line
            pBody.setPosEnd(((TextNode) sfcNodeList.get(sfcNodeList.size() - 1)).getPosEnd());
            pBody.setLineEnd(((TextNode) sfcNodeList.get(sfcNodeList.size() - 1)).getLineEnd());
        }
        // set min pos and line of the body node
        if(!(start.get(0) instanceof LinkedList)) {
            pBody.setPos(((TextNode) start.get(0)).getPos());
            pBody.setLine(((TextNode) start.get(0)).getLine());
        }
        if(!(start.get(0) instanceof LinkedList)) {
            pBody.setPosEnd(((TextNode) start.get(0)).getPosEnd());
            pBody.setLineEnd(((TextNode) start.get(0)).getLineEnd());
        }

        sfcBodyList.add(pBody);
        return sfcBodyList;
    }

    /**
     * Takes three values in reverse rule order and returns the identifier token from the middle
     * value, re-spanned to cover the whole rule.
     */
    ArrayList buildIdentifier() 
    {
        ArrayList identifierList = new ArrayList();
        // e1List is the last symbol (the end of the span), cc the first (the start); do not
        // reorder these calls.
        ArrayList e1List = this.currentValues();
        ArrayList tConvIdentifier = this.currentValues();
        ArrayList cc = this.currentValues();
        TTkIdentifier identifier;
        identifier = (TTkIdentifier) tConvIdentifier.get(0);
        if(!(cc.get(0) instanceof LinkedList)) {
            // This mutates the token itself, so any other holder of it sees the widened span.
            identifier.setPos(((TextNode) cc.get(0)).getPos());
            identifier.setLine(((TextNode) cc.get(0)).getLine());
        }
        if(!(e1List.get(0) instanceof LinkedList)) {
            identifier.setPosEnd(((TextNode) e1List.get(0)).getPosEnd());
            identifier.setLineEnd(((TextNode) e1List.get(0)).getLineEnd());
        }
        identifierList.add(identifier);
        return identifierList;
    }

    /**
     * Transition whose condition is a plain identifier. Values are taken from the last rule symbol
     * back to the first, one per call, so the number and order of these calls must match the rule
     * exactly.
     */
    ArrayList buildTransitionNode() 
    {
        ArrayList sfcNodeList = new ArrayList();
        ArrayList e1List = this.currentValues();
        ArrayList optSemiColon = this.currentValues();
        ArrayList optPrioTranslev = this.currentValues();
        ArrayList expression = this.currentValues();
        // the semicolon is not part of the node
        this.currentValues();
        ArrayList identifier = this.currentValues();
        ArrayList tTkTransition = this.currentValues();
        LinkedList immActionList = null;
        LinkedList idOrError = null;
        LinkedList tempList = null;
        PSfcNode pTransNode;
        TTkIdentifier transitionName = (TTkIdentifier) identifier.get(0);
        TTkIdentifier conditionIdentifier = (TTkIdentifier) expression.get(0);
        // No sub-expression, so the condition's span equals its identifier's span.
        AExpIdable exp = new AExpIdable(null, conditionIdentifier);
        exp.setPos(conditionIdentifier.getPos());
        exp.setLine(conditionIdentifier.getLine());
        exp.setPosEnd(conditionIdentifier.getPosEnd());
        exp.setLineEnd(conditionIdentifier.getLineEnd());
        tempList = null;
        // immActionList
        tempList = (LinkedList) optPrioTranslev.get(0);
        if(tempList != null) 
        {
            if(immActionList == null) 
            {
                immActionList = tempList;
            }
            else 
            {
                immActionList.addAll(tempList);
            }
        }
        tempList = null;
        // destActionList
        tempList = (LinkedList) optSemiColon.get(0);
        if(tempList != null) 
        {
            if(idOrError == null) 
            {
                idOrError = tempList;
            }
            else 
            {
                idOrError.addAll(tempList);
            }
        }
        pTransNode = new ATransitionSfcNode(transitionName, exp,
                immActionList, idOrError);

        // set min pos and line of ATransitionSfcNode
        pTransNode.setPos(transitionName.getPos());
        pTransNode.setLine(transitionName.getLine());

        if(idOrError != null && idOrError.size() > 0) 
        {
            // set max end pos and line
            pTransNode.setPosEnd(((TextNode) idOrError.get(idOrError.size() - 1)).getPosEnd());
            pTransNode.setLineEnd(((TextNode) idOrError.get(idOrError.size() - 1)).getLineEnd());
        }
        // set min pos and line of the transition node
        if(!(tTkTransition.get(0) instanceof LinkedList)) {
            pTransNode.setPos(((TextNode) tTkTransition.get(0)).getPos());
            pTransNode.setLine(((TextNode) tTkTransition.get(0)).getLine());
        }
        // set max end pos and line of the transition node
        if(!(e1List.get(0) instanceof LinkedList)) {
            pTransNode.setPosEnd(((TextNode) e1List.get(0)).getPosEnd());
            pTransNode.setLineEnd(((TextNode) e1List.get(0)).getLineEnd());
        }

        sfcNodeList.add(pTransNode);
        return sfcNodeList;
    }

    /**
     * Like buildTransitionNode, but the condition is an expression followed by an identifier. It
     * takes one more value, so it makes one more currentValues() call.
     */
    ArrayList buildExpressionTransitionNode() 
    {
        ArrayList sfcNodeList = new ArrayList();
        ArrayList e1List = this.currentValues();
        ArrayList optSemiColon = this.currentValues();
        ArrayList optPrioTranslev = this.currentValues();
        ArrayList conditionIdentifierList = this.currentValues();
        ArrayList expression = this.currentValues();
        // the semicolon is not part of the node
        this.currentValues();
        ArrayList identifier = this.currentValues();
        ArrayList tTkTransition = this.currentValues();
        LinkedList immActionList = null;
        LinkedList idOrError = null;
        LinkedList tempList = null;
        PSfcNode pTransNode;
        PExpression expressionIn;
        TTkIdentifier transitionName = (TTkIdentifier) identifier.get(0);
        expressionIn = (PExpression) expression.get(0);

        TTkIdentifier conditionIdentifier = (TTkIdentifier) conditionIdentifierList.get(0);

        // The span runs from the expression's start to the identifier's end, for example positions
        // 10..25 when the expression starts at 10 and the identifier ends at 25.
        AExpIdable exp = new AExpIdable(expressionIn, conditionIdentifier);
        exp.setPos(expressionIn.getPos());
        exp.setLine(expressionIn.getLine());

        exp.setPosEnd(conditionIdentifier.getPosEnd());
        exp.setLineEnd(conditionIdentifier.getLineEnd());

        tempList = null;
        // immActionList
        tempList = (LinkedList) optPrioTranslev.get(0);
        if(tempList != null) 
        {
            if(immActionList == null) 
            {
                immActionList = tempList;
            }
            else 
            {
                immActionList.addAll(tempList);
            }
        }
        tempList = null;
        // destActionList
        tempList = (LinkedList) optSemiColon.get(0);
        if(tempList != null) 
        {
            if(idOrError == null) 
            {
                idOrError = tempList;
            }
            else 
            {
                idOrError.addAll(tempList);
            }
        }
        pTransNode = new ATransitionSfcNode(transitionName, exp,
                immActionList, idOrError);

        // set min pos and line of ATransitionSfcNode
        pTransNode.setPos(transitionName.getPos());
        pTransNode.setLine(transitionName.getLine());

        if(idOrError != null && idOrError.size() > 0) 
        {
            // set max end pos and line
            pTransNode.setPosEnd(((TextNode) idOrError.get(idOrError.size() - 1)).getPosEnd());
            pTransNode.setLineEnd(((TextNode) idOrError.get(idOrError.size() - 1)).getLineEnd());
        }
        // set min pos and line of the transition node
        if(!(tTkTransition.get(0) instanceof LinkedList)) {
            pTransNode.setPos(((TextNode) tTkTransition.get(0)).getPos());
            pTransNode.setLine(((TextNode) tTkTransition.get(0)).getLine());
        }
        // set max end pos and line of the transition node
        if(!(e1List.get(0) instanceof LinkedList)) {
            pTransNode.setPosEnd(((TextNode) e1List.get(0)).getPosEnd());
            pTransNode.setLineEnd(((TextNode) e1List.get(0)).getLineEnd());
        }

        sfcNodeList.add(pTransNode);
        return sfcNodeList;
    }

    /**
     * Step node with a termination label. The step action list stays null, so its end-position
     * block never runs and the span comes from the first and last rule values.
     */
    ArrayList buildStepNode() 
    {
        ArrayList sfcNodeList = new ArrayList();
        ArrayList e1List = this.currentValues();
        ArrayList optSemiColon = this.currentValues();
        ArrayList optPrioTranslev = this.currentValues();
        ArrayList labelIdentifierList = this.currentValues();
        // the semicolon is not part of the node
        this.currentValues();
        ArrayList identifier = this.currentValues();
        ArrayList tTkStep = this.currentValues();
        LinkedList immActionList = null;
        LinkedList idOrError = null;
        LinkedList stepActionList = null;
        LinkedList tempList = null;
        PSfcNode pStepNode;
        TTkIdentifier stepName = (TTkIdentifier) identifier.get(0);
        // The jump target is built with null, so the label's start comes from this fresh node's
        // default position and not from any token.
        AJumpTarget jumpTarget = new AJumpTarget(null);
        TTkIdentifier labelIdentifier = (TTkIdentifier) labelIdentifierList.get(0);
        ALabelIdable terminationLabel = new ALabelIdable(jumpTarget, null, labelIdentifier);
        terminationLabel.setPos(jumpTarget.getPos());
        terminationLabel.setLine(jumpTarget.getLine());
        terminationLabel.setPosEnd(labelIdentifier.getPosEnd());
        terminationLabel.setLineEnd(labelIdentifier.getLineEnd());
        tempList = null;
        // immActionList
        tempList = (LinkedList) optPrioTranslev.get(0);
        if(tempList != null) 
        {
            if(immActionList == null) 
            {
                immActionList = tempList;
            }
            else 
            {
                immActionList.addAll(tempList);
            }
        }
        tempList = null;
        // destActionList
        tempList = (LinkedList) optSemiColon.get(0);
        if(tempList != null) 
        {
            if(idOrError == null) 
            {
                idOrError = tempList;
            }
            else 
            {
                idOrError.addAll(tempList);
            }
        }
        pStepNode = new AStepSfcNode(stepName, terminationLabel,
                null, immActionList, idOrError, stepActionList);

        // set min pos and line of AStepSfcNode
        pStepNode.setPos(stepName.getPos());
        pStepNode.setLine(stepName.getLine());

        if(stepActionList != null && stepActionList.size() > 0) 
        {
            // set max end pos and line
            pStepNode.setPosEnd(((TextNode) stepActionList.get(stepActionList.size() - 1)).getPosEnd());
            pStepNode.setLineEnd(((TextNode) stepActionList.get(stepActionList.size() - 1)).getLineEnd());
        }
        // set min pos and line of the step node
        if(!(tTkStep.get(0) instanceof LinkedList)) {
            pStepNode.setPos(((TextNode) tTkStep.get(0)).getPos());
            pStepNode.setLine(((TextNode) tTkStep.get(0)).getLine());
        }
        // set max end pos and line of the step node
        if(!(e1List.get(0) instanceof LinkedList)) {
            pStepNode.setPosEnd(((TextNode) e1List.get(0)).getPosEnd());
            pStepNode.setLineEnd(((TextNode) e1List.get(0)).getLineEnd());
        }

        sfcNodeList.add(pStepNode);
        return sfcNodeList;
    }
}
