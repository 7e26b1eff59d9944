/*
 * Prepares a library element for export by appending a postfix to the names of its sub-POUs and to
 * every reference to them. MD5Calculator derives that postfix from the top-level element's name,
 * and the top-level element keeps its own name. renameSubPOUXMI renames the in-memory Program
 * objects. createRenamedPOUFiles rewrites the declaration, code and type-section texts, records
 * the new Sources for each POU, encrypts the texts to hex and writes them as .pou files.
 * translateSubPOULink applies the same postfix to links. All three derive the postfix from the
 * top-level name, so they must be given the same name for the renamed declarations and references
 * to agree.
 */
package com.dravera.pas.librarymanagement.ui.export.model;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.refactoring.TypeRefsByNameGetterVisitor;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.Position;

/**
 * (Internal) Provides export rename helper method functionality.
 */
public class ExportRenameHelper
{
    /**
     * Length of the closing quote, slash and angle bracket that follow the name in a match.
     * Inserting the postfix this many characters before the match end places it directly after the
     * name.
     */
    private static final int OffsetToName = 3;
    /**
     * Case-insensitive start of a name attribute. The sub-POU name is appended directly after it
     * when each pattern is built.
     */
    private static final String _NameAttribRegexStart = "(?i)name=\""; //$NON-NLS-1$
    /**
     * Matches the closing quote followed by a literal "/>" that ends an empty element.
     */
    private static final String _NameAttribEnd = "\"\\/>"; //$NON-NLS-1$

    /**
     * modifies the POU names in model to be export compliant.
     * @param result -
     *            the model objects to process
     * @param libraryElementName -
     *            name of the top level library element. It should not be suffixed
     * @return the lower case names of the pous renamed
     */
    public static Set<String> renameSubPOUXMI(Collection<EObject> result, String libraryElementName)
    {
        // Names are stored in lower case so that later membership checks ignore case.
        Set<String> lowerCaseModProgNames = new HashSet<String>();
        String postFix = MD5Calculator.getLibrarySubPOUPostFix(libraryElementName);
        // The first pass collects names before the second pass renames anything, so the returned
        // set holds the names without the postfix.
        for (EObject eobj : result)
        {
            if (eobj instanceof Program)
            {
                Program prog = (Program) eobj;
                // Programs marked READ_CERTIFY keep that status. Every other program, including
                // the top-level one, is set to READ.
                if (prog.getPouProtectionProperty().getProtectionStatus() != ProtectionStatus.READ_CERTIFY)
                {
                    prog.getPouProtectionProperty().setProtectionStatus(ProtectionStatus.READ);
                }

                // The comparison ignores case, so for the element "Motor" a program named "MOTOR"
                // counts as the top-level element and is neither collected nor renamed.
                if (!libraryElementName.equalsIgnoreCase(prog.getName()))
                {
                    lowerCaseModProgNames.add(prog.getName().toLowerCase());
                }
            }
        }

        for (EObject eobj : result)
        {
            if (eobj instanceof Program)
            {
                Program prog = (Program) eobj;

                if (!prog.getName().equalsIgnoreCase(libraryElementName))
                {
                    // Display, interface and internal names all receive the same postfix. For
                    // example, "Sub" with postfix "_p" becomes "Sub_p".
                    prog.setDisplayName(prog.getDisplayName() + postFix);
                    prog.setInterfaceName(prog.getInterfaceName() + postFix);
                    prog.setName(prog.getName() + postFix);
                }
            }
        }

        return lowerCaseModProgNames;
    }

