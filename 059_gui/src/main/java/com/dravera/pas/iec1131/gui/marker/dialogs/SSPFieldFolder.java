/*
 * Supplies the folder column text for marker rows. For a problem marker that the workspace marker
 * manager still holds, it reads the POU_ID attribute and looks that id up first as a program, then
 * as a type definition. It returns the display hierarchy path of whichever object matched. Any
 * other row, an unknown marker, or an id that matches neither object gives an empty string.
 */
package com.dravera.pas.iec1131.gui.marker.dialogs;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PObject;

import org.apache.log4j.Logger;
import org.eclipse.core.internal.resources.MarkerInfo;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.FieldFolder;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * 
 * Column for marker. Display the path of an object.
 */
public class SSPFieldFolder extends FieldFolder {
    /**
     * Null until the first getLogger call fills it; later calls return the same instance.
     */
    private static Logger logger = null;

    /**
     * @return the logger of this class, created on first use
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(SSPFieldFolder.class);
        }
        return logger;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.ui.views.markers.internal.FieldFolder#getValue(java.lang.
     * Object)
     */
    public String getValue(Object obj) {
        // An empty default is returned for every case that finds no object, and also after a
        // CoreException.
        String path = "";

        try {
            // Only ProblemMarker rows are resolved; any other row object keeps the empty path.
            if (obj instanceof ProblemMarker) {
                ConcreteMarker marker = (ConcreteMarker) obj;
                IMarker theMarker = marker.getMarker();
                // The cast to the internal Workspace class is what gives access to its marker
                // manager.
                Workspace ws = (Workspace) theMarker.getResource().getWorkspace();
                // A null result means the manager holds no info for this resource and id, so no
                // lookup is tried and the column stays empty.
                MarkerInfo mi = ws.getMarkerManager().findMarkerInfo(theMarker.getResource(), theMarker.getId());

                if (mi != null) {
                    // getAttribute can throw CoreException, which is caught below; a marker
                    // without this attribute gives a null id, which is passed on to the lookup as
                    // it is.
                    String pouId = (String) theMarker.getAttribute("POU_ID");
                    ProgramImpl pouProgram = (ProgramImpl) ProjectNavigation.getProjectObject(ProgramImpl.class,
                            pouId);
                    TypeDefinitionsImpl pouTdf = null;
                    // The type definition lookup runs only when no program matches, so if a
                    // program and a type definition share an id, the program's path is shown.
                    if (null == pouProgram) {
                        // it does not seem to be program => maybe TD?
                        pouTdf = (TypeDefinitionsImpl) ProjectNavigation
                                .getProjectObject(TypeDefinitionsImpl.class, pouId);
                    }
                    // Get the path of the matching object, because it was
                    // not deleted
                    if (null != pouProgram) {
                        path = ProjectNavigation.getHierarchyPathForDisplay((PObject) pouProgram);
                    } else if (null != pouTdf) {
                        path = ProjectNavigation.getHierarchyPathForDisplay((PObject) pouTdf);
                    }
                }
            }
        } catch (CoreException e) {
            // The exception is reported twice, once through the shared ExceptionLogger and once
            // through this class's own logger.
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
        }

        return path;
    }
}
