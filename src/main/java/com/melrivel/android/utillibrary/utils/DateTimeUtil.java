/*
 * Formats, converts, parses and compares date and time strings with SimpleDateFormat.
 * getFormatTime picks a pattern from a DATETIME_FORMAT code and logs its output through LogUtil,
 * and the 12/24-hour converters share two static formatters. getTimeInLong parses a string under
 * any pattern to epoch milliseconds, and compareDateTime builds on it, mapping failures to
 * COMPARE_INVALID. The three isInclude*Period methods parse four strings with one pattern and hand
 * the results to a private overlap test. They answer true when any input is missing or unparsable.
 */
package com.melrivel.android.utillibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class DateTimeUtil {

    /**
     * Both formatters are shared by the two converters. The 24-hour pattern gives the hour no
     * leading zero, and the 12-hour one uses English, so its marker is AM or PM.
     */
    public static final SimpleDateFormat TIME_FORMAT_24 = new SimpleDateFormat("H:mm", Locale.getDefault());
    public static final SimpleDateFormat TIME_FORMAT_12 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

    /**
     * These are the codes read by getFormatTime's switch; any other value falls to its default,
     * which matches DATETIME_FORMAT_ALL.
     */
    public static final int DATETIME_FORMAT_ALL = 0x0001;
    public static final int DATETIME_FORMAT_DATE = 0x0002;
    public static final int DATETIME_FORMAT_TIME = 0x0003;
    public static final int DATETIME_FORMAT_YEAR = 0x0004;
    public static final int DATETIME_FORMAT_MONTH = 0x0005;
    public static final int DATETIME_FORMAT_DAY = 0x0006;
    public static final int DATETIME_FORMAT_DAYOFWEEK = 0x0007;

    // Output
    public static final String FORMAT_STRING_YEAR = "yyyy";
    /**
     * These patterns are meant for the formatType parameter of the parsing and comparing methods;
     * a single H accepts a one- or two-digit hour, so "9:05:00" and "09:05:00" both parse.
     */
    public static final String FORMAT_STRING_MONTH = "MM";
    public static final String FORMAT_STRING_DAY = "dd";
    public static final String FORMAT_STRING_TIME = "H:mm:ss";
    public static final String FORMAT_STRING_TIME_HOUR = "H";
    public static final String FORMAT_STRING_TIME_MIN = "mm";
    public static final String FORMAT_STRING_TIME_NO_SEC = "H:mm";
    public static final String FORMAT_STRING_DATE_WITH_HYPHEN = "yyyy-MM-dd";
    public static final String FORMAT_STRING_DATE_WITH_SLASH = "yyyy/MM/dd";
    public static final String FORMAT_STRING_DATE_TIME_WITH_HYPHEN = "yyyy-MM-dd H:mm:ss";
    public static final String FORMAT_STRING_DATE_TIME_WITH_SLASH = "yyyy/MM/dd H:mm:ss";

    // Output Year End
    public static final String FORMAT_STRING_DATE_YEAR_END_WITH_HYPHEN = "MM-dd-yyyy";
    public static final String FORMAT_STRING_DATE_YEAR_END_WITH_SLASH = "MM/dd/yyyy";
    public static final String FORMAT_STRING_DATE_TIME_YEAR_END_WITH_HYPHEN = "MM-dd-yyyy H:mm:ss";
    public static final String FORMAT_STRING_DATE_TIME_YEAR_END_WITH_SLASH = "MM/dd/yyyy H:mm:ss";
    public static final String FORMAT_STRING_DATE_TIME_YEAR_END_NO_SEC_WITH_HYPHEN = "MM-dd-yyyy H:mm";
    public static final String FORMAT_STRING_DATE_TIME_YEAR_END_NO_SEC_WITH_SLASH = "MM/dd/yyyy H:mm";

    // Compare
    public static final int COMPARE_FIRST_EQUAL_TO_TWO = 0x00;
    /**
     * These are compareDateTime's results, following a comparator's sign as 1, 0 or -1, with -2
     * kept apart for input that cannot be parsed.
     */
    public static final int COMPARE_FIRST_LARGER_THAN_TWO = 0x01;
    public static final int COMPARE_FIRST_LESS_THAN_TWO = -1;
    public static final int COMPARE_INVALID = -2;  // !!! 有任何的 Date text 解析不出來，就會得到 COMPARE_INVALID !!!

    /**
     * Sets the shared flag in LogUtil, so it also switches debug logging for every other caller of
     * that class.
     */
    public static void setDebug(boolean isDebug) {
        LogUtil.setDebug(isDebug);
    }

    public static long getCurrentDateTime() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDateTime(int outputFormatType, boolean isPM) {
        // Formats the moment of the call by delegating to getFormatTime.
        return getFormatTime(outputFormatType, getCurrentDateTime(), isPM);
    }

    /**
     * The ALL and TIME patterns use "HH", the 24-hour field, so 13:05 prints as 13:05. isPM is not
     * used for formatting; it only chooses whether the debug log line gets the header.
     */
    public static String getFormatTime(int outputFormatType, long currentDateTime, boolean isPM) {
        Date date = new Date(currentDateTime);
        SimpleDateFormat formatter;
        // Builds a fresh formatter on each call. Day of week uses English short names such as
        // "Mon", while the other patterns follow the default locale.
        switch (outputFormatType) {
            case DATETIME_FORMAT_ALL:
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                break;
            case DATETIME_FORMAT_DATE:
                formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            case DATETIME_FORMAT_TIME:
                formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                break;
            case DATETIME_FORMAT_YEAR:
                formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
                break;
            case DATETIME_FORMAT_MONTH:
                formatter = new SimpleDateFormat("MM", Locale.getDefault());
                break;
            case DATETIME_FORMAT_DAY:
                formatter = new SimpleDateFormat("dd", Locale.getDefault());
                break;
            case DATETIME_FORMAT_DAYOFWEEK:
                formatter = new SimpleDateFormat("EE", Locale.ENGLISH);
                break;
            // Unknown codes, including 0, fall back to the full date-time pattern.
            default:
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                break;
        }
        String datetimeString = formatter.format(date);
        if (LogUtil.isDebug) {
            LogUtil.logDebug(DateTimeUtil.class, datetimeString, isPM);
        }
        return datetimeString;
    }

    /**
     * 將輸入的 24hr 格式時間(HH:mm)轉成 12 hr AM/PM 制的格式(hh:mm aa)
     * @param time24 24hr 格式的時間字串(HH:mm)
     * @return 24 hr --> 12 hr AM/PM 制的格式字串(hh:mm aa)
     */
    public static String getTimeIn12Format(String time24) {
        // Null and empty input come back unchanged, and so does any text the 24-hour pattern
        // cannot parse.
        if (time24 == null || time24.equals("")) return time24;

        try {
            // Parses with H:mm and formats with hh:mm aa: "13:05" gives "01:05 PM", lowercased to
            // "01:05 pm", and "0:30" gives "12:30 am".
            Date date = TIME_FORMAT_24.parse(time24);
            return TIME_FORMAT_12.format(date).toLowerCase();
        } catch (ParseException e) {
            e.printStackTrace();
            return time24;
        }
    }

    /**
     * 將輸入的 12hr AM/PM 制時間(hh:mm aa)轉成 24 hr 格式時間(HH:mm)
     * @param time12 12hr AM/PM 制時間(hh:mm aa)
     * @return 24 hr 格式(HH:mm)
     */
    public static String getTimeIn24Format(String time12) {
        // Follows the same null, empty and parse-failure rule: the input is returned as given.
        if (time12 == null || time12.equals("")) return time12;

        try {
            // "01:05 PM" gives "13:05", and "12:30 AM" gives "0:30" because the hour takes a
            // single letter. Lowercasing changes nothing here, since the output holds only digits
            // and a colon.
            Date date = TIME_FORMAT_12.parse(time12);
            return TIME_FORMAT_24.format(date).toLowerCase();
        } catch (ParseException e) {
            e.printStackTrace();
            return time12;
        }
    }

    /**
     * 將輸入的指定的時間轉成 long 格式的時間
     * @param time 指定的時間
     * @param formatType 指定的時間格式，參考 FORMAT_STRING_XXX_XXX 的定義
     * @return long 格式的時間
     */
    public static long getTimeInLong(String time, String formatType) {
        // 0 is also the failure value: empty input and parse errors both return it, so a time that
        // parses to exactly the epoch cannot be told apart from a failure.
        if (StringUtil.isNullorEmpty(time) || StringUtil.isNullorEmpty(formatType)) return 0;

        // The formatter is lenient by default, so out-of-range fields roll over instead of
        // failing; for example, hour 25 under H:mm becomes 1:00 on the next day.
        SimpleDateFormat inputDateForm = new SimpleDateFormat(formatType, Locale.getDefault());
        long inputDate = 0;
        try {
            // parse reads from the start and can ignore trailing text, so "9:05xyz" under H:mm
            // still succeeds.
            inputDate = inputDateForm.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inputDate;
    }

    /**
     * 比較指定的兩個輸入的日期、時間格式大小
     * @param compareTime1 指定的時間一
     * @param compareTime2 指定的時間二
     * @param formatType 指定的時間格式，參考 FORMAT_STRING_XXX_XXX 的定義
     * @return COMPARE_XXX_XX 的結果值
     */
    public static int compareDateTime(String compareTime1, String compareTime2, String formatType) {
        // Both strings go through the same pattern; a time-only pattern puts both values on the
        // epoch day, so only the clock times are compared.
        long inputDate1 = getTimeInLong(compareTime1, formatType);
        long inputDate2 = getTimeInLong(compareTime2, formatType);

        if (inputDate1 == 0 || inputDate2 == 0) return COMPARE_INVALID;  // 有任何的 Date text 解析不出來，就會得到 COMPARE_INVALID

        // With H:mm, "9:00" against "10:30" gives -1, "10:30" against "9:00" gives 1, and "9:00"
        // against "09:00" gives 0.
        if (inputDate1 > inputDate2) {
            return COMPARE_FIRST_LARGER_THAN_TWO;
        } else {
            if (inputDate1 == inputDate2) {
                return COMPARE_FIRST_EQUAL_TO_TWO;
            } else {
                return COMPARE_FIRST_LESS_THAN_TWO;
            }
        }
    }

    /**
     * 比較指定的兩個輸入的日期、時間是否有包含在其他指定的輸入範圍內
     * @param inputStartDateTime 指定的日期時間輸入的開始時間
     * @param inputEndDateTime 指定的日期時間輸入的結束時間
     * @param formatType 指定的時間格式，參考 FORMAT_STRING_XXX_XXX 的定義
     * @param compareStartDateTime 其他有包含不被接受的指定的日期時間輸入的開始時間
     * @param compareEndDateTime 其他有包含不被接受的指定的日期時間輸入的結束時間
     * @return false--沒有包含，true--有包含
     */
    public static boolean isIncludeDateTimePeriod(String inputStartDateTime, String inputEndDateTime, String formatType,
                                              String compareStartDateTime, String compareEndDateTime) {
        // Any missing string, including the pattern, returns true, the same answer as an overlap.
        if (StringUtil.isNullorEmpty(inputStartDateTime) || StringUtil.isNullorEmpty(inputEndDateTime)
                || StringUtil.isNullorEmpty(formatType)
                || StringUtil.isNullorEmpty(compareStartDateTime) || StringUtil.isNullorEmpty(compareEndDateTime)) {
            return true;
        }

        SimpleDateFormat inputDateForm = new SimpleDateFormat(formatType, Locale.getDefault());
        long startTime = 0, endTime = 0, compareStartTime = 0, compareEndTime = 0;
        // All four strings parse with one pattern, and the first failure ends the method before
        // any comparison is made.
        try {
            startTime = inputDateForm.parse(inputStartDateTime).getTime();
            endTime = inputDateForm.parse(inputEndDateTime).getTime();
            compareStartTime = inputDateForm.parse(compareStartDateTime).getTime();
            compareEndTime = inputDateForm.parse(compareEndDateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return true;  // 任一個日期解析不出來，就都不接受
        }

        return isIncludeDateTimePeriod(startTime, endTime, compareStartTime, compareEndTime);
    }


    /**
     * Takes the same steps as isIncludeDateTimePeriod; the name only suggests which pattern to
     * pass, and any pattern is accepted.
     */
    public static boolean isIncludeDatePeriod(String inputStartDate, String inputEndDate, String formatType,
                                          String compareStartDate, String compareEndDate) {
        if (StringUtil.isNullorEmpty(inputStartDate) || StringUtil.isNullorEmpty(inputEndDate)
                || StringUtil.isNullorEmpty(formatType)
                || StringUtil.isNullorEmpty(compareStartDate) || StringUtil.isNullorEmpty(compareEndDate)) {
            return true;
        }

        SimpleDateFormat inputDateForm = new SimpleDateFormat(formatType, Locale.getDefault());
        long startTime = 0, endTime = 0, compareStartTime = 0, compareEndTime = 0;
        try {
            startTime = inputDateForm.parse(inputStartDate).getTime();
            endTime = inputDateForm.parse(inputEndDate).getTime();
            compareStartTime = inputDateForm.parse(compareStartDate).getTime();
            compareEndTime = inputDateForm.parse(compareEndDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return true;  // 任一個日期解析不出來，就都不接受
        }

        return isIncludeDateTimePeriod(startTime, endTime, compareStartTime, compareEndTime);
    }

    /**
     * Takes the same steps again; with a time-only pattern all four values fall on the epoch day,
     * so only clock times take part.
     */
    public static boolean isIncludeTimePeriod(String inputStartTime, String inputEndTime, String formatType,
                                        String compareStartTime, String compareEndTime) {
        if (StringUtil.isNullorEmpty(inputStartTime) || StringUtil.isNullorEmpty(inputEndTime)
                || StringUtil.isNullorEmpty(formatType)
                || StringUtil.isNullorEmpty(compareStartTime) || StringUtil.isNullorEmpty(compareEndTime)) {
            return true;
        }

        SimpleDateFormat inputDateForm = new SimpleDateFormat(formatType, Locale.getDefault());
        long startTime = 0, endTime = 0, comStartTime = 0, comEndTime = 0;
        try {
            startTime = inputDateForm.parse(inputStartTime).getTime();
            endTime = inputDateForm.parse(inputEndTime).getTime();
            comStartTime = inputDateForm.parse(compareStartTime).getTime();
            comEndTime = inputDateForm.parse(compareEndTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return true;  // 任一個日期解析不出來，就都不接受
        }

        return isIncludeDateTimePeriod(startTime, endTime, comStartTime, comEndTime);
    }

    /**
     * Two periods overlap when each one starts before the other ends, so periods that only touch
     * do not: 9:00 to 10:00 against 10:00 to 11:00 tests 10 < 10 and gives false, while 9:00 to
     * 10:30 against the same gives true. The equality check catches identical periods that the
     * strict test would miss, such as two zero-length periods at 9:00.
     */
    private static boolean isIncludeDateTimePeriod(long startTime, long endTime, long compareStartTime, long compareEndTime) {
        if (startTime == compareStartTime && endTime == compareEndTime) return true;  // 完全 equal
        //有包含或交錯
        return (compareStartTime < endTime && compareEndTime > startTime);
    }

}
