package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;

public class LibraryElementDependencyUtils {

  /* Extension point id */
  public static final String PROVIDER_ID = "com.dravera.pas.platform.library.dependencyprovider";
  /**
   * severity orders the states as Good 0 < ChecksumMismatch 1 < SignatureMismatch 2 < Missing 3,
   * and getHighestSeverity keeps the worse of two states. For example, combining ChecksumMismatch
   * and Missing yields Missing.
   */
  public static enum DependencyStatus {
    Good(true, true, 0),
    ChecksumMismatch(true, false, 1),
    SignatureMismatch(false, true,2),
    Missing(false, false,3);

    private final boolean goodSignature;
    private final boolean goodChecksum;
    private final int severity;

    public static DependencyStatus getHighestSeverity(DependencyStatus s1, DependencyStatus s2) {
      // On equal severity the first argument is returned; because the severities are distinct,
      // equal severity means the same constant.
      if (s1.severity >= s2.severity) {
        return s1;
      } else {
        return s2;
      }
    }


    DependencyStatus(boolean goodSignature, boolean goodChecksum, int severity) {
      this.goodSignature = goodSignature;
      this.goodChecksum = goodChecksum;
      this.severity = severity;
    }


    public boolean isGoodSignature() {
      return this.goodSignature;
    }


    public boolean isGoodChecksum() {
      return this.goodChecksum;
    }
  }


  private static final Logger LOGGER = PlatformCorePlugin.getLogger(LibraryElementDependencyUtils.class);

  private static List<IDependencyProvider> dependencyProviders = null;

  static {
    ensureDependencyProviders();
  }


  private static void ensureDependencyProviders() {
    if (dependencyProviders != null) {
      return;
    }

    // An ExtensionHelper result is assigned even if it is empty, and every provider loop then
    // falls through to its default result.
    dependencyProviders = (new ExtensionHelper(PROVIDER_ID)).getList();
  }


  static class DependencyGraph {

    final HashMap<LibraryElement,DependencyNode> nodeMap = new HashMap<>();


    public DependencyGraph() {
    }


    /**
     * Adding an element twice is ignored, because the first node for an element is kept.
     */
    public void addElement(LibraryElement element) {
      if (nodeMap.containsKey(element)) {
        return;
      }

      DependencyNode newNode = null;

      // place in dependencies or dependees if necessary
      for (DependencyNode node : nodeMap.values()) {

        // check if existing node has new element as dependency
        Dependency d = node.findDependencyForElement(element);
        if (d != null) {

          // the new element is a dependency, so its a child
          if (newNode == null) {
            newNode = new DependencyNode(element);
          }

          node.children.add(newNode);
          newNode.parents.add(node);
          // unresolvedDependencies is decremented as links are made but is never read when the
          // list is built; ordering uses only children.
          node.unresolvedDependencies--;
        }
      }

      if (newNode == null) {

        // Didn't find it in any of the iterations, so we'll add it as-is
        newNode = new DependencyNode(element);
      }
      nodeMap.put(element, newNode);

      // check if some other element is in the new element's dependency list
      for (DependencyNode node : nodeMap.values()) {

        if (node == newNode) {
          continue;
        }

        Dependency d = newNode.findDependencyForElement(node.element);
        if (d != null) {

          // the other node is a dependency, so it is a child
          newNode.children.add(node);
          node.parents.add(newNode);
          newNode.unresolvedDependencies--;
        }
      }
    }


