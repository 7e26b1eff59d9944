package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * An abstract class for writing XMI files
 * 
 * 
 */
public abstract class XMIWriter {

    private static final String CHILD_START = "<children xsi:type=\"%s\""; //$NON-NLS-1$
    private static final String CHILD_END = "</children>"; //$NON-NLS-1$
    /**
     * Produces a reference such as <children href="abc.ext#x1"/>: file name from the id, file
     * type, then the xmi:id after the hash.
     */
    private static final String REPLACEMENT_TEMPLATE = "<children href=\"%s.%s#%s\"/>"; //$NON-NLS-1$
    /**
     * Group 1 is the whole element body from xmi:id up to its closing tag, group 2 the xmi:id,
     * group 3 the id. The lazy match needs DOTALL to span lines.
     */
    private static final String HAS_CHILDREN_TEMPLATE = CHILD_START + " " + "(xmi:id=\"([A-Za-z0-9_-]+)\" id=\"([A-Za-z0-9_-]+)\".*?\\s" + CHILD_END + ")"; //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Same groups as the nested form, but the body ends at the first self-closing "/>".
     */
    private static final String NO_CHILDREN_TEMPLATE = CHILD_START + " (xmi:id=\"([A-Za-z0-9_-]+)\" id=\"([A-Za-z0-9_-]+)\".*?)/>"; //$NON-NLS-1$

    protected static final String NEW_LINE_CHAR = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * Write container xmi
     * 
     * @param context
     * @param parentFile
     * @param dir
     * @param crcProps
     */
    @SneakyThrows
    public void writeContainerXmi(MigrationContext context, File parentFile, File dir, PasProperties crcProps) {
        try {
            StringBuffer inputBuffer = CommonMigrationUtils.readModelFile(parentFile);
            ResourceSet resourceSet = context.getAllToResources().get(0).getResourceSet();

            //
            // First, check for a self-closing child element
            //

            Pattern regex = Pattern.compile(String.format(NO_CHILDREN_TEMPLATE, getFullClassName()));
            Matcher regexMatcher = regex.matcher(inputBuffer);

            // Every self-closing child is replaced; nested children are searched afterwards.
            boolean selfClosingFound = false;
            while (regexMatcher.find()) {
                String replacement = createSubChild(regexMatcher, dir, regex, resourceSet, crcProps, false);
                inputBuffer.replace(regexMatcher.start(), regexMatcher.end(), replacement);
                selfClosingFound = true;
                regexMatcher = regex.matcher(inputBuffer);
            }
            {
                //
                // Then the child elements that have nested children
                //

                regex = Pattern.compile(String.format(HAS_CHILDREN_TEMPLATE, getFullClassName()), Pattern.DOTALL);
                // The loop scans pairs of start tag and closing tag. A start tag counts as
                // innermost when no later start tag of the same type comes before the next closing
                // tag.
                int childStart = 0, childEnd = inputBuffer.indexOf(CHILD_END, childStart);

                boolean childFound = false;

                String childTag = String.format(CHILD_START, getFullClassName());

                while ((childStart != -1) && (childEnd != -1)) {
                    int nextChild = inputBuffer.indexOf(childTag, childStart + 1);
                    // No other child of this type opens before childEnd, so childStart to childEnd
                    // spans one complete element.
                    if ((nextChild > childEnd) || (nextChild == -1)) {
                        String childContent = inputBuffer.substring(childStart, childEnd + CHILD_END.length());
                        regexMatcher = regex.matcher(childContent);

                        if (regexMatcher.find()) {
                            String replacement = createSubChild(regexMatcher, dir, regex, resourceSet, crcProps, true);
                            inputBuffer.replace(childStart, childEnd + CHILD_END.length(), replacement);

                            childFound = true;

                            //Reset loop to find the next child start element
                            childStart = inputBuffer.indexOf(childTag, 0);
                            // The buffer changed length after the replacement, so the positions
                            // are recomputed; the closing tag is searched after the new start.
                            childEnd = inputBuffer.indexOf(CHILD_END, childStart);
                        } else {
                            // The text did not match, so the scan moves on to the next closing tag
                            // and starts again from the beginning.
                            childStart = 0;
                            childEnd = inputBuffer.indexOf(CHILD_END, childEnd + 1);
                        }
                    } else {
                        // A nested start tag comes first; it is tried as the candidate instead.
                        childStart = nextChild;
                    }
                }
                if (!childFound && !selfClosingFound) {
                    // Nothing was replaced, so the parent file and its checksum are left
                    // unchanged.
                    return;
                }
            }
            CommonMigrationUtils.writeModelFile(parentFile, inputBuffer.toString());
            // The checksum is taken from the file as written to disk, not from the buffer, so it
            // matches the stored bytes.
            try (CRCInputStream crcInputStream = new CRCInputStream(new FileInputStream(parentFile))) {
                //Read input stream to end, so checksum can be created
                while (crcInputStream.read(new byte[200]) != -1) {
                    // Nothing to do just required to read inputstream
                }
                String crc = crcInputStream.getCRCHex();
                crcProps.setProperty(parentFile.getName(), crc);
            }

            URI uri = URI.createFileURI(parentFile.getAbsolutePath());
            Resource resource = resourceSet.getResource(uri, false);
            // The parent resource is reloaded so the resource set sees the new href references.
            // getResource without loading returns null when the file is not already in the set.
            resource.unload();
            resource.load(resourceSet.getLoadOptions());

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            // Every failure is reported as the same localized VCS migration error; the cause is
            // only logged.
            throw new MigrationException(Messages.PASMigration_R19_VCS, true);
        }
    }

