/*
 * Turns a numeric token index plus the matched text and its line and column into a concrete Token
 * subclass instance for the lexer. Everything happens in one static switch that maps each index
 * from 1 to 212 to exactly one node class and forwards the position, and in most cases the text,
 * to that class's constructor. No state is kept between calls, so calls may come in any order and
 * each returns a fresh object. Any index outside the mapped range is reported on standard output
 * and then raised as a LexerException, so callers never receive a null token.
 */
package com.dravera.pas.hal.iec1131parsers.il.lexer;

import com.dravera.pas.hal.iec1131parsers.node.TTkAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAnd;
import com.dravera.pas.hal.iec1131parsers.node.TTkAndn;
import com.dravera.pas.hal.iec1131parsers.node.TTkApostraphe;
import com.dravera.pas.hal.iec1131parsers.node.TTkArray;
import com.dravera.pas.hal.iec1131parsers.node.TTkArrow;
import com.dravera.pas.hal.iec1131parsers.node.TTkAssign;
import com.dravera.pas.hal.iec1131parsers.node.TTkAsterix;
import com.dravera.pas.hal.iec1131parsers.node.TTkAt;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkBool;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkBy;
import com.dravera.pas.hal.iec1131parsers.node.TTkByte;
import com.dravera.pas.hal.iec1131parsers.node.TTkCal;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalc;
import com.dravera.pas.hal.iec1131parsers.node.TTkCalcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkColon;
import com.dravera.pas.hal.iec1131parsers.node.TTkComma;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivide;
import com.dravera.pas.hal.iec1131parsers.node.TTkDo;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkDots;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkDt;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkElse;
import com.dravera.pas.hal.iec1131parsers.node.TTkElsif;
import com.dravera.pas.hal.iec1131parsers.node.TTkEn;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndAction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndCase;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkEno;
import com.dravera.pas.hal.iec1131parsers.node.TTkEol;
import com.dravera.pas.hal.iec1131parsers.node.TTkEq;
import com.dravera.pas.hal.iec1131parsers.node.TTkEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkExit;
import com.dravera.pas.hal.iec1131parsers.node.TTkExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkFEdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalling;
import com.dravera.pas.hal.iec1131parsers.node.TTkFalse;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFor;
import com.dravera.pas.hal.iec1131parsers.node.TTkFrom;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkGreaterThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkGt;
import com.dravera.pas.hal.iec1131parsers.node.TTkHash;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkIf;
import com.dravera.pas.hal.iec1131parsers.node.TTkIgnore;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteInputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkIncompleteOutputLoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkInitialStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkInt;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInterval;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmp;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpc;
import com.dravera.pas.hal.iec1131parsers.node.TTkJmpcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkLd;
import com.dravera.pas.hal.iec1131parsers.node.TTkLdn;
import com.dravera.pas.hal.iec1131parsers.node.TTkLe;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThan;
import com.dravera.pas.hal.iec1131parsers.node.TTkLessThanEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkLfixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkLt;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQuote;
import com.dravera.pas.hal.iec1131parsers.node.TTkR;
import com.dravera.pas.hal.iec1131parsers.node.TTkREdge;
import com.dravera.pas.hal.iec1131parsers.node.TTkRParen;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadOnly;
import com.dravera.pas.hal.iec1131parsers.node.TTkReadWrite;
import com.dravera.pas.hal.iec1131parsers.node.TTkReal;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRepeat;
import com.dravera.pas.hal.iec1131parsers.node.TTkRet;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetc;
import com.dravera.pas.hal.iec1131parsers.node.TTkRetcn;
import com.dravera.pas.hal.iec1131parsers.node.TTkReturn;
import com.dravera.pas.hal.iec1131parsers.node.TTkRising;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebool;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafebyte;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedate;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedt;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafedword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafefixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelfixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafelword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafereal;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafesint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetime;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafetod;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeudint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeuint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeulint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeusint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSafeword;
import com.dravera.pas.hal.iec1131parsers.node.TTkSemicolon;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingle;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkSint;
import com.dravera.pas.hal.iec1131parsers.node.TTkSt;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartConfiguration;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartResource;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartTask;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartType;
import com.dravera.pas.hal.iec1131parsers.node.TTkStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkStn;
import com.dravera.pas.hal.iec1131parsers.node.TTkString;
import com.dravera.pas.hal.iec1131parsers.node.TTkStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TTkThen;
import com.dravera.pas.hal.iec1131parsers.node.TTkTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDay;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTo;
import com.dravera.pas.hal.iec1131parsers.node.TTkTod;
import com.dravera.pas.hal.iec1131parsers.node.TTkTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkTrue;
import com.dravera.pas.hal.iec1131parsers.node.TTkUdint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUlint;
import com.dravera.pas.hal.iec1131parsers.node.TTkUnderscore;
import com.dravera.pas.hal.iec1131parsers.node.TTkUntil;
import com.dravera.pas.hal.iec1131parsers.node.TTkUsint;
import com.dravera.pas.hal.iec1131parsers.node.TTkVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarAccess;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarConfig;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarExternal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarGlobal;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInOut;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkVarTemp;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdSensitivity;
import com.dravera.pas.hal.iec1131parsers.node.TTkWdTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkWhile;
import com.dravera.pas.hal.iec1131parsers.node.TTkWith;
import com.dravera.pas.hal.iec1131parsers.node.TTkWord;
import com.dravera.pas.hal.iec1131parsers.node.TTkWstring;
import com.dravera.pas.hal.iec1131parsers.node.TTkXor;
import com.dravera.pas.hal.iec1131parsers.node.TTkXorn;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Holds no fields at all, so calls share no state through this class and the result of a call
 * depends only on its four arguments.
 */
