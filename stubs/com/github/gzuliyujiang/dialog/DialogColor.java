// Stand-in for the gzuliyujiang dialog colours (com.github.gzuliyujiang.dialog.DialogColor); 0 keeps the theme's colour.
package com.github.gzuliyujiang.dialog;

public class DialogColor {
    private int cancelTextColor;
    private int okTextColor;
    private int titleTextColor;
    private int contentBackgroundColor;

    public DialogColor cancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public DialogColor okTextColor(int color) {
        okTextColor = color;
        return this;
    }

    public DialogColor titleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public DialogColor contentBackgroundColor(int color) {
        contentBackgroundColor = color;
        return this;
    }

    public int cancelTextColor() {
        return cancelTextColor;
    }

    public int okTextColor() {
        return okTextColor;
    }

    public int titleTextColor() {
        return titleTextColor;
    }

    public int contentBackgroundColor() {
        return contentBackgroundColor;
    }
}
