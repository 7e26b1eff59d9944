package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.navigator.CommonViewer;

public class DeviceUiUtils
{

   /**
    * 
    * Constructor.
    * 
    */
   private DeviceUiUtils()
   {
      // Prevent instantiation
   }

   private static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(DeviceUiUtils.class);
   }
   /**
    * A convenience method to refresh the entire device tree in the projects view.
    */
   public static void refreshDeviceTree(final IPasProject pasProject)
   {
      // code touching the UI has to run on the display thread
      if (PlatformUI.isWorkbenchRunning())      
         Display.getDefault().asyncExec(new Runnable()
         {
            // Runs later on the UI thread, so the project may have been deactivated in the
            // meantime; that is checked again here.
            @Override
            public void run()
            {
               if(!pasProject.isActive())
               {
                  return;
               }
               DeviceContainer deviceContainerFromProject = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());
               if (deviceContainerFromProject != null)
               {
                  CommonViewer commonViewer = ProjectViewManager.getCommonViewer();
                  // The view may have been closed before this ran; refreshing a disposed control
                  // would fail.
                  if (!commonViewer.getControl().isDisposed())
                  {
                     commonViewer.refresh(deviceContainerFromProject, true);
                  }
               }
               else
               {
                  getLogger().warn("Could not refresh device elements of the following project - " + pasProject.getName());
               }
               
            }
         });
   }
   
   /**
    * Put the scrollbar 's increment increment and pageIncrement
    * for the first parent found of the provided class.
    * 
    * @param child child
    * @param parentClass parentClass
    */
   public static final void setScrollRateOnFirstParentOfClass(Composite child, Class<?> parentClass)
   {
      Composite firstParentOfClass = child;
      // Walks up from the child itself, so the child counts if it is of the class; if nothing
      // matches, nothing changes.
      while (firstParentOfClass != null)
      {
         if (parentClass.isInstance(firstParentOfClass))
         {
            break;
         }
         firstParentOfClass = firstParentOfClass.getParent();
      }
      if (firstParentOfClass != null && firstParentOfClass.getVerticalBar() != null)
      {
         // Scroll steps: 10 per line step and 30 per page.
         firstParentOfClass.getVerticalBar().setIncrement(10);
         firstParentOfClass.getVerticalBar().setPageIncrement(30);
      }
   }

   /**
    * PRJ_EVENTS
    */
   public static final String[] PRJ_EVENTS = new String[] {"com.dravera.pas.platform.logic.project.activate",
         "com.dravera.pas.platform.logic.project.inactivefinalisation", "com.dravera.pas.platform.logic.project.new",
         "com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.predelete",
         "com.dravera.pas.platform.logic.project.login",
         "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent",
         "com.dravera.pas.platform.usermanagement.save" };

   /**
    * Makes the parent of the specified control visible within the first
    * enclosing <code>ScrolledForm</code>, if there is one.
    * 
    * @param c control whose parent should be made visible within the scrolled form
    */
   public static void showWithinOverallScrolledForm(Control c) 
   {
      // Starts at the parent, so the control itself is never passed to showControl.
      if(c.getParent() != null) 
      {
         showWithinOverallScrolledForm(c.getParent());
      }
   }
   
   /**
    * Traverses up the parent hierarchy until the specified composite 
    * is contained within an instance of <code>ScrolledForm</code>, then
    * call the {@link ScrolledForm#showControl(Control)} with the specified control
    * to make it visible within the ScrolledForm.
    * 
    * @param targetComposite target Composite, that should be made visible within the scrolled form
    */
   public static void showWithinOverallScrolledForm(Composite targetComposite) 
   {
      Optional<ScrolledForm> sfOptional = getScrolledForm(targetComposite);
      if(sfOptional.isPresent()) 
      {
         sfOptional.get().showControl(targetComposite);
      }
   }
   
   /**
    * Traverses up the parent hierarchy to find 
    * the first instance of {@link ScrolledForm}.
    * 
    * @param composite
    * @return first of {@link ScrolledForm} in parent hierarchy if available
    */
   private static Optional<ScrolledForm> getScrolledForm(Composite composite) 
   {
      if(composite == null) 
      {
         return Optional.empty();
      }
      
      if(composite instanceof ScrolledForm) 
      {
         return Optional.of((ScrolledForm) composite);
      }
      
      // Recursion ends at the top of the hierarchy, where getParent returns null.
      return getScrolledForm(composite.getParent());
   }
   
   /**
    * Link rename된 이벤트에 따라 설계 구성 데이터베이스 파일의 새경로 탐색
    *
    * @param event
    * @param oldFile
    * @return the file in the renamed device folder, or null
    */
   public static IFile getNewFileForEditorInputAfterRename(IPasEvent event, IFile oldFile)
   {
      IFile file = null;
      if (event instanceof ObjectsRefactoredEvent && ((ObjectsRefactoredEvent) event).getDomain() == Link.Domain.DEVICE)
      {
         if (oldFile != null)
         {
            IPath oldFilePath = oldFile.getFullPath();
            // Only the first old/new pair of the event is looked at; the event must hold at least
            // one.
            OldNewPair pair = (OldNewPair) ((ObjectsRefactoredEvent) event).getOldNewPairs().iterator().next();
            String oldDeviceFolderName = "H$" + pair.getOldLink().getInstance();
            // The file has to be directly inside the old device folder, "H$" followed by the old
            // link instance.
            if (oldFilePath.removeLastSegments(1).lastSegment().equals(oldDeviceFolderName))
            {
               String newDeviceFolderName = "H$" + pair.getNewLink().getInstance();
               // Replaces every occurrence of the old folder name in the full path, not only the
               // parent segment.
               String fullPath = oldFilePath.toOSString().replace(oldDeviceFolderName, newDeviceFolderName);
               IPath ipath = new Path(fullPath);
               file = oldFile.getWorkspace().getRoot().getFile(ipath);
            }
         }
      }
      return file;
   }
}
