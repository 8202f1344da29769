/*
 * Holds an identifier, a type, a name and a list of key/name parameter entries. The type and name
 * are typed as Object, so any value fits, and setParams keeps the list reference it is given.
 */
package com.cyvofen.medical.entity;

import java.util.List;

public class ApiAndName {

    private String id;
    private Object type;
    private Object name;
    private List<ApiAndNameParams> params;


    public String getId() {
        return id;
    }

    public Object getName() {
        return name;
    }

    public Object getType() {
        return type;
    }

    public List<ApiAndNameParams> getParams() {
        return params;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setParams(List<ApiAndNameParams> params) {
        this.params = params;
    }
}