    /**
     * Create Sub child
     * 
     * @param matcher
     * @param dir
     * @param regex
     * @param resourceSet
     * @param crcProps
     * @param hasChildren
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    private String createSubChild(Matcher matcher, File dir, Pattern regex, ResourceSet resourceSet, PasProperties crcProps, boolean hasChildren)
            throws FileNotFoundException, IOException {

        String id = matcher.group(3);
        // When shouldUseId is false, every child writes to the same file named "." plus the file
        // type, so a later child overwrites an earlier one.
        File xmiFile = new File(dir, (shouldUseId() ? id : "") + "." + getReplacementTemplateFileType()); //$NON-NLS-1$ //$NON-NLS-2$
        String container = matcher.group(1);
        // The class definition template takes the captured element body as its single argument.
        String content = String.format(getClassDefinition(hasChildren), container);
        // Strips the closing children tag left in the captured body for nested children.
        content = content.replace(CHILD_END, ""); //$NON-NLS-1$
        content = removeAttributes(content);
        CommonMigrationUtils.writeModelFile(xmiFile, content);
        // Loads the new file into the resource set so its contents can be resolved through the
        // href.
        resourceSet.getResource(URI.createFileURI(xmiFile.getAbsolutePath()), true);
        try (CRCInputStream crcInputStream = new CRCInputStream(new FileInputStream(xmiFile))) {
            //Read input stream to end, so checksum can be created
            while (crcInputStream.read(new byte[200]) != -1) {
                // Nothing to do just required to read inputstream
            }
            String crc = crcInputStream.getCRCHex();
            // Each written child file gets its own checksum entry, keyed by its file name.
            crcProps.setProperty(xmiFile.getName(), crc);
        }

        String replacement = String.format(REPLACEMENT_TEMPLATE, shouldUseId() ? id : "", getReplacementTemplateFileType(), matcher.group(2)); //$NON-NLS-1$

        return replacement;
    }

    protected boolean shouldUseId() {
        return true;
    }

    /**
     * Remove Attributes
     * 
     * @param content
     * @return
     */
    protected String removeAttributes(String content) {
        return content;
    }

    /**
     * Gets replacement template FileType
     * 
     * @return
     */
    protected abstract String getReplacementTemplateFileType();

    /**
     * Gets class definition
     * 
     * @param hasChildren
     * @return
     */
    protected abstract String getClassDefinition(boolean hasChildren);

    /**
     * Gets full class name
     * 
     * @return
     */
    protected abstract String getFullClassName();

}
