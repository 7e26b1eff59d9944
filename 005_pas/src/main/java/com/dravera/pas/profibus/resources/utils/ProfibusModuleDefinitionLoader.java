/*
 * Loads the bundled Profibus module list once, caches it in a static field and checks every
 * module's stored checksum first. Each module's checksum field is cleared and the whole resource
 * is serialized. The SHA-256 digest of that output, read as a positive BigInteger, must equal the
 * stored value, or the hard-coded THROW policy aborts the load. Cleared checksums are put back
 * only after the loop.
 */
package com.dravera.pas.profibus.resources.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.resources.Activator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class ProfibusModuleDefinitionLoader {

	/**
	 * Null until a load passes every check; an IOException leaves it null, so the next call tries
	 * again.
	 */
	private static ProfibusModulesList profibusModulesList = null;

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusModuleDefinitionLoader.class);
	}

	/**
	 * Reaction to a digest that differs from the stored checksum: IGNORE only logs, FIX writes the
	 * new value back to the file, THROW aborts.
	 */
	private enum WhatToDoWithBadChecksums {
		IGNORE, FIX, THROW
	}

	public static ProfibusModulesList load() {
		if (profibusModulesList == null)
			try {
				Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
				@SuppressWarnings("rawtypes")
				Map m = reg.getExtensionToFactoryMap();
				@SuppressWarnings("unchecked")
				final Map<String, Object> mCastRow = m; 
				// Registers the XMI factory for the file's extension in the process-wide registry,
				// so every ResourceSet can read such files.
				mCastRow.put("profibusmoduledefinition", new XMIResourceFactoryImpl());

				// Get the resource
				final ResourceSet resSet = new ResourceSetImpl();
				// Locates the definition file inside this plugin's bundle and turns it into a file
				// URL that EMF can open; true asks for the resource to be loaded on demand.
				Resource resource = resSet.getResource(
					URI.createURI(FileLocator.toFileURL(
						FileLocator.find(Activator.getDefault().getBundle(), new Path("/profibus/List.profibusmoduledefinition"), null)).toString()),
					true);
				resource.load(Collections.EMPTY_MAP);

				final ProfibusModulesList loadedList = (ProfibusModulesList) resource.getContents().get(0);

				EList<ProfibusModuleDefinition> list = loadedList.getModules();

				WhatToDoWithBadChecksums whatToDoWithBadChecksums = WhatToDoWithBadChecksums.THROW;

				final MessageDigest md = MessageDigest.getInstance("SHA-256");
				byte[] calculatedChecksumBytes;
				byte[] bytes;
				BigInteger calculatedChecksum;
				final List<BigInteger> storedChecksums = new ArrayList<BigInteger>();
				for (final ProfibusModuleDefinition pmd : list) {
					BigInteger storedChecksum = null;
					final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
					final EStructuralFeature checksumFeature = ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CHECKSUM;
					storedChecksum = (BigInteger) pmd.eGet(checksumFeature);
					// The modules checked before stay unset until the loop ends, as the stored
					// checksums were taken that way.
					storedChecksums.add(storedChecksum);
					// Cleared before serializing so the digest never covers the value it is
					// checked against. Example: with three modules, module two is hashed with the
					// checksums of modules one and two cleared and module three still set.
					pmd.eSet(checksumFeature, null);
					pmd.eResource().save(byteStream, Collections.EMPTY_MAP);

					// calculate checksum
					md.reset();
					bytes = byteStream.toByteArray();
					calculatedChecksumBytes = md.digest(bytes);
					// Signum 1 reads the 32 digest bytes as an unsigned magnitude, giving a value
					// from 0 to 2^256-1; a null stored checksum never equals it.
					calculatedChecksum = new BigInteger(1, calculatedChecksumBytes);

					if (!calculatedChecksum.equals(storedChecksum)) {
						if (whatToDoWithBadChecksums == WhatToDoWithBadChecksums.IGNORE) {
							getLogger().warn("Checksum wrong in " + pmd);
							getLogger().warn("Checksum is " + calculatedChecksum);
						} else if (whatToDoWithBadChecksums == WhatToDoWithBadChecksums.THROW) {
							throw new RuntimeException("Checksum comparison failed for " + pmd);
						} else if (whatToDoWithBadChecksums == WhatToDoWithBadChecksums.FIX) {
							getLogger().warn("Setting checksum to " + calculatedChecksum + " for " + pmd);
							pmd.setChecksum(calculatedChecksum);
							pmd.eResource().save(Collections.EMPTY_MAP);
						}
					}

				}
				// Every module checked: the stored checksums go back to the modules still unset.
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).eGet(ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CHECKSUM) == null)
						list.get(i).eSet(ProfibusModuleDefinitionPackage.Literals.PROFIBUS_MODULE_DEFINITION__CHECKSUM, storedChecksums.get(i));
				}
				// Cached only after every module passed, so a thrown mismatch leaves the next call
				// to load again.
				profibusModulesList = loadedList;
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			}
		return profibusModulesList;
	}

}
