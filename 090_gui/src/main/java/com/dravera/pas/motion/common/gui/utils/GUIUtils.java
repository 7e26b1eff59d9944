package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.ViewFinder;
import com.dravera.pas.motion.common.gui.editors.IEditorComposite;
import com.dravera.pas.motion.common.gui.editors.IGenericEditor;
import com.dravera.pas.motion.common.gui.editors.IMotionDeviceEditor;
import com.dravera.pas.motion.common.gui.editors.IPMCEditorInput;
import com.dravera.pas.motion.common.gui.errorview.ErrorViewPart;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;
import com.dravera.pas.motion.common.gui.properties.ProjectTreePropertySheetPage;
import com.dravera.pas.motion.common.gui.tabs.AMotionTab;
import com.dravera.pas.motion.common.gui.views.CorruptProjectsView;
import com.dravera.pas.motion.common.logic.errorparser.ErrorParser;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.internal.resources.ResourceException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.navigator.NavigatorContentServiceContentProvider;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.views.IViewDescriptor;
import org.eclipse.ui.views.IViewRegistry;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 *         This class provides general utility methods that are used throughout
 *         the plugins (UI related).
 * 
 * 
 */
public class GUIUtils {
   
   /**
    * The id of the ProjectTree CommonNavigator View.
    */
   public final static String PROJECT_TREE_VIEW_ID        = "com.dravera.pas.motion.common.gui.projecttree.view"; //$NON-NLS-1$
   
   public final static String OUTLINE_VIEW_ID = "com.dravera.pas.motion.common.views.ContentOutline";  //$NON-NLS-1$

   /**
    * The ID of the Corrupt Projects View.
    */
   public final static String CORRUPT_PROJECTS_VIEW       = "com.dravera.pas.motion.common.gui.corruptprojectview"; //$NON-NLS-1$

   /**
    * The ID of the Motion Assignment View.
    */
   public final static String ASSIGNMENT_VIEW             = "com.dravera.pas.motion.safetycard.common.gui.assignmentView";         //$NON-NLS-1$

   /**
    * The ID of the Motion Property View.
    */
   public final static String PROPERTY_VIEW_ID            = "com.dravera.pas.motion.common.gui.PropertySheet";                     //$NON-NLS-1$

   /**
    * The ID of the Problems View.
    */
   public final static String PROBLEMS_VIEW_ID            = "com.dravera.pas.motion.common.gui.problemsView";                      //$NON-NLS-1$

   /**
    * The default button width (in pixels).
    */
   public final static int    DEFAULT_BUTTON_WIDTH        = 140;

   /**
    * The Pilz yellow colour.
    */
   public final static Color  PILZ_YELLOW                 = new Color(getDisplay(), 255, 165, 0);

   /**
    * A light grey colour.
    */
   public final static Color  LIGHT_GREY                  = new Color(getDisplay(), 230, 230, 230);

   /**
    * A color for the Validation background when a Parameter is off limits.
    */
   public final static Color  VALIDATION_BACKGROUND_COLOR = new Color(getDisplay(), new RGB(245, 214, 196)); // Pastelly 

   /*
    * A color for Validation background when value is permitted (not off limit).
    */
   public final static Color  VALIDATION_VALID_BACKGROUND_COLOR = new Color(getDisplay(), new RGB(196, 245, 214)); // Pastelly 

   /**
    * Operation History limit..for Undo/Redo stacks.
    */
   public final static int    OPERATION_HISTORY_LIMIT     = 100;

   /**
    * The maximum number of allowable Workbench open editors.
    */
   public final static int    MAX_NUMBER_OF_OPEN_EDITORS  = 50;

   /**
    * Get the System colour.
    * 
    * @param colour
    *           the colour defined by a SWT constant.
    */
   public static Color getColour(int colour) {
      // System colours belong to the display and must not be disposed.
      return getDisplay().getSystemColor(colour);
   }

   /**
    * Create the Image.
    * 
    * @param pluginID
    *           the plugin ID
    * @param imagePath
    *           the image path
    * @return the image, or null
    */
   public static Image createImage(String pluginID, String imagePath) {

      Image image = null;

      ImageDescriptor imageDescriptor = createImageDescriptor(pluginID, imagePath);

      if (imageDescriptor != null) {
         // Each call creates a new image that the caller must dispose.
         image = imageDescriptor.createImage();
      } else {
         MotionLogger.logInfo("Error: Failed to create Image: " + imagePath, pluginID); //$NON-NLS-1$
      }

      return image;
   }

   public static ImageDescriptor createImageDescriptor(String pluginID, String imagePath) {

      // Returns an image descriptor for the image file at the given plugin
      // relative path.
      return AbstractUIPlugin.imageDescriptorFromPlugin(pluginID, imagePath);
   }

   public static IEditorPart[] getAllOpenEditors() {

      // Without a running workbench an empty array is returned, never null.
      IEditorPart[] allEditors = new IEditorPart[0];        

      if (PlatformUI.isWorkbenchRunning()) {

         List<IEditorPart> result = new ArrayList<IEditorPart>(0);

         IWorkbench workbench = PlatformUI.getWorkbench();
         IWorkbenchWindow[] windows = workbench.getWorkbenchWindows();
         for (int windowIndex = 0; windowIndex < windows.length; windowIndex++) {

            for (IWorkbenchPage page : windows[windowIndex].getPages()) {

               for (IEditorReference reference : page.getEditorReferences()) {

                  // getEditor(false) does not restore editors that have not been instantiated, so
                  // such editors are left out.
                  IEditorPart editor = reference.getEditor(false);
                  if (editor != null) {
                     result.add(editor);
                  }
               }
            }
         }

         allEditors = result.toArray(new IEditorPart[result.size()]);
         return allEditors;
      } else {
         return allEditors;
      }
   }

   /**
    * Is the Editor dirty?
    * 
    * @param device
    *           The Motion Device.
    * 
    * @return true if dirty, otherwise false.
    */
   public static boolean isDeviceEditorDirty(final MotionDevice device) {

      boolean isDeviceEditorDirty = false;

      IEditorPart editor = getOpenEditorForDevice(device);
      if (editor != null) {

         isDeviceEditorDirty = editor.isDirty();
      }

      return isDeviceEditorDirty;
   }

   /**
    * Saves the Editor associated with the given Device. If no such Editor
    * exists then nothing happens.
    * 
    * @param device
    *           The Device.
    */
   public static void saveEditor(final MotionDevice device) {

      final IEditorPart editor = getOpenEditorForDevice(device);
      if (editor != null) {
         save(editor);
      }
   }

   public static void save(final IEditorPart editor) {
      editor.doSave(new NullProgressMonitor());
   }

