/*
 * Command-line tool that gives each .yaml file in the given folders a first line "hashCode:
 * <md5>", computed from the rest of the file. For each folder, main first strips any existing
 * header and then adds a fresh one. Both passes read files through readFileContents, which rejoins
 * lines with the platform separator and drops a trailing line break, so rewritten files take that
 * form.
 */
package com.dravera.pas.hwconfig.config.model.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5YamlEncoder is an internal helper class that prefixes the yaml files with the md5 hash of their contents.
 * 
 */
class Md5YamlEncoder {

  /**
   * Absolute Windows checkout path; the folders the tool works on when it is given none.
   */
  private static final String CHECKOUT_DIR = "C:\\Dev\\WorkspaceG\\pas4000\\";
  /**
   * listFiles does not descend into subfolders, so the nested base-modules folder needs its own
   * entry.
   */
  private static final String[] FOLDERS = new String[] { CHECKOUT_DIR + "com.dravera.pas.hwconfig.config\\data\\static",
      CHECKOUT_DIR +
          "com.dravera.pas.hwconfig.config" +
          "\\data\\static\\base-modules" };
  /**
   * Joins the lines that were read and also ends the header, so both passes agree on where the
   * header stops.
   */
  private static final String LINE_SEPERATOR = System.getProperty("line.separator");
  private static final String HASHCODE_KEY = "hashCode";

  /**
   * @param args the folders whose yaml files get the header; without arguments, the folders of the
   *          checkout
   */
  public static void main(String[] args) {
    // Arguments replace the built-in folder list entirely rather than being added to it.
    for (String folder : args.length > 0 ? args : FOLDERS) {
      if (!new File(folder).isDirectory()) {
        System.out.println("MD5 Yaml Encorder - No such folder: " + folder);
        continue;
      }
      // Removing first matters: addMd5ToYaml skips files that already start with hashCode, so an
      // outdated hash would otherwise stay.
      removeMd5FromYaml(new File(folder));
      addMd5ToYaml(new File(folder));
    }
    System.out.println("MD5 Yaml Encorder - Done!");
  }

  private static void addMd5ToYaml(File file) {
    File[] files = file.listFiles();
    for (int fileInList = 0; fileInList < files.length; fileInList++) {
      if (files[fileInList].toString().endsWith(".yaml")) {
        try {
          String contents = readFileContents(files[fileInList]);
          if (!contents.startsWith(HASHCODE_KEY)) {
            String md5Hash = getCurrentMd5(contents);
            FileWriter fstream = new FileWriter(files[fileInList]);
            BufferedWriter out = new BufferedWriter(fstream);
            out.write(new StringBuilder("hashCode: ").append(md5Hash).append(LINE_SEPERATOR).append(contents).toString());
            out.close();
          }
        } catch (Exception e) {
          // Catches Exception, so a missing MD5 algorithm or a write error is logged and the loop
          // moves on to the next file.
          ExceptionLogger.logException(e);
        }
      }
    }
  }

  private static void removeMd5FromYaml(File file) {
    File[] files = file.listFiles();
    for (int fileInList = 0; fileInList < files.length; fileInList++) {
      if (files[fileInList].toString().endsWith(".yaml")) {
        try {
          String contents = readFileContents(files[fileInList]);
          if (contents.startsWith(HASHCODE_KEY)) {
            // Drops everything up to and including the first line separator, which is the whole
            // header line.
            int firstNewLine = contents.indexOf(LINE_SEPERATOR);
            contents = contents.subSequence(firstNewLine + LINE_SEPERATOR.length(), contents.length()).toString();
            FileWriter fstream = new FileWriter(files[fileInList]);
            BufferedWriter out = new BufferedWriter(fstream);
            out.write(contents);
            out.close();
          }
        } catch (IOException e) {
          ExceptionLogger.logException(e);
        }
      }
    }
  }

  /**
   * Lines a and b followed by a trailing newline come back as a, the separator, then b, with
   * nothing at the end.
   */
  private static String readFileContents(File file) throws IOException {
    BufferedReader reader = new BufferedReader(new FileReader(file));
    StringBuffer fileContentsBuffer = new StringBuffer();
    String nextLine = reader.readLine();
    while (nextLine != null) {
      fileContentsBuffer.append(nextLine);
      nextLine = reader.readLine();
      if (nextLine != null) {
        fileContentsBuffer.append(LINE_SEPERATOR);
      }
    }
    reader.close();
    return fileContentsBuffer.toString();
  }

  private static String getCurrentMd5(String fileContents) throws IOException, NoSuchAlgorithmException {
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    md5.update(fileContents.getBytes());
    byte[] digest = md5.digest();
    StringBuffer stringBuffer = new StringBuffer();
    for (byte b : digest) {
      // OR-ing with 0x100 forces three hex digits, and substring(1, 3) keeps the last two, which
      // gives zero padding: byte 0x0A becomes 10a, then 0a.
      stringBuffer
          .append(Integer.toHexString((int) (b & 0xff) | 0x100)
              .substring(1, 3));
    }
    return stringBuffer.toString();
  }

}
