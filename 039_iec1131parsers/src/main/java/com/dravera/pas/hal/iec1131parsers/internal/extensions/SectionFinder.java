/*
 * SectionFinder.of walks a tree once and stores each section as it is entered, so an outer section
 * comes before the sections nested in it; sectionAt then scans that list.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the sections of a tree (variable, code and type sections, recognised or not) in text
 * order and finds the one a piece of text at a given place belongs to.
 */
class SectionFinder extends DepthFirstAdapter
{
    private final List<TextNode> sections = new ArrayList<TextNode>();

    @Override
    public void defaultIn(Node node)
    {
        if (node instanceof PSection)
        {
            this.sections.add((TextNode) node);
        }
    }

    /**
     * The section whose span holds the given place; else the last section that starts before it;
     * else the first section. Null when the tree has no section.
     */
    static SectionFinder of(Node tree)
    {
        SectionFinder finder = new SectionFinder();
        tree.apply(finder);
        return finder;
    }

    /**
     * Example: sections A at 1:1-5:10 and B at 7:1-9:4. Place 3:2 lies in A, so A is returned. At
     * 6:3, A starts before but ends earlier and B starts later, so A is returned as the last that
     * starts before. Place 1:0 comes before both, so the first, A, is returned.
     */
    TextNode sectionAt(int line, int pos)
    {
        TextNode before = null;
        for (TextNode section : this.sections)
        {
            if (startsBefore(section.getLine(), section.getPos(), line, pos))
            {
                before = section;
                if (startsBefore(line, pos, section.getLineEnd(), section.getPosEnd()))
                {
                    return section;
                }
            }
        }
        if (before != null)
        {
            return before;
        }
        return this.sections.isEmpty() ? null : this.sections.get(0);
    }

    /**
     * Inclusive: equal places count as before, so a place on a section's first or last character
     * lies inside it.
     */
    private static boolean startsBefore(int line1, int pos1, int line2, int pos2)
    {
        return line1 < line2 || (line1 == line2 && pos1 <= pos2);
    }
}
