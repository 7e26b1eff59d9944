/*
 * Presents an EMF Resource as an Eclipse IStorage. getContents serializes the resource in memory
 * with the project save options and returns a stream over those bytes, while save writes the
 * resource to its own URI. The name comes from the PObject that holds an
 * XMIByteArrayFieldResource. getResourceContents, getFullPath and getName allow a null resource,
 * but getContents and save need one.
 */
package com.dravera.pas.platform.gmf.runtime.emf.core.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.internal.DiagramUIPlugin;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.providers.ProjectManagerUtils;
import com.dravera.pas.platform.model.PObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * {@link IStorage} implementation backed by an EMF resource
 *
 */
public class PStorage implements IStorage {
	
	private Resource resource = null;

	public PStorage(Resource emfResource){
		resource = emfResource;
	}
	
	/**
	 * Every call serializes again, so the stream shows the current in-memory model, not the last
	 * saved file; an IOException is logged and rethrown as a CoreException with code 1.
	 */
	public InputStream getContents() throws CoreException {
		byte[] resultBytes = new byte[0];
		try{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			resource.save(baos, ProjectManagerUtils.getSaveOptions());
			resultBytes = baos.toByteArray();
		} catch (IOException e){
			ExceptionLogger.logException(e);
			throw new CoreException(new Status(Status.ERROR, DiagramUIPlugin.getPluginId(), 1,"Can't save Resource to OutputStream", e));
		}
		return new ByteArrayInputStream(resultBytes);
	}

	/**
	 * Returns the resource's own contents list; with no resource it returns the shared immutable
	 * empty list.
	 */
	public List getResourceContents(){
		if (resource != null){
			return resource.getContents();
		} else {
			return Collections.EMPTY_LIST;
		}
	}
	
	public void save() throws CoreException{
		try{
			resource.save(ProjectManagerUtils.getSaveOptions());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new CoreException(new Status(Status.ERROR, DiagramUIPlugin.getPluginId(), 1,"Can't save Storage", e));
		}		
	}
	
	/**
	 * A null resource gives a Path built from the empty string.
	 */
	public IPath getFullPath() {
		String strPath = "";
		if (resource != null){
			strPath = resource.getURI().toString();
		}		
		return new Path(strPath);
	}

	public String getName() {
		if (resource != null) {
			if(resource instanceof XMIByteArrayFieldResource) {
				XMIByteArrayFieldResource res = (XMIByteArrayFieldResource)	resource;
				if(res.getContainerObject() != null) {
					// The container object is assumed to be a PObject; any other type makes this
					// cast throw.
					return ((PObject)res.getContainerObject()).getName();
				}
			}
			return "";
		}
		return "";
	}

	/**
	 * Always reports the storage as writable.
	 */
	public boolean isReadOnly() {
		return false;
	}

	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		return null;
	}

	public Resource getResource(){
		return resource;
	}
}
