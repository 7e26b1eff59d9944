/*
 * Drives the rename dialogs for a motion device and for a whole project. Each flow opens a
 * PropertyEditDialog prefilled with the current name and guarded by a name validator, and acts
 * only when the user confirms with OK. Failures are logged as warnings and shown in a generic
 * error dialog. A project rename goes through renameEclipseProject, which hands the work to a
 * MotionProjectReplicator, and then updates the recent-projects list and the navigator tree.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.project.RecentProjectsHandler;
import com.dravera.pas.motion.common.gui.properties.PropertyEditDialog;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.project.MotionProjectReplicator;
import com.dravera.pas.motion.common.logic.properties.DeviceNameValidator;
import com.dravera.pas.motion.common.logic.properties.IPropertyValidator;
import com.dravera.pas.motion.common.logic.properties.PMCNameValidator;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.PMC;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;

/**
 * Handles renaming of resource
 * 
 */
public class ResourceRenameUtil
{
   public static void renameMotionDevice( String currentRowtext, MotionDevice motionDevice )
   {
      MotionProject mproj = MotionProjectManager.getMotionProject( motionDevice );

      // Without an owning motion project there is no context for the validator, so the method
      // returns without showing a dialog.
      if ( mproj != null )
      {
         IPropertyValidator validator = new DeviceNameValidator( mproj, motionDevice );

         PropertyEditDialog dialog = new PropertyEditDialog( GUIUtils.getActiveShell(), Messages.PropSheet_Name );
         dialog.setValidator( validator );
         dialog.setResult( currentRowtext );

         if ( dialog.open() == Window.OK )
         {
            String newName = dialog.getResult();

            try
            {
               MotionDeviceWrapper w = new MotionDeviceWrapper( motionDevice );
               // The device is renamed in the model first and its resource saved afterwards, so an
               // error in either step skips the rest and leads to the same warning and error
               // dialog.
               w.renameDevice( newName );

               GUIUtils.saveMotionDeviceResource( motionDevice );
            }
            catch ( final ExecutionException e )
            {
               MotionLogger.getLog().log( new Status( IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e ) );
               MessageDialog.openError( GUIUtils.getActiveShell(), Messages.Error_Common, Messages.PropSheet_ModifyError );
            }
            catch ( IOException e )
            {
               MotionLogger.getLog().log( new Status( IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e ) );
               MessageDialog.openError( GUIUtils.getActiveShell(), Messages.Error_Common, Messages.PropSheet_ModifyError );
            }
         }
      }
   }

   public static void renameProject( PMC pmc, String currentProjectName )
   {
      try
      {
         PropertyEditDialog dialog = new PropertyEditDialog( GUIUtils.getActiveShell(), Messages.PropSheet_Name );
         dialog.setResult( currentProjectName );
         MotionProject project = ProjectInspectorUtils.getProjectOfPMC( pmc );
         String projectParentDirectory = ProjectInspectorUtils.getParentDirectory( project );
         // The validator receives the current name and the project's parent directory, and the
         // dialog checks each new name against it.
         IPropertyValidator validator = new PMCNameValidator( currentProjectName, projectParentDirectory );
         dialog.setValidator( validator );
         if ( dialog.open() == Window.OK )
         {
            String newProjectName = dialog.getResult();
            // The steps run in a fixed order: the tree content is reloaded for the PMC, the
            // project is renamed through the replicator, the recent-projects entry is moved to the
            // new name, and the tree is refreshed. An exception from any step stops the later ones
            // and is reported by the catch below.
            GUIUtils.reloadTreeContent( pmc );
            renameEclipseProject( project, newProjectName );
            RecentProjectsHandler rph = new RecentProjectsHandler();
            rph.renameRecentProject( currentProjectName, newProjectName );
            GUIUtils.refreshProjectManagerTree();
         }
      }
      catch ( Exception e )
      {
         MotionLogger.getLog().log( new Status( IStatus.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e ) );
         MessageDialog.openError( GUIUtils.getActiveShell(), Messages.Error_Common, Messages.PropSheet_ModifyError );
      }
   }

   public static void renameEclipseProject( MotionProject selectedProject, String newProjectName ) throws CoreException,
         IOException
   {
      String projectParentDirectory = ProjectInspectorUtils.getParentDirectory( selectedProject );
      // A null project does nothing here; a CoreException is not caught in this method and reaches
      // the caller, which in renameProject ends in its general catch.
      if ( selectedProject != null )
      {
         MotionProjectReplicator replicator = new MotionProjectReplicator( selectedProject, newProjectName,
               projectParentDirectory );
         boolean success = false;
         try
         {
            success = replicator.renameProject();
            // A false result is reported with the generic modify error, while an IOException is
            // reported as a name that already exists in the tree.
            if ( !success )
            {
               MotionLogger.logWarning( "Rename did not function as expected" );
               MessageDialog.openError( GUIUtils.getActiveShell(), Messages.Error_Common,
                     Messages.PropSheet_ModifyError );
            }
         }
         catch ( IOException e )
         {
            MessageDialog.openError( GUIUtils.getActiveShell(), Messages.Error_Common,
                  Messages.ProjectNameError_ExistsInTree );
            MotionLogger.logWarning( e.getMessage() );
         }
      }
   }
}
