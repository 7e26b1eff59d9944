/*
 * Turns fancify results and parser errors for a POU into ColoringInfo entries keyed by element id,
 * for the ladder and SFC graphical editors. graphicalLangFancify and sfcFancify run a
 * FancifyVisitor over the POU's code section under the AST controller's read lock, and
 * collectHALErrors runs an ErrorCollector over the code section. getColoringFromDecoratingVarsInfo
 * maps one token type to colours and a font, and the add methods apply it per id into maps the
 * caller supplies. getAllInfoForFullRefresh fills the map from fancify data first and only then
 * adds error underlines, and the warning rule depends on that order.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SFCDoNotForget;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.FancifyVisitor;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class ColoringInfoUtils {

	/**
	 * Fill the colouringMap with Coloring info that is to be added to Model Element.
	 * @param fancifyDelta
	 * @param colouringMap
	 */
	public static void addColouringInfoForFancify(Map<String,DecoratingVarsInfo> fancifyDelta, Map<String,ColoringInfo> colouringMap)
	{
		// fancifyDelta must be non-null. Each key gives one entry, and put replaces any entry the
		// map already held for that id. A null value still gives an entry, with id "", line and
		// position -1 and no colours.
		for(String id : fancifyDelta.keySet())
		{
			ColoringInfo cInfo=getColoringFromFancify(fancifyDelta,id);
			colouringMap.put(id, cInfo);
		}
	}
	
	
	/**
	 * Fill the colouringMap with Coloring info from <code>fancifyDelta</code> that is applied to Model Element for SFC.
	 * <code>colouringMap</code> is a list of coloring an element.
	 * @param fancifyDelta
	 * @param colouringMap
	 */
	public static void addColouringInfoForSfcFancify(Map<String,List<DecoratingVarsInfo>> fancifyDelta, Map<String,List<ColoringInfo>> colouringMap)
	{
		for(String id : fancifyDelta.keySet())
		{
			List<DecoratingVarsInfo> decoratingInfo = fancifyDelta.get(id);
			List<ColoringInfo> colorInfo = new ArrayList<ColoringInfo>();
			// Every value list must be non-null, because the for-each reads it. The output list
			// keeps the input's order and length, so an empty input list stores an empty list for
			// that id.
			for (DecoratingVarsInfo info : decoratingInfo) {
				ColoringInfo cInfo=getColoringFromDecoratingVarsInfo(info);
				
				colorInfo.add(cInfo);
				
			}
			colouringMap.put(id, colorInfo);
		}
	}

	/**
	 * A null argument gives id "", line and position -1, and null for every colour and the font;
	 * so does a token type that no case names. The token type itself must not be null, since a
	 * switch on a null String throws NullPointerException. The colour provider comes from the
	 * running SourceEditorPlugin.
	 */
	public static ColoringInfo getColoringFromDecoratingVarsInfo(
			DecoratingVarsInfo decoratingVarInfo) {
		SSPTextEditorColorProvider colorProvider = SourceEditorPlugin.getDefault().getColorProvider();
		String id = (decoratingVarInfo != null) ? decoratingVarInfo.getName() : "";
		int line = (decoratingVarInfo != null) ? decoratingVarInfo.getLine() : -1;
		int pos = (decoratingVarInfo != null) ? decoratingVarInfo.getPos() : -1;
		
		// Each case sets only what it needs, and the rest reach the ColoringInfo constructor as
		// null.
		Color primaryFGColor = null;
		Color secondaryFGColor = null;
		Color bgColor = null;
		Color underlineColor = null;
		Font font = null;
		
		if (decoratingVarInfo != null) {
			switch (decoratingVarInfo.getTokenType()) {
			case "SAFE_VARIABLE":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD;
				break;
			case "STANDARD_VARIABLE":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD;
				break;
			case "INVALID_VARIABLE":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE);
				bgColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK);
				font = SWTConstants.SMALL_FONT_BOLD;
				break;
			// The DIAG_ and AP_ variable cases share one look: the variable's own colour, a bold
			// italic font and an underline in that same colour.
			case "DIAG_SAFE_VARIABLE":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
				underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				break;
			case "DIAG_STANDARD_VARIABLE":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
				underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				break;

			case "CONSTANT_LITERAL":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.DEFAULT);
				secondaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.KEYWORD_FG_COLOR);
				break;
			case "BOOL_LITERAL_TOKEN":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.CONSTANT);
				break;
			case "AP_SAFE_VARIABLE_TOKEN":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
				underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				break;
			case "AP_STANDARD_VARIABLE_TOKEN":
				primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
				underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				break;
			// Jump-target and step errors set only an underline, reusing the invalid-variable
			// background colour.
			case "INVALID_JUMP_TARGET":
				underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK);
				break;
			case "INVALID_STEP_TOKEN":
				underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK);
				break;
			}
		}
		
		return new ColoringInfo(id, line, pos, primaryFGColor, secondaryFGColor, bgColor, underlineColor, font);
	}

	/**
	 * Return the coloring info from the passed given element .
	 *
	 * @param newFancifyInfo
	 *            newFancify Map.
	 * @param id
	 *            of the element.
	 * @return null if the map is null, or the coloring information.
	 */
	public static ColoringInfo getColoringFromFancify(
			Map<String, DecoratingVarsInfo> newFancifyInfo, String id) {
		ColoringInfo coloringInfo = null;

		if (newFancifyInfo != null) {
			// An id missing from the map gives null here, which becomes an empty ColoringInfo
			// rather than null. So the method returns null only when the map is null.
			DecoratingVarsInfo decoratingVarsInfo = newFancifyInfo.get(id);
			coloringInfo = getColoringFromDecoratingVarsInfo(decoratingVarsInfo);

		}
		return coloringInfo;
	}

	/**
	 * Add the errors information to the colouringMap passed. Warnings get the
	 * warning underline unless the element already has the error underline,
	 * errors get the error underline. Elements coloured as invalid variables
	 * keep their colouring.
	 */
	public static void addColouringInfo(ArrayList<TextError> errors, Map<String, DecoratingVarsInfo> newFancifyInfo, Map<String, ColoringInfo> colouringMap) {
		// A null list leaves colouringMap untouched. Errors that are not IdableTextError are
		// skipped, since they have no element id.
		if (errors == null) {
			return;
		}
		SSPTextEditorColorProvider colorProvider = SourceEditorPlugin.getDefault().getColorProvider();
		for (TextError err : errors) {

			ColoringInfo cInfo = null;
			
			if (err instanceof IdableTextError) {
				cInfo = getColoringFromFancify(newFancifyInfo,
						((IdableTextError) err).getPositionID());
				// Reached only when newFancifyInfo is null. The fallback has id "" and no colours,
				// and it is still stored under the error's position id.
				if (cInfo == null) {
					cInfo = getColoringFromDecoratingVarsInfo(null);
				}
				// This is an identity check against the provider's INVALID_VARIABLE_FORE instance.
				// Invalid-variable entries get no underline and are put back as they are,
				// replacing any earlier entry for that id.
				if (cInfo.getFgColor() != colorProvider
						.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE)) 
				{
					if (ErrorCodes.valueOf(ErrorCodes.class,err.getErrorCode()).getSeverity().equals(ErrorCodes.Severity.WARNING)) 
					{
						//A warning never replaces an existing error underline
						ColoringInfo coloringInfoForNode = colouringMap.get(((IdableTextError) err).getPositionID());
						// Example: an earlier error stored id A with ERROR_COLOR, so a later
						// warning for A leaves that entry alone. A warning for id B with no entry
						// stores B's fancify colouring with WARNING_COLOR.
						if(coloringInfoForNode!=null && coloringInfoForNode.getUnderlineColor()!=null && coloringInfoForNode.getUnderlineColor().equals(SWTConstants.ERROR_COLOR)){
							continue;
						}else{
							cInfo.setUnderlineColor(SWTConstants.WARNING_COLOR);
						}
					} else if(ErrorCodes.valueOf(ErrorCodes.class,err.getErrorCode()).getSeverity().equals(ErrorCodes.Severity.ERROR)){
						//Update the error colour, whatever present.
						cInfo.setUnderlineColor(SWTConstants.ERROR_COLOR);							
					}
				}
				// Severities other than WARNING and ERROR reach this put with the fancify
				// colouring unchanged.
				colouringMap.put(((IdableTextError) err).getPositionID(), cInfo);
			}
		}
	}
	
	/**
	 * Get the Error information related to SFC POU from the HAL Errors
	 * @param pou
	 * @return errorInfoMap
	 */
	@SFCDoNotForget(milestone = SFCDoNotForget.SFCMilestone.UNDEFINED,
	comment = "Future update to find a way to add error info into colouring map, instead of having separate map.")
	public static Map<String, List<Map<String, Object>>> getErrorInfoSfcPOU(POU pou){
		// Builds, for each model id, a list of error maps with the keys UnderlineColour,
		// TextPosition and ErrorCode, in the order collectHALErrors returns them. Errors without a
		// position id are left out. Unlike addColouringInfo, every severity other than WARNING
		// gets ERROR_COLOR.
		Map<String, List<Map<String, Object>>> errorInfoMap = new HashMap<String, List<Map<String, Object>>>();
		ArrayList<TextError> errsForPOU = (ArrayList<TextError>) collectHALErrors(pou);
		if (errsForPOU != null && !errsForPOU.isEmpty()) {
			for (TextError error : errsForPOU) {
				// A fresh list is made for each error, but it is kept only when the id has no list
				// yet. Otherwise the stored list is appended to, so two errors on one id give a
				// list of two maps.
				List<Map<String, Object>> modelIdErrors = new ArrayList<Map<String, Object>>();
				if (error instanceof IdableTextError) {
					Map<String, Object> infoMap =new HashMap<String, Object>();
					IdableTextError idableError = (IdableTextError) error;
					String modelId = idableError.getPositionID();
					Color underlineColor = null;
					if (ErrorCodes.valueOf(ErrorCodes.class,error.getErrorCode()).getSeverity().equals(ErrorCodes.Severity.WARNING)) {
						//Warnings get the warning colour, everything else the error colour
							underlineColor = SWTConstants.WARNING_COLOR;
					} else {
							underlineColor = SWTConstants.ERROR_COLOR;
						}		
					infoMap.put("UnderlineColour", underlineColor);
					infoMap.put("TextPosition",idableError.getPosition());
					infoMap.put("ErrorCode", idableError.getErrorCode());
					if (errorInfoMap.containsKey(modelId)) {
						modelIdErrors = errorInfoMap.get(modelId);
					}
					modelIdErrors.add(infoMap);
					errorInfoMap.put(modelId, modelIdErrors);
				}
			}
		}
		return errorInfoMap;
	}
	
	/**
	 * Get all info for a complete refresh as colouringMap
	 * @param newFancifyInfo
	 * @param pou
	 * @return the colouring map
	 */
	public static HashMap<String,List<ColoringInfo>> getAllInfoForFullSfcRefresh(Map<String, List<DecoratingVarsInfo>> newFancifyInfo,POU pou) {
		HashMap<String,List<ColoringInfo>> colouringMap=new HashMap<String, List<ColoringInfo>>();
		
		// Only fancify data goes in; the SFC error data is built separately by getErrorInfoSfcPOU.
		// A null fancify map gives an empty result.
		if(newFancifyInfo!=null)
		  addColouringInfoForSfcFancify(newFancifyInfo, colouringMap);
		
		return colouringMap;
	}

	public static HashMap<String, ColoringInfo> getAllInfoForFullRefresh(
			Map<String, DecoratingVarsInfo> newFancifyInfo, POU pou) {
		HashMap<String,ColoringInfo> colouringMap=new HashMap<String, ColoringInfo>();		
		
		if(newFancifyInfo!=null)
		  addColouringInfoForFancify(newFancifyInfo, colouringMap);
		
		// Runs after the fancify step because addColouringInfo reads this map to decide whether a
		// warning may set its underline. With a null fancify map, the errors start from an empty
		// colouring.
		ArrayList<TextError> errsForPOU = (ArrayList<TextError>) collectHALErrors(pou);
		if(errsForPOU!=null && !errsForPOU.isEmpty())
			addColouringInfo(errsForPOU, newFancifyInfo, colouringMap);
		
		return colouringMap;
	}

	/**
	 * pou must be non-null. If its project has no AST controller, the result is an empty list. If
	 * no code section is found, the collector has visited nothing before it is queried.
	 */
	public static List<TextError> collectHALErrors(POU pou)
    {
    	
        ErrorCollector ec = new ErrorCollector();
		AstController astCtrler=AstControllerFactory.getInstance().getAstController(pou.getProject());
		if(astCtrler==null)
			return new ArrayList<TextError>();
		
		PElem elem=astCtrler.getElemById(pou.getId());
		PSection section = AccessHalUtility.getInstance().getCorrectAstSection(elem,EditorSections.CODE_SECTION);
	    //Use the visitor ErrorCollector
		if(section!=null)
	       section.apply(ec);
	   return ec.getNonSuppressedErrors(pou.getId());	
    }

	/**
	 * Returns an empty map when the project has no AST controller, but null when no code section
	 * is found, so callers must test for null.
	 */
	public static Map<String, DecoratingVarsInfo> graphicalLangFancify(POU pou) {
		AstController astCtrler=AstControllerFactory.getInstance().getAstController(pou.getProject());
		Map<String,DecoratingVarsInfo> fancifyInfo = null;
		if(astCtrler==null)
			return Collections.emptyMap();
			
		// The read lock covers both the section lookup and the visit, and the finally block
		// releases it even if either step throws.
		astCtrler.setReadLock(true);
		try {
			PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION.name());
			if (astNode != null) {
				FancifyVisitor fv = new FancifyVisitor(pou.getProject());
				astNode.apply(fv);
				fancifyInfo = fv.getFancifyInfoAsMap();
			}
		} finally {
			astCtrler.setReadLock(false);
		}
		return fancifyInfo;
	}
	
	/**
	 * Same steps as graphicalLangFancify, but reads the visitor's per-id lists for SFC, with the
	 * same empty-map and null results.
	 */
	public static Map<String, List<DecoratingVarsInfo>> sfcFancify(POU pou) {
		AstController astCtrler=AstControllerFactory.getInstance().getAstController(pou.getProject());
		Map<String,List<DecoratingVarsInfo>> fancifyInfo = null;
		if(astCtrler==null)
			return Collections.emptyMap();
			
		astCtrler.setReadLock(true);
		try {
			PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION.name());
			if (astNode != null) {
				FancifyVisitor fv = new FancifyVisitor(pou.getProject());
				astNode.apply(fv);
				fancifyInfo = fv.getSfcFancifyInfoAsMap();
			}
		} finally {
			astCtrler.setReadLock(false);
		}
		return fancifyInfo;
	}
}
