package com.dravera.pas.iec1131.logic.navigate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.IEC1131ContainerImpl;
import com.dravera.pas.iec1131.model.impl.LibraryInfoImpl;
import com.dravera.pas.iec1131.model.visitors.PBaseObjectByTypeAndNameFinder;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectFinder;
import com.dravera.pas.platform.model.visitors.PBaseObjectByIdFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

/**
 * Class that holds methods to navigate through the PROJECT toplevel hierarchy.
 */
public class ProjectNavigation {

    /** The logger instance of the class */
    private static Logger logger = null;

    private static Logger getLogger() {
        // The logger is created lazily on first use.
        if (null == logger) {
            logger = PlatformCorePlugin.getLogger(ProjectNavigation.class);
        }
        return logger;
    }

    /**
     * Return the POU from its name
     * @param name : the POU name to look for
     * @return the POU by its name if found. Null if not.
     * @deprecated use {@link #getPOUOrTypeFromName(Project, String)}
     */
    @Deprecated
    public static Program getPOUOrTypeFromName(String name) {
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        if (project == null) {
            // Falls back to the current PAS project when no project is active.
            project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
        }
        if (project == null) {
            return null;
        }
        return getPOUOrTypeFromName(project, name);
    }

    public static Program getPOUOrTypeFromName(Project project, String name) {
        Program pou = null;

        if (name != null) {
            AstController astCtlr = AstControllerFactory.getInstance().getAstController(project);
            if (astCtlr != null) {
                NamedPouGetter npg = new NamedPouGetter(name);
                astCtlr.getAstRoot().apply(npg);
                // Both the element and its id must be present before looking up the model object;
                // a POU whose AST element has no id falls through to the lookup by name below.
                if ((npg.getNamedPouAsElem() != null) && (npg.getNamedPouAsElem().getId() != null)) {
                    // The cast assumes that a named POU in the AST maps to a Program in the model;
                    // a non-Program POU with this id would throw ClassCastException here.
                    pou = (Program) ProjectNavigation.getPOUByID(project, npg.getNamedPouAsElem().getId());
                }
            }

            if (pou == null) {
                /**
                 * If pou still null, it means the elem or the id couldn't be found in ast. Try
                 * to find pou by name. This will handle logics pous not belonging to the ast
                 * yet. These will unfortunately not be found by the pou name getter because
                 * actually existing only at gui level.
                 */
                pou = ProjectNavigation.getPOUByName(project, name);
            }
        }
        return pou;
    }

    /**
     * Returns Program for a given program id
     * @param id
     * @return program matching the given id ! It can also be null.
     */
    public static Program getProgramFromID(String id, Project project) {
        final POU ret = getPOUByID(project, id);
        // Any POU with this id that is not a Program, such as a type definition, gives null.
        return (ret instanceof Program) ? (Program) ret : null;
    }

    /**
     * Returns the container where all POUs of the project.
     * @return The POU container.
     */
    public static POUContainer getPOUContainer(Project project) {
        return (POUContainer) project.getChild(POUContainer.class);
    }

    /**
     * Returns the container where all user defined types of the project.
     * @return The type container.
     */
    public static TypeContainer getTypeContainer(Project project) {
        return (TypeContainer) project.getChild(TypeContainer.class);
    }

    public static List<POU> getTypeDefinitions(Project project) {
        TypeContainer typeContainer = getTypeContainer(project);
        final IPBaseObjectCollector<POU> childrenByTypeCollector = new ChildrenByTypeCollector<POU>(POU.class,
            false);
        // Throws NullPointerException if the project has no type container.
        typeContainer.accept(childrenByTypeCollector);
        return childrenByTypeCollector.getResult();
    }

