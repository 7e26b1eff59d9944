/*
 * Feeds a BIRT scripted data set with one row for each block property and then one row for each
 * page property of the diagrams being reported. Each fetch call resumes from cursor fields,
 * rebuilds the current block's property map, writes the property at the current index into the row
 * and returns true, so blocks, images and pages are walked across calls rather than in one pass.
 * Compound block parameters are validated, and invalid ones get an error icon, with every flag
 * also stored in the static imageDetails map that getImageDetails exposes. Pages of compound block
 * types met along the way are appended to the page list that the second phase walks once all
 * images are used up.
 */
package com.dravera.pas.pmulti.report.extension.eventhandlers;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.logic.crc.MultiCRCUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.ParameterTypeValueValidation;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.pmulti.report.extension.provider.PmultiReportProvider;
import com.dravera.pas.pmulti.report.internal.resources.Messages;
import com.dravera.pas.pmulti.report.utils.ReportUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.SharedImages;

/**
 * Adapter to handle blocks properties retrieving for Multi diagrams
 */
public class BlockPropertiesDataSetAdapter extends ScriptedDataSetEventAdapter {
	/**
	 * Column positions passed to setColumnValue for each row; block rows and page rows share them,
	 * and page rows reuse the block name and type columns for the page name.
	 */
	private static final int BLOCK_NAME = 1;
	private static final int BLOCK_LOCATION = 2;
	private static final int BLOCK_TYPE = 3;
	private static final int PROPERTY_KEY = 4;
	private static final int PROPERTY_VALUE = 5;
	private static final int ERROR_IMAGE = 6;
	private static final int ANNOTATION_KEY = 7;
	private static final int ANNOTATION_VALUE = 8;
	private static final int GRID_POSITION = 9;

	/**
	 * Widths given to ReportUtils.wrapWithPixels for the matching columns; comment text gets the
	 * widest wrap.
	 */
	private static final int instanceNameColwrapLength = 165; 
	private static final int typeColwrapLength = 130;
	private static final int propertyColwrapLength = 165;
	private static final int valueColwrapLength = 80;
	private static final int commentColwrapLength = 470;

	/**
	 * Cursors kept between fetch calls: imageIndex over the flattened images, blockIndex over the
	 * blocks of the current image, and propertiesIndex over the current block's property keys.
	 */
	private int imageIndex = 0;
	private int blockIndex = 0;
	private int propertiesIndex = 0;
	/**
	 * Only ever grows, once per call after every image is consumed; when it reaches the number of
	 * image lists, the block phase is skipped.
	 */
	private int pageIndex = 0;

	/**
	 * Image lists per key from the report provider, loaded in beforeOpen; fetch relies on it being
	 * set.
	 */
	private Map<String, List<DiagramImageIndex>> diagramImages = null;

	/**
	 * Maps page title to block name to property key to whether that property was flagged as
	 * erroneous; it is static, so getImageDetails returns the results of the last opened data set.
	 */
	private static Map<String, Map<String, Map<String, Boolean>>> imageDetails;
	
