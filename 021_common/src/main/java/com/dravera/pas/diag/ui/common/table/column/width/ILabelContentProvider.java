/*
 * A JFace label provider that takes listeners, which ColumnAutoWidthSupport uses to resize
 * columns.
 */
package com.dravera.pas.diag.ui.common.table.column.width;

import org.eclipse.jface.viewers.IBaseLabelProvider;

public interface ILabelContentProvider extends IBaseLabelProvider {

  public void addListener(ILabelContentListener listener);
}
