/*
 * Turns an integer token kind, plus the matched text, line and position, into a new token object
 * of the class assigned to that kind. The lexing side can therefore pass kinds as plain numbers
 * while the parser receives typed tokens. The single static method is a switch over the dense
 * kinds 0 to 208, where each case builds exactly one class and then breaks. Any kind outside that
 * range throws a LexerException naming the number. Kind 0 is not treated as an error by this
 * method: it yields an ordinary TTkLexicalError token.
 */
package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkLexicalError;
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
 * The class has no fields, and createToken depends only on its four arguments, so calls share no
 * state.
 */
public class TokenFactory
{
    /**
     * Maps a token kind, as {@link TokenIndex} numbers it, to a new token object carrying the
     * matched text and its line and position. A kind without a token class throws.
     */
    public static Token createToken(int kind, String text, int line, int pos) throws LexerException
    {
        // Starts as null but never leaves the method as null. Every case from 0 to 208 assigns a
        // new token before its break, and the default case throws instead of falling through.
        Token result = null;
        // Kinds are matched by value alone, with no check that the text fits the chosen class. If
        // the producer's numbering moves by one, a token meant as kind 68 (TTkInt) arrives as 69
        // and is built as TTkDint without any error. This switch and the numbering therefore have
        // to change together.
        switch (kind)
        {
            // Kind 0 is an accepted value. The text is wrapped in a TTkLexicalError token with its
            // line and position, so it reaches the parser as a token, and the exception is kept
            // for kinds beyond the table.
            case 0 :
                // line and pos reach every constructor unchanged and unchecked. No offset is added
                // here, so the token carries whatever base the lexer counts lines and positions
                // from.
                result = new TTkLexicalError(text, line, pos);
                break;
            // Kinds 1 to 6 come in start and end pairs, with an odd kind for the start class and
            // the next even kind for its end class: 1 and 2, 3 and 4, 5 and 6.
            case 1 :
                result = new TTkStartProgram(text, line, pos);
                // Each break is needed. Without this one, control falls into case 2, which
                // overwrites result, so kind 1 would come back as a TTkEndProgram.
                break;
            case 2 :
                result = new TTkEndProgram(text, line, pos);
                break;
            case 3 :
                result = new TTkStartFb(text, line, pos);
                break;
            case 4 :
                result = new TTkEndFb(text, line, pos);
                break;
            case 5 :
                result = new TTkStartFunction(text, line, pos);
                break;
            case 6 :
                result = new TTkEndFunction(text, line, pos);
                break;
            case 7 :
                result = new TTkReturn(text, line, pos);
                break;
            case 8 :
                // This constructor takes only line and position, so the text argument is dropped
                // for this kind. The same applies to kinds 12 to 18 and 21: whatever text was
                // matched for them is not passed into the token here.
                result = new TTkArrow(line, pos);
                break;
            // TTkOr, TTkXor and TTkAnd at kinds 9 to 11 keep their text. Their n-suffixed
            // counterparts sit at 122 to 124 in a different order: TTkAndn, TTkOrn, then TTkXorn.
            case 9 :
                result = new TTkOr(text, line, pos);
                break;
            case 10 :
                result = new TTkXor(text, line, pos);
                break;
            case 11 :
                result = new TTkAnd(text, line, pos);
                break;
            // TTkEquals (12, no text) and TTkEq (131, with text) are separate kinds and classes.
            // The same split applies to TTkNotEquals/TTkNe (13/134), TTkGreaterThan/TTkGt
            // (14/129), TTkLessThan/TTkLt (15/132), TTkGreaterThanEquals/TTkGe (16/130),
            // TTkLessThanEquals/TTkLe (17/133) and TTkDivide/TTkDiv (18/128). The parser can only
            // tell each pair apart by class.
            case 12 :
                result = new TTkEquals(line, pos);
                break;
            case 13 :
                result = new TTkNotEquals(line, pos);
                break;
            case 14 :
                result = new TTkGreaterThan(line, pos);
                break;
            case 15 :
                result = new TTkLessThan(line, pos);
                break;
            case 16 :
                result = new TTkGreaterThanEquals(line, pos);
                break;
            case 17 :
                result = new TTkLessThanEquals(line, pos);
                break;
            case 18 :
                result = new TTkDivide(line, pos);
                break;
            // Kinds 19, 20 and 22 keep their text, although they sit among the text-less kinds 12
            // to 18 and 21.
            case 19 :
                result = new TTkMod(text, line, pos);
                break;
            case 20 :
                result = new TTkNot(text, line, pos);
                break;
            case 21 :
                result = new TTkPower(line, pos);
                break;
            case 22 :
                result = new TTkNeg(text, line, pos);
                break;
            // Kinds 23 to 40 place each opening class before its closing class: TTkIf 23 with
            // TTkEndIf 27, TTkCase 28 with TTkEndCase 29, TTkFor 30 with TTkEndFor 32, TTkWhile 35
            // with TTkEndWhile 36, and TTkRepeat 37 with TTkEndRepeat 39.
            case 23 :
                result = new TTkIf(text, line, pos);
                break;
            case 24 :
                result = new TTkThen(text, line, pos);
                break;
            case 25 :
                result = new TTkElsif(text, line, pos);
                break;
            case 26 :
                result = new TTkElse(text, line, pos);
                break;
            case 27 :
                result = new TTkEndIf(text, line, pos);
                break;
            case 28 :
                result = new TTkCase(text, line, pos);
                break;
            case 29 :
                result = new TTkEndCase(text, line, pos);
                break;
            case 30 :
                result = new TTkFor(text, line, pos);
                break;
            case 31 :
                result = new TTkDo(text, line, pos);
                break;
            case 32 :
                result = new TTkEndFor(text, line, pos);
                break;
            case 33 :
                result = new TTkTo(text, line, pos);
                break;
            case 34 :
                result = new TTkBy(text, line, pos);
                break;
            case 35 :
                result = new TTkWhile(text, line, pos);
                break;
            case 36 :
                result = new TTkEndWhile(text, line, pos);
                break;
            case 37 :
                result = new TTkRepeat(text, line, pos);
                break;
            case 38 :
                result = new TTkUntil(text, line, pos);
                break;
            case 39 :
                result = new TTkEndRepeat(text, line, pos);
                break;
            case 40 :
                result = new TTkExit(text, line, pos);
                break;
            // The TTkVar-prefixed classes are not contiguous: TTkVar is at 41, TTkVarInput to
            // TTkVarGlobal at 47 to 52, TTkVarAccess at 144 and TTkVarConfig at 149. Code that
            // tests kinds by range instead of by class would have to cover all four places.
            case 41 :
                result = new TTkVar(text, line, pos);
                break;
            case 42 :
                result = new TTkEndVar(text, line, pos);
                break;
            case 43 :
                result = new TTkReadWrite(text, line, pos);
                break;
            case 44 :
                result = new TTkReadOnly(text, line, pos);
                break;
            case 45 :
                result = new TTkRetain(text, line, pos);
                break;
            // TTkRetain (45) and TTkPersistent (46) are adjacent, but TTkNonRetain is placed far
            // away at 160.
            case 46 :
                result = new TTkPersistent(text, line, pos);
                break;
            case 47 :
                result = new TTkVarInput(text, line, pos);
                break;
            case 48 :
                result = new TTkVarOutput(text, line, pos);
                break;
            case 49 :
                result = new TTkVarInOut(text, line, pos);
                break;
            case 50 :
                result = new TTkVarExternal(text, line, pos);
                break;
            case 51 :
                result = new TTkVarTemp(text, line, pos);
                break;
            case 52 :
                result = new TTkVarGlobal(text, line, pos);
                break;
            case 53 :
                result = new TTkConstant(text, line, pos);
                break;
            // TTkREdge and TTkFEdge at 54 and 55 are separate kinds from TTkRising and TTkFalling
            // at 155 and 156, and each of the four builds its own class.
            case 54 :
                result = new TTkREdge(text, line, pos);
                break;
            case 55 :
                result = new TTkFEdge(text, line, pos);
                break;
            case 56 :
                result = new TTkAt(text, line, pos);
                break;
            case 57 :
                result = new TTkAsterix(text, line, pos);
                break;
            case 58 :
                result = new TTkStartType(text, line, pos);
                break;
            case 59 :
                result = new TTkEndType(text, line, pos);
                break;
            // TTkTrue and TTkFalse (60, 61) are separate kinds from TTkBooleanLiteralValue at 186,
            // so a check against one of these classes does not match the others.
            case 60 :
                result = new TTkTrue(text, line, pos);
                break;
            case 61 :
                result = new TTkFalse(text, line, pos);
                break;
            // Kinds 62 to 86 build the plain type classes, and kinds 87 to 109 build their
            // Safe-prefixed twins. From TTkBool to TTkDt the twin sits 25 higher: for example,
            // TTkInt is at 68 and TTkSafeint at 93. After TTkDt the offset drops to 23, so TTkTime
            // at 86 pairs with TTkSafetime at 109.
            case 62 :
                result = new TTkBool(text, line, pos);
                break;
            case 63 :
                result = new TTkByte(text, line, pos);
                break;
            case 64 :
                result = new TTkWord(text, line, pos);
                break;
            case 65 :
                result = new TTkDword(text, line, pos);
                break;
            case 66 :
                result = new TTkLword(text, line, pos);
                break;
            case 67 :
                result = new TTkSint(text, line, pos);
                break;
            case 68 :
                result = new TTkInt(text, line, pos);
                break;
            case 69 :
                result = new TTkDint(text, line, pos);
                break;
            case 70 :
                result = new TTkLint(text, line, pos);
                break;
            case 71 :
                result = new TTkUsint(text, line, pos);
                break;
            case 72 :
                result = new TTkUint(text, line, pos);
                break;
            case 73 :
                result = new TTkUdint(text, line, pos);
                break;
            case 74 :
                result = new TTkUlint(text, line, pos);
                break;
            case 75 :
                result = new TTkReal(text, line, pos);
                break;
            case 76 :
                result = new TTkLreal(text, line, pos);
                break;
            case 77 :
                result = new TTkFixed(text, line, pos);
                break;
            case 78 :
                result = new TTkLfixed(text, line, pos);
                break;
            case 79 :
                result = new TTkDate(text, line, pos);
                break;
            // TTkTimeOfDay (80) and TTkTod (81) are separate kinds, each with its own class, as
            // are TTkDateAndTime (82) and TTkDt (83). The same split repeats in the safe range at
            // 105/106 and 107/108.
            case 80 :
                result = new TTkTimeOfDay(text, line, pos);
                break;
            case 81 :
                result = new TTkTod(text, line, pos);
                break;
            case 82 :
                result = new TTkDateAndTime(text, line, pos);
                break;
            case 83 :
                result = new TTkDt(text, line, pos);
                break;
            // TTkString and TTkWstring at 84 and 85 have no Safe-prefixed counterpart. This is why
            // the safe range holds 23 kinds against 25 here.
            case 84 :
                result = new TTkString(text, line, pos);
                break;
            case 85 :
                result = new TTkWstring(text, line, pos);
                break;
            case 86 :
                result = new TTkTime(text, line, pos);
                break;
            // This is the first of the Safe-prefixed kinds: 87 is 62 plus 25, the kind of TTkBool.
            case 87 :
                result = new TTkSafebool(text, line, pos);
                break;
            case 88 :
                result = new TTkSafebyte(text, line, pos);
                break;
            case 89 :
                result = new TTkSafeword(text, line, pos);
                break;
            case 90 :
                result = new TTkSafedword(text, line, pos);
                break;
            case 91 :
                result = new TTkSafelword(text, line, pos);
                break;
            case 92 :
                result = new TTkSafesint(text, line, pos);
                break;
            case 93 :
                result = new TTkSafeint(text, line, pos);
                break;
            case 94 :
                result = new TTkSafedint(text, line, pos);
                break;
            case 95 :
                result = new TTkSafelint(text, line, pos);
                break;
            case 96 :
                result = new TTkSafeusint(text, line, pos);
                break;
            case 97 :
                result = new TTkSafeuint(text, line, pos);
                break;
            case 98 :
                result = new TTkSafeudint(text, line, pos);
                break;
            case 99 :
                result = new TTkSafeulint(text, line, pos);
                break;
            case 100 :
                result = new TTkSafereal(text, line, pos);
                break;
            case 101 :
                result = new TTkSafelreal(text, line, pos);
                break;
            case 102 :
                result = new TTkSafefixed(text, line, pos);
                break;
            case 103 :
                result = new TTkSafelfixed(text, line, pos);
                break;
            case 104 :
                result = new TTkSafedate(text, line, pos);
                break;
            case 105 :
                result = new TTkSafetimeOfDay(text, line, pos);
                break;
            case 106 :
                result = new TTkSafetod(text, line, pos);
                break;
            case 107 :
                result = new TTkSafedateAndTime(text, line, pos);
                break;
            case 108 :
                result = new TTkSafedt(text, line, pos);
                break;
            case 109 :
                result = new TTkSafetime(text, line, pos);
                break;
            // TTkArray and TTkOf take kinds 110 and 111, followed by the pair TTkStruct and
            // TTkEndStruct at 112 and 113.
            case 110 :
                result = new TTkArray(text, line, pos);
                break;
            case 111 :
                result = new TTkOf(text, line, pos);
                break;
            case 112 :
                result = new TTkStruct(text, line, pos);
                break;
            case 113 :
                result = new TTkEndStruct(text, line, pos);
                break;
            // TTkIncompleteInputLoc and TTkIncompleteOutputLoc are separate kinds at 114 and 115.
            // They are built from the matched text like the others, and the text is not examined
            // here.
            case 114 :
                result = new TTkIncompleteInputLoc(text, line, pos);
                break;
            case 115 :
                result = new TTkIncompleteOutputLoc(text, line, pos);
                break;
            // Kinds 116 to 143 run from TTkLd to TTkJmpcn, with base classes followed by their n,
            // c or cn variants: TTkLd 116/TTkLdn 117, TTkSt 118/TTkStn 119, TTkCal 135/TTkCalc
            // 136/TTkCalcn 137, TTkRet 138/TTkRetc 139/TTkRetcn 140, and TTkJmp 141/TTkJmpc
            // 142/TTkJmpcn 143.
            case 116 :
                result = new TTkLd(text, line, pos);
                break;
            case 117 :
                result = new TTkLdn(text, line, pos);
                break;
            case 118 :
                result = new TTkSt(text, line, pos);
                break;
            case 119 :
                result = new TTkStn(text, line, pos);
                break;
            case 120 :
                result = new TTkR(text, line, pos);
                break;
            case 121 :
                result = new TTkS(text, line, pos);
                break;
            case 122 :
                result = new TTkAndn(text, line, pos);
                break;
            case 123 :
                result = new TTkOrn(text, line, pos);
                break;
            case 124 :
                result = new TTkXorn(text, line, pos);
                break;
            // TTkAdd, TTkSub, TTkMul and TTkDiv at 125 to 128 keep their text. They are different
            // kinds from TTkPlus (194), TTkMinus (195), TTkAsterix (57) and TTkDivide (18).
            case 125 :
                result = new TTkAdd(text, line, pos);
                break;
            case 126 :
                result = new TTkSub(text, line, pos);
                break;
            case 127 :
                result = new TTkMul(text, line, pos);
                break;
            case 128 :
                result = new TTkDiv(text, line, pos);
                break;
            case 129 :
                result = new TTkGt(text, line, pos);
                break;
            case 130 :
                result = new TTkGe(text, line, pos);
                break;
            case 131 :
                result = new TTkEq(text, line, pos);
                break;
            case 132 :
                result = new TTkLt(text, line, pos);
                break;
            case 133 :
                result = new TTkLe(text, line, pos);
                break;
            case 134 :
                result = new TTkNe(text, line, pos);
                break;
            case 135 :
                result = new TTkCal(text, line, pos);
                break;
            case 136 :
                result = new TTkCalc(text, line, pos);
                break;
            case 137 :
                result = new TTkCalcn(text, line, pos);
                break;
            case 138 :
                result = new TTkRet(text, line, pos);
                break;
            case 139 :
                result = new TTkRetc(text, line, pos);
                break;
            case 140 :
                result = new TTkRetcn(text, line, pos);
                break;
            case 141 :
                result = new TTkJmp(text, line, pos);
                break;
            case 142 :
                result = new TTkJmpc(text, line, pos);
                break;
            case 143 :
                result = new TTkJmpcn(text, line, pos);
                break;
            case 144 :
                result = new TTkVarAccess(text, line, pos);
                break;
            // TTkStartConfiguration/TTkEndConfiguration (145, 146) and
            // TTkStartResource/TTkEndResource (147, 148) follow the odd-start, even-end pattern of
            // kinds 1 to 6. TTkStartTask at 150 has no end class in this table.
            case 145 :
                result = new TTkStartConfiguration(text, line, pos);
                break;
            case 146 :
                result = new TTkEndConfiguration(text, line, pos);
                break;
            case 147 :
                result = new TTkStartResource(text, line, pos);
                break;
            case 148 :
                result = new TTkEndResource(text, line, pos);
                break;
            case 149 :
                result = new TTkVarConfig(text, line, pos);
                break;
            case 150 :
                result = new TTkStartTask(text, line, pos);
                break;
            case 151 :
                result = new TTkSingle(text, line, pos);
                break;
            case 152 :
                result = new TTkInterval(text, line, pos);
                break;
            case 153 :
                result = new TTkPriority(text, line, pos);
                break;
            case 154 :
                result = new TTkWith(text, line, pos);
                break;
            case 155 :
                result = new TTkRising(text, line, pos);
                break;
            case 156 :
                result = new TTkFalling(text, line, pos);
                break;
            case 157 :
                result = new TTkWdTime(text, line, pos);
                break;
            case 158 :
                result = new TTkWdSensitivity(text, line, pos);
                break;
            case 159 :
                result = new TTkOn(text, line, pos);
                break;
            case 160 :
                result = new TTkNonRetain(text, line, pos);
                break;
            // Kinds 161 to 166 again pair opening and closing classes: TTkAction/TTkEndAction,
            // TTkStep/TTkEndStep and TTkTransition/TTkEndTransition. TTkInitialStep at 168 has no
            // end class of its own.
            case 161 :
                result = new TTkAction(text, line, pos);
                break;
            case 162 :
                result = new TTkEndAction(text, line, pos);
                break;
            case 163 :
                result = new TTkStep(text, line, pos);
                break;
            case 164 :
                result = new TTkEndStep(text, line, pos);
                break;
            case 165 :
                result = new TTkTransition(text, line, pos);
                break;
            case 166 :
                result = new TTkEndTransition(text, line, pos);
                break;
            case 167 :
                result = new TTkFrom(text, line, pos);
                break;
            case 168 :
                result = new TTkInitialStep(text, line, pos);
                break;
            case 169 :
                result = new TTkEn(text, line, pos);
                break;
            case 170 :
                result = new TTkEno(text, line, pos);
                break;
            case 171 :
                result = new TTkExtension(text, line, pos);
                break;
            // The literal classes at 172 to 175 are separate kinds from the type-name classes at
            // 79 to 86: for example, kind 172 yields TTkTimeLiteral, whereas kind 86 yields
            // TTkTime.
            case 172 :
                result = new TTkTimeLiteral(text, line, pos);
                break;
            case 173 :
                result = new TTkTimeOfDayLiteral(text, line, pos);
                break;
            case 174 :
                result = new TTkDateLiteral(text, line, pos);
                break;
            case 175 :
                result = new TTkDateAndTimeLiteral(text, line, pos);
                break;
            // From 176 to 183 each plain integer class takes an even kind and its Qualified form
            // the next odd kind: 176/177, 178/179, 180/181 and 182/183. The order flips at 184 and
            // 185, where TTkRealQualifiedLiteral comes before TTkRealLiteral, and
            // TTkFixedQualifiedLiteral at 187 has no plain partner.
            case 176 :
                result = new TTkInteger(text, line, pos);
                break;
            case 177 :
                result = new TTkQualifiedSignedInteger(text, line, pos);
                break;
            case 178 :
                result = new TTkBinaryInteger(text, line, pos);
                break;
            case 179 :
                result = new TTkQualifiedBinaryInteger(text, line, pos);
                break;
            case 180 :
                result = new TTkOctalInteger(text, line, pos);
                break;
            case 181 :
                result = new TTkQualifiedOctalInteger(text, line, pos);
                break;
            case 182 :
                result = new TTkHexInteger(text, line, pos);
                break;
            case 183 :
                result = new TTkQualifiedHexInteger(text, line, pos);
                break;
            case 184 :
                result = new TTkRealQualifiedLiteral(text, line, pos);
                break;
            case 185 :
                result = new TTkRealLiteral(text, line, pos);
                break;
            case 186 :
                result = new TTkBooleanLiteralValue(text, line, pos);
                break;
            case 187 :
                result = new TTkFixedQualifiedLiteral(text, line, pos);
                break;
            // Kinds 188 to 204 build one class each, from TTkColon to TTkUnderscore. Opening and
            // closing forms are separate kinds: TTkLParen 191/TTkRParen 192 and TTkLsbracket
            // 198/TTkRsbracket 199.
            case 188 :
                result = new TTkColon(text, line, pos);
                break;
            case 189 :
                result = new TTkAssign(text, line, pos);
                break;
            case 190 :
                result = new TTkSemicolon(text, line, pos);
                break;
            case 191 :
                result = new TTkLParen(text, line, pos);
                break;
            case 192 :
                result = new TTkRParen(text, line, pos);
                break;
            case 193 :
                result = new TTkDots(text, line, pos);
                break;
            case 194 :
                result = new TTkPlus(text, line, pos);
                break;
            case 195 :
                result = new TTkMinus(text, line, pos);
                break;
            case 196 :
                result = new TTkComma(text, line, pos);
                break;
            case 197 :
                result = new TTkHash(text, line, pos);
                break;
            case 198 :
                result = new TTkLsbracket(text, line, pos);
                break;
            case 199 :
                result = new TTkRsbracket(text, line, pos);
                break;
            case 200 :
                result = new TTkApostraphe(text, line, pos);
                break;
            case 201 :
                result = new TTkQuote(text, line, pos);
                break;
            case 202 :
                result = new TTkDollar(text, line, pos);
                break;
            case 203 :
                result = new TTkPeriod(text, line, pos);
                break;
            case 204 :
                result = new TTkUnderscore(text, line, pos);
                break;
            // TTkIdentifier (205) and TTkConvIdentifier (208) are separate kinds, with the two
            // character classes at 206 and 207 between them.
            case 205 :
                result = new TTkIdentifier(text, line, pos);
                break;
            case 206 :
                result = new TTkSingleByteCharacter(text, line, pos);
                break;
            case 207 :
                result = new TTkDoubleByteCharacter(text, line, pos);
                break;
            // 208 is the highest kind handled. A new token class would need kind 209 and a new
            // case here, or the default below throws for it.
            case 208 :
                result = new TTkConvIdentifier(text, line, pos);
                break;
            // Any kind outside 0 to 208 lands here, including negative ones. The message carries
            // the number: kind 209 gives "Unknown Token Index(209) found" and kind -1 gives
            // "Unknown Token Index(-1) found".
            default :
                throw new LexerException("Unknown Token Index(" + kind + ") found");
        }
        // Reached only after a case's break, so result holds the token built for this kind. Each
        // call returns a newly created object, never one returned by an earlier call.
        return result;
    }
}
