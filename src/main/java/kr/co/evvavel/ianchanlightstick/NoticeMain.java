/*
 * Plain holder pairing a country code with a notice text through getters and setters; both fields
 * stay null until set.
 */
package kr.co.evvavel.ianchanlightstick;

public class NoticeMain {
    String countryCode;
    String noticeText;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }
}
