/*
 * Tracks per-POU build data keyed by lower-cased POU name in two maps: the data gathered in the
 * current compilation and the entries read from the file PouInfoMap.su in the output directory.
 * initializeCache must run first to fill the cached map, and getPouInfoFromFileCache then copies a
 * cached entry, or a placeholder, into the current map. The updateTimes, updateCFileCRC,
 * updateTarget and updateFileName methods need an entry already present through
 * getPouInfoFromFileCache, update or updateStack; otherwise the map lookup returns null and the
 * call throws NullPointerException. saveCache writes the union of both maps, and current entries
 * replace cached ones.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PouInfoCache {
	private static final Logger log = Logger.getLogger(PouInfoCache.class);
	
	/**
	 * The file path is built by plain concatenation with outputDirectory, so the directory string
	 * must end with a separator for the file to land inside it.
	 */
	private static final String cacheFileName = "PouInfoMap.su";
	
	private final HashMap<String, PouInfoData> pouInfoMap = new HashMap<String, PouInfoData>();
	
	private final HashMap<String, PouInfoData> cachedPouInfoMap = new HashMap<String, PouInfoData>();
	
	private final String outputDirectory;

	public PouInfoCache(String outputDirectory) {
		
		this.outputDirectory = outputDirectory;
		
	}
	
	/**
	 * Returns true only when a cached entry exists; either way the current map gets an entry for
	 * this POU afterwards.
	 */
	public boolean getPouInfoFromFileCache(final String pouName) {
		
		final String atomicPouName = pouName.toLowerCase();
		
		if(cachedPouInfoMap.containsKey(atomicPouName)) {
			pouInfoMap.put(atomicPouName, this.cachedPouInfoMap.get(atomicPouName));
			return true;
		}
		else {
			// The placeholder has an empty file name, stack size 0, dates -1, a null target and
			// CRC "0".
			pouInfoMap.put(atomicPouName, new PouInfoData("", 0, -1, -1, null, "0"));
			return false;
		}
		
	}
	
	public void update(final String pouName, final PouInfoData data) {
		
		pouInfoMap.put(pouName.toLowerCase(), data);
		
	}
	
	/**
	 * Creates a placeholder for any POU not yet known, so stack sizes from the build output are
	 * never lost.
	 */
	public void updateStack(final Map<String, Long> pouInfoDataMap) {
		
		// Update stack size
		for(String pouName : pouInfoDataMap.keySet()) {
			
			final String pouAtomic = pouName.toLowerCase();
			
			if(!pouInfoMap.containsKey(pouAtomic)) {

				pouInfoMap.put(pouAtomic, new PouInfoData("", 0, -1, -1, null, "0"));
			}
			
			pouInfoMap.get(pouAtomic).setStackSize(pouInfoDataMap.get(pouName));
			
		}
		
	}
	
	public void updateTimes(final String pouName, final long creationDate, final long latestChangeDate) {
		
		final String pouAtomic = pouName.toLowerCase();
		
		pouInfoMap.get(pouAtomic).setCreationgDate(creationDate);
		pouInfoMap.get(pouAtomic).setChangeDate(latestChangeDate);
		
	}
	
	public void updateCFileCRC(final String pouName, final String fileCRC) {

		final String pouAtomic = pouName.toLowerCase();
		
		pouInfoMap.get(pouAtomic).setCFileCRC(fileCRC);
		
	}
	
	public void updateTarget(final String pouName, final ECpuArchitecture target) {
		
		final String pouAtomic = pouName.toLowerCase();
		
		pouInfoMap.get(pouAtomic).setTarget(target);
		
	}
	
	/**
	 * The file name is lower-cased like the POU key.
	 */
	public void updateFileName(final String pouName, final String fileName) {							// file in which the pou exists
		
		final String pouAtomic = pouName.toLowerCase();
		final String fileAtomic = fileName.toLowerCase();
		pouInfoMap.get(pouAtomic).setFileName(fileAtomic);
		
		
	}
	

	/**
	 * Returns data of all POUs processed so far.
	 * 
	 * @return Unmodifiable data structure.
	 */
	public Map<String, PouInfoData> getPouInfoMap() {

		return Collections.unmodifiableMap(this.pouInfoMap);
		
	}
	
	
	/**
	 * Returns the current cache used for initialization.
	 * 
	 * @return Unmodifiable data structure.
	 */
	public Map<String, PouInfoData> readCache() {
		
		return Collections.unmodifiableMap(this.cachedPouInfoMap);
		
	}
	
	
	/**
	 * Save the cache from the compilation currently finished.
	 */
	public void saveCache() throws BackendControllerException {
		
		// Cached entries go in first so that entries from this compilation overwrite them on equal
		// keys.
		final HashMap<String, PouInfoData> joinedMaps = new HashMap<String, PouInfoData>();
		joinedMaps.putAll(cachedPouInfoMap);
		joinedMaps.putAll(pouInfoMap);
		
	    final StringBuilder sb = new StringBuilder();
		for(String key : joinedMaps.keySet()) {
			
			final StringBuilder inner = new StringBuilder();
			final PouInfoData pouInfo = joinedMaps.get(key);
			
			// Each line has seven space-separated fields in the order initializeCache expects:
			// name, file name, stack size, creation date, change date, target and C file CRC.
			inner.append(key).append(" ");
			inner.append(pouInfo.getFileName()).append(" ");
			inner.append(pouInfo.getStackSize()).append(" ");
			inner.append(pouInfo.getCreationgDate()).append(" ");
			inner.append(pouInfo.getChangeDate()).append(" ");
			inner.append(pouInfo.getTarget()).append(" ");
			inner.append(pouInfo.getCFileCRC());
			
			// The MD5 of those seven fields joined by single spaces becomes the eighth field,
			// which initializeCache recomputes to reject altered lines.
			final String crc = Md5Calculator.calcMD5String(inner.toString());
			
			inner.append(" ").append(crc);
			
			sb.append(inner.toString()).append("\n");
			
		}
		
		final String fullPath = this.outputDirectory + cacheFileName;
		
        try
        {
        	File outputFile = new File(fullPath);
        	
        	if(outputFile.exists()) {
        		outputFile.delete();
        		outputFile = new File(fullPath);
        	}
        	
            final BufferedWriter networkWriter = new BufferedWriter(new FileWriter(outputFile));
            networkWriter.write(sb.toString());
            networkWriter.flush();
            networkWriter.close();
        }
        catch( IOException e )
        {
        	// A write failure is only logged at debug level and does not throw, so the caller
        	// never sees it.
        	if(log.isDebugEnabled()) {
        			log.debug(e.getMessage());
        	}
        }
		
	}
	
	
	public void initializeCache() {
		
		final String fullPath = this.outputDirectory + cacheFileName;
		
		try{
			FileReader fileReader = null;
			BufferedReader bufferedReader = null;
			try {
			
				final File cacheFile = new File(fullPath);
				
				if(!cacheFile.exists()) {
					return;
				}
				
				fileReader = new FileReader(cacheFile);
				bufferedReader = new BufferedReader(fileReader);
				
				String line = null;
				String[] sections = null;
				
				while( (line = bufferedReader.readLine() ) != null) {
					
					sections = line.split(" ");
					
					// Lines with any other field count are skipped. A placeholder's empty file
					// name still yields eight fields, because splitting on single spaces keeps the
					// empty token.
					if(sections.length == 8) {
						
						final String name = sections[0];
						final String fileName = sections[1];
						final String stackSizeString = sections[2];
						final String creationDateString = sections[3];
						final String changeDateString = sections[4];
						ECpuArchitecture arch = null;
						try {
							// A null target is saved as the text "null", and valueOf rejects it,
							// so such entries are dropped on the next load.
							arch = ECpuArchitecture.valueOf(sections[5]);
						}
						catch(IllegalArgumentException e) {
							// Skip entries with an unknown architecture
							continue;
						}
						
						final String cFileCRC = sections[6];
						final String md5 = sections[7];
						
						
						final StringBuilder inner = new StringBuilder();
						
						inner.append(name).append(" ");
						inner.append(fileName).append(" ");
						inner.append(stackSizeString).append(" ");
						inner.append(creationDateString).append(" ");
						inner.append(changeDateString).append(" ");
						inner.append(arch.toString()).append(" ");
						inner.append(cFileCRC);

						final String checkCRC = Md5Calculator.calcMD5String(inner.toString());
						
						// A line whose recomputed MD5 differs from the stored one is silently
						// ignored.
						if(checkCRC.equals(md5)) {
							
							cachedPouInfoMap.put(name, new PouInfoData(fileName, Long.valueOf(stackSizeString), Long.valueOf(creationDateString), Long.valueOf(changeDateString), arch, cFileCRC));
							
						}
						
					}
					
				}
			}
			finally {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
				if (fileReader != null) {
					fileReader.close();
				}
			}
			
		}
		catch (IOException e) {
			
			if(log.isDebugEnabled()) {
				log.debug(e.getMessage());
			}
			
			// Any read error discards every entry loaded so far, so the compilation proceeds as if
			// no cache file existed.
			this.cachedPouInfoMap.clear();	// Empty the map, because loading could be faulty
			
		}
		
	}
	
}
