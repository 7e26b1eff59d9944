"""Regular expressions over character ranges and their DFA, for the lexer.dat tables.

An expression is built with the helpers below; build_dfa() takes a list of (action, expr, priority)
and gives per DFA state a sorted list of (low, high, target) ranges and the accepted action
(-1 if none). On a tie in length the token with the smaller priority wins.
"""

MAXCH = 0xFFFF


class NFA:
    def __init__(self):
        self.edges = []  # state -> list of (lo, hi, target); lo == None: epsilon

    def new(self):
        self.edges.append([])
        return len(self.edges) - 1


# expressions: ('r', [(lo,hi)...]) | ('seq', [e...]) | ('alt', [e...]) | ('star', e)


def rng(*pairs):
    return ('r', [(ord(a) if isinstance(a, str) else a, ord(b) if isinstance(b, str) else b) for a, b in pairs])


def ch(c):
    return rng((c, c))


def seq(*es):
    return ('seq', list(es))


def alt(*es):
    return ('alt', list(es))


def star(e):
    return ('star', e)


def plus(e):
    return seq(e, star(e))


def opt(e):
    return alt(e, seq())


def lit(s):
    return seq(*[ch(c) for c in s])


def ilit(s):
    """Case-insensitive text."""
    parts = []
    for c in s:
        if c.isalpha():
            parts.append(rng((c.upper(), c.upper()), (c.lower(), c.lower())))
        else:
            parts.append(ch(c))
    return seq(*parts)


def ialt(*words):
    return alt(*[ilit(w) for w in words])


def anybut(*chars):
    cs = sorted(ord(c) for c in chars)
    res = []
    lo = 0
    for c in cs:
        if c > lo:
            res.append((lo, c - 1))
        lo = c + 1
    if lo <= MAXCH:
        res.append((lo, MAXCH))
    return ('r', res)


def compile_expr(nfa, e, start):
    """Adds e from start; returns end state."""
    kind = e[0]
    if kind == 'r':
        end = nfa.new()
        for lo, hi in e[1]:
            nfa.edges[start].append((lo, hi, end))
        return end
    if kind == 'seq':
        cur = start
        for x in e[1]:
            cur = compile_expr(nfa, x, cur)
        return cur
    if kind == 'alt':
        end = nfa.new()
        for x in e[1]:
            s = nfa.new()
            nfa.edges[start].append((None, None, s))
            t = compile_expr(nfa, x, s)
            nfa.edges[t].append((None, None, end))
        return end
    if kind == 'star':
        s = nfa.new()
        nfa.edges[start].append((None, None, s))
        t = compile_expr(nfa, e[1], s)
        nfa.edges[t].append((None, None, s))
        end = nfa.new()
        nfa.edges[s].append((None, None, end))
        return end
    raise ValueError(kind)


def build_dfa(tokens):
    """tokens: list of (action, expr, priority)."""
    nfa = NFA()
    start = nfa.new()
    accept = {}
    for action, expr, prio in tokens:
        s = nfa.new()
        nfa.edges[start].append((None, None, s))
        end = compile_expr(nfa, expr, s)
        accept[end] = (prio, action)

    def eclose(states):
        res = set(states)
        stack = list(states)
        while stack:
            s = stack.pop()
            for lo, hi, t in nfa.edges[s]:
                if lo is None and t not in res:
                    res.add(t)
                    stack.append(t)
        return frozenset(res)

    d0 = eclose([start])
    dstates = [d0]
    dindex = {d0: 0}
    dtrans = []
    i = 0
    while i < len(dstates):
        cur = dstates[i]
        # collect ranges
        points = set()
        edges = []
        for s in cur:
            for lo, hi, t in nfa.edges[s]:
                if lo is not None:
                    edges.append((lo, hi, t))
                    points.add(lo)
                    points.add(hi + 1)
        points = sorted(points)
        ranges = []
        for a, b in zip(points, points[1:]):
            targets = set(t for lo, hi, t in edges if lo <= a and b - 1 <= hi)
            if not targets:
                continue
            ds = eclose(targets)
            if ds not in dindex:
                dindex[ds] = len(dstates)
                dstates.append(ds)
            tgt = dindex[ds]
            if ranges and ranges[-1][1] == a - 1 and ranges[-1][2] == tgt:
                ranges[-1] = (ranges[-1][0], b - 1, tgt)
            else:
                ranges.append((a, b - 1, tgt))
        dtrans.append(ranges)
        i += 1
    acc = []
    for ds in dstates:
        best = None
        for s in ds:
            if s in accept:
                if best is None or accept[s] < best:
                    best = accept[s]
        acc.append(best[1] if best else -1)
    return dtrans, acc