    /**
     * Returns the certified POUs and Types of the project. It returns the library and user
     * defined POUs/Types which are certified. The result is a unmodifiable map that contains
     * the elements (in the AST) of the POUs / Types that are certified.
     * @param project
     */
    public static Map<PElem, Boolean> getCertifiedElems(Project project) {
        final HashMap<PElem, Boolean> certElems = new HashMap<PElem, Boolean>();
        final Collection<Program> pousAndTypes = new ArrayList<Program>();
        // Gather all Programs
        final IPBaseObjectCollector<Program> pouAndTypeCollector =
            new ChildrenByTypeCollector<Program>(Program.class);
        project.accept(pouAndTypeCollector);
        pousAndTypes.addAll(pouAndTypeCollector.getResult());

        final AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
        // Only Programs carrying a certify property are added; their AST element is looked up by
        // the model id. If no element exists for that id, the map gets a null key.
        for (final POU pouOrType : pousAndTypes) { // Should be the set of User-defined Programs
            Program progOrType = (Program) pouOrType;
            if (null == progOrType.getCertifyProperty()) {
                // Not a certified POU
                continue;
            }
            final String id = pouOrType.getId();
            final PElem elem = astCntrl.getElemById(id); // Should be a User-defined Pou/Type
            certElems.put(elem, true);
        }
        // Library elements have no model object, so their certification is asked of the library
        // manager by POU name. A missing library list is treated as empty.
        final Collection<PElem> libElems = (null == astCntrl.getAstRoot().getLibelem()) ? Collections.emptyList()
                : astCntrl.getAstRoot().getLibelem();
        final PouNameGetter nameGetter = new PouNameGetter();
        for (final PElem libElem : libElems) {
            // The name getter is shared across library elements, so it must be reset before each
            // apply, or a name from the previous element could remain.
            nameGetter.reset();
            libElem.apply(nameGetter);
            if (astCntrl.getLibManager().isPouCertified(nameGetter.getName())) {
                certElems.put(libElem, true);
            }
        }
        // The map is made unmodifiable so callers cannot change the certification result; every
        // value is true, and absence means not certified.
        return Collections.unmodifiableMap(certElems);
    }

    /**
     * Returns All global variables for the Project
     * @param project
     * @return The global variables defined in the project.
     */
    public static GlobalVariables getGlobalVariable(Project project) {
        return (GlobalVariables) project.getChild(GlobalVariables.class);
    }

