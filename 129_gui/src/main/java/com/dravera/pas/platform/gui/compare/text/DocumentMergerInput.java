/*
 * Adapts two plain strings for the document merger. Each string becomes its own document, one per
 * side. Every other setting fixes a two-way, non-patch comparison that uses the supplied compare
 * configuration. A caller builds one input per pair of texts and passes it to a new merger, which
 * then reads the documents by contributor id.
 */
package com.dravera.pas.platform.gui.compare.text;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.ITokenComparator;
import org.eclipse.compare.contentmergeviewer.TokenComparator;
import org.eclipse.compare.internal.merge.DocumentMerger;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;

public class DocumentMergerInput
    implements DocumentMerger.IDocumentMergerInput
{

    private final CompareConfiguration _compareConfiguration;

    private final IDocument _left;

    private final IDocument _right;

    public DocumentMergerInput( CompareConfiguration compareConfiguration, String left, String right )
    {
        _compareConfiguration = compareConfiguration;
        _left = new Document( left );
        _right = new Document( right );
    }

    @Override
    public IDocument getDocument( char contributor )
    {
        // Only 'L' and 'R' are known ids; any other id, such as an ancestor id, gets null, which
        // fits the two-way setup reported below.
        switch ( contributor )
        {
            case 'L':
                return _left;
            case 'R':
                return _right;
            default:
                return null;
        }
    }

    @Override
    public Position getRegion( char contributor )
    {
        // No region is given for any side, so the merger gets nothing beyond the documents built
        // from the full strings.
        return null;
    }

    @Override
    public boolean isIgnoreAncestor()
    {
        return true;
    }

    @Override
    public boolean isThreeWay()
    {
        return false;
    }

    @Override
    public CompareConfiguration getCompareConfiguration()
    {
        return _compareConfiguration;
    }

    @Override
    public ITokenComparator createTokenComparator( String line )
    {
        // Each line is split into tokens by the default comparator of the compare framework.
        return new TokenComparator( line );
    }

    @Override
    public boolean isHunkOnLeft()
    {
        return false;
    }

    @Override
    public int getHunkStart()
    {
        return 0;
    }

    @Override
    public boolean isPatchHunk()
    {
        return false;
    }

    @Override
    public boolean isShowPseudoConflicts()
    {
        return false;
    }

    @Override
    public boolean isPatchHunkOk()
    {
        return false;
    }


    /**
     * Plain text has no language rules for whitespace, so none is contributed.
     */
    @Override
    public java.util.Optional<org.eclipse.compare.contentmergeviewer.IIgnoreWhitespaceContributor> createIgnoreWhitespaceContributor( IDocument document )
    {
        return java.util.Optional.empty();
    }

}
