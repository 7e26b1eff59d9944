package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.xml.PVariable;
import com.dravera.pas.iec1131.debug.model.xml.PWatchList;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.pasconnectinterface.CrossDomainInstanceTreeOrganiser;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Class to import a export watch lists.
 */
 public class WatchListImporterExporter {

	/**
	 * Extention for the watch list.
	 */
	public static final String EXTENSION = "vwl";
	
	/**
	 * Lazily created without synchronisation; meant to be called from the UI thread.
	 */
	private static WatchListImporterExporter _instance;

	 /**
	 * JAXB Context to marshall/unmarshall variable lists.
	 */
	private JAXBContext _jaxbContext;

	/**
	 * @return instance of this class
	 */
	public static WatchListImporterExporter getInstance() {
		if (_instance == null)
			_instance = new WatchListImporterExporter();
		return _instance;
	}

	/**
	 * Constructor.
	 */
	private WatchListImporterExporter() {
		//Create the context
		try {
			// If the context cannot be created the field stays null and later export or import
			// calls fail with a NullPointerException.
			_jaxbContext = JAXBContext.newInstance("com.dravera.pas.iec1131.debug.model.xml");
		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Export a list to the file at the given path.
	 * 
	 * @param list
	 * @param path
	 */
	public void exportList(WatchList list, String path) {
		FileOutputStream fileStream = null;
		
		try {
			Marshaller marshaller = _jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			fileStream = new FileOutputStream(path);
			// Output is the XML form built by getXMLList, not the EMF model itself.
			marshaller.marshal(getXMLList(list),fileStream);
			
            //catch inside try success case
            //and close to release resource in normal handling case	
            try {
                fileStream.close();
            } catch (IOException e) {
                displayErrorExportingMessage(ResourceMessages.MSG_ErrorExporting);
                ExceptionLogger.logException(e);
                e.printStackTrace();
            }			
		} catch (PropertyException e) {
			displayErrorExportingMessage(ResourceMessages.ONLINE_UNEXPECTED_ERROR);
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			//the exception occurs when wrong path is provided
			displayErrorExportingMessage(ResourceMessages.MSG_ErrorExporting);
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (JAXBException e) {
			//the exception occurs when cannot open File Output Stream
			if (((JAXBException)e).getLinkedException() instanceof IOException)  {
				displayErrorExportingMessage(ResourceMessages.MSG_ErrorExporting);
			}
			else {
				displayErrorExportingMessage(ResourceMessages.ONLINE_UNEXPECTED_ERROR);
			}
			
			ExceptionLogger.logException(e);
			
			//for the IOException cases. 
			//this can not be fully closed for the IOException case.
			if (fileStream != null) {
				// Only this path closes the stream on failure; PropertyException cannot occur
				// after the stream is opened, and FileNotFoundException leaves it null.
				try {
					fileStream.close();
				} catch (IOException ioEx) {
					ExceptionLogger.logException(ioEx);
					ioEx.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Show the error MessageBox. 
	 * 
	 * @param errMessage
	 */
	private void displayErrorExportingMessage(String errMessage) {
		// Needs the UI thread: Display.getCurrent() returns null on other threads.
		MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.OK | SWT.ICON_ERROR);
		mb.setText(ResourceMessages.ErrorExporting_TITLE);
		mb.setMessage(errMessage + "\n");
		mb.open();
	}
	
	/**
	 * @param pList
	 * @return EMF List version of pList
	 */
	private WatchList getEMFList(PWatchList pList) {
		WatchList list = ModelFactoryImpl.init().createWatchList();
		list.setListName(pList.getName());
		// Set when a variable loaded fewer children than the file held, so a partial load is
		// reported even when every top-level variable loaded.
		boolean listSizeIncorrect = false; //flag
		//Load the variables
		for (PVariable pVar : pList.getVariable()) {
			WatchedVariable var = getEMFVar(pVar,list);
			if (var != null) {
				list.addVariable(var);
				// Top-level variables that failed (null) are caught by the size check below
				// instead.
				if (var.getChildren().size() != pVar.getChild().size())
					listSizeIncorrect = true;
			}
		}
		if (list.getVariables().size() != pList.getVariable().size() || listSizeIncorrect) {	
			String message = NLS.bind(ResourceMessages.MSG_UnableToLoadAllVariables,pList.getName());
			GUIUtilities.showErrorBox(ResourceMessages.InvalidList_LABEL, 
					message);
		}
		return list;
	}
	
	/**
	 * @param pVar
	 * @param parent
	 * @return EMF Variable version of pVar
	 */
	private WatchedVariable getEMFVar(PVariable pVar , PBaseObject parent) {
		WatchedVariable var = ModelFactoryImpl.init().createWatchedVariable();
		var.setParent(parent);

		// Children inherit the list ID from their parent variable, so every level of the tree
		// carries the owning list's ID.
		if(parent instanceof WatchList)
			var.setContainingListID(((WatchList)parent).getId());
		else if(parent instanceof WatchedVariable)
			var.setContainingListID(((WatchedVariable)parent).getContainingListID());
		
		// Files without a link are the older format; their instance path is resolved to a link,
		// and a variable that cannot be resolved is dropped with its children.
		if (pVar.getLink() != null)
			var.setLink(new Link(pVar.getLink()));
		else {
			Link link = upgradeToLink(pVar);
			if (link == null)
				return null;
			// upgradeToLink is evaluated a second time here; the result is the same as link above
			// only if resolution gives the same answer both times.
			var.setLink(upgradeToLink(pVar));
		}

		var.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
		var.getDisplayedFormat().setFormat(FormatTypes.get(pVar.getFormat()));

		var.setControlForcePrepareVal(pVar.getControlForceValue());
		var.setTimeStamp(pVar.getTimeStamp());
		// set further attributes at the Watch Variable
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parent);		
		// Extra attributes are set only when the link still matches a node in the current instance
		// tree; otherwise the variable keeps only what the file held.
		IPlatformInstanceTreeNode iTreeNode = getPlatformInstanceTreeNode(pasProject, var);
		if (iTreeNode != null) {
			VariableWatchLogicControl.getInstance().
				setVWVariableAttributes(iTreeNode, var);
		}
		
		//Children
		for (PVariable child : pVar.getChild()) {
			WatchedVariable watchVariable = getEMFVar(child, var);
			if (watchVariable != null) {
				var.getChildren().add(
						watchVariable);
			}
		}
		return var;
	}

	/** 
	 * @param pasProject
	 * @param var
	 * @return platform Instance Tree Node according the link with the current variable.
	 */
	private IPlatformInstanceTreeNode getPlatformInstanceTreeNode(
			IPasProject pasProject, WatchedVariable var) {
					
		CrossDomainInstanceTreeOrganiser treeOrg = new CrossDomainInstanceTreeOrganiser();
		IPlatformInstanceTreeNode rootNode = treeOrg.getInstanceTree(pasProject, true);
		IPlatformInstanceTreeNode node = PITUtils.findNodeBasedOnLink(rootNode, var.getLink());	
			
		return node;
	}
	
	/**
	 * Upgrades a variable saved in an older format to the new format.
	 * 
	 * @param pVar
	 * @return Link of the PVariable
	 */
	private Link upgradeToLink(PVariable pVar) {		
		String instancePath = pVar.getInstancePath();
		
		Link linkRes = LinkResolverService.getInstance().getLinkFromDisplayableFormat(
				PlatformLogicPlugin.getProjectManager().getActivePasProject(), 
				ILinkResolver.DisplayFormat.VW_IPATH, instancePath); 
		
		// An instance path that cannot be expressed as a link gives null, and the variable is
		// skipped.
		if (linkRes == null)
			return null;

		LinkResult res = LinkResolverService.getInstance().resolve(
				PlatformLogicPlugin.getProjectManager().getActivePasProject(), linkRes);

		// A link that resolves to no interface also gives null.
		if (res.getInterface() != null)
			return res.getInterface().getLink();
		else
			return null;
	}
	
	/**
	 * @param gModel
	 * @return XML representation of gModel
	 */
	private PWatchList getXMLList(WatchList gModel) {
		PWatchList pList = new PWatchList();
		pList.setName(gModel.getListName());

		for (WatchedVariable gVar : gModel.getVariables())
			pList.getVariable().add(getXMLVar(gVar));
		
		return pList;
	}
	
	/**
	 * @param var 
	 * @return XML representation of var
	 */
	private PVariable getXMLVar(WatchedVariable var) {
		PVariable pVar = new PVariable();
		pVar.setName(var.getVarName());
		// Export always writes the link and never the instance path, so exported files never need
		// the upgrade step.
		pVar.setLink(var.getLink().toString());
		pVar.setFormat(var.getDisplayedFormat().getFormat().toString());
		pVar.setType(var.getType());
		pVar.setControlForceValue(var.getControlForcePrepareVal());
		pVar.setTimeStamp(var.getTimeStamp());

		for (PBaseObject child : var.getChildren())
			pVar.getChild().add(getXMLVar((WatchedVariable)child));
		
		return pVar;
	}
	
	/**
	 * Import a list from the given file and return the list as a WatchList.
	 * 
	 * @param filename
	 * @return imported WatchList
	 */
	public WatchList importList(String filename) {
		FileInputStream listStream = null;
		try {
			Unmarshaller unmarshaller = _jaxbContext.createUnmarshaller();
			listStream = new FileInputStream(filename);
			// Unmarshalled through a parser that rejects DTDs and external entities, so such files
			// fail as JAXB errors and are shown as invalid lists.
			PWatchList newList = (PWatchList) unmarshaller.unmarshal(createSecureSource(listStream));
			
            //catch inside try success case
            //and close to release resource in normal handling case	
            try {
                listStream.close();
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                e.printStackTrace();
            }				
			// The stream is already closed; conversion only touches the unmarshalled objects.
			return getEMFList(newList);
	
		} catch (FileNotFoundException e) {
			//this exception occurs when cannot open the stream
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (ParserConfigurationException | SAXException e) {
			ExceptionLogger.logException(e);
			closeImportStream(listStream);
        } catch (JAXBException e) {
        	ExceptionLogger.logException(e);
        	closeImportStream(listStream);
			
			MessageBox mb = new MessageBox(Display.getCurrent()
					.getActiveShell(), SWT.OK | SWT.ICON_ERROR);
			mb.setText(ResourceMessages.InvalidList_LABEL);
			String message = NLS.bind(ResourceMessages.MSG_NotValidList, filename);
			mb.setMessage(message + "\n"); //$NON-NLS-1$
			mb.open();
        }

        return null;
	}

	/**
	 * Creates a source for the list file whose parser resolves no DTDs or external entities.
	 * 
	 * @param listStream
	 * @return source to unmarshal from
	 */
	private SAXSource createSecureSource(FileInputStream listStream)
			throws ParserConfigurationException, SAXException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		// Refusing any DOCTYPE stops entity expansion entirely; the two external-entity switches
		// cover parsers that ignore this feature.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		XMLReader reader = factory.newSAXParser().getXMLReader();
		return new SAXSource(reader, new InputSource(listStream));
	}

	/**
	 * Closes the stream of a failed import.
	 * 
	 * @param listStream
	 */
	private void closeImportStream(FileInputStream listStream) {
		if (listStream != null) {
			try {
				listStream.close();
			} catch (IOException ioEx) {
				ExceptionLogger.logException(ioEx);
				ioEx.printStackTrace();
			}
		}
	}
}
