/*
 * Adapts the file import controller to a JFace runnable: run imports the file with the caller's
 * progress monitor and keeps the results for getResults.
 */
package com.dravera.pas.iec1131.aparameters.dialog;

import com.dravera.pas.iec1131.aparameters.control.fileimport.APImportResult;
import com.dravera.pas.iec1131.aparameters.control.fileimport.ApplicationParametersFileImportController;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class ApplicationParametersFileImportControllerRunnable implements IRunnableWithProgress {

   private final ApplicationParametersFileImportController _controller;

   /**
    * Null until run has finished without an exception.
    */
   private Collection<APImportResult> _results;

   public ApplicationParametersFileImportControllerRunnable(IPasProject pasProject, String fileName) {
      _controller = new ApplicationParametersFileImportController(pasProject, fileName);
   }

   @Override
   public void run(IProgressMonitor monitor) {
      try {
         _results = _controller.importFile(monitor);
      }
      catch (IOException exception) {
         ExceptionLogger.logException(exception);
         // run declares no checked exceptions, so the logged IOException is rethrown unchecked.
         throw new RuntimeException(exception);
      }
   }

   public Collection<APImportResult> getResults() {
      return _results;
   }
}
