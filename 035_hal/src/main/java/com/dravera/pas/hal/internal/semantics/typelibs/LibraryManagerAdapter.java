package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.ContentAdapterManager;
import com.dravera.pas.hal.IContentAdapter;
import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementContainer;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

/**
 * This class is responsible to provide a basic caching for the usage of the libraries in the HAL model
 */
public class LibraryManagerAdapter {
  /**
   * The project for which we cache the libraries
   */
  IProject adaptedProject;
  /** True, if the cache is initialized, otherwise false */
  boolean cacheInitialized = false;

  /**
   * Guards only the clear-and-reload in initializeCache; the caches themselves are read and
   * written elsewhere without holding this lock.
   */
  private final ReentrantLock cacheInitialisationLock = new ReentrantLock();

  /**
  * The Cache user the values pou name (lower case) for the key
  */
  private Map<String, PObject> elementCache = new HashMap<String, PObject>();

  /**
   * The adapter, we last used before
   */
  private IContentAdapter lastUsedAdapter;

  /**
  * A listener to the changes of the library management
  */
  private ILibraryManagementListener listener;

  /**
  * The project library for the adapted project
  *
  */
  private Library projectLibrary;
  
  /**
   * The referenced library for which we cache also data
   * 
   */ 
  private Library referencedLibrary;
  
  /**
  * The cache used for elements related to the elements (indexed by the parent item)
  *
  */
  private Map<String, List<PObject>> relatedCache = new HashMap<>();

  /**
  * The cache used for elements on top level (lower case names)
  *
  */
  private Set<String> topLevelCache = new HashSet<>();

  /**
  * Gets the {@link IContentAdapter} for a specific {@link PObject}
  * @param pObject The pobject
  * @return The IContentAdapter otherwise null
  */
  private IContentAdapter getAdapter(final PObject pObject)
  {
    // Reuses the last adapter while it still accepts the object, so a run of lookups on objects of
    // one kind skips the manager lookup.
    if(lastUsedAdapter != null && lastUsedAdapter.canAdapt(pObject)) {
      return lastUsedAdapter;
    }
    // The result is stored even when it is null, so the next call goes back to the manager instead
    // of reusing a stale adapter.
    lastUsedAdapter =  ContentAdapterManager.getDefault().getAdapter(pObject);
    return lastUsedAdapter;
  }

