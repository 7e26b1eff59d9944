/*
 * Turns characters from a PushbackReader into Tokens using an automaton driven by tables that are
 * loaded once from the lexer.dat resource. scanToken takes the longest match: it reads while the
 * automaton has a transition and remembers the last accepting state. It then returns a token for
 * that prefix and pushes the extra characters back into the reader; a character that starts no
 * match becomes a one-character lexical error, and exhausted input yields EOF. Every scanned token
 * is appended to a list, and a cursor over that list lets readBuffered replay tokens after reset
 * or pushBack instead of scanning again. peek and next pass tokens through one lookahead slot, and
 * mark and reset save and restore the position, flags, lookahead and cursor index. Line and column
 * are kept 0-based inside and are reported 1-based on tokens.
 */
package com.dravera.pas.hal.iec1131parsers.type.lexer;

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
 * An instance holds mutable state for one input at a time, while the scanner tables are static and
 * shared by all instances. A reader must be supplied through the first constructor or through
 * setReader before peek, next or scanToken read a character.
 */
public class Lexer
{
    /**
     * Holds the token that peek has read but next has not yet handed out. Null means the slot is
     * empty, and the next peek or next fills it through readBuffered. pushBack overwrites it, and
     * mark and reset save and restore it together with the position.
     */
    protected Token lookahead;

    /**
     * Picks the set of tables that scanToken uses, because its id indexes both transitions and
     * acceptKinds. It is read once at the start of each scan, so a change made between tokens, for
     * instance by a subclass in onTokenRead, applies from the next scanned token. Tokens replayed
     * from tokenList were built under whatever state was active when they were scanned and are not
     * rescanned.
     */
    protected Lexer.State state = Lexer.State.INITIAL;
    /**
     * Source of characters. Characters scanned past an accepted match are unread into it, so its
     * pushback buffer must be at least as large as the longest such overrun, and unreadToken needs
     * room for a whole token text. PushbackReader.unread throws IOException when the buffer is
     * full.
     */
    private PushbackReader reader;
    /**
     * 0-based line of the next character to read. It grows by one at each carriage return and at
     * each line feed that does not directly follow a carriage return, so a CRLF pair counts as one
     * line break.
     */
    private int line;
    /**
     * Number of characters already read on the current line, so it is 0 at the start of a line; a
     * token's reported position is this value plus one. Line breaks reset it and are not counted
     * themselves.
     */
    private int column;
    /**
     * True right after a carriage return, so that a line feed that follows it is treated as the
     * second half of the same line break. Every character other than a line feed clears it.
     */
    private boolean afterCr;
    /**
     * Set once the reader has returned -1. While it is set, readChar returns -1 without calling
     * the reader again. Every path that unreads characters clears it, because input is available
     * again.
     */
    private boolean atEof;
    /**
     * Characters read during the current scanToken call, counted from the token start; it is
     * cleared at the start of each scan. A token's text is taken as a prefix of this buffer, and
     * everything after the prefix is pushed back to the reader.
     */
    private final StringBuffer text = new StringBuffer();
    /**
     * Every token scanned since the last setReader or emptyRead, in scan order. Keeping them lets
     * reset move back over tokens and replay them without scanning the characters again.
     */
    private LinkedList<Token> tokenList = new LinkedList<>();
    /**
     * Position in tokenList. Elements after it are tokens to replay before any new scanning, and
     * its nextIndex is the value mark records. reset and setReader replace it with a new iterator
     * instead of moving it.
     */
    private ListIterator<Token> tokenCursor;
    /**
     * Indexed as [lexer state id][automaton state][range], and each range is {low, high, target}
     * with both bounds inclusive. The ranges of one automaton state are searched by binary search,
     * so they must be sorted by low and must not overlap. A target of -1 means no transition, and
     * a target below -1 means the search is retried in state -2 - target.
     */
    private static int[][][][] transitions;
    /**
     * Indexed as [lexer state id][automaton state]. -1 marks a state that does not accept; any
     * other value is the token kind passed to TokenFactory when that state is the last accepting
     * one reached in a scan.
     */
    private static int[][] acceptKinds;

    /**
     * Hook run by peek and next after each token is placed in lookahead, including tokens replayed
     * from tokenList; here it does nothing. It runs only when the slot is filled, not on repeated
     * peeks. An exception it throws leaves peek or next with the lookahead already set.
     */
    protected void onTokenRead()
            throws LexerException, IOException
    {
    }

    /**
     * Ready to read from in_reader at once. The cursor starts at index 0 of the empty token list,
     * with line and column at their default of 0.
     */
    public Lexer(PushbackReader in_reader)
    {
        tokenCursor = tokenList.listIterator();
        this.reader = in_reader;
    }

    /**
     * Leaves reader null, so setReader has to be called before any token is read, because readChar
     * calls the reader without a check.
     */
    public Lexer()
    {
        tokenCursor = tokenList.listIterator();
    }

