package com.dravera.pas.platform.gmf.runtime.emf.core.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.emf.core.resources.GMFResource;
import org.xml.sax.InputSource;

@Deprecated
public class XMIByteArrayFieldResource extends GMFResource {

	private static final Map loadOptions = new HashMap();
	private static final Map saveOptions = new HashMap();

	static {
		XMIResource xmiRes = new XMIResourceImpl();
		// some defaults that we always use
		loadOptions.putAll(xmiRes.getDefaultLoadOptions());
		loadOptions.put(XMIResourceImpl.OPTION_LAX_FEATURE_PROCESSING, Boolean.TRUE);

		saveOptions.putAll(xmiRes.getDefaultSaveOptions());
		saveOptions.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);
		saveOptions.put(XMIResource.OPTION_PROCESS_DANGLING_HREF, XMIResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
		saveOptions.put(XMIResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		saveOptions.put(XMIResource.OPTION_USE_XMI_TYPE, Boolean.TRUE);
		saveOptions.put(XMIResource.OPTION_SAVE_TYPE_INFORMATION, Boolean.TRUE);
		saveOptions.put(XMIResource.OPTION_SKIP_ESCAPE_URI, Boolean.FALSE);
		saveOptions.put(XMIResource.OPTION_ENCODING, "UTF-8");
	}

	private Object containerObject = null;
	private String fieldName = null;

	/**
	 * Create a new XMIByteArrayFieldResource for the given field in the specified object.
	 * 
	 * @param fieldContainer
	 *            an object
	 * @param containerId
	 *            a unique identifier for the object
	 * @param fieldName
	 *            an array field of byte in specified object
	 */
	public XMIByteArrayFieldResource(Object fieldContainer, String containerId, String fieldName) {
		// The URI only identifies the resource as field fieldName of containerId; nothing is read
		// from or written to it.
		super(URI.createURI("bytearray://" + containerId + "/" + fieldName));
		assert fieldContainer != null;
		assert fieldName != null && fieldName.trim() != "";
		this.containerObject = fieldContainer;
		this.fieldName = fieldName.trim();
		// The shared static option maps are copied into this resource's own defaults, so changing
		// them per instance does not affect other instances.
		getDefaultLoadOptions().putAll(loadOptions);
		getDefaultSaveOptions().putAll(saveOptions);

		if (!getEncoding().equals("UTF-8")) {
			setEncoding("UTF-8");
		}

		setTrackingModification(true);
	}

	/**
	 * The XMIByteArrayFieldResource is related to an Object field of type [](array of byte). All the information to manage the object
	 * in input are passed with the constructor. The passed options are not used.
	 * 
	 * @param options
	 *            the load options, and not used in this case
	 */
	@Override
	public void load(Map options) throws IOException {
		// The constructor always sets a field name, so this branch is the normal path; the
		// caller's options are ignored in it and the static load options apply.
		if (this.fieldName != null) {
			if (!isLoaded) {
				byte[] objectToLoad = null;
				try {
					// The getter name is built by capitalising only the first character of the
					// field name, so "data" resolves to getData(); an empty trimmed name would
					// make substring(0, 1) throw.
					Method getMethod = containerObject.getClass().getMethod(
						"get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), null);
					objectToLoad = (byte[]) getMethod.invoke(containerObject, null);
					// A null field value leaves the resource empty, yet it is still marked loaded
					// below, so later load calls do nothing.
					if (objectToLoad != null) {
						this.load(new InputSource(new ByteArrayInputStream(objectToLoad)), null);
					}
					setLoaded(true);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					// Reflection and parse failures are logged and rethrown unchecked, so callers
					// do not receive an IOException here.
					throw new RuntimeException("Can't load resource due to exception: ", e);
				}
			}
		} else {
			super.load(options);
		}
	}

	/**
	 * The XMIByteArrayFieldResource is related to an Object field of type [](array of byte). All the information to manage the object
	 * in input are passed with the constructor.
	 * 
	 * @param options
	 *            the save options to use during the save
	 */
	@Override
	public void save(Map options) throws IOException {
		// Null options become an empty map so the stream save falls back to the default save
		// options filled in by the constructor.
		if (options == null) {
			options = Collections.EMPTY_MAP;
		}
		if (this.fieldName != null) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				save(baos, options);
				byte[] content = baos.toByteArray();
				// The setter must accept exactly byte[]; the XML is fully serialised before the
				// setter is looked up, so a missing setter leaves the field untouched.
				Method setMethod = containerObject.getClass().getMethod(
					"set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), new Class[] { byte[].class });
				setMethod.invoke(containerObject, new Object[] { content });
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException("Can't save resource due to exception: ", e);
			} finally {
				if (baos != null) {
					try {
						baos.close();
					} catch (Exception e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		} else {
			super.save(options);
		}
	}

	public Object getContainerObject() {
		return containerObject;
	}

	public String getFieldName() {
		return fieldName;
	}

}
