/*
 * Composite holding a one-column group titled "Comment" with a single bordered text field. The
 * group and the field are protected so that subclasses can read or fill the comment. The group
 * takes all the space it is given, while the field fills only the width and stays at the top.
 */
package com.dravera.pas.motion.common.gui.connections.composites;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class ConnectionCommentComposite extends Composite
{

  /**
   * the group composite
   */
  protected Group _commentGroup;

  /**
   * the text control to set the user comment
   */
  protected Text _commentText;

  public ConnectionCommentComposite(Composite parent, int style)
  {
    super(parent, style);
    initGUI();
  }

  private void initGUI()
  {
    setLayout(new GridLayout(1, false));

    _commentGroup = new Group(this, SWT.NONE);
    _commentGroup.setLayout(new GridLayout(1, false));
    _commentGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    _commentGroup.setText("Comment"); //$NON-NLS-1$

    // With only SWT.BORDER as its style, this is a single-line field.
    _commentText = new Text(_commentGroup, SWT.BORDER);
    _commentText.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
  }
}
