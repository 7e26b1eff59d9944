package com.dravera.pas.platform.gui.help;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Defines Help functionality to be used in any dialog.
 */
public class HelpDialogUtil {

    /**
     * Creates a help button and adds a listener, which is notified.
     * 
     * @param parent
     *            the parent component
     * @param helpListener
     *            the listener to be notified
     * @return the help toolbar
     */
    public static ToolBar createHelpImageButton(Composite parent, final IHelpButtonListener helpListener) {

        // The image comes from the plugin's bundled images and is not disposed here.
        final Image helpImage = PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj24/help.gif");

        ToolBar toolBar = new ToolBar(parent, SWT.FLAT | SWT.NO_FOCUS);
        ((GridLayout)parent.getLayout()).numColumns++;
        GridData tbData = new GridData(GridData.HORIZONTAL_ALIGN_CENTER);
        toolBar.setLayoutData(tbData);

        // Show a hand cursor over the button.
        final Cursor cursor = new Cursor(parent.getDisplay(), SWT.CURSOR_HAND);
        toolBar.setCursor(cursor);

        toolBar.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                cursor.dispose();
            }
        });

        ToolItem fHelpButton = new ToolItem(toolBar, SWT.NONE);
        fHelpButton.setImage(helpImage);
        fHelpButton.setToolTipText(PASMessages.helpToolTip);

        fHelpButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                // The listener is called on every press; it must not be null, or the press throws.
                helpListener.helpPressed();
            }
        });
        return toolBar;
    }

    /**
     * Defines whether any listener of help button has to be notified. An implementation of {@link IHelpButtonListener} will be notified when the help button is pressed.
     * 
     */
    public static interface IHelpButtonListener {

        /**
         * This is called whenever a help button is pressed.
         */
        void helpPressed();
    }
}
