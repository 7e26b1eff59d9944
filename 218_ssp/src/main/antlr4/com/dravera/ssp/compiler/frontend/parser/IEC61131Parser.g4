/*
 * Parser for IEC 61131-3 documents as the frontend reads them: the declaration part of a POU
 * (parsePouDecl), its ST or IL body (parsePouBodyST, parsePouBodyIL, parseDeclOnly), type
 * documents (parseDataType) and configurations (configDeclaration).
 *
 * The visitors in algorithms.ast.visitor walk the contexts built here. They rely on:
 * - the order of alternatives where several match the same input (the first one wins, e.g. a
 *   declaration "x : T" is a simpleSpecInit, and a bare identifier in an expression is a
 *   symbolicVariable),
 * - the position of children (the storage qualifier right after VAR, VAR_INPUT, ...),
 * - the index pairing of repeated children (statement(i) with SEMI(i), expression(k) with
 *   statementList(k) in IF statements, operands with operators in expressions).
 */
parser grammar IEC61131Parser;

options {
    tokenVocab = IEC1131Lexer;
}

@header {
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
}

@members {
    /** Problems recorded by the error strategy. */
    private final java.util.List<IAstProblem> errors = new java.util.ArrayList<>();

    public java.util.List<IAstProblem> getErrors() {
        return errors;
    }

    public void addError(IAstProblem error) {
        errors.add(error);
    }
}

// ===========================================================================
// Start rules
// ===========================================================================

parsePouDecl
    : (functionDecl | functionBlockDecl | programDecl)? EOF
    ;

parsePouBodyST
    : statementList END_POU? EOF
    ;

parsePouBodyIL
    : instructionList (END_POU EOL*)? EOF
    ;

parseDeclOnly
    : END_POU? EOF
    ;

parseDataType
    : dataTypeDecl? EOF
    ;

// ===========================================================================
// POU declarations
// ===========================================================================

functionDecl
    : FUNCTION IDENTIFIER COLON (elementaryTypeName | IDENTIFIER) (ioVarDecls | functionVarDecls)*
    ;

functionBlockDecl
    : FUNCTION_BLOCK IDENTIFIER (ioVarDecls | otherVarDecls)*
    ;

programDecl
    : PROGRAM IDENTIFIER (ioVarDecls | otherVarDecls)*
    ;

// ===========================================================================
// Variable blocks; a storage qualifier directly follows the block keyword
// ===========================================================================

ioVarDecls
    : inputDecls
    | outputDecls
    | inputOutputDecls
    ;

inputDecls
    : VAR_INPUT (RETAIN PERSISTENT? | PERSISTENT RETAIN? | NON_RETAIN | CONSTANT)? (inputDecl SEMI)* END_VAR
    ;

inputDecl
    : varInitDecl
    | edgeDecl
    ;

edgeDecl
    : var1List COLON (BOOL | SAFEBOOL) (R_EDGE | F_EDGE)
    ;

outputDecls
    : VAR_OUTPUT (RETAIN PERSISTENT? | PERSISTENT RETAIN? | NON_RETAIN)? (varInitDecl SEMI)* END_VAR
    ;

inputOutputDecls
    : VAR_IN_OUT CONSTANT? (varDecl SEMI)* END_VAR
    ;

varDecl
    : tempVarDecl
    | fbNameDecl
    ;

otherVarDecls
    : externalVarDecls
    | varDecls
    | tempVarDecls
    ;

externalVarDecls
    : VAR_EXTERNAL CONSTANT? (externalVarDecl SEMI)* END_VAR
    ;

// a type name given by an identifier is taken by nonGenericTypeName
externalVarDecl
    : IDENTIFIER COLON (nonGenericTypeName | subrangeSpec | enumeratedSpec | arraySpec | IDENTIFIER)
    ;

varDecls
    : VAR (CONSTANT | RETAIN PERSISTENT? | PERSISTENT RETAIN? | NON_RETAIN)? (varDecl1 SEMI)* END_VAR
    ;

