package com.dravera.pas.platform.interaspect.mapping.gui;

import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IPasServerProjectProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

/**
 * Writes every mapping of a project as one CRLF-terminated line to Mappings.txt.
 */
public class MappingPasServerProvider implements IPasServerProjectProvider{

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.IPasServerProjectProvider#saveDataForPasServer(com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public void saveDataForPasServer(IPasProject prj) {

		MapperImpl mapper = new MapperImpl(prj);
		
		StringBuilder b = new StringBuilder();
		// Each element is cast to Mapping, so any other element type throws ClassCastException.
		Iterator<?> it = mapper.getMappings().iterator();
		while(it.hasNext()){
			Object mappingObject = it.next();
			Mapping mapping = (Mapping) mappingObject;
			b.append(MappingUtilities.toString(prj, mapping));
			b.append('\r').append('\n');
		}
		
		// Check if the project directory on the harddisk is available
		File fileRootDir = new File(prj.getName());
		// The directory is taken relative to the process working directory, named after the
		// project.
		if (fileRootDir.exists() == false) {fileRootDir.mkdir();}
		// Get a file handle
		File file = new File( fileRootDir.getAbsolutePath() + "\\" + "Mappings.txt" );
		// Create the file on the harddisk
		// An existing file is overwritten, so every save writes the current mappings.
		try {
			if (file.exists() == false) {file.createNewFile();}
			FileWriter out = new FileWriter(file,false);
			out.write(b.toString());
			out.flush();
			out.close();
		}catch (IOException e){throw new RuntimeException(e);}
		
	}

}
