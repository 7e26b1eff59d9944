/*
 * A checkbox action that switches whether the problem view shows warning-severity markers. The
 * view's flag holds the state: the constructor reads it, run flips it, and the overridden
 * setChecked keeps the tooltip in step on each change.
 */
package com.dravera.pas.platform.gui.internal.view.problems.actions;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;

/**
 * Anzeigen-Aktion für Warnungsmeldungen.
 *
 */
public class WarningVisibilityAction extends Action 
{

  /** Darzustellende Problemliste. */
  private PlatformProblemView _problemView;

 
  /**
   * Standardkonstruktor.
   * 
   * @param problemView
   *          PlatformProblemView
   */
  public WarningVisibilityAction(final PlatformProblemView problemView)
  {
    super("", Action.AS_CHECK_BOX);
    _problemView = problemView;
    setImageDescriptor(IDEWorkbenchPlugin
        .getIDEImageDescriptor("obj16/warn_tsk.png"));  //$NON-NLS-1$
    // This must come after the view is assigned, because the overridden setChecked reads the view
    // to choose the tooltip text.
    setChecked(_problemView.isShowWarnings());
  }

 
  /**
   * {@inheritDoc}
   */
  @Override
  public void run()
  {
    _problemView.setShowWarnings(!_problemView.isShowWarnings());
    // The view's flag is read again here so the checkbox matches the view rather than a separately
    // inverted value.
    setChecked(_problemView.isShowWarnings());
    // Only the viewer refresh applies the new flag to the shown list.
    _problemView.refreshViewer();
  }

  
  /*
   * Internal
   */
  /**
   * Liefert den Text für den Tooltip abhängig von der Auswahl (Filter an / aus).
   * 
   * @return String
   */
  private String getTextForToolTip()
  {
    return _problemView.isShowWarnings()
         ? PASMessages.ProblemsView_WARNING_SEVERITY_PUSHED
         : PASMessages.ProblemsView_WARNING_SEVERITY_NOT_PUSHED;
  }
  
  @Override
  public void setChecked(boolean value)
  {
    super.setChecked(value);
    // The tooltip follows whatever value was just set.
    setToolTipText(getTextForToolTip());
  }
}
