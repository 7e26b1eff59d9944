/*
 * Maps a library element to its folder on disk: the element's own model lives in element.xml, its
 * content in platform.xml beside it, and extra files in a resources subfolder. getElementRoot
 * works out the folder from the element's resource path, and deleteElement, getElementResources
 * and loadElementContent all build on it. loadElement and saveElement take the folder directly
 * instead.
 */
package com.dravera.pas.librarymanagement.util;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;

public class LibraryElementStructureManagement {

    /**
     * Removes the whole element folder, platform.xml and resources included. Nothing happens when
     * getElementRoot yields null, and a failed delete is not reported.
     */
    public static void deleteElement(LibraryElement e) {
        IPath elementRoot = getElementRoot(e);
        if (elementRoot != null) {
            FileUtils.deleteQuietly(elementRoot.toFile());
        }
    }

    public static IPath getElementRoot(LibraryElement element) {
        IPath path = EMFUtil.resourcePath(element);
        // Only a resource stored as element.xml counts, so an element whose resource path is
        // missing or ends in another file name gets null here and in every method built on this
        // one.
        if (path != null && "element.xml".equals(path.lastSegment())) {
            return path.removeLastSegments(1);
        }

        return null;
    }

    public static IPath getElementResources(LibraryElement element) {
        IPath elementRoot = getElementRoot(element);
        if (elementRoot == null) {
            return null;
        }

        return elementRoot.append("resources");
    }

    /**
     * Returns null when element.xml does not exist in the folder or its root object is not a
     * LibraryElement.
     */
    public static LibraryElement loadElement(IPath elementFolder, boolean encrypted) {
        IPath elementFile = elementFolder.append("element.xml");
        String osPath = elementFile.toOSString();
        File file = new File(osPath);

        if (file.exists()) {
            EObject element = EMFUtil.loadRootObject(elementFile, encrypted);

            if (element instanceof LibraryElement) {
                LibraryElement elem = (LibraryElement) element;

                // The tool interface name is computed from the element.xml path and set on the
                // loaded element before it is returned.
                String tName = LibraryElementUtils.setToolInterfaceName(elementFile);

                elem.setToolInterfaceName(tName);

                return elem;
            }
        }

        return null;
    }

    /**
     * element.xml is written first; if that fails, platform.xml is left untouched and false is
     * returned. The existing platform.xml content is then read and written back under the given
     * encryption flag.
     */
    public static boolean saveElement(LibraryElement element, IPath elementFolder, boolean encrypted) {

        try {
            EMFUtil.saveLibraryElement(elementFolder, "element.xml", encrypted, element);
        } catch (IOException e1) {
            e1.printStackTrace();
            return false;
        }

        IPath platformContent = elementFolder.append("platform.xml");
        ArrayList<EObject> platformList = new ArrayList<EObject>();
        platformList.addAll(EMFUtil.loadRootObjects(platformContent, true));

        try {
            EMFUtil.saveObjects(elementFolder, "platform.xml", platformList, encrypted);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static List<EObject> loadElementContent(LibraryElement element, boolean encrypted) {
        IPath elementRoot = getElementRoot(element);

        if (elementRoot != null) {
            IPath platformContent = elementRoot.append("platform.xml");

            return EMFUtil.loadRootObjects(platformContent, encrypted);
        }
        return null;
    }

}
