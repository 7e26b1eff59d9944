/*
 * A workbench view that lists errors from an ErrorParser in a two-column table and has a toolbar
 * action to clear them. displayErrors sets the parser's error list as viewer input. The inner
 * content provider then stores the count in _noOfErrors, adds it to the part name and swaps the
 * title icon. If the count grew while the view is hidden, a background thread flashes the icon.
 * createPartControl must run before displayErrors, since it builds the viewer and records the base
 * title. _noOfErrors and _isErrorViewFlashing are shared between the UI thread and the flashing
 * thread.
 */
package com.dravera.pas.motion.common.gui.errorview;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.errorparser.ErrorItem;
import com.dravera.pas.motion.common.logic.errorparser.ErrorParser;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ErrorViewPart extends ViewPart
{
   public ErrorViewPart()
   {
   }

   public static final String        ID                 = "com.dravera.pas.motion.common.gui.errorview.ErrorViewPart"; //$NON-NLS-1$
   /**
    * Display.getCurrent() is only non-null on the UI thread, so this view must be constructed
    * there; the toolkit is released in dispose.
    */
   private final FormToolkit         toolkit            = new FormToolkit(Display.getCurrent());
   private Table                     _tableErrors;
   private TableViewer               _tableViewerErrors;
   private Action                    _clearErrorView;
   /**
    * Stays null until displayErrors is first called; until then the clear action does nothing.
    */
   private ErrorParser               _currentErrorParser = null;
   private String                    _pageTitle;
   /**
    * The last count shown in the title. inputChanged compares it with the new list size to detect
    * added errors, and the flashing thread reads it on every pass.
    */
   private int                       _noOfErrors        = 0;
   /**
    * Set while a flashing thread runs, so that further error growth does not start a second one.
    */
   private boolean                   _isErrorViewFlashing = false;

   /**
    * Kept as fields because flashTitleImage tells the current icon apart by identity, which only
    * works if these same instances are passed to setTitleImage.
    */
   private final Image               IMAGE_ERRORS       = ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", "images/icons/ErrorLogWithError.png"); //$NON-NLS-1$ //$NON-NLS-2$
   private final Image               IMAGE_NO_ERRORS    = ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", "images/icons/ErrorLog.png");          //$NON-NLS-1$ //$NON-NLS-2$

   @Override
   public void createPartControl(Composite parent)
   {
      Composite container = toolkit.createComposite(parent, SWT.NONE);
      toolkit.paintBordersFor(container);
      container.setLayout(new FillLayout(SWT.HORIZONTAL));
      _tableViewerErrors = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
      _tableErrors = _tableViewerErrors.getTable();
      _tableErrors.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
      _tableErrors.setLinesVisible(true);
      _tableErrors.setHeaderVisible(true);
      toolkit.paintBordersFor(_tableErrors);

      TableViewerColumn tableViewerColumn = new TableViewerColumn(_tableViewerErrors, SWT.NONE);
      TableColumn tblclmnErrors = tableViewerColumn.getColumn();
      tblclmnErrors.setWidth(450);
      tblclmnErrors.setText(Messages.ErrorView_Errors);

      TableViewerColumn tableViewerColumnTime = new TableViewerColumn(_tableViewerErrors, SWT.NONE);
      TableColumn tblclmnTime = tableViewerColumnTime.getColumn();
      tblclmnTime.setWidth(150);
      tblclmnTime.setText(Messages.ErrorView_Time);

      _tableViewerErrors.setLabelProvider(new ErrorTableLabelProvider());
      // The inner provider is used instead of the plain ErrorTableContentProvider, so every new
      // input also updates the title count and icon.
      _tableViewerErrors.setContentProvider(new TableContentProvider());

      // The title is captured once as the base, so each count update replaces the suffix instead
      // of appending another one.
      _pageTitle = getTitle();
      createActions();
      initializeToolBar();
   }

   @Override
   public void dispose()
   {
      toolkit.dispose();
      super.dispose();
   }

   /**
    * Create the action which clears the error view.
    */
   private void createActions()
   {
      _clearErrorView = new Action()
      {
         @Override
         public void run()
         {
            if (_currentErrorParser != null)
            {
               _currentErrorParser.clearErrors();
               // refresh does not call the content provider's inputChanged, so the title count is
               // reset explicitly to 0 afterwards.
               _tableErrors.removeAll();
               _tableViewerErrors.refresh();
               clearTitleErrors();
            }
         }
      };
      _clearErrorView.setText(Messages.ErrorView_ClearErrors);
      _clearErrorView.setToolTipText(Messages.ErrorView_ClearErrors);
      _clearErrorView.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.dravera.pas.motion.common.gui", "images/clearErrorView.png")); //$NON-NLS-1$ //$NON-NLS-2$
   }

   /**
    * Initialize the toolbar.
    */
   private void initializeToolBar()
   {
      IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
      tbm.add(_clearErrorView);
   }

   /**
    * Display the errors
    *
    * @param errorParser
    */
   public void displayErrors(ErrorParser errorParser)
   {
      _currentErrorParser = errorParser;
      // setInput makes the viewer call inputChanged on the content provider, which updates the
      // count, title and flashing; refresh then reads the elements again.
      _tableViewerErrors.setInput(errorParser.getErrors());
      _tableViewerErrors.refresh();
      GUIUtils.setAlternateColorToTable(_tableViewerErrors.getTable());
   }

   @Override
   public void setFocus()
   {
      setPartName(getPartName());
   }

   /**
    * Content provider class which displays the errors and increases the title with the number of errors...
    *
    */
   class TableContentProvider extends ErrorTableContentProvider
   {
      @Override
      public void dispose()
      {
      }

      @Override
      public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
      {
         if (newInput instanceof List<?>)
         {
            List<?> newErrors = (List<?>) newInput;

            // Flashing starts only when errors were added; for example, 2 shown and 3 now is a
            // rise, while an equal or smaller list only updates the title.
            int oldListSize = _noOfErrors;
            int newListSize = newErrors.size();
            if (newListSize > oldListSize)
            {
               // Set flashing
               IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
               if (activePage != null)
               {
                  boolean visible = activePage.isPartVisible(ErrorViewPart.this);
                  if (!visible)
                  {
                     // Prevents stacking threads when errors keep arriving while the view is
                     // already flashing.
                     if (!_isErrorViewFlashing)
                     {
                        FlashTitleIconThread thread = new FlashTitleIconThread();
                        thread.start();
                     }
                  }
               }
            }
            // Runs for every List input, whether the count rose, fell or stayed the same, so the
            // title always matches the list.
            setNumberOfErrorsAndUpdateTitle(newListSize);
         }
      }

      @Override
      public Object[] getElements(Object inputElement)
      {
         if (inputElement instanceof List<?>)
         {
            return ((List<?>) inputElement).toArray();
         }
         return new ArrayList<ErrorItem>().toArray();
      }
   }

   /**
    * Stores the number of errors and shows it in the part name and title image.
    *
    * @param number
    */
   private void setNumberOfErrorsAndUpdateTitle(int number)
   {
      // Stored before the title changes, so the flashing thread's final restore uses the latest
      // count.
      this._noOfErrors = number;
      if (number == 0)
      {
         setPartName(_pageTitle);
         updateTitleImage(IMAGE_NO_ERRORS);
      }
      else
      {
         // For example, a base title of Errors with 3 errors becomes "Errors (3)".
         setPartName(_pageTitle + " (" + number + ")"); //$NON-NLS-1$ //$NON-NLS-2$
         updateTitleImage(IMAGE_ERRORS);
      }
   }

   private void clearTitleErrors()
   {
      setNumberOfErrorsAndUpdateTitle(0);
   }

   private void updateTitleImage(final Image image)
   {
      // syncExec lets the flashing thread change the icon safely; when already on the UI thread,
      // the runnable runs at once.
      GUIUtils.getDisplay().syncExec(new Runnable()
      {

         @Override
         public void run()
         {
            setTitleImage(image);
         }
      });
   }

   private class FlashTitleIconThread extends Thread
   {
      @Override
      public void run()
      {
         _isErrorViewFlashing = true;
         try
         {
            // Up to 10 toggles 500 ms apart, about five seconds. If the count drops to 0, for
            // example after clearing, the remaining passes neither sleep nor toggle, so the loop
            // ends at once.
            for (int i = 0; i < 10; i++)
            {
               if (_noOfErrors > 0)
               {
                  Thread.sleep(500);
                  Image currentImage = getTitleImage();
                  flashTitleImage(currentImage);
               }
            }
            // Set the display to the normal state
            GUIUtils.getDisplay().syncExec(new Runnable()
            {
               @Override
               public void run()
               {
                  setNumberOfErrorsAndUpdateTitle(_noOfErrors);
               }
            });
            // Cleared only after the restore, so a later rise in errors can start a new flash.
            _isErrorViewFlashing = false;

         }
         catch (InterruptedException e)
         {
            MotionLogger.logError(e);
         }
      }

      private void flashTitleImage(Image currentImage)
      {
         Image imageToDisplay = null;
         // Any image other than the no-errors icon, including the errors icon, switches to the
         // no-errors icon, so successive calls alternate between the two.
         if (currentImage == IMAGE_NO_ERRORS)
         {
            imageToDisplay = IMAGE_ERRORS;
         }
         else
         {
            imageToDisplay = IMAGE_NO_ERRORS;
         }
         if (imageToDisplay != null)
         {
            updateTitleImage(imageToDisplay);
         }
      }
   }
}
