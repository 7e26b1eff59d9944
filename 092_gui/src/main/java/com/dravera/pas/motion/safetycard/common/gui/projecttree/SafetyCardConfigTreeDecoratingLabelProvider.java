/*
 * Labels the safety card configuration tree by combining the node label provider with the
 * workbench's label decorator. The constructor hands both to DecoratingLabelProvider and keeps
 * typed references to them. Table-style callbacks then go straight to the node label provider.
 * Only the first column's image passes through the decorator; text and the getImage result are
 * returned undecorated.
 */
package com.dravera.pas.motion.safetycard.common.gui.projecttree;

import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Label provider for the nodes in the safety card configuration tree.
 * 
 */
public class SafetyCardConfigTreeDecoratingLabelProvider extends DecoratingLabelProvider implements ITableLabelProvider, ILabelProvider
{
  /** SafetyCardConfigTreeNode label provider. */
  private SafetyCardConfigTreeNodeLabelProvider _safetyCardConfigTreeLabelprovider;

  /** Decorator for this label provider tree. */
  private ILabelDecorator _decorator;

  /**
   * Constructor, which calls the DecoratingLabelProvider with the specific safety card configuration tree label provider and the workbench
   * decorator instance.
   */
  public SafetyCardConfigTreeDecoratingLabelProvider()
  {
    super(new SafetyCardConfigTreeNodeLabelProvider(), PlatformUI.getWorkbench()
        .getDecoratorManager()
        .getLabelDecorator());
    // The cast holds because this constructor itself created the
    // SafetyCardConfigTreeNodeLabelProvider that the base class wraps.
    _safetyCardConfigTreeLabelprovider = (SafetyCardConfigTreeNodeLabelProvider) getLabelProvider();
    _decorator = getLabelDecorator();
  }

  @Override
  public Image getColumnImage(Object element, int columnIndex)
  {
    Image img = _safetyCardConfigTreeLabelprovider.getColumnImage(element, columnIndex);
    // Only the first column is decorated with additional information
    if (img != null && columnIndex == 0 && _decorator != null)
    {
      // A null result from the decorator means no change, so the undecorated image is kept.
      Image img2 = _decorator.decorateImage(img, element);
      if (img2 != null)
      {
        img = img2;
      }
    }
    return img;
  }

  @Override
  public String getColumnText(Object element, int columnIndex)
  {
    return _safetyCardConfigTreeLabelprovider.getColumnText(element, columnIndex);
  }

  @Override
  public String getText(Object element)
  {
    return _safetyCardConfigTreeLabelprovider.getText(element);
  }

  @Override
  public Image getImage(Object element)
  {
    // This override bypasses the base class decoration, so getImage returns the plain image,
    // unlike column 0 in getColumnImage.
    return _safetyCardConfigTreeLabelprovider.getImage(element);
  }
}
