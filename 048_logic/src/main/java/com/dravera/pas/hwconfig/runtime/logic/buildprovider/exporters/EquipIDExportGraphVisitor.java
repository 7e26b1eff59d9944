/*
 * Writes one CSV file of namespace and equipment-ID pairs while a namespace graph walk hands it
 * leaf variables. openFile creates the file in a folder under the user's Documents directory and
 * writes a separator hint line. Each visitVariable call derives a Link for the leaf. It looks up
 * equipment IDs for that link and for the link with its last element removed, and writes a line
 * for each ID found. If neither lookup finds an ID, it writes one line with an empty second
 * column. closeFile ends the run. The writer is shared state between these calls, and I/O errors
 * are logged and rethrown as RuntimeException.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.exporters;

import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.visitors.GenerateLinkVertexVisitor;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EquipIDExportGraphVisitor implements INSLeafVisitor {
  static final private String TAB_SEPARATOR = "\t";

  static final private String NEWLINE = "\n";

  static final private String UNDERSCORE = "_";

  static final private String CSV_EXTENSION = ".csv";

  static final private String FILE_BASE_NAME = "OPC_Namespace_EquipID";

  /**
   * The "sep=" first line tells spreadsheet programs that columns are tab-separated, even though
   * the file has a .csv extension.
   */
  static final private String CSV_HEADER = "sep=\t\n";

  static final private String FOLDER_NAME = "PAS4000";

  private Map<Link, Collection<String>> equipIdMap;

  private GenerateLinkVertexVisitor linkVisitor;

  /**
   * Set only between openFile and closeFile. A leaf visited outside that window has no writer to
   * write to.
   */
  private Writer writer;

  private String projectName;

  public EquipIDExportGraphVisitor(Map<Link, Collection<String>> equipIdMap, String projectName) {
    this.equipIdMap = equipIdMap;
    this.linkVisitor = new GenerateLinkVertexVisitor();
    this.projectName = projectName;
  }

  @Override
  public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> path,
      ITypeVertex actualVertex, INamespaceInfoResolver namespaceResolver) {
    // The link visitor is reset with the leaf and then applied to the whole path with the leaf
    // appended, so the derived link covers the full route down to this variable.
    linkVisitor.reset(actualVertex);
    List<INSVertex> fullPath = new ArrayList<>(path);
    fullPath.add(actualVertex);
    NSGraphUtility.applySwitchToPath(linkVisitor, fullPath);
    Link link = linkVisitor.getDerivedLink();
    if (link != null) {
      StringBuilder str = new StringBuilder();
      // Only the first namespace string the resolver returns is written, even if it returns more
      // than one.
      String namespace = namespaceResolver.getNamespaces(path, actualVertex).getFirst();
      appendEntries(namespace, equipIdMap.get(link), str);
      // IDs mapped to the parent link are written under this leaf's namespace too. For example, if
      // the leaf link has [A] and its parent has [B], the output is "ns\tA\nns\tB\n". With
      // neither, the output is "ns\t\n".
      link = link.removeTail();
      appendEntries(namespace, equipIdMap.get(link), str);
      if (str.length() == 0) {
        str.append(namespace).append(TAB_SEPARATOR);
        str.append(NEWLINE);
      }

      try {
        writer.write(str.toString());
      } catch (IOException e) {
        ExceptionLogger.logException(e);
        throw new RuntimeException(e);
      }
    }
    // Returns true for every leaf, including one with no derived link, for which nothing is
    // written.
    return true;
  }

  private void appendEntries(String namespace, Collection<String> value, StringBuilder str) {
    if (value == null || value.isEmpty()) {
      return;
    }
    for (String string : value) {
      str.append(namespace).append(TAB_SEPARATOR);
      str.append(string);
      str.append(NEWLINE);
    }
  }

  void openFile() {
    String dir = getOutputDirectory();
    String fileName = buildFileName(projectName);
    // FileOutputStream truncates an existing file of the same name. This happens when two exports
    // of one project start within the same minute, because the name is stamped only to the minute.
    File csvOutputFile = new File(dir + File.separator + fileName);
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(csvOutputFile);
      writer = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
      writer.write(CSV_HEADER);
    } catch (IOException e) {
      ExceptionLogger.logException(e);
      throw new RuntimeException(e);
    }
  }

  /**
   * Uses the Documents directory reported through the Windows helper and appends FOLDER_NAME. The
   * folder is created on first use, and the result of mkdirs is not checked.
   */
  private String getOutputDirectory() {
    File docDir = null;
    String documentsDir = Windows.getMyDocumentsDir();
    // Use my documents as output directory.
    if (documentsDir != null && !documentsDir.isEmpty()) {
      docDir = new File(documentsDir, FOLDER_NAME);
      if (!docDir.exists()) {
        docDir.mkdirs();
      }
    }
    return docDir.getAbsolutePath();
  }

  /**
   * Builds names such as "Plant_OPC_Namespace_EquipID_<stamp>.csv" for a project called "Plant",
   * where the stamp uses the pattern YYYYMMddHHmm.
   */
  private String buildFileName(String projectName) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("YYYYMMddHHmm");
    String dateAsStr = dateFormat.format(new Date());
    StringBuilder str = new StringBuilder();
    str.append(projectName).append(UNDERSCORE).append(FILE_BASE_NAME).append(UNDERSCORE)
        .append(dateAsStr).append(CSV_EXTENSION);
    return str.toString();
  }

  /**
   * Closing flushes the buffered text to disk. The writer is then set to null, so any later visit
   * cannot write.
   */
  void closeFile() {
    try {
      writer.close();
      writer = null;
    } catch (IOException e) {
      ExceptionLogger.logException(e);
      throw new RuntimeException(e);
    }
  }
}
