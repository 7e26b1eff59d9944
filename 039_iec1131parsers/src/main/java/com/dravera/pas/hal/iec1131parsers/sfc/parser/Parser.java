package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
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
        s.state = state;
        s.nodes = this.elements;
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
        return s.state;
    }

    private ArrayList currentValues()
    {
        // Unlike currentState, this leaves the cursor moved back one element, which pops the top
        // state; the next pushState then reuses that slot.
        return ((State) this.stateIterator.previous()).nodes;
    }

    int applySwitch(final Switchable s)
    {
        // The -1 remains if the switchable does not set an index, letting callers tell that no
        // token case matched.
        this.gotoTokenIndex.index = -1;
        s.apply(gotoTokenIndex);
        return this.gotoTokenIndex.index;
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

}
