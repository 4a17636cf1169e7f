// Stand-in for the gzuliyujiang dialogs' global settings (dialog.DialogSettings): the style and colours every picker dialog takes.
package dialog;

import com.github.gzuliyujiang.dialog.DialogColor;

public final class DialogSettings {
    public static int theme;
    public static DialogColor colorConfig = new DialogColor();

    private DialogSettings() {}
}
