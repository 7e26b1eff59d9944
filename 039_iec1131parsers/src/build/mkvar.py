#!/usr/bin/env python3
"""Writes grammars/var.grammar, the declaration (VAR) grammar, whose 891 productions come in
families (one per elementary type). Run: python3 src/build/mkvar.py, then gen.py var.
"""
import os

HERE = os.path.dirname(os.path.abspath(__file__))

TOK = {'BOOL': 'TTkBool', 'BYTE': 'TTkByte', 'WORD': 'TTkWord', 'DWORD': 'TTkDword', 'LWORD': 'TTkLword',
       'INT': 'TTkInt', 'SINT': 'TTkSint', 'DINT': 'TTkDint', 'LINT': 'TTkLint', 'USINT': 'TTkUsint',
       'UINT': 'TTkUint', 'UDINT': 'TTkUdint', 'ULINT': 'TTkUlint', 'REAL': 'TTkReal', 'LREAL': 'TTkLreal',
       'FIXED': 'TTkFixed', 'LFIXED': 'TTkLfixed', 'DATE': 'TTkDate', 'TIME_OF_DAY': 'TTkTimeOfDay',
       'TOD': 'TTkTod', 'DATE_AND_TIME': 'TTkDateAndTime', 'DT': 'TTkDt', 'TIME': 'TTkTime',
       'STRING': 'TTkString', 'WSTRING': 'TTkWstring'}
for k in list(TOK):
    if k not in ('STRING', 'WSTRING'):
        TOK['SAFE' + k] = 'TTkSafe' + k.lower().replace('time_of_day', 'timeOfDay').replace(
            'date_and_time', 'dateAndTime')

BASE1 = ['BOOL', 'BYTE', 'WORD', 'DWORD', 'LWORD', 'INT', 'SINT', 'DINT', 'LINT', 'USINT', 'UINT', 'UDINT',
         'ULINT']
TAIL = ['DATE', 'TIME_OF_DAY', 'TOD', 'DATE_AND_TIME', 'DT', 'TIME']
REAL_FIRST = BASE1 + ['REAL', 'LREAL', 'FIXED', 'LFIXED'] + TAIL
FIXED_FIRST = BASE1 + ['FIXED', 'LFIXED', 'REAL', 'LREAL'] + TAIL
SAFE = ['SAFE' + t for t in FIXED_FIRST]

LITS = ['N68', 'TTkSingleByteCharacter', 'TTkPlus TTkInteger', 'TTkMinus TTkInteger', 'TTkInteger',
        'TTkQualifiedSignedInteger', 'TTkBinaryInteger', 'TTkQualifiedBinaryInteger', 'TTkOctalInteger',
        'TTkQualifiedOctalInteger', 'TTkHexInteger', 'TTkQualifiedHexInteger', 'TTkRealQualifiedLiteral',
        'TTkRealLiteral', 'TTkPlus TTkRealLiteral', 'TTkMinus TTkRealLiteral', 'TTkFixedQualifiedLiteral',
        'TTkMinus TTkFixedQualifiedLiteral', 'N69']
PRIM = ['N68', 'TTkSingleByteCharacter', 'TTkPlus TTkInteger', 'TTkInteger', 'TTkQualifiedSignedInteger',
        'TTkBinaryInteger', 'TTkQualifiedBinaryInteger', 'TTkOctalInteger', 'TTkQualifiedOctalInteger',
        'TTkHexInteger', 'TTkQualifiedHexInteger', 'TTkRealQualifiedLiteral', 'TTkRealLiteral',
        'TTkPlus TTkRealLiteral', 'TTkFixedQualifiedLiteral', 'N69', 'N79 TTkHash TTkIdentifier',
        'TTkIdentifier', 'N52', 'TTkLParen N80 TTkRParen', 'TTkIdentifier TTkLParen N66 TTkRParen']