    /**
     * Creates the renamed POU file
     * @param list
     *            of POUs to export
     * @param program
     *            the top level library element
     * @param tempPath
     *            the export directory
     * @param pouToSourceMap
     *            receives the updated sources of each POU
     * @return Collection of file names modified
     */
    public static Collection<String> createRenamedPOUFiles(Set<PVersionObject> list, PVersionObject program,
            IPath tempPath, Map<Program, Sources> pouToSourceMap)
    {
        // Collects the absolute OS paths of the files written.
        Set<String> modifiedPOUFileNames = new HashSet<String>();

        // Must come from the same name that renameSubPOUXMI received, or the renamed references
        // will not match the renamed declarations.
        String postFix = MD5Calculator.getLibrarySubPOUPostFix(program.getName());

        AstController astCtrlr = AstControllerFactory.getInstance().getAstController(program.getProject());
        Set<String> subPOUList = new HashSet<String>();
        // Comparison is by identity, so only the wrapper object itself is excluded. The visitor
        // below looks up references against these lower-cased names.
        for (PVersionObject obj : list)
        {
            // get all pous except the wrapper program which surfaces the interface of library
            if (obj instanceof POU && obj != program)
            {
                subPOUList.add(((POU) obj).getName().toLowerCase());

            }
        }
        for (PVersionObject obj : list)
        {
            // Every object's parse tree is fetched by its id, including objects that neither
            // branch below handles.
            PElem pElem = astCtrlr.getElemById(obj.getId());
            // Checked before the Program branch, so a type-definitions object is handled here and
            // only its type section is rewritten.
            if (obj instanceof TypeDefinitionsImpl)
            {
                Program pou = (Program) obj;
                String ddtCode = SourceFileUtils.getEditorSection(pou, EditorSections.TYPE_SECTION);
                Document targetDocument = new Document(ddtCode);
                // The visitor gathers, per parsed section, the text nodes that refer to any
                // sub-POU name.
                TypeRefsByNameGetterVisitor pouRefsVisitor = new TypeRefsByNameGetterVisitor(subPOUList);
                pElem.apply(pouRefsVisitor);
                try
                {
                    for (PSection section : pouRefsVisitor.getPOUsRefs().keySet())
                    {
                        setPositionsForReplacement(targetDocument, pouRefsVisitor.getPOUsRefs().get(section), postFix);
                    }
                    ddtCode = targetDocument.get();

                    // update sources
                    Sources libSources = new Sources();
                    // The code argument is null because this object contributes only its
                    // type-section text.
                    AccessHalUtility.addPOUToSources(pou, ddtCode, null, libSources);
                    // The map receives the plain text, while the file written below receives the
                    // encrypted hex form.
                    pouToSourceMap.put(pou, libSources);

                    ddtCode = EncryptionCalculator.getInstance().encryptFromStringToHex(ddtCode);

                    // write modified file to the export directory
                    String sourceFileName = buildFileNameForPOU(pou, EditorSections.TYPE_SECTION);
                    String newLocation = tempPath.append(sourceFileName).toOSString();
                    writeToFile(ddtCode, newLocation);

                    modifiedPOUFileNames.add(newLocation);
                }
                catch (Throwable t)
                {
                    // A failure for one object is logged and the loop moves on, so that object may
                    // have no file and no map entry.
                    ExceptionLogger.logException(t);
                }
            }
            else if (obj instanceof Program)
            {
                Program pou = (Program) obj;
                String varCode = SourceFileUtils.getEditorSection(pou, EditorSections.VAR_SECTION);
                String srcCode = SourceFileUtils.getEditorSection(pou, EditorSections.CODE_SECTION);
                Document varDocument = new Document(varCode);
                Document codeDocument = new Document(srcCode);
                TypeRefsByNameGetterVisitor pouRefsVisitor = new TypeRefsByNameGetterVisitor(subPOUList);
                pElem.apply(pouRefsVisitor);
                try
                {
                    for (PSection section : pouRefsVisitor.getPOUsRefs().keySet())
                    {
                        // References in an ACodeSection are edited in the code document. Those in
                        // every other section are edited in the declaration document.
                        Document targetDocument = section instanceof ACodeSection ? codeDocument : varDocument;
                        // FBD editor handles both declaration/code section and LD is only code section
                        if ((pou.getLanguage() == POULanguage.LD) && section instanceof ACodeSection)
                        {
                            // For LD the code section is not position-edited.
                            // mangleLadderCodeSection renames its name attributes textually
                            // instead.
                            continue;
                        }
                        setPositionsForReplacement(targetDocument, pouRefsVisitor.getPOUsRefs().get(section),
                                postFix);
                    }

                    varCode = varDocument.get();

                    if (pou.getLanguage() == POULanguage.LD)
                    {
                        srcCode = mangleLadderCodeSection(postFix, subPOUList, codeDocument);
                    }
                    else
                    {
                        srcCode = codeDocument.get();
                    }

                    // update sources
                    Sources libSources = new Sources();

                    // Sources are recorded from the plain texts before they are encrypted.
                    AccessHalUtility.addPOUToSources(pou, varCode, srcCode, libSources);
                    pouToSourceMap.put(pou, libSources);

                    varCode = EncryptionCalculator.getInstance().encryptFromStringToHex(varCode);
                    srcCode = EncryptionCalculator.getInstance().encryptFromStringToHex(srcCode);

                    // dump declaration
                    String varFileName = buildFileNameForPOU(pou, EditorSections.VAR_SECTION);
                    String newLocation = tempPath.append(varFileName).toOSString();
                    // The declaration and code sections go to separate files, told apart by the
                    // section part of their names.
                    writeToFile(varCode, newLocation);
                    modifiedPOUFileNames.add(newLocation);

                    // dump code section
                    String codeFileName = buildFileNameForPOU(pou, EditorSections.CODE_SECTION);
                    newLocation = tempPath.append(codeFileName).toOSString();
                    writeToFile(srcCode, newLocation);
                    modifiedPOUFileNames.add(newLocation);

                }
                catch (Throwable e)
                {
                    ExceptionLogger.logException(e);
                }

            }
        }
        return modifiedPOUFileNames;
    }

