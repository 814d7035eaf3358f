/*
 * Pairs a country name with its dialling code; both are set only by the constructor.
 */
package com.brisavan.chaukabara.Model;

public class CountryModel {
    private String name, code;

    public CountryModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
