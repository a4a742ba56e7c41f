/*
 * Holds one picker entry as three strings that the constructor sets and the getters read back.
 * There are no setters, but code in the same package can still write the package-private fields.
 */
package com.brisaro.location;

/**
 * One city of the picker: its index letter, name and postal code.
 */
public class City {

    String letter;
    String city;
    String zip;

    public City(String letter, String city, String zip) {
        this.letter = letter;
        this.city = city;
        this.zip = zip;
    }

    public String getLetter() {
        return letter;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }
}
