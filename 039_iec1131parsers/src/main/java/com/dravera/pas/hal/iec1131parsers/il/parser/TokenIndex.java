package com.dravera.pas.hal.iec1131parsers.il.parser;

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

/**
 * Only token cases are overridden on top of AnalysisAdapter. For a node class with no override
 * here, no code in this class writes tokenKind, so the field keeps the number from the previous
 * dispatch.
 */
class TokenIndex extends AnalysisAdapter
{
    /**
     * Package-private, so code in the same package reads it directly. As an int field it starts at
     * 0, the same value a lexical error produces, so a fresh instance looks the same as one that
     * has just seen a lexical error.
     */
    int tokenKind;

    @Override
    public void caseTTkLexicalError(TTkLexicalError node)
    {
        this.tokenKind = 0;
    }

    /**
     * Values 1 to 6 form start/end pairs, each opener immediately followed by its closer:
     * StartProgram 1 and EndProgram 2, StartFb 3 and EndFb 4, StartFunction 5 and EndFunction 6.
     * Inserting a class inside this range would shift every later number by one.
     */
    @Override
    public void caseTTkStartProgram(TTkStartProgram node)
    {
        this.tokenKind = 1;
    }

    @Override
    public void caseTTkEndProgram(TTkEndProgram node)
    {
        this.tokenKind = 2;
    }

    @Override
    public void caseTTkStartFb(TTkStartFb node)
    {
        this.tokenKind = 3;
    }

    @Override
    public void caseTTkEndFb(TTkEndFb node)
    {
        this.tokenKind = 4;
    }

    @Override
    public void caseTTkStartFunction(TTkStartFunction node)
    {
        this.tokenKind = 5;
    }

    @Override
    public void caseTTkEndFunction(TTkEndFunction node)
    {
        this.tokenKind = 6;
    }

    /**
     * TTkReturn is 7 and is a separate class from TTkRet at 138, so the two never share a number.
     */
    @Override
    public void caseTTkReturn(TTkReturn node)
    {
        this.tokenKind = 7;
    }

    @Override
    public void caseTTkArrow(TTkArrow node)
    {
        this.tokenKind = 8;
    }

    /**
     * Values 9 to 22 hold the symbol-style operators: Or, Xor and And at 9–11, then the six
     * comparisons at 12–17, then Divide, Mod, Not, Power and Neg at 18–22. These are separate
     * classes from the word operators further down, so TTkAnd is 11 while TTkAndn is 122,
     * TTkEquals is 12 while TTkEq is 131, and TTkDivide is 18 while TTkDiv is 128.
     */
    @Override
    public void caseTTkOr(TTkOr node)
    {
        this.tokenKind = 9;
    }

    @Override
    public void caseTTkXor(TTkXor node)
    {
        this.tokenKind = 10;
    }

    @Override
    public void caseTTkAnd(TTkAnd node)
    {
        this.tokenKind = 11;
    }

    /**
     * Equals, NotEquals, GreaterThan, LessThan, GreaterThanEquals and LessThanEquals take 12 to 17
     * in that order. The word forms Gt, Ge, Eq, Lt, Le and Ne at 129–134 come in a different
     * order, so no fixed offset maps one set onto the other.
     */
    @Override
    public void caseTTkEquals(TTkEquals node)
    {
        this.tokenKind = 12;
    }

    @Override
    public void caseTTkNotEquals(TTkNotEquals node)
    {
        this.tokenKind = 13;
    }

    @Override
    public void caseTTkGreaterThan(TTkGreaterThan node)
    {
        this.tokenKind = 14;
    }

    @Override
    public void caseTTkLessThan(TTkLessThan node)
    {
        this.tokenKind = 15;
    }

