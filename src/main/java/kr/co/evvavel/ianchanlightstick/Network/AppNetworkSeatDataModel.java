/*
 * A plain holder with 75 fields, 74 of them strings. Every field has a setter, but only
 * error_code, id and desc have getters. The other fields are read either directly by classes in
 * the Network package, which package-private access allows, or as text through toString. Nothing
 * is checked or converted: each setter stores what it is given, nulls included, and a new instance
 * holds null in every string and 0 in error_code.
 */
package kr.co.evvavel.ianchanlightstick.Network;

/**
 * Holds one seat row of the seat look-ups: the seat id, concertno and the seat bytes a1..a59 as
 * "0x.." text under the names the light stick uses, the barcode id, desc and the data fields.
 */
public class AppNetworkSeatDataModel {

    /**
     * This is an int, so a model that was never filled in reads 0 here rather than null, and
     * callers cannot tell an unset code from a stored 0.
     */
    int error_code;
    /**
     * Kept as a string, so ids compare as text: "07" and "7" are different values.
     */
    String id;
    /**
     * Has no getter; it is written through setConcertno and read only by classes in the package or
     * through toString.
     */
    String concertno;
    /**
     * Eight string fields, x2 through y1e, each with a setter only. No numeric format is applied,
     * so whatever text the setter receives is exactly what toString prints.
     */
    String x2;
    String x1;
    String x2e;
    String x1e;
    String y2;
    String y1;
    String y2e;
    String y1e;
    /**
     * textx, textxe and texty, together with the numbered sets textx2 to texty3 further down, are
     * each stored as given.
     */
    String textx;
    String textxe;
    String texty;
    /**
     * gx and gy are set independently of the g1 to g40 run that follows.
     */
    String gx;
    String gy;
    /**
     * Forty fields, g1 to g40, each with its own setter, setG1 to setG40. Nothing stores them as
     * an array or loops over them, so code filling them must call every setter by name. Adding a
     * g41 means adding a new field, a new setter and a new toString entry.
     */
    String g1;
    String g2;
    String g3;
    String g4;
    String g5;
    String g6;
    String g7;
    String g8;
    String g9;
    String g10;
    String g11;
    String g12;
    String g13;
    String g14;
    String g15;
    String g16;
    String g17;
    String g18;
    String g19;
    String g20;
    String g21;
    String g22;
    String g23;
    String g24;
    String g25;
    String g26;
    String g27;
    String g28;
    String g29;
    String g30;
    String g31;
    String g32;
    String g33;
    String g34;
    String g35;
    String g36;
    String g37;
    String g38;
    String g39;
    String g40;
    /**
     * The second and third sets after textx, textxe and texty, each with its own setter and
     * toString entry.
     */
    String textx2;
    String textxe2;
    String texty2;
    String textx3;
    String textxe3;
    String texty3;
    /**
     * Has no getter; outside the Network package it can only be read back through toString.
     */
    String barcodeid;
    /**
     * Together with error_code and id, one of the only fields that can be read from outside the
     * package through a getter.
     */
    String desc;
    /**
     * Ten fields, sdata1 to sdata10, each with its own setter.
     */
    String sdata1;
    String sdata2;
    String sdata3;
    String sdata4;
    String sdata5;
    String sdata6;
    String sdata7;
    String sdata8;
    String sdata9;
    String sdata10;
    /**
     * The last field, and the last item that toString prints.
     */
    String nodename;

    /**
     * Returns the stored int unchanged, which is 0 when nothing was set.
     */
    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Returns null until setId is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Every setter from here on just assigns: none trims, checks or converts its argument, and
     * each one overwrites any earlier value.
     */
    public void setConcertno(String concertno) {
        this.concertno = concertno;
    }

    public void setX2(String x2) {
        this.x2 = x2;
    }

    public void setX1(String x1) {
        this.x1 = x1;
    }

    public void setX2e(String x2e) {
        this.x2e = x2e;
    }

    public void setX1e(String x1e) {
        this.x1e = x1e;
    }

    public void setY2(String y2) {
        this.y2 = y2;
    }

    public void setY1(String y1) {
        this.y1 = y1;
    }

    public void setY2e(String y2e) {
        this.y2e = y2e;
    }

    public void setY1e(String y1e) {
        this.y1e = y1e;
    }

    public void setTextx(String textx) {
        this.textx = textx;
    }