    /**
     * This empties nodeMap and strips parent and child links, so the graph cannot be reused after
     * this call.
     */
    public List<LibraryElement> destructivelyGetDependencyOrderedList() {
      List<LibraryElement> result = new ArrayList<>();

      try {

        while (!nodeMap.isEmpty()) {

          boolean itemsRemoved = false;
          Iterator<Map.Entry<LibraryElement,DependencyNode>> i = nodeMap.entrySet().iterator();

          while (i.hasNext()) {
            Map.Entry<LibraryElement,DependencyNode> entry = i.next();
            LibraryElement element = entry.getKey();
            // Each entry is looked up again by its key rather than read from entry.getValue();
            // both give the same node because the map is not changed between the two reads.
            DependencyNode node = nodeMap.get(element);

            // if we have no further dependencies, add us to the result and
            // remove from the list
            if (node.children.isEmpty()) {
              /* Ideally there wuld be a parents -= node.children type operation that would
               * do this for us but for such a small operation we don't bother. This could
               * be a bottleneck with large library elements though.
               */
              for (DependencyNode parent : node.parents) {
                // Detaching the emitted node from each parent lets a parent whose last child this
                // was become emittable in the same or the next pass.
                parent.children.remove(node);
              }

              node.parents.clear();

              result.add(element);
              // Removal goes through the iterator; calling nodeMap.remove here would make the next
              // call to i.next() throw ConcurrentModificationException.
              i.remove();

              itemsRemoved = true;
            }
          }

          // A full pass that emits nothing means every remaining node still has a child, which can
          // only happen when the remaining nodes form or depend on a cycle.
          if (!itemsRemoved) {

            // this should only be possible if we got one or more circular dependencies
            LOGGER.warn("Circular dependencies may have been found while trying to sort them, remainder of elements will just be dumped out as they're found");
            // The leftover elements are appended in HashMap iteration order, so their relative
            // order is not defined.
            result.addAll(nodeMap.keySet());
            nodeMap.clear();
          }
        }
      } catch (Exception e) {
        // Any exception ends sorting early, and the caller gets only the elements emitted up to
        // that point.
        LOGGER.error("Exception caught while destructively getting list of elements", e);
      }

      return result;
    }
  }

  static class DependencyNode {

    final List<DependencyNode> parents;
    final LibraryElement element;
    final List<DependencyNode> children;
    int unresolvedDependencies;


    public DependencyNode(LibraryElement element) {
      this.parents = new ArrayList<>();
      this.children = new ArrayList<>();
      this.element = element;
      // The count starts at the number of declared dependencies, so it equals the number of
      // dependencies that are not yet linked to a node in the graph.
      this.unresolvedDependencies = element.getDependencies() != null ? element.getDependencies().size() : 0;
    }


    public Dependency findDependencyForElement(LibraryElement otherElement) {
      if (element.getDependencies() != null) {

        for (Dependency d : element.getDependencies()) {
          if (elementMatchesDependency(otherElement, d)) {
            return d;
          }
        }
      }

      return null;
    }

  }


  /**
   * Unit testable function for library element dependency ordering
   *
   * @param unsorted
   *
   * @return a new list that is ordered to sufficiently resolve dependencies.
   */
  public static List<LibraryElement> sortLibraryElementsToResolveDependencies(List<LibraryElement> unsorted) {
    if (unsorted == null) {
      throw new IllegalArgumentException("Must provide a list of elements");
    }

    // An empty input returns a fresh empty list, so callers may modify it.
    if (unsorted.isEmpty()) {
      return new ArrayList<>();
    }

    // we need to be sure we don't get the same element in here twice
    HashSet<LibraryElement> elementSet = new HashSet<>();

    for (LibraryElement e : unsorted) {
      if (elementSet.contains(e)) {
        throw new IllegalArgumentException("Same element is in input more than once");
      } else {
        elementSet.add(e);
      }
    }

    // now build the dependency graph
    DependencyGraph graph = new DependencyGraph();

    // add every element to the graph. The graph adds them in an order determined by how many
    // dependencies of other elements it is and how many dependencies it depends on. If element
    // A depends on elements B and C, and D depends on B, input order of {B,D,C} would result
    // in graph ordering of {B,D,C}. Input order of {A,C} results in graph ordering of {C,A}
    for (LibraryElement element : unsorted) {
      graph.addElement(element);
    }

    // now pop items off the list into a new one as they are resolve
    return graph.destructivelyGetDependencyOrderedList();
  }


  /**
   * A library element matches a dependency if it has the same id (obviously) AND it has the same
   * fs checksum AND either-or-or A) both the dependency and the element have no signature or B)
   * the dependency and element both have a non-null signature and the signatures match
   *
   * @param element
   * @param d
   *
   * @return
   */
  public static final boolean elementMatchesDependency(LibraryElement element, Dependency d) {
    // match ID
    if (!(d.getName().equals(element.getId()))) {
      return false;
    }

    // match checksum
    if (!(d.getFsChecksum().equals(element.getFsChecksum()))) {
      return false;
    }

    // match signature
    if ((d.getSignature() == null && element.getSignature() == null) || (d.getSignature() != null && d
        .getSignature().equals(element.getSignature()))) {
      return true;
    }

    return false;
  }