    @Override
    public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node)
    {
        this.tokenKind = 16;
    }

    @Override
    public void caseTTkLessThanEquals(TTkLessThanEquals node)
    {
        this.tokenKind = 17;
    }

    @Override
    public void caseTTkDivide(TTkDivide node)
    {
        this.tokenKind = 18;
    }

    @Override
    public void caseTTkMod(TTkMod node)
    {
        this.tokenKind = 19;
    }

    @Override
    public void caseTTkNot(TTkNot node)
    {
        this.tokenKind = 20;
    }

    @Override
    public void caseTTkPower(TTkPower node)
    {
        this.tokenKind = 21;
    }

    @Override
    public void caseTTkNeg(TTkNeg node)
    {
        this.tokenKind = 22;
    }

    /**
     * Values 23 to 40 hold the statement keywords: If, Then, Elsif, Else and EndIf at 23–27, Case
     * and EndCase at 28–29, and the For group at 30–34. After them come While and EndWhile at
     * 35–36, Repeat, Until and EndRepeat at 37–39, and Exit at 40.
     */
    @Override
    public void caseTTkIf(TTkIf node)
    {
        this.tokenKind = 23;
    }

    @Override
    public void caseTTkThen(TTkThen node)
    {
        this.tokenKind = 24;
    }

    @Override
    public void caseTTkElsif(TTkElsif node)
    {
        this.tokenKind = 25;
    }

    @Override
    public void caseTTkElse(TTkElse node)
    {
        this.tokenKind = 26;
    }

    @Override
    public void caseTTkEndIf(TTkEndIf node)
    {
        this.tokenKind = 27;
    }

    @Override
    public void caseTTkCase(TTkCase node)
    {
        this.tokenKind = 28;
    }

    @Override
    public void caseTTkEndCase(TTkEndCase node)
    {
        this.tokenKind = 29;
    }

    /**
     * The For group runs For 30, Do 31, EndFor 32, To 33, By 34. Its closer therefore sits between
     * Do and To rather than after By.
     */
    @Override
    public void caseTTkFor(TTkFor node)
    {
        this.tokenKind = 30;
    }

    @Override
    public void caseTTkDo(TTkDo node)
    {
        this.tokenKind = 31;
    }

    @Override
    public void caseTTkEndFor(TTkEndFor node)
    {
        this.tokenKind = 32;
    }

    @Override
    public void caseTTkTo(TTkTo node)
    {
        this.tokenKind = 33;
    }

    @Override
    public void caseTTkBy(TTkBy node)
    {
        this.tokenKind = 34;
    }

    @Override
    public void caseTTkWhile(TTkWhile node)
    {
        this.tokenKind = 35;
    }

    @Override
    public void caseTTkEndWhile(TTkEndWhile node)
    {
        this.tokenKind = 36;
    }

    @Override
    public void caseTTkRepeat(TTkRepeat node)
    {
        this.tokenKind = 37;
    }

    @Override
    public void caseTTkUntil(TTkUntil node)
    {
        this.tokenKind = 38;
    }

    @Override
    public void caseTTkEndRepeat(TTkEndRepeat node)
    {
        this.tokenKind = 39;
    }

    @Override
    public void caseTTkExit(TTkExit node)
    {
        this.tokenKind = 40;
    }

    /**
     * Values 41 to 53 hold the declaration keywords: Var and EndVar at 41–42, the four qualifiers
     * ReadWrite, ReadOnly, Retain and Persistent at 43–46, the six section keywords VarInput
     * through VarGlobal at 47–52, and Constant at 53. VarAccess (144), VarConfig (149) and
     * NonRetain (160) are numbered far from this block.
     */
    @Override
    public void caseTTkVar(TTkVar node)
    {
        this.tokenKind = 41;
    }

    @Override
    public void caseTTkEndVar(TTkEndVar node)
    {
        this.tokenKind = 42;
    }

    @Override
    public void caseTTkReadWrite(TTkReadWrite node)
    {
        this.tokenKind = 43;
    }

    @Override
    public void caseTTkReadOnly(TTkReadOnly node)
    {
        this.tokenKind = 44;
    }

    @Override
    public void caseTTkRetain(TTkRetain node)
    {
        this.tokenKind = 45;
    }

    @Override
    public void caseTTkPersistent(TTkPersistent node)
    {
        this.tokenKind = 46;
    }

    /**
     * The six section keywords run in order VarInput 47, VarOutput 48, VarInOut 49, VarExternal
     * 50, VarTemp 51, VarGlobal 52.
     */
    @Override
    public void caseTTkVarInput(TTkVarInput node)
    {
        this.tokenKind = 47;
    }

    @Override
    public void caseTTkVarOutput(TTkVarOutput node)
    {
        this.tokenKind = 48;
    }

    @Override
    public void caseTTkVarInOut(TTkVarInOut node)
    {
        this.tokenKind = 49;
    }

    @Override
    public void caseTTkVarExternal(TTkVarExternal node)
    {
        this.tokenKind = 50;
    }

    @Override
    public void caseTTkVarTemp(TTkVarTemp node)
    {
        this.tokenKind = 51;
    }

    @Override
    public void caseTTkVarGlobal(TTkVarGlobal node)
    {
        this.tokenKind = 52;
    }

    @Override
    public void caseTTkConstant(TTkConstant node)
    {
        this.tokenKind = 53;
    }

    /**
     * REdge and FEdge take 54 and 55, separate from Rising and Falling at 155 and 156. At is 56,
     * and Asterix is 57, a different number from Mul at 127.
     */
    @Override
    public void caseTTkREdge(TTkREdge node)
    {
        this.tokenKind = 54;
    }

    @Override
    public void caseTTkFEdge(TTkFEdge node)
    {
        this.tokenKind = 55;
    }

    @Override
    public void caseTTkAt(TTkAt node)
    {
        this.tokenKind = 56;
    }

    @Override
    public void caseTTkAsterix(TTkAsterix node)
    {
        this.tokenKind = 57;
    }

    /**
     * StartType and EndType take 58 and 59, following the same opener-then-closer pattern as the
     * block pairs at 1–6.
     */
    @Override
    public void caseTTkStartType(TTkStartType node)
    {
        this.tokenKind = 58;
    }

    @Override
    public void caseTTkEndType(TTkEndType node)
    {
        this.tokenKind = 59;
    }

    /**
     * True and False take 60 and 61, separate from TTkBooleanLiteralValue at 187, so code that
     * groups boolean literals must check all three numbers.
     */
    @Override
    public void caseTTkTrue(TTkTrue node)
    {
        this.tokenKind = 60;
    }

    @Override
    public void caseTTkFalse(TTkFalse node)
    {
        this.tokenKind = 61;
    }

    /**
     * Values 62 to 86 hold 25 plain type keywords. The safe keywords that follow list the same
     * types in the same order, minus String and Wstring. Up to Dt the safe number is therefore the
     * plain number plus 25: Bool 62 maps to Safebool 87, and Dt 83 maps to Safedt 108. Time 86
     * maps to Safetime 109, an offset of 23, because the two string keywords at 84 and 85 have no
     * safe counterpart in between.
     */
    @Override
    public void caseTTkBool(TTkBool node)
    {
        this.tokenKind = 62;
    }

    @Override
    public void caseTTkByte(TTkByte node)
    {
        this.tokenKind = 63;
    }

    @Override
    public void caseTTkWord(TTkWord node)
    {
        this.tokenKind = 64;
    }

    @Override
    public void caseTTkDword(TTkDword node)
    {
        this.tokenKind = 65;
    }

    @Override
    public void caseTTkLword(TTkLword node)
    {
        this.tokenKind = 66;
    }

    @Override
    public void caseTTkSint(TTkSint node)
    {
        this.tokenKind = 67;
    }

    @Override
    public void caseTTkInt(TTkInt node)
    {
        this.tokenKind = 68;
    }

    @Override
    public void caseTTkDint(TTkDint node)
    {
        this.tokenKind = 69;
    }

    @Override
    public void caseTTkLint(TTkLint node)
    {
        this.tokenKind = 70;
    }

    @Override
    public void caseTTkUsint(TTkUsint node)
    {
        this.tokenKind = 71;
    }

    @Override
    public void caseTTkUint(TTkUint node)
    {
        this.tokenKind = 72;
    }

    @Override
    public void caseTTkUdint(TTkUdint node)
    {
        this.tokenKind = 73;
    }

    @Override
    public void caseTTkUlint(TTkUlint node)
    {
        this.tokenKind = 74;
    }

    @Override
    public void caseTTkReal(TTkReal node)
    {
        this.tokenKind = 75;
    }

    @Override
    public void caseTTkLreal(TTkLreal node)
    {
        this.tokenKind = 76;
    }

    @Override
    public void caseTTkFixed(TTkFixed node)
    {
        this.tokenKind = 77;
    }

    @Override
    public void caseTTkLfixed(TTkLfixed node)
    {
        this.tokenKind = 78;
    }

    /**
     * The date and time type keywords come as Date 79, TimeOfDay 80, Tod 81, DateAndTime 82 and Dt
     * 83. Each long form is numbered directly before its short form, and the safe block at 104–108
     * repeats that layout.
     */
    @Override
    public void caseTTkDate(TTkDate node)
    {
        this.tokenKind = 79;
    }

    @Override
    public void caseTTkTimeOfDay(TTkTimeOfDay node)
    {
        this.tokenKind = 80;
    }

    @Override
    public void caseTTkTod(TTkTod node)
    {
        this.tokenKind = 81;
    }

    @Override
    public void caseTTkDateAndTime(TTkDateAndTime node)
    {
        this.tokenKind = 82;
    }

    @Override
    public void caseTTkDt(TTkDt node)
    {
        this.tokenKind = 83;
    }

    /**
     * String and Wstring at 84 and 85 break the parallel with the safe block, since no safe string
     * class appears among the cases. Time at 86 therefore closes the plain block after them.
     */
    @Override
    public void caseTTkString(TTkString node)
    {
        this.tokenKind = 84;
    }

    @Override
    public void caseTTkWstring(TTkWstring node)
    {
        this.tokenKind = 85;
    }

    @Override
    public void caseTTkTime(TTkTime node)
    {
        this.tokenKind = 86;
    }

    /**
     * Values 87 to 109 hold the 23 safe type keywords, the largest run in this class.
     */
    @Override
    public void caseTTkSafebool(TTkSafebool node)
    {
        this.tokenKind = 87;
    }

    @Override
    public void caseTTkSafebyte(TTkSafebyte node)
    {
        this.tokenKind = 88;
    }

    @Override
    public void caseTTkSafeword(TTkSafeword node)
    {
        this.tokenKind = 89;
    }

    @Override
    public void caseTTkSafedword(TTkSafedword node)
    {
        this.tokenKind = 90;
    }

    @Override
    public void caseTTkSafelword(TTkSafelword node)
    {
        this.tokenKind = 91;
    }

    @Override
    public void caseTTkSafesint(TTkSafesint node)
    {
        this.tokenKind = 92;
    }

    @Override
    public void caseTTkSafeint(TTkSafeint node)
    {
        this.tokenKind = 93;
    }

    @Override
    public void caseTTkSafedint(TTkSafedint node)
    {
        this.tokenKind = 94;
    }

    @Override
    public void caseTTkSafelint(TTkSafelint node)
    {
        this.tokenKind = 95;
    }

    @Override
    public void caseTTkSafeusint(TTkSafeusint node)
    {
        this.tokenKind = 96;
    }

    @Override
    public void caseTTkSafeuint(TTkSafeuint node)
    {
        this.tokenKind = 97;
    }

    @Override
    public void caseTTkSafeudint(TTkSafeudint node)
    {
        this.tokenKind = 98;
    }

    @Override
    public void caseTTkSafeulint(TTkSafeulint node)
    {
        this.tokenKind = 99;
    }

    @Override
    public void caseTTkSafereal(TTkSafereal node)
    {
        this.tokenKind = 100;
    }

    @Override
    public void caseTTkSafelreal(TTkSafelreal node)
    {
        this.tokenKind = 101;
    }

    @Override
    public void caseTTkSafefixed(TTkSafefixed node)
    {
        this.tokenKind = 102;
    }

    @Override
    public void caseTTkSafelfixed(TTkSafelfixed node)
    {
        this.tokenKind = 103;
    }

    @Override
    public void caseTTkSafedate(TTkSafedate node)
    {
        this.tokenKind = 104;
    }

    @Override
    public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node)
    {
        this.tokenKind = 105;
    }

    @Override
    public void caseTTkSafetod(TTkSafetod node)
    {
        this.tokenKind = 106;
    }

    @Override
    public void caseTTkSafedateAndTime(TTkSafedateAndTime node)
    {
        this.tokenKind = 107;
    }

    @Override
    public void caseTTkSafedt(TTkSafedt node)
    {
        this.tokenKind = 108;
    }

    @Override
    public void caseTTkSafetime(TTkSafetime node)
    {
        this.tokenKind = 109;
    }

    /**
     * Array, Of, Struct and EndStruct take 110 to 113. Struct and EndStruct form another
     * opener-then-closer pair.
     */
    @Override
    public void caseTTkArray(TTkArray node)
    {
        this.tokenKind = 110;
    }

    @Override
    public void caseTTkOf(TTkOf node)
    {
        this.tokenKind = 111;
    }

    @Override
    public void caseTTkStruct(TTkStruct node)
    {
        this.tokenKind = 112;
    }

    @Override
    public void caseTTkEndStruct(TTkEndStruct node)
    {
        this.tokenKind = 113;
    }

    /**
     * The two incomplete-location token classes, input then output, take 114 and 115.
     */
    @Override
    public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node)
    {
        this.tokenKind = 114;
    }

    @Override
    public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node)
    {
        this.tokenKind = 115;
    }

    /**
     * Values 116 to 124 cover Ld, Ldn, St, Stn, R, S, Andn, Orn and Xorn in that order. A plain
     * form is always directly followed by its n-suffixed form where one exists here (Ld/Ldn,
     * St/Stn). Andn, Orn and Xorn appear without And, Or and Xor beside them, because those plain
     * classes already hold 9–11.
     */
    @Override
    public void caseTTkLd(TTkLd node)
    {
        this.tokenKind = 116;
    }

    @Override
    public void caseTTkLdn(TTkLdn node)
    {
        this.tokenKind = 117;
    }

    @Override
    public void caseTTkSt(TTkSt node)
    {
        this.tokenKind = 118;
    }

    @Override
    public void caseTTkStn(TTkStn node)
    {
        this.tokenKind = 119;
    }

    @Override
    public void caseTTkR(TTkR node)
    {
        this.tokenKind = 120;
    }

    @Override
    public void caseTTkS(TTkS node)
    {
        this.tokenKind = 121;
    }

    @Override
    public void caseTTkAndn(TTkAndn node)
    {
        this.tokenKind = 122;
    }

    @Override
    public void caseTTkOrn(TTkOrn node)
    {
        this.tokenKind = 123;
    }

    @Override
    public void caseTTkXorn(TTkXorn node)
    {
        this.tokenKind = 124;
    }

    /**
     * Values 125 to 134 hold the word operators: Add, Sub, Mul and Div at 125–128, then Gt, Ge,
     * Eq, Lt, Le and Ne at 129–134. They are separate classes from Plus (195), Minus (196),
     * Asterix (57), Divide (18) and the symbol comparisons at 12–17.
     */
    @Override
    public void caseTTkAdd(TTkAdd node)
    {
        this.tokenKind = 125;
    }

    @Override
    public void caseTTkSub(TTkSub node)
    {
        this.tokenKind = 126;
    }

    @Override
    public void caseTTkMul(TTkMul node)
    {
        this.tokenKind = 127;
    }

    @Override
    public void caseTTkDiv(TTkDiv node)
    {
        this.tokenKind = 128;
    }

    @Override
    public void caseTTkGt(TTkGt node)
    {
        this.tokenKind = 129;
    }

    @Override
    public void caseTTkGe(TTkGe node)
    {
        this.tokenKind = 130;
    }

    @Override
    public void caseTTkEq(TTkEq node)
    {
        this.tokenKind = 131;
    }

    @Override
    public void caseTTkLt(TTkLt node)
    {
        this.tokenKind = 132;
    }

    @Override
    public void caseTTkLe(TTkLe node)
    {
        this.tokenKind = 133;
    }

    @Override
    public void caseTTkNe(TTkNe node)
    {
        this.tokenKind = 134;
    }

    /**
     * Values 135 to 143 come in three triples, each ordered plain, c-suffixed, then cn-suffixed:
     * Cal 135, Calc 136, Calcn 137; Ret 138, Retc 139, Retcn 140; Jmp 141, Jmpc 142, Jmpcn 143.
     * Within a triple the cn form is always the base number plus two.
     */
    @Override
    public void caseTTkCal(TTkCal node)
    {
        this.tokenKind = 135;
    }

    @Override
    public void caseTTkCalc(TTkCalc node)
    {
        this.tokenKind = 136;
    }

    @Override
    public void caseTTkCalcn(TTkCalcn node)
    {
        this.tokenKind = 137;
    }

    @Override
    public void caseTTkRet(TTkRet node)
    {
        this.tokenKind = 138;
    }

    @Override
    public void caseTTkRetc(TTkRetc node)
    {
        this.tokenKind = 139;
    }

    @Override
    public void caseTTkRetcn(TTkRetcn node)
    {
        this.tokenKind = 140;
    }

    @Override
    public void caseTTkJmp(TTkJmp node)
    {
        this.tokenKind = 141;
    }

    @Override
    public void caseTTkJmpc(TTkJmpc node)
    {
        this.tokenKind = 142;
    }

    @Override
    public void caseTTkJmpcn(TTkJmpcn node)
    {
        this.tokenKind = 143;
    }

    /**
     * VarAccess takes 144, separate from the other section keywords at 47–52.
     */
    @Override
    public void caseTTkVarAccess(TTkVarAccess node)
    {
        this.tokenKind = 144;
    }

    /**
     * StartConfiguration and EndConfiguration take 145 and 146, and StartResource and EndResource
     * take 147 and 148, again as opener-then-closer pairs. VarConfig follows at 149.
     */
    @Override
    public void caseTTkStartConfiguration(TTkStartConfiguration node)
    {
        this.tokenKind = 145;
    }

    @Override
    public void caseTTkEndConfiguration(TTkEndConfiguration node)
    {
        this.tokenKind = 146;
    }

    @Override
    public void caseTTkStartResource(TTkStartResource node)
    {
        this.tokenKind = 147;
    }

    @Override
    public void caseTTkEndResource(TTkEndResource node)
    {
        this.tokenKind = 148;
    }

    @Override
    public void caseTTkVarConfig(TTkVarConfig node)
    {
        this.tokenKind = 149;
    }

    /**
     * StartTask takes 150, followed by Single, Interval and Priority at 151–153 and With at 154.
     * Unlike the other Start classes, StartTask has no matching End class among these cases.
     */
    @Override
    public void caseTTkStartTask(TTkStartTask node)
    {
        this.tokenKind = 150;
    }

    @Override
    public void caseTTkSingle(TTkSingle node)
    {
        this.tokenKind = 151;
    }

    @Override
    public void caseTTkInterval(TTkInterval node)
    {
        this.tokenKind = 152;
    }

    @Override
    public void caseTTkPriority(TTkPriority node)
    {
        this.tokenKind = 153;
    }

    @Override
    public void caseTTkWith(TTkWith node)
    {
        this.tokenKind = 154;
    }

    /**
     * Rising and Falling take 155 and 156, distinct from the REdge and FEdge numbers 54 and 55.
     */
    @Override
    public void caseTTkRising(TTkRising node)
    {
        this.tokenKind = 155;
    }

    @Override
    public void caseTTkFalling(TTkFalling node)
    {
        this.tokenKind = 156;
    }

    /**
     * WdTime, WdSensitivity and On take 157 to 159. NonRetain comes next at 160, far from Retain
     * at 45.
     */
    @Override
    public void caseTTkWdTime(TTkWdTime node)
    {
        this.tokenKind = 157;
    }

    @Override
    public void caseTTkWdSensitivity(TTkWdSensitivity node)
    {
        this.tokenKind = 158;
    }

    @Override
    public void caseTTkOn(TTkOn node)
    {
        this.tokenKind = 159;
    }

    @Override
    public void caseTTkNonRetain(TTkNonRetain node)
    {
        this.tokenKind = 160;
    }

    /**
     * Values 161 to 166 hold three opener-then-closer pairs: Action/EndAction, Step/EndStep and
     * Transition/EndTransition. From at 167 and InitialStep at 168 follow, so InitialStep is not
     * adjacent to Step at 163.
     */
    @Override
    public void caseTTkAction(TTkAction node)
    {
        this.tokenKind = 161;
    }

    @Override
    public void caseTTkEndAction(TTkEndAction node)
    {
        this.tokenKind = 162;
    }

    @Override
    public void caseTTkStep(TTkStep node)
    {
        this.tokenKind = 163;
    }

    @Override
    public void caseTTkEndStep(TTkEndStep node)
    {
        this.tokenKind = 164;
    }

    @Override
    public void caseTTkTransition(TTkTransition node)
    {
        this.tokenKind = 165;
    }

    @Override
    public void caseTTkEndTransition(TTkEndTransition node)
    {
        this.tokenKind = 166;
    }

    @Override
    public void caseTTkFrom(TTkFrom node)
    {
        this.tokenKind = 167;
    }

    @Override
    public void caseTTkInitialStep(TTkInitialStep node)
    {
        this.tokenKind = 168;
    }

    @Override
    public void caseTTkEn(TTkEn node)
    {
        this.tokenKind = 169;
    }

    @Override
    public void caseTTkEno(TTkEno node)
    {
        this.tokenKind = 170;
    }

    @Override
    public void caseTTkExtension(TTkExtension node)
    {
        this.tokenKind = 171;
    }

    @Override
    public void caseTTkEol(TTkEol node)
    {
        this.tokenKind = 172;
    }

    /**
     * Values 173 to 188 hold the literal tokens. The time, time-of-day, date and date-and-time
     * literals come first at 173–176, in an order that differs from the matching type keywords at
     * 79–86.
     */
    @Override
    public void caseTTkTimeLiteral(TTkTimeLiteral node)
    {
        this.tokenKind = 173;
    }

    @Override
    public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node)
    {
        this.tokenKind = 174;
    }

    @Override
    public void caseTTkDateLiteral(TTkDateLiteral node)
    {
        this.tokenKind = 175;
    }

    @Override
    public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node)
    {
        this.tokenKind = 176;
    }

    /**
     * The integer literals alternate plain then qualified: Integer 177 with QualifiedSignedInteger
     * 178, Binary 179/180, Octal 181/182 and Hex 183/184. Each qualified form is its plain form
     * plus one.
     */
    @Override
    public void caseTTkInteger(TTkInteger node)
    {
        this.tokenKind = 177;
    }

    @Override
    public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node)
    {
        this.tokenKind = 178;
    }

    @Override
    public void caseTTkBinaryInteger(TTkBinaryInteger node)
    {
        this.tokenKind = 179;
    }

    @Override
    public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node)
    {
        this.tokenKind = 180;
    }

    @Override
    public void caseTTkOctalInteger(TTkOctalInteger node)
    {
        this.tokenKind = 181;
    }

    @Override
    public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node)
    {
        this.tokenKind = 182;
    }

    @Override
    public void caseTTkHexInteger(TTkHexInteger node)
    {
        this.tokenKind = 183;
    }

    @Override
    public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node)
    {
        this.tokenKind = 184;
    }

    /**
     * The real literals reverse that alternation: RealQualifiedLiteral is 185 and RealLiteral is
     * 186. BooleanLiteralValue at 187 and FixedQualifiedLiteral at 188 close the literal range.
     */
    @Override
    public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node)
    {
        this.tokenKind = 185;
    }

    @Override
    public void caseTTkRealLiteral(TTkRealLiteral node)
    {
        this.tokenKind = 186;
    }

    @Override
    public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node)
    {
        this.tokenKind = 187;
    }

    @Override
    public void caseTTkFixedQualifiedLiteral(TTkFixedQualifiedLiteral node)
    {
        this.tokenKind = 188;
    }

    /**
     * Values 189 to 205 hold single punctuation and symbol tokens: Colon, Assign, Semicolon, the
     * parentheses, Dots, Plus, Minus, Comma, Hash, the square brackets, Apostraphe, Quote, Dollar,
     * Period and Underscore. LParen and RParen sit at 192 and 193, and Lsbracket and Rsbracket at
     * 199 and 200.
     */
    @Override
    public void caseTTkColon(TTkColon node)
    {
        this.tokenKind = 189;
    }

    @Override
    public void caseTTkAssign(TTkAssign node)
    {
        this.tokenKind = 190;
    }

    @Override
    public void caseTTkSemicolon(TTkSemicolon node)
    {
        this.tokenKind = 191;
    }

    @Override
    public void caseTTkLParen(TTkLParen node)
    {
        this.tokenKind = 192;
    }

    @Override
    public void caseTTkRParen(TTkRParen node)
    {
        this.tokenKind = 193;
    }

    @Override
    public void caseTTkDots(TTkDots node)
    {
        this.tokenKind = 194;
    }

    @Override
    public void caseTTkPlus(TTkPlus node)
    {
        this.tokenKind = 195;
    }

    @Override
    public void caseTTkMinus(TTkMinus node)
    {
        this.tokenKind = 196;
    }

    @Override
    public void caseTTkComma(TTkComma node)
    {
        this.tokenKind = 197;
    }

    @Override
    public void caseTTkHash(TTkHash node)
    {
        this.tokenKind = 198;
    }

    @Override
    public void caseTTkLsbracket(TTkLsbracket node)
    {
        this.tokenKind = 199;
    }

    @Override
    public void caseTTkRsbracket(TTkRsbracket node)
    {
        this.tokenKind = 200;
    }

    @Override
    public void caseTTkApostraphe(TTkApostraphe node)
    {
        this.tokenKind = 201;
    }

    @Override
    public void caseTTkQuote(TTkQuote node)
    {
        this.tokenKind = 202;
    }

    @Override
    public void caseTTkDollar(TTkDollar node)
    {
        this.tokenKind = 203;
    }

    @Override
    public void caseTTkPeriod(TTkPeriod node)
    {
        this.tokenKind = 204;
    }

    @Override
    public void caseTTkUnderscore(TTkUnderscore node)
    {
        this.tokenKind = 205;
    }

    /**
     * Identifier takes 206, the two character classes take 207 and 208, and ConvIdentifier takes
     * 209. ConvIdentifier is the last ordinary token before EOF.
     */
    @Override
    public void caseTTkIdentifier(TTkIdentifier node)
    {
        this.tokenKind = 206;
    }

    @Override
    public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node)
    {
        this.tokenKind = 207;
    }

    @Override
    public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node)
    {
        this.tokenKind = 208;
    }

    @Override
    public void caseTTkConvIdentifier(TTkConvIdentifier node)
    {
        this.tokenKind = 209;
    }

    /**
     * Comments get -2, below the run 0–210. A value under zero therefore sets these tokens apart
     * from every other case here. No case in this class uses -1.
     */
    @Override
    public void caseTTkComment(TTkComment node)
    {
        this.tokenKind = -2;
    }

    @Override
    public void caseTTkPragma(TTkPragma node)
    {
        this.tokenKind = -3;
    }

    /**
     * EOF takes 210, one above ConvIdentifier's 209, so it closes the non-negative run: 211 values
     * from 0 to 210, plus -2 and -3, across the 213 case methods.
     */
    @Override
    public void caseEOF(EOF node)
    {
        this.tokenKind = 210;
    }
}
