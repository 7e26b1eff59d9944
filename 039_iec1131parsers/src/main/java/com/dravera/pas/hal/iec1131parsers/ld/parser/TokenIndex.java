package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkCoil;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkEndRung;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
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

/**
 * assigns to each token type the index used by the parser; comments and pragmas get negative codes
 */
class TokenIndex extends AnalysisAdapter
{
    /**
     * Has package access and is declared in this class, so inherited code in another package
     * cannot write it. Dispatching a node type that has no case method here leaves the previous
     * value in place. A new instance starts at 0, the same value as TTkLexicalError, so read the
     * field only after dispatching a token this class handles.
     */
    int tokenCode;

    /**
     * Lexical errors take code 0, the bottom of the non-negative range. The method ignores the
     * node's text, so two error tokens with different text get the same code.
     */
    public void caseTTkLexicalError(TTkLexicalError node)
    {
        this.tokenCode = 0;
    }

    /**
     * Codes 1 to 6 pair each program unit's start token with its end token as consecutive numbers,
     * start first: program 1/2, function block 3/4, function 5/6. Each value is a separate literal
     * and none is derived from another, so keep pairs adjacent and in this order by hand when
     * renumbering.
     */
    public void caseTTkStartProgram(TTkStartProgram node)
    {
        this.tokenCode = 1;
    }

    public void caseTTkEndProgram(TTkEndProgram node)
    {
        this.tokenCode = 2;
    }

    public void caseTTkStartFb(TTkStartFb node)
    {
        this.tokenCode = 3;
    }

    public void caseTTkEndFb(TTkEndFb node)
    {
        this.tokenCode = 4;
    }

    public void caseTTkStartFunction(TTkStartFunction node)
    {
        this.tokenCode = 5;
    }

    public void caseTTkEndFunction(TTkEndFunction node)
    {
        this.tokenCode = 6;
    }

    /**
     * TTkReturn gets 7, right after the program-unit tokens. It is a different class from TTkRet,
     * TTkRetc and TTkRetcn at 138 to 140, which have their own codes.
     */
    public void caseTTkReturn(TTkReturn node)
    {
        this.tokenCode = 7;
    }

    /**
     * The arrow token takes 8, a separate code from TTkAssign at 206.
     */
    public void caseTTkArrow(TTkArrow node)
    {
        this.tokenCode = 8;
    }

    /**
     * Codes 9 to 22 cover the expression operator classes from TTkOr through TTkNeg. The
     * instruction classes TTkGt, TTkEq and so on at 129 to 134 are different classes, so TTkGt
     * gets 129 while TTkGreaterThan gets 14, even though the names describe the same comparison.
     */
    public void caseTTkOr(TTkOr node)
    {
        this.tokenCode = 9;
    }

    public void caseTTkXor(TTkXor node)
    {
        this.tokenCode = 10;
    }

    public void caseTTkAnd(TTkAnd node)
    {
        this.tokenCode = 11;
    }

    /**
     * Equality and inequality take 12 and 13, and the four ordering comparisons follow at 14 to
     * 17: greater-than before less-than, and the strict forms before the or-equal forms.
     */
    public void caseTTkEquals(TTkEquals node)
    {
        this.tokenCode = 12;
    }

    public void caseTTkNotEquals(TTkNotEquals node)
    {
        this.tokenCode = 13;
    }

    public void caseTTkGreaterThan(TTkGreaterThan node)
    {
        this.tokenCode = 14;
    }

    public void caseTTkLessThan(TTkLessThan node)
    {
        this.tokenCode = 15;
    }

    public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
    {
        this.tokenCode = 16;
    }

    public void caseTTkLessThanEquals(TTkLessThanEquals node)
    {
        this.tokenCode = 17;
    }

    /**
     * TTkDivide at 18 and TTkMod at 19 are separate from TTkDiv at 128. This block has no
     * multiplication class; TTkAsterix is at 57 and TTkMul at 127.
     */
    public void caseTTkDivide(TTkDivide node)
    {
        this.tokenCode = 18;
    }