NEG = PRIM[:3] + ['TTkMinus TTkInteger'] + PRIM[3:14] + ['TTkMinus TTkRealLiteral', 'TTkFixedQualifiedLiteral',
                                                         'TTkMinus TTkFixedQualifiedLiteral'] + PRIM[15:]

out = []
n = [0]


def p(lhs, rhs, num=None):
    if num is not None:
        assert num == n[0], (num, n[0], lhs, rhs)
    out.append('%d N%d = %s' % (n[0], lhs, rhs))
    n[0] += 1


def header(text):
    out.append('# ' + text)


header('Declarations (VAR) grammar, made by mkvar.py. Format as st.grammar.')
header('N0 aspect, N1 element, N2 VAR_GLOBAL, N3 PROGRAM/FUNCTION_BLOCK header, N4 FUNCTION header,')
header('N5 function name and result type, N6 FUNCTION section, N7/N10 POU sections, N8 VAR in a')
header('FUNCTION, N9 declaration, N11 VAR_INPUT, N12 VAR_OUTPUT, N13 input declaration (R_EDGE),')
header('N14/N15 further declarations, N16 typed declaration, N17 enumeration, N18 subrange, N19 array,')
header('N20 names, N21 STRING/WSTRING, N22 RETAIN/PERSISTENT, N23 VAR_IN_OUT, N24 declaration without')
header('initial value, N25 (not reachable), N26 VAR_EXTERNAL, N27 external declaration, N28 VAR in a')
header('PROGRAM/FB, N29 VAR/VAR_OUTPUT declaration, N30 qualifier, N31 VAR_TEMP, N32 temporary')
header('declaration, N33 located (AT %I*, %Q*) declaration, N34 location, N35/N36/N37 extensions,')
header('N38 global declaration, N39 initial constant, N40 default assignment, N41 (not reachable),')
header('N42..N47 structure and array initialisation, N48..N51 initial values, N52..N56 variable')
header('references, N57..N65 expressions, N66/N67 parameters, N68 boolean, N69 time literal, N70..N72')
header('enumerated values, N73 subrange specification, N74/N75 subrange, N76/N77 array specification,')
header('N78 subranges, N79 type reference, N80 expression, N81 structure element name, N82..N93 lists:')
header('sections (N82 PROGRAM/FB, N83 FUNCTION, N85 VAR_GLOBAL blocks, N86 not reachable), declarations')
header('(N84 global, N87 VAR/VAR_OUTPUT, N88 VAR_INPUT, N89 VAR_OUTPUT, N90 VAR_IN_OUT, N91 VAR_EXTERNAL,')
header('N92 VAR_TEMP, N93 not reachable).')
p(0, '')
p(0, 'N1')
p(1, 'N3')
p(1, 'N4')
p(1, 'N4 N83')
p(1, 'N85')
p(2, 'TTkVarGlobal TTkEndVar')
p(2, 'TTkVarGlobal N30 TTkEndVar')
p(2, 'TTkVarGlobal N84 TTkEndVar')
p(2, 'TTkVarGlobal N30 N84 TTkEndVar')
p(3, 'TTkStartProgram TTkIdentifier')
p(3, 'TTkStartProgram TTkIdentifier N82')
p(3, 'TTkStartFb TTkIdentifier')
p(3, 'TTkStartFb TTkIdentifier N82')
p(4, 'TTkStartFunction N5')
for t in REAL_FIRST:
    p(5, 'TTkIdentifier TTkColon ' + TOK[t])
p(5, 'TTkIdentifier TTkColon N79', 38)
for t in SAFE:
    p(5, 'TTkIdentifier TTkColon ' + TOK[t])
for x in ['N8', 'N11', 'N12', 'N23']:
    p(6, x)
for x in ['N23', 'N26', 'N31', 'N2']:
    p(7, x)
