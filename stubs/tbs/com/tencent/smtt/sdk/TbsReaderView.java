// Stand-in for Tencent's X5 SDK (com.tencent.smtt.sdk): only the members this app calls. X5's
// reader renders through the X5 core, which no registry serves; this one shows the file plainly:
// its name and size, and a text file's text.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");
    private final TextView text;
    private String type = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        text.setPadding(32, 32, 32, 32);
        addView(text);
    }

    /** Whether files of this type can be shown; the type is kept for openFile. */
    public boolean preOpen(String fileType, boolean temp) {
        type = fileType == null ? "" : fileType.toLowerCase(Locale.ROOT);
        return TYPES.contains(type);
    }

    /** Shows the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(String.valueOf(bundle.getString("filePath")));
        if (!file.isFile()) {
            text.setText("文件不存在：" + file.getPath());
            return;
        }
        String shown = file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length());
        if (type.equals("txt")) {
            byte[] b = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(b);
                shown += "\n\n" + new String(b, StandardCharsets.UTF_8);
            } catch (IOException e) {
                shown += "\n\n文件读取失败";
            }
        }
        text.setText(shown);
    }

    public void onStop() {
    }
}
