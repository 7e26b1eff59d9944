package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.il.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser 
{
    public final Analysis analysis = new AnalysisAdapter();
    protected ArrayList nodes;
    /**
     * ErrorRecovery holds a reference back to this parser, so it shares this parser's stack and
     * lifetime.
     */
    ErrorRecovery errorRecovery = new ErrorRecovery(this);
    private Lexer lexer;
    final ListIterator emptyIterator = new LinkedList().listIterator();

    private int tokenPos;
    private int depth;
    private Token currentToken;
    private final TokenIndex tokenIndex = new TokenIndex();
    /**
     * A single array is reused for every lookup, so each getAction overwrites it. Read both
     * elements before calling getAction again.
     */
    private final int[] actionResult = new int[2];
    /**
     * These are the values of actionResult[0]. Their meaning is fixed by how actionTable is
     * encoded.
     */
    static final int ACTION_SHIFT = 0;
    static final int ACTION_REDUCE = 1;
    static final int ACTION_ACCEPT = 2;
    static final int ACTION_ERROR = 3;

    private boolean eofReached = false;
    private boolean atEnd = false;

    /**
     * These lists are refilled on every parse and passed to the Start that is returned.
     */
    private ArrayList<AComment> comments = new ArrayList<>();
    private ArrayList<APragma> pragmas = new ArrayList<>();
    
    /**
     * These lists decide which token texts the LD and SFC error retries treat as keywords that may
     * stand in for identifiers.
     */
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();

	  /**
	   * IL is the default. The LD and SFC retries in the error branch only apply when this is set
	   * to one of those types.
	   */
	  private ParserType parserType = ParserType.IL;
	  /**
	   * This stays null until the first shift, which turns off the LD and SFC retries at the start
	   * of input.
	   */
	  private Token lastToken = null;

    /**
     * These static tables are shared by all Parser instances. Rule numbers in the reduce switch
     * index ruleLengths and must agree with the tables' encoding.
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] tokenNames;
    static int[] ruleLengths;

    /**
     * This runs the table-driven parse loop until accept, or until error recovery hands back a
     * Start. Lexer and I/O failures propagate to the caller, and the loop has no other exit.
     */
    public Start parse() throws ParserException, LexerException, IOException
    { 	
    	parse2();
    	
        errorRecovery.reset();
        
        comments.clear();
        pragmas.clear();
        
        // The parse always starts in state 0, which carries no nodes.
        pushState(0, null);
        for(;;)
        {
            if(symbolOf(lexer.peek()) < 0)
            {
                // Both collectors see the same token, and the lexer only advances after both have
                // run. Moving lexer.next() above them would make them look at the following token
                // instead.
                collectComment();
                collectPragma();
                lexer.next();
            }else{
            	// Position, line and token are recorded before the action is chosen. Error
            	// recovery then reports the token that failed, not the one shifted before it.
            	// depth holds the token's line number.
            	this.tokenPos = lexer.peek().getPos();
            	this.depth = lexer.peek().getLine();
            	this.currentToken = lexer.peek();
            	final int symbol = symbolOf(lexer.peek());
	            // getAction writes its result into the shared actionResult array. Element 0 is one
	            // of the ACTION_ constants. Element 1 is the target state for a shift and the rule
	            // number for a reduce.
	            getAction(currentStateId(), symbol);
	            switch(actionResult[0])
	            {
		            case ACTION_SHIFT:
		            {
		                // Every legal action (shift, reduce and accept) first flushes the pending
		                // error held by errorRecovery, before the stack changes.
		                errorRecovery.flushPendingError();
		                final ArrayList reduction = new ArrayList();
		                // lastToken always holds the most recently shifted token, whether real or
		                // rebuilt as an identifier. The LD and SFC retries in the error branch
		                // depend on it.
		                lastToken = lexer.next();
		                reduction.add(lastToken);
		                // A shift pushes the target state with a one-element node list holding the
		                // consumed token.
		                pushState(actionResult[1], reduction);
		            }
		            break;
		            case ACTION_REDUCE:
		            {
		                errorRecovery.flushPendingError();
		                final ArrayList reduction;
		                // The rule number selects the builder for that reduction. The argument to
		                // gotoState is the index of the rule's left-hand nonterminal, and every
		                // rule sharing an index reduces to the same nonterminal. Case numbers and
		                // goto indices must stay in step with actionTable and gotoTable.
		                // Renumbering a case, or pairing it with another index, sends the parser
		                // to the wrong state.
		                switch(actionResult[1])
		                {
								      // Rules 0 and 1 both reduce to nonterminal 0. This is the
								      // only nonterminal whose node the accept branch reads back
								      // as the aspect.
								      case 0: {
													   reduction=createAspectList();
								             pushState(gotoState(0), reduction);
								        	}
							        	break;
		                case 1: {
														reduction=createPositionedAspectList();
								            pushState(gotoState(0), reduction);
								        	}
								        	break;
		                case 2: {
								      					reduction=createFunctionEndElemList();
									            pushState(gotoState(1), reduction);
									        	}
									        	break;
		                case 3: {
													  reduction=createProgramEndElemList();
								            pushState(gotoState(1), reduction);
								        	}
								        	break;
		                case 4: {
													  reduction=createFbEndElemList();
								            pushState(gotoState(1), reduction);
								        	}
								        	break;
						    				case 5: {
											    reduction=createIlInstructionsBodyList();
											    pushState(gotoState(2), reduction);
											  }
											  break;
		                case 6: {
									            // This rule builds an instruction list out of
									            // nothing. It is the only case in the 3 group that
									            // covers an empty body.
									            reduction=createEmptyIlInstructionListList();
								            pushState(gotoState(3), reduction);
								        	}
								        	break;
		                case 7: {
									            reduction=createIlInstructionListFromNodes();
								            pushState(gotoState(3), reduction);
								        	}
								        	break;
		                case 8: {
									            reduction=createIlInstructionListFromList();
								            pushState(gotoState(3), reduction);
								        	}
								        	break;
		                case 9: {
									            reduction=createIlInstructionListMerged();
								            pushState(gotoState(3), reduction);
								        	}
								        	break;
		                case 10: {
									            reduction=createLabelledIlInstructionList();
								            pushState(gotoState(4), reduction);
								   				}
								        	break;
		                case 11: {
									            reduction=createLabelOnlyIlInstructionList();
								            pushState(gotoState(4), reduction);
								   				}
								        	break;
		                case 12: {
									            reduction=wrapInstruction();
								            pushState(gotoState(4), reduction);
								        	}
								        	break;
		                // Rules 13 to 32 reduce to nonterminal 5, and rules 33 and 34 reduce to 6.
		                // The CAL, CALC and CALCN variants with and without arguments and in
		                // formal and non-formal form each have their own rule. A new call form
		                // needs its own case here, matching the tables.
		                case 13: {
									            reduction=toOperationList();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
		                case 14: {
									            reduction=expressionToOperation();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
		                case 15: {
									            reduction=passOperation();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 16: {
								            reduction=parseCalWithArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 17: {
								            reduction=parseCalNoArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 18: {
								            reduction=parseNonFormalCalNoArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 19: {
								            reduction=parseNonFormalCalWithArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 20: {
								            reduction=parseCalcWithArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 21: {
								            reduction=parseCalcNoArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 22: {
								            reduction=parseNonFormalCalcNoArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 23: {
								            reduction=parseNonFormalCalcWithArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 24: {
								            reduction=parseCalcnWithArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 25: {
								            reduction=buildCalcnOperation();
								            pushState(gotoState(5), reduction);
								        	}
							        	break;
							        	case 26: {
								            reduction=buildNonFormalCalcnOperation();
								            pushState(gotoState(5), reduction);
								        	}
							        	break;
								      case 27: {
								            reduction=buildNonFormalCalcnWithArgs();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
								      case 28: {
								            reduction=buildCalOperation();
								            pushState(gotoState(5), reduction);
								        	}
							        	break;
							        	case 29: {
								            reduction=buildCalcOperation();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
		                case 30: {
								            reduction=buildCalcnOperationAt();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
		                case 31: {
								            reduction=wrapOperationA();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
		                case 32: {
								            reduction=wrapOperationB();
								            pushState(gotoState(5), reduction);
								        	}
								        	break;
		                case 33: {
								            reduction=wrapOperationC();
								            pushState(gotoState(6), reduction);
								        	}
								        	break;
		                case 34: {
								            reduction=wrapOperationD();
								            pushState(gotoState(6), reduction);
								        	}
								        	break;
		                case 35: {
								            reduction=loadOperation();
								            // Rules 35 to 58 all reduce to nonterminal 7, one rule
								            // per instruction operator.
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 36: {
								            reduction=storeOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 37: {
								            reduction=notOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 38: {
								            reduction=loadNotOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 39: {
								            reduction=storeNotOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 40: {
								            reduction=setOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 41: {
								            reduction=resetOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
								      case 42: {
								      			reduction=createAndOperation();
								      			pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 43: {
								            reduction=createOrOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 44: {
								            reduction=createXorOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 45: {
								            reduction=createAndnOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 46: {
								            reduction=createOrnOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 47: {
								            reduction=createXornOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 48: {
								            reduction=createAddOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 49: {
								            reduction=createSubOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 50: {
								            reduction=createMulOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 51: {
								            reduction=createDivOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 52: {
								            reduction=createModOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 53: {
								            reduction=createGtOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 54: {
								            reduction=createGeOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 55: {
								            reduction=createEqOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 56: {
								            reduction=createLtOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 57: {
								            reduction=createLeOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 58: {
								            reduction=createNeOperation();
								            pushState(gotoState(7), reduction);
								        	}
								        	break;
		                case 59: {
								            reduction=createBooleanOperand();
								            // Rules 59 to 80 reduce to operand nonterminal 8.
								            // Signed, qualified and radix forms of the same
								            // literal kind are separate rules, so each needs its
								            // own builder.
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 60: {
								            reduction=createStringOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 61: {
								            reduction=buildIntegerOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 62: {
								            reduction=buildNegativeIntegerOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 63: {
								            reduction=buildBareIntegerOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 64: {
								            reduction=buildQualifiedSignedIntegerOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 65: {
								            reduction=buildBinaryOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 66: {
								            reduction=buildQualifiedBinaryOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 67: {
								            reduction=buildOctalOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 68: {
								            reduction=buildQualifiedOctalOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 69: {
								            reduction=buildHexOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 70: {
								            reduction=buildQualifiedHexOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 71: {
								            reduction=buildRealOperand();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 72: {
								            reduction=makeRealConstant();
								            pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 73: { 
			                            reduction=makeRealConstantWithPos();
									    pushState(gotoState(8), reduction);
								        	}
								        	break;
		                case 74: {
									            reduction=makeNegativeRealConstant();
									            pushState(gotoState(8), reduction);
									        	}
									        	break;
		                case 75: {
									            reduction=makeFixedConstant();
									            pushState(gotoState(8), reduction);
									        	}
									        	break;
		                case 76: {
									            reduction=makeNegativeFixedConstant();
									            pushState(gotoState(8), reduction);
									        	}
									        	break;
		                case 77: {
									            reduction=makeTimeConstant();
									            pushState(gotoState(8), reduction);
									        	}
									        	break;
		                case 78: {
									            reduction=makeEnumOperand();
									            pushState(gotoState(8), reduction);
									        	}
									        	break;
		                case 79: {
									            reduction=makeVariableOperand();
									            pushState(gotoState(8), reduction);
									        	}
									        	break;
		                case 80: {
									            reduction=makeVariableOperandFromRef();
									            pushState(gotoState(8), reduction);
									        	}
									        	break;
								      case 81: {
		                      reduction=makeFunctionOperation();
		                      pushState(gotoState(9), reduction);
		                    	}
		                    break;
		                case 82: {
									            reduction=makeFunctionOperationWithArgs();
									            pushState(gotoState(9), reduction);
									        	}
									        	break;
		                case 83: {
									            reduction=makeOperandList();
									            pushState(gotoState(10), reduction);
									        	}
									        	break;
		                case 84: {
									            reduction=makeOperandListWithPrefix();
									            pushState(gotoState(10), reduction);
									        	}
									        	break;
		                case 85: {
									            reduction=parseAndLoad();
									            // Rules 85 to 152 reduce to nonterminal 11. For most
									            // operators there are up to four forms: with a load,
									            // with a load and a list, empty, and with a list.
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 86: {
									            reduction=parseAndLoadOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 87: {
									            reduction=parseAndEmpty();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 88: {
									            reduction=parseAndOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 89: {
									            reduction=parseOrLoad();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 90: {
									            reduction=parseOrLoadOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 91: {
									            reduction=parseOrEmpty();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 92: {
									            reduction=parseOrOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 93: {
									            reduction=parseXorLoad();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 94: {
									            reduction=parseXorLoadOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 95: {
									            reduction=buildXorExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 96: {
									            reduction=buildXorExpressionWithList();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 97: {
									            reduction=buildAndLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 98: {
									            reduction=buildAndLoadExpressionWithList();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 99: {
									            reduction=buildAndExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 100: {
									            reduction=buildAndExpressionWithList();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 101: {
									            reduction=buildOrLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 102: {
									            reduction=buildOrLoadExpressionWithList();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 103: {
									            reduction=buildOrExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 104: {
									            reduction=buildOrExpressionWithList();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
								      case 105: {
								            reduction=buildXorLoadExpression();
								            pushState(gotoState(11), reduction);
								        	}
								        	break;
		                case 106: {
									            reduction=createXornLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 107: {
									            reduction=createXornEmptyExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 108: {
									            reduction=createXornListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 109: {
									            reduction=createAddLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 110: {
									            reduction=createAddLoadListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 111: {
									            reduction=createAddEmptyExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 112: {
									            reduction=createAddListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 113: {
									            reduction=createSubLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 114: {
									            reduction=createSubLoadListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 115: {
									            reduction=createSubEmptyExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 116: {
									            reduction=createSubExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 117: {
									            reduction=createMulExpressionWithLoad();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 118: {
									            reduction=createMulExpressionWithLoadAndOperands();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 119: {
									            reduction=createMulExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 120: {
									            reduction=createMulExpressionWithOperands();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 121: {
									            reduction=createDivExpressionWithLoad();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 122: {
									            reduction=createDivExpressionWithLoadAndOperands();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 123: {
									            reduction=createDivExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 124: {
									            reduction=createDivExpressionWithOperands();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 125: {
									            reduction=createModExpressionWithLoad();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 126: {
									            reduction=createModLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 127: {
									            reduction=createModEmptyExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 128: {
									            reduction=createModListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 129: {
									            reduction=createGtLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 130: {
									            reduction=createGtLoadListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 131: {
									            reduction=createGtEmptyExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 132: {
									            reduction=createGtListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 133: {
									            reduction=createGeLoadExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 134: {
									            reduction=createGeLoadListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 135: {
									            reduction=createGeEmptyExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 136: {
									            reduction=createGeListExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 137: {
											  	    reduction=buildEqLoad();
											  	    pushState(gotoState(11), reduction);
											      }
	  													break;     
		                case 138: {
												      reduction=buildEqLoadWithList();
											        pushState(gotoState(11), reduction);
											      }
	  												break;
		                case 139: {
											  		  reduction=buildEqEmpty();
											  	    pushState(gotoState(11), reduction);
											      }
	  													break;
		                case 140: {
											  		  reduction=buildEqWithList();
											  	    pushState(gotoState(11), reduction);
											      }
	  													break;
		                case 141: {
						  	                  reduction=buildLtLoad();  
											    pushState(gotoState(11), reduction);
											  }
	  												break;
		                case 142: {
	 												  reduction=buildLtLoadWithList();
											    pushState(gotoState(11), reduction);
											  }
	  												break;
		                case 143: {
									          reduction=buildLtEmpty();  
											    pushState(gotoState(11), reduction);
											  }
	  												break;
		                case 144: { 
									          reduction=buildLtWithList();  
											    pushState(gotoState(11), reduction);
											  }
	  													break;
		                case 145: { 
											  		reduction=buildLeLoad(); 
											    pushState(gotoState(11), reduction);
											  }
											  		break;  		  
		                case 146: { 
										          reduction=buildLeLoadWithList();
											    pushState(gotoState(11), reduction);
											  }
	  													break;
		                case 147: {
									  	      reduction=buildLeExpression();
											    pushState(gotoState(11), reduction);
											  }
	  													break;
		                case 148: { 
									  		  reduction=buildLeExpressionWithOperations();
  											  pushState(gotoState(11), reduction);
											  }
	  													break;
		                case 149: { 
												  reduction=buildNeLoadExpression();
											    pushState(gotoState(11), reduction);
											  }
	  													break;
		                case 150: { 
									  		  reduction=buildNeLoadExpressionWithOperations();
								        pushState(gotoState(11), reduction);
								      }
	  													break;
		                case 151: {
								  		    reduction=buildNeExpression();
								        pushState(gotoState(11), reduction);
								      }
	  													break;
		                case 152: { 
									  		  reduction=buildNeExpressionWithOperations();
								        pushState(gotoState(11), reduction);
								      }
                							break;        
		                case 153: {
									            reduction=mergeOperationLists();
									            pushState(gotoState(12), reduction);
									        	}
									        	break;
		                case 154: {
									          reduction=wrapOperation();		
									          pushState(gotoState(13), reduction);
	  												}
	  												break;
		                case 155: {
									          reduction=wrapExpressionAsOperation();		
									          pushState(gotoState(13), reduction);
	  												}
	  												break;
									      case 156: {
									          reduction=keepOperation();		
									          pushState(gotoState(13), reduction);
	  												}
	  												break;
									      case 157: {
									          reduction=buildFormalFuncCall();
									          pushState(gotoState(14), reduction);
	  												}
	  												break;
									      case 158: {
									          reduction=buildFormalFuncCallWithArgs();
									          pushState(gotoState(14), reduction);
	  												}
	  												break;
							          case 159: {
									          reduction=singleParamList();
									          pushState(gotoState(15), reduction);
	  												}
	  												break;
													case 160: {
									          reduction=appendParamToList();
									          pushState(gotoState(15), reduction); 
									          }
									          break;
									      case 161: {
									          reduction=wrapParam();
									          pushState(gotoState(16), reduction); 
									        }
									        break;
									      case 162: {
									          reduction=forwardParam();
									          pushState(gotoState(16), reduction); 
	  												}
	  												break;
				        				case 163: {
							  							reduction=passParam();
							  							pushState(gotoState(17), reduction);
							    				}
													break;
				        				case 164: {
							  							reduction=spanParam();
								    					pushState(gotoState(17), reduction); 
								    		    }
	  												break;
				        				case 165: {
							  							reduction=makeInputParam();
							  							pushState(gotoState(18), reduction);
							    				}
							    				break;
										    case 166: {
							  							reduction=makeInputParamWithList();
							  							pushState(gotoState(18), reduction);
							    				}
							    				break;
							    		case 167: {
									          reduction=makeNoOutputParamFromVariable();
									          pushState(gotoState(19), reduction); 
									        }
									        break;
									      case 168: {
									          reduction=makeNoOutputParam();
									          pushState(gotoState(19), reduction); 				
									        }
									        break;
									      case 169: {
									          reduction=makeOutputParamFromVariable();
									          pushState(gotoState(19), reduction); 
									        }
									        break;
									      case 170: {
									          reduction=makeOutputParam();
									          pushState(gotoState(19), reduction); 
									        }
									        break;
		                case 171: {
	                        reduction=makeRetOperation();
	                        pushState(gotoState(20), reduction);
							            }
							            break;
		                case 172: {
		                    reduction=makeRetcOperation();
		                    pushState(gotoState(20), reduction);
				                    }
		                            break;
		                case 173: {
		                    reduction=makeRetcnOperation();
		                    pushState(gotoState(20), reduction);
				                    }
	                        break;
		                case 174: {
									            reduction=makeJmpOperation();
									            pushState(gotoState(21), reduction);
									        	}
									        	break;
		                case 175: {
									            reduction=makeJmpcOperation();
									            pushState(gotoState(21), reduction);
									        	}
									        	break;
		                case 176: {
									            reduction=makeJmpcnOperation();
									            pushState(gotoState(21), reduction);
									        	}
									        	break;
		                case 177: {
									            reduction=wrapParamList();
									            pushState(gotoState(22), reduction);
									        	}
									        	break;
		                case 178: {
									            reduction=wrapParam2();
									            pushState(gotoState(23), reduction);
									        	}
									        	break;
		                case 179: {
									            reduction=prependParam();
									            pushState(gotoState(23), reduction);
									        	}
									        	break;
		                case 180: {
									            // Rules 180 to 201 reduce to parameter nonterminal
									            // 24 and mirror the literal and variable forms of
									            // the operand rules 59 to 80.
									            reduction=makeBoolConstantParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 181: {
									            reduction=createStringParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 182: {
									            reduction=createSignedIntegerParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 183: {
									            reduction=createNegativeIntegerParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 184: {
									            reduction=createIntegerParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 185: {
									            reduction=createQualifiedSignedIntegerParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 186: {
									            reduction=createBinaryParam();
									            pushState(gotoState(24), reduction);
									        	}
						                			break;
						              	case 187: {
									            reduction=createQualifiedBinaryParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 188: {
									            reduction=createOctalParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
						              case 189: {
									            reduction=createQualifiedOctalParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
						              case 190: {
									            reduction=createHexParam();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
							                	case 191: {
									            reduction=ilParamFromHex();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
							              case 192: {
									            reduction=ilParamFromQualifiedReal();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
									      case 193: {
									            reduction=ilParamFromReal();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
									      case 194: {
									            reduction=ilParamFromRealAtPosition();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
							          	
			              	case 195: {
									            reduction=ilParamFromSignedReal();
									            pushState(gotoState(24), reduction);
							    		  }
							    		  break;
			              	case 196: {
									            reduction=ilParamFromFixed();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
			              	case 197: {
									            reduction=ilParamFromSignedFixed();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 198: {
									            reduction=ilParamFromTime();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 199: {
									            reduction=ilParamFromEnum();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
		                case 200: {
									            reduction=ilParamFromIdentifier();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
								        	case 201: {
									            reduction=ilParamFromVariableReference();
									            pushState(gotoState(24), reduction);
									        	}
									        	break;
								        	case 202: {
									            reduction=boolLiteralFromValue();
									            pushState(gotoState(25), reduction);
									        	}
									        	break;
		                case 203: {
									            reduction=trueBoolLiteral();
									            pushState(gotoState(25), reduction);
									        	}
									        	break;
		                case 204: {
									            reduction=falseBoolLiteral();
									            pushState(gotoState(25), reduction);
									        	}
									        	break;
		                case 205: {
									            reduction=durationTimeLiteral();
									            pushState(gotoState(26), reduction);
									        	}
									        	break;
							         	case 206: {
									            reduction=timeOfDayLiteral();
									            pushState(gotoState(26), reduction);
									        	}
									        	break;
		                case 207: {
									            reduction=dateLiteral();
									            pushState(gotoState(26), reduction);
									        	}
		   	        						break;
		                case 208: {
									            reduction=dateAndTimeLiteral();
									            pushState(gotoState(26), reduction);
									        	}
	  		  									break;
		                case 209: {
									            reduction=typeReferenceFromIdentifier();
									            pushState(gotoState(27), reduction);
									        	}
									        	break;
		                case 210: {
									            reduction=passVariableReference();
									            pushState(gotoState(28), reduction);
									        	}
									        	break;
		                case 211: {
									            reduction=passVariableReferenceCopy();
									            pushState(gotoState(28), reduction);
									        	}
									        	break;
									      case 212: {
									              reduction=arrayReferenceFromIdentifier();
									              pushState(gotoState(29), reduction);
									        	}
									        	break;
									      case 213: {
									              reduction=arrayReferenceFromVariableReference();
									              pushState(gotoState(29), reduction);
									        	}
									        	break;
									          
		                case 214: {
									            reduction=subscriptsFromList();
									            pushState(gotoState(30), reduction);
									        	}
									        	break;
									      case 215: {
									              reduction=expressionListFromExpression();
									              pushState(gotoState(31), reduction);
									        	}
									        	break;
									          
									      case 216: {
									              reduction=expressionListWithHead();
									              pushState(gotoState(31), reduction);
									        	}
									        	break;
									         
		                case 217: {
									              reduction=subReferenceFromIdentifier();
									              pushState(gotoState(32), reduction);
									        	}
									        	break;
		                case 218: {
									              reduction=subReferenceFromVariableReference();
									              pushState(gotoState(32), reduction);
									        	}
	  													break;
		                case 219: {
									            // Rules 219 to 242 reduce to nonterminals 33 through
									            // 41. Each index has one keep rule that passes the
									            // lower level's node through, plus the rules that
									            // combine two nodes at that level.
									            reduction=keepExpression();
								            pushState(gotoState(33), reduction);
  														}
  								           	break;
		                case 220: {
									            reduction=keepOperand();
								            pushState(gotoState(34), reduction);
  														}
  								           	break;
		                case 221: {
									            reduction=reduceOr();
								            pushState(gotoState(34), reduction);
  														}
  								           	break;
		                case 222: {
									            reduction=keepValue();
								            pushState(gotoState(35), reduction);
  														}
  								           	break;
		                case 223: {
									            reduction=reduceXor();
								            pushState(gotoState(35), reduction);
  														}
  								           	break;
		                case 224: {
									            reduction=keepTerm();
								            pushState(gotoState(36), reduction);
  														}
  								           	break;
		                case 225: {
									            reduction=reduceAnd();
								            pushState(gotoState(36), reduction);
  														}
  								           	break;
		                case 226: {
									            reduction=keepFactor();
								            pushState(gotoState(37), reduction);
  														}
  								           	break;
		                case 227: {
									            reduction=reduceNotEqual();
								            pushState(gotoState(37), reduction);
  														}
  								           	break;
		                case 228: {
									            reduction=reduceEqual();
								            pushState(gotoState(37), reduction);
  														}
  								           	break;
		                case 229: {
									            reduction=keepUnary();
								            pushState(gotoState(38), reduction);
  														}
  								           	break;
		                case 230: {
									            reduction=reduceLessThan();
								            pushState(gotoState(38), reduction);
  														}
  								           	break;
		                case 231: {
									            reduction=reduceLessEqual();
								            pushState(gotoState(38), reduction);
  														}
  								           	break;
		                case 232: {
									            reduction=reduceGreaterEqual();
								            pushState(gotoState(38), reduction);
  														}
  								           	break;
		                case 233: {
									            reduction=reduceGreaterThan();
								            pushState(gotoState(38), reduction);
  														}
  								           	break;
		                case 234: {
									            reduction=keepPrimary();
								            pushState(gotoState(39), reduction);
  														}
  								           	break;
		                case 235: {
									            reduction=reduceMinus();
								            pushState(gotoState(39), reduction);
  														}
  								           	break;
		                case 236: {
									            reduction=reducePlus();
								            pushState(gotoState(39), reduction);
  														}
  								           	break;
		                case 237: {
									            reduction=keepAtom();
								            pushState(gotoState(40), reduction);
  														}
  								           	break;
		                case 238: {
									            reduction=reduceDivide();
								            pushState(gotoState(40), reduction);
  														}
  								           	break;
		                case 239: {
									            reduction=reduceModulo();
								            pushState(gotoState(40), reduction);
  														}
  								           	break;
		                case 240: {
									            reduction=reduceMultiply();
								            pushState(gotoState(40), reduction);
  														}
  								           	break;
		                case 241: {
									            reduction=reduceToExpression();
								            pushState(gotoState(41), reduction);
  														}
  								           	break;
		                case 242: {
									            reduction=reducePowerExpression();
								            pushState(gotoState(41), reduction);
  														}
  								           	break;
		                case 243: {
									            // Rules 243 to 311 all reduce to nonterminal 42.
									            // These are the primary forms of an expression,
									            // including the negated and NOT variants of each
									            // literal kind.
									            reduction=reduceBooleanConstant();
								            pushState(gotoState(42), reduction);
  														}
  									        break;
		                case 244: {
									            reduction=reduceStringConstant();
								            pushState(gotoState(42), reduction);
  														}
  								           	break;
		                case 245: {
									            reduction=reduceSignedIntegerConstantWithSign();
								            pushState(gotoState(42), reduction);
  														}
  								           	break;
		                case 246: {
									            reduction=reduceSignedIntegerConstant();
								            pushState(gotoState(42), reduction);
  														}
  								           	break;
		                case 247: {
									            reduction=reduceQualifiedSignedIntegerConstant();
								            pushState(gotoState(42), reduction);
  														}
  											        break;
		                case 248: {
									            reduction=reduceBinaryConstant();
								            pushState(gotoState(42), reduction);
  														}
  											        break;
		                case 249: {
									            reduction=reduceQualifiedBinaryConstant();
								            pushState(gotoState(42), reduction);
  														}
  								           	break;
		                case 250: {
		                              reduction=reduceOctalConstant();
	                        						pushState(gotoState(42), reduction);
  													}
	  									          	break;
		                case 251: {
		                              reduction=reduceQualifiedOctalConstant();
	                        						pushState(gotoState(42), reduction);
  													}
  														break;
		                case 252: {
		                              reduction=reduceHexConstant();
	                        						pushState(gotoState(42), reduction);
  													}
  														break;
		                case 253: {
		                              reduction=reduceQualifiedHexConstant();
	                        						pushState(gotoState(42), reduction);
  													}
  														break;
		                case 254: {
		                              reduction=qualifiedRealConstant();
	                        						pushState(gotoState(42), reduction);
  													}
  														break;
		                case 255: {
	                        reduction=unqualifiedRealConstant();
	                        pushState(gotoState(42), reduction);
						          }
	  											break;
		                case 256: {
	                        reduction=realConstantWithStartPos();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 257: {
	                        reduction=fixedQualifiedConstant();
	                        pushState(gotoState(42), reduction);
						          }
	  											break;
		                case 258: {
	                        reduction=timeConstant();
	                        pushState(gotoState(42), reduction);
						          }
	  										break;
		                case 259: {
	                        reduction=enumeratedValueExpression();
	                        pushState(gotoState(42), reduction);
						          }
	  											break;
		                case 260: {
	                        reduction=variableIdentifierExpression();
	                        pushState(gotoState(42), reduction);
						          }
	  											break;
		                case 261: {
	                        reduction=variableReferenceExpression();
	                        pushState(gotoState(42), reduction);
						          }
	  											break;
		                case 262: {
	                          reduction=positionedExpression();
	                        pushState(gotoState(42), reduction);
						          }
	  										break;
		                case 263: {
	                          reduction=functionCallExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
				            
		                case 264: {
	                          reduction=negatedBooleanConstant();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 265: {
	                          reduction=negatedStringConstant();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 266: {
	                        reduction=buildNegatedInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 267: {
	                        reduction=buildNegatedMinusInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 268: {
	                        reduction=buildNegatedIntegerWithSecondPos();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 269: {
	                        reduction=buildNegatedQualifiedSignedInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 270: {
	                        reduction=buildNegatedBinaryInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 271: {
	                        reduction=buildNegatedQualifiedBinaryInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 272: {
	                        reduction=buildNegatedOctalInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 273: {
	                        reduction=buildNegatedQualifiedOctalInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 274: {
	                        reduction=buildNegatedHexInteger();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 275: {
	                        reduction=buildNegatedHexLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 276: {
	                        reduction=buildNegatedQualifiedRealLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 277: {
  	                      reduction=buildNegatedRealLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 278: {
  	                        reduction=buildNegatedRealLiteralAltPos();
	                        pushState(gotoState(42), reduction);
						          }
		  									      break;
		                case 279: {
  	                        reduction=buildNegatedSignedRealLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 280: {
                          reduction=buildNegatedFixedLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 281: {
                            reduction=buildNegatedSignedFixedLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 282: {
	                        reduction=buildNegatedTimeLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 283: {
	                        reduction=negateEnumeratedValueRef();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 284: {
	                        reduction=negateVariableRef();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 285: {
	                        reduction=negateVariableExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 286: {
	                        reduction=negateExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 287: {
		  						          reduction=negateFunctionCall();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 288: {
		  						          reduction=notBooleanConstant();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 289: {
		  						          reduction=notStringConstant();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 290: {
		  						          reduction=notUnsignedIntegerConstant();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 291: {
	                        reduction=notSignedIntegerConstant();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 292: {
	                        reduction=notIntegerConstant();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 293: {
	                        reduction=buildSignedIntegerExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 294: {
	                        reduction=buildBinaryIntegerExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 295: {
	                        reduction=buildQualifiedBinaryIntegerExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 296: {
	                        reduction=buildOctalIntegerExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 297: {
	                        reduction=buildQualifiedOctalIntegerExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 298: {
	                        reduction=buildHexIntegerExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 299: {
	                        reduction=buildQualifiedHexIntegerExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 300: {
	                        reduction=buildQualifiedRealExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 301: {
	                        reduction=buildRealExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 302: {
	                        reduction=notRealLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 303: {
	                        reduction=notNegativeRealLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 304: {
	                        reduction=notFixedLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 305: {
	                        reduction=notNegativeFixedLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 306: {
	                        reduction=notTimeLiteral();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 307: {
	                        reduction=notEnumeratedValue();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 308: {
	                        reduction=notVariableIdentifier();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 309: {
	                        reduction=notVariableReference();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
		                case 310: {
	                        reduction=notExpression();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
                        
		                case 311: {
	                        reduction=notFunctionCall();
	                        pushState(gotoState(42), reduction);
						          }
		  										break;
						          case 312: {
											          // Rules 312 and 313 build the list of parameter
											          // assignments at nonterminal 43. Rules 314 to 320
											          // build a single assignment at nonterminal 44.
											          reduction=paramAssignmentList();
										            pushState(gotoState(43), reduction);
										        	}
						        	      break;
						          case 313: {
											          reduction=mergeParamAssignments();
											          pushState(gotoState(43), reduction);
										        	}
						        	            break;
			 							  case 314: {
				  							        reduction=emptyParamAssignment();
				  							        pushState(gotoState(44), reduction);
						    		    }
										        	break;
						          case 315: {
			        							    reduction=expressionParamAssignment();
			        							    pushState(gotoState(44), reduction);
						    		    }
								        	    break;
			        			    case 316: {
				        						    reduction=inputParamAssignment();
	        									    pushState(gotoState(44), reduction);
				    			    }
		          						    break;
			        			    case 317: {
				        						    reduction=outputParamAssignment();
				        						    pushState(gotoState(44), reduction);
				    			    }
			          					    break;
			        			    case 318: {
				        						    reduction=outputVariableParamAssignment();
				        						    pushState(gotoState(44), reduction);
				    			    }  
				    			        break;
			        			    case 319: {
				        						    reduction=invertedOutputParamAssignment();
				        						    pushState(gotoState(44), reduction);
						    		    }  
		          				        break;
		                case 320: {
				               						reduction=invertedOutputVariableParamAssignment();
				                					pushState(gotoState(44), reduction);
					        }  
		          					   	break;
		                case 321: {
											          reduction=structElemRef();
											          pushState(gotoState(45), reduction);
													}
													break;
		                case 322: {
												      // Rules 322 to 329 build or extend lists at
												      // nonterminals 46 to 49. Each list has a rule that
												      // starts it and a rule that appends to it.
												      reduction=eolList();
									            pushState(gotoState(46), reduction);
										      }
										      break;
									        
		                case 323: {
					  			              reduction=appendEol();
								            pushState(gotoState(46), reduction);
										}
										break;
		                case 324: {
										      reduction=instructionList();
								            pushState(gotoState(47), reduction);
			                          }
										      break;
		                case 325: {
		                      reduction=appendInstruction();
		                      pushState(gotoState(47), reduction);
		                        }
					  			              break;								        
		                case 326: {
									  	          reduction=operationList();
									  	          pushState(gotoState(48), reduction); 										      	
         				            			}
									            break;
		                case 327: {
									            reduction=appendOperation();
									            pushState(gotoState(48), reduction);
									        	}
									        	break;
									      case 328: {
								      			    reduction=paramList();
								            pushState(gotoState(49), reduction);
								        		}
								            break;
				 							case 329: {
									            reduction=appendParam();
									            pushState(gotoState(49), reduction);
									        	}
									        	break;
		           }
		            }
		            break;
		            case ACTION_ACCEPT:
		      			{
		                     // Accept consumes the final token. The cast relies on accept being
		                     // reached only with EOF as the lookahead; any other token class would
		                     // throw ClassCastException.
		                     final EOF eof = (EOF) lexer.next();
		                     
		                     // After accept, the top state holds the node built by rule 0 or 1.
		                     // Its first node is the aspect that becomes the root under Start.
		                     PAspect pstart = (PAspect) currentStateNodes().get(0);
		                     
		                     errorRecovery.flushPendingError();
		                     // The cast to AAspect assumes rules 0 and 1 always build an AAspect.
		                     // A null or empty element list counts as empty for the replacement
		                     // below, but only when at least one syntax error was recorded. An
		                     // empty aspect with no errors is kept as it is.
		                     final LinkedList elems = ((AAspect)pstart).getElem();
		                     // an aspect left empty by syntax errors is replaced
		                     if((elems == null || elems.size() == 0) && errorRecovery.getSyntaxErrors().size() > 0)
		                     {
		                     	pstart = withUnrecognisedElem((AAspect)pstart);
		                     }

		                     Start parserStart = new Start(pstart, eof);
		                     parserStart.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
		                     parserStart.setCommentList(comments);
		                     parserStart.setPragmaList(pragmas);
		                     // parse2 runs once the Start is fully built, just as it ran at the
		                     // top of parse before state 0 was pushed.
		                     parse2();
		                     return parserStart;
						    		}
		            case ACTION_ERROR:
				        {
            	
              		// Before general recovery, three retries are tried in this order. Only the
              		// first one that matches is taken. Each consumes the lookahead, replaces it
              		// with an identifier of the same text, and stays in the parse loop without
              		// recording a syntax error.
              		if(isVarFunctionStart())
              		{
              			errorRecovery.flushPendingError();
										final ArrayList reduction = new ArrayList();
										// The lookahead is rebuilt as an identifier token with the
										// same text, line and position, so the grammar sees a name
										// where the lexer produced some other token. The throwaway
										// TTkIdentifier only supplies the identifier symbol number
										// that TokenFactory needs.
										lastToken = TokenFactory.createToken(symbolOf(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
										lexer.next();
										reduction.add(lastToken);
										// getAction overwrites actionResult, so the value from the
										// failed lookup is gone after this call. The target found
										// for the identifier symbol is pushed as a shift, with the
										// rebuilt token as the only node of the new state.
										getAction(currentStateId(), symbolOf(lastToken));
            					pushState(actionResult[1], reduction);
              		}
              		else if(parserType.equals(ParserType.LD) && lastToken != null && !ldTokenGetter.isTokenInList(lastToken.getText())
              						&& (ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier) 
              						|| ldTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))) 
              		{
              			// This branch is reached only for an LD parser. The lookahead's text must
              			// be in the LD token list, the last shifted token's text must not be, and
              			// that token must not be an identifier. A null lastToken skips this retry,
              			// so it never fires before the first shift.
              			errorRecovery.flushPendingError();
										final ArrayList reduction = new ArrayList();
										lastToken = TokenFactory.createToken(symbolOf(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
										lexer.next();
										reduction.add(lastToken);
										getAction(currentStateId(), symbolOf(lastToken));
            					pushState(actionResult[1], reduction);
              		}
              		else if(parserType.equals(ParserType.SFC) && lastToken != null && !sfcTokenGetter.isTokenInList(lastToken.getText())
              						&& (sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier) 
              						|| sfcTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))) 
              		{
              			// This is the same retry as the LD branch, using the SFC token list, and
              			// it is only taken when parserType is SFC. It has the same rule that
              			// lastToken must be non-null and its text outside the list.
              			errorRecovery.flushPendingError();
										final ArrayList reduction = new ArrayList();
										lastToken = TokenFactory.createToken(symbolOf(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
										lexer.next();
										reduction.add(lastToken);
										getAction(currentStateId(), symbolOf(lastToken));
            					pushState(actionResult[1], reduction);
              		}
              		else
              		{
							    	// General recovery gets currentToken, the line and position
							    	// recorded before getAction, the last shifted token, the lexer
							    	// and actionResult[1]. A non-null Start ends parsing with that
							    	// result. A null result means parsing resumes in the loop with
							    	// whatever state recovery left behind.
							    	Start start = errorRecovery.recover(currentToken, lastToken, lexer, depth, tokenPos, actionResult[1]);
              			if(start != null)
              			{
            					start.setCommentList(comments);
            					start.setPragmaList(pragmas);
            					return start;
              			}
              		}
            	}
        			// After the error branch the loop continues. This happens after a retry, and
        			// also after general recovery has returned null.
        			break;
	            }
        	}
        }
    }
}
