/*
 * Holds a base API address and the text used as a URL key.
 */
package com.melrivel.constant;

public class Constants {

    public static String API_CENTER = "https://mobileapi.example/api/products/personnel/";
    public static String URL = "API_URL";

}