p(8, 'TTkVar TTkEndVar', 70)
p(8, 'TTkVar N87 TTkEndVar')
p(8, 'TTkVar TTkConstant TTkEndVar')
p(8, 'TTkVar TTkConstant N87 TTkEndVar')
for x in ['N16', 'N17', 'N18', 'N19', 'N21']:
    p(9, x)
for x in ['N28', 'N11', 'N12', 'N7']:
    p(10, x)
for kw, lst, nt in [('TTkVarInput', 'N88', 11), ('TTkVarOutput', 'N89', 12)]:
    p(nt, kw + ' TTkEndVar')
    p(nt, kw + ' N22 TTkEndVar')
    p(nt, kw + ' ' + lst + ' TTkEndVar')
    p(nt, kw + ' N22 ' + lst + ' TTkEndVar')
p(13, 'N9', 91)
p(13, 'N20 TTkColon TTkBool TTkREdge TTkSemicolon')
p(13, 'N20 TTkColon TTkBool TTkFEdge TTkSemicolon')
p(13, 'N20 TTkColon TTkSafebool TTkREdge TTkSemicolon')
p(13, 'N20 TTkColon TTkSafebool TTkFEdge TTkSemicolon')
p(13, 'N14')
p(13, 'N15')
for x in ['N33', 'N35', 'N17']:
    p(14, x)
for x in ['N18', 'N19', 'N21']:
    p(15, x)
# N16: typed declarations with and without initial value
for t in REAL_FIRST:
    p(16, 'N20 TTkColon %s TTkSemicolon' % TOK[t])
    p(16, 'N20 TTkColon %s N39 TTkSemicolon' % TOK[t])
p(16, 'N20 TTkColon N79 TTkSemicolon', 150)
p(16, 'N20 TTkColon N79 N40 TTkSemicolon')
for t in SAFE:
    p(16, 'N20 TTkColon %s TTkSemicolon' % TOK[t])
    p(16, 'N20 TTkColon %s N39 TTkSemicolon' % TOK[t])
p(17, 'N20 TTkColon N70 TTkSemicolon', 198)
p(17, 'N20 TTkColon N70 N48 TTkSemicolon')
p(18, 'N20 TTkColon N73 TTkSemicolon')
p(18, 'N20 TTkColon N73 N49 TTkSemicolon')
p(19, 'N20 TTkColon N76 TTkSemicolon')
p(20, 'TTkIdentifier')
p(20, 'TTkIdentifier TTkComma N20')
for kw, init in [('TTkString', 'N50'), ('TTkWstring', 'N51')]:
    p(21, 'N20 TTkColon %s TTkLsbracket TTkInteger TTkRsbracket TTkSemicolon' % kw)
    p(21, 'N20 TTkColon %s TTkLsbracket TTkInteger TTkRsbracket %s TTkSemicolon' % (kw, init))
    p(21, 'N20 TTkColon %s TTkSemicolon' % kw)
    p(21, 'N20 TTkColon %s %s TTkSemicolon' % (kw, init))
p(22, 'TTkRetain', 213)
p(22, 'TTkRetain TTkPersistent')
p(22, 'TTkPersistent TTkRetain')
p(23, 'TTkVarInOut TTkEndVar')
p(23, 'TTkVarInOut N90 TTkEndVar')
for t in REAL_FIRST:
    p(24, 'N20 TTkColon %s TTkSemicolon' % TOK[t])
p(24, 'N20 TTkColon N79 TTkSemicolon', 241)
p(24, 'N20 TTkColon N73 TTkSemicolon')
p(24, 'N20 TTkColon N70 TTkSemicolon')
p(24, 'N20 TTkColon N77 TTkSemicolon')
p(24, 'N20 TTkColon TTkString TTkLsbracket TTkInteger TTkRsbracket TTkSemicolon')
p(24, 'N20 TTkColon TTkString TTkSemicolon')
p(24, 'N20 TTkColon TTkWstring TTkLsbracket TTkInteger TTkRsbracket TTkSemicolon')
p(24, 'N20 TTkColon TTkWstring TTkSemicolon')
for t in SAFE:
    p(24, 'N20 TTkColon %s TTkSemicolon' % TOK[t])
