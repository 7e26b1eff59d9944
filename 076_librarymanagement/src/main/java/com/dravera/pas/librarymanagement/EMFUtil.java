package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.util.PASResourceSetImpl;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.PASAESCipherImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.io.MalformedByteSequenceException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.swt.widgets.Display;

/**
 * Utility methods for EMF related work.
 */
public class EMFUtil {

    /**
     * Shared options for every encrypted load and save. They are filled once in the static block
     * below. The map is public and mutable, so a put from any caller affects all later encrypted
     * reads and writes.
     */
    public static final Map<Object, Object> ENCRYPT_OPTIONS = new HashMap<>();
    private static final String UTF_8 = "UTF-8";
    /**
     * When true, load failures other than a missing file show an error dialog that shuts the
     * application down. When false they are only logged and null is returned.
     */
    private static boolean terminateOnError = true;

    private static PASAESCipherImpl cipher;

    static {
        // A failure to build the cipher is rethrown, so class initialisation fails instead of
        // leaving ENCRYPT_OPTIONS without a cipher.
        try {
            cipher = new PASAESCipherImpl("CIPHER_KEY_PLACEHOLDER");
            ENCRYPT_OPTIONS.put("CIPHER", cipher);
            ENCRYPT_OPTIONS.put("ENCODING", UTF_8);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }
    }

    public static URIConverter.Cipher getCipher() {
        return cipher;
    }

    public static URI createFileURI(IPath path) {
        return URI.createFileURI(path.toOSString());
    }

    public static URI createFileURI(IPath path, String fileName) {
        return URI.createFileURI(new File(path.toFile(), fileName).getAbsolutePath());
    }

