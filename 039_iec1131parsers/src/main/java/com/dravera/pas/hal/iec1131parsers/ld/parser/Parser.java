package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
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
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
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
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class Parser
{
    public final Analysis analysis = new AnalysisAdapter();
	
    /** Node list of the most recently set state. */
    protected ArrayList nodeList;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    /** The lexer object. */
    private Lexer lexer;

    /** The stack of parser states. */
    final ListIterator<State> stateIterator = new LinkedList<State>().listIterator();

    private int pos;

    private int lastPos;

    private Token currentToken;
    
    /** The token index in the table. */
    private final TokenIndex tokenIndex = new TokenIndex();
    
    /** The action pair returned by getAction. */
    private final int[] actionPair = new int[2];
    
    static final int ACTION_ERROR = 0;
    static final int ACTION_SHIFT = 1;
    static final int ACTION_REDUCE = 2;
    static final int ACTION_ACCEPT = 3;

    private boolean recovering = false;
    private boolean endOfInput = false;

    private ArrayList<AComment> comments = new ArrayList<AComment>();

    private ArrayList<APragma> pragmas = new ArrayList<APragma>();
	
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    private ParserType parserType = ParserType.LD;
    private Token currentToken2 = null;

    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] tokenNames;
    static int[] ruleLengths;

    static
    {
        try
        {
            final String PARSER_DAT_FILE = "parser.dat";

            DataInputStream s = new DataInputStream(
                new BufferedInputStream(
                    Parser.class.getResourceAsStream(PARSER_DAT_FILE)
                )
            );

            // Read actionTable
            
            actionTable = new int[s.readInt()][][];
            for(int i = 0; i < actionTable.length; i++)
            {
                int length = s.readInt();
                actionTable[i] = new int[length][3];
                for(int j = 0; j < actionTable[i].length; j++)
                {
                    for(int k = 0; k < 3; k++)
                    {
                        actionTable[i][j][k] = s.readInt();
                    }
                }
            }

            // Read gotoTable
            
            gotoTable = new int[s.readInt()][][];
            for(int i = 0; i < gotoTable.length; i++)
            {
                int length = s.readInt();
                gotoTable[i] = new int[length][2];
                for(int j = 0; j < gotoTable[i].length; j++)
                {
                    for(int k = 0; k < 2; k++)
                    {
                        gotoTable[i][j][k] = s.readInt();
                    }
                }
            }

            // Read tokenNames
            
            tokenNames = new String[s.readInt()];
            // Each name is stored as a char count followed by that many UTF-16 chars read with
            // readChar.
            for(int i = 0; i < tokenNames.length; i++)
            {
                int length = s.readInt();
                StringBuffer buffer = new StringBuffer();

                for(int j = 0; j < length; j++)
                {
                    buffer.append(s.readChar());
                }
                tokenNames[i] = buffer.toString();
            }

            // ruleLengths
            
            ruleLengths = new int[s.readInt()];
            for(int i = 0; i < ruleLengths.length; i++)
            {
                ruleLengths[i] = s.readInt();
            }

            // Read data for error recovery

            loadTokenSets(s);
            // A count of zero or less skips the recovery declarations entirely.
            int n = s.readInt();
            if (n > 0){
                for (int i = 0; i < n; i++) {
                    int length = s.readInt();
                    StringBuffer buffer = new StringBuffer();
                    for(int j = 0; j < length; j++)
                    {
                        buffer.append(s.readChar());
                    }
                    int recoverMeth = s.readInt();
                    int length1 = s.readInt();
                    int[] array1 = new int[length1];
                    for(int j = 0; j < length1; j++) {
                        array1[j] = s.readInt();
                    }
                    int length2 = s.readInt();
                    int[] array2 = new int[length2];
                    for(int j = 0; j < length2; j++) {
                        array2[j] = s.readInt();
                    }
                    int tokenNr = s.readInt();
                    int stateNr = s.readInt();
                    ErrorRecovery.addRecoveryDeclaration(
                        buffer.toString(), recoverMeth, array1, array2, tokenNr, stateNr);
                }
            }
            // When the count is zero or less, ErrorRecovery's goto map is left unset.
            int gl = s.readInt();
            if (gl > 0){
                int[][] gotoMatrix = new int[gl][];
                for (int i = 0; i < gl; i++) {
                    gotoMatrix[i] = new int[2];
                    gotoMatrix[i][0] = s.readInt();
                    gotoMatrix[i][1] = s.readInt();
                }
                ErrorRecovery.setGotoMap(gotoMatrix);
            }
            s.close();
        }
        catch(Exception e)
        {
            // Any failure, including a missing resource (getResourceAsStream returning null) or a
            // truncated file, surfaces here and aborts class initialisation.
            throw new RuntimeException("The file \"parser.dat\"" +
                " is either missing or corrupted.");
        }
    }

    public Parser(Lexer lexer)
    {
        this.lexer = lexer;
    }

    public Parser()
    {
    }

    public ParserType getParserType()
    {
        return parserType;
    }

    protected void setLexer(Lexer lexer)
    {
        this.lexer = lexer;
    }

    protected void setReader(PushbackReader reader)
    {
        lexer.setReader(reader);
    }
 
    /**
     * Resets the parser to its start state: the state stack is cleared, state 0 is pushed with no
     * nodes, and pending lexer input is emptied.
     */
    protected void parse4() throws ParserException, LexerException, IOException {
        currentToken = null;
        nodeList = null;
        resetStateIterator();
        int state = 0;
        push(state, null);
        this.lexer.emptyRead();
        this.currentToken2 = null;
    }
    
    /**
     * Overwrites the next stack entry when one exists instead of allocating a new State, so after
     * a reduce the iterator reuses popped entries; the iterator always ends positioned just after
     * the new top.
     */
    void push(int stateNumber, ArrayList nodes)
            throws ParserException, LexerException, IOException {
        this.nodeList = nodes;
        if (!stateIterator.hasNext()){
            stateIterator.add(new State(stateNumber, nodeList));
            return;
        }
        State state =(State)stateIterator.next();
        state.analysis = stateNumber;
        state.parseStack = nodeList;
    }

    /**
     * The first row's target is returned when the state is not listed, so row 0 serves as the
     * default goto; a nonterminal with no rows would throw ArrayIndexOutOfBoundsException.
     */
    public int getGoto(int state, int nonterminal)
    {
        int low = 0;
        int high = gotoTable[nonterminal].length-1;
        int value = gotoTable[nonterminal][0][1];
       
        while(low <= high)
        {
            // low and high are bounded by the table length, so their sum cannot overflow.
            int middle = (low + high) / 2;

            if(state < gotoTable[nonterminal][middle][0])
            {
                high = middle - 1;
            }
            else if(state > gotoTable[nonterminal][middle][0])
            {
                low = middle + 1;
            }
            else
            {
                value = gotoTable[nonterminal][middle][1];
                break;
            }
        }

        return value;
    }

    private int goTo(int nonterminal)
    {
        
        return getGoto(state(), nonterminal);
    }

    /**
     * Peeks at the top of the stack: previous() then next() leaves the iterator where it started.
     */
    private int state()
    {
        State state = (State)stateIterator.previous();
        stateIterator.next();
        return state.analysis;
    }

    /**
     * Unlike currentStateNumber, this leaves the iterator moved back one entry, so callers pop the
     * state by calling it.
     */
    private ArrayList currentNodes()
    {
        return  stateIterator.previous().parseStack;
    }

    /**
     * Returns -1 when the node's type is not one the TokenIndex recognises.
     */
    int classify(Switchable node)
    {
        tokenIndex.tokenCode = -1;
        node.apply(tokenIndex);
        return tokenIndex.tokenCode;
    }

    /**
     * Row 0 of each state holds the default action and is excluded from the search, which starts
     * at index 1; matching rows must be sorted by token. The same array is returned and
     * overwritten on every call, so callers must copy the values before calling again.
     */
    public int[] getAction(int state, int token)
    {
        actionPair[0] =  actionTable[state][0][1];
        actionPair[1] =  actionTable[state][0][2];
        
        int low = 1;
        int high = actionTable[state].length-1;

        while(low <= high)
        {
            int middle = (low + high) / 2;

            if(token < actionTable[state][middle][0])
            {
                high = middle - 1;
            }
            else if(token > actionTable[state][middle][0])
            {
                low = middle + 1;
            }
            else
            {
                actionPair[0] = actionTable[state][middle][1];
                actionPair[1] = actionTable[state][middle][2];
                break;
            }
        }

        return actionPair;
    }

    /**
     * Position and line of the token under the current action. They are taken before the action
     * runs, so error recovery reports where the rejected token began.
     */
    private int currentPos;

    private int currentLine;

    /**
     * Action kinds as stored in the action table. These values must match the table contents.
     */
    static final int SHIFT = 0;

    static final int REDUCE = 1;

    static final int ACCEPT = 2;

    static final int ERROR = 3;

    /**
     * Run-state flags.
     */
    private boolean started = false;
    private boolean finished = false;
    static String[] errorMessages;
    static int[] errors;

    /**
     * Runs the parse loop until accept, or until error recovery returns a result. State is cleared
     * on entry, and again on accept, so one instance can parse repeatedly. Lexer exceptions
     * propagate to the caller.
     */
    public Start parse() throws ParserException, LexerException, IOException {

        // Clear state left over from an earlier run before pushing the start state.
        resetStateIterator();

        errorRecovery.clearState();

        comments.clear();
        pragmas.clear();

        // Start state 0 carries no nodes.
        push(0, null);

        for(;;)
        {

            // Tokens without a parser index are collected and skipped
            while(classify(this.lexer.peek()) < 0)
            {
                collectComment();
                collectPragma();
                this.lexer.next();
            }

            // Captured after skipping, so the position and line belong to the token the action is
            // decided on, not to a skipped comment.
            this.currentPos = this.lexer.peek().getPos();
            this.currentLine = this.lexer.peek().getLine();
            this.currentToken = this.lexer.peek();

            // This is always 0 or more here, because the loop above consumed every token with a
            // negative index.
            final int tokenIndexValue = classify(this.lexer.peek());
            getAction(state(), tokenIndexValue);
            switch(this.actionPair[0])
            {
                case SHIFT:
                {
                    // Marks that input was consumed, so error recovery can tell this from a stall.
                    this.errorRecovery.flushError();
                    final ArrayList list = new ArrayList();
                    // Keep the shifted token as currentToken2; the ERROR branch's identifier
                    // heuristics test it.
                    currentToken2 = this.lexer.next();
                    list.add(currentToken2);
                    // actionPair[1] is the state to enter after the shift.
                    push(this.actionPair[1], list);
                    break;
                }

                case REDUCE:
                {
                    // A reduce also counts as progress, even though it consumes no input.
                    this.errorRecovery.flushError();

                    // Each alternative builds its nodes from the popped entries. Its result is
                    // pushed with the goto state for the nonterminal that alternative belongs to.
                    // For example, alternatives 1 to 3 all go to nonterminal 1, and alternatives 9
                    // to 64 all go to nonterminal 5. Cases are grouped by nonterminal, not by
                    // number, so when an alternative is added its case must pass the matching goTo
                    // index. An alternative number with no case pushes nothing, and the loop goes
                    // on.
                    switch(this.actionPair[1])
                    {
                        case 0:
                        {
                            final ArrayList list = buildAspect();
                            // goTo must read the state uncovered by the reduce, so it runs after
                            // the reduce has popped.
                            push(goTo(0), list);
                            break;
                        }

                        case 1:
                        {
                            final ArrayList list = buildFunctionPou();
                            push(goTo(1), list);
                            break;
                        }

                        case 3:
                        {
                            final ArrayList list = buildFunctionBlockPou();
                            push(goTo(1), list);
                            break;
                        }

                        case 2:
                        {
                            final ArrayList list = buildProgramPou();
                            push(goTo(1), list);
                            break;
                        }


                        case 4:
                        {
                            final ArrayList list = buildLdDiagramBody();
                            push(goTo(2), list);
                            break;
                        }

                        case 5:
                        {
                            final ArrayList list = buildLabeledRung();
                            push(goTo(3), list);
                            break;
                        }

                        case 7:
                        {
                            final ArrayList list = buildUnlabeledRung();
                            push(goTo(3), list);
                            break;
                        }

                        case 6:
                        {
                            final ArrayList list = buildJumpRung();
                            push(goTo(3), list);
                            break;
                        }


                        case 8:
                        {
                            final ArrayList list = buildIdentifier();
                            push(goTo(4), list);
                            break;
                        }

                        case 9:
                        {
                            final ArrayList list = buildOperandNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 11:
                        {
                            final ArrayList list = parseNormallyClosedContactWithoutOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 10:
                        {
                            final ArrayList list = parseNormallyOpenContact();
                            push(goTo(5), list);
                            break;
                        }

                        case 13:
                        {
                            final ArrayList list = parsePositiveTransitionContactWithoutOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 12:
                        {
                            final ArrayList list = parseNormallyClosedContact();
                            push(goTo(5), list);
                            break;
                        }

                        case 15:
                        {
                            final ArrayList list = parseNegativeTransitionContactWithoutOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 14:
                        {
                            final ArrayList list = parsePositiveTransitionContact();
                            push(goTo(5), list);
                            break;
                        }

                        case 17:
                        {
                            final ArrayList list = parseCoilWithoutOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 16:
                        {
                            final ArrayList list = parseNegativeTransitionContact();
                            push(goTo(5), list);
                            break;
                        }

                        case 19:
                        {
                            final ArrayList list = buildNCoil();
                            push(goTo(5), list);
                            break;
                        }

                        case 18:
                        {
                            final ArrayList list = parseCoil();
                            push(goTo(5), list);
                            break;
                        }

                        case 21:
                        {
                            final ArrayList list = buildSCoil();
                            push(goTo(5), list);
                            break;
                        }

                        case 20:
                        {
                            final ArrayList list = buildNCoilWithOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 23:
                        {
                            final ArrayList list = buildRSCoil();
                            push(goTo(5), list);
                            break;
                        }

                        case 22:
                        {
                            final ArrayList list = buildSCoilWithOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 25:
                        {
                            final ArrayList list = buildPtscCoil();
                            push(goTo(5), list);
                            break;
                        }

                        case 24:
                        {
                            final ArrayList list = buildRSCoilWithOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 27:
                        {
                            final ArrayList list = createCoilNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 26:
                        {
                            final ArrayList list = buildPtscCoilWithOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 29:
                        {
                            final ArrayList list = createJumpNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 28:
                        {
                            final ArrayList list = createOperandCoilNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 31:
                        {
                            final ArrayList list = createReturnNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 30:
                        {
                            final ArrayList list = createLabelJumpNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 33:
                        {
                            final ArrayList list = createOperandGtNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 32:
                        {
                            final ArrayList list = createGtNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 35:
                        {
                            final ArrayList list = reduceGtOperands();
                            push(goTo(5), list);
                            break;
                        }

                        case 34:
                        {
                            final ArrayList list = createRightOperandGtNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 37:
                        {
                            final ArrayList list = reduceGeRightOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 36:
                        {
                            final ArrayList list = reduceGeIdentifiers();
                            push(goTo(5), list);
                            break;
                        }

                        case 39:
                        {
                            final ArrayList list = reduceGeOperands();
                            push(goTo(5), list);
                            break;
                        }

                        case 38:
                        {
                            final ArrayList list = reduceGeLeftOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 41:
                        {
                            final ArrayList list = reduceLtRightOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 40:
                        {
                            final ArrayList list = reduceLtIdentifiers();
                            push(goTo(5), list);
                            break;
                        }

                        case 43:
                        {
                            final ArrayList list = parseLtOperandBoth();
                            push(goTo(5), list);
                            break;
                        }

                        case 42:
                        {
                            final ArrayList list = parseLtOperandRight();
                            push(goTo(5), list);
                            break;
                        }

                        case 45:
                        {
                            final ArrayList list = parseLeOperandLeft();
                            push(goTo(5), list);
                            break;
                        }

                        case 44:
                        {
                            final ArrayList list = parseLeBare();
                            push(goTo(5), list);
                            break;
                        }

                        case 47:
                        {
                            final ArrayList list = parseLeOperandBoth();
                            push(goTo(5), list);
                            break;
                        }

                        case 46:
                        {
                            final ArrayList list = parseLeOperandRight();
                            push(goTo(5), list);
                            break;
                        }

                        case 49:
                        {
                            final ArrayList list = parseEqLeftOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 48:
                        {
                            final ArrayList list = parseEqBare();
                            push(goTo(5), list);
                            break;
                        }

                        case 51:
                        {
                            final ArrayList list = parseEqBothOperands();
                            push(goTo(5), list);
                            break;
                        }

                        case 50:
                        {
                            final ArrayList list = parseEqRightOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 53:
                        {
                            final ArrayList list = parseNeLeftOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 52:
                        {
                            final ArrayList list = parseNeNoOperands();
                            push(goTo(5), list);
                            break;
                        }

                        case 55:
                        {
                            final ArrayList list = parseNeBothOperands();
                            push(goTo(5), list);
                            break;
                        }

                        case 54:
                        {
                            final ArrayList list = parseNeRightOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 57:
                        {
                            final ArrayList list = parseCalNodeWithRef();
                            push(goTo(5), list);
                            break;
                        }

                        case 56:
                        {
                            final ArrayList list = parseCalNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 59:
                        {
                            final ArrayList list = parseGrNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 58:
                        {
                            final ArrayList list = parseFuncNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 61:
                        {
                            final ArrayList list = parsePrimeOutputWithOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 60:
                        {
                            final ArrayList list = parsePrimeOutputNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 63:
                        {
                            final ArrayList list = parsePrimeInputNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 62:
                        {
                            final ArrayList list = parsePrNode();
                            push(goTo(5), list);
                            break;
                        }

                        case 64:
                        {
                            final ArrayList list = parsePrimeInputWithOperand();
                            push(goTo(5), list);
                            break;
                        }

                        case 65:
                        {
                            final ArrayList list = toBooleanOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 67:
                        {
                            final ArrayList list = toIntegerOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 66:
                        {
                            final ArrayList list = toStringOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 69:
                        {
                            final ArrayList list = toPlainIntegerOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 68:
                        {
                            final ArrayList list = toNegativeIntegerOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 71:
                        {
                            final ArrayList list = toBinaryOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 70:
                        {
                            final ArrayList list = toQualifiedIntegerOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 73:
                        {
                            final ArrayList list = toOctalOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 72:
                        {
                            final ArrayList list = toQualifiedBinaryOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 75:
                        {
                            final ArrayList list = toHexOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 74:
                        {
                            final ArrayList list = toQualifiedOctalOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 77:
                        {
                            final ArrayList list = makeQualRealOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 76:
                        {
                            final ArrayList list = toQualifiedHexOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 79:
                        {
                            final ArrayList list = makeRealOperandWithSpan();
                            push(goTo(6), list);
                            break;
                        }

                        case 78:
                        {
                            final ArrayList list = makeRealOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 81:
                        {
                            final ArrayList list = makeFixedOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 80:
                        {
                            final ArrayList list = makeNegativeRealOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 83:
                        {
                            final ArrayList list = makeTimeOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 82:
                        {
                            final ArrayList list = makeNegativeFixedOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 85:
                        {
                            final ArrayList list = makeIdentifierOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 84:
                        {
                            final ArrayList list = makeEnumOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 86:
                        {
                            final ArrayList list = makeVariableRefOperand();
                            push(goTo(6), list);
                            break;
                        }

                        case 87:
                        {
                            final ArrayList list = makeBoolLiteral();
                            push(goTo(7), list);
                            break;
                        }

                        case 89:
                        {
                            final ArrayList list = makeFalseLiteral();
                            push(goTo(7), list);
                            break;
                        }

                        case 88:
                        {
                            final ArrayList list = makeTrueLiteral();
                            push(goTo(7), list);
                            break;
                        }

                        case 90:
                        {
                            final ArrayList list = reduceDurationLiteral();
                            push(goTo(8), list);
                            break;
                        }

                        case 92:
                        {
                            final ArrayList list = reduceDateLiteral();
                            push(goTo(8), list);
                            break;
                        }

                        case 91:
                        {
                            final ArrayList list = reduceTimeOfDayLiteral();
                            push(goTo(8), list);
                            break;
                        }

                        case 93:
                        {
                            final ArrayList list = reduceDateAndTimeLiteral();
                            push(goTo(8), list);
                            break;
                        }

                        case 94:
                        {
                            final ArrayList list = reduceTypeReference();
                            push(goTo(9), list);
                            break;
                        }

                        case 96:
                        {
                            final ArrayList list = passVariableReferenceItem();
                            push(goTo(10), list);
                            break;
                        }

                        case 95:
                        {
                            final ArrayList list = passVariableReference();
                            push(goTo(10), list);
                            break;
                        }

                        case 98:
                        {
                            final ArrayList list = reduceArrayVariableReferenceFromRef();
                            push(goTo(11), list);
                            break;
                        }

                        case 97:
                        {
                            final ArrayList list = reduceArrayVariableReference();
                            push(goTo(11), list);
                            break;
                        }

                        case 99:
                        {
                            final ArrayList list = reduceSubscripts();
                            push(goTo(12), list);
                            break;
                        }

                        case 101:
                        {
                            final ArrayList list = reducePrependExpression();
                            push(goTo(13), list);
                            break;
                        }

                        case 100:
                        {
                            final ArrayList list = reduceExpressionList();
                            push(goTo(13), list);
                            break;
                        }

                        case 103:
                        {
                            final ArrayList list = reduceSubVariableReferenceFromRef();
                            push(goTo(14), list);
                            break;
                        }

                        case 102:
                        {
                            final ArrayList list = reduceSubVariableReference();
                            push(goTo(14), list);
                            break;
                        }

                        case 104:
                        {
                            final ArrayList list = passExpression();
                            push(goTo(15), list);
                            break;
                        }

                        case 106:
                        {
                            final ArrayList list = reduceOrExpression();
                            push(goTo(16), list);
                            break;
                        }

                        case 105:
                        {
                            final ArrayList list = passExpressionAlt();
                            push(goTo(16), list);
                            break;
                        }

                        case 108:
                        {
                            final ArrayList list = reduceXorExpression();
                            push(goTo(17), list);
                            break;
                        }

                        case 107:
                        {
                            final ArrayList list = passExpressionItem();
                            push(goTo(17), list);
                            break;
                        }

                        case 110:
                        {
                            final ArrayList list = reduceAndExpression();
                            push(goTo(18), list);
                            break;
                        }

                        case 109:
                        {
                            final ArrayList list = passExpressionTerm();
                            push(goTo(18), list);
                            break;
                        }

                        case 113:
                        {
                            final ArrayList list = buildEqual();
                            push(goTo(19), list);
                            break;
                        }

                        case 111:
                        {
                            final ArrayList list = buildParenthesized();
                            push(goTo(19), list);
                            break;
                        }

                        case 112:
                        {
                            final ArrayList list = buildNotEqual();
                            push(goTo(19), list);
                            break;
                        }

                        case 117:
                        {
                            final ArrayList list = buildGreaterThanOrEqual();
                            push(goTo(20), list);
                            break;
                        }

                        case 114:
                        {
                            final ArrayList list = buildUnaryPlus();
                            push(goTo(20), list);
                            break;
                        }

                        case 116:
                        {
                            final ArrayList list = buildLessThanOrEqual();
                            push(goTo(20), list);
                            break;
                        }

                        case 115:
                        {
                            final ArrayList list = buildLessThan();
                            push(goTo(20), list);
                            break;
                        }

                        case 118:
                        {
                            final ArrayList list = buildGreaterThan();
                            push(goTo(20), list);
                            break;
                        }

                        case 120:
                        {
                            final ArrayList list = buildSubtract();
                            push(goTo(21), list);
                            break;
                        }

                        case 119:
                        {
                            final ArrayList list = buildBracketed();
                            push(goTo(21), list);
                            break;
                        }

                        case 121:
                        {
                            final ArrayList list = buildAdd();
                            push(goTo(21), list);
                            break;
                        }

                        case 123:
                        {
                            final ArrayList list = buildDivide();
                            push(goTo(22), list);
                            break;
                        }

                        case 122:
                        {
                            final ArrayList list = buildPositive();
                            push(goTo(22), list);
                            break;
                        }

                        case 124:
                        {
                            final ArrayList list = buildModulo();
                            push(goTo(22), list);
                            break;
                        }

                        case 125:
                        {
                            final ArrayList list = buildMultiply();
                            push(goTo(22), list);
                            break;
                        }

                        case 127:
                        {
                            final ArrayList list = buildPower();
                            push(goTo(23), list);
                            break;
                        }

                        case 126:
                        {
                            final ArrayList list = buildNegated();
                            push(goTo(23), list);
                            break;
                        }

                        case 129:
                        {
                            final ArrayList list = buildStringConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 128:
                        {
                            final ArrayList list = buildBooleanConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 130:
                        {
                            final ArrayList list = buildNumericConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 131:
                        {
                            final ArrayList list = buildSignedIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 133:
                        {
                            final ArrayList list = buildBinaryIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 132:
                        {
                            final ArrayList list = buildQualifiedSignedIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 134:
                        {
                            final ArrayList list = buildQualifiedBinaryIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 136:
                        {
                            final ArrayList list = buildQualifiedOctalIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 135:
                        {
                            final ArrayList list = buildOctalIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 137:
                        {
                            final ArrayList list = buildHexIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 139:
                        {
                            final ArrayList list = buildQualifiedRealConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 138:
                        {
                            final ArrayList list = buildQualifiedHexIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 140:
                        {
                            final ArrayList list = buildRealConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 141:
                        {
                            final ArrayList list = buildRealConstantWithSpan();
                            push(goTo(24), list);
                            break;
                        }

                        case 142:
                        {
                            final ArrayList list = fixedNumericExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 144:
                        {
                            final ArrayList list = enumeratedValueExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 143:
                        {
                            final ArrayList list = timeConstantExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 146:
                        {
                            final ArrayList list = variableReferenceExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 145:
                        {
                            final ArrayList list = identifierVariableExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 147:
                        {
                            final ArrayList list = positionedExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 148:
                        {
                            final ArrayList list = functionCallExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 149:
                        {
                            final ArrayList list = negatedBooleanExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 150:
                        {
                            final ArrayList list = negatedStringExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 151:
                        {
                            final ArrayList list = negatedIntegerExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 152:
                        {
                            final ArrayList list = negatedMinusIntegerExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 153:
                        {
                            final ArrayList list = negatedSignedIntegerExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 154:
                        {
                            final ArrayList list = negatedQualifiedSignedInteger();
                            push(goTo(24), list);
                            break;
                        }

                        case 156:
                        {
                            final ArrayList list = negatedQualifiedBinaryInteger();
                            push(goTo(24), list);
                            break;
                        }

                        case 155:
                        {
                            final ArrayList list = negatedBinaryInteger();
                            push(goTo(24), list);
                            break;
                        }

                        case 158:
                        {
                            final ArrayList list = negatedQualifiedOctalInteger();
                            push(goTo(24), list);
                            break;
                        }

                        case 157:
                        {
                            final ArrayList list = negatedOctalInteger();
                            push(goTo(24), list);
                            break;
                        }

                        case 160:
                        {
                            final ArrayList list = negatedQualifiedHexInteger();
                            push(goTo(24), list);
                            break;
                        }

                        case 159:
                        {
                            final ArrayList list = negatedHexInteger();
                            push(goTo(24), list);
                            break;
                        }

                        case 161:
                        {
                            final ArrayList list = negatedQualifiedRealLiteral();
                            push(goTo(24), list);
                            break;
                        }

                        case 162:
                        {
                            final ArrayList list = negatedRealLiteral();
                            push(goTo(24), list);
                            break;
                        }

                        case 164:
                        {
                            final ArrayList list = reduceSignedRealLiteral();
                            push(goTo(24), list);
                            break;
                        }

                        case 163:
                        {
                            final ArrayList list = reduceNegatedRealLiteral();
                            push(goTo(24), list);
                            break;
                        }

                        case 165:
                        {
                            final ArrayList list = reduceNegatedFixedLiteral();
                            push(goTo(24), list);
                            break;
                        }

                        case 166:
                        {
                            final ArrayList list = reduceSignedFixedLiteral();
                            push(goTo(24), list);
                            break;
                        }

                        case 167:
                        {
                            final ArrayList list = reduceNegatedTimeLiteral();
                            push(goTo(24), list);
                            break;
                        }

                        case 168:
                        {
                            final ArrayList list = reduceNegatedEnumeratedValue();
                            push(goTo(24), list);
                            break;
                        }

                        case 169:
                        {
                            final ArrayList list = reduceNegatedVariable();
                            push(goTo(24), list);
                            break;
                        }

                        case 170:
                        {
                            final ArrayList list = reduceNegatedVariableReference();
                            push(goTo(24), list);
                            break;
                        }

                        case 171:
                        {
                            final ArrayList list = reduceNegatedExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 172:
                        {
                            final ArrayList list = reduceNegatedFunctionCall();
                            push(goTo(24), list);
                            break;
                        }

                        case 174:
                        {
                            final ArrayList list = notStringConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 173:
                        {
                            final ArrayList list = notBooleanConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 175:
                        {
                            final ArrayList list = notIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 176:
                        {
                            final ArrayList list = notNegativeIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 177:
                        {
                            final ArrayList list = notSignedIntegerConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 178:
                        {
                            final ArrayList list = notQualifiedSignedConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 179:
                        {
                            final ArrayList list = notBinaryConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 180:
                        {
                            final ArrayList list = notQualifiedBinaryConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 181:
                        {
                            final ArrayList list = notOctalConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 183:
                        {
                            final ArrayList list = buildNotHexExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 182:
                        {
                            final ArrayList list = notQualifiedOctalConstant();
                            push(goTo(24), list);
                            break;
                        }

                        case 184:
                        {
                            final ArrayList list = buildNotQualifiedHexExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 185:
                        {
                            final ArrayList list = buildNotQualifiedRealExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 186:
                        {
                            final ArrayList list = buildNotRealExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 187:
                        {
                            final ArrayList list = buildNotRealLiteralExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 188:
                        {
                            final ArrayList list = buildNotSignedRealExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 189:
                        {
                            final ArrayList list = buildNotFixedExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 191:
                        {
                            final ArrayList list = buildNotTimeExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 190:
                        {
                            final ArrayList list = buildNotSignedFixedExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 192:
                        {
                            final ArrayList list = buildNotEnumeratedValue();
                            push(goTo(24), list);
                            break;
                        }

                        case 193:
                        {
                            final ArrayList list = buildNotIdentifierVariable();
                            push(goTo(24), list);
                            break;
                        }

                        case 195:
                        {
                            final ArrayList list = buildNotExpression();
                            push(goTo(24), list);
                            break;
                        }

                        case 194:
                        {
                            final ArrayList list = buildNotVariableReference();
                            push(goTo(24), list);
                            break;
                        }

                        case 196:
                        {
                            final ArrayList list = buildNotFunctionCall();
                            push(goTo(24), list);
                            break;
                        }

                        case 197:
                        {
                            final ArrayList list = buildParamAssignmentList();
                            push(goTo(25), list);
                            break;
                        }

                        case 198:
                        {
                            final ArrayList list = appendParamAssignmentList();
                            push(goTo(25), list);
                            break;
                        }

                        case 200:
                        {
                            final ArrayList list = buildExpressionParamAssignment();
                            push(goTo(26), list);
                            break;
                        }

                        case 199:
                        {
                            final ArrayList list = buildEmptyParamAssignment();
                            push(goTo(26), list);
                            break;
                        }

                        case 202:
                        {
                            final ArrayList list = buildOutputParamAssignment();
                            push(goTo(26), list);
                            break;
                        }

                        case 201:
                        {
                            final ArrayList list = buildInputParamAssignment();
                            push(goTo(26), list);
                            break;
                        }

                        case 203:
                        {
                            final ArrayList list = buildOutputParamAssignmentRef();
                            push(goTo(26), list);
                            break;
                        }

                        case 204:
                        {
                            final ArrayList list = buildInvertedOutputParamAssignment();
                            push(goTo(26), list);
                            break;
                        }

                        case 205:
                        {
                            final ArrayList list = buildInvertedOutputParamAssignmentRef();
                            push(goTo(26), list);
                            break;
                        }

                        case 206:
                        {
                            final ArrayList list = buildStructElemRef();
                            push(goTo(27), list);
                            break;
                        }

                        case 207:
                        {
                            final ArrayList list = buildSimpleReference();
                            push(goTo(28), list);
                            break;
                        }

                        case 208:
                        {
                            final ArrayList list = buildQualifiedReference();
                            push(goTo(28), list);
                            break;
                        }

                        case 210:
                        {
                            final ArrayList list = prependReference();
                            push(goTo(29), list);
                            break;
                        }

                        case 209:
                        {
                            final ArrayList list = buildReferenceList();
                            push(goTo(29), list);
                            break;
                        }

                        case 212:
                        {
                            final ArrayList list = buildInput();
                            push(goTo(30), list);
                            break;
                        }

                        case 213:
                        {
                            final ArrayList list = mergeInputList();
                            push(goTo(30), list);
                            break;
                        }

                        case 211:
                        {
                            final ArrayList list = buildEmptyInput();
                            push(goTo(30), list);
                            break;
                        }

                        case 215:
                        {
                            final ArrayList list = buildCallInputWithParams();
                            push(goTo(31), list);
                            break;
                        }

                        case 216:
                        {
                            final ArrayList list = buildCallInputsWithList();
                            push(goTo(31), list);
                            break;
                        }

                        case 217:
                        {
                            final ArrayList list = buildMergedCallInputs();
                            push(goTo(31), list);
                            break;
                        }

                        case 214:
                        {
                            final ArrayList list = buildCallInput();
                            push(goTo(31), list);
                            break;
                        }

                        case 219:
                        {
                            final ArrayList list = buildOutput();
                            push(goTo(32), list);
                            break;
                        }

                        case 220:
                        {
                            final ArrayList list = mergeOutputList();
                            push(goTo(32), list);
                            break;
                        }

                        case 218:
                        {
                            final ArrayList list = buildEmptyOutput();
                            push(goTo(32), list);
                            break;
                        }

                        case 222:
                        {
                            final ArrayList list = reduceOutParamCall();
                            push(goTo(33), list);
                            break;
                        }

                        case 223:
                        {
                            final ArrayList list = reduceOutParamCallWithList();
                            push(goTo(33), list);
                            break;
                        }

                        case 224:
                        {
                            final ArrayList list = reduceOutParamCallAlt();
                            push(goTo(33), list);
                            break;
                        }

                        case 221:
                        {
                            final ArrayList list = buildCallOutput();
                            push(goTo(33), list);
                            break;
                        }

                        case 226:
                        {
                            final ArrayList list = reduceRungListAppend();
                            push(goTo(34), list);
                            break;
                        }

                        case 225:
                        {
                            final ArrayList list = reduceRungList();
                            push(goTo(34), list);
                            break;
                        }

                        case 228:
                        {
                            final ArrayList list = reduceNodeListAppend();
                            push(goTo(35), list);
                            break;
                        }

                        case 227:
                        {
                            final ArrayList list = reduceNodeList();
                            push(goTo(35), list);
                            break;
                        }

                        case 230:
                        {
                            final ArrayList list = reduceListMerge();
                            push(goTo(36), list);
                            break;
                        }

                        case 229:
                        {
                            final ArrayList list = reduceListPassthrough();
                            push(goTo(36), list);
                            break;
                        }
                    }
                    // Leaves the action switch so the next loop pass reads a fresh token.
                    break;
                }

                case ACCEPT:
                {
                    // On accept the next token is the end marker; the cast depends on the table
                    // only accepting on EOF.
                    final EOF node1 = (EOF) this.lexer.next();

                    // After the final reduce, the stack holds a single aspect node directly above
                    // the start state.
                    final PAspect aspect = (PAspect) this.currentNodes().get(0);

                    this.errorRecovery.flushError();

                    final LinkedList elem = ((AAspect) aspect).getElem();
                    PAspect aspect2 = aspect;
                    // An aspect with no elements is swapped for an error aspect only when syntax
                    // errors were recorded. An empty input without errors keeps its empty aspect.
                    if(elem == null || elem.size() == 0)
                    {
                        if (this.errorRecovery.getSyntaxErrors().size() > 0) {
                            aspect2 = replaceWithUnrecognisedElem((AAspect) aspect);
                        }
                    }

                    final Start start = new Start(aspect2, node1);
                    start.setSyntaxErrorList(this.errorRecovery.getSyntaxErrors());
                    start.setCommentList(comments);
                    start.setPragmaList(pragmas);
                    // Reset so the instance is ready for another parse() call.
                    resetStateIterator();
                    return start;
                }

                case ERROR:
                {
                    // First retry: the token may be valid here if it is read as an identifier. It
                    // is rebuilt as an identifier with the same text, line and position, then
                    // shifted. Only actionPair[1] is taken from the new lookup, so the new action is
                    // assumed to be a shift.
                    if(isOperatorFunctionStart())
                    {
                        this.errorRecovery.flushError();
                        final ArrayList list = new ArrayList();
                        // classify() of a fresh identifier gives the identifier's token number. Its
                        // empty text does not affect the index.
                        int tokenNum = classify(new TTkIdentifier(""));
                        currentToken2 = TokenFactory.createToken(tokenNum, lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        // The original token is consumed only after its text and position have
                        // been copied into the replacement.
                        this.lexer.next();
                        list.add(currentToken2);
                        // The action is looked up again for the replacement token, because the
                        // table entry that rejected the original does not apply to it.
                        getAction(state(), classify(currentToken2));
                        push(actionPair[1], list);
                    }
                    // A non-IEC token that follows a token which is neither a non-IEC token
                    // nor an identifier is taken as an identifier
                    else if (parserType.equals(ParserType.LD)
                            && currentToken2 != null
                            && ldTokenGetter.isTokenInList(currentToken2.getText()) == false
                            && ((ldTokenGetter.isTokenInList(lexer.peek().getText())
                                && !(currentToken2 instanceof TTkIdentifier)) ||
                                (ldTokenGetter.isTokenInList(currentToken2.getText()) &&
                                      !(lexer.peek() instanceof TTkIdentifier))
                               )
                        ) {
                        // LD-only retry. It needs a previous token that is not an LD non-IEC word,
                        // and the current token must be such a word following a non-identifier.
                        // The token is then shifted as an identifier, the same way as above.
                        this.errorRecovery.flushError();
                        final ArrayList list = new ArrayList();
                        int tokenNum = classify(new TTkIdentifier(""));
                        currentToken2 = TokenFactory.createToken(tokenNum, lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        this.lexer.next();
                        list.add(currentToken2);
                        getAction(state(), classify(currentToken2));
                        push(actionPair[1], list);
                    } else if (parserType.equals(ParserType.SFC)
                            && currentToken2 != null
                            && sfcTokenGetter.isTokenInList(currentToken2.getText()) == false
                            && ((sfcTokenGetter.isTokenInList(lexer.peek().getText())
                                && !(currentToken2 instanceof TTkIdentifier)) ||
                                (sfcTokenGetter.isTokenInList(currentToken2.getText()) &&
                                      !(lexer.peek() instanceof TTkIdentifier))
                           )) {
                        // SFC counterpart of the LD retry, using the SFC word list.
                        this.errorRecovery.flushError();
                        final ArrayList list = new ArrayList();
                        // push the token as the identifier the lexer would have produced
                        int tokenNum = classify(new TTkIdentifier(""));
                        currentToken2 = TokenFactory.createToken(tokenNum, lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        this.lexer.next();
                        list.add(currentToken2);
                        getAction(state(), classify(currentToken2));
                        push(actionPair[1], list);
                    } else {
                        // All retries failed, so general error recovery takes over. It gets the
                        // failing token, the previous token, the lexer and the location captured
                        // before the action.
                        final Start start = this.errorRecovery.recoverParse(this.currentToken, currentToken2, this.lexer, this.currentLine, this.currentPos, this.actionPair[1]);
                        if (start != null) {
                            start.setCommentList(comments);
                            start.setPragmaList(pragmas);
                            return start;
                        }
                    }
                    break;
                }
            }
        }
    }

    // True while parsing VAR sections when a function start is followed by a
    // conversion identifier or an arithmetic operator.
    private boolean isOperatorFunctionStart() throws LexerException, IOException {
        // All six peek() calls look at the same upcoming token without consuming it. This holds
        // only in VAR mode and only right after a function-start token, so any other parser type
        // always yields false.
        if (parserType.equals(ParserType.VAR) && currentToken2 != null && currentToken2 instanceof TTkStartFunction
                && (lexer.peek() instanceof TTkConvIdentifier || lexer.peek() instanceof TTkAdd || lexer.peek() instanceof TTkMul
                || lexer.peek() instanceof TTkMod || lexer.peek() instanceof TTkSub || lexer.peek() instanceof TTkDiv)) {
            return true;
        }
        return false;
    }
    
	/**
	 * Wraps the single element entry in an aspect. The end list stays null, so only the first node
	 * sets the span. A null entry gives an aspect with a null list and no position.
	 */
	ArrayList buildAspect()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		LinkedList new_pproject_out = null;
		LinkedList new_pend_out = null;
		// A non-null entry that is not a PElem throws ClassCastException here, before any tree is
		// built.
		PElem node1 = (PElem) parents.get(0);
		if (node1 != null) {
			if (new_pproject_out == null) {
				new_pproject_out = new LinkedList();
			}
			new_pproject_out.add(node1);
		}
		PAspect node2 = new AAspect(new_pproject_out, new_pend_out);
		if(new_pproject_out != null && new_pproject_out.size() > 0){((AAspect) node2).setPos(((TextNode) new_pproject_out.get(0)).getPos());((AAspect) node2).setLine(((TextNode) new_pproject_out.get(0)).getLine());}
		if(new_pend_out != null && new_pend_out.size() > 0){((AAspect) node2).setPosEnd(((TextNode) new_pend_out.get(new_pend_out.size() - 1)).getPosEnd());((AAspect) node2).setLineEnd(((TextNode) new_pend_out.get(new_pend_out.size() - 1)).getLineEnd());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents.get(0)).getPos());node2.setLine(((TextNode) parents.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	
	/**
	 * Combines the body with the END_FUNCTION token into a code section. The first entry must be
	 * the end token and the second the body, or the casts throw. The partial-variable, error and
	 * project lists passed in are always null.
	 */
	ArrayList buildFunctionPou()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ACodeSection node2 = null;
		AFunctionElem node3 = null;
		List new_pproject_out = null;
		List new_ppartialVar_out = null;
		List new_puterrFun_out = null;
		PBody tempVar3 = (PBody) parents2.get(0);
		TTkEndFunction tempVar4 = (TTkEndFunction) parents.get(0);
		AFunctionEndPou tempVar6 = new AFunctionEndPou(tempVar4);
		((AFunctionEndPou) tempVar6).setPos(tempVar4.getPos());
		((AFunctionEndPou) tempVar6).setLine(tempVar4.getLine());
		((AFunctionEndPou) tempVar6).setPosEnd(tempVar4.getPosEnd());
		((AFunctionEndPou) tempVar6).setLineEnd(tempVar4.getLineEnd());
		node2 = new ACodeSection(tempVar3, new_ppartialVar_out, new_puterrFun_out, new_pproject_out, tempVar6);		
		((ACodeSection) node2).setPos(tempVar3.getPos());
		((ACodeSection) node2).setLine(tempVar3.getLine());
		((ACodeSection) node2).setPosEnd(tempVar6.getPosEnd());
		((ACodeSection) node2).setLineEnd(tempVar6.getLineEnd());
		node3 = new AFunctionElem(null, node2);
		((AFunctionElem) node3).setPos(node2.getPos());
		((AFunctionElem) node3).setLine(node2.getLine());
		((AFunctionElem) node3).setPosEnd(node2.getPosEnd());
		((AFunctionElem) node3).setLineEnd(node2.getLineEnd());
		// The final element spans from the body's start to the end token's end. This repeats what
		// the constructor chain above already copied, so both must stay in agreement.
		if(!(parents2.get(0) instanceof LinkedList)){node3.setPos(((TextNode) parents2.get(0)).getPos());node3.setLine(((TextNode) parents2.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node3.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node3.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node3);
		return result;
	}
	
	/**
	 * Same shape as the function case, but the program is wrapped once more in APouElem. The first
	 * entry must be END_PROGRAM and the second the body.
	 */
	ArrayList buildProgramPou()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ACodeSection node2 = null;
		APouElem node5 = null;
		AProgramPou node6 = null;
		List new_pproject_out = null;
		List new_ppartialVar_out = null;
		List new_puterrFun_out = null;
		PBody node3 = (PBody) parents2.get(0);
		TTkEndProgram tempVar4 = (TTkEndProgram) parents.get(0);
		AProgramEndPou tempVar6 = new AProgramEndPou(tempVar4);
		((AProgramEndPou) tempVar6).setPos(tempVar4.getPos());
		((AProgramEndPou) tempVar6).setLine(tempVar4.getLine());
		((AProgramEndPou) tempVar6).setPosEnd(tempVar4.getPosEnd());
		((AProgramEndPou) tempVar6).setLineEnd(tempVar4.getLineEnd());
		node2 = new ACodeSection(node3, new_ppartialVar_out, new_puterrFun_out, new_pproject_out, tempVar6);		
		((ACodeSection) node2).setPos(node3.getPos());
		((ACodeSection) node2).setLine(node3.getLine());
		((ACodeSection) node2).setPosEnd(tempVar6.getPosEnd());
		((ACodeSection) node2).setLineEnd(tempVar6.getLineEnd());
		node6 = new AProgramPou(null, node2);
		((AProgramPou) node6).setPos(node2.getPos());
		((AProgramPou) node6).setLine(node2.getLine());
		((AProgramPou) node6).setPosEnd(node2.getPosEnd());
		((AProgramPou) node6).setLineEnd(node2.getLineEnd());
		node5 = new APouElem(node6);
		((APouElem) node5).setPos(node6.getPos());
		((APouElem) node5).setLine(node6.getLine());
		((APouElem) node5).setPosEnd(node6.getPosEnd());
		((APouElem) node5).setLineEnd(node6.getLineEnd());
		if(!(parents2.get(0) instanceof LinkedList)){node5.setPos(((TextNode) parents2.get(0)).getPos());node5.setLine(((TextNode) parents2.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node5.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node5.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node5);
		return result;
	}
	
	/**
	 * Same shape as the program case, for function blocks. The first entry must be END_FB and the
	 * second the body.
	 */
	ArrayList buildFunctionBlockPou()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ACodeSection node2 = null;
		APouElem node5 = null;
		AFunctionblockPou node6 = null;
		List new_pproject_out = null;
		List new_ppartialVar_out = null;
		List new_puterrFun_out = null;
		PBody node3 = (PBody) parents2.get(0);
		TTkEndFb tempVar4 = (TTkEndFb) parents.get(0);
		AFbEndPou tempVar6 = new AFbEndPou(tempVar4);
		((AFbEndPou) tempVar6).setPos(tempVar4.getPos());
		((AFbEndPou) tempVar6).setLine(tempVar4.getLine());
		((AFbEndPou) tempVar6).setPosEnd(tempVar4.getPosEnd());
		((AFbEndPou) tempVar6).setLineEnd(tempVar4.getLineEnd());
		node2 = new ACodeSection(node3, new_ppartialVar_out, new_puterrFun_out, new_pproject_out, tempVar6);		
		((ACodeSection) node2).setPos(node3.getPos());
		((ACodeSection) node2).setLine(node3.getLine());
		((ACodeSection) node2).setPosEnd(tempVar6.getPosEnd());
		((ACodeSection) node2).setLineEnd(tempVar6.getLineEnd());
		node6 = new AFunctionblockPou(null, node2);
		((AFunctionblockPou) node6).setPos(node2.getPos());
		((AFunctionblockPou) node6).setLine(node2.getLine());
		((AFunctionblockPou) node6).setPosEnd(node2.getPosEnd());
		((AFunctionblockPou) node6).setLineEnd(node2.getLineEnd());
		node5 = new APouElem(node6);
		((APouElem) node5).setPos(node6.getPos());
		((APouElem) node5).setLine(node6.getLine());
		((APouElem) node5).setPosEnd(node6.getPosEnd());
		((APouElem) node5).setLineEnd(node6.getLineEnd());
		if(!(parents2.get(0) instanceof LinkedList)){node5.setPos(((TextNode) parents2.get(0)).getPos());node5.setLine(((TextNode) parents2.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node5.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node5.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node5);
		return result;
	}
	
	/**
	 * Wraps the single list entry as the diagram body. The list is used directly rather than
	 * copied, so later changes to it show in the body. A null list gives a body with no elements
	 * and no span from them.
	 */
	ArrayList buildLdDiagramBody()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
			LinkedList new_pproject_out = null;
			LinkedList tempVar1 = null;
			LinkedList tempVar2 = (LinkedList) parents.get(0);
			if (tempVar2 != null) {
				if (new_pproject_out == null) {
					new_pproject_out = tempVar2;
				}
				else {
					new_pproject_out.addAll(tempVar2);
				}
			}
			
		PBody node2 = new ALDDiagramBody(new_pproject_out); 
			if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDDiagramBody) node2).setPos(((TextNode) new_pproject_out.get(0)).getPos());((ALDDiagramBody) node2).setLine(((TextNode) new_pproject_out.get(0)).getLine());}
			if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDDiagramBody) node2).setPosEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getPosEnd());((ALDDiagramBody) node2).setLineEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getLineEnd());}
			// This guard only passes when the entry is not a list, and in that case the cast at
			// the top of the method has already failed. When it does run, it overrides the span
			// taken from the list.
			if(!(parents.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents.get(0)).getPos());node2.setLine(((TextNode) parents.get(0)).getLine());}
			if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}			
			result.add(node2);
		return result;
	}
	
	/**
	 * Builds a rung with a label but an empty jump target. Of the five entries, the third is the
	 * label identifier and the second is the element list. The fifth and first supply the span.
	 */
	ArrayList buildLabeledRung()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		ArrayList parents5 = currentNodes();
		LinkedList tempVar1 = null;
		AJumpTarget tempVar2 = new AJumpTarget( null);
		TTkIdentifier tempVar1_2;
		tempVar1_2 = (TTkIdentifier) parents3.get(0);
		
		// The jump target is built from null and is never given a position, so the label's start
		// comes from an unset target. Its end comes from the identifier.
		ALabelIdable tempVar3 = new ALabelIdable(tempVar2, null, tempVar1_2);
		((ALabelIdable) tempVar3).setPos(tempVar2.getPos());
		((ALabelIdable) tempVar3).setLine(tempVar2.getLine());
		((ALabelIdable) tempVar3).setPosEnd(tempVar1_2.getPosEnd());
		((ALabelIdable) tempVar3).setLineEnd(tempVar1_2.getLineEnd());
		LinkedList tempVar4 = null;
		LinkedList tempVar5 = (LinkedList) parents2.get(0);
		if (tempVar5 != null) {
			if (tempVar4 == null) {
				tempVar4 = tempVar5;
			}
			else {
				tempVar4.addAll(tempVar5);
			}
		}
		PLDRung node2 = new ALDRung(tempVar3, tempVar4);
		((ALDRung) node2).setPos(tempVar3.getPos());
		((ALDRung) node2).setLine(tempVar3.getLine());
		if(tempVar4 != null && tempVar4.size() > 0){((ALDRung) node2).setPosEnd(((TextNode) tempVar4.get(tempVar4.size() - 1)).getPosEnd());((ALDRung) node2).setLineEnd(((TextNode) tempVar4.get(tempVar4.size() - 1)).getLineEnd());}
		// The positions set just above are overwritten by the fifth and first entries whenever
		// those are plain nodes rather than lists. The outermost entries therefore decide the
		// rung's final span.
		if(!(parents5.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents5.get(0)).getPos());node2.setLine(((TextNode) parents5.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	/**
	 * Builds a rung whose label carries a jump target. Of the six entries, the fourth is the
	 * target identifier, the third is the label identifier and the second is the rung's element
	 * list. The sixth and first supply the span.
	 */
	ArrayList buildJumpRung()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		ArrayList parents5 = currentNodes();
		ArrayList parents6 = currentNodes();
		LinkedList tempVar1 = null;
		AJumpTarget tempVar2 = null;
		TTkIdentifier tempVar1_2;
		tempVar1_2 = (TTkIdentifier) parents4.get(0);
		// The jump target takes its position from its identifier. The label built next then starts
		// where that target starts.
		tempVar2 = new AJumpTarget(tempVar1_2);
		((AJumpTarget) tempVar2).setPos(tempVar1_2.getPos());
		((AJumpTarget) tempVar2).setLine(tempVar1_2.getLine());
		((AJumpTarget) tempVar2).setPosEnd(tempVar1_2.getPosEnd());
		((AJumpTarget) tempVar2).setLineEnd(tempVar1_2.getLineEnd());
		TTkIdentifier tempVar3;
		tempVar3 = (TTkIdentifier) parents3.get(0);
		
		ALabelIdable tempVar4 = new ALabelIdable(tempVar2, null, tempVar3);
		((ALabelIdable) tempVar4).setPos(tempVar2.getPos());
		((ALabelIdable) tempVar4).setLine(tempVar2.getLine());
		((ALabelIdable) tempVar4).setPosEnd(tempVar3.getPosEnd());
		((ALabelIdable) tempVar4).setLineEnd(tempVar3.getLineEnd());
		LinkedList tempVar5 = null;
		LinkedList tempVar6 = (LinkedList) parents2.get(0);
		if (tempVar6 != null) {
			if (tempVar5 == null) {
				tempVar5 = tempVar6;
			}
			else {
				tempVar5.addAll(tempVar6);
			}
		}
		PLDRung node2 = new ALDRung(tempVar4, tempVar5);
		((ALDRung) node2).setPos(tempVar4.getPos());
		((ALDRung) node2).setLine(tempVar4.getLine());
		if(tempVar5 != null && tempVar5.size() > 0){((ALDRung) node2).setPosEnd(((TextNode) tempVar5.get(tempVar5.size() - 1)).getPosEnd());((ALDRung) node2).setLineEnd(((TextNode) tempVar5.get(tempVar5.size() - 1)).getLineEnd());}
		if(!(parents6.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents6.get(0)).getPos());node2.setLine(((TextNode) parents6.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	/**
	 * Builds a rung without a label from four entries. The second entry is its element list, and
	 * the fourth and first give the outer span.
	 */
	ArrayList buildUnlabeledRung()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		LinkedList new_pproject_out = null;
		LinkedList tempVar1 = null;
		LinkedList tempVar2 = (LinkedList) parents2.get(0);
		if (tempVar2 != null) {
			if (new_pproject_out == null) {
				new_pproject_out = tempVar2;
			}
			else {
				new_pproject_out.addAll(tempVar2);
			}
		}
		PLDRung node2 = new ALDRung(null, new_pproject_out);
		// if the rung is unlabeled line and column numbers
		// can only be set here
		if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDRung) node2).setPos(((TextNode) new_pproject_out.get(0)).getPos());((ALDRung) node2).setLine(((TextNode) new_pproject_out.get(0)).getLine());}
		if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDRung) node2).setPosEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getPosEnd());((ALDRung) node2).setLineEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getLineEnd());}
		// The first and last elements of the list set the span only until here. A non-list fourth
		// or first entry replaces that start or end.
		if(!(parents4.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents4.get(0)).getPos());node2.setLine(((TextNode) parents4.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	
	
	/**
	 * Returns the second entry's identifier token itself rather than a copy. The setPos calls
	 * below therefore change that existing token, stretching it to span from the third entry to
	 * the first.
	 */
	ArrayList buildIdentifier()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		TTkIdentifier tempVar1;
		TTkIdentifier node1 = null;
		tempVar1 = (TTkIdentifier) parents2.get(0);
		node1 = tempVar1;
		
			if(!(parents3.get(0) instanceof LinkedList)){node1.setPos(((TextNode) parents3.get(0)).getPos());node1.setLine(((TextNode) parents3.get(0)).getLine());}
			if(!(parents.get(0) instanceof LinkedList)){node1.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node1.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		
		result.add(node1);
		return result;
	}

	/**
	 * Builds an ANOCLDNode from eight currentNodes() results taken in a fixed order. The order of
	 * these calls decides which entry feeds which child, so the calls must not be reordered or
	 * dropped.
	 */
	ArrayList buildOperandNode()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		ArrayList parents5 = currentNodes();
		ArrayList parents6 = currentNodes();
		ArrayList parents7 = currentNodes();
		ArrayList parents8 = currentNodes();
		LinkedList tempVar1 = null;
		LinkedList tempVar2 = null;
		// The outermost entry, parents8, is cast to an identifier and becomes the node's own
		// token. Parents4 becomes the operand name. The entries between them are left unread.
		TTkIdentifier tempVar1_3 = (TTkIdentifier) parents8.get(0);
		TTkIdentifier tempVar2_3 = (TTkIdentifier) parents4.get(0);
		AOperandIdable tempVar3 = new AOperandIdable( null, tempVar2_3);
		((AOperandIdable) tempVar3).setPos(tempVar2_3.getPos());
		((AOperandIdable) tempVar3).setLine(tempVar2_3.getLine());
		((AOperandIdable) tempVar3).setPosEnd(tempVar2_3.getPosEnd());
		((AOperandIdable) tempVar3).setLineEnd(tempVar2_3.getLineEnd());
		LinkedList tempVar4 = null;
		// Each list entry is adopted by reference when non-null; the addAll branch can never run
		// because the target is always null at this point. A null entry leaves the child list
		// null.
		LinkedList tempVar5 = (LinkedList) parents3.get(0);
		if (tempVar5 != null) {
			if (tempVar4 == null) {
				tempVar4 = tempVar5;
			}
			else {
				tempVar4.addAll(tempVar5);
			}
		}
		LinkedList tempVar7 = null;
		LinkedList tempVar8 = (LinkedList) parents2.get(0);
		if (tempVar8 != null) {
			if (tempVar7 == null) {
				tempVar7 = tempVar8;
			}
			else {
				tempVar7.addAll(tempVar8);
			}
		}
		
		// The node's start comes from the first identifier taken here. Its end comes from the last
		// element of the second list, and only when that list is non-empty. Lines 413–414 then
		// override both with the outermost entries.
		PLDNode node2 = new ANOCLDNode(tempVar1_3, tempVar3, tempVar4, tempVar7 ); 
			((ANOCLDNode) node2).setPos(tempVar1_3.getPos());
			((ANOCLDNode) node2).setLine(tempVar1_3.getLine());
			if(tempVar7 != null && tempVar7.size() > 0){((ANOCLDNode) node2).setPosEnd(((TextNode) tempVar7.get(tempVar7.size() - 1)).getPosEnd());((ANOCLDNode) node2).setLineEnd(((TextNode) tempVar7.get(tempVar7.size() - 1)).getLineEnd());}
			if(!(parents8.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents8.get(0)).getPos());node2.setLine(((TextNode) parents8.get(0)).getLine());}
			if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}			
			result.add(node2);
		
		return result;
	}
    private int inputPosition;
    
    /**
     * Reduces a normally open contact that has an operand. It pops nine symbol lists and returns a
     * list holding exactly one ANOCLDNode. The order of the pops must match the production. One
     * pop too many or too few shifts every later symbol, and the casts below then fail with
     * ClassCastException.
     */
    ArrayList parseNormallyOpenContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three pops discard symbols the node does not use. They must stay, because point1 is
      // the ninth symbol popped, not the sixth.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      // The first symbol must be an identifier token. Any other object makes this cast throw.
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand span runs from the start of the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      // nonohComment is still null here, so a non-null list is adopted by reference rather than
      // copied. Later changes to either list show in both. The addAll branch cannot run with the
      // shown code. A null list leaves the node with no comment of that kind.
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      // Same rule as above: a non-null pre-comment list becomes the node's list by reference.
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      // The positions set below are layered, and the last setter to run wins. The start comes from
      // q1, possibly overwritten by the first symbol. The end comes from the last pre-comment,
      // possibly overwritten by the last symbol.
      PLDNode ldNode = new ANOCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANOCLDNode)ldNode).setPos(q1.getPos());     
      ((ANOCLDNode)ldNode).setLine(q1.getLine());
      
      
      // An empty or null pre-comment list leaves the end position as the node constructor left it.
      // The end may still be set from guard below.
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANOCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANOCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      // A LinkedList in the first slot would skip this override. In that case the q1 cast above
      // would already have thrown.
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      // When the last symbol is a token rather than a list, its end replaces any end taken from
      // the pre-comment. Example: a guard ending at line 12 wins over a comment ending at line 10.
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      // Callers receive a list, even though it always holds this single node.
      ret.add(ldNode);
      return ret;
  }



    /**
     * Reduces a normally closed contact without an operand value. It pops eight symbols, one fewer
     * than the operand form, because there is no operand symbol. It returns a single ANCCLDNode.
     */
    ArrayList parseNormallyClosedContactWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These three pops are discarded, but they are needed so that point1 lands on the eighth
      // symbol.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // With no operand value, the operand holds null and takes its whole span from the variable
      // name.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      // Adopted by reference when non-null. See the same step in parseNormallyOpenContact.
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANCCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANCCLDNode)ldNode).setPos(q1.getPos());     
      ((ANCCLDNode)ldNode).setLine(q1.getLine());
      
      
      // The end from the pre-comment applies only to a non-empty list, and a token in guard
      // overrides it.
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANCCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANCCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;  
    }




    /**
     * Reduces a normally closed contact with an operand value. It pops nine symbols and returns a
     * single ANCCLDNode. The span and comment rules are the same as in parseNormallyOpenContact.
     */
    ArrayList parseNormallyClosedContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three pops are unused, but they keep point1 aligned with the first symbol of the
      // production.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span starts at the operand value and ends at the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANCCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANCCLDNode)ldNode).setPos(q1.getPos());     
      ((ANCCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANCCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANCCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      // When the last symbol is a token, its end wins over the pre-comment end.
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }



    /**
     * Reduces a positive transition contact without an operand value. It pops eight symbols and
     * returns a single APTSCLDNode.
     */
    ArrayList parsePositiveTransitionContactWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These three discarded pops must match the production length, or point1 will be the wrong
      // symbol.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand value is null, so the span comes from the variable name alone.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new APTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((APTSCLDNode)ldNode).setPos(q1.getPos());     
      ((APTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((APTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((APTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;      
    }



    /**
     * Reduces a positive transition contact with an operand value. It pops nine symbols and
     * returns a single APTSCLDNode.
     */
    ArrayList parsePositiveTransitionContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three unused symbols are popped so the stack stays in step with the production.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span runs from the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new APTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((APTSCLDNode)ldNode).setPos(q1.getPos());     
      ((APTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((APTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((APTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }



    /**
     * Reduces a negative transition contact without an operand value. It pops eight symbols and
     * returns a single ANTSCLDNode.
     */
    ArrayList parseNegativeTransitionContactWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These discarded pops must stay so that point1 is the eighth symbol.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand value is null, and the span is taken from the variable name.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANTSCLDNode)ldNode).setPos(q1.getPos());     
      ((ANTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;      
    }



    /**
     * Reduces a negative transition contact with an operand value. It pops nine symbols and
     * returns a single ANTSCLDNode.
     */
    ArrayList parseNegativeTransitionContact()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three symbols are popped and ignored to keep the stack aligned.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span runs from the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ANTSCLDNode(q1,operand,nonohComment,preComment);
      
      ((ANTSCLDNode)ldNode).setPos(q1.getPos());     
      ((ANTSCLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ANTSCLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ANTSCLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }



    /**
     * Reduces a coil without an operand value. It pops eight symbols and returns a single
     * ACoilLDNode.
     */
    ArrayList parseCoilWithoutOperand()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      // These pops are required for alignment even though their symbols are unused.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The operand value is null, so the whole span comes from the variable name.
      AOperandIdable operand = new AOperandIdable(null, varName);
      ((AOperandIdable)operand).setPos(varName.getPos());     
      ((AOperandIdable)operand).setLine(varName.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());     
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ACoilLDNode(q1,operand,nonohComment,preComment);
      
      ((ACoilLDNode)ldNode).setPos(q1.getPos());     
      ((ACoilLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ACoilLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ACoilLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret;  
    }




    /**
     * Reduces a coil with an operand value. It pops nine symbols and returns a single ACoilLDNode.
     * The span and comment rules are the same as for the contacts.
     */
    ArrayList parseCoil()
    {
      ArrayList ret = new ArrayList();
      // symbols of the reduced production, popped from last to first
      ArrayList guard = currentNodes();
      ArrayList special = currentNodes();
      ArrayList preChar = currentNodes();
      ArrayList postChar = currentNodes();
      ArrayList op = currentNodes();
      // These three unused symbols are popped so that point1 is the first symbol of the
      // production.
      currentNodes();
      currentNodes();
      currentNodes();
      ArrayList point1 = currentNodes();
      
      TTkIdentifier q1 = null;
      TTkIdentifier varName = null;
      LinkedList nonohComment = null;
      LinkedList preComment = null;
      
      q1 = (TTkIdentifier)point1.get(0);
      POperand operandValue = (POperand)op.get(0);
      varName = (TTkIdentifier)postChar.get(0);
      // The span runs from the operand value to the end of the variable name.
      AOperandIdable operand = new AOperandIdable(operandValue, varName);
      ((AOperandIdable)operand).setPos(operandValue.getPos());     
      ((AOperandIdable)operand).setLine(operandValue.getLine());     
      ((AOperandIdable)operand).setPosEnd(varName.getPosEnd());     
      ((AOperandIdable)operand).setLineEnd(varName.getLineEnd());      
      LinkedList tmpNonohComment = (LinkedList)preChar.get(0);
      if (tmpNonohComment != null)
      {
        if (nonohComment == null)
        { 
          nonohComment = tmpNonohComment;
        } else {
          nonohComment.addAll(tmpNonohComment);
        }
      }             
      LinkedList tmpPreComment = (LinkedList)special.get(0);
      if (tmpPreComment != null)
      {
        if (preComment == null)
        { 
          preComment = tmpPreComment;
        } else {
          preComment.addAll(tmpPreComment);
        }
      }             
      
      PLDNode ldNode = new ACoilLDNode(q1,operand,nonohComment,preComment);
      
      ((ACoilLDNode)ldNode).setPos(q1.getPos());     
      ((ACoilLDNode)ldNode).setLine(q1.getLine());
      
      
      if ((preComment != null) && (preComment.size() > 0))
      {
        ((ACoilLDNode)ldNode).setPosEnd(((TextNode)preComment.get(preComment.size() - 1)).getPosEnd());
        ((ACoilLDNode)ldNode).setLineEnd(((TextNode)preComment.get(preComment.size() - 1)).getLineEnd());
      }
      
      if (!(point1.get(0) instanceof LinkedList))
      {
        ldNode.setPos(((TextNode)point1.get(0)).getPos());
        ldNode.setLine(((TextNode)point1.get(0)).getLine());
      }      
      // When the last symbol is a token, its end overrides the end taken from the pre-comment.
      if (!(guard.get(0) instanceof LinkedList))
      {
        ldNode.setPosEnd(((TextNode)guard.get(0)).getPosEnd());
        ldNode.setLineEnd(((TextNode)guard.get(0)).getLineEnd());
      }      
      ret.add(ldNode);
      return ret; 
    }
       
    /**
     * Builds one ANCoilLDNode from the node groups of a coil whose operand is a bare identifier,
     * and returns it as the only element of a new list.
     */
    ArrayList buildNCoil() 
    {
      ArrayList result = new ArrayList();
      // Each currentNodes() call yields a different group, so the call order decides which group
      // lands in which variable. The first group read supplies the end position and the last one
      // supplies the coil token.
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      // These three groups are read only to step past them. Removing or reordering any of these
      // calls shifts the coil identifier onto the wrong group.
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      // The cast requires the first element of this group to be a TTkIdentifier, so any other
      // content fails here with a ClassCastException.
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      // A plain operand has no primary part, so null is passed and the operand span is exactly
      // that of its identifier.
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head is still null at this point, so it takes this list itself rather than a copy. Later
      // changes to head also change the group's list. If no comments were collected, head stays
      // null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      // tail follows the same rule as head: it is the very list from the group, or null when the
      // element is null.
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The node is created before its span is final. The steps below set the span, and later
      // steps override earlier ones.
      PLDNode coil = new ANCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      // If there are trailing comments, the end defaults to the end of the last one. An empty or
      // null tail leaves the end unset here.
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      // A coil token that arrived as a LinkedList carries no single position, so the start set
      // above from coilTokenIdentifier is kept.
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      // A closing node that is not a LinkedList wins over the trailing-comment end, because this
      // step runs last.
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same as buildNCoil, but the operand has a primary part followed by an identifier, so one
     * extra group is read before the skipped ones.
     */
    ArrayList buildNCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      // The call order fixes the mapping: end node, trailing comments, leading comments,
      // identifier, then primary. Note that c2 is read before c1.
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      // Three groups are read only to step past them. Their count must stay at three for
      // cxxxyyyzzz to receive the coil token.
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      // b3's first element must be a POperand, or the cast throws.
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the start of the primary to the end of the identifier. For example,
      // a primary starting at line 4, pos 10 and an identifier ending at line 4, pos 18 give a
      // span from 4:10 to 4:18.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      // As in buildNCoil, head aliases the group's list, or stays null.
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span rules match buildNCoil: start at the coil token, end at the last trailing
      // comment, and ed overrides that end when it is not a LinkedList.
      PLDNode coil = new ANCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      // This check runs after the tail check, so ed's end takes precedence.
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }
    
    /**
     * Same steps as buildNCoil, but produces an ASCoilLDNode. Keep the group order and the three
     * skipped reads in step with it.
     */
    ArrayList buildSCoil() 
    {
      ArrayList result = new ArrayList();
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head aliases the group's list, or stays null when the element is null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span follows the same override order: coil token start, last trailing comment end,
      // then p's end if p is not a LinkedList.
      PLDNode coil = new ASCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }
    
    /**
     * Same steps as buildNCoilWithOperand, but produces an ASCoilLDNode.
     */
    ArrayList buildSCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the primary's start to the identifier's end.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The end from ed, when present, overrides the end from the trailing comments.
      PLDNode coil = new ASCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same steps as buildNCoil, but produces an ARSCoilLDNode. The group order and the skipped
     * reads must stay identical.
     */
    ArrayList buildRSCoil() 
    {
      ArrayList result = new ArrayList();
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head aliases the group's list, or stays null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span follows the same override order as the other builders.
      PLDNode coil = new ARSCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same steps as buildNCoilWithOperand, but produces an ARSCoilLDNode.
     */
    ArrayList buildRSCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the primary's start to the identifier's end.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // ed's end, when it is not a LinkedList, replaces the end taken from the trailing comments.
      PLDNode coil = new ARSCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }   

    /**
     * Same steps as buildNCoil, but produces an APTSCCoilLDNode.
     */
    ArrayList buildPtscCoil() 
    {
      ArrayList result = new ArrayList();
      ArrayList p = currentNodes ();
      ArrayList i3 = currentNodes ();
      ArrayList i2 = currentNodes ();
      ArrayList i0 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();    
      ArrayList coilIdentifier = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)coilIdentifier.get (0));
      TTkIdentifier operandIdentifier = ((TTkIdentifier)i0.get (0));
      AOperandIdable operand = new AOperandIdable(null, operandIdentifier);
      operand.setPos (operandIdentifier.getPos ());
      operand.setLine (operandIdentifier.getLine ());
      operand.setPosEnd (operandIdentifier.getPosEnd ());
      operand.setLineEnd (operandIdentifier.getLineEnd ());
      
      // head aliases the group's list, or stays null.
      LinkedList comment1s = (LinkedList)i2.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)i3.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // The span follows the same override order as the other builders.
      PLDNode coil = new APTSCCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(coilIdentifier.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)coilIdentifier.get(0)).getPos() );
        coil.setLine( ((TextNode)coilIdentifier.get(0)).getLine() );
      }
      if ( !(p.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)p.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)p.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    }

    /**
     * Same steps as buildNCoilWithOperand, but produces an APTSCCoilLDNode.
     */
    ArrayList buildPtscCoilWithOperand() 
    {
      ArrayList result = new ArrayList();
      ArrayList ed = currentNodes ();
      ArrayList c2 = currentNodes ();
      ArrayList c1 = currentNodes ();
      ArrayList i0 = currentNodes ();
      ArrayList b3 = currentNodes ();
      currentNodes (); 
      currentNodes (); 
      currentNodes ();        
      ArrayList cxxxyyyzzz = currentNodes();
      
      LinkedList head = null;
      LinkedList tail = null;
      
      TTkIdentifier coilTokenIdentifier = ((TTkIdentifier)cxxxyyyzzz.get (0));
      POperand operandPrimary = ((POperand)b3.get (0));
      TTkIdentifier operandIdentifiable = ((TTkIdentifier)i0.get (0));
      // The operand spans from the primary's start to the identifier's end.
      AOperandIdable operand = new AOperandIdable(operandPrimary, operandIdentifiable);
      operand.setPos (operandPrimary.getPos ());
      operand.setLine (operandPrimary.getLine ());
      operand.setPosEnd (operandIdentifiable.getPosEnd ());
      operand.setLineEnd (operandIdentifiable.getLineEnd ());
      
      LinkedList comment1s = (LinkedList)c1.get (0);
      if (comment1s != null)
      if (head == null)
      head = comment1s;
      else 
      {
        head.addAll (comment1s);
      }
      LinkedList comment2s = (LinkedList)c2.get (0);
      if (comment2s != null)
      if (tail == null)
      tail = comment2s;
      else 
      {
        tail.addAll (comment2s);
      }    
      
      // ed's end, when it is not a LinkedList, replaces the end taken from the trailing comments.
      PLDNode coil = new APTSCCoilLDNode(coilTokenIdentifier, operand, head, tail);
      coil.setPos(coilTokenIdentifier.getPos());
      coil.setLine(coilTokenIdentifier.getLine());
      if( tail != null && tail.size()> 0)
      {
        coil.setPosEnd( ((TextNode)tail.get (tail.size() -1)).getPosEnd () );
        coil.setLineEnd( ((TextNode)tail.get (tail.size() -1)).getLineEnd() );
      }
      if ( !(cxxxyyyzzz.get(0) instanceof LinkedList) )
      {
        coil.setPos( ((TextNode)cxxxyyyzzz.get(0)).getPos() );
        coil.setLine( ((TextNode)cxxxyyyzzz.get(0)).getLine() );
      }
      if ( !(ed.get(0) instanceof LinkedList) )
      {
        coil.setPosEnd( ((TextNode)ed.get(0)).getPosEnd() );
        coil.setLineEnd( ((TextNode)ed.get(0)).getLineEnd() );
      }
      result.add(coil);
      return result;
    } 
    // Builds a coil node from nine popped stack entries. currentNodes() is called from the
    // rightmost symbol to the leftmost, so the order and count of these calls must match the
    // production exactly. An extra or missing call shifts every later entry and breaks the casts
    // below.
    ArrayList createCoilNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        // These three entries are popped only to keep the stack aligned. Their contents are
        // discarded.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLeftList = null;
        LinkedList cOperandRightList = null;

        // get(0) is cast directly, so a ClassCastException is thrown if the grammar puts anything
        // other than an identifier first in this production.
        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        final TTkIdentifier cOperandIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        // This coil has no operand prefix, so the idable is built with a null start. Its span then
        // covers only the identifier token.
        final POperand cOperandStart = null;
        final AOperandIdable cOperandEnd = new AOperandIdable(cOperandStart, cOperandIdNode);
        cOperandEnd.setPos(cOperandIdNode.getPos());
        cOperandEnd.setLine(cOperandIdNode.getLine());
        cOperandEnd.setPosEnd(cOperandIdNode.getPosEnd());
        cOperandEnd.setLineEnd(cOperandIdNode.getLineEnd());
        // A null entry means the optional left part was absent, and the list is left null. A
        // non-null list is shared by reference with the new node, not copied.
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLeftList == null)
            {
                // The list variable is still null at this point, so this branch always runs. The
                // popped list becomes the node's own list.
                cOperandLeftList = items;
            }
            else
            {
                cOperandLeftList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // The node's start is taken from the coil type token. Its end stays unset unless one of
        // the two blocks below supplies it.
        final PLDNode cPushResult = new ANTSCCoilLDNode(coilTypeNode, cOperandEnd, cOperandLeftList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        // The end is taken from the last element of the right list. With the list [a, b], the end
        // is b's posEnd and lineEnd. Every element must be a TextNode.
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((ANTSCCoilLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((ANTSCCoilLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        // This runs after the block above, so a non-list entry here overrides the start that was
        // already set.
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        // Checked last, so a token in the rightmost slot wins over the end taken from the right
        // list.
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // Same layout as createCoilNode, with one more entry holding an operand prefix. That makes ten
    // pops in total.
    ArrayList createOperandCoilNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        ArrayList cOperandOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLeftList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The prefix and identifier are combined into one idable. It spans from the prefix start
        // to the identifier end.
        final POperand cOperandStartNode = (POperand)cOperandOperand.get(0);
        final TTkIdentifier cOperandEndNode = (TTkIdentifier)cOperandLeftId.get(0);
        final AOperandIdable cOperandNode = new AOperandIdable(cOperandStartNode, cOperandEndNode);
        cOperandNode.setPos(cOperandStartNode.getPos());
        cOperandNode.setLine(cOperandStartNode.getLine());
        cOperandNode.setPosEnd(cOperandEndNode.getPosEnd());
        cOperandNode.setLineEnd(cOperandEndNode.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLeftList == null)
            {
                cOperandLeftList = items;
            }
            else
            {
                cOperandLeftList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        final PLDNode cPushResult = new ANTSCCoilLDNode(coilTypeNode, cOperandNode, cOperandLeftList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((ANTSCCoilLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((ANTSCCoilLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // Builds a jump node. The popped layout matches createCoilNode, but the target is built as a
    // label reference with no label token.
    ArrayList createJumpNode()
    {
        ArrayList pushResult = new ArrayList();
        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandRightList = null;
        LinkedList cOperandLefList = null;
        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The label reference gets a null token and no positions. Its position values are then
        // copied onto cOperandEnd, so the target's span comes from this empty reference rather
        // than the identifier.
        final ALabelRef cOperandStart = new ALabelRef(null);
        final TTkIdentifier cOperandIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        final ALabelRefIdable cOperandEnd = new ALabelRefIdable(cOperandStart, cOperandIdNode, null);
        cOperandEnd.setPos(cOperandStart.getPos());
        cOperandEnd.setLine(cOperandStart.getLine());
        cOperandEnd.setPosEnd(cOperandStart.getPosEnd());
        cOperandEnd.setLineEnd(cOperandStart.getLineEnd());
        LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightId2 = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightId2 != null)
        {
            final LinkedList items = cOperandRightId2;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // The jump node uses the same start/end rules as the coil node. Its start comes from the
        // type token, and its end from the right list or the rightmost token.
        final PLDNode cPushResult = new AJmpLDNode(coilTypeNode, cOperandEnd, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AJmpLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AJmpLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // This is the label form of the jump. It has one extra entry holding the label identifier, so
    // nine meaningful pops follow, plus three discarded ones.
    ArrayList createLabelJumpNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        ArrayList cOperandLeftOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandRightList = null;
        LinkedList cOperandLefList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        final TTkIdentifier cOperandStartNode = (TTkIdentifier)cOperandLeftOperand.get(0);
        // The label reference wraps the label token and copies its full span.
        final ALabelRef cOperandStart = new ALabelRef(cOperandStartNode);
        cOperandStart.setPos(cOperandStartNode.getPos());
        cOperandStart.setLine(cOperandStartNode.getLine());
        cOperandStart.setPosEnd(cOperandStartNode.getPosEnd());
        cOperandStart.setLineEnd(cOperandStartNode.getLineEnd());
        final TTkIdentifier cOperandEndNode = (TTkIdentifier)cOperandLeftId.get(0);
        // The idable's span is copied from the label reference, not from cOperandEndNode.
        // Positions therefore point at the label, even though the identifier comes later.
        final ALabelRefIdable cOperandEnd = new ALabelRefIdable(cOperandStart, cOperandEndNode, null);
        cOperandEnd.setPos(cOperandStart.getPos());
        cOperandEnd.setLine(cOperandStart.getLine());
        cOperandEnd.setPosEnd(cOperandStart.getPosEnd());
        cOperandEnd.setLineEnd(cOperandStart.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightId2 = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightId2 != null)
        {
            final LinkedList items = cOperandRightId2;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        final PLDNode cPushResult = new AJmpLDNode(coilTypeNode, cOperandEnd, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AJmpLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AJmpLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // The return node has no operand, so only six entries are popped. Two of them are discarded.
    ArrayList createReturnNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightId2 = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightId2 != null)
        {
            final LinkedList items = cOperandRightId2;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // There is no operand argument. The node carries only the type token and the optional left
        // and right lists.
        final PLDNode cPushResult = new ARetLDNode(coilTypeNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((ARetLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((ARetLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // Builds a greater-than node with two plain identifier operands from ten popped entries. The
    // deeper entry, popped sixth, supplies the first operand.
    ArrayList createGtNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        currentNodes();
        ArrayList cOperandRightOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The first comparison operand comes from the deeper stack entry. The second comes from
        // cOperandLeftId, despite the variable names.
        final TTkIdentifier cOperandLeftIdNode = (TTkIdentifier)cOperandRightOperand.get(0);
        final POperand cOperandLeftStart = null;
        final AOperandIdable cOperandRightOperandNode = new AOperandIdable(cOperandLeftStart, cOperandLeftIdNode);
        cOperandRightOperandNode.setPos(cOperandLeftIdNode.getPos());
        cOperandRightOperandNode.setLine(cOperandLeftIdNode.getLine());
        cOperandRightOperandNode.setPosEnd(cOperandLeftIdNode.getPosEnd());
        cOperandRightOperandNode.setLineEnd(cOperandLeftIdNode.getLineEnd());
        final TTkIdentifier cOperandRightIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        final POperand cOperandRightStart = null;
        final AOperandIdable cOperandRightNode = new AOperandIdable(cOperandRightStart, cOperandRightIdNode);
        cOperandRightNode.setPos(cOperandRightIdNode.getPos());
        cOperandRightNode.setLine(cOperandRightIdNode.getLine());
        cOperandRightNode.setPosEnd(cOperandRightIdNode.getPosEnd());
        cOperandRightNode.setLineEnd(cOperandRightIdNode.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // The operand order here fixes which side of the comparison each identifier lands on.
        // Swapping these arguments reverses the comparison.
        final PLDNode cPushResult = new AGtLDNode(coilTypeNode, cOperandRightOperandNode, cOperandRightNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AGtLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AGtLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // In this variant the first operand has a prefix. Eleven entries are popped, and the prefix
    // sits just below the first identifier.
    ArrayList createOperandGtNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        currentNodes();
        ArrayList cOperandRightOperandId = currentNodes();
        ArrayList cOperandLeftOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;

        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        final POperand cOperandLeftIdNode = (POperand)cOperandLeftOperand.get(0);
        final TTkIdentifier cOperandLeftStartNode = (TTkIdentifier)cOperandRightOperandId.get(0);
        // The first operand spans from the prefix start to the identifier end.
        final AOperandIdable cOperandLeftStart = new AOperandIdable(cOperandLeftIdNode, cOperandLeftStartNode);
        cOperandLeftStart.setPos(cOperandLeftIdNode.getPos());
        cOperandLeftStart.setLine(cOperandLeftIdNode.getLine());
        cOperandLeftStart.setPosEnd(cOperandLeftStartNode.getPosEnd());
        cOperandLeftStart.setLineEnd(cOperandLeftStartNode.getLineEnd());
        final TTkIdentifier cOperandRightIdNode = (TTkIdentifier)cOperandLeftId.get(0);
        final POperand cOperandRightStart = null;
        final AOperandIdable cOperandRightNode = new AOperandIdable(cOperandRightStart, cOperandRightIdNode);
        cOperandRightNode.setPos(cOperandRightIdNode.getPos());
        cOperandRightNode.setLine(cOperandRightIdNode.getLine());
        cOperandRightNode.setPosEnd(cOperandRightIdNode.getPosEnd());
        cOperandRightNode.setLineEnd(cOperandRightIdNode.getLineEnd());
        final LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            final LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }
        final LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            final LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        final PLDNode cPushResult = new AGtLDNode(coilTypeNode, cOperandLeftStart, cOperandRightNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AGtLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AGtLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    // In this variant the second operand has a prefix. The prefix is popped fifth, directly after
    // the identifier it belongs to.
    ArrayList createRightOperandGtNode()
    {
        ArrayList pushResult = new ArrayList();

        ArrayList cOperandRightUnknown = currentNodes();
        ArrayList cOperandRightId = currentNodes();
        ArrayList cOperandLeftUnknown = currentNodes();
        ArrayList cOperandLeftId = currentNodes();
        ArrayList cOperandRightOperand = currentNodes();
        currentNodes();
        ArrayList cOperandLeftOperand = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList coilTypeUnknown = currentNodes();

        LinkedList cOperandLefList = null;
        LinkedList cOperandRightList = null;
        final TTkIdentifier coilTypeNode = (TTkIdentifier)coilTypeUnknown.get(0);
        // The first operand is a bare identifier with a null start, so it spans only that token.
        final TTkIdentifier cOperandLeftIdNode = (TTkIdentifier)cOperandLeftOperand.get(0);
        final POperand cOperandLeftStart = null;
        final AOperandIdable cOperandLeftNode = new AOperandIdable(cOperandLeftStart, cOperandLeftIdNode);
        cOperandLeftNode.setPos(cOperandLeftIdNode.getPos());
        cOperandLeftNode.setLine(cOperandLeftIdNode.getLine());
        cOperandLeftNode.setPosEnd(cOperandLeftIdNode.getPosEnd());
        cOperandLeftNode.setLineEnd(cOperandLeftIdNode.getLineEnd());
        final POperand cOperandRightStartNode = (POperand)cOperandRightOperand.get(0);
        final TTkIdentifier cOperandRightEndNode = (TTkIdentifier)cOperandLeftId.get(0);
        // The second operand spans from its prefix start to the identifier end.
        final AOperandIdable cOperandRightNode = new AOperandIdable(cOperandRightStartNode, cOperandRightEndNode);
        cOperandRightNode.setPos(cOperandRightStartNode.getPos());
        cOperandRightNode.setLine(cOperandRightStartNode.getLine());
        cOperandRightNode.setPosEnd(cOperandRightEndNode.getPosEnd());
        cOperandRightNode.setLineEnd(cOperandRightEndNode.getLineEnd());

        LinkedList cOperandLeftNodes = (LinkedList)cOperandLeftUnknown.get(0);
        if (cOperandLeftNodes != null)
        {
            LinkedList items = cOperandLeftNodes;
            if (cOperandLefList == null)
            {
                cOperandLefList = items;
            }
            else
            {
                cOperandLefList.addAll(items);
            }
        }

        LinkedList cOperandRightNodes = (LinkedList)cOperandRightId.get(0);
        if (cOperandRightNodes != null)
        {
            LinkedList items = cOperandRightNodes;
            if (cOperandRightList == null)
            {
                cOperandRightList = items;
            }
            else
            {
                cOperandRightList.addAll(items);
            }
        }
        // This uses the same end rules as the other builders. The rightmost token, when it is not
        // a list, has the final say on the end.
        final PLDNode cPushResult = new AGtLDNode(coilTypeNode, cOperandLeftNode, cOperandRightNode, cOperandLefList, cOperandRightList);
        cPushResult.setPos(coilTypeNode.getPos());
        cPushResult.setLine(coilTypeNode.getLine());
        if (cOperandRightList != null && cOperandRightList.size() > 0)
        {
            ((AGtLDNode)cPushResult).setPosEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getPosEnd());
            ((AGtLDNode)cPushResult).setLineEnd(((TextNode)cOperandRightList.get(cOperandRightList.size() - 1)).getLineEnd());
        }
        if (!(coilTypeUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPos(((TextNode)coilTypeUnknown.get(0)).getPos());
            cPushResult.setLine(((TextNode)coilTypeUnknown.get(0)).getLine());
        }
        if (!(cOperandRightUnknown.get(0) instanceof LinkedList))
        {
            cPushResult.setPosEnd(((TextNode)cOperandRightUnknown.get(0)).getPosEnd());
            cPushResult.setLineEnd(((TextNode)cOperandRightUnknown.get(0)).getLineEnd());
        }

        pushResult.add(cPushResult);
        return pushResult;
    }

    /**
     * Builds a greater-than node where both sides carry an operand prefix. It returns a
     * one-element list holding the new node.
     */
    ArrayList reduceGtOperands() {
        ArrayList nodes = new ArrayList();
        
        // currentNodes() is called once per symbol of the rule, last symbol first, so each result
        // is taken in reverse grammar order. Adding, removing or reordering a call shifts every
        // later list onto the wrong symbol and breaks the casts below.
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        ArrayList rightOperandNodes = currentNodes();
        // This slot is popped only to keep the sequence aligned; its nodes are dropped.
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        ArrayList leftOperandNodes = currentNodes();
        // These three slots are popped and dropped; the call after them yields the operator token,
        // the first symbol of the rule.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        // The left operand spans from the start of its operand prefix to the end of its
        // identifier.
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        POperand rightOp_Op = (POperand) rightOperandNodes.get(0);
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(rightOp_Op, rightOp_Ii);
        rightOp.setPos(rightOp_Op.getPos());
        rightOp.setLine(rightOp_Op.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        // The builder list is always null here, so a non-null text list is used as is. Later
        // additions to it also change the list held by the new node.
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null)  {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        // The same rule applies to the right side. A null text list leaves the node's right text
        // null rather than empty.
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null){
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGtLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText );
        ((AGtLDNode)astNode).setPos(op_TI.getPos());
        ((AGtLDNode)astNode).setLine(op_TI.getLine());
        // The end of the node is first taken from the last trailing text node on the right side.
        // If the right text list is null or empty, the end stays unset at this point.
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGtLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGtLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
       
        // This overrides the start set from op_TI just above. When the operator slot holds a text
        // node rather than a list, its position wins.
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        // When the end slot holds a text node, its end position replaces the one taken from the
        // right text list, so the closing token sets the final extent.
        if(!(endNodes.get(0) instanceof LinkedList)) {
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node when both sides are bare identifiers. It pops ten slots
     * rather than twelve, because neither side has an operand prefix.
     */
    ArrayList reduceGeIdentifiers() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        // This is the slot between the right and left identifiers; it is dropped.
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        // There is no operand prefix, so null is passed and the span comes from the identifier
        // alone.
        AOperandIdable leftOp = new AOperandIdable(null, leftOp_Ii);
        leftOp.setPos(leftOp_Ii.getPos());
        leftOp.setLine(leftOp_Ii.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList) ){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node whose left side has an operand prefix and whose right side is
     * a bare identifier, eleven slots in all.
     */
    ArrayList reduceGeRightOperand() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        // The left operand prefix sits directly below the left identifier, so this slot must be
        // popped right after it.
        ArrayList leftOperandNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        // The right side has no operand prefix, so null is passed and the span is the identifier's
        // own.
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList)){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node whose right side has an operand prefix and whose left side is
     * a bare identifier, eleven slots in all.
     */
    ArrayList reduceGeLeftOperand() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        // Here the right operand prefix is popped right after the right identifier, before the
        // dropped separator slot.
        ArrayList rightOperandNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        // The left side has no operand prefix, so its span is the identifier's own.
        AOperandIdable leftOp = new AOperandIdable(null, leftOp_Ii);
        leftOp.setPos(leftOp_Ii.getPos());
        leftOp.setLine(leftOp_Ii.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        POperand rightOp_Op = (POperand) rightOperandNodes.get(0);
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(rightOp_Op, rightOp_Ii);
        rightOp.setPos(rightOp_Op.getPos());
        rightOp.setLine(rightOp_Op.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList) ){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a greater-or-equal node where both sides carry an operand prefix, popping twelve
     * slots in the same order as reduceGtOperands.
     */
    ArrayList reduceGeOperands() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        ArrayList rightOperandNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        ArrayList leftOperandNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        POperand rightOp_Op = (POperand) rightOperandNodes.get(0);
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(rightOp_Op, rightOp_Ii);
        rightOp.setPos(rightOp_Op.getPos());
        rightOp.setLine(rightOp_Op.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new AGeLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((AGeLDNode)astNode).setPos(op_TI.getPos());
        ((AGeLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((AGeLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((AGeLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
       
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList) ){
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a less-than node from two bare identifiers, popping ten slots in the same order as
     * reduceGeIdentifiers.
     */
    ArrayList reduceLtIdentifiers() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(null, leftOp_Ii);
        leftOp.setPos(leftOp_Ii.getPos());
        leftOp.setLine(leftOp_Ii.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        PLDNode astNode = new ALtLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((ALtLDNode)astNode).setPos(op_TI.getPos());
        ((ALtLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((ALtLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((ALtLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList)) {
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

    /**
     * Builds a less-than node where only the left side carries an operand prefix, popping eleven
     * slots in the same order as reduceGeRightOperand.
     */
    ArrayList reduceLtRightOperand() {
        ArrayList nodes = new ArrayList();
        
        ArrayList endNodes = currentNodes();
        ArrayList rightTextNodes = currentNodes();
        ArrayList leftTextNodes = currentNodes();
        ArrayList rightIdentifierNodes = currentNodes();
        currentNodes();
        ArrayList leftIdentifierNodes = currentNodes();
        // The left operand prefix is popped directly after the left identifier.
        ArrayList leftOperandNodes = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList operatorNodes = currentNodes();
        
        LinkedList rp_builtLeftExtraText = null;
        LinkedList rp_builtRightExtraText = null;
        TTkIdentifier op_TI = (TTkIdentifier) operatorNodes.get(0);
        POperand leftOp_Op = (POperand) leftOperandNodes.get(0);
        TTkIdentifier leftOp_Ii = (TTkIdentifier) leftIdentifierNodes.get(0);
        AOperandIdable leftOp = new AOperandIdable(leftOp_Op, leftOp_Ii);
        leftOp.setPos(leftOp_Op.getPos());
        leftOp.setLine(leftOp_Op.getLine());
        leftOp.setPosEnd(leftOp_Ii.getPosEnd());
        leftOp.setLineEnd(leftOp_Ii.getLineEnd());
        
        TTkIdentifier rightOp_Ii = (TTkIdentifier) rightIdentifierNodes.get(0);
        // The right side is a bare identifier, so null is passed for its operand.
        AOperandIdable rightOp = new AOperandIdable(null, rightOp_Ii);
        rightOp.setPos(rightOp_Ii.getPos());
        rightOp.setLine(rightOp_Ii.getLine());
        rightOp.setPosEnd(rightOp_Ii.getPosEnd());
        rightOp.setLineEnd(rightOp_Ii.getLineEnd());
        
        LinkedList  extraTextLeft = null;
        LinkedList  extraTextRight = null;
        
        extraTextLeft = (LinkedList)leftTextNodes.get(0);
        if(extraTextLeft != null) {
            if(rp_builtLeftExtraText == null) {
                rp_builtLeftExtraText = extraTextLeft;
            }
            else {
                rp_builtLeftExtraText.addAll(extraTextLeft);
            }
        }
        
        extraTextRight = (LinkedList)rightTextNodes.get(0);
        if(extraTextRight != null) {
            if(rp_builtRightExtraText == null) {
                rp_builtRightExtraText = extraTextRight;
            }
            else {
                rp_builtRightExtraText.addAll(extraTextRight);
            }
        }
        // Construction comes first so the positions below can be set on the node. The operator and
        // end tokens override any earlier start and end.
        PLDNode astNode = new ALtLDNode(op_TI, leftOp, rightOp, rp_builtLeftExtraText, rp_builtRightExtraText);
        ((ALtLDNode)astNode).setPos(op_TI.getPos());
        ((ALtLDNode)astNode).setLine(op_TI.getLine());
        if(rp_builtRightExtraText!= null && rp_builtRightExtraText.size() > 0){
            ((ALtLDNode)astNode).setPosEnd( ((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getPosEnd());
            ((ALtLDNode)astNode).setLineEnd(((TextNode) rp_builtRightExtraText.get(rp_builtRightExtraText.size()-1)).getLineEnd());
        }
        
        if(!(operatorNodes.get(0) instanceof LinkedList)){
            astNode.setPos(((TextNode) operatorNodes.get(0)).getPos());
            astNode.setLine(((TextNode) operatorNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList)) {
            astNode.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            astNode.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        
        nodes.add(astNode);
        
        return nodes;
    }

         /**
          * Builds a less-than node where only the right operand carries a qualifier; the left
          * operand is a bare identifier. Returns a one-element list holding the new node.
          */
         ArrayList parseLtOperandRight()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            // This pop discards the comparison's separator symbol; skipping it keeps every later
            // pop aligned with the right symbol of the rule.
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            // These three pops discard the symbols between the head identifier and the left
            // operand; the count must match the rule exactly or head ends up holding the wrong
            // list.
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            // The head list must hold a TTkIdentifier at index 0, otherwise this cast throws
            // ClassCastException.
            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier rnode = (TTkIdentifier) operand_hold.get(0);
            // A null qualifier marks the left operand as unqualified, so its span is exactly the
            // identifier's span.
            AOperandIdable lOperandID = new AOperandIdable(null,rnode);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine()); 
            lOperandID.setPosEnd(rnode.getPosEnd()); 
            lOperandID.setLineEnd(rnode.getLineEnd());
            
            POperand lnode = (POperand) op_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(lnode,id);
            // A qualified operand spans from the start of its qualifier to the end of its
            // identifier.
            rOperandID.setPos(lnode.getPos()); 
            rOperandID.setLine(lnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            // The extra lists may be null when the rule matched with no extra nodes; null is
            // passed on to the node unchanged.
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                // left always starts as null here, so the extra list is reused as is rather than
                // copied, and the new node shares it with the popped list.
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            // The node is built with the head identifier, both operands and the two extra lists in
            // this fixed order.
            ALtLDNode lt = new ALtLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            lt.setPos(sNode.getPos());
            lt.setLine(sNode.getLine());
			// The end position is first taken from the last trailing extra node, when there is at
			// least one, and every element of that list must be a TextNode.
			if( (null != right) && right.size() > 0 )
			{
				lt.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				lt.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                lt.setPos(((TextNode)head.get(0)).getPos());
                lt.setLine(((TextNode)head.get(0)).getLine());
            }
            
            // The end token, when it is a token and not a list, takes precedence over the last
            // trailing extra node, so the node always ends at the end token in that case.
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				lt.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				lt.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(lt);
            
            return list;
        }
        
         /**
          * Builds a less-than node where both operands carry a qualifier. The pop order matches
          * parseLtOperandRight, except that the left qualifier replaces one of the skipped
          * symbols.
          */
         ArrayList parseLtOperandBoth()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            // The left qualifier sits directly before the left identifier in the rule, so it is
            // popped right after it.
            ArrayList left_hold = currentNodes();        // Left Operand qualifier
            // This leaves only three skipped pops before the head instead of four; this count must
            // match the rule or head is misread.
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            // Here rnode holds the left operand's qualifier even though the name suggests
            // otherwise; it gives the left operand its start position.
            POperand rnode = (POperand) left_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(rnode,id);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine());
            lOperandID.setPosEnd(id.getPosEnd());
            lOperandID.setLineEnd(id.getLineEnd());
            
            POperand lnode = (POperand) op_hold.get(0);
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(lnode,id);
            rOperandID.setPos(lnode.getPos()); 
            rOperandID.setLine(lnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALtLDNode lt = new ALtLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            lt.setPos(sNode.getPos());
            lt.setLine(sNode.getLine());
			// When there are no trailing extra nodes and the end token is a list, the end position
			// is left as whatever the node's constructor set.
			if( (null != right) && right.size() > 0 )
			{
				lt.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				lt.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                lt.setPos(((TextNode)head.get(0)).getPos());
                lt.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				lt.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				lt.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           
            
            list.add(lt);

            return list;
        }
         /**
          * Builds a less-or-equal node with two unqualified operands, so the rule has two fewer
          * symbols and both qualifier pops are absent.
          */
         ArrayList parseLeBare()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            // Three pops discard the symbols before the left operand; together with the separator
            // skip above, the total number of pops must equal the rule's symbol count.
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            // Both operands take their spans directly from their identifiers, because neither has
            // a qualifier.
            AOperandIdable lOperandID = new AOperandIdable(null,id);
            lOperandID.setPos(id.getPos()); 
            lOperandID.setLine(id.getLine());
            lOperandID.setPosEnd(id.getPosEnd()); 
            lOperandID.setLineEnd(id.getLineEnd());
            
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(null,id);
            rOperandID.setPos(id.getPos()); 
            rOperandID.setLine(id.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            // The extra lists are attached exactly as in the less-than builders, so the span rules
            // below are the same.
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           
            
            list.add(le);

            return list;
        }
        
         /**
          * Builds a less-or-equal node where only the left operand has a qualifier; the right
          * operand is a bare identifier.
          */
         ArrayList parseLeOperandLeft()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            ArrayList left_hold = currentNodes();        // Left Operand qualifier
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            // The left qualifier must be a POperand, otherwise this cast fails.
            POperand rnode = (POperand) left_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(rnode,id);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine());
            lOperandID.setPosEnd(id.getPosEnd());
            lOperandID.setLineEnd(id.getLineEnd());
            
            id  = (TTkIdentifier) right_operand.get(0);
            // The unqualified right operand gets the identifier's own span.
            AOperandIdable rOperandID = new AOperandIdable(null,id);
            rOperandID.setPos(id.getPos()); 
            rOperandID.setLine(id.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(le);
            
            return list;
        }
    
         /**
          * Builds a less-or-equal node where only the right operand has a qualifier; this mirrors
          * parseLtOperandRight but produces an ALeLDNode.
          */
         ArrayList parseLeOperandRight()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(null,id);
            lOperandID.setPos(id.getPos()); 
            lOperandID.setLine(id.getLine());
            lOperandID.setPosEnd(id.getPosEnd()); 
            lOperandID.setLineEnd(id.getLineEnd());
            
            // Here rnode holds the right operand's qualifier; the right operand's span starts at
            // it.
            POperand rnode = (POperand) op_hold.get(0);
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(rnode,id);
            rOperandID.setPos(rnode.getPos()); 
            rOperandID.setLine(rnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(le);

            return list;
        }
    
         /**
          * Builds a less-or-equal node where both operands carry qualifiers; the pops match
          * parseLtOperandBoth symbol for symbol.
          */
         ArrayList parseLeOperandBoth()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            ArrayList left_hold = currentNodes();        // Left Operand qualifier
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            POperand rnode = (POperand) left_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(rnode,id);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine());
            lOperandID.setPosEnd(id.getPosEnd());
            lOperandID.setLineEnd(id.getLineEnd());
            
            // The right operand's qualifier comes from op_hold, which is popped just after the
            // right identifier.
            POperand lnode = (POperand) op_hold.get(0);
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(lnode,id);
            rOperandID.setPos(lnode.getPos()); 
            rOperandID.setLine(lnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(le);

            return list;
        }
    
         /**
          * Builds an equality node with two unqualified operands; its pop sequence is the same as
          * parseLeBare, so both rules must keep the same shape.
          */
         ArrayList parseEqBare()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            currentNodes();
            currentNodes();
            currentNodes();
            // Every popped list is read only at index 0, so each rule symbol must contribute at
            // least one element, otherwise get(0) throws IndexOutOfBoundsException.
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(null,id);
            lOperandID.setPos(id.getPos()); 
            lOperandID.setLine(id.getLine());
            lOperandID.setPosEnd(id.getPosEnd()); 
            lOperandID.setLineEnd(id.getLineEnd());
            
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(null,id);
            rOperandID.setPos(id.getPos()); 
            rOperandID.setLine(id.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            AEqLDNode eq = new AEqLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            eq.setPos(sNode.getPos());
            eq.setLine(sNode.getLine());
			// For example, with trailing extras ending at position 40 and an end token ending at
			// 45, the node ends at 45 because the end-token check below runs last.
			if( (null != right) && right.size() > 0 )
			{
				eq.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				eq.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                eq.setPos(((TextNode)head.get(0)).getPos());
                eq.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				eq.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				eq.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(eq);

            return list;
        }
    /**
     * Reduces an EQ production of 11 symbols whose left operand has a POperand prefix (nn4) before
     * its identifier (nn5). The right operand is a bare identifier (nn7), nn8 holds the unclosed
     * comments and nn9 the unexpected text.
     */
    ArrayList parseEqLeftOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // nodes are popped last-to-first: nn0 is the first symbol of the production
        nn10 = currentNodes();
        // Each slot is popped even when unused (nn1..nn3 and nn6 here), so the stack stays
        // balanced for the next reduction. Dropping a call or reordering them shifts every later
        // slot and makes the casts below fail.
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		// Both start null, so the first non-null list is taken by reference rather than copied,
		// and the addAll branches below do not run in this method.
		LinkedList comments = null;
		LinkedList invalid = null;
        // A prefixed operand spans from the start of its POperand to the end of its identifier.
        // For example, a prefix at pos 3 and an identifier ending at pos 9 give the span 3..9.
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        // A bare operand has a null prefix and takes its whole span from the identifier.
        AOperandIdable rightOperand = new AOperandIdable( null, (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((TTkIdentifier)nn7.get(0)).getPos() );
        rightOperand.setLine( ((TTkIdentifier)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        // The slot holds a LinkedList or null. Null leaves the node with no comments.
        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        // The slot holds a LinkedList or null. Null leaves the node with no invalid text.
        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        // nn0 is the leading identifier token, so the node's start position is taken from it.
        AEqLDNode eqNode = new AEqLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	eqNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	eqNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        // If there is unexpected text, the end is provisionally the end of its last element. An
        // empty list is skipped, so get(size-1) cannot go out of range.
        if ( invalid != null && invalid.size() > 0 )
        {
            eqNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        // When the first symbol is a TextNode rather than a list, its start is set again. The
        // result is the same as the lines above because both read from nn0.
        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            eqNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            eqNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // Set after the invalid-text end, so a real closing symbol wins over trailing invalid
        // text. If the closing symbol is a list and there is no invalid text, the end position is
        // never set here.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            eqNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( eqNode );
        return retParms;
    }

    /**
     * Reduces an EQ production of 11 symbols whose left operand is a bare identifier (nn4) and
     * whose right operand has a POperand prefix (nn6) before its identifier (nn7). The remaining
     * slots match parseEqLeftOperand: nn8 holds comments, nn9 invalid text, nn10 the closing
     * symbol.
     */
    ArrayList parseEqRightOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // Pop order must stay last-to-first. The unused slots (nn1..nn3, nn5) must still be popped
        // to keep the stack aligned.
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        // The left operand is bare, so its whole span comes from the nn4 identifier.
        AOperandIdable leftOperand = new AOperandIdable( null, (TTkIdentifier)nn4.get(0) );
        leftOperand.setPos( ((TTkIdentifier)nn4.get(0)).getPos() );
        leftOperand.setLine( ((TTkIdentifier)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn4.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn4.get(0)).getLineEnd() );

        // The span runs from the POperand start to the identifier end.
        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn6.get(0), (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((POperand)nn6.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn6.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        AEqLDNode eqNode = new AEqLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	eqNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	eqNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            eqNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            eqNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            eqNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // A closing TextNode overrides any end taken from the invalid text.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            eqNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( eqNode );
        return retParms;
    }

    /**
     * Reduces an EQ production of 12 symbols where both operands carry a POperand prefix. Every
     * slot from nn7 on is shifted by one compared with the single-prefix variants. The right
     * operand is nn7/nn8, comments are nn9, invalid text is nn10 and the closing symbol is nn11.
     */
    ArrayList parseEqBothOperands()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        ArrayList nn11 = null;
        // An extra pop is needed here because this production has one more symbol. Using 11 pops
        // would leave a symbol on the stack and misalign every slot.
        nn11 = currentNodes();
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn7.get(0), (TTkIdentifier)nn8.get(0) );
        rightOperand.setPos( ((POperand)nn7.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn8.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn8.get(0)).getLineEnd() );

        // Comments sit in nn9 here, not nn8, because the right operand's prefix takes an extra
        // slot.
        LinkedList unclosedComments = (LinkedList)nn9.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn10.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        AEqLDNode eqNode = new AEqLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	eqNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	eqNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            eqNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            eqNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            eqNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing symbol is nn11 in this 12-symbol form.
        if ( ! (nn11.get(0) instanceof LinkedList) )
        {
            eqNode.setPosEnd( ((TextNode)nn11.get(0)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)nn11.get(0)).getLineEnd() );
        }

	    retParms.add( eqNode );
        return retParms;
    }

    /**
     * Reduces an NE production of 10 symbols where both operands are bare identifiers (nn4, nn6).
     * Comments are nn7, invalid text is nn8 and the closing symbol is nn9, one slot earlier than
     * in the 11-symbol variants.
     */
    ArrayList parseNeNoOperands()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        // Only 10 pops are made. Popping 11 would consume a symbol that belongs to an enclosing
        // production.
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        // Neither operand has a prefix, so each span equals its identifier's span.
        AOperandIdable leftOperand = new AOperandIdable( null, (TTkIdentifier)nn4.get(0) );
        leftOperand.setPos( ((TTkIdentifier)nn4.get(0)).getPos() );
        leftOperand.setLine( ((TTkIdentifier)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn4.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn4.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( null, (TTkIdentifier)nn6.get(0) );
        rightOperand.setPos( ((TTkIdentifier)nn6.get(0)).getPos() );
        rightOperand.setLine( ((TTkIdentifier)nn6.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn6.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn6.get(0)).getLineEnd() );

        // Comments are at nn7 in this layout.
        LinkedList unclosedComments = (LinkedList)nn7.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn8.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing symbol is nn9 in this 10-symbol form. It overrides an end taken from the
        // invalid text.
        if ( ! (nn9.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn9.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn9.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

    /**
     * NE counterpart of parseEqLeftOperand with the same 11-slot layout. The left operand has its
     * prefix at nn4 and identifier at nn5, and the bare right identifier is at nn7.
     */
    ArrayList parseNeLeftOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // Reverse pop order fixes the slot positions. The unused nn1..nn3 and nn6 are popped only
        // to keep the stack aligned.
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( null, (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((TTkIdentifier)nn7.get(0)).getPos() );
        rightOperand.setLine( ((TTkIdentifier)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing TextNode's end, when present, replaces the invalid-text end.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

    /**
     * NE counterpart of parseEqRightOperand. The bare left identifier is at nn4, and the prefixed
     * right operand is at nn6/nn7.
     */
    ArrayList parseNeRightOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // Same 11-symbol reverse order as the EQ variant. nn5 is popped but not read.
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( null, (TTkIdentifier)nn4.get(0) );
        leftOperand.setPos( ((TTkIdentifier)nn4.get(0)).getPos() );
        leftOperand.setLine( ((TTkIdentifier)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn4.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn4.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn6.get(0), (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((POperand)nn6.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn6.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing TextNode's end, when present, replaces the invalid-text end.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

    /**
     * NE counterpart of parseEqBothOperands, with 12 symbols and both operands prefixed. Comments
     * are at nn9, invalid text at nn10 and the closing symbol at nn11.
     */
    ArrayList parseNeBothOperands()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        ArrayList nn11 = null;
        // Twelve pops match the 12-symbol production. Changing the count misaligns every slot
        // below.
        nn11 = currentNodes();
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn7.get(0), (TTkIdentifier)nn8.get(0) );
        rightOperand.setPos( ((POperand)nn7.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn8.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn8.get(0)).getLineEnd() );

        // Comments are at nn9 here because both prefixes shift the tail by one slot.
        LinkedList unclosedComments = (LinkedList)nn9.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn10.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing symbol is nn11. It overrides an end taken from the invalid text.
        if ( ! (nn11.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn11.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn11.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

	/**
	 * Builds a call ladder node from the entries that currentNodes() yields, in a fixed order;
	 * returns a one-element list holding that node.
	 */
	ArrayList parseCalNode() {
		ArrayList list = new ArrayList();

		// The calls must keep this exact count and order, including the ones whose result is
		// discarded. Which result is read depends only on its place in the sequence: the first
		// result supplies the end position and the last one supplies the identifier and start
		// position.
		ArrayList stack139 = currentNodes();
		ArrayList stack138 = currentNodes();
		ArrayList stack137 = currentNodes();
		ArrayList stack136 = currentNodes();
		ArrayList stack135 = currentNodes();
		currentNodes();
		ArrayList stack134 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack133 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack133.get(0);

		// This operand has no reference identifier, so its reference carries no tokens. Its
		// positions are copied from that empty reference rather than from a token, unlike the
		// variant that has a reference identifier.
		AVariableReference avrefleft = new AVariableReference(null, null, null);
		final AVariableOperand avaloperand = new AVariableOperand(avrefleft);
		avaloperand.setPos(avrefleft.getPos());
		avaloperand.setLine(avrefleft.getLine());
		avaloperand.setPosEnd(avrefleft.getPosEnd());
		avaloperand.setLineEnd(avrefleft.getLineEnd());
		// The start of the combined operand/identifier comes from the operand and its end from the
		// identifier, so the span covers both.
		TTkIdentifier ident_left = (TTkIdentifier) stack134.get(0);
		AOperandIdable identable_left = new AOperandIdable(avaloperand, ident_left);
		identable_left.setPos(avaloperand.getPos());
		identable_left.setLine(avaloperand.getLine());
		identable_left.setPosEnd(ident_left.getPosEnd());
		identable_left.setLineEnd(ident_left.getLineEnd());

		PTypeReference ptyperef = (PTypeReference) stack135.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack136.get(0);
		ATypeRefIdable tridable_right = new ATypeRefIdable(ptyperef, ident_right);
		tridable_right.setPos(ptyperef.getPos());
		tridable_right.setLine(ptyperef.getLine());
		tridable_right.setPosEnd(ident_right.getPosEnd());
		tridable_right.setLineEnd(ident_right.getLineEnd());

		// The head starts as null, so a non-null list taken from the entry is used as the same
		// object, not copied. Any later change to that list also shows in the built node. A null
		// entry leaves the head null, and the node receives null.
		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack137.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack138.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode calnode = new ACalLDNode(ident0, identable_left, tridable_right, head36, head23);
		calnode.setPos(ident0.getPos());
		calnode.setLine(ident0.getLine());
		// End defaults to the last element of the trailing list when that list is non-empty. With
		// an empty or null list, no end is set here.
		if (head23 != null && head23.size() > 0) {
			calnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			calnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		// ident0 is this same entry, so when it is a token, the start written here matches the one
		// already set.
		if (!(stack133.get(0) instanceof LinkedList)) {
			calnode.setPos(((TextNode) stack133.get(0)).getPos());
			calnode.setLine(((TextNode) stack133.get(0)).getLine());
		}
		// When the first-fetched entry is a token, its end overrides the end taken from the
		// trailing list. When it is a list, the earlier end, or none, stays.
		if (!(stack139.get(0) instanceof LinkedList)) {
			calnode.setPosEnd(((TextNode) stack139.get(0)).getPosEnd());
			calnode.setLineEnd(((TextNode) stack139.get(0)).getLineEnd());
		}
		list.add(calnode);
		return list;
	}

	/**
	 * Same as parseCalNode, but with one more entry: an identifier that becomes the reference of
	 * the operand. The positions of both the reference and the operand are taken from that
	 * identifier.
	 */
	ArrayList parseCalNodeWithRef() {
		ArrayList list = new ArrayList();

		// There are twelve calls in total. Their order decides which result is read, so it must
		// not change.
		ArrayList stack156 = currentNodes();
		ArrayList stack155 = currentNodes();
		ArrayList stack154 = currentNodes();
		ArrayList stack153 = currentNodes();
		ArrayList stack152 = currentNodes();
		currentNodes();
		ArrayList stack151 = currentNodes();
		ArrayList stack150 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack149 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack149.get(0);

		TTkIdentifier ident_ref = (TTkIdentifier) stack150.get(0);
		AVariableReference avrefref = new AVariableReference(ident_ref, null, null);
		avrefref.setPos(ident_ref.getPos());
		avrefref.setLine(ident_ref.getLine());
		avrefref.setPosEnd(ident_ref.getPosEnd());
		avrefref.setLineEnd(ident_ref.getLineEnd());
		final AVariableOperand avaloperand = new AVariableOperand(avrefref);
		avaloperand.setPos(avrefref.getPos());
		avaloperand.setLine(avrefref.getLine());
		avaloperand.setPosEnd(avrefref.getPosEnd());
		avaloperand.setLineEnd(avrefref.getLineEnd());
		TTkIdentifier ident_left = (TTkIdentifier) stack151.get(0);
		AOperandIdable identable_left = new AOperandIdable(avaloperand, ident_left);
		identable_left.setPos(avaloperand.getPos());
		identable_left.setLine(avaloperand.getLine());
		identable_left.setPosEnd(ident_left.getPosEnd());
		identable_left.setLineEnd(ident_left.getLineEnd());

		PTypeReference ptyperef = (PTypeReference) stack152.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack153.get(0);
		ATypeRefIdable tridable_right = new ATypeRefIdable(ptyperef, ident_right);
		tridable_right.setPos(ptyperef.getPos());
		tridable_right.setLine(ptyperef.getLine());
		tridable_right.setPosEnd(ident_right.getPosEnd());
		tridable_right.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack154.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack155.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode calnodewithref = new ACalLDNode(ident0, identable_left, tridable_right, head36, head23);
		calnodewithref.setPos(ident0.getPos());
		calnodewithref.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			calnodewithref.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			calnodewithref.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack149.get(0) instanceof LinkedList)) {
			calnodewithref.setPos(((TextNode) stack149.get(0)).getPos());
			calnodewithref.setLine(((TextNode) stack149.get(0)).getLine());
		}
		if (!(stack156.get(0) instanceof LinkedList)) {
			calnodewithref.setPosEnd(((TextNode) stack156.get(0)).getPosEnd());
			calnodewithref.setLineEnd(((TextNode) stack156.get(0)).getLineEnd());
		}
		list.add(calnodewithref);
		return list;
	}

	/**
	 * Builds a function ladder node. The function reference spans the left identifier only, and
	 * the combined part ends at the right identifier.
	 */
	ArrayList parseFuncNode() {
		ArrayList list = new ArrayList();

		// There are nine calls in fixed order. The first result gives the end position and the
		// last one gives the identifier and start.
		ArrayList stack171 = currentNodes();
		ArrayList stack170 = currentNodes();
		ArrayList stack169 = currentNodes();
		ArrayList stack168 = currentNodes();
		ArrayList stack167 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack166 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack166.get(0);

		TTkIdentifier ident_left = (TTkIdentifier) stack167.get(0);
		// All four position fields are copied from the single identifier, so the reference has the
		// same span as that token.
		AFunctionRef afuncref = new AFunctionRef(ident_left);
		afuncref.setPos(ident_left.getPos());
		afuncref.setLine(ident_left.getLine());
		afuncref.setPosEnd(ident_left.getPosEnd());
		afuncref.setLineEnd(ident_left.getLineEnd());

		TTkIdentifier ident_right = (TTkIdentifier) stack168.get(0);
		AFuncRefIdable funcidable_right = new AFuncRefIdable(afuncref, ident_right);
		funcidable_right.setPos(afuncref.getPos());
		funcidable_right.setLine(afuncref.getLine());
		funcidable_right.setPosEnd(ident_right.getPosEnd());
		funcidable_right.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack169.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack170.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode funcnode = new AFuncLDNode(ident0, funcidable_right, head36, head23);
		funcnode.setPos(ident0.getPos());
		funcnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			funcnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			funcnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack166.get(0) instanceof LinkedList)) {
			funcnode.setPos(((TextNode) stack166.get(0)).getPos());
			funcnode.setLine(((TextNode) stack166.get(0)).getLine());
		}
		if (!(stack171.get(0) instanceof LinkedList)) {
			funcnode.setPosEnd(((TextNode) stack171.get(0)).getPosEnd());
			funcnode.setLineEnd(((TextNode) stack171.get(0)).getLineEnd());
		}
		list.add(funcnode);
		return list;
	}

	/**
	 * Builds a node with only a leading list. The trailing list is always null here, so the end
	 * comes only from the first-fetched entry when that entry is a token.
	 */
	ArrayList parseGrNode() {
		ArrayList list = new ArrayList();

		// There are five calls. The two discarded results still advance the sequence, so removing
		// them would shift which result each variable holds.
		ArrayList stack161 = currentNodes();
		ArrayList stack160 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack159 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack159.get(0);

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack160.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		// This is always null in this method, so the end-from-list branch below never runs.
		LinkedList head23 = null;

		PLDNode grnode = new AGrLDNode(ident0, head36, head23);
		grnode.setPos(ident0.getPos());
		grnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			grnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			grnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack159.get(0) instanceof LinkedList)) {
			grnode.setPos(((TextNode) stack159.get(0)).getPos());
			grnode.setLine(((TextNode) stack159.get(0)).getLine());
		}
		if (!(stack161.get(0) instanceof LinkedList)) {
			grnode.setPosEnd(((TextNode) stack161.get(0)).getPosEnd());
			grnode.setLineEnd(((TextNode) stack161.get(0)).getLineEnd());
		}
		list.add(grnode);
		return list;
	}

	/**
	 * Builds a prime output node whose operand part has no operand, only the right identifier. Its
	 * span therefore comes entirely from that identifier.
	 */
	ArrayList parsePrimeOutputNode() {
		ArrayList list = new ArrayList();

		// There are seven calls in fixed order, and the first result gives the end position.
		ArrayList stack67 = currentNodes();
		ArrayList stack66 = currentNodes();
		ArrayList stack65 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack64 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack64.get(0);

		TTkIdentifier ident_right = (TTkIdentifier) stack65.get(0);
		AOperandIdable identable_right__primeout = new AOperandIdable(null, ident_right);
		identable_right__primeout.setPos(ident_right.getPos());
		identable_right__primeout.setLine(ident_right.getLine());
		identable_right__primeout.setPosEnd(ident_right.getPosEnd());
		identable_right__primeout.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack66.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		// This is always null here, so the end position is set only when the first-fetched entry
		// is a token.
		LinkedList head23 = null;

		PLDNode primeoutputnode = new APrimeOutputLDNode(ident0, identable_right__primeout, head36, head23);
		primeoutputnode.setPos(ident0.getPos());
		primeoutputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeoutputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack64.get(0) instanceof LinkedList)) {
			primeoutputnode.setPos(((TextNode) stack64.get(0)).getPos());
			primeoutputnode.setLine(((TextNode) stack64.get(0)).getLine());
		}
		if (!(stack67.get(0) instanceof LinkedList)) {
			primeoutputnode.setPosEnd(((TextNode) stack67.get(0)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) stack67.get(0)).getLineEnd());
		}
		list.add(primeoutputnode);
		return list;
	}

	/**
	 * Like parsePrimeOutputNode, but an operand precedes the identifier. The combined span runs
	 * from the operand start to the identifier end.
	 */
	ArrayList parsePrimeOutputWithOperand() {
		ArrayList list = new ArrayList();

		// There are eight calls. The operand result is the fourth from the start, and the
		// identifier result is the third.
		ArrayList stack81 = currentNodes();
		ArrayList stack80 = currentNodes();
		ArrayList stack79 = currentNodes();
		ArrayList stack78 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack77 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack77.get(0);

		POperand poperand_right__prime = (POperand) stack78.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack79.get(0);
		AOperandIdable identable_right__prime = new AOperandIdable(poperand_right__prime, ident_right);
		identable_right__prime.setPos(poperand_right__prime.getPos());
		identable_right__prime.setLine(poperand_right__prime.getLine());
		identable_right__prime.setPosEnd(ident_right.getPosEnd());
		identable_right__prime.setLineEnd(ident_right.getLineEnd());

		LinkedList head36 = null;

		LinkedList partbefore36 = (LinkedList) stack80.get(0);
		if (partbefore36 != null) {
			if (head36 == null) {
				head36 = partbefore36;
			} else {
				head36.addAll(partbefore36);
			}
		}

		LinkedList head23 = null;

		PLDNode primeoutputnode = new APrimeOutputLDNode(ident0, identable_right__prime, head36, head23);
		primeoutputnode.setPos(ident0.getPos());
		primeoutputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeoutputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack77.get(0) instanceof LinkedList)) {
			primeoutputnode.setPos(((TextNode) stack77.get(0)).getPos());
			primeoutputnode.setLine(((TextNode) stack77.get(0)).getLine());
		}
		if (!(stack81.get(0) instanceof LinkedList)) {
			primeoutputnode.setPosEnd(((TextNode) stack81.get(0)).getPosEnd());
			primeoutputnode.setLineEnd(((TextNode) stack81.get(0)).getLineEnd());
		}
		list.add(primeoutputnode);
		return list;
	}

	/**
	 * Builds a node with only a trailing list. The leading list is always null, and the end
	 * defaults to the last element of the trailing list.
	 */
	ArrayList parsePrNode() {
		ArrayList list = new ArrayList();

		// There are five calls in fixed order. The middle two results are discarded but still have
		// to be fetched.
		ArrayList stack47 = currentNodes();
		ArrayList stack46 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack45 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack45.get(0);

		List head36 = null;

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack46.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode prnode = new APrLDNode(ident0, head36, head23);
		prnode.setPos(ident0.getPos());
		prnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			prnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			prnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack45.get(0) instanceof LinkedList)) {
			prnode.setPos(((TextNode) stack45.get(0)).getPos());
			prnode.setLine(((TextNode) stack45.get(0)).getLine());
		}
		if (!(stack47.get(0) instanceof LinkedList)) {
			prnode.setPosEnd(((TextNode) stack47.get(0)).getPosEnd());
			prnode.setLineEnd(((TextNode) stack47.get(0)).getLineEnd());
		}
		list.add(prnode);
		return list;
	}

	/**
	 * Builds a prime input node with no operand. Unlike the output form, this node carries a
	 * trailing list and no leading one.
	 */
	ArrayList parsePrimeInputNode() {
		ArrayList list = new ArrayList();

		// There are seven calls. The second result is the trailing list, and the third is the
		// right identifier.
		ArrayList stack29 = currentNodes();
		ArrayList stack28 = currentNodes();
		ArrayList stack27 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack26 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack26.get(0);

		TTkIdentifier ident_right = (TTkIdentifier) stack27.get(0);
		// A null operand is passed, so all positions come from the identifier alone.
		AOperandIdable identable_right__primein = new AOperandIdable(null, ident_right);
		identable_right__primein.setPos(ident_right.getPos());
		identable_right__primein.setLine(ident_right.getLine());
		identable_right__primein.setPosEnd(ident_right.getPosEnd());
		identable_right__primein.setLineEnd(ident_right.getLineEnd());

		List head36 = null;

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack28.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode primeinputnode = new APrimeInputLDNode(ident0, identable_right__primein, head36, head23);
		primeinputnode.setPos(ident0.getPos());
		primeinputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeinputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack26.get(0) instanceof LinkedList)) {
			primeinputnode.setPos(((TextNode) stack26.get(0)).getPos());
			primeinputnode.setLine(((TextNode) stack26.get(0)).getLine());
		}
		if (!(stack29.get(0) instanceof LinkedList)) {
			primeinputnode.setPosEnd(((TextNode) stack29.get(0)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) stack29.get(0)).getLineEnd());
		}
		list.add(primeinputnode);
		return list;
	}


	/**
	 * Like parsePrimeInputNode, but with an operand before the identifier. The combined span
	 * starts at the operand and ends at the identifier.
	 */
	ArrayList parsePrimeInputWithOperand() {
		ArrayList list = new ArrayList();

		// There are eight calls in fixed order. The first result gives the end position and the
		// last gives the start.
		ArrayList stack64 = currentNodes();
		ArrayList stack63 = currentNodes();
		ArrayList stack62 = currentNodes();
		ArrayList stack61 = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList stack60 = currentNodes();

		TTkIdentifier ident0 = (TTkIdentifier) stack60.get(0);

		POperand poperand_right__prime = (POperand) stack61.get(0);
		TTkIdentifier ident_right = (TTkIdentifier) stack62.get(0);
		AOperandIdable identable_right__prime = new AOperandIdable(poperand_right__prime, ident_right);
		identable_right__prime.setPos(poperand_right__prime.getPos());
		identable_right__prime.setLine(poperand_right__prime.getLine());
		identable_right__prime.setPosEnd(ident_right.getPosEnd());
		identable_right__prime.setLineEnd(ident_right.getLineEnd());

		List head36 = null;

		LinkedList head23 = null;

		LinkedList partbefore23 = (LinkedList) stack63.get(0);
		if (partbefore23 != null) {
			if (head23 == null) {
				head23 = partbefore23;
			} else {
				head23.addAll(partbefore23);
			}
		}

		PLDNode primeinputnode = new APrimeInputLDNode(ident0, identable_right__prime, head36, head23);
		primeinputnode.setPos(ident0.getPos());
		primeinputnode.setLine(ident0.getLine());
		if (head23 != null && head23.size() > 0) {
			primeinputnode.setPosEnd(((TextNode) head23.get(head23.size() - 1)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) head23.get(head23.size() - 1)).getLineEnd());
		}
		if (!(stack60.get(0) instanceof LinkedList)) {
			primeinputnode.setPos(((TextNode) stack60.get(0)).getPos());
			primeinputnode.setLine(((TextNode) stack60.get(0)).getLine());
		}
		if (!(stack64.get(0) instanceof LinkedList)) {
			primeinputnode.setPosEnd(((TextNode) stack64.get(0)).getPosEnd());
			primeinputnode.setLineEnd(((TextNode) stack64.get(0)).getLineEnd());
		}
		list.add(primeinputnode);
		return list;
	}
    /**
     * Expects element 0 of the current nodes to be a PBoolLiteral. Any other type fails the cast
     * with ClassCastException before a node is built.
     */
    ArrayList toBooleanOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes = currentNodes();
    
    final PBoolLiteral node = (PBoolLiteral)current_nodes.get(0);
    final ABooleanConstant abooleanconstant = new ABooleanConstant(node);
    
    // Each wrapper takes the token's start and end position. Error locations then point at the
    // same source span at every level of the tree.
    abooleanconstant.setPos(node.getPos());
    abooleanconstant.setLine(node.getLine());
    abooleanconstant.setPosEnd(node.getPosEnd());
    abooleanconstant.setLineEnd(node.getLineEnd());
    
    final POperand operand = new AConstantOperand(abooleanconstant);
    
    operand.setPos(abooleanconstant.getPos());
    operand.setLine(abooleanconstant.getLine());
    operand.setPosEnd(abooleanconstant.getPosEnd());
    operand.setLineEnd(abooleanconstant.getLineEnd());
    
    // When element 0 is a LinkedList and not a single node, it cannot be cast to TextNode. In that
    // case the operand keeps the span it already copied from the inner constant.
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes.get(0)).getLine());
    }
    // The end position is checked apart from the start. In the two-list methods, start and end
    // come from different node lists.
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * Expects a TTkSingleByteCharacter as element 0. Only that one token becomes the string
     * constant, and any further elements of the list are ignored.
     */
    ArrayList toStringOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes = currentNodes();
    
    final TTkSingleByteCharacter ttksinglebytecharacter = (TTkSingleByteCharacter)current_nodes.get(0);
    final AStringConstant astringconstant = new AStringConstant(ttksinglebytecharacter);
    
    astringconstant.setPos(ttksinglebytecharacter.getPos());
    astringconstant.setLine(ttksinglebytecharacter.getLine());
    astringconstant.setPosEnd(ttksinglebytecharacter.getPosEnd());
    astringconstant.setLineEnd(ttksinglebytecharacter.getLineEnd());
    
    final POperand operand = new AConstantOperand(astringconstant);
    
    operand.setPos(astringconstant.getPos());
    operand.setLine(astringconstant.getLine());
    operand.setPosEnd(astringconstant.getPosEnd());
    operand.setLineEnd(astringconstant.getLineEnd());
    
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes.get(0)).getLine());
    }
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * Takes two node lists. The value must be a TTkInteger. The sign list is used only for its
     * position and is never cast to a token type, so its node may be any TextNode.
     */
    ArrayList toIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    // the value is popped first; the second node only supplies the start position
    final ArrayList current_nodes_value = currentNodes();
    // This second call must stay after the value call. Swapping them would cast the sign node to
    // TTkInteger and fail.
    final ArrayList current_nodes_sign = currentNodes();
    
    final TTkInteger ttkinteger = (TTkInteger)current_nodes_value.get(0);
    // ASignedNumericLiteral has four slots: qualified integer, minus, a third slot, and plain
    // integer. Here only the plain integer slot is filled.
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(null, null, null, ttkinteger);
    
    asignednumericliteral.setPos(ttkinteger.getPos());
    asignednumericliteral.setLine(ttkinteger.getLine());
    asignednumericliteral.setPosEnd(ttkinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    // The operand starts at the sign node but ends at the value token. For example, a sign at pos
    // 5, line 2 and a value ending at posEnd 8, line 2 give an operand spanning 5..8 on line 2.
    // The inner literal still covers only the digits.
    if(!(current_nodes_sign.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_sign.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_sign.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * Same layout as toIntegerOperand, but element 0 of the sign list must be a TTkMinus. It is
     * placed in the second constructor slot, so the literal carries the negation.
     */
    ArrayList toNegativeIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    // Order matters here too: value first, then sign. Reversing the calls would cast the integer
    // token to TTkMinus.
    final ArrayList current_nodes_sign = currentNodes();
    
    final TTkMinus ttkminus = (TTkMinus)current_nodes_sign.get(0);
    final TTkInteger ttkinteger = (TTkInteger)current_nodes_value.get(0);
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(null, ttkminus, null, ttkinteger);
    
    // The literal and constant span only the digits. Only the outer operand is widened to include
    // the minus sign.
    asignednumericliteral.setPos(ttkinteger.getPos());
    asignednumericliteral.setLine(ttkinteger.getLine());
    asignednumericliteral.setPosEnd(ttkinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    // With a TextNode sign, the operand's start moves back to the minus token. A LinkedList leaves
    // the start at the digits.
    if(!(current_nodes_sign.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_sign.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_sign.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * A single TTkInteger with no sign node. The operand's start and end both come from this one
     * token.
     */
    ArrayList toPlainIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkInteger ttkinteger = (TTkInteger)current_nodes_value.get(0);
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(null, null, null, ttkinteger);
    
    asignednumericliteral.setPos(ttkinteger.getPos());
    asignednumericliteral.setLine(ttkinteger.getLine());
    asignednumericliteral.setPosEnd(ttkinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * A TTkQualifiedSignedInteger goes into the first slot of ASignedNumericLiteral, and the other
     * three slots stay null. This is the opposite arrangement to the plain integer methods, which
     * use only the last slot.
     */
    ArrayList toQualifiedIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedSignedInteger ttkqualifiedsignedinteger = (TTkQualifiedSignedInteger)current_nodes_value.get(0);
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(ttkqualifiedsignedinteger, null, null, null);
    
    asignednumericliteral.setPos(ttkqualifiedsignedinteger.getPos());
    asignednumericliteral.setLine(ttkqualifiedsignedinteger.getLine());
    asignednumericliteral.setPosEnd(ttkqualifiedsignedinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkqualifiedsignedinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The binary literal has three slots. The plain TTkBinaryInteger goes in the last one, and the
     * first two stay null.
     */
    ArrayList toBinaryOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkBinaryInteger ttkbinaryinteger = (TTkBinaryInteger)current_nodes_value.get(0);
    final ABinaryNumericLiteral abinarynumericliteral = new ABinaryNumericLiteral(null, null, ttkbinaryinteger);
    
    abinarynumericliteral.setPos(ttkbinaryinteger.getPos());
    abinarynumericliteral.setLine(ttkbinaryinteger.getLine());
    abinarynumericliteral.setPosEnd(ttkbinaryinteger.getPosEnd());
    abinarynumericliteral.setLineEnd(ttkbinaryinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(abinarynumericliteral);
    
    anumericconstant.setPos(abinarynumericliteral.getPos());
    anumericconstant.setLine(abinarynumericliteral.getLine());
    anumericconstant.setPosEnd(abinarynumericliteral.getPosEnd());
    anumericconstant.setLineEnd(abinarynumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The qualified binary token goes in the first slot of ABinaryNumericLiteral. Moving it to
     * another slot would put it in the child position used for plain binary tokens.
     */
    ArrayList toQualifiedBinaryOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedBinaryInteger ttkqualifiedbinaryinteger = (TTkQualifiedBinaryInteger)current_nodes_value.get(0);
    final ABinaryNumericLiteral abinarynumericliteral = new ABinaryNumericLiteral(ttkqualifiedbinaryinteger, null, null);
    
    abinarynumericliteral.setPos(ttkqualifiedbinaryinteger.getPos());
    abinarynumericliteral.setLine(ttkqualifiedbinaryinteger.getLine());
    abinarynumericliteral.setPosEnd(ttkqualifiedbinaryinteger.getPosEnd());
    abinarynumericliteral.setLineEnd(ttkqualifiedbinaryinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(abinarynumericliteral);
    
    anumericconstant.setPos(abinarynumericliteral.getPos());
    anumericconstant.setLine(abinarynumericliteral.getLine());
    anumericconstant.setPosEnd(abinarynumericliteral.getPosEnd());
    anumericconstant.setLineEnd(abinarynumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The plain TTkOctalInteger takes the last of the three AOctalNumericLiteral slots.
     */
    ArrayList toOctalOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkOctalInteger ttkoctalinteger = (TTkOctalInteger)current_nodes_value.get(0);
    final AOctalNumericLiteral aoctalnumericliteral = new AOctalNumericLiteral(null, null, ttkoctalinteger);
    
    aoctalnumericliteral.setPos(ttkoctalinteger.getPos());
    aoctalnumericliteral.setLine(ttkoctalinteger.getLine());
    aoctalnumericliteral.setPosEnd(ttkoctalinteger.getPosEnd());
    aoctalnumericliteral.setLineEnd(ttkoctalinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(aoctalnumericliteral);
    
    anumericconstant.setPos(aoctalnumericliteral.getPos());
    anumericconstant.setLine(aoctalnumericliteral.getLine());
    anumericconstant.setPosEnd(aoctalnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(aoctalnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The qualified octal token takes the first AOctalNumericLiteral slot, matching the qualified
     * binary and hex forms.
     */
    ArrayList toQualifiedOctalOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedOctalInteger ttkqualifiedoctalinteger = (TTkQualifiedOctalInteger)current_nodes_value.get(0);
    final AOctalNumericLiteral aoctalnumericliteral = new AOctalNumericLiteral(ttkqualifiedoctalinteger, null, null);
    
    aoctalnumericliteral.setPos(ttkqualifiedoctalinteger.getPos());
    aoctalnumericliteral.setLine(ttkqualifiedoctalinteger.getLine());
    aoctalnumericliteral.setPosEnd(ttkqualifiedoctalinteger.getPosEnd());
    aoctalnumericliteral.setLineEnd(ttkqualifiedoctalinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(aoctalnumericliteral);
    
    anumericconstant.setPos(aoctalnumericliteral.getPos());
    anumericconstant.setLine(aoctalnumericliteral.getLine());
    anumericconstant.setPosEnd(aoctalnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(aoctalnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The plain TTkHexInteger takes the last of the three AHexNumericLiteral slots, and the other
     * two are null.
     */
    ArrayList toHexOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkHexInteger ttkhexinteger = (TTkHexInteger)current_nodes_value.get(0);
    final AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(null, null, ttkhexinteger);
    
    ahexnumericliteral.setPos(ttkhexinteger.getPos());
    ahexnumericliteral.setLine(ttkhexinteger.getLine());
    ahexnumericliteral.setPosEnd(ttkhexinteger.getPosEnd());
    ahexnumericliteral.setLineEnd(ttkhexinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
    
    anumericconstant.setPos(ahexnumericliteral.getPos());
    anumericconstant.setLine(ahexnumericliteral.getLine());
    anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The qualified hex token takes the first AHexNumericLiteral slot. Like every method here,
     * only element 0 of the current nodes is read.
     */
    ArrayList toQualifiedHexOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedHexInteger ttkqualifiedhexinteger = (TTkQualifiedHexInteger)current_nodes_value.get(0);
    final AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(ttkqualifiedhexinteger, null, null);
    
    ahexnumericliteral.setPos(ttkqualifiedhexinteger.getPos());
    ahexnumericliteral.setLine(ttkqualifiedhexinteger.getLine());
    ahexnumericliteral.setPosEnd(ttkqualifiedhexinteger.getPosEnd());
    ahexnumericliteral.setLineEnd(ttkqualifiedhexinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
    
    anumericconstant.setPos(ahexnumericliteral.getPos());
    anumericconstant.setLine(ahexnumericliteral.getLine());
    anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }

	/**
	 * Builds a constant operand from a qualified real literal token. The token is wrapped as
	 * pp-token, real literal, numeric constant and operand, and each layer copies the position of
	 * the layer inside it, so all four report the token's span.
	 */
	ArrayList makeQualRealOperand() {
		
	      ArrayList result = new ArrayList();
	
	      // qualified real literal token
	      ArrayList s = currentNodes();
	
	      // The first element must be a TTkRealQualifiedLiteral; any other node type throws
	      // ClassCastException here.
	      AQualRealPpToken t = new AQualRealPpToken((TTkRealQualifiedLiteral) s.get(0));
	      t.setPos(((TTkRealQualifiedLiteral) s.get(0)).getPos());
	      t.setLine(((TTkRealQualifiedLiteral) s.get(0)).getLine());
	      t.setPosEnd(((TTkRealQualifiedLiteral) s.get(0)).getPosEnd());
	      t.setLineEnd(((TTkRealQualifiedLiteral) s.get(0)).getLineEnd());
	
	      // Only the token slot is filled; a qualified literal carries no sign or other parts
	      // here.
	      ARealNumericLiteral r = new ARealNumericLiteral(t, null, null, null, null, null);
	
	      r.setPos(t.getPos());
	      r.setLine(t.getLine());
	      r.setPosEnd(t.getPosEnd());
	      r.setLineEnd(t.getLineEnd());
	
	      ANumericConstant n = new ANumericConstant(r);
	
	      n.setPos(r.getPos());
	      n.setLine(r.getLine());
	      n.setPosEnd(r.getPosEnd());
	      n.setLineEnd(r.getLineEnd());
	
	      POperand tt = new AConstantOperand(n);
	
	      ((AConstantOperand) tt).setPos(n.getPos());
	      ((AConstantOperand) tt).setLine(n.getLine());
	      ((AConstantOperand) tt).setPosEnd(n.getPosEnd());
	      ((AConstantOperand) tt).setLineEnd(n.getLineEnd());

	      // take the position from the source node unless it is a LinkedList
	      if (!(s.get(0) instanceof LinkedList)) tt.setPos(((TextNode) s.get(0)).getPos());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLine(((TextNode) s.get(0)).getLine());

	      if (!(s.get(0) instanceof LinkedList)) tt.setPosEnd(((TextNode) s.get(0)).getPosEnd());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLineEnd(((TextNode) s.get(0)).getLineEnd());

	      // Every make method returns a list with exactly one new node.
	      result.add(tt);

	      return result;
	}

	/**
	 * Builds a constant operand from an unqualified real literal token, wrapped the same way as in
	 * makeQualRealOperand.
	 */
	ArrayList makeRealOperand() {
		
	      ArrayList result = new ArrayList();
	
	      // unqualified real literal token
	      ArrayList s = currentNodes();
	
	      // The first element must be a TTkRealLiteral, otherwise this cast throws.
	      ANoqualRealPpToken t = new ANoqualRealPpToken((TTkRealLiteral) s.get(0));

	      t.setPos(((TTkRealLiteral) s.get(0)).getPos());
	      t.setLine(((TTkRealLiteral) s.get(0)).getLine());
	      t.setPosEnd(((TTkRealLiteral) s.get(0)).getPosEnd());
	      t.setLineEnd(((TTkRealLiteral) s.get(0)).getLineEnd());

	      ARealNumericLiteral r = new ARealNumericLiteral(t, null, null, null, null, null);
	
	      r.setPos(t.getPos());
	      r.setLine(t.getLine());
	      r.setPosEnd(t.getPosEnd());
	      r.setLineEnd(t.getLineEnd());
	
	      ANumericConstant n = new ANumericConstant(r);
	      n.setPos(r.getPos());
	      n.setLine(r.getLine());
	      n.setPosEnd(r.getPosEnd());
	      n.setLineEnd(r.getLineEnd());

	      POperand tt = new AConstantOperand(n);
	
	      ((AConstantOperand) tt).setPos(n.getPos());
	      ((AConstantOperand) tt).setLine(n.getLine());
	      ((AConstantOperand) tt).setPosEnd(n.getPosEnd());
	      ((AConstantOperand) tt).setLineEnd(n.getLineEnd());

	      // take the position from the source node unless it is a LinkedList
	      if (!(s.get(0) instanceof LinkedList)) tt.setPos(((TextNode) s.get(0)).getPos());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLine(((TextNode) s.get(0)).getLine());

	      if (!(s.get(0) instanceof LinkedList)) tt.setPosEnd(((TextNode) s.get(0)).getPosEnd());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLineEnd(((TextNode) s.get(0)).getLineEnd());

	      result.add(tt);

	      return result;
	}

	/**
	 * Builds an unqualified real operand whose start position and line come from a second node,
	 * while the end position and line come from the literal itself.
	 */
	ArrayList makeRealOperandWithSpan() {

	      // s:  the real literal, also used for the end position
	      // s1: the node used for the start position and line

	      ArrayList result = new ArrayList();

	      ArrayList s = currentNodes();       // literal / end
	      // Called after the literal's call, so this node must be the one the start of the span is
	      // taken from; swapping the two calls swaps the roles of literal and start node.
	      ArrayList s1 = currentNodes();      // start

	      ANoqualRealPpToken t = new ANoqualRealPpToken((TTkRealLiteral) s.get(0));

	      t.setPos(((TTkRealLiteral) s.get(0)).getPos());
	      t.setLine(((TTkRealLiteral) s.get(0)).getLine());
	      t.setPosEnd(((TTkRealLiteral) s.get(0)).getPosEnd());
	      t.setLineEnd(((TTkRealLiteral) s.get(0)).getLineEnd());

	      ARealNumericLiteral r = new ARealNumericLiteral(t, null, null, null, null, null);
	
	      r.setPos(t.getPos());
	      r.setLine(t.getLine());
	      r.setPosEnd(t.getPosEnd());
	      r.setLineEnd(t.getLineEnd());
	
	      ANumericConstant n = new ANumericConstant(r);
	      n.setPos(r.getPos());
	      n.setLine(r.getLine());
	      n.setPosEnd(r.getPosEnd());
	      n.setLineEnd(r.getLineEnd());
	
	      POperand tt = new AConstantOperand(n);
	
	      ((AConstantOperand) tt).setPos(n.getPos());
	      ((AConstantOperand) tt).setLine(n.getLine());
	      ((AConstantOperand) tt).setPosEnd(n.getPosEnd());
	      ((AConstantOperand) tt).setLineEnd(n.getLineEnd());

	      // take the position from the source nodes unless they are LinkedLists
	      if (!(s1.get(0) instanceof LinkedList)) tt.setPos(((TextNode) s1.get(0)).getPos());

	      if (!(s1.get(0) instanceof LinkedList)) tt.setLine(((TextNode) s1.get(0)).getLine());

	      if (!(s.get(0) instanceof LinkedList)) tt.setPosEnd(((TextNode) s.get(0)).getPosEnd());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLineEnd(((TextNode) s.get(0)).getLineEnd());

	      result.add(tt);

	      return result;
	}

	/**
	 * Builds a real operand with a leading minus sign.
	 */
	ArrayList makeNegativeRealOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();
          // The first call must yield the real literal and the second the minus token, as the
          // casts below require; reversing the calls fails with a ClassCastException.
          ArrayList m = currentNodes();

          TTkRealLiteral r1 = (TTkRealLiteral) s.get(0);
          ANoqualRealPpToken r = new ANoqualRealPpToken(r1);

          r.setPos(r1.getPos());
          r.setLine(r1.getLine());
          r.setPosEnd(r1.getPosEnd());
          r.setLineEnd(r1.getLineEnd());

          TTkMinus m1 = (TTkMinus) m.get(0);
          // The minus token goes into the third constructor slot; the unsigned variants pass null
          // there.
          ARealNumericLiteral rl = new ARealNumericLiteral(r, null, m1, null, null, null);

          // These positions cover the literal only, not the minus sign; the widening to the sign
          // happens at the end of the method.
          rl.setPos(r.getPos());
          rl.setLine(r.getLine());
          rl.setPosEnd(r.getPosEnd());
          rl.setLineEnd(r.getLineEnd());

          ANumericConstant l = new ANumericConstant(rl);

          l.setPos(rl.getPos());
          l.setLine(rl.getLine());
          l.setPosEnd(rl.getPosEnd());
          l.setLineEnd(rl.getLineEnd());

          POperand o = new AConstantOperand(l);

          ((AConstantOperand) o).setPos(l.getPos());
          ((AConstantOperand) o).setLine(l.getLine());
          ((AConstantOperand) o).setPosEnd(l.getPosEnd());
          ((AConstantOperand) o).setLineEnd(l.getLineEnd());

          // start at the minus sign, end at the literal, unless these are LinkedLists
          if (!(m.get(0) instanceof LinkedList)) o.setPos(((TextNode) m.get(0)).getPos());

          if (!(m.get(0) instanceof LinkedList)) o.setLine(((TextNode) m.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;
    }

    /**
     * Builds a constant operand from a fixed-point qualified literal without a sign.
     */
    ArrayList makeFixedOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          TTkFixedQualifiedLiteral r1 = (TTkFixedQualifiedLiteral) s.get(0);
          // Only the token slot is set; the sign slot stays null.
          AFixedNumericLiteral r = new AFixedNumericLiteral(r1, null, null, null, null);

          r.setPos(r1.getPos());
          r.setLine(r1.getLine());
          r.setPosEnd(r1.getPosEnd());
          r.setLineEnd(r1.getLineEnd());

          ANumericConstant l = new ANumericConstant(r);
          l.setPos(r.getPos());
          l.setLine(r.getLine());
          l.setPosEnd(r.getPosEnd());
          l.setLineEnd(r.getLineEnd());

          POperand o = new AConstantOperand(l);
          ((AConstantOperand) o).setPos(l.getPos());
          ((AConstantOperand) o).setLine(l.getLine());
          ((AConstantOperand) o).setPosEnd(l.getPosEnd());
          ((AConstantOperand) o).setLineEnd(l.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds a fixed-point operand with a leading minus sign. Call order matches
     * makeNegativeRealOperand: literal first, then minus.
     */
    ArrayList makeNegativeFixedOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();
          ArrayList m = currentNodes();

          TTkFixedQualifiedLiteral r1 = (TTkFixedQualifiedLiteral) s.get(0);
          TTkMinus m1 = (TTkMinus) m.get(0);

          // The minus token goes into the third constructor slot, as in the unsigned variant where
          // it is null.
          AFixedNumericLiteral r = new AFixedNumericLiteral(r1, null, m1, null, null);

          r.setPos(r1.getPos());
          r.setLine(r1.getLine());
          r.setPosEnd(r1.getPosEnd());
          r.setLineEnd(r1.getLineEnd());

          ANumericConstant l = new ANumericConstant(r);

          l.setPos(r.getPos());
          l.setLine(r.getLine());
          l.setPosEnd(r.getPosEnd());
          l.setLineEnd(r.getLineEnd());

          POperand o = new AConstantOperand(l);

          ((AConstantOperand) o).setPos(l.getPos());
          ((AConstantOperand) o).setLine(l.getLine());
          ((AConstantOperand) o).setPosEnd(l.getPosEnd());
          ((AConstantOperand) o).setLineEnd(l.getLineEnd());

          // start at the minus sign, end at the literal, unless these are LinkedLists
          if (!(m.get(0) instanceof LinkedList)) o.setPos(((TextNode) m.get(0)).getPos());

          if (!(m.get(0) instanceof LinkedList)) o.setLine(((TextNode) m.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds a constant operand from a time literal. The literal node is used as is and only
     * wrapped in a time constant.
     */
    ArrayList makeTimeOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();


          PTimeLiteral tl = (PTimeLiteral) s.get(0);

          ATimeConstant tc = new ATimeConstant(tl);

          tc.setPos(tl.getPos());
          tc.setLine(tl.getLine());
          tc.setPosEnd(tl.getPosEnd());
          tc.setLineEnd(tl.getLineEnd());


          POperand o = new AConstantOperand(tc);

          ((AConstantOperand) o).setPos(tc.getPos());
          ((AConstantOperand) o).setLine(tc.getLine());
          ((AConstantOperand) o).setPosEnd(tc.getPosEnd());
          ((AConstantOperand) o).setLineEnd(tc.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds an enumerated value operand from an identifier, a separator and a type reference. The
     * three calls must stay in this order even though the separator's result is discarded;
     * dropping that call would make the type reference read the separator's node.
     */
    ArrayList makeEnumOperand() {
          ArrayList result = new ArrayList();
          ArrayList s1 = currentNodes();

          // separator, not used
          currentNodes();

          // Type-Ref
          ArrayList t = currentNodes();

          // extract enum value and type reference
          PTypeReference tt = (PTypeReference) t.get(0);
          // The identifier is the value; the type reference names the enumeration it belongs to.
          TTkIdentifier i = (TTkIdentifier) s1.get(0);

          AEnumeratedValueRef e = new AEnumeratedValueRef(tt, i);

          // The span starts at the type reference and ends at the identifier, so it covers the
          // whole qualified value.
          e.setPos(tt.getPos());
          e.setLine(tt.getLine());
          e.setPosEnd(i.getPosEnd());
          e.setLineEnd(i.getLineEnd());

          POperand o = new AEnumOperand(e);
          ((AEnumOperand) o).setPos(e.getPos());
          ((AEnumOperand) o).setLine(e.getLine());
          ((AEnumOperand) o).setPosEnd(e.getPosEnd());
          ((AEnumOperand) o).setLineEnd(e.getLineEnd());

          // start at the type reference, end at the identifier, unless these are LinkedLists
          if (!(t.get(0) instanceof LinkedList)) o.setPos(((TextNode) t.get(0)).getPos());

          if (!(t.get(0) instanceof LinkedList)) o.setLine(((TextNode) t.get(0)).getLine());

          if (!(s1.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s1.get(0)).getPosEnd());

          if (!(s1.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s1.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds a variable operand from a bare identifier; the reference has no further parts, so the
     * remaining slots are null.
     */
    ArrayList makeIdentifierOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          TTkIdentifier i = (TTkIdentifier) s.get(0);

          AVariableReference v = new AVariableReference(i, null, null);

          v.setPos(i.getPos());
          v.setLine(i.getLine());
          v.setPosEnd(i.getPosEnd());
          v.setLineEnd(i.getLineEnd());

          POperand o = new AVariableOperand(v);

          ((AVariableOperand) o).setPos(v.getPos());
          ((AVariableOperand) o).setLine(v.getLine());
          ((AVariableOperand) o).setPosEnd(v.getPosEnd());
          ((AVariableOperand) o).setLineEnd(v.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

	/**
	 * Wraps an already built variable reference as an operand without creating a new reference.
	 */
	ArrayList makeVariableRefOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          PVariableReference v = (PVariableReference) s.get(0);

          POperand o = new AVariableOperand(v);

          ((AVariableOperand) o).setPos(v.getPos());
          ((AVariableOperand) o).setLine(v.getLine());
          ((AVariableOperand) o).setPosEnd(v.getPosEnd());
          ((AVariableOperand) o).setLineEnd(v.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Wraps a boolean literal token in a literal node; unlike the other methods this returns a
     * literal, not an operand.
     */
    ArrayList makeBoolLiteral() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          TTkBooleanLiteralValue b = (TTkBooleanLiteralValue) s.get(0);

          PBoolLiteral l = new ABoolLiteral(b);

          ((ABoolLiteral) l).setPos(b.getPos());
          ((ABoolLiteral) l).setLine(b.getLine());
          ((ABoolLiteral) l).setPosEnd(b.getPosEnd());
          ((ABoolLiteral) l).setLineEnd(b.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) l.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) l.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) l.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) l.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(l);

          return result;

    }

    /**
     * Builds a TRUE literal node. The node itself holds no token, so its position comes only from
     * the source node; when that node is a LinkedList the position stays unset.
     */
    ArrayList makeTrueLiteral() {
          ArrayList result = new ArrayList();
          ArrayList k = currentNodes();

          PBoolLiteral l = new ATvalueBoolLiteral();

          // take the position from the source node unless it is a LinkedList
          if (!(k.get(0) instanceof LinkedList)) l.setPos(((TextNode) k.get(0)).getPos());

          if (!(k.get(0) instanceof LinkedList)) l.setLine(((TextNode) k.get(0)).getLine());

          if (!(k.get(0) instanceof LinkedList)) l.setPosEnd(((TextNode) k.get(0)).getPosEnd());

          if (!(k.get(0) instanceof LinkedList)) l.setLineEnd(((TextNode) k.get(0)).getLineEnd());

          result.add(l);

          return result;

    }

    /**
     * Builds a FALSE literal node. As with makeTrueLiteral, the position is set only when the
     * source node is not a LinkedList.
     */
    ArrayList makeFalseLiteral() {
          ArrayList result = new ArrayList();
          ArrayList k = currentNodes();

          PBoolLiteral l = new AFvalueBoolLiteral();

          // take the position from the source node unless it is a LinkedList
          if (!(k.get(0) instanceof LinkedList)) l.setPos(((TextNode) k.get(0)).getPos());

          if (!(k.get(0) instanceof LinkedList)) l.setLine(((TextNode) k.get(0)).getLine());

          if (!(k.get(0) instanceof LinkedList)) l.setPosEnd(((TextNode) k.get(0)).getPosEnd());

          if (!(k.get(0) instanceof LinkedList)) l.setLineEnd(((TextNode) k.get(0)).getLineEnd());

          result.add(l);

          return result;
		
	}

	/**
	 * Wraps a single duration token in an AST node; the second constructor argument is left null.
	 * The span is copied twice from the same token, first through the typed cast and then through
	 * TextNode, with the same result.
	 */
	ArrayList reduceDurationLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ADurationTimeLiteral(((TTkTimeLiteral)pList0.get(0)),null
					);
		((ADurationTimeLiteral) pVisitElement).setPos(((TTkTimeLiteral)pList0.get(0)).getPos());
		((ADurationTimeLiteral) pVisitElement).setLine(((TTkTimeLiteral)pList0.get(0)).getLine());
		((ADurationTimeLiteral) pVisitElement).setPosEnd(((TTkTimeLiteral)pList0.get(0)).getPosEnd());
		((ADurationTimeLiteral) pVisitElement).setLineEnd(((TTkTimeLiteral)pList0.get(0)).getLineEnd());
		// A LinkedList on the stack carries no position, so span copying is skipped for it. The
		// same guard appears in every reduce and pass method.
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Wraps a single time-of-day token; the span is taken from that token.
	 */
	ArrayList reduceTimeOfDayLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ATimeOfDayTimeLiteral(((TTkTimeOfDayLiteral)pList0.get(0)),null
					);
		((ATimeOfDayTimeLiteral) pVisitElement).setPos(((TTkTimeOfDayLiteral)pList0.get(0)).getPos());
		((ATimeOfDayTimeLiteral) pVisitElement).setLine(((TTkTimeOfDayLiteral)pList0.get(0)).getLine());
		((ATimeOfDayTimeLiteral) pVisitElement).setPosEnd(((TTkTimeOfDayLiteral)pList0.get(0)).getPosEnd());
		((ATimeOfDayTimeLiteral) pVisitElement).setLineEnd(((TTkTimeOfDayLiteral)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Wraps a single date token; the span is taken from that token.
	 */
	ArrayList reduceDateLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ADateTimeLiteral(((TTkDateLiteral)pList0.get(0)),null
					);
		((ADateTimeLiteral) pVisitElement).setPos(((TTkDateLiteral)pList0.get(0)).getPos());
		((ADateTimeLiteral) pVisitElement).setLine(((TTkDateLiteral)pList0.get(0)).getLine());
		((ADateTimeLiteral) pVisitElement).setPosEnd(((TTkDateLiteral)pList0.get(0)).getPosEnd());
		((ADateTimeLiteral) pVisitElement).setLineEnd(((TTkDateLiteral)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Wraps a single date-and-time token; both of the optional constructor arguments are left
	 * null.
	 */
	ArrayList reduceDateAndTimeLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ADateAndTimeTimeLiteral(((TTkDateAndTimeLiteral)pList0.get(0)),null,null
					);
		((ADateAndTimeTimeLiteral) pVisitElement).setPos(((TTkDateAndTimeLiteral)pList0.get(0)).getPos());
		((ADateAndTimeTimeLiteral) pVisitElement).setLine(((TTkDateAndTimeLiteral)pList0.get(0)).getLine());
		((ADateAndTimeTimeLiteral) pVisitElement).setPosEnd(((TTkDateAndTimeLiteral)pList0.get(0)).getPosEnd());
		((ADateAndTimeTimeLiteral) pVisitElement).setLineEnd(((TTkDateAndTimeLiteral)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Builds a type reference from one identifier token and gives it that token's span.
	 */
	ArrayList reduceTypeReference()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTypeReference pVisitElement = 	new ATypeReference(((TTkIdentifier)pList0.get(0))
					);
		((ATypeReference) pVisitElement).setPos(((TTkIdentifier)pList0.get(0)).getPos());
		((ATypeReference) pVisitElement).setLine(((TTkIdentifier)pList0.get(0)).getLine());
		((ATypeReference) pVisitElement).setPosEnd(((TTkIdentifier)pList0.get(0)).getPosEnd());
		((ATypeReference) pVisitElement).setLineEnd(((TTkIdentifier)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through rule: the child node moves up one level unchanged, and its span is reassigned
	 * from itself, so nothing changes.
	 */
	ArrayList passVariableReference()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PVariableReference pVisitElement;
		// The cast fails with ClassCastException if the popped value is not a PVariableReference;
		// a null value would fail at the setPos call below.
		pVisitElement = ((PVariableReference)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList passVariableReferenceItem()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PVariableReference pVisitElement;
		pVisitElement = ((PVariableReference)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceArrayVariableReference()
	{
		ArrayList pParseList= new ArrayList();
		// The subscripts are on top of the stack, so they are popped first into pList1; the
		// identifier is popped after them into pList0.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new AArrayVariableReference(	new AVariableReference(((TTkIdentifier)pList0.get(0)),null,null
											),((PSubscripts)pList1.get(0))
					);
		((AArrayVariableReference) pVisitElement).setPos((((TTkIdentifier)pList0.get(0))).getPos());
		((AArrayVariableReference) pVisitElement).setLine((((TTkIdentifier)pList0.get(0))).getLine());
		((AArrayVariableReference) pVisitElement).setPosEnd(((PSubscripts)pList1.get(0)).getPosEnd());
		((AArrayVariableReference) pVisitElement).setLineEnd(((PSubscripts)pList1.get(0)).getLineEnd());
		// For a token base this resets the start to the same identifier span as above. The end
		// comes from the subscripts node that pList1 holds.
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		// This pass is skipped only when pList1 holds a LinkedList. Otherwise pList1 is cast to
		// TextNode, so a PSubscripts value must also be a TextNode.
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceArrayVariableReferenceFromRef()
	{
		ArrayList pParseList= new ArrayList();
		// Same pop order as reduceArrayVariableReference, but the base in pList0 is already a
		// variable reference, so subscripts can follow a member or another subscript.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new AArrayVariableReference(((PVariableReference)pList0.get(0)),((PSubscripts)pList1.get(0))
					);
		((AArrayVariableReference) pVisitElement).setPos((((PVariableReference)pList0.get(0))).getPos());
		((AArrayVariableReference) pVisitElement).setLine((((PVariableReference)pList0.get(0))).getLine());
		((AArrayVariableReference) pVisitElement).setPosEnd(((PSubscripts)pList1.get(0)).getPosEnd());
		((AArrayVariableReference) pVisitElement).setLineEnd(((PSubscripts)pList1.get(0)).getLineEnd());
		// This cast requires PVariableReference results to be TextNode instances; if one is not, a
		// ClassCastException is thrown here.
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pops three frames: pList0 is the closing token, pList1 the element list, pList3 the opening
	 * token. The last value popped is the first symbol of the rule, so pList3 gives the start span
	 * and pList0 the end span.
	 */
	ArrayList reduceSubscripts()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		ArrayList pList1=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		LinkedList pLinkedList=null;
		LinkedList tempLinkedList=null;
		// tempLinkedList is always null at this point, so the list from pList1 is used as it
		// stands, or stays null when pList1 holds null.
		pLinkedList = (LinkedList)pList1.get(0);
		if (pLinkedList != null)
		{
			if (tempLinkedList == null)
			tempLinkedList = pLinkedList;
			else
			tempLinkedList.addAll(pLinkedList);
		}
		PSubscripts pVisitElement = new ASubscripts
			(
			tempLinkedList
			);
		// First sets the span from the first and last subscript. An empty or null list leaves the
		// span unset until the bracket tokens below are applied.
		if (tempLinkedList != null && tempLinkedList.size()>0)
		{
			((ASubscripts) pVisitElement).setPos(((TextNode)tempLinkedList.get(0)).getPos());
			((ASubscripts) pVisitElement).setLine(((TextNode)tempLinkedList.get(0)).getLine());
		}
		if (tempLinkedList != null && tempLinkedList.size()>0)
		{
			((ASubscripts) pVisitElement).setPosEnd(((TextNode)tempLinkedList.get(tempLinkedList.size()-1)).getPosEnd());
			((ASubscripts) pVisitElement).setLineEnd(((TextNode)tempLinkedList.get(tempLinkedList.size()-1)).getLineEnd());
		}
		// The bracket tokens then overwrite that span, so the final range covers the brackets as
		// well as the subscripts.
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Parser for expressionList
	 */
	ArrayList reduceExpressionList()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		LinkedList pLinkedList=null;
		// A null expression gives a null list and not an empty one, so consumers must check for
		// null.
		PExpression pTempNode=(PExpression)pList0.get(0);;
		if (pTempNode != null)
		{
			if (pLinkedList == null)
			pLinkedList = new LinkedList();
			pLinkedList.add(pTempNode);
		}
		LinkedList pTempList =pLinkedList;
		// This method also pushes a LinkedList; the one-element list is the seed that
		// reducePrependExpression grows.
		pParseList.add(pTempList);
		return pParseList;
	}
	/**
	 * Parser for PrependExpression
	 */
	ArrayList reducePrependExpression()
	{
		ArrayList pParseList= new ArrayList();
		// Pops in reverse rule order: pList1 is the trailing list, pList0 the separator (read
		// nowhere below), pList3 the leading expression. Swapping these calls would prepend the
		// wrong element.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		LinkedList pLinkedList=null;
		LinkedList tempLinkedList=null;
		PExpression pTempNode=(PExpression)pList3.get(0);;
		if (pTempNode != null)
		{
			if (pLinkedList == null)
			pLinkedList = new LinkedList();
			pLinkedList.add(pTempNode);
		}
		LinkedList pLinkedList4=null;
		// Appends the existing tail after the new head, so the list keeps source order. If
		// pLinkedList is null here, the tail list object is reused without copying.
		pLinkedList4 = (LinkedList)pList1.get(0);
		if (pLinkedList4 != null)
		{
			if (pLinkedList == null)
			pLinkedList = pLinkedList4;
			else
			pLinkedList.addAll(pLinkedList4);
		}
		// Pushes a bare LinkedList and not an AST node. Callers test instanceof LinkedList to skip
		// span copying for such values.
		pParseList.add(pLinkedList);
		return pParseList;
	}
	ArrayList reduceSubVariableReference()
	{
		ArrayList pParseList= new ArrayList();
		// Pops in reverse rule order: pList1 is the member reference, pList0 the separator token
		// (never read), pList3 the base identifier.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new ASubVariableReference(	new AVariableReference(((TTkIdentifier)pList3.get(0)),null,null
											),(PStructElemRef)pList1.get(0),null
					);
		((ASubVariableReference) pVisitElement).setPos((((TTkIdentifier)pList3.get(0))).getPos());
		((ASubVariableReference) pVisitElement).setLine((((TTkIdentifier)pList3.get(0))).getLine());
		((ASubVariableReference) pVisitElement).setPosEnd((((TTkIdentifier)pList3.get(0))).getPosEnd());
		((ASubVariableReference) pVisitElement).setLineEnd((((TTkIdentifier)pList3.get(0))).getLineEnd());
		// The end was first taken from the base identifier; the check below on pList1 moves it to
		// the end of the member reference.
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceSubVariableReferenceFromRef()
	{
		ArrayList pParseList= new ArrayList();
		// Same pop order as reduceSubVariableReference, but pList3 already holds a built variable
		// reference, so member access can chain, for example a.b.c.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new ASubVariableReference(((PVariableReference)pList3.get(0)),(PStructElemRef)pList1.get(0),null
					);
		((ASubVariableReference) pVisitElement).setPos((((PVariableReference)pList3.get(0))).getPos());
		((ASubVariableReference) pVisitElement).setLine((((PVariableReference)pList3.get(0))).getLine());
		((ASubVariableReference) pVisitElement).setPosEnd((((PVariableReference)pList3.get(0))).getPosEnd());
		((ASubVariableReference) pVisitElement).setLineEnd((((PVariableReference)pList3.get(0))).getLineEnd());
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		// The end first taken from the base reference is replaced here by the end of the member,
		// so the node spans base through member.
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through for an expression; the node is returned as it is, with no copy.
	 */
	ArrayList passExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Same as passExpression, for another grammar alternative that yields an expression.
	 */
	ArrayList passExpressionAlt()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceOrExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList1=this.currentNodes();
		// Only the operator sits in pList0, and it is never read; the first popped value is the
		// right operand (pList1) and the last is the left operand (pList3).
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PExpression pVisitElement = 	new AOrExpression(((PExpression)pList3.get(0)),((PExpression)pList1.get(0))
					);
		((AOrExpression) pVisitElement).setPos(((PExpression)pList3.get(0)).getPos());
		((AOrExpression) pVisitElement).setLine(((PExpression)pList3.get(0)).getLine());
		((AOrExpression) pVisitElement).setPosEnd(((PExpression)pList1.get(0)).getPosEnd());
		((AOrExpression) pVisitElement).setLineEnd(((PExpression)pList1.get(0)).getLineEnd());
		// Operator nodes span from the start of the left operand to the end of the right operand,
		// for example positions 3..17 for "a OR b" when a starts at 3 and b ends at 17.
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through at the operand level of the OR/XOR chain.
	 */
	ArrayList passExpressionItem()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceXorExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList1=this.currentNodes();
		// Like reduceOrExpression: pList1 is the right operand, pList0 the operator token (never
		// read), pList3 the left operand.
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PExpression pVisitElement = 	new AXorExpression(((PExpression)pList3.get(0)),((PExpression)pList1.get(0))
					);
		((AXorExpression) pVisitElement).setPos(((PExpression)pList3.get(0)).getPos());
		((AXorExpression) pVisitElement).setLine(((PExpression)pList3.get(0)).getLine());
		((AXorExpression) pVisitElement).setPosEnd(((PExpression)pList1.get(0)).getPosEnd());
		((AXorExpression) pVisitElement).setLineEnd(((PExpression)pList1.get(0)).getLineEnd());
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through at the operand level of the AND chain.
	 */
	ArrayList passExpressionTerm()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceAndExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList1=this.currentNodes();
		// Like reduceOrExpression: pList1 is the right operand, pList0 the operator token (never
		// read), pList3 the left operand.
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PExpression pVisitElement = 	new AAndExpression(((PExpression)pList3.get(0)),((PExpression)pList1.get(0))
					);
		((AAndExpression) pVisitElement).setPos(((PExpression)pList3.get(0)).getPos());
		((AAndExpression) pVisitElement).setLine(((PExpression)pList3.get(0)).getLine());
		((AAndExpression) pVisitElement).setPosEnd(((PExpression)pList1.get(0)).getPosEnd());
		((AAndExpression) pVisitElement).setLineEnd(((PExpression)pList1.get(0)).getLineEnd());
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}

    ArrayList buildParenthesized() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();

        PExpression node = (PExpression) nodes.get(0);
        // The cast to PExpression above already runs first, so an element that is a LinkedList
        // throws ClassCastException before this check is reached; the check only guards the
        // TextNode casts.
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        // Start and end are copied from the same element, so this rule passes the inner node's
        // span through unchanged.
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);
        return list;
    }

    ArrayList buildNotEqual() {
        ArrayList list = new ArrayList();
        ArrayList n1 = currentNodes();
        // The middle list belongs to the operator symbol; it is popped only to keep the stack
        // aligned and takes no part in the node or its span.
        currentNodes();
        ArrayList n2 = currentNodes();

        // n1 was popped first and so holds the right operand; n2, popped last, holds the left
        // operand, and swapping them would reverse the operands of the comparison.
        PExpression l_expr_node = (PExpression) n2.get(0);
        PExpression r_expr_node = (PExpression) n1.get(0);
        PExpression node1;
        node1 = new ANEqExpression(l_expr_node, r_expr_node);
        ((ANEqExpression) node1).setPos(l_expr_node.getPos());
        ((ANEqExpression) node1).setLine(l_expr_node.getLine());
        ((ANEqExpression) node1).setPosEnd(r_expr_node.getPosEnd());
        ((ANEqExpression) node1).setLineEnd(r_expr_node.getLineEnd());
        // The left child's start position and line overwrite the ones set just above; when the
        // element is a TextNode both come from the same object, so the result stays the same.
        if(!(n2.get(0) instanceof LinkedList)) {
            node1.setPos(((TextNode) n2.get(0)).getPos());
            node1.setLine(((TextNode) n2.get(0)).getLine());
        }
    
        // The end position is taken from the right operand, so the span covers the whole operator
        // expression, for example 10..17 for operands at 10..12 and 15..17.
        if (!(n1.get(0) instanceof LinkedList)) {
            node1.setPosEnd(((TextNode) n1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) n1.get(0)).getLineEnd());
        }
        list.add(node1);

        return list;
    }

    ArrayList buildEqual() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();
        // Discarding the operator list here is required; without this pop the left operand would
        // be read from the operator's slot.
        currentNodes();
        ArrayList nodes1 = currentNodes();

        // nodes1 is the list popped last, so node1 is the left operand and node2 is the right
        // operand.
        PExpression node1 = (PExpression) nodes1.get(0);
        PExpression node2 = (PExpression) nodes.get(0);
        PExpression node3;
        node3 = new AEqExpression(node1, node2);
        ((AEqExpression) node3).setPos(node1.getPos());
        ((AEqExpression) node3).setLine(node1.getLine());
        ((AEqExpression) node3).setPosEnd(node2.getPosEnd());
        ((AEqExpression) node3).setLineEnd(node2.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildUnaryPlus() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();
        // A unary plus keeps only the operand; no unary node is created, and the operand's own
        // span is reused.
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        list.add(node);

        return list;
    }

    ArrayList buildLessThan() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();

        // Operand order matters for non-commutative operators: a < b becomes ALTExpression(a, b).
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3;
        node3 = new ALTExpression(node1, node2);
        ((ALTExpression) node3).setPos(node1.getPos());
        ((ALTExpression) node3).setLine(node1.getLine());
        ((ALTExpression) node3).setPosEnd(node2.getPosEnd());
        ((ALTExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildLessThanOrEqual() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3;
        node3 = new ALTEExpression(node1, node2);
        ((ALTEExpression) node3).setPos(node1.getPos());
        ((ALTEExpression) node3).setLine(node1.getLine());
        ((ALTEExpression) node3).setPosEnd(node2.getPosEnd());
        ((ALTEExpression) node3).setLineEnd(node2.getLineEnd());
        
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildGreaterThanOrEqual() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3;
        node3 = new AGTEExpression(node1, node2);
        ((AGTEExpression) node3).setPos(node1.getPos());
        ((AGTEExpression) node3).setLine(node1.getLine());
        ((AGTEExpression) node3).setPosEnd(node2.getPosEnd());
        ((AGTEExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildGreaterThan() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new AGTExpression(node1, node2);
        ((AGTExpression) node3).setPos(node1.getPos());
        ((AGTExpression) node3).setLine(node1.getLine());
        ((AGTExpression) node3).setPosEnd(node2.getPosEnd());
        ((AGTExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    /**
     * The brackets add no node; the returned expression keeps the span of its inner expression,
     * not the span of the brackets.
     */
    ArrayList buildBracketed() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);

        return list;
    }

    ArrayList buildSubtract() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        // For subtraction the left operand comes from the list popped last, so a - b is built as
        // AMinusExpression(a, b), not (b, a).
        PExpression node3 = new AMinusExpression(node1, node2);
        ((AMinusExpression) node3).setPos(node1.getPos());
        ((AMinusExpression) node3).setLine(node1.getLine());
        ((AMinusExpression) node3).setPosEnd(node2.getPosEnd());
        ((AMinusExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildAdd() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();
        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new APlusExpression(node1, node2);
        ((APlusExpression) node3).setPos(node1.getPos());
        ((APlusExpression) node3).setLine(node1.getLine());
        ((APlusExpression) node3).setPosEnd(node2.getPosEnd());
        ((APlusExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    /**
     * The sign is dropped, and the operand is returned unwrapped with its own span.
     */
    ArrayList buildPositive() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);

        return list;
    }

    ArrayList buildDivide() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        // Division keeps its source order; its operands must not be swapped.
        PExpression node3 = new ADivExpression(node1, node2);
        ((ADivExpression) node3).setPos(node1.getPos());
        ((ADivExpression) node3).setLine(node1.getLine());
        ((ADivExpression) node3).setPosEnd(node2.getPosEnd());
        ((ADivExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildModulo() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new AModExpression(node1, node2);
        ((AModExpression) node3).setPos(node1.getPos());
        ((AModExpression) node3).setLine(node1.getLine());
        ((AModExpression) node3).setPosEnd(node2.getPosEnd());
        ((AModExpression) node3).setLineEnd(node2.getLineEnd());

        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        list.add(node3);

        return list;
    }

    ArrayList buildMultiply() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        PExpression node3 = new AMulExpression(node1, node2);
        ((AMulExpression) node3).setPos(node1.getPos());
        ((AMulExpression) node3).setLine(node1.getLine());
        ((AMulExpression) node3).setPosEnd(node2.getPosEnd());
        ((AMulExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    /**
     * No negation node is built here; the operand is returned as it is, so a leading minus has no
     * effect on the tree.
     */
    ArrayList buildNegated() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        PExpression node = (PExpression) (nodes.get(0));
        if(!(nodes.get(0) instanceof LinkedList)) {
            node.setPos(((TextNode) nodes.get(0)).getPos());
            node.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node);

        return list;
    }

    ArrayList buildPower() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();
        currentNodes();
        ArrayList nodes1 = currentNodes();

        PExpression node1 = (PExpression) (nodes1.get(0));
        PExpression node2 = (PExpression) (nodes.get(0));
        // The first child of the power node is the base and the second is the exponent.
        PExpression node3 = new APowerExpression(node1, node2);
        ((APowerExpression) node3).setPos(node1.getPos());
        ((APowerExpression) node3).setLine(node1.getLine());
        ((APowerExpression) node3).setPosEnd(node2.getPosEnd());
        ((APowerExpression) node3).setLineEnd(node2.getLineEnd());
        if(!(nodes1.get(0) instanceof LinkedList)) {
            node3.setPos(((TextNode) nodes1.get(0)).getPos());
            node3.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node3.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node3.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node3);

        return list;
    }

    ArrayList buildBooleanConstant() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();

        // The element must be a PBoolLiteral, otherwise the cast throws; the same node supplies
        // the span of both wrappers.
        PBoolLiteral expr_node = (PBoolLiteral) nodes.get(0);
        ABooleanConstant node = new ABooleanConstant(expr_node);
        node.setPos(expr_node.getPos());
        node.setLine(expr_node.getLine());
        node.setPosEnd(expr_node.getPosEnd());
        node.setLineEnd(expr_node.getLineEnd());

        // The constant is wrapped in an AConstantExpression so that the caller always receives a
        // PExpression, the same as the operator rules.
        PExpression node1 = new AConstantExpression(node);
        ((AConstantExpression) node1).setPos(node.getPos());
        ((AConstantExpression) node1).setLine(node.getLine());
        ((AConstantExpression) node1).setPosEnd(node.getPosEnd());
        ((AConstantExpression) node1).setLineEnd(node.getLineEnd());
        if(!(nodes.get(0) instanceof LinkedList)) {
            node1.setPos(((TextNode) nodes.get(0)).getPos());
            node1.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node1.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node1);

        return list;
    }

    ArrayList buildStringConstant() {
        ArrayList list = new ArrayList();

        ArrayList nodes = currentNodes();

        // Only a single TTkSingleByteCharacter token is accepted as the string value.
        TTkSingleByteCharacter expr_node = (TTkSingleByteCharacter) nodes.get(0);

        AStringConstant node = new AStringConstant(expr_node);
        node.setPos(expr_node.getPos());
        node.setLine(expr_node.getLine());
        node.setPosEnd(expr_node.getPosEnd());
        node.setLineEnd(expr_node.getLineEnd());

        PExpression node1 = new AConstantExpression(node);
        ((AConstantExpression) node1).setPos(node.getPos());
        ((AConstantExpression) node1).setLine(node.getLine());
        ((AConstantExpression) node1).setPosEnd(node.getPosEnd());
        ((AConstantExpression) node1).setLineEnd(node.getLineEnd());
        if(!(nodes.get(0) instanceof LinkedList)) {
            node1.setPos(((TextNode) nodes.get(0)).getPos());
            node1.setLine(((TextNode) nodes.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            node1.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }
        list.add(node1);

        return list;
    }

    ArrayList buildNumericConstant() {
        ArrayList list = new ArrayList();
        ArrayList nodes = currentNodes();

        // This second pop takes the symbol before the integer; nodes1.get(0) must be a TextNode or
        // a LinkedList, and an empty list throws IndexOutOfBoundsException.
        ArrayList nodes1 = currentNodes();

        // nodes, popped first, holds the integer token, which must be a TTkInteger.
        TTkInteger integer = (TTkInteger) nodes.get(0);

        // only the integer part of the literal is set
        ASignedNumericLiteral lit = new ASignedNumericLiteral(null, null, null, integer);
        ((ASignedNumericLiteral) lit).setPos(integer.getPos());
        ((ASignedNumericLiteral) lit).setLine(integer.getLine());
        ((ASignedNumericLiteral) lit).setPosEnd(integer.getPosEnd());
        ((ASignedNumericLiteral) lit).setLineEnd(integer.getLineEnd());

        // Each wrapper layer copies the span of the layer below it, so all three nodes report the
        // same position until the overrides below change it.
        ANumericConstant constant = new ANumericConstant(lit);
        ((ANumericConstant) constant).setPos(lit.getPos());
        ((ANumericConstant) constant).setLine(lit.getLine());
        ((ANumericConstant) constant).setPosEnd(lit.getPosEnd());
        ((ANumericConstant) constant).setLineEnd(lit.getLineEnd());

        PExpression expr = new AConstantExpression(constant);
        ((AConstantExpression) expr).setPos(constant.getPos());
        ((AConstantExpression) expr).setLine(constant.getLine());
        ((AConstantExpression) expr).setPosEnd(constant.getPosEnd());
        ((AConstantExpression) expr).setLineEnd(constant.getLineEnd());
        // The start comes from nodes1, the list popped second, and the end from nodes, the list
        // popped first, so the span runs from the earlier symbol to the integer token.
        if(!(nodes1.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) nodes1.get(0)).getPos());
            expr.setLine(((TextNode) nodes1.get(0)).getLine());
        }
    
        if (!(nodes.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
        }

        list.add(expr);

        return list;
    }

  /**
   * Wraps the integer token into a signed numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ASignedNumericLiteral
   *       TTkInteger
   * </pre>
   */
  ArrayList buildSignedIntegerConstant(){
    // Each builder returns a new list holding exactly one expression node.
    ArrayList result = new ArrayList();
      // currentNodes() is expected to return a list whose element 0 is the token; an empty list
      // throws IndexOutOfBoundsException before any node is built.
      ArrayList currItem = currentNodes();    
    // The token fills the last of the four child slots; the other slots stay null. The qualified
    // variant uses the first slot instead, and the slot order must match the ASignedNumericLiteral
    // constructor.
    ASignedNumericLiteral realLit = new ASignedNumericLiteral(null, null, null, (TTkInteger) currItem.get(0));
    // Each wrapper level copies the token's start and end, so every node in the chain reports the
    // same source span as the token.
    realLit.setPos( ((TTkInteger) currItem.get(0)).getPos());
        realLit.setLine( ((TTkInteger) currItem.get(0)).getLine());
        realLit.setPosEnd( ((TTkInteger) currItem.get(0)).getPosEnd());
        realLit.setLineEnd( ((TTkInteger) currItem.get(0)).getLineEnd());
    // Positions are copied bottom-up: each parent reads its span from the child built just before
    // it. Reordering these blocks would leave a parent with unset positions.
    ANumericConstant anc = new ANumericConstant(realLit);
    anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
    PExpression exp = new AConstantExpression(anc);
    exp.setPos( anc.getPos() );
    exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );

    //Tokens that came from a list carry no position of their own; otherwise the position
    // is taken from the token itself.
    if(!(currItem.get(0) instanceof LinkedList)) {
      exp.setPos(((TextNode) currItem.get(0)).getPos());
      exp.setLine(((TextNode) currItem.get(0)).getLine());
    }
    // Start and end are guarded separately so that a mixed-source variant can take them from
    // different lists, as buildRealConstantWithSpan does.
    if(!(currItem.get(0) instanceof LinkedList)) {
      exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
      exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
    }
    result.add(exp);
    return result;
  }

  /**
   * Wraps the qualified signed integer token into a signed numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ASignedNumericLiteral
   *       TTkQualifiedSignedInteger
   * </pre>
   */
  ArrayList buildQualifiedSignedIntegerConstant(){
      ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // A qualified token goes in the first slot and the plain-integer slot stays null, which is
        // how later code can tell the two forms apart.
        ASignedNumericLiteral realLit = new ASignedNumericLiteral((TTkQualifiedSignedInteger) currItem.get(0), null, null, null);
        realLit.setPos(((TTkQualifiedSignedInteger) currItem.get(0)).getPos());
        realLit.setLine(((TTkQualifiedSignedInteger) currItem.get(0)).getLine());
        realLit.setPosEnd(((TTkQualifiedSignedInteger) currItem.get(0)).getPosEnd());
        realLit.setLineEnd(((TTkQualifiedSignedInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(realLit);
        anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the binary integer token into a binary numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ABinaryNumericLiteral
   *       TTkBinaryInteger
   * </pre>
   */
  ArrayList buildBinaryIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The plain binary token occupies the third slot; the two leading slots are left null.
        ABinaryNumericLiteral binLit = new ABinaryNumericLiteral(null, null, (TTkBinaryInteger) currItem.get(0));
        binLit.setPos( ((TTkBinaryInteger) currItem.get(0)).getPos());
        binLit.setLine( ((TTkBinaryInteger) currItem.get(0)).getLine());
        binLit.setPosEnd( ((TTkBinaryInteger) currItem.get(0)).getPosEnd());
        binLit.setLineEnd( ((TTkBinaryInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(binLit);
        anc.setPos(binLit.getPos());
        anc.setLine(binLit.getLine());
        anc.setPosEnd(binLit.getPosEnd());
        anc.setLineEnd(binLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified binary integer token into a binary numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ABinaryNumericLiteral
   *       TTkQualifiedBinaryInteger
   * </pre>
   */
  ArrayList buildQualifiedBinaryIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The qualified binary token takes the first slot and the remaining two stay null, the
        // reverse of the unqualified case.
        ABinaryNumericLiteral binLit = new ABinaryNumericLiteral((TTkQualifiedBinaryInteger) currItem.get(0), null, null);
        binLit.setPos(((TTkQualifiedBinaryInteger) currItem.get(0)).getPos());
        binLit.setLine(((TTkQualifiedBinaryInteger) currItem.get(0)).getLine());
        binLit.setPosEnd(((TTkQualifiedBinaryInteger) currItem.get(0)).getPosEnd());
        binLit.setLineEnd(((TTkQualifiedBinaryInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(binLit);
        anc.setPos(binLit.getPos());
        anc.setLine(binLit.getLine());
        anc.setPosEnd(binLit.getPosEnd());
        anc.setLineEnd(binLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the octal integer token into an octal numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AOctalNumericLiteral
   *       TTkOctalInteger
   * </pre>
   */
  ArrayList buildOctalIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // Slot layout is the same as for binary literals: a plain token goes last and the leading
        // slots are null.
        AOctalNumericLiteral octLit = new AOctalNumericLiteral(null, null, (TTkOctalInteger) currItem.get(0));
        octLit.setPos( ((TTkOctalInteger) currItem.get(0)).getPos());
        octLit.setLine( ((TTkOctalInteger) currItem.get(0)).getLine());
        octLit.setPosEnd( ((TTkOctalInteger) currItem.get(0)).getPosEnd());
        octLit.setLineEnd( ((TTkOctalInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(octLit);
        anc.setPos(octLit.getPos());
        anc.setLine(octLit.getLine());
        anc.setPosEnd(octLit.getPosEnd());
        anc.setLineEnd(octLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified octal integer token into an octal numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AOctalNumericLiteral
   *       TTkQualifiedOctalInteger
   * </pre>
   */
  ArrayList buildQualifiedOctalIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The qualified octal token goes in the first slot, with the plain-token slots null.
        AOctalNumericLiteral octLit = new AOctalNumericLiteral((TTkQualifiedOctalInteger) currItem.get(0), null, null);
        octLit.setPos( ((TTkQualifiedOctalInteger) currItem.get(0)).getPos());
        octLit.setLine( ((TTkQualifiedOctalInteger) currItem.get(0)).getLine());
        octLit.setPosEnd( ((TTkQualifiedOctalInteger) currItem.get(0)).getPosEnd());
        octLit.setLineEnd( ((TTkQualifiedOctalInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(octLit);
        anc.setPos(octLit.getPos());
        anc.setLine(octLit.getLine());
        anc.setPosEnd(octLit.getPosEnd());
        anc.setLineEnd(octLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the hex integer token into a hex numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AHexNumericLiteral
   *       TTkHexInteger
   * </pre>
   */
  ArrayList buildHexIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // A plain hex token goes in the third slot, matching the binary and octal layout.
        AHexNumericLiteral hexLit = new AHexNumericLiteral(null, null, (TTkHexInteger) currItem.get(0));
        hexLit.setPos( ((TTkHexInteger) currItem.get(0)).getPos());
        hexLit.setLine( ((TTkHexInteger) currItem.get(0)).getLine());
        hexLit.setPosEnd( ((TTkHexInteger) currItem.get(0)).getPosEnd());
        hexLit.setLineEnd( ((TTkHexInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(hexLit);
        anc.setPos(hexLit.getPos());
        anc.setLine(hexLit.getLine());
        anc.setPosEnd(hexLit.getPosEnd());
        anc.setLineEnd(hexLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified hex integer token into a hex numeric literal inside a constant expression.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     AHexNumericLiteral
   *       TTkQualifiedHexInteger
   * </pre>
   */
  ArrayList buildQualifiedHexIntegerConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // The qualified hex token takes the first slot and the other two stay null.
        AHexNumericLiteral hexLit = new AHexNumericLiteral((TTkQualifiedHexInteger) currItem.get(0), null, null);
        hexLit.setPos( ((TTkQualifiedHexInteger) currItem.get(0)).getPos());
        hexLit.setLine( ((TTkQualifiedHexInteger) currItem.get(0)).getLine());
        hexLit.setPosEnd( ((TTkQualifiedHexInteger) currItem.get(0)).getPosEnd());
        hexLit.setLineEnd( ((TTkQualifiedHexInteger) currItem.get(0)).getLineEnd());
        ANumericConstant anc = new ANumericConstant(hexLit);
        anc.setPos(hexLit.getPos());
        anc.setLine(hexLit.getLine());
        anc.setPosEnd(hexLit.getPosEnd());
        anc.setLineEnd(hexLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the qualified real token and inserts the missing grammar nodes around it.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ARealNumericLiteral
   *       AQualRealPpToken
   *         TTkRealQualifiedLiteral
   * </pre>
   */
  ArrayList buildQualifiedRealConstant(){
    ArrayList result = new ArrayList();
      ArrayList currItem = currentNodes();
        // Real literals need an extra pp-token node between the token and ARealNumericLiteral, so
        // the chain here is one level deeper than for integers.
        AQualRealPpToken realPp = new AQualRealPpToken(
            (TTkRealQualifiedLiteral) currItem.get(0));
        realPp.setPos(((TTkRealQualifiedLiteral) currItem.get(0)).getPos());
        realPp.setLine(((TTkRealQualifiedLiteral) currItem.get(0)).getLine());
        realPp.setPosEnd(((TTkRealQualifiedLiteral) currItem.get(0)).getPosEnd());
        realPp.setLineEnd(((TTkRealQualifiedLiteral) currItem.get(0)).getLineEnd());
        // Only the first of the six child slots is filled; the other five stay null for a bare
        // literal. The pp-token must already carry its positions, because the next lines copy them
        // upward.
        ARealNumericLiteral realLit = new ARealNumericLiteral(realPp, null, null, null, null, null);
        realLit.setPos(realPp.getPos());
        realLit.setLine(realPp.getLine());
        realLit.setPosEnd(realPp.getPosEnd());
        realLit.setLineEnd(realPp.getLineEnd());
        ANumericConstant anc = new ANumericConstant(realLit);
        anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
    
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Wraps the non-qualified real token and inserts the missing grammar nodes around it.
   * <pre>
   * AConstantExpression
   *   ANumericConstant
   *     ARealNumericLiteral
   *       ANoqualRealPpToken
   *         TTkRealLiteral
   * </pre>
   */
  ArrayList buildRealConstant(){
    ArrayList result = new ArrayList();
    ArrayList currItem = currentNodes();
        // An unqualified real token is wrapped in ANoqualRealPpToken instead of AQualRealPpToken;
        // the rest of the chain is identical.
        ANoqualRealPpToken realPp = new ANoqualRealPpToken((TTkRealLiteral) currItem.get(0));
        realPp.setPos( ((TTkRealLiteral) currItem.get(0)).getPos());
        realPp.setLine( ((TTkRealLiteral) currItem.get(0)).getLine());
        realPp.setPosEnd( ((TTkRealLiteral) currItem.get(0)).getPosEnd());
        realPp.setLineEnd( ((TTkRealLiteral) currItem.get(0)).getLineEnd());
        // Only the first of the six slots is filled, the same as in the qualified case.
        ARealNumericLiteral realLit = new ARealNumericLiteral(realPp, null, null, null, null, null);
        realLit.setPos(realPp.getPos());
        realLit.setLine(realPp.getLine());
        realLit.setPosEnd(realPp.getPosEnd());
        realLit.setLineEnd(realPp.getLineEnd());
        ANumericConstant anc = new ANumericConstant(realLit);
        anc.setPos(realLit.getPos());
        anc.setLine(realLit.getLine());
        anc.setPosEnd(realLit.getPosEnd());
        anc.setLineEnd(realLit.getLineEnd());
        PExpression exp = new AConstantExpression(anc);
        exp.setPos( anc.getPos() );
        exp.setLine( anc.getLine() );
        exp.setPosEnd( anc.getPosEnd() );
        exp.setLineEnd( anc.getLineEnd() );
        
        //Tokens that came from a list carry no position of their own; otherwise the position
        // is taken from the token itself.
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPos(((TextNode) currItem.get(0)).getPos());
          exp.setLine(((TextNode) currItem.get(0)).getLine());
        }
        if(!(currItem.get(0) instanceof LinkedList)) {
          exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
          exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
        }
        result.add(exp);
        return result;
    }

  /**
   * Like {@link #buildRealConstant()}, but the expression starts at the first node of a
   * second node list and ends at the real token.
   */
  ArrayList buildRealConstantWithSpan(){
    ArrayList result = new ArrayList();
    ArrayList currItem = currentNodes();
    // A second currentNodes() call yields a separate node list, so the start position comes from
    // that list while the end position comes from currItem. Swapping the two calls swaps which
    // list supplies the start and which supplies the end of the span.
    ArrayList tempidxminusone = currentNodes();

    // currItem.get(0) must be a TTkRealLiteral, otherwise the cast throws ClassCastException; an
    // empty list throws IndexOutOfBoundsException before any node is built.
    ANoqualRealPpToken realPp = new ANoqualRealPpToken((TTkRealLiteral) currItem.get(0));
    realPp.setPos( ((TTkRealLiteral) currItem.get(0)).getPos());
    realPp.setLine( ((TTkRealLiteral) currItem.get(0)).getLine());
    realPp.setPosEnd( ((TTkRealLiteral) currItem.get(0)).getPosEnd());
    realPp.setLineEnd( ((TTkRealLiteral) currItem.get(0)).getLineEnd());
    ARealNumericLiteral realLit = new ARealNumericLiteral(realPp, null, null, null, null, null);
    realLit.setPos(realPp.getPos());
    realLit.setLine(realPp.getLine());
    realLit.setPosEnd(realPp.getPosEnd());
    realLit.setLineEnd(realPp.getLineEnd());
    ANumericConstant anc = new ANumericConstant(realLit);
    anc.setPos(realLit.getPos());
    anc.setLine(realLit.getLine());
    anc.setPosEnd(realLit.getPosEnd());
    anc.setLineEnd(realLit.getLineEnd());
    PExpression exp = new AConstantExpression(anc);
    exp.setPos( anc.getPos() );
    exp.setLine( anc.getLine() );
    exp.setPosEnd( anc.getPosEnd() );
    exp.setLineEnd( anc.getLineEnd() );
    
    //Tokens that came from a list carry no position of their own; otherwise the position
    // is taken from the token itself.
    if(!(tempidxminusone.get(0) instanceof LinkedList)) {
      exp.setPos(((TextNode) tempidxminusone.get(0)).getPos());
      exp.setLine(((TextNode) tempidxminusone.get(0)).getLine());
    }
    // The end always follows the real token itself, so the span runs from the first node of the
    // second list to the end of the literal.
    if(!(currItem.get(0) instanceof LinkedList)) {
      exp.setPosEnd(((TextNode) currItem.get(0)).getPosEnd());
      exp.setLineEnd(((TextNode) currItem.get(0)).getLineEnd());
    }
    result.add(exp);
    return result;
  }

	/**
	 * Wraps a fixed qualified literal token as literal, then numeric constant, then constant
	 * expression. All three share the token's span.
	 */
	ArrayList fixedNumericExpression()
	{
		ArrayList result = new ArrayList();
		// The rule has one symbol, so one call to currentNodes() takes all of this rule's input.
		ArrayList nodeCache = this.currentNodes();
		TTkFixedQualifiedLiteral afixednumericliteral = (TTkFixedQualifiedLiteral)
																									nodeCache
																											.get(0);
		AFixedNumericLiteral AFixedNumericLiteral = new AFixedNumericLiteral(afixednumericliteral,
																																					null,
																																					null,
																																					null,
																																					null);
		AFixedNumericLiteral.setPos(afixednumericliteral.getPos());
		AFixedNumericLiteral.setLine(afixednumericliteral.getLine());
		AFixedNumericLiteral.setPosEnd(afixednumericliteral.getPosEnd());
		AFixedNumericLiteral.setLineEnd(afixednumericliteral.getLineEnd());
		ANumericConstant ANumericConstant = new ANumericConstant(AFixedNumericLiteral);
		ANumericConstant.setPos(AFixedNumericLiteral.getPos());
		ANumericConstant.setLine(AFixedNumericLiteral.getLine());
		ANumericConstant.setPosEnd(AFixedNumericLiteral.getPosEnd());
		ANumericConstant.setLineEnd(AFixedNumericLiteral.getLineEnd());
		PExpression expression_1 = new AConstantExpression(ANumericConstant);
		expression_1.setPos(ANumericConstant.getPos());
		expression_1.setLine(ANumericConstant.getLine());
		expression_1.setPosEnd(ANumericConstant.getPosEnd());
		expression_1.setLineEnd(ANumericConstant.getLineEnd());
		// Text positions come only from a single node. A LinkedList entry stands for a list
		// symbol, which has no one position, so the spans set above are kept in that case.
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_1.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_1.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_1.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_1.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_1);
		return result;
	}

	/**
	 * Wraps an already built time literal as a constant expression with the literal's span.
	 */
	ArrayList timeConstantExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		PTimeLiteral ptimeliteral = (PTimeLiteral) nodeCache.get(0);
		ATimeConstant ATimeConstant = new ATimeConstant(ptimeliteral);
		ATimeConstant.setPos(ptimeliteral.getPos());
		ATimeConstant.setLine(ptimeliteral.getLine());
		ATimeConstant.setPosEnd(ptimeliteral.getPosEnd());
		ATimeConstant.setLineEnd(ptimeliteral.getLineEnd());
		PExpression expression_2 = new AConstantExpression(ATimeConstant);
		expression_2.setPos(ATimeConstant.getPos());
		expression_2.setLine(ATimeConstant.getLine());
		expression_2.setPosEnd(ATimeConstant.getPosEnd());
		expression_2.setLineEnd(ATimeConstant.getLineEnd());
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_2.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_2.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_2.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_2.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_2);
		return result;
	}

	/**
	 * Symbols come back from the rightmost first. The identifier comes first, then the unused
	 * separator, then the type reference.
	 */
	ArrayList enumeratedValueExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCacheId = this.currentNodes();
		// This middle symbol is taken only to keep the later calls aligned. Nothing from it goes
		// into the tree.
		this.currentNodes();
		ArrayList nodeCacheType = this.currentNodes();
		PTypeReference typeRef = (PTypeReference) nodeCacheType.get(0);
		TTkIdentifier value = (TTkIdentifier) nodeCacheId.get(0);
		AEnumeratedValueRef enumValueRef = new AEnumeratedValueRef(typeRef, value);
		// The reference spans from the start of the type to the end of the value, for example from
		// "T" through "x" in "T#x".
		enumValueRef.setPos(typeRef.getPos());
		enumValueRef.setLine(typeRef.getLine());
		enumValueRef.setPosEnd(value.getPosEnd());
		enumValueRef.setLineEnd(value.getLineEnd());
		PExpression expression_3 = new AEnumeratedValueRefExpression(enumValueRef);
		expression_3.setPos(enumValueRef.getPos());
		expression_3.setLine(enumValueRef.getLine());
		expression_3.setPosEnd(enumValueRef.getPosEnd());
		expression_3.setLineEnd(enumValueRef.getLineEnd());
		// The start is taken from the type symbol and the end from the identifier symbol, the two
		// ends of the rule.
		if (!(nodeCacheType.get(0) instanceof LinkedList))
		{
			expression_3.setPos(((TextNode) nodeCacheType.get(0)).getPos());
			expression_3.setLine(((TextNode) nodeCacheType.get(0)).getLine());
		};
		if (!(nodeCacheId.get(0) instanceof LinkedList))
		{
			expression_3.setPosEnd(((TextNode) nodeCacheId.get(0)).getPosEnd());
			expression_3.setLineEnd(((TextNode) nodeCacheId.get(0)).getLineEnd());
		};
		result.add(expression_3);
		return result;
	}

	/**
	 * A bare identifier becomes a variable reference with both optional parts null, inside a
	 * variable expression.
	 */
	ArrayList identifierVariableExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodeCache.get(0);
		AVariableReference AVariableReference = new AVariableReference(identifier, null, null);
		AVariableReference.setPos(identifier.getPos());
		AVariableReference.setLine(identifier.getLine());
		AVariableReference.setPosEnd(identifier.getPosEnd());
		AVariableReference.setLineEnd(identifier.getLineEnd());
		PExpression expression_4 = new AVariableExpression(AVariableReference);
		expression_4.setPos(AVariableReference.getPos());
		expression_4.setLine(AVariableReference.getLine());
		expression_4.setPosEnd(AVariableReference.getPosEnd());
		expression_4.setLineEnd(AVariableReference.getLineEnd());
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_4.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_4.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_4.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_4.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_4);
		return result;
	}

	/**
	 * Wraps an already built variable reference without building a new reference node.
	 */
	ArrayList variableReferenceExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		PVariableReference pvariable = (PVariableReference) nodeCache.get(0);
		PExpression expression_5 = new AVariableExpression(pvariable);
		expression_5.setPos(pvariable.getPos());
		expression_5.setLine(pvariable.getLine());
		expression_5.setPosEnd(pvariable.getPosEnd());
		expression_5.setLineEnd(pvariable.getLineEnd());
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_5.setPos(((TextNode) nodeCache.get(0)).getPos());
			expression_5.setLine(((TextNode) nodeCache.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_5.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_5.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_5);
		return result;
	}

	/**
	 * Takes three symbols from the rightmost first: closing symbol, inner expression, opening
	 * symbol. The inner expression node is reused rather than wrapped. Only its span is widened to
	 * cover the outer symbols, so the returned node is the same object that was passed in.
	 */
	ArrayList positionedExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCacheEnd = this.currentNodes();
		ArrayList nodeCacheExpr = this.currentNodes();
		ArrayList nodeCacheStart = this.currentNodes();
		PExpression expression = (PExpression) nodeCacheExpr.get(0);
		if (!(nodeCacheStart.get(0) instanceof LinkedList))
		{
			expression.setPos(((TextNode) nodeCacheStart.get(0)).getPos());
			expression.setLine(((TextNode) nodeCacheStart.get(0)).getLine());
		};
		if (!(nodeCacheEnd.get(0) instanceof LinkedList))
		{
			expression.setPosEnd(((TextNode) nodeCacheEnd.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode) nodeCacheEnd.get(0)).getLineEnd());
		};
		result.add(expression);
		return result;
	}

	/**
	 * Symbols come back from the rightmost first: closing symbol, argument list, an unused opening
	 * symbol, then the function name.
	 */
	ArrayList functionCallExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCacheEnd = this.currentNodes();
		ArrayList nodeCacheList = this.currentNodes();
		// This symbol is taken only to keep the name in the right place. Nothing from it goes into
		// the tree.
		this.currentNodes();
		ArrayList nodeCacheId = this.currentNodes();
		TTkIdentifier id = (TTkIdentifier) nodeCacheId.get(0);
		AFunctionRef functionRef = new AFunctionRef(id);
		functionRef.setPos(id.getPos());
		functionRef.setLine(id.getLine());
		functionRef.setPosEnd(id.getPosEnd());
		functionRef.setLineEnd(id.getLineEnd());
		// expressionList is always null when tested below, so it simply takes the parsed list.
		// When there are no arguments, a null list is passed to the function node.
		LinkedList expressionList = null;
		LinkedList expressionList_1 = (LinkedList) nodeCacheList.get(0);
		if (expressionList_1 != null)
		{
			if (expressionList == null)
			{
				expressionList = expressionList_1;
			} else
					{
						expressionList.addAll(expressionList_1);
					};
		};
		PExpression functionCall = new AFunctionExpression(functionRef, expressionList);
		functionCall.setPos(functionRef.getPos());
		functionCall.setLine(functionRef.getLine());
		// Until the closing symbol is applied, the end of the call is the end of its last
		// argument. With no arguments, the end is left unset here.
		if ((expressionList != null) && (expressionList.size() > 0))
		{
			functionCall.setPosEnd(((TextNode) expressionList.get(expressionList.size() - 1))
											.getPosEnd());
			functionCall.setLineEnd(((TextNode) expressionList.get(expressionList.size() - 1))
											.getLineEnd());
		};
		if (!(nodeCacheId.get(0) instanceof LinkedList))
		{
			functionCall.setPos(((TextNode) nodeCacheId.get(0)).getPos());
			functionCall.setLine(((TextNode) nodeCacheId.get(0)).getLine());
		};
		// The closing symbol, when it is a single node, decides the final end and overrides the
		// last-argument end.
		if (!(nodeCacheEnd.get(0) instanceof LinkedList))
		{
			functionCall.setPosEnd(((TextNode) nodeCacheEnd.get(0)).getPosEnd());
			functionCall.setLineEnd(((TextNode) nodeCacheEnd.get(0)).getLineEnd());
		};
		result.add(functionCall);
		return result;
	}

	/**
	 * The first symbol taken is the boolean literal, which is rightmost. The second is the leading
	 * negation symbol, which is used only for the start position.
	 */
	ArrayList negatedBooleanExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		PBoolLiteral pboolliteral = (PBoolLiteral) nodeCache.get(0);
		ABooleanConstant ABooleanConstant = new ABooleanConstant(pboolliteral);
		ABooleanConstant.setPos(pboolliteral.getPos());
		ABooleanConstant.setLine(pboolliteral.getLine());
		ABooleanConstant.setPosEnd(pboolliteral.getPosEnd());
		ABooleanConstant.setLineEnd(pboolliteral.getLineEnd());
		AConstantExpression expression_6 = new AConstantExpression(ABooleanConstant);
		expression_6.setPos(ABooleanConstant.getPos());
		expression_6.setLine(ABooleanConstant.getLine());
		expression_6.setPosEnd(ABooleanConstant.getPosEnd());
		expression_6.setLineEnd(ABooleanConstant.getLineEnd());
		PExpression expression_7 = new AUnaryNegateExpression(expression_6);
		expression_7.setPos(expression_6.getPos());
		expression_7.setLine(expression_6.getLine());
		expression_7.setPosEnd(expression_6.getPosEnd());
		expression_7.setLineEnd(expression_6.getLineEnd());
		// The start comes from the negation symbol so the span covers it. The end comes from the
		// literal.
		if (!(nodeCache_1.get(0) instanceof LinkedList))
		{
			expression_7.setPos(((TextNode) nodeCache_1.get(0)).getPos());
			expression_7.setLine(((TextNode) nodeCache_1.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_7.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_7.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_7);
		return result;
	}

	/**
	 * Same shape as the boolean case. The first symbol is the character string token and the
	 * second is the leading negation symbol.
	 */
	ArrayList negatedStringExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		TTkSingleByteCharacter string = (TTkSingleByteCharacter) nodeCache.get(0);
		AStringConstant AStringConstant = new AStringConstant(string);
		AStringConstant.setPos(string.getPos());
		AStringConstant.setLine(string.getLine());
		AStringConstant.setPosEnd(string.getPosEnd());
		AStringConstant.setLineEnd(string.getLineEnd());
		AConstantExpression expression_8 = new AConstantExpression(AStringConstant);
		expression_8.setPos(AStringConstant.getPos());
		expression_8.setLine(AStringConstant.getLine());
		expression_8.setPosEnd(AStringConstant.getPosEnd());
		expression_8.setLineEnd(AStringConstant.getLineEnd());
		PExpression expression_9 = new AUnaryNegateExpression(expression_8);
		expression_9.setPos(expression_8.getPos());
		expression_9.setLine(expression_8.getLine());
		expression_9.setPosEnd(expression_8.getPosEnd());
		expression_9.setLineEnd(expression_8.getLineEnd());
		if (!(nodeCache_1.get(0) instanceof LinkedList))
		{
			expression_9.setPos(((TextNode) nodeCache_1.get(0)).getPos());
			expression_9.setLine(((TextNode) nodeCache_1.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			expression_9.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			expression_9.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(expression_9);
		return result;
	}

	/**
	 * Three symbols from the rightmost first: the integer, an unused middle symbol, and the
	 * leading symbol that gives the start. No sign token is stored in the literal.
	 */
	ArrayList negatedIntegerExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		// This middle symbol is taken only to reach the leading one. Nothing from it goes into the
		// tree.
		this.currentNodes();
		ArrayList nodeCache_2 = this.currentNodes();
		TTkInteger ptkinteger = (TTkInteger) nodeCache.get(0);
		ASignedNumericLiteral intLiteral = new ASignedNumericLiteral(null, null, null, ptkinteger);
		intLiteral.setPos(ptkinteger.getPos());
		intLiteral.setLine(ptkinteger.getLine());
		intLiteral.setPosEnd(ptkinteger.getPosEnd());
		intLiteral.setLineEnd(ptkinteger.getLineEnd());
		ANumericConstant numericConstant = new ANumericConstant(intLiteral);
		numericConstant.setPos(intLiteral.getPos());
		numericConstant.setLine(intLiteral.getLine());
		numericConstant.setPosEnd(intLiteral.getPosEnd());
		numericConstant.setLineEnd(intLiteral.getLineEnd());
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		PExpression negated = new AUnaryNegateExpression(constantExpression);
		negated.setPos(constantExpression.getPos());
		negated.setLine(constantExpression.getLine());
		negated.setPosEnd(constantExpression.getPosEnd());
		negated.setLineEnd(constantExpression.getLineEnd());
		if (!(nodeCache_2.get(0) instanceof LinkedList))
		{
			negated.setPos(((TextNode) nodeCache_2.get(0)).getPos());
			negated.setLine(((TextNode) nodeCache_2.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			negated.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			negated.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(negated);
		return result;
	}

	/**
	 * Here the minus token is kept in the literal. The literal's own span still starts at the
	 * integer, not at the minus, and only the outer negate node is widened to the leading symbol.
	 */
	ArrayList negatedMinusIntegerExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		ArrayList nodeCache_2 = this.currentNodes();
		// The minus is the second symbol from the right, between the leading symbol and the
		// integer.
		TTkMinus pminus = (TTkMinus) nodeCache_1.get(0);
		TTkInteger ptkinteger = (TTkInteger) nodeCache.get(0);
		ASignedNumericLiteral intLiteral = new ASignedNumericLiteral(null, pminus, null, ptkinteger);
		intLiteral.setPos(ptkinteger.getPos());
		intLiteral.setLine(ptkinteger.getLine());
		intLiteral.setPosEnd(ptkinteger.getPosEnd());
		intLiteral.setLineEnd(ptkinteger.getLineEnd());
		ANumericConstant numericConstant = new ANumericConstant(intLiteral);
		numericConstant.setPos(intLiteral.getPos());
		numericConstant.setLine(intLiteral.getLine());
		numericConstant.setPosEnd(intLiteral.getPosEnd());
		numericConstant.setLineEnd(intLiteral.getLineEnd());
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		PExpression negated = new AUnaryNegateExpression(constantExpression);
		negated.setPos(constantExpression.getPos());
		negated.setLine(constantExpression.getLine());
		negated.setPosEnd(constantExpression.getPosEnd());
		negated.setLineEnd(constantExpression.getLineEnd());
		if (!(nodeCache_2.get(0) instanceof LinkedList))
		{
			negated.setPos(((TextNode) nodeCache_2.get(0)).getPos());
			negated.setLine(((TextNode) nodeCache_2.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			negated.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			negated.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(negated);
		return result;
	}

	/**
	 * Two symbols from the rightmost first: the integer, then the leading symbol. The literal
	 * carries no sign token, so the negation is expressed only by the surrounding negate node.
	 */
	ArrayList negatedSignedIntegerExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodeCache = this.currentNodes();
		ArrayList nodeCache_1 = this.currentNodes();
		TTkInteger ptkinteger = (TTkInteger) nodeCache.get(0);
		ASignedNumericLiteral intLiteral = new ASignedNumericLiteral(null, null, null, ptkinteger);
		intLiteral.setPos(ptkinteger.getPos());
		intLiteral.setLine(ptkinteger.getLine());
		intLiteral.setPosEnd(ptkinteger.getPosEnd());
		intLiteral.setLineEnd(ptkinteger.getLineEnd());
		ANumericConstant numericConstant = new ANumericConstant(intLiteral);
		numericConstant.setPos(intLiteral.getPos());
		numericConstant.setLine(intLiteral.getLine());
		numericConstant.setPosEnd(intLiteral.getPosEnd());
		numericConstant.setLineEnd(intLiteral.getLineEnd());
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		PExpression negated = new AUnaryNegateExpression(constantExpression);
		negated.setPos(constantExpression.getPos());
		negated.setLine(constantExpression.getLine());
		negated.setPosEnd(constantExpression.getPosEnd());
		negated.setLineEnd(constantExpression.getLineEnd());
		if (!(nodeCache_1.get(0) instanceof LinkedList))
		{
			negated.setPos(((TextNode) nodeCache_1.get(0)).getPos());
			negated.setLine(((TextNode) nodeCache_1.get(0)).getLine());
		};
		if (!(nodeCache.get(0) instanceof LinkedList))
		{
			negated.setPosEnd(((TextNode) nodeCache.get(0)).getPosEnd());
			negated.setLineEnd(((TextNode) nodeCache.get(0)).getLineEnd());
		};
		result.add(negated);
		return result;
	}

    /**
     * Wraps a qualified signed integer token in a unary negate expression and returns it as the
     * only element of a new list. The token becomes the first argument of ASignedNumericLiteral
     * and the other three slots stay null.
     */
    ArrayList negatedQualifiedSignedInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The order of these two calls matters. The first list read must hold the literal token,
        // because its first element is cast to the token type. The second list supplies the start
        // of the span. Swapping the calls makes the cast throw ClassCastException.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        // An empty list throws IndexOutOfBoundsException here, and an element of another type
        // throws ClassCastException. Nothing is caught.
        TTkQualifiedSignedInteger node = (TTkQualifiedSignedInteger) node2.get(0);

        ASignedNumericLiteral node3 = new ASignedNumericLiteral(
            (TTkQualifiedSignedInteger) node,
            null,
            null,
            null);
        // Each wrapper node copies the start and end of the node it wraps, so every level spans
        // the same text as the token itself.
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (ASignedNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // Widens the start of the negate expression to the first element of the earlier list, so
        // the span covers the leading symbol as well as the number. If that element is a
        // LinkedList, it has no position of its own and the start stays at the token's.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        // This element is the token cast above. The check mirrors the start case, and here it
        // resets the end to the token's own end.
        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        // Callers get a one-element list, even though the result is a single node.
        nodeList.add(node6);
        return nodeList;
    }


    /**
     * Same shape as the qualified signed case, for an unqualified binary token. This token goes in
     * the third slot of ABinaryNumericLiteral, while the qualified variant uses the first.
     */
    ArrayList negatedBinaryInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The first read is the literal's list and the second is the list for the preceding
        // symbol. Reversing them breaks the cast and the start position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkBinaryInteger node = (TTkBinaryInteger) node2.get(0);

        ABinaryNumericLiteral node3 = new ABinaryNumericLiteral(
            null,
            null,
            (TTkBinaryInteger) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (ABinaryNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start moves to the earlier symbol only when it is a single node rather than a
        // LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A qualified binary token takes the first slot of ABinaryNumericLiteral, and the remaining
     * two stay null.
     */
    ArrayList negatedQualifiedBinaryInteger()
    {
        ArrayList nodeList = new ArrayList();

        // Read order as in the other builders: the literal's list comes first, then the list whose
        // first element gives the start position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkQualifiedBinaryInteger node = (TTkQualifiedBinaryInteger) node2.get(0);

        ABinaryNumericLiteral node3 = new ABinaryNumericLiteral(
            (TTkQualifiedBinaryInteger) node,
            null,
            null);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (ABinaryNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // Extends the start back over the preceding symbol unless it is a LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * An unqualified octal token takes the third slot of AOctalNumericLiteral.
     */
    ArrayList negatedOctalInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list must be read first, because its first element is cast to
        // TTkOctalInteger.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkOctalInteger node = (TTkOctalInteger) node2.get(0);

        AOctalNumericLiteral node3 = new AOctalNumericLiteral(
            null,
            null,
            (TTkOctalInteger) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AOctalNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start comes from the preceding symbol when it is a node, so the span runs from the
        // sign through the number.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A qualified octal token takes the first slot of AOctalNumericLiteral, with the last two
     * null.
     */
    ArrayList negatedQualifiedOctalInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list is read before the list that supplies the start position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkQualifiedOctalInteger node = (TTkQualifiedOctalInteger) node2.get(0);

        AOctalNumericLiteral node3 = new AOctalNumericLiteral(
            (TTkQualifiedOctalInteger) node,
            null,
            null);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AOctalNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start moves to the earlier symbol unless that element is a LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * An unqualified hex token takes the third slot of AHexNumericLiteral.
     */
    ArrayList negatedHexInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The first read yields the hex token's list, and the second yields the preceding symbol's
        // list.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkHexInteger node = (TTkHexInteger) node2.get(0);

        AHexNumericLiteral node3 = new AHexNumericLiteral(
            null,
            null,
            (TTkHexInteger) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AHexNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // Widens the start over the preceding symbol when it is a single node.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A qualified hex token takes the first slot of AHexNumericLiteral.
     */
    ArrayList negatedQualifiedHexInteger()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list comes first, and its first element must be a TTkQualifiedHexInteger.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkQualifiedHexInteger node = (TTkQualifiedHexInteger) node2.get(0);

        AHexNumericLiteral node3 = new AHexNumericLiteral(
            (TTkQualifiedHexInteger) node,
            null,
            null);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        ANumericConstant node4 = new ANumericConstant(
            (AHexNumericLiteral) node3);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        AConstantExpression node5 = new AConstantExpression(
            (ANumericConstant) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        PExpression node6 = new AUnaryNegateExpression(
            (AConstantExpression) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());

        // The start is taken from the earlier symbol unless that element is a LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node6.setPos(((TextNode) node1.get(0)).getPos());
            node6.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node6.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node6.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node6);
        return nodeList;
    }


    /**
     * A real literal gets one more wrapping level than the integer builders. The token first goes
     * into AQualRealPpToken, and that node fills the first of six slots in ARealNumericLiteral.
     * The result is still a single negate node in a one-element list.
     */
    ArrayList negatedQualifiedRealLiteral()
    {
        ArrayList nodeList = new ArrayList();

        // The literal's list is read first, and its first element must be a
        // TTkRealQualifiedLiteral.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkRealQualifiedLiteral node = (TTkRealQualifiedLiteral) node2.get(0);

        AQualRealPpToken node3 = new AQualRealPpToken(
            (TTkRealQualifiedLiteral) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        // Only the first slot is filled, and the other five stay null.
        ARealNumericLiteral node4 = new ARealNumericLiteral(
            (AQualRealPpToken) node3,
            null,
            null,
            null,
            null,
            null);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        ANumericConstant node5 = new ANumericConstant(
            (ARealNumericLiteral) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        AConstantExpression node6 = new AConstantExpression(
            (ANumericConstant) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());
        PExpression node7 = new AUnaryNegateExpression(
            (AConstantExpression) node6);
        node7.setPos(node6.getPos());
        node7.setLine(node6.getLine());
        node7.setPosEnd(node6.getPosEnd());
        node7.setLineEnd(node6.getLineEnd());

        // Moves the start of the outer node back to the preceding symbol unless it is a
        // LinkedList.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node7.setPos(((TextNode) node1.get(0)).getPos());
            node7.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node7.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node7.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node7);
        return nodeList;
    }


    /**
     * Unqualified real literal, the same as the qualified case but wrapped in ANoqualRealPpToken.
     */
    ArrayList negatedRealLiteral()
    {
        ArrayList nodeList = new ArrayList();

        // The first read must hold the TTkRealLiteral token, and the second gives the start
        // position.
        ArrayList node2 = ((ArrayList) currentNodes());
        ArrayList node1 = ((ArrayList) currentNodes());
        TTkRealLiteral node = (TTkRealLiteral) node2.get(0);

        ANoqualRealPpToken node3 = new ANoqualRealPpToken(
            (TTkRealLiteral) node);
        node3.setPos(node.getPos());
        node3.setLine(node.getLine());
        node3.setPosEnd(node.getPosEnd());
        node3.setLineEnd(node.getLineEnd());
        // The token wrapper fills the first slot, and the five remaining slots stay null.
        ARealNumericLiteral node4 = new ARealNumericLiteral(
            (ANoqualRealPpToken) node3,
            null,
            null,
            null,
            null,
            null);
        node4.setPos(node3.getPos());
        node4.setLine(node3.getLine());
        node4.setPosEnd(node3.getPosEnd());
        node4.setLineEnd(node3.getLineEnd());
        ANumericConstant node5 = new ANumericConstant(
            (ARealNumericLiteral) node4);
        node5.setPos(node4.getPos());
        node5.setLine(node4.getLine());
        node5.setPosEnd(node4.getPosEnd());
        node5.setLineEnd(node4.getLineEnd());
        AConstantExpression node6 = new AConstantExpression(
            (ANumericConstant) node5);
        node6.setPos(node5.getPos());
        node6.setLine(node5.getLine());
        node6.setPosEnd(node5.getPosEnd());
        node6.setLineEnd(node5.getLineEnd());
        PExpression node7 = new AUnaryNegateExpression(
            (AConstantExpression) node6);
        node7.setPos(node6.getPos());
        node7.setLine(node6.getLine());
        node7.setPosEnd(node6.getPosEnd());
        node7.setLineEnd(node6.getLineEnd());

        // The start comes from the preceding symbol when it is a single node. The end is always
        // the token's end.
        if(!(node1.get(0) instanceof LinkedList))
        {
            node7.setPos(((TextNode) node1.get(0)).getPos());
            node7.setLine(((TextNode) node1.get(0)).getLine());
        }

        if(!(node2.get(0) instanceof LinkedList))
        {
            node7.setPosEnd(((TextNode) node2.get(0)).getPosEnd());
            node7.setLineEnd(((TextNode) node2.get(0)).getLineEnd());
        }

        nodeList.add(node7);
        return nodeList;
    }
    /**
     * Builds the negation of an unsigned real literal as nested nodes: the token inside a
     * pp-token, then a numeric literal, a numeric constant, a constant expression, and the negate
     * expression on top. The code uses the first result of currentNodes() as the rightmost symbol
     * of the rule and the last result as the leftmost, so these calls must stay in this order.
     */
    ArrayList reduceNegatedRealLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        // This result is read but not kept. Removing the call would shift every later result by
        // one, and the cast and start position below would then read the wrong entry.
        currentNodes();
        ArrayList array3 = currentNodes();
        TTkRealLiteral tkrealliteral1;        
        tkrealliteral1= (TTkRealLiteral)array1.get(0);
        
        ANoqualRealPpToken anoqualrealppt2 = new ANoqualRealPpToken(tkrealliteral1);
        anoqualrealppt2.setPos(tkrealliteral1.getPos());
        anoqualrealppt2.setLine(tkrealliteral1.getLine());
        anoqualrealppt2.setPosEnd(tkrealliteral1.getPosEnd());
        anoqualrealppt2.setLineEnd(tkrealliteral1.getLineEnd());
        
        ARealNumericLiteral arealnumericliteral3 = new ARealNumericLiteral(anoqualrealppt2, null, null, null, null, null);
        arealnumericliteral3.setPos(anoqualrealppt2.getPos());
        arealnumericliteral3.setLine(anoqualrealppt2.getLine());
        arealnumericliteral3.setPosEnd(anoqualrealppt2.getPosEnd());
        arealnumericliteral3.setLineEnd(anoqualrealppt2.getLineEnd());
        
        ANumericConstant anumericconstant4 = new ANumericConstant(arealnumericliteral3);
        anumericconstant4.setPos(arealnumericliteral3.getPos());
        anumericconstant4.setLine(arealnumericliteral3.getLine());
        anumericconstant4.setPosEnd(arealnumericliteral3.getPosEnd());
        anumericconstant4.setLineEnd(arealnumericliteral3.getLineEnd());
        
        AConstantExpression aconstantexpression5 = new AConstantExpression(anumericconstant4);
        aconstantexpression5.setPos(anumericconstant4.getPos());
        aconstantexpression5.setLine(anumericconstant4.getLine());
        aconstantexpression5.setPosEnd(anumericconstant4.getPosEnd());
        aconstantexpression5.setLineEnd(anumericconstant4.getLineEnd());
        
        // Copies the inner span first. The checks below then widen it to the outer tokens when
        // those entries are token nodes.
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(aconstantexpression5);
        aunarynegateexpression6.setPos(aconstantexpression5.getPos());
        aunarynegateexpression6.setLine(aconstantexpression5.getLine());
        aunarynegateexpression6.setPosEnd(aconstantexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(aconstantexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array3.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array3.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array3.get(0)).getLine());
        }
        
        // array1 already held the literal token, so this check never fails here. The end is the
        // literal's end.
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }  
        
        
        // Every reduce method returns a new list with exactly one node: the negate expression.
        array.add(aunarynegateexpression6);
        return array;
    }
    /**
     * Like reduceNegatedRealLiteral, but the second result must be a minus token. That token is
     * stored inside the real literal as its sign, and the outer negate expression is still added.
     * The third result gives the start position.
     */
    ArrayList reduceSignedRealLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        ArrayList array3 = currentNodes();
        
        TTkRealLiteral tkrealliteral1 = (TTkRealLiteral)array1.get(0);
        
        ANoqualRealPpToken anoqualrealppt2 = new ANoqualRealPpToken(tkrealliteral1);
        anoqualrealppt2.setPos(tkrealliteral1.getPos());
        anoqualrealppt2.setLine(tkrealliteral1.getLine());
        anoqualrealppt2.setPosEnd(tkrealliteral1.getPosEnd());
        anoqualrealppt2.setLineEnd(tkrealliteral1.getLineEnd());
        
        // If this entry is not a minus token, the cast throws ClassCastException.
        TTkMinus ttkminus3 = (TTkMinus)array2.get(0);
        
        
        ARealNumericLiteral arealnumericliteral3 = new ARealNumericLiteral(anoqualrealppt2, null, ttkminus3, null, null, null);
        arealnumericliteral3.setPos(anoqualrealppt2.getPos());
        arealnumericliteral3.setLine(anoqualrealppt2.getLine());
        arealnumericliteral3.setPosEnd(anoqualrealppt2.getPosEnd());
        arealnumericliteral3.setLineEnd(anoqualrealppt2.getLineEnd());
        
        ANumericConstant anumericconstant4 = new ANumericConstant(arealnumericliteral3);
        anumericconstant4.setPos(arealnumericliteral3.getPos());
        anumericconstant4.setLine(arealnumericliteral3.getLine());
        anumericconstant4.setPosEnd(arealnumericliteral3.getPosEnd());
        anumericconstant4.setLineEnd(arealnumericliteral3.getLineEnd());
        
        AConstantExpression aconstantexpression5 = new AConstantExpression(anumericconstant4);
        aconstantexpression5.setPos(anumericconstant4.getPos());
        aconstantexpression5.setLine(anumericconstant4.getLine());
        aconstantexpression5.setPosEnd(anumericconstant4.getPosEnd());
        aconstantexpression5.setLineEnd(anumericconstant4.getLineEnd());
                
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(aconstantexpression5);
        aunarynegateexpression6.setPos(aconstantexpression5.getPos());
        aunarynegateexpression6.setLine(aconstantexpression5.getLine());
        aunarynegateexpression6.setPosEnd(aconstantexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(aconstantexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array3.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array3.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array3.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression6);
        return array;
    }

    /**
     * Negation of a fixed qualified literal. The first result is the literal and the second result
     * marks where the negation starts. No sign token is stored in the literal.
     */
    ArrayList reduceNegatedFixedLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        TTkFixedQualifiedLiteral ttkfixedqualifiedliteral1 = (TTkFixedQualifiedLiteral)array1.get(0);
                
        AFixedNumericLiteral afixednumericliteral2 = new AFixedNumericLiteral(ttkfixedqualifiedliteral1, null, null, null, null);
        afixednumericliteral2.setPos(ttkfixedqualifiedliteral1.getPos());
        afixednumericliteral2.setLine(ttkfixedqualifiedliteral1.getLine());
        afixednumericliteral2.setPosEnd(ttkfixedqualifiedliteral1.getPosEnd());
        afixednumericliteral2.setLineEnd(ttkfixedqualifiedliteral1.getLineEnd());
        
        ANumericConstant anumericconstant3 = new ANumericConstant(afixednumericliteral2);
        anumericconstant3.setPos(afixednumericliteral2.getPos());
        anumericconstant3.setLine(afixednumericliteral2.getLine());
        anumericconstant3.setPosEnd(afixednumericliteral2.getPosEnd());
        anumericconstant3.setLineEnd(afixednumericliteral2.getLineEnd());
        
        AConstantExpression aconstantexpression4 = new AConstantExpression(anumericconstant3);
        aconstantexpression4.setPos(anumericconstant3.getPos());
        aconstantexpression4.setLine(anumericconstant3.getLine());
        aconstantexpression4.setPosEnd(anumericconstant3.getPosEnd());
        aconstantexpression4.setLineEnd(anumericconstant3.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression5 = new AUnaryNegateExpression(aconstantexpression4);
        aunarynegateexpression5.setPos(aconstantexpression4.getPos());
        aunarynegateexpression5.setLine(aconstantexpression4.getLine());
        aunarynegateexpression5.setPosEnd(aconstantexpression4.getPosEnd());
        aunarynegateexpression5.setLineEnd(aconstantexpression4.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression5.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression5.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
                
        array.add(aunarynegateexpression5);
        return array;
    }

    /**
     * Fixed-literal counterpart of reduceSignedRealLiteral. array0 is the literal, array1 the sign
     * token and array2 the start of the negation.
     */
    ArrayList reduceSignedFixedLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array0 = currentNodes();
        ArrayList array1 = currentNodes();
        
        ArrayList array2 = currentNodes();
        
        TTkFixedQualifiedLiteral ttkfixedqualifiedliteral1 = (TTkFixedQualifiedLiteral)array0.get(0);
        
        TTkMinus ttkminus2 = (TTkMinus)array1.get(0);
        
        
        AFixedNumericLiteral afixednumericliteral3 = new AFixedNumericLiteral(ttkfixedqualifiedliteral1, null, ttkminus2, null, null);
        afixednumericliteral3.setPos(ttkfixedqualifiedliteral1.getPos());
        afixednumericliteral3.setLine(ttkfixedqualifiedliteral1.getLine());
        afixednumericliteral3.setPosEnd(ttkfixedqualifiedliteral1.getPosEnd());
        afixednumericliteral3.setLineEnd(ttkfixedqualifiedliteral1.getLineEnd());
        
        ANumericConstant anumericconstant4 = new ANumericConstant(afixednumericliteral3);
        anumericconstant4.setPos(afixednumericliteral3.getPos());
        anumericconstant4.setLine(afixednumericliteral3.getLine());
        anumericconstant4.setPosEnd(afixednumericliteral3.getPosEnd());
        anumericconstant4.setLineEnd(afixednumericliteral3.getLineEnd());
        
        AConstantExpression aconstantexpression5 = new AConstantExpression(anumericconstant4);
        aconstantexpression5.setPos(anumericconstant4.getPos());
        aconstantexpression5.setLine(anumericconstant4.getLine());
        aconstantexpression5.setPosEnd(anumericconstant4.getPosEnd());
        aconstantexpression5.setLineEnd(anumericconstant4.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(aconstantexpression5);
        aunarynegateexpression6.setPos(aconstantexpression5.getPos());
        aunarynegateexpression6.setLine(aconstantexpression5.getLine());
        aunarynegateexpression6.setPosEnd(aconstantexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(aconstantexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array0.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array0.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array0.get(0)).getLineEnd());
        }
            
        array.add(aunarynegateexpression6);
        return array;
    }

    /**
     * Negation of an already built time literal, wrapped as a time constant and then as a constant
     * expression. The second result marks the start of the negation.
     */
    ArrayList reduceNegatedTimeLiteral()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        PTimeLiteral ptimeliteral1 = (PTimeLiteral)array1.get(0);
        
        ATimeConstant atimeconstant2 = new ATimeConstant(ptimeliteral1);
        atimeconstant2.setPos(ptimeliteral1.getPos());
        atimeconstant2.setLine(ptimeliteral1.getLine());
        atimeconstant2.setPosEnd(ptimeliteral1.getPosEnd());
        atimeconstant2.setLineEnd(ptimeliteral1.getLineEnd());
        
        AConstantExpression aconstantexpression3 = new AConstantExpression(atimeconstant2);
        aconstantexpression3.setPos(atimeconstant2.getPos());
        aconstantexpression3.setLine(atimeconstant2.getLine());
        aconstantexpression3.setPosEnd(atimeconstant2.getPosEnd());
        aconstantexpression3.setLineEnd(atimeconstant2.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression4 = new AUnaryNegateExpression(aconstantexpression3);
        aunarynegateexpression4.setPos(aconstantexpression3.getPos());
        aunarynegateexpression4.setLine(aconstantexpression3.getLine());
        aunarynegateexpression4.setPosEnd(aconstantexpression3.getPosEnd());
        aunarynegateexpression4.setLineEnd(aconstantexpression3.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression4.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression4.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression4);
        return array;
    }    

    /**
     * Builds the negation of an enumerated value reference. The type reference is taken from the
     * third result and the identifier from the first. The span therefore runs from the start of
     * the type to the end of the identifier. The fourth result gives the start of the whole
     * negation, and the second result is read but not kept.
     */
    ArrayList reduceNegatedEnumeratedValue()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        currentNodes();
        ArrayList array3 = currentNodes();
        ArrayList array4 = currentNodes();
        
        PTypeReference ptypereference1 = (PTypeReference)array3.get(0);
        TTkIdentifier ttkidentifier2 = (TTkIdentifier)array1.get(0);
        
        AEnumeratedValueRef aenumeratedvalueref3 = new AEnumeratedValueRef(ptypereference1, ttkidentifier2);
        aenumeratedvalueref3.setPos(ptypereference1.getPos());
        aenumeratedvalueref3.setLine(ptypereference1.getLine());
        // Start and end come from different children, so this node covers both the type and the
        // identifier.
        aenumeratedvalueref3.setPosEnd(ttkidentifier2.getPosEnd());
        aenumeratedvalueref3.setLineEnd(ttkidentifier2.getLineEnd());
        
        AEnumeratedValueRefExpression aenumeratedvaluerefexpression4 = new AEnumeratedValueRefExpression(aenumeratedvalueref3);
        aenumeratedvaluerefexpression4.setPos(aenumeratedvalueref3.getPos());
        aenumeratedvaluerefexpression4.setLine(aenumeratedvalueref3.getLine());
        aenumeratedvaluerefexpression4.setPosEnd(aenumeratedvalueref3.getPosEnd());
        aenumeratedvaluerefexpression4.setLineEnd(aenumeratedvalueref3.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression5 = new AUnaryNegateExpression(aenumeratedvaluerefexpression4);
        aunarynegateexpression5.setPos(aenumeratedvaluerefexpression4.getPos());
        aunarynegateexpression5.setLine(aenumeratedvaluerefexpression4.getLine());
        aunarynegateexpression5.setPosEnd(aenumeratedvaluerefexpression4.getPosEnd());
        aunarynegateexpression5.setLineEnd(aenumeratedvaluerefexpression4.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array4.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPos(((TextNode)array4.get(0)).getPos());
            aunarynegateexpression5.setLine(((TextNode)array4.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression5.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression5.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression5);
        return array;
    }

    /**
     * Negation of a bare identifier. It becomes a variable reference with null in its other two
     * parts. The second result marks the start of the negation.
     */
    ArrayList reduceNegatedVariable()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        
        TTkIdentifier ttkidentifier1 = (TTkIdentifier)array1.get(0);
        
        AVariableReference avariablereference2 = new AVariableReference(ttkidentifier1, null, null);
        avariablereference2.setPos(ttkidentifier1.getPos());
        avariablereference2.setLine(ttkidentifier1.getLine());
        avariablereference2.setPosEnd(ttkidentifier1.getPosEnd());
        avariablereference2.setLineEnd(ttkidentifier1.getLineEnd());
        
        AVariableExpression avariableexpression3 = new AVariableExpression(avariablereference2);
        avariableexpression3.setPos(avariablereference2.getPos());
        avariableexpression3.setLine(avariablereference2.getLine());
        avariableexpression3.setPosEnd(avariablereference2.getPosEnd());
        avariableexpression3.setLineEnd(avariablereference2.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression4 = new AUnaryNegateExpression(avariableexpression3);
        aunarynegateexpression4.setPos(avariableexpression3.getPos());
        aunarynegateexpression4.setLine(avariableexpression3.getLine());
        aunarynegateexpression4.setPosEnd(avariableexpression3.getPosEnd());
        aunarynegateexpression4.setLineEnd(avariableexpression3.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression4.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression4.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression4.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
       
        array.add(aunarynegateexpression4);
        return array;
    }

    /**
     * Negation of an already built variable reference. Only a variable expression is added between
     * it and the negate node.
     */
    ArrayList reduceNegatedVariableReference()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        
        
        PVariableReference pvariablereference1 = (PVariableReference)array1.get(0);
        
        AVariableExpression avariableexpression2 = new AVariableExpression(pvariablereference1);
        avariableexpression2.setPos(pvariablereference1.getPos());
        avariableexpression2.setLine(pvariablereference1.getLine());
        avariableexpression2.setPosEnd(pvariablereference1.getPosEnd());
        avariableexpression2.setLineEnd(pvariablereference1.getLineEnd());
        
        AUnaryNegateExpression aunarynegateexpression3 = new AUnaryNegateExpression(avariableexpression2);
        aunarynegateexpression3.setPos(avariableexpression2.getPos());
        aunarynegateexpression3.setLine(avariableexpression2.getLine());
        aunarynegateexpression3.setPosEnd(avariableexpression2.getPosEnd());
        aunarynegateexpression3.setLineEnd(avariableexpression2.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array2.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression3.setPos(((TextNode)array2.get(0)).getPos());
            aunarynegateexpression3.setLine(((TextNode)array2.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression3.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression3.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
        
        array.add(aunarynegateexpression3);
        return array;
    }

    /**
     * Builds the negation of an expression whose tree already exists. The second result holds the
     * inner expression. The first and fourth give the end and start positions. The third result is
     * read but not kept.
     */
    ArrayList reduceNegatedExpression()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        currentNodes();
        ArrayList array4 = currentNodes();
        
        
        PExpression pexpression1 = (PExpression)array2.get(0);
        
        AUnaryNegateExpression aunarynegateexpression2 = new AUnaryNegateExpression(pexpression1);
        aunarynegateexpression2.setPos(pexpression1.getPos());
        aunarynegateexpression2.setLine(pexpression1.getLine());
        aunarynegateexpression2.setPosEnd(pexpression1.getPosEnd());
        aunarynegateexpression2.setLineEnd(pexpression1.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array4.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression2.setPos(((TextNode)array4.get(0)).getPos());
            aunarynegateexpression2.setLine(((TextNode)array4.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression2.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression2.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }
    
        array.add(aunarynegateexpression2);
        return array;
    }

    /**
     * Builds the negation of a function call. Five currentNodes() results are read. The code uses
     * the first as the end token, the second as the argument list, the fourth as the function name
     * and the fifth as the start token. The third result is read but not kept.
     */
    ArrayList reduceNegatedFunctionCall()
    {
        ArrayList array = new ArrayList();
        ArrayList array1 = currentNodes();
        ArrayList array2 = currentNodes();
        currentNodes();
        ArrayList array4 = currentNodes();
        ArrayList array5 = currentNodes();
        
        // Despite the null start, the cast always assigns a value. If the fourth result is not an
        // identifier token, the cast throws ClassCastException.
        TTkIdentifier ttkidentifier1 = null;
        ttkidentifier1 = (TTkIdentifier) array4.get(0);
        
        AFunctionRef afunctionref2 = new AFunctionRef(ttkidentifier1);
        afunctionref2.setPos(ttkidentifier1.getPos());
        afunctionref2.setLine(ttkidentifier1.getLine());
        afunctionref2.setPosEnd(ttkidentifier1.getPosEnd());
        afunctionref2.setLineEnd(ttkidentifier1.getLineEnd());
        
        LinkedList list3 = null;
        // The argument list may be null. That case gives a function expression with a null
        // argument list.
        list3 = (LinkedList) array2.get(0);
        
        // list4 is always null when the check below runs, so the argument list is always taken as
        // is, never merged. The addAll branch never runs.
        LinkedList list4 = null;
        if(list3 != null) {
            if(list4 == null) {
                list4 = list3;
            } else {
                list4.addAll(list3);
            }
        }
        AFunctionExpression afunctionexpression5 = new AFunctionExpression(afunctionref2, list4);
        afunctionexpression5.setPos(afunctionref2.getPos());
        afunctionexpression5.setLine(afunctionref2.getLine());
        // With no arguments, or an empty list, the end position stays unset on the function
        // expression. The negate node then copies that unset end, unless the first result below
        // supplies a token end.
        if(list4!=null && list4.size()>0) {
            // The end position comes from the last argument node. Example: for three arguments,
            // the end of the node at index 2 is used.
            afunctionexpression5.setPosEnd(((TextNode)list4.get(list4.size()-1)).getPosEnd());
            afunctionexpression5.setLineEnd(((TextNode)list4.get(list4.size()-1)).getLineEnd());
           
        }  
        AUnaryNegateExpression aunarynegateexpression6 = new AUnaryNegateExpression(afunctionexpression5);
        aunarynegateexpression6.setPos(afunctionexpression5.getPos());
        aunarynegateexpression6.setLine(afunctionexpression5.getLine());
        aunarynegateexpression6.setPosEnd(afunctionexpression5.getPosEnd());
        aunarynegateexpression6.setLineEnd(afunctionexpression5.getLineEnd());
        
        // Take start and end position only from token entries, not from lists
        if(!(array5.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPos(((TextNode)array5.get(0)).getPos());
            aunarynegateexpression6.setLine(((TextNode)array5.get(0)).getLine());
        }
        
        if(!(array1.get(0) instanceof java.util.LinkedList)) {
            aunarynegateexpression6.setPosEnd(((TextNode)array1.get(0)).getPosEnd());
            aunarynegateexpression6.setLineEnd(((TextNode)array1.get(0)).getLineEnd());
        }

        array.add(aunarynegateexpression6);
        return array;
    }

    /**
     * Reduces a NOT applied to a boolean literal. The literal is wrapped as ABooleanConstant, then
     * AConstantExpression, then ANotExpression, and each wrapper copies its child's span. Returns
     * a one-element list holding the NOT expression for the caller to push.
     */
    ArrayList notBooleanConstant()
	{
	ArrayList notBooleanConstant1 = new ArrayList();
	// Lists come off the stack in reverse order. nodeList1 holds the constant, which is the last
	// symbol of the rule. nodeList2 holds the leading symbol. Changing the number or order of pops
	// would shift every later reduction.
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	// This cast throws ClassCastException if the parse stack is out of step with the grammar. The
	// same applies to every later cast on nodeList1.
	PBoolLiteral p1 = (PBoolLiteral) nodeList1.get(0);
	ABooleanConstant p2 = new ABooleanConstant(p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	AConstantExpression p3 = new AConstantExpression(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	PExpression p0 = new ANotExpression(p3);
	p0.setPos(p3.getPos());
	p0.setLine(p3.getLine());
	p0.setPosEnd(p3.getPosEnd());
	p0.setLineEnd(p3.getLineEnd());
	// The NOT expression first inherits the constant's span. Here its start is widened back to the
	// leading symbol. For example, a leading symbol at line 3, pos 5 and a constant ending at line
	// 3, pos 12 give a span of 3:5 to 3:12. A LinkedList entry has no single position, so in that
	// case the start stays at the constant's start.
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	// This re-reads the end from the constant token. The result matches the value already copied
	// through the wrapper chain, but only when nodeList1 holds a TextNode. If it held a
	// LinkedList, the cast above would already have failed.
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notBooleanConstant1.add(p0);
	return notBooleanConstant1;
	}

    /**
     * Same reduction as notBooleanConstant, but for a single-byte character token wrapped as
     * AStringConstant.
     */
    ArrayList notStringConstant()
	{
	ArrayList notStringConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	TTkSingleByteCharacter p1 = (TTkSingleByteCharacter) nodeList1.get(0);
	AStringConstant p2 = new AStringConstant(p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	AConstantExpression p3 = new AConstantExpression(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	PExpression p0 = new ANotExpression(p3);
	p0.setPos(p3.getPos());
	p0.setLine(p3.getLine());
	p0.setPosEnd(p3.getPosEnd());
	p0.setLineEnd(p3.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notStringConstant1.add(p0);
	return notStringConstant1;
	}

    /**
     * NOT applied to an unsigned integer token. The literal is built with null sign and qualifier
     * slots, and only the integer slot is filled.
     */
    ArrayList notIntegerConstant()
	{
	ArrayList notIntegerConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	// This rule has three symbols. The middle list is popped only so the stack stays aligned, and
	// its node is not used. The start of the span comes from the third list.
	currentNodes();
	// The first symbol of this rule is popped last. Its node sets where the resulting NOT
	// expression starts.
	ArrayList nodeList3 = currentNodes();
	TTkInteger p1 = (TTkInteger) nodeList1.get(0);
	ASignedNumericLiteral p2 = new ASignedNumericLiteral(null, null, null, p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	ANumericConstant p3 = new ANumericConstant(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	AConstantExpression p4 = new AConstantExpression(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	PExpression p0 = new ANotExpression(p4);
	p0.setPos(p4.getPos());
	p0.setLine(p4.getLine());
	p0.setPosEnd(p4.getPosEnd());
	p0.setLineEnd(p4.getLineEnd());
	if (!(nodeList3.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList3.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList3.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notIntegerConstant1.add(p0);
	return notIntegerConstant1;
	}

    /**
     * NOT applied to a minus sign followed by an integer. Three lists are popped: the integer, the
     * minus token, and the leading symbol.
     */
    ArrayList notNegativeIntegerConstant()
	{
	ArrayList notNegativeIntegerConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	ArrayList nodeList3 = currentNodes();
	TTkMinus p2 = (TTkMinus) nodeList2.get(0);
	TTkInteger p3 = (TTkInteger) nodeList1.get(0);
	// The minus token goes into the sign slot of the literal. The literal's span is still copied
	// from the integer token only, so its start excludes the minus sign. The NOT expression's
	// start is then taken from nodeList3.
	ASignedNumericLiteral p1 = new ASignedNumericLiteral(null, p2, null, p3);
	p1.setPos(p3.getPos());
	p1.setLine(p3.getLine());
	p1.setPosEnd(p3.getPosEnd());
	p1.setLineEnd(p3.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p1);
	p4.setPos(p1.getPos());
	p4.setLine(p1.getLine());
	p4.setPosEnd(p1.getPosEnd());
	p4.setLineEnd(p1.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList3.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList3.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList3.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notNegativeIntegerConstant1.add(p0);
	return notNegativeIntegerConstant1;
	}

    /**
     * NOT applied to an integer with no separate sign symbol. It builds the same literal shape as
     * notIntegerConstant, but pops only two lists.
     */
    ArrayList notSignedIntegerConstant()
	{
	ArrayList notSignedIntegerConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	TTkInteger p1 = (TTkInteger) nodeList1.get(0);
	ASignedNumericLiteral p2 = new ASignedNumericLiteral(null, null, null, p1);
	p2.setPos(p1.getPos());
	p2.setLine(p1.getLine());
	p2.setPosEnd(p1.getPosEnd());
	p2.setLineEnd(p1.getLineEnd());
	ANumericConstant p3 = new ANumericConstant(p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	AConstantExpression p4 = new AConstantExpression(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	PExpression p0 = new ANotExpression(p4);
	p0.setPos(p4.getPos());
	p0.setLine(p4.getLine());
	p0.setPosEnd(p4.getPosEnd());
	p0.setLineEnd(p4.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notSignedIntegerConstant1.add(p0);
	return notSignedIntegerConstant1;
	}

    /**
     * The qualified signed token fills the first slot of ASignedNumericLiteral, and the other
     * slots stay null. Only one slot per literal is expected to be non-null.
     */
    ArrayList notQualifiedSignedConstant()
	{
	ArrayList notQualifiedSignedConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	TTkQualifiedSignedInteger p2 = (TTkQualifiedSignedInteger) nodeList1.get(0);
	ASignedNumericLiteral p3 = new ASignedNumericLiteral(p2, null, null, null);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notQualifiedSignedConstant1.add(p0);
	return notQualifiedSignedConstant1;
	}

    /**
     * NOT applied to a binary integer. The token goes into the last slot of ABinaryNumericLiteral.
     */
    ArrayList notBinaryConstant()
	{
	ArrayList notBinaryConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	TTkBinaryInteger p2 = (TTkBinaryInteger) nodeList1.get(0);
	ABinaryNumericLiteral p3 = new ABinaryNumericLiteral(null, null, p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notBinaryConstant1.add(p0);
	return notBinaryConstant1;
	}

    /**
     * Qualified binary form. The token goes into the first slot instead of the last.
     */
    ArrayList notQualifiedBinaryConstant()
	{
	ArrayList notQualifiedBinaryConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	TTkQualifiedBinaryInteger p2 = (TTkQualifiedBinaryInteger) nodeList1
		.get(0);
	ABinaryNumericLiteral p3 = new ABinaryNumericLiteral(p2, null, null);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notQualifiedBinaryConstant1.add(p0);
	return notQualifiedBinaryConstant1;
	}

    /**
     * NOT applied to an octal integer. The token goes into the last slot of AOctalNumericLiteral.
     */
    ArrayList notOctalConstant()
	{
	ArrayList notOctalConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	TTkOctalInteger p2 = (TTkOctalInteger) nodeList1.get(0);
	AOctalNumericLiteral p3 = new AOctalNumericLiteral(null, null, p2);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notOctalConstant1.add(p0);
	return notOctalConstant1;
	}

    /**
     * Qualified octal form. The token goes into the first slot instead of the last.
     */
    ArrayList notQualifiedOctalConstant()
	{
	ArrayList notQualifiedOctalConstant1 = new ArrayList();
	ArrayList nodeList1 = currentNodes();
	ArrayList nodeList2 = currentNodes();
	TTkQualifiedOctalInteger p2 = (TTkQualifiedOctalInteger) nodeList1
		.get(0);
	AOctalNumericLiteral p3 = new AOctalNumericLiteral(p2, null, null);
	p3.setPos(p2.getPos());
	p3.setLine(p2.getLine());
	p3.setPosEnd(p2.getPosEnd());
	p3.setLineEnd(p2.getLineEnd());
	ANumericConstant p4 = new ANumericConstant(p3);
	p4.setPos(p3.getPos());
	p4.setLine(p3.getLine());
	p4.setPosEnd(p3.getPosEnd());
	p4.setLineEnd(p3.getLineEnd());
	AConstantExpression p5 = new AConstantExpression(p4);
	p5.setPos(p4.getPos());
	p5.setLine(p4.getLine());
	p5.setPosEnd(p4.getPosEnd());
	p5.setLineEnd(p4.getLineEnd());
	PExpression p0 = new ANotExpression(p5);
	p0.setPos(p5.getPos());
	p0.setLine(p5.getLine());
	p0.setPosEnd(p5.getPosEnd());
	p0.setLineEnd(p5.getLineEnd());
	if (!(nodeList2.get(0) instanceof LinkedList))
	    {
	    p0.setPos(((TextNode) nodeList2.get(0)).getPos());
	    p0.setLine(((TextNode) nodeList2.get(0)).getLine());
	    }
	if (!(nodeList1.get(0) instanceof LinkedList))
	    {
	    p0.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
	    p0.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
	    }
	notQualifiedOctalConstant1.add(p0);
	return notQualifiedOctalConstant1;
	}

   ArrayList buildNotHexExpression() {
      ArrayList result = new ArrayList();
      // The order of these two calls matters. The first result supplies the literal and the end
      // position, the second supplies the start position. Swapping them would cast the wrong entry
      // to the token type and reverse the span.
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      // Only element 0 is read. An empty entry throws IndexOutOfBoundsException, and any other
      // token type throws ClassCastException.
      TTkHexInteger hex = (TTkHexInteger)nodes.get(0);
      // The hex token goes in the third constructor slot. The qualified variant below uses the
      // first slot, so these positions are not interchangeable.
      AHexNumericLiteral numericliteral = new AHexNumericLiteral(null, null, hex);
      ((AHexNumericLiteral)numericliteral).setPos(hex.getPos());
      ((AHexNumericLiteral)numericliteral).setLine(hex.getLine());
      ((AHexNumericLiteral)numericliteral).setPosEnd(hex.getPosEnd());
      ((AHexNumericLiteral)numericliteral).setLineEnd(hex.getLineEnd());

      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());

      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());

      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());
   
      /* setze Start und Enpositionen - falls ueber listn und nicht gesetzt */


      if(!(listn.get(0) instanceof LinkedList)) {
         // This overrides the start copied from the inner constant, so the NOT node begins at the
         // first popped symbol rather than at the literal. When the entry is a LinkedList the cast
         // to TextNode is skipped and the inner start is kept.
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         // The end comes from the literal entry itself. For a TextNode this normally matches the
         // end already copied up the chain, but it is re-read here so it still applies if the
         // chain copied nothing.
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      // Callers get a list even though it always holds exactly one node.
      result.add(node);
      return result;
	} 	

	/**
	 * Same shape as buildNotHexExpression, for a qualified hex token. Here the token fills the
	 * first AHexNumericLiteral slot and the other two are null.
	 */
	ArrayList buildNotQualifiedHexExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      // The last call gives the start entry and the first gives the literal, as in the other
      // builders.
      ArrayList listn = currentNodes();

      TTkQualifiedHexInteger qualhex = (TTkQualifiedHexInteger)nodes.get(0);
      AHexNumericLiteral numericliteral = new AHexNumericLiteral(qualhex, null, null);
      ((AHexNumericLiteral)numericliteral).setPos(qualhex.getPos());
      ((AHexNumericLiteral)numericliteral).setLine(qualhex.getLine());
      ((AHexNumericLiteral)numericliteral).setPosEnd(qualhex.getPosEnd());
      ((AHexNumericLiteral)numericliteral).setLineEnd(qualhex.getLineEnd());

      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      // Without this override the NOT node would start at the hex literal and leave out the
      // preceding symbol.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
   }



   /**
    * Builds NOT over a qualified real literal. The extra AQualRealPpToken level sits between the
    * token and ARealNumericLiteral, so the wrapper chain here is five nodes deep.
    */
   ArrayList buildNotQualifiedRealExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      TTkRealQualifiedLiteral rlit = (TTkRealQualifiedLiteral)nodes.get(0);
      AQualRealPpToken prepreprocesstoken = new AQualRealPpToken(rlit);
      ((AQualRealPpToken)prepreprocesstoken).setPos(rlit.getPos());
      ((AQualRealPpToken)prepreprocesstoken).setLine(rlit.getLine());
      ((AQualRealPpToken)prepreprocesstoken).setPosEnd(rlit.getPosEnd());
      ((AQualRealPpToken)prepreprocesstoken).setLineEnd(rlit.getLineEnd());

      // Only the first of the six ARealNumericLiteral slots is filled. The signed variant uses the
      // third slot for the minus token.
      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, null, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());
   
      // Start and end are taken from the popped entries only when they are TextNodes. A LinkedList
      // entry leaves the span inherited from the literal chain.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}



   /**
    * Builds NOT over an unqualified real literal. It differs from the qualified version only in
    * using ANoqualRealPpToken and the TTkRealLiteral cast.
    */
   ArrayList buildNotRealExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      // A qualified real token here would fail this cast. Those tokens go through
      // buildNotQualifiedRealExpression instead.
      TTkRealLiteral reallit = (TTkRealLiteral)nodes.get(0);
      ANoqualRealPpToken prepreprocesstoken = new ANoqualRealPpToken(reallit);
      ((ANoqualRealPpToken)prepreprocesstoken).setPos(reallit.getPos());
      ((ANoqualRealPpToken)prepreprocesstoken).setLine(reallit.getLine());
      ((ANoqualRealPpToken)prepreprocesstoken).setPosEnd(reallit.getPosEnd());
      ((ANoqualRealPpToken)prepreprocesstoken).setLineEnd(reallit.getLineEnd());

      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, null, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}



   /**
    * Like buildNotRealExpression, but three entries are popped. The start position comes from the
    * third entry, not the second.
    */
   ArrayList buildNotRealLiteralExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      // the middle entry is popped but not used
      currentNodes();
      // This third pop must stay after the unused one. Otherwise listn would point at the middle
      // entry and the NOT node would start too late.
      ArrayList listn = currentNodes();

      TTkRealLiteral reallit = (TTkRealLiteral)nodes.get(0);
      ANoqualRealPpToken prepreprocesstoken = new ANoqualRealPpToken(reallit);
      ((ANoqualRealPpToken)prepreprocesstoken).setPos(reallit.getPos());
      ((ANoqualRealPpToken)prepreprocesstoken).setLine(reallit.getLine());
      ((ANoqualRealPpToken)prepreprocesstoken).setPosEnd(reallit.getPosEnd());
      ((ANoqualRealPpToken)prepreprocesstoken).setLineEnd(reallit.getLineEnd());

      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, null, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}
	
	
	
	/**
	 * Builds NOT over a negative real literal. Three entries are popped: the literal first, then
	 * the minus sign, then the leading symbol.
	 */
	ArrayList buildNotSignedRealExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      // This second pop is expected to be the minus sign. Any other token makes the cast below
      // throw ClassCastException.
      ArrayList nodes2 = currentNodes();
      ArrayList listn = currentNodes();

      TTkRealLiteral reallit = (TTkRealLiteral)nodes.get(0);
      ANoqualRealPpToken prepreprocesstoken = new ANoqualRealPpToken(reallit);
      ((ANoqualRealPpToken)prepreprocesstoken).setPos(reallit.getPos());
      ((ANoqualRealPpToken)prepreprocesstoken).setLine(reallit.getLine());
      ((ANoqualRealPpToken)prepreprocesstoken).setPosEnd(reallit.getPosEnd());
      ((ANoqualRealPpToken)prepreprocesstoken).setLineEnd(reallit.getLineEnd());

      TTkMinus tkminus = (TTkMinus)nodes2.get(0);

      // The minus token is stored in the third slot, but the literal's span is copied from the
      // real token alone. For example, with "-" at column 5 and "1.5" at columns 6 to 8, the
      // literal starts at 6. Only the listn override below widens the NOT node's start.
      ARealNumericLiteral numericliteral = new ARealNumericLiteral(prepreprocesstoken, null, tkminus, null, null, null);
      ((ARealNumericLiteral)numericliteral).setPos(prepreprocesstoken.getPos());
      ((ARealNumericLiteral)numericliteral).setLine(prepreprocesstoken.getLine());
      ((ARealNumericLiteral)numericliteral).setPosEnd(prepreprocesstoken.getPosEnd());
      ((ARealNumericLiteral)numericliteral).setLineEnd(prepreprocesstoken.getLineEnd());
      
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      // Without this override the NOT node's span would leave out both the leading symbol and the
      // minus sign.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}


	/**
	 * Builds NOT over a qualified fixed literal. There is no separate preprocessing level, so the
	 * token feeds AFixedNumericLiteral directly.
	 */
	ArrayList buildNotFixedExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      TTkFixedQualifiedLiteral fixlit = (TTkFixedQualifiedLiteral)nodes.get(0);
      // Only the first of the five slots is filled. The signed variant adds the minus token in the
      // third slot.
      AFixedNumericLiteral numericliteral = new AFixedNumericLiteral(fixlit, null, null, null, null);
      ((AFixedNumericLiteral)numericliteral).setPos(fixlit.getPos());
      ((AFixedNumericLiteral)numericliteral).setLine(fixlit.getLine());
      ((AFixedNumericLiteral)numericliteral).setPosEnd(fixlit.getPosEnd());
      ((AFixedNumericLiteral)numericliteral).setLineEnd(fixlit.getLineEnd());
 
      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());

      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
   }



   /**
    * Builds NOT over a negative fixed literal. The pop order is literal, minus, then the start
    * symbol, the same as buildNotSignedRealExpression.
    */
   ArrayList buildNotSignedFixedExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList nodes2 = currentNodes();
      ArrayList listn = currentNodes();

      TTkFixedQualifiedLiteral fixlit = (TTkFixedQualifiedLiteral)nodes.get(0);
      // This is cast before any node is built. A non-minus second entry therefore fails before
      // anything is constructed.
      TTkMinus tkminus = (TTkMinus)nodes2.get(0);

      // The positions come from the fixed token only, so the minus sign is outside the literal's
      // recorded span.
      AFixedNumericLiteral numericliteral = new AFixedNumericLiteral(fixlit, null, tkminus, null, null);
      ((AFixedNumericLiteral)numericliteral).setPos(fixlit.getPos());
      ((AFixedNumericLiteral)numericliteral).setLine(fixlit.getLine());
      ((AFixedNumericLiteral)numericliteral).setPosEnd(fixlit.getPosEnd());
      ((AFixedNumericLiteral)numericliteral).setLineEnd(fixlit.getLineEnd());

      ANumericConstant numericconstant = new ANumericConstant(numericliteral);
      ((ANumericConstant)numericconstant).setPos(numericliteral.getPos());
      ((ANumericConstant)numericconstant).setLine(numericliteral.getLine());
      ((ANumericConstant)numericconstant).setPosEnd(numericliteral.getPosEnd());
      ((ANumericConstant)numericconstant).setLineEnd(numericliteral.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(numericconstant);
      ((AConstantExpression)constantexpression).setPos(numericconstant.getPos());
      ((AConstantExpression)constantexpression).setLine(numericconstant.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(numericconstant.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(numericconstant.getLineEnd());
      
      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      // The start is moved to the first symbol of the construct, which covers the minus sign. A
      // LinkedList entry keeps the fixed token's start.
      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}



	/**
	 * Builds NOT over a time literal. A time constant has no numeric-literal level, so the chain
	 * is ATimeConstant, then AConstantExpression, then ANotExpression.
	 */
	ArrayList buildNotTimeExpression() {
      ArrayList result = new ArrayList();
      ArrayList nodes = currentNodes();
      ArrayList listn = currentNodes();

      // The cast is to the production type PTimeLiteral rather than a token class. Element 0 must
      // already be a built time-literal node.
      PTimeLiteral timelit = (PTimeLiteral)nodes.get(0);
      ATimeConstant time = new ATimeConstant(timelit);
      ((ATimeConstant)time).setPos(timelit.getPos());
      ((ATimeConstant)time).setLine(timelit.getLine());
      ((ATimeConstant)time).setPosEnd(timelit.getPosEnd());
      ((ATimeConstant)time).setLineEnd(timelit.getLineEnd());
      
      PExpression constantexpression = new AConstantExpression(time);
      ((AConstantExpression)constantexpression).setPos(time.getPos());
      ((AConstantExpression)constantexpression).setLine(time.getLine());
      ((AConstantExpression)constantexpression).setPosEnd(time.getPosEnd());
      ((AConstantExpression)constantexpression).setLineEnd(time.getLineEnd());

      PExpression node = new ANotExpression(constantexpression);
      ((ANotExpression)node).setPos(constantexpression.getPos());
      ((ANotExpression)node).setLine(constantexpression.getLine());
      ((ANotExpression)node).setPosEnd(constantexpression.getPosEnd());
      ((ANotExpression)node).setLineEnd(constantexpression.getLineEnd());

      if(!(listn.get(0) instanceof LinkedList)) {
         node.setPos(((TextNode)listn.get(0)).getPos());
         node.setLine(((TextNode)listn.get(0)).getLine());
      }
      // The end override casts to TextNode. A PTimeLiteral that is not a TextNode would throw
      // ClassCastException here, even though the earlier cast succeeded.
      if(!(nodes.get(0) instanceof LinkedList)) {
         node.setPosEnd(((TextNode)nodes.get(0)).getPosEnd());
         node.setLineEnd(((TextNode)nodes.get(0)).getLineEnd());
      }

      result.add(node);
      return result;
	}

    /**
     * Builds NOT applied to an enumerated value written as a type reference followed by an
     * identifier. The call whose result is discarded still has to be made, so that the later calls
     * line up with their own symbols.
     */
    ArrayList buildNotEnumeratedValue()
    {
	// Callers read the single result at index 0, so exactly one node must be added.
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	ArrayList arrayList3 = currentNodes();
	// A ClassCastException here means the symbols arrived in an order this rule does not expect.
	PTypeReference val0_1 = (PTypeReference)arrayList2.get( 0 );
	TTkIdentifier val1_10 = (TTkIdentifier)arrayList0.get( 0 );
	AEnumeratedValueRef enumeratedValueRef4 = new AEnumeratedValueRef( val0_1, val1_10 );
	// The value reference spans from the type reference's start to the identifier's end, and each
	// wrapper copies that span outward.
	enumeratedValueRef4.setPos( val0_1.getPos() );
	enumeratedValueRef4.setLine( val0_1.getLine() );
	enumeratedValueRef4.setPosEnd( val1_10.getPosEnd() );
	enumeratedValueRef4.setLineEnd( val1_10.getLineEnd() );
	AEnumeratedValueRefExpression enumeratedValueRefExpression6 = new AEnumeratedValueRefExpression( enumeratedValueRef4 );
	enumeratedValueRefExpression6.setPos( enumeratedValueRef4.getPos() );
	enumeratedValueRefExpression6.setLine( enumeratedValueRef4.getLine() );
	enumeratedValueRefExpression6.setPosEnd( enumeratedValueRef4.getPosEnd() );
	enumeratedValueRefExpression6.setLineEnd( enumeratedValueRef4.getLineEnd() );
	PExpression pExpression5 = new ANotExpression( enumeratedValueRefExpression6 );
	pExpression5.setPos( enumeratedValueRefExpression6.getPos() );
	pExpression5.setLine( enumeratedValueRefExpression6.getLine() );
	pExpression5.setPosEnd( enumeratedValueRefExpression6.getPosEnd() );
	pExpression5.setLineEnd( enumeratedValueRefExpression6.getLineEnd() );
	// A leading symbol that is itself a list has no single position, so the span taken from the
	// inner node is kept. Otherwise the NOT starts at the leading symbol.
	if (!(arrayList3.get(0) instanceof LinkedList))
	    {
		pExpression5.setPos( ((TextNode)arrayList3.get( 0 )).getPos() );
		pExpression5.setLine( ((TextNode)arrayList3.get( 0 )).getLine() );
	    }

	// The end is widened the same way, up to the trailing symbol, unless that symbol is a list.
	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression5.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression5.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression5 );
	return arrayList;
    }


    /**
     * Builds NOT applied to a bare identifier, wrapped as a variable reference with no struct or
     * array parts, which is what the two null lists mean.
     */
    ArrayList buildNotIdentifierVariable()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	TTkIdentifier val0_2 = (TTkIdentifier)arrayList0.get( 0 );
	AVariableReference variableReference4 = new AVariableReference( val0_2, null, null );
	variableReference4.setPos( val0_2.getPos() );
	variableReference4.setLine( val0_2.getLine() );
	variableReference4.setPosEnd( val0_2.getPosEnd() );
	variableReference4.setLineEnd( val0_2.getLineEnd() );
	AVariableExpression variableExpression6 = new AVariableExpression( variableReference4 );
	variableExpression6.setPos( variableReference4.getPos() );
	variableExpression6.setLine( variableReference4.getLine() );
	variableExpression6.setPosEnd( variableReference4.getPosEnd() );
	variableExpression6.setLineEnd( variableReference4.getLineEnd() );
	PExpression pExpression5 = new ANotExpression( variableExpression6 );
	pExpression5.setPos( variableExpression6.getPos() );
	pExpression5.setLine( variableExpression6.getLine() );
	pExpression5.setPosEnd( variableExpression6.getPosEnd() );
	pExpression5.setLineEnd( variableExpression6.getLineEnd() );
	// The second call supplies the leading symbol, so the NOT's start is moved back to cover it.
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		pExpression5.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		pExpression5.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression5.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression5.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression5 );
	return arrayList;
    }


    /**
     * Builds NOT applied to a variable reference that was already built, so only an expression
     * wrapper is added around it.
     */
    ArrayList buildNotVariableReference()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	PVariableReference val0_2 = (PVariableReference)arrayList0.get( 0 );
	AVariableExpression variableExpression4 = new AVariableExpression( val0_2 );
	variableExpression4.setPos( val0_2.getPos() );
	variableExpression4.setLine( val0_2.getLine() );
	variableExpression4.setPosEnd( val0_2.getPosEnd() );
	variableExpression4.setLineEnd( val0_2.getLineEnd() );
	PExpression pExpression3 = new ANotExpression( variableExpression4 );
	pExpression3.setPos( variableExpression4.getPos() );
	pExpression3.setLine( variableExpression4.getLine() );
	pExpression3.setPosEnd( variableExpression4.getPosEnd() );
	pExpression3.setLineEnd( variableExpression4.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		pExpression3.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		pExpression3.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression3.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression3.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression3 );
	return arrayList;
    }


    /**
     * Builds NOT over an expression that has its own delimiters. The operand comes from the second
     * call, and the discarded third call keeps the fourth aligned with the leading symbol.
     */
    ArrayList buildNotExpression()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	currentNodes();
	ArrayList arrayList4 = currentNodes();
	// The first call is not the operand; it supplies only the end position at the bottom of this
	// method.
	PExpression val0_5 = (PExpression)arrayList2.get( 0 );
	PExpression pExpression3 = new ANotExpression( val0_5 );
	pExpression3.setPos( val0_5.getPos() );
	pExpression3.setLine( val0_5.getLine() );
	pExpression3.setPosEnd( val0_5.getPosEnd() );
	pExpression3.setLineEnd( val0_5.getLineEnd() );
	if (!(arrayList4.get(0) instanceof LinkedList))
	    {
		pExpression3.setPos( ((TextNode)arrayList4.get( 0 )).getPos() );
		pExpression3.setLine( ((TextNode)arrayList4.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression3.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression3.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression3 );
	return arrayList;
    }


    /**
     * Builds NOT applied to a function call. The identifier comes from the fourth call and the
     * argument list from the second. The first and fifth calls supply only the outer end and
     * start.
     */
    ArrayList buildNotFunctionCall()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	currentNodes();
	ArrayList arrayList4 = currentNodes();
	ArrayList arrayList5 = currentNodes();
	// This starts as null, so the first branch below always runs and the argument list is shared
	// by reference, not copied. Later changes to that list show up in this node.
	LinkedList linkedList9 = (LinkedList) null;
	TTkIdentifier val0_6 = (TTkIdentifier)arrayList4.get( 0 );
	AFunctionRef functionRef8 = new AFunctionRef( val0_6 );
	functionRef8.setPos( val0_6.getPos() );
	functionRef8.setLine( val0_6.getLine() );
	functionRef8.setPosEnd( val0_6.getPosEnd() );
	functionRef8.setLineEnd( val0_6.getLineEnd() );
	Object o = null;
	// This may be null when the call has no arguments. The function expression then gets a null
	// list.
	LinkedList val0_10 = (LinkedList)arrayList2.get( 0 );
	if (val0_10 != null)
	    {
		if (linkedList9 == null)
		    {
			linkedList9 = val0_10;
		    }
		else
		    {
			linkedList9.addAll( val0_10 );
		    }

	    }

	AFunctionExpression functionExpression7 = new AFunctionExpression( functionRef8, linkedList9 );
	functionExpression7.setPos( functionRef8.getPos() );
	functionExpression7.setLine( functionRef8.getLine() );
	// With no arguments there is no last argument to end at, so the end fields stay unset here.
	// They are then copied into the NOT, and only the trailing symbol can set them.
	if (linkedList9 != null && linkedList9.size() > 0)
	    {
		// For example, with arguments (a, b) the call's span ends where b ends.
		functionExpression7.setPosEnd( ((TextNode)linkedList9.get( linkedList9.size() - 1 )).getPosEnd() );
		functionExpression7.setLineEnd( ((TextNode)linkedList9.get( linkedList9.size() - 1 )).getLineEnd() );
	    }

	PExpression pExpression6 = new ANotExpression( (PExpression)functionExpression7 );
	pExpression6.setPos( functionExpression7.getPos() );
	pExpression6.setLine( functionExpression7.getLine() );
	pExpression6.setPosEnd( functionExpression7.getPosEnd() );
	pExpression6.setLineEnd( functionExpression7.getLineEnd() );
	if (!(arrayList5.get(0) instanceof LinkedList))
	    {
		pExpression6.setPos( ((TextNode)arrayList5.get( 0 )).getPos() );
		pExpression6.setLine( ((TextNode)arrayList5.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression6.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression6.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression6 );
	return arrayList;
    }


    /**
     * Starts a parameter list holding one assignment. A null assignment gives a null list, not an
     * empty one, so readers must check for null.
     */
    ArrayList buildParamAssignmentList()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	LinkedList linkedList2 = (LinkedList) null;
	// The cast needs the symbol to be a parameter assignment or null, and any other type fails
	// here.
	PParamAssignment val0_3 = (PParamAssignment)arrayList0.get( 0 );
	if (val0_3 != null)
	    {
		if (linkedList2 == null)
		    {
			linkedList2 = new LinkedList();
		    }

		linkedList2.add( val0_3 );
	    }

	arrayList.add( linkedList2 );
	return arrayList;
    }


    /**
     * Extends a list with one more assignment. The left list comes from the third call and the new
     * item from the first, and the discarded middle call is the separator.
     */
    ArrayList appendParamAssignmentList()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	LinkedList linkedList4 = (LinkedList) null;
	Object o = null;
	// The existing list is reused and changed in place, so any node already holding it sees the
	// new element.
	LinkedList val0_6 = (LinkedList)arrayList2.get( 0 );
	PParamAssignment val1_7 = (PParamAssignment)arrayList0.get( 0 );
	if (val0_6 != null)
	    {
		if (linkedList4 == null)
		    {
			linkedList4 = val0_6;
		    }
		else
		    {
			linkedList4.addAll( val0_6 );
		    }

	    }

	// A null item is skipped. If both are null the result is null; if only the list is null, a new
	// one-element list is made.
	if (val1_7 != null)
	    {
		if (linkedList4 == null)
		    {
			linkedList4 = new LinkedList();
		    }

		linkedList4.add( val1_7 );
	    }

	arrayList.add( linkedList4 );
	return arrayList;
    }


    /**
     * The placeholder for an empty argument slot has a null expression and no position fields set,
     * so span code must not assume it has a position.
     */
    ArrayList buildEmptyParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	AExpressionParamAssignment expressionParamAssignment2 = new AExpressionParamAssignment( (PExpression)null );
	arrayList.add( expressionParamAssignment2 );
	return arrayList;
    }


    /**
     * Wraps an expression as a positional argument.
     */
    ArrayList buildExpressionParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	PExpression val0_2 = (PExpression)arrayList0.get( 0 );
	PParamAssignment pParamAssignment2 = new AExpressionParamAssignment( val0_2 );
	// Both checks below read the same symbol as this copy does, so the final span is that of the
	// expression either way. The overrides change nothing unless TextNode positions differ from
	// the ones copied here.
	pParamAssignment2.setPos( val0_2.getPos() );
	pParamAssignment2.setLine( val0_2.getLine() );
	pParamAssignment2.setPosEnd( val0_2.getPosEnd() );
	pParamAssignment2.setLineEnd( val0_2.getLineEnd() );
	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pParamAssignment2.setPos( ((TextNode)arrayList0.get( 0 )).getPos() );
		pParamAssignment2.setLine( ((TextNode)arrayList0.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pParamAssignment2.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pParamAssignment2.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pParamAssignment2 );
	return arrayList;
    }


    /**
     * Builds name := expression. The parameter name comes from the third call, the expression from
     * the first, and the discarded middle call is the operator.
     */
    ArrayList buildInputParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	TTkIdentifier val0_3 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference4 = new AParamVariableReference( val0_3 );
	paramVariableReference4.setPos( val0_3.getPos() );
	paramVariableReference4.setLine( val0_3.getLine() );
	paramVariableReference4.setPosEnd( val0_3.getPosEnd() );
	paramVariableReference4.setLineEnd( val0_3.getLineEnd() );
	// A null here fails at getPosEnd below, so the expression must always be present.
	PExpression val1_5 = (PExpression)arrayList0.get( 0 );
	PParamAssignment inputParamAssignment6 = new AInputParamAssignment( paramVariableReference4, val1_5 );
	inputParamAssignment6.setPos( paramVariableReference4.getPos() );
	inputParamAssignment6.setLine( paramVariableReference4.getLine() );
	// The span runs from the parameter name's start to the expression's end.
	inputParamAssignment6.setPosEnd( val1_5.getPosEnd() );
	inputParamAssignment6.setLineEnd( val1_5.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		inputParamAssignment6.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		inputParamAssignment6.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		inputParamAssignment6.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		inputParamAssignment6.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( inputParamAssignment6 );
	return arrayList;
    }


    /**
     * Builds an output assignment whose target is a plain identifier. It is wrapped as a variable
     * reference with no struct or array parts, like the identifier case above.
     */
    ArrayList buildOutputParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	// The symbol order matches buildInputParamAssignment: target last, parameter name third.
	TTkIdentifier val0_3 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference4 = new AParamVariableReference( val0_3 );
	paramVariableReference4.setPos( val0_3.getPos() );
	paramVariableReference4.setLine( val0_3.getLine() );
	paramVariableReference4.setPosEnd( val0_3.getPosEnd() );
	paramVariableReference4.setLineEnd( val0_3.getLineEnd() );
	TTkIdentifier val1_5 = (TTkIdentifier)arrayList0.get( 0 );
	AVariableReference variableReference6 = new AVariableReference( val1_5, null, null );
	variableReference6.setPos( val1_5.getPos() );
	variableReference6.setLine( val1_5.getLine() );
	variableReference6.setPosEnd( val1_5.getPosEnd() );
	variableReference6.setLineEnd( val1_5.getLineEnd() );
	PParamAssignment outputParamAssignment7 = new AOutputParamAssignment( paramVariableReference4, variableReference6 );
	outputParamAssignment7.setPos( paramVariableReference4.getPos() );
	outputParamAssignment7.setLine( paramVariableReference4.getLine() );
	outputParamAssignment7.setPosEnd( variableReference6.getPosEnd() );
	outputParamAssignment7.setLineEnd( variableReference6.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		outputParamAssignment7.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		outputParamAssignment7.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		outputParamAssignment7.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		outputParamAssignment7.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( outputParamAssignment7 );
	return arrayList;
    }


    /**
     * Same as buildOutputParamAssignment, except the target is a variable reference that is
     * already built and is used as is.
     */
    ArrayList buildOutputParamAssignmentRef()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	TTkIdentifier val0_3 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference4 = new AParamVariableReference( val0_3 );
	paramVariableReference4.setPos( val0_3.getPos() );
	paramVariableReference4.setLine( val0_3.getLine() );
	paramVariableReference4.setPosEnd( val0_3.getPosEnd() );
	paramVariableReference4.setLineEnd( val0_3.getLineEnd() );
	PVariableReference val1_5 = (PVariableReference)arrayList0.get( 0 );
	PParamAssignment outputParamAssignment6 = new AOutputParamAssignment( paramVariableReference4, val1_5 );
	outputParamAssignment6.setPos( paramVariableReference4.getPos() );
	outputParamAssignment6.setLine( paramVariableReference4.getLine() );
	outputParamAssignment6.setPosEnd( val1_5.getPosEnd() );
	outputParamAssignment6.setLineEnd( val1_5.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		outputParamAssignment6.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		outputParamAssignment6.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		outputParamAssignment6.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		outputParamAssignment6.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( outputParamAssignment6 );
	return arrayList;
    }


    /**
     * Builds an inverted output assignment. It takes one more symbol than the plain form, and that
     * leading fourth symbol moves the start back to cover it.
     */
    ArrayList buildInvertedOutputParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	ArrayList arrayList4 = currentNodes();
	// The parameter name is the third symbol, not the leading one, so the node's start only
	// reaches the name if the fourth symbol is a list.
	TTkIdentifier val0_5 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference6 = new AParamVariableReference( val0_5 );
	paramVariableReference6.setPos( val0_5.getPos() );
	paramVariableReference6.setLine( val0_5.getLine() );
	paramVariableReference6.setPosEnd( val0_5.getPosEnd() );
	paramVariableReference6.setLineEnd( val0_5.getLineEnd() );
	TTkIdentifier val1_7 = (TTkIdentifier)arrayList0.get( 0 );
	AVariableReference variableReference8 = new AVariableReference( val1_7, null, null );
	variableReference8.setPos( val1_7.getPos() );
	variableReference8.setLine( val1_7.getLine() );
	variableReference8.setPosEnd( val1_7.getPosEnd() );
	variableReference8.setLineEnd( val1_7.getLineEnd() );
	PParamAssignment invertedOutputParamAssignment9 = new AInvertedOutputParamAssignment( paramVariableReference6, variableReference8 );
	invertedOutputParamAssignment9.setPos( paramVariableReference6.getPos() );
	invertedOutputParamAssignment9.setLine( paramVariableReference6.getLine() );
	invertedOutputParamAssignment9.setPosEnd( variableReference8.getPosEnd() );
	invertedOutputParamAssignment9.setLineEnd( variableReference8.getLineEnd() );
	if (!(arrayList4.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment9.setPos( ((TextNode)arrayList4.get( 0 )).getPos() );
		invertedOutputParamAssignment9.setLine( ((TextNode)arrayList4.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment9.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		invertedOutputParamAssignment9.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( invertedOutputParamAssignment9 );
	return arrayList;
    }


    /**
     * The inverted form with a target that is already built. The symbol order matches
     * buildInvertedOutputParamAssignment.
     */
    ArrayList buildInvertedOutputParamAssignmentRef()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	ArrayList arrayList4 = currentNodes();
	TTkIdentifier val0_5 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference6 = new AParamVariableReference( val0_5 );
	paramVariableReference6.setPos( val0_5.getPos() );
	paramVariableReference6.setLine( val0_5.getLine() );
	paramVariableReference6.setPosEnd( val0_5.getPosEnd() );
	paramVariableReference6.setLineEnd( val0_5.getLineEnd() );
	PVariableReference val1_7 = (PVariableReference)arrayList0.get( 0 );
	PParamAssignment invertedOutputParamAssignment8 = new AInvertedOutputParamAssignment( paramVariableReference6, val1_7 );
	invertedOutputParamAssignment8.setPos( paramVariableReference6.getPos() );
	invertedOutputParamAssignment8.setLine( paramVariableReference6.getLine() );
	invertedOutputParamAssignment8.setPosEnd( val1_7.getPosEnd() );
	invertedOutputParamAssignment8.setLineEnd( val1_7.getLineEnd() );
	if (!(arrayList4.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment8.setPos( ((TextNode)arrayList4.get( 0 )).getPos() );
		invertedOutputParamAssignment8.setLine( ((TextNode)arrayList4.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment8.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		invertedOutputParamAssignment8.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( invertedOutputParamAssignment8 );
	return arrayList;
    }


    /**
     * Builds a struct element reference from one identifier. The span is that token's own, so the
     * two overrides below reapply values that were already set.
     */
    ArrayList buildStructElemRef()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	TTkIdentifier val0_2 = (TTkIdentifier)arrayList0.get( 0 );
	PStructElemRef val1_3 = new AStructElemRef( val0_2 );
	val1_3.setPos( val0_2.getPos() );
	val1_3.setLine( val0_2.getLine() );
	val1_3.setPosEnd( val0_2.getPosEnd() );
	val1_3.setLineEnd( val0_2.getLineEnd() );
	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		val1_3.setPos( ((TextNode)arrayList0.get( 0 )).getPos() );
		val1_3.setLine( ((TextNode)arrayList0.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		val1_3.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		val1_3.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( val1_3 );
	return arrayList;
    }
	
	// Wraps a single identifier into an unqualified ANodeReference whose span is exactly that
	// identifier's span.
	ArrayList buildSimpleReference() {
		ArrayList list = new ArrayList();
		ArrayList nl = currentNodes();
		PNodeReference node = new ANodeReference((TTkIdentifier)nl.get(0), null, null);
		((ANodeReference)node).setPos(((TTkIdentifier)nl.get(0)).getPos());
		((ANodeReference)node).setLine(((TTkIdentifier)nl.get(0)).getLine());
		((ANodeReference)node).setPosEnd(((TTkIdentifier)nl.get(0)).getPosEnd());
		((ANodeReference)node).setLineEnd(((TTkIdentifier)nl.get(0)).getLineEnd());
		  if (!(nl.get(0) instanceof LinkedList)) 
			    {
		     node.setPos(((TextNode) nl.get(0)).getPos());
		        node.setLine(((TextNode)nl.get(0)).getLine());
			    }
		  if (!(nl.get(0) instanceof LinkedList))
		  {
			  node.setPosEnd(((TextNode) nl.get(0)).getPosEnd());
			    node.setLineEnd(((TextNode)nl.get(0)).getLineEnd());
		  }
		
		list.add(node);
		return list;
	}

	// Each currentNodes() call takes the next node list in reverse symbol order, so nl9 is the
	// last identifier and nl5 the first. All four calls must stay, including the unused one, or
	// every later list shifts by one.
	ArrayList buildQualifiedReference() {
		ArrayList list = new ArrayList();
		ArrayList nl9 = currentNodes();
		ArrayList nl8 = currentNodes();
		currentNodes();
		ArrayList nl5 = currentNodes();
		// The span runs from the start of the first identifier (nl5) to the end of the last one
		// (nl9).
		PNodeReference node = new ANodeReference((TTkIdentifier)nl5.get(0), (TTkIdentifier)nl8.get(0), (TTkIdentifier)nl9.get(0));
		((ANodeReference)node).setPos(((TTkIdentifier)nl5.get(0)).getPos());
		((ANodeReference)node).setLine(((TTkIdentifier)nl5.get(0)).getLine());
		((ANodeReference)node).setPosEnd(((TTkIdentifier)nl9.get(0)).getPosEnd());
		((ANodeReference)node).setLineEnd(((TTkIdentifier)nl9.get(0)).getLineEnd());
		    
		  if (!(nl5.get(0) instanceof LinkedList))
		  {
			  node.setPos(((TextNode) nl5.get(0)).getPos());
		        node.setLine(((TextNode)nl5.get(0)).getLine());
		  }
		  if (!(nl9.get(0) instanceof LinkedList))
		  {
			  node.setPosEnd(((TextNode) nl9.get(0)).getPosEnd());
			    node.setLineEnd(((TextNode)nl9.get(0)).getLineEnd());
		  }
		
		    list.add(node);    
		return list;
	}

	// Starts a reference list with one element. A null item yields a null list entry rather than
	// an empty list.
	ArrayList buildReferenceList() {
		ArrayList refList = new ArrayList();
		ArrayList nl4 = currentNodes();
		LinkedList list = null;
		PNodeReference item = (PNodeReference)nl4.get(0);
		  if (item != null) {
		    if (list == null) {
		      list = new LinkedList();
		    }
		    list.add(item);
		}
		  refList.add(list);
		return refList ;
	}

	// The existing list from nl1 is reused, not copied, and the new reference from nl3 is added at
	// its tail. Anything still holding nl1's list sees the change. nl2 is consumed only to keep
	// the following lists aligned.
	ArrayList prependReference() {
		ArrayList refList = new ArrayList();
		TextNode tn = null;
		ArrayList nl3 = currentNodes();
		ArrayList nl2 = currentNodes();
		ArrayList nl1 = currentNodes();
		LinkedList list = null;
		tn = null;
		// If al is null and item is non-null, a fresh list is created. If both are null, a null
		// entry is returned.
		LinkedList al = (LinkedList)nl1.get(0);
		  PNodeReference item = (PNodeReference)nl3.get(0);
		  if (al != null) {
		    if (list == null) {
		      list = al;
		    } else {
		      list.addAll(al);
		    }
		  }
		  if (item != null) {
		    if (list == null) {
		      list = new LinkedList();
		    }
		    list.add(item);
		}
		  refList.add(list);
		return refList;
	}

	// Builds an input with no entries. Both lists start null, so no position is set on the AInput,
	// and the result is a new one-element list holding it.
	ArrayList buildEmptyInput() {
		ArrayList refList = new ArrayList();
		ArrayList nl28 = currentNodes();
		ArrayList nl27 = currentNodes();
		LinkedList liste = null;
		LinkedList tempList = null;
		AInput item = new AInput(liste);
		  if (((tempList != null) )
			      && (tempList.size() > 0))
			    {
			      item.setPos(((TextNode) tempList.get(0)).getPos());
			      item.setLine(((TextNode)tempList.get(0)).getLine());
			    }

			    if (((tempList != null) ) &&
			      (tempList.size() > 0))
			    {
			      item.setPosEnd(((TextNode) tempList.get(tempList.size() - 1)).getPosEnd());
			      item.setLineEnd(((TextNode)tempList.get(tempList.size() - 1)).getLineEnd());
			    }

			    if (item != null) {
			      if (tempList == null) {
			        tempList = new LinkedList();
			      }
			      tempList.add(item);
		  }
			    refList.add(tempList);
			   
		return refList;
	}

	// Only nl25 carries the input entries. nl26 and nl23 are consumed so the following lists stay
	// aligned.
	ArrayList buildInput() {
		ArrayList refList = new ArrayList();
		TextNode tn = null;
		ArrayList nl26 = currentNodes();
		ArrayList nl25 = currentNodes();
		ArrayList nl23 = currentNodes();
		LinkedList liste = null;
		LinkedList tempList = null;
		tn = null;
		LinkedList al1 = (LinkedList)nl25.get(0);
		  if (al1 != null) {
			    if (tempList == null)
			      tempList = al1;
			    else {
			      tempList.addAll(al1);
			    }
			  }

			  AInput item = new AInput(tempList);
			  // The span runs from the first entry's start to the last entry's end. With a null or
			  // empty list the AInput keeps its default positions.
			  if (((tempList != null) )
			      && (tempList.size() > 0))
			    {
			      item.setPos(((TextNode) tempList.get(0)).getPos());
			      item.setLine(((TextNode)tempList.get(0)).getLine());
			    }

			    if (((tempList != null) ) &&
			      (tempList.size() > 0))
			    {
			      item.setPosEnd(((TextNode) tempList.get(tempList.size() - 1)).getPosEnd());
			      item.setLineEnd(((TextNode)tempList.get(tempList.size() - 1)).getLineEnd());
			    }

			    if (item != null) {
			      if (liste == null) {
			        liste = new LinkedList();
			      }
			      liste.add(item);
			    }
			    refList.add(liste);
		return refList;
	}

	// Only the middle list (nl17) is passed through, unchanged and uncopied. If it is null, the
	// result holds a null entry.
	ArrayList mergeInputList() {
		ArrayList refList = new ArrayList();
		TextNode tn = null;
		ArrayList nl18 = currentNodes();
		ArrayList nl17 = currentNodes();
		ArrayList nl15 = currentNodes();
		LinkedList liste = null;
		tn = null;
		LinkedList al = (LinkedList)nl17.get(0);
		  if (al != null) {
		    if (liste == null) {
		      liste = al;
		    } else {
		      liste.addAll(al);
		    }
		  }
		  refList.add(liste);
		return refList;
	}

	// Builds a call input whose parameter assignment has no value list. Because l is always null
	// here, the assignment's end position is never set from a value and keeps its default.
	ArrayList buildCallInput() {
		ArrayList list = new ArrayList();
		ArrayList nl38 = currentNodes();
		ArrayList nl37 = currentNodes();
		ArrayList nl35 = currentNodes();   
		LinkedList liste = null;
		LinkedList l = null;
		AParamVariableReference apv = new AParamVariableReference((TTkIdentifier)nl35.get(0));
		((AParamVariableReference) apv).setPos(((TTkIdentifier) nl35.get(0)).getPos());
		((AParamVariableReference) apv).setLine(((TTkIdentifier) nl35.get(0)).getLine());
		((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl35.get(0)).getPosEnd());
		((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl35.get(0)).getLineEnd());
		// The identifiable reference spans from the parameter name (nl35) to the end of the second
		// identifier (nl37).
		AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl37.get(0));
		((AVarRefIdable) avi).setPos(apv.getPos());
		((AVarRefIdable) avi).setLine(apv.getLine());
		((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl37.get(0)).getPosEnd());
		((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl37.get(0)).getLineEnd());
		AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

		    if (avi != null)
		    {
		      item.setPos(avi.getPos());
		      item.setLine(avi.getLine());
		    }

		    if (((l != null)) && (l.size() > 0))
		    {
		      item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
		      item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
		    }

		    // The call input copies its whole span from the assignment, so any gap in the
		    // assignment's end position carries over.
		    ACallInput callinput = new ACallInput(item);
		    if (item != null)
		    {
		      callinput.setPos(item.getPos());
		      callinput.setLine(item.getLine());
		    }
		    if (item != null)
		    {
		      callinput.setPosEnd(item.getPosEnd());
		      callinput.setLineEnd(item.getLineEnd());
		    }

		    // callinput is freshly constructed, so this branch always runs and returns a
		    // one-element list.
		    if (callinput != null) {
		      if (liste == null) {
		        liste = new LinkedList();
		      }
		      liste.add(callinput);
		    }

		list.add(liste);
		return list;
	}

	// Like buildCallInput, but nl33 supplies the value list. The end of the assignment comes from
	// that list's last element, as long as the list is non-empty.
	ArrayList buildCallInputWithParams() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		
		ArrayList nl33 = currentNodes();
		ArrayList nl32 = currentNodes();
		ArrayList nl31 = currentNodes();
		ArrayList nl30 = currentNodes();
		
		
		LinkedList liste = null;
		LinkedList l = null;
		AParamVariableReference apv = new AParamVariableReference((TTkIdentifier)nl30.get(0));
		((AParamVariableReference) apv).setPos(((TTkIdentifier) nl30.get(0)).getPos());
		((AParamVariableReference) apv).setLine(((TTkIdentifier) nl30.get(0)).getLine());
		((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl30.get(0)).getPosEnd());
		((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl30.get(0)).getLineEnd());
		AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl31.get(0));
		((AVarRefIdable) avi).setPos(apv.getPos());
		((AVarRefIdable) avi).setLine(apv.getLine());
		((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl31.get(0)).getPosEnd());
		((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl31.get(0)).getLineEnd());
		
		LinkedList l1 = null;
		// The list is taken as is. Later additions to l would also change the list held in nl33.
		l1 = (LinkedList)nl33.get(0);
		
		  if (l1 != null) {
			    if (l == null)
			      l = l1;
			    else {
			      l.addAll(l1);
			    }
			  }
		
		AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

		    if (avi != null)
		    {
		      item.setPos(avi.getPos());
		      item.setLine(avi.getLine());
		    }

		    if (((l != null)) && (l.size() > 0))
		    {
		      item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
		      item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
		    }

		    ACallInput callinput = new ACallInput(item);
		    if (item != null)
		    {
		      callinput.setPos(item.getPos());
		      callinput.setLine(item.getLine());
		    }
		    if (item != null)
		    {
		      callinput.setPosEnd(item.getPosEnd());
		      callinput.setLineEnd(item.getLineEnd());
		    }

		    if (callinput != null) {
		      if (liste == null) {
		        liste = new LinkedList();
		      }
		      liste.add(callinput);
		    }

		list.add(liste);
		return list;
	}

	// Builds the new call input first and then appends the remaining inputs from nl45 after it, so
	// the new one always comes first. nl44, nl42 and nl41 are consumed only for alignment.
	ArrayList buildCallInputsWithList() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl45 = currentNodes();
		ArrayList nl44 = currentNodes();
		ArrayList nl42 = currentNodes();
		ArrayList nl41 = currentNodes();
		ArrayList nl40 = currentNodes();
		ArrayList nl39 = currentNodes();
		LinkedList al = null;
		LinkedList l = null;
		AParamVariableReference apv = new AParamVariableReference((TTkIdentifier)nl39.get(0));
		((AParamVariableReference) apv).setPos(((TTkIdentifier) nl39.get(0)).getPos());
		((AParamVariableReference) apv).setLine(((TTkIdentifier) nl39.get(0)).getLine());
		((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl39.get(0)).getPosEnd());
		((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl39.get(0)).getLineEnd());
		AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl40.get(0));
		((AVarRefIdable) avi).setPos(apv.getPos());
		((AVarRefIdable) avi).setLine(apv.getLine());
		((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl40.get(0)).getPosEnd());
		((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl40.get(0)).getLineEnd());
		// l is still null at this point, so the assignment carries no value list and no end
		// position from values.
		AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

		    if (avi != null)
		    {
		      item.setPos(avi.getPos());
		      item.setLine(avi.getLine());
		    }

		    if (((l != null)) && (l.size() > 0))
		    {
		      item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
		      item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
		    }

		    ACallInput callinput = new ACallInput(item);
		    if (item != null)
		    {
		      callinput.setPos(item.getPos());
		      callinput.setLine(item.getLine());
		    }
		    if (item != null)
		    {
		      callinput.setPosEnd(item.getPosEnd());
		      callinput.setLineEnd(item.getLineEnd());
		    }

		    if (callinput != null) {
		      if (al == null) {
		        al = new LinkedList();
		      }
		      al.add(callinput);
		    }
		    // l is reused here for the trailing inputs. It is not the assignment's value list,
		    // which was fixed above.
		    l = (LinkedList)nl45.get(0);

				    // the remaining inputs follow the new one
				    if (l != null) {
				      if (al == null)
				        al = l;
				      else {
				        // al is the fresh list holding the new call input, so addAll copies the
				        // trailing elements into it rather than changing nl45's list.
				        al.addAll(l);
				      }
				    }

				    list.add(al);
		return list;
	}

	// Combines a parameter with a value list (nl46) and the remaining inputs (nl50). The new call
	// input comes first, then the rest.
	ArrayList buildMergedCallInputs() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl50 = currentNodes();
		ArrayList nl49 = currentNodes();
		ArrayList nl48 = currentNodes();
		ArrayList nl46 = currentNodes();
		ArrayList nl45 = currentNodes();
		ArrayList nl44 = currentNodes();
		ArrayList nl42 = currentNodes();
		LinkedList al = null;
		LinkedList l = null;
		 AParamVariableReference apv = new AParamVariableReference(
				    (TTkIdentifier)nl42.get(0));
				  ((AParamVariableReference) apv).setPos(((TTkIdentifier) nl42.get(0)).getPos());
				  ((AParamVariableReference) apv).setLine(((TTkIdentifier) nl42.get(0)).getLine());
				  ((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl42.get(0)).getPosEnd());
				  ((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl42.get(0)).getLineEnd());
				  AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl44.get(0));
				  ((AVarRefIdable) avi).setPos(apv.getPos());
				  ((AVarRefIdable) avi).setLine(apv.getLine());
				  ((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl44.get(0)).getPosEnd());
				  ((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl44.get(0)).getLineEnd());
				  tn = null;
				  // The value list is used uncopied as the assignment's children.
				  LinkedList l1 = (LinkedList)nl46.get(0);
				  if (l1 != null) {
				    if (l == null)
				      l = l1;
				    else {
				      l.addAll(l1);
				    }
				  }
				  
				  AInLDParamAssignment item = new AInLDParamAssignment(avi, l);

				      if (avi != null)
				      {
				        item.setPos(avi.getPos());
				        item.setLine(avi.getLine());
				      }

				      if (((l != null)) && (l.size() > 0))
				      {
				        item.setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
				        item.setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
				      }

				      ACallInput callinput = new ACallInput(item);
				      if (item != null)
				      {
				        callinput.setPos(item.getPos());
				        callinput.setLine(item.getLine());
				      }
				      if (item != null)
				      {
				        callinput.setPosEnd(item.getPosEnd());
				        callinput.setLineEnd(item.getLineEnd());
				      }

				      if (callinput != null) {
				        if (al == null) {
				          al = new LinkedList();
				        }
				        al.add(callinput);
				      }

				      // From here on, l names the trailing input list. The assignment above keeps
				      // its reference to the value list.
				      l = (LinkedList)nl50.get(0);
				 
				      // the remaining inputs follow the new one
				      if (l != null) {
				        if (al == null)
				          al = l;
				        else {
				          al.addAll(l);
				        }
				      }

				      list.add(al);
				return list;
	}

	// Builds an output with no entries. l1 is always null, so no positions are set on the AOutput.
	ArrayList buildEmptyOutput() {
		ArrayList list = new ArrayList();
		ArrayList nl52 = currentNodes();
		ArrayList nl51 = currentNodes();
		LinkedList l = null;
		LinkedList l1 = null;

		AOutput item = new AOutput(l1);

		if (((l1 != null) ) && (l1.size() > 0)) 
		{
			item.setPos(((TextNode) l1.get(0)).getPos());
	        item.setLine(((TextNode) l1.get(0)).getLine());
			}
		if (((l1 != null) ) && (l1.size() > 0))
		{
			  item.setPosEnd(((TextNode)l1.get(l1.size() - 1)).getPosEnd());
			  item.setLineEnd(((TextNode)l1.get(l1.size() - 1)).getLineEnd());
		}

			if (item != null) {
				if (l == null) {
					l = new LinkedList();
				}
				l.add(item);
			}
		 list.add(l);
		return list;
	}

	// Only nl55 carries the output entries. The span runs from its first element to its last, or
	// stays at the default when the list is null or empty.
	ArrayList buildOutput()  {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl56 = currentNodes();
		ArrayList nl55 = currentNodes();
		ArrayList nl53 = currentNodes();
		LinkedList l = null;
		LinkedList l1 = null;
		tn = null;
		LinkedList al = (LinkedList)nl55.get(0);
		if (al != null) {
			if (l1 == null)
				l1 = al;
			else {
				l1.addAll(al);
			}
		}

		AOutput item = new AOutput(l1);

		if (((l1 != null) ) && (l1.size() > 0)) 
		{
			item.setPos(((TextNode) l1.get(0)).getPos());
	        item.setLine(((TextNode) l1.get(0)).getLine());
			}
		if (((l1 != null) ) && (l1.size() > 0))
		{
			  item.setPosEnd(((TextNode)l1.get(l1.size() - 1)).getPosEnd());
			  item.setLineEnd(((TextNode)l1.get(l1.size() - 1)).getLineEnd());
		}

			if (item != null) {
				if (l == null) {
					l = new LinkedList();
				}
				l.add(item);
			}
		 list.add(l);
		return list;
	}

	// Passes the middle list (nl60) through unchanged. A null list yields a null entry.
	ArrayList mergeOutputList() {
		ArrayList list = new ArrayList();
		TextNode tn = null;
		ArrayList nl61 = currentNodes();
		ArrayList nl60 = currentNodes();
		ArrayList nl58 = currentNodes();
		LinkedList al = null;
		tn = null;
		LinkedList al1 = (LinkedList)nl60.get(0);
		if (al1 != null) {
			if (al == null)
				al = al1;
			else {
				al.addAll(al1);
			}
		}
		list.add(al);
		return list;
	}

	// Builds a call output whose assignment has no value list, because l is always null. Its end
	// position is therefore never set from values, and the ACallOutput copies whatever the
	// assignment holds.
	ArrayList buildCallOutput() {
		ArrayList list = new ArrayList();
		ArrayList nl63 = currentNodes();
		ArrayList nl62 = currentNodes();
		ArrayList nl60 = currentNodes();
		LinkedList al = null;
	LinkedList l = null;
		 AParamVariableReference apv = new AParamVariableReference(
				    (TTkIdentifier)nl60.get(0));
				
		 ((AParamVariableReference) apv).setPos(((TTkIdentifier) nl60.get(0)).getPos());
			  ((AParamVariableReference) apv).setLine(((TTkIdentifier) nl60.get(0)).getLine());
			  ((AParamVariableReference) apv).setPosEnd(((TTkIdentifier) nl60.get(0)).getPosEnd());
			  ((AParamVariableReference) apv).setLineEnd(((TTkIdentifier) nl60.get(0)).getLineEnd());  
				  // The span runs from the parameter name (nl60) to the end of the second
				  // identifier (nl62). nl63 is consumed only to keep the lists aligned.
				  AVarRefIdable avi = new AVarRefIdable(apv, (TTkIdentifier)nl62.get(0));
				  ((AVarRefIdable) avi).setPos(apv.getPos());
				  ((AVarRefIdable) avi).setLine(apv.getLine());
				  ((AVarRefIdable) avi).setPosEnd(((TTkIdentifier) nl62.get(0)).getPosEnd());
				  ((AVarRefIdable) avi).setLineEnd(((TTkIdentifier) nl62.get(0)).getLineEnd());
				  AOutLDParamAssignment assign = new AOutLDParamAssignment(avi, l);

				      if (avi != null)
				      {
				        assign.setPos(avi.getPos());
				        assign.setLine(avi.getLine());
				      }

				      if (((l != null)) && (l.size() > 0))
				      {
				        ((AOutLDParamAssignment) assign).setPosEnd(((TextNode) l.get(l.size() - 1)).getPosEnd());
				        ((AOutLDParamAssignment) assign).setLineEnd(((TextNode)l.get(l.size() - 1)).getLineEnd());
				      }

				      ACallOutput callout = new ACallOutput(assign);
				      if (assign != null)
				      {
				        callout.setPos(assign.getPos());
				        callout.setLine(assign.getLine());
				      }
				      if (assign != null)
				      {
				        callout.setPosEnd(assign.getPosEnd());
				        callout.setLineEnd(assign.getLineEnd());
				      }

				      if (callout != null) {
				        if (al == null) {
				          al = new LinkedList();
				        }
				        al.add(callout);
				      }

				      list.add(al);
		return list;
	}

    // Each reduce method pops its right-hand side from the parse stack and
    // returns the resulting node list.
    ArrayList reduceOutParamCall() {
        ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        currentNodes();
        ArrayList pop3 = currentNodes();
        ArrayList pop4 = currentNodes();
        LinkedList result = null;
        LinkedList tempexl = null;
        // The first symbol is the identifier that becomes the parameter variable reference.
        TTkIdentifier tempid = (TTkIdentifier)pop4.get(0);
        AParamVariableReference apvref = new AParamVariableReference(tempid);
        apvref.setPos(tempid.getPos());
        apvref.setLine(tempid.getLine());
        apvref.setPosEnd(tempid.getPosEnd());
        apvref.setLineEnd(tempid.getLineEnd());
        // The second identifier names the output being referenced. The combined reference spans
        // from the start of the first identifier to the end of this one.
        TTkIdentifier tempouti = (TTkIdentifier)pop3.get(0);
        AVarRefIdable varrefid = new AVarRefIdable(apvref,tempouti);
        varrefid.setPos(apvref.getPos());
        varrefid.setLine(apvref.getLine());
        varrefid.setPosEnd(tempouti.getPosEnd());
        varrefid.setLineEnd(tempouti.getLineEnd());
        LinkedList expressionlist = (LinkedList)pop1.get(0);
        // A null expression list is passed on as null, so the assignment may have no expression
        // list at all.
        if (expressionlist != null) {
            if (tempexl == null) {
                tempexl = expressionlist;
            }
            else {
                tempexl.addAll(expressionlist);
            }
        }
        AOutLDParamAssignment otlda = new AOutLDParamAssignment(varrefid,tempexl);
        otlda.setPos(varrefid.getPos());
        otlda.setLine(varrefid.getLine());
        // The end position is only copied from the last expression when there is one. Otherwise it
        // stays as the assignment node holds it after construction.
        if(tempexl != null && tempexl.size()>0) {
        	otlda.setPosEnd(((TextNode)tempexl.get(tempexl.size()-1)).getPosEnd());
        	otlda.setLineEnd(((TextNode)tempexl.get(tempexl.size()-1)).getLineEnd());
        }
        ACallOutput callout = new ACallOutput(otlda);
        callout.setPos(otlda.getPos());
        callout.setLine(otlda.getLine());
        callout.setPosEnd(otlda.getPosEnd());
        callout.setLineEnd(otlda.getLineEnd());
        // The result is always a new single-element list holding just this call output.
        if (callout != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(callout);
        }
        list.add(result);
        return list;
    }
    
    /**
     * Six symbols are popped. pop6 and pop5 are the two identifiers, pop1 is the list of call
     * outputs that follows, and the three popped in between are dropped.
     */
    ArrayList reduceOutParamCallWithList() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList pop5 = currentNodes();
        ArrayList pop6 = currentNodes();
        LinkedList result = null;
        TTkIdentifier tempid = (TTkIdentifier)pop6.get(0);
        AParamVariableReference apvref = new AParamVariableReference(tempid);
        apvref.setPos(tempid.getPos());
        apvref.setLine(tempid.getLine());
        apvref.setPosEnd(tempid.getPosEnd());
        apvref.setLineEnd(tempid.getLineEnd());
        TTkIdentifier tempouti = (TTkIdentifier)pop5.get(0);
        AVarRefIdable varrefid = new AVarRefIdable(apvref,tempouti);
        varrefid.setPos(apvref.getPos());
        varrefid.setLine(apvref.getLine());
        varrefid.setPosEnd(tempouti.getPosEnd());
        varrefid.setLineEnd(tempouti.getLineEnd());
        // This form has no expression list, so the assignment is built with null and its end
        // position is never taken from an expression.
        LinkedList expressionlist = null;
        AOutLDParamAssignment otlda = new AOutLDParamAssignment(varrefid,expressionlist);
        otlda.setPos(varrefid.getPos());
        otlda.setLine(varrefid.getLine());
        if(expressionlist != null && expressionlist.size()>0) {
        	otlda.setPosEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getPosEnd());
        	otlda.setLineEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getLineEnd());
        }
        ACallOutput callout = new ACallOutput(otlda);
        callout.setPos(otlda.getPos());
        callout.setLine(otlda.getLine());
        callout.setPosEnd(otlda.getPosEnd());
        callout.setLineEnd(otlda.getLineEnd());
        LinkedList outputcalllist = (LinkedList)pop1.get(0);
        // This call output is placed first, and the following outputs from pop1 are appended after
        // it, keeping source order.
        if (callout != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(callout);
        }
        if (outputcalllist != null) {
            if (result == null) {
                result = outputcalllist;
            }
            else {
                result.addAll(outputcalllist);
            }
        }
        list.add(result);
        return list;
    }
    
    /**
     * Seven symbols are popped. pop7 and pop6 are the identifiers, pop4 is the expression list and
     * pop1 is the following call output list. The other three are dropped.
     */
    ArrayList reduceOutParamCallAlt() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList pop4 = currentNodes();
        currentNodes();
        ArrayList pop6 = currentNodes();
        ArrayList pop7 = currentNodes();
        LinkedList result = null;
        TTkIdentifier tempid = (TTkIdentifier)pop7.get(0);
        AParamVariableReference apvref = new AParamVariableReference(tempid);
        apvref.setPos(tempid.getPos());
        apvref.setLine(tempid.getLine());
        apvref.setPosEnd(tempid.getPosEnd());
        apvref.setLineEnd(tempid.getLineEnd());
        TTkIdentifier tempouti = (TTkIdentifier)pop6.get(0);
        AVarRefIdable varrefid = new AVarRefIdable(apvref,tempouti);
        varrefid.setPos(apvref.getPos());
        varrefid.setLine(apvref.getLine());
        varrefid.setPosEnd(tempouti.getPosEnd());
        varrefid.setLineEnd(tempouti.getLineEnd());
        LinkedList expressionlist = (LinkedList)pop4.get(0);
        AOutLDParamAssignment otlda = new AOutLDParamAssignment(varrefid,expressionlist);
        otlda.setPos(varrefid.getPos());
        otlda.setLine(varrefid.getLine());
        if(expressionlist != null && expressionlist.size()>0) {
        	otlda.setPosEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getPosEnd());
        	otlda.setLineEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getLineEnd());
        }
        ACallOutput callout = new ACallOutput(otlda);
        callout.setPos(otlda.getPos());
        callout.setLine(otlda.getLine());
        callout.setPosEnd(otlda.getPosEnd());
        callout.setLineEnd(otlda.getLineEnd());
        LinkedList outputcalllist = (LinkedList)pop1.get(0);
        if (callout != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(callout);
        }
        if (outputcalllist != null) {
            if (result == null) {
                result = outputcalllist;
            }
            else {
                result.addAll(outputcalllist);
            }
        }
        list.add(result);
        return list;
    }

    /**
     * Starts a rung list from one rung. A null rung yields a null list rather than an empty one.
     */
    ArrayList reduceRungList() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        LinkedList node = null;
        PLDRung rung = (PLDRung)pop1.get(0);
        if (rung != null) {
            if (node == null) {
            	node = new LinkedList();
            }
            node.add(rung);
        }
        list.add(node);
        return list;
    }
    		
    /**
     * pop2 is the list built so far and pop1 the new rung. The existing list object is reused and
     * extended in place, so the rung is appended at the end.
     */
    ArrayList reduceRungListAppend() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        ArrayList pop2 = currentNodes();
        LinkedList result = null;
        LinkedList rungs = (LinkedList)pop2.get(0);
        PLDRung rung = (PLDRung)pop1.get(0);
        if (rungs != null) {
            if (result == null) {
                result = rungs;
            }
            else {
                result.addAll(rungs);
            }
        }
        // A null rung is skipped. If both inputs are null, null is pushed as the result.
        if (rung != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(rung);
        }
        list.add(result);
        return list;
    }
    
    /**
     * Starts a node list from one node. As with rungs, a null node yields a null list.
     */
    ArrayList reduceNodeList() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        LinkedList node = null;
        PLDNode n = (PLDNode)pop1.get(0);
        if (n != null) {
            if (node == null) {
            	node = new LinkedList();
            }
            node.add(n);
        }
        list.add(node);
        return list;
    }
    
    /**
     * Same pattern as the rung append: the earlier list is extended in place, with the new node
     * added last.
     */
    ArrayList reduceNodeListAppend() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        ArrayList pop2 = currentNodes();
        LinkedList result = null;
        LinkedList nodes = (LinkedList)pop2.get(0);
        PLDNode node2 = (PLDNode)pop1.get(0);
        if (nodes != null) {
            if (result == null) {
                result = nodes;
            }
            else {
                result.addAll(nodes);
            }
        }
        if (node2 != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(node2);
        }
        list.add(result);
        return list;
    }
    
    /**
     * Passes the popped list through unchanged, including null.
     */
    ArrayList reduceListPassthrough() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        LinkedList result = null;
        LinkedList expressionlist = (LinkedList)pop1.get(0);
        if (expressionlist != null) {
            if (result == null) {
                result = expressionlist;
            }
            else {
                result.addAll(expressionlist);
            }
        }
        list.add(result);
        return list;
    }
    
    /**
     * pop2 comes first in the source and pop1 second. The first non-null list becomes the result
     * and is extended in place with the other. If both are null, the result is null.
     */
    ArrayList reduceListMerge() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        ArrayList pop2 = currentNodes();
        LinkedList result = null;
        LinkedList expressionlist = (LinkedList)pop2.get(0);
        LinkedList expressionlist2 = (LinkedList)pop1.get(0);
        if (expressionlist != null) {
            if (result == null) {
                result = expressionlist;
            }
            else {
                result.addAll(expressionlist);
            }
        }
        if (expressionlist2 != null) {
            if (result == null) {
                result = expressionlist2;
            }
            else {
                result.addAll(expressionlist2);
            }
        }
        list.add(result);
        return list;
    }
        
    
    /**
	 * Loads the token reserve sets in which the error recovery method will 
     * search for a token.
	 * @param s - Input stream.
     * @throws IOException if reading the stream fails.
	 */
	private static void loadTokenSets(DataInputStream s) throws IOException
	{
		// Stream layout: a count, then for each set a state id, a length and that many ints. A
		// count or length of zero reads no further values for that entry.
		int tokenSetCount = s.readInt();
		for (int i = 0; i < tokenSetCount; i++) {
			int stateID =s.readInt();
			int length =s.readInt();
			int[] tokenSet = new int[length];
			for (int j = 0; j < length; j++){
				tokenSet[j] =s.readInt();
			}
			ErrorRecovery.addTokenSet(stateID,tokenSet);
		}
	}
	
	/**
	 * Mutates the given aspect. Its element list is replaced by a one-element list holding an
	 * unrecognised element, and the same object is returned.
	 */
	private PAspect replaceWithUnrecognisedElem(AAspect a)
	{
		AUnrecognisedElem e = new AUnrecognisedElem();
		LinkedList l= new LinkedList();
		l.add(e);
		a.setElem(l);
		return a;
	}
	
	/**
	 * Records the comment token the lexer is currently looking at.
	 */
	private void collectComment() throws LexerException, IOException
	{
		// Classification -2 marks a comment token. peek does not consume it, so the caller still
		// has to advance past it.
		if ( classify( lexer.peek() ) == -2)
		{
			TTkComment comment = (TTkComment)lexer.peek();
			// The comment text is wrapped in an identifier token because the comment node stores
			// its text that way. Positions are copied so the node maps back to the source.
			TTkIdentifier ident = new TTkIdentifier(comment.getText());			
			AComment acomment = new AComment();
			acomment.setText(ident);
			acomment.setPos(comment.getPos());
			acomment.setPosEnd(comment.getPosEnd());
			acomment.setLine(comment.getLine());
			acomment.setLineEnd(comment.getLineEnd());
			comments.add(acomment);
		}
	}
	/**
	 * Records the pragma token the lexer is currently looking at; a
	 * "channelAonly" block is skipped instead.
	 */
	private void collectPragma() throws LexerException, IOException
	{
		if ( classify( lexer.peek() ) == -3)
		{
			if(((TTkPragma) this.lexer.peek()).getText().equalsIgnoreCase("{channelAonly start}")){
				lexer.next();
				while(this.classify(lexer.peek())!=-3&&!(lexer.peek() instanceof EOF)){
					lexer.next();
					if(lexer.peek() instanceof TTkPragma&&!((TTkPragma) lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}")){
						lexer.next();
					}
				}				
			}
			else{
				TTkPragma pragma = (TTkPragma)lexer.peek();
				TTkIdentifier ident = new TTkIdentifier(pragma.getText());			
				APragma apragma = new APragma();
				apragma.setText(ident);
				apragma.setPos(pragma.getPos());
				apragma.setPosEnd(pragma.getPosEnd());
				apragma.setLine(pragma.getLine());
				apragma.setLineEnd(pragma.getLineEnd());
				pragmas.add(apragma);	
			}
		}
	}
	
	/**
	 * Moves to the end and then removes backwards, which leaves the state list empty with the
	 * cursor at index 0.
	 */
	private void resetStateIterator() {
        while (this.stateIterator.hasNext()) {
            this.stateIterator.next();
        }
        while (this.stateIterator.hasPrevious()) {
            this.stateIterator.previous();
            this.stateIterator.remove();
        }
    }
    
    /**
     * Returns the states before the cursor, nearest first, so the element at index 0 is the top of
     * the stack. States after the cursor are not included.
     */
    LinkedList<State> snapshotStates() {
        LinkedList<State> result = new LinkedList<State>();
        if (this.stateIterator.hasPrevious()) {
            // The cursor position is remembered so it can be restored after walking back. If there
            // is nothing before the cursor, an empty list is returned and the cursor is not moved.
            int rememberIndex = this.stateIterator.previousIndex();
            while (this.stateIterator.hasPrevious()) {
                final State state = (State)this.stateIterator.previous();
                result.add(state);
            }
            // Walks forward again until the cursor is back where it started, so the parse is not
            // disturbed.
            while (this.stateIterator.hasNext() && this.stateIterator.previousIndex() != rememberIndex) {
                this.stateIterator.next();
            }
        }
        return result;
    }
	
	private void dumpStatesIfDebug() {
        // Output is produced only while recovering and at end of input. printStates checks the
        // same condition again, so calling it directly prints nothing otherwise.
        if (this.recovering == true) {
            if (this.endOfInput == true) {
                this.printStates(this.snapshotStates());
            }
        }
    }
    
    private void printStates(final LinkedList<State> L) {
        if (this.recovering == true) {
            if (this.endOfInput == true) {
                System.out.println(" [ Size=" + Integer.toString(L.size()) + ":");
                for (int tempi = 0; tempi < L.size(); ++tempi) {
                    // Each entry is printed as its index and state number, followed by the class
                    // and text of each node. A null node or a null node list prints "null".
                    System.out.print("\t[(" + tempi + "-" + L.get(tempi).analysis + ")");
                    if (L.get(tempi).parseStack != null) {
                        for (final Object listo : L.get(tempi).parseStack) {
                            if (listo == null) {
                                System.out.print("null");
                            }
                            else {
                                System.out.print(String.valueOf(listo.getClass().getSimpleName()) + " " + listo.toString());
                            }
                        }
                    }
                    else {
                        System.out.print("null");
                    }
                    System.out.println("]");
                }
                System.out.println(" ] ");
            }
        }
    }
}
