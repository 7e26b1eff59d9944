/*
 * Reads a fixed LNS configuration XML file from the PASConfig/diagnostics area of the install
 * location and unmarshals it with JAXB. It then renames the first entry of the root node's name
 * list to "prj::" plus the project's model name. It returns the document's content-any part, which
 * holds the renamed entry. The JAXB context lives in a static field, so it is built on the first
 * call and shared by every instance after that.
 */
package com.dravera.pas.diag.xmlexport;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.LNSVARACCESSTREECONTENT;
import com.dravera.ssp.xmlmodel.lns.varaccess.tree.TLNSNODENAMELIST;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public class LNSConfigXMLImporter {
	
	/**
	 * Built lazily on the first readXmlFiles call and reused by every later call and instance; it
	 * only covers the varaccess tree package.
	 */
	private static JAXBContext _jc;
	
	
	/**
	 *Generate and return the LnsContentAnyType Object out of the internal Default LNS Configuration
	 */
	public SSPDocumentContentAnyType readXmlFiles(IPasProject project)
	{
		InputStream diagLNSStream = null;
		Location configArea = Platform.getInstallLocation();
		// If opening fails, the error is logged and the stream stays null, and the unmarshal step
		// below then throws; that error is rethrown as a RuntimeException.
		try {
			diagLNSStream = new URL(configArea.getURL().toExternalForm()+"PASConfig"+File.separator+
					"diagnostics"+File.separator+"/xml/lns/st_diag_srv_minimal.mydiagnosticsrv.lns.xml").openStream();
		} catch (MalformedURLException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		} catch (IOException e1) {			
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
		JAXBElement jaxbElement = null;
		try {
			if ( _jc == null ) {
				_jc = JAXBContext.newInstance("com.dravera.ssp.xmlmodel.lns.varaccess.tree");
			}
			Unmarshaller unmarshaller = _jc.createUnmarshaller();
			jaxbElement = (JAXBElement)unmarshaller.unmarshal( diagLNSStream );
		}catch (Exception e) {			
			ExceptionLogger.logException(e);
			e.printStackTrace();
			throw new RuntimeException(e.getLocalizedMessage(), e);
		}
		
		// The root element must wrap an SSPDocumentType, and its content-any must hold an
		// LNSVARACCESSTREECONTENT, or the casts fail.
		SSPDocumentType sspDocType = (SSPDocumentType) jaxbElement.getValue();
			            
	    // The node name list must have at least one entry, because the renaming below writes to
	    // entry 0. With a model named "Demo" the value becomes "prj::Demo".
	    SSPDocumentContentAnyType contentAny = sspDocType.getDocumentContent().getDocumentContentAny();
	    
	    //unmarshall Object
	    LNSVARACCESSTREECONTENT lnsTreeContent = (LNSVARACCESSTREECONTENT)contentAny.getAny();
	    
	    //get the node name list of the root node
	    TLNSNODENAMELIST	lnsNodeNameList = lnsTreeContent.getTVarAccessRootNode().getTNodeNameList();
	    
	    //Get the node name list entry
	    List<TLNSNODENAMELIST.TNodeNameListEntry> lnsNodeNameListEntry = lnsNodeNameList.getTNodeNameListEntry();
	    
	   
	    //Modify it
	    lnsNodeNameListEntry.get(0).getSzNodeName().setValue("prj::"+project.getModel().getName());

	    // This is the same content object that was just changed, so the caller receives the
	    // renamed node name.
	    return contentAny;
	}

}
