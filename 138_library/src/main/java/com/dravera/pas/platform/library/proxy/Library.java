/*
 * Keeps one shared in-memory copy of the library model and the EMF resource it is stored in. The
 * private constructor picks the source: a PasLibrary file under a location set beforehand through
 * setLibraryLocation, or else the workspace library project. That project is loaded if it exists;
 * otherwise an existing directory under the preference-configured parent is linked, or, depending
 * on InitType, a packaged project is unzipped and linked, or a new empty library is created and
 * saved. Each successful path stores the top-level model object and this adapter is attached to
 * it. Loads and saves all pass the same cipher option map.
 */
package com.dravera.pas.platform.library.proxy;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceWithOptionsFactory;
import com.dravera.pas.platform.library.model.data.CopyLib;
import com.dravera.pas.platform.library.model.impl.PlatformLibraryFactoryImpl;
import com.dravera.pas.platform.library.model.impl.PlatformLibraryPackageImpl;
import com.dravera.pas.platform.library.model.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.emf.common.CommonPlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;

/** Singleton holding the PAS library model, loaded either from the library project
 *  in the workspace or from a given library location.
 */
public class Library extends EContentAdapter{
   
   /** Enum to use when initializing the library */
   public static enum InitType {
      /**
       * COPY and CREATE are consulted only when neither the workspace project nor a non-empty
       * library directory exists.
       */
      COPY, CREATE, FROM_LOCATION
   };

   /**
    * Top-level model object found or created at startup; version reads and writes and the view
    * input all go through it.
    */
   private com.dravera.pas.platform.library.model.Library _libraryToAddTo;
   private static Library _instance = null;
   private Resource _resource;
   private static final String _viewLibName = "ViewLibrary";
   private LibElement _rootElement;
   /**
    * Static so it can be set before the instance exists; the constructor reads it to choose
    * between file loading and the workspace.
    */
   private static String _libraryLocation = null;

   private LibraryNotifier _libraryNotifier = new LibraryNotifier();
   private IPasProject _pasProject;

   
   private static final String R1_LIBRARY_PARENT_LOCATION_KEY = "r1LibraryParentLocation";
   /**
    * Passed to every load and save of the library resource, so files written by saveRepository
    * stay readable by both load paths.
    */
   private static final Map<Object, Object> ENCRYPT_OPTIONS = new HashMap<Object, Object>()
   { 
      {         
         {
            // If the cipher cannot be built, the error is logged and rethrown unchecked, which
            // makes initialization of the Library class itself fail.
            try
            {             
               put("CIPHER",new AESCipherImpl("AES_KEY_PLACEHOLDER")); 
               put("R1_LIB", Boolean.TRUE);
            }
            catch(Exception e)
            {
               ExceptionLogger.logException(e);
               throw new RuntimeException(e);
            }
         }
      }
   };

   
   /**
    * Uses COPY as the type; like the other overload, the type matters only on the first call, when
    * the instance is built.
    */
   public static synchronized Library getInstance() {
      if (_instance == null) {
         _instance = new Library(InitType.COPY);
      }
      return _instance;
   }

   /**
    * Once an instance exists the type argument is ignored and the existing instance is returned.
    */
   public static synchronized Library getInstance(InitType type) {
      if (_instance == null) {
         _instance = new Library(type);
      }
      return _instance;
   }

   /**
    * Returns false and changes nothing once the instance exists, because the constructor has
    * already chosen its source.
    */
   public static boolean setLibraryLocation(String libraryLocation) {
      if (_instance == null) {
         _libraryLocation = libraryLocation;
         return true;
      }
      else {
         return false;
      }
   }

   public LibElement getRootElement() {
      return _rootElement;
   }

   public IPasProject getPasProject() {
      return _pasProject;
   }
   
   /** Discards the singleton instance so that the next getInstance call creates a new one. */
   public void resetLibrary() {
      // The stored location is not cleared, so the next instance loads from the same location if
      // one was set.
      _instance = null;
   }

   /**
    * A set location takes priority over the type, which is then not used at all.
    */
   private Library(InitType type) {
      if (_libraryLocation != null) {
         initLibrariesWithLocation(_libraryLocation);
      }
      else {
         initLibrariesWorkSpace(type);
      }
   }
   
