/*
 * Names the template lists by kind, with an unclassified fallback.
 */
package com.dravera.ssp.compiler.constants;

public enum ETemplateListType {

    HEAP_TEMPLATE_LIST,
    GLOBAL_HEAP_TEMPLATE_LIST,
    STACK_TEMPLATE_LIST,
    INITIALIZER_TEMPLATE_LIST,
    UNCLASSIFIED_TEMPLATE_LIST
}
