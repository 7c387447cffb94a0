/*
 * Keeps login state, the server's init and login responses and push identifiers in Hawk storage so
 * they persist across launches, with static fields as in-memory copies. Getters read Hawk on every
 * call. When a key was never stored they fall back to a default: false, an empty response object
 * or an empty string. The user id, event id and title colour are taken from the stored responses
 * rather than stored under their own keys.
 */
package com.mivino.tafa.helper;

import com.mivino.tafa.service.response.InitResponse;
import com.mivino.tafa.service.response.LoginResponse;
import com.orhanobut.hawk.Hawk;

public class PreferencesHelper {

    /**
     * Kept only in memory: setURL changes it for the running process, but nothing writes it to
     * Hawk.
     */
    private static String URL="http://api.example/";
    private static boolean isLogin;
    private static InitResponse initResponse;
    private static LoginResponse loginResponse;
    private static String userId = "";
    private static String event_id = "";
    private static String title_color = "";
    private static String push_token="";
    private static String player_id="";

    public static String getURL() {
        return URL;
    }

    public static void setURL(String URL) {
        PreferencesHelper.URL = URL;
    }

    public static boolean isLogin(){

        // Hawk returns null for a key that was never put, and that case counts as not logged in.
        if (Hawk.get("isLogin")!=null){
            isLogin = Hawk.get("isLogin");
        } else {
            return false;
        }
        return isLogin;
    }

    public static void setIsLogin(boolean login_check) {
        Hawk.put("isLogin", login_check);
        isLogin = login_check;
    }

    public static InitResponse getInitResponse() {
        if (Hawk.get("InitResponse")!=null){
            initResponse = Hawk.get("InitResponse");
        } else {
            // The empty InitResponse returned here is neither cached in the field nor stored.
            return new InitResponse();
        }
        return initResponse;
    }

    public static void setInitResponse(InitResponse response) {
        Hawk.put("InitResponse", response);
        initResponse = response;
    }

    public static LoginResponse getLoginResponse() {
        if (Hawk.get("LoginResponse")!=null){
            loginResponse = Hawk.get("LoginResponse");
        } else {
            return new LoginResponse();
        }
        return loginResponse;
    }
    public static void setLoginResponse(LoginResponse response) {
        Hawk.put("LoginResponse", response);
        loginResponse = response;
    }

    public static String getUserId() {
        // Takes the id from the stored login result. If there is no stored login, result or id,
        // the empty default is returned. Each getLoginResponse call reads Hawk again.
        if (getLoginResponse() !=null && getLoginResponse().getResult() != null && getLoginResponse().getResult().getId() != null ) {
            return getLoginResponse().getResult().getId();
        }
        return userId;
    }

    public static String getEvent_id() {
        if (getLoginResponse() !=null && getLoginResponse().getResult() != null && getLoginResponse().getResult().getEvent_id() != null ) {
            return getLoginResponse().getResult().getEvent_id();
        }
        return event_id;
    }



    public static String getTitle_color() {
        // The colour comes from the stored init response's event info, not from the login
        // response.
        if (getLoginResponse() !=null && getInitResponse().getResult() != null && getInitResponse().getResult().getEventInfo() != null ) {
            return getInitResponse().getResult().getEventInfo().getTitle_color();
        }
        return title_color;
    }

    public static String getPush_token() {
        if (Hawk.get("push_token")!=null){
            return Hawk.get("push_token");
        }
        return push_token;
    }

    public static void setPush_token(String push_token) {
        Hawk.put("push_token", push_token);
        PreferencesHelper.push_token = push_token;
    }

    public static String getPlayer_id() {
        if (Hawk.get("player_id")!=null){
            return Hawk.get("player_id");
        }
        return player_id;
    }

    public static void setPlayer_id(String player_id) {
        Hawk.put("player_id", player_id);
        PreferencesHelper.player_id = player_id;
    }
}
