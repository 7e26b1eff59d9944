/*
 * An XMI resource base that sets UTF-8 defaults for load and save and adds optional AES encryption
 * on both paths. save merges the caller's options over the defaults and adds a CIPHER when
 * PAS_OPTION_ENCRYPTION is Boolean.TRUE, then delegates to EMF. load first scans the resource set
 * for another resource with the same URI. It then merges options and adds the same cipher when
 * none was given and the stored content does not begin with an XML header. Failures creating the
 * cipher are logged and rethrown unchecked.
 */
package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl;

/**
 * PlatformResource implementation base class which represents a resource file
 * in the core.
 * 
 */
public class PlatformXMIResourceWithOptions extends XMIResourceImpl {
	
	private static final String UTF_8 = "UTF-8"; //$NON-NLS-1$

	private static Logger logger = null;

	private final static String ENCRYPTION_KEY = "ENCRYPTION_KEY_PLACEHOLDER";

	public final static String OPTION_ENCRYPTION = "PAS_OPTION_ENCRYPTION"; //$NON-NLS-1$

	/**
	 * Returns the key used for the AES cipher of encrypted resources.
	 */
	public static String getEncryptionKey() {
		// save and load both take the cipher key from here, so content written encrypted can be
		// read back with the same key.
		return ENCRYPTION_KEY;
	}

