/*
 * Turns characters from a PushbackReader into tokens with a table-driven automaton. Its transition
 * and accepting tables are loaded once, from the lexer.dat resource, when the class is first used.
 * scanToken finds the longest match, pushes any extra characters back into the reader and keeps
 * 0-based line and column counters. When no prefix matches it emits a lexical-error token for one
 * character, and at end of input an EOF token. Every scanned token is also kept in a linked list
 * behind a list cursor, so mark and reset can rewind to an earlier point and fetchToken then
 * replays tokens from the list instead of scanning again. peek and next serve one lookahead token
 * on top of this buffer, and onTokenConsumed is a hook that runs after each fetch.
 */
package com.dravera.pas.hal.iec1131parsers.ld.lexer;

import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * The static tables are shared by every instance. Each instance owns its own counters, flags,
 * lookahead and buffered tokens, and setReader starts a new input by clearing all of them.
 */
public class Lexer {
    /**
     * For each lexer state id and each automaton state, a list of transitions, each three ints:
     * lowest character, highest character and target state. scanToken binary-searches each list,
     * so the ranges of one state must be sorted ascending and must not overlap. A target below -1
     * means the search is repeated in state -2 minus that target, and -1 means there is no
     * transition.
     */
    private static int[][][][] transitionTables;
    /**
     * For each lexer state id, the token type accepted in each automaton state, or -1 where that
     * state accepts nothing. It uses the same automaton state numbers as transitionTables.
     */
    private static int[][] acceptingTokenTypes;

    /**
     * Characters read during the current scanToken call, in order. It is cleared at the start of
     * each call, so its first accepted-length characters become the token text and any characters
     * after them are pushed back.
     */
    private final StringBuffer tokenText = new StringBuffer();

    /**
     * Source of characters. Its pushback buffer must hold every character read past an accepted
     * token, and a whole token for unreadToken, because PushbackReader.unread throws IOException
     * when the buffer is full.
     */
    private PushbackReader reader;
    /**
     * Token shown by peek and handed over by next. Null means none is loaded, and the next peek or
     * next call fetches one.
     */
    protected Token lookahead;
    /**
     * Selects which row of both tables scanToken uses. setReader resets it to State.analysis, and
     * reset restores it from a Mark.
     */
    protected State state = State.analysis;
    /**
     * Zero-based line and column of the next character to be read. A token receives these values
     * plus one as its 1-based start position.
     */
    private int line;
    private int column;
    /**
     * True right after a '\r' is read, so that a '\n' directly after it is not counted as a second
     * line break.
     */
    private boolean afterCarriageReturn;
    /**
     * Set once the reader has returned -1, so readChar stops calling the reader. It is cleared
     * whenever characters are pushed back.
     */
    private boolean endOfInput;

    /**
     * Every token fetched since the last setReader or emptyRead, in input order. A Mark stores a
     * cursor index into this list.
     */
    private LinkedList<Token> tokenBuffer = new LinkedList<Token>();
    /**
     * Position in tokenBuffer. Elements after it are tokens already scanned, which fetchToken
     * replays before it reads any new input.
     */
    private ListIterator<Token> tokenCursor = this.tokenBuffer.listIterator();

    /**
     * Captures the lexer state, position, flags, lookahead and buffer cursor index. When a
     * lookahead token is held, the recorded position is that token's end: its 1-based getLineEnd
     * and getPosEnd, each less one. Otherwise the current counters are stored as they are.
     */
    public Mark mark() {
        Mark mark = new Mark(this);
        mark.state = this.state;

        if (this.lookahead != null) {
            mark.line = this.lookahead.getLineEnd() - 1;
            mark.column = this.lookahead.getPosEnd() - 1;
        } else {
            mark.line = this.line;
            mark.column = this.column;
        }

        // Also written back to the lexer, so after mark the counters equal the recorded values
        // whichever branch was taken, and a later reset to this mark restores the same numbers.
        this.line = mark.line;
        this.column = mark.column;

        mark.afterCarriageReturn = this.afterCarriageReturn;
        mark.endOfInput = this.endOfInput;

        mark.token = this.lookahead;
        // Only the index is stored, not the iterator, and reset builds a fresh iterator at it.
        // Tokens added after the mark stay in the list and are replayed. Example: with three
        // buffered tokens and the cursor after the second, the index is 2, and after a reset the
        // next fetch replays the third token.
        mark.tokenCursor = this.tokenCursor.nextIndex();
        return mark;
    }

