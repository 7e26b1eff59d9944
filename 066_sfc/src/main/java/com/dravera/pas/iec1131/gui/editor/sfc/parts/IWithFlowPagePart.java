package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;

/**
 * This interface is used to get the {@link SfcCustomFlowPage} of the associated element.
 *
 */
public interface IWithFlowPagePart
{
   /**
    * Getter for the direct edit page.
    * @return {@link SfcCustomFlowPage}.
    */
   SfcCustomFlowPage getFlowPage();
}
