package com.dravera.pas.hal.iec1131parsers.st.parser;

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
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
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
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PForList;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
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
import com.dravera.pas.hal.iec1131parsers.st.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.st.lexer.LexerException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings({"unchecked", "rawtypes", "unused", "cast", "fallthrough", "incomplete-switch"})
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
  static final int ACTION_SHIFT = 0;

  static final int ACTION_REDUCE = 1;

  static final int ACTION_ACCEPT = 2;

  static final int ACTION_ERROR = 3;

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

      s.analysis = state;
      s.parseStack = this.nodeList;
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

    return s.analysis;
  }

  /**
   * Unlike currentState(), this leaves the cursor before the top state, so a call to it acts as a
   * pop; callers must not expect the cursor to stay where it was.
   */
  private ArrayList currentStates()
  {
    return ((State) this.cursor.previous()).parseStack;
  }

  /**
   * Apply a switchable to an index
   */
  int getTokenIndex(final Switchable obj)
  {
    // -1 stays as the result when the visitor does not set an index for this node type.
    this.tokenIndex.tokenIndex = -1;
    obj.apply(this.tokenIndex);
    return this.tokenIndex.tokenIndex;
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

    public Start parse() throws ParserException, LexerException, IOException {
        // initialize parser
        this.parse5();

        errorRecovery.reset();
        comments.clear();
        pragmas.clear();

        pushState(0, null);

        for (;;) {

            if (this.getTokenIndex(lexer.peek()) < 0) {
                collectComment();
                collectPragma();
                lexer.next();
                continue;
            }

            this.currentPos = lexer.peek().getPos();

            this.currentLine = lexer.peek().getLine();

            this.currentToken = lexer.peek();

            final int terminal = this.getTokenIndex(lexer.peek());

            this.getAction(this.currentState(), terminal);

            switch (this.action[0]) {
                case ACTION_REDUCE: {

                    errorRecovery.flushPendingError();

                    switch (this.action[1]) {
                        case 0: {
                            final ArrayList tokens = this.buildAspect();
                            this.pushState(this.gotoState(0), tokens);
                            continue;
                        }
                        case 1: {
                            final ArrayList tokens = this.buildFunctionEnd();
                            this.pushState(this.gotoState(1), tokens);
                            continue;
                        }
                        case 2: {
                            final ArrayList tokens = this.buildProgramEnd();
                            this.pushState(this.gotoState(1), tokens);
                            continue;
                        }
                        case 3: {
                            final ArrayList tokens = this.buildFbEnd();
                            this.pushState(this.gotoState(1), tokens);
                            continue;
                        }
                        case 4: {
                            final ArrayList tokens = this.buildEmptyBody();
                            this.pushState(this.gotoState(2), tokens);
                            continue;
                        }
                        case 5: {
                            final ArrayList tokens = this.buildBody();
                            this.pushState(this.gotoState(2), tokens);
                            continue;
                        }
                        case 6: {
                            final ArrayList tokens = this.buildNilStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 7: {
                            final ArrayList tokens = this.buildVarAssignment();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 8: {
                            final ArrayList tokens = this.buildAssignment();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 9: {
                            final ArrayList tokens = this.buildFbInvocation();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 10: {
                            final ArrayList tokens = this.buildReturn();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 11: {
                            final ArrayList tokens = this.buildIf();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 12: {
                            final ArrayList tokens = this.parseIfStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 13: {
                            final ArrayList tokens = this.parseIfElseStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 14: {
                            final ArrayList tokens = this.parseIfElsifStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 15: {
                            final ArrayList tokens = this.parseCaseStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 16: {
                            final ArrayList tokens = this.parseWhileStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 17: {
                            final ArrayList tokens = this.parseRepeatStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 18: {
                            final ArrayList tokens = this.parseExitStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 19: {
                            final ArrayList tokens = this.parseForStatement();
                            this.pushState(this.gotoState(3), tokens);
                            continue;
                        }
                        case 20: {
                            final ArrayList tokens = this.parseElseBody();
                            this.pushState(this.gotoState(4), tokens);
                            continue;
                        }
                        case 21: {
                            final ArrayList tokens = this.parseElsifPart();
                            this.pushState(this.gotoState(5), tokens);
                            continue;
                        }
                        case 22: {
                            final ArrayList tokens = this.parseForListBounds();
                            this.pushState(this.gotoState(6), tokens);
                            continue;
                        }
                        case 23: {
                            final ArrayList tokens = this.parseForListStep();
                            this.pushState(this.gotoState(6), tokens);
                            continue;
                        }
                        case 24: {
                            final ArrayList tokens = this.parseStatementBody();
                            this.pushState(this.gotoState(7), tokens);
                            continue;
                        }
                        case 25: {
                            final ArrayList tokens = this.parseCaseConditions();
                            this.pushState(this.gotoState(8), tokens);
                            continue;
                        }
                        case 26: {
                            final ArrayList tokens = this.parseCaseConditionList();
                            this.pushState(this.gotoState(8), tokens);
                            continue;
                        }
                        case 27: {
                            final ArrayList tokens = this.integerSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 28: {
                            final ArrayList tokens = this.negatedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 29: {
                            final ArrayList tokens = this.integerRange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 30: {
                            final ArrayList tokens = this.qualifiedSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 31: {
                            final ArrayList tokens = this.binarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 32: {
                            final ArrayList tokens = this.qualifiedBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 33: {
                            final ArrayList tokens = this.octalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 34: {
                            final ArrayList tokens = this.newIntegerToQualifiedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 35: {
                            final ArrayList tokens = this.newIntegerToHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 36: {
                            final ArrayList tokens = this.newIntegerToQualifiedHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 37: {
                            final ArrayList tokens = this.newNegativeToPrefixedIntegerSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 38: {
                            final ArrayList tokens = this.newNegativeToNegativeSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 39: {
                            final ArrayList tokens = this.newNegativeToIntegerSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 40: {
                            final ArrayList tokens = this.newNegativeToQualifiedSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 41: {
                            final ArrayList tokens = this.newBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 42: {
                            final ArrayList tokens = this.newQualifiedBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 43: {
                            final ArrayList tokens = this.newOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 44: {
                            final ArrayList tokens = this.newQualifiedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 45: {
                            final ArrayList tokens = this.newHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 46: {
                            final ArrayList tokens = this.newQualifiedHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 47: {
                            final ArrayList tokens = this.newIntegerSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 48: {
                            final ArrayList tokens = this.createSignedUpperSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 49: {
                            final ArrayList tokens = this.createIntegerSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 50: {
                            final ArrayList tokens = this.createQualifiedSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 51: {
                            final ArrayList tokens = this.createBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 52: {
                            final ArrayList tokens = this.createQualifiedBinarySubrange2();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 53: {
                            final ArrayList tokens = this.createOctalSubrange2();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 54: {
                            final ArrayList tokens = this.createQualifiedOctalSubrange2();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 55: {
                            final ArrayList tokens = this.createIntegerHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 56: {
                            final ArrayList tokens = this.createQualifiedHexSubrange2();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 57: {
                            final ArrayList tokens = this.createSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 58: {
                            final ArrayList tokens = this.createNegativeSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 59: {
                            final ArrayList tokens = this.createQualifiedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 60: {
                            final ArrayList tokens = this.createQualifiedBoundsSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 61: {
                            final ArrayList tokens = this.createBinarySubrange2();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 62: {
                            final ArrayList tokens = this.subrangeSignedQualifiedBinary();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 63: {
                            final ArrayList tokens = this.subrangeSignedOctal();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 64: {
                            final ArrayList tokens = this.subrangeSignedQualifiedOctal();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 65: {
                            final ArrayList tokens = this.subrangeSignedHex();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 66: {
                            final ArrayList tokens = this.subrangeSignedQualifiedHex();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 67: {
                            final ArrayList tokens = this.subrangeBinaryUnsigned();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 68: {
                            final ArrayList tokens = this.subrangeBinaryNegative();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 69: {
                            final ArrayList tokens = this.makeBinarySignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 70: {
                            final ArrayList tokens = this.makeBinaryQualifiedSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 71: {
                            final ArrayList tokens = this.makeBinaryBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 72: {
                            final ArrayList tokens = this.makeBinaryQualifiedBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 73: {
                            final ArrayList tokens = this.makeBinaryOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 74: {
                            final ArrayList tokens = this.makeBinaryQualifiedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 75: {
                            final ArrayList tokens = this.makeBinaryHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 76: {
                            final ArrayList tokens = this.subrangeBinaryHex();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 77: {
                            final ArrayList tokens = this.subrangeBinarySigned();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 78: {
                            final ArrayList tokens = this.subrangeBinaryMinusSigned();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 79: {
                            final ArrayList tokens = this.subrangeBinaryInteger();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 80: {
                            final ArrayList tokens = this.subrangeBinaryQualifiedSigned();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 81: {
                            final ArrayList tokens = this.subrangeBinaryPair();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 82: {
                            final ArrayList tokens = this.subrangeQualifiedBinaryPair();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 83: {
                            final ArrayList tokens = this.createBinaryOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 84: {
                            final ArrayList tokens = this.createBinaryQualifiedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 85: {
                            final ArrayList tokens = this.createBinaryHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 86: {
                            final ArrayList tokens = this.createBinaryQualifiedHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 87: {
                            final ArrayList tokens = this.createOctalSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 88: {
                            final ArrayList tokens = this.createOctalNegativeSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 89: {
                            final ArrayList tokens = this.createOctalIntegerSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 90: {
                            final ArrayList tokens = this.createSignedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 91: {
                            final ArrayList tokens = this.createOctalBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 92: {
                            final ArrayList tokens = this.createQualifiedBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 93: {
                            final ArrayList tokens = this.createOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 94: {
                            final ArrayList tokens = this.createQualifiedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 95: {
                            final ArrayList tokens = this.createOctalHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 96: {
                            final ArrayList tokens = this.createQualifiedHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 97: {
                            final ArrayList tokens = this.subrangeOctalAndInteger();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 98: {
                            final ArrayList tokens = this.subrangeOctalAndNegativeInteger();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 99: {
                            final ArrayList tokens = this.subrangeIntegerAndOctal();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 100: {
                            final ArrayList tokens = this.subrangeOctalAndQualifiedSignedInteger();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 101: {
                            final ArrayList tokens = this.subrangeOctalAndBinaryInteger();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 102: {
                            final ArrayList tokens = this.subrangeOctalAndQualifiedBinaryInteger();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 103: {
                            final ArrayList tokens = this.subrangeOctalAndOctalInteger();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 104: {
                            final ArrayList tokens = this.octalOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 105: {
                            final ArrayList tokens = this.octalHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 106: {
                            final ArrayList tokens = this.octalQualifiedHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 107: {
                            final ArrayList tokens = this.hexIntegerRange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 108: {
                            final ArrayList tokens = this.hexNegatedIntegerRange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 109: {
                            final ArrayList tokens = this.hexIntegerRangeIndexed();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 110: {
                            final ArrayList tokens = this.hexQualifiedSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 111: {
                            final ArrayList tokens = this.createHexBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 112: {
                            final ArrayList tokens = this.createHexQualifiedBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 113: {
                            final ArrayList tokens = this.createHexOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 114: {
                            final ArrayList tokens = this.createHexQualifiedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 115: {
                            final ArrayList tokens = this.createHexHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 116: {
                            final ArrayList tokens = this.createHexQualifiedHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 117: {
                            final ArrayList tokens = this.createQualifiedHexSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 118: {
                            final ArrayList tokens = this.createHexAndSignedIntSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 119: {
                            final ArrayList tokens = this.createHexAndIntSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 120: {
                            final ArrayList tokens = this.createHexAndQualifiedSignedIntSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 121: {
                            final ArrayList tokens = this.createHexAndBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 122: {
                            final ArrayList tokens = this.createHexAndQualifiedBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 123: {
                            final ArrayList tokens = this.createHexAndOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 124: {
                            final ArrayList tokens = this.createHexAndQualifiedOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 125: {
                            final ArrayList tokens = this.createHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 126: {
                            final ArrayList tokens = this.createQualifiedHexSubrange3();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 127: {
                            final ArrayList tokens = this.createSubrangeCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 128: {
                            final ArrayList tokens = this.createSignedNumericCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 129: {
                            final ArrayList tokens = this.createNegativeNumericCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 130: {
                            final ArrayList tokens = this.createIntegerCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 131: {
                            final ArrayList tokens = this.createQualifiedSignedCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 132: {
                            final ArrayList tokens = this.createBinaryCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 133: {
                            final ArrayList tokens = this.createQualifiedBinaryCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 134: {
                            final ArrayList tokens = this.createOctalCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 135: {
                            final ArrayList tokens = this.createQualifiedOctalCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 136: {
                            final ArrayList tokens = this.createHexCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 137: {
                            final ArrayList tokens = this.createQualifiedHexCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 138: {
                            final ArrayList tokens = this.createEnumCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 139: {
                            final ArrayList tokens = this.createTypedEnumCaseCondition();
                            this.pushState(this.gotoState(10), tokens);
                            continue;
                        }
                        case 140: {
                            final ArrayList tokens = this.createCaseBranchWithStatements();
                            this.pushState(this.gotoState(11), tokens);
                            continue;
                        }
                        case 141: {
                            final ArrayList tokens = this.createCaseBranchWithElements();
                            this.pushState(this.gotoState(11), tokens);
                            continue;
                        }
                        case 142: {
                            final ArrayList tokens = this.createExpressionWithStatements();
                            this.pushState(this.gotoState(12), tokens);
                            continue;
                        }
                        case 143: {
                            final ArrayList tokens = this.createThreeListResult();
                            this.pushState(this.gotoState(13), tokens);
                            continue;
                        }
                        case 144: {
                            final ArrayList tokens = this.createCaseElementList();
                            this.pushState(this.gotoState(13), tokens);
                            continue;
                        }
                        case 145: {
                            final ArrayList tokens = this.createTwoListResult();
                            this.pushState(this.gotoState(14), tokens);
                            continue;
                        }
                        case 146: {
                            final ArrayList tokens = this.createOneListResult();
                            this.pushState(this.gotoState(15), tokens);
                            continue;
                        }
                        case 147: {
                            final ArrayList tokens = this.createTwoListPairResult();
                            this.pushState(this.gotoState(15), tokens);
                            continue;
                        }
                        case 148: {
                            final ArrayList tokens = this.createExpressionList();
                            this.pushState(this.gotoState(16), tokens);
                            continue;
                        }
                        case 149: {
                            final ArrayList tokens = this.reduceOr();
                            this.pushState(this.gotoState(16), tokens);
                            continue;
                        }
                        case 150: {
                            final ArrayList tokens = this.reduceOrOperand();
                            this.pushState(this.gotoState(17), tokens);
                            continue;
                        }
                        case 151: {
                            final ArrayList tokens = this.reduceXor();
                            this.pushState(this.gotoState(17), tokens);
                            continue;
                        }
                        case 152: {
                            final ArrayList tokens = this.reduceXorOperand();
                            this.pushState(this.gotoState(18), tokens);
                            continue;
                        }
                        case 153: {
                            final ArrayList tokens = this.reduceAnd();
                            this.pushState(this.gotoState(18), tokens);
                            continue;
                        }
                        case 154: {
                            final ArrayList tokens = this.reduceAndOperand();
                            this.pushState(this.gotoState(19), tokens);
                            continue;
                        }
                        case 155: {
                            final ArrayList tokens = this.reduceNotEqual();
                            this.pushState(this.gotoState(19), tokens);
                            continue;
                        }
                        case 156: {
                            final ArrayList tokens = this.reduceEqual();
                            this.pushState(this.gotoState(19), tokens);
                            continue;
                        }
                        case 157: {
                            final ArrayList tokens = this.reduceEqOperand();
                            this.pushState(this.gotoState(20), tokens);
                            continue;
                        }
                        case 158: {
                            final ArrayList tokens = this.reduceLessThan();
                            this.pushState(this.gotoState(20), tokens);
                            continue;
                        }
                        case 159: {
                            final ArrayList tokens = this.reduceLessThanOrEqual();
                            this.pushState(this.gotoState(20), tokens);
                            continue;
                        }
                        case 160: {
                            final ArrayList tokens = this.reduceGreaterThanOrEqual();
                            this.pushState(this.gotoState(20), tokens);
                            continue;
                        }
                        case 161: {
                            final ArrayList tokens = this.reduceGreaterThan();
                            this.pushState(this.gotoState(20), tokens);
                            continue;
                        }
                        case 162: {
                            final ArrayList tokens = this.reduceComparisonOperand();
                            this.pushState(this.gotoState(21), tokens);
                            continue;
                        }
                        case 163: {
                            final ArrayList tokens = this.reduceMinus();
                            this.pushState(this.gotoState(21), tokens);
                            continue;
                        }
                        case 164: {
                            final ArrayList tokens = this.reducePlus();
                            this.pushState(this.gotoState(21), tokens);
                            continue;
                        }
                        case 165: {
                            final ArrayList tokens = this.reduceAddOperand();
                            this.pushState(this.gotoState(22), tokens);
                            continue;
                        }
                        case 166: {
                            final ArrayList tokens = this.reduceDiv();
                            this.pushState(this.gotoState(22), tokens);
                            continue;
                        }
                        case 167: {
                            final ArrayList tokens = this.reduceMod();
                            this.pushState(this.gotoState(22), tokens);
                            continue;
                        }
                        case 168: {
                            final ArrayList tokens = this.reduceMul();
                            this.pushState(this.gotoState(22), tokens);
                            continue;
                        }
                        case 169: {
                            final ArrayList tokens = this.reduceMulOperand();
                            this.pushState(this.gotoState(23), tokens);
                            continue;
                        }
                        case 170: {
                            final ArrayList tokens = this.reducePower();
                            this.pushState(this.gotoState(23), tokens);
                            continue;
                        }
                        case 171: {
                            final ArrayList tokens = this.makeBooleanConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 172: {
                            final ArrayList tokens = this.makeStringConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 173: {
                            final ArrayList tokens = this.makePositionedIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 174: {
                            final ArrayList tokens = this.makeIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 175: {
                            final ArrayList tokens = this.makeQualifiedSignedIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 176: {
                            final ArrayList tokens = this.makeBinaryConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 177: {
                            final ArrayList tokens = this.makeQualifiedBinaryConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 178: {
                            final ArrayList tokens = this.makeOctalConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 179: {
                            final ArrayList tokens = this.makeQualifiedOctalConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 180: {
                            final ArrayList tokens = this.makeHexConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 181: {
                            final ArrayList tokens = this.makeQualifiedHexConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 182: {
                            final ArrayList tokens = this.makeQualifiedRealConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 183: {
                            final ArrayList tokens = this.realLiteralExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 184: {
                            final ArrayList tokens = this.realLiteralExpressionSpanned();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 185: {
                            final ArrayList tokens = this.fixedLiteralExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 186: {
                            final ArrayList tokens = this.timeLiteralExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 187: {
                            final ArrayList tokens = this.enumeratedValueExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 188: {
                            final ArrayList tokens = this.variableNameExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 189: {
                            final ArrayList tokens = this.variableReferenceExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 190: {
                            final ArrayList tokens = this.positionedExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 191: {
                            final ArrayList tokens = this.functionCallExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 192: {
                            final ArrayList tokens = this.negatedBooleanExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 193: {
                            final ArrayList tokens = this.negatedStringExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 194: {
                            final ArrayList tokens = this.negatedIntegerExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 195: {
                            final ArrayList tokens = this.negatedSignedInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 196: {
                            final ArrayList tokens = this.negatedUnsignedInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 197: {
                            final ArrayList tokens = this.negatedQualifiedSignedInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 198: {
                            final ArrayList tokens = this.negatedBinaryInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 199: {
                            final ArrayList tokens = this.negatedQualifiedBinaryInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 200: {
                            final ArrayList tokens = this.negatedOctalInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 201: {
                            final ArrayList tokens = this.negatedQualifiedOctalInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 202: {
                            final ArrayList tokens = this.negatedHexInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 203: {
                            final ArrayList tokens = this.negatedQualifiedHexInteger();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 204: {
                            final ArrayList tokens = this.negateQualifiedRealLiteral();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 205: {
                            final ArrayList tokens = this.negateRealLiteral();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 206: {
                            final ArrayList tokens = this.negateRealLiteralAltPosition();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 207: {
                            final ArrayList tokens = this.negateSignedRealLiteral();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 208: {
                            final ArrayList tokens = this.negateFixedLiteral();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 209: {
                            final ArrayList tokens = this.negateSignedFixedLiteral();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 210: {
                            final ArrayList tokens = this.negateTimeLiteral();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 211: {
                            final ArrayList tokens = this.negateEnumeratedValueRef();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 212: {
                            final ArrayList tokens = this.negateVariableRef();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 213: {
                            final ArrayList tokens = this.buildNegatedVariableExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 214: {
                            final ArrayList tokens = this.buildNegatedExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 215: {
                            final ArrayList tokens = this.buildNegatedFunctionExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 216: {
                            final ArrayList tokens = this.buildNotBooleanConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 217: {
                            final ArrayList tokens = this.buildNotStringConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 218: {
                            final ArrayList tokens = this.buildNotPrefixedIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 219: {
                            final ArrayList tokens = this.buildNotNegativeIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 220: {
                            final ArrayList tokens = this.buildNotIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 221: {
                            final ArrayList tokens = this.buildNotQualifiedIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 222: {
                            final ArrayList tokens = this.buildNotBinaryIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 223: {
                            final ArrayList tokens = this.binaryNumericNotExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 224: {
                            final ArrayList tokens = this.octalNumericNotExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 225: {
                            final ArrayList tokens = this.qualifiedOctalNumericNotExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 226: {
                            final ArrayList tokens = this.hexNumericNotExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 227: {
                            final ArrayList tokens = this.qualifiedHexNumericNotExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 228: {
                            final ArrayList tokens = this.qualifiedRealNumericNotExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 229: {
                            final ArrayList tokens = this.realNumericNotExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 230: {
                            final ArrayList tokens = this.realNumericNotExpressionAtSecondPos();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 231: {
                            final ArrayList tokens = this.buildNotSignedRealExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 232: {
                            final ArrayList tokens = this.buildNotFixedExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 233: {
                            final ArrayList tokens = this.buildNotSignedFixedExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 234: {
                            final ArrayList tokens = this.buildNotTimeExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 235: {
                            final ArrayList tokens = this.buildNotEnumeratedValueExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 236: {
                            final ArrayList tokens = this.buildNotIdentifierVariableExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 237: {
                            final ArrayList tokens = this.buildNotVariableReferenceExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 238: {
                            final ArrayList tokens = this.buildNotParenthesizedExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 239: {
                            final ArrayList tokens = this.buildNotFunctionCallExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 240: {
                            final ArrayList tokens = this.toParamAssignmentList();
                            this.pushState(this.gotoState(25), tokens);
                            continue;
                        }
                        case 241: {
                            final ArrayList tokens = this.appendParamAssignment();
                            this.pushState(this.gotoState(25), tokens);
                            continue;
                        }
                        case 242: {
                            final ArrayList tokens = this.emptyParamAssignmentList();
                            this.pushState(this.gotoState(26), tokens);
                            continue;
                        }
                        case 243: {
                            final ArrayList tokens = this.toExpressionParamAssignment();
                            this.pushState(this.gotoState(26), tokens);
                            continue;
                        }
                        case 244: {
                            final ArrayList tokens = this.buildInputParamAssignment();
                            this.pushState(this.gotoState(26), tokens);
                            continue;
                        }
                        case 245: {
                            final ArrayList tokens = this.buildOutputParamAssignment();
                            this.pushState(this.gotoState(26), tokens);
                            continue;
                        }
                        case 246: {
                            final ArrayList tokens = this.buildOutputParamAssignmentFromRef();
                            this.pushState(this.gotoState(26), tokens);
                            continue;
                        }
                        case 247: {
                            final ArrayList tokens = this.buildInvertedOutputParamAssignment();
                            this.pushState(this.gotoState(26), tokens);
                            continue;
                        }
                        case 248: {
                            final ArrayList tokens = this.buildInvertedOutputParamAssignmentFromRef();
                            this.pushState(this.gotoState(26), tokens);
                            continue;
                        }
                        case 249: {
                            final ArrayList tokens = this.positionVariableReference();
                            this.pushState(this.gotoState(27), tokens);
                            continue;
                        }
                        case 250: {
                            final ArrayList tokens = this.positionVariableReferenceAlt();
                            this.pushState(this.gotoState(27), tokens);
                            continue;
                        }
                        case 251: {
                            final ArrayList tokens = this.buildArrayVariableReference();
                            this.pushState(this.gotoState(28), tokens);
                            continue;
                        }
                        case 252: {
                            final ArrayList tokens = this.buildArrayVariableReferenceFromRef();
                            this.pushState(this.gotoState(28), tokens);
                            continue;
                        }
                        case 253: {
                            final ArrayList tokens = this.buildSubscripts();
                            this.pushState(this.gotoState(29), tokens);
                            continue;
                        }
                        case 254: {
                            final ArrayList tokens = this.buildExpressionList();
                            this.pushState(this.gotoState(30), tokens);
                            continue;
                        }
                        case 255: {
                            final ArrayList tokens = this.buildExpressionListPrepend();
                            this.pushState(this.gotoState(30), tokens);
                            continue;
                        }
                        case 256: {
                            final ArrayList tokens = this.buildSubVariableReference();
                            this.pushState(this.gotoState(31), tokens);
                            continue;
                        }
                        case 257: {
                            final ArrayList tokens = this.buildSubVariableReferenceFromRef();
                            this.pushState(this.gotoState(31), tokens);
                            continue;
                        }
                        case 258: {
                            final ArrayList tokens = this.positionExpression();
                            this.pushState(this.gotoState(32), tokens);
                            continue;
                        }
                        case 259: {
                            final ArrayList tokens = this.buildTypeReference();
                            this.pushState(this.gotoState(33), tokens);
                            continue;
                        }
                        case 260: {
                            final ArrayList tokens = this.buildBoolLiteral();
                            this.pushState(this.gotoState(34), tokens);
                            continue;
                        }
                        case 261: {
                            final ArrayList tokens = this.boolTrueLiteral();
                            this.pushState(this.gotoState(34), tokens);
                            continue;
                        }
                        case 262: {
                            final ArrayList tokens = this.boolFalseLiteral();
                            this.pushState(this.gotoState(34), tokens);
                            continue;
                        }
                        case 263: {
                            final ArrayList tokens = this.durationLiteral();
                            this.pushState(this.gotoState(35), tokens);
                            continue;
                        }
                        case 264: {
                            final ArrayList tokens = this.timeOfDayLiteral();
                            this.pushState(this.gotoState(35), tokens);
                            continue;
                        }
                        case 265: {
                            final ArrayList tokens = this.dateLiteral();
                            this.pushState(this.gotoState(35), tokens);
                            continue;
                        }
                        case 266: {
                            final ArrayList tokens = this.dateAndTimeLiteral();
                            this.pushState(this.gotoState(35), tokens);
                            continue;
                        }
                        case 267: {
                            final ArrayList tokens = this.subrangeValue();
                            this.pushState(this.gotoState(36), tokens);
                            continue;
                        }
                        case 268: {
                            final ArrayList tokens = this.positiveNumericLiteral();
                            this.pushState(this.gotoState(37), tokens);
                            continue;
                        }
                        case 269: {
                            final ArrayList tokens = this.negativeNumericLiteral();
                            this.pushState(this.gotoState(37), tokens);
                            continue;
                        }
                        case 270: {
                            final ArrayList tokens = this.unsignedNumericLiteral();
                            this.pushState(this.gotoState(37), tokens);
                            continue;
                        }
                        case 271: {
                            final ArrayList tokens = this.structElemRef();
                            this.pushState(this.gotoState(38), tokens);
                            continue;
                        }
                        case 272: {
                            final ArrayList tokens = this.singleStatementList();
                            this.pushState(this.gotoState(39), tokens);
                            continue;
                        }
                        case 273: {
                            final ArrayList tokens = this.appendStatementList();
                            this.pushState(this.gotoState(39), tokens);
                            continue;
                        }
                        case 274: {
                            final ArrayList tokens = this.singleElsifList();
                            this.pushState(this.gotoState(40), tokens);
                            continue;
                        }
                        case 275: {
                            final ArrayList tokens = this.appendElsifList();
                            this.pushState(this.gotoState(40), tokens);
                            continue;
                        }
                    }
                    continue;
                }
                case ACTION_SHIFT: {

                    errorRecovery.flushPendingError();

                    final ArrayList tokens = new ArrayList();
                    lastToken = lexer.next();
                    tokens.add(lastToken);
                    this.pushState(this.action[1], tokens);
                    continue;

                }
                case ACTION_ACCEPT: {
                    final EOF node2 = (EOF) lexer.next();
                    PAspect node1 = (PAspect) this.currentStates().get(0);

                    errorRecovery.flushPendingError();

                    // an empty aspect is replaced when syntax errors were found
                    LinkedList list = ((AAspect) node1).getElem();
                    if ((list == null || list.size() == 0) && errorRecovery.getSyntaxErrors().size() > 0) {
                        node1 = markAspectUnrecognised((AAspect) node1);
                    }

                    final Start result = new Start(node1, node2);
                    result.setSyntaxErrorList(errorRecovery.getSyntaxErrors());
                    result.setCommentList(comments);
                    result.setPragmaList(pragmas);

                    this.parse5();

                    return result;
                }
                case ACTION_ERROR: {
                    // retry with the current token read as an identifier
                    if (this.isVarFunctionStart()) {

                        errorRecovery.flushPendingError();

                        final ArrayList tokens = new ArrayList();
                        lastToken = TokenFactory.createToken(getTokenIndex(new TTkIdentifier("")), lexer.peek().getText(),
                            lexer.peek().getLine(), lexer.peek().getPos());
                        lexer.next();
                        tokens.add(lastToken);
                        this.getAction(this.currentState(), this.getTokenIndex(lastToken));
                        this.pushState(this.action[1], tokens);
                        continue;
                    }

                    // special treatment for LD programming language
                    if (parserType.equals(ParserType.LD) && lastToken != null && !ldTokenGetter.isTokenInList(lastToken.getText())) {
                        if (ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)
                                || ldTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)) {

                            errorRecovery.flushPendingError();

                            final ArrayList tokens = new ArrayList();
                            lastToken = TokenFactory.createToken(getTokenIndex(new TTkIdentifier("")), lexer.peek().getText(),
                                lexer.peek().getLine(), lexer.peek().getPos());
                            lexer.next();
                            tokens.add(lastToken);
                            this.getAction(this.currentState(), this.getTokenIndex(lastToken));
                            this.pushState(this.action[1], tokens);
                            continue;
                        }

                        // special treatment for SFC programming language
                    } else if (parserType.equals(ParserType.SFC) && lastToken != null && !sfcTokenGetter.isTokenInList(lastToken.getText())) {
                        if (sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)
                                || sfcTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)) {

                            errorRecovery.flushPendingError();

                            final ArrayList tokens = new ArrayList();
                            lastToken = TokenFactory.createToken(getTokenIndex(new TTkIdentifier("")), lexer.peek().getText(),
                                lexer.peek().getLine(), lexer.peek().getPos());
                            lexer.next();
                            tokens.add(lastToken);
                            this.getAction(this.currentState(), this.getTokenIndex(lastToken));
                            this.pushState(this.action[1], tokens);
                            continue;
                        }
                    }

                    Start ast = errorRecovery.recover(currentToken, lastToken, lexer, currentLine, currentPos, this.action[1]);

                    if (ast != null) {
                        ast.setCommentList(comments);
                        ast.setPragmaList(pragmas);
                        return ast;
                    } else {
                        continue;
                    }
                }
            }
        }
    }

    static String[] errorMessages;
    static int[] errorIndices;

    // In VAR mode, a function start followed by a conversion identifier or an arithmetic operator
    private boolean isVarFunctionStart() throws LexerException, IOException {
        if (this.parserType.equals(ParserType.VAR)
                && lastToken != null
                && lastToken instanceof TTkStartFunction
                && (lexer.peek() instanceof TTkConvIdentifier || lexer.peek() instanceof TTkAdd || lexer.peek() instanceof TTkMul || lexer.peek() instanceof TTkMod || lexer
                .peek() instanceof TTkSub || lexer.peek() instanceof TTkDiv))
            return true;
        return false;
    }

 
    /**
     * Wraps the single element on top of the stack in an aspect node. A null element gives an
     * aspect with a null element list.
     */
    ArrayList buildAspect() {
        ArrayList _result = new ArrayList();

        ArrayList _temp4 = this.currentStates();
        LinkedList a_aspotNoNilOrElemElem;
        LinkedList a_aspotNoNilOrElemSememark;

        a_aspotNoNilOrElemElem = null;
        a_aspotNoNilOrElemSememark = null;
        PElem _public_var_elem = (PElem) _temp4.get(0);
        if (_public_var_elem != null) {
            if (a_aspotNoNilOrElemElem == null) {
                a_aspotNoNilOrElemElem = new LinkedList();
            }
            a_aspotNoNilOrElemElem.add(_public_var_elem);
        }

        PAspect _public_var_aspect;
        _public_var_aspect = new AAspect(a_aspotNoNilOrElemElem, a_aspotNoNilOrElemSememark);
        if (a_aspotNoNilOrElemElem != null && a_aspotNoNilOrElemElem.size() > 0) {
            ((AAspect) _public_var_aspect).setPos(((TextNode) a_aspotNoNilOrElemElem.get(0)).getPos());
            ((AAspect) _public_var_aspect).setLine(((TextNode) a_aspotNoNilOrElemElem.get(0)).getLine());
        }

        if (a_aspotNoNilOrElemSememark != null && a_aspotNoNilOrElemSememark.size() > 0) {
            ((AAspect) _public_var_aspect).setPosEnd(((TextNode) a_aspotNoNilOrElemSememark.get(a_aspotNoNilOrElemSememark.size() - 1)).getPosEnd());
            ((AAspect) _public_var_aspect).setLineEnd(((TextNode) a_aspotNoNilOrElemSememark.get(a_aspotNoNilOrElemSememark.size() - 1)).getLineEnd());
        }

        // When the stack item is a node and not a list, its span replaces any span set above.
        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PAspect) _public_var_aspect).setPos(((TextNode) _temp4.get(0)).getPos());
            ((PAspect) _public_var_aspect).setLine(((TextNode) _temp4.get(0)).getLine());
        }

        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PAspect) _public_var_aspect).setPosEnd(((TextNode) _temp4.get(0)).getPosEnd());
            ((PAspect) _public_var_aspect).setLineEnd(((TextNode) _temp4.get(0)).getLineEnd());
        }

        _result.add(_public_var_aspect);
        return _result;
    }

    
    /**
     * Reduces body plus END_FUNCTION to a function element. The first currentStates() call must
     * yield the end token and the second the body, so swapping these calls breaks the casts.
     */
    ArrayList buildFunctionEnd() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp7 = this.currentStates();
        List a_elemBodyElem;
        List a_elemBodySememark;
        List a_elemBodyPou;

        a_elemBodyElem = null;
        a_elemBodySememark = null;
        a_elemBodyPou = null;
        PBody _public_var_body;
        _public_var_body = ((PBody) _temp7.get(0));
        TTkEndFunction _public_var_endFunction;
        _public_var_endFunction = ((TTkEndFunction) _temp5.get(0));

        AFunctionEndPou _public_var_pou;
        _public_var_pou = new AFunctionEndPou(_public_var_endFunction);
        ((AFunctionEndPou) _public_var_pou).setPos(_public_var_endFunction.getPos());
        ((AFunctionEndPou) _public_var_pou).setLine(_public_var_endFunction.getLine());
        ((AFunctionEndPou) _public_var_pou).setPosEnd(_public_var_endFunction.getPosEnd());
        ((AFunctionEndPou) _public_var_pou).setLineEnd(_public_var_endFunction.getLineEnd());

        ACodeSection _public_var_codeSection;
        // The element, mark and pou lists are passed as null. The code section spans from the
        // start of the body to the end of the end token.
        _public_var_codeSection = new ACodeSection(_public_var_body, a_elemBodyElem, a_elemBodySememark, a_elemBodyPou, _public_var_pou);
        ((ACodeSection) _public_var_codeSection).setPos(_public_var_body.getPos());
        ((ACodeSection) _public_var_codeSection).setLine(_public_var_body.getLine());
        ((ACodeSection) _public_var_codeSection).setPosEnd(_public_var_pou.getPosEnd());
        ((ACodeSection) _public_var_codeSection).setLineEnd(_public_var_pou.getLineEnd());

        PElem _public_var_elem;
        // The function element gets no header here, only the code section, and it copies the code
        // section's span.
        _public_var_elem = new AFunctionElem(null, _public_var_codeSection);
        ((AFunctionElem) _public_var_elem).setPos(_public_var_codeSection.getPos());
        ((AFunctionElem) _public_var_elem).setLine(_public_var_codeSection.getLine());
        ((AFunctionElem) _public_var_elem).setPosEnd(_public_var_codeSection.getPosEnd());
        ((AFunctionElem) _public_var_elem).setLineEnd(_public_var_codeSection.getLineEnd());


        // The final span runs from the body item to the end-keyword item. It overrides the span
        // copied from the code section.
        if (!(_temp7.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPos(((TextNode) _temp7.get(0)).getPos());
            ((PElem) _public_var_elem).setLine(((TextNode) _temp7.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PElem) _public_var_elem).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_elem);

        return _result;

    }

    
    /**
     * Same shape as buildFunctionEnd, but it closes a program. The pou is wrapped in AProgramPou
     * and then APouElem, with no header.
     */
    ArrayList buildProgramEnd() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp7 = this.currentStates();
        List a_elemBodyElem;
        List a_elemBodySememark;
        List a_elemBodyPou;

        a_elemBodyElem = null;
        a_elemBodySememark = null;
        a_elemBodyPou = null;
        PBody _public_var_body;
        _public_var_body = ((PBody) _temp7.get(0));

        // The variable name is shared with buildFunctionEnd, but this holds an END_PROGRAM token.
        // The cast fails if the stack top is any other token.
        TTkEndProgram _public_var_endFunction;
        _public_var_endFunction = ((TTkEndProgram) _temp5.get(0));

        AProgramEndPou _public_var_pou;
        _public_var_pou = new AProgramEndPou(_public_var_endFunction);
        ((AProgramEndPou) _public_var_pou).setPos(_public_var_endFunction.getPos());
        ((AProgramEndPou) _public_var_pou).setLine(_public_var_endFunction.getLine());
        ((AProgramEndPou) _public_var_pou).setPosEnd(_public_var_endFunction.getPosEnd());
        ((AProgramEndPou) _public_var_pou).setLineEnd(_public_var_endFunction.getLineEnd());
        ACodeSection _public_var_codeSection;
        _public_var_codeSection = new ACodeSection(_public_var_body, a_elemBodyElem, a_elemBodySememark, a_elemBodyPou, _public_var_pou);

        ((ACodeSection) _public_var_codeSection).setPos(_public_var_body.getPos());
        ((ACodeSection) _public_var_codeSection).setLine(_public_var_body.getLine());
        ((ACodeSection) _public_var_codeSection).setPosEnd(_public_var_pou.getPosEnd());
        ((ACodeSection) _public_var_codeSection).setLineEnd(_public_var_pou.getLineEnd());

        AProgramPou _public_var_program;
        _public_var_program = new AProgramPou(null, _public_var_codeSection);
        ((AProgramPou) _public_var_program).setPos(_public_var_codeSection.getPos());
        ((AProgramPou) _public_var_program).setLine(_public_var_codeSection.getLine());
        ((AProgramPou) _public_var_program).setPosEnd(_public_var_codeSection.getPosEnd());
        ((AProgramPou) _public_var_program).setLineEnd(_public_var_codeSection.getLineEnd());

        PElem _public_var_elem;
        _public_var_elem = new APouElem(_public_var_program);
        ((APouElem) _public_var_elem).setPos(_public_var_program.getPos());
        ((APouElem) _public_var_elem).setLine(_public_var_program.getLine());
        ((APouElem) _public_var_elem).setPosEnd(_public_var_program.getPosEnd());
        ((APouElem) _public_var_elem).setLineEnd(_public_var_program.getLineEnd());

        if (!(_temp7.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPos(((TextNode) _temp7.get(0)).getPos());
            ((PElem) _public_var_elem).setLine(((TextNode) _temp7.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PElem) _public_var_elem).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_elem);

        return _result;
    }

    
    /**
     * Same shape as buildProgramEnd, for a function block. The end token must be a TTkEndFb.
     */
    ArrayList buildFbEnd() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp7 = this.currentStates();
        List a_elemBodyElem;
        List a_elemBodySememark;
        List a_elemBodyPou;

        a_elemBodyElem = null;
        a_elemBodySememark = null;
        a_elemBodyPou = null;
        PBody _public_var_body;
        _public_var_body = ((PBody) _temp7.get(0));

        TTkEndFb _public_var_endFunction;
        _public_var_endFunction = ((TTkEndFb) _temp5.get(0));

        AFbEndPou _public_var_pou;
        _public_var_pou = new AFbEndPou(_public_var_endFunction);
        ((AFbEndPou) _public_var_pou).setPos(_public_var_endFunction.getPos());
        ((AFbEndPou) _public_var_pou).setLine(_public_var_endFunction.getLine());
        ((AFbEndPou) _public_var_pou).setPosEnd(_public_var_endFunction.getPosEnd());
        ((AFbEndPou) _public_var_pou).setLineEnd(_public_var_endFunction.getLineEnd());
        ACodeSection _public_var_codeSection;
        _public_var_codeSection = new ACodeSection(_public_var_body, a_elemBodyElem, a_elemBodySememark, a_elemBodyPou, _public_var_pou);

        ((ACodeSection) _public_var_codeSection).setPos(_public_var_body.getPos());
        ((ACodeSection) _public_var_codeSection).setLine(_public_var_body.getLine());
        ((ACodeSection) _public_var_codeSection).setPosEnd(_public_var_pou.getPosEnd());
        ((ACodeSection) _public_var_codeSection).setLineEnd(_public_var_pou.getLineEnd());
        AFunctionblockPou _public_var_funcBlock;
        _public_var_funcBlock = new AFunctionblockPou(null, _public_var_codeSection);
        ((AFunctionblockPou) _public_var_funcBlock).setPos(_public_var_codeSection.getPos());
        ((AFunctionblockPou) _public_var_funcBlock).setLine(_public_var_codeSection.getLine());
        ((AFunctionblockPou) _public_var_funcBlock).setPosEnd(_public_var_codeSection.getPosEnd());
        ((AFunctionblockPou) _public_var_funcBlock).setLineEnd(_public_var_codeSection.getLineEnd());

        PElem _public_var_elem;
        _public_var_elem = new APouElem(_public_var_funcBlock);
        ((APouElem) _public_var_elem).setPos(_public_var_funcBlock.getPos());
        ((APouElem) _public_var_elem).setLine(_public_var_funcBlock.getLine());
        ((APouElem) _public_var_elem).setPosEnd(_public_var_funcBlock.getPosEnd());
        ((APouElem) _public_var_elem).setLineEnd(_public_var_funcBlock.getLineEnd());

        if (!(_temp7.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPos(((TextNode) _temp7.get(0)).getPos());
            ((PElem) _public_var_elem).setLine(((TextNode) _temp7.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PElem) _public_var_elem).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PElem) _public_var_elem).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_elem);
        return _result;
    }

    
    // Builds a statement body without statements; nothing is taken from the stack
    ArrayList buildEmptyBody() {
        ArrayList _result = new ArrayList();

        LinkedList a_cio1Elem;

        a_cio1Elem = null;

        PBody aBody;
        aBody = new AStatementsBody(a_cio1Elem);
        if (a_cio1Elem != null && a_cio1Elem.size() > 0) {
            ((PBody) aBody).setPos(((TextNode) a_cio1Elem.get(0)).getPos());
            ((PBody) aBody).setLine(((TextNode) a_cio1Elem.get(0)).getLine());
        }

        if (a_cio1Elem != null && a_cio1Elem.size() > 0) {
            ((PBody) aBody).setPosEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getPosEnd());
            ((PBody) aBody).setLineEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getLineEnd());
        }
       
        _result.add(aBody);
        return _result;
    }

    
    /**
     * Builds a statement body from the statement list on top of the stack. The list object is
     * stored in the body as is, not copied, so later changes to it show up in the body.
     */
    ArrayList buildBody() {
        ArrayList _result = new ArrayList();

        ArrayList _temp4 = this.currentStates();
        LinkedList a_elboudoulezElem;

        a_elboudoulezElem = null;
        // This cast runs before any instanceof check, so the top item must be a LinkedList or
        // null.
        if (((LinkedList) _temp4.get(0)) != null) {
            if (a_elboudoulezElem == null) {
                a_elboudoulezElem = (LinkedList) _temp4.get(0);
            } else {
                a_elboudoulezElem.addAll(((LinkedList) _temp4.get(0)));
            }
        }

        PBody aBody;
        aBody = new AStatementsBody(a_elboudoulezElem);
        // For a non-empty list, the body spans from the first statement's start to the last
        // statement's end. With an empty or null list, no position is set here.
        if (a_elboudoulezElem != null && a_elboudoulezElem.size() > 0) {
            ((PBody) aBody).setPos(((TextNode) a_elboudoulezElem.get(0)).getPos());
            ((PBody) aBody).setLine(((TextNode) a_elboudoulezElem.get(0)).getLine());
        }

        if (a_elboudoulezElem != null && a_elboudoulezElem.size() > 0) {
            ((PBody) aBody).setPosEnd(((TextNode) a_elboudoulezElem.get(a_elboudoulezElem.size() - 1)).getPosEnd());
            ((PBody) aBody).setLineEnd(((TextNode) a_elboudoulezElem.get(a_elboudoulezElem.size() - 1)).getLineEnd());
        }

        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PBody) aBody).setPos(((TextNode) _temp4.get(0)).getPos());
            ((PBody) aBody).setLine(((TextNode) _temp4.get(0)).getLine());
        }

        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PBody) aBody).setPosEnd(((TextNode) _temp4.get(0)).getPosEnd());
            ((PBody) aBody).setLineEnd(((TextNode) _temp4.get(0)).getLineEnd());
        }

        _result.add(aBody);
        return _result;
    }

    
    /**
     * An empty statement takes its whole span from the single item on top of the stack, usually
     * the separator token.
     */
    ArrayList buildNilStatement() {
        ArrayList _result = new ArrayList();

        List lookahead = this.currentStates();

        PStatement a_nil;

        a_nil = new ANilStatement();
        if (!(lookahead.get(0) instanceof LinkedList)) {
            ((PStatement) a_nil).setPos(((TextNode) lookahead.get(0)).getPos());
            ((PStatement) a_nil).setLine(((TextNode) lookahead.get(0)).getLine());
        }

        if (!(lookahead.get(0) instanceof LinkedList)) {
            ((PStatement) a_nil).setPosEnd(((TextNode) lookahead.get(0)).getPosEnd());
            ((PStatement) a_nil).setLineEnd(((TextNode) lookahead.get(0)).getLineEnd());
        }

        _result.add(a_nil);

        return _result;
    }

    
    /**
     * Assignment whose target is a bare identifier. The calls pop, in order: the closing item, the
     * expression, an unused item (the assignment operator), and the identifier. This order must
     * match the grammar rule.
     */
    ArrayList buildVarAssignment() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp4 = this.currentStates();
        this.currentStates();
        ArrayList _temp8 = this.currentStates();
        TTkIdentifier _public_var_bitref;
        _public_var_bitref = ((TTkIdentifier) _temp8.get(0));

        PVariableReference _public_var_vre;
        // The reference has only the identifier. Both extra parts are null.
        _public_var_vre = new AVariableReference(_public_var_bitref, null, null);
        ((AVariableReference) _public_var_vre).setPos(_public_var_bitref.getPos());
        ((AVariableReference) _public_var_vre).setLine(_public_var_bitref.getLine());
        ((AVariableReference) _public_var_vre).setPosEnd(_public_var_bitref.getPosEnd());
        ((AVariableReference) _public_var_vre).setLineEnd(_public_var_bitref.getLineEnd());

        PExpression _public_var_lhs;
        _public_var_lhs = ((PExpression) _temp4.get(0));

        PStatement _public_var_assignment;
        // Note that the second argument, named lhs, is the assigned expression. The statement
        // first spans identifier to expression end. It is then widened to end at the closing item.
        _public_var_assignment = new AAssignmentStatement(_public_var_vre, _public_var_lhs);
        ((AAssignmentStatement) _public_var_assignment).setPos(_public_var_vre.getPos());
        ((AAssignmentStatement) _public_var_assignment).setLine(_public_var_vre.getLine());
        ((AAssignmentStatement) _public_var_assignment).setPosEnd(_public_var_lhs.getPosEnd());
        ((AAssignmentStatement) _public_var_assignment).setLineEnd(_public_var_lhs.getLineEnd());

        if (!(_temp8.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPos(((TextNode) _temp8.get(0)).getPos());
            ((PStatement) _public_var_assignment).setLine(((TextNode) _temp8.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_assignment).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_assignment);

        return (_result);

    }

    
    /**
     * Like buildVarAssignment, but the target is an already built variable reference and not a raw
     * identifier. The same four stack items are taken in the same order.
     */
    ArrayList buildAssignment() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp4 = this.currentStates();
        this.currentStates();
        ArrayList _temp8 = this.currentStates();
        PVariableReference _public_var_bitref;
        _public_var_bitref = (PVariableReference) _temp8.get(0);

        PExpression _public_var_lhs;
        _public_var_lhs = ((PExpression) _temp4.get(0));

        PStatement _public_var_assignment;
        _public_var_assignment = new AAssignmentStatement(_public_var_bitref, _public_var_lhs);
        ((AAssignmentStatement) _public_var_assignment).setPos(_public_var_bitref.getPos());
        ((AAssignmentStatement) _public_var_assignment).setLine(_public_var_bitref.getLine());
        ((AAssignmentStatement) _public_var_assignment).setPosEnd(_public_var_lhs.getPosEnd());
        ((AAssignmentStatement) _public_var_assignment).setLineEnd(_public_var_lhs.getLineEnd());

        if (!(_temp8.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPos(((TextNode) _temp8.get(0)).getPos());
            ((PStatement) _public_var_assignment).setLine(((TextNode) _temp8.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_assignment).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_assignment);

        return (_result);

    }

    
    /**
     * Function block call. The calls pop: closing item, unused item, argument list, unused item,
     * identifier. The two unused items are the delimiters around the arguments.
     */
    ArrayList buildFbInvocation() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        this.currentStates();
        ArrayList _temp7 = this.currentStates();
        this.currentStates();
        ArrayList _temp9 = this.currentStates();
        LinkedList a_cio1Elem;

        a_cio1Elem = null;

        TTkIdentifier _public_var_bitref;
        _public_var_bitref = ((TTkIdentifier) _temp9.get(0));
        PVariableReference _public_var_vre;
        _public_var_vre = new AVariableReference(_public_var_bitref, null, null);
        ((AVariableReference) _public_var_vre).setPos(_public_var_bitref.getPos());
        ((AVariableReference) _public_var_vre).setLine(_public_var_bitref.getLine());
        ((AVariableReference) _public_var_vre).setPosEnd(_public_var_bitref.getPosEnd());
        ((AVariableReference) _public_var_vre).setLineEnd(_public_var_bitref.getLineEnd());

        // The argument list is the stack object itself, not a copy. As in buildBody, the cast
        // needs a LinkedList or null.
        if (((LinkedList) _temp7.get(0)) != null) {
            if (a_cio1Elem == null) {
                a_cio1Elem = (LinkedList) _temp7.get(0);
            } else {
                a_cio1Elem.addAll(((LinkedList) _temp7.get(0)));
            }
        }

        PStatement _public_var_assignment;
        _public_var_assignment = new AFbInvocationStatement(_public_var_vre, a_cio1Elem);
        ((AFbInvocationStatement) _public_var_assignment).setPos(_public_var_vre.getPos());
        ((AFbInvocationStatement) _public_var_assignment).setLine(_public_var_vre.getLine());

        // The end position comes from the last argument. For a call with no arguments, it is set
        // only by the closing-item override below.
        if (a_cio1Elem != null && a_cio1Elem.size() > 0) {
            ((AFbInvocationStatement) _public_var_assignment).setPosEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getPosEnd());
            ((AFbInvocationStatement) _public_var_assignment).setLineEnd(((TextNode) a_cio1Elem.get(a_cio1Elem.size() - 1)).getLineEnd());
        }

        // Overrides the start with the identifier item and the end with the closing item. This
        // applies whenever those items are nodes.
        if (!(_temp9.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPos(((TextNode) _temp9.get(0)).getPos());
            ((PStatement) _public_var_assignment).setLine(((TextNode) _temp9.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_assignment).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_assignment).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_assignment);

        return (_result);

    }

    
    /**
     * Return statement. It spans from the keyword item (second call) to the closing item (first
     * call).
     */
    ArrayList buildReturn() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        ArrayList _temp4 = this.currentStates();

        PStatement a_ter1;

        a_ter1 = new AReturnStatement();
        if (!(_temp4.get(0) instanceof LinkedList)) {
            ((PStatement) a_ter1).setPos(((TextNode) _temp4.get(0)).getPos());
            ((PStatement) a_ter1).setLine(((TextNode) _temp4.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) a_ter1).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) a_ter1).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(a_ter1);

        return _result;
    }

    
    /**
     * IF with one condition and one branch. The calls pop, in order: closing item, unused,
     * statement list, unused, condition, and the IF keyword item. Six items are taken, so the
     * grammar rule must have exactly six symbols.
     */
    ArrayList buildIf() {
        ArrayList _result = new ArrayList();

        ArrayList _temp5 = this.currentStates();
        this.currentStates();
        ArrayList _temp7 = this.currentStates();
        this.currentStates();
        ArrayList _temp9 = this.currentStates();
        ArrayList _temp10 = this.currentStates();
        List a_elsifParts;
        LinkedList a_elseStatements;
        LinkedList a_aoutoNelBoudoulezElem;

        // ELSIF and ELSE parts are never filled here. The statement is built with only the first
        // branch.
        a_elsifParts = null;
        a_elseStatements = null;
        a_aoutoNelBoudoulezElem = null;

        PExpression _public_var_ie;
        _public_var_ie = ((PExpression) _temp9.get(0));

        if (((LinkedList) _temp7.get(0)) != null) {
            if (a_aoutoNelBoudoulezElem == null) {
                a_aoutoNelBoudoulezElem = (LinkedList) _temp7.get(0);
            } else {
                a_aoutoNelBoudoulezElem.addAll(((LinkedList) _temp7.get(0)));
            }
        }

        AIfPart _public_var_ifpart;
        // The branch starts at the condition. Its end comes from the last statement, or is left
        // unset when the branch has no statements.
        _public_var_ifpart = new AIfPart(_public_var_ie, a_aoutoNelBoudoulezElem);
        ((AIfPart) _public_var_ifpart).setPos(_public_var_ie.getPos());
        ((AIfPart) _public_var_ifpart).setLine(_public_var_ie.getLine());

        if (a_aoutoNelBoudoulezElem != null && a_aoutoNelBoudoulezElem.size() > 0) {
            ((AIfPart) _public_var_ifpart).setPosEnd(((TextNode) a_aoutoNelBoudoulezElem.get(a_aoutoNelBoudoulezElem.size() - 1)).getPosEnd());
            ((AIfPart) _public_var_ifpart).setLineEnd(((TextNode) a_aoutoNelBoudoulezElem.get(a_aoutoNelBoudoulezElem.size() - 1)).getLineEnd());
        }

        PStatement _public_var_ifStatement;
        _public_var_ifStatement = new AIfStatement(_public_var_ifpart, a_elsifParts, a_elseStatements);
        ((AIfStatement) _public_var_ifStatement).setPos(_public_var_ifpart.getPos());
        ((AIfStatement) _public_var_ifStatement).setLine(_public_var_ifpart.getLine());
        // a_elseStatements is always null here, so the end position comes only from the
        // closing-item override below.
        if (a_elseStatements != null && a_elseStatements.size() > 0) {
            ((AIfStatement) _public_var_ifStatement).setPosEnd(((TextNode) a_elseStatements.get(a_elseStatements.size() - 1)).getPosEnd());
            ((AIfStatement) _public_var_ifStatement).setLineEnd(((TextNode) a_elseStatements.get(a_elseStatements.size() - 1)).getLineEnd());
        }

        // Final span: from the IF keyword item (the sixth call) to the closing item (the first
        // call).
        if (!(_temp10.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_ifStatement).setPos(((TextNode) _temp10.get(0)).getPos());
            ((PStatement) _public_var_ifStatement).setLine(((TextNode) _temp10.get(0)).getLine());
        }

        if (!(_temp5.get(0) instanceof LinkedList)) {
            ((PStatement) _public_var_ifStatement).setPosEnd(((TextNode) _temp5.get(0)).getPosEnd());
            ((PStatement) _public_var_ifStatement).setLineEnd(((TextNode) _temp5.get(0)).getLineEnd());
        }

        _result.add(_public_var_ifStatement);

        return _result;
    }

    // IF ... THEN ... ELSIF ... END_IF
    ArrayList parseIfStatement() {
        // Entries come off the stack in reverse grammar order: END_IF first, the IF keyword last.
        // Each unnamed currentStates() drops a keyword or separator entry, so the number and order of pops
        // must match the production exactly.
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        currentStates();
        ArrayList elsifNodes = currentStates();
        ArrayList thenNodes = currentStates();
        currentStates();
        ArrayList conditionNodes = currentStates();
        ArrayList startNodes = currentStates();
        LinkedList elsifPartTmp = null;
        LinkedList elsePartTmp = null;
        LinkedList ifPartTmp = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        // ifPartTmp is always null at this point, so the popped list itself is adopted rather than
        // copied. The AST node ends up sharing that list instance.
        LinkedList thenStatements = (LinkedList) thenNodes.get(0);
        if (thenStatements != null) {
            if (ifPartTmp == null) {
                ifPartTmp = thenStatements;
            } else {
                ifPartTmp.addAll(thenStatements);
            }
        }
        // The span starts at the condition. Its end is the last THEN statement, or is left unset
        // when the branch is empty.
        AIfPart aIfPart = new AIfPart(pExpress, ifPartTmp);
        ((AIfPart) aIfPart).setPos(pExpress.getPos());
        ((AIfPart) aIfPart).setLine(pExpress.getLine());
        if (ifPartTmp != null && ifPartTmp.size() > 0) {
            ((AIfPart) aIfPart).setPosEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getPosEnd());
            ((AIfPart) aIfPart).setLineEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getLineEnd());
        }
        Object nullNode2 = null;
        LinkedList elsifParts = (LinkedList) elsifNodes.get(0);
        if (elsifParts != null) {
            if (elsifPartTmp == null) {
                elsifPartTmp = elsifParts;
            } else {
                elsifPartTmp.addAll(elsifParts);
            }
        }
        // There is no ELSE in this form, so elsePartTmp stays null. The end check on the next
        // lines then never applies, and the end comes only from the END_IF entry.
        PStatement aIfStatement = new AIfStatement(aIfPart, elsifPartTmp, elsePartTmp);
        ((AIfStatement) aIfStatement).setPos(aIfPart.getPos());
        ((AIfStatement) aIfStatement).setLine(aIfPart.getLine());
        if (elsePartTmp != null && elsePartTmp.size() > 0) {
            ((AIfStatement) aIfStatement).setPosEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getPosEnd());
            ((AIfStatement) aIfStatement).setLineEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getLineEnd());
        }
        // A LinkedList here means an empty or list-valued reduction rather than a token. Only a
        // real TextNode overrides the provisional start taken from the condition.
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aIfStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        // The closing keyword, when it is a node, gives the final end position. It overrides any
        // end taken from the last body statement.
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aIfStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aIfStatement);
        return aStack;
    }

    // IF ... THEN ... ELSE ... END_IF
    ArrayList parseIfElseStatement() {
        // Same order as parseIfStatement, but with two extra separator pops around the ELSE body.
        // An ELSIF-less IF passes a null elsif list to AIfStatement.
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        currentStates();
        ArrayList elseNodes = currentStates();
        currentStates();
        ArrayList thenNodes = currentStates();
        currentStates();
        ArrayList conditionNodes = currentStates();
        ArrayList startNodes = currentStates();
        List elsifPartTmp = null;
        LinkedList elsePartTmp = null;
        LinkedList ifPartTmp = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList thenStatements = (LinkedList) thenNodes.get(0);
        if (thenStatements != null) {
            if (ifPartTmp == null) {
                ifPartTmp = thenStatements;
            } else {
                ifPartTmp.addAll(thenStatements);
            }
        }
        AIfPart aIfPart = new AIfPart(pExpress, ifPartTmp);
        ((AIfPart) aIfPart).setPos(pExpress.getPos());
        ((AIfPart) aIfPart).setLine(pExpress.getLine());
        if (ifPartTmp != null && ifPartTmp.size() > 0) {
            ((AIfPart) aIfPart).setPosEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getPosEnd());
            ((AIfPart) aIfPart).setLineEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getLineEnd());
        }
        Object nullNode2 = null;
        LinkedList elseStatements = (LinkedList) elseNodes.get(0);
        if (elseStatements != null) {
            if (elsePartTmp == null) {
                elsePartTmp = elseStatements;
            } else {
                elsePartTmp.addAll(elseStatements);
            }
        }
        PStatement aIfStatement = new AIfStatement(aIfPart, elsifPartTmp, elsePartTmp);
        ((AIfStatement) aIfStatement).setPos(aIfPart.getPos());
        ((AIfStatement) aIfStatement).setLine(aIfPart.getLine());
        if (elsePartTmp != null && elsePartTmp.size() > 0) {
            ((AIfStatement) aIfStatement).setPosEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getPosEnd());
            ((AIfStatement) aIfStatement).setLineEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aIfStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aIfStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aIfStatement);
        return aStack;
    }

    // IF ... THEN ... ELSIF ... ELSE ... END_IF
    ArrayList parseIfElsifStatement() {
        // This form pops both an elsif list and an else list. The elsif list comes directly after
        // THEN's body, with no separator pop between them.
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        currentStates();
        ArrayList elseNodes = currentStates();
        currentStates();
        ArrayList elsifNodes = currentStates();
        ArrayList thenNodes = currentStates();
        currentStates();
        ArrayList conditionNodes = currentStates();
        ArrayList startNodes = currentStates();
        LinkedList elsifPartTmp = null;
        LinkedList elsePartTmp = null;
        LinkedList ifPartTmp = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList thenStatements = (LinkedList) thenNodes.get(0);
        if (thenStatements != null) {
            if (ifPartTmp == null) {
                ifPartTmp = thenStatements;
            } else {
                ifPartTmp.addAll(thenStatements);
            }
        }
        AIfPart aIfPart = new AIfPart(pExpress, ifPartTmp);
        ((AIfPart) aIfPart).setPos(pExpress.getPos());
        ((AIfPart) aIfPart).setLine(pExpress.getLine());
        if (ifPartTmp != null && ifPartTmp.size() > 0) {
            ((AIfPart) aIfPart).setPosEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getPosEnd());
            ((AIfPart) aIfPart).setLineEnd(((TextNode) ifPartTmp.get(ifPartTmp.size() - 1)).getLineEnd());
        }
        Object nullNode2 = null;
        LinkedList elsifParts = (LinkedList) elsifNodes.get(0);
        if (elsifParts != null) {
            if (elsifPartTmp == null) {
                elsifPartTmp = elsifParts;
            } else {
                elsifPartTmp.addAll(elsifParts);
            }
        }
        Object nullNode3 = null;
        LinkedList elseStatements = (LinkedList) elseNodes.get(0);
        if (elseStatements != null) {
            if (elsePartTmp == null) {
                elsePartTmp = elseStatements;
            } else {
                elsePartTmp.addAll(elseStatements);
            }
        }
        PStatement aIfStatement = new AIfStatement(aIfPart, elsifPartTmp, elsePartTmp);
        ((AIfStatement) aIfStatement).setPos(aIfPart.getPos());
        ((AIfStatement) aIfStatement).setLine(aIfPart.getLine());
        if (elsePartTmp != null && elsePartTmp.size() > 0) {
            ((AIfStatement) aIfStatement).setPosEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getPosEnd());
            ((AIfStatement) aIfStatement).setLineEnd(((TextNode) elsePartTmp.get(elsePartTmp.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aIfStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aIfStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aIfStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aIfStatement);
        return aStack;
    }

    /**
     * The case head arrives as a single stack entry carrying three values: index 0 is the selector
     * expression, index 1 the case elements and index 2 the ELSE statements. Either list may be
     * null.
     */
    ArrayList parseCaseStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        currentStates();
        ArrayList caseNodes = currentStates();
        LinkedList caseElements = null;
        LinkedList elseStatements = null;
        PExpression pExp = (PExpression) caseNodes.get(0);
        Object nullNode = null;
        LinkedList poppedElements = (LinkedList) caseNodes.get(1);
        if (poppedElements != null) {
            if (caseElements == null) {
                caseElements = poppedElements;
            } else {
                caseElements.addAll(poppedElements);
            }
        }
        Object nullNode2 = null;
        LinkedList poppedElse = (LinkedList) caseNodes.get(2);
        if (poppedElse != null) {
            if (elseStatements == null) {
                elseStatements = poppedElse;
            } else {
                elseStatements.addAll(poppedElse);
            }
        }
        PStatement aCaseStatement = new ACaseStatement(pExp, caseElements, elseStatements);
        ((ACaseStatement) aCaseStatement).setPos(pExp.getPos());
        ((ACaseStatement) aCaseStatement).setLine(pExp.getLine());
        // The provisional end is the last ELSE statement only. When there is no ELSE, the end
        // relies on the END_CASE entry.
        if (elseStatements != null && elseStatements.size() > 0) {
            ((ACaseStatement) aCaseStatement).setPosEnd(((TextNode) elseStatements.get(elseStatements.size() - 1)).getPosEnd());
            ((ACaseStatement) aCaseStatement).setLineEnd(((TextNode) elseStatements.get(elseStatements.size() - 1)).getLineEnd());
        }
        // Index 0 is cast to PExpression above, so this check only matters when that expression is
        // also a TextNode.
        if (!(caseNodes.get(0) instanceof LinkedList)) {
            aCaseStatement.setPos(((TextNode) caseNodes.get(0)).getPos());
            aCaseStatement.setLine(((TextNode) caseNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aCaseStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aCaseStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aCaseStatement);
        return aStack;
    }

    ArrayList parseWhileStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        currentStates();
        ArrayList bodyNodes = currentStates();
        currentStates();
        ArrayList conditionNodes = currentStates();
        ArrayList startNodes = currentStates();
        LinkedList bodyStatements = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PStatement aWhileStatement = new AWhileStatement(pExpress, bodyStatements);
        ((AWhileStatement) aWhileStatement).setPos(pExpress.getPos());
        ((AWhileStatement) aWhileStatement).setLine(pExpress.getLine());
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((AWhileStatement) aWhileStatement).setPosEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getPosEnd());
            ((AWhileStatement) aWhileStatement).setLineEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aWhileStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aWhileStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aWhileStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aWhileStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aWhileStatement);
        return aStack;
    }

    /**
     * REPEAT puts the body before the condition, so the body is popped after the condition. This
     * is the reverse of the WHILE and IF layouts.
     */
    ArrayList parseRepeatStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        currentStates();
        ArrayList conditionNodes = currentStates();
        ArrayList bodyNodes = currentStates();
        ArrayList startNodes = currentStates();
        LinkedList bodyStatements = null;
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        PStatement pRepStat = new ARepeatStatement(bodyStatements, pExpress);
        // The provisional start is the first body statement rather than the condition. An empty
        // body leaves the start unset until the REPEAT token supplies it.
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((ARepeatStatement) pRepStat).setPos(((TextNode) bodyStatements.get(0)).getPos());
            ((ARepeatStatement) pRepStat).setLine(((TextNode) bodyStatements.get(0)).getLine());
        }
        ((ARepeatStatement) pRepStat).setPosEnd(pExpress.getPosEnd());
        ((ARepeatStatement) pRepStat).setLineEnd(pExpress.getLineEnd());
        if (!(startNodes.get(0) instanceof LinkedList)) {
            pRepStat.setPos(((TextNode) startNodes.get(0)).getPos());
            pRepStat.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            pRepStat.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            pRepStat.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(pRepStat);
        return aStack;
    }

    /**
     * EXIT carries no children. Its span comes only from its start and end entries, and stays
     * unset if both are lists.
     */
    ArrayList parseExitStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        ArrayList startNodes = currentStates();
        PStatement aExitStatement = new AExitStatement();
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aExitStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aExitStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aExitStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aExitStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aExitStatement);
        return aStack;
    }

    /**
     * The pops read, from END_FOR backwards: the separator, the body, the for-list, the ':='
     * entry, the loop variable, and then FOR.
     */
    ArrayList parseForStatement() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        currentStates();
        ArrayList bodyNodes = currentStates();
        ArrayList forListNodes = currentStates();
        currentStates();
        ArrayList identifierNodes = currentStates();
        ArrayList startNodes = currentStates();
        LinkedList bodyStatements = null;
        TTkIdentifier tTkIdentifier = (TTkIdentifier) identifierNodes.get(0);
        // The loop variable becomes a plain variable reference with no subscript or field parts.
        // Its span is exactly the identifier token's span.
        AVariableReference aVarRef = new AVariableReference(tTkIdentifier, null, null);
        ((AVariableReference) aVarRef).setPos(tTkIdentifier.getPos());
        ((AVariableReference) aVarRef).setLine(tTkIdentifier.getLine());
        ((AVariableReference) aVarRef).setPosEnd(tTkIdentifier.getPosEnd());
        ((AVariableReference) aVarRef).setLineEnd(tTkIdentifier.getLineEnd());
        PForList pForList = (PForList) forListNodes.get(0);
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PStatement aForStatement = new AForStatement(aVarRef, pForList, bodyStatements);
        ((AForStatement) aForStatement).setPos(aVarRef.getPos());
        ((AForStatement) aForStatement).setLine(aVarRef.getLine());
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((AForStatement) aForStatement).setPosEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getPosEnd());
            ((AForStatement) aForStatement).setLineEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aForStatement.setPos(((TextNode) startNodes.get(0)).getPos());
            aForStatement.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aForStatement.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aForStatement.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aForStatement);
        return aStack;
    }

    /**
     * This returns the body list unchanged, or null when it is empty. The leading pop discards the
     * trailing separator.
     */
    ArrayList parseElseBody() {
        ArrayList aStack = new ArrayList<>();
        currentStates();
        ArrayList bodyNodes = currentStates();
        LinkedList listCombineTemp = null;
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (listCombineTemp == null) {
                listCombineTemp = poppedBody;
            } else {
                listCombineTemp.addAll(poppedBody);
            }
        }
        aStack.add(listCombineTemp);
        return aStack;
    }

    /**
     * This has no closing keyword of its own. The end override reads the body entry, which is a
     * LinkedList for non-empty bodies, so the end usually comes from the last statement.
     */
    ArrayList parseElsifPart() {
        ArrayList aStack = new ArrayList<>();
        ArrayList bodyNodes = currentStates();
        currentStates();
        ArrayList conditionNodes = currentStates();
        ArrayList startNodes = currentStates();
        LinkedList bodyStatements = null;
        PExpression pExpress = (PExpression) conditionNodes.get(0);
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (bodyStatements == null) {
                bodyStatements = poppedBody;
            } else {
                bodyStatements.addAll(poppedBody);
            }
        }
        PElsifPart aElsifPart = new AElsifPart(pExpress, bodyStatements);
        ((AElsifPart) aElsifPart).setPos(pExpress.getPos());
        ((AElsifPart) aElsifPart).setLine(pExpress.getLine());
        if (bodyStatements != null && bodyStatements.size() > 0) {
            ((AElsifPart) aElsifPart).setPosEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getPosEnd());
            ((AElsifPart) aElsifPart).setLineEnd(((TextNode) bodyStatements.get(bodyStatements.size() - 1)).getLineEnd());
        }
        if (!(startNodes.get(0) instanceof LinkedList)) {
            aElsifPart.setPos(((TextNode) startNodes.get(0)).getPos());
            aElsifPart.setLine(((TextNode) startNodes.get(0)).getLine());
        }
        if (!(bodyNodes.get(0) instanceof LinkedList)) {
            aElsifPart.setPosEnd(((TextNode) bodyNodes.get(0)).getPosEnd());
            aElsifPart.setLineEnd(((TextNode) bodyNodes.get(0)).getLineEnd());
        }
        aStack.add(aElsifPart);
        return aStack;
    }

    /**
     * The form is "from TO to" with no BY. The step argument is null, and the provisional end is
     * the start expression's until the last entry overrides it.
     */
    ArrayList parseForListBounds() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        ArrayList toNodes = currentStates();
        currentStates();
        ArrayList fromNodes = currentStates();
        PExpression pExp1 = (PExpression) fromNodes.get(0);
        PExpression pExp2 = (PExpression) toNodes.get(0);
        PForList aForList = new AForList(pExp1, pExp2, null);
        ((AForList) aForList).setPos(pExp1.getPos());
        ((AForList) aForList).setLine(pExp1.getLine());
        ((AForList) aForList).setPosEnd(pExp1.getPosEnd());
        ((AForList) aForList).setLineEnd(pExp1.getLineEnd());
        if (!(fromNodes.get(0) instanceof LinkedList)) {
            aForList.setPos(((TextNode) fromNodes.get(0)).getPos());
            aForList.setLine(((TextNode) fromNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aForList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aForList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aForList);
        return aStack;
    }

    /**
     * Because this form has a BY clause, the provisional end is the step expression's. The end
     * entry replaces it when it is a node.
     */
    ArrayList parseForListStep() {
        ArrayList aStack = new ArrayList<>();
        ArrayList endNodes = currentStates();
        ArrayList stepNodes = currentStates();
        currentStates();
        ArrayList toNodes = currentStates();
        currentStates();
        ArrayList fromNodes = currentStates();
        PExpression pExp1 = (PExpression) fromNodes.get(0);
        PExpression pExp2 = (PExpression) toNodes.get(0);
        PExpression pExp3 = (PExpression) stepNodes.get(0);
        PForList aForList = new AForList(pExp1, pExp2, pExp3);
        ((AForList) aForList).setPos(pExp1.getPos());
        ((AForList) aForList).setLine(pExp1.getLine());
        ((AForList) aForList).setPosEnd(pExp3.getPosEnd());
        ((AForList) aForList).setLineEnd(pExp3.getLineEnd());
        if (!(fromNodes.get(0) instanceof LinkedList)) {
            aForList.setPos(((TextNode) fromNodes.get(0)).getPos());
            aForList.setLine(((TextNode) fromNodes.get(0)).getLine());
        }
        if (!(endNodes.get(0) instanceof LinkedList)) {
            aForList.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
            aForList.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
        }
        aStack.add(aForList);
        return aStack;
    }

    /**
     * Same shape as parseElseBody: it drops the separator and passes through the statement list,
     * or null.
     */
    ArrayList parseStatementBody() {
        ArrayList aStack = new ArrayList<>();
        currentStates();
        ArrayList bodyNodes = currentStates();
        LinkedList listCombineTemp = null;
        Object nullNode = null;
        LinkedList poppedBody = (LinkedList) bodyNodes.get(0);
        if (poppedBody != null) {
            if (listCombineTemp == null) {
                listCombineTemp = poppedBody;
            } else {
                listCombineTemp.addAll(poppedBody);
            }
        }
        aStack.add(listCombineTemp);
        return aStack;
    }

    /**
     * This wraps a single case condition into a new one-element list. A null condition yields a
     * null list, not an empty one.
     */
    ArrayList parseCaseConditions() {
        ArrayList aStack = new ArrayList<>();
        ArrayList conditionNodes = currentStates();
        LinkedList listCombineTemp = null;
        PCaseCondition aCondList = (PCaseCondition) conditionNodes.get(0);
        if (aCondList != null) {
            if (listCombineTemp == null) {
                listCombineTemp = new LinkedList<>();
            }
            listCombineTemp.add(aCondList);
        }
        aStack.add(listCombineTemp);
        return aStack;
    }

    /**
     * The existing list is on the stack below the separator, and the new condition is on top. The
     * condition is appended last so that source order is kept.
     */
    ArrayList parseCaseConditionList() {
        ArrayList aStack = new ArrayList<>();
        ArrayList conditionNodes = currentStates();
        currentStates();
        ArrayList listNodes = currentStates();
        LinkedList listCombineTemp = null;
        Object nullNode = null;
        LinkedList aList = (LinkedList) listNodes.get(0);
        PCaseCondition aCondition = (PCaseCondition) conditionNodes.get(0);
        // The popped list is extended in place, so the list from the earlier reduction grows
        // rather than being copied.
        if (aList != null) {
            if (listCombineTemp == null) {
                listCombineTemp = aList;
            } else {
                listCombineTemp.addAll(aList);
            }
        }
        if (aCondition != null) {
            if (listCombineTemp == null) {
                listCombineTemp = new LinkedList<>();
            }
            listCombineTemp.add(aCondition);
        }
        aStack.add(listCombineTemp);
        return aStack;
    }

  
    // Builds a subrange of two plain integers from five popped token lists.
    ArrayList integerSubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList startTokens;
      ArrayList minusTokens;
      ArrayList digitTokens;
      ArrayList endTokens;
      ArrayList result;
      // Each currentStates call pops one list, so the calls must stay in this order and match the
      // production's symbol count exactly. Lists that are never read, such as minusTokens and
      // digitTokens here, still have to be popped to keep the stack aligned.
      startTokens = currentStates();
      minusTokens = currentStates();
      digitTokens = currentStates();
      endTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      // The list popped fourth supplies the lower bound and the list popped first supplies the
      // upper bound. Element 0 must be a TTkInteger, or the cast throws ClassCastException.
      intNode = (TTkInteger) endTokens.get(0);
      // A plain integer goes in the fourth constructor slot, and the sign slots stay null because
      // this rule has no minus.
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      ANumericConstant startC = new ANumericConstant(inL);
      startC.setPos(inL.getPos());
      startC.setLine(inL.getLine());
      startC.setPosEnd(inL.getPosEnd());
      startC.setLineEnd(inL.getLineEnd());
      // The lower bound comes first. Its start position and the upper bound's end position give
      // the subrange's initial span.
      PSubrange ssub = new ASubrange(inC,startC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(startC.getPosEnd());
      ssub.setLineEnd(startC.getLineEnd());
      // real tokens (not empty lists) widen the subrange's source position
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      // This re-reads the same token that built the upper bound, so the end position it sets
      // matches the one already copied from startC.
      if(!(startTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)startTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)startTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);
      return nodeList;
    }
    
    // Builds a subrange whose upper bound is a negated integer.
    ArrayList negatedSubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList minusTokens;
      ArrayList startTokens;
      ArrayList result;
      // The pop order is the reverse of the source order. The list popped first holds the negated
      // upper bound, and the list popped fourth holds the lower bound.
      endTokens = currentStates();
      minusTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      // The lower bound is unsigned and must be a TTkInteger.
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      TTkMinus  tm;
      ASignedNumericLiteral inLMinus;
      ANumericConstant inCMinus;
      // The minus token must sit at element 0 of the second popped list. A different token type
      // throws ClassCastException.
      tm=(TTkMinus)minusTokens.get(0);
      intNode = (TTkInteger) endTokens.get(0);
      // The minus goes in the second slot. The literal's position still comes only from the
      // integer, so the recorded span starts at the digits and does not include the sign.
      inLMinus = new ASignedNumericLiteral(null,tm,null,intNode);
      inLMinus.setPos(intNode.getPos());
      inLMinus.setLine(intNode.getLine());
      inLMinus.setPosEnd(intNode.getPosEnd());
      inLMinus.setLineEnd(intNode.getLineEnd());
      
      inCMinus= new ANumericConstant(inLMinus);
      inCMinus.setPos(inLMinus.getPos());
      inCMinus.setLine(inLMinus.getLine());
      inCMinus.setPosEnd(inLMinus.getPosEnd());
      inCMinus.setLineEnd(inLMinus.getLineEnd());
            
      PSubrange ssub = new ASubrange(inC,inCMinus);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      // The subrange's end follows the negated literal, which means it ends where the integer
      // ends.
      ssub.setPosEnd(inCMinus.getPosEnd());
      ssub.setLineEnd(inCMinus.getLineEnd());
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);
      return nodeList;
    }

    // Builds a subrange of two plain integers from four popped token lists.
    ArrayList integerRange() {
      ArrayList nodeList = new ArrayList();
      ArrayList digitTokens_1;
      ArrayList digitTokens_2;
      ArrayList endTokens;
      ArrayList startTokens;
      // There are four pops and no trailing result list. The list popped first gives the upper
      // bound, and the list popped third gives the lower bound.
      digitTokens_1 = currentStates();
      digitTokens_2 = currentStates();
      endTokens = currentStates();
      startTokens = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      // The lower bound comes from the third popped list and must be a TTkInteger.
      intNode = (TTkInteger) endTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // The upper bound comes from the first popped list and must be a TTkInteger.
      intNode = (TTkInteger) digitTokens_1.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      ANumericConstant digitC = new ANumericConstant(inL);
      digitC.setPos(inL.getPos());
      digitC.setLine(inL.getLine());
      digitC.setPosEnd(inL.getPosEnd());
      digitC.setLineEnd(inL.getLineEnd());
      PSubrange ssub= new ASubrange(inC,digitC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(digitC.getPosEnd());
      ssub.setLineEnd(digitC.getLineEnd());
      // With no result list, the start override uses the last popped list. When that list holds a
      // real token, its position replaces the lower bound's start.
      if(!(startTokens.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)startTokens.get(0)).getPos());
          ssub.setLine(((TextNode)startTokens.get(0)).getLine());
      }
      // When the upper-bound token is real, its end position is copied again onto the subrange.
      if(!(digitTokens_1.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)digitTokens_1.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)digitTokens_1.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);

 			return nodeList;
    }
    
    // Builds a subrange whose upper bound is a qualified signed integer.
    ArrayList qualifiedSignedSubrange()
    {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // The list popped first holds the qualified upper bound, and the list popped third holds the
      // plain lower bound. The second list is popped only to keep the stack aligned.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // Element 0 must be a TTkQualifiedSignedInteger, and it goes in the first constructor slot.
      // The other three slots stay null.
      TTkQualifiedSignedInteger encodedTInt=(TTkQualifiedSignedInteger) endTokens.get(0);
      ASignedNumericLiteral inLEnd = new ASignedNumericLiteral(encodedTInt, null, null,null);
      inLEnd.setPos(encodedTInt.getPos());
      inLEnd.setLine(encodedTInt.getLine());
      inLEnd.setPosEnd(encodedTInt.getPosEnd());
      inLEnd.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant inCEnd = new ANumericConstant(inLEnd);
      inCEnd.setPos(inLEnd.getPos());
      inCEnd.setLine(inLEnd.getLine());
      inCEnd.setPosEnd(inLEnd.getPosEnd());
      inCEnd.setLineEnd(inLEnd.getLineEnd());

      PSubrange ssub = new ASubrange(inC,inCEnd);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(inCEnd.getPosEnd());
      ssub.setLineEnd(inCEnd.getLineEnd());
      // When the fourth popped list holds a real token, its start replaces the lower bound's
      // start.
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);    
			return nodeList;
    }

    // Builds a subrange whose upper bound is a binary integer.
    ArrayList binarySubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // Same pop layout as the qualified form: the upper bound comes first and the lower bound
      // third.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
            
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // Element 0 must be a TTkBinaryInteger, and it goes in the third ABinaryNumericLiteral slot
      // with the first two null.
      TTkBinaryInteger encodedTInt = (TTkBinaryInteger)endTokens.get(0);
      ABinaryNumericLiteral binL = new ABinaryNumericLiteral(null,null,encodedTInt);
      binL.setPos(encodedTInt.getPos());
      binL.setLine(encodedTInt.getLine());
      binL.setPosEnd(encodedTInt.getPosEnd());
      binL.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant binC = new ANumericConstant(binL);
      binC.setPos(binL.getPos());
      binC.setLine(binL.getLine());
      binC.setPosEnd(binL.getPosEnd());
      binC.setLineEnd(binL.getLineEnd());
      PSubrange ssub=  new ASubrange(inC,binC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(binC.getPosEnd());
      ssub.setLineEnd(binC.getLineEnd());
      // The result list gets the same empty-versus-token check as in the other subrange builders.
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }     
      nodeList.add(ssub);
			return nodeList;
    }

    // Builds a subrange whose upper bound is a qualified binary integer.
    ArrayList qualifiedBinarySubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // Same four-pop layout. The second list is discarded but still has to be popped.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
            
      // A qualified binary integer goes in the first ABinaryNumericLiteral slot, whereas a plain
      // binary integer goes in the third. Swapping the slots would mislabel the literal's kind.
      TTkQualifiedBinaryInteger encodedTInt = (TTkQualifiedBinaryInteger)endTokens.get(0);
      ABinaryNumericLiteral binL = new ABinaryNumericLiteral(encodedTInt,null,null);
      binL.setPos(encodedTInt.getPos());
      binL.setLine(encodedTInt.getLine());
      binL.setPosEnd(encodedTInt.getPosEnd());
      binL.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant binC = new ANumericConstant(binL);
      binC.setPos(binL.getPos());
      binC.setLine(binL.getLine());
      binC.setPosEnd(binL.getPosEnd());
      binC.setLineEnd(binL.getLineEnd());
      
      PSubrange ssub = new ASubrange(inC,binC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(binC.getPosEnd());
      ssub.setLineEnd(binC.getLineEnd());
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }
      nodeList.add(ssub);
			return nodeList;
    }

    // Builds a subrange whose upper bound is an octal integer.
    ArrayList octalSubrange() {
      ArrayList nodeList = new ArrayList();
      ArrayList endTokens;
      ArrayList digitTokens;
      ArrayList startTokens;
      ArrayList result;
      // Same four-pop layout: the octal upper bound is popped first and the integer lower bound
      // third.
      endTokens = currentStates();
      digitTokens = currentStates();
      startTokens = currentStates();
      result = currentStates();
      TTkInteger intNode;
      ASignedNumericLiteral inL;
      ANumericConstant inC;
      intNode = (TTkInteger) startTokens.get(0);
      inL = new ASignedNumericLiteral(null,null,null,intNode);
      inL.setPos(intNode.getPos());
      inL.setLine(intNode.getLine());
      inL.setPosEnd(intNode.getPosEnd());
      inL.setLineEnd(intNode.getLineEnd());
      inC = new ANumericConstant(inL);
      inC.setPos(inL.getPos());
      inC.setLine(inL.getLine());
      inC.setPosEnd(inL.getPosEnd());
      inC.setLineEnd(inL.getLineEnd());
      // Element 0 must be a TTkOctalInteger, and it goes in the third AOctalNumericLiteral slot
      // with the others null.
      TTkOctalInteger encodedTInt = (TTkOctalInteger)endTokens.get(0);
      AOctalNumericLiteral octL = new AOctalNumericLiteral(null,null,encodedTInt);
      octL.setPos(encodedTInt.getPos());
      octL.setLine(encodedTInt.getLine());
      octL.setPosEnd(encodedTInt.getPosEnd());
      octL.setLineEnd(encodedTInt.getLineEnd());
      ANumericConstant octC = new ANumericConstant(octL);
      octC.setPos(octL.getPos());
      octC.setLine(octL.getLine());
      octC.setPosEnd(octL.getPosEnd());
      octC.setLineEnd(octL.getLineEnd());
      
      PSubrange ssub = new ASubrange(inC,octC);
      ssub.setPos(inC.getPos());
      ssub.setLine(inC.getLine());
      ssub.setPosEnd(octC.getPosEnd());
      ssub.setLineEnd(octC.getLineEnd());
      // A LinkedList here means the leading part was empty, so the span keeps the lower bound's
      // start.
      if(!(result.get(0) instanceof LinkedList))
      {
          ssub.setPos(((TextNode)result.get(0)).getPos());
          ssub.setLine(((TextNode)result.get(0)).getLine());
      }
      if(!(endTokens.get(0) instanceof LinkedList))
      {
          ssub.setPosEnd(((TextNode)endTokens.get(0)).getPosEnd());
          ssub.setLineEnd(((TextNode)endTokens.get(0)).getLineEnd());
      }               
      nodeList.add(ssub);    
			return nodeList;
    }

    // Subrange "integer .. qualified octal integer"; the parse stack is popped from the last token backwards.
    ArrayList newIntegerToQualifiedOctalSubrange() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = currentStates();
        // The ".." token carries no value and no position, so it is dropped.
        currentStates();
        ArrayList list3 = currentStates();
        ArrayList list4 = currentStates();
        // The casts are the only check on the grammar: if the rule ever supplies a different token
        // kind at this slot, this throws ClassCastException instead of building a partial node.
        TTkInteger integer = (TTkInteger) list3.get(0);
        // The plain integer goes in the fourth constructor slot. The first three slots (qualified
        // form, sign, and the one between) stay null because this bound has no prefix.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkQualifiedOctalInteger integer1 = (TTkQualifiedOctalInteger) list1.get(0);
        // A qualified octal token fills the first slot of AOctalNumericLiteral. The hex builders
        // put a plain hex token in the third slot instead.
        AOctalNumericLiteral literal1 = new AOctalNumericLiteral(integer1, null, null);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        // The span first runs from the lower constant's start to the upper constant's end. For
        // "0..8#17", that is from the "0" to the "7".
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // Here list4.get(0) is not used elsewhere, so this branch decides from runtime type alone
        // whether the start is moved onto that entry.
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        // list1.get(0) was already cast to a token above, so it is never a LinkedList at this
        // point, and the end is always rewritten to the same token end it already had.
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        // The reduction yields a one-element list holding the subrange. Callers read the node back
        // with get(0), as the pops above do.
        list.add(subrange);
        return list;
    }

    // Subrange "integer .. hex integer".
    ArrayList newIntegerToHexSubrange() {
        ArrayList list = new ArrayList<>();
        // The layout is the same as the octal builder: upper hex bound, "..", lower integer, then
        // the entry beneath.
        ArrayList list1 = currentStates();
        currentStates();
        ArrayList list3 = currentStates();
        ArrayList list4 = currentStates();
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkHexInteger integer1 = (TTkHexInteger) list1.get(0);
        // The plain hex token goes in the third slot of AHexNumericLiteral. The qualified hex
        // builder uses the first slot instead.
        AHexNumericLiteral literal1 = new AHexNumericLiteral(null, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "integer .. qualified hex integer".
    ArrayList newIntegerToQualifiedHexSubrange() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = currentStates();
        currentStates();
        ArrayList list3 = currentStates();
        ArrayList list4 = currentStates();
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkQualifiedHexInteger integer1 = (TTkQualifiedHexInteger) list1.get(0);
        // The qualified hex token fills the first slot, leaving the plain-hex slot null.
        AHexNumericLiteral literal1 = new AHexNumericLiteral(integer1, null, null);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. integer" with an extra token before the upper bound.
    ArrayList newNegativeToPrefixedIntegerSubrange() {
        ArrayList list = new ArrayList<>();
        // The stack holds five entries here. list1 is the upper integer, the next two pops are the
        // extra token and the "..", list4 is the lower integer and list5 is its minus sign.
        ArrayList list1 = currentStates();
        currentStates();
        currentStates();
        ArrayList list4 = currentStates();
        ArrayList list5 = currentStates();
        TTkMinus minus = (TTkMinus) list5.get(0);
        TTkInteger integer = (TTkInteger) list4.get(0);
        // The minus token goes in the sign slot. The literal's own position still starts at the
        // digits, not at the sign.
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkInteger integer1 = (TTkInteger) list1.get(0);
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(null, null, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // list5 is the minus, already cast above, so this branch always runs. It widens the start
        // from the digits back to the sign. For "-5..10", the constant starts at "5" but the
        // subrange starts at "-".
        if (!(list5.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list5.get(0)).getPos());
            subrange.setLine(((TextNode) list5.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. - integer".
    ArrayList newNegativeToNegativeSubrange() {
        ArrayList list = new ArrayList<>();
        // Both bounds are signed here. list1 and list2 are the upper digits and their minus, then
        // "..", then list4 and list5 for the lower digits and their minus.
        ArrayList list1 = currentStates();
        ArrayList list2 = currentStates();
        currentStates();
        ArrayList list4 = currentStates();
        ArrayList list5 = currentStates();
        TTkMinus minus = (TTkMinus) list5.get(0);
        TTkInteger integer = (TTkInteger) list4.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        // The upper bound's minus is kept in the literal, but the subrange end comes from list1,
        // the digits, which is the last character anyway.
        TTkMinus minus1 = (TTkMinus) list2.get(0);
        TTkInteger integer1 = (TTkInteger) list1.get(0);
        // Both literals take the same constructor shape, with the minus in the second slot and the
        // digits in the fourth, so the two bounds differ only in their tokens.
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(null, minus1, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // The start is taken from the lower bound's minus. The upper bound's minus never affects
        // the span because it precedes the digits.
        if (!(list5.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list5.get(0)).getPos());
            subrange.setLine(((TextNode) list5.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. integer".
    ArrayList newNegativeToIntegerSubrange() {
        ArrayList list = new ArrayList<>();
        ArrayList list1 = currentStates();
        currentStates();
        ArrayList list3 = currentStates();
        ArrayList list4 = currentStates();
        // The pop order puts the sign below the digits: list4 is the minus and list3 the integer
        // it negates.
        TTkMinus minus = (TTkMinus) list4.get(0);
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkInteger integer1 = (TTkInteger) list1.get(0);
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(null, null, null, integer1);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // The start moves from the lower digits back to the minus. For "-3..7", the subrange
        // begins at "-" rather than "3".
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

    // Subrange "- integer .. qualified signed integer".
    ArrayList newNegativeToQualifiedSignedSubrange() {
        ArrayList list = new ArrayList<>();
        // The upper bound is a single qualified signed token, so only four entries are popped:
        // upper token, "..", lower digits, minus.
        ArrayList list1 = currentStates();
        currentStates();
        ArrayList list3 = currentStates();
        ArrayList list4 = currentStates();
        TTkMinus minus = (TTkMinus) list4.get(0);
        TTkInteger integer = (TTkInteger) list3.get(0);
        ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        TTkQualifiedSignedInteger integer1 = (TTkQualifiedSignedInteger) list1.get(0);
        // The qualified signed token occupies the first slot with the other three null. Any sign
        // it has is part of that token, so no separate minus is attached.
        ASignedNumericLiteral literal1 = new ASignedNumericLiteral(integer1, null, null, null);
        literal1.setPos(integer1.getPos());
        literal1.setLine(integer1.getLine());
        literal1.setPosEnd(integer1.getPosEnd());
        literal1.setLineEnd(integer1.getLineEnd());
        ANumericConstant constant1 = new ANumericConstant(literal1);
        constant1.setPos(literal1.getPos());
        constant1.setLine(literal1.getLine());
        constant1.setPosEnd(literal1.getPosEnd());
        constant1.setLineEnd(literal1.getLineEnd());
        PSubrange subrange = new ASubrange(constant, constant1);
        subrange.setPos(constant.getPos());
        subrange.setLine(constant.getLine());
        subrange.setPosEnd(constant1.getPosEnd());
        subrange.setLineEnd(constant1.getLineEnd());
        // As in the other negative forms, the start is widened to include the lower bound's minus
        // sign.
        if (!(list4.get(0) instanceof LinkedList)) {
            subrange.setPos(((TextNode) list4.get(0)).getPos());
            subrange.setLine(((TextNode) list4.get(0)).getLine());
        }
        if (!(list1.get(0) instanceof LinkedList)) {
            subrange.setPosEnd(((TextNode) list1.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) list1.get(0)).getLineEnd());
        }
        list.add(subrange);
        return list;
    }

  /**
   * Builds a subrange whose lower bound is a signed decimal integer and whose upper bound is an
   * unqualified binary integer. The parser state stack is popped from the right end of the rule
   * backwards, so the four currentStates() calls must stay in this order: upper value, the "to"
   * separator, the lower integer, then the sign. Reordering them would hand each cast the wrong
   * symbol.
   */
  ArrayList newBinarySubrange(){
    
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    // The separator adds nothing to the tree, but it must still be popped so that the next two
    // pops reach the integer and the sign.
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    // The sign token goes into the second constructor slot of ASignedNumericLiteral, and the
    // integer goes into the fourth. The other two slots stay null in every builder here.
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    // Positions run from the innermost node outwards. Each wrapper copies the span of the node it
    // wraps, so literal, constant and subrange all start out sharing the token's line and column
    // range.
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The unqualified binary token goes into the third slot of ABinaryNumericLiteral. The
    // qualified builder uses the first slot instead, and that slot is what tells the two forms
    // apart.
    TTkBinaryInteger value = (TTkBinaryInteger)valueStack.get(0);
    ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(null, null, value);
    binaryNumericLiteral.setPos(value.getPos());
    binaryNumericLiteral.setLine(value.getLine());
    binaryNumericLiteral.setPosEnd(value.getPosEnd());
    binaryNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant binaryNumericConstant = new ANumericConstant(binaryNumericLiteral);
    binaryNumericConstant.setPos(binaryNumericLiteral.getPos());
    binaryNumericConstant.setLine(binaryNumericLiteral.getLine());
    binaryNumericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
    binaryNumericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
    // The subrange first spans from the start of the lower constant to the end of the upper
    // constant. The checks below may then widen this span.
    PSubrange subrange = new ASubrange(signedNumericConstant, binaryNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(binaryNumericConstant.getPosEnd());
    subrange.setLineEnd(binaryNumericConstant.getLineEnd());
    
    // When a sign token is present, the start moves back to that token. Without this, a range
    // written as -5 would start at the 5 and leave the minus outside the node's span.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken straight from the value token. When that element is a list, the span set
    // from the upper constant stays as it is.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    // Reductions return a list of new nodes. Each subrange builder always returns exactly one
    // element.
    result.add(subrange);
    
    return result;
  }

  /**
   * This works like newBinarySubrange, but the upper bound is a qualified binary token. The pop
   * order is the same: value, separator, integer, sign.
   */
  ArrayList newQualifiedBinarySubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The qualified token goes into the first slot of ABinaryNumericLiteral, where the unqualified
    // form uses the third.
    TTkQualifiedBinaryInteger value = (TTkQualifiedBinaryInteger)valueStack.get(0);
    ABinaryNumericLiteral binaryNumericLiteral = new ABinaryNumericLiteral(value, null, null);
    binaryNumericLiteral.setPos(value.getPos());
    binaryNumericLiteral.setLine(value.getLine());
    binaryNumericLiteral.setPosEnd(value.getPosEnd());
    binaryNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant binaryNumericConstant = new ANumericConstant(binaryNumericLiteral);
    binaryNumericConstant.setPos(binaryNumericLiteral.getPos());
    binaryNumericConstant.setLine(binaryNumericLiteral.getLine());
    binaryNumericConstant.setPosEnd(binaryNumericLiteral.getPosEnd());
    binaryNumericConstant.setLineEnd(binaryNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, binaryNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(binaryNumericConstant.getPosEnd());
    subrange.setLineEnd(binaryNumericConstant.getLineEnd());
    
    // The start widens to the sign token, so the subrange span includes the minus.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the qualified value token whenever that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest 
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    result.add(subrange);

    return result;
  }
  
  /**
   * This builds a subrange from a signed decimal lower bound to an unqualified octal upper bound.
   * The pop order is value, separator, integer, sign.
   */
  ArrayList newOctalSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The unqualified octal token goes into the third slot of AOctalNumericLiteral.
    TTkOctalInteger value = (TTkOctalInteger)valueStack.get(0);
    AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(null, null, value);
    octalNumericLiteral.setPos(value.getPos());
    octalNumericLiteral.setLine(value.getLine());
    octalNumericLiteral.setPosEnd(value.getPosEnd());
    octalNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant octalNumericConstant = new ANumericConstant(octalNumericLiteral);
    octalNumericConstant.setPos(octalNumericLiteral.getPos());
    octalNumericConstant.setLine(octalNumericLiteral.getLine());
    octalNumericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
    octalNumericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, octalNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(octalNumericConstant.getPosEnd());
    subrange.setLineEnd(octalNumericConstant.getLineEnd());
    
    // The start widens to the sign token when one was popped.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the octal token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    result.add(subrange);

    return result;
  }

  /**
   * This builds a subrange from a signed decimal lower bound to a qualified octal upper bound. The
   * pop order is the same as in the other builders.
   */
  ArrayList newQualifiedOctalSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The qualified octal token goes into the first slot of AOctalNumericLiteral, which separates
    // it from the unqualified form.
    TTkQualifiedOctalInteger value = (TTkQualifiedOctalInteger)valueStack.get(0);
    AOctalNumericLiteral octalNumericLiteral = new AOctalNumericLiteral(value, null, null);
    octalNumericLiteral.setPos(value.getPos());
    octalNumericLiteral.setLine(value.getLine());
    octalNumericLiteral.setPosEnd(value.getPosEnd());
    octalNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant octalNumericConstant = new ANumericConstant(octalNumericLiteral);
    octalNumericConstant.setPos(octalNumericLiteral.getPos());
    octalNumericConstant.setLine(octalNumericLiteral.getLine());
    octalNumericConstant.setPosEnd(octalNumericLiteral.getPosEnd());
    octalNumericConstant.setLineEnd(octalNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, octalNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(octalNumericConstant.getPosEnd());
    subrange.setLineEnd(octalNumericConstant.getLineEnd());
    
    // The start widens to the sign token so the span begins at the minus.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the qualified octal token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    result.add(subrange);

    return result;
  }
  
  /**
   * This builds a subrange from a signed decimal lower bound to an unqualified hex upper bound.
   * The pop order is value, separator, integer, sign.
   */
  ArrayList newHexSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The unqualified hex token goes into the third slot of AHexNumericLiteral.
    TTkHexInteger value = (TTkHexInteger)valueStack.get(0);
    AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(null, null, value);
    hexNumericLiteral.setPos(value.getPos());
    hexNumericLiteral.setLine(value.getLine());
    hexNumericLiteral.setPosEnd(value.getPosEnd());
    hexNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant hexNumericConstant = new ANumericConstant(hexNumericLiteral);
    hexNumericConstant.setPos(hexNumericLiteral.getPos());
    hexNumericConstant.setLine(hexNumericLiteral.getLine());
    hexNumericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
    hexNumericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, hexNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(hexNumericConstant.getPosEnd());
    subrange.setLineEnd(hexNumericConstant.getLineEnd());
    
    // The start widens to the sign token when one was popped.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the hex token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }

    
    result.add(subrange);

    return result;
  }

  /**
   * This builds a subrange from a signed decimal lower bound to a qualified hex upper bound. The
   * pop order is the same as in the other builders.
   */
  ArrayList newQualifiedHexSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    ArrayList integerStack = this.currentStates();
    ArrayList signStack = this.currentStates();
    TTkMinus minus = (TTkMinus)signStack.get(0); 
    TTkInteger signInteger = (TTkInteger)integerStack.get(0); 
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, minus, null, signInteger);
    signedNumericLiteral.setPos(signInteger.getPos());
    signedNumericLiteral.setLine(signInteger.getLine());
    signedNumericLiteral.setPosEnd(signInteger.getPosEnd());
    signedNumericLiteral.setLineEnd(signInteger.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    // The qualified hex token goes into the first slot of AHexNumericLiteral.
    TTkQualifiedHexInteger value = (TTkQualifiedHexInteger)valueStack.get(0);
    AHexNumericLiteral hexNumericLiteral = new AHexNumericLiteral(value, null, null);
    hexNumericLiteral.setPos(value.getPos());
    hexNumericLiteral.setLine(value.getLine());
    hexNumericLiteral.setPosEnd(value.getPosEnd());
    hexNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant hexNumericConstant = new ANumericConstant(hexNumericLiteral);
    hexNumericConstant.setPos(hexNumericLiteral.getPos());
    hexNumericConstant.setLine(hexNumericLiteral.getLine());
    hexNumericConstant.setPosEnd(hexNumericLiteral.getPosEnd());
    hexNumericConstant.setLineEnd(hexNumericLiteral.getLineEnd());
    PSubrange subrange = new ASubrange(signedNumericConstant, hexNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(hexNumericConstant.getPosEnd());
    subrange.setLineEnd(hexNumericConstant.getLineEnd());
    
    // The start widens to the sign token so the span begins at the minus.
    if (signStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)signStack.get(0)).getPos());
      subrange.setLine(((TextNode)signStack.get(0)).getLine());
    }
    // The end is taken from the qualified hex token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }
    
    result.add(subrange);
    return result;
  }

  /**
   * This builds a subrange where both bounds are plain decimal integers and neither has a sign.
   * Four states are popped here, not three-plus-sign: the value, the separator, one more discarded
   * symbol, and the lower integer last. The discarded pop must stay, or the integer cast would
   * receive the wrong symbol.
   */
  ArrayList newIntegerSubrange(){
    ArrayList result = new ArrayList();
    ArrayList valueStack = this.currentStates();
    this.currentStates(); // to
    // This symbol is popped only to reach the lower integer. Nothing from it goes into the tree.
    this.currentStates();
    ArrayList integerStack = this.currentStates();
    
    // The lower integer takes the sign builders' fourth slot, with the sign slot left null. The
    // lower bound is therefore always unsigned.
    TTkInteger integerValue = (TTkInteger)integerStack.get(0);
    ASignedNumericLiteral signedNumericLiteral = new ASignedNumericLiteral(null, null, null, integerValue);
    signedNumericLiteral.setPos(integerValue.getPos());
    signedNumericLiteral.setLine(integerValue.getLine());
    signedNumericLiteral.setPosEnd(integerValue.getPosEnd());
    signedNumericLiteral.setLineEnd(integerValue.getLineEnd());
    ANumericConstant signedNumericConstant = new ANumericConstant(signedNumericLiteral);
    signedNumericConstant.setPos(signedNumericLiteral.getPos());
    signedNumericConstant.setLine(signedNumericLiteral.getLine());
    signedNumericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
    signedNumericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
    
    // The upper bound is also built as an ASignedNumericLiteral with no sign, not as a radix
    // literal. Both bounds of this subrange therefore share one node type.
    TTkInteger value = (TTkInteger)valueStack.get(0);
    ASignedNumericLiteral valueNumericLiteral = new ASignedNumericLiteral(null, null, null, value);
    valueNumericLiteral.setPos(value.getPos());
    valueNumericLiteral.setLine(value.getLine());
    valueNumericLiteral.setPosEnd(value.getPosEnd());
    valueNumericLiteral.setLineEnd(value.getLineEnd());
    ANumericConstant valueNumericConstant = new ANumericConstant(valueNumericLiteral);
    valueNumericConstant.setPos(valueNumericLiteral.getPos());
    valueNumericConstant.setLine(valueNumericLiteral.getLine());
    valueNumericConstant.setPosEnd(valueNumericLiteral.getPosEnd());
    valueNumericConstant.setLineEnd(valueNumericLiteral.getLineEnd());
    // The span starts at the lower constant and ends at the upper constant.
    PSubrange subrange = new ASubrange(signedNumericConstant, valueNumericConstant );
    subrange.setPos(signedNumericConstant.getPos());
    subrange.setLine(signedNumericConstant.getLine());
    subrange.setPosEnd(valueNumericConstant.getPosEnd());
    subrange.setLineEnd(valueNumericConstant.getLineEnd());
    
    // No sign is popped in this builder, so this check looks at the lower integer itself. The
    // start therefore moves only to that integer's own position.
    if (integerStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no sign
    }
    else
    {
      subrange.setPos(((TextNode)integerStack.get(0)).getPos());
      subrange.setLine(((TextNode)integerStack.get(0)).getLine());
    }
    // The end is taken from the upper integer token when that element is a node.
    if (valueStack.get(0) instanceof LinkedList)
    {
      //use values on ASubrange: no rest
    }
    else
    {
      subrange.setPosEnd(((TextNode)valueStack.get(0)).getPosEnd());
      subrange.setLineEnd(((TextNode)valueStack.get(0)).getLineEnd());
    }
    
    result.add(subrange);

    return result;
  }

	/**
	 * Builds the subrange node for a lower integer, "..", a minus sign and an upper integer, for
	 * example 0..-5. Returns a one-element list holding the new ASubrange.
	 */
	ArrayList createSignedUpperSubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, MINUS, integer
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		// This second read must stay between the upper bound and the doubledot. Each
		// currentStates() call takes the next symbol in reverse rule order, so any change in the
		// order or number of calls shifts every later symbol into the wrong slot.
		ArrayList minusInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		// The doubledot read just before this must stay even though its value is dropped. Without
		// it this call would return the doubledot instead of the lower bound.
		ArrayList lowerboundInput = this.currentStates();

		// The lower bound must be a plain integer token here. Any other symbol in this slot makes
		// the cast throw ClassCastException.
		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		// The fourth constructor slot holds the plain integer. The first three stay null because
		// the lower bound carries no qualifier and no sign.
		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		// The cast fails with ClassCastException unless the symbol between the doubledot and the
		// upper integer is the minus token.
		TTkMinus minusInput2 = (TTkMinus) minusInput.get(0);

		TTkInteger upperboundInput2 = (TTkInteger) upperboundInput.get(0);

		// The minus goes in the second slot and the integer in the fourth, so the tree keeps the
		// sign as its own child.
		ASignedNumericLiteral literalPUpper = new ASignedNumericLiteral(null, minusInput2, null, upperboundInput2);
		// The upper literal's span starts at the integer token, not at the minus. In 0..-5 the
		// literal therefore begins at the 5, and the minus lies outside the literal's start.
		literalPUpper.setPos(upperboundInput2.getPos());
		literalPUpper.setLine(upperboundInput2.getLine());
		literalPUpper.setPosEnd(upperboundInput2.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput2.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		// Wrapping each bound in ANumericConstant lets the subrange hold every literal kind
		// through one type. The lower literal goes first and the upper second, matching source
		// order.
		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		// Likewise, the end position is taken from the upper bound symbol only when that symbol is
		// a single node.
		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and an upper integer, for example 1..10.
	 * Both bounds become unsigned ASignedNumericLiteral nodes.
	 */
	ArrayList createIntegerSubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, integer
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		// The order of calls mirrors the rule backwards: upper bound, then doubledot, then lower
		// bound. Reordering them swaps the bounds.
		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput
				.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkInteger upperboundInput2 = (TTkInteger) upperboundInput
				.get(0);

		// Only the plain integer slot is filled. A negative upper bound is handled by
		// createSignedUpperSubrange, which consumes a separate minus symbol.
		ASignedNumericLiteral literalPUpper = new ASignedNumericLiteral(null, null, null, upperboundInput2);
		literalPUpper.setPos(upperboundInput2.getPos());
		literalPUpper.setLine(upperboundInput2.getLine());
		literalPUpper.setPosEnd(upperboundInput2.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput2.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		// The lower constant goes first and the upper second. Swapping the arguments would reverse
		// the range in the tree.
		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a qualified signed integer as the
	 * upper bound.
	 */
	ArrayList createQualifiedSignedSubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, QUALIFIEDSIGNEDINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput
				.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		// The upper symbol must be a qualified signed integer token. A plain integer in this slot
		// throws ClassCastException.
		TTkQualifiedSignedInteger upperboundInput2 = (TTkQualifiedSignedInteger) upperboundInput
				.get(0);

		// A qualified token fills the first slot of ASignedNumericLiteral, whereas a plain integer
		// fills the fourth. The lower bound in the same node still uses the fourth slot.
		ASignedNumericLiteral literalPUpper = new ASignedNumericLiteral(upperboundInput2, null, null, null);
		literalPUpper.setPos(upperboundInput2.getPos());
		literalPUpper.setLine(upperboundInput2.getLine());
		literalPUpper.setPosEnd(upperboundInput2.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput2.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a binary integer as the upper bound.
	 * The two bounds end up as different literal classes under ANumericConstant.
	 */
	ArrayList createBinarySubrange() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, BINARYINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		// The upper symbol must be a binary integer token, or the cast throws ClassCastException.
		TTkBinaryInteger upperboundInput3 = (TTkBinaryInteger) upperboundInput.get(0);

		// A plain binary token goes into the third slot of ABinaryNumericLiteral. The qualified
		// variant uses the first slot.
		ABinaryNumericLiteral literalPUpper = new ABinaryNumericLiteral(null, null, upperboundInput3);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a qualified binary integer as the
	 * upper bound.
	 */
	ArrayList createQualifiedBinarySubrange2() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, QUALIFIEDBINARYINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkQualifiedBinaryInteger upperboundInput3 = (TTkQualifiedBinaryInteger) upperboundInput.get(0);

		// A qualified binary token goes into the first slot of ABinaryNumericLiteral, leaving the
		// plain-binary slot null.
		ABinaryNumericLiteral literalPUpper = new ABinaryNumericLiteral(upperboundInput3, null, null);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and an octal integer as the upper bound.
	 */
	ArrayList createOctalSubrange2() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, OCTALINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput
				.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkOctalInteger upperboundInput3 = (TTkOctalInteger) upperboundInput.get(0);

		// A plain octal token goes into the third slot of AOctalNumericLiteral, the same layout as
		// the binary literal.
		AOctalNumericLiteral literalPUpper = new AOctalNumericLiteral(null, null, upperboundInput3);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}
	

	/**
	 * Builds the subrange node for a lower integer, "..", and a qualified octal integer as the
	 * upper bound.
	 */
	ArrayList createQualifiedOctalSubrange2() {
		/**uebersetzungsregel
		 *
		 *integer, DOUBLEDOT, QUALIFIEDOCTALINTEGER
		 */

		ArrayList values = new ArrayList();

		//the symbols come off the stack in reverse order
		ArrayList upperboundInput = this.currentStates();

		//skip the doubledot
		this.currentStates();

		ArrayList lowerboundInput = this.currentStates();

		TTkInteger lowerboundInput2 = (TTkInteger) lowerboundInput.get(0);

		ASignedNumericLiteral literalPLower = new ASignedNumericLiteral(null, null, null, lowerboundInput2);
		literalPLower.setPos(lowerboundInput2.getPos());
		literalPLower.setLine(lowerboundInput2.getLine());
		literalPLower.setPosEnd(lowerboundInput2.getPosEnd());
		literalPLower.setLineEnd(lowerboundInput2.getLineEnd());

		ANumericConstant numericConstantPLower = new ANumericConstant(literalPLower);
		numericConstantPLower.setPos(literalPLower.getPos());
		numericConstantPLower.setLine(literalPLower.getLine());
		numericConstantPLower.setPosEnd(literalPLower.getPosEnd());
		numericConstantPLower.setLineEnd(literalPLower.getLineEnd());

		TTkQualifiedOctalInteger upperboundInput3 = (TTkQualifiedOctalInteger) upperboundInput
				.get(0);

		// A qualified octal token goes into the first slot of AOctalNumericLiteral. Putting it in
		// the third slot would mark it as a plain octal token.
		AOctalNumericLiteral literalPUpper = new AOctalNumericLiteral(upperboundInput3, null, null);
		literalPUpper.setPos(upperboundInput3.getPos());
		literalPUpper.setLine(upperboundInput3.getLine());
		literalPUpper.setPosEnd(upperboundInput3.getPosEnd());
		literalPUpper.setLineEnd(upperboundInput3.getLineEnd());

		ANumericConstant numericConstantPUpper = new ANumericConstant(literalPUpper);
		numericConstantPUpper.setPos(literalPUpper.getPos());
		numericConstantPUpper.setLine(literalPUpper.getLine());
		numericConstantPUpper.setPosEnd(literalPUpper.getPosEnd());
		numericConstantPUpper.setLineEnd(literalPUpper.getLineEnd());

		// The same span rules as the other subrange builders apply: the start comes from the lower
		// bound and the end from the upper bound.
		PSubrange subrange2 = new ASubrange(numericConstantPLower, numericConstantPUpper);

		//set position and line
		subrange2.setPos(numericConstantPLower.getPos());
		subrange2.setLine(numericConstantPLower.getLine());
		subrange2.setPosEnd(numericConstantPUpper.getPosEnd());
		subrange2.setLineEnd(numericConstantPUpper.getLineEnd());

		//take the position from the bound tokens themselves
		if (!(lowerboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPos(((TextNode) lowerboundInput.get(0)).getPos());
			
			subrange2.setLine(((TextNode) lowerboundInput.get(0)).getLine());
		}

		if (!(upperboundInput.get(0) instanceof LinkedList)) {
			
			subrange2.setPosEnd(((TextNode) upperboundInput.get(0)).getPosEnd());
			
			subrange2.setLineEnd(((TextNode) upperboundInput.get(0)).getLineEnd());
		}

		values.add(subrange2);
		return values;
	}

    /**
     * Builds a subrange whose lower bound is a plain integer and whose upper bound is a plain hex
     * integer. It returns a one-element list holding the ASubrange. Each popped entry's first
     * element must be the expected token type, or the cast throws ClassCastException. An empty
     * entry throws IndexOutOfBoundsException.
     */
    ArrayList createIntegerHexSubrange()
    {
        ArrayList x;
        ArrayList hex;
        ArrayList integer;
        ASignedNumericLiteral signedNumericLiteral;
        AHexNumericLiteral hexNumericLiteral;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;
        TTkInteger tTkInteger;
        TTkHexInteger tTkHexInteger;
        PSubrange pSubrange;
        
        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        hex=currentStates();
        // This pop only keeps the stack in step with the rule; dropping or adding a pop shifts
        // every later entry, so the casts below would hit the wrong token.
        currentStates();
        integer=currentStates();
        
        tTkInteger = ((TTkInteger) integer.get(0));
        // A plain integer goes in the last constructor slot; the first slot is used for qualified
        // signed integers and the second for a minus sign.
        signedNumericLiteral = new ASignedNumericLiteral(null,null,null,tTkInteger);
        // Every wrapper copies start and end from the node it wraps, so each layer spans exactly
        // the source text of its token.
        signedNumericLiteral.setPos(tTkInteger.getPos());
        signedNumericLiteral.setLine(tTkInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkHexInteger = ((TTkHexInteger) hex.get(0));
        // A plain hex token goes in the third slot; the first slot is reserved for the qualified
        // form, see createQualifiedHexSubrange2.
        hexNumericLiteral = new AHexNumericLiteral(null,null,tTkHexInteger);
        hexNumericLiteral.setPos(tTkHexInteger.getPos());
        hexNumericLiteral.setLine(tTkHexInteger.getLine());
        hexNumericLiteral.setPosEnd(tTkHexInteger.getPosEnd());
        hexNumericLiteral.setLineEnd(tTkHexInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(hexNumericLiteral);
        numericConstant2.setPos(hexNumericLiteral.getPos());
        numericConstant2.setLine(hexNumericLiteral.getLine());
        numericConstant2.setPosEnd(hexNumericLiteral.getPosEnd());
        numericConstant2.setLineEnd(hexNumericLiteral.getLineEnd());

        // The constructor order fixes which constant is the lower bound and which is the upper
        // bound. Swapping the arguments reverses the range.
        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        // The subrange runs from the start of the lower constant to the end of the upper constant,
        // covering the separator between them.
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        // The start is taken again from the raw popped element, overriding the value set above.
        // The element was already cast to a token, so these two sources give the same position.
        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        // The end is likewise taken from the raw element that supplied the upper bound.
        if (!(hex.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)hex.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)hex.get(0)).getLineEnd());
        }
        
        // The result is wrapped in a fresh list because the caller handles lists of nodes, the
        // same shape the pops return.
        x.add(pSubrange);
        
        return x;
    }

    /**
     * This matches createIntegerHexSubrange, except that the upper bound must be a qualified hex
     * token; a plain hex token here throws ClassCastException.
     */
    ArrayList createQualifiedHexSubrange2()
    {
        ArrayList x;
        ArrayList hex;
        ArrayList integer;
        ASignedNumericLiteral signedNumericLiteral;
        AHexNumericLiteral hexNumericLiteral;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;
        TTkInteger tTkInteger;
        TTkQualifiedHexInteger tTkQualifiedHexInteger;
        PSubrange pSubrange;
        
        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        hex=currentStates();
        // This discarded pop must stay, for the same stack-alignment reason as in
        // createIntegerHexSubrange.
        currentStates();
        integer=currentStates();
        
        tTkInteger = ((TTkInteger) integer.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(null,null,null,tTkInteger);
        signedNumericLiteral.setPos(tTkInteger.getPos());
        signedNumericLiteral.setLine(tTkInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkQualifiedHexInteger = ((TTkQualifiedHexInteger) hex.get(0));
        // A qualified hex token goes in the first slot, not the third used for plain hex.
        hexNumericLiteral = new AHexNumericLiteral(tTkQualifiedHexInteger,null,null);
        hexNumericLiteral.setPos(tTkQualifiedHexInteger.getPos());
        hexNumericLiteral.setLine(tTkQualifiedHexInteger.getLine());
        hexNumericLiteral.setPosEnd(tTkQualifiedHexInteger.getPosEnd());
        hexNumericLiteral.setLineEnd(tTkQualifiedHexInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(hexNumericLiteral);
        numericConstant2.setPos(hexNumericLiteral.getPos());
        numericConstant2.setLine(hexNumericLiteral.getLine());
        numericConstant2.setPosEnd(hexNumericLiteral.getPosEnd());
        numericConstant2.setLineEnd(hexNumericLiteral.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        if (!(hex.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)hex.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)hex.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);
        
        return x;
    }

    /**
     * Builds a subrange from a qualified signed lower bound and a plain integer upper bound. This
     * rule has four entries on the stack, not three.
     */
    ArrayList createSignedSubrange()
    {
        ArrayList x;
        ArrayList integer2;
        ArrayList integer;
        PSubrange pSubrange;
        TTkInteger tTkInteger;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound, two discarded entries, lower bound
        integer2=currentStates();
        // Two pops are discarded here. Both must remain, or the lower-bound pop reads a separator
        // entry and the cast fails.
        currentStates();
        currentStates();
        integer=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) integer.get(0));
        // A qualified signed token takes the first slot; the other three slots stay null.
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkInteger = ((TTkInteger) integer2.get(0));
        // An unsigned plain integer goes in the last slot with no minus sign.
        signedNumericLiteral2 = new ASignedNumericLiteral(null,null,null,tTkInteger);
        signedNumericLiteral2.setPos(tTkInteger.getPos());
        signedNumericLiteral2.setLine(tTkInteger.getLine());
        signedNumericLiteral2.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        if (!(integer2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)integer2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)integer2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * Builds a subrange whose upper bound is a negated plain integer, for example a lower bound of
     * 10 and an upper bound of -5. The lower bound must be a qualified signed token.
     */
    ArrayList createNegativeSubrange()
    {
        ArrayList x;
        ArrayList integer2;
        ArrayList qualifiedSigned;
        ArrayList minus;
        PSubrange pSubrange;
        TTkInteger tTkInteger;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkMinus tTkMinus;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound integer, its minus sign, a discarded entry, lower bound
        integer2=currentStates();
        // The minus sign is a separate stack entry just below the upper-bound integer, so it is
        // popped second.
        minus=currentStates();
        currentStates();
        qualifiedSigned=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) qualifiedSigned.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkMinus = ((TTkMinus) minus.get(0));
        tTkInteger = ((TTkInteger) integer2.get(0));
        // The minus goes in the second slot and the integer in the fourth, and the two form one
        // literal. Position fields are copied from the integer alone, so this literal's span
        // starts at the digits, not at the sign.
        signedNumericLiteral2 = new ASignedNumericLiteral(null,tTkMinus,null,tTkInteger);
        signedNumericLiteral2.setPos(tTkInteger.getPos());
        signedNumericLiteral2.setLine(tTkInteger.getLine());
        signedNumericLiteral2.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(qualifiedSigned.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)qualifiedSigned.get(0)).getPos());
            pSubrange.setLine(((TextNode)qualifiedSigned.get(0)).getLine());
        }
        
        // The subrange end comes from the integer entry, which is the last token of the upper
        // bound.
        if (!(integer2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)integer2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)integer2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * This has the same shape as createSignedSubrange but pops one separator entry instead of two.
     * Which method runs depends on how many entries the matched rule pushed.
     */
    ArrayList createQualifiedSubrange()
    {
        ArrayList x;
        ArrayList integer2;
        ArrayList qualifiedSigned;
        PSubrange pSubrange;
        TTkInteger tTkInteger;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        integer2=currentStates();
        currentStates();
        qualifiedSigned=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) qualifiedSigned.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkInteger = ((TTkInteger) integer2.get(0));
        signedNumericLiteral2 = new ASignedNumericLiteral(null,null,null,tTkInteger);
        signedNumericLiteral2.setPos(tTkInteger.getPos());
        signedNumericLiteral2.setLine(tTkInteger.getLine());
        signedNumericLiteral2.setPosEnd(tTkInteger.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(qualifiedSigned.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)qualifiedSigned.get(0)).getPos());
            pSubrange.setLine(((TextNode)qualifiedSigned.get(0)).getLine());
        }
        
        if (!(integer2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)integer2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)integer2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * Both bounds must be qualified signed tokens. They are popped upper bound first, so
     * qualifiedSigned2 is the upper bound.
     */
    ArrayList createQualifiedBoundsSubrange()
    {
        ArrayList x;
        ArrayList qualifiedSigned2;
        ArrayList qualifiedSigned;
        PSubrange pSubrange;
        ASignedNumericLiteral signedNumericLiteral;
        ASignedNumericLiteral signedNumericLiteral2;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger2;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;

        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        qualifiedSigned2=currentStates();
        currentStates();
        qualifiedSigned=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) qualifiedSigned.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        // The upper bound is built the same way as the lower bound, through the first constructor
        // slot.
        tTkQualifiedSignedInteger2 = ((TTkQualifiedSignedInteger) qualifiedSigned2.get(0));
        signedNumericLiteral2 = new ASignedNumericLiteral(tTkQualifiedSignedInteger2,null,null,null);
        signedNumericLiteral2.setPos(tTkQualifiedSignedInteger2.getPos());
        signedNumericLiteral2.setLine(tTkQualifiedSignedInteger2.getLine());
        signedNumericLiteral2.setPosEnd(tTkQualifiedSignedInteger2.getPosEnd());
        signedNumericLiteral2.setLineEnd(tTkQualifiedSignedInteger2.getLineEnd());
        numericConstant2 = new ANumericConstant(signedNumericLiteral2);
        numericConstant2.setPos(signedNumericLiteral2.getPos());
        numericConstant2.setLine(signedNumericLiteral2.getLine());
        numericConstant2.setPosEnd(signedNumericLiteral2.getPosEnd());
        numericConstant2.setLineEnd(signedNumericLiteral2.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(qualifiedSigned.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)qualifiedSigned.get(0)).getPos());
            pSubrange.setLine(((TextNode)qualifiedSigned.get(0)).getLine());
        }
        
        if (!(qualifiedSigned2.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)qualifiedSigned2.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)qualifiedSigned2.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);

        return x;
    }

    /**
     * The lower bound is a qualified signed token, even though its variable is named integer, and
     * the upper bound is a plain binary token.
     */
    ArrayList createBinarySubrange2()
    {
        ArrayList x;
        ArrayList binary;
        ArrayList integer;
        ASignedNumericLiteral signedNumericLiteral;
        ABinaryNumericLiteral binaryNumericLiteral;
        ANumericConstant numericConstant;
        ANumericConstant numericConstant2;
        TTkBinaryInteger tTkBinaryInteger;
        TTkQualifiedSignedInteger tTkQualifiedSignedInteger;
        PSubrange pSubrange;
        
        x = new ArrayList();
        
        // Popped in reverse order: upper bound, the discarded entry between, lower bound
        binary=currentStates();
        // This discarded pop keeps the stack aligned. Without it, the lower-bound cast reads the
        // separator entry.
        currentStates();
        integer=currentStates();
        
        tTkQualifiedSignedInteger = ((TTkQualifiedSignedInteger) integer.get(0));
        signedNumericLiteral = new ASignedNumericLiteral(tTkQualifiedSignedInteger,null,null,null);
        signedNumericLiteral.setPos(tTkQualifiedSignedInteger.getPos());
        signedNumericLiteral.setLine(tTkQualifiedSignedInteger.getLine());
        signedNumericLiteral.setPosEnd(tTkQualifiedSignedInteger.getPosEnd());
        signedNumericLiteral.setLineEnd(tTkQualifiedSignedInteger.getLineEnd());
        numericConstant = new ANumericConstant(signedNumericLiteral);
        numericConstant.setPos(signedNumericLiteral.getPos());
        numericConstant.setLine(signedNumericLiteral.getLine());
        numericConstant.setPosEnd(signedNumericLiteral.getPosEnd());
        numericConstant.setLineEnd(signedNumericLiteral.getLineEnd());
        
        tTkBinaryInteger = ((TTkBinaryInteger) binary.get(0));
        // A plain binary token goes in the third slot and the other two slots stay null.
        binaryNumericLiteral = new ABinaryNumericLiteral(null,null,tTkBinaryInteger);
        binaryNumericLiteral.setPos(tTkBinaryInteger.getPos());
        binaryNumericLiteral.setLine(tTkBinaryInteger.getLine());
        binaryNumericLiteral.setPosEnd(tTkBinaryInteger.getPosEnd());
        binaryNumericLiteral.setLineEnd(tTkBinaryInteger.getLineEnd());
        numericConstant2 = new ANumericConstant(binaryNumericLiteral);
        numericConstant2.setPos(binaryNumericLiteral.getPos());
        numericConstant2.setLine(binaryNumericLiteral.getLine());
        numericConstant2.setPosEnd(binaryNumericLiteral.getPosEnd());
        numericConstant2.setLineEnd(binaryNumericLiteral.getLineEnd());

        pSubrange = new ASubrange(numericConstant,numericConstant2);
        
        pSubrange.setPos(numericConstant.getPos());
        pSubrange.setLine(numericConstant.getLine());
        pSubrange.setPosEnd(numericConstant2.getPosEnd());
        pSubrange.setLineEnd(numericConstant2.getLineEnd());

        if (!(integer.get(0) instanceof LinkedList))
        {
            pSubrange.setPos(((TextNode)integer.get(0)).getPos());
            pSubrange.setLine(((TextNode)integer.get(0)).getLine());
        }
        
        if (!(binary.get(0) instanceof LinkedList))
        {
            pSubrange.setPosEnd(((TextNode)binary.get(0)).getPosEnd());
            pSubrange.setLineEnd(((TextNode)binary.get(0)).getLineEnd());
        }
        
        x.add(pSubrange);
        
        return x;
    }

    /**
     * Builds a subrange node whose lower bound is a qualified signed integer and whose upper bound
     * is a qualified binary integer. The node is returned as the only element of a new list.
     */
    ArrayList subrangeSignedQualifiedBinary()
    {
        ArrayList nodeList = new ArrayList();
        // The calls to currentStates run from the right end of the rule back to its start. That is
        // why st1 holds the upper bound and st3 the lower bound. Changing the order or the number
        // of calls would shift every later cast onto the wrong symbol.
        ArrayList st1 = currentStates();
        // This entry sits between the two bounds and adds nothing to the tree. It must still be
        // taken so that st3 lines up with the lower bound.
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        // The cast fails with a ClassCastException if the first element is not this token kind. So
        // this method only fits the rule whose leftmost symbol is a qualified signed integer.
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        // A qualified token goes in the first constructor slot and the other slots stay null.
        // Plain tokens use a later slot, as in the methods below.
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        // Each wrapper copies the start and end of what it wraps. The constant and the subrange
        // can then report source spans without walking down to the token.
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        // The upper bound comes from st1, the last symbol of the rule.
        final TTkQualifiedBinaryInteger upperToken = (TTkQualifiedBinaryInteger) st1.get(0);
        // A qualified binary token takes the first slot of the binary literal. A plain binary
        // token takes the third.
        final ABinaryNumericLiteral upperLiteral = new ABinaryNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        // The subrange spans from the start of the lower bound to the end of the upper bound. It
        // starts and ends on the lower bound's line and the upper bound's line, which may differ.
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        // When the boundary element is a token, these checks set the same start and end again,
        // taken directly from the raw elements.
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        // The result is wrapped in a one-element list, the same shape every method here returns.
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a plain octal integer.
     */
    ArrayList subrangeSignedOctal()
    {
        ArrayList nodeList = new ArrayList();
        // As above, st1 is the upper bound and st3 the lower, with the middle entry skipped.
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkOctalInteger upperToken = (TTkOctalInteger) st1.get(0);
        // A plain octal token takes the third slot. A qualified one takes the first.
        final AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        // The end position is taken from the upper bound, so the subrange covers both literals and
        // the separator.
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a qualified octal integer.
     */
    ArrayList subrangeSignedQualifiedOctal()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkQualifiedOctalInteger upperToken = (TTkQualifiedOctalInteger) st1.get(0);
        // The qualified token goes in the first slot, unlike the plain octal case, which uses the
        // third.
        final AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a plain hexadecimal
     * integer.
     */
    ArrayList subrangeSignedHex()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkHexInteger upperToken = (TTkHexInteger) st1.get(0);
        // A plain hexadecimal token takes the third slot of the hex literal.
        final AHexNumericLiteral upperLiteral = new AHexNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Same layout as the qualified binary case. The upper bound here is a qualified hexadecimal
     * integer.
     */
    ArrayList subrangeSignedQualifiedHex()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList st1 = currentStates();
        currentStates();
        ArrayList st3 = currentStates();
        PSubrange tree;
        final TTkQualifiedSignedInteger lowerToken = (TTkQualifiedSignedInteger) st3.get(0);
        final ASignedNumericLiteral lowerLiteral = new ASignedNumericLiteral(lowerToken, null, null, null);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkQualifiedHexInteger upperToken = (TTkQualifiedHexInteger) st1.get(0);
        // A qualified hexadecimal token takes the first slot of the hex literal.
        final AHexNumericLiteral upperLiteral = new AHexNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st3.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st3.get(0)).getPos());
            tree.setLine(((TextNode) st3.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Builds a subrange from a plain binary lower bound to an unsigned decimal upper bound. This
     * rule has four symbols, so four entries are taken.
     */
    ArrayList subrangeBinaryUnsigned()
    {
        ArrayList nodeList = new ArrayList();
        // st1 is the upper bound and st4 the lower. The two entries in between are consumed but
        // not used in the tree.
        ArrayList st1 = currentStates();
        currentStates();
        currentStates();
        ArrayList st4 = currentStates();
        PSubrange tree;
        // The lower bound is read from st4 here, not st3. This is because the rule is one symbol
        // longer than in the signed methods.
        final TTkBinaryInteger lowerToken = (TTkBinaryInteger) st4.get(0);
        final ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        final TTkInteger upperToken = (TTkInteger) st1.get(0);
        // An unsigned decimal token takes the fourth slot of the signed literal, and the sign slot
        // stays null. The literal therefore carries no minus.
        final ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(null, null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        // The start override reads st4, matching the lower bound taken above.
        if (!(st4.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st4.get(0)).getPos());
            tree.setLine(((TextNode) st4.get(0)).getLine());
        }
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }


    /**
     * Builds a subrange from a plain binary lower bound to a negative decimal upper bound. The
     * minus sign is a separate symbol just before the integer.
     */
    ArrayList subrangeBinaryNegative()
    {
        ArrayList nodeList = new ArrayList();
        // Read back to front: st1 is the integer, st2 the minus sign, the third entry lies between
        // the bounds and is skipped, and st4 is the lower bound.
        ArrayList st1 = currentStates();
        ArrayList st2 = currentStates();
        currentStates();
        ArrayList st4 = currentStates();
        PSubrange tree;
        final TTkBinaryInteger lowerToken = (TTkBinaryInteger) st4.get(0);
        final ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());
        final ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());
        // The minus token goes in the second slot of the signed literal. The literal records the
        // sign, while the digits stay in the fourth slot.
        final TTkMinus minusToken = (TTkMinus) st2.get(0);
        final TTkInteger upperToken = (TTkInteger) st1.get(0);
        final ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(null, minusToken, null, upperToken);
        // The literal's start is taken from the integer, not the minus token. So the upper bound's
        // recorded start excludes the sign, for example "-5" starts at the 5.
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());
        final ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());
        final ASubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        // The subrange end comes from the integer, which is also the rightmost symbol. The end is
        // therefore unaffected by where the minus sign sits.
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());
        tree = subrange;
        if (!(st4.get(0) instanceof LinkedList))
        {
            tree.setPos(((TextNode) st4.get(0)).getPos());
            tree.setLine(((TextNode) st4.get(0)).getLine());
        }
        // st1 is the integer token, so this end override matches the end already set from the
        // upper constant.
        if (!(st1.get(0) instanceof LinkedList))
        {
            tree.setPosEnd(((TextNode) st1.get(0)).getPosEnd());
            tree.setLineEnd(((TextNode) st1.get(0)).getLineEnd());
        }
        nodeList.add(tree);
        return nodeList;
    }

    /**
     * The upper bound here is a plain integer token, so it becomes a signed numeric literal.
     */
    ArrayList makeBinarySignedSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = currentStates();
        // The separator is popped only to keep the stack in step. Removing this pop would shift
        // the lower bound onto the wrong entry.
        currentStates();
        ArrayList list = currentStates();

        // Needs a binary integer token as the first entry. Any other token type throws
        // ClassCastException, and an empty entry throws IndexOutOfBoundsException.
        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        // A plain binary token goes in the third constructor slot. The first slot is the one the
        // qualified variants use.
        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        // Each wrapper copies both the start and end positions of its child, so every level of the
        // tree covers the same source span as its token.
        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkInteger upperToken = (TTkInteger) stack.get(0);

        // A plain integer fills the fourth slot of the signed literal, and the other three stay
        // null.
        ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(null, null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        // The subrange covers the source from the start of the lower bound to the end of the upper
        // bound, which may span several lines.
        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Resets the start position from the lower-bound entry itself unless that entry is a
        // LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Same as above for the end position, taken from the upper-bound entry.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a qualified signed integer token.
     */
    ArrayList makeBinaryQualifiedSignedSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = currentStates();
        // Drops the separator so that the next pop returns the lower bound.
        currentStates();
        ArrayList list = currentStates();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        // Throws ClassCastException if the upper entry is not a qualified signed integer.
        TTkQualifiedSignedInteger upperToken = (TTkQualifiedSignedInteger) stack.get(0);

        // A qualified signed token goes in the first slot of the signed literal, unlike the plain
        // integer, which goes in the fourth.
        ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(upperToken, null, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * Both bounds are plain binary integer tokens, and both become binary numeric literals.
     */
    ArrayList makeBinaryBinarySubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = currentStates();
        // Drops the separator so that the next pop returns the lower bound.
        currentStates();
        ArrayList list = currentStates();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        // The upper bound must also be a plain binary token, placed in the third constructor slot.
        TTkBinaryInteger upperToken = (TTkBinaryInteger) stack.get(0);

        ABinaryNumericLiteral upperLiteral = new ABinaryNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a qualified binary integer token.
     */
    ArrayList makeBinaryQualifiedBinarySubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = currentStates();
        // Drops the separator so that the next pop returns the lower bound.
        currentStates();
        ArrayList list = currentStates();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkQualifiedBinaryInteger upperToken = (TTkQualifiedBinaryInteger) stack.get(0);

        // A qualified binary token fills the first slot, and the plain-token slot stays null.
        ABinaryNumericLiteral upperLiteral = new ABinaryNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a plain octal integer token, so the two bounds use different literal
     * node types.
     */
    ArrayList makeBinaryOctalSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = currentStates();
        // Drops the separator so that the next pop returns the lower bound.
        currentStates();
        ArrayList list = currentStates();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkOctalInteger upperToken = (TTkOctalInteger) stack.get(0);

        // A plain octal token goes in the third slot, mirroring the binary literal layout.
        AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a qualified octal integer token.
     */
    ArrayList makeBinaryQualifiedOctalSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = currentStates();
        // Drops the separator so that the next pop returns the lower bound.
        currentStates();
        ArrayList list = currentStates();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkQualifiedOctalInteger upperToken = (TTkQualifiedOctalInteger) stack.get(0);

        // A qualified octal token fills the first slot, and the plain-token slot stays null.
        AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a plain hex integer token, wrapped as a hex numeric literal.
     */
    ArrayList makeBinaryHexSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = currentStates();
        // Drops the separator so that the next pop returns the lower bound.
        currentStates();
        ArrayList list = currentStates();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkHexInteger upperToken = (TTkHexInteger) stack.get(0);

        // A plain hex token goes in the third slot of the hex literal.
        AHexNumericLiteral upperLiteral = new AHexNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

   /**
    * This builds a subrange from a binary lower bound and a qualified hex upper bound. It consumes
    * three parser states and assumes the top of the stack holds the upper bound.
    */
   ArrayList subrangeBinaryHex() {
		
		ArrayList result = new ArrayList();

		// The states come off in reverse order: the last one holds the lower bound
		ArrayList upperStates = currentStates();
		// The separator between the bounds is popped and discarded. The call is still required,
		// because skipping it would make the lower bound read the separator's state.
		currentStates();
		ArrayList lowerStates = currentStates();

		// Unlike the other methods, the lower bound here is a plain TTkBinaryInteger in the third
		// constructor slot, not a qualified one in the first. Reordering these arguments would
		// store the token in a different child of the literal.
		TTkBinaryInteger b0 = (TTkBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(null, null, b0);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		// Each wrapper repeats the position of the node it wraps, so every level of the tree
		// reports the same source span as its token.
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkQualifiedHexInteger b1 = (TTkQualifiedHexInteger) upperStates.get(0);
		// The qualified hex token fills the first slot of AHexNumericLiteral and the other two are
		// left null. Each literal type expects its token in a position fixed by its constructor.
		AHexNumericLiteral a1 = new AHexNumericLiteral(b1, null, null);
		((AHexNumericLiteral) a1).setPos(b1.getPos());
		((AHexNumericLiteral) a1).setLine(b1.getLine());
		((AHexNumericLiteral) a1).setPosEnd(b1.getPosEnd());
		((AHexNumericLiteral) a1).setLineEnd(b1.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a1);
		((ANumericConstant) aNumericConstant2).setPos(a1.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a1.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a1.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a1.getLineEnd());

		// The subrange spans from the lower constant's start to the upper constant's end. For
		// example, a lower bound beginning at line 3, pos 10 and an upper bound ending at line 3,
		// pos 25 give a node covering line 3, pos 10 to pos 25.
		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		// When the state entry is a single token rather than a list, the subrange start is reset
		// from that token. For a token alone this gives the same value as the constant's start,
		// since positions were copied upward unchanged.
		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		// The end of the subrange is likewise taken from the upper token when that entry is not a
		// list. Start and end therefore always come from opposite bounds, never from a single one.
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		// The caller receives a one-element list holding only the subrange node.
		result.add(node);
		return result;
	}

	/**
	 * This method pops four states even though only the first and last are read. The two middle
	 * pops discard symbols that come between the two bounds, and the stack depth must match the
	 * matched rule exactly.
	 */
	ArrayList subrangeBinarySigned() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		// The result of this pop is dropped on purpose. It removes a symbol between the bounds so
		// that the next kept pop lands on the lower bound.
		currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkInteger b5 = (TTkInteger) upperStates.get(0);
		// A plain integer upper bound goes in the fourth slot with no sign or qualifier. The same
		// constructor takes a qualified token in the first slot and a minus in the second.
		ASignedNumericLiteral a5 = new ASignedNumericLiteral(null, null, null, b5);
		((ASignedNumericLiteral) a5).setPos(b5.getPos());
		((ASignedNumericLiteral) a5).setLine(b5.getLine());
		((ASignedNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ASignedNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * Four states are popped here because the upper bound carries a leading minus token. From last
	 * to first they are the upper integer, the minus, the separator and the lower bound. Adding or
	 * removing a call shifts every later assignment onto the wrong symbol.
	 */
	ArrayList subrangeBinaryMinusSigned() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		// The minus sits between the separator and the upper integer, so it comes off second.
		// Swapping these two calls would cast the integer token to TTkMinus and fail at run time.
		ArrayList minusStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkMinus b5 = (TTkMinus) minusStates.get(0);
		TTkInteger b7 = (TTkInteger) upperStates.get(0);
		// The minus goes in the second constructor slot and the integer in the fourth. The
		// literal's span is still taken only from the integer, so the minus token does not widen
		// the upper bound's start.
		ASignedNumericLiteral a8 = new ASignedNumericLiteral(null, b5, null, b7);
		((ASignedNumericLiteral) a8).setPos(b7.getPos());
		((ASignedNumericLiteral) a8).setLine(b7.getLine());
		((ASignedNumericLiteral) a8).setPosEnd(b7.getPosEnd());
		((ASignedNumericLiteral) a8).setLineEnd(b7.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a8);
		((ANumericConstant) aNumericConstant2).setPos(a8.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a8.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a8.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a8.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * This builds the same tree as subrangeBinarySigned but pops only three states, so it serves a
	 * rule with one symbol between the bounds.
	 */
	ArrayList subrangeBinaryInteger() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkInteger b5 = (TTkInteger) upperStates.get(0);
		ASignedNumericLiteral a5 = new ASignedNumericLiteral(null, null, null, b5);
		((ASignedNumericLiteral) a5).setPos(b5.getPos());
		((ASignedNumericLiteral) a5).setLine(b5.getLine());
		((ASignedNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ASignedNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	ArrayList subrangeBinaryQualifiedSigned() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkQualifiedSignedInteger b5 = (TTkQualifiedSignedInteger) upperStates.get(0);
		// The qualified signed token uses the first slot, unlike the unqualified integer forms,
		// which use the fourth.
		ASignedNumericLiteral a5 = new ASignedNumericLiteral(b5, null, null, null);
		((ASignedNumericLiteral) a5).setPos(b5.getPos());
		((ASignedNumericLiteral) a5).setLine(b5.getLine());
		((ASignedNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ASignedNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * Here the lower bound is qualified, in the first slot, while the upper bound is an
	 * unqualified binary, in the third. The two halves are not interchangeable.
	 */
	ArrayList subrangeBinaryPair() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkBinaryInteger b5 = (TTkBinaryInteger) upperStates.get(0);
		ABinaryNumericLiteral a5 = new ABinaryNumericLiteral(null, null, b5);
		((ABinaryNumericLiteral) a5).setPos(b5.getPos());
		((ABinaryNumericLiteral) a5).setLine(b5.getLine());
		((ABinaryNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ABinaryNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * Both bounds are qualified binary tokens in the first slot. Three pops match a lower bound, a
	 * separator and an upper bound.
	 */
	ArrayList subrangeQualifiedBinaryPair() {
		
		ArrayList result = new ArrayList();

		ArrayList upperStates = currentStates();
		currentStates();
		ArrayList lowerStates = currentStates();

		TTkQualifiedBinaryInteger b0 = (TTkQualifiedBinaryInteger) lowerStates.get(0);
		ABinaryNumericLiteral a0 = new ABinaryNumericLiteral(b0, null, null);
		((ABinaryNumericLiteral) a0).setPos(b0.getPos());
		((ABinaryNumericLiteral) a0).setLine(b0.getLine());
		((ABinaryNumericLiteral) a0).setPosEnd(b0.getPosEnd());
		((ABinaryNumericLiteral) a0).setLineEnd(b0.getLineEnd());
		ANumericConstant aNumericConstant0 = new ANumericConstant(a0);
		((ANumericConstant) aNumericConstant0).setPos(a0.getPos());
		((ANumericConstant) aNumericConstant0).setLine(a0.getLine());
		((ANumericConstant) aNumericConstant0).setPosEnd(a0.getPosEnd());
		((ANumericConstant) aNumericConstant0).setLineEnd(a0.getLineEnd());

		TTkQualifiedBinaryInteger b5 = (TTkQualifiedBinaryInteger) upperStates.get(0);
		ABinaryNumericLiteral a5 = new ABinaryNumericLiteral(b5, null, null);
		((ABinaryNumericLiteral) a5).setPos(b5.getPos());
		((ABinaryNumericLiteral) a5).setLine(b5.getLine());
		((ABinaryNumericLiteral) a5).setPosEnd(b5.getPosEnd());
		((ABinaryNumericLiteral) a5).setLineEnd(b5.getLineEnd());
		ANumericConstant aNumericConstant2 = new ANumericConstant(a5);
		((ANumericConstant) aNumericConstant2).setPos(a5.getPos());
		((ANumericConstant) aNumericConstant2).setLine(a5.getLine());
		((ANumericConstant) aNumericConstant2).setPosEnd(a5.getPosEnd());
		((ANumericConstant) aNumericConstant2).setLineEnd(a5.getLineEnd());

		PSubrange node = new ASubrange(aNumericConstant0, aNumericConstant2);
		((ASubrange) node).setPos(aNumericConstant0.getPos());
		((ASubrange) node).setLine(aNumericConstant0.getLine());
		((ASubrange) node).setPosEnd(aNumericConstant2.getPosEnd());
		((ASubrange) node).setLineEnd(aNumericConstant2.getLineEnd());

		if (!(lowerStates.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) lowerStates.get(0)).getPos());
			node.setLine(((TextNode) lowerStates.get(0)).getLine());
		}
		if (!(upperStates.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) upperStates.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) upperStates.get(0)).getLineEnd());
		}
		result.add(node);
		return result;
	}

	/**
	 * Builds a subrange whose lower bound is a qualified binary integer and whose upper bound is
	 * an unqualified octal integer. The three currentStates() calls run from the upper bound back
	 * to the lower one, so their order must not change.
	 */
	ArrayList createBinaryOctalSubrange() {
		ArrayList states1 = new ArrayList();
		// The first list taken holds the upper bound. Its token sets where the subrange ends.
		ArrayList pop1 = this.currentStates();
		// This list is discarded. It sits between the two bounds, and taking it is needed so the
		// next call reaches the lower bound.
		this.currentStates();
		// The last list taken holds the lower bound. Its token sets where the subrange starts.
		ArrayList _subrange_1_ = this.currentStates();

		// get(0) throws on an empty list, and the cast throws if the token there is of another
		// kind.
		TTkQualifiedBinaryInteger t = (TTkQualifiedBinaryInteger) _subrange_1_
				.get(0);
		// A qualified binary token goes in the first constructor slot. The two other slots stay
		// null.
		ABinaryNumericLiteral binary_numeric_literal2 = new ABinaryNumericLiteral(
				t, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal2).setPos(t.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal2).setLine(t.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal2).setPosEnd(t
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal2).setLineEnd(t
				.getLineEnd());
		// Each wrapper node copies the span of the node it wraps, so the constant covers exactly
		// the literal's text.
		ANumericConstant constant_1_ = new ANumericConstant(
				binary_numeric_literal2);
		((ANumericConstant) constant_1_).setPos(binary_numeric_literal2
				.getPos());
		((ANumericConstant) constant_1_).setLine(binary_numeric_literal2
				.getLine());
		((ANumericConstant) constant_1_).setPosEnd(binary_numeric_literal2
				.getPosEnd());
		((ANumericConstant) constant_1_).setLineEnd(binary_numeric_literal2
				.getLineEnd());

		TTkOctalInteger oct = (TTkOctalInteger) pop1.get(0);
		// An unqualified octal token goes in the third slot. The qualified variant below uses the
		// first slot.
		AOctalNumericLiteral node5 = new AOctalNumericLiteral(null, null, oct);
		((AOctalNumericLiteral) node5).setPos(oct.getPos());
		((AOctalNumericLiteral) node5).setLine(oct.getLine());
		((AOctalNumericLiteral) node5).setPosEnd(oct.getPosEnd());
		((AOctalNumericLiteral) node5).setLineEnd(oct.getLineEnd());
		ANumericConstant constant_2_ = new ANumericConstant(node5);
		((ANumericConstant) constant_2_).setPos(node5.getPos());
		((ANumericConstant) constant_2_).setLine(node5.getLine());
		((ANumericConstant) constant_2_).setPosEnd(node5.getPosEnd());
		((ANumericConstant) constant_2_).setLineEnd(node5.getLineEnd());
		// The subrange spans from the start of the lower constant to the end of the upper one.
		PSubrange subrange6 = new ASubrange(constant_1_, constant_2_);
		((ASubrange) subrange6).setPos(constant_1_.getPos());
		((ASubrange) subrange6).setLine(constant_1_.getLine());
		((ASubrange) subrange6).setPosEnd(constant_2_.getPosEnd());
		((ASubrange) subrange6).setLineEnd(constant_2_.getLineEnd());
		// When the element is a single token rather than a list, the span is taken from that token
		// directly. This overrides the value just copied from the constant.
		if (!(_subrange_1_.get(0) instanceof LinkedList)) {
			subrange6.setPos(((TextNode) _subrange_1_.get(0)).getPos());
			subrange6.setLine(((TextNode) _subrange_1_.get(0)).getLine());
		}
		if (!(pop1.get(0) instanceof LinkedList)) {
			subrange6.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
			subrange6.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
		}
		// The result is always a new list holding exactly one node, the subrange.
		states1.add(subrange6);
		return states1;
	}

	/**
	 * Same as the binary/octal case, but the upper bound is a qualified octal integer.
	 */
	ArrayList createBinaryQualifiedOctalSubrange() {
		ArrayList states2 = new ArrayList();
		ArrayList pop2 = this.currentStates();
		// The separator between the bounds is discarded. The call is kept so the lower bound is
		// taken next.
		this.currentStates();
		ArrayList _subrange_2_ = this.currentStates();

		TTkQualifiedBinaryInteger t2 = (TTkQualifiedBinaryInteger) _subrange_2_
				.get(0);
		ABinaryNumericLiteral binary_numeric_literal4 = new ABinaryNumericLiteral(
				t2, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal4).setPos(t2.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal4).setLine(t2.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal4).setPosEnd(t2
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal4).setLineEnd(t2
				.getLineEnd());
		ANumericConstant constant_3_ = new ANumericConstant(
				binary_numeric_literal4);
		((ANumericConstant) constant_3_).setPos(binary_numeric_literal4
				.getPos());
		((ANumericConstant) constant_3_).setLine(binary_numeric_literal4
				.getLine());
		((ANumericConstant) constant_3_).setPosEnd(binary_numeric_literal4
				.getPosEnd());
		((ANumericConstant) constant_3_).setLineEnd(binary_numeric_literal4
				.getLineEnd());

		TTkQualifiedOctalInteger t3 = (TTkQualifiedOctalInteger) pop2.get(0);
		// A qualified octal token goes in the first slot, not the third one used for unqualified
		// octal.
		AOctalNumericLiteral node5 = new AOctalNumericLiteral(t3, null, null);
		((AOctalNumericLiteral) node5).setPos(t3.getPos());
		((AOctalNumericLiteral) node5).setLine(t3.getLine());
		((AOctalNumericLiteral) node5).setPosEnd(t3.getPosEnd());
		((AOctalNumericLiteral) node5).setLineEnd(t3.getLineEnd());
		ANumericConstant constant_4_ = new ANumericConstant(node5);
		((ANumericConstant) constant_4_).setPos(node5.getPos());
		((ANumericConstant) constant_4_).setLine(node5.getLine());
		((ANumericConstant) constant_4_).setPosEnd(node5.getPosEnd());
		((ANumericConstant) constant_4_).setLineEnd(node5.getLineEnd());
		PSubrange subrange6 = new ASubrange(constant_3_, constant_4_);
		((ASubrange) subrange6).setPos(constant_3_.getPos());
		((ASubrange) subrange6).setLine(constant_3_.getLine());
		((ASubrange) subrange6).setPosEnd(constant_4_.getPosEnd());
		((ASubrange) subrange6).setLineEnd(constant_4_.getLineEnd());
		if (!(_subrange_2_.get(0) instanceof LinkedList)) {
			subrange6.setPos(((TextNode) _subrange_2_.get(0)).getPos());
			subrange6.setLine(((TextNode) _subrange_2_.get(0)).getLine());
		}
		if (!(pop2.get(0) instanceof LinkedList)) {
			subrange6.setPosEnd(((TextNode) pop2.get(0)).getPosEnd());
			subrange6.setLineEnd(((TextNode) pop2.get(0)).getLineEnd());
		}
		states2.add(subrange6);
		return states2;
	}

	/**
	 * Lower bound is a qualified binary integer and upper bound is an unqualified hex integer. The
	 * calls again run from the upper bound back to the lower one.
	 */
	ArrayList createBinaryHexSubrange() {
		ArrayList states3 = new ArrayList();
		ArrayList pop3 = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList _subrange_3_ = this.currentStates();

		TTkQualifiedBinaryInteger t4 = (TTkQualifiedBinaryInteger) _subrange_3_
				.get(0);
		ABinaryNumericLiteral binary_numeric_literal6 = new ABinaryNumericLiteral(
				t4, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal6).setPos(t4.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal6).setLine(t4.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal6).setPosEnd(t4
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal6).setLineEnd(t4
				.getLineEnd());
		ANumericConstant constant_5_ = new ANumericConstant(
				binary_numeric_literal6);
		((ANumericConstant) constant_5_).setPos(binary_numeric_literal6
				.getPos());
		((ANumericConstant) constant_5_).setLine(binary_numeric_literal6
				.getLine());
		((ANumericConstant) constant_5_).setPosEnd(binary_numeric_literal6
				.getPosEnd());
		((ANumericConstant) constant_5_).setLineEnd(binary_numeric_literal6
				.getLineEnd());

		TTkHexInteger h = (TTkHexInteger) pop3.get(0);
		// An unqualified hex token goes in the third slot.
		AHexNumericLiteral hex_numeric_literal4 = new AHexNumericLiteral(null,
				null, h);
		((AHexNumericLiteral) hex_numeric_literal4).setPos(h.getPos());
		((AHexNumericLiteral) hex_numeric_literal4).setLine(h.getLine());
		((AHexNumericLiteral) hex_numeric_literal4).setPosEnd(h.getPosEnd());
		((AHexNumericLiteral) hex_numeric_literal4).setLineEnd(h.getLineEnd());
		ANumericConstant constant_6_ = new ANumericConstant(
				hex_numeric_literal4);
		((ANumericConstant) constant_6_).setPos(hex_numeric_literal4.getPos());
		((ANumericConstant) constant_6_).setLine(hex_numeric_literal4.getLine());
		((ANumericConstant) constant_6_).setPosEnd(hex_numeric_literal4
				.getPosEnd());
		((ANumericConstant) constant_6_).setLineEnd(hex_numeric_literal4
				.getLineEnd());
		// The start comes from the binary constant and the end from the hex constant.
		PSubrange subrange7 = new ASubrange(constant_5_, constant_6_);
		((ASubrange) subrange7).setPos(constant_5_.getPos());
		((ASubrange) subrange7).setLine(constant_5_.getLine());
		((ASubrange) subrange7).setPosEnd(constant_6_.getPosEnd());
		((ASubrange) subrange7).setLineEnd(constant_6_.getLineEnd());
		if (!(_subrange_3_.get(0) instanceof LinkedList)) {
			subrange7.setPos(((TextNode) _subrange_3_.get(0)).getPos());
			subrange7.setLine(((TextNode) _subrange_3_.get(0)).getLine());
		}
		if (!(pop3.get(0) instanceof LinkedList)) {
			subrange7.setPosEnd(((TextNode) pop3.get(0)).getPosEnd());
			subrange7.setLineEnd(((TextNode) pop3.get(0)).getLineEnd());
		}
		states3.add(subrange7);
		return states3;
	}

	/**
	 * Lower bound is a qualified binary integer and upper bound is a qualified hex integer.
	 */
	ArrayList createBinaryQualifiedHexSubrange() {
		ArrayList states4 = new ArrayList();
		ArrayList pop4 = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList _subrange_4_ = this.currentStates();
		TTkQualifiedBinaryInteger t6 = (TTkQualifiedBinaryInteger) _subrange_4_
				.get(0);
		ABinaryNumericLiteral binary_numeric_literal10 = new ABinaryNumericLiteral(
				t6, null, null);
		((ABinaryNumericLiteral) binary_numeric_literal10).setPos(t6.getPos());
		((ABinaryNumericLiteral) binary_numeric_literal10).setLine(t6.getLine());
		((ABinaryNumericLiteral) binary_numeric_literal10).setPosEnd(t6
				.getPosEnd());
		((ABinaryNumericLiteral) binary_numeric_literal10).setLineEnd(t6
				.getLineEnd());
		ANumericConstant constant_9_ = new ANumericConstant(
				binary_numeric_literal10);
		((ANumericConstant) constant_9_).setPos(binary_numeric_literal10
				.getPos());
		((ANumericConstant) constant_9_).setLine(binary_numeric_literal10
				.getLine());
		((ANumericConstant) constant_9_).setPosEnd(binary_numeric_literal10
				.getPosEnd());
		((ANumericConstant) constant_9_).setLineEnd(binary_numeric_literal10
				.getLineEnd());

		TTkQualifiedHexInteger t7 = (TTkQualifiedHexInteger) pop4.get(0);
		// A qualified hex token goes in the first slot.
		AHexNumericLiteral hex_numeric_literal6 = new AHexNumericLiteral(t7,
				null, null);
		((AHexNumericLiteral) hex_numeric_literal6).setPos(t7.getPos());
		((AHexNumericLiteral) hex_numeric_literal6).setLine(t7.getLine());
		((AHexNumericLiteral) hex_numeric_literal6).setPosEnd(t7.getPosEnd());
		((AHexNumericLiteral) hex_numeric_literal6).setLineEnd(t7.getLineEnd());
		ANumericConstant constant_10_ = new ANumericConstant(
				hex_numeric_literal6);
		((ANumericConstant) constant_10_).setPos(hex_numeric_literal6.getPos());
		((ANumericConstant) constant_10_).setLine(hex_numeric_literal6
				.getLine());
		((ANumericConstant) constant_10_).setPosEnd(hex_numeric_literal6
				.getPosEnd());
		((ANumericConstant) constant_10_).setLineEnd(hex_numeric_literal6
				.getLineEnd());
		PSubrange subrange9 = new ASubrange(constant_9_, constant_10_);
		((ASubrange) subrange9).setPos(constant_9_.getPos());
		((ASubrange) subrange9).setLine(constant_9_.getLine());
		((ASubrange) subrange9).setPosEnd(constant_10_.getPosEnd());
		((ASubrange) subrange9).setLineEnd(constant_10_.getLineEnd());
		if (!(_subrange_4_.get(0) instanceof LinkedList)) {
			subrange9.setPos(((TextNode) _subrange_4_.get(0)).getPos());
			subrange9.setLine(((TextNode) _subrange_4_.get(0)).getLine());
		}
		if (!(pop4.get(0) instanceof LinkedList)) {
			subrange9.setPosEnd(((TextNode) pop4.get(0)).getPosEnd());
			subrange9.setLineEnd(((TextNode) pop4.get(0)).getLineEnd());
		}
		states4.add(subrange9);
		return states4;
	}

	/**
	 * Lower bound is an octal integer and upper bound is a plain integer with no sign. Four lists
	 * are taken here instead of three. The two middle ones are discarded, and both calls are
	 * needed to reach the lower bound.
	 */
	ArrayList createOctalSignedSubrange() {
		ArrayList states5 = new ArrayList();
		ArrayList pop5 = this.currentStates();
		// This list and the next one are discarded. Removing either would make signed_1_ receive
		// the wrong list.
		this.currentStates();
		this.currentStates();
		ArrayList signed_1_ = this.currentStates();

		TTkOctalInteger oct2 = (TTkOctalInteger) signed_1_.get(0);

		AOctalNumericLiteral oct_numeric_literal1 = new AOctalNumericLiteral(
				null, null, oct2);
		((AOctalNumericLiteral) oct_numeric_literal1).setPos(oct2.getPos());
		((AOctalNumericLiteral) oct_numeric_literal1).setLine(oct2.getLine());
		((AOctalNumericLiteral) oct_numeric_literal1).setPosEnd(oct2
				.getPosEnd());
		((AOctalNumericLiteral) oct_numeric_literal1).setLineEnd(oct2
				.getLineEnd());
		ANumericConstant constant_11_ = new ANumericConstant(
				oct_numeric_literal1);
		((ANumericConstant) constant_11_).setPos(oct_numeric_literal1.getPos());
		((ANumericConstant) constant_11_).setLine(oct_numeric_literal1
				.getLine());
		((ANumericConstant) constant_11_).setPosEnd(oct_numeric_literal1
				.getPosEnd());
		((ANumericConstant) constant_11_).setLineEnd(oct_numeric_literal1
				.getLineEnd());

		// The upper bound becomes a signed numeric literal with both the sign slot and the third
		// slot left null.
		TTkInteger integer = (TTkInteger) pop5.get(0);
		ASignedNumericLiteral signed_numeric_literal = new ASignedNumericLiteral(
				null, null, null, integer);
		((ASignedNumericLiteral) signed_numeric_literal).setPos(integer
				.getPos());
		((ASignedNumericLiteral) signed_numeric_literal).setLine(integer
				.getLine());
		((ASignedNumericLiteral) signed_numeric_literal).setPosEnd(integer
				.getPosEnd());
		((ASignedNumericLiteral) signed_numeric_literal).setLineEnd(integer
				.getLineEnd());
		ANumericConstant constant_12_ = new ANumericConstant(
				signed_numeric_literal);
		((ANumericConstant) constant_12_).setPos(signed_numeric_literal
				.getPos());
		((ANumericConstant) constant_12_).setLine(signed_numeric_literal
				.getLine());
		((ANumericConstant) constant_12_).setPosEnd(signed_numeric_literal
				.getPosEnd());
		((ANumericConstant) constant_12_).setLineEnd(signed_numeric_literal
				.getLineEnd());
		// The start comes from the octal constant and the end from the integer constant.
		PSubrange subrange10 = new ASubrange(constant_11_, constant_12_);
		((ASubrange) subrange10).setPos(constant_11_.getPos());
		((ASubrange) subrange10).setLine(constant_11_.getLine());
		((ASubrange) subrange10).setPosEnd(constant_12_.getPosEnd());
		((ASubrange) subrange10).setLineEnd(constant_12_.getLineEnd());
		if (!(signed_1_.get(0) instanceof LinkedList)) {
			subrange10.setPos(((TextNode) signed_1_.get(0)).getPos());
			subrange10.setLine(((TextNode) signed_1_.get(0)).getLine());
		}
		if (!(pop5.get(0) instanceof LinkedList)) {
			subrange10.setPosEnd(((TextNode) pop5.get(0)).getPosEnd());
			subrange10.setLineEnd(((TextNode) pop5.get(0)).getLineEnd());
		}
		states5.add(subrange10);
		return states5;
	}

	/**
	 * Lower bound is an octal integer and upper bound is a negative integer. The second list taken
	 * holds the minus token, so unlike the unsigned case only one list is discarded.
	 */
	ArrayList createOctalNegativeSubrange() {
		ArrayList states6 = new ArrayList();
		ArrayList pop6 = this.currentStates();
		// The minus sign is taken right after the integer it precedes.
		ArrayList sign_2_ = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList signed_2_ = this.currentStates();
		TTkOctalInteger oct3 = (TTkOctalInteger) signed_2_.get(0);

		AOctalNumericLiteral oct_numeric_literal2 = new AOctalNumericLiteral(
				null, null, oct3);
		((AOctalNumericLiteral) oct_numeric_literal2).setPos(oct3.getPos());
		((AOctalNumericLiteral) oct_numeric_literal2).setLine(oct3.getLine());
		((AOctalNumericLiteral) oct_numeric_literal2).setPosEnd(oct3
				.getPosEnd());
		((AOctalNumericLiteral) oct_numeric_literal2).setLineEnd(oct3
				.getLineEnd());
		ANumericConstant constant_13_ = new ANumericConstant(
				oct_numeric_literal2);
		((ANumericConstant) constant_13_).setPos(oct_numeric_literal2.getPos());
		((ANumericConstant) constant_13_).setLine(oct_numeric_literal2
				.getLine());
		((ANumericConstant) constant_13_).setPosEnd(oct_numeric_literal2
				.getPosEnd());
		((ANumericConstant) constant_13_).setLineEnd(oct_numeric_literal2
				.getLineEnd());

		// The cast throws if the sign list does not start with a minus token.
		TTkMinus minus = (TTkMinus) sign_2_.get(0);
		TTkInteger integer2 = (TTkInteger) pop6.get(0);
		// The minus token goes in the second slot and the integer in the fourth.
		ASignedNumericLiteral signed_numeric_literal2 = new ASignedNumericLiteral(
				null, minus, null, integer2);
		((ASignedNumericLiteral) signed_numeric_literal2).setPos(integer2
				.getPos());
		((ASignedNumericLiteral) signed_numeric_literal2).setLine(integer2
				.getLine());
		((ASignedNumericLiteral) signed_numeric_literal2).setPosEnd(integer2
				.getPosEnd());
		((ASignedNumericLiteral) signed_numeric_literal2).setLineEnd(integer2
				.getLineEnd());
		ANumericConstant constant_14_ = new ANumericConstant(
				signed_numeric_literal2);
		((ANumericConstant) constant_14_).setPos(signed_numeric_literal2
				.getPos());
		((ANumericConstant) constant_14_).setLine(signed_numeric_literal2
				.getLine());
		((ANumericConstant) constant_14_).setPosEnd(signed_numeric_literal2
				.getPosEnd());
		((ANumericConstant) constant_14_).setLineEnd(signed_numeric_literal2
				.getLineEnd());
		// The end of the subrange is the end of the integer. The minus sign does not change where
		// the subrange ends.
		PSubrange subrange11 = new ASubrange(constant_13_, constant_14_);
		((ASubrange) subrange11).setPos(constant_13_.getPos());
		((ASubrange) subrange11).setLine(constant_13_.getLine());
		((ASubrange) subrange11).setPosEnd(constant_14_.getPosEnd());
		((ASubrange) subrange11).setLineEnd(constant_14_.getLineEnd());
		if (!(signed_2_.get(0) instanceof LinkedList)) {
			subrange11.setPos(((TextNode) signed_2_.get(0)).getPos());
			subrange11.setLine(((TextNode) signed_2_.get(0)).getLine());
		}
		if (!(pop6.get(0) instanceof LinkedList)) {
			subrange11.setPosEnd(((TextNode) pop6.get(0)).getPosEnd());
			subrange11.setLineEnd(((TextNode) pop6.get(0)).getLineEnd());
		}
		states6.add(subrange11);
		return states6;
	}

	/**
	 * Lower bound is an octal integer and upper bound is an unsigned integer, with only one list
	 * discarded between them. It builds the same tree as the unsigned octal case above, from three
	 * lists taken instead of four.
	 */
	ArrayList createOctalIntegerSubrange() {
		ArrayList states7 = new ArrayList();
		ArrayList pop7 = this.currentStates();
		// The separator between the bounds is discarded.
		this.currentStates();
		ArrayList signed_3_ = this.currentStates();
		TTkOctalInteger oct4 = (TTkOctalInteger) signed_3_.get(0);

		AOctalNumericLiteral oct_numeric_literal3 = new AOctalNumericLiteral(
				null, null, oct4);
		((AOctalNumericLiteral) oct_numeric_literal3).setPos(oct4.getPos());
		((AOctalNumericLiteral) oct_numeric_literal3).setLine(oct4.getLine());
		((AOctalNumericLiteral) oct_numeric_literal3).setPosEnd(oct4
				.getPosEnd());
		((AOctalNumericLiteral) oct_numeric_literal3).setLineEnd(oct4
				.getLineEnd());
		ANumericConstant constant_15_ = new ANumericConstant(
				oct_numeric_literal3);
		((ANumericConstant) constant_15_).setPos(oct_numeric_literal3.getPos());
		((ANumericConstant) constant_15_).setLine(oct_numeric_literal3
				.getLine());
		((ANumericConstant) constant_15_).setPosEnd(oct_numeric_literal3
				.getPosEnd());
		((ANumericConstant) constant_15_).setLineEnd(oct_numeric_literal3
				.getLineEnd());

		TTkInteger integer3 = (TTkInteger) pop7.get(0);
		// The sign slot is left null, so the upper bound is taken as unsigned.
		ASignedNumericLiteral signed_numeric_literal3 = new ASignedNumericLiteral(
				null, null, null, integer3);
		((ASignedNumericLiteral) signed_numeric_literal3).setPos(integer3
				.getPos());
		((ASignedNumericLiteral) signed_numeric_literal3).setLine(integer3
				.getLine());
		((ASignedNumericLiteral) signed_numeric_literal3).setPosEnd(integer3
				.getPosEnd());
		((ASignedNumericLiteral) signed_numeric_literal3).setLineEnd(integer3
				.getLineEnd());
		ANumericConstant constant_16_ = new ANumericConstant(
				signed_numeric_literal3);
		((ANumericConstant) constant_16_).setPos(signed_numeric_literal3
				.getPos());
		((ANumericConstant) constant_16_).setLine(signed_numeric_literal3
				.getLine());
		((ANumericConstant) constant_16_).setPosEnd(signed_numeric_literal3
				.getPosEnd());
		((ANumericConstant) constant_16_).setLineEnd(signed_numeric_literal3
				.getLineEnd());
		PSubrange subrange12 = new ASubrange(constant_15_, constant_16_);
		((ASubrange) subrange12).setPos(constant_15_.getPos());
		((ASubrange) subrange12).setLine(constant_15_.getLine());
		((ASubrange) subrange12).setPosEnd(constant_16_.getPosEnd());
		((ASubrange) subrange12).setLineEnd(constant_16_.getLineEnd());
		// The same token override applies as in the other builders. The start comes from the octal
		// token and the end from the integer token.
		if (!(signed_3_.get(0) instanceof LinkedList)) {
			subrange12.setPos(((TextNode) signed_3_.get(0)).getPos());
			subrange12.setLine(((TextNode) signed_3_.get(0)).getLine());
		}
		if (!(pop7.get(0) instanceof LinkedList)) {
			subrange12.setPosEnd(((TextNode) pop7.get(0)).getPosEnd());
			subrange12.setLineEnd(((TextNode) pop7.get(0)).getLineEnd());
		}
		states7.add(subrange12);
		return states7;
	}

	// Builds a subrange from an octal lower bound and a qualified signed integer upper bound.
	ArrayList createSignedOctalSubrange () {
		ArrayList ret = new ArrayList ();
		// Entries come back in reverse order of the source text, so the right bound is taken
		// first. The three calls must stay in this order or the bounds swap.
		ArrayList right1 = currentStates ();
		// The middle entry is the range separator. It is consumed only to keep the sequence
		// aligned and is not used.
		currentStates ();
		ArrayList left1 = currentStates ();

		// The cast assumes the first element is the token itself. Any other element type ends the
		// reduction with a ClassCastException.
		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		// The unqualified token goes in the third constructor slot, and the first two slots stay
		// null.
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		// Each wrapper copies the span of the node it wraps, so every level of the tree reports
		// the same source region as its token.
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedSignedInteger right1_node = (TTkQualifiedSignedInteger) right1.get (0);
		// A qualified token goes in the first constructor slot, and the other three slots stay
		// null.
		ASignedNumericLiteral right1_weaved_node = new ASignedNumericLiteral (right1_node, null, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		// The subrange spans from the start of the left bound to the end of the right bound.
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		// When the entry is not a list it is a single TextNode. Its own span is then written again
		// over the start or end, so the outer node matches the token exactly.
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		// The caller expects a list even though only one node is produced.
		ret.add (subrange_node);
		return ret;
  } // end of method createSignedOctalSubrange

	// Builds a subrange from an octal lower bound and an unqualified binary upper bound. The
	// entries are taken in the same reverse order as above.
	ArrayList createOctalBinarySubrange () {
		ArrayList ret = new ArrayList ();
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkBinaryInteger right1_node = (TTkBinaryInteger) right1.get (0);
		// The plain binary token takes the third constructor slot.
		ABinaryNumericLiteral right1_weaved_node = new ABinaryNumericLiteral (null, null, right1_node);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		// The span runs from the start of the left bound to the end of the right bound. It is then
		// refined from the raw tokens when they are not lists.
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createOctalBinarySubrange

	// Builds a subrange from an octal lower bound and a qualified binary upper bound.
	ArrayList createQualifiedBinarySubrange () {
		ArrayList ret = new ArrayList ();
		// The right bound comes first, then the separator, then the left bound. Reordering these
		// calls swaps the bounds.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedBinaryInteger right1_node = (TTkQualifiedBinaryInteger) right1.get (0);
		// The qualified binary token takes the first constructor slot, unlike the unqualified
		// form, which uses the third.
		ABinaryNumericLiteral right1_weaved_node = new ABinaryNumericLiteral (right1_node, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		// The start comes from the left wrapper and the end from the right wrapper.
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createQualifiedBinarySubrange

	// Builds a subrange whose two bounds are both unqualified octal tokens.
	ArrayList createOctalSubrange () {
		ArrayList ret = new ArrayList ();
		// Entries are taken in reverse order: the right bound, then the discarded separator, then
		// the left bound.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkOctalInteger right1_node = (TTkOctalInteger) right1.get (0);
		// Both bounds use the third constructor slot because neither is qualified.
		AOctalNumericLiteral right1_weaved_node = new AOctalNumericLiteral (null, null, right1_node);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createOctalSubrange

	// Builds a subrange from an octal lower bound and a qualified octal upper bound.
	ArrayList createQualifiedOctalSubrange () {
		ArrayList ret = new ArrayList ();
		// The order of the three calls fixes which entry becomes which bound.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedOctalInteger right1_node = (TTkQualifiedOctalInteger) right1.get (0);
		// The qualified octal token takes the first slot of the same literal type that holds the
		// unqualified left bound in its third slot.
		AOctalNumericLiteral right1_weaved_node = new AOctalNumericLiteral (right1_node, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createQualifiedOctalSubrange

	// Builds a subrange from an octal lower bound and an unqualified hex upper bound.
	ArrayList createOctalHexSubrange () {
		ArrayList ret = new ArrayList ();
		// The right bound is taken first because entries come back newest first.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkHexInteger right1_node = (TTkHexInteger) right1.get (0);
		// The plain hex token takes the third constructor slot.
		AHexNumericLiteral right1_weaved_node = new AHexNumericLiteral (null, null, right1_node);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		// The end position is overridden only when the right entry is a single token rather than a
		// list.
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createOctalHexSubrange

	// Builds a subrange from an octal lower bound and a qualified hex upper bound.
	ArrayList createQualifiedHexSubrange () {
		ArrayList ret = new ArrayList ();
		// Entries are taken in reverse order, and the middle entry is dropped.
		ArrayList right1 = currentStates ();
		currentStates ();
		ArrayList left1 = currentStates ();

		TTkOctalInteger left1_node = (TTkOctalInteger) left1.get (0);
		AOctalNumericLiteral left1_weaved_node = new AOctalNumericLiteral (null, null, left1_node);
		left1_weaved_node.setPos (left1_node.getPos ());
		left1_weaved_node.setLine (left1_node.getLine ());
		left1_weaved_node.setPosEnd (left1_node.getPosEnd ());
		left1_weaved_node.setLineEnd (left1_node.getLineEnd ());
		ANumericConstant left1_weaved_node_1 = new ANumericConstant (left1_weaved_node);
		left1_weaved_node_1.setPos (left1_weaved_node.getPos ());
		left1_weaved_node_1.setLine (left1_weaved_node.getLine ());
		left1_weaved_node_1.setPosEnd (left1_weaved_node.getPosEnd ());
		left1_weaved_node_1.setLineEnd (left1_weaved_node.getLineEnd ());
		TTkQualifiedHexInteger right1_node = (TTkQualifiedHexInteger) right1.get (0);
		// The qualified hex token takes the first constructor slot.
		AHexNumericLiteral right1_weaved_node = new AHexNumericLiteral (right1_node, null, null);
		right1_weaved_node.setPos (right1_node.getPos ());
		right1_weaved_node.setLine (right1_node.getLine ());
		right1_weaved_node.setPosEnd (right1_node.getPosEnd ());
		right1_weaved_node.setLineEnd (right1_node.getLineEnd ());
		ANumericConstant right1_weaved_node_1 = new ANumericConstant (right1_weaved_node);
		right1_weaved_node_1.setPos (right1_weaved_node.getPos ());
		right1_weaved_node_1.setLine (right1_weaved_node.getLine ());
		right1_weaved_node_1.setPosEnd (right1_weaved_node.getPosEnd ());
		right1_weaved_node_1.setLineEnd (right1_weaved_node.getLineEnd ());
		ASubrange subrange_node = new ASubrange (left1_weaved_node_1, right1_weaved_node_1);
		subrange_node.setPos (left1_weaved_node_1.getPos ());
		subrange_node.setLine (left1_weaved_node_1.getLine ());
		subrange_node.setPosEnd (right1_weaved_node_1.getPosEnd ());
		subrange_node.setLineEnd (right1_weaved_node_1.getLineEnd ());
		// The start and end are refined separately, so a list on one side leaves that side with
		// the wrapper-derived position.
		if (!(left1.get (0) instanceof LinkedList)) {
			subrange_node.setPos (((TextNode) left1.get (0)).getPos ());
			subrange_node.setLine (((TextNode) left1.get (0)).getLine ());
		}
		if (!(right1.get (0) instanceof LinkedList)) {
			subrange_node.setPosEnd (((TextNode) right1.get (0)).getPosEnd ());
			subrange_node.setLineEnd (((TextNode) right1.get (0)).getLineEnd ());
		}
		ret.add (subrange_node);
		return ret;
  } // end of method createQualifiedHexSubrange

    /**
     * Builds a subrange whose lower bound is a qualified octal literal and whose upper bound is an
     * unsigned decimal integer. The values come from currentStates() in reverse source order, so
     * the first call yields the upper bound and the last call yields the lower bound.
     */
    ArrayList subrangeOctalAndInteger()
    {
        ArrayList mainList = new ArrayList();
        // The first result is the upper bound, because it is the last token of the subrange.
        ArrayList subrangeSignedInteger = this.currentStates();

        // These results are discarded, but each call must stay, because it consumes one entry
        // between the two bounds. Removing a call would shift which entry is read as the lower
        // bound.
        this.currentStates();

        this.currentStates();

        // The last call yields the lower bound. Its element 0 is cast straight to a qualified
        // octal token, so a different token type here fails with a ClassCastException.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        // Wraps the literal in a numeric constant with the same span, so the subrange child
        // carries the literal's own positions.
        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange SignedInteger
        ASignedNumericLiteral SignedIntegerNode1FirstChild = new ASignedNumericLiteral(null, null, null, (TTkInteger)subrangeSignedInteger.get(0));
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLineEnd());

        // The upper bound is wrapped the same way, so both children of the subrange are numeric
        // constants.
        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLineEnd());


        // The first argument is the lower bound and the second is the upper bound. Swapping them
        // would reverse the range.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The subrange starts where the lower bound starts and ends where the upper bound ends.
        // For example, a lower token at pos 10 and an upper token ending at pos 19 give a span of
        // 10 to 19.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token rather than a list, the start position is taken
        // directly from that token. This gives the same value as the wrapped child.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the upper-bound token under the same single-token rule.
        if (!(subrangeSignedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedInteger.get(0)).getLineEnd());

        }

        // The result holds exactly one subrange.
        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a negative decimal upper bound. Four
     * entries are consumed, in reverse source order.
     */
    ArrayList subrangeOctalAndNegativeInteger()
    {
        ArrayList mainList = new ArrayList();
        // The integer digits of the upper bound come first, because they are the last token.
        ArrayList subrangeSignedInteger = this.currentStates();

        // The next entry is the minus sign that precedes the upper-bound digits. It is cast to a
        // minus token and kept as the sign of the literal.
        ArrayList termenator5 = this.currentStates();

        // Consumes the entry between the two bounds. The call must stay so that the next call
        // reaches the lower bound.
        this.currentStates();

        // The lower bound is read last and must be a qualified octal token.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        // The constant copies the positions of the octal literal.
        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange SignedInteger
        ASignedNumericLiteral SignedIntegerNode1FirstChild = new ASignedNumericLiteral(null, (TTkMinus)termenator5.get(0), null, (TTkInteger)subrangeSignedInteger.get(0));
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLineEnd());

        // The signed literal takes its positions from the digits only, not from the minus sign. As
        // a result, the span of this constant starts after the minus.
        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // Start positions come from the lower bound and end positions from the upper bound. The
        // minus sign lies inside the range, so it does not change either edge.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());

        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token
        // itself.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end of the subrange is the end of the integer digits, which is also the end of the
        // whole negative literal.
        if (!(subrangeSignedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Reads three entries. The first is treated as the upper-bound decimal integer and the last as
     * the qualified octal lower bound, so the octal value becomes the first child of the subrange.
     */
    ArrayList subrangeIntegerAndOctal()
    {
        ArrayList mainList = new ArrayList();
        // The first entry read becomes the upper bound and is cast to an integer token.
        ArrayList subrangeSignedInteger = this.currentStates();

        // Consumes the single entry between the bounds.
        this.currentStates();

        // The last entry read becomes the lower bound and must be a qualified octal token.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange SignedInteger
        ASignedNumericLiteral SignedIntegerNode1FirstChild = new ASignedNumericLiteral(null, null, null, (TTkInteger)subrangeSignedInteger.get(0));
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLineEnd());


        // The octal constant is the first child and the integer constant is the second child.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the integer token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the integer token.
        if (!(subrangeSignedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a qualified signed integer upper
     * bound. Three entries are consumed, in reverse source order.
     */
    ArrayList subrangeOctalAndQualifiedSignedInteger()
    {
        ArrayList mainList = new ArrayList();
        // The upper bound is read first and is placed in the qualified slot of the signed literal.
        // The sign and digit slots stay null.
        ArrayList subrangeSignedQualifiedInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The lower bound is read last.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());

        //Subrange SignedQualifiedInteger
        ASignedNumericLiteral SignedQualifiedIntegerNode1FirstChild = new ASignedNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger)subrangeSignedQualifiedInteger.get(0), null, null, null);
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedQualifiedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the qualified signed
        // token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken directly from the octal
        // token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the qualified signed token.
        if (!(subrangeSignedQualifiedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedQualifiedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedQualifiedInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a plain binary integer upper bound.
     */
    ArrayList subrangeOctalAndBinaryInteger()
    {
        ArrayList mainList = new ArrayList();
        // The binary token is read first, because it closes the subrange. It is placed in the
        // third slot of the binary literal, and the qualified slot stays null.
        ArrayList subrangeBinaryInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The lower bound is read last and must be a qualified octal token.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange BinaryInteger
        ABinaryNumericLiteral BinaryIntegerNode1FirstChild = new ABinaryNumericLiteral(null, null, (TTkBinaryInteger)subrangeBinaryInteger.get(0));
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getPos());
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getLine());
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getPosEnd());
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(BinaryIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the binary token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the binary token.
        if (!(subrangeBinaryInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeBinaryInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeBinaryInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a qualified binary upper bound.
     */
    ArrayList subrangeOctalAndQualifiedBinaryInteger()
    {
        ArrayList mainList = new ArrayList();
        // The upper bound is read first and fills the qualified slot. The plain binary slot is
        // passed as null.
        ArrayList subrangeQualifiedBinaryInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The lower bound is read last.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange QualifiedBinaryInteger
        ABinaryNumericLiteral QualifiedBinaryIntegerNode1FirstChild = new ABinaryNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger)subrangeQualifiedBinaryInteger.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger)null);
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getPos());
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getLine());
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getPosEnd());
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(QualifiedBinaryIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the qualified binary
        // token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the qualified binary token.
        if (!(subrangeQualifiedBinaryInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeQualifiedBinaryInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeQualifiedBinaryInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange where both bounds are octal. The lower bound uses the qualified slot of
     * its literal, and the upper bound uses the plain octal slot.
     */
    ArrayList subrangeOctalAndOctalInteger()
    {
        ArrayList mainList = new ArrayList();
        // The plain octal upper bound is read first. It is placed in the third slot of its
        // literal, while the qualified slot stays null.
        ArrayList subrangeOctalInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The qualified octal lower bound is read last.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange OctalInteger
        AOctalNumericLiteral OctalIntegerNode1FirstChild = new AOctalNumericLiteral(null, null, (TTkOctalInteger)subrangeOctalInteger.get(0));
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getPos());
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getLine());
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(OctalIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the qualified octal token to the end of the plain octal
        // token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the lower-bound
        // token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the plain octal token.
        if (!(subrangeOctalInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeOctalInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeOctalInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds the single subrange of two qualified octal literals; the caller gets a list holding
     * exactly one ASubrange. Each currentStates() call consumes one entry, so the pops here must
     * match the symbol count of the reduced rule, three in this case.
     */
    ArrayList octalOctalSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      // the upper bound comes off the stack first, the lower bound last
      tmplist2 = (ArrayList)currentStates();
      // This entry lies between the two bounds and is discarded; dropping the call would shift the
      // lower bound onto the wrong entry.
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      // The cast fails with ClassCastException unless the lower bound really is a qualified octal
      // token; the same holds for each bound cast below.
      TTkQualifiedOctalInteger tmp = (TTkQualifiedOctalInteger)tmplist1.get(0);
      // The qualified octal token goes in the first constructor slot; the other two stay null.
      AOctalNumericLiteral numliteral = new AOctalNumericLiteral(tmp, null, null);
      ((AOctalNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AOctalNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AOctalNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AOctalNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      // Each literal is wrapped in a numeric constant that copies its span, so that the subrange
      // can take its start from the lower constant and its end from the upper one.
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkQualifiedOctalInteger tmp2 = (TTkQualifiedOctalInteger)tmplist2.get(0);
      AOctalNumericLiteral numliteral2 = new AOctalNumericLiteral(tmp2, null, null);
      ((AOctalNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((AOctalNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((AOctalNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((AOctalNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      // The span first runs from the start of the lower constant to the end of the upper one.
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // When the first entry is a plain token rather than a LinkedList, its own start overrides
      // the span taken from the constant; for a LinkedList the start set above stays.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      // The end is overridden the same way from the upper bound's entry.
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange whose lower bound is a qualified octal literal and whose upper bound is
     * an unqualified hex integer. Three entries are consumed, upper bound first.
     */
    ArrayList octalHexSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // The separating entry is read and thrown away.
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkQualifiedOctalInteger tmp = (TTkQualifiedOctalInteger)tmplist1.get(0);
      AOctalNumericLiteral numliteral = new AOctalNumericLiteral(tmp, null, null);
      ((AOctalNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AOctalNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AOctalNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AOctalNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      // The upper bound must be a TTkHexInteger; the qualified hex form is handled in
      // octalQualifiedHexSubrange.
      TTkHexInteger tmp2 = (TTkHexInteger)tmplist2.get(0);
      // An unqualified hex token goes in the third slot of AHexNumericLiteral, while a qualified
      // one would go in the first.
      AHexNumericLiteral numliteral2 = new AHexNumericLiteral(null, null, tmp2);
      ((AHexNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((AHexNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((AHexNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((AHexNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // A non-list entry overrides the computed start, and then the end, as in octalOctalSubrange.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange from a qualified octal lower bound and a qualified hex upper bound,
     * consuming three entries.
     */
    ArrayList octalQualifiedHexSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkQualifiedOctalInteger tmp = (TTkQualifiedOctalInteger)tmplist1.get(0);
      AOctalNumericLiteral numliteral = new AOctalNumericLiteral(tmp, null, null);
      ((AOctalNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AOctalNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AOctalNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AOctalNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkQualifiedHexInteger tmp2 = (TTkQualifiedHexInteger)tmplist2.get(0);
      // The qualified hex token takes the first constructor slot, unlike the plain hex case, which
      // uses the third.
      AHexNumericLiteral numliteral2 = new AHexNumericLiteral(tmp2, null, null);
      ((AHexNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((AHexNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((AHexNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((AHexNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The start and end are overridden from non-list entries, as in the other subrange builders.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange of a hex lower bound and an unsigned decimal upper bound. Unlike the
     * other builders, this one pops four entries, so the reduced rule has two symbols between the
     * bounds.
     */
    ArrayList hexIntegerRange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // These two middle entries are discarded; both pops are needed to reach the lower bound.
      currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkInteger tmp2 = (TTkInteger)tmplist2.get(0);
      // An unsigned TTkInteger goes in the fourth slot of ASignedNumericLiteral, with no qualifier
      // and no sign.
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(null, null, null, tmp2);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The span is overridden from non-list bound entries, as above.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange whose upper bound is a negative decimal, such as a hex start up to -5.
     * Four entries are consumed: the upper integer, the minus sign, a discarded separator, and the
     * lower bound.
     */
    ArrayList hexNegatedIntegerRange()
    {
      ArrayList tmplist1, tmplist2, tmpsign;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // The sign is popped right after the upper integer because it sits directly before it.
      tmpsign = (ArrayList)currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      // The cast requires a minus token; a plus sign in this position would throw
      // ClassCastException.
      TTkMinus sign = (TTkMinus)tmpsign.get(0);
      TTkInteger tmp2 = (TTkInteger)tmplist2.get(0);
      // The minus token goes in the second slot. The literal's span is taken from the integer
      // alone, so the sign's own position is not included in it.
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(null, sign, null, tmp2);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The end override also uses the integer token, so the subrange end comes after the sign.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds the same hex to unsigned decimal subrange as hexIntegerRange, but pops only three
     * entries, so it serves a rule with a single symbol between the bounds.
     */
    ArrayList hexIntegerRangeIndexed()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // The one entry between the bounds is discarded.
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkInteger tmp2 = (TTkInteger)tmplist2.get(0);
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(null, null, null, tmp2);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The span is overridden from non-list entries, as in the other builders.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange of a hex lower bound and a qualified signed upper bound, consuming three
     * entries.
     */
    ArrayList hexQualifiedSignedSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkQualifiedSignedInteger tmp2 = (TTkQualifiedSignedInteger)tmplist2.get(0);
      // The qualified signed token takes the first slot; the sign and plain-integer slots stay
      // null, so any sign is carried inside the token itself.
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(tmp2, null, null, null);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The span is overridden from non-list entries, as in the other builders.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds a subrange whose lower bound is a hex literal and whose upper bound is a plain binary
     * literal. The entries come off in reverse order: the first currentStates() call yields the
     * upper bound, the last yields the lower bound.
     */
    ArrayList createHexBinarySubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            // This first entry is the upper bound. It is taken first because the entries come off
            // in reverse of their source order.
            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            // The cast throws ClassCastException if the entry is not the expected token. Only the
            // grammar rule that picks this method guarantees the type.
            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            // The plain token goes in the third constructor slot. The qualified variants use the
            // first slot instead.
            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkBinaryInteger tmp6 = (TTkBinaryInteger)tmp1.get(0);

            ABinaryNumericLiteral p6 = new ABinaryNumericLiteral( null, null, tmp6 );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            // The lower bound is passed first. The span therefore runs from the start of the lower
            // literal to the end of the upper literal, e.g. pos 4 on line 2 through posEnd 12 on
            // line 2.
            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    // The start is taken again from the raw lower-bound entry when it is a single node and not a
    // list. When it is a token, this gives the same values already copied through the wrappers.
    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    // Likewise, the end is taken from the raw upper-bound entry when it is a single node.
    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            // The caller receives a one-element list holding the subrange.
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same as createHexBinarySubrange, but the upper bound is a qualified binary token.
     */
    ArrayList createHexQualifiedBinarySubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkQualifiedBinaryInteger tmp6 = (TTkQualifiedBinaryInteger)tmp1.get(0);

            // The qualified token occupies the first constructor slot, and the other two slots
            // stay null.
            ABinaryNumericLiteral p6 = new ABinaryNumericLiteral( tmp6, null, null );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with a plain octal upper bound.
     */
    ArrayList createHexOctalSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkOctalInteger tmp6 = (TTkOctalInteger)tmp1.get(0);

            AOctalNumericLiteral p6 = new AOctalNumericLiteral( null, null, tmp6 );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with a qualified octal upper bound.
     */
    ArrayList createHexQualifiedOctalSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkQualifiedOctalInteger tmp6 = (TTkQualifiedOctalInteger)tmp1.get(0);

            // The qualified token occupies the first slot, as in the other qualified variants.
            AOctalNumericLiteral p6 = new AOctalNumericLiteral( tmp6, null, null );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with both bounds plain hex. Two separate literal nodes are built, one for each
     * token.
     */
    ArrayList createHexHexSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkHexInteger tmp6 = (TTkHexInteger)tmp1.get(0);

            AHexNumericLiteral p6 = new AHexNumericLiteral( null, null, tmp6 );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with a qualified hex upper bound. The lower bound stays a plain hex token.
     */
    ArrayList createHexQualifiedHexSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkQualifiedHexInteger tmp6 = (TTkQualifiedHexInteger)tmp1.get(0);

            // The qualified token occupies the first slot, while the lower bound above uses the
            // third.
            AHexNumericLiteral p6 = new AHexNumericLiteral( tmp6, null, null );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Here the lower bound is the qualified hex token and the upper bound is a plain integer. This
     * rule has four entries, so two are skipped between the bounds.
     */
    ArrayList createQualifiedHexSignedSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            // The first entry is the upper bound, as in the methods above.
            ArrayList tmp1 = currentStates();
            // the two middle entries are not used
            currentStates();
            currentStates();
            ArrayList tmp4 = currentStates();

            // Unlike the other methods, the lower bound here is the qualified token, so the cast
            // is to TTkQualifiedHexInteger.
            TTkQualifiedHexInteger tmp5 = (TTkQualifiedHexInteger)tmp4.get(0);

            AHexNumericLiteral p5 = new AHexNumericLiteral( tmp5, null, null );
            p5.setPos(tmp5.getPos());
            p5.setLine(tmp5.getLine());
            p5.setPosEnd(tmp5.getPosEnd());
            p5.setLineEnd(tmp5.getLineEnd());

            ANumericConstant tmp6 = new ANumericConstant( p5 );
            tmp6.setPos(p5.getPos());
            tmp6.setLine(p5.getLine());
            tmp6.setPosEnd(p5.getPosEnd());
            tmp6.setLineEnd(p5.getLineEnd());


            TTkInteger tmp7 = (TTkInteger)tmp1.get(0);

            // The integer token goes in the fourth slot, and the other three slots stay null.
            ASignedNumericLiteral p7 = new ASignedNumericLiteral( null, null, null, tmp7 );
            p7.setPos(tmp7.getPos());
            p7.setLine(tmp7.getLine());
            p7.setPosEnd(tmp7.getPosEnd());
            p7.setLineEnd(tmp7.getLineEnd());

            ANumericConstant tmp8 = new ANumericConstant( p7 );
            tmp8.setPos(p7.getPos());
            tmp8.setLine(p7.getLine());
            tmp8.setPosEnd(p7.getPosEnd());
            tmp8.setLineEnd(p7.getLineEnd());


            // The span runs from the lower literal's start to the upper literal's end.
            PSubrange p0 = new ASubrange( tmp6, tmp8 );
            p0.setPos(tmp6.getPos());
            p0.setLine(tmp6.getLine());
            p0.setPosEnd(tmp8.getPosEnd());
            p0.setLineEnd(tmp8.getLineEnd());


    // The start is taken from the raw lower-bound entry, which here is the fourth one consumed.
    if (!(tmp4.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp4.get(0)).getPos());
            p0.setLine(((TextNode)tmp4.get(0)).getLine());
    }

    // The end is taken from the raw upper-bound entry when it is a single node.
    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }

  /**
   * Builds a subrange whose lower bound is a qualified hex integer and whose upper bound is a
   * minus sign followed by a plain integer. The returned list always holds exactly one ASubrange.
   */
  ArrayList createHexAndSignedIntSubrange() {
    ArrayList lSubrange = new ArrayList();
    // currentStates() yields the pushed results in reverse source order, so the last symbol (the
    // integer of the upper bound) comes first. These calls must stay in this order, or each list
    // is bound to the wrong grammar symbol and the casts below fail.
    ArrayList lQualifiedSignedIntegerList = currentStates();
    // The minus sign sits just before the integer in the source, so it is taken second.
    ArrayList lMinusList = currentStates();
    // the element between sign and lower bound is not used
    currentStates();
    // The hex lower bound was pushed first and so is taken last.
    ArrayList lHexInteger = currentStates();
    // Only element 0 is read. An empty list throws IndexOutOfBoundsException, and any element that
    // is not a TTkQualifiedHexInteger throws ClassCastException at the cast below.
    Object lQualifiedHexInteger = lHexInteger.get(0);
    // transform the partial result (qualifiedHexInteger)
    // into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    // The token fills the first slot and the other two slots stay null. The other methods fill
    // different slots of their literal nodes to say which token kind was seen.
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    // Every wrapper copies the start and end position of what it wraps, so each level of the tree
    // spans the same source text as its token.
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    // Both casts assume the stack holds exactly these token kinds. A mismatch surfaces here as a
    // ClassCastException, not as a parse error.
    TTkMinus lMinus = (TTkMinus) lMinusList.get(0);
    TTkInteger lInteger = (TTkInteger) lQualifiedSignedIntegerList.get(0);
    ANumericConstant lNumericConstant2 = null;
    ASignedNumericLiteral lSignedNumericLiteral = null;
    // The minus goes in the second slot and the integer in the fourth. The first and third slots
    // stay null because no qualified token is present.
    lSignedNumericLiteral = new ASignedNumericLiteral(
       null, lMinus, null, lInteger);
    // The literal's start comes from the integer token, not from the minus.
    lSignedNumericLiteral.setPos(lInteger.getPos());
    lSignedNumericLiteral.setLine(lInteger.getLine());
    lSignedNumericLiteral.setPosEnd(lInteger.getPosEnd());
    lSignedNumericLiteral.setLineEnd(lInteger.getLineEnd());
    lNumericConstant2 = new ANumericConstant(lSignedNumericLiteral);
    lNumericConstant2.setPos(lSignedNumericLiteral.getPos());
    lNumericConstant2.setLine(lSignedNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lSignedNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lSignedNumericLiteral.getLineEnd());
    // The lower bound is the hex constant and the upper bound is the signed constant. Swapping the
    // arguments would reverse the meaning of the range.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    // The span first defaults to running from the start of the lower bound to the end of the upper
    // bound.
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // When the popped element is a single token rather than a LinkedList, the start is taken
    // straight from that token. A LinkedList element leaves the default from the constant in
    // place.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    // In the same way, the end is taken from the upper-bound token unless that element is a
    // LinkedList.
    if (! ( ( (ArrayList) lQualifiedSignedIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a plain unsigned integer upper bound,
   * for example 16#0A..20. The returned list always holds one ASubrange.
   */
  ArrayList createHexAndIntSubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound is popped first because the results come off in reverse source order. The
    // call order must match the grammar: upper bound, separator, lower bound.
    ArrayList lQualifiedSignedIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedSignedInteger = lQualifiedSignedIntegerList.get(0);
// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ASignedNumericLiteral lSignedNumericLiteral = null;
    // Only the fourth slot, the plain integer, is set. Null sign slots mark the value as unsigned.
    lSignedNumericLiteral = new ASignedNumericLiteral(
       null, null, null, (TTkInteger) lQualifiedSignedInteger);
    lSignedNumericLiteral.setPos(( (TTkInteger) lQualifiedSignedInteger).getPos());
    lSignedNumericLiteral.setLine( ( (TTkInteger) lQualifiedSignedInteger).getLine());
    lSignedNumericLiteral.setPosEnd( ( (TTkInteger) lQualifiedSignedInteger).
                                    getPosEnd());
    lSignedNumericLiteral.setLineEnd( ( (TTkInteger) lQualifiedSignedInteger).getLineEnd());
    lNumericConstant2 = new ANumericConstant(lSignedNumericLiteral);
    lNumericConstant2.setPos(lSignedNumericLiteral.getPos());
    lNumericConstant2.setLine(lSignedNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lSignedNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lSignedNumericLiteral.getLineEnd());
    // The hex constant is always the first (lower) bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // A LinkedList at element 0 means no single token is there, so the default start from the
    // constant is kept.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    // The end comes from the upper-bound token only when it is a single token.
    if (! ( ( (ArrayList) lQualifiedSignedIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a qualified signed integer upper bound.
   * This is the same as createHexAndIntSubrange except for the token kind and slot of the upper
   * bound.
   */
  ArrayList createHexAndQualifiedSignedIntSubrange() {
    ArrayList lSubrange = new ArrayList();
    // Popped first because the results come off in reverse source order.
    ArrayList lQualifiedSignedIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedSignedInteger = lQualifiedSignedIntegerList.get(0);
// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

// transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ASignedNumericLiteral lSignedNumericLiteral = null;
    // The qualified token takes the first slot and the remaining three stay null. This is the slot
    // that tells it apart from the plain-integer form.
    lSignedNumericLiteral = new ASignedNumericLiteral( (TTkQualifiedSignedInteger)
        lQualifiedSignedInteger, null, null, null);
    lSignedNumericLiteral.setPos( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).getPos());
    lSignedNumericLiteral.setLine( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).
                                  getLine());
    lSignedNumericLiteral.setPosEnd( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).
                                    getPosEnd());
    lSignedNumericLiteral.setLineEnd( ( (TTkQualifiedSignedInteger) lQualifiedSignedInteger).
                                     getLineEnd());
    lNumericConstant2 = new ANumericConstant(lSignedNumericLiteral);
    lNumericConstant2.setPos(lSignedNumericLiteral.getPos());
    lNumericConstant2.setLine(lSignedNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lSignedNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lSignedNumericLiteral.getLineEnd());
    // The argument order fixes hex as the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // These position overrides apply only when the element is a token, not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedSignedIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedSignedIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a plain binary integer upper bound. The
   * returned list always holds one element.
   */
  ArrayList createHexAndBinarySubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound comes off first. Keep this call order in line with the grammar.
    ArrayList lQualifiedBinaryIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    // The cast below requires a TTkBinaryInteger. A qualified binary token here would throw
    // ClassCastException, so that case belongs to createHexAndQualifiedBinarySubrange.
    Object lQualifiedBinaryInteger = lQualifiedBinaryIntegerList.get(0);

    // transform the partial result (qualifiedHexInteger)
    // into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ABinaryNumericLiteral lBinaryNumericLiteral = null;
    // The plain binary token goes in the third slot and the first two stay null.
    lBinaryNumericLiteral = new ABinaryNumericLiteral(
       null, null, (TTkBinaryInteger) lQualifiedBinaryInteger);
    lBinaryNumericLiteral.setPos( ( (TTkBinaryInteger) lQualifiedBinaryInteger).
                                 getPos());
    lBinaryNumericLiteral.setLine( ( (TTkBinaryInteger) lQualifiedBinaryInteger).
                                  getLine());
    lBinaryNumericLiteral.setPosEnd( ( (TTkBinaryInteger) lQualifiedBinaryInteger).
                                    getPosEnd());
    lBinaryNumericLiteral.setLineEnd( ( (TTkBinaryInteger)
                                       lQualifiedBinaryInteger).getLineEnd());
    lNumericConstant2 = new ANumericConstant(lBinaryNumericLiteral);
    lNumericConstant2.setPos(lBinaryNumericLiteral.getPos());
    lNumericConstant2.setLine(lBinaryNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lBinaryNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lBinaryNumericLiteral.getLineEnd());

    // The hex constant is the lower bound and the binary constant is the upper bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // These overrides apply only when the element is a single token rather than a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedBinaryIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a qualified binary upper bound. It
   * differs from createHexAndBinarySubrange only in the token kind and the slot used.
   */
  ArrayList createHexAndQualifiedBinarySubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound is popped first because the results come off in reverse source order.
    ArrayList lQualifiedBinaryIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedBinaryInteger = lQualifiedBinaryIntegerList.get(0);

// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    ABinaryNumericLiteral lBinaryNumericLiteral = null;
    // The qualified binary token goes in the first slot and the last two stay null.
    lBinaryNumericLiteral = new ABinaryNumericLiteral(
       (TTkQualifiedBinaryInteger) lQualifiedBinaryInteger, null, null);
    lBinaryNumericLiteral.setPos( ( (TTkQualifiedBinaryInteger)
                                   lQualifiedBinaryInteger).getPos());
    lBinaryNumericLiteral.setLine( ( (TTkQualifiedBinaryInteger)
                                    lQualifiedBinaryInteger).getLine());
    lBinaryNumericLiteral.setPosEnd( ( (TTkQualifiedBinaryInteger)
                                      lQualifiedBinaryInteger).getPosEnd());
    lBinaryNumericLiteral.setLineEnd( ( (TTkQualifiedBinaryInteger)
                                       lQualifiedBinaryInteger).getLineEnd());
    lNumericConstant2 = new ANumericConstant(lBinaryNumericLiteral);
    lNumericConstant2.setPos(lBinaryNumericLiteral.getPos());
    lNumericConstant2.setLine(lBinaryNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lBinaryNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lBinaryNumericLiteral.getLineEnd());

    // The argument order keeps hex as the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // The token positions override the defaults only when the element is not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedBinaryIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedBinaryIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a plain octal integer upper bound. The
   * returned list always holds one ASubrange.
   */
  ArrayList createHexAndOctalSubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound is popped first. Changing the order of the three calls misassigns the
    // bounds.
    ArrayList lQualifiedOctalIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedOctalInteger = lQualifiedOctalIntegerList.get(0);
// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    AOctalNumericLiteral lOctalNumericLiteral = null;
    // The plain octal token goes in the third slot. A qualified octal token would fail the cast
    // and is handled by createHexAndQualifiedOctalSubrange.
    lOctalNumericLiteral = new AOctalNumericLiteral(
       null, null, (TTkOctalInteger) lQualifiedOctalInteger);
    lOctalNumericLiteral.setPos( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                getPos());
    lOctalNumericLiteral.setLine( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                 getLine());
    lOctalNumericLiteral.setPosEnd( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                   getPosEnd());
    lOctalNumericLiteral.setLineEnd( ( (TTkOctalInteger) lQualifiedOctalInteger).
                                    getLineEnd());
    lNumericConstant2 = new ANumericConstant(lOctalNumericLiteral);
    lNumericConstant2.setPos(lOctalNumericLiteral.getPos());
    lNumericConstant2.setLine(lOctalNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lOctalNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lOctalNumericLiteral.getLineEnd());

    // The hex constant is always the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // The overrides apply only when the element is a token, not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedOctalIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

  /**
   * Builds a subrange from a qualified hex lower bound to a qualified octal upper bound. The
   * returned list always holds one ASubrange.
   */
  ArrayList createHexAndQualifiedOctalSubrange() {
    ArrayList lSubrange = new ArrayList();
    // The upper bound comes off first because the results are taken in reverse source order.
    ArrayList lQualifiedOctalIntegerList = currentStates();
    // the element between both bounds is not used
    currentStates();
    ArrayList lHexInteger = currentStates();
    Object lQualifiedHexInteger = lHexInteger.get(0);
    Object lQualifiedOctalInteger = lQualifiedOctalIntegerList.get(0);

// transform the partial result (qualifiedHexInteger)
// into a hex numeric literal
    AHexNumericLiteral lHexNumericLiteral = null;
    lHexNumericLiteral = new AHexNumericLiteral(
       (TTkQualifiedHexInteger) lQualifiedHexInteger,
       null,
       null
       );
    lHexNumericLiteral.setPos( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                              getPos());
    lHexNumericLiteral.setLine( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                               getLine());
    lHexNumericLiteral.setPosEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                 getPosEnd());
    lHexNumericLiteral.setLineEnd( ( (TTkQualifiedHexInteger) lQualifiedHexInteger).
                                  getLineEnd());

    // transform the partial result (hexNumericLiteral) into a numeric constant
    ANumericConstant lNumericConstant1 = null;
    lNumericConstant1 = new ANumericConstant(lHexNumericLiteral);
    lNumericConstant1.setPos(lHexNumericLiteral.getPos());
    lNumericConstant1.setLine(lHexNumericLiteral.getLine());
    lNumericConstant1.setPosEnd(lHexNumericLiteral.getPosEnd());
    lNumericConstant1.setLineEnd(lHexNumericLiteral.getLineEnd());
    ANumericConstant lNumericConstant2 = null;
    AOctalNumericLiteral lOctalNumericLiteral = null;
    // The qualified octal token goes in the first slot and the other two stay null.
    lOctalNumericLiteral = new AOctalNumericLiteral(
       (TTkQualifiedOctalInteger) lQualifiedOctalInteger, null, null);
    lOctalNumericLiteral.setPos( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                getPos());
    lOctalNumericLiteral.setLine( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                 getLine());
    lOctalNumericLiteral.setPosEnd( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                   getPosEnd());
    lOctalNumericLiteral.setLineEnd( ( (TTkQualifiedOctalInteger) lQualifiedOctalInteger).
                                    getLineEnd());
    lNumericConstant2 = new ANumericConstant(lOctalNumericLiteral);
    lNumericConstant2.setPos(lOctalNumericLiteral.getPos());
    lNumericConstant2.setLine(lOctalNumericLiteral.getLine());
    lNumericConstant2.setPosEnd(lOctalNumericLiteral.getPosEnd());
    lNumericConstant2.setLineEnd(lOctalNumericLiteral.getLineEnd());

    // The argument order keeps hex as the lower bound.
    PSubrange lSubrange1 = new ASubrange(lNumericConstant1,
                                         lNumericConstant2);
    lSubrange1.setPos(lNumericConstant1.getPos());
    lSubrange1.setLine(lNumericConstant1.getLine());
    lSubrange1.setPosEnd(lNumericConstant2.getPosEnd());
    lSubrange1.setLineEnd(lNumericConstant2.getLineEnd());
    // The token positions replace the defaults only when the element is not a LinkedList.
    if (! ( ( (ArrayList) lHexInteger).get(0) instanceof LinkedList)) {
      lSubrange1.setPos(( (TextNode) lHexInteger.get(0)).getPos());
      lSubrange1.setLine(( (TextNode) lHexInteger.get(0)).getLine());
    }
    if (! ( ( (ArrayList) lQualifiedOctalIntegerList).get(0) instanceof LinkedList)) {
      lSubrange1.setPosEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getPosEnd());
      lSubrange1.setLineEnd(( (TextNode) lQualifiedOctalIntegerList.get(0)).getLineEnd());
    }

    lSubrange.add(lSubrange1);

    return lSubrange;
  }

    /**
     * The first list taken gives the upper bound and the end position, and the last list taken
     * gives the lower bound and the start position. The lower bound must be a
     * TTkQualifiedHexInteger and the upper bound a plain TTkHexInteger. Any other token type
     * throws ClassCastException.
     */
    ArrayList createHexSubrange()
    {
        ArrayList r = new ArrayList();
        ArrayList ci;
        ArrayList cj;
        TTkQualifiedHexInteger qi;
        AHexNumericLiteral lit;
        // The order of these three calls fixes which state is which. If they were reordered, the
        // bounds would swap and the casts below would fail.
        ci = currentStates();
        // the separator between both bounds is discarded
        currentStates();
        cj = currentStates();
        qi = (TTkQualifiedHexInteger) cj.get(0);
        // The qualified token goes in the first slot and the other two slots stay null, so the
        // literal records which hex form it came from.
        lit = new AHexNumericLiteral(qi , null , null );
        lit.setPos(qi.getPos());
        lit.setLine(qi.getLine());
        lit.setPosEnd(qi.getPosEnd());
        lit.setLineEnd(qi.getLineEnd());
        ANumericConstant c1 = new ANumericConstant(lit);
        c1.setPos(lit.getPos());
        c1.setLine(lit.getLine());
        c1.setPosEnd(lit.getPosEnd());
        c1.setLineEnd(lit.getLineEnd());
        TTkHexInteger hi;
        hi = (TTkHexInteger) ci.get(0);
        // The plain hex token goes in the third slot, unlike the lower bound, which uses the first
        // slot.
        lit = new AHexNumericLiteral(null , null , hi);
        lit.setPos(hi.getPos());
        lit.setLine(hi.getLine());
        lit.setPosEnd(hi.getPosEnd());
        lit.setLineEnd(hi.getLineEnd());
        ANumericConstant c2 = new ANumericConstant(lit);
        c2.setPos(lit.getPos());
        c2.setLine(lit.getLine());
        c2.setPosEnd(lit.getPosEnd());
        c2.setLineEnd(lit.getLineEnd());
        // The subrange starts where its lower bound starts and ends where its upper bound ends.
        // For a lower bound at pos 3 and an upper bound ending at pos 12, the span is 3..12.
        PSubrange s = new ASubrange(c1, c2);
        ((ASubrange) s).setPos(c1.getPos());
        ((ASubrange) s).setLine(c1.getLine());
        ((ASubrange) s).setPosEnd(c2.getPosEnd());
        ((ASubrange) s).setLineEnd(c2.getLineEnd());
        // A LinkedList element carries no position of its own, so the span taken from the child
        // constants is kept. A TextNode overwrites the start with its own position.
        if(!(cj.get(0) instanceof LinkedList))
        {
         s.setPos(((TextNode) cj.get(0)).getPos());
         s.setLine(((TextNode) cj.get(0)).getLine());
}
        // The same rule applies to the end: only a TextNode overwrites it.
        if(!(ci.get(0) instanceof LinkedList))
        {
        s.setPosEnd(((TextNode) ci.get(0)).getPosEnd());
         s.setLineEnd(((TextNode) ci.get(0)).getLineEnd());
        }
        // Each builder returns a fresh one-element list holding only the new node.
        r.add(s);
        return r;
    }    ArrayList createQualifiedHexSubrange3()
    {
        ArrayList r = new ArrayList();
        ArrayList ci;
        ArrayList cj;
        TTkQualifiedHexInteger qi;
        AHexNumericLiteral lit;
        ci = currentStates();
        // the separator between both bounds is discarded
        currentStates();
        cj = currentStates();
        qi = (TTkQualifiedHexInteger) cj.get(0);
        lit = new AHexNumericLiteral(qi , null , null );
        lit.setPos(qi.getPos());
        lit.setLine(qi.getLine());
        lit.setPosEnd(qi.getPosEnd());
        lit.setLineEnd(qi.getLineEnd());
        ANumericConstant c1 = new ANumericConstant(lit);
        c1.setPos(lit.getPos());
        c1.setLine(lit.getLine());
        c1.setPosEnd(lit.getPosEnd());
        c1.setLineEnd(lit.getLineEnd());
        TTkQualifiedHexInteger hi;
        hi = (TTkQualifiedHexInteger) ci.get(0);
        lit = new AHexNumericLiteral(hi , null , null );
        lit.setPos(hi.getPos());
        lit.setLine(hi.getLine());
        lit.setPosEnd(hi.getPosEnd());
        lit.setLineEnd(hi.getLineEnd());
        ANumericConstant c2 = new ANumericConstant(lit);
        c2.setPos(lit.getPos());
        c2.setLine(lit.getLine());
        c2.setPosEnd(lit.getPosEnd());
        c2.setLineEnd(lit.getLineEnd());
        PSubrange s = new ASubrange(c1, c2);
        ((ASubrange) s).setPos(c1.getPos());
        ((ASubrange) s).setLine(c1.getLine());
        ((ASubrange) s).setPosEnd(c2.getPosEnd());
        ((ASubrange) s).setLineEnd(c2.getLineEnd());
        if(!(cj.get(0) instanceof LinkedList))
        {
         s.setPos(((TextNode) cj.get(0)).getPos());
         s.setLine(((TextNode) cj.get(0)).getLine());
}
        if(!(ci.get(0) instanceof LinkedList))
        {
        s.setPosEnd(((TextNode) ci.get(0)).getPosEnd());
         s.setLineEnd(((TextNode) ci.get(0)).getLineEnd());
        }
        r.add(s);
        return r;
    }    ArrayList createSubrangeCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList s;
        PSubrange si;
        PCaseCondition ccond;
        // The single state must hold a PSubrange at index 0. Anything else throws
        // ClassCastException.
        s = currentStates();
        si = (PSubrange) s.get(0);
        ccond = new ASubrangeCaseCondition(si);
        ((ASubrangeCaseCondition) ccond).setPos(si.getPos());
        ((ASubrangeCaseCondition) ccond).setLine(si.getLine());
        ((ASubrangeCaseCondition) ccond).setPosEnd(si.getPosEnd());
        ((ASubrangeCaseCondition) ccond).setLineEnd(si.getLineEnd());
        if(!(s.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) s.get(0)).getPos());
         ccond.setLine(((TextNode) s.get(0)).getLine());
        }
        if(!(s.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) s.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) s.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createSignedNumericCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        ArrayList s;
        TTkInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkInteger) i.get(0);
            l = new ASignedNumericLiteral(null , null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            // This call has to come after the integer is taken, because it consumes the state in
            // front of it.
            s = currentStates();
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        // The start comes from the preceding token and the end from the integer. The condition
        // therefore covers both tokens, not just the digits.
        if(!(s.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) s.get(0)).getPos());
         ccond.setLine(((TextNode) s.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createNegativeNumericCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        ArrayList s;
        TTkInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        // The integer is taken first and the minus after it. The two lists must stay in that order
        // for the casts to hold.
        i = currentStates();
        {
            TTkMinus m;
            s = currentStates();
            m = (TTkMinus) s.get(0);
            ii = (TTkInteger) i.get(0);
            l = new ASignedNumericLiteral(null , m, null , ii);
            // The literal's own span starts at the digits. Only the condition's span is widened
            // below to begin at the minus sign.
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        // With a TextNode minus at pos 4 and digits ending at pos 7, the condition spans 4..7
        // while its literal stays at 5..7.
        if(!(s.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) s.get(0)).getPos());
         ccond.setLine(((TextNode) s.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createIntegerCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkInteger) i.get(0);
            l = new ASignedNumericLiteral(null , null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        // Start and end both come from the single token, so the condition covers exactly that
        // token whenever it is a TextNode.
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createQualifiedSignedCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkQualifiedSignedInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkQualifiedSignedInteger) i.get(0);
            l = new ASignedNumericLiteral(ii , null , null , null);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createBinaryCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkBinaryInteger ii;
        ABinaryNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkBinaryInteger) i.get(0);
            l = new ABinaryNumericLiteral(null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createQualifiedBinaryCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkQualifiedBinaryInteger ii;
        ABinaryNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkQualifiedBinaryInteger) i.get(0);
            l = new ABinaryNumericLiteral(ii , null , null);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createOctalCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkOctalInteger ii;
        AOctalNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkOctalInteger) i.get(0);
            l = new AOctalNumericLiteral(null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }

    /**
     * Wraps a qualified octal integer token as literal, then numeric constant, then numeric case
     * condition. Each layer copies the span of the layer inside it, so all three cover exactly the
     * token's text.
     */
    ArrayList createQualifiedOctalCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // The cast fails with ClassCastException if the reduction did not put this token type
        // first. The grammar must guarantee it.
        TTkQualifiedOctalInteger integer = (TTkQualifiedOctalInteger) nodes1.get(0);
        // The qualified octal token goes in the first constructor slot. The hex methods below show
        // that the slot used marks which token kind the literal holds.
        AOctalNumericLiteral literal = new AOctalNumericLiteral(integer, null, null);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        PCaseCondition condition = new ANumericCaseCondition(constant);
        condition.setPos(constant.getPos());
        condition.setLine(constant.getLine());
        condition.setPosEnd(constant.getPosEnd());
        condition.setLineEnd(constant.getLineEnd());
        // The span is set again from the raw child unless that child is a list. A list carries no
        // position of its own, so the span copied from the constant is kept in that case.
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Same layering as the octal case, for a plain hex integer.
     */
    ArrayList createHexCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        TTkHexInteger integer = (TTkHexInteger) nodes1.get(0);
        // A plain hex token goes in the third slot, and a qualified hex token goes in the first
        // (see createQualifiedHexCaseCondition). Swapping them changes which kind of literal the
        // tree reports.
        AHexNumericLiteral literal = new AHexNumericLiteral(null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        PCaseCondition condition = new ANumericCaseCondition(constant);
        condition.setPos(constant.getPos());
        condition.setLine(constant.getLine());
        condition.setPosEnd(constant.getPosEnd());
        condition.setLineEnd(constant.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Same as createHexCaseCondition, but the qualified token sits in the first constructor slot.
     */
    ArrayList createQualifiedHexCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        TTkQualifiedHexInteger integer = (TTkQualifiedHexInteger) nodes1.get(0);
        AHexNumericLiteral literal = new AHexNumericLiteral(integer, null, null);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        PCaseCondition condition = new ANumericCaseCondition(constant);
        condition.setPos(constant.getPos());
        condition.setLine(constant.getLine());
        condition.setPosEnd(constant.getPosEnd());
        condition.setLineEnd(constant.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Builds an enum case condition from a bare identifier with no type reference. The null type
     * slot is what separates it from the typed form below.
     */
    ArrayList createEnumCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        TTkIdentifier identifier = (TTkIdentifier) nodes1.get(0);
        AEnumeratedValueRef ref = new AEnumeratedValueRef(null, identifier);
        ref.setPos(identifier.getPos());
        ref.setLine(identifier.getLine());
        ref.setPosEnd(identifier.getPosEnd());
        ref.setLineEnd(identifier.getLineEnd());
        PCaseCondition condition = new AEnumCaseCondition(ref);
        condition.setPos(ref.getPos());
        condition.setLine(ref.getLine());
        condition.setPosEnd(ref.getPosEnd());
        condition.setLineEnd(ref.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Typed enum value, written as type, separator, identifier. The middle state is the separator.
     * It is popped only to keep the stack aligned and is then discarded.
     */
    ArrayList createTypedEnumCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // Discarded, but this call must stay. Removing it would make nodes3 read the separator
        // instead of the type reference.
        currentStates();
        ArrayList nodes3 = currentStates();
        PTypeReference reference = (PTypeReference) nodes3.get(0);
        TTkIdentifier identifier = (TTkIdentifier) nodes1.get(0);
        AEnumeratedValueRef ref = new AEnumeratedValueRef(reference, identifier);
        // The span runs from the start of the type reference to the end of the identifier. So the
        // start comes from the leftmost child and the end from the rightmost one.
        ref.setPos(reference.getPos());
        ref.setLine(reference.getLine());
        ref.setPosEnd(identifier.getPosEnd());
        ref.setLineEnd(identifier.getLineEnd());
        PCaseCondition condition = new AEnumCaseCondition(ref);
        condition.setPos(ref.getPos());
        condition.setLine(ref.getLine());
        condition.setPosEnd(ref.getPosEnd());
        condition.setLineEnd(ref.getLineEnd());
        if (!(nodes3.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes3.get(0)).getPos());
            condition.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Reduces a CASE head whose single case element ends in statements. It returns [expression,
     * case element list, remainder] for the enclosing rule.
     */
    ArrayList createCaseBranchWithStatements() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        LinkedList caseElements = null;
        LinkedList remainder = null;
        // Every value taken from nodes2 belongs to the left child and every value from nodes1 to
        // the right child. Index 0 of nodes2 is the selector expression and index 1 is its
        // condition list.
        PExpression expression = (PExpression) nodes2.get(0);
        LinkedList conditions = null;
        LinkedList statements = null;
        LinkedList conditionsPart = (LinkedList) nodes2.get(1);
        // A null part leaves the target null instead of an empty list. Consumers of the returned
        // lists must handle null as "no items".
        if (conditionsPart != null) {
            // The part list itself is adopted, not copied. Later additions to it are visible
            // wherever the child's list is still referenced.
            if (conditions == null) {
                conditions = conditionsPart;
            } else {
                conditions.addAll(conditionsPart);
            }
        }
        LinkedList statementsPart = (LinkedList) nodes1.get(0);
        if (statementsPart != null) {
            if (statements == null) {
                statements = statementsPart;
            } else {
                statements.addAll(statementsPart);
            }
        }
        ACaseElement element = new ACaseElement(conditions, statements);
        // An element's span starts at its first condition and ends at its last statement. If
        // either list is null or empty, that end of the span is not set.
        if (conditions != null && conditions.size() > 0) {
            element.setPos(((TextNode) conditions.get(0)).getPos());
            element.setLine(((TextNode) conditions.get(0)).getLine());
        }
        if (statements != null && statements.size() > 0) {
            element.setPosEnd(((TextNode) statements.get(statements.size() - 1)).getPosEnd());
            element.setLineEnd(((TextNode) statements.get(statements.size() - 1)).getLineEnd());
        }
        if (element != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(element);
        }
        // Index 1 of the right child is the remainder. It is passed through unchanged as the third
        // result slot.
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        // The expression node's own span is widened here to cover from the left child through the
        // statements, so it now spans the whole branch.
        if (!(nodes2.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes2.get(0)).getPos());
            expression.setLine(((TextNode) nodes2.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        result.add(caseElements);
        result.add(remainder);
        return result;
    }

    /**
     * Like createCaseBranchWithStatements, but the middle child also carries already-built
     * elements. The result list is ordered first element, then the middle elements, then the last
     * element.
     */
    ArrayList createCaseBranchWithElements() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        ArrayList nodes3 = currentStates();
        LinkedList caseElements = null;
        LinkedList remainder = null;
        PExpression expression = (PExpression) nodes3.get(0);
        LinkedList firstConditions = null;
        LinkedList firstStatements = null;
        // nodes3 holds the expression and the first conditions. nodes2 holds the first statements,
        // the middle elements and the last conditions. nodes1 holds the last statements and the
        // remainder.
        LinkedList firstConditionsPart = (LinkedList) nodes3.get(1);
        if (firstConditionsPart != null) {
            if (firstConditions == null) {
                firstConditions = firstConditionsPart;
            } else {
                firstConditions.addAll(firstConditionsPart);
            }
        }
        LinkedList firstStatementsPart = (LinkedList) nodes2.get(0);
        if (firstStatementsPart != null) {
            if (firstStatements == null) {
                firstStatements = firstStatementsPart;
            } else {
                firstStatements.addAll(firstStatementsPart);
            }
        }
        ACaseElement element = new ACaseElement(firstConditions, firstStatements);
        if (firstConditions != null && firstConditions.size() > 0) {
            element.setPos(((TextNode) firstConditions.get(0)).getPos());
            element.setLine(((TextNode) firstConditions.get(0)).getLine());
        }
        if (firstStatements != null && firstStatements.size() > 0) {
            element.setPosEnd(((TextNode) firstStatements.get(firstStatements.size() - 1)).getPosEnd());
            element.setLineEnd(((TextNode) firstStatements.get(firstStatements.size() - 1)).getLineEnd());
        }
        LinkedList middleElements = (LinkedList) nodes2.get(1);
        LinkedList lastConditions = null;
        LinkedList lastStatements = null;
        LinkedList lastConditionsPart = (LinkedList) nodes2.get(2);
        if (lastConditionsPart != null) {
            if (lastConditions == null) {
                lastConditions = lastConditionsPart;
            } else {
                lastConditions.addAll(lastConditionsPart);
            }
        }
        LinkedList lastStatementsPart = (LinkedList) nodes1.get(0);
        if (lastStatementsPart != null) {
            if (lastStatements == null) {
                lastStatements = lastStatementsPart;
            } else {
                lastStatements.addAll(lastStatementsPart);
            }
        }
        ACaseElement lastElement = new ACaseElement(lastConditions, lastStatements);
        if (lastConditions != null && lastConditions.size() > 0) {
            lastElement.setPos(((TextNode) lastConditions.get(0)).getPos());
            lastElement.setLine(((TextNode) lastConditions.get(0)).getLine());
        }
        if (lastStatements != null && lastStatements.size() > 0) {
            lastElement.setPosEnd(((TextNode) lastStatements.get(lastStatements.size() - 1)).getPosEnd());
            lastElement.setLineEnd(((TextNode) lastStatements.get(lastStatements.size() - 1)).getLineEnd());
        }
        // The appends run in source order: first, middle, last. Changing them reorders the case
        // branches in the tree.
        if (element != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(element);
        }
        if (middleElements != null) {
            if (caseElements == null) {
                // When no list exists yet, the middle list is adopted as the result. Here one
                // already exists because the first element was added just before.
                caseElements = middleElements;
            } else {
                caseElements.addAll(middleElements);
            }
        }
        if (lastElement != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(lastElement);
        }
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        if (!(nodes3.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes3.get(0)).getPos());
            expression.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        result.add(caseElements);
        result.add(remainder);
        return result;
    }

    /**
     * Four children. The second is popped and discarded so that nodes3 and nodes4 line up with the
     * expression and the leading token.
     */
    ArrayList createExpressionWithStatements() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // Discarded, but this call must stay so the later calls read the right children.
        currentStates();
        ArrayList nodes3 = currentStates();
        ArrayList nodes4 = currentStates();
        LinkedList statements = null;
        PExpression expression = (PExpression) nodes3.get(0);
        LinkedList statementsPart = (LinkedList) nodes1.get(0);
        if (statementsPart != null) {
            if (statements == null) {
                statements = statementsPart;
            } else {
                statements.addAll(statementsPart);
            }
        }
        // The span starts at the fourth (leftmost) child rather than at the expression. It
        // therefore includes whatever precedes the expression.
        if (!(nodes4.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes4.get(0)).getPos());
            expression.setLine(((TextNode) nodes4.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        result.add(statements);
        return result;
    }

    /**
     * Passes a [caseElements, remainder] pair through as a three-slot result. The null middle slot
     * keeps the same layout as createCaseElementList, whose middle slot holds the elements.
     */
    ArrayList createThreeListResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        LinkedList caseElements = null;
        Object noNode = null;
        LinkedList remainder = null;
        LinkedList caseElementsPart = (LinkedList) nodes1.get(0);
        if (caseElementsPart != null) {
            if (caseElements == null) {
                caseElements = caseElementsPart;
            } else {
                caseElements.addAll(caseElementsPart);
            }
        }
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        result.add(caseElements);
        // An explicit null placeholder. The slot positions must line up with the other three-slot
        // results.
        result.add(noNode);
        result.add(remainder);
        return result;
    }

    /**
     * Appends one new case element after previousElements. It returns [leading, caseElements,
     * remainder], so the element list grows left to right as reductions repeat.
     */
    ArrayList createCaseElementList() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        LinkedList leading = null;
        LinkedList caseElements = null;
        LinkedList remainder = null;
        LinkedList leadingPart = (LinkedList) nodes2.get(0);
        if (leadingPart != null) {
            if (leading == null) {
                leading = leadingPart;
            } else {
                leading.addAll(leadingPart);
            }
        }
        // This is adopted by reference. Adding the new element below also mutates the list held by
        // the earlier reduction's result.
        LinkedList previousElements = (LinkedList) nodes2.get(1);
        LinkedList conditions = null;
        LinkedList statements = null;
        LinkedList conditionsPart = (LinkedList) nodes2.get(2);
        if (conditionsPart != null) {
            if (conditions == null) {
                conditions = conditionsPart;
            } else {
                conditions.addAll(conditionsPart);
            }
        }
        LinkedList statementsPart = (LinkedList) nodes1.get(0);
        if (statementsPart != null) {
            if (statements == null) {
                statements = statementsPart;
            } else {
                statements.addAll(statementsPart);
            }
        }
        ACaseElement element = new ACaseElement(conditions, statements);
        if (conditions != null && conditions.size() > 0) {
            element.setPos(((TextNode) conditions.get(0)).getPos());
            element.setLine(((TextNode) conditions.get(0)).getLine());
        }
        if (statements != null && statements.size() > 0) {
            element.setPosEnd(((TextNode) statements.get(statements.size() - 1)).getPosEnd());
            element.setLineEnd(((TextNode) statements.get(statements.size() - 1)).getLineEnd());
        }
        // The previous elements come first and the new element is appended after them, which keeps
        // source order.
        if (previousElements != null) {
            if (caseElements == null) {
                caseElements = previousElements;
            } else {
                caseElements.addAll(previousElements);
            }
        }
        if (element != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(element);
        }
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        result.add(leading);
        result.add(caseElements);
        result.add(remainder);
        return result;
    }

    /**
     * Combines one list from the left child and one from the right child into a two-slot result.
     * Either slot may be null.
     */
    ArrayList createTwoListResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        LinkedList first = null;
        LinkedList second = null;
        LinkedList firstPart = (LinkedList) nodes2.get(0);
        if (firstPart != null) {
            if (first == null) {
                first = firstPart;
            } else {
                first.addAll(firstPart);
            }
        }
        LinkedList secondPart = (LinkedList) nodes1.get(0);
        if (secondPart != null) {
            if (second == null) {
                second = secondPart;
            } else {
                second.addAll(secondPart);
            }
        }
        result.add(first);
        result.add(second);
        return result;
    }

    /**
     * Wraps a single list as [list, null]. The null keeps the two-slot layout used by
     * createTwoListResult.
     */
    ArrayList createOneListResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        LinkedList first = null;
        Object noNode = null;
        LinkedList firstPart = (LinkedList) nodes1.get(0);
        if (firstPart != null) {
            if (first == null) {
                first = firstPart;
            } else {
                first.addAll(firstPart);
            }
        }
        result.add(first);
        result.add(noNode);
        return result;
    }

    /**
     * Like createTwoListResult, but with a separator between the two children that is popped and
     * discarded.
     */
    ArrayList createTwoListPairResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // Discarded, but this call must stay so that nodes3 reads the leftmost child.
        currentStates();
        ArrayList nodes3 = currentStates();
        LinkedList first = null;
        LinkedList second = null;
        LinkedList firstPart = (LinkedList) nodes3.get(0);
        if (firstPart != null) {
            if (first == null) {
                first = firstPart;
            } else {
                first.addAll(firstPart);
            }
        }
        LinkedList secondPart = (LinkedList) nodes1.get(0);
        if (secondPart != null) {
            if (second == null) {
                second = secondPart;
            } else {
                second.addAll(secondPart);
            }
        }
        result.add(first);
        result.add(second);
        return result;
    }

    /**
     * Wraps one expression. Its span is reset from itself, so this reduction does not change the
     * position values.
     */
    ArrayList createExpressionList() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        PExpression expression = (PExpression) nodes1.get(0);
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes1.get(0)).getPos());
            expression.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }

    /**
     * Pops the right operand, the operator and the left operand and builds
     * an AOrExpression spanning from the left to the right operand.
     */
    ArrayList reduceOr() {
        ArrayList list = new ArrayList();
        // The first pop yields the right operand, because the operand pushed last comes off first.
        ArrayList r1 = currentStates();
        // This pop yields the operator token. It is dropped because the node class alone records
        // which operator it was.
        currentStates();
        // The third pop yields the left operand. Reordering these three calls would swap the
        // operands or build the node from the operator token.
        ArrayList l1 = currentStates();
        // Only element 0 of each popped list is used. An empty list throws
        // IndexOutOfBoundsException here, and a non-expression throws ClassCastException.
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        // The span runs from the start of the left operand to the end of the right one. For "a OR
        // b" at positions 10 and 15, the node covers 10 up to the end of b.
        PExpression b1 = new AOrExpression(left1, right1);
        ((AOrExpression) b1).setPos(left1.getPos());
        ((AOrExpression) b1).setLine(left1.getLine());
        ((AOrExpression) b1).setPosEnd(right1.getPosEnd());
        ((AOrExpression) b1).setLineEnd(right1.getLineEnd());

        // Start position and line are read again through TextNode only when the left element is
        // not a LinkedList. Otherwise the values copied just above stand.
        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        // The same guard applies to the end: the right element's end is re-read only when it is
        // not a LinkedList.
        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        // Callers get a new one-element list holding the built node, in the same shape the pops
        // return.
        list.add(b1);
        return list;
    }

    /**
     * Passes a single operand through, keeping its own source position.
     */
    ArrayList reduceOrOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        // Start and end are re-read from the element itself, so a single operand keeps exactly its
        // own span.
        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AXorExpression from left XOR right. It pops right, operator and left in that
     * order, and the span runs from the left start to the right end.
     */
    ArrayList reduceXor() {
        ArrayList list = new ArrayList();
        // Right operand first: the most recently pushed entry is the right-hand side.
        ArrayList r1 = currentStates();
        // The operator entry is popped and dropped so that the next pop reaches the left operand.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AXorExpression(left1, right1);
        ((AXorExpression) b1).setPos(left1.getPos());
        ((AXorExpression) b1).setLine(left1.getLine());
        ((AXorExpression) b1).setPosEnd(right1.getPosEnd());
        ((AXorExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the XOR level and returns it in a new list, unchanged apart
     * from its own position.
     */
    ArrayList reduceXorOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }


    /**
     * Builds an AAndExpression. The pop order is right, operator, left, and it must stay in step
     * with how operands were pushed.
     */
    ArrayList reduceAnd() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the AND token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AAndExpression(left1, right1);
        ((AAndExpression) b1).setPos(left1.getPos());
        ((AAndExpression) b1).setLine(left1.getLine());
        ((AAndExpression) b1).setPosEnd(right1.getPosEnd());
        ((AAndExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the AND level, keeping its own span.
     */
    ArrayList reduceAndOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ANEqExpression for left not-equal right. The operand order matters only for
     * reported positions, since the node stores left and right as popped.
     */
    ArrayList reduceNotEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the not-equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new ANEqExpression(left1, right1);
        ((ANEqExpression) b1).setPos(left1.getPos());
        ((ANEqExpression) b1).setLine(left1.getLine());
        ((ANEqExpression) b1).setPosEnd(right1.getPosEnd());
        ((ANEqExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AEqExpression. The three pops run right, operator, left.
     */
    ArrayList reduceEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AEqExpression(left1, right1);
        ((AEqExpression) b1).setPos(left1.getPos());
        ((AEqExpression) b1).setLine(left1.getLine());
        ((AEqExpression) b1).setPosEnd(right1.getPosEnd());
        ((AEqExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the equality level. It serves both reduceEqual and
     * reduceNotEqual operands.
     */
    ArrayList reduceEqOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ALTExpression for left less than right. Swapping the pops would reverse the
     * comparison.
     */
    ArrayList reduceLessThan() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the less-than token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        // The left operand must be the first constructor argument, or the meaning of the
        // comparison inverts.
        PExpression b1 = new ALTExpression(left1, right1);
        ((ALTExpression) b1).setPos(left1.getPos());
        ((ALTExpression) b1).setLine(left1.getLine());
        ((ALTExpression) b1).setPosEnd(right1.getPosEnd());
        ((ALTExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ALTEExpression for left less than or equal to right, with the same pop order as
     * the other binary reductions.
     */
    ArrayList reduceLessThanOrEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the less-or-equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new ALTEExpression(left1, right1);
        ((ALTEExpression) b1).setPos(left1.getPos());
        ((ALTEExpression) b1).setLine(left1.getLine());
        ((ALTEExpression) b1).setPosEnd(right1.getPosEnd());
        ((ALTEExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AGTEExpression for left greater than or equal to right.
     */
    ArrayList reduceGreaterThanOrEqual() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the greater-or-equal token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AGTEExpression(left1, right1);
        ((AGTEExpression) b1).setPos(left1.getPos());
        ((AGTEExpression) b1).setLine(left1.getLine());
        ((AGTEExpression) b1).setPosEnd(right1.getPosEnd());
        ((AGTEExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AGTExpression for left greater than right. The operand order decides the result,
     * so the pop order must not change.
     */
    ArrayList reduceGreaterThan() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the greater-than token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AGTExpression(left1, right1);
        ((AGTExpression) b1).setPos(left1.getPos());
        ((AGTExpression) b1).setLine(left1.getLine());
        ((AGTExpression) b1).setPosEnd(right1.getPosEnd());
        ((AGTExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the comparison level, shared by all four ordering comparisons.
     */
    ArrayList reduceComparisonOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AMinusExpression for left minus right. Subtraction is not commutative, so the
     * right operand must be the first pop.
     */
    ArrayList reduceMinus() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the minus token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        // The left operand goes first: for "7 - 2" the node holds 7 as left and 2 as right.
        PExpression b1 = new AMinusExpression(left1, right1);
        ((AMinusExpression) b1).setPos(left1.getPos());
        ((AMinusExpression) b1).setLine(left1.getLine());
        ((AMinusExpression) b1).setPosEnd(right1.getPosEnd());
        ((AMinusExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an APlusExpression spanning from the left start to the right end.
     */
    ArrayList reducePlus() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the plus token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new APlusExpression(left1, right1);
        ((APlusExpression) b1).setPos(left1.getPos());
        ((APlusExpression) b1).setLine(left1.getLine());
        ((APlusExpression) b1).setPosEnd(right1.getPosEnd());
        ((APlusExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }


    /**
     * Passes one operand through at the additive level, shared by reducePlus and reduceMinus
     * operands.
     */
    ArrayList reduceAddOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an ADivExpression for left divided by right. The order is significant, since "8 / 2"
     * must keep 8 on the left.
     */
    ArrayList reduceDiv() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the division token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new ADivExpression(left1, right1);
        ((ADivExpression) b1).setPos(left1.getPos());
        ((ADivExpression) b1).setLine(left1.getLine());
        ((ADivExpression) b1).setPosEnd(right1.getPosEnd());
        ((ADivExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an AModExpression for left MOD right. The order is significant, since "7 MOD 3" and
     * "3 MOD 7" differ.
     */
    ArrayList reduceMod() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the MOD token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AModExpression(left1, right1);
        ((AModExpression) b1).setPos(left1.getPos());
        ((AModExpression) b1).setLine(left1.getLine());
        ((AModExpression) b1).setPosEnd(right1.getPosEnd());
        ((AModExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }



    /**
     * Builds an AMulExpression spanning from the left start to the right end.
     */
    ArrayList reduceMul() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the multiplication token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new AMulExpression(left1, right1);
        ((AMulExpression) b1).setPos(left1.getPos());
        ((AMulExpression) b1).setLine(left1.getLine());
        ((AMulExpression) b1).setPosEnd(right1.getPosEnd());
        ((AMulExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Passes one operand through at the multiplicative level, shared by reduceMul, reduceDiv and
     * reduceMod operands.
     */
    ArrayList reduceMulOperand() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        PExpression b1 = (PExpression) r1.get(0);

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) r1.get(0)).getPos());
            b1.setLine(((TextNode) r1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Builds an APowerExpression with the base as left and the exponent as right. For "2 ** 3" the
     * base is 2, so the pop order must keep right first.
     */
    ArrayList reducePower() {
        ArrayList list = new ArrayList();
        ArrayList r1 = currentStates();
        // This pop drops the power token.
        currentStates();
        ArrayList l1 = currentStates();
        PExpression left1 = (PExpression) l1.get(0);
        PExpression right1 = (PExpression) r1.get(0);
        PExpression b1 = new APowerExpression(left1, right1);
        ((APowerExpression) b1).setPos(left1.getPos());
        ((APowerExpression) b1).setLine(left1.getLine());
        ((APowerExpression) b1).setPosEnd(right1.getPosEnd());
        ((APowerExpression) b1).setLineEnd(right1.getLineEnd());

        if (!(l1.get(0) instanceof LinkedList)) {
            b1.setPos(((TextNode) l1.get(0)).getPos());
            b1.setLine(((TextNode) l1.get(0)).getLine());
        }

        if (!(r1.get(0) instanceof LinkedList)) {
            b1.setPosEnd(((TextNode) r1.get(0)).getPosEnd());
            b1.setLineEnd(((TextNode) r1.get(0)).getLineEnd());
        }
        list.add(b1);
        return list;
    }

    /**
     * Wraps the boolean literal at element 0 of the current states as ABooleanConstant inside
     * AConstantExpression. Every layer carries the literal's start and end position and line. The
     * returned list always holds exactly this one expression node.
     */
    ArrayList makeBooleanConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        // An empty states list throws IndexOutOfBoundsException, and any type other than
        // PBoolLiteral throws ClassCastException. No null check is made, so a null element fails
        // at the first getPos() call.
        PBoolLiteral boolLiteralNode = (PBoolLiteral)states.get(0 );

        // The span is copied inward-out, from token to constant to expression. Each wrapper reads
        // from the one it wraps, so these blocks must keep this order.
        ABooleanConstant booleanConstantNode = new ABooleanConstant(boolLiteralNode);
        booleanConstantNode.setPos( boolLiteralNode.getPos() );
        booleanConstantNode.setLine( boolLiteralNode.getLine() );
        booleanConstantNode.setPosEnd( boolLiteralNode.getPosEnd() );
        booleanConstantNode.setLineEnd( boolLiteralNode.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(booleanConstantNode);
        constantExpressionNode.setPos(booleanConstantNode.getPos());
        constantExpressionNode.setLine(booleanConstantNode.getLine());
        constantExpressionNode.setPosEnd(booleanConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(booleanConstantNode.getLineEnd());
        
        // The cast above already requires element 0 to be a PBoolLiteral, so this branch runs
        // whenever execution reaches it. It copies element 0's span straight onto the outer
        // expression, last, so element 0's span is the final value.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        // The end span is guarded separately from the start span. This keeps the start and end
        // copies independent, matching makePositionedIntegerConstant, where they come from
        // different lists.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Builds AStringConstant, then AConstantExpression, from the single-byte-character token at
     * element 0. The result list holds that one expression.
     */
    ArrayList makeStringConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkSingleByteCharacter stringNode = (TTkSingleByteCharacter)states.get(0 );

        AStringConstant stringConstantNode = new AStringConstant(stringNode);
        stringConstantNode.setPos( stringNode.getPos() );
        stringConstantNode.setLine( stringNode.getLine() );
        stringConstantNode.setPosEnd( stringNode.getPosEnd() );
        stringConstantNode.setLineEnd( stringNode.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(stringConstantNode);
        constantExpressionNode.setPos(stringConstantNode.getPos());
        constantExpressionNode.setLine(stringConstantNode.getLine());
        constantExpressionNode.setPosEnd(stringConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(stringConstantNode.getLineEnd());
        
        // Element 0 was cast to TTkSingleByteCharacter above, so this override always runs once
        // execution gets here. It rewrites the start of the outer expression from the token
        // itself.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Like makeIntegerConstant, but the start and end of the expression span may come from two
     * separate currentStates() results.
     */
    ArrayList makePositionedIntegerConstant()
    {
        ArrayList result = new ArrayList();

        ArrayList states = currentStates();
        // currentStates() is called twice and both results are read at index 0. The start of the
        // span is taken from states2 and the end from states, so the two calls must stay in this
        // order and neither may be merged or dropped without checking what each call returns.
        ArrayList states2 = currentStates();
        // The first element must be a TTkInteger. Any other type throws ClassCastException here,
        // and an empty list throws IndexOutOfBoundsException.
        TTkInteger tkIntegerNode = (TTkInteger) states.get(0);
        
        //create term
        ASignedNumericLiteral t = new ASignedNumericLiteral(
               null,
               null,
               null,
               tkIntegerNode
               );
        
        t.setPos( tkIntegerNode.getPos() );
        t.setLine( tkIntegerNode.getLine() );
        t.setPosEnd( tkIntegerNode.getPosEnd() );
        t.setLineEnd( tkIntegerNode.getLineEnd() );
        
        //create constant
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        //create aconstantexpression
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        //start position from the second states, end position from the first
        if (! (states2.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states2.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states2.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }

    /**
     * Wraps a plain TTkInteger as ASignedNumericLiteral, then ANumericConstant, then
     * AConstantExpression. Each layer gets the token's full span, and one node is returned.
     */
    ArrayList makeIntegerConstant()
    {
        ArrayList result = new ArrayList();

        ArrayList states = currentStates();
        TTkInteger tkIntegerNode = (TTkInteger) states.get(0);
        
        // The plain integer fills the last slot, with the three earlier slots left null.
        ASignedNumericLiteral t = new ASignedNumericLiteral(
               null,
               null,
               null,
               tkIntegerNode
               );
        
        t.setPos( tkIntegerNode.getPos() );
        t.setLine( tkIntegerNode.getLine() );
        t.setPosEnd( tkIntegerNode.getPosEnd() );
        t.setLineEnd( tkIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Wraps a qualified signed integer token the same way as makeIntegerConstant, differing only
     * in the constructor slot it fills.
     */
    ArrayList makeQualifiedSignedIntegerConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedSignedInteger tkSignedIntegerNode = (TTkQualifiedSignedInteger) states.get(0);
        
        ASignedNumericLiteral t = new ASignedNumericLiteral(
               tkSignedIntegerNode,
               null,
               null,
               null
               );
        
        t.setPos( tkSignedIntegerNode.getPos() );
        t.setLine( tkSignedIntegerNode.getLine() );
        t.setPosEnd( tkSignedIntegerNode.getPosEnd() );
        t.setLineEnd( tkSignedIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }

    /**
     * Builds ABinaryNumericLiteral, then ANumericConstant, then AConstantExpression from a plain
     * binary integer token.
     */
    ArrayList makeBinaryConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkBinaryInteger tkBinaryIntegerNode = (TTkBinaryInteger) states.get(0);
        
        //create term
        ABinaryNumericLiteral t = new ABinaryNumericLiteral(
               null,
               null,
               tkBinaryIntegerNode
               );
        t.setPos( tkBinaryIntegerNode.getPos() );
        t.setLine( tkBinaryIntegerNode.getLine() );
        t.setPosEnd( tkBinaryIntegerNode.getPosEnd() );
        t.setLineEnd( tkBinaryIntegerNode.getLineEnd() );
        
        //create constant
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        //create aconstantexpression
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Same chain as makeBinaryConstant, for a qualified binary integer token.
     */
    ArrayList makeQualifiedBinaryConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedBinaryInteger tkQualifiedBinaryIntegerNode = (TTkQualifiedBinaryInteger) states.get(0);
        
        // The qualified token goes in the first slot and the last two stay null.
        ABinaryNumericLiteral t = new ABinaryNumericLiteral(
               tkQualifiedBinaryIntegerNode,
               null,
               null
               );
        t.setPos( tkQualifiedBinaryIntegerNode.getPos() );
        t.setLine( tkQualifiedBinaryIntegerNode.getLine() );
        t.setPosEnd( tkQualifiedBinaryIntegerNode.getPosEnd() );
        t.setLineEnd( tkQualifiedBinaryIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Builds an octal literal chain from a plain octal integer token at element 0.
     */
    ArrayList makeOctalConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkOctalInteger tkOctalIntegerNode = (TTkOctalInteger) states.get(0);
        
        // The plain octal token is third, mirroring the binary and hex layouts.
        AOctalNumericLiteral t = new AOctalNumericLiteral(
               null,
               null,
               tkOctalIntegerNode
               );

        t.setPos( tkOctalIntegerNode.getPos() );
        t.setLine( tkOctalIntegerNode.getLine() );
        t.setPosEnd( tkOctalIntegerNode.getPosEnd() );
        t.setLineEnd( tkOctalIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Same chain as makeOctalConstant, for the qualified octal token.
     */
    ArrayList makeQualifiedOctalConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedOctalInteger tkQualifiedOctalIntegerNode = (TTkQualifiedOctalInteger) states.get(0);
        
        // The qualified octal token takes the first slot.
        AOctalNumericLiteral t = new AOctalNumericLiteral(
               tkQualifiedOctalIntegerNode,
               null,
               null
               );
        
        t.setPos( tkQualifiedOctalIntegerNode.getPos() );
        t.setLine( tkQualifiedOctalIntegerNode.getLine() );
        t.setPosEnd( tkQualifiedOctalIntegerNode.getPosEnd() );
        t.setLineEnd( tkQualifiedOctalIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Builds AHexNumericLiteral, then ANumericConstant, then AConstantExpression from a plain hex
     * token.
     */
    ArrayList makeHexConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkHexInteger  tkHexIntegerNode = (TTkHexInteger) states.get(0);
        
        // The plain hex token fills the third slot.
        AHexNumericLiteral t = new AHexNumericLiteral(
               null,
               null,
               tkHexIntegerNode
               );
        
        t.setPos( tkHexIntegerNode.getPos() );
        t.setLine( tkHexIntegerNode.getLine() );
        t.setPosEnd( tkHexIntegerNode.getPosEnd() );
        t.setLineEnd( tkHexIntegerNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }
    
    /**
     * Same chain as makeHexConstant, for a qualified hex token.
     */
    ArrayList makeQualifiedHexConstant()
     {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkQualifiedHexInteger tkQualifiedHexInteger = (TTkQualifiedHexInteger) states.get(0);
        
        // The qualified hex token fills the first slot.
        AHexNumericLiteral t = new AHexNumericLiteral(
               tkQualifiedHexInteger,
               null,
               null
               );
        
        t.setPos( tkQualifiedHexInteger.getPos() );
        t.setLine( tkQualifiedHexInteger.getLine() );
        t.setPosEnd( tkQualifiedHexInteger.getPosEnd() );
        t.setLineEnd( tkQualifiedHexInteger.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(t);
        numericConstantNode.setPos( t.getPos() );
        numericConstantNode.setLine( t.getLine() );
        numericConstantNode.setPosEnd( t.getPosEnd() );
        numericConstantNode.setLineEnd( t.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }
        
        result.add(constantExpressionNode);
        return result;
    }

    /**
     * Wraps a qualified real token in four layers: AQualRealPpToken, ARealNumericLiteral,
     * ANumericConstant and AConstantExpression. Each layer inherits the token's span.
     */
    ArrayList makeQualifiedRealConstant()
    {
        ArrayList result = new ArrayList();
        
        ArrayList states = currentStates();
        TTkRealQualifiedLiteral tkRealQualifiedLiteralnode = (TTkRealQualifiedLiteral) states.get(0);
        
        AQualRealPpToken qualRealPpTokenNode = new AQualRealPpToken(tkRealQualifiedLiteralnode);
        qualRealPpTokenNode.setPos( tkRealQualifiedLiteralnode.getPos() );
        qualRealPpTokenNode.setLine( tkRealQualifiedLiteralnode.getLine() );
        qualRealPpTokenNode.setPosEnd( tkRealQualifiedLiteralnode.getPosEnd() );
        qualRealPpTokenNode.setLineEnd( tkRealQualifiedLiteralnode.getLineEnd() );

        // Only the first of the six slots is set, to the AQualRealPpToken. The other five stay
        // null, so this node represents the qualified-token form only.
        ARealNumericLiteral realNumericLiteralNode = new ARealNumericLiteral(
               qualRealPpTokenNode,
               null,
               null,
               null,
               null,
               null
               );
        realNumericLiteralNode.setPos( qualRealPpTokenNode.getPos() );
        realNumericLiteralNode.setLine( qualRealPpTokenNode.getLine() );
        realNumericLiteralNode.setPosEnd( qualRealPpTokenNode.getPosEnd() );
        realNumericLiteralNode.setLineEnd( qualRealPpTokenNode.getLineEnd() );
        
        ANumericConstant numericConstantNode = new ANumericConstant(realNumericLiteralNode);
        numericConstantNode.setPos( realNumericLiteralNode.getPos() );
        numericConstantNode.setLine( realNumericLiteralNode.getLine() );
        numericConstantNode.setPosEnd( realNumericLiteralNode.getPosEnd() );
        numericConstantNode.setLineEnd( realNumericLiteralNode.getLineEnd() );
        
        PExpression constantExpressionNode = new AConstantExpression(numericConstantNode);
        constantExpressionNode.setPos(numericConstantNode.getPos());
        constantExpressionNode.setLine(numericConstantNode.getLine());
        constantExpressionNode.setPosEnd(numericConstantNode.getPosEnd());
        constantExpressionNode.setLineEnd(numericConstantNode.getLineEnd());
        
        // Element 0 is the TTkRealQualifiedLiteral cast above, so this start and end override runs
        // on every successful call.
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPos(((TextNode)states.get(0)).getPos()); 
            constantExpressionNode.setLine(((TextNode)states.get(0)).getLine()); }
        if (! (states.get(0) instanceof LinkedList)) { 
            constantExpressionNode.setPosEnd(((TextNode)states.get(0)).getPosEnd()); 
            constantExpressionNode.setLineEnd(((TextNode)states.get(0)).getLineEnd()); }

        result.add(constantExpressionNode);
        return result;
    }

    /**
     * Builds a real constant expression from one real-literal token: token, unqualified real, real
     * literal, numeric constant, constant expression. Each wrapper copies the span of the node it
     * wraps.
     */
    ArrayList realLiteralExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final TTkRealLiteral p1t0 = (TTkRealLiteral) p1.get(0);
        ANoqualRealPpToken p2 = new ANoqualRealPpToken(p1t0);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        ARealNumericLiteral p3 = new ARealNumericLiteral(p2, null, null, null, null, null);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        ANumericConstant p4 = new ANumericConstant(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        PExpression p5 = new AConstantExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        // A LinkedList result has no position of its own, so the span copied up from the wrapped
        // nodes is kept. Otherwise the token's span overrides it.
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p1.get(0)).getPos()));
            p5.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Same node chain as realLiteralExpression, but the rule has two symbols. The node is built
     * only from the first result; the second supplies the start position. The span therefore
     * covers both symbols.
     */
    ArrayList realLiteralExpressionSpanned() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        // The order of these two calls decides which symbol is the start and which is the end.
        ArrayList p2 = currentStates();
        final TTkRealLiteral p1t0 = (TTkRealLiteral) p1.get(0);
        ANoqualRealPpToken p3 = new ANoqualRealPpToken(p1t0);
        p3.setPos(p1t0.getPos());
        p3.setLine(p1t0.getLine());
        p3.setPosEnd(p1t0.getPosEnd());
        p3.setLineEnd(p1t0.getLineEnd());
        ARealNumericLiteral p4 = new ARealNumericLiteral(p3, null, null, null, null, null);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        ANumericConstant p5 = new ANumericConstant(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        PExpression p6 = new AConstantExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        // The start comes from the second result and the end from the first, so the span runs from
        // the leading symbol to the literal.
        if (!(p2.get(0) instanceof LinkedList)) {
            p6.setPos((((TextNode) p2.get(0)).getPos()));
            p6.setLine((((TextNode) p2.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p6.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p6.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p6);
        return nodes;
    }

    /**
     * Builds a constant expression from one fixed-qualified literal token. The four trailing
     * fields of the fixed literal are left null.
     */
    ArrayList fixedLiteralExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final TTkFixedQualifiedLiteral p1t0 = (TTkFixedQualifiedLiteral) p1.get(0);
        AFixedNumericLiteral p2 = new AFixedNumericLiteral(p1t0, null, null, null, null);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        ANumericConstant p3 = new ANumericConstant(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        PExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p4.setPos((((TextNode) p1.get(0)).getPos()));
            p4.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p4.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p4.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p4);
        return nodes;
    }

    /**
     * Wraps an already-built time literal node in a time constant and a constant expression.
     */
    ArrayList timeLiteralExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final PTimeLiteral p1t0 = (PTimeLiteral) p1.get(0);
        ATimeConstant p2 = new ATimeConstant(p1t0);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        PExpression p3 = new AConstantExpression(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPos((((TextNode) p1.get(0)).getPos()));
            p3.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p3.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p3);
        return nodes;
    }

    /**
     * Three-symbol rule: the first result is the value identifier, the middle one is discarded,
     * and the third is the type reference. The span runs from the type reference to the
     * identifier.
     */
    ArrayList enumeratedValueExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        // The result is unused, but the call must stay so the third call still returns the type
        // reference.
        currentStates();
        ArrayList p3 = currentStates();
        final PTypeReference p3t0 = (PTypeReference) p3.get(0);
        final TTkIdentifier p1t0 = (TTkIdentifier) p1.get(0);
        AEnumeratedValueRef p4 = new AEnumeratedValueRef(p3t0, p1t0);
        p4.setPos(p3t0.getPos());
        p4.setLine(p3t0.getLine());
        // The end comes from the identifier, not the type reference, so the reference covers the
        // whole qualified form.
        p4.setPosEnd(p1t0.getPosEnd());
        p4.setLineEnd(p1t0.getLineEnd());
        PExpression p5 = new AEnumeratedValueRefExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        if (!(p3.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p3.get(0)).getPos()));
            p5.setLine((((TextNode) p3.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Builds a variable expression from a bare identifier. Both optional parts of the variable
     * reference stay null.
     */
    ArrayList variableNameExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final TTkIdentifier p1t0 = (TTkIdentifier) p1.get(0);
        AVariableReference p2 = new AVariableReference(p1t0, null, null);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        PExpression p3 = new AVariableExpression(p2);
        p3.setPos(p2.getPos());
        p3.setLine(p2.getLine());
        p3.setPosEnd(p2.getPosEnd());
        p3.setLineEnd(p2.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPos((((TextNode) p1.get(0)).getPos()));
            p3.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p3.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p3.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p3);
        return nodes;
    }

    /**
     * Wraps an already-built variable reference in an expression node without copying it.
     */
    ArrayList variableReferenceExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        final PVariableReference p1t0 = (PVariableReference) p1.get(0);
        PExpression p2 = new AVariableExpression(p1t0);
        p2.setPos(p1t0.getPos());
        p2.setLine(p1t0.getLine());
        p2.setPosEnd(p1t0.getPosEnd());
        p2.setLineEnd(p1t0.getLineEnd());
        if (!(p1.get(0) instanceof LinkedList)) {
            p2.setPos((((TextNode) p1.get(0)).getPos()));
            p2.setLine((((TextNode) p1.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p2.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p2.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p2);
        return nodes;
    }

    /**
     * Three-symbol rule where the middle result is an existing expression. Its span is widened to
     * cover the outer symbols, and the same node is returned instead of a new wrapper. The outer
     * two results are used only for positions.
     */
    ArrayList positionedExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        ArrayList p3 = currentStates();
        final PExpression p2t0 = (PExpression) p2.get(0);
        if (!(p3.get(0) instanceof LinkedList)) {
            p2t0.setPos((((TextNode) p3.get(0)).getPos()));
            p2t0.setLine((((TextNode) p3.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p2t0.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p2t0.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p2t0);
        return nodes;
    }

    /**
     * Four-symbol rule: the function name comes from the last result, the argument list from the
     * second, and the third result is discarded. The first result gives the end position.
     */
    ArrayList functionCallExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        // The discarded call must stay so the fourth call returns the identifier.
        currentStates();
        ArrayList p4 = currentStates();
        LinkedList elements = null;
        final TTkIdentifier p4t0 = (TTkIdentifier) p4.get(0);
        AFunctionRef p5t0 = new AFunctionRef(p4t0);
        p5t0.setPos(p4t0.getPos());
        p5t0.setLine(p4t0.getLine());
        p5t0.setPosEnd(p4t0.getPosEnd());
        p5t0.setLineEnd(p4t0.getLineEnd());
        Object p6 = null;
        // The second result must be a LinkedList, or the cast fails. A null list leaves elements
        // null, so the function expression is built with no argument list.
        final LinkedList p2t2 = (LinkedList) p2.get(0);
        if (p2t2 != null) {
            if (elements == null) {
                elements = p2t2;
            } else {
                elements.addAll(p2t2);
            }
        }
        PExpression p7 = new AFunctionExpression(p5t0, elements);
        p7.setPos(p5t0.getPos());
        p7.setLine(p5t0.getLine());
        // The end defaults to the last argument's end when there are arguments, and otherwise
        // stays at the identifier. The check below may then replace it with the first result's
        // end.
        if (elements != null && elements.size() > 0) {
            p7.setPosEnd(((TextNode) elements.get(elements.size() - 1)).getPosEnd());
            p7.setLineEnd(((TextNode) elements.get(elements.size() - 1)).getLineEnd());
        }
        if (!(p4.get(0) instanceof LinkedList)) {
            p7.setPos((((TextNode) p4.get(0)).getPos()));
            p7.setLine((((TextNode) p4.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p7.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p7.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p7);
        return nodes;
    }

    /**
     * Builds negation of a boolean literal: boolean constant, constant expression, unary negate.
     * The second result is used only for the start position.
     */
    ArrayList negatedBooleanExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        final PBoolLiteral p1t0 = (PBoolLiteral) p1.get(0);
        ABooleanConstant p3 = new ABooleanConstant(p1t0);
        p3.setPos(p1t0.getPos());
        p3.setLine(p1t0.getLine());
        p3.setPosEnd(p1t0.getPosEnd());
        p3.setLineEnd(p1t0.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        AUnaryNegateExpression p5 = new AUnaryNegateExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        if (!(p2.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p2.get(0)).getPos()));
            p5.setLine((((TextNode) p2.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Same shape as negatedBooleanExpression, but for a single-byte character token wrapped as a
     * string constant.
     */
    ArrayList negatedStringExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        ArrayList p2 = currentStates();
        final TTkSingleByteCharacter p1t0 = (TTkSingleByteCharacter) p1.get(0);
        AStringConstant p3 = new AStringConstant(p1t0);
        p3.setPos(p1t0.getPos());
        p3.setLine(p1t0.getLine());
        p3.setPosEnd(p1t0.getPosEnd());
        p3.setLineEnd(p1t0.getLineEnd());
        AConstantExpression p4 = new AConstantExpression(p3);
        p4.setPos(p3.getPos());
        p4.setLine(p3.getLine());
        p4.setPosEnd(p3.getPosEnd());
        p4.setLineEnd(p3.getLineEnd());
        AUnaryNegateExpression p5 = new AUnaryNegateExpression(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        if (!(p2.get(0) instanceof LinkedList)) {
            p5.setPos((((TextNode) p2.get(0)).getPos()));
            p5.setLine((((TextNode) p2.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p5.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p5.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p5);
        return nodes;
    }

    /**
     * Three-symbol rule: the integer is the first result, the middle result is discarded, and the
     * third gives the start position.
     */
    ArrayList negatedIntegerExpression() {
        ArrayList nodes = new ArrayList();
        ArrayList p1 = currentStates();
        currentStates();
        ArrayList p3 = currentStates();
        final TTkInteger p1t0 = (TTkInteger) p1.get(0);
        // The three sign and prefix fields stay null. The negation is carried only by the
        // surrounding unary negate node, not by the literal itself.
        ASignedNumericLiteral p4 = new ASignedNumericLiteral(null, null, null, p1t0);
        p4.setPos(p1t0.getPos());
        p4.setLine(p1t0.getLine());
        p4.setPosEnd(p1t0.getPosEnd());
        p4.setLineEnd(p1t0.getLineEnd());
        ANumericConstant p5 = new ANumericConstant(p4);
        p5.setPos(p4.getPos());
        p5.setLine(p4.getLine());
        p5.setPosEnd(p4.getPosEnd());
        p5.setLineEnd(p4.getLineEnd());
        AConstantExpression p6 = new AConstantExpression(p5);
        p6.setPos(p5.getPos());
        p6.setLine(p5.getLine());
        p6.setPosEnd(p5.getPosEnd());
        p6.setLineEnd(p5.getLineEnd());
        AUnaryNegateExpression p7 = new AUnaryNegateExpression(p6);
        p7.setPos(p6.getPos());
        p7.setLine(p6.getLine());
        p7.setPosEnd(p6.getPosEnd());
        p7.setLineEnd(p6.getLineEnd());
        if (!(p3.get(0) instanceof LinkedList)) {
            p7.setPos((((TextNode) p3.get(0)).getPos()));
            p7.setLine((((TextNode) p3.get(0)).getLine()));
        }
        if (!(p1.get(0) instanceof LinkedList)) {
            p7.setPosEnd((((TextNode) p1.get(0)).getPosEnd()));
            p7.setLineEnd((((TextNode) p1.get(0)).getLineEnd()));
        }
        nodes.add(p7);
        return nodes;
    }

	ArrayList negatedUnsignedInteger() {
		ArrayList nlist = new ArrayList();
		// The first currentStates() call yields the rightmost symbol (the integer token) and the
		// second the symbol before it, so swapping these two lines would cast the wrong entry to
		// TTkInteger and fail with ClassCastException.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkInteger node1=(TTkInteger)list4.get(0);
		// Only the last constructor slot is filled, marking this as an unqualified, unsigned
		// decimal literal; the qualified form in negatedQualifiedSignedInteger fills the first
		// slot instead.
		ASignedNumericLiteral expr=new ASignedNumericLiteral(null, null, null, node1);
		// Each wrapper copies the token's span outward so every node in the chain reports the same
		// source range until the outer node is widened below.
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		// The literal is wrapped as constant, then constant expression, then unary negation, so
		// callers receive an ordinary expression whose child is the positive value.
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		// The start position is taken from the symbol before the integer, so the whole negation
		// spans from that symbol through the end of the integer; a LinkedList entry carries no
		// position, so the span then stays as copied from the literal.
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		// Guarded like the start position: a LinkedList entry has no TextNode span, and casting it
		// would throw ClassCastException.
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		// The result is always a one-element list holding the negation node, matching the list
		// shape the other reductions return.
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedBinaryInteger() {
		ArrayList nlist = new ArrayList();
		// Same pop order as negatedUnsignedInteger: list4 is the binary integer token, list3 the
		// symbol before it.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkBinaryInteger node1=(TTkBinaryInteger)list4.get(0);
		// Unqualified binary literal goes in the last constructor slot; the qualified variant
		// below uses the first.
		ABinaryNumericLiteral expr=new ABinaryNumericLiteral(null, null, node1);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		// Start of the span comes from the symbol preceding the literal, when it is a TextNode.
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedBinaryInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedBinaryInteger node1=(TTkQualifiedBinaryInteger)list4.get(0);
		// Qualified binary token goes in the first constructor slot, the other two stay null.
		ABinaryNumericLiteral expr=new ABinaryNumericLiteral(node1, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedOctalInteger() {
		ArrayList nlist = new ArrayList();
		// list4 holds the octal integer token and list3 the preceding symbol; the order of these
		// calls must stay as is.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkOctalInteger node1=(TTkOctalInteger)list4.get(0);
		// Unqualified octal literal fills the last slot, unlike the qualified form in
		// negatedQualifiedOctalInteger.
		AOctalNumericLiteral expr=new AOctalNumericLiteral(null, null, node1);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedOctalInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedOctalInteger node1=(TTkQualifiedOctalInteger)list4.get(0);
		// Qualified octal token fills the first slot.
		AOctalNumericLiteral expr=new AOctalNumericLiteral(node1, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedHexInteger() {
		ArrayList nlist = new ArrayList();
		// list4 is the hex integer token, list3 the preceding symbol.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkHexInteger node1=(TTkHexInteger)list4.get(0);
		// Unqualified hex literal fills the last slot.
		AHexNumericLiteral expr=new AHexNumericLiteral(null, null, node1);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedHexInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedHexInteger node1=(TTkQualifiedHexInteger)list4.get(0);
		// Qualified hex token fills the first slot.
		AHexNumericLiteral expr=new AHexNumericLiteral(node1, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedQualifiedSignedInteger() {
		ArrayList nlist = new ArrayList();
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		 TTkQualifiedSignedInteger node1=(TTkQualifiedSignedInteger)list4.get(0);
		// Qualified signed token fills the first of four slots; the sign and plain integer slots
		// stay null.
		ASignedNumericLiteral expr=new ASignedNumericLiteral(node1, null, null, null);
		expr.setPos(node1.getPos());expr.setLine(node1.getLine());expr.setPosEnd(node1.getPosEnd());expr.setLineEnd(node1.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		if (!((list3.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list3.get(0)).getPos());upexpr.setLine(((TextNode)list3.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

	ArrayList negatedSignedInteger() {
		ArrayList nlist = new ArrayList();
		// Three symbols are popped here, not two: list4 is the integer, list3 the minus sign
		// directly before it, and list2 the symbol before the sign, so this reduces a double
		// negation.
		ArrayList list4 = currentStates();
		ArrayList list3 = currentStates();
		ArrayList list2 = currentStates();
		 TTkMinus node1=(TTkMinus)list3.get(0);
		 TTkInteger node2=(TTkInteger)list4.get(0);
		// The inner minus becomes part of the literal itself, while the outer symbol produces the
		// AUnaryNegateExpression wrapper.
		ASignedNumericLiteral expr=new ASignedNumericLiteral(null, node1, null, node2);
		// The literal's span starts at the integer, not at the inner minus token, so the inner
		// sign lies outside the reported range of the literal, constant and constant expression.
		expr.setPos(node2.getPos());expr.setLine(node2.getLine());expr.setPosEnd(node2.getPosEnd());expr.setLineEnd(node2.getLineEnd());
		ANumericConstant constant=new ANumericConstant(expr);
		constant.setPos(expr.getPos());constant.setLine(expr.getLine());constant.setPosEnd(expr.getPosEnd());constant.setLineEnd(expr.getLineEnd());
		AConstantExpression ce=new AConstantExpression(constant);
		ce.setPos(constant.getPos());ce.setLine(constant.getLine());ce.setPosEnd(constant.getPosEnd());ce.setLineEnd(constant.getLineEnd());
		PExpression upexpr=new AUnaryNegateExpression(ce);
		((AUnaryNegateExpression)upexpr).setPos(ce.getPos());((AUnaryNegateExpression)upexpr).setLine(ce.getLine());((AUnaryNegateExpression)upexpr).setPosEnd(ce.getPosEnd());((AUnaryNegateExpression)upexpr).setLineEnd(ce.getLineEnd());
		// The outer node starts at list2, the symbol before the inner minus, so its span still
		// covers both signs and the integer.
		if (!((list2.get(0) instanceof LinkedList))) {
			upexpr.setPos(((TextNode)list2.get(0)).getPos());upexpr.setLine(((TextNode)list2.get(0)).getLine());
		}
		if (!((list4.get(0) instanceof LinkedList))) {
			upexpr.setPosEnd(((TextNode)list4.get(0)).getPosEnd());upexpr.setLineEnd(((TextNode)list4.get(0)).getLineEnd());
		}
		nlist.add(upexpr);
		return nlist;
	}

    // Builds NEG(constant) for a qualified real literal: token, then AQualRealPpToken, then
    // ARealNumericLiteral, then ANumericConstant, then AConstantExpression, wrapped in
    // AUnaryNegateExpression. Needs exactly two stack entries: the operand token on top and the
    // leading symbol below it.
    ArrayList negateQualifiedRealLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkRealQualifiedLiteral pop1_0;
        AQualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        // The pop order matters. Swapping these two calls would cast the leading symbol to
        // TTkRealQualifiedLiteral and throw ClassCastException.
        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkRealQualifiedLiteral) pop1.get(0);
        pop1_0_0 = new AQualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        // Only the token slot is filled and the other five children stay null. The literal carries
        // no sign of its own; the negation is expressed by the wrapping node.
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        // Each wrapper first inherits the span of its child. The checks below then widen it, so a
        // position is still set even when neither check applies.
        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        // Widen the span to start at the leading token and end at the operand token
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        // The end always comes from the operand token. If the operand covers source positions 4 to
        // 7 and the leading symbol starts at 3, the expression spans 3 to 7.
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        // Reduce actions return a list of new stack items. Here it always holds exactly one node.
        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Same shape as negateQualifiedRealLiteral, but the operand is an unqualified TTkRealLiteral
    // wrapped in ANoqualRealPpToken. It consumes two stack entries.
    ArrayList negateRealLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkRealLiteral pop1_0;
        ANoqualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkRealLiteral) pop1.get(0);
        pop1_0_0 = new ANoqualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // This variant has three symbols between the leading one and the operand. The middle entry is
    // popped only to discard it, so the start position comes from the third pop.
    ArrayList negateRealLiteralAltPosition()
    {
        ArrayList pop1;
        ArrayList pop3;
        TTkRealLiteral pop1_0;
        ANoqualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        // This pop must stay even though its result is unused. Removing it would leave an extra
        // entry on the stack and make pop3 read the wrong symbol.
        currentStates();
        pop3 = currentStates();
        pop1_0 = (TTkRealLiteral) pop1.get(0);
        pop1_0_0 = new ANoqualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop3.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop3.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop3.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Consumes three entries: the operand, a minus token directly before it, and the leading
    // symbol. The minus becomes the sign child of the literal, so the result is the negation of a
    // negative literal.
    ArrayList negateSignedRealLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        ArrayList pop3;
        TTkRealLiteral pop1_0;
        ANoqualRealPpToken pop1_0_0;
        ARealNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop3 = currentStates();
        pop1_0 = (TTkRealLiteral) pop1.get(0);
        pop1_0_0 = new ANoqualRealPpToken(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        // Throws ClassCastException unless the second entry is a TTkMinus. This action must only
        // be reached when that token precedes the literal.
        TTkMinus pop2_0 = (TTkMinus) pop2.get(0);
        // The minus goes into the third constructor slot, and the remaining optional children stay
        // null.
        pop1_0_0_0 = new ARealNumericLiteral(pop1_0_0, null, pop2_0, null, null, null);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        // The start comes from the outermost entry and not from the minus, so the span covers the
        // whole construct.
        if (!(pop3.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop3.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop3.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Fixed-qualified literals skip the pp-token layer. The token goes straight into
    // AFixedNumericLiteral, so the chain is one level shorter than in the real-literal actions.
    ArrayList negateFixedLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkFixedQualifiedLiteral pop1_0;
        AFixedNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkFixedQualifiedLiteral) pop1.get(0);
        // The first slot is the token. The other four children are null because the literal is
        // unsigned.
        pop1_0_0_0 = new AFixedNumericLiteral(pop1_0, null, null, null, null);
        pop1_0_0_0.setPos(pop1_0.getPos());
        pop1_0_0_0.setLine(pop1_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Fixed-literal counterpart of negateSignedRealLiteral: operand, a minus token, then the
    // leading symbol, three entries in total.
    ArrayList negateSignedFixedLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        ArrayList pop3;
        TTkFixedQualifiedLiteral pop1_0;
        AFixedNumericLiteral pop1_0_0_0;
        ANumericConstant pop1_0_0_0_0;
        AConstantExpression pop1_0_0_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop3 = currentStates();
        pop1_0 = (TTkFixedQualifiedLiteral) pop1.get(0);
        TTkMinus pop2_0 = (TTkMinus) pop2.get(0);
        // The minus sits in the third of the five constructor slots, matching the position used
        // for the signed real literal.
        pop1_0_0_0 = new AFixedNumericLiteral(pop1_0, null, pop2_0, null, null);
        pop1_0_0_0.setPos(pop1_0.getPos());
        pop1_0_0_0.setLine(pop1_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0_0 = new ANumericConstant(pop1_0_0_0);
        pop1_0_0_0_0.setPos(pop1_0_0_0.getPos());
        pop1_0_0_0_0.setLine(pop1_0_0_0.getLine());
        pop1_0_0_0_0.setPosEnd(pop1_0_0_0.getPosEnd());
        pop1_0_0_0_0.setLineEnd(pop1_0_0_0.getLineEnd());
        pop1_0_0_0_0_0 = new AConstantExpression(pop1_0_0_0_0);
        pop1_0_0_0_0_0.setPos(pop1_0_0_0_0.getPos());
        pop1_0_0_0_0_0.setLine(pop1_0_0_0_0.getLine());
        pop1_0_0_0_0_0.setPosEnd(pop1_0_0_0_0.getPosEnd());
        pop1_0_0_0_0_0.setLineEnd(pop1_0_0_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0_0_0.getLineEnd());
        if (!(pop3.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop3.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop3.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // The operand is already a PTimeLiteral node built by an earlier reduction, not a raw token.
    // Only the constant and expression layers are added here.
    ArrayList negateTimeLiteral()
    {
        ArrayList pop1;
        ArrayList pop2;
        PTimeLiteral pop1_0;
        ATimeConstant pop1_0_0;
        AConstantExpression pop1_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (PTimeLiteral) pop1.get(0);
        pop1_0_0 = new ATimeConstant(pop1_0);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new AConstantExpression(pop1_0_0);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            // The end comes from the time-literal node's own end position. That is the same value
            // it got from its child, unless that node was built with a different span.
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Consumes four entries: identifier (pop1), an unused separator, the type reference (pop3),
    // and the leading symbol (pop4). The enumerated reference spans from the type's start to the
    // identifier's end.
    ArrayList negateEnumeratedValueRef()
    {
        ArrayList pop1;
        ArrayList pop3;
        ArrayList pop4;
        PTypeReference pop3_0;
        TTkIdentifier pop1_0;
        AEnumeratedValueRef pop3_0_0;
        AEnumeratedValueRefExpression pop3_0_0_0;

        pop1 = currentStates();
        // Popped only to drop the symbol between the type reference and the identifier. It must
        // remain so that pop3 and pop4 line up.
        currentStates();
        pop3 = currentStates();
        pop4 = currentStates();

        // The type reference is read before the identifier, but only the pop order fixes which
        // entry is which. The cast order has no effect on that.
        pop3_0 = (PTypeReference) pop3.get(0);
        pop1_0 = (TTkIdentifier) pop1.get(0);
        pop3_0_0 = new AEnumeratedValueRef(pop3_0, pop1_0);
        pop3_0_0.setPos(pop3_0.getPos());
        pop3_0_0.setLine(pop3_0.getLine());
        // The span mixes both children: start from the type, end from the identifier. For a type
        // at 10 to 14 and an identifier at 16 to 20, it covers 10 to 20.
        pop3_0_0.setPosEnd(pop1_0.getPosEnd());
        pop3_0_0.setLineEnd(pop1_0.getLineEnd());
        pop3_0_0_0 = new AEnumeratedValueRefExpression(pop3_0_0);
        pop3_0_0_0.setPos(pop3_0_0.getPos());
        pop3_0_0_0.setLine(pop3_0_0.getLine());
        pop3_0_0_0.setPosEnd(pop3_0_0.getPosEnd());
        pop3_0_0_0.setLineEnd(pop3_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop3_0_0_0);
        negotiatedItem.setPos(pop3_0_0_0.getPos());
        negotiatedItem.setLine(pop3_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop3_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop3_0_0_0.getLineEnd());
        if (!(pop4.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop4.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop4.get(0)).getLine());
        }
        // pop1 is the identifier, so this repeats the end already inherited through pop3_0_0. It
        // changes nothing unless that inheritance is altered.
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

    // Builds NEG(variable) from a bare identifier with no subscript or field access. Both optional
    // AVariableReference children are null.
    ArrayList negateVariableRef()
    {
        ArrayList pop1;
        ArrayList pop2;
        TTkIdentifier pop1_0;
        AVariableReference pop1_0_0;
        AVariableExpression pop1_0_0_0;

        pop1 = currentStates();
        pop2 = currentStates();
        pop1_0 = (TTkIdentifier) pop1.get(0);
        pop1_0_0 = new AVariableReference(pop1_0, null, null);
        pop1_0_0.setPos(pop1_0.getPos());
        pop1_0_0.setLine(pop1_0.getLine());
        pop1_0_0.setPosEnd(pop1_0.getPosEnd());
        pop1_0_0.setLineEnd(pop1_0.getLineEnd());
        pop1_0_0_0 = new AVariableExpression(pop1_0_0);
        pop1_0_0_0.setPos(pop1_0_0.getPos());
        pop1_0_0_0.setLine(pop1_0_0.getLine());
        pop1_0_0_0.setPosEnd(pop1_0_0.getPosEnd());
        pop1_0_0_0.setLineEnd(pop1_0_0.getLineEnd());

        PExpression negotiatedItem = new AUnaryNegateExpression(pop1_0_0_0);
        negotiatedItem.setPos(pop1_0_0_0.getPos());
        negotiatedItem.setLine(pop1_0_0_0.getLine());
        negotiatedItem.setPosEnd(pop1_0_0_0.getPosEnd());
        negotiatedItem.setLineEnd(pop1_0_0_0.getLineEnd());
        if (!(pop2.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPos(((TextNode) pop2.get(0)).getPos());
            negotiatedItem.setLine(((TextNode) pop2.get(0)).getLine());
        }
        if (!(pop1.get(0) instanceof LinkedList))
        {
            negotiatedItem.setPosEnd(((TextNode) pop1.get(0)).getPosEnd());
            negotiatedItem.setLineEnd(((TextNode) pop1.get(0)).getLineEnd());
        }

        ArrayList items = new ArrayList();
        items.add(negotiatedItem);
        return items;
    }

  // Negation of a variable reference; the start position comes from the operator token
  ArrayList buildNegatedVariableExpression()
  {
    // Each builder returns a list with exactly one node, the finished expression, for the caller
    // to push back as one symbol.
    ArrayList result = new ArrayList<>();
    // currentStates() returns symbols last-first, so the operand comes off the stack before the operator;
    // swapping these two calls would cast the operator to PVariableReference.
    ArrayList operandNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    PVariableReference reference = (PVariableReference) operandNodes.get(0);
    AVariableExpression expression = new AVariableExpression(reference);
    ((AVariableExpression) expression).setPos(reference.getPos());
    ((AVariableExpression) expression).setLine(reference.getLine());
    ((AVariableExpression) expression).setPosEnd(reference.getPosEnd());
    ((AVariableExpression) expression).setLineEnd(reference.getLineEnd());
    // Each wrapper first copies the full span of the node it wraps, so every layer has a valid
    // position even when neither surrounding symbol is a token.
    PExpression negated = new AUnaryNegateExpression(expression);
    ((AUnaryNegateExpression) negated).setPos(expression.getPos());
    ((AUnaryNegateExpression) negated).setLine(expression.getLine());
    ((AUnaryNegateExpression) negated).setPosEnd(expression.getPosEnd());
    ((AUnaryNegateExpression) negated).setLineEnd(expression.getLineEnd());
    // A symbol that arrives as a LinkedList carries no position, so the node keeps the start
    // copied from its operand; only a real token widens the span to the operator.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      negated.setPos(((TextNode) operatorNodes.get(0)).getPos());
      negated.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The end moves to the operand token only when it is a token; a LinkedList would fail the
    // TextNode cast.
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      negated.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      negated.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    // The result holds only the negation; the operand and operator lists popped above are not
    // returned.
    result.add(negated);
    return result;
  }

  // Negation of an enclosed expression; the span runs from the operator to the closing token
  ArrayList buildNegatedExpression()
  {
    ArrayList result = new ArrayList<>();
    // The closing token was pushed last, so it is popped first; the order of these pops mirrors
    // the rule's symbols right to left.
    ArrayList closingNodes = currentStates();
    ArrayList expressionNodes = currentStates();
    // This popped symbol is discarded, but it must still be popped so that operatorNodes receives
    // the operator and not the opening token.
    currentStates();
    ArrayList operatorNodes = currentStates();
    PExpression expression = (PExpression) expressionNodes.get(0);
    PExpression negated = new AUnaryNegateExpression(expression);
    ((AUnaryNegateExpression) negated).setPos(expression.getPos());
    ((AUnaryNegateExpression) negated).setLine(expression.getLine());
    ((AUnaryNegateExpression) negated).setPosEnd(expression.getPosEnd());
    ((AUnaryNegateExpression) negated).setLineEnd(expression.getLineEnd());
    // The start of the negation is moved back to the operator token so that error positions cover
    // the whole "operator (expr)" text and not just the inner expression.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      negated.setPos(((TextNode) operatorNodes.get(0)).getPos());
      negated.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The end is taken from the closing token, so the span includes it; the inner expression keeps
    // its own narrower span.
    if (!(closingNodes.get(0) instanceof LinkedList))
    {
      negated.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
      negated.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
    }
    // Only the negation is returned; the discarded symbol and closing token are not part of the
    // tree.
    result.add(negated);
    return result;
  }

  // Negation of a function call with its argument list
  ArrayList buildNegatedFunctionExpression()
  {
    ArrayList result = new ArrayList<>();
    // The five pops run right to left over the rule: closing token, argument list, discarded
    // symbol, function name, operator.
    ArrayList closingNodes = currentStates();
    ArrayList argumentNodes = currentStates();
    // This popped symbol is discarded, but it must still be popped so the name and operator that
    // follow line up with the stack.
    currentStates();
    ArrayList nameNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    // arguments starts as null, so the first argument list found is used as is and not copied; a
    // null list leaves the call without arguments.
    LinkedList arguments = null;
    // The name symbol must be an identifier token; its span becomes the start of the call.
    TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
    AFunctionRef ref = new AFunctionRef(identifier);
    ((AFunctionRef) ref).setPos(identifier.getPos());
    ((AFunctionRef) ref).setLine(identifier.getLine());
    ((AFunctionRef) ref).setPosEnd(identifier.getPosEnd());
    ((AFunctionRef) ref).setLineEnd(identifier.getLineEnd());
    Object node = null;
    // The argument symbol is expected to be a LinkedList or null; any other node type fails this
    // cast.
    LinkedList argumentList = (LinkedList) argumentNodes.get(0);
    if (argumentList != null)
    {
      if (arguments == null)
      {
        arguments = argumentList;
      }
      else
      {
        arguments.addAll(argumentList);
      }
    }
    // With no arguments, PosEnd and LineEnd of the call are never set here, so the negation takes
    // whatever the call reports until the closing token below overrides it.
    AFunctionExpression expression = new AFunctionExpression(ref, arguments);
    ((AFunctionExpression) expression).setPos(ref.getPos());
    ((AFunctionExpression) expression).setLine(ref.getLine());
    // The call ends where its last argument ends
    if (arguments != null && arguments.size() > 0)
    {
      ((AFunctionExpression) expression).setPosEnd(((TextNode) arguments.get(arguments.size() - 1)).getPosEnd());
      ((AFunctionExpression) expression).setLineEnd(((TextNode) arguments.get(arguments.size() - 1)).getLineEnd());
    }
    PExpression negated = new AUnaryNegateExpression(expression);
    ((AUnaryNegateExpression) negated).setPos(expression.getPos());
    ((AUnaryNegateExpression) negated).setLine(expression.getLine());
    ((AUnaryNegateExpression) negated).setPosEnd(expression.getPosEnd());
    ((AUnaryNegateExpression) negated).setLineEnd(expression.getLineEnd());
    // The start is widened to the operator; before this the negation starts at the function name.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      negated.setPos(((TextNode) operatorNodes.get(0)).getPos());
      negated.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The closing token gives the final end, so it replaces the end of the last argument set
    // above.
    if (!(closingNodes.get(0) instanceof LinkedList))
    {
      negated.setPosEnd(((TextNode) closingNodes.get(0)).getPosEnd());
      negated.setLineEnd(((TextNode) closingNodes.get(0)).getLineEnd());
    }
    // The function reference and its arguments live inside the returned negation; nothing else
    // from the five pops survives.
    result.add(negated);
    return result;
  }

  // NOT applied to a boolean constant
  ArrayList buildNotBooleanConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    PBoolLiteral literal = (PBoolLiteral) operandNodes.get(0);
    ABooleanConstant constant = new ABooleanConstant(literal);
    ((ABooleanConstant) constant).setPos(literal.getPos());
    ((ABooleanConstant) constant).setLine(literal.getLine());
    ((ABooleanConstant) constant).setPosEnd(literal.getPosEnd());
    ((ABooleanConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    // The constant is wrapped in three layers, constant, constant expression and NOT, and each
    // layer copies the span of the one inside it before the outermost is widened.
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    // Only the outermost NOT node is widened to the operator; the inner constant nodes keep the
    // span of the literal alone.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    // The operand is the literal token itself, so this end normally equals the one already copied;
    // it is reassigned only when the operand is a token.
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a single byte character string constant
  ArrayList buildNotStringConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    // The operand must be a single byte character token; any other string form fails this cast.
    TTkSingleByteCharacter character = (TTkSingleByteCharacter) operandNodes.get(0);
    AStringConstant constant = new AStringConstant(character);
    ((AStringConstant) constant).setPos(character.getPos());
    ((AStringConstant) constant).setLine(character.getLine());
    ((AStringConstant) constant).setPosEnd(character.getPosEnd());
    ((AStringConstant) constant).setLineEnd(character.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to an integer constant; the token between operator and integer is dropped
  ArrayList buildNotPrefixedIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = currentStates();
    // This popped symbol is dropped from the tree, but the pop must stay so that the next pop
    // returns the operator.
    currentStates();
    ArrayList operatorNodes = currentStates();
    TTkInteger integer = (TTkInteger) operandNodes.get(0);
    // The leading and sign slots are null, so the literal is stored as unsigned even though a
    // token stood before the integer.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a negative integer constant
  ArrayList buildNotNegativeIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    // The pops run right to left: integer first, then the minus sign, then the operator.
    ArrayList operandNodes = currentStates();
    ArrayList minusNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    TTkMinus minus = (TTkMinus) minusNodes.get(0);
    TTkInteger integer = (TTkInteger) operandNodes.get(0);
    // The minus token fills the sign slot, but the literal span still starts at the integer, so
    // the minus lies outside it and inside the NOT span.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, minus, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    // Here the start of the NOT node moves to the operator, so its span covers the operator, the
    // minus and the integer.
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to an unsigned integer constant
  ArrayList buildNotIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    TTkInteger integer = (TTkInteger) operandNodes.get(0);
    // Both the sign slot and the leading slot are null, which marks the literal as having no sign.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(null, null, null, integer);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a qualified signed integer constant
  ArrayList buildNotQualifiedIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger) operandNodes.get(0);
    // The qualified token takes the first slot and the rest stay null, unlike the plain integer
    // forms that fill the last slot.
    ASignedNumericLiteral literal = new ASignedNumericLiteral(integer, null, null, null);
    ((ASignedNumericLiteral) literal).setPos(integer.getPos());
    ((ASignedNumericLiteral) literal).setLine(integer.getLine());
    ((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

  // NOT applied to a binary integer constant
  ArrayList buildNotBinaryIntegerConstant()
  {
    ArrayList result = new ArrayList<>();
    ArrayList operandNodes = currentStates();
    ArrayList operatorNodes = currentStates();
    TTkBinaryInteger integer = (TTkBinaryInteger) operandNodes.get(0);
    // A binary integer uses a separate literal type with three slots; only the last holds the
    // token.
    ABinaryNumericLiteral literal = new ABinaryNumericLiteral(null, null, integer);
    ((ABinaryNumericLiteral) literal).setPos(integer.getPos());
    ((ABinaryNumericLiteral) literal).setLine(integer.getLine());
    ((ABinaryNumericLiteral) literal).setPosEnd(integer.getPosEnd());
    ((ABinaryNumericLiteral) literal).setLineEnd(integer.getLineEnd());
    ANumericConstant constant = new ANumericConstant(literal);
    ((ANumericConstant) constant).setPos(literal.getPos());
    ((ANumericConstant) constant).setLine(literal.getLine());
    ((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
    ((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
    AConstantExpression expression = new AConstantExpression(constant);
    ((AConstantExpression) expression).setPos(constant.getPos());
    ((AConstantExpression) expression).setLine(constant.getLine());
    ((AConstantExpression) expression).setPosEnd(constant.getPosEnd());
    ((AConstantExpression) expression).setLineEnd(constant.getLineEnd());
    PExpression notExpression = new ANotExpression(expression);
    ((ANotExpression) notExpression).setPos(expression.getPos());
    ((ANotExpression) notExpression).setLine(expression.getLine());
    ((ANotExpression) notExpression).setPosEnd(expression.getPosEnd());
    ((ANotExpression) notExpression).setLineEnd(expression.getLineEnd());
    if (!(operatorNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPos(((TextNode) operatorNodes.get(0)).getPos());
      notExpression.setLine(((TextNode) operatorNodes.get(0)).getLine());
    }
    if (!(operandNodes.get(0) instanceof LinkedList))
    {
      notExpression.setPosEnd(((TextNode) operandNodes.get(0)).getPosEnd());
      notExpression.setLineEnd(((TextNode) operandNodes.get(0)).getLineEnd());
    }
    result.add(notExpression);
    return result;
  }

    /**
     * Builds NOT over a qualified binary literal. The result is a one-element list holding the NOT
     * expression, wrapped as NOT, constant expression, numeric constant and literal, innermost
     * first. Each layer copies its start and end line and column from the layer it wraps, so every
     * node spans exactly the number token.
     */
    ArrayList binaryNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The order of these two calls matters. The first result is treated as the number and the
        // second as the NOT operator; swapping them would cast the NOT operator to a number token.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkQualifiedBinaryInteger or the cast throws ClassCastException.
        // An empty list throws IndexOutOfBoundsException.
        TTkQualifiedBinaryInteger numToken = (TTkQualifiedBinaryInteger) numList.get(0);

        // The qualified binary token goes in the first constructor slot and the other two slots
        // stay null.
        ABinaryNumericLiteral biNumLiteral = new ABinaryNumericLiteral (numToken, null,null);
        biNumLiteral.setPos(numToken.getPos());
        biNumLiteral.setLine(numToken.getLine());
        biNumLiteral.setPosEnd(numToken.getPosEnd());
        biNumLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(biNumLiteral);
        numConst.setPos(biNumLiteral.getPos());
        numConst.setLine(biNumLiteral.getLine());
        numConst.setPosEnd(biNumLiteral.getPosEnd());
        numConst.setLineEnd(biNumLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        // At first the NOT node covers only the number. The checks below widen its start to the
        // NOT operator.
        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // A LinkedList entry carries no position, so the start stays at the number. Otherwise the
        // expression starts where the NOT text starts, giving a span from NOT to the end of the
        // literal.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        // The end is taken from the number element itself, so the span closes at its last
        // character.
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * Same layering as the binary builder, but for an unqualified octal integer.
     */
    ArrayList octalNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is used as the number and the second as the NOT operator, so keep this
        // order.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkOctalInteger, or the cast fails.
        TTkOctalInteger numToken = (TTkOctalInteger ) numList.get(0);

        // The unqualified octal token goes in the third slot, while the qualified form uses the
        // first. Putting it in the wrong slot stores it where the qualified variant is expected.
        AOctalNumericLiteral octNumLiteral = new AOctalNumericLiteral (null,null,numToken);
        octNumLiteral.setPos(numToken.getPos());
        octNumLiteral.setLine(numToken.getLine());
        octNumLiteral.setPosEnd(numToken.getPosEnd());
        octNumLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(octNumLiteral);
        numConst.setPos(octNumLiteral.getPos());
        numConst.setLine(octNumLiteral.getLine());
        numConst.setPosEnd(octNumLiteral.getPosEnd());
        numConst.setLineEnd(octNumLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The start moves to the NOT operator only when that entry is a text node, not a
        // LinkedList.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over a qualified octal integer, layered like the builders above.
     */
    ArrayList qualifiedOctalNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is the number and the second is the NOT operator.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        TTkQualifiedOctalInteger numToken = ( TTkQualifiedOctalInteger) numList.get(0);

        // The qualified octal token takes the first slot, unlike the unqualified octal builder,
        // which uses the third.
        AOctalNumericLiteral numLiteral = new AOctalNumericLiteral (numToken,null,null);
        numLiteral.setPos(numToken.getPos());
        numLiteral.setLine(numToken.getLine());
        numLiteral.setPosEnd(numToken.getPosEnd());
        numLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The NOT operator supplies the start only when it is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over an unqualified hex integer.
     */
    ArrayList hexNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is the number and the second is the NOT operator.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        TTkHexInteger numToken = (  TTkHexInteger) numList.get(0);

        // The unqualified hex token takes the third slot, and the first two stay null.
        AHexNumericLiteral numLiteral = new AHexNumericLiteral (null,null,numToken);
        numLiteral.setPos(numToken.getPos());
        numLiteral.setLine(numToken.getLine());
        numLiteral.setPosEnd(numToken.getPosEnd());
        numLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The start moves to the NOT operator when that entry is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over a qualified hex integer.
     */
    ArrayList qualifiedHexNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result is the number and the second is the NOT operator.
        ArrayList numList = currentStates();
        ArrayList notList = currentStates();

        TTkQualifiedHexInteger numToken = ( TTkQualifiedHexInteger) numList.get(0);

        // The qualified hex token takes the first slot, unlike the unqualified hex builder, which
        // uses the third.
        AHexNumericLiteral numLiteral = new AHexNumericLiteral (numToken,null,null);
        numLiteral.setPos(numToken.getPos());
        numLiteral.setLine(numToken.getLine());
        numLiteral.setPosEnd(numToken.getPosEnd());
        numLiteral.setLineEnd(numToken.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The NOT operator supplies the start only when it is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(numList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) numList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) numList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over a qualified real literal. This adds one extra layer, the qualified token node,
     * between the token and the real literal.
     */
    ArrayList qualifiedRealNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result holds the real token despite the variable name, and the second holds
        // the NOT operator.
        ArrayList hexList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkRealQualifiedLiteral, or the cast fails.
        TTkRealQualifiedLiteral hexToken = (TTkRealQualifiedLiteral) hexList.get(0);

        AQualRealPpToken fNumLiteral = new AQualRealPpToken(hexToken);
        fNumLiteral.setPos(hexToken.getPos());
        fNumLiteral.setLine(hexToken.getLine());
        fNumLiteral.setPosEnd(hexToken.getPosEnd());
        fNumLiteral.setLineEnd(hexToken.getLineEnd());

        // The token node goes in the first of six slots, and the other five stay null.
        ARealNumericLiteral numLiteral = new ARealNumericLiteral (fNumLiteral,null,null,null,null,null);
        numLiteral.setPos(fNumLiteral.getPos());
        numLiteral.setLine(fNumLiteral.getLine());
        numLiteral.setPosEnd(fNumLiteral.getPosEnd());
        numLiteral.setLineEnd(fNumLiteral.getLineEnd());


        ANumericConstant numConst = new ANumericConstant(numLiteral);
        numConst.setPos(numLiteral.getPos());
        numConst.setLine(numLiteral.getLine());
        numConst.setPosEnd(numLiteral.getPosEnd());
        numConst.setLineEnd(numLiteral.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());


        // The NOT operator supplies the start only when it is a text node, so the span runs from
        // NOT to the end of the real literal.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(hexList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) hexList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) hexList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * NOT over an unqualified real literal, layered through the unqualified token node.
     */
    ArrayList realNumericNotExpression(){

        ArrayList list = new ArrayList();
        // The first result holds the real token and the second holds the NOT operator.
        ArrayList hexList = currentStates();
        ArrayList notList = currentStates();

        // The element must be a TTkRealLiteral, or the cast fails.
        TTkRealLiteral hexToken = ( TTkRealLiteral) hexList.get(0);

        ANoqualRealPpToken noqualPP = new ANoqualRealPpToken(hexToken);
        noqualPP.setPos(hexToken.getPos());
        noqualPP.setLine(hexToken.getLine());
        noqualPP.setPosEnd(hexToken.getPosEnd());
        noqualPP.setLineEnd(hexToken.getLineEnd());

        // The unqualified token node also takes the first of the six slots.
        ARealNumericLiteral realNum = new ARealNumericLiteral (noqualPP,null,null,null,null,null);
        realNum.setPos(noqualPP.getPos());
        realNum.setLine(noqualPP.getLine());
        realNum.setPosEnd(noqualPP.getPosEnd());
        realNum.setLineEnd(noqualPP.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(realNum);
        numConst.setPos(realNum.getPos());
        numConst.setLine(realNum.getLine());
        numConst.setPosEnd(realNum.getPosEnd());
        numConst.setLineEnd(realNum.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());

        // The NOT operator supplies the start only when it is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(hexList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) hexList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) hexList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    /**
     * Same tree as realNumericNotExpression, but here one entry lies between the number and the
     * NOT operator.
     */
    ArrayList realNumericNotExpressionAtSecondPos(){

        ArrayList list = new ArrayList();
        ArrayList hexList = currentStates();
        // This call is still needed even though its result is dropped. Without it, notList would
        // receive the middle entry instead of the NOT operator.
        currentStates();// the middle element is not used
        // The third result is the NOT operator. The span therefore starts at NOT and also covers
        // the skipped middle entry up to the end of the real literal.
        ArrayList notList = currentStates();

        TTkRealLiteral hexToken = ( TTkRealLiteral) hexList.get(0);

        ANoqualRealPpToken noqualPP = new ANoqualRealPpToken(hexToken);
        noqualPP.setPos(hexToken.getPos());
        noqualPP.setLine(hexToken.getLine());
        noqualPP.setPosEnd(hexToken.getPosEnd());
        noqualPP.setLineEnd(hexToken.getLineEnd());

        ARealNumericLiteral realNum = new ARealNumericLiteral (noqualPP,null,null,null,null,null);
        realNum.setPos(noqualPP.getPos());
        realNum.setLine(noqualPP.getLine());
        realNum.setPosEnd(noqualPP.getPosEnd());
        realNum.setLineEnd(noqualPP.getLineEnd());

        ANumericConstant numConst = new ANumericConstant(realNum);
        numConst.setPos(realNum.getPos());
        numConst.setLine(realNum.getLine());
        numConst.setPosEnd(realNum.getPosEnd());
        numConst.setLineEnd(realNum.getLineEnd());

        AConstantExpression constExpr = new AConstantExpression(numConst);
        constExpr.setPos(numConst.getPos());
        constExpr.setLine(numConst.getLine());
        constExpr.setPosEnd(numConst.getPosEnd());
        constExpr.setLineEnd(numConst.getLineEnd());

        PExpression expression = new ANotExpression(constExpr);
        ((ANotExpression) expression).setPos(constExpr.getPos());
        ((ANotExpression) expression).setLine(constExpr.getLine());
        ((ANotExpression) expression).setPosEnd(constExpr.getPosEnd());
        ((ANotExpression) expression).setLineEnd(constExpr.getLineEnd());

        // The start moves to the NOT operator only when that entry is a text node.
        if (!(notList.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) notList.get(0)).getPos());
            expression.setLine(((TextNode) notList.get(0)).getLine());
        }
        if (!(hexList.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) hexList.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) hexList.get(0)).getLineEnd());
        }

        list.add(expression);
        return list;
    }

    ArrayList buildNotSignedRealExpression()
    {
        ArrayList result_list = new ArrayList();
        // The first currentStates() call supplies the symbol whose end becomes the expression's
        // end. The last call supplies the symbol whose start becomes its start. Changing the
        // number or order of calls shifts which symbol each cast reads and breaks the casts.
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        ArrayList state_list_1 = currentStates();
        // The real literal is the last symbol of the rule, so it comes from the first call.
        TTkRealLiteral p1 = (TTkRealLiteral)act_parameter_list.get(0);
        ANoqualRealPpToken reservedRule0 = new ANoqualRealPpToken(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        // The minus sign is passed into the real literal node, so the sign belongs to the literal
        // rather than being a separate negation.
        TTkMinus p2 = (TTkMinus)state_list_0.get(0);
        ARealNumericLiteral reservedRule1 = new ARealNumericLiteral(reservedRule0, null, p2, null, null, null);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        ANumericConstant reservedRule2 = new ANumericConstant(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        AConstantExpression reservedRule3 = new AConstantExpression(reservedRule2);
        reservedRule3.setPos(reservedRule2.getPos());
        reservedRule3.setLine(reservedRule2.getLine());
        reservedRule3.setPosEnd(reservedRule2.getPosEnd());
        reservedRule3.setLineEnd(reservedRule2.getLineEnd());
        PExpression reservedRule4 = new ANotExpression(reservedRule3);
        reservedRule4.setPos(reservedRule3.getPos());
        reservedRule4.setLine(reservedRule3.getLine());
        reservedRule4.setPosEnd(reservedRule3.getPosEnd());
        reservedRule4.setLineEnd(reservedRule3.getLineEnd());
        // A LinkedList element carries no position. In that case the NOT node keeps the start
        // inherited from the literal chain instead of the leading symbol's start.
        if(!(state_list_1.get(0) instanceof LinkedList))
        {
            // This widens the span to begin at the earliest symbol of the rule, which precedes the
            // literal.
            reservedRule4.setPos(((TextNode)state_list_1.get(0)).getPos());
            reservedRule4.setLine(((TextNode)state_list_1.get(0)).getLine());
        }
        // The end is re-read from the last symbol. For a token this matches the value already
        // inherited, but it keeps the rule uniform with list-valued symbols.
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule4.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule4.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule4);
        return result_list;
    }

    ArrayList buildNotFixedExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // This rule has only two symbols: the leading one, which sets the start, and the fixed
        // literal, which sets the end.
        TTkFixedQualifiedLiteral p1 = (TTkFixedQualifiedLiteral)act_parameter_list.get(0);
        AFixedNumericLiteral reservedRule0 = new AFixedNumericLiteral(p1, null, null, null, null);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        ANumericConstant reservedRule1 = new ANumericConstant(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        AConstantExpression reservedRule2 = new AConstantExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        PExpression reservedRule3 = new ANotExpression(reservedRule2);
        reservedRule3.setPos(reservedRule2.getPos());
        reservedRule3.setLine(reservedRule2.getLine());
        reservedRule3.setPosEnd(reservedRule2.getPosEnd());
        reservedRule3.setLineEnd(reservedRule2.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule3.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule3.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule3.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule3.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule3);
        return result_list;
    }

    ArrayList buildNotSignedFixedExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        ArrayList state_list_1 = currentStates();
        TTkFixedQualifiedLiteral p1 = (TTkFixedQualifiedLiteral)act_parameter_list.get(0);
        // In this variant the minus sign is stored in the fixed literal node's third slot. In the
        // real-literal variant it goes in the third slot of a six-argument constructor instead.
        TTkMinus p2 = (TTkMinus)state_list_0.get(0);
        AFixedNumericLiteral reservedRule0 = new AFixedNumericLiteral(p1, null, p2, null, null);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        ANumericConstant reservedRule1 = new ANumericConstant(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        AConstantExpression reservedRule2 = new AConstantExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        PExpression reservedRule3 = new ANotExpression(reservedRule2);
        reservedRule3.setPos(reservedRule2.getPos());
        reservedRule3.setLine(reservedRule2.getLine());
        reservedRule3.setPosEnd(reservedRule2.getPosEnd());
        reservedRule3.setLineEnd(reservedRule2.getLineEnd());
        if(!(state_list_1.get(0) instanceof LinkedList))
        {
            reservedRule3.setPos(((TextNode)state_list_1.get(0)).getPos());
            reservedRule3.setLine(((TextNode)state_list_1.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule3.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule3.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule3);
        return result_list;
    }

    ArrayList buildNotTimeExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // A time literal is wrapped directly as a time constant, with no numeric-constant level in
        // between.
        PTimeLiteral p1 = (PTimeLiteral)act_parameter_list.get(0);
        ATimeConstant reservedRule0 = new ATimeConstant(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        AConstantExpression reservedRule1 = new AConstantExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule2.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    ArrayList buildNotEnumeratedValueExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        // This symbol is consumed only to keep later calls aligned. Its value is not part of the
        // tree.
        currentStates();
        ArrayList state_list_1 = currentStates();
        ArrayList state_list_2 = currentStates();
        // The type reference comes from the third call and the identifier from the first. The
        // reference's span therefore runs from the start of the type to the end of the value name.
        PTypeReference p1 = (PTypeReference)state_list_1.get(0);
        TTkIdentifier p2 = (TTkIdentifier)act_parameter_list.get(0);
        AEnumeratedValueRef reservedRule0 = new AEnumeratedValueRef(p1, p2);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p2.getPosEnd());
        reservedRule0.setLineEnd(p2.getLineEnd());
        AEnumeratedValueRefExpression reservedRule1 = new AEnumeratedValueRefExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_2.get(0) instanceof LinkedList))
        {
            // The NOT node's start moves back to the fourth symbol, ahead of the type reference.
            reservedRule2.setPos(((TextNode)state_list_2.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_2.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    ArrayList buildNotIdentifierVariableExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        TTkIdentifier p1 = (TTkIdentifier)act_parameter_list.get(0);
        AVariableReference reservedRule0 = new AVariableReference(p1, null, null);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        AVariableExpression reservedRule1 = new AVariableExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule2.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    ArrayList buildNotVariableReferenceExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // An already built variable reference is only wrapped, so its own span is reused unchanged
        // before the outer adjustment.
        PVariableReference p1 = (PVariableReference)act_parameter_list.get(0);
        AVariableExpression reservedRule0 = new AVariableExpression(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        PExpression reservedRule1 = new ANotExpression(reservedRule0);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        reservedRule1.setPosEnd(reservedRule0.getPosEnd());
        reservedRule1.setLineEnd(reservedRule0.getLineEnd());
        if(!(state_list_0.get(0) instanceof LinkedList))
        {
            reservedRule1.setPos(((TextNode)state_list_0.get(0)).getPos());
            reservedRule1.setLine(((TextNode)state_list_0.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule1.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule1.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule1);
        return result_list;
    }

    ArrayList buildNotParenthesizedExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // This skipped symbol keeps the positions of the rest aligned. The inner expression is the
        // second symbol and is wrapped without an extra parenthesis node.
        currentStates();
        ArrayList state_list_2 = currentStates();
        // Initially the NOT node takes the inner expression's span. The two checks below then
        // stretch it to cover the outer symbols of the rule.
        PExpression p1 = (PExpression)state_list_0.get(0);
        PExpression reservedRule0 = new ANotExpression(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        if(!(state_list_2.get(0) instanceof LinkedList))
        {
            reservedRule0.setPos(((TextNode)state_list_2.get(0)).getPos());
            reservedRule0.setLine(((TextNode)state_list_2.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule0.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule0.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule0);
        return result_list;
    }

    ArrayList buildNotFunctionCallExpression()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        ArrayList state_list_0 = currentStates();
        // This symbol is discarded. The function name is the third symbol, and the parameter list
        // is the second.
        currentStates();
        ArrayList state_list_2 = currentStates();
        ArrayList state_list_3 = currentStates();
        TTkIdentifier p1 = (TTkIdentifier)state_list_2.get(0);
        AFunctionRef reservedRule0 = new AFunctionRef(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        // p2 is always null when the merge below runs, so p2a is taken as is. The expression then
        // holds the same list object the parser state supplied.
        LinkedList p2 = null;
        LinkedList p2a = (LinkedList)state_list_0.get(0);
        if(p2a != null)
        {
            // The else branch can only run if p2 is set beforehand. With the shown code it never
            // runs.
            if(p2 == null)
            {
                p2 = p2a;
            }
            else
            {
                p2.addAll((LinkedList)p2a);
            }
        }
        AFunctionExpression reservedRule1 = new AFunctionExpression(reservedRule0, p2);
        reservedRule1.setPos(reservedRule0.getPos());
        reservedRule1.setLine(reservedRule0.getLine());
        // With a null or empty parameter list, the function expression's end is left unset here.
        // The end check on the last symbol below may still supply one.
        if(p2 != null && p2.size() > 0)
        {
            // The call's end is taken from the last parameter node, so it must be a TextNode.
            reservedRule1.setPosEnd(((TextNode)p2.get(p2.size() - 1)).getPosEnd());
            reservedRule1.setLineEnd(((TextNode)p2.get(p2.size() - 1)).getLineEnd());
        }
        PExpression reservedRule2 = new ANotExpression(reservedRule1);
        reservedRule2.setPos(reservedRule1.getPos());
        reservedRule2.setLine(reservedRule1.getLine());
        reservedRule2.setPosEnd(reservedRule1.getPosEnd());
        reservedRule2.setLineEnd(reservedRule1.getLineEnd());
        if(!(state_list_3.get(0) instanceof LinkedList))
        {
            reservedRule2.setPos(((TextNode)state_list_3.get(0)).getPos());
            reservedRule2.setLine(((TextNode)state_list_3.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule2.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule2.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule2);
        return result_list;
    }

    /**
     * This starts a parameter list from its first assignment. A null assignment produces a null
     * list, not an empty one, and callers downstream must accept that.
     */
    ArrayList toParamAssignmentList()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        LinkedList p1 = null;
        PParamAssignment p1a = (PParamAssignment)act_parameter_list.get(0);
        if(p1a != null)
        {
            if(p1 == null)
            {
                p1 = new LinkedList();
            }
            p1.add(p1a);
        }
        result_list.add(p1);
        return result_list;
    }

    /**
     * This appends one assignment to the list built so far. The earlier list is extended in place
     * rather than copied, so any other holder of that list sees the new element.
     */
    ArrayList appendParamAssignment()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        // This symbol is dropped and not stored in the list.
        currentStates();
        ArrayList state_list_1 = currentStates();
        LinkedList p1 = null;
        LinkedList p1a = null;
        p1a = (LinkedList)state_list_1.get(0);
        PParamAssignment p2 = (PParamAssignment)act_parameter_list.get(0);
        // p1 starts as null, so the addAll branch cannot run. The existing list is adopted
        // directly.
        if(p1a != null)
        {
            if(p1 == null)
            {
                p1 = p1a;
            }
            else
            {
                p1.addAll((LinkedList)p1a);
            }
        }
        // A null assignment is skipped and the earlier list is returned as it was. When both
        // inputs are null, the result is null.
        if(p2 != null)
        {
            if(p1 == null)
            {
                p1 = new LinkedList();
            }
            p1.add(p2);
        }
        result_list.add(p1);
        return result_list;
    }

    /**
     * This consumes no states. It yields one assignment holding a null expression, so an empty
     * parameter list is still represented by one element. The node has no position set.
     */
    ArrayList emptyParamAssignmentList()
    {
        ArrayList result_list = new ArrayList();
        result_list.add(new AExpressionParamAssignment(null));
        return result_list;
    }

    /**
     * The assignment's span equals its expression's span. Both checks below read the same symbol,
     * so they only repeat the values already copied.
     */
    ArrayList toExpressionParamAssignment()
    {
        ArrayList result_list = new ArrayList();
        ArrayList act_parameter_list = currentStates();
        PExpression p1 = (PExpression)act_parameter_list.get(0);
        PParamAssignment reservedRule0 = new AExpressionParamAssignment(p1);
        reservedRule0.setPos(p1.getPos());
        reservedRule0.setLine(p1.getLine());
        reservedRule0.setPosEnd(p1.getPosEnd());
        reservedRule0.setLineEnd(p1.getLineEnd());
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule0.setPos(((TextNode)act_parameter_list.get(0)).getPos());
            reservedRule0.setLine(((TextNode)act_parameter_list.get(0)).getLine());
        }
        if(!(act_parameter_list.get(0) instanceof LinkedList))
        {
            reservedRule0.setPosEnd(((TextNode)act_parameter_list.get(0)).getPosEnd());
            reservedRule0.setLineEnd(((TextNode)act_parameter_list.get(0)).getLineEnd());
        }
        result_list.add(reservedRule0);
        return result_list;
    }

    // Pops three entries: the value expression first, then one entry that is discarded, then the
    // parameter name, so the builder reads the right-hand side of "name := expr" before the name
    // itself.
    ArrayList buildInputParamAssignment()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        // This pop is needed only to keep the stack aligned; its entry is never used, and dropping
        // the call would make identifierList receive the discarded entry instead of the name.
        currentStates();
        ArrayList identifierList = currentStates();

        
        // Slot 0 of the name entry must hold a TTkIdentifier; any other node type fails here with
        // a ClassCastException.
        TTkIdentifier identifier = ((TTkIdentifier) identifierList.get( 0 ));
        AParamVariableReference varRef = new AParamVariableReference( identifier );
        ((AParamVariableReference) varRef).setPos( identifier.getPos() );
        ((AParamVariableReference) varRef).setLine( identifier.getLine() );
        ((AParamVariableReference) varRef).setPosEnd( identifier.getPosEnd() );
        ((AParamVariableReference) varRef).setLineEnd( identifier.getLineEnd() );
 
        PExpression expr0 = (PExpression) expression.get(0); 
        
        // The assignment spans from the start of the parameter name to the end of the value
        // expression.
        PParamAssignment prtn = new AInputParamAssignment(varRef, expr0 );
        ((AInputParamAssignment) prtn).setPos( varRef.getPos() );
        ((AInputParamAssignment) prtn).setLine(varRef.getLine() );
        ((AInputParamAssignment) prtn).setPosEnd( expr0.getPosEnd() );
        ((AInputParamAssignment) prtn).setLineEnd(expr0.getLineEnd());
         
        
        
        // Every pop result in this class is checked this way: when slot 0 holds a LinkedList
        // rather than a node, the span set from the child nodes is left unchanged.
        if( ! (identifierList.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifierList.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifierList.get( 0 )).getLine() );
        }        
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This does not build anything new. It re-applies the popped node's own span to itself and
    // returns the same node.
    ArrayList positionVariableReference()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        PVariableReference prtn = (PVariableReference) expression.get( 0 );


        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }         
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This is identical to positionVariableReference, so both exist only so that separate grammar
    // rules can refer to them.
    ArrayList positionVariableReferenceAlt()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        PVariableReference prtn = (PVariableReference) expression.get( 0 );


        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }         
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // Pops the subscripts entry, then the identifier entry, and wraps the identifier in a plain
    // AVariableReference as the base of the array access.
    ArrayList buildArrayVariableReference()
    {
        ArrayList rtn = new ArrayList();
        ArrayList subscripts = currentStates();
       
        ArrayList identifier = currentStates();
        TTkIdentifier id0 = (TTkIdentifier) identifier.get(0);
        
  
        // The two null arguments leave the other children of the plain reference empty; only the
        // identifier is set.
        PVariableReference orig = new AVariableReference(id0, null, null);
        ((AVariableReference) orig).setPos( id0.getPos() );
        ((AVariableReference) orig).setLine( id0.getLine() );
        ((AVariableReference) orig).setPosEnd( id0.getPosEnd() );
        ((AVariableReference) orig).setLineEnd( id0.getLineEnd() );
        
        PSubscripts sub0 = (PSubscripts) subscripts.get(0); 
                
        PVariableReference prtn = new AArrayVariableReference(orig, sub0 );

        ((AArrayVariableReference) prtn).setPos( orig.getPos() );
        ((AArrayVariableReference) prtn).setLine( orig.getLine() ) ;
        ((AArrayVariableReference) prtn).setPosEnd( sub0.getPosEnd() );
        ((AArrayVariableReference) prtn).setLineEnd( sub0.getLineEnd() );

        if( ! (identifier.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifier.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifier.get( 0 )).getLine() );
        }

        if( ! (subscripts.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) subscripts.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) subscripts.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This is the same as buildArrayVariableReference except that the base is an already built
    // variable reference, which allows chained forms such as a[i][j] or s.x[i].
    ArrayList buildArrayVariableReferenceFromRef()
    {
        ArrayList rtn = new ArrayList();
        ArrayList subscripts = currentStates();
       
        ArrayList expression = currentStates();
        PVariableReference id0 = (PVariableReference) expression.get(0);
        
         
        PSubscripts sub0 = (PSubscripts) subscripts.get(0); 
                
        PVariableReference prtn = new AArrayVariableReference(id0, sub0 );

        ((AArrayVariableReference) prtn).setPos( id0.getPos() );
        ((AArrayVariableReference) prtn).setLine( id0.getLine() ) ;
        ((AArrayVariableReference) prtn).setPosEnd( sub0.getPosEnd() );
        ((AArrayVariableReference) prtn).setLineEnd( sub0.getLineEnd() );

        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }

        if( ! (subscripts.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) subscripts.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) subscripts.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // Pops in reverse grammar order, closing entry first, then the expression list, then the
    // opening entry, so that beginList and endList frame the subscripts.
    ArrayList buildSubscripts()
    {
        ArrayList rtn = new ArrayList();
        ArrayList endList = currentStates();
       
        ArrayList censusLists = currentStates();

        ArrayList beginList = currentStates();

        
        // Because list starts as null, the else branch below can never run, and list always ends
        // up as the same LinkedList popped from the stack rather than a copy of it.
        LinkedList<PExpression> list = null;
        LinkedList censusList = (LinkedList) censusLists.get( 0 );
        if( censusList != null )
        {
            if( list == null )
            {
                list = censusList;
            }
            else
            {
                list.addAll( censusList );
            }
        }
        
        // The list passed here may be null or empty; in either case the span is left unset until
        // the bracket entries below supply it.
        PSubscripts nextSubscript =         new ASubscripts( list );
        
        // Provisional span: from the start of the first subscript expression to the end of the
        // last one.
        if (list != null && list.size()>0) {
          ((ASubscripts) nextSubscript).setPos(((TextNode) list.get(0)).getPos());
          ((ASubscripts) nextSubscript).setLine(((TextNode) list.get(0)).getLine());
        }
        
        if (list != null && list.size()>0) {
          ((ASubscripts) nextSubscript).setPosEnd(((TextNode) list.get(list.size()-1)).getPosEnd());
          ((ASubscripts) nextSubscript).setLineEnd(((TextNode) list.get(list.size()-1)).getLineEnd());
        }
        
        // The span is then widened to the bracket entries, so for a[i, j] it covers the text from
        // "[" through "]" instead of only "i, j".
        if( ! (beginList.get( 0 ) instanceof LinkedList) )
        {
            nextSubscript.setPos( ((TextNode) beginList.get( 0 )).getPos() );
            nextSubscript.setLine( ((TextNode) beginList.get( 0 )).getLine() );
        }

        if( ! (endList.get( 0 ) instanceof LinkedList) )
        {
            nextSubscript.setPosEnd( ((TextNode) endList.get( 0 )).getPosEnd() );
            nextSubscript.setLineEnd( ((TextNode) endList.get( 0 )).getLineEnd() );
        }

        rtn.add( nextSubscript );
        return rtn;
    }

    // Starts a one-element expression list. If the popped expression is null, the result holds a
    // null list rather than an empty one, and the prepend builder accepts that as input.
    ArrayList buildExpressionList()
    {
        ArrayList rtn = new ArrayList();
        ArrayList _language = currentStates();

        LinkedList<PExpression> list = null;
        
        PExpression language0 = (PExpression) _language.get(0);
        
        if (language0 != null)
        {
            if (list == null)
            {
                list = new LinkedList<PExpression>();
            }
            list.add( (PExpression) language0 );
        }
        
        rtn.add( list );
        
        return rtn;
    }

    // Pops the tail list, a discarded entry, and then the head expression, and returns a list with
    // the head in front of the tail.
    ArrayList buildExpressionListPrepend()
    {
        ArrayList rtn = new ArrayList();
        ArrayList aList = currentStates();
       
        // The popped entry is discarded; the call is kept only so the head expression is read from
        // the right entry.
        currentStates();
        ArrayList aExpression = currentStates();

        LinkedList<PExpression> list = null;
        Object pos = null;
        
        PExpression expression = (PExpression) aExpression.get(0);
        LinkedList aList0 = (LinkedList) aList.get(0);
        
 
        // The head is added before the tail so source order is kept: for "a, b, c" the result is
        // [a] followed by [b, c].
        if (expression != null)
        {
            if (list == null)
            {
                list = new LinkedList<PExpression>();
            }
            list.add(expression);
        }
        
        if (aList0 != null)
        {
            if (list == null)
            {
                list = aList0;
            }
            else
            {
                // This copies the tail's elements into a new list. When the head is null, the else
                // branch is not taken and the popped tail list itself is returned.
                list.addAll( aList0 );
            }
        }
        
        rtn.add( list );
        
        return rtn;
    }

    // Pops the element reference, a discarded entry, and then the base identifier, to build
    // "base.element".
    ArrayList buildSubVariableReference()
    {
        ArrayList rtn = new ArrayList();
        ArrayList variables = currentStates();
        
        currentStates();
        ArrayList identifier = currentStates();
        
          
        TTkIdentifier id0 = (TTkIdentifier) identifier.get(0); 
        
        PVariableReference orig = new AVariableReference(id0, null, null);

        ((AVariableReference) orig).setPos( id0.getPos() );
        ((AVariableReference) orig).setLine( id0.getLine() );
        ((AVariableReference) orig).setPosEnd( id0.getPosEnd() );
        ((AVariableReference) orig).setLineEnd( id0.getLineEnd() );

        PStructElemRef ref0 = (PStructElemRef) variables.get( 0 );
        
        // The span is first set from the base identifier alone and is extended to the element only
        // by the check on variables below.
        PVariableReference prtn = new ASubVariableReference(orig, ref0, null );

        ((ASubVariableReference) prtn).setPos( orig.getPos() );
        ((ASubVariableReference) prtn).setLine( orig.getLine() );
        ((ASubVariableReference) prtn).setPosEnd( orig.getPosEnd() );
        ((ASubVariableReference) prtn).setLineEnd( orig.getLineEnd() );
 

        if( ! (identifier.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifier.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifier.get( 0 )).getLine() );
        }

        if( ! (variables.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) variables.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) variables.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This variant takes an existing variable reference as the base, so the access can follow an
    // earlier array or member access.
    ArrayList buildSubVariableReferenceFromRef()
    {

        ArrayList rtn = new ArrayList();
        ArrayList variables = currentStates();
        
        currentStates();
        ArrayList identifier = currentStates();
        
          
        PVariableReference id0 = (PVariableReference) identifier.get(0); 
        
        PVariableReference orig = id0;

        PStructElemRef ref0 = (PStructElemRef) variables.get( 0 );
        
        PVariableReference prtn = new ASubVariableReference(orig, ref0, null );

        ((ASubVariableReference) prtn).setPos( orig.getPos() );
        ((ASubVariableReference) prtn).setLine( orig.getLine() );
        ((ASubVariableReference) prtn).setPosEnd( orig.getPosEnd() );
        ((ASubVariableReference) prtn).setLineEnd( orig.getLineEnd() );
 

        if( ! (identifier.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifier.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifier.get( 0 )).getLine() );
        }

        if( ! (variables.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) variables.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) variables.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }


    // Pops the target variable, a discarded entry, and then the parameter name. Both the name and
    // the target must be plain identifiers.
    ArrayList buildOutputParamAssignment()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
       
        currentStates();
        ArrayList identifiers = currentStates();
        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        TTkIdentifier out0 = (TTkIdentifier) outputs.get(0); 
        
        PVariableReference output = new AVariableReference(out0,null,null);
        
        ((AVariableReference)output).setPos(out0.getPos());
        ((AVariableReference)output).setLine(out0.getLine());
        ((AVariableReference)output).setPosEnd(out0.getPosEnd());
        ((AVariableReference)output).setLineEnd(out0.getLineEnd());
        

        PParamAssignment prtn =
 new AOutputParamAssignment(var, output);

        ((AOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (identifiers.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifiers.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifiers.get( 0 )).getLine() );
        }        
         
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }


    // This variant has the same layout as buildOutputParamAssignment but takes an already built
    // variable reference as the output target.
    ArrayList buildOutputParamAssignmentFromRef()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
       
        currentStates();
        ArrayList identifiers = currentStates();
        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        PVariableReference out0 = (PVariableReference) outputs.get(0); 
        
        PVariableReference output = out0;
        

        PParamAssignment prtn =
 new AOutputParamAssignment(var, output);

        ((AOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (identifiers.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifiers.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifiers.get( 0 )).getLine() );
        }        
         
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }

    // Pops four entries. The fourth, expression, supplies only the start position, so the span
    // begins at that entry rather than at the parameter name.
    ArrayList buildInvertedOutputParamAssignment()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
   
        currentStates();
        ArrayList identifiers = currentStates();

        // This extra pop compared with the non-inverted form is required; without it the stack
        // would be left with one entry too many.
        ArrayList expression = currentStates();

        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        TTkIdentifier out0 = (TTkIdentifier) outputs.get(0); 
        
        PVariableReference output = new AVariableReference(out0,null,null);
        
        ((AVariableReference)output).setPos(out0.getPos());
        ((AVariableReference)output).setLine(out0.getLine());
        ((AVariableReference)output).setPosEnd(out0.getPosEnd());
        ((AVariableReference)output).setLineEnd(out0.getLineEnd());
        
 

        PParamAssignment prtn = 
new AInvertedOutputParamAssignment(var, output);

        ((AInvertedOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AInvertedOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AInvertedOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AInvertedOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }        
        
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }

    ArrayList buildInvertedOutputParamAssignmentFromRef()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
        
        currentStates();
        ArrayList identifiers = currentStates();

        ArrayList expression = currentStates();

        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        PVariableReference out0 = (PVariableReference) outputs.get(0); 
        
        PVariableReference output = out0;
        
 

        PParamAssignment prtn = 
new AInvertedOutputParamAssignment(var, output);

        ((AInvertedOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AInvertedOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AInvertedOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AInvertedOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }        
        
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }

    // This is the expression counterpart of positionVariableReference: it returns the same node
    // with its span left unchanged.
    ArrayList positionExpression()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        PExpression prtn = (PExpression) expression.get( 0 );


        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }         
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // Wraps a single identifier as a type reference whose span is exactly that identifier.
    ArrayList buildTypeReference()
    {

        ArrayList rtn = new ArrayList();
        ArrayList endName = currentStates();
       
        TTkIdentifier aIdentifier = (TTkIdentifier) endName.get(0);
        
        PTypeReference prtn = new ATypeReference(aIdentifier);
        
        ((ATypeReference)prtn).setPos(aIdentifier.getPos() );
        ((ATypeReference)prtn).setLine(aIdentifier.getLine());
        ((ATypeReference)prtn).setPosEnd(aIdentifier.getPosEnd());
        ((ATypeReference)prtn).setLineEnd(aIdentifier.getLineEnd());
        
        if( ! (endName.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) endName.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) endName.get( 0 )).getLine() );
        }
        
        
        if( ! (endName.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) endName.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) endName.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
       
    }

    // Wraps a boolean literal token, and the node's span is the token's span.
    ArrayList buildBoolLiteral()
    {
        ArrayList rtn = new ArrayList();
        ArrayList value = currentStates();

        PBoolLiteral prtn = null;
        TTkBooleanLiteralValue val0 = (TTkBooleanLiteralValue) value.get(0);
        
        prtn = new ABoolLiteral(val0);
        
        ((ABoolLiteral)prtn).setPos(val0.getPos() );
        ((ABoolLiteral)prtn).setLine(val0.getLine());
        ((ABoolLiteral)prtn).setPosEnd(val0.getPosEnd());
        ((ABoolLiteral)prtn).setLineEnd(val0.getLineEnd());
        
        if( ! (value.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) value.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) value.get( 0 )).getLine() );
        }    
                
        if( ! (value.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) value.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) value.get( 0 )).getLineEnd() );
        }
        
        rtn.add(prtn);

        return rtn;
    }

	
	/**
	 * Reduction helpers each pop the items they need from the parse stack through currentStates
	 * and return a one-element list holding the new node. Popping goes from the top down, so the
	 * last symbol of the rule is read first.
	 */
	ArrayList boolTrueLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 PBoolLiteral node = new ATvalueBoolLiteral();
// Position and line are copied from the popped token only when it is a node and not a list. A list
// carries no position of its own.
if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList boolFalseLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 PBoolLiteral node = new AFvalueBoolLiteral();
if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList durationLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 // The node first takes its span from the token. The checks below then set the same span again
 // from the same item.
 TTkTimeLiteral token = (TTkTimeLiteral)currentItems.get(0);
 PTimeLiteral node = new  ADurationTimeLiteral(token,null);
(( ADurationTimeLiteral)node).setPos(token.getPos());
		(( ADurationTimeLiteral)node).setLine(token.getLine());
		(( ADurationTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ADurationTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList timeOfDayLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkTimeOfDayLiteral token = (TTkTimeOfDayLiteral)currentItems.get(0);
 PTimeLiteral node = new  ATimeOfDayTimeLiteral(token,null);
(( ATimeOfDayTimeLiteral)node).setPos(token.getPos());
		(( ATimeOfDayTimeLiteral)node).setLine(token.getLine());
		(( ATimeOfDayTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ATimeOfDayTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList dateLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkDateLiteral token = (TTkDateLiteral)currentItems.get(0);
 PTimeLiteral node = new  ADateTimeLiteral(token,null);
(( ADateTimeLiteral)node).setPos(token.getPos());
		(( ADateTimeLiteral)node).setLine(token.getLine());
		(( ADateTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ADateTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList dateAndTimeLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkDateAndTimeLiteral token = (TTkDateAndTimeLiteral)currentItems.get(0);
 PTimeLiteral node = new  ADateAndTimeTimeLiteral(token,null,null);
(( ADateAndTimeTimeLiteral)node).setPos(token.getPos());
		(( ADateAndTimeTimeLiteral)node).setLine(token.getLine());
		(( ADateAndTimeTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ADateAndTimeTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList subrangeValue(){
ArrayList nodeList = new ArrayList();
// Three items are popped: the upper bound, the separator (discarded), and then the lower bound.
ArrayList upperItems = currentStates(); 
 currentStates(); 
 ArrayList lowerItems = currentStates(); 
 PNumericLiteral lowerLiteral = (PNumericLiteral)lowerItems.get(0);
 ANumericConstant lower = new ANumericConstant(lowerLiteral);
(( ANumericConstant)lower).setPos(lowerLiteral.getPos());
		(( ANumericConstant)lower).setLine(lowerLiteral.getLine());
		(( ANumericConstant)lower).setPosEnd(lowerLiteral.getPosEnd());
		(( ANumericConstant)lower).setLineEnd(lowerLiteral.getLineEnd());
 PNumericLiteral upperLiteral = (PNumericLiteral)upperItems.get(0);
 ANumericConstant upper = new ANumericConstant(upperLiteral);
(( ANumericConstant)upper).setPos(upperLiteral.getPos());
		(( ANumericConstant)upper).setLine(upperLiteral.getLine());
		(( ANumericConstant)upper).setPosEnd(upperLiteral.getPosEnd());
		(( ANumericConstant)upper).setLineEnd(upperLiteral.getLineEnd());
 PSubrange node = new  ASubrange(lower,upper);
(( ASubrange)node).setPos(lower.getPos());
		(( ASubrange)node).setLine(lower.getLine());
		(( ASubrange)node).setPosEnd(upper.getPosEnd());
		(( ASubrange)node).setLineEnd(upper.getLineEnd());
	if( !(lowerItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)lowerItems.get(0)).getPos());
			node.setLine(((TextNode)lowerItems.get(0)).getLine());
	}
		if( !(upperItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)upperItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)upperItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList positiveNumericLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 // The sign item under the integer is popped as well, and if it is a token the node's start moves
 // back to the sign's position.
 ArrayList rest2 = currentStates(); 
 TTkInteger integer = (TTkInteger)currentItems.get(0);
 PNumericLiteral node = new  ASignedNumericLiteral(null,null,null,integer);
(( ASignedNumericLiteral)node).setPos(integer.getPos());
		(( ASignedNumericLiteral)node).setLine(integer.getLine());
		(( ASignedNumericLiteral)node).setPosEnd(integer.getPosEnd());
		(( ASignedNumericLiteral)node).setLineEnd(integer.getLineEnd());
	if( !(rest2.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)rest2.get(0)).getPos());
			node.setLine(((TextNode)rest2.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList negativeNumericLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 ArrayList rest2 = currentStates(); 
 // The item under the integer must be a TTkMinus, otherwise the cast throws ClassCastException.
 // The node starts at the minus sign and ends at the integer.
 TTkMinus minus = (TTkMinus)rest2.get(0);
 TTkInteger integer = (TTkInteger)currentItems.get(0);
 PNumericLiteral node = new  ASignedNumericLiteral(null,minus,null,integer);
(( ASignedNumericLiteral)node).setPos(integer.getPos());
		(( ASignedNumericLiteral)node).setLine(integer.getLine());
		(( ASignedNumericLiteral)node).setPosEnd(integer.getPosEnd());
		(( ASignedNumericLiteral)node).setLineEnd(integer.getLineEnd());
	if( !(rest2.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)rest2.get(0)).getPos());
			node.setLine(((TextNode)rest2.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList unsignedNumericLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkInteger integer = (TTkInteger)currentItems.get(0);
 PNumericLiteral node = new  ASignedNumericLiteral(null,null,null,integer);
(( ASignedNumericLiteral)node).setPos(integer.getPos());
		(( ASignedNumericLiteral)node).setLine(integer.getLine());
		(( ASignedNumericLiteral)node).setPosEnd(integer.getPosEnd());
		(( ASignedNumericLiteral)node).setLineEnd(integer.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList structElemRef(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkIdentifier identifier = (TTkIdentifier)currentItems.get(0);
 PStructElemRef node = new AStructElemRef(identifier);
(( AStructElemRef)node).setPos(identifier.getPos());
		(( AStructElemRef)node).setLine(identifier.getLine());
		(( AStructElemRef)node).setPosEnd(identifier.getPosEnd());
		(( AStructElemRef)node).setLineEnd(identifier.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList singleStatementList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
  LinkedList node = null;
  // A null statement gives a null list rather than an empty one, and later appends must accept
  // that.
  PStatement item=(PStatement)currentItems.get(0);
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PStatement>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}

ArrayList appendStatementList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
ArrayList currentItems1 = currentStates(); 
  LinkedList node = null;
 Object listLiteral = null;
  // The first pop is the new item and the second is the list already built, because the list sits
  // lower on the stack. The existing list is extended in place and not copied.
  LinkedList list=(LinkedList)currentItems1.get(0);
PStatement item=(PStatement)currentItems.get(0);
if(list!=null)
	{
	if(node==null)
				{
				node=list;
				}
			else
				{
				node.addAll(list);
				}
	}
// A null item leaves the list unchanged. If both the item and the list are null, the result is
// null.
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PStatement>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}

ArrayList singleElsifList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
  LinkedList node = null;
  PElsifPart item=(PElsifPart)currentItems.get(0);
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PElsifPart>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}

ArrayList appendElsifList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
ArrayList currentItems1 = currentStates(); 
  LinkedList node = null;
 Object listLiteral = null;
  // Works the same way as appendStatementList, but for elsif parts.
  LinkedList list=(LinkedList)currentItems1.get(0);
PElsifPart item=(PElsifPart)currentItems.get(0);
if(list!=null)
	{
	if(node==null)
				{
				node=list;
				}
			else
				{
				node.addAll(list);
				}
	}
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PElsifPart>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}


	/**
	 * Reads a count and then that many records from the stream. Each record holds a set id, a
	 * length and that many token ids, all as big-endian ints, and is registered with ErrorRecovery
	 * under its id. A length of zero registers an empty set.
	 */
	private static void readTokenSets (DataInputStream dis) 
		throws IOException 
		{
		int size =  dis.readInt();
		
		for (int i = 0; i < size; i++) 
			{
			int tokenSetId = dis.readInt();
			int nrOfTokenIds = dis.readInt();
			int[] tokenIds = new int[nrOfTokenIds];
			
			for (int j = 0; j < nrOfTokenIds; j++) 
				{
				tokenIds [j] = dis.readInt();
				}
			ErrorRecovery.addTokenSet(tokenSetId, tokenIds);
			}
		}


	/**
	 * Marks the given aspect as unrecognised by setting a single
	 * AUnrecognisedElem as its element list.
	 */
	private PAspect markAspectUnrecognised(AAspect node){
    AUnrecognisedElem unrecognised = new AUnrecognisedElem();
	LinkedList<AUnrecognisedElem> listElem = new LinkedList<AUnrecognisedElem>();
	listElem.add(unrecognised);
	node.setElem(listElem);
	return node;
	}
	
	/**
	 * Collects a comment if a TTkComment was found on the top of the lexer.
	 * 
	 * @throws LexerException
	 * @throws IOException
	 */
	private void collectComment() throws LexerException, IOException {
		// -2 is the token kind of a comment
		if(getTokenIndex(lexer.peek()) == -2) {
			// The cast holds only because the token kind checked above is -2, and that kind
			// belongs to a comment.
			TTkComment lexerInput = (TTkComment) lexer.peek();
			// The comment text is wrapped in a TTkIdentifier because AComment keeps its text as
			// that token type.
			TTkIdentifier temp = new TTkIdentifier(lexerInput.getText());
			AComment node = new AComment();
			node.setText(temp);
			node.setPos(lexerInput.getPos());
			node.setPosEnd(lexerInput.getPosEnd());
			node.setLine(lexerInput.getLine());
			node.setLineEnd(lexerInput.getLineEnd());
			comments.add(node);
		}
	}
	
	/**
	 * Collects a pragma if a TTkPragma was found on the top of the lexer.
	 * A channelAonly start pragma is skipped together with the tokens
	 * that follow it up to the next pragma.
	 * 
	 * @throws LexerException
	 * @throws IOException
	 */
	private void collectPragma() throws LexerException, IOException {
		// -3 is the token kind of a pragma
		if(getTokenIndex(lexer.peek()) == -3) {
			if(((TTkPragma)lexer.peek()).getText().equalsIgnoreCase(( "{channelAonly start}"))) { // skip pragma and following tokens
				lexer.next();
				while(!(getTokenIndex(lexer.peek()) == -3) && !(lexer.peek() instanceof EOF)) {
					lexer.next();
					if((lexer.peek() instanceof TTkPragma) && !(((TTkPragma)lexer.peek()).getText().equalsIgnoreCase(( "{channelAonly end}"))))
						lexer.next();
				}
			} else {
				// collect the pragma
				TTkPragma lexerInput = (TTkPragma) lexer.peek();
				TTkIdentifier temp = new TTkIdentifier(lexerInput.getText());
				APragma node = new APragma();
				node.setText(temp);
				node.setPos(lexerInput.getPos());
				node.setPosEnd(lexerInput.getPosEnd());
				node.setLine(lexerInput.getLine());
				node.setLineEnd(lexerInput.getLineEnd());
				pragmas.add(node);
			}
		}
	}

	/**
	 * Moves to the end of the list and then removes every element from the back, which empties the
	 * parse stack. Afterwards the cursor sits at index 0.
	 */
	private void resetCursor(){
		while(cursor.hasNext()){
			cursor.next();
		}
		
		while(cursor.hasPrevious()){
			cursor.previous();
			cursor.remove();
		}	
	}

	/**
	 * @return a LinkedList of the state items, topmost first.
	 */
	LinkedList<State> snapshotStates() {
		LinkedList<State> s = new LinkedList<>();
		int curIndex = -1;
		// An empty stack gives an empty list and leaves the cursor where it was.
		if (cursor.hasPrevious()){
			curIndex = cursor.previousIndex();	
		} else {
			return s;
		}
		
		// Walking backwards from the cursor adds entries nearest the cursor first, so the list is
		// topmost first. Entries after the cursor are never included.
		while (cursor.hasPrevious()){
			s.add((State)cursor.previous());
		}

		// Moves the cursor forward again until previousIndex equals its starting value, so the
		// caller finds the cursor where it was before the snapshot.
		while(cursor.hasNext() && cursor.previousIndex() != curIndex){ 
			cursor.next();
		}
		
		return s;
	}
	
	/**
	 * Dumps the current parser stack to the System.out,
	 * if commentsSkipped and eofReached.
	 */
	private void dumpStates(){
		// Produces output only when comments have been skipped and EOF has been reached. In every
		// other case this does nothing.
		if (!(commentsSkipped && eofReached)) return;

		LinkedList<State> s = snapshotStates();
		printStates(s);
	}

	/**
	 * Prints out the given stack, if commentsSkipped and eofReached.
	 * @param s
	 */
	private void printStates(LinkedList<State> s){
		// Uses the same guard as dumpStates, so a direct call prints nothing unless both flags are
		// set.
		if (!(commentsSkipped && eofReached)) return;
		
		System.out.println(" [ Size=" + Integer.toString(s.size()) + ":");
		for (int i=0; i < s.size(); i++){
			System.out.print("\t[(" + i + "-" + s.get(i).analysis + ")");
			if (s.get(i).parseStack != null){
				for (Object o: s.get(i).parseStack){
					if (o != null){
						System.out.print(o.getClass().getSimpleName() + " " + o.toString());
					} 
					else 
					{
						System.out.print("null");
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
