/*
 * Activity that only inflates its own layout in onCreate and carries the same five families of
 * standalone helpers as JunkActivity, in a different count and order: thirteen hello printers,
 * eleven Date getters, eleven clock checks, thirteen wrapped-exception throwers and twelve empty
 * loops. The class has no fields, so no helper shares state with another or depends on onCreate
 * having run.
 */
package com.galvavio.driving.note.junk;

import android.app.Activity;
import android.os.Bundle;

import com.jallenia.junk.R$layout;

import java.util.Date;

/**
 * Extends the plain framework Activity, so it gets no support-library features and must be
 * declared in the manifest like any other activity.
 */
public class JunkScreenActivity extends Activity {
    /**
     * Takes an argument array in the same shape as a main method but never reads it; each
     * printHello method writes the same single line to standard output.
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
     * Every path ends in a throw, so a call to this method never finishes normally and code placed
     * after the call in a caller is never reached.
     */
    void throwWrapped1() {
        try {
            // Built with only a message, so the inner exception has no cause of its own and its
            // trace starts inside this method.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // RuntimeException is unchecked, which lets the failure leave a method whose signature
            // declares nothing.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Takes one reading as a baseline, then compares up to two newer readings against it; the
     * branches are exclusive, so one line is printed per call.
     */
    void checkClock1() {
        // Milliseconds since the epoch as a long, so no overflow arises for any realistic clock
        // value.
        long start = System.currentTimeMillis();
        // True only if the clock moved backwards between the two reads, for example after a manual
        // or network time adjustment.
        if (System.currentTimeMillis() < start) {
            // Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Example: start is 5000 and both later reads also return 5000, so the first test
            // fails, this one passes and this message prints.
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
    /**
     * No caching: the time is taken when the Date is built, so a result read later still holds the
     * moment of this call.
     */
    Date getDate1() {
        return new Date();
    }
    Date getDate2() {
        return new Date();
    }
    Date getDate3() {
        return new Date();
    }
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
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

    void checkClock3() {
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
    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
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
    void checkClock5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    /**
     * Same wrapping as throwWrapped1; because the cause is kept, logging the RuntimeException also
     * shows the Failed message.
     */
    void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getDate4() {
        return new Date();
    }
    Date getDate5() {
        return new Date();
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

    Date getDate6() {
        return new Date();
    }
    void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Called by the framework when the activity is created; a non-null bundle means the activity
     * is being recreated from saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the framework's own saved state from the bundle and must run before any view
        // work below.
        super.onCreate(savedInstanceState);
        // After this call the inflated layout is the content view, so findViewById lookups on this
        // activity search that layout.
        setContentView(R$layout.dnt_com_galvavio_driving_note_abgdxpf145_activity_amqymwb48);
    }
    Date getDate7() {
        return new Date();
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
    void checkClock8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Time travelling, woo hoo!
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else { System.out.println("Ok, time still moving forward"); }
    }
    /**
     * Each throwWrapped method builds a new pair of exception objects per call, so no exception
     * instance is shared between calls.
     */
    void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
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
    void throwWrapped11() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    void throwWrapped12() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * The returned Date is mutable; a caller that stores it should copy it before handing it to
     * code that might change it.
     */
    Date getDate8() {
        return new Date();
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
    Date getDate9() {
        return new Date();
    }
    Date getDate10() {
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

    void throwWrapped13() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getDate11() {
        return new Date();
    }

    /**
     * Runs ten iterations with i from 0 to 9; with an empty body it changes no field and produces
     * no output.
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
     * Last of the twelve identical loops; like the others it holds nothing across calls.
     */
    void loopTen12() {
        for (int i = 0; i < 10; i++) {
// Do nothing.
        }
    }

}
