package com.dravera.pas.platform.gui.internal.shortcutBar;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.menus.AbstractWorkbenchTrimWidget;

@SuppressWarnings("restriction")
public class ShortcutBarTrimWidget extends AbstractWorkbenchTrimWidget {
	
    /**
     * Static, so every trim widget shares one bar; it is rebuilt only after its tool bar is
     * disposed.
     */
    private static PasShortcutBar _shortcutBar;
    
    
	/**
	 * Fills the bar with the buttons.
	 */
	  public void fill(Composite parent, int oldSide, int newSide) {
		  // Repeated fill calls reuse the existing bar instead of adding another tool bar to the
		  // parent.
		  if(_shortcutBar == null) {
				_shortcutBar = new PasShortcutBar(parent);
		  } else {
			  if(_shortcutBar.isDisposed()) {
				  _shortcutBar = new PasShortcutBar(parent);
			  }
		  }
	  }
	  
	  /**
	   * Nothing to release; the shortcut bar is kept and rebuilt on the next
	   * fill once its tool bar is disposed.
	   */
	  public void dispose() {
	  }
	  
	  public static ToolItem getSelectedItem() {
		  ToolItem selectedItem = null;
		  if(_shortcutBar != null) {
			  selectedItem = _shortcutBar.getCurrentSelection();
		  }
	  
	  return selectedItem;
	  
}
}
