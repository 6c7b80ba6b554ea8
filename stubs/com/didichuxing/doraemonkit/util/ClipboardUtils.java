// Stands in for DoKit's ClipboardUtils (not served): copies text to the platform clipboard.
package com.didichuxing.doraemonkit.util;

import android.app.ActivityThread;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) ActivityThread.currentApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