varDecl1
    : varInitDecl
    | incomplLocatedVarDecl
    ;

tempVarDecls
    : VAR_TEMP (tempVarDecl SEMI)* END_VAR
    ;

tempVarDecl
    : var1InitDecl
    | arrayVarInitDecl
    | structuredVarInitDecl
    | stringVarDecl
    ;

functionVarDecls
    : VAR CONSTANT? (var2InitDecl SEMI)* END_VAR
    ;

var2InitDecl
    : var1InitDecl
    | arrayVarInitDecl
    | structuredVarInitDecl
    | stringVarDecl
    ;

globalVarDecls
    : VAR_GLOBAL (CONSTANT | RETAIN PERSISTENT? | PERSISTENT RETAIN? | NON_RETAIN)? (globalVarDecl SEMI)* END_VAR
    ;

globalVarDecl
    : globalVarSpec COLON locatedVarSpecInit
    ;

globalVarSpec
    : var1List
    | incomplLocationList
    | extensionList
    ;

// ===========================================================================
// Single declarations
// ===========================================================================

varInitDecl
    : var1InitDecl
    | arrayVarInitDecl
    | structuredVarInitDecl
    | fbNameDecl
    | stringVarDecl
    | extensionVarDecl
    ;

var1InitDecl
    : var1List COLON (simpleSpecInit | subrangeSpecInit | enumeratedSpecInit)
    ;

var1List
    : IDENTIFIER (COMMA IDENTIFIER)*
    ;

arrayVarInitDecl
    : var1List COLON arraySpecInit
    ;

structuredVarInitDecl
    : var1List COLON initializedStructure
    ;

fbNameDecl
    : var1List COLON IDENTIFIER (ASSIGN structureInit)?
    ;

stringVarDecl
    : var1List COLON stringSpec
    ;

// name EXTENSION extensionType OF extendedVariable : spec
extensionVarDecl
    : extensionList COLON (simpleSpecInit | subrangeSpecInit | enumeratedSpecInit)
    ;

extensionList
    : IDENTIFIER EXTENSION IDENTIFIER OF IDENTIFIER
    ;

// name [WITH ext {, ext}] AT %I* : spec
incomplLocatedVarDecl
    : incomplLocationList COLON varSpec
    ;

incomplLocationList
    : IDENTIFIER extensionName? pilzIoVarId
    ;

extensionName
    : WITH IDENTIFIER (COMMA IDENTIFIER)*
    ;

pilzIoVarId
    : AT LOCATION_PREFIX STAR
    ;

varSpec
    : nonGenericTypeName
    | subrangeSpec
    | enumeratedSpec
    | arraySpec
    | (STRING | WSTRING) (LPAREN integerLiteral RPAREN)?
    ;

locatedVarSpecInit
    : simpleSpecInit
    | subrangeSpecInit
    | enumeratedSpecInit
    | arraySpecInit
    | initializedStructure
    | stringSpec
    ;

instanceSpecificInits
    : VAR_CONFIG (instanceSpecificInit SEMI)* END_VAR
    ;

// resource.program.instance.variable : spec
instanceSpecificInit
    : IDENTIFIER (DOT IDENTIFIER | subscriptList)* COLON locatedVarSpecInit
    ;

// ===========================================================================
// Type specifications
// ===========================================================================

dataTypeDecl
    : TYPE (typeDecl SEMI)+ END_TYPE
    ;

typeDecl
    : IDENTIFIER COLON (simpleSpecInit | enumeratedSpecInit | structureSpec | subrangeSpecInit | arraySpecInit)
    ;

simpleSpecInit
    : nonGenericTypeName (ASSIGN ((PLUS | MINUS)? constants | enumeratedInitValue))?
    ;

subrangeSpecInit
    : subrangeSpec (ASSIGN integerLiteral)?
    ;

subrangeSpec
    : integerTypeName LPAREN subrange RPAREN
    | IDENTIFIER
    ;

subrange
    : integerLiteral DOTDOT integerLiteral
    ;

enumeratedSpecInit
    : enumeratedSpec (ASSIGN enumeratedInitValue)?
    ;

