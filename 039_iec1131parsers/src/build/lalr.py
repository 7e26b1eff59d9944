"""LALR(1) table construction for the grammars in grammars/*.grammar.

Productions keep the numbers of the Parser's reduce switch; nonterminals keep the goto column the
Parser pushes to. The start production (Start = N0 EOF) is added here and not numbered.
"""
import sys

SHIFT, REDUCE, ACCEPT, ERROR = 0, 1, 2, 3


class Grammar:
    def __init__(self, terminals, eof, prods, nonterminals):
        # terminals: name -> index; prods: list of (num, lhs_index, [symbols]) where symbols are
        # ('t', idx) or ('n', idx)
        self.terminals = terminals
        self.eof = eof
        self.prods = prods
        self.nonterminals = nonterminals  # index -> name


def build(g, log=sys.stderr, prefer=()):
    prods = {p[0]: p for p in g.prods}
    nts = sorted(set(p[1] for p in g.prods))
    START = -1
    # production -1: S' -> N0 (EOF handled as accept)
    allprods = dict(prods)
    allprods[-1] = (-1, START, [('n', 0)])
    by_lhs = {}
    for num, lhs, rhs in allprods.values():
        by_lhs.setdefault(lhs, []).append(num)
    for k in by_lhs:
        by_lhs[k].sort()

    # nullable and FIRST
    nullable = set()
    changed = True
    while changed:
        changed = False
        for num, lhs, rhs in allprods.values():
            if lhs not in nullable and all(s[0] == 'n' and s[1] in nullable for s in rhs):
                nullable.add(lhs)
                changed = True
    first = {n: set() for n in by_lhs}
    changed = True
    while changed:
        changed = False
        for num, lhs, rhs in allprods.values():
            for s in rhs:
                if s[0] == 't':
                    if s[1] not in first[lhs]:
                        first[lhs].add(s[1])
                        changed = True
                    break
                else:
                    if s[1] not in first:
                        raise Exception('nonterminal N%d has no production (used in %d)' % (s[1], num))
                    before = len(first[lhs])
                    first[lhs] |= first[s[1]]
                    if len(first[lhs]) != before:
                        changed = True
                    if s[1] not in nullable:
                        break

    def first_seq(seq):
        res = set()
        for s in seq:
            if s[0] == 't':
                res.add(s[1])
                return res, False
            res |= first[s[1]]
            if s[1] not in nullable:
                return res, False
        return res, True

    # LR(0) items: (prod, dot)
    def closure0(items):
        res = set(items)
        stack = list(items)
        while stack:
            p, d = stack.pop()
            rhs = allprods[p][2]
            if d < len(rhs) and rhs[d][0] == 'n':
                for q in by_lhs[rhs[d][1]]:
                    if (q, 0) not in res:
                        res.add((q, 0))
                        stack.append((q, 0))
        return frozenset(res)

    kernels = [frozenset([(-1, 0)])]
    kindex = {kernels[0]: 0}
    trans = [{}]
    i = 0
    while i < len(kernels):
        cl = closure0(kernels[i])
        moves = {}
        for p, d in cl:
            rhs = allprods[p][2]
            if d < len(rhs):
                moves.setdefault(rhs[d], set()).add((p, d + 1))
        for sym in sorted(moves):
            k = frozenset(moves[sym])
            if k not in kindex:
                kindex[k] = len(kernels)
                kernels.append(k)
                trans.append({})
            trans[i][sym] = kindex[k]
        i += 1

    # lookahead propagation (dragon book 4.62) with '#' dummy
    DUMMY = -99
    la = [{it: set() for it in k} for k in kernels]
    la[0][(-1, 0)].add(g.eof)
    prop = [{it: [] for it in k} for k in kernels]

    def closure1(items):
        # items: set of (p, d, a)
        res = set(items)
        stack = list(items)
        while stack:
            p, d, a = stack.pop()
            rhs = allprods[p][2]
            if d < len(rhs) and rhs[d][0] == 'n':
                f, nul = first_seq(rhs[d + 1:])
                las = set(f)
                if nul:
                    las.add(a)
                for q in by_lhs[rhs[d][1]]:
                    for b in las:
                        if (q, 0, b) not in res:
                            res.add((q, 0, b))
                            stack.append((q, 0, b))
        return res

    for si, k in enumerate(kernels):
        for it in k:
            cl = closure1({(it[0], it[1], DUMMY)})
            for p, d, a in cl:
                rhs = allprods[p][2]
                if d < len(rhs):
                    tgt = trans[si][rhs[d]]
                    if a == DUMMY:
                        prop[si][it].append((tgt, (p, d + 1)))
                    else:
                        la[tgt][(p, d + 1)].add(a)
    changed = True
    while changed:
        changed = False
        for si in range(len(kernels)):
            for it, targets in prop[si].items():
                src = la[si][it]
                for tgt, it2 in targets:
                    dst = la[tgt][it2]
                    if not src <= dst:
                        dst |= src
                        changed = True

    # actions
    actions = []
    conflicts = 0
    for si, k in enumerate(kernels):
        row = {}
        for sym, tgt in trans[si].items():
            if sym[0] == 't':
                row[sym[1]] = (SHIFT, tgt)
        # reduce items: kernel items at end plus closure items with empty rhs
        reds = []
        for it in k:
            p, d = it
            if d == len(allprods[p][2]):
                reds.append((p, la[si][it]))
        cl = closure1({(it[0], it[1], a) for it in k for a in la[si][it]})
        eps = {}
        for p, d, a in cl:
            if d == 0 and len(allprods[p][2]) == 0:
                eps.setdefault(p, set()).add(a)
        reds.extend(eps.items())
        for p, las in sorted(reds, key=lambda x: x[0]):
            for a in las:
                if p == -1:
                    if a == g.eof:
                        row[a] = (ACCEPT, 0)
                    continue
                if a in row:
                    old = row[a]
                    if old[0] == SHIFT:
                        conflicts += 1
                        log.write('shift/reduce conflict state %d token %d prod %d (shift kept)\n' % (si, a, p))
                        continue
                    if old[0] == REDUCE and old[1] != p:
                        conflicts += 1
                        if (p, old[1]) in prefer:
                            row[a] = (REDUCE, p)
                            log.write('reduce/reduce conflict state %d token %d prods %d/%d (%d preferred)\n'
                                      % (si, a, old[1], p, p))
                        else:
                            log.write('reduce/reduce conflict state %d token %d prods %d/%d\n' % (si, a, old[1], p))
                        continue
                row[a] = (REDUCE, p)
        actions.append(row)
    gotos = {}
    for si in range(len(kernels)):
        for sym, tgt in trans[si].items():
            if sym[0] == 'n':
                gotos.setdefault(sym[1], []).append((si, tgt))
    return actions, gotos, conflicts, kernels
