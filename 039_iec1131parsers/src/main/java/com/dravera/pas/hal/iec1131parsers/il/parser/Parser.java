package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.il.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRef;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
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
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkEol;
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

@SuppressWarnings("all")
public class Parser {
    public final Analysis analysis = new AnalysisAdapter();

    protected ArrayList nodes;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;
    final ListIterator emptyIterator = new LinkedList().listIterator();

    private int tokenPos;

    private int depth;

    private Token currentToken;
    private final TokenIndex tokenIndex = new TokenIndex();
    private final int[] actionResult = new int[2];

    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] tokenNames;
    static int[] ruleLengths;

    static final int ACTION_SHIFT = 0;
    static final int ACTION_REDUCE = 1;
    static final int ACTION_ACCEPT = 2;
    static final int ACTION_ERROR = 3;

    private boolean eofReached = false;
    private boolean atEnd = false;
    private ArrayList<AComment> comments = new ArrayList<>();
    private ArrayList<APragma> pragmas = new ArrayList<>();
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    private ParserType parserType = ParserType.IL;
    private Token lastToken = null;

    static {
        try {
            // The reads below must follow the exact layout of parser.dat. Any change to the order
            // or field widths misaligns every later read.
            DataInputStream s = new DataInputStream(new BufferedInputStream(
                    Parser.class.getResourceAsStream("parser.dat")));

            // read actionTable
            actionTable = new int[s.readInt()][][];
            for (int i = 0; i < actionTable.length; i++) {
                // Each action entry is a triple: token type, action kind, and argument.
                actionTable[i] = new int[s.readInt()][3];
                for (int j = 0; j < actionTable[i].length; j++) {
                    for (int k = 0; k < 3; k++) {
                        actionTable[i][j][k] = s.readInt();
                    }
                }
            }

            // read gotoTable
            gotoTable = new int[s.readInt()][][];
            for (int i = 0; i < gotoTable.length; i++) {
                // Each goto entry is a pair: state id and target state.
                gotoTable[i] = new int[s.readInt()][2];
                for (int j = 0; j < gotoTable[i].length; j++) {
                    for (int k = 0; k < 2; k++) {
                        gotoTable[i][j][k] = s.readInt();
                    }
                }
            }

            // read tokenNames table
            tokenNames = new String[s.readInt()];
            for (int i = 0; i < tokenNames.length; i++) {
                int length = s.readInt();
                StringBuffer buffer = new StringBuffer();
                for (int j = 0; j < length; j++) {
                    // readChar takes two bytes per char, so names are stored as UTF-16 code units.
                    buffer.append(s.readChar());
                }
                tokenNames[i] = buffer.toString();
            }

            // read ruleLengths table
            ruleLengths = new int[s.readInt()];
            for (int i = 0; i < ruleLengths.length; i++) {
                ruleLengths[i] = s.readInt();
            }

            readTokenSets(s);

            int recoveryTableSize = s.readInt();
            // A count of zero or less registers no recovery declarations.
            if (recoveryTableSize > 0) {
                for (int i = 0; i < recoveryTableSize; i++) {
                    int stringLength = s.readInt();
                    StringBuffer buffer = new StringBuffer();
                    for (int j = 0; j < stringLength; j++) {
                        buffer.append(s.readChar());
                    }
                    int appropriateErrorToken = s.readInt();
                    int foolowSymbolCount = s.readInt();
                    int[] followSymbols = new int[foolowSymbolCount];
                    for (int j = 0; j < foolowSymbolCount; j++) {
                        followSymbols[j] = s.readInt();
                    }
                    int firstSymbolCount = s.readInt();
                    int[] firstSymbols = new int[firstSymbolCount];
                    for (int j = 0; j < firstSymbolCount; j++) {
                        firstSymbols[j] = s.readInt();
                    }
                    int startStateOffset = s.readInt();
                    int endStateOffset = s.readInt();
                    ErrorRecovery.addRecoveryDeclaration(buffer.toString(), appropriateErrorToken,
                            followSymbols, firstSymbols, startStateOffset, endStateOffset);
                }
            }

            int gotoReductionSize = s.readInt();
            if (gotoReductionSize > 0) {
                int[][] gotoReductionTable = new int[gotoReductionSize][];
                for (int i = 0; i < gotoReductionSize; i++) {
                    gotoReductionTable[i] = new int[2];
                    gotoReductionTable[i][0] = s.readInt();
                    gotoReductionTable[i][1] = s.readInt();
                }
                ErrorRecovery.setGotoMap(gotoReductionTable);
            }

            s.close();
        } catch (Exception e) {
            // Any read failure aborts class initialisation, so no Parser can be created at all.
            throw new RuntimeException("The file \"" + "parser.dat" + "\" is either missing or corrupted.");
        }
    }

    public Parser(Lexer lexer) {
        this.lexer = lexer;
    }

    public Parser() {

    }

    public ParserType getParserType() {
        return parserType;
    }

    protected void setLexer(Lexer lexer) {
        this.lexer = lexer;
    }

    protected void setReader(PushbackReader pushbackReader) {
        this.lexer.setReader(pushbackReader);
    }

    protected void parse2() throws ParserException, LexerException, IOException {
        currentToken = null;
        nodes = null;
        clearStates();
        // State 0 is the start state, with no parse nodes yet.
        pushState(0, null);
        lexer.emptyRead();
        lastToken = null;
    }

    /**
     * The state stack is the emptyIterator cursor: everything before it is live. States past the
     * cursor are left over from earlier pushes and are reused instead of allocated.
     */
    void pushState(int stateId, ArrayList nodes) throws ParserException, LexerException,
            IOException {
        this.nodes = nodes;
        if (!emptyIterator.hasNext()) {
            // add() inserts before the cursor, so the new state is immediately what previous()
            // returns.
            emptyIterator.add(new State(stateId, this.nodes));
            return;
        }

        // next() steps onto an existing State, which is then overwritten in place.
        State stateObject = (State) emptyIterator.next();
        stateObject.analysis = stateId;
        stateObject.parseStack = this.nodes;
    }

    public int getGoto(int stateIdx, int gotoRule) {
        int low = 0;
        int high = gotoTable[gotoRule].length - 1;
        // Starts with the target of entry 0 as the fallback. Unlike getAction, the search still
        // includes entry 0, so each row must be sorted by state id from index 0.
        int index = gotoTable[gotoRule][0][1];

        while (low <= high) {
            int middle = (low + high) / 2;

            if (stateIdx < gotoTable[gotoRule][middle][0]) {
                high = middle - 1;
            } else if (stateIdx > gotoTable[gotoRule][middle][0]) {
                low = middle + 1;
            } else {
                index = gotoTable[gotoRule][middle][1];
                break;
            }
        }
        return index;
    }

    private int gotoState(int rule) {
        return getGoto(currentStateId(), rule);
    }

    private int currentStateId() {
        // Peek at the top state: previous() moves the cursor back, and next() restores it so the
        // stack is unchanged.
        State state = (State) emptyIterator.previous();
        emptyIterator.next();
        return state.analysis;
    }

    private ArrayList currentStateNodes() {
        // Unlike currentStateId, the cursor is not restored, so this also pops the top state.
        return ((State) emptyIterator.previous()).parseStack;
    }

    int tokenCode(Switchable tokenSource) {
        // Stays -1 when the token's apply does not set a kind.
        this.tokenIndex.tokenKind = -1;
        tokenSource.apply(tokenIndex);
        return tokenIndex.tokenKind;
    }

    /**
     * The returned array is one shared field, overwritten by every call, so callers must read or
     * copy both values before calling again. Slot 0 holds the action kind and slot 1 its argument.
     */
    public int[] getAction(int stateIdx, int tokenType) {
        // Entry 0 of each state row is that state's default action. It is used when the token type
        // is not listed, so the search below starts at 1.
        this.actionResult[0] = actionTable[stateIdx][0][1];
        this.actionResult[1] = actionTable[stateIdx][0][2];
        int low = 1;
        int high = actionTable[stateIdx].length - 1;

        // Binary search: entries 1..n of each row must be sorted by ascending token type.
        while (low <= high) {
            int middle = (low + high) / 2;

            if (tokenType < actionTable[stateIdx][middle][0]) {
                high = middle - 1;
            } else if (tokenType > actionTable[stateIdx][middle][0]) {
                low = middle + 1;
            } else {
                this.actionResult[0] = actionTable[stateIdx][middle][1];
                this.actionResult[1] = actionTable[stateIdx][middle][2];
                break;
            }
        }
        return this.actionResult;
    }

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
            if(tokenCode(lexer.peek()) < 0)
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
            	final int symbol = tokenCode(lexer.peek());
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
								      			reduction=andOperation();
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
									            reduction=createXornLoadListExpression();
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
									            reduction=buildModExpressionWithOperandAndOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 127: {
									            reduction=buildModExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 128: {
									            reduction=buildModExpressionWithOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 129: {
									            reduction=buildGtExpressionWithOperand();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 130: {
									            reduction=buildGtExpressionWithOperandAndOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 131: {
									            reduction=buildGtExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 132: {
									            reduction=buildGtExpressionWithOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 133: {
									            reduction=buildGeExpressionWithOperand();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 134: {
									            reduction=buildGeExpressionWithOperandAndOperations();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 135: {
									            reduction=buildGeExpression();
									            pushState(gotoState(11), reduction);
									        	}
									        	break;
		                case 136: {
									            reduction=buildGeExpressionWithOperations();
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
										lastToken = TokenFactory.createToken(tokenCode(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
										lexer.next();
										reduction.add(lastToken);
										// getAction overwrites actionResult, so the value from the
										// failed lookup is gone after this call. The target found
										// for the identifier symbol is pushed as a shift, with the
										// rebuilt token as the only node of the new state.
										getAction(currentStateId(), tokenCode(lastToken));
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
										lastToken = TokenFactory.createToken(tokenCode(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
										lexer.next();
										reduction.add(lastToken);
										getAction(currentStateId(), tokenCode(lastToken));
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
										lastToken = TokenFactory.createToken(tokenCode(new TTkIdentifier("")),lexer.peek().getText(),lexer.peek().getLine(),lexer.peek().getPos());
										lexer.next();
										reduction.add(lastToken);
										getAction(currentStateId(), tokenCode(lastToken));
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

  /**
   * Wraps an operation in an instruction. It reads two entries: the first one fetched gives the
   * end of the span, and the second gives the operation and its start.
   */
  ArrayList wrapInstruction()
  {
    ArrayList result = new ArrayList();
    // The order of these calls fixes which entry is which. Swapping them would swap start and end
    // and cast the wrong entry to PIlOperation.
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();

    PIlOperation calNode1;
    calNode1 = (PIlOperation) nodes1.get(0);

    // The span is first copied from the operation. The two checks below then replace the start and
    // end with the entries' own positions, but only where an entry is a single node and not a
    // list.
    PIlInstruction ilInstruction = new AIlInstruction(calNode1);
    ((AIlInstruction) ilInstruction).setPos(calNode1.getPos());
    ((AIlInstruction) ilInstruction).setLine(calNode1.getLine());
    ((AIlInstruction) ilInstruction).setPosEnd(calNode1.getPosEnd());
    ((AIlInstruction) ilInstruction).setLineEnd(calNode1.getLineEnd());
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilInstruction.setPos(((TextNode) nodes1.get(0)).getPos());
      ilInstruction.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilInstruction.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilInstruction.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilInstruction);
    return result;
  }

  /**
   * Passes an operation through unchanged in kind, and re-reads its span from its own entry.
   */
  ArrayList toOperationList()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes1 = this.currentStateNodes();

    PIlOperation calNode1;
    calNode1 = (PIlOperation) nodes1.get(0);

    if (!(nodes1.get(0) instanceof LinkedList))
    {
      calNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      calNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      calNode1.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
      calNode1.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
    }
    result.add(calNode1);
    return result;
  }

  /**
   * Lifts an expression into an operation node. The span is copied from the expression, so both
   * nodes cover the same text.
   */
  ArrayList expressionToOperation()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes1 = this.currentStateNodes();

    PIlExpression ilExpressionNode1;
    ilExpressionNode1 = (PIlExpression) nodes1.get(0);

    PIlOperation ilExpressionIlOperation = new AIlExpressionIlOperation(ilExpressionNode1);
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setPos(ilExpressionNode1.getPos());
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setLine(ilExpressionNode1.getLine());
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setPosEnd(ilExpressionNode1.getPosEnd());
    ((AIlExpressionIlOperation) ilExpressionIlOperation).setLineEnd(ilExpressionNode1.getLineEnd());
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilExpressionIlOperation.setPos(((TextNode) nodes1.get(0)).getPos());
      ilExpressionIlOperation.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilExpressionIlOperation.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
      ilExpressionIlOperation.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
    }
    result.add(ilExpressionIlOperation);
    return result;
  }

  /**
   * Same pass-through as toOperationList, used for a different rule.
   */
  ArrayList passOperation()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes1 = this.currentStateNodes();

    PIlOperation ilOperationNode1;
    ilOperationNode1 = (PIlOperation) nodes1.get(0);

    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilOperationNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      ilOperationNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilOperationNode1.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
      ilOperationNode1.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
    }
    result.add(ilOperationNode1);
    return result;
  }

  /**
   * CAL with an argument list, read from six entries in fetch order. nodes0 gives the end, nodes1
   * the argument list (possibly null), nodes4 the called identifier and nodes5 the start. Entries
   * 2 and 3 are not used.
   */
  ArrayList parseCalWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    // These results are thrown away, but the calls must stay. Dropping one would shift nodes4 and
    // nodes5 onto the wrong entries and break the TTkIdentifier cast.
    this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes4 = this.currentStateNodes();
    ArrayList nodes5 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode5;

    tTkIdentifierNode5 = (TTkIdentifier) nodes4.get(0);


    // The callee reference holds only the identifier; its other two parts are null.
    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode5, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode5.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode5.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode5.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode5.getLineEnd());

    LinkedList ilPVarOutList = null;

    // The argument entry may be null when there are no arguments. The list is taken by reference,
    // so the operation shares it and does not get a copy.
    LinkedList wrappedResult6 = (LinkedList) nodes1.get(0);
    if (null != wrappedResult6)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult6;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult6);
      }
    }
    // The first span comes from the identifier for the start and from the last argument for the
    // end. For example, an identifier at pos 4 on line 2 with a last argument ending at pos 20 on
    // line 3 gives a span of 4/2 to 20/3.
    PIlOperation ilPOperationCalNode1 = new ACalIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    // With a null or empty list the end is left unset at this point and can only come from nodes0
    // below.
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    // The start moves to the first entry of the rule when that entry is a single node, so the span
    // also covers text before the identifier.
    if (!(nodes5.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes5.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes5.get(0)).getLine());
    }
    // When nodes0 holds a list, this override is skipped and the end stays at the last argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * CAL without arguments, read from four entries. nodes0 gives the end, nodes2 the identifier and
   * nodes3 the start. Entry 1 is fetched only to keep the others aligned.
   */
  ArrayList parseCalNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();
    ArrayList nodes3 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode3;

    tTkIdentifierNode3 = (TTkIdentifier) nodes2.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());
    // No arguments is stored as null, not as an empty list. Code that reads the operation must
    // accept a null argument list.
    LinkedList ilPVarOutList = null;

    PIlOperation ilPOperationCalNode1 = new ACalIlOperation(ilPContactNode1, ilPVarOutList);
    ((ACalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes3.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes3.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes3.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Non-formal CAL without arguments, read from two entries. The identifier is nodes0 itself, so
   * the end override sets the end to the identifier's own end. The start comes from nodes1.
   */
  ArrayList parseNonFormalCalNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode1;

    tTkIdentifierNode1 = (TTkIdentifier) nodes0.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode1, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode1.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode1.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode1.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode1.getLineEnd());
    LinkedList ilPVarOutList = null;

    // The argument list is always null here, so the end set from nodes0 below is the only one.
    PIlOperation ilPOperationCalNode1 = new ANonFormalCalIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Non-formal CAL with arguments, read from three entries. nodes0 gives the argument list, nodes1
   * the identifier and nodes2 the start.
   */
  ArrayList parseNonFormalCalWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode3;

    tTkIdentifierNode3 = (TTkIdentifier) nodes1.get(0);


    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());

    LinkedList ilPVarOutList = null;

    // nodes0 is the argument list itself, so it serves both as the arguments and as the end entry
    // below.
    LinkedList wrappedResult4 = (LinkedList) nodes0.get(0);
    if (null != wrappedResult4)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult4;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult4);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ANonFormalCalIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes2.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes2.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes2.get(0)).getLine());
    }
    // For a non-null argument list this override is skipped, so the end stays at the last
    // argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseCalWithArgs, with the same six fetches that must keep their order,
   * but it builds an ACalcIlOperation.
   */
  ArrayList parseCalcWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    // Fetched only to keep nodes4 and nodes5 aligned.
    this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes4 = this.currentStateNodes();
    ArrayList nodes5 = this.currentStateNodes();

    TTkIdentifier tTkIdentifierNode5;
    tTkIdentifierNode5 = (TTkIdentifier) nodes4.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode5, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode5.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode5.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode5.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode5.getLineEnd());

    LinkedList ilPVarOutList = null;

    LinkedList wrappedResult6 = (LinkedList) nodes1.get(0);
    if (null != wrappedResult6)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult6;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult6);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ACalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes5.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes5.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes5.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseCalNoArgs, but it builds an ACalcIlOperation.
   */
  ArrayList parseCalcNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    // Fetched only to keep nodes2 and nodes3 aligned.
    this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();
    ArrayList nodes3 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode3;

    tTkIdentifierNode3 = (TTkIdentifier) nodes2.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());
    // No arguments is stored as null, not as an empty list.
    LinkedList ilPVarOutList = null;

    PIlOperation ilPOperationCalNode1 = new ACalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes3.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes3.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes3.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseNonFormalCalNoArgs, but it builds an ANonFormalCalcIlOperation. The
   * end ends up at the identifier's own end.
   */
  ArrayList parseNonFormalCalcNoArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();


    TTkIdentifier tTkIdentifierNode1;

    tTkIdentifierNode1 = (TTkIdentifier) nodes0.get(0);

    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode1, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode1.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode1.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode1.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode1.getLineEnd());
    LinkedList ilPVarOutList = null;

    PIlOperation ilPOperationCalNode1 = new ANonFormalCalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes1.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes1.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes1.get(0)).getLine());
    }
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }

  /**
   * Same entry layout as parseNonFormalCalWithArgs, but it builds an ANonFormalCalcIlOperation.
   * nodes0 is both the argument list and the end entry.
   */
  ArrayList parseNonFormalCalcWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    ArrayList nodes2 = this.currentStateNodes();

    TTkIdentifier tTkIdentifierNode3;
    tTkIdentifierNode3 = (TTkIdentifier) nodes1.get(0);


    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode3, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode3.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode3.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode3.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode3.getLineEnd());

    LinkedList ilPVarOutList = null;

    LinkedList wrappedResult4 = (LinkedList) nodes0.get(0);
    if (null != wrappedResult4)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult4;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult4);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ANonFormalCalcIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ANonFormalCalcIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes2.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes2.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes2.get(0)).getLine());
    }
    // For a non-null argument list this override is skipped, so the end stays at the last
    // argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }


  /**
   * Same six-entry layout as parseCalWithArgs, but it builds an ACalcnIlOperation. The discarded
   * fetches must stay to keep nodes4 and nodes5 aligned.
   */
  ArrayList parseCalcnWithArgs()
  {
    ArrayList result = new ArrayList();
    ArrayList nodes0 = this.currentStateNodes();
    ArrayList nodes1 = this.currentStateNodes();
    // Fetched only to keep nodes4 and nodes5 aligned.
    this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodes4 = this.currentStateNodes();
    ArrayList nodes5 = this.currentStateNodes();

    TTkIdentifier tTkIdentifierNode5;
    tTkIdentifierNode5 = (TTkIdentifier) nodes4.get(0);


    AVariableReference ilPContactNode1 = new AVariableReference(
        tTkIdentifierNode5, null, null);
    ((AVariableReference) ilPContactNode1).setPos(tTkIdentifierNode5.getPos());
    ((AVariableReference) ilPContactNode1).setLine(tTkIdentifierNode5.getLine());
    ((AVariableReference) ilPContactNode1).setPosEnd(tTkIdentifierNode5.getPosEnd());
    ((AVariableReference) ilPContactNode1).setLineEnd(tTkIdentifierNode5.getLineEnd());

    LinkedList ilPVarOutList = null;

    // The argument entry may be null. The list is shared with the operation and is not copied.
    LinkedList wrappedResult6 = (LinkedList) nodes1.get(0);
    if (null != wrappedResult6)
    {
      if (ilPVarOutList == null)
      {
        ilPVarOutList = wrappedResult6;
      }
      else
      {
        ilPVarOutList.addAll(wrappedResult6);
      }
    }
    PIlOperation ilPOperationCalNode1 = new ACalcnIlOperation(
        ilPContactNode1, ilPVarOutList);
    ((ACalcnIlOperation) ilPOperationCalNode1).setPos(ilPContactNode1.getPos());
    ((ACalcnIlOperation) ilPOperationCalNode1).setLine(ilPContactNode1.getLine());
    if (ilPVarOutList != null && ilPVarOutList.size() > 0)
    {
      ((ACalcnIlOperation) ilPOperationCalNode1).setPosEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getPosEnd());
      ((ACalcnIlOperation) ilPOperationCalNode1).setLineEnd(
          ((TextNode) ilPVarOutList.get(ilPVarOutList.size() - 1)).getLineEnd());
    }
    if (!(nodes5.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPos(((TextNode) nodes5.get(0)).getPos());
      ilPOperationCalNode1.setLine(((TextNode) nodes5.get(0)).getLine());
    }
    // When nodes0 holds a list, this override is skipped and the end stays at the last argument.
    if (!(nodes0.get(0) instanceof LinkedList))
    {
      ilPOperationCalNode1.setPosEnd(((TextNode) nodes0.get(0)).getPosEnd());
      ilPOperationCalNode1.setLineEnd(((TextNode) nodes0.get(0)).getLineEnd());
    }
    result.add(ilPOperationCalNode1);
    return result;
  }
    /**
     * Builds a CALCN operation from four lists. ip is taken first and ws last. Their nodes give
     * the end and the start of the span.
     */
    ArrayList buildCalcnOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        // The result is thrown away, but the call stays. Removing it would change which lists tid
        // and ws receive, because results are taken in call order.
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval = null;
        
        // Element 0 must be a TTkIdentifier, or the cast throws ClassCastException. The variable
        // reference copies the identifier's span exactly.
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // eval is always null here, so the node gets no argument list and the eval branch below is
        // skipped.
        PIlOperation cip = new ACalcnIlOperation(otid0, eval);
        ((ACalcnIlOperation) cip).setPos(otid0.getPos());
        ((ACalcnIlOperation) cip).setLine(otid0.getLine());
        if (eval != null && eval.size() > 0)
        {
            ((ACalcnIlOperation) cip).setPosEnd(((TextNode) eval.get(eval.size()-1)).getPosEnd());
            ((ACalcnIlOperation) cip).setLineEnd(((TextNode) eval.get(eval.size()-1)).getLineEnd());
        }
        // The span is set in two steps. It starts at the identifier, then ws overrides the start
        // and ip overrides the end. For example, ws at line 4 pos 2 and ip ending at line 4 pos 20
        // give a span of 4:2 to 4:20.
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a non-formal CALCN with no arguments from two lists. tid is taken before ip.
     */
    ArrayList buildNonFormalCalcnOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList tid = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference formalFunctionName = new AVariableReference(tid0, null, null);
        ((AVariableReference) formalFunctionName).setPos(tid0.getPos());
        ((AVariableReference) formalFunctionName).setLine(tid0.getLine());
        ((AVariableReference) formalFunctionName).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) formalFunctionName).setLineEnd(tid0.getLineEnd());
        // eval is always null, so the span comes only from the identifier, ip and tid.
        PIlOperation cip = new ANonFormalCalcnIlOperation(formalFunctionName, eval);
        ((ANonFormalCalcnIlOperation) cip).setPos(formalFunctionName.getPos());
        ((ANonFormalCalcnIlOperation) cip).setLine(formalFunctionName.getLine());
        if (eval != null && eval.size() > 0)
        {
            ((ANonFormalCalcnIlOperation) cip).setPosEnd(((TextNode) eval.get(eval.size()-1)).getPosEnd());
            ((ANonFormalCalcnIlOperation) cip).setLineEnd(((TextNode) eval.get(eval.size()-1)).getLineEnd());
        }
        // ip supplies the start and the identifier supplies the end. So the span runs from ip's
        // node through the function name.
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ip.get(0)).getPos());
            cip.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(tid.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) tid.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) tid.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a non-formal CALCN whose argument list is the first list taken. The function name and
     * ip follow it in call order.
     */
    ArrayList buildNonFormalCalcnWithArgs()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList eval = currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval0 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference formalFunctionName = new AVariableReference(tid0, null, null);
        ((AVariableReference) formalFunctionName).setPos(tid0.getPos());
        ((AVariableReference) formalFunctionName).setLine(tid0.getLine());
        ((AVariableReference) formalFunctionName).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) formalFunctionName).setLineEnd(tid0.getLineEnd());
        Object eval1 = null;
        // Element 0 must be a LinkedList or null. Any other type fails this cast with
        // ClassCastException.
        LinkedList tmp = (LinkedList) eval.get(0);
        if (tmp != null)
        {
            // eval0 is still null at this point, so it becomes the list taken from eval itself and
            // is not a merged copy.
            if (eval0 == null)
                eval0 = (LinkedList<TextNode>) tmp;
            else
                eval0.addAll((LinkedList<TextNode>) tmp);
        }
        PIlOperation cip = new ANonFormalCalcnIlOperation(formalFunctionName, eval0);
        ((ANonFormalCalcnIlOperation) cip).setPos(formalFunctionName.getPos());
        ((ANonFormalCalcnIlOperation) cip).setLine(formalFunctionName.getLine());
        // When arguments are present, the end moves to the last argument node. With no arguments,
        // the end stays at the function name.
        if (eval0 != null && eval0.size() > 0)
        {
            ((ANonFormalCalcnIlOperation) cip).setPosEnd(((TextNode) eval0.get(eval0.size()-1)).getPosEnd());
            ((ANonFormalCalcnIlOperation) cip).setLineEnd(((TextNode) eval0.get(eval0.size()-1)).getLineEnd());
        }
        // ip overrides the start, so the span begins at ip's node, not at the function name.
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ip.get(0)).getPos());
            cip.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(eval.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) eval.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) eval.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a CAL operation from five lists. ip is taken first and ws last. The two middle
     * results are not used, but the calls keep tid and ws in their positions.
     */
    ArrayList buildCalOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        currentStateNodes();
        
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval1 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // eval1 is always null, so the node has no argument list and its end comes from ip below.
        PIlOperation cip = new ACalIlOperation(otid0, eval1);
        ((ACalIlOperation) cip).setPos(otid0.getPos());
        ((ACalIlOperation) cip).setLine(otid0.getLine());
        if (eval1 != null && eval1.size() > 0)
        {
            ((ACalIlOperation) cip).setPosEnd(((TextNode) eval1.get(eval1.size()-1)).getPosEnd());
            ((ACalIlOperation) cip).setLineEnd(((TextNode) eval1.get(eval1.size()-1)).getLineEnd());
        }
        // The final span runs from the start of ws's node to the end of ip's node. The
        // identifier's span is replaced on both sides.
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a CALC operation with the same five-list layout as buildCalOperation: ip first, tid
     * fourth, ws fifth.
     */
    ArrayList buildCalcOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        currentStateNodes();
        
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval1 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // No argument list is attached. eval1 stays null, so the eval branch is skipped.
        PIlOperation cip = new ACalcIlOperation(otid0, eval1);
        ((ACalcIlOperation) cip).setPos(otid0.getPos());
        ((ACalcIlOperation) cip).setLine(otid0.getLine());
        if (eval1 != null && eval1.size() > 0)
        {
            ((ACalcIlOperation) cip).setPosEnd(((TextNode) eval1.get(eval1.size()-1)).getPosEnd());
            ((ACalcIlOperation) cip).setLineEnd(((TextNode) eval1.get(eval1.size()-1)).getLineEnd());
        }
        // ws gives the start and ip gives the end, overriding the positions taken from the
        // identifier.
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds an ACalcnIlOperation like buildCalcnOperation, but from five lists instead of four.
     * tid and ws are the fourth and fifth results here.
     */
    ArrayList buildCalcnOperationAt()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        currentStateNodes();
        
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval1 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // eval1 is always null, so the end comes from ip, not from an argument node.
        PIlOperation cip = new ACalcnIlOperation(otid0, eval1);
        ((ACalcnIlOperation) cip).setPos(otid0.getPos());
        ((ACalcnIlOperation) cip).setLine(otid0.getLine());
        if (eval1 != null && eval1.size() > 0)
        {
            ((ACalcnIlOperation) cip).setPosEnd(((TextNode) eval1.get(eval1.size()-1)).getPosEnd());
            ((ACalcnIlOperation) cip).setLineEnd(((TextNode) eval1.get(eval1.size()-1)).getLineEnd());
        }
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Passes an operation through unchanged. Element 0 must already be a PIlOperation.
     */
    ArrayList wrapOperationA()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        // Because element 0 passed the PIlOperation cast, start and end are copied from the same
        // node. A non-null node keeps its own span.
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Same pass-through as wrapOperationA. The node is returned with its span unchanged.
     */
    ArrayList wrapOperationB()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Same pass-through as wrapOperationA. The node is returned with its span unchanged.
     */
    ArrayList wrapOperationC()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Same pass-through as wrapOperationA. The node is returned with its span unchanged.
     */
    ArrayList wrapOperationD()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Builds an LD operation. The operand list is taken before ip, and element 0 must be a
     * POperand.
     */
    ArrayList loadOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new ALoadIlOperation(oOPERAND);
        ((ALoadIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((ALoadIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((ALoadIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((ALoadIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        // The span first copies the operand, then ip moves the start back. For example, ip at line
        // 7 pos 1 and an operand ending at line 7 pos 9 give 7:1 to 7:9.
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        // This re-sets the end to the operand's end, the same value it already has from the
        // constructor step above.
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an ST operation with the same layout as loadOperation. The span runs from ip's start
     * to the operand's end.
     */
    ArrayList storeOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AStoreIlOperation(oOPERAND);
        ((AStoreIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AStoreIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AStoreIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AStoreIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds a NOT operation, which takes no operand. Its span is exactly that of the single node
     * in ieqbxor.
     */
    ArrayList notOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ieqbxor = currentStateNodes();
        
        // Builds
        PIlOperation asRoot = new ANotIlOperation();
        if (!(ieqbxor.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ieqbxor.get(0)).getPos());
            asRoot.setLine(((TextNode) ieqbxor.get(0)).getLine());
        }
        if (!(ieqbxor.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) ieqbxor.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) ieqbxor.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an LDN operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList loadNotOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new ALoadnotIlOperation(oOPERAND);
        ((ALoadnotIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((ALoadnotIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((ALoadnotIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((ALoadnotIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an STN operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList storeNotOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AStorenotIlOperation(oOPERAND);
        ((AStorenotIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AStorenotIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AStorenotIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AStorenotIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an S operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList setOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new ASetIlOperation(oOPERAND);
        ((ASetIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((ASetIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((ASetIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((ASetIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an R operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList resetOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AResetIlOperation(oOPERAND);
        ((AResetIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AResetIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AResetIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AResetIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an AND operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList andOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AAndIlOperation(oOPERAND);
        ((AAndIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AAndIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AAndIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AAndIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }

    /**
     * Builds an OR operation around one operand. It calls currentStateNodes twice: the first
     * result must hold a POperand at index 0, and the second supplies the start of the span. The
     * finished node spans from the second input's start to the operand's end.
     */
    ArrayList createOrOperation() {
        ArrayList nodeList = new ArrayList();

        // The order of these two calls decides which list is read as the operand. Swapping them
        // would cast the other list's node to POperand, which throws ClassCastException if it is
        // not one. An empty first list makes get(0) throw IndexOutOfBoundsException.
        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        // The node first takes the operand's whole span, so it has a position even when neither
        // check below changes it.
        PIlOperation operation = new AOrIlOperation(operand);
        ((AOrIlOperation)operation).setPos(operand.getPos());
        ((AOrIlOperation)operation).setLine(operand.getLine());
        ((AOrIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AOrIlOperation)operation).setLineEnd(operand.getLineEnd());
        // A LinkedList at index 0 carries no position, so the start stays at the operand's start.
        // Any other element must be a TextNode, or the cast throws. For example, a node at line 3
        // pos 5 and an operand at line 3 pos 8 to 12 give a span of line 3, pos 5 to 12.
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        // The end is read from the same operand node, so posEnd and lineEnd keep the values copied
        // at construction.
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        // Only the new operation goes into the result; the consumed input lists are not passed on.
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an XOR node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createXorOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AXorIlOperation(operand);
        ((AXorIlOperation)operation).setPos(operand.getPos());
        ((AXorIlOperation)operation).setLine(operand.getLine());
        ((AXorIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AXorIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an ANDN node. The first currentStateNodes result
     * is the operand, and the second gives the start position.
     */
    ArrayList createAndnOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AAndnIlOperation(operand);
        ((AAndnIlOperation)operation).setPos(operand.getPos());
        ((AAndnIlOperation)operation).setLine(operand.getLine());
        ((AAndnIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AAndnIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an ORN node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createOrnOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AOrnIlOperation(operand);
        ((AOrnIlOperation)operation).setPos(operand.getPos());
        ((AOrnIlOperation)operation).setLine(operand.getLine());
        ((AOrnIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AOrnIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an XORN node. The first currentStateNodes result
     * is the operand, and the second gives the start position.
     */
    ArrayList createXornOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AXornIlOperation(operand);
        ((AXornIlOperation)operation).setPos(operand.getPos());
        ((AXornIlOperation)operation).setLine(operand.getLine());
        ((AXornIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AXornIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an ADD node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createAddOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AAddIlOperation(operand);
        ((AAddIlOperation)operation).setPos(operand.getPos());
        ((AAddIlOperation)operation).setLine(operand.getLine());
        ((AAddIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AAddIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a SUB node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createSubOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ASubIlOperation(operand);
        ((ASubIlOperation)operation).setPos(operand.getPos());
        ((ASubIlOperation)operation).setLine(operand.getLine());
        ((ASubIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ASubIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a MUL node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createMulOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AMulIlOperation(operand);
        ((AMulIlOperation)operation).setPos(operand.getPos());
        ((AMulIlOperation)operation).setLine(operand.getLine());
        ((AMulIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AMulIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a DIV node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createDivOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ADivIlOperation(operand);
        ((ADivIlOperation)operation).setPos(operand.getPos());
        ((ADivIlOperation)operation).setLine(operand.getLine());
        ((ADivIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ADivIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a MOD node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createModOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AModIlOperation(operand);
        ((AModIlOperation)operation).setPos(operand.getPos());
        ((AModIlOperation)operation).setLine(operand.getLine());
        ((AModIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AModIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a GT node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createGtOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AGtIlOperation(operand);
        ((AGtIlOperation)operation).setPos(operand.getPos());
        ((AGtIlOperation)operation).setLine(operand.getLine());
        ((AGtIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AGtIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a GE node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createGeOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AGeIlOperation(operand);
        ((AGeIlOperation)operation).setPos(operand.getPos());
        ((AGeIlOperation)operation).setLine(operand.getLine());
        ((AGeIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AGeIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an EQ node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createEqOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AEqIlOperation(operand);
        ((AEqIlOperation)operation).setPos(operand.getPos());
        ((AEqIlOperation)operation).setLine(operand.getLine());
        ((AEqIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AEqIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an LT node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createLtOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ALtIlOperation(operand);
        ((ALtIlOperation)operation).setPos(operand.getPos());
        ((ALtIlOperation)operation).setLine(operand.getLine());
        ((ALtIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ALtIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an LE node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createLeOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ALeIlOperation(operand);
        ((ALeIlOperation)operation).setPos(operand.getPos());
        ((ALeIlOperation)operation).setLine(operand.getLine());
        ((ALeIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ALeIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an NE node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createNeOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ANeIlOperation(operand);
        ((ANeIlOperation)operation).setPos(operand.getPos());
        ((ANeIlOperation)operation).setLine(operand.getLine());
        ((ANeIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ANeIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Wraps a boolean literal as an operand in two layers, literal to ABooleanConstant to
     * AConstantOperand. Unlike the operation builders, it consumes only one currentStateNodes
     * result, whose index 0 must be a PBoolLiteral.
     */
    ArrayList createBooleanOperand() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();

        PBoolLiteral boolLiteral = (PBoolLiteral)currentInput.get(0);
        ABooleanConstant constant = new ABooleanConstant(boolLiteral);
        ((ABooleanConstant)constant).setPos(boolLiteral.getPos());
        ((ABooleanConstant)constant).setLine(boolLiteral.getLine());
        ((ABooleanConstant)constant).setPosEnd(boolLiteral.getPosEnd());
        ((ABooleanConstant)constant).setLineEnd(boolLiteral.getLineEnd());
        // The operand copies the constant's span, which is itself the literal's span, so all three
        // nodes share one span.
        POperand operand = new AConstantOperand(constant);
        ((AConstantOperand)operand).setPos(constant.getPos());
        ((AConstantOperand)operand).setLine(constant.getLine());
        ((AConstantOperand)operand).setPosEnd(constant.getPosEnd());
        ((AConstantOperand)operand).setLineEnd(constant.getLineEnd());
        // The start and end are set again from the literal node, which gives the same values the
        // constant passed on. A literal at line 2 pos 4 to 8 yields an operand at line 2, pos 4 to
        // 8.
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPos((((TextNode)currentInput.get(0)).getPos()));
            operand.setLine((((TextNode)currentInput.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operand.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operand);
        return nodeList;
    }

    /**
     * Wraps a single-byte character token as a string-constant operand in the same two layers as
     * createBooleanOperand. It consumes one currentStateNodes result, whose index 0 must be a
     * TTkSingleByteCharacter, or the cast throws ClassCastException.
     */
    ArrayList createStringOperand() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();

        TTkSingleByteCharacter singleByteCharacter = (TTkSingleByteCharacter)currentInput.get(0);
        AStringConstant constant = new AStringConstant(singleByteCharacter);
        ((AStringConstant)constant).setPos(singleByteCharacter.getPos());
        ((AStringConstant)constant).setLine(singleByteCharacter.getLine());
        ((AStringConstant)constant).setPosEnd(singleByteCharacter.getPosEnd());
        ((AStringConstant)constant).setLineEnd(singleByteCharacter.getLineEnd());
        // The operand copies the constant's span, which is the token's span, so the operand points
        // at the token's source text.
        POperand operand = new AConstantOperand(constant);
        ((AConstantOperand)operand).setPos(constant.getPos());
        ((AConstantOperand)operand).setLine(constant.getLine());
        ((AConstantOperand)operand).setPosEnd(constant.getPosEnd());
        ((AConstantOperand)operand).setLineEnd(constant.getLineEnd());
        // The start and end are set again from the token node, matching the values already copied
        // through the constant.
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPos((((TextNode)currentInput.get(0)).getPos()));
            operand.setLine((((TextNode)currentInput.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operand.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operand);
        return nodeList;
    }

    /**
     * Builds a constant operand for an integer preceded by a sign token that is not kept in the
     * tree. Returns a new list holding only that operand.
     */
    ArrayList buildIntegerOperand() {
        ArrayList newNode = new ArrayList();
        // Nodes come back in reverse order: the integer token first, then the sign.
        ArrayList tokens = currentStateNodes();
        // This second call yields the sign's nodes. Swapping the two calls would make the cast
        // below read the sign as the integer token and throw ClassCastException.
        ArrayList sign_del = currentStateNodes();
        // The first element must be a TTkInteger. An empty list throws IndexOutOfBoundsException
        // and any other type throws ClassCastException.
        TTkInteger ti = (TTkInteger)tokens.get(0);
        ASignedNumericLiteral snl = new ASignedNumericLiteral(null,null,null,ti);
        snl.setPos(ti.getPos());
        snl.setLine(ti.getLine());
        snl.setPosEnd(ti.getPosEnd());
        snl.setLineEnd(ti.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        // The sign node is not kept in the literal, whose sign slot is null. It only moves the
        // operand's start back so the span covers it. With a sign at column 4 and digits at
        // columns 5..7, op spans 4..7 while snl and nc keep 5..7.
        if (!(sign_del.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) sign_del.get(0)).getPos());
            op.setLine(((TextNode) sign_del.get(0)).getLine());
        }
        // Only a TextNode carries a position. A LinkedList element has none, so the span copied
        // from nc is left as it is.
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        // Callers receive a one-element list rather than the operand itself.
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand for a minus sign followed by an integer. Like buildIntegerOperand,
     * it reads the integer's nodes first, then the sign's.
     */
    ArrayList buildNegativeIntegerOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        ArrayList sign_del = currentStateNodes();
        // The sign list must start with a TTkMinus and the token list with a TTkInteger, or these
        // casts throw ClassCastException.
        TTkMinus tm = (TTkMinus)sign_del.get(0);
        TTkInteger ti = (TTkInteger)tokens.get(0);
        // Here the minus token is stored in the literal, but the literal's span still starts at
        // the digits. Only op is widened below to start at the minus.
        ASignedNumericLiteral snl = new ASignedNumericLiteral(null,tm,null,ti);
        snl.setPos(ti.getPos());
        snl.setLine(ti.getLine());
        snl.setPosEnd(ti.getPosEnd());
        snl.setLineEnd(ti.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(sign_del.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) sign_del.get(0)).getPos());
            op.setLine(((TextNode) sign_del.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand for an integer with no sign token, so only one node list is read.
     */
    ArrayList buildBareIntegerOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkInteger ti = (TTkInteger)tokens.get(0);
        ASignedNumericLiteral snl = new ASignedNumericLiteral(null,null,null,ti);
        snl.setPos(ti.getPos());
        snl.setLine(ti.getLine());
        snl.setPosEnd(ti.getPosEnd());
        snl.setLineEnd(ti.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        // tokens.get(0) is the token cast above, so both checks leave op spanning exactly that
        // token.
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand from a single qualified signed integer token.
     */
    ArrayList buildQualifiedSignedIntegerOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedSignedInteger qsi = (TTkQualifiedSignedInteger)tokens.get(0);
        // The qualified token goes in the literal's first slot. The slots that take a minus and a
        // plain integer stay null.
        ASignedNumericLiteral snl = new ASignedNumericLiteral(qsi,null,null,null);
        snl.setPos(qsi.getPos());
        snl.setLine(qsi.getLine());
        snl.setPosEnd(qsi.getPosEnd());
        snl.setLineEnd(qsi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand from one binary integer token. The octal and hex builders below
     * follow the same pattern.
     */
    ArrayList buildBinaryOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkBinaryInteger tbi = (TTkBinaryInteger)tokens.get(0);
        // A plain binary token goes in the last slot, while buildQualifiedBinaryOperand puts its
        // qualified token in the first slot instead. The octal and hex literals use the same
        // layout.
        ABinaryNumericLiteral binarynumeric = new ABinaryNumericLiteral(null,null,tbi);
        binarynumeric.setPos(tbi.getPos());
        binarynumeric.setLine(tbi.getLine());
        binarynumeric.setPosEnd(tbi.getPosEnd());
        binarynumeric.setLineEnd(tbi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(binarynumeric);
        nc.setPos(binarynumeric.getPos());
        nc.setLine(binarynumeric.getLine());
        nc.setPosEnd(binarynumeric.getPosEnd());
        nc.setLineEnd(binarynumeric.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    ArrayList buildQualifiedBinaryOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedBinaryInteger tqbi = (TTkQualifiedBinaryInteger)tokens.get(0);
        ABinaryNumericLiteral binarynumeric = new ABinaryNumericLiteral(tqbi,null,null);
        binarynumeric.setPos(tqbi.getPos());
        binarynumeric.setLine(tqbi.getLine());
        binarynumeric.setPosEnd(tqbi.getPosEnd());
        binarynumeric.setLineEnd(tqbi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(binarynumeric);
        nc.setPos(binarynumeric.getPos());
        nc.setLine(binarynumeric.getLine());
        nc.setPosEnd(binarynumeric.getPosEnd());
        nc.setLineEnd(binarynumeric.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    ArrayList buildOctalOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkOctalInteger toi = (TTkOctalInteger)tokens.get(0);
        AOctalNumericLiteral octalliteral = new AOctalNumericLiteral(null,null,toi);
        octalliteral.setPos(toi.getPos());
        octalliteral.setLine(toi.getLine());
        octalliteral.setPosEnd(toi.getPosEnd());
        octalliteral.setLineEnd(toi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(octalliteral);
        nc.setPos(octalliteral.getPos());
        nc.setLine(octalliteral.getLine());
        nc.setPosEnd(octalliteral.getPosEnd());
        nc.setLineEnd(octalliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    ArrayList buildQualifiedOctalOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedOctalInteger tqoi = (TTkQualifiedOctalInteger)tokens.get(0);
        AOctalNumericLiteral octalliteral = new AOctalNumericLiteral(tqoi,null,null);
        octalliteral.setPos(tqoi.getPos());
        octalliteral.setLine(tqoi.getLine());
        octalliteral.setPosEnd(tqoi.getPosEnd());
        octalliteral.setLineEnd(tqoi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(octalliteral);
        nc.setPos(octalliteral.getPos());
        nc.setLine(octalliteral.getLine());
        nc.setPosEnd(octalliteral.getPosEnd());
        nc.setLineEnd(octalliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    ArrayList buildHexOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkHexInteger tho = (TTkHexInteger)tokens.get(0);
        AHexNumericLiteral hexliteral = new AHexNumericLiteral(null,null,tho);
        hexliteral.setPos(tho.getPos());
        hexliteral.setLine(tho.getLine());
        hexliteral.setPosEnd(tho.getPosEnd());
        hexliteral.setLineEnd(tho.getLineEnd());
        ANumericConstant nc = new ANumericConstant(hexliteral);
        nc.setPos(hexliteral.getPos());
        nc.setLine(hexliteral.getLine());
        nc.setPosEnd(hexliteral.getPosEnd());
        nc.setLineEnd(hexliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    ArrayList buildQualifiedHexOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedHexInteger tqho = (TTkQualifiedHexInteger)tokens.get(0);
        AHexNumericLiteral hexliteral = new AHexNumericLiteral(tqho,null,null);
        hexliteral.setPos(tqho.getPos());
        hexliteral.setLine(tqho.getLine());
        hexliteral.setPosEnd(tqho.getPosEnd());
        hexliteral.setLineEnd(tqho.getLineEnd());
        ANumericConstant nc = new ANumericConstant(hexliteral);
        nc.setPos(hexliteral.getPos());
        nc.setLine(hexliteral.getLine());
        nc.setPosEnd(hexliteral.getPosEnd());
        nc.setLineEnd(hexliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    /**
     * Builds a constant operand from one qualified real token. It needs an extra AQualRealPpToken
     * layer between the token and the literal.
     */
    ArrayList buildRealOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkRealQualifiedLiteral trql = (TTkRealQualifiedLiteral)tokens.get(0);
        AQualRealPpToken rppt = new AQualRealPpToken(trql);
        rppt.setPos(trql.getPos());
        rppt.setLine(trql.getLine());
        rppt.setPosEnd(trql.getPosEnd());
        rppt.setLineEnd(trql.getLineEnd());
        // Only the first of the real literal's six slots is filled. The other five stay null.
        ARealNumericLiteral realliteral = new ARealNumericLiteral(rppt,null,null,null,null,null);
        realliteral.setPos(rppt.getPos());
        realliteral.setLine(rppt.getLine());
        realliteral.setPosEnd(rppt.getPosEnd());
        realliteral.setLineEnd(rppt.getLineEnd());
        ANumericConstant nc = new ANumericConstant(realliteral);
        nc.setPos(realliteral.getPos());
        nc.setLine(realliteral.getLine());
        nc.setPosEnd(realliteral.getPosEnd());
        nc.setLineEnd(realliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

  ArrayList makeRealConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkRealLiteral n0 = ((TTkRealLiteral)p_n_2.get(0 ));
      ANoqualRealPpToken n1 = new ANoqualRealPpToken(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      ARealNumericLiteral n2 = new ARealNumericLiteral(
                                n1,
                                null,
                                null,
                                null,
                                null,
                                null);
    			n2.setPos(n1.getPos());
                n2.setLine(n1.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      ANumericConstant n3 = new ANumericConstant(n2);
    			n3.setPos(n2.getPos());
                n3.setLine(n2.getLine());
    			n3.setPosEnd(n2.getPosEnd());
                n3.setLineEnd(n2.getLineEnd());
      POperand n4 = new AConstantOperand(n3);
    			((AConstantOperand)n4).setPos(n3.getPos());
                ((AConstantOperand)n4).setLine(n3.getLine());
    			((AConstantOperand)n4).setPosEnd(n3.getPosEnd());
                ((AConstantOperand)n4).setLineEnd(n3.getLineEnd());
      
          // A token's own position overrides the one copied up the chain. A LinkedList has no
          // single position, so in that case the copied values stay.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // This is the same rule for the end position. Here both ends come from the one literal
          // token.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeRealConstantWithPos()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_3 = currentStateNodes(); 
      // The calls yield the rule's symbols from last to first. p_n_3 is read first and holds the
      // literal; p_n_2 is the symbol before it. Swapping the two calls breaks the cast below.
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkRealLiteral n0 = ((TTkRealLiteral)p_n_3.get(0 ));
      ANoqualRealPpToken n1 = new ANoqualRealPpToken(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      ARealNumericLiteral n2 = new ARealNumericLiteral(
                                n1,
                                null,
                                null,
                                null,
                                null,
                                null);
    			n2.setPos(n1.getPos());
                n2.setLine(n1.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      ANumericConstant n3 = new ANumericConstant(n2);
    			n3.setPos(n2.getPos());
                n3.setLine(n2.getLine());
    			n3.setPosEnd(n2.getPosEnd());
                n3.setLineEnd(n2.getLineEnd());
      POperand n4 = new AConstantOperand(n3);
    			((AConstantOperand)n4).setPos(n3.getPos());
                ((AConstantOperand)n4).setLine(n3.getLine());
    			((AConstantOperand)n4).setPosEnd(n3.getPosEnd());
                ((AConstantOperand)n4).setLineEnd(n3.getLineEnd());
      
          // The preceding symbol does not appear in the tree. It only supplies the start position,
          // so the operand spans from that symbol to the end of the literal.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // The end always comes from the literal, the last symbol of the rule.
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_3.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_3.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeNegativeRealConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_3 = currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkRealLiteral n0 = ((TTkRealLiteral)p_n_3.get(0 ));
      ANoqualRealPpToken n1 = new ANoqualRealPpToken(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
 		// The minus token comes from the symbol before the literal.
 		TTkMinus n2 = ((TTkMinus)p_n_2.get(0 ));
      ARealNumericLiteral n3 = new ARealNumericLiteral(
                                n1,
                                null,
                                n2,
                                null,
                                null,
                                null);
    			n3.setPos(n1.getPos());
                n3.setLine(n1.getLine());
    			n3.setPosEnd(n1.getPosEnd());
                n3.setLineEnd(n1.getLineEnd());
      ANumericConstant n4 = new ANumericConstant(n3);
    			n4.setPos(n3.getPos());
                n4.setLine(n3.getLine());
    			n4.setPosEnd(n3.getPosEnd());
                n4.setLineEnd(n3.getLineEnd());
      POperand n5 = new AConstantOperand(n4);
    			((AConstantOperand)n5).setPos(n4.getPos());
                ((AConstantOperand)n5).setLine(n4.getLine());
    			((AConstantOperand)n5).setPosEnd(n4.getPosEnd());
                ((AConstantOperand)n5).setLineEnd(n4.getLineEnd());
      
          // The inner literal and constant nodes begin at the number, not at the minus sign. Only
          // the operand is widened here to start at the minus. For "-2.5" the operand begins one
          // character before its ARealNumericLiteral child.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n5).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n5).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // The operand ends at the literal, the last symbol, while its start came from the minus.
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n5).setPosEnd(((TextNode)p_n_3.get(0)).getPosEnd());
            ((TextNode)n5).setLineEnd(((TextNode)p_n_3.get(0)).getLineEnd());
          }
            

      rws.add(n5);
      return rws;
  }

  ArrayList makeFixedConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkFixedQualifiedLiteral n0 = ((TTkFixedQualifiedLiteral)p_n_2.get(0 ));
      AFixedNumericLiteral n1 = new AFixedNumericLiteral(
                                  n0,
                                  null,
                                  null,
                                  null,
                                  null);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      ANumericConstant n2 = new ANumericConstant(n1);
    			n2.setPos(n1.getPos());
                n2.setLine(n1.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      POperand n3 = new AConstantOperand(n2);
    			((AConstantOperand)n3).setPos(n2.getPos());
                ((AConstantOperand)n3).setLine(n2.getLine());
    			((AConstantOperand)n3).setPosEnd(n2.getPosEnd());
                ((AConstantOperand)n3).setLineEnd(n2.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n3).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n3).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n3).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n3).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n3);
      return rws;
  }

  ArrayList makeNegativeFixedConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_3 = currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkFixedQualifiedLiteral n0 = ((TTkFixedQualifiedLiteral)p_n_3.get(0 ));
 		// The minus sign precedes the literal, so its node is taken from the earlier symbol.
 		TTkMinus n1 = ((TTkMinus)p_n_2.get(0 ));
      AFixedNumericLiteral n2 = new AFixedNumericLiteral(
                                  n0,
                                  null,
                                  n1,
                                  null,
                                  null);
    			n2.setPos(n0.getPos());
                n2.setLine(n0.getLine());
    			n2.setPosEnd(n0.getPosEnd());
                n2.setLineEnd(n0.getLineEnd());
      ANumericConstant n3 = new ANumericConstant(n2);
    			n3.setPos(n2.getPos());
                n3.setLine(n2.getLine());
    			n3.setPosEnd(n2.getPosEnd());
                n3.setLineEnd(n2.getLineEnd());
      POperand n4 = new AConstantOperand(n3);
    			((AConstantOperand)n4).setPos(n3.getPos());
                ((AConstantOperand)n4).setLine(n3.getLine());
    			((AConstantOperand)n4).setPosEnd(n3.getPosEnd());
                ((AConstantOperand)n4).setLineEnd(n3.getLineEnd());
      
          // As with the negative real, AFixedNumericLiteral keeps the literal's span, and only the
          // operand starts at the minus token.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_3.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_3.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeTimeConstant()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		PTimeLiteral n0 = ((PTimeLiteral)p_n_2.get(0 ));
      ATimeConstant n1 = new ATimeConstant(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      POperand n2 = new AConstantOperand(n1);
    			((AConstantOperand)n2).setPos(n1.getPos());
                ((AConstantOperand)n2).setLine(n1.getLine());
    			((AConstantOperand)n2).setPosEnd(n1.getPosEnd());
                ((AConstantOperand)n2).setLineEnd(n1.getLineEnd());
      
          // A time literal is already a node, not a token. It passes the LinkedList check and is
          // read through TextNode like a token.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n2).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n2).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n2).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n2).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n2);
      return rws;
  }

  ArrayList makeEnumOperand()
  {
      ArrayList rws = new ArrayList();
      // Three symbols are taken. The middle one is read and dropped, and no node is built from it.
      // Its result must still be taken so that p_n_2 gets the type reference.
      ArrayList p_n_4 = currentStateNodes(); 
      currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
 		// The type reference comes from the earliest of the three symbols, and the identifier from
 		// the last.
 		PTypeReference n0 = ((PTypeReference)p_n_2.get(0 ));
 		TTkIdentifier n1 = ((TTkIdentifier)p_n_4.get(0 ));
      AEnumeratedValueRef n2 = new AEnumeratedValueRef(
                              	n0,
                              	n1);
    			// The reference spans two children: it starts at the type reference and ends at
    			// the identifier after it.
    			n2.setPos(n0.getPos());
                n2.setLine(n0.getLine());
    			n2.setPosEnd(n1.getPosEnd());
                n2.setLineEnd(n1.getLineEnd());
      POperand n3 = new AEnumOperand(n2);
    			((AEnumOperand)n3).setPos(n2.getPos());
                ((AEnumOperand)n3).setLine(n2.getLine());
    			((AEnumOperand)n3).setPosEnd(n2.getPosEnd());
                ((AEnumOperand)n3).setLineEnd(n2.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n3).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n3).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_4.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n3).setPosEnd(((TextNode)p_n_4.get(0)).getPosEnd());
            ((TextNode)n3).setLineEnd(((TextNode)p_n_4.get(0)).getLineEnd());
          }
            

      rws.add(n3);
      return rws;
  }

  ArrayList makeVariableOperand()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		// The identifier is the whole rule, so the operand spans exactly that token.
 		TTkIdentifier n0 = ((TTkIdentifier)p_n_2.get(0 ));
      AVariableReference n1 = new AVariableReference(
                               n0,
                               null,
                               null);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      POperand n2 = new AVariableOperand(n1);
    			((AVariableOperand)n2).setPos(n1.getPos());
                ((AVariableOperand)n2).setLine(n1.getLine());
    			((AVariableOperand)n2).setPosEnd(n1.getPosEnd());
                ((AVariableOperand)n2).setLineEnd(n1.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n2).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n2).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n2).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n2).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n2);
      return rws;
  }

  ArrayList makeVariableOperandFromRef()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		// The variable reference is already built, so it is only wrapped. The operand takes its
 		// span unchanged.
 		PVariableReference n0 = ((PVariableReference)p_n_2.get(0 ));
      POperand n1 = new AVariableOperand(n0);
    			((AVariableOperand)n1).setPos(n0.getPos());
                ((AVariableOperand)n1).setLine(n0.getLine());
    			((AVariableOperand)n1).setPosEnd(n0.getPosEnd());
                ((AVariableOperand)n1).setLineEnd(n0.getLineEnd());
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n1).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n1).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n1).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n1).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n1);
      return rws;
  }

  ArrayList makeFunctionOperation()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
 		TTkIdentifier n0 = ((TTkIdentifier)p_n_2.get(0 ));
      AFunctionRef n1 = new AFunctionRef(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      // There is no operand list here, so the end position comes from the identifier token below.
      LinkedList n2 = null;
      PIlOperation n3 = new AFunctionIlOperation(n1, n2);
    			((AFunctionIlOperation)n3).setPos(n1.getPos());
                ((AFunctionIlOperation)n3).setLine(n1.getLine());
            if (n2 != null && n2.size() > 0) {
    			((AFunctionIlOperation)n3).setPosEnd(((TextNode)n2.get(n2.size()-1)).getPosEnd());
                ((AFunctionIlOperation)n3).setLineEnd(((TextNode)n2.get(n2.size()-1)).getLineEnd());
            }
      
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n3).setPos(((TextNode)p_n_2.get(0)).getPos());
            ((TextNode)n3).setLine(((TextNode)p_n_2.get(0)).getLine());
          }
        
          // The operation ends where the function identifier ends.
          if (!(p_n_2.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n3).setPosEnd(((TextNode)p_n_2.get(0)).getPosEnd());
            ((TextNode)n3).setLineEnd(((TextNode)p_n_2.get(0)).getLineEnd());
          }
            

      rws.add(n3);
      return rws;
  }

  ArrayList makeFunctionOperationWithArgs()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_4 = currentStateNodes(); 
      ArrayList p_n_3 = currentStateNodes(); 
 		TTkIdentifier n0 = ((TTkIdentifier)p_n_3.get(0 ));
      // The function name is the symbol before the operand list, so it comes from the second call.
      AFunctionRef n1 = new AFunctionRef(n0);
    			n1.setPos(n0.getPos());
                n1.setLine(n0.getLine());
    			n1.setPosEnd(n0.getPosEnd());
                n1.setLineEnd(n0.getLineEnd());
      LinkedList n2 = null;
      LinkedList n3 = (LinkedList)p_n_4.get(0); // OperandList
        // A null list means the optional operand list was absent. Because n2 starts as null, the
        // list object is adopted as is, and changes to n2 also show in that list.
        if (n3 != null) { // not empty optional
          if (n2 == null) {
            n2 = n3;
          } else {
            n2.addAll(n3);
          }
        }
      PIlOperation n4 = new AFunctionIlOperation(n1, n2);
    			((AFunctionIlOperation)n4).setPos(n1.getPos());
                ((AFunctionIlOperation)n4).setLine(n1.getLine());
            // With operands present, the operation ends where its last operand ends. The cast
            // assumes every list element carries a position.
            if (n2 != null && n2.size() > 0) {
    			((AFunctionIlOperation)n4).setPosEnd(((TextNode)n2.get(n2.size()-1)).getPosEnd());
                ((AFunctionIlOperation)n4).setLineEnd(((TextNode)n2.get(n2.size()-1)).getLineEnd());
            }
      
          if (!(p_n_3.get(0) instanceof LinkedList)) { // is a token, so we can set the postion
            ((TextNode)n4).setPos(((TextNode)p_n_3.get(0)).getPos());
            ((TextNode)n4).setLine(((TextNode)p_n_3.get(0)).getLine());
          }
        
          // Reading p_n_4 here only overrides the end when that symbol is a single node rather
          // than a list.
          if (!(p_n_4.get(0) instanceof LinkedList)) { // is a token, so we can set the the end postion
            ((TextNode)n4).setPosEnd(((TextNode)p_n_4.get(0)).getPosEnd());
            ((TextNode)n4).setLineEnd(((TextNode)p_n_4.get(0)).getLineEnd());
          }
            

      rws.add(n4);
      return rws;
  }

  ArrayList makeOperandList()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_2 = currentStateNodes(); 
      LinkedList n0 = null;
    
          // The operand may be null when the optional part is empty. In that case the list stays
          // null and a null entry is returned, which callers test with "not empty optional".
          POperand n1 = (POperand)p_n_2.get(0); 
        if (n1 != null) {  // not empty optional
          if (n0 == null) {
            n0 = new LinkedList<POperand>();
          }
          n0.add(n1);
        }
        // A null is still added so the result always has exactly one entry.
        rws.add(n0);
      return rws;
  }

  ArrayList makeOperandListWithPrefix()
  {
      ArrayList rws = new ArrayList();
      ArrayList p_n_4 = currentStateNodes(); 
      // The middle symbol is discarded as in makeEnumOperand. p_n_2 is the leading operand and
      // p_n_4 the list that follows it.
      currentStateNodes(); 
      ArrayList p_n_2 = currentStateNodes(); 
      LinkedList n0 = null;
    
          POperand n1 = (POperand)p_n_2.get(0); 
        if (n1 != null) {  // not empty optional
          if (n0 == null) {
            n0 = new LinkedList<POperand>();
          }
          n0.add(n1);
        }
      // The leading operand goes first and the trailing list is appended after it, so source order
      // is kept. With operands a, b, c, the list [a] plus [b, c] gives [a, b, c].
      LinkedList n2 = (LinkedList)p_n_4.get(0); // OperandList
        if (n2 != null) { // not empty optional
          if (n0 == null) {
            // With no leading operand, the trailing list object itself becomes the result rather
            // than a copy.
            n0 = n2;
          } else {
            n0.addAll(n2);
          }
        }
      rws.add(n0);
      return rws;
  }
    /**
     * Reduces a five-entry production into an AND expression whose load operation wraps the
     * operand from l3 and whose operation list is built from a null list. Returns a one-element
     * list holding the new node.
     */
    ArrayList parseAndLoad() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        // This result is not kept, but the call must stay: each call yields the next entry, so
        // dropping one would move the operand out of l3 and shift which entries land in l3 and l5.
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        // The first element of l3 must be a POperand or the cast throws; an empty l3 throws
        // IndexOutOfBoundsException.
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions,null,null);
        
        // With a null list both checks fail, so operationList keeps whatever bounds its
        // constructor gives it, and the expression end copied from it is replaced only when l1
        // holds a text node.
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions.get(0)).getLine());
        }
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions.get(instructions.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions.get(instructions.size() - 1)).getLineEnd());
        }
        // Bounds are set twice: first from the children (start of the load, end of the operation
        // list), then overwritten below from the outer entries l5 and l1, so the outer entries win
        // whenever they hold text nodes.
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AAndIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        // The start comes from l5 only when its first element is not a LinkedList; a LinkedList
        // keeps the start copied from the load operation, and any type other than TextNode makes
        // the cast throw ClassCastException.
        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        // The end comes from l1, the entry fetched first; a LinkedList there keeps the end copied
        // from the operation list.
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * Like parseAndLoad, but the operation list takes its instructions from l2, the second entry
     * fetched, so five results are bound instead of three.
     */
    ArrayList parseAndLoadOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions0 = (LinkedList)null;
        // The first element of l2 must be a LinkedList or null, or the cast throws; null leaves
        // the operation list built from null, as in parseAndLoad.
        LinkedList instructions1 = (LinkedList)l2.get(0);
        if(instructions1 != null)        {
            
            // instructions0 is still null here, so the list from l2 is taken by reference and not
            // copied; instructions0 and l2.get(0) then name the same LinkedList object.
            if(instructions0 == null)
                instructions0 = instructions1;
            else 
                instructions0.addAll(instructions1);
        }
        AIlOperationList operationList = new AIlOperationList(instructions0,null,null);
        
        // The list spans from the first instruction's start to the last one's end; three
        // instructions give Pos and Line from index 0 and PosEnd and LineEnd from index 2. Each
        // element must be a TextNode, and an empty list sets neither bound.
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions0.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions0.get(0)).getLine());
        }
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AAndIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * Reduces a four-entry production into an AND expression with a null load operation; the start
     * entry is l4 because this form has one entry fewer than parseAndLoad.
     */
    ArrayList parseAndEmpty() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        // With no load operation, all four bounds are copied from the operation list, which gets
        // none from items here; l4 and l1 then replace them when they hold text nodes.
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(operationList.getPos());
        
        ((AAndIlExpression)expression).setLine(operationList.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * Four-entry form like parseAndEmpty, with the operation list taken from l2.
     */
    ArrayList parseAndOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        // Same rule as in parseAndLoadOperations: the first element of l2 must be a LinkedList or
        // null, and a non-null list is taken by reference.
        LinkedList instructions3 = (LinkedList)l2.get(0);
        if(instructions3 != null)        {
            
            if(instructions2 == null)
                instructions2 = instructions3;
            else 
                instructions2.addAll(instructions3);
        }
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        // The load operation is null, so the expression start comes from the first instruction
        // unless l4 holds a text node.
        PIlExpression expression = new AAndIlExpression(loadOperation,operationList);
        
        ((AAndIlExpression)expression).setPos(operationList.getPos());
        
        ((AAndIlExpression)expression).setLine(operationList.getLine());
        
        ((AAndIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AAndIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndLoad: same entry order and position rules, building an
     * AOrIlExpression.
     */
    ArrayList parseOrLoad() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        // Kept for its position in the call order, as in parseAndLoad.
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions,null,null);
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions.get(0)).getLine());
        }
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions.get(instructions.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions.get(instructions.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AOrIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndLoadOperations; the instructions from l2 are taken by reference.
     */
    ArrayList parseOrLoadOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions0 = (LinkedList)null;
        LinkedList instructions1 = (LinkedList)l2.get(0);
        if(instructions1 != null)        {
            
            // instructions0 is null at this point, so this branch adopts the l2 list itself.
            if(instructions0 == null)
                instructions0 = instructions1;
            else 
                instructions0.addAll(instructions1);
        }
        AIlOperationList operationList = new AIlOperationList(instructions0,null,null);
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions0.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions0.get(0)).getLine());
        }
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AOrIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndEmpty, with a null load operation and l4 as the start entry.
     */
    ArrayList parseOrEmpty() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(operationList.getPos());
        
        ((AOrIlExpression)expression).setLine(operationList.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * OR counterpart of parseAndOperations.
     */
    ArrayList parseOrOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l4 = (ArrayList)this.currentStateNodes();
        ALoadIlOperation loadOperation = null;
        LinkedList instructions2 = (LinkedList)null;
        // The first element of l2 must be a LinkedList or null.
        LinkedList instructions3 = (LinkedList)l2.get(0);
        if(instructions3 != null)        {
            
            if(instructions2 == null)
                instructions2 = instructions3;
            else 
                instructions2.addAll(instructions3);
        }
        AIlOperationList operationList = new AIlOperationList(instructions2,null,null);
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions2.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions2.get(0)).getLine());
        }
        
        if(instructions2 != null && instructions2.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions2.get(instructions2.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AOrIlExpression(loadOperation,operationList);
        
        ((AOrIlExpression)expression).setPos(operationList.getPos());
        
        ((AOrIlExpression)expression).setLine(operationList.getLine());
        
        ((AOrIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AOrIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l4.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l4.get(0)).getPos());
            
            expression.setLine(((TextNode)l4.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * XOR counterpart of parseAndLoad: same entry order and position rules, building an
     * AXorIlExpression.
     */
    ArrayList parseXorLoad() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        // Kept for its position in the call order, as in parseAndLoad.
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions = (LinkedList)null;
        AIlOperationList operationList = new AIlOperationList(instructions,null,null);
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions.get(0)).getLine());
        }
        
        if(instructions != null && instructions.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions.get(instructions.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions.get(instructions.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AXorIlExpression(loadOperation,operationList);
        
        ((AXorIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AXorIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AXorIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AXorIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }


    /**
     * XOR counterpart of parseAndLoadOperations; the instructions from l2 are taken by reference.
     */
    ArrayList parseXorLoadOperations() {
        ArrayList items =new ArrayList();
        ArrayList l1 = (ArrayList)this.currentStateNodes();
        ArrayList l2 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l3 = (ArrayList)this.currentStateNodes();
        this.currentStateNodes();
        ArrayList l5 = (ArrayList)this.currentStateNodes();
        POperand operand =(POperand) l3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        
        ((ALoadIlOperation)loadOperation).setPos(operand.getPos());
        
        ((ALoadIlOperation)loadOperation).setLine(operand.getLine());
        
        ((ALoadIlOperation)loadOperation).setPosEnd(operand.getPosEnd());
        
        ((ALoadIlOperation)loadOperation).setLineEnd(operand.getLineEnd());
        LinkedList instructions0 = (LinkedList)null;
        LinkedList instructions1 = (LinkedList)l2.get(0);
        if(instructions1 != null)        {
            
            // instructions0 is null at this point, so this branch adopts the l2 list itself.
            if(instructions0 == null)
                instructions0 = instructions1;
            else 
                instructions0.addAll(instructions1);
        }
        AIlOperationList operationList = new AIlOperationList(instructions0,null,null);
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPos(((TextNode)instructions0.get(0)).getPos());
            
            ((AIlOperationList)operationList).setLine(((TextNode)instructions0.get(0)).getLine());
        }
        
        if(instructions0 != null && instructions0.size() > 0)
        {
            
            ((AIlOperationList)operationList).setPosEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getPosEnd());
            
            ((AIlOperationList)operationList).setLineEnd(((TextNode)instructions0.get(instructions0.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AXorIlExpression(loadOperation,operationList);
        
        ((AXorIlExpression)expression).setPos(loadOperation.getPos());
        
        ((AXorIlExpression)expression).setLine(loadOperation.getLine());
        
        ((AXorIlExpression)expression).setPosEnd(operationList.getPosEnd());
        
        ((AXorIlExpression)expression).setLineEnd(operationList.getLineEnd());

        if(!(l5.get(0) instanceof LinkedList))
        {
            
            expression.setPos(((TextNode)l5.get(0)).getPos());
            
            expression.setLine(((TextNode)l5.get(0)).getLine());
        }
        if(!(l1.get(0) instanceof LinkedList))
        {
            
            expression.setPosEnd(((TextNode)l1.get(0)).getPosEnd());
            
            expression.setLineEnd(((TextNode)l1.get(0)).getLineEnd());
        }
        items.add(expression);
        return items;
    }

  /**
   * Builds an AXorIlExpression with no left part and no operations. p1 is the first call and pp
   * the fourth; the unused second and third calls stay so that pp keeps its place in the call
   * order.
   */
  ArrayList buildXorExpression() {

    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;

    // pl1 is null here, so the list has no operations and the guarded blocks below leave its
    // positions as the constructor set them.
    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }

    // The list's span is only a default; the pp and p1 checks below can replace either end.
    PIlExpression xorExpression=new AXorIlExpression(null, list);   
        ((AXorIlExpression)xorExpression).setPos(list.getPos());
        ((AXorIlExpression)xorExpression).setLine(list.getLine());
        ((AXorIlExpression)xorExpression).setPosEnd(list.getPosEnd());
        ((AXorIlExpression)xorExpression).setLineEnd(list.getLineEnd());

        // pp's first element must be a LinkedList or a non-null TextNode. Any other type fails the
        // cast, and null passes the instanceof test and then fails at getPos. An empty pp throws
        // IndexOutOfBoundsException.
        if (!(pp.get(0) instanceof LinkedList)) {
          xorExpression.setPos(((TextNode)pp.get(0)).getPos());
        xorExpression.setLine(((TextNode)pp.get(0)).getLine());
      }

      // Same rule for p1, which sets the end. For example, pp starting on line 3 and p1 ending on
      // line 5 give a span from line 3 to line 5, whatever the list held.
      if (!(p1.get(0) instanceof LinkedList)) {
        xorExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
        xorExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
      } 
    
    result.add(xorExpression);
    
    return result;
  }
  
  /**
   * Like buildXorExpression, with one more call. The second call, p2, supplies the operation list,
   * so pp becomes the fifth call.
   */
  ArrayList buildXorExpressionWithList(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1 = null;
    // p2's first element must be null or a LinkedList, or the cast throws ClassCastException. pl1
    // is still null at this point, so the first branch is taken and pl1 refers to the same
    // LinkedList object held in p2.
    if ((LinkedList)p2.get(0)!=null){
      if (pl1 == null)
        pl1 = (LinkedList)p2.get(0);
      else
        pl1.addAll((LinkedList)p2.get(0));

    }

    AIlOperationList list = new AIlOperationList(pl1, null, null);
    // Every element of pl1 must be a TextNode. The start comes from the first element and the end
    // from the last. For example, operations on lines 4, 5 and 6 give Line 4 and LineEnd 6, and a
    // single element supplies both ends. A null or empty list sets neither end.
    if (pl1!=null && pl1.size() >0) {
      ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
      ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
    }
    if (pl1!=null && pl1.size() >0) {
      ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
      ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
    }

    PIlExpression xorExpression = new AXorIlExpression(null, list);
    ((AXorIlExpression)xorExpression).setPos(list.getPos());
    ((AXorIlExpression)xorExpression).setLine(list.getLine());
    ((AXorIlExpression)xorExpression).setPosEnd(list.getPosEnd());
    ((AXorIlExpression)xorExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      xorExpression.setPos(((TextNode)pp.get(0)).getPos());
      xorExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      xorExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      xorExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    } 

    result.add(xorExpression);

      return result;    
  }

  /**
   * Builds an AAndnIlExpression whose left part is a load of the operand. The operand comes from
   * the third call, p1 from the first and pp from the fifth.
   */
  ArrayList buildAndLoadExpression(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    // operandNodes' first element must be a POperand. The load operation then spans exactly that
    // operand.
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    // The start comes from the load and the end from the list. Because the list is empty, the end
    // stays at its constructor value unless p1 supplies one.
    PIlExpression aolExpression=new AAndnIlExpression(loadOp, list);
    ((AAndnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AAndnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    
    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
    return result;
  }

  /**
   * Same as buildAndLoadExpression, plus p2 as the second call for the operation list. The operand
   * becomes the fourth call and pp the sixth.
   */
  ArrayList buildAndLoadExpressionWithList(){

   ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    POperand op = (POperand) operandNodes.get(0);
    
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;
    // Same rule as in buildXorExpressionWithList: p2's first element must be null or a LinkedList,
    // and pl1 takes that same object.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AAndnIlExpression(loadOp, list);
    ((AAndnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AAndnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression); 
      return result;

  }

  /**
   * Builds an AAndnIlExpression with no load and no operations. The call layout matches
   * buildXorExpression.
   */
  ArrayList buildAndExpression(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AAndnIlExpression(null, list);
    ((AAndnIlExpression)aolExpression).setPos(list.getPos());
    ((AAndnIlExpression)aolExpression).setLine(list.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  }

  /**
   * Builds an AAndnIlExpression with no load, taking its operations from p2. The call layout
   * matches buildXorExpressionWithList.
   */
  ArrayList buildAndExpressionWithList(){
      ArrayList result = new ArrayList();

    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;
    // p2's first element must be null or a LinkedList.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AAndnIlExpression(null, list);
    ((AAndnIlExpression)aolExpression).setPos(list.getPos());
    ((AAndnIlExpression)aolExpression).setLine(list.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);  

      return result;
  }


  /**
   * Builds an AOrnIlExpression with a load of the operand from the third call. The call layout
   * matches buildAndLoadExpression.
   */
  ArrayList buildOrLoadExpression(){ 
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(loadOp, list);
    ((AOrnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AOrnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());


    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  }

  /**
   * The AOrnIlExpression counterpart of buildAndLoadExpressionWithList, with the same six calls in
   * the same order.
   */
  ArrayList buildOrLoadExpressionWithList(){
   ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    // p2's first element must be null or a LinkedList. pl1 takes that same object.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(loadOp, list);
    ((AOrnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AOrnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);  

      return result;  
  }

  /**
   * Builds an AOrnIlExpression with no load and no operations, from four calls.
   */
  ArrayList buildOrExpression(){
      ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(null, list);
    ((AOrnIlExpression)aolExpression).setPos(list.getPos());
    ((AOrnIlExpression)aolExpression).setLine(list.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  }


  /**
   * Builds an AOrnIlExpression with no load, taking its operations from p2, from five calls.
   */
  ArrayList buildOrExpressionWithList(){

    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;
    // p2's first element must be null or a LinkedList.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(null, list);
    ((AOrnIlExpression)aolExpression).setPos(list.getPos());
    ((AOrnIlExpression)aolExpression).setLine(list.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  } 


    /**
     * Builds an expression with a load of the operand from the third call and an empty operation
     * list. The call layout matches buildAndLoadExpression.
     */
    ArrayList buildXorLoadExpression(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    // operandNodes' first element must be a POperand.
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    // The node built here is an AXornIlExpression. buildXorExpression builds an AXorIlExpression
    // instead.
    PIlExpression aolExpression=new AXornIlExpression(loadOp, list);
    ((AXornIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AXornIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AXornIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AXornIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    
    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
    
    return result;
  }
    /**
     * Takes six slots, top first: end, operation list, one dropped, operand, one dropped, start.
     * Builds an XORN expression whose left side is a load of the operand and whose right side is
     * the operation list.
     */
    ArrayList createXornLoadListExpression()
    {
        ArrayList result = new ArrayList<>();
        // the rule's symbols come off the stack last first
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        // The result is dropped, but the call must stay. Each call takes the next slot, so
        // removing one would shift the operand and start nodes onto the wrong symbols.
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        // The operand slot must be non-empty and hold a POperand in item 0. Anything else fails
        // here with an IndexOutOfBoundsException or a ClassCastException.
        POperand operand = (POperand) operandNodes.get(0);
        // The load has no text of its own, so its span is exactly the operand's span.
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        Object nullNode = null;
        // A null entry is allowed and means the rule matched no operations. Any other type in this
        // slot fails the cast.
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            // list is still null at this point, so the popped list itself is used, not a copy.
            // Later changes to either one show in both.
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        // If no operations were matched, the node gets a null list and no span from its items.
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        // The span runs from the first item's start to the last item's end. For example,
        // operations on lines 4, 5 and 6 give a line of 4 and a lineEnd taken from the line 6
        // item. An empty or null list sets nothing.
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // The first guess at the span runs from the start of the load to the end of the operation
        // list. With no operations, the end is whatever the list node holds unset.
        PIlExpression expression = new AXornIlExpression(load, operationList);
        ((AXornIlExpression) expression).setPos(load.getPos());
        ((AXornIlExpression) expression).setLine(load.getLine());
        ((AXornIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AXornIlExpression) expression).setLineEnd(operationList.getLineEnd());
        // This must come after the guess above so the start token can replace it. The replacement
        // is skipped when the start slot holds a list rather than a TextNode.
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        // In the same way, a non-list end node replaces the end taken from the operation list.
        // This is the only source of an end when no operations were matched.
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * Takes four slots, top first: end, two dropped, start. Builds an XORN expression with no load
     * and an empty operation list.
     */
    ArrayList createXornEmptyExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        // Both dropped calls keep startNodes aligned with the rule's first symbol.
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        // list is always null here, so the two blocks below never run and the operation list
        // carries no item span.
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // The left side is null, so consumers of this node must handle a missing load.
        PIlExpression expression = new AXornIlExpression(null, operationList);
        ((AXornIlExpression) expression).setPos(operationList.getPos());
        ((AXornIlExpression) expression).setLine(operationList.getLine());
        ((AXornIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AXornIlExpression) expression).setLineEnd(operationList.getLineEnd());
        // Here the start and end nodes are the only real source of the expression's span. If
        // either is a list, that side keeps whatever the empty operation list held.
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * Takes five slots, top first: end, operation list, two dropped, start. Builds an XORN
     * expression with a null load.
     */
    ArrayList createXornListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        Object nullNode = null;
        // As in the load variant, a null list entry means no operations were matched.
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // With no load, the first guess at the span is the operation list's own span.
        PIlExpression expression = new AXornIlExpression(null, operationList);
        ((AXornIlExpression) expression).setPos(operationList.getPos());
        ((AXornIlExpression) expression).setLine(operationList.getLine());
        ((AXornIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AXornIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * Takes five slots, top first: end, one dropped, operand, one dropped, start. Builds an ADD
     * expression of a load and an empty operation list.
     */
    ArrayList createAddLoadExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        // The same precondition applies: the operand slot must hold a POperand in item 0.
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        // No operations are matched by this rule, so the list stays null and the two span blocks
        // below are skipped.
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        // The end comes from an operation list that never had a span set. Only a non-list end node
        // below gives a real end.
        PIlExpression expression = new AAddIlExpression(load, operationList);
        ((AAddIlExpression) expression).setPos(load.getPos());
        ((AAddIlExpression) expression).setLine(load.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the XORN load-and-list layout, with six slots, but builds an ADD expression.
     */
    ArrayList createAddLoadListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        // The dropped calls must stay so the operand and start slots line up.
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        Object nullNode = null;
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAddIlExpression(load, operationList);
        ((AAddIlExpression) expression).setPos(load.getPos());
        ((AAddIlExpression) expression).setLine(load.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the empty XORN layout, with four slots and a null load, but builds an ADD
     * expression.
     */
    ArrayList createAddEmptyExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAddIlExpression(null, operationList);
        ((AAddIlExpression) expression).setPos(operationList.getPos());
        ((AAddIlExpression) expression).setLine(operationList.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the XORN list-only layout, with five slots and a null load, but builds an ADD
     * expression.
     */
    ArrayList createAddListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        // list starts null, so the popped operations, if any, become the node's list unchanged.
        LinkedList list = null;
        Object nullNode = null;
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new AAddIlExpression(null, operationList);
        ((AAddIlExpression) expression).setPos(operationList.getPos());
        ((AAddIlExpression) expression).setLine(operationList.getLine());
        ((AAddIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((AAddIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the ADD load-only layout, with five slots and an empty operation list, but
     * builds a SUB expression.
     */
    ArrayList createSubLoadExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        // The operand sits under one dropped slot, so the order of these calls cannot change.
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new ASubIlExpression(load, operationList);
        ((ASubIlExpression) expression).setPos(load.getPos());
        ((ASubIlExpression) expression).setLine(load.getLine());
        ((ASubIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((ASubIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the XORN load-and-list layout, with six slots, but builds a SUB expression.
     */
    ArrayList createSubLoadListExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        ArrayList listNodes = currentStateNodes();
        currentStateNodes();
        ArrayList operandNodes = currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        POperand operand = (POperand) operandNodes.get(0);
        ALoadIlOperation load = new ALoadIlOperation(operand);
        ((ALoadIlOperation) load).setPos(operand.getPos());
        ((ALoadIlOperation) load).setLine(operand.getLine());
        ((ALoadIlOperation) load).setPosEnd(operand.getPosEnd());
        ((ALoadIlOperation) load).setLineEnd(operand.getLineEnd());
        LinkedList list = null;
        Object nullNode = null;
        // A null entry gives a SUB expression with a null operation list inside its list node.
        LinkedList operations = (LinkedList) listNodes.get(0);
        if (operations != null)
        {
            if (list == null)
                list = operations;
            else
                list.addAll(operations);
        }
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new ASubIlExpression(load, operationList);
        ((ASubIlExpression) expression).setPos(load.getPos());
        ((ASubIlExpression) expression).setLine(load.getLine());
        ((ASubIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((ASubIlExpression) expression).setLineEnd(operationList.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * This follows the empty XORN layout, with four slots and a null load, but builds a SUB
     * expression.
     */
    ArrayList createSubEmptyExpression()
    {
        ArrayList result = new ArrayList<>();
        ArrayList endNodes = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList startNodes = currentStateNodes();
        LinkedList list = null;
        AIlOperationList operationList = new AIlOperationList(list, null, null);
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPos(((TextNode) list.get(0)).getPos());
            ((AIlOperationList) operationList).setLine(((TextNode) list.get(0)).getLine());
        }
        if (list != null && list.size() > 0)
        {
            ((AIlOperationList) operationList).setPosEnd(((TextNode) list.get(list.size() - 1)).getPosEnd());
            ((AIlOperationList) operationList).setLineEnd(((TextNode) list.get(list.size() - 1)).getLineEnd());
        }
        PIlExpression expression = new ASubIlExpression(null, operationList);
        ((ASubIlExpression) expression).setPos(operationList.getPos());
        ((ASubIlExpression) expression).setLine(operationList.getLine());
        ((ASubIlExpression) expression).setPosEnd(operationList.getPosEnd());
        ((ASubIlExpression) expression).setLineEnd(operationList.getLineEnd());
        // As in the other empty variants, only the start and end nodes can give this expression a
        // span.
        if (!(startNodes.get(0) instanceof LinkedList))
        {
            expression.setPos(((TextNode) startNodes.get(0)).getPos());
            expression.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList))
        {
            expression.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
    /**
     * Builds an ASubIlExpression with no load operand and an operation list taken from a2. Its
     * start comes from a5 and its end from a1, when those entries are tokens.
     */
    ArrayList createSubExpression()
    {
        ArrayList result = new ArrayList();
        // Each variable is bound by the position of its call, so the unused calls must stay.
        // Removing or reordering one shifts which result a1, a2 and a5 receive.
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // A null first entry in a2 means there are no operations. pOpt0 then stays null, and the
        // operation list is built with null and no position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                // pOpt0 is the same LinkedList instance that a2 holds. No copy is made here.
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        // The size guard keeps get(0) off an empty list. With an empty or null list, the operation
        // list keeps its default position.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        // The end comes from the last element. For example, with three operations, index 2
        // supplies PosEnd and LineEnd.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // These span defaults come from the operation list. The two checks below run afterwards,
        // so tokens in a5 and a1 take precedence over them.
        PIlExpression nodeList = new ASubIlExpression(null, pOperandList);
        ((ASubIlExpression) nodeList).setPos(pOperandList.getPos());
        ((ASubIlExpression) nodeList).setLine(pOperandList.getLine());
        ((ASubIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((ASubIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        // An entry that is a LinkedList stands for a slot with no token, and the default start is
        // kept. Any other entry must be a non-null TextNode. A null entry passes the instanceof
        // test and then throws NullPointerException at getPos.
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a5.get(0)).getLine());
        }
        // a1 supplies the end position, under the same rule as the start check above: a LinkedList
        // keeps the default, and any other entry must be a non-null TextNode.
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Builds an AMulIlExpression whose left side is a load of the operand in a3. a3.get(0) must be
     * a POperand, or the cast throws ClassCastException.
     */
    ArrayList createMulExpressionWithLoad()
    {
        ArrayList result = new ArrayList();
        // The five calls bind by position: a1 gives the end token, a3 the operand, and a5 the
        // start token.
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        ArrayList a3 = currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a3;
        nodeList = (POperand) alist0.get(0);
        // The load node spans exactly the operand's source range.
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        // pOpt0 is never assigned in this method, so neither position block below runs. The
        // operation list keeps its default position.
        LinkedList pOpt0 = null;
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The default span runs from the load's start to the operation list's end. The a5 and a1
        // checks below may replace either end.
        PIlExpression node1 = new AMulIlExpression(node0, pOperandList);
        ((AMulIlExpression) node1).setPos(node0.getPos());
        ((AMulIlExpression) node1).setLine(node0.getLine());
        ((AMulIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Builds an AMulIlExpression from a load of a4's operand plus the operations in a2. Of the six
     * calls, a1 gives the end token and a6 the start token.
     */
    ArrayList createMulExpressionWithLoadAndOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        currentStateNodes();
        ArrayList a6 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a4;
        // a4.get(0) must be a POperand, or the cast throws ClassCastException.
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // If a2's first entry is null, pOpt0 stays null. The expression still gets the load, but
        // its operation list has no elements and no position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                // pOpt0 shares a2's LinkedList instance rather than a copy.
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        // Position is read only from a non-empty list. For example, two operations give start from
        // index 0 and end from index 1.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // With operations present, the default span runs from the load's start to the last
        // operation's end. For example, a load on line 3 and a last operation ending on line 5
        // span lines 3 to 5.
        PIlExpression node1 = new AMulIlExpression(node0, pOperandList);
        ((AMulIlExpression) node1).setPos(node0.getPos());
        ((AMulIlExpression) node1).setLine(node0.getLine());
        ((AMulIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        // A token in a6 moves the start before the load. A LinkedList entry leaves the start at
        // the load.
        if (!(a6.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a6.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a6.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Builds an AMulIlExpression with neither a load nor operations. Only four calls are made: a1
     * gives the end token and a4 the start token.
     */
    ArrayList createMulExpression()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        LinkedList pOpt0 = null;
        // pOpt0 stays null here, so the operation list has no elements. The node's default span is
        // that list's default position.
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        PIlExpression nodeList = new AMulIlExpression(null, pOperandList);
        ((AMulIlExpression) nodeList).setPos(pOperandList.getPos());
        ((AMulIlExpression) nodeList).setLine(pOperandList.getLine());
        ((AMulIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        // Only tokens in a4 and a1 give this node a real span. LinkedList entries leave the
        // defaults in place.
        if (!(a4.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a4.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a4.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Same shape as createSubExpression, but produces an AMulIlExpression. a2 holds the
     * operations, a5 the start token and a1 the end token.
     */
    ArrayList createMulExpressionWithOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // A null first entry leaves pOpt0 null and the list without position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The left side is null because this form has no load operand.
        PIlExpression nodeList = new AMulIlExpression(null, pOperandList);
        ((AMulIlExpression) nodeList).setPos(pOperandList.getPos());
        ((AMulIlExpression) nodeList).setLine(pOperandList.getLine());
        ((AMulIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((AMulIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Division form of createMulExpressionWithLoad. a3.get(0) must be a POperand, a5 gives the
     * start and a1 the end.
     */
    ArrayList createDivExpressionWithLoad()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        ArrayList a3 = currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a3;
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        // pOpt0 is never assigned here, so the list position blocks below do not run.
        LinkedList pOpt0 = null;
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The default span runs from the load's start to the empty list's default end, and may be
        // overridden below.
        PIlExpression node1 = new ADivIlExpression(node0, pOperandList);
        ((ADivIlExpression) node1).setPos(node0.getPos());
        ((ADivIlExpression) node1).setLine(node0.getLine());
        ((ADivIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Division form of createMulExpressionWithLoadAndOperands. It makes six calls: a4 gives the
     * operand, a2 the operations, a6 the start and a1 the end.
     */
    ArrayList createDivExpressionWithLoadAndOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        currentStateNodes();
        ArrayList a6 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a4;
        // a4.get(0) must be a POperand, or the cast throws ClassCastException.
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        // Both position blocks need a non-null, non-empty operation list.
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        PIlExpression node1 = new ADivIlExpression(node0, pOperandList);
        ((ADivIlExpression) node1).setPos(node0.getPos());
        ((ADivIlExpression) node1).setLine(node0.getLine());
        ((ADivIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a6.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a6.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a6.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }

    /**
     * Division form with neither a load nor operations. Of its four calls, a4 gives the start and
     * a1 the end.
     */
    ArrayList createDivExpression()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a4 = currentStateNodes();
        LinkedList pOpt0 = null;
        // pOpt0 stays null, so the list is empty and carries only default positions.
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        PIlExpression nodeList = new ADivIlExpression(null, pOperandList);
        ((ADivIlExpression) nodeList).setPos(pOperandList.getPos());
        ((ADivIlExpression) nodeList).setLine(pOperandList.getLine());
        ((ADivIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        if (!(a4.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a4.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a4.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Division form of createMulExpressionWithOperands. a2 gives the operations, a5 the start and
     * a1 the end.
     */
    ArrayList createDivExpressionWithOperands()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        ArrayList a2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        LinkedList pOpt0 = null;
        Object tmp0 = null;
        // Collect the optional operation list
        LinkedList pOptList = (LinkedList) a2.get(0);
        // A null first entry in a2 leaves the operation list empty and without position.
        if (pOptList != null)
        {
            if (pOpt0 == null)
            {
                pOpt0 = pOptList;
            }
            else
            {
                pOpt0.addAll(pOptList);
            }
        }
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The left side is null because there is no load in this form.
        PIlExpression nodeList = new ADivIlExpression(null, pOperandList);
        ((ADivIlExpression) nodeList).setPos(pOperandList.getPos());
        ((ADivIlExpression) nodeList).setLine(pOperandList.getLine());
        ((ADivIlExpression) nodeList).setPosEnd(pOperandList.getPosEnd());
        ((ADivIlExpression) nodeList).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) nodeList).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) nodeList).setPosEnd(((TextNode) a1.get(0)).
            getPosEnd());
            ((PIlExpression) nodeList).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(nodeList);
        return result;
    }

    /**
     * Modulo form of createMulExpressionWithLoad. a3.get(0) must be a POperand, a5 gives the start
     * and a1 the end.
     */
    ArrayList createModExpressionWithLoad()
    {
        ArrayList result = new ArrayList();
        ArrayList a1 = currentStateNodes();
        currentStateNodes();
        ArrayList a3 = currentStateNodes();
        currentStateNodes();
        ArrayList a5 = currentStateNodes();
        ArrayList alist0 = null;
        POperand nodeList = null;
        alist0 = a3;
        nodeList = (POperand) alist0.get(0);
        ALoadIlOperation node0 = new ALoadIlOperation(nodeList);
        ((ALoadIlOperation) node0).setPos(nodeList.getPos());
        ((ALoadIlOperation) node0).setLine(nodeList.getLine());
        ((ALoadIlOperation) node0).setPosEnd(nodeList.getPosEnd());
        ((ALoadIlOperation) node0).setLineEnd(nodeList.getLineEnd());
        // pOpt0 is never assigned here, so the list position blocks below do not run.
        LinkedList pOpt0 = null;
        AIlOperationList pOperandList = new AIlOperationList(pOpt0, null, null);
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPos(((TextNode) pOpt0.get(0)).
            getPos());
            ((AIlOperationList) pOperandList).setLine(((TextNode) pOpt0.get(0)).
            getLine());

        }
        if ((pOpt0 != null) && (pOpt0.size() > 0))
        {
            ((AIlOperationList) pOperandList).setPosEnd(((TextNode) pOpt0.
            get(pOpt0.size() - 1)).getPosEnd());
            ((AIlOperationList) pOperandList).setLineEnd(((TextNode) pOpt0.get(
            pOpt0.size() - 1)).getLineEnd());
        }
        // The default span runs from the load's start to the list's default end. Tokens in a5 and
        // a1 may replace either end.
        PIlExpression node1 = new AModIlExpression(node0, pOperandList);
        ((AModIlExpression) node1).setPos(node0.getPos());
        ((AModIlExpression) node1).setLine(node0.getLine());
        ((AModIlExpression) node1).setPosEnd(pOperandList.getPosEnd());
        ((AModIlExpression) node1).setLineEnd(pOperandList.getLineEnd());
        if (!(a5.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPos(((TextNode) a5.get(0)).getPos());
            ((PIlExpression) node1).setLine(((TextNode) a5.get(0)).getLine());
        }
        if (!(a1.get(0) instanceof LinkedList))
        {
            ((PIlExpression) node1).setPosEnd(((TextNode) a1.get(0)).getPosEnd());
            ((PIlExpression) node1).setLineEnd(((TextNode) a1.get(0)).
            getLineEnd());

        }
        result.add(node1);
        return result;
    }
    /**
     * Builds a MOD expression from six lists. The operand in the fourth list taken is wrapped in a
     * load operation as the first operand. The operation list in node2 becomes the second operand.
     * The third and fifth lists are dropped.
     */
    ArrayList buildModExpressionWithOperandAndOperations()
    {
        final ArrayList nodeList = new ArrayList();
        // Each variable's list depends only on call order, so the discarded calls must stay in
        // place. node4, taken first, marks the end of the expression, and node0, taken last, marks
        // its start.
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node1 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        // The first element must be a POperand. An empty list throws IndexOutOfBoundsException and
        // any other type throws ClassCastException.
        final POperand param = (POperand)node1.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        // The load operation spans exactly the operand's text.
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        // localInstructions ends up either null or the very LinkedList held in node2, so both
        // refer to one list object.
        java.util.LinkedList localInstructions = null;
        // node2's first element must be a LinkedList or null. A null element leaves
        // localInstructions null.
        final LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        // Positions are set only for a non-empty list, with the start taken from the first
        // instruction and the end from the last. A null or empty list leaves operand2's positions
        // unset here.
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        PIlExpression result = new AModIlExpression(operand1, operand2);
        // These are fallbacks taken from the operands. The bounding nodes below overwrite them, so
        // this order must be kept.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        // A LinkedList carries no position, so the fallback start stays; any other element must be
        // a TextNode. For example, an operand at line 3 pos 8, instructions ending at line 5 pos
        // 12, node0 a LinkedList and node4 a TextNode ending at line 6 pos 4 give a range from 3:8
        // to 6:4.
        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        // The caller receives a one-element list holding the expression.
        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a MOD expression with neither a load operand nor operations. Four lists are taken and
     * the middle two are dropped. Here node0 is the fourth and last list.
     */
    ArrayList buildModExpression()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        // operand2 is built without instructions, so only node0 and node4 below give the result a
        // position.
        final PIlExpression result = new AModIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a MOD expression with no load operand, where only the operation list from node2
     * becomes the second operand. Five lists are taken, and the third and fourth are dropped.
     */
    ArrayList buildModExpressionWithOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();

        java.util.LinkedList localInstructions = null;
        // node2's first element must be a LinkedList or null. localInstructions is then that same
        // list or null.
        final java.util.LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }

        // The first operand is null, so both ends of the fallback range come from operand2's first
        // and last instruction.
        final PIlExpression result = new AModIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        // A TextNode in node0 or node4 overrides the fallback start or end. A LinkedList there
        // leaves it.
        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression from five lists, taking a load of the operand in the third list and
     * no operations. The second and fourth lists are dropped.
     */
    ArrayList buildGtExpressionWithOperand()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        // The first element must be a POperand, or the cast fails.
        final POperand param = (POperand)node3.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        PIlExpression result = new AGtIlExpression(operand1, operand2);
        // The start falls back to the operand. The end comes from operand2, which has no
        // instructions here, until node4 overrides it.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression from six lists, like the MOD variant with operand and operations. The
     * operand is the fourth list taken, the operation list is in node2, and the third and fifth
     * lists are dropped.
     */
    ArrayList buildGtExpressionWithOperandAndOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();

        // The first element must be a POperand, or the cast fails.
        final POperand param = (POperand)node3.get(0);

        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final java.util.LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        final PIlExpression result = new AGtIlExpression(operand1, operand2);
        // These are fallbacks. node0 and node4 below overwrite them when their first elements are
        // not LinkedLists.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression with neither operand nor operations. Four lists are taken and node1
     * is the last of them, so node1, not node0, marks the start.
     */
    ArrayList buildGtExpression()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node1 = this.currentStateNodes();
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        // operand2 has no instructions, so only node1 and node4 below give the result a position.
        final PIlExpression result = new AGtIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node1.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node1.get(0)).getPos());
            result.setLine(((TextNode)node1.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GT expression from five lists with only the operation list from node2. The third
     * and fourth lists are dropped.
     */
    ArrayList buildGtExpressionWithOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }

        // With a null first operand, the fallback range runs from the first to the last
        // instruction of operand2.
        final PIlExpression result = new AGtIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression from five lists, taking a load of the operand in the third list and
     * no operations. The second and fourth lists are dropped.
     */
    ArrayList buildGeExpressionWithOperand()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        // The first element must be a POperand, or the cast fails.
        final POperand param = (POperand)node3.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }

        PIlExpression result = new AGeIlExpression(operand1, operand2);
        // The start falls back to the operand. The end comes from operand2, which has no
        // instructions here, until node4 overrides it.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression from six lists, with the operand in the fourth list and the operation
     * list in node2. The third and fifth lists are dropped.
     */
    ArrayList buildGeExpressionWithOperandAndOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node3 = this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        final POperand param = (POperand)node3.get(0);
        final ALoadIlOperation operand1 = new ALoadIlOperation(param);
        operand1.setPos(param.getPos());
        operand1.setLine(param.getLine());
        operand1.setPosEnd(param.getPosEnd());
        operand1.setLineEnd(param.getLineEnd());
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final java.util.LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        final PIlExpression result = new AGeIlExpression(operand1, operand2);
        // These are fallbacks that node0 and node4 below may overwrite, so they must come first.
        result.setPos(operand1.getPos());
        result.setLine(operand1.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression with neither operand nor operations. Four lists are taken, and node1,
     * the last, marks the start.
     */
    ArrayList buildGeExpression()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node1 = this.currentStateNodes();
        final LinkedList tmp = null;
        final AIlOperationList operand2 = new AIlOperationList(tmp, null, null);
        if (tmp != null && tmp.size() > 0) {
            operand2.setPos(((TextNode)tmp.get(0)).getPos());
            operand2.setLine(((TextNode)tmp.get(0)).getLine());
        }
        if (tmp != null && tmp.size() > 0) {
            operand2.setPosEnd(((TextNode)tmp.get(tmp.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)tmp.get(tmp.size() - 1)).getLineEnd());
        }
        // operand2 has no instructions, so only node1 and node4 below give the result a position.
        PIlExpression result = new AGeIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node1.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node1.get(0)).getPos());
            result.setLine(((TextNode)node1.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }

    /**
     * Builds a GE expression from five lists with only the operation list from node2. The third
     * and fourth lists are dropped.
     */
    ArrayList buildGeExpressionWithOperations()
    {
        final ArrayList nodeList = new ArrayList();
        final java.util.ArrayList node4 = this.currentStateNodes();
        final java.util.ArrayList node2 = this.currentStateNodes();
        this.currentStateNodes();
        this.currentStateNodes();
        final java.util.ArrayList node0 = this.currentStateNodes();
        java.util.LinkedList localInstructions = null;
        // The first element must be a LinkedList or null. localInstructions is then that same list
        // or null.
        final LinkedList tmp = (LinkedList)node2.get(0);
        if (tmp != null) {
            if (localInstructions == null) {
                localInstructions = tmp;
            } else {
                localInstructions.addAll(tmp);
            }
        }
        final AIlOperationList operand2 = new AIlOperationList(localInstructions, null, null);
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPos(((TextNode)localInstructions.get(0)).getPos());
            operand2.setLine(((TextNode)localInstructions.get(0)).getLine());
        }
        if (localInstructions != null && localInstructions.size() > 0) {
            operand2.setPosEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getPosEnd());
            operand2.setLineEnd(((TextNode)localInstructions.get(localInstructions.size() - 1)).getLineEnd());
        }
        // With a null first operand, the fallback range runs from the first to the last
        // instruction of operand2.
        PIlExpression result = new AGeIlExpression(null, operand2);
        result.setPos(operand2.getPos());
        result.setLine(operand2.getLine());
        result.setPosEnd(operand2.getPosEnd());
        result.setLineEnd(operand2.getLineEnd());

        if (!(node0.get(0) instanceof java.util.LinkedList)) {
            result.setPos(((TextNode)node0.get(0)).getPos());
            result.setLine(((TextNode)node0.get(0)).getLine());
        }
        if (!(node4.get(0) instanceof java.util.LinkedList)) {
            result.setPosEnd(((TextNode)node4.get(0)).getPosEnd());
            result.setLineEnd(((TextNode)node4.get(0)).getLineEnd());
        }

        nodeList.add(result);
        return nodeList;
    }
    /**
     * Rule with a load operand and no operation list. Five values are popped. The first popped
     * sets the end of the node's span and the last popped sets its start. The third is the
     * operand, and the second and fourth are discarded.
     */
    ArrayList buildEqLoad ()
        {
        ArrayList temp = new ArrayList();
        // The pop count must match the rule length exactly. One extra or missing pop shifts every
        // later value and breaks the casts below.
        ArrayList nodeArrayList1 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList3 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList5 = currentStateNodes();

        // Index 0 of the third value must be a POperand, otherwise this cast throws.
        POperand operand = (POperand)nodeArrayList3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        // No token of the load itself is kept, so the load operation spans exactly its operand.
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        // This rule has no operation list, so the list node is built with null and the position
        // checks below never fire. Its span stays at whatever AIlOperationList starts with.
        LinkedList listNode = null;
        AIlOperationList node7 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPos(((TextNode)listNode.get(0)).getPos());
            node7.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node7.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        // This span is provisional: the start comes from the load operation and the end from the
        // empty list node. Both are overwritten below when the outer values are text nodes.
        PIlExpression node1 = new AEqIlExpression(loadOperation,node7);
        ((AEqIlExpression)node1).setPos(loadOperation.getPos());
        ((AEqIlExpression)node1).setLine(loadOperation.getLine());
        ((AEqIlExpression)node1).setPosEnd(node7.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node7.getLineEnd());

        // An entry that is a LinkedList carries no position, and casting it to TextNode would
        // throw. In that case the provisional span is kept.
        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        // These setters run after the provisional ones so the outermost tokens decide the final
        // span. Moving them above would lose that.
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Same as buildEqLoad, with an operation list between the operand and the closing value. Six
     * values are popped, and the second holds the list.
     */
    ArrayList buildEqLoadWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        ArrayList nodeArrayList2 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList4 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList6 = currentStateNodes();

        POperand operand = (POperand)nodeArrayList4.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        // Index 0 must be a LinkedList or null. Null leaves the expression with a null operation
        // list.
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            // listNode is always null here, so the popped list object itself is handed to the node
            // rather than a copy. Later changes to either one are shared.
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node7 = new AIlOperationList(listNode, null, null);
        // The list's span runs from its first element to its last. With three operations, the
        // start comes from index 0 and the end from index 2. The size check keeps an empty list
        // from reaching get(0) or get(-1), and in that case the span is left unset.
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPos(((TextNode)listNode.get(0)).getPos());
            node7.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node7.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node7.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        // The end falls back to the list's end. For an empty list that end stays unset unless the
        // closing value below supplies it.
        PIlExpression node1 = new AEqIlExpression(loadOperation,node7);
        ((AEqIlExpression)node1).setPos(loadOperation.getPos());
        ((AEqIlExpression)node1).setLine(loadOperation.getLine());
        ((AEqIlExpression)node1).setPosEnd(node7.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node7.getLineEnd());

        if (!(nodeArrayList6.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Rule with neither a load operand nor operations. Four values are popped, and only the first
     * and last are kept, for the span.
     */
    ArrayList buildEqEmpty ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList4 = currentStateNodes();

        LinkedList listNode = null;
        AIlOperationList node6 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPos(((TextNode)listNode.get(0)).getPos());
            node6.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node6.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        // The load slot is null here, so the provisional span comes from the list node alone.
        // Anything reading this node must accept a null first child.
        PIlExpression node1 = new AEqIlExpression(null,node6);
        ((AEqIlExpression)node1).setPos(node6.getPos());
        ((AEqIlExpression)node1).setLine(node6.getLine());
        ((AEqIlExpression)node1).setPosEnd(node6.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node6.getLineEnd());

        if (!(nodeArrayList4.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList4.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList4.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Rule with no load operand but with an operation list in the second popped value. Five values
     * are popped in all.
     */
    ArrayList buildEqWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        ArrayList nodeArrayList2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList5 = currentStateNodes();

        LinkedList listNode = null;
        // As in buildEqLoadWithList, this must be a LinkedList or null, and the list is shared
        // with the node rather than copied.
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node6 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPos(((TextNode)listNode.get(0)).getPos());
            node6.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node6.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node6.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new AEqIlExpression(null,node6);
        ((AEqIlExpression)node1).setPos(node6.getPos());
        ((AEqIlExpression)node1).setLine(node6.getLine());
        ((AEqIlExpression)node1).setPosEnd(node6.getPosEnd());
        ((AEqIlExpression)node1).setLineEnd(node6.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqLoad. The pop layout and span rules are identical; only the
     * node type differs.
     */
    ArrayList buildLtLoad ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList3 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList5 = currentStateNodes();

        POperand operand = (POperand)nodeArrayList3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(loadOperation,node9);
        ((ALtIlExpression)node1).setPos(loadOperation.getPos());
        ((ALtIlExpression)node1).setLine(loadOperation.getLine());
        ((ALtIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqLoadWithList. The second popped value holds the shared
     * operation list and the fourth the operand.
     */
    ArrayList buildLtLoadWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        ArrayList nodeArrayList2 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList4 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList6 = currentStateNodes();

        POperand operand = (POperand)nodeArrayList4.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(loadOperation,node9);
        ((ALtIlExpression)node1).setPos(loadOperation.getPos());
        ((ALtIlExpression)node1).setLine(loadOperation.getLine());
        ((ALtIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList6.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqEmpty. The null load slot carries over.
     */
    ArrayList buildLtEmpty ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList4 = currentStateNodes();

        LinkedList listNode = null;
        AIlOperationList node5 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPos(((TextNode)listNode.get(0)).getPos());
            node5.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node5.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(null,node5);
        ((ALtIlExpression)node1).setPos(node5.getPos());
        ((ALtIlExpression)node1).setLine(node5.getLine());
        ((ALtIlExpression)node1).setPosEnd(node5.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node5.getLineEnd());

        if (!(nodeArrayList4.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList4.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList4.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-than counterpart of buildEqWithList.
     */
    ArrayList buildLtWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        ArrayList nodeArrayList2 = currentStateNodes();
        currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList5 = currentStateNodes();

        LinkedList listNode = null;
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node5 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPos(((TextNode)listNode.get(0)).getPos());
            node5.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node5.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node5.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALtIlExpression(null,node5);
        ((ALtIlExpression)node1).setPos(node5.getPos());
        ((ALtIlExpression)node1).setLine(node5.getLine());
        ((ALtIlExpression)node1).setPosEnd(node5.getPosEnd());
        ((ALtIlExpression)node1).setLineEnd(node5.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-or-equal counterpart of buildEqLoad.
     */
    ArrayList buildLeLoad ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList3 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList5 = currentStateNodes();

        POperand operand = (POperand)nodeArrayList3.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALeIlExpression(loadOperation,node9);
        ((ALeIlExpression)node1).setPos(loadOperation.getPos());
        ((ALeIlExpression)node1).setLine(loadOperation.getLine());
        ((ALeIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALeIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList5.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList5.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList5.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

    /**
     * Less-or-equal counterpart of buildEqLoadWithList.
     */
    ArrayList buildLeLoadWithList ()
        {
        ArrayList temp = new ArrayList();
        ArrayList nodeArrayList1 = currentStateNodes();
        ArrayList nodeArrayList2 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList4 = currentStateNodes();
        currentStateNodes();
        ArrayList nodeArrayList6 = currentStateNodes();

        POperand operand = (POperand)nodeArrayList4.get(0);
        ALoadIlOperation loadOperation = new ALoadIlOperation(operand);
        loadOperation.setPos(operand.getPos());
        loadOperation.setLine(operand.getLine());
        loadOperation.setPosEnd(operand.getPosEnd());
        loadOperation.setLineEnd(operand.getLineEnd());

        LinkedList listNode = null;
        LinkedList instructionList = (LinkedList)nodeArrayList2.get(0);
        if (instructionList != null)
            {
            if (listNode == null)
               listNode = instructionList;
            else
                listNode.addAll(instructionList);
            }

        AIlOperationList node9 = new AIlOperationList(listNode, null, null);
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPos(((TextNode)listNode.get(0)).getPos());
            node9.setLine(((TextNode)listNode.get(0)).getLine());
            }
        if(listNode != null && listNode.size() > 0)
            {
            node9.setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
            node9.setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
            }

        PIlExpression node1 = new ALeIlExpression(loadOperation,node9);
        ((ALeIlExpression)node1).setPos(loadOperation.getPos());
        ((ALeIlExpression)node1).setLine(loadOperation.getLine());
        ((ALeIlExpression)node1).setPosEnd(node9.getPosEnd());
        ((ALeIlExpression)node1).setLineEnd(node9.getLineEnd());

        if (!(nodeArrayList6.get(0) instanceof LinkedList))
            {
            node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
            node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
            }
        if (!(nodeArrayList1.get(0) instanceof LinkedList))
            {
            node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
            node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
            }
        temp.add(node1);
        return temp;
        }

	/**
	 * currentStateNodes() yields the rightmost symbol first. So nodes1 is the last symbol of the rule and nodes4
	 * the first. The number of pops must equal the rule's length, or every later reduction reads
	 * the wrong entries.
	 */
	ArrayList buildLeExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList nodes4 = currentStateNodes();
		LinkedList operations = null;
		// Here operations is always null, so both guards below are skipped. The list keeps its
		// default position, and the expression's span comes only from the outer symbols.
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ALeIlExpression(null, operationList);
		((ALeIlExpression)exp).setPos(operationList.getPos());
		((ALeIlExpression)exp).setLine(operationList.getLine());
		((ALeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ALeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		// The outermost symbols decide the final span and override the span taken from the
		// operation list. List entries carry no position and would fail the TextNode cast, so they
		// are skipped. For example, a first token at line 3 pos 10 and a last token at line 4 pos
		// 2 give a span of 3:10 to 4:2.
		if(!(nodes4.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes4.get(0)).getPos());exp.setLine(((TextNode)nodes4.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	ArrayList buildLeExpressionWithOperations()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList nodes5 = currentStateNodes();
		LinkedList operations = null;
		Object node = null;
		// nodes2 holds the LinkedList built by the list rules, and may be null. Because operations
		// starts null, it refers to that same popped list. Nothing is copied at this point.
		LinkedList nestedOperations = (LinkedList) nodes2.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		// An empty or null list has no first or last element to take a position from. The guards
		// keep get(0) and get(size - 1) from failing.
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ALeIlExpression(null, operationList);
		((ALeIlExpression)exp).setPos(operationList.getPos());
		((ALeIlExpression)exp).setLine(operationList.getLine());
		((ALeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ALeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes5.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes5.get(0)).getPos());exp.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Five symbols are popped. nodes3 is the operand turned into the load operation. nodes5 and
	 * nodes1 bound the whole expression, and the two unnamed pops are dropped.
	 */
	ArrayList buildNeLoadExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		currentStateNodes();
		ArrayList nodes3 = currentStateNodes();
		currentStateNodes();
		ArrayList nodes5 = currentStateNodes();
		POperand op = (POperand) nodes3.get(0);
		ALoadIlOperation loadOperation = new ALoadIlOperation(op);
		((ALoadIlOperation)loadOperation).setPos(op.getPos());
		((ALoadIlOperation)loadOperation).setLine(op.getLine());
		((ALoadIlOperation)loadOperation).setPosEnd(op.getPosEnd());
		((ALoadIlOperation)loadOperation).setLineEnd(op.getLineEnd());
		LinkedList operations = null;
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		// The start comes from the load operation. The end comes from the operation list, which
		// stays unset when the list is null. Both are then replaced by the outer symbols when
		// those are nodes.
		PIlExpression exp = new ANeIlExpression(loadOperation, operationList);
		((ANeIlExpression)exp).setPos(loadOperation.getPos());
		((ANeIlExpression)exp).setLine(loadOperation.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes5.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes5.get(0)).getPos());exp.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Six symbols are popped. nodes4 is the operand, nodes2 the nested operation list, and nodes6
	 * and nodes1 bound the span.
	 */
	ArrayList buildNeLoadExpressionWithOperations()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		currentStateNodes();
		ArrayList nodes4 = currentStateNodes();
		currentStateNodes();
		ArrayList nodes6 = currentStateNodes();
		POperand op = (POperand) nodes4.get(0);
		ALoadIlOperation loadOperation = new ALoadIlOperation(op);
		((ALoadIlOperation)loadOperation).setPos(op.getPos());
		((ALoadIlOperation)loadOperation).setLine(op.getLine());
		((ALoadIlOperation)loadOperation).setPosEnd(op.getPosEnd());
		((ALoadIlOperation)loadOperation).setLineEnd(op.getLineEnd());
		LinkedList operations = null;
		Object node = null;
		LinkedList nestedOperations = (LinkedList) nodes2.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ANeIlExpression(loadOperation, operationList);
		((ANeIlExpression)exp).setPos(loadOperation.getPos());
		((ANeIlExpression)exp).setLine(loadOperation.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes6.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes6.get(0)).getPos());exp.setLine(((TextNode)nodes6.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Four symbols are popped. Only the outer two are used, for the span, and the operation list
	 * is built empty.
	 */
	ArrayList buildNeExpression()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList nodes4 = currentStateNodes();
		LinkedList operations = null;
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ANeIlExpression(null, operationList);
		((ANeIlExpression)exp).setPos(operationList.getPos());
		((ANeIlExpression)exp).setLine(operationList.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes4.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes4.get(0)).getPos());exp.setLine(((TextNode)nodes4.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * Five symbols are popped. nodes2 supplies the operations, and nodes5 and nodes1 set the span.
	 */
	ArrayList buildNeExpressionWithOperations()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList nodes5 = currentStateNodes();
		LinkedList operations = null;
		Object node = null;
		LinkedList nestedOperations = (LinkedList) nodes2.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		AIlOperationList operationList = new AIlOperationList(operations, null, null);
		if(operations != null && operations.size() > 0)
		{
			operationList.setPos(((TextNode) operations.get(0)).getPos());
			operationList.setLine(((TextNode) operations.get(0)).getLine());
		}
		if(operations != null && operations.size() > 0)
		{
			operationList.setPosEnd(((TextNode) operations.get(operations.size() - 1)).getPosEnd());
			operationList.setLineEnd(((TextNode) operations.get(operations.size() - 1)).getLineEnd());
		}
		PIlExpression exp = new ANeIlExpression(null, operationList);
		((ANeIlExpression)exp).setPos(operationList.getPos());
		((ANeIlExpression)exp).setLine(operationList.getLine());
		((ANeIlExpression)exp).setPosEnd(operationList.getPosEnd());
		((ANeIlExpression)exp).setLineEnd(operationList.getLineEnd());
		if(!(nodes5.get(0) instanceof LinkedList)){exp.setPos(((TextNode)nodes5.get(0)).getPos());exp.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){exp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());exp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(exp);
		return result;
	}

	/**
	 * This passes the list from the single child through unchanged. A null child list stays null
	 * and is not replaced by an empty list.
	 */
	ArrayList mergeOperationLists()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		LinkedList operations = null;
		Object node = null;
		LinkedList nestedOperations = (LinkedList) nodes1.get(0);
		if(nestedOperations != null)
		{
			if(operations == null)
			{
				operations = nestedOperations;
			}
			else
			{
				operations.addAll(nestedOperations);
			}
		}
		result.add(operations);
		return result;
	}

	/**
	 * The node itself is the first symbol. Its start is reassigned from itself, and its end is
	 * extended to the trailing symbol in nodes1.
	 */
	ArrayList wrapOperation()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		PIlOperation ilOp = (PIlOperation) nodes2.get(0);
		if(!(nodes2.get(0) instanceof LinkedList)){ilOp.setPos(((TextNode)nodes2.get(0)).getPos());ilOp.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){ilOp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());ilOp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(ilOp);
		return result;
	}

	/**
	 * The expression's span is copied first. It is then widened to end at the trailing symbol.
	 */
	ArrayList wrapExpressionAsOperation()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		PIlExpression exp = (PIlExpression) nodes2.get(0);
		PIlOperation expressionOperation = new AIlExpressionIlOperation(exp);
		((AIlExpressionIlOperation)expressionOperation).setPos(exp.getPos());
		((AIlExpressionIlOperation)expressionOperation).setLine(exp.getLine());
		((AIlExpressionIlOperation)expressionOperation).setPosEnd(exp.getPosEnd());
		((AIlExpressionIlOperation)expressionOperation).setLineEnd(exp.getLineEnd());
		if(!(nodes2.get(0) instanceof LinkedList)){expressionOperation.setPos(((TextNode)nodes2.get(0)).getPos());expressionOperation.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){expressionOperation.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());expressionOperation.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(expressionOperation);
		return result;
	}

	/**
	 * This has the same shape as wrapOperation. The first symbol is kept, and the span ends at the
	 * second.
	 */
	ArrayList keepOperation()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		PIlOperation ilOp = (PIlOperation) nodes2.get(0);
		if(!(nodes2.get(0) instanceof LinkedList)){ilOp.setPos(((TextNode)nodes2.get(0)).getPos());ilOp.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){ilOp.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());ilOp.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(ilOp);
		return result;
	}

	/**
	 * Four symbols are popped. nodes4 must be a TTkIdentifier, or the cast fails. params stays
	 * null here, so the call is built with no parameter list.
	 */
	ArrayList buildFormalFuncCall()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList nodes4 = currentStateNodes();
		LinkedList params = null;
		TTkIdentifier id = (TTkIdentifier) nodes4.get(0);
		AFunctionRef funcRef = new AFunctionRef(id);
		((AFunctionRef)funcRef).setPos(id.getPos());
		((AFunctionRef)funcRef).setLine(id.getLine());
		((AFunctionRef)funcRef).setPosEnd(id.getPosEnd());
		((AFunctionRef)funcRef).setLineEnd(id.getLineEnd());
		// The end is taken from the last parameter only when there is one. Otherwise it is left to
		// the outer symbol below.
		PIlOperation funcCallOperation = new AFormalFuncCallIlOperation(funcRef, params);
		((AFormalFuncCallIlOperation)funcCallOperation).setPos(funcRef.getPos());
		((AFormalFuncCallIlOperation)funcCallOperation).setLine(funcRef.getLine());
		if(params != null && params.size() > 0)
		{
			((AFormalFuncCallIlOperation)funcCallOperation).setPosEnd(((TextNode) params.get(params.size() - 1)).getPosEnd());
			((AFormalFuncCallIlOperation)funcCallOperation).setLineEnd(((TextNode) params.get(params.size() - 1)).getLineEnd());
		}
		if(!(nodes4.get(0) instanceof LinkedList)){funcCallOperation.setPos(((TextNode)nodes4.get(0)).getPos());funcCallOperation.setLine(((TextNode)nodes4.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){funcCallOperation.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());funcCallOperation.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(funcCallOperation);
		return result;
	}

	/**
	 * Five symbols are popped. nodes5 is the function name and nodes2 the parameter list from the
	 * list rules.
	 */
	ArrayList buildFormalFuncCallWithArgs()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList nodes5 = currentStateNodes();
		LinkedList params = null;
		TTkIdentifier id = (TTkIdentifier) nodes5.get(0);
		AFunctionRef funcRef = new AFunctionRef(id);
		((AFunctionRef)funcRef).setPos(id.getPos());
		((AFunctionRef)funcRef).setLine(id.getLine());
		((AFunctionRef)funcRef).setPosEnd(id.getPosEnd());
		((AFunctionRef)funcRef).setLineEnd(id.getLineEnd());
		Object node = null;
		LinkedList nestedParams = (LinkedList) nodes2.get(0);
		if(nestedParams != null)
		{
			if(params == null)
			{
				params = nestedParams;
			}
			else
			{
				params.addAll(nestedParams);
			}
		}
		PIlOperation funcCallOperation = new AFormalFuncCallIlOperation(funcRef, params);
		((AFormalFuncCallIlOperation)funcCallOperation).setPos(funcRef.getPos());
		((AFormalFuncCallIlOperation)funcCallOperation).setLine(funcRef.getLine());
		if(params != null && params.size() > 0)
		{
			((AFormalFuncCallIlOperation)funcCallOperation).setPosEnd(((TextNode) params.get(params.size() - 1)).getPosEnd());
			((AFormalFuncCallIlOperation)funcCallOperation).setLineEnd(((TextNode) params.get(params.size() - 1)).getLineEnd());
		}
		if(!(nodes5.get(0) instanceof LinkedList)){funcCallOperation.setPos(((TextNode)nodes5.get(0)).getPos());funcCallOperation.setLine(((TextNode)nodes5.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){funcCallOperation.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());funcCallOperation.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(funcCallOperation);
		return result;
	}

	/**
	 * A null parameter gives a null list, not an empty one. Later list code must accept both.
	 */
	ArrayList singleParamList()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		LinkedList params = null;
		PIlParam param = (PIlParam) nodes1.get(0);
		if(param != null)
		{
			if(params == null)
			{
				params = new LinkedList();
			}
			params.add(param);
		}
		result.add(params);
		return result;
	}

	/**
	 * This handles a left-recursive list. The earlier parameters in nodes2 come first, and the new
	 * one from nodes1 is appended, which keeps source order. The popped list is extended in place.
	 */
	ArrayList appendParamToList()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		LinkedList params = null;
		Object node = null;
		LinkedList nestedParams = (LinkedList) nodes2.get(0);
		PIlParam param = (PIlParam) nodes1.get(0);
		if(nestedParams != null)
		{
			if(params == null)
			{
				params = nestedParams;
			}
			else
			{
				params.addAll(nestedParams);
			}
		}
		// If both the nested list and the parameter are null, the result entry is null.
		if(param != null)
		{
			if(params == null)
			{
				params = new LinkedList();
			}
			params.add(param);
		}
		result.add(params);
		return result;
	}

	/**
	 * Three symbols are popped. The parameter is the first one, and the middle symbol is dropped.
	 * The span runs from the parameter to the trailing symbol.
	 */
	ArrayList wrapParam()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		currentStateNodes();
		ArrayList nodes3 = currentStateNodes();
		PIlParam param = (PIlParam) nodes3.get(0);
		if(!(nodes3.get(0) instanceof LinkedList)){param.setPos(((TextNode)nodes3.get(0)).getPos());param.setLine(((TextNode)nodes3.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){param.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());param.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(param);
		return result;
	}

	/**
	 * This has the same shape as wrapParam. The first of three symbols is kept, and its end is
	 * extended to the last.
	 */
	ArrayList forwardParam()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		currentStateNodes();
		ArrayList nodes3 = currentStateNodes();
		PIlParam param = (PIlParam) nodes3.get(0);
		if(!(nodes3.get(0) instanceof LinkedList)){param.setPos(((TextNode)nodes3.get(0)).getPos());param.setLine(((TextNode)nodes3.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){param.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());param.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(param);
		return result;
	}

	/**
	 * The parameter comes from the first of two symbols, and its end is taken from the second.
	 */
	ArrayList passParam()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = currentStateNodes();
		ArrayList nodes2 = currentStateNodes();
		PIlParam param = (PIlParam) nodes2.get(0);
		if(!(nodes2.get(0) instanceof LinkedList)){param.setPos(((TextNode)nodes2.get(0)).getPos());param.setLine(((TextNode)nodes2.get(0)).getLine());}
		if(!(nodes1.get(0) instanceof LinkedList)){param.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());param.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());}
		result.add(param);
		return result;
	}
	ArrayList spanParam() {

		ArrayList result = new ArrayList();
		// Nothing new is built: the existing parameter node is only widened. Its start comes from
		// the second symbol read and its end from the first.
		ArrayList param1List = currentStateNodes();
		ArrayList param2List = currentStateNodes();
		final PIlParam node = (PIlParam) param2List.get(0);
			if (!(param2List.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) param2List.get(0)).getPos());
				node.setLine(((TextNode) param2List.get(0)).getLine());
			}			
			if (!(param1List.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) param1List.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) param1List.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	}
	
	/**
	 * Three symbols are read: operand, a discarded symbol and parameter name. The result is an
	 * input parameter with a single operand and no parameter list.
	 */
	ArrayList makeInputParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		// This result is discarded, but the call must stay so that idList gets the third symbol
		// read. Removing or reordering any call shifts every later read.
		currentStateNodes();
		ArrayList idList = currentStateNodes();

		final LinkedList LIlParam = null;
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id=(TTkIdentifier)idList.get(0);
		AParamVariableReference refId = new AParamVariableReference( id );
			((AParamVariableReference) refId).setPos(id.getPos());
			((AParamVariableReference) refId).setLine(id.getLine());
			((AParamVariableReference) refId).setPosEnd(id.getPosEnd());
			((AParamVariableReference) refId).setLineEnd(id.getLineEnd());
		com.dravera.pas.hal.iec1131parsers.node.POperand ilOperand=(POperand) ilOperandList.get(0);
		final PIlParam node = new AInputIlParam( refId, ilOperand, LIlParam );
			((AInputIlParam) node).setPos(refId.getPos());
			((AInputIlParam) node).setLine(refId.getLine());
			if ((LIlParam != null) && (LIlParam.size() > 0)) {
				((AInputIlParam) node).setPosEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getPosEnd() );
				((AInputIlParam) node).setLineEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getLineEnd() );
			}
			// These blocks run after the child-based span is set and overwrite it, so the final
			// span always comes from the rule's own symbols. A symbol that is itself a LinkedList
			// carries no position and leaves the earlier value in place.
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	}
	
	/**
	 * The parameter-list form of an input parameter: six symbols are read, and only the operand,
	 * the list and the name are kept.
	 */
	ArrayList makeInputParamWithList() {
		ArrayList result = new ArrayList();
		ArrayList ilOperandList = currentStateNodes();
		ArrayList paramList = currentStateNodes();
		// Three of the six symbols read here are discarded, but all six calls are needed to reach
		// idList.
		currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		LinkedList LIlParam = null;
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id=(TTkIdentifier)idList.get(0);
		AParamVariableReference refId = new AParamVariableReference( id );
			((AParamVariableReference) refId).setPos(id.getPos());
			((AParamVariableReference) refId).setLine(id.getLine());
			((AParamVariableReference) refId).setPosEnd(id.getPosEnd());
			((AParamVariableReference) refId).setLineEnd(id.getLineEnd());
		// The parameter list is used by reference, not copied, so the new node shares it with
		// whatever produced it.
		final LinkedList paramNodes = (LinkedList) paramList.get(0);
		if (paramNodes != null) {
			if (LIlParam == null) {
				LIlParam = paramNodes;
			}
			else {
				LIlParam.addAll(paramNodes);
			}
		}
		// The list form carries no single operand. The parameters live in LIlParam, and the
		// operand slot stays null.
		com.dravera.pas.hal.iec1131parsers.node.POperand ilOperand = null;
		final PIlParam node = new AInputIlParam( refId, ilOperand, LIlParam );
			((AInputIlParam) node).setPos(refId.getPos());
			((AInputIlParam) node).setLine(refId.getLine());
			if ((LIlParam != null) && (LIlParam.size() > 0)) {
				((AInputIlParam) node).setPosEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getPosEnd() );
				((AInputIlParam) node).setLineEnd( ((TextNode) LIlParam.get( LIlParam.size()-1 )).getLineEnd() );
			}
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			// The end position is taken from the first symbol read, not from the last list entry,
			// whenever that symbol is a plain node.
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	}

	/**
	 * Four symbols are read: operand, a discarded symbol, parameter name and negation marker.
	 */
	ArrayList makeNoOutputParamFromVariable() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		ArrayList negationList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// In this variant the operand arrives as a bare identifier token. It is wrapped in a plain
		// variable reference with no further parts before it is used as the output target.
		id = (TTkIdentifier)ilOperandList.get(0);
		AVariableReference identifier = new AVariableReference( id, null, null );
			((AVariableReference) identifier).setPos(id.getPos());
			((AVariableReference) identifier).setLine(id.getLine());
			((AVariableReference) identifier).setPosEnd(id.getPosEnd());
			((AVariableReference) identifier).setLineEnd(id.getLineEnd());
		final PIlParam node = new ANoutputIlParam(paramId, (PVariableReference) identifier);
			((ANoutputIlParam) node).setPos(paramId.getPos());
			((ANoutputIlParam) node).setLine(paramId.getLine());
			((ANoutputIlParam) node).setPosEnd(((PVariableReference)identifier).getPosEnd());
			((ANoutputIlParam) node).setLineEnd(((PVariableReference)identifier).getLineEnd());
			// The span starts at the negation symbol, the fourth one read, not at the parameter
			// name, so it covers the whole parameter text.
			if (!(negationList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) negationList.get(0)).getPos());
				node.setLine(((TextNode) negationList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			
		return result;
	
	}

	/**
	 * Same read order as makeNoOutputParamFromVariable, but the operand is expected to be a
	 * finished variable reference.
	 */
	ArrayList makeNoOutputParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		ArrayList negationList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// Unlike the FromVariable variant, the operand here must already be a PVariableReference.
		// An identifier token would fail this cast.
		final PIlParam node = new ANoutputIlParam(paramId, (PVariableReference) ilOperandList.get(0));
			((ANoutputIlParam) node).setPos(paramId.getPos());
			((ANoutputIlParam) node).setLine(paramId.getLine());
			((ANoutputIlParam) node).setPosEnd(((PVariableReference)ilOperandList.get(0)).getPosEnd());
			((ANoutputIlParam) node).setLineEnd(((PVariableReference)ilOperandList.get(0)).getLineEnd());
			if (!(negationList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) negationList.get(0)).getPos());
				node.setLine(((TextNode) negationList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Three symbols are read: operand, a discarded symbol and parameter name. The span runs from
	 * the name to the operand.
	 */
	ArrayList makeOutputParamFromVariable() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// The operand token is cast to TTkIdentifier, so this variant only accepts a bare
		// identifier as the output target.
		id = (TTkIdentifier)ilOperandList.get(0);
		AVariableReference identifier = new AVariableReference( id, null, null );
			((AVariableReference) identifier).setPos(id.getPos());
			((AVariableReference) identifier).setLine(id.getLine());
			((AVariableReference) identifier).setPosEnd(id.getPosEnd());
			((AVariableReference) identifier).setLineEnd(id.getLineEnd());
		final PIlParam node = new AOutputIlParam(paramId, (PVariableReference) identifier);
			((AOutputIlParam) node).setPos(paramId.getPos());
			((AOutputIlParam) node).setLine(paramId.getLine());
			((AOutputIlParam) node).setPosEnd(((PVariableReference)identifier).getPosEnd());
			((AOutputIlParam) node).setLineEnd(((PVariableReference)identifier).getLineEnd());
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Same read order as makeOutputParamFromVariable, but the operand is expected to be a finished
	 * variable reference.
	 */
	ArrayList makeOutputParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilOperandList = currentStateNodes();
		currentStateNodes();
		ArrayList idList = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier id = (TTkIdentifier)idList.get(0);
		AParamVariableReference paramId = new AParamVariableReference( id );
		 ((AParamVariableReference) paramId).setPos(id.getPos());
		 ((AParamVariableReference) paramId).setLine(id.getLine());
		 ((AParamVariableReference) paramId).setPosEnd(id.getPosEnd());
		 ((AParamVariableReference) paramId).setLineEnd(id.getLineEnd());
		// The operand must already be a PVariableReference. Any other node type fails the cast.
		final PIlParam node = new AOutputIlParam(paramId, (PVariableReference) ilOperandList.get(0));
			((AOutputIlParam) node).setPos(paramId.getPos());
			((AOutputIlParam) node).setLine(paramId.getLine());
			((AOutputIlParam) node).setPosEnd(((PVariableReference)ilOperandList.get(0)).getPosEnd());
			((AOutputIlParam) node).setLineEnd(((PVariableReference)ilOperandList.get(0)).getLineEnd());
			if (!(idList.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) idList.get(0)).getPos());
				node.setLine(((TextNode) idList.get(0)).getLine());
			}			
			if (!(ilOperandList.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) ilOperandList.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) ilOperandList.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * A single-token rule: the ret token supplies both the start and the end of the node.
	 */
	ArrayList makeRetOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList retToken = currentStateNodes();
		
		final PIlOperation node = new ARetIlOperation();
			if (!(retToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) retToken.get(0)).getPos());
				node.setLine(((TextNode) retToken.get(0)).getLine());
			}			
			if (!(retToken.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) retToken.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) retToken.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * A single-token rule: the retc token supplies both the start and the end of the node.
	 */
	ArrayList makeRetcOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList retcToken = currentStateNodes();
		
		final PIlOperation node = new ARetcIlOperation();
			if (!(retcToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) retcToken.get(0)).getPos());
				node.setLine(((TextNode) retcToken.get(0)).getLine());
			}			
			if (!(retcToken.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) retcToken.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) retcToken.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * A single-token rule: the retcn token supplies both the start and the end of the node.
	 */
	ArrayList makeRetcnOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList retcnToken = currentStateNodes();
		
		final PIlOperation node = new ARetcnIlOperation();
			if (!(retcnToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) retcnToken.get(0)).getPos());
				node.setLine(((TextNode) retcnToken.get(0)).getLine());
			}			
			if (!(retcnToken.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) retcnToken.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) retcnToken.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * The first symbol read is the label name and the second is the jump keyword. The node spans
	 * from the keyword to the end of the label.
	 */
	ArrayList makeJmpOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList identifier = currentStateNodes();
		ArrayList jmpToken = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier refid=(TTkIdentifier)identifier.get(0);
		ALabelRef labelRefId = new ALabelRef(refid);
			((ALabelRef) labelRefId).setPos(refid.getPos());
			((ALabelRef) labelRefId).setLine(refid.getLine());
			((ALabelRef) labelRefId).setPosEnd(refid.getPosEnd());
			((ALabelRef) labelRefId).setLineEnd(refid.getLineEnd());
		final PIlOperation node = new AJmpIlOperation(labelRefId);
			((AJmpIlOperation) node).setPos(labelRefId.getPos());
			((AJmpIlOperation) node).setLine(labelRefId.getLine());
			((AJmpIlOperation) node).setPosEnd(labelRefId.getPosEnd());
			((AJmpIlOperation) node).setLineEnd(labelRefId.getLineEnd());
			// Moves the start back from the label to the jump keyword. The end stays at the label
			// token.
			if (!(jmpToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) jmpToken.get(0)).getPos());
				node.setLine(((TextNode) jmpToken.get(0)).getLine());
			}			
			if (!(identifier.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) identifier.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) identifier.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}
	
	/**
	 * Same shape as makeJmpOperation: the label comes first in read order and the jmpc keyword
	 * second.
	 */
	ArrayList makeJmpcOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList identifier = currentStateNodes();
		ArrayList jmpcToken = currentStateNodes();

		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier refid=(TTkIdentifier)identifier.get(0);
		ALabelRef labelRefId = new ALabelRef(refid);
			((ALabelRef) labelRefId).setPos(refid.getPos());
			((ALabelRef) labelRefId).setLine(refid.getLine());
			((ALabelRef) labelRefId).setPosEnd(refid.getPosEnd());
			((ALabelRef) labelRefId).setLineEnd(refid.getLineEnd());
		final PIlOperation node = new AJmpcIlOperation(labelRefId);
			((AJmpcIlOperation) node).setPos(labelRefId.getPos());
			((AJmpcIlOperation) node).setLine(labelRefId.getLine());
			((AJmpcIlOperation) node).setPosEnd(labelRefId.getPosEnd());
			((AJmpcIlOperation) node).setLineEnd(labelRefId.getLineEnd());
			if (!(jmpcToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) jmpcToken.get(0)).getPos());
				node.setLine(((TextNode) jmpcToken.get(0)).getLine());
			}
			if (!(identifier.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) identifier.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) identifier.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Same shape as makeJmpOperation: the label comes first in read order and the jmpcn keyword
	 * second.
	 */
	ArrayList makeJmpcnOperation() {
		ArrayList result = new ArrayList();
		
		ArrayList identifier = currentStateNodes();
		ArrayList jmpcnToken = currentStateNodes();

		com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier refid=(TTkIdentifier)identifier.get(0);
		ALabelRef labelRefId = new ALabelRef(refid);
			((ALabelRef) labelRefId).setPos(refid.getPos());
			((ALabelRef) labelRefId).setLine(refid.getLine());
			((ALabelRef) labelRefId).setPosEnd(refid.getPosEnd());
			((ALabelRef) labelRefId).setLineEnd(refid.getLineEnd());
		final PIlOperation node = new AJmpcnIlOperation(labelRefId);
			((AJmpcnIlOperation) node).setPos(labelRefId.getPos());
			((AJmpcnIlOperation) node).setLine(labelRefId.getLine());
			((AJmpcnIlOperation) node).setPosEnd(labelRefId.getPosEnd());
			((AJmpcnIlOperation) node).setLineEnd(labelRefId.getLineEnd());
			if (!(jmpcnToken.get(0) instanceof LinkedList)) {
				node.setPos(((TextNode) jmpcnToken.get(0)).getPos());
				node.setLine(((TextNode) jmpcnToken.get(0)).getLine());
			}
			if (!(identifier.get(0) instanceof LinkedList)) {
				node.setPosEnd(((TextNode) identifier.get(0)).getPosEnd());
				node.setLineEnd(((TextNode) identifier.get(0)).getLineEnd());
			}
		result.add(node);
			return result;
	}

	/**
	 * Of the four symbols read, only the second holds the parameter list. The result may be null,
	 * and a non-null result is the same list object that was read.
	 */
	ArrayList wrapParamList() {
		ArrayList result = new ArrayList();
		
		currentStateNodes();
		ArrayList pList = currentStateNodes();
		currentStateNodes();
		currentStateNodes();
		
		final LinkedList ilParamList = (LinkedList) pList.get(0);
		LinkedList<PIlParam> pL1 = null;
		if (ilParamList != null) {
			if (pL1 == null) {
				pL1 = ilParamList;
			}
			else {
				pL1.addAll(ilParamList);
			}
		}
		result.add(pL1);
			return result;
	}

	/**
	 * A null parameter yields a null list rather than an empty one. Callers such as prependParam
	 * rely on null to mean "nothing to add".
	 */
	ArrayList wrapParam2() {
		ArrayList result = new ArrayList();
		
		ArrayList p = currentStateNodes();
		
		LinkedList ilParamList = null;
		final PIlParam ilParam = (PIlParam) p.get(0);
		if (ilParam != null) {
			if (ilParamList == null) {
				ilParamList = new LinkedList();
			}
			ilParamList.add(ilParam);
		}
		result.add(ilParamList);
			return result;
	}
	
	/**
	 * Puts the single parameter in front of the list, e.g. A and [B, C] give [A, B, C]. If the
	 * parameter is null, the incoming list object itself is returned. If both are null, the result
	 * is null rather than an empty list.
	 */
	ArrayList prependParam() {
		ArrayList result = new ArrayList();
		
		ArrayList ilParamList = currentStateNodes();
		currentStateNodes();
		ArrayList ilParam = currentStateNodes();
		
		LinkedList result2 = null;
		final PIlParam node1 = (PIlParam) ilParam.get(0);
		final LinkedList ilParamList2 = (LinkedList) ilParamList.get(0);
		if (node1 != null) {
			if (result2 == null) {
				result2 = new LinkedList();
			}
			result2.add(node1);
		}
		if (ilParamList2 != null) {
			if (result2 == null) {
				result2 = ilParamList2;
			}
			else {
				result2.addAll(ilParamList2);
			}
		}
		result.add(result2);
			return result;
	}
	
	/**
	 * Wraps a boolean literal three times, as literal, constant operand and parameter, and every
	 * layer gets the literal's span.
	 */
	ArrayList makeBoolConstantParam() {
		ArrayList result = new ArrayList();
		
		ArrayList boolValue = currentStateNodes();
		
		com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral p = (PBoolLiteral)boolValue.get(0);
		ABooleanConstant llBool = new ABooleanConstant( p );
			((ABooleanConstant) llBool).setPos(p.getPos());
			((ABooleanConstant) llBool).setLine(p.getLine());
			((ABooleanConstant) llBool).setPosEnd(p.getPosEnd());
			((ABooleanConstant) llBool).setLineEnd(p.getLineEnd());
		AConstantOperand constOperand = new AConstantOperand( llBool );
			((AConstantOperand) constOperand).setPos(llBool.getPos());
			((AConstantOperand) constOperand).setLine(llBool.getLine());
			((AConstantOperand) constOperand).setPosEnd(llBool.getPosEnd());
			((AConstantOperand) constOperand).setLineEnd(llBool.getLineEnd());
		PIlParam ilParam = new AIlParam( constOperand );
			((AIlParam) ilParam).setPos(constOperand.getPos());
			((AIlParam) ilParam).setLine(constOperand.getLine());
			((AIlParam) ilParam).setPosEnd(constOperand.getPosEnd());
			((AIlParam) ilParam).setLineEnd(constOperand.getLineEnd());
			// The outer parameter already has the literal's span, so these blocks set the same
			// values again.
			if (!(boolValue.get(0) instanceof LinkedList)) {
				ilParam.setPos(((TextNode) boolValue.get(0)).getPos());
				ilParam.setLine(((TextNode) boolValue.get(0)).getLine());
			}			
			if (!(boolValue.get(0) instanceof LinkedList)) {
				ilParam.setPosEnd(((TextNode) boolValue.get(0)).getPosEnd());
				ilParam.setLineEnd(((TextNode) boolValue.get(0)).getLineEnd());
			}
		result.add(ilParam);
			return result;
	}
  /**
   * This is the reduce action for a string operand. It pops one stack entry whose first element
   * must be a TTkSingleByteCharacter and wraps that token as AStringConstant, then
   * AConstantOperand, then AIlParam. The returned list holds exactly that one AIlParam.
   */
  ArrayList createStringParam() {
    // AStringConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    // If the popped entry is empty, get(0) throws IndexOutOfBoundsException. If its first element
    // is another token type, the cast throws ClassCastException.
    TTkSingleByteCharacter param12 = (TTkSingleByteCharacter)param1.get(0);
    final AStringConstant stringConstant10 = new AStringConstant(param12);
    // Each wrapper copies all four position fields from the node it wraps, so every layer of the
    // chain reports the same source span unless it is overridden afterwards.
    stringConstant10.setPos(param12.getPos());
    stringConstant10.setLine(param12.getLine());
    stringConstant10.setPosEnd(param12.getPosEnd());
    stringConstant10.setLineEnd(param12.getLineEnd());
    final AConstantOperand variable13 = new AConstantOperand(stringConstant10);
    variable13.setPos(stringConstant10.getPos());
    variable13.setLine(stringConstant10.getLine());
    variable13.setPosEnd(stringConstant10.getPosEnd());
    variable13.setLineEnd(stringConstant10.getLineEnd());
    final PIlParam operand14 = new AIlParam(variable13);
    operand14.setPos(variable13.getPos());
    operand14.setLine(variable13.getLine());
    operand14.setPosEnd(variable13.getPosEnd());
    operand14.setLineEnd(variable13.getLineEnd());
    // A LinkedList entry stands for a list-valued symbol with no position of its own. In that case
    // the override is skipped and the span copied from the wrapped node stays in place. Any other
    // entry must be a TextNode, or the cast throws ClassCastException.
    if(!(param1.get(0) instanceof LinkedList)) {
      operand14.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand14.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    // Start and end are checked separately because in two-symbol rules they come from different
    // popped entries. Here both refer to the same token, so the result equals the span already
    // copied from the nested nodes.
    if(!(param1.get(0) instanceof LinkedList)) {
      operand14.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand14.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    // The caller receives a list with exactly one element, the finished AIlParam.
    myPIlParam.add(operand14);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a two-symbol integer. It pops two entries, integer first, and
   * builds ASignedNumericLiteral, then ANumericConstant, then AConstantOperand, then AIlParam. The
   * sign slot is left null.
   */
  ArrayList createSignedIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    ArrayList param2;
    // The pop order matches createNegativeIntegerParam: param1 is the integer and param2 is the
    // symbol before it. The node in param2 is not stored in the literal, whose sign slot gets
    // null; it only supplies the start position below.
    param2 = currentStateNodes();
    TTkInteger param13 = (TTkInteger)param1.get(0);
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(null, null, null, param13);
    signedSianModifyNode10.setPos(param13.getPos());
    signedSianModifyNode10.setLine(param13.getLine());
    signedSianModifyNode10.setPosEnd(param13.getPosEnd());
    signedSianModifyNode10.setLineEnd(param13.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    // The start comes from param2, so the AIlParam can begin before the literal it wraps, as in
    // createNegativeIntegerParam.
    if(!(param2.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a minus followed by an integer. It pops two entries, integer
   * first, and builds the same four-level chain with the minus stored in the literal.
   */
  ArrayList createNegativeIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    ArrayList param2;
    // The first currentStateNodes call returns the rightmost symbol of the rule and this second call
    // returns the symbol to its left. So param2 holds the minus sign and param1 holds the integer.
    // Swapping the two calls would make both casts below throw ClassCastException.
    param2 = currentStateNodes();
    TTkMinus param13 = (TTkMinus)param2.get(0);
    TTkInteger param24 = (TTkInteger)param1.get(0);
    // The slot order matters here. The minus goes in the second slot and the plain integer in the
    // fourth, and the first and third slots stay null. The literal's own span comes from the
    // integer alone, so it does not cover the sign; only the AIlParam built below is widened to
    // include it.
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(null, param13, null, param24);
    signedSianModifyNode10.setPos(param24.getPos());
    signedSianModifyNode10.setLine(param24.getLine());
    signedSianModifyNode10.setPosEnd(param24.getPosEnd());
    signedSianModifyNode10.setLineEnd(param24.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    // The parameter's start is taken from the leftmost symbol (the minus) and its end from the
    // rightmost (the integer). For example, with the minus at pos 10 and the integer at pos 11 to
    // posEnd 13, the AIlParam spans 10 to 13 while the three inner nodes span 11 to 13.
    if(!(param2.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param2.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a lone integer token. The token goes in the fourth slot of
   * ASignedNumericLiteral, and the other three slots stay null.
   */
  ArrayList createIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    TTkInteger param12 = (TTkInteger)param1.get(0);
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(null, null, null, param12);
    signedSianModifyNode10.setPos(param12.getPos());
    signedSianModifyNode10.setLine(param12.getLine());
    signedSianModifyNode10.setPosEnd(param12.getPosEnd());
    signedSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    // With a single symbol, start and end both come from the same token, matching the span the
    // inner nodes already carry.
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a qualified signed integer. The whole literal is one
   * TTkQualifiedSignedInteger token.
   */
  ArrayList createQualifiedSignedIntegerParam() {
    // ASignedNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    TTkQualifiedSignedInteger param12 = (TTkQualifiedSignedInteger)param1.get(0);
    // The qualified token takes the first slot, and the other three slots stay null. This is the
    // only ASignedNumericLiteral built here with the first slot filled.
    final ASignedNumericLiteral signedSianModifyNode10 = new ASignedNumericLiteral(param12, null, null, null);
    signedSianModifyNode10.setPos(param12.getPos());
    signedSianModifyNode10.setLine(param12.getLine());
    signedSianModifyNode10.setPosEnd(param12.getPosEnd());
    signedSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(signedSianModifyNode10);
    sianModifyNode11.setPos(signedSianModifyNode10.getPos());
    sianModifyNode11.setLine(signedSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(signedSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(signedSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a plain binary integer. It wraps one TTkBinaryInteger in
   * ABinaryNumericLiteral, then ANumericConstant, then AConstantOperand, then AIlParam.
   */
  ArrayList createBinaryParam() {
    // ABinaryNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    TTkBinaryInteger param12 = (TTkBinaryInteger)param1.get(0);
    // The plain binary token goes in the third slot, and the first two stay null. The qualified
    // form uses the first slot instead.
    final ABinaryNumericLiteral binarySianModifyNode10 = new ABinaryNumericLiteral(null, null, param12);
    binarySianModifyNode10.setPos(param12.getPos());
    binarySianModifyNode10.setLine(param12.getLine());
    binarySianModifyNode10.setPosEnd(param12.getPosEnd());
    binarySianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(binarySianModifyNode10);
    sianModifyNode11.setPos(binarySianModifyNode10.getPos());
    sianModifyNode11.setLine(binarySianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(binarySianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(binarySianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a qualified binary integer. It differs from createBinaryParam
   * only in the token type and in which slot of ABinaryNumericLiteral is filled.
   */
  ArrayList createQualifiedBinaryParam() {
    // ABinaryNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    TTkQualifiedBinaryInteger param12 = (TTkQualifiedBinaryInteger)param1.get(0);
    // The qualified token takes the first slot, and the second and third stay null.
    final ABinaryNumericLiteral binarySianModifyNode10 = new ABinaryNumericLiteral(param12, null, null);
    binarySianModifyNode10.setPos(param12.getPos());
    binarySianModifyNode10.setLine(param12.getLine());
    binarySianModifyNode10.setPosEnd(param12.getPosEnd());
    binarySianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(binarySianModifyNode10);
    sianModifyNode11.setPos(binarySianModifyNode10.getPos());
    sianModifyNode11.setLine(binarySianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(binarySianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(binarySianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a plain octal integer. The TTkOctalInteger goes in the third
   * slot of AOctalNumericLiteral, and the first two stay null.
   */
  ArrayList createOctalParam() {
    // AOctalNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    TTkOctalInteger param12 = (TTkOctalInteger)param1.get(0);
    final AOctalNumericLiteral octalSianModifyNode10 = new AOctalNumericLiteral(null, null, param12);
    octalSianModifyNode10.setPos(param12.getPos());
    octalSianModifyNode10.setLine(param12.getLine());
    octalSianModifyNode10.setPosEnd(param12.getPosEnd());
    octalSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(octalSianModifyNode10);
    sianModifyNode11.setPos(octalSianModifyNode10.getPos());
    sianModifyNode11.setLine(octalSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(octalSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(octalSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a qualified octal integer. The TTkQualifiedOctalInteger takes
   * the first slot, and the second and third stay null.
   */
  ArrayList createQualifiedOctalParam() {
    // AOctalNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    TTkQualifiedOctalInteger param12 = (TTkQualifiedOctalInteger)param1.get(0);
    final AOctalNumericLiteral octalSianModifyNode10 = new AOctalNumericLiteral(param12, null, null);
    octalSianModifyNode10.setPos(param12.getPos());
    octalSianModifyNode10.setLine(param12.getLine());
    octalSianModifyNode10.setPosEnd(param12.getPosEnd());
    octalSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(octalSianModifyNode10);
    sianModifyNode11.setPos(octalSianModifyNode10.getPos());
    sianModifyNode11.setLine(octalSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(octalSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(octalSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }

  /**
   * This is the reduce action for a hex integer. The TTkHexInteger goes in the third slot of
   * AHexNumericLiteral, and the first two stay null.
   */
  ArrayList createHexParam() {
    // AHexNumericLiteral create 
    // ANumericConstant create 
    // AConstantOperand create
    ArrayList myPIlParam;
    myPIlParam = new ArrayList();
    ArrayList param1 = currentStateNodes();
    TTkHexInteger param12 = (TTkHexInteger)param1.get(0);
    final AHexNumericLiteral hexSianModifyNode10 = new AHexNumericLiteral(null, null, param12);
    hexSianModifyNode10.setPos(param12.getPos());
    hexSianModifyNode10.setLine(param12.getLine());
    hexSianModifyNode10.setPosEnd(param12.getPosEnd());
    hexSianModifyNode10.setLineEnd(param12.getLineEnd());
    final ANumericConstant sianModifyNode11 = new ANumericConstant(hexSianModifyNode10);
    sianModifyNode11.setPos(hexSianModifyNode10.getPos());
    sianModifyNode11.setLine(hexSianModifyNode10.getLine());
    sianModifyNode11.setPosEnd(hexSianModifyNode10.getPosEnd());
    sianModifyNode11.setLineEnd(hexSianModifyNode10.getLineEnd());
    final AConstantOperand moduleInvocation12 = new AConstantOperand(sianModifyNode11);
    moduleInvocation12.setPos(sianModifyNode11.getPos());
    moduleInvocation12.setLine(sianModifyNode11.getLine());
    moduleInvocation12.setPosEnd(sianModifyNode11.getPosEnd());
    moduleInvocation12.setLineEnd(sianModifyNode11.getLineEnd());
    final PIlParam operand13 = new AIlParam(moduleInvocation12);
    operand13.setPos(moduleInvocation12.getPos());
    operand13.setLine(moduleInvocation12.getLine());
    operand13.setPosEnd(moduleInvocation12.getPosEnd());
    operand13.setLineEnd(moduleInvocation12.getLineEnd());
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPos());
      operand13.setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLine());
    }
    if(!(param1.get(0) instanceof LinkedList)) {
      operand13.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getPosEnd());
      operand13.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode) param1.get(0)).getLineEnd());
    }
    myPIlParam.add(operand13);
    return myPIlParam;
  }
    /**
     * Reduces a qualified hex integer token to an IL parameter. The two extra slots of
     * AHexNumericLiteral stay null. Every node in the chain ends up with the token's own span.
     */
    ArrayList ilParamFromHex()
    {
        ArrayList returnList = new ArrayList();

        // Only the first element of the state is read. An empty list makes get(0) throw
        // IndexOutOfBoundsException, and anything other than a TTkQualifiedHexInteger fails the
        // cast below.
        ArrayList identifierParam = currentStateNodes();

        TTkQualifiedHexInteger fixed_qual;

        fixed_qual = (TTkQualifiedHexInteger) identifierParam.get(0);

        AHexNumericLiteral hex_given = new AHexNumericLiteral(fixed_qual,
            null,
            null);

        // Each wrapper takes its span from the node it wraps, so the token's start and end reach
        // the outermost node unchanged.
        hex_given.setPos(fixed_qual.getPos());
        hex_given.setLine(fixed_qual.getLine());
        hex_given.setPosEnd(fixed_qual.getPosEnd());
        hex_given.setLineEnd(fixed_qual.getLineEnd());


        ANumericConstant number = new ANumericConstant(hex_given);

        number.setPos(hex_given.getPos());
        number.setLine(hex_given.getLine());
        number.setPosEnd(hex_given.getPosEnd());
        number.setLineEnd(hex_given.getLineEnd());

        AConstantOperand constant = new AConstantOperand(number);

        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);

        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());


        // the reduced node spans the tokens it was built from
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPos(((TextNode)identifierParam.get(0)).getPos());
            concrete_identifier_param_instr.setLine(((TextNode)identifierParam.get(0)).getLine());
        }
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPosEnd(((TextNode)identifierParam.get(0)).getPosEnd());
            concrete_identifier_param_instr.setLineEnd(((TextNode)identifierParam.get(0)).getLineEnd());
        }
        returnList.add(concrete_identifier_param_instr);

        return returnList;
    }

    /**
     * Follows the same chain as the hex case, but the qualified real token is first wrapped in
     * AQualRealPpToken. The five further ARealNumericLiteral slots stay null, so only the token
     * itself is stored.
     */
    ArrayList ilParamFromQualifiedReal()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();

        TTkRealQualifiedLiteral fixed_qual;
        fixed_qual = (TTkRealQualifiedLiteral) identifierParam.get(0);

        AQualRealPpToken real_qual = new AQualRealPpToken(fixed_qual);
        real_qual.setPos(fixed_qual.getPos());
        real_qual.setLine(fixed_qual.getLine());
        real_qual.setPosEnd(fixed_qual.getPosEnd());
        real_qual.setLineEnd(fixed_qual.getLineEnd());


        ARealNumericLiteral real_given = new ARealNumericLiteral(real_qual,
                null,
                null,
                null,
                null,
                null);
        real_given.setPos(real_qual.getPos());
        real_given.setLine(real_qual.getLine());
        real_given.setPosEnd(real_qual.getPosEnd());
        real_given.setLineEnd(real_qual.getLineEnd());


        ANumericConstant number = new ANumericConstant(real_given);
        number.setPos(real_given.getPos());
        number.setLine(real_given.getLine());
        number.setPosEnd(real_given.getPosEnd());
        number.setLineEnd(real_given.getLineEnd());


        AConstantOperand constant = new AConstantOperand(number);
        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);
        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());

        {
            // The token's span overrides the one copied up the chain. For a single token both give
            // the same start and end.
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) identifierParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) identifierParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }
        returnList.add(concrete_identifier_param_instr);

        return  returnList;
    };

    /**
     * Handles an unqualified real, so the token goes through ANoqualRealPpToken instead of
     * AQualRealPpToken. Otherwise it matches ilParamFromQualifiedReal.
     */
    ArrayList ilParamFromReal()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();

        TTkRealLiteral fixed_qual;
        fixed_qual = (TTkRealLiteral) identifierParam.get(0);

        ANoqualRealPpToken real_qual = new ANoqualRealPpToken(fixed_qual);
        real_qual.setPos(fixed_qual.getPos());
        real_qual.setLine(fixed_qual.getLine());
        real_qual.setPosEnd(fixed_qual.getPosEnd());
        real_qual.setLineEnd(fixed_qual.getLineEnd());


        ARealNumericLiteral real_given = new ARealNumericLiteral(real_qual,
                null,
                null,
                null,
                null,
                null);
        real_given.setPos(real_qual.getPos());
        real_given.setLine(real_qual.getLine());
        real_given.setPosEnd(real_qual.getPosEnd());
        real_given.setLineEnd(real_qual.getLineEnd());


        ANumericConstant number = new ANumericConstant(real_given);
        number.setPos(real_given.getPos());
        number.setLine(real_given.getLine());
        number.setPosEnd(real_given.getPosEnd());
        number.setLineEnd(real_given.getLineEnd());


        AConstantOperand constant = new AConstantOperand(number);
        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);
        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());

        {
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) identifierParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) identifierParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }
        returnList.add(concrete_identifier_param_instr);

        return  returnList;
    };


    /**
     * Handles a real preceded by a sign symbol. The sign only widens the span of the returned
     * AIlParam. It is not handed to ARealNumericLiteral, whose slots other than the token stay
     * null.
     */
    ArrayList ilParamFromRealAtPosition()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();
        // The first call yields the literal and this second call yields the symbol in front of it,
        // because states come off rightmost first. Keep the two calls in this order, or the cast
        // to TTkRealLiteral lands on the sign's state.
        ArrayList signParam = currentStateNodes();

        TTkRealLiteral root;
        root = (TTkRealLiteral) identifierParam.get(0);

        ANoqualRealPpToken unqual = new ANoqualRealPpToken(root);
        unqual.setPos(root.getPos());
        unqual.setLine(root.getLine());
        unqual.setPosEnd(root.getPosEnd());
        unqual.setLineEnd(root.getLineEnd());



        ARealNumericLiteral real_at_pos = new ARealNumericLiteral(unqual,
                null,
                null,
                null,
                null,
                null);
        real_at_pos.setPos(unqual.getPos());
        real_at_pos.setLine(unqual.getLine());
        real_at_pos.setPosEnd(unqual.getPosEnd());
        real_at_pos.setLineEnd(unqual.getLineEnd());


        ANumericConstant real_numer = new ANumericConstant(real_at_pos);
        real_numer.setPos(real_at_pos.getPos());
        real_numer.setLine(real_at_pos.getLine());
        real_numer.setPosEnd(real_at_pos.getPosEnd());
        real_numer.setLineEnd(real_at_pos.getLineEnd());


        AConstantOperand real_numb = new AConstantOperand(real_numer);
        real_numb.setPos(real_numer.getPos());
        real_numb.setLine(real_numer.getLine());
        real_numb.setPosEnd(real_numer.getPosEnd());
        real_numb.setLineEnd(real_numer.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(real_numb);
        concrete_identifier_param_instr.setPos(real_numb.getPos());
        concrete_identifier_param_instr.setLine(real_numb.getLine());
        concrete_identifier_param_instr.setPosEnd(real_numb.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(real_numb.getLineEnd());

        {
            // The start comes from the sign and the end from the literal, as in
            // ilParamFromSignedReal.
            if (!(signParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) signParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) signParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }

        returnList.add(concrete_identifier_param_instr);

        return returnList;
    };

    /**
     * Handles a negative real. The minus token is stored in the third slot of ARealNumericLiteral.
     * The AIlParam span runs from the minus to the end of the literal.
     */
    ArrayList ilParamFromSignedReal()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();
        // This state is popped after the literal because the minus stands before it in the source.
        // Swapping the two calls would cast each list to the wrong token type and throw.
        ArrayList minusParam = currentStateNodes();

        TTkRealLiteral real_root;
        real_root = (TTkRealLiteral) identifierParam.get(0);

        ANoqualRealPpToken real_unqual = new ANoqualRealPpToken(real_root);
        real_unqual.setPos(real_root.getPos());
        real_unqual.setLine(real_root.getLine());
        real_unqual.setPosEnd(real_root.getPosEnd());
        real_unqual.setLineEnd(real_root.getLineEnd());



        TTkMinus root_minus = (TTkMinus) minusParam.get(0);


        ARealNumericLiteral real_signed = new ARealNumericLiteral(real_unqual,
                null,
                root_minus,
                null,
                null,
                null);
        // The literal node keeps the literal's own start, not the minus. Only the outermost
        // AIlParam is widened below.
        real_signed.setPos(real_unqual.getPos());
        real_signed.setLine(real_unqual.getLine());
        real_signed.setPosEnd(real_unqual.getPosEnd());
        real_signed.setLineEnd(real_unqual.getLineEnd());


        ANumericConstant integer_constant = new ANumericConstant(real_signed);
        integer_constant.setPos(real_signed.getPos());
        integer_constant.setLine(real_signed.getLine());
        integer_constant.setPosEnd(real_signed.getPosEnd());
        integer_constant.setLineEnd(real_signed.getLineEnd());


        AConstantOperand constant_numb = new AConstantOperand(integer_constant);
        constant_numb.setPos(integer_constant.getPos());
        constant_numb.setLine(integer_constant.getLine());
        constant_numb.setPosEnd(integer_constant.getPosEnd());
        constant_numb.setLineEnd(integer_constant.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant_numb);
        concrete_identifier_param_instr.setPos(constant_numb.getPos());
        concrete_identifier_param_instr.setLine(constant_numb.getLine());
        concrete_identifier_param_instr.setPosEnd(constant_numb.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant_numb.getLineEnd());

        {
            // Example: with the minus at position 5 and the digits at 6 to 9, the AIlParam spans 5
            // to 9, while every node inside it keeps 6 to 9.
            if (!(minusParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPos(((TextNode) minusParam.get(0)).getPos());
                concrete_identifier_param_instr.setLine(((TextNode) minusParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_identifier_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_identifier_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
        }

        returnList.add(concrete_identifier_param_instr);


        return returnList;
    };

    /**
     * Reduces a qualified fixed-point token to an IL parameter. The four other
     * AFixedNumericLiteral slots stay null, so no minus is attached.
     */
    ArrayList ilParamFromFixed()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();

        TTkFixedQualifiedLiteral fixed_qual;
        fixed_qual = (TTkFixedQualifiedLiteral) identifierParam.get(0);

        AFixedNumericLiteral fixed_given = new AFixedNumericLiteral(fixed_qual,
            null,
            null,
            null,
            null);

        fixed_given.setPos(fixed_qual.getPos());
        fixed_given.setLine(fixed_qual.getLine());
        fixed_given.setPosEnd(fixed_qual.getPosEnd());
        fixed_given.setLineEnd(fixed_qual.getLineEnd());




        ANumericConstant number = new ANumericConstant(fixed_given);

        number.setPos(fixed_given.getPos());
        number.setLine(fixed_given.getLine());
        number.setPosEnd(fixed_given.getPosEnd());
        number.setLineEnd(fixed_given.getLineEnd());

        AConstantOperand constant = new AConstantOperand(number);

        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);

        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());


        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPos(((TextNode)identifierParam.get(0)).getPos());
            concrete_identifier_param_instr.setLine(((TextNode)identifierParam.get(0)).getLine());
        }
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPosEnd(((TextNode)identifierParam.get(0)).getPosEnd());
            concrete_identifier_param_instr.setLineEnd(((TextNode)identifierParam.get(0)).getLineEnd());
        }
        returnList.add(concrete_identifier_param_instr);

        return returnList;
    };

    /**
     * Works like ilParamFromFixed with a leading minus, which goes in the third slot as in
     * ilParamFromSignedReal.
     */
    ArrayList ilParamFromSignedFixed()
    {
        ArrayList returnList = new ArrayList();
        ArrayList identifierParam = currentStateNodes();
        // As in the signed real case, the literal's state comes off before the minus's. The call
        // order decides which cast each list receives.
        ArrayList minusParam = currentStateNodes();

        TTkFixedQualifiedLiteral fixed_qual;
        fixed_qual = (TTkFixedQualifiedLiteral) identifierParam.get(0);

        TTkMinus fixed_minus = (TTkMinus)minusParam.get(0);

        AFixedNumericLiteral fixed_given = new AFixedNumericLiteral(fixed_qual,
                null,
                fixed_minus,
                null,
                null);

        fixed_given.setPos(fixed_qual.getPos());
        fixed_given.setLine(fixed_qual.getLine());
        fixed_given.setPosEnd(fixed_qual.getPosEnd());
        fixed_given.setLineEnd(fixed_qual.getLineEnd());




        ANumericConstant number = new ANumericConstant(fixed_given);

        number.setPos(fixed_given.getPos());
        number.setLine(fixed_given.getLine());
        number.setPosEnd(fixed_given.getPosEnd());
        number.setLineEnd(fixed_given.getLineEnd());

        AConstantOperand constant = new AConstantOperand(number);

        constant.setPos(number.getPos());
        constant.setLine(number.getLine());
        constant.setPosEnd(number.getPosEnd());
        constant.setLineEnd(number.getLineEnd());


        PIlParam concrete_identifier_param_instr = new AIlParam(constant);

        concrete_identifier_param_instr.setPos(constant.getPos());
        concrete_identifier_param_instr.setLine(constant.getLine());
        concrete_identifier_param_instr.setPosEnd(constant.getPosEnd());
        concrete_identifier_param_instr.setLineEnd(constant.getLineEnd());


        // The start is widened to the minus and the end stays at the literal. The inner
        // AFixedNumericLiteral still starts at the literal.
        if (!(minusParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPos(((TextNode)minusParam.get(0)).getPos());
            concrete_identifier_param_instr.setLine(((TextNode)minusParam.get(0)).getLine());
        }
        if (!(identifierParam.get(0) instanceof LinkedList))
        {
            concrete_identifier_param_instr.setPosEnd(((TextNode)identifierParam.get(0)).getPosEnd());
            concrete_identifier_param_instr.setLineEnd(((TextNode)identifierParam.get(0)).getLineEnd());
        }
        returnList.add(concrete_identifier_param_instr);

        return returnList;
    };

    /**
     * A time literal already arrives as a node, so the chain is one level shorter. ATimeConstant
     * goes straight into AConstantOperand, with no ANumericConstant in between.
     */
    ArrayList ilParamFromTime()
{
    ArrayList returnList = new ArrayList();
    ArrayList timeParam = currentStateNodes();

    PTimeLiteral time_lit = (PTimeLiteral) timeParam.get(0);

    ATimeConstant constant_time = new ATimeConstant(time_lit);
    constant_time.setPos(time_lit.getPos());
    constant_time.setLine(time_lit.getLine());
    constant_time.setPosEnd(time_lit.getPosEnd());
    constant_time.setLineEnd(time_lit.getLineEnd());

    AConstantOperand constant = new AConstantOperand(constant_time);
    constant.setPos(constant_time.getPos());
    constant.setLine(constant_time.getLine());
    constant.setPosEnd(constant_time.getPosEnd());
    constant.setLineEnd(constant_time.getLineEnd());

    PIlParam concrete_time_param_instr = new AIlParam(constant);
    concrete_time_param_instr.setPos(constant.getPos());
    concrete_time_param_instr.setLine(constant.getLine());
    concrete_time_param_instr.setPosEnd(constant.getPosEnd());
    concrete_time_param_instr.setLineEnd(constant.getLineEnd());

    // The state holds the same node whose span was copied up the chain, so this writes the values
    // already set.
    if (!(timeParam.get(0) instanceof LinkedList))
    {
        concrete_time_param_instr.setPos(((TextNode)timeParam.get(0)).getPos());
        concrete_time_param_instr.setLine(((TextNode)timeParam.get(0)).getLine());
    }
    if (!(timeParam.get(0) instanceof LinkedList))
    {
        concrete_time_param_instr.setPosEnd(((TextNode)timeParam.get(0)).getPosEnd());
        concrete_time_param_instr.setLineEnd(((TextNode)timeParam.get(0)).getLineEnd());
    }
    returnList.add(concrete_time_param_instr);

    return returnList;
}

    
    /**
     * Builds an enumerated value reference from three states: the type reference first in the
     * source, one state in between, and the identifier last. The resulting span runs from the
     * start of the type reference to the end of the identifier.
     */
    ArrayList ilParamFromEnum()
    {
        {
            ArrayList returnList = new ArrayList();
            // The identifier is popped first because it is the rightmost of the three states.
            ArrayList identifierParam = currentStateNodes();   // TkIdentifier
            // the state in between is popped without being used
            currentStateNodes();


            ArrayList typeParam = currentStateNodes();   // type reference
            PTypeReference typeRef = (PTypeReference) typeParam.get(0);


            // Unlike the constant builders, the innermost node here spans two states, taking its
            // start from the type reference and its end from the identifier. Example: a type
            // reference at 10 to 14 and an identifier at 16 to 19 give 10 to 19.
            AEnumeratedValueRef root = new AEnumeratedValueRef(typeRef, (TTkIdentifier) identifierParam.get(0));
            root.setPos(typeRef.getPos());
            root.setLine(typeRef.getLine());
            root.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
            root.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());


            AEnumOperand enumOp = new AEnumOperand(root);
            enumOp.setPos(root.getPos());
            enumOp.setLine(root.getLine());
            enumOp.setPosEnd(root.getPosEnd());
            enumOp.setLineEnd(root.getLineEnd());


            PIlParam concrete_enum_param_instr = new AIlParam(enumOp);
            concrete_enum_param_instr.setPos(enumOp.getPos());
            concrete_enum_param_instr.setLine(enumOp.getLine());
            concrete_enum_param_instr.setPosEnd(enumOp.getPosEnd());
            concrete_enum_param_instr.setLineEnd(enumOp.getLineEnd());

            // This yields the span already copied from enumOp. The override applies only when a
            // state holds a single node rather than a LinkedList.
            if (!(typeParam.get(0) instanceof LinkedList)) {
                concrete_enum_param_instr.setPos(((TextNode) typeParam.get(0)).getPos());
                concrete_enum_param_instr.setLine(((TextNode) typeParam.get(0)).getLine());
            }
            if (!(identifierParam.get(0) instanceof LinkedList)) {
                concrete_enum_param_instr.setPosEnd(((TextNode) identifierParam.get(0)).getPosEnd());
                concrete_enum_param_instr.setLineEnd(((TextNode) identifierParam.get(0)).getLineEnd());
            }
            returnList.add(concrete_enum_param_instr);

            return returnList;
        }
    }

    /**
     * Builds an IL parameter from a bare identifier by wrapping it three times: identifier, plain
     * variable reference, variable operand, AIlParam. Each wrapper copies the span of the level
     * below it.
     */
    ArrayList ilParamFromIdentifier() {
        ArrayList result;
        ArrayList nodeList;
        TTkIdentifier identifier = null;
        AVariableReference variableReference = null;
        AVariableOperand operand = null;
        PIlParam param = null;
        result = new ArrayList();
        // The single right-hand symbol is expected at index 0. The cast below fails if it is not a
        // TTkIdentifier.
        nodeList = currentStateNodes();
        identifier = (TTkIdentifier)(nodeList.get(0));
        // Both trailing arguments are null, so this is a plain reference with no further parts.
        variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference)variableReference).setPos(identifier.getPos());
        ((AVariableReference)variableReference).setLine(identifier.getLine());
        ((AVariableReference)variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference)variableReference).setLineEnd(identifier.getLineEnd());
        operand = new AVariableOperand(variableReference);
        ((AVariableOperand)operand).setPos(variableReference.getPos());
        ((AVariableOperand)operand).setLine(variableReference.getLine());
        ((AVariableOperand)operand).setPosEnd(variableReference.getPosEnd());
        ((AVariableOperand)operand).setLineEnd(variableReference.getLineEnd());
        param = new AIlParam(operand);
        ((AIlParam)param).setPos(operand.getPos());
        ((AIlParam)param).setLine(operand.getLine());
        ((AIlParam)param).setPosEnd(operand.getPosEnd());
        ((AIlParam)param).setLineEnd(operand.getLineEnd());
        // This override runs after the span copied from the children. For a single-symbol rule it
        // rewrites the same values, but it must stay after the copies so the popped node has the
        // last word.
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPos(((TextNode)nodeList.get(0)).getPos());
            param.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            param.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(param);
        return result;
    }

    /**
     * Same wrapping as ilParamFromIdentifier, but it starts from a variable reference that is
     * already built. That reference node is reused as the operand's child, not rebuilt.
     */
    ArrayList ilParamFromVariableReference() {
        ArrayList result;
        ArrayList nodeList;
        PVariableReference variableReference = null;
        AVariableOperand operand = null;
        PIlParam param = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        variableReference = (PVariableReference)(nodeList.get(0));
        operand = new AVariableOperand(variableReference);
        ((AVariableOperand)operand).setPos(variableReference.getPos());
        ((AVariableOperand)operand).setLine(variableReference.getLine());
        ((AVariableOperand)operand).setPosEnd(variableReference.getPosEnd());
        ((AVariableOperand)operand).setLineEnd(variableReference.getLineEnd());
        param = new AIlParam(operand);
        ((AIlParam)param).setPos(operand.getPos());
        ((AIlParam)param).setLine(operand.getLine());
        ((AIlParam)param).setPosEnd(operand.getPosEnd());
        ((AIlParam)param).setLineEnd(operand.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPos(((TextNode)nodeList.get(0)).getPos());
            param.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            param.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            param.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(param);
        return result;
    }

    /**
     * Wraps a boolean value token in ABoolLiteral. The literal's span equals the token's span.
     */
    ArrayList boolLiteralFromValue() {
        ArrayList result;
        ArrayList nodeList;
        TTkBooleanLiteralValue value = null;
        PBoolLiteral literal = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        value = (TTkBooleanLiteralValue)(nodeList.get(0));
        literal = new ABoolLiteral(value);
        ((ABoolLiteral)literal).setPos(value.getPos());
        ((ABoolLiteral)literal).setLine(value.getLine());
        ((ABoolLiteral)literal).setPosEnd(value.getPosEnd());
        ((ABoolLiteral)literal).setLineEnd(value.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    /**
     * ATvalueBoolLiteral holds no child token, so its span comes only from the popped node. If
     * that node is a LinkedList, the span stays unset.
     */
    ArrayList trueBoolLiteral() 
    { 
    	 ArrayList result;
         ArrayList nodeList;
         PBoolLiteral literal = null;
         result = new ArrayList();
         nodeList = currentStateNodes();
         literal = new ATvalueBoolLiteral();
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             literal.setPos(((TextNode)nodeList.get(0)).getPos());
             literal.setLine(((TextNode)nodeList.get(0)).getLine());
         }
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
             literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
         }
         result.add(literal);
         return result;
    }

    /**
     * Same as trueBoolLiteral, building AFvalueBoolLiteral instead.
     */
    ArrayList falseBoolLiteral() 
    { 
    	ArrayList result;
        ArrayList nodeList;
        PBoolLiteral literal = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        literal = new AFvalueBoolLiteral();
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    /**
     * Wraps a time-literal token. The second constructor argument is left null. The same pattern
     * repeats for time of day, date, and date-and-time below.
     */
    ArrayList durationTimeLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkTimeLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        token = (TTkTimeLiteral)(nodeList.get(0));
        // The span is copied from the token, then rewritten from the same popped node by the
        // checks that follow.
        literal = new ADurationTimeLiteral(token, null);
        ((ADurationTimeLiteral)literal).setPos(token.getPos());
        ((ADurationTimeLiteral)literal).setLine(token.getLine());
        ((ADurationTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ADurationTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    ArrayList timeOfDayLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkTimeOfDayLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        token = (TTkTimeOfDayLiteral)(nodeList.get(0));
        literal = new ATimeOfDayTimeLiteral(token, null);
        ((ATimeOfDayTimeLiteral)literal).setPos(token.getPos());
        ((ATimeOfDayTimeLiteral)literal).setLine(token.getLine());
        ((ATimeOfDayTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ATimeOfDayTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    ArrayList dateLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkDateLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        token = (TTkDateLiteral)(nodeList.get(0));
        literal = new ADateTimeLiteral(token, null);
        ((ADateTimeLiteral)literal).setPos(token.getPos());
        ((ADateTimeLiteral)literal).setLine(token.getLine());
        ((ADateTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ADateTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    ArrayList dateAndTimeLiteral() {
        ArrayList result;
        ArrayList nodeList;
        TTkDateAndTimeLiteral token = null;
        PTimeLiteral literal = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        token = (TTkDateAndTimeLiteral)(nodeList.get(0));
        // This node type takes two trailing arguments, and both are left null.
        literal = new ADateAndTimeTimeLiteral(token, null, null);
        ((ADateAndTimeTimeLiteral)literal).setPos(token.getPos());
        ((ADateAndTimeTimeLiteral)literal).setLine(token.getLine());
        ((ADateAndTimeTimeLiteral)literal).setPosEnd(token.getPosEnd());
        ((ADateAndTimeTimeLiteral)literal).setLineEnd(token.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPos(((TextNode)nodeList.get(0)).getPos());
            literal.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            literal.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            literal.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(literal);
        return result;
    }

    /**
     * Wraps an identifier token as a type reference whose span equals the identifier's.
     */
    ArrayList typeReferenceFromIdentifier() {
        ArrayList result;
        ArrayList nodeList;
        TTkIdentifier identifier = null;
        PTypeReference typeReference = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        identifier = (TTkIdentifier)(nodeList.get(0));
        typeReference = new ATypeReference(identifier);
        ((ATypeReference)typeReference).setPos(identifier.getPos());
        ((ATypeReference)typeReference).setLine(identifier.getLine());
        ((ATypeReference)typeReference).setPosEnd(identifier.getPosEnd());
        ((ATypeReference)typeReference).setLineEnd(identifier.getLineEnd());
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            typeReference.setPos(((TextNode)nodeList.get(0)).getPos());
            typeReference.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            typeReference.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            typeReference.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(typeReference);
        return result;
    }

    /**
     * No new node is built. The popped reference is returned itself, with its span set again from
     * its own values.
     */
    ArrayList passVariableReference() {
        ArrayList result;
        ArrayList nodeList;
        PVariableReference variableReference = null;
        result = new ArrayList();
        nodeList = currentStateNodes();
        variableReference = (PVariableReference)nodeList.get(0);
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            variableReference.setPos(((TextNode)nodeList.get(0)).getPos());
            variableReference.setLine(((TextNode)nodeList.get(0)).getLine());
        }
        if(!(nodeList.get(0) instanceof LinkedList))
        {
            variableReference.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
            variableReference.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
        }
        result.add(variableReference);
        return result;
    }

    /**
     * Behaves the same as passVariableReference: it returns the popped node itself, not a new
     * instance.
     */
    ArrayList passVariableReferenceCopy() { 
    	 ArrayList result;
         ArrayList nodeList;
         PVariableReference variableReference = null;
         result = new ArrayList();
         nodeList = currentStateNodes();
         variableReference = (PVariableReference)nodeList.get(0);
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             variableReference.setPos(((TextNode)nodeList.get(0)).getPos());
             variableReference.setLine(((TextNode)nodeList.get(0)).getLine());
         }
         if(!(nodeList.get(0) instanceof LinkedList))
         {
             variableReference.setPosEnd(((TextNode)nodeList.get(0)).getPosEnd());
             variableReference.setLineEnd(((TextNode)nodeList.get(0)).getLineEnd());
         }
         result.add(variableReference);
         return result;
    }

    /**
     * Builds an array reference, identifier followed by subscripts. The identifier is first
     * wrapped as a plain variable reference.
     */
    ArrayList arrayReferenceFromIdentifier() {
        ArrayList result;
        ArrayList subscriptsNodes;
        ArrayList identifierNodes;
        TTkIdentifier identifier = null;
        AVariableReference variableReference = null;
        PSubscripts subscripts = null;
        PVariableReference arrayReference = null;
        result = new ArrayList();
        // currentStateNodes() is called once per right-hand symbol, last symbol first. So the subscripts
        // come off before the identifier, and swapping these two calls would apply the casts to
        // the wrong nodes.
        subscriptsNodes = currentStateNodes();
        identifierNodes = currentStateNodes();
        identifier = (TTkIdentifier)(identifierNodes.get(0));
        variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference)variableReference).setPos(identifier.getPos());
        ((AVariableReference)variableReference).setLine(identifier.getLine());
        ((AVariableReference)variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference)variableReference).setLineEnd(identifier.getLineEnd());
        subscripts = (PSubscripts)(subscriptsNodes.get(0));
        // The span runs from the identifier's start to the subscripts' end. For example, an
        // identifier starting at line 3, pos 5 and subscripts ending at line 3, pos 12 give the
        // span 3:5 to 3:12.
        arrayReference = new AArrayVariableReference(variableReference, subscripts);
        ((AArrayVariableReference)arrayReference).setPos(variableReference.getPos());
        ((AArrayVariableReference)arrayReference).setLine(variableReference.getLine());
        ((AArrayVariableReference)arrayReference).setPosEnd(subscripts.getPosEnd());
        ((AArrayVariableReference)arrayReference).setLineEnd(subscripts.getLineEnd());
        // The start is taken from the identifier side and the end from the subscripts side, each
        // only when that entry is not a LinkedList.
        if(!(identifierNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPos(((TextNode)identifierNodes.get(0)).getPos());
            arrayReference.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        if(!(subscriptsNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPosEnd(((TextNode)subscriptsNodes.get(0)).getPosEnd());
            arrayReference.setLineEnd(((TextNode)subscriptsNodes.get(0)).getLineEnd());
        }
        result.add(arrayReference);
        return result;
    }

    /**
     * Like arrayReferenceFromIdentifier, but the base is an already-built variable reference. This
     * allows chained forms such as a reference that is subscripted again.
     */
    ArrayList arrayReferenceFromVariableReference() { 
    	ArrayList result;
        ArrayList subscriptsNodes;
        ArrayList referenceNodes;
        PSubscripts subscripts = null;
        PVariableReference variableReference = null;
        PVariableReference arrayReference = null;
        result = new ArrayList();
        // Pop order is again right to left: subscripts first, then the base reference.
        subscriptsNodes = currentStateNodes();
        referenceNodes = currentStateNodes();
        variableReference = (PVariableReference)(referenceNodes.get(0));
        subscripts = (PSubscripts)(subscriptsNodes.get(0));
        arrayReference = new AArrayVariableReference(variableReference, subscripts);
        ((AArrayVariableReference)arrayReference).setPos(variableReference.getPos());
        ((AArrayVariableReference)arrayReference).setLine(variableReference.getLine());
        ((AArrayVariableReference)arrayReference).setPosEnd(subscripts.getPosEnd());
        ((AArrayVariableReference)arrayReference).setLineEnd(subscripts.getLineEnd());
        if(!(referenceNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPos(((TextNode)referenceNodes.get(0)).getPos());
            arrayReference.setLine(((TextNode)referenceNodes.get(0)).getLine());
        }
        if(!(subscriptsNodes.get(0) instanceof LinkedList))
        {
            arrayReference.setPosEnd(((TextNode)subscriptsNodes.get(0)).getPosEnd());
            arrayReference.setLineEnd(((TextNode)subscriptsNodes.get(0)).getLineEnd());
        }
        result.add(arrayReference);
        return result;
    }

    /**
     * Builds ASubscripts from three symbols: a start token, an expression list, and an end token.
     */
    ArrayList subscriptsFromList() {
        ArrayList result;
        ArrayList endNodes;
        ArrayList expressionNodes;
        ArrayList startNodes;
        PSubscripts subscripts = null;
        LinkedList expressions = null;
        LinkedList subList = null;
        result = new ArrayList();
        // Popped right to left: end token, expression list, start token.
        endNodes = currentStateNodes();
        expressionNodes = currentStateNodes();
        startNodes = currentStateNodes();
        subList = (LinkedList)expressionNodes.get(0);
        if (subList != null)
        {
            // expressions is still null at this point, so the popped list object itself becomes
            // the subscripts list and is not copied.
            if (expressions == null)
            {
                expressions = subList;
            }
            else
            {
                expressions.addAll(subList);
            }
        }
        // expressions may be null here when the popped list entry was null.
        subscripts = new ASubscripts(expressions);
        // A provisional span is taken from the first and last expressions, only when the list is
        // non-empty. Every element must then be a TextNode, or the cast throws.
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setPos(((TextNode)expressions.get(0)).getPos());
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setLine(((TextNode)expressions.get(0)).getLine());
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setPosEnd(((TextNode)expressions.get(expressions.size()-1)).getPosEnd());
        if (expressions != null && expressions.size()>0) ((ASubscripts)subscripts).setLineEnd(((TextNode)expressions.get(expressions.size()-1)).getLineEnd());
        // The start and end tokens then widen the span to cover the whole bracketed text.
        if(!(startNodes.get(0) instanceof LinkedList))
        {
            subscripts.setPos(((TextNode)startNodes.get(0)).getPos());
            subscripts.setLine(((TextNode)startNodes.get(0)).getLine());
        }
        if(!(endNodes.get(0) instanceof LinkedList))
        {
            subscripts.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            subscripts.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }
        result.add(subscripts);
        return result;
    }

    /**
     * Starts an expression list from one expression. When the popped expression is null, the
     * result holds null rather than an empty list.
     */
    ArrayList expressionListFromExpression() {
        ArrayList result;
        ArrayList nodeList;
        LinkedList expressions = null;
        PExpression expression;
        result = new ArrayList();
        nodeList = currentStateNodes();
        expression = (PExpression)nodeList.get(0);
        if(expression != null) {
        	if(expressions == null)
        		expressions=new LinkedList();
        	expressions.add(expression);
        }

        result.add(expressions);
        return result;
    }

    /**
     * Prepends one expression to an existing list: head, a separator, then the tail list.
     */
    ArrayList expressionListWithHead() { 
    	ArrayList result;
        ArrayList tailNodes;
        ArrayList headNodes;
        LinkedList tail = null;
        LinkedList expressions = null;
        PExpression head;
        result = new ArrayList();
        // Pop order is right to left: tail, then separator, then head. The middle call must stay
        // so the head is read from the right entry.
        tailNodes = currentStateNodes();
        // separator token, not needed for the list
        currentStateNodes();
        headNodes = currentStateNodes();
        head = (PExpression)headNodes.get(0);
        tail = (LinkedList)tailNodes.get(0);
        // The head is added before the tail, so source order is kept. With a head present, a new
        // list is built and the tail's elements are copied into it.
        if(head != null) {
        	if(expressions == null)
        		expressions=new LinkedList();
        	expressions.add(head);
        }
        if (tail != null)
        {
            if (expressions == null)
            {
                // With no head, the tail list object itself is returned, so later changes to it
                // show through both references.
                expressions = tail;
            }
            else
            {
                expressions.addAll(tail);
            }
        }

        result.add(expressions);
        return result;
    }

    /**
     * Builds a structure-element access: identifier, separator, element reference. The identifier
     * is wrapped as a plain variable reference first.
     */
    ArrayList subReferenceFromIdentifier() {
        ArrayList result;
        ArrayList elementNodes;
        ArrayList identifierNodes;
        TTkIdentifier identifier = null;
        AVariableReference variableReference = null;
        PStructElemRef elementRef = null;
        PVariableReference subReference = null;
        result = new ArrayList();
        elementNodes = currentStateNodes();
        // The separator symbol is popped and dropped. It must still be consumed so the identifier
        // is read from the correct entry.
        currentStateNodes();
        identifierNodes = currentStateNodes();
        identifier = (TTkIdentifier)(identifierNodes.get(0));
        variableReference = new AVariableReference(identifier, null, null);
        ((AVariableReference)variableReference).setPos(identifier.getPos());
        ((AVariableReference)variableReference).setLine(identifier.getLine());
        ((AVariableReference)variableReference).setPosEnd(identifier.getPosEnd());
        ((AVariableReference)variableReference).setLineEnd(identifier.getLineEnd());
        elementRef = (PStructElemRef)(elementNodes.get(0));
        // The third argument is left null. The span is first copied from the base reference only,
        // not from the element.
        subReference = new ASubVariableReference(variableReference, elementRef, null);
        ((ASubVariableReference)subReference).setPos(variableReference.getPos());
        ((ASubVariableReference)subReference).setLine(variableReference.getLine());
        ((ASubVariableReference)subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference)subReference).setLineEnd(variableReference.getLineEnd());
        if(!(identifierNodes.get(0) instanceof LinkedList))
        {
            subReference.setPos(((TextNode)identifierNodes.get(0)).getPos());
            subReference.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }
        // The end is then moved to the element's end. A null element entry reaches the TextNode
        // cast and throws a NullPointerException.
        if(!(elementNodes.get(0) instanceof LinkedList))
        {
            subReference.setPosEnd(((TextNode)elementNodes.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode)elementNodes.get(0)).getLineEnd());
        }
        result.add(subReference);
        return result;
    }

    /**
     * Like subReferenceFromIdentifier, but the base is an already-built variable reference. This
     * lets element accesses chain onto earlier references.
     */
    ArrayList subReferenceFromVariableReference() { 
    	ArrayList result;
        ArrayList elementNodes;
        ArrayList referenceNodes;
        PVariableReference variableReference = null;
        PStructElemRef elementRef = null;
        PVariableReference subReference = null;
        result = new ArrayList();
        elementNodes = currentStateNodes();
        // The separator is popped and dropped, as in subReferenceFromIdentifier.
        currentStateNodes();
        referenceNodes = currentStateNodes();
        variableReference = (PVariableReference)(referenceNodes.get(0));
        elementRef = (PStructElemRef)(elementNodes.get(0));
        subReference = new ASubVariableReference(variableReference, elementRef, null);
        ((ASubVariableReference)subReference).setPos(variableReference.getPos());
        ((ASubVariableReference)subReference).setLine(variableReference.getLine());
        ((ASubVariableReference)subReference).setPosEnd(variableReference.getPosEnd());
        ((ASubVariableReference)subReference).setLineEnd(variableReference.getLineEnd());
        if(!(referenceNodes.get(0) instanceof LinkedList))
        {
            subReference.setPos(((TextNode)referenceNodes.get(0)).getPos());
            subReference.setLine(((TextNode)referenceNodes.get(0)).getLine());
        }
        if(!(elementNodes.get(0) instanceof LinkedList))
        {
            subReference.setPosEnd(((TextNode)elementNodes.get(0)).getPosEnd());
            subReference.setLineEnd(((TextNode)elementNodes.get(0)).getLineEnd());
        }
        result.add(subReference);
        return result;
    }

    /**
     * Passes a single child expression through as the result instead of wrapping it in a new node.
     */
    ArrayList keepExpression() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        // The child must be a PExpression, or the cast throws before any span is touched.
        PExpression expr = (PExpression) r.get(0);
        // The span is copied from the child onto itself, so the node keeps the start and end it
        // already carried.
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for an operand.
     */
    ArrayList keepOperand() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds an OR node from the left and right operands.
     */
    ArrayList reduceOr() {
        ArrayList then = new ArrayList();
        // The three calls must stay in this order. The first result becomes the right operand, the
        // middle one is the operator and is dropped, and the third becomes the left operand.
        // Reordering them would swap the operands, which changes the meaning of minus, divide,
        // modulo and the comparisons.
        ArrayList t1 = currentStateNodes();
        // The operator's entry is read only to step past it, because the node class chosen below
        // already records which operator it was.
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        // Each result must have a PExpression as its first entry. An empty list throws
        // IndexOutOfBoundsException, and any other node type throws ClassCastException before a
        // node is built.
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AOrExpression nop = new AOrExpression(left, right);
        // The new node spans from the left operand's start to the right operand's end. For
        // example, a left operand starting at pos 4 on line 2 and a right operand ending at pos 11
        // on line 3 give a span from pos 4, line 2 to pos 11, line 3.
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        // These copies read the same two operand nodes again, so they repeat the span set just
        // above: start from the left, end from the right.
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        // The result is always a fresh list with exactly one entry, the combined node.
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a value.
     */
    ArrayList keepValue() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds an XOR node. The operand order follows the same three-call rule as reduceOr.
     */
    ArrayList reduceXor() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AXorExpression nop = new AXorExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a term.
     */
    ArrayList keepTerm() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds an AND node. The first call yields the right operand and the third yields the left.
     */
    ArrayList reduceAnd() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AAndExpression nop = new AAndExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a factor.
     */
    ArrayList keepFactor() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a not-equal node. The span runs from the left operand's start to the right operand's
     * end.
     */
    ArrayList reduceNotEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ANEqExpression nop = new ANEqExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds an equal node, with the same call order and span rule as reduceOr.
     */
    ArrayList reduceEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AEqExpression nop = new AEqExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a unary expression. No operator node is
     * created here.
     */
    ArrayList keepUnary() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a less-than node. The order of the three calls decides which operand is compared
     * against which.
     */
    ArrayList reduceLessThan() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ALTExpression nop = new ALTExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a less-or-equal node. Left is the third call's result and right is the first's.
     */
    ArrayList reduceLessEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ALTEExpression nop = new ALTEExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a greater-or-equal node. Left is the third call's result and right is the first's.
     */
    ArrayList reduceGreaterEqual() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AGTEExpression nop = new AGTEExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a greater-than node. Swapping the calls would turn it into a less-than test.
     */
    ArrayList reduceGreaterThan() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AGTExpression nop = new AGTExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for a primary.
     */
    ArrayList keepPrimary() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a minus node. Left comes from the third call, so for "a - b" the left operand is a
     * and the right is b.
     */
    ArrayList reduceMinus() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AMinusExpression nop = new AMinusExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a plus node, with the same call order and span rule as reduceOr.
     */
    ArrayList reducePlus() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        APlusExpression nop = new APlusExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Same pass-through as keepExpression, used for an atom.
     */
    ArrayList keepAtom() {
        ArrayList then = new ArrayList();
        ArrayList r = currentStateNodes();
        PExpression expr = (PExpression) r.get(0);
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPos(((TextNode) r.get(0)).getPos());
            expr.setLine(((TextNode) r.get(0)).getLine());
        }
        if (!(r.get(0) instanceof java.util.LinkedList)) {
            expr.setPosEnd(((TextNode) r.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) r.get(0)).getLineEnd());
        }
        then.add(expr);
        return then;
    }

    /**
     * Builds a divide node. Only the tree is built here, so no value of either operand, zero
     * included, is examined.
     */
    ArrayList reduceDivide() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        ADivExpression nop = new ADivExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a modulo node. Left is the dividend from the third call, and right is the divisor
     * from the first.
     */
    ArrayList reduceModulo() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AModExpression nop = new AModExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Builds a multiply node, with the same call order and span rule as reduceOr.
     */
    ArrayList reduceMultiply() {
        ArrayList then = new ArrayList();
        ArrayList t1 = currentStateNodes();
        currentStateNodes();
        ArrayList t2 = currentStateNodes();
        PExpression left = (PExpression) t2.get(0);
        PExpression right = (PExpression) t1.get(0);
        AMulExpression nop = new AMulExpression(left, right);
        nop.setPos(left.getPos());
        nop.setLine(left.getLine());
        nop.setPosEnd(right.getPosEnd());
        nop.setLineEnd(right.getLineEnd());
        if (!(t2.get(0) instanceof java.util.LinkedList)) {
            nop.setPos(((TextNode) t2.get(0)).getPos());
            nop.setLine(((TextNode) t2.get(0)).getLine());
        }
        if (!(t1.get(0) instanceof java.util.LinkedList)) {
            nop.setPosEnd(((TextNode) t1.get(0)).getPosEnd());
            nop.setLineEnd(((TextNode) t1.get(0)).getLineEnd());
        }
        then.add(nop);
        return then;
    }

    /**
     * Passes the symbol through as an expression. lHS.get(0) must already be a PExpression,
     * because the cast at the next step throws ClassCastException before the LinkedList guards are
     * reached.
     */
    ArrayList reduceToExpression ()
    {
        ArrayList nodeList = new ArrayList();

        //reduce to <expression>
        ArrayList lHS = currentStateNodes();
        PExpression node = (PExpression) lHS.get(0);
        if (!(lHS.get(0) instanceof LinkedList)){
            node.setPos(((TextNode) lHS.get(0)).getPos());
            node.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if (!(lHS.get(0) instanceof LinkedList)){
            node.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            node.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(node);
        return nodeList;
    }

    /**
     * Builds base ** exponent from three symbols. The first call returns the exponent and the
     * third returns the base, so reordering these calls swaps the operands and the span. For
     * example, a base starting at 4 and an exponent ending at 10 give a node spanning 4..10.
     */
    ArrayList reducePowerExpression() {
        ArrayList nodeList = new ArrayList();

        ArrayList rightHS = currentStateNodes();
        // operator token, not kept in the node
        currentStateNodes();
        ArrayList leftHS = currentStateNodes();

        PExpression leftSide = (PExpression) leftHS.get(0);
        PExpression rightSide = (PExpression) rightHS.get(0);

        // Start position comes from the left operand and end position from the right one. The
        // guarded blocks below copy the same values again from the raw entries, but only when
        // those entries are not LinkedLists.
        PExpression newNode = new APowerExpression(leftSide,rightSide);
        ((APowerExpression)newNode).setPos((leftSide).getPos());
        ((APowerExpression)newNode).setLine((leftSide).getLine());
        ((APowerExpression)newNode).setPosEnd((rightSide).getPosEnd());
        ((APowerExpression)newNode).setLineEnd((rightSide).getLineEnd());

        // A LinkedList entry is not a TextNode, so it is never cast. The positions set just above
        // are kept in that case.
        if(!(leftHS.get(0) instanceof LinkedList)) {
            newNode.setPos(((TextNode) leftHS.get(0)).getPos());
            newNode.setLine(((TextNode) leftHS.get(0)).getLine());
        }
        if(!(rightHS.get(0) instanceof LinkedList)) {
            newNode.setPosEnd(((TextNode) rightHS.get(0)).getPosEnd());
            newNode.setLineEnd(((TextNode) rightHS.get(0)).getLineEnd());
        }

        //expression+pow+expression
        nodeList.add(newNode);
        return nodeList;
    }

    /**
     * Wraps a boolean literal in a constant and then in an expression, giving three nested nodes
     * with the same span.
     */
    ArrayList reduceBooleanConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        PBoolLiteral boolLit = (PBoolLiteral) lHS.get(0);

        // convert booleanliteral to booleanConstant
        ABooleanConstant boolConst = new ABooleanConstant(boolLit);
        boolConst.setPos(((PBoolLiteral) lHS.get(0)).getPos());
        boolConst.setLine(((PBoolLiteral) lHS.get(0)).getLine());
        boolConst.setPosEnd(((PBoolLiteral)lHS.get(0)).getPosEnd());
        boolConst.setLineEnd(((PBoolLiteral)lHS.get(0)).getLineEnd());

        // convert booleanconstant to expression
        PExpression expr = new AConstantExpression(boolConst);
        expr.setPos(boolConst.getPos());
        expr.setLine(boolConst.getLine());
        expr.setPosEnd(boolConst.getPosEnd());
        expr.setLineEnd(boolConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }

        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Same wrapping as the boolean case, for a single-byte character string token.
     */
    ArrayList reduceStringConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkSingleByteCharacter stringLit = (TTkSingleByteCharacter) lHS.get(0);

        // convert stringLiteral to stringConstant
        AStringConstant stringConst = new AStringConstant(stringLit);
        stringConst.setPos(((TTkSingleByteCharacter) lHS.get(0)).getPos());
        stringConst.setLine(((TTkSingleByteCharacter) lHS.get(0)).getLine());
        stringConst.setPosEnd(((TTkSingleByteCharacter)lHS.get(0)).getPosEnd());
        stringConst.setLineEnd(((TTkSingleByteCharacter)lHS.get(0)).getLineEnd());

        // convert stringconstant to expression
        PExpression expr = new AConstantExpression(stringConst);
        expr.setPos(stringConst.getPos());
        expr.setLine(stringConst.getLine());
        expr.setPosEnd(stringConst.getPosEnd());
        expr.setLineEnd(stringConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Handles a sign followed by an integer. The integer is fetched first and the sign second,
     * following the rightmost-first order of currentStateNodes().
     */
    ArrayList reduceSignedIntegerConstantWithSign(){

        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        // the sign token only supplies the start position
        ArrayList signHS = currentStateNodes();
        TTkInteger intLit = (TTkInteger) lHS.get(0);

        // Only the last of the four slots is filled, which marks an unqualified literal. The sign
        // token is not placed in any slot.
        ASignedNumericLiteral signedLit = new ASignedNumericLiteral(null,null,null,intLit);
        signedLit.setPos(intLit.getPos());
        signedLit.setLine(intLit.getLine());
        signedLit.setPosEnd(intLit.getPosEnd());
        signedLit.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(signedLit);
        numConst.setPos(signedLit.getPos());
        numConst.setLine(signedLit.getLine());
        numConst.setPosEnd(signedLit.getPosEnd());
        numConst.setLineEnd(signedLit.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        // Only the outer expression gets the sign's start. For "-5" with the sign at 3 and the
        // digits at 4..5, expr spans 3..5 while signedLit and numConst stay at 4..5.
        if(!(signHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) signHS.get(0)).getPos());
            expr.setLine(((TextNode) signHS.get(0)).getLine());
        }
        // The end position always comes from the integer, not the sign.
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Unsigned integer form. It uses the same slot layout as the signed variant, but the span
     * covers the integer alone.
     */
    ArrayList reduceSignedIntegerConstant(){
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkInteger intLit = (TTkInteger) lHS.get(0);


        // The token goes in the fourth slot, the same slot reduceSignedIntegerConstantWithSign
        // uses. The qualified form uses the first slot.
        ASignedNumericLiteral signedLit = new ASignedNumericLiteral(null,null,null,intLit);
        signedLit.setPos(intLit.getPos());
        signedLit.setLine(intLit.getLine());
        signedLit.setPosEnd(intLit.getPosEnd());
        signedLit.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(signedLit);
        numConst.setPos(signedLit.getPos());
        numConst.setLine(signedLit.getLine());
        numConst.setPosEnd(signedLit.getPosEnd());
        numConst.setLineEnd(signedLit.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified signed integer. The literal variant is chosen by constructor slot, not by a
     * separate node type.
     */
    ArrayList reduceQualifiedSignedIntegerConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedSignedInteger intLit = (TTkQualifiedSignedInteger) lHS.get(0);

        // The first slot is the only one filled here. Code that reads this node relies on the slot
        // position to tell it apart from the unqualified form.
        ASignedNumericLiteral signedLit = new ASignedNumericLiteral(intLit, null, null, null);
        signedLit.setPos(intLit.getPos());
        signedLit.setLine(intLit.getLine());
        signedLit.setPosEnd(intLit.getPosEnd());
        signedLit.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(signedLit);
        numConst.setPos(signedLit.getPos());
        numConst.setLine(signedLit.getLine());
        numConst.setPosEnd(signedLit.getPosEnd());
        numConst.setLineEnd(signedLit.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Binary integer form, wrapped in literal, constant and expression nodes that share the
     * token's span.
     */
    ArrayList reduceBinaryConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkBinaryInteger intLit = (TTkBinaryInteger) lHS.get(0);

        // The third slot holds the plain binary token; reduceQualifiedBinaryConstant fills the
        // first slot instead.
        ABinaryNumericLiteral binLiteral = new ABinaryNumericLiteral(null,null,intLit);
        binLiteral.setPos(intLit.getPos());
        binLiteral.setLine(intLit.getLine());
        binLiteral.setPosEnd(intLit.getPosEnd());
        binLiteral.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(binLiteral);
        numConst.setPos(binLiteral.getPos());
        numConst.setLine(binLiteral.getLine());
        numConst.setPosEnd(binLiteral.getPosEnd());
        numConst.setLineEnd(binLiteral.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified binary form. It mirrors reduceBinaryConstant apart from the constructor slot.
     */
    ArrayList reduceQualifiedBinaryConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedBinaryInteger intLit = (TTkQualifiedBinaryInteger) lHS.get(0);

        ABinaryNumericLiteral binLiteral = new ABinaryNumericLiteral(intLit,null,null);
        binLiteral.setPos(intLit.getPos());
        binLiteral.setLine(intLit.getLine());
        binLiteral.setPosEnd(intLit.getPosEnd());
        binLiteral.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(binLiteral);
        numConst.setPos(binLiteral.getPos());
        numConst.setLine(binLiteral.getLine());
        numConst.setPosEnd(binLiteral.getPosEnd());
        numConst.setLineEnd(binLiteral.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Octal integer form. The slot rules are the same as for the binary literal.
     */
    ArrayList reduceOctalConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkOctalInteger intLit = (TTkOctalInteger) lHS.get(0);

        // The third slot is for the plain octal token and the first slot for the qualified one.
        AOctalNumericLiteral Octal = new AOctalNumericLiteral(null,null,intLit);
        Octal.setPos(intLit.getPos());
        Octal.setLine(intLit.getLine());
        Octal.setPosEnd(intLit.getPosEnd());
        Octal.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Octal);
        numConst.setPos(Octal.getPos());
        numConst.setLine(Octal.getLine());
        numConst.setPosEnd(Octal.getPosEnd());
        numConst.setLineEnd(Octal.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified octal form. The token goes in the first slot of AOctalNumericLiteral.
     */
    ArrayList reduceQualifiedOctalConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedOctalInteger intLit = (TTkQualifiedOctalInteger) lHS.get(0);

        AOctalNumericLiteral Octal = new AOctalNumericLiteral(intLit,null,null);
        Octal.setPos(intLit.getPos());
        Octal.setLine(intLit.getLine());
        Octal.setPosEnd(intLit.getPosEnd());
        Octal.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Octal);
        numConst.setPos(Octal.getPos());
        numConst.setLine(Octal.getLine());
        numConst.setPosEnd(Octal.getPosEnd());
        numConst.setLineEnd(Octal.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Hex integer form. The slot rules are the same as for the binary and octal literals.
     */
    ArrayList reduceHexConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkHexInteger intLit = (TTkHexInteger) lHS.get(0);

        // The third slot is for the plain hex token and the first slot for the qualified one.
        AHexNumericLiteral Hex = new AHexNumericLiteral(null,null,intLit);
        Hex.setPos(intLit.getPos());
        Hex.setLine(intLit.getLine());
        Hex.setPosEnd(intLit.getPosEnd());
        Hex.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Hex);
        numConst.setPos(Hex.getPos());
        numConst.setLine(Hex.getLine());
        numConst.setPosEnd(Hex.getPosEnd());
        numConst.setLineEnd(Hex.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }

    /**
     * Qualified hex form. The token goes in the first slot of AHexNumericLiteral.
     */
    ArrayList reduceQualifiedHexConstant() {
        ArrayList nodeList = new ArrayList();

        ArrayList lHS = currentStateNodes();
        TTkQualifiedHexInteger intLit = (TTkQualifiedHexInteger) lHS.get(0);

        AHexNumericLiteral Hex = new AHexNumericLiteral(intLit,null,null);
        Hex.setPos(intLit.getPos());
        Hex.setLine(intLit.getLine());
        Hex.setPosEnd(intLit.getPosEnd());
        Hex.setLineEnd(intLit.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(Hex);
        numConst.setPos(Hex.getPos());
        numConst.setLine(Hex.getLine());
        numConst.setPosEnd(Hex.getPosEnd());
        numConst.setLineEnd(Hex.getLineEnd());

        // expression
        PExpression expr = new AConstantExpression(numConst);
        expr.setPos(numConst.getPos());
        expr.setLine(numConst.getLine());
        expr.setPosEnd(numConst.getPosEnd());
        expr.setLineEnd(numConst.getLineEnd());
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPos(((TextNode) lHS.get(0)).getPos());
            expr.setLine(((TextNode) lHS.get(0)).getLine());
        }
        if(!(lHS.get(0) instanceof LinkedList)) {
            expr.setPosEnd(((TextNode) lHS.get(0)).getPosEnd());
            expr.setLineEnd(((TextNode) lHS.get(0)).getLineEnd());
        }
        nodeList.add(expr);
        return nodeList;
    }
    ArrayList qualifiedRealConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = currentStateNodes();
        TTkRealQualifiedLiteral n__ctkrealqualifiedliteral__realqualifiedliteral0 = ((TTkRealQualifiedLiteral)n1.get( 0 ));
        AQualRealPpToken n__aqualrealpptoken0= new AQualRealPpToken(n__ctkrealqualifiedliteral__realqualifiedliteral0);
        n__aqualrealpptoken0.setPos(n__ctkrealqualifiedliteral__realqualifiedliteral0.getPos());
        n__aqualrealpptoken0.setLine(n__ctkrealqualifiedliteral__realqualifiedliteral0.getLine());
        n__aqualrealpptoken0.setPosEnd(n__ctkrealqualifiedliteral__realqualifiedliteral0.getPosEnd());
        n__aqualrealpptoken0.setLineEnd(n__ctkrealqualifiedliteral__realqualifiedliteral0.getLineEnd());
        // Only the token argument is filled; the other five constructor arguments are passed as
        // null.
        ARealNumericLiteral n__arealnumericliteral__realnumericliteral0= new ARealNumericLiteral(n__aqualrealpptoken0 , null , null , null , null , null );
        n__arealnumericliteral__realnumericliteral0.setPos(n__aqualrealpptoken0.getPos());
        n__arealnumericliteral__realnumericliteral0.setLine(n__aqualrealpptoken0.getLine());
        n__arealnumericliteral__realnumericliteral0.setPosEnd(n__aqualrealpptoken0.getPosEnd());
        n__arealnumericliteral__realnumericliteral0.setLineEnd(n__aqualrealpptoken0.getLineEnd());
        // Each wrapper copies the four position fields of the node it wraps, so every layer from
        // token to expression carries the same span.
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__arealnumericliteral__realnumericliteral0);
        n__anumericconstant__constant0.setPos(n__arealnumericliteral__realnumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__arealnumericliteral__realnumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__arealnumericliteral__realnumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__arealnumericliteral__realnumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // n1.get(0) is the same token the chain above was built from, so these steps give the
        // expression the span it already took from that token. Each field is guarded on its own
        // because a LinkedList element has no position, and casting it to TextNode would throw.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        // The result goes back as a one-element list, the same shape as each popped value list.
        // The list created when n_localvar0 is declared is replaced.
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList unqualifiedRealConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = currentStateNodes();
        TTkRealLiteral n__ctkreallteral__realliteral0 = ((TTkRealLiteral)n1.get( 0 ));
        ANoqualRealPpToken n__anoqualrealpptoken0= new ANoqualRealPpToken(n__ctkreallteral__realliteral0);
        n__anoqualrealpptoken0.setPos(n__ctkreallteral__realliteral0.getPos());
        n__anoqualrealpptoken0.setLine(n__ctkreallteral__realliteral0.getLine());
        n__anoqualrealpptoken0.setPosEnd(n__ctkreallteral__realliteral0.getPosEnd());
        n__anoqualrealpptoken0.setLineEnd(n__ctkreallteral__realliteral0.getLineEnd());
        // Only the token argument is filled; the other five constructor arguments are passed as
        // null.
        ARealNumericLiteral n__arealnumericliteral__realnumericliteral0= new ARealNumericLiteral(n__anoqualrealpptoken0 , null , null , null , null , null );
        n__arealnumericliteral__realnumericliteral0.setPos(n__anoqualrealpptoken0.getPos());
        n__arealnumericliteral__realnumericliteral0.setLine(n__anoqualrealpptoken0.getLine());
        n__arealnumericliteral__realnumericliteral0.setPosEnd(n__anoqualrealpptoken0.getPosEnd());
        n__arealnumericliteral__realnumericliteral0.setLineEnd(n__anoqualrealpptoken0.getLineEnd());
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__arealnumericliteral__realnumericliteral0);
        n__anumericconstant__constant0.setPos(n__arealnumericliteral__realnumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__arealnumericliteral__realnumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__arealnumericliteral__realnumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__arealnumericliteral__realnumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // n1.get(0) is the token the chain was built from, so the span is unchanged. A LinkedList
        // element would be skipped rather than cast.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList realConstantWithStartPos()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // Two pops: n1 is the real literal and n2 the symbol before it. n2 is read only for its
        // start position.
        n1 = currentStateNodes();
        ArrayList n2= null;
        n2 = currentStateNodes();
        TTkRealLiteral n__ctkreallteral__realliteral0 = ((TTkRealLiteral)n1.get( 0 ));
        ANoqualRealPpToken n__anoqualrealpptoken0= new ANoqualRealPpToken(n__ctkreallteral__realliteral0);
        n__anoqualrealpptoken0.setPos(n__ctkreallteral__realliteral0.getPos());
        n__anoqualrealpptoken0.setLine(n__ctkreallteral__realliteral0.getLine());
        n__anoqualrealpptoken0.setPosEnd(n__ctkreallteral__realliteral0.getPosEnd());
        n__anoqualrealpptoken0.setLineEnd(n__ctkreallteral__realliteral0.getLineEnd());
        ARealNumericLiteral n__arealnumericliteral__realnumericliteral0= new ARealNumericLiteral(n__anoqualrealpptoken0 , null , null , null , null , null );
        n__arealnumericliteral__realnumericliteral0.setPos(n__anoqualrealpptoken0.getPos());
        n__arealnumericliteral__realnumericliteral0.setLine(n__anoqualrealpptoken0.getLine());
        n__arealnumericliteral__realnumericliteral0.setPosEnd(n__anoqualrealpptoken0.getPosEnd());
        n__arealnumericliteral__realnumericliteral0.setLineEnd(n__anoqualrealpptoken0.getLineEnd());
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__arealnumericliteral__realnumericliteral0);
        n__anumericconstant__constant0.setPos(n__arealnumericliteral__realnumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__arealnumericliteral__realnumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__arealnumericliteral__realnumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__arealnumericliteral__realnumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // Start comes from the leading symbol in n2 and end from the literal in n1. This widens
        // the span copied up from the literal alone. If n2 holds a LinkedList, the start stays at
        // the literal's.
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n2.get(0)).getPos());
        }
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n2.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList fixedQualifiedConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = currentStateNodes();
        TTkFixedQualifiedLiteral n__ctkfixedqualifiedliteral__fixedqualifiedliteral0 = ((TTkFixedQualifiedLiteral)n1.get( 0 ));
        // Only the token argument is filled; the other four constructor arguments are passed as
        // null.
        AFixedNumericLiteral n__afixednumericliteral__fixednumericliteral0= new AFixedNumericLiteral(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0 , null , null , null , null );
        n__afixednumericliteral__fixednumericliteral0.setPos(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getPos());
        n__afixednumericliteral__fixednumericliteral0.setLine(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getLine());
        n__afixednumericliteral__fixednumericliteral0.setPosEnd(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getPosEnd());
        n__afixednumericliteral__fixednumericliteral0.setLineEnd(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getLineEnd());
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__afixednumericliteral__fixednumericliteral0);
        n__anumericconstant__constant0.setPos(n__afixednumericliteral__fixednumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__afixednumericliteral__fixednumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__afixednumericliteral__fixednumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__afixednumericliteral__fixednumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // This repeats the span already taken from the same token, each field guarded so a
        // LinkedList is never cast.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList timeConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = currentStateNodes();
        // The time literal is already a tree node, so only the constant and expression layers are
        // added above it.
        PTimeLiteral n__ptiteliteral__timeliteral0 = ((PTimeLiteral)n1.get( 0 ));
        ATimeConstant n__atimeconstant__constant0= new ATimeConstant(n__ptiteliteral__timeliteral0);
        n__atimeconstant__constant0.setPos(n__ptiteliteral__timeliteral0.getPos());
        n__atimeconstant__constant0.setLine(n__ptiteliteral__timeliteral0.getLine());
        n__atimeconstant__constant0.setPosEnd(n__ptiteliteral__timeliteral0.getPosEnd());
        n__atimeconstant__constant0.setLineEnd(n__ptiteliteral__timeliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__atimeconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__atimeconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__atimeconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__atimeconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__atimeconstant__constant0.getLineEnd());

        // A LinkedList in n1 leaves the span copied from the time literal.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList enumeratedValueExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // Three pops, last symbol first: n1 is the identifier, n2 a middle symbol that is not
        // read, and n3 the type reference. Popping n2 keeps the stack depth matched to the rule.
        n1 = currentStateNodes();
        ArrayList n2= null;
        n2 = currentStateNodes();
        ArrayList n3= null;
        n3 = currentStateNodes();
        PTypeReference n__ptypereference__typereference0 = ((PTypeReference)n3.get( 0 ));
        TTkIdentifier n__ctkidentifier__identifier0 = ((TTkIdentifier)n1.get( 0 ));
        AEnumeratedValueRef n__aenumeratedvalueref__enumeratedvalueref0= new AEnumeratedValueRef(n__ptypereference__typereference0 , n__ctkidentifier__identifier0 );
        // The enumerated reference spans from the start of the type reference to the end of the
        // identifier.
        n__aenumeratedvalueref__enumeratedvalueref0.setPos(n__ptypereference__typereference0.getPos());
        n__aenumeratedvalueref__enumeratedvalueref0.setLine(n__ptypereference__typereference0.getLine());
        n__aenumeratedvalueref__enumeratedvalueref0.setPosEnd(n__ctkidentifier__identifier0.getPosEnd());
        n__aenumeratedvalueref__enumeratedvalueref0.setLineEnd(n__ctkidentifier__identifier0.getLineEnd());
        PExpression n__aenumeratedvaluerefexpression__expression0= new AEnumeratedValueRefExpression(n__aenumeratedvalueref__enumeratedvalueref0);
        n__aenumeratedvaluerefexpression__expression0.setPos(n__aenumeratedvalueref__enumeratedvalueref0.getPos());
        n__aenumeratedvaluerefexpression__expression0.setLine(n__aenumeratedvalueref__enumeratedvalueref0.getLine());
        n__aenumeratedvaluerefexpression__expression0.setPosEnd(n__aenumeratedvalueref__enumeratedvalueref0.getPosEnd());
        n__aenumeratedvaluerefexpression__expression0.setLineEnd(n__aenumeratedvalueref__enumeratedvalueref0.getLineEnd());

        // These steps give the same span again from n3 and n1 when they hold nodes. A LinkedList
        // in either slot leaves the span copied from the reference.
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setPos(((TextNode)n3.get(0)).getPos());
        }
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setLine(((TextNode)n3.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aenumeratedvaluerefexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList variableIdentifierExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = currentStateNodes();
        TTkIdentifier n__ctkidentifier__identifier0 = ((TTkIdentifier)n1.get( 0 ));
        // Only the identifier is filled; the other two constructor arguments are passed as null.
        AVariableReference n__avariablereference__variablereference0= new AVariableReference(n__ctkidentifier__identifier0 , null , null );
        n__avariablereference__variablereference0.setPos(n__ctkidentifier__identifier0.getPos());
        n__avariablereference__variablereference0.setLine(n__ctkidentifier__identifier0.getLine());
        n__avariablereference__variablereference0.setPosEnd(n__ctkidentifier__identifier0.getPosEnd());
        n__avariablereference__variablereference0.setLineEnd(n__ctkidentifier__identifier0.getLineEnd());
        PExpression n__avariableexpression__expression0= new AVariableExpression(n__avariablereference__variablereference0);
        n__avariableexpression__expression0.setPos(n__avariablereference__variablereference0.getPos());
        n__avariableexpression__expression0.setLine(n__avariablereference__variablereference0.getLine());
        n__avariableexpression__expression0.setPosEnd(n__avariablereference__variablereference0.getPosEnd());
        n__avariableexpression__expression0.setLineEnd(n__avariablereference__variablereference0.getLineEnd());

        // The identifier token in n1 gives the same span as the reference built from it.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__avariableexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList variableReferenceExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = currentStateNodes();
        // The popped element is already a variable reference, so only the expression layer is
        // added.
        PVariableReference n__pvariablereference__variablereference0 = ((PVariableReference)n1.get( 0 ));
        PExpression n__avariableexpression__expression0= new AVariableExpression(n__pvariablereference__variablereference0);
        n__avariableexpression__expression0.setPos(n__pvariablereference__variablereference0.getPos());
        n__avariableexpression__expression0.setLine(n__pvariablereference__variablereference0.getLine());
        n__avariableexpression__expression0.setPosEnd(n__pvariablereference__variablereference0.getPosEnd());
        n__avariableexpression__expression0.setLineEnd(n__pvariablereference__variablereference0.getLineEnd());

        // A LinkedList in n1 leaves the span copied from the reference.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__avariableexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList positionedExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // The middle list n2 holds the expression. n3 and n1 are the symbols on either side and
        // are read only for positions.
        n1 = currentStateNodes();
        ArrayList n2= null;
        n2 = currentStateNodes();
        ArrayList n3= null;
        n3 = currentStateNodes();
        // No new node is made here. The popped expression is changed in place and returned, so its
        // span grows from the start of n3 to the end of n1. Anything else holding this node sees
        // the wider span.
        PExpression n__pexpression__expression0 = ((PExpression)n2.get( 0 ));
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setPos(((TextNode)n3.get(0)).getPos());
        }
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setLine(((TextNode)n3.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__pexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList functionCallExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // Four pops, last symbol first: n1 is the closing symbol, n2 the parameter list, n3 is not
        // read and n4 is the function identifier. n3 is still popped so the stack stays in step
        // with the rule length.
        n1 = currentStateNodes();
        ArrayList n2= null;
        n2 = currentStateNodes();
        ArrayList n3= null;
        n3 = currentStateNodes();
        ArrayList n4= null;
        n4 = currentStateNodes();
        TTkIdentifier n__ctkidentifier__identifier0 = ((TTkIdentifier)n4.get( 0 ));
        AFunctionRef n__afunctionref__functionref0= new AFunctionRef(n__ctkidentifier__identifier0);
        n__afunctionref__functionref0.setPos(n__ctkidentifier__identifier0.getPos());
        n__afunctionref__functionref0.setLine(n__ctkidentifier__identifier0.getLine());
        n__afunctionref__functionref0.setPosEnd(n__ctkidentifier__identifier0.getPosEnd());
        n__afunctionref__functionref0.setLineEnd(n__ctkidentifier__identifier0.getLineEnd());

        LinkedList n2_params0 = null;
        // This slot is cast to LinkedList, so it must hold a list or null; a TextNode here throws
        // ClassCastException.
        LinkedList n2_2_params0 = ((LinkedList)n2.get(0));
        if (n2_2_params0 != null)
        {
            // n2_params0 is still null here, so the popped list itself, not a copy, becomes the
            // parameter list of the function expression.
            if (n2_params0 == null)
            {
                n2_params0 = n2_2_params0;

            }
            else
            {
                n2_params0.addAll(n2_2_params0);
            }
        }
        // A null list passes null to the constructor, and the end-position steps below then skip
        // the parameters.
        LinkedList n__pactualparameters____babyemptywithchild__bepsilon2 = n2_params0;

        PExpression n__afunctionexpression__expression0= new AFunctionExpression(n__afunctionref__functionref0 , n__pactualparameters____babyemptywithchild__bepsilon2);
        n__afunctionexpression__expression0.setPos(n__afunctionref__functionref0.getPos());
        n__afunctionexpression__expression0.setLine(n__afunctionref__functionref0.getLine());
        // This sets a provisional end from the last parameter, and its elements must be TextNodes.
        // It stays in effect only when n1 holds a LinkedList, because the n1 steps below overwrite
        // it otherwise. With no parameters and a list in n1, the end fields are never set in this
        // method.
        if(n__pactualparameters____babyemptywithchild__bepsilon2 != null && n__pactualparameters____babyemptywithchild__bepsilon2.size() > 0)
        {
        n__afunctionexpression__expression0.setPosEnd(((TextNode)n__pactualparameters____babyemptywithchild__bepsilon2.get(n__pactualparameters____babyemptywithchild__bepsilon2.size()-1)).getPosEnd());
        }
        if(n__pactualparameters____babyemptywithchild__bepsilon2 != null && n__pactualparameters____babyemptywithchild__bepsilon2.size() > 0)
        {
        n__afunctionexpression__expression0.setLineEnd(((TextNode)n__pactualparameters____babyemptywithchild__bepsilon2.get(n__pactualparameters____babyemptywithchild__bepsilon2.size()-1)).getLineEnd());
        }

        // Start comes from the identifier in n4, the same token that gave AFunctionRef its span.
        // End comes from n1, so the expression covers the whole call.
        if (!(n4.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setPos(((TextNode)n4.get(0)).getPos());
        }
        if (!(n4.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setLine(((TextNode)n4.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__afunctionexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList negatedBooleanConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // n1 is the boolean literal. n2 is the symbol before it and supplies only the start
        // position.
        n1 = currentStateNodes();
        ArrayList n2= null;
        n2 = currentStateNodes();
        PBoolLiteral n__pboolliteral__boolliteral0 = ((PBoolLiteral)n1.get( 0 ));
        ABooleanConstant n__abooleanconstant__constant0= new ABooleanConstant(n__pboolliteral__boolliteral0);
        n__abooleanconstant__constant0.setPos(n__pboolliteral__boolliteral0.getPos());
        n__abooleanconstant__constant0.setLine(n__pboolliteral__boolliteral0.getLine());
        n__abooleanconstant__constant0.setPosEnd(n__pboolliteral__boolliteral0.getPosEnd());
        n__abooleanconstant__constant0.setLineEnd(n__pboolliteral__boolliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__abooleanconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__abooleanconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__abooleanconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__abooleanconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__abooleanconstant__constant0.getLineEnd());
        // The negation wraps the constant, giving negate, then constant expression, then boolean
        // constant. All three first share the literal's span.
        PExpression n__aunarynegateexpression__expression0= new AUnaryNegateExpression(n__aconstantexpression__expression0);
        n__aunarynegateexpression__expression0.setPos(n__aconstantexpression__expression0.getPos());
        n__aunarynegateexpression__expression0.setLine(n__aconstantexpression__expression0.getLine());
        n__aunarynegateexpression__expression0.setPosEnd(n__aconstantexpression__expression0.getPosEnd());
        n__aunarynegateexpression__expression0.setLineEnd(n__aconstantexpression__expression0.getLineEnd());

        // Only the outer negate node is widened to start at n2. The inner constant expression
        // keeps the literal's span.
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPos(((TextNode)n2.get(0)).getPos());
        }
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLine(((TextNode)n2.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aunarynegateexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList negatedStringConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = currentStateNodes();
        ArrayList n2= null;
        n2 = currentStateNodes();
        // The single-byte character token becomes a string constant and is wrapped in a negation.
        // The layout matches negatedBooleanConstant, with n2 giving the start and n1 the end.
        TTkSingleByteCharacter n__ctksinglebytecharacter__singlebytecharacter0 = ((TTkSingleByteCharacter)n1.get( 0 ));
        AStringConstant n__astringconstant__constant0= new AStringConstant(n__ctksinglebytecharacter__singlebytecharacter0);
        n__astringconstant__constant0.setPos(n__ctksinglebytecharacter__singlebytecharacter0.getPos());
        n__astringconstant__constant0.setLine(n__ctksinglebytecharacter__singlebytecharacter0.getLine());
        n__astringconstant__constant0.setPosEnd(n__ctksinglebytecharacter__singlebytecharacter0.getPosEnd());
        n__astringconstant__constant0.setLineEnd(n__ctksinglebytecharacter__singlebytecharacter0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__astringconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__astringconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__astringconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__astringconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__astringconstant__constant0.getLineEnd());
        PExpression n__aunarynegateexpression__expression0= new AUnaryNegateExpression(n__aconstantexpression__expression0);
        n__aunarynegateexpression__expression0.setPos(n__aconstantexpression__expression0.getPos());
        n__aunarynegateexpression__expression0.setLine(n__aconstantexpression__expression0.getLine());
        n__aunarynegateexpression__expression0.setPosEnd(n__aconstantexpression__expression0.getPosEnd());
        n__aunarynegateexpression__expression0.setLineEnd(n__aconstantexpression__expression0.getLineEnd());

        // If n2 holds a LinkedList, the negation keeps the start copied from the character token.
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPos(((TextNode)n2.get(0)).getPos());
        }
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLine(((TextNode)n2.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aunarynegateexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }
	/***************** IL SPECIFIC METHODS TO BUILD THE AST ********************/
	
	ArrayList buildNegatedInteger() {
		// Uses three parts: the first holds the integer token, the middle is fetched but unused,
		// and the third marks where the expression starts.
		ArrayList stateNode = new ArrayList();
		
		// The order of these calls matters. The first call must yield the integer part and the
		// last call the part whose position starts the span, so reordering them swaps which part
		// is cast and which gives the start.
		ArrayList firstPart = (ArrayList)currentStateNodes();
		// The result is dropped, but the call is still needed so that the next call yields the
		// third part. Without it, thirdPart would receive the middle part and the start position
		// would come from the wrong node.
		currentStateNodes();
		ArrayList thirdPart = (ArrayList)currentStateNodes();
		
		// The first element must be a TTkInteger. Anything else fails here with a
		// ClassCastException, and an empty part fails with an IndexOutOfBoundsException.
		TTkInteger integer = (TTkInteger)firstPart.get(0);
		// No sign token goes into the literal; only the AUnaryNegateExpression wrapper expresses
		// the negation.
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integer);
		// Each layer copies the span of the node it wraps, so until the overrides below all four
		// nodes cover exactly the integer token.
		signedNumericLiteral.setPos(integer.getPos());
		signedNumericLiteral.setLine(integer.getLine());
		signedNumericLiteral.setPosEnd(integer.getPosEnd());
		signedNumericLiteral.setLineEnd(integer.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		// The negation is this wrapper node, not a change to the literal's value.
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(thirdPart.get(0) instanceof LinkedList))				
		{
			// The start (pos and line) may only be taken from a token. If the part is a LinkedList
			// the start stays at the integer. For example, a start token at line 3, pos 5 and an
			// integer ending at line 3, pos 9 give the negate node the span 3:5 to 3:9, while the
			// inner nodes keep the integer's own span.
			unaryNegateExpression.setPos(((TextNode)thirdPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)thirdPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			// The end always follows the first part, so the span closes where the integer token
			// closes.
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
				
		// Callers get a one-element list holding only the outermost node; the inner nodes are
		// reachable only through it.
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Like buildNegatedInteger, but the middle part must hold a TTkMinus token, and that token is
	 * kept in the literal.
	 */
	ArrayList buildNegatedMinusInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		ArrayList thirdPart = (ArrayList)currentStateNodes();
		
		// The middle part's first element must be a TTkMinus, or this cast throws.
		TTkMinus minus = (TTkMinus)secondPart.get(0);		
		TTkInteger integer = (TTkInteger)firstPart.get(0);
		// The minus token fills the literal's second slot, and the AUnaryNegateExpression wrapper
		// is still added around it.
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, integer);
		signedNumericLiteral.setPos(integer.getPos());
		signedNumericLiteral.setLine(integer.getLine());
		signedNumericLiteral.setPosEnd(integer.getPosEnd());
		signedNumericLiteral.setLineEnd(integer.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(thirdPart.get(0) instanceof LinkedList))				
		{
			// The start comes from the third part, not from the minus token, so the span runs from
			// the third part's start to the integer's end.
			unaryNegateExpression.setPos(((TextNode)thirdPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)thirdPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * A two-part form of buildNegatedInteger: the second part, not a third, gives the start
	 * position.
	 */
	ArrayList buildNegatedIntegerWithSecondPos() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		// The second call must come after the first; it yields the part that supplies the start
		// position.
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkInteger integer = (TTkInteger)firstPart.get(0);
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integer);
		signedNumericLiteral.setPos(integer.getPos());
		signedNumericLiteral.setLine(integer.getLine());
		signedNumericLiteral.setPosEnd(integer.getPosEnd());
		signedNumericLiteral.setLineEnd(integer.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			// Only a token can give the start; a LinkedList leaves the span starting at the
			// integer.
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a qualified signed integer. The first part must hold a TTkQualifiedSignedInteger,
	 * and the second part gives the start.
	 */
	ArrayList buildNegatedQualifiedSignedInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkQualifiedSignedInteger qualifiedSignedInteger = (TTkQualifiedSignedInteger)firstPart.get(0);
		// The qualified token goes into the literal's first slot. The plain integer builders use
		// the last slot instead, so the two forms are built differently.
		ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(qualifiedSignedInteger, null, null, null);
		signedNumericLiteral.setPos(qualifiedSignedInteger.getPos());
		signedNumericLiteral.setLine(qualifiedSignedInteger.getLine());
		signedNumericLiteral.setPosEnd(qualifiedSignedInteger.getPosEnd());
		signedNumericLiteral.setLineEnd(qualifiedSignedInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(signedNumericLiteral);
		numericConstant.setPos(signedNumericLiteral.getPos());
		numericConstant.setLine(signedNumericLiteral.getLine());
		numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a plain binary integer. The first part must hold a TTkBinaryInteger, and the second
	 * part gives the start.
	 */
	ArrayList buildNegatedBinaryInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkBinaryInteger binaryInteger = (TTkBinaryInteger)firstPart.get(0);
		// The plain binary token takes the third slot; buildNegatedQualifiedBinaryInteger uses the
		// first slot.
		ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(null, null, binaryInteger);
		binaryNumericLiteral.setPos(binaryInteger.getPos());
		binaryNumericLiteral.setLine(binaryInteger.getLine());
		binaryNumericLiteral.setPosEnd(binaryInteger.getPosEnd());
		binaryNumericLiteral.setLineEnd(binaryInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(binaryNumericLiteral);
		numericConstant.setPos(binaryNumericLiteral.getPos());
		numericConstant.setLine(binaryNumericLiteral.getLine());
		numericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a qualified binary integer, using the same part layout as buildNegatedBinaryInteger.
	 */
	ArrayList buildNegatedQualifiedBinaryInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkQualifiedBinaryInteger binaryInteger = (TTkQualifiedBinaryInteger)firstPart.get(0);
		// The qualified token takes the first slot and the other two stay null.
		ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(binaryInteger, null, null);
		binaryNumericLiteral.setPos(binaryInteger.getPos());
		binaryNumericLiteral.setLine(binaryInteger.getLine());
		binaryNumericLiteral.setPosEnd(binaryInteger.getPosEnd());
		binaryNumericLiteral.setLineEnd(binaryInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(binaryNumericLiteral);
		numericConstant.setPos(binaryNumericLiteral.getPos());
		numericConstant.setLine(binaryNumericLiteral.getLine());
		numericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a plain octal integer. The first part must hold a TTkOctalInteger, and the second
	 * part gives the start.
	 */
	ArrayList buildNegatedOctalInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkOctalInteger octalInteger = (TTkOctalInteger)firstPart.get(0);
		// The plain octal token takes the third slot; the qualified form uses the first slot.
		AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(null, null, octalInteger);
		octalNumericLiteral.setPos(octalInteger.getPos());
		octalNumericLiteral.setLine(octalInteger.getLine());
		octalNumericLiteral.setPosEnd(octalInteger.getPosEnd());
		octalNumericLiteral.setLineEnd(octalInteger.getLineEnd());
				
		ANumericConstant numericConstant = new ANumericConstant(octalNumericLiteral);
		numericConstant.setPos(octalNumericLiteral.getPos());
		numericConstant.setLine(octalNumericLiteral.getLine());
		numericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a qualified octal integer, using the same part layout as buildNegatedOctalInteger.
	 */
	ArrayList buildNegatedQualifiedOctalInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkQualifiedOctalInteger octalInteger = (TTkQualifiedOctalInteger)firstPart.get(0);
		// The qualified token takes the first slot and the other two stay null.
		AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(octalInteger, null, null);
		octalNumericLiteral.setPos(octalInteger.getPos());
		octalNumericLiteral.setLine(octalInteger.getLine());
		octalNumericLiteral.setPosEnd(octalInteger.getPosEnd());
		octalNumericLiteral.setLineEnd(octalInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(octalNumericLiteral);
		numericConstant.setPos(octalNumericLiteral.getPos());
		numericConstant.setLine(octalNumericLiteral.getLine());
		numericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
			
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
	
	/**
	 * Negates a hex integer. The first part must hold a TTkHexInteger, and the second part gives
	 * the start.
	 */
	ArrayList buildNegatedHexInteger() {
		ArrayList stateNode = new ArrayList();
		
		ArrayList firstPart = (ArrayList)currentStateNodes();
		ArrayList secondPart = (ArrayList)currentStateNodes();
		
		TTkHexInteger hexInteger = (TTkHexInteger)firstPart.get(0);
		// The hex token takes the third slot, with the first two left null.
		AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(null, null, hexInteger);
		hexNumericLiteral.setPos(hexInteger.getPos());
		hexNumericLiteral.setLine(hexInteger.getLine());
		hexNumericLiteral.setPosEnd(hexInteger.getPosEnd());
		hexNumericLiteral.setLineEnd(hexInteger.getLineEnd());
		
		ANumericConstant numericConstant = new ANumericConstant(hexNumericLiteral);
		numericConstant.setPos(hexNumericLiteral.getPos());
		numericConstant.setLine(hexNumericLiteral.getLine());
		numericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
		numericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
		
		AConstantExpression constantExpression = new AConstantExpression(numericConstant);
		constantExpression.setPos(numericConstant.getPos());
		constantExpression.setLine(numericConstant.getLine());
		constantExpression.setPosEnd(numericConstant.getPosEnd());
		constantExpression.setLineEnd(numericConstant.getLineEnd());
		
		AUnaryNegateExpression unaryNegateExpression = new AUnaryNegateExpression(constantExpression);
		unaryNegateExpression.setPos(constantExpression.getPos());
		unaryNegateExpression.setLine(constantExpression.getLine());			
		unaryNegateExpression.setPosEnd(constantExpression.getPosEnd());
		unaryNegateExpression.setLineEnd(constantExpression.getLineEnd());
		
		//////////////////////////////////////////////////////////////////////////
		// We just can do this if they are tokens!                              // 
		//////////////////////////////////////////////////////////////////////////                                                                       
		if (!(secondPart.get(0) instanceof LinkedList))				
		{
			unaryNegateExpression.setPos(((TextNode)secondPart.get(0)).getPos());
			unaryNegateExpression.setLine(((TextNode)secondPart.get(0)).getLine());		
		}		
		
		if (!(firstPart.get(0) instanceof LinkedList))			
		{
			unaryNegateExpression.setPosEnd(((TextNode)firstPart.get(0)).getPosEnd());
			unaryNegateExpression.setLineEnd(((TextNode)firstPart.get(0)).getLineEnd());		
		}        
						
		stateNode.add(unaryNegateExpression);		
		
		return stateNode;
	}
    /**
     * The first list read is the hex token and the second the minus. Each list must hold at least
     * one element, or get(0) throws IndexOutOfBoundsException.
     */
    ArrayList buildNegatedHexLiteral(){//AUnaryNegateExpression, AConstantExpression,ANumericConstant, AHexNumericLiteral, TTkQualifiedHexInteger
        //convenience structures
        ArrayList retVal = new ArrayList();
        // The order of these two calls decides which list is cast to the hex token type. Swapping
        // them makes the minus list the one cast at construction.
        ArrayList l_literal = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        //construct new sub-structures, set new line, and pos and end
        com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral literal;
        // The hex token is the only child given; the other two slots stay null.
        literal = new com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0), null, null);
        // Every wrapper copies its child's start and end. So the literal, the constant, the
        // constant expression and the negate expression all start out with the token's span.
        literal.setPos(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getPos());
        literal.setLine(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getLine());
        literal.setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getPosEnd());
        literal.setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger)l_literal.get(0)).getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new com.dravera.pas.hal.iec1131parsers.node.ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        // This span is provisional; the checks below move its start to the minus sign.
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());

        // A LinkedList is not a TextNode, so a list in the minus slot skips the cast and the
        // expression keeps the literal's start. Example: minus at line 3 pos 10, token at line 3
        // pos 12 to 15. The inner nodes span 12..15 and the negate expression spans 10..15.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        // Only start position and line come from the minus. The end is read from the same token
        // the chain already copied, so it keeps the same values.
        if(!(l_literal.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_literal.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_literal.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }
    /**
     * Same construction for a qualified real token. The token is wrapped in AQualRealPpToken, then
     * in ARealNumericLiteral with its other five slots null.
     */
    ArrayList buildNegatedQualifiedRealLiteral(){
        ArrayList retVal = new ArrayList();
        // The first call yields the literal list and the second the minus list, in that order as
        // in the hex builder.
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral qualifiedRealLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken qualRealPpToken;
        qualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken(qualifiedRealLiteral);
        qualRealPpToken.setPos(qualifiedRealLiteral.getPos());
        qualRealPpToken.setLine(qualifiedRealLiteral.getLine());
        qualRealPpToken.setPosEnd(qualifiedRealLiteral.getPosEnd());
        qualRealPpToken.setLineEnd(qualifiedRealLiteral.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteral;
        realLiteral = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(qualRealPpToken,null, null, null, null, null );
        realLiteral.setPos(qualRealPpToken.getPos());
        realLiteral.setLine(qualRealPpToken.getLine());
        realLiteral.setPosEnd(qualRealPpToken.getPosEnd());
        realLiteral.setLineEnd(qualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteral);
        constant.setPos(realLiteral.getPos());
        constant.setLine(realLiteral.getLine());
        constant.setPosEnd(realLiteral.getPosEnd());
        constant.setLineEnd(realLiteral.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // As in the hex builder, the start moves to the minus only when that entry is a single
        // node.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;

    }
    /**
     * Unqualified real: the token is a TTkRealLiteral and is wrapped in ANoqualRealPpToken instead
     * of AQualRealPpToken.
     */
    ArrayList buildNegatedRealLiteral(){

        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        // Throws ClassCastException if the first list's first element is not a TTkRealLiteral.
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral realLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken noqualRealPpToken;
        noqualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(realLiteral);
        noqualRealPpToken.setPos(realLiteral.getPos());
        noqualRealPpToken.setLine(realLiteral.getLine());
        noqualRealPpToken.setPosEnd(realLiteral.getPosEnd());
        noqualRealPpToken.setLineEnd(realLiteral.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteralAlt;
        realLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(noqualRealPpToken,null, null, null, null, null );
        realLiteralAlt.setPos(noqualRealPpToken.getPos());
        realLiteralAlt.setLine(noqualRealPpToken.getLine());
        realLiteralAlt.setPosEnd(noqualRealPpToken.getPosEnd());
        realLiteralAlt.setLineEnd(noqualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteralAlt);
        constant.setPos(realLiteralAlt.getPos());
        constant.setLine(realLiteralAlt.getLine());
        constant.setPosEnd(realLiteralAlt.getPosEnd());
        constant.setLineEnd(realLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;

    }
    /**
     * Like buildNegatedRealLiteral, but reads three lists: the literal, one that is discarded, and
     * the minus.
     */
    ArrayList buildNegatedRealLiteralAltPos(){

        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        // The result is dropped on purpose so that the minus position comes from the third list.
        // Removing this call would make l_negate the list that is now skipped.
        this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral realLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken noqualRealPpToken;
        noqualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(realLiteral);
        noqualRealPpToken.setPos(realLiteral.getPos());
        noqualRealPpToken.setLine(realLiteral.getLine());
        noqualRealPpToken.setPosEnd(realLiteral.getPosEnd());
        noqualRealPpToken.setLineEnd(realLiteral.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteralAlt;
        realLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(noqualRealPpToken,null, null, null, null, null );
        realLiteralAlt.setPos(noqualRealPpToken.getPos());
        realLiteralAlt.setLine(noqualRealPpToken.getLine());
        realLiteralAlt.setPosEnd(noqualRealPpToken.getPosEnd());
        realLiteralAlt.setLineEnd(noqualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteralAlt);
        constant.setPos(realLiteralAlt.getPos());
        constant.setLine(realLiteralAlt.getLine());
        constant.setPosEnd(realLiteralAlt.getPosEnd());
        constant.setLineEnd(realLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // The start comes from the third list read. The end comes from the literal, as in the
        // other builders.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;

    }

    /**
     * Two minus signs take part here. The TTkMinus from the second list is stored inside the
     * literal node, and the third list supplies the start of the negate expression.
     */
    ArrayList buildNegatedSignedRealLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedRealLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        // All three reads are needed in this order; dropping one shifts the minus roles onto the
        // wrong lists.
        ArrayList l_negate_noqual = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral realLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral)l_quaifiedRealLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken noqualRealPpToken;
        noqualRealPpToken = new com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken(realLiteral);
        noqualRealPpToken.setPos(realLiteral.getPos());
        noqualRealPpToken.setLine(realLiteral.getLine());
        noqualRealPpToken.setPosEnd(realLiteral.getPosEnd());
        noqualRealPpToken.setLineEnd(realLiteral.getLineEnd());
        // Throws ClassCastException if the second list's first element is not a TTkMinus.
        com.dravera.pas.hal.iec1131parsers.node.TTkMinus negation = (TTkMinus) l_negate.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral realLiteralAlt;
        // The minus goes into the literal's third slot. The literal's span below is still copied
        // from the token alone and does not cover that minus.
        realLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral(noqualRealPpToken,null, negation, null, null, null );
        realLiteralAlt.setPos(noqualRealPpToken.getPos());
        realLiteralAlt.setLine(noqualRealPpToken.getLine());
        realLiteralAlt.setPosEnd(noqualRealPpToken.getPosEnd());
        realLiteralAlt.setLineEnd(noqualRealPpToken.getLineEnd());

        com.dravera.pas.hal.iec1131parsers.node.ANumericConstant constant;
        constant = new ANumericConstant(realLiteralAlt);
        constant.setPos(realLiteralAlt.getPos());
        constant.setLine(realLiteralAlt.getLine());
        constant.setPosEnd(realLiteralAlt.getPosEnd());
        constant.setLineEnd(realLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // The start is taken from the third list, not from the minus embedded in the literal.
        if(!(l_negate_noqual.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate_noqual.get(0)).getPos());
            expression.setLine(((TextNode) l_negate_noqual.get(0)).getLine());
        }
        if(!(l_quaifiedRealLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedRealLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }

    /**
     * Fixed-point counterpart: the TTkFixedQualifiedLiteral goes straight into
     * AFixedNumericLiteral, with its other four slots null and no pp-token wrapper.
     */
    ArrayList buildNegatedFixedLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedFixedLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral fixedLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral)l_quaifiedFixedLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral fixedLiteralAlt;
        fixedLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral(fixedLiteral,null, null, null, null );
        fixedLiteralAlt.setPos(fixedLiteral.getPos());
        fixedLiteralAlt.setLine(fixedLiteral.getLine());
        fixedLiteralAlt.setPosEnd(fixedLiteral.getPosEnd());
        fixedLiteralAlt.setLineEnd(fixedLiteral.getLineEnd());

        ANumericConstant constant;
        constant = new ANumericConstant(fixedLiteralAlt);
        constant.setPos(fixedLiteralAlt.getPos());
        constant.setLine(fixedLiteralAlt.getLine());
        constant.setPosEnd(fixedLiteralAlt.getPosEnd());
        constant.setLineEnd(fixedLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        // When the literal entry is a single node, the end is set again from that same token.
        if(!(l_quaifiedFixedLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }


    /**
     * Signed fixed-point, laid out like buildNegatedSignedRealLiteral. The second list's minus
     * goes into the literal's third slot, and the third list gives the expression's start.
     */
    ArrayList buildNegatedSignedFixedLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_quaifiedFixedLiteral = this.currentStateNodes();
        ArrayList l_negate = this.currentStateNodes();
        ArrayList l_negate_noqual = this.currentStateNodes();
        com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral fixedLiteral = (com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral)l_quaifiedFixedLiteral.get(0);
        com.dravera.pas.hal.iec1131parsers.node.TTkMinus negation = (TTkMinus) l_negate.get(0);
        com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral fixedLiteralAlt;
        // The literal span copied below covers only the fixed token, not the embedded minus.
        fixedLiteralAlt = new com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral(fixedLiteral,null, negation, null, null );
        fixedLiteralAlt.setPos(fixedLiteral.getPos());
        fixedLiteralAlt.setLine(fixedLiteral.getLine());
        fixedLiteralAlt.setPosEnd(fixedLiteral.getPosEnd());
        fixedLiteralAlt.setLineEnd(fixedLiteral.getLineEnd());

        ANumericConstant constant;
        constant = new ANumericConstant(fixedLiteralAlt);
        constant.setPos(fixedLiteralAlt.getPos());
        constant.setLine(fixedLiteralAlt.getLine());
        constant.setPosEnd(fixedLiteralAlt.getPosEnd());
        constant.setLineEnd(fixedLiteralAlt.getLineEnd());
        com.dravera.pas.hal.iec1131parsers.node.AConstantExpression constantExpression;
        constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression;
        expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // The start comes from the third list, not from the minus held by the literal.
        if(!(l_negate_noqual.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate_noqual.get(0)).getPos());
            expression.setLine(((TextNode) l_negate_noqual.get(0)).getLine());
        }
        if(!(l_quaifiedFixedLiteral.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_quaifiedFixedLiteral.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }


    /**
     * Time literal: the PTimeLiteral node goes under ATimeConstant with no numeric wrapper, then
     * into the constant and negate expressions.
     */
    ArrayList buildNegatedTimeLiteral(){
        ArrayList retVal = new ArrayList();
        ArrayList l_literal= this.currentStateNodes();
        ArrayList l_negate= this.currentStateNodes();
        // The literal list's first element must be a PTimeLiteral; anything else throws
        // ClassCastException.
        com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral literal = (PTimeLiteral) l_literal.get(0);
        com.dravera.pas.hal.iec1131parsers.node.ATimeConstant constant = new com.dravera.pas.hal.iec1131parsers.node.ATimeConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        AConstantExpression constantExpression = new com.dravera.pas.hal.iec1131parsers.node.AConstantExpression(constant);
        constantExpression.setPos(constant.getPos());
        constantExpression.setLine(constant.getLine());
        constantExpression.setPosEnd(constant.getPosEnd());
        constantExpression.setLineEnd(constant.getLineEnd());
        PExpression expression = new com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression(constantExpression);
        expression.setPos(constantExpression.getPos());
        expression.setLine(constantExpression.getLine());
        expression.setPosEnd(constantExpression.getPosEnd());
        expression.setLineEnd(constantExpression.getLineEnd());
        // As elsewhere, a LinkedList in the minus slot leaves the start at the time literal's
        // start.
        if(!(l_negate.get(0) instanceof LinkedList)){
            expression.setPos(((TextNode) l_negate.get(0)).getPos());
            expression.setLine(((TextNode) l_negate.get(0)).getLine());
        }
        if(!(l_literal.get(0) instanceof LinkedList)){
            expression.setPosEnd(((TextNode) l_literal.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) l_literal.get(0)).getLineEnd());
        }
        retVal.add(expression);
        return retVal;
    }

	// ====================================================================
	/**
	 * Negate enumerated value ref.
	 *
	 * @return the array list
	 */
	ArrayList negateEnumeratedValueRef() {
	    ArrayList result = new ArrayList();
	    // Each currentStateNodes() call yields the next group of nodes, and the variable names are
	    // bound purely by call order. The identifier comes from the first group and the type
	    // reference from the third, so reordering these lines changes what every cast sees. Each
	    // group needs at least one element because get(0) is read unguarded.
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    // This group is never read. The call stays so that opStackTokens and notUnaryNodes receive
	    // the third and fourth groups.
	    ArrayList unaryNegateNodes = this.currentStateNodes();
	    ArrayList opStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    AEnumeratedValueRef aEnumeratedValueRef = null;

	    PTypeReference pTypeReference = (PTypeReference) opStackTokens.get(0);
	    TTkIdentifier tTkIdentifier = (TTkIdentifier) nid1PPopStackTokens
		    .get(0);
	    aEnumeratedValueRef = new AEnumeratedValueRef(pTypeReference,
		    tTkIdentifier);
	    // Every wrapper below first copies its child's full span. That way each node still has a
	    // complete span even when the token overrides further down are skipped.
	    aEnumeratedValueRef.setPos(pTypeReference.getPos());
	    aEnumeratedValueRef.setLine(pTypeReference.getLine());
	    aEnumeratedValueRef.setPosEnd(tTkIdentifier.getPosEnd());
	    aEnumeratedValueRef.setLineEnd(tTkIdentifier.getLineEnd());

	    AEnumeratedValueRefExpression aEnumeratedValueRefExpression = new AEnumeratedValueRefExpression(
		    aEnumeratedValueRef);
	    aEnumeratedValueRefExpression.setPos(aEnumeratedValueRef.getPos());
	    aEnumeratedValueRefExpression
		    .setLine(aEnumeratedValueRef.getLine());
	    aEnumeratedValueRefExpression.setPosEnd(aEnumeratedValueRef
		    .getPosEnd());
	    aEnumeratedValueRefExpression.setLineEnd(aEnumeratedValueRef
		    .getLineEnd());

	    PExpression pExpression = new AUnaryNegateExpression(
		    aEnumeratedValueRefExpression);
	    pExpression.setPos(aEnumeratedValueRefExpression.getPos());
	    pExpression.setLine(aEnumeratedValueRefExpression.getLine());
	    pExpression.setPosEnd(aEnumeratedValueRefExpression.getPosEnd());
	    pExpression.setLineEnd(aEnumeratedValueRefExpression.getLineEnd());

	    // The start of the negation comes from the fourth group read. A LinkedList there carries
	    // no position, so the span copied from the operand is kept. Any other entry must be a
	    // TextNode, or the cast throws ClassCastException.
	    if (!(notUnaryNodes.get(0) instanceof LinkedList)) {
		pExpression.setPos(((TextNode) notUnaryNodes.get(0)).getPos());
		pExpression
			.setLine(((TextNode) notUnaryNodes.get(0)).getLine());
	    }
	    // The end comes from the identifier's group, which repeats the identifier's own end when
	    // it is a TextNode.
	    if (!(nid1PPopStackTokens.get(0) instanceof LinkedList)) {
		pExpression.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getPosEnd());
		pExpression
			.setLineEnd(((TextNode) nid1PPopStackTokens.get(0))
				.getLineEnd());
	    }

	    // Every method here returns a list holding exactly one new node.
	    result.add(pExpression);
	    return result;
	}


	// ====================================================================
	/**
	 * Negate a variable given by its identifier.
	 *
	 * @return the array list
	 */
	ArrayList negateVariableRef() {
	    // Builds a negation of a plain identifier: AUnaryNegateExpression, then
	    // AVariableExpression, then AVariableReference with both optional parts null. The
	    // identifier is in the first group and the negation token in the second.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PVariableReference anodeReturn = null;

	    TTkIdentifier tTkIdentifier = (TTkIdentifier) nid1PPopStackTokens
		    .get(0);

	    anodeReturn = new AVariableReference(tTkIdentifier, null, null);
	    anodeReturn.setPos(tTkIdentifier.getPos());
	    anodeReturn.setLine(tTkIdentifier.getLine());
	    anodeReturn.setPosEnd(tTkIdentifier.getPosEnd());
	    anodeReturn.setLineEnd(tTkIdentifier.getLineEnd());

	    AVariableExpression variableExpression = new AVariableExpression(
		    anodeReturn);
	    variableExpression.setPos(anodeReturn.getPos());
	    variableExpression.setLine(anodeReturn.getLine());
	    variableExpression.setPosEnd(anodeReturn.getPosEnd());
	    variableExpression.setLineEnd(anodeReturn.getLineEnd());
	    AUnaryNegateExpression resultNegate = new AUnaryNegateExpression(
		    variableExpression);

	    resultNegate.setPos(variableExpression.getPos());
	    resultNegate.setLine(variableExpression.getLine());
	    resultNegate.setPosEnd(variableExpression.getPosEnd());
	    resultNegate.setLineEnd(variableExpression.getLineEnd());

	    // A LinkedList here means no token position is available, so the start from the variable
	    // stays.
	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		resultNegate
			.setPos(((TextNode) unaryNegateNodes.get(0)).getPos());
		resultNegate.setLine(((TextNode) unaryNegateNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		resultNegate
			.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
				.getPosEnd());
		resultNegate.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(resultNegate);
	    return result;

	}


	// ====================================================================
	/**
	 * Negate a variable given by its variable reference.
	 *
	 * @return the array list
	 */
	ArrayList negateVariableExpression() {
	    // The variable reference is already built and arrives as the first group. Only the
	    // expression and negation wrappers are created here.
	    ArrayList result = new ArrayList();
	    ArrayList _1PPopStackTokens = this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PExpression result_ = null;

	    PVariableReference pVariableReference = (PVariableReference) _1PPopStackTokens
		    .get(0);
	    AVariableExpression anodeReturn = new AVariableExpression(
		    pVariableReference);
	    anodeReturn.setPos(pVariableReference.getPos());
	    anodeReturn.setLine(pVariableReference.getLine());
	    anodeReturn.setPosEnd(pVariableReference.getPosEnd());
	    anodeReturn.setLineEnd(pVariableReference.getLineEnd());
	    result_ = new AUnaryNegateExpression(anodeReturn);
	    result_.setPos(anodeReturn.getPos());
	    result_.setLine(anodeReturn.getLine());
	    result_.setPosEnd(anodeReturn.getPosEnd());
	    result_.setLineEnd(anodeReturn.getLineEnd());

	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPos(((TextNode) unaryNegateNodes.get(0)).getPos());
		result_.setLine(((TextNode) unaryNegateNodes.get(0)).getLine());
	    }
	    if (_1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPosEnd(((TextNode) _1PPopStackTokens.get(0))
			.getPosEnd());
		result_.setLineEnd(((TextNode) _1PPopStackTokens.get(0))
			.getLineEnd());
	    }

	    result.add(result_);
	    return result;

	}


	// ====================================================================
	/**
	 * Negate an expression.
	 *
	 * @return the array list
	 */
	ArrayList negateExpression() {
	    // The operand expression is the second group, not the first. The first group only supplies
	    // the end position and the third is skipped.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList opStackTokens = this.currentStateNodes();
	    // The result of this call is thrown away, but the call itself must stay. The groups are
	    // read strictly by call order, so dropping it would shift unaryNegateNodes onto the wrong
	    // group.
	    this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PExpression result_ = null;

	    // This must already be a PExpression. Its span is the default span of the negation.
	    PExpression pExpression = (PExpression) opStackTokens.get(0);
	    result_ = new AUnaryNegateExpression(pExpression);
	    result_.setPos(pExpression.getPos());
	    result_.setLine(pExpression.getLine());
	    result_.setPosEnd(pExpression.getPosEnd());
	    result_.setLineEnd(pExpression.getLineEnd());

	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPos(((TextNode) unaryNegateNodes.get(0)).getPos());
		result_.setLine(((TextNode) unaryNegateNodes.get(0)).getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getPosEnd());
		result_.setLineEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getLineEnd());
	    }

	    result.add(result_);
	    return result;

	}


	// ====================================================================
	/**
	 * Negate the result of a function call.
	 *
	 * @return the array list
	 */
	ArrayList negateFunctionCall() {
	    // Five groups are read, in order: end-token group, argument list, an ignored group,
	    // function name, negation token.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList argumentNodes = this.currentStateNodes();
	    // The result is unused, but removing the call would shift invokeFunctionBaseNodes and
	    // unaryNegateNodes by one group. The TTkIdentifier cast below would then see the wrong
	    // node.
	    this.currentStateNodes();
	    ArrayList invokeFunctionBaseNodes = this.currentStateNodes();
	    ArrayList unaryNegateNodes = this.currentStateNodes();

	    PExpression result_ = null;

	    // The function name is the first entry of the fourth group read. It is wrapped in an
	    // AFunctionRef with the identifier's span.
	    TTkIdentifier tTkIdentifier = (TTkIdentifier) invokeFunctionBaseNodes
		    .get(0);
	    AFunctionRef pFunctionRef = new AFunctionRef(tTkIdentifier);
	    pFunctionRef.setPos(tTkIdentifier.getPos());
	    pFunctionRef.setLine(tTkIdentifier.getLine());
	    pFunctionRef.setPosEnd(tTkIdentifier.getPosEnd());
	    pFunctionRef.setLineEnd(tTkIdentifier.getLineEnd());

	    // collect the argument expressions of the call
	    LinkedList pExpressionList = null;
	    // The argument group's first entry must be a LinkedList or null. Null leaves the function
	    // expression without an argument list.
	    LinkedList linkedList = (LinkedList) argumentNodes.get(0);
	    if (linkedList != null) {
		pExpressionList = linkedList;
	    }

	    AFunctionExpression anodeReturn = new AFunctionExpression(
		    pFunctionRef, pExpressionList);
	    // The call node starts at the function name. Its end is set separately from the arguments.
	    anodeReturn.setPos(pFunctionRef.getPos());
	    anodeReturn.setLine(pFunctionRef.getLine());

	    // With a null or empty argument list, the call node's end is never set here and keeps
	    // whatever default the node has. The negation may still get its end from
	    // nid1PPopStackTokens below. Otherwise the end is that of the last argument, which must be
	    // a TextNode.
	    if (pExpressionList != null && pExpressionList.size() > 0) {
		anodeReturn
			.setPosEnd(((TextNode) pExpressionList
				.get(pExpressionList.size() - 1)).getPosEnd());
		anodeReturn.setLineEnd(((TextNode) pExpressionList
			.get(pExpressionList.size() - 1)).getLineEnd());
	    }

	    result_ = new AUnaryNegateExpression(anodeReturn);
	    result_.setPos(anodeReturn.getPos());
	    result_.setLine(anodeReturn.getLine());
	    result_.setPosEnd(anodeReturn.getPosEnd());
	    result_.setLineEnd(anodeReturn.getLineEnd());

	    if (unaryNegateNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPos(((TextNode) unaryNegateNodes
			.get(0)).getPos());
		result_.setLine(((TextNode) unaryNegateNodes
			.get(0)).getLine());
	    }
	    // The end taken from the first group replaces the end that came from the arguments.
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		result_.setPosEnd(((TextNode) nid1PPopStackTokens.get(0))
			.getPosEnd());
		result_.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(result_);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of a boolean constant.
	 *
	 * @return the array list
	 */
	ArrayList notBooleanConstant() {
	    // Builds ANotExpression, then AConstantExpression, then ABooleanConstant around the
	    // literal from the first group. The NOT token group is read second.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    PBoolLiteral pBoolLiteral = (PBoolLiteral) nid1PPopStackTokens
		    .get(0);
	    ABooleanConstant constnat = new ABooleanConstant(pBoolLiteral);
	    constnat.setPos(pBoolLiteral.getPos());
	    constnat.setLine(pBoolLiteral.getLine());
	    constnat.setPosEnd(pBoolLiteral.getPosEnd());
	    constnat.setLineEnd(pBoolLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    constnat);
	    aConstantExpression.setPos(constnat.getPos());
	    aConstantExpression.setLine(constnat.getLine());
	    aConstantExpression.setPosEnd(constnat.getPosEnd());
	    aConstantExpression.setLineEnd(constnat.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    // The end comes from the literal's group. When that group holds a TextNode, this repeats
	    // the literal's own end.
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of a string constant.
	 *
	 * @return the array list
	 */
	ArrayList notStringConstant() {
	    // Same layout as notBooleanConstant, but the operand is a single-byte character token
	    // wrapped as an AStringConstant.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    TTkSingleByteCharacter tTkSingleByteCharacter = (TTkSingleByteCharacter) nid1PPopStackTokens
		    .get(0);
	    AStringConstant aStringConstant = new AStringConstant(
		    tTkSingleByteCharacter);
	    aStringConstant.setPos(tTkSingleByteCharacter.getPos());
	    aStringConstant.setLine(tTkSingleByteCharacter.getLine());
	    aStringConstant.setPosEnd(tTkSingleByteCharacter.getPosEnd());
	    aStringConstant.setLineEnd(tTkSingleByteCharacter.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aStringConstant);
	    aConstantExpression.setPos(aStringConstant.getPos());
	    aConstantExpression.setLine(aStringConstant.getLine());
	    aConstantExpression.setPosEnd(aStringConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aStringConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of an integer constant with a leading sign token.
	 *
	 * @return the array list
	 */
	ArrayList notUnsignedIntegerConstant() {
	    // Three groups are read: the integer, a sign group, then the NOT token.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    // The sign group is read but not passed into the literal, which is built with all sign
	    // slots null, the same as in notIntegerConstant. The call keeps notUnaryNodes on the third
	    // group.
	    ArrayList unaryPlusNodes = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    TTkInteger tTkInteger = (TTkInteger) nid1PPopStackTokens.get(0);
	    ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(
		    null, null, null, tTkInteger);
	    aSignedNumericLiteral.setPos(tTkInteger.getPos());
	    aSignedNumericLiteral.setLine(tTkInteger.getLine());
	    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
	    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());

	    ANumericConstant aNumericConstant = new ANumericConstant(
		    aSignedNumericLiteral);
	    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
	    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
	    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
	    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aNumericConstant);
	    aConstantExpression.setPos(aNumericConstant.getPos());
	    aConstantExpression.setLine(aNumericConstant.getLine());
	    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of a negative integer constant.
	 *
	 * @return the array list
	 */
	ArrayList notSignedIntegerConstant() {
	    // Three groups are read: the integer, the minus token, then the NOT token.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList unarySignNodes = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    // Only a minus token is accepted as the sign. Any other node in this group makes the cast
	    // throw. The minus fills the second slot of the literal, while the other two stay null.
	    TTkMinus tTkMinus = (TTkMinus) unarySignNodes.get(0);
	    TTkInteger tTkInteger = (TTkInteger) nid1PPopStackTokens.get(0);
	    ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(
		    null, tTkMinus, null, tTkInteger);
	    // The literal's span covers only the integer, not the minus sign. The enclosing NOT
	    // expression's start is replaced later by the NOT token's position when that group holds a
	    // TextNode.
	    aSignedNumericLiteral.setPos(tTkInteger.getPos());
	    aSignedNumericLiteral.setLine(tTkInteger.getLine());
	    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
	    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());

	    ANumericConstant aNumericConstant = new ANumericConstant(
		    aSignedNumericLiteral);
	    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
	    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
	    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
	    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aNumericConstant);
	    aConstantExpression.setPos(aNumericConstant.getPos());
	    aConstantExpression.setLine(aNumericConstant.getLine());
	    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}


	// ====================================================================
	/**
	 * Logical NOT of an integer constant.
	 *
	 * @return the array list
	 */
	ArrayList notIntegerConstant() {
	    // Unsigned integer with no sign group: only the integer and NOT token groups are read. All
	    // three sign slots of the literal are null.
	    ArrayList result = new ArrayList();
	    ArrayList nid1PPopStackTokens = this.currentStateNodes();
	    ArrayList notUnaryNodes = this.currentStateNodes();

	    PExpression aExpressionReturn = null;

	    TTkInteger tTkInteger = (TTkInteger) nid1PPopStackTokens.get(0);
	    ASignedNumericLiteral aSignedNumericLiteral = new ASignedNumericLiteral(
		    null, null, null, tTkInteger);
	    aSignedNumericLiteral.setPos(tTkInteger.getPos());
	    aSignedNumericLiteral.setLine(tTkInteger.getLine());
	    aSignedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
	    aSignedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());

	    ANumericConstant aNumericConstant = new ANumericConstant(
		    aSignedNumericLiteral);
	    aNumericConstant.setPos(aSignedNumericLiteral.getPos());
	    aNumericConstant.setLine(aSignedNumericLiteral.getLine());
	    aNumericConstant.setPosEnd(aSignedNumericLiteral.getPosEnd());
	    aNumericConstant.setLineEnd(aSignedNumericLiteral.getLineEnd());

	    AConstantExpression aConstantExpression = new AConstantExpression(
		    aNumericConstant);
	    aConstantExpression.setPos(aNumericConstant.getPos());
	    aConstantExpression.setLine(aNumericConstant.getLine());
	    aConstantExpression.setPosEnd(aNumericConstant.getPosEnd());
	    aConstantExpression.setLineEnd(aNumericConstant.getLineEnd());

	    aExpressionReturn = new ANotExpression(aConstantExpression);
	    aExpressionReturn.setPos(aConstantExpression.getPos());
	    aExpressionReturn.setLine(aConstantExpression.getLine());
	    aExpressionReturn.setPosEnd(aConstantExpression.getPosEnd());
	    aExpressionReturn.setLineEnd(aConstantExpression.getLineEnd());

	    if (notUnaryNodes.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		// The start comes from the NOT token when it is a TextNode. Otherwise the integer's start
		// stays.
		aExpressionReturn.setPos(((TextNode) notUnaryNodes.get(0))
			.getPos());
		aExpressionReturn.setLine(((TextNode) notUnaryNodes.get(0))
			.getLine());
	    }
	    if (nid1PPopStackTokens.get(0) instanceof LinkedList) {
		// do nothing
	    } else {
		aExpressionReturn.setPosEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getPosEnd());
		aExpressionReturn.setLineEnd(((TextNode) nid1PPopStackTokens
			.get(0)).getLineEnd());
	    }

	    result.add(aExpressionReturn);
	    return result;

	}
	/**
	 * This builds literal, numeric constant, constant expression and NOT expression for a
	 * qualified signed integer token. The result is returned as the only element of a new list.
	 */
	ArrayList buildSignedIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        // The cast is a precondition. Element 0 of the state nodes must be a
        // TTkQualifiedSignedInteger, or a ClassCastException is thrown before any node is built.
        TTkQualifiedSignedInteger TRIPLE = (TTkQualifiedSignedInteger)stateNodes.get(0);

        // The qualified signed token goes into the first of the four slots, and the other three
        // stay null.
        ASignedNumericLiteral l = new ASignedNumericLiteral(TRIPLE, null, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        // Spans flow outward from the token. Each wrapper copies from the node it wraps, so the
        // literal's setters must run before this.
        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        // These copies must follow the setters on c, because each wrapper takes its span from the
        // node it wraps. The checks below may then replace the start or end.
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        // The start is overridden only when element 0 of miscNodes is a TextNode rather than a
        // LinkedList. Otherwise the start copied up from the constant stays in place.
        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        // The end is overridden by the same kind of check on element 0 of stateNodes, read as a
        // TextNode. If the check fails, the end copied from the constant is kept.
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        // The returned list always holds exactly this one expression.
        list.add(e);

        return list;
    }

    /**
     * This builds the same chain as above for an unqualified binary integer token.
     */
    ArrayList buildBinaryIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkBinaryInteger TRIPLE = (TTkBinaryInteger)stateNodes.get(0);

        // The unqualified binary token goes into the third slot, while the qualified builder below
        // uses the first. Which slot is filled records which kind of literal was read.
        ABinaryNumericLiteral l = new ABinaryNumericLiteral(null, null, TRIPLE);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified binary integer token.
     */
    ArrayList buildQualifiedBinaryIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkQualifiedBinaryInteger TRIPLE = (TTkQualifiedBinaryInteger)stateNodes.get(0);

        // The qualified token goes into the first slot, and the third slot, used by the
        // unqualified form, stays null.
        ABinaryNumericLiteral l = new ABinaryNumericLiteral(TRIPLE, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for an unqualified octal integer token.
     */
    ArrayList buildOctalIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkOctalInteger TRIPLE = (TTkOctalInteger)stateNodes.get(0);

        // The unqualified octal token goes into the third slot, matching the unqualified binary
        // and hex builders.
        AOctalNumericLiteral l = new AOctalNumericLiteral(null, null, TRIPLE);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified octal integer token.
     */
    ArrayList buildQualifiedOctalIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkQualifiedOctalInteger TRIPLE = (TTkQualifiedOctalInteger)stateNodes.get(0);

        // The qualified octal token goes into the first slot, and the third stays null.
        AOctalNumericLiteral l = new AOctalNumericLiteral(TRIPLE, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for an unqualified hex integer token.
     */
    ArrayList buildHexIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkHexInteger TRIPLE = (TTkHexInteger)stateNodes.get(0);

        // The unqualified hex token goes into the third slot.
        AHexNumericLiteral l = new AHexNumericLiteral(null, null, TRIPLE);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified hex integer token.
     */
    ArrayList buildQualifiedHexIntegerExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkQualifiedHexInteger TRIPLE = (TTkQualifiedHexInteger)stateNodes.get(0);

        // The qualified hex token goes into the first slot.
        AHexNumericLiteral l = new AHexNumericLiteral(TRIPLE, null, null);
        l.setPos(TRIPLE.getPos());
        l.setLine(TRIPLE.getLine());
        l.setPosEnd(TRIPLE.getPosEnd());
        l.setLineEnd(TRIPLE.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for a qualified real token, with one extra wrapper node below the
     * literal.
     */
    ArrayList buildQualifiedRealExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkRealQualifiedLiteral TRIPLE = (TTkRealQualifiedLiteral)stateNodes.get(0);

        // The real token is wrapped one level deeper than the integer tokens, and this extra node
        // carries the same span as the token.
        AQualRealPpToken q = new AQualRealPpToken(TRIPLE);
        q.setPos(TRIPLE.getPos());
        q.setLine(TRIPLE.getLine());
        q.setPosEnd(TRIPLE.getPosEnd());
        q.setLineEnd(TRIPLE.getLineEnd());

        // Only the first of the six slots is set, holding the qualified real wrapper. The other
        // five stay null.
        ARealNumericLiteral l = new ARealNumericLiteral(q, null, null, null, null, null);
        l.setPos(q.getPos());
        l.setLine(q.getLine());
        l.setPosEnd(q.getPosEnd());
        l.setLineEnd(q.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }

    /**
     * This builds the chain for an unqualified real token, with one extra wrapper node below the
     * literal.
     */
    ArrayList buildRealExpression() {
        ArrayList list = new ArrayList();
        ArrayList stateNodes = currentStateNodes();
        ArrayList miscNodes = currentStateNodes();

        TTkRealLiteral TRIPLE = (TTkRealLiteral)stateNodes.get(0);

        ANoqualRealPpToken q = new ANoqualRealPpToken(TRIPLE);
        q.setPos(TRIPLE.getPos());
        q.setLine(TRIPLE.getLine());
        q.setPosEnd(TRIPLE.getPosEnd());
        q.setLineEnd(TRIPLE.getLineEnd());

        // This is the same six-slot literal as in the qualified form. Only the wrapper type in the
        // first slot differs.
        ARealNumericLiteral l = new ARealNumericLiteral(q, null, null, null, null, null);
        l.setPos(q.getPos());
        l.setLine(q.getLine());
        l.setPosEnd(q.getPosEnd());
        l.setLineEnd(q.getLineEnd());

        ANumericConstant n = new ANumericConstant(l);
        n.setPos(l.getPos());
        n.setLine(l.getLine());
        n.setPosEnd(l.getPosEnd());
        n.setLineEnd(l.getLineEnd());

        AConstantExpression c = new AConstantExpression(n);
        c.setPos(n.getPos());
        c.setLine(n.getLine());
        c.setPosEnd(n.getPosEnd());
        c.setLineEnd(n.getLineEnd());

        // wrap the constant in a NOT expression
        PExpression e = new ANotExpression(c);
        e.setPos(c.getPos());
        e.setLine(c.getLine());
        e.setPosEnd(c.getPosEnd());
        e.setLineEnd(c.getLineEnd());

        if (!(miscNodes.get(0) instanceof LinkedList)) {
            //then set position of the expression

            e.setPos(((TextNode) miscNodes.get(0)).getPos());
            e.setLine(((TextNode) miscNodes.get(0)).getLine());
        }
        if (!(stateNodes.get(0) instanceof LinkedList))
        {
            //then set positionend
            e.setPosEnd(((TextNode)stateNodes.get(0)).getPosEnd());
            e.setLineEnd(((TextNode)stateNodes.get(0)).getLineEnd());
        }
        list.add(e);

        return list;
    }
    /**
     * NOT applied to an unsigned real literal. The three reads are the literal, an unused slot,
     * and the token that marks the start.
     */
    ArrayList notRealLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        // Read only to use up its slot. Dropping this call would move the start token into r2 and
        // shift every later read.
        currentStateNodes();
        ArrayList r3 = currentStateNodes();

        TextNode current = (TextNode) r1.get(0);
        ANoqualRealPpToken anQualRealPpToken = new ANoqualRealPpToken((TTkRealLiteral) current);
        anQualRealPpToken.setPos(current.getPos());
        anQualRealPpToken.setLine(current.getLine());
        anQualRealPpToken.setPosEnd(current.getPosEnd());
        anQualRealPpToken.setLineEnd(current.getLineEnd());

        // The five null arguments leave every part but the literal token unset.
        ARealNumericLiteral numericRealLiteral = new ARealNumericLiteral(anQualRealPpToken,
                null,
                null,
                null,
                null,
                null);
        numericRealLiteral.setPos(anQualRealPpToken.getPos());
        numericRealLiteral.setLine(anQualRealPpToken.getLine());
        numericRealLiteral.setPosEnd(anQualRealPpToken.getPosEnd());
        numericRealLiteral.setLineEnd(anQualRealPpToken.getLineEnd());

        ANumericConstant numericConstant = new ANumericConstant(numericRealLiteral);
        numericConstant.setPos(numericRealLiteral.getPos());
        numericConstant.setLine(numericRealLiteral.getLine());
        numericConstant.setPosEnd(numericRealLiteral.getPosEnd());
        numericConstant.setLineEnd(numericRealLiteral.getLineEnd());

        AConstantExpression ce = new AConstantExpression(numericConstant);
        ce.setPos(numericConstant.getPos());
        ce.setLine(numericConstant.getLine());
        ce.setPosEnd(numericConstant.getPosEnd());
        ce.setLineEnd(numericConstant.getLineEnd());

        // The NOT node first takes the span of the constant. The checks below widen it to the
        // outer tokens when those are plain TextNodes.
        PExpression result_ = new ANotExpression(ce);

        ((ANotExpression) result_).setPos(ce.getPos());
        ((ANotExpression) result_).setLine(ce.getLine());
        ((ANotExpression) result_).setPosEnd(ce.getPosEnd());
        ((ANotExpression) result_).setLineEnd(ce.getLineEnd());

        // A LinkedList in this slot is not a TextNode and the cast would fail. In that case the
        // start stays at the constant's start.
        if (!(r3.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r3.get(0)).getPos());
            result_.setLine(((TextNode) r3.get(0)).getLine());
        }

        // r1 already supplied the literal, so this usually sets the end again to the same value.
        // It is kept guarded like the start so both edges follow one rule.
        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * Same as notRealLiteral, but r2 holds the minus token and is kept in the literal instead of
     * being skipped.
     */
    ArrayList notNegativeRealLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        ArrayList r3 = currentStateNodes();

        TextNode current = (TextNode) r1.get(0);
        ANoqualRealPpToken anQualRealPpToken = new ANoqualRealPpToken((TTkRealLiteral) current);
        anQualRealPpToken.setPos(current.getPos());
        anQualRealPpToken.setLine(current.getLine());
        anQualRealPpToken.setPosEnd(current.getPosEnd());
        anQualRealPpToken.setLineEnd(current.getLineEnd());

        TextNode minusSign = (TextNode) r2.get(0);
        // The minus token goes in the sign slot. The literal's span still covers only the numeric
        // token, so the minus lies outside it. Only the NOT node, which starts at r3, covers both.
        ARealNumericLiteral numericRealLiteral = new ARealNumericLiteral(anQualRealPpToken,
                null,
                (TTkMinus) minusSign,
                null,
                null,
                null);
        numericRealLiteral.setPos(anQualRealPpToken.getPos());
        numericRealLiteral.setLine(anQualRealPpToken.getLine());
        numericRealLiteral.setPosEnd(anQualRealPpToken.getPosEnd());
        numericRealLiteral.setLineEnd(anQualRealPpToken.getLineEnd());

        ANumericConstant numericConstant = new ANumericConstant(numericRealLiteral);
        numericConstant.setPos(numericRealLiteral.getPos());
        numericConstant.setLine(numericRealLiteral.getLine());
        numericConstant.setPosEnd(numericRealLiteral.getPosEnd());
        numericConstant.setLineEnd(numericRealLiteral.getLineEnd());

        AConstantExpression ce = new AConstantExpression(numericConstant);
        ce.setPos(numericConstant.getPos());
        ce.setLine(numericConstant.getLine());
        ce.setPosEnd(numericConstant.getPosEnd());
        ce.setLineEnd(numericConstant.getLineEnd());

        PExpression result_ = new ANotExpression(ce);

        ((ANotExpression) result_).setPos(ce.getPos());
        ((ANotExpression) result_).setLine(ce.getLine());
        ((ANotExpression) result_).setPosEnd(ce.getPosEnd());
        ((ANotExpression) result_).setLineEnd(ce.getLineEnd());

        if (!(r3.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r3.get(0)).getPos());
            result_.setLine(((TextNode) r3.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a fixed qualified literal with no sign. There are only two reads: the literal
     * and the start token.
     */
    ArrayList notFixedLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        TextNode fixedLit = (TextNode) r1.get(0);
        // The four null arguments leave the optional parts of the literal empty.
        AFixedNumericLiteral anFixedLit = new AFixedNumericLiteral((TTkFixedQualifiedLiteral) fixedLit,
                null,
                null,
                null,
                null);
        anFixedLit.setPos(fixedLit.getPos());
        anFixedLit.setLine(fixedLit.getLine());
        anFixedLit.setPosEnd(fixedLit.getPosEnd());
        anFixedLit.setLineEnd(fixedLit.getLineEnd());

        ANumericConstant anNumeric = new ANumericConstant(anFixedLit);
        anNumeric.setPos(anFixedLit.getPos());
        anNumeric.setLine(anFixedLit.getLine());
        anNumeric.setPosEnd(anFixedLit.getPosEnd());
        anNumeric.setLineEnd(anFixedLit.getLineEnd());

        AConstantExpression anConstExp = new AConstantExpression(anNumeric);
        anConstExp.setPos(anNumeric.getPos());
        anConstExp.setLine(anNumeric.getLine());
        anConstExp.setPosEnd(anNumeric.getPosEnd());
        anConstExp.setLineEnd(anNumeric.getLineEnd());

        PExpression result_ = new ANotExpression(anConstExp);

        ((ANotExpression) result_).setPos(anConstExp.getPos());
        ((ANotExpression) result_).setLine(anConstExp.getLine());
        ((ANotExpression) result_).setPosEnd(anConstExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anConstExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * Signed form of notFixedLiteral. The minus sign comes from r2 and the start token from r3.
     */
    ArrayList notNegativeFixedLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        ArrayList r3 = currentStateNodes();

        TextNode fixedLit = (TextNode) r1.get(0);
        // As with the real literal, the fixed literal's span does not include the minus sign.
        TextNode minusSign = (TextNode) r2.get(0);
        AFixedNumericLiteral anFixedLit = new AFixedNumericLiteral((TTkFixedQualifiedLiteral) fixedLit,
                null,
                (TTkMinus) minusSign,
                null,
                null);
        anFixedLit.setPos(fixedLit.getPos());
        anFixedLit.setLine(fixedLit.getLine());
        anFixedLit.setPosEnd(fixedLit.getPosEnd());
        anFixedLit.setLineEnd(fixedLit.getLineEnd());

        ANumericConstant anNumeric = new ANumericConstant(anFixedLit);
        anNumeric.setPos(anFixedLit.getPos());
        anNumeric.setLine(anFixedLit.getLine());
        anNumeric.setPosEnd(anFixedLit.getPosEnd());
        anNumeric.setLineEnd(anFixedLit.getLineEnd());

        AConstantExpression anConstExp = new AConstantExpression(anNumeric);
        anConstExp.setPos(anNumeric.getPos());
        anConstExp.setLine(anNumeric.getLine());
        anConstExp.setPosEnd(anNumeric.getPosEnd());
        anConstExp.setLineEnd(anNumeric.getLineEnd());

        PExpression result_ = new ANotExpression(anConstExp);

        ((ANotExpression) result_).setPos(anConstExp.getPos());
        ((ANotExpression) result_).setLine(anConstExp.getLine());
        ((ANotExpression) result_).setPosEnd(anConstExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anConstExp.getLineEnd());

        if (!(r3.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r3.get(0)).getPos());
            result_.setLine(((TextNode) r3.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a time literal. r1 must already be a time-literal node, because it is cast to
     * PTimeLiteral.
     */
    ArrayList notTimeLiteral()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        TextNode timeLit = ((TextNode) r1.get(0));
        ATimeConstant anConst = new ATimeConstant((PTimeLiteral) timeLit);
        anConst.setPos(timeLit.getPos());
        anConst.setLine(timeLit.getLine());
        anConst.setPosEnd(timeLit.getPosEnd());
        anConst.setLineEnd(timeLit.getLineEnd());

        AConstantExpression anConstExp = new AConstantExpression(anConst);
        anConstExp.setPos(anConst.getPos());
        anConstExp.setLine(anConst.getLine());
        anConstExp.setPosEnd(anConst.getPosEnd());
        anConstExp.setLineEnd(anConst.getLineEnd());

        PExpression result_ = new ANotExpression(anConstExp);

        ((ANotExpression) result_).setPos(anConstExp.getPos());
        ((ANotExpression) result_).setLine(anConstExp.getLine());
        ((ANotExpression) result_).setPosEnd(anConstExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anConstExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to an enumerated value. r1 is the value name, r2 is skipped, r3 is the type
     * reference and r4 the start token.
     */
    ArrayList notEnumeratedValue()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        // Slot between the type reference and the value name. It is read only to keep r3 and r4
        // aligned.
        currentStateNodes();
        ArrayList r3 = currentStateNodes();
        ArrayList r4 = currentStateNodes();

        PTypeReference enumRef = (PTypeReference) r3.get(0);
        TextNode value = (TextNode) r1.get(0);
        AEnumeratedValueRef enumValRef = new AEnumeratedValueRef(enumRef,
                (TTkIdentifier) value);
        // The reference spans from the start of the type reference to the end of the value name.
        enumValRef.setPos(enumRef.getPos());
        enumValRef.setLine(enumRef.getLine());
        enumValRef.setPosEnd(value.getPosEnd());
        enumValRef.setLineEnd(value.getLineEnd());

        AEnumeratedValueRefExpression enumValExpr = new AEnumeratedValueRefExpression(enumValRef);
        enumValExpr.setPos(enumValRef.getPos());
        enumValExpr.setLine(enumValRef.getLine());
        enumValExpr.setPosEnd(enumValRef.getPosEnd());
        enumValExpr.setLineEnd(enumValRef.getLineEnd());

        PExpression result_ = new ANotExpression(enumValExpr);
        ((ANotExpression) result_).setPos(enumValExpr.getPos());
        ((ANotExpression) result_).setLine(enumValExpr.getLine());
        ((ANotExpression) result_).setPosEnd(enumValExpr.getPosEnd());
        ((ANotExpression) result_).setLineEnd(enumValExpr.getLineEnd());

        if (!(r4.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r4.get(0)).getPos());
            result_.setLine(((TextNode) r4.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a plain identifier. It is wrapped as a variable reference with both optional
     * parts null.
     */
    ArrayList notVariableIdentifier()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        TextNode identifier = (TextNode) r1.get(0);
        AVariableReference idRef = new AVariableReference((TTkIdentifier) identifier,
                null,
                null);
        idRef.setPos(identifier.getPos());
        idRef.setLine(identifier.getLine());
        idRef.setPosEnd(identifier.getPosEnd());
        idRef.setLineEnd(identifier.getLineEnd());

        AVariableExpression varExp = new AVariableExpression(idRef);
        varExp.setPos(idRef.getPos());
        varExp.setLine(idRef.getLine());
        varExp.setPosEnd(idRef.getPosEnd());
        varExp.setLineEnd(idRef.getLineEnd());

        PExpression result_ = new ANotExpression(varExp);

        ((ANotExpression) result_).setPos(varExp.getPos());
        ((ANotExpression) result_).setLine(varExp.getLine());
        ((ANotExpression) result_).setPosEnd(varExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(varExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a variable reference that an earlier reduction already built. Unlike
     * notVariableIdentifier, it is used as it is rather than rebuilt from a token.
     */
    ArrayList notVariableReference()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();

        PVariableReference pvarRef = (PVariableReference) r1.get(0);
        AVariableExpression anVarExp = new AVariableExpression(pvarRef);
        anVarExp.setPos(pvarRef.getPos());
        anVarExp.setLine(pvarRef.getLine());
        anVarExp.setPosEnd(pvarRef.getPosEnd());
        anVarExp.setLineEnd(pvarRef.getLineEnd());

        PExpression result_ = new ANotExpression(anVarExp);

        ((ANotExpression) result_).setPos(anVarExp.getPos());
        ((ANotExpression) result_).setLine(anVarExp.getLine());
        ((ANotExpression) result_).setPosEnd(anVarExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anVarExp.getLineEnd());

        if (!(r2.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r2.get(0)).getPos());
            result_.setLine(((TextNode) r2.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a sub-expression. r1 closes the span, r2 is the operand, r3 is skipped and r4
     * opens the span.
     */
    ArrayList notExpression()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        // Skipped slot. It must still be read so that r4 gets the start token.
        currentStateNodes();
        ArrayList r4 = currentStateNodes();

        // The operand is reused as it is, so the NOT node becomes its new parent.
        PExpression expr = (PExpression) r2.get(0);
        PExpression result_ = new ANotExpression(expr);

        ((ANotExpression) result_).setPos(expr.getPos());
        ((ANotExpression) result_).setLine(expr.getLine());
        ((ANotExpression) result_).setPosEnd(expr.getPosEnd());
        ((ANotExpression) result_).setLineEnd(expr.getLineEnd());

        if (!(r4.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r4.get(0)).getPos());
            result_.setLine(((TextNode) r4.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * NOT applied to a function call. r1 is the end token, r2 the parameter list, r3 skipped, r4
     * the function name and r5 the start token.
     */
    ArrayList notFunctionCall()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        ArrayList r2 = currentStateNodes();
        // Skipped slot between the parameter list and the function name.
        currentStateNodes();
        ArrayList r4 = currentStateNodes();
        ArrayList r5 = currentStateNodes();

        LinkedList paramAssignmentList = null;

        TextNode name = (TextNode) r4.get(0);
        AFunctionRef name_ = new AFunctionRef((TTkIdentifier) name);
        name_.setPos(name.getPos());
        name_.setLine(name.getLine());
        name_.setPosEnd(name.getPosEnd());
        name_.setLineEnd(name.getLineEnd());

        TextNode l2 = null;
        // r2 holds what paramAssignmentList() produced: either null or a LinkedList of parameter
        // assignments. A null here gives a call with no parameter list.
        LinkedList pParamAssignmentList = (LinkedList) r2.get(0);
        if (pParamAssignmentList != null)
        {
            if (paramAssignmentList == null)
            {
                paramAssignmentList = pParamAssignmentList;
            }
            else
            {
                paramAssignmentList.addAll(pParamAssignmentList);
            }
        }

        // The list object from r2 is handed to the call node directly, not copied.
        AFunctionExpression anFunctionCallExp = new AFunctionExpression(name_,
                paramAssignmentList);
        // The call starts at the function name.
        anFunctionCallExp.setPos(name_.getPos());
        anFunctionCallExp.setLine(name_.getLine());
        // The call's end is set from its last parameter, which is cast to TextNode. With no
        // parameters the end is not set here, so the NOT node's end relies on r1 below.
        if (paramAssignmentList != null && paramAssignmentList.size() > 0)
        {
            anFunctionCallExp.setPosEnd(((TextNode) paramAssignmentList.get(paramAssignmentList.size() - 1)).getPosEnd());
            anFunctionCallExp.setLineEnd(((TextNode) paramAssignmentList.get(paramAssignmentList.size() - 1)).getLineEnd());
        }

        PExpression result_ = new ANotExpression(anFunctionCallExp);

        ((ANotExpression) result_).setPos(anFunctionCallExp.getPos());
        ((ANotExpression) result_).setLine(anFunctionCallExp.getLine());
        ((ANotExpression) result_).setPosEnd(anFunctionCallExp.getPosEnd());
        ((ANotExpression) result_).setLineEnd(anFunctionCallExp.getLineEnd());

        // If r5 is a TextNode, it moves the start before the function name.
        if (!(r5.get(0) instanceof LinkedList))
        {
            result_.setPos(((TextNode) r5.get(0)).getPos());
            result_.setLine(((TextNode) r5.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList))
        {
            result_.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            result_.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }

        result.add(result_);

        return result;
    }

    /**
     * Wraps one parameter assignment in a new LinkedList. The returned list always has exactly one
     * element, either that LinkedList or null when the assignment read was null.
     */
    ArrayList paramAssignmentList()
    {
        ArrayList result = new ArrayList();

        ArrayList r1 = currentStateNodes();
        LinkedList paramAssignmentList = null;

        PParamAssignment paramAssignment = (PParamAssignment) r1.get(0);
        // A null assignment produces no list at all rather than an empty one. Callers must check
        // the element for null before using it.
        if (paramAssignment != null)
        {
            if (paramAssignmentList == null)
            {
                paramAssignmentList = new LinkedList();
            }
            paramAssignmentList.add(paramAssignment);
        }

        result.add(paramAssignmentList);

        return result;
    }

  private int parserState;

  private boolean traceStateStack = false; // Trace state stack or not

  private boolean traceVerbose = false;

  /**
   * Rebuilds the parameter assignment list from three symbols. The calls to currentStateNodes run
   * from the last symbol to the first, so nodelist1 holds the new assignment and nodelist3 the
   * list built so far. The middle symbol's nodes are not used, but its call must stay so that
   * nodelist3 lines up.
   */
  ArrayList mergeParamAssignments()
  {
    LinkedList param_assignment_list = null;
    PParamAssignment param_assignment = null;
    
    ArrayList result = new ArrayList(); // list of results

    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    this.currentStateNodes();
    ArrayList nodelist3 = this.currentStateNodes();
    LinkedList n3 = (LinkedList) nodelist3.get(0);
    PParamAssignment n1 = (PParamAssignment) nodelist1.get(0);
    
    param_assignment = n1;
         // The earlier list is grown in place, not copied, so its elements keep their order and
         // the new assignment goes at the end. If both n3 and the assignment are null, the result
         // holds a single null.
         if (n3 != null) { if (param_assignment_list == null) { param_assignment_list = n3;} else { param_assignment_list.addAll(n3);} }
         
         if (param_assignment != null) { if (param_assignment_list == null) { param_assignment_list = new LinkedList();} 
            param_assignment_list.add(param_assignment);
         }
    result.add(param_assignment_list);
    return result;
  }

  /**
   * Placeholder with a null expression; no position is set on it here.
   */
  ArrayList emptyParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = new AExpressionParamAssignment(null);
    result.add(param_assignment);
    return result;
  }

  /**
   * Wraps the single expression, and the node takes the expression's span.
   */
  ArrayList expressionParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    ArrayList nodelist = null;
    // Get the list of elements from the current state
    nodelist = this.currentStateNodes();
    PExpression n0 = (PExpression) nodelist.get(0);
    
    param_assignment = new AExpressionParamAssignment(n0); 
      ((AExpressionParamAssignment) param_assignment).setPos(n0.getPos());
      ((AExpressionParamAssignment) param_assignment).setLine(n0.getLine());
      ((AExpressionParamAssignment) param_assignment).setPosEnd(n0.getPosEnd());
      ((AExpressionParamAssignment) param_assignment).setLineEnd(n0.getLineEnd());
      
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist.get(0)).getPos());
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist.get(0)).getLine());
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist.get(0)).getPosEnd());
    if (!(nodelist.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * nodelist1 is the expression after the parameter name, nodelist3 is the name itself, and the
   * middle symbol is dropped. The node spans from the start of the name to the end of the
   * expression.
   */
  ArrayList inputParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    PExpression n1 = (PExpression) nodelist1.get(0);
    param_assignment = 
      new AInputParamAssignment(paramvarref, n1);
      ((AInputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AInputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AInputParamAssignment) param_assignment).setPosEnd(n1.getPosEnd());
      ((AInputParamAssignment) param_assignment).setLineEnd(n1.getLineEnd());
      
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist3.get(0)).getPos());
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist3.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Same layout as inputParamAssignment, but the last symbol is a bare identifier, which is
   * wrapped here in an AVariableReference with both extra parts null.
   */
  ArrayList outputParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    TTkIdentifier n1 = (TTkIdentifier) nodelist1.get(0);
    AVariableReference varref = 
      new AVariableReference(n1, null, null);
      varref.setPos(n1.getPos());
      varref.setLine(n1.getLine());
      varref.setPosEnd(n1.getPosEnd());
      varref.setLineEnd(n1.getLineEnd());
    
    param_assignment = 
      new AOutputParamAssignment(paramvarref, varref);
      ((AOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AOutputParamAssignment) param_assignment).setPosEnd(varref.getPosEnd());
      ((AOutputParamAssignment) param_assignment).setLineEnd(varref.getLineEnd());
      
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist3.get(0)).getPos());
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist3.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Variant of outputParamAssignment whose target already arrives as a built PVariableReference,
   * so the target keeps its own span.
   */
  ArrayList outputVariableParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);

    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    PVariableReference n1 = (PVariableReference) nodelist1.get(0);
    param_assignment = 
      new AOutputParamAssignment(paramvarref, n1);
      ((AOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AOutputParamAssignment) param_assignment).setPosEnd(n1.getPosEnd());
      ((AOutputParamAssignment) param_assignment).setLineEnd(n1.getLineEnd());
      
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist3.get(0)).getPos());
    if (!(nodelist3.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist3.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * This rule has four symbols: nodelist4 is the leading one, before the parameter name in
   * nodelist3. The start position is taken from nodelist4, so the node's span also covers that
   * leading symbol, while the AParamVariableReference spans only the name.
   */
  ArrayList invertedOutputParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    ArrayList nodelist4 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    TTkIdentifier n1 = (TTkIdentifier) nodelist1.get(0);
    AVariableReference varref = 
      new AVariableReference(n1, null, null);
      varref.setPos(n1.getPos());
      varref.setLine(n1.getLine());
      varref.setPosEnd(n1.getPosEnd());
      varref.setLineEnd(n1.getLineEnd());
    
    param_assignment = 
      new AInvertedOutputParamAssignment(paramvarref, varref);
      ((AInvertedOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AInvertedOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AInvertedOutputParamAssignment) param_assignment).setPosEnd(varref.getPosEnd());
      ((AInvertedOutputParamAssignment) param_assignment).setLineEnd(varref.getLineEnd());
      
    // This overrides the start position set from the name above. The node in nodelist4 must be a
    // TextNode or a LinkedList, or the cast fails.
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist4.get(0)).getPos());
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist4.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Same layout as invertedOutputParamAssignment, except that the target already arrives as a
   * PVariableReference and keeps its own span.
   */
  ArrayList invertedOutputVariableParamAssignment()
  {
    ArrayList result = new ArrayList(); // list of results
    PParamAssignment param_assignment = null;
    // Get the list of elements from the last alternative
    ArrayList nodelist1 = this.currentStateNodes();
    currentStateNodes();
    ArrayList nodelist3 = currentStateNodes();
    ArrayList nodelist4 = currentStateNodes();
    TTkIdentifier n3 = (TTkIdentifier) nodelist3.get(0);
    
    AParamVariableReference paramvarref = 
      new AParamVariableReference(n3);
      paramvarref.setPos(n3.getPos());
      paramvarref.setLine(n3.getLine());
      paramvarref.setPosEnd(n3.getPosEnd());
      paramvarref.setLineEnd(n3.getLineEnd());
    
    PVariableReference n1 = (PVariableReference) nodelist1.get(0);
    param_assignment = 
      new AInvertedOutputParamAssignment(paramvarref, n1);
      ((AInvertedOutputParamAssignment) param_assignment).setPos(paramvarref.getPos());
      ((AInvertedOutputParamAssignment) param_assignment).setLine(paramvarref.getLine());
      ((AInvertedOutputParamAssignment) param_assignment).setPosEnd(n1.getPosEnd());
      ((AInvertedOutputParamAssignment) param_assignment).setLineEnd(n1.getLineEnd());
      
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setPos(((TextNode) nodelist4.get(0)).getPos());
    if (!(nodelist4.get(0) instanceof LinkedList))
      param_assignment.setLine(((TextNode) nodelist4.get(0)).getLine());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setPosEnd(((TextNode) nodelist1.get(0)).getPosEnd());
    if (!(nodelist1.get(0) instanceof LinkedList))
      param_assignment.setLineEnd(((TextNode) nodelist1.get(0)).getLineEnd());
    result.add(param_assignment);
    return result;
  }

  /**
   * Wraps one identifier, and the reference takes the identifier's span.
   */
  ArrayList structElemRef()
  {
    ArrayList result = new ArrayList(); // list of results
    PStructElemRef structelemref = null;
    ArrayList nodelist = null;
    // Get the list of elements from the current state
    nodelist = this.currentStateNodes();
    TTkIdentifier n1 = (TTkIdentifier) nodelist.get(0);
    
    structelemref =         
      new AStructElemRef(n1); 
      ((AStructElemRef) structelemref).setPos(n1.getPos());
      ((AStructElemRef) structelemref).setLine(n1.getLine());
      ((AStructElemRef) structelemref).setPosEnd(n1.getPosEnd());
      ((AStructElemRef) structelemref).setLineEnd(n1.getLineEnd());
    
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setPos(((TextNode) nodelist.get(0)).getPos());
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setLine(((TextNode) nodelist.get(0)).getLine());
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setPosEnd(((TextNode) nodelist.get(0)).getPosEnd());
    if (!(nodelist.get(0) instanceof LinkedList))
      structelemref.setLineEnd(((TextNode) nodelist.get(0)).getLineEnd());
    
    result.add(structelemref);
    return result;
  }

  /**
   * Starts a list from one element. A null element gives a null list rather than an empty one, and
   * the result always holds exactly one entry.
   */
  ArrayList eolList()
  {
    ArrayList result = new ArrayList(); // list of results

    LinkedList eol_list = null;
    TTkEol instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    instruction = (TTkEol) nodelist.get(0); 
    if (instruction != null)
         { 
           if (eol_list == null) 
           { eol_list = new LinkedList(); } 
           eol_list.add(instruction); 
         }
    result.add(eol_list);
    return result;
  }

  /**
   * Left-recursive append: the first call yields the newest element and the second the list built
   * so far. That list is reused and grown in place, so the new element lands at its end and source
   * order is kept. If both are null, the result holds a single null.
   */
  ArrayList appendEol()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList eol_list = null;
    TTkEol instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    TTkEol n1 = (TTkEol) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    instruction =  n1; 
    
       if (n2 != null) { if (eol_list == null) { eol_list = n2;} else { eol_list.addAll(n2);} }
       if (instruction != null) { if (eol_list == null) { eol_list = new LinkedList();} 
          eol_list.add(instruction);
       }
    result.add(eol_list);
    return result;
  }

  /**
   * Same rule as eolList, for instructions.
   */
  ArrayList instructionList()
  { 
    ArrayList result = new ArrayList(); // list of results

    LinkedList instruction_list = null;
    PIlInstruction instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    instruction = (PIlInstruction) nodelist.get(0); 
    if (instruction != null)
         { 
           if (instruction_list == null) 
           { instruction_list = new LinkedList(); } 
           instruction_list.add(instruction); 
         }
    result.add(instruction_list);
    return result;
  }

  /**
   * Same pattern as appendEol, for instructions.
   */
  ArrayList appendInstruction()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList instruction_list = null;
    PIlInstruction instruction = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    PIlInstruction n1 = (PIlInstruction) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    instruction =  n1; 
    
       if (n2 != null) { if (instruction_list == null) { instruction_list = n2;} else { instruction_list.addAll(n2);} }
       if (instruction != null) { if (instruction_list == null) { instruction_list = new LinkedList();} 
          instruction_list.add(instruction);
       }
    result.add(instruction_list);
    return result;
  }

  /**
   * Same rule as eolList, for operations.
   */
  ArrayList operationList()
  { 
    ArrayList result = new ArrayList(); // list of results

    LinkedList operation_list = null;
    PIlOperation operation = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    operation = (PIlOperation) nodelist.get(0); 
    if (operation != null)
         { 
           if (operation_list == null) 
           { operation_list = new LinkedList(); } 
           operation_list.add(operation); 
         }
    result.add(operation_list);
    return result;
  }

  /**
   * Same pattern as appendEol, for operations.
   */
  ArrayList appendOperation()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList operation_list = null;
    PIlOperation operation = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    PIlOperation n1 = (PIlOperation) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    operation =  n1; 
    
       if (n2 != null) { if (operation_list == null) { operation_list = n2;} else { operation_list.addAll(n2);} }
       if (operation != null) { if (operation_list == null) { operation_list = new LinkedList();} 
          operation_list.add(operation);
       }
    result.add(operation_list);
    return result;
  }

  /**
   * Same rule as eolList, for parameters.
   */
  ArrayList paramList()
  { 
    ArrayList result = new ArrayList(); // list of results

    LinkedList param_list = null;
    PIlParam param = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    param = (PIlParam) nodelist.get(0); 
    if (param != null)
         { 
           if (param_list == null) 
           { param_list = new LinkedList(); } 
           param_list.add(param); 
         }
    result.add(param_list);
    return result;
  }

  /**
   * Same pattern as appendEol, for parameters.
   */
  ArrayList appendParam()
  {
    ArrayList result = new ArrayList(); // list of results
    LinkedList param_list = null;
    PIlParam param = null;
    ArrayList nodelist = null;
    // Get the list of elements from the last alternative
    nodelist = this.currentStateNodes();
    PIlParam n1 = (PIlParam) nodelist.get(0);
    nodelist = this.currentStateNodes();
    LinkedList n2 = (LinkedList) nodelist.get(0);
    
    param =  n1; 
    
       if (n2 != null) { if (param_list == null) { param_list = n2;} else { param_list.addAll(n2);} }
       if (param != null) { if (param_list == null) { param_list = new LinkedList();} 
          param_list.add(param);
       }
    result.add(param_list);
    return result;
  }



  /**
   * Reads big-endian ints: a count, then for each set an id, a length and that many token values.
   * A count of zero or less reads nothing more. A negative length throws
   * NegativeArraySizeException, and a stream that ends early throws EOFException.
   */
  private static void readTokenSets(DataInputStream is)
  throws IOException
  {
    int n = is.readInt();

    for(int i = 0; i < n; i++)
    {
      int id = is.readInt();
      int length = is.readInt();
      int[] tokens = new int[length];

      for(int j = 0; j < length; j++)
      {
        tokens[j] = is.readInt();
      }

      ErrorRecovery.addTokenSet(id, tokens);
    }
  }


  /**
   * Replaces the node's whole element list with a single AUnrecognisedElem. The previous elements
   * are dropped, and the same node is returned.
   */
  private PAspect withUnrecognisedElem(AAspect node)
  {
    AUnrecognisedElem rc = new AUnrecognisedElem();
    LinkedList elem_list = new LinkedList();
    elem_list.add(rc);
    node.setElem(elem_list);
    return node;
  }



  private void collectComment()
   throws LexerException, IOException
   {

    // store comment tokens as comment nodes
    if (tokenCode(lexer.peek()) == -2) {
      // The comment token is peeked, not consumed, so it is still the next token for the caller.
      // Its text is copied into a new TTkIdentifier rather than reusing the comment token.
      TTkComment tmpcomm=(TTkComment)lexer.peek();
      TTkIdentifier commtext = new TTkIdentifier(tmpcomm.getText());
      AComment node = new AComment();
      node.setText(commtext);
      node.setPos(tmpcomm.getPos());
      node.setPosEnd(tmpcomm.getPosEnd());
      node.setLine(tmpcomm.getLine());
      node.setLineEnd(tmpcomm.getLineEnd());
      comments.add(node);
    }
   }

   private void collectPragma()
   throws LexerException, IOException
   {

    if (tokenCode(lexer.peek()) == -3) {
        TTkPragma tmppagma=(TTkPragma)lexer.peek();
        // skip the rest of a channel A only section
        if(tmppagma.getText().equalsIgnoreCase("{channelAonly start}")) {
            lexer.next();
            // This loop stops at the next -3 token or at EOF, so with no end marker the rest of
            // the input is skipped. The token that stops the loop is left unconsumed for the
            // caller.
            while (tokenCode(lexer.peek()) != -3 && !(lexer.peek() instanceof EOF)) {
                lexer.next();
                if(lexer.peek() instanceof TTkPragma && 
                   !((TTkPragma)lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}") ) {
                    lexer.next();
                }
            }

        } else {
            TTkIdentifier pragmatext = new TTkIdentifier(tmppagma.getText());
            APragma node = new APragma();
            node.setText(pragmatext);
            node.setPos(tmppagma.getPos());
            node.setPosEnd(tmppagma.getPosEnd());
            node.setLine(tmppagma.getLine());
            node.setLineEnd(tmppagma.getLineEnd());
            pragmas.add(node);
        }
    }
   }

  private void traceStates()
  {
    // Output requires both traceStateStack and traceVerbose.
    if(traceStateStack && traceVerbose)
      printStates(snapshotStates());
  }

  /**
   * Copies the states before the cursor, nearest first, so index 0 is the top of the stack. The
   * second loop walks forward until previousIndex is back at k, which restores the cursor and
   * leaves the stack as it was.
   */
  @SuppressWarnings("unchecked")
  LinkedList<State> snapshotStates()
  {
    LinkedList<State> tmp = new LinkedList();
    // For an empty stack, an empty list is returned without moving the cursor.
    if(!emptyIterator.hasPrevious()) return tmp;
    int k = emptyIterator.previousIndex();
    while(emptyIterator.hasPrevious())
      tmp.add((State)emptyIterator.previous());

    for(; emptyIterator.hasNext() && emptyIterator.previousIndex() != k; emptyIterator.next());
    return tmp;
  }

  private void printStates(LinkedList<State> result)
  {
    // The flags are checked again so that a direct call prints nothing unless both are set.
    if(!traceStateStack || !traceVerbose) return;
    System.out.println(" [ Size=" + Integer.toString(result.size()) + ":");
    for(int i = 0; i < result.size(); i++)
    {
      System.out.print("\t[(" + i + "-" + ((State)result.get(i)).analysis + ")");
      if(((State)result.get(i)).parseStack != null)
      {
        for(Object elem : ((State)result.get(i)).parseStack)
        {
          if(elem != null)
            System.out.print(elem.getClass().getSimpleName() + " " + elem.toString());
          else
            System.out.print("null");
        }

      } else
      {
        System.out.print("null");
      }
      System.out.println("]");
    }

    System.out.println(" ] ");
  }

  /**
   * Walks to the end first so that entries after the cursor are removed as well; the backing list
   * ends up empty.
   */
  private void clearStates()
  {
    for(; emptyIterator.hasNext(); emptyIterator.next());
    for(; emptyIterator.hasPrevious(); emptyIterator.remove())
      emptyIterator.previous();

  }

}
