/*
 * Supplies a fixed set of 35 two-letter state codes as a list of strings. SharedPref's stored
 * state name falls back to WB, one of these codes.
 */
package com.lanravik.sentinel.module.common;

import java.util.ArrayList;

public class ModelStateList  {
    public ArrayList<String> geStateList() {
        // The double-brace initializer builds an anonymous ArrayList subclass on each call, so
        // each caller gets its own new list that it can change without affecting later calls.
        return new ArrayList<String>() {{
            add("AP");
            add("AR");
            add("BR");
            add("CG");
            add("CH");
            add("DD");
            add("DL");
            add("DN");
            add("GA");
            add("GJ");
            add("HP");
            add("HR");
            add("JH");
            add("JK");
            add("KA");
            add("KL");
            add("LD");
            add("MH");
            add("ML");
            add("MN");
            add("MP");
            add("MZ");
            add("NL");
            add("OD");
            add("OR");
            add("PB");
            add("PY");
            add("RJ");
            add("SK");
            add("TN");
            add("TS");
            add("TR");
            add("UP");
            add("UK");
            add("WB");
        }};
    }
}