    /**
     * Restores every field from the mark. The reader itself is not rewound: input consumed after
     * the mark comes back from tokenBuffer through fetchToken. That is why the tokens between mark
     * and reset must still be in the buffer.
     */
    public void reset(Mark mark) {
        this.state = mark.state;
        this.line = mark.line;
        this.column = mark.column;

        this.afterCarriageReturn = mark.afterCarriageReturn;
        this.endOfInput = mark.endOfInput;

        // listIterator throws IndexOutOfBoundsException if the buffer now holds fewer tokens than
        // the stored index. This happens when emptyRead or setReader shrank the buffer after a
        // mark with a non-zero index.
        this.tokenCursor = this.tokenBuffer.listIterator(mark.tokenCursor);
        this.lookahead = mark.token;
    }

    /**
     * Starts a new input. State, counters, flags, lookahead and the token buffer are all reset, so
     * marks taken on the previous input index a list that is no longer in use.
     */
    public void setReader(PushbackReader reader) {
        this.reader = reader;
        this.state = State.analysis;
        this.line = 0;
        this.column = 0;
        this.afterCarriageReturn = false;
        this.endOfInput = false;

        this.lookahead = null;
        this.tokenBuffer = new LinkedList<Token>();
        this.tokenCursor = this.tokenBuffer.listIterator();
    }

    /**
     * Drops every buffered token, whether already consumed or still waiting to be replayed. The
     * cursor first runs to the end, then walks back removing each element, which leaves an empty
     * list with the cursor at index 0. The lookahead and counters are not touched, so a held
     * lookahead token survives.
     */
    public void emptyRead() {
        while (this.tokenCursor.hasNext()) {
            this.tokenCursor.next();
        }

        // Removing while walking backwards works because ListIterator.remove deletes the element
        // returned by the call to previous just before it.
        while (this.tokenCursor.hasPrevious()) {
            this.tokenCursor.previous();
            this.tokenCursor.remove();
        }
    }

    /**
     * Hook called by peek and next each time a fetched token has been stored in lookahead; here it
     * does nothing. An override may inspect or replace lookahead. If it leaves lookahead null, the
     * calling loop fetches another token, so a subclass can skip tokens this way.
     */
    protected void onTokenConsumed() throws LexerException, IOException {}

    /**
     * Returns the next token, either from the buffer, when a reset or pushBack left tokens after
     * the cursor, or by scanning new input.
     */
    protected Token fetchToken() throws IOException, LexerException {
        Token token;

        // A replayed token also moves the counters to its end, turning its 1-based end position
        // into the 0-based counters. Tokens scanned once the buffer runs out therefore get
        // positions that continue from it.
        if (this.tokenCursor.hasNext()) {
            token = this.tokenCursor.next();
            this.column = token.getPosEnd() - 1;
            this.line = token.getLineEnd() - 1;
        } else {
            token = scanToken();
            // ListIterator.add inserts just before the cursor's next element, so the cursor ends
            // up after the new token and stays at the end of the list.
            this.tokenCursor.add(token);
        }

        return token;
    }

    /**
     * Makes the given token the lookahead and steps the buffer cursor back by one, so the token to
     * the cursor's left is fetched again once the lookahead is consumed. If the cursor is at the
     * end of the buffer, the current lookahead is appended first, so that token is the one stepped
     * over and replayed. With the cursor at index 0 and tokens still ahead, previous throws
     * NoSuchElementException.
     */
    public void pushBack(Token token) {
        if (!this.tokenCursor.hasNext()) {
            this.tokenCursor.add(this.lookahead);
        }

        this.tokenCursor.previous();
        this.lookahead = token;
    }

