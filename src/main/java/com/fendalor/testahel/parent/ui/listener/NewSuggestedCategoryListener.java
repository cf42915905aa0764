package com.fendalor.testahel.parent.ui.listener;

/**
 * Marker interface with no methods, so implementing it adds no obligations.
 */
public interface NewSuggestedCategoryListener {

}
