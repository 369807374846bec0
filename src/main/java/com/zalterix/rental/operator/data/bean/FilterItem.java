package com.zalterix.rental.operator.data.bean;

/**
 * One choice in a filter dialog: the key sent with the request, the name shown, and whether it is
 * picked (multiple-choice lists keep the pick on the item itself).
 */
public class FilterItem {
    private final String key;
    private final String name;
    private boolean selected;

    public FilterItem(String key, String name, boolean selected) {
        this.key = key;
        this.name = name;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
