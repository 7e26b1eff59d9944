/*
 * Scans the application arguments for a "-project" option naming a .script file that exists and
 * has an existing parent directory. On success it records the parent directory path as dbLocation,
 * the file name without ".script" as dbName, and sets projectSet.
 */
package com.dravera.pas.platform.gui.internal.util;

import java.io.File;

public class CommandLineHandler{
 
 private boolean projectSet = false;
 private String dbLocation;
 private String dbName;

 public boolean isProjectSet(){
  return projectSet;
 }
 
 public String getDbLocation(){
  return dbLocation;
 }

 public String getDbName(){
  return dbName;
 }

  public CommandLineHandler(String[] appArgs) {

    for (int i = 0; i < appArgs.length; i++) {
      if ("-project".equalsIgnoreCase(appArgs[i])) {      
     
      // file_name is the argument after "-project"; the constructor returns at the
      // first "-project" argument.
      String file_name = (i + 1 < appArgs.length) ? appArgs[i + 1] : null;
      
      // A following argument containing any "-" is treated as another option and ignored, which
      // also excludes paths containing hyphens.
      if((file_name != null) && (file_name.indexOf("-") == -1)) {
       
       File file = new File(file_name);
       
       // check the file exists
       if((file != null) && (file.exists())) {
        
       // check its parent exists
        File parent_file = file.getParentFile();
        
        if((parent_file != null) && (parent_file.exists())) {
         dbLocation = parent_file.getAbsolutePath();
         
         String tmp = file.getName();
         
         if((tmp != null) && (tmp.length() > 0)){
          
          // For example, "/data/demo.script" gives dbLocation "/data" and dbName "demo". If the
          // name lacks ".script", dbName stays null, but projectSet still becomes true.
          int index = tmp.lastIndexOf(".script"); 
          
          if((tmp != null) && (index > -1) && (index < tmp.length())) {
           dbName = tmp.substring(0, index);    
          }
         } else {
          return;
         }
         
         projectSet = true;
        } else {
         return;
        }
       }else {
        return;
       }
      }
      return;
     }
    }  
 }
}
