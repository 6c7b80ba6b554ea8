// Stands in for DoKit's TimeUtils (not served): date strings to milliseconds and back, with
// SimpleDateFormat; the default pattern is "yyyy-MM-dd HH:mm:ss" and an unparsable date gives -1.
package com.didichuxing.doraemonkit.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    public static long string2Millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
