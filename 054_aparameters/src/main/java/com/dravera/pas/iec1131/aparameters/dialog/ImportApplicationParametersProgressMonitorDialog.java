/*
 * Runs the application-parameter file import in a progress dialog and reports its outcome. Results
 * come from the runnable after the run, and a result counts as failed when its error message is
 * non-null. On failure the dialog shows an error image, a message with success and failure counts,
 * and a details table of failed entries sorted by line. The failed-result list is computed once
 * and cached. If it is asked for before the runnable has results, the empty list is cached for the
 * dialog's lifetime, so it must first be requested after the run.
 */
package com.dravera.pas.iec1131.aparameters.dialog;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.common.dialogs.ProgressMonitorDialogWithDetails;
import com.dravera.pas.iec1131.aparameters.control.fileimport.APImportResult;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ImportApplicationParametersProgressMonitorDialog extends ProgressMonitorDialogWithDetails {

   private final String _fileName;
   private final ApplicationParametersFileImportControllerRunnable _runnable;

   private Collection<APImportResult> _resultsInError;

   /**
    * Declaration order sets each column's index, which the label provider relies on: 0 for the
    * error, 1 for the line.
    */
   private enum Column {
      ERROR(Messages.ImportApplicationParametersProgressMonitorDialogColumn_Error, 330),
      LINE(Messages.ImportApplicationParametersProgressMonitorDialogColumn_Line, 130);

      private final String _name;
      private final int _width;

      Column(String name, int width) {
         _name = name;
         _width = width;
      }
   }

   public ImportApplicationParametersProgressMonitorDialog(Shell shell, IPasProject pasProject, String fileName) {
      super(shell);

      _fileName = fileName;
      _runnable = new ApplicationParametersFileImportControllerRunnable(pasProject, fileName);
   }

   @Override
   protected void finishedRun() {
      // The error image is set before super.finishedRun() completes the finished state.
      if (!getResultsInError().isEmpty()) {
         imageLabel.setImage(getErrorImage());
      }

      super.finishedRun();
   }

   @Override
   protected IRunnableWithProgress getRunnable() {
      return _runnable;
   }

   @Override
   protected String getFinishedRunMessage() {
      Collection<APImportResult> resultsInError = getResultsInError();
      if (resultsInError.isEmpty()) {
         return NLS.bind(Messages.ImportApplicationParametersProgressMonitorDialog_FinishedRunOkMessage, _fileName);
      }
      // Message arguments in order: file name, number of successful results, number of failed
      // results.
      return NLS.bind(Messages.ImportApplicationParametersProgressMonitorDialog_FinishedRunErrorMessage, new Object[] { _fileName, getResultsNotInError().size(), resultsInError.size() });
   }

   @Override
   protected boolean shouldCreateDetailsButton() {
      // The details button is offered only when at least one result failed.
      return !getResultsInError().isEmpty();
   }

   @Override
   protected Viewer createViewer(Composite composite) {
      TableViewer viewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

      Table table = viewer.getTable();
      table.setHeaderVisible(true);
      table.setLinesVisible(true);
      table.setLayout(new GridLayout());

      int defaultHeightTo2Rows = 10;
      GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, defaultHeightTo2Rows).applyTo(table);

      for (Column column : Column.values()) {
         // The column index comes from the enum ordinal, so columns appear in enum order.
         TableColumn tableColumn = new TableColumn(table, 8, column.ordinal());
         tableColumn.setText(column._name);
         tableColumn.setWidth(column._width);
      }

      viewer.setContentProvider(new ArrayContentProvider());
      // Input is the cached failed-result list.
      viewer.setInput(getResultsInError());
      viewer.setLabelProvider(new TableLabelProvider());
      viewer.setComparator(new APImportResultViewerComparator());

      return viewer;
   }

   private Collection<APImportResult> getResultsInError() {
      // Filtered once and cached for the message, image, details button and table.
      if (_resultsInError == null) {
         _resultsInError = getResultsByPredicate(r -> r.getErrorMessage() != null);
      }

      return _resultsInError;
   }

   private Collection<APImportResult> getResultsNotInError() {
      // Recomputed on every call, unlike the failed list.
      return getResultsByPredicate(r -> r.getErrorMessage() == null);
   }

   private Collection<APImportResult> getResultsByPredicate(Predicate<APImportResult> predicate) {
      Collection<APImportResult> results = _runnable.getResults();
      // Results are null before the run ends or after it threw, which yields an empty list.
      if (results == null) {
         return Collections.emptyList();
      }

      return results.stream().filter(predicate).collect(Collectors.toList());
   }

   private static class TableLabelProvider extends BaseLabelProvider implements ITableLabelProvider {
      @Override
      public Image getColumnImage(Object element, int columnIndex) {
         return null;
      }

      @Override
      public String getColumnText(Object element, int columnIndex) {
         if (element instanceof APImportResult) {
            APImportResult result = (APImportResult) element;
            // Index 0 shows the error message and index 1 the line. Any other index falls through
            // to null.
            switch (columnIndex) {
               case 0:
                  return result.getErrorMessage();
               case 1:
                  return result.getLine();
            }
         }

         return null;
      }
   }

   private static class APImportResultViewerComparator extends ViewerComparator {
      public int compare(Viewer viewer, Object e1, Object e2) {
         // Sorts ascending by line number. Comparing "12" with "7" gives 5, so "7" comes first.
         return getLine((APImportResult) e1) - getLine((APImportResult) e2);
      }

      private int getLine(APImportResult result) {
         try {
            // Line text that is not a number counts as 0, so such entries sort before positive
            // line numbers.
            return Integer.valueOf(result.getLine());
         }
         catch (NumberFormatException exception) {
            return 0;
         }
      }
   }
}
