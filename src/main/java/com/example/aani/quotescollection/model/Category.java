/*
 * Holds a category's id and name, both fixed at construction. Screens read the id to query verses
 * and the name for titles.
 */
package com.example.aani.quotescollection.model;

import java.io.Serializable;

/**
 * A category row: its id and its name. Serializable so it travels as an Intent extra.
 */
public class Category implements Serializable {

    private final int id;
    private final String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
