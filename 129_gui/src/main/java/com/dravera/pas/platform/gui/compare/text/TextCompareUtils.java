/*
 * Finds the changed character ranges between two strings. Both strings are tokenized with the
 * default token comparator, the two token sequences are diffed, and each changed token span is
 * mapped back to a character offset and length on its side. The regions are returned together as a
 * DiffRegions.
 */
package com.dravera.pas.platform.gui.compare.text;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.compare.contentmergeviewer.ITokenComparator;
import org.eclipse.compare.contentmergeviewer.TokenComparator;
import org.eclipse.compare.rangedifferencer.RangeDifference;
import org.eclipse.compare.rangedifferencer.RangeDifferencer;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

public class TextCompareUtils
{

    public static DiffRegions getDiffRegion( String left, String right )
    {
        ITokenComparator leftTokenComparator = new TokenComparator( left );
        ITokenComparator rightTokenComparator = new TokenComparator( right );
        // No progress monitor is passed, so nothing can cancel the diff or follow its progress.
        RangeDifference[] rangeDifferences =
            RangeDifferencer.findRanges( (org.eclipse.core.runtime.IProgressMonitor) null, leftTokenComparator, rightTokenComparator );

        Collection<IRegion> leftRegions = new ArrayList<>();
        Collection<IRegion> rightRegions = new ArrayList<>();
        for ( RangeDifference rangeDifference : rangeDifferences )
        {
            if ( rangeDifference.kind() == RangeDifference.NOCHANGE )
            {
                // Ignore tokens without a difference
                continue;
            }

            IRegion leftRegion =
                createRegion( leftTokenComparator, rangeDifference.leftStart(), rangeDifference.leftLength() );
            // A pure insertion has zero tokens on one side, and that empty region is dropped, so
            // the two arrays can differ in length.
            if ( leftRegion.getLength() > 0 )
            {
                leftRegions.add( leftRegion );
            }

            IRegion rightRegion =
                createRegion( rightTokenComparator, rangeDifference.rightStart(), rangeDifference.rightLength() );
            if ( rightRegion.getLength() > 0 )
            {
                rightRegions.add( rightRegion );
            }
        }
        return new DiffRegions( toArray( leftRegions ), toArray( rightRegions ) );
    }

    private static IRegion createRegion( ITokenComparator tokenComparator, int start, int length )
    {
        int tokenStart = tokenComparator.getTokenStart( start );
        int tokenEnd = getTokenEnd( tokenComparator, start, length );
        // The region runs from the first token's start to the last token's end, so any text
        // between those tokens is included.
        return new Region( tokenStart, tokenEnd - tokenStart );
    }

    private static IRegion[] toArray( Collection<IRegion> regions )
    {
        return regions.toArray( new IRegion[ regions.size() ] );
    }

    /**
     * For count 0 the end equals the start, which gives a zero-length region; otherwise, e.g.
     * start 2 and count 3, token 4 is used and the end is its start plus its length.
     */
    private static int getTokenEnd( ITokenComparator tokenComparator, int start, int count )
    {
        if ( count <= 0 )
        {
            return tokenComparator.getTokenStart( start );
        }
        int index = ( start + count - 1 );
        return tokenComparator.getTokenStart( index ) + tokenComparator.getTokenLength( index );
    }

}
