/*
 * Walks a fixed root directory to collect project folders, then writes a batch file with one line
 * per project. findProjects runs first and fills a set; main then maps each project path to an
 * output path by replacing the root prefix with the migration root. Each line calls a separate
 * batch script with both paths and appends its output to a log named after the project folder.
 */
package com.dravera.pas.platform.migration.icmremoval.headless;

import java.io.File;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Set;

public class MigrateMultipleProjects
{

  public static final String INDIR = "<INDIR>";
  public static final String OUTDIR = "<OUTDIR>";
  public static final String RUN_ARGUMENT = "java.exe -DexportToDDT=true -DNEW_ICM=true -DPROJ_PERSISTENCE=true -DuseExtendedPalette=true -Xms512m -Xmx512m -XX:PermSize=512m -XX:MaxPermSize=512m -Duser.language=en -DwelcomeOff -Declipse.pluginCustomization=C:/Dev/eclipsekep//plugin_customization.ini -Dfile.encoding=Cp1252 -classpath C:/dev/targets/pas4000_eclipse37_rcp/org.eclipse.equinox.launcher_1.2.0.v20110502.jar org.eclipse.equinox.launcher.Main -application com.dravera.pas.platform.migration.icmremoval.headless.ICMPrepareApplication -data C:/Dev/eclipsekep/ws_swr2/../runtime-ganymede -configuration file:C:/Dev/eclipsekep/ws_swr2/.metadata/.plugins/org.eclipse.pde.core/1131-PAS/ -dev file:C:/Dev/eclipsekep/ws_swr2/.metadata/.plugins/org.eclipse.pde.core/1131-PAS/dev.properties -os win32 -ws win32 -arch x86 -consoleLog -console -FakeDebugger -inDir "+INDIR + " -outDir "+OUTDIR + " -force";
  public static final String ROOT_PROJECT_DIR = "C:\\PasProj\\dropinsfail";
  public static final String MIG_PROJECT_DIR =  "C:\\PasProj\\migfail";
  public static void main(String[] args) throws Exception
  {
    // HashSet keeps no order, so the order of batch lines and printed messages may differ between
    // runs.
    Set<File> projectFiles = new HashSet<File>();
    findProjects(new File(ROOT_PROJECT_DIR), projectFiles);
    
    int count=0;
    // create the batch file.
    File batFile = new File("c:\\work\\a\\runall.bat");
    if(batFile.exists())
    {
      batFile.delete();
    }
    FileWriter fw = new FileWriter(batFile);
    
    for(File f : projectFiles)
    {
      // work out the directory to migrate to
      File migFolder = new File(f.toString().replace(ROOT_PROJECT_DIR, MIG_PROJECT_DIR));
      // count is incremented after use, so the first message reads "(0 of N)".
      System.err.println("("+(count++)+" of "+projectFiles.size()+"): Migrating \"" + f.toString() + "\" to \""+migFolder.toString()+"\"");
      // build the migration command line (not executed here)
      String command = RUN_ARGUMENT.replace(INDIR, f.toString()).replace(OUTDIR, migFolder.toString());

      // Both paths are quoted so that paths with spaces reach the called script as single
      // arguments.
      fw.append("call test.bat \""+f.toString()+"\" \""+migFolder.toString()+"\" >> ./logs/"+f.getName()+".txt\n");
    }
    fw.close();
  }

  /**
   * Recursion stops at the first directory holding a ".project" entry. For example, with
   * root/a/.project and root/a/b/.project present, only root/a is collected. Files and other
   * non-directories add nothing.
   */
  private static void findProjects(File parent, Set<File> projects)
  {
    if(parent.isDirectory())
    {
      for(File f : parent.listFiles())
      {
        if(f.getName().equals(".project"))
        {
          projects.add(f.getParentFile());
          // Returning here skips the recursive loop below, so nested projects are not searched.
          return;
        }
      }

      for(File f : parent.listFiles())
      {
        findProjects(f, projects);
      }
    }
  }
}
