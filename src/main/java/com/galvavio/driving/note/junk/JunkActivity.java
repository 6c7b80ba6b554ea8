/*
 * Android activity that, when the framework creates it, inflates one layout from the
 * com.jallenia.junk resource class and otherwise holds no state. The rest of the class is made of
 * small standalone helpers in five repeated shapes: static methods that print a fixed line,
 * getters that return a fresh Date, methods that read the wall clock two or three times and print
 * which way it moved, methods that always throw a wrapped exception, and methods that count to ten
 * with an empty body. No helper calls another or touches a field, so they can run in any order.
 */
package com.galvavio.driving.note.junk;

import android.app.Activity;
import android.os.Bundle;

import com.jallenia.junk.R$layout;

import java.util.Date;

public class JunkActivity extends Activity {
    /**
     * Ignores args entirely, including a null array, and writes Hello plus the line separator to
     * System.out; printHello2 through printHello13 have the same body.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Being static, it needs no activity instance, so it can run before onCreate or with no
     * Android context at all.
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds, so two calls return
     * distinct objects even when they hold the same instant, and a caller may change one without
     * affecting later results.
     */
    Date getDate1() {
        return new Date();
    }
    Date getDate2() {
        return new Date();
    }

    /**
     * Compares a first wall-clock reading with later ones and prints exactly one of three
     * messages; it returns nothing and leaves no state behind.
     */
    void checkClock1() {
        // Wall-clock time rather than a monotonic clock, so a system clock adjustment between
        // reads can make a later reading smaller than start.
        long start = System.currentTimeMillis();
        // Each condition takes its own fresh reading. Example: start is 1000 and this read gives
        // 1000, so the branch is skipped; the else-if read then gives 1001, so the last message
        // prints even though the first comparison saw no change.
        if (System.currentTimeMillis() < start) {
            // Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached only when the third reading still equals start, which happens when both
            // checks finish within the same millisecond.
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    Date getDate3() {
        return new Date();
    }
    Date getDate4() {
        return new Date();
    }

    /**
     * Never returns normally: every call ends in a RuntimeException whose cause is an Exception
     * with the message Failed.
     */
    void throwWrapped1() {
        try {
            // The checked Exception is thrown and caught inside the same method, so the signature
            // needs no throws clause.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping keeps the first exception as the cause, so its message and stack trace
            // appear in the trace of the RuntimeException.
            throw new RuntimeException(ex);
        }
    }
    void checkClock2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getDate5() {
        return new Date();
    }

    void checkClock3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    void checkClock4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }

    Date getDate6() {
        return new Date();
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkClock5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClock6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    Date getDate7() {
        return new Date();
    }

    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    Date getDate8() {
        return new Date();
    }
    void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void checkClock7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Date has millisecond precision, so getDate9 through getDate12 called back to back often hold
     * equal times while still being separate objects.
     */
    Date getDate9() {
        return new Date();
    }
    Date getDate10() {
        return new Date();
    }
    Date getDate11() {
        return new Date();
    }
    Date getDate12() {
        return new Date();
    }

    void checkClock8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    void checkClock9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }

    void checkClock10() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    Date getDate13() {
        return new Date();
    }

    void checkClock11() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
// Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    /**
     * A caller that wants to handle this failure must catch RuntimeException and call getCause to
     * reach the Exception underneath.
     */
    void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Lifecycle entry point; the bundle is only passed on to the superclass and is null on a first
     * launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first; Android throws SuperNotCalledException when an Activity subclass skips
        // the superclass onCreate.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by this constant and makes it the activity's whole view
        // hierarchy; the constant comes from the com.jallenia.junk R$layout class, not from this
        // package.
        setContentView(R$layout.dnt_com_galvavio_driving_note_abgdxpf145_activity_agsjxi8);
    }
    Date getDate14() {
        return new Date();
    }

    Date getDate15() {
        return new Date();
    }
    /**
     * The counter runs from 0 to 9 and the body is empty, so the method only spends ten iterations
     * and returns with no effect.
     */
    void loopTen1() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen2() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen3() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen4() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen5() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen6() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen7() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen8() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen9() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen10() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    void loopTen11() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }
    /**
     * The counter is local to each call, so repeated or concurrent calls never interfere with one
     * another.
     */
    void loopTen12() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }

}
