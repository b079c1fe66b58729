/*
 * A single process-wide instance, created on the first getInstance call, holds what the screens
 * pass along during the concert flow. Any screen that writes a field changes it for every later
 * reader. The public fields and their getters and setters reach the same storage, so both ways of
 * access see the same values.
 */
package kr.co.evvavel.ianchanlightstick.Global;

import java.util.ArrayList;

import kr.co.evvavel.ianchanlightstick.Network.AppNetworkConcertItemDataModel;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkSeatDataModel;
import kr.co.evvavel.ianchanlightstick.Network.AppNetworkSplashLogoDataModel;

/**
 * Shared store for the data of the current concert flow: the picked concert, the seat the server
 * returned and its 60 seat bytes, the ticket id and the picker choices.
 */
public class GlobalData {

    //Network Switch Variance
    public int NETWORK_SWITCH_SEAT_DATA = 1;
    public int NETWORK_SWITCH_PICKER_DATA = 2;
    /**
     * Starts at 0, which matches neither switch value until setNetworkSwitch is called.
     */
    public int networkSwitch;

    //Seat Data (concertno and a1..a59)
    public String[] seatDataArray = new String[60];
    /**
     * These models and ids stay null until a setter stores them, so readers have to handle the
     * unset case.
     */
    public AppNetworkSeatDataModel seatDataModel;
    public AppNetworkConcertItemDataModel concertItemDataModel;
    public AppNetworkSplashLogoDataModel splashLogoDataModel;
    public String concertId;
    public String ticketId;
    //Picked {label, text, value} rows of the manual input
    public ArrayList<String[]> selectedTicketPickerDataArrayList = new ArrayList<>();

    private static GlobalData instance;

    /**
     * The method is synchronized, so two threads making the first call at the same time still end
     * up sharing one instance.
     */
    public static synchronized GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData();
        }
        return instance;
    }

    public int getNetworkSwitch() {
        return networkSwitch;
    }

    public void setNetworkSwitch(int networkSwitch) {
        this.networkSwitch = networkSwitch;
    }

    public String[] getSeatDataArray() {
        return seatDataArray;
    }

    /**
     * Stores the reference instead of copying the entries: the caller's array becomes the shared
     * one, and later writes to it show through getSeatDataArray.
     */
    public void setSeatDataArray(String[] seatDataArray) {
        this.seatDataArray = seatDataArray;
    }

    public AppNetworkSeatDataModel getSeatDataModel() {
        return seatDataModel;
    }

    public void setSeatDataModel(AppNetworkSeatDataModel seatDataModel) {
        this.seatDataModel = seatDataModel;
    }

    public AppNetworkConcertItemDataModel getConcertItemDataModel() {
        return concertItemDataModel;
    }

    public void setConcertItemDataModel(AppNetworkConcertItemDataModel concertItemDataModel) {
        this.concertItemDataModel = concertItemDataModel;
    }

    public void setSplashLogoDataModel(AppNetworkSplashLogoDataModel splashLogoDataModel) {
        this.splashLogoDataModel = splashLogoDataModel;
    }

    public String getConcertId() {
        return concertId;
    }

    public void setConcertId(String concertId) {
        this.concertId = concertId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public ArrayList<String[]> getSelectedTicketPickerDataArrayList() {
        return selectedTicketPickerDataArrayList;
    }

    /**
     * Like setSeatDataArray, this stores the list that is passed in rather than a copy of it.
     */
    public void setSelectedTicketPickerDataArrayList(ArrayList<String[]> selectedTicketPickerDataArrayList) {
        this.selectedTicketPickerDataArrayList = selectedTicketPickerDataArrayList;
    }
}
