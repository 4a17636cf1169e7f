/*
 * Holds the byte range and progress of one download segment and converts it to ContentValues for
 * storage or to a readable string.
 */
package app.segment;

import app.text.StringOps;

import android.content.ContentValues;

public final class SegmentInfo {

    public int id;  // 分段ID

    public int connectionIndex; // 所属的连接索引

    public long startOffset;  // 起始位置

    public long currentOffset;   // 当前下载进度

    public long endOffset;   // 结束位置（不包含）


    /**
     * 转换为ContentValues
     * @return 包含分段信息的ContentValues
     */
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // Keys repeat the field names, so whatever reads these values back must use the same five
        // keys.
        values.put("id", id);
        values.put("connectionIndex", connectionIndex);
        values.put("startOffset", startOffset);
        values.put("currentOffset", currentOffset);
        values.put("endOffset", endOffset);
        return values;
    }


    @Override
    public final String toString() {
        // The range is printed with a closing parenthesis after endOffset, matching the end being
        // exclusive, with the current offset added after it.
        return StringOps.finishWith(StringOps.appendPair(id, "id[", connectionIndex, "] index[", "] range[")
                .append(startOffset).append(", ").append(endOffset)
                .append(") current offset("), currentOffset, ")");
    }
}
