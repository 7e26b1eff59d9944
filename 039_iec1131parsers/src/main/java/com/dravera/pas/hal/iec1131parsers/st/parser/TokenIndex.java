package com.dravera.pas.hal.iec1131parsers.st.parser;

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
 * Package-private visitor whose overrides all ignore their node argument and only write
 * tokenIndex, so the result depends only on the runtime class of the token, never on its text or
 * position. The codes are written as literals, not computed from method order, so moving a method
 * changes no code, while editing a literal changes what every reader of tokenIndex gets.
 */
class TokenIndex extends AnalysisAdapter
{
    // Index of the last visited token type; comments and pragmas get negative values.
    int tokenIndex;
    /**
     * Code 0 is also the default value of an int field, so a fresh instance that has visited
     * nothing already reads 0 and looks the same as one that has just visited a lexical error
     * token.
     */
    @Override
    public void caseTTkLexicalError(TTkLexicalError node){ tokenIndex = 0; }
    /**
     * Start and end markers of a unit take consecutive codes: program 1 and 2, function block 3
     * and 4, function 5 and 6, so in this run each end code is its start code plus one.
     */
    @Override
    public void caseTTkStartProgram(TTkStartProgram node){ tokenIndex = 1; }
    @Override
    public void caseTTkEndProgram(TTkEndProgram node){ tokenIndex = 2; }
    @Override
    public void caseTTkStartFb(TTkStartFb node){ tokenIndex = 3; }
    @Override
    public void caseTTkEndFb(TTkEndFb node){ tokenIndex = 4; }
    @Override
    public void caseTTkStartFunction(TTkStartFunction node){ tokenIndex = 5; }
    @Override
    public void caseTTkEndFunction(TTkEndFunction node){ tokenIndex = 6; }
    /**
     * Return 7 and Arrow 8 sit between the unit markers and the operators and have no closing
     * partner.
     */
    @Override
    public void caseTTkReturn(TTkReturn node){ tokenIndex = 7; }
    @Override
    public void caseTTkArrow(TTkArrow node){ tokenIndex = 8; }
    /**
     * Codes 9 to 22 cover the expression operators, with Or 9, Xor 10 and And 11 first and the six
     * comparisons at 12 to 17.
     */
    @Override
    public void caseTTkOr(TTkOr node){ tokenIndex = 9; }
    @Override
    public void caseTTkXor(TTkXor node){ tokenIndex = 10; }
    @Override
    public void caseTTkAnd(TTkAnd node){ tokenIndex = 11; }
    /**
     * These comparison tokens at 12 to 17 are separate classes from Eq, Ne, Gt, Ge, Lt and Le at
     * 129 to 134, so an equality test on tokenIndex treats TTkEquals (12) and TTkEq (131) as
     * different tokens.
     */
    @Override
    public void caseTTkEquals(TTkEquals node){ tokenIndex = 12; }
    @Override
    public void caseTTkNotEquals(TTkNotEquals node){ tokenIndex = 13; }
    @Override
    public void caseTTkGreaterThan(TTkGreaterThan node){ tokenIndex = 14; }
    @Override
    public void caseTTkLessThan(TTkLessThan node){ tokenIndex = 15; }
    @Override
    public void caseTTkGreaterThanEquals(TTkGreaterThanEquals node){ tokenIndex = 16; }
    @Override
    public void caseTTkLessThanEquals(TTkLessThanEquals node){ tokenIndex = 17; }
    /**
     * TTkDivide is 18 while TTkDiv is 128, so, as with the comparison pairs, each node class keeps
     * its own code.
     */
    @Override
    public void caseTTkDivide(TTkDivide node){ tokenIndex = 18; }
    @Override
    public void caseTTkMod(TTkMod node){ tokenIndex = 19; }
    /**
     * Not 20, Power 21 and Neg 22 close the operator run, so codes 9 to 22 form one range that two
     * comparisons can test.
     */
    @Override
    public void caseTTkNot(TTkNot node){ tokenIndex = 20; }
    @Override
    public void caseTTkPower(TTkPower node){ tokenIndex = 21; }
    @Override
    public void caseTTkNeg(TTkNeg node){ tokenIndex = 22; }
    /**
     * Codes 23 to 40 group the control-flow keywords: 23 to 27 for the if family, 28 and 29 for
     * case, 30 to 34 for the for loop including To and By, 35 and 36 for while, 37 to 39 for
     * repeat, then Exit at 40.
     */
    @Override
    public void caseTTkIf(TTkIf node){ tokenIndex = 23; }
    @Override
    public void caseTTkThen(TTkThen node){ tokenIndex = 24; }
    @Override
    public void caseTTkElsif(TTkElsif node){ tokenIndex = 25; }
    @Override
    public void caseTTkElse(TTkElse node){ tokenIndex = 26; }
    @Override
    public void caseTTkEndIf(TTkEndIf node){ tokenIndex = 27; }
    @Override
    public void caseTTkCase(TTkCase node){ tokenIndex = 28; }
    @Override
    public void caseTTkEndCase(TTkEndCase node){ tokenIndex = 29; }
    @Override
    public void caseTTkFor(TTkFor node){ tokenIndex = 30; }
    @Override
    public void caseTTkDo(TTkDo node){ tokenIndex = 31; }
    @Override
    public void caseTTkEndFor(TTkEndFor node){ tokenIndex = 32; }
    @Override
    public void caseTTkTo(TTkTo node){ tokenIndex = 33; }
    @Override
    public void caseTTkBy(TTkBy node){ tokenIndex = 34; }
    @Override
    public void caseTTkWhile(TTkWhile node){ tokenIndex = 35; }
    @Override
    public void caseTTkEndWhile(TTkEndWhile node){ tokenIndex = 36; }
    @Override
    public void caseTTkRepeat(TTkRepeat node){ tokenIndex = 37; }
    @Override
    public void caseTTkUntil(TTkUntil node){ tokenIndex = 38; }
    @Override
    public void caseTTkEndRepeat(TTkEndRepeat node){ tokenIndex = 39; }
    @Override
    public void caseTTkExit(TTkExit node){ tokenIndex = 40; }
    /**
     * Codes 41 to 53 are the variable-block keywords. Var 41 and EndVar 42 come first, then
     * ReadWrite, ReadOnly, Retain and Persistent at 43 to 46, then the section openers at 47 to
     * 52, then Constant at 53.
     */
    @Override
    public void caseTTkVar(TTkVar node){ tokenIndex = 41; }
    @Override
    public void caseTTkEndVar(TTkEndVar node){ tokenIndex = 42; }
    @Override
    public void caseTTkReadWrite(TTkReadWrite node){ tokenIndex = 43; }
    @Override
    public void caseTTkReadOnly(TTkReadOnly node){ tokenIndex = 44; }
    @Override
    public void caseTTkRetain(TTkRetain node){ tokenIndex = 45; }
    @Override
    public void caseTTkPersistent(TTkPersistent node){ tokenIndex = 46; }
    @Override
    public void caseTTkVarInput(TTkVarInput node){ tokenIndex = 47; }
    @Override
    public void caseTTkVarOutput(TTkVarOutput node){ tokenIndex = 48; }
    @Override
    public void caseTTkVarInOut(TTkVarInOut node){ tokenIndex = 49; }
    @Override
    public void caseTTkVarExternal(TTkVarExternal node){ tokenIndex = 50; }
    @Override
    public void caseTTkVarTemp(TTkVarTemp node){ tokenIndex = 51; }
    @Override
    public void caseTTkVarGlobal(TTkVarGlobal node){ tokenIndex = 52; }
    @Override
    public void caseTTkConstant(TTkConstant node){ tokenIndex = 53; }
    /**
     * REdge 54, FEdge 55, At 56 and Asterix 57 sit between the variable keywords and the type
     * block. StartType 58 and EndType 59 again keep the opener-plus-one pairing.
     */
    @Override
    public void caseTTkREdge(TTkREdge node){ tokenIndex = 54; }
    @Override
    public void caseTTkFEdge(TTkFEdge node){ tokenIndex = 55; }
    @Override
    public void caseTTkAt(TTkAt node){ tokenIndex = 56; }
    @Override
    public void caseTTkAsterix(TTkAsterix node){ tokenIndex = 57; }
    @Override
    public void caseTTkStartType(TTkStartType node){ tokenIndex = 58; }
    @Override
    public void caseTTkEndType(TTkEndType node){ tokenIndex = 59; }
    /**
     * True 60 and False 61 have codes distinct from TTkBooleanLiteralValue at 186, so an equality
     * test on one of these codes matches neither of the other two.
     */
    @Override
    public void caseTTkTrue(TTkTrue node){ tokenIndex = 60; }
    @Override
    public void caseTTkFalse(TTkFalse node){ tokenIndex = 61; }
    /**
     * Elementary type names take 62 to 86. Their Safe-prefixed counterparts follow at 87 to 109 in
     * the same order, offset by 25 from Bool to Dt: Bool 62 pairs with Safebool 87, Dint 69 with
     * Safedint 94, and Dt 83 with Safedt 108.
     */
    @Override
    public void caseTTkBool(TTkBool node){ tokenIndex = 62; }
    @Override
    public void caseTTkByte(TTkByte node){ tokenIndex = 63; }
    @Override
    public void caseTTkWord(TTkWord node){ tokenIndex = 64; }
    @Override
    public void caseTTkDword(TTkDword node){ tokenIndex = 65; }
    @Override
    public void caseTTkLword(TTkLword node){ tokenIndex = 66; }
    @Override
    public void caseTTkSint(TTkSint node){ tokenIndex = 67; }
    @Override
    public void caseTTkInt(TTkInt node){ tokenIndex = 68; }
    @Override
    public void caseTTkDint(TTkDint node){ tokenIndex = 69; }
    @Override
    public void caseTTkLint(TTkLint node){ tokenIndex = 70; }
    @Override
    public void caseTTkUsint(TTkUsint node){ tokenIndex = 71; }
    @Override
    public void caseTTkUint(TTkUint node){ tokenIndex = 72; }
    @Override
    public void caseTTkUdint(TTkUdint node){ tokenIndex = 73; }
    @Override
    public void caseTTkUlint(TTkUlint node){ tokenIndex = 74; }
    @Override
    public void caseTTkReal(TTkReal node){ tokenIndex = 75; }
    @Override
    public void caseTTkLreal(TTkLreal node){ tokenIndex = 76; }
    @Override
    public void caseTTkFixed(TTkFixed node){ tokenIndex = 77; }
    @Override
    public void caseTTkLfixed(TTkLfixed node){ tokenIndex = 78; }
    @Override
    public void caseTTkDate(TTkDate node){ tokenIndex = 79; }
    @Override
    public void caseTTkTimeOfDay(TTkTimeOfDay node){ tokenIndex = 80; }
    /**
     * TimeOfDay 80 and Tod 81, like DateAndTime 82 and Dt 83, are separate token classes with
     * separate codes, so a test on the code does not merge the long and short spellings.
     */
    @Override
    public void caseTTkTod(TTkTod node){ tokenIndex = 81; }
    @Override
    public void caseTTkDateAndTime(TTkDateAndTime node){ tokenIndex = 82; }
    @Override
    public void caseTTkDt(TTkDt node){ tokenIndex = 83; }
    /**
     * String 84 and Wstring 85 have no Safe counterpart in this class, so the offset to the Safe
     * codes drops from 25 to 23 for Time: 86 pairs with Safetime 109.
     */
    @Override
    public void caseTTkString(TTkString node){ tokenIndex = 84; }
    @Override
    public void caseTTkWstring(TTkWstring node){ tokenIndex = 85; }
    @Override
    public void caseTTkTime(TTkTime node){ tokenIndex = 86; }
    /**
     * The Safe run ends at 109 and Array takes 110, so the run has no free slot; a code added for
     * a new type must use a value not already listed in this class.
     */
    @Override
    public void caseTTkSafebool(TTkSafebool node){ tokenIndex = 87; }
    @Override
    public void caseTTkSafebyte(TTkSafebyte node){ tokenIndex = 88; }
    @Override
    public void caseTTkSafeword(TTkSafeword node){ tokenIndex = 89; }
    @Override
    public void caseTTkSafedword(TTkSafedword node){ tokenIndex = 90; }
    @Override
    public void caseTTkSafelword(TTkSafelword node){ tokenIndex = 91; }
    @Override
    public void caseTTkSafesint(TTkSafesint node){ tokenIndex = 92; }
    @Override
    public void caseTTkSafeint(TTkSafeint node){ tokenIndex = 93; }
    @Override
    public void caseTTkSafedint(TTkSafedint node){ tokenIndex = 94; }
    @Override
    public void caseTTkSafelint(TTkSafelint node){ tokenIndex = 95; }
    @Override
    public void caseTTkSafeusint(TTkSafeusint node){ tokenIndex = 96; }
    @Override
    public void caseTTkSafeuint(TTkSafeuint node){ tokenIndex = 97; }
    @Override
    public void caseTTkSafeudint(TTkSafeudint node){ tokenIndex = 98; }
    @Override
    public void caseTTkSafeulint(TTkSafeulint node){ tokenIndex = 99; }
    @Override
    public void caseTTkSafereal(TTkSafereal node){ tokenIndex = 100; }
    @Override
    public void caseTTkSafelreal(TTkSafelreal node){ tokenIndex = 101; }
    @Override
    public void caseTTkSafefixed(TTkSafefixed node){ tokenIndex = 102; }
    @Override
    public void caseTTkSafelfixed(TTkSafelfixed node){ tokenIndex = 103; }
    @Override
    public void caseTTkSafedate(TTkSafedate node){ tokenIndex = 104; }
    @Override
    public void caseTTkSafetimeOfDay(TTkSafetimeOfDay node){ tokenIndex = 105; }
    @Override
    public void caseTTkSafetod(TTkSafetod node){ tokenIndex = 106; }
    @Override
    public void caseTTkSafedateAndTime(TTkSafedateAndTime node){ tokenIndex = 107; }
    @Override
    public void caseTTkSafedt(TTkSafedt node){ tokenIndex = 108; }
    @Override
    public void caseTTkSafetime(TTkSafetime node){ tokenIndex = 109; }
    /**
     * Array 110 and Of 111 come first. Struct 112 and EndStruct 113 then put a closing token at
     * its opener plus one.
     */
    @Override
    public void caseTTkArray(TTkArray node){ tokenIndex = 110; }
    @Override
    public void caseTTkOf(TTkOf node){ tokenIndex = 111; }
    @Override
    public void caseTTkStruct(TTkStruct node){ tokenIndex = 112; }
    @Override
    public void caseTTkEndStruct(TTkEndStruct node){ tokenIndex = 113; }
    /**
     * The two incomplete location tokens take 114 and 115, with input before output.
     */
    @Override
    public void caseTTkIncompleteInputLoc(TTkIncompleteInputLoc node){ tokenIndex = 114; }
    @Override
    public void caseTTkIncompleteOutputLoc(TTkIncompleteOutputLoc node){ tokenIndex = 115; }
    /**
     * Codes 116 to 143 form one contiguous run of short keyword tokens. Where a form with an n
     * suffix exists it follows its base at once, as Ld 116 and Ldn 117, or St 118 and Stn 119.
     */
    @Override
    public void caseTTkLd(TTkLd node){ tokenIndex = 116; }
    @Override
    public void caseTTkLdn(TTkLdn node){ tokenIndex = 117; }
    @Override
    public void caseTTkSt(TTkSt node){ tokenIndex = 118; }
    @Override
    public void caseTTkStn(TTkStn node){ tokenIndex = 119; }
    @Override
    public void caseTTkR(TTkR node){ tokenIndex = 120; }
    @Override
    public void caseTTkS(TTkS node){ tokenIndex = 121; }
    /**
     * Andn, Orn and Xorn at 122 to 124 are separate from And 11, Or 9 and Xor 10; this block does
     * not repeat the base tokens from the expression run.
     */
    @Override
    public void caseTTkAndn(TTkAndn node){ tokenIndex = 122; }
    @Override
    public void caseTTkOrn(TTkOrn node){ tokenIndex = 123; }
    @Override
    public void caseTTkXorn(TTkXorn node){ tokenIndex = 124; }
    @Override
    public void caseTTkAdd(TTkAdd node){ tokenIndex = 125; }
    @Override
    public void caseTTkSub(TTkSub node){ tokenIndex = 126; }
    @Override
    public void caseTTkMul(TTkMul node){ tokenIndex = 127; }
    @Override
    public void caseTTkDiv(TTkDiv node){ tokenIndex = 128; }
    /**
     * Gt, Ge, Eq, Lt, Le and Ne at 129 to 134 are in a different order from the comparisons at 12
     * to 17. Equals 12 lines up with Eq 131, an offset of 119, but GreaterThan 14 lines up with Gt
     * 129, an offset of 115, so no fixed offset relates the two groups.
     */
    @Override
    public void caseTTkGt(TTkGt node){ tokenIndex = 129; }
    @Override
    public void caseTTkGe(TTkGe node){ tokenIndex = 130; }
    @Override
    public void caseTTkEq(TTkEq node){ tokenIndex = 131; }
    @Override
    public void caseTTkLt(TTkLt node){ tokenIndex = 132; }
    @Override
    public void caseTTkLe(TTkLe node){ tokenIndex = 133; }
    @Override
    public void caseTTkNe(TTkNe node){ tokenIndex = 134; }
    /**
     * Cal, Calc and Calcn at 135 to 137, Ret, Retc and Retcn at 138 to 140, and Jmp, Jmpc and
     * Jmpcn at 141 to 143 each come as a triple in the order base, c, cn, so within a triple the
     * code rises by one per suffix.
     */
    @Override
    public void caseTTkCal(TTkCal node){ tokenIndex = 135; }
    @Override
    public void caseTTkCalc(TTkCalc node){ tokenIndex = 136; }
    @Override
    public void caseTTkCalcn(TTkCalcn node){ tokenIndex = 137; }
    @Override
    public void caseTTkRet(TTkRet node){ tokenIndex = 138; }
    @Override
    public void caseTTkRetc(TTkRetc node){ tokenIndex = 139; }
    @Override
    public void caseTTkRetcn(TTkRetcn node){ tokenIndex = 140; }
    @Override
    public void caseTTkJmp(TTkJmp node){ tokenIndex = 141; }
    @Override
    public void caseTTkJmpc(TTkJmpc node){ tokenIndex = 142; }
    @Override
    public void caseTTkJmpcn(TTkJmpcn node){ tokenIndex = 143; }
    /**
     * VarAccess at 144 sits apart from the section openers at 47 to 52, so a range test on 47 to
     * 52 leaves it out; the same holds for VarConfig at 149.
     */
    @Override
    public void caseTTkVarAccess(TTkVarAccess node){ tokenIndex = 144; }
    /**
     * Configuration at 145 and 146 and resource at 147 and 148 keep the opener-plus-one pairing.
     * StartTask at 150 has no end token in this class.
     */
    @Override
    public void caseTTkStartConfiguration(TTkStartConfiguration node){ tokenIndex = 145; }
    @Override
    public void caseTTkEndConfiguration(TTkEndConfiguration node){ tokenIndex = 146; }
    @Override
    public void caseTTkStartResource(TTkStartResource node){ tokenIndex = 147; }
    @Override
    public void caseTTkEndResource(TTkEndResource node){ tokenIndex = 148; }
    @Override
    public void caseTTkVarConfig(TTkVarConfig node){ tokenIndex = 149; }
    @Override
    public void caseTTkStartTask(TTkStartTask node){ tokenIndex = 150; }
    /**
     * Single, Interval, Priority and With at 151 to 154, then Rising, Falling, WdTime,
     * WdSensitivity, On and NonRetain at 155 to 160, continue one step at a time with no gaps.
     */
    @Override
    public void caseTTkSingle(TTkSingle node){ tokenIndex = 151; }
    @Override
    public void caseTTkInterval(TTkInterval node){ tokenIndex = 152; }
    @Override
    public void caseTTkPriority(TTkPriority node){ tokenIndex = 153; }
    @Override
    public void caseTTkWith(TTkWith node){ tokenIndex = 154; }
    @Override
    public void caseTTkRising(TTkRising node){ tokenIndex = 155; }
    @Override
    public void caseTTkFalling(TTkFalling node){ tokenIndex = 156; }
    @Override
    public void caseTTkWdTime(TTkWdTime node){ tokenIndex = 157; }
    @Override
    public void caseTTkWdSensitivity(TTkWdSensitivity node){ tokenIndex = 158; }
    @Override
    public void caseTTkOn(TTkOn node){ tokenIndex = 159; }
    @Override
    public void caseTTkNonRetain(TTkNonRetain node){ tokenIndex = 160; }
    /**
     * Action 161 and 162, Step 163 and 164, and Transition 165 and 166 pair each opener with its
     * closer. From 167 and InitialStep 168 follow, and InitialStep has a code separate from Step.
     */
    @Override
    public void caseTTkAction(TTkAction node){ tokenIndex = 161; }
    @Override
    public void caseTTkEndAction(TTkEndAction node){ tokenIndex = 162; }
    @Override
    public void caseTTkStep(TTkStep node){ tokenIndex = 163; }
    @Override
    public void caseTTkEndStep(TTkEndStep node){ tokenIndex = 164; }
    @Override
    public void caseTTkTransition(TTkTransition node){ tokenIndex = 165; }
    @Override
    public void caseTTkEndTransition(TTkEndTransition node){ tokenIndex = 166; }
    @Override
    public void caseTTkFrom(TTkFrom node){ tokenIndex = 167; }
    @Override
    public void caseTTkInitialStep(TTkInitialStep node){ tokenIndex = 168; }
    /**
     * En 169 and Eno 170 are distinct codes even though one name is a prefix of the other, because
     * the test on the code is exact.
     */
    @Override
    public void caseTTkEn(TTkEn node){ tokenIndex = 169; }
    @Override
    public void caseTTkEno(TTkEno node){ tokenIndex = 170; }
    @Override
    public void caseTTkExtension(TTkExtension node){ tokenIndex = 171; }
    /**
     * The literal tokens begin here. Time, time-of-day, date and date-and-time literals take 172
     * to 175, separate from the type keywords Time 86, TimeOfDay 80, Date 79 and DateAndTime 82.
     */
    @Override
    public void caseTTkTimeLiteral(TTkTimeLiteral node){ tokenIndex = 172; }
    @Override
    public void caseTTkTimeOfDayLiteral(TTkTimeOfDayLiteral node){ tokenIndex = 173; }
    @Override
    public void caseTTkDateLiteral(TTkDateLiteral node){ tokenIndex = 174; }
    @Override
    public void caseTTkDateAndTimeLiteral(TTkDateAndTimeLiteral node){ tokenIndex = 175; }
    /**
     * Integer literals at 176 to 183 alternate plain and qualified forms. Even codes are plain
     * (Integer 176, Binary 178, Octal 180, Hex 182) and odd codes are qualified, so (code - 176) /
     * 2 gives a group from 0 to 3 and the lowest bit separates qualified from plain; for example
     * 181 gives group 2, odd, so QualifiedOctalInteger.
     */
    @Override
    public void caseTTkInteger(TTkInteger node){ tokenIndex = 176; }
    @Override
    public void caseTTkQualifiedSignedInteger(TTkQualifiedSignedInteger node){ tokenIndex = 177; }
    @Override
    public void caseTTkBinaryInteger(TTkBinaryInteger node){ tokenIndex = 178; }
    @Override
    public void caseTTkQualifiedBinaryInteger(TTkQualifiedBinaryInteger node){ tokenIndex = 179; }
    @Override
    public void caseTTkOctalInteger(TTkOctalInteger node){ tokenIndex = 180; }
    @Override
    public void caseTTkQualifiedOctalInteger(TTkQualifiedOctalInteger node){ tokenIndex = 181; }
    @Override
    public void caseTTkHexInteger(TTkHexInteger node){ tokenIndex = 182; }
    @Override
    public void caseTTkQualifiedHexInteger(TTkQualifiedHexInteger node){ tokenIndex = 183; }
    /**
     * The real literal pair reverses that parity, with the qualified form at 184 and the plain
     * form at 185, so the even-means-plain rule stops at 183.
     */
    @Override
    public void caseTTkRealQualifiedLiteral(TTkRealQualifiedLiteral node){ tokenIndex = 184; }
    @Override
    public void caseTTkRealLiteral(TTkRealLiteral node){ tokenIndex = 185; }
    @Override
    public void caseTTkBooleanLiteralValue(TTkBooleanLiteralValue node){ tokenIndex = 186; }
    /**
     * FixedQualifiedLiteral at 187 has no plain fixed literal beside it in this class, and it
     * closes the literal run before punctuation starts at 188.
     */
    @Override
    public void caseTTkFixedQualifiedLiteral(TTkFixedQualifiedLiteral node){ tokenIndex = 187; }
    /**
     * Single-symbol and separator tokens take 188 to 204 in one unbroken run, from Colon 188 and
     * Assign 189 through Underscore 204.
     */
    @Override
    public void caseTTkColon(TTkColon node){ tokenIndex = 188; }
    @Override
    public void caseTTkAssign(TTkAssign node){ tokenIndex = 189; }
    @Override
    public void caseTTkSemicolon(TTkSemicolon node){ tokenIndex = 190; }
    @Override
    public void caseTTkLParen(TTkLParen node){ tokenIndex = 191; }
    @Override
    public void caseTTkRParen(TTkRParen node){ tokenIndex = 192; }
    @Override
    public void caseTTkDots(TTkDots node){ tokenIndex = 193; }
    @Override
    public void caseTTkPlus(TTkPlus node){ tokenIndex = 194; }
    /**
     * Plus 194 and Minus 195 are distinct from Add 125 and Sub 126, so a test meant to cover both
     * classes must check both codes.
     */
    @Override
    public void caseTTkMinus(TTkMinus node){ tokenIndex = 195; }
    @Override
    public void caseTTkComma(TTkComma node){ tokenIndex = 196; }
    @Override
    public void caseTTkHash(TTkHash node){ tokenIndex = 197; }
    @Override
    public void caseTTkLsbracket(TTkLsbracket node){ tokenIndex = 198; }
    @Override
    public void caseTTkRsbracket(TTkRsbracket node){ tokenIndex = 199; }
    @Override
    public void caseTTkApostraphe(TTkApostraphe node){ tokenIndex = 200; }
    @Override
    public void caseTTkQuote(TTkQuote node){ tokenIndex = 201; }
    @Override
    public void caseTTkDollar(TTkDollar node){ tokenIndex = 202; }
    @Override
    public void caseTTkPeriod(TTkPeriod node){ tokenIndex = 203; }
    @Override
    public void caseTTkUnderscore(TTkUnderscore node){ tokenIndex = 204; }
    /**
     * Identifier 205 comes just before the character tokens at 206 and 207 and ConvIdentifier at
     * 208. Because ConvIdentifier has its own code, 205 matches only TTkIdentifier nodes.
     */
    @Override
    public void caseTTkIdentifier(TTkIdentifier node){ tokenIndex = 205; }
    @Override
    public void caseTTkSingleByteCharacter(TTkSingleByteCharacter node){ tokenIndex = 206; }
    @Override
    public void caseTTkDoubleByteCharacter(TTkDoubleByteCharacter node){ tokenIndex = 207; }
    @Override
    public void caseTTkConvIdentifier(TTkConvIdentifier node){ tokenIndex = 208; }
    @Override
    public void caseTTkComment(TTkComment node){ tokenIndex = -2; }
    @Override
    public void caseTTkPragma(TTkPragma node){ tokenIndex = -3; }
    @Override
    public void caseEOF(EOF node){ tokenIndex = 209; }
}
