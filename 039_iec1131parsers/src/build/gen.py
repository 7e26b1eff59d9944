#!/usr/bin/env python3
"""Generates the parse tables of the IEC 61131-3 parsers.

    python3 src/build/gen.py [LANG ...]     (LANG: st il ld sfc type var; default: all with a grammar)

For each language it reads
  - grammars/LANG.grammar: the productions, numbered as the Parser's reduce switch numbers them,
    each with the goto column (nonterminal Nk) the Parser pushes to and the symbols its build
    method pops, first symbol first;
  - the language's parser/TokenIndex.java (terminal numbers) and lexer/TokenFactory.java (token
    action numbers), and lexspec.py (token texts);
and writes src/main/resources/.../LANG/parser/parser.dat and .../LANG/lexer/lexer.dat in the
layout the Parser's and Lexer's static initialisers read (big-endian ints):
  parser.dat: action table (per state: entries {token, kind, argument}, entry 0 the default
              {-1, ERROR, error index}); goto table (per nonterminal: {state, target}, entry 0 the
              default {-1, target}); error messages; per state its message index; token sets;
              recovery declarations; goto map (per production {nonterminal, length}).
  lexer.dat:  per lexer state, per DFA state the sorted {low, high, target} ranges; then per
              lexer state, per DFA state the accepted token action or -1.
Kinds: 0 shift, 1 reduce, 2 accept, 3 error.
"""
import os
import re
import struct
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)

import lalr  # noqa: E402
import dfa  # noqa: E402
import lexspec  # noqa: E402
import extract  # noqa: E402

ROOT = os.path.normpath(os.path.join(HERE, '..', '..'))
JAVA = os.path.join(ROOT, 'src', 'main', 'java', 'com', 'dravera', 'pas', 'hal', 'iec1131parsers')
RES = os.path.join(ROOT, 'src', 'main', 'resources', 'com', 'dravera', 'pas', 'hal', 'iec1131parsers')


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def token_index(lang):
    t = extract.strip_comments(read(os.path.join(JAVA, lang, 'parser', 'TokenIndex.java')))
    res = {}
    for m in re.finditer(r'case(\w+)\s*\(\s*(\w+)\s+\w+\s*\)\s*\{\s*(?:this\.)?\w+\s*=\s*(-?\d+)\s*;', t):
        res[m.group(2)] = int(m.group(3))
    return res


def lexer_tokens(lang):
    t = extract.strip_comments(read(os.path.join(JAVA, lang, 'lexer', 'TokenFactory.java')))
    res = []
    for m in re.finditer(r'(?:case\s+|==\s*)(0x[0-9A-Fa-f]+|\d+)\s*(?::|\))\s*(?:\{\s*)?(?:\w+\s*=\s*|return\s+)new\s+(TTk\w+)', t):
        res.append((int(m.group(1), 0), m.group(2)))
    return res


def read_grammar(lang, tindex):
    prods = []
    prefer = set()
    goals = []
    for no, line in enumerate(read(os.path.join(HERE, 'grammars', lang + '.grammar')).split('\n'), 1):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        if line.startswith('%goal'):
            # %goal NAME Nk TOKEN...: an error recovery goal for nonterminal k, whose missing
            # part may be one of the TOKENs (see write_recovery)
            parts = line.split()
            goals.append((parts[1], int(parts[2][1:]), [tindex[t] for t in parts[3:]]))
            continue
        if line.startswith('%prefer'):
            # %prefer A B: where productions A and B both reduce on a token, A is taken
            a, b = line.split()[1:3]
            prefer.add((int(a), int(b)))
            continue
        m = re.match(r'(\d+)\s+N(\d+)\s*=(.*)$', line)
        if not m:
            raise Exception('%s.grammar:%d: cannot read %r' % (lang, no, line))
        rhs = []
        for s in m.group(3).split():
            if re.match(r'N\d+$', s):
                rhs.append(('n', int(s[1:])))
            elif s in tindex:
                rhs.append(('t', tindex[s]))
            else:
                raise Exception('%s.grammar:%d: unknown symbol %s' % (lang, no, s))
        prods.append((int(m.group(1)), int(m.group(2)), rhs))
    return prods, prefer, goals