   /** Returns the notifier used to inform listeners that an element in the library has been used */
   public LibraryNotifier getLibraryNotifier() {
      return _libraryNotifier;
   }

   /** Deletes the library project from the workspace and its directory from disk */
   public static void removeLibraryFromDiskAndWorkspace() {
      IProjectManager man = PlatformLogicPlugin.getProjectManager();
      IPasProject pasProject = man.getProjectByName("com-pilz-pas-platform-library");
      if (pasProject != null) {
         PlatformLogicPlugin.getProjectManager().deleteProject(pasProject, false);
      }
      // Builds the same directory path that initLibrariesWorkSpace links, so the removed directory
      // is the one a later instance would look for.
      String r1LibraryParentPath = getR1LibraryParentLocation();       
      String path = r1LibraryParentPath + File.separator + "com-pilz-pas-platform-library";
      FileDirectoryManager.deepRemoveDir(path);
      // Clearing the instance makes the next getInstance rebuild the library from scratch.
      _instance = null;
   }

   /** Loads the library project from the workspace, links an existing library directory, or unzips or creates a new library depending on the type */
   private void initLibrariesWorkSpace(InitType type) {
      IProjectManager man = PlatformLogicPlugin.getProjectManager();
      _pasProject = man.getProjectByName("com-pilz-pas-platform-library");
      // An existing project wins; neither the disk directory nor the type is examined.
      if (_pasProject != null) {
         // if the project exists than load from project...exit here
         loadLibFromProject();
         return;
      }
      
      String r1LibraryParentPath = getR1LibraryParentLocation();       
      String path = r1LibraryParentPath + File.separator + "com-pilz-pas-platform-library";
      File libraryPath = new File(path);
      
      // A directory with at least one entry counts as an existing library; an empty directory is
      // handled like a missing one.
      if (libraryPath.exists() && (libraryPath.list().length != 0)) {
         
         // the files already exist on disk but they are not in the workspace

         validateLibraryPath(man, path);
         
         // link the existing directory back into the workspace
         _pasProject = man.linkToProject(path);

         loadLibFromProject();
      }
      else {

         // The unzip is expected to produce the directory at path, which is then validated and
         // linked just like one found on disk.
         if (type == InitType.COPY) {
            // unzip the lib project into the library parent directory
            try {
               CopyLib.unzipLibProjectToDir(r1LibraryParentPath);
            }
            catch (IOException e) {
               ExceptionLogger.logException(e);
               throw new RuntimeException(e);
            }

            validateLibraryPath(man, path);
            
            _pasProject = man.linkToProject(path);
            loadLibFromProject();
         }
         else if (type == InitType.CREATE) {
            // Unlike the other branches, the new project is made active here.
            _pasProject = man.createProject(r1LibraryParentPath, "com-pilz-pas-platform-library", false, "This project is used for storing the PAS library", ""); //$NON-NLS-1$
            
            man.setProjectActive(_pasProject);
            
            // Uses the same PasLibrary source URI that loadLibFromProject reads, so a later start
            // finds this library through the project.
            _resource = _pasProject.getResourceSet().createResource(_pasProject.getSrcURI("PasLibrary"));          
            _libraryToAddTo = PlatformLibraryFactoryImpl.eINSTANCE.createLibrary();
            _libraryToAddTo.setName(PASMessages.Library_TopNode);

            // The single child becomes the root element; the load paths likewise take the first
            // child of the library as root.
            com.dravera.pas.platform.library.model.LibElement element = PlatformLibraryFactoryImpl.eINSTANCE.createLibElement();
            element.setName("rootElement");
            _libraryToAddTo.getChildren().add(element);
            _rootElement = new LibElement(element);

            try {
               // The model object is added to the resource through the project's execute, and a
               // failure there is logged and rethrown unchecked.
               _pasProject.execute(new Runnable(){
                  public void run() {
                     _resource.getContents().add(_libraryToAddTo);
                  }
               });
            }
            catch (ExecutionException e) {
               ExceptionLogger.logException(e);
               throw new RuntimeException(e);
            }

            // Written to disk right away, before the adapter is attached, so the project holds a
            // loadable library file.
            saveRepository();
            
            _libraryToAddTo.eAdapters().add(this);
         }
      }
   }