    public void caseTTkMod(TTkMod node)
    {
        this.tokenCode = 19;
    }

    public void caseTTkNot(TTkNot node)
    {
        this.tokenCode = 20;
    }

    public void caseTTkPower(TTkPower node)
    {
        this.tokenCode = 21;
    }

    public void caseTTkNeg(TTkNeg node)
    {
        this.tokenCode = 22;
    }

    /**
     * The IF statement tokens take 23 to 27 in the order a full IF statement writes them: IF,
     * THEN, ELSIF, ELSE, END_IF.
     */
    public void caseTTkIf(TTkIf node)
    {
        this.tokenCode = 23;
    }

    public void caseTTkThen(TTkThen node)
    {
        this.tokenCode = 24;
    }

    public void caseTTkElsif(TTkElsif node)
    {
        this.tokenCode = 25;
    }

    public void caseTTkElse(TTkElse node)
    {
        this.tokenCode = 26;
    }

    public void caseTTkEndIf(TTkEndIf node)
    {
        this.tokenCode = 27;
    }

    /**
     * CASE and END_CASE take 28 and 29. TTkOf has its own code, 111, next to TTkArray instead of
     * here.
     */
    public void caseTTkCase(TTkCase node)
    {
        this.tokenCode = 28;
    }

    public void caseTTkEndCase(TTkEndCase node)
    {
        this.tokenCode = 29;
    }

    /**
     * The loop tokens are numbered FOR 30, DO 31, END_FOR 32, then TO 33 and BY 34, so the codes
     * do not follow the order of a FOR header in source. TTkDo keeps the one code 31 wherever it
     * appears, because this mapping sees only the token class.
     */
    public void caseTTkFor(TTkFor node)
    {
        this.tokenCode = 30;
    }

    public void caseTTkDo(TTkDo node)
    {
        this.tokenCode = 31;
    }

    public void caseTTkEndFor(TTkEndFor node)
    {
        this.tokenCode = 32;
    }

    public void caseTTkTo(TTkTo node)
    {
        this.tokenCode = 33;
    }

    public void caseTTkBy(TTkBy node)
    {
        this.tokenCode = 34;
    }

    /**
     * TTkWhile and TTkEndWhile take 35 and 36, TTkRepeat, TTkUntil and TTkEndRepeat take 37 to 39,
     * and TTkExit at 40 closes the statement tokens.
     */
    public void caseTTkWhile(TTkWhile node)
    {
        this.tokenCode = 35;
    }

    public void caseTTkEndWhile(TTkEndWhile node)
    {
        this.tokenCode = 36;
    }

    public void caseTTkRepeat(TTkRepeat node)
    {
        this.tokenCode = 37;
    }

    public void caseTTkUntil(TTkUntil node)
    {
        this.tokenCode = 38;
    }

    public void caseTTkEndRepeat(TTkEndRepeat node)
    {
        this.tokenCode = 39;
    }

    public void caseTTkExit(TTkExit node)
    {
        this.tokenCode = 40;
    }

    /**
     * Declaration tokens run from 41 to 53: the generic VAR block and its end at 41 and 42, the
     * qualifiers at 43 to 46, the section tokens at 47 to 52 and TTkConstant at 53. TTkVarAccess
     * (144), TTkVarConfig (149) and TTkNonRetain (160) lie far from this block, so a range test of
     * 41 to 53 does not catch every declaration-related class.
     */
    public void caseTTkVar(TTkVar node)
    {
        this.tokenCode = 41;
    }

    public void caseTTkEndVar(TTkEndVar node)
    {
        this.tokenCode = 42;
    }

    public void caseTTkReadWrite(TTkReadWrite node)
    {
        this.tokenCode = 43;
    }

    public void caseTTkReadOnly(TTkReadOnly node)
    {
        this.tokenCode = 44;
    }

    public void caseTTkRetain(TTkRetain node)
    {
        this.tokenCode = 45;
    }

    public void caseTTkPersistent(TTkPersistent node)
    {
        this.tokenCode = 46;
    }

