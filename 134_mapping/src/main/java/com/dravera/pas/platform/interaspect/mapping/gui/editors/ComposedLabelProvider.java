package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableService;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.MappingViewerFilter;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.ResolvedMapping;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSideType;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Table label provider for the mapping editor. Column 1 is the left image, columns 2 up to
 * centerIndex-1 are left text, centerIndex is the direction arrow, centerIndex+1 is the right
 * image, and higher columns are right text. For example, with centerIndex 5, column 7 maps to
 * right provider column 0.
 */
public class ComposedLabelProvider extends LabelProvider implements ITableLabelProvider {

    public static final String LTR = "-->";
    public static final String RTL = "<--";

    /**
     * The project this provider belongs to
     */
    private final IPasProject pasProject;

    /**
     * The mapping type of the editor
     */
    private final CompleteMappingEditorConstants.MappingType mappingType;

    /**
     * label provider for the left column of the mapping table
     */
    private final ITableLabelProvider lhsLabelProvider;

    /**
     * label provider for the right column of the mapping table
     */
    private final ITableLabelProvider rhsLabelProvider;

    /**
     * Filter for determining which mapping elements are displayed left, right or
     * not at all
     */
    private final MappingViewerFilter mappingViewerFilter;

    /**
     * Index of the center column in which the direction of the mapping is
     * displayed
     */
    private final int centerIndex;

    /*
     * name: resolvedMapping ref: A ResolvedMapping instance in which the left and
     * right variables of the mapping are cached values: not null only if method
     * 'getResolvedMapping' was already called once for a given mapping
     */
    private ResolvedMapping resolvedMapping;

    /**
     * ComposedLabelProvider constructor
     * 
     * @param project
     *            the project in which the mapping exists
     * @param mappingType
     *            type of the mapping table
     * @param centerIndex
     *            index of the center column in which the direction of the mapping
     *            is displayed
     */
    public ComposedLabelProvider( final Project project, final CompleteMappingEditorConstants.MappingType mappingType,
            final int centerIndex ) {
        // get the IPASProject
        this.pasProject = PlatformLogicPlugin.getProjectManager().getPasProject( project );
        this.mappingType = mappingType; // set mapping type

        // get the table service
        final ICMSharedTableService tableService = ICMSharedTableService.getInstance();

        // get the left and right mapping side types
        final MappingSideType lhsMappingType = mappingType.getSideType( MappingSide.LEFT );
        final MappingSideType rhsMappingType = mappingType.getSideType( MappingSide.RIGHT );

        // get the appropriate providers
        this.lhsLabelProvider = ( ITableLabelProvider ) tableService.getLabelProvider( pasProject, lhsMappingType );
        this.rhsLabelProvider = ( ITableLabelProvider ) tableService.getLabelProvider( pasProject, rhsMappingType );

        this.mappingViewerFilter = new MappingViewerFilter( mappingType );
        this.centerIndex = centerIndex;
    }

    @Override
    public Image getColumnImage( final Object element, final int columnIndex ) {
        Image image = null;
        // Images appear only in the connection columns. The overlay shows the marker severity for
        // that side's link.
        if ( ( columnIndex == 1 || columnIndex == centerIndex + 1 ) && element instanceof Mapping ) {
            final Mapping mapping = ( Mapping ) element;

            final Link link = columnIndex == 1 ? mapping.getOne() : mapping.getTwo();
            if ( isPASConnect( link ) ) {
                image = Activator.getOverlayedPASconnectConnectionImage(
                        MappingMarkerUtil.getSeverity( pasProject, mapping, link ) );
            } else {
                image = Activator
                        .getOverlayedConnectionImage( MappingMarkerUtil.getSeverity( pasProject, mapping, link ) );
            }
        }
        return image;
    }

    private boolean isPASConnect( final Link link ) {
        // Recognised by the string prefix of the link, not by a field.
        return link.toString().startsWith( Link.Domain.PASCONNECT.toString() );
    }

