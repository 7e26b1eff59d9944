/*
 * Builds a diff tree in which every changed block is wrapped in a parent node that shows the
 * block's starting line number on each side. prepareInput diffs the two subclass texts under one
 * no-change root. For each difference, the base text node is nested beneath a line-number node,
 * and text cells use the double-column element type.
 */
package com.dravera.pas.platform.gui.compare.text;

import com.dravera.pas.platform.gui.compare.CompareMessages;
import com.dravera.pas.platform.gui.compare.internal.project.TreeValueTypedElementDoubleColumn;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.internal.merge.DocumentMerger.Diff;
import org.eclipse.compare.internal.merge.DocumentMerger.IDocumentMergerInput;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Supports the creation of a side by side diff with line numbers.
 */
public abstract class LineNumberedTextCompareInput
    extends TextCompareInput
{

    /**
     * Shown instead of a line number for a side whose whole document is empty.
     */
    protected static final String EMPTY_CONTENTS = ""; //$NON-NLS-1$

    protected LineNumberedTextCompareInput( CompareConfiguration configuration )
    {
        super( configuration );
    }

    protected abstract String getLeft();

    protected abstract String getRight();

    @Override
    protected Object prepareInput( IProgressMonitor monitor )
        throws InvocationTargetException
    {
        DiffNode diffNode = new DiffNode( Differencer.NO_CHANGE );
        createChildDiffNodes( diffNode, getLeft(), getRight() );
        return diffNode;
    }

    @Override
    protected DiffNode createChildDiffNode( IDocumentMergerInput input, Diff diff )
        throws InvocationTargetException
    {
        DiffNode textDiffNode = super.createChildDiffNode( input, diff );

        // Add Line Numbers
        DiffNode lineNumberDiffNode = createLineNumberDiffNode( input, diff );
        // The line-number parent is always marked as a pseudo conflict, whatever kind the text
        // node it wraps has.
        lineNumberDiffNode.setKind( Differencer.PSEUDO_CONFLICT );
        lineNumberDiffNode.add( textDiffNode );

        return lineNumberDiffNode;
    }

    @Override
    protected ITypedElement createTextElement( String text )
    {
        return new TreeValueTypedElementDoubleColumn( text );
    }

    private DiffNode createLineNumberDiffNode( IDocumentMergerInput input, Diff diff )
        throws InvocationTargetException
    {
        ITypedElement leftElement = createLineNumberElement( input, diff, 'L' );
        ITypedElement rightElement = createLineNumberElement( input, diff, 'R' );

        return new DiffNode( leftElement, rightElement );
    }

    private ITypedElement createLineNumberElement( IDocumentMergerInput input, Diff diff, char contributorId )
        throws InvocationTargetException
    {
        return new TreeValueTypedElementDoubleColumn( getLineNumberText( input, diff, contributorId ) );
    }

    private String getLineNumberText( IDocumentMergerInput input, Diff diff, char contributorId )
        throws InvocationTargetException
    {
        // An empty side has no line to report, so its cell shows empty text instead of a number.
        if ( input.getDocument( contributorId ).getLength() == 0 )
        {
            return EMPTY_CONTENTS;
        }
        // The line is looked up from this difference's offset on the given side; a
        // BadLocationException surfaces as InvocationTargetException through get.
        int lineNumber = get( ( document, position ) -> document.getLineOfOffset( position.offset ), input, diff,
            contributorId );
        // Document lines are zero-based, so one is added: a difference that starts on the first
        // line yields 0 and is shown as 1.
        return NLS.bind( CompareMessages.LineNumberedTextCompareInput_LineText, Integer.valueOf( lineNumber + 1 ) );
    }

}