  /**
  * Returns the codesource for a given pou
  *
  * @param pou
  * @return The code source for the given pou or null, if the source is not available
  */
  private String getCodeSource(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getCodeSource(pou);
    }
    return null;
  }
  
  /**
  * Returns the name for a given pou
  *
  * @param pou The pou
  * @return The name of the given pou or null, if it is not available
  */
  private String getName(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getName(pou);
    }
    return null;
  }


  /**
  * Returns the type for a given pou
  *
  * @param pou
  * @return The type of the given pou or null, if it is not available
  */
  private String getType(final PObject pou) {
    IContentAdapter  adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getType(pou);
    }
    return null;
  }

  /**
  * Returns the var source for a given pou
  *
  * @param pou
  * @return The var source of the given pou or null, if it is not available
  */
  private String getVarSource(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getVarSource(pou);
    }
    return null;
  }

  /**
  * Returns the hierarchical crc for a given pou
  *
  * @param pou
  * @return The hierarchical crc of the given pou or null, if it is not available
  */
  private String getHierarchicalCRC(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getHierarchicalCRC(pou);
    }
    return null;
  }

  /**
  * Returns if a given pou is certified
  *
  * @param pou
  * @return true if the pou is certified, otherwise false
  */
  private boolean isPouCertified(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.isCertified(pou);
    }
    return false;
  }

  /**
  * Returns if a given pou is hidden
  *
  * @param pou
  * @return true if the pou is hidden, otherwise false
  */
  private boolean isHidden(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.isHidden(pou);
    }
    return false;
  }

  /**
  * Returns the safety type for a given pou
  *
  * @param pou
  * @return The safety type of the given pou or null, if it is not available
  */
  private Safetytype getSafetyType(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getSafetyType(pou);
    }
    return null;
  }

  /**
  * Returns the date of the last modification for a given pou
  *
  * @param pou
  * @return The date of the last modification or null, if it is not available
  */
  private Date getLastModificationDate(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getLastModificationDate(pou);
    }
    return null;
  }

  /**
  * Returns the language for a given pou
  *
  * @param pou
  * @return The language of the given pou or null, if it is not available
  */
  private String getLanguage(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getLanguage(pou);
    }
    return null;
  }

  /**
  * Returns the crc for a given pou
  *
  * @param pou
  * @return The crc of the given pou or null, if it is not available
  */
  private String getCRC(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getCRC(pou);
    }
    return null;
  }

  /**
  * Returns the name of the library protecting a given pou
  *
  * @param pou
  * @return The protecting library name or null, if it is not available
  */
  private String getProtectedBy(final PObject pou) {
    IContentAdapter adapter = getAdapter(pou);
    if(adapter != null) {
      return adapter.getProtectedBy(pou);
    }
    return null;
  }
  
  /**
   * Loads the complete library into the cache
   * @param library The library to load
   */
  private void loadAllLibraryElementPOUs(final Library library)
  {
    // Each element is added under its own element name, which becomes the parent key in
    // relatedCache.
    for(LibraryElement libElem : library.getElements()) {
      loadLibraryElementPOUs(libElem);
    }
  }
  
  /**
   * Loads the complete POU into the cache
   * @param libElem
   */
  private void loadLibraryElementPOUs(final LibraryElement libElem) {
   addToCaches(libElem.getElementName(), libElem.getContent());
  }
  
  /**
   * Adds the given content to the caches
   * @param topLevelElementName The top level element name for the element
   * @param content
   */
  private void addToCaches(final String topLevelElementName, List<EObject> content) {
    // A library element without content adds nothing to any cache.
    // An element whose top-level name is already known is skipped as a whole, so the project
    // library loaded first wins over the referenced library for the same element.
    if(content==null || topLevelCache.contains(topLevelElementName.toLowerCase())) {
      return;
    }
    for (EObject eObj : content) {
      if(!(eObj instanceof PObject)) {
        continue;
      }
      PObject obj =  (PObject) eObj;
      String name = getName(obj);
      if(Objects.isNull(name)) {
        continue;
      }
      final String topLevelLowerName = name.toLowerCase();
      
      // An object named like an already known top-level element is skipped, and the rest of the
      // content list is still loaded.
      if(topLevelCache.contains(topLevelLowerName)) {
        continue; //already in library, we skip loading it from the library again
      }
      // The first object seen under a lower-case name is kept, and only that first occurrence is
      // listed as related to its parent, so a name that appears again is not added twice.
      if(!elementCache.containsKey(topLevelLowerName)) {
        elementCache.put(topLevelLowerName, obj);
        
        addToRelatedCache(topLevelElementName.toLowerCase(), obj);
      }
      
     
      // Only the object whose name matches its element name, ignoring case, counts as top level;
      // for example content "Motor" inside element "MOTOR" is top level, while a helper type
      // inside it is not.
      if(topLevelElementName.equalsIgnoreCase(name)) {
        topLevelCache.add(topLevelLowerName);
        processTexts(obj);
      }
      
    }
  }

  /**
   * Adds the given POUs to a related cache
   * @param key the lower case key for which we want to add an object
   * @param value
   */
  private void addToRelatedCache(final String key, final PObject value)
  {
    // Creates the list lazily, so a key only exists in relatedCache once it has at least one
    // entry.
    List<PObject> list = relatedCache.get(key);
    if(list == null) {
      list = new ArrayList<>();
      relatedCache.put(key, list);
    }
    list.add(value);
  }
  
  /**
  * Initialises the library resources of a module for the project library, if there is one
  *
  * @param pou The pou which has to be checked
  */
  private void processTexts(final PObject pou) {
    Library lib = getProjectLibrary();
    if(lib == null) {
      return;
    }
    // Looks the project library up a second time; the lookup on the line above only decides
    // whether to call this at all.
    LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().initialiseAllResources(pou, getProjectLibrary());
  }

  /**
  * Returns the project library for the adapted project
  *
  * @return The project library for the adapted project or null, if there is none assigned
  */
  final Library getProjectLibrary() {
    // Re-reads the project library on every call while a project is set; without a project the
    // last stored value, initially null, is returned.
    if(adaptedProject != null) {
      projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(adaptedProject);
    }
    return projectLibrary;
  }
  
  /**
   * Returns the project referenced library
   * @return The library referenced by the project, or the default library if there is no project
   */
  final Library getProjectReferencedLibrary()
  {
    // Unlike the project library, this value is kept until dispose() clears it.
    if(referencedLibrary ==null) {
      if(adaptedProject != null) {
        referencedLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(adaptedProject);
      }
      else {
        // Without a project the library with this fixed id is used.
        referencedLibrary = LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");
      }
    }
    return referencedLibrary;
  }
  /**
  * Constructor
  * @param project
  */
  public LibraryManagerAdapter(final IProject project){
    adaptedProject  = project;
    if(adaptedProject != null)
      {
      // The listener is only created when there is a project, so with a null project activate()
      // passes null and dispose() removes nothing.
      // A change to an element of the project library or of the referenced library (identity
      // comparison; Tools > Import Library Elements adds to the latter) rebuilds the caches, which
      // hold the elements of both. The listener stays registered for the next change.
      listener = new ILibraryManagementListener.Stub() {
          private void changed(Library source) {
            if(source == getProjectLibrary() || source == getProjectReferencedLibrary()) {
              referencedLibrary = null;
              cacheInitialized = false;
              initializeCache();
            }
          }

          @Override
          public void elementAdded(Library library, LibraryElement element) {
            changed(library);
          }

          @Override
          public void elementReplaced(Library library, LibraryElement oldElement, LibraryElement element) {
            changed(library);
          }

          @Override
          public void elementRemoved(Library library, LibraryElement element) {
            changed(library);
          }
        };
    
        LibraryManagement.getDefault().getLibraryManager().addListener(listener);
      }
  }
  
  /**
   * Registers the listener at the library manager
   */
  public void activate()
  {
    // Registers the same listener the constructor already added; calling this without an earlier
    // dispose() adds it twice.
    LibraryManagement.getDefault().getLibraryManager().addListener(listener);
  }
  
  /**
  * Disposes the adapter, i.e. removes the listener and invalidates the cache
  */
  public void dispose() {
    if(listener != null) {
      LibraryManagement.getDefault().getLibraryManager().removeListener(listener);
    }
    // Clearing the flag makes the next public lookup rebuild all caches from scratch.
    referencedLibrary = null;
    cacheInitialized = false;
  }
  
  /**
  * Reloads all pous from the library
  */
  private void loadLibraryElementPOUs() {
    
    // The project library goes first, so its entries take precedence over same-named entries in
    // the referenced library.
    for (Library library : Arrays.asList(getProjectLibrary(), getProjectReferencedLibrary())) {
      if(library != null) {
        loadAllLibraryElementPOUs(library);
      }
    }
    
  }

  /**
  * Returns the names of all POUs in the library
  * @param type The type the POU has to have
  * @return The list of all pou names
  */
  public List<String> getPousInProjectLibraries(final String type) {
    initializeCache();
    ArrayList<String> increment = new ArrayList<String>();
    for (String name : elementCache.keySet()) {
      // Assumes every cached object has a type; a null type here throws. The caller's type is
      // matched ignoring case.
      if(getType(elementCache.get(name)).equalsIgnoreCase(type)) {
        // Returns the name as the adapter gives it, not the lower-case key.
        increment.add(getName(elementCache.get(name)));
      }
    }
    return increment;
  }

  /**
  * Returns the source code from the pou
  *
  * @param pouName The name of the pou
  * @return The source code
  */
  public String getPouCodeSource(final String pouName) {
    initializeCache();
    // Lookups ignore case because keys are stored in lower case; a null name throws here.
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getCodeSource(obj);
    }
    return null;
  }
  /**
  * Returns the type the library management stores for a pou
  * @param pouName The name of the pou
  * @return The type or null, if the pou is not in library
  */
  public String getPouType(final String pouName) {
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return  getType(obj);
    }
    return null;
  }
  /**
  * Returns all pous read from the library. If the pou is not in library, the function returns null
  * @param pouName The pou for which we need the referenced for
  * @return A list of all referenced pous
  */
  public List<String> getAllPousReferenced(final String pouName) {
    initializeCache();
    // Keys are lower-case top-level element names; the list holds all objects first cached under
    // that element.
    List<PObject> objList = relatedCache.get(pouName.toLowerCase());
    // An unknown name and an empty list both give null, never an empty list.
    if(objList != null && objList.size() > 0) {
      List<String> retValue = new ArrayList<>();
      for(PObject obj : objList) {
        retValue.add(getName(obj));
      }
      return retValue;
    }
    return null;
  }

  /**
  * Returns the var source of a pou
  * @param pouName The pou name
  * @return the var source
  */
  public String getPouVarSource(final String pouName) {
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getVarSource(obj);
    }
    return null;
  }

  /**
  * Returns wether the given pou name exists as a top level pou in the library or not
  *
  * @param pouName the pou name
  * @return true if pou name exists otherwise false
  */
  public boolean hasPou(final String pouName) {
    initializeCache();
    // Only top-level names count here, while isPOUInLib also finds nested objects.
    if(pouName != null) {
      return topLevelCache.contains(pouName.toLowerCase());
    }
    return false;
  }
  
  /**
   * Returns, if the pou can be found in lib files
   * 
   * @param pouName The name of the pou
   * @return True if the pou is in library, otherwise false
   */
  public boolean isPOUInLib(final String pouName) {
    initializeCache();
    // A null name throws here, unlike hasPou, which returns false.
    return elementCache.containsKey(pouName.toLowerCase());
  }

  /**
   * Returns the hierarchical crc of the pou
   *
   * If the pouName in the lib doesn't exist, the method returns null
   *
   * @param pouName The name of the pou
   * @return The hierarchical crc or null if the pou is not in library
   */
  public String getHierarchicalCRC(final String pouName){
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getHierarchicalCRC(obj);
    }
    return null;
  }

  /**
  * Returns if the pou in the library should be hidden or not.
  *
  * If the pouName in the lib doesn't exist, the method returns false
  *
  * @param pouName The name of the pou
  * @return true if the pou is hidden, otherwise false
  */
  public boolean isHidden(final String pouName) {
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return isHidden(obj);
    }
    return false;
  }

  /**
   * This method returns, if the pou in the library is certified.
   *
   * If the pouName in the lib doesn't exist, the method returns false
   *
   * @param pouName The name of the pou
   * @return true if the pou is in a lib file and certified, otherwise false
   */
  public boolean isPouCertified(final String pouName){
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return isPouCertified(obj);
    }
    return false;
  }
    
  /**
   * This method returns, the safetyType for a pou in the lib file
   *
   * @param pouName  The name of the pou
   * @return The {@link Safetytype} of the pou.
   *
   * If the pouName is not library, the function returns null
   */
  public Safetytype getSafetyType(final String pouName) {
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getSafetyType(obj);
    }
    return null;
  }

  /**
  * This method returns, the date of the last modification in the lib file
  *
  * If the pou is not in library, the function returns null
  *
  * @param pouName THe name of the pou
  *
  * @return The date of the last modification if specified or null
  */
  public Date getLastModificationDate(final String pouName) {
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getLastModificationDate(obj);
    }
    return null;
  }

  /**
   * This method returns, the developing language in lib file
   *
   * If the pou is not in library, the function returns null
   *
   * @param pouName The name of the pou
   *
   * @return The language or null if the pou is not in lib
   */
  public String getLanguage(final String pouName) {
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getLanguage(obj);
    }
    return null;
  }

  /**
   * This method returns the name of the lib connected with the pou
   *
   * If the pouName in the lib doesn't exist, the method returns null
   *
   * @param pouName The name of the pou
   * @return The name of the library
   */
  public String getProtectedBy(final String pouName) {
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getProtectedBy(obj);
    }
    return null;
  }

  /**
   * This method returns the crc of the pou code in lib file
   *
   * If the pou doesn't exist in the lib, the method returns null
   *
   * @param pouName The name of the pou
   * @return The crc of the code of the pou
   */
  public String getCRC(final String pouName){
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    if(obj != null) {
      return getCRC(obj);
    }
    return null;
  }

  /**
   * This method returns the string representation of a
   * ladder diagram pou as XMI, as provided by the content adapter
   *
   * @param pouName The name of the pou
   *
   * @return the string representation of the pou as XMI
   */
  public String getLadderLibPOUXMI(final String pouName){
    initializeCache();
    PObject obj = elementCache.get(pouName.toLowerCase());
    // An unknown name passes null to getAdapter, and the result depends on how canAdapt and the
    // manager handle null.
    IContentAdapter adapter =  getAdapter(obj);
    if(adapter != null) {
      return adapter.getLadderXMIFromFile(obj);
    }
    return null;
  }

  /**
   * Clears and refills the caches, if they are not initialized yet
   */
  private void initializeCache() {
    cacheInitialisationLock.lock();
    try {
      // Clearing all three caches before reloading keeps them from mixing entries of an old and a
      // new library state.
      if(!cacheInitialized) {
        elementCache.clear();
        topLevelCache.clear();
        relatedCache.clear();
        loadLibraryElementPOUs();
        // Set only after a complete load; if loading throws, the next call tries again.
        cacheInitialized = true;
      }
    }
    finally {
      cacheInitialisationLock.unlock();
    }
  }

} //class LibraryManagerAdapter
