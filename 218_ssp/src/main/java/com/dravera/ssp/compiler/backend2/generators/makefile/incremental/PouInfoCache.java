package com.dravera.ssp.compiler.backend2.generators.makefile.incremental;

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

/**
 * Caches per-POU creation date, change date, target and C-file hash between builds in one text
 * file. loadedInfoMap holds what was read from disk at construction; infoMap collects the entries
 * for the current build.
 */
public class PouInfoCache {

	private static final Logger logger = Logger.getLogger(PouInfoCache.class);

	private static final String CACHE_FILE_NAME = "PouInfoMap.cache";

	private final HashMap<String, PouInfoData> infoMap = new HashMap<>();
	private final HashMap<String, PouInfoData> loadedInfoMap = new HashMap<>();

	private AIncrementalMakeFileExecutor executor;
	private final String cacheDirectory;

	/**
	 * The cache is read before executor is assigned, so initializeCache must not use executor
	 * while it runs from here.
	 */
	public PouInfoCache(String pCacheDirectory, AIncrementalMakeFileExecutor pExecutor) {
		cacheDirectory = pCacheDirectory;
		initializeCache();
		this.executor = pExecutor;
	}

	/**
	 * Loads info about a pou from the cache and puts it into the new infoMap
	 * 
	 * @param pPouName The name of the pou to be loaded from the cache
	 * @return true if information about the pou was loaded. Otherwise false.
	 */
	public boolean readDataFromCache(String pPouName) {
		// A POU missing from the cache gets placeholder dates of -1 and hash "0", so the returned
		// flag is the only way to tell a real hit from a placeholder.
		if (loadedInfoMap.containsKey(pPouName)) {
			// Put known PouInfo into the new infoMap
			infoMap.put(pPouName, loadedInfoMap.get(pPouName));

			return true;
		} else {
			// executor must be set by now; a null executor throws here for every cache miss.
			infoMap.put(pPouName, new PouInfoData(-1, -1, executor.getTarget(), "0"));

			return false;
		}
	}

	/**
	 * Updates the given values into the infoMap
	 * 
	 * @param pPouInfoMap The PouMap to update the current one with
	 */
	public void update(Map<String, PouInfoData> pPouInfoMap) {
		// Entries already present are replaced, not merged field by field.
		infoMap.putAll(pPouInfoMap);
	}

	/**
	 * Returns what was read from disk, not what was updated during this build.
	 */
	public Map<String, PouInfoData> readCache() {
		return Collections.unmodifiableMap(loadedInfoMap);
	}

	/**
	 * Update the values of the given pou
	 * 
	 * @param pPouName The name of the pou which shall be saved
	 * @param pNewCreationDate The creation date of the pou
	 * @param pNewChangeDate The change date of the pou
	 * @param pNewTarget The target architecture of the pou
	 * @param pNewHash The hash of the cFile of the pou
	 */
	public void updateData(String pPouName, long pNewCreationDate, long pNewChangeDate, ECpuArchitecture pNewTarget, String pNewHash) {
		// Mutates the stored object in place; on a cache hit that object is shared with
		// loadedInfoMap, so the loaded view changes too.
		if (infoMap.containsKey(pPouName)) {
			infoMap.get(pPouName).setCreationgDate(pNewCreationDate);
			infoMap.get(pPouName).setChangeDate(pNewChangeDate);
			infoMap.get(pPouName).setTarget(pNewTarget);
			infoMap.get(pPouName).setCFileCRC(pNewHash);
		} else {
			infoMap.put(pPouName, new PouInfoData(pNewCreationDate, pNewChangeDate, pNewTarget, pNewHash));
		}
	}

	public Map<String, PouInfoData> getInfoMap() {
		return Collections.unmodifiableMap(infoMap);
	}