  /**
   * Cross product lookup for to ensure that each dependency has a matching library element.
   *
   * @param dependencies
   * @param elements
   *
   * @return
   */
  public static final boolean areDependenciesSatifiedByElements(List<Dependency> dependencies, List<LibraryElement> elements) {

    // Every dependency needs at least one matching element. An empty dependency list returns true,
    // and any dependency combined with an empty element list returns false.
    for (Dependency d : dependencies) {

      boolean satisfied = false;

      for (LibraryElement element : elements) {

        if (elementMatchesDependency(element, d)) {
          satisfied = true;
          break;
        }
      }
      if (!satisfied) {
        return false;
      }
    }

    return true;
  }


  private static IProject getIProject(Project project) {
    IPasProject activePASProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    IProject eclipseProject = activePASProject.getEclipseProject();
    return eclipseProject;
  }


  public static void addLibraryElementsToProject(com.dravera.pas.platform.model.Project project,
      final Collection<String> libraryElementsUsed) {
    try {

      //
      // This only works if project lib exists (i.e. not R1 style)
      //
      IProject eclipseProject = getIProject(project);

      final Library projectLib = LibraryManagement.getDefault().getLibraryManager()
          .getProjectLibrary(eclipseProject);
      final Library referencedLib = LibraryManagement.getDefault().getLibraryManager()
          .getProjectReferencedLibrary(eclipseProject);

      // Without both libraries nothing is copied and no warning is logged.
      if (projectLib == null || referencedLib == null) {
        return;
      }

      Set<LibraryElement> elementsToAdd = new HashSet<>();

      Set<Dependency> missingDeps = new HashSet<>();

      // Find all elements and their dependencies that need to be added to the project lib
      for (String libraryElement : libraryElementsUsed) {
        List<LibraryElement> elements = projectLib.getElementById(libraryElement);
        if (elements == null || elements.isEmpty()) {
          elements = referencedLib.getElementById(libraryElement);
        }

        if (elements != null && !elements.isEmpty()) {
          // Only the first element with a matching id is used; elements with the same id later in
          // the list are ignored.
          LibraryElement element = elements.get(0);
          elementsToAdd.addAll(getLibraryElementAndAllDependencies(project, element, missingDeps));
        }
      }

      if (!missingDeps.isEmpty()) {

        LOGGER.warn("Following library dependencies are missing:");
        for (Dependency d : missingDeps) {
          LOGGER.warn("  " + d.getName() + ", version " + d.getVersion());
        }
      }

      for (LibraryElement elementToAdd : elementsToAdd) {

        String elementToAddName = elementToAdd.getId();

        // If the element is not already there then add it to the project lib.
        List<LibraryElement> projectLibElem = projectLib.getElementById(elementToAddName);
        // Elements already in the project library are left as they are. Everything else is copied
        // from the referenced library, even when it was originally found in the project library.
        if (projectLibElem == null || projectLibElem.isEmpty()) {
          List<LibraryElement> refLibElem = referencedLib.getElementById(elementToAddName);

          if (refLibElem != null && refLibElem.size() > 0) {
            LibraryManagement.getDefault().getLibraryManager().addLibraryElement(projectLib, refLibElem.get(0));
          }
        }
      }
    } catch (Exception e) {
      LOGGER.error("Exception caught while copying elements to project lib", e);
    }
  }


  interface ElementFinder {

    LibraryElement findElement(String name);
  }