    public void caseTTkVarInput(TTkVarInput node)
    {
        this.tokenCode = 47;
    }

    public void caseTTkVarOutput(TTkVarOutput node)
    {
        this.tokenCode = 48;
    }

    public void caseTTkVarInOut(TTkVarInOut node)
    {
        this.tokenCode = 49;
    }

    public void caseTTkVarExternal(TTkVarExternal node)
    {
        this.tokenCode = 50;
    }

    public void caseTTkVarTemp(TTkVarTemp node)
    {
        this.tokenCode = 51;
    }

    public void caseTTkVarGlobal(TTkVarGlobal node)
    {
        this.tokenCode = 52;
    }

    public void caseTTkConstant(TTkConstant node)
    {
        this.tokenCode = 53;
    }

    /**
     * TTkREdge and TTkFEdge take 54 and 55. They are distinct from TTkRising and TTkFalling at 155
     * and 156, and from TTkPtsc and TTkNtsc at 170 and 171.
     */
    public void caseTTkREdge(TTkREdge node)
    {
        this.tokenCode = 54;
    }

    public void caseTTkFEdge(TTkFEdge node)
    {
        this.tokenCode = 55;
    }

    public void caseTTkAt(TTkAt node)
    {
        this.tokenCode = 56;
    }

    public void caseTTkAsterix(TTkAsterix node)
    {
        this.tokenCode = 57;
    }

    /**
     * TTkStartType and TTkEndType pair as 58 and 59, start before end like the program-unit pairs
     * at 1 to 6.
     */
    public void caseTTkStartType(TTkStartType node)
    {
        this.tokenCode = 58;
    }

    public void caseTTkEndType(TTkEndType node)
    {
        this.tokenCode = 59;
    }

    /**
     * TTkTrue and TTkFalse keep their own codes, 60 and 61, separate from TTkBooleanLiteralValue
     * at 203. A boolean literal can therefore carry either kind of code depending on which class
     * the node is.
     */
    public void caseTTkTrue(TTkTrue node)
    {
        this.tokenCode = 60;
    }

    public void caseTTkFalse(TTkFalse node)
    {
        this.tokenCode = 61;
    }

    /**
     * Elementary type tokens span 62 to 86: bit-string types 62 to 66, signed integers 67 to 70,
     * unsigned integers 71 to 74, reals 75 and 76, fixed types 77 and 78, date and time forms 79
     * to 83, the two string types 84 and 85, and TTkTime at 86.
     */
    public void caseTTkBool(TTkBool node)
    {
        this.tokenCode = 62;
    }

    public void caseTTkByte(TTkByte node)
    {
        this.tokenCode = 63;
    }

    public void caseTTkWord(TTkWord node)
    {
        this.tokenCode = 64;
    }

    public void caseTTkDword(TTkDword node)
    {
        this.tokenCode = 65;
    }

    public void caseTTkLword(TTkLword node)
    {
        this.tokenCode = 66;
    }

    public void caseTTkSint(TTkSint node)
    {
        this.tokenCode = 67;
    }

    public void caseTTkInt(TTkInt node)
    {
        this.tokenCode = 68;
    }

    public void caseTTkDint(TTkDint node)
    {
        this.tokenCode = 69;
    }

    public void caseTTkLint(TTkLint node)
    {
        this.tokenCode = 70;
    }

    public void caseTTkUsint(TTkUsint node)
    {
        this.tokenCode = 71;
    }

    public void caseTTkUint(TTkUint node)
    {
        this.tokenCode = 72;
    }

    public void caseTTkUdint(TTkUdint node)
    {
        this.tokenCode = 73;
    }

    public void caseTTkUlint(TTkUlint node)
    {
        this.tokenCode = 74;
    }

    public void caseTTkReal(TTkReal node)
    {
        this.tokenCode = 75;
    }

    public void caseTTkLreal(TTkLreal node)
    {
        this.tokenCode = 76;
    }

    public void caseTTkFixed(TTkFixed node)
    {
        this.tokenCode = 77;
    }

    public void caseTTkLfixed(TTkLfixed node)
    {
        this.tokenCode = 78;
    }

