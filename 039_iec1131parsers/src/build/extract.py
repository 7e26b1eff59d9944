#!/usr/bin/env python3
"""Reads a language's Parser.java and TokenIndex.java and lists, per reduce case, the method it
calls, the goto column (left-hand nonterminal) and the right-hand side as the method pops it:
the cast type of each popped stack entry, first symbol first.

Usage: extract.py LANG   (prints a draft production list, used to write grammars/LANG.grammar)
"""
import re
import sys
import os

BASE = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'main', 'java', 'com', 'dravera', 'pas',
                    'hal', 'iec1131parsers')

POP_NAMES = r'(?:currentNodes|topNodes|currentStateNodes|currentStates|currentStack|currentValues|pop|popValues|popState|popNodes|currentItems|popList)'


def src(lang, name):
    with open(os.path.join(BASE, lang, 'parser', name + '.java'), encoding='utf-8') as f:
        return f.read()


def strip_comments(text):
    # one pass, so that a line comment such as //*---- does not open a block comment
    return re.sub(r'//[^\n]*|/\*.*?\*/', '', text, flags=re.S)


def token_index(lang):
    t = src(lang, 'TokenIndex')
    res = {}
    for m in re.finditer(r'case(\w+)\s*\(\s*(\w+)\s+\w+\s*\)\s*\{[^}]*?=\s*(-?\d+)\s*;', t):
        res[m.group(2)] = int(m.group(3))
    return res


def reduce_cases(text):
    """case N -> (method, goto)."""
    res = {}
    for m in re.finditer(r'case\s+(\d+)\s*:\s*\{?\s*(?:final\s+)?(?:ArrayList\s+)?\w+\s*=\s*(?:this\.)?(\w+)\(\)\s*;'
                         r'\s*(?:this\.)?\w+\(\s*(?:this\.)?\w+\((\d+)\)', text):
        n = int(m.group(1))
        if n in res:
            continue
        res[n] = (m.group(2), int(m.group(3)))
    return res


def methods(text):
    """name -> body for methods returning ArrayList."""
    res = {}
    for m in re.finditer(r'(?<![\w.(])ArrayList(?:<[^>]*>)?\s+(\w+)\s*\(\s*\)\s*(?:throws[^{]*)?\{', text):
        name = m.group(1)
        start = m.end()
        depth = 1
        i = start
        while depth and i < len(text):
            c = text[i]
            if c == '{':
                depth += 1
            elif c == '}':
                depth -= 1
            i += 1
        res[name] = text[start:i - 1]
    return res


def analyse(body):
    pops = []
    for m in re.finditer(r'(?:(\w+)\s*=\s*)?(?:\(\s*ArrayList\s*\)\s*)?(?:this\.)?' + POP_NAMES + r'\s*\(\s*\)', body):
        pops.append(m.group(1) or '')
    rhs = []
    for v in pops:
        if not v:
            rhs.append('?')
            continue
        casts = re.findall(r'\(\s*([\w.<>]+)\s*\)\s*[\s(]*(?:\(\s*ArrayList\s*\)\s*)?' + re.escape(v) + r'\s*\)?\s*\.\s*get\s*\(\s*0\s*\)', body)
        t = casts[0] if casts else '?'
        rhs.append(t)
    rhs.reverse()
    # result type
    adds = re.findall(r'(\w+)\.add\(\s*(\w+)\s*\)\s*;\s*return', body)
    rt = '?'
    if adds:
        var = adds[-1][1]
        d = re.findall(r'([\w.<>]+)\s+' + re.escape(var) + r'\s*[=;]', body)
        if d:
            rt = d[0]
    return rhs, rt


def main(lang):
    text = strip_comments(src(lang, 'Parser'))
    cases = reduce_cases(text)
    meths = methods(text)
    ti = token_index(lang)
    for n in sorted(cases):
        name, g = cases[n]
        body = meths.get(name)
        if body is None:
            print('%d\tN%d\t%s\tMISSING' % (n, g, name))
            continue
        rhs, rt = analyse(body)
        syms = []
        for t in rhs:
            t2 = t.split('.')[-1]
            if t2 in ti:
                syms.append(t2)
            else:
                syms.append(t2)
        print('%d\tN%d\t%s\t%s\t=> %s' % (n, g, name, ' '.join(syms), rt))


if __name__ == '__main__':
    main(sys.argv[1])
