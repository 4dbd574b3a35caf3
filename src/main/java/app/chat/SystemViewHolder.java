/*
 * Holds the single text view of a system chat row so the adapter can set its content.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

/** 系统消息 ViewHolder。 */
public final class SystemViewHolder extends RecyclerView.ViewHolder {
    /** 系统消息文本。 */
    public final TextView messageText;

    /** 创建系统消息 ViewHolder。 */
    public SystemViewHolder(View view) {
        super(view);
        // Found once per inflated row and reused across binds.
        messageText = view.findViewById(R.id.systemText);
    }
}