def check(lang, prods, tindex):
    """Compares each production with what the Parser's reduce case pops."""
    text = extract.strip_comments(read(os.path.join(JAVA, lang, 'parser', 'Parser.java')))
    cases = extract.reduce_cases(text)
    meths = extract.methods(text)
    names = {v: k for k, v in tindex.items()}
    bad = 0
    seen = set()
    for num, lhs, rhs in prods:
        if num in seen:
            print('  production %d twice' % num)
            bad += 1
        seen.add(num)
        if num not in cases:
            print('  production %d: no reduce case' % num)
            bad += 1
            continue
        meth, g = cases[num]
        if g != lhs:
            print('  production %d: grammar N%d, parser goes to N%d' % (num, lhs, g))
            bad += 1
        body = meths.get(meth)
        if body is None:
            continue
        pops, _ = extract.analyse(body)
        if len(pops) != len(rhs):
            print('  production %d (%s): %d symbols, parser pops %d: %s' % (num, meth, len(rhs), len(pops), pops))
            bad += 1
            continue
        for t, s in zip(pops, rhs):
            t = t.split('.')[-1].split('<')[0]
            if t.startswith('TTk') and s[0] == 't' and names.get(s[1]) != t:
                print('  production %d (%s): token %s expected, grammar has %s' % (num, meth, t, s))
                bad += 1
    for n in cases:
        if n not in seen:
            print('  reduce case %d (%s) has no production' % (n, cases[n][0]))
            bad += 1
    return bad


def w_int(out, v):
    out.append(struct.pack('>i', v))


def w_str(out, s):
    w_int(out, len(s))
    for c in s:
        out.append(struct.pack('>H', ord(c)))


def fixed_text(expr):
    """The one text a token expression matches (letters in upper case), or None."""
    kind = expr[0]
    if kind == 'r':
        chars = set()
        for lo, hi in expr[1]:
            if hi - lo > 0:
                return None
            chars.add(chr(lo).upper())
        return chars.pop() if len(chars) == 1 else None
    if kind == 'seq':
        parts = [fixed_text(e) for e in expr[1]]
        return None if None in parts else ''.join(parts)
    return None


def display(name):
    """How an error message names a token: its text in quotes, or its kind in words."""
    if name == 'EOF':
        return 'end of text'
    expr = lexspec.TEXTS.get(name)
    text = fixed_text(expr) if expr is not None else None
    if text is not None and text.strip():
        return "'" + text + "'"
    words = re.sub(r'(?<!^)(?=[A-Z])', ' ', name[3:] if name.startswith('TTk') else name)
    return words.lower()


def first_follow(g):
    """FIRST and FOLLOW sets of the grammar's nonterminals (terminal numbers)."""
    nullable, first, follow = set(), {}, {}
    for num, lhs, rhs in g.prods:
        first.setdefault(lhs, set())
        follow.setdefault(lhs, set())
    follow[0].add(g.eof)
    changed = True
    while changed:
        changed = False
        for num, lhs, rhs in g.prods:
            if lhs not in nullable and all(x[0] == 'n' and x[1] in nullable for x in rhs):
                nullable.add(lhs)
                changed = True
            for x in rhs:
                add = {x[1]} if x[0] == 't' else first[x[1]]
                if not add <= first[lhs]:
                    first[lhs] |= add
                    changed = True
                if x[0] == 't' or x[1] not in nullable:
                    break
            trailer = set(follow[lhs])
            for x in reversed(rhs):
                if x[0] == 't':
                    trailer = {x[1]}
                    continue
                if not trailer <= follow[x[1]]:
                    follow[x[1]] |= trailer
                    changed = True
                trailer = (trailer | first[x[1]]) if x[1] in nullable else set(first[x[1]])
    return first, follow


def recovery(g, gotos, goals):
    """Token sets and recovery declarations for the %goal lines. A goal names a nonterminal; its
    follow set is the nonterminal's FOLLOW, its states those with a goto on it, its trigger set
    (tokens at which recovery tries it) the FOLLOW and FIRST tokens, its insert set the tokens
    given in the grammar."""
    if not goals:
        return [], []
    first, follow = first_follow(g)
    sets, decls = [], []
    for name, nt, insert in goals:
        trigger = sorted(follow[nt] | first[nt])
        sets.append((len(sets), trigger))
        sets.append((len(sets), list(insert)))
        states = sorted(set(s for s, t in gotos.get(nt, [])))
        decls.append((name, nt, sorted(follow[nt]), states, len(sets) - 2, len(sets) - 1))
    return sets, decls


# Order of the two token set ids in a recovery declaration, as each language's RecoveryGoal
# constructor takes them: trigger (match) set first, or insert set first.
INSERT_SET_FIRST = ('var', 'ld')


