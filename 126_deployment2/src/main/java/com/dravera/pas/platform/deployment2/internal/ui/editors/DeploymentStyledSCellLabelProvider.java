/*
 * Base for deployment-editor cell label providers: subclasses supply a styled text and an image
 * per element, and the final update copies both into the cell. It also offers shared stylers, one
 * dark-gray for disabled entries and one that switches to a wingdings font derived from the viewer
 * control's font. It adds helpers for bracketed property decorations and a symbol string. The font
 * is created in the constructor and freed in dispose, so the viewer's control must exist at
 * construction.
 */
package com.dravera.pas.platform.deployment2.internal.ui.editors;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.StyledString.Styler;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * <p>
 * The root of text-providers/icon-providers in the deployment editor.
 * </p>
 * 
 * 
 * <p>
 * It is a kind of list-component, with text, icons, tooltip
 * </p>
 * 
 * 
 * <p>
 * It is a style rich label since it uses {@link StyledString}
 * </p>
 */
public abstract class DeploymentStyledSCellLabelProvider extends StyledCellLabelProvider
{
    private final StructuredViewer _viewer;

    protected final Styler _disabledStyler;

    protected final Styler _wingdingsStyler;

    private final Font _wingdingsFont;

    /**
     * setInput only reassigns this; visible cells change on their next update.
     */
    protected IPasProject _pasProject;

    public DeploymentStyledSCellLabelProvider(final StructuredViewer viewer, IPasProject pasProject)
    {
        _pasProject = pasProject;
        _viewer = viewer;
        _disabledStyler = new Styler()
        {
            public void applyStyles(TextStyle textStyle)
            {
                // The colour is fetched from the display on each use; system colours belong to the
                // display and are not disposed here.
                textStyle.foreground = _viewer.getControl().getDisplay().getSystemColor(
                        SWT.COLOR_DARK_GRAY);
            }
        };

        // One entry is built per entry of the control's font, keeping height and style; for
        // example, 9-point bold becomes 9-point bold wingdings.
        FontData[] italicFontData = getWingdingsFontData(viewer.getControl().getFont().getFontData());
        // This provider owns the font and releases it in dispose.
        _wingdingsFont = new Font(viewer.getControl().getDisplay(), italicFontData);
        _wingdingsStyler = new Styler()
        {
            public void applyStyles(TextStyle textStyle)
            {
                textStyle.font = _wingdingsFont;
            }
        };

    }

    private static FontData[] getWingdingsFontData(FontData[] originalData)
    {
        FontData[] styleData = new FontData[originalData.length];

        for (int i = 0; i < styleData.length; i++)
        {
            FontData base = originalData[i];
            styleData[i] = new FontData("wingdings", base.getHeight(), base.getStyle());

        }
        return styleData;
    }

    /*
     * @Override
     */
    public final void update(ViewerCell cell)
    {
        Object element = cell.getElement();
        StyledString styledString = getText(element);

        // Text and style ranges come from the same StyledString, so the ranges index into exactly
        // this text.
        cell.setText(styledString.toString());
        cell.setStyleRanges(styledString.getStyleRanges());
        cell.setImage(getImage(element));

        // The base implementation is called last, so it acts on the fully configured cell.
        super.update(cell);
    }

    protected abstract Image getImage(Object element);

    protected abstract StyledString getText(Object element);

    public StyledString getPropertiesStyledString(String properties)
    {
        StyledString styledString = new StyledString();
        // For "x=1" this yields " [x=1]" in the decorations style, for appending to a label.
        styledString.append(" [" + properties + "]", StyledString.DECORATIONS_STYLER);
        return styledString;
    }

    /**
     * <p>
     * Sets the input of the label provider
     * </p>
     * 
     * 
     * @param pasProject The new source for the label. <br/>
     */
    public void setInput(IPasProject pasProject)
    {
        this._pasProject = pasProject;
    }

    protected StyledString getDiamondSymbol()
    {
        // A leading space, then text drawn in the wingdings font through _wingdingsStyler.
        return new StyledString(" t", _wingdingsStyler);
    }

    /*
     * @Override
     */
    public void dispose()
    {
        // Frees the native font created in the constructor before the base class disposes.
        _wingdingsFont.dispose();

        super.dispose();
    }
}
