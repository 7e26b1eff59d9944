package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Tree Level in Deployment Editor that represents the ST/FS resource
 */
public class PLCResource implements IDeploymentEditorTargetSelection
{
   /**
    * SSP part appended to the device name to form the interface name of the FS resource.
    */
   private final static String FS_RESOURCE_SSP_NAME = "fsResource"; //$NON-NLS-1$
   
   private final static String ST_RESOURCE_SSP_NAME = "stResource"; //$NON-NLS-1$

   /**
    * Mutable list handed out directly by getTasks, so callers add and remove tasks on it.
    */
   private final List<Task> _tasks;

   private final boolean _isFS;
   private final AbstractDeploymentTarget _parent;

   public PLCResource(AbstractDeploymentTarget target, boolean isFS)
   {
      this._isFS = isFS;
      this._tasks = new ArrayList<Task>();
      this._parent = target;
   }

   /**
    * @return The list of tasks being deployed to this resource
    */
   public List<Task> getTasks()
   {
      return this._tasks;
   }

   public boolean isFS()
   {
      return this._isFS;
   }

   @Override
   public AbstractDeploymentTarget getDevice()
   {
      return this._parent;
   }

   @Override
   public Image getImage()
   {
      Image image;
      if (isFS())
      {
         image = com.dravera.pas.platform.deployment2.internal.logic.Activator.getDefault().getImageRegistry().
            get("images.obj16.FS_Resource.gif");
      } else
      {
         image = Activator.getDefault().getImageRegistry().get("images.obj16.ST_Resource.gif");
      }

      return image;
   }

   @Override
   public String getName()
   {
      return getName(isFS());
   }
   
   /**
    *
    * @param isFS
    * @return Name required for instance of tree provider or name of resource.
    */
   public static String getName(boolean isFS)
   {
      return isFS ? Messages.fsResourceDisplayName : Messages.stResourceDisplayName;
   }

   /**
    * @return the SSP Interface name of the ST or FS Resource
    */
   public String getInterfaceName()
   {
      // E.g. device "PLC1" with an ST resource gives "PLC1_stResource".
      return this.getDevice().getName() + "_" + getResourceSSPName();
   }

   /**
    * Identity is the FS flag plus the owning device; tasks are ignored, so two resources of one
    * device and kind are equal.
    */
   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      // 1231 and 1237 are the usual hash values for true and false.
      result = prime * result + (_isFS ? 1231 : 1237);
      result = prime * result + ((_parent == null) ? 0 : _parent.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      PLCResource other = (PLCResource) obj;
      if (_isFS != other._isFS)
         return false;
      if (_parent == null) {
         if (other._parent != null)
            return false;
      } else if (!_parent.equals(other._parent))
         return false;
      return true;
   }

   /**
    * 
    * @return The SSP part used to distinguish ST and FS
    */
   public String getResourceSSPName()
   {
      return getResourceSSPName(isFS());
   }

      /**
       * 
       * @param isFS
       * @return The static SSP part used to distinguish ST and FS
       */
      public static String getResourceSSPName(boolean isFS)
      {
         return isFS ? FS_RESOURCE_SSP_NAME : ST_RESOURCE_SSP_NAME;
      }

      /**
       * Globals folder is always child 0, followed by one node per task in list order.
       */
      public IPlatformInstanceTreeNode getInstanceTree(IPasProject pasProject)
      {
         IPlatformInstanceTreeNode resourceNode = DeploymentInstanceTreeUtils.getInstanceTreeNode(this);
         // Running index keeps children in insertion order.
         int nodeIndex = 0;
         // Global Variables Folder Node
         IPlatformInstanceTreeNode globalsFolderNode = getGlobalsNode(pasProject);
         resourceNode.addChild(nodeIndex++, globalsFolderNode);
         for (Task task : getTasks())
         {
            IPlatformInstanceTreeNode taskNode = DeploymentInstanceTreeUtils.getInstanceTreeNode(task);
            resourceNode.addChild(nodeIndex++, taskNode);
         }

         return resourceNode;
      }

   /**
    * Find globals used in deployment contained in tasks under this resource
    * @param pasProject
    * @return
    */
   private IPlatformInstanceTreeNode getGlobalsNode(IPasProject pasProject)
   {
      // Global Variables node
      IPlatformInstanceTreeNode globalFolder = createGlobalsFolderNode();

      // create list of Links of Global Variables appearing within all instances used within the resource
      List<Link> links = new ArrayList<>();
      // Collects IEC1131 links of every deployed node across all tasks; other domains have no
      // globals.
      for (Task t : getTasks())
      {
         for (DeployedNode dn : t.getDeployedNodes())
         {
            if (dn.getLink().getDomain() == Link.Domain.IEC1131)
               links.add(dn.getLink());
         }
      }

      // create list of matching Global Variable Objects
      IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());

      List<IPlatformInstanceTreeNode> globalITNodes = new ArrayList<>();
      for (Link link : links)
      {
         // A null result is skipped, so links without globals add nothing.
         Collection<? extends IPlatformInstanceTreeNode> globals = 
           service.getGlobalItNodes(pasProject.getModel(), link.getType());
         if (globals != null)
            globalITNodes.addAll(globals);
      }

      // sort out duplicate links
      List<IPlatformInstanceTreeNode> globalListNoDuplicates = new ArrayList<IPlatformInstanceTreeNode>();

      // Duplicates are detected by the link string, keeping the first node seen; different links
      // can yield the same global.
      HashSet<String> globalITNames = new HashSet<>();
      for (IPlatformInstanceTreeNode gg : globalITNodes)
      {
         if (globalITNames.contains(gg.getLink().toString()) == false)
         {
            globalListNoDuplicates.add(gg);
            globalITNames.add(gg.getLink().toString());
         }
      }

      // assemble Instance Tree
      globalFolder.addChildren(globalListNoDuplicates);

      return globalFolder;
   }

   /**
    *
    * @return Folder node of  globals  under resource in instance tree-.
    * No children are added.
    */
   static public IPlatformInstanceTreeNode createGlobalsFolderNode()
   {
      // Model is null because the folder has no model object of its own.
      DeviceInstanceTreeNode folderNode = new DeviceInstanceTreeNode(null, Messages.GLOBAL_VARIABLES,
    		  Messages.GLOBAL_VARIABLES, "images.global_editor.gif"); //$NON-NLS-1$

      return folderNode;
   }

   /**
    *
    * @param taskName
    * @return Task from list of tasks
    */
   public Task findTask(String taskName)
   {
      // Case-insensitive match; the first task found wins. Null if none, and a null taskName
      // throws.
      for (Task t : getTasks())
      {
         if (taskName.equalsIgnoreCase(t.getName()))
            return t;
      }
      return null;
   }

   @Override
   public String getEditorDisplayName() {
      // E.g. device "PLC1" with an FS resource shows "PLC1." followed by the FS display name.
      return getDevice().getName() + "." + getName();
   }
   @Override
   public IPasProject getPasProject() {
      return _parent.getPasProject();
   }

   @Override
   public IDeploymentEditorTreeSelection getEditorTreeParent() {
      return getDevice();
   }
}
