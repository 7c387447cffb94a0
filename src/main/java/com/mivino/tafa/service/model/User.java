package com.mivino.tafa.service.model;

/**
 * Login request body. email carries the registry number (sicil) the user typed.
 */
public class User {

    private String device_id;
    private String event_id;
    private String lang;
    private String email;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
