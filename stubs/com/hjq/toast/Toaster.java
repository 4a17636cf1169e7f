// Stand-in for the hjq Toaster library (com.hjq.toast.Toaster): shows a plain android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static Handler mainHandler;
    private static int layoutId;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private Toaster() {}

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // The layout's text goes into the TextView with id android.R.id.message, else into its first TextView.
    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (text == null || text.length() == 0) return;
        final int view = layoutId;
        final int g = gravity;
        final int x = xOffset;
        final int y = yOffset;
        Runnable show = () -> makeToast(text, view, g, x, y).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    private static Toast makeToast(CharSequence text, int view, int g, int x, int y) {
        Toast toast;
        TextView message = null;
        View root = null;
        if (view != 0) {
            root = LayoutInflater.from(application).inflate(view, null);
            message = root.findViewById(android.R.id.message);
            if (message == null) message = firstTextView(root);
        }
        if (message != null) {
            message.setText(text);
            toast = new Toast(application);
            toast.setView(root);
            // Every toast here is LENGTH_SHORT, whereas the Toaster library picks a long or short
            // duration from the text length.
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        }
        if (g != 0) toast.setGravity(g, x, y);
        return toast;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