    public void setTextxe(String textxe) {
        this.textxe = textxe;
    }

    public void setTexty(String texty) {
        this.texty = texty;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public void setGy(String gy) {
        this.gy = gy;
    }

    /**
     * All forty setG methods follow one pattern: they assign and return nothing, so the calls
     * cannot be chained.
     */
    public void setG1(String g1) {
        this.g1 = g1;
    }

    public void setG2(String g2) {
        this.g2 = g2;
    }

    public void setG3(String g3) {
        this.g3 = g3;
    }

    public void setG4(String g4) {
        this.g4 = g4;
    }

    public void setG5(String g5) {
        this.g5 = g5;
    }

    public void setG6(String g6) {
        this.g6 = g6;
    }

    public void setG7(String g7) {
        this.g7 = g7;
    }

    public void setG8(String g8) {
        this.g8 = g8;
    }

    public void setG9(String g9) {
        this.g9 = g9;
    }

    public void setG10(String g10) {
        this.g10 = g10;
    }

    public void setG11(String g11) {
        this.g11 = g11;
    }

    public void setG12(String g12) {
        this.g12 = g12;
    }

    public void setG13(String g13) {
        this.g13 = g13;
    }

    public void setG14(String g14) {
        this.g14 = g14;
    }

    public void setG15(String g15) {
        this.g15 = g15;
    }

    public void setG16(String g16) {
        this.g16 = g16;
    }

    public void setG17(String g17) {
        this.g17 = g17;
    }

    public void setG18(String g18) {
        this.g18 = g18;
    }

    public void setG19(String g19) {
        this.g19 = g19;
    }

    public void setG20(String g20) {
        this.g20 = g20;
    }

    public void setG21(String g21) {
        this.g21 = g21;
    }

    public void setG22(String g22) {
        this.g22 = g22;
    }

    public void setG23(String g23) {
        this.g23 = g23;
    }

    public void setG24(String g24) {
        this.g24 = g24;
    }

    public void setG25(String g25) {
        this.g25 = g25;
    }

    public void setG26(String g26) {
        this.g26 = g26;
    }

    public void setG27(String g27) {
        this.g27 = g27;
    }

    public void setG28(String g28) {
        this.g28 = g28;
    }

    public void setG29(String g29) {
        this.g29 = g29;
    }

    public void setG30(String g30) {
        this.g30 = g30;
    }

    public void setG31(String g31) {
        this.g31 = g31;
    }

    public void setG32(String g32) {
        this.g32 = g32;
    }

    public void setG33(String g33) {
        this.g33 = g33;
    }

    public void setG34(String g34) {
        this.g34 = g34;
    }

    public void setG35(String g35) {
        this.g35 = g35;
    }

    public void setG36(String g36) {
        this.g36 = g36;
    }

    public void setG37(String g37) {
        this.g37 = g37;
    }

    public void setG38(String g38) {
        this.g38 = g38;
    }

    public void setG39(String g39) {
        this.g39 = g39;
    }

    public void setG40(String g40) {
        this.g40 = g40;
    }

    public void setTextx2(String textx2) {
        this.textx2 = textx2;
    }

    public void setTextxe2(String textxe2) {
        this.textxe2 = textxe2;
    }

    public void setTexty2(String texty2) {
        this.texty2 = texty2;
    }

    public void setTextx3(String textx3) {
        this.textx3 = textx3;
    }

    public void setTextxe3(String textxe3) {
        this.textxe3 = textxe3;
    }

    public void setTexty3(String texty3) {
        this.texty3 = texty3;
    }

    public void setBarcodeid(String barcodeid) {
        this.barcodeid = barcodeid;
    }

    /**
     * Returns null until setDesc is called.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSdata1(String sdata1) {
        this.sdata1 = sdata1;
    }

    public void setSdata2(String sdata2) {
        this.sdata2 = sdata2;
    }

    public void setSdata3(String sdata3) {
        this.sdata3 = sdata3;
    }

    public void setSdata4(String sdata4) {
        this.sdata4 = sdata4;
    }

    public void setSdata5(String sdata5) {
        this.sdata5 = sdata5;
    }

    public void setSdata6(String sdata6) {
        this.sdata6 = sdata6;
    }

    public void setSdata7(String sdata7) {
        this.sdata7 = sdata7;
    }

    public void setSdata8(String sdata8) {
        this.sdata8 = sdata8;
    }

    public void setSdata9(String sdata9) {
        this.sdata9 = sdata9;
    }

    /**
     * Each sdata setter writes only its own field; setting sdata10 leaves sdata1 to sdata9 as they
     * were.
     */
    public void setSdata10(String sdata10) {
        this.sdata10 = sdata10;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. Strings are wrapped in single quotes and
        // null ones print as 'null', while error_code is printed without quotes. For a model where
        // only setId("7") was called, the text starts AppNetworkSeatDataModel{error_code=0,
        // id='7', concertno='null', x2='null' and runs through to nodename='null'}. The string is
        // rebuilt on each call, so it reflects the current values; a new field appears here only
        // if it is added by hand.
        return "AppNetworkSeatDataModel{" +
                "error_code=" + error_code +
                ", id='" + id + '\'' +
                ", concertno='" + concertno + '\'' +
                ", x2='" + x2 + '\'' +
                ", x1='" + x1 + '\'' +
                ", x2e='" + x2e + '\'' +
                ", x1e='" + x1e + '\'' +
                ", y2='" + y2 + '\'' +
                ", y1='" + y1 + '\'' +
                ", y2e='" + y2e + '\'' +
                ", y1e='" + y1e + '\'' +
                ", textx='" + textx + '\'' +
                ", textxe='" + textxe + '\'' +
                ", texty='" + texty + '\'' +
                ", gx='" + gx + '\'' +
                ", gy='" + gy + '\'' +
                ", g1='" + g1 + '\'' +
                ", g2='" + g2 + '\'' +
                ", g3='" + g3 + '\'' +
                ", g4='" + g4 + '\'' +
                ", g5='" + g5 + '\'' +
                ", g6='" + g6 + '\'' +
                ", g7='" + g7 + '\'' +
                ", g8='" + g8 + '\'' +
                ", g9='" + g9 + '\'' +
                ", g10='" + g10 + '\'' +
                ", g11='" + g11 + '\'' +
                ", g12='" + g12 + '\'' +
                ", g13='" + g13 + '\'' +
                ", g14='" + g14 + '\'' +
                ", g15='" + g15 + '\'' +
                ", g16='" + g16 + '\'' +
                ", g17='" + g17 + '\'' +
                ", g18='" + g18 + '\'' +
                ", g19='" + g19 + '\'' +
                ", g20='" + g20 + '\'' +
                ", g21='" + g21 + '\'' +
                ", g22='" + g22 + '\'' +
                ", g23='" + g23 + '\'' +
                ", g24='" + g24 + '\'' +
                ", g25='" + g25 + '\'' +
                ", g26='" + g26 + '\'' +
                ", g27='" + g27 + '\'' +
                ", g28='" + g28 + '\'' +
                ", g29='" + g29 + '\'' +
                ", g30='" + g30 + '\'' +
                ", g31='" + g31 + '\'' +
                ", g32='" + g32 + '\'' +
                ", g33='" + g33 + '\'' +
                ", g34='" + g34 + '\'' +
                ", g35='" + g35 + '\'' +
                ", g36='" + g36 + '\'' +
                ", g37='" + g37 + '\'' +
                ", g38='" + g38 + '\'' +
                ", g39='" + g39 + '\'' +
                ", g40='" + g40 + '\'' +
                ", textx2='" + textx2 + '\'' +
                ", textxe2='" + textxe2 + '\'' +
                ", texty2='" + texty2 + '\'' +
                ", textx3='" + textx3 + '\'' +
                ", textxe3='" + textxe3 + '\'' +
                ", texty3='" + texty3 + '\'' +
                ", barcodeid='" + barcodeid + '\'' +
                ", desc='" + desc + '\'' +
                ", sdata1='" + sdata1 + '\'' +
                ", sdata2='" + sdata2 + '\'' +
                ", sdata3='" + sdata3 + '\'' +
                ", sdata4='" + sdata4 + '\'' +
                ", sdata5='" + sdata5 + '\'' +
                ", sdata6='" + sdata6 + '\'' +
                ", sdata7='" + sdata7 + '\'' +
                ", sdata8='" + sdata8 + '\'' +
                ", sdata9='" + sdata9 + '\'' +
                ", sdata10='" + sdata10 + '\'' +
                ", nodename='" + nodename + '\'' +
                '}';
    }
}
