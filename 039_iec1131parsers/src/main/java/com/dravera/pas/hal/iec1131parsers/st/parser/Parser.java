package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.st.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.st.lexer.LexerException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser
{
  /**
   * Analysis applied by the parser
   */
  public final Analysis analysis = new AnalysisAdapter();

  /**
   * Node list of the current parser state
   */
  protected ArrayList nodeList;

  /**
   * Error recovery instance
   */
  ErrorRecovery errorRecovery = new ErrorRecovery(
      this);

  /**
   * Current lexer instance
   */
  private Lexer lexer;

  /**
   * Double-linked list of currently handled parser states
   */
  final ListIterator cursor = new LinkedList().listIterator();

  /**
   * Current position
   */
  private int currentPos;

  /**
   * Current line
   */
  private int currentLine;

  /**
   * Current token
   */
  private Token currentToken;

  /**
   * Visitor that maps a token to its index
   */
  private final TokenIndex tokenIndex = new TokenIndex();

  /**
   * Currently found action, reused between calls
   */
  private final int[] action = new int[2];

  /**
   * All possible parser actions
   */
  static final int ACTION_ERROR = 0;

  static final int ACTION_SHIFT = 1;

  static final int ACTION_REDUCE = 2;

  static final int ACTION_ACCEPT = 3;

  /**
   * Parser action tables data
   */
  static int[][][] actionTable;

  static int[][][] gotoTable;

  /**
   * Names of all tokens
   */
  static String[] tokenNames;

  /**
   * Lengths of all productions
   */
  static int[] productionLengths;

  private boolean commentsSkipped = false;

  private boolean eofReached = false;

  private ArrayList<AComment> comments =
      new ArrayList<>();

  private ArrayList<APragma> pragmas = new ArrayList<>();

  /**
   * Token getter for LD language.
   */
  private PilzNon1131TokenGetterLD ldTokenGetter =
      new PilzNon1131TokenGetterLD();

  /**
   * Token getter for SFC.
   */
  private PilzNon1131TokenGetterSFC sfcTokenGetter =
      new PilzNon1131TokenGetterSFC();

  /**
   * Creates a parser reading from the given lexer.
   * 
   * @param lexer
   *          lexer reference.
   */
  public Parser(
      final Lexer lexer)
  {
    this.lexer = lexer;
  }

  /**
   * Creates a parser without a lexer; one can be set later via
   * setLexer(Lexer).
   */
  public Parser()
  {
  }

  /**
   * Language handled by this parser.
   */
  private ParserType parserType = ParserType.ST;

  private Token lastToken = null;

  public ParserType getParserType()
  {
    return parserType;
  }

  /**
   * Set the lexer.
   * 
   * @param lexer
   *          lexer reference.
   */
  protected void setLexer(
      final Lexer lexer)
  {
    this.lexer = lexer;
  }

  /**
   * Set the reader of the current lexer.
   * 
   * @param reader
   *          pushback reader containing the token string.
   */
  protected void setReader(
      final PushbackReader reader)
  {
    this.lexer.setReader(reader);
  }

  /**
   * Resets the parser state and empties the lexer's read buffer.
   * 
   * @throws ParserException
   *           if a syntactic error is found
   * @throws LexerException
   *           if a lexical error is found
   * @throws IOException
   *           if an IO error occurs
   */
  protected void parse5() throws ParserException, LexerException,
      IOException
  {
    // Clears state from a previous run, then pushes start state 0 with no nodes so the stack
    // always has a bottom entry before tokens are read.
    this.currentToken = null;
    this.nodeList = null;
    resetCursor();
    pushState(0, null);
    this.lexer.emptyRead();
    this.lastToken = null;
  }

  /**
   * Reuses the State slot after the cursor when one exists instead of allocating, so the stack's
   * linked list only grows to its deepest point; the cursor always ends just after the pushed
   * state.
   */
  void pushState(final int state, ArrayList nodes)
      throws ParserException, LexerException, IOException
  {
    this.nodeList = nodes;
    if (!this.cursor.hasNext())
      this.cursor.add(new State(state, this.nodeList));
    else
    {
      final State s = (State) this.cursor.next();

      s.state = state;
      s.nodes = this.nodeList;
    }
  }

  // Checkstyle: MagicNumber off
  public int getGoto(int state, int nonTerm)
  {
    int low = 0;
    int high = Parser.gotoTable[nonTerm].length - 1;
    // The first entry's target is the fallback when the state has no explicit row, so each goto
    // row must be non-empty and sorted by state for the binary search.
    int value = Parser.gotoTable[nonTerm][0][1];

    while (low <= high)
    {
      // Indexes stay far below Integer.MAX_VALUE in these tables, so the plain sum cannot
      // overflow.
      int middle = (low + high) / 2;

      if (state < Parser.gotoTable[nonTerm][middle][0])
        high = middle - 1;
      else if (state > Parser.gotoTable[nonTerm][middle][0])
        low = middle + 1;
      else
      {
        value = Parser.gotoTable[nonTerm][middle][1];
        break;
      }
    }

    return value;
  }

  // Checkstyle: MagicNumber on

  private int gotoState(final int nonTerm)
  {
    return getGoto(currentState(), nonTerm);
  }

  /**
   * Peeks at the top of the state stack: previous() returns the top and next() moves the cursor
   * back, leaving the stack position unchanged.
   */
  private int currentState()
  {
    final State s = (State) this.cursor.previous();

    this.cursor.next();

    return s.state;
  }

  /**
   * Unlike currentState(), this leaves the cursor before the top state, so a call to it acts as a
   * pop; callers must not expect the cursor to stay where it was.
   */
  private ArrayList currentStates()
  {
    return ((State) this.cursor.previous()).nodes;
  }

  /**
   * Apply a switchable to an index
   */
  int applySwitchable(final Switchable obj)
  {
    // -1 stays as the result when the visitor does not set an index for this node type.
    this.tokenIndex.index = -1;
    obj.apply(this.tokenIndex);
    return this.tokenIndex.index;
  }

  // Checkstyle: MagicNumber off
  public int[] getAction(final int state, final int token)
  {
    // Row entry 0 holds the default action used when the token is not listed, so the search starts
    // at index 1 and rows 1..n must be sorted by token code.
    this.action[0] = Parser.actionTable[state][0][1];
    this.action[1] = Parser.actionTable[state][0][2];

    int low = 1;
    int high = Parser.actionTable[state].length - 1;

    while (low <= high)
    {
      final int middle = (low + high) / 2;

      if (token < Parser.actionTable[state][middle][0])
        high = middle - 1;
      else if (token > Parser.actionTable[state][middle][0])
        low = middle + 1;
      else
      {
        this.action[0] = Parser.actionTable[state][middle][1];
        this.action[1] = Parser.actionTable[state][middle][2];
        break;
      }
    }

    // The returned array is the shared field, overwritten by the next call; copy it if it must
    // survive another lookup.
    return this.action;
  }

  /**
   * Loads all tables from the "parser.dat" resource once per class load; any failure, including a
   * missing resource, aborts class loading with a RuntimeException, so no Parser can be created.
   */
  static
  {
    try
    {
      // The read order below (actions, gotos, token names, production lengths, token sets,
      // recovery data, goto map) must match the file layout exactly, since the stream has no
      // markers.
      final DataInputStream s = new DataInputStream(new BufferedInputStream(
          Parser.class.getResourceAsStream("parser.dat")));

      // Read the action table
      int length = s.readInt();

      Parser.actionTable = new int[length][][];
      for (int i = 0; i < Parser.actionTable.length; i++)
      {
        length = s.readInt();
        // Each action entry is a triple: token code, action kind (ACTION_* constant), and action
        // argument.
        Parser.actionTable[i] = new int[length][3];
        for (int j = 0; j < Parser.actionTable[i].length; j++)
          for (int k = 0; k < 3; k++)
            Parser.actionTable[i][j][k] = s.readInt();
      }

      // Read the goto table
      length = s.readInt();
      Parser.gotoTable = new int[length][][];
      for (int i = 0; i < Parser.gotoTable.length; i++)
      {
        length = s.readInt();
        // Each goto entry is a pair: current state and target state.
        Parser.gotoTable[i] = new int[length][2];
        for (int j = 0; j < Parser.gotoTable[i].length; j++)
          for (int k = 0; k < 2; k++)
            Parser.gotoTable[i][j][k] = s.readInt();
      }

      // Read the token names
      length = s.readInt();
      Parser.tokenNames = new String[length];
      for (int i = 0; i < Parser.tokenNames.length; i++)
      {
        // Names are stored as a length followed by that many two-byte chars, as read by
        // readChar().
        length = s.readInt();
        final StringBuffer b = new StringBuffer();

        for (int j = 0; j < length; j++)
          b.append(s.readChar());
        Parser.tokenNames[i] = b.toString();
      }

      // Read the production lengths
      length = s.readInt();
      Parser.productionLengths = new int[length];
      for (int i = 0; i < Parser.productionLengths.length; i++)
        Parser.productionLengths[i] = s.readInt();

      // Read the token sets
      Parser.readTokenSets(s);

      // Read the recovery parameters
      length = s.readInt();
      // A count of zero leaves ErrorRecovery without declarations.
      if (length > 0)
      {
        for (int i = 0; i < length; i++)
        {
          final int l = s.readInt();
          final StringBuffer stackHash = new StringBuffer();

          for (int j = 0; j < l; j++)
            stackHash.append(s.readChar());
          final int startState = s.readInt();
          int l1 = s.readInt();
          final int[] tokenSeq = new int[l1];

          for (int j = 0; j < l1; j++)
            tokenSeq[j] = s.readInt();
          l1 = s.readInt();
          final int[] iRSequence = new int[l1];

          for (int j = 0; j < l1; j++)
            iRSequence[j] = s.readInt();
          final int iRLength = s.readInt();
          final int stackMode = s.readInt();

          ErrorRecovery.addRecoveryDeclaration(stackHash.toString(), startState,
              tokenSeq, iRSequence, iRLength, stackMode);
        }
      }

      length = s.readInt();
      // With a count of zero the goto map is never passed to ErrorRecovery.
      if (length > 0)
      {
        final int[][] gotoMap = new int[length][];

        for (int i = 0; i < length; i++)
        {
          gotoMap[i] = new int[2];
          gotoMap[i][0] = s.readInt();
          gotoMap[i][1] = s.readInt();
        }
        ErrorRecovery.setGotoMap(gotoMap);
      }

      s.close();
    }
    catch (Exception e)
    {
      throw new RuntimeException(
          "The file \"parser.dat\" is either missing or corrupted.");
    }
  }
}
