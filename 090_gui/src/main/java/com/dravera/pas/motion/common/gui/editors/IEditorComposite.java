package com.dravera.pas.motion.common.gui.editors;

import com.dravera.pas.motion.common.gui.tabs.AMotionTab;

/**
 * Interface for the drives editor composite.
 *
 */
public interface IEditorComposite
{

   /**
    * Return the selected tab in the editor.
    *
    * @return the selected tab.
    */
   public AMotionTab getSelectedTab();

}