for x in ['N8', 'N26', 'N31']:
    p(25, x, None)
p(26, 'TTkVarExternal TTkConstant TTkEndVar', 275)
p(26, 'TTkVarExternal TTkConstant N91 TTkEndVar')
p(26, 'TTkVarExternal TTkEndVar')
p(26, 'TTkVarExternal N91 TTkEndVar')
for t in FIXED_FIRST:
    p(27, 'TTkIdentifier TTkColon %s TTkSemicolon' % TOK[t])
p(27, 'TTkIdentifier TTkColon TTkString TTkSemicolon', 302)
p(27, 'TTkIdentifier TTkColon TTkWstring TTkSemicolon')
p(27, 'TTkIdentifier TTkColon TTkString TTkLsbracket TTkInteger TTkRsbracket TTkSemicolon')
p(27, 'TTkIdentifier TTkColon TTkWstring TTkLsbracket TTkInteger TTkRsbracket TTkSemicolon')
p(27, 'TTkIdentifier TTkColon N73 TTkSemicolon')
p(27, 'TTkIdentifier TTkColon N70 TTkSemicolon')
p(27, 'TTkIdentifier TTkColon N77 TTkSemicolon')
p(27, 'TTkIdentifier TTkColon N79 TTkSemicolon')
for t in SAFE:
    p(27, 'TTkIdentifier TTkColon %s TTkSemicolon' % TOK[t])
p(28, 'TTkVar TTkEndVar', 333)
p(28, 'TTkVar N30 TTkEndVar')
p(28, 'TTkVar N87 TTkEndVar')
p(28, 'TTkVar N30 N87 TTkEndVar')
for x in ['N9', 'N33', 'N35', 'N14', 'N15']:
    p(29, x)
p(30, 'TTkConstant', 342)
p(30, 'N22')
p(31, 'TTkVarTemp TTkEndVar')
p(31, 'TTkVarTemp N92 TTkEndVar')
for x in ['N9', 'N17', 'N18', 'N19', 'N21']:
    p(32, x)
# N33: located declarations; first with extensions in brackets, then plain
for pre in ['TTkIdentifier TTkLsbracket N36 TTkRsbracket N34', 'TTkIdentifier TTkAt N34']:
    for t in FIXED_FIRST:
        p(33, '%s TTkColon %s TTkSemicolon' % (pre, TOK[t]))
    p(33, '%s TTkColon N73 TTkSemicolon' % pre)
    p(33, '%s TTkColon N70 TTkSemicolon' % pre)
    p(33, '%s TTkColon N77 TTkSemicolon' % pre)
    p(33, '%s TTkColon TTkString TTkSemicolon' % pre)
    p(33, '%s TTkColon TTkWstring TTkSemicolon' % pre)
    p(33, '%s TTkColon TTkString TTkLsbracket TTkInteger TTkRsbracket TTkSemicolon' % pre)
    p(33, '%s TTkColon TTkWstring TTkLsbracket TTkInteger TTkRsbracket TTkSemicolon' % pre)
    p(33, '%s TTkColon N79 TTkSemicolon' % pre)
    for t in SAFE:
        p(33, '%s TTkColon %s TTkSemicolon' % (pre, TOK[t]))