    /**
     * Returns library info for the Project.
     * @param project - The project to be selected
     * @return The LibraryInfo Structure defined by the user.
     */
    public static LibraryInfo getLibraryInfo(Project project) {
        LibraryInfo info = (LibraryInfo) project.getChild(LibraryInfoImpl.class);
        // A missing library info is created and attached to the project, so this getter can change
        // the project model.
        if (info == null) {
            info = POUController.createLibraryInfo(project);
            IEC1131TEDUtils.addLibraryInfoToProject(project, info);
        }
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * To return the POU
     * @param pouName the POU name
     * @return POU
     * @deprecated use {@link #getPOUByName(Project, String)}
     */
    @Deprecated
    public static Program getPOUByName(String pouName) {
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        return getPOUByName(project, pouName);
    }

    /**
     * To return the POU
     * @param project Project to use to search the POU
     * @param pouName the POU name
     * @return POU if found, null otherwise
     */
    public static Program getPOUByName(Project project, String pouName) {
        Optional<Program> optMatch = Optional.empty();
        if (project != null && pouName != null) {
            IPBaseObjectFinder<Program> pouCollector = new PBaseObjectByTypeAndNameFinder<Program>(
                    Program.class,
                    pouName);
            optMatch = getPOUUsingFinder(project, pouCollector);
        }
        return optMatch.orElse(null);
    }

    /**
     * To return the POU
     * @param id the POU id
     * @return POU
     */
    public static POU getPOUByID(Project project, String id) {
        Optional<POU> optMatch = Optional.empty();
        if (project != null && id != null) {
            // The raw cast is needed because PBaseObjectByIdFinder is not generic over POU; a
            // match that is not a POU would only fail later, at the caller's use of the value.
            IPBaseObjectFinder<POU> pouCollector = (IPBaseObjectFinder) new PBaseObjectByIdFinder(id);
            optMatch = getPOUUsingFinder(project, pouCollector);
        }
        return optMatch.orElse(null);
    }

    /**
     * The object of the given class with the given id in the active project, null if none.
     */
    public static Object getProjectObject(Class<?> objectClass, String id) {
        POU pou = getPOUByID(PlatformLogicPlugin.getProjectManager().getActiveProject(), id);
        return objectClass.isInstance(pou) ? pou : null;
    }

    /**
     * The program (POU or data type) of the given name in the project, null if none.
     */
    public static com.dravera.pas.iec1131.model.impl.ProgramImpl getPOU(Project project, String name) {
        Program program = getPOUByName(project, name);
        return program instanceof com.dravera.pas.iec1131.model.impl.ProgramImpl
                ? (com.dravera.pas.iec1131.model.impl.ProgramImpl) program : null;
    }

    /**
     * The POU container of the project and all its POU folders, at any depth.
     */
    public static List<POUContainer> getAllPOUContainersIn(Project project) {
        final ChildrenByTypeCollector<POUContainer> collector = new ChildrenByTypeCollector<POUContainer>(
            POUContainer.class, true);
        project.accept(collector);
        return collector.getResult();
    }

    /**
     * To return all POU
     * @return List of POU
     */
    public static List<POU> getAllPOUTypes(Project project) {
        final IPBaseObjectCollector<POU> pouCollector = new ChildrenByTypeCollector<POU>(POU.class,
            false);
        final ChildrenByTypeCollector<IEC1131Container> collector =
            new ChildrenByTypeCollector<IEC1131Container>(IEC1131Container.class);
        project.accept(collector);
        // pou container
        collector.getResult().forEach(f -> f.accept(pouCollector));

        // add global variables if any
        final GlobalVariables globalsContainer = (GlobalVariables) project.getChild(GlobalVariables.class);
        if (globalsContainer != null) {
            // The global variables object is appended to the collector's own result list after the
            // container walk, so it always comes last in the returned list.
            pouCollector.getResult().add(globalsContainer);
        }

        return pouCollector.getResult();
    }

    public static Optional<POUContainer> getPOUFolder(POUContainer pouContainer, String name) {
        final PBaseObjectByTypeAndNameFinder<POUContainerFolder> folderCollector =
            new PBaseObjectByTypeAndNameFinder<POUContainerFolder>(POUContainerFolder.class, name);
        pouContainer.accept(folderCollector);
        return Optional.ofNullable((POUContainer) folderCollector.getResult());
    }

    public static Optional<TypeContainer> getTypeFolder(TypeContainer typeContainer, String name) {
        final PBaseObjectByTypeAndNameFinder<TypeContainerFolder> folderCollector =
            new PBaseObjectByTypeAndNameFinder<TypeContainerFolder>(TypeContainerFolder.class, name);
        typeContainer.accept(folderCollector);
        return Optional.ofNullable((TypeContainer) folderCollector.getResult());
    }

    /**
     * Find a POU using the finder provided
     * @param pouFinder
     * @return a found POU or null if not found
     */
    private static <T> Optional<T> getPOUUsingFinder(Project project, IPBaseObjectFinder<T> pouFinder) {
        // Looks in the POU container first, then the type container, then the global variables;
        // the first container whose search gives a non-null result wins, so a POU shadows a type
        // or global object of the same name or id.
        Optional<T> optMatch = Optional.empty();
        POUContainer pouContainer = (POUContainer) project.getChild(POUContainer.class);

        if (pouContainer != null) {
            pouContainer.accept(pouFinder);
            optMatch = Optional.ofNullable(pouFinder.getResult());
        }

        if (!optMatch.isPresent()) {
            final TypeContainer typeContainer = (TypeContainer) project.getChild(TypeContainer.class);

            if (typeContainer != null) {
                // The same finder instance is reused for each container, so its result after this
                // call reflects whatever it holds once the type container has been visited, not
                // only a fresh search.
                typeContainer.accept(pouFinder);
                optMatch = Optional.ofNullable(pouFinder.getResult());
            }
        }
        if (!optMatch.isPresent()) {
            final GlobalVariables globalsContainer = (GlobalVariables) project.getChild(GlobalVariables.class);

            if (globalsContainer != null) {
                globalsContainer.accept(pouFinder);
                optMatch = Optional.ofNullable(pouFinder.getResult());
            }
        }

        return optMatch;
    }

    /**
     * Returns the POU containing the given node: by id for project elements,
     * by name for library elements.
     * @param project
     * @param node
     * @return the POU found, null otherwise
     */
    public static POU getPOUfromNode(Project project, TextNode node) {
        AstController astCtrlr = AstControllerFactory.getInstance().getAstController(project);
        if (!Utilities.isLibraryElement(node, astCtrlr)) {
            // Project elements are found by the node's own id; library elements have no model id,
            // so the name of the containing element is used.
            return getPOUByID(project, node.getId());
        }
        return getPOUByName(project, Utilities.getContainingPElemName(node));
    }

    /**
     * To get Protection Property for the project POUs
     * @return HashMap <PElem Node, protection property>
     */
    public static HashMap<PElem, POUProtectionProperty> getPOUsProtectionStatus(Project project) {
        HashMap<PElem, POUProtectionProperty> protectionPouMap = new HashMap<PElem, POUProtectionProperty>();
        AstController astCtrler = AstControllerFactory.getInstance().getAstController(project);
        AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtrler);
        java.util.Collection<String> allProjectPous = dtGetter.getAllUserProgAndFbAndFunc();
        NamedPouGetter pouGetter = new NamedPouGetter();
        for (String pouName : allProjectPous) {
            // The shared getter is reset and given the next name before each AST traversal, so no
            // match from an earlier name carries over.
            pouGetter.reset();
            pouGetter.setNameToLookFor(pouName);
            astCtrler.getAstRoot().apply(pouGetter);
            PElem elemNode = pouGetter.getNamedPouAsElem();
            POU pouToCheck = getPOUByName(project, pouName);
            // Only programs have protection properties
            if ((elemNode != null) && (pouToCheck instanceof Program)
                    && (((Program) pouToCheck).getPouProtectionProperty() != null)) {
                POUProtectionProperty protectionProperty = ((Program) pouToCheck).getPouProtectionProperty();
                protectionPouMap.put(elemNode, protectionProperty);
            }
        }
        return protectionPouMap;
    }

    /**
     * Return the POUs available in the given project
     *
     * @param project - The project to be selected.
     * @return The list of POUs located in the POU container of the project.
     */
    public static List<POU> getPOUsFromProject(Project project) {
        final POUContainer pouContainer = ProjectNavigation.getPOUContainer(project);
        final IPBaseObjectCollector<POU> childrenByTypeCollector = new ChildrenByTypeCollector<POU>(
                POU.class,
                false);
        // Throws NullPointerException if the project has no POU container.
        pouContainer.accept(childrenByTypeCollector);
        return childrenByTypeCollector.getResult();
    }

    /**
     * Returns a string containing the path of the given object's parents.
     * The path starts with the folder separator and the project name,
     * followed by the containing folders.
     *
     * @param object the object for which determining the path
     * @return the path of the object
     */
    public static String getHierarchyPathForDisplay(PObject object) {
        EObject parentObj = object.getParent();
        // Recursion stops at the Project: the path begins with the separator and the project name,
        // so an object directly under a project yields, for example, "\\MyProject" on Windows.
        if (parentObj != null && parentObj instanceof Project) {
            final Project project = (Project) parentObj;
            final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
            StringBuilder result = new StringBuilder(File.separator);
            result.append(pasProject.getName());
            return result.toString();
        } else if (parentObj != null && parentObj instanceof PObject) {
            // Container folders contribute their display name rather than getName(), so the path
            // shows what the user sees in the tree.
            if (parentObj instanceof IEC1131ContainerImpl) {
                StringBuilder result = new StringBuilder(getHierarchyPathForDisplay((IEC1131ContainerImpl) parentObj));
                result.append(File.separator);
                result.append(((IEC1131ContainerImpl) parentObj).getNameForDisplay());
                return result.toString();
            }
            StringBuilder result = new StringBuilder(getHierarchyPathForDisplay((PObject) parentObj));
            result.append(File.separator);
            result.append(((PObject) parentObj).getName());
            return result.toString();

        } else {
            // An object without a parent, or whose parent is not a PObject, yields an empty
            // prefix.
            return "";
        }

    }

    /**
     * Returns a IEC1131 Container from a parent and a string containing the container.
     * The path contains the name of the container, with the separator forward slash or backslash
     *
     * @param container the container search the child
     * @param name the path of the container
     * @return the container that match the path
     */
    public static IEC1131Container getFolderByPath(IEC1131Container container, String name) {

        if (name == null) {
            return null;
        }

        // Both separators are accepted: "Folder/Sub\\Leaf" is first turned into
        // "Folder\\Sub\\Leaf" and then split into the three names "Folder", "Sub" and "Leaf".
        name = name.replace('/', '\\');
        // An empty name gives one empty part, which matches no child with a non-empty name. A
        // leading separator gives an empty first part in the same way.
        final String[] parts = name.split("\\\\");
        IEC1131Container currentContainer = container;
        // Each part descends one level, matching child container names while ignoring case and
        // taking the first match. If a part is not found, the next iteration returns null; if the
        // last part is not found, the loop ends with null.
        for (final String part : parts) {
            if (currentContainer == null) {
                return null;
            }
            IEC1131Container foundContainer = null;
            for (final PBaseObject child : currentContainer.getChildren()) {
                if (child instanceof IEC1131Container) {
                    if (((IEC1131Container) child).getName().equalsIgnoreCase(part)) {
                        foundContainer = (IEC1131Container) child;
                        break;
                    }
                }
            }
            currentContainer = foundContainer;
        }
        return currentContainer;
    }

    /**
     * To return the Type from name
     * @param pouName type name
     * @return TypeDefinitions
     * @deprecated Use {@link #getTypeDefinitionByName(Project, String)}
     */
    @Deprecated
    public static TypeDefinitions getTypeDefinitionByName(String pouName) {
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        return getTypeDefinitionByName(project, pouName);
    }

    /**
     * To return the Type from name
     * @param project
     * @param ddtName type name
     * @return TypeDefinitions
     */
    public static TypeDefinitions getTypeDefinitionByName(Project project, String ddtName) {
        Optional<TypeDefinitions> optMatch = Optional.empty();
        if (project != null && ddtName != null) {
            IPBaseObjectFinder<TypeDefinitions> pouCollector = new PBaseObjectByTypeAndNameFinder<TypeDefinitions>(
                    TypeDefinitions.class, ddtName);
            optMatch = getPOUUsingFinder(project, pouCollector);
        }
        return optMatch.orElse(null);
    }

}