	/**
	 * Returns the error flags recorded by fetch for the current run, or null before any
	 * beforeOpen.
	 */
	public static Map<String, Map<String, Map<String, Boolean>>> getImageDetails() {
		return imageDetails;
	}
	
	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		diagramImages =  PmultiReportProvider.getReportDiagramImages();
		// Replaced on each open so that flags from an earlier run are not mixed in.
		imageDetails = new TreeMap<>();
		// This list is extended during fetch with the pages of compound block types.
		_pagesToPrint =  PmultiReportProvider.getPagesToPrint();
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {
		Map<String, String> blockProperties = new HashMap<>();
		List<DiagramImageIndex> listPrintedObjects = new ArrayList<DiagramImageIndex>();
		
		// All images of all lists are flattened into one list on every call; imageIndex counts
		// positions in this list, so the provider's lists must stay the same between calls.
		for(int ii = 0; ii < diagramImages.values().toArray().length; ii++) {
			listPrintedObjects.addAll((ArrayList<DiagramImageIndex>) diagramImages.values().toArray()[ii]);
		}

		int numberOfImagesPrinted = listPrintedObjects.size(); // the number of images for the report

		// The block phase runs only while images exist and pageIndex has not passed the number of
		// image lists.
		if(numberOfImagesPrinted > 0 && pageIndex < diagramImages.values().toArray().length) {
			if(imageIndex>=numberOfImagesPrinted) 
				pageIndex++;
		
			Object[] listOfBlocks = new Object[]{};

			// Loops until a block yields a property row or the images run out; an image that is an
			// overview or has no blocks gives an empty block array, so only the cursor advance at
			// the bottom runs for it.
			while(blockProperties.isEmpty() && imageIndex < numberOfImagesPrinted) {
				if(!listPrintedObjects.get(imageIndex).isOverview() && listPrintedObjects.get(imageIndex).getListOfBlocksInImage().size() > 0 ) {
					 listOfBlocks = listPrintedObjects.get(imageIndex).getListOfBlocksInImage().keySet().toArray();
				}else {
					listOfBlocks = new Object[]{};
				}

				// Worked example: one image holds block A with two properties and block B with
				// one. Call 1 writes A's key 0 and call 2 its key 1; call 3 rebuilds A, finds
				// propertiesIndex 2 past its two keys, resets and moves to B, writing B's key 0 in
				// the same call; call 4 uses up B, moves imageIndex to 1 and falls through to the
				// page phase.
				if(listOfBlocks!=null &&  blockIndex < listOfBlocks.length) {
					AbstractBlock currentBlock = (AbstractBlock) listOfBlocks[blockIndex];
					Map<String, String> blockParameters = BlockHelper.getValidParams(currentBlock);

					//TO AVOID SHARED INSTANCES of BLOCKPROPERTIES MAP
					blockProperties = new LinkedHashMap<String, String>();

					// The map is rebuilt from the model on every call and propertiesIndex indexes
					// into its key order, so that order must come out the same on each call for
					// the same block.
					if (blockParameters != null && !blockParameters.isEmpty()) {
						for (String key : blockParameters.keySet()) {
							blockProperties.put(key, currentBlock.getParameterPointValue(key));
						}
					}

					// Holds the names of parameter interfaces whose value fails its datatype
					// check, plus parameter points without a matching interface; keys in this list
					// get the error icon.
					List<String> papErrorInterfaces = new ArrayList<String>();
					if (currentBlock instanceof CompoundBlock) {
						List<String> papInterfaces = new ArrayList<String>();
						List<InputInterface> ins = currentBlock.getInputInterfaces();
						if (ins != null) {
							
							for (InputInterface in : ins) {
								// Only parameter-category inputs are checked.
								if (in.getCategory().equals(InterfaceCategory.PARAMETERS)) {
									String name = in.getName();
									String parameterValue = in.getParameterValue();

									AIfaceDataType datatype = in.getDatatype();

									// Array parameters are checked once with the element array's
									// type string; structures are checked per member under the
									// name parent.member, and the structure's own entry is dropped
									// from the properties.
									if (datatype instanceof IfaceDataTypeUserDefined) {
										// structure or array parameter
										if (DatatypeUtilities.isDDTOfTypeArray(datatype)) {
											// array parameter
											IfaceDataTypeArray arrayDDtChild = (IfaceDataTypeArray) datatype.eContents().get(0);
											String type = StructUtils.getTypeString(arrayDDtChild);
											addPapElem(papErrorInterfaces, papInterfaces, name, type, parameterValue);
										} else {
											for (BlockInterface child : in.getSubInterfaces()) {
												addPapElem(papErrorInterfaces, papInterfaces, name + "." + child.getName(),
														child.getType(), child.getParameterValue());
											}
											blockProperties.remove(name);
										}

									} else {
										addPapElem(papErrorInterfaces, papInterfaces, name, in.getType(), parameterValue);
									}
								}
							}
						}
						// Each input parameter point becomes a property; one with no matching
						// parameter interface is flagged as an error too.
						EList<ParameterPoint> params = currentBlock.getInputParameterPoints();
						for (ParameterPoint parameterPoint : params) {
							String value = parameterPoint.getValue();

							blockProperties.put(parameterPoint.getName(), value);
							if (!papInterfaces.contains(parameterPoint.getName())) {
								papErrorInterfaces.add(parameterPoint.getName());
							}
						}
						
						// Get compound block type
						ComponentBlockType cbType = ((CompoundBlock) currentBlock).getCbType();
						// The compound block type's page is queued once for the page phase, so its
						// page properties are reported as well.
						if(cbType!=null)
						{
							Page cbPage = cbType.getWrappedObject().getPage();
							if(cbPage!=null && !_pagesToPrint.contains(cbPage))
								_pagesToPrint.add(cbPage);
						}
					}

					// The project library of the block's own project is used to find elements
					// matching the block's object type; a block with no object type skips this.
					IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(currentBlock.getProject());
					IProject eclipseProj = pasProj.getEclipseProject();
					Library projectLib = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProj);

					String elementId = currentBlock.getObjectType();
					List<LibraryElement> elems = elementId != null ? projectLib.getElementById(elementId) : null;

					// Library data adds the checksum, the safety state and, when a current project
					// model exists and the element has a date, a formatted last modification date.
					if (elems != null) {
						for(int i=0; i < elems.size(); i++){
								LibraryElement element = elems.get(0);
								blockProperties.put(Messages.Multi_Report_Provider_Checksum, element.getFsChecksum());

								String SAS = element.getSafetyState();
								blockProperties.put(Messages.Multi_Report_Provider_Safety_State, SAS);

								Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
								if (project != null) {
									Date lastModificationDate = element.getLastModificationDate();
									if(lastModificationDate != null) {
										DateFormat formatter = DateFormat.getDateTimeInstance();
										String date = formatter.format(lastModificationDate); 
										blockProperties.put(Messages.Multi_Report_Provider_Last_Mod_Date, date);
									}
								}
						}
					}
					
					// get annotation
					if(currentBlock.getComment()!=null && !currentBlock.getComment().isEmpty())
					{
						// Non-empty block comments go under the comment key, which setProperty
						// routes to the annotation columns.
						blockProperties.put(Messages.Multi_Report_Provider_Block_Comment, currentBlock.getComment());
					}

					Object[] propertiesKey = blockProperties.keySet().toArray();

					// A block whose keys are used up, that has none, or whose page is
					// read-protected produces no row; the cleared map keeps the while loop going
					// to the next block.
					if(propertiesIndex >= propertiesKey.length || propertiesKey.length == 0 || MultiModelUtils.isReadProtected(currentBlock.getPage())) {
						propertiesIndex = 0;
						blockProperties.clear();
					} else {
						try {
							
							Page page = MultiModelUtils.getPageFromChild(currentBlock);
							String type = "";
							GridPosition gp;
							
							// The type column holds the type id for compound blocks, the interface
							// datatype text for input and output blocks (empty if the interface
							// has no datatype) and the function type otherwise; the grid position
							// follows the same split.
							if(currentBlock instanceof CompoundBlock) {
								type = currentBlock.getTypeId();
								gp = page.getGridPositionForBlock(currentBlock);					
							}else if(currentBlock instanceof InputMulti || currentBlock instanceof OutputMulti) {
								BlockInterface ladderInterface = ((AbstractLadderBlock) currentBlock).getInterface();
								AIfaceDataType datatype = ladderInterface.getDatatype();
								if(datatype!=null) {
								type = DatatypeUtilities.getFullStringForDataType(datatype, true);
								}
								gp = page.getGridPositionForInterface(ladderInterface);
							}else {
								type = BlockHelper.getFunctionType(currentBlock);
								gp = page.getGridPositionForBlock(currentBlock);
							}

							row.setColumnValue(BLOCK_NAME, ReportUtils.wrapWithPixels(currentBlock.getName(), instanceNameColwrapLength));
							row.setColumnValue(BLOCK_TYPE, ReportUtils.wrapWithPixels(type, typeColwrapLength));

							// The image's container name serves both as the location column and as
							// the first key of imageDetails.
							String pageTitle = listPrintedObjects.get(imageIndex).getContainerName();
							row.setColumnValue(BLOCK_LOCATION, ReportUtils.wrapWithPixels(pageTitle,instanceNameColwrapLength,true));
							row.setColumnValue(GRID_POSITION, ReportUtils.wrapWithPixels(Messages.Multi_report_Grid_Position_Key+" "+gp.getString(),
									instanceNameColwrapLength,  false));
							
							String propertyValue = blockProperties.get(propertiesKey[propertiesIndex]);
							setProperty(row, (String) propertiesKey[propertiesIndex], propertyValue);  //function to determine if propertyKey is the comment annotation or not

							// Nested maps are created on first use and put back after each row, so
							// repeated rows of the same block on the same page add to one entry.
							Map<String, Map<String, Boolean>> imageBlocks;
							if(imageDetails.get(pageTitle) != null) {
								imageBlocks = imageDetails.get(pageTitle);
							} else {
								imageBlocks = new TreeMap<String, Map<String, Boolean>>();
							}

							Map<String, Boolean> imageParameters;
							if(imageBlocks.get(currentBlock.getName()) != null) {
								imageParameters = imageBlocks.get(currentBlock.getName());
							} else {
								imageParameters = new LinkedHashMap<String, Boolean>();
							}

							// Flagged keys get a PNG error icon in the error column and others get
							// null; the flag is recorded either way.
							if (papErrorInterfaces.contains(propertiesKey[propertiesIndex])) {
								row.setColumnValue(ERROR_IMAGE, generateImage());
								imageParameters.put((String) propertiesKey[propertiesIndex], true);
							} else {
								row.setColumnValue(ERROR_IMAGE, null);
								imageParameters.put((String) propertiesKey[propertiesIndex], false);
							}

							imageBlocks.put(currentBlock.getName(), imageParameters);
							imageDetails.put(pageTitle, imageBlocks);
						} catch (ScriptException e) {
							// A failed column write is logged and the row is still returned.
							ExceptionLogger.logException(e);
							PlatformCorePlugin.getLogger(BlockPropertiesDataSetAdapter.class).error(e, e.fillInStackTrace());
						}

						// Advancing before returning makes the next call write the following key
						// of this block.
						propertiesIndex++;
						return true;
					}
				}
				// Moves to the next block, and after the last block of the image to the first
				// block of the next image.
				blockIndex++;
				if (listOfBlocks==null ||  blockIndex >= listOfBlocks.length) {
					blockIndex = 0;
					imageIndex++;
				}
			}
		}
		//Pages properties
		while(_pageNum < _pagesToPrint.size())
		{
			// After the block phase ends, pages are walked by _pageNum across calls, one property
			// per row.
			final Page page = (Page) _pagesToPrint.toArray()[_pageNum];

			// Properties are built once per page and kept until all are written; a LinkedHashMap
			// keeps the keys in the order they are added below.
			if(_pageProperties.isEmpty())
			{
				_pageProperties = new LinkedHashMap<String, String>();

				// Author
				addAuthorToPageProp(page);

				// CRC
				addCRCToPageProp(page);

				// Last modification date
				addLastModDatePageProp(page);

				// Protection
				 addProtectionPageProps(page);

				//Page Comment
				 addCommentToPageProp(page);

				//review attributes
				 addReviewAttPageProp(page);

				// Set from the first page built while the count is zero, so it reflects that
				// page's property count.
				if(_numOfPropertiesInPage == 0)
					_numOfPropertiesInPage = _pageProperties.size();
				
			}

			 Object[] propertiesKey = _pageProperties.keySet().toArray();
			// Once every key is written, the map is cleared so the next page is built fresh.
			if(_pagePropertiesIndex >= propertiesKey.length || propertiesKey.length == 0) {
				_pagePropertiesIndex = 0;
				_pageProperties.clear();
				_pageNum++;
				// all properties of this page are written, continue with the next page
				continue;
			} 

			final Map<String, String> pageProperties = _pageProperties;
			// syncExec blocks until the runnable finishes on the display thread, so the runnable
			// reads _pagePropertiesIndex before the increment below.
			Display.getDefault().syncExec(() -> {
				// the function will be run in the Display thread
				try {
					// Page rows carry the page name in both the name and type columns and leave
					// the location empty.
					String PageName = page.getName();
					row.setColumnValue(BLOCK_NAME, ReportUtils.wrapWithPixels(PageName, instanceNameColwrapLength));
					row.setColumnValue(BLOCK_TYPE, ReportUtils.wrapWithPixels(PageName, typeColwrapLength));

					setProperty(row, (String) propertiesKey[_pagePropertiesIndex], pageProperties.get(propertiesKey[_pagePropertiesIndex]));
					row.setColumnValue(BLOCK_LOCATION, "");
				} catch (ScriptException e) {
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(BlockPropertiesDataSetAdapter.class).error(e, e.fillInStackTrace());
				}
			});
			_pagePropertiesIndex++;
			return true;
		}
		return false;
	}

	private void addReviewAttPageProp(Page page) {
		// Reviewer name and review date are always added, as empty strings when unset.
		String reviewerName = page.getReviewerName() == null ? "" : page.getReviewerName();
		_pageProperties.put(Messages.Multi_Report_Provider_Reviewer_Name, reviewerName);
		
		String reviewDate = page.getReviewDate() == null ? "" : DateFormat.getDateTimeInstance().format(page.getReviewDate());  
		_pageProperties.put(Messages.Multi_Report_Provider_Review_Date , reviewDate);
		
	}

	private void addCommentToPageProp(Page page) {
		String pageComment = page.getComment();
		if(pageComment!=null && !pageComment.isEmpty())
		{
			_pageProperties.put(Messages.Multi_Report_Provider_Block_Comment, pageComment);
		}
		
	}

	private void addProtectionPageProps(Page page) {
		// A page with no protection property counts as unprotected.
		ProtectionStatus prStatus = page.getMultiProtectionProperty() != null ? 
				page.getMultiProtectionProperty().getProtectionStatus() : ProtectionStatus.NONE;

		String protectionType = null;
		String protectedBy = "";

		// Only read and write protection record who protected the page; any other status, NONE
		// included, is reported as no protection.
		switch(prStatus){
		  case WRITE:
			  protectionType = Messages.Multi_Report_Provider_Protection_Type_Write;
			  protectedBy = page.getMultiProtectionProperty().getProtectedBy();
			  break;
			default :
				protectionType = Messages.Multi_Report_Provider_Protection_Type_None;
				break;
			case READ:
				protectionType = Messages.Multi_Report_Provider_Protection_Type_Read;
				protectedBy = page.getMultiProtectionProperty().getProtectedBy();
				break;
		}

			_pageProperties.put(Messages.Multi_Report_Provider_Protection_Type_Label, protectionType);
		// The protected-by entry is added only for read or write protection, so unprotected pages
		// have one fewer property.
		if(prStatus  == ProtectionStatus.WRITE || prStatus == ProtectionStatus.READ)
		{
			_pageProperties.put(Messages.Multi_Report_Provider_Protection_By_Label , protectedBy);
		}
	}

	private void addLastModDatePageProp(Page page) {
		String dateValue = "";
		// The key is always added, with an empty value when the page has no date.
		Date date = page.getLastModificationDate();
		if(date != null) {
			DateFormat formatter = DateFormat.getDateTimeInstance();
			dateValue = formatter.format(date);
		}
		_pageProperties.put(Messages.Multi_Report_Provider_Last_Mod_Date, dateValue);
		
	}

	private void addCRCToPageProp(Page page) {
		// The checksum is computed from the page by MultiCRCUtils.
		String crc = MultiCRCUtils.calculateCRC(page);
	 	_pageProperties.put(Messages.Multi_Report_Provider_Checksum, crc);
		
	}

	private void addAuthorToPageProp(Page page) {
		String authorName = "";
				// Pages of a compound block type take the author from that type; a null author
				// becomes an empty string.
				if(page.getCbType()!=null)
				{
					authorName = page.getCbType().getAuthor();
				}
				else
				{
					authorName = page.getAuthor();
				}
				if(authorName==null) 
					authorName = "";
				_pageProperties.put(Messages.Multi_Report_Provider_Author, authorName);
		
	}

	private void setProperty(IUpdatableDataSetRow row, String key, String value) throws ScriptException {
		// The comment key, matched without regard to case, goes to the annotation columns; any
		// other key goes to the property columns.
		if(Messages.Multi_Report_Provider_Block_Comment.equalsIgnoreCase(key)) {
			row.setColumnValue(ANNOTATION_KEY, ReportUtils.wrapWithPixels(Messages.Multi_Report_Provider_Block_Comment, propertyColwrapLength));
			row.setColumnValue(ANNOTATION_VALUE, ReportUtils.wrapWithPixels(value, commentColwrapLength));
		} else {
			// The protection type value is written without wrapping.
			if (Messages.Multi_Report_Provider_Protection_Type_Label.equals(key))
			{
				row.setColumnValue(PROPERTY_KEY, ReportUtils.wrapWithPixels(key,propertyColwrapLength));
				row.setColumnValue(PROPERTY_VALUE, value);
			}
			else
			{
				row.setColumnValue(PROPERTY_KEY, ReportUtils.wrapWithPixels(key, propertyColwrapLength));
				row.setColumnValue(PROPERTY_VALUE, ReportUtils.wrapWithPixels(value, valueColwrapLength));
			}
		}
	}

	private void addPapElem(List<String> papErrorInterfaces, List<String> papInterfaces, String name, String type,
			String parameterValue) {
		// Every checked name is recorded first, so that parameter points can later be matched
		// against it.
		papInterfaces.add(name);
		// A type containing SAFE, in any case, has its first four characters dropped before
		// lookup; for example, SAFEBOOL becomes BOOL.
		if (type.toUpperCase().indexOf("SAFE") != -1) {
			type = type.substring("SAFE".length());
		}
		String value = MultiModelUtils.getValueToCast(parameterValue, type);
		String castValue = MultiModelUtils.getFormatter(type).convert(parameterValue);

		// The formatter-converted value is checked against the type, but a failure counts only
		// when getValueToCast returned a non-empty value, so blank parameters are not flagged.
		ParameterTypeValueValidation validation = new ParameterTypeValueValidation(type, castValue);

		String errorText = validation.checkValueEnteredWithDatatype();
		if (errorText != null) {
			if (value != null && !value.equals("")) {
				papErrorInterfaces.add(name);
			}
		}
	}

	/**
	 * Returns the standard error task icon encoded as PNG bytes; with the GUI running it comes
	 * from the workbench shared images, otherwise from a newly created SharedImages instance.
	 */
	public static byte[] generateImage() {
		Image image;
		if (PmultiGUIUtil.isGuiOn()) {
			image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
		} else {
			SharedImages sharedImages = new SharedImages();
			image = sharedImages.getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
		}

		ImageLoader imageLoader = new ImageLoader();
		imageLoader.data = new ImageData[] { image.getImageData() };
		ByteArrayOutputStream oStream = new ByteArrayOutputStream();

		imageLoader.save(oStream, SWT.IMAGE_PNG);

		return oStream.toByteArray();
	}

	/**
	 * Page-phase cursors: _pageNum indexes _pagesToPrint, and _pagePropertiesIndex indexes the
	 * current page's keys.
	 */
	private int _pagePropertiesIndex = 0; 
	private int _pageNum = 0; 
	private static List<Page> _pagesToPrint;
	/**
	 * Static, so the count and the page list above are shared by every instance.
	 */
	private static int _numOfPropertiesInPage = 0; 
	/**
	 * Starts empty so the first page-phase call builds the first page's properties.
	 */
	Map<String, String> _pageProperties = new TreeMap<String, String>();

	/**
	 * Returns the page property count recorded during fetch, or zero before any page has been
	 * built.
	 */
	public static int getNumberOfPropInPage() {
		return _numOfPropertiesInPage;
	}
}