p(34, 'TTkIncompleteInputLoc', 459)
p(34, 'TTkIncompleteOutputLoc')
p(35, 'TTkIdentifier TTkLParen N37 TTkRParen TTkIdentifier TTkColon TTkBool TTkSemicolon')
p(35, 'TTkIdentifier TTkLParen N37 TTkRParen TTkIdentifier TTkColon TTkSafebool TTkSemicolon')
p(36, 'N37')
p(36, 'N37 TTkComma N36')
p(37, 'TTkIdentifier')
# N38: global declarations
p(38, 'N17', 466)
p(38, 'N18')
for t in ['BOOL', 'BYTE', 'WORD', 'DWORD', 'LWORD', 'INT', 'SINT', 'DINT', 'LINT', 'USINT', 'UINT', 'UDINT',
          'ULINT', 'FIXED', 'LFIXED', 'REAL', 'LREAL', 'DATE', 'TIME_OF_DAY', 'TOD', 'DATE_AND_TIME', 'DT', 'TIME']:
    p(38, 'N20 TTkColon %s TTkSemicolon' % TOK[t])
    p(38, 'N20 TTkColon %s N39 TTkSemicolon' % TOK[t])
p(38, 'N20 TTkColon N79 TTkSemicolon', 514)
p(38, 'N20 TTkColon N79 N40 TTkSemicolon')
for x in ['N19', 'N21', 'N33', 'N35']:
    p(38, x)
for t in SAFE:
    p(38, 'N20 TTkColon %s TTkSemicolon' % TOK[t])
    p(38, 'N20 TTkColon %s N39 TTkSemicolon' % TOK[t])
for l in LITS:
    p(39, 'TTkAssign ' + l)
p(40, 'N39', 585)
p(40, 'TTkAssign TTkIdentifier')
p(40, 'TTkAssign TTkLParen N42 TTkRParen')
p(40, 'N44')
p(41, 'N42')
p(42, 'N43')
p(42, 'N43 TTkComma N42')
for l in LITS + ['N45', 'TTkIdentifier', 'N52']:
    p(43, 'N81 TTkAssign ' + l)
p(43, 'N81 TTkAssign TTkLParen N42 TTkRParen', 614)
p(44, 'TTkAssign N45')
p(45, 'TTkLsbracket N46 TTkRsbracket')
p(46, 'N47')
p(46, 'N47 TTkComma N46')
for l in LITS:
    p(47, l)
for l in LITS:
    p(47, 'TTkInteger TTkLParen %s TTkRParen' % l)
p(47, 'TTkInteger TTkLParen TTkRParen', 657)
p(47, 'TTkIdentifier')
p(47, 'TTkInteger TTkLParen TTkIdentifier TTkRParen')
p(47, 'TTkLParen N42 TTkRParen')
p(47, 'TTkInteger TTkLParen TTkLParen N42 TTkRParen TTkRParen')
p(47, 'N45')
p(47, 'TTkInteger TTkLParen N45 TTkRParen')
p(48, 'TTkAssign TTkIdentifier', 664)
p(49, 'TTkAssign TTkPlus TTkInteger')
p(49, 'TTkAssign TTkMinus TTkInteger')
p(49, 'TTkAssign TTkInteger')
p(50, 'TTkAssign TTkSingleByteCharacter')
p(51, 'TTkAssign TTkDoubleByteCharacter')
p(52, 'N53', 670)
p(52, 'N56')
p(53, 'TTkIdentifier N54')
p(53, 'N52 N54')
p(54, 'TTkLsbracket N55 TTkRsbracket')
p(55, 'N80')
p(55, 'N80 TTkComma N55')
p(56, 'TTkIdentifier TTkPeriod N81')
p(56, 'N52 TTkPeriod N81')
for lhs, ops in [(57, ['TTkOr']), (58, ['TTkXor']), (59, ['TTkAnd']), (60, ['TTkNotEquals', 'TTkEquals']),
                 (61, ['TTkLessThan', 'TTkLessThanEquals', 'TTkGreaterThanEquals', 'TTkGreaterThan']),
                 (62, ['TTkMinus', 'TTkPlus']), (63, ['TTkDivide', 'TTkMod', 'TTkAsterix']), (64, ['TTkPower'])]:
    p(lhs, 'N%d' % (lhs + 1))
    for o in ops:
        p(lhs, 'N%d %s N%d' % (lhs, o, lhs + 1))