def write_parser(lang, g, actions, gotos, tindex, rec=([], [])):
    names = {v: k for k, v in tindex.items() if v >= 0}
    out = []
    messages = []
    msg_index = {}
    errors = []
    w_int(out, len(actions))
    for si, row in enumerate(actions):
        expected = sorted(row)
        msg = 'expecting: ' + ', '.join(display(names.get(t, str(t))) for t in expected)
        if msg not in msg_index:
            msg_index[msg] = len(messages)
            messages.append(msg)
        errors.append(msg_index[msg])
        entries = [(-1, lalr.ERROR, si)] + [(t, k, a) for t, (k, a) in sorted(row.items())]
        w_int(out, len(entries))
        for e in entries:
            for v in e:
                w_int(out, v)
    nmax = max(p[1] for p in g.prods)
    w_int(out, nmax + 1)
    for n in range(nmax + 1):
        rows = sorted(gotos.get(n, []))
        if rows:
            targets = [t for s, t in rows]
            default = max(set(targets), key=targets.count)
        else:
            default = 0
        entries = [(-1, default)] + [(s, t) for s, t in rows if t != default]
        w_int(out, len(entries))
        for e in entries:
            for v in e:
                w_int(out, v)
    w_int(out, len(messages))
    for m in messages:
        w_str(out, m)
    w_int(out, len(errors))
    for e in errors:
        w_int(out, e)
    # token sets: id, tokens; recovery declarations: name, nonterminal, follow tokens, states
    # with a goto on the nonterminal, trigger set id, insert set id (as RecoveryGoal reads them)
    sets, decls = rec
    w_int(out, len(sets))
    for sid, toks in sets:
        w_int(out, sid)
        w_int(out, len(toks))
        for t in toks:
            w_int(out, t)
    w_int(out, len(decls))
    for name, nt, fol, states, trig, ins in decls:
        w_str(out, name)
        w_int(out, nt)
        for arr in (fol, states):
            w_int(out, len(arr))
            for v in arr:
                w_int(out, v)
        for v in ((ins, trig) if lang in INSERT_SET_FIRST else (trig, ins)):
            w_int(out, v)
    # goto map
    pmax = max(p[0] for p in g.prods)
    byno = {p[0]: p for p in g.prods}
    w_int(out, pmax + 1)
    for i in range(pmax + 1):
        p = byno.get(i)
        w_int(out, p[1] if p else 0)
        w_int(out, len(p[2]) if p else 0)
    path = os.path.join(RES, lang, 'parser', 'parser.dat')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(b''.join(out))
    return path


def write_lexer(lang):
    toks = []
    missing = []
    pairs = lexer_tokens(lang)
    # A class named by several numbers (the ld lexer builds identifiers for MOD, ADD, EN, ...):
    # those words are then plain identifiers, so only the identifier's own number (the one after
    # TTkUnderscore) gets the text.
    classes = [c for n, c in pairs]
    canonical = {}
    for i, (num, cls) in enumerate(pairs):
        if classes.count(cls) > 1 and i > 0 and pairs[i - 1][1] == 'TTkUnderscore':
            canonical[cls] = num
    for num, cls in pairs:
        if cls in canonical and canonical[cls] != num:
            continue
        e = lexspec.TEXTS.get(cls)
        if e is None:
            missing.append('%d=%s' % (num, cls))
            continue
        toks.append((num, e, lexspec.PRIORITY.get(cls, num)))
    trans, acc = dfa.build_dfa(toks)
    out = []
    w_int(out, 1)
    w_int(out, len(trans))
    for ranges in trans:
        w_int(out, len(ranges))
        for r in ranges:
            for v in r:
                w_int(out, v)
    w_int(out, 1)
    w_int(out, len(acc))
    for a in acc:
        w_int(out, a)
    path = os.path.join(RES, lang, 'lexer', 'lexer.dat')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(b''.join(out))
    return path, len(trans), missing


def main(langs):
    for lang in langs:
        print('== %s' % lang)
        path, n, missing = write_lexer(lang)
        print('  lexer: %d DFA states -> %s' % (n, os.path.relpath(path, ROOT)))
        if missing:
            print('  tokens without text: %s' % ' '.join(missing))
        gpath = os.path.join(HERE, 'grammars', lang + '.grammar')
        if not os.path.exists(gpath):
            print('  no grammar')
            continue
        tindex = token_index(lang)
        prods, prefer, goals = read_grammar(lang, tindex)
        bad = check(lang, prods, tindex)
        eof = tindex['EOF']
        g = lalr.Grammar(tindex, eof, prods, None)
        actions, gotos, conflicts, kernels = lalr.build(g, log=sys.stdout, prefer=prefer)
        path = write_parser(lang, g, actions, gotos, tindex, recovery(g, gotos, goals))
        print('  parser: %d productions, %d states, %d conflicts, %d mismatches -> %s'
              % (len(prods), len(actions), conflicts, bad, os.path.relpath(path, ROOT)))


if __name__ == '__main__':
    main(sys.argv[1:] or [l for l in ('st', 'il', 'ld', 'sfc', 'type', 'var')])