  /**
   * Get an element and all of its dependencies using the {@link ElementFinder} argument to locate dependency elements.
   *
   * Contains safety check to avoid stack overflow on cyclical dependencies
   *
   * @param element
   * @param elementFinder
   *
   * @return a set of library elements comprising the direct element and all of its recursive dependencies.
   * @throws NullPointerException if the element is {@code null}
   */
  private static Set<LibraryElement> getLibraryElementAndAllDependencies(LibraryElement element,
      Set<Dependency> missingDependencies, ElementFinder elementFinder) {

    if (element == null) {
      throw new NullPointerException("Element can't be null");
    }

    Set<LibraryElement> results = new HashSet<>();

    try {

      // performance and safety set
      HashMap<String,LibraryElement> resultMap = new HashMap<>();
      Set<Dependency> processedDependencies = new HashSet<>();

      // The starting element is always in the result, even when none of its dependencies resolve.
      results.add(element);
      resultMap.put(element.getId(), element);

      // add the dependencies to our stack
      if (element.getDependencies() == null) {
        return results;
      }

      LinkedList<Dependency> stack = new LinkedList<> ();
      stack.addAll(element.getDependencies());

      while (!stack.isEmpty()) {

        // pop and push both work at the head of the list, so the traversal is depth-first.
        Dependency nextDependency = stack.pop();

        // get element from the cached map, or from the library directly
        String dependencyName = nextDependency.getName();
        LibraryElement dependentElement = null;

        // Elements are cached by name, so a later dependency with the same name but a different
        // checksum is checked against the element found first.
        if (resultMap.containsKey(dependencyName)) {
          dependentElement = resultMap.get(dependencyName);
        } else {

          dependentElement = elementFinder.findElement(dependencyName);
          if (dependentElement != null) {
            // dependent element found, so add as possible dependent
            resultMap.put(dependencyName, dependentElement);
            // The element is added to the result as soon as it is found by name, even if the
            // checksum or signature check below then reports it as missing.
            results.add(dependentElement);

          }
        }

        // if an element was found that has a matching checksum...
        if ((dependentElement != null) &&
        // ...and, if the depenednecy signature exists, it matches the element's content signature
            (nextDependency.getFsChecksum().equals(dependentElement.getFsChecksum())) &&
            (nextDependency.getSignature() == null ||
            nextDependency.getSignature().equals(getInterfaceSignature(dependentElement)))) {

          processedDependencies.add(nextDependency);

          // add this elements dependencies to the stack
          if (dependentElement.getDependencies() != null) {
            for (Dependency dependentDependency : dependentElement.getDependencies()) {
              // Dependencies already accepted are not pushed again, which is what stops the
              // traversal from looping forever on a cycle.
              if (!processedDependencies.contains(dependentDependency)) {
                stack.push(dependentDependency);
              } else {
                LOGGER.error("Possible cyclical dependency caught in library (i.e. one element depends on another which ultimately depends back on itself) for dep " + dependentDependency.getName());
              }
            }
          }
        } else if (missingDependencies != null) {
          missingDependencies.add(nextDependency);
        }
      }
    } catch (Exception e) {
      // After an exception, whatever was collected so far is still returned.
      LOGGER.error("Exception caught while getting element and dependencies", e);
    }

    return results;
  }


  /**
   *
   * @param library
   * @param element
   * @param missingDependencies is optional and may be null if missing dependency info not needed.
   *
   * @return
   */
  public static Set<LibraryElement> getLibraryElementAndAllDependencies(final Library library,
      LibraryElement element, Set<Dependency> missingDependencies) {

    if (library == null) {
      throw new NullPointerException("Library can't be null");
    }

    ElementFinder elementFinder = new ElementFinder() {

      @Override
      public LibraryElement findElement(String name) {
        // only look in allowed lib for dependency
        List<LibraryElement> elements = library.getElementById(name);
        if (elements == null || elements.isEmpty()) {
          return null;
        }

        return elements.get(0);
      }
    };

    return getLibraryElementAndAllDependencies(element, missingDependencies, elementFinder);
  }


  /**
   * Given the element id, return all of it's dependencies using the library.element method.
   *
   * We could access the system lib to get the actual whole usable library but right now it doesn't seem
   * to be necessary; we'll just get the entire set of calls made by the element
   *
   * @param project
   * @param element
   * @param missingDependencies is optional and may be null if missing dependency info not needed.
   *
   * @return
   */
  public static Set<LibraryElement> getLibraryElementAndAllDependencies(Project project,
      LibraryElement element, Set<Dependency> missingDependencies) {

    if (project == null) {
      throw new NullPointerException("Project can't be null");
    }

    return getLibraryElementAndAllDependencies(getIProject(project), element, missingDependencies);
  }


  public static Collection<LibraryElement> getLibraryElementDependees(Project project, Dependency dep) {

    Library library;

    if (project == null) {
      library = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();
    } else {
      library = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(getIProject(project));
    }
    LinkedHashSet<LibraryElement> elementSet = new LinkedHashSet<>();

    if (library == null) {
      return elementSet;
    }

    for (LibraryElement e : library.getElements()) {
      List<Dependency> elementDeps = e.getDependencies();
      if (elementDeps == null || elementDeps.isEmpty()) {
        continue;
      }

      for (Dependency elementDep : elementDeps) {
        // Name and checksum are compared ignoring case and the signature is ignored, which is
        // looser than elementMatchesDependency.
        if (dep.getName().equalsIgnoreCase(elementDep.getName()) &&
            dep.getFsChecksum().equalsIgnoreCase(elementDep.getFsChecksum())) {
          elementSet.add(e);
        }
      }
    }

    return elementSet;
  }