   public static void saveDirtyEditors(MotionProject project) {

      List<IEditorPart> dirtyEditors = getDirtyEditors(project);

      for (IEditorPart dirtyEditor : dirtyEditors) {
         save(dirtyEditor);
      }
   }

   public static void saveMotionDeviceResource(MotionDevice device) {

      IEditorPart editor = getOpenEditorForDevice(device);

      // An open editor is saved through the editor so its dirty state is cleared; only without an
      // editor is the EMF resource saved directly.
      if (editor != null) {

         save(editor);

      } else {

         final Resource resource = device.eResource();

         try {

            EMFUtils.saveResource(resource);

         } catch (ExecutionException e) {

            // A failed direct save is logged and not rethrown.
            MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e)); //$NON-NLS-1$
         }
      }
   }

   public static IEditorPart getOpenEditorForDevice(final MotionDevice device) {

      IEditorPart deviceEditor = null;

      for (IEditorPart anEditor : getAllOpenEditors()) {

         if (anEditor instanceof IMotionDeviceEditor) {

            IMotionDeviceEditor motionDeviceEditor = (IMotionDeviceEditor) anEditor;
            // Compares by identity, returning the first editor holding this exact device instance.
            if (motionDeviceEditor.getDevice() == device) {

               deviceEditor = anEditor;
               break;
            }
         }
      }

      return deviceEditor;
   }

   /**
    * Checks if there is an open Dirty Editor for the given Project.
    * 
    * @param project
    * @return
    */
   public static boolean containsDirtyEditor(MotionProject project) {

      boolean containsDirtyEditor = false;

      if (project != null) {

         List<MotionDevice> allProjectDevices = ProjectInspectorUtils.getAllMotionDevicesFromProject(project);

         // A null or empty device list leaves the result false.
         if (allProjectDevices != null && allProjectDevices.isEmpty() == false) {

            for (MotionDevice dev : allProjectDevices) {

               IEditorPart editor = getOpenEditorForDevice(dev);
               if (editor != null && editor.isDirty()) {

                  containsDirtyEditor = true;
                  break;
               }
            }
         }
      }

      return containsDirtyEditor;
   }

   public static List<IEditorPart> getDirtyEditors(MotionProject project) {

      List<IEditorPart> dirtyEditors = new ArrayList<IEditorPart>();

      if (project != null) {

         List<MotionDevice> allProjectDevices = ProjectInspectorUtils.getAllMotionDevicesFromProject(project);

         // A null or empty device list gives an empty list, never null.
         if (allProjectDevices != null && allProjectDevices.isEmpty() == false) {

            for (MotionDevice dev : allProjectDevices) {

               IEditorPart editor = getOpenEditorForDevice(dev);
               if (editor != null && editor.isDirty()) {

                  dirtyEditors.add(editor);
               }
            }
         }
      }

      return dirtyEditors;
   }

   /**
    * Get the Active IMotionDeviceEditor, or null.
    * 
    * @return the IMotionDeviceEditor.
    */
   public static IMotionDeviceEditor getActiveIMotionDeviceEditor() {

      IWorkbenchWindow window = getWorkbenchWindow();

      IMotionDeviceEditor deviceEditor = null;

      if (window != null) {

         IWorkbenchPage activePage = window.getActivePage();

         if (activePage != null) {

            IEditorPart activeEditor = activePage.getActiveEditor();

            if (activeEditor instanceof IMotionDeviceEditor) {
               deviceEditor = (IMotionDeviceEditor) activeEditor;
            }
         }
      }

      return deviceEditor;
   }

   /**
    * Get the Active Drive Tab (tab in the composite).
    * 
    * @return The Tab, or null.
    */
   public static AMotionTab getActiveDriveTab() {

      AMotionTab tab = null;

      IMotionDeviceEditor editor = getActiveIMotionDeviceEditor();
      if (editor != null) {

         IEditorComposite composite = editor.getEditorComposite();
         if (composite != null) {
            tab = composite.getSelectedTab();
         }
      }

      return tab;
   }

   public static IEditorPart getActiveEditor() {

      IWorkbenchWindow window = getWorkbenchWindow();

      IEditorPart editor = null;

      if (window != null) {

         IWorkbenchPage activePage = window.getActivePage();
         if (activePage != null) {

            editor = activePage.getActiveEditor();
         }
      }

      return editor;
   }

   /**
    * Get the actual {@link Display} we are running on.
    * 
    * @return the current display.
    */
   public static Display getDisplay() {

      // Off the UI thread getCurrent is null, so the default display is used instead.
      Display display = Display.getCurrent();
      if (display == null) {
         display = Display.getDefault();
      }

      return display;
   }

   /**
    * Set the background colour of the control.
    */
   public static void setBackground(Control c, int colour) {

      if (c != null && !c.isDisposed()) {
         c.setBackground(getColour(colour));
      }
   }

   /**
    * Apply a style to the Control Font. The following syles are supported:
    * <ul>
    * <li>{@link SWT#BOLD}</li>
    * <li>{@link SWT#NORMAL}</li>
    * <li>{@link SWT#ITALIC}</li>
    * </ul>
    * 
    * @param control
    * @param fontStyle
    *           the style constant.
    */
   public static void setControlFontStyle(final Control control, final int fontStyle) {

      // Make sure the Control isn't null, and is not disposed.
      if (control != null && control.isDisposed() == false) {

         applyStyleToControlFont(fontStyle, control);
      }
   }

   public static void setTableItemFontStyle(final TableItem row, final int fontStyle) {

      // Make sure the Control isn't null, and is not disposed.
      if (row != null && row.isDisposed() == false) {

         final Font font = row.getFont();

         // Get the FontData for the first item in the Array.
         final FontData fontdata = font.getFontData()[0];

         row.setFont(SWTResourceManager.getFont(fontdata.getName(), fontdata.getHeight(), fontStyle));
      }
   }

   public static void setUniformMotionVerticalScrollBarIncrement(ScrolledComposite scrolledComposite) {

      // Make sure the ScrolledComposite isn't null, and is not
      // disposed.
      if (scrolledComposite != null && scrolledComposite.isDisposed() == false) {

         ScrollBar verticalScrollBar = scrolledComposite.getVerticalBar();
         if (verticalScrollBar != null) {

            // Specify the scroll increment of the bar.
            scrolledComposite.getVerticalBar().setIncrement(10);
         }
      }
   }

   public static void disposeAllChildren(final Composite parent) {

      final Control[] children = parent.getChildren();
      disposeAllControls(children);
   }

   /**
    * Recursive call to dispose of all the composite children.
    * 
    * @param controls
    *           controls to dispose of.
    */
   private static void disposeAllControls(Control[] controls) {

      // Children are disposed before their parent composite, depth first.
      for (Control control : controls) {

         if (control instanceof Composite) {

            Composite controlComposite = (Composite) control;

            disposeAllControls(controlComposite.getChildren());
         }
         control.dispose();
      }
   }

   /**
    * Get the active shell or the default shell. The active shell is, in general, a wizard/dialog/property-sheet/etc shell which has focus on the front - it is
    * not returned any normal shell. If no shell is active, the first open shell is returned.
    */
   public static Shell getActiveShell() {

      // Get the display.
      Display display = getDisplay();

      // Get the active shell.
      Shell shell = display.getActiveShell(); // might be null

      // If there is no active shell fall back to the first open shell.
      if (shell == null) {

         // Get all of the shells that have previously been constructed but not
         // yet disposed.
         Shell[] shells = display.getShells();

         // The first undisposed shell is used when no shell has focus; null when none exist.
         if (shells != null && shells.length > 0) {
            // Just return the first one.
            shell = shells[0]; // might be null
         }
      }

      return shell;
   }

   /**
    * Display an error dialog. Only a notification is shown.
    * 
    * @param shell
    * @param msg
    */
   public static void displayErrorDialog(final Shell shell, final String msg) {

      // syncExec blocks the caller until the dialog closes, allowing calls from non-UI threads.
      getDisplay().syncExec(() -> {
         MotionMessageBox.showMessage(shell, msg, SWT.ICON_ERROR);
      });
   }
   
   /**
    * Display an error dialog message. Only a notification is shown.
    * @param title the message title.
    * @param msg the error message.
    */
   public static void displayErrorMessageDialog(final String title, final String msg) {
        getDisplay().syncExec(() -> {
        	MessageDialog.openError(getActiveShell(), title, msg);
        });
   }
   
   public static void displayWarningMessageDialog(final String title, final String msg) {
        getDisplay().syncExec(() -> {
        	MessageDialog.openWarning(getActiveShell(), title, msg);
        });
   }
   /**
    * Display an information message box.
    * 
    * @param msg the message text.
    */
   public static void displayInformationDialog(final String msg) {

      getDisplay().syncExec(new Runnable() {

         @Override
         public void run() {
            MessageDialog.openInformation(getActiveShell(), Messages.MessageBoxTitle, msg);
         }
      });
   }

   /**
    * Display a Warning dialog box.
    * 
    * @param msg the message text.
    */
   public static void displayWarningDialog(final String msg) {

      getDisplay().syncExec(new Runnable() {

         @Override
         public void run() {
            MessageDialog.openWarning(getActiveShell(), Messages.MessageBoxTitle, msg);
         }
      });
   }

   /**
    * Display an error dialog.
    * 
    * @param msg
    *           the error message to display.
    */
   public static void displayErrorDialog(final String msg) {
      displayErrorDialog(getActiveShell(), msg);
   }

   /**
    * Opens a dialog to show a confirmation message.
    * 
    * @param title
    *           the dialogs title text.
    * @param msg
    *           the message displayed in the dialog.
    */
   public static boolean promptConfirmDialog(String title, String msg) {

      // Must run on the UI thread, since unlike the display methods it does not use syncExec.
      return MessageDialog.openConfirm(getActiveShell(), title, msg);
   }

   /**
    * Refresh the ProjectManager Tree.
    */
   public static void refreshProjectManagerTree() {

      try {

         // The cast throws when the navigator is missing or of another type; both cases are only
         // logged.
         ProjectTreeCommonNavigator navigator = (ProjectTreeCommonNavigator) getCommonNavigator();
         navigator.refreshTree();

      } catch (Exception ex) {

    	  MotionLogger.logError(ex);
      }
   }

   /**
    * Expand the ProjectManager navigator element of the given tree element. Expanding it will expand it down all levels. Each of the children that are
    * visible will be considered for expansion.
    * 
    * @param treeElement
    *           the element to expand in the ProjectManager Tree based upon the default content provider content provider.
    */
   public static void expandCommonNavigatorNode(Object treeElement) {

      // The tree is refreshed first so the element's nodes exist before expansion.
      refreshProjectManagerTree();

      try {

         // Get the Common Navigator.
         CommonNavigator cn = getCommonNavigator();
         
         // Check to make sure it exists. In some states of the application it might be starting up it might
         // not yet be created.
         if(cn != null && cn.getCommonViewer() != null) {
        	 // Before the navigator is created during start-up, expansion is skipped.
        	 cn.getCommonViewer().expandToLevel(treeElement, AbstractTreeViewer.ALL_LEVELS);
         }

      } catch (Exception e) {
    	  MotionLogger.logError(e);
      }
   }

   /**
    * Collapses all nodes tree which are expanded.
    */
   public static void collapseAllCommonNavigatorNodes() {

      final CommonNavigator cn = getCommonNavigator();

      // The tree's disposed state is checked so a closing view is not touched.
      if (cn != null && cn.getCommonViewer() != null && cn.getCommonViewer().getTree().isDisposed() == false) {

         cn.getCommonViewer().collapseAll();
      }
   }

   /**
    * Expands all nodes tree which are collapsed.
    */
   public static void expandAllCommonNavigatorNodes() {

      final CommonNavigator cn = getCommonNavigator();

      if (cn != null && cn.getCommonViewer() != null && cn.getCommonViewer().getTree().isDisposed() == false) {

         cn.getCommonViewer().expandAll();
      }
   }

   /**
    * select the ProjectManager tree element.
    * 
    * @param treeElement
    *           the element to select in the ProjectManager Tree based upon the default content provider content provider.
    */
   public static void selectCommonNavigatorNode(Object treeElement) {

      // Get the Common Navigator.
      CommonNavigator cn = getCommonNavigator();

      if (cn != null && cn.getCommonViewer() != null) {

         cn.selectReveal(new StructuredSelection(treeElement));
      }
   }

   /**
    * Get the Common Navigator.
    * 
    * @return The Common Navigator, or null if it is not open/available.
    */
   public static CommonNavigator getCommonNavigator() {

      CommonNavigator commonNavigator = null;

      if (PlatformUI.isWorkbenchRunning()) {

         IViewPart view = getView(GUIUtils.PROJECT_TREE_VIEW_ID);

         if (view != null && view instanceof CommonNavigator) {

            commonNavigator = (CommonNavigator) view;
         }

      }

      return commonNavigator;
   }

   /**
    * Close all motion editors for the given device.
    * 
    * @param d
    */
   public static void closeMotionEditor(MotionDevice d) {

      // Every motion editor on the active page is told about the deletion; each editor decides for
      // itself whether the device is its own.
      IEditorReference refs[] = getWorkbenchWindow().getActivePage().getEditorReferences();

      IEditorPart part;

      for (IEditorReference r : refs) {

         part = r.getEditor(false);

         if (part instanceof IMotionDeviceEditor) {

            IMotionDeviceEditor editor = (IMotionDeviceEditor) part;

            editor.handleDeleteOfDevice(d);
         }
      }
   }

   public static void closeAllMotionEditors(MotionProject project) {

      List<MotionDevice> motionDeviceList = ProjectInspectorUtils.getAllMotionDevicesFromProject(project);

      // Throws on a null device list; unlike the dirty checks this does not guard against it.
      for (MotionDevice device : motionDeviceList) {

         closeMotionEditor(device);
      }
   }

   public static void closeAllOpenProjectEditors(MotionProject project, boolean save) {

      for (IEditorPart iEditorPart : getAllOpenEditors()) {

         IEditorInput editorInput = iEditorPart.getEditorInput();
         if (editorInput instanceof IPMCEditorInput) {

            IPMCEditorInput editorinput = (IPMCEditorInput) iEditorPart.getEditorInput();

            MotionProject ieditorProject = editorinput.getMotionProject();

            // Project identity decides which editors close.
            if (ieditorProject == project) {
               closeEditorPart(iEditorPart, save);
            }
         }
      }
   }

   public static void closeEditorPart(final IEditorPart iEditorPart, final boolean save) {

      IWorkbenchWindow window = getWorkbenchWindow();

      if (window != null) {

         IWorkbenchPage page = window.getActivePage();

         if (page != null) {

            // Without a window or active page the editor stays open.
            page.closeEditor(iEditorPart, save);
         }
      }
   }

   /**
    * Make a View visible in the active Workbench Window for the active Page.
    * 
    * @param viewID
    *           the ID of the view to show.
    *           
    * @return The IViewPart
    */
   public static IViewPart showView(final String viewID) {

      // Throws when there is no workbench window; only a missing active page is handled.
      final IWorkbenchPage activePage = getWorkbenchWindow().getActivePage();

      IViewPart view = null;

      if (activePage != null) {

         try {

            view = activePage.showView(viewID);

         } catch (PartInitException pe) {

        	 // A view that fails to open is logged and null is returned.
        	 MotionLogger.logError(pe);
         }
      }
      
      return view;
   }

   /**
    * Hide a View in the active Workbench Window for the active Page.
    * 
    * @param viewID
    *           the ID of the view to hide.
    */
   public static void hideView(final String viewID) {

      final IWorkbenchPage activePage = getWorkbenchWindow().getActivePage();

      if (activePage != null) {

    	  IViewPart viewPart = getView(viewID);
    	  if(viewPart != null) {
    		  activePage.hideView(viewPart);
    	  }
      }
   }
   
   /**
    * Get the @{link IViewPart} defined by the given ID.
    * @return The {@link IViewPart} or null if it is not found.
    */
   public static IViewPart getView(final String id) {
	   
	   return ViewFinder.findView(id);
   }

   /**
    * Close the ViewPart associated with the given id.
    * 
    * @param iWorkbenchPage
    *           the page to use to close the view.
    * @param viewID
    *           the ID of the View
    */
   public static void closeView(final IWorkbenchPage iWorkbenchPage, final String viewID) {

      // A null page, or a null or empty id, does nothing.
      if (iWorkbenchPage != null && viewID != null && viewID.isEmpty() == false) {

    	  IViewReference viewRefs[] = iWorkbenchPage.getViewReferences();

         for (IViewReference ref : viewRefs) {

            // getPart(false) skips views that were never instantiated; every matching view is
            // hidden, not only the first.
            IWorkbenchPart viewPart = ref.getPart(false);
            if(viewPart != null && viewPart.getSite() != null) {

              if (viewID.equals(viewPart.getSite().getId())) {

                 iWorkbenchPage.hideView(ref);
            }
         }
         }
      }
   }

   /**
    * Reload the tree content for the given PMC.
    * 
    */
   public static void reloadTreeContent(final PMC pmc) {

      // Get the Navigator.
      final CommonNavigator navigator = GUIUtils.getCommonNavigator();
      if (navigator != null) {

         // Get the Navigators Content Provider.
    	  IContentProvider contentProvider = navigator.getCommonViewer().getContentProvider();
         // getChildren is called for its side effect of reloading the PMC's children; the result
         // is discarded.
         if (contentProvider != null && contentProvider instanceof NavigatorContentServiceContentProvider) {

            NavigatorContentServiceContentProvider provider = (NavigatorContentServiceContentProvider) contentProvider;

            // Call to reload the Tree Content.
            provider.getChildren(pmc);
         }
      }
   }

   /**
    * Are there any Online Editors currently open.
    */
   public static boolean areThereOnlineEditorsCurrentlyOpen() {

      // Initialize.
      boolean anOpenEditorIsConnected = false;

      // Are there any online Drives open at all?
      final IEditorReference refs[] = getWorkbenchWindow().getActivePage().getEditorReferences();

      IEditorPart part;

      for (IEditorReference r : refs) {

         part = r.getEditor(false);

         if (part instanceof IGenericEditor) {

            final IGenericEditor editor = (IGenericEditor) part;

            // Stops at the first connected editor; editors of other types are ignored.
            anOpenEditorIsConnected = editor.isConnected();
            if (anOpenEditorIsConnected) {

               break;
            }
         }
      }

      return anOpenEditorIsConnected;
   }

   /**
    * Close all connected editors.
    * 
    * @param onlineEditorsOnly <code>true</code> will only close VIRTUAL/ONLINE editors; <code>false</code> will
    * close all editors open for the active page.
    *
	* @return Returns true if the editors were closed, false if the editors were not closed
	*         because the user cancelled saving the dirty editors.
    */
   public static boolean closeAllEditors(final boolean onlineEditorsOnly) {
	   boolean doContinue = false;

	   final List<IEditorPart> dirtyEditorsList = new LinkedList<IEditorPart>();

	   // Get all of the currently open Editors.
	   final List<IGenericEditor> editorsToCloseList = new LinkedList<IGenericEditor>();
	   IWorkbenchWindow window = getWorkbenchWindow();

	   // Only the active page of the active (or first) window is scanned; this throws if there is
	   // no window or no active page.
	   final IEditorReference refs[] = window.getActivePage().getEditorReferences();

	   IEditorPart part;

	   for (IEditorReference r : refs) {

		   part = r.getEditor(false);

		   if (part instanceof IGenericEditor) {

			   IGenericEditor genericeditor = (IGenericEditor) part;

			   boolean closeEditor = true;

			   if (onlineEditorsOnly) {

				   // In online-only mode a disconnected editor is neither closed nor counted as
				   // dirty.
				   closeEditor = genericeditor.isConnected();
			   }

			   if (closeEditor) {

				   if (part.isDirty()) {
					   dirtyEditorsList.add(part);
				   }
				   editorsToCloseList.add(genericeditor);
			   }
		   }
	   }

	   // Prompt the user to save the dirty editors.
	   doContinue = promptToSaveDirtyEditors(dirtyEditorsList);
	   // Editors are closed only after the save prompt succeeded, so a cancel leaves every editor
	   // open, dirty or not.
	   if(doContinue) {
		   // Close the Editors.  
		   for(IGenericEditor motionDeviceEditor : editorsToCloseList) {

			   // Close the editor.
			   motionDeviceEditor.closeMe(); 
		   }
	   }
	   
	   return doContinue;
   }

   public static void closeEditor(final IEditorPart editor) {

      // The windows are read before syncExec, so the scan inside runs on the UI thread against
      // that snapshot.
      final IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
      getDisplay().syncExec(new Runnable() {

         @Override
         public void run() {

            for (IWorkbenchWindow iWorkbenchWindow : windows) {
               final IWorkbenchPage[] pages = iWorkbenchWindow.getPages();
               for (IWorkbenchPage iWorkbenchPage : pages) {
                  IEditorReference[] reference = iWorkbenchPage.getEditorReferences();
                  for (IEditorReference iEditorReference : reference) {
                     IEditorPart part = iEditorReference.getEditor(false);
                     if (part == editor) {
                        // Only when the page reports the close as done is the part disposed;
                        // closing with save false discards unsaved changes without prompting.
                        final boolean continueWithClose = iWorkbenchPage.closeEditor(editor, false);
                        if (continueWithClose) {
                           editor.dispose();
                        }

                        // Stops after the first match, since an editor part belongs to one page.
                        return;
                     }
                  }
               }
            }
         }
      });
   }

   /**
    * Prompt the user to save the required editors.
    * 
    * @return <code>true</code> operation has succeeded, otherwise <code>false</code>.
    */
   public static boolean promptToSaveAllDirtyEditors() {

      boolean retVal = true;

      // Get the workbench windows.
      IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();

      for (int i = 0; retVal && i < windows.length; i++) {

         // Get the pages from the Window.
         IWorkbenchPage[] pages = windows[i].getPages();

         // Fire the 'Save Editors' for each page, prompting the user.
         for (int x = 0; retVal && x < pages.length; x++) {

            // saveAllEditors(true) prompts the user; a false result means the user cancelled, and
            // both loops stop at once so no further windows or pages are prompted.
            retVal = pages[x].saveAllEditors(true);
         }
      }
      return retVal;
   }

   /**
    * Do save all dirty Editors.
    * 
    * @param dirtyEditors
    *           The list of dirty Editors.
    * 
    * @return <code>true</code> if the operation succeeded, otherwise <code>false</code>.
    */
   public static boolean promptToSaveDirtyEditors(final List<IEditorPart> dirtyEditors) {

      // An empty list skips the prompt entirely; a non-empty one prompts for every dirty editor in
      // all windows, not only the listed ones.
      return (dirtyEditors.isEmpty()) ? true : promptToSaveAllDirtyEditors();
   }

   /**
    *  Apply a style to the Control Font. The following syles are supported:
    * <ul>
    *    <li>{@link SWT#BOLD}</li>
    *    <li>{@link SWT#NORMAL}</li>
    *    <li>{@link SWT#ITALIC}</li>
    * </ul>
    * @param fontStyle the style constant.
    * @param control
    */
   public static void applyStyleToControlFont(final int fontStyle, final Control control) {
      
      final Font font = control.getFont();

      // Get the FontData for the first item in the Array.
      final FontData fontdata = font.getFontData()[0];

      control.setFont(SWTResourceManager.getFont(fontdata.getName(), fontdata.getHeight(), fontStyle));
   }

   /**
    * Refresh the Error View.
    * @param errorParser the @{link ErrorParser}
    */
   public static void refreshErroriew(final ErrorParser errorParser) {

      // Runs later on the UI thread, so the call may come from any thread and returns before the
      // view refreshes.
      Display.getDefault().asyncExec(new Runnable() {

         @Override
         public void run() {

            IViewPart view = getView("com.dravera.pas.motion.common.gui.errorview.ErrorViewPart"); //$NON-NLS-1$
            if (view != null && view instanceof ErrorViewPart) {

               ErrorViewPart part = (ErrorViewPart) view;

               // Call to refresh the View.
               part.displayErrors(errorParser);
            }
         }
      });
   }

   /**
    * Refresh the Corrupt Project Messages View.
    */
   public static void refreshCorruptProjectsView() {

      // Queued on the UI thread; a missing or closed view is skipped.
      Display.getDefault().asyncExec(new Runnable() {

         @Override
         public void run() {

            IViewPart view = getView(CORRUPT_PROJECTS_VIEW);
            if (view != null && view instanceof CorruptProjectsView) {

               CorruptProjectsView cv = (CorruptProjectsView) view;
               cv.refresh();
            }
         }
      });
   }

   /**
    * Get the system warning Icon. The requested type is currently ignored.
    * 
    * @param imageType
    *           The type of Icon requested.
    *           
    * @return The Icon
    */
   public static Image getSystemImage(final int imageType) {

	   Image systemWarningImage = null;

      // Get the display.
      Display display = GUIUtils.getDisplay();

      // Always returns the warning icon whatever imageType is; the system image is owned by the
      // display and must not be disposed.
      systemWarningImage = display.getSystemImage(SWT.ICON_WARNING);

      return systemWarningImage;
   }

   /**
    * Returns a string that is centered at the middle of textValue and fits into the width of the control, into which has been inserted three dots.
    * 
    * @param textValue
    *           The String to abbreviate
    * @param control
    *           The {@link Control} used to render the text value
    * 
    * @return A String that is centered at the middle of textValue and fits into the width of the control, into which has been inserted three dots.
    */
   public static String shortenText(String textValue, Control control) {

      try {
         
         // Any exception, including a disposed control or a null text, is logged and the original
         // text is returned instead.
         GC gc = new GC(control);
         
         int maxWidth = control.getBounds().width;
         int maxExtent = gc.textExtent(textValue).x;
         // Text narrower than the control is returned as is; the GC must be disposed on every
         // return path because it holds a native resource.
         if (maxExtent < maxWidth){
            gc.dispose();
            return textValue;
         }
         int length = textValue.length();
         // Estimates how many characters to drop, e.g. 100 chars measuring 400px into a 300px
         // control gives round(0.95 * 100 * 0.25) = 24, taken around the middle.
         int charsToClip = Math.round(0.95f * length * (1.0f - (float) maxWidth / (float) maxExtent));
         int pivot = length / 2;
         int start = pivot - charsToClip / 2;
         // The +1 makes the cut exclusive of the pivot character, so even an estimate of zero
         // removes at least one character before "..." is inserted.
         int end = pivot + charsToClip / 2 + 1;
         // Widens the clipped middle one character per side until the text with "..." fits; if
         // either edge is reached first, the loop ends and the full text is returned unshortened.
         while (start >= 0 && end < length) {
            String s1 = textValue.substring(0, start);
            String s2 = textValue.substring(end, length);
            String s = s1 + "..." + s2;
            int l = gc.textExtent(s).x;
            if (l < maxWidth){
               gc.dispose();
               return s;
            }
            start--;
            end++;
         }
         gc.dispose();
         
      } catch (Exception e) {
    	  MotionLogger.logError(e);
      }
      return textValue;
   }

   public static boolean checkPreReleaseTag() {
      boolean preRelease = false;

      final String isPrelease = System.getProperty("prerelease");

      // Only the exact value "true" enables it; case differs or anything else counts as false.
      if (isPrelease != null && isPrelease.equals("true")) {
         preRelease = true;
      }

      return preRelease;
   }

   /**
    * Gets the Tree Selection 
    * 
    * @return The {@link ITreeSelection}
    */
   public static ITreeSelection getProjectTreeSelection() {

	   ITreeSelection selection = null;

      final CommonNavigator projectNavigator = getCommonNavigator();
      if (projectNavigator != null) {

    	  final CommonViewer commonViewer = projectNavigator.getCommonViewer();
         if (commonViewer != null) {

        	final ISelection sel = commonViewer.getSelection();
            if (sel != null) {
               if (sel instanceof ITreeSelection) {
                  selection = (ITreeSelection) sel;
               }
            }
         }
      }

      return selection;
   }

   /**
    * Bring the {@link IEditorPart} to the front so that it is the current visible part.
    * @param editor the editor to bring forward.
    * @param setFocus if true sets the editor focus, otherwise do nothing.
    */
   public static void bringEditorToFront(final IEditorPart editor, final boolean setFocus) {

      final IWorkbench workbench = PlatformUI.getWorkbench();
      // Uses the first window only and acts only when it has exactly one page; otherwise the count
      // is logged and nothing is brought forward.
      final IWorkbenchWindow window = workbench.getWorkbenchWindows()[0];
      IWorkbenchPage[] pages = window.getPages();
      if (pages != null && pages.length == 1) {
         IWorkbenchPage page = pages[0];
         // Nothing is brought to top when the page has no active editor at all.
         if (page != null && page.getActiveEditor() != null) {
            page.bringToTop(editor);
            
            // Give the focus to the editor.
            if (setFocus) {
               Display display = getDisplay();
               // Focus is set asynchronously so it runs after bringToTop has finished on the UI
               // thread.
               display.asyncExec(() -> editor.setFocus());
            }
         }
      } else {
         String length = (pages != null) ? String.valueOf(pages.length) : "null";
       MotionLogger.logInfo("Attempted to bring EditorPart to focus, but unexpected number of WorkbenchPages found: " + length, "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$
      }
   }
   
   /**
    * Get the width of the input text string. For example, if a message box is to be displayed sized
    * to to the width of the text we can use this method to return the required width of the displayed 
    * message.
    * @param str the string to measure.
    * 
    * @return The overall string width, in pixels.
    */
   public static int getTextWidth(String str) {
      
      // The font used for measuring.
      java.awt.Font defaultFont = new java.awt.Font("Helvetica", java.awt.Font.PLAIN, 12);

      // Use an in-memory 1x1 image to obtain the font metrics.
      BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);  
      // Uses AWT with a fixed 12pt Helvetica, so the width may differ from what SWT draws with the
      // control's own font.
      FontMetrics fontMetrics = img.getGraphics().getFontMetrics(defaultFont);
      final int width = fontMetrics.stringWidth(str);
      return width;

   }

   /**
    * Extend the zebra coloring for the given {@link Table}.
    * 
    * @param fTable the {@link Table} to add zebra color-coding to.
    */
   public static void setAlternateColorToTable(final Table fTable) {
     
     if (fTable != null && fTable.isDisposed() == false) {

        final TableItem[] items = fTable.getItems();
        for (int i = 0; i < items.length; i++) {
           // Colours even rows, starting with row 0; odd rows keep their existing background.
           if (i % 2 == 0) {
              items[i].setBackground(GUIUtils.LIGHT_GREY);   
           }
        }
     }
  }

   public static boolean hasProjectManagerFocusControl() {
      
      boolean hasFocus = false;
      
      final CommonNavigator  commonNavigator = getCommonNavigator();
      if(commonNavigator != null) {
         
         final CommonViewer viewer = commonNavigator.getCommonViewer();
         if(viewer != null) {
           
           // False when the navigator or its viewer is missing.
           hasFocus = viewer.getTree().isFocusControl();
         }
      }
      
      return hasFocus;
   }
   
   /**
    * Convenience method to select the first value in the tree.
    * @param viewer the tree viewer.
    */
   public static void selecetRootObject(TreeViewer viewer) {

      if (viewer != null) {

         // An empty tree selects nothing.
         TreeItem items[] = viewer.getTree().getItems();
         TreeItem root = items.length > 0 ? items[0] : null;
         if(root != null) {

            selectTreeItem(viewer, root);
         }
      }
   }
   
   /**
    * Get the undocontext that is associated with the Editor whose input is the given object.
    * @param deviceOrCard the model object of the editor input.
    * @return the {@link IUndoContext}
    */
   public static IUndoContext getUndoContextForEditor(final EObject deviceOrCard) {

      IUndoContext undoContext = null;

      for (IEditorPart iEditorPart : GUIUtils.getAllOpenEditors()) {

         IEditorInput input = iEditorPart.getEditorInput();
         if (input instanceof IPMCEditorInput) {

            IPMCEditorInput pmcInput = (IPMCEditorInput) input;

            EObject modelObject = pmcInput.getModelObject();
            // Identity comparison: only an editor whose input holds this exact model instance
            // supplies the undo context.
            if (modelObject == deviceOrCard) {

               undoContext = pmcInput.getUndoContext();
               break;
            }
         }
      }
      
      // A missing context is only logged; callers receive null.
      if(undoContext == null) {
         MotionLogger.logInfo("UndoContext could not be found. Undo will not be supported for user action.", "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$
      }

      return undoContext;
   }

   /**
    * Get the active part for the current workbench.
    * @return the {@link IWorkbenchPart}, or null.
    */
   public static IWorkbenchPart getActivePart() {

      IWorkbenchPart part = null;
      
      IWorkbench workbench = PlatformUI.getWorkbench();
      if(workbench != null) {
        
        IWorkbenchWindow activeWindow = getWorkbenchWindow();
        if(activeWindow != null) {
          
           IWorkbenchPage activePage = activeWindow.getActivePage();
           if(activePage != null) {
             
             part = activePage.getActivePart();
           }
        }
      }
      
      return part;
   }
   
   /**
    * Close the given pre-loaded project and remove it from the project manager.
    * @param projectToClose the project to close.
    * @throws Exception Thrown when it fails to close the project.
    */
   public static void closeProject(final IProject projectToClose) throws Exception {

      // Close the project, which will prevent its reload for the next session.
      try {
         // A ResourceException is logged and the cleanup below still runs, so the project is
         // removed from the manager even if closing failed.
         projectToClose.close(null);
      } catch (final ResourceException e) {
         MotionLogger.logError(e);
      }

      // Remove the project from the corrupt project list.
      MotionProjectManager.getInstance().removeCorruptProject(projectToClose);

      MotionProject project = MotionProjectManager.getInstance().getMotionProject(projectToClose.getName());

      if (project != null) {

         // The project is removed only when the manager still knows it under that name.
         MotionProjectManager.getInstance().deleteProject(project, false, true);
      }
   }
   
   /**
    * Get all the dirty editors.
    * @return the a @{link List} containing the refereces to Drirty Editors; an empty List if none.
    */
   public static List<IEditorReference> getAllDirtyEditors(){
       
       final List<IEditorReference> result = new ArrayList<IEditorReference>();

       // Limited to the active page of the active (or first) window; throws when there is no
       // window or page.
       for (IEditorReference editorReference : getWorkbenchWindow().getActivePage().getEditorReferences()) {
          
           if (editorReference.isDirty()) {
              result.add(editorReference);   
           }
       }
       
       return result;
   }

   /**
    * Get All the Editors.
    * @return the a @{link List} containing the refereces to all Editors of the active page.
    */
   public static List<IEditorReference> getAllEditors(){
       return Arrays.asList(getWorkbenchWindow().getActivePage().getEditorReferences());
   }
   
   /**
    * Check if any Editor is marked Dirty.
    * @return true if there are any dirty Editors; false if not.
    */
   public static boolean isAnyEditorDirty() {     
      // True exactly when at least one editor on the active page is dirty.
      return getAllDirtyEditors().isEmpty() ? false : true;
   }

   /**
    * Opens the Editor based upon the given parameters.
    * @param editorInput the input to display.
    * @param id the Editors ID.
    * @return The {@link IEditorPart}
    * @throws PartInitException
    */
   public static IEditorPart openEditor(final IEditorInput editorInput, final String id) throws PartInitException {
	   
	   final int NO_OF_OPEN_EDITORS = GUIUtils.getAllOpenEditors().length;
	   
	   IEditorPart part = null;
	   
	   // We cannot allow more than 50 editors of any type open at once. 
	   if(NO_OF_OPEN_EDITORS > 49) {
		   
		   // Show a Warning Message Box.
		   MotionMessageBox.showMessage(Messages.Max_Open_Editors, SWT.ICON_WARNING);
	   } else {
	  
		   // Get the Workbench Page.
		   IWorkbenchPage page = getWorkbenchWindow().getActivePage();
		   
		   // Close all of the Editors and prompt the save.
		   page.closeAllEditors(true);
		
		   // Open the Editor.
		   part = page.openEditor(editorInput, id);
	   }
	   
	   return part;
   }
   
   /**
    * Get the current active Workbench Window.
    * @return the @{link IWorkbenchWindow} or null.
    */
   private static IWorkbenchWindow getWorkbenchWindow() {


	   // Falls back to the first window when none is active, e.g. while focus is in another
	   // application; returns null only when no window exists.
	   IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	   // The count is checked first so the array index cannot go out of range.
	   if (window == null && PlatformUI.getWorkbench().getWorkbenchWindowCount() > 0) {
		   window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
	   }

	   return window;
   }
   
   /**
    * Clear dummy images.
    */
   public static void clearDummyImages() {
	   final File file = new File(".");
	   final File[] listFiles = file.listFiles();
	   // listFiles returns null when the directory cannot be read; treating that as empty avoids a
	   // NullPointerException.
	   final File[] files = listFiles != null ? listFiles : new File[0];
	   for (final File file2 : files) {
	       final String name = file2.getName();
	       // Only files named delete_*.png in the working directory are removed; the first failure
	       // throws and leaves later files in place.
	       if (name.endsWith(".png") && name.startsWith("delete_")) {
	           if (!file2.delete()) {
	               throw new RuntimeException("Unable to delete file: " + file2.getAbsoluteFile());
	           }
	       }
	   }
   }
   
   /**
    * Sets the focus on all registered views except the ignored ones.
    * 
    * @param taskPlugin
    *            the task plugin id
    * @param ignoreViewIds
    *            views which should be excluded.
    */
   public static void runSetFocusOnViews(final String taskPlugin, final String... ignoreViewIds) {

	   // Duplicate ids collapse in the set; an empty argument list excludes nothing.
	   final Set<String> set = new HashSet<String>();
		  for (final String s : ignoreViewIds) {
		     set.add(s);
		  }

		  runSetFocusOnViews(taskPlugin, set);
   }

   /**
    * Sets the focus on all registered views except the ignored ones.
    * 
    * @param taskPlugin
    *            the task plugin id
    * @param ignoreIds
    *            views which should be excluded.
    */
   private static void runSetFocusOnViews(final String taskPlugin, final Set<String> ignoreIds) {

	    final IWorkbench workbench = PlatformUI.getWorkbench();
	    if(workbench != null) {

		    final IViewRegistry viewRegistry = workbench.getViewRegistry();
		    if(viewRegistry != null && viewRegistry.getViews() != null) {

		       // Every registered view is looked up, but only views that getView finds get focus;
		       // a failure for one view is logged and the rest continue.
		       for (final IViewDescriptor viewDescriptor : viewRegistry.getViews()) {
		          if (!ignoreIds.contains(viewDescriptor.getId())) {

		                try {
		                   
		                   final IViewPart view = getView(viewDescriptor.getId());
		                   if(view != null) {
		                      view.setFocus();
		                   }
		                   
		                } catch (Exception e) {
		                   MotionLogger.logError(e);
		                }
		          }
		       }
	    }
	    }
   }
   
   /**
    * Select the tree element based upon the tree entries name.
    * @param text the name of the entry.
    * @param viewer the owner tree.
    * @param treeItems the array of tree items.
    * @return true if successful; false if not.
    */
   public static boolean selectInTreeByText(final String text, final TreeViewer viewer, final TreeItem[] treeItems) {
      
	   for (final TreeItem item : treeItems) {
         
         // Only the given array is searched, not nested children; the first item whose text
         // matches wins.
         if (item.getText().equals(text)) {
            
            selectTreeItem(viewer, item);
            return true;
         }
      }
      
      return false;
      
   }

/**
 * Set the TreeItem selection for the given Tree Viewer. This does not send any selection change events..ie its just window dressing.
 * @param treeViewer  the tree viewer to do this for.
 * @param item the item to select.
 */
public static void selectTreeItem(final TreeViewer treeViewer, final TreeItem item) {

    // Clear the selection.
    treeViewer.getTree().deselectAll();

    // Set the selection.
    treeViewer.getTree().select(item);

    // Set tree focus.
    treeViewer.getTree().setFocus();
}
   
   /**
    * This will update the property sheet if it is active in the workbench.
    * @param selectedObject the object to show it properties for.
    */
   public static void updatePropertySheet(EObject selectedObject) {
	   
      // Get the Property View.
	  final IViewPart view = getView(PROPERTY_VIEW_ID);
	  // Only a PropertySheet whose current page is a ProjectTreePropertySheetPage is updated; a
	  // null object clears it.
	  if (view != null && view instanceof PropertySheet) {

		  final PropertySheet propSheet = (PropertySheet) view;

		  // Cast to the specific page.
		  IPage page = propSheet.getCurrentPage();
		  if (page != null && page instanceof ProjectTreePropertySheetPage) {

			  final ProjectTreePropertySheetPage propertPage = (ProjectTreePropertySheetPage) page;
			  propertPage.setSelectedObject(selectedObject);
		  }
      }
      
   }

   /**
    * Get the average width of the default font.
    * @return the average character width.
    */
   public static int getAverageFontWidth() {
	   
	   final GC gc = new GC(getDisplay());
	   try {
		   // The finally block disposes the GC even when reading the metrics throws.
		   return gc.getFontMetrics().getAverageCharWidth();
	   } finally {
		   gc.dispose();
	   }
   }
   
   /**
    * Sets the Property Sheet selection to null.
    */
   public static void clearPropertySheet() {   
	   updatePropertySheet(null);   
   }

   /**
    * Get the {@link IEditorPart} given its {@link EObject} representation.
    * 
    * @param deviceObj the {@link EObject} to search for.
    *
    * @return The {@link IEditorPart} or null.
    */
	public static IEditorPart getIEditorPartForEObject(EObject deviceObj) {
		
		IEditorPart partFound = null;
		
      // Loop through all of the open Drive Editors, and find its device associated with the input command.
      for (IEditorPart iEditorPart : GUIUtils.getAllOpenEditors()) {

    	  IEditorInput input = iEditorPart.getEditorInput();
         if (input instanceof IPMCEditorInput) {

        	IPMCEditorInput pmcInput = (IPMCEditorInput) input;
        	EObject modelObject = pmcInput.getModelObject();
            if (modelObject == deviceObj) {

            	partFound = iEditorPart;
               break;
            }
         }
      }
		
		return partFound;
	}
	
	/**
	 * Prompt the user to save the specified editor.
	 * 
	 * @param iEditorPartForEObject the editor that needs saving.
	 * @param name the device name shown in the prompt.
	 * 
	 * @return true if save accepted. 
	 */
	public static boolean promptToSaveEditor(IEditorPart iEditorPartForEObject, String name) {
		
		// Has the save been accepted??
		boolean saveAccepted = false;
		
		// Prompt the User asking if they would like to save this resource.
	    // If they exit with a Cancel then don't do the save.
	    String savePrompt = ResourceStringFormatter.formatResource(Messages.PropSheet_DirtyEditorSavePrompt, name);
	        
	    
	    final MessageDialog dialog = 
	    		new MessageDialog(GUIUtils.getActiveShell(), 
	    				Messages.PASdrive, 
	    				null,
	    				savePrompt,      
	    				MessageDialog.INFORMATION, 
	    				new String[] {Messages.Dialog_Save, Messages.Dialog_Cancel}, 0);

	    final int dialogButtonPressed = dialog.open();
	    
	    // Index 0 is the Save button given first in the button array; cancel or closing the dialog
	    // returns another value and nothing is saved.
	    if(dialogButtonPressed == 0) {
	    	
	    	// Save the Editor.
	        GUIUtils.save(iEditorPartForEObject);
	        
	        saveAccepted = true;
	    }
	    
	    return saveAccepted;
	}

	/**
	 * Do the save on the editor instance that is associated with the given object.
	 * @param device the associated editor device.
	 */
	public static <T> void saveDeviceEditor(T device) {
		
		// Matches by identity on the editor's model object, so an equal but distinct object finds
		// no editor.
		IEditorPart part = getIEditorPartForDevice(device);
		
		if (part != null) {			
			// Clean editors are not saved.
			if (part.isDirty()) {				
				GUIUtils.save(part);
			}
		}
	}

	/**
	 * This will get the {@link IEditorPart} parent that holds the device.
	 * @param device used to find the parent Editor.
	 * @return return the  {@link IEditorPart} or null.
	 */
	private static <T> IEditorPart getIEditorPartForDevice(T device) {
		
		IEditorPart deviceInput = null;
		
	      // Loop through all of the open Drive Editors, and find its device associated with the input command.
	      for (IEditorPart iEditorPart : GUIUtils.getAllOpenEditors()) {

	    	  IEditorInput input = iEditorPart.getEditorInput();
	    	  if (input != null) {
	    		  if (input instanceof IPMCEditorInput) {

	    			  IPMCEditorInput pmcInput = (IPMCEditorInput) input;
	    			  EObject modelObject = pmcInput.getModelObject();
	    			  if (modelObject == device) {

	    				  deviceInput = iEditorPart;
	    				  break;
	    			  }
	    		  }
	    	  }
	      }
	      
	      return deviceInput;
	}

	/**
	 * Create a loop of images based upon a series of image paths.
	 * @param pluginID the associated plugin id.
	 * @param imagePaths the path to each image.
	 * @return The array of {@link Image}
	 */
	public static Image[] createImagesFromPaths(final String pluginID, final String[] imagePaths) {

		Image[] imageFrames = new Image[imagePaths.length];
		for (int i = 0; i < imagePaths.length; i++) {
			final String imagePath = imagePaths[i];

			imageFrames[i] = createImage(pluginID, imagePath);
		}

		return imageFrames;
	}

	/**
	 * Bring the editor to the top for the device.
	 * 
	 * @param device the device input to use in locating the IEditorPart in order to bring to front.
	 */
	public static <T> void bringDeviceEditorToTop(T device) {
				
		IEditorPart part = getIEditorPartForDevice(device);
		if (part != null) {
			
			GUIUtils.bringEditorToFront(part, true);
		}
	}

	/**
	 * Sets the focus on the Project Tree View.
	 */
	public static void setFocusOnProjectTreeView() {

	     try {
	
	            getView(PROJECT_TREE_VIEW_ID).setFocus();

	     } catch (Exception ex) {
	        
	    	 MotionLogger.logError(ex);
	     }
	     
	}
}
