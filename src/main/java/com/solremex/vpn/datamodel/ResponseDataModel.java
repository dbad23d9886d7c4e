package com.solremex.vpn.datamodel;

// The backend's answer: the proxy of a location and the credentials for it.
public class ResponseDataModel {
    public String ip;
    /**
     * The port is text here, while the profile keeps it as an int.
     */
    public String port;
    public String login;
    public String password;
}
