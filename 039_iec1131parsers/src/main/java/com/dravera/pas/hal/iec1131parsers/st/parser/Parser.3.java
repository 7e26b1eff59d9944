package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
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
import com.dravera.pas.hal.iec1131parsers.st.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.st.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Shift-reduce parser for ST code. Each build method turns the top items of the parse stack into
 * one tree node and returns it in a one-element list.
 */
public class Parser {
    protected ArrayList parsedItems;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;
    /**
     * Starts empty. Once created, the same iterator is kept for the life of the parser.
     */
    final ListIterator cursor = new LinkedList().listIterator();
    /**
     * These action codes are compared with entries of actionTable, so their values must stay in
     * step with that table.
     */
    static final int ACTION_ERROR = 0;
    static final int ACTION_SHIFT = 1;
    static final int ACCEPT = 2;
    static final int ACTION_ACCEPT = 3;
    private ParserType parserType = ParserType.ST;
    private Token lastToken = null;
    /**
     * The tables and messages are static, so every Parser instance shares them.
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;
    static int[] errorIndices;

    // In VAR mode, a function start followed by a conversion identifier or an arithmetic operator
    private boolean isVarFunctionStart() throws LexerException, IOException {
        if (this.parserType.equals(ParserType.VAR)
                && lastToken != null
                && lastToken instanceof TTkStartFunction
                && (lexer.peek() instanceof TTkConvIdentifier || lexer.peek() instanceof TTkAdd || lexer.peek() instanceof TTkMul || lexer.peek() instanceof TTkMod || lexer
                .peek() instanceof TTkSub || lexer.peek() instanceof TTkDiv))
            return true;
        return false;
    }

 
    /**
     * Wraps the single element on top of the stack in an aspect node. A null element gives an
     * aspect with a null element list.
     */
    ArrayList buildAspect() {
        ArrayList _result = new ArrayList();

        ArrayList _temp4 = this.currentStates();
        LinkedList a_aspotNoNilOrElemElem;
        LinkedList a_aspotNoNilOrElemSememark;

        a_aspotNoNilOrElemElem = null;
        a_aspotNoNilOrElemSememark = null;
        PElem _public_var_elem = (PElem) _temp4.get(0);
        if (_public_var_elem != null) {
            if (a_aspotNoNilOrElemElem == null) {
                a_aspotNoNilOrElemElem = new LinkedList();
            }
            a_aspotNoNilOrElemElem.add(_public_var_elem);
        }

        PAspect _public_var_aspect;
        _public_var_aspect = new AAspect(a_aspotNoNilOrElemElem, a_aspotNoNilOrElemSememark);
        if (a_aspotNoNilOrElemElem != null && a_aspotNoNilOrElemElem.size() > 0) {
            ((AAspect) _public_var_aspect).setPos(((TextNode) a_aspotNoNilOrElemElem.get(0)).getPos());
            ((AAspect) _public_var_aspect).setLine(((TextNode) a_aspotNoNilOrElemElem.get(0)).getLine());
        }

        if (a_aspotNoNilOrElemSememark != null && a_aspotNoNilOrElemSememark.size() > 0) {
            ((AAspect) _public_var_aspect).setPosEnd(((TextNode) a_aspotNoNilOrElemSememark.get(a_aspotNoNilOrElemSememark.size() - 1)).getPosEnd());
            ((AAspect) _public_var_aspect).setLineEnd(((TextNode) a_aspotNoNilOrElemSememark.get(a_aspotNoNilOrElemSememark.size() - 1)).getLineEnd());
        }

        // When the stack item is a node and not a list, its span replaces any span set above.
        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PAspect) _public_var_aspect).setPos(((TextNode) _temp4.get(0)).getPos());
            ((PAspect) _public_var_aspect).setLine(((TextNode) _temp4.get(0)).getLine());
        }

        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PAspect) _public_var_aspect).setPosEnd(((TextNode) _temp4.get(0)).getPosEnd());
            ((PAspect) _public_var_aspect).setLineEnd(((TextNode) _temp4.get(0)).getLineEnd());
        }

        _result.add(_public_var_aspect);
        return _result;
    }

    
    /**
     * Reduces body plus END_FUNCTION to a function element. The first currentStates() call must
     * yield the end token and the second the body, so swapping these calls breaks the casts.
     */
    ArrayList buildFunctionEnd() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp7 = this.currentStates();
        List a_elemBodyElem;
        List a_elemBodySememark;
        List a_elemBodyPou;

        a_elemBodyElem = null;
        a_elemBodySememark = null;
        a_elemBodyPou = null;
        PBody _public_var_body;
        _public_var_body = ((PBody) _temp7.get(0));
        TTkEndFunction _public_var_endFunction;
        _public_var_endFunction = ((TTkEndFunction) _temp5.get(0));

        AFunctionEndPou _public_var_pou;
        _public_var_pou = new AFunctionEndPou(_public_var_endFunction);
        ((AFunctionEndPou) _public_var_pou).setPos(_public_var_endFunction.getPos());
        ((AFunctionEndPou) _public_var_pou).setLine(_public_var_endFunction.getLine());
        ((AFunctionEndPou) _public_var_pou).setPosEnd(_public_var_endFunction.getPosEnd());
        ((AFunctionEndPou) _public_var_pou).setLineEnd(_public_var_endFunction.getLineEnd());

        ACodeSection _public_var_codeSection;
        // The element, mark and pou lists are passed as null. The code section spans from the
        // start of the body to the end of the end token.
        _public_var_codeSection = new ACodeSection(_public_var_body, a_elemBodyElem, a_elemBodySememark, a_elemBodyPou, _public_var_pou);
        ((ACodeSection) _public_var_codeSection).setPos(_public_var_body.getPos());
        ((ACodeSection) _public_var_codeSection).setLine(_public_var_body.getLine());
        ((ACodeSection) _public_var_codeSection).setPosEnd(_public_var_pou.getPosEnd());
        ((ACodeSection) _public_var_codeSection).setLineEnd(_public_var_pou.getLineEnd());

        PElem _public_var_elem;
        // The function element gets no header here, only the code section, and it copies the code
        // section's span.
        _public_var_elem = new AFunctionElem(null, _public_var_codeSection);
        ((AFunctionElem) _public_var_elem).setPos(_public_var_codeSection.getPos());
        ((AFunctionElem) _public_var_elem).setLine(_public_var_codeSection.getLine());
        ((AFunctionElem) _public_var_elem).setPosEnd(_public_var_codeSection.getPosEnd());
        ((AFunctionElem) _public_var_elem).setLineEnd(_public_var_codeSection.getLineEnd());


        // The final span runs from the body item to the end-keyword item. It overrides the span
        // copied from the code section.
        if (!(_temp7.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPos(((TextNode) _temp7.get(0)).getPos());
            ((PElem) _public_var_elem).setLine(((TextNode) _temp7.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PElem) _public_var_elem).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_elem);

        return _result;

    }

    
    /**
     * Same shape as buildFunctionEnd, but it closes a program. The pou is wrapped in AProgramPou
     * and then APouElem, with no header.
     */
    ArrayList buildProgramEnd() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp7 = this.currentStates();
        List a_elemBodyElem;
        List a_elemBodySememark;
        List a_elemBodyPou;

        a_elemBodyElem = null;
        a_elemBodySememark = null;
        a_elemBodyPou = null;
        PBody _public_var_body;
        _public_var_body = ((PBody) _temp7.get(0));

        // The variable name is shared with buildFunctionEnd, but this holds an END_PROGRAM token.
        // The cast fails if the stack top is any other token.
        TTkEndProgram _public_var_endFunction;
        _public_var_endFunction = ((TTkEndProgram) _temp5.get(0));

        AProgramEndPou _public_var_pou;
        _public_var_pou = new AProgramEndPou(_public_var_endFunction);
        ((AProgramEndPou) _public_var_pou).setPos(_public_var_endFunction.getPos());
        ((AProgramEndPou) _public_var_pou).setLine(_public_var_endFunction.getLine());
        ((AProgramEndPou) _public_var_pou).setPosEnd(_public_var_endFunction.getPosEnd());
        ((AProgramEndPou) _public_var_pou).setLineEnd(_public_var_endFunction.getLineEnd());
        ACodeSection _public_var_codeSection;
        _public_var_codeSection = new ACodeSection(_public_var_body, a_elemBodyElem, a_elemBodySememark, a_elemBodyPou, _public_var_pou);

        ((ACodeSection) _public_var_codeSection).setPos(_public_var_body.getPos());
        ((ACodeSection) _public_var_codeSection).setLine(_public_var_body.getLine());
        ((ACodeSection) _public_var_codeSection).setPosEnd(_public_var_pou.getPosEnd());
        ((ACodeSection) _public_var_codeSection).setLineEnd(_public_var_pou.getLineEnd());

        AProgramPou _public_var_program;
        _public_var_program = new AProgramPou(null, _public_var_codeSection);
        ((AProgramPou) _public_var_program).setPos(_public_var_codeSection.getPos());
        ((AProgramPou) _public_var_program).setLine(_public_var_codeSection.getLine());
        ((AProgramPou) _public_var_program).setPosEnd(_public_var_codeSection.getPosEnd());
        ((AProgramPou) _public_var_program).setLineEnd(_public_var_codeSection.getLineEnd());

        PElem _public_var_elem;
        _public_var_elem = new APouElem(_public_var_program);
        ((APouElem) _public_var_elem).setPos(_public_var_program.getPos());
        ((APouElem) _public_var_elem).setLine(_public_var_program.getLine());
        ((APouElem) _public_var_elem).setPosEnd(_public_var_program.getPosEnd());
        ((APouElem) _public_var_elem).setLineEnd(_public_var_program.getLineEnd());

        if (!(_temp7.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPos(((TextNode) _temp7.get(0)).getPos());
            ((PElem) _public_var_elem).setLine(((TextNode) _temp7.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PElem) _public_var_elem).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_elem);

        return _result;
    }

    
    /**
     * Same shape as buildProgramEnd, for a function block. The end token must be a TTkEndFb.
     */
    ArrayList buildFbEnd() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp7 = this.currentStates();
        List a_elemBodyElem;
        List a_elemBodySememark;
        List a_elemBodyPou;

        a_elemBodyElem = null;
        a_elemBodySememark = null;
        a_elemBodyPou = null;
        PBody _public_var_body;
        _public_var_body = ((PBody) _temp7.get(0));

        TTkEndFb _public_var_endFunction;
        _public_var_endFunction = ((TTkEndFb) _temp5.get(0));

        AFbEndPou _public_var_pou;
        _public_var_pou = new AFbEndPou(_public_var_endFunction);
        ((AFbEndPou) _public_var_pou).setPos(_public_var_endFunction.getPos());
        ((AFbEndPou) _public_var_pou).setLine(_public_var_endFunction.getLine());
        ((AFbEndPou) _public_var_pou).setPosEnd(_public_var_endFunction.getPosEnd());
        ((AFbEndPou) _public_var_pou).setLineEnd(_public_var_endFunction.getLineEnd());
        ACodeSection _public_var_codeSection;
        _public_var_codeSection = new ACodeSection(_public_var_body, a_elemBodyElem, a_elemBodySememark, a_elemBodyPou, _public_var_pou);

        ((ACodeSection) _public_var_codeSection).setPos(_public_var_body.getPos());
        ((ACodeSection) _public_var_codeSection).setLine(_public_var_body.getLine());
        ((ACodeSection) _public_var_codeSection).setPosEnd(_public_var_pou.getPosEnd());
        ((ACodeSection) _public_var_codeSection).setLineEnd(_public_var_pou.getLineEnd());
        AFunctionblockPou _public_var_funcBlock;
        _public_var_funcBlock = new AFunctionblockPou(null, _public_var_codeSection);
        ((AFunctionblockPou) _public_var_funcBlock).setPos(_public_var_codeSection.getPos());
        ((AFunctionblockPou) _public_var_funcBlock).setLine(_public_var_codeSection.getLine());
        ((AFunctionblockPou) _public_var_funcBlock).setPosEnd(_public_var_codeSection.getPosEnd());
        ((AFunctionblockPou) _public_var_funcBlock).setLineEnd(_public_var_codeSection.getLineEnd());

        PElem _public_var_elem;
        _public_var_elem = new APouElem(_public_var_funcBlock);
        ((APouElem) _public_var_elem).setPos(_public_var_funcBlock.getPos());
        ((APouElem) _public_var_elem).setLine(_public_var_funcBlock.getLine());
        ((APouElem) _public_var_elem).setPosEnd(_public_var_funcBlock.getPosEnd());
        ((APouElem) _public_var_elem).setLineEnd(_public_var_funcBlock.getLineEnd());

        if (!(_temp7.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPos(((TextNode) _temp7.get(0)).getPos());
            ((PElem) _public_var_elem).setLine(((TextNode) _temp7.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PElem) _public_var_elem).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_elem);
        return _result;
    }

    
    // Builds a statement body without statements; nothing is taken from the stack
    ArrayList buildEmptyBody() {
        ArrayList _result = new ArrayList();

        LinkedList a_cio1Elem;

        a_cio1Elem = null;

        PBody aBody;
        aBody = new AStatementsBody(a_cio1Elem);
        if (a_cio1Elem != null && a_cio1Elem.size() > 0) {
            ((PBody) aBody).setPos(((TextNode) a_cio1Elem.get(0)).getPos());
            ((PBody) aBody).setLine(((TextNode) a_cio1Elem.get(0)).getLine());
        }

        if (a_cio1Elem != null && a_cio1Elem.size() > 0) {
            ((PBody) aBody).setPosEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getPosEnd());
            ((PBody) aBody).setLineEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getLineEnd());
        }
       
        _result.add(aBody);
        return _result;
    }

    
    /**
     * Builds a statement body from the statement list on top of the stack. The list object is
     * stored in the body as is, not copied, so later changes to it show up in the body.
     */
    ArrayList buildBody() {
        ArrayList _result = new ArrayList();

        ArrayList _temp4 = this.currentStates();
        LinkedList a_elboudoulezElem;

        a_elboudoulezElem = null;
        // This cast runs before any instanceof check, so the top item must be a LinkedList or
        // null.
        if (((LinkedList) _temp4.get(0)) != null) {
            if (a_elboudoulezElem == null) {
                a_elboudoulezElem = (LinkedList) _temp4.get(0);
            } else {
                a_elboudoulezElem.addAll(((LinkedList) _temp4.get(0)));
            }
        }

        PBody aBody;
        aBody = new AStatementsBody(a_elboudoulezElem);
        // For a non-empty list, the body spans from the first statement's start to the last
        // statement's end. With an empty or null list, no position is set here.
        if (a_elboudoulezElem != null && a_elboudoulezElem.size() > 0) {
            ((PBody) aBody).setPos(((TextNode) a_elboudoulezElem.get(0)).getPos());
            ((PBody) aBody).setLine(((TextNode) a_elboudoulezElem.get(0)).getLine());
        }

        if (a_elboudoulezElem != null && a_elboudoulezElem.size() > 0) {
            ((PBody) aBody).setPosEnd(((TextNode) a_elboudoulezElem.get(a_elboudoulezElem.size() - 1)).getPosEnd());
            ((PBody) aBody).setLineEnd(((TextNode) a_elboudoulezElem.get(a_elboudoulezElem.size() - 1)).getLineEnd());
        }

        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PBody) aBody).setPos(((TextNode) _temp4.get(0)).getPos());
            ((PBody) aBody).setLine(((TextNode) _temp4.get(0)).getLine());
        }

        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PBody) aBody).setPosEnd(((TextNode) _temp4.get(0)).getPosEnd());
            ((PBody) aBody).setLineEnd(((TextNode) _temp4.get(0)).getLineEnd());
        }

        _result.add(aBody);
        return _result;
    }

    
    /**
     * An empty statement takes its whole span from the single item on top of the stack, usually
     * the separator token.
     */
    ArrayList buildNilStatement() {
        ArrayList _result = new ArrayList();

        List lookahead = this.currentStates();

        PStatement a_nil;

        a_nil = new ANilStatement();
        if (!(lookahead.get(0) instanceof LinkedList)) {
            ((PStatement) a_nil).setPos(((TextNode) lookahead.get(0)).getPos());
            ((PStatement) a_nil).setLine(((TextNode) lookahead.get(0)).getLine());
        }

        if (!(lookahead.get(0) instanceof LinkedList)) {
            ((PStatement) a_nil).setPosEnd(((TextNode) lookahead.get(0)).getPosEnd());
            ((PStatement) a_nil).setLineEnd(((TextNode) lookahead.get(0)).getLineEnd());
        }

        _result.add(a_nil);

        return _result;
    }

    
    /**
     * Assignment whose target is a bare identifier. The calls pop, in order: the closing item, the
     * expression, an unused item (the assignment operator), and the identifier. This order must
     * match the grammar rule.
     */
    ArrayList buildVarAssignment() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp4 = this.currentStates();
        this.currentStates();
        ArrayList _temp8 = this.currentStates();
        TTkIdentifier _public_var_bitref;
        _public_var_bitref = ((TTkIdentifier) _temp8.get(0));

        PVariableReference _public_var_vre;
        // The reference has only the identifier. Both extra parts are null.
        _public_var_vre = new AVariableReference(_public_var_bitref, null, null);
        ((AVariableReference) _public_var_vre).setPos(_public_var_bitref.getPos());
        ((AVariableReference) _public_var_vre).setLine(_public_var_bitref.getLine());
        ((AVariableReference) _public_var_vre).setPosEnd(_public_var_bitref.getPosEnd());
        ((AVariableReference) _public_var_vre).setLineEnd(_public_var_bitref.getLineEnd());

        PExpression _public_var_lhs;
        _public_var_lhs = ((PExpression) _temp4.get(0));

        PStatement _public_var_assignment;
        // Note that the second argument, named lhs, is the assigned expression. The statement
        // first spans identifier to expression end. It is then widened to end at the closing item.
        _public_var_assignment = new AAssignmentStatement(_public_var_vre, _public_var_lhs);
        ((AAssignmentStatement) _public_var_assignment).setPos(_public_var_vre.getPos());
        ((AAssignmentStatement) _public_var_assignment).setLine(_public_var_vre.getLine());
        ((AAssignmentStatement) _public_var_assignment).setPosEnd(_public_var_lhs.getPosEnd());
        ((AAssignmentStatement) _public_var_assignment).setLineEnd(_public_var_lhs.getLineEnd());

        if (!(_temp8.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPos(((TextNode) _temp8.get(0)).getPos());
            ((PStatement) _public_var_assignment).setLine(((TextNode) _temp8.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_assignment).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_assignment);

        return (_result);

    }

    
    /**
     * Like buildVarAssignment, but the target is an already built variable reference and not a raw
     * identifier. The same four stack items are taken in the same order.
     */
    ArrayList buildAssignment() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp4 = this.currentStates();
        this.currentStates();
        ArrayList _temp8 = this.currentStates();
        PVariableReference _public_var_bitref;
        _public_var_bitref = (PVariableReference) _temp8.get(0);

        PExpression _public_var_lhs;
        _public_var_lhs = ((PExpression) _temp4.get(0));

        PStatement _public_var_assignment;
        _public_var_assignment = new AAssignmentStatement(_public_var_bitref, _public_var_lhs);
        ((AAssignmentStatement) _public_var_assignment).setPos(_public_var_bitref.getPos());
        ((AAssignmentStatement) _public_var_assignment).setLine(_public_var_bitref.getLine());
        ((AAssignmentStatement) _public_var_assignment).setPosEnd(_public_var_lhs.getPosEnd());
        ((AAssignmentStatement) _public_var_assignment).setLineEnd(_public_var_lhs.getLineEnd());

        if (!(_temp8.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPos(((TextNode) _temp8.get(0)).getPos());
            ((PStatement) _public_var_assignment).setLine(((TextNode) _temp8.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_assignment).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_assignment);

        return (_result);

    }

    
    /**
     * Function block call. The calls pop: closing item, unused item, argument list, unused item,
     * identifier. The two unused items are the delimiters around the arguments.
     */
    ArrayList buildFbInvocation() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        this.currentStates();
        ArrayList _temp7 = this.currentStates();
        this.currentStates();
        ArrayList _temp9 = this.currentStates();
        LinkedList a_cio1Elem;

        a_cio1Elem = null;

        TTkIdentifier _public_var_bitref;
        _public_var_bitref = ((TTkIdentifier) _temp9.get(0));
        PVariableReference _public_var_vre;
        _public_var_vre = new AVariableReference(_public_var_bitref, null, null);
        ((AVariableReference) _public_var_vre).setPos(_public_var_bitref.getPos());
        ((AVariableReference) _public_var_vre).setLine(_public_var_bitref.getLine());
        ((AVariableReference) _public_var_vre).setPosEnd(_public_var_bitref.getPosEnd());
        ((AVariableReference) _public_var_vre).setLineEnd(_public_var_bitref.getLineEnd());

        // The argument list is the stack object itself, not a copy. As in buildBody, the cast
        // needs a LinkedList or null.
        if (((LinkedList) _temp7.get(0)) != null) {
            if (a_cio1Elem == null) {
                a_cio1Elem = (LinkedList) _temp7.get(0);
            } else {
                a_cio1Elem.addAll(((LinkedList) _temp7.get(0)));
            }
        }

        PStatement _public_var_assignment;
        _public_var_assignment = new AFbInvocationStatement(_public_var_vre, a_cio1Elem);
        ((AFbInvocationStatement) _public_var_assignment).setPos(_public_var_vre.getPos());
        ((AFbInvocationStatement) _public_var_assignment).setLine(_public_var_vre.getLine());

        // The end position comes from the last argument. For a call with no arguments, it is set
        // only by the closing-item override below.
        if (a_cio1Elem != null && a_cio1Elem.size() > 0) {
            ((AFbInvocationStatement) _public_var_assignment).setPosEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getPosEnd());
            ((AFbInvocationStatement) _public_var_assignment).setLineEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getLineEnd());
        }

        // Overrides the start with the identifier item and the end with the closing item. This
        // applies whenever those items are nodes.
        if (!(_temp9.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPos(((TextNode) _temp9.get(0)).getPos());
            ((PStatement) _public_var_assignment).setLine(((TextNode) _temp9.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_assignment).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_assignment);

        return (_result);

    }

    
    /**
     * Return statement. It spans from the keyword item (second call) to the closing item (first
     * call).
     */
    ArrayList buildReturn() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp4 = this.currentStates();

        PStatement a_ter1;

        a_ter1 = new AReturnStatement();
        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PStatement) a_ter1).setPos(((TextNode) _temp4.get(0)).getPos());
            ((PStatement) a_ter1).setLine(((TextNode) _temp4.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) a_ter1).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) a_ter1).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(a_ter1);

        return _result;
    }

    
    /**
     * IF with one condition and one branch. The calls pop, in order: closing item, unused,
     * statement list, unused, condition, and the IF keyword item. Six items are taken, so the
     * grammar rule must have exactly six symbols.
     */
    ArrayList buildIf() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        this.currentStates();
        ArrayList _temp7 = this.currentStates();
        this.currentStates();
        ArrayList _temp9 = this.currentStates();
        ArrayList _temp10 = this.currentStates();
        List a_elsifParts;
        LinkedList a_elseStatements;
        LinkedList a_aoutoNelBoudoulezElem;

        // ELSIF and ELSE parts are never filled here. The statement is built with only the first
        // branch.
        a_elsifParts = null;
        a_elseStatements = null;
        a_aoutoNelBoudoulezElem = null;

        PExpression _public_var_ie;
        _public_var_ie = ((PExpression) _temp9.get(0));

        if (((LinkedList) _temp7.get(0)) != null) {
            if (a_aoutoNelBoudoulezElem == null) {
                a_aoutoNelBoudoulezElem = (LinkedList) _temp7.get(0);
            } else {
                a_aoutoNelBoudoulezElem.addAll(((LinkedList) _temp7.get(0)));
            }
        }

        AIfPart _public_var_ifpart;
        // The branch starts at the condition. Its end comes from the last statement, or is left
        // unset when the branch has no statements.
        _public_var_ifpart = new AIfPart(_public_var_ie, a_aoutoNelBoudoulezElem);
        ((AIfPart) _public_var_ifpart).setPos(_public_var_ie.getPos());
        ((AIfPart) _public_var_ifpart).setLine(_public_var_ie.getLine());

        if (a_aoutoNelBoudoulezElem != null && a_aoutoNelBoudoulezElem.size() > 0) {
            ((AIfPart) _public_var_ifpart).setPosEnd(((TextNode) a_aoutoNelBoudoulezElem.get(a_aoutoNelBoudoulezElem.size() - 1)).getPosEnd());
            ((AIfPart) _public_var_ifpart).setLineEnd(((TextNode) a_aoutoNelBoudoulezElem.get(a_aoutoNelBoudoulezElem.size() - 1)).getLineEnd());
        }

        PStatement _public_var_ifStatement;
        _public_var_ifStatement = new AIfStatement(_public_var_ifpart, a_elsifParts, a_elseStatements);
        ((AIfStatement) _public_var_ifStatement).setPos(_public_var_ifpart.getPos());
        ((AIfStatement) _public_var_ifStatement).setLine(_public_var_ifpart.getLine());
        // a_elseStatements is always null here, so the end position comes only from the
        // closing-item override below.
        if (a_elseStatements != null && a_elseStatements.size() > 0) {
            ((AIfStatement) _public_var_ifStatement).setPosEnd(((TextNode) a_elseStatements.get(a_elseStatements.size() - 1)).getPosEnd());
            ((AIfStatement) _public_var_ifStatement).setLineEnd(((TextNode) a_elseStatements.get(a_elseStatements.size() - 1)).getLineEnd());
        }

        // Final span: from the IF keyword item (the sixth call) to the closing item (the first
        // call).
        if (!(_temp10.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_ifStatement).setPos(((TextNode) _temp10.get(0)).getPos());
            ((PStatement) _public_var_ifStatement).setLine(((TextNode) _temp10.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_ifStatement).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_ifStatement).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_ifStatement);

        return _result;
    }



}