    public Mark mark()
    {
        // The Mark is created empty, and every field is filled below.
        Mark ret = new Mark(this);

        ret.state = this.state;
        if (this.lookahead != null)
        {
            // Token end values are 1-based, and subtracting one matches the 0-based line and
            // column fields.
            ret.line = (this.lookahead.getLineEnd() - 1);
            ret.column = (this.lookahead.getPosEnd() - 1);
        }
        else
        {
            // With no lookahead, the current scan position is already where the next token starts.
            ret.line = this.line;
            ret.column = this.column;
        }
        // After this, the live line and column equal the saved ones, so a later reset to this mark
        // restores exactly the position the lexer then had.
        this.line = ret.line;
        this.column = ret.column;
        ret.afterCr = this.afterCr;
        ret.atEof = this.atEof;

        ret.lookahead = this.lookahead;
        // Only the index is stored, not the list. The mark therefore stays usable only while
        // tokenList still holds at least this many elements; emptyRead and setReader empty it, and
        // listIterator in reset throws IndexOutOfBoundsException for an index past the end.
        ret.tokenIndex = this.tokenCursor.nextIndex();

        return ret;
    }

    /**
     * Restores everything that mark saved. Tokens from tokenIndex onward are replayed by
     * readBuffered before any new scanning. The reader is not rewound, because the characters of
     * the listed tokens were already taken from it, and scanning continues after the last listed
     * token.
     */
    public void reset(Mark in_m)
    {
        this.state = in_m.state;
        this.line = in_m.line;
        this.column = in_m.column;
        this.afterCr = in_m.afterCr;
        this.atEof = in_m.atEof;

        // A ListIterator cannot jump, so a new one is opened at the saved index; its next element
        // is the token that followed the mark.
        this.tokenCursor = this.tokenList.listIterator(in_m.tokenIndex);
        this.lookahead = in_m.lookahead;
    }

    /**
     * Starts over on a new input. The lexer state returns to INITIAL, position and flags are
     * zeroed, lookahead is dropped, and a new empty token list replaces the old one. Marks taken
     * earlier point into the old list and do not fit the new one.
     */
    public void setReader(PushbackReader in_reader)
    {
        this.reader = in_reader;
        this.state = Lexer.State.INITIAL;

        this.line = 0;
        this.column = 0;
        this.afterCr = false;
        this.atEof = false;
        this.lookahead = null;
        // A new list, rather than clearing the old one, also makes the previous cursor irrelevant,
        // since the new cursor is created over the new list.
        this.tokenList = new LinkedList<>();
        this.tokenCursor = this.tokenList.listIterator();
    }

    /**
     * Removes every buffered token, both those already handed out and those still waiting for
     * replay, and leaves tokenList empty with the cursor at index 0. lookahead and the reader are
     * left as they are, so a token already peeked is still the one next returns.
     */
    public void emptyRead()
    {
        // The cursor first runs to the end, so that the backward pass reaches every element and
        // none after the cursor survive.
        while (this.tokenCursor.hasNext())
        {
            this.tokenCursor.next();
        }
        while (this.tokenCursor.hasPrevious())
        {
            // ListIterator.remove deletes the element returned by the previous call, so each step
            // removes one token until hasPrevious is false.
            this.tokenCursor.previous();
            this.tokenCursor.remove();
        }
    }

    /**
     * Returns the next token to hand out. That is a buffered token when the cursor has elements
     * after it, and otherwise a freshly scanned one. New tokens are inserted at the cursor, which
     * is then at the end of the list, so tokenList keeps every token in scan order for later
     * replay.
     */
    protected Token readBuffered()
            throws IOException, LexerException
    {
        Token readTok;
        if (this.tokenCursor.hasNext())
        {
            // Replay path: no characters are read, so the reader stays where the last scan left
            // it.
            readTok = this.tokenCursor.next();

            // Because replay skips character counting, the position is moved by hand to just after
            // the token; subtracting one turns the 1-based end into the 0-based fields.
            this.column = (readTok.getPosEnd() - 1);
            this.line = (readTok.getLineEnd() - 1);

            return readTok;
        }
        // Scanning only happens when nothing is left to replay, so replayed tokens are never
        // scanned twice.
        readTok = scanToken();
        // add places the token before the cursor, so hasNext stays false and the following call
        // scans again.
        this.tokenCursor.add(readTok);

        return readTok;
    }

    /**
     * Makes in_tok the token that the next peek or next returns, and steps the cursor back by one
     * so that a buffered token is handed out after in_tok. When the cursor sits at the end, the
     * current lookahead is appended first so that there is an element to step back over. For
     * example, with list [A, B], the cursor at the end and lookahead C, the list becomes [A, B,
     * C], the cursor stands before C, and the next reads give in_tok and then C.
     */
    public void pushBack(Token in_tok)
    {
        if (!this.tokenCursor.hasNext())
        {
            this.tokenCursor.add(this.lookahead);
        }
        // When the cursor already has elements after it, this steps back over the token handed out
        // last, so that token is replayed after in_tok.
        this.tokenCursor.previous();

        // Any token previously in the slot is replaced. Only the append above keeps it.
        this.lookahead = in_tok;
    }

    /**
     * Returns the lookahead without consuming it, and fills the slot first when it is empty.
     * Repeated calls return the same token and do not read or run onTokenRead again.
     */
    public Token peek()
            throws LexerException, IOException
    {
        while (this.lookahead == null)
        {
            this.lookahead = readBuffered();
            // The hook runs after the slot is set, so it sees the new token through lookahead.
            onTokenRead();
        }
        return this.lookahead;
    }

