/*
 * Carries picker data as a list of label strings and a list of two-dimensional string arrays, plus
 * an error code and node name; the setters keep the caller's lists by reference, so later changes
 * to those lists show up here as well.
 */
package kr.co.evvavel.ianchanlightstick.Network;

import java.util.ArrayList;

public class AppNetworkPickerDataModel {

    int error_code;
    public String nodeName;
    public ArrayList<String> picker_label;
    public ArrayList<String[][]> picker_matrix;

    String app_image_poster1_url;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setNodeName(String nodename) { this.nodeName = nodename;}

    public ArrayList<String> getPicker_label() {
        return picker_label;
    }

    public void setPicker_label(ArrayList<String> picker_label) {
        this.picker_label = picker_label;
    }

    public ArrayList<String[][]> getPicker_matrix() {
        return picker_matrix;
    }

    public void setPicker_matrix(ArrayList<String[][]> picker_matrix) {
        this.picker_matrix = picker_matrix;
    }

    @Override
    public String toString() {
        // picker_matrix prints through ArrayList.toString, so each String[][] element appears as
        // an array type name and hash code rather than its contents.
        return "AppNetworkPickerDataModel{" +
                "error_code=" + error_code +
                ", nodename='" + nodeName + '\'' +
                ", picker_label=" + picker_label +
                ", picker_matrix=" + picker_matrix +
                '}';
    }

    public String getNodeName(String nodename) {
        return nodename;
    }
}
