/*
 * Label provider base for ICM tables that picks an icon for each element. Array range wrappers get
 * a partition icon. Array index proxies and interface-model variables get one of four icons,
 * chosen by whether they are a data sink and whether their safety type is STANDARD. Unrecognized
 * elements fall back to the LabelProvider default. Subclasses can override isDataSink to change
 * which elements count as sinks, and getImage(boolean, boolean) to change the icon set.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * General abstract class for creating label providers for use in ICM tables.
 * It has helper methods for getting images by mapping types and contains
 * general icons that could be useful.
 */
public class AbstractICMLabelProvider extends LabelProvider {
    /** The colour used for display. */
    public Color MAPPED_AND_DISABLED = Activator.MAPPED_AND_DISABLED;
    /** The colour used for display. */
    public Color MAPPED_AND_ENABLED = Activator.MAPPED_AND_ENABLED;

    /**
     * {@inheritDoc}
     */
    @Override
    public Image getImage(final Object element) {
        Image result = null;
        if (element instanceof ArrayRangeWrapper) {
            result = Activator.getDefault().getImageFromRegistry(
                    "icons/full/arraypartition_obj.gif");
        } else if (element instanceof ArrayIndexVarProxy) {
            // Proxies are tested before the general IMAbstractVariable branch, so a type matching
            // both would take this branch.
            final ArrayIndexVarProxy aivp = (ArrayIndexVarProxy) element;
            final boolean isDataSink = isDataSink(aivp);
            // Any safety type other than STANDARD, including null, counts as safe and gets the
            // safe icon variant.
            final boolean isStandard = aivp.getSafetytype() == Safetytype.STANDARD;
            result = getImage(isDataSink, isStandard);
        } else if (element instanceof IMAbstractVariable) {
            final IMAbstractVariable imav = (IMAbstractVariable) element;
            final boolean isDataSink = isDataSink(imav);
            final boolean isStandard = imav.getSafetytype() == Safetytype.STANDARD;
            result = getImage(isDataSink, isStandard);
        }

        // When no branch matched, or the chosen registry lookup gave null, the inherited
        // LabelProvider image is used instead.
        if (result == null) {
            return super.getImage(element);
        }
        return result;
    }

    /**
     * @param isDataSink bool
     * @param isStandard bool
     *
     */
    protected Image getImage(final boolean isDataSink,
            final boolean isStandard) {
        Image result = null;
        final Activator activator = Activator.getDefault();
        // Sink versus source picks the icon family and the safety flag picks the variant; for
        // example an input variable of type STANDARD gets sink_standard.gif, and a non-input
        // variable of any other type gets source_safe.gif.
        if (isDataSink) {
            if (isStandard) {
                result = activator
                        .getImageFromRegistry("icons/small/sink_standard.gif");
            } else {
                result = activator
                        .getImageFromRegistry("icons/small/sink_safe.gif");
            }
        } else if (isStandard) {
            result = activator
                    .getImageFromRegistry("icons/small/source_standard.gif");
        } else {
            result = activator.getImageFromRegistry("icons/small/source_safe.gif");
        }
        return result;
    }

    /**
     * @param arrayIndexVarProxy
     * @return bool
     *
     */
    protected boolean isDataSink(final ArrayIndexVarProxy arrayIndexVarProxy) {
        // Inputs count as data sinks; every other proxy is shown with a source icon.
        return arrayIndexVarProxy.isInput();
    }

    /**
     * @param imAbstractVariable
     * @return bool
     *
     */
    protected boolean isDataSink(
            final IMAbstractVariable imAbstractVariable) {
        return imAbstractVariable.isInput();
    }

}
