/*
 * Builds a diff tree grouped by section. Each section from the subclass gets a node labelled with
 * its name on both sides, and that section's left and right texts are diffed beneath it. Sections
 * with no differences are left out of the tree.
 */
package com.dravera.pas.platform.gui.compare.text;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Supports the creation of a side by side diff with sections.
 */
public abstract class SectionedTextCompareInput<T extends ICompareContentsSection>
    extends TextCompareInput
{

    public SectionedTextCompareInput( CompareConfiguration configuration )
    {
        super( configuration );
    }

    @Override
    protected Object prepareInput( IProgressMonitor monitor )
        throws InvocationTargetException
    {

        DiffNode diffNode = new DiffNode( Differencer.NO_CHANGE );
        for ( T section : getSections() )
        {

            // Create Section Node
            DiffNode sectionDiffNode = new DiffNode( Differencer.NO_CHANGE );
            // One element serves as both sides, so the section label is identical on left and
            // right.
            ITypedElement element = new TextTypedElement( section.getName() );
            sectionDiffNode.setLeft( element );
            sectionDiffNode.setRight( element );
            createChildDiffNodes( sectionDiffNode, getLeft( section ), getRight( section ) );

            if ( sectionDiffNode.hasChildren() )
            {
                diffNode.add( sectionDiffNode );
            }
        }
        // The root is marked a pseudo conflict only when at least one section kept a difference;
        // otherwise it stays no-change.
        if ( diffNode.hasChildren() )
        {
            diffNode.setKind( Differencer.PSEUDO_CONFLICT );
        }

        return diffNode;
    }

    protected abstract T[] getSections();

    protected abstract String getLeft( T section );

    protected abstract String getRight( T section );

}