    public void caseTTkDate(TTkDate node)
    {
        this.tokenCode = 79;
    }

    /**
     * TTkTimeOfDay 80 and TTkTod 81 are separate codes, and so are TTkDateAndTime 82 and TTkDt 83.
     * Anything that treats one of these pairs as a single type has to accept both numbers.
     */
    public void caseTTkTimeOfDay(TTkTimeOfDay node)
    {
        this.tokenCode = 80;
    }

    public void caseTTkTod(TTkTod node)
    {
        this.tokenCode = 81;
    }

    public void caseTTkDateAndTime(TTkDateAndTime node)
    {
        this.tokenCode = 82;
    }

    public void caseTTkDt(TTkDt node)
    {
        this.tokenCode = 83;
    }

    public void caseTTkString(TTkString node)
    {
        this.tokenCode = 84;
    }

    public void caseTTkWstring(TTkWstring node)
    {
        this.tokenCode = 85;
    }

    public void caseTTkTime(TTkTime node)
    {
        this.tokenCode = 86;
    }

    /**
     * The safe type tokens at 87 to 109 repeat the elementary list in the same order, minus the
     * two string types. TTkBool through TTkDt shift by 25 (TTkBool 62 to TTkSafebool 87, TTkDt 83
     * to TTkSafedt 108). TTkTime shifts by only 23 (86 to 109), because TTkString and TTkWstring
     * have no safe counterpart here.
     */
    public void caseTTkSafebool(TTkSafebool node)
    {
        this.tokenCode = 87;
    }

    public void caseTTkSafebyte(TTkSafebyte node)
    {
        this.tokenCode = 88;
    }

    public void caseTTkSafeword(TTkSafeword node)
    {
        this.tokenCode = 89;
    }

    public void caseTTkSafedword(TTkSafedword node)
    {
        this.tokenCode = 90;
    }

    public void caseTTkSafelword(TTkSafelword node)
    {
        this.tokenCode = 91;
    }

    public void caseTTkSafesint(TTkSafesint node)
    {
        this.tokenCode = 92;
    }

    public void caseTTkSafeint(TTkSafeint node)
    {
        this.tokenCode = 93;
    }

    public void caseTTkSafedint(TTkSafedint node)
    {
        this.tokenCode = 94;
    }

    public void caseTTkSafelint(TTkSafelint node)
    {
        this.tokenCode = 95;
    }

    public void caseTTkSafeusint(TTkSafeusint node)
    {
        this.tokenCode = 96;
    }

    public void caseTTkSafeuint(TTkSafeuint node)
    {
        this.tokenCode = 97;
    }

    public void caseTTkSafeudint(TTkSafeudint node)
    {
        this.tokenCode = 98;
    }

    public void caseTTkSafeulint(TTkSafeulint node)
    {
        this.tokenCode = 99;
    }

    public void caseTTkSafereal(TTkSafereal node)
    {
        this.tokenCode = 100;
    }

    public void caseTTkSafelreal(TTkSafelreal node)
    {
        this.tokenCode = 101;
    }

    public void caseTTkSafefixed(TTkSafefixed node)
    {
        this.tokenCode = 102;
    }

    public void caseTTkSafelfixed(TTkSafelfixed node)
    {
        this.tokenCode = 103;
    }

    public void caseTTkSafedate(TTkSafedate node)
    {
        this.tokenCode = 104;
    }

    public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
    {
        this.tokenCode = 105;
    }

    public void caseTTkSafetod(TTkSafetod node)
    {
        this.tokenCode = 106;
    }

    public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
    {
        this.tokenCode = 107;
    }

    public void caseTTkSafedt(TTkSafedt node)
    {
        this.tokenCode = 108;
    }

    public void caseTTkSafetime(TTkSafetime node)
    {
        this.tokenCode = 109;
    }

    /**
     * TTkArray, TTkOf, TTkStruct and TTkEndStruct take 110 to 113, with the struct pair again
     * start before end.
     */
    public void caseTTkArray(TTkArray node)
    {
        this.tokenCode = 110;
    }