	protected static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformXMIResourceImpl.class);
		}
		return logger;
	}


	/**
	 * Standard constructor
	 */
	public PlatformXMIResourceWithOptions(URI uri){
		super( uri );
		getLogger().debug( "PlatformXMIResourceBase with URI: " + uri.toString() ); //$NON-NLS-1$
		setTrackingModification(true);
	}

	/**
	 * @see org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl#getDefaultSaveOptions()
	 */
	@Override
	public Map<Object,Object> getDefaultSaveOptions() {
		// A fresh map is built on every call, so save and load can putAll caller options into it
		// without altering shared state.
		final Map<Object,Object> saveOptions = new HashMap<Object,Object>();

		saveOptions.put(OPTION_ENCODING, UTF_8);
		// Flushes after about one megabyte written
		saveOptions.put( OPTION_FLUSH_THRESHOLD, new Integer( 1000 * 1000 ) );

		return saveOptions;
	}

	/**
	 * @see org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl#getDefaultLoadOptions()
	 */
	@Override
	public Map<Object,Object> getDefaultLoadOptions() {
		final Map<Object,Object> loadOptions = new HashMap<Object,Object>();

		loadOptions.put(OPTION_ENCODING, UTF_8);
		// Deferring IDREF resolution lets references to objects that appear later in the document
		// resolve after the whole file is read.
		loadOptions.put( OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE );
		// A new parser pool is created per call, so parsers are pooled within one load only, not
		// across loads.
		loadOptions.put( OPTION_USE_PARSER_POOL, new XMLParserPoolImpl() );

		return loadOptions;
	}

	/**
	 * Saves the contents of this resource.
	 * 
	 * The additional encryption option is resolved to an AESCipherImpl
	 * and added as CIPHER option.
	 */
	@Override
	public void save(final Map<?, ?> options) throws IOException {

		final Map<Object,Object> opts = getDefaultSaveOptions();
		if (options != null) {
			// Caller options replace defaults key by key; passing a different OPTION_ENCODING, for
			// example, replaces UTF-8.
			opts.putAll(options);
			
			final Object encryptionRequested = options.get( OPTION_ENCRYPTION );
			// Only Boolean.TRUE enables encryption; a string "true", null or a missing key leaves
			// the save unencrypted, and with null options the key is never checked.
			if ( Boolean.TRUE.equals( encryptionRequested ) ) {
				try {
					// "CIPHER" is the literal key EMF reads as its cipher option.
					opts.put("CIPHER", new AESCipherImpl(getEncryptionKey())); //$NON-NLS-1$
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					// Wrapping means callers see a RuntimeException here rather than an
					// IOException.
					throw new RuntimeException( e );
				}
			}
		}
		super.save(opts);
		// This runs only after super.save returns normally; a save that throws skips it.
		MenuItemUtil.refreshBuildRequiredIcon();
		
	}

	/**
	 * Loads the contents of this resource.
	 * 
	 * A decryption cipher is used when no CIPHER option was passed and the
	 * file on disk does not start with an XML header. In this case the
	 * CIPHER option will be set and use the methods getEncryptionKey to
	 * resolve the password.
	 */
	@Override
	public void load(final Map<?, ?> options) throws IOException {
		
		// check if a concurrent load occurs.
		this.checkForConcurrentLoad();

		// The duplicate check above runs before any content is read, so it sees the resource set
		// as it was before this load.
		final Map<Object,Object> opts = getDefaultLoadOptions();
		if (options != null) {
			opts.putAll(options);

			// containsKey means an explicitly passed CIPHER, even a null one, skips the disk
			// probe. With null options, neither the probe nor a cipher is applied.
			if ( !opts.containsKey( "CIPHER" ) && checkIfFileEncryptedOnDisk() ) {
				try {
					opts.put("CIPHER", new AESCipherImpl(getEncryptionKey())); //$NON-NLS-1$
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException( e );
				}
			}
		}

		super.load(opts);
	}

	/**
	 *  Checks if a concurrent load occurs and generates stack trace.
	 */
	private void checkForConcurrentLoad() {
		
		// Without a URI or a resource set there is nothing to compare, so the check is skipped.
		if (this.getURI() != null && this.getResourceSet() != null) {
			
			for (Resource r : this.getResourceSet().getResources()) {
				final URI resURI = r.getURI();
				// Any other entry with an equal URI counts, so every duplicate found in the loop
				// is reported separately.
				if (resURI != null && this.getURI().equals( resURI ) && r != this) {
					
					final StringBuilder errorMessage = new StringBuilder( "The resource: " )
						.append(resURI)
						.append(" has already been loaded in the resource set\n");
					
					// The exception is created only to capture the current stack and is never
					// thrown; its trace is appended to the logged message.
					final IllegalStateException exception =
							new IllegalStateException( errorMessage.toString() );
					
					final StringWriter sw = new StringWriter();
					final PrintWriter pw = new PrintWriter(sw);
					exception.printStackTrace(pw);
					
					errorMessage.append("The creation stack trace for this resource is \n");
					errorMessage.append( sw.getBuffer() );
					
					getLogger().error(errorMessage.toString());
					
					// The match is case-insensitive. URIs containing ".crl" are only logged, while
					// all others also trigger the PAS 4000 message through
					// informUserOfErrorAndShutDown.
					if (!resURI.toString().toLowerCase().contains(".crl")) { //$NON-NLS-1$
						AccessGUIThreadUtil.informUserOfErrorAndShutDown( 
								"PAS 4000", //$NON-NLS-1$
								"A concurrent resource load was detected. Please see the logs for more details.", //$NON-NLS-1$
								false);
					}
				}
			}
		}
	}

	@Override
	protected boolean useIDAttributes() {
		return false;
	}

	/** 
	 * Checks if the file was encrypted in the past by 
	 * trying to interprete the file content as xml. 
	 * If this fails we assume the stream is encrypted.
	 * 
	 * If there is a exception reading the file return false and
	 * let the UI report a possible error.
	 *  
	 */
	private boolean checkIfFileEncryptedOnDisk() {
		
		InputStream stream = null;
		// Open stream to check if file content is not valid xml.
		try {
		    final URIConverter uriConverter = getURIConverter();
			stream = uriConverter.createInputStream(getURI());
			
			// The first five bytes are compared with "<?xml". Any other start, such as a
			// byte-order mark, leading whitespace or a file shorter than five bytes, is treated as
			// encrypted.
			final byte[] input = new byte[5];
			stream.read(input, 0, 5);
			
			// The XML Header found?
			// If not we assume the file is encrypted.
			if ("<?xml".equals(new String(input))) { //$NON-NLS-1$
				return false;
			} else {
				return true;
			}
			
		} catch (Exception e) {
			// A failure to open or read is only logged and falls through to false, so the load
			// goes ahead without a cipher and EMF reports the problem itself.
			getLogger().warn( e.getMessage() );
			
		} finally {
			if (stream != null) {
				try {
					// A close failure is ignored because the result has already been decided.
					stream.close();
				} catch (IOException e) {
					// Ignore
				}
			}
		}
		
		// Could not read the file we think also that the file is not encrypted.
		return false;
	}
	
}
