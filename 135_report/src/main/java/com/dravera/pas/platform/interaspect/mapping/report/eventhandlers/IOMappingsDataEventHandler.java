package com.dravera.pas.platform.interaspect.mapping.report.eventhandlers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.references.extension.IReferenceConnectionFilter;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * 
 * creates run time data for the Input output mapping report
 * 
 * 
 */
public class IOMappingsDataEventHandler extends ScriptedDataSetEventAdapter{

	private static final String EXTENSION_POINT_NAME = "com.dravera.pas.platform.gui.references.referenceConnectionFilter";   //$NON-NLS-1$
	private int _rowNumber;
	private List<BaseMapping> _userMappings;
	private int _numberOfConnections;
	private final int NAME1_COL = 1;
	private final int NAME2_COL = 2;
	private static final ExtensionHelper<IReferenceConnectionFilter> extReferenceConnectionFilter = new ExtensionHelper(EXTENSION_POINT_NAME);
	private List<String> mappingList = new ArrayList<String>();
	private boolean writingSource = true;
	private static final int MAX_CHAR = 60;
		
	/**
	 * Static so that the static sort method can hand it to the comparator. It is shared by every
	 * handler instance and keeps the last project seen.
	 */
	private static IPasProject _pasProject = null;
	/** 
	 * This method is called before the data set is opened.
	 * 
	 * @param dataSet
	 *            The IDataSetInstance object.
	 * @param reportContext
	 * 			The IReportContext object.
	 * @throws ScriptException
	 */
	@Override
	public void beforeOpen(IDataSetInstance dataSet,
			IReportContext reportContext) throws ScriptException {
		
		_rowNumber = 0;
		Object object = reportContext.getAppContext().get( "pasProject" ); //$NON-NLS-1$
		if (object instanceof IPasProject ) {
			_pasProject = (IPasProject)object;
	    	
	    	IMapper mapper = MapperFactory.getMapper(_pasProject);
			
			List<BaseMapping> reportMappings = new ArrayList<BaseMapping>();
			List<BaseMapping> mappings = getMappings( mapper,_pasProject );
			
			if( !mappings.isEmpty()){
				reportMappings.addAll(mappings);	
			}
			// The order of this list decides the sequence of rows and type headers in fetch.
			List<BaseMapping> sortedByClass = sortByType(reportMappings);
			_userMappings = sortedByClass;
			
		    _numberOfConnections = _userMappings.size();
		}
	}
	/**
	 * Returns all mappings; in a PASconnect sub project the mappings that contain the dummy link are filtered out.
	 * 
	 * @param mapper
	 *            {@link IMapper}
	 * @param pProject
	 *            {@link IPasProject}
	 * @return the mappings without the dummy link mappings.
	 */
	private List<BaseMapping> getMappings( IMapper mapper, IPasProject pProject )
	{
		List<BaseMapping> mappings = mapper.getAllMappings();
		
		// This filter applies only in PASconnect sub projects. There, mappings whose links include
		// the dummy link are left out of the report.
		if(PASconnectUtils.isPASconnectSubProject(pProject)){
			List<BaseMapping> nonDummyMappings = new ArrayList<BaseMapping>();
			List<Link> links = null;
			Link dummyLink = PASconnectUtils.getDummyLink();
			
			for(BaseMapping mapping : mappings){
				links = mapping.getLinks();
				
				if(!links.contains(dummyLink)){
					nonDummyMappings.add(mapping);
				}
			}
			
			return nonDummyMappings;
		}
		else{
			return mappings;
		}
		
	}
	
	/** 
	 * This method is invoked every time when a new Row of Data is fetched. 
	 * 
	 * @param dataSet
	 *            The IDataSetInstance object.
	 * @param row
	 * 			The IUpdatableDataSetRow object.
	 */
	
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		// Each mapping takes three rows: a type header on first sight of its type, then a source
		// row, then a target row. Only the target row advances _rowNumber. If beforeOpen found no
		// project, _numberOfConnections stays 0 and the first fetch ends the data set.
		if(_rowNumber==_numberOfConnections){
			// Clearing here lets a reopened data set print the type headers again.
			mappingList.clear();
			return false;
		}
		
		//If it is not the last element then process
		final BaseMapping mapping = _userMappings.get(_rowNumber);
		int newRowNumber = _rowNumber;
		
		try {
			// A header row is written only for the first mapping of each type, and it does not
			// advance _rowNumber. The same mapping is fetched again for its source row. This
			// relies on sortByType grouping each type together.
			if (!mappingList.contains(MappingLogicUtils.getMappingType(mapping).getDisplayName())) {
				mappingList.add(MappingLogicUtils.getMappingType(mapping).getDisplayName()); 
			    row.setColumnValue(NAME1_COL, MappingLogicUtils.getMappingType(mapping).getDisplayName());
			} else {
				// writingSource alternates between source and target rows. A thrown exception
				// moves on to the next mapping.
				if(writingSource) {
					row.setColumnValue(NAME1_COL, Messages.MappingReport_Source);
					row.setColumnValue(NAME2_COL, wrapText(getColumnText(mapping, NAME1_COL)));
					writingSource = false;
				} else {
					row.setColumnValue(NAME1_COL,">>> " + Messages.MappingReport_Target); //$NON-NLS-1$
					row.setColumnValue(NAME2_COL, wrapText(getColumnText(mapping, NAME2_COL)));
					++newRowNumber;
					writingSource = true;
				} 
			}
		} catch (Exception e) {
			// The exception is logged and the rest of this mapping is skipped. The row is still
			// returned, possibly with empty columns, so the report keeps going.
			ExceptionLogger.logException(e);
			newRowNumber = _rowNumber + 1;
			writingSource = true;
		}
	