enumeratedSpec
    : LPAREN enumeratedInitValue (COMMA enumeratedInitValue)* RPAREN
    | IDENTIFIER
    ;

// value or Type#value
enumeratedInitValue
    : IDENTIFIER (HASH IDENTIFIER)?
    ;

arraySpecInit
    : arraySpec (ASSIGN arrayInit)?
    ;

arraySpec
    : IDENTIFIER
    | ARRAY LBRACK subrange (COMMA subrange)* RBRACK OF nonGenericTypeName
    ;

arrayInit
    : LBRACK arrayInitialElements (COMMA arrayInitialElements)* RBRACK
    ;

// element or count(element)
arrayInitialElements
    : arrayInitialElement
    | integerLiteral LPAREN arrayInitialElement? RPAREN
    ;

arrayInitialElement
    : constants
    | enumeratedInitValue
    | structureInit
    | arrayInit
    ;

structureSpec
    : structureDecl
    | initializedStructure
    ;

structureDecl
    : STRUCT (structureElementDecl SEMI)+ END_STRUCT
    ;

structureElementDecl
    : IDENTIFIER COLON (simpleSpecInit | subrangeSpecInit | enumeratedSpecInit | arraySpecInit | initializedStructure)
    ;

initializedStructure
    : IDENTIFIER (ASSIGN structureInit)?
    ;

structureInit
    : LPAREN structureElementInit (COMMA structureElementInit)* RPAREN
    ;

structureElementInit
    : IDENTIFIER ASSIGN arrayInitialElement
    ;

stringSpec
    : (STRING | WSTRING) (LPAREN integerLiteral RPAREN)? (ASSIGN constants)?
    ;

// ===========================================================================
// Type names
// ===========================================================================

nonGenericTypeName
    : elementaryTypeName
    | IDENTIFIER
    ;

elementaryTypeName
    : numericTypeName
    | dateTypeName
    | bitStringTypeName
    | stringTypeName
    ;

numericTypeName
    : integerTypeName
    | realTypeName
    | fixedTypeName
    ;

integerTypeName
    : signedIntegerTypeName
    | unsignedIntegerTypeName
    ;

signedIntegerTypeName
    : SINT | INT | DINT | LINT
    | SAFESINT | SAFEINT | SAFEDINT | SAFELINT
    ;

unsignedIntegerTypeName
    : USINT | UINT | UDINT | ULINT
    | SAFEUSINT | SAFEUINT | SAFEUDINT | SAFEULINT
    ;

realTypeName
    : REAL | LREAL
    | SAFEREAL | SAFELREAL
    ;

fixedTypeName
    : FIXED | LFIXED
    | SAFEFIXED | SAFELFIXED
    ;

dateTypeName
    : DATE | TOD | DT | TIME
    | SAFETIME
    ;

bitStringTypeName
    : BOOL | BYTE | WORD | DWORD | LWORD
    | SAFEBOOL | SAFEBYTE | SAFEWORD | SAFEDWORD | SAFELWORD
    ;

stringTypeName
    : STRING | WSTRING
    ;

// ===========================================================================
// Literals
// ===========================================================================

// constants as written in declarations, initializers and IL operands: signed numbers
constants
    : integerLiteral
    | bitStringLiteral
    | boolLiteral
    | realLiteral
    | CHARACTER_STRING
    | DURATION
    | TIME_OF_DAY
    | DATES
    | DATE_AND_TIME
    | fixedLiteral
    ;

// constants inside ST expressions: an untyped number has no sign, a leading sign is a unary
// operator there
constants1
    : integerLiteral1
    | bitStringLiteral
    | fixedLiteral
    | boolLiteral
    | realLiteral1
    | CHARACTER_STRING
    | DURATION
    | TIME_OF_DAY
    | DATES
    | DATE_AND_TIME
    ;

integerLiteral
    : (integerTypeName HASH)? (PLUS | MINUS)? INTEGER_LITERALS
    ;

