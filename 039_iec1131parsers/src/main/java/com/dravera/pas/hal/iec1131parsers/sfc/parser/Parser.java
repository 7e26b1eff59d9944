package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConvergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivergentSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpIdable;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASfcActionCallIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.sfc.lexer.LexerException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class Parser
{
    public final Analysis analysis = new AnalysisAdapter();

    protected ArrayList elements;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;
    final ListIterator stateIterator = new LinkedList().listIterator();

    private int startIndex;
    private int endIndex;

    private Token currentToken;

    private final TokenIndex gotoTokenIndex = new TokenIndex();
    private final int[] gotoArray = new int[2];
    static final int KIND_0 = 0;
    static final int KIND_1 = 1;
    static final int KIND_2 = 2;
    static final int KIND_3 = 3;
    private boolean sawNonRetainFlag = false;
    private boolean debugEnabled = false;
    private ArrayList<AComment> comments = new ArrayList<AComment>();
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();
    private PilzNon1131TokenGetterLD ldTokenGetter=new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter=new PilzNon1131TokenGetterSFC();
    private ParserType parserType=ParserType.SFC;
    private Token previousToken=null;

    public Parser(final Lexer lexer)
    {
        this.lexer = lexer;
    }

    public Parser()
    {
    }

    public ParserType getParserType() {
    	return parserType;
    }

    protected void setLexer(final Lexer lexer)
    {
        this.lexer = lexer;
    }

    protected void setReader(final PushbackReader in)
    {
        lexer.setReader(in);
    }

    protected void reset() throws ParserException, LexerException, IOException
    {
        currentToken = null;
        elements = null;
        resetStateIterator();
        // State 0 is pushed as the start state with no node list, so the stack is never empty
        // while parsing.
        pushState(0, null);
        this.lexer.emptyRead(); 
        previousToken = null;
    }

    void pushState(final int state, final ArrayList elements) throws ParserException, LexerException, IOException
    {
        this.elements = elements; 
        // State objects are reused in place when the cursor is below the end, so popped entries
        // are overwritten rather than reallocated.
        if(!this.stateIterator.hasNext())
        {
            this.stateIterator.add(new State(state, this.elements));
            return;
        }
        final State s = (State) this.stateIterator.next();
        s.index = state;
        s.items = this.elements;
    }

    
    public int getGoto(final int s, final int nt)
    {
        int l = 0;
        int h = Parser.gotoTable[nt].length - 1;
        // Entry 0 of each nonterminal's row supplies the default target state, returned when state
        // s has no explicit entry. Entries must be sorted by source state for the binary search.
        int	ret = Parser.gotoTable[nt][0][1];

        // binary search
        while(l <= h)
        {
            // Example: l = 0, h = 6 gives m = 3, so the probe starts at the middle entry.
            final int m = (l + h) / 2;
            if(s < Parser.gotoTable[nt][m][0])
            {
                h = m - 1;
            }
            else if(s > Parser.gotoTable[nt][m][0])
            {
                l = m + 1;
            }
            else
            {
                ret = Parser.gotoTable[nt][m][1];
                break;
            }
        }
        return ret;
    }

    private int gotoState(final int nt)
    {
        return getGoto(currentState(), nt);
    }

    private int currentState()
    {
        // previous() then next() reads the top of the stack and leaves the cursor after it, so the
        // next pushState overwrites or appends above the top.
        State s = (State) this.stateIterator.previous();
        this.stateIterator.next();
        return s.index;
    }

    private ArrayList currentValues()
    {
        // Unlike currentState, this leaves the cursor moved back one element, which pops the top
        // state; the next pushState then reuses that slot.
        return ((State) this.stateIterator.previous()).items;
    }

    int tokenIndex(final Switchable s)
    {
        // The -1 remains if the switchable does not set an index, letting callers tell that no
        // token case matched.
        this.gotoTokenIndex.tokenCode = -1;
        s.apply(gotoTokenIndex);
        return this.gotoTokenIndex.tokenCode;
    }

    public int[] getAction(int s, final int tok)
    {
        // Row 0 of each state holds the default action, used when the token is not listed; the
        // search therefore starts at index 1. Rows 1 onward must be sorted by token code for the
        // binary search.
        this.gotoArray[0] = Parser.actionTable[s][0][1];
        this.gotoArray[1] = Parser.actionTable[s][0][2];
        int l = 1;
        int h = Parser.actionTable[s].length - 1;

        while(l <= h)
        {
            final int i = (l + h) / 2;
            if(tok < Parser.actionTable[s][i][0])
            {
                h = i - 1;
            }
            else if(tok > Parser.actionTable[s][i][0])
            {
                l = i + 1;
            }
            else
            {
                this.gotoArray[0] = Parser.actionTable[s][i][1];
                this.gotoArray[1] = Parser.actionTable[s][i][2];
                break;
            }
        }
        // The same array is reused on every call, so the result is overwritten by the next lookup;
        // copy the two values before calling again if both are needed.
        return this.gotoArray;
    }

    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] names;
    static int[] entryStates;

    // Loads the parse tables and the error recovery data from "parser.dat".
    static
    {
        try
        {
        	 DataInputStream s = new DataInputStream(
	                            new BufferedInputStream(Parser.class.getResourceAsStream("parser.dat")));
	             
            // The file is read strictly in this order: action table, goto table, names, entry
            // states, token sets, recovery declarations, then the goto map. Each block is prefixed
            // by an int count; changing the order breaks loading.
            int length = s.readInt();
            actionTable = new int[length][][];
            for(int i = 0; i < actionTable.length; i++)
            {
                length = s.readInt();
                // Each action entry has three ints: token code, then the two action values copied
                // by getAction.
                actionTable[i] = new int[length][3];
                for(int j = 0; j < actionTable[i].length; j++)
                {
                    for(int k = 0; k < 3; k++)
                    {
                        actionTable[i][j][k] = s.readInt();
                    }
                }
            }
            length = s.readInt();
            gotoTable = new int[length][][];
            for(int i = 0; i < gotoTable.length; i++)
            {
                length = s.readInt();
                // Each goto entry is a pair: source state and target state.
                gotoTable[i] = new int[length][2];
                for(int j = 0; j < gotoTable[i].length; j++)
                {
                    for(int k = 0; k < 2; k++)
                    {
                        gotoTable[i][j][k] = s.readInt();
                    }
                }
            }
            length = s.readInt();
            names = new String[length];
            for(int i = 0; i < names.length; i++)
            {
                length = s.readInt();
                final StringBuffer buffer = new StringBuffer();
                for(int j = 0; j < length; j++)
                {
                    buffer.append(s.readChar());
                }
                names[i] = buffer.toString();
            }

            length = s.readInt();
            entryStates = new int[length];
            for(int i = 0; i < entryStates.length; i++)
            {
                entryStates[i] = s.readInt();
            }

            readTokenSets(s);
            
            length = s.readInt();
            // A count of zero or less adds no recovery declarations.
            if(length>0) {
            for(int i = 0; i < length; i++)
            {
                int length1 = s.readInt();
                final StringBuffer buffer = new StringBuffer();
                for(int j = 0; j < length1; j++)
                {
                    buffer.append(s.readChar());
                }
                int v1= s.readInt();
                
                length1 = s.readInt();
                int[] first_set = new int[length1];
                for(int j = 0; j < length1; j++)
                {
                	first_set[j]=s.readInt();
                }
                
                length1 = s.readInt();
                int[] follow_set = new int[length1];
                for(int j = 0; j < length1; j++)
                {
                	follow_set[j]=s.readInt();
                }
                
                int v2= s.readInt();
                int v3= s.readInt();
                
                ErrorRecovery.addRecoveryDeclaration(buffer.toString(), v1, first_set, follow_set, v2, v3);
            }
            }
            length = s.readInt();
            // The recovery goto map is set only when at least one pair is present.
            if(length>0) {
            	int[][] gotoMap=new int[length][];
            for(int i = 0; i < length; i++) {
            	gotoMap[i]=new int[2];
            	gotoMap[i][0]=s.readInt();
            	gotoMap[i][1]=s.readInt();
            }
            	ErrorRecovery.setGotoMap(gotoMap);
            }
            s.close();
            
        }
        catch(Exception e)
        {
            // Any failure, including a missing resource or a short read, aborts class
            // initialization, so no Parser can be created.
            throw new RuntimeException("The file \"parser.dat\" is either missing or corrupted.");
        }
    }

    public Start parse()
        throws ParserException, LexerException, IOException
    {
    	reset();
    	errorRecovery.reset();
        comments.clear();
        pragmas.clear();
        // The stack starts with state 0 and no value. Every reduction that pops back to the bottom
        // relies on this entry being present.
        pushState(0, null);
        for(;;)
        {
            while(tokenIndex(lexer.peek()) < 0){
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
            int index = tokenIndex(lexer.peek());
            getAction(currentState(), index);
           
            
            switch(gotoArray[0])
            {
            case KIND_2:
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
                    
                    reset();
                    return nStart;
                }
            case KIND_3:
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
            		previousToken = TokenFactory.createToken(tokenIndex(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
            		lexer.next();
            		list.add(previousToken);
	            	// The action for the synthesized identifier is pushed as a shift target
	            	// without checking gotoArray[0]. This assumes the current state accepts an
	            	// identifier at this point.
	            	getAction(currentState(),tokenIndex(previousToken));
	            	pushState(gotoArray[1], list);
	            	break;
            	} else if (parserType.equals(ParserType.LD) && previousToken != null
            			&& !ldTokenGetter.isTokenInList(previousToken.getText())){
            		if ((ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(previousToken instanceof TTkIdentifier)) ||
            			(ldTokenGetter.isTokenInList(previousToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))) {
            			//produce a new identifier for the operator
	            		errorRecovery.flushFirstError();
	            		ArrayList list = new ArrayList();
	            		previousToken = TokenFactory.createToken(tokenIndex(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
	            		lexer.next();
	            		list.add(previousToken);
		            	getAction(currentState(),tokenIndex(previousToken));
		            	pushState(gotoArray[1], list);
		            	break;
            		}
            	} else if(parserType.equals(ParserType.SFC) && previousToken != null
            			&& !sfcTokenGetter.isTokenInList(previousToken.getText())){
        			if ((sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(previousToken instanceof TTkIdentifier)) ||
            			 (sfcTokenGetter.isTokenInList(previousToken.getText()) && !(lexer.peek() instanceof TTkIdentifier))	){
            			//produce a new identifier for the operator
	            		errorRecovery.flushFirstError();
	            		ArrayList list = new ArrayList();
	            		previousToken = TokenFactory.createToken(tokenIndex(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
	            		lexer.next();
	            		list.add(previousToken);
		            	getAction(currentState(),tokenIndex(previousToken));
		            	pushState(gotoArray[1], list);
		            	break;
            		}
            	}
        
            		// This is reached when no operator-to-identifier rewrite applied. When the LD
            		// or SFC test fails, control falls through to here from inside the if chain.
            		// Recovery gets the failing token, the previous token, its position and the
            		// action argument.
            		Start gotoParse = errorRecovery.recover(currentToken,previousToken,lexer, endIndex, startIndex, gotoArray[1]);
            	
            		if(gotoParse != null) {
            			gotoParse.setCommentList(comments);
            			gotoParse.setPragmaList(pragmas);
            			return gotoParse;
            		}
                    break;
            case KIND_0:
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
                pushState(gotoArray[1], list);
                }
                break;
            // Every reduction first flushes the pending first error, the same as a shift does. Any
            // successful step confirms that parsing has resynchronised.
            case KIND_1:
            	errorRecovery.flushFirstError();
                // Each case pops the production's right-hand side inside its build method, then
                // pushes the goto state for the production's left-hand nonterminal. The number
                // passed to gotoState picks that nonterminal's column, so productions with the
                // same left side share one number. For example, productions 1 to 3 all use 1, and
                // 4 and 5 both use 2.
                switch(gotoArray[1])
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
                        ArrayList list = createQualifiedRealOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 43:
                    {
                        ArrayList list = createRealOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 44:
                    {
                        ArrayList list = createRealOperandWithPosition();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 45:
                    {
                        ArrayList list = createNegativeRealOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 46:
                    {
                        ArrayList list = createQualifiedFixedOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 47:
                    {
                        ArrayList list = buildSignedFixedOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 48:
                    {
                        ArrayList list = buildTimeConstantOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 49:
                    {
                        ArrayList list = buildEnumeratedOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 50:
                    {
                        ArrayList list = buildVariableOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 51:
                    {
                        ArrayList list = wrapVariableReferenceOperand();
                        pushState(gotoState(8), list);
                    }
                    break;
                case 52:
                    {
                        ArrayList list = buildBoolLiteral();
                        pushState(gotoState(9), list);
                    }
                    break;
                case 53:
                    {
                        ArrayList list = buildTrueLiteral();
                        pushState(gotoState(9), list);
                    }
                    break;
                case 54:
                    {
                        ArrayList list = buildFalseLiteral();
                        pushState(gotoState(9), list);
                    }
                    break;
                case 55:
                    {
                        ArrayList list = buildDurationLiteral();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 56:
                    {
                        ArrayList list = buildTimeOfDayLiteral();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 57:
                    {
                        ArrayList list = buildDateLiteral();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 58:
                    {
                        ArrayList list = buildDateAndTimeLiteral();
                        pushState(gotoState(10), list);
                    }
                    break;
                case 59:
                    {
                        ArrayList list = buildTypeReference();
                        pushState(gotoState(11), list);
                    }
                    break;
                case 60:
                    {
                        ArrayList list = passVariableReference();
                        pushState(gotoState(12), list);
                    }
                    break;
                case 61:
                    {
                        ArrayList list = forwardVariableReference();
                        pushState(gotoState(12), list);
                    }
                    break;
                case 62:
                    {
                        ArrayList list = buildArrayVariableReference();
                        pushState(gotoState(13), list);
                    }
                    break;
                case 63:
                    {
                        ArrayList list = buildArrayReferenceFromVariable();
                        pushState(gotoState(13), list);
                    }
                    break;
                case 64:
                    {
                        ArrayList list = buildSubscripts();
                        pushState(gotoState(14), list);
                    }
                    break;
                case 65:
                    {
                        ArrayList list = buildExpressionList();
                        pushState(gotoState(15), list);
                    }
                    break;
                case 66:
                    {
                        ArrayList list = prependExpression();
                        pushState(gotoState(15), list);
                    }
                    break;
                case 67:
                    {
                        ArrayList list = buildIdentifierSubReference();
                        pushState(gotoState(16), list);
                    }
                    break;
                case 68:
                    {
                        ArrayList list = buildSubVariableReference();
                        pushState(gotoState(16), list);
                    }
                    break;
                case 69:
                    {
                        ArrayList list = passExpression();
                        pushState(gotoState(17), list);
                    }
                    break;
                case 70:
                    {
                        ArrayList list = forwardExpression();
                        pushState(gotoState(18), list);
                    }
                    break;
                case 71:
                    {
                        ArrayList list = buildOrExpression();
                        pushState(gotoState(18), list);
                    }
                    break;
                case 72:
                    {
                        ArrayList list = forwardOperand();
                        pushState(gotoState(19), list);
                    }
                    break;
                case 73:
                    {
                        ArrayList list = buildXorExpression();
                        pushState(gotoState(19), list);
                    }
                    break;
                case 74:
                    {
                        ArrayList list = forwardTerm();
                        pushState(gotoState(20), list);
                    }
                    break;
                case 75:
                    {
                        ArrayList list = buildAndExpression();
                        pushState(gotoState(20), list);
                    }
                    break;
                case 76:
                    {
                        ArrayList list = forwardFactor();
                        pushState(gotoState(21), list);
                    }
                    break;
                case 77:
                    {
                        ArrayList list = buildNotEqExpression();
                        pushState(gotoState(21), list);
                    }
                    break;
                case 78:
                    {
                        ArrayList list = buildEqExpression();
                        pushState(gotoState(21), list);
                    }
                    break;
                case 79:
                    {
                        ArrayList list = forwardComparand();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 80:
                    {
                        ArrayList list = buildLessThanExpression();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 81:
                    {
                        ArrayList list = buildLessEqualExpression();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 82:
                    {
                        ArrayList list = buildGreaterEqualExpression();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 83:
                    {
                        ArrayList list = buildGreaterThanExpression();
                        pushState(gotoState(22), list);
                    }
                    break;
                case 84:
                    {
                        ArrayList list = forwardPrimary();
                        pushState(gotoState(23), list);
                    }
                    break;
                case 85:
                    {
                        ArrayList list = reduceMinusExpression();
                        pushState(gotoState(23), list);
                    }
                    break;
                case 86:
                    {
                        ArrayList list = reducePlusExpression();
                        pushState(gotoState(23), list);
                    }
                    break;
                case 87:
                    {
                        ArrayList list = passThroughExpression();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 88:
                    {
                        ArrayList list = reduceDivExpression();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 89:
                    {
                        ArrayList list = reduceModExpression();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 90:
                    {
                        ArrayList list = reduceMulExpression();
                        pushState(gotoState(24), list);
                    }
                    break;
                case 91:
                    {
                        ArrayList list = reduceParenthesizedExpression();
                        pushState(gotoState(25), list);
                    }
                    break;
                case 92:
                    {
                        ArrayList list = reducePowerExpression();
                        pushState(gotoState(25), list);
                    }
                    break;
                case 93:
                    {
                        ArrayList list = reduceBooleanConstant();
                        // Productions 93 to 161 all reduce to one nonterminal in column 26. Any
                        // production added to this group needs its number to stay in step with
                        // actionTable.
                        pushState(gotoState(26), list);
                    }
                    break;
                case 94:
                    {
                        ArrayList list = reduceStringConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 95:
                    {
                        ArrayList list = reduceSignedIntegerConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 96:
                    {
                        ArrayList list = reduceIntegerConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 97:
                    {
                        ArrayList list = reduceQualifiedSignedIntegerConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 98:
                    {
                        ArrayList list = reduceBinaryIntegerConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 99:
                    {
                        ArrayList list = reduceQualifiedBinaryIntegerConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 100:
                    {
                        ArrayList list = createOctalConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 101:
                    {
                        ArrayList list = createQualifiedOctalConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 102:
                    {
                        ArrayList list = createHexConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 103:
                    {
                        ArrayList list = createQualifiedHexConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 104:
                    {
                        ArrayList list = createQualifiedRealConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 105:
                    {
                        ArrayList list = createRealConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 106:
                    {
                        ArrayList list = createPositionedRealConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 107:
                    {
                        ArrayList list = createFixedConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 108:
                    {
                        ArrayList list = createTimeConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 109:
                    {
                        ArrayList list = createEnumeratedValueExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 110:
                    {
                        ArrayList list = createVariableExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 111:
                    {
                        ArrayList list = buildVariableExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 112:
                    {
                        ArrayList list = reduceExpressionPosition();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 113:
                    {
                        ArrayList list = buildFunctionCallExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 114:
                    {
                        ArrayList list = buildNegatedBooleanExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 115:
                    {
                        ArrayList list = buildNegatedStringExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 116:
                    {
                        ArrayList list = buildNegatedIntegerExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 117:
                    {
                        ArrayList list = buildNegatedSignedIntegerExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 118:
                    {
                        ArrayList list = buildNegatedIntegerTokenExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 119:
                    {
                        ArrayList list = buildNegatedQualifiedIntegerExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 120:
                    {
                        ArrayList list = buildNegatedBinaryIntegerExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 121:
                    {
                        ArrayList list = createNegatedQualifiedRealLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 122:
                    {
                        ArrayList list = createNegatedRealLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 123:
                    {
                        ArrayList list = createNegatedRealLiteralWithPosition();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 124:
                    {
                        ArrayList list = createNegatedHexLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 125:
                    {
                        ArrayList list = createNegatedQualifiedHexLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 126:
                    {
                        ArrayList list = createNegatedOctalLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 127:
                    {
                        ArrayList list = createNegatedQualifiedOctalLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 128:
                    {
                        ArrayList list = createNegatedBinaryLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 129:
                    {
                        ArrayList list = negatedRealExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 130:
                    {
                        ArrayList list = negatedFixedExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 131:
                    {
                        ArrayList list = negatedSignedFixedExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 132:
                    {
                        ArrayList list = negatedTimeExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 133:
                    {
                        ArrayList list = negatedEnumeratedValueExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 134:
                    {
                        ArrayList list = negatedIdentifierVariableExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 135:
                    {
                        ArrayList list = negatedVariableReferenceExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 136:
                    {
                        ArrayList list = negatedExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 137:
                    {
                        ArrayList list = negatedFunctionCallExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 138:
                    {
                        ArrayList list = notBooleanConstantExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 139:
                    {
                        ArrayList list = buildNotStringConstant();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 140:
                    {
                        ArrayList list = buildNotIntegerLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 141:
                    {
                        ArrayList list = buildNotNegativeIntegerLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 142:
                    {
                        ArrayList list = buildNotIntegerLiteralAtRight();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 143:
                    {
                        ArrayList list = buildNotQualifiedSignedInteger();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 144:
                    {
                        ArrayList list = buildNotBinaryLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 145:
                    {
                        ArrayList list = buildNotQualifiedBinaryLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 146:
                    {
                        ArrayList list = buildNotOctalLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 147:
                    {
                        ArrayList list = buildNotQualifiedOctalLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 148:
                    {
                        ArrayList list = notHexLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 149:
                    {
                        ArrayList list = notQualifiedHexLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 150:
                    {
                        ArrayList list = notQualifiedRealLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 151:
                    {
                        ArrayList list = notRealLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 152:
                    {
                        ArrayList list = notRealLiteralFromThird();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 153:
                    {
                        ArrayList list = notNegativeRealLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 154:
                    {
                        ArrayList list = notFixedLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 155:
                    {
                        ArrayList list = notNegativeFixedLiteral();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 156:
                    {
                        ArrayList list = createNotTimeConstantExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 157:
                    {
                        ArrayList list = createNotEnumeratedValueExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 158:
                    {
                        ArrayList list = createNotVariableIdentifierExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 159:
                    {
                        ArrayList list = createNotVariableReferenceExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 160:
                    {
                        ArrayList list = createNotExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 161:
                    {
                        ArrayList list = createNotFunctionExpression();
                        pushState(gotoState(26), list);
                    }
                    break;
                case 162:
                    {
                        ArrayList list = createParamAssignmentList();
                        pushState(gotoState(27), list);
                    }
                    break;
                case 163:
                    {
                        ArrayList list = appendParamAssignment();
                        pushState(gotoState(27), list);
                    }
                    break;
                case 164:
                    {
                        ArrayList list = createEmptyParamAssignmentList();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 165:
                    {
                        ArrayList list = createExpressionParamAssignment();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 166:
                    {
                        ArrayList list = createInputParamAssignment();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 167:
                    {
                        ArrayList list = createOutputParamAssignment();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 168:
                    {
                        ArrayList list = createOutputParamAssignmentFromReference();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 169:
                    {
                        ArrayList list = createInvertedOutputParamAssignment();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 170:
                    {
                        ArrayList list = buildInvertedOutputAssignment();
                        pushState(gotoState(28), list);
                    }
                    break;
                case 171:
                    {
                        ArrayList list = buildStructElemRef();
                        pushState(gotoState(29), list);
                    }
                    break;
                case 172:
                    {
                        ArrayList list = buildNodeReference();
                        pushState(gotoState(30), list);
                    }
                    break;
                case 173:
                    {
                        ArrayList list = buildQualifiedNodeReference();
                        pushState(gotoState(30), list);
                    }
                    break;
                case 174:
                    {
                        ArrayList list = buildNodeReferenceList();
                        pushState(gotoState(31), list);
                    }
                    break;
                case 175:
                    {
                        ArrayList list = mergeNodeReferenceList();
                        pushState(gotoState(31), list);
                    }
                    break;
                case 176:
                    {
                        ArrayList list = buildEmptyInput();
                        pushState(gotoState(32), list);
                    }
                    break;
                case 177:
                    {
                        ArrayList list = buildInputList();
                        pushState(gotoState(32), list);
                    }
                    break;
                case 178:
                    {
                        ArrayList list = collectInputList();
                        pushState(gotoState(32), list);
                    }
                    break;
                case 179:
                    {
                        ArrayList list = buildCallInput();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 180:
                    {
                        ArrayList list = buildCallInputListWithArgs();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 181:
                    {
                        ArrayList list = buildCallInputListMerged();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 182:
                    {
                        ArrayList list = buildCallInputListWithLists();
                        pushState(gotoState(33), list);
                    }
                    break;
                case 183:
                    {
                        ArrayList list = buildEmptyOutput();
                        pushState(gotoState(34), list);
                    }
                    break;
                case 184:
                    {
                        ArrayList list = buildOutputList();
                        pushState(gotoState(34), list);
                    }
                    break;
                case 185:
                    {
                        ArrayList list = collectOutputList();
                        pushState(gotoState(34), list);
                    }
                    break;
                case 186:
                    {
                        ArrayList list = reduceCallOutput();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 187:
                    {
                        ArrayList list = reduceCallOutputOptional();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 188:
                    {
                        ArrayList list = reduceCallOutputChain();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 189:
                    {
                        ArrayList list = reduceCallOutputPair();
                        pushState(gotoState(35), list);
                    }
                    break;
                case 190:
                    {
                        ArrayList list = reduceSingleNode();
                        pushState(gotoState(36), list);
                    }
                    break;
                case 191:
                    {
                        ArrayList list = reduceNodeSequence();
                        pushState(gotoState(36), list);
                    }
                    break;
                case 192:
                    {
                        ArrayList list = reduceSingleAction();
                        pushState(gotoState(37), list);
                    }
                    break;
                case 193:
                    {
                        ArrayList list = reduceActionSequence();
                        pushState(gotoState(37), list);
                    }
                    break;
                case 194:
                    {
                        ArrayList list = reduceLinkedList();
                        pushState(gotoState(38), list);
                    }
                    break;
                case 195:
                    {
                        ArrayList list = reduceMergeLists();
                        pushState(gotoState(38), list);
                    }
                    break;
                }
                break;
            }
        }
    }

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

	/**
	 * Builds one step node from the symbols of a reduced production and returns it as the only
	 * element of a new list. The order of the currentValues() calls decides which symbol each
	 * variable receives, so dropping or reordering a call shifts every later variable.
	 */
	ArrayList buildStepNodeTargetFirst()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();
		LinkedList actionList3 = null;

		// The casts assume this production shape; a different token type in any slot throws
		// ClassCastException.
		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) aTkIdentifier.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		// The jump target takes its full span from the identifier token.
		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) label.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		// The label starts where the jump target starts and ends at the label identifier, so it
		// covers both.
		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		LinkedList actionL1 = null;
		// Each element read from the value lists is either null or a LinkedList. A null action
		// list leaves that slot of the step node null.
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, null, actionL1, actionL3, actionList3);

		// Start position defaults to the step identifier and may be overridden below.
		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionList3 != null && actionList3.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionList3.get(actionList3.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionList3.get(actionList3.size()-1)).getLineEnd());
		}

		// Here text4 and text hold either a list or a single TextNode. Only a TextNode supplies a
		// position; a list leaves the current start or end unchanged.
		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		// The end is set after any end taken from the action list, so a TextNode in text wins over
		// it.
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}

	/**
	 * Same as buildStepNodeWithCondition's siblings, but there is no jump target, and the label
	 * slot holds a TTkTrue that becomes the step's condition.
	 */
	ArrayList buildStepNodeWithCondition()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();
		LinkedList actionList3 = null;

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		// With no jump target token, the label's start comes from whatever an empty AJumpTarget
		// reports.
		AJumpTarget JumpTarget= new AJumpTarget(null);

		// In this production the label identifier is in the slot named aTkIdentifier and the
		// TTkTrue is in the slot named label; the names do not match the contents.
		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		TTkTrue TTkTrueStep = (TTkTrue) label.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionList3);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionList3 != null && actionList3.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionList3.get(actionList3.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionList3.get(actionList3.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;

	}

	/**
	 * Variant with a jump target and a TTkTrue condition. It reads one value more than the two
	 * productions above, so every slot after aTkIdentifier is one call further on.
	 */
	ArrayList buildStepNodeWithConditionAndTarget()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		ArrayList condition = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();
		LinkedList actionList3 = null;

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		// The jump target identifier is in the slot named condition here.
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) condition.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		TTkTrue TTkTrueStep = (TTkTrue) label.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionList3);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionList3 != null && actionList3.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionList3.get(actionList3.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionList3.get(actionList3.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;

	}

	/**
	 * Variant without jump target or condition that reads three action lists. The first list comes
	 * from label, the second from text2 and the third from text.
	 */
	ArrayList buildPlainStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		AJumpTarget JumpTarget= new AJumpTarget(null);

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		LinkedList actionL1 = null;
		// The slot named label holds the first action list in this production, not a label token.
		LinkedList actionL2 = (LinkedList) label.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text2.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}
		LinkedList actionL5 = null;
		// text is read twice: here as a list and below through the instanceof check. The cast only
		// works when the element is null or a LinkedList. When it is a LinkedList, the
		// end-position override below is skipped.
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}

		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, null, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		// The end defaults to the last element of the third action list. That element must be a
		// TextNode.
		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}

	/**
	 * Like buildPlainStepNode, but with a jump target taken from the condition slot and the label
	 * taken from aTkIdentifier.
	 */
	ArrayList buildTargetStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		ArrayList condition = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) condition.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) aTkIdentifier.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) label.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text2.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}

		LinkedList actionL5 = null;
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}


		// No condition token is passed, although this production carries a jump target.
		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, null, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;

	}

	/**
	 * Variant with a TTkTrue condition and no jump target. The label identifier comes from the
	 * slot named condition, and the TTkTrue comes from aTkIdentifier.
	 */
	ArrayList buildConditionStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		ArrayList aTkIdentifier = currentValues();
		ArrayList condition = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		AJumpTarget JumpTarget= new AJumpTarget(null);

		// The label is read from condition, not from aTkIdentifier as in the other no-target
		// variants.
		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) condition.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		// The condition token sits in the slot named aTkIdentifier in this production.
		TTkTrue TTkTrueStep = (TTkTrue) aTkIdentifier.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) label.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text2.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}

		LinkedList actionL5 = null;
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}

		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}

	/**
	 * Variant with jump target, label, TTkTrue condition and three action lists. The two unused
	 * values sit at different offsets than in the other builders, so the slot order must not be
	 * copied from them.
	 */
	ArrayList buildConditionTargetStepNode()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList text = currentValues();
		// value not used by this production
		currentValues();
		ArrayList text1 = currentValues();
		ArrayList text2 = currentValues();
		ArrayList label = currentValues();
		// In this production condition holds the label identifier and aTkIdentifier holds the jump
		// target.
		ArrayList condition = currentValues();
		ArrayList aTkIdentifier = currentValues();
		// value not used by this production
		currentValues();
		ArrayList step = currentValues();
		ArrayList text4 = currentValues();

		TTkIdentifier TTkIdentifierStep = (TTkIdentifier) step.get(0);
		TTkIdentifier TTkIdentifierJumpTarget = (TTkIdentifier) aTkIdentifier.get(0);
		AJumpTarget JumpTarget = new AJumpTarget(TTkIdentifierJumpTarget);

		JumpTarget.setPos(TTkIdentifierJumpTarget.getPos());
		JumpTarget.setLine(TTkIdentifierJumpTarget.getLine());
		JumpTarget.setPosEnd(TTkIdentifierJumpTarget.getPosEnd());
		JumpTarget.setLineEnd(TTkIdentifierJumpTarget.getLineEnd());

		TTkIdentifier TTkIdentifierLabel = (TTkIdentifier) condition.get(0);
		ALabelIdable LabelIdable = new ALabelIdable(JumpTarget, null, TTkIdentifierLabel);

		LabelIdable.setPos(JumpTarget.getPos());
		LabelIdable.setLine(JumpTarget.getLine());
		LabelIdable.setPosEnd(TTkIdentifierLabel.getPosEnd());
		LabelIdable.setLineEnd(TTkIdentifierLabel.getLineEnd());

		// The TTkTrue condition is taken from the slot named label.
		TTkTrue TTkTrueStep = (TTkTrue) label.get(0);

		LinkedList actionL1 = null;
		LinkedList actionL2 = (LinkedList) text2.get(0);
		if (actionL2 != null)
		{
			if (actionL1 == null) actionL1 = actionL2;
			else actionL1.addAll(actionL2);
		}

		LinkedList actionL3 = null;
		LinkedList actionL4 = (LinkedList) text1.get(0);
		if (actionL4 != null)
		{
			if (actionL3 == null) actionL3 = actionL4;
			else actionL3.addAll(actionL4);
		}

		LinkedList actionL5 = null;
		LinkedList actionL6 = (LinkedList) text.get(0);
		if (actionL6 != null)
		{
			if (actionL5 == null) actionL5 = actionL6;
			else actionL5.addAll(actionL6);
		}

		PSfcNode stepNode = new AStepSfcNode(TTkIdentifierStep, LabelIdable, TTkTrueStep, actionL1, actionL3, actionL5);

		stepNode.setPos(TTkIdentifierStep.getPos());
		stepNode.setLine(TTkIdentifierStep.getLine());

		// If the third action list is null or empty, the end stays unset unless text supplies a
		// TextNode.
		if(actionL5 != null && actionL5.size() > 0)
		{
			stepNode.setPosEnd(((TextNode) actionL5.get(actionL5.size()-1)).getPosEnd());
			stepNode.setLineEnd(((TextNode) actionL5.get(actionL5.size()-1)).getLineEnd());
		}

		if (!(text4.get(0) instanceof LinkedList))
		{
			stepNode.setPos(((TextNode) text4.get(0)).getPos());
			stepNode.setLine(((TextNode) text4.get(0)).getLine());
		}
		if (!(text.get(0) instanceof LinkedList))
		{
			stepNode.setPosEnd(((TextNode) text.get(0)).getPosEnd());
			stepNode.setLineEnd(((TextNode) text.get(0)).getLineEnd());
		}
		nodeList.add(stepNode);
		return nodeList;
	}


    /*******************************************************************************
     * SFC Extensions Methods
     *******************************************************************************/

    /**
     * Creates a new AJumpSfcNode instance with an empty label reference in the
     * jump
     *
     * @return ArrayList holding the new Sfc Node.
     */
    ArrayList createJumpNodeWithLabel()
    {
        // Each currentValues() call takes the next reduced symbol, so p1 is the last symbol of the
        // production and higher numbers are earlier ones; the order of these calls must not
        // change.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        // This value must still be taken even though it is not used, otherwise p6 and p7 would
        // read the wrong symbols.
        currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ati0 = (TTkIdentifier) p6.get(0);
        // The label reference has no identifier here, so it is built with null and keeps no
        // position of its own; the idable below copies that empty position.
        ALabelRef aClass = new ALabelRef(null);
        TTkIdentifier ati2 = (TTkIdentifier) p4.get(0);
        ALabelRefIdable tmp4 = new ALabelRefIdable(aClass, ati2, null);
        tmp4.setPos(aClass.getPos());
        tmp4.setLine(aClass.getLine());
        tmp4.setPosEnd(aClass.getPosEnd());
        tmp4.setLineEnd(aClass.getLineEnd());
        LinkedList l2 = null;
        LinkedList l3 = (LinkedList) p3.get(0);
        if (l3 != null)
        {
            // l2 always starts as null, so this branch only adopts the list from p3 and never
            // appends to another one.
            if (l2 == null)
            {
                l2 = l3;
            } else
            {
                l2.addAll(l3);
            }
        }
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p2.get(0);
        if (l5 != null)
        {
            if (l4 == null)
            {
                l4 = l5;
            } else
            {
                l4.addAll(l5);
            }
        }
        // The jump node takes the identifier from p6, the label idable built from p4, the list
        // from p3 and the list from p2, in that order.
        PSfcNode newSfcNode = new AJumpSfcNode(ati0, tmp4, l2, l4);
        newSfcNode.setPos(ati0.getPos());
        newSfcNode.setLine(ati0.getLine());
        //use last element in l4 for setting position End of new node
        if (l4 != null && l4.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l4.get(l4.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l4.get(l4.size() - 1)).getLineEnd());
        }

        // p7 can hold either a list or a token. Only a token carries a start position, and when it
        // does it replaces the start taken from ati0.
        if (!(p7.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p7.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p7.get(0)).getLine());
        }

        // p1 works the same way for the end position. When it holds a token it replaces the end
        // taken from the last element of l4.
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * Creates a new AJumpSfcNode instance accepting a step reference in the
     * jump
     *
     * @return ArrayList holding the new Sfc Node.
     */
    ArrayList createJumpNodeWithLabelRef()
    {
        // This reads eight symbols, one more than createJumpNodeWithLabel, because the label
        // identifier in p5 is also present. p8 is the first symbol and p1 the last.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();
        ArrayList p8 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ati0 = (TTkIdentifier) p7.get(0);
        TTkIdentifier ti1 = (TTkIdentifier) p5.get(0);
        // Unlike the variant without a reference, this label reference has an identifier, so it
        // copies its full span from ti1 and the idable then copies that span from it.
        ALabelRef aClass = new ALabelRef(ti1);
        aClass.setPos(ti1.getPos());
        aClass.setLine(ti1.getLine());
        aClass.setPosEnd(ti1.getPosEnd());
        aClass.setLineEnd(ti1.getLineEnd());
        TTkIdentifier ati3 = (TTkIdentifier) p4.get(0);
        ALabelRefIdable tmp5 = new ALabelRefIdable(aClass, ati3, null);
        tmp5.setPos(aClass.getPos());
        tmp5.setLine(aClass.getLine());
        tmp5.setPosEnd(aClass.getPosEnd());
        tmp5.setLineEnd(aClass.getLineEnd());
        LinkedList l2 = null;
        LinkedList l3 = (LinkedList) p3.get(0);
        if (l3 != null)
        {
            // l0 and l1 are still null at this point, so these checks only adopt the lists from p3
            // and p2 without copying them.
            if (l0 == null)
            {
                l0 = l3;
            } else
            {
                l0.addAll(l3);
            }
        }
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p2.get(0);
        if (l5 != null)
        {
            if (l1 == null)
            {
                l1 = l5;
            } else
            {
                l1.addAll(l5);
            }
        }
        PSfcNode newSfcNode = new AJumpSfcNode(ati0, tmp5, l0, l1);
        newSfcNode.setPos(ati0.getPos());
        newSfcNode.setLine(ati0.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p8
        if (!(p8.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p8.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p8.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }


    /**
     * Creates a divergent sfc node
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createDivergentNode()
    {
        // This reads five symbols. The identifier is in p4 and the two lists are in p3 and p2; p5
        // and p1 only bound the source span.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p4.get(0);
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p3.get(0);
        if (l7 != null)
        {
            if (l0 == null)
            {
                l0 = l7;
            } else
            {
                l0.addAll(l7);
            }
        }
        LinkedList l8 = null;
        LinkedList l9 = (LinkedList) p2.get(0);
        if (l9 != null)
        {
            if (l1 == null)
            {
                l1 = l9;
            } else
            {
                l1.addAll(l9);
            }
        }
        // A plain divergent node passes null for the TRUE token, while createDivergentNodeWithTrue
        // passes the TTkTrue taken from p4.
        PSfcNode newSfcNode = new ADivergentSfcNode(ti1, null, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p5
        if (!(p5.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p5.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p5.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * Creates a divergent sfc node carrying a TRUE token.
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createDivergentNodeWithTrue()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        // This takes one symbol more than createDivergentNode because of the TRUE token, so the
        // identifier is in p5 and the token in p4. A cast on either one fails if the grammar does
        // not match.
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p5.get(0);
        TTkTrue ti2 = (TTkTrue) p4.get(0);
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p3.get(0);
        if (l5 != null)
        {
            if (l0 == null)
            {
                l0 = l5;
            } else
            {
                l0.addAll(l5);
            }
        }
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p2.get(0);
        if (l7 != null)
        {
            if (l1 == null)
            {
                l1 = l7;
            } else
            {
                l1.addAll(l7);
            }
        }
        PSfcNode newSfcNode = new ADivergentSfcNode(ti1, ti2, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p6
        if (!(p6.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p6.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p6.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * Creates a convergent sfc node.
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createConvergentNode()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        // This uses the same five-symbol layout as createDivergentNode: identifier in p4, lists in
        // p3 and p2, and bounds in p5 and p1.
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p4.get(0);
        // With no TRUE token in this form, ti2 stays null when the convergent node is built.
        TTkTrue ti2 = null;
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p3.get(0);
        if (l5 != null)
        {
            if (l0 == null)
            {
                l0 = l5;
            } else
            {
                l0.addAll(l5);
            }
        }
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p2.get(0);
        if (l7 != null)
        {
            if (l1 == null)
            {
                l1 = l7;
            } else
            {
                l1.addAll(l7);
            }
        }
        PSfcNode newSfcNode = new AConvergentSfcNode(ti1, ti2, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p5
        if (!(p5.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p5.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p5.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }


    /**
     * Creates a new AConvergentSfcNode instance carrying a TRUE token.
     *
     * @return ArrayList to keep track of the Returning Sfc Node.
     */
    ArrayList createConvergentNodeWithTrue()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        // This uses the same six-symbol layout as createDivergentNodeWithTrue, with the identifier
        // in p5 and the TRUE token in p4.
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        LinkedList l0 = null;
        LinkedList l1 = null;
        TTkIdentifier ti1 = (TTkIdentifier) p5.get(0);
        TTkTrue ti2 = (TTkTrue) p4.get(0);
        LinkedList l4 = null;
        LinkedList l5 = (LinkedList) p3.get(0);
        if (l5 != null)
        {
            if (l0 == null)
            {
                l0 = l5;
            } else
            {
                l0.addAll(l5);
            }
        }
        LinkedList l6 = null;
        LinkedList l7 = (LinkedList) p2.get(0);
        if (l7 != null)
        {
            if (l1 == null)
            {
                l1 = l7;
            } else
            {
                l1.addAll(l7);
            }
        }
        PSfcNode newSfcNode = new AConvergentSfcNode(ti1, ti2, l0, l1);
        newSfcNode.setPos(ti1.getPos());
        newSfcNode.setLine(ti1.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            newSfcNode.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        //set position with details from p6
        if (!(p6.get(0) instanceof LinkedList))
        {
            newSfcNode.setPos(((TextNode) p6.get(0)).getPos());
            newSfcNode.setLine(((TextNode) p6.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            newSfcNode.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            newSfcNode.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(newSfcNode);
        return p_result;
    }

    /**
     * This builds "variable := function(args)" from seven symbols. p7 is the target identifier, p5
     * is the function name and p3 is the argument list. p6, p4 and p2 are read only so the later
     * values line up.
     */
    ArrayList createFunctionAssignmentStatement()
    {
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();
        TTkIdentifier varti = (TTkIdentifier) p7.get(0);
        AVariableReference var = new AVariableReference(varti, null, null);
        var.setPos(varti.getPos());
        var.setLine(varti.getLine());
        var.setPosEnd(varti.getPosEnd());
        var.setLineEnd(varti.getLineEnd());

        LinkedList l1 = null;

        TTkIdentifier fncti = (TTkIdentifier) p5.get(0);
        AFunctionRef fn = new AFunctionRef(fncti);
        fn.setPos(fncti.getPos());
        fn.setLine(fncti.getLine());
        fn.setPosEnd(fncti.getPosEnd());
        fn.setLineEnd(fncti.getLineEnd());

        // l1 is null, so a non-null list from p3 becomes the argument list directly. If it is null
        // the function expression gets null arguments.
        LinkedList arl = null;
        LinkedList ar2 = (LinkedList) p3.get(0);
        if (ar2 != null)
        {
            if (l1 == null)
            {
                l1 = ar2;
            } else
            {
                l1.addAll(ar2);
            }
        }

        AFunctionExpression fnCall = new AFunctionExpression(fn, l1);
        fnCall.setPos(fn.getPos());
        fnCall.setLine(fn.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0)
        {
            fnCall.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            fnCall.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        // Assignment
        PStatement vfa = new AAssignmentStatement(var, fnCall);
        vfa.setPos(var.getPos());
        vfa.setLine(var.getLine());
        // The assignment first spans from the target variable to the end of the call. The p7 and
        // p1 checks below can widen that span.
        vfa.setPosEnd(fnCall.getPosEnd());
        vfa.setLineEnd(fnCall.getLineEnd());

        //set position with details from p7
        if (!(p7.get(0) instanceof LinkedList))
        {
            vfa.setPos(((TextNode) p7.get(0)).getPos());
            vfa.setLine(((TextNode) p7.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            vfa.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            vfa.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(vfa);
        return p_result;
    }

    /** Creates an assignment of a function call to an already parsed
     * variable reference.
     *
     * @return placeholder list
     */
    ArrayList createVariableFunctionAssignmentStatement() {
        // This has the same seven-symbol layout as createFunctionAssignmentStatement, except that
        // p7 already holds a parsed PVariableReference instead of a bare identifier.
        ArrayList p_result;
        p_result = new ArrayList();

        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        ArrayList p6 = currentValues();
        ArrayList p7 = currentValues();

        PVariableReference var = (PVariableReference) p7.get(0);

        LinkedList l1 = null;
        //get function call arguments
        TTkIdentifier fncti = (TTkIdentifier) p5.get(0);
        AFunctionRef fn = new AFunctionRef(fncti);
        fn.setPos(fncti.getPos());
        fn.setLine(fncti.getLine());
        fn.setPosEnd(fncti.getPosEnd());
        fn.setLineEnd(fncti.getLineEnd());
        LinkedList arl = null;
        LinkedList ar2 = (LinkedList) p3.get(0);
        if (ar2 != null) {
            if (l1 == null) {
                l1 = ar2;
            } else {
                l1.addAll(ar2);
            }
        }

        AFunctionExpression fnCall = new AFunctionExpression(fn, l1);
        fnCall.setPos(fn.getPos());
        fnCall.setLine(fn.getLine());
        //use last element in l1 for setting position End of new node
        if (l1 != null && l1.size() > 0) {
            fnCall.setPosEnd(((TextNode) l1.get(l1.size() - 1)).getPosEnd());
            fnCall.setLineEnd(((TextNode) l1.get(l1.size() - 1)).getLineEnd());
        }

        // Assignment
        PStatement vfa = new AAssignmentStatement(var, fnCall);
        // The start of the statement comes from the variable reference as it was already
        // positioned, and it is then overwritten from p7 if p7 is not a list.
        vfa.setPos(var.getPos());
        vfa.setLine(var.getLine());
        vfa.setPosEnd(fnCall.getPosEnd());
        vfa.setLineEnd(fnCall.getLineEnd());

        //set position with details from p7
        if (!(p7.get(0) instanceof LinkedList)) {
            vfa.setPos(((TextNode) p7.get(0)).getPos());
            vfa.setLine(((TextNode) p7.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList)) {
            vfa.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            vfa.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(vfa);
        return p_result;
    }

    /**
     * Creates a fb invocation statement.
     *
     * @return ArrayList holding the new statement.
     */
    ArrayList createFbInvocationStatement()
    {
        // This reads five symbols: p5 is the function block instance identifier and p3 is the
        // parameter list. p4 and p2 are read only to keep the order.
        ArrayList p_result;
        p_result = new ArrayList();
        ArrayList p1 = currentValues();
        ArrayList p2 = currentValues();
        ArrayList p3 = currentValues();
        ArrayList p4 = currentValues();
        ArrayList p5 = currentValues();
        LinkedList l0 = null;
        TTkIdentifier varti = (TTkIdentifier) p5.get(0);
        AVariableReference var = new AVariableReference(varti, null, null);
        var.setPos(varti.getPos());
        var.setLine(varti.getLine());
        var.setPosEnd(varti.getPosEnd());
        var.setLineEnd(varti.getLineEnd());


        LinkedList l1 = null;
        LinkedList l2 = (LinkedList) p3.get(0);
        if (l2 != null)
        {
            if (l0 == null)
            {
                l0 = l2;
            } else
            {
                l0.addAll(l2);
            }
        }
        // If p3 holds null, the invocation is built with a null parameter list and its end
        // position is left to p1.
        PStatement fbi = new AFbInvocationStatement(var, l0);
        fbi.setPos(var.getPos());
        fbi.setLine(var.getLine());
        //use last element in l0 for setting position End of new node
        if (l0 != null && l0.size() > 0)
        {
            fbi.setPosEnd(((TextNode) l0.get(l0.size() - 1)).getPosEnd());
            fbi.setLineEnd(((TextNode) l0.get(l0.size() - 1)).getLineEnd());
        }

        //set position with details from p5
        if (!(p5.get(0) instanceof LinkedList))
        {
            fbi.setPos(((TextNode) p5.get(0)).getPos());
            fbi.setLine(((TextNode) p5.get(0)).getLine());
        }

        //set position End with details from p1
        if (!(p1.get(0) instanceof LinkedList))
        {
            fbi.setPosEnd(((TextNode) p1.get(0)).getPosEnd());
            fbi.setLineEnd(((TextNode) p1.get(0)).getLineEnd());
        }
        p_result.add(fbi);
        return p_result;
    }

  /**
   * Pops one right-hand side, reading slots from last to first: semicolon, idable, an ignored
   * slot, identifier, execute keyword. Each currentValues() call takes the next slot, so adding,
   * removing or reordering a call shifts every later slot and breaks the casts below.
   */
  ArrayList variableActionFromIdentifiers() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    // This slot sits between the identifier and the idable and is popped only to keep the later
    // slots aligned; its value is never read.
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    // Only element 0 of each slot is used. A slot that is empty or holds another node type fails
    // here with an IndexOutOfBoundsException or ClassCastException.
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    // The idable has no operand in this form, so it is built with null and spans just the
    // identifier token.
    AOperandIdable idableNode = new AOperandIdable( null, idableTrans );
    idableNode.setPos( idableTrans.getPos() );
    idableNode.setLine( idableTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    // The action first spans from the identifier to the idable's end. The keyword and semicolon
    // checks below may then widen that range to the whole statement.
    PSfcAction action = new AVariableSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    // widen the range to the first and last token unless those slots hold a list
    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of variableActionFromIdentifiers



  /**
   * Same layout as variableActionFromIdentifiers, with one extra operand slot between the idable
   * and the ignored slot. The pops run semicolon, idable, operand, ignored, identifier, keyword.
   */
  ArrayList variableActionWithOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    ArrayList operand = currentValues();
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    POperand operandTrans = (POperand)operand.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    // The idable runs from the start of the operand to the end of the identifier. For example, an
    // operand starting at pos 10 and an identifier ending at pos 18 give the span 10 to 18.
    AOperandIdable idableNode = new AOperandIdable( operandTrans, idableTrans );
    idableNode.setPos( operandTrans.getPos() );
    idableNode.setLine( operandTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    PSfcAction action = new AVariableSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    // Widens the start to the execute keyword unless that slot holds a list.
    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    // Widens the end to the semicolon unless that slot holds a list.
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of variableActionWithOperand



  /**
   * Pops the same slot order as variableActionWithOperand, but the third slot holds a PStatement
   * instead of an operand.
   */
  ArrayList functionCallAction() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    ArrayList statement = currentValues();
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    PStatement statementTrans = (PStatement)statement.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    // The call idable spans from the statement start to the identifier end, and the action then
    // takes its end from it.
    ASfcActionCallIdable idableNode = new ASfcActionCallIdable( statementTrans, idableTrans );
    idableNode.setPos( statementTrans.getPos() );
    idableNode.setLine( statementTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    PSfcAction action = new AFunctionCallSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of functionCallAction



  /**
   * Slot handling matches functionCallAction exactly. Only the node built differs, so any change
   * to the slot order must be made in both methods.
   */
  ArrayList fbInvocationAction() {
    ArrayList ret = new ArrayList();
    ArrayList tkSemicolon = currentValues();
    ArrayList idable = currentValues();
    ArrayList statement = currentValues();
    currentValues();
    ArrayList tkIdentifier = currentValues();
    ArrayList tkExecuteKeyword = currentValues();
    TTkIdentifier tkIdentifierTrans = (TTkIdentifier)tkIdentifier.get(0);
    PStatement statementTrans = (PStatement)statement.get(0);
    TTkIdentifier idableTrans = (TTkIdentifier)idable.get(0);

    ASfcActionCallIdable idableNode = new ASfcActionCallIdable( statementTrans, idableTrans );
    idableNode.setPos( statementTrans.getPos() );
    idableNode.setLine( statementTrans.getLine() );
    idableNode.setPosEnd( idableTrans.getPosEnd() );
    idableNode.setLineEnd( idableTrans.getLineEnd() );

    // Only the node class differs from functionCallAction; the range handling is the same.
    PSfcAction action = new AFbInvocationSfcAction( tkIdentifierTrans, idableNode );
    action.setPos( tkIdentifierTrans.getPos() );
    action.setLine( tkIdentifierTrans.getLine() );
    action.setPosEnd( idableNode.getPosEnd() );
    action.setLineEnd( idableNode.getLineEnd() );

    // Widens the start to the execute keyword unless that slot holds a list.
    if ( !(tkExecuteKeyword.get(0) instanceof LinkedList) ) {
      action.setPos( ((TextNode)tkExecuteKeyword.get(0)).getPos() );
      action.setLine( ((TextNode)tkExecuteKeyword.get(0)).getLine() );
    }
    // Widens the end to the semicolon unless that slot holds a list.
    if ( !(tkSemicolon.get(0) instanceof LinkedList) ) {
      action.setPosEnd( ((TextNode)tkSemicolon.get(0)).getPosEnd() );
      action.setLineEnd( ((TextNode)tkSemicolon.get(0)).getLineEnd() );
    }

    ret.add( action );
    return ret;
  } // end of fbInvocationAction



  /**
   * Builds the chain boolean literal, then constant, then operand from one popped slot. Each outer
   * node copies the span of the node inside it.
   */
  ArrayList booleanConstantOperand() {
    ArrayList ret = new ArrayList();
    ArrayList pBoolLiteral = currentValues();
    PBoolLiteral pBoolLiteralTrans = (PBoolLiteral)pBoolLiteral.get(0);

    ABooleanConstant constant = new ABooleanConstant( pBoolLiteralTrans );
    constant.setPos( pBoolLiteralTrans.getPos() );
    constant.setLine( pBoolLiteralTrans.getLine() );
    constant.setPosEnd( pBoolLiteralTrans.getPosEnd() );
    constant.setLineEnd( pBoolLiteralTrans.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot. When element 0 is a TextNode, both re-set the
    // span it already has, so the result is the same either way.
    if ( !(pBoolLiteral.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)pBoolLiteral.get(0)).getPos() );
      operand.setLine( ((TextNode)pBoolLiteral.get(0)).getLine() );
    }
    if ( !(pBoolLiteral.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)pBoolLiteral.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)pBoolLiteral.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of booleanConstantOperand



  /**
   * Same shape as booleanConstantOperand, built from a single-byte character token.
   */
  ArrayList stringConstantOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkSingleByteCharacter = currentValues();
    TTkSingleByteCharacter tkSingleByteCharacterTrans = (TTkSingleByteCharacter)tkSingleByteCharacter.get(0);

    AStringConstant constant = new AStringConstant( tkSingleByteCharacterTrans );
    constant.setPos( tkSingleByteCharacterTrans.getPos() );
    constant.setLine( tkSingleByteCharacterTrans.getLine() );
    constant.setPosEnd( tkSingleByteCharacterTrans.getPosEnd() );
    constant.setLineEnd( tkSingleByteCharacterTrans.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks read the same token, so this widening leaves the span unchanged.
    if ( !(tkSingleByteCharacter.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkSingleByteCharacter.get(0)).getPos() );
      operand.setLine( ((TextNode)tkSingleByteCharacter.get(0)).getLine() );
    }
    if ( !(tkSingleByteCharacter.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkSingleByteCharacter.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkSingleByteCharacter.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of stringConstantOperand



  /**
   * Pops the integer first and then the slot before it, which marks the start of the numeric
   * constant. The literal is built with no sign or prefix parts and spans only the integer.
   */
  ArrayList unsignedNumericOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkInteger = currentValues();
    ArrayList tkBeginNumericConstant = currentValues();
    TTkInteger tkIntegerTrans = (TTkInteger)tkInteger.get(0);

    ASignedNumericLiteral literal = new ASignedNumericLiteral( null, null, null, tkIntegerTrans );
    literal.setPos( tkIntegerTrans.getPos() );
    literal.setLine( tkIntegerTrans.getLine() );
    literal.setPosEnd( tkIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The operand's start moves back to the opening token, so the operand is wider than its
    // literal. For example, an opening token at pos 4 and an integer at pos 6 to 9 give an operand
    // from 4 to 9, while the literal stays 6 to 9.
    if ( !(tkBeginNumericConstant.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkBeginNumericConstant.get(0)).getPos() );
      operand.setLine( ((TextNode)tkBeginNumericConstant.get(0)).getLine() );
    }
    // The end bound stays at the integer token.
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of unsignedNumericOperand



  /**
   * The sign slot must hold a TTkMinus, or the cast fails; this reduction covers only the negative
   * form.
   */
  ArrayList signedNumericOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkInteger = currentValues();
    ArrayList sign = currentValues();
    TTkMinus signTrans = (TTkMinus)sign.get(0);
    TTkInteger tkIntegerTrans = (TTkInteger)tkInteger.get(0);

    // The minus token is stored in the literal, but the literal's span covers only the digits. The
    // sign is counted only in the operand span below.
    ASignedNumericLiteral literal = new ASignedNumericLiteral( null, signTrans, null, tkIntegerTrans );
    literal.setPos( tkIntegerTrans.getPos() );
    literal.setLine( tkIntegerTrans.getLine() );
    literal.setPosEnd( tkIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The operand starts at the minus sign, so a literal at 5 to 7 with the minus at 4 yields an
    // operand from 4 to 7.
    if ( !(sign.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)sign.get(0)).getPos() );
      operand.setLine( ((TextNode)sign.get(0)).getLine() );
    }
    // The end bound stays at the integer token.
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of signedNumericOperand



  /**
   * A bare integer with no opening token. All spans equal the integer token, unlike
   * unsignedNumericOperand, whose operand also covers the opening token.
   */
  ArrayList integerConstantOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkInteger = currentValues();
    TTkInteger tkIntegerTrans = (TTkInteger)tkInteger.get(0);

    ASignedNumericLiteral literal = new ASignedNumericLiteral( null, null, null, tkIntegerTrans );
    literal.setPos( tkIntegerTrans.getPos() );
    literal.setLine( tkIntegerTrans.getLine() );
    literal.setPosEnd( tkIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot and re-apply the span the token already has.
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkInteger.get(0)).getPos() );
      operand.setLine( ((TextNode)tkInteger.get(0)).getLine() );
    }
    if ( !(tkInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of integerConstantOperand



  /**
   * The qualified token fills the first constructor slot and the other three are null. This is the
   * reverse of the plain-integer forms, which use only the last slot.
   */
  ArrayList qualifiedSignedIntegerOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkQualifiedSignedInteger = currentValues();
    TTkQualifiedSignedInteger tkQualifiedSignedIntegerTrans = (TTkQualifiedSignedInteger)tkQualifiedSignedInteger.get(0);

    ASignedNumericLiteral literal = new ASignedNumericLiteral( tkQualifiedSignedIntegerTrans, null, null, null );
    literal.setPos( tkQualifiedSignedIntegerTrans.getPos() );
    literal.setLine( tkQualifiedSignedIntegerTrans.getLine() );
    literal.setPosEnd( tkQualifiedSignedIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkQualifiedSignedIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot, so the operand keeps the token's own span.
    if ( !(tkQualifiedSignedInteger.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkQualifiedSignedInteger.get(0)).getPos() );
      operand.setLine( ((TextNode)tkQualifiedSignedInteger.get(0)).getLine() );
    }
    if ( !(tkQualifiedSignedInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkQualifiedSignedInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkQualifiedSignedInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of qualifiedSignedIntegerOperand



  /**
   * Uses ABinaryNumericLiteral, which takes three parts with the token last, rather than
   * ASignedNumericLiteral.
   */
  ArrayList binaryIntegerOperand() {
    ArrayList ret = new ArrayList();
    ArrayList tkBinaryInteger = currentValues();
    TTkBinaryInteger tkBinaryIntegerTrans = (TTkBinaryInteger)tkBinaryInteger.get(0);

    // The two leading parts are null, so the literal holds only the binary token.
    ABinaryNumericLiteral literal = new ABinaryNumericLiteral( null, null, tkBinaryIntegerTrans );
    literal.setPos( tkBinaryIntegerTrans.getPos() );
    literal.setLine( tkBinaryIntegerTrans.getLine() );
    literal.setPosEnd( tkBinaryIntegerTrans.getPosEnd() );
    literal.setLineEnd( tkBinaryIntegerTrans.getLineEnd() );

    ANumericConstant constant = new ANumericConstant( literal );
    constant.setPos( literal.getPos() );
    constant.setLine( literal.getLine() );
    constant.setPosEnd( literal.getPosEnd() );
    constant.setLineEnd( literal.getLineEnd() );

    POperand operand = new AConstantOperand( constant );
    operand.setPos( constant.getPos() );
    operand.setLine( constant.getLine() );
    operand.setPosEnd( constant.getPosEnd() );
    operand.setLineEnd( constant.getLineEnd() );

    // The start and end checks test the same slot and leave the token's span unchanged.
    if ( !(tkBinaryInteger.get(0) instanceof LinkedList) ) {
      operand.setPos( ((TextNode)tkBinaryInteger.get(0)).getPos() );
      operand.setLine( ((TextNode)tkBinaryInteger.get(0)).getLine() );
    }
    if ( !(tkBinaryInteger.get(0) instanceof LinkedList) ) {
      operand.setPosEnd( ((TextNode)tkBinaryInteger.get(0)).getPosEnd() );
      operand.setLineEnd( ((TextNode)tkBinaryInteger.get(0)).getLineEnd() );
    }

    ret.add( operand );
    return ret;
  } // end of binaryIntegerOperand
    

    /**
     * Handles a qualified binary integer. currentValues() must yield a list whose first element is
     * a TTkQualifiedBinaryInteger. An empty list throws IndexOutOfBoundsException, and any other
     * element type throws ClassCastException.
     */
    ArrayList createBinaryIntegerOperand()
    {
        ArrayList nc = new ArrayList();
        
        // The same list is read again further down for the operand's final span, so this builder
        // calls currentValues() only once.
        ArrayList myvalues = currentValues();
        
        TTkQualifiedBinaryInteger t = null;
        
        t = (TTkQualifiedBinaryInteger) myvalues.get(0);
        
        // The token goes in the first constructor slot and the other two slots stay null.
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(t, null, null);
        
        // Each wrapper copies its child's start and end. For a token from 3 to 9 on line 2, the
        // literal, the constant and the operand all span line 2, 3 to 9.
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        // Positions are copied level by level, literal to constant to operand, so each level needs
        // the one below it set first.
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        
        // The casts to AConstantOperand only reach the setters through the concrete type. The
        // values match what the TextNode branches below set again.
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        // The token was already cast to a concrete type above. In these builders the span
        // therefore always comes from that same token.
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        // The caller receives a fresh one-element list, never null.
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles an unqualified octal integer. The first value must be a TTkOctalInteger.
     */
    ArrayList createOctalIntegerOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkOctalInteger t = null;
        t = (TTkOctalInteger) myvalues.get(0);
        
        // The unqualified token goes in the third slot, while the qualified octal builder uses the
        // first slot. Swapping the two slots changes which child the node holds.
        AOctalNumericLiteral literal = new AOctalNumericLiteral(null, null, t);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles a qualified octal integer. The first value must be a TTkQualifiedOctalInteger.
     */
    ArrayList createQualifiedOctalOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkQualifiedOctalInteger t = null;
        t = (TTkQualifiedOctalInteger) myvalues.get(0);
        
        // The qualified token takes the first slot, unlike createOctalIntegerOperand.
        AOctalNumericLiteral literal = new AOctalNumericLiteral(t, null, null);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());

        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());

        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }
    
    /**
     * Handles an unqualified hex integer. The first value must be a TTkHexInteger.
     */
    ArrayList createHexIntegerOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkHexInteger t = null;
        t = (TTkHexInteger) myvalues.get(0);
        
        // Uses the third slot for the unqualified token, matching the octal layout.
        AHexNumericLiteral literal = new AHexNumericLiteral(null, null, t);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles a qualified hex integer. The first value must be a TTkQualifiedHexInteger.
     */
    ArrayList createQualifiedHexOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkQualifiedHexInteger t = null;

        t = (TTkQualifiedHexInteger) myvalues.get(0);
        // Uses the first slot for the qualified token.
        AHexNumericLiteral literal = new AHexNumericLiteral(t, null, null);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
                
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }
    
    /**
     * Handles a qualified real. The token is first wrapped in AQualRealPpToken, which adds one
     * more level before the literal.
     */
    ArrayList createQualifiedRealOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkRealQualifiedLiteral t = null;
        t = (TTkRealQualifiedLiteral) myvalues.get(0);
        
        AQualRealPpToken qual = new AQualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        // The qualified wrapper goes in the first slot. The remaining five slots, including the
        // sign slot used by createNegativeRealOperand, stay null, so the literal carries no sign.
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, null, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles an unqualified real. It has the same shape as the qualified real builder but uses
     * ANoqualRealPpToken.
     */
    ArrayList createRealOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkRealLiteral t = null;
        t = (TTkRealLiteral) myvalues.get(0);
        
        ANoqualRealPpToken qual = new ANoqualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, null, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);

        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    /**
     * Like createRealOperand, but the operand's start comes from a second value list. The literal
     * itself still carries no sign and keeps the token's own span.
     */
    ArrayList createRealOperandWithPosition()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        // The call order matters. The first result supplies the real token and the second supplies
        // the start position, so reordering the calls swaps their roles.
        ArrayList minus = currentValues();
        
        TTkRealLiteral t = null;
        // The first list's first element must be a TTkRealLiteral.
        t = (TTkRealLiteral) myvalues.get(0);
        
        ANoqualRealPpToken qual = new ANoqualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, null, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        // the operand starts at the second value and ends at the literal
        if (!((minus.get(0)) instanceof LinkedList))
        {
            // The second value is only cast to TextNode here, not to TTkMinus, so any TextNode is
            // accepted as the start.
            o.setPos(((TextNode)minus.get(0)).getPos());
            o.setLine(((TextNode)minus.get(0)).getLine());
        }
        
        // The end comes from the real token. For a leading value at 4 and a literal ending at 10,
        // the operand spans 4 to 10, while the literal and the constant span only the token.
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Builds a negative real. The second value list must start with a TTkMinus, which becomes part
     * of the literal.
     */
    ArrayList createNegativeRealOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        // As in createRealOperandWithPosition, the first call supplies the real token and the
        // second supplies the minus.
        ArrayList minus = currentValues();
        
        TTkRealLiteral t = null;
        t = (TTkRealLiteral) myvalues.get(0);
        
        ANoqualRealPpToken qual = new ANoqualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        // A first element that is not a TTkMinus throws ClassCastException here, before any
        // operand is built.
        TTkMinus m = (TTkMinus) minus.get(0);
        // The minus goes in the third slot as the sign. The literal's span is still copied from
        // the unsigned token, so the literal and the constant exclude the minus.
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, m, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        // Only the operand is widened to start at the minus. For example, with the minus at 5 and
        // the token from 6 to 9, the operand spans 5 to 9 while the literal spans 6 to 9.
        if (!((minus.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)minus.get(0)).getPos());
            o.setLine(((TextNode)minus.get(0)).getLine());
        }
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles a qualified fixed-point literal. The first value must be a TTkFixedQualifiedLiteral.
     */
    ArrayList createQualifiedFixedOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkFixedQualifiedLiteral t = null;
        
        t = (TTkFixedQualifiedLiteral) myvalues.get(0);        
        
        // The token goes in the first slot and the other four slots stay null.
        AFixedNumericLiteral literal = new AFixedNumericLiteral(t, null, null, null, null);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }

  /**
   * Builds a constant operand for a sign followed by a fixed literal, as a one-element list. The
   * sign opens the operand's span and the literal closes it.
   */
  ArrayList buildSignedFixedOperand() {
    ArrayList result = new ArrayList();

    // Values come off in reverse of their source order, so the literal, which is written last, is
    // taken first. Swapping these two calls would swap the casts below.
    ArrayList value = currentValues();
    // The sign comes second because it stands before the literal in the source.
    ArrayList opt_sign = currentValues();
    ArrayList value1 = value;
    ArrayList opt_sign1 = opt_sign;

    TTkFixedQualifiedLiteral result1 = (TTkFixedQualifiedLiteral) value1.get(0);
    TTkMinus result2 = (TTkMinus) opt_sign1.get(0);

    // The null arguments are parts of the literal node that this rule never supplies.
    AFixedNumericLiteral result3 = new AFixedNumericLiteral(result1, null, result2, null, null);

    ((AFixedNumericLiteral) result3).setPos(result1.getPos());
    ((AFixedNumericLiteral) result3).setLine(result1.getLine());
    ((AFixedNumericLiteral) result3).setPosEnd(result1.getPosEnd());
    ((AFixedNumericLiteral) result3).setLineEnd(result1.getLineEnd());
    // Each wrapper takes the span of the node it wraps, so all three layers start out covering the
    // literal only.
    ANumericConstant result4 = new ANumericConstant(result3);

    ((ANumericConstant) result4).setPos(result3.getPos());
    ((ANumericConstant) result4).setLine(result3.getLine());
    ((ANumericConstant) result4).setPosEnd(result3.getPosEnd());
    ((ANumericConstant) result4).setLineEnd(result3.getLineEnd());
    // The outer operand is created as a constant operand but handled as a POperand from here on,
    // like every other operand rule.
    POperand result5 = new AConstantOperand(result4);

    ((AConstantOperand) result5).setPos(result4.getPos());
    ((AConstantOperand) result5).setLine(result4.getLine());
    ((AConstantOperand) result5).setPosEnd(result4.getPosEnd());
    ((AConstantOperand) result5).setLineEnd(result4.getLineEnd());

    // Widens the start to the sign, so "-5" begins at the minus and not at the digit. A LinkedList
    // entry has no position of its own, so the span taken from the child stays.
    if (!(opt_sign1.get(0) instanceof LinkedList)) {
      ((POperand) result5).setPos(((TextNode) opt_sign1.get(0)).getPos());
      ((POperand) result5).setLine(((TextNode) opt_sign1.get(0)).getLine());
    }
    // The end always comes from the literal, the last token of the operand.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result5).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result5).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result5);
    return result;
  }

  /**
   * Wraps an already built time literal first as a time constant and then as a constant operand.
   * All layers share the literal's span.
   */
  ArrayList buildTimeConstantOperand() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    // This entry is a finished PTimeLiteral node, so its span covers every token the literal took.
    PTimeLiteral result1 = (PTimeLiteral) value1.get(0);

    ATimeConstant result2 = new ATimeConstant(result1);

    ((ATimeConstant) result2).setPos(result1.getPos());
    ((ATimeConstant) result2).setLine(result1.getLine());
    ((ATimeConstant) result2).setPosEnd(result1.getPosEnd());
    ((ATimeConstant) result2).setLineEnd(result1.getLineEnd());
    POperand result3 = new AConstantOperand(result2);

    ((AConstantOperand) result3).setPos(result2.getPos());
    ((AConstantOperand) result3).setLine(result2.getLine());
    ((AConstantOperand) result3).setPosEnd(result2.getPosEnd());
    ((AConstantOperand) result3).setLineEnd(result2.getLineEnd());

    // Start and end are checked one after the other so that every rule shares one pattern. Here
    // both come from the same single value.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPos(((TextNode) value1.get(0)).getPos());
      ((POperand) result3).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result3).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }

  /**
   * Builds an enum operand from a type, a separator and a value. In the source the type comes
   * first and the value last.
   */
  ArrayList buildEnumeratedOperand() {
    ArrayList result = new ArrayList();

    // The value is the last symbol in the source, so it is taken first.
    ArrayList value = currentValues();
    // the separator token between type and value is discarded
    currentValues();
    // The type is taken last because it opens the construct. Its node supplies the operand's
    // start.
    ArrayList opt_type = currentValues();

    ArrayList value1 = value;
    ArrayList opt_type1 = opt_type;

    PTypeReference result1 = (PTypeReference) opt_type1.get(0);
    TTkIdentifier result2 = (TTkIdentifier) value1.get(0);

    // The span runs from the start of the type to the end of the identifier, and so includes the
    // separator between them.
    AEnumeratedValueRef result3 = new AEnumeratedValueRef(result1, result2);

    ((AEnumeratedValueRef) result3).setPos(result1.getPos());
    ((AEnumeratedValueRef) result3).setLine(result1.getLine());
    ((AEnumeratedValueRef) result3).setPosEnd(result2.getPosEnd());
    ((AEnumeratedValueRef) result3).setLineEnd(result2.getLineEnd());
    POperand result4 = new AEnumOperand(result3);

    ((AEnumOperand) result4).setPos(result3.getPos());
    ((AEnumOperand) result4).setLine(result3.getLine());
    ((AEnumOperand) result4).setPosEnd(result3.getPosEnd());
    ((AEnumOperand) result4).setLineEnd(result3.getLineEnd());

    // A LinkedList entry in the type slot leaves the start taken from the reference node.
    if (!(opt_type1.get(0) instanceof LinkedList)) {
      ((POperand) result4).setPos(((TextNode) opt_type1.get(0)).getPos());
      ((POperand) result4).setLine(((TextNode) opt_type1.get(0)).getLine());
    }
    // The end always follows the value identifier.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result4).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result4).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result4);
    return result;
  }

  /**
   * Builds a plain variable operand from one identifier. The null arguments are the optional parts
   * of a variable reference that this rule never fills.
   */
  ArrayList buildVariableOperand() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkIdentifier result1 = (TTkIdentifier) value1.get(0);

    // All the reference's positions are copied from the identifier token alone.
    AVariableReference result2 = new AVariableReference(result1, null, null);

    ((AVariableReference) result2).setPos(result1.getPos());
    ((AVariableReference) result2).setLine(result1.getLine());
    ((AVariableReference) result2).setPosEnd(result1.getPosEnd());
    ((AVariableReference) result2).setLineEnd(result1.getLineEnd());
    POperand result3 = new AVariableOperand(result2);

    ((AVariableOperand) result3).setPos(result2.getPos());
    ((AVariableOperand) result3).setLine(result2.getLine());
    ((AVariableOperand) result3).setPosEnd(result2.getPosEnd());
    ((AVariableOperand) result3).setLineEnd(result2.getLineEnd());

    // With a single value, both checks copy the identifier's span again, so the result covers just
    // that token.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPos(((TextNode) value1.get(0)).getPos());
      ((POperand) result3).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result3).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }

  /**
   * Turns a finished variable reference, plain or array, into an operand without rebuilding it.
   */
  ArrayList wrapVariableReferenceOperand() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    // This is the existing reference node. It is reused as the operand's child, not copied.
    PVariableReference result1 = (PVariableReference) value1.get(0);

    // The operand takes over the whole span of the reference, which includes any subscripts.
    POperand result3 = new AVariableOperand(result1);

    ((AVariableOperand) result3).setPos(result1.getPos());
    ((AVariableOperand) result3).setLine(result1.getLine());
    ((AVariableOperand) result3).setPosEnd(result1.getPosEnd());
    ((AVariableOperand) result3).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPos(((TextNode) value1.get(0)).getPos());
      ((POperand) result3).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result3).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }

  /**
   * Builds a bool literal from a boolean value token. The span is the token's span.
   */
  ArrayList buildBoolLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    TTkBooleanLiteralValue result1 = (TTkBooleanLiteralValue) value1.get(0);

    PBoolLiteral result2 = new ABoolLiteral(result1);

    ((ABoolLiteral) result2).setPos(result1.getPos());
    ((ABoolLiteral) result2).setLine(result1.getLine());
    ((ABoolLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ABoolLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PBoolLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PBoolLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds the true form of a bool literal. Its node holds no token, so its position can only come
   * from the consumed value.
   */
  ArrayList buildTrueLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    // The node is created without a child. Without the copies below it would keep no source
    // position.
    PBoolLiteral result1 = new ATvalueBoolLiteral();

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PBoolLiteral) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PBoolLiteral) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Builds the false form of a bool literal. Like the true form, it takes its span only from the
   * consumed token.
   */
  ArrayList buildFalseLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    PBoolLiteral result1 = new AFvalueBoolLiteral();

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PBoolLiteral) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PBoolLiteral) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Builds a duration literal from one time token. The null argument is an optional part this rule
   * does not supply.
   */
  ArrayList buildDurationLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkTimeLiteral result1 = (TTkTimeLiteral) value1.get(0);

    // Positions are set from the token and then set again to the same values by the checks below.
    PTimeLiteral result2 = new ADurationTimeLiteral(result1, null);

    ((ADurationTimeLiteral) result2).setPos(result1.getPos());
    ((ADurationTimeLiteral) result2).setLine(result1.getLine());
    ((ADurationTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ADurationTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a time-of-day literal from one token. It takes the same span as the token.
   */
  ArrayList buildTimeOfDayLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkTimeOfDayLiteral result1 = (TTkTimeOfDayLiteral) value1.get(0);

    PTimeLiteral result2 = new ATimeOfDayTimeLiteral(result1, null);

    ((ATimeOfDayTimeLiteral) result2).setPos(result1.getPos());
    ((ATimeOfDayTimeLiteral) result2).setLine(result1.getLine());
    ((ATimeOfDayTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ATimeOfDayTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a date literal from one token. It takes the same span as the token.
   */
  ArrayList buildDateLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkDateLiteral result1 = (TTkDateLiteral) value1.get(0);

    PTimeLiteral result2 = new ADateTimeLiteral(result1, null);

    ((ADateTimeLiteral) result2).setPos(result1.getPos());
    ((ADateTimeLiteral) result2).setLine(result1.getLine());
    ((ADateTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ADateTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a date-and-time literal from one token. The two nulls are optional parts this rule
   * never fills.
   */
  ArrayList buildDateAndTimeLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkDateAndTimeLiteral result1 = (TTkDateAndTimeLiteral) value1.get(0);

    PTimeLiteral result2 = new ADateAndTimeTimeLiteral(result1, null, null);

    ((ADateAndTimeTimeLiteral) result2).setPos(result1.getPos());
    ((ADateAndTimeTimeLiteral) result2).setLine(result1.getLine());
    ((ADateAndTimeTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ADateAndTimeTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a type reference from one identifier. The enum operand rule uses this node for its
   * start position.
   */
  ArrayList buildTypeReference() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkIdentifier result1 = (TTkIdentifier) value1.get(0);

    PTypeReference result2 = new ATypeReference(result1);

    ((ATypeReference) result2).setPos(result1.getPos());
    ((ATypeReference) result2).setLine(result1.getLine());
    ((ATypeReference) result2).setPosEnd(result1.getPosEnd());
    ((ATypeReference) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTypeReference) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTypeReference) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTypeReference) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTypeReference) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Passes a finished variable reference up unchanged, returning the same node in a new
   * one-element list.
   */
  ArrayList passVariableReference() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    PVariableReference result1 = (PVariableReference) value1.get(0);

    // This rewrites the node's span with its own values, so the span does not change.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PVariableReference) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PVariableReference) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Works exactly like passVariableReference: the same node is passed on and its span is kept.
   */
  ArrayList forwardVariableReference() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    PVariableReference result1 = (PVariableReference) value1.get(0);

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PVariableReference) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PVariableReference) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Builds an array reference from an identifier followed by subscripts. The span runs from the
   * identifier to the end of the subscripts.
   */
  ArrayList buildArrayVariableReference() {
    ArrayList result = new ArrayList();

    // The subscripts are written last, so they are taken first.
    ArrayList value = currentValues();
    // The identifier is taken second because it opens the construct.
    ArrayList value1 = currentValues();

    ArrayList value2 = value1;
    ArrayList value3 = value;

    TTkIdentifier result1 = (TTkIdentifier) value2.get(0);
    // The identifier is first wrapped as a plain variable reference, because an array reference
    // takes a reference as its base.
    AVariableReference result2 = new AVariableReference(result1, null, null);

    ((AVariableReference) result2).setPos(result1.getPos());
    ((AVariableReference) result2).setLine(result1.getLine());
    ((AVariableReference) result2).setPosEnd(result1.getPosEnd());
    ((AVariableReference) result2).setLineEnd(result1.getLineEnd());

    PSubscripts result3 = (PSubscripts) value3.get(0);
    // The start comes from the base reference and the end from the subscripts. For example, "a[1]"
    // spans from "a" to the closing bracket.
    PVariableReference result4 = new AArrayVariableReference((PVariableReference) result2,
        (PSubscripts) result3);

    ((AArrayVariableReference) result4).setPos(((PVariableReference) result2).getPos());
    ((AArrayVariableReference) result4).setLine(((PVariableReference) result2).getLine());
    ((AArrayVariableReference) result4).setPosEnd(((PSubscripts) result3).getPosEnd());
    ((AArrayVariableReference) result4).setLineEnd(((PSubscripts) result3).getLineEnd());

    // The start is taken from the identifier entry and the end from the subscripts entry, never
    // the other way round.
    if (!(value2.get(0) instanceof LinkedList)) {
      ((PVariableReference) result4).setPos(((TextNode) value2.get(0)).getPos());
      ((PVariableReference) result4).setLine(((TextNode) value2.get(0)).getLine());
    }
    if (!(value3.get(0) instanceof LinkedList)) {
      ((PVariableReference) result4).setPosEnd(((TextNode) value3.get(0)).getPosEnd());
      ((PVariableReference) result4).setLineEnd(((TextNode) value3.get(0)).getLineEnd());
    }
    result.add(result4);
    return result;
  }

  /**
   * Works like buildArrayVariableReference, but its base is an existing reference. This lets
   * subscripts be added to an array reference again, as in "a[1][2]".
   */
  ArrayList buildArrayReferenceFromVariable() {
    ArrayList result = new ArrayList();

    // Again the subscripts come off first and the base reference second, the reverse of their
    // source order.
    ArrayList value = currentValues();
    ArrayList value1 = currentValues();

    ArrayList value2 = value1;
    ArrayList value3 = value;

    // The base node is reused inside the new array reference, so it becomes the child of the
    // result.
    PVariableReference result1 = (PVariableReference) value2.get(0);

    PSubscripts result2 = (PSubscripts) value3.get(0);
    PVariableReference result3 = new AArrayVariableReference(
        (PVariableReference) result1,
        (PSubscripts) result2);

    ((AArrayVariableReference) result3).setPos(((PVariableReference) result1).getPos());
    ((AArrayVariableReference) result3).setLine(((PVariableReference) result1).getLine());
    ((AArrayVariableReference) result3).setPosEnd(((PSubscripts) result2).getPosEnd());
    ((AArrayVariableReference) result3).setLineEnd(((PSubscripts) result2).getLineEnd());

    // The start of a nested reference stays at the start of the innermost identifier.
    if (!(value2.get(0) instanceof LinkedList)) {
      ((PVariableReference) result3).setPos(((TextNode) value2.get(0)).getPos());
      ((PVariableReference) result3).setLine(((TextNode) value2.get(0)).getLine());
    }
    if (!(value3.get(0) instanceof LinkedList)) {
      ((PVariableReference) result3).setPosEnd(((TextNode) value3.get(0)).getPosEnd());
      ((PVariableReference) result3).setLineEnd(((TextNode) value3.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }
    // Reductions pop the values of a production's symbols in reverse order, last symbol first.
    ArrayList buildSubscripts(){
        ArrayList results = new ArrayList();
        ArrayList pTIdentifier1 = currentValues();
        ArrayList pSubscripts20 = currentValues();
        ArrayList pSubscripts = currentValues();
        LinkedList typeSubscripts = null;
        Object positionSubscriptsStart = null;
        // Slot 0 of the middle value is taken as a LinkedList of subscript nodes and may be null.
        // When it is null, the subscripts node is built with a null list and gets no span from its
        // elements.
        LinkedList pSubscripts19 = (LinkedList)pSubscripts20.get(0);
        if(pSubscripts19 != null)
        {
            // typeSubscripts is always null here, so the popped list itself is adopted, not
            // copied. Later changes to either one show through the other.
            if(typeSubscripts == null)
            {
                typeSubscripts = pSubscripts19;
            }else
            {
                typeSubscripts.addAll(pSubscripts19);
            }
        }
        PSubscripts result = new ASubscripts(typeSubscripts);
        // The span runs from the first to the last subscript element. An empty or null list leaves
        // the span unset until the outer tokens below overwrite it.
        if(typeSubscripts != null && typeSubscripts.size() > 0)
        {
            ((ASubscripts) result).setPos(((TextNode) typeSubscripts.get(0)).getPos());
            ((ASubscripts) result).setLine(((TextNode) typeSubscripts.get(0)).getLine());
        }
        if(typeSubscripts != null && typeSubscripts.size() > 0)
        {
            ((ASubscripts) result).setPosEnd(((TextNode) typeSubscripts.get(typeSubscripts.size() - 1)).getPosEnd());
            ((ASubscripts) result).setLineEnd(((TextNode) typeSubscripts.get(typeSubscripts.size() - 1)).getLineEnd());
        }
        // The first popped value becomes the end position and the last popped value the start, so
        // the node spans its whole production. A LinkedList value carries no position of its own
        // and leaves the span set above unchanged.
        if(!(pSubscripts.get(0) instanceof LinkedList))
        {
            result.setPos(((TextNode) pSubscripts.get(0)).getPos());
            result.setLine(((TextNode) pSubscripts.get(0)).getLine());
        }
        if(!(pTIdentifier1.get(0) instanceof LinkedList))
        {
            result.setPosEnd(((TextNode) pTIdentifier1.get(0)).getPosEnd());
            result.setLineEnd(((TextNode) pTIdentifier1.get(0)).getLineEnd());
        }
        results.add(result);
        return results;
    }

    /**
     * Starts an expression list from a single expression. A null expression pushes null instead of
     * an empty list, so consumers must accept null for an empty list.
     */
    ArrayList buildExpressionList(){
        ArrayList results = new ArrayList();
        ArrayList pExpression48 = currentValues();
        LinkedList typeExpressionList = null;
        PExpression pExpression = (PExpression)pExpression48.get(0);
        if(pExpression != null)
        {
            if(typeExpressionList == null)
            {
                typeExpressionList = new LinkedList();
            }
            typeExpressionList.add(pExpression);
        }
        results.add(typeExpressionList);
        return results;
    }

    /**
     * Builds the list for "expression separator list". The head expression goes first and the tail
     * follows, so source order is kept. A null head yields the tail list itself, not a copy. A
     * null tail yields a one-element list. If both are null, null is pushed.
     */
    ArrayList prependExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression47 = currentValues();
        // The separator between the head expression and the tail list is popped only to keep the
        // stack aligned. Its value is dropped.
        currentValues();
        ArrayList pExpression46 = currentValues();
        LinkedList typeExpressionList = null;
        Object positionExpressionListStart = null;
        PExpression pExpression = (PExpression)pExpression46.get(0);
        LinkedList pExpressionList = (LinkedList)pExpression47.get(0);
        if(pExpression != null)
        {
            if(typeExpressionList == null)
            {
                typeExpressionList = new LinkedList();
            }
            typeExpressionList.add(pExpression);
        }
        // With a non-null head, addAll copies the tail into the fresh list. Without one, the tail
        // list object is reused as the result.
        if(pExpressionList != null)
        {
            if(typeExpressionList == null)
            {
                typeExpressionList = pExpressionList;
            }else
            {
                typeExpressionList.addAll(pExpressionList);
            }
        }
        results.add(typeExpressionList);
        return results;
    }

    ArrayList buildIdentifierSubReference(){
        ArrayList results = new ArrayList();
        ArrayList pSubscripts18 = currentValues();
        // The token between the identifier and the subscripts is discarded and only realigns the
        // stack.
        currentValues();
        ArrayList pTIdentifier0 = currentValues();
        TTkIdentifier tTIdentifier = (TTkIdentifier)pTIdentifier0.get(0);
        AVariableReference pVariableReference3 = new AVariableReference(tTIdentifier, null, null);
        ((AVariableReference) pVariableReference3).setPos(tTIdentifier.getPos());
        ((AVariableReference) pVariableReference3).setLine(tTIdentifier.getLine());
        ((AVariableReference) pVariableReference3).setPosEnd(tTIdentifier.getPosEnd());
        ((AVariableReference) pVariableReference3).setLineEnd(tTIdentifier.getLineEnd());
        // The popped subscripts value is cast to PStructElemRef. The production must therefore
        // supply a struct-element reference in that slot, or the cast throws ClassCastException.
        PStructElemRef pStructElemRef = (PStructElemRef)pSubscripts18.get(0);
        // The initial span copies only the identifier's span. The checks below widen the end to
        // the subscripts value when it carries its own position.
        PVariableReference typeIdentifierSubReference = new ASubVariableReference(pVariableReference3, pStructElemRef, null);
        ((ASubVariableReference) typeIdentifierSubReference).setPos(pVariableReference3.getPos());
        ((ASubVariableReference) typeIdentifierSubReference).setLine(pVariableReference3.getLine());
        ((ASubVariableReference) typeIdentifierSubReference).setPosEnd(pVariableReference3.getPosEnd());
        ((ASubVariableReference) typeIdentifierSubReference).setLineEnd(pVariableReference3.getLineEnd());
        // An identifier token is never a LinkedList, so this start position always replaces the
        // one copied above.
        if(!(pTIdentifier0.get(0) instanceof LinkedList))
        {
            typeIdentifierSubReference.setPos(((TextNode) pTIdentifier0.get(0)).getPos());
            typeIdentifierSubReference.setLine(((TextNode) pTIdentifier0.get(0)).getLine());
        }
        if(!(pSubscripts18.get(0) instanceof LinkedList))
        {
            typeIdentifierSubReference.setPosEnd(((TextNode) pSubscripts18.get(0)).getPosEnd());
            typeIdentifierSubReference.setLineEnd(((TextNode) pSubscripts18.get(0)).getLineEnd());
        }
        results.add(typeIdentifierSubReference);
        return results;
    }

    /**
     * Wraps an existing variable reference with one more subscript or member access, so repeated
     * reductions nest left to right. In a.b.c, for example, the c node wraps the a.b node.
     */
    ArrayList buildSubVariableReference(){
        ArrayList results = new ArrayList();
        ArrayList pSubscripts17 = currentValues();
        // The middle symbol's value is dropped and only its stack slot is consumed.
        currentValues();
        ArrayList pVariableReference2 = currentValues();
        PVariableReference variableReference = (PVariableReference)pVariableReference2.get(0);
        PStructElemRef pStructElemRef = (PStructElemRef)pSubscripts17.get(0);
        PVariableReference typeSubVariableReference = new ASubVariableReference(variableReference, pStructElemRef, null);
        ((ASubVariableReference) typeSubVariableReference).setPos(variableReference.getPos());
        ((ASubVariableReference) typeSubVariableReference).setLine(variableReference.getLine());
        ((ASubVariableReference) typeSubVariableReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference) typeSubVariableReference).setLineEnd(variableReference.getLineEnd());
        if(!(pVariableReference2.get(0) instanceof LinkedList))
        {
            typeSubVariableReference.setPos(((TextNode) pVariableReference2.get(0)).getPos());
            typeSubVariableReference.setLine(((TextNode) pVariableReference2.get(0)).getLine());
        }
        if(!(pSubscripts17.get(0) instanceof LinkedList))
        {
            typeSubVariableReference.setPosEnd(((TextNode) pSubscripts17.get(0)).getPosEnd());
            typeSubVariableReference.setLineEnd(((TextNode) pSubscripts17.get(0)).getLineEnd());
        }
        results.add(typeSubVariableReference);
        return results;
    }

    /**
     * Pass-through reduction that pushes the child expression unchanged. It re-applies the child's
     * own span, so the node object is identical but passes through the position checks. A null
     * child that is not a LinkedList raises a NullPointerException here.
     */
    ArrayList passExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression45 = currentValues();
        PExpression pExpression = (PExpression)pExpression45.get(0);
        PExpression typeExpression = pExpression;
        if(!(pExpression45.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pExpression45.get(0)).getPos());
            typeExpression.setLine(((TextNode) pExpression45.get(0)).getLine());
        }
        if(!(pExpression45.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression45.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression45.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * Pass-through reduction that lifts an operand to an expression without wrapping it. The same
     * node instance moves up the stack.
     */
    ArrayList forwardExpression(){
        ArrayList results = new ArrayList();
        ArrayList pOperand1 = currentValues();
        PExpression pOperand = (PExpression)pOperand1.get(0);
        PExpression typeExpression = pOperand;
        if(!(pOperand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pOperand1.get(0)).getPos());
            typeExpression.setLine(((TextNode) pOperand1.get(0)).getLine());
        }
        if(!(pOperand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pOperand1.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pOperand1.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * OR is built right-recursively as operand OR expression. A OR B OR C therefore nests as Or(A,
     * Or(B, C)), and the right side holds the longer chain.
     */
    ArrayList buildOrExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression44 = currentValues();
        // The operator token is popped and dropped. The node class alone records which operator it
        // was.
        currentValues();
        ArrayList pOperand0 = currentValues();
        PExpression pOperand = (PExpression)pOperand0.get(0);
        PExpression pExpression = (PExpression)pExpression44.get(0);
        // The start comes from the left operand and the end from the right expression. Both must
        // be non-null or the position copies throw.
        PExpression typeExpression = new AOrExpression(pOperand, pExpression);
        ((AOrExpression) typeExpression).setPos(pOperand.getPos());
        ((AOrExpression) typeExpression).setLine(pOperand.getLine());
        ((AOrExpression) typeExpression).setPosEnd(pExpression.getPosEnd());
        ((AOrExpression) typeExpression).setLineEnd(pExpression.getLineEnd());
        if(!(pOperand0.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pOperand0.get(0)).getPos());
            typeExpression.setLine(((TextNode) pOperand0.get(0)).getLine());
        }
        if(!(pExpression44.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression44.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression44.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A term is forwarded as an operand with no wrapper node.
     */
    ArrayList forwardOperand(){
        ArrayList results = new ArrayList();
        ArrayList pTerm1 = currentValues();
        PExpression pTerm = (PExpression)pTerm1.get(0);
        PExpression typeOperand = pTerm;
        if(!(pTerm1.get(0) instanceof LinkedList))
        {
            typeOperand.setPos(((TextNode) pTerm1.get(0)).getPos());
            typeOperand.setLine(((TextNode) pTerm1.get(0)).getLine());
        }
        if(!(pTerm1.get(0) instanceof LinkedList))
        {
            typeOperand.setPosEnd(((TextNode) pTerm1.get(0)).getPosEnd());
            typeOperand.setLineEnd(((TextNode) pTerm1.get(0)).getLineEnd());
        }
        results.add(typeOperand);
        return results;
    }

    /**
     * XOR has the same right-nested shape as OR. A XOR B XOR C gives Xor(A, Xor(B, C)). Which of
     * the two binds tighter depends only on which nonterminal each production uses.
     */
    ArrayList buildXorExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression43 = currentValues();
        currentValues();
        ArrayList pOperand = currentValues();
        PExpression pOperand2 = (PExpression)pOperand.get(0);
        PExpression pExpression2 = (PExpression)pExpression43.get(0);
        PExpression typeExpression = new AXorExpression(pOperand2, pExpression2);
        ((AXorExpression) typeExpression).setPos(pOperand2.getPos());
        ((AXorExpression) typeExpression).setLine(pOperand2.getLine());
        ((AXorExpression) typeExpression).setPosEnd(pExpression2.getPosEnd());
        ((AXorExpression) typeExpression).setLineEnd(pExpression2.getLineEnd());
        if(!(pOperand.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pOperand.get(0)).getPos());
            typeExpression.setLine(((TextNode) pOperand.get(0)).getLine());
        }
        if(!(pExpression43.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression43.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression43.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A factor is forwarded as a term unchanged, so the span checks re-apply its own positions.
     */
    ArrayList forwardTerm(){
        ArrayList results = new ArrayList();
        ArrayList pFactor4 = currentValues();
        PExpression pFactor3 = (PExpression)pFactor4.get(0);
        PExpression typeTerm = pFactor3;
        if(!(pFactor4.get(0) instanceof LinkedList))
        {
            typeTerm.setPos(((TextNode) pFactor4.get(0)).getPos());
            typeTerm.setLine(((TextNode) pFactor4.get(0)).getLine());
        }
        if(!(pFactor4.get(0) instanceof LinkedList))
        {
            typeTerm.setPosEnd(((TextNode) pFactor4.get(0)).getPosEnd());
            typeTerm.setLineEnd(((TextNode) pFactor4.get(0)).getLineEnd());
        }
        results.add(typeTerm);
        return results;
    }

    /**
     * AND uses a term on the left and an expression on the right. Like OR and XOR it nests to the
     * right.
     */
    ArrayList buildAndExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression42 = currentValues();
        currentValues();
        ArrayList pTerm0 = currentValues();
        PExpression pTerm2 = (PExpression)pTerm0.get(0);
        PExpression pExpression1 = (PExpression)pExpression42.get(0);
        PExpression typeExpression = new AAndExpression(pTerm2, pExpression1);
        ((AAndExpression) typeExpression).setPos(pTerm2.getPos());
        ((AAndExpression) typeExpression).setLine(pTerm2.getLine());
        ((AAndExpression) typeExpression).setPosEnd(pExpression1.getPosEnd());
        ((AAndExpression) typeExpression).setLineEnd(pExpression1.getLineEnd());
        if(!(pTerm0.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pTerm0.get(0)).getPos());
            typeExpression.setLine(((TextNode) pTerm0.get(0)).getLine());
        }
        if(!(pExpression42.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression42.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression42.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A comparand is forwarded as a factor with no wrapper node.
     */
    ArrayList forwardFactor(){
        ArrayList results = new ArrayList();
        ArrayList pComparand3 = currentValues();
        PExpression pComparand2 = (PExpression)pComparand3.get(0);
        PExpression typeFactor = pComparand2;
        if(!(pComparand3.get(0) instanceof LinkedList))
        {
            typeFactor.setPos(((TextNode) pComparand3.get(0)).getPos());
            typeFactor.setLine(((TextNode) pComparand3.get(0)).getLine());
        }
        if(!(pComparand3.get(0) instanceof LinkedList))
        {
            typeFactor.setPosEnd(((TextNode) pComparand3.get(0)).getPosEnd());
            typeFactor.setLineEnd(((TextNode) pComparand3.get(0)).getLineEnd());
        }
        results.add(typeFactor);
        return results;
    }

    /**
     * The comparison reductions all take a comparand on the left and a full expression on the
     * right. A = B = C is therefore accepted and nests as Eq(A, Eq(B, C)).
     */
    ArrayList buildNotEqExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression41 = currentValues();
        currentValues();
        ArrayList pComparand1 = currentValues();
        PExpression pComparand = (PExpression)pComparand1.get(0);
        PExpression pExpression = (PExpression)pExpression41.get(0);
        PExpression typeExpression = new ANEqExpression(pComparand, pExpression);
        ((ANEqExpression) typeExpression).setPos(pComparand.getPos());
        ((ANEqExpression) typeExpression).setLine(pComparand.getLine());
        ((ANEqExpression) typeExpression).setPosEnd(pExpression.getPosEnd());
        ((ANEqExpression) typeExpression).setLineEnd(pExpression.getLineEnd());
        if(!(pComparand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand1.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand1.get(0)).getLine());
        }
        if(!(pExpression41.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression41.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression41.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * The operator token between the two sides is discarded. AEqExpression records equality
     * through its class alone.
     */
    ArrayList buildEqExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression40 = currentValues();
        currentValues();
        ArrayList pComparand = currentValues();
        PExpression comparand = (PExpression)pComparand.get(0);
        PExpression expression = (PExpression)pExpression40.get(0);
        PExpression typeExpression = new AEqExpression(comparand, expression);
        ((AEqExpression) typeExpression).setPos(comparand.getPos());
        ((AEqExpression) typeExpression).setLine(comparand.getLine());
        ((AEqExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((AEqExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand.get(0)).getLine());
        }
        if(!(pExpression40.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression40.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression40.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * A primary is forwarded as a comparand with no wrapper node.
     */
    ArrayList forwardComparand(){
        ArrayList results = new ArrayList();
        ArrayList pPrimary3 = currentValues();
        PExpression primary = (PExpression)pPrimary3.get(0);
        PExpression typeComparand = primary;
        if(!(pPrimary3.get(0) instanceof LinkedList))
        {
            typeComparand.setPos(((TextNode) pPrimary3.get(0)).getPos());
            typeComparand.setLine(((TextNode) pPrimary3.get(0)).getLine());
        }
        if(!(pPrimary3.get(0) instanceof LinkedList))
        {
            typeComparand.setPosEnd(((TextNode) pPrimary3.get(0)).getPosEnd());
            typeComparand.setLineEnd(((TextNode) pPrimary3.get(0)).getLineEnd());
        }
        results.add(typeComparand);
        return results;
    }

    /**
     * The left side is the comparand and the right side the expression. Swapping the constructor
     * arguments would reverse the meaning of less-than.
     */
    ArrayList buildLessThanExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression39 = currentValues();
        currentValues();
        ArrayList pComparand0 = currentValues();
        PExpression comparand = (PExpression)pComparand0.get(0);
        PExpression expression = (PExpression)pExpression39.get(0);
        PExpression typeExpression = new ALTExpression(comparand, expression);
        ((ALTExpression) typeExpression).setPos(comparand.getPos());
        ((ALTExpression) typeExpression).setLine(comparand.getLine());
        ((ALTExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((ALTExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand0.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand0.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand0.get(0)).getLine());
        }
        if(!(pExpression39.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression39.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression39.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * The argument order is left then right, as with less-than. Reordering them would turn <= into
     * >=.
     */
    ArrayList buildLessEqualExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression38 = currentValues();
        currentValues();
        ArrayList pComparand2 = currentValues();
        PExpression comparand = (PExpression)pComparand2.get(0);
        PExpression expression = (PExpression)pExpression38.get(0);
        PExpression typeExpression = new ALTEExpression(comparand, expression);
        ((ALTEExpression) typeExpression).setPos(comparand.getPos());
        ((ALTEExpression) typeExpression).setLine(comparand.getLine());
        ((ALTEExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((ALTEExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand2.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand2.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand2.get(0)).getLine());
        }
        if(!(pExpression38.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression38.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression38.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * This has the same pop order and span rules as the other comparison builders. Only the node
     * class differs.
     */
    ArrayList buildGreaterEqualExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression37 = currentValues();
        currentValues();
        ArrayList pComparand1 = currentValues();
        PExpression comparand = (PExpression)pComparand1.get(0);
        PExpression expression = (PExpression)pExpression37.get(0);
        PExpression typeExpression = new AGTEExpression(comparand, expression);
        ((AGTEExpression) typeExpression).setPos(comparand.getPos());
        ((AGTEExpression) typeExpression).setLine(comparand.getLine());
        ((AGTEExpression) typeExpression).setPosEnd(expression.getPosEnd());
        ((AGTEExpression) typeExpression).setLineEnd(expression.getLineEnd());
        if(!(pComparand1.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand1.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand1.get(0)).getLine());
        }
        if(!(pExpression37.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression37.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression37.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * pComparand3 here is the popped left operand, not the forwardComparand value of the same
     * name.
     */
    ArrayList buildGreaterThanExpression(){
        ArrayList results = new ArrayList();
        ArrayList pExpression36 = currentValues();
        currentValues();
        ArrayList pComparand = currentValues();
        PExpression pComparand3 = (PExpression)pComparand.get(0);
        PExpression pExpression2 = (PExpression)pExpression36.get(0);
        PExpression typeExpression = new AGTExpression(pComparand3, pExpression2);
        ((AGTExpression) typeExpression).setPos(pComparand3.getPos());
        ((AGTExpression) typeExpression).setLine(pComparand3.getLine());
        ((AGTExpression) typeExpression).setPosEnd(pExpression2.getPosEnd());
        ((AGTExpression) typeExpression).setLineEnd(pExpression2.getLineEnd());
        if(!(pComparand.get(0) instanceof LinkedList))
        {
            typeExpression.setPos(((TextNode) pComparand.get(0)).getPos());
            typeExpression.setLine(((TextNode) pComparand.get(0)).getLine());
        }
        if(!(pExpression36.get(0) instanceof LinkedList))
        {
            typeExpression.setPosEnd(((TextNode) pExpression36.get(0)).getPosEnd());
            typeExpression.setLineEnd(((TextNode) pExpression36.get(0)).getLineEnd());
        }
        results.add(typeExpression);
        return results;
    }

    /**
     * The last link of the pass-through chain lifts the inner expression to a primary without a
     * new node. Every level from primary to expression reuses one object.
     */
    ArrayList forwardPrimary(){
        ArrayList results = new ArrayList();
        ArrayList pExpression35 = currentValues();
        PExpression pExpression31 = (PExpression)pExpression35.get(0);
        PExpression typePrimary = pExpression31;
        if(!(pExpression35.get(0) instanceof LinkedList))
        {
            typePrimary.setPos(((TextNode) pExpression35.get(0)).getPos());
            typePrimary.setLine(((TextNode) pExpression35.get(0)).getLine());
        }
        if(!(pExpression35.get(0) instanceof LinkedList))
        {
            typePrimary.setPosEnd(((TextNode) pExpression35.get(0)).getPosEnd());
            typePrimary.setLineEnd(((TextNode) pExpression35.get(0)).getLineEnd());
        }
        results.add(typePrimary);
        return results;
    }

    // Each reduce method pops the values of the rule's right-hand side from the end backwards, so
    // the right operand comes off first, then the operator token, then the left operand. Changing
    // the order of these calls swaps the operands, which matters for minus, div, mod and power.
    ArrayList reduceMinusExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        // This pops the operator token's values and drops them. The node type alone records the
        // operation, but the pop must stay, or the left operand would be read from the wrong slot.
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            // The new node spans from the left operand's start to the right operand's end. For `a
            // - b` written on one line at positions 4 to 9, the node gets pos 4 and posEnd 9.
            temp2_0 = new AMinusExpression(temp2_1, temp2_2);
            ((AMinusExpression) temp2_0).setPos(temp2_1.getPos());
            ((AMinusExpression) temp2_0).setLine(temp2_1.getLine());
            ((AMinusExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((AMinusExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        // If the popped value is a LinkedList rather than a single node, the span set from the
        // operands above is left as it is. Otherwise the span is set again from the same TextNode,
        // which gives the same values for a plain operand.
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        // The result list always holds exactly one node, the new expression, which stands for the
        // whole reduced rule.
        result.add(temp2_0);
        return result;
    }

    // Builds an APlusExpression from `left + right`. It uses the same pop order and span rules as
    // reduceMinusExpression.
    ArrayList reducePlusExpression() {
        ArrayList result = new ArrayList();
        // The right operand is popped first, because the stack holds it last.
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new APlusExpression(temp2_1, temp2_2);
            ((APlusExpression) temp2_0).setPos(temp2_1.getPos());
            ((APlusExpression) temp2_0).setLine(temp2_1.getLine());
            ((APlusExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((APlusExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Passes a single expression up to an enclosing rule without wrapping it. The node is returned
    // as the same object, so any change to its span is also seen by every other holder of that
    // node.
    ArrayList passThroughExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression = currentValues();
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression.get(0);
            temp2_0 = temp2_1;
        }
        // Both checks test the same value. The node's start and end are set again from its own
        // fields, so a plain node keeps its span.
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression.get(0)).getLine());
        }
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an ADivExpression from `left / right`. The operand order decides which side is the
    // divisor, so the pop order below must not change.
    ArrayList reduceDivExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new ADivExpression(temp2_1, temp2_2);
            ((ADivExpression) temp2_0).setPos(temp2_1.getPos());
            ((ADivExpression) temp2_0).setLine(temp2_1.getLine());
            ((ADivExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((ADivExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an AModExpression from `left MOD right`. The left operand is the dividend and the
    // right operand the modulus.
    ArrayList reduceModExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new AModExpression(temp2_1, temp2_2);
            ((AModExpression) temp2_0).setPos(temp2_1.getPos());
            ((AModExpression) temp2_0).setLine(temp2_1.getLine());
            ((AModExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((AModExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an AMulExpression from `left * right`, with the span running from the left start to
    // the right end.
    ArrayList reduceMulExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new AMulExpression(temp2_1, temp2_2);
            ((AMulExpression) temp2_0).setPos(temp2_1.getPos());
            ((AMulExpression) temp2_0).setLine(temp2_1.getLine());
            ((AMulExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((AMulExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Returns the inner expression itself and does not add a wrapper node for the parentheses.
    // Only one value is popped here.
    ArrayList reduceParenthesizedExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression = currentValues();
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression.get(0);
            temp2_0 = temp2_1;
        }
        // The span stays that of the inner expression. It does not take in any bracket positions,
        // because no bracket token values are read in this method.
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression.get(0)).getLine());
        }
        if (!(expression.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Builds an APowerExpression from `left ** right`. The first operand popped is the exponent,
    // so the order decides base against exponent.
    ArrayList reducePowerExpression() {
        ArrayList result = new ArrayList();
        ArrayList expression2 = currentValues();
        currentValues();
        ArrayList expression1 = currentValues();
        PExpression temp2_2;
        PExpression temp2_1;
        PExpression temp2_0;
        {
            temp2_1 = (PExpression) expression1.get(0);
            temp2_2 = (PExpression) expression2.get(0);
            temp2_0 = new APowerExpression(temp2_1, temp2_2);
            ((APowerExpression) temp2_0).setPos(temp2_1.getPos());
            ((APowerExpression) temp2_0).setLine(temp2_1.getLine());
            ((APowerExpression) temp2_0).setPosEnd(temp2_2.getPosEnd());
            ((APowerExpression) temp2_0).setLineEnd(temp2_2.getLineEnd());
        }
        if (!(expression1.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) expression1.get(0)).getPos());
            temp2_0.setLine(((TextNode) expression1.get(0)).getLine());
        }
        if (!(expression2.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) expression2.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) expression2.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Wraps a boolean literal in ABooleanConstant and then in AConstantExpression. Every layer
    // copies the literal's span, so all three report the same positions.
    ArrayList reduceBooleanConstant() {
        ArrayList result = new ArrayList();
        ArrayList booleanLiteral = currentValues();
        PExpression temp4_1;
        ABooleanConstant temp3_1;
        PExpression temp2_0;
        {
            // The value is cast to PBoolLiteral. A value of any other type, such as a LinkedList,
            // throws ClassCastException here, before the LinkedList check further down is reached.
            temp3_1 = new ABooleanConstant((PBoolLiteral) booleanLiteral.get(0));
            ((ABooleanConstant) temp3_1).setPos(((PBoolLiteral) booleanLiteral.get(0)).getPos());
            ((ABooleanConstant) temp3_1).setLine(((PBoolLiteral) booleanLiteral.get(0)).getLine());
            ((ABooleanConstant) temp3_1).setPosEnd(((PBoolLiteral) booleanLiteral.get(0)).getPosEnd());
            ((ABooleanConstant) temp3_1).setLineEnd(((PBoolLiteral) booleanLiteral.get(0)).getLineEnd());
            temp4_1 = new AConstantExpression(temp3_1);
            ((AConstantExpression) temp4_1).setPos(temp3_1.getPos());
            ((AConstantExpression) temp4_1).setLine(temp3_1.getLine());
            ((AConstantExpression) temp4_1).setPosEnd(temp3_1.getPosEnd());
            ((AConstantExpression) temp4_1).setLineEnd(temp3_1.getLineEnd());
            temp2_0 = temp4_1;
        }
        if (!(booleanLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) booleanLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) booleanLiteral.get(0)).getLine());
        }
        if (!(booleanLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) booleanLiteral.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) booleanLiteral.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Wraps a single-byte character string token in AStringConstant and then in
    // AConstantExpression, and copies the token's span onto both.
    ArrayList reduceStringConstant() {
        ArrayList result = new ArrayList();
        ArrayList characterString = currentValues();
        PExpression temp4_1;
        AStringConstant temp3_1;
        PExpression temp2_0;
        {
            // The cast needs a TTkSingleByteCharacter token, so this reduction accepts only that
            // string form.
            temp3_1 = new AStringConstant((TTkSingleByteCharacter) characterString.get(0));
            ((AStringConstant) temp3_1).setPos(((TTkSingleByteCharacter) characterString.get(0)).getPos());
            ((AStringConstant) temp3_1).setLine(((TTkSingleByteCharacter) characterString.get(0)).getLine());
            ((AStringConstant) temp3_1).setPosEnd(((TTkSingleByteCharacter) characterString.get(0)).getPosEnd());
            ((AStringConstant) temp3_1).setLineEnd(((TTkSingleByteCharacter) characterString.get(0)).getLineEnd());
            temp4_1 = new AConstantExpression(temp3_1);
            ((AConstantExpression) temp4_1).setPos(temp3_1.getPos());
            ((AConstantExpression) temp4_1).setLine(temp3_1.getLine());
            ((AConstantExpression) temp4_1).setPosEnd(temp3_1.getPosEnd());
            ((AConstantExpression) temp4_1).setLineEnd(temp3_1.getLineEnd());
            temp2_0 = temp4_1;
        }
        if (!(characterString.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) characterString.get(0)).getPos());
            temp2_0.setLine(((TextNode) characterString.get(0)).getLine());
        }
        if (!(characterString.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) characterString.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) characterString.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // This is the integer form with a leading sign. The integer token is popped first because it
    // comes last in the rule.
    ArrayList reduceSignedIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList tTkInteger = currentValues();
        // The sign's value is read only for its position. It is not passed into
        // ASignedNumericLiteral, whose first three constructor slots are null here.
        ArrayList signedLiteral = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ASignedNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            // The TTkInteger goes in the fourth constructor slot, which is the same slot used by
            // reduceIntegerConstant.
            temp4_1 = new ASignedNumericLiteral(null, null, null, (TTkInteger) tTkInteger.get(0));
            ((ASignedNumericLiteral) temp4_1).setPos(((TTkInteger) tTkInteger.get(0)).getPos());
            ((ASignedNumericLiteral) temp4_1).setLine(((TTkInteger) tTkInteger.get(0)).getLine());
            ((ASignedNumericLiteral) temp4_1).setPosEnd(((TTkInteger) tTkInteger.get(0)).getPosEnd());
            ((ASignedNumericLiteral) temp4_1).setLineEnd(((TTkInteger) tTkInteger.get(0)).getLineEnd());
            // ANumericConstant and AConstantExpression each copy the span of the layer inside
            // them, so any later change to the inner literal's span does not reach these outer
            // nodes.
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        // The start comes from the sign and the end from the integer. For "-42" at positions 10 to
        // 12, the first three layers span 11 to 12, and only the outer expression is widened to 10
        // to 12.
        if (!(signedLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) signedLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) signedLiteral.get(0)).getLine());
        }
        // Only the end is taken from the integer token, so the span runs from the sign to the last
        // digit.
        if (!(tTkInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) tTkInteger.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) tTkInteger.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles an unsigned integer token. It uses the same three-layer wrapping as the signed form,
    // but has no separate start token, so the span is that of the integer alone.
    ArrayList reduceIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList tTkInteger = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ASignedNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            temp4_1 = new ASignedNumericLiteral(null, null, null, (TTkInteger) tTkInteger.get(0));
            ((ASignedNumericLiteral) temp4_1).setPos(((TTkInteger) tTkInteger.get(0)).getPos());
            ((ASignedNumericLiteral) temp4_1).setLine(((TTkInteger) tTkInteger.get(0)).getLine());
            ((ASignedNumericLiteral) temp4_1).setPosEnd(((TTkInteger) tTkInteger.get(0)).getPosEnd());
            ((ASignedNumericLiteral) temp4_1).setLineEnd(((TTkInteger) tTkInteger.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(tTkInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) tTkInteger.get(0)).getPos());
            temp2_0.setLine(((TextNode) tTkInteger.get(0)).getLine());
        }
        if (!(tTkInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) tTkInteger.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) tTkInteger.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles a qualified signed integer given as one token. The token goes in the first
    // constructor slot, and the other three slots are left null.
    ArrayList reduceQualifiedSignedIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList tTkQualifiedInteger = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ASignedNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            // The value popped must be a TTkQualifiedSignedInteger. Any other token type fails the
            // cast.
            temp4_1 = new ASignedNumericLiteral((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0), null, null, null);
            ((ASignedNumericLiteral) temp4_1).setPos(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getPos());
            ((ASignedNumericLiteral) temp4_1).setLine(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getLine());
            ((ASignedNumericLiteral) temp4_1)
                    .setPosEnd(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getPosEnd());
            ((ASignedNumericLiteral) temp4_1)
                    .setLineEnd(((TTkQualifiedSignedInteger) tTkQualifiedInteger.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(tTkQualifiedInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) tTkQualifiedInteger.get(0)).getPos());
            temp2_0.setLine(((TextNode) tTkQualifiedInteger.get(0)).getLine());
        }
        if (!(tTkQualifiedInteger.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) tTkQualifiedInteger.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) tTkQualifiedInteger.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles a plain binary integer token. The token goes in the third constructor slot of
    // ABinaryNumericLiteral, and the first two stay null.
    ArrayList reduceBinaryIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList binaryLiteral = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ABinaryNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            temp4_1 = new ABinaryNumericLiteral(null, null, (TTkBinaryInteger) binaryLiteral.get(0));
            ((ABinaryNumericLiteral) temp4_1).setPos(((TTkBinaryInteger) binaryLiteral.get(0)).getPos());
            ((ABinaryNumericLiteral) temp4_1).setLine(((TTkBinaryInteger) binaryLiteral.get(0)).getLine());
            ((ABinaryNumericLiteral) temp4_1).setPosEnd(((TTkBinaryInteger) binaryLiteral.get(0)).getPosEnd());
            ((ABinaryNumericLiteral) temp4_1).setLineEnd(((TTkBinaryInteger) binaryLiteral.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) binaryLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) binaryLiteral.get(0)).getLine());
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) binaryLiteral.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) binaryLiteral.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }

    // Handles the qualified binary form. The token goes in the first constructor slot, which sets
    // it apart from the plain binary form in reduceBinaryIntegerConstant.
    ArrayList reduceQualifiedBinaryIntegerConstant() {
        ArrayList result = new ArrayList();
        ArrayList binaryLiteral = currentValues();
        PExpression temp6_1;
        ANumericConstant temp5_1;
        ABinaryNumericLiteral temp4_1;
        PExpression temp2_0;
        {
            // The cast needs a TTkQualifiedBinaryInteger. Handing a plain binary token to this
            // method throws ClassCastException.
            temp4_1 = new ABinaryNumericLiteral((TTkQualifiedBinaryInteger) binaryLiteral.get(0), null, null);
            ((ABinaryNumericLiteral) temp4_1).setPos(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getPos());
            ((ABinaryNumericLiteral) temp4_1).setLine(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getLine());
            ((ABinaryNumericLiteral) temp4_1)
                    .setPosEnd(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getPosEnd());
            ((ABinaryNumericLiteral) temp4_1)
                    .setLineEnd(((TTkQualifiedBinaryInteger) binaryLiteral.get(0)).getLineEnd());
            temp5_1 = new ANumericConstant(temp4_1);
            ((ANumericConstant) temp5_1).setPos(temp4_1.getPos());
            ((ANumericConstant) temp5_1).setLine(temp4_1.getLine());
            ((ANumericConstant) temp5_1).setPosEnd(temp4_1.getPosEnd());
            ((ANumericConstant) temp5_1).setLineEnd(temp4_1.getLineEnd());
            temp6_1 = new AConstantExpression(temp5_1);
            ((AConstantExpression) temp6_1).setPos(temp5_1.getPos());
            ((AConstantExpression) temp6_1).setLine(temp5_1.getLine());
            ((AConstantExpression) temp6_1).setPosEnd(temp5_1.getPosEnd());
            ((AConstantExpression) temp6_1).setLineEnd(temp5_1.getLineEnd());
            temp2_0 = temp6_1;
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPos(((TextNode) binaryLiteral.get(0)).getPos());
            temp2_0.setLine(((TextNode) binaryLiteral.get(0)).getLine());
        }
        if (!(binaryLiteral.get(0) instanceof LinkedList)) {
            temp2_0.setPosEnd(((TextNode) binaryLiteral.get(0)).getPosEnd());
            temp2_0.setLineEnd(((TextNode) binaryLiteral.get(0)).getLineEnd());
        }
        result.add(temp2_0);
        return result;
    }
  // Wraps an unqualified octal integer token as literal, then numeric constant, then constant
  // expression. The first element of the current values must be a TTkOctalInteger: an empty list
  // throws IndexOutOfBoundsException and any other type throws ClassCastException.
  ArrayList createOctalConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkOctalInteger tTkOctalInteger01 = (TTkOctalInteger) values.get(0);
    // The token goes in the third constructor slot; the qualified variant below uses the first
    // slot and leaves the others null.
    final AOctalNumericLiteral aOctalNumericLiteral02 = new AOctalNumericLiteral(null, null, tTkOctalInteger01);
    aOctalNumericLiteral02.setPos(tTkOctalInteger01.getPos());
    aOctalNumericLiteral02.setLine(tTkOctalInteger01.getLine());
    aOctalNumericLiteral02.setPosEnd(tTkOctalInteger01.getPosEnd());
    aOctalNumericLiteral02.setLineEnd(tTkOctalInteger01.getLineEnd());
    final ANumericConstant aNumericConstant03 = new ANumericConstant(aOctalNumericLiteral02);
    aNumericConstant03.setPos(aOctalNumericLiteral02.getPos());
    aNumericConstant03.setLine(aOctalNumericLiteral02.getLine());
    aNumericConstant03.setPosEnd(aOctalNumericLiteral02.getPosEnd());
    aNumericConstant03.setLineEnd(aOctalNumericLiteral02.getLineEnd());
    final PExpression aConstantExpression04 = new AConstantExpression(aNumericConstant03);
    aConstantExpression04.setPos(aNumericConstant03.getPos());
    aConstantExpression04.setLine(aNumericConstant03.getLine());
    aConstantExpression04.setPosEnd(aNumericConstant03.getPosEnd());
    aConstantExpression04.setLineEnd(aNumericConstant03.getLineEnd());
    // When the first value is a LinkedList there is no TextNode to read, so the span copied from
    // the child nodes stays in place. Otherwise the start is taken from that value.
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression04.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression04.setLine(((TextNode) values.get(0)).getLine());
    }
    // The end is guarded separately from the start, so one value can set the start while another
    // sets the end, as the positioned and enumerated variants do.
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression04.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression04.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression04);
    return result;
  }

  // Same chain as createOctalConstant, but it expects a TTkQualifiedOctalInteger as the first
  // value.
  ArrayList createQualifiedOctalConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkQualifiedOctalInteger tTkQualifiedOctalInteger05 = (TTkQualifiedOctalInteger) values.get(0);
    final AOctalNumericLiteral aOctalNumericLiteral06 = new AOctalNumericLiteral(tTkQualifiedOctalInteger05, null,
        null);
    aOctalNumericLiteral06.setPos(tTkQualifiedOctalInteger05.getPos());
    aOctalNumericLiteral06.setLine(tTkQualifiedOctalInteger05.getLine());
    aOctalNumericLiteral06.setPosEnd(tTkQualifiedOctalInteger05.getPosEnd());
    aOctalNumericLiteral06.setLineEnd(tTkQualifiedOctalInteger05.getLineEnd());
    final ANumericConstant aNumericConstant07 = new ANumericConstant(aOctalNumericLiteral06);
    aNumericConstant07.setPos(aOctalNumericLiteral06.getPos());
    aNumericConstant07.setLine(aOctalNumericLiteral06.getLine());
    aNumericConstant07.setPosEnd(aOctalNumericLiteral06.getPosEnd());
    aNumericConstant07.setLineEnd(aOctalNumericLiteral06.getLineEnd());
    final PExpression aConstantExpression08 = new AConstantExpression(aNumericConstant07);
    aConstantExpression08.setPos(aNumericConstant07.getPos());
    aConstantExpression08.setLine(aNumericConstant07.getLine());
    aConstantExpression08.setPosEnd(aNumericConstant07.getPosEnd());
    aConstantExpression08.setLineEnd(aNumericConstant07.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression08.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression08.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression08.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression08.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression08);
    return result;
  }

  // Wraps an unqualified hex integer token. The first value must be a TTkHexInteger.
  ArrayList createHexConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkHexInteger tTkHexInteger09 = (TTkHexInteger) values.get(0);
    // The unqualified token goes in the last slot; createQualifiedHexConstant uses the first slot
    // instead.
    final AHexNumericLiteral aHexNumericLiteral10 = new AHexNumericLiteral(null, null, tTkHexInteger09);
    aHexNumericLiteral10.setPos(tTkHexInteger09.getPos());
    aHexNumericLiteral10.setLine(tTkHexInteger09.getLine());
    aHexNumericLiteral10.setPosEnd(tTkHexInteger09.getPosEnd());
    aHexNumericLiteral10.setLineEnd(tTkHexInteger09.getLineEnd());
    final ANumericConstant aNumericConstant11 = new ANumericConstant(aHexNumericLiteral10);
    aNumericConstant11.setPos(aHexNumericLiteral10.getPos());
    aNumericConstant11.setLine(aHexNumericLiteral10.getLine());
    aNumericConstant11.setPosEnd(aHexNumericLiteral10.getPosEnd());
    aNumericConstant11.setLineEnd(aHexNumericLiteral10.getLineEnd());
    final PExpression aConstantExpression12 = new AConstantExpression(aNumericConstant11);
    aConstantExpression12.setPos(aNumericConstant11.getPos());
    aConstantExpression12.setLine(aNumericConstant11.getLine());
    aConstantExpression12.setPosEnd(aNumericConstant11.getPosEnd());
    aConstantExpression12.setLineEnd(aNumericConstant11.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression12.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression12.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression12.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression12.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression12);
    return result;
  }

  // Same as createHexConstant for a TTkQualifiedHexInteger, placed in the first constructor slot.
  ArrayList createQualifiedHexConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkQualifiedHexInteger tTkQualifiedHexInteger13 = (TTkQualifiedHexInteger) values.get(0);
    final AHexNumericLiteral aHexNumericLiteral14 = new AHexNumericLiteral(tTkQualifiedHexInteger13, null, null);
    aHexNumericLiteral14.setPos(tTkQualifiedHexInteger13.getPos());
    aHexNumericLiteral14.setLine(tTkQualifiedHexInteger13.getLine());
    aHexNumericLiteral14.setPosEnd(tTkQualifiedHexInteger13.getPosEnd());
    aHexNumericLiteral14.setLineEnd(tTkQualifiedHexInteger13.getLineEnd());
    final ANumericConstant aNumericConstant15 = new ANumericConstant(aHexNumericLiteral14);
    aNumericConstant15.setPos(aHexNumericLiteral14.getPos());
    aNumericConstant15.setLine(aHexNumericLiteral14.getLine());
    aNumericConstant15.setPosEnd(aHexNumericLiteral14.getPosEnd());
    aNumericConstant15.setLineEnd(aHexNumericLiteral14.getLineEnd());
    final PExpression aConstantExpression16 = new AConstantExpression(aNumericConstant15);
    aConstantExpression16.setPos(aNumericConstant15.getPos());
    aConstantExpression16.setLine(aNumericConstant15.getLine());
    aConstantExpression16.setPosEnd(aNumericConstant15.getPosEnd());
    aConstantExpression16.setLineEnd(aNumericConstant15.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression16.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression16.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression16.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression16.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression16);
    return result;
  }

  // Real literals get one more layer than integers: the token is first wrapped in a pp-token node
  // (qualified here), and that node goes in the first of six ARealNumericLiteral slots.
  ArrayList createQualifiedRealConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkRealQualifiedLiteral tTkRealQualifiedLiteral17 = (TTkRealQualifiedLiteral) values.get(0);
    final AQualRealPpToken aQualRealPpToken18 = new AQualRealPpToken(tTkRealQualifiedLiteral17);
    aQualRealPpToken18.setPos(tTkRealQualifiedLiteral17.getPos());
    aQualRealPpToken18.setLine(tTkRealQualifiedLiteral17.getLine());
    aQualRealPpToken18.setPosEnd(tTkRealQualifiedLiteral17.getPosEnd());
    aQualRealPpToken18.setLineEnd(tTkRealQualifiedLiteral17.getLineEnd());
    final ARealNumericLiteral aRealNumericLiteral19 = new ARealNumericLiteral(aQualRealPpToken18, null, null, null,
        null, null);
    aRealNumericLiteral19.setPos(aQualRealPpToken18.getPos());
    aRealNumericLiteral19.setLine(aQualRealPpToken18.getLine());
    aRealNumericLiteral19.setPosEnd(aQualRealPpToken18.getPosEnd());
    aRealNumericLiteral19.setLineEnd(aQualRealPpToken18.getLineEnd());
    final ANumericConstant aNumericConstant20 = new ANumericConstant(aRealNumericLiteral19);
    aNumericConstant20.setPos(aRealNumericLiteral19.getPos());
    aNumericConstant20.setLine(aRealNumericLiteral19.getLine());
    aNumericConstant20.setPosEnd(aRealNumericLiteral19.getPosEnd());
    aNumericConstant20.setLineEnd(aRealNumericLiteral19.getLineEnd());
    final PExpression aConstantExpression21 = new AConstantExpression(aNumericConstant20);
    aConstantExpression21.setPos(aNumericConstant20.getPos());
    aConstantExpression21.setLine(aNumericConstant20.getLine());
    aConstantExpression21.setPosEnd(aNumericConstant20.getPosEnd());
    aConstantExpression21.setLineEnd(aNumericConstant20.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression21.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression21.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression21.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression21.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression21);
    return result;
  }

  // Unqualified counterpart of createQualifiedRealConstant. The first value must be a
  // TTkRealLiteral, wrapped in ANoqualRealPpToken.
  ArrayList createRealConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkRealLiteral tTkRealLiteral22 = (TTkRealLiteral) values.get(0);
    final ANoqualRealPpToken aNoqualRealPpToken23 = new ANoqualRealPpToken(tTkRealLiteral22);
    aNoqualRealPpToken23.setPos(tTkRealLiteral22.getPos());
    aNoqualRealPpToken23.setLine(tTkRealLiteral22.getLine());
    aNoqualRealPpToken23.setPosEnd(tTkRealLiteral22.getPosEnd());
    aNoqualRealPpToken23.setLineEnd(tTkRealLiteral22.getLineEnd());
    final ARealNumericLiteral aRealNumericLiteral24 = new ARealNumericLiteral(aNoqualRealPpToken23, null, null, null,
        null, null);
    aRealNumericLiteral24.setPos(aNoqualRealPpToken23.getPos());
    aRealNumericLiteral24.setLine(aNoqualRealPpToken23.getLine());
    aRealNumericLiteral24.setPosEnd(aNoqualRealPpToken23.getPosEnd());
    aRealNumericLiteral24.setLineEnd(aNoqualRealPpToken23.getLineEnd());
    final ANumericConstant aNumericConstant25 = new ANumericConstant(aRealNumericLiteral24);
    aNumericConstant25.setPos(aRealNumericLiteral24.getPos());
    aNumericConstant25.setLine(aRealNumericLiteral24.getLine());
    aNumericConstant25.setPosEnd(aRealNumericLiteral24.getPosEnd());
    aNumericConstant25.setLineEnd(aRealNumericLiteral24.getLineEnd());
    final PExpression aConstantExpression26 = new AConstantExpression(aNumericConstant25);
    aConstantExpression26.setPos(aNumericConstant25.getPos());
    aConstantExpression26.setLine(aNumericConstant25.getLine());
    aConstantExpression26.setPosEnd(aNumericConstant25.getPosEnd());
    aConstantExpression26.setLineEnd(aNumericConstant25.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression26.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression26.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression26.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression26.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression26);
    return result;
  }

  // Builds the same node as createRealConstant but reads two value lists. The token and the end
  // position come from the first list; the start position comes from the first element of the
  // second list. Swapping the two calls would swap which list supplies the token and which
  // supplies the start.
  ArrayList createPositionedRealConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    // The second list is read only for its first element's start position and line. It must be
    // non-empty, and unless that element is a LinkedList it must be a TextNode.
    final ArrayList positionValues = currentValues();
    final TTkRealLiteral tTkRealLiteral27 = (TTkRealLiteral) values.get(0);
    final ANoqualRealPpToken aNoqualRealPpToken28 = new ANoqualRealPpToken(tTkRealLiteral27);
    aNoqualRealPpToken28.setPos(tTkRealLiteral27.getPos());
    aNoqualRealPpToken28.setLine(tTkRealLiteral27.getLine());
    aNoqualRealPpToken28.setPosEnd(tTkRealLiteral27.getPosEnd());
    aNoqualRealPpToken28.setLineEnd(tTkRealLiteral27.getLineEnd());
    final ARealNumericLiteral aRealNumericLiteral29 = new ARealNumericLiteral(aNoqualRealPpToken28, null, null, null,
        null, null);
    aRealNumericLiteral29.setPos(aNoqualRealPpToken28.getPos());
    aRealNumericLiteral29.setLine(aNoqualRealPpToken28.getLine());
    aRealNumericLiteral29.setPosEnd(aNoqualRealPpToken28.getPosEnd());
    aRealNumericLiteral29.setLineEnd(aNoqualRealPpToken28.getLineEnd());
    final ANumericConstant aNumericConstant30 = new ANumericConstant(aRealNumericLiteral29);
    aNumericConstant30.setPos(aRealNumericLiteral29.getPos());
    aNumericConstant30.setLine(aRealNumericLiteral29.getLine());
    aNumericConstant30.setPosEnd(aRealNumericLiteral29.getPosEnd());
    aNumericConstant30.setLineEnd(aRealNumericLiteral29.getLineEnd());
    final PExpression aConstantExpression31 = new AConstantExpression(aNumericConstant30);
    aConstantExpression31.setPos(aNumericConstant30.getPos());
    aConstantExpression31.setLine(aNumericConstant30.getLine());
    aConstantExpression31.setPosEnd(aNumericConstant30.getPosEnd());
    aConstantExpression31.setLineEnd(aNumericConstant30.getLineEnd());
    // The start comes from positionValues, not from the token, so the resulting span may begin
    // before the real literal itself.
    if (!(positionValues.get(0) instanceof LinkedList))
    {
      aConstantExpression31.setPos(((TextNode) positionValues.get(0)).getPos());
      aConstantExpression31.setLine(((TextNode) positionValues.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression31.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression31.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression31);
    return result;
  }

  // The first value must be a TTkFixedQualifiedLiteral. It fills the first of five
  // AFixedNumericLiteral slots and the rest stay null.
  ArrayList createFixedConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkFixedQualifiedLiteral tTkFixedQualifiedLiteral32 = (TTkFixedQualifiedLiteral) values.get(0);
    final AFixedNumericLiteral aFixedNumericLiteral33 = new AFixedNumericLiteral(tTkFixedQualifiedLiteral32, null,
        null, null, null);
    aFixedNumericLiteral33.setPos(tTkFixedQualifiedLiteral32.getPos());
    aFixedNumericLiteral33.setLine(tTkFixedQualifiedLiteral32.getLine());
    aFixedNumericLiteral33.setPosEnd(tTkFixedQualifiedLiteral32.getPosEnd());
    aFixedNumericLiteral33.setLineEnd(tTkFixedQualifiedLiteral32.getLineEnd());
    final ANumericConstant aNumericConstant34 = new ANumericConstant(aFixedNumericLiteral33);
    aNumericConstant34.setPos(aFixedNumericLiteral33.getPos());
    aNumericConstant34.setLine(aFixedNumericLiteral33.getLine());
    aNumericConstant34.setPosEnd(aFixedNumericLiteral33.getPosEnd());
    aNumericConstant34.setLineEnd(aFixedNumericLiteral33.getLineEnd());
    final PExpression aConstantExpression35 = new AConstantExpression(aNumericConstant34);
    aConstantExpression35.setPos(aNumericConstant34.getPos());
    aConstantExpression35.setLine(aNumericConstant34.getLine());
    aConstantExpression35.setPosEnd(aNumericConstant34.getPosEnd());
    aConstantExpression35.setLineEnd(aNumericConstant34.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression35.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression35.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression35.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression35.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression35);
    return result;
  }

  // A time literal is already a node, so it skips the literal layer and is wrapped directly in
  // ATimeConstant. The first value must be a PTimeLiteral.
  ArrayList createTimeConstant()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final PTimeLiteral time37 = (PTimeLiteral) values.get(0);
    final ATimeConstant aTimeConstant38 = new ATimeConstant(time37);
    aTimeConstant38.setPos(time37.getPos());
    aTimeConstant38.setLine(time37.getLine());
    aTimeConstant38.setPosEnd(time37.getPosEnd());
    aTimeConstant38.setLineEnd(time37.getLineEnd());
    final PExpression aConstantExpression39 = new AConstantExpression(aTimeConstant38);
    aConstantExpression39.setPos(aTimeConstant38.getPos());
    aConstantExpression39.setLine(aTimeConstant38.getLine());
    aConstantExpression39.setPosEnd(aTimeConstant38.getPosEnd());
    aConstantExpression39.setLineEnd(aTimeConstant38.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression39.setPos(((TextNode) values.get(0)).getPos());
      aConstantExpression39.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aConstantExpression39.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aConstantExpression39.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aConstantExpression39);
    return result;
  }

  // Reads three value lists in a fixed order. The first holds the identifier, the second is read
  // only to consume it, and the third holds the type reference. Removing the middle call would
  // make the third call return the separator's list instead of the type's.
  ArrayList createEnumeratedValueExpression()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    // the separator's values are not used
    currentValues();
    final ArrayList typeValues = currentValues();
    // The type reference is cast from the third list. It must be a PTypeReference or a
    // ClassCastException is thrown.
    final PTypeReference typeReference48 = (PTypeReference) typeValues.get(0);
    final TTkIdentifier tTkIdentifier49 = (TTkIdentifier) values.get(0);
    final AEnumeratedValueRef aEnumeratedValueRef50 = new AEnumeratedValueRef(typeReference48, tTkIdentifier49);
    // The reference spans from the start of the type to the end of the identifier, so it covers
    // the separator between them.
    aEnumeratedValueRef50.setPos(typeReference48.getPos());
    aEnumeratedValueRef50.setLine(typeReference48.getLine());
    aEnumeratedValueRef50.setPosEnd(tTkIdentifier49.getPosEnd());
    aEnumeratedValueRef50.setLineEnd(tTkIdentifier49.getLineEnd());
    final PExpression aEnumeratedValueRefExpression51 = new AEnumeratedValueRefExpression(aEnumeratedValueRef50);
    aEnumeratedValueRefExpression51.setPos(aEnumeratedValueRef50.getPos());
    aEnumeratedValueRefExpression51.setLine(aEnumeratedValueRef50.getLine());
    aEnumeratedValueRefExpression51.setPosEnd(aEnumeratedValueRef50.getPosEnd());
    aEnumeratedValueRefExpression51.setLineEnd(aEnumeratedValueRef50.getLineEnd());
    // The start is refined from the type's list and the end from the identifier's list, matching
    // the span set on the reference above.
    if (!(typeValues.get(0) instanceof LinkedList))
    {
      aEnumeratedValueRefExpression51.setPos(((TextNode) typeValues.get(0)).getPos());
      aEnumeratedValueRefExpression51.setLine(((TextNode) typeValues.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aEnumeratedValueRefExpression51.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aEnumeratedValueRefExpression51.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aEnumeratedValueRefExpression51);
    return result;
  }

  // Wraps a bare identifier as a variable reference. The two trailing constructor slots stay null,
  // so the reference carries only the name. The first value must be a TTkIdentifier.
  ArrayList createVariableExpression()
  {
    final ArrayList result = new ArrayList();
    final ArrayList values = currentValues();
    final TTkIdentifier tTkIdentifier52 = (TTkIdentifier) values.get(0);
    final AVariableReference aVariableReference53 = new AVariableReference(tTkIdentifier52, null, null);
    aVariableReference53.setPos(tTkIdentifier52.getPos());
    aVariableReference53.setLine(tTkIdentifier52.getLine());
    aVariableReference53.setPosEnd(tTkIdentifier52.getPosEnd());
    aVariableReference53.setLineEnd(tTkIdentifier52.getLineEnd());
    final PExpression aVariableExpression54 = new AVariableExpression(aVariableReference53);
    aVariableExpression54.setPos(aVariableReference53.getPos());
    aVariableExpression54.setLine(aVariableReference53.getLine());
    aVariableExpression54.setPosEnd(aVariableReference53.getPosEnd());
    aVariableExpression54.setLineEnd(aVariableReference53.getLineEnd());
    if (!(values.get(0) instanceof LinkedList))
    {
      aVariableExpression54.setPos(((TextNode) values.get(0)).getPos());
      aVariableExpression54.setLine(((TextNode) values.get(0)).getLine());
    }
    if (!(values.get(0) instanceof LinkedList))
    {
      aVariableExpression54.setPosEnd(((TextNode) values.get(0)).getPosEnd());
      aVariableExpression54.setLineEnd(((TextNode) values.get(0)).getLineEnd());
    }
    result.add(aVariableExpression54);
    return result;
  }
  /**
   * Wraps a single variable reference in an AVariableExpression whose span is copied from the
   * reference.
   */
  ArrayList buildVariableExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l0 = currentValues ();
        PVariableReference var = (PVariableReference)l0.get(0);
        PExpression psVar = new AVariableExpression (var);
        ((AVariableExpression)psVar).setPos (var.getPos ());
        ((AVariableExpression)psVar).setLine (var.getLine ());
        ((AVariableExpression)psVar).setPosEnd (var.getPosEnd ());
        ((AVariableExpression)psVar).setLineEnd (var.getLineEnd ());
    
    // A LinkedList value has no single text span, so positions are copied only from a TextNode
    // value; otherwise the span copied from the reference stays.
    if (!(l0.get(0) instanceof LinkedList))
    {
      psVar.setPos (((TextNode)l0.get(0)).getPos());
      psVar.setLine (((TextNode)l0.get(0)).getLine());
    }
    
    if (!(l0.get(0) instanceof LinkedList))
    {
      psVar.setPosEnd (((TextNode)l0.get(0)).getPosEnd());
      psVar.setLineEnd (((TextNode)l0.get(0)).getLineEnd());
    }
    
    result.add(psVar);
    return result;
  }
  

  /**
   * Reduces a three-symbol rule whose middle symbol is the expression. The node itself is reused,
   * and its span is widened from the start of the first symbol to the end of the last.
   */
  ArrayList reduceExpressionPosition ()
  {
    ArrayList result = new ArrayList();
    // The calls run from the rightmost symbol to the leftmost, so reordering these three lines
    // would swap which value lands in l0 and which in l2.
    ArrayList l2 = currentValues();
    ArrayList l1 = currentValues();
    ArrayList l0 = currentValues();
    
    // Only the middle value is kept; the outer two supply positions only.
    PExpression expr = (PExpression)l1.get(0);
    
    // Each end is widened only when its symbol is a TextNode; a LinkedList value leaves that end
    // of the inner span as it was.
    if (!(l0.get(0) instanceof LinkedList))
    {
      expr.setPos (((TextNode)l0.get(0)).getPos());
      expr.setLine (((TextNode)l0.get(0)).getLine());
    }
    
    if (!(l2.get(0) instanceof LinkedList))
    {
      expr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
      expr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
    }
    
    result.add(expr);
    return result;
  }
  
  /**
   * Builds a call from five symbols: the function name in l1 and the argument list in l3. The
   * values in l0 and l2 are consumed but not used, and l4 supplies the end position.
   */
  ArrayList buildFunctionCallExpression ()
  {
    ArrayList result = new ArrayList();
    // The order of these calls matches the symbol order, rightmost first; the unnamed call at the
    // next position still has to run so that l1 gets the function name.
    ArrayList l4 = currentValues();
    ArrayList l3 = currentValues();
    currentValues();
    ArrayList l1 = currentValues();
    
    TTkIdentifier identifier = (TTkIdentifier)l1.get(0);
    AFunctionRef id = new AFunctionRef (identifier);
        ((AFunctionRef)id).setPos (identifier.getPos ());
        ((AFunctionRef)id).setLine (identifier.getLine ());
        ((AFunctionRef)id).setPosEnd (identifier.getPosEnd ());
        ((AFunctionRef)id).setLineEnd (identifier.getLineEnd ());
    // paramList stays null when the call has no argument list, and AFunctionExpression then
    // receives null.
    LinkedList paramList = null;
    
    
        // The argument list is used directly rather than copied, so the expression shares that
        // list object.
        LinkedList nextExpressions = (LinkedList)l3.get(0);
        
    if (nextExpressions != null)
    {
      if (paramList == null)
      {
        paramList = nextExpressions;
      }
      else
      {
        paramList.addAll(nextExpressions);
      }
    }
        // The span starts at the function name. It ends at the last argument when there is at
        // least one, otherwise it has no end set here.
        PExpression expr = new AFunctionExpression (id, paramList);
        
        ((AFunctionExpression)expr).setPos (id.getPos ());
        ((AFunctionExpression)expr).setLine (id.getLine ());
    // The last argument has to be a TextNode for its end position to be read.
    if (paramList != null && paramList.size() > 0)
    {
      ((AFunctionExpression)expr).setPosEnd (((TextNode)paramList.get(paramList.size()-1)).getPosEnd ());
      ((AFunctionExpression)expr).setLineEnd (((TextNode)paramList.get(paramList.size()-1)).getLineEnd ());
    }
    
    // The name token and the closing symbol override the span built from the arguments, so the
    // span covers the whole call text.
    if (!(l1.get(0) instanceof LinkedList))
    {
      expr.setPos (((TextNode)l1.get(0)).getPos());
      expr.setLine (((TextNode)l1.get(0)).getLine());
    }
    
    if (!(l4.get(0) instanceof LinkedList))
    {
      expr.setPosEnd (((TextNode)l4.get(0)).getPosEnd());
      expr.setLineEnd (((TextNode)l4.get(0)).getLineEnd());
    }
    
    result.add(expr);
    return result;
  }
  

  /**
   * Builds a negated boolean literal from symbols l0 (the operator) and l2 (the literal). The span
   * is copied upward through each wrapper (constant, then expression, then negation), then widened
   * to start at the operator.
   */
  ArrayList buildNegatedBooleanExpression ()
  {
    ArrayList result = new ArrayList();
    // Only two values are taken; the symbol between the operator and the literal is not read here.
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        PBoolLiteral bool = (PBoolLiteral)l2.get(0);
        
        ABooleanConstant blc = new ABooleanConstant (bool);
            
        ((ABooleanConstant)blc).setPos (bool.getPos ());
        ((ABooleanConstant)blc).setLine (bool.getLine ());
        ((ABooleanConstant)blc).setPosEnd (bool.getPosEnd ());
        ((ABooleanConstant)blc).setLineEnd (bool.getLineEnd ());
        
        // The wrappers nest as
        // AUnaryNegateExpression(AConstantExpression(ABooleanConstant(literal))). Each copies its
        // span from the node inside it.
        AConstantExpression cexpr = 
            new AConstantExpression (blc);
            
        ((AConstantExpression)cexpr).setPos (blc.getPos ());
        ((AConstantExpression)cexpr).setLine (blc.getLine ());
        ((AConstantExpression)cexpr).setPosEnd (blc.getPosEnd ());
        ((AConstantExpression)cexpr).setLineEnd (blc.getLineEnd ());
        
        PExpression expr = new AUnaryNegateExpression( cexpr );
            
        ((AUnaryNegateExpression) expr).setPos (cexpr.getPos ());
        ((AUnaryNegateExpression) expr).setLine (cexpr.getLine ());
        ((AUnaryNegateExpression) expr).setPosEnd (cexpr.getPosEnd ());
        ((AUnaryNegateExpression) expr).setLineEnd (cexpr.getLineEnd ());
        // The start moves back to the operator. The end is taken again from the literal, which
        // gives the same end already set through the wrappers.
        if (!(l0.get(0) instanceof LinkedList))
        {
          expr.setPos (((TextNode)l0.get(0)).getPos());
          expr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          expr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          expr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(expr);
    return result;        
  }
  
  /**
   * Same shape as the boolean case, with a single-byte character string token as the operand.
   */
  ArrayList buildNegatedStringExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkSingleByteCharacter str = (TTkSingleByteCharacter)l2.get(0);
        
        
        AStringConstant blc = new AStringConstant (str);
            
        ((AStringConstant)blc).setPos (str.getPos ());
        ((AStringConstant)blc).setLine (str.getLine ());
        ((AStringConstant)blc).setPosEnd (str.getPosEnd ());
        ((AStringConstant)blc).setLineEnd (str.getLineEnd ());
        
        AConstantExpression cexpr = 
            new AConstantExpression (blc);
            
        ((AConstantExpression)cexpr).setPos (blc.getPos ());
        ((AConstantExpression)cexpr).setLine (blc.getLine ());
        ((AConstantExpression)cexpr).setPosEnd (blc.getPosEnd ());
        ((AConstantExpression)cexpr).setLineEnd (blc.getLineEnd ());

        PExpression expr = new AUnaryNegateExpression( cexpr );
            
        ((AUnaryNegateExpression) expr).setPos (cexpr.getPos ());
        ((AUnaryNegateExpression) expr).setLine (cexpr.getLine ());
        ((AUnaryNegateExpression) expr).setPosEnd (cexpr.getPosEnd ());
        ((AUnaryNegateExpression) expr).setLineEnd (cexpr.getLineEnd ());
            
        if (!(l0.get(0) instanceof LinkedList))
        {
          expr.setPos (((TextNode)l0.get(0)).getPos());
          expr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          expr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          expr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(expr);
    return result;        
  }
  
  /**
   * Negates an unsigned integer, wrapping it as
   * AUnaryNegateExpression(AConstantExpression(ANumericConstant(ASignedNumericLiteral))).
   */
  ArrayList buildNegatedIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
        // The middle value is consumed only to keep the position of l0 correct, and is then
        // discarded.
        currentValues();
    ArrayList l0 = currentValues();
    
        TTkInteger integer = (TTkInteger)l2.get(0);
        
        
        // Only the fourth slot (the integer token) is filled. The qualified and sign slots stay
        // null, so the literal itself carries no sign.
        ASignedNumericLiteral blc = new ASignedNumericLiteral (null, null, null, integer);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }

  /**
   * Negates a minus-signed integer: l2 holds the minus token, l3 holds the integer, and l0
   * supplies the start position.
   */
  ArrayList buildNegatedSignedIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l3 = currentValues();
        ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkMinus minus = (TTkMinus)l2.get(0);
        TTkInteger integer = (TTkInteger)l3.get(0);

        
        // The minus token goes in the sign slot, so the literal is negative inside the negation.
        // The literal's own span still starts at the integer, not at the minus.
        ASignedNumericLiteral blc = new ASignedNumericLiteral (null, minus, null, integer);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());

        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        // The end position comes from the integer, the rightmost symbol.
        if (!(l3.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l3.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l3.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }
  
  /**
   * Same tree as buildNegatedIntegerExpression, but it takes only two values and so serves a rule
   * with one fewer symbol.
   */
  ArrayList buildNegatedIntegerTokenExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkInteger integer = (TTkInteger)l2.get(0);
        
        
        ASignedNumericLiteral blc = new ASignedNumericLiteral (null, null, null, integer);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
            
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }

  
  
  /**
   * The qualified token goes in the first slot of ASignedNumericLiteral; the sign and integer
   * slots stay null.
   */
  ArrayList buildNegatedQualifiedIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger)l2.get(0);
        
        
        ASignedNumericLiteral blc = new ASignedNumericLiteral (integer, null, null, null);
            
        ((ASignedNumericLiteral)blc).setPos (integer.getPos ());
        ((ASignedNumericLiteral)blc).setLine (integer.getLine ());
         ((ASignedNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ASignedNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }
  
  /**
   * A binary integer uses ABinaryNumericLiteral with only its last slot set, wrapped the same way
   * as the decimal forms.
   */
  ArrayList buildNegatedBinaryIntegerExpression ()
  {
    ArrayList result = new ArrayList();
    ArrayList l2 = currentValues();
    ArrayList l0 = currentValues();
    
        TTkBinaryInteger integer = (TTkBinaryInteger)l2.get(0);
        
        
        ABinaryNumericLiteral blc = new ABinaryNumericLiteral (null, null, integer);
            
        ((ABinaryNumericLiteral)blc).setPos (integer.getPos ());
        ((ABinaryNumericLiteral)blc).setLine (integer.getLine ());
         ((ABinaryNumericLiteral)blc).setPosEnd (integer.getPosEnd ());
        ((ABinaryNumericLiteral)blc).setLineEnd (integer.getLineEnd ());
        
        ANumericConstant cexpr = 
            new ANumericConstant (blc);
            
        ((ANumericConstant)cexpr).setPos (blc.getPos ());
        ((ANumericConstant)cexpr).setLine (blc.getLine ());
        ((ANumericConstant)cexpr).setPosEnd (blc.getPosEnd ());
        ((ANumericConstant)cexpr).setLineEnd (blc.getLineEnd ());
        
        AConstantExpression expr = 
            new AConstantExpression (cexpr);
            
        ((AConstantExpression)expr).setPos (cexpr.getPos ());
        ((AConstantExpression)expr).setLine (cexpr.getLine ());
        ((AConstantExpression)expr).setPosEnd (cexpr.getPosEnd ());
        ((AConstantExpression)expr).setLineEnd (cexpr.getLineEnd ());
        PExpression unaryExpr = new AUnaryNegateExpression( expr );
            
        ((AUnaryNegateExpression) unaryExpr).setPos (expr.getPos ());
        ((AUnaryNegateExpression) unaryExpr).setLine (expr.getLine ());
        ((AUnaryNegateExpression) unaryExpr).setPosEnd (expr.getPosEnd ());
        ((AUnaryNegateExpression) unaryExpr).setLineEnd (expr.getLineEnd ());
        if (!(l0.get(0) instanceof LinkedList))
        {
          unaryExpr.setPos (((TextNode)l0.get(0)).getPos());
          unaryExpr.setLine (((TextNode)l0.get(0)).getLine());
        }
        
        if (!(l2.get(0) instanceof LinkedList))
        {
          unaryExpr.setPosEnd (((TextNode)l2.get(0)).getPosEnd());
          unaryExpr.setLineEnd (((TextNode)l2.get(0)).getLineEnd());
        }
        
        result.add(unaryExpr);
    return result;        
  }
	
	// Builds a negated constant expression from a qualified real literal and its sign. The chain
	// runs AQualRealPpToken, ARealNumericLiteral, ANumericConstant, AConstantExpression,
	// AUnaryNegateExpression. The list it returns always holds exactly one node, the negate
	// expression.
	ArrayList 
	createNegatedQualifiedRealLiteral() 
	{
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__236_10 = currentValues();
		// The order of the two currentValues calls matters. The first list is read as the literal
		// token and this second list as the sign. Swapping the calls makes the casts below fail or
		// take positions from the wrong token.
		ArrayList pTree__236_37 = currentValues();
		
		/* Create the transformed tree: */
		TTkRealQualifiedLiteral pTerminal__242_10 = ((TTkRealQualifiedLiteral)pTree__236_10.get(0));
		// Each node in the chain copies pos, line, posEnd and lineEnd from the node below it. So
		// before the fix-up, every level has the same span as the literal token.
		AQualRealPpToken pRule__243_10 = new  AQualRealPpToken(pTerminal__242_10);
		((AQualRealPpToken)pRule__243_10).setPos(((TTkRealQualifiedLiteral)pTerminal__242_10).getPos());
		((AQualRealPpToken)pRule__243_10).setLine(((TTkRealQualifiedLiteral)pTerminal__242_10).getLine());
		((AQualRealPpToken)pRule__243_10).setPosEnd(((TTkRealQualifiedLiteral)pTerminal__242_10).getPosEnd());
		((AQualRealPpToken)pRule__243_10).setLineEnd(((TTkRealQualifiedLiteral)pTerminal__242_10).getLineEnd());
			

		
		/* Connect pRule__268_10 to pRule__243_10 */
		ARealNumericLiteral 
		pRule__268_10 = new ARealNumericLiteral(pRule__243_10, null, null, null, 
	   null, null);
		((ARealNumericLiteral)pRule__268_10).setPos(((AQualRealPpToken)pRule__243_10).getPos());
		((ARealNumericLiteral)pRule__268_10).setLine(((AQualRealPpToken)pRule__243_10).getLine());
		((ARealNumericLiteral)pRule__268_10).setPosEnd(((AQualRealPpToken)pRule__243_10).getPosEnd());
		((ARealNumericLiteral)pRule__268_10).setLineEnd(((AQualRealPpToken)pRule__243_10).getLineEnd());

		/* Connect pRule__253_10 to pRule__268_10 */
		ANumericConstant 
		pRule__253_10 = new ANumericConstant(pRule__268_10);
		((ANumericConstant)pRule__253_10).setPos(((ARealNumericLiteral)pRule__268_10).getPos());
		((ANumericConstant)pRule__253_10).setLine(((ARealNumericLiteral)pRule__268_10).getLine());
		((ANumericConstant)pRule__253_10).setPosEnd(((ARealNumericLiteral)pRule__268_10).getPosEnd());
		((ANumericConstant)pRule__253_10).setLineEnd(((ARealNumericLiteral)pRule__268_10).getLineEnd());

		/* Connect pRule__249_10 to pRule__253_10 */
		AConstantExpression 
		pRule__249_10 = new AConstantExpression(pRule__253_10);
		((AConstantExpression)pRule__249_10).setPos(((ANumericConstant)pRule__253_10).getPos());
		((AConstantExpression)pRule__249_10).setLine(((ANumericConstant)pRule__253_10).getLine());
		((AConstantExpression)pRule__249_10).setPosEnd(((ANumericConstant)pRule__253_10).getPosEnd());
		((AConstantExpression)pRule__249_10).setLineEnd(((ANumericConstant)pRule__253_10).getLineEnd());

		/* Connect pRule__248_10 to pRule__249_10 */
		PExpression 
		pRule__248_10 = new AUnaryNegateExpression(pRule__249_10);
		((AUnaryNegateExpression)pRule__248_10).setPos(((AConstantExpression)pRule__249_10).getPos());
		((AUnaryNegateExpression)pRule__248_10).setLine(((AConstantExpression)pRule__249_10).getLine());
		((AUnaryNegateExpression)pRule__248_10).setPosEnd(((AConstantExpression)pRule__249_10).getPosEnd());
		((AUnaryNegateExpression)pRule__248_10).setLineEnd(((AConstantExpression)pRule__249_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__236_37.get(0) instanceof java.util.LinkedList)) {
		
			// The negate node first got its start from the literal chain, which begins at the
			// digits. This resets the start to the sign token so the span covers the sign as well.
			// For example, a sign at pos 5 and a literal ending at pos 9 give the span 5..9
			// instead of 6..9.
			pRule__248_10.setPos(((TextNode)(pTree__236_37.get(0))).getPos());
			pRule__248_10.setLine(((TextNode)(pTree__236_37.get(0))).getLine());
		}
		// The end is reset from the literal token itself. It is only reset when the first list's
		// entry is a plain node and not a LinkedList. When the entry is a LinkedList, the end
		// already copied up from the literal chain is kept.
		if(!(pTree__236_10.get(0) instanceof java.util.LinkedList)) {
		
			// If the first entry is neither a LinkedList nor a TextNode, this cast throws
			// ClassCastException. The earlier cast to the literal token type would already have
			// failed for such an entry.
			pRule__248_10.setPosEnd(((TextNode)(pTree__236_10.get(0))).getPosEnd());
			pRule__248_10.setLineEnd(((TextNode)(pTree__236_10.get(0))).getLineEnd());
		}

		/* Add pRule__248_10 to the return vector */
		return_vector.add(pRule__248_10);
	
	// The caller gets a fresh list with a single element. A failed cast or an empty list from
	// currentValues throws before this point, and nothing is returned.
	return return_vector;
		}
	
	// Same shape as the qualified real case, but for an unqualified real literal wrapped in
	// ANoqualRealPpToken. Exactly one AUnaryNegateExpression is returned.
	ArrayList
	createNegatedRealLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__391_10 = currentValues();
		// This second list is taken as the sign. The first list must hold a TTkRealLiteral at
		// index 0, or the cast below throws.
		ArrayList pTree__391_31 = currentValues();
		
		/* Create the transformed tree: */
		TTkRealLiteral pTerminal__397_10 = ((TTkRealLiteral)pTree__391_10.get(0));
		ANoqualRealPpToken pRule__398_10 = new  ANoqualRealPpToken(pTerminal__397_10);
		((ANoqualRealPpToken)pRule__398_10).setPos(((TTkRealLiteral)pTerminal__397_10).getPos());
		((ANoqualRealPpToken)pRule__398_10).setLine(((TTkRealLiteral)pTerminal__397_10).getLine());
		((ANoqualRealPpToken)pRule__398_10).setPosEnd(((TTkRealLiteral)pTerminal__397_10).getPosEnd());
		((ANoqualRealPpToken)pRule__398_10).setLineEnd(((TTkRealLiteral)pTerminal__397_10).getLineEnd());
			

		
		/* Connect pRule__423_10 to pRule__398_10 */
		ARealNumericLiteral 
		pRule__423_10 = new ARealNumericLiteral(pRule__398_10, null, null, null, 
	   null, null);
		((ARealNumericLiteral)pRule__423_10).setPos(((ANoqualRealPpToken)pRule__398_10).getPos());
		((ARealNumericLiteral)pRule__423_10).setLine(((ANoqualRealPpToken)pRule__398_10).getLine());
		((ARealNumericLiteral)pRule__423_10).setPosEnd(((ANoqualRealPpToken)pRule__398_10).getPosEnd());
		((ARealNumericLiteral)pRule__423_10).setLineEnd(((ANoqualRealPpToken)pRule__398_10).getLineEnd());

		/* Connect pRule__408_10 to pRule__423_10 */
		ANumericConstant 
		pRule__408_10 = new ANumericConstant(pRule__423_10);
		((ANumericConstant)pRule__408_10).setPos(((ARealNumericLiteral)pRule__423_10).getPos());
		((ANumericConstant)pRule__408_10).setLine(((ARealNumericLiteral)pRule__423_10).getLine());
		((ANumericConstant)pRule__408_10).setPosEnd(((ARealNumericLiteral)pRule__423_10).getPosEnd());
		((ANumericConstant)pRule__408_10).setLineEnd(((ARealNumericLiteral)pRule__423_10).getLineEnd());

		/* Connect pRule__404_10 to pRule__408_10 */
		AConstantExpression 
		pRule__404_10 = new AConstantExpression(pRule__408_10);
		((AConstantExpression)pRule__404_10).setPos(((ANumericConstant)pRule__408_10).getPos());
		((AConstantExpression)pRule__404_10).setLine(((ANumericConstant)pRule__408_10).getLine());
		((AConstantExpression)pRule__404_10).setPosEnd(((ANumericConstant)pRule__408_10).getPosEnd());
		((AConstantExpression)pRule__404_10).setLineEnd(((ANumericConstant)pRule__408_10).getLineEnd());

		/* Connect pRule__403_10 to pRule__404_10 */
		PExpression 
		pRule__403_10 = new AUnaryNegateExpression(pRule__404_10);
		((AUnaryNegateExpression)pRule__403_10).setPos(((AConstantExpression)pRule__404_10).getPos());
		((AUnaryNegateExpression)pRule__403_10).setLine(((AConstantExpression)pRule__404_10).getLine());
		((AUnaryNegateExpression)pRule__403_10).setPosEnd(((AConstantExpression)pRule__404_10).getPosEnd());
		((AUnaryNegateExpression)pRule__403_10).setLineEnd(((AConstantExpression)pRule__404_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__391_31.get(0) instanceof java.util.LinkedList)) {
		
			// Only the start moves to the sign. The end is set separately below from the literal
			// token.
			pRule__403_10.setPos(((TextNode)(pTree__391_31.get(0))).getPos());
			pRule__403_10.setLine(((TextNode)(pTree__391_31.get(0))).getLine());
		}
		// When the literal entry is a LinkedList, the end stays as copied from the chain built
		// from that literal.
		if(!(pTree__391_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__403_10.setPosEnd(((TextNode)(pTree__391_10.get(0))).getPosEnd());
			pRule__403_10.setLineEnd(((TextNode)(pTree__391_10.get(0))).getLineEnd());
		}

		/* Add pRule__403_10 to the return vector */
		return_vector.add(pRule__403_10);
	
	return return_vector;
		}
	
	// Variant for three values: the literal, an unused middle value, then the sign. The result is
	// the same single negate expression over a real literal.
	ArrayList
	createNegatedRealLiteralWithPosition() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack; the middle value is not needed */
		ArrayList pTree__457_10 = currentValues();
		// The middle value must still be fetched even though it is discarded, because each call to
		// currentValues takes the next value in order. Dropping this call would make the next list
		// the middle value rather than the sign, so the span would start at the wrong token.
		currentValues();
		// This third list is treated as the sign. Its start position becomes the start of the
		// whole negated expression.
		ArrayList pTree__457_39 = currentValues();
		
		/* Create the transformed tree: */
		TTkRealLiteral pTerminal__463_10 = ((TTkRealLiteral)pTree__457_10.get(0));
		ANoqualRealPpToken pRule__464_10 = new  ANoqualRealPpToken(pTerminal__463_10);
		((ANoqualRealPpToken)pRule__464_10).setPos(((TTkRealLiteral)pTerminal__463_10).getPos());
		((ANoqualRealPpToken)pRule__464_10).setLine(((TTkRealLiteral)pTerminal__463_10).getLine());
		((ANoqualRealPpToken)pRule__464_10).setPosEnd(((TTkRealLiteral)pTerminal__463_10).getPosEnd());
		((ANoqualRealPpToken)pRule__464_10).setLineEnd(((TTkRealLiteral)pTerminal__463_10).getLineEnd());
			

		
		/* Connect pRule__489_10 to pRule__464_10 */
		ARealNumericLiteral 
		pRule__489_10 = new ARealNumericLiteral(pRule__464_10, null, null, null, 
	   null, null);
		((ARealNumericLiteral)pRule__489_10).setPos(((ANoqualRealPpToken)pRule__464_10).getPos());
		((ARealNumericLiteral)pRule__489_10).setLine(((ANoqualRealPpToken)pRule__464_10).getLine());
		((ARealNumericLiteral)pRule__489_10).setPosEnd(((ANoqualRealPpToken)pRule__464_10).getPosEnd());
		((ARealNumericLiteral)pRule__489_10).setLineEnd(((ANoqualRealPpToken)pRule__464_10).getLineEnd());

		/* Connect pRule__474_10 to pRule__489_10 */
		ANumericConstant 
		pRule__474_10 = new ANumericConstant(pRule__489_10);
		((ANumericConstant)pRule__474_10).setPos(((ARealNumericLiteral)pRule__489_10).getPos());
		((ANumericConstant)pRule__474_10).setLine(((ARealNumericLiteral)pRule__489_10).getLine());
		((ANumericConstant)pRule__474_10).setPosEnd(((ARealNumericLiteral)pRule__489_10).getPosEnd());
		((ANumericConstant)pRule__474_10).setLineEnd(((ARealNumericLiteral)pRule__489_10).getLineEnd());

		/* Connect pRule__470_10 to pRule__474_10 */
		AConstantExpression 
		pRule__470_10 = new AConstantExpression(pRule__474_10);
		((AConstantExpression)pRule__470_10).setPos(((ANumericConstant)pRule__474_10).getPos());
		((AConstantExpression)pRule__470_10).setLine(((ANumericConstant)pRule__474_10).getLine());
		((AConstantExpression)pRule__470_10).setPosEnd(((ANumericConstant)pRule__474_10).getPosEnd());
		((AConstantExpression)pRule__470_10).setLineEnd(((ANumericConstant)pRule__474_10).getLineEnd());

		/* Connect pRule__469_10 to pRule__470_10 */
		PExpression 
		pRule__469_10 = new AUnaryNegateExpression(pRule__470_10);
		((AUnaryNegateExpression)pRule__469_10).setPos(((AConstantExpression)pRule__470_10).getPos());
		((AUnaryNegateExpression)pRule__469_10).setLine(((AConstantExpression)pRule__470_10).getLine());
		((AUnaryNegateExpression)pRule__469_10).setPosEnd(((AConstantExpression)pRule__470_10).getPosEnd());
		((AUnaryNegateExpression)pRule__469_10).setLineEnd(((AConstantExpression)pRule__470_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__457_39.get(0) instanceof java.util.LinkedList)) {
		
			// The start comes from the sign even though a middle value lies between it and the
			// literal. The span therefore also covers whatever text the middle value had.
			pRule__469_10.setPos(((TextNode)(pTree__457_39.get(0))).getPos());
			pRule__469_10.setLine(((TextNode)(pTree__457_39.get(0))).getLine());
		}
		if(!(pTree__457_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__469_10.setPosEnd(((TextNode)(pTree__457_10.get(0))).getPosEnd());
			pRule__469_10.setLineEnd(((TextNode)(pTree__457_10.get(0))).getLineEnd());
		}

		/* Add pRule__469_10 to the return vector */
		return_vector.add(pRule__469_10);
	
	return return_vector;
		}
	
	// Negated unqualified hex literal. The token goes in the third constructor slot of
	// AHexNumericLiteral, while the qualified form uses the first. The other slots are passed as
	// null.
	ArrayList createNegatedHexLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__299_10 = currentValues();
		// The sign list comes second. Its first entry supplies the start only when it is not a
		// LinkedList.
		ArrayList pTree__299_19 = currentValues();
		
		/* Create the transformed tree: */
		TTkHexInteger pTerminal__304_10 = ((TTkHexInteger)pTree__299_10.get(0));
		
		
		/* Connect pRule__330_10 to pTree__299_10 */
		AHexNumericLiteral 
		pRule__330_10 = new AHexNumericLiteral(null, null, pTerminal__304_10);
		((AHexNumericLiteral)pRule__330_10).setPos(((TTkHexInteger)pTerminal__304_10).getPos());
		((AHexNumericLiteral)pRule__330_10).setLine(((TTkHexInteger)pTerminal__304_10).getLine());
		((AHexNumericLiteral)pRule__330_10).setPosEnd(((TTkHexInteger)pTerminal__304_10).getPosEnd());
		((AHexNumericLiteral)pRule__330_10).setLineEnd(((TTkHexInteger)pTerminal__304_10).getLineEnd());

		/* Connect pRule__315_10 to pRule__330_10 */
		ANumericConstant 
		pRule__315_10 = new ANumericConstant(pRule__330_10);
		((ANumericConstant)pRule__315_10).setPos(((AHexNumericLiteral)pRule__330_10).getPos());
		((ANumericConstant)pRule__315_10).setLine(((AHexNumericLiteral)pRule__330_10).getLine());
		((ANumericConstant)pRule__315_10).setPosEnd(((AHexNumericLiteral)pRule__330_10).getPosEnd());
		((ANumericConstant)pRule__315_10).setLineEnd(((AHexNumericLiteral)pRule__330_10).getLineEnd());

		/* Connect pRule__311_10 to pRule__315_10 */
		AConstantExpression 
		pRule__311_10 = new AConstantExpression(pRule__315_10);
		((AConstantExpression)pRule__311_10).setPos(((ANumericConstant)pRule__315_10).getPos());
		((AConstantExpression)pRule__311_10).setLine(((ANumericConstant)pRule__315_10).getLine());
		((AConstantExpression)pRule__311_10).setPosEnd(((ANumericConstant)pRule__315_10).getPosEnd());
		((AConstantExpression)pRule__311_10).setLineEnd(((ANumericConstant)pRule__315_10).getLineEnd());

		/* Connect pRule__310_10 to pRule__311_10 */
		PExpression 
		pRule__310_10 = new AUnaryNegateExpression(pRule__311_10);
		((AUnaryNegateExpression)pRule__310_10).setPos(((AConstantExpression)pRule__311_10).getPos());
		((AUnaryNegateExpression)pRule__310_10).setLine(((AConstantExpression)pRule__311_10).getLine());
		((AUnaryNegateExpression)pRule__310_10).setPosEnd(((AConstantExpression)pRule__311_10).getPosEnd());
		((AUnaryNegateExpression)pRule__310_10).setLineEnd(((AConstantExpression)pRule__311_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__299_19.get(0) instanceof java.util.LinkedList)) {
		
			// Moving the start to the sign keeps the lower nodes unchanged. Only the root negate
			// node gets the wider span.
			pRule__310_10.setPos(((TextNode)(pTree__299_19.get(0))).getPos());
			pRule__310_10.setLine(((TextNode)(pTree__299_19.get(0))).getLine());
		}
		if(!(pTree__299_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__310_10.setPosEnd(((TextNode)(pTree__299_10.get(0))).getPosEnd());
			pRule__310_10.setLineEnd(((TextNode)(pTree__299_10.get(0))).getLineEnd());
		}

		/* Add pRule__310_10 to the return vector */
		return_vector.add(pRule__310_10);
	
	return return_vector;
		}
	
	// Negated qualified hex literal. The TTkQualifiedHexInteger goes in the first constructor
	// slot, unlike the unqualified form, which uses the third.
	ArrayList
	createNegatedQualifiedHexLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__342_10 = currentValues();
		// This list is read as the sign. The first list must hold a TTkQualifiedHexInteger at
		// index 0.
		ArrayList pTree__342_26 = currentValues();
		
		/* Create the transformed tree: */
		TTkQualifiedHexInteger pTerminal__348_10 = ((TTkQualifiedHexInteger)pTree__342_10.get(0));
		
		
		/* Connect pRule__374_10 to pTree__342_10 */
		AHexNumericLiteral 
		pRule__374_10 = new AHexNumericLiteral(pTerminal__348_10, null, null);
		((AHexNumericLiteral)pRule__374_10).setPos(((TTkQualifiedHexInteger)pTerminal__348_10).getPos());
		((AHexNumericLiteral)pRule__374_10).setLine(((TTkQualifiedHexInteger)pTerminal__348_10).getLine());
		((AHexNumericLiteral)pRule__374_10).setPosEnd(((TTkQualifiedHexInteger)pTerminal__348_10).getPosEnd());
		((AHexNumericLiteral)pRule__374_10).setLineEnd(((TTkQualifiedHexInteger)pTerminal__348_10).getLineEnd());

		/* Connect pRule__359_10 to pRule__374_10 */
		ANumericConstant 
		pRule__359_10 = new ANumericConstant(pRule__374_10);
		((ANumericConstant)pRule__359_10).setPos(((AHexNumericLiteral)pRule__374_10).getPos());
		((ANumericConstant)pRule__359_10).setLine(((AHexNumericLiteral)pRule__374_10).getLine());
		((ANumericConstant)pRule__359_10).setPosEnd(((AHexNumericLiteral)pRule__374_10).getPosEnd());
		((ANumericConstant)pRule__359_10).setLineEnd(((AHexNumericLiteral)pRule__374_10).getLineEnd());

		/* Connect pRule__355_10 to pRule__359_10 */
		AConstantExpression 
		pRule__355_10 = new AConstantExpression(pRule__359_10);
		((AConstantExpression)pRule__355_10).setPos(((ANumericConstant)pRule__359_10).getPos());
		((AConstantExpression)pRule__355_10).setLine(((ANumericConstant)pRule__359_10).getLine());
		((AConstantExpression)pRule__355_10).setPosEnd(((ANumericConstant)pRule__359_10).getPosEnd());
		((AConstantExpression)pRule__355_10).setLineEnd(((ANumericConstant)pRule__359_10).getLineEnd());

		/* Connect pRule__354_10 to pRule__355_10 */
		PExpression 
		pRule__354_10 = new AUnaryNegateExpression(pRule__355_10);
		((AUnaryNegateExpression)pRule__354_10).setPos(((AConstantExpression)pRule__355_10).getPos());
		((AUnaryNegateExpression)pRule__354_10).setLine(((AConstantExpression)pRule__355_10).getLine());
		((AUnaryNegateExpression)pRule__354_10).setPosEnd(((AConstantExpression)pRule__355_10).getPosEnd());
		((AUnaryNegateExpression)pRule__354_10).setLineEnd(((AConstantExpression)pRule__355_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__342_26.get(0) instanceof java.util.LinkedList)) {
		
			// The start is widened to the sign. Inner nodes keep the literal's own span.
			pRule__354_10.setPos(((TextNode)(pTree__342_26.get(0))).getPos());
			pRule__354_10.setLine(((TextNode)(pTree__342_26.get(0))).getLine());
		}
		if(!(pTree__342_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__354_10.setPosEnd(((TextNode)(pTree__342_10.get(0))).getPosEnd());
			pRule__354_10.setLineEnd(((TextNode)(pTree__342_10.get(0))).getLineEnd());
		}

		/* Add pRule__354_10 to the return vector */
		return_vector.add(pRule__354_10);
	
	return return_vector;
		}
	
	// Negated unqualified octal literal. TTkOctalInteger takes the third slot of
	// AOctalNumericLiteral.
	ArrayList createNegatedOctalLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__245_10 = currentValues();
		// This list is read as the sign, fetched after the literal's list.
		ArrayList pTree__245_20 = currentValues();
		
		/* Create the transformed tree: */
		TTkOctalInteger pTerminal__250_10 = ((TTkOctalInteger)pTree__245_10.get(0));
		
		
		/* Connect pRule__276_10 to pTree__245_10 */
		AOctalNumericLiteral 
		pRule__276_10 = new AOctalNumericLiteral(null, null, pTerminal__250_10);
		((AOctalNumericLiteral)pRule__276_10).setPos(((TTkOctalInteger)pTerminal__250_10).getPos());
		((AOctalNumericLiteral)pRule__276_10).setLine(((TTkOctalInteger)pTerminal__250_10).getLine());
		((AOctalNumericLiteral)pRule__276_10).setPosEnd(((TTkOctalInteger)pTerminal__250_10).getPosEnd());
		((AOctalNumericLiteral)pRule__276_10).setLineEnd(((TTkOctalInteger)pTerminal__250_10).getLineEnd());

		/* Connect pRule__261_10 to pRule__276_10 */
		ANumericConstant 
		pRule__261_10 = new ANumericConstant(pRule__276_10);
		((ANumericConstant)pRule__261_10).setPos(((AOctalNumericLiteral)pRule__276_10).getPos());
		((ANumericConstant)pRule__261_10).setLine(((AOctalNumericLiteral)pRule__276_10).getLine());
		((ANumericConstant)pRule__261_10).setPosEnd(((AOctalNumericLiteral)pRule__276_10).getPosEnd());
		((ANumericConstant)pRule__261_10).setLineEnd(((AOctalNumericLiteral)pRule__276_10).getLineEnd());

		/* Connect pRule__257_10 to pRule__261_10 */
		AConstantExpression 
		pRule__257_10 = new AConstantExpression(pRule__261_10);
		((AConstantExpression)pRule__257_10).setPos(((ANumericConstant)pRule__261_10).getPos());
		((AConstantExpression)pRule__257_10).setLine(((ANumericConstant)pRule__261_10).getLine());
		((AConstantExpression)pRule__257_10).setPosEnd(((ANumericConstant)pRule__261_10).getPosEnd());
		((AConstantExpression)pRule__257_10).setLineEnd(((ANumericConstant)pRule__261_10).getLineEnd());

		/* Connect pRule__256_10 to pRule__257_10 */
		PExpression 
		pRule__256_10 = new AUnaryNegateExpression(pRule__257_10);
		((AUnaryNegateExpression)pRule__256_10).setPos(((AConstantExpression)pRule__257_10).getPos());
		((AUnaryNegateExpression)pRule__256_10).setLine(((AConstantExpression)pRule__257_10).getLine());
		((AUnaryNegateExpression)pRule__256_10).setPosEnd(((AConstantExpression)pRule__257_10).getPosEnd());
		((AUnaryNegateExpression)pRule__256_10).setLineEnd(((AConstantExpression)pRule__257_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__245_20.get(0) instanceof java.util.LinkedList)) {
		
			// The root node's start is reset from the sign token, so the span includes the minus.
			pRule__256_10.setPos(((TextNode)(pTree__245_20.get(0))).getPos());
			pRule__256_10.setLine(((TextNode)(pTree__245_20.get(0))).getLine());
		}
		if(!(pTree__245_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__256_10.setPosEnd(((TextNode)(pTree__245_10.get(0))).getPosEnd());
			pRule__256_10.setLineEnd(((TextNode)(pTree__245_10.get(0))).getLineEnd());
		}

		/* Add pRule__256_10 to the return vector */
		return_vector.add(pRule__256_10);
	
	return return_vector;
		}
	
	// Negated qualified octal literal. TTkQualifiedOctalInteger takes the first slot of
	// AOctalNumericLiteral.
	ArrayList createNegatedQualifiedOctalLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__288_10 = currentValues();
		// This list is read as the sign, fetched after the literal's list.
		ArrayList pTree__288_23 = currentValues();
		
		/* Create the transformed tree: */
		TTkQualifiedOctalInteger pTerminal__294_10 = ((TTkQualifiedOctalInteger)pTree__288_10.get(0));
		
		
		/* Connect pRule__320_10 to pTree__288_10 */
		AOctalNumericLiteral 
		pRule__320_10 = new AOctalNumericLiteral(pTerminal__294_10, null, null);
		((AOctalNumericLiteral)pRule__320_10).setPos(((TTkQualifiedOctalInteger)pTerminal__294_10).getPos());
		((AOctalNumericLiteral)pRule__320_10).setLine(((TTkQualifiedOctalInteger)pTerminal__294_10).getLine());
		((AOctalNumericLiteral)pRule__320_10).setPosEnd(((TTkQualifiedOctalInteger)pTerminal__294_10).getPosEnd());
		((AOctalNumericLiteral)pRule__320_10).setLineEnd(((TTkQualifiedOctalInteger)pTerminal__294_10).getLineEnd());

		/* Connect pRule__305_10 to pRule__320_10 */
		ANumericConstant 
		pRule__305_10 = new ANumericConstant(pRule__320_10);
		((ANumericConstant)pRule__305_10).setPos(((AOctalNumericLiteral)pRule__320_10).getPos());
		((ANumericConstant)pRule__305_10).setLine(((AOctalNumericLiteral)pRule__320_10).getLine());
		((ANumericConstant)pRule__305_10).setPosEnd(((AOctalNumericLiteral)pRule__320_10).getPosEnd());
		((ANumericConstant)pRule__305_10).setLineEnd(((AOctalNumericLiteral)pRule__320_10).getLineEnd());

		/* Connect pRule__301_10 to pRule__305_10 */
		AConstantExpression 
		pRule__301_10 = new AConstantExpression(pRule__305_10);
		((AConstantExpression)pRule__301_10).setPos(((ANumericConstant)pRule__305_10).getPos());
		((AConstantExpression)pRule__301_10).setLine(((ANumericConstant)pRule__305_10).getLine());
		((AConstantExpression)pRule__301_10).setPosEnd(((ANumericConstant)pRule__305_10).getPosEnd());
		((AConstantExpression)pRule__301_10).setLineEnd(((ANumericConstant)pRule__305_10).getLineEnd());

		/* Connect pRule__300_10 to pRule__301_10 */
		PExpression 
		pRule__300_10 = new AUnaryNegateExpression(pRule__301_10);
		((AUnaryNegateExpression)pRule__300_10).setPos(((AConstantExpression)pRule__301_10).getPos());
		((AUnaryNegateExpression)pRule__300_10).setLine(((AConstantExpression)pRule__301_10).getLine());
		((AUnaryNegateExpression)pRule__300_10).setPosEnd(((AConstantExpression)pRule__301_10).getPosEnd());
		((AUnaryNegateExpression)pRule__300_10).setLineEnd(((AConstantExpression)pRule__301_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__288_23.get(0) instanceof java.util.LinkedList)) {
		
			// The root node's start is reset from the sign token. Inner nodes keep the literal
			// span.
			pRule__300_10.setPos(((TextNode)(pTree__288_23.get(0))).getPos());
			pRule__300_10.setLine(((TextNode)(pTree__288_23.get(0))).getLine());
		}
		if(!(pTree__288_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__300_10.setPosEnd(((TextNode)(pTree__288_10.get(0))).getPosEnd());
			pRule__300_10.setLineEnd(((TextNode)(pTree__288_10.get(0))).getLineEnd());
		}

		/* Add pRule__300_10 to the return vector */
		return_vector.add(pRule__300_10);
	
	return return_vector;
		}
	
	// Negated binary literal. Only the qualified binary token type is accepted here, placed in the
	// first slot of ABinaryNumericLiteral.
	ArrayList createNegatedBinaryLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__202_10 = currentValues();
		// This list is read as the sign. The first list must hold a TTkQualifiedBinaryInteger at
		// index 0, or the cast throws.
		ArrayList pTree__202_20 = currentValues();
		
		/* Create the transformed tree: */
		TTkQualifiedBinaryInteger pTerminal__207_10 = ((TTkQualifiedBinaryInteger)pTree__202_10.get(0));
		
		
		/* Connect pRule__233_10 to pTree__202_10 */
		ABinaryNumericLiteral 
		pRule__233_10 = new ABinaryNumericLiteral(pTerminal__207_10, null, null);
		((ABinaryNumericLiteral)pRule__233_10).setPos(((TTkQualifiedBinaryInteger)pTerminal__207_10).getPos());
		((ABinaryNumericLiteral)pRule__233_10).setLine(((TTkQualifiedBinaryInteger)pTerminal__207_10).getLine());
		((ABinaryNumericLiteral)pRule__233_10).setPosEnd(((TTkQualifiedBinaryInteger)pTerminal__207_10).getPosEnd());
		((ABinaryNumericLiteral)pRule__233_10).setLineEnd(((TTkQualifiedBinaryInteger)pTerminal__207_10).getLineEnd());

		/* Connect pRule__218_10 to pRule__233_10 */
		ANumericConstant 
		pRule__218_10 = new ANumericConstant(pRule__233_10);
		((ANumericConstant)pRule__218_10).setPos(((ABinaryNumericLiteral)pRule__233_10).getPos());
		((ANumericConstant)pRule__218_10).setLine(((ABinaryNumericLiteral)pRule__233_10).getLine());
		((ANumericConstant)pRule__218_10).setPosEnd(((ABinaryNumericLiteral)pRule__233_10).getPosEnd());
		((ANumericConstant)pRule__218_10).setLineEnd(((ABinaryNumericLiteral)pRule__233_10).getLineEnd());

		/* Connect pRule__214_10 to pRule__218_10 */
		AConstantExpression 
		pRule__214_10 = new AConstantExpression(pRule__218_10);
		((AConstantExpression)pRule__214_10).setPos(((ANumericConstant)pRule__218_10).getPos());
		((AConstantExpression)pRule__214_10).setLine(((ANumericConstant)pRule__218_10).getLine());
		((AConstantExpression)pRule__214_10).setPosEnd(((ANumericConstant)pRule__218_10).getPosEnd());
		((AConstantExpression)pRule__214_10).setLineEnd(((ANumericConstant)pRule__218_10).getLineEnd());

		/* Connect pRule__213_10 to pRule__214_10 */
		PExpression 
		pRule__213_10 = new AUnaryNegateExpression(pRule__214_10);
		((AUnaryNegateExpression)pRule__213_10).setPos(((AConstantExpression)pRule__214_10).getPos());
		((AUnaryNegateExpression)pRule__213_10).setLine(((AConstantExpression)pRule__214_10).getLine());
		((AUnaryNegateExpression)pRule__213_10).setPosEnd(((AConstantExpression)pRule__214_10).getPosEnd());
		((AUnaryNegateExpression)pRule__213_10).setLineEnd(((AConstantExpression)pRule__214_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__202_20.get(0) instanceof java.util.LinkedList)) {
		
			// The start is reset from the sign, so the negate node spans from the minus to the end
			// of the binary literal.
			pRule__213_10.setPos(((TextNode)(pTree__202_20.get(0))).getPos());
			pRule__213_10.setLine(((TextNode)(pTree__202_20.get(0))).getLine());
		}
		if(!(pTree__202_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__213_10.setPosEnd(((TextNode)(pTree__202_10.get(0))).getPosEnd());
			pRule__213_10.setLineEnd(((TextNode)(pTree__202_10.get(0))).getLineEnd());
		}

		/* Add pRule__213_10 to the return vector */
		return_vector.add(pRule__213_10);
	
	return return_vector;
		}
  /**
   * Builds a negated real literal. The minus token goes into the literal node, and the whole
   * literal is then wrapped in a unary negate expression. The result is a one-element list holding
   * that expression.
   */
  ArrayList negatedRealExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Each currentValues() call yields the next value, so the order of these three calls
		    // decides which list holds which symbol. Reordering them makes the casts below fail or
		    // swaps positions.
		    ArrayList _t_tim = (ArrayList)currentValues();
		    ArrayList _t_op  = (ArrayList)currentValues();
		    ArrayList _t_int = (ArrayList)currentValues();
			
						// Only element 0 of each list is read. An empty list throws here, before
						// any node is built.
						TTkRealLiteral _dporigin_tim        = (TTkRealLiteral) _t_tim.get(0);
						// Every wrapper level copies the start and end position and line of the
						// node it wraps, so each level reports the same source span as the
						// literal.
						ANoqualRealPpToken t_real = new ANoqualRealPpToken(_dporigin_tim);
						t_real.setPos(_dporigin_tim.getPos());
						t_real.setLine(_dporigin_tim.getLine());
						t_real.setPosEnd(_dporigin_tim.getPosEnd());
						t_real.setLineEnd(_dporigin_tim.getLineEnd());
						TTkMinus t_op = (TTkMinus)_t_op.get(0);
						// The minus token is stored in the literal itself, not only implied by the
						// outer negate node.
						ARealNumericLiteral t_num = new ARealNumericLiteral(t_real, null, t_op, null, null, null);
						t_num.setPos(t_real.getPos());
						t_num.setLine(t_real.getLine());
						t_num.setPosEnd(t_real.getPosEnd());
						t_num.setLineEnd(t_real.getLineEnd());
						ANumericConstant t_const = new ANumericConstant(t_num);
						t_const.setPos(t_num.getPos());
						t_const.setLine(t_num.getLine());
						t_const.setPosEnd(t_num.getPosEnd());
						t_const.setLineEnd(t_num.getLineEnd());
						AConstantExpression t_cons = new AConstantExpression(t_const);
						t_cons.setPos(t_const.getPos());
						t_cons.setLine(t_const.getLine());
						t_cons.setPosEnd(t_const.getPosEnd());
						t_cons.setLineEnd(t_const.getLineEnd());
						// The negate node first takes the literal's span. The checks below may
						// then widen it to cover the surrounding tokens.
						com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
						((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
						((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
						((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
						((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
						// A LinkedList entry is not cast to TextNode and has no position to read,
						// so the start stays at the literal's start. Otherwise the span starts at
						// this leading value.
						if (!(_t_int.get(0) instanceof LinkedList))
						{
							returnValue.setPos(((TextNode)_t_int.get(0)).getPos());
							returnValue.setLine(((TextNode)_t_int.get(0)).getLine());
						}
						// The end comes from the real literal token. It is the same span already
						// copied, but it is reapplied in case the token differs from the wrapped
						// node.
						if (!(_t_tim.get(0) instanceof LinkedList))
						{
							returnValue.setPosEnd(((TextNode)_t_tim.get(0)).getPosEnd());
							returnValue.setLineEnd(((TextNode)_t_tim.get(0)).getLineEnd());
						}
					        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated fixed qualified literal with no sign inside the literal. Compare
   * negatedSignedFixedExpression, which also stores a minus token.
   */
  ArrayList negatedFixedExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // The order of these calls fixes which list gets the literal and which gets the
		    // leading value used for the start position.
		    ArrayList _t_fixedqualliteral = (ArrayList)currentValues();
		    ArrayList _t_expr             = (ArrayList)currentValues();
			
					TTkFixedQualifiedLiteral _dporigin_fixedqualliteral = (TTkFixedQualifiedLiteral) _t_fixedqualliteral.get(0);
					AFixedNumericLiteral t_fixedlit = new AFixedNumericLiteral(_dporigin_fixedqualliteral,null,null,null,null);
					t_fixedlit.setPos(_dporigin_fixedqualliteral.getPos());
					t_fixedlit.setLine(_dporigin_fixedqualliteral.getLine());
					t_fixedlit.setPosEnd(_dporigin_fixedqualliteral.getPosEnd());
					t_fixedlit.setLineEnd(_dporigin_fixedqualliteral.getLineEnd());
					ANumericConstant t_const = new ANumericConstant(t_fixedlit);
					t_const.setPos(t_fixedlit.getPos());
					t_const.setLine(t_fixedlit.getLine());
					t_const.setPosEnd(t_fixedlit.getPosEnd());
					t_const.setLineEnd(t_fixedlit.getLineEnd());
					AConstantExpression t_cons = new AConstantExpression(t_const);
					t_cons.setPos(t_const.getPos());
					t_cons.setLine(t_const.getLine());
					t_cons.setPosEnd(t_const.getPosEnd());
					t_cons.setLineEnd(t_const.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					// The start position is widened to the leading value only when it is a single
					// node, not a LinkedList.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
			
					// The end is taken from the literal token whenever it is a node.
					if (!(_t_fixedqualliteral.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_fixedqualliteral.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_fixedqualliteral.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Like negatedFixedExpression, but the minus token is passed to the literal in its sign slot, so
   * the literal carries its own sign and is also wrapped in a negate expression.
   */
  ArrayList negatedSignedFixedExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Three values are read in this order: literal, minus token, leading value. Changing
		    // the order breaks the TTkMinus cast.
		    ArrayList _t_fixedqualliteral = (ArrayList)currentValues();
		    ArrayList _t_op               = (ArrayList)currentValues();
		    ArrayList _t_expr             = (ArrayList)currentValues();
			
					TTkFixedQualifiedLiteral _dporigin_fixedqualliteral = (TTkFixedQualifiedLiteral) _t_fixedqualliteral.get(0);
					TTkMinus _dporigin_op = (TTkMinus) _t_op.get(0);
					AFixedNumericLiteral t_fixedlit = new AFixedNumericLiteral(_dporigin_fixedqualliteral,null,_dporigin_op,null,null);
					t_fixedlit.setPos(_dporigin_fixedqualliteral.getPos());
					t_fixedlit.setLine(_dporigin_fixedqualliteral.getLine());
					t_fixedlit.setPosEnd(_dporigin_fixedqualliteral.getPosEnd());
					t_fixedlit.setLineEnd(_dporigin_fixedqualliteral.getLineEnd());
					ANumericConstant t_const = new ANumericConstant(t_fixedlit);
					t_const.setPos(t_fixedlit.getPos());
					t_const.setLine(t_fixedlit.getLine());
					t_const.setPosEnd(t_fixedlit.getPosEnd());
					t_const.setLineEnd(t_fixedlit.getLineEnd());
					AConstantExpression t_cons = new AConstantExpression(t_const);
					t_cons.setPos(t_const.getPos());
					t_cons.setLine(t_const.getLine());
					t_cons.setPosEnd(t_const.getPosEnd());
					t_cons.setLineEnd(t_const.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					// The span starts at the leading value when it is a node. Otherwise it starts
					// at the literal.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_fixedqualliteral.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_fixedqualliteral.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_fixedqualliteral.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated time constant from an already parsed time literal node.
   */
  ArrayList negatedTimeExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_tim  = (ArrayList)currentValues();
		    ArrayList _t_expr = (ArrayList)currentValues();
			
					PTimeLiteral _dporigin_tim        = (PTimeLiteral) _t_tim.get(0);
					ATimeConstant t_const = new ATimeConstant(_dporigin_tim);
					t_const.setPos(_dporigin_tim.getPos());
					t_const.setLine(_dporigin_tim.getLine());
					t_const.setPosEnd(_dporigin_tim.getPosEnd());
					t_const.setLineEnd(_dporigin_tim.getLineEnd());
					AConstantExpression t_cons = new AConstantExpression(t_const);
					t_cons.setPos(t_const.getPos());
					t_cons.setLine(t_const.getLine());
					t_cons.setPosEnd(t_const.getPosEnd());
					t_cons.setLineEnd(t_const.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					// Same span rule as the other negations: start from the leading value, end at
					// the time literal.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_tim.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_tim.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_tim.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated enumerated value reference of the form type, colon, value. The colon is read
   * only to keep the call order and is not stored.
   */
  ArrayList negatedEnumeratedValueExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Four values are read here. The colon list has to be consumed even though it is
		    // unused, or the type and leading value lists would be shifted.
		    ArrayList _t_enumvalue = (ArrayList)currentValues();
		    ArrayList _t_colon     = (ArrayList)currentValues();
		    ArrayList _t_enumtype  = (ArrayList)currentValues();
		    ArrayList _t_expr      = (ArrayList)currentValues();
			
					PTypeReference _dporigin_enumtype  = (PTypeReference) _t_enumtype.get(0);
					TTkIdentifier _dporigin_enumvalue  = (TTkIdentifier)_t_enumvalue.get(0);
					AEnumeratedValueRef t_enumref      = new AEnumeratedValueRef(_dporigin_enumtype,_dporigin_enumvalue);
					// The reference spans from the start of the type to the end of the value, so
					// it covers the colon between them.
					t_enumref.setPos(_dporigin_enumtype.getPos());
					t_enumref.setLine(_dporigin_enumtype.getLine());
					t_enumref.setPosEnd(_dporigin_enumvalue.getPosEnd());
					t_enumref.setLineEnd(_dporigin_enumvalue.getLineEnd());
					AEnumeratedValueRefExpression t_enumreref = new  AEnumeratedValueRefExpression(t_enumref);
					t_enumreref.setPos(t_enumref.getPos());
					t_enumreref.setLine(t_enumref.getLine());
					t_enumreref.setPosEnd(t_enumref.getPosEnd());
					t_enumreref.setLineEnd(t_enumref.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_enumreref);
					((AUnaryNegateExpression)returnValue).setPos(t_enumreref.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_enumreref.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_enumreref.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_enumreref.getLineEnd());
					// Start widens to the leading value, end stays at the enumerated value token.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_enumvalue.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_enumvalue.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_enumvalue.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated simple variable from a bare identifier. The reference is created with no
   * further parts.
   */
  ArrayList negatedIdentifierVariableExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_simplevar = (ArrayList)currentValues();
		    ArrayList _t_expr = (ArrayList)currentValues();
			
					// The identifier must be a TTkIdentifier. Any other node type fails the cast.
					TTkIdentifier _dporigin_simplevar = (TTkIdentifier)_t_simplevar.get(0);
					AVariableReference t_var = new AVariableReference(_dporigin_simplevar,null,null);
					t_var.setPos(_dporigin_simplevar.getPos());
					t_var.setLine(_dporigin_simplevar.getLine());
					t_var.setPosEnd(_dporigin_simplevar.getPosEnd());
					t_var.setLineEnd(_dporigin_simplevar.getLineEnd());
					AVariableExpression t_cons = new AVariableExpression(t_var);
					t_cons.setPos(t_var.getPos());
					t_cons.setLine(t_var.getLine());
					t_cons.setPosEnd(t_var.getPosEnd());
					t_cons.setLineEnd(t_var.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_simplevar.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_simplevar.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_simplevar.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Like negatedIdentifierVariableExpression, but it takes an already built variable reference, so
   * there is one less wrapper level.
   */
  ArrayList negatedVariableReferenceExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_var  = (ArrayList)currentValues();
		    ArrayList _t_expr = (ArrayList)currentValues();
			
					PVariableReference _dporigin_var = (PVariableReference)_t_var.get(0);
					AVariableExpression t_cons = new AVariableExpression(_dporigin_var);
					t_cons.setPos(_dporigin_var.getPos());
					t_cons.setLine(_dporigin_var.getLine());
					t_cons.setPosEnd(_dporigin_var.getPosEnd());
					t_cons.setLineEnd(_dporigin_var.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_var.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_var.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_var.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Negates a parenthesised expression. The span runs from the leading token through the right
   * parenthesis, not just the inner expression.
   */
  ArrayList negatedExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Read right to left: right parenthesis, expression, left parenthesis, leading token.
		    // The left parenthesis is read only to keep the order.
		    ArrayList _t_rparent = (ArrayList)currentValues();
		    ArrayList _t_expr    = (ArrayList)currentValues();
		    ArrayList _t_lparent = (ArrayList)currentValues();
		    ArrayList _t_not     = (ArrayList)currentValues();
			
					PExpression _dporigin_expr = (PExpression)_t_expr.get(0);
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(_dporigin_expr);
					((AUnaryNegateExpression)returnValue).setPos(_dporigin_expr.getPos());
					((AUnaryNegateExpression)returnValue).setLine(_dporigin_expr.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(_dporigin_expr.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(_dporigin_expr.getLineEnd());
					// Without these two checks the span would cover only the inner expression and
					// leave out the parentheses and the leading token.
					if (!(_t_not.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_not.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_not.get(0)).getLine());
					}
					if (!(_t_rparent.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_rparent.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_rparent.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Negates a function call: leading token, identifier, left parenthesis, arguments, right
   * parenthesis. The argument value must be a LinkedList or null.
   */
  ArrayList negatedFunctionCallExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_rparent  = (ArrayList)currentValues();
		    ArrayList _t_expr     = (ArrayList)currentValues();
		    ArrayList _t_lparent  = (ArrayList)currentValues();
		    ArrayList _t_id       = (ArrayList)currentValues();
		    ArrayList _t_not      = (ArrayList)currentValues();
			
						// The argument list starts as null, so the list read below is used as it
						// is rather than copied.
						LinkedList _dptargs = null;
						TTkIdentifier _dporigin_id         = (TTkIdentifier)_t_id.get(0);
						AFunctionRef t_fref   = new AFunctionRef(_dporigin_id);
						t_fref.setPos(_dporigin_id.getPos());
						t_fref.setLine(_dporigin_id.getLine());
						t_fref.setPosEnd(_dporigin_id.getPosEnd());
						t_fref.setLineEnd(_dporigin_id.getLineEnd());
						Object _dptresult = null;
						// This cast fails if the argument value is a single node instead of a
						// list.
						LinkedList _dptexpr = (LinkedList)_t_expr.get(0);
						if (_dptexpr != null)
						{
							if (_dptargs == null)
							{
								_dptargs = _dptexpr;
							}
							else
							{
								_dptargs.addAll(_dptexpr);
							}
						}
		            AFunctionExpression t_funcexpr 
					= new AFunctionExpression(t_fref,_dptargs);
					// The function expression starts at the identifier. Its end is set only when
					// there is at least one argument. With no arguments, the end stays at whatever
					// the node holds by default.
					t_funcexpr.setPos(t_fref.getPos());
					t_funcexpr.setLine(t_fref.getLine());
					if (_dptargs != null && _dptargs.size() > 0)
					{
						// Every argument is assumed to be a TextNode. The end comes from the last
						// argument, not from the right parenthesis.
						t_funcexpr.setPosEnd((((TextNode)_dptargs.get(_dptargs.size() - 1)).getPosEnd()));
						t_funcexpr.setLineEnd((((TextNode)_dptargs.get(_dptargs.size() - 1)).getLineEnd()));
					}
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_funcexpr);
					((AUnaryNegateExpression)returnValue).setPos(t_funcexpr.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_funcexpr.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_funcexpr.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_funcexpr.getLineEnd());
					if (!(_t_not.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_not.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_not.get(0)).getLine());
					}
					// The outer negate node ends at the right parenthesis. This covers the
					// no-argument case, where the inner function expression has no end set.
					if (!(_t_rparent.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_rparent.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_rparent.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a boolean NOT around a boolean constant. Unlike the other methods here, the wrapper is
   * an ANotExpression rather than a unary negate.
   */
  ArrayList notBooleanConstantExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // The boolean literal comes first and the leading token second. Swapping the calls
		    // breaks the PBoolLiteral cast.
		    ArrayList _t_boolc = (ArrayList)currentValues();
		    ArrayList _t_not   = (ArrayList)currentValues();
			
						PBoolLiteral _dporigin_boolc        = (PBoolLiteral) _t_boolc.get(0);
						ABooleanConstant t_const = new ABooleanConstant(_dporigin_boolc);
						t_const.setPos(_dporigin_boolc.getPos());
						t_const.setLine(_dporigin_boolc.getLine());
						t_const.setPosEnd(_dporigin_boolc.getPosEnd());
						t_const.setLineEnd(_dporigin_boolc.getLineEnd());
						AConstantExpression t_cons = new AConstantExpression(t_const);
						t_cons.setPos(t_const.getPos());
						t_cons.setLine(t_const.getLine());
						t_cons.setPosEnd(t_const.getPosEnd());
						t_cons.setLineEnd(t_const.getLineEnd());
						com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new ANotExpression(t_cons);
						((ANotExpression)returnValue).setPos(t_cons.getPos());
						((ANotExpression)returnValue).setLine(t_cons.getLine());
						((ANotExpression)returnValue).setPosEnd(t_cons.getPosEnd());
						((ANotExpression)returnValue).setLineEnd(t_cons.getLineEnd());
						// The span starts at the leading token when it is a node and ends at the
						// boolean literal.
						if (!(_t_not.get(0) instanceof LinkedList))
						{
							returnValue.setPos(((TextNode)_t_not.get(0)).getPos());
							returnValue.setLine(((TextNode)_t_not.get(0)).getLine());
						}
						if (!(_t_boolc.get(0) instanceof LinkedList))
						{
							returnValue.setPosEnd(((TextNode)_t_boolc.get(0)).getPosEnd());
							returnValue.setLineEnd(((TextNode)_t_boolc.get(0)).getLineEnd());
						}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

    ArrayList buildNotStringConstant() {
        ArrayList nodeList = new ArrayList();

        // currentValues() is called once per symbol of the rule, last symbol first, so the first
        // call yields the tail and the last call the head. Reordering these calls swaps head and
        // tail and breaks the casts below.
        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        // The tail must be a non-empty list whose first element is a TTkSingleByteCharacter. Any
        // other element type throws ClassCastException here.
        TTkSingleByteCharacter val = (TTkSingleByteCharacter) tail.get(0);
        // Each wrapper copies the full span (start pos and line, end pos and line) of the node it
        // wraps. That way every level of the tree reports the same source range as the literal
        // token.
        AStringConstant aStringConstant = new AStringConstant(val);
        aStringConstant.setPos(val.getPos());
        aStringConstant.setLine(val.getLine());
        aStringConstant.setPosEnd(val.getPosEnd());
        aStringConstant.setLineEnd(val.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(aStringConstant);
        aConstantExpression.setPos(aStringConstant.getPos());
        aConstantExpression.setLine(aStringConstant.getLine());
        aConstantExpression.setPosEnd(aStringConstant.getPosEnd());
        aConstantExpression.setLineEnd(aStringConstant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        // The NOT node starts where the head symbol starts, not where the literal starts, so its
        // span covers the operator too. For example, a head at line 3 pos 5 and a literal ending
        // at line 3 pos 12 give the NOT node the range 3:5 to 3:12. When the head value is a
        // LinkedList rather than a TextNode, it carries no position of its own, so the start
        // copied from the inner expression stays.
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        // The end of the NOT node is taken from the last symbol. A LinkedList value again leaves
        // the end inherited from the inner expression.
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        // The caller gets a fresh list with this single expression. Nothing else popped from the
        // stack is handed back.
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has three symbols, with the integer literal last.
     */
    ArrayList buildNotIntegerLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        // The middle symbol's value is not used, but it must still be popped. Otherwise the next
        // call would return it as the head and the start position would come from the wrong
        // symbol.
        this.currentValues();
        ArrayList head = this.currentValues();

        TTkInteger val = (TTkInteger) tail.get(0);
        // The plain integer goes in the fourth constructor slot. The other slots stay null because
        // this rule matches no sign or qualifier.
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, null, null, val);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has three symbols, the head, a minus sign and the integer, popped in reverse
     * order.
     */
    ArrayList buildNotNegativeIntegerLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        // The middle value must be a non-empty list starting with a TTkMinus, or the cast below
        // throws.
        ArrayList minusValues = this.currentValues();
        ArrayList head = this.currentValues();

        TTkMinus minus = (TTkMinus) minusValues.get(0);
        TTkInteger val = (TTkInteger) tail.get(0);
        // The minus token goes in the second slot and the digits in the fourth. The literal's span
        // is still taken from the digits alone, so the sign's position is only covered by the NOT
        // node's start taken from the head.
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, minus, null, val);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This is a two-symbol form of buildNotIntegerLiteral. It builds the same unsigned literal,
     * with no discarded middle value.
     */
    ArrayList buildNotIntegerLiteralAtRight() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkInteger val = (TTkInteger) tail.get(0);
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(null, null, null, val);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has two symbols, with a qualified signed integer token last.
     */
    ArrayList buildNotQualifiedSignedInteger() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkQualifiedSignedInteger val = (TTkQualifiedSignedInteger) tail.get(0);
        // A qualified signed integer takes the first constructor slot, and the sign and
        // plain-digit slots stay null.
        ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(val, null, null, null);
        aSignedNumericLiteral.setPos(val.getPos());
        aSignedNumericLiteral.setLine(val.getLine());
        aSignedNumericLiteral.setPosEnd(val.getPosEnd());
        aSignedNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aSignedNumericLiteral);
        constant.setPos(aSignedNumericLiteral.getPos());
        constant.setLine(aSignedNumericLiteral.getLine());
        constant.setPosEnd(aSignedNumericLiteral.getPosEnd());
        constant.setLineEnd(aSignedNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has two symbols, with a binary integer token last.
     */
    ArrayList buildNotBinaryLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkBinaryInteger val = (TTkBinaryInteger) tail.get(0);
        // The unqualified binary token takes the third slot of the binary literal, leaving the
        // other two slots null.
        ABinaryNumericLiteral aBinaryNumericLiteral = new ABinaryNumericLiteral(null, null, val);
        aBinaryNumericLiteral.setPos(val.getPos());
        aBinaryNumericLiteral.setLine(val.getLine());
        aBinaryNumericLiteral.setPosEnd(val.getPosEnd());
        aBinaryNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aBinaryNumericLiteral);
        constant.setPos(aBinaryNumericLiteral.getPos());
        constant.setLine(aBinaryNumericLiteral.getLine());
        constant.setPosEnd(aBinaryNumericLiteral.getPosEnd());
        constant.setLineEnd(aBinaryNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This is the qualified variant of buildNotBinaryLiteral.
     */
    ArrayList buildNotQualifiedBinaryLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkQualifiedBinaryInteger val = (TTkQualifiedBinaryInteger) tail.get(0);
        // The qualified binary token takes the first slot instead of the third.
        ABinaryNumericLiteral aBinaryNumericLiteral = new ABinaryNumericLiteral(val, null, null);
        aBinaryNumericLiteral.setPos(val.getPos());
        aBinaryNumericLiteral.setLine(val.getLine());
        aBinaryNumericLiteral.setPosEnd(val.getPosEnd());
        aBinaryNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(aBinaryNumericLiteral);
        constant.setPos(aBinaryNumericLiteral.getPos());
        constant.setLine(aBinaryNumericLiteral.getLine());
        constant.setPosEnd(aBinaryNumericLiteral.getPosEnd());
        constant.setLineEnd(aBinaryNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This rule has two symbols, with an octal integer token last.
     */
    ArrayList buildNotOctalLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkOctalInteger val = (TTkOctalInteger) tail.get(0);
        // The unqualified octal token takes the third slot of the octal literal, and the other
        // slots stay null.
        AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(null, null, val);
        octalNumericLiteral.setPos(val.getPos());
        octalNumericLiteral.setLine(val.getLine());
        octalNumericLiteral.setPosEnd(val.getPosEnd());
        octalNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(octalNumericLiteral);
        constant.setPos(octalNumericLiteral.getPos());
        constant.setLine(octalNumericLiteral.getLine());
        constant.setPosEnd(octalNumericLiteral.getPosEnd());
        constant.setLineEnd(octalNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }

    /**
     * This is the qualified variant of buildNotOctalLiteral.
     */
    ArrayList buildNotQualifiedOctalLiteral() {
        ArrayList nodeList = new ArrayList();

        ArrayList tail = this.currentValues();
        ArrayList head = this.currentValues();

        TTkQualifiedOctalInteger val = (TTkQualifiedOctalInteger) tail.get(0);
        // The qualified octal token takes the first slot instead of the third.
        AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(val, null, null);
        octalNumericLiteral.setPos(val.getPos());
        octalNumericLiteral.setLine(val.getLine());
        octalNumericLiteral.setPosEnd(val.getPosEnd());
        octalNumericLiteral.setLineEnd(val.getLineEnd());
        ANumericConstant constant = new ANumericConstant(octalNumericLiteral);
        constant.setPos(octalNumericLiteral.getPos());
        constant.setLine(octalNumericLiteral.getLine());
        constant.setPosEnd(octalNumericLiteral.getPosEnd());
        constant.setLineEnd(octalNumericLiteral.getLineEnd());
        AConstantExpression aConstantExpression = new AConstantExpression(constant);
        aConstantExpression.setPos(constant.getPos());
        aConstantExpression.setLine(constant.getLine());
        aConstantExpression.setPosEnd(constant.getPosEnd());
        aConstantExpression.setLineEnd(constant.getLineEnd());
        PExpression notExpression = new ANotExpression(aConstantExpression);
        ((ANotExpression)notExpression).setPos(aConstantExpression.getPos());
        ((ANotExpression)notExpression).setLine(aConstantExpression.getLine());
        ((ANotExpression)notExpression).setPosEnd(aConstantExpression.getPosEnd());
        ((ANotExpression)notExpression).setLineEnd(aConstantExpression.getLineEnd());
        if (!(head.get(0) instanceof LinkedList)) {
            notExpression.setPos(((TextNode)head.get(0)).getPos());
            notExpression.setLine(((TextNode)head.get(0)).getLine());
        }
        if (!(tail.get(0) instanceof LinkedList)) {
            notExpression.setPosEnd(((TextNode)tail.get(0)).getPosEnd());
            notExpression.setLineEnd(((TextNode)tail.get(0)).getLineEnd());
        }
        nodeList.add(notExpression);

        return nodeList;
    }
    // Builds NOT applied to a plain hex integer constant. The first currentValues() result holds
    // the literal token and the second holds the token that starts the expression. The result is a
    // one-element list holding the ANotExpression.
    ArrayList notHexLiteral()
    {
        ArrayList retList = new ArrayList();
        // The two calls are not interchangeable. The first result is treated as the literal and
        // supplies the end position, and the second supplies the start position. Swapping them
        // would fail the cast below or give a reversed span.
        ArrayList _temp1 = currentValues();
        ArrayList _par2 = currentValues();
        // get(0) throws on an empty list, and the cast throws if the first value is not a hex
        // integer token.
        TTkHexInteger t1 = (TTkHexInteger)_temp1.get(0); 
        // The unqualified token goes in the third constructor slot. notQualifiedHexLiteral uses
        // the first slot for the qualified form.
        AHexNumericLiteral t2 = new AHexNumericLiteral(null , null , t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t3 = new ANumericConstant(t2 );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        AConstantExpression t4 = new AConstantExpression(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        // Each wrapper first copies its child's span, so before the adjustment below the NOT node
        // covers only the literal.
        PExpression t5 = new ANotExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
        
        // A LinkedList element is not a TextNode and carries no position. In that case the start
        // stays at the literal's start instead of the cast failing.
        if (!(_par2.get(0) instanceof LinkedList))
        {
            t5.setPos(((TextNode)_par2.get(0)).getPos());
            t5.setLine(((TextNode)_par2.get(0)).getLine());
        }
        // Only the end is taken from the literal token. The start is taken from the other value,
        // which widens the span to the whole NOT expression.
        if (!(_temp1.get(0) instanceof LinkedList))
        {
            t5.setPosEnd(((TextNode)_temp1.get(0)).getPosEnd());
            t5.setLineEnd(((TextNode)_temp1.get(0)).getLineEnd());
        }

        retList.add(t5);
        return retList;
    }
    // Same construction as notHexLiteral, except the qualified hex token fills the first
    // AHexNumericLiteral slot.
    ArrayList notQualifiedHexLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp3 = currentValues();
        ArrayList _par4 = currentValues();
        TTkQualifiedHexInteger t1 = (TTkQualifiedHexInteger)_temp3.get(0); 
        AHexNumericLiteral t2 = new AHexNumericLiteral(t1 , null , null );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t3 = new ANumericConstant(t2 );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        AConstantExpression t4 = new AConstantExpression(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        PExpression t5 = new ANotExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
        
        if (!(_par4.get(0) instanceof LinkedList))
        {
            t5.setPos(((TextNode)_par4.get(0)).getPos());
            t5.setLine(((TextNode)_par4.get(0)).getLine());
        }
        if (!(_temp3.get(0) instanceof LinkedList))
        {
            t5.setPosEnd(((TextNode)_temp3.get(0)).getPosEnd());
            t5.setLineEnd(((TextNode)_temp3.get(0)).getLineEnd());
        }

        retList.add(t5);
        return retList;
    }

    // NOT over a qualified real literal. The token is wrapped as AQualRealPpToken in the first
    // ARealNumericLiteral slot, and the other five slots are null.
    ArrayList notQualifiedRealLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp5 = currentValues();
        ArrayList _par6 = currentValues();
        TTkRealQualifiedLiteral t1 = (TTkRealQualifiedLiteral)_temp5.get(0); 
        AQualRealPpToken t2 = new AQualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ARealNumericLiteral t3 = new ARealNumericLiteral(t2 , null , null , null , null , null );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        if (!(_par6.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_par6.get(0)).getPos());
            t6.setLine(((TextNode)_par6.get(0)).getLine());
        }
        if (!(_temp5.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_temp5.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_temp5.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }

    // NOT over an unqualified real literal, wrapped as ANoqualRealPpToken. The value order is the
    // same as in notHexLiteral: literal first, start token second.
    ArrayList notRealLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp7 = currentValues();
        ArrayList _par8 = currentValues();
        TTkRealLiteral t1 = (TTkRealLiteral)_temp7.get(0); 
        ANoqualRealPpToken t2 = new ANoqualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ARealNumericLiteral t3 = new ARealNumericLiteral(t2 , null , null , null , null , null );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        if (!(_par8.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_par8.get(0)).getPos());
            t6.setLine(((TextNode)_par8.get(0)).getLine());
        }
        if (!(_temp7.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_temp7.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_temp7.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }

    // Three values are read here, and the order of use is reversed from the two-value methods. The
    // first result is the literal and gives the end position. The third gives the start position.
    // The second is skipped.
    ArrayList notRealLiteralFromThird()
    {
        ArrayList retList = new ArrayList();
        ArrayList _par10 = currentValues();
        // This call's result is discarded, but the call must stay: it keeps the following call
        // reading the third value rather than the second.
        currentValues();
        ArrayList _temp9 = currentValues();
        TTkRealLiteral t1 = (TTkRealLiteral)_par10.get(0); 
        ANoqualRealPpToken t2 = new ANoqualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ARealNumericLiteral t3 = new ARealNumericLiteral(t2 , null , null , null , null , null );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        // The start comes from the third value. The end comes from the first, checked below.
        if (!(_temp9.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_temp9.get(0)).getPos());
            t6.setLine(((TextNode)_temp9.get(0)).getLine());
        }
        if (!(_par10.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_par10.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_par10.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }
    
    // NOT over a minus-signed real. The values are read as literal, then minus, then the token
    // that starts the expression. All three calls must stay in this order.
    ArrayList notNegativeRealLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _par12 = currentValues();
        ArrayList _par11 = currentValues();
        ArrayList _temp11 = currentValues();
        // The literal is cast from the first value and the minus from the second. Each cast throws
        // if the value at index 0 has a different token type.
        TTkRealLiteral t1 = (TTkRealLiteral)_par12.get(0); 
        ANoqualRealPpToken t2 = new ANoqualRealPpToken(t1 );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        TTkMinus t3 = (TTkMinus)_par11.get(0);
        // The minus token goes in the third slot of ARealNumericLiteral. The literal node still
        // takes its span from t2 alone, so the minus is not inside the literal's span.
        ARealNumericLiteral t4 = new ARealNumericLiteral(t2 , null , t3 , null , null , null );
        t4.setPos(t2.getPos());
        t4.setLine(t2.getLine());
        t4.setPosEnd(t2.getPosEnd());
        t4.setLineEnd(t2.getLineEnd());
        

        ANumericConstant t5 = new ANumericConstant(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
        AConstantExpression t6 = new AConstantExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
        PExpression t7 = new ANotExpression(t6 );
        t7.setPos(t6.getPos());
        t7.setLine(t6.getLine());
        t7.setPosEnd(t6.getPosEnd());
        t7.setLineEnd(t6.getLineEnd());

        // Only this step widens the outer node back to the third value's start. If that value is a
        // LinkedList, the span starts at the real literal and excludes both the minus and the
        // leading token.
        if (!(_temp11.get(0) instanceof LinkedList))
        {
            t7.setPos(((TextNode)_temp11.get(0)).getPos());
            t7.setLine(((TextNode)_temp11.get(0)).getLine());
        }
        if (!(_par12.get(0) instanceof LinkedList))
        {
            t7.setPosEnd(((TextNode)_par12.get(0)).getPosEnd());
            t7.setLineEnd(((TextNode)_par12.get(0)).getLineEnd());
        }

        retList.add(t7);
        return retList;
    }
    
    // NOT over a fixed qualified literal. The token fills the first AFixedNumericLiteral slot, and
    // the remaining four are null.
    ArrayList notFixedLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _temp13 = currentValues();
        ArrayList _par14 = currentValues();
        TTkFixedQualifiedLiteral t1 = (TTkFixedQualifiedLiteral)_temp13.get(0); 
        AFixedNumericLiteral t2 = new AFixedNumericLiteral(t1 , null , null , null , null );
        t2.setPos(t1.getPos());
        t2.setLine(t1.getLine());
        t2.setPosEnd(t1.getPosEnd());
        t2.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t3 = new ANumericConstant(t2 );
        t3.setPos(t2.getPos());
        t3.setLine(t2.getLine());
        t3.setPosEnd(t2.getPosEnd());
        t3.setLineEnd(t2.getLineEnd());
        

        AConstantExpression t4 = new AConstantExpression(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        PExpression t5 = new ANotExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        
    	
        if (!(_par14.get(0) instanceof LinkedList))
        {
            t5.setPos(((TextNode)_par14.get(0)).getPos());
            t5.setLine(((TextNode)_par14.get(0)).getLine());
        }
        if (!(_temp13.get(0) instanceof LinkedList))
        {
            t5.setPosEnd(((TextNode)_temp13.get(0)).getPosEnd());
            t5.setLineEnd(((TextNode)_temp13.get(0)).getLineEnd());
        }

        retList.add(t5);
        return retList;
    }

    // Fixed-literal counterpart of notNegativeRealLiteral. The values are read as literal, minus,
    // then start token. Here the minus goes in the third AFixedNumericLiteral slot.
    ArrayList notNegativeFixedLiteral()
    {
        ArrayList retList = new ArrayList();
        ArrayList _par16 = currentValues();
        ArrayList _par15 = currentValues();
        ArrayList _temp15 = currentValues();
        TTkFixedQualifiedLiteral t1 = (TTkFixedQualifiedLiteral)_par16.get(0); 
        TTkMinus t2 = (TTkMinus)_par15.get(0);
        // The span is copied from the literal token t1, not the minus, so the minus lies outside
        // this node's span as well.
        AFixedNumericLiteral t3 = new AFixedNumericLiteral(t1 , null , t2 , null , null );
        t3.setPos(t1.getPos());
        t3.setLine(t1.getLine());
        t3.setPosEnd(t1.getPosEnd());
        t3.setLineEnd(t1.getLineEnd());
        

        ANumericConstant t4 = new ANumericConstant(t3 );
        t4.setPos(t3.getPos());
        t4.setLine(t3.getLine());
        t4.setPosEnd(t3.getPosEnd());
        t4.setLineEnd(t3.getLineEnd());
        

        AConstantExpression t5 = new AConstantExpression(t4 );
        t5.setPos(t4.getPos());
        t5.setLine(t4.getLine());
        t5.setPosEnd(t4.getPosEnd());
        t5.setLineEnd(t4.getLineEnd());
        

        PExpression t6 = new ANotExpression(t5 );
        t6.setPos(t5.getPos());
        t6.setLine(t5.getLine());
        t6.setPosEnd(t5.getPosEnd());
        t6.setLineEnd(t5.getLineEnd());
        
    	
        // The start comes from the third value and the end from the first. Intermediate nodes keep
        // the literal-only span, and only the outer NOT node is widened.
        if (!(_temp15.get(0) instanceof LinkedList))
        {
            t6.setPos(((TextNode)_temp15.get(0)).getPos());
            t6.setLine(((TextNode)_temp15.get(0)).getLine());
        }
        if (!(_par16.get(0) instanceof LinkedList))
        {
            t6.setPosEnd(((TextNode)_par16.get(0)).getPosEnd());
            t6.setLineEnd(((TextNode)_par16.get(0)).getLineEnd());
        }

        retList.add(t6);
        return retList;
    }

    /**
     * Builds NOT applied to a time literal, wrapped as time constant, then constant expression,
     * then NOT. The result spans from the leading token to the literal.
     */
    ArrayList createNotTimeConstantExpression()
    {
        ArrayList nodeList = new ArrayList();

        // The currentValues() calls must stay in this order. Each call consumes the next set of
        // values, so swapping two would bind the wrong symbol to each variable.
        ArrayList e1stack = this.currentValues();
        ArrayList e6stack = this.currentValues();

        // A ClassCastException is thrown here if the first value is not a PTimeLiteral.
        PTimeLiteral lIteral = (PTimeLiteral) e1stack.get(0);
        ATimeConstant e1 = new ATimeConstant(lIteral);
        // Each wrapper starts with its child's span, so the result is still positioned even if
        // neither override below applies.
        e1.setPos(lIteral.getPos());
        e1.setLine(lIteral.getLine());
        e1.setPosEnd(lIteral.getPosEnd());
        e1.setLineEnd(lIteral.getLineEnd());

        AConstantExpression ce = new AConstantExpression(e1);
        ce.setPos(e1.getPos());
        ce.setLine(e1.getLine());
        ce.setPosEnd(e1.getPosEnd());
        ce.setLineEnd(e1.getLineEnd());

        PExpression e = new ANotExpression(ce);
        e.setPos(ce.getPos());
        e.setLine(ce.getLine());
        e.setPosEnd(ce.getPosEnd());
        e.setLineEnd(ce.getLineEnd());

        // A LinkedList value is not a TextNode and has no position, so only non-list values may
        // move the start.
        if (!(e6stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e6stack.get(0)).getPos());
            e.setLine( ((TextNode) e6stack.get(0)).getLine());
        };

        // This check keeps the end from the literal itself, since the literal is the last value in
        // this rule.
        if (!(e1stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) e1stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) e1stack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT applied to an enumerated value given as a type reference plus identifier.
     */
    ArrayList createNotEnumeratedValueExpression()
    {
        ArrayList nodeList = new ArrayList();

        // This takes four values in this fixed order. pestack is consumed but unused; dropping the
        // call would shift p1stack and e5stack onto the wrong values.
        ArrayList i4stack = this.currentValues();
        ArrayList pestack = this.currentValues();
        ArrayList p1stack = this.currentValues();
        ArrayList e5stack = this.currentValues();

        PTypeReference ptr = (PTypeReference) p1stack.get(0);
        TTkIdentifier ti = (TTkIdentifier) i4stack.get(0);


        AEnumeratedValueRef av = new AEnumeratedValueRef(ptr, ti);
        // The span runs from the start of the type reference to the end of the identifier. For
        // example, a reference at pos 3 and an identifier ending at pos 12 give 3..12.
        av.setPos(ptr.getPos());
        av.setLine(ptr.getLine());
        av.setPosEnd( ti.getPosEnd());
        av.setLineEnd( ti.getLineEnd());

        AEnumeratedValueRefExpression eref = new AEnumeratedValueRefExpression(av);
        eref.setPos(av.getPos());
        eref.setLine(av.getLine());
        eref.setPosEnd(av.getPosEnd());
        eref.setLineEnd(av.getLineEnd());

        PExpression e = new ANotExpression(eref);
        e.setPos(eref.getPos());
        e.setLine(eref.getLine());
        e.setPosEnd(eref.getPosEnd());
        e.setLineEnd(eref.getLineEnd());

        // The start moves back to the first value of the rule, ahead of the type reference.
        if (!(e5stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e5stack.get(0)).getPos());
            e.setLine( ((TextNode) e5stack.get(0)).getLine());
        };

        if (!(i4stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) i4stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) i4stack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT applied to a plain variable named by a single identifier.
     */
    ArrayList createNotVariableIdentifierExpression()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList i2stack = this.currentValues();
        ArrayList e4stack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) i2stack.get(0);

        // Make nodes.
        AVariableReference vr = new AVariableReference(ti2, null, null);
        vr.setPos(ti2.getPos());
        vr.setLine(ti2.getLine());
        vr.setPosEnd(ti2.getPosEnd());
        vr.setLineEnd(ti2.getLineEnd());

        AVariableExpression e1 = new AVariableExpression(vr);
        e1.setPos(vr.getPos());
        e1.setLine(vr.getLine());
        e1.setPosEnd(vr.getPosEnd());
        e1.setLineEnd(vr.getLineEnd());

        PExpression e = new ANotExpression(e1);
        e.setPos(e1.getPos());
        e.setLine(e1.getLine());
        e.setPosEnd(e1.getPosEnd());
        e.setLineEnd(e1.getLineEnd());

        if (!(e4stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e4stack.get(0)).getPos());
            e.setLine( ((TextNode) e4stack.get(0)).getLine());
        };

        if (!(i2stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) i2stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) i2stack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT applied to a variable reference that was already built by an earlier reduction.
     */
    ArrayList createNotVariableReferenceExpression()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList p2stack = this.currentValues();
        ArrayList e3stack = this.currentValues();

        PVariableReference pv = (PVariableReference) p2stack.get(0);
        AVariableExpression e2 = new AVariableExpression(pv);
        e2.setPos(pv.getPos());
        e2.setLine(pv.getLine());
        e2.setPosEnd(pv.getPosEnd());
        e2.setLineEnd(pv.getLineEnd());

        // Make nodes.
        PExpression e = new ANotExpression(e2);
        e.setPos(e2.getPos());
        e.setLine(e2.getLine());
        e.setPosEnd(e2.getPosEnd());
        e.setLineEnd(e2.getLineEnd());

        if (!(e3stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e3stack.get(0)).getPos());
            e.setLine( ((TextNode) e3stack.get(0)).getLine());
        };

        if (!(p2stack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) p2stack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) p2stack.get(0)).getLineEnd());
        };
        
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Builds NOT around an already reduced expression found between a leading value and a trailing
     * value.
     */
    ArrayList createNotExpression()
    {
        ArrayList nodeList = new ArrayList();
        // Four values are consumed. rstack is read only to keep the order aligned, and the
        // trailing value comes first.
        ArrayList endstack = this.currentValues();
        ArrayList estack = this.currentValues();
        ArrayList rstack = this.currentValues();
        ArrayList e3stack = this.currentValues();


        // Make nodes.
        PExpression e2 = (PExpression) estack.get(0);
        PExpression e = new ANotExpression(e2);
        e.setPos(e2.getPos());
        e.setLine(e2.getLine());
        e.setPosEnd(e2.getPosEnd());
        e.setLineEnd(e2.getLineEnd());
        
        if (!(e3stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e3stack.get(0)).getPos());
            e.setLine( ((TextNode) e3stack.get(0)).getLine());
        };

        // The end moves to the trailing value, so the span covers everything after the inner
        // expression too.
        if (!(endstack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) endstack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) endstack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }


    /**
     * Builds NOT applied to a function call. The call's arguments come from a list built by
     * createParamAssignmentList or appendParamAssignment.
     */
    ArrayList createNotFunctionExpression()
    {
        ArrayList nodeList = new ArrayList();

        // Five values are consumed, with the trailing value first. rcstack is read only so that
        // the later calls line up.
        ArrayList endstack = this.currentValues();
        ArrayList pastack = this.currentValues();
        ArrayList rcstack = this.currentValues();
        ArrayList i2stack = this.currentValues();
        ArrayList e3stack = this.currentValues();
        
        LinkedList list = null;
        PParamAssignment p = null;

        TTkIdentifier ti2 = (TTkIdentifier) i2stack.get(0);

        // Make nodes.
        AFunctionRef fr = new AFunctionRef(ti2);
        fr.setPos(ti2.getPos());
        fr.setLine(ti2.getLine());
        fr.setPosEnd(ti2.getPosEnd());
        fr.setLineEnd(ti2.getLineEnd());

        // The parameter list may be null when no assignment was collected. In that case the
        // function expression gets a null argument list.
        list = (LinkedList) pastack.get(0);
        if (list != null) {
            LinkedList pas = null;
            if( pas == null) pas = list;
            else pas.addAll(list);
        }

        AFunctionExpression e2 = new AFunctionExpression(fr, list);
        e2.setPos(fr.getPos());
        e2.setLine(fr.getLine());
        // With a null or empty list, the call ends where the function name ends. Otherwise it ends
        // at the last assignment.
        if(list!=null && list.size()>0)
        {
            e2.setPosEnd( ((TextNode)list.get(list.size()-1)).getPosEnd());
            e2.setLineEnd( ((TextNode)list.get(list.size()-1)).getLineEnd());
        }

        PExpression e = new ANotExpression(e2);
        e.setPos(e2.getPos());
        e.setLine(e2.getLine());
        e.setPosEnd(e2.getPosEnd());
        e.setLineEnd(e2.getLineEnd());
        
        if (!(e3stack.get(0) instanceof LinkedList)) {
            e.setPos( ((TextNode) e3stack.get(0)).getPos());
            e.setLine( ((TextNode) e3stack.get(0)).getLine());
        };

        // The end is finally taken from the trailing value, overriding the end derived from the
        // arguments.
        if (!(endstack.get(0) instanceof LinkedList)) {
            e.setPosEnd( ((TextNode) endstack.get(0)).getPosEnd());
            e.setLineEnd( ((TextNode) endstack.get(0)).getLineEnd());
        };

        nodeList.add(e);
        return nodeList;
    }

    /**
     * Starts a parameter list from one assignment. A null assignment yields a null entry rather
     * than an empty list.
     */
    ArrayList createParamAssignmentList()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList pstack = this.currentValues();
        LinkedList list = null;
        PParamAssignment p = null;

        p = (PParamAssignment) pstack.get(0);
        // The list is created lazily, so callers must accept null in place of an empty list.
        if (p != null) { if( list== null) list = new LinkedList(); list.add(p); }

        nodeList.add(list);
        return nodeList;
    }

    /**
     * Adds one assignment to the end of an existing list and keeps argument order.
     */
    ArrayList appendParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList pstack  = this.currentValues();
        // This value is consumed but discarded. The call must stay so that pastack receives the
        // list.
        this.currentValues();
        ArrayList pastack = this.currentValues();
        LinkedList list = null;
        LinkedList list2 = null;
        PParamAssignment p = null;

        // The earlier list is reused and extended in place, not copied.
        list2 = (LinkedList) pastack.get(0);
        
        p = (PParamAssignment) pstack.get(0);
        if(list2!=null) {
            if( list == null) list = list2;
            else list.addAll(list2);
        }
        // If both the earlier list and the assignment are null, the result stays null.
        if (p != null) { if( list== null) list = new LinkedList(); list.add(p); }

        nodeList.add(list);
        return nodeList;
    }

    /**
     * Consumes no values. It returns an assignment holding a null expression with no positions
     * set.
     */
    ArrayList createEmptyParamAssignmentList()
    {
        ArrayList nodeList = new ArrayList();
        PExpression p = null;

        PParamAssignment pa = new AExpressionParamAssignment(p); 

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Wraps a single expression as a positional argument. The span equals the expression's span.
     */
    ArrayList createExpressionParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList estack = this.currentValues();

        PExpression e = (PExpression) estack.get(0);
        PParamAssignment pa = new AExpressionParamAssignment(e); 
        pa.setPos(e.getPos());
        pa.setLine(e.getLine());
        pa.setPosEnd(e.getPosEnd());
        pa.setLineEnd(e.getLineEnd());

        if (!(estack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) estack.get(0)).getPos());
            pa.setLine( ((TextNode) estack.get(0)).getLine());
        };

        if (!(estack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) estack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) estack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Builds a named input assignment from a name, a middle value and an expression.
     */
    ArrayList createInputParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList estack = this.currentValues();
        // i2stack is consumed but unused. It keeps the name, which is the first value of the rule,
        // in rstack.
        ArrayList i2stack = this.currentValues();
        ArrayList rstack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) rstack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        PExpression e = (PExpression) estack.get(0);
        PParamAssignment pa = new AInputParamAssignment(pvr, e); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        // The span runs from the start of the parameter name to the end of the assigned
        // expression.
        pa.setPosEnd(e.getPosEnd());
        pa.setLineEnd(e.getLineEnd());

        if (!(rstack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) rstack.get(0)).getPos());
            pa.setLine( ((TextNode) rstack.get(0)).getLine());
        };

        if (!(estack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) estack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) estack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Builds a named output assignment whose target is a plain identifier.
     */
    ArrayList createOutputParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList e3stack = this.currentValues();
        // i2stack is consumed but unused. It is needed only for alignment, so that r4stack gets
        // the parameter name.
        ArrayList i2stack = this.currentValues();
        ArrayList r4stack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) r4stack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        // This cast fails unless the last value is an identifier. A structured target goes through
        // createOutputParamAssignmentFromReference instead.
        TTkIdentifier ti3 = (TTkIdentifier) e3stack.get(0);
        
        AVariableReference vr = new AVariableReference(ti3, null, null);
        vr.setPos(ti3.getPos());
        vr.setLine(ti3.getLine());
        vr.setPosEnd(ti3.getPosEnd());
        vr.setLineEnd(ti3.getLineEnd());

        PParamAssignment pa = new AOutputParamAssignment(pvr, vr); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        pa.setPosEnd(vr.getPosEnd());
        pa.setLineEnd(vr.getLineEnd());
        
        if (!(r4stack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) r4stack.get(0)).getPos());
            pa.setLine( ((TextNode) r4stack.get(0)).getLine());
        };

        if (!(e3stack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) e3stack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) e3stack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }
    


    /**
     * Same as createOutputParamAssignment, but the target is a variable reference that was already
     * reduced.
     */
    ArrayList createOutputParamAssignmentFromReference()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList v2stack = this.currentValues();
        ArrayList i2stack = this.currentValues();
        ArrayList rstack = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) rstack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        PVariableReference vr = (PVariableReference) v2stack.get(0);
        
        PParamAssignment pa = new AOutputParamAssignment(pvr, vr); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        pa.setPosEnd(vr.getPosEnd());
        pa.setLineEnd(vr.getLineEnd());
        
        if (!(rstack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) rstack.get(0)).getPos());
            pa.setLine( ((TextNode) rstack.get(0)).getLine());
        };

        if (!(v2stack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) v2stack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) v2stack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }

    /**
     * Builds an inverted output assignment. It takes one value more than the plain output rule,
     * and that value comes before the parameter name.
     */
    ArrayList createInvertedOutputParamAssignment()
    {
        ArrayList nodeList = new ArrayList();

        ArrayList e3stack = this.currentValues();
        ArrayList i2stack = this.currentValues();
        ArrayList r4stack = this.currentValues();
        // nstack holds the first value of the rule, which is why it is read last.
        ArrayList nstack  = this.currentValues();

        TTkIdentifier ti2 = (TTkIdentifier) r4stack.get(0);
        AParamVariableReference pvr = new AParamVariableReference(ti2);
        pvr.setPos(ti2.getPos());
        pvr.setLine(ti2.getLine());
        pvr.setPosEnd(ti2.getPosEnd());
        pvr.setLineEnd(ti2.getLineEnd());

        TTkIdentifier ti3 = (TTkIdentifier) e3stack.get(0);

        AVariableReference vr = new AVariableReference(ti3, null, null);
        vr.setPos(ti3.getPos());
        vr.setLine(ti3.getLine());
        vr.setPosEnd(ti3.getPosEnd());
        vr.setLineEnd(ti3.getLineEnd());

        PParamAssignment pa = new AInvertedOutputParamAssignment(pvr, vr); 
        pa.setPos(pvr.getPos());
        pa.setLine(pvr.getLine());
        pa.setPosEnd(vr.getPosEnd());
        pa.setLineEnd(vr.getLineEnd());
        
        // The start comes from that leading value, not from the parameter name, so the span covers
        // the inversion marker as well.
        if (!(nstack.get(0) instanceof LinkedList)) {
            pa.setPos( ((TextNode) nstack.get(0)).getPos());
            pa.setLine( ((TextNode) nstack.get(0)).getLine());
        };

        if (!(e3stack.get(0) instanceof LinkedList)) {
            pa.setPosEnd( ((TextNode) e3stack.get(0)).getPosEnd());
            pa.setLineEnd( ((TextNode) e3stack.get(0)).getLineEnd());
        };

        nodeList.add(pa);
        return nodeList;
    }
    /**
     * Reduces an inverted output assignment. currentValues() is called four times and yields the
     * slots last to first: first the assigned variable, then a skipped token, then the output
     * parameter name, then the leading identifier. The result is one
     * AInvertedOutputParamAssignment wrapped in a single-element list.
     */
    ArrayList buildInvertedOutputAssignment() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> variablegList = currentValues();
        currentValues();
        ArrayList<Object> outIdentifierList = currentValues();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) outIdentifierList.get(0);
        // The synthesized param reference spans exactly its one identifier token.
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        PVariableReference variableReference = (PVariableReference) variablegList.get(0);
        // The span runs from the parameter name to the end of the assigned variable, and may be
        // widened below.
        PParamAssignment paramAssignment = new AInvertedOutputParamAssignment(paramVariableReference, variableReference);
        ((AInvertedOutputParamAssignment) paramAssignment).setPos(paramVariableReference.getPos());
        ((AInvertedOutputParamAssignment) paramAssignment).setLine(paramVariableReference.getLine());
        ((AInvertedOutputParamAssignment) paramAssignment).setPosEnd(variableReference.getPosEnd());
        ((AInvertedOutputParamAssignment) paramAssignment).setLineEnd(variableReference.getLineEnd());
        // A LinkedList here means the slot held a list rather than a single node, so the start
        // stays at the parameter reference's position.
        if (!(identifierList.get(0) instanceof LinkedList)) {
            // Moves the start back to the leading identifier when that slot is a single node, so
            // the span covers the whole construct.
            paramAssignment.setPos(((TextNode) identifierList.get(0)).getPos());
            paramAssignment.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        // The end is only overwritten when the variable slot holds a single TextNode. Otherwise
        // the end copied from the variable reference just above is kept.
        if (!(variablegList.get(0) instanceof LinkedList)) {
            paramAssignment.setPosEnd(((TextNode) variablegList.get(0)).getPosEnd());
            paramAssignment.setLineEnd(((TextNode) variablegList.get(0)).getLineEnd());
        }
        resultList.add(paramAssignment);
        return resultList;
    }

    /**
     * Reduces one identifier to a struct element reference whose position is that identifier's
     * span. The instanceof checks below hold for any TTkIdentifier, since the cast above already
     * rejects a list, so they re-set the same values.
     */
    ArrayList buildStructElemRef() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        PStructElemRef structElemRef = new AStructElemRef(tTkIdentifier);
        ((AStructElemRef) structElemRef).setPos(tTkIdentifier.getPos());
        ((AStructElemRef) structElemRef).setLine(tTkIdentifier.getLine());
        ((AStructElemRef) structElemRef).setPosEnd(tTkIdentifier.getPosEnd());
        ((AStructElemRef) structElemRef).setLineEnd(tTkIdentifier.getLineEnd());
        if (!(identifierList.get(0) instanceof LinkedList)) {
            structElemRef.setPos(((TextNode) identifierList.get(0)).getPos());
            structElemRef.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        if (!(identifierList.get(0) instanceof LinkedList)) {
            structElemRef.setPosEnd(((TextNode) identifierList.get(0)).getPosEnd());
            structElemRef.setLineEnd(((TextNode) identifierList.get(0)).getLineEnd());
        }
        resultList.add(structElemRef);
        return resultList;
    }

    /**
     * Reduces a bare identifier to a node reference whose two qualifier fields are null. Its span
     * is the identifier's own.
     */
    ArrayList buildNodeReference() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        PNodeReference nodeReference = new ANodeReference(tTkIdentifier, null, null);
        ((ANodeReference) nodeReference).setPos(tTkIdentifier.getPos());
        ((ANodeReference) nodeReference).setLine(tTkIdentifier.getLine());
        ((ANodeReference) nodeReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((ANodeReference) nodeReference).setLineEnd(tTkIdentifier.getLineEnd());
        if (!(identifierList.get(0) instanceof LinkedList)) {
            nodeReference.setPos(((TextNode) identifierList.get(0)).getPos());
            nodeReference.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        if (!(identifierList.get(0) instanceof LinkedList)) {
            nodeReference.setPosEnd(((TextNode) identifierList.get(0)).getPosEnd());
            nodeReference.setLineEnd(((TextNode) identifierList.get(0)).getLineEnd());
        }
        resultList.add(nodeReference);
        return resultList;
    }

    /**
     * Reduces a qualified node reference from four slots read last to first: variable, reference,
     * a skipped separator, identifier. The first identifier goes first in the constructor and the
     * last-read one goes last, so the span runs from the identifier through the variable.
     */
    ArrayList buildQualifiedNodeReference() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> variableList = currentValues();
        ArrayList<Object> referenceList = currentValues();
        currentValues();
        ArrayList<Object> identifierList = currentValues();
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) referenceList.get(0);
        TTkIdentifier tTkIdentifier3 = (TTkIdentifier) variableList.get(0);
        // The constructor order (identifier, reference, variable) is the reverse of the pop order.
        // Swapping the reads would misassign the qualifiers.
        PNodeReference nodeReference = new ANodeReference(tTkIdentifier, tTkIdentifier2, tTkIdentifier3);
        ((ANodeReference) nodeReference).setPos(tTkIdentifier.getPos());
        ((ANodeReference) nodeReference).setLine(tTkIdentifier.getLine());
        ((ANodeReference) nodeReference).setPosEnd(tTkIdentifier3.getPosEnd());
        ((ANodeReference) nodeReference).setLineEnd(tTkIdentifier3.getLineEnd());
        if (!(identifierList.get(0) instanceof LinkedList)) {
            nodeReference.setPos(((TextNode) identifierList.get(0)).getPos());
            nodeReference.setLine(((TextNode) identifierList.get(0)).getLine());
        }
        if (!(variableList.get(0) instanceof LinkedList)) {
            nodeReference.setPosEnd(((TextNode) variableList.get(0)).getPosEnd());
            nodeReference.setLineEnd(((TextNode) variableList.get(0)).getLineEnd());
        }
        resultList.add(nodeReference);
        return resultList;
    }

    /**
     * Starts a node-reference list with one element. A null element yields a null list, not an
     * empty one, and later merges rely on that.
     */
    ArrayList buildNodeReferenceList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> nodeList = currentValues();
        PNodeReference nodeReference = null;
        // Null until an element arrives, so an absent reference propagates as null.
        LinkedList<PNodeReference> nodeReferenceList = null;
        nodeReference = (PNodeReference) nodeList.get(0);
        if (nodeReference != null) {
            if (nodeReferenceList == null) {
                nodeReferenceList = new LinkedList<PNodeReference>();
            }
            nodeReferenceList.add(nodeReference);
        }
        resultList.add(nodeReferenceList);
        return resultList;
    }

    /**
     * Appends one node reference to an existing list. Slots are read last to first: the new
     * reference, a skipped separator, then the list built so far.
     */
    ArrayList mergeNodeReferenceList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> nodeList = currentValues();
        currentValues();
        ArrayList<Object> nodeRefListList = currentValues();
        LinkedList<Object> linkedList = null;
        Object object = null;
        PNodeReference nodeReference = null;
        // The incoming list is reused and mutated in place, not copied, so the earlier list object
        // grows with each merge.
        LinkedList<Object> nodeReferenceList = (LinkedList<Object>) nodeRefListList.get(0);
        nodeReference = (PNodeReference) nodeList.get(0);
        // linkedList is always null at this point, so this adopts nodeReferenceList directly and
        // the addAll branch never runs.
        if (nodeReferenceList != null) {
            if (linkedList == null) {
                linkedList = nodeReferenceList;
            } else {
                linkedList.addAll(nodeReferenceList);
            }
        }
        // Appending last keeps source order. When the earlier list is null, a fresh list holding
        // only this reference is made.
        if (nodeReference != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(nodeReference);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Reduces an empty input section by discarding two slots. It yields a one-element list holding
     * an AInput with a null body.
     */
    ArrayList buildEmptyInput() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        // Always null here, so the AInput has no children and keeps its default position. The
        // guarded position copies below are skipped.
        LinkedList linkedList2 = null;
        AInput input = null;

        input = new AInput(linkedList2);
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (input).setPos(((TextNode) linkedList2.get(0)).getPos());
                (input).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (input).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (input).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        // input is never null after construction, so the result is always a new single-element
        // list.
        if (input != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(input);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Wraps the parsed input list, taken from the middle of three slots, in an AInput. The
     * AInput's span is the first element's start through the last element's end.
     */
    ArrayList buildInputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> inputList = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        Object object = null;
        // A null list from the grammar gives an AInput with a null body and no position set.
        LinkedList linkedList3 = (LinkedList) inputList.get(0);
        AInput input = null;
        if (linkedList3 != null) {
            if (linkedList2 == null) {
                linkedList2 = linkedList3;
            } else {
                linkedList2.addAll(linkedList3);
            }
        }
        input = new AInput(linkedList2);
        if (linkedList2 != null) {
            // An empty list also leaves the position unset, since there is no first or last node
            // to copy from.
            if (linkedList2.size() > 0) {
                (input).setPos(((TextNode) linkedList2.get(0)).getPos());
                (input).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (input).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (input).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        if (input != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(input);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Passes the list from the middle of three slots through unchanged. The surrounding two slots
     * are consumed only to keep the value stack aligned.
     */
    ArrayList collectInputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> inputListOrC = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList<Object> linkedList2 = null;
        Object object = null;
        linkedList2 = (LinkedList<Object>) inputListOrC.get(0);
        if (linkedList2 != null) {
            if (linkedList == null) {
                linkedList = linkedList2;
            } else {
                linkedList.addAll(linkedList2);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Reduces a call input that has no argument list. Slots are read last to first: a skipped
     * token, the node name, then the parameter name. It yields a one-element list with an
     * ACallInput.
     */
    ArrayList buildCallInput() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        // Always null here, so the assignment has no arguments. Its end position is never set and
        // stays at its default.
        LinkedList linkedList2 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        // The reference spans from the parameter name to the end of the node name.
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        // Only the start is copied from the variable reference. The end is set only when arguments
        // exist, and here they never do.
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList2);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        // Copies the assignment's span, including the unset end, so the call input has the same
        // gaps.
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Like buildCallInput, but the last slot read first holds an argument list. That list becomes
     * the assignment's children, and its last element sets the assignment's end.
     */
    ArrayList buildCallInputListWithArgs() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> paramListOrC = currentValues();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        Object object = null;
        // A null argument list leaves the assignment without children or an end position.
        LinkedList inputListOrC = (LinkedList) paramListOrC.get(0);
        if (inputListOrC != null) {
            if (linkedList2 == null) {
                // The argument list is adopted directly, not copied, because linkedList2 is always
                // null at this point.
                linkedList2 = inputListOrC;
            } else {
                linkedList2.addAll(inputListOrC);
            }
        }
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList2);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Builds one argument-less call input and then merges it with the call inputs that follow.
     * Three slots between the list and the node name are consumed and ignored.
     */
    ArrayList buildCallInputListMerged() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> callInputList = currentValues();
        currentValues();
        currentValues();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        Object object = null;
        // Always null, so this call input never carries arguments or an end position.
        LinkedList linkedList2 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList2);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        // The trailing call inputs from the first slot read are appended after the new one, so the
        // new call input comes first.
        LinkedList inputListOrC = (LinkedList) callInputList.get(0);
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        // linkedList is always non-null here, so the trailing list is copied in with addAll, not
        // adopted.
        if (inputListOrC != null) {
            if (linkedList == null) {
                linkedList = inputListOrC;
            } else {
                linkedList.addAll(inputListOrC);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Combines buildCallInputListWithArgs and buildCallInputListMerged. It builds a call input
     * with arguments from the fourth slot read, then puts it ahead of the following call inputs
     * from the first slot.
     */
    ArrayList buildCallInputListWithLists() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        ArrayList<Object> callInputList = currentValues();
        currentValues();
        currentValues();
        ArrayList<Object> inputList = currentValues();
        currentValues();
        ArrayList<Object> inputWithNode = currentValues();
        ArrayList<Object> identifierList = currentValues();
        LinkedList<Object> linkedList = null;
        Object object = null;
        LinkedList linkedList3 = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierList.get(0);
        AParamVariableReference paramVariableReference = new AParamVariableReference(tTkIdentifier);
        ((AParamVariableReference) paramVariableReference).setPos(tTkIdentifier.getPos());
        ((AParamVariableReference) paramVariableReference).setLine(tTkIdentifier.getLine());
        ((AParamVariableReference) paramVariableReference).setPosEnd(tTkIdentifier.getPosEnd());
        ((AParamVariableReference) paramVariableReference).setLineEnd(tTkIdentifier.getLineEnd());
        TTkIdentifier tTkIdentifier2 = (TTkIdentifier) inputWithNode.get(0);
        AVarRefIdable variableReference = new AVarRefIdable(paramVariableReference, tTkIdentifier2);
        ((AVarRefIdable) variableReference).setPos(paramVariableReference.getPos());
        ((AVarRefIdable) variableReference).setLine(paramVariableReference.getLine());
        ((AVarRefIdable) variableReference).setPosEnd(tTkIdentifier2.getPosEnd());
        ((AVarRefIdable) variableReference).setLineEnd(tTkIdentifier2.getLineEnd());
        Object object2 = null;
        // The argument list is adopted directly and becomes owned by the new assignment.
        LinkedList inputListOrC = (LinkedList) inputList.get(0);
        if (inputListOrC != null) {
            if (linkedList3 == null) {
                linkedList3 = inputListOrC;
            } else {
                linkedList3.addAll(inputListOrC);
            }
        }
        // The end position comes from the last argument, so a null or empty argument list leaves
        // it unset.
        AInLDParamAssignment paramAssignment = new AInLDParamAssignment(variableReference, linkedList3);
        ((AInLDParamAssignment) paramAssignment).setPos(variableReference.getPos());
        ((AInLDParamAssignment) paramAssignment).setLine(variableReference.getLine());
        if (linkedList3 != null) {
            if (linkedList3.size() > 0) {
                ((AInLDParamAssignment) paramAssignment).setPosEnd(((TextNode) linkedList3.get(linkedList3.size() - 1)).getPosEnd());
                ((AInLDParamAssignment) paramAssignment).setLineEnd(((TextNode) linkedList3.get(linkedList3.size() - 1)).getLineEnd());
            }
        }
        ACallInput callInput = new ACallInput(paramAssignment);
        ((ACallInput) callInput).setPos(paramAssignment.getPos());
        ((ACallInput) callInput).setLine(paramAssignment.getLine());
        ((ACallInput) callInput).setPosEnd(paramAssignment.getPosEnd());
        ((ACallInput) callInput).setLineEnd(paramAssignment.getLineEnd());
        // With linkedList already holding the new call input, these trailing entries are appended
        // in order, giving [new, trailing...].
        LinkedList callInputs = (LinkedList) callInputList.get(0);
        if (callInput != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(callInput);
        }
        if (callInputs != null) {
            if (linkedList == null) {
                linkedList = callInputs;
            } else {
                linkedList.addAll(callInputs);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * The output counterpart of buildEmptyInput. It discards two slots and yields a one-element
     * list with a childless AOutput whose position is never set.
     */
    ArrayList buildEmptyOutput() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        AOutput output = null;
        output = new AOutput(linkedList2);
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPos(((TextNode) linkedList2.get(0)).getPos());
                (output).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (output).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        if (output != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(output);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * The output counterpart of buildInputList. The AOutput spans from the first to the last
     * element of the middle slot's list, and a null or empty list leaves the position unset.
     */
    ArrayList buildOutputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> outputList = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList linkedList2 = null;
        Object object = null;
        // The list is adopted without copying, so the AOutput and any other holder share one
        // object.
        LinkedList linkedList3 = (LinkedList) outputList.get(0);
        AOutput output = null;
        if (linkedList3 != null) {
            if (linkedList2 == null) {
                linkedList2 = linkedList3;
            } else {
                linkedList2.addAll(linkedList3);
            }
        }
        output = new AOutput(linkedList2);
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPos(((TextNode) linkedList2.get(0)).getPos());
                (output).setLine(((TextNode) linkedList2.get(0)).getLine());
            }
        }
        if (linkedList2 != null) {
            if (linkedList2.size() > 0) {
                (output).setPosEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getPosEnd());
                (output).setLineEnd(((TextNode) linkedList2.get(linkedList2.size() - 1)).getLineEnd());
            }
        }
        if (output != null) {
            if (linkedList == null) {
                linkedList = new LinkedList<Object>();
            }
            linkedList.add(output);
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * The output counterpart of collectInputList. It returns the middle slot's list unchanged and
     * may return null.
     */
    ArrayList collectOutputList() {
        ArrayList<Object> resultList = new ArrayList<Object>();
        currentValues();
        ArrayList<Object> outputListOrC = currentValues();
        currentValues();
        LinkedList<Object> linkedList = null;
        LinkedList<Object> linkedList2 = null;
        Object object = null;
        linkedList2 = (LinkedList<Object>) outputListOrC.get(0);
        if (linkedList2 != null) {
            if (linkedList == null) {
                linkedList = linkedList2;
            } else {
                linkedList.addAll(linkedList2);
            }
        }
        resultList.add(linkedList);
        return resultList;
    }

    /**
     * Reduce to a single call output without expressions
     */
    ArrayList reduceCallOutput()
    {
        ArrayList nodeList = new ArrayList();
        // The popped values come off the stack in reverse order of the rule's symbols. The first
        // pop is a symbol this rule does not use, the second is the member identifier and the
        // third is the reference identifier.
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        // Expressions is always null here, so the end position is never set from an expression.
        // The assignment keeps whatever end position its constructor gives it.
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    /**
     * Reduce to a single call output with its expression list
     */
    ArrayList reduceCallOutputOptional()
    {
        ArrayList nodeList = new ArrayList();
        // The top of the stack holds the expression list. Below it is one symbol that is not used,
        // then the member, then the reference.
        ArrayList expressionValues = currentValues();
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        // The parsed list is used as it is rather than copied, so the node and the stack value
        // share one list.
        LinkedList parsedExpressions = (LinkedList) expressionValues.get(0);
        if(parsedExpressions != null)
        {
            if(expressions == null)
                expressions = parsedExpressions;
            else
                expressions.addAll(parsedExpressions);
        }
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    /**
     * Reduce a call output without expressions, followed by further outputs
     */
    ArrayList reduceCallOutputChain()
    {
        ArrayList nodeList = new ArrayList();
        // The first pop holds the outputs that follow. The next three pops are unused symbols,
        // then come the member and the reference.
        ArrayList restValues = currentValues();
        currentValues();
        currentValues();
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        LinkedList restOutputs = (LinkedList) restValues.get(0);
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        // The new output goes before the following outputs, so the list keeps the source order.
        if(restOutputs != null)
        {
            if(outputs == null)
                outputs = restOutputs;
            else
                outputs.addAll(restOutputs);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    /**
     * Reduce a call output with its expression list, followed by further outputs
     */
    ArrayList reduceCallOutputPair()
    {
        ArrayList nodeList = new ArrayList();
        // The pops in order are the following outputs, two unused symbols, the expression list,
        // one unused symbol, the member and the reference.
        ArrayList restValues = currentValues();
        currentValues();
        currentValues();
        ArrayList expressionValues = currentValues();
        currentValues();
        ArrayList memberValues = currentValues();
        ArrayList referenceValues = currentValues();
        LinkedList outputs = null;
        LinkedList expressions = null;
        TTkIdentifier referenceName = (TTkIdentifier) referenceValues.get(0);
        AParamVariableReference reference = new AParamVariableReference(referenceName);
        reference.setPos(referenceName.getPos());
        reference.setLine(referenceName.getLine());
        reference.setPosEnd(referenceName.getPosEnd());
        reference.setLineEnd(referenceName.getLineEnd());
        TTkIdentifier memberName = (TTkIdentifier) memberValues.get(0);
        AVarRefIdable varRef = new AVarRefIdable(reference, memberName);
        varRef.setPos(reference.getPos());
        varRef.setLine(reference.getLine());
        varRef.setPosEnd(memberName.getPosEnd());
        varRef.setLineEnd(memberName.getLineEnd());
        LinkedList parsedExpressions = (LinkedList) expressionValues.get(0);
        if(parsedExpressions != null)
        {
            if(expressions == null)
                expressions = parsedExpressions;
            else
                expressions.addAll(parsedExpressions);
        }
        AOutLDParamAssignment assignment = new AOutLDParamAssignment(varRef, expressions);
        assignment.setPos(varRef.getPos());
        assignment.setLine(varRef.getLine());
        if(expressions != null && expressions.size() > 0)
        {
            assignment.setPosEnd(((TextNode) expressions.get(expressions.size() - 1)).getPosEnd());
            assignment.setLineEnd(((TextNode) expressions.get(expressions.size() - 1)).getLineEnd());
        }
        ACallOutput output = new ACallOutput(assignment);
        output.setPos(assignment.getPos());
        output.setLine(assignment.getLine());
        output.setPosEnd(assignment.getPosEnd());
        output.setLineEnd(assignment.getLineEnd());
        LinkedList restOutputs = (LinkedList) restValues.get(0);
        if(output != null)
        {
            if(outputs == null)
                outputs = new LinkedList();
            outputs.add(output);
        }
        if(restOutputs != null)
        {
            if(outputs == null)
                outputs = restOutputs;
            else
                outputs.addAll(restOutputs);
        }
        nodeList.add(outputs);
        return nodeList;
    }

    ArrayList reduceSingleNode()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeValues = currentValues();
        LinkedList nodes = null;
        PSfcNode node = (PSfcNode) nodeValues.get(0);
        if(node != null)
        {
            if(nodes == null)
                nodes = new LinkedList();
            nodes.add(node);
        }
        nodeList.add(nodes);
        return nodeList;
    }

    /**
     * This is a left recursive list rule. The earlier list is on the stack below the new node, so
     * the earlier list is popped second and the new node is appended at its end.
     */
    ArrayList reduceNodeSequence()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeValues = currentValues();
        ArrayList listValues = currentValues();
        LinkedList nodes = null;
        LinkedList previousNodes = (LinkedList) listValues.get(0);
        PSfcNode node = (PSfcNode) nodeValues.get(0);
        // The earlier list object is reused and extended in place, not copied.
        if(previousNodes != null)
        {
            if(nodes == null)
                nodes = previousNodes;
            else
                nodes.addAll(previousNodes);
        }
        if(node != null)
        {
            if(nodes == null)
                nodes = new LinkedList();
            nodes.add(node);
        }
        nodeList.add(nodes);
        return nodeList;
    }

    ArrayList reduceSingleAction()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList actionValues = currentValues();
        LinkedList actions = null;
        PSfcAction action = (PSfcAction) actionValues.get(0);
        if(action != null)
        {
            if(actions == null)
                actions = new LinkedList();
            actions.add(action);
        }
        nodeList.add(actions);
        return nodeList;
    }

    /**
     * The same left recursive pattern as reduceNodeSequence, applied to actions. The new action is
     * appended after the earlier ones.
     */
    ArrayList reduceActionSequence()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList actionValues = currentValues();
        ArrayList listValues = currentValues();
        LinkedList actions = null;
        LinkedList previousActions = (LinkedList) listValues.get(0);
        PSfcAction action = (PSfcAction) actionValues.get(0);
        if(previousActions != null)
        {
            if(actions == null)
                actions = previousActions;
            else
                actions.addAll(previousActions);
        }
        if(action != null)
        {
            if(actions == null)
                actions = new LinkedList();
            actions.add(action);
        }
        nodeList.add(actions);
        return nodeList;
    }

    /**
     * This passes a list through unchanged. A null list stays null.
     */
    ArrayList reduceLinkedList()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList listValues = currentValues();
        LinkedList result = null;
        LinkedList items = (LinkedList) listValues.get(0);
        if(items != null)
        {
            if(result == null)
                result = items;
            else
                result.addAll(items);
        }
        nodeList.add(result);
        return nodeList;
    }

    /**
     * The later list is on top of the stack, so it is popped first. The first list is reused and
     * the later items are appended to it. If either list is null, the other is returned alone.
     */
    ArrayList reduceMergeLists()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList lastValues = currentValues();
        ArrayList firstValues = currentValues();
        LinkedList result = null;
        LinkedList firstItems = (LinkedList) firstValues.get(0);
        LinkedList lastItems = (LinkedList) lastValues.get(0);
        if(firstItems != null)
        {
            if(result == null)
                result = firstItems;
            else
                result.addAll(firstItems);
        }
        if(lastItems != null)
        {
            if(result == null)
                result = lastItems;
            else
                result.addAll(lastItems);
        }
        nodeList.add(result);
        return nodeList;
    }

    /**
     * The stream layout is a count, and then for each set an id, a length and that many ints. Each
     * set is registered with ErrorRecovery under its id. A truncated stream throws an IOException.
     */
    private static void readTokenSets(DataInputStream s)
        throws IOException
    {
        int num = s.readInt();
        for(int i = 0; i < num; i++)
        {
            int id = s.readInt();
            int len = s.readInt();
            int token[] = new int[len];
            for(int j = 0; j < len; j++)
                token[j] = s.readInt();

            ErrorRecovery.addTokenSet(id, token);
        }

    }


    /**
     * Mark the aspect of the program
     * unrecognised (in a node)
     * @param aspect the aspect to mark
     * @return the same aspect
     */
    private PAspect markAspectUnrecognised(AAspect aspect) {
        // The aspect's element list is replaced with a single unrecognised element, and any
        // elements it held before are discarded.
        AUnrecognisedElem ue = new AUnrecognisedElem();
        LinkedList unrecognisedList = new LinkedList();
        unrecognisedList.add(ue);
        aspect.setElem(unrecognisedList);
        //Return the aspect element
        return aspect;
    }
    /**
     * Collection comment (into a node)
     * @throws LexerException, IOException
     */
    private void collectComment() throws LexerException, IOException {
        //Initialise node
        AComment comment = null;
        //Comment?
        if(tokenIndex(lexer.peek()) == -2) {
            TTkComment tempComment = (TTkComment) lexer.peek();
            // The comment text is wrapped in an identifier token only to carry the text. The
            // position and line range are copied from the original token.
            TTkIdentifier tempIdentifier = new TTkIdentifier(tempComment.getText());
            comment = new AComment();
            comment.setText(tempIdentifier);
            comment.setPos(tempComment.getPos());
            comment.setPosEnd(tempComment.getPosEnd());
            comment.setLine(tempComment.getLine());
            comment.setLineEnd(tempComment.getLineEnd());
            //Save comment
            comments.add(comment);
        }
        
    }
    /**
     * Collection pragma (into a node)
     * @throws LexerException, IOException
     */
    private void collectPragma() throws LexerException, IOException {
        //Initialise node
        APragma pragma = null;
        //Pragma?
        if(tokenIndex(lexer.peek()) == -3) {
            if(((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly start}")) {
                //Skip the section marked as channel A only
                lexer.next();
                //and drop until {channelAonly end} hit
                while(tokenIndex(lexer.peek()) != -3 && (!(lexer.peek()instanceof EOF))) {
                    //Skip this
                    lexer.next();
                    if(lexer.peek() instanceof TTkPragma&&!((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}")) {
                        lexer.next();
                    }
                }
            } else {
                TTkPragma tempPragma = (TTkPragma) lexer.peek();
                TTkIdentifier tempIdentifier = new TTkIdentifier(tempPragma.getText());
                pragma = new APragma();
                pragma.setText(tempIdentifier);
                pragma.setPos(tempPragma.getPos());
                pragma.setPosEnd(tempPragma.getPosEnd());
                pragma.setLine(tempPragma.getLine());
                pragma.setLineEnd(tempPragma.getLineEnd());
                //Save pragma
                pragmas.add(pragma);
                }
            }

        }
    /**
     * Reset the remaining states in the state interator
     */
    private void resetStateIterator() {
        //Tidy up state list if it is not empty
        while (stateIterator.hasNext()){
            stateIterator.next();
        }
        // The forward walk comes first so that every state lies behind the cursor. Removing
        // backwards then clears the whole list, however far the iterator had moved.
        while (stateIterator.hasPrevious()){
        //Remove each state walking backwards
            stateIterator.previous();
            stateIterator.remove();
        }
    }
/**
 * Take a snapshot of the current states for debugging
 * @return snapshot of current states
 */
    LinkedList<State> snapshotStates() { 
        //Get all stacks
        LinkedList<State> snapshot = new LinkedList<State>();       
        //Any unwalked states above?
        if (stateIterator.hasPrevious()) {
            // The position is saved because gathering the snapshot moves the iterator to the front
            // of the list.
            int oldLoc = stateIterator.previousIndex();
            //Walk all stacks states and add to snapshot
            while (stateIterator.hasPrevious()){
                // Walking backwards puts the snapshot in reverse order, with the state nearest the
                // iterator first.
                snapshot.add((State) stateIterator.previous());
            }
            //Reset so that states can be added/removed without issue,
            //walking until the current state is reached
            while (stateIterator.hasNext()&&stateIterator.previousIndex()!=oldLoc){
                stateIterator.next();
            }
            return snapshot;
        } else {
            return snapshot;
        }
    }
    /**
     * Dump the current state stacks
     */
    private void dumpStatesIfDebug() {
        // Output appears only when both flags are set. Both start as false, so nothing is printed
        // by default.
        if(debugEnabled&&sawNonRetainFlag) {
            //Get all stacks
            printStates(snapshotStates());
        }
    }
    
    /**
     * Print out the current state stacks
     * @param stacks - snapshot of the states with their items
     */
    private void printStates(LinkedList<State> stacks) {
        if(debugEnabled&&sawNonRetainFlag) {
        System.out.println(" [ Size="+Integer.toString(stacks.size())+":");
        for (int i=0; i< stacks.size();i++) {
            // Each entry prints its position in the snapshot followed by its state index. Position
            // 0 is the state nearest the iterator.
            System.out.print("\t["+"("+(i)+"-"+(stacks.get(i)).index+")");
            // A state with null items prints "null". A null item inside the items also prints
            // "null".
            if(stacks.get(i).items!=null) {
            for (Object Node : stacks.get(i).items) {
                if(Node==null) {
                    System.out.print("null");
                } else {
                    System.out.print(Node.getClass().getSimpleName()+" "+Node.toString());
                }
            }
            } else {
                System.out.print("null");
            }
            System.out.println("]");
        }
        System.out.println(" ] ");
        }
    }
}
