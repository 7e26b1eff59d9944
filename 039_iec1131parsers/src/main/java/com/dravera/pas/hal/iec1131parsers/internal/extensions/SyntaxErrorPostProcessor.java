/*
 * A single SectionFinder walk collects the sections, then each listed error that has no parent is
 * looked up by line and column. The override does not call super, so this visitor itself goes no
 * deeper than Start.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Puts the syntax errors that error recovery collected beside the tree into the tree: each one
 * goes into the section at its place, so that walks over the tree find it. Errors that are
 * already in the tree, and errors of a tree without sections, stay where they are.
 */
public class SyntaxErrorPostProcessor extends DepthFirstAdapter
{
    @Override
    public void caseStart(Start node)
    {
        if (node.getSyntaxErrorList() == null || node.getSyntaxErrorList().isEmpty())
        {
            return;
        }
        SectionFinder sections = SectionFinder.of(node);
        for (PSyntaxError error : node.getSyntaxErrorList())
        {
            // An error that has a parent is already attached in the tree, so it is left there.
            if (error.parent() != null)
            {
                continue;
            }
            // Null when the tree has no section; the error then stays only in the list.
            TextNode section = sections.sectionAt(error.getLine(), error.getPos());
            if (section instanceof PSection)
            {
                ((PSection) section).addSyntaxError(error);
            }
        }
    }
}