	/**
	 * Writes one line per POU: "name creation change target hash md5". The md5 covers the first
	 * five fields joined by single spaces, so a line edited by hand or cut short is dropped on the
	 * next load.
	 */
	public void saveCache() throws BackendControllerException {
		HashMap<String, PouInfoData> outputMap = new HashMap<>();
		outputMap.putAll(loadedInfoMap);
		// Entries from this build win over loaded ones, and POUs not seen this build stay in the
		// file.
		outputMap.putAll(infoMap);
		StringBuilder buffer = new StringBuilder();
		for (String pouName : outputMap.keySet()) {
			StringBuilder line = new StringBuilder();
			PouInfoData pouInfo = outputMap.get(pouName);
			line.append(pouName).append(" ");
			line.append(pouInfo.getCreationgDate()).append(" ");
			line.append(pouInfo.getChangeDate()).append(" ");
			line.append(pouInfo.getTarget()).append(" ");
			line.append(pouInfo.getCFileCRC());

			// The checksum must be taken before it is appended, because initializeCache rebuilds
			// exactly this five-field string to verify it.
			String hash = Md5Calculator.calcMD5String(line.toString());
			line.append(" ").append(hash); // Only Append the hash after it
			// was calculated!
			buffer.append(line.toString()).append("\n");
		}

		// Save the cache
		String cachePath = cacheDirectory + CACHE_FILE_NAME;

		FileWriter writer = null;
		BufferedWriter bWriter = null;
		try {
			File f = new File(cachePath);

			if (f.exists()) {
				f.delete();
				f = new File(cachePath);
			}

			// Write the contents of the new Map into the file
			writer = new FileWriter(f);
			bWriter = new BufferedWriter(writer);
			bWriter.write(buffer.toString());
			bWriter.flush();
			bWriter.close();
		} catch (IOException e) {
			// Write failures are only logged at debug level and are not thrown, so the build goes
			// on with a stale or missing cache.
			if (logger.isDebugEnabled()) {
				logger.debug(e.getMessage());
			}
		}
	}

	/**
	 * Lines that do not split into exactly six parts, that name an unknown target, or whose
	 * checksum does not match are skipped without notice. A POU name that contains a space
	 * therefore never round-trips.
	 */
	public void initializeCache() {
		// Read the cache if possible
		String cacheLine = null;
		String cachePath = cacheDirectory + CACHE_FILE_NAME;

		try {
			File f;
			FileReader reader = null;
			BufferedReader buffReader = null;
			try {
				f = new File(cachePath);
				if (!f.exists()) {
					return;
				}
				reader = new FileReader(f);
				buffReader = new BufferedReader(reader);
				while ((cacheLine = buffReader.readLine()) != null) {
					String[] parts = cacheLine.split(" ");
					if (parts.length == 6) {
						String pouName = parts[0];
						String creationDate = parts[1];
						String changeDate = parts[2];
						ECpuArchitecture target = null;
						try {
							target = ECpuArchitecture.valueOf(parts[3]);
						} catch (IllegalArgumentException t) {
							continue;
						}
						String hash = parts[4];
						String crc = parts[5];

						// Calculate the hash of the information
						String calculatedHash = Md5Calculator.calcMD5String(pouName + " " + creationDate + " " + changeDate + " " + target.toString() + " " + hash);

						// If the hash is equal, put the information into the output
						// map
						if (calculatedHash.equals(crc)) {
							// Long.valueOf throws NumberFormatException for non-numeric dates, and
							// this catch block does not handle that.
							loadedInfoMap.put(pouName, new PouInfoData(Long.valueOf(creationDate), Long.valueOf(changeDate), target, hash));
						}
					}
				}
			} finally {
				if (buffReader != null) {
					buffReader.close();
				}

				if (reader != null) {
					reader.close();
				}
			}

		} catch (IOException e) {
			if (logger.isDebugEnabled()) {
				logger.debug(e.getMessage());
			}

			// Any read error drops every entry loaded so far, so the whole cache is treated as
			// empty.
			loadedInfoMap.clear();
		}
	}
}
