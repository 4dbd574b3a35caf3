/*
 * Holds one blocked-user row's avatar, nickname, block-time text and block button, each looked up
 * once when the holder is created, so LegalListAdapter can fill them on every bind without
 * searching the inflated layout again.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarex.legal.R;

public final class BlockedUserViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView timeText;
    public final TextView blockButton;

    public BlockedUserViewHolder(View view) {
        super(view);
        avatar = view.findViewById(R.id.blocked_user_avatar);
        nickname = view.findViewById(R.id.blocked_user_nickname);
        timeText = view.findViewById(R.id.blocked_user_time);
        blockButton = view.findViewById(R.id.blocked_user_button);
    }
}