		_rowNumber = newRowNumber;
		return true;
	}
	
	/**
	 * Sort mappings by type for each mapping
	 * @param mappings
	 * 			{@link List<BaseMapping>}
	 * @return sorted mappings per type
	 */
	private List<BaseMapping> sortByType(List<BaseMapping> mappings){
		List<BaseMapping> sortedList = new ArrayList<BaseMapping>();
		List<BaseMapping> varToIOMappingList = new ArrayList<BaseMapping>();
		List<BaseMapping> varToVarMappingList = new ArrayList<BaseMapping>();
		List<BaseMapping> varToModbusMappingList = new ArrayList<BaseMapping>();
		List<BaseMapping> ioToModbusMappingList = new ArrayList<BaseMapping>();
		List<BaseMapping> otherMappingList = new ArrayList<BaseMapping>();
		
		for(BaseMapping mapping : mappings){
			switch(MappingLogicUtils.getMappingType(mapping)){
				case VAR_IO:
					varToIOMappingList.add(mapping);
					break;
				case VAR_VAR:
					varToVarMappingList.add(mapping);
					break;
				case VAR_MODBUS:
					varToModbusMappingList.add(mapping);
					break;
				case IO_MODBUS:
					ioToModbusMappingList.add(mapping);
					break;
				default:
					otherMappingList.add(mapping);
			}
			
		}
		
		// Group order is fixed: VAR_IO, VAR_VAR, VAR_MODBUS, IO_MODBUS, then all other types. Each
		// group is sorted on its own, so a type heading appears once.
		sortedList.addAll(sort(varToIOMappingList.toArray()));
		sortedList.addAll(sort(varToVarMappingList.toArray()));
		sortedList.addAll(sort(varToModbusMappingList.toArray()));
		sortedList.addAll(sort(ioToModbusMappingList.toArray()));
		sortedList.addAll(sort(otherMappingList.toArray()));
		
		return sortedList;
	}

	private static List sort(Object[] mappingList) {
		
		ArrayList l = new ArrayList();
		for(int i=0; i < mappingList.length; i++){
			l.add(i,mappingList[i]);
		}
		List list = Collections.synchronizedList(l);
		// The comparator reads _pasProject, so beforeOpen must set it before sortByType runs.
		Collections.sort(list,new MappingConnectionComparator(_pasProject));
		return list;
	}
	
	/**
	 * Determines the column text for a given column index.
	 * Returns null text if nothing shall be displayed for this column.
	 * 
	 * @param element
	 *        the element
	 * @param columnIndex
	 *        the column index
	 * @return the text for the column
	 */
	private String getColumnText(Object element, int columnIndex)
	{
		String displayName = null;
		BaseMapping mapping = (BaseMapping)element;
		if( mapping!=null)
		{
			if( mapping instanceof Mapping )
			{ 
				// For a Mapping, NAME1_COL shows getOne() and NAME2_COL shows getTwo().
				if( columnIndex == NAME1_COL )    // logical address
				{
					if( ( (Mapping)mapping).getOne()!= null )
					{
						displayName=LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, ( (Mapping)mapping).getOne());
					}
				}
				else if( columnIndex == NAME2_COL )    // logical address
				{
					if( ( (Mapping)mapping).getTwo()!= null )
					{
						displayName=LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, ( (Mapping)mapping).getTwo());
					}
				}
			}
			else if( mapping instanceof AgreeMapping )
			{
				if( columnIndex == NAME1_COL )    // logical address
				{
					// The source text is shown only when both the safe and standard links are
					// present. It is written as "safe & standard".
					if( ((AgreeMapping)mapping).getSafe()!= null && ((AgreeMapping)mapping).getStandard()!= null )
					{
						displayName=LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, ( (AgreeMapping)mapping).getSafe());
						displayName += " & " + LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, ( (AgreeMapping)mapping).getStandard());
					}
				}
				else if( columnIndex == NAME2_COL )    // logical address
				{
					if( ((AgreeMapping)mapping).getFsOut()!= null )
					{
						displayName=LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, ( (AgreeMapping)mapping).getFsOut());
					}
				}
			}
				
		}
		// This runs even when displayName is still null, for example on an unknown column or a
		// missing link.
		return NamingObjectsUtil.displayTheSameNameProjectWOutBrackets( _pasProject, displayName);
	}
	
	private String wrapText(String text){
		//Wrap text
		
		String wrappedText = "";
		
		if (text!=null) {
			String[] textArray = text.split(" ");
			
			for(int i=0; i<textArray.length; i++){
				// Only words longer than 10 characters are checked, and only those longer than
				// MAX_CHAR are actually split. For example, a 130-character word becomes chunks of
				// 60, 60 and 10 separated by spaces, which gives the report places to break the
				// line.
				if(textArray[i].length() > 10){
					String origTextRest = textArray[i];
					String origTextNewLine = "";
					String origTextSplitted = "";
					while(origTextRest.length() > MAX_CHAR){
						origTextNewLine = origTextRest.substring(0, MAX_CHAR);
						origTextRest = origTextRest.substring(MAX_CHAR);
						origTextSplitted = origTextSplitted + origTextNewLine + ' ';
					}
					textArray[i] = origTextSplitted + origTextRest;
				}
			}
			
			String origTextMerged = "";
			for(int i=0; i<textArray.length; i++){
				// Every word, including the last, gets a trailing space. Null text yields "".
				origTextMerged = origTextMerged + textArray[i] + ' ';
			}
			wrappedText = origTextMerged;
		}
		
		return wrappedText;
	}
}
