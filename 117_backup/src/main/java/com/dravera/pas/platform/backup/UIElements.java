/*
 * Builds a warning row, an icon beside a wrapping message label, inside a given parent and returns
 * it so the caller can show or hide it.
 */
package com.dravera.pas.platform.backup;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 *
 * Creates UI elements shared by the backup and restore pages.
 *
 */

public class UIElements
{
    public static Composite generateWarningComposite(Composite parent, final String message)
    {

        Composite warningComposite = new Composite(parent, SWT.NONE);
        // Two columns, icon then text, with no margins or gaps between them.
        GridLayout layoutZ = new GridLayout(2, false);

        layoutZ.marginHeight = 0;
        layoutZ.marginWidth = 0;

        layoutZ.verticalSpacing = 0;
        layoutZ.horizontalSpacing = 0;

        warningComposite.setLayout(layoutZ);
        // Takes the font from the grandparent, so the given parent must itself have a parent.
        warningComposite.setFont(parent.getParent().getFont());

        GridData gridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, true, true);
        // Spans two columns of the parent's grid; the 500 by 47 size hints give the wrapped text a
        // fixed preferred area.
        gridData.horizontalSpan = 2;
        gridData.widthHint = 500;
        gridData.heightHint = 47;
        warningComposite.setLayoutData(gridData);

        GridData warningLabelGridData = new GridData(SWT.BEGINNING, SWT.TOP, true, true);

        // Keeps at least 18 pixels for the icon column when the row is squeezed.
        warningLabelGridData.minimumWidth = 18;

        // Element for the 'Warning Icon'
        Label warningIconLabel = new Label(warningComposite, SWT.NONE);
        warningIconLabel.setLayoutData(warningLabelGridData);
        warningIconLabel.setImage(JFaceResources.getImage("dialog_messasge_warning_image"));

        // Element to hold the 'Warning Message'
        Label warningTextLabel = new Label(warningComposite, SWT.WRAP);

        GridData warningTextGridData = new GridData(SWT.BEGINNING, SWT.TOP, true, true);
        warningTextLabel.setLayoutData(warningTextGridData);

        warningTextLabel.setText(message);

        // Returned visible; the caller decides when to hide it.
        return warningComposite;
    }
}
