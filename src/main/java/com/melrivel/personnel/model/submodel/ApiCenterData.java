package com.melrivel.personnel.model.submodel;

/**
 * Reply of the API center for an auth code: the URL that every later request is posted to.
 */
public class ApiCenterData {
    /**
     * Kept as received; nothing here checks or trims the URL.
     */
    private String api_url;

    public String getApi_url() {
        return api_url;
    }
}
