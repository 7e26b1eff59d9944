package org.eclipse.ui.internal.dialogs;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.awt.Desktop;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ProductProperties;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.about.AboutItem;
import org.eclipse.ui.internal.about.AboutTextManager;

/**
 * Replaces the content area, button bar, shell size and placement, and button handling of the
 * about dialog. Images created here are tracked for disposal in close.
 */
public class AboutDialogCustom extends AboutDialog
{
    private static final int MAX_IMAGE_WIDTH_FOR_TEXT = 250;

    // will keep track of the images we create so that we can
    // dispose them later
    private ArrayList<Image> images = new ArrayList<Image>();

    private StyledText text;
    private AboutTextManager aboutTextManager;

    // product state
    private static final int DETAILS_ID = IDialogConstants.CLIENT_ID + 1;
    /**
     * Offsets from CLIENT_ID keep these ids apart from the standard dialog button ids such as
     * OK_ID.
     */
    private static final int LOG_LOC_ID = IDialogConstants.CLIENT_ID + 2;

    private String productName;
    /**
     * Null when no product is defined; the constructor and createDialogArea check for that.
     */
    private IProduct product = Platform.getProduct();

    /**
     * Constructs a new AboutDialog.
     *
     * @param parentShell the shell to parent from
     */
    public AboutDialogCustom(Shell parentShell)
    {
        super(parentShell);

        if (product != null)
        {
            productName = product.getName();
        }
        // Also covers a product that returns a null name.
        if (productName == null)
        {
            productName = WorkbenchMessages.AboutDialog_defaultProductName;
        }
    }

