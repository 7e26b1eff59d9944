package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * LR parser driven by tables loaded once from "parser.dat"; the state stack lives in
 * stateIterator, whose cursor sits just after the current state.
 */
public class Parser {
    public final Analysis analysis = new AnalysisAdapter();
    protected ArrayList parseStack;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);
    private Lexer lexer;
    /**
     * Entries after the cursor are stale states that pushState overwrites instead of allocating
     * new ones.
     */
    final ListIterator stateIterator = new LinkedList<>().listIterator();
    private int depth;
    private int position;
    private Token currentToken;
    private final TokenIndex tokenIndex = new TokenIndex();
    /**
     * Shared result buffer: every getAction call overwrites it, so callers must read both values
     * before the next lookup.
     */
    private final int[] actionResult = new int[2];
    static final int ACTION_SHIFT = 0;
    static final int ACTION_REDUCE = 1;
    static final int ACTION_ACCEPT = 2;
    static final int ACTION_ERROR = 3;
    private boolean debugEnabled = false;
    private boolean eofReached = false;
    private ArrayList<AComment> comments = new ArrayList<>();
    private ArrayList<APragma> pragmas = new ArrayList<>();
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    private ParserType parserType = ParserType.VAR;
    private Token lastToken = null;
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] symbolNames;
    static int[] productionLengths;

    static {
        try {
            // The reads below must follow the file layout exactly; any read or format error,
            // including a missing resource, ends in the RuntimeException below.
            DataInputStream s = new DataInputStream(new BufferedInputStream(Parser.class.getResourceAsStream("parser.dat")));

            // read action table
            actionTable = new int[s.readInt()][][];
            for (int i = 0; i < actionTable.length; i++) {
                int length = s.readInt();
                // Each action entry is {lookahead, value, value}; entry 0 of a state holds the
                // default.
                actionTable[i] = new int[length][3];
                for (int j = 0; j < actionTable[i].length; j++) {
                    for (int k = 0; k < 3; k++) {
                        actionTable[i][j][k] = s.readInt();
                    }
                }
            }

            // read goto table
            gotoTable = new int[s.readInt()][][];
            for (int i = 0; i < gotoTable.length; i++) {
                int length = s.readInt();
                // Each goto entry is {state, target}, sorted by state for getGoto's binary search.
                gotoTable[i] = new int[length][2];
                for (int j = 0; j < gotoTable[i].length; j++) {
                    for (int k = 0; k < 2; k++) {
                        gotoTable[i][j][k] = s.readInt();
                    }
                }
            }

            // read symbol names
            symbolNames = new String[s.readInt()];
            for (int i = 0; i < symbolNames.length; i++) {
                int length = s.readInt();
                StringBuffer buffer = new StringBuffer();
                for (int j = 0; j < length; j++) {
                    // readChar takes two bytes per character, so name lengths count characters,
                    // not bytes.
                    buffer.append(s.readChar());
                }
                symbolNames[i] = buffer.toString();
            }

            // read production lengths
            productionLengths = new int[s.readInt()];
            for (int i = 0; i < productionLengths.length; i++) {
                productionLengths[i] = s.readInt();
            }

            // read recovery token sets
            readTokenSets(s);

            // read recovery declarations
            int length = s.readInt();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    int nt_length = s.readInt();
                    StringBuffer buffer = new StringBuffer();
                    for (int j = 0; j < nt_length; j++) {
                        buffer.append(s.readChar());
                    }
                    int recovery_method = s.readInt();
                    int tokens_length = s.readInt();
                    int[] tokens = new int[tokens_length];
                    for (int j = 0; j < tokens_length; j++) {
                        tokens[j] = s.readInt();
                    }
                    int nonterms_length = s.readInt();
                    int[] non_terms = new int[nonterms_length];
                    for (int j = 0; j < nonterms_length; j++) {
                        non_terms[j] = s.readInt();
                    }
                    int missing_token = s.readInt();
                    int illegal_token = s.readInt();
                    ErrorRecovery.addRecoveryDeclaration(buffer.toString(), recovery_method, tokens, non_terms, missing_token, illegal_token);
                }
            }

            // read recovery goto table map
            length = s.readInt();
            if (length > 0) {
                int[][] gotomap = new int[length][];
                for (int i = 0; i < length; i++) {
                    gotomap[i] = new int[2];
                    gotomap[i][0] = s.readInt();
                    gotomap[i][1] = s.readInt();
                }
                // Set only when the map is non-empty; otherwise ErrorRecovery keeps whatever it
                // already has.
                ErrorRecovery.setGotoMap(gotomap);
            }

            // close stream
            s.close();
        }
        catch (Exception e) {
            throw new RuntimeException("The file \"parser.dat\" is either missing or corrupted.");
        }
    }

	/**
	 * This constructor creates a new parser that reads tokens from
	 * the specified {@link Lexer}.
	 *
	 * @param lexer the token source
	 */
	public Parser(Lexer lexer) {
		this.lexer = lexer;
	}

	/**
	 * This constructor creates a new parser that needs further
	 * configuration, which has to be done with the "set" methods.
	 */
	public Parser() {
	}

    public ParserType getParserType() {
		return parserType;
	}

	/**
     * This method can be used to change the lexer used by the parser.
     *
     * @param lexer the new token source
     */
    protected void setLexer(Lexer lexer) {
        this.lexer = lexer;
    }

    /**
     * This method can be used to set a new reader used by the lexer.
     *
     * @param reader
     */
    protected void setReader(PushbackReader reader) {
        // Needs a lexer already set; after the no-argument constructor, call setLexer first.
        this.lexer.setReader(reader);
    }

    // Resets the parser state so that a new parse starts at state 0.
    protected void resetParser() throws ParserException, LexerException, IOException {
        currentToken = null;
        parseStack = null;

        clearStates();
        // Every parse begins from state 0 with no node stack.
        pushState(0, null);

        lexer.emptyRead();
        lastToken = null;
    }

    // Pushes a state, reusing an existing list entry where one follows the cursor.
    void pushState(int state, ArrayList stack) throws ParserException, LexerException, IOException {
        // The stack becomes current even when an existing entry is reused.
        parseStack = stack;
        if (!stateIterator.hasNext()) {
            stateIterator.add(new State(state, parseStack));
            return;
        }

        final State s = (State) stateIterator.next();
        s.stateNumber = state;
        s.stack = parseStack;
    }

    /**
     * Looks up the goto target for the given state and symbol by binary
     * search; the first entry's target is the default.
     *
     * @param state
     * @param symbol
     * @return
     */
    public int getGoto(int state, int symbol) {
        int low = 0;
        // Entry 0 is both the default and a searchable key. For example, with rows
        // {3,10},{7,12},{9,15}: state 7 gives 12, state 3 gives 10, and state 5 falls back to 10.
        int high = gotoTable[symbol].length - 1;
        int value = gotoTable[symbol][0][1];

        while (low <= high) {
            int middle = (low + high) / 2;

            if (state < gotoTable[symbol][middle][0]) {
                high = middle - 1;
            } else if (state > gotoTable[symbol][middle][0]) {
                low = middle + 1;
            } else {
                value = gotoTable[symbol][middle][1];
                break;
            }
        }

        return value;
    }

    private int gotoState(int newSymbol) {
        return getGoto(currentStateNumber(), newSymbol);
    }

    private int currentStateNumber() {
        // Stepping back and forward again reads the top state and leaves the cursor where it was.
        final State s = (State) stateIterator.previous();
        stateIterator.next();
        return s.stateNumber;
    }

    private ArrayList currentStack() {
        // Leaves the cursor before the top state, so the next pushState overwrites that entry.
        return ((State) stateIterator.previous()).stack;
    }

    int applySwitch(Switchable s) {
        // The -1 comes back unchanged when the visitor does not set an index.
        tokenIndex.tokenIndex = -1;
        s.apply(tokenIndex);
        return tokenIndex.tokenIndex;
    }

    /**
     * Looks up the action for the given state and lookahead by binary
     * search; the first entry of the state is the default.
     *
     * @param state
     * @param lookahead
     * @return
     */
    public int[] getAction(int state, int lookahead) {

        // set default result
        actionResult[0] = actionTable[state][0][1];
        actionResult[1] = actionTable[state][0][2];

        // search for entries in current state
        int low = 1;
        int high = actionTable[state].length - 1;

        // Needs entries 1..n sorted by lookahead; a lookahead that is not found keeps the default.
        while (low <= high) {
            int middle = (low + high) / 2;

            if (lookahead < actionTable[state][middle][0]) {
                high = middle - 1;
            } else if (lookahead > actionTable[state][middle][0]) {
                low = middle + 1;
            } else {
                actionResult[0] = actionTable[state][middle][1];
                actionResult[1] = actionTable[state][middle][2];
                break;
            }
        }

        return actionResult;
    }
}