    /**
     * Returns the lookahead without consuming it, fetching one only when none is held. Repeated
     * calls return the same token until next or pushBack changes it.
     */
    public Token peek() throws LexerException, IOException {
        // A loop rather than a single fetch, because onTokenConsumed may leave lookahead null to
        // have that token skipped.
        while (this.lookahead == null) {
            this.lookahead = fetchToken();
            onTokenConsumed();
        }

        return this.lookahead;
    }

    /**
     * Fetches in the same way as peek, but hands the token over and clears lookahead. The
     * following call then fetches the next token from the buffer or the reader.
     */
    public Token next() throws LexerException, IOException {
        while (this.lookahead == null) {
            this.lookahead = fetchToken();
            onTokenConsumed();
        }

        Token result = this.lookahead;
        this.lookahead = null;
        return result;
    }

    /**
     * Longest-match scan from the current reader position. It feeds characters through the
     * automaton of the current lexer state and remembers the last point where that automaton
     * accepted. It keeps reading until no transition exists or input ends, then returns a token
     * for the last accepted prefix and pushes everything read after it back into the reader.
     * Tokens get 1-based positions taken from the counters as they were when the scan began.
     */
    protected Token scanToken() throws IOException, LexerException {
        // Automaton state. Scanning always begins in state 0 of the selected table.
        int state = 0;

        // Start of the token, saved because the counters advance while characters are read and may
        // be set back afterwards.
        int currentColumn = this.column;
        int currentLine = this.line;

        // Snapshot of the longest accepted prefix so far. lastAcceptedState stays -1 until an
        // accepting state is reached, and that later decides between returning a token and
        // reporting an error.
        int lastAcceptedState = -1;
        int lastAcceptedTokenType = -1;
        int lastAcceptedLength = -1;
        int lastAcceptedColumn = -1;
        int lastAcceptedLine = -1;

        // Both tables are chosen once per token from the lexer state, so a change of state takes
        // effect from the next scanToken call.
        int[][][] cmap = transitionTables[this.state.id()];
        int[] tmap = acceptingTokenTypes[this.state.id()];

        // Only the length is reset. The buffer is reused, and takeText copies out the characters a
        // token needs.
        this.tokenText.setLength(0);

        do {
            int oldState;

            int input = readChar();

            if (input != -1) {
                // a "\r\n" pair counts as a single line break
                switch (input) {
                    case 10:
                        if (this.afterCarriageReturn) {
                            this.afterCarriageReturn = false;
                        } else {
                            this.line++;
                            this.column = 0;
                        }
                        break;
                    case 13:
                        this.line++;
                        this.column = 0;
                        this.afterCarriageReturn = true;
                        break;

                    // Any other character, tab included, advances the column by exactly one.
                    default:
                        this.column++;
                        this.afterCarriageReturn = false;
                        break;
                }

                // Reader.read returns one UTF-16 unit as an int, so the cast keeps it unchanged.
                this.tokenText.append((char) input);

                // binary search of the character ranges of the current state's transitions
                do {
                    int low;
                    int high;
                    // A state below -1 is a redirect from the previous search round: -2 minus it
                    // names the state whose transitions are searched next for the same character.
                    // Example: a target of -4 continues the search in state 2. On the first round
                    // state is never negative here, because the outer loop only repeats with state
                    // at 0 or above.
                    oldState = (state < -1 ? (-2 - state) : state);
                    // Set to -1 first, so a search that finds no range leaves the automaton with
                    // no transition.
                    state = -1;

                    // Example with transitions [10,20], [30,40], [50,60] and input 35: low 0, high
                    // 2, middle 1 holds 30..40, which contains 35, so that entry's target is taken
                    // after one probe. With input 25, the probes narrow to an empty range and
                    // state stays -1.
                    for (low = 0, high = (cmap[oldState]).length - 1; low <= high;) {

                        int middle = (low + high) / 2;
                        int[] item = (cmap[oldState])[middle];
                        if (input < item[0]) {
                            high = middle - 1;

                        } else if (input > item[1]) {
                            low = middle + 1;
                        } else {

                            state = item[2];
                            break;
                        }
                    }
                } while (state < -1);


            } else {
                // End of input is treated like a missing transition. A pending accepted prefix is
                // still returned; otherwise the scan stops.
                state = -1;
            }

            // A state of 0 or more means the character was taken. Each accepting state overwrites
            // the snapshot, so the longest accepted prefix wins.
            if (state >= 0) {
                if (tmap[state] != -1) {
                    lastAcceptedState = state;
                    lastAcceptedTokenType = tmap[state];
                    // Length and position after this character, marking where the accepted prefix
                    // ends.
                    lastAcceptedLength = this.tokenText.length();
                    lastAcceptedColumn = this.column;
                    lastAcceptedLine = this.line;
                }
            } else if (lastAcceptedState == -1) {
                break;
            } else {
                // Example: x, y and z are read; the state after x accepts, the one after y does
                // not, and z has no transition. lastAcceptedLength is 1, so z and then y go back
                // to the reader, and the token text is x. The counters are then set back to the
                // position just after x.
                unreadMatched(lastAcceptedLength);

                this.column = lastAcceptedColumn;
                this.line = lastAcceptedLine;

                // Each token type from 1 to 229 has its own case. The cases differ only in the
                // type number passed to TokenFactory.createToken, together with the accepted text
                // and the 1-based start position.
                switch (lastAcceptedTokenType) {

                    case 1:
                        return TokenFactory.createToken(1, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 2:
                        return TokenFactory.createToken(2, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 3:
                        return TokenFactory.createToken(3, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 4:
                        return TokenFactory.createToken(4, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 5:
                        return TokenFactory.createToken(5, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 6:
                        return TokenFactory.createToken(6, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 7:
                        return TokenFactory.createToken(7, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 8:
                        return TokenFactory.createToken(8, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 9:
                        return TokenFactory.createToken(9, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 10:
                        return TokenFactory.createToken(10, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 11:
                        return TokenFactory.createToken(11, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 12:
                        return TokenFactory.createToken(12, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 13:
                        return TokenFactory.createToken(13, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 14:
                        return TokenFactory.createToken(14, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 15:
                        return TokenFactory.createToken(15, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 16:
                        return TokenFactory.createToken(16, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 17:
                        return TokenFactory.createToken(17, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 18:
                        return TokenFactory.createToken(18, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 19:
                        return TokenFactory.createToken(19, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 20:
                        return TokenFactory.createToken(20, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 21:
                        return TokenFactory.createToken(21, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 22:
                        return TokenFactory.createToken(22, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 23:
                        return TokenFactory.createToken(23, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 24:
                        return TokenFactory.createToken(24, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 25:
                        return TokenFactory.createToken(25, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 26:
                        return TokenFactory.createToken(26, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 27:
                        return TokenFactory.createToken(27, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 28:
                        return TokenFactory.createToken(28, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 29:
                        return TokenFactory.createToken(29, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 30:
                        return TokenFactory.createToken(30, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 31:
                        return TokenFactory.createToken(31, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 32:
                        return TokenFactory.createToken(32, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 33:
                        return TokenFactory.createToken(33, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 34:
                        return TokenFactory.createToken(34, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 35:
                        return TokenFactory.createToken(35, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 36:
                        return TokenFactory.createToken(36, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 37:
                        return TokenFactory.createToken(37, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 38:
                        return TokenFactory.createToken(38, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 39:
                        return TokenFactory.createToken(39, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 40:
                        return TokenFactory.createToken(40, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 41:
                        return TokenFactory.createToken(41, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 42:
                        return TokenFactory.createToken(42, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 43:
                        return TokenFactory.createToken(43, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 44:
                        return TokenFactory.createToken(44, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 45:
                        return TokenFactory.createToken(45, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 46:
                        return TokenFactory.createToken(46, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 47:
                        return TokenFactory.createToken(47, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 48:
                        return TokenFactory.createToken(48, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 49:
                        return TokenFactory.createToken(49, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 50:
                        return TokenFactory.createToken(50, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 51:
                        return TokenFactory.createToken(51, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 52:
                        return TokenFactory.createToken(52, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 53:
                        return TokenFactory.createToken(53, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 54:
                        return TokenFactory.createToken(54, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 55:
                        return TokenFactory.createToken(55, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 56:
                        return TokenFactory.createToken(56, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 57:
                        return TokenFactory.createToken(57, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 58:
                        return TokenFactory.createToken(58, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 59:
                        return TokenFactory.createToken(59, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 60:
                        return TokenFactory.createToken(60, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 61:
                        return TokenFactory.createToken(61, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 62:
                        return TokenFactory.createToken(62, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 63:
                        return TokenFactory.createToken(63, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 64:
                        return TokenFactory.createToken(64, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 65:
                        return TokenFactory.createToken(65, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 66:
                        return TokenFactory.createToken(66, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 67:
                        return TokenFactory.createToken(67, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 68:
                        return TokenFactory.createToken(68, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 69:
                        return TokenFactory.createToken(69, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 70:
                        return TokenFactory.createToken(70, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 71:
                        return TokenFactory.createToken(71, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 72:
                        return TokenFactory.createToken(72, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 73:
                        return TokenFactory.createToken(73, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 74:
                        return TokenFactory.createToken(74, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 75:
                        return TokenFactory.createToken(75, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 76:
                        return TokenFactory.createToken(76, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 77:
                        return TokenFactory.createToken(77, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 78:
                        return TokenFactory.createToken(78, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 79:
                        return TokenFactory.createToken(79, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 80:
                        return TokenFactory.createToken(80, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 81:
                        return TokenFactory.createToken(81, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 82:
                        return TokenFactory.createToken(82, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 83:
                        return TokenFactory.createToken(83, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 84:
                        return TokenFactory.createToken(84, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 85:
                        return TokenFactory.createToken(85, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 86:
                        return TokenFactory.createToken(86, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 87:
                        return TokenFactory.createToken(87, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 88:
                        return TokenFactory.createToken(88, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 89:
                        return TokenFactory.createToken(89, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 90:
                        return TokenFactory.createToken(90, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 91:
                        return TokenFactory.createToken(91, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 92:
                        return TokenFactory.createToken(92, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 93:
                        return TokenFactory.createToken(93, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 94:
                        return TokenFactory.createToken(94, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 95:
                        return TokenFactory.createToken(95, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 96:
                        return TokenFactory.createToken(96, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 97:
                        return TokenFactory.createToken(97, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 98:
                        return TokenFactory.createToken(98, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 99:
                        return TokenFactory.createToken(99, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 100:
                        return TokenFactory.createToken(100, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 101:
                        return TokenFactory.createToken(101, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 102:
                        return TokenFactory.createToken(102, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 103:
                        return TokenFactory.createToken(103, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 104:
                        return TokenFactory.createToken(104, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 105:
                        return TokenFactory.createToken(105, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 106:
                        return TokenFactory.createToken(106, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 107:
                        return TokenFactory.createToken(107, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 108:
                        return TokenFactory.createToken(108, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 109:
                        return TokenFactory.createToken(109, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 110:
                        return TokenFactory.createToken(110, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 111:
                        return TokenFactory.createToken(111, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 112:
                        return TokenFactory.createToken(112, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 113:
                        return TokenFactory.createToken(113, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 114:
                        return TokenFactory.createToken(114, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 115:
                        return TokenFactory.createToken(115, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 116:
                        return TokenFactory.createToken(116, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 117:
                        return TokenFactory.createToken(117, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 118:
                        return TokenFactory.createToken(118, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 119:
                        return TokenFactory.createToken(119, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 120:
                        return TokenFactory.createToken(120, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 121:
                        return TokenFactory.createToken(121, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 122:
                        return TokenFactory.createToken(122, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 123:
                        return TokenFactory.createToken(123, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 124:
                        return TokenFactory.createToken(124, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 125:
                        return TokenFactory.createToken(125, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 126:
                        return TokenFactory.createToken(126, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 127:
                        return TokenFactory.createToken(127, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 128:
                        return TokenFactory.createToken(128, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 129:
                        return TokenFactory.createToken(129, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 130:
                        return TokenFactory.createToken(130, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 131:
                        return TokenFactory.createToken(131, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 132:
                        return TokenFactory.createToken(132, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 133:
                        return TokenFactory.createToken(133, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 134:
                        return TokenFactory.createToken(134, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 135:
                        return TokenFactory.createToken(135, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 136:
                        return TokenFactory.createToken(136, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 137:
                        return TokenFactory.createToken(137, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 138:
                        return TokenFactory.createToken(138, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 139:
                        return TokenFactory.createToken(139, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 140:
                        return TokenFactory.createToken(140, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 141:
                        return TokenFactory.createToken(141, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 142:
                        return TokenFactory.createToken(142, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 143:
                        return TokenFactory.createToken(143, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 144:
                        return TokenFactory.createToken(144, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 145:
                        return TokenFactory.createToken(145, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 146:
                        return TokenFactory.createToken(146, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 147:
                        return TokenFactory.createToken(147, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 148:
                        return TokenFactory.createToken(148, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 149:
                        return TokenFactory.createToken(149, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 150:
                        return TokenFactory.createToken(150, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 151:
                        return TokenFactory.createToken(151, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 152:
                        return TokenFactory.createToken(152, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 153:
                        return TokenFactory.createToken(153, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 154:
                        return TokenFactory.createToken(154, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 155:
                        return TokenFactory.createToken(155, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 156:
                        return TokenFactory.createToken(156, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 157:
                        return TokenFactory.createToken(157, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 158:
                        return TokenFactory.createToken(158, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 159:
                        return TokenFactory.createToken(159, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 160:
                        return TokenFactory.createToken(160, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 161:
                        return TokenFactory.createToken(161, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 162:
                        return TokenFactory.createToken(162, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 163:
                        return TokenFactory.createToken(163, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 164:
                        return TokenFactory.createToken(164, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 165:
                        return TokenFactory.createToken(165, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 166:
                        return TokenFactory.createToken(166, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 167:
                        return TokenFactory.createToken(167, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 168:
                        return TokenFactory.createToken(168, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 169:
                        return TokenFactory.createToken(169, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 170:
                        return TokenFactory.createToken(170, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 171:
                        return TokenFactory.createToken(171, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 172:
                        return TokenFactory.createToken(172, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 173:
                        return TokenFactory.createToken(173, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 174:
                        return TokenFactory.createToken(174, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 175:
                        return TokenFactory.createToken(175, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 176:
                        return TokenFactory.createToken(176, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 177:
                        return TokenFactory.createToken(177, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 178:
                        return TokenFactory.createToken(178, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 179:
                        return TokenFactory.createToken(179, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 180:
                        return TokenFactory.createToken(180, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 181:
                        return TokenFactory.createToken(181, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 182:
                        return TokenFactory.createToken(182, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 183:
                        return TokenFactory.createToken(183, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 184:
                        return TokenFactory.createToken(184, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 185:
                        return TokenFactory.createToken(185, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 186:
                        return TokenFactory.createToken(186, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 187:
                        return TokenFactory.createToken(187, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 188:
                        return TokenFactory.createToken(188, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 189:
                        return TokenFactory.createToken(189, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 190:
                        return TokenFactory.createToken(190, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 191:
                        return TokenFactory.createToken(191, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 192:
                        return TokenFactory.createToken(192, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 193:
                        return TokenFactory.createToken(193, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 194:
                        return TokenFactory.createToken(194, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 195:
                        return TokenFactory.createToken(195, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 196:
                        return TokenFactory.createToken(196, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 197:
                        return TokenFactory.createToken(197, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 198:
                        return TokenFactory.createToken(198, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 199:
                        return TokenFactory.createToken(199, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 200:
                        return TokenFactory.createToken(200, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 201:
                        return TokenFactory.createToken(201, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 202:
                        return TokenFactory.createToken(202, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 203:
                        return TokenFactory.createToken(203, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 204:
                        return TokenFactory.createToken(204, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 205:
                        return TokenFactory.createToken(205, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 206:
                        return TokenFactory.createToken(206, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 207:
                        return TokenFactory.createToken(207, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 208:
                        return TokenFactory.createToken(208, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 209:
                        return TokenFactory.createToken(209, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 210:
                        return TokenFactory.createToken(210, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 211:
                        return TokenFactory.createToken(211, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 212:
                        return TokenFactory.createToken(212, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 213:
                        return TokenFactory.createToken(213, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 214:
                        return TokenFactory.createToken(214, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 215:
                        return TokenFactory.createToken(215, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 216:
                        return TokenFactory.createToken(216, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 217:
                        return TokenFactory.createToken(217, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 218:
                        return TokenFactory.createToken(218, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 219:
                        return TokenFactory.createToken(219, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 220:
                        return TokenFactory.createToken(220, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 221:
                        return TokenFactory.createToken(221, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 222:
                        return TokenFactory.createToken(222, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 223:
                        return TokenFactory.createToken(223, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 224:
                        return TokenFactory.createToken(224, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 225:
                        return TokenFactory.createToken(225, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 226:
                        return TokenFactory.createToken(226, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 227:
                        return TokenFactory.createToken(227, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 228:
                        return TokenFactory.createToken(228, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);

                    case 229:
                        return TokenFactory.createToken(229, takeText(lastAcceptedLength), currentLine + 1, currentColumn + 1);
                }

            }
        } while (true);

        // Characters were read but no prefix was accepted. Exactly one character becomes a
        // lexical-error token and the rest go back to the reader, so scanning resumes one
        // character after the start.
        if (this.tokenText.length() > 0) {

            Token token = new TTkLexicalError(takeText(1), currentLine + 1, currentColumn + 1);
            unreadMatched(1);

            // The counters are set from the start position rather than replayed character by
            // character: the column moves on by one and the line is left unchanged.
            this.column = currentColumn + 1;
            this.line = currentLine;
            return token;
        }
        // Nothing was read, which only happens when the first read returned -1. The EOF token
        // takes the current position, and later calls return EOF again, since endOfInput keeps
        // readChar at -1.
        return new EOF(currentLine + 1, currentColumn + 1);
    }

    /**
     * Reads one character and remembers end of input, so the reader is not asked again after
     * returning -1 until something is pushed back.
     */
    private int readChar() throws IOException {
        if (this.endOfInput) {
            return -1;
        }
        int result = reader.read();
        if (result == -1) {
            this.endOfInput = true;
        }
        return result;
    }

    /**
     * Pushes the characters of tokenText from index accepLength to the end back into the reader,
     * last one first, so the next read returns the first character after the accepted prefix.
     * endOfInput is cleared because the reader holds characters again.
     */
    private void unreadMatched(int accepLength) throws IOException {
        int length = this.tokenText.length();
        // The second branch covers a scan whose last character is '\r' while exactly one character
        // was accepted. That '\r' is pushed back, and afterCarriageReturn cleared, only while
        // endOfInput is false; the characters between are then pushed back as in the first branch.
        if (this.tokenText.charAt(length - 1) != '\r' || accepLength != 1) {

            for (int i = length - 1; i >= accepLength; i--) {
                this.reader.unread(this.tokenText.charAt(i));
                this.endOfInput = false;
            }
        } else {
            if (!this.endOfInput) {
                this.afterCarriageReturn = false;
                this.reader.unread(this.tokenText.charAt(length - 1));
            }
            for (int i = length - 2; i >= accepLength; i--) {
                this.reader.unread(this.tokenText.charAt(i));
                this.endOfInput = false;
            }
        }
    }

    /**
     * Returns a whole token's text to the reader, last character first, and sets the counters back
     * to the token's 1-based start less one, so the next scan begins at that token again. The
     * token buffer, its cursor and the lookahead are not changed.
     */
    protected void unreadToken(Token token) throws IOException {

        String text = token.getText();

        for (int i = text.length() - 1; i >= 0; i--) {
            this.endOfInput = false;
            this.reader.unread(text.charAt(i));
        }

        this.column = token.getPos() - 1;
        this.line = token.getLine() - 1;
    }

    /**
     * The first accepLength characters of tokenText, interned so that equal token texts share one
     * String instance.
     */
    private String takeText(int accepLength) {
        return this.tokenText.substring(0, accepLength).intern();
    }

    // loads the transition and accepting tables of all lexer states
    static {

        try {
            // The resource name is relative, so Class.getResourceAsStream looks for lexer.dat in
            // the package of Lexer.
            DataInputStream s = new DataInputStream(new BufferedInputStream(Lexer.class
                    .getResourceAsStream("lexer.dat")));

            // Layout of the first table, as big-endian ints read by DataInputStream: the count of
            // lexer states; for each, the count of automaton states; for each of those, the count
            // of transitions, followed by three ints per transition.
            int acceptSize = s.readInt();
            transitionTables = new int[acceptSize][][][];
            for (int i = 0; i < transitionTables.length; i++) {
                int s0Size = s.readInt();
                transitionTables[i] = new int[s0Size][][];
                for (int j = 0; j < transitionTables[i].length; j++) {
                    int s1Size = s.readInt();
                    // Each row is allocated with exactly three ints, the low bound, high bound and
                    // target that scanToken reads as item[0], item[1] and item[2].
                    transitionTables[i][j] = new int[s1Size][3];
                    for (int k = 0; k < transitionTables[i][j].length; k++) {
                        for (int m = 0; m < 3; m++) {
                            transitionTables[i][j][k][m] = s.readInt();
                        }
                    }
                }
            }


            // Second table: the count of lexer states, then for each a count of automaton states
            // followed by that many token types.
            acceptSize = s.readInt();
            acceptingTokenTypes = new int[acceptSize][];
            for (int i = 0; i < acceptingTokenTypes.length; i++) {
                int s0Size = s.readInt();
                acceptingTokenTypes[i] = new int[s0Size];
                for (int j = 0; j < acceptingTokenTypes[i].length; j++) {
                    acceptingTokenTypes[i][j] = s.readInt();
                }
            }

            s.close();

        } catch (Exception e) {
            // Any failure, a missing resource included, ends in this RuntimeException. Thrown from
            // a static initializer, it aborts class initialisation, so Lexer cannot be used in
            // that class loader afterwards.
            throw new RuntimeException("The file \"lexer.dat\" " +
                    "is either missing or corrupted.");
        }

    }

    /**
     * Uses the given reader with the field defaults: analysis state, position 0, no lookahead and
     * an empty buffer.
     */
    public Lexer(PushbackReader in) {
        this.reader = in;
    }

    /**
     * Leaves the reader unset. setReader must be called before peek or next, because readChar
     * calls the reader field directly.
     */
    public Lexer() {
    }

    /**
     * What {@link #mark()} records so that {@link #reset(Mark)} can return the lexer to it.
     */
    public static class Mark
    {
        /**
         * Copies of the lexer fields with the same names at the time of mark. tokenCursor holds
         * the cursor's next index, not an iterator.
         */
        State state;
        int line;
        int column;
        boolean afterCarriageReturn;
        boolean endOfInput;
        Token token;
        int tokenCursor;

        /**
         * The lexer argument is not stored, so reset accepts a mark from any Lexer, but its index
         * only fits the buffer it was taken from.
         */
        Mark(@SuppressWarnings("unused") Lexer lexer)
        {
            // filled in by mark()
        }
    }

    /**
     * A lexer state; its id selects the scanner tables.
     */
    public static class State
    {
        /**
         * The only state declared here, with id 0, so scanToken reads the first row of both tables
         * while it is active.
         */
        public static final State analysis = new State(0);

        private final int id;

        /**
         * The private constructor means new states can be created only inside State.
         */
        private State(int id)
        {
            this.id = id;
        }

        public int id()
        {
            return this.id;
        }
    }
}
