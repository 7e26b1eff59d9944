/*
 * Minimal typed element that carries a text as its name, with no image and the fixed type "txt".
 */
package com.dravera.pas.platform.gui.compare.text;

import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

public class TextTypedElement
    implements ITypedElement
{

    private final String _name;

    public TextTypedElement( String name )
    {
        _name = name;
    }

    @Override
    public String getName()
    {
        // TextCompareInput reads this name back to classify a difference.
        return _name;
    }

    @Override
    public Image getImage()
    {
        return null;
    }

    @Override
    public String getType()
    {
        return "txt"; //$NON-NLS-1$
    }

}
