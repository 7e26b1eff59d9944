/*
 * Decorates a ladder node's figure in the power-flow view, at most once per edit part, using the
 * markers and the variable token information held by the owning view. decorateLadderEditor first
 * calls the subclass's removeDecorations to reset the labels. It then calls decorateAndFancify
 * once for each marker id and once for each token-only id. Subclasses apply the result to their
 * own labels, usually through a ColoringInfo built by getColoringInformation from the token type
 * and the marker severity.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * Common attributes / methods of WithConnections / WithoutConnections Edit Parts
 */
public abstract class CommonBaseEditPartPF extends AbstractGraphicalEditPart {

   /**
    * Set before any work is done and never reset here, so every later call returns at once, even
    * if the first run threw.
    */
   private boolean isDecorated = false;

   /**
    * Iterates through all Markers and marks the LDEditorParts with severities
    * of contained markers
    * 
    */
   protected void decorateLadderEditor() {

      if (isDecorated) {
         return;
      }
      isDecorated = true;

      // TODO make one method which uses MarkerUtilities for decoration
      removeDecorations();

      // The view is looked up from this edit part; both the markers and the id-to-token-info map
      // come from it.
      LadderPowerFlowView ladderPowerFlowView = PowerFlowLDUtilility.getLadderPowerFlowView(this);

      IMarker[] markers = ladderPowerFlowView.getMarkers();
      Map<String, DecoratingVarsInfo> fancifyInfo = ladderPowerFlowView.getFancifyInfo();

      // Collects ids already passed together with their token info, so the second pass does not
      // apply them again as token-only; its size of markers.length is an upper bound.
      ArrayList<String> commonTOMarkerAndFancify = new ArrayList<String>(markers.length);

      if (markers.length > 0) {

         // TODO Problem for MarkerAttributesContining the same TrinaryNodeID.
         for (IMarker marker : markers) {

            String id = "";

            try {
               // The marker's LOCATION attribute holds the model element id; a CoreException is
               // logged and rethrown unchecked, which ends decoration for this part for good.
               id = (String) marker.getAttribute(IMarker.LOCATION);
            }
            catch (CoreException e) {
               ExceptionLogger.logException(e);
               throw new RuntimeException(e);
            }

            // Markers without a location cannot be matched to an element and are skipped.
            if (id == null) {
               continue;
            }
            // A marker and token info for the same id go into one call; for example, a warning
            // marker on a SAFE_VARIABLE id gives the safe-variable colour with a warning
            // underline.
            if ((fancifyInfo != null) && (fancifyInfo.get(id) != null)) {
               decorateAndFancify(marker, fancifyInfo.get(id), id);
               commonTOMarkerAndFancify.add(id);
            }
            else {
               decorateAndFancify(marker, null, id);
            }
         }
      }

      if ((fancifyInfo != null) && (fancifyInfo.size() > 0)) {
         Set<String> keys = fancifyInfo.keySet();

         Iterator<String> iterator = keys.iterator();

         while (iterator.hasNext()) {
            String id = iterator.next();
            if (!commonTOMarkerAndFancify.contains(id)) {
               // Ids that have token info but no marker are decorated with a null marker, so only
               // the token type sets their look.
               decorateAndFancify(null, fancifyInfo.get(id), id);
            }
         }
      }
   }

   /**
    * Determines colors and font from the token type and the marker severity.
    */
   protected ColoringInfo getColoringInformation(IMarker marker, DecoratingVarsInfo decoratingVarsInfo) {


      SSPTextEditorColorProvider colorProvider;

      colorProvider = SourceEditorPlugin.getDefault().getColorProvider();

      Color primaryForegroundColor = null, secondaryForegroundColor = null;
      Color backgroundColor = null, underlineColor = null;
      Font font = null;

      // With null info, or a token type matching no case, every colour and the font stay null.
      if (decoratingVarsInfo != null) {
         String type = decoratingVarsInfo.getTokenType();

         // Switching on a String requires getTokenType to return non-null, since a null selector
         // throws NullPointerException.
         switch (type) {
            case "STANDARD_VARIABLE": {
               primaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
               font = SWTConstants.SMALL_FONT_BOLD;
               break;
            }
            case "SAFE_VARIABLE": {
               primaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
               font = SWTConstants.SMALL_FONT_BOLD;
               break;
            }
            // The DIAG variants keep the colour of the plain variable but use bold italic and an
            // underline in that same colour.
            case "DIAG_STANDARD_VARIABLE": {
               primaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
               font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
               underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
               break;
            }
            case "DIAG_SAFE_VARIABLE": {
               primaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
               font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
               underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
               break;
            }

            case "BOOL_LITERAL_TOKEN": {
               primaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.CONSTANT);
               font = SWTConstants.SMALL_FONT;
               break;
            }

            case "CONSTANT_LITERAL": {
               primaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.DEFAULT);
               secondaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.KEYWORD_FG_COLOR);
               font = SWTConstants.SMALL_FONT;
               break;
            }

            case "INVALID_VARIABLE": {
               primaryForegroundColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE);
               backgroundColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK);
               font = SWTConstants.SMALL_FONT_BOLD;
               break;
            }

         }

      }

      // Severity is ignored for invalid variables, tested by object identity against the
      // provider's colour; otherwise a warning or error replaces any DIAG underline, while other
      // severities and the -1 default for a missing attribute leave it unchanged.
      if ((primaryForegroundColor != colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE))
          && (marker != null)) {
         if (IMarker.SEVERITY_WARNING == marker.getAttribute(IMarker.SEVERITY, -1)) {
            underlineColor = SWTConstants.WARNING_COLOR;
         }
         else if (IMarker.SEVERITY_ERROR == marker.getAttribute(IMarker.SEVERITY, -1)) {
            underlineColor = SWTConstants.ERROR_COLOR;
         }
      }

      // Any field of the result may be null, which the subclass must tolerate.
      return new ColoringInfo(primaryForegroundColor, secondaryForegroundColor, backgroundColor, underlineColor,
            font);
   }

   /**
    * Must put every label of the figure back to its default look, because decoration only sets the
    * labels that match an id.
    */
   protected abstract void removeDecorations();

   /**
    * The marker is null for ids that have only token info, and the info is null for ids that have
    * only a marker.
    */
   protected abstract void decorateAndFancify(IMarker marker, DecoratingVarsInfo decoratingVarsInfo, String id);

}
