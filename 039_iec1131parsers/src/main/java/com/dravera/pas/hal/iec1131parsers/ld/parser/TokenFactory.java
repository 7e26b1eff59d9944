/*
 * Turns a numeric token kind, the matched text and its source position into one concrete Token
 * node object, so that a caller holding only an integer code gets back the matching TTk node
 * class. The single static method switches on the index, builds exactly one new node per call and
 * returns it. The class has no fields, so nothing carries over from one call to the next and calls
 * may come in any order. Indices 1 to 225 each name a class, several of them the same
 * TTkIdentifier class, and any other index ends in a LexerException after a message is printed.
 */
package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.ld.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.TTkAction;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkColon;
import com.dravera.pas.hal.iec1131parsers.node.TTkComma;
import com.dravera.pas.hal.iec1131parsers.node.TTkConstant;
import com.dravera.pas.hal.iec1131parsers.node.TTkDate;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTime;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDint;
import com.dravera.pas.hal.iec1131parsers.node.TTkDivide;
import com.dravera.pas.hal.iec1131parsers.node.TTkDo;
import com.dravera.pas.hal.iec1131parsers.node.TTkDollar;
import com.dravera.pas.hal.iec1131parsers.node.TTkDots;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkDt;
import com.dravera.pas.hal.iec1131parsers.node.TTkDword;
import com.dravera.pas.hal.iec1131parsers.node.TTkElse;
import com.dravera.pas.hal.iec1131parsers.node.TTkElsif;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStep;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndStruct;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndTransition;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndType;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndVar;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndWhile;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkFunc;
import com.dravera.pas.hal.iec1131parsers.node.TTkGe;
import com.dravera.pas.hal.iec1131parsers.node.TTkGr;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkLfixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkLint;
import com.dravera.pas.hal.iec1131parsers.node.TTkLreal;
import com.dravera.pas.hal.iec1131parsers.node.TTkLsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkLt;
import com.dravera.pas.hal.iec1131parsers.node.TTkLword;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkNCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNcc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNe;
import com.dravera.pas.hal.iec1131parsers.node.TTkNeg;
import com.dravera.pas.hal.iec1131parsers.node.TTkNoc;
import com.dravera.pas.hal.iec1131parsers.node.TTkNonRetain;
import com.dravera.pas.hal.iec1131parsers.node.TTkNot;
import com.dravera.pas.hal.iec1131parsers.node.TTkNotEquals;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkNtsc;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOf;
import com.dravera.pas.hal.iec1131parsers.node.TTkOn;
import com.dravera.pas.hal.iec1131parsers.node.TTkOr;
import com.dravera.pas.hal.iec1131parsers.node.TTkOrn;
import com.dravera.pas.hal.iec1131parsers.node.TTkPeriod;
import com.dravera.pas.hal.iec1131parsers.node.TTkPersistent;
import com.dravera.pas.hal.iec1131parsers.node.TTkPlus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPower;
import com.dravera.pas.hal.iec1131parsers.node.TTkPr;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeInput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPrimeOutput;
import com.dravera.pas.hal.iec1131parsers.node.TTkPriority;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkPtsc;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkRsCoil;
import com.dravera.pas.hal.iec1131parsers.node.TTkRsbracket;
import com.dravera.pas.hal.iec1131parsers.node.TTkRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkS;
import com.dravera.pas.hal.iec1131parsers.node.TTkSCoil;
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
 * Holds no state and declares no constructor of its own; its only member is static, so callers
 * never need an instance to create tokens.
 */
public class TokenFactory{
    
