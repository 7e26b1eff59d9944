/*
 * Builds a two-row status banner: an icon label and a wrapping primary text label on the first
 * row, and a smaller italic secondary label indented below them. The constructor creates the
 * widgets before it shows the default message, so setMessage finds its labels present. The display
 * methods wrap text in a Message of type 1, 2 or 3, and setMessage turns that type into an icon
 * through StatusIconProvider.
 */
package com.dravera.pas.motion.common.gui.composites.notification;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class TitleArea extends Composite implements ITitleArea
{
  private Label _statusImgLbl;
  protected Label _statusTextLbl;
  private String _defaultMessage = ""; //$NON-NLS-1$
  private StatusIconProvider _statusImgProvider = new StatusIconProvider();
  protected Label _secondaryTextLbl;

  public TitleArea(Composite parent, int numLinesToDisplay,String defaultMessage)
  {
    super(parent, SWT.NONE);
    createContents(numLinesToDisplay);
    // If the default message were shown before createContents, setMessage's null checks would make
    // it do nothing, and the banner would start empty.
    _defaultMessage = defaultMessage;
    displayDefaultMessage();
  }

  protected void createContents(int numLinesToDisplay)
  {
    // create the layout for this composite
    setLayout(new GridLayout(2, false));
    setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    // One line, or zero or fewer, centres the primary text beside the icon; 2 or more aligns it to
    // the top so the first line sits level with the icon.
    int verticalAlignment = getVerticalAlignment(numLinesToDisplay);
    // create the image for the status
    _statusImgLbl = new Label(this, SWT.NONE);
    GridData imgGD = new GridData(SWT.LEFT, SWT.TOP, false, false);
    _statusImgLbl.setLayoutData(imgGD);
    _statusTextLbl = new Label(this, SWT.WRAP);
    GridData statusLblGD = new GridData(SWT.FILL, verticalAlignment, true, false);
    // The width hint limits the preferred width, so SWT.WRAP breaks long text into lines instead
    // of widening the whole composite.
    statusLblGD.widthHint = 800;
    statusLblGD.verticalIndent = 1;
    _statusTextLbl.setLayoutData(statusLblGD);
    Composite secondLineComposite = new Composite(this, SWT.NONE);
    GridLayout secondLineLayout = new GridLayout(1, false);
    secondLineLayout.marginHeight = 0;
    secondLineLayout.marginWidth = 0;
    secondLineLayout.verticalSpacing = 0;
    secondLineLayout.horizontalSpacing = 0;
    secondLineComposite.setLayout(secondLineLayout);
    GridData secondLineGD = new GridData(SWT.FILL, SWT.TOP, true, false);
    secondLineGD.horizontalSpan = 2;
    // The secondary row spans both columns but is shifted right by 22 pixels; with its width hint
    // of 778, 22 + 778 = 800 gives it the same right edge as the primary label.
    secondLineGD.horizontalIndent = 22;
    secondLineGD.verticalIndent = 0;
    secondLineComposite.setLayoutData(secondLineGD);

    _secondaryTextLbl = new Label(secondLineComposite, SWT.WRAP);
    GridData secondaryLblGD = new GridData(SWT.FILL, SWT.TOP, true, false);
    secondaryLblGD.widthHint = 778;
    _secondaryTextLbl.setLayoutData(secondaryLblGD);

    // create the font to display the other labels
    Font currentFont = _statusTextLbl.getFont();
    FontData[] fontData = currentFont.getFontData();
    for (FontData fd : fontData)
    {
      // The cast truncates the scaled height: 10 becomes 9, and 9 gives 8.1, which becomes 8.
      fd.setHeight((int) (fd.getHeight() * 0.9));
      fd.setStyle(SWT.ITALIC);
    }

    final Font secondaryFont = new Font(getDisplay(), fontData);
    _secondaryTextLbl.setFont(secondaryFont);
    // The derived font is a separate SWT resource, so it is released when the secondary label is
    // disposed rather than left allocated.
    _secondaryTextLbl.addDisposeListener(e -> secondaryFont.dispose());
  }

  public void setSecondaryMessage(String secondaryMessage){
    if((_secondaryTextLbl != null) && !_secondaryTextLbl.isDisposed()){
      String text = (secondaryMessage != null) ? secondaryMessage : ""; //$NON-NLS-1$
      _secondaryTextLbl.setText(text);
      // Relayout is needed because the new text can change the wrapped label's height; a null
      // message clears the line instead of failing.
      layout(true);
    }
  }
  
  /**
   * Determines vertical alignment according to the number of lines to display
   * in the primary label, i.e. if it is only one line, the vertical alignment
   * is CENTER, otherwise TOP.
   * 
   * @param numLinesToDisplay
   * @return
   */
  private int getVerticalAlignment(int numLinesToDisplay)
  {
    int verticalAlignment = SWT.CENTER;

    if (numLinesToDisplay > 1)
    {
      verticalAlignment = SWT.TOP;
    }

    return verticalAlignment;
  }

  public void displayDefaultMessage()
  {
    displayInformation(_defaultMessage);
  }

  public void displayInformation(String info)
  {
    setMessage(new Message(info, 1));

  }

  public void displayWarning(String warning)
  {
    setMessage(new Message(warning, 2));
  }

  public void displayError(String error)
  {
    setMessage(new Message(error, 3));
  }

  public void setMessage(Message msg)
  {
    // A null message, or a label that is missing or already disposed, leaves the banner unchanged.
    if ((msg != null) && (_statusImgLbl != null) && !_statusImgLbl.isDisposed() && (_statusTextLbl != null)
        && !_statusTextLbl.isDisposed())
    {
      String message = ""; //$NON-NLS-1$
      Image image = null;

      // A message whose text is null clears both the text and the icon, whatever its type.
      if (msg.getMessage() != null)
      {
        image = _statusImgProvider.getIcon(msg.getMessageType());
        message = msg.getMessage();
      }

      _statusTextLbl.setText(message);
      _statusImgLbl.setImage(image);

    }
  }

  /**
   * Only stores the text; it is shown at the next displayDefaultMessage call.
   */
  public void setDefaultMessage(String defaultMessage)
  {
    this._defaultMessage = defaultMessage;
  }
}
