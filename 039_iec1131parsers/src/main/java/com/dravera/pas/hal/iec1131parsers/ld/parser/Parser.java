package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.LexerException;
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

public class Parser
{
    public final Analysis analysis = new AnalysisAdapter();
	
    /** Node list of the most recently set state. */
    protected ArrayList nodeList;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    /** The lexer object. */
    private Lexer lexer;

    /** The stack of parser states. */
    final ListIterator stateIterator = new LinkedList().listIterator();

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
        setState(state, null);
        this.lexer.emptyRead();
        this.currentToken2 = null;
    }
    
    /**
     * Overwrites the next stack entry when one exists instead of allocating a new State, so after
     * a reduce the iterator reuses popped entries; the iterator always ends positioned just after
     * the new top.
     */
    void setState(int stateNumber, ArrayList nodes)
            throws ParserException, LexerException, IOException {
        this.nodeList = nodes;
        if (!stateIterator.hasNext()){
            stateIterator.add(new State(stateNumber, nodeList));
            return;
        }
        State state =(State)stateIterator.next();
        state.stateNumber = stateNumber;
        state.nodes = nodeList;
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

    private int gotoState(int nonterminal)
    {
        
        return getGoto(currentStateNumber(), nonterminal);
    }

    /**
     * Peeks at the top of the stack: previous() then next() leaves the iterator where it started.
     */
    private int currentStateNumber()
    {
        State state = (State)stateIterator.previous();
        stateIterator.next();
        return state.stateNumber;
    }

    /**
     * Unlike currentStateNumber, this leaves the iterator moved back one entry, so callers pop the
     * state by calling it.
     */
    private ArrayList currentNodes()
    {
        return  ((State)stateIterator.previous()).nodes;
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
}