  public static boolean isR1ProjectLibrary(com.dravera.pas.platform.model.Project project) {
    org.eclipse.core.resources.IProject prj = PlatformLogicPlugin.getProjectManager()
        .getPasProject(project).getEclipseProject();

    // get the project specific portion of the library
    final Library projectLib = LibraryManagement.getDefault().getLibraryManager()
        .getProjectLibrary(prj);

    // A project with no project library is treated as an R1-style project.
    if (projectLib == null) {
      return true;
    }

    return false;
  }


  /**
   * Given the element id, return all of it's dependencies using the library.element method.
   *
   * We could access the system lib to get the actual whole usable library but right now it doesn't seem
   * to be necessary; we'll just get the entire set of calls made by the element
   *
   * @param project
   * @param element
   * @param missingDependencies is optional and may be null if missing dependency info not needed.
   *
   * @return
   */
  public static Set<LibraryElement> getLibraryElementAndAllDependencies(IProject project,
      LibraryElement element, Set<Dependency> missingDependencies) {

    // get the project specific portion of the library
    ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();

    // Find the system lib referenced by this lib
    final Library projectLibrary = manager.getProjectLibrary(project);
    final Library systemLibrary = manager.getProjectReferencedLibrary(project);

    ElementFinder elementFinder = new ElementFinder() {

      @Override
      public LibraryElement findElement(String name) {

        // only look in allowed lib for dependency
        List<LibraryElement> elements = projectLibrary.getElementById(name);
        if (elements == null || elements.isEmpty()) {
          elements = systemLibrary.getElementById(name);
        }

        if (elements == null || elements.isEmpty()) {
          return null;
        }

        return elements.get(0);
      }
    };

    return getLibraryElementAndAllDependencies(element, missingDependencies, elementFinder);
  }


  // first non-null signature reported by any provider
  private static String getInterfaceSignature(LibraryElement element) {
    for (IDependencyProvider p : dependencyProviders) {
      String signature = p.getInterfaceSignature(element);
      if (signature != null) {
        return signature;
      }
    }

    return null;
  }


  public static IDependencyProvider.ExportStatus areExportConditionsMet(final PVersionObject pou) {
    // The first provider that returns a non-null status decides the result; if there are no
    // providers, or all return null, the result is OK.
    for (IDependencyProvider p : dependencyProviders) {
      IDependencyProvider.ExportStatus status = p.areExportConditionsMet(pou);
      if (status != null) {
        return status;
      }
    }

    return IDependencyProvider.ExportStatus.OK;
  }


  public static String getPOUInterfaceSignature(com.dravera.pas.platform.model.Project project,
      String pouId) {
    for (IDependencyProvider p : dependencyProviders) {
      String sig = p.getPOUInterfaceSignature(project, pouId);
      if (sig != null) {
        return sig;
      }
    }

    return null;
  }


  public static List<Dependency> findDependenciesForPOU(com.dravera.pas.platform.model.Project project,
      String pouName) {

    List<Dependency> results = new ArrayList<>();

    for (IDependencyProvider p : dependencyProviders) {
      results.addAll(p.getDependenciesForPOU(project, pouName));
    }

    return results;
  }

  private static LibraryElement findLibraryElementById(Project project, String name) {
    IProject eclipseProject = getIProject(project);

    Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProject);
    Library referencedLib = LibraryManagement.getDefault().getLibraryManager()
        .getProjectReferencedLibrary(eclipseProject);

    Library[] libs = { projectLib, referencedLib };
    // The project library is searched before the referenced library. A null library here throws
    // NullPointerException.
    for (Library library : libs) {
      List<LibraryElement> elements = library.getElementById(name);
      if (elements != null && elements.size() > 0) {
        return elements.get(0);
      }
    }

