/*
 * Supplies the CPU timer widget to the status bar. The widget is created on the first request, and
 * that same instance is returned for every project after that.
 */
package com.dravera.pas.platform.gui.profiler;

import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.gui.IStatusBarWidgetContributor;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class CPUTimerWidgetContributor implements IStatusBarWidgetContributor {
   private CPUTimerWidget _profilerWidget;

   @Override
   public IStatusBarWidget addWidget(IPasProject pasProject) {
      if (_profilerWidget == null) {
         _profilerWidget = new CPUTimerWidget();
      }
      return _profilerWidget;
   }

}