    public void caseTTkOf(TTkOf node)
    {
        this.tokenCode = 111;
    }

    public void caseTTkStruct(TTkStruct node)
    {
        this.tokenCode = 112;
    }

    public void caseTTkEndStruct(TTkEndStruct node)
    {
        this.tokenCode = 113;
    }

    /**
     * The two incomplete location classes take 114 and 115, input before output.
     */
    public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
    {
        this.tokenCode = 114;
    }

    public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
    {
        this.tokenCode = 115;
    }

    /**
     * Instruction classes start at 116. TTkLd, TTkLdn, TTkSt and TTkStn take 116 to 119, each base
     * name followed by its n-suffixed form, and TTkR and TTkS follow at 120 and 121.
     */
    public void caseTTkLd(TTkLd node)
    {
        this.tokenCode = 116;
    }

    public void caseTTkLdn(TTkLdn node)
    {
        this.tokenCode = 117;
    }

    public void caseTTkSt(TTkSt node)
    {
        this.tokenCode = 118;
    }

    public void caseTTkStn(TTkStn node)
    {
        this.tokenCode = 119;
    }

    public void caseTTkR(TTkR node)
    {
        this.tokenCode = 120;
    }

    public void caseTTkS(TTkS node)
    {
        this.tokenCode = 121;
    }

    /**
     * TTkAndn, TTkOrn and TTkXorn take 122 to 124. They are separate classes from TTkAnd, TTkOr
     * and TTkXor at 11, 9 and 10 and never share their codes.
     */
    public void caseTTkAndn(TTkAndn node)
    {
        this.tokenCode = 122;
    }

    public void caseTTkOrn(TTkOrn node)
    {
        this.tokenCode = 123;
    }

    public void caseTTkXorn(TTkXorn node)
    {
        this.tokenCode = 124;
    }

    /**
     * TTkAdd to TTkDiv take 125 to 128, and the six comparisons TTkGt to TTkNe take 129 to 134 in
     * the order GT, GE, EQ, LT, LE, NE. The 12 to 17 block orders them EQ, NE, GT, LT, GE, LE, so
     * no fixed offset converts between the two sets: TTkGt minus TTkGreaterThan is 115, but TTkEq
     * minus TTkEquals is 119.
     */
    public void caseTTkAdd(TTkAdd node)
    {
        this.tokenCode = 125;
    }

    public void caseTTkSub(TTkSub node)
    {
        this.tokenCode = 126;
    }

    public void caseTTkMul(TTkMul node)
    {
        this.tokenCode = 127;
    }

    public void caseTTkDiv(TTkDiv node)
    {
        this.tokenCode = 128;
    }

    public void caseTTkGt(TTkGt node)
    {
        this.tokenCode = 129;
    }

    public void caseTTkGe(TTkGe node)
    {
        this.tokenCode = 130;
    }

    public void caseTTkEq(TTkEq node)
    {
        this.tokenCode = 131;
    }

    public void caseTTkLt(TTkLt node)
    {
        this.tokenCode = 132;
    }

    public void caseTTkLe(TTkLe node)
    {
        this.tokenCode = 133;
    }

    public void caseTTkNe(TTkNe node)
    {
        this.tokenCode = 134;
    }

    /**
     * Calls, returns and jumps each come in three codes: the plain form, then the c variant, then
     * the cn variant. TTkCal to TTkCalcn take 135 to 137, TTkRet to TTkRetcn take 138 to 140, and
     * TTkJmp to TTkJmpcn take 141 to 143. Adding 1 or 2 to the base code gives the variant, for
     * example 141 + 2 = 143 for TTkJmpcn.
     */
    public void caseTTkCal(TTkCal node)
    {
        this.tokenCode = 135;
    }

    public void caseTTkCalc(TTkCalc node)
    {
        this.tokenCode = 136;
    }

    public void caseTTkCalcn(TTkCalcn node)
    {
        this.tokenCode = 137;
    }

    public void caseTTkRet(TTkRet node)
    {
        this.tokenCode = 138;
    }