    /**
     * Creates and returns the contents of the upper part
     * of this dialog (above the button bar).
     *
     * @param parent  the parent composite to contain the dialog area
     * @return the dialog area control
     */
    @Override
    protected Control createDialogArea(Composite parent)
    {

        Image aboutImage = null;
        AboutItem item = null;
        if (product != null)
        {
            // get about info
            ImageDescriptor imageDescriptor = ProductProperties.getAboutImage(product);
            if (imageDescriptor != null)
            {
                // create the 'about' image
                aboutImage = imageDescriptor.createImage();
            }

            // if the image is too wide (more than 250 pixels wide)
            // don't show about text since it will be squished

            // if there was no image, show about text
            if (aboutImage == null || (aboutImage.getBounds().width <= MAX_IMAGE_WIDTH_FOR_TEXT))
            {
                String aboutText = ProductProperties.getAboutText(product);
                if (aboutText != null)
                {
                    // The about text info specifies using a custom scanner which will
                    // return styled text (text with color and hyperlnks)
                    item = AboutTextManager.scan(aboutText);
                }
            }

            // list the image for later disposal
            if (aboutImage != null)
            {
                // Only images created here are listed, and close disposes each of them.
                images.add(aboutImage);
            }
        }

        Color background = JFaceColors.getBannerBackground(parent.getDisplay());
        JFaceColors.getBannerForeground(parent.getDisplay());

        // create a composite which holds the top area, a separator and a spacer
        Composite workArea = new Composite(parent, SWT.NONE);
        GridLayout workLayout = new GridLayout();
        workLayout.marginHeight = 0;
        workLayout.marginWidth = 0;
        workLayout.verticalSpacing = 0;
        workLayout.horizontalSpacing = 0;
        workArea.setLayout(workLayout);
        workArea.setLayoutData(new GridData(GridData.FILL_BOTH));

        // create the top part of the dialog (image and text)
        Composite topContainer = new Composite(workArea, SWT.NONE);
        GridLayout topLayout = new GridLayout();
        // this nested composite needs 2 columns when both the image and the about text are shown
        topLayout.numColumns = aboutImage != null && item != null ? 2 : 1;
        topLayout.marginWidth = 0;
        topLayout.marginHeight = 0;
        topLayout.verticalSpacing = 0;
        topLayout.horizontalSpacing = 0;
        topContainer.setLayout(topLayout);

        // The GC only measures the font and is disposed in finally even if measuring throws. The
        // hint is at least 100 px or six text lines: a 15 px font gives 90, so 100 is kept, while
        // a 20 px font gives 120.
        GC gc = new GC(parent);
        int topContainerHeightHint = 100;
        try
        {
            topContainerHeightHint = Math.max(topContainerHeightHint, 6 * gc.getFontMetrics().getHeight());
        }
        finally
        {
            gc.dispose();
        }

        if (aboutImage != null)
        {
            // create the image itself, filling horizontally and aligned to the top
            Label imageLabel = new Label(topContainer, SWT.NONE);
            GridData gd = new GridData();
            gd.horizontalAlignment = GridData.FILL;
            gd.verticalAlignment = GridData.BEGINNING;
            gd.grabExcessHorizontalSpace = false;
            imageLabel.setLayoutData(gd);
            imageLabel.setImage(aboutImage);

            // if the height of the image is bigger than 100 (min)
            // set the topContainer to be that height so the bottom
            // button bar will align itself with the bottom of the
            // image area
            topContainerHeightHint = Math.max(topContainerHeightHint, aboutImage.getBounds().height);
        }

        GridData gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        gd.verticalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        gd.grabExcessVerticalSpace = true;
        gd.heightHint = topContainerHeightHint;
        topContainer.setLayoutData(gd);

        if (item != null)
        {
            // set up a scrolled composite for the case where the text is bigger than the
            // space provided for the text

            final ScrolledComposite scroller = new ScrolledComposite(topContainer, SWT.H_SCROLL | SWT.V_SCROLL);
            gd = new GridData(GridData.FILL_BOTH);
            // Matches the 400 px minimum width given to the scroller below.
            gd.widthHint = 400;
            scroller.setLayoutData(gd);

            final Composite compTextAndLogo = new Composite(scroller, SWT.NONE);
            compTextAndLogo.setBackground(background);

            GridLayout glTextAndLogo = new GridLayout();
            glTextAndLogo.numColumns = 2;

            GridData gdTextAndLogo = new GridData();
            gdTextAndLogo.horizontalAlignment = GridData.FILL;
            gdTextAndLogo.verticalAlignment = GridData.FILL;
            gdTextAndLogo.grabExcessHorizontalSpace = true;
            gdTextAndLogo.grabExcessVerticalSpace = true;
            gdTextAndLogo.heightHint = topContainerHeightHint;
            compTextAndLogo.setLayoutData(gdTextAndLogo);
            compTextAndLogo.setLayout(glTextAndLogo);

            text = new StyledText(compTextAndLogo, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
            text.setFont(parent.getFont());
            text.setText(item.getText());
            text.setCursor(null);
            text.setBackground(background);

            aboutTextManager = new AboutTextManager(text);
            aboutTextManager.setItem(item);

            GridData gdText = new GridData();
            gdText.horizontalAlignment = GridData.FILL;
            gdText.verticalAlignment = GridData.BEGINNING;
            gdText.grabExcessHorizontalSpace = true;
            text.setLayoutData(gdText);

            scroller.getHorizontalBar().setIncrement(20);
            scroller.getVerticalBar().setIncrement(20);

            // update the minimum size of the scrolled composite when its content is resized;
            // the flag prevents re-entrance while the content is laid out
            final boolean[] inresize = new boolean[1];

            compTextAndLogo.addControlListener(new ControlAdapter()
            {
                @Override
                public void controlResized(ControlEvent e)
                {
                    // The flag is reset only after setMinSize, so resize events raised by
                    // layout(true) are ignored.
                    if (inresize[0])
                    {
                        return;
                    }
                    inresize[0] = true;
                    compTextAndLogo.layout(true);
                    int width = compTextAndLogo.getClientArea().width;
                    Point p = compTextAndLogo.computeSize(width, SWT.DEFAULT);
                    // The width stays at 400 px, while the height follows the text as wrapped at
                    // the current client width.
                    scroller.setMinSize(400, p.y);
                    inresize[0] = false;
                }
            });

            scroller.setExpandHorizontal(true);
            scroller.setExpandVertical(true);

            // Initial size at the same 400 px width before the first resize event, so the scroll
            // bars fit from the start.
            Point p = compTextAndLogo.computeSize(400, SWT.DEFAULT);
            compTextAndLogo.setSize(p.x, p.y);
            scroller.setMinWidth(400);
            scroller.setMinHeight(p.y);
            scroller.setContent(compTextAndLogo);
        }

        Label bar = new Label(workArea, SWT.SEPARATOR | SWT.HORIZONTAL);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        bar.setLayoutData(gd);

        Label spacer = new Label(workArea, SWT.NONE);
        gd = new GridData();
        gd.horizontalAlignment = GridData.FILL;
        spacer.setLayoutData(gd);

        return workArea;
    }

    /**
     * Add buttons to the dialog's button bar.
     *
     * @param parent the button bar composite
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // Let the button bar fill horizontally
        parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Dialog.createButton adds one grid column per button, so these two buttons and OK each
        // get their own column.
        createButton(parent, DETAILS_ID, WorkbenchMessages.AboutDialog_DetailsButton, false);
        createButton(parent, LOG_LOC_ID, Messages.About_open_log, false);

        // The filler label takes all spare width and pushes the OK button to the right edge.
        Label l = new Label(parent, SWT.NONE);
        l.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // increase the column count so that the l is there and real button appears
        GridLayout layout = (GridLayout) parent.getLayout();
        // The label is not a button, so its column is added by hand; without it the grid wraps to
        // a new row. Unequal columns let the filler grow while the buttons keep their size.
        layout.numColumns++;
        layout.makeColumnsEqualWidth = false;

        // ok button
        Button b = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

        // Focus starts on OK, which is also the default button.
        b.setFocus();
    }

    /**
     * Configures the given shell in preparation for opening this window
     * in it: sets title, help context and size and centers it on the primary monitor.
     *
     * @param newShell -
     *            the shell
     */
    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(Messages.About + " " + productName);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "org.eclipse.ui.about_dialog_context");
        // Fixed size; isResizable returns false so that it is kept.
        newShell.setSize(800, 400);
        
