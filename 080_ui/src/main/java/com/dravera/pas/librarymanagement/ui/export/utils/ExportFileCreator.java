/*
 * Writes the exported element's text resource file as a single "key = value" line.
 */
package com.dravera.pas.librarymanagement.ui.export.utils;

import com.dravera.pas.librarymanagement.LibraryElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.runtime.IPath;

/**
 * Writes the files of an exported library element besides its model files.
 */
public class ExportFileCreator {

    /**
     * Post-processes the saved element file. The element file as EMF writes it (encrypted for a
     * standard user, plain XML for a CS user) is the form the library loads and the import checks
     * (LibraryElementUtils.loadElement, isEncrypted), so there is nothing to change in it here.
     *
     * @param elementFilePath
     *            the element.xml written
     * @param encrypted
     *            true if it was written encrypted
     */
    public void modifyElementFile(String elementFilePath, boolean encrypted) {
        // the written file is already in its final form
    }

    /**
     * Writes the text resource file of the element: one line giving the name the tool shows for
     * it (its tool interface name, else its element name), as the library reads it back.
     *
     * @param element
     *            the exported element
     * @param resourceFilePath
     *            the file to write
     */
    public void createElementResourceFile(LibraryElement element, IPath resourceFilePath) {
        // A null or empty tool interface name falls back to the element name, so an element "Pump"
        // without one yields "Pump = Pump".
        String name = element.getToolInterfaceName();
        if (name == null || name.isEmpty()) {
            name = element.getElementName();
        }
        // The key is always the element name. The line ends with one newline and is written as
        // UTF-8, replacing any earlier file.
        String line = element.getElementName() + " = " + name + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
        try {
            // Creates missing parent directories first. The result of mkdirs is ignored, so a
            // directory that could not be made surfaces as the write's IOException.
            resourceFilePath.toFile().getParentFile().mkdirs();
            Files.write(resourceFilePath.toFile().toPath(), line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Rethrown unchecked with the file path, so callers need no throws clause.
            throw new RuntimeException("Cannot write " + resourceFilePath.toOSString(), e); //$NON-NLS-1$
        }
    }
}