    public void caseTTkRetc(TTkRetc node)
    {
        this.tokenCode = 139;
    }

    public void caseTTkRetcn(TTkRetcn node)
    {
        this.tokenCode = 140;
    }

    public void caseTTkJmp(TTkJmp node)
    {
        this.tokenCode = 141;
    }

    public void caseTTkJmpc(TTkJmpc node)
    {
        this.tokenCode = 142;
    }

    public void caseTTkJmpcn(TTkJmpcn node)
    {
        this.tokenCode = 143;
    }

    /**
     * TTkVarAccess takes 144, among the configuration tokens that follow, not in the declaration
     * block at 41 to 53.
     */
    public void caseTTkVarAccess(TTkVarAccess node)
    {
        this.tokenCode = 144;
    }

    /**
     * The configuration and resource pairs take 145/146 and 147/148, start before end as
     * elsewhere. TTkVarConfig takes 149 and TTkStartTask takes 150.
     */
    public void caseTTkStartConfiguration(TTkStartConfiguration node)
    {
        this.tokenCode = 145;
    }

    public void caseTTkEndConfiguration(TTkEndConfiguration node)
    {
        this.tokenCode = 146;
    }

    public void caseTTkStartResource(TTkStartResource node)
    {
        this.tokenCode = 147;
    }

    public void caseTTkEndResource(TTkEndResource node)
    {
        this.tokenCode = 148;
    }

    public void caseTTkVarConfig(TTkVarConfig node)
    {
        this.tokenCode = 149;
    }

    public void caseTTkStartTask(TTkStartTask node)
    {
        this.tokenCode = 150;
    }

    /**
     * TTkSingle, TTkInterval and TTkPriority follow the task token at 151 to 153, then TTkWith at
     * 154.
     */
    public void caseTTkSingle(TTkSingle node)
    {
        this.tokenCode = 151;
    }

    public void caseTTkInterval(TTkInterval node)
    {
        this.tokenCode = 152;
    }

    public void caseTTkPriority(TTkPriority node)
    {
        this.tokenCode = 153;
    }

    public void caseTTkWith(TTkWith node)
    {
        this.tokenCode = 154;
    }

    /**
     * TTkRising and TTkFalling at 155 and 156 differ from the edge classes at 54 and 55.
     * TTkWdTime, TTkWdSensitivity and TTkOn follow at 157 to 159.
     */
    public void caseTTkRising(TTkRising node)
    {
        this.tokenCode = 155;
    }

    public void caseTTkFalling(TTkFalling node)
    {
        this.tokenCode = 156;
    }

    public void caseTTkWdTime(TTkWdTime node)
    {
        this.tokenCode = 157;
    }

    public void caseTTkWdSensitivity(TTkWdSensitivity node)
    {
        this.tokenCode = 158;
    }

    public void caseTTkOn(TTkOn node)
    {
        this.tokenCode = 159;
    }

    /**
     * TTkNonRetain at 160 is not next to TTkRetain at 45, so the two cannot be told apart by a
     * small offset.
     */
    public void caseTTkNonRetain(TTkNonRetain node)
    {
        this.tokenCode = 160;
    }

    /**
     * The two prime classes take 161 and 162, input before output.
     */
    public void caseTTkPrimeInput(TTkPrimeInput node)
    {
        this.tokenCode = 161;
    }

    public void caseTTkPrimeOutput(TTkPrimeOutput node)
    {
        this.tokenCode = 162;
    }

    /**
     * Codes 163 to 175 cover TTkNoc through TTkNtsCoil. The six coil-named classes (165, 167, 172,
     * 173, 174, 175) are not contiguous, because TTkFunc, TTkPr, TTkGr, TTkPtsc and TTkNtsc sit
     * between them at 166 and 168 to 171.
     */
    public void caseTTkNoc(TTkNoc node)
    {
        this.tokenCode = 163;
    }

    public void caseTTkNcc(TTkNcc node)
    {
        this.tokenCode = 164;
    }

    public void caseTTkCoil(TTkCoil node)
    {
        this.tokenCode = 165;
    }

