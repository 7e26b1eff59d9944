/*
 * Copies the project's model source files for the server. saveDataForPasServer resolves the
 * project's src folder on disk and uses finder to list its files with one of the extensions in
 * exts. It then copies each of those files into a folder named after the project. Any URI, URL or
 * I/O error is rethrown as a RuntimeException.
 */
package com.dravera.pas.iec1131.logic;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IPasServerProjectProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class IEC1131PasServerProvider implements IPasServerProjectProvider{

	/**
	 * Extensions are stored without a dot because FilenameUtils.getExtension returns them that
	 * way. Matching is exact and case-sensitive: "Main.pouxmi" matches, but "Main.POUXMI" does
	 * not.
	 */
	static List<String> exts = new ArrayList<String>();
	static{
		exts.add("dtcontainerxmi");
		exts.add("dtxmi");
		exts.add("pou");
		exts.add("poucontainerxmi");
		exts.add("poufolderxmi");
		exts.add("pougvxmi");
		exts.add("poulibxmi");
		exts.add("pouxmi");
	}
	@Override
	public void saveDataForPasServer(IPasProject project) {
		URI uri = null;
		try {
		    // The src segment is appended to the string form of the location URI, for example
		    // "file:/ws/proj" becomes "file:/ws/proj/src".
		    uri = new URI(project.getEclipseProject().getLocationURI().toString() + "/src");
		} catch (URISyntaxException uriException) {
			throw new RuntimeException(uriException);
		}
		
		String path;
		try {
			path = FileUtils.toFile(uri.toURL()).getPath();
		} catch (MalformedURLException malformedException) {
			throw new RuntimeException(malformedException);
		}
		
		File[] files = finder(path, exts);
		// listFiles returns null when src is missing or is not a directory. In that case nothing
		// is copied, but the target folder is still created.
		if(files == null) files = new File[0];
		// create a folder named after the project, relative to the working directory.
		File dir = new File(project.getName());
		// mkdir creates a single level only. A failure is not checked, so the copy step below then
		// reports it as an IOException.
		if(!dir.exists()) dir.mkdir();
		
		for(int i = 0; i< files.length; i++){
			File file = files[i];
			String newPathStr = dir.getAbsolutePath()+"\\"+file.getName();
			File newFile = new File(newPathStr);
			
			// copy the source file to the new path.
			try {
				// An existing target file is overwritten. The first copy that fails aborts the
				// loop, and any files already copied stay in place.
				FileUtils.copyFile(file, newFile);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * Lists only the direct children of dirName, without recursing into subfolders. A subdirectory
	 * whose name ends in a listed extension also passes the filter.
	 */
	public File[] finder( String dirName, final List<String> exts){
	    File dir = new File(dirName);

	    return dir.listFiles(new FilenameFilter() {
	        public boolean accept(File dir, String filename){
	        	String ext = FilenameUtils.getExtension(filename);
	        	return exts.contains(ext);
	        }
	    });

	}

}
