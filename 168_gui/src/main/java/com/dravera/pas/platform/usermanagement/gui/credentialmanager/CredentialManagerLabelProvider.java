/*
 * Supplies cell text and images for the credential table. Columns 0 and 1 show the project and
 * user name, column 2 a masked password, and column 3 only the delete icon. The listener and
 * property methods do nothing.
 */
package com.dravera.pas.platform.usermanagement.gui.credentialmanager;

import com.dravera.pas.platform.usermanagement.CredentialManagerModel;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class CredentialManagerLabelProvider implements ITableLabelProvider {
  /**
   * Get image for delete icon
   */
  private Image DELETE_ICON = new Image(Display.getDefault(), getClass().getResourceAsStream(
      "/icons/trash.png"));

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
   */
  @Override
  public void addListener(ILabelProviderListener listener) {
    // empty implementation
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
   */
  @Override
  public void dispose() {
    // empty implementation
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
   */
  @Override
  public boolean isLabelProperty(Object element, String property) {

    // Returning false means no property change causes a label update for a row.
    return false;
  }

  @Override
  public void removeListener(ILabelProviderListener listener) {

  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
   */
  @Override
  public Image getColumnImage(Object element, int columnIndex) {
    switch (columnIndex) {
    case 3:
      // set image to delete button
      return DELETE_ICON;

    default:
      return null;
    }
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
   */
  @Override
  public String getColumnText(Object element, int columnIndex) {
    // Assumes each element is a CredentialManagerModel, as the list built by setTableInput holds.
    CredentialManagerModel pwd = (CredentialManagerModel) element;
    switch (columnIndex) {

    case 0:
      return pwd.getProjectName();

    case 1:
      return pwd.getUserName();

    case 2:
      String pwdStr = UserManagementUtils.getPasswordToDisplay((pwd.getPassword()));
      // The regex "." matches each character other than a line break, so the display string "abc"
      // becomes "***".
      return pwdStr.replaceAll(".", "*");

    default:
      // The delete column gets empty text, so only its icon shows.
      return "";
    }
  }

}
