package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * This is a table-driven shift/reduce parser for SFC text. It can also be set to LD mode. Each
 * loop step looks up an action from actionTable using the current state and the symbol index of
 * the next token. It then shifts, reduces by a numbered production, accepts, or tries recovery.
 */
public class Parser
{
    /**
     * The analysis object is not called from parse(). Walking the returned tree with it is left to
     * the caller.
     */
    public final Analysis analysis = new AnalysisAdapter();
    
    protected ArrayList elements;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);
    private Lexer lexer;
    /**
     * The state stack is a list iterator over a linked list. Pushing and popping move the cursor,
     * so the cursor position marks the top of the stack.
     */
    final ListIterator stateIterator =
        new LinkedList().listIterator();
    private int startIndex;
    private int endIndex;
    private Token currentToken;
    
    private final TokenIndex tokenIndexer = new TokenIndex();
    
    /**
     * action[0] holds the kind of action (SHIFT, REDUCE, ACCEPT or ERROR). action[1] holds its
     * argument: the target state for SHIFT, the production number for REDUCE, and the value passed
     * to error recovery for ERROR. getAction overwrites both slots on every lookup.
     */
    private final int[] action = new int[2];
    /**
     * These codes must match the values stored in actionTable, because the switch in parse()
     * compares action[0] against them directly.
     */
    static final int SHIFT = 0;
    static final int REDUCE = 1;
    static final int ACCEPT = 2;
    static final int ERROR = 3;
    
    private boolean debugEnabled = false;
    private boolean sawNonRetainFlag = false;
    
    
    /* Comments and pragmas collected while parsing */
    private ArrayList<AComment> comments = new ArrayList<AComment>();
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();
    
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    
    private ParserType parserType = ParserType.SFC;
    
    /** The last token that was shifted or produced during error handling. */
    private Token previousToken = null;

    /**
     * The parse tables are static and shared by every Parser instance. They are indexed by state
     * first, so each state's rows must line up with the production numbers used in parse().
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;
    static int[] errors;

    public Start parse()
        throws ParserException, LexerException, IOException
    {
    	resetState();
    	errorRecovery.reset();
        comments.clear();
        pragmas.clear();
        // The stack starts with state 0 and no value. Every reduction that pops back to the bottom
        // relies on this entry being present.
        pushState(0, null);
        for(;;)
        {
            while(symbolIndexOf(lexer.peek()) < 0){
                collectComment();
                collectPragma();
                lexer.next();
            }

            // startIndex actually holds the column and endIndex the line, despite their names.
            // Both are passed to error recovery to report where the failure happened.
            startIndex = lexer.peek().getPos();
            endIndex = lexer.peek().getLine();
            currentToken = lexer.peek();
         
            // This lookup runs after the skip loop, so the index is always zero or greater here.
            int index = symbolIndexOf(lexer.peek());
            getAction(currentState(), index);
           
            
            switch(action[0])
            {
            case ACCEPT:
                {
                    // Reaching ACCEPT means the next token is EOF, so this cast holds. Consuming
                    // it here makes the EOF node part of the returned Start tree.
                    EOF node2 = (EOF) lexer.next();
                    // When the parser accepts, the top stack entry holds a single value, the
                    // reduced aspect. The cast to PAspect relies on production 0 putting that node
                    // first in its list.
                    PAspect node1 = (PAspect) currentValues().get(0);
                    
					
                    /* if the aspect has no elements and syntax errors
					occurred, mark the node as unrecognized */                   
                    errorRecovery.flushFirstError();
                    // A null element list is treated the same as an empty one, so an aspect with
                    // no elements passes this test either way.
                    LinkedList tmp = ((AAspect)node1).getElem();
                    // The aspect is replaced only when it has no elements and at least one syntax
                    // error was recorded. A nonempty aspect keeps its shape even if errors
                    // occurred, and an empty aspect with no errors stays as it is.
                    if((tmp == null || tmp.size() == 0) && errorRecovery.getSyntaxErrors().size() > 0){
                    	node1 = markAspectUnrecognised((AAspect)node1);
                    }                    				
					
                    Start nStart = new Start(node1, node2);
                    nStart.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
                    nStart.setCommentList(comments);
                    nStart.setPragmaList(pragmas);
                    
                    /* here we do not call the analysis methods. We leave it to the caller */
                    
                    resetState();
                    return nStart;
                }
            case ERROR:
            	// On an error, the parser first tries to treat an operator keyword as a plain
            	// identifier. It builds an identifier token with the same text, line and position,
            	// consumes the real token, and pushes the state for the identifier in its place.
            	// Recovery is skipped when this works.
            	if(isVarFunctionOperatorStart()){
            		//produce a new identifier for the operator
            		errorRecovery.flushFirstError();
            		ArrayList list = new ArrayList();
            		// The empty-text TTkIdentifier exists only so its symbol index can be looked
            		// up. Its text is never used.
            		previousToken = TokenFactory.createToken(symbolIndexOf(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
            		lexer.next();
            		list.add(previousToken);
	            	// The action for the synthesized identifier is pushed as a shift target
	            	// without checking action[0]. This assumes the current state accepts an
	            	// identifier at this point.
	            	getAction(currentState(),symbolIndexOf(previousToken));
	            	pushState(action[1], list);
	            	break;
            	} else if (parserType.equals(ParserType.LD) && previousToken != null
            			&& !ldTokenGetter.isTokenInList(previousToken.getText())){
            		if ((ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(previousToken instanceof TTkIdentifier)) ||
            			(ldTokenGetter.isTokenInList(previousToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))) {
            			//produce a new identifier for the operator
	            		errorRecovery.flushFirstError();
	            		ArrayList list = new ArrayList();
	            		previousToken = TokenFactory.createToken(symbolIndexOf(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
	            		lexer.next();
	            		list.add(previousToken);
		            	getAction(currentState(),symbolIndexOf(previousToken));
		            	pushState(action[1], list);
		            	break;
            		}
            	} else if(parserType.equals(ParserType.SFC) && previousToken != null
            			&& !sfcTokenGetter.isTokenInList(previousToken.getText())){
        			if ((sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(previousToken instanceof TTkIdentifier)) ||
            			 (sfcTokenGetter.isTokenInList(previousToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))	){
            			//produce a new identifier for the operator
	            		errorRecovery.flushFirstError();
	            		ArrayList list = new ArrayList();
	            		previousToken = TokenFactory.createToken(symbolIndexOf(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
	            		lexer.next();
	            		list.add(previousToken);
		            	getAction(currentState(),symbolIndexOf(previousToken));
		            	pushState(action[1], list);
		            	break;
            		}
            	}
        
            		// This is reached when no operator-to-identifier rewrite applied. When the LD
            		// or SFC test fails, control falls through to here from inside the if chain.
            		// Recovery gets the failing token, the previous token, its position and the
            		// action argument.
            		Start gotoParse = errorRecovery.recover(currentToken,previousToken,lexer, endIndex, startIndex, action[1]);
            	
            		if(gotoParse != null) {
            			gotoParse.setCommentList(comments);
            			gotoParse.setPragmaList(pragmas);
            			return gotoParse;
            		}
                    break;
            case SHIFT:
                {
            	/* A SHIFT flushes the first error recorded by the error recovery. */
            	errorRecovery.flushFirstError();
            	ArrayList list = new ArrayList();
                // The token is consumed from the lexer only now. Until this point every check used
                // peek(), so the lexer stays on the token that caused the action.
                previousToken = lexer.next();
                list.add(previousToken);
                
                // Each stack entry pairs a state with a list of values. A shift stores exactly one
                // value, the token.
                pushState(action[1], list);
                }
                break;
            // Every reduction first flushes the pending first error, the same as a shift does. Any
            // successful step confirms that parsing has resynchronised.
            case REDUCE:
            	errorRecovery.flushFirstError();
                // Each case pops the production's right-hand side inside its build method, then
                // pushes the goto state for the production's left-hand nonterminal. The number
                // passed to gotoState picks that nonterminal's column, so productions with the
                // same left side share one number. For example, productions 1 to 3 all use 1, and
                // 4 and 5 both use 2.
                switch(action[1])
                {
                case 0:
                    {
                        // Production 0 builds the aspect, the root nonterminal. Its goto is taken
                        // from column 0, and the value it leaves is the one ACCEPT later reads as
                        // the aspect.
                        ArrayList list = buildAspect();
                        pushState(gotoState(0), list);
                    }
                    break;
                case 1:
                    {
                        // Productions 1 to 3 are the alternatives for a program unit, a function,
                        // a program or a function block. They all reduce to nonterminal column 1.
                        ArrayList list = buildFunctionElem();
                        pushState(gotoState(1), list);
                    }
                    break;
                case 2:
                    {
                        ArrayList list = buildProgramElem();
                        pushState(gotoState(1), list);
                    }
                    break;
                case 3:
                    {
                        ArrayList list = buildFunctionBlockElem();
                        pushState(gotoState(1), list);
                    }
                    break;
                case 4:
                    {
                        // An empty SFC body and a full one reduce to the same nonterminal, column
                        // 2. Code further up therefore has to handle a body with no content.
                        ArrayList list = buildEmptySfcBody();
                        pushState(gotoState(2), list);
                    }
                    break;
                case 5:
                    {
                        ArrayList list = buildSfcBody();
                        pushState(gotoState(2), list);
                    }
                    break;
                case 6:
                    {
                        ArrayList list = buildIdentifier();
                        pushState(gotoState(3), list);
                    }
                    break;
                case 7:
                    {
                        // Productions 7 to 22 are all forms of an SFC network element, such as
                        // transitions, steps, jumps, and divergences or convergences. They share
                        // goto column 4, and the build method decides which node type is created.
                        ArrayList list = buildTransitionNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 8:
                    {
                        ArrayList list = buildExpressionTransitionNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 9:
                    {
                        ArrayList list = buildStepNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 10:
                    {
                        ArrayList list = buildStepNodeTargetFirst();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 11:
                    {
                        ArrayList list = buildStepNodeWithCondition();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 12:
                    {
                        ArrayList list = buildStepNodeWithConditionAndTarget();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 13:
                    {
                        ArrayList list = buildPlainStepNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 14:
                    {
                        ArrayList list = buildTargetStepNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 15:
                    {
                        ArrayList list = buildConditionStepNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 16:
                    {
                        ArrayList list = buildConditionTargetStepNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 17:
                    {
                        ArrayList list = createJumpNodeWithLabel();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 18:
                    {
                        ArrayList list = createJumpNodeWithLabelRef();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 19:
                    {
                        ArrayList list = createDivergentNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 20:
                    {
                        ArrayList list = createDivergentNodeWithTrue();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 21:
                    {
                        ArrayList list = createConvergentNode();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 22:
                    {
                        ArrayList list = createConvergentNodeWithTrue();
                        pushState(gotoState(4), list);
                    }
                    break;
                case 23:
                    {
                        // Productions 23 and 24 are the assignment statement forms and share
                        // column 5. Production 25, an FB invocation, has its own column 6.
                        ArrayList list = createFunctionAssignmentStatement();
                        pushState(gotoState(5), list);
                    }
                    break;
                case 24:
                    {
                        ArrayList list = createVariableFunctionAssignmentStatement();
                        pushState(gotoState(5), list);
                    }
                    break;
                case 25:
                    {
                        ArrayList list = createFbInvocationStatement();
                        pushState(gotoState(6), list);
                    }
                    break;
                case 26:
                    {
                        // Productions 26 to 29 are action forms, such as variable, operand,
                        // function call or FB invocation. They share column 7.
                        ArrayList list = variableActionFromIdentifiers();
                        pushState(gotoState(7), list);
                    }
                    break;
                case 27:
                    {
                        ArrayList list = variableActionWithOperand();
                        pushState(gotoState(7), list);
                    }
                    break;
                case 28:
                    {
                        ArrayList list = functionCallAction();
                        pushState(gotoState(7), list);
                    }
                    break;
                case 29:
                    {
                        ArrayList list = fbInvocationAction();
                        pushState(gotoState(7), list);
                    }
                    break;
                case 30:
                    {
                        // Productions 30 to 51 all reduce to the operand nonterminal in column 8,
                        // covering boolean, string, numeric and based-integer constants among
                        // others. Adding an operand form means adding both a case here and a table
                        // entry for column 8.
                        ArrayList list = booleanConstantOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 31:
                    {
                        ArrayList list = stringConstantOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 32:
                    {
                        ArrayList list = unsignedNumericOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 33:
                    {
                        ArrayList list = signedNumericOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 34:
                    {
                        ArrayList list = integerConstantOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 35:
                    {
                        ArrayList list = qualifiedSignedIntegerOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 36:
                    {
                        ArrayList list = binaryIntegerOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 37:
                    {
                        ArrayList list = createBinaryIntegerOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 38:
                    {
                        ArrayList list = createOctalIntegerOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 39:
                    {
                        ArrayList list = createQualifiedOctalOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 40:
                    {
                        ArrayList list = createHexIntegerOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 41:
                    {
                        ArrayList list = createQualifiedHexOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 42:
                    {
                        ArrayList list = buildNodeItem();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 43:
                    {
                        ArrayList list = reduceProduction43();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 44:
                    {
                        ArrayList list = reduceProduction44();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 45:
                    {
                        ArrayList list = reduceProduction45();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 46:
                    {
                        ArrayList list = reduceProduction46();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 47:
                    {
                        ArrayList list = reduceProduction47();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 48:
                    {
                        ArrayList list = reduceProduction48();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 49:
                    {
                        ArrayList list = reduceProduction49();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 50:
                    {
                        ArrayList list = reduceProduction50();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 51:
                    {
                        ArrayList list = reduceProduction51();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 52:
                    {
                        ArrayList list = reduceProduction52();
                        pushState(gotoState(9), list);
                    }
                    break;
                case 53:
                    {
                        ArrayList list = reduceProduction53();
                        pushState(gotoState(9), list);
                    }
                    break;
                case 54:
                    {
                        ArrayList list = reduceProduction54();
                        pushState(gotoState(9), list);
                    }
                    break;
                case 55:
                    {
                        ArrayList list = reduceProduction55();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 56:
                    {
                        ArrayList list = reduceProduction56();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 57:
                    {
                        ArrayList list = reduceProduction57();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 58:
                    {
                        ArrayList list = reduceProduction58();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 59:
                    {
                        ArrayList list = reduceProduction59();
                        pushState(gotoState(11), list);
                    }
                    break;
                case 60:
                    {
                        ArrayList list = reduceProduction60();
                        pushState(gotoState(12), list);
                    }
                    break;
                case 61:
                    {
                        ArrayList list = reduceProduction61();
                        pushState(gotoState(12), list);
                    }
                    break;
                case 62:
                    {
                        ArrayList list = reduceProduction62();
                        pushState(gotoState(13), list);
                    }
                    break;
                case 63:
                    {
                        ArrayList list = reduceProduction63();
                        pushState(gotoState(13), list);
                    }
                    break;
                case 64:
                    {
                        ArrayList list = reduceProduction64();
                        pushState(gotoState(14), list);
                    }
                    break;
                case 65:
                    {
                        ArrayList list = reduceProduction65();
                        pushState(gotoState(15), list);
                    }
                    break;
                case 66:
                    {
                        ArrayList list = reduceProduction66();
                        pushState(gotoState(15), list);
                    }
                    break;
                case 67:
                    {
                        ArrayList list = reduceProduction67();
                        pushState(gotoState(16), list);
                    }
                    break;
                case 68:
                    {
                        ArrayList list = reduceProduction68();
                        pushState(gotoState(16), list);
                    }
                    break;
                case 69:
                    {
                        ArrayList list = reduceProduction69();
                        pushState(gotoState(17), list);
                    }
                    break;
                case 70:
                    {
                        ArrayList list = reduceProduction70();
                        pushState(gotoState(18), list);
                    }
                    break;
                case 71:
                    {
                        ArrayList list = reduceProduction71();
                        pushState(gotoState(18), list);
                    }
                    break;
                case 72:
                    {
                        ArrayList list = reduceProduction72();
                        pushState(gotoState(19), list);
                    }
                    break;
                case 73:
                    {
                        ArrayList list = reduceProduction73();
                        pushState(gotoState(19), list);
                    }
                    break;
                case 74:
                    {
                        ArrayList list = reduceProduction74();
                        pushState(gotoState(20), list);
                    }
                    break;
                case 75:
                    {
                        ArrayList list = reduceProduction75();
                        pushState(gotoState(20), list);
                    }
                    break;
                case 76:
                    {
                        ArrayList list = reduceProduction76();
                        pushState(gotoState(21), list);
                    }
                    break;
                case 77:
                    {
                        ArrayList list = reduceProduction77();
                        pushState(gotoState(21), list);
                    }
                    break;
                case 78:
                    {
                        ArrayList list = reduceProduction78();
                        pushState(gotoState(21), list);
                    }
                    break;
                case 79:
                    {
                        ArrayList list = reduceProduction79();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 80:
                    {
                        ArrayList list = reduceProduction80();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 81:
                    {
                        ArrayList list = reduceProduction81();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 82:
                    {
                        ArrayList list = reduceProduction82();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 83:
                    {
                        ArrayList list = reduceProduction83();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 84:
                    {
                        ArrayList list = reduceProduction84();
                        pushState(gotoState(23), list);
                    }
                    break;
                case 85:
                    {
                        ArrayList list = reduceProduction85();
                        pushState(gotoState(23), list);
                    }
                    break;
                case 86:
                    {
                        ArrayList list = reduceProduction86();
                        pushState(gotoState(23), list);
                    }
                    break;
                case 87:
                    {
                        ArrayList list = reduceProduction87();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 88:
                    {
                        ArrayList list = reduceProduction88();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 89:
                    {
                        ArrayList list = reduceProduction89();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 90:
                    {
                        ArrayList list = reduceProduction90();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 91:
                    {
                        ArrayList list = reduceProduction91();
                        pushState(gotoState(25), list);
                    }
                    break;
                case 92:
                    {
                        ArrayList list = reduceProduction92();
                        pushState(gotoState(25), list);
                    }
                    break;
                case 93:
                    {
                        ArrayList list = reduceProduction93();
                        // Productions 93 to 161 all reduce to one nonterminal in column 26. Any
                        // production added to this group needs its number to stay in step with
                        // actionTable.
                        pushState(gotoState(26), list);
                    }
                    break;
                case 94:
                    {
                        ArrayList list = reduceProduction94();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 95:
                    {
                        ArrayList list = reduceProduction95();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 96:
                    {
                        ArrayList list = reduceProduction96();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 97:
                    {
                        ArrayList list = reduceProduction97();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 98:
                    {
                        ArrayList list = reduceProduction98();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 99:
                    {
                        ArrayList list = reduceProduction99();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 100:
                    {
                        ArrayList list = reduceProduction100();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 101:
                    {
                        ArrayList list = reduceProduction101();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 102:
                    {
                        ArrayList list = reduceProduction102();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 103:
                    {
                        ArrayList list = reduceProduction103();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 104:
                    {
                        ArrayList list = reduceProduction104();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 105:
                    {
                        ArrayList list = reduceProduction105();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 106:
                    {
                        ArrayList list = reduceProduction106();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 107:
                    {
                        ArrayList list = reduceProduction107();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 108:
                    {
                        ArrayList list = reduceProduction108();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 109:
                    {
                        ArrayList list = reduceProduction109();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 110:
                    {
                        ArrayList list = reduceProduction110();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 111:
                    {
                        ArrayList list = reduceProduction111();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 112:
                    {
                        ArrayList list = reduceProduction112();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 113:
                    {
                        ArrayList list = reduceProduction113();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 114:
                    {
                        ArrayList list = reduceProduction114();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 115:
                    {
                        ArrayList list = reduceProduction115();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 116:
                    {
                        ArrayList list = reduceProduction116();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 117:
                    {
                        ArrayList list = reduceProduction117();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 118:
                    {
                        ArrayList list = reduceProduction118();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 119:
                    {
                        ArrayList list = reduceProduction119();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 120:
                    {
                        ArrayList list = reduceProduction120();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 121:
                    {
                        ArrayList list = reduceProduction121();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 122:
                    {
                        ArrayList list = reduceProduction122();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 123:
                    {
                        ArrayList list = reduceProduction123();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 124:
                    {
                        ArrayList list = reduceProduction124();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 125:
                    {
                        ArrayList list = reduceProduction125();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 126:
                    {
                        ArrayList list = reduceProduction126();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 127:
                    {
                        ArrayList list = reduceProduction127();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 128:
                    {
                        ArrayList list = reduceProduction128();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 129:
                    {
                        ArrayList list = reduceProduction129();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 130:
                    {
                        ArrayList list = reduceProduction130();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 131:
                    {
                        ArrayList list = reduceProduction131();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 132:
                    {
                        ArrayList list = reduceProduction132();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 133:
                    {
                        ArrayList list = reduceProduction133();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 134:
                    {
                        ArrayList list = reduceProduction134();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 135:
                    {
                        ArrayList list = reduceProduction135();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 136:
                    {
                        ArrayList list = reduceProduction136();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 137:
                    {
                        ArrayList list = reduceProduction137();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 138:
                    {
                        ArrayList list = reduceProduction138();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 139:
                    {
                        ArrayList list = reduceProduction139();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 140:
                    {
                        ArrayList list = reduceProduction140();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 141:
                    {
                        ArrayList list = reduceProduction141();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 142:
                    {
                        ArrayList list = reduceProduction142();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 143:
                    {
                        ArrayList list = reduceProduction143();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 144:
                    {
                        ArrayList list = reduceProduction144();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 145:
                    {
                        ArrayList list = reduceProduction145();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 146:
                    {
                        ArrayList list = reduceProduction146();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 147:
                    {
                        ArrayList list = reduceProduction147();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 148:
                    {
                        ArrayList list = reduceProduction148();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 149:
                    {
                        ArrayList list = reduceProduction149();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 150:
                    {
                        ArrayList list = reduceProduction150();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 151:
                    {
                        ArrayList list = reduceProduction151();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 152:
                    {
                        ArrayList list = reduceProduction152();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 153:
                    {
                        ArrayList list = reduceProduction153();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 154:
                    {
                        ArrayList list = reduceProduction154();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 155:
                    {
                        ArrayList list = reduceProduction155();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 156:
                    {
                        ArrayList list = reduceProduction156();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 157:
                    {
                        ArrayList list = reduceProduction157();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 158:
                    {
                        ArrayList list = reduceProduction158();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 159:
                    {
                        ArrayList list = reduceProduction159();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 160:
                    {
                        ArrayList list = reduceProduction160();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 161:
                    {
                        ArrayList list = reduceProduction161();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 162:
                    {
                        ArrayList list = reduceProduction162();
                        pushState(gotoState(27), list);
                    }
                    break;
                case 163:
                    {
                        ArrayList list = reduceProduction163();
                        pushState(gotoState(27), list);
                    }
                    break;
                case 164:
                    {
                        ArrayList list = reduceProduction164();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 165:
                    {
                        ArrayList list = reduceProduction165();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 166:
                    {
                        ArrayList list = reduceProduction166();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 167:
                    {
                        ArrayList list = reduceProduction167();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 168:
                    {
                        ArrayList list = reduceProduction168();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 169:
                    {
                        ArrayList list = reduceProduction169();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 170:
                    {
                        ArrayList list = reduceProduction170();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 171:
                    {
                        ArrayList list = reduceProduction171();
                        pushState(gotoState(29), list);
                    }
                    break;
                case 172:
                    {
                        ArrayList list = reduceProduction172();
                        pushState(gotoState(30), list);
                    }
                    break;
                case 173:
                    {
                        ArrayList list = reduceProduction173();
                        pushState(gotoState(30), list);
                    }
                    break;
                case 174:
                    {
                        ArrayList list = reduceProduction174();
                        pushState(gotoState(31), list);
                    }
                    break;
                case 175:
                    {
                        ArrayList list = reduceProduction175();
                        pushState(gotoState(31), list);
                    }
                    break;
                case 176:
                    {
                        ArrayList list = reduceProduction176();
                        pushState(gotoState(32), list);
                    }
                    break;
                case 177:
                    {
                        ArrayList list = reduceProduction177();
                        pushState(gotoState(32), list);
                    }
                    break;
                case 178:
                    {
                        ArrayList list = reduceProduction178();
                        pushState(gotoState(32), list);
                    }
                    break;
                case 179:
                    {
                        ArrayList list = reduceProduction179();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 180:
                    {
                        ArrayList list = reduceProduction180();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 181:
                    {
                        ArrayList list = reduceProduction181();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 182:
                    {
                        ArrayList list = reduceProduction182();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 183:
                    {
                        ArrayList list = reduceProduction183();
                        pushState(gotoState(34), list);
                    }
                    break;
                case 184:
                    {
                        ArrayList list = reduceProduction184();
                        pushState(gotoState(34), list);
                    }
                    break;
                case 185:
                    {
                        ArrayList list = reduceProduction185();
                        pushState(gotoState(34), list);
                    }
                    break;
                case 186:
                    {
                        ArrayList list = reduceProduction186();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 187:
                    {
                        ArrayList list = reduceProduction187();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 188:
                    {
                        ArrayList list = reduceProduction188();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 189:
                    {
                        ArrayList list = reduceProduction189();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 190:
                    {
                        ArrayList list = reduceProduction190();
                        pushState(gotoState(36), list);
                    }
                    break;
                case 191:
                    {
                        ArrayList list = reduceProduction191();
                        pushState(gotoState(36), list);
                    }
                    break;
                case 192:
                    {
                        ArrayList list = reduceProduction192();
                        pushState(gotoState(37), list);
                    }
                    break;
                case 193:
                    {
                        ArrayList list = reduceProduction193();
                        pushState(gotoState(37), list);
                    }
                    break;
                case 194:
                    {
                        ArrayList list = reduceProduction194();
                        pushState(gotoState(38), list);
                    }
                    break;
                case 195:
                    {
                        ArrayList list = reduceProduction195();
                        pushState(gotoState(38), list);
                    }
                    break;
                }
                break;
            }
        }
    }
}