    /**
     * Loads the root object from the given path.
     *
     * @param path The URI from the resource we want the root object from
     * @return the root object from the given path. May return null if not root object
     */
    @SuppressWarnings("unchecked")
    public static List<EObject> loadRootObjects(IPath path, boolean encrypted) {
        // Encrypted loads pass ENCRYPT_OPTIONS to the resource set; plain loads pass null.
        ResourceSet set = new PASResourceSetImpl(encrypted ? ENCRYPT_OPTIONS : null);
        Resource resource;

        // The XMI factory is registered for the "xml" extension on this set only.
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
        try {
            resource = set.getResource(createFileURI(path), true);
            if (resource == null) {
                return null;
            }

            EList<EObject> roots = resource.getContents();
            resource.getErrors();
            resource.getWarnings();

            // A resource with no contents falls through and returns null.
            if (roots != null && roots.size() > 0) {
                return roots;
            }
        } catch (WrappedException e) {
            // A missing file returns null without a retry. Any other wrapped cause retries through
            // loadUnencryptedLibrary on the same set, and a malformed byte sequence is retried
            // without being logged.
            if (e.getCause() instanceof FileNotFoundException) {
                ExceptionLogger.handledException("Library doesnt exist", e.getCause());
                return null;
            } else if (!(e.getCause() instanceof MalformedByteSequenceException)) {
                ExceptionLogger.logException(e);
            }
            return loadUnencryptedLibrary(set, path);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            testAndTerminateOnError();
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<EObject> loadUnencryptedLibrary(ResourceSet set, IPath path) {
        try {
            Resource resource = set.createResource(createFileURI(path));
            resource.load(null);

            if (resource == null) {
                return null;
            }

            EList<EObject> roots = resource.getContents();
            if (roots != null && roots.size() > 0) {
                if (roots.get(0) instanceof ProjectRoot) {
                    ProjectRoot root = (ProjectRoot) roots.get(0);
                    root.eResource().save(ENCRYPT_OPTIONS);
                    root.getLibrary().eResource().save(ENCRYPT_OPTIONS);
                }
                return roots;
            }
        } catch (Resource.IOWrappedException ioe) {
            ExceptionLogger.logException(ioe);
            ioe.printStackTrace();
            testAndTerminateOnError();
        } catch (MalformedByteSequenceException ioe) {
            ExceptionLogger.logException(ioe);
            ioe.printStackTrace();
            testAndTerminateOnError();
        } catch (FileNotFoundException ioe) {
            ExceptionLogger.logException(ioe);
        } catch (IOException ioe) {
            ExceptionLogger.logException(ioe);
            ioe.printStackTrace();
            testAndTerminateOnError();
        }

        return null;
    }

    private static void testAndTerminateOnError() {
        if (!terminateOnError) {
            return;
        }

        // syncExec blocks the calling thread until the dialog has run on the display thread.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                AccessGUIThreadUtil.informUserOfErrorAndShutDown("PAS 4000", "There was an error loading the library.\nPlease check the log for further details.");
            }
        });
    }

    public static void setTerminateOnError(boolean terminateOnError) {
        EMFUtil.terminateOnError = terminateOnError;
    }

    public static boolean getTerminateOnError() {
        return terminateOnError;
    }

    /**
     * Loads the root object from the given path.
     *
     * @param path The URI from the resource we want the root object from
     * @return the root object from the given path. May return null if not root objet
     */
    public static EObject loadRootObject(IPath path, boolean encrypted) {
        // Only the first root is returned; null when loading failed or the resource is empty.
        List<EObject> roots = loadRootObjects(path, encrypted);
        if (roots != null && roots.size() > 0) {
            return roots.get(0);
        }
        return null;
    }

    /**
     * Returns the path of the resource containing the given potentially contained object.
     * <p/>
     * Example: In an Eclipse workspace there is a parent folder called <i>prj</i> and in <i>prj</i> a sub folder called <i>sub<i>.
     * In <i>sub</i> a file called <i>prj.prjx</i> lies which contains an EMF resource named <i>prj.prjx</i>. If the object is one of the objects
     * contained by the resource <i>prj.prjx</i> (and only then) the method will return the path to the resource.
     * For this example it means the method will return the <i>prj/sub/prj.prjx</i> path.
     *
     * @param object
     * @return the path of the containing resource of the object.
     */
    public static IPath resourcePath(EObject object) {
        // An object outside any resource, or in a resource without a URI, gives null.
        Resource resource = object.eResource();
        if (resource != null) {
            URI resourceURI = resource.getURI();
            if (resourceURI != null) {
                // Query and fragment are dropped so only the file part of the URI becomes the
                // path.
                resourceURI = resourceURI.trimQuery().trimFragment();
                return new Path(resourceURI.toFileString());
            }
        }
        return null;
    }

    /**
     * Always encrypts, unlike saveLibraryElement and saveObjects, which take a flag. Adding the
     * object to the new resource's contents moves it out of any resource it was in before.
     */
    public static void saveObject(IPath path, EObject object) throws IOException {
        ResourceSet set = new ResourceSetImpl();

        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
        Resource resource = set.createResource(createFileURI(path));
        if (resource != null) {
            resource.getContents().add(object);
            resource.save(ENCRYPT_OPTIONS);
        } else {
            throw new IOException("Error creating resource at the given path!");
        }
    }

    /**
     * Saves a single library element in a new resource denoted by the given path and file name.
     *
     * @param path     Path for the resource.
     * @param fileName Name of the resource.
     * @param encryptContents
     * @throws IOException If no resource could be created at the specified path.
     */
    public static void saveLibraryElement(IPath path, String fileName, boolean encryptContents, LibraryElement libraryElement) throws IOException {
        // Null arguments fail before any resource is created.
        if ((libraryElement == null) || (path == null) || (fileName == null)) {
            throw new IllegalArgumentException("Invalid args");
        }

        ResourceSet set = new ResourceSetImpl();

        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
        Resource resource = set.createResource(createFileURI(path, fileName));
        if (resource != null) {
            resource.getContents().add(libraryElement);
            resource.save(encryptContents ? ENCRYPT_OPTIONS : null);
        } else {
            throw new IOException("Error creating resource at the given path!");
        }
    }

    /**
     * Saves the given objects in a new resource denoted by the given path and file name.
     * <p/>
     * All files except "platform.xml" and "element.xml" are encrypted.
     *
     * @param path     Path for the resource.
     * @param fileName Name of the resource.
     * @param list     Root objects of the resource.
     * @throws IOException If no resource could be created at the specified path.
     */
    public static void saveObjects(IPath path, String fileName, ArrayList<EObject> list) throws IOException {
        // encryption
        boolean encryptContents = (fileName.equals("platform.xml") || fileName.equals("element.xml")) == false;

        // Only the exact names "platform.xml" and "element.xml" are stored in plain text. The
        // comparison is case sensitive, so "Platform.xml" is encrypted, and a null fileName
        // throws.
        saveObjects(path, fileName, list, encryptContents);
    }

    /**
     * Saves the given objects in a new resource denoted by the given path and file name.
     *
     * @param path            Path for the resource.
     * @param fileName        Name of the resource.
     * @param list            Root objects of the resource.
     * @param encryptContents
     * @throws IOException If no resource could be created at the specified path.
     */
    public static void saveObjects(IPath path, String fileName, ArrayList<EObject> list, boolean encryptContents) throws IOException {
        ResourceSet set = new ResourceSetImpl();

        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
        Resource resource = set.createResource(createFileURI(path, fileName));
        if (resource != null) {
            // Objects become roots in list order, and each add moves the object out of its
            // previous resource.
            for (EObject obj : list) {
                resource.getContents().add(obj);
            }
            resource.save(encryptContents ? ENCRYPT_OPTIONS : null);
        } else {
            throw new IOException("Error creating resource at the given path!");
        }
    }
}