    public void caseTTkFunc(TTkFunc node)
    {
        this.tokenCode = 166;
    }

    public void caseTTkNCoil(TTkNCoil node)
    {
        this.tokenCode = 167;
    }

    public void caseTTkPr(TTkPr node)
    {
        this.tokenCode = 168;
    }

    public void caseTTkGr(TTkGr node)
    {
        this.tokenCode = 169;
    }

    public void caseTTkPtsc(TTkPtsc node)
    {
        this.tokenCode = 170;
    }

    public void caseTTkNtsc(TTkNtsc node)
    {
        this.tokenCode = 171;
    }

    public void caseTTkSCoil(TTkSCoil node)
    {
        this.tokenCode = 172;
    }

    public void caseTTkRsCoil(TTkRsCoil node)
    {
        this.tokenCode = 173;
    }

    public void caseTTkPtsCoil(TTkPtsCoil node)
    {
        this.tokenCode = 174;
    }

    public void caseTTkNtsCoil(TTkNtsCoil node)
    {
        this.tokenCode = 175;
    }

    /**
     * TTkRung and TTkEndRung take 176 and 177, start before end.
     */
    public void caseTTkRung(TTkRung node)
    {
        this.tokenCode = 176;
    }

    public void caseTTkEndRung(TTkEndRung node)
    {
        this.tokenCode = 177;
    }

    /**
     * The action, step and transition tokens pair as 178/179, 180/181 and 182/183, followed by
     * TTkFrom at 184 and TTkInitialStep at 185. The initial step has its own code rather than
     * reusing the step code 180.
     */
    public void caseTTkAction(TTkAction node)
    {
        this.tokenCode = 178;
    }

    public void caseTTkEndAction(TTkEndAction node)
    {
        this.tokenCode = 179;
    }

    public void caseTTkStep(TTkStep node)
    {
        this.tokenCode = 180;
    }

    public void caseTTkEndStep(TTkEndStep node)
    {
        this.tokenCode = 181;
    }

    public void caseTTkTransition(TTkTransition node)
    {
        this.tokenCode = 182;
    }

    public void caseTTkEndTransition(TTkEndTransition node)
    {
        this.tokenCode = 183;
    }

    public void caseTTkFrom(TTkFrom node)
    {
        this.tokenCode = 184;
    }

    public void caseTTkInitialStep(TTkInitialStep node)
    {
        this.tokenCode = 185;
    }

    /**
     * TTkEn and TTkEno take 186 and 187. TTkExtension at 188 is the last code before the literal
     * classes.
     */
    public void caseTTkEn(TTkEn node)
    {
        this.tokenCode = 186;
    }

    public void caseTTkEno(TTkEno node)
    {
        this.tokenCode = 187;
    }

    public void caseTTkExtension(TTkExtension node)
    {
        this.tokenCode = 188;
    }

    /**
     * Literal classes span 189 to 204: four date and time literals at 189 to 192, then the numeric
     * forms, then the boolean and fixed literals.
     */
    public void caseTTkTimeLiteral(TTkTimeLiteral node)
    {
        this.tokenCode = 189;
    }

    public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
    {
        this.tokenCode = 190;
    }

    public void caseTTkDateLiteral(TTkDateLiteral node)
    {
        this.tokenCode = 191;
    }

    public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
    {
        this.tokenCode = 192;
    }

    /**
     * Integer literals alternate plain and qualified. Each plain form has an odd code and its
     * qualified form takes the next even one, for example TTkInteger 193 with
     * TTkQualifiedSignedInteger 194, and TTkHexInteger 199 with TTkQualifiedHexInteger 200.
     */
    public void caseTTkInteger(TTkInteger node)
    {
        this.tokenCode = 193;
    }

    public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
    {
        this.tokenCode = 194;
    }

    public void caseTTkBinaryInteger(TTkBinaryInteger node)
    {
        this.tokenCode = 195;
    }

    public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
    {
        this.tokenCode = 196;
    }

    public void caseTTkOctalInteger(TTkOctalInteger node)
    {
        this.tokenCode = 197;
    }

