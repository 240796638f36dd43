/*
 * Plain data holder for one name entry: a name and its meaning in Urdu and in English, plus a
 * gender string. Each field is set and read through a getter and setter pair with no checks, so
 * any field may stay null.
 */
package com.welnofen.shahid.ArabicNames;

public class Name {


    private String nameUrdu;
    private String nameEng;
    private String nameUrduMean;
    private String nameEngMean;
    /**
     * MainActivity sets this to the selection string the list was loaded for, whatever its value.
     */
    private String gender;


    /**
     * @return The nameUrdu
     */
    public String getNameUrdu() {
        return nameUrdu;
    }

    /**
     * @param nameUrdu: The nameUrdu
     */
    public void setNameUrdu(String nameUrdu) {
        this.nameUrdu = nameUrdu;
    }


    /**
     * @return The nameEng
     */
    public String getNameEng() {
        return nameEng;
    }

    /**
     * @param nameEng: The nameEng
     */
    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }


    /**
     * @return The nameUrduMean
     */
    public String getNameUrduMean() {
        return nameUrduMean;
    }

    /**
     * @param nameUrduMean : The nameUrduMean
     */
    public void setNameUrduMean(String nameUrduMean) {
        this.nameUrduMean = nameUrduMean;
    }

    public String getNameEngMean() {
        return nameEngMean;
    }

    public void setNameEngMean(String nameEngMean) {
        this.nameEngMean = nameEngMean;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
