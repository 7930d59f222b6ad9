package com.calretix.BillBoardV2;

/**
 * Settings of the board being edited and shown. Each value is stored as text in BillBoardList;
 * an empty string means "not set".
 */
public class Common
{
    // _id of the board: the first row, seeded by MyDBHelper.
    public static String pid = "1";

    /**
     * Field names match BillBoardList column names, and the page sends these names as keys to
     * setValue. ttext may hold line breaks.
     */
    public static String ttext = "";
    public static String ChFontSize = "";
    public static String ChFontStyle = "";
    public static String ChDire = "";
    public static String ChMSpeed = "";
    public static String ChBSpeed = "";
    public static String ChSwEffect = "";
    public static String ChSwSpeed = "";
    public static String ChSwAmount = "";
    public static String ChSwAngle1 = "";
    public static String ChSwAngle2 = "";
    public static String ChFontColor = "";
    public static String ChBgColor = "";
    public static String ChSwColor = "";
}
