/*
 * Holds app-wide configuration values: several page and image URLs, version and market fields,
 * concert and self notice status and text pairs, live-stream control values, and two org.json
 * JSONArray lists for versions and main notices. Each field has a plain getter and setter that
 * store or return the value unchanged, and toString joins all of them for logging. All fields are
 * package-private, so classes in this package may also assign them directly.
 */
package kr.co.evvavel.ianchanlightstick.Network;

import org.json.JSONArray;

public class AppNetworkSplashLogoDataModel {

    /**
     * Stays 0 until set; the class never assigns it itself, so an unset model and one carrying
     * code 0 look the same.
     */
    int error_code;
    String nodeName;
    String app_main_url;
    String app_artist_url;
    String app_sub1_url;
    String app_sub2_url;
    String app_intro_ver_url;
    String app_concert_list_url;
    /**
     * Kept as a String like every other control and status field here; nothing in this class
     * interprets its text, so any comparison of that text happens in the code that reads it.
     */
    String app_version_control;
    /**
     * Both JSONArray fields hold the very instance passed to the setter, and the getters return
     * that same instance, so a caller that adds to or removes from the returned array changes this
     * model's data too.
     */
    JSONArray app_version;
    JSONArray app_main_notice;
    /**
     * The Android version and market link are plain strings; no version comparison or URL check is
     * done here.
     */
    String app_android_version;
    String app_android_url_market;
    /**
     * Notice status and text come in pairs, one pair for concert notices and one for self notices,
     * and each member of a pair is read and written through its own accessors.
     */
    String app_notice_concert_status;
    String app_notice_concert_text;
    String app_notice_self_status;
    String app_notice_self_text;
    String app_image_concertList_url;
    /**
     * Live-stream control and concert id are independent strings; the class does not tie one to
     * the other or require an id when control is set.
     */
    String app_liveStream_control;
    String app_liveStream_concertId;


    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getApp_main_url() {
        return app_main_url;
    }

    public void setApp_main_url(String app_main_url) {
        this.app_main_url = app_main_url;
    }

    public String getApp_artist_url() {
        return app_artist_url;
    }

    public void setApp_artist_url(String app_artist_url) {
        this.app_artist_url = app_artist_url;
    }

    public String getApp_sub1_url() {
        return app_sub1_url;
    }

    public void setApp_sub1_url(String app_sub1_url) {
        this.app_sub1_url = app_sub1_url;
    }

    public String getApp_sub2_url() {
        return app_sub2_url;
    }

    public void setApp_sub2_url(String app_sub2_url) {
        this.app_sub2_url = app_sub2_url;
    }

    public String getApp_intro_ver_url() {
        return app_intro_ver_url;
    }

    public void setApp_intro_ver_url(String app_intro_ver_url) {
        this.app_intro_ver_url = app_intro_ver_url;
    }

    public String getApp_concert_list_url() {
        return app_concert_list_url;
    }

    public void setApp_concert_list_url(String app_concert_list_url) {
        this.app_concert_list_url = app_concert_list_url;
    }

    public String getApp_version_control() {
        return app_version_control;
    }

    public void setApp_version_control(String app_version_control) {
        this.app_version_control = app_version_control;
    }

    public JSONArray getApp_version() {
        return app_version;
    }

    public void setApp_version(JSONArray app_version) {
        this.app_version = app_version;
    }

    public JSONArray getApp_main_notice() {
        return app_main_notice;
    }

    public void setApp_main_notice(JSONArray app_main_notice) {
        this.app_main_notice = app_main_notice;
    }

    public String getApp_android_version() {
        return app_android_version;
    }

    public void setApp_android_version(String app_android_version) {
        this.app_android_version = app_android_version;
    }

    public String getApp_android_url_market() {
        return app_android_url_market;
    }

    public void setApp_android_url_market(String app_android_url_market) {
        this.app_android_url_market = app_android_url_market;
    }

    public String getApp_notice_concert_status() {
        return app_notice_concert_status;
    }

    public void setApp_notice_concert_status(String app_notice_concert_status) {
        this.app_notice_concert_status = app_notice_concert_status;
    }

    public String getApp_notice_concert_text() {
        return app_notice_concert_text;
    }

    public void setApp_notice_concert_text(String app_notice_concert_text) {
        this.app_notice_concert_text = app_notice_concert_text;
    }

    public String getApp_notice_self_status() {
        return app_notice_self_status;
    }

    public void setApp_notice_self_status(String app_notice_self_status) {
        this.app_notice_self_status = app_notice_self_status;
    }

    public String getApp_notice_self_text() {
        return app_notice_self_text;
    }

    public void setApp_notice_self_text(String app_notice_self_text) {
        this.app_notice_self_text = app_notice_self_text;
    }

    public String getApp_image_concertList_url() {
        return app_image_concertList_url;
    }

    /**
     * Pairs with getApp_image_concertList_url even though this name spells concertlist with a
     * lower-case l, so a text search for one name will not find the other.
     */
    public void setApp_image_concertlist_url(String app_image_concertList_url) {
        this.app_image_concertList_url = app_image_concertList_url;
    }

    public String getApp_liveStream_control() {
        return app_liveStream_control;
    }

    public void setApp_liveStream_control(String app_liveStream_control) {
        this.app_liveStream_control = app_liveStream_control;
    }

    public String getApp_liveStream_concertId() {
        return app_liveStream_concertId;
    }

    public void setApp_liveStream_concertId(String app_liveStream_concertId) {
        this.app_liveStream_concertId = app_liveStream_concertId;
    }

    @Override
    public String toString() {
        // Several labels differ from the field names (nodename, app_image_concertlist_url,
        // app_livestream_control and app_livestream_concertid are all lower case), so match log
        // text against these labels; JSONArray fields print as compact JSON text through their own
        // toString.
        return "AppNetworkSplashLogoDataModel{" +
                "error_code=" + error_code +
                ", nodename='" + nodeName + '\'' +
                ", app_main_url='" + app_main_url + '\'' +
                ", app_artist_url='" + app_artist_url + '\'' +
                ", app_sub1_url='" + app_sub1_url + '\'' +
                ", app_sub2_url='" + app_sub2_url + '\'' +
                ", app_intro_ver_url='" + app_intro_ver_url + '\'' +
                ", app_concert_list_url='" + app_concert_list_url + '\'' +
                ", app_version_control='" + app_version_control + '\'' +
                ", app_version=" + app_version +
                ", app_main_notice=" + app_main_notice +
                ", app_android_version='" + app_android_version + '\'' +
                ", app_android_url_market='" + app_android_url_market + '\'' +
                ", app_notice_concert_status='" + app_notice_concert_status + '\'' +
                ", app_notice_concert_text='" + app_notice_concert_text + '\'' +
                ", app_notice_self_status='" + app_notice_self_status + '\'' +
                ", app_notice_self_text='" + app_notice_self_text + '\'' +
                ", app_image_concertlist_url='" + app_image_concertList_url + '\'' +
                ", app_livestream_control='" + app_liveStream_control + '\'' +
                ", app_livestream_concertid='" + app_liveStream_concertId + '\'' +
                '}';
    }
}
