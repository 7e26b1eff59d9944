/*
 * Lexer for IEC 61131-3 declarations, structured text (ST) and instruction list (IL).
 *
 * The lexer reads its input through a CaseChangingCharStream that hands out lower case
 * characters, so every keyword below is written in lower case while token texts keep the
 * spelling of the source.
 *
 * Token types: the visitors identify identifier tokens among the children of a rule by their
 * token type (189), so the order of the tokens block below fixes the numbering and must not
 * change. Token types follow the order of this block, not the order of the rules.
 *
 * Newlines are only significant in IL: setIgnoreNewLines(false) makes the lexer emit EOL
 * tokens, and only then are the IL operators (LD, ST, S, R, JMP, CAL, ...) recognised as
 * keywords, at the start of an instruction and not in front of ":=" or "=>". Everywhere else
 * these words are plain identifiers.
 *
 * The pragmas {channelAonly start} and {channelAonly end} mark the tokens in between as
 * channel-A-only; the token factory copies the flag into each token it creates.
 */
lexer grammar IEC1131Lexer;

tokens {
    // POU and declaration keywords
    PROGRAM, FUNCTION_BLOCK, FUNCTION, END_POU, VAR, VAR_INPUT, VAR_OUTPUT, VAR_IN_OUT,
    VAR_EXTERNAL, VAR_GLOBAL, VAR_TEMP, VAR_CONFIG, VAR_ACCESS, END_VAR, CONSTANT, RETAIN,
    NON_RETAIN, PERSISTENT, AT, R_EDGE, F_EDGE, TYPE, END_TYPE, STRUCT, END_STRUCT, ARRAY, OF,
    EXTENSION, CONFIGURATION, END_CONFIGURATION, RESOURCE, ON, END_RESOURCE, TASK, WITH,
    READ_ONLY, READ_WRITE, ACTION, END_ACTION, STEP,
    // SFC keywords
    END_STEP, INITIAL_STEP, TRANSITION, END_TRANSITION, FROM,
    // ST statement keywords
    IF, THEN, ELSIF, ELSE, END_IF, CASE, END_CASE, FOR, TO, BY, DO, END_FOR, WHILE, END_WHILE,
    REPEAT, UNTIL, END_REPEAT, RETURN, EXIT,
    // operator keywords and boolean literals
    AND, OR, XOR, NOT, MOD, TRUE, FALSE,
    // elementary types
    BOOL, BYTE, WORD, DWORD, LWORD, SINT, INT, DINT, LINT, USINT, UINT, UDINT, ULINT, REAL,
    LREAL, FIXED, LFIXED, TIME, DATE, TOD, DT, STRING, WSTRING,
    // safety types
    SAFEBOOL, SAFEBYTE, SAFEWORD, SAFEDWORD, SAFELWORD, SAFESINT, SAFEINT, SAFEDINT, SAFELINT,
    SAFEUSINT, SAFEUINT, SAFEUDINT, SAFEULINT, SAFEREAL, SAFELREAL, SAFETIME, SAFEFIXED,
    SAFELFIXED,
    // generic types
    ANY, ANY_DERIVED, ANY_ELEMENTARY, ANY_MAGNITUDE, ANY_NUM, ANY_REAL, ANY_INT, ANY_BIT,
    ANY_STRING, ANY_DATE,
    // IL operators
    LD, LDN, ST, STN, S, R, ANDN, ORN, XORN, ADD, SUB, MUL, DIV, GT, GE, EQ, LT, LE, NE, JMP,
    JMPC, JMPCN, CAL, CALC, CALCN, RET, RETC, RETCN,
    // literals
    DURATION, TIME_OF_DAY, DATES, DATE_AND_TIME, REAL_LITERALS, INTEGER_LITERALS,
    CHARACTER_STRING,
    // punctuation and operators
    ASSIGN, ASSIGN_OUT, DOTDOT, DOT, COLON, SEMI, COMMA, LPAREN, RPAREN, LBRACK, RBRACK, HASH,
    PLUS, MINUS, STAR2, STAR, SLASH, EQUAL, NOT_EQUAL, LOWEREQUAL, GRATEREQUAL, LOWERTHEN,
    GREATERTHEN, AND_OP, LOCATION_PREFIX,
    // skipped input
    PRAGMA, BLOCK_COMMENT, C_COMMENT, LINE_COMMENT, WS,
    // line breaks
    EOL,
    // identifiers: token type 189
    IDENTIFIER
}