    return null;
  }


  /**
   * Makes the following assumptions:
   * <ul>
   * <li>If a dependency's signature is null, then the first matching library element with the right checksum is a
   * match. i.e. it must find an element that matches the given checksum. If it only finds elements with signatures, then
   * it's considered unsatisfied even if there are elements with the same checksum and no signature.
   * </ul>
   *
   * @param project
   * @param dependencies
   * @param unresolved   -- OPTIONAL if not null will be set to contain the dependencies that were unresolved.
   * @param checksums    -- OPTIONAL if not null will be set to contain the dependencies with unmatched checksums.
   *
   * @return
   */
  public static DependencyStatus areDependenciesSatisfied(Project project, Collection<Dependency> dependencies,
      Collection<Dependency> unresolved, Collection<Dependency> checksums) {

    // must blank out collections when they are passed in, it's not safe to assume they're empty

    if (unresolved != null) {
      unresolved.clear();
    }
    if (checksums != null) {
      checksums.clear();
    }

    LinkedList<Dependency> allDeps = new LinkedList<> ();
    HashSet<Dependency> processedDeps = new HashSet<>();
    DependencyStatus status = DependencyStatus.Good;

    allDeps.addAll(dependencies);

    while (!allDeps.isEmpty()) {

      Dependency dependency = allDeps.pop();

      // Equal dependencies are evaluated once, which also ends the loop when dependency graphs
      // share entries.
      if (processedDeps.contains(dependency)) {
        continue;
      } else {
        processedDeps.add(dependency);
      }

      LibraryElement element = findLibraryElementById(project, dependency.getName());

      if (element == null) {

        status = DependencyStatus.getHighestSeverity(status, DependencyStatus.Missing);

        if (unresolved != null) {
          unresolved.add(dependency);
        }
      } else {

        HashSet<Dependency> missingDeps = new HashSet<>();

        // Transitively missing dependencies raise the status to Missing but are not pushed onto
        // allDeps for further checks.
        getLibraryElementAndAllDependencies(project, element, missingDeps);

        if (!missingDeps.isEmpty()) {

          status = DependencyStatus.getHighestSeverity(status, DependencyStatus.Missing);
          if (unresolved != null) {
            unresolved.addAll(missingDeps);
          }
        }

        boolean depSatisfied = false;
        boolean checksumSatisfied = true;

        for (IDependencyProvider p : dependencyProviders) {
          String elementName = dependency.getName();
          String signature = p.getInterfaceSignature(project, elementName);
          // The dependency counts as satisfied if any single provider's signature matches, while
          // one provider with a differing checksum is enough to flag a checksum mismatch.
          if ((signature == null && dependency.getSignature() == null) ||
              (signature != null && signature.equals(dependency.getSignature()))) {
            depSatisfied = true;
          }
          // an empty or missing checksum on the dependency is not compared
          if (dependency.getFsChecksum() != null && dependency.getVersion() != null &&
              !dependency.getFsChecksum().isEmpty() &&
              !dependency
                  .getFsChecksum().equals(p.getFsChecksum(project, elementName, dependency.getVersion()))) {
            checksumSatisfied = false;
          }
        }

        if (!depSatisfied) {
          status = DependencyStatus.getHighestSeverity(status, DependencyStatus.SignatureMismatch);
          if (unresolved != null) {
            unresolved.add(dependency);
          }
        }

        if (!checksumSatisfied) {
          status = DependencyStatus.getHighestSeverity(status, DependencyStatus.ChecksumMismatch);
          if (checksums != null) {
            checksums.add(dependency);
          }
        }
      }
    }

    return status;
  }


  public static DependencyStatus isDependencySatisfied(Dependency dependency) {

    // If no provider matches the signature, the result is SignatureMismatch. If providers match
    // but report no checksum, the result is Missing; the first provider with a checksum decides
    // the result.
    DependencyStatus worstStatus = DependencyStatus.SignatureMismatch;

    for (IDependencyProvider p : dependencyProviders) {

      String elementName = dependency.getName();
      String version = dependency.getVersion();

      String signature = p.getInterfaceSignature(elementName, version);
      String checksum = p.getFsChecksum(null, elementName, version);

      if ((signature == null && dependency.getSignature() == null) ||
          (signature != null && signature.equals(dependency.getSignature()))) {

        if (checksum == null) {
          worstStatus = DependencyStatus.Missing;
          continue;
        }

        if (!checksum.equals(dependency.getFsChecksum())) {
          return DependencyStatus.ChecksumMismatch;
        }
        return DependencyStatus.Good;
      }
    }

    return worstStatus;
  }
}