   private void validateLibraryPath(IProjectManager man, String path) {
      
      IProjectManager.LinkToProjectResult result = man.canLinkToProjectAt(path);
      // OK and the two version results are accepted, so an incompatible or migration-needing
      // project is still linked; any other result stops initialization.
      if (result != IProjectManager.LinkToProjectResult.OK
            && result != IProjectManager.LinkToProjectResult.VERSION_INCOMPATIBLE
            && result != IProjectManager.LinkToProjectResult.VERSION_NEEDS_MIGRATION) {
         throw new RuntimeException("Cannot link to existing library project");
      }
   }

   private void initLibrariesWithLocation(String libraryLocation) {
      // The library file must be named PasLibrary and sit directly inside the given location.
      File file = new File(libraryLocation + File.separator + "PasLibrary");
      System.out.println("Attempting to load library file at: " + file.getAbsolutePath());
      
      if (file.exists()) {
      
         // Initialize the resource set
         ResourceSet resourceSet = new ResourceSetImpl();
         
         URI uri = URI.createFileURI(file.getAbsolutePath());
        
         try {
            Resource.Factory factory = (Resource.Factory) CommonPlugin.loadClass("org.eclipse.emf.ecore.xmi", "org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl").newInstance();
            // Mapping "*" sends every file extension to the platform XMI factory, so the file
            // loads whatever its extension.
            resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new PlatformXMIResourceWithOptionsFactory());
            
            // Registers the library package under its namespace URI so objects in the file resolve
            // to the library model classes.
            resourceSet.getPackageRegistry().put("http://www.dravera.com/pas/platform/library/model/1.0.0", PlatformLibraryPackageImpl.init());
                                    
            _resource = resourceSet.createResource(uri);           
            
            _resource.load(ENCRYPT_OPTIONS);
        
         }
         catch (Exception ex) {         
            ExceptionLogger.logException(ex);
            throw new RuntimeException("Failed to load library at " + file.getAbsolutePath(), ex);
         }


         
         EList<EObject>  resourceContents = _resource.getContents();

         // A file that loads but holds no objects is treated as an error rather than an empty
         // library.
         if (_resource.getContents().size() == 0) {
            throw new RuntimeException("Library is empty at " + file.getAbsolutePath());
         }

         // Each top-level Library whose name matches the view name or the top-node text, ignoring
         // case, replaces the previous match, so with contents [ViewLibrary, top node] the second
         // one is kept; its first child becomes the root element.
         for (int i = 0; i < resourceContents.size(); i++) {

            if (resourceContents.get(i) instanceof com.dravera.pas.platform.library.model.Library) {
               com.dravera.pas.platform.library.model.Library isView = (com.dravera.pas.platform.library.model.Library) resourceContents.get(i);
               if (isView.getName().equalsIgnoreCase(_viewLibName)) {
                  _libraryToAddTo = (com.dravera.pas.platform.library.model.Library) resourceContents.get(i);
                  // get the root element
                  _rootElement = new LibElement((com.dravera.pas.platform.library.model.LibElement) _libraryToAddTo.getChildren().get(0));
               }
               else if (isView.getName().equalsIgnoreCase(PASMessages.Library_TopNode)) {
                  _libraryToAddTo = (com.dravera.pas.platform.library.model.Library) resourceContents.get(i);
                  _rootElement = new LibElement((com.dravera.pas.platform.library.model.LibElement) _libraryToAddTo.getChildren().get(0));
               }
            }
         }
         // When nothing matched, no adapter is attached and the root element stays null.
         if (_libraryToAddTo != null) {
            _libraryToAddTo.eAdapters().add(this);
         }
      }
      else
         throw new RuntimeException("This temp version of initLibrariesWithLocation will not createNewLibrary");
   }

   private void loadLibFromProject() {

      URI pasLibResUri = _pasProject.getSrcURI("PasLibrary");     
         
      try {
         
         ResourceSet projecResourceSet = _pasProject.getResourceSet();
         
         // Reuses the resource already held by the project's resource set; false means it is not
         // loaded on demand here.
         _resource = projecResourceSet.getResource(pasLibResUri, false);
         
         if (_resource == null) {
            _resource = projecResourceSet.createResource(pasLibResUri);         
         }
         
         // Unsaved in-memory changes are discarded by unloading, so the load below reads the state
         // on disk.
         if (_resource.isModified()) {
            _resource.unload();
         }
        
         // A loaded, unmodified resource is kept as is and not read again.
         if (!_resource.isLoaded()) {           
            _resource.load(ENCRYPT_OPTIONS);           
         }
             
         List<?>  resourceContents = _resource.getContents();

         for (int i = 0; i < resourceContents.size(); i++) {

            if (resourceContents.get(i) instanceof com.dravera.pas.platform.library.model.Library) {
               com.dravera.pas.platform.library.model.Library isView = (com.dravera.pas.platform.library.model.Library) resourceContents.get(i);
               if (isView.getName().equalsIgnoreCase(_viewLibName)) {
                  _libraryToAddTo = (com.dravera.pas.platform.library.model.Library) resourceContents.get(i);
                  // get the root element
                  _rootElement = new LibElement((com.dravera.pas.platform.library.model.LibElement) _libraryToAddTo.getChildren().get(0));
               }
               else if (isView.getName().equalsIgnoreCase(PASMessages.Library_TopNode)) {
                  _libraryToAddTo = (com.dravera.pas.platform.library.model.Library) resourceContents.get(i);
                  _rootElement = new LibElement((com.dravera.pas.platform.library.model.LibElement) _libraryToAddTo.getChildren().get(0));
               }
            }
         }
         if (_libraryToAddTo != null) {
            _libraryToAddTo.eAdapters().add(this);
         }
      }
      catch (Exception ex) {
         // Any failure, including a cast of a non-element first child, is logged and rethrown
         // unchecked.
         ExceptionLogger.logException(ex);
         throw new RuntimeException(ex);
      }
   }

   public Object getViewInput() {
      return _libraryToAddTo;
   }

   /**
    * Failures are logged and rethrown as a RuntimeException, so callers know a save did not happen.
    */
   public void saveRepository() {
      try {
         _resource.save(ENCRYPT_OPTIONS);
      }
      catch (Exception e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      }
   }
   
   /** update the library version in the model */
   public void setLibraryVersion(final String version) {
      // Only the workspace paths set the project; a library loaded from a location leaves it null
      // and ends up here.
      if (_pasProject == null) {
         throw new RuntimeException("You cannot load a library that has no associated project. You may need to make sure that the library has been loaded using initLibrariesWorkSpace()");
      }
      try {        
         // The version change is applied through the project's execute; the library is not saved
         // here.
         _pasProject.execute(new Runnable(){
            public void run() {
               _libraryToAddTo.setVersion(version);
            }
         });
      }
      catch (ExecutionException e) {
         ExceptionLogger.logException(e);
         throw new RuntimeException(e);
      }     
   }
   
   /**
    * Reads straight from the model object, so unlike setLibraryVersion it needs no project.
    */
   public String getLibraryVersion() {
      return _libraryToAddTo.getVersion();
   }
   
   @Override
   public void notifyChanged(Notification notification) {
      // Delegating keeps EContentAdapter's behavior of attaching this adapter to objects added
      // under the library.
      super.notifyChanged(notification);
   }

   /**
    * With exactly one argument, that argument is used as the library location before the first
    * getInstance; otherwise the workspace COPY path runs.
    */
   public static void main(String[] args) {
      if (args.length == 1) {
         setLibraryLocation(args[0]);
      }
      Library lib = getInstance();
      LibElement rootElement = lib.getRootElement();
      System.out.println("Sucessfully instantiated library. Name of root element is: " + rootElement.getName());
   }  
   
   private static String getR1LibraryParentLocation() {
      String programDataPath = FileDirectoryManager.getUserDataDirectory();
      IPreferencesService service =  Platform.getPreferencesService();
      // Reads the preference in the scope named after this class's package; when it is unset, the
      // user data directory is returned.
      return service.getString(Library.class.getPackage().getName(), R1_LIBRARY_PARENT_LOCATION_KEY, programDataPath, null);
   }
}