@members {
    /** Newlines are skipped unless the input is IL. */
    private boolean ignoreNewLines = true;

    /** Set between the pragmas {channelAonly start} and {channelAonly end}. */
    private boolean channelAOnly = false;

    /** Type of the last token handed to the parser; 0 before the first one. */
    private int lastTokenType = Token.INVALID_TYPE;

    public void setIgnoreNewLines(boolean ignoreNewLines) {
        this.ignoreNewLines = ignoreNewLines;
    }

    public boolean isIgnoreNewLines() {
        return ignoreNewLines;
    }

    public boolean isChannelAOnly() {
        return channelAOnly;
    }

    @Override
    public Token nextToken() {
        Token token = super.nextToken();
        lastTokenType = token.getType();
        return token;
    }

    @Override
    public void reset() {
        super.reset();
        channelAOnly = false;
        lastTokenType = Token.INVALID_TYPE;
    }

    /**
     * Evaluates a pragma such as "{channelAonly start}". Name and value are separated by white
     * space; pragmas with other names are ignored.
     */
    private void handlePragma(String text) {
        String content = text.substring(1, text.length() - 1).trim();
        String[] parts = content.split("\\s+");
        if (parts.length >= 2 && parts[0].equalsIgnoreCase("channelAonly")) {
            if (parts[1].equalsIgnoreCase("start")) {
                channelAOnly = true;
            } else if (parts[1].equalsIgnoreCase("end")) {
                channelAOnly = false;
            }
        }
    }

    /**
     * IL operators are keywords only in IL, at the start of an instruction (start of input, after
     * a line break or after a label) and not when they name a parameter ("S := x", "Q => y").
     * Evaluated at the end of the keyword, so LA(1) is the character after it.
     */
    private boolean isIlOperator() {
        if (ignoreNewLines) {
            return false;
        }
        if (lastTokenType != Token.INVALID_TYPE && lastTokenType != EOL && lastTokenType != COLON) {
            return false;
        }
        int i = 1;
        int c = _input.LA(i);
        while (c == ' ' || c == '\t') {
            c = _input.LA(++i);
        }
        int next = _input.LA(i + 1);
        return !((c == ':' && next == '=') || (c == '=' && next == '>'));
    }
}

// ---------------------------------------------------------------------------
// Literals that start with a keyword prefix; they come first so that the longer literal wins
// over the keyword (t#5s, tod#12:00:00, d#2020-01-01, dt#2020-01-01-12:00:00).
// ---------------------------------------------------------------------------
DURATION         : ('t' | 'time') '#' [+-]? DIGIT [0-9_.dhmsun]* ;
TIME_OF_DAY      : ('tod' | 'time_of_day') '#' DIGIT [0-9_:.]* ;
DATES            : ('d' | 'date') '#' DIGIT [0-9_\-]* ;
DATE_AND_TIME    : ('dt' | 'date_and_time') '#' DIGIT [0-9_\-:.]* ;

// ---------------------------------------------------------------------------
// POU and declaration keywords
// ---------------------------------------------------------------------------
PROGRAM            : 'program' ;
FUNCTION_BLOCK     : 'function_block' ;
FUNCTION           : 'function' ;
END_POU            : 'end_program' | 'end_function_block' | 'end_function' ;
VAR                : 'var' ;
VAR_INPUT          : 'var_input' ;
VAR_OUTPUT         : 'var_output' ;
VAR_IN_OUT         : 'var_in_out' ;
VAR_EXTERNAL       : 'var_external' ;
VAR_GLOBAL         : 'var_global' ;
VAR_TEMP           : 'var_temp' ;
VAR_CONFIG         : 'var_config' ;
VAR_ACCESS         : 'var_access' ;
END_VAR            : 'end_var' ;
CONSTANT           : 'constant' ;
RETAIN             : 'retain' ;
NON_RETAIN         : 'non_retain' ;
PERSISTENT         : 'persistent' ;
AT                 : 'at' ;
R_EDGE             : 'r_edge' ;
F_EDGE             : 'f_edge' ;
TYPE               : 'type' ;
END_TYPE           : 'end_type' ;
STRUCT             : 'struct' ;
END_STRUCT         : 'end_struct' ;
ARRAY              : 'array' ;
OF                 : 'of' ;
EXTENSION          : 'extension' ;
CONFIGURATION      : 'configuration' ;
END_CONFIGURATION  : 'end_configuration' ;
RESOURCE           : 'resource' ;
ON                 : 'on' ;
END_RESOURCE       : 'end_resource' ;
TASK               : 'task' ;
WITH               : 'with' ;
READ_ONLY          : 'read_only' ;
READ_WRITE         : 'read_write' ;
ACTION             : 'action' ;
END_ACTION         : 'end_action' ;
STEP               : 'step' ;
END_STEP           : 'end_step' ;
INITIAL_STEP       : 'initial_step' ;
TRANSITION         : 'transition' ;
END_TRANSITION     : 'end_transition' ;
FROM               : 'from' ;

