package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.il.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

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
        stateObject.stateId = stateId;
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
        return state.stateId;
    }

    private ArrayList currentStateNodes() {
        // Unlike currentStateId, the cursor is not restored, so this also pops the top state.
        return ((State) emptyIterator.previous()).parseStack;
    }

    int getSwitchResult(Switchable tokenSource) {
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

}
