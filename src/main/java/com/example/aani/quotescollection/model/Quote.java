/*
 * Carries one verse between screens. The ids and text are fixed at construction, and only the
 * label can be set later.
 */
package com.example.aani.quotescollection.model;

import java.io.Serializable;

/**
 * A verse with its own id and its category's id. The label is the category's name where a list
 * shows verses of several categories, as the favourites do.
 */
public class Quote implements Serializable {

    private final int categoryId;
    private final int quoteId;
    private final String text;
    /**
     * Null until setLabel is called.
     */
    private String label;

    /**
     * Argument order is categoryId then quoteId, the reverse of the query's column order, so
     * callers pass column 1 before column 0.
     */
    public Quote(int categoryId, int quoteId, String text) {
        this.categoryId = categoryId;
        this.quoteId = quoteId;
        this.text = text;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