        // Get the screen size
        Rectangle screenSize = newShell.getDisplay().getPrimaryMonitor().getBounds();

        // Calculate the position to center the shell
        Rectangle shellSize = newShell.getBounds();
        // Centers on the primary monitor: a 1920 x 1080 screen and an 800 x 400 shell give x 560,
        // y 340.
        int x = (screenSize.width - shellSize.width) / 2;
        int y = (screenSize.height - shellSize.height) / 2;

        // Set the location of the shell
        newShell.setLocation(x, y);
    }

    /**
     * Notifies that a button has been pressed.
     *
     * @param buttonId the id of the button that was pressed (see <code>IDialogContants.*_ID</code>
     * constants)
     */
    @Override
    protected void buttonPressed(int buttonId)
    {
        // show the licenses file

        if (buttonId == DETAILS_ID)

        {
            try
            {
                // The property holds a file URL, for example "file:/C:/app/" becoming "C:/app/".
                // If the property is unset, the resulting exception is caught below and only
                // logged.
                String eclipseInstallDir = System.getProperty("eclipse.home.location").replace("file:/", "");
                Path filePath = Paths.get(eclipseInstallDir, "licenses.html");

                // A missing file is only logged, and the browser is still asked to open the path.
                if (!Files.exists(filePath))
                {
                    MotionLogger.logError(new Exception("File does not exist: " + filePath));
                }

                // Open the file in the default web browser
                if (Desktop.isDesktopSupported())
                {
                    Desktop.getDesktop().browse(filePath.toUri());
                }
                else
                {
                    MotionLogger.logError(new Exception("Desktop is not supported"));
                }
            }
            catch (Exception e)
            {
                MotionLogger.logError(e);
            }
        }

        // show the log location
        else if (buttonId == LOG_LOC_ID)
        {

            try
            {
                String log = MotionLogger.getLogLocation();

                if (Files.exists(Paths.get(log)))
                {
                    // Opens Windows Explorer with the log file selected; nothing happens when the
                    // file does not exist.
                    Runtime.getRuntime().exec(new String[] { "explorer.exe", "/select," + log });
                }
            }
            catch (IOException e)
            {
                MotionLogger.logError(e);
            }
        }

        else

        {
            // OK and every other id go to the base handling.
            super.buttonPressed(buttonId);
        }
    }

    /**
     * Returns whether this window's shell size should be allowed to expand
     * or contract to fit the desired size and location of the window contents.
     *
     * @return <code>false</code>, the about dialog has a fixed size
     */
    @Override
    protected boolean isResizable()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.internal.dialogs.AboutDialog#close()
     */
    @Override
    public boolean close()
    {
        // release the images
        for (Image image : images)
        {
            // SWT images must be disposed explicitly, and the label showing one does not do it, so
            // they are released here when the dialog closes.
            image.dispose();
        }

        return super.close();
    }
}
