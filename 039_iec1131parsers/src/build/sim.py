#!/usr/bin/env python3
"""Checks generated tables without the Java build: lexes a text with lexer.dat's DFA the way the
Lexer does (longest match) and runs the LR tables of parser.dat on it, printing the tokens and
the reductions, or the first error.

    python3 src/build/sim.py LANG FILE
"""
import os
import struct
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import gen  # noqa: E402


class Reader:
    def __init__(self, data):
        self.d = data
        self.i = 0

    def int(self):
        v = struct.unpack_from('>i', self.d, self.i)[0]
        self.i += 4
        return v

    def str(self):
        n = self.int()
        s = ''.join(chr(struct.unpack_from('>H', self.d, self.i + 2 * k)[0]) for k in range(n))
        self.i += 2 * n
        return s


def load_lexer(lang):
    r = Reader(open(os.path.join(gen.RES, lang, 'lexer', 'lexer.dat'), 'rb').read())
    trans = []
    for _ in range(r.int()):
        st = []
        for _ in range(r.int()):
            st.append([[r.int(), r.int(), r.int()] for _ in range(r.int())])
        trans.append(st)
    acc = [[r.int() for _ in range(r.int())] for _ in range(r.int())]
    return trans[0], acc[0]


def load_parser(lang):
    r = Reader(open(os.path.join(gen.RES, lang, 'parser', 'parser.dat'), 'rb').read())
    actions = [[[r.int(), r.int(), r.int()] for _ in range(r.int())] for _ in range(r.int())]
    gotos = [[[r.int(), r.int()] for _ in range(r.int())] for _ in range(r.int())]
    msgs = [r.str() for _ in range(r.int())]
    errs = [r.int() for _ in range(r.int())]
    for _ in range(r.int()):
        r.int()
        for _ in range(r.int()):
            r.int()
    for _ in range(r.int()):
        r.str()
        r.int()
        for _ in range(2):
            for _ in range(r.int()):
                r.int()
        r.int()
        r.int()
    gmap = [[r.int(), r.int()] for _ in range(r.int())]
    return actions, gotos, msgs, errs, gmap


def lex(lang, text):
    trans, acc = load_lexer(lang)
    toks = dict((n, c) for n, c in gen.lexer_tokens(lang))
    i = 0
    out = []
    while i < len(text):
        state = 0
        j = i
        last = None
        while j < len(text):
            c = ord(text[j])
            nxt = -1
            for lo, hi, t in trans[state]:
                if lo <= c <= hi:
                    nxt = t
                    break
            if nxt < 0:
                break
            state = nxt
            j += 1
            if acc[state] != -1:
                last = (j, acc[state])
        if last is None:
            out.append(('TTkLexicalError', text[i]))
            i += 1
            continue
        out.append((toks[last[1]], text[i:last[0]]))
        i = last[0]
    return out


def parse(lang, text, verbose=True):
    tindex = gen.token_index(lang)
    actions, gotos, msgs, errs, gmap = load_parser(lang)
    toks = [(c, s) for c, s in lex(lang, text) if tindex.get(c, -1) >= 0] + [('EOF', '')]
    stack = [0]
    k = 0
    reds = []
    while True:
        c, s = toks[k]
        t = tindex[c]
        row = actions[stack[-1]]
        act = row[0][1:]
        for e in row[1:]:
            if e[0] == t:
                act = e[1:]
        if act[0] == 0:
            stack.append(act[1])
            k += 1
        elif act[0] == 1:
            p = act[1]
            lhs, n = gmap[p]
            if n:
                del stack[-n:]
            g = gotos[lhs]
            tgt = g[0][1]
            for st, tg in g[1:]:
                if st == stack[-1]:
                    tgt = tg
            stack.append(tgt)
            reds.append(p)
            if verbose:
                print('reduce %d -> N%d' % (p, lhs))
        elif act[0] == 2:
            print('ACCEPT')
            return reds
        else:
            print('ERROR at token %d %s %r: %s' % (k, c, s, msgs[errs[act[1]]]))
            return None


if __name__ == '__main__':
    lang = sys.argv[1]
    text = open(sys.argv[2]).read()
    for c, s in lex(lang, text):
        if c not in ('TTkIgnore', 'TTkEol'):
            print('  %s %r' % (c, s))
    parse(lang, text)
