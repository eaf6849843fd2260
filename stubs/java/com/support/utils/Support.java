/*
 * Stand-in for the string-protection library. It decodes nothing: it hands back the text it is
 * given.
 */

package com.support.utils;

public class Support {

    public static String parse(String text, int n) {
        return text;
    }
}
