/*
 * Pairs a string key with a name typed as Object; these entries make up the parameter list held by
 * ApiAndName.
 */
package com.cyvofen.medical.entity;

public class ApiAndNameParams {

    private String key;
    private Object name;

    public String getKey() {
        return key;
    }

    public Object getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(Object name) {
        this.name = name;
    }
}
