/*
 * Provides a check-box action that hides or shows the watch view's force/control value column by
 * animating its width. On hide, it stores the current width on the column under a data key and
 * steps the width down to zero. On show, it reads that stored width back and steps up to it.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Hide the force value column from the variable watch view
 */
public class HideForceControlColumn extends Action
{

  /**
   * View that owns the force/control value column.
   */
  private WatchListView _view;
  private static Logger logger = null;

  /**
   * Method getLogger.
   * 
   * @return Logger
   */

  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(HideForceControlColumn.class);
    }
    return logger;
  }

  /**
   * This class is used to collapse the Force control value column from the variable watch view
   * 
   * @param view
   */
  public HideForceControlColumn(WatchListView view)
  {
    // AS_CHECK_BOX gives the action a checked state; checked means the column is shown, as the
    // branch in run shows.
    super(ResourceMessages.HideForceControlColumn_LABEL, AS_CHECK_BOX);
    setToolTipText(ResourceMessages.HideForceControlColumn_TOOLTIP);
    setEnabled(true);
    _view = view;
  }

  /**
   * Method run.
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  @Override
  public void run()
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Showing Control/force value column "
                                                      + isChecked());
    super.run();

    TreeColumn forceControlCol = _view.getForceControlValueCol();

    // Unchecked means hide: the current width is saved and the column shrinks one pixel at a time
    // to zero. Checked grows it again from zero to the saved width.
    if (!isChecked())
    {
      // The column has been collapsed. Shrink it step by step
      ShrinkThread t = new ShrinkThread(forceControlCol.getWidth(), forceControlCol);
      // run is called directly rather than start, so all steps execute on the calling thread and
      // finish before this method returns.
      t.run();
    }
    else
    {
      // The column is expanded. 'Grow' the extended column back to original width
      ExpandThread t = new ExpandThread(((Integer) forceControlCol.getData("restoredWidth"))
          .intValue(), forceControlCol);
      t.run();
    }

  }

  /**
   * Holds the width to shrink from and the column to change.
   */
  private class ShrinkThread extends Thread
  {
    private int width = 0;
    private TreeColumn column;

    public ShrinkThread(int width, TreeColumn treeColumn)
    {
      this.width = width;
      this.column = treeColumn;
    }

    @Override
    public void run()
    {
      column.getDisplay().syncExec(new Runnable()
      {
        @Override
        public void run()
        {
          // Stores the width before shrinking on the column itself; this is the only place the
          // expand reads it from.
          column.setData("restoredWidth", new Integer(width));
        }
      });
      // Counts down inclusively; for example, a width of 120 gives 121 setWidth calls ending at 0.
      for (int i = width; i >= 0; i--)
      {
        final int index = i;
        // syncExec runs each step on the display's UI thread and waits for it to finish before the
        // next step.
        column.getDisplay().syncExec(new Runnable()
        {
          @Override
          public void run()
          {
            column.setWidth(index);
          }
        });
      }

    }
  }

  private class ExpandThread extends Thread
  {
    private int width = 0;
    private TreeColumn column;

    public ExpandThread(int width, TreeColumn treeColumn)
    {
      this.width = width;
      this.column = treeColumn;
    }

    @Override
    public void run()
    {
      // Counts up inclusively from 0 to the stored width, mirroring the shrink.
      for (int i = 0; i <= width; i++)
      {

        final int index = i;
        column.getDisplay().syncExec(new Runnable()
        {
          @Override
          public void run()
          {
            column.setWidth(index);
          }
        });
      }

    }
  }

}
