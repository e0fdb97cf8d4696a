package com.cyvetix.sectionedrecyclerview;

/**
 * Supplies item count and per-index subheader placement decisions.
 */
interface SectionProvider {

    /**
     * Returns the number of items.
     */
    int getItemSize();

    /**
     * Returns whether a subheader is placed at the given index.
     */
    boolean onPlaceSubheaderBetweenItems(int sectionIndex);

}
