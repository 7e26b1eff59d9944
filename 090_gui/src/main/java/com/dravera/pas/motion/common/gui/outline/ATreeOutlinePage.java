package com.dravera.pas.motion.common.gui.outline;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;

@SuppressWarnings("restriction")
public abstract class ATreeOutlinePage extends ContentOutlinePage
{

  /**
   * Returns the tree of this outline page.
   * 
   * @return the tree of this outline page.
   */

  public TreeViewer getTree( )
  {
    // Exposes the viewer created by the base page; it is null until createControl has run.
    return getTreeViewer( );
  }
}
