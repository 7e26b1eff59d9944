/*
 * Loads the diagnostic XML resources under PASConfig/diagnostics in the install location, either
 * into JAXB model objects or into maps from id to text. Every loader passes a JAXB package name
 * and a file name to parseClass. parseClass takes a context from the static per-package cache,
 * opens the file through getFileAsInputStream and unmarshals it. The no-argument parse methods
 * store their result in an instance field that a getter returns, so a getter returns the
 * constructor's empty object until its parse method has run. The overloads that take a file name,
 * and the id/location loaders, only return their result. initJaxBCache can be called early so that
 * all contexts already exist before the first parse.
 */
package com.dravera.pas.diag.xmlexport.parser;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.ssp.xmlmodel.drt.data.DRTDATA;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack;
import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.DSVEventLogAssign;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation;
import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.dravera.ssp.xmlmodel.dsv.text.DSVText;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public class DiagnosticsXMLDBExportParser {
	
	/**
	 * Replaced as a whole by parseDevText with the entries of dev_text.xml.
	 */
	private Map<String, String> _devTextHashmap = null;
	/**
	 * Replaced by parseText with the merged locale text and PAS text entries. The old map stays in
	 * place if loading fails.
	 */
	private Map<String, String> _textHashmap = null;

	
	
	/**
	 * Public, and replaced by cacheActionPack; until then it holds the empty object made in the
	 * constructor.
	 */
	public DSVActionPack _dsvActionPack = null;
	private DSVEventLogAssign _eventLogAssign = null;
	private DSVMessageAssign _messageAssign = null;
	
	/**
	 * This field and the two below are replaced only by the no-argument parsePriorities,
	 * parseScopes and parseResponsibilites.
	 */
	private DSVPrioList _prioList = null;
	private DSVScopeList _scopeList = null;
	private DSVResponsibilityList _respList = null;
	
	
	/**
	 * Used by fileExists to resolve text files. getFileAsInputStream builds the same directory
	 * from "PASConfig" and File.separator instead.
	 */
	public static final String RESOURCE_DIR = "diagnostics/";
	
	public static final String DE_TEXT = "de_text.xml";
	public static final String EN_TEXT = "en_text.xml";	
	public static final String PRIO_LIST = "prio_List.xml";
	public static final String SCOPE_LIST = "Scope_List.xml";
	public static final String RESP_LIST = "Resp_List.xml";
	
	public static final String DIAGNOSTIC = "diagnostics.xml";
	public static final String DIAGNOSTICV21 = "diagnosticsV21.xml";
	
	/**
	 * Each of these paths is appended unchanged after the diagnostics directory when a file is
	 * opened with relative set to true.
	 */
	private static final String DEV_TEXT_XML = "/xml/dev_text.xml";
	private static final String PRIO_LIST_XML = "/xml/Prio_List.xml";
	private static final String SYS_LOG_ASSIGN_XML = "/xml/EventLog_Assign.xml";
	private static final String SYS_MESSAGE_ASSIGN_XML = "/xml/Message_Assign.xml";
	private static final String ID_2_CLASS_NUMBER_XML = "/xml/DRT_Data.xml";
	private static final String SCOPE_LIST_XML = "/xml/Scope_List.xml";
	private static final String RESP_LIST_XML = "/xml/Resp_List.xml";
	private static final String ACTION_PACK_XML = "/xml/Action_Pack.xml";
	private static final String LOCATION_LIST_XML = "/xml/Location_List.xml";
	
	private static final String URL_SEPARATOR = "/";
	/**
	 * Shared by all instances and keyed by the lower-cased package name, so each package is turned
	 * into a context at most once while the cache is kept.
	 */
	private static final Map<String, JAXBContext> _jaxBContexts = new LinkedHashMap<String, JAXBContext>();
	
	
	
	
	/**
	 * Filling every field with an empty object means the getters never return null, even before
	 * any parse method has been called.
	 */
	public DiagnosticsXMLDBExportParser()
	{
		_devTextHashmap = new LinkedHashMap<String, String>();
		_textHashmap = new LinkedHashMap<String, String>();

        _dsvActionPack = new DSVActionPack();
        _eventLogAssign = new DSVEventLogAssign();
        _messageAssign = new DSVMessageAssign();
        
        _prioList = new DSVPrioList();
        _scopeList = new DSVScopeList();
        _respList = new DSVResponsibilityList();

	}
	
	
	public void cacheActionPack()
	{
		_dsvActionPack = (DSVActionPack)parseClass("com.dravera.ssp.xmlmodel.dsv.action.pack", ACTION_PACK_XML, true);		
	}
	
	
	public void parseDevText()
	{
		cacheDeveloperTexts();
	}
	/**
	 * Uses the current locale from LanguageSwitchHelper. Any failure, including a RuntimeException
	 * from parseClass, is only logged, so _textHashmap keeps its earlier content.
	 */
	public void parseText()
	{
		try {
			cacheTexts(LanguageSwitchHelper.getLocale());
		} catch (Exception e) {			
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	public void parseText(Locale locale)
	{
		try {
			cacheTexts(locale);
		} catch (Exception e) {			
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
	
	
	public DSVEventLogAssign parseSysLogAssign()
	{				
		_eventLogAssign = (DSVEventLogAssign)parseClass("com.dravera.ssp.xmlmodel.dsv.eventlog.assign", SYS_LOG_ASSIGN_XML, true);		
		
		return _eventLogAssign;
	}
	
	public DSVMessageAssign parseSysMessageAssign()
	{
		_messageAssign = (DSVMessageAssign)parseClass("com.dravera.ssp.xmlmodel.dsv.message.assign",SYS_MESSAGE_ASSIGN_XML, true);		
		return _messageAssign;
	}
	
	/**
	 * The result is not kept in a field; each call reads and parses the file again.
	 */
	public DRTDATA parseId2ClassNumber()
	{
		DRTDATA drtData = (DRTDATA)parseClass("com.dravera.ssp.xmlmodel.drt.data", ID_2_CLASS_NUMBER_XML, true);
		return drtData;
	}
	
	
	
	/**
	 * The lookup key is lower-cased, but newInstance gets the name as given. If creation fails, a
	 * RuntimeException is thrown and nothing is cached, so the next call tries again.
	 */
	private static JAXBContext getJAXBContext(String packageName)
	{
		JAXBContext context = _jaxBContexts.get(packageName.toLowerCase());
		if(context==null)
		{
			try{
				
				context = JAXBContext.newInstance( packageName );
				
			}catch(JAXBException e){
				
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			_jaxBContexts.put(packageName.toLowerCase(), context);
		}
		
		return context;
	}
	
	private Map<String, String> cacheDeveloperTexts() {
		_devTextHashmap = cacheTexts(new String[]{DEV_TEXT_XML});
		return _devTextHashmap;
	}
	
	
	/**
	 * For a German locale the language is "de". The method tries "xml/de_text.xml" and falls back
	 * to "xml/en_text.xml" if that file is absent, and it does the same for the pas_text file. The
	 * fallback file is not checked. The PAS file is loaded second, so its entries replace any base
	 * entry with the same id.
	 */
	private Map<String, String> cacheTexts(Locale locale) throws Exception {

		String textXMLFile = String.format("xml/%s_text.xml", locale.getLanguage());
		if (!fileExists(textXMLFile)) {
			textXMLFile = String.format("xml/%s_text.xml", Locale.ENGLISH.getLanguage());
		}
		String pasTextXMLFile = String.format("xml/%s_pas_text.xml", locale.getLanguage());
		if (!fileExists(pasTextXMLFile)) {
			pasTextXMLFile = String.format("xml/%s_pas_text.xml", Locale.ENGLISH.getLanguage());
		}

		_textHashmap = cacheTexts(new String[] { textXMLFile, pasTextXMLFile });
		
		return _textHashmap;
	}
	
	
	/**
	 * Spaces are encoded so that the URI constructor accepts an install path such as
	 * "file:/C:/Program Files/", which becomes "file:/C:/Program%20Files/". The file name is then
	 * resolved below PASConfig/diagnostics/. File(URI) only accepts a URI with the file scheme.
	 */
	private boolean fileExists(String fileName) throws Exception {
		URI filePath = new URI(Platform.getInstallLocation().getURL().toString().replace(" ", "%20")).resolve("PASConfig/"  + RESOURCE_DIR + fileName);
		return new File(filePath).exists();
	}
	
	/**
	 * Files are merged in the given order into one LinkedHashMap. A repeated id takes the later
	 * file's value but keeps the position where it was first inserted.
	 */
	private Map<String, String> cacheTexts(String[] fileNames) {
		
		Map<String, String> idToText = new LinkedHashMap<String, String>();
		
    	for(int i=0; i< fileNames.length; i++){
    		DSVText texts = (DSVText)parseClass("com.dravera.ssp.xmlmodel.dsv.text", fileNames[i], true);
    		List<DSVText.Text> listEn=texts.getText();
    		
    		for(DSVText.Text t:listEn)
    		{
    			idToText.put(t.getId(), t.getValue());    			
    		}
    	}
    	return idToText;
    }
	
	
	/**
	 * Only JAXBException is caught here and turned into a RuntimeException. A null stream from
	 * getFileAsInputStream makes unmarshal throw, and that error passes to the caller unchanged.
	 */
	private Object parseClass(String clazz, String file, boolean relative_path)
	{		
		try{
				    
		    JAXBContext jc = getJAXBContext(clazz);

		    Unmarshaller unmarshaller = jc.createUnmarshaller();

			InputStream textStream = getFileAsInputStream(file, relative_path);

		    return unmarshaller.unmarshal(textStream);
		    
		}catch(JAXBException e){
			
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * When relative is true, the file name is appended to the install URL after PASConfig and
	 * diagnostics. Otherwise the name is treated as an absolute path behind "file:/". On an error
	 * the method logs it and returns null.
	 */
	private InputStream getFileAsInputStream(String fileName, boolean relative)
	{
		Location configArea = Platform.getInstallLocation();
		InputStream textStream = null;
		try {
			
			if(relative == true)
			{
				textStream = new URL(configArea.getURL().toExternalForm()+"PASConfig"+File.separator+"diagnostics"+File.separator+fileName).openStream();				
			}
			else
			{
				textStream = new URL("file:/"+fileName).openStream();
			}
			
		} catch (MalformedURLException e1) {			
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		} catch (IOException e1) {			
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
		
		return textStream;
	}
	
	
	
	/**
	 * Stores its result in _prioList; the overload below only returns the parsed list.
	 */
	public void parsePriorities()
	{
		_prioList = parsePriorities(PRIO_LIST_XML, true);
	}

	public DSVPrioList parsePriorities(String filename, boolean relative_path)
	{
		return (DSVPrioList)parseClass("com.dravera.ssp.xmlmodel.dsv.priority.list", filename, relative_path);
	}
	
	
	/**
	 * Stores its result in _scopeList; the overload below only returns the parsed list.
	 */
	public void parseScopes()
	{
		_scopeList = parseScopes(SCOPE_LIST_XML, true);
	}
	
	public DSVScopeList parseScopes(String filename, boolean relative_path)
	{
		return (DSVScopeList)parseClass("com.dravera.ssp.xmlmodel.dsv.scope.list", filename, relative_path);
	}
	
	/**
	 * Stores its result in _respList; the overload below only returns the parsed list.
	 */
	public void parseResponsibilites()
	{
		_respList = parseResponsibilites(RESP_LIST_XML, true);
	}
	
	public DSVResponsibilityList parseResponsibilites(String filename, boolean relative_path)
	{
		return (DSVResponsibilityList)parseClass("com.dravera.ssp.xmlmodel.dsv.responsibility.list", filename, relative_path);
	}
	
	public DSVLocation parseLocationList()
	{
		DSVLocation location = (DSVLocation)parseClass("com.dravera.ssp.xmlmodel.dsv.location",LOCATION_LIST_XML, true);
		return location;
	}
	
	/**
	 * Returns the live map, not a copy, so changes made by the caller show up here.
	 */
	public Map<String, String> get_devTextHashmap() {
		return _devTextHashmap;
	}
	
	public Map<String, String> get_textHashmap() {
		return _textHashmap;
	}
	
	public DSVEventLogAssign getDSVEventLogAssign() {
		return _eventLogAssign;
	}
	
	public DSVPrioList getDSVPrioList(){
		return _prioList;
	}
	
	public DSVScopeList getDSVScopeList(){
		return _scopeList;
	}
	public DSVResponsibilityList getDSVRespList(){
		return _respList;
	}

	

		
	/**
	 * Puts the int in big-endian order into the last four of eight bytes and leaves the first four
	 * at zero. For example, 0x01020304 becomes {0,0,0,0,1,2,3,4}.
	 */
	public final static byte[] intToByteArray(int x)
	{
		byte[] buf = new byte[8];

		buf[4] = (byte) ((x & 0xFF000000) >>> 24);
		buf[5] = (byte) ((x & 0x00FF0000) >>> 16);
		buf[6] = (byte) ((x & 0x0000FF00) >>> 8);
		buf[7] = (byte) ((x & 0x000000FF));
		return buf;
	}

	
	/**
	 * Each pair of hex digits becomes one byte, high nibble first, so "0A1f" gives {0x0A, 0x1F}.
	 * An odd length reads past the end and throws. Character.digit returns -1 for a character that
	 * is not a hex digit, and that -1 goes into the byte value.
	 */
	public static byte[] hexStringToByteArray(String s) {
	    int len = s.length();
	    byte[] data = new byte[len / 2];
	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
	                             + Character.digit(s.charAt(i+1), 16));
	    }
	    if(data.length==0)System.out.println(data);
	    return data;
	}
    
    
    /**
     * Builds a context for each of the nine packages that the parse methods of this class use, so
     * later parses find them in the cache.
     */
    public static void initJaxBCache()
    {
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.action.pack");
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.text");
    	getJAXBContext("com.dravera.ssp.xmlmodel.drt.data");
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.location");
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.priority.list");
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.responsibility.list");
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.scope.list");
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.eventlog.assign");
    	getJAXBContext("com.dravera.ssp.xmlmodel.dsv.message.assign");
    }

}