public class TokenFactory
{

    /**
     * Does nothing; createToken is static, so callers never need an instance of this class to
     * build tokens.
     */
    public TokenFactory()
    {
    }

    /**
     * Builds the token for one index: index picks the node class, text is the matched source text,
     * and line and pos are handed unchanged to the constructor as the token's position. The only
     * LexerException raised in this method comes from the default branch, for an index with no
     * case. Apart from that, the result is always a new, non-null Token whose runtime class is
     * fixed by the index alone.
     */
    public static Token createToken(int index, String text, int line, int pos)
       throws LexerException
    {
        // The null start value never reaches the return: every case below assigns a new token
        // before its break, and the default branch throws instead of breaking.
        Token token = null;
        // The cases run without gaps from 1 to 212, and the meaning of each number exists only in
        // this switch. Renumbering or reordering a case silently changes which class every caller
        // gets for that index, so any table that produces these numbers must be changed together
        // with this switch.
        switch(index)
        {
        // Indices 1 to 6 are start and end pairs in a fixed rhythm: an odd index gives the start
        // class and the next even index gives the matching end class, for example 3 gives
        // TTkStartFb and 4 gives TTkEndFb.
        case 1:
            token = new TTkStartProgram(text, line, pos);
            break;

        case 2:
            token = new TTkEndProgram(text, line, pos);
            break;

        case 3:
            token = new TTkStartFb(text, line, pos);
            break;

        case 4:
            token = new TTkEndFb(text, line, pos);
            break;

        case 5:
            token = new TTkStartFunction(text, line, pos);
            break;

        case 6:
            token = new TTkEndFunction(text, line, pos);
            break;

        case 7:
            token = new TTkReturn(text, line, pos);
            break;

        // This constructor receives only the position. The text argument is dropped for this case,
        // so the token's text is whatever TTkArrow's own constructor sets, not the matched
        // characters.
        case 8:
            token = new TTkArrow(line, pos);
            break;

        // Indices 9 to 11 keep the matched text. Index 9 gives TTkOr and 11 gives TTkAnd; the
        // negated forms TTkOrn and TTkAndn come much later, at 123 and 122.
        case 9:
            token = new TTkOr(text, line, pos);
            break;

        case 10:
            token = new TTkXor(text, line, pos);
            break;

        case 11:
            token = new TTkAnd(text, line, pos);
            break;

        // Indices 12 to 18 all use the two-argument constructor and discard the text, just like
        // index 8. Changing one of these to pass text would need a constructor on that node class
        // that accepts it.
        case 12:
            token = new TTkEquals(line, pos);
            break;

        case 13:
            token = new TTkNotEquals(line, pos);
            break;

        case 14:
            token = new TTkGreaterThan(line, pos);
            break;

        case 15:
            token = new TTkLessThan(line, pos);
            break;

        case 16:
            token = new TTkGreaterThanEquals(line, pos);
            break;

        case 17:
            token = new TTkLessThanEquals(line, pos);
            break;

        // TTkDivide at 18 is a different class from TTkDiv at 128. The two indices are not
        // interchangeable even though the names are close, and a parser that matches one class
        // will not match the other.
        case 18:
            token = new TTkDivide(line, pos);
            break;

        // Indices 19, 20 and 22 take the text, while index 21 between them does not.
        case 19:
            token = new TTkMod(text, line, pos);
            break;

        case 20:
            token = new TTkNot(text, line, pos);
            break;

        // TTkPower is the last case that drops the text; from 22 through 212 every constructor
        // gets text, line and pos.
        case 21:
            token = new TTkPower(line, pos);
            break;

        case 22:
            token = new TTkNeg(text, line, pos);
            break;

        // Indices 23 to 40 are keyword classes forwarded with their matched text, in the order
        // TTkIf, TTkThen, TTkElsif, TTkElse, TTkEndIf, then TTkCase and TTkEndCase, the TTkFor
        // group, the TTkWhile group and the TTkRepeat group, ending with TTkExit.
        case 23:
            token = new TTkIf(text, line, pos);
            break;

        case 24:
            token = new TTkThen(text, line, pos);
            break;

        case 25:
            token = new TTkElsif(text, line, pos);
            break;

        case 26:
            token = new TTkElse(text, line, pos);
            break;

        case 27:
            token = new TTkEndIf(text, line, pos);
            break;

        case 28:
            token = new TTkCase(text, line, pos);
            break;

        case 29:
            token = new TTkEndCase(text, line, pos);
            break;

        case 30:
            token = new TTkFor(text, line, pos);
            break;

        case 31:
            token = new TTkDo(text, line, pos);
            break;

        case 32:
            token = new TTkEndFor(text, line, pos);
            break;

        case 33:
            token = new TTkTo(text, line, pos);
            break;

        case 34:
            token = new TTkBy(text, line, pos);
            break;

        case 35:
            token = new TTkWhile(text, line, pos);
            break;

        case 36:
            token = new TTkEndWhile(text, line, pos);
            break;

        case 37:
            token = new TTkRepeat(text, line, pos);
            break;

        case 38:
            token = new TTkUntil(text, line, pos);
            break;

        case 39:
            token = new TTkEndRepeat(text, line, pos);
            break;

        case 40:
            token = new TTkExit(text, line, pos);
            break;

        // Indices 41 to 53 cover the TTkVar family. TTkVar at 41 and TTkEndVar at 42 come first,
        // then qualifiers and the section kinds from TTkVarInput at 47 to TTkVarGlobal at 52;
        // TTkVarAccess and TTkVarConfig sit apart at 144 and 149.
        case 41:
            token = new TTkVar(text, line, pos);
            break;

        case 42:
            token = new TTkEndVar(text, line, pos);
            break;

        case 43:
            token = new TTkReadWrite(text, line, pos);
            break;

        case 44:
            token = new TTkReadOnly(text, line, pos);
            break;

        case 45:
            token = new TTkRetain(text, line, pos);
            break;

        case 46:
            token = new TTkPersistent(text, line, pos);
            break;

        case 47:
            token = new TTkVarInput(text, line, pos);
            break;

        case 48:
            token = new TTkVarOutput(text, line, pos);
            break;

        case 49:
            token = new TTkVarInOut(text, line, pos);
            break;

        case 50:
            token = new TTkVarExternal(text, line, pos);
            break;

        case 51:
            token = new TTkVarTemp(text, line, pos);
            break;

        case 52:
            token = new TTkVarGlobal(text, line, pos);
            break;

        case 53:
            token = new TTkConstant(text, line, pos);
            break;

        // Indices 54 to 57 are TTkREdge, TTkFEdge, TTkAt and TTkAsterix. They are separate classes
        // from TTkRising and TTkFalling at 155 and 156.
        case 54:
            token = new TTkREdge(text, line, pos);
            break;

        case 55:
            token = new TTkFEdge(text, line, pos);
            break;

        case 56:
            token = new TTkAt(text, line, pos);
            break;

        case 57:
            token = new TTkAsterix(text, line, pos);
            break;

        // TTkStartType and TTkEndType follow the same start-then-end order as indices 1 to 6, just
        // numbered 58 and 59.
        case 58:
            token = new TTkStartType(text, line, pos);
            break;

        case 59:
            token = new TTkEndType(text, line, pos);
            break;

        // TTkTrue and TTkFalse are two separate classes here, while index 187 yields a single
        // TTkBooleanLiteralValue class that covers either value through its text.
        case 60:
            token = new TTkTrue(text, line, pos);
            break;

        case 61:
            token = new TTkFalse(text, line, pos);
            break;

        // Indices 62 to 86 are the plain type-name classes, from TTkBool to TTkTime. The order
        // matters because the safe variants starting at 87 mirror it: 62 to 83 line up with 87 to
        // 108, an offset of 25, so for example 69 gives TTkDint and 94 gives TTkSafedint.
        case 62:
            token = new TTkBool(text, line, pos);
            break;

        case 63:
            token = new TTkByte(text, line, pos);
            break;

        case 64:
            token = new TTkWord(text, line, pos);
            break;

        case 65:
            token = new TTkDword(text, line, pos);
            break;

        case 66:
            token = new TTkLword(text, line, pos);
            break;

        case 67:
            token = new TTkSint(text, line, pos);
            break;

        case 68:
            token = new TTkInt(text, line, pos);
            break;

        case 69:
            token = new TTkDint(text, line, pos);
            break;

        case 70:
            token = new TTkLint(text, line, pos);
            break;

        case 71:
            token = new TTkUsint(text, line, pos);
            break;

        case 72:
            token = new TTkUint(text, line, pos);
            break;

        case 73:
            token = new TTkUdint(text, line, pos);
            break;

        case 74:
            token = new TTkUlint(text, line, pos);
            break;

        case 75:
            token = new TTkReal(text, line, pos);
            break;

        case 76:
            token = new TTkLreal(text, line, pos);
            break;

        case 77:
            token = new TTkFixed(text, line, pos);
            break;

        case 78:
            token = new TTkLfixed(text, line, pos);
            break;

        case 79:
            token = new TTkDate(text, line, pos);
            break;

        case 80:
            token = new TTkTimeOfDay(text, line, pos);
            break;

        case 81:
            token = new TTkTod(text, line, pos);
            break;

        case 82:
            token = new TTkDateAndTime(text, line, pos);
            break;

        case 83:
            token = new TTkDt(text, line, pos);
            break;

        // TTkString at 84 and TTkWstring at 85 have no safe counterpart in this switch. That gap
        // is why TTkTime at 86 pairs with TTkSafetime at 109, an offset of 23 rather than 25.
        case 84:
            token = new TTkString(text, line, pos);
            break;

        case 85:
            token = new TTkWstring(text, line, pos);
            break;

        case 86:
            token = new TTkTime(text, line, pos);
            break;

        // Indices 87 to 109 are the TTkSafe classes in the same order as the plain ones. Adding a
        // plain type without a safe twin, or the other way round, shifts the pairing, as the two
        // string types already do.
        case 87:
            token = new TTkSafebool(text, line, pos);
            break;

        case 88:
            token = new TTkSafebyte(text, line, pos);
            break;

        case 89:
            token = new TTkSafeword(text, line, pos);
            break;

        case 90:
            token = new TTkSafedword(text, line, pos);
            break;

        case 91:
            token = new TTkSafelword(text, line, pos);
            break;

        case 92:
            token = new TTkSafesint(text, line, pos);
            break;

        case 93:
            token = new TTkSafeint(text, line, pos);
            break;

        case 94:
            token = new TTkSafedint(text, line, pos);
            break;

        case 95:
            token = new TTkSafelint(text, line, pos);
            break;

        case 96:
            token = new TTkSafeusint(text, line, pos);
            break;

        case 97:
            token = new TTkSafeuint(text, line, pos);
            break;

        case 98:
            token = new TTkSafeudint(text, line, pos);
            break;

        case 99:
            token = new TTkSafeulint(text, line, pos);
            break;

        case 100:
            token = new TTkSafereal(text, line, pos);
            break;

        case 101:
            token = new TTkSafelreal(text, line, pos);
            break;

        case 102:
            token = new TTkSafefixed(text, line, pos);
            break;

        case 103:
            token = new TTkSafelfixed(text, line, pos);
            break;

        case 104:
            token = new TTkSafedate(text, line, pos);
            break;

        case 105:
            token = new TTkSafetimeOfDay(text, line, pos);
            break;

        case 106:
            token = new TTkSafetod(text, line, pos);
            break;

        case 107:
            token = new TTkSafedateAndTime(text, line, pos);
            break;

        case 108:
            token = new TTkSafedt(text, line, pos);
            break;

        case 109:
            token = new TTkSafetime(text, line, pos);
            break;

        // Indices 110 to 113 are TTkArray, TTkOf, TTkStruct and TTkEndStruct, with the struct pair
        // in start-then-end order.
        case 110:
            token = new TTkArray(text, line, pos);
            break;

        case 111:
            token = new TTkOf(text, line, pos);
            break;

        case 112:
            token = new TTkStruct(text, line, pos);
            break;

        case 113:
            token = new TTkEndStruct(text, line, pos);
            break;

        // Indices 114 and 115 are input and output classes that are kept separate from the
        // identifier class at 206, so the parser can tell them apart by runtime class.
        case 114:
            token = new TTkIncompleteInputLoc(text, line, pos);
            break;

        case 115:
            token = new TTkIncompleteOutputLoc(text, line, pos);
            break;

        // Indices 116 to 143 are the short operator classes. Several of them come in plain and
        // n-suffixed pairs on neighbouring indices, such as TTkLd 116 and TTkLdn 117, TTkSt 118
        // and TTkStn 119, and TTkJmpc 142 and TTkJmpcn 143.
        case 116:
            token = new TTkLd(text, line, pos);
            break;

        case 117:
            token = new TTkLdn(text, line, pos);
            break;

        case 118:
            token = new TTkSt(text, line, pos);
            break;

        case 119:
            token = new TTkStn(text, line, pos);
            break;

        // TTkR and TTkS are kept exactly as named. Each gets the matched text like the other cases
        // in this range.
        case 120:
            token = new TTkR(text, line, pos);
            break;

        case 121:
            token = new TTkS(text, line, pos);
            break;

        case 122:
            token = new TTkAndn(text, line, pos);
            break;

        case 123:
            token = new TTkOrn(text, line, pos);
            break;

        case 124:
            token = new TTkXorn(text, line, pos);
            break;

        case 125:
            token = new TTkAdd(text, line, pos);
            break;

        case 126:
            token = new TTkSub(text, line, pos);
            break;

        case 127:
            token = new TTkMul(text, line, pos);
            break;

        case 128:
            token = new TTkDiv(text, line, pos);
            break;

        // Indices 129 to 134 are comparison classes that receive the text. They are distinct from
        // TTkGreaterThan through TTkLessThanEquals at 14 to 17, which get no text, so the same
        // kind of comparison can arrive as two different token classes depending on the index.
        case 129:
            token = new TTkGt(text, line, pos);
            break;

        case 130:
            token = new TTkGe(text, line, pos);
            break;

        case 131:
            token = new TTkEq(text, line, pos);
            break;

        case 132:
            token = new TTkLt(text, line, pos);
            break;

        case 133:
            token = new TTkLe(text, line, pos);
            break;

        case 134:
            token = new TTkNe(text, line, pos);
            break;

        // TTkCal, TTkCalc and TTkCalcn at 135 to 137 follow the same plain, c and cn sequence as
        // TTkRet 138 to 140 and TTkJmp 141 to 143.
        case 135:
            token = new TTkCal(text, line, pos);
            break;

        case 136:
            token = new TTkCalc(text, line, pos);
            break;

        case 137:
            token = new TTkCalcn(text, line, pos);
            break;

        case 138:
            token = new TTkRet(text, line, pos);
            break;

        case 139:
            token = new TTkRetc(text, line, pos);
            break;

        case 140:
            token = new TTkRetcn(text, line, pos);
            break;

        case 141:
            token = new TTkJmp(text, line, pos);
            break;

        case 142:
            token = new TTkJmpc(text, line, pos);
            break;

        case 143:
            token = new TTkJmpcn(text, line, pos);
            break;

        // TTkVarAccess sits here at 144 rather than inside the 41 to 53 block, so it cannot be
        // found by searching only that range.
        case 144:
            token = new TTkVarAccess(text, line, pos);
            break;

        // Indices 145 to 160 are the configuration-level classes. The start and end pairs
        // TTkStartConfiguration and TTkEndConfiguration, then TTkStartResource and TTkEndResource,
        // come first, followed by the task classes from TTkStartTask at 150 to TTkNonRetain at
        // 160.
        case 145:
            token = new TTkStartConfiguration(text, line, pos);
            break;

        case 146:
            token = new TTkEndConfiguration(text, line, pos);
            break;

        case 147:
            token = new TTkStartResource(text, line, pos);
            break;

        case 148:
            token = new TTkEndResource(text, line, pos);
            break;

        case 149:
            token = new TTkVarConfig(text, line, pos);
            break;

        case 150:
            token = new TTkStartTask(text, line, pos);
            break;

        case 151:
            token = new TTkSingle(text, line, pos);
            break;

        case 152:
            token = new TTkInterval(text, line, pos);
            break;

        case 153:
            token = new TTkPriority(text, line, pos);
            break;

        case 154:
            token = new TTkWith(text, line, pos);
            break;

        case 155:
            token = new TTkRising(text, line, pos);
            break;

        case 156:
            token = new TTkFalling(text, line, pos);
            break;

        case 157:
            token = new TTkWdTime(text, line, pos);
            break;

        case 158:
            token = new TTkWdSensitivity(text, line, pos);
            break;

        case 159:
            token = new TTkOn(text, line, pos);
            break;

        case 160:
            token = new TTkNonRetain(text, line, pos);
            break;

        // Indices 161 to 168 again pair start and end classes, TTkAction with TTkEndAction and
        // TTkStep with TTkEndStep, and TTkTransition with TTkEndTransition, before TTkFrom and
        // TTkInitialStep.
        case 161:
            token = new TTkAction(text, line, pos);
            break;

        case 162:
            token = new TTkEndAction(text, line, pos);
            break;

        case 163:
            token = new TTkStep(text, line, pos);
            break;

        case 164:
            token = new TTkEndStep(text, line, pos);
            break;

        case 165:
            token = new TTkTransition(text, line, pos);
            break;

        case 166:
            token = new TTkEndTransition(text, line, pos);
            break;

        case 167:
            token = new TTkFrom(text, line, pos);
            break;

        case 168:
            token = new TTkInitialStep(text, line, pos);
            break;

        // Indices 169 to 172 are TTkEn, TTkEno, TTkExtension and TTkEol. TTkEol is a token class
        // of its own, so line ends reach the parser as tokens whenever the caller supplies index
        // 172.
        case 169:
            token = new TTkEn(text, line, pos);
            break;

        case 170:
            token = new TTkEno(text, line, pos);
            break;

        case 171:
            token = new TTkExtension(text, line, pos);
            break;

        case 172:
            token = new TTkEol(text, line, pos);
            break;

        // Indices 173 to 176 are the literal classes for time, time of day, date, and date and
        // time. They are separate from the type-name classes TTkTime, TTkTimeOfDay, TTkDate and
        // TTkDateAndTime at 79 to 86.
        case 173:
            token = new TTkTimeLiteral(text, line, pos);
            break;

        case 174:
            token = new TTkTimeOfDayLiteral(text, line, pos);
            break;

        case 175:
            token = new TTkDateLiteral(text, line, pos);
            break;

        case 176:
            token = new TTkDateAndTimeLiteral(text, line, pos);
            break;

        // Indices 177 to 184 alternate between a plain integer class on the odd index and its
        // qualified form on the next even index, for example 179 TTkBinaryInteger then 180
        // TTkQualifiedBinaryInteger. The base class for decimal is TTkInteger at 177, paired with
        // TTkQualifiedSignedInteger at 178.
        case 177:
            token = new TTkInteger(text, line, pos);
            break;

        case 178:
            token = new TTkQualifiedSignedInteger(text, line, pos);
            break;

        case 179:
            token = new TTkBinaryInteger(text, line, pos);
            break;

        case 180:
            token = new TTkQualifiedBinaryInteger(text, line, pos);
            break;

        case 181:
            token = new TTkOctalInteger(text, line, pos);
            break;

        case 182:
            token = new TTkQualifiedOctalInteger(text, line, pos);
            break;

        case 183:
            token = new TTkHexInteger(text, line, pos);
            break;

        case 184:
            token = new TTkQualifiedHexInteger(text, line, pos);
            break;

        // Indices 185 to 188 break the odd and even pattern above: the qualified real class comes
        // before the plain real class, and TTkFixedQualifiedLiteral at 188 has no plain partner in
        // this switch.
        case 185:
            token = new TTkRealQualifiedLiteral(text, line, pos);
            break;

        case 186:
            token = new TTkRealLiteral(text, line, pos);
            break;

        case 187:
            token = new TTkBooleanLiteralValue(text, line, pos);
            break;

        case 188:
            token = new TTkFixedQualifiedLiteral(text, line, pos);
            break;

        // Indices 189 to 205 are the single-symbol classes from TTkColon to TTkUnderscore. Unlike
        // the symbol classes at 8 and 12 to 18, every one of these keeps the matched text.
        case 189:
            token = new TTkColon(text, line, pos);
            break;

        case 190:
            token = new TTkAssign(text, line, pos);
            break;

        case 191:
            token = new TTkSemicolon(text, line, pos);
            break;

        // TTkLParen and TTkRParen are consecutive at 192 and 193, the same opening-then-closing
        // order used for TTkLsbracket and TTkRsbracket at 199 and 200.
        case 192:
            token = new TTkLParen(text, line, pos);
            break;

        case 193:
            token = new TTkRParen(text, line, pos);
            break;

        case 194:
            token = new TTkDots(text, line, pos);
            break;

        case 195:
            token = new TTkPlus(text, line, pos);
            break;

        case 196:
            token = new TTkMinus(text, line, pos);
            break;

        case 197:
            token = new TTkComma(text, line, pos);
            break;

        case 198:
            token = new TTkHash(text, line, pos);
            break;

        case 199:
            token = new TTkLsbracket(text, line, pos);
            break;

        case 200:
            token = new TTkRsbracket(text, line, pos);
            break;

        // TTkApostraphe and TTkQuote are different classes at 201 and 202, so the two quote
        // characters produce different token types.
        case 201:
            token = new TTkApostraphe(text, line, pos);
            break;

        case 202:
            token = new TTkQuote(text, line, pos);
            break;

        case 203:
            token = new TTkDollar(text, line, pos);
            break;

        case 204:
            token = new TTkPeriod(text, line, pos);
            break;

        case 205:
            token = new TTkUnderscore(text, line, pos);
            break;

        // TTkIdentifier at 206 is separate from TTkConvIdentifier at 209, with the two character
        // classes between them, so any check for identifiers must consider both classes.
        case 206:
            token = new TTkIdentifier(text, line, pos);
            break;

        case 207:
            token = new TTkSingleByteCharacter(text, line, pos);
            break;

        case 208:
            token = new TTkDoubleByteCharacter(text, line, pos);
            break;

        case 209:
            token = new TTkConvIdentifier(text, line, pos);
            break;

        // Indices 210 to 212 still produce real token objects here. Whether TTkComment, TTkPragma
        // or TTkIgnore tokens are later dropped is not decided in this method, which treats them
        // like any other index.
        case 210:
            token = new TTkComment(text, line, pos);
            break;

        case 211:
            token = new TTkPragma(text, line, pos);
            break;

        case 212:
            token = new TTkIgnore(text, line, pos);
            break;

        // Reached for index 0, any negative index and any index above 212. No token is built, so
        // an unmapped number always stops lexing at this point.
        default:
            // Writes a fixed line to standard output before the throw, so the message appears on
            // the console even if the caller catches the exception.
            System.out.println("TokenFactory.java: Unknown Token Index");
            // The message contains the bad number, so index 213 produces "Unknown Token Index(213)
            // found". Because of this throw, the null start value can never be returned.
            throw new LexerException((new StringBuilder("Unknown Token Index(")).append(index).append(") found").toString());
        }
        // Always a newly created object of the class chosen by the case, never shared between
        // calls and never null.
        return token;
    }
}