    /**
     * @param targetDocument
     *            the document in which the references are renamed
     * @param refNodes
     *            range where references occur which are to be suffixed by the postfix
     * @param postFix
     *            string
     * @throws BadLocationException
     */
    private static void setPositionsForReplacement(Document targetDocument, ArrayList<TextNode> refNodes, String postFix)
            throws BadLocationException
    {
        // Positions added to the document are shifted by the document as earlier insertions change
        // its text, so each insertion still lands after its own reference. Because Position
        // compares offset and length, two references ending at the same offset collapse into one
        // insertion.
        Set<Position> positionList = new HashSet<Position>();
        for (TextNode reference : refNodes)
        {
            // Text-node lines and columns start at 1, while document lines start at 0.
            int lineNumber = reference.getLine() - 1;
            int lineOffset = targetDocument.getLineOffset(lineNumber);
            int nodeOffset = reference.getPos() - 1;
            Position position = new Position(lineOffset + nodeOffset + (reference.getPosEnd() - reference.getPos()), 0);
            // Throws BadLocationException if the offset lies outside the document. The exception
            // reaches the caller's catch block.
            targetDocument.addPosition(position);
            positionList.add(position);
        }

        for (Position pos : positionList)
        {
            // Replacing a zero-length range inserts the postfix without removing any text.
            targetDocument.replace(pos.getOffset(), pos.getLength(), postFix);
        }
    }
    
    

