package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.st.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.st.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser {
    public final Analysis analysis = new AnalysisAdapter();

    protected ArrayList parsedItems;

    ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;

    final ListIterator cursor = new LinkedList().listIterator();

    private int currentPos;

    private int currentLine;

    private Token currentToken;

    private final TokenIndex tokenIndex = new TokenIndex();

    private final int[] action = new int[2];

    static final int ACTION_SHIFT = 0;

    static final int ACTION_REDUCE = 1;

    static final int ACTION_ACCEPT = 2;

    static final int ACTION_ERROR = 3;

    private boolean commentsSkipped = false;

    private boolean eofReached = false;

    /**
     * List of comments occured.
     */
    private ArrayList<AComment> comments = new ArrayList<AComment>();

    /**
     * List of pragmas occured.
     */
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();

    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();

    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();

    /**
     * The programming language to be parsed.
     */
    private ParserType parserType = ParserType.ST;

    /*
     * The last token shifted onto the stack, initially set to null.
     */
    private Token lastToken = null;

    static int[][][] actionTable;

    static int[][][] gotoTable;

    static String[] tokenNames;

    static int[] productionLengths;

    public Start parse() throws ParserException, LexerException, IOException {
        // initialize parser
        this.resetState();

        errorRecovery.reset();
        comments.clear();
        pragmas.clear();

        pushState(0, null);

        for (;;) {

            if (this.actionIndex(lexer.peek()) < 0) {
                collectComment();
                collectPragma();
                lexer.next();
                continue;
            }

            this.currentPos = lexer.peek().getPos();

            this.currentLine = lexer.peek().getLine();

            this.currentToken = lexer.peek();

            final int terminal = this.actionIndex(lexer.peek());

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
                            final ArrayList tokens = this.buildOctalSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 35: {
                            final ArrayList tokens = this.buildHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 36: {
                            final ArrayList tokens = this.buildQualifiedHexSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 37: {
                            final ArrayList tokens = this.buildNegativeLowSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 38: {
                            final ArrayList tokens = this.buildNegativeBoundsSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 39: {
                            final ArrayList tokens = this.buildNegativeLowSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 40: {
                            final ArrayList tokens = this.buildQualifiedSignedSubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 41: {
                            final ArrayList tokens = this.newBinarySubrange();
                            this.pushState(this.gotoState(9), tokens);
                            continue;
                        }
                        case 42: {
                            final ArrayList tokens = this.newRealSubrange();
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
                            final ArrayList tokens = this.createOctalCaseCondition2();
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
                            final ArrayList tokens = this.negateVariable();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 214: {
                            final ArrayList tokens = this.negateExpression();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 215: {
                            final ArrayList tokens = this.negateFunctionCall();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 216: {
                            final ArrayList tokens = this.notBooleanConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 217: {
                            final ArrayList tokens = this.notStringConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 218: {
                            final ArrayList tokens = this.notUnsignedIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 219: {
                            final ArrayList tokens = this.notNegativeIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 220: {
                            final ArrayList tokens = this.notIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 221: {
                            final ArrayList tokens = this.notSignedIntegerConstant();
                            this.pushState(this.gotoState(24), tokens);
                            continue;
                        }
                        case 222: {
                            final ArrayList tokens = this.notBinaryIntegerConstant();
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
                    PAspect node1 = (PAspect) this.popNode().get(0);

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

                    this.resetState();

                    return result;
                }
                case ACTION_ERROR: {
                    // retry with the current token read as an identifier
                    if (this.isVarFunctionStart()) {

                        errorRecovery.flushPendingError();

                        final ArrayList tokens = new ArrayList();
                        lastToken = TokenFactory.createToken(actionIndex(new TTkIdentifier("")), lexer.peek().getText(),
                            lexer.peek().getLine(), lexer.peek().getPos());
                        lexer.next();
                        tokens.add(lastToken);
                        this.getAction(this.currentState(), this.actionIndex(lastToken));
                        this.pushState(this.action[1], tokens);
                        continue;
                    }

                    // special treatment for LD programming language
                    if (parserType.equals(ParserType.LD) && lastToken != null && !ldTokenGetter.isTokenInList(lastToken.getText())) {
                        if (ldTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)
                                || ldTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)) {

                            errorRecovery.flushPendingError();

                            final ArrayList tokens = new ArrayList();
                            lastToken = TokenFactory.createToken(actionIndex(new TTkIdentifier("")), lexer.peek().getText(),
                                lexer.peek().getLine(), lexer.peek().getPos());
                            lexer.next();
                            tokens.add(lastToken);
                            this.getAction(this.currentState(), this.actionIndex(lastToken));
                            this.pushState(this.action[1], tokens);
                            continue;
                        }

                        // special treatment for SFC programming language
                    } else if (parserType.equals(ParserType.SFC) && lastToken != null && !sfcTokenGetter.isTokenInList(lastToken.getText())) {
                        if (sfcTokenGetter.isTokenInList(lexer.peek().getText()) && !(lastToken instanceof TTkIdentifier)
                                || sfcTokenGetter.isTokenInList(lastToken.getText()) && !(lexer.peek() instanceof TTkIdentifier)) {

                            errorRecovery.flushPendingError();

                            final ArrayList tokens = new ArrayList();
                            lastToken = TokenFactory.createToken(actionIndex(new TTkIdentifier("")), lexer.peek().getText(),
                                lexer.peek().getLine(), lexer.peek().getPos());
                            lexer.next();
                            tokens.add(lastToken);
                            this.getAction(this.currentState(), this.actionIndex(lastToken));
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
}
