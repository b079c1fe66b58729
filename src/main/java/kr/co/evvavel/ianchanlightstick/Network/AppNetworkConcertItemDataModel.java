/*
 * Holds one concert entry as plain fields: an int error code and string values for identifiers,
 * artist, device, name, date, time, location, country code, seat-data flags, QR input type and
 * three image or picker URLs. Each field has a get and set pair that reads or assigns it with no
 * checks or conversion, and toString renders every field for logging. Only nodename is public; the
 * rest are package-private, so classes in the same package can also assign them directly without
 * going through the setters.
 */
package kr.co.evvavel.ianchanlightstick.Network;

public class AppNetworkConcertItemDataModel {

    /**
     * Starts at 0 and stays 0 unless setError_code is called or package code assigns it, so a
     * model whose error code was never filled reads the same as one explicitly set to 0.
     */
    int error_code;
    public String nodename;
    /**
     * Every concert value is kept as a String, dates and times included; nothing here parses or
     * validates them, so format rules belong to whatever fills and reads the model.
     */
    String concert_id;
    String concert_artist;
    String concert_device;
    String concert_name;
    String concert_date;
    String concert_time;
    String concert_location;
    String concert_countrycode;
    /**
     * The seat-data flag and its date are text too, not a boolean and a date type, so callers get
     * back exactly the string that was stored, or null if it was never set.
     */
    String seatdata_existence;
    String seatdata_existencedate;
    String inputtype_qr;

    /**
     * URL fields are stored exactly as given; a null or empty string passes through the setters
     * unchanged.
     */
    String picker_url;
    String app_image_poster1_url;
    String app_image_poster2_url;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getNodename() {
        return nodename;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public String getConcert_id() {
        return concert_id;
    }

    public void setConcert_id(String concert_id) {
        this.concert_id = concert_id;
    }

    public String getConcert_artist() {
        return concert_artist;
    }

    public void setConcert_artist(String concert_artist) {
        this.concert_artist = concert_artist;
    }

    public String getConcert_device() {
        return concert_device;
    }

    public void setConcert_device(String concert_device) {
        this.concert_device = concert_device;
    }

    public String getConcert_name() {
        return concert_name;
    }

    public void setConcert_name(String concert_name) {
        this.concert_name = concert_name;
    }

    public String getConcert_date() {
        return concert_date;
    }

    public void setConcert_date(String concert_date) {
        this.concert_date = concert_date;
    }

    public String getConcert_time() {
        return concert_time;
    }

    public void setConcert_time(String concert_time) {
        this.concert_time = concert_time;
    }

    public String getConcert_location() {
        return concert_location;
    }

    public void setConcert_location(String concert_location) {
        this.concert_location = concert_location;
    }

    public String getConcert_countrycode() {
        return concert_countrycode;
    }

    public void setConcert_countrycode(String concert_countrycode) {
        this.concert_countrycode = concert_countrycode;
    }

    public String getSeatdata_existence() {
        return seatdata_existence;
    }

    public void setSeatdata_existence(String seatdata_existence) {
        this.seatdata_existence = seatdata_existence;
    }

    public String getSeatdata_existencedate() {
        return seatdata_existencedate;
    }

    public void setSeatdata_existencedate(String seatdata_existencedate) {
        this.seatdata_existencedate = seatdata_existencedate;
    }

    public String getInputtype_qr() {
        return inputtype_qr;
    }

    public void setInputtype_qr(String inputtype_qr) {
        this.inputtype_qr = inputtype_qr;
    }

    public String getPicker_url() {
        return picker_url;
    }

    public void setPicker_url(String picker_url) {
        this.picker_url = picker_url;
    }

    public String getApp_image_poster1_url() {
        return app_image_poster1_url;
    }

    public void setApp_image_poster1_url(String app_image_poster1_url) {
        this.app_image_poster1_url = app_image_poster1_url;
    }

    public String getApp_image_poster2_url() {
        return app_image_poster2_url;
    }

    public void setApp_image_poster2_url(String app_image_poster2_url) {
        this.app_image_poster2_url = app_image_poster2_url;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null' and cannot
        // be told apart from the literal text null; error_code is printed without quotes.
        return "AppNetworkConcertItemDataModel{" +
                "error_code=" + error_code +
                ", nodename='" + nodename + '\'' +
                ", concert_id='" + concert_id + '\'' +
                ", concert_artist='" + concert_artist + '\'' +
                ", concert_device='" + concert_device + '\'' +
                ", concert_name='" + concert_name + '\'' +
                ", concert_date='" + concert_date + '\'' +
                ", concert_time='" + concert_time + '\'' +
                ", concert_location='" + concert_location + '\'' +
                ", concert_countrycode='" + concert_countrycode + '\'' +
                ", seatdata_existence='" + seatdata_existence + '\'' +
                ", seatdata_existencedate='" + seatdata_existencedate + '\'' +
                ", inputtype_qr='" + inputtype_qr + '\'' +
                ", picker_url='" + picker_url + '\'' +
                ", app_image_poster1_url='" + app_image_poster1_url + '\'' +
                ", app_image_poster2_url='" + app_image_poster2_url + '\'' +
                '}';
    }
}