// ---------------------------------------------------------------------------
// ST statements
// ---------------------------------------------------------------------------
IF         : 'if' ;
THEN       : 'then' ;
ELSIF      : 'elsif' ;
ELSE       : 'else' ;
END_IF     : 'end_if' ;
CASE       : 'case' ;
END_CASE   : 'end_case' ;
FOR        : 'for' ;
TO         : 'to' ;
BY         : 'by' ;
DO         : 'do' ;
END_FOR    : 'end_for' ;
WHILE      : 'while' ;
END_WHILE  : 'end_while' ;
REPEAT     : 'repeat' ;
UNTIL      : 'until' ;
END_REPEAT : 'end_repeat' ;
RETURN     : 'return' ;
EXIT       : 'exit' ;

// ---------------------------------------------------------------------------
// Operator keywords and boolean literals
// ---------------------------------------------------------------------------
AND   : 'and' ;
OR    : 'or' ;
XOR   : 'xor' ;
NOT   : 'not' ;
MOD   : 'mod' ;
TRUE  : 'true' ;
FALSE : 'false' ;

// ---------------------------------------------------------------------------
// Elementary, safety and generic types
// ---------------------------------------------------------------------------
BOOL    : 'bool' ;
BYTE    : 'byte' ;
WORD    : 'word' ;
DWORD   : 'dword' ;
LWORD   : 'lword' ;
SINT    : 'sint' ;
INT     : 'int' ;
DINT    : 'dint' ;
LINT    : 'lint' ;
USINT   : 'usint' ;
UINT    : 'uint' ;
UDINT   : 'udint' ;
ULINT   : 'ulint' ;
REAL    : 'real' ;
LREAL   : 'lreal' ;
FIXED   : 'fixed' ;
LFIXED  : 'lfixed' ;
TIME    : 'time' ;
DATE    : 'date' ;
TOD     : 'tod' | 'time_of_day' ;
DT      : 'dt' | 'date_and_time' ;
STRING  : 'string' ;
WSTRING : 'wstring' ;

SAFEBOOL   : 'safebool' ;
SAFEBYTE   : 'safebyte' ;
SAFEWORD   : 'safeword' ;
SAFEDWORD  : 'safedword' ;
SAFELWORD  : 'safelword' ;
SAFESINT   : 'safesint' ;
SAFEINT    : 'safeint' ;
SAFEDINT   : 'safedint' ;
SAFELINT   : 'safelint' ;
SAFEUSINT  : 'safeusint' ;
SAFEUINT   : 'safeuint' ;
SAFEUDINT  : 'safeudint' ;
SAFEULINT  : 'safeulint' ;
SAFEREAL   : 'safereal' ;
SAFELREAL  : 'safelreal' ;
SAFETIME   : 'safetime' ;
SAFEFIXED  : 'safefixed' ;
SAFELFIXED : 'safelfixed' ;

ANY            : 'any' ;
ANY_DERIVED    : 'any_derived' ;
ANY_ELEMENTARY : 'any_elementary' ;
ANY_MAGNITUDE  : 'any_magnitude' ;
ANY_NUM        : 'any_num' ;
ANY_REAL       : 'any_real' ;
ANY_INT        : 'any_int' ;
ANY_BIT        : 'any_bit' ;
ANY_STRING     : 'any_string' ;
ANY_DATE       : 'any_date' ;