    @Override
    public String getColumnText( final Object element, final int columnIndex ) {
        String res = null;
        if ( columnIndex == 0 ) {
            // Column 0 is assumed to be queried first for each row. Clearing the cache here forces
            // the row to be resolved again.
            resolvedMapping = null; // start of a new line
        }
        if ( element instanceof Mapping ) {
            final Mapping mapping = ( Mapping ) element;
            // Rows the filter rejects get null text in every column.
            if ( mappingViewerFilter.select( null, null, mapping ) ) {
                final ResolvedMapping resolvedMapping = getResolvedMapping( mapping );
                final IMAbstractVariable leftVar = resolvedMapping.getLeftVariable();
                final IMAbstractVariable rightVar = resolvedMapping.getRightVariable();

                if ( columnIndex == centerIndex ) { // center column
                    // For I/O-style editors, any input on either side points right to left,
                    // otherwise any output points left to right. In the default case, a left input
                    // or a right output points left to right.
                    switch ( mappingType ) {
                        case VAR_IO:
                        case VAR_MODBUS:
                        case VAR_PROFIBUS:
                        case VAR_ETHIP:
                        case VAR_PROFINET: {
                            if ( ( leftVar != null && leftVar.isInput() )
                                    || ( rightVar != null && rightVar.isInput() ) ) {
                                res = RTL;
                            } else if ( ( leftVar != null && leftVar.isOutput() )
                                    || ( rightVar != null && rightVar.isOutput() ) ) {
                                res = LTR;
                            }
                        }
                            break;
                        case VAR_VAR: // input and outputs are of the same type, taken that the link result
                                      // is not of bigger/less length
                            res = LTR;
                            break;
                        default: // consider it semantic
                            if ( ( leftVar != null && leftVar.isInput() ) || ( rightVar != null && rightVar.isOutput() ) ) {
                                res = LTR;
                            } else if ( ( leftVar != null && leftVar.isOutput() ) || ( rightVar != null && rightVar.isInput() ) ) {
                                res = RTL;
                            }
                    }
                    // When no direction is found, column -1 of the side providers is asked for
                    // text, left side first.
                    if ( res == null ) { // if none of the direction could be determined consider it mix
                        res = lhsLabelProvider.getColumnText( mapping.getOne(), -1 );
                    }
                    if ( res == null ) {
                        res = rhsLabelProvider.getColumnText( mapping.getTwo(), -1 );
                    }
                } else if ( columnIndex > centerIndex + 1 ) { // right column
                    // If the link does not resolve to a variable, the raw link is shown instead.
                    final Object rhsObject = rightVar == null ? mapping.getTwo() : rightVar;
                    res = rhsLabelProvider.getColumnText( rhsObject, columnIndex - centerIndex - 2 );
                } else if ( columnIndex < centerIndex && columnIndex > 1 ) {
                    final Object lhsObject = leftVar == null ? mapping.getOne() : leftVar;
                    // The left text starts at table column 2, so it is shifted down by 2 to
                    // provider column 0.
                    res = lhsLabelProvider.getColumnText( lhsObject, columnIndex - 2 );
                }

            }
        }
        return res;
    }

    @Override
    public void dispose() {
        // The side providers are owned by this provider and disposed along with it.
        if ( lhsLabelProvider != null ) {
            lhsLabelProvider.dispose();
        }
        if ( rhsLabelProvider != null ) {
            rhsLabelProvider.dispose();
        }
        super.dispose();
    }

    private ResolvedMapping getResolvedMapping( final Mapping mapping ) {
        // The cache is keyed by mapping identity, so one row's columns are resolved only once.
        if ( resolvedMapping == null || resolvedMapping.getMapping() != mapping ) {
            final LinkResolverService linkResolverService = LinkResolverService.getInstance();
            final Link leftLink = mapping.getOne();
            final Link rightLink = mapping.getTwo();
            final LinkResult leftLinkResult = linkResolverService.resolve( pasProject, leftLink );
            final LinkResult rightLinkResult = linkResolverService.resolve( pasProject, rightLink );
            IMAbstractVariable leftVar = getVariable( leftLinkResult );
            IMAbstractVariable rightVar = getVariable( rightLinkResult );
            resolvedMapping = new ResolvedMapping( mapping, leftVar, rightVar );
        }
        return resolvedMapping;
    }

    private IMAbstractVariable getVariable( final LinkResult linkResult ) {
        // A resolution error, or an interface that is not a variable, gives null. Callers then
        // fall back to the raw link.
        if ( linkResult.getError() != null ) {
            return null;
        }
        return linkResult.getInterface() instanceof IMAbstractVariable ? ( IMAbstractVariable ) linkResult.getInterface()
                : null;
    }

}