    /**
     * @param postFix
     *            the string to be suffixed
     * @param subPOUList
     *            the list of subpous
     * @param codeDocument
     *            the code section for LD
     * @return the modified code section
     */
    private static String mangleLadderCodeSection(String postFix, Set<String> subPOUList, Document codeDocument)
    {
        StringBuilder srcCodeBuilder = new StringBuilder(codeDocument.get());

        for (String subPOU : subPOUList)
        {
            StringBuilder regexStrBuilder = new StringBuilder();
            regexStrBuilder.append(_NameAttribRegexStart).append(subPOU).append(_NameAttribEnd);
            String strToBeReplaced = regexStrBuilder.toString();

            // A separate pattern is built for each sub-POU name. The pattern demands the name
            // followed directly by the closing quote and "/>", so "Sub" does not match
            // name="SubX"/>.
            Pattern p = Pattern.compile(strToBeReplaced, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            // The matcher reads the builder directly, so it sees the insertions made below.
            Matcher m = p.matcher(srcCodeBuilder);

            int start = 0;
            // find(start) resets the matcher, recomputing its bounds from the current builder
            // length, and searches from start onward.
            while (m.find(start))
            {
                // For name="Timer1"/> with postfix "_p", the insertion at end minus 3 gives
                // name="Timer1_p"/>.
                srcCodeBuilder.insert((m.end() - OffsetToName), postFix);
                // The end of the old match now lies inside the inserted text, past the start of
                // that attribute, so the same occurrence is not matched again.
                start = m.end();
            }
        }

        String srcCode = srcCodeBuilder.toString();
        return srcCode;
    }

    /**
     * 
     * @param pou
     * @param section
     * @return file name for the specified pou and specified section.
     */
    public static String buildFileNameForPOU(Program pou, EditorSections section)
    {
        // The name is the POU id, then the section's text form, then ".pou". Each section of one
        // POU therefore gets its own file.
        StringBuilder filenameBuilder = new StringBuilder(pou.getId());
        filenameBuilder.append(section.toString());
        filenameBuilder.append(".pou");
        String sourceFileName = filenameBuilder.toString();
        return sourceFileName;
    }

    /**
     * Takes the contents which are in hex format and writes it to the given location.
     * @param contents
     * @param newLocation
     */
    private static void writeToFile(String contents, String newLocation)
    {
        File file = new File(newLocation);
        try
        {
            // Opening the stream creates the file or truncates an existing one, so the existence
            // check below holds once the open succeeds.
            FileOutputStream fop = new FileOutputStream(file);
            if (file.exists())
            {
                try
                {
                    // Uses the platform default charset, which is sufficient for the hex text the
                    // callers pass in.
                    fop.write(contents.getBytes());
                    fop.flush();
                    fop.close();
                }
                catch (IOException e)
                {
                    ExceptionLogger.logException(e);
                }
            }
        }
        catch (FileNotFoundException e)
        {
            // Errors are only logged, never thrown, so callers cannot tell whether the write
            // succeeded.
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Translates link of subpous in the element library.
     * @param link
     *            to be translated
     * @param pou
     *            which refers to type
     * @param topLibElem
     *            the name of the top level library element
     * @return the translated link.
     */
    public static Link translateSubPOULink(Link link, Program pou, String topLibElem)
    {
        // The comparison uses the display name, and a link used by the top-level element is
        // returned unchanged.
        if (pou.getDisplayName().equalsIgnoreCase(topLibElem))
        {
            return link;
        }
        String postFix = MD5Calculator.getLibrarySubPOUPostFix(topLibElem);
        // Replacing entries in the clone leaves the array returned by getElements untouched.
        Link[] linkElements = link.getElements().clone();
        // The first element is never changed. Only the later ones are checked.
        for (int i = 1; i < linkElements.length; i++)
        {
            String type = linkElements[i].getType();
            String instance = linkElements[i].getInstance();
            // An element is treated as a sub-POU reference only when its instance name equals its
            // type name, ignoring case.
            if (instance.equalsIgnoreCase(type))
            {
                // The whole element text is lower-cased, then every occurrence of the lower-cased
                // type, read as a regex, is replaced with the type plus the postfix. For type
                // "Sub" and postfix "_p", each "sub" becomes "Sub_p".
                linkElements[i] = new Link(linkElements[i].toString().toLowerCase().replaceAll(type.toLowerCase(),
                        type + postFix));
            }
        }
        return new Link(linkElements);
    }

}