    /**
     * Picks the node class purely from tokenIndex and hands line and column to its constructor
     * unchanged; text is forwarded too, except for the few classes built from position alone. The
     * method does not look at text, so the index alone decides the class even if the text would
     * suit another one. For example, createToken(19, "Motor1", 4, 12) returns new
     * TTkIdentifier("Motor1", 4, 12). Whoever supplies the index must use the same numbering as
     * this switch, because a shifted number quietly yields a node of the wrong class rather than
     * an error.
     */
    public static Token createToken (int tokenIndex, String text, int line, int column)
        throws LexerException{

        // Starts as null, but every case assigns a new node before its break and the default
        // throws, so the value that reaches the return is never null. A new case that left out the
        // assignment would fall through to return null with no error.
        Token retVal = null;
        
        // The labels run without gaps from 1 to 225, and Java rejects a repeated case label at
        // compile time, so each index maps to exactly one class. The reverse does not hold: one
        // class may appear under several indices, as TTkIdentifier does.
        switch(tokenIndex){
        // Indices 1 to 7 build TTkStartProgram through TTkReturn, each given the matched text as
        // well as its position.
        case 1   : retVal = new TTkStartProgram(text, line, column); break;
        case 2   : retVal = new TTkEndProgram(text, line, column); break;
        case 3   : retVal = new TTkStartFb(text, line, column); break;
        case 4   : retVal = new TTkEndFb(text, line, column); break;
        case 5   : retVal = new TTkStartFunction(text, line, column); break;
        case 6   : retVal = new TTkEndFunction(text, line, column); break;
        case 7   : retVal = new TTkReturn(text, line, column); break;
        // TTkArrow is built from line and column only, so the matched characters are dropped and
        // the node never receives them. Only this case, the run from 12 to 18 and case 21 use the
        // two-argument form; every other case passes text.
        case 8   : retVal = new TTkArrow(line, column); break;
        case 9   : retVal = new TTkOr(text, line, column); break;
        case 10  : retVal = new TTkXor(text, line, column); break;
        case 11  : retVal = new TTkAnd(text, line, column); break;
        // Indices 12 to 18 also call position-only constructors. For example, createToken(12, "=",
        // 3, 7) returns new TTkEquals(3, 7), and the "=" string is discarded. Giving one of these
        // classes a text constructor would need this call changed as well.
        case 12  : retVal = new TTkEquals(line, column); break;
        case 13  : retVal = new TTkNotEquals(line, column); break;
        case 14  : retVal = new TTkGreaterThan(line, column); break;
        case 15  : retVal = new TTkLessThan(line, column); break;
        case 16  : retVal = new TTkGreaterThanEquals(line, column); break;
        case 17  : retVal = new TTkLessThanEquals(line, column); break;
        case 18  : retVal = new TTkDivide(line, column); break;
        // TTkIdentifier is also built for 125 to 128, 186, 187, 222 and 225. Once created, the
        // node's class alone no longer shows which of these nine indices produced it; any
        // difference between them has to come from the text passed in.
        case 19  : retVal = new TTkIdentifier(text, line, column); break;

        // From here to the end, TTkPower in the next case is the only constructor that does not
        // take the matched text.
        case 20  : retVal = new TTkNot(text, line, column); break;
        // Built from line and column alone, like TTkArrow and the group from 12 to 18, so the text
        // argument is ignored for this index.
        case 21  : retVal = new TTkPower(line, column); break;
        case 22  : retVal = new TTkNeg(text, line, column); break;
        // Indices 23 to 40 build TTkIf through TTkExit with text, line and column, one class per
        // index with no sharing.
        case 23  : retVal = new TTkIf(text, line, column); break;
        case 24  : retVal = new TTkThen(text, line, column); break;
        case 25  : retVal = new TTkElsif(text, line, column); break;
        case 26  : retVal = new TTkElse(text, line, column); break;
        case 27  : retVal = new TTkEndIf(text, line, column); break;
        case 28  : retVal = new TTkCase(text, line, column); break;
        case 29  : retVal = new TTkEndCase(text, line, column); break;
        case 30  : retVal = new TTkFor(text, line, column); break;
        case 31  : retVal = new TTkDo(text, line, column); break;
        case 32  : retVal = new TTkEndFor(text, line, column); break;
        case 33  : retVal = new TTkTo(text, line, column); break;
        case 34  : retVal = new TTkBy(text, line, column); break;
        case 35  : retVal = new TTkWhile(text, line, column); break;
        case 36  : retVal = new TTkEndWhile(text, line, column); break;
        case 37  : retVal = new TTkRepeat(text, line, column); break;
        case 38  : retVal = new TTkUntil(text, line, column); break;
        case 39  : retVal = new TTkEndRepeat(text, line, column); break;
        case 40  : retVal = new TTkExit(text, line, column); break;
        // Indices 41 to 53 build TTkVar through TTkConstant. TTkVarAccess at 144 and TTkVarConfig
        // at 149 take their own indices further down rather than sitting in this run, so a search
        // for every index behind a Var class must cover those too.
        case 41  : retVal = new TTkVar(text, line, column); break;
        case 42  : retVal = new TTkEndVar(text, line, column); break;
        case 43  : retVal = new TTkReadWrite(text, line, column); break;
        case 44  : retVal = new TTkReadOnly(text, line, column); break;
        case 45  : retVal = new TTkRetain(text, line, column); break;
        case 46  : retVal = new TTkPersistent(text, line, column); break;
        case 47  : retVal = new TTkVarInput(text, line, column); break;
        case 48  : retVal = new TTkVarOutput(text, line, column); break;
        case 49  : retVal = new TTkVarInOut(text, line, column); break;
        case 50  : retVal = new TTkVarExternal(text, line, column); break;
        case 51  : retVal = new TTkVarTemp(text, line, column); break;
        case 52  : retVal = new TTkVarGlobal(text, line, column); break;
        case 53  : retVal = new TTkConstant(text, line, column); break;
        case 54  : retVal = new TTkREdge(text, line, column); break;
        case 55  : retVal = new TTkFEdge(text, line, column); break;
        case 56  : retVal = new TTkAt(text, line, column); break;
        case 57  : retVal = new TTkAsterix(text, line, column); break;
        case 58  : retVal = new TTkStartType(text, line, column); break;
        case 59  : retVal = new TTkEndType(text, line, column); break;
        // TTkTrue and TTkFalse get separate indices here, while TTkBooleanLiteralValue has its own
        // index at 203, so the same characters can become different classes depending on which
        // index the caller sends.
        case 60  : retVal = new TTkTrue(text, line, column); break;
        case 61  : retVal = new TTkFalse(text, line, column); break;
        // Indices 62 to 86 build TTkBool through TTkTime, twenty-five classes in all, each from
        // text and position.
        case 62  : retVal = new TTkBool(text, line, column); break;
        case 63  : retVal = new TTkByte(text, line, column); break;
        case 64  : retVal = new TTkWord(text, line, column); break;
        case 65  : retVal = new TTkDword(text, line, column); break;
        case 66  : retVal = new TTkLword(text, line, column); break;
        case 67  : retVal = new TTkSint(text, line, column); break;
        case 68  : retVal = new TTkInt(text, line, column); break;
        case 69  : retVal = new TTkDint(text, line, column); break;
        case 70  : retVal = new TTkLint(text, line, column); break;
        case 71  : retVal = new TTkUsint(text, line, column); break;
        case 72  : retVal = new TTkUint(text, line, column); break;
        case 73  : retVal = new TTkUdint(text, line, column); break;
        case 74  : retVal = new TTkUlint(text, line, column); break;
        case 75  : retVal = new TTkReal(text, line, column); break;
        case 76  : retVal = new TTkLreal(text, line, column); break;
        case 77  : retVal = new TTkFixed(text, line, column); break;
        case 78  : retVal = new TTkLfixed(text, line, column); break;
        case 79  : retVal = new TTkDate(text, line, column); break;
        case 80  : retVal = new TTkTimeOfDay(text, line, column); break;
        case 81  : retVal = new TTkTod(text, line, column); break;
        case 82  : retVal = new TTkDateAndTime(text, line, column); break;
        case 83  : retVal = new TTkDt(text, line, column); break;
        case 84  : retVal = new TTkString(text, line, column); break;
        case 85  : retVal = new TTkWstring(text, line, column); break;
        case 86  : retVal = new TTkTime(text, line, column); break;
        // Indices 87 to 109 build the Safe-prefixed classes. They follow the order of the run from
        // 62 to 86 but number twenty-three, because TTkString and TTkWstring have no Safe
        // counterpart here. For example, 87 pairs with 62 and 109 pairs with 86, so the offset
        // between the two runs changes after 83.
        case 87  : retVal = new TTkSafebool(text, line, column); break;
        case 88  : retVal = new TTkSafebyte(text, line, column); break;
        case 89  : retVal = new TTkSafeword(text, line, column); break;
        case 90  : retVal = new TTkSafedword(text, line, column); break;
        case 91  : retVal = new TTkSafelword(text, line, column); break;
        case 92  : retVal = new TTkSafesint(text, line, column); break;
        case 93  : retVal = new TTkSafeint(text, line, column); break;
        case 94  : retVal = new TTkSafedint(text, line, column); break;
        case 95  : retVal = new TTkSafelint(text, line, column); break;
        case 96  : retVal = new TTkSafeusint(text, line, column); break;
        case 97  : retVal = new TTkSafeuint(text, line, column); break;
        case 98  : retVal = new TTkSafeudint(text, line, column); break;
        case 99  : retVal = new TTkSafeulint(text, line, column); break;
        case 100 : retVal = new TTkSafereal(text, line, column); break;
        case 101 : retVal = new TTkSafelreal(text, line, column); break;
        case 102 : retVal = new TTkSafefixed(text, line, column); break;
        case 103 : retVal = new TTkSafelfixed(text, line, column); break;
        case 104 : retVal = new TTkSafedate(text, line, column); break;
        case 105 : retVal = new TTkSafetimeOfDay(text, line, column); break;
        case 106 : retVal = new TTkSafetod(text, line, column); break;
        case 107 : retVal = new TTkSafedateAndTime(text, line, column); break;
        case 108 : retVal = new TTkSafedt(text, line, column); break;
        case 109 : retVal = new TTkSafetime(text, line, column); break;
        // Indices 110 to 113 build TTkArray, TTkOf, TTkStruct and TTkEndStruct.
        case 110 : retVal = new TTkArray(text, line, column); break;
        case 111 : retVal = new TTkOf(text, line, column); break;
        case 112 : retVal = new TTkStruct(text, line, column); break;
        case 113 : retVal = new TTkEndStruct(text, line, column); break;
        // Indices 114 and 115 build TTkIncompleteInputLoc and TTkIncompleteOutputLoc; as with
        // every class here, the text is passed through without any check on its form.
        case 114 : retVal = new TTkIncompleteInputLoc(text, line, column); break;
        case 115 : retVal = new TTkIncompleteOutputLoc(text, line, column); break;
        // Indices 116 to 124 build TTkLd through TTkXorn, each with text and position.
        case 116 : retVal = new TTkLd(text, line, column); break;
        case 117 : retVal = new TTkLdn(text, line, column); break;
        case 118 : retVal = new TTkSt(text, line, column); break;
        case 119 : retVal = new TTkStn(text, line, column); break;
        case 120 : retVal = new TTkR(text, line, column); break;
        case 121 : retVal = new TTkS(text, line, column); break;
        case 122 : retVal = new TTkAndn(text, line, column); break;
        case 123 : retVal = new TTkOrn(text, line, column); break;
        case 124 : retVal = new TTkXorn(text, line, column); break;
        // Four indices in a row, 125 to 128, all yield TTkIdentifier. Moving any one of them to
        // its own class needs only the change in its case line and an import.
        case 125 : retVal = new TTkIdentifier(text, line, column); break;
        case 126 : retVal = new TTkIdentifier(text, line, column); break;
        case 127 : retVal = new TTkIdentifier(text, line, column); break;
        case 128 : retVal = new TTkIdentifier(text, line, column); break;
        // Indices 129 to 134 build TTkGt through TTkNe with text, unlike the classes at 12 to 17,
        // which take position alone. Sending 131 gives a TTkEq, while sending 12 gives a TTkEquals
        // without its text.
        case 129 : retVal = new TTkGt(text, line, column); break;
        case 130 : retVal = new TTkGe(text, line, column); break;
        case 131 : retVal = new TTkEq(text, line, column); break;
        case 132 : retVal = new TTkLt(text, line, column); break;
        case 133 : retVal = new TTkLe(text, line, column); break;
        case 134 : retVal = new TTkNe(text, line, column); break;
        // Indices 135 to 143 build TTkCal through TTkJmpcn, three groups of three classes, each
        // taking text and position.
        case 135 : retVal = new TTkCal(text, line, column); break;
        case 136 : retVal = new TTkCalc(text, line, column); break;
        case 137 : retVal = new TTkCalcn(text, line, column); break;
        case 138 : retVal = new TTkRet(text, line, column); break;
        case 139 : retVal = new TTkRetc(text, line, column); break;
        case 140 : retVal = new TTkRetcn(text, line, column); break;
        case 141 : retVal = new TTkJmp(text, line, column); break;
        case 142 : retVal = new TTkJmpc(text, line, column); break;
        case 143 : retVal = new TTkJmpcn(text, line, column); break;
        case 144 : retVal = new TTkVarAccess(text, line, column); break;
        // Indices 145 to 160 build TTkStartConfiguration through TTkNonRetain. TTkVarAccess sits
        // just before them at 144, and TTkRetain and TTkPersistent are much earlier at 45 and 46.
        case 145 : retVal = new TTkStartConfiguration(text, line, column); break;
        case 146 : retVal = new TTkEndConfiguration(text, line, column); break;
        case 147 : retVal = new TTkStartResource(text, line, column); break;
        case 148 : retVal = new TTkEndResource(text, line, column); break;
        case 149 : retVal = new TTkVarConfig(text, line, column); break;
        case 150 : retVal = new TTkStartTask(text, line, column); break;
        case 151 : retVal = new TTkSingle(text, line, column); break;
        case 152 : retVal = new TTkInterval(text, line, column); break;
        case 153 : retVal = new TTkPriority(text, line, column); break;
        case 154 : retVal = new TTkWith(text, line, column); break;
        case 155 : retVal = new TTkRising(text, line, column); break;
        case 156 : retVal = new TTkFalling(text, line, column); break;
        case 157 : retVal = new TTkWdTime(text, line, column); break;
        case 158 : retVal = new TTkWdSensitivity(text, line, column); break;
        case 159 : retVal = new TTkOn(text, line, column); break;
        case 160 : retVal = new TTkNonRetain(text, line, column); break;
        // Indices 161 to 185 build TTkPrimeInput through TTkInitialStep. This is the longest run
        // in the table without a shared class, so each index here leads to a class used nowhere
        // else in the switch.
        case 161 : retVal = new TTkPrimeInput(text, line, column); break;
        case 162 : retVal = new TTkPrimeOutput(text, line, column); break;
        case 163 : retVal = new TTkNoc(text, line, column); break;
        case 164 : retVal = new TTkNcc(text, line, column); break;
        case 165 : retVal = new TTkCoil(text, line, column); break;
        case 166 : retVal = new TTkFunc(text, line, column); break;
        case 167 : retVal = new TTkNCoil(text, line, column); break;
        case 168 : retVal = new TTkPr(text, line, column); break;
        case 169 : retVal = new TTkGr(text, line, column); break;
        case 170 : retVal = new TTkPtsc(text, line, column); break;
        case 171 : retVal = new TTkNtsc(text, line, column); break;
        case 172 : retVal = new TTkSCoil(text, line, column); break;
        case 173 : retVal = new TTkRsCoil(text, line, column); break;
        case 174 : retVal = new TTkPtsCoil(text, line, column); break;
        case 175 : retVal = new TTkNtsCoil(text, line, column); break;
        case 176 : retVal = new TTkRung(text, line, column); break;
        case 177 : retVal = new TTkEndRung(text, line, column); break;
        case 178 : retVal = new TTkAction(text, line, column); break;
        case 179 : retVal = new TTkEndAction(text, line, column); break;
        case 180 : retVal = new TTkStep(text, line, column); break;
        case 181 : retVal = new TTkEndStep(text, line, column); break;
        case 182 : retVal = new TTkTransition(text, line, column); break;
        case 183 : retVal = new TTkEndTransition(text, line, column); break;
        case 184 : retVal = new TTkFrom(text, line, column); break;
        case 185 : retVal = new TTkInitialStep(text, line, column); break;
        // Two more indices, 186 and 187, fall back to TTkIdentifier rather than a class of their
        // own.
        case 186 : retVal = new TTkIdentifier(text, line, column); break;
        case 187 : retVal = new TTkIdentifier(text, line, column); break;
        // Index 188 builds TTkExtension.
        case 188 : retVal = new TTkExtension(text, line, column); break;
        // Indices 189 to 204 build the literal classes. This method does not parse or validate the
        // text, so a string with any content is handed to the constructor as is. For example,
        // createToken(199, s, 2, 5) passes s unchanged to new TTkHexInteger(s, 2, 5), and any
        // conversion or range check rests with that class or its users.
        case 189 : retVal = new TTkTimeLiteral(text, line, column); break;
        case 190 : retVal = new TTkTimeOfDayLiteral(text, line, column); break;
        case 191 : retVal = new TTkDateLiteral(text, line, column); break;
        case 192 : retVal = new TTkDateAndTimeLiteral(text, line, column); break;
        case 193 : retVal = new TTkInteger(text, line, column); break;
        case 194 : retVal = new TTkQualifiedSignedInteger(text, line, column); break;
        case 195 : retVal = new TTkBinaryInteger(text, line, column); break;
        case 196 : retVal = new TTkQualifiedBinaryInteger(text, line, column); break;
        case 197 : retVal = new TTkOctalInteger(text, line, column); break;
        case 198 : retVal = new TTkQualifiedOctalInteger(text, line, column); break;
        case 199 : retVal = new TTkHexInteger(text, line, column); break;
        case 200 : retVal = new TTkQualifiedHexInteger(text, line, column); break;
        case 201 : retVal = new TTkRealQualifiedLiteral(text, line, column); break;
        case 202 : retVal = new TTkRealLiteral(text, line, column); break;
        case 203 : retVal = new TTkBooleanLiteralValue(text, line, column); break;
        case 204 : retVal = new TTkFixedQualifiedLiteral(text, line, column); break;
        // Indices 205 to 221 build TTkColon through TTkUnderscore. Each gets the matched text,
        // even though the class name already fixes the token kind.
        case 205 : retVal = new TTkColon(text, line, column); break;
        case 206 : retVal = new TTkAssign(text, line, column); break;
        case 207 : retVal = new TTkSemicolon(text, line, column); break;
        case 208 : retVal = new TTkLParen(text, line, column); break;
        case 209 : retVal = new TTkRParen(text, line, column); break;
        case 210 : retVal = new TTkDots(text, line, column); break;
        case 211 : retVal = new TTkPlus(text, line, column); break;
        case 212 : retVal = new TTkMinus(text, line, column); break;
        case 213 : retVal = new TTkComma(text, line, column); break;
        case 214 : retVal = new TTkHash(text, line, column); break;
        case 215 : retVal = new TTkLsbracket(text, line, column); break;
        case 216 : retVal = new TTkRsbracket(text, line, column); break;
        case 217 : retVal = new TTkApostraphe(text, line, column); break;
        case 218 : retVal = new TTkQuote(text, line, column); break;
        case 219 : retVal = new TTkDollar(text, line, column); break;
        case 220 : retVal = new TTkPeriod(text, line, column); break;
        case 221 : retVal = new TTkUnderscore(text, line, column); break;
        // Index 222 lies between the run ending in TTkUnderscore and the two character classes,
        // yet it also yields TTkIdentifier.
        case 222 : retVal = new TTkIdentifier(text, line, column); break;
        // Indices 223 and 224 build TTkSingleByteCharacter and TTkDoubleByteCharacter from text
        // and position.
        case 223 : retVal = new TTkSingleByteCharacter(text, line, column); break;
        case 224 : retVal = new TTkDoubleByteCharacter(text, line, column); break;
        // 225 is the highest index with a case. A new token kind needs a new case label, a
        // matching import, and the same number on the side that produces indices.
        case 225 : retVal = new TTkIdentifier(text, line, column); break;
        // Reached for zero, any negative index and anything above 225, since the labels cover
        // exactly 1 to 225.
        default:
            // The printed message does not include the index, and it is written to standard output
            // on every failure, even if the caller later catches the exception.
            System.out.println("TokenFactory.java: Unknown Token Index");
            // Carries the offending index in its message. For example, index 226 gives "Unknown
            // Token Index(226) found". Text, line and column are not included, so the position of
            // the failing token is not in the message.
            throw new LexerException("Unknown Token Index("+tokenIndex+") found");
        }
        // Returns the freshly built node; each call creates a new object, so two calls with the
        // same arguments never return the same instance.
        return retVal;
    }
}
