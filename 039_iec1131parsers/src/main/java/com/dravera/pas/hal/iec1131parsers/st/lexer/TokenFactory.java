/*
 * Maps a numeric token index, passed with the matched text and its line and position, to a new
 * token object of the matching TTk class. The single static method keeps no state: each call runs
 * one switch over the index, builds one object in the matching case, breaks out and returns that
 * object. Indices 1 through 212 are all handled, with no gaps. Any other value reaches the default
 * branch, which prints a message and throws LexerException. The numbering is the contract with
 * whatever produces the index, so the case labels and the caller's numbers must stay in step.
 */
package com.dravera.pas.hal.iec1131parsers.st.lexer;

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
 * Has no fields and no instance methods, and its one entry point is static, so callers need no
 * instance and calls share nothing.
 */
public class TokenFactory {

    /**
     * Picks the class from index alone and passes s, line and pos to that class's constructor
     * unchanged, except in the nine cases (8, 12 to 18 and 21) that pass only line and pos. For
     * example, createToken(206, "motorSpeed", 4, 10) reaches case 206 and returns a TTkIdentifier
     * built from "motorSpeed", 4 and 10. An index outside 1 to 212 never yields a token; it throws
     * instead. No check is made here on s, line or pos.
     */
    public static Token createToken(int index, String s, int line, int pos)
            throws LexerException {

        // Set to null at first, but every numbered case assigns a newly built token and the
        // default throws, so the method never returns null.
        Token t = null;
        // Dispatch looks only at the integer and never at s. If the text and the index disagree,
        // the result is still the class the index names.
        switch (index) {
            // Cases 1 to 6 pair a TTkStart class with a TTkEnd class for Program, Fb and Function,
            // always start first and end next. TTkReturn at 7 closes this opening group.
            case 1:
                t = new TTkStartProgram(s, line, pos);
                break;
            case 2:
                t = new TTkEndProgram(s, line, pos);
                break;
            case 3:
                t = new TTkStartFb(s, line, pos);
                break;
            case 4:
                t = new TTkEndFb(s, line, pos);
                break;
            case 5:
                t = new TTkStartFunction(s, line, pos);
                break;
            case 6:
                t = new TTkEndFunction(s, line, pos);
                break;
            case 7:
                t = new TTkReturn(s, line, pos);
                break;
            // TTkArrow is the first of the nine classes built without s. Only line and pos reach
            // the constructor, so this call does not store the matched text in the token.
            case 8:
                t = new TTkArrow(line, pos);
                break;
            // TTkOr, TTkXor and TTkAnd at 9 to 11 are different classes from TTkAndn, TTkOrn and
            // TTkXorn at 122 to 124. The order also changes from or, xor, and to andn, orn, xorn,
            // so copying one block's numbering onto the other would swap classes.
            case 9:
                t = new TTkOr(s, line, pos);
                break;
            case 10:
                t = new TTkXor(s, line, pos);
                break;
            case 11:
                t = new TTkAnd(s, line, pos);
                break;
            // Cases 12 to 18 all take only line and pos. TTkEquals here and TTkEq at 131 are
            // separate classes under separate indices, and only TTkEq receives s. The same split
            // holds for TTkGreaterThan and TTkGt (130 is Ge, 129 is Gt), TTkLessThan and TTkLt
            // (132), TTkGreaterThanEquals and TTkGe (130), TTkLessThanEquals and TTkLe (133), and
            // TTkNotEquals and TTkNe (134).
            case 12:
                t = new TTkEquals(line, pos);
                break;
            case 13:
                t = new TTkNotEquals(line, pos);
                break;
            case 14:
                t = new TTkGreaterThan(line, pos);
                break;
            case 15:
                t = new TTkLessThan(line, pos);
                break;
            case 16:
                t = new TTkGreaterThanEquals(line, pos);
                break;
            case 17:
                t = new TTkLessThanEquals(line, pos);
                break;
            // TTkDivide has a counterpart TTkDiv at 128. Only the index decides which one appears,
            // so the caller's numbering decides how the parser sees the same text.
            case 18:
                t = new TTkDivide(line, pos);
                break;
            case 19:
                t = new TTkMod(s, line, pos);
                break;
            case 20:
                t = new TTkNot(s, line, pos);
                break;
            // TTkPower is the last of the constructors that take no text.
            case 21:
                t = new TTkPower(line, pos);
                break;
            // From this case to 212, every case passes s together with line and pos.
            case 22:
                t = new TTkNeg(s, line, pos);
                break;
            // Cases 23 to 40 run from TTkIf to TTkExit and are grouped by construct. 23 to 27 are
            // the if family, 28 and 29 case, 30 to 34 for, 35 and 36 while, and 37 to 39 repeat.
            case 23:
                t = new TTkIf(s, line, pos);
                break;
            case 24:
                t = new TTkThen(s, line, pos);
                break;
            case 25:
                t = new TTkElsif(s, line, pos);
                break;
            case 26:
                t = new TTkElse(s, line, pos);
                break;
            case 27:
                t = new TTkEndIf(s, line, pos);
                break;
            case 28:
                t = new TTkCase(s, line, pos);
                break;
            case 29:
                t = new TTkEndCase(s, line, pos);
                break;
            case 30:
                t = new TTkFor(s, line, pos);
                break;
            case 31:
                t = new TTkDo(s, line, pos);
                break;
            case 32:
                t = new TTkEndFor(s, line, pos);
                break;
            case 33:
                t = new TTkTo(s, line, pos);
                break;
            case 34:
                t = new TTkBy(s, line, pos);
                break;
            case 35:
                t = new TTkWhile(s, line, pos);
                break;
            case 36:
                t = new TTkEndWhile(s, line, pos);
                break;
            case 37:
                t = new TTkRepeat(s, line, pos);
                break;
            case 38:
                t = new TTkUntil(s, line, pos);
                break;
            case 39:
                t = new TTkEndRepeat(s, line, pos);
                break;
            case 40:
                t = new TTkExit(s, line, pos);
                break;
            // TTkVar at 41 and TTkEndVar at 42 come before the qualifier tokens 43 to 46 and the
            // section tokens 47 to 52. TTkVarAccess (144), TTkVarConfig (149) and TTkNonRetain
            // (160) are numbered much later, so a search for every var-related index must cover
            // those as well.
            case 41:
                t = new TTkVar(s, line, pos);
                break;
            case 42:
                t = new TTkEndVar(s, line, pos);
                break;
            case 43:
                t = new TTkReadWrite(s, line, pos);
                break;
            case 44:
                t = new TTkReadOnly(s, line, pos);
                break;
            case 45:
                t = new TTkRetain(s, line, pos);
                break;
            case 46:
                t = new TTkPersistent(s, line, pos);
                break;
            case 47:
                t = new TTkVarInput(s, line, pos);
                break;
            case 48:
                t = new TTkVarOutput(s, line, pos);
                break;
            case 49:
                t = new TTkVarInOut(s, line, pos);
                break;
            case 50:
                t = new TTkVarExternal(s, line, pos);
                break;
            case 51:
                t = new TTkVarTemp(s, line, pos);
                break;
            case 52:
                t = new TTkVarGlobal(s, line, pos);
                break;
            case 53:
                t = new TTkConstant(s, line, pos);
                break;
            // TTkREdge and TTkFEdge at 54 and 55 are distinct from TTkRising and TTkFalling at 155
            // and 156. Each index gives its own class.
            case 54:
                t = new TTkREdge(s, line, pos);
                break;
            case 55:
                t = new TTkFEdge(s, line, pos);
                break;
            case 56:
                t = new TTkAt(s, line, pos);
                break;
            // TTkAsterix here is a different class from TTkMul at 127, although both names suggest
            // the same symbol. The caller's index alone selects between them.
            case 57:
                t = new TTkAsterix(s, line, pos);
                break;
            case 58:
                t = new TTkStartType(s, line, pos);
                break;
            case 59:
                t = new TTkEndType(s, line, pos);
                break;
            // TTkTrue and TTkFalse at 60 and 61 are separate from TTkBooleanLiteralValue at 187.
            // Which of the three a given text becomes depends entirely on the index passed in.
            case 60:
                t = new TTkTrue(s, line, pos);
                break;
            case 61:
                t = new TTkFalse(s, line, pos);
                break;
            // 62 to 86 are the type-name tokens in a fixed order. 87 to 108 repeat 62 to 83 with
            // the Safe prefix at an offset of 25, so TTkBool 62 gives TTkSafebool 87 and TTkDt 83
            // gives TTkSafedt 108. TTkString and TTkWstring are skipped there, so TTkTime 86 pairs
            // with TTkSafetime 109.
            case 62:
                t = new TTkBool(s, line, pos);
                break;

            // 63 to 66 run TTkByte, TTkWord, TTkDword, TTkLword. Their Safe forms are at 88 to 91,
            // each exactly 25 higher.
            case 63:
                t = new TTkByte(s, line, pos);
                break;
            case 64:
                t = new TTkWord(s, line, pos);
                break;
            case 65:
                t = new TTkDword(s, line, pos);
                break;
            case 66:
                t = new TTkLword(s, line, pos);
                break;

            // 67 to 70 and 71 to 74 run in the same order, Sint, Int, Dint, Lint, and the second
            // run adds the U prefix. The U form of any entry is 4 indices later, for example
            // TTkInt 68 and TTkUint 72.
            case 67:
                t = new TTkSint(s, line, pos);
                break;
            case 68:
                t = new TTkInt(s, line, pos);
                break;
            case 69:
                t = new TTkDint(s, line, pos);
                break;
            case 70:
                t = new TTkLint(s, line, pos);
                break;

            case 71:
                t = new TTkUsint(s, line, pos);
                break;
            case 72:
                t = new TTkUint(s, line, pos);
                break;
            case 73:
                t = new TTkUdint(s, line, pos);
                break;
            case 74:
                t = new TTkUlint(s, line, pos);
                break;

            // TTkReal and TTkLreal are type-name tokens. The literal classes
            // TTkRealQualifiedLiteral and TTkRealLiteral are numbered separately at 185 and 186.
            case 75:
                t = new TTkReal(s, line, pos);
                break;
            case 76:
                t = new TTkLreal(s, line, pos);
                break;

            // TTkFixed and TTkLfixed follow the same real-then-long order as 75 and 76. The
            // qualified fixed literal has its own class at 188.
            case 77:
                t = new TTkFixed(s, line, pos);
                break;
            case 78:
                t = new TTkLfixed(s, line, pos);
                break;

            // The long and short spellings get their own classes: TTkTimeOfDay 80 and TTkTod 81,
            // and TTkDateAndTime 82 and TTkDt 83. The Safe block keeps the same pairing at 105/106
            // and 107/108.
            case 79:
                t = new TTkDate(s, line, pos);
                break;
            case 80:
                t = new TTkTimeOfDay(s, line, pos);
                break;
            case 81:
                t = new TTkTod(s, line, pos);
                break;
            case 82:
                t = new TTkDateAndTime(s, line, pos);
                break;
            case 83:
                t = new TTkDt(s, line, pos);
                break;

            // TTkString and TTkWstring have no Safe counterpart in 87 to 109. This is why the
            // plain-to-Safe offset drops from 25 to 23 after this group.
            case 84:
                t = new TTkString(s, line, pos);
                break;
            case 85:
                t = new TTkWstring(s, line, pos);
                break;

            case 86:
                t = new TTkTime(s, line, pos);
                break;

            // The Safe block starts here. Its order must stay aligned with 62 to 83 for the +25
            // offset to hold; TTkSafelword at 91 matches TTkLword 66 plus 25.
            case 87:
                t = new TTkSafebool(s, line, pos);
                break;
            case 88:
                t = new TTkSafebyte(s, line, pos);
                break;
            case 89:
                t = new TTkSafeword(s, line, pos);
                break;
            case 90:
                t = new TTkSafedword(s, line, pos);
                break;
            case 91:
                t = new TTkSafelword(s, line, pos);
                break;

            case 92:
                t = new TTkSafesint(s, line, pos);
                break;
            case 93:
                t = new TTkSafeint(s, line, pos);
                break;
            case 94:
                t = new TTkSafedint(s, line, pos);
                break;
            case 95:
                t = new TTkSafelint(s, line, pos);
                break;

            case 96:
                t = new TTkSafeusint(s, line, pos);
                break;
            case 97:
                t = new TTkSafeuint(s, line, pos);
                break;
            case 98:
                t = new TTkSafeudint(s, line, pos);
                break;
            case 99:
                t = new TTkSafeulint(s, line, pos);
                break;

            // TTkSafereal 100 and TTkSafelreal 101 mirror 75 and 76. TTkSafefixed 102 and
            // TTkSafelfixed 103 mirror 77 and 78, each 25 higher.
            case 100:
                t = new TTkSafereal(s, line, pos);
                break;
            case 101:
                t = new TTkSafelreal(s, line, pos);
                break;

            case 102:
                t = new TTkSafefixed(s, line, pos);
                break;
            case 103:
                t = new TTkSafelfixed(s, line, pos);
                break;

            // TTkSafedate 104 is TTkDate 79 plus 25. The next four follow the same offset through
            // TTkSafedt 108.
            case 104:
                t = new TTkSafedate(s, line, pos);
                break;
            case 105:
                t = new TTkSafetimeOfDay(s, line, pos);
                break;
            case 106:
                t = new TTkSafetod(s, line, pos);
                break;
            case 107:
                t = new TTkSafedateAndTime(s, line, pos);
                break;
            case 108:
                t = new TTkSafedt(s, line, pos);
                break;

            // TTkSafetime is TTkTime 86 plus 23, because the two string types were left out of the
            // Safe block.
            case 109:
                t = new TTkSafetime(s, line, pos);
                break;

            // 110 to 113 build TTkArray, TTkOf, TTkStruct and TTkEndStruct. Each keeps its matched
            // text like the type names before it.
            case 110:
                t = new TTkArray(s, line, pos);
                break;
            case 111:
                t = new TTkOf(s, line, pos);
                break;
            case 112:
                t = new TTkStruct(s, line, pos);
                break;
            case 113:
                t = new TTkEndStruct(s, line, pos);
                break;

            // TTkIncompleteInputLoc and TTkIncompleteOutputLoc receive the full matched text.
            // Whatever the text contains reaches the token unchanged.
            case 114:
                t = new TTkIncompleteInputLoc(s, line, pos);
                break;
            case 115:
                t = new TTkIncompleteOutputLoc(s, line, pos);
                break;

            // 116 to 143 form one contiguous run of short-named classes from TTkLd to TTkJmpcn.
            // Several share a stem and differ only by a trailing n or c, such as TTkJmp, TTkJmpc
            // and TTkJmpcn at 141 to 143. A wrong index here gives a neighbouring class with no
            // error.
            case 116:
                t = new TTkLd(s, line, pos);
                break;
            case 117:
                t = new TTkLdn(s, line, pos);
                break;
            case 118:
                t = new TTkSt(s, line, pos);
                break;
            case 119:
                t = new TTkStn(s, line, pos);
                break;
            case 120:
                t = new TTkR(s, line, pos);
                break;
            case 121:
                t = new TTkS(s, line, pos);
                break;
            case 122:
                t = new TTkAndn(s, line, pos);
                break;
            case 123:
                t = new TTkOrn(s, line, pos);
                break;
            case 124:
                t = new TTkXorn(s, line, pos);
                break;
            // TTkAdd, TTkSub, TTkMul and TTkDiv at 125 to 128 are separate classes from TTkPlus
            // 195, TTkMinus 196, TTkAsterix 57 and TTkDivide 18. Of those four, only TTkDivide is
            // built without s.
            case 125:
                t = new TTkAdd(s, line, pos);
                break;
            case 126:
                t = new TTkSub(s, line, pos);
                break;
            case 127:
                t = new TTkMul(s, line, pos);
                break;
            case 128:
                t = new TTkDiv(s, line, pos);
                break;
            case 129:
                t = new TTkGt(s, line, pos);
                break;
            case 130:
                t = new TTkGe(s, line, pos);
                break;
            case 131:
                t = new TTkEq(s, line, pos);
                break;
            case 132:
                t = new TTkLt(s, line, pos);
                break;
            case 133:
                t = new TTkLe(s, line, pos);
                break;
            case 134:
                t = new TTkNe(s, line, pos);
                break;
            // TTkCal, TTkCalc and TTkCalcn, and TTkRet, TTkRetc and TTkRetcn, follow the same
            // three-step suffix pattern as the jump classes below. TTkRet at 138 is a different
            // class from TTkReturn at 7.
            case 135:
                t = new TTkCal(s, line, pos);
                break;
            case 136:
                t = new TTkCalc(s, line, pos);
                break;
            case 137:
                t = new TTkCalcn(s, line, pos);
                break;
            case 138:
                t = new TTkRet(s, line, pos);
                break;
            case 139:
                t = new TTkRetc(s, line, pos);
                break;
            case 140:
                t = new TTkRetcn(s, line, pos);
                break;
            case 141:
                t = new TTkJmp(s, line, pos);
                break;
            case 142:
                t = new TTkJmpc(s, line, pos);
                break;
            case 143:
                t = new TTkJmpcn(s, line, pos);
                break;

            // TTkVarAccess sits apart from the other var classes at 41 to 52. It falls between the
            // short-named run and the configuration run.
            case 144:
                t = new TTkVarAccess(s, line, pos);
                break;

            // 145 to 148 give start/end pairs for configuration and resource, in the same
            // start-then-end order as 1 to 6.
            case 145:
                t = new TTkStartConfiguration(s, line, pos);
                break;
            case 146:
                t = new TTkEndConfiguration(s, line, pos);
                break;

            case 147:
                t = new TTkStartResource(s, line, pos);
                break;
            case 148:
                t = new TTkEndResource(s, line, pos);
                break;

            case 149:
                t = new TTkVarConfig(s, line, pos);
                break;

            // 150 to 158 start with TTkStartTask and continue with TTkSingle through
            // TTkWdSensitivity. Each of these classes is built from the full matched text.
            case 150:
                t = new TTkStartTask(s, line, pos);
                break;
            case 151:
                t = new TTkSingle(s, line, pos);
                break;
            case 152:
                t = new TTkInterval(s, line, pos);
                break;
            case 153:
                t = new TTkPriority(s, line, pos);
                break;
            case 154:
                t = new TTkWith(s, line, pos);
                break;
            // TTkRising and TTkFalling are distinct from TTkREdge and TTkFEdge at 54 and 55.
            // Merging them would need both the case labels and the caller's numbers to change
            // together.
            case 155:
                t = new TTkRising(s, line, pos);
                break;
            case 156:
                t = new TTkFalling(s, line, pos);
                break;
            case 157:
                t = new TTkWdTime(s, line, pos);
                break;
            case 158:
                t = new TTkWdSensitivity(s, line, pos);
                break;

            case 159:
                t = new TTkOn(s, line, pos);
                break;

            case 160:
                t = new TTkNonRetain(s, line, pos);
                break;

            // 161 to 166 pair TTkAction, TTkStep and TTkTransition each with its end class, start
            // first. TTkFrom and TTkInitialStep follow at 167 and 168.
            case 161:
                t = new TTkAction(s, line, pos);
                break;
            case 162:
                t = new TTkEndAction(s, line, pos);
                break;
            case 163:
                t = new TTkStep(s, line, pos);
                break;
            case 164:
                t = new TTkEndStep(s, line, pos);
                break;
            case 165:
                t = new TTkTransition(s, line, pos);
                break;
            case 166:
                t = new TTkEndTransition(s, line, pos);
                break;
            case 167:
                t = new TTkFrom(s, line, pos);
                break;
            case 168:
                t = new TTkInitialStep(s, line, pos);
                break;

            case 169:
                t = new TTkEn(s, line, pos);
                break;
            case 170:
                t = new TTkEno(s, line, pos);
                break;

            case 171:
                t = new TTkExtension(s, line, pos);
                break;

            // This method returns TTkEol like any other token, with its text kept, and does not
            // skip it.
            case 172:
                t = new TTkEol(s, line, pos);
                break;

            // 173 to 176 are the literal classes for time, time of day, date, and date and time.
            // They are kept apart from the type-name classes at 79 to 86 and receive the matched
            // text.
            case 173:
                t = new TTkTimeLiteral(s, line, pos);
                break;
            case 174:
                t = new TTkTimeOfDayLiteral(s, line, pos);
                break;
            case 175:
                t = new TTkDateLiteral(s, line, pos);
                break;
            case 176:
                t = new TTkDateAndTimeLiteral(s, line, pos);
                break;

            // 177 to 184 alternate plain and qualified integer classes, plain on odd and qualified
            // on even indices. TTkInteger 177 pairs with TTkQualifiedSignedInteger 178, then
            // binary 179/180, octal 181/182 and hex 183/184.
            case 177:
                t = new TTkInteger(s, line, pos);
                break;
            case 178:
                t = new TTkQualifiedSignedInteger(s, line, pos);
                break;

            case 179:
                t = new TTkBinaryInteger(s, line, pos);
                break;
            case 180:
                t = new TTkQualifiedBinaryInteger(s, line, pos);
                break;

            case 181:
                t = new TTkOctalInteger(s, line, pos);
                break;
            case 182:
                t = new TTkQualifiedOctalInteger(s, line, pos);
                break;

            case 183:
                t = new TTkHexInteger(s, line, pos);
                break;
            case 184:
                t = new TTkQualifiedHexInteger(s, line, pos);
                break;

            // The real pair reverses that order, with TTkRealQualifiedLiteral at 185 and
            // TTkRealLiteral at 186. The odd/even rule of 177 to 184 does not extend past 184.
            case 185:
                t = new TTkRealQualifiedLiteral(s, line, pos);
                break;

            case 186:
                t = new TTkRealLiteral(s, line, pos);
                break;

            // TTkBooleanLiteralValue at 187 is one class for the literal. TTkTrue and TTkFalse at
            // 60 and 61 stay as separate classes, so a boolean text can become any of the three.
            case 187:
                t = new TTkBooleanLiteralValue(s, line, pos);
                break;

            case 188:
                t = new TTkFixedQualifiedLiteral(s, line, pos);
                break;

            // 189 to 205 are punctuation-named classes, each built with s. TTkColon 189 and
            // TTkAssign 190 are separate, as are TTkDots 194 and TTkPeriod 204.
            case 189:
                t = new TTkColon(s, line, pos);
                break;
            case 190:
                t = new TTkAssign(s, line, pos);
                break;
            case 191:
                t = new TTkSemicolon(s, line, pos);
                break;
            case 192:
                t = new TTkLParen(s, line, pos);
                break;
            case 193:
                t = new TTkRParen(s, line, pos);
                break;
            case 194:
                t = new TTkDots(s, line, pos);
                break;
            case 195:
                t = new TTkPlus(s, line, pos);
                break;
            case 196:
                t = new TTkMinus(s, line, pos);
                break;
            case 197:
                t = new TTkComma(s, line, pos);
                break;
            case 198:
                t = new TTkHash(s, line, pos);
                break;
            case 199:
                t = new TTkLsbracket(s, line, pos);
                break;
            case 200:
                t = new TTkRsbracket(s, line, pos);
                break;
            case 201:
                t = new TTkApostraphe(s, line, pos);
                break;
            case 202:
                t = new TTkQuote(s, line, pos);
                break;
            case 203:
                t = new TTkDollar(s, line, pos);
                break;
            case 204:
                t = new TTkPeriod(s, line, pos);
                break;

            case 205:
                t = new TTkUnderscore(s, line, pos);
                break;
            // TTkIdentifier is the class in the method's worked example. TTkConvIdentifier at 209
            // is a separate class, so whether an identifier-like text becomes one or the other
            // rests only on the index.
            case 206:
                t = new TTkIdentifier(s, line, pos);
                break;
            case 207:
                t = new TTkSingleByteCharacter(s, line, pos);
                break;
            case 208:
                t = new TTkDoubleByteCharacter(s, line, pos);
                break;
            case 209:
                t = new TTkConvIdentifier(s, line, pos);
                break;

            // TTkComment, TTkPragma and TTkIgnore are built and returned like any other token, and
            // nothing in this method discards them.
            case 210:
                t = new TTkComment(s, line, pos);
                break;
            case 211:
                t = new TTkPragma(s, line, pos);
                break;
            case 212:
                t = new TTkIgnore(s, line, pos);
                break;

            // Catches 0, negatives and anything above 212. For createToken(213, "x", 1, 1) it
            // prints one fixed line to standard output and then throws LexerException with the
            // message "Unknown Token Index(213) found". The thrown message carries the index; the
            // printed line does not.
            default:
                System.out.println("TokenFactory.java: Unknown Token Index");
                throw new LexerException("Unknown Token Index(" + index
                        + ") found");
        }
        // Reached only through a break, so t holds the object built by the matched case.
        return t;
    }
}
