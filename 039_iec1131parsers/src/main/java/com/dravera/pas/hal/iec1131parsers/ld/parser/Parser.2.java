package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser {

    /**
     * Analysis hook exposed to callers.
     */
    public final Analysis analysis = new AnalysisAdapter();

    /**
     * Working list used while building reductions.
     */
    protected ArrayList nodeList;

    /**
     * Records syntax errors and tracks progress. It gets a reference to this parser so recovery
     * can act on the parse state.
     */
    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;

    /**
     * Parse stack of state and node-list pairs. parse() pushes state 0 first, so the bottom entry
     * is always the start state.
     */
    final ListIterator stack = new LinkedList().listIterator();

    /**
     * Position and line of the token under the current action. They are taken before the action
     * runs, so error recovery reports where the rejected token began.
     */
    private int currentPos;

    private int currentLine;

    /**
     * Token the current action was decided on. It is passed to error recovery as the failing
     * token.
     */
    private Token currentToken;

    private final TokenIndex tokenIndex = new TokenIndex();

    /**
     * Result of getAction. Slot 0 holds SHIFT, REDUCE, ACCEPT or ERROR. Slot 1 holds the target
     * state for a shift, the alternative number for a reduce, or the value handed to error
     * recovery on an error.
     */
    private final int[]action = new int[2];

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
    private ArrayList<AComment> comments = new ArrayList<>();
    private ArrayList<APragma> pragmas = new ArrayList<>();

    /**
     * Lists of non-IEC words for LD and SFC. The ERROR branch uses them to decide whether a
     * rejected token may be re-read as an identifier.
     */
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    /**
     * Selects which non-IEC word list the ERROR branch consults. Defaults to LD.
     */
    private ParserType parserType = ParserType.LD;
    /**
     * Last token pushed by a shift or by an identifier re-read, or null before any shift. The
     * non-IEC retry rules require it to be non-null.
     */
    private Token previousToken = null;

    /**
     * Parse tables shared by all instances. They must be filled before parse() is called.
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;
    static int[] errors;

    /**
     * Runs the parse loop until accept, or until error recovery returns a result. State is cleared
     * on entry, and again on accept, so one instance can parse repeatedly. Lexer exceptions
     * propagate to the caller.
     */
    public Start parse() throws ParserException, LexerException, IOException {

        // Clear state left over from an earlier run before pushing the start state.
        clearState();

        errorRecovery.reset();

        comments.clear();
        pragmas.clear();

        // Start state 0 carries no nodes.
        push(0, null);

        for(;;)
        {

            // Tokens without a parser index are collected and skipped
            while(index(this.lexer.peek()) < 0)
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
            final int tokenIndexValue = index(this.lexer.peek());
            getAction(state(), tokenIndexValue);
            switch(this.action[0])
            {
                case SHIFT:
                {
                    // Marks that input was consumed, so error recovery can tell this from a stall.
                    this.errorRecovery.markProgress();
                    final ArrayList list = new ArrayList();
                    // Keep the shifted token as previousToken; the ERROR branch's identifier
                    // heuristics test it.
                    previousToken = this.lexer.next();
                    list.add(previousToken);
                    // action[1] is the state to enter after the shift.
                    push(this.action[1], list);
                    break;
                }

                case REDUCE:
                {
                    // A reduce also counts as progress, even though it consumes no input.
                    this.errorRecovery.markProgress();

                    // Each alternative builds its nodes from the popped entries. Its result is
                    // pushed with the goto state for the nonterminal that alternative belongs to.
                    // For example, alternatives 1 to 3 all go to nonterminal 1, and alternatives 9
                    // to 64 all go to nonterminal 5. Cases are grouped by nonterminal, not by
                    // number, so when an alternative is added its case must pass the matching goTo
                    // index. An alternative number with no case pushes nothing, and the loop goes
                    // on.
                    switch(this.action[1])
                    {
                        case 0:
                        {
                            final ArrayList list = reduceAlternative0();
                            // goTo must read the state uncovered by the reduce, so it runs after
                            // the reduce has popped.
                            push(goTo(0), list);
                            break;
                        }

                        case 1:
                        {
                            final ArrayList list = reduceAlternative1();
                            push(goTo(1), list);
                            break;
                        }

                        case 3:
                        {
                            final ArrayList list = reduceAlternative3();
                            push(goTo(1), list);
                            break;
                        }

                        case 2:
                        {
                            final ArrayList list = reduceAlternative2();
                            push(goTo(1), list);
                            break;
                        }


                        case 4:
                        {
                            final ArrayList list = reduceAlternative4();
                            push(goTo(2), list);
                            break;
                        }

                        case 5:
                        {
                            final ArrayList list = reduceAlternative5();
                            push(goTo(3), list);
                            break;
                        }

                        case 7:
                        {
                            final ArrayList list = reduceAlternative7();
                            push(goTo(3), list);
                            break;
                        }

                        case 6:
                        {
                            final ArrayList list = reduceAlternative6();
                            push(goTo(3), list);
                            break;
                        }


                        case 8:
                        {
                            final ArrayList list = reduceAlternative8();
                            push(goTo(4), list);
                            break;
                        }

                        case 9:
                        {
                            final ArrayList list = reduceAlternative9();
                            push(goTo(5), list);
                            break;
                        }

                        case 11:
                        {
                            final ArrayList list = reduceAlternative11();
                            push(goTo(5), list);
                            break;
                        }

                        case 10:
                        {
                            final ArrayList list = reduceAlternative10();
                            push(goTo(5), list);
                            break;
                        }

                        case 13:
                        {
                            final ArrayList list = reduceAlternative13();
                            push(goTo(5), list);
                            break;
                        }

                        case 12:
                        {
                            final ArrayList list = reduceAlternative12();
                            push(goTo(5), list);
                            break;
                        }

                        case 15:
                        {
                            final ArrayList list = reduceAlternative15();
                            push(goTo(5), list);
                            break;
                        }

                        case 14:
                        {
                            final ArrayList list = reduceAlternative14();
                            push(goTo(5), list);
                            break;
                        }

                        case 17:
                        {
                            final ArrayList list = reduceAlternative17();
                            push(goTo(5), list);
                            break;
                        }

                        case 16:
                        {
                            final ArrayList list = reduceAlternative16();
                            push(goTo(5), list);
                            break;
                        }

                        case 19:
                        {
                            final ArrayList list = reduceAlternative19();
                            push(goTo(5), list);
                            break;
                        }

                        case 18:
                        {
                            final ArrayList list = reduceAlternative18();
                            push(goTo(5), list);
                            break;
                        }

                        case 21:
                        {
                            final ArrayList list = reduceAlternative21();
                            push(goTo(5), list);
                            break;
                        }

                        case 20:
                        {
                            final ArrayList list = reduceAlternative20();
                            push(goTo(5), list);
                            break;
                        }

                        case 23:
                        {
                            final ArrayList list = reduceAlternative23();
                            push(goTo(5), list);
                            break;
                        }

                        case 22:
                        {
                            final ArrayList list = reduceAlternative22();
                            push(goTo(5), list);
                            break;
                        }

                        case 25:
                        {
                            final ArrayList list = reduceAlternative25();
                            push(goTo(5), list);
                            break;
                        }

                        case 24:
                        {
                            final ArrayList list = reduceAlternative24();
                            push(goTo(5), list);
                            break;
                        }

                        case 27:
                        {
                            final ArrayList list = reduceAlternative27();
                            push(goTo(5), list);
                            break;
                        }

                        case 26:
                        {
                            final ArrayList list = reduceAlternative26();
                            push(goTo(5), list);
                            break;
                        }

                        case 29:
                        {
                            final ArrayList list = reduceAlternative29();
                            push(goTo(5), list);
                            break;
                        }

                        case 28:
                        {
                            final ArrayList list = reduceAlternative28();
                            push(goTo(5), list);
                            break;
                        }

                        case 31:
                        {
                            final ArrayList list = reduceAlternative31();
                            push(goTo(5), list);
                            break;
                        }

                        case 30:
                        {
                            final ArrayList list = reduceAlternative30();
                            push(goTo(5), list);
                            break;
                        }

                        case 33:
                        {
                            final ArrayList list = reduceAlternative33();
                            push(goTo(5), list);
                            break;
                        }

                        case 32:
                        {
                            final ArrayList list = reduceAlternative32();
                            push(goTo(5), list);
                            break;
                        }

                        case 35:
                        {
                            final ArrayList list = reduceAlternative35();
                            push(goTo(5), list);
                            break;
                        }

                        case 34:
                        {
                            final ArrayList list = reduceAlternative34();
                            push(goTo(5), list);
                            break;
                        }

                        case 37:
                        {
                            final ArrayList list = reduceAlternative37();
                            push(goTo(5), list);
                            break;
                        }

                        case 36:
                        {
                            final ArrayList list = reduceAlternative36();
                            push(goTo(5), list);
                            break;
                        }

                        case 39:
                        {
                            final ArrayList list = reduceAlternative39();
                            push(goTo(5), list);
                            break;
                        }

                        case 38:
                        {
                            final ArrayList list = reduceAlternative38();
                            push(goTo(5), list);
                            break;
                        }

                        case 41:
                        {
                            final ArrayList list = reduceAlternative41();
                            push(goTo(5), list);
                            break;
                        }

                        case 40:
                        {
                            final ArrayList list = reduceAlternative40();
                            push(goTo(5), list);
                            break;
                        }

                        case 43:
                        {
                            final ArrayList list = reduceAlternative43();
                            push(goTo(5), list);
                            break;
                        }

                        case 42:
                        {
                            final ArrayList list = reduceAlternative42();
                            push(goTo(5), list);
                            break;
                        }

                        case 45:
                        {
                            final ArrayList list = reduceAlternative45();
                            push(goTo(5), list);
                            break;
                        }

                        case 44:
                        {
                            final ArrayList list = reduceAlternative44();
                            push(goTo(5), list);
                            break;
                        }

                        case 47:
                        {
                            final ArrayList list = reduceAlternative47();
                            push(goTo(5), list);
                            break;
                        }

                        case 46:
                        {
                            final ArrayList list = reduceAlternative46();
                            push(goTo(5), list);
                            break;
                        }

                        case 49:
                        {
                            final ArrayList list = reduceAlternative49();
                            push(goTo(5), list);
                            break;
                        }

                        case 48:
                        {
                            final ArrayList list = reduceAlternative48();
                            push(goTo(5), list);
                            break;
                        }

                        case 51:
                        {
                            final ArrayList list = reduceAlternative51();
                            push(goTo(5), list);
                            break;
                        }

                        case 50:
                        {
                            final ArrayList list = reduceAlternative50();
                            push(goTo(5), list);
                            break;
                        }

                        case 53:
                        {
                            final ArrayList list = reduceAlternative53();
                            push(goTo(5), list);
                            break;
                        }

                        case 52:
                        {
                            final ArrayList list = reduceAlternative52();
                            push(goTo(5), list);
                            break;
                        }

                        case 55:
                        {
                            final ArrayList list = reduceAlternative55();
                            push(goTo(5), list);
                            break;
                        }

                        case 54:
                        {
                            final ArrayList list = reduceAlternative54();
                            push(goTo(5), list);
                            break;
                        }

                        case 57:
                        {
                            final ArrayList list = reduceAlternative57();
                            push(goTo(5), list);
                            break;
                        }

                        case 56:
                        {
                            final ArrayList list = reduceAlternative56();
                            push(goTo(5), list);
                            break;
                        }

                        case 59:
                        {
                            final ArrayList list = reduceAlternative59();
                            push(goTo(5), list);
                            break;
                        }

                        case 58:
                        {
                            final ArrayList list = reduceAlternative58();
                            push(goTo(5), list);
                            break;
                        }

                        case 61:
                        {
                            final ArrayList list = reduceAlternative61();
                            push(goTo(5), list);
                            break;
                        }

                        case 60:
                        {
                            final ArrayList list = reduceAlternative60();
                            push(goTo(5), list);
                            break;
                        }

                        case 63:
                        {
                            final ArrayList list = reduceAlternative63();
                            push(goTo(5), list);
                            break;
                        }

                        case 62:
                        {
                            final ArrayList list = reduceAlternative62();
                            push(goTo(5), list);
                            break;
                        }

                        case 64:
                        {
                            final ArrayList list = reduceAlternative64();
                            push(goTo(5), list);
                            break;
                        }

                        case 65:
                        {
                            final ArrayList list = reduceAlternative65();
                            push(goTo(6), list);
                            break;
                        }

                        case 67:
                        {
                            final ArrayList list = reduceAlternative67();
                            push(goTo(6), list);
                            break;
                        }

                        case 66:
                        {
                            final ArrayList list = reduceAlternative66();
                            push(goTo(6), list);
                            break;
                        }

                        case 69:
                        {
                            final ArrayList list = reduceAlternative69();
                            push(goTo(6), list);
                            break;
                        }

                        case 68:
                        {
                            final ArrayList list = reduceAlternative68();
                            push(goTo(6), list);
                            break;
                        }

                        case 71:
                        {
                            final ArrayList list = reduceAlternative71();
                            push(goTo(6), list);
                            break;
                        }

                        case 70:
                        {
                            final ArrayList list = reduceAlternative70();
                            push(goTo(6), list);
                            break;
                        }

                        case 73:
                        {
                            final ArrayList list = reduceAlternative73();
                            push(goTo(6), list);
                            break;
                        }

                        case 72:
                        {
                            final ArrayList list = reduceAlternative72();
                            push(goTo(6), list);
                            break;
                        }

                        case 75:
                        {
                            final ArrayList list = reduceAlternative75();
                            push(goTo(6), list);
                            break;
                        }

                        case 74:
                        {
                            final ArrayList list = reduceAlternative74();
                            push(goTo(6), list);
                            break;
                        }

                        case 77:
                        {
                            final ArrayList list = reduceAlternative77();
                            push(goTo(6), list);
                            break;
                        }

                        case 76:
                        {
                            final ArrayList list = reduceAlternative76();
                            push(goTo(6), list);
                            break;
                        }

                        case 79:
                        {
                            final ArrayList list = reduceAlternative79();
                            push(goTo(6), list);
                            break;
                        }

                        case 78:
                        {
                            final ArrayList list = reduceAlternative78();
                            push(goTo(6), list);
                            break;
                        }

                        case 81:
                        {
                            final ArrayList list = reduceAlternative81();
                            push(goTo(6), list);
                            break;
                        }

                        case 80:
                        {
                            final ArrayList list = reduceAlternative80();
                            push(goTo(6), list);
                            break;
                        }

                        case 83:
                        {
                            final ArrayList list = reduceAlternative83();
                            push(goTo(6), list);
                            break;
                        }

                        case 82:
                        {
                            final ArrayList list = reduceAlternative82();
                            push(goTo(6), list);
                            break;
                        }

                        case 85:
                        {
                            final ArrayList list = reduceAlternative85();
                            push(goTo(6), list);
                            break;
                        }

                        case 84:
                        {
                            final ArrayList list = reduceAlternative84();
                            push(goTo(6), list);
                            break;
                        }

                        case 86:
                        {
                            final ArrayList list = reduceAlternative86();
                            push(goTo(6), list);
                            break;
                        }

                        case 87:
                        {
                            final ArrayList list = reduceAlternative87();
                            push(goTo(7), list);
                            break;
                        }

                        case 89:
                        {
                            final ArrayList list = reduceAlternative89();
                            push(goTo(7), list);
                            break;
                        }

                        case 88:
                        {
                            final ArrayList list = reduceAlternative88();
                            push(goTo(7), list);
                            break;
                        }

                        case 90:
                        {
                            final ArrayList list = reduceAlternative90();
                            push(goTo(8), list);
                            break;
                        }

                        case 92:
                        {
                            final ArrayList list = reduceAlternative92();
                            push(goTo(8), list);
                            break;
                        }

                        case 91:
                        {
                            final ArrayList list = reduceAlternative91();
                            push(goTo(8), list);
                            break;
                        }

                        case 93:
                        {
                            final ArrayList list = reduceAlternative93();
                            push(goTo(8), list);
                            break;
                        }

                        case 94:
                        {
                            final ArrayList list = reduceAlternative94();
                            push(goTo(9), list);
                            break;
                        }

                        case 96:
                        {
                            final ArrayList list = reduceAlternative96();
                            push(goTo(10), list);
                            break;
                        }

                        case 95:
                        {
                            final ArrayList list = reduceAlternative95();
                            push(goTo(10), list);
                            break;
                        }

                        case 98:
                        {
                            final ArrayList list = reduceAlternative98();
                            push(goTo(11), list);
                            break;
                        }

                        case 97:
                        {
                            final ArrayList list = reduceAlternative97();
                            push(goTo(11), list);
                            break;
                        }

                        case 99:
                        {
                            final ArrayList list = reduceAlternative99();
                            push(goTo(12), list);
                            break;
                        }

                        case 101:
                        {
                            final ArrayList list = reduceAlternative101();
                            push(goTo(13), list);
                            break;
                        }

                        case 100:
                        {
                            final ArrayList list = reduceAlternative100();
                            push(goTo(13), list);
                            break;
                        }

                        case 103:
                        {
                            final ArrayList list = reduceAlternative103();
                            push(goTo(14), list);
                            break;
                        }

                        case 102:
                        {
                            final ArrayList list = reduceAlternative102();
                            push(goTo(14), list);
                            break;
                        }

                        case 104:
                        {
                            final ArrayList list = reduceAlternative104();
                            push(goTo(15), list);
                            break;
                        }

                        case 106:
                        {
                            final ArrayList list = reduceAlternative106();
                            push(goTo(16), list);
                            break;
                        }

                        case 105:
                        {
                            final ArrayList list = reduceAlternative105();
                            push(goTo(16), list);
                            break;
                        }

                        case 108:
                        {
                            final ArrayList list = reduceAlternative108();
                            push(goTo(17), list);
                            break;
                        }

                        case 107:
                        {
                            final ArrayList list = reduceAlternative107();
                            push(goTo(17), list);
                            break;
                        }

                        case 110:
                        {
                            final ArrayList list = reduceAlternative110();
                            push(goTo(18), list);
                            break;
                        }

                        case 109:
                        {
                            final ArrayList list = reduceAlternative109();
                            push(goTo(18), list);
                            break;
                        }

                        case 113:
                        {
                            final ArrayList list = reduceAlternative113();
                            push(goTo(19), list);
                            break;
                        }

                        case 111:
                        {
                            final ArrayList list = reduceAlternative111();
                            push(goTo(19), list);
                            break;
                        }

                        case 112:
                        {
                            final ArrayList list = reduceAlternative112();
                            push(goTo(19), list);
                            break;
                        }

                        case 117:
                        {
                            final ArrayList list = reduceAlternative117();
                            push(goTo(20), list);
                            break;
                        }

                        case 114:
                        {
                            final ArrayList list = reduceAlternative114();
                            push(goTo(20), list);
                            break;
                        }

                        case 116:
                        {
                            final ArrayList list = reduceAlternative116();
                            push(goTo(20), list);
                            break;
                        }

                        case 115:
                        {
                            final ArrayList list = reduceAlternative115();
                            push(goTo(20), list);
                            break;
                        }

                        case 118:
                        {
                            final ArrayList list = reduceAlternative118();
                            push(goTo(20), list);
                            break;
                        }

                        case 120:
                        {
                            final ArrayList list = reduceAlternative120();
                            push(goTo(21), list);
                            break;
                        }

                        case 119:
                        {
                            final ArrayList list = reduceAlternative119();
                            push(goTo(21), list);
                            break;
                        }

                        case 121:
                        {
                            final ArrayList list = reduceAlternative121();
                            push(goTo(21), list);
                            break;
                        }

                        case 123:
                        {
                            final ArrayList list = reduceAlternative123();
                            push(goTo(22), list);
                            break;
                        }

                        case 122:
                        {
                            final ArrayList list = reduceAlternative122();
                            push(goTo(22), list);
                            break;
                        }

                        case 124:
                        {
                            final ArrayList list = reduceAlternative124();
                            push(goTo(22), list);
                            break;
                        }

                        case 125:
                        {
                            final ArrayList list = reduceAlternative125();
                            push(goTo(22), list);
                            break;
                        }

                        case 127:
                        {
                            final ArrayList list = reduceAlternative127();
                            push(goTo(23), list);
                            break;
                        }

                        case 126:
                        {
                            final ArrayList list = reduceAlternative126();
                            push(goTo(23), list);
                            break;
                        }

                        case 129:
                        {
                            final ArrayList list = reduceAlternative129();
                            push(goTo(24), list);
                            break;
                        }

                        case 128:
                        {
                            final ArrayList list = reduceAlternative128();
                            push(goTo(24), list);
                            break;
                        }

                        case 130:
                        {
                            final ArrayList list = reduceAlternative130();
                            push(goTo(24), list);
                            break;
                        }

                        case 131:
                        {
                            final ArrayList list = reduceAlternative131();
                            push(goTo(24), list);
                            break;
                        }

                        case 133:
                        {
                            final ArrayList list = reduceAlternative133();
                            push(goTo(24), list);
                            break;
                        }

                        case 132:
                        {
                            final ArrayList list = reduceAlternative132();
                            push(goTo(24), list);
                            break;
                        }

                        case 134:
                        {
                            final ArrayList list = reduceAlternative134();
                            push(goTo(24), list);
                            break;
                        }

                        case 136:
                        {
                            final ArrayList list = reduceAlternative136();
                            push(goTo(24), list);
                            break;
                        }

                        case 135:
                        {
                            final ArrayList list = reduceAlternative135();
                            push(goTo(24), list);
                            break;
                        }

                        case 137:
                        {
                            final ArrayList list = reduceAlternative137();
                            push(goTo(24), list);
                            break;
                        }

                        case 139:
                        {
                            final ArrayList list = reduceAlternative139();
                            push(goTo(24), list);
                            break;
                        }

                        case 138:
                        {
                            final ArrayList list = reduceAlternative138();
                            push(goTo(24), list);
                            break;
                        }

                        case 140:
                        {
                            final ArrayList list = reduceAlternative140();
                            push(goTo(24), list);
                            break;
                        }

                        case 141:
                        {
                            final ArrayList list = reduceAlternative141();
                            push(goTo(24), list);
                            break;
                        }

                        case 142:
                        {
                            final ArrayList list = reduceAlternative142();
                            push(goTo(24), list);
                            break;
                        }

                        case 144:
                        {
                            final ArrayList list = reduceAlternative144();
                            push(goTo(24), list);
                            break;
                        }

                        case 143:
                        {
                            final ArrayList list = reduceAlternative143();
                            push(goTo(24), list);
                            break;
                        }

                        case 146:
                        {
                            final ArrayList list = reduceAlternative146();
                            push(goTo(24), list);
                            break;
                        }

                        case 145:
                        {
                            final ArrayList list = reduceAlternative145();
                            push(goTo(24), list);
                            break;
                        }

                        case 147:
                        {
                            final ArrayList list = reduceAlternative147();
                            push(goTo(24), list);
                            break;
                        }

                        case 148:
                        {
                            final ArrayList list = reduceAlternative148();
                            push(goTo(24), list);
                            break;
                        }

                        case 149:
                        {
                            final ArrayList list = reduceAlternative149();
                            push(goTo(24), list);
                            break;
                        }

                        case 150:
                        {
                            final ArrayList list = reduceAlternative150();
                            push(goTo(24), list);
                            break;
                        }

                        case 151:
                        {
                            final ArrayList list = reduceAlternative151();
                            push(goTo(24), list);
                            break;
                        }

                        case 152:
                        {
                            final ArrayList list = reduceAlternative152();
                            push(goTo(24), list);
                            break;
                        }

                        case 153:
                        {
                            final ArrayList list = reduceAlternative153();
                            push(goTo(24), list);
                            break;
                        }

                        case 154:
                        {
                            final ArrayList list = reduceAlternative154();
                            push(goTo(24), list);
                            break;
                        }

                        case 156:
                        {
                            final ArrayList list = reduceAlternative156();
                            push(goTo(24), list);
                            break;
                        }

                        case 155:
                        {
                            final ArrayList list = reduceAlternative155();
                            push(goTo(24), list);
                            break;
                        }

                        case 158:
                        {
                            final ArrayList list = reduceAlternative158();
                            push(goTo(24), list);
                            break;
                        }

                        case 157:
                        {
                            final ArrayList list = reduceAlternative157();
                            push(goTo(24), list);
                            break;
                        }

                        case 160:
                        {
                            final ArrayList list = reduceAlternative160();
                            push(goTo(24), list);
                            break;
                        }

                        case 159:
                        {
                            final ArrayList list = reduceAlternative159();
                            push(goTo(24), list);
                            break;
                        }

                        case 161:
                        {
                            final ArrayList list = reduceAlternative161();
                            push(goTo(24), list);
                            break;
                        }

                        case 162:
                        {
                            final ArrayList list = reduceAlternative162();
                            push(goTo(24), list);
                            break;
                        }

                        case 164:
                        {
                            final ArrayList list = reduceAlternative164();
                            push(goTo(24), list);
                            break;
                        }

                        case 163:
                        {
                            final ArrayList list = reduceAlternative163();
                            push(goTo(24), list);
                            break;
                        }

                        case 165:
                        {
                            final ArrayList list = reduceAlternative165();
                            push(goTo(24), list);
                            break;
                        }

                        case 166:
                        {
                            final ArrayList list = reduceAlternative166();
                            push(goTo(24), list);
                            break;
                        }

                        case 167:
                        {
                            final ArrayList list = reduceAlternative167();
                            push(goTo(24), list);
                            break;
                        }

                        case 168:
                        {
                            final ArrayList list = reduceAlternative168();
                            push(goTo(24), list);
                            break;
                        }

                        case 169:
                        {
                            final ArrayList list = reduceAlternative169();
                            push(goTo(24), list);
                            break;
                        }

                        case 170:
                        {
                            final ArrayList list = reduceAlternative170();
                            push(goTo(24), list);
                            break;
                        }

                        case 171:
                        {
                            final ArrayList list = reduceAlternative171();
                            push(goTo(24), list);
                            break;
                        }

                        case 172:
                        {
                            final ArrayList list = reduceAlternative172();
                            push(goTo(24), list);
                            break;
                        }

                        case 174:
                        {
                            final ArrayList list = reduceAlternative174();
                            push(goTo(24), list);
                            break;
                        }

                        case 173:
                        {
                            final ArrayList list = reduceAlternative173();
                            push(goTo(24), list);
                            break;
                        }

                        case 175:
                        {
                            final ArrayList list = reduceAlternative175();
                            push(goTo(24), list);
                            break;
                        }

                        case 176:
                        {
                            final ArrayList list = reduceAlternative176();
                            push(goTo(24), list);
                            break;
                        }

                        case 177:
                        {
                            final ArrayList list = reduceAlternative177();
                            push(goTo(24), list);
                            break;
                        }

                        case 178:
                        {
                            final ArrayList list = reduceAlternative178();
                            push(goTo(24), list);
                            break;
                        }

                        case 179:
                        {
                            final ArrayList list = reduceAlternative179();
                            push(goTo(24), list);
                            break;
                        }

                        case 180:
                        {
                            final ArrayList list = reduceAlternative180();
                            push(goTo(24), list);
                            break;
                        }

                        case 181:
                        {
                            final ArrayList list = reduceAlternative181();
                            push(goTo(24), list);
                            break;
                        }

                        case 183:
                        {
                            final ArrayList list = reduceAlternative183();
                            push(goTo(24), list);
                            break;
                        }

                        case 182:
                        {
                            final ArrayList list = reduceAlternative182();
                            push(goTo(24), list);
                            break;
                        }

                        case 184:
                        {
                            final ArrayList list = reduceAlternative184();
                            push(goTo(24), list);
                            break;
                        }

                        case 185:
                        {
                            final ArrayList list = reduceAlternative185();
                            push(goTo(24), list);
                            break;
                        }

                        case 186:
                        {
                            final ArrayList list = reduceAlternative186();
                            push(goTo(24), list);
                            break;
                        }

                        case 187:
                        {
                            final ArrayList list = reduceAlternative187();
                            push(goTo(24), list);
                            break;
                        }

                        case 188:
                        {
                            final ArrayList list = reduceAlternative188();
                            push(goTo(24), list);
                            break;
                        }

                        case 189:
                        {
                            final ArrayList list = reduceAlternative189();
                            push(goTo(24), list);
                            break;
                        }

                        case 191:
                        {
                            final ArrayList list = reduceAlternative191();
                            push(goTo(24), list);
                            break;
                        }

                        case 190:
                        {
                            final ArrayList list = reduceAlternative190();
                            push(goTo(24), list);
                            break;
                        }

                        case 192:
                        {
                            final ArrayList list = reduceAlternative192();
                            push(goTo(24), list);
                            break;
                        }

                        case 193:
                        {
                            final ArrayList list = reduceAlternative193();
                            push(goTo(24), list);
                            break;
                        }

                        case 195:
                        {
                            final ArrayList list = reduceAlternative195();
                            push(goTo(24), list);
                            break;
                        }

                        case 194:
                        {
                            final ArrayList list = reduceAlternative194();
                            push(goTo(24), list);
                            break;
                        }

                        case 196:
                        {
                            final ArrayList list = reduceAlternative196();
                            push(goTo(24), list);
                            break;
                        }

                        case 197:
                        {
                            final ArrayList list = reduceAlternative197();
                            push(goTo(25), list);
                            break;
                        }

                        case 198:
                        {
                            final ArrayList list = reduceAlternative198();
                            push(goTo(25), list);
                            break;
                        }

                        case 200:
                        {
                            final ArrayList list = reduceAlternative200();
                            push(goTo(26), list);
                            break;
                        }

                        case 199:
                        {
                            final ArrayList list = reduceAlternative199();
                            push(goTo(26), list);
                            break;
                        }

                        case 202:
                        {
                            final ArrayList list = reduceAlternative202();
                            push(goTo(26), list);
                            break;
                        }

                        case 201:
                        {
                            final ArrayList list = reduceAlternative201();
                            push(goTo(26), list);
                            break;
                        }

                        case 203:
                        {
                            final ArrayList list = reduceAlternative203();
                            push(goTo(26), list);
                            break;
                        }

                        case 204:
                        {
                            final ArrayList list = reduceAlternative204();
                            push(goTo(26), list);
                            break;
                        }

                        case 205:
                        {
                            final ArrayList list = reduceAlternative205();
                            push(goTo(26), list);
                            break;
                        }

                        case 206:
                        {
                            final ArrayList list = reduceAlternative206();
                            push(goTo(27), list);
                            break;
                        }

                        case 207:
                        {
                            final ArrayList list = reduceAlternative207();
                            push(goTo(28), list);
                            break;
                        }

                        case 208:
                        {
                            final ArrayList list = reduceAlternative208();
                            push(goTo(28), list);
                            break;
                        }

                        case 210:
                        {
                            final ArrayList list = reduceAlternative210();
                            push(goTo(29), list);
                            break;
                        }

                        case 209:
                        {
                            final ArrayList list = reduceAlternative209();
                            push(goTo(29), list);
                            break;
                        }

                        case 212:
                        {
                            final ArrayList list = reduceAlternative212();
                            push(goTo(30), list);
                            break;
                        }

                        case 213:
                        {
                            final ArrayList list = reduceAlternative213();
                            push(goTo(30), list);
                            break;
                        }

                        case 211:
                        {
                            final ArrayList list = reduceAlternative211();
                            push(goTo(30), list);
                            break;
                        }

                        case 215:
                        {
                            final ArrayList list = reduceAlternative215();
                            push(goTo(31), list);
                            break;
                        }

                        case 216:
                        {
                            final ArrayList list = reduceAlternative216();
                            push(goTo(31), list);
                            break;
                        }

                        case 217:
                        {
                            final ArrayList list = reduceAlternative217();
                            push(goTo(31), list);
                            break;
                        }

                        case 214:
                        {
                            final ArrayList list = reduceAlternative214();
                            push(goTo(31), list);
                            break;
                        }

                        case 219:
                        {
                            final ArrayList list = reduceAlternative219();
                            push(goTo(32), list);
                            break;
                        }

                        case 220:
                        {
                            final ArrayList list = reduceAlternative220();
                            push(goTo(32), list);
                            break;
                        }

                        case 218:
                        {
                            final ArrayList list = reduceAlternative218();
                            push(goTo(32), list);
                            break;
                        }

                        case 222:
                        {
                            final ArrayList list = reduceAlternative222();
                            push(goTo(33), list);
                            break;
                        }

                        case 223:
                        {
                            final ArrayList list = reduceAlternative223();
                            push(goTo(33), list);
                            break;
                        }

                        case 224:
                        {
                            final ArrayList list = reduceAlternative224();
                            push(goTo(33), list);
                            break;
                        }

                        case 221:
                        {
                            final ArrayList list = reduceAlternative221();
                            push(goTo(33), list);
                            break;
                        }

                        case 226:
                        {
                            final ArrayList list = reduceAlternative226();
                            push(goTo(34), list);
                            break;
                        }

                        case 225:
                        {
                            final ArrayList list = reduceAlternative225();
                            push(goTo(34), list);
                            break;
                        }

                        case 228:
                        {
                            final ArrayList list = reduceAlternative228();
                            push(goTo(35), list);
                            break;
                        }

                        case 227:
                        {
                            final ArrayList list = reduceAlternative227();
                            push(goTo(35), list);
                            break;
                        }

                        case 230:
                        {
                            final ArrayList list = reduceAlternative230();
                            push(goTo(36), list);
                            break;
                        }

                        case 229:
                        {
                            final ArrayList list = reduceAlternative229();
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
                    final PAspect aspect = (PAspect) this.pop().get(0);

                    this.errorRecovery.markProgress();

                    final LinkedList elem = ((AAspect) aspect).getElem();
                    PAspect aspect2 = aspect;
                    // An aspect with no elements is swapped for an error aspect only when syntax
                    // errors were recorded. An empty input without errors keeps its empty aspect.
                    if(elem == null || elem.size() == 0)
                    {
                        if (this.errorRecovery.getSyntaxErrors().size() > 0) {
                            aspect2 = createErrorAspect((AAspect) aspect);
                        }
                    }

                    final Start start = new Start(aspect2, node1);
                    start.setSyntaxErrorList(this.errorRecovery.getSyntaxErrors());
                    start.setCommentList(comments);
                    start.setPragmaList(pragmas);
                    // Reset so the instance is ready for another parse() call.
                    clearState();
                    return start;
                }

                case ERROR:
                {
                    // First retry: the token may be valid here if it is read as an identifier. It
                    // is rebuilt as an identifier with the same text, line and position, then
                    // shifted. Only action[1] is taken from the new lookup, so the new action is
                    // assumed to be a shift.
                    if(canShiftAsIdentifier())
                    {
                        this.errorRecovery.markProgress();
                        final ArrayList list = new ArrayList();
                        // index() of a fresh identifier gives the identifier's token number. Its
                        // empty text does not affect the index.
                        int tokenNum = index(new TTkIdentifier(""));
                        previousToken = TokenFactory.createToken(tokenNum, lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        // The original token is consumed only after its text and position have
                        // been copied into the replacement.
                        this.lexer.next();
                        list.add(previousToken);
                        // The action is looked up again for the replacement token, because the
                        // table entry that rejected the original does not apply to it.
                        getAction(state(), index(previousToken));
                        push(action[1], list);
                    }
                    // A non-IEC token that follows a token which is neither a non-IEC token
                    // nor an identifier is taken as an identifier
                    else if (parserType.equals(ParserType.LD)
                            && previousToken != null
                            && ldTokenGetter.isTokenInList(previousToken.getText()) == false
                            && ((ldTokenGetter.isTokenInList(lexer.peek().getText())
                                && !(previousToken instanceof TTkIdentifier)) ||
                                (ldTokenGetter.isTokenInList(previousToken.getText()) &&
                                      !(lexer.peek() instanceof TTkIdentifier))
                               )
                        ) {
                        // LD-only retry. It needs a previous token that is not an LD non-IEC word,
                        // and the current token must be such a word following a non-identifier.
                        // The token is then shifted as an identifier, the same way as above.
                        this.errorRecovery.markProgress();
                        final ArrayList list = new ArrayList();
                        int tokenNum = index(new TTkIdentifier(""));
                        previousToken = TokenFactory.createToken(tokenNum, lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        this.lexer.next();
                        list.add(previousToken);
                        getAction(state(), index(previousToken));
                        push(action[1], list);
                    } else if (parserType.equals(ParserType.SFC)
                            && previousToken != null
                            && sfcTokenGetter.isTokenInList(previousToken.getText()) == false
                            && ((sfcTokenGetter.isTokenInList(lexer.peek().getText())
                                && !(previousToken instanceof TTkIdentifier)) ||
                                (sfcTokenGetter.isTokenInList(previousToken.getText()) &&
                                      !(lexer.peek() instanceof TTkIdentifier))
                           )) {
                        // SFC counterpart of the LD retry, using the SFC word list.
                        this.errorRecovery.markProgress();
                        final ArrayList list = new ArrayList();
                        // push the token as the identifier the lexer would have produced
                        int tokenNum = index(new TTkIdentifier(""));
                        previousToken = TokenFactory.createToken(tokenNum, lexer.peek().getText(), lexer.peek().getLine(), lexer.peek().getPos());
                        this.lexer.next();
                        list.add(previousToken);
                        getAction(state(), index(previousToken));
                        push(action[1], list);
                    } else {
                        // All retries failed, so general error recovery takes over. It gets the
                        // failing token, the previous token, the lexer and the location captured
                        // before the action.
                        final Start start = this.errorRecovery.recover(this.currentToken, previousToken, this.lexer, this.currentLine, this.currentPos, this.action[1]);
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
}