for x in PRIM:
    p(65, x)
for x in NEG:
    p(65, 'TTkMinus ' + x)
for x in NEG:
    p(65, 'TTkNot ' + x)
p(66, 'N67', 771)
p(66, 'N66 TTkComma N67')
p(67, '')
p(67, 'N80')
p(67, 'TTkIdentifier TTkAssign N80')
p(67, 'TTkIdentifier TTkArrow TTkIdentifier')
p(67, 'TTkIdentifier TTkArrow N52')
p(67, 'TTkNot TTkIdentifier TTkArrow TTkIdentifier')
p(67, 'TTkNot TTkIdentifier TTkArrow N52')
p(68, 'TTkBooleanLiteralValue')
p(68, 'TTkTrue')
p(68, 'TTkFalse')
p(69, 'TTkTimeLiteral')
p(69, 'TTkTimeOfDayLiteral')
p(69, 'TTkDateLiteral')
p(69, 'TTkDateAndTimeLiteral')
p(70, 'TTkLParen N71 TTkRParen')
p(71, 'N72')
p(71, 'N72 TTkComma N71')
p(72, 'TTkIdentifier')
for t in ['INT', 'SINT', 'DINT', 'LINT', 'USINT', 'UINT', 'UDINT', 'ULINT']:
    p(73, '%s TTkLParen N74 TTkRParen' % TOK[t])
for t in ['INT', 'SINT', 'DINT', 'LINT', 'USINT', 'UINT', 'UDINT', 'ULINT']:
    p(73, '%s TTkLParen N74 TTkRParen' % TOK['SAFE' + t])
p(74, 'N75 TTkDots N75', 807)
p(75, 'TTkPlus TTkInteger')
p(75, 'TTkMinus TTkInteger')
p(75, 'TTkInteger')
p(76, 'N77')
p(76, 'N77 N44')
ARR = ['BOOL', 'BYTE', 'INT', 'SINT', 'LINT', 'USINT', 'ULINT', 'DINT', 'UDINT', 'UINT', 'STRING', 'WSTRING', 'TIME',
       'TIME_OF_DAY', 'TOD', 'DATE', 'DATE_AND_TIME', 'DT', 'FIXED', 'LFIXED', 'REAL', 'LREAL', 'WORD', 'LWORD',
       'DWORD']
for t in ARR:
    p(77, 'TTkArray TTkLsbracket N78 TTkRsbracket TTkOf ' + TOK[t])
p(77, 'TTkArray TTkLsbracket N78 TTkRsbracket TTkOf N79', 838)
for t in ARR:
    if t not in ('STRING', 'WSTRING'):
        p(77, 'TTkArray TTkLsbracket N78 TTkRsbracket TTkOf ' + TOK['SAFE' + t])
p(78, 'N74', 862)
p(78, 'N74 TTkComma N78')
p(79, 'TTkIdentifier')
p(80, 'N57')
p(81, 'TTkIdentifier')
for lst, item in [(82, 'N10'), (83, 'N6'), (84, 'N38'), (85, 'N2'), (86, 'N25'), (87, 'N29'), (88, 'N13'),
                  (89, 'N29'), (90, 'N24'), (91, 'N27'), (92, 'N32'), (93, 'N16')]:
    p(lst, item)
    p(lst, 'N%d %s' % (lst, item))
assert n[0] == 891, n[0]
header('Error recovery goal: a declaration whose end is missing; the parser may insert the ";".')
out.append('%goal declaration N29 TTkSemicolon')
header('Wrapper choices that derive the same declarations: the direct one is taken.')
out.append('%prefer 338 98')
out.append('%prefer 339 99')

with open(os.path.join(HERE, 'grammars', 'var.grammar'), 'w') as f:
    f.write('\n'.join(out) + '\n')
