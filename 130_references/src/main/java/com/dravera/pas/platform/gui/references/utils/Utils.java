/*
 * Builds display trees for the references view out of model interfaces, and finds the interfaces
 * joined to one through the interaspect connection service. One tree builder copies each object's
 * ancestor chain without children and grafts it into a project copy, under the first ancestor
 * already present or else under a folder per aspect. The other builder merges the original objects
 * into the first interface's project. Aspect ids pick folder labels through aspectMap, filled once
 * in the static block and shared by all callers, since every member is static.
 */
package com.dravera.pas.platform.gui.references.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformCopyHandler;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ICMInterfaceImpl;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Utils
{
    private static Logger _logger = PlatformCorePlugin.getLogger(Utils.class);

    /**
     * These labels come from the message bundle and serve as the aspectMap values and, through
     * getFolder, as folder names and object types.
     */
    public static final String DIAGNOSTIC_ASPECT_ID = Messages.ReferencesView_LABEL_Diagnostic;

    public static final String NETWORK_ASPECT_ID = Messages.ReferencesView_LABEL_Network;

    public static final String DEVICE_ASPECT_ID = Messages.ReferencesView_LABEL_Device;

    public static final String EDITORS_ASPECT_ID = Messages.ReferencesView_LABEL_61131;

    public static final String MULTI_ASPECT_ID = Messages.ReferencesView_LABEL_Multi;

    /**
     * Keys are the values returned by getAspectID, and getFolder looks up its label here; the map
     * is public and mutable, so any entry added later changes folder lookup everywhere.
     */
    static public Map<Integer, String> aspectMap = new Hashtable<Integer, String>();

    static
    {
        // maps the numeric aspect ids to their folder labels
        aspectMap.put(3, DEVICE_ASPECT_ID);
        aspectMap.put(1, DIAGNOSTIC_ASPECT_ID);
        aspectMap.put(4, EDITORS_ASPECT_ID);
        aspectMap.put(5, MULTI_ASPECT_ID);
        aspectMap.put(2, NETWORK_ASPECT_ID);
    }

    public static void validateRoot(List<IMInterface> imInterfaces)
    {
        for (IMInterface imInterface : imInterfaces)
        {
            validateRoot(imInterface);
        }
    }

    /**
     * Requires that the object's parent chain leads to a project; when getProject returns null it
     * logs the error and throws a RuntimeException.
     */
    public static void validateRoot(PBaseObject obj)
    {
        if (obj.getProject() == null)
        {
            _logger.error(obj + " : Object's parent must be set and from there one must be able traverse upto project."); //$NON-NLS-1$
            throw new RuntimeException(obj + " : Object's parent must be set and from there one must be able traverse upto project.");//$NON-NLS-1$
        }
    }

    /**
     * @param imInterfaces
     * @param project
     * @return traversed tree
     */
    @SuppressWarnings("unchecked")
    public static Project convertToTree(List<IMInterface> imInterfaces, Project project)
    {
        //Remove the objects which are duplicated.
        removeDuplicateObjects(imInterfaces);
        // The parameter is replaced by a childless copy, so branches are grafted onto the copy
        // rather than onto the given project.
        project = (Project) project.createCopyWithoutChildren();
        Iterator<IMInterface> iterator = imInterfaces.iterator();
        IMInterface imInterface = null;
        while (iterator.hasNext())
        {
            imInterface = iterator.next();
            // Each entry must be an ICMInterface, since it is cast to reach its contained domain
            // object; addToProject returns false only when no ancestor is a project and none
            // already sits in the copy.
            if (!addToProject(project, ((ICMInterface) imInterface).getContainedDomainObject()))
            {
                // Fallback: the whole copied ancestor chain goes under the folder for this
                // interface's aspect, created on first use.
                Folder folder = getFolder(project, imInterface.getAspectID());
                PBaseObject obj = getRoot((((ICMInterface) imInterface).getContainedDomainObject()));
                if (obj instanceof Project)
                {
                    //Add the object without the project itself: only the first child of the copied hierarchy goes into the folder.
                    folder.getChildren().add((PBaseObject)obj.getChildren().get(0));   
                }
                else
                {
                    folder.getChildren().add(obj);
                }
            }
        }
        return project;
    }

    @SuppressWarnings("unchecked")
    private static void removeDuplicateObjects(List<IMInterface> imInterfaces)
    {
        // Keyed by getId, so a later interface with the same id replaces an earlier one; a null id
        // would make Hashtable.put throw NullPointerException.
        Map<Object, IMInterface> uniqueObjects = new Hashtable<Object, IMInterface>();
        Iterator<IMInterface> iterator = imInterfaces.iterator();
        IMInterface imInterface = null;
        while (iterator.hasNext())
        {
            imInterface = iterator.next();
            uniqueObjects.put(imInterface.getId(), imInterface);
        }
        imInterfaces.clear();
        // The caller's list is rewritten in place in Hashtable value order, so its input order is
        // not kept.
        imInterfaces.addAll(uniqueObjects.values());
    }

    /**
     * @param project
     * @param rootChild
     * @return true if the parent is in the project 
     */
    @SuppressWarnings("unchecked")
    public static boolean addToProject(Project project, PBaseObject rootChild)
    {
        // Worked through for X under B under A under a project: X, then B, then A are copied
        // without children and nested as A(B(X)); reaching the project adds that chain to the
        // copy. If A from an earlier interface already sits in the copy, the walk stops at A and
        // B(X) goes under it instead, unless A already has a child of B's class and id, in which
        // case nothing is added but true is still returned.
        PBaseObject parent = null;
        PBaseObject newParent = rootChild.getParent();
        // The parent is read before copying, because the childless copy is what gets nested; the
        // original object and its ancestors are not added anywhere by this method.
        rootChild = (PBaseObject) rootChild.createCopyWithoutChildren();
        PBaseObject existingParent = null;
        while (newParent != null)
        {
            if (newParent instanceof Project)
            {
                project.getChildren().add(rootChild);
                return true;
            }
            else
            {
                if (project.getChild(newParent.getClass(), newParent.getId()) != null)
                {
                    existingParent = project.getChild(newParent.getClass(), newParent.getId());
                    if (existingParent.getChild(rootChild.getClass(), rootChild.getId()) == null)
                    {
                        //Don't walk further just add it to the already existing parent.
                        existingParent.getChildren().add(rootChild);
                    }
                    return true;
                }
                //we have not reached the root yet, add the parent upwards. If it is already there we should not over write.
                parent = newParent;
                newParent = newParent.getParent();
            }
            // Reached only for an ancestor not yet in the copy: wraps the chain built so far in a
            // childless copy of that ancestor.
            parent = (PBaseObject) parent.createCopyWithoutChildren();
            parent.getChildren().add(rootChild);
            rootChild = parent;
        }
        // The chain ran out of parents without meeting a project or an existing ancestor, so
        // nothing was added.
        return false;
    }

    /**
     * This method adds a copy of the given object, including its descendants, to the project as a child.
     * @param project
     * @param rootChild
     */
    @SuppressWarnings("unchecked")
    public static void addRootAndDescendantsToProject(Project project, PBaseObject rootChild)
    {
        //Get a copy of rootchild with all its descendants
        PBaseObject rootChildCopy = PlatformCopyHandler.copyObject(rootChild);
        //add the copy as a child to the project
        project.getChildren().add(rootChildCopy);
    }

    @SuppressWarnings("unchecked")
    private static PBaseObject getRoot(PBaseObject rootChild)
    {
        // Unlike addToProject, never stops early: it copies every ancestor up to the one without a
        // parent, so X under B under A yields A(B(X)) made of fresh copies.
        PBaseObject parent = null;
        PBaseObject newParent = rootChild.getParent();
        rootChild = (PBaseObject) rootChild.createCopyWithoutChildren();
        while (newParent != null)
        {
            //we have not reached the root yet, add the parent upwards
            parent = newParent;
            newParent = newParent.getParent();
            parent = (PBaseObject) parent.createCopyWithoutChildren();
            parent.getChildren().add(rootChild);
            rootChild = parent;
        }
        //rootChild is now the copy of the topmost ancestor
        return rootChild;
    }

    /**
     * Finds the folder named after the aspect label among the project's children, or creates one
     * with that label as both name and object type and attaches it, so repeated calls with the
     * same aspect id share one folder.
     */
    public static Folder getFolder(Project project, int aspectId)
    {
        Folder folder = null;
        String name = aspectMap.get(aspectId);
        folder = (Folder) project.getChild(name);
        if (folder == null)
        {
            folder = FrameworkFactory.eINSTANCE.createFolder();
            folder.setName(name);
            folder.setObjectType(name);
            project.getChildren().add(folder);
        }
        return folder;
    }

    /**
     * @param imInterfaces
     * @return gets a merged tree
     */
    @SuppressWarnings("unchecked")
    public static Project convertToTree(List<IMInterface> imInterfaces)
    {
        // Unlike the other convertToTree, this merges the original objects: the first interface's
        // own project is the result, and each later interface is attached through
        // addToCommonParent; an empty list returns null.
        Project project = null;
        Iterator<IMInterface> iterator = imInterfaces.iterator();
        IMInterface imInterface = null;
        while (iterator.hasNext())
        {
            imInterface = iterator.next();
            if (project == null)
            {
                project = imInterface.getProject();
            }
            else
            {
                // Any interface that cannot be attached aborts the whole merge with a logged
                // RuntimeException.
                if (!addToCommonParent(project, imInterface))
                {
                    _logger.error("Unable to add: " + imInterface + " in : " + project);
                    throw new RuntimeException("Unable to add: " + imInterface + " in : " + project);
                }
            }
        }
        return project;
    }

    @SuppressWarnings("unchecked")
    private static boolean addToCommonParent(Project project, PBaseObject objToAdd)
    {
        // Walks up recursively and attaches the highest ancestor not yet in the project, with its
        // subtree, under the first one that is. For X under B under A with only A present, the
        // recursive call moves to B, finds A and adds B under A; false means the top was reached
        // without a match.
        PBaseObject parent = objToAdd.getParent();
        if (parent == null)
        {
            return false;
        }
        PBaseObject existingParent = project.getChild(parent.getClass(), parent.getId());
        if (existingParent != null)
        {
            existingParent.getChildren().add(objToAdd);
            return true;
        }
        else
        { //we have not reached the root yet, add the parent upwards
            return addToCommonParent(project, parent);
        }
    }

    /**
     * Same as the three-argument variant, filtering to user level connections.
     * @param imInterface
     * @param project
     * @return the connected interfaces, or null if there are none
     */
    public static List<IMInterface> getConnectedInterfaces(IMInterface imInterface, Project project)
    {
        return getConnectedInterfaces(imInterface, project, false);
    }

    /**
     * 
     * @param imInterface
     * @param project
     * @param useAllICMConnections if true, this method will use all ICM connections and won't filter to just user level connections (OutOfHere and OutOfOut e.g.)
     * @return the connected interfaces, or null if there are none
     */
    public static List<IMInterface> getConnectedInterfaces(IMInterface imInterface, Project project, boolean useAllICMConnections)
    {
        List<IMInterface> connectedInterfaces = null;
        IAMServicesController icmController = IAMServicesControllerImpl.getInstance(project);
        List<IACConnection> connections = icmController.getConnections(imInterface);

        List<IACConnection> userConnections = null;
        if (useAllICMConnections)
        {
            userConnections = connections;
        }
        else
        {
            // Only on this path are the exec-to-var connections from getGlobalToVarConnections
            // appended; when all connections are requested they are already in the list.
            userConnections = IAMServicesControllerHelper.filterConnections(connections);
            // Exec-to-var connections are added on top of the filtered list.
            userConnections.addAll(getGlobalToVarConnections(connections));
        }
        if (userConnections != null && userConnections.size() > 0)
        {
            connectedInterfaces = new ArrayList<IMInterface>();
            Iterator<IACConnection> iterator = userConnections.iterator();
            IACConnection connection = null;
            ICMInterface leftInterface = null;
            ICMInterface rightInterface = null;
            while (iterator.hasNext())
            {
                connection = iterator.next();
                leftInterface = (ICMInterface) connection.getIMInterfaceOne();
                rightInterface = (ICMInterface) connection.getIMInterfaceTwo();
                // Each connection contributes both ends as childless copies, so the list holds two
                // entries per connection in left, right order, with no duplicates removed.
                connectedInterfaces.add((IMInterface) leftInterface.createCopyWithoutChildren());
                connectedInterfaces.add((IMInterface) rightInterface.createCopyWithoutChildren());
            }
        }

        // With no connections, an ICMInterfaceImpl wrapping a variable type still yields a
        // one-entry list holding the interface itself, uncopied.
        if (userConnections.isEmpty() && imInterface instanceof ICMInterfaceImpl)
        { //for Global Var
            ICMInterfaceImpl iface = (ICMInterfaceImpl) imInterface;
            IMInterface containedObject = iface.getContainedDomainObject();
            if (containedObject instanceof IMVariableType)
            {
                connectedInterfaces = new ArrayList<IMInterface>();
                connectedInterfaces.add(imInterface);
            }
        }
        return connectedInterfaces;
    }

    private static List<IACConnection> getGlobalToVarConnections(List<IACConnection> connections)
    {
        // Keeps only exec-to-var connections whose exec end wraps an object contained by the POU
        // container class and whose var end wraps one contained by the global variables class;
        // containers are matched by exact class name, so subclasses do not count.
        List<IACConnection> glabalPouConnections = new ArrayList<IACConnection>();
        Iterator<IACConnection> iterator = connections.iterator();
        IACConnection connection = null;
        IACExecToVarConnection execToVar;

        try
        {

            while (iterator.hasNext())
            {

                connection = iterator.next();
                if (connection instanceof IACExecToVarConnection)
                {
                    execToVar = (IACExecToVarConnection) connection;
                    if (execToVar.getExec() instanceof ICMInterface && execToVar.getVar() instanceof ICMInterface)
                    {
                        if ((
                                ((ICMInterface) execToVar.getExec()).getContainedDomainObject().eContainer() != null) && 
                                ((ICMInterface) execToVar.getExec()).getContainedDomainObject().eContainer().getClass().getName()
                                            .equals("com.dravera.pas.iec1131.model.impl.POUContainerImpl") && 
                                            ((ICMInterface) execToVar.getVar()).getContainedDomainObject().eContainer().getClass().getName()
                                            .equals("com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl"))
                                
                                {
                                    glabalPouConnections.add(execToVar);
                                }
                    }
                }
            
            }
            return glabalPouConnections;
        }

        catch (NullPointerException e)
        {
            // A null anywhere in the chain ends the scan; the error is logged and the connections
            // gathered so far are returned, so the result can be partial.
            ExceptionLogger.logException(e);
            _logger.error(e);
        }
        return glabalPouConnections;
    }
}
