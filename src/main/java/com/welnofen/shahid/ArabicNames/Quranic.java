package com.welnofen.shahid.ArabicNames;

/**
 * One Quranic name, as QuranicAdapter shows it: the name, its meaning and its Arabic form.
 */
public class Quranic {

    private String name;
    private String meaning;
    private String arabicName;

    public Quranic(String name, String meaning, String arabicName) {
        this.name = name;
        this.meaning = meaning;
        this.arabicName = arabicName;
    }

    public String getName() {
        return name;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getArabicName() {
        return arabicName;
    }
}
