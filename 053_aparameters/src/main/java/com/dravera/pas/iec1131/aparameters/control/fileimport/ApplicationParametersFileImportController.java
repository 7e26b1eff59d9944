/*
 * Imports application parameters from a tab-separated text file into the project's parameter
 * controller. importFile first checks that the whole file decodes as UTF-8, then reads it line by
 * line. Each line is parsed into an APNamespaceInfo whose id is its 1-based line number, and
 * per-line problems are collected as APImportResults. All parsed infos are then handed to the
 * project's APController in one call, and its results are mapped back to APImportResults keyed by
 * that same line-number id.
 */
package com.dravera.pas.iec1131.aparameters.control.fileimport;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.APNamespaceInfo;
import com.dravera.pas.iec1131.aparameters.control.IdentifierMapper;
import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APException;
import com.dravera.pas.iec1131.aparameters.control.internal.resources.Messages;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Defines an object used to import application parameters file.
 */
public class ApplicationParametersFileImportController {

  /**
   * A limit of five means at most five fields, and the last one keeps any further tabs:
   * "G\tns\tT\t5\ta\tb" gives ["G","ns","T","5","a\tb"], so a comment may itself contain tabs.
   */
  private static final String SPLIT_REGEX= "\t"; //$NON-NLS-1$
  private static final int SPLIT_LIMIT= 5;

  private final IPasProject _pasProject;
  private final String _fileName;


  /**
   * Creates a new {@link ApplicationParametersFileImportController} using the
   * specified pas project and the specified file name.
   *
   * @param pasProject
   *          The pas project.
   * @param fileName
   *          The name of the file which is be imported.
   */
  public ApplicationParametersFileImportController(IPasProject pasProject, String fileName) {
    _pasProject= pasProject;
    _fileName= fileName;
  }


  /**
   * Imports the application parameters file.
   *
   * @param monitor
   *          The progressmonitor which can be used.
   * @return A collection of all {@link APImportResult} which occurred during
   *         import.
   * @throws IOException
   *           If an error occurred during reading from the file.
   */
  public Collection<APImportResult> importFile(IProgressMonitor monitor) throws IOException {
    final Path pathToFile= Paths.get(_fileName);
    final byte[] bytes= Files.readAllBytes(pathToFile);
    // Files.lines below also decodes as UTF-8, so an undecodable file is rejected up front with a
    // single result whose line is "-".
    if (!canByDecodedAsUTF8(bytes)) {
      String errMsg= Messages.getMessage(APErrorCode.ERROR_IMPORT_FILE_INVALID_FORMAT.name());
      return Collections.singletonList(new APImportResult(errMsg, "-")); //$NON-NLS-1$
    }

    Collection<APNamespaceInfo> infos;
    Collection<APImportResult> results;
    try (Stream<String> lines= Files.lines(pathToFile);) {
      // The lines are collected first so that their count can size the lists and the progress
      // monitor.
      Collection<String> lineCollection= lines.collect(Collectors.toList());
      final int size= lineCollection.size();
      infos= new ArrayList<>(size);
      results= new ArrayList<>(size);
      final String taskName= NLS.bind(Messages.ApplicationParametersFileImporter_TaskName, _fileName);
      monitor.beginTask(taskName, size);

      // The line number goes up for every line, including blank or failing ones, so ids and error
      // lines match the physical file lines.
      int lineNumber= 1;
      for (String line : lineCollection) {
        // On cancel, reading stops, but the infos already parsed are still imported below.
        if (monitor.isCanceled()) {
          break;
        }
        // A blank or whitespace-only line is reported as an error rather than silently skipped.
        if (line.trim()
                .isEmpty()) {
          String errMsg= Messages.getMessage(APErrorCode.ERROR_IMPORT_LINE_EMPTY.name());
          results.add(new APImportResult(errMsg, String.valueOf(lineNumber)));
        }
        else {
          try {
            final APNamespaceInfo ai= getAPNamespaceInfo(lineNumber, line);
            infos.add(ai);
          }
          catch (APException e) {
            results.add(new APImportResult(e.getMessage(), String.valueOf(lineNumber)));
          }
        }
        monitor.worked(1);
        lineNumber++;
      }
    }

    final APController apController= APModelPlugin.getDefault()
                                                  .getAPController(_pasProject);

    // The mapper returns the info id, which is the line number, so each controller result can name
    // the line it came from. These results are added after the parse errors.
    results.addAll(apController.importApplicationParameters(infos, Optional.of((IdentifierMapper<APNamespaceInfo>) (i) -> i.getId()), true)
                               .stream()
                               .map(r -> getAPImportResult(r))
                               .collect(Collectors.toList()));
    return results;
  }


  private APNamespaceInfo getAPNamespaceInfo(int lineNumber, String line) throws APException {
    final String[] split= line.split(SPLIT_REGEX, SPLIT_LIMIT);
    // Fewer than five fields is an error; the message is bound with the expected count and the
    // actual count.
    if (split.length < SPLIT_LIMIT) {
      APErrorCode errorCode= APErrorCode.ERROR_IMPORT_TOKEN_COUNT;
      final String errMsg= NLS.bind(Messages.getMessage(errorCode.name()), SPLIT_LIMIT, split.length);
      throw new APException(errMsg, errorCode);
    }

    String groupName= split[0].trim();
    // The reserved default-group name is turned into a null group name.
    if (ExportImportConstants.DEFAULT_GROUP_NAME.equals(groupName)) {
      groupName= null;
    }
    final String namespace= split[1].trim();
    // The value is read from index 3 and the comment from index 4.
    final String value= split[3].trim();
    final String comment= split[4].trim();
    final ILinkResolver.DisplayFormat format= ILinkResolver.DisplayFormat.USER_PRG;
    final String id= String.valueOf(lineNumber);
    final APNamespaceInfo ai= new APNamespaceInfo(groupName, namespace, value, comment, format, id);
    return ai;
  }


  private APImportResult getAPImportResult(APControlResult result) {
    // A controller result without an id gets a null line.
    return new APImportResult(result.getErrorMessage(), result.getIdOptional()
                                                              .orElse(null));
  }


  /**
   * Decodes the whole buffer with malformed input reported as an error, so any invalid byte
   * sequence returns false.
   */
  private boolean canByDecodedAsUTF8(final byte[] bytes) {
    final CharsetDecoder decoder= StandardCharsets.UTF_8.newDecoder()
                                                        .onMalformedInput(CodingErrorAction.REPORT);
    final ByteBuffer byteBuffer= ByteBuffer.wrap(bytes);
    try {
      decoder.decode(byteBuffer);
      return true;
    }
    catch (final CharacterCodingException dontCare) {
      return false;
    }
  }
}
