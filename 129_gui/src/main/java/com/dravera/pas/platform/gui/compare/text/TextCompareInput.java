/*
 * Base compare-editor input that diffs two strings with the document merger and turns each
 * difference into a child of a given parent node. createChildDiffNodes wraps the strings in a
 * merger input, runs the diff and sets the parent's kind from the whole texts. It then adds one
 * node per difference through createChildDiffNode, which subclasses may override to wrap extra
 * rows. Checked exceptions from the diff and from document reads are rethrown as
 * InvocationTargetException.
 */
package com.dravera.pas.platform.gui.compare.text;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.internal.merge.DocumentMerger;
import org.eclipse.compare.internal.merge.DocumentMerger.Diff;
import org.eclipse.compare.internal.merge.DocumentMerger.IDocumentMergerInput;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;

public abstract class TextCompareInput
    extends CompareEditorInput
{

    /**
     * A document read that may throw BadLocationException; get applies it to one side's document
     * and that side's difference position.
     */
    @FunctionalInterface
    protected static interface IDocumentFunction<R>
    {
        R apply( IDocument document, Position region )
            throws BadLocationException;
    }

    protected TextCompareInput( CompareConfiguration configuration )
    {
        super( configuration );
    }

    protected void createChildDiffNodes( DiffNode diffNode, String left, String right )
        throws InvocationTargetException
    {
        // Each call builds its own input and merger; the same input is passed on to the child
        // nodes, so they read the documents the diff ran on.
        IDocumentMergerInput input = new DocumentMergerInput( getCompareConfiguration(), left, right );
        DocumentMerger merger = new DocumentMerger( input );

        // Diff
        doDiff( merger );

        // Type
        if ( merger.hasChanges() )
        {
            // Reached only when the merger found changes, so an unchanged pair leaves the parent's
            // kind as it was; here the kind comes from the full, untrimmed texts.
            int kind = getKind( left, right );
            if ( kind == Differencer.CHANGE )
            {

                // A plain change is shown as pseudo conflict
                diffNode.setKind( Differencer.PSEUDO_CONFLICT );
            }
            else
            {
                diffNode.setKind( kind );
            }
        }

        // Create nodes for diff
        Iterator<?> iterator = merger.changesIterator();
        while ( iterator.hasNext() )
        {
            Object change = iterator.next();
            // Only Diff entries become child nodes; anything else the iterator yields is skipped.
            if ( change instanceof Diff )
            {
                diffNode.add( createChildDiffNode( input, (Diff)change ) );
            }
        }
    }

    protected DiffNode createChildDiffNode( IDocumentMergerInput input, Diff diff )
        throws InvocationTargetException
    {
        // By default we create a text diff node. Can be overwritten to add additional
        // blocks
        return createTextDiffNode( input, diff );
    }

    protected ITypedElement createTextElement( String text )
    {
        return new TextTypedElement( text );
    }

    /**
     * Applies the function to one side, e.g. 'L' with the left document and the difference's left
     * position, and wraps BadLocationException as InvocationTargetException.
     */
    protected <R> R get( IDocumentFunction<R> function, IDocumentMergerInput input, Diff diff, char contributorId )
        throws InvocationTargetException
    {
        try
        {
            return function.apply( input.getDocument( contributorId ), diff.getPosition( contributorId ) );
        }
        catch ( BadLocationException error )
        {
            throw new InvocationTargetException( error );
        }
    }

    private void doDiff( DocumentMerger merger )
        throws InvocationTargetException
    {
        try
        {
            merger.doDiff();
        }
        catch ( CoreException error )
        {
            throw new InvocationTargetException( error );
        }
    }

    private DiffNode createTextDiffNode( IDocumentMergerInput input, Diff diff )
        throws InvocationTargetException
    {
        ITypedElement leftElement = createTextElement( input, diff, 'L' );
        ITypedElement rightElement = createTextElement( input, diff, 'R' );
        // Texts are trimmed before they are classified, so a side holding only whitespace counts
        // as empty: "  " against "x" yields RIGHT, an addition.
        int kind = getKind( leftElement.getName().trim(), rightElement.getName().trim() );
        // The ancestor is null because the comparison is two-way.
        return new DiffNode( kind, null, leftElement, rightElement );
    }

    private ITypedElement createTextElement( IDocumentMergerInput input, Diff diff, char contributorId )
        throws InvocationTargetException
    {
        String text = get( ( document, position ) -> document.get( position.offset, position.length ), input, diff,
            contributorId );
        return createTextElement( text );
    }

    /**
     * Two empty texts, or two non-empty ones, fall through to CHANGE; only a case where exactly
     * one side is empty marks a deletion or an addition.
     */
    private int getKind( String left, String right )
    {
        if ( !left.isEmpty() && right.isEmpty() )
        {
            // Deletion
            return Differencer.LEFT;
        }
        else if ( left.isEmpty() && !right.isEmpty() )
        {
            // Addition
            return Differencer.RIGHT;
        }
        // Default
        return Differencer.CHANGE;
    }

}
