/*
 * Turns a Collection input into the table's rows, one element per row. Any other input, null
 * included, gives an empty table. dispose and inputChanged do nothing because the provider keeps
 * no state.
 */
package com.dravera.pas.platform.usermanagement.gui.credentialmanager;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the rows of the saved credentials table: one credential of a project each.
 */
public class CredentialManagerContentProvider implements IStructuredContentProvider {

  @Override
  public Object[] getElements(Object inputElement) {
    if (inputElement instanceof Collection<?>) {
      return ((Collection<?>) inputElement).toArray();
    }
    // Null or a non-collection input gives no rows rather than an error.
    return new Object[0];
  }

  @Override
  public void dispose() {
    // empty implementation
  }

  @Override
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    // empty implementation
  }
}
