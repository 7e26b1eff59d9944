package com.dravera.pas.motion.common.gui.controls.fader;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.TableItem;

/** The Class TableItemBackgroundColorFader. */
public class TableItemBackgroundColorFader extends RGBColorFader
{

    protected TableItem _tableItem;
    protected RGB       _targetRGB;
    private Color       _fadeColor;

    /**
     * Instantiates a new table item background color fader.
     * 
     * @param tableItem the table item
     * @param targetColor the target color
     */
    public TableItemBackgroundColorFader(TableItem tableItem, RGB targetColor)
    {
        // Starts from the item's present background colour.
        super(tableItem.getBackground().getRGB(), targetColor);
        this._tableItem = tableItem;
        this._targetRGB = targetColor;
    }

    /**
     * Fade call.
     * 
     * @param fadeStep the fade step
     */
    protected void fadeCall(int fadeStep)
    {
        super.fadeCall(fadeStep);
        final RGB rgb = getCurrentColor();

        // Updates are posted asynchronously from the fader thread. The item is checked again on
        // the UI thread because it can be disposed before the runnable runs.
        if(!this._tableItem.isDisposed())
        {
            this._tableItem.getDisplay().asyncExec(new Runnable()
            {
                public void run()
                {
                    if(!_tableItem.isDisposed())
                    {
                        // A new Color is allocated for every step; the previous step's colour is disposed.
                        Color previous = _fadeColor;
                        _fadeColor = new Color(_tableItem.getDisplay(), rgb);
                        _tableItem.setBackground(_fadeColor);
                        if(previous != null)
                        {
                            previous.dispose();
                        }
                    }
                }
            });
        }
    }
}
