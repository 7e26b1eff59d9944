package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

/**
 * Puts the comments and pragmas that the parser skipped into the tree: each one goes into the
 * section at its place, in text order. A tree without sections keeps them only in the lists of
 * its Start node.
 */
public class CommentAndPragmaPostProcessor extends DepthFirstAdapter
{
    private final ParserType parserType;

    public CommentAndPragmaPostProcessor(ParserType parserType)
    {
        this.parserType = parserType;
    }

    /**
     * Replaces the whole Start visit without calling super, so this visitor walks no further;
     * SectionFinder does the tree walk.
     */
    @Override
    public void caseStart(Start node)
    {
        boolean noComments = node.getCommentList() == null || node.getCommentList().isEmpty();
        boolean noPragmas = node.getPragmaList() == null || node.getPragmaList().isEmpty();
        if (noComments && noPragmas)
        {
            // Returning here saves the section walk when there is nothing to place.
            return;
        }
        SectionFinder sections = SectionFinder.of(node);
        if (!noComments)
        {
            for (AComment comment : node.getCommentList())
            {
                TextNode section = sections.sectionAt(comment.getLine(), comment.getPos());
                // sectionAt returns null only when the tree has no sections, and the instanceof
                // check skips that case.
                if (section instanceof PSection)
                {
                    ((PSection) section).addComment(comment);
                }
            }
        }
        if (!noPragmas)
        {
            for (APragma pragma : node.getPragmaList())
            {
                TextNode section = sections.sectionAt(pragma.getLine(), pragma.getPos());
                if (section instanceof PSection)
                {
                    ((PSection) section).addPragma(pragma);
                }
            }
        }
    }
}