    public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
    {
        this.tokenCode = 198;
    }

    public void caseTTkHexInteger(TTkHexInteger node)
    {
        this.tokenCode = 199;
    }

    public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
    {
        this.tokenCode = 200;
    }

    /**
     * Real literals reverse that order: the qualified form takes 201 and the plain form 202, so
     * the odd and even rule of the integer block does not carry over here.
     */
    public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
    {
        this.tokenCode = 201;
    }

    public void caseTTkRealLiteral(TTkRealLiteral node)
    {
        this.tokenCode = 202;
    }

    public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
    {
        this.tokenCode = 203;
    }

    /**
     * TTkFixedQualifiedLiteral at 204 has no plain counterpart in this mapping and ends the
     * literal range.
     */
    public void caseTTkFixedQualifiedLiteral(TTkFixedQualifiedLiteral node)
    {
        this.tokenCode = 204;
    }

    /**
     * Punctuation classes run from 205 to 221. TTkColon and TTkAssign are consecutive at 205 and
     * 206, and TTkDots at 210 is separate from TTkPeriod at 220.
     */
    public void caseTTkColon(TTkColon node)
    {
        this.tokenCode = 205;
    }

    public void caseTTkAssign(TTkAssign node)
    {
        this.tokenCode = 206;
    }

    public void caseTTkSemicolon(TTkSemicolon node)
    {
        this.tokenCode = 207;
    }

    public void caseTTkLParen(TTkLParen node)
    {
        this.tokenCode = 208;
    }

    public void caseTTkRParen(TTkRParen node)
    {
        this.tokenCode = 209;
    }

    public void caseTTkDots(TTkDots node)
    {
        this.tokenCode = 210;
    }

    public void caseTTkPlus(TTkPlus node)
    {
        this.tokenCode = 211;
    }

    public void caseTTkMinus(TTkMinus node)
    {
        this.tokenCode = 212;
    }

    public void caseTTkComma(TTkComma node)
    {
        this.tokenCode = 213;
    }

    public void caseTTkHash(TTkHash node)
    {
        this.tokenCode = 214;
    }

    /**
     * Square brackets pair as 215 and 216, left before right, the same order as the parentheses at
     * 208 and 209.
     */
    public void caseTTkLsbracket(TTkLsbracket node)
    {
        this.tokenCode = 215;
    }

    public void caseTTkRsbracket(TTkRsbracket node)
    {
        this.tokenCode = 216;
    }

    /**
     * TTkApostraphe 217 and TTkQuote 218 have separate codes, as do TTkDollar 219 and the other
     * single-symbol classes up to TTkUnderscore 221.
     */
    public void caseTTkApostraphe(TTkApostraphe node)
    {
        this.tokenCode = 217;
    }

    public void caseTTkQuote(TTkQuote node)
    {
        this.tokenCode = 218;
    }

    public void caseTTkDollar(TTkDollar node)
    {
        this.tokenCode = 219;
    }

    public void caseTTkPeriod(TTkPeriod node)
    {
        this.tokenCode = 220;
    }

    public void caseTTkUnderscore(TTkUnderscore node)
    {
        this.tokenCode = 221;
    }

    /**
     * TTkIdentifier takes 222 and TTkConvIdentifier takes 225. The single- and double-byte
     * character classes sit between them at 223 and 224, so the identifier-like classes do not
     * form one contiguous range.
     */
    public void caseTTkIdentifier(TTkIdentifier node)
    {
        this.tokenCode = 222;
    }

    public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
    {
        this.tokenCode = 223;
    }

    public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
    {
        this.tokenCode = 224;
    }

    public void caseTTkConvIdentifier(TTkConvIdentifier node)
    {
        this.tokenCode = 225;
    }

    public void caseTTkComment(TTkComment node)
    {
        this.tokenCode = -2;
    }

    public void caseTTkPragma(TTkPragma node)
    {
        this.tokenCode = -3;
    }

    public void caseEOF(EOF node)
    {
        this.tokenCode = 226;
    }

}
