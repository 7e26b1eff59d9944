/*
 * Shows an About box with the product image, a label carrying the build version number and a
 * separator, above a button bar. The bar's three extra buttons open ResourcePackLogDialog,
 * OpenSourceLicenseDialog and TechInfoDialog, and an OK button closes the box. createDialogArea
 * hands off to createDialogField to build the upper area. createButtonsForButtonBar replaces the
 * inherited button set with these buttons, and setButtonLayoutData sizes the ones made through
 * createButton.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.opensourcelic.OpenSourceLicenseDialog;
import com.dravera.pas.platform.gui.internal.dialogs.rpmlog.ResourcePackLogDialog;
import com.dravera.pas.platform.gui.internal.dialogs.techinfo.TechInfoDialog;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class AboutDialog extends Dialog {

  private static final String IMG_APP_80 = "icons/full/obj48/PAS4000_48.png"; //$NON-NLS-1$

  /**
   * IDs handed to createButton. None equals OK_ID or CANCEL_ID, so the inherited buttonPressed
   * takes no action for them and only the listeners added below react to clicks.
   */
  private final int LICENSE_ID = 2;
  private final int TECH_ID = 2;
  private final int SPM_ID = 2;

  public AboutDialog(Shell parent) {

    super(parent);

  }

  @Override
  protected void configureShell(Shell newShell) {

    super.configureShell(newShell);
    // Applied after super.configureShell so the base shell setup runs first.
    newShell.setText(PASMessages.AboutPASDialog_TITLE);
  }

  /**
   * Creates and returns the contents of the upper part of this dialog (above the button bar).
   */
  @Override
  protected Control createDialogArea(Composite parent) {

    // super.createDialogArea is not called, so the standard margined composite is skipped and
    // mainPanel becomes the dialog area directly.
    return createDialogField(parent);
  }

  protected Control createDialogField(Composite parent) {

    GridLayout gridLayout = new GridLayout();
    // Two columns: the image goes in the first and the version label in the second.
    gridLayout.numColumns = 2;
    gridLayout.horizontalSpacing = 6;
    gridLayout.verticalSpacing = 6;
    gridLayout.marginHeight = 0;
    gridLayout.marginWidth = 0;

    GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

    // Main panel
    final Composite mainPanel = new Composite(parent, SWT.NONE);
    mainPanel.setLayout(gridLayout);
    mainPanel.setLayoutData(gridData);

    // Add image
    final Label imageLbl = new Label(mainPanel, SWT.NONE);
    // Loads the icon by path from the com.dravera.pas.platform.gui bundle and creates an SWT image
    // from the descriptor.
    imageLbl.setImage(AbstractUIPlugin
        .imageDescriptorFromPlugin("com.dravera.pas.platform.gui", IMG_APP_80).createImage()); //$NON-NLS-1$
    final Color col = PilzColorEnum.YELLOW.getAsColor();
    imageLbl.setBackground(col);
    imageLbl.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL));
    col.dispose();

    gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    final Label label = new Label(mainPanel, SWT.NONE);
    // NLS.bind puts the build version number into the placeholder of the localised info text.
    label.setText(NLS.bind(PASMessages.AboutPASDialog_LABEL_PASInfo, BuildVersionUtil.getVersionNumber()));
    label.setLayoutData(gridData);

    // Created on parent rather than mainPanel, so it is a sibling that follows the whole panel,
    // and its span of 2 applies within parent's layout.
    final Label labelSeparator = new Label(parent, 259);
    gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    gridData.horizontalSpan = 2;
    labelSeparator.setLayoutData(gridData);

    return mainPanel;
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {

    GridData gd = (GridData) parent.getLayoutData();
    // Makes the button bar fill the dialog horizontally instead of keeping its default alignment.
    gd.horizontalAlignment = GridData.FILL;

    // There is no super call, so the usual OK and Cancel buttons are never created and this method
    // builds every button in the bar. Each createButton call also adds a column to the bar's
    // GridLayout and calls setButtonLayoutData.
    final Button sPMBtn = createButton(parent, LICENSE_ID, PASMessages.AboutPASDialog_BUTTON_RPMLog, false);
    sPMBtn.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetDefaultSelected(SelectionEvent e) {

      }

      @Override
      public void widgetSelected(SelectionEvent e) {

        // The log dialog is parented to whatever shell is active at the moment of the click.
        Shell activeShell = Display.getCurrent().getActiveShell();
        ResourcePackLogDialog rpmlog = new ResourcePackLogDialog(activeShell);
        rpmlog.open();
      }
    });

    final Button openSourceLicenseBtn = createButton(parent, SPM_ID, PASMessages.AboutPASDialog_BUTTON_Licence, false);
    openSourceLicenseBtn.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetDefaultSelected(SelectionEvent e) {

      }

      @Override
      public void widgetSelected(SelectionEvent e) {

        Shell activeShell = Display.getCurrent().getActiveShell();
        OpenSourceLicenseDialog opSrc = new OpenSourceLicenseDialog(activeShell);
        opSrc.open();
      }
    });
    openSourceLicenseBtn.setEnabled(true);

    final Button techBtn = createButton(parent, TECH_ID, PASMessages.AboutPASDialog_BUTTON_TechInfo, false);
    techBtn.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {

      }

      @Override
      public void widgetSelected(SelectionEvent e) {

        TechInfoDialog techInfo = new TechInfoDialog(Display.getCurrent().getActiveShell());
        techInfo.open();

      }
    });
    techBtn.setEnabled(true);

    // Both spacers and the composite below grab excess horizontal space, which is shared among
    // them.
    final Label spacer1 = new Label(parent, SWT.NULL);
    spacer1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    final Label spacer2 = new Label(parent, SWT.NULL);
    spacer2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

    // RIGHT_TO_LEFT orientation lays children out starting from the right edge of the composite.
    final Composite c = new Composite(parent, SWT.RIGHT_TO_LEFT);
    c.setLayout(new GridLayout(2, true));
    c.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

    // Made with new Button rather than createButton, so it has no dialog ID and
    // setButtonLayoutData is not applied to it. Its listener closes the dialog directly.
    final Button oKBtn = new Button(c, SWT.PUSH);
    oKBtn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    oKBtn.setText(PASMessages.AboutPASDialog_BUTTON_OK);
    oKBtn.setEnabled(true);
    oKBtn.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {

      }

      @Override
      public void widgetSelected(SelectionEvent e) {

        close();

      }
    });
  }

  /**
   * Called by createButton for each button it makes. The height is fixed at 23 and the width is at
   * least 75: a preferred width of 60 gives 75, while one of 110 stays 110.
   */
  public void setButtonLayoutData(Button button) {

    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    data.heightHint = 23;
    int widthHint = 75;
    data.widthHint = Math.max(widthHint, button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
    button.setLayoutData(data);
  }
}