integerLiteral1
    : (integerTypeName HASH (PLUS | MINUS)?)? INTEGER_LITERALS
    ;

realLiteral
    : (realTypeName HASH)? (PLUS | MINUS)? REAL_LITERALS
    ;

realLiteral1
    : (realTypeName HASH (PLUS | MINUS)?)? REAL_LITERALS
    ;

fixedLiteral
    : fixedTypeName HASH (PLUS | MINUS)? (INTEGER_LITERALS | REAL_LITERALS)
    ;

bitStringLiteral
    : (BYTE | WORD | DWORD | LWORD | SAFEBYTE | SAFEWORD | SAFEDWORD | SAFELWORD) HASH INTEGER_LITERALS
    ;

boolLiteral
    : (BOOL | SAFEBOOL) HASH INTEGER_LITERALS
    | TRUE
    | FALSE
    ;

// ===========================================================================
// Configuration
// ===========================================================================

configDeclaration
    : CONFIGURATION IDENTIFIER globalVarDecls* (singleResoucreDecl | resoucreDecl+) instanceSpecificInits* END_CONFIGURATION EOF
    ;

resoucreDecl
    : RESOURCE IDENTIFIER ON IDENTIFIER globalVarDecls* singleResoucreDecl END_RESOURCE
    ;

singleResoucreDecl
    : (taskConfig SEMI)* (programConfig SEMI)+
    ;

taskConfig
    : TASK IDENTIFIER taskInit
    ;

taskInit
    : LPAREN taskParam (COMMA taskParam)* RPAREN
    ;

// SINGLE, INTERVAL or PRIORITY := value
taskParam
    : IDENTIFIER ASSIGN constants
    ;

// PROGRAM [RETAIN | NON_RETAIN] name [WITH task] : type [(connections)]
programConfig
    : PROGRAM (RETAIN | NON_RETAIN)? IDENTIFIER (WITH IDENTIFIER)? COLON IDENTIFIER (LPAREN programCNXN (COMMA programCNXN)* RPAREN)?
    ;

programCNXN
    : symbolicVariable ASSIGN programDataSource
    | symbolicVariable ASSIGN_OUT dataSink
    ;

programDataSource
    : constants
    | symbolicVariable
    ;

dataSink
    : symbolicVariable (DOT IDENTIFIER)?
    ;

// ===========================================================================
// Structured text
// ===========================================================================

statementList
    : (statement SEMI)*
    ;

statement
    : assignmentStatement
    | fbInvocation
    | ifStatement
    | caseStatement
    | forStatement
    | whileStatement
    | repeatStatement
    | RETURN
    | EXIT
    | // empty statement
    ;

assignmentStatement
    : symbolicVariable ASSIGN expression
    ;

fbInvocation
    : IDENTIFIER LPAREN (paramAssignment (COMMA paramAssignment)*)? RPAREN
    ;

ifStatement
    : IF expression THEN statementList (ELSIF expression THEN statementList)* (ELSE statementList)? END_IF
    ;

caseStatement
    : CASE expression OF caseElement+ (ELSE statementList)? END_CASE
    ;

caseElement
    : caseList COLON statementList
    ;

caseList
    : caseListElement (COMMA caseListElement)*
    ;

caseListElement
    : subrange
    | integerLiteral
    | enumeratedInitValue
    ;

forStatement
    : FOR IDENTIFIER ASSIGN forList DO statementList END_FOR
    ;

forList
    : expression TO expression (BY expression)?
    ;

whileStatement
    : WHILE expression DO statementList END_WHILE
    ;

repeatStatement
    : REPEAT statementList UNTIL expression END_REPEAT
    ;

// ===========================================================================
// Expressions, from the loosest to the tightest binding
// ===========================================================================

expression
    : xorExpression (OR xorExpression)*
    ;

xorExpression
    : andExpression (XOR andExpression)*
    ;

andExpression
    : comparison (operatorAnd comparison)*
    ;

operatorAnd
    : AND
    | AND_OP
    ;

comparison
    : equExpression (operatorEqual equExpression)*
    ;

