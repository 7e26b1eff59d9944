package com.dravera.pas.platform.headless;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * Responsible for comparing the contents of two directories
 * Will not recurse through sub directories
 *
 */
public class XMLDirCompare {
   private static final Pattern xmlFilePattern = Pattern.compile(".*\\.xml");
   private static final FileFilter xmlFileFilter = new FileFilter() {      
      public boolean accept(File f) {
         // Directories are excluded even if their names end in ".xml".
         if (f.isFile() && xmlFilePattern.matcher(f.getName()).matches()) {
            return true;
         }
         return false;
      }      
   };

   /**
    * Compares the XML files of dir1 and dir2
    * @param dir1
    * @param dir2
    * @return true - both directories contain the same XML files with equal contents
    */
   public static boolean compare(File dir1, File dir2){
      assert dir1 != null;
      assert dir2 != null;
      
      // listFiles returns null when the path is not a readable directory, and the length check
      // below would then throw.
      File[] files1 = dir1.listFiles(xmlFileFilter);
      File[] files2 = dir2.listFiles(xmlFileFilter);
      
      boolean matches = true;
      
      //Check that we have the same amount of files
      if (files1.length != files2.length) {
         matches = false;
      }
            
      HashMap<String, File> filemap1 = new HashMap<String, File>();  
      addFilesToMap(files1, filemap1);
      
      HashMap<String, File> filemap2 = new HashMap<String, File>();
      addFilesToMap(files2, filemap2);
      
      //Print missing files
      logMissingFiles(dir1, filemap1.keySet(), filemap2.keySet());
      logMissingFiles(dir2, filemap2.keySet(), filemap1.keySet());
      
      
      // Iterates only dir1's names; files only in dir2 are reported by logMissingFiles and caught
      // by the count check.
      for (String name: filemap1.keySet()) {
         File file1 = filemap1.get(name);
         File file2 = filemap2.get(name);
         if (file2 == null || !compareFiles(file1,file2)){
           System.out.println("File " + name + " does not match");
           matches = false;
         }
      }
     if (!matches) {
        System.out.println("The following directories are not equal");
        System.out.println("\"" + dir1.getAbsolutePath() + "\" \"" + dir2.getAbsolutePath() + "\"");
      }
      
      return matches;
   }
   
   /**
    * Compares two files and returns true if they are equal
    * @param f1
    * @param f2
    * @return true - files are equal
    */
   private static boolean compareFiles(File f1, File f2) {
      assert f1 != null;
      assert f2 != null;
      
      if (!f1.exists() || ! f2.exists() || !f1.isFile() || !f2.isFile()) {
         return false;
      }
      
      //Its MUCH faster to test the file length first
      if (f1.length() != f2.length()) {
         return false;
      }
      
      // Lengths are already equal here, so one zero means both are empty.
      if (f1.length() == 0) {
         //They're both zero length and therefore identical - test done
         return true;
      }
      
      FileInputStream fis1 = null;
      FileInputStream fis2 = null;
      
      try {
         fis1 = new FileInputStream(f1);
         fis2 = new FileInputStream(f2);
         
         byte[] data1 = new byte[16384];
         byte[] data2 = new byte[16384];
                  
         while (true) {
            int bytesRead1 = fis1.read(data1);
            int bytesRead2 = fis2.read(data2);
            
            // Only checked when assertions are enabled. With assertions off, unequal read counts
            // compare just the first bytesRead1 bytes, and the loop ends when f1 returns -1.
            assert bytesRead1 == bytesRead2;
            
            if (bytesRead1 <= 0) {
               break;
            }
            for (int i =0; i < bytesRead1; i++){
               if (data1[i] != data2[i]) {
                  return false;
               }
            }
         }
         return true;
      }catch (IOException ex){
         // Any read or open error counts as "not equal" rather than propagating.
         return false;
      }finally {
         try{
            if (fis1 != null){
               fis1.close();
            }
         } catch (Exception ex) {}
         
         try{
            if (fis2 != null){
               fis2.close();
            }
         } catch (Exception ex) {}
      }
   }
   
   private static void addFilesToMap(File[] files, Map<String, File> map) {      
      for (File f : files) {
         map.put(f.getName(), f);     
      }
   }
   
   private static void logMissingFiles(File dir, Set<String> set1, Set<String> set2){
      // TreeSet sorts names so missing-file output is in a stable order.
      Set<String> fileNames = new TreeSet<String>();
      fileNames.addAll(set1);
      fileNames.removeAll(set2);
      
      if (!fileNames.isEmpty()) {
         System.out.println("Following named files are missing from directory - " + dir.getAbsolutePath());
         for (String n : fileNames) {
            System.out.println(n);
         }
      }
   }
}