    /**
     * Fills the slot the same way peek does, then empties it so that the following call takes a
     * new token. If peek ran before, the token returned here is the one peek showed.
     */
    public Token next()
            throws LexerException, IOException
    {
        while (this.lookahead == null)
        {
            this.lookahead = readBuffered();
            onTokenRead();
        }
        Token result = this.lookahead;
        // Clearing the slot is what consumes the token; without it, every call would return the
        // same token.
        this.lookahead = null;
        return result;
    }

    /**
     * Runs the automaton from state 0 over characters from the reader and returns the longest
     * accepted prefix as a token. Each accepting state reached records its kind, its prefix length
     * and the position after it. When the automaton has no transition or input ends, the last
     * record wins, and the characters read past it go back to the reader. Example: if "ab" is
     * accepting, "abc" is not, and the fourth character has no transition, the token is "ab" and
     * the last two characters are pushed back.
     */
    protected Token scanToken()
            throws IOException, LexerException
    {
        // This local automaton state hides the field of the same name. this.state is the lexer
        // state, and it only chooses the tables.
        int state = 0;

        // Token start in 0-based form. It is reported plus one, and the error path uses it to set
        // the position after the bad character.
        int start_pos = this.column;
        int start_line = this.line;

        // -1 means no accepting state has been seen in this scan. If the automaton stops while it
        // is still -1, no token matched, and the loop is left for the error or EOF code.
        int accept_state = -1;
        int accept_token = -1;
        int accept_length = -1;
        int accept_pos = -1;
        int accept_line = -1;

        // The tables are chosen once per scan, so a change to this.state during the scan has no
        // effect until the next scan.
        int[][][] v_trans = transitions[this.state.id()];
        int[] v_accept = acceptKinds[this.state.id()];

        // The buffer is emptied so that prefix lengths count from the token start.
        this.text.setLength(0);
        for (;;)
        {
            // readChar returns -1 for end of input, and keeps returning it while atEof is set.
            int c = readChar();
            if (c != -1)
            {
                switch (c)
                {
                    // A line feed directly after a carriage return completes a CRLF pair and only
                    // clears afterCr, since the carriage return already moved the line on. A lone
                    // line feed moves to the next line and resets the column.
                    case 10:
                        if (this.afterCr)
                        {
                            this.afterCr = false;
                        }
                        else
                        {
                            this.line++;this.column = 0;
                        }
                        break;
                    // A carriage return always moves to the next line and sets afterCr so that a
                    // following line feed is not counted again.
                    case 13:
                        this.line++;this.column = 0;
                        this.afterCr = true;
                        break;
                    // Every other character, tab included, counts as one column.
                    default:
                        this.column++;this.afterCr = false;
                }
                // The character is stored even when it turns out to have no transition, so that
                // unreadChars can push it back. The cast keeps the single UTF-16 unit that read
                // returned.
                this.text.append((char)c);
                // states below -1 encode a fallback to state (-2 - value)
                do
                {
                    int s;
                    // For example, a stored target of -5 continues the search in state 3 with the
                    // same character. The do loop repeats for as long as such targets appear.
                    if (state < -1) {
                        s = -2 - state;
                    }
                    else {
                        s = state;
                    }
                    // Assumes there is no transition until a range is found. If no range contains
                    // c, the automaton stops with -1.
                    state = -1;

                    // binary search for the character range containing c
                    int[][] ranges = v_trans[s];
                    // Example: with ranges {48, 57, 4} and {65, 90, 7} and c = 66, middle 0 holds
                    // 48 to 57, and 66 is above it, so low becomes 1. Middle 1 then holds 65 to
                    // 90, which contains 66, so the state becomes 7. An empty range array leaves
                    // high at -1, and the loop does not run.
                    int low = 0;
                    int high = ranges.length - 1;
                    while (low <= high)
                    {
                        int middle = (low + high) / 2;
                        int[] range = ranges[middle];
                        if (c < range[0])
                        {
                            high = middle - 1;
                        }
                        else if (c > range[1])
                        {
                            low = middle + 1;
                        }
                        else
                        {
                            // range[2] may be negative. -1 stops the automaton, and values below
                            // -1 send the do loop round again.
                            state = range[2];

                            break;
                        }
                    }
                } while (state < -1);
            }
            else
            {
                // End of input stops the automaton just as a missing transition does, so the last
                // accepting prefix is still emitted.
                state = -1;
            }
            // A live accepting state replaces the earlier record, which is how the longest prefix
            // wins. Live states that do not accept leave the record as it is, and scanning goes
            // on.
            if (state >= 0)
            {
                if (v_accept[state] != -1)
                {
                    accept_state = state;
                    accept_token = v_accept[state];
                    // accept_length includes the character just read. accept_pos and accept_line
                    // are the position after it, and they are restored once the extra characters
                    // are pushed back.
                    accept_length = this.text.length();
                    accept_pos = this.column;
                    accept_line = this.line;
                }
            }
            else
            {
                // With no record, the break leads to the lexical error or EOF code after the loop.
                if (accept_state == -1)
                break;
                // Cases 1 to 212 each carry out the same four steps with their own kind number, so
                // a change to how tokens are built has to be made in every case.
                switch (accept_token)
                {
                    case 1:
                        // The text is the accepted prefix. The reported position is the token
                        // start plus one, because tokens carry 1-based line and column.
                        Token acttok_1 = TokenFactory.createToken(1, takeText(accept_length), start_line + 1, start_pos + 1);
                        // Pushes back the characters read after the accepted prefix. When the
                        // match used every character read, as when input ended right after it, the
                        // loop in unreadChars has nothing to push.
                        unreadChars(accept_length);
                        // Restores the position recorded at the accepting state, which undoes the
                        // counting of the pushed-back characters, so each of them is counted once
                        // when it is read again.
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_1;
                    case 2:
                        Token acttok_2 = TokenFactory.createToken(2, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_2;
                    case 3:
                        Token acttok_3 = TokenFactory.createToken(3, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_3;
                    case 4:
                        Token acttok_4 = TokenFactory.createToken(4, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_4;
                    case 5:
                        Token acttok_5 = TokenFactory.createToken(5, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_5;
                    case 6:
                        Token acttok_6 = TokenFactory.createToken(6, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_6;
                    case 7:
                        Token acttok_7 = TokenFactory.createToken(7, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_7;
                    case 8:
                        Token acttok_8 = TokenFactory.createToken(8, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_8;
                    case 9:
                        Token acttok_9 = TokenFactory.createToken(9, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_9;
                    case 10:
                        Token acttok_10 = TokenFactory.createToken(10, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_10;
                    case 11:
                        Token acttok_11 = TokenFactory.createToken(11, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_11;
                    case 12:
                        Token acttok_12 = TokenFactory.createToken(12, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_12;
                    case 13:
                        Token acttok_13 = TokenFactory.createToken(13, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_13;
                    case 14:
                        Token acttok_14 = TokenFactory.createToken(14, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_14;
                    case 15:
                        Token acttok_15 = TokenFactory.createToken(15, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_15;
                    case 16:
                        Token acttok_16 = TokenFactory.createToken(16, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_16;
                    case 17:
                        Token acttok_17 = TokenFactory.createToken(17, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_17;
                    case 18:
                        Token acttok_18 = TokenFactory.createToken(18, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_18;
                    case 19:
                        Token acttok_19 = TokenFactory.createToken(19, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_19;
                    case 20:
                        Token acttok_20 = TokenFactory.createToken(20, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_20;
                    case 21:
                        Token acttok_21 = TokenFactory.createToken(21, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_21;
                    case 22:
                        Token acttok_22 = TokenFactory.createToken(22, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_22;
                    case 23:
                        Token acttok_23 = TokenFactory.createToken(23, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_23;
                    case 24:
                        Token acttok_24 = TokenFactory.createToken(24, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_24;
                    case 25:
                        Token acttok_25 = TokenFactory.createToken(25, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_25;
                    case 26:
                        Token acttok_26 = TokenFactory.createToken(26, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_26;
                    case 27:
                        Token acttok_27 = TokenFactory.createToken(27, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_27;
                    case 28:
                        Token acttok_28 = TokenFactory.createToken(28, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_28;
                    case 29:
                        Token acttok_29 = TokenFactory.createToken(29, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_29;
                    case 30:
                        Token acttok_30 = TokenFactory.createToken(30, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_30;
                    case 31:
                        Token acttok_31 = TokenFactory.createToken(31, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_31;
                    case 32:
                        Token acttok_32 = TokenFactory.createToken(32, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_32;
                    case 33:
                        Token acttok_33 = TokenFactory.createToken(33, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_33;
                    case 34:
                        Token acttok_34 = TokenFactory.createToken(34, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_34;
                    case 35:
                        Token acttok_35 = TokenFactory.createToken(35, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_35;
                    case 36:
                        Token acttok_36 = TokenFactory.createToken(36, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_36;
                    case 37:
                        Token acttok_37 = TokenFactory.createToken(37, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_37;
                    case 38:
                        Token acttok_38 = TokenFactory.createToken(38, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_38;
                    case 39:
                        Token acttok_39 = TokenFactory.createToken(39, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_39;
                    case 40:
                        Token acttok_40 = TokenFactory.createToken(40, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_40;
                    case 41:
                        Token acttok_41 = TokenFactory.createToken(41, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_41;
                    case 42:
                        Token acttok_42 = TokenFactory.createToken(42, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_42;
                    case 43:
                        Token acttok_43 = TokenFactory.createToken(43, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_43;
                    case 44:
                        Token acttok_44 = TokenFactory.createToken(44, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_44;
                    case 45:
                        Token acttok_45 = TokenFactory.createToken(45, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_45;
                    case 46:
                        Token acttok_46 = TokenFactory.createToken(46, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_46;
                    case 47:
                        Token acttok_47 = TokenFactory.createToken(47, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_47;
                    case 48:
                        Token acttok_48 = TokenFactory.createToken(48, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_48;
                    case 49:
                        Token acttok_49 = TokenFactory.createToken(49, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_49;
                    case 50:
                        Token acttok_50 = TokenFactory.createToken(50, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_50;
                    case 51:
                        Token acttok_51 = TokenFactory.createToken(51, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_51;
                    case 52:
                        Token acttok_52 = TokenFactory.createToken(52, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_52;
                    case 53:
                        Token acttok_53 = TokenFactory.createToken(53, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_53;
                    case 54:
                        Token acttok_54 = TokenFactory.createToken(54, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_54;
                    case 55:
                        Token acttok_55 = TokenFactory.createToken(55, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_55;
                    case 56:
                        Token acttok_56 = TokenFactory.createToken(56, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_56;
                    case 57:
                        Token acttok_57 = TokenFactory.createToken(57, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_57;
                    case 58:
                        Token acttok_58 = TokenFactory.createToken(58, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_58;
                    case 59:
                        Token acttok_59 = TokenFactory.createToken(59, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_59;
                    case 60:
                        Token acttok_60 = TokenFactory.createToken(60, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_60;
                    case 61:
                        Token acttok_61 = TokenFactory.createToken(61, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_61;
                    case 62:
                        Token acttok_62 = TokenFactory.createToken(62, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_62;
                    case 63:
                        Token acttok_63 = TokenFactory.createToken(63, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_63;
                    case 64:
                        Token acttok_64 = TokenFactory.createToken(64, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_64;
                    case 65:
                        Token acttok_65 = TokenFactory.createToken(65, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_65;
                    case 66:
                        Token acttok_66 = TokenFactory.createToken(66, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_66;
                    case 67:
                        Token acttok_67 = TokenFactory.createToken(67, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_67;
                    case 68:
                        Token acttok_68 = TokenFactory.createToken(68, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_68;
                    case 69:
                        Token acttok_69 = TokenFactory.createToken(69, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_69;
                    case 70:
                        Token acttok_70 = TokenFactory.createToken(70, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_70;
                    case 71:
                        Token acttok_71 = TokenFactory.createToken(71, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_71;
                    case 72:
                        Token acttok_72 = TokenFactory.createToken(72, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_72;
                    case 73:
                        Token acttok_73 = TokenFactory.createToken(73, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_73;
                    case 74:
                        Token acttok_74 = TokenFactory.createToken(74, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_74;
                    case 75:
                        Token acttok_75 = TokenFactory.createToken(75, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_75;
                    case 76:
                        Token acttok_76 = TokenFactory.createToken(76, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_76;
                    case 77:
                        Token acttok_77 = TokenFactory.createToken(77, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_77;
                    case 78:
                        Token acttok_78 = TokenFactory.createToken(78, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_78;
                    case 79:
                        Token acttok_79 = TokenFactory.createToken(79, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_79;
                    case 80:
                        Token acttok_80 = TokenFactory.createToken(80, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_80;
                    case 81:
                        Token acttok_81 = TokenFactory.createToken(81, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_81;
                    case 82:
                        Token acttok_82 = TokenFactory.createToken(82, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_82;
                    case 83:
                        Token acttok_83 = TokenFactory.createToken(83, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_83;
                    case 84:
                        Token acttok_84 = TokenFactory.createToken(84, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_84;
                    case 85:
                        Token acttok_85 = TokenFactory.createToken(85, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_85;
                    case 86:
                        Token acttok_86 = TokenFactory.createToken(86, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_86;
                    case 87:
                        Token acttok_87 = TokenFactory.createToken(87, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_87;
                    case 88:
                        Token acttok_88 = TokenFactory.createToken(88, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_88;
                    case 89:
                        Token acttok_89 = TokenFactory.createToken(89, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_89;
                    case 90:
                        Token acttok_90 = TokenFactory.createToken(90, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_90;
                    case 91:
                        Token acttok_91 = TokenFactory.createToken(91, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_91;
                    case 92:
                        Token acttok_92 = TokenFactory.createToken(92, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_92;
                    case 93:
                        Token acttok_93 = TokenFactory.createToken(93, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_93;
                    case 94:
                        Token acttok_94 = TokenFactory.createToken(94, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_94;
                    case 95:
                        Token acttok_95 = TokenFactory.createToken(95, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_95;
                    case 96:
                        Token acttok_96 = TokenFactory.createToken(96, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_96;
                    case 97:
                        Token acttok_97 = TokenFactory.createToken(97, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_97;
                    case 98:
                        Token acttok_98 = TokenFactory.createToken(98, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_98;
                    case 99:
                        Token acttok_99 = TokenFactory.createToken(99, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_99;
                    case 100:
                        Token acttok_100 = TokenFactory.createToken(100, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_100;
                    case 101:
                        Token acttok_101 = TokenFactory.createToken(101, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_101;
                    case 102:
                        Token acttok_102 = TokenFactory.createToken(102, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_102;
                    case 103:
                        Token acttok_103 = TokenFactory.createToken(103, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_103;
                    case 104:
                        Token acttok_104 = TokenFactory.createToken(104, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_104;
                    case 105:
                        Token acttok_105 = TokenFactory.createToken(105, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_105;
                    case 106:
                        Token acttok_106 = TokenFactory.createToken(106, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_106;
                    case 107:
                        Token acttok_107 = TokenFactory.createToken(107, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_107;
                    case 108:
                        Token acttok_108 = TokenFactory.createToken(108, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_108;
                    case 109:
                        Token acttok_109 = TokenFactory.createToken(109, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_109;
                    case 110:
                        Token acttok_110 = TokenFactory.createToken(110, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_110;
                    case 111:
                        Token acttok_111 = TokenFactory.createToken(111, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_111;
                    case 112:
                        Token acttok_112 = TokenFactory.createToken(112, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_112;
                    case 113:
                        Token acttok_113 = TokenFactory.createToken(113, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_113;
                    case 114:
                        Token acttok_114 = TokenFactory.createToken(114, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_114;
                    case 115:
                        Token acttok_115 = TokenFactory.createToken(115, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_115;
                    case 116:
                        Token acttok_116 = TokenFactory.createToken(116, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_116;
                    case 117:
                        Token acttok_117 = TokenFactory.createToken(117, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_117;
                    case 118:
                        Token acttok_118 = TokenFactory.createToken(118, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_118;
                    case 119:
                        Token acttok_119 = TokenFactory.createToken(119, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_119;
                    case 120:
                        Token acttok_120 = TokenFactory.createToken(120, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_120;
                    case 121:
                        Token acttok_121 = TokenFactory.createToken(121, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_121;
                    case 122:
                        Token acttok_122 = TokenFactory.createToken(122, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_122;
                    case 123:
                        Token acttok_123 = TokenFactory.createToken(123, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_123;
                    case 124:
                        Token acttok_124 = TokenFactory.createToken(124, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_124;
                    case 125:
                        Token acttok_125 = TokenFactory.createToken(125, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_125;
                    case 126:
                        Token acttok_126 = TokenFactory.createToken(126, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_126;
                    case 127:
                        Token acttok_127 = TokenFactory.createToken(127, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_127;
                    case 128:
                        Token acttok_128 = TokenFactory.createToken(128, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_128;
                    case 129:
                        Token acttok_129 = TokenFactory.createToken(129, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_129;
                    case 130:
                        Token acttok_130 = TokenFactory.createToken(130, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_130;
                    case 131:
                        Token acttok_131 = TokenFactory.createToken(131, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_131;
                    case 132:
                        Token acttok_132 = TokenFactory.createToken(132, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_132;
                    case 133:
                        Token acttok_133 = TokenFactory.createToken(133, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_133;
                    case 134:
                        Token acttok_134 = TokenFactory.createToken(134, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_134;
                    case 135:
                        Token acttok_135 = TokenFactory.createToken(135, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_135;
                    case 136:
                        Token acttok_136 = TokenFactory.createToken(136, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_136;
                    case 137:
                        Token acttok_137 = TokenFactory.createToken(137, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_137;
                    case 138:
                        Token acttok_138 = TokenFactory.createToken(138, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_138;
                    case 139:
                        Token acttok_139 = TokenFactory.createToken(139, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_139;
                    case 140:
                        Token acttok_140 = TokenFactory.createToken(140, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_140;
                    case 141:
                        Token acttok_141 = TokenFactory.createToken(141, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_141;
                    case 142:
                        Token acttok_142 = TokenFactory.createToken(142, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_142;
                    case 143:
                        Token acttok_143 = TokenFactory.createToken(143, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_143;
                    case 144:
                        Token acttok_144 = TokenFactory.createToken(144, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_144;
                    case 145:
                        Token acttok_145 = TokenFactory.createToken(145, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_145;
                    case 146:
                        Token acttok_146 = TokenFactory.createToken(146, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_146;
                    case 147:
                        Token acttok_147 = TokenFactory.createToken(147, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_147;
                    case 148:
                        Token acttok_148 = TokenFactory.createToken(148, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_148;
                    case 149:
                        Token acttok_149 = TokenFactory.createToken(149, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_149;
                    case 150:
                        Token acttok_150 = TokenFactory.createToken(150, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_150;
                    case 151:
                        Token acttok_151 = TokenFactory.createToken(151, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_151;
                    case 152:
                        Token acttok_152 = TokenFactory.createToken(152, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_152;
                    case 153:
                        Token acttok_153 = TokenFactory.createToken(153, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_153;
                    case 154:
                        Token acttok_154 = TokenFactory.createToken(154, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_154;
                    case 155:
                        Token acttok_155 = TokenFactory.createToken(155, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_155;
                    case 156:
                        Token acttok_156 = TokenFactory.createToken(156, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_156;
                    case 157:
                        Token acttok_157 = TokenFactory.createToken(157, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_157;
                    case 158:
                        Token acttok_158 = TokenFactory.createToken(158, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_158;
                    case 159:
                        Token acttok_159 = TokenFactory.createToken(159, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_159;
                    case 160:
                        Token acttok_160 = TokenFactory.createToken(160, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_160;
                    case 161:
                        Token acttok_161 = TokenFactory.createToken(161, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_161;
                    case 162:
                        Token acttok_162 = TokenFactory.createToken(162, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_162;
                    case 163:
                        Token acttok_163 = TokenFactory.createToken(163, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_163;
                    case 164:
                        Token acttok_164 = TokenFactory.createToken(164, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_164;
                    case 165:
                        Token acttok_165 = TokenFactory.createToken(165, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_165;
                    case 166:
                        Token acttok_166 = TokenFactory.createToken(166, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_166;
                    case 167:
                        Token acttok_167 = TokenFactory.createToken(167, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_167;
                    case 168:
                        Token acttok_168 = TokenFactory.createToken(168, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_168;
                    case 169:
                        Token acttok_169 = TokenFactory.createToken(169, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_169;
                    case 170:
                        Token acttok_170 = TokenFactory.createToken(170, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_170;
                    case 171:
                        Token acttok_171 = TokenFactory.createToken(171, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_171;
                    case 172:
                        Token acttok_172 = TokenFactory.createToken(172, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_172;
                    case 173:
                        Token acttok_173 = TokenFactory.createToken(173, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_173;
                    case 174:
                        Token acttok_174 = TokenFactory.createToken(174, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_174;
                    case 175:
                        Token acttok_175 = TokenFactory.createToken(175, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_175;
                    case 176:
                        Token acttok_176 = TokenFactory.createToken(176, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_176;
                    case 177:
                        Token acttok_177 = TokenFactory.createToken(177, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_177;
                    case 178:
                        Token acttok_178 = TokenFactory.createToken(178, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_178;
                    case 179:
                        Token acttok_179 = TokenFactory.createToken(179, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_179;
                    case 180:
                        Token acttok_180 = TokenFactory.createToken(180, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_180;
                    case 181:
                        Token acttok_181 = TokenFactory.createToken(181, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_181;
                    case 182:
                        Token acttok_182 = TokenFactory.createToken(182, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_182;
                    case 183:
                        Token acttok_183 = TokenFactory.createToken(183, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_183;
                    case 184:
                        Token acttok_184 = TokenFactory.createToken(184, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_184;
                    case 185:
                        Token acttok_185 = TokenFactory.createToken(185, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_185;
                    case 186:
                        Token acttok_186 = TokenFactory.createToken(186, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_186;
                    case 187:
                        Token acttok_187 = TokenFactory.createToken(187, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_187;
                    case 188:
                        Token acttok_188 = TokenFactory.createToken(188, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_188;
                    case 189:
                        Token acttok_189 = TokenFactory.createToken(189, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_189;
                    case 190:
                        Token acttok_190 = TokenFactory.createToken(190, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_190;
                    case 191:
                        Token acttok_191 = TokenFactory.createToken(191, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_191;
                    case 192:
                        Token acttok_192 = TokenFactory.createToken(192, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_192;
                    case 193:
                        Token acttok_193 = TokenFactory.createToken(193, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_193;
                    case 194:
                        Token acttok_194 = TokenFactory.createToken(194, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_194;
                    case 195:
                        Token acttok_195 = TokenFactory.createToken(195, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_195;
                    case 196:
                        Token acttok_196 = TokenFactory.createToken(196, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_196;
                    case 197:
                        Token acttok_197 = TokenFactory.createToken(197, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_197;
                    case 198:
                        Token acttok_198 = TokenFactory.createToken(198, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_198;
                    case 199:
                        Token acttok_199 = TokenFactory.createToken(199, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_199;
                    case 200:
                        Token acttok_200 = TokenFactory.createToken(200, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_200;
                    case 201:
                        Token acttok_201 = TokenFactory.createToken(201, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_201;
                    case 202:
                        Token acttok_202 = TokenFactory.createToken(202, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_202;
                    case 203:
                        Token acttok_203 = TokenFactory.createToken(203, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_203;
                    case 204:
                        Token acttok_204 = TokenFactory.createToken(204, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_204;
                    case 205:
                        Token acttok_205 = TokenFactory.createToken(205, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_205;
                    case 206:
                        Token acttok_206 = TokenFactory.createToken(206, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_206;
                    case 207:
                        Token acttok_207 = TokenFactory.createToken(207, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_207;
                    case 208:
                        Token acttok_208 = TokenFactory.createToken(208, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_208;
                    case 209:
                        Token acttok_209 = TokenFactory.createToken(209, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_209;
                    case 210:
                        Token acttok_210 = TokenFactory.createToken(210, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_210;
                    case 211:
                        Token acttok_211 = TokenFactory.createToken(211, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_211;
                    case 212:
                        Token acttok_212 = TokenFactory.createToken(212, takeText(accept_length), start_line + 1, start_pos + 1);
                        unreadChars(accept_length);
                        this.column = accept_pos;this.line = accept_line;
                        return acttok_212;
                }
            }
        }
        // Reached only through the break, when no accepting state was seen. Non-empty text means
        // the characters from the start matched nothing. Only the first of them becomes a
        // TTkLexicalError token, and the rest are pushed back, so scanning resumes one character
        // later. For example, text "?x" with no accept gives an error holding "?", and "x" is read
        // again.
        if (this.text.length() > 0)
        {
            TTkLexicalError acttok_0 = new TTkLexicalError(takeText(1), start_line + 1, start_pos + 1);
            unreadChars(1);
            // The position becomes the start line with the column one past the start, which is the
            // position after one ordinary character.
            this.column = start_pos + 1;this.line = start_line;
            return acttok_0;
        }
        // Empty text means the first read already hit end of input. Because atEof stays set and
        // the position does not move, later calls return EOF again at the same place.
        return new EOF(start_line + 1, start_pos + 1);
    }

    /**
     * Wraps reader.read so that, once -1 has been seen, the reader is not read again until unread
     * characters clear atEof.
     */
    private int readChar()
            throws IOException
    {
        if (this.atEof)
        {
            return -1;
        }
        int c = this.reader.read();
        if (c == -1)
        {
            this.atEof = true;
        }
        return c;
    }

    /**
     * Precondition: text is not empty and in_count is at most its length. Both kinds of caller
     * meet this, since a character is appended before any accept is recorded and the error path
     * checks for non-empty text.
     */
    private void unreadChars(int in_count)
            throws IOException
    {
        int len = this.text.length();
        // A scan of exactly two characters that ends on a carriage return with a one-character
        // match takes the second branch. There only that carriage return goes back, and only if
        // input has not ended. In every other case each character from index in_count to the end
        // of text is pushed back.
        if ((this.text.charAt(len - 1) != 13) || (in_count != 1) || (len != 2))
        {
            // Characters are pushed from the end backwards, so the reader returns them in their
            // original order. Each unread clears atEof, because input is available again.
            for (int i = len - 1; i >= in_count; i--)
            {
                this.reader.unread(this.text.charAt(i));
                this.atEof = false;
            }
        }
        else if (!this.atEof)
        {
            // afterCr is cleared because the carriage return that set it goes back to the reader
            // and sets it again when it is read.
            this.afterCr = false;
            this.reader.unread(this.text.charAt(len - 1));
        }
    }

    /**
     * Returns all characters of in_tok to the reader and moves the position back to the token's
     * start, converting its 1-based pos and line to the 0-based fields. tokenList and lookahead
     * are left as they are. The reader's pushback buffer must be able to hold the whole token
     * text.
     */
    protected void unreadToken(Token in_tok)
            throws IOException
    {
        // This local hides the text field; only the token's own characters are pushed back, not
        // the scan buffer.
        String text = in_tok.getText();
        for (int i = text.length() - 1; i >= 0; i--)
        {
            // Clearing atEof lets readChar reach the reader again, so the unread characters are
            // seen even after input had ended.
            this.atEof = false;
            this.reader.unread(text.charAt(i));
        }
        this.column = (in_tok.getPos() - 1);
        this.line = (in_tok.getLine() - 1);
    }

    /**
     * Returns the first in_length characters of the current scan text, interned so that equal
     * token texts share one String instance.
     */
    private String takeText(int in_length)
    {
        return this.text.substring(0, in_length).intern();
    }

    /**
     * Loads both tables when the class is initialized, from lexer.dat next to Lexer's package
     * path, as big-endian ints read through DataInputStream. The layout is the count of lexer
     * states, then for each lexer state a count of automaton states, for each automaton state a
     * count of ranges, and three ints per range. After that comes the same nesting for
     * acceptKinds, with one int per automaton state.
     */
    static
    {
        try
        {
            DataInputStream s = new DataInputStream(new BufferedInputStream(Lexer.class.getResourceAsStream("lexer.dat")));
            // Each array size is read just before its elements, so the file is a depth-first walk
            // of the arrays with no separators. Reading one int too few or too many shifts
            // everything after it.
            transitions = new int[s.readInt()][][][];
            for (int i1 = 0; i1 < transitions.length; i1++)
            {
                transitions[i1] = new int[s.readInt()][][];
                for (int i2 = 0; i2 < transitions[i1].length; i2++)
                {
                    // Each range gets exactly three slots: low, high and target, the order that
                    // scanToken reads them in.
                    transitions[i1][i2] = new int[s.readInt()][3];
                    for (int i3 = 0; i3 < transitions[i1][i2].length; i3++)
                    {
                        for (int i4 = 0; i4 < 3; i4++)
                        {
                            transitions[i1][i2][i3][i4] = s.readInt();
                        }
                    }
                }
            }
            // acceptKinds should have the same lexer-state count and per-state lengths as
            // transitions, because scanToken indexes both with the same ids.
            acceptKinds = new int[s.readInt()][];
            for (int i1 = 0; i1 < acceptKinds.length; i1++)
            {
                acceptKinds[i1] = new int[s.readInt()];
                for (int i2 = 0; i2 < acceptKinds[i1].length; i2++)
                {
                    acceptKinds[i1][i2] = s.readInt();
                }
            }
            s.close();
        }
        catch (Exception e)
        {
            // Any failure, including a missing resource or a truncated file, becomes this
            // RuntimeException. Thrown from a static initializer, it reaches the first user of the
            // class as ExceptionInInitializerError, and Lexer cannot be used after that.
            throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted.");
        }
    }

    /**
     * What {@link #mark()} records so that {@link #reset(Mark)} can return the lexer to it.
     */
    public static class Mark
    {
        /**
         * These fields match the lexer fields with the same roles. They are package-private,
         * written directly by mark and read by reset.
         */
        State state;
        int line;
        int column;
        boolean afterCr;
        boolean atEof;
        /**
         * The token that was waiting in the lookahead slot when mark ran, or null if the slot was
         * empty.
         */
        Token lookahead;
        /**
         * Cursor index into tokenList. reset reopens the cursor here, and that only works while
         * the list still holds this many tokens.
         */
        int tokenIndex;

        /**
         * The lexer argument is neither used nor stored. The constructor is package-private, so
         * marks come from mark().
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
         * Starting state, which selects table row 0. It is the field's initial value, and
         * setReader returns to it.
         */
        public static final State INITIAL = new State(0);

        /**
         * Index into transitions and acceptKinds. It must be below the number of lexer states
         * stored in lexer.dat, or the table lookup in scanToken fails.
         */
        private final int id;

        /**
         * Private, so new states can be created only inside Lexer, and each state is identified by
         * its id alone.
         */
        private State(int id)
        {
            this.id = id;
        }

        /**
         * Read by scanToken at the start of each scan to pick the table row.
         */
        public int id()
        {
            return this.id;
        }
    }
}