operatorEqual
    : EQUAL
    | NOT_EQUAL
    ;

equExpression
    : addExpression (operatorCompare addExpression)*
    ;

operatorCompare
    : LOWERTHEN
    | GREATERTHEN
    | LOWEREQUAL
    | GRATEREQUAL
    ;

addExpression
    : term (operatorAdd term)*
    ;

operatorAdd
    : PLUS
    | MINUS
    ;

term
    : powerExpression (operatorMulti powerExpression)*
    ;

operatorMulti
    : STAR
    | SLASH
    | MOD
    ;

powerExpression
    : unaryExpression (STAR2 unaryExpression)*
    ;

unaryExpression
    : unaryExpression2
    | (NOT | MINUS | PLUS) unaryExpression
    ;

unaryExpression2
    : (NOT | MINUS | PLUS)? primaryExpression
    ;

primaryExpression
    : LPAREN expression RPAREN
    | constants1
    | functionCall
    | symbolicVariable
    | enumeratedInitValue
    ;

functionCall
    : IDENTIFIER LPAREN (paramAssignment (COMMA paramAssignment)*)? RPAREN
    ;

paramAssignment
    : IDENTIFIER ASSIGN expression
    | expression
    | NOT? IDENTIFIER ASSIGN_OUT symbolicVariable
    ;

// name {.name | [index, ...]}
symbolicVariable
    : IDENTIFIER (DOT IDENTIFIER | subscriptList)*
    ;

subscriptList
    : LBRACK expression (COMMA expression)* RBRACK
    ;

// ===========================================================================
// Instruction list; instructions are separated by line breaks
// ===========================================================================

instructionList
    : ilInstruction (EOL ilInstruction)*
    ;

// A line holds an optional label and an optional instruction.
ilInstruction
    : (IDENTIFIER COLON)? (ilSimpleOperation | ilExpression | ilJumpOperation | ilFBCall | ilFormalFunctCall | ilReturnOperator)?
    ;

ilSimpleOperation
    : ilSimpleOperator ilOperand?
    | IDENTIFIER ilOperandList?
    ;

ilSimpleOperator
    : ilExprOperator
    | LD
    | LDN
    | ST
    | STN
    | NOT
    | S
    | R
    ;

ilExprOperator
    : AND | AND_OP | OR | XOR | ANDN | ORN | XORN
    | ADD | SUB | MUL | DIV | MOD
    | GT | GE | EQ | LT | LE | NE
    ;

ilOperand
    : constants
    | symbolicVariable
    | enumeratedInitValue
    ;

ilOperandList
    : ilOperand (COMMA ilOperand)*
    ;

// operator( [operand] [instructions] )
ilExpression
    : ilExprOperator LPAREN ilOperand? EOL* simpleInstrList? RPAREN
    ;

simpleInstrList
    : ilSimpleInstruction+
    ;

ilSimpleInstruction
    : (ilSimpleOperation | ilExpression | ilFormalFunctCall) EOL*
    ;

ilJumpOperation
    : (JMP | JMPC | JMPCN) IDENTIFIER
    ;

ilFBCall
    : (CAL | CALC | CALCN) IDENTIFIER (LPAREN EOL* (ilParamList | ilOperandList)? EOL* RPAREN)?
    ;

ilFormalFunctCall
    : IDENTIFIER LPAREN EOL* ilParamList? RPAREN
    ;

ilParamList
    : ilParamInstruction* ilParamLastInstruction
    ;

ilParamInstruction
    : (ilParamAssignment | ilParamOutAssignment) COMMA EOL*
    ;

ilParamLastInstruction
    : (ilParamAssignment | ilParamOutAssignment) EOL*
    ;

ilParamAssignment
    : IDENTIFIER ASSIGN (ilOperand | LPAREN EOL* simpleInstrList RPAREN)
    ;

ilParamOutAssignment
    : NOT? IDENTIFIER ASSIGN_OUT symbolicVariable
    ;

ilReturnOperator
    : RET
    | RETC
    | RETCN
    ;
