/*
 * Adds a status-bar item whose label starts and stops a CPUTimer on each click. While the timer
 * runs, a UI-thread job refreshes the elapsed time about every 500 ms and reschedules itself. It
 * stops once the timer is stopped. The widget draws nothing unless the "showCPUTimer" preference
 * in this package's preference node equals "true".
 */
package com.dravera.pas.platform.gui.profiler;

import com.dravera.pas.platform.core.utils.CPUTimer;
import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.menus.IWidget;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.progress.WorkbenchJob;

public class CPUTimerWidget extends ContributionItem implements IWidget,
      IStatusBarWidget {
   /**
    * One job instance is reused for all refreshes.
    */
   private UpdateProfileJob _updateJob = new UpdateProfileJob();
   private CPUTimer _profiler = new CPUTimer();
   private Label _label;
   private final boolean _enabled;

   public CPUTimerWidget() {
      super();
      setId("CPUTimerWidget");
      IPreferencesService service = Platform.getPreferencesService();
      String pref = service.getString(CPUTimerWidget.class.getPackage().getName(), "showCPUTimer", "false", null);
      // Only the exact string "true" turns the widget on; any other value or a missing preference
      // leaves it off.
      _enabled = "true".equals(pref);
   }

   // Implementation of IStatusBarWidget
   @Override
   public IContributionItem getContributionItem() {
      // The widget is its own contribution item.
      return this;
   }

   @Override
   public void update(IPasProject pasProject) {
   }

   // Implementation of IWidget
   @Override
   public void fill(Composite parent) {
      // When disabled, no controls are created and _label stays null.
      if (!_enabled) return;
      Composite widgetComposite = new Composite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      widgetComposite.setLayout(layout);

      _label = new Label(widgetComposite, SWT.NONE);
      // A 100-pixel width hint leaves room for texts such as "PROFILING: 1234ms".
      GridDataFactory.fillDefaults().hint(100, SWT.DEFAULT).applyTo(_label);
      _label.setForeground(_label.getDisplay().getSystemColor(SWT.COLOR_DARK_GREEN));
      _label.setText("CLICK TO PROFILE");

      _label.addListener(SWT.MouseUp, new Listener() {
         @Override
         public void handleEvent(Event event) {
            boolean isStarted = _profiler.isStarted();
            if (isStarted) {
               _profiler.stop();
               _label.setForeground(_label.getDisplay().getSystemColor(SWT.COLOR_DARK_GREEN));
               _label.setText("STOPPED: "+_profiler.getTime()+"ms");
            } else {
               _label.setForeground(_label.getDisplay().getSystemColor(SWT.COLOR_RED));
               // The first refresh runs 500 ms later, so the timer has started by the time the job
               // checks it.
               scheduleUpdate();
               _profiler.start();
            }
         }
      });
   }
   /**
    * Each run that finds the timer started updates the label and queues the next run; after a stop
    * click the chain ends, and the label keeps the "STOPPED" text.
    */
   private class UpdateProfileJob extends WorkbenchJob {

      public UpdateProfileJob() {
         super("Updating Profiler in TaskBar"); //$NON-NLS-1$
      }

      @Override
      public IStatus runInUIThread(IProgressMonitor monitor) {
         if (_profiler.isStarted()) {
            _label.setText("PROFILING: "+_profiler.getTime()+"ms");
            scheduleUpdate();
         }
         return Status.OK_STATUS;
      }
   }

   public void scheduleUpdate() {
      // Cancelling first leaves at most one pending run, so repeated scheduling does not stack
      // refreshes.
      _updateJob.cancel();
      _updateJob.schedule(500);
   }
}
