package com.wellanix.framework;

/**
 * Each constant is a data binding id: setVariable and notifyPropertyChanged take these ints to
 * pick which variable or property to set or refresh. The ids are all distinct and cover 0 to 92
 * with no gaps, so 93 is the next free value. If two names shared an id, a change to one would
 * refresh the bindings of the other.
 */
public class BR {
    /**
     * Zero is reserved by the data binding library to mean every property changed. notifyChange
     * sends it, and listeners then refresh all bindings, so no named property may use 0.
     */
    public static final int _all = 0;

    public static final int data = 7;
    public static final int defaultCardEmblem = 80;
    public static final int defaultCardPortrait = 4;
    public static final int defaultCardHold = 52;
    public static final int detailed = 84;
    public static final int grantedCameraPermission = 69;
    public static final int grantedMicrophonePermission = 60;
    public static final int grantedPhotoPermission = 56;
    public static final int isOutLogin = 77;
    public static final int companyName = 9;
    public static final int guestIcon = 92;
    public static final int guestName = 16;
    public static final int icon = 54;
    public static final int isFirstSendCode = 13;
    public static final int isSelecetArea = 14;
    public static final int isShowWarnPhone = 88;
    public static final int isShowArea = 10;
    public static final int isSelectBrand = 61;
    public static final int isSelectPrice = 63;
    public static final int isSelecetType = 44;
    public static final int isSelecetMore = 65;
    public static final int isSelectPlatform = 81;
    public static final int isFirstSend = 68;
    public static final int isEmpty = 71;
    public static final int keyWord = 78;
    public static final int mobile = 70;
    public static final int oldArea = 74;
    public static final int oldDetailed = 85;
    public static final int oldIsDefault = 87;
    public static final int oldPhone = 8;
    public static final int personBuyer = 62;
    public static final int personDealed = 90;
    public static final int personSeller = 76;
    public static final int personalName = 89;
    public static final int price = 20;
    public static final int productName = 15;
    public static final int bankName = 55;
    public static final int bankNum = 50;
    public static final int content = 57;
    public static final int money = 83;
    public static final int groupBuyer = 33;
    public static final int groupSeller = 34;
    public static final int address = 67;
    public static final int area = 29;
    public static final int auction = 58;
    public static final int code = 51;
    public static final int copyrightBean = 79;
    public static final int bean = 25;
    public static final int brandBean = 66;
    public static final int model = 22;
    public static final int number = 17;
    public static final int password = 18;
    public static final int phone = 37;
    public static final int phoneNum = 11;
    public static final int worker = 23;
    public static final int patentBean = 24;
    public static final int generalizeMoneyIcon = 6;
    public static final int generalizeMoneyName = 19;
    public static final int orderSn = 53;
    public static final int groupDealed = 31;
    public static final int isShowFiltrate = 35;
    public static final int isDefault = 36;
    public static final int name = 42;
    public static final int oldName = 21;
    public static final int ruleIcon = 72;
    public static final int ruleName = 64;
    public static final int result = 59;
    public static final int receivePath = 39;
    public static final int serviceBean = 5;
    public static final int receivePathDetail = 49;
    public static final int style = 45;
    public static final int styleInfo = 73;
    public static final int tax = 32;
    public static final int time = 91;
    public static final int type = 12;
    public static final int histroyStatus = 40;
    public static final int isSelecetPrice = 38;
    public static final int isShowBtn = 46;
    public static final int isSelecetOrder = 47;
    public static final int isShowWarnStaff1 = 43;
    public static final int isShowWarnStaff2 = 41;
    public static final int orderBean = 48;
    public static final int posterIcon = 75;
    public static final int posterName = 82;
    public static final int s1 = 26;
    public static final int showPassword = 86;
    public static final int s2 = 27;
    public static final int s3 = 28;
    public static final int s4 = 30;


    /**
     * These three hold the lowest ids after 0. They are likely shared adapter variables, so
     * setVariable calls made for each list row rely on these exact values.
     */
    public static final int item = 1;
    public static final int position = 3;
    public static final int presenter = 2;

}