// ---------------------------------------------------------------------------
// IL operators: keywords only where isIlOperator() allows, identifiers otherwise
// ---------------------------------------------------------------------------
LD    : 'ld'    {isIlOperator()}? ;
LDN   : 'ldn'   {isIlOperator()}? ;
ST    : 'st'    {isIlOperator()}? ;
STN   : 'stn'   {isIlOperator()}? ;
S     : 's'     {isIlOperator()}? ;
R     : 'r'     {isIlOperator()}? ;
ANDN  : ('andn' | '&n') {isIlOperator()}? ;
ORN   : 'orn'   {isIlOperator()}? ;
XORN  : 'xorn'  {isIlOperator()}? ;
ADD   : 'add'   {isIlOperator()}? ;
SUB   : 'sub'   {isIlOperator()}? ;
MUL   : 'mul'   {isIlOperator()}? ;
DIV   : 'div'   {isIlOperator()}? ;
GT    : 'gt'    {isIlOperator()}? ;
GE    : 'ge'    {isIlOperator()}? ;
EQ    : 'eq'    {isIlOperator()}? ;
LT    : 'lt'    {isIlOperator()}? ;
LE    : 'le'    {isIlOperator()}? ;
NE    : 'ne'    {isIlOperator()}? ;
JMP   : 'jmp'   {isIlOperator()}? ;
JMPC  : 'jmpc'  {isIlOperator()}? ;
JMPCN : 'jmpcn' {isIlOperator()}? ;
CAL   : 'cal'   {isIlOperator()}? ;
CALC  : 'calc'  {isIlOperator()}? ;
CALCN : 'calcn' {isIlOperator()}? ;
RET   : 'ret'   {isIlOperator()}? ;
RETC  : 'retc'  {isIlOperator()}? ;
RETCN : 'retcn' {isIlOperator()}? ;

// ---------------------------------------------------------------------------
// Numbers and strings
// ---------------------------------------------------------------------------
REAL_LITERALS
    : DECIMAL '.' DECIMAL EXPONENT?
    | DECIMAL EXPONENT
    ;

INTEGER_LITERALS
    : DECIMAL
    | '2#' [01] ('_'? [01])*
    | '8#' [0-7] ('_'? [0-7])*
    | '16#' HEX_DIGIT ('_'? HEX_DIGIT)*
    ;

CHARACTER_STRING : SQ_STRING | DQ_STRING ;

// ---------------------------------------------------------------------------
// Punctuation and operators
// ---------------------------------------------------------------------------
ASSIGN          : ':=' ;
ASSIGN_OUT      : '=>' ;
DOTDOT          : '..' ;
DOT             : '.' ;
COLON           : ':' ;
SEMI            : ';' ;
COMMA           : ',' ;
LPAREN          : '(' ;
RPAREN          : ')' ;
LBRACK          : '[' ;
RBRACK          : ']' ;
HASH            : '#' ;
PLUS            : '+' ;
MINUS           : '-' ;
STAR2           : '**' ;
STAR            : '*' ;
SLASH           : '/' ;
EQUAL           : '=' ;
NOT_EQUAL       : '<>' ;
LOWEREQUAL      : '<=' ;
GRATEREQUAL     : '>=' ;
LOWERTHEN       : '<' ;
GREATERTHEN     : '>' ;
AND_OP          : '&' ;
LOCATION_PREFIX : '%' [iqm] ;

// Line breaks are tokens only in IL.
EOL : '\n' { if (ignoreNewLines) skip(); } ;

IDENTIFIER : [a-z_] [a-z0-9_]* ;

// ---------------------------------------------------------------------------
// Skipped input
// ---------------------------------------------------------------------------
PRAGMA        : '{' ~[}]* '}' { handlePragma(getText()); } -> skip ;
BLOCK_COMMENT : '(*' .*? '*)' -> skip ;
C_COMMENT     : '/*' .*? '*/' -> skip ;
LINE_COMMENT  : '//' ~[\n]* -> skip ;
WS            : [ \t\r\f]+ -> skip ;

// Anything else is handed to the parser, which reports it.
ERROR_CHAR : . ;

fragment DIGIT     : [0-9] ;
fragment HEX_DIGIT : [0-9a-f] ;
fragment DECIMAL   : DIGIT ('_'? DIGIT)* ;
fragment EXPONENT  : 'e' [+-]? DIGIT+ ;
fragment SQ_STRING : '\'' ('$' . | ~['$\n])* '\'' ;
fragment DQ_STRING : '"' ('$' . | ~["$\n])* '"' ;
